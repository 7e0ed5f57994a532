/*
 * Holds the state of one trip booking as a mutable bean: outbound and return legs, passenger and
 * contact details, seat lists, fare figures and pick-up data, each reached through a getter and
 * setter that store or return the value with no checks. To pass between Android components the
 * object is flattened into a Parcel. writeToParcel emits every instance field in one fixed
 * sequence, and both the Parcel constructor (reached through CREATOR) and readFromParcel read that
 * same sequence back. A Parcel carries no field names, so those three methods share one implicit
 * layout and must be edited together.
 */
package com.cyrorio.corporate.models.tripModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Parcel route uses the hand-written sequence below. Java serialization, allowed by the
 * Serializable declaration, writes the non-static, non-transient fields by reflection instead. The
 * two formats do not depend on each other, so a new field reaches a Parcel copy only if it is
 * added to all three Parcel methods.
 */
public class MobilityTripModel implements Parcelable, Serializable {

    /**
     * Static, so it is part of neither the Parcel layout nor the serialized form.
     */
    private static final String TAG = "MobilityTripModel";
    /**
     * Identifiers, names, dates and times are kept as Strings and go through the Parcel with
     * writeString and readString, so a null value comes back as null after a round trip.
     */
    private String vehicleTripRegistrationID;
    private String tripID;
    private String seatRegistrationID;
    private String departureTerminalID;
    private String departureTerminalName;
    private String destinationTerminalID;
    private String destinationTerminalName;
    /**
     * The return-prefixed fields mirror the outbound ones for a second leg. Nothing in this class
     * ties their presence to tripType or routeType, so callers decide when they are filled and
     * read.
     */
    private String returnDepartureTerminalID;
    private String returnDestinationTerminalID;
    private String returnVehicleTripRegistrationID;
    private String returnTripID;
    private String returnSeatRegistrationID;
    private String returnDepartureDate;
    private String returnDepartureTime;
    /**
     * routeType, bookingType, paymentMethod, tripType, bookingStatus, gender, passengerType and
     * luggageType are raw ints. Their setters accept any int and the Parcel copies it unchanged,
     * so the meaning of each value is defined only by the callers.
     */
    private int routeType;
    private int bookingType;
    private String departureDate;
    private String returnDate;
    private String selectedTravelDocumentType;
    private String travelDocumentNumber;
    private int paymentMethod;
    private int tripType;
    private boolean hasTransit;
    private String firstName;
    private String lastName;
    private String bookingReferenceCode;
    /**
     * fullName is a separate field and is never built from firstName and lastName. For example,
     * setting firstName to "A" and lastName to "B" leaves fullName at whatever it held before,
     * which is null on a new instance.
     */
    private String fullName;
    private boolean isInternational;
    private boolean loggedIn;
    private int luggageType;
    /**
     * Money values such as amount, discount and every fare field are doubles and carry binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004. writeDouble and readDouble copy
     * the exact bits, so a Parcel round trip changes no value.
     */
    private double amount;
    private String email;
    private String address;
    private String nextOfKinName;
    private String nextOfKinPhone;
    private String phoneNumber;
    private int bookingStatus;
    private int totalAdults;
    /**
     * totalPassengers is stored, not computed. Nothing here keeps it equal to totalAdults plus
     * totalChildren: setting 2 adults and 1 child on a new instance leaves totalPassengers at 0.
     */
    private int totalPassengers;
    private String vehicleName;
    private String departureTime;
    private String routeName;
    private int gender;
    private int vehicleSeatCapacity;
    /**
     * The no-argument constructor does not create this list, unlike the six seat lists it does
     * create. On a fresh instance selectedSeats is therefore null until setSelectedSeats is called
     * or the object is rebuilt from a Parcel.
     */
    private List<Integer> selectedSeats;
    /**
     * Stored apart from selectedSeats. No code here derives one from the other, so a caller that
     * changes one has to update the other if both are read later.
     */
    private String selectedSeatsString;
    private int totalChildren;
    private int availableNumberOfSeats;
    private int passengerType;
    private boolean isSub;
    /**
     * isSub, isSubReturn and isReturnSub are three separate fields, each with its own accessors
     * and its own Parcel byte. Setting one leaves the other two unchanged.
     */
    private boolean isSubReturn;
    /**
     * Like selectedSeats, this list starts null on an instance made with the no-argument
     * constructor.
     */
    private List<Integer> returnSelectedSeats;
    private String returnSelectedSeatsString;
    private String returnVehicleName;
    private int returnAvailableNoOfSeats;
    private int returnRouteID;
    private String returnRouteName;
    private boolean isReturnSub;
    private String couponCode;
    private boolean hasCouponCode;
    private String currency;
    private boolean hasPickUp;
    private boolean hasReturnPickUp;
    /**
     * Pick-up identifiers mix widths: pickUp and returnPickUpID are ints, while pickUpTerminalID,
     * pickUpDestinationTerminalID and pickupPointID are longs. Each is written with the matching
     * writeInt or writeLong, so changing a field's type means changing its write and both of its
     * reads to the same width.
     */
    private int pickUp;
    private int pickUpStatus;
    private int returnPickUpID;
    private int returnPickUpStatus;

