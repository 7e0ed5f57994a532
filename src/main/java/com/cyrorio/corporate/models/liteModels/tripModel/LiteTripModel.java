/*
 * A mutable holder for one trip booking: outbound and return leg identifiers, the fare figures for
 * each leg, passenger and contact details, seat choices, coupon and pickup flags, all kept in
 * plain fields behind getters and setters. No method computes one field from another, so each
 * value is exactly what a caller last set. Instances can be passed between Android components as a
 * Parcelable, where the Parcel constructor reads the fields back in the order writeToParcel writes
 * them. They can also go through Java serialization, which handles the fields on its own and does
 * not use that parcel layout.
 */
package com.cyrorio.corporate.models.liteModels.tripModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Carries two independent wire formats. Java serialization covers every instance field, including
 * the four pickup ints further down. The parcel format covers only the fields that writeToParcel
 * lists, in the order it lists them.
 */
public class LiteTripModel implements Parcelable, Serializable {

    /**
     * Declaration order plays no part in parceling, and hasCouponCode is declared near the bottom
     * but travels third. Reordering these declarations is harmless. Reordering the reads in the
     * Parcel constructor or the writes in writeToParcel breaks every value that comes after the
     * change.
     */
    private String returnDepartureTime;
    private String couponCode;
    private String departureTime;
    /**
     * The eight arrival* doubles are parceled as one block right after departureTime, then the
     * eight plain fare doubles follow in the same sequence: farePrice, appFare, adult, child,
     * promo, member, return, appReturn.
     */
    private double arrivalFarePrice;
    private double arrivalAppFare;
    private double arrivalAdultFare;
    private double arrivalChildFare;
    private double arrivalPromoFare;
    private double arrivalMemberFare;
    private double arrivalReturnFare;
    private double arrivalAppReturnFare;
    private int routeType;
    private String currency;
    /**
     * The seat strings and the seat lists below are stored separately. Setting one never updates
     * the other, so a caller that changes seats has to set both forms itself.
     */
    private String selectedSeatsString;
    private String returnSelectedSeatsString;
    private String selectedTravelDocumentType;
    private String bookingReferenceCode;
    private String fullName;
    /**
     * After a model is rebuilt from a Parcel, both seat lists are fresh ArrayLists even if some
     * other List type was set before writing. A null list is written as a -1 length and reads back
     * as an empty list, not as null.
     */
    private List<Integer> selectedSeats;
    private List<Integer> returnSelectedSeats;
    /**
     * isReturnSub and isSubReturn are two distinct flags. Each has its own accessors and its own
     * parcel slot: one is read right after returnSelectedSeats, the other right after isSub.
     */
    private boolean isReturnSub;
    private String returnRouteName;
    private String departureTerminalID;
    private String destinationTerminalID;
    private String returnDepartureTerminalID;
    private String returnDestinationTerminalID;
    private String returnDepartureDate;
    private String returnVehicleTripRegistrationID;
    private String returnTripID;
    private String returnSeatRegistrationID;
    private String returnVehicleName;
    private int returnAvailableNoOfSeats;
    private int returnRouteID;
    private int bookingType;
    private String departureDate;
    private String returnDate;
    private String vehicleTripRegistrationID;
    private String tripID;
    private String seatRegistrationID;
    private int paymentMethod;
    private int tripType;
    private boolean hasTransit;
    /**
     * firstName, lastName and fullName are independent fields. Setting the two parts does not fill
     * fullName, and setting fullName does not split it.
     */
    private String firstName;
    private String lastName;
    private int routeID;
    private int gender;
    private int passengerType;
    private boolean isSub;
    private boolean isSubReturn;
    private boolean loggedIn;
    private int luggageType;
    /**
     * amount is stored as given. Nothing here sums the fare fields or subtracts discount to
     * produce it.
     */
    private double amount;
    private String email;
    private String address;
    private String nextOfKinName;
    private String nextOfKinPhone;
    private String phoneNumber;
    private boolean isInternational;
    private String travelDocumentNumber;
    private int bookingStatus;
    /**
     * The three passenger counts are not tied together. For example, setting totalAdults to 2 and
     * totalChildren to 1 leaves totalPassengers at whatever was last set, or 0 on a new object.
     */
    private int totalAdults;
    private int totalChildren;
    private int totalPassengers;
    private String vehicleName;
    private String routeName;
    private int availableNumberOfSeats;
    private double farePrice;
    private double appFare;
    private double adultFare;
    private double childFare;
    private double promoFare;
    private double memberFare;
    private double returnFare;
    private double appReturnFare;

