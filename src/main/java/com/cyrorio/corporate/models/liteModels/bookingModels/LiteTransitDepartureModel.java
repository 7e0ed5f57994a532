/*
 * Holds one transit departure trip, filled from JSON by Gson and passed between Android components
 * as a Parcelable. Gson sets the annotated fields from either PascalCase or camelCase keys. The
 * Parcel constructor and writeToParcel copy the same fields in one fixed order, and CREATOR
 * connects them for the framework. The second getBookedSeats overload leaves the stored list alone
 * and runs a blocking query through the app database's liteBusesDao for one route and date. The
 * trip-kind flags declared last exist only in memory: they carry no Gson annotations and are never
 * parcelled.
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

/**
 * The Parcelable contract is met by writeToParcel, describeContents and the public static CREATOR
 * at the end of the class. All three must stay consistent with the protected Parcel constructor.
 */
public class LiteTransitDepartureModel implements Parcelable {

  private static final long serialVersionUID = 1914744568614874265L;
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
  private int bookedSeat;
  @SerializedName(value = "VehicleModelId", alternate = "vehicleModelId")
  @Expose
  private int vehicleModelId;
  @SerializedName(value = "VehicleModel", alternate = "vehicleModel")
  @Expose
  private String vehicleModel;
  /**
   * Unlike its neighbours, this field has no alternate name, so only the exact key isSub is
   * matched. A key spelled IsSub would be ignored and the field would stay false; isSubReturn
   * below behaves the same way.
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
   * These three lists start as null. A Gson-built object whose payload omits a list keeps null
   * here, so callers of the getters must allow for that. Objects rebuilt from a Parcel always get
   * non-null lists.
   */
  @SerializedName(value = "BookedSeats", alternate = "bookedSeats")
  @Expose
  private List<BookedSeatsModel> bookedSeats = null;
  @SerializedName(value = "JetPrimeMoverIncludedSeats", alternate = "jetPrimeMoverIncludedSeats")
  @Expose
  private List<Integer> jetPrimeMoverIncludedSeats = null;

  @SerializedName(value = "AvailableSeats", alternate = "availableSeats")
  @Expose
  private List<Integer> availableSeats = null;
  /**
   * From here on the fields have no Gson annotations and do not appear in writeToParcel. A copy
   * rebuilt from a Parcel therefore always has false or 0 in them, and the receiving side must set
   * them again if it relies on them.
   */
  private boolean hasTransit;
  private boolean isInternational;
  private int tripType;
  private boolean isDeparture, isArrival, isTransitDeparture, isTransitArrival;

  /**
   * Reads the values in exactly the order writeToParcel writes them. Parcel data carries no field
   * names, so adding, removing or reordering a value on only one side shifts every later read and
   * corrupts or crashes the rebuild.
   */
  protected LiteTransitDepartureModel(Parcel in) {
    routeName = (String) in.readValue(String.class.getClassLoader());
    // writeValue auto-boxes the int into an Integer, so the cast and unboxing succeed. If this
    // position ever held a different type, the cast would throw ClassCastException. The same holds
    // for the Double and Boolean casts below.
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
    bookedSeat = (Integer) in.readValue(int.class.getClassLoader());
    vehicleModelId = (Integer) in.readValue(int.class.getClassLoader());
    vehicleModel = (String) in.readValue(String.class.getClassLoader());
    isSub = (Boolean) in.readValue(boolean.class.getClassLoader());
    isSubReturn = (Boolean) in.readValue(boolean.class.getClassLoader());
    routeIdReturn = (Integer) in.readValue(int.class.getClassLoader());
    // readList fills an existing list, so the targets must not be null
    bookedSeats = new ArrayList<>();
    jetPrimeMoverIncludedSeats = new ArrayList<>();
    availableSeats = new ArrayList<>();
    // The lists are interleaved with the scalar totalNumberOfSeats exactly as the writer lays them
    // out. The BookedSeatsModel loader lets Parcel resolve that element type. A list written as
    // null comes back empty, because readList adds nothing when the stored length is negative.
    in.readList(bookedSeats, BookedSeatsModel.class.getClassLoader());
    in.readList(jetPrimeMoverIncludedSeats, Integer.class.getClassLoader());
    totalNumberOfSeats = (Integer) in.readValue(int.class.getClassLoader());
    in.readList(availableSeats, Integer.class.getClassLoader());
    vehicleTripRegistrationId = (String) in.readValue(String.class.getClassLoader());
    parentRouteId = (Integer) in.readValue(int.class.getClassLoader());
    isVirtualBus = (Boolean) in.readValue(boolean.class.getClassLoader());
    bookedSeatString = (String) in.readValue(String.class.getClassLoader());
    excludedSeatsString = (String) in.readValue(String.class.getClassLoader());
    routeType = (String) in.readValue(String.class.getClassLoader());
  }

  /**
   * Leaves every field at its Java default and the three lists at null. Gson fills the fields
   * after construction, and callers may use the setters.
   */
  public LiteTransitDepartureModel() {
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
   * Returns the field as parsed or unparcelled, without touching the database. The value may be
   * null for a Gson-built object whose payload lacked BookedSeats.
   */
  public List<BookedSeatsModel> getBookedSeats() {

    return bookedSeats;
  }

  /**
   * Unlike the no-argument getter, this overload neither reads nor updates the bookedSeats field;
   * each call fetches a fresh list. routeId is passed to the DAO as a String, even though the
   * field of the same name is an int.
   */
  public List<BookedSeatsModel> getBookedSeats(String routeId, String departureDate, Activity context) {

    // Obtains the database from the context returned by AppUtils and maps it to the DAO query.
    // Both subscription and observation happen on RxJava's single shared thread, so this work
    // queues behind anything else using that scheduler. blockingLast makes the caller wait until
    // the stream completes and returns the last emitted list. Any stream error is rethrown here,
    // so a call from the main thread holds it for the whole query.
    return GIGMCustomerDatabase.withRx(AppUtils.getContexts()).map(auth -> auth.liteBusesDao().loadTransitDepartureBookedSeats(routeId, departureDate))
        .subscribeOn(Schedulers.single())
        .observeOn(Schedulers.single()).blockingLast();
  }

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

  /**
   * Writes the values in the order the Parcel constructor reads them. Any field added to the class
   * must be written here and read there at the same position. Primitives go through writeValue as
   * boxed Integer, Double or Boolean, which is what the constructor's casts expect.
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
    // writeList stores the length, then writes each element with writeValue. Every
    // BookedSeatsModel must therefore be a type Parcel can marshal, such as a Parcelable, or this
    // call throws at runtime.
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
   * Returns 0, which declares that the written content holds no file descriptors needing special
   * handling.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * The framework locates this field by name when unparcelling, so it must stay public, static and
   * named CREATOR, with its generic type matching this class.
   */
  public static final Parcelable.Creator<LiteTransitDepartureModel> CREATOR = new Parcelable.Creator<LiteTransitDepartureModel>() {
    @Override
    public LiteTransitDepartureModel createFromParcel(Parcel in) {
      // Delegates to the protected constructor, which consumes values from the parcel's current
      // read position onward.
      return new LiteTransitDepartureModel(in);
    }

    @Override
    public LiteTransitDepartureModel[] newArray(int size) {
      // Used when an array of these objects is unparcelled. Every slot starts as null until the
      // framework fills it by calling createFromParcel.
      return new LiteTransitDepartureModel[size];
    }
  };
}