    /**
     * discount is kept as given. Nothing here subtracts it from amount or from any fare, so amount
     * 100 with discount 10 still reads back as 100.
     */
    private double discount;
    private double farePrice;
    private double appFare;
    private double adultFare;
    private double childFare;
    private double promoFare;
    private double memberFare;
    private double returnFare;
    private double appReturnFare;
    private int routeID;
    private String country;
    private boolean hasReturnTransit;
    private long pickUpTerminalID;
    private String pickUpTerminalName;
    private long pickUpDestinationTerminalID;
    /**
     * The arrival-prefixed fares form a second set beside farePrice through appReturnFare. The
     * Parcel writes the eight plain figures first and then the eight arrival figures, in the same
     * relative order.
     */
    private double arrivalFarePrice;
    private double arrivalAppFare;
    private double arrivalAdultFare;
    private double arrivalChildFare;
    private double arrivalPromoFare;
    private double arrivalMemberFare;
    private double arrivalReturnFare;
    private double arrivalAppReturnFare;
    /**
     * This flag is the last value writeToParcel writes, so a copy rebuilt from a Parcel keeps it.
     * Java serialization also carries it, because it is neither static nor transient.
     */
    private boolean isTripPickUp = false;
    /**
     * Coordinates are plain doubles with no range check. For both legs the Parcel writes longitude
     * before latitude, and both read paths keep that order.
     */
    private double pickUpLongitude;
    private double pickUpLatitude;
    private double returnPickUpLongitude;
    private double returnPickUpLatitude;
    private int totalBeneficiaries;
    private String pickUpDestinationTerminalName;
    private long pickupPointID;
    private String pickUpPointName;
    private String returnPickUpPointName;

    /**
     * Creates the six seat-status lists as empty ArrayLists, so their getters do not return null
     * on a fresh instance unless a setter later stores null. The field initializer for
     * isTripPickUp runs before this body, in this constructor and in the Parcel one.
     */
    public MobilityTripModel() {
        availableSeatsIntegers = new ArrayList<>();
        returnAvailableSeatsIntegers = new ArrayList<>();
        bookedSeatsIntegers = new ArrayList<>();
        returnBookedSeatsIntegers = new ArrayList<>();
        distancedIntegers = new ArrayList<>();
        returnDistancedIntegers = new ArrayList<>();
    }

    public boolean isTripPickUp() {
        return isTripPickUp;
    }

    public void setTripPickUp(boolean tripPickUp) {
        isTripPickUp = tripPickUp;
    }

    /**
     * Declared apart from the other fields, but its place among the declarations has no effect on
     * the Parcel layout. That layout follows the write order, in which isArrival comes right after
     * isReturnSub.
     */
    private boolean isArrival;

    /**
     * Each seat list has an outbound form and a return-prefixed twin. In the Parcel all six come
     * as one block after discount, ordered available, return available, booked, return booked,
     * distanced, return distanced.
     */
    private List<Integer> availableSeatsIntegers;
    private List<Integer> returnAvailableSeatsIntegers;
    private List<Integer> bookedSeatsIntegers;
    private List<Integer> returnBookedSeatsIntegers;
    private List<Integer> distancedIntegers;
    private List<Integer> returnDistancedIntegers;

    /**
     * List getters return the stored list itself, not a copy. Changes a caller makes to the
     * returned list show up in this model and in any later writeToParcel.
     */
    public List<Integer> getReturnAvailableSeatsIntegers() {
        return returnAvailableSeatsIntegers;
    }

    /**
     * List setters keep the caller's list by reference, so later changes to that list also change
     * this model. Passing null replaces the empty list the constructor created.
     */
    public void setReturnAvailableSeatsIntegers(List<Integer> returnAvailableSeatsIntegers) {
        this.returnAvailableSeatsIntegers = returnAvailableSeatsIntegers;
    }

    public List<Integer> getReturnBookedSeatsIntegers() {
        return returnBookedSeatsIntegers;
    }

    public void setReturnBookedSeatsIntegers(List<Integer> returnBookedSeatsIntegers) {
        this.returnBookedSeatsIntegers = returnBookedSeatsIntegers;
    }

    public List<Integer> getReturnDistancedIntegers() {
        return returnDistancedIntegers;
    }

    public void setReturnDistancedIntegers(List<Integer> returnDistancedIntegers) {
        this.returnDistancedIntegers = returnDistancedIntegers;
    }


    public List<Integer> getAvailableSeatsIntegers() {
        return availableSeatsIntegers;
    }

    public void setAvailableSeatsIntegers(List<Integer> availableSeatsIntegers) {
        this.availableSeatsIntegers = availableSeatsIntegers;
    }

    public List<Integer> getBookedSeatsIntegers() {
        return bookedSeatsIntegers;
    }

    public void setBookedSeatsIntegers(List<Integer> bookedSeatsIntegers) {
        this.bookedSeatsIntegers = bookedSeatsIntegers;
    }

    public List<Integer> getDistancedIntegers() {
        return distancedIntegers;
    }

