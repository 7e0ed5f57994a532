/*
 * A flat booking-details record that carries a booking's identifiers, passenger data, trip and
 * route data, money amounts, flags and numeric status codes between the app's layers. Gson fills
 * it from JSON, with each field's key set by its @SerializedName. Android passes it between
 * components as a Parcelable, and it can also go through Java serialization. writeToParcel and the
 * Parcel constructor mirror each other field for field in one fixed order, and that shared order
 * is the only thing that keeps a parcelled copy equal to the original. Nothing here validates or
 * derives values; every accessor just reads or replaces a field.
 */
package com.cyrorio.corporate.models.liteModels.bookingDetailsModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Supports three independent serialization paths. Gson reads the field annotations, Parcelable
 * uses the hand-written writeToParcel and Parcel constructor, and Serializable uses Java's default
 * mechanism. Java serialization writes every non-static, non-transient field on its own and
 * ignores the Gson annotations. A new field therefore reaches Java serialization automatically,
 * but it must be added by hand to both Parcel methods.
 */
public class LiteBookingDetailsModel implements Serializable, Parcelable {
    /**
     * Java serialization compares this value with the one in the stream when reading an object
     * back. If it is changed, instances written earlier fail to load with InvalidClassException,
     * even when the fields still match.
     */
    private static final long serialVersionUID = -239988535711659014L;
    @Expose
    @SerializedName("bookingDate")
    private String bookingDate;
    @Expose
    @SerializedName("refCode")
    private String refCode;
    /**
     * Primitive numeric fields keep Java's default of 0 when the JSON has no such key, because
     * Gson sets only the keys it finds. A missing value cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("seatManagementId")
    private long seatManagementId;
    /**
     * Held as text, unlike bookingId and seatManagementId, so callers must not assume it is
     * numeric.
     */
    @Expose
    @SerializedName("tripId")
    private String tripId;
    @Expose
    @SerializedName("journeyManagementId")
    private String journeyManagementId;
    /**
     * Primitive long, so a parcelled copy never carries null here; writeValue boxes it to a Long
     * and the Parcel constructor unboxes it back.
     */
    @Expose
    @SerializedName("bookingId")
    private long bookingId;
    @Expose
    @SerializedName("seatNumber")
    private long seatNumber;
    @Expose
    @SerializedName("remainingSeat")
    private long remainingSeat;
    @Expose
    @SerializedName("bookingReferenceCode")
    private String bookingReferenceCode;
    @Expose
    @SerializedName("rescheduleReferenceCode")
    private String rescheduleReferenceCode;
    @Expose
    @SerializedName("tripCode")
    private long tripCode;
    @Expose
    @SerializedName("mainBookerReferenceCode")
    private String mainBookerReferenceCode;
    @Expose
    @SerializedName("identificationNumber")
    private String identificationNumber;
    @Expose
    @SerializedName("identificationType")
    private String identificationType;
    @Expose
    @SerializedName("vehicleRegistrationNumber")
    private String vehicleRegistrationNumber;
    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("createdByTerminal")
    private String createdByTerminal;
    @Expose
    @SerializedName("nextOfKinName")
    private String nextOfKinName;
    @Expose
    @SerializedName("nextOfKinPhoneNumber")
    private String nextOfKinPhoneNumber;
    @Expose
    @SerializedName("fullName")
    private String fullName;
    @Expose
    @SerializedName("departureTime")
    private String departureTime;
    @Expose
    @SerializedName("dateCreated")
    private String dateCreated;
    @Expose
    @SerializedName("dateModified")
    private String dateModified;
    @Expose
    @SerializedName("vehicleName")
    private String vehicleName;
    @Expose
    @SerializedName("departureDate")
    private String departureDate;
    @Expose
    @SerializedName("newDate")
    private String newDate;
    /**
     * Money values are plain doubles with no currency scaling applied here. The currency field
     * beside them is stored separately, and nothing in this class ties the two together.
     */
    @Expose
    @SerializedName("amount")
    private double amount;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("partCash")
    private double partCash;
    @Expose
    @SerializedName("discount")
    private double discount;
    @Expose
    @SerializedName("rerouteFeeDiff")
    private double rerouteFeeDiff;
    @Expose
    @SerializedName("upgradeDowngradeDiff")
    private double upgradeDowngradeDiff;
    @Expose
    @SerializedName("expressCost")
    private double expressCost;
    /**
     * Stored as received rather than computed. For example, amount 5000.0 with discount 500.0 does
     * not make this 4500.0 unless the JSON says so.
     */
    @Expose
    @SerializedName("totalCost")
    private double totalCost;
    @Expose
    @SerializedName("isMainBooker")
    private boolean isMainBooker;
    @Expose
    @SerializedName("isPrinted")
    private boolean isPrinted;
    @Expose
    @SerializedName("isCrossSell")
    private boolean isCrossSell;
    @Expose
    @SerializedName("isSub")
    private boolean isSub;
    @Expose
    @SerializedName("isSubReturn")
    private boolean isSubReturn;
    /**
     * A boolean despite its name; its accessors are isOnlineSubRouteName and
     * setOnlineSubRouteName, and it carries no text.
     */
    @Expose
    @SerializedName("onlineSubRouteName")
    private boolean onlineSubRouteName;
    @Expose
    @SerializedName("hasReturn")
    private boolean hasReturn;
    @Expose
    @SerializedName("isReturn")
    private boolean isReturn;
    @Expose
    @SerializedName("isRescheduled")
    private boolean isRescheduled;
    @Expose
    @SerializedName("isRerouted")
    private boolean isRerouted;
    @Expose
    @SerializedName("isUpgradeDowngrade")
    private boolean isUpgradeDowngrade;
    /**
     * Passed through as received; no count of seats or tickets is derived from it anywhere in this
     * class.
     */
    @Expose
    @SerializedName("noOfTicket")
    private long noOfTicket;
    @Expose
    @SerializedName("pickupPointImage")
    private String pickupPointImage;
    @Expose
    @SerializedName("fromTransload")
    private boolean fromTransload;
    @Expose
    @SerializedName("routeId")
    private long routeId;
    @Expose
    @SerializedName("previousRouteId")
    private long previousRouteId;
    @Expose
    @SerializedName("routeName")
    private String routeName;
    /**
     * Kept as one opaque string. Any structure inside it must be parsed by the caller, since this
     * class never inspects it.
     */
    @Expose
    @SerializedName("reschedulePayStackResponse")
    private String reschedulePayStackResponse;
    @Expose
    @SerializedName("subRouteId")
    private long subRouteId;
    @Expose
    @SerializedName("subRouteName")
    private String subRouteName;
    @Expose
    @SerializedName("pickUpPointId")
    private long pickUpPointId;
    @Expose
    @SerializedName("pickupPointName")
    private String pickupPointName;
    @Expose
    @SerializedName("rated")
    private boolean rated;
    /**
     * Declared double, so a JSON integer such as 12 is read as 12.0. Callers wanting a whole
     * number must convert it themselves.
     */
    @Expose
    @SerializedName("vehicleModelId")
    private double vehicleModelId;
    /**
     * This field and the status, type, mode and gender longs below hold raw numeric codes exactly
     * as sent. No mapping to named values or range check happens here, and an absent key leaves 0.
     */
    @Expose
    @SerializedName("luggageType")
    private long luggageType;
    @Expose
    @SerializedName("bookingStatus")
    private long bookingStatus;
    @Expose
    @SerializedName("pickupStatus")
    private long pickupStatus;
    @Expose
    @SerializedName("travelStatus")
    private long travelStatus;
    @Expose
    @SerializedName("upgradeType")
    private long upgradeType;
    @Expose
    @SerializedName("passengerType")
    private long passengerType;
    @Expose
    @SerializedName("paymentMethod")
    private long paymentMethod;
    @Expose
    @SerializedName("bookingType")
    private long bookingType;
    @Expose
    @SerializedName("rescheduleStatus")
    private long rescheduleStatus;
    @Expose
    @SerializedName("rescheduleMode")
    private long rescheduleMode;
    @Expose
    @SerializedName("rerouteStatus")
    private long rerouteStatus;
    @Expose
    @SerializedName("rerouteMode")
    private long rerouteMode;
    @Expose
    @SerializedName("gender")
    private long gender;
    @Expose
    @SerializedName("vehicleTripRegistrationId")
    private String vehicleTripRegistrationId;
    @Expose
    @SerializedName("vehicleTripRegistration")
    private String vehicleTripRegistration;
    @Expose
    @SerializedName("departureTerminalName")
    private String departureTerminalName;
    @Expose
    @SerializedName("destinationTerminalName")
    private String destinationTerminalName;
    @Expose
    @SerializedName("isExpired")
    private boolean isExpired;
    /**
     * Stored as a double so fractional ratings survive; an absent key reads as 0.0, the same as an
     * explicit zero.
     */
    @Expose
    @SerializedName("tripRating")
    private double tripRating;
    @Expose
    @SerializedName("hasCoupon")
    private boolean hasCoupon;
    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    /**
     * The JSON key is spelled exactly as the field is. A payload that uses any other spelling for
     * this value is ignored by Gson and leaves this field at 0.
     */
    @Expose
    @SerializedName("departureTerminald")
    private long departureTerminald;
    @Expose
    @SerializedName("destinationTerminalId")
    private long destinationTerminalId;
    @Expose
    @SerializedName("destinationName")
    private String destinationName;
    @Expose
    @SerializedName("rescheduleType")
    private long rescheduleType;
    @Expose
    @SerializedName("rescheduleDate")
    private String rescheduleDate;
    /**
     * Unlike rerouteFeeDiff and upgradeDowngradeDiff, this fee difference is kept as a String.
     * Callers needing arithmetic must parse it and handle null or non-numeric text.
     */
    @Expose
    @SerializedName("rescheduleFeeDiff")
    private String rescheduleFeeDiff;
    @Expose
    @SerializedName("captainCode")
    private String captainCode;
    /**
     * Coordinates default to 0.0 when absent, so a zero pair may mean "not sent" rather than a
     * real position.
     */
    @Expose
    @SerializedName("longitude")
    private double longitude;
    @Expose
    @SerializedName("latitude")
    private double latitude;

