/*
 * Holds one bus trip entry from a search response: route and trip identifiers, dates and times as
 * strings, seat counts and seat number lists, several fares, and travel document fees. Gson fills
 * the annotated fields, accepting each key capitalized or lowercase except where only one name is
 * given. The seven trailing fields carry no annotations, so they come from setters, from a Parcel,
 * or from Gson only when it is not restricted to @Expose fields. writeToParcel and the Parcel
 * constructor must list every field in the same order, because a Parcel carries values by position
 * only; CREATOR is how Android reaches that constructor.
 */
package com.cyrorio.corporate.models.searchedBuses.busDetailsModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentFeeModel.TravelDocumentFeeModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both Serializable and Parcelable; when a Parcel writes an object that is both, it
 * takes the Parcelable path, so writeToParcel decides what crosses a Parcel.
 */
public class BusDetailsModel implements Serializable, Parcelable {
    /**
     * When Gson writes this object back to JSON it uses the capitalized value name, not the
     * lowercase alternate.
     */
    @Expose
    @SerializedName(value = "RouteName", alternate = "routeName")
    private String routeName;
    @Expose
    @SerializedName(value = "RouteId", alternate = "routeId")
    private int routeId;
    @Expose
    @SerializedName(value = "TripId", alternate = "tripId")
    private String tripId;
    @Expose
    @SerializedName(value = "VehicleName", alternate = "vehicleName")
    private String vehicleName;
    @Expose
    @SerializedName(value = "PhysicalBus", alternate = "physicalBus")
    private String physicalBus;
    @Expose
    @SerializedName(value = "CaptainCode", alternate = "captainCode")
    private String captainCode;
    @Expose
    @SerializedName(value = "DepartureDate", alternate = "departureDate")
    private String departureDate;
    @Expose
    @SerializedName(value = "DateCreated", alternate = "dateCreated")
    private String dateCreated;
    @Expose
    @SerializedName(value = "DepartureTime", alternate = "departureTime")
    private String departureTime;
    /**
     * Stored independently of availableSeats and the other seat lists; no code here keeps the
     * count and the lists in step.
     */
    @Expose
    @SerializedName(value = "AvailableNumberOfSeats", alternate = "availableNumberOfSeats")
    private int availableNumberOfSeats;
    @Expose
    @SerializedName(value = "FarePrice", alternate = "farePrice")
    private double farePrice;
    @Expose
    @SerializedName(value = "Currency", alternate = "currency")
    private String currency;
    @Expose
    @SerializedName(value = "MemberFare", alternate = "memberFare")
    private double memberFare;
    @Expose
    @SerializedName(value = "ChildFare", alternate = "childFare")
    private double childFare;
    @Expose
    @SerializedName(value = "AdultFare", alternate = "adultFare")
    private double adultFare;
    @Expose
    @SerializedName(value = "ReturnFare", alternate = "returnFare")
    private double returnFare;
    @Expose
    @SerializedName(value = "PromoFare", alternate = "promoFare")
    private double promoFare;
    @Expose
    @SerializedName(value = "AppFare", alternate = "appFare")
    private double appFare;
    @Expose
    @SerializedName(value = "AppReturnFare", alternate = "appReturnFare")
    private double appReturnFare;
    @Expose
    @SerializedName(value = "VehicleFacilities", alternate = "vehicleFacilities")
    private String vehicleFacilities;
    @Expose
    @SerializedName(value = "HasPickup", alternate = "hasPickup")
    private boolean hasPickup;
    @Expose
    @SerializedName(value = "BookedSeat", alternate = "bookedSeat")
    private int bookedSeat;
    /**
     * Declared as double, so it is parceled as a Double and read back with a Double cast; changing
     * its type means changing the matching read as well.
     */
    @Expose
    @SerializedName(value = "VehicleModelId", alternate = "vehicleModelId")
    private double vehicleModelId;
    @Expose
    @SerializedName(value = "VehicleModel", alternate = "vehicleModel")
    private String vehicleModel;
    /**
     * Mapped only under the exact key isSub, with no alternate, so a key spelled any other way
     * leaves it false.
     */
    @Expose
    @SerializedName("isSub")
    private boolean isSub;
    /**
     * Like isSub, only the exact key isSubReturn fills this flag.
     */
    @Expose
    @SerializedName("isSubReturn")
    private boolean isSubReturn;
    @Expose
    @SerializedName(value = "RouteIdReturn", alternate = "routeIdReturn")
    private int routeIdReturn;
    /**
     * Declared among the seat lists but written to the Parcel much later, right after routeType;
     * Parcel order, not declaration order, is what must match.
     */
    @Expose
    @SerializedName(value = "BookedSeats", alternate = "bookedSeats")
    private List<Integer> bookedSeats;
    @Expose
    @SerializedName(value = "ActualExcludedSeats", alternate = "actualExcludedSeats")
    private List<Integer> actualExcludedSeats;
    @Expose
    @SerializedName(value = "JetPrimeMoverIncludedSeats", alternate = "jetPrimeMoverIncludedSeats")
    private List<Integer> jetPrimeMoverIncludedSeats;
    @Expose
    @SerializedName(value = "TotalNumberOfSeats", alternate = "totalNumberOfSeats")
    private int totalNumberOfSeats;
    @Expose
    @SerializedName(value = "AvailableSeats", alternate = "availableSeats")
    private List<Integer> availableSeats;
    @Expose
    @SerializedName(value = "ExcludedSeats", alternate = "excludedSeats")
    private List<Integer> excludedSeats;
    /**
     * Only the key TravelDocumentFeesInfo fills this list; there is no alternate, and the Java
     * name differs from the JSON key.
     */
    @Expose
    @SerializedName(value = "TravelDocumentFeesInfo")
    private List<TravelDocumentFeeModel> travelDocumentFeeModels;
    @Expose
    @SerializedName(value = "VehicleTripRegistrationId", alternate = "vehicleTripRegistrationId")
    private String vehicleTripRegistrationId;
    @Expose
    @SerializedName(value = "ParentRouteId", alternate = "parentRouteId")
    private int parentRouteId;
    @Expose
    @SerializedName(value = "IsVirtualBus", alternate = "isVirtualBus")
    private boolean isVirtualBus;
    @Expose
    @SerializedName(value = "BookedSeatString", alternate = "bookedSeatString")
    private String bookedSeatString;
    @Expose
    @SerializedName(value = "ExcludedSeatsString", alternate = "excludedSeatsString")
    private String excludedSeatsString;
    @Expose
    @SerializedName(value = "RouteType", alternate = "routeType")
    private String routeType;