    public void setDistancedIntegers(List<Integer> distancedIntegers) {
        this.distancedIntegers = distancedIntegers;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Setting a code does not touch hasCouponCode. The code and the flag are independent fields,
     * so callers set both to keep them consistent.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Returns the same field as hasCouponCode(), so the two getters always agree.
     */
    public boolean isHasCouponCode() {
        return hasCouponCode;
    }

    public void setHasCouponCode(boolean hasCouponCode) {
        this.hasCouponCode = hasCouponCode;
    }


    /**
     * Not parsed or checked here. In the Parcel it is the second value, right after
     * departureTerminalID.
     */
    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public double getArrivalFarePrice() {
        return arrivalFarePrice;
    }

    public void setArrivalFarePrice(double arrivalFarePrice) {
        this.arrivalFarePrice = arrivalFarePrice;
    }

    public double getArrivalAppFare() {
        return arrivalAppFare;
    }

    public void setArrivalAppFare(double arrivalAppFare) {
        this.arrivalAppFare = arrivalAppFare;
    }

    public double getArrivalAdultFare() {
        return arrivalAdultFare;
    }

    public void setArrivalAdultFare(double arrivalAdultFare) {
        this.arrivalAdultFare = arrivalAdultFare;
    }

    public double getArrivalChildFare() {
        return arrivalChildFare;
    }

    public void setArrivalChildFare(double arrivalChildFare) {
        this.arrivalChildFare = arrivalChildFare;
    }

    public double getArrivalPromoFare() {
        return arrivalPromoFare;
    }

    public void setArrivalPromoFare(double arrivalPromoFare) {
        this.arrivalPromoFare = arrivalPromoFare;
    }

    public double getArrivalMemberFare() {
        return arrivalMemberFare;
    }

    public void setArrivalMemberFare(double arrivalMemberFare) {
        this.arrivalMemberFare = arrivalMemberFare;
    }

    public double getArrivalReturnFare() {
        return arrivalReturnFare;
    }

    public void setArrivalReturnFare(double arrivalReturnFare) {
        this.arrivalReturnFare = arrivalReturnFare;
    }

    public double getArrivalAppReturnFare() {
        return arrivalAppReturnFare;
    }

    public void setArrivalAppReturnFare(double arrivalAppReturnFare) {
        this.arrivalAppReturnFare = arrivalAppReturnFare;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * hasPickUp is a flag of its own: storing a pick-up id, name or coordinates does not set it,
     * and clearing it does not reset them.
     */
    public boolean isHasPickUp() {
        return hasPickUp;
    }

    public void setHasPickUp(boolean hasPickUp) {
        this.hasPickUp = hasPickUp;
    }

    public boolean isHasReturnPickUp() {
        return hasReturnPickUp;
    }

    public void setHasReturnPickUp(boolean hasReturnPickUp) {
        this.hasReturnPickUp = hasReturnPickUp;
    }

    public String getReturnSelectedSeatsString() {
        return returnSelectedSeatsString;
    }

    public void setReturnSelectedSeatsString(String returnSelectedSeatsString) {
        this.returnSelectedSeatsString = returnSelectedSeatsString;
    }

    public String getSelectedSeatsString() {
        return selectedSeatsString;
    }

    public void setSelectedSeatsString(String selectedSeatsString) {
        this.selectedSeatsString = selectedSeatsString;
    }



    /**
     * Stored as free text. Together with travelDocumentNumber it goes into the Parcel between
     * seatRegistrationID and paymentMethod.
     */
    public String getSelectedTravelDocumentType() {
        return selectedTravelDocumentType;
    }

    public void setSelectedTravelDocumentType(String selectedTravelDocumentType) {
        this.selectedTravelDocumentType = selectedTravelDocumentType;
    }

    public String getTravelDocumentNumber() {
        return travelDocumentNumber;
    }

    public void setTravelDocumentNumber(String travelDocumentNumber) {
        this.travelDocumentNumber = travelDocumentNumber;
    }

    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    public String getBookingReferenceCode() {
        return bookingReferenceCode;
    }

    public void setBookingReferenceCode(String bookingReferenceCode) {
        this.bookingReferenceCode = bookingReferenceCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDepartureTerminalID() {
        return departureTerminalID;
    }

    public void setDepartureTerminalID(String departureTerminalID) {
        this.departureTerminalID = departureTerminalID;
    }

    public String getDestinationTerminalID() {
        return destinationTerminalID;
    }

    public void setDestinationTerminalID(String destinationTerminalID) {
        this.destinationTerminalID = destinationTerminalID;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    /**
     * Dates are plain Strings and are neither parsed nor compared with returnDate or
     * returnDepartureDate here.
     */
    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getVehicleTripRegistrationID() {
        return vehicleTripRegistrationID;
    }

    public void setVehicleTripRegistrationID(String vehicleTripRegistrationID) {
        this.vehicleTripRegistrationID = vehicleTripRegistrationID;
    }

    public String getTripID() {
        return tripID;
    }

    public void setTripID(String tripID) {
        this.tripID = tripID;
    }

    public String getSeatRegistrationID() {
        return seatRegistrationID;
    }

    public void setSeatRegistrationID(String seatRegistrationID) {
        this.seatRegistrationID = seatRegistrationID;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public boolean isHasTransit() {
        return hasTransit;
    }

    public void setHasTransit(boolean hasTransit) {
        this.hasTransit = hasTransit;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getRouteID() {
        return routeID;
    }

    public void setRouteID(int routeID) {
        this.routeID = routeID;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public boolean isSub() {
        return isSub;
    }

    public void setSub(boolean sub) {
        isSub = sub;
    }

    /**
     * Reads isSubReturn, which is a different field from the one isReturnSub() returns.
     */
    public boolean isSubReturn() {
        return isSubReturn;
    }

    public void setSubReturn(boolean subReturn) {
        isSubReturn = subReturn;
    }

    public int getLuggageType() {
        return luggageType;
    }

    public void setLuggageType(int luggageType) {
        this.luggageType = luggageType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNextOfKinName() {
        return nextOfKinName;
    }

    public void setNextOfKinName(String nextOfKinName) {
        this.nextOfKinName = nextOfKinName;
    }

    public String getNextOfKinPhone() {
        return nextOfKinPhone;
    }

    public void setNextOfKinPhone(String nextOfKinPhone) {
        this.nextOfKinPhone = nextOfKinPhone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(int bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public int getTotalAdults() {
        return totalAdults;
    }

    public void setTotalAdults(int totalAdults) {
        this.totalAdults = totalAdults;
    }

    public int getTotalChildren() {
        return totalChildren;
    }

    public void setTotalChildren(int totalChildren) {
        this.totalChildren = totalChildren;
    }

    public int getTotalPassengers() {
        return totalPassengers;
    }

    public void setTotalPassengers(int totalPassengers) {
        this.totalPassengers = totalPassengers;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Stored, not derived from availableSeatsIntegers. A list of five seats with this count left
     * at 0 is kept exactly as set, and both values travel through the Parcel unchanged.
     */
    public int getAvailableNumberOfSeats() {
        return availableNumberOfSeats;
    }

    public void setAvailableNumberOfSeats(int availableNumberOfSeats) {
        this.availableNumberOfSeats = availableNumberOfSeats;
    }

    /**
     * Returns null on an instance made with the no-argument constructor until a list is set. After
     * a Parcel read it returns a fresh, possibly empty ArrayList.
     */
    public List<Integer> getSelectedSeats() {
        return selectedSeats;
    }

    public void setSelectedSeats(List<Integer> selectedSeats) {
        this.selectedSeats = selectedSeats;
    }

    public String getReturnDepartureTerminalID() {
        return returnDepartureTerminalID;
    }

    public void setReturnDepartureTerminalID(String returnDepartureTerminalID) {
        this.returnDepartureTerminalID = returnDepartureTerminalID;
    }

    public String getReturnDestinationTerminalID() {
        return returnDestinationTerminalID;
    }

    public void setReturnDestinationTerminalID(String returnDestinationTerminalID) {
        this.returnDestinationTerminalID = returnDestinationTerminalID;
    }

    public String getReturnDepartureDate() {
        return returnDepartureDate;
    }

    public void setReturnDepartureDate(String returnDepartureDate) {
        this.returnDepartureDate = returnDepartureDate;
    }

    public String getReturnVehicleTripRegistrationID() {
        return returnVehicleTripRegistrationID;
    }

    public void setReturnVehicleTripRegistrationID(String returnVehicleTripRegistrationID) {
        this.returnVehicleTripRegistrationID = returnVehicleTripRegistrationID;
    }

    public String getReturnTripID() {
        return returnTripID;
    }

    public void setReturnTripID(String returnTripID) {
        this.returnTripID = returnTripID;
    }

    public String getReturnSeatRegistrationID() {
        return returnSeatRegistrationID;
    }

    public void setReturnSeatRegistrationID(String returnSeatRegistrationID) {
        this.returnSeatRegistrationID = returnSeatRegistrationID;
    }

    public String getReturnVehicleName() {
        return returnVehicleName;
    }

    public void setReturnVehicleName(String returnVehicleName) {
        this.returnVehicleName = returnVehicleName;
    }

    /**
     * Kept apart from returnAvailableSeatsIntegers. Neither value is updated when the other
     * changes.
     */
    public int getReturnAvailableNoOfSeats() {
        return returnAvailableNoOfSeats;
    }

    public void setReturnAvailableNoOfSeats(int returnAvailableNoOfSeats) {
        this.returnAvailableNoOfSeats = returnAvailableNoOfSeats;
    }

    public int getReturnRouteID() {
        return returnRouteID;
    }

    public void setReturnRouteID(int returnRouteID) {
        this.returnRouteID = returnRouteID;
    }

    public String getReturnRouteName() {
        return returnRouteName;
    }

    public void setReturnRouteName(String returnRouteName) {
        this.returnRouteName = returnRouteName;
    }

    /**
     * Reads isReturnSub, which is a different field from the one isSubReturn() returns.
     */
    public boolean isReturnSub() {
        return isReturnSub;
    }

    public void setReturnSub(boolean returnSub) {
        isReturnSub = returnSub;
    }

    public List<Integer> getReturnSelectedSeats() {
        return returnSelectedSeats;
    }

    public void setReturnSelectedSeats(List<Integer> returnSelectedSeats) {
        this.returnSelectedSeats = returnSelectedSeats;
    }

    public double getFarePrice() {
        return farePrice;
    }

    public void setFarePrice(double farePrice) {
        this.farePrice = farePrice;
    }

    public double getAppFare() {
        return appFare;
    }

    public void setAppFare(double appFare) {
        this.appFare = appFare;
    }

    public double getAdultFare() {
        return adultFare;
    }

    public void setAdultFare(double adultFare) {
        this.adultFare = adultFare;
    }

    public double getChildFare() {
        return childFare;
    }

    public void setChildFare(double childFare) {
        this.childFare = childFare;
    }

    public double getPromoFare() {
        return promoFare;
    }

    public void setPromoFare(double promoFare) {
        this.promoFare = promoFare;
    }

    public double getMemberFare() {
        return memberFare;
    }

    public void setMemberFare(double memberFare) {
        this.memberFare = memberFare;
    }

    public double getReturnFare() {
        return returnFare;
    }

    public void setReturnFare(double returnFare) {
        this.returnFare = returnFare;
    }

    public double getAppReturnFare() {
        return appReturnFare;
    }

    public void setAppReturnFare(double appReturnFare) {
        this.appReturnFare = appReturnFare;
    }

    /**
     * Same field as isHasCouponCode(), under a second name.
     */
    public boolean hasCouponCode() {
        return hasCouponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getReturnDepartureTime() {
        return returnDepartureTime;
    }

    public void setReturnDepartureTime(String returnDepartureTime) {
        this.returnDepartureTime = returnDepartureTime;
    }

    public int getPickUp() {
        return pickUp;
    }

    public void setPickUp(int pickUp) {
        this.pickUp = pickUp;
    }

    public int getPickUpStatus() {
        return pickUpStatus;
    }

    public void setPickUpStatus(int pickUpStatus) {
        this.pickUpStatus = pickUpStatus;
    }

    public int getReturnPickUpID() {
        return returnPickUpID;
    }

    public void setReturnPickUpID(int returnPickUpID) {
        this.returnPickUpID = returnPickUpID;
    }

    public int getReturnPickUpStatus() {
        return returnPickUpStatus;
    }

    public void setReturnPickUpStatus(int returnPickUpStatus) {
        this.returnPickUpStatus = returnPickUpStatus;
    }

    /**
     * Returns the stored discount only. No fare or amount getter applies it.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getDepartureTerminalName() {
        return departureTerminalName;
    }

    public void setDepartureTerminalName(String departureTerminalName) {
        this.departureTerminalName = departureTerminalName;
    }

    public String getDestinationTerminalName() {
        return destinationTerminalName;
    }

    public void setDestinationTerminalName(String destinationTerminalName) {
        this.destinationTerminalName = destinationTerminalName;
    }

    /**
     * Not checked against the sizes of the seat lists or against availableNumberOfSeats.
     */
    public int getVehicleSeatCapacity() {
        return vehicleSeatCapacity;
    }

    public void setVehicleSeatCapacity(int vehicleSeatCapacity) {
        this.vehicleSeatCapacity = vehicleSeatCapacity;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * A long, written with writeLong. Reading it back with readInt would leave every later value
     * out of step.
     */
    public long getPickUpTerminalID() {
        return pickUpTerminalID;
    }

    public void setPickUpTerminalID(long pickUpTerminalID) {
        this.pickUpTerminalID = pickUpTerminalID;
    }

    public String getPickUpTerminalName() {
        return pickUpTerminalName;
    }

    public void setPickUpTerminalName(String pickUpTerminalName) {
        this.pickUpTerminalName = pickUpTerminalName;
    }

    public long getPickUpDestinationTerminalID() {
        return pickUpDestinationTerminalID;
    }

    public void setPickUpDestinationTerminalID(long pickUpDestinationTerminalID) {
        this.pickUpDestinationTerminalID = pickUpDestinationTerminalID;
    }

    public String getPickUpDestinationTerminalName() {
        return pickUpDestinationTerminalName;
    }

    public void setPickUpDestinationTerminalName(String pickUpDestinationTerminalName) {
        this.pickUpDestinationTerminalName = pickUpDestinationTerminalName;
    }

    public boolean isHasReturnTransit() {
        return hasReturnTransit;
    }

    public void setHasReturnTransit(boolean hasReturnTransit) {
        this.hasReturnTransit = hasReturnTransit;
    }

    public boolean isArrival() {
        return isArrival;
    }

    public void setArrival(boolean arrival) {
        isArrival = arrival;
    }

    public double getPickUpLongitude() {
        return pickUpLongitude;
    }

    public void setPickUpLongitude(double pickUpLongitude) {
        this.pickUpLongitude = pickUpLongitude;
    }

    public double getPickUpLatitude() {
        return pickUpLatitude;
    }

    public void setPickUpLatitude(double pickUpLatitude) {
        this.pickUpLatitude = pickUpLatitude;
    }

    public double getReturnPickUpLongitude() {
        return returnPickUpLongitude;
    }

    public void setReturnPickUpLongitude(double returnPickUpLongitude) {
        this.returnPickUpLongitude = returnPickUpLongitude;
    }

    public double getReturnPickUpLatitude() {
        return returnPickUpLatitude;
    }

    public void setReturnPickUpLatitude(double returnPickUpLatitude) {
        this.returnPickUpLatitude = returnPickUpLatitude;
    }

    /**
     * Written as an int near the end of the Parcel, after the four coordinates and before the two
     * pick-up point names.
     */
    public int getTotalBeneficiaries() {
        return totalBeneficiaries;
    }

    public void setTotalBeneficiaries(int totalBeneficiaries) {
        this.totalBeneficiaries = totalBeneficiaries;
    }

    /**
     * A long written just before isTripPickUp, so it is the second-to-last value in the Parcel.
     */
    public long getPickupPointID() {
        return pickupPointID;
    }

    public void setPickupPointID(long pickupPointID) {
        this.pickupPointID = pickupPointID;
    }

    public String getPickUpPointName() {
        return pickUpPointName;
    }

    public void setPickUpPointName(String pickUpPointName) {
        this.pickUpPointName = pickUpPointName;
    }

    public String getReturnPickUpPointName() {
        return returnPickUpPointName;
    }

    public void setReturnPickUpPointName(String returnPickUpPointName) {
        this.returnPickUpPointName = returnPickUpPointName;
    }

    /**
     * Returns 0 because the flattened form holds only strings, numbers and Integer lists, never
     * file descriptors, so the CONTENTS_FILE_DESCRIPTOR bit stays unset.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens every instance field into dest as a positional stream, and flags is not used. The
     * order of these writes is the format: both read paths consume values in exactly this
     * sequence. Inserting, removing or retyping one write without the matching reads shifts every
     * later value. For example, an extra writeInt before departureTime would make departureTime
     * read those int bytes as a string, and everything after it would be misread too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Outbound terminal and time strings come first, then the return-leg strings, then the
        // return counts and flags.
        dest.writeString(this.departureTerminalID);
        dest.writeString(this.departureTime);
        dest.writeString(this.departureTerminalName);
        dest.writeString(this.destinationTerminalID);
        dest.writeString(this.destinationTerminalName);
        dest.writeString(this.returnDepartureTerminalID);
        dest.writeString(this.returnDestinationTerminalID);
        dest.writeString(this.returnDepartureDate);
        dest.writeString(this.returnDepartureTime);
        dest.writeString(this.returnVehicleTripRegistrationID);
        dest.writeString(this.returnTripID);
        dest.writeString(this.returnSeatRegistrationID);
        dest.writeString(this.returnVehicleName);
        dest.writeString(this.returnRouteName);
        dest.writeInt(this.returnAvailableNoOfSeats);
        dest.writeInt(this.returnRouteID);
        // A boolean is written as one byte, 1 for true and 0 for false. The readers treat any
        // nonzero byte as true.
        dest.writeByte(this.isReturnSub ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isArrival ? (byte) 1 : (byte) 0);
        // writeList records the list's length and then each element with its own type marker. This
        // is why the readers pass a class loader to readList to rebuild the Integer elements.
        dest.writeList(this.returnSelectedSeats);
        dest.writeString(this.returnSelectedSeatsString);
        // These three ints are read back in the same order. Swapping two of them would not fail,
        // but would silently exchange their values.
        dest.writeInt(this.routeType);
        dest.writeInt(this.bookingType);
        dest.writeInt(this.vehicleSeatCapacity);
        dest.writeString(this.departureDate);
        dest.writeString(this.returnDate);
        dest.writeString(this.vehicleTripRegistrationID);
        dest.writeString(this.tripID);
        dest.writeString(this.seatRegistrationID);
        dest.writeString(this.selectedTravelDocumentType);
        dest.writeString(this.travelDocumentNumber);
        dest.writeInt(this.paymentMethod);
        dest.writeInt(this.tripType);
        dest.writeByte(this.hasTransit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasReturnTransit ? (byte) 1 : (byte) 0);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeInt(this.routeID);
        dest.writeInt(this.gender);
        dest.writeInt(this.passengerType);
        dest.writeByte(this.isSub ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSubReturn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInternational ? (byte) 1 : (byte) 0);
        dest.writeByte(this.loggedIn ? (byte) 1 : (byte) 0);
        dest.writeInt(this.luggageType);
        // amount sits between luggageType and email, so it is one double in the middle of the
        // stream, not part of the fare block further down.
        dest.writeDouble(this.amount);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeString(this.nextOfKinName);
        dest.writeString(this.nextOfKinPhone);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.bookingStatus);
        dest.writeInt(this.totalAdults);
        dest.writeInt(this.totalChildren);
        dest.writeInt(this.totalPassengers);
        dest.writeString(this.vehicleName);
        dest.writeString(this.routeName);
        dest.writeInt(this.availableNumberOfSeats);
        dest.writeList(this.selectedSeats);
        dest.writeString(this.selectedSeatsString);
        dest.writeString(this.bookingReferenceCode);
        dest.writeString(this.fullName);
        dest.writeByte(this.hasPickUp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasReturnPickUp ? (byte) 1 : (byte) 0);
        dest.writeString(this.currency);
        // The eight plain fares go first and the eight arrival fares follow, each in the same
        // relative order, adding sixteen consecutive doubles.
        dest.writeDouble(this.farePrice);
        dest.writeDouble(this.appFare);
        dest.writeDouble(this.adultFare);
        dest.writeDouble(this.childFare);
        dest.writeDouble(this.promoFare);
        dest.writeDouble(this.memberFare);
        dest.writeDouble(this.returnFare);
        dest.writeDouble(this.appReturnFare);
        dest.writeDouble(this.arrivalFarePrice);
        dest.writeDouble(this.arrivalAppFare);
        dest.writeDouble(this.arrivalAdultFare);
        dest.writeDouble(this.arrivalChildFare);
        dest.writeDouble(this.arrivalPromoFare);
        dest.writeDouble(this.arrivalMemberFare);
        dest.writeDouble(this.arrivalReturnFare);
        dest.writeDouble(this.arrivalAppReturnFare);
        // The flag goes before the code string, and both readers take them in that order.
        dest.writeByte(this.hasCouponCode ? (byte) 1 : (byte) 0);
        dest.writeString(this.couponCode);
        dest.writeInt(this.pickUp);
        dest.writeInt(this.pickUpStatus);
        dest.writeInt(this.returnPickUpID);
        dest.writeInt(this.returnPickUpStatus);
        dest.writeDouble(this.discount);
        // The six seat lists are written back to back in the order of the field declarations. The
        // readers rebuild them in this same order.
        dest.writeList(this.availableSeatsIntegers);
        dest.writeList(this.returnAvailableSeatsIntegers);
        dest.writeList(this.bookedSeatsIntegers);
        dest.writeList(this.returnBookedSeatsIntegers);
        dest.writeList(this.distancedIntegers);
        dest.writeList(this.returnDistancedIntegers);
        dest.writeString(this.country);
        // These two ids are longs and take writeLong, 8 bytes each, unlike the int ids written
        // earlier.
        dest.writeLong(this.pickUpTerminalID);
        dest.writeString(this.pickUpTerminalName);
        dest.writeLong(this.pickUpDestinationTerminalID);
        dest.writeString(this.pickUpDestinationTerminalName);
        // Longitude goes before latitude for the outbound pick-up, then the same pair for the
        // return pick-up.
        dest.writeDouble(this.pickUpLongitude);
        dest.writeDouble(this.pickUpLatitude);
        dest.writeDouble(this.returnPickUpLongitude);
        dest.writeDouble(this.returnPickUpLatitude);
        // totalBeneficiaries is an int, and the two pick-up point name strings follow it.
        dest.writeInt(this.totalBeneficiaries);
        dest.writeString(this.pickUpPointName);
        dest.writeString(this.returnPickUpPointName);
        // isTripPickUp is the last value written. Anything appended after it must also be
        // appended last on both read paths.
        dest.writeLong(this.pickupPointID);
        dest.writeByte(this.isTripPickUp ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites this existing object from source, reading the same sequence writeToParcel wrote,
     * so source must be positioned at the start of that data. It is an ordinary public method, not
     * part of the Parcelable contract; CREATOR builds new objects through the protected
     * constructor instead. The two read paths repeat the same steps, so any layout change must be
     * made in both.
     */
    public void readFromParcel(Parcel source) {
        this.departureTerminalID = source.readString();
        this.departureTime = source.readString();
        this.departureTerminalName = source.readString();
        this.destinationTerminalID = source.readString();
        this.destinationTerminalName = source.readString();
        this.returnDepartureTerminalID = source.readString();
        this.returnDestinationTerminalID = source.readString();
        this.returnDepartureDate = source.readString();
        this.returnDepartureTime = source.readString();
        this.returnVehicleTripRegistrationID = source.readString();
        this.returnTripID = source.readString();
        this.returnSeatRegistrationID = source.readString();
        this.returnVehicleName = source.readString();
        this.returnRouteName = source.readString();
        this.returnAvailableNoOfSeats = source.readInt();
        this.returnRouteID = source.readInt();
        // != 0 turns the stored byte back into a boolean, so any nonzero byte reads as true.
        this.isReturnSub = source.readByte() != 0;
        this.isArrival = source.readByte() != 0;
        // A new ArrayList is assigned before readList fills it, so the field is not null after
        // this read even if it held null before. Any list a caller obtained from the old getter is
        // no longer the one stored.
        this.returnSelectedSeats = new ArrayList<Integer>();
        source.readList(this.returnSelectedSeats, Integer.class.getClassLoader());
        this.returnSelectedSeatsString = source.readString();
        this.routeType = source.readInt();
        this.bookingType = source.readInt();
        this.vehicleSeatCapacity = source.readInt();
        this.departureDate = source.readString();
        this.returnDate = source.readString();
        this.vehicleTripRegistrationID = source.readString();
        this.tripID = source.readString();
        this.seatRegistrationID = source.readString();
        this.selectedTravelDocumentType = source.readString();
        this.travelDocumentNumber = source.readString();
        this.paymentMethod = source.readInt();
        this.tripType = source.readInt();
        this.hasTransit = source.readByte() != 0;
        this.hasReturnTransit = source.readByte() != 0;
        this.firstName = source.readString();
        this.lastName = source.readString();
        this.routeID = source.readInt();
        this.gender = source.readInt();
        this.passengerType = source.readInt();
        this.isSub = source.readByte() != 0;
        this.isSubReturn = source.readByte() != 0;
        this.isInternational = source.readByte() != 0;
        this.loggedIn = source.readByte() != 0;
        this.luggageType = source.readInt();
        this.amount = source.readDouble();
        this.email = source.readString();
        this.address = source.readString();
        this.nextOfKinName = source.readString();
        this.nextOfKinPhone = source.readString();
        this.phoneNumber = source.readString();
        this.bookingStatus = source.readInt();
        this.totalAdults = source.readInt();
        this.totalChildren = source.readInt();
        this.totalPassengers = source.readInt();
        this.vehicleName = source.readString();
        this.routeName = source.readString();
        // Read as an int, matching the writeInt that placed it just before selectedSeats.
        this.availableNumberOfSeats = source.readInt();
        this.selectedSeats = new ArrayList<Integer>();
        source.readList(this.selectedSeats, Integer.class.getClassLoader());
        this.selectedSeatsString = source.readString();
        this.bookingReferenceCode = source.readString();
        this.fullName = source.readString();
        this.hasPickUp = source.readByte() != 0;
        this.hasReturnPickUp = source.readByte() != 0;
        this.currency = source.readString();
        this.farePrice = source.readDouble();
        this.appFare = source.readDouble();
        this.adultFare = source.readDouble();
        this.childFare = source.readDouble();
        this.promoFare = source.readDouble();
        this.memberFare = source.readDouble();
        this.returnFare = source.readDouble();
        this.appReturnFare = source.readDouble();
        this.arrivalFarePrice = source.readDouble();
        this.arrivalAppFare = source.readDouble();
        this.arrivalAdultFare = source.readDouble();
        this.arrivalChildFare = source.readDouble();
        this.arrivalPromoFare = source.readDouble();
        this.arrivalMemberFare = source.readDouble();
        this.arrivalReturnFare = source.readDouble();
        this.arrivalAppReturnFare = source.readDouble();
        this.hasCouponCode = source.readByte() != 0;
        this.couponCode = source.readString();
        this.pickUp = source.readInt();
        this.pickUpStatus = source.readInt();
        this.returnPickUpID = source.readInt();
        this.returnPickUpStatus = source.readInt();
        this.discount = source.readDouble();
        // Each of the six lists is replaced by a new ArrayList and filled in write order.
        // References callers held to the old lists stop tracking this model.
        this.availableSeatsIntegers = new ArrayList<Integer>();
        source.readList(this.availableSeatsIntegers, Integer.class.getClassLoader());
        this.returnAvailableSeatsIntegers = new ArrayList<Integer>();
        source.readList(this.returnAvailableSeatsIntegers, Integer.class.getClassLoader());
        this.bookedSeatsIntegers = new ArrayList<Integer>();
        source.readList(this.bookedSeatsIntegers, Integer.class.getClassLoader());
        this.returnBookedSeatsIntegers = new ArrayList<Integer>();
        source.readList(this.returnBookedSeatsIntegers, Integer.class.getClassLoader());
        this.distancedIntegers = new ArrayList<Integer>();
        source.readList(this.distancedIntegers, Integer.class.getClassLoader());
        this.returnDistancedIntegers = new ArrayList<Integer>();
        source.readList(this.returnDistancedIntegers, Integer.class.getClassLoader());
        this.country = source.readString();
        this.pickUpTerminalID = source.readLong();
        this.pickUpTerminalName = source.readString();
        this.pickUpDestinationTerminalID = source.readLong();
        this.pickUpDestinationTerminalName = source.readString();
        this.pickUpLongitude = source.readDouble();
        this.pickUpLatitude = source.readDouble();
        this.returnPickUpLongitude = source.readDouble();
        this.returnPickUpLatitude = source.readDouble();
        this.totalBeneficiaries = source.readInt();
        this.pickUpPointName = source.readString();
        this.returnPickUpPointName = source.readString();
        // The long comes before the final flag byte, matching the write order.
        this.pickupPointID = source.readLong();
        // After this final byte the parcel position sits just past this object's data, where a
        // caller would read whatever comes next.
        this.isTripPickUp = source.readByte() != 0;
    }

    /**
     * Called from CREATOR.createFromParcel. It does not chain to the no-argument constructor, but
     * field initializers still run first, so isTripPickUp starts false and is then overwritten by
     * the last byte read. Every list field, including selectedSeats and returnSelectedSeats, gets
     * a fresh ArrayList here. A model rebuilt from a Parcel therefore has no null lists, unlike
     * one made with new MobilityTripModel().
     */
    protected MobilityTripModel(Parcel in) {
        this.departureTerminalID = in.readString();
        this.departureTime = in.readString();
        this.departureTerminalName = in.readString();
        this.destinationTerminalID = in.readString();
        this.destinationTerminalName = in.readString();
        this.returnDepartureTerminalID = in.readString();
        this.returnDestinationTerminalID = in.readString();
        this.returnDepartureDate = in.readString();
        this.returnDepartureTime = in.readString();
        this.returnVehicleTripRegistrationID = in.readString();
        this.returnTripID = in.readString();
        this.returnSeatRegistrationID = in.readString();
        this.returnVehicleName = in.readString();
        this.returnRouteName = in.readString();
        this.returnAvailableNoOfSeats = in.readInt();
        this.returnRouteID = in.readInt();
        // Same byte-to-boolean rule as readFromParcel: any nonzero byte becomes true.
        this.isReturnSub = in.readByte() != 0;
        this.isArrival = in.readByte() != 0;
        // As in readFromParcel, the list is created first and then filled by readList, so this
        // field is non-null once construction finishes.
        this.returnSelectedSeats = new ArrayList<Integer>();
        in.readList(this.returnSelectedSeats, Integer.class.getClassLoader());
        this.returnSelectedSeatsString = in.readString();
        this.routeType = in.readInt();
        this.bookingType = in.readInt();
        this.vehicleSeatCapacity = in.readInt();
        this.departureDate = in.readString();
        this.returnDate = in.readString();
        this.vehicleTripRegistrationID = in.readString();
        this.tripID = in.readString();
        this.seatRegistrationID = in.readString();
        this.selectedTravelDocumentType = in.readString();
        this.travelDocumentNumber = in.readString();
        this.paymentMethod = in.readInt();
        this.tripType = in.readInt();
        this.hasTransit = in.readByte() != 0;
        this.hasReturnTransit = in.readByte() != 0;
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.routeID = in.readInt();
        this.gender = in.readInt();
        this.passengerType = in.readInt();
        this.isSub = in.readByte() != 0;
        this.isSubReturn = in.readByte() != 0;
        this.isInternational = in.readByte() != 0;
        this.loggedIn = in.readByte() != 0;
        this.luggageType = in.readInt();
        this.amount = in.readDouble();
        this.email = in.readString();
        this.address = in.readString();
        this.nextOfKinName = in.readString();
        this.nextOfKinPhone = in.readString();
        this.phoneNumber = in.readString();
        this.bookingStatus = in.readInt();
        this.totalAdults = in.readInt();
        this.totalChildren = in.readInt();
        this.totalPassengers = in.readInt();
        this.vehicleName = in.readString();
        this.routeName = in.readString();
        this.availableNumberOfSeats = in.readInt();
        this.selectedSeats = new ArrayList<Integer>();
        in.readList(this.selectedSeats, Integer.class.getClassLoader());
        this.selectedSeatsString = in.readString();
        this.bookingReferenceCode = in.readString();
        this.fullName = in.readString();
        this.hasPickUp = in.readByte() != 0;
        this.hasReturnPickUp = in.readByte() != 0;
        this.currency = in.readString();
        this.farePrice = in.readDouble();
        this.appFare = in.readDouble();
        this.adultFare = in.readDouble();
        this.childFare = in.readDouble();
        this.promoFare = in.readDouble();
        this.memberFare = in.readDouble();
        this.returnFare = in.readDouble();
        this.appReturnFare = in.readDouble();
        this.arrivalFarePrice = in.readDouble();
        this.arrivalAppFare = in.readDouble();
        this.arrivalAdultFare = in.readDouble();
        this.arrivalChildFare = in.readDouble();
        this.arrivalPromoFare = in.readDouble();
        this.arrivalMemberFare = in.readDouble();
        this.arrivalReturnFare = in.readDouble();
        this.arrivalAppReturnFare = in.readDouble();
        this.hasCouponCode = in.readByte() != 0;
        this.couponCode = in.readString();
        this.pickUp = in.readInt();
        this.pickUpStatus = in.readInt();
        this.returnPickUpID = in.readInt();
        this.returnPickUpStatus = in.readInt();
        this.discount = in.readDouble();
        // The same six-list block as readFromParcel, read in the same order in which writeToParcel
        // wrote it.
        this.availableSeatsIntegers = new ArrayList<Integer>();
        in.readList(this.availableSeatsIntegers, Integer.class.getClassLoader());
        this.returnAvailableSeatsIntegers = new ArrayList<Integer>();
        in.readList(this.returnAvailableSeatsIntegers, Integer.class.getClassLoader());
        this.bookedSeatsIntegers = new ArrayList<Integer>();
        in.readList(this.bookedSeatsIntegers, Integer.class.getClassLoader());
        this.returnBookedSeatsIntegers = new ArrayList<Integer>();
        in.readList(this.returnBookedSeatsIntegers, Integer.class.getClassLoader());
        this.distancedIntegers = new ArrayList<Integer>();
        in.readList(this.distancedIntegers, Integer.class.getClassLoader());
        this.returnDistancedIntegers = new ArrayList<Integer>();
        in.readList(this.returnDistancedIntegers, Integer.class.getClassLoader());
        this.country = in.readString();
        this.pickUpTerminalID = in.readLong();
        this.pickUpTerminalName = in.readString();
        this.pickUpDestinationTerminalID = in.readLong();
        this.pickUpDestinationTerminalName = in.readString();
        this.pickUpLongitude = in.readDouble();
        this.pickUpLatitude = in.readDouble();
        this.returnPickUpLongitude = in.readDouble();
        this.returnPickUpLatitude = in.readDouble();
        this.totalBeneficiaries = in.readInt();
        this.pickUpPointName = in.readString();
        this.returnPickUpPointName = in.readString();
        // pickupPointID is read as a long, then isTripPickUp as the closing byte, matching the end
        // of writeToParcel.
        this.pickupPointID = in.readLong();
        this.isTripPickUp = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name when it unmarshals a MobilityTripModel, so
     * its name and modifiers must stay as they are.
     */
    public static final Creator<MobilityTripModel> CREATOR = new Creator<MobilityTripModel>() {
        @Override
        public MobilityTripModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes exactly the values
            // writeToParcel produced.
            return new MobilityTripModel(source);
        }

        @Override
        public MobilityTripModel[] newArray(int size) {
            // Returns an array of the requested length whose entries are all null.
            return new MobilityTripModel[size];
        }
    };

    /**
     * Copies list into a new int[] of the same length, unboxing the elements in iteration order;
     * for example [4, 9, 12] becomes {4, 9, 12}. An empty list yields an empty array. A null list
     * fails at list.size() and a null element fails at e.intValue(), both with
     * NullPointerException.
     */
    int[] toArray(List<Integer> list) {
        int[] ret = new int[list.size()];
        // Post-increment puts the first element in ret[0], and i ends equal to list.size().
        int i = 0;
        for (Integer e : list)
            ret[i++] = e.intValue();
        // The array is new, so changing it does not affect list, and later changes to list do not
        // affect it.
        return ret;
    }
}
