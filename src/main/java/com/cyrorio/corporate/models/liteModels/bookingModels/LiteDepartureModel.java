/*
 * Holds one bus departure's route, vehicle, timing, seat and fare data, read from JSON by Gson and
 * passed between Android components as a Parcelable. Gson fills the annotated fields by their JSON
 * keys. The Parcel constructor and writeToParcel carry a fixed subset of those fields in one
 * shared order, and CREATOR connects the two for the platform. getBookedSeatsModel parses the
 * bookedSeats JSON text into BookedSeatsModel objects. The three-argument getBookedSeats instead
 * reads booked seats from the local Room database and blocks until that query finishes. The
 * transit, trip-type and direction flags are plain in-memory state, set through the all-args
 * constructor or setters.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields fall into two groups: those written to and read from a Parcel, and hasTransit through
 * isTransitArrival plus noOfBookedSeats, which live only in memory or in Gson output and reset to
 * defaults when a copy is rebuilt from a Parcel.
 */
public class LiteDepartureModel implements Parcelable {
    private static final long serialVersionUID = 1914744568614874265L;

    /**
     * Each annotated field accepts two JSON keys when reading. For example, both {"RouteId": 7}
     * and {"routeId": 7} leave routeId at 7, while Gson output uses the capitalised name given as
     * value.
     */
    @Expose
    @SerializedName(value = "RouteName", alternate = {"routeName"})
    private String routeName;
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
    @Expose
    @SerializedName(value = "HasPickup", alternate = {"hasPickup"})
    private boolean hasPickup;
    @Expose
    @SerializedName(value = "BookedSeat", alternate = {"bookedSeat"})
    private String bookedSeat;
    @Expose
    @SerializedName(value = "VehicleModelId", alternate = {"vehicleModelId"})
    private int vehicleModelId;
    @Expose
    @SerializedName(value = "VehicleModel", alternate = {"vehicleModel"})
    private String vehicleModel;
    @SerializedName(value = "busFeature")
    private String busFeature;

    /**
     * Only the exact key "noOfBookedSeats" is read. It is not written to the Parcel and not set by
     * the all-args constructor, so it holds 0 unless Gson or setNoOfBookedSeats supplies a value.
     */
    @Expose
    @SerializedName("noOfBookedSeats")
    private int noOfBookedSeats;

    /**
     * Only the exact key "isSub" is read here and for isSubReturn below. Their getters are named
     * isIsSub and isIsSubReturn because the field names already start with "is".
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
     * Holds JSON text, not a count. getBookedSeatsModel parses it into a list. The Parcel moves it
     * with writeString and readString rather than writeValue, so both sides must keep that same
     * pair.
     */
    @Expose
    @SerializedName(value = "BookedSeats", alternate = {"bookedSeats"})
    private String bookedSeats;

    /**
     * The all-args constructor does not set this list, so it stays null unless Gson, the setter or
     * the Parcel constructor fills it. After unparcelling it is always a new ArrayList.
     */
    @Expose
    @SerializedName(value = "JetPrimeMoverIncludedSeats", alternate = {"jetPrimeMoverIncludedSeats"})
    private List<Integer> jetPrimeMoverIncludedSeats;

    /**
     * Kept as a String, whereas availableNumberOfSeats is an int, so any arithmetic on it needs
     * parsing first.
     */
    @Expose
    @SerializedName(value = "TotalNumberOfSeats", alternate = {"totalNumberOfSeats"})
    private String totalNumberOfSeats;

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

    /**
     * This field and the six below carry no Gson annotation. A plain Gson still writes them under
     * their field names, but a Gson limited to exposed fields ignores them. None of them is
     * written to the Parcel.
     */
    private boolean hasTransit;

    private boolean isInternational;

    private int tripType;

    /**
     * isDeparture, isArrival, isTransitDeparture and isTransitArrival are set by neither
     * constructor. Only their setters change them, and they fall back to false on any copy made
     * through CREATOR.
     */
    private boolean isDeparture;

    private boolean isArrival;

    private boolean isTransitDeparture;

    private boolean isTransitArrival;