    /**
     * hasCouponCode is kept apart from couponCode. A model can hold a code with the flag false, or
     * the flag true with a null code, and both round-trip through the parcel unchanged.
     */
    private boolean hasCouponCode;
    private boolean hasPickUp;
    private boolean hasReturnPickUp;
    /**
     * None of pickUp, pickUpStatus, returnPickUpID or returnPickUpStatus is written by
     * writeToParcel. A copy rebuilt through CREATOR therefore starts all four at 0, while Java
     * serialization carries them. The parceled booleans hasPickUp and hasReturnPickUp are separate
     * from these ints.
     */
    private int pickUp;
    private int pickUpStatus;
    private int returnPickUpID;
    private int returnPickUpStatus;
    private double discount;


    /**
     * Leaves every String and both lists null and every number and boolean at 0 or false. In
     * contrast, the Parcel constructor always yields non-null seat lists.
     */
    public LiteTripModel() {
    }

    /**
     * Each read advances the parcel's cursor by the size of its type. Adding, removing or retyping
     * one read shifts everything after it, so a later readInt would consume bytes that were
     * written for a different field.
     */
    protected LiteTripModel(Parcel in) {
        returnDepartureTime = in.readString();
        couponCode = in.readString();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        hasCouponCode = in.readByte() != 0;
        departureTime = in.readString();
        arrivalFarePrice = in.readDouble();
        arrivalAppFare = in.readDouble();
        arrivalAdultFare = in.readDouble();
        arrivalChildFare = in.readDouble();
        arrivalPromoFare = in.readDouble();
        arrivalMemberFare = in.readDouble();
        arrivalReturnFare = in.readDouble();
        arrivalAppReturnFare = in.readDouble();
        farePrice = in.readDouble();
        appFare = in.readDouble();
        adultFare = in.readDouble();
        childFare = in.readDouble();
        promoFare = in.readDouble();
        memberFare = in.readDouble();
        returnFare = in.readDouble();
        appReturnFare = in.readDouble();
        // readString returns null when a null String was written, so unset strings survive the
        // round trip as null rather than as text.
        currency = in.readString();
        hasReturnPickUp = in.readByte() != 0;
        hasPickUp = in.readByte() != 0;
        selectedSeatsString = in.readString();
        returnSelectedSeatsString = in.readString();
        selectedTravelDocumentType = in.readString();
        travelDocumentNumber = in.readString();
        isInternational = in.readByte() != 0;
        fullName = in.readString();
        bookingReferenceCode = in.readString();
        // readList fills an existing list, so one must be in place first
        returnSelectedSeats = new ArrayList<>();
        in.readList(returnSelectedSeats, Integer.class.getClassLoader());
        isReturnSub = in.readByte() != 0;
        returnRouteName = in.readString();
        departureTerminalID = in.readString();
        destinationTerminalID = in.readString();
        returnDepartureTerminalID = in.readString();
        returnDestinationTerminalID = in.readString();
        returnDepartureDate = in.readString();
        returnVehicleTripRegistrationID = in.readString();
        returnTripID = in.readString();
        returnSeatRegistrationID = in.readString();
        returnVehicleName = in.readString();
        returnAvailableNoOfSeats = in.readInt();
        returnRouteID = in.readInt();
        routeType = in.readInt();
        bookingType = in.readInt();
        departureDate = in.readString();
        returnDate = in.readString();
        vehicleTripRegistrationID = in.readString();
        tripID = in.readString();
        seatRegistrationID = in.readString();
        paymentMethod = in.readInt();
        tripType = in.readInt();
        hasTransit = in.readByte() != 0;
        firstName = in.readString();
        lastName = in.readString();
        routeID = in.readInt();
        gender = in.readInt();
        passengerType = in.readInt();
        isSub = in.readByte() != 0;
        isSubReturn = in.readByte() != 0;
        loggedIn = in.readByte() != 0;
        luggageType = in.readInt();
        amount = in.readDouble();
        email = in.readString();
        address = in.readString();
        nextOfKinName = in.readString();
        nextOfKinPhone = in.readString();
        phoneNumber = in.readString();
        bookingStatus = in.readInt();
        totalAdults = in.readInt();
        totalChildren = in.readInt();
        totalPassengers = in.readInt();
        vehicleName = in.readString();
        routeName = in.readString();
        availableNumberOfSeats = in.readInt();
        // selectedSeats comes near the end, after availableNumberOfSeats, while
        // returnSelectedSeats sits much earlier, after bookingReferenceCode. The two lists are not
        // adjacent in the layout.
        selectedSeats = new ArrayList<>();
        in.readList(selectedSeats, Integer.class.getClassLoader());
        // discount is the final value in the layout. Any field added to the parcel must be read
        // after it and written after the matching write in writeToParcel.
        discount = in.readDouble();
    }