    private boolean hasTransit;
    private boolean isInternational;
    private int tripType;
    private boolean isDeparture;
    private boolean isArrival;
    private boolean isTransitDeparture;
    private boolean isTransitArrival;


    /**
     * Fixing the UID stops the JVM from computing one from the class shape, so adding a method
     * alone does not make older serialized bytes unreadable.
     */
    private final static long serialVersionUID = 1914744568614874265L;

    /**
     * Reads values in exactly the order writeToParcel writes them: 27 scalar values, then lists
     * and scalars interleaved up to routeType, then bookedSeats, the trip flags and the travel
     * document fees. Any change on
     * one side only shifts every later read
     * into the wrong field, often ending in a ClassCastException.
     */
    protected BusDetailsModel(Parcel in) {
        routeName = (String) in.readValue((String.class.getClassLoader()));
        // writeValue boxed the int into an Integer, so readValue returns an Integer that the cast
        // unboxes; int.class and String.class report a null class loader, which is enough because
        // boxed primitives and strings need none.
        routeId = (Integer) in.readValue((int.class.getClassLoader()));
        tripId = (String) in.readValue((String.class.getClassLoader()));
        vehicleName = (String) in.readValue((String.class.getClassLoader()));
        physicalBus = (String) in.readValue((String.class.getClassLoader()));
        captainCode = (String) in.readValue((String.class.getClassLoader()));
        // Dates and times stay as the strings received, with no parsing; a null written for any
        // string field reads back as null.
        departureDate = (String) in.readValue((String.class.getClassLoader()));
        dateCreated = (String) in.readValue((String.class.getClassLoader()));
        departureTime = (String) in.readValue((String.class.getClassLoader()));
        availableNumberOfSeats = (Integer) in.readValue((int.class.getClassLoader()));
        farePrice = (Double) in.readValue((double.class.getClassLoader()));
        currency = (String) in.readValue((String.class.getClassLoader()));
        memberFare = (Double) in.readValue((double.class.getClassLoader()));
        childFare = (Double) in.readValue((double.class.getClassLoader()));
        adultFare = (Double) in.readValue((double.class.getClassLoader()));
        returnFare = (Double) in.readValue((double.class.getClassLoader()));
        promoFare = (Double) in.readValue((double.class.getClassLoader()));
        appFare = (Double) in.readValue((double.class.getClassLoader()));
        appReturnFare = (Double) in.readValue((double.class.getClassLoader()));
        vehicleFacilities = (String) in.readValue((String.class.getClassLoader()));
        hasPickup = (Boolean) in.readValue((boolean.class.getClassLoader()));
        bookedSeat = (Integer) in.readValue((int.class.getClassLoader()));
        vehicleModelId = (Double) in.readValue((double.class.getClassLoader()));
        vehicleModel = (String) in.readValue((String.class.getClassLoader()));
        isSub = (Boolean) in.readValue((boolean.class.getClassLoader()));
        isSubReturn = (Boolean) in.readValue((boolean.class.getClassLoader()));
        routeIdReturn = (Integer) in.readValue((int.class.getClassLoader()));
        // readList adds into the given list, so it must exist before reading
        excludedSeats = new ArrayList<>();
        // The Integer loader covers elements that writeList stored as boxed Integers; this field
        // is never null on an unparceled instance, unlike a Gson-built one whose JSON lacked the
        // key.
        in.readList(excludedSeats, Integer.class.getClassLoader());
        jetPrimeMoverIncludedSeats = new ArrayList<>();
        in.readList(jetPrimeMoverIncludedSeats, Integer.class.getClassLoader());
        // totalNumberOfSeats sits between two lists in the stream, so it has to be read exactly
        // here, not grouped with the other ints.
        totalNumberOfSeats = (Integer) in.readValue((int.class.getClassLoader()));
        availableSeats = new ArrayList<>();
        in.readList(availableSeats, Integer.class.getClassLoader());
        actualExcludedSeats = new ArrayList<>();
        in.readList(actualExcludedSeats, Integer.class.getClassLoader());
        vehicleTripRegistrationId = (String) in.readValue((String.class.getClassLoader()));
        parentRouteId = (Integer) in.readValue(int.class.getClassLoader());
        isVirtualBus = (Boolean) in.readValue((boolean.class.getClassLoader()));
        bookedSeatString = (String) in.readValue((String.class.getClassLoader()));
        excludedSeatsString = (String) in.readValue(String.class.getClassLoader());
        routeType = (String) in.readValue(String.class.getClassLoader());
        // bookedSeats follows routeType in writeToParcel, so it is read here rather than beside
        // the other seat lists.
        bookedSeats = new ArrayList<>();
        in.readList(bookedSeats, Integer.class.getClassLoader());
        // From here the values are the unannotated fields, so they survive a Parcel round trip
        // even when Gson never filled them.
        hasTransit = (Boolean) in.readValue((boolean.class.getClassLoader()));
        isInternational = (Boolean) in.readValue((boolean.class.getClassLoader()));
        tripType = (Integer) in.readValue((int.class.getClassLoader()));
        isDeparture = (Boolean) in.readValue((boolean.class.getClassLoader()));
        isArrival = (Boolean) in.readValue((boolean.class.getClassLoader()));
        isTransitDeparture = (Boolean) in.readValue((boolean.class.getClassLoader()));
        isTransitArrival = (Boolean) in.readValue((boolean.class.getClassLoader()));
        // Read last because it is written last; the TravelDocumentFeeModel loader lets the Parcel
        // resolve the element class named in the stream, which a null system loader could not.
        travelDocumentFeeModels = new ArrayList<>();
        in.readList(travelDocumentFeeModels, TravelDocumentFeeModel.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization
     */
    public BusDetailsModel() {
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

    public double getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(double vehicleModelId) {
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
     * Returns the live list, not a copy, so a caller that adds seats changes this object and what
     * it later writes to a Parcel.
     */
    public List<Integer> getBookedSeats() {
        return bookedSeats;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show through
     * here.
     */
    public void setBookedSeats(List<Integer> bookedSeats) {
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

    /**
     * The four direction flags are independent booleans; nothing here stops more than one from
     * being true, so callers decide an entry's role by what they set.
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

    public List<Integer> getActualExcludedSeats() {
        return actualExcludedSeats;
    }

    public void setActualExcludedSeats(List<Integer> actualExcludedSeats) {
        this.actualExcludedSeats = actualExcludedSeats;
    }

    public List<Integer> getExcludedSeats() {
        return excludedSeats;
    }

    public void setExcludedSeats(List<Integer> excludedSeats) {
        this.excludedSeats = excludedSeats;
    }

    /**
     * Null on a Gson-built instance whose JSON lacked TravelDocumentFeesInfo, but never null on
     * one rebuilt from a Parcel, so callers meet both cases.
     */
    public List<TravelDocumentFeeModel> getTravelDocumentFeeModels() {
        return travelDocumentFeeModels;
    }

    public void setTravelDocumentFeeModels(List<TravelDocumentFeeModel> travelDocumentFeeModels) {
        this.travelDocumentFeeModels = travelDocumentFeeModels;
    }

    /**
     * Android finds this field by reflection when rebuilding a BusDetailsModel, including each
     * element of the lists MainBusObjectModel reads with readList, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<BusDetailsModel> CREATOR = new Creator<BusDetailsModel>() {
        @Override
        public BusDetailsModel createFromParcel(Parcel in) {
            return new BusDetailsModel(in);
        }

        @Override
        public BusDetailsModel[] newArray(int size) {
            // Lets Android allocate a typed array of the given size, with every slot null, for
            // Parcel reads of BusDetailsModel arrays.
            return new BusDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, the plain-content value, meaning this object declares no file descriptors in
        // its contents.
        return 0;
    }

    /**
     * Writes every field, unannotated flags included, so a round trip reproduces all values, with
     * each list rebuilt as a new ArrayList; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue tags the value with its type before the value itself, which is why the
        // reads can cast to String, Integer, Double or Boolean.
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
        // Same order as the Parcel constructor reads
        dest.writeList(excludedSeats);
        dest.writeList(jetPrimeMoverIncludedSeats);
        dest.writeValue(totalNumberOfSeats);
        dest.writeList(availableSeats);
        dest.writeList(actualExcludedSeats);
        dest.writeValue(vehicleTripRegistrationId);
        dest.writeValue(parentRouteId);
        dest.writeValue(isVirtualBus);
        dest.writeValue(bookedSeatString);
        dest.writeValue(excludedSeatsString);
        dest.writeValue(routeType);
        // bookedSeats goes after routeType, not with the seat lists above; moving it means moving
        // the matching read in the constructor too.
        dest.writeList(bookedSeats);
        // The unannotated fields follow, so values set through setters survive the Parcel even
        // when Gson would not write them.
        dest.writeValue(hasTransit);
        dest.writeValue(isInternational);
        dest.writeValue(tripType);
        dest.writeValue(isDeparture);
        dest.writeValue(isArrival);
        dest.writeValue(isTransitDeparture);
        dest.writeValue(isTransitArrival);
        // Written last; writeValue handles each fee element by its own type, so
        // TravelDocumentFeeModel has to be a type a Parcel can hold.
        dest.writeList(travelDocumentFeeModels);

    }

}