    /**
     * The fare parameters are int and widen to double on assignment. For example, farePrice 4500
     * is stored as 4500.0, so fractional fares can only come from setters or Gson. Lists are
     * stored as the given references. jetPrimeMoverIncludedSeats, noOfBookedSeats and the four
     * direction flags keep their defaults (null, 0, false).
     */
    public LiteDepartureModel(String routeName, int routeId, String tripId, String vehicleName, String physicalBus, String captainCode, String departureDate, String dateCreated, String departureTime, int availableNumberOfSeats, int farePrice, String currency, int memberFare, int childFare, int adultFare, int returnFare, int promoFare, int appFare, int appReturnFare, String vehicleFacilities, boolean hasPickup, String bookedSeat, int vehicleModelId, String vehicleModel, boolean isSub, boolean isSubReturn, String busFeature, int routeIdReturn, String bookedSeats, String totalNumberOfSeats, List<Integer> availableSeats, String vehicleTripRegistrationId, int parentRouteId, boolean isVirtualBus, String bookedSeatString, String excludedSeatsString, String routeType, boolean hasTransit, boolean isInternational, int tripType) {
        this.routeName = routeName;
        this.routeId = routeId;
        this.tripId = tripId;
        this.vehicleName = vehicleName;
        this.physicalBus = physicalBus;
        this.captainCode = captainCode;
        this.departureDate = departureDate;
        this.dateCreated = dateCreated;
        this.departureTime = departureTime;
        this.availableNumberOfSeats = availableNumberOfSeats;
        this.farePrice = farePrice;
        this.currency = currency;
        this.memberFare = memberFare;
        this.childFare = childFare;
        this.adultFare = adultFare;
        this.returnFare = returnFare;
        this.promoFare = promoFare;
        this.appFare = appFare;
        this.appReturnFare = appReturnFare;
        this.vehicleFacilities = vehicleFacilities;
        this.hasPickup = hasPickup;
        this.bookedSeat = bookedSeat;
        this.vehicleModelId = vehicleModelId;
        this.vehicleModel = vehicleModel;
        this.isSub = isSub;
        this.isSubReturn = isSubReturn;
        this.busFeature = busFeature;
        this.routeIdReturn = routeIdReturn;
        this.bookedSeats = bookedSeats;
        this.totalNumberOfSeats = totalNumberOfSeats;
        this.availableSeats = availableSeats;
        this.vehicleTripRegistrationId = vehicleTripRegistrationId;
        this.parentRouteId = parentRouteId;
        this.isVirtualBus = isVirtualBus;
        this.bookedSeatString = bookedSeatString;
        this.excludedSeatsString = excludedSeatsString;
        this.routeType = routeType;
        this.hasTransit = hasTransit;
        this.isInternational = isInternational;
        this.tripType = tripType;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: busFeature, then routeName and
     * so on, through to routeType. A change to either method must be mirrored in the other.
     * Otherwise each later field receives its neighbour's value, and casts such as (Integer) throw
     * ClassCastException once the types stop lining up.
     */
    protected LiteDepartureModel(Parcel in) {
        busFeature = (String) in.readValue(String.class.getClassLoader());
        routeName = (String) in.readValue(String.class.getClassLoader());
        // writeValue stored these primitives boxed with a type tag, so readValue returns Integer,
        // Double or Boolean objects that the casts unbox. int.class and double.class have no class
        // loader (null), and Parcel rebuilds these built-in types from its own tags.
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
        appFare = (Double) in.readValue(double.class.getClassLoader());
        appReturnFare = (Double) in.readValue(double.class.getClassLoader());
        vehicleFacilities = (String) in.readValue(String.class.getClassLoader());
        hasPickup = (Boolean) in.readValue(boolean.class.getClassLoader());
        bookedSeat = (String) in.readValue(String.class.getClassLoader());
        vehicleModelId = (Integer) in.readValue(int.class.getClassLoader());
        vehicleModel = (String) in.readValue(String.class.getClassLoader());
        isSub = (Boolean) in.readValue(boolean.class.getClassLoader());
        isSubReturn = (Boolean) in.readValue(boolean.class.getClassLoader());
        routeIdReturn = (Integer) in.readValue(int.class.getClassLoader());
        // readString pairs with writeString in writeToParcel. Reading this slot with readValue
        // would misread the stream, because writeValue puts a type tag before the data and
        // writeString does not.
        bookedSeats = in.readString();
        // A fresh ArrayList is created first because readList adds elements into the list it is
        // handed. The restored list is therefore never the sender's own object, and the same
        // applies to availableSeats below.
        jetPrimeMoverIncludedSeats = new ArrayList<>();
        in.readList(jetPrimeMoverIncludedSeats, Integer.class.getClassLoader());
        totalNumberOfSeats = (String) in.readValue(String.class.getClassLoader());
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
     * Leaves every field at its Java default. Gson uses this no-argument constructor when it
     * creates instances before filling fields from JSON.
     */
    public LiteDepartureModel() {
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
     * Parses bookedSeats with a new Gson on every call, and nothing is cached. The anonymous
     * TypeToken subclass keeps the element type List<BookedSeatsModel>, which erasure would
     * otherwise drop, so the items come back as BookedSeatsModel rather than generic maps. For
     * example, "[]" yields an empty list and a null bookedSeats yields null. Malformed text throws
     * Gson's JsonSyntaxException.
     */
    public List<BookedSeatsModel> getBookedSeatsModel() {

        Type listType = new TypeToken<List<BookedSeatsModel>>() {
        }.getType();
        return new Gson().fromJson(getBookedSeats(), listType);

    }

    /**
     * Returns the raw JSON text as stored. The overload below, with the same name, takes its data
     * from the database instead of from this field.
     */
    public String getBookedSeats() {
        return bookedSeats;
    }

    /**
     * The tripId and dateCreated used in the query are this method's parameters, which shadow the
     * fields of the same names. The lookup therefore concerns whatever trip the caller passes, not
     * necessarily this model's own trip.
     */
    public List<BookedSeatsModel> getBookedSeats(String tripId, String dateCreated, Activity activity) {
        // The lambda parameter named GIGMCustomerDatabase shadows the class name and stands for
        // the database instance the RxJava source emits. map runs loadDepartureBookedSeats, and
        // subscribeOn and observeOn both use Schedulers.single(), so the query and its delivery
        // share that one worker thread. blockingLast makes the caller wait until the source
        // completes and returns its final emitted list. It throws NoSuchElementException if
        // nothing was emitted.
        List<BookedSeatsModel> bookedSeatsModels = GIGMCustomerDatabase.withRx(AppUtils.getContexts()).
                map(GIGMCustomerDatabase -> GIGMCustomerDatabase.liteBusesDao().loadDepartureBookedSeats(tripId, dateCreated)).
                subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).blockingLast();

        return bookedSeatsModels;
    }

    public void setBookedSeats(String bookedSeats) {
        this.bookedSeats = bookedSeats;
    }

    public List<Integer> getJetPrimeMoverIncludedSeats() {
        return jetPrimeMoverIncludedSeats;
    }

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

    /**
     * The getter for isVirtualBus is named isIsVirtualBus because the field name already begins
     * with "is".
     */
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

    /**
     * This getter and setInternational drop the field's "is" prefix from their names, unlike
     * isIsSub and isIsVirtualBus above.
     */
    public boolean isInternational() {
        return isInternational;
    }

    public void setInternational(boolean international) {
        isInternational = international;
    }

    /**
     * tripType is set only by the all-args constructor or this class's setter, and it reads as 0
     * on a copy rebuilt from a Parcel.
     */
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

    public String getBusFeature() {
        return busFeature;
    }

    public void setBusFeature(String busFeature) {
        this.busFeature = busFeature;
    }

    /**
     * Nothing here derives this count from bookedSeats or availableSeats. It reflects only what
     * Gson or the setter last stored.
     */
    public int getNoOfBookedSeats() {
        return noOfBookedSeats;
    }

    public void setNoOfBookedSeats(int noOfBookedSeats) {
        this.noOfBookedSeats = noOfBookedSeats;
    }


    /**
     * The order of writes here defines the Parcel layout, and the Parcel constructor follows it
     * exactly. A new field must be written and read at the same position in both methods, for
     * example right after routeType in each.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // busFeature goes first even though it is declared late in the class. The layout follows
        // this list, not the order in which the fields are declared.
        dest.writeValue(busFeature);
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
        // writeString writes no type tag, which is why the reading side must use readString for
        // this slot.
        dest.writeString(bookedSeats);
        // writeList stores each element with its own type tag. The Parcel constructor reads the
        // elements back into a new list through readList.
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
     * 0 signals that the written data contains no file descriptors needing special handling.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by the name CREATOR when it rebuilds the object from a Parcel,
     * so it must stay public, static, final and named exactly CREATOR.
     */
    public static final Parcelable.Creator<LiteDepartureModel> CREATOR = new Parcelable.Creator<LiteDepartureModel>() {
        // Delegates to the protected Parcel constructor, which reads the fields back in the order
        // writeToParcel wrote them.
        public LiteDepartureModel createFromParcel(Parcel in) {
            return new LiteDepartureModel(in);
        }

        // Returns an array of the requested size with every slot null. Parcel uses it when
        // restoring arrays of this type.
        public LiteDepartureModel[] newArray(int size) {
            return (new LiteDepartureModel[size]);
        }
    };

}
