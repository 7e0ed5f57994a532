/*
 * Holds one arrival trip's route, vehicle, timing, fare and seat data as Gson reads it from JSON,
 * and carries it between Android components either through a Parcel or through Java serialization.
 * Most fields are read from a PascalCase key and also accept the camelCase spelling. A Parcel
 * round trip runs writeToParcel and then the Parcel constructor, and the constructor must read the
 * same fields in the same order. Booked seats can be reached two ways: by parsing the bookedSeats
 * JSON string kept on the object, or by a blocking query against the local database keyed by bus
 * id and time.
 */
package com.cyrorio.corporate.models.liteModels.bookingModels;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both Serializable and Parcelable, so fields that writeToParcel leaves out still
 * survive Java serialization, because none of them is marked transient.
 */
public class LiteArrivalModel implements Serializable, Parcelable {

    /**
     * Fixed so that serialized instances still load after the class is recompiled; changing this
     * value makes bytes written earlier fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1914744568614874265L;

    @SerializedName("busFeature")
    private String busFeature;
    /**
     * Gson reads either "RouteName" or "routeName" into this field but always writes "RouteName";
     * if one JSON object holds both keys, the one that comes later overwrites the earlier. The
     * same pairing holds for every field below that declares an alternate.
     */
    @SerializedName(value = "RouteName", alternate = "routeName")
    @Expose
    private String routeName;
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
    private String bookedSeat;
    @SerializedName(value = "VehicleModelId", alternate = "vehicleModelId")
    @Expose
    private int vehicleModelId;
    @SerializedName(value = "VehicleModel", alternate = "vehicleModel")
    @Expose
    private String vehicleModel;
    /**
     * No alternate is given for isSub and isSubReturn, so only these exact keys fill them; a key
     * spelled "IsSub" leaves the field false.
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
    @SerializedName(value = "BookedSeats", alternate = "bookedSeats")
    @Expose
    private String bookedSeats;
    /**
     * Gson fills this from a JSON array of numbers, for example [3, 4] becomes a list holding 3
     * and 4; a missing key leaves the field null.
     */
    @SerializedName(value = "JetPrimeMoverIncludedSeats", alternate = "jetPrimeMoverIncludedSeats")
    @Expose
    private List<Integer> jetPrimeMoverIncludedSeats;
    /**
     * Declared as a String, so Gson's string reader also accepts a JSON number here: 14 in the
     * JSON is stored as "14".
     */
    @SerializedName(value = "TotalNumberOfSeats", alternate = "totalNumberOfSeats")
    @Expose
    private String totalNumberOfSeats;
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
     * These seven fields carry no Gson annotations, so default Gson matches them by their Java
     * names (for example "hasTransit"), and an expose-only Gson skips them. writeToParcel does not
     * write them, so after a Parcel round trip they read false or 0.
     */
    private boolean hasTransit;
    private boolean isInternational;
    private int tripType;
    private boolean isDeparture, isArrival, isTransitDeparture, isTransitArrival;

    /**
     * Matches only the key "noOfBookedSeats"; like the unannotated fields above, it is not written
     * to the Parcel, so an unparceled copy reads 0.
     */
    @SerializedName("noOfBookedSeats")
    @Expose
    private int noOfBookedSeats;

    /**
     * Gson uses this no-argument constructor, and so can callers that fill an instance through
     * setters; every field starts as null, false or 0.
     */
    public LiteArrivalModel() {
    }

