/*
 * Holds one bus trip offer as a plain data object: route, vehicle, departure, seat counts, several
 * fare variants and seat lists. Gson fills it from JSON, and Android can pass it between
 * components as a Parcelable. Values come in through the Gson annotations or the setters and go
 * out through the getters. An instance crosses component boundaries through writeToParcel and the
 * Parcel constructor, which must handle the fields in exactly the same order. The trip-direction
 * and transit flags at the end have no Gson annotations and are not parcelled. One overload of
 * getBookedSeats reads no fields at all and instead queries the local database, blocking its
 * caller until a result arrives.
 */
package com.cyrorio.corporate.models.liteModels.bookingModels.liteBusModel;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiteBusModel implements Parcelable {

    private final static long serialVersionUID = 1914744568614874265L;

    /**
     * Gson reads either the capitalised "RouteName" key or the lower-case "routeName" key into
     * this field, and always writes "RouteName" when serializing. The same value and alternate
     * pair repeats on the annotated fields below, so a payload may use either casing.
     */
    @SerializedName(value = "RouteName", alternate = "routeName")
    @Expose
    private String routeName;
    /**
     * Primitive fields such as this one stay at 0, 0.0 or false when their key is absent from the
     * JSON. A stored 0 therefore cannot be told apart from a missing value.
     */
    @SerializedName(value = "RouteId", alternate = "routeId")
    @Expose
    private int routeId;
    @SerializedName(value = "TripId", alternate = "tripId")
    @Expose
    private String tripId;
    @SerializedName(value = "VehicleName", alternate = "vehicleName")
    @Expose
    private String vehicleName;
    @SerializedName(value = "PhysicalBus", alternate = "physicalBus")
    @Expose
    private String physicalBus;
    @SerializedName(value = "CaptainCode", alternate = "captainCode")
    @Expose
    private String captainCode;
    @SerializedName(value = "DepartureDate", alternate = "departureDate")
    @Expose
    private String departureDate;
    @SerializedName(value = "DateCreated", alternate = "dateCreated")
    @Expose
    private String dateCreated;
    @SerializedName(value = "DepartureTime", alternate = "departureTime")
    @Expose
    private String departureTime;
    @SerializedName(value = "AvailableNumberOfSeats", alternate = "availableNumberOfSeats")
    @Expose
    private int availableNumberOfSeats;
    @SerializedName(value = "FarePrice", alternate = "farePrice")
    @Expose
    private double farePrice;
    @SerializedName(value = "Currency", alternate = "currency")
    @Expose
    private String currency;
    @SerializedName(value = "MemberFare", alternate = "memberFare")
    @Expose
    private double memberFare;
    @SerializedName(value = "ChildFare", alternate = "childFare")
    @Expose
    private double childFare;
    @SerializedName(value = "AdultFare", alternate = "adultFare")
    @Expose
    private double adultFare;
    @SerializedName(value = "ReturnFare", alternate = "returnFare")
    @Expose
    private double returnFare;
    @SerializedName(value = "PromoFare", alternate = "promoFare")
    @Expose
    private double promoFare;
    @SerializedName(value = "AppFare", alternate = "appFare")
    @Expose
    private double appFare;
    @SerializedName(value = "AppReturnFare", alternate = "appReturnFare")
    @Expose
    private double appReturnFare;
    @SerializedName(value = "VehicleFacilities", alternate = "vehicleFacilities")
    @Expose
    private String vehicleFacilities;
    @SerializedName(value = "HasPickup", alternate = "hasPickup")
    @Expose
    private boolean hasPickup;
    @SerializedName(value = "BookedSeat", alternate = "bookedSeat")
    @Expose
    private int bookedSeat;
    @SerializedName(value = "VehicleModelId", alternate = "vehicleModelId")
    @Expose
    private int vehicleModelId;
    @SerializedName(value = "VehicleModel", alternate = "vehicleModel")
    @Expose
    private String vehicleModel;
    /**
     * isSub and isSubReturn list only one key name. Unlike the fields above, a capitalised "IsSub"
     * or "IsSubReturn" key is not read into them.
     */
    @SerializedName("isSub")
    @Expose
    private boolean isSub;
    @SerializedName("isSubReturn")
    @Expose
    private boolean isSubReturn;
    @SerializedName(value = "RouteIdReturn", alternate = "routeIdReturn")
    @Expose
    private int routeIdReturn;

    @SerializedName(value = "TotalNumberOfSeats", alternate = "totalNumberOfSeats")
    @Expose
    private int totalNumberOfSeats;


    /**
     * Filled by Gson from a JSON array of objects, and null when the key is absent. After
     * unparcelling it is non-null, because the Parcel constructor allocates it before reading.
     */
    @SerializedName(value = "BookedSeats", alternate = "bookedSeats")
    @Expose
    private List<BookedSeatsModel> bookedSeats;

    @SerializedName(value = "JetPrimeMoverIncludedSeats", alternate = "jetPrimeMoverIncludedSeats")
    @Expose
    private List<Integer> jetPrimeMoverIncludedSeats;


    @SerializedName(value = "AvailableSeats", alternate = "availableSeats")
    @Expose
    private List<Integer> availableSeats;

    @SerializedName(value = "VehicleTripRegistrationId", alternate = "vehicleTripRegistrationId")
    @Expose
    private String vehicleTripRegistrationId;

    @SerializedName(value = "ParentRouteId", alternate = "parentRouteId")
    @Expose
    private int parentRouteId;

    @SerializedName(value = "IsVirtualBus", alternate = "isVirtualBus")
    @Expose
    private boolean isVirtualBus;

    @SerializedName(value = "BookedSeatString", alternate = "bookedSeatString")
    @Expose
    private String bookedSeatString;

    @SerializedName(value = "ExcludedSeatsString", alternate = "excludedSeatsString")
    @Expose
    private String excludedSeatsString;

    @SerializedName(value = "RouteType", alternate = "routeType")
    @Expose
    private String routeType;
    /**
     * These seven fields carry no Gson annotations, and neither writeToParcel nor the Parcel
     * constructor handles them. A copy rebuilt from a Parcel therefore has them at false or 0,
     * whatever the sender held.
     */
    private boolean hasTransit;
    private boolean isInternational;
    private int tripType;
    private boolean isDeparture;
    private boolean isArrival;
    private boolean isTransitDeparture;
    private boolean isTransitArrival;


    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Each read must match the write
     * at the same position, because values carry no field names. Swapping two reads shifts every
     * later value and ends in a ClassCastException or a value landing in the wrong field.
     */
    protected LiteBusModel(Parcel in) {
        routeName = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed the int into a type-tagged Integer, so readValue hands back that
        // Integer and the (int) cast unboxes it. For example, a written routeId of 7 returns as
        // Integer 7 and is stored as 7. The class loader argument is not needed for boxed
        // primitives or strings.
        routeId = (int) in.readValue(int.class.getClassLoader());
        tripId = (String) in.readValue(String.class.getClassLoader());
        vehicleName = (String) in.readValue(String.class.getClassLoader());
        physicalBus = (String) in.readValue(String.class.getClassLoader());
        captainCode = (String) in.readValue(String.class.getClassLoader());
        departureDate = (String) in.readValue(String.class.getClassLoader());
        dateCreated = (String) in.readValue(String.class.getClassLoader());
        departureTime = (String) in.readValue(String.class.getClassLoader());
        availableNumberOfSeats = (int) in.readValue(int.class.getClassLoader());
        farePrice = (double) in.readValue(double.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
        memberFare = (double) in.readValue(double.class.getClassLoader());
        childFare = (double) in.readValue(double.class.getClassLoader());
        adultFare = (double) in.readValue(double.class.getClassLoader());
        returnFare = (double) in.readValue(double.class.getClassLoader());
        promoFare = (double) in.readValue(int.class.getClassLoader());
        appFare = (double) in.readValue(double.class.getClassLoader());
        appReturnFare = (double) in.readValue(double.class.getClassLoader());
        vehicleFacilities = (String) in.readValue(String.class.getClassLoader());
        hasPickup = (boolean) in.readValue(boolean.class.getClassLoader());
        bookedSeat = (int) in.readValue(int.class.getClassLoader());
        vehicleModelId = (int) in.readValue(int.class.getClassLoader());
        vehicleModel = (String) in.readValue(String.class.getClassLoader());
        isSub = (boolean) in.readValue(boolean.class.getClassLoader());
        isSubReturn = (boolean) in.readValue(boolean.class.getClassLoader());
        routeIdReturn = (int) in.readValue(int.class.getClassLoader());
        // readList appends into an existing list rather than creating one, so each list is
        // allocated just before it is read. A list that was null when written has a stored size of
        // -1 and comes back empty rather than null.
        bookedSeats = new ArrayList<>();
        in.readList(bookedSeats, BookedSeatsModel.class.getClassLoader());
        jetPrimeMoverIncludedSeats = new ArrayList<>();
        in.readList(jetPrimeMoverIncludedSeats, Integer.class.getClassLoader());
        totalNumberOfSeats = (int) in.readValue(int.class.getClassLoader());
        availableSeats = new ArrayList<>();
        in.readList(availableSeats, Integer.class.getClassLoader());
        vehicleTripRegistrationId = (String) in.readValue(String.class.getClassLoader());
        parentRouteId = (int) in.readValue(int.class.getClassLoader());
        isVirtualBus = (boolean) in.readValue(boolean.class.getClassLoader());
        bookedSeatString = (String) in.readValue(String.class.getClassLoader());
        excludedSeatsString = (String) in.readValue(String.class.getClassLoader());
        routeType = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Gives Gson and direct callers an empty instance: strings and lists start null and primitives
     * start at zero or false. On the Parcel path, by contrast, the three lists are always
     * allocated.
     */
    public LiteBusModel() {
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named exactly so. createFromParcel delegates to the protected constructor, and
     * newArray lets the framework build typed arrays.
     */
    public static final Parcelable.Creator<LiteBusModel> CREATOR = new Parcelable.Creator<LiteBusModel>() {
        @Override
        public LiteBusModel createFromParcel(Parcel in) {
            return new LiteBusModel(in);
        }

        @Override
        public LiteBusModel[] newArray(int size) {
            return new LiteBusModel[size];
        }
    };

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

    /**
     * The accessor keeps the field's own is prefix, which gives the doubled name isIsSub.
     * isIsSubReturn and isIsVirtualBus follow the same pattern.
     */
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
     * Returns the stored list itself, not a copy, so changes made through the returned reference
     * show up in this model and in any later parcel written from it.
     */
    public List<BookedSeatsModel> getBookedSeats() {
        return bookedSeats;
    }

    /**
     * Reads no field of this model. It opens the database with the context from
     * AppUtils.getContexts() and maps it to the result of loadArrivalBookedSeats for the given
     * table and column names. That work is scheduled on RxJava's single shared worker thread.
     * blockingLast then holds the calling thread until the stream completes and returns its last
     * value, and throws NoSuchElementException if nothing was emitted. The raw (List) cast means
     * element types are not checked here.
     */
    public List<BookedSeatsModel> getBookedSeats(String tableName, String excludedColumnName, Activity cxt) {
        return (List) GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(db -> db.liteBusesDao().loadArrivalBookedSeats(tableName, excludedColumnName))
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .blockingLast();

    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through this model. Passing null is allowed, and writeToParcel then writes an
     * empty-size marker for it.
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

    /**
     * Returns the live list, like the other list getters. After unparcelling it is never null, but
     * on a Gson or no-argument instance it is null until set or filled.
     */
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
     * Like the other unannotated flags below, this value exists only on this in-memory instance
     * and is lost after a Parcel round trip.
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

    public void setInternational(boolean international) {
        isInternational = international;
    }

    /**
     * Stored as given with no range check. It defaults to 0 and, not being parcelled, also reads 0
     * on any copy rebuilt from a Parcel.
     */
    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    /**
     * isDeparture, isArrival and the two transit flags are independent booleans. Nothing here
     * keeps them mutually exclusive, so several can be true at once.
     */
    public boolean isDeparture() {
        return isDeparture;
    }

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
     * Returns 0 because the flattened form holds no file descriptors. A nonzero
     * CONTENTS_FILE_DESCRIPTOR flag is only for objects that write such descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them, so a field added here
     * must be read at the same position there. writeValue stores a type tag before each value, for
     * example an Integer tag before routeId 7. That tag lets readValue return the right boxed
     * type.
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
        // writeList writes the element count and then each element through writeValue. The
        // BookedSeatsModel items must therefore be a type writeValue accepts, such as Parcelable,
        // or writing fails at runtime. A null list is written as count -1.
        dest.writeList(bookedSeats);
        dest.writeList(jetPrimeMoverIncludedSeats);
        // totalNumberOfSeats sits between the last two lists, so its read must stay between the
        // matching readList calls.
        dest.writeValue(totalNumberOfSeats);
        // The seat numbers are written as tagged Integer values and read back in the constructor
        // by readList into a freshly allocated list.
        dest.writeList(availableSeats);
        dest.writeValue(vehicleTripRegistrationId);
        dest.writeValue(parentRouteId);
        dest.writeValue(isVirtualBus);
        dest.writeValue(bookedSeatString);
        dest.writeValue(excludedSeatsString);
        // routeType is the final entry in the write order. A new field appended after it needs a
        // matching read placed after the routeType read in the constructor.
        dest.writeValue(routeType);
    }
}
