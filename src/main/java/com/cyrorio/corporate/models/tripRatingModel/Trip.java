/*
 * Carries one trip booking record between a JSON API and Android components. Gson fills the fields
 * from the keys named in each @SerializedName, the getter and setter pairs read and replace single
 * values, and the Parcelable code lets a whole record travel in an Intent or Bundle. A Parcel
 * stores no field names, so writeToParcel and the Parcel constructor must visit fields in exactly
 * the same order. isCompleted derives completion from travelStatus, bookingStatus and isExpired,
 * and isRatable combines that result with the nested TripRatingModel.
 */
package com.cyrorio.corporate.models.tripRatingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only constructor is the protected Parcel one, so callers outside this package and subclasses
 * get instances from Gson or from CREATOR. With no no-argument constructor, Gson allocates the
 * object without running any constructor. Every field that a JSON object leaves out therefore
 * stays null, and each getter below can return null.
 */
public class Trip implements Parcelable {

    @Expose
    @SerializedName("refCode")
    private String refCode;
    /**
     * Boxed Integer rather than int, so "not sent" (null) stays distinct from 0. That difference
     * survives parceling through the presence byte written before each Integer.
     */
    @Expose
    @SerializedName("SeatManagementId")
    private Integer seatManagementId;
    @Expose
    @SerializedName("TripId")
    private String tripId;
    @Expose
    @SerializedName("JourneyManagementId")
    private String journeyManagementId;
    @Expose
    @SerializedName("BookingId")
    private Integer bookingId;
    @Expose
    @SerializedName("SeatNumber")
    private Integer seatNumber;
    @Expose
    @SerializedName("RemainingSeat")
    private Integer remainingSeat;
    @Expose
    @SerializedName("BookingReferenceCode")
    private String bookingReferenceCode;
    @Expose
    @SerializedName("RescheduleReferenceCode")
    private String rescheduleReferenceCode;
    @Expose
    @SerializedName("RerouteReferenceCode")
    private String rerouteReferenceCode;
    @Expose
    @SerializedName("TripCode")
    private String tripCode;
    @Expose
    @SerializedName("MainBookerReferenceCode")
    private String mainBookerReferenceCode;
    @Expose
    @SerializedName("IdentificationNumber")
    private String identificationNumber;
    @Expose
    @SerializedName("IdentificationType")
    private String identificationType;
    @Expose
    @SerializedName("VehicleRegistrationNumber")
    private String vehicleRegistrationNumber;
    @Expose
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("CreatedBy")
    private String createdBy;
    @Expose
    @SerializedName("CreatedByTerminal")
    private String createdByTerminal;
    @Expose
    @SerializedName("NextOfKinName")
    private String nextOfKinName;
    @Expose
    @SerializedName("NextOfKinPhoneNumber")
    private String nextOfKinPhoneNumber;
    @Expose
    @SerializedName("FullName")
    private String fullName;
    @Expose
    @SerializedName("DepartureTime")
    private String departureTime;
    @Expose
    @SerializedName("DateCreated")
    private String dateCreated;
    @Expose
    @SerializedName("DateModified")
    private String dateModified;
    @Expose
    @SerializedName("VehicleName")
    private String vehicleName;
    @Expose
    @SerializedName("DepartureDate")
    private String departureDate;
    @Expose
    @SerializedName("NewDate")
    private String newDate;
    /**
     * All money fields from here to totalCost are Integer, so Gson accepts only whole-number JSON
     * values for them. A value such as 1500.5 fails to parse into Integer instead of being
     * rounded.
     */
    @Expose
    @SerializedName("Amount")
    private Integer amount;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("PartCash")
    private Integer partCash;
    @Expose
    @SerializedName("Discount")
    private Integer discount;
    @Expose
    @SerializedName("AppDiscount")
    private Integer appDiscount;
    @Expose
    @SerializedName("RerouteFeeDiff")
    private Integer rerouteFeeDiff;
    @Expose
    @SerializedName("UpgradeDowngradeDiff")
    private Integer upgradeDowngradeDiff;
    @Expose
    @SerializedName("ExpressCost")
    private Integer expressCost;
    @Expose
    @SerializedName("TotalCost")
    private Integer totalCost;
    /**
     * Boolean flags are boxed and have three states: null, true and false. Unboxing one directly,
     * as in if (getIsMainBooker()), throws NullPointerException when the key was absent.
     * isCompleted avoids this by using Boolean.TRUE.equals for isExpired.
     */
    @Expose
    @SerializedName("IsMainBooker")
    private Boolean isMainBooker;
    @Expose
    @SerializedName("IsPrinted")
    private Boolean isPrinted;
    @Expose
    @SerializedName("IsCrossSell")
    private Boolean isCrossSell;
    /**
     * This key and isSubReturn below are lower-case in the JSON, unlike the upper-case
     * IsMainBooker and IsPrinted. Each serialized name has to match the server's spelling exactly.
     */
    @Expose
    @SerializedName("isSub")
    private Boolean isSub;
    @Expose
    @SerializedName("isSubReturn")
    private Boolean isSubReturn;
    @Expose
    @SerializedName("OnlineSubRouteName")
    private String onlineSubRouteName;
    @Expose
    @SerializedName("HasReturn")
    private Boolean hasReturn;
    @Expose
    @SerializedName("IsReturn")
    private Boolean isReturn;
    @Expose
    @SerializedName("IsRescheduled")
    private Boolean isRescheduled;
    @Expose
    @SerializedName("IsRerouted")
    private Boolean isRerouted;
    @Expose
    @SerializedName("IsUpgradeDowngrade")
    private Boolean isUpgradeDowngrade;
    @Expose
    @SerializedName("NoOfTicket")
    private Integer noOfTicket;
    @Expose
    @SerializedName("PickupPointImage")
    private String pickupPointImage;
    @Expose
    @SerializedName("FromTransload")
    private Boolean fromTransload;
    @Expose
    @SerializedName("RouteId")
    private Integer routeId;
    @Expose
    @SerializedName("PreviousRouteId")
    private Integer previousRouteId;
    @Expose
    @SerializedName("RouteName")
    private String routeName;
    @Expose
    @SerializedName("ReschedulePayStackResponse")
    private String reschedulePayStackResponse;
    @Expose
    @SerializedName("SubRouteId")
    private Integer subRouteId;
    @Expose
    @SerializedName("SubRouteName")
    private String subRouteName;
    @Expose
    @SerializedName("PickUpPointId")
    private Integer pickUpPointId;
    @Expose
    @SerializedName("PickupPointName")
    private String pickupPointName;
    @Expose
    @SerializedName("Rated")
    private Boolean rated;
    @Expose
    @SerializedName("VehicleModelId")
    private Integer vehicleModelId;
    @Expose
    @SerializedName("LuggageType")
    private Integer luggageType;
    /**
     * isCompleted treats bookingStatus 0 or 2 as completed, so changing how this field is filled
     * changes which trips are offered for rating.
     */
    @Expose
    @SerializedName("BookingStatus")
    private Integer bookingStatus;
    @Expose
    @SerializedName("PickupStatus")
    private Integer pickupStatus;
    /**
     * isCompleted treats travelStatus 1 as completed. It checks this operand first, so when it
     * matches, bookingStatus and isExpired are not read.
     */
    @Expose
    @SerializedName("TravelStatus")
    private Integer travelStatus;
    @Expose
    @SerializedName("UpgradeType")
    private Integer upgradeType;
    @Expose
    @SerializedName("PassengerType")
    private Integer passengerType;
    @Expose
    @SerializedName("PaymentMethod")
    private Integer paymentMethod;
    @Expose
    @SerializedName("BookingType")
    private Integer bookingType;
    @Expose
    @SerializedName("RescheduleStatus")
    private Integer rescheduleStatus;
    @Expose
    @SerializedName("RescheduleMode")
    private Integer rescheduleMode;
    @Expose
    @SerializedName("RerouteStatus")
    private Integer rerouteStatus;
    @Expose
    @SerializedName("RerouteMode")
    private Integer rerouteMode;
    @Expose
    @SerializedName("Gender")
    private Integer gender;
    @Expose
    @SerializedName("VehicleTripRegistrationId")
    private String vehicleTripRegistrationId;
    @Expose
    @SerializedName("VehicleTripRegistration")
    private String vehicleTripRegistration;
    @Expose
    @SerializedName("DepartureTerminalName")
    private String departureTerminalName;
    @Expose
    @SerializedName("DestinationTerminalName")
    private String destinationTerminalName;
    /**
     * isCompleted counts only an explicit true here as completed. Both null and false fall through
     * to the other conditions.
     */
    @Expose
    @SerializedName("IsExpired")
    private Boolean isExpired;
    /**
     * A nested object rather than a scalar: Gson builds it from the "TripRating" JSON object, and
     * the Parcel code writes it with its own Parcelable implementation. isRatable reads it to
     * decide whether a rating is still missing.
     */
    @Expose
    @SerializedName("TripRating")
    private TripRatingModel tripRating;
    /**
     * Lower-case key like isSub; Gson matches it exactly as written.
     */
    @Expose
    @SerializedName("hasCoupon")
    private Boolean hasCoupon;
    @Expose
    @SerializedName("CouponCode")
    private String couponCode;
    @Expose
    @SerializedName("DepartureTerminald")
    private Integer departureTerminald;
    @Expose
    @SerializedName("DestinationTerminalId")
    private Integer destinationTerminalId;
    @Expose
    @SerializedName("DestinationName")
    private String destinationName;
    @Expose
    @SerializedName("RescheduleType")
    private Integer rescheduleType;
    @Expose
    @SerializedName("RescheduleDate")
    private String rescheduleDate;
    @Expose
    @SerializedName("RescheduleFeeDiff")
    private Integer rescheduleFeeDiff;
    @Expose
    @SerializedName("CaptainCode")
    private String captainCode;
    /**
     * Stored as Integer, like latitude, so Gson accepts only whole-number coordinates for these
     * two fields.
     */
    @Expose
    @SerializedName("Longitude")
    private Integer longitude;
    @Expose
    @SerializedName("Latitude")
    private Integer latitude;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("IsLoggedIn")
    private Boolean isLoggedIn;
    /**
     * Kept apart from tripRating: this value comes as its own top-level key and is not read by
     * isRatable.
     */
    @Expose
    @SerializedName("CaptainAverageRating")
    private Integer captainAverageRating;
    @Expose
    @SerializedName("CaptainImage")
    private String captainImage;
    @Expose
    @SerializedName("CaptainName")
    private String captainName;