    /**
     * Android finds this public static field by its name when unmarshalling. createFromParcel
     * hands the whole parcel to the protected constructor, and newArray supplies typed arrays for
     * bulk transfers.
     */
    public static final Creator<LiteTripModel> CREATOR = new Creator<LiteTripModel>() {
        @Override
        public LiteTripModel createFromParcel(Parcel in) {
            return new LiteTripModel(in);
        }

        @Override
        public LiteTripModel[] newArray(int size) {
            return new LiteTripModel[size];
        }
    };

    /**
     * loggedIn is parceled as a byte between isSubReturn and luggageType.
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Must write in the same order the Parcel constructor reads
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(returnDepartureTime);
        dest.writeString(couponCode);
        // The byte form 1 or 0 pairs with the != 0 test in the constructor. A value such as 2
        // would still read as true, but only 1 is ever written.
        dest.writeByte((byte) (hasCouponCode ? 1 : 0));
        dest.writeString(departureTime);
        dest.writeDouble(arrivalFarePrice);
        dest.writeDouble(arrivalAppFare);
        dest.writeDouble(arrivalAdultFare);
        dest.writeDouble(arrivalChildFare);
        dest.writeDouble(arrivalPromoFare);
        dest.writeDouble(arrivalMemberFare);
        dest.writeDouble(arrivalReturnFare);
        dest.writeDouble(arrivalAppReturnFare);
        dest.writeDouble(farePrice);
        dest.writeDouble(appFare);
        dest.writeDouble(adultFare);
        dest.writeDouble(childFare);
        dest.writeDouble(promoFare);
        dest.writeDouble(memberFare);
        dest.writeDouble(returnFare);
        dest.writeDouble(appReturnFare);
        dest.writeString(currency);
        dest.writeByte((byte) (hasReturnPickUp ? 1 : 0));
        dest.writeByte((byte) (hasPickUp ? 1 : 0));
        dest.writeString(selectedSeatsString);
        dest.writeString(returnSelectedSeatsString);
        dest.writeString(selectedTravelDocumentType);
        dest.writeString(travelDocumentNumber);
        dest.writeByte((byte) (isInternational ? 1 : 0));
        dest.writeString(fullName);
        dest.writeString(bookingReferenceCode);
        // Written between bookingReferenceCode and isReturnSub, the same position the constructor
        // reads it from. Moving this line alone would shift every value after it.
        dest.writeList(returnSelectedSeats);
        dest.writeByte((byte) (isReturnSub ? 1 : 0));
        dest.writeString(returnRouteName);
        dest.writeString(departureTerminalID);
        dest.writeString(destinationTerminalID);
        dest.writeString(returnDepartureTerminalID);
        dest.writeString(returnDestinationTerminalID);
        dest.writeString(returnDepartureDate);
        dest.writeString(returnVehicleTripRegistrationID);
        dest.writeString(returnTripID);
        dest.writeString(returnSeatRegistrationID);
        dest.writeString(returnVehicleName);
        dest.writeInt(returnAvailableNoOfSeats);
        dest.writeInt(returnRouteID);
        dest.writeInt(routeType);
        dest.writeInt(bookingType);
        dest.writeString(departureDate);
        dest.writeString(returnDate);
        dest.writeString(vehicleTripRegistrationID);
        dest.writeString(tripID);
        dest.writeString(seatRegistrationID);
        dest.writeInt(paymentMethod);
        dest.writeInt(tripType);
        dest.writeByte((byte) (hasTransit ? 1 : 0));
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeInt(routeID);
        dest.writeInt(gender);
        dest.writeInt(passengerType);
        dest.writeByte((byte) (isSub ? 1 : 0));
        dest.writeByte((byte) (isSubReturn ? 1 : 0));
        dest.writeByte((byte) (loggedIn ? 1 : 0));
        dest.writeInt(luggageType);
        // amount is a double, so it takes the same eight bytes as the fare fields and must be read
        // back with readDouble at this position.
        dest.writeDouble(amount);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(nextOfKinName);
        dest.writeString(nextOfKinPhone);
        dest.writeString(phoneNumber);
        dest.writeInt(bookingStatus);
        dest.writeInt(totalAdults);
        dest.writeInt(totalChildren);
        dest.writeInt(totalPassengers);
        dest.writeString(vehicleName);
        dest.writeString(routeName);
        // A new field goes at the end here and at the end of the constructor, so earlier
        // positions stay unchanged.
        dest.writeInt(availableNumberOfSeats);
        // Because the list length is written before its elements, the constructor can read a
        // variable number of seats here and still find discount right after them.
        dest.writeList(selectedSeats);
        // discount goes last, after the variable-length selectedSeats. Fixed-size fields written
        // after a list are located by the reader only because it consumes the list first.
        dest.writeDouble(discount);
    }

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
     * This flag is independent of the int pickUp. The flag is parceled, while the int is not, so
     * after unparcelling this may be true while getPickUp returns 0.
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

    /**
     * Returns the stored text as set. It is not built from getSelectedSeats, so the two can
     * disagree if only one was updated.
     */
    public String getSelectedSeatsString() {
        return selectedSeatsString;
    }

