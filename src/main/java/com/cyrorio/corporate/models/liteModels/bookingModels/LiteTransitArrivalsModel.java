/*
 * Holds one transit-arrival trip offer: route, vehicle, timing, fare and seat data. Gson fills it
 * from JSON, and Android components pass it between each other as a Parcelable. The Parcel
 * constructor reads values in exactly the order that writeToParcel writes them, so the two must
 * always be edited together. A separate group of flags is set only in code and is not parcelled.
 * One overload of getBookedSeats ignores the fields and queries the local database synchronously
 * through an RxJava chain.
 */
package com.cyrorio.corporate.models.liteModels.bookingModels;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiteTransitArrivalsModel implements Parcelable {
    @Expose
    @SerializedName(value = "RouteName", alternate = {"routeName"})
    private String routeName;

    /**
     * Numeric fields are primitives, so a JSON response that omits the key leaves 0 from the
     * no-arg constructor. Parcelling boxes and unboxes them, so they never come back null.
     */
    @Expose
    @SerializedName(value = "RouteId", alternate = {"routeId"})
    private int routeId;

    @Expose
    @SerializedName(value = "TripId", alternate = {"tripId"})
    private String tripId;

    @Expose
    @SerializedName(value = "VehicleName", alternate = {"vehicleName"})
    private String vehicleName;

    @Expose
    @SerializedName(value = "PhysicalBus", alternate = {"physicalBus"})
    private String physicalBus;

    @Expose
    @SerializedName(value = "CaptainCode", alternate = {"captainCode"})
    private String captainCode;

    @Expose
    @SerializedName(value = "DepartureDate", alternate = {"departureDate"})
    private String departureDate;

    @Expose
    @SerializedName(value = "DateCreated", alternate = {"dateCreated"})
    private String dateCreated;

    @Expose
    @SerializedName(value = "DepartureTime", alternate = {"departureTime"})
    private String departureTime;

    @Expose
    @SerializedName(value = "AvailableNumberOfSeats", alternate = {"availableNumberOfSeats"})
    private int availableNumberOfSeats;

    /**
     * All fare fields are doubles with no currency conversion applied here. The currency code
     * travels separately in the currency string field.
     */
    @Expose
    @SerializedName(value = "FarePrice", alternate = {"farePrice"})
    private double farePrice;

    @Expose
    @SerializedName(value = "Currency", alternate = {"currency"})
    private String currency;

    @Expose
    @SerializedName(value = "MemberFare", alternate = {"memberFare"})
    private double memberFare;

    @Expose
    @SerializedName(value = "ChildFare", alternate = {"childFare"})
    private double childFare;


    @Expose
    @SerializedName(value = "AdultFare", alternate = {"adultFare"})
    private double adultFare;

    @Expose
    @SerializedName(value = "ReturnFare", alternate = {"returnFare"})
    private double returnFare;

    @Expose
    @SerializedName(value = "PromoFare", alternate = {"promoFare"})
    private double promoFare;


    @Expose
    @SerializedName(value = "AppFare", alternate = {"appFare"})
    private double appFare;

    @Expose
    @SerializedName(value = "AppReturnFare", alternate = {"appReturnFare"})
    private double appReturnFare;


    @Expose
    @SerializedName(value = "VehicleFacilities", alternate = {"vehicleFacilities"})
    private String vehicleFacilities;


    /**
     * A JSON boolean maps straight onto this field. A missing key leaves false.
     */
    @Expose
    @SerializedName(value = "HasPickup", alternate = {"hasPickup"})
    private boolean hasPickup;


    @Expose
    @SerializedName(value = "BookedSeat", alternate = {"bookedSeat"})
    private int bookedSeat;


    @Expose
    @SerializedName(value = "VehicleModelId", alternate = {"vehicleModelId"})
    private int vehicleModelId;


    @Expose
    @SerializedName(value = "VehicleModel", alternate = {"vehicleModel"})
    private String vehicleModel;

    /**
     * isSub and isSubReturn declare only one spelling each, with no alternate. Gson keys are
     * case-sensitive, so a JSON key spelled IsSub would not populate these fields.
     */
    @Expose
    @SerializedName("isSub")
    private boolean isSub;

    @Expose
    @SerializedName("isSubReturn")
    private boolean isSubReturn;


    @Expose
    @SerializedName(value = "RouteIdReturn", alternate = {"routeIdReturn"})
    private int routeIdReturn;


    /**
     * This list is parcelled with writeList/readList rather than writeValue. A null list is
     * written with a negative length and read back as an empty ArrayList, so null does not survive
     * a round trip.
     */
    @Expose
    @SerializedName(value = "BookedSeats", alternate = {"bookedSeats"})
    private List<BookedSeatsModel> bookedSeats;


    /**
     * Same parcelling rule as bookedSeats: null is written with a negative length and read back as
     * an empty list.
     */
    @Expose
    @SerializedName(value = "JetPrimeMoverIncludedSeats", alternate = {"jetPrimeMoverIncludedSeats"})
    private List<Integer> jetPrimeMoverIncludedSeats;


    @Expose
    @SerializedName(value = "TotalNumberOfSeats", alternate = {"totalNumberOfSeats"})
    private int totalNumberOfSeats;

    /**
     * Same parcelling rule again: a null list is read back from a parcel as an empty list.
     */
    @Expose
    @SerializedName(value = "AvailableSeats", alternate = {"availableSeats"})
    private List<Integer> availableSeats;


    @Expose
    @SerializedName(value = "VehicleTripRegistrationId", alternate = {"vehicleTripRegistrationId"})
    private String vehicleTripRegistrationId;

    @Expose
    @SerializedName(value = "ParentRouteId", alternate = {"parentRouteId"})
    private int parentRouteId;

    @Expose
    @SerializedName(value = "IsVirtualBus", alternate = {"isVirtualBus"})
    private boolean isVirtualBus;

    @Expose
    @SerializedName(value = "BookedSeatString", alternate = {"bookedSeatString"})
    private String bookedSeatString;

    @Expose
    @SerializedName(value = "ExcludedSeatsString", alternate = {"excludedSeatsString"})
    private String excludedSeatsString;

    @Expose
    @SerializedName(value = "RouteType", alternate = {"routeType"})
    private String routeType;

    private boolean hasTransit;



    private boolean isInternational;


    /**
     * An int with no range enforced anywhere in this class. Any meaning of its values lives with
     * the callers that set it.
     */
    private int tripType;

    private boolean isDeparture;
    private boolean isArrival;


    private boolean isTransitDeparture;
    private boolean isTransitArrival;


    private static final long serialVersionUID = 1914744568614874265L;


    /**
     * Android finds this public static field by the name CREATOR when it unparcels the class.
     * Renaming it or making it non-static breaks unparcelling.
     */
    public static final Parcelable.Creator<LiteTransitArrivalsModel> CREATOR = new Parcelable.Creator<LiteTransitArrivalsModel>() {

        @Override

        public LiteTransitArrivalsModel createFromParcel(final Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the values in
            // writeToParcel order.
            return new LiteTransitArrivalsModel(in);
        }

        @Override

        public LiteTransitArrivalsModel[] newArray(final int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects.
            return new LiteTransitArrivalsModel[size];
        }
    };

    /**
     * The read order below mirrors writeToParcel entry for entry: 34 single values and 3 lists.
     * Inserting, removing or reordering one side without the other shifts every later read onto
     * the wrong value. That causes a ClassCastException or silently wrong data.
     */
    protected LiteTransitArrivalsModel(Parcel in) {
        routeName = (String) in.readValue(String.class.getClassLoader());
        // int.class.getClassLoader() returns null. That is enough here because boxed numbers,
        // booleans and strings are decoded without a class loader. The cast then unboxes the
        // Integer into the primitive field.
        routeId = (Integer) in.readValue(int.class.getClassLoader());
        tripId = (String) in.readValue(String.class.getClassLoader());
        vehicleName = (String) in.readValue(String.class.getClassLoader());
        physicalBus = (String) in.readValue(String.class.getClassLoader());
        captainCode = (String) in.readValue(String.class.getClassLoader());
        departureDate = (String) in.readValue(String.class.getClassLoader());
        dateCreated = (String) in.readValue(String.class.getClassLoader());
        departureTime = (String) in.readValue(String.class.getClassLoader());
        availableNumberOfSeats = (Integer) in.readValue(int.class.getClassLoader());
        farePrice = (Double) in.readValue(double.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
        memberFare = (Double) in.readValue(double.class.getClassLoader());
        childFare = (Double) in.readValue(double.class.getClassLoader());
        adultFare = (Double) in.readValue(double.class.getClassLoader());
        returnFare = (Double) in.readValue(double.class.getClassLoader());
        promoFare = (Double) in.readValue(double.class.getClassLoader());
        appFare = (Double)in.readValue(double.class.getClassLoader());
        appReturnFare = (Double)in.readValue(double.class.getClassLoader());
        vehicleFacilities = (String) in.readValue(String.class.getClassLoader());
        hasPickup = (Boolean)in.readValue(boolean.class.getClassLoader());
        bookedSeat = (Integer)in.readValue(int.class.getClassLoader());
        vehicleModelId = (Integer)in.readValue(int.class.getClassLoader());
        vehicleModel = (String) in.readValue(String.class.getClassLoader());
        isSub = (Boolean) in.readValue(boolean.class.getClassLoader());
        isSubReturn = (Boolean) in.readValue(boolean.class.getClassLoader());
        routeIdReturn = (Integer) in.readValue(int.class.getClassLoader());
        // The list is allocated first because readList appends into an existing list rather than
        // returning a new one.
        bookedSeats = new ArrayList<>();
        // Elements are rebuilt with BookedSeatsModel's own class loader. Its parcel format is
        // defined in that class.
        in.readList(bookedSeats, BookedSeatsModel.class.getClassLoader());
        jetPrimeMoverIncludedSeats = new ArrayList<>();
        in.readList(jetPrimeMoverIncludedSeats, Integer.class.getClassLoader());
        totalNumberOfSeats = (Integer) in.readValue(int.class.getClassLoader());
        availableSeats = new ArrayList<>();
        in.readList(availableSeats, Integer.class.getClassLoader());
        vehicleTripRegistrationId = (String) in.readValue(String.class.getClassLoader());
        parentRouteId = (Integer) in.readValue(int.class.getClassLoader());
        isVirtualBus = (Boolean) in.readValue(boolean.class.getClassLoader());
        bookedSeatString = (String) in.readValue(String.class.getClassLoader());
        excludedSeatsString = (String) in.readValue(String.class.getClassLoader());
        routeType = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field at its Java default: 0, 0.0, false or null. Gson can use this constructor
     * before assigning the JSON values.
     */
    public LiteTransitArrivalsModel(){

    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getPhysicalBus() {
        return physicalBus;
    }

    public void setPhysicalBus(String physicalBus) {
        this.physicalBus = physicalBus;
    }

    public String getCaptainCode() {
        return captainCode;
    }

    public void setCaptainCode(String captainCode) {
        this.captainCode = captainCode;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public int getAvailableNumberOfSeats() {
        return availableNumberOfSeats;
    }

    public void setAvailableNumberOfSeats(int availableNumberOfSeats) {
        this.availableNumberOfSeats = availableNumberOfSeats;
    }

    public double getFarePrice() {
        return farePrice;
    }

    public void setFarePrice(double farePrice) {
        this.farePrice = farePrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getMemberFare() {
        return memberFare;
    }

    public void setMemberFare(double memberFare) {
        this.memberFare = memberFare;
    }

    public double getChildFare() {
        return childFare;
    }

    public void setChildFare(double childFare) {
        this.childFare = childFare;
    }

    public double getAdultFare() {
        return adultFare;
    }

    public void setAdultFare(double adultFare) {
        this.adultFare = adultFare;
    }

    public double getReturnFare() {
        return returnFare;
    }

    public void setReturnFare(double returnFare) {
        this.returnFare = returnFare;
    }

    public double getPromoFare() {
        return promoFare;
    }

    public void setPromoFare(double promoFare) {
        this.promoFare = promoFare;
    }

    public double getAppFare() {
        return appFare;
    }

    public void setAppFare(double appFare) {
        this.appFare = appFare;
    }

    public double getAppReturnFare() {
        return appReturnFare;
    }

    public void setAppReturnFare(double appReturnFare) {
        this.appReturnFare = appReturnFare;
    }

    public String getVehicleFacilities() {
        return vehicleFacilities;
    }

    public void setVehicleFacilities(String vehicleFacilities) {
        this.vehicleFacilities = vehicleFacilities;
    }

    public boolean isHasPickup() {
        return hasPickup;
    }

    public void setHasPickup(boolean hasPickup) {
        this.hasPickup = hasPickup;
    }

    public int getBookedSeat() {
        return bookedSeat;
    }

    public void setBookedSeat(int bookedSeat) {
        this.bookedSeat = bookedSeat;
    }

    public int getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(int vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public boolean isIsSub() {
        return isSub;
    }

    public void setIsSub(boolean isSub) {
        this.isSub = isSub;
    }

    public boolean isIsSubReturn() {
        return isSubReturn;
    }

    public void setIsSubReturn(boolean isSubReturn) {
        this.isSubReturn = isSubReturn;
    }

    public int getRouteIdReturn() {
        return routeIdReturn;
    }

    public void setRouteIdReturn(int routeIdReturn) {
        this.routeIdReturn = routeIdReturn;
    }

    /**
     * Returns the field's own list reference, so changes a caller makes to it also change this
     * model.
     */
    public List<BookedSeatsModel> getBookedSeats() {
        return bookedSeats;
    }


    // Loads the stored transit arrival booked seats from the local database, blocking until done.
    public List<BookedSeatsModel> getBookedSeats(String tripId, String pickupId,
                                                 Activity context ) {

        // Maps the database handle to the DAO query for this tripId and pickupId. The work runs on
        // RxJava's single shared scheduler while the calling thread waits. blockingLast returns
        // the last emitted result, throws NoSuchElementException if the stream completes empty,
        // and rethrows any error from the query. The result is returned only and is not stored
        // into the bookedSeats field. The context argument is not read; the database handle comes
        // from AppUtils.getContexts().
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(crmDatabase ->
                        crmDatabase.liteBusesDao().loadTransitArrivalBookedSeats(tripId, pickupId)
                )
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .blockingLast();
    }

    /**
     * Stores the caller's list reference as is. Later changes to that list are seen through
     * getBookedSeats() and by writeToParcel.
     */
    public void setBookedSeats(List<BookedSeatsModel> bookedSeats) {
        this.bookedSeats = bookedSeats;
    }

    public List<Integer> getJetPrimeMoverIncludedSeats() {
        return jetPrimeMoverIncludedSeats;
    }

    public void setJetPrimeMoverIncludedSeats(List<Integer> jetPrimeMoverIncludedSeats) {
        this.jetPrimeMoverIncludedSeats = jetPrimeMoverIncludedSeats;
    }

    public int getTotalNumberOfSeats() {
        return totalNumberOfSeats;
    }

    public void setTotalNumberOfSeats(int totalNumberOfSeats) {
        this.totalNumberOfSeats = totalNumberOfSeats;
    }

    public List<Integer> getAvailableSeats() {
        return availableSeats;
    }

    public void setAvailableSeats(List<Integer> availableSeats) {
        this.availableSeats = availableSeats;
    }

    public String getVehicleTripRegistrationId() {
        return vehicleTripRegistrationId;
    }

    public void setVehicleTripRegistrationId(String vehicleTripRegistrationId) {
        this.vehicleTripRegistrationId = vehicleTripRegistrationId;
    }

    public int getParentRouteId() {
        return parentRouteId;
    }

    public void setParentRouteId(int parentRouteId) {
        this.parentRouteId = parentRouteId;
    }

    public boolean isIsVirtualBus() {
        return isVirtualBus;
    }

    public void setIsVirtualBus(boolean isVirtualBus) {
        this.isVirtualBus = isVirtualBus;
    }

    public String getBookedSeatString() {
        return bookedSeatString;
    }

    public void setBookedSeatString(String bookedSeatString) {
        this.bookedSeatString = bookedSeatString;
    }

    public String getExcludedSeatsString() {
        return excludedSeatsString;
    }

    public void setExcludedSeatsString(String excludedSeatsString) {
        this.excludedSeatsString = excludedSeatsString;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    /**
     * The value comes only from setHasTransit. It resets to false when the object is rebuilt from
     * a parcel.
     */
    public boolean isHasTransit() {
        return hasTransit;
    }

    public void setHasTransit(boolean hasTransit) {
        this.hasTransit = hasTransit;
    }

    public boolean isInternational() {
        return isInternational;
    }

    /**
     * The setter name drops the "is" prefix while the field keeps it, so the accessor pair is
     * isInternational and setInternational.
     */
    public void setInternational(boolean international) {
        isInternational = international;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public boolean isDeparture() {
        return isDeparture;
    }

    /**
     * The four direction flags are independent booleans. Nothing here prevents more than one from
     * being true at the same time.
     */
    public void setDeparture(boolean departure) {
        isDeparture = departure;
    }

    public boolean isArrival() {
        return isArrival;
    }

    public void setArrival(boolean arrival) {
        isArrival = arrival;
    }

    public boolean isTransitDeparture() {
        return isTransitDeparture;
    }

    public void setTransitDeparture(boolean transitDeparture) {
        isTransitDeparture = transitDeparture;
    }

    public boolean isTransitArrival() {
        return isTransitArrival;
    }

    public void setTransitArrival(boolean transitArrival) {
        isTransitArrival = transitArrival;
    }

    /**
     * writeValue autoboxes each primitive and writes a type tag before it. That tag is how the
     * constructor's readValue knows to return an Integer, Double, Boolean or String. Keep this
     * sequence identical to the constructor's read sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(routeName);
        dest.writeValue(routeId);
        dest.writeValue(tripId);
        dest.writeValue(vehicleName);
        dest.writeValue(physicalBus);
        dest.writeValue(captainCode);
        dest.writeValue(departureDate);
        dest.writeValue(dateCreated);
        dest.writeValue(departureTime);
        dest.writeValue(availableNumberOfSeats);
        dest.writeValue(farePrice);
        dest.writeValue(currency);
        dest.writeValue(memberFare);
        dest.writeValue(childFare);
        dest.writeValue(adultFare);
        dest.writeValue(returnFare);
        dest.writeValue(promoFare);
        dest.writeValue(appFare);
        dest.writeValue(appReturnFare);
        dest.writeValue(vehicleFacilities);
        dest.writeValue(hasPickup);
        dest.writeValue(bookedSeat);
        dest.writeValue(vehicleModelId);
        dest.writeValue(vehicleModel);
        dest.writeValue(isSub);
        dest.writeValue(isSubReturn);
        dest.writeValue(routeIdReturn);
        // Lists use writeList, which writes the element count and then each element through
        // writeValue. This pairs with readList in the constructor, not with readValue.
        dest.writeList(bookedSeats);
        dest.writeList(jetPrimeMoverIncludedSeats);
        dest.writeValue(totalNumberOfSeats);
        dest.writeList(availableSeats);
        dest.writeValue(vehicleTripRegistrationId);
        dest.writeValue(parentRouteId);
        dest.writeValue(isVirtualBus);
        dest.writeValue(bookedSeatString);
        dest.writeValue(excludedSeatsString);
        dest.writeValue(routeType);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * flag reports.
     */
    public int describeContents() {
        return 0;
    }
}