    /**
     * Rebuilds an instance from the values writeToParcel wrote, reading them back in exactly the
     * same order. Adding, removing or moving a field on only one side shifts every later value,
     * which gives wrong data or a ClassCastException.
     */
    protected LiteArrivalModel(Parcel in) {
        // readValue returns each value with the type tag it was written under, so a String field
        // comes back as a String or as null. Both loader expressions in this constructor evaluate
        // to null, and readValue does not need a loader for strings or boxed primitives.
        this.busFeature = ((String) in.readValue((String.class.getClassLoader())));
        this.routeName = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stored routeId as a boxed Integer, so this cast unboxes it; a primitive is
        // never written as null, so the unboxing cannot meet a null here.
        this.routeId = ((int) in.readValue((int.class.getClassLoader())));
        this.tripId = ((String) in.readValue((String.class.getClassLoader())));
        this.vehicleName = ((String) in.readValue((String.class.getClassLoader())));
        this.physicalBus = ((String) in.readValue((String.class.getClassLoader())));
        this.captainCode = ((String) in.readValue((String.class.getClassLoader())));
        this.departureDate = ((String) in.readValue((String.class.getClassLoader())));
        this.dateCreated = ((String) in.readValue((String.class.getClassLoader())));
        this.departureTime = ((String) in.readValue((String.class.getClassLoader())));
        this.availableNumberOfSeats = ((int) in.readValue((int.class.getClassLoader())));
        this.farePrice = ((double) in.readValue((double.class.getClassLoader())));
        this.currency = ((String) in.readValue((String.class.getClassLoader())));
        this.memberFare = ((double) in.readValue((double.class.getClassLoader())));
        this.childFare = ((double) in.readValue((double.class.getClassLoader())));
        this.adultFare = ((double) in.readValue((double.class.getClassLoader())));
        this.returnFare = ((double) in.readValue((double.class.getClassLoader())));
        this.promoFare = ((double) in.readValue((double.class.getClassLoader())));
        this.appFare = ((double) in.readValue((double.class.getClassLoader())));
        this.appReturnFare = ((double) in.readValue((double.class.getClassLoader())));
        this.vehicleFacilities = ((String) in.readValue((String.class.getClassLoader())));
        this.hasPickup = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.bookedSeat = ((String) in.readValue((String.class.getClassLoader())));
        this.vehicleModelId = ((int) in.readValue((int.class.getClassLoader())));
        this.vehicleModel = ((String) in.readValue((String.class.getClassLoader())));
        this.isSub = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.isSubReturn = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.routeIdReturn = ((int) in.readValue((int.class.getClassLoader())));
        // This is the only scalar written with writeString instead of writeValue, so it has to be
        // read with readString; the two encodings cannot be swapped, because writeValue adds a
        // type tag in front.
        this.bookedSeats = in.readString();
        // readList adds into the given list, so it must exist first
        this.jetPrimeMoverIncludedSeats = new ArrayList<>();
        // writeList stores the size and then each element as a tagged Integer. A list that was
        // null when written is stored with size -1, so it comes back as this empty list, not as
        // null.
        in.readList(this.jetPrimeMoverIncludedSeats, (Integer.class.getClassLoader()));
        this.totalNumberOfSeats = ((String) in.readValue((int.class.getClassLoader())));
        this.availableSeats = new ArrayList<>();
        // The same rule applies here: a null availableSeats comes back as an empty list.
        in.readList(this.availableSeats, (Integer.class.getClassLoader()));
        this.vehicleTripRegistrationId = ((String) in.readValue((String.class.getClassLoader())));
        this.parentRouteId = ((int) in.readValue((int.class.getClassLoader())));
        this.isVirtualBus = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.bookedSeatString = ((String) in.readValue((String.class.getClassLoader())));
        this.excludedSeatsString = ((String) in.readValue((String.class.getClassLoader())));
        this.routeType = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getBusFeature() {
        return busFeature;
    }

    public void setBusFeature(String busFeature) {
        this.busFeature = busFeature;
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

    public String getBookedSeat() {
        return bookedSeat;
    }

    public void setBookedSeat(String bookedSeat) {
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
     * Parses the bookedSeats JSON text again on every call and returns a new list. The anonymous
     * TypeToken subclass keeps the element type, so Gson builds BookedSeatsModel objects rather
     * than generic maps. A null or empty bookedSeats returns null, and malformed JSON throws
     * JsonSyntaxException. Editing the returned list does not change bookedSeats.
     */
    public List<BookedSeatsModel> getBookedSeatsModel() {
        Type type = new TypeToken<List<BookedSeatsModel>>() {
        }.getType();
        return new Gson().fromJson(bookedSeats, type);
    }

    /**
     * Returns the raw JSON text that getBookedSeatsModel parses.
     */
    public String getBookedSeats() {
        return bookedSeats;
    }

    /**
     * Reads booked seats from the local database by busId and the now string; none of this
     * object's fields is used, so any instance gives the same answer for the same arguments. The
     * query runs on the single-thread scheduler, and blockingLast holds the calling thread until
     * the stream completes, then returns the last list it emitted; if the stream completes without
     * emitting, blockingLast throws NoSuchElementException.
     */
    public List<BookedSeatsModel> getBookedSeats(String busId, String now, Activity activity) {
        return GIGMCustomerDatabase.withRx(AppUtils.getContexts())
                .map(db -> db.liteBusesDao().loadArrivalBookedSeats(busId, now)).subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single()).blockingLast();
    }

    /**
     * Replaces the text that getBookedSeatsModel will parse on its next call, and the text that
     * goes into the Parcel through writeString.
     */
    public void setBookedSeats(String bookedSeats) {
        this.bookedSeats = bookedSeats;
    }

    public List<Integer> getJetPrimeMoverIncludedSeats() {
        return jetPrimeMoverIncludedSeats;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through this object and get parceled.
     */
    public void setJetPrimeMoverIncludedSeats(List<Integer> jetPrimeMoverIncludedSeats) {
        this.jetPrimeMoverIncludedSeats = jetPrimeMoverIncludedSeats;
    }

    public String getTotalNumberOfSeats() {
        return totalNumberOfSeats;
    }

    public void setTotalNumberOfSeats(String totalNumberOfSeats) {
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

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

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

    public int getNoOfBookedSeats() {
        return noOfBookedSeats;
    }

    public void setNoOfBookedSeats(int noOfBookedSeats) {
        this.noOfBookedSeats = noOfBookedSeats;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. hasTransit,
     * isInternational, tripType, the four direction flags and noOfBookedSeats are not written.
     * flags is not used, because no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(busFeature);
        dest.writeValue(routeName);
        // writeValue boxes each primitive and puts a type tag in front of it, which is what lets
        // the constructor read it back with readValue and a cast.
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
        // Must stay writeString to match the readString call at the same position in the
        // constructor.
        dest.writeString(bookedSeats);
        // A null list is written as size -1, and the constructor turns it into an empty list.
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

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it has to
     * stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<LiteArrivalModel>
            CREATOR = new Parcelable.Creator<LiteArrivalModel>() {

        @Override
        public LiteArrivalModel createFromParcel(Parcel in) {
            return new LiteArrivalModel(in);
        }

        @Override
        public LiteArrivalModel[] newArray(int size) {
            return new LiteArrivalModel[size];
        }

    };

}