    /**
     * Gson instantiates the class through this no-argument constructor and then assigns fields by
     * reflection. Until then, every string is null, every number 0 and every flag false.
     */
    public LiteBookingDetailsModel() {
    }

    /**
     * Accessors neither validate nor copy. Getters return the stored reference or value, and
     * setters overwrite it, with null accepted for any String field.
     */
    public String getRefCode() {
        return refCode;
    }

    /**
     * Changes only this instance; a copy already parcelled or serialized keeps the old value.
     */
    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public long getSeatManagementId() {
        return seatManagementId;
    }

    public void setSeatManagementId(long seatManagementId) {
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

    public long getBookingId() {
        return bookingId;
    }

    public void setBookingId(long bookingId) {
        this.bookingId = bookingId;
    }

    public long getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(long seatNumber) {
        this.seatNumber = seatNumber;
    }

    public long getRemainingSeat() {
        return remainingSeat;
    }

    public void setRemainingSeat(long remainingSeat) {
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

    public long getTripCode() {
        return tripCode;
    }

    public void setTripCode(long tripCode) {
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

    /**
     * Returns the stored double unrounded; any display formatting or rounding is left to the
     * caller.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getPartCash() {
        return partCash;
    }

    public void setPartCash(double partCash) {
        this.partCash = partCash;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getRerouteFeeDiff() {
        return rerouteFeeDiff;
    }

    public void setRerouteFeeDiff(double rerouteFeeDiff) {
        this.rerouteFeeDiff = rerouteFeeDiff;
    }

    public double getUpgradeDowngradeDiff() {
        return upgradeDowngradeDiff;
    }

    public void setUpgradeDowngradeDiff(double upgradeDowngradeDiff) {
        this.upgradeDowngradeDiff = upgradeDowngradeDiff;
    }

    public double getExpressCost() {
        return expressCost;
    }

    public void setExpressCost(double expressCost) {
        this.expressCost = expressCost;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * JavaBeans-style naming drops the field's "is" prefix: the getter is isMainBooker() and the
     * setter setMainBooker(), both backed by the isMainBooker field.
     */
    public boolean isMainBooker() {
        return isMainBooker;
    }

    public void setMainBooker(boolean mainBooker) {
        isMainBooker = mainBooker;
    }

    public boolean isPrinted() {
        return isPrinted;
    }

    public void setPrinted(boolean printed) {
        isPrinted = printed;
    }

    public boolean isCrossSell() {
        return isCrossSell;
    }

    public void setCrossSell(boolean crossSell) {
        isCrossSell = crossSell;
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

    public boolean isOnlineSubRouteName() {
        return onlineSubRouteName;
    }

    public void setOnlineSubRouteName(boolean onlineSubRouteName) {
        this.onlineSubRouteName = onlineSubRouteName;
    }

    /**
     * Since the field itself is named hasReturn, the generated getter is isHasReturn(), not
     * hasReturn().
     */
    public boolean isHasReturn() {
        return hasReturn;
    }

    public void setHasReturn(boolean hasReturn) {
        this.hasReturn = hasReturn;
    }

    /**
     * Backed by isReturn, a separate flag from hasReturn; the two are set independently and
     * nothing here keeps them consistent.
     */
    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public boolean isRescheduled() {
        return isRescheduled;
    }

    public void setRescheduled(boolean rescheduled) {
        isRescheduled = rescheduled;
    }

    public boolean isRerouted() {
        return isRerouted;
    }

    public void setRerouted(boolean rerouted) {
        isRerouted = rerouted;
    }

    public boolean isUpgradeDowngrade() {
        return isUpgradeDowngrade;
    }

    public void setUpgradeDowngrade(boolean upgradeDowngrade) {
        isUpgradeDowngrade = upgradeDowngrade;
    }

    public long getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(long noOfTicket) {
        this.noOfTicket = noOfTicket;
    }

    public String getPickupPointImage() {
        return pickupPointImage;
    }

    public void setPickupPointImage(String pickupPointImage) {
        this.pickupPointImage = pickupPointImage;
    }

    public boolean isFromTransload() {
        return fromTransload;
    }

    public void setFromTransload(boolean fromTransload) {
        this.fromTransload = fromTransload;
    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public long getPreviousRouteId() {
        return previousRouteId;
    }

    public void setPreviousRouteId(long previousRouteId) {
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

    public long getSubRouteId() {
        return subRouteId;
    }

    public void setSubRouteId(long subRouteId) {
        this.subRouteId = subRouteId;
    }

    public String getSubRouteName() {
        return subRouteName;
    }

    public void setSubRouteName(String subRouteName) {
        this.subRouteName = subRouteName;
    }

    public long getPickUpPointId() {
        return pickUpPointId;
    }

    public void setPickUpPointId(long pickUpPointId) {
        this.pickUpPointId = pickUpPointId;
    }

    public String getPickupPointName() {
        return pickupPointName;
    }

    public void setPickupPointName(String pickupPointName) {
        this.pickupPointName = pickupPointName;
    }

    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    /**
     * Returns a double, so comparing it with a long ID needs a conversion, for example (long)
     * getVehicleModelId().
     */
    public double getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(double vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public long getLuggageType() {
        return luggageType;
    }

    public void setLuggageType(long luggageType) {
        this.luggageType = luggageType;
    }

    public long getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(long bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public long getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(long pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public long getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(long travelStatus) {
        this.travelStatus = travelStatus;
    }

    public long getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(long upgradeType) {
        this.upgradeType = upgradeType;
    }

    public long getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(long passengerType) {
        this.passengerType = passengerType;
    }

    public long getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(long paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public long getBookingType() {
        return bookingType;
    }

    public void setBookingType(long bookingType) {
        this.bookingType = bookingType;
    }

    public long getRescheduleStatus() {
        return rescheduleStatus;
    }

    public void setRescheduleStatus(long rescheduleStatus) {
        this.rescheduleStatus = rescheduleStatus;
    }

    public long getRescheduleMode() {
        return rescheduleMode;
    }

    public void setRescheduleMode(long rescheduleMode) {
        this.rescheduleMode = rescheduleMode;
    }

    public long getRerouteStatus() {
        return rerouteStatus;
    }

    public void setRerouteStatus(long rerouteStatus) {
        this.rerouteStatus = rerouteStatus;
    }

    public long getRerouteMode() {
        return rerouteMode;
    }

    public void setRerouteMode(long rerouteMode) {
        this.rerouteMode = rerouteMode;
    }

    public long getGender() {
        return gender;
    }

    public void setGender(long gender) {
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

    /**
     * Reports only the stored flag; no date comparison against departureDate or the current time
     * happens here.
     */
    public boolean isExpired() {
        return isExpired;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public double getTripRating() {
        return tripRating;
    }

    public void setTripRating(double tripRating) {
        this.tripRating = tripRating;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * The accessor names keep the field's spelling, so callers must use getDepartureTerminald and
     * setDepartureTerminald.
     */
    public long getDepartureTerminald() {
        return departureTerminald;
    }

    public void setDepartureTerminald(long departureTerminald) {
        this.departureTerminald = departureTerminald;
    }

    public long getDestinationTerminalId() {
        return destinationTerminalId;
    }

    public void setDestinationTerminalId(long destinationTerminalId) {
        this.destinationTerminalId = destinationTerminalId;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public long getRescheduleType() {
        return rescheduleType;
    }

    public void setRescheduleType(long rescheduleType) {
        this.rescheduleType = rescheduleType;
    }

    public String getRescheduleDate() {
        return rescheduleDate;
    }

    public void setRescheduleDate(String rescheduleDate) {
        this.rescheduleDate = rescheduleDate;
    }

    /**
     * Returns text, possibly null, rather than a number; see the field for how it differs from the
     * other fee differences.
     */
    public String getRescheduleFeeDiff() {
        return rescheduleFeeDiff;
    }

    public void setRescheduleFeeDiff(String rescheduleFeeDiff) {
        this.rescheduleFeeDiff = rescheduleFeeDiff;
    }

    public String getCaptainCode() {
        return captainCode;
    }

    public void setCaptainCode(String captainCode) {
        this.captainCode = captainCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * bookingDate is declared first but is parcelled last, and its accessors sit last here;
     * position in the class says nothing about parcel order.
     */
    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Each
     * readValue consumes the next tagged value, so adding, removing or reordering a line here
     * without the same change in writeToParcel shifts every later field. CREATOR is the shown
     * caller.
     */
    protected LiteBookingDetailsModel(Parcel in) {
        // Reading starts with refCode, not bookingDate, because writeToParcel writes refCode
        // first.
        refCode = (String) in.readValue(String.class.getClassLoader());
        // readValue returns an Object, and the cast then unboxes it. For example, a
        // seatManagementId of 42 was boxed to Long 42 by writeValue and comes back as Long 42,
        // then 42. If the order slips and the next value is a String or null, the cast or unboxing
        // throws instead.
        seatManagementId = (Long) in.readValue(long.class.getClassLoader());
        // readValue chooses the type from the tag writeValue stored. For strings, boxed numbers
        // and booleans, the class loader passed has no effect on the result, whichever class it
        // comes from.
        tripId = (String) in.readValue(Object.class.getClassLoader());
        journeyManagementId = (String) in.readValue(String.class.getClassLoader());
        bookingId = (Long) in.readValue(long.class.getClassLoader());
        seatNumber = (Long) in.readValue(long.class.getClassLoader());
        remainingSeat = (Long) in.readValue(long.class.getClassLoader());
        bookingReferenceCode = (String) in.readValue(String.class.getClassLoader());
        rescheduleReferenceCode = (String) in.readValue(String.class.getClassLoader());
        tripCode = (Long) in.readValue(long.class.getClassLoader());
        mainBookerReferenceCode = (String) in.readValue(String.class.getClassLoader());
        identificationNumber = (String) in.readValue(String.class.getClassLoader());
        identificationType = (String) in.readValue(String.class.getClassLoader());
        vehicleRegistrationNumber = (String) in.readValue(Object.class.getClassLoader());
        phoneNumber = (String) in.readValue(String.class.getClassLoader());
        createdBy = (String) in.readValue(String.class.getClassLoader());
        createdByTerminal = (String) in.readValue(String.class.getClassLoader());
        nextOfKinName = (String) in.readValue(String.class.getClassLoader());
        nextOfKinPhoneNumber = (String) in.readValue(String.class.getClassLoader());
        fullName = (String) in.readValue(String.class.getClassLoader());
        departureTime = (String) in.readValue(Object.class.getClassLoader());
        dateCreated = (String) in.readValue(String.class.getClassLoader());
        dateModified = (String) in.readValue(String.class.getClassLoader());
        vehicleName = (String) in.readValue(String.class.getClassLoader());
        departureDate = (String) in.readValue(String.class.getClassLoader());
        newDate = (String) in.readValue(String.class.getClassLoader());
        // writeToParcel wrote amount as a boxed Double, so readValue yields a Double here and the
        // cast succeeds whatever loader is passed.
        amount = (Double) in.readValue(Integer.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
        partCash = (Double) in.readValue(double.class.getClassLoader());
        discount = (Double) in.readValue(double.class.getClassLoader());
        rerouteFeeDiff = (Double) in.readValue(double.class.getClassLoader());
        upgradeDowngradeDiff = (Double) in.readValue(double.class.getClassLoader());
        expressCost = (Double) in.readValue(double.class.getClassLoader());
        totalCost = (Double) in.readValue(double.class.getClassLoader());
        // Booleans round-trip as tagged Boolean values. A null here could only come from a
        // misaligned read, since the primitive field is always boxed to a non-null Boolean on
        // write.
        isMainBooker = (Boolean) in.readValue(boolean.class.getClassLoader());
        isPrinted = (Boolean) in.readValue(boolean.class.getClassLoader());
        isCrossSell = (Boolean) in.readValue(boolean.class.getClassLoader());
        isSub = (Boolean) in.readValue(boolean.class.getClassLoader());
        isSubReturn = (Boolean) in.readValue(boolean.class.getClassLoader());
        onlineSubRouteName = (Boolean) in.readValue(boolean.class.getClassLoader());
        hasReturn = (Boolean) in.readValue(boolean.class.getClassLoader());
        isReturn = (Boolean) in.readValue(boolean.class.getClassLoader());
        isRescheduled = (Boolean) in.readValue(boolean.class.getClassLoader());
        isRerouted = (Boolean) in.readValue(boolean.class.getClassLoader());
        isUpgradeDowngrade = (Boolean) in.readValue(boolean.class.getClassLoader());
        noOfTicket = (Long) in.readValue(long.class.getClassLoader());
        pickupPointImage = (String) in.readValue(String.class.getClassLoader());
        fromTransload = (Boolean) in.readValue(boolean.class.getClassLoader());
        routeId = (Long) in.readValue(long.class.getClassLoader());
        previousRouteId = (Long) in.readValue(long.class.getClassLoader());
        routeName = (String) in.readValue(String.class.getClassLoader());
        reschedulePayStackResponse = (String) in.readValue(String.class.getClassLoader());
        subRouteId = (Long) in.readValue(long.class.getClassLoader());
        subRouteName = (String) in.readValue(String.class.getClassLoader());
        pickUpPointId = (Long) in.readValue(long.class.getClassLoader());
        pickupPointName = (String) in.readValue(String.class.getClassLoader());
        // rated sits between pickupPointName and vehicleModelId here, matching its position in
        // writeToParcel.
        rated = (Boolean) in.readValue(boolean.class.getClassLoader());
        vehicleModelId = (Double) in.readValue(double.class.getClassLoader());
        luggageType = (Long) in.readValue(long.class.getClassLoader());
        bookingStatus = (Long) in.readValue(long.class.getClassLoader());
        pickupStatus = (Long) in.readValue(long.class.getClassLoader());
        travelStatus = (Long) in.readValue(long.class.getClassLoader());
        upgradeType = (Long) in.readValue(long.class.getClassLoader());
        passengerType = (Long) in.readValue(long.class.getClassLoader());
        paymentMethod = (Long) in.readValue(long.class.getClassLoader());
        bookingType = (Long) in.readValue(long.class.getClassLoader());
        rescheduleStatus = (Long) in.readValue(long.class.getClassLoader());
        rescheduleMode = (Long) in.readValue(long.class.getClassLoader());
        rerouteStatus = (Long) in.readValue(long.class.getClassLoader());
        rerouteMode = (Long) in.readValue(long.class.getClassLoader());
        gender = (Long) in.readValue(long.class.getClassLoader());
        // String reads return null when null was written, so nullable text fields round-trip as
        // null and not as empty strings.
        vehicleTripRegistrationId = (String) in.readValue(String.class.getClassLoader());
        vehicleTripRegistration = (String) in.readValue(String.class.getClassLoader());
        departureTerminalName = (String) in.readValue(String.class.getClassLoader());
        destinationTerminalName = (String) in.readValue(String.class.getClassLoader());
        isExpired = (Boolean) in.readValue(boolean.class.getClassLoader());
        tripRating = (Double) in.readValue(double.class.getClassLoader());
        hasCoupon = (Boolean) in.readValue(boolean.class.getClassLoader());
        couponCode = (String) in.readValue(String.class.getClassLoader());
        departureTerminald = (Long) in.readValue(long.class.getClassLoader());
        destinationTerminalId = (Long) in.readValue(long.class.getClassLoader());
        destinationName = (String) in.readValue(String.class.getClassLoader());
        rescheduleType = (Long) in.readValue(long.class.getClassLoader());
        rescheduleDate = (String) in.readValue(String.class.getClassLoader());
        rescheduleFeeDiff = (String) in.readValue(String.class.getClassLoader());
        captainCode = (String) in.readValue(String.class.getClassLoader());
        longitude = (Double) in.readValue(double.class.getClassLoader());
        latitude = (Double) in.readValue(double.class.getClassLoader());
        // Last read, matching the last writeValue; the Parcel's read position then sits just past
        // this object's data for whatever follows.
        bookingDate = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Returns 0 because the object holds no file descriptors; only strings, numbers and booleans
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a self-describing value: a type tag followed by the data. This costs
     * more bytes than typed writes but lets null Strings pass through. The flags argument is not
     * consulted, and the order below is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order starts with refCode and must stay line-for-line in step with the reads in the
        // Parcel constructor.
        dest.writeValue(refCode);
        // Primitive longs are autoboxed to Long before writing, so they are stored with the long
        // tag the constructor's (Long) cast expects.
        dest.writeValue(seatManagementId);
        dest.writeValue(tripId);
        dest.writeValue(journeyManagementId);
        dest.writeValue(bookingId);
        dest.writeValue(seatNumber);
        dest.writeValue(remainingSeat);
        dest.writeValue(bookingReferenceCode);
        dest.writeValue(rescheduleReferenceCode);
        dest.writeValue(tripCode);
        dest.writeValue(mainBookerReferenceCode);
        dest.writeValue(identificationNumber);
        dest.writeValue(identificationType);
        dest.writeValue(vehicleRegistrationNumber);
        dest.writeValue(phoneNumber);
        dest.writeValue(createdBy);
        dest.writeValue(createdByTerminal);
        dest.writeValue(nextOfKinName);
        dest.writeValue(nextOfKinPhoneNumber);
        dest.writeValue(fullName);
        dest.writeValue(departureTime);
        dest.writeValue(dateCreated);
        dest.writeValue(dateModified);
        dest.writeValue(vehicleName);
        dest.writeValue(departureDate);
        dest.writeValue(newDate);
        // A primitive double is boxed to Double, matching the (Double) cast used when reading
        // amount back.
        dest.writeValue(amount);
        dest.writeValue(currency);
        dest.writeValue(partCash);
        dest.writeValue(discount);
        dest.writeValue(rerouteFeeDiff);
        dest.writeValue(upgradeDowngradeDiff);
        dest.writeValue(expressCost);
        dest.writeValue(totalCost);
        // Boxed to Boolean, matching the (Boolean) cast for isMainBooker on the read side.
        dest.writeValue(isMainBooker);
        dest.writeValue(isPrinted);
        dest.writeValue(isCrossSell);
        dest.writeValue(isSub);
        dest.writeValue(isSubReturn);
        dest.writeValue(onlineSubRouteName);
        dest.writeValue(hasReturn);
        dest.writeValue(isReturn);
        dest.writeValue(isRescheduled);
        dest.writeValue(isRerouted);
        dest.writeValue(isUpgradeDowngrade);
        dest.writeValue(noOfTicket);
        dest.writeValue(pickupPointImage);
        dest.writeValue(fromTransload);
        dest.writeValue(routeId);
        dest.writeValue(previousRouteId);
        dest.writeValue(routeName);
        dest.writeValue(reschedulePayStackResponse);
        dest.writeValue(subRouteId);
        dest.writeValue(subRouteName);
        dest.writeValue(pickUpPointId);
        dest.writeValue(pickupPointName);
        dest.writeValue(rated);
        dest.writeValue(vehicleModelId);
        dest.writeValue(luggageType);
        dest.writeValue(bookingStatus);
        dest.writeValue(pickupStatus);
        dest.writeValue(travelStatus);
        dest.writeValue(upgradeType);
        dest.writeValue(passengerType);
        dest.writeValue(paymentMethod);
        dest.writeValue(bookingType);
        dest.writeValue(rescheduleStatus);
        dest.writeValue(rescheduleMode);
        dest.writeValue(rerouteStatus);
        dest.writeValue(rerouteMode);
        dest.writeValue(gender);
        dest.writeValue(vehicleTripRegistrationId);
        dest.writeValue(vehicleTripRegistration);
        dest.writeValue(departureTerminalName);
        dest.writeValue(destinationTerminalName);
        dest.writeValue(isExpired);
        dest.writeValue(tripRating);
        dest.writeValue(hasCoupon);
        dest.writeValue(couponCode);
        dest.writeValue(departureTerminald);
        dest.writeValue(destinationTerminalId);
        dest.writeValue(destinationName);
        dest.writeValue(rescheduleType);
        dest.writeValue(rescheduleDate);
        dest.writeValue(rescheduleFeeDiff);
        dest.writeValue(captainCode);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
        // bookingDate is written last; any new field appended here must also be read after
        // bookingDate in the constructor.
        dest.writeValue(bookingDate);
    }

    /**
     * Android locates this public static field by the exact name CREATOR when unparcelling, for
     * example from an Intent extra or a Bundle. Renaming it or making it non-public breaks every
     * read of this type from a Parcel.
     */
    public static final Parcelable.Creator<LiteBookingDetailsModel> CREATOR = new Parcelable.Creator<LiteBookingDetailsModel>() {
        // Delegates to the protected Parcel constructor, which consumes this object's values from
        // the current read position.
        @Override
        public LiteBookingDetailsModel createFromParcel(Parcel in) {
            return new LiteBookingDetailsModel(in);
        }

        // Used by the framework to build typed arrays before filling them. The returned array has
        // the requested length, and every slot starts as null.
        @Override
        public LiteBookingDetailsModel[] newArray(int size) {
            return new LiteBookingDetailsModel[size];
        }
    };
}