    /**
     * Each accessor reads or replaces one field directly, with no validation and no copying.
     * Passing null to a setter clears the value, and the Parcel code writes that null faithfully.
     */
    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public Integer getSeatManagementId() {
        return seatManagementId;
    }

    public void setSeatManagementId(Integer seatManagementId) {
        this.seatManagementId = seatManagementId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getJourneyManagementId() {
        return journeyManagementId;
    }

    public void setJourneyManagementId(String journeyManagementId) {
        this.journeyManagementId = journeyManagementId;
    }

    public Integer getBookingId() {
        return bookingId;
    }

    public void setBookingId(Integer bookingId) {
        this.bookingId = bookingId;
    }

    public Integer getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(Integer seatNumber) {
        this.seatNumber = seatNumber;
    }

    public Integer getRemainingSeat() {
        return remainingSeat;
    }

    public void setRemainingSeat(Integer remainingSeat) {
        this.remainingSeat = remainingSeat;
    }

    public String getBookingReferenceCode() {
        return bookingReferenceCode;
    }

    public void setBookingReferenceCode(String bookingReferenceCode) {
        this.bookingReferenceCode = bookingReferenceCode;
    }

    public String getRescheduleReferenceCode() {
        return rescheduleReferenceCode;
    }

    public void setRescheduleReferenceCode(String rescheduleReferenceCode) {
        this.rescheduleReferenceCode = rescheduleReferenceCode;
    }

    public String getRerouteReferenceCode() {
        return rerouteReferenceCode;
    }

    public void setRerouteReferenceCode(String rerouteReferenceCode) {
        this.rerouteReferenceCode = rerouteReferenceCode;
    }

    public String getTripCode() {
        return tripCode;
    }

    public void setTripCode(String tripCode) {
        this.tripCode = tripCode;
    }

    public String getMainBookerReferenceCode() {
        return mainBookerReferenceCode;
    }

    public void setMainBookerReferenceCode(String mainBookerReferenceCode) {
        this.mainBookerReferenceCode = mainBookerReferenceCode;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public String getVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedByTerminal() {
        return createdByTerminal;
    }

    public void setCreatedByTerminal(String createdByTerminal) {
        this.createdByTerminal = createdByTerminal;
    }

    public String getNextOfKinName() {
        return nextOfKinName;
    }

    public void setNextOfKinName(String nextOfKinName) {
        this.nextOfKinName = nextOfKinName;
    }

    public String getNextOfKinPhoneNumber() {
        return nextOfKinPhoneNumber;
    }

    public void setNextOfKinPhoneNumber(String nextOfKinPhoneNumber) {
        this.nextOfKinPhoneNumber = nextOfKinPhoneNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getNewDate() {
        return newDate;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getPartCash() {
        return partCash;
    }

    public void setPartCash(Integer partCash) {
        this.partCash = partCash;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getAppDiscount() {
        return appDiscount;
    }

    public void setAppDiscount(Integer appDiscount) {
        this.appDiscount = appDiscount;
    }

    public Integer getRerouteFeeDiff() {
        return rerouteFeeDiff;
    }

    public void setRerouteFeeDiff(Integer rerouteFeeDiff) {
        this.rerouteFeeDiff = rerouteFeeDiff;
    }

    public Integer getUpgradeDowngradeDiff() {
        return upgradeDowngradeDiff;
    }

    public void setUpgradeDowngradeDiff(Integer upgradeDowngradeDiff) {
        this.upgradeDowngradeDiff = upgradeDowngradeDiff;
    }

    public Integer getExpressCost() {
        return expressCost;
    }

    public void setExpressCost(Integer expressCost) {
        this.expressCost = expressCost;
    }

    public Integer getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Integer totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Boolean getters use the getIsX form and return the boxed value. Callers that need a plain
     * boolean should compare with Boolean.TRUE rather than unbox.
     */
    public Boolean getIsMainBooker() {
        return isMainBooker;
    }

    public void setIsMainBooker(Boolean isMainBooker) {
        this.isMainBooker = isMainBooker;
    }

    public Boolean getIsPrinted() {
        return isPrinted;
    }

    public void setIsPrinted(Boolean isPrinted) {
        this.isPrinted = isPrinted;
    }

    public Boolean getIsCrossSell() {
        return isCrossSell;
    }

    public void setIsCrossSell(Boolean isCrossSell) {
        this.isCrossSell = isCrossSell;
    }

    public Boolean getIsSub() {
        return isSub;
    }

    public void setIsSub(Boolean isSub) {
        this.isSub = isSub;
    }

    public Boolean getIsSubReturn() {
        return isSubReturn;
    }

    public void setIsSubReturn(Boolean isSubReturn) {
        this.isSubReturn = isSubReturn;
    }

    public String getOnlineSubRouteName() {
        return onlineSubRouteName;
    }

    public void setOnlineSubRouteName(String onlineSubRouteName) {
        this.onlineSubRouteName = onlineSubRouteName;
    }

    public Boolean getHasReturn() {
        return hasReturn;
    }

    public void setHasReturn(Boolean hasReturn) {
        this.hasReturn = hasReturn;
    }

    public Boolean getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(Boolean isReturn) {
        this.isReturn = isReturn;
    }

    public Boolean getIsRescheduled() {
        return isRescheduled;
    }

    public void setIsRescheduled(Boolean isRescheduled) {
        this.isRescheduled = isRescheduled;
    }

    public Boolean getIsRerouted() {
        return isRerouted;
    }

    public void setIsRerouted(Boolean isRerouted) {
        this.isRerouted = isRerouted;
    }

    public Boolean getIsUpgradeDowngrade() {
        return isUpgradeDowngrade;
    }

    public void setIsUpgradeDowngrade(Boolean isUpgradeDowngrade) {
        this.isUpgradeDowngrade = isUpgradeDowngrade;
    }

    public Integer getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(Integer noOfTicket) {
        this.noOfTicket = noOfTicket;
    }

    public String getPickupPointImage() {
        return pickupPointImage;
    }

    public void setPickupPointImage(String pickupPointImage) {
        this.pickupPointImage = pickupPointImage;
    }

    public Boolean getFromTransload() {
        return fromTransload;
    }

    public void setFromTransload(Boolean fromTransload) {
        this.fromTransload = fromTransload;
    }

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public Integer getPreviousRouteId() {
        return previousRouteId;
    }

    public void setPreviousRouteId(Integer previousRouteId) {
        this.previousRouteId = previousRouteId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getReschedulePayStackResponse() {
        return reschedulePayStackResponse;
    }

    public void setReschedulePayStackResponse(String reschedulePayStackResponse) {
        this.reschedulePayStackResponse = reschedulePayStackResponse;
    }

    public Integer getSubRouteId() {
        return subRouteId;
    }

    public void setSubRouteId(Integer subRouteId) {
        this.subRouteId = subRouteId;
    }

    public String getSubRouteName() {
        return subRouteName;
    }

    public void setSubRouteName(String subRouteName) {
        this.subRouteName = subRouteName;
    }

    public Integer getPickUpPointId() {
        return pickUpPointId;
    }

    public void setPickUpPointId(Integer pickUpPointId) {
        this.pickUpPointId = pickUpPointId;
    }

    public String getPickupPointName() {
        return pickupPointName;
    }

    public void setPickupPointName(String pickupPointName) {
        this.pickupPointName = pickupPointName;
    }

    public Boolean getRated() {
        return rated;
    }

    public void setRated(Boolean rated) {
        this.rated = rated;
    }

    public Integer getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(Integer vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public Integer getLuggageType() {
        return luggageType;
    }

    public void setLuggageType(Integer luggageType) {
        this.luggageType = luggageType;
    }

    public Integer getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(Integer bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public Integer getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(Integer pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public Integer getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(Integer travelStatus) {
        this.travelStatus = travelStatus;
    }

    public Integer getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(Integer upgradeType) {
        this.upgradeType = upgradeType;
    }

    public Integer getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(Integer passengerType) {
        this.passengerType = passengerType;
    }

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Integer getBookingType() {
        return bookingType;
    }

    public void setBookingType(Integer bookingType) {
        this.bookingType = bookingType;
    }

    public Integer getRescheduleStatus() {
        return rescheduleStatus;
    }

    public void setRescheduleStatus(Integer rescheduleStatus) {
        this.rescheduleStatus = rescheduleStatus;
    }

    public Integer getRescheduleMode() {
        return rescheduleMode;
    }

    public void setRescheduleMode(Integer rescheduleMode) {
        this.rescheduleMode = rescheduleMode;
    }

    public Integer getRerouteStatus() {
        return rerouteStatus;
    }

    public void setRerouteStatus(Integer rerouteStatus) {
        this.rerouteStatus = rerouteStatus;
    }

    public Integer getRerouteMode() {
        return rerouteMode;
    }

    public void setRerouteMode(Integer rerouteMode) {
        this.rerouteMode = rerouteMode;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getVehicleTripRegistrationId() {
        return vehicleTripRegistrationId;
    }

    public void setVehicleTripRegistrationId(String vehicleTripRegistrationId) {
        this.vehicleTripRegistrationId = vehicleTripRegistrationId;
    }

    public String getVehicleTripRegistration() {
        return vehicleTripRegistration;
    }

    public void setVehicleTripRegistration(String vehicleTripRegistration) {
        this.vehicleTripRegistration = vehicleTripRegistration;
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

    public Boolean getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(Boolean isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * Returns the same TripRatingModel instance this Trip holds. Changes made through it are
     * visible to later isRatable calls on this Trip.
     */
    public TripRatingModel getTripRating() {
        return tripRating;
    }

    public void setTripRating(TripRatingModel tripRating) {
        this.tripRating = tripRating;
    }

    public Boolean getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getDepartureTerminald() {
        return departureTerminald;
    }

    public void setDepartureTerminald(Integer departureTerminald) {
        this.departureTerminald = departureTerminald;
    }

    public Integer getDestinationTerminalId() {
        return destinationTerminalId;
    }

    public void setDestinationTerminalId(Integer destinationTerminalId) {
        this.destinationTerminalId = destinationTerminalId;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public Integer getRescheduleType() {
        return rescheduleType;
    }

    public void setRescheduleType(Integer rescheduleType) {
        this.rescheduleType = rescheduleType;
    }

    public String getRescheduleDate() {
        return rescheduleDate;
    }

    public void setRescheduleDate(String rescheduleDate) {
        this.rescheduleDate = rescheduleDate;
    }

    public Integer getRescheduleFeeDiff() {
        return rescheduleFeeDiff;
    }

    public void setRescheduleFeeDiff(Integer rescheduleFeeDiff) {
        this.rescheduleFeeDiff = rescheduleFeeDiff;
    }

    public String getCaptainCode() {
        return captainCode;
    }

    public void setCaptainCode(String captainCode) {
        this.captainCode = captainCode;
    }

    public Integer getLongitude() {
        return longitude;
    }

    public void setLongitude(Integer longitude) {
        this.longitude = longitude;
    }

    public Integer getLatitude() {
        return latitude;
    }

    public void setLatitude(Integer latitude) {
        this.latitude = latitude;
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

    public Boolean getIsLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(Boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public Integer getCaptainAverageRating() {
        return captainAverageRating;
    }

    public void setCaptainAverageRating(Integer captainAverageRating) {
        this.captainAverageRating = captainAverageRating;
    }

    public String getCaptainImage() {
        return captainImage;
    }

    public void setCaptainImage(String captainImage) {
        this.captainImage = captainImage;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    /**
     * A trip counts as completed when any one of these holds: travelStatus is 1, bookingStatus is
     * 0 or 2, or isExpired is true. The operands are evaluated left to right and stop at the first
     * true one. For example, with travelStatus 1, bookingStatus and isExpired are never read. A
     * null field does not match its operand.
     */
    public boolean isCompleted() {
        // Each Integer null check has to come before its == test. Comparing an Integer with an int
        // literal unboxes it, which would throw NullPointerException on a null field.
        return (travelStatus != null && travelStatus == 1)
                || (bookingStatus != null && bookingStatus == 0)
                || (bookingStatus != null && bookingStatus == 2)
                || Boolean.TRUE.equals(isExpired);
    }

    /**
     * True only when the trip is completed and either has no rating object or has one whose
     * average rating equals 0. For example, a completed trip with an average of 4 gives false in
     * both branches, while a completed trip with null tripRating gives true through the second
     * branch. When isCompleted is false, neither branch can be true. When the first branch fails,
     * isCompleted and getTripRating are each evaluated a second time.
     */
    public boolean isRatable() {
        return (isCompleted()
                && getTripRating() != null
                && getTripRating().getAverageRating() == 0)
                || (isCompleted()
                && getTripRating()
                == null);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. If a read is added, removed or
     * moved on one side only, every later read takes another field's bytes and yields wrong values
     * or fails.
     */
    protected Trip(Parcel in) {
        refCode = in.readString();
        // A 0 flag means the writer had null and wrote no int, so nothing more is read for this
        // field. Any other flag means an int follows.
        if (in.readByte() == 0) {
            seatManagementId = null;
        } else {
            seatManagementId = in.readInt();
        }
        tripId = in.readString();
        journeyManagementId = in.readString();
        if (in.readByte() == 0) {
            bookingId = null;
        } else {
            bookingId = in.readInt();
        }
        if (in.readByte() == 0) {
            seatNumber = null;
        } else {
            seatNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            remainingSeat = null;
        } else {
            remainingSeat = in.readInt();
        }
        // readString restores null when null was written, so absent strings stay null after the
        // round trip.
        bookingReferenceCode = in.readString();
        rescheduleReferenceCode = in.readString();
        rerouteReferenceCode = in.readString();
        tripCode = in.readString();
        mainBookerReferenceCode = in.readString();
        identificationNumber = in.readString();
        identificationType = in.readString();
        vehicleRegistrationNumber = in.readString();
        phoneNumber = in.readString();
        createdBy = in.readString();
        createdByTerminal = in.readString();
        nextOfKinName = in.readString();
        nextOfKinPhoneNumber = in.readString();
        fullName = in.readString();
        departureTime = in.readString();
        dateCreated = in.readString();
        dateModified = in.readString();
        vehicleName = in.readString();
        departureDate = in.readString();
        newDate = in.readString();
        // Amount and currency alternate between flagged Integer and String. The exact interleaving
        // must match the write side.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readInt();
        }
        currency = in.readString();
        if (in.readByte() == 0) {
            partCash = null;
        } else {
            partCash = in.readInt();
        }
        if (in.readByte() == 0) {
            discount = null;
        } else {
            discount = in.readInt();
        }
        if (in.readByte() == 0) {
            appDiscount = null;
        } else {
            appDiscount = in.readInt();
        }
        if (in.readByte() == 0) {
            rerouteFeeDiff = null;
        } else {
            rerouteFeeDiff = in.readInt();
        }
        if (in.readByte() == 0) {
            upgradeDowngradeDiff = null;
        } else {
            upgradeDowngradeDiff = in.readInt();
        }
        if (in.readByte() == 0) {
            expressCost = null;
        } else {
            expressCost = in.readInt();
        }
        if (in.readByte() == 0) {
            totalCost = null;
        } else {
            totalCost = in.readInt();
        }
        // Boolean decoding: 0 gives null, 1 gives true, and any other byte gives false. For
        // example, a stored false is written as 2, which is not 0 and not 1, so it reads back as
        // false.
        byte tmpIsMainBooker = in.readByte();
        isMainBooker = tmpIsMainBooker == 0 ? null : tmpIsMainBooker == 1;
        byte tmpIsPrinted = in.readByte();
        isPrinted = tmpIsPrinted == 0 ? null : tmpIsPrinted == 1;
        byte tmpIsCrossSell = in.readByte();
        isCrossSell = tmpIsCrossSell == 0 ? null : tmpIsCrossSell == 1;
        byte tmpIsSub = in.readByte();
        isSub = tmpIsSub == 0 ? null : tmpIsSub == 1;
        byte tmpIsSubReturn = in.readByte();
        isSubReturn = tmpIsSubReturn == 0 ? null : tmpIsSubReturn == 1;
        // This String sits between the isSubReturn and hasReturn bytes on both sides, so it cannot
        // be moved within the byte run on only one side.
        onlineSubRouteName = in.readString();
        byte tmpHasReturn = in.readByte();
        hasReturn = tmpHasReturn == 0 ? null : tmpHasReturn == 1;
        byte tmpIsReturn = in.readByte();
        isReturn = tmpIsReturn == 0 ? null : tmpIsReturn == 1;
        byte tmpIsRescheduled = in.readByte();
        isRescheduled = tmpIsRescheduled == 0 ? null : tmpIsRescheduled == 1;
        byte tmpIsRerouted = in.readByte();
        isRerouted = tmpIsRerouted == 0 ? null : tmpIsRerouted == 1;
        byte tmpIsUpgradeDowngrade = in.readByte();
        isUpgradeDowngrade = tmpIsUpgradeDowngrade == 0 ? null : tmpIsUpgradeDowngrade == 1;
        // noOfTicket, then pickupPointImage, then fromTransload: flagged Integer, String and
        // Boolean byte in that order, mirrored in writeToParcel.
        if (in.readByte() == 0) {
            noOfTicket = null;
        } else {
            noOfTicket = in.readInt();
        }
        pickupPointImage = in.readString();
        byte tmpFromTransload = in.readByte();
        fromTransload = tmpFromTransload == 0 ? null : tmpFromTransload == 1;
        if (in.readByte() == 0) {
            routeId = null;
        } else {
            routeId = in.readInt();
        }
        if (in.readByte() == 0) {
            previousRouteId = null;
        } else {
            previousRouteId = in.readInt();
        }
        routeName = in.readString();
        reschedulePayStackResponse = in.readString();
        if (in.readByte() == 0) {
            subRouteId = null;
        } else {
            subRouteId = in.readInt();
        }
        subRouteName = in.readString();
        if (in.readByte() == 0) {
            pickUpPointId = null;
        } else {
            pickUpPointId = in.readInt();
        }
        pickupPointName = in.readString();
        byte tmpRated = in.readByte();
        rated = tmpRated == 0 ? null : tmpRated == 1;
        if (in.readByte() == 0) {
            vehicleModelId = null;
        } else {
            vehicleModelId = in.readInt();
        }
        if (in.readByte() == 0) {
            luggageType = null;
        } else {
            luggageType = in.readInt();
        }
        // bookingStatus and travelStatus are restored here with their null state intact, so
        // isCompleted gives the same answer on the copy as on the original.
        if (in.readByte() == 0) {
            bookingStatus = null;
        } else {
            bookingStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            pickupStatus = null;
        } else {
            pickupStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            travelStatus = null;
        } else {
            travelStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            upgradeType = null;
        } else {
            upgradeType = in.readInt();
        }
        if (in.readByte() == 0) {
            passengerType = null;
        } else {
            passengerType = in.readInt();
        }
        if (in.readByte() == 0) {
            paymentMethod = null;
        } else {
            paymentMethod = in.readInt();
        }
        if (in.readByte() == 0) {
            bookingType = null;
        } else {
            bookingType = in.readInt();
        }
        if (in.readByte() == 0) {
            rescheduleStatus = null;
        } else {
            rescheduleStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            rescheduleMode = null;
        } else {
            rescheduleMode = in.readInt();
        }
        if (in.readByte() == 0) {
            rerouteStatus = null;
        } else {
            rerouteStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            rerouteMode = null;
        } else {
            rerouteMode = in.readInt();
        }
        if (in.readByte() == 0) {
            gender = null;
        } else {
            gender = in.readInt();
        }
        vehicleTripRegistrationId = in.readString();
        vehicleTripRegistration = in.readString();
        departureTerminalName = in.readString();
        destinationTerminalName = in.readString();
        // Restoring isExpired with its null state keeps the last operand of isCompleted unchanged
        // across the parcel.
        byte tmpIsExpired = in.readByte();
        isExpired = tmpIsExpired == 0 ? null : tmpIsExpired == 1;
        // The class loader passed in is used to resolve the class name stored with the nested
        // object. Handing over TripRatingModel's loader lets that app class be found. A null
        // written on the other side comes back as null here, so isRatable's null branch still
        // works after unparceling.
        tripRating = in.readParcelable(TripRatingModel.class.getClassLoader());
        byte tmpHasCoupon = in.readByte();
        hasCoupon = tmpHasCoupon == 0 ? null : tmpHasCoupon == 1;
        couponCode = in.readString();
        if (in.readByte() == 0) {
            departureTerminald = null;
        } else {
            departureTerminald = in.readInt();
        }
        if (in.readByte() == 0) {
            destinationTerminalId = null;
        } else {
            destinationTerminalId = in.readInt();
        }
        destinationName = in.readString();
        if (in.readByte() == 0) {
            rescheduleType = null;
        } else {
            rescheduleType = in.readInt();
        }
        rescheduleDate = in.readString();
        if (in.readByte() == 0) {
            rescheduleFeeDiff = null;
        } else {
            rescheduleFeeDiff = in.readInt();
        }
        captainCode = in.readString();
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readInt();
        }
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readInt();
        }
        email = in.readString();
        address = in.readString();
        byte tmpIsLoggedIn = in.readByte();
        isLoggedIn = tmpIsLoggedIn == 0 ? null : tmpIsLoggedIn == 1;
        if (in.readByte() == 0) {
            captainAverageRating = null;
        } else {
            captainAverageRating = in.readInt();
        }
        captainImage = in.readString();
        // captainName is the final field on both sides. New fields should be added after it in
        // both methods, in the same order.
        captainName = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors. Nothing
        // in this class holds one.
        return 0;
    }

    /**
     * Mirror of the Parcel constructor, field for field. The flags value is passed on only to the
     * nested tripRating; the scalar writes do not use it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(refCode);
        // Null writes only the 0 flag byte. A value writes 1 and then the int. For example,
        // seatManagementId 12 becomes byte 1 followed by int 12, and null becomes byte 0 alone.
        if (seatManagementId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seatManagementId);
        }
        dest.writeString(tripId);
        dest.writeString(journeyManagementId);
        if (bookingId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bookingId);
        }
        if (seatNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(seatNumber);
        }
        if (remainingSeat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remainingSeat);
        }
        // writeString accepts null, so these String fields need no flag byte of their own.
        dest.writeString(bookingReferenceCode);
        dest.writeString(rescheduleReferenceCode);
        dest.writeString(rerouteReferenceCode);
        dest.writeString(tripCode);
        dest.writeString(mainBookerReferenceCode);
        dest.writeString(identificationNumber);
        dest.writeString(identificationType);
        dest.writeString(vehicleRegistrationNumber);
        dest.writeString(phoneNumber);
        dest.writeString(createdBy);
        dest.writeString(createdByTerminal);
        dest.writeString(nextOfKinName);
        dest.writeString(nextOfKinPhoneNumber);
        dest.writeString(fullName);
        dest.writeString(departureTime);
        dest.writeString(dateCreated);
        dest.writeString(dateModified);
        dest.writeString(vehicleName);
        dest.writeString(departureDate);
        dest.writeString(newDate);
        // amount comes before currency here, matching the constructor, which reads currency after
        // amount's flag and int.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(amount);
        }
        dest.writeString(currency);
        if (partCash == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(partCash);
        }
        if (discount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(discount);
        }
        if (appDiscount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(appDiscount);
        }
        if (rerouteFeeDiff == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rerouteFeeDiff);
        }
        if (upgradeDowngradeDiff == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(upgradeDowngradeDiff);
        }
        if (expressCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(expressCost);
        }
        if (totalCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalCost);
        }
        // Boolean encoding: null becomes 0, true becomes 1 and false becomes 2. This keeps false
        // different from null, so a false isMainBooker reads back as false rather than null.
        dest.writeByte((byte) (isMainBooker == null ? 0 : isMainBooker ? 1 : 2));
        dest.writeByte((byte) (isPrinted == null ? 0 : isPrinted ? 1 : 2));
        dest.writeByte((byte) (isCrossSell == null ? 0 : isCrossSell ? 1 : 2));
        dest.writeByte((byte) (isSub == null ? 0 : isSub ? 1 : 2));
        dest.writeByte((byte) (isSubReturn == null ? 0 : isSubReturn ? 1 : 2));
        dest.writeString(onlineSubRouteName);
        dest.writeByte((byte) (hasReturn == null ? 0 : hasReturn ? 1 : 2));
        dest.writeByte((byte) (isReturn == null ? 0 : isReturn ? 1 : 2));
        dest.writeByte((byte) (isRescheduled == null ? 0 : isRescheduled ? 1 : 2));
        dest.writeByte((byte) (isRerouted == null ? 0 : isRerouted ? 1 : 2));
        dest.writeByte((byte) (isUpgradeDowngrade == null ? 0 : isUpgradeDowngrade ? 1 : 2));
        if (noOfTicket == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(noOfTicket);
        }
        dest.writeString(pickupPointImage);
        // fromTransload sits between the pickupPointImage String and the routeId Integer. Its
        // position must stay the same as in the constructor.
        dest.writeByte((byte) (fromTransload == null ? 0 : fromTransload ? 1 : 2));
        if (routeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(routeId);
        }
        if (previousRouteId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(previousRouteId);
        }
        dest.writeString(routeName);
        dest.writeString(reschedulePayStackResponse);
        if (subRouteId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subRouteId);
        }
        dest.writeString(subRouteName);
        if (pickUpPointId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pickUpPointId);
        }
        dest.writeString(pickupPointName);
        dest.writeByte((byte) (rated == null ? 0 : rated ? 1 : 2));
        if (vehicleModelId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(vehicleModelId);
        }
        if (luggageType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(luggageType);
        }
        // bookingStatus and travelStatus are written with their flags, the values isCompleted
        // needs on the receiving side.
        if (bookingStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bookingStatus);
        }
        if (pickupStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pickupStatus);
        }
        if (travelStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(travelStatus);
        }
        if (upgradeType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(upgradeType);
        }
        if (passengerType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(passengerType);
        }
        if (paymentMethod == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(paymentMethod);
        }
        if (bookingType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bookingType);
        }
        if (rescheduleStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rescheduleStatus);
        }
        if (rescheduleMode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rescheduleMode);
        }
        if (rerouteStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rerouteStatus);
        }
        if (rerouteMode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rerouteMode);
        }
        if (gender == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gender);
        }
        dest.writeString(vehicleTripRegistrationId);
        dest.writeString(vehicleTripRegistration);
        dest.writeString(departureTerminalName);
        dest.writeString(destinationTerminalName);
        dest.writeByte((byte) (isExpired == null ? 0 : isExpired ? 1 : 2));
        // writeParcelable stores the object's class name followed by its contents, or a null
        // marker when tripRating is null. The matching readParcelable in the constructor relies on
        // that layout.
        dest.writeParcelable(tripRating, flags);
        dest.writeByte((byte) (hasCoupon == null ? 0 : hasCoupon ? 1 : 2));
        dest.writeString(couponCode);
        if (departureTerminald == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(departureTerminald);
        }
        if (destinationTerminalId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(destinationTerminalId);
        }
        dest.writeString(destinationName);
        if (rescheduleType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rescheduleType);
        }
        dest.writeString(rescheduleDate);
        if (rescheduleFeeDiff == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rescheduleFeeDiff);
        }
        dest.writeString(captainCode);
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(longitude);
        }
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(latitude);
        }
        dest.writeString(email);
        dest.writeString(address);
        // isLoggedIn uses the same three-state byte encoding, 0 for null, 1 for true and 2 for
        // false.
        dest.writeByte((byte) (isLoggedIn == null ? 0 : isLoggedIn ? 1 : 2));
        if (captainAverageRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(captainAverageRating);
        }
        dest.writeString(captainImage);
        // Last write; it must pair with the final readString in the constructor.
        dest.writeString(captainName);
    }

    /**
     * Android finds this field by reflection when unmarshalling a Trip, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so all parcel reading stays in one
            // place that mirrors writeToParcel.
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // when it reads a typed array of Trip.
            return new Trip[size];
        }
    };
}