    public void setSelectedSeatsString(String selectedSeatsString) {
        this.selectedSeatsString = selectedSeatsString;
    }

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

    /**
     * The flag is stored alone. Nothing checks that travelDocumentNumber or
     * selectedTravelDocumentType is set when it is true.
     */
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

    /**
     * Returns only what setFullName stored. A model filled through setFirstName and setLastName
     * alone returns null here.
     */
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

    /**
     * Returns the stored count as set. It is not computed from getTotalAdults plus
     * getTotalChildren.
     */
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

    public int getAvailableNumberOfSeats() {
        return availableNumberOfSeats;
    }

    public void setAvailableNumberOfSeats(int availableNumberOfSeats) {
        this.availableNumberOfSeats = availableNumberOfSeats;
    }

    /**
     * Returns the stored list itself, so adding or removing seats through the result changes this
     * model. On a model made with the no-arg constructor and never set, the result is null.
     */
    public List<Integer> getSelectedSeats() {
        return selectedSeats;
    }

    /**
     * Keeps the caller's list by reference. Later changes the caller makes to that list show up
     * here and in the next writeToParcel.
     */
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


    public boolean isReturnSub() {
        return isReturnSub;
    }

    public void setReturnSub(boolean returnSub) {
        isReturnSub = returnSub;
    }

    /**
     * Same sharing as getSelectedSeats: the returned list is the model's own, and it is null until
     * set on a model made with the no-arg constructor.
     */
    public List<Integer> getReturnSelectedSeats() {
        return returnSelectedSeats;
    }

    /**
     * Stores the reference without copying it. After a parcel round trip, the receiving side holds
     * a separate ArrayList.
     */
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
     * Reads the same field as isHasCouponCode. The two accessors always agree.
     */
    public boolean hasCouponCode() {
        return hasCouponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Stores the code only. hasCouponCode keeps its previous value until setHasCouponCode is
     * called.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public boolean isHasCouponCode() {
        return hasCouponCode;
    }

    /**
     * Changes only the flag. couponCode keeps its previous value, which may be null.
     */
    public void setHasCouponCode(boolean hasCouponCode) {
        this.hasCouponCode = hasCouponCode;
    }


    public String getReturnDepartureTime() {
        return returnDepartureTime;
    }

    public void setReturnDepartureTime(String returnDepartureTime) {
        this.returnDepartureTime = returnDepartureTime;
    }

    /**
     * Holds an int separate from the boolean hasPickUp. It is not part of the parcel layout, so it
     * reads 0 on a model rebuilt through CREATOR.
     */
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

    /**
     * Like the other pickup ints, it is carried by Java serialization but not by writeToParcel, so
     * it reads 0 after unparcelling.
     */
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
     * Returns the stored discount as set. No getter here applies it to amount or to any fare.
     */
    public double getDiscount() {
        return discount;
    }

    /**
     * Stores the value as given, with no range check, so zero or a negative number is kept
     * unchanged and parceled as the last double.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
