/*
 * Holds one booking record as a plain data object that moves through three channels. Gson fills
 * its fields from JSON using the keys in the @SerializedName annotations. Android's Parcel copies
 * it between components through writeToParcel and the Parcel constructor, and Java serialization
 * can store it whole. The Parcel constructor reads values back in exactly the order writeToParcel
 * writes them, so both lists must change together. Beyond the accessors, isCompleted derives a
 * finished flag from two status codes and the expiry flag. getMappedFormat flattens a chosen
 * subset of fields, plus the nested trip rating as JSON text, into a string map.
 */
package com.cyrorio.corporate.models.bookingInfoModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.models.tripRatingModel.TripRatingModel;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing both Serializable and Parcelable means a new field needs two parcel edits: a write
 * in writeToParcel and a read at the same position in the Parcel constructor. Java serialization
 * picks up every non-transient field by itself.
 */
public class BookingInfoModel implements Serializable, Parcelable {
    /**
     * Pinning this value lets Java deserialization accept streams written by any build carrying
     * the same number. Without it the JVM computes one from the class shape, and any field change
     * would make older streams unreadable.
     */
    private static final long serialVersionUID = -6485873276172817795L;

    /**
     * Android finds this field by the exact name CREATOR through reflection when unparceling, so
     * it must stay public, static and named as is.
     */
    public static final Creator<BookingInfoModel> CREATOR = new Creator<BookingInfoModel>() {
        @Override
        public BookingInfoModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads from the parcel's current
            // position. The caller must have positioned it where writeToParcel began writing for
            // this object.
            return new BookingInfoModel(source);
        }

        @Override
        public BookingInfoModel[] newArray(int size) {
            // Only allocates the array; every slot is null until the framework fills it.
            return new BookingInfoModel[size];
        }
    };

    @Expose
    @SerializedName("refCode")
    private String refCode;

    /**
     * Gson reads int fields as whole numbers, so a fractional JSON value here fails parsing. A
     * missing key leaves 0, so readers cannot tell an absent value from a real 0.
     */
    @Expose
    @SerializedName("SeatManagementId")
    private int seatManagementId;

    /**
     * TripId and JourneyManagementId are strings while most other ids here are int. Gson's string
     * reading also accepts a JSON number and stores its text, for example 42 becomes "42".
     */
    @Expose
    @SerializedName("TripId")
    private String tripId;

    @Expose
    @SerializedName("JourneyManagementId")
    private String journeyManagementId;

    @Expose
    @SerializedName("BookingId")
    private int bookingId;

    @Expose
    @SerializedName("SeatNumber")
    private int seatNumber;

    @Expose
    @SerializedName("RemainingSeat")
    private int remainingSeat;

    @Expose
    @SerializedName("BookingReferenceCode")
    private String bookingReferenceCode;

    @Expose
    @SerializedName("RescheduleReferenceCode")
    private String rescheduleReferenceCode;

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

    /**
     * Dates and times are kept as raw strings and never parsed in this class. Their format is
     * whatever the JSON carried, and getMappedFormat passes DepartureDate and DateCreated on
     * unchanged.
     */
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
     * Money values are split between double (Amount, Discount, ExpressCost, TotalCost) and int
     * (PartCash and the fee differences). Only the double ones can hold fractions; the int ones
     * must arrive as whole numbers in JSON.
     */
    @Expose
    @SerializedName("Amount")
    private double amount;

    @Expose
    @SerializedName("Currency")
    private String currency;

    @Expose
    @SerializedName("PartCash")
    private int partCash;

    @Expose
    @SerializedName("Discount")
    private double discount;

    /**
     * Same whole-number rule as PartCash; a missing key leaves 0.
     */
    @Expose
    @SerializedName("RerouteFeeDiff")
    private int rerouteFeeDiff;

    @Expose
    @SerializedName("UpgradeDowngradeDiff")
    private int upgradeDowngradeDiff;

    @Expose
    @SerializedName("ExpressCost")
    private double expressCost;

    @Expose
    @SerializedName("TotalCost")
    private double totalCost;

    /**
     * Boolean keys absent from the JSON leave false. The accessors for these flags are named with
     * a doubled prefix, as in isIsMainBooker, so callers and any name-based tooling see that form.
     */
    @Expose
    @SerializedName("IsMainBooker")
    private boolean isMainBooker;

    @Expose
    @SerializedName("IsPrinted")
    private boolean isPrinted;

    @Expose
    @SerializedName("IsCrossSell")
    private boolean isCrossSell;

    @Expose
    @SerializedName("isSub")
    private boolean isSub;

    @Expose
    @SerializedName("isSubReturn")
    private boolean isSubReturn;

    @Expose
    @SerializedName("OnlineSubRouteName")
    private String onlineSubRouteName;

    @Expose
    @SerializedName("HasReturn")
    private boolean hasReturn;

    @Expose
    @SerializedName("IsReturn")
    private boolean isReturn;

    @Expose
    @SerializedName("IsRescheduled")
    private boolean isRescheduled;

    @Expose
    @SerializedName("IsRerouted")
    private boolean isRerouted;

    @Expose
    @SerializedName("IsUpgradeDowngrade")
    private boolean isUpgradeDowngrade;

    @Expose
    @SerializedName("NoOfTicket")
    private int noOfTicket;

    @Expose
    @SerializedName("PickupPointImage")
    private String pickupPointImage;

    @Expose
    @SerializedName("FromTransload")
    private boolean fromTransload;

    @Expose
    @SerializedName("RouteId")
    private int routeId;

    @Expose
    @SerializedName("PreviousRouteId")
    private int previousRouteId;

    @Expose
    @SerializedName("RouteName")
    private String routeName;

    /**
     * Kept as a single string, so any structure inside it is not interpreted by this class.
     */
    @Expose
    @SerializedName("ReschedulePayStackResponse")
    private String reschedulePayStackResponse;

    @Expose
    @SerializedName("SubRouteId")
    private int subRouteId;

    @Expose
    @SerializedName("SubRouteName")
    private String subRouteName;

    @Expose
    @SerializedName("PickUpPointId")
    private int pickUpPointId;

    @Expose
    @SerializedName("PickupPointName")
    private String pickupPointName;

    /**
     * getMappedFormat sends this as the text "true" or "false".
     */
    @Expose
    @SerializedName("Rated")
    private boolean rated;

    @Expose
    @SerializedName("VehicleModelId")
    private int vehicleModelId;

    @Expose
    @SerializedName("LuggageType")
    private int luggageType;

    /**
     * isCompleted treats the values 0 and 2 as completed; no constants for these codes are defined
     * in this class. Because 0 is also the default, a booking parsed without this key reads as
     * completed.
     */
    @Expose
    @SerializedName("BookingStatus")
    private int bookingStatus;

    @Expose
    @SerializedName("PickupStatus")
    private int pickupStatus;

    /**
     * isCompleted treats the value 1 as completed. getMappedFormat sends it as decimal text.
     */
    @Expose
    @SerializedName("TravelStatus")
    private int travelStatus;

    @Expose
    @SerializedName("UpgradeType")
    private int upgradeType;

    @Expose
    @SerializedName("PassengerType")
    private int passengerType;

    @Expose
    @SerializedName("PaymentMethod")
    private int paymentMethod;

    @Expose
    @SerializedName("BookingType")
    private int bookingType;

    @Expose
    @SerializedName("RescheduleStatus")
    private int rescheduleStatus;

    @Expose
    @SerializedName("RescheduleMode")
    private int rescheduleMode;

    @Expose
    @SerializedName("RerouteStatus")
    private int rerouteStatus;

    @Expose
    @SerializedName("RerouteMode")
    private int rerouteMode;

    /**
     * Held as an int code and sent by getMappedFormat as its decimal text, for example 1 becomes
     * "1".
     */
    @Expose
    @SerializedName("Gender")
    private int gender;

    /**
     * A string, unlike most ids in this class. A JSON number under this key is stored as its text.
     */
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
     * When true, isCompleted returns true whatever the status codes hold. getMappedFormat sends it
     * as "true" or "false".
     */
    @Expose
    @SerializedName("IsExpired")
    private boolean isExpired;

    /**
     * The only nested object. Gson fills it from a JSON object under TripRating, writeToParcel
     * stores it with writeValue, and getMappedFormat re-serializes it. Java serialization of this
     * class succeeds only if it is serializable whenever non-null.
     */
    @Expose
    @SerializedName("TripRating")
    private TripRatingModel tripRating;

    @Expose
    @SerializedName("hasCoupon")
    private boolean hasCoupon;

    @Expose
    @SerializedName("CouponCode")
    private String couponCode;

    /**
     * The key and the field both read DepartureTerminald, and the accessors keep that spelling.
     * The JSON must use the same spelling for Gson to fill the field.
     */
    @Expose
    @SerializedName("DepartureTerminald")
    private int departureTerminald;

    @Expose
    @SerializedName("DestinationTerminalId")
    private int destinationTerminalId;

    @Expose
    @SerializedName("DestinationName")
    private String destinationName;

//    Op. reschedule
    @Expose
    @SerializedName("RescheduleType")
    private int rescheduleType;

    @Expose
    @SerializedName("RescheduleDate")
    private String rescheduleDate;

    /**
     * Same whole-number rule as the other int fee differences.
     */
    @Expose
    @SerializedName("RescheduleFeeDiff")
    private int rescheduleFeeDiff;

    @Expose
    @SerializedName("CaptainCode")
    private String captainCode;

    /**
     * Coordinates default to 0.0 when absent, which is also a valid value. A missing location
     * therefore looks the same as one at latitude 0, longitude 0.
     */
    @Expose
    @SerializedName("Longitude")
    private double longitude;

    @Expose
    @SerializedName("Latitude")
    private double latitude;

    @Expose
    @SerializedName("Email")
    private String email;

    @Expose
    @SerializedName("Address")
    private String address;

    /**
     * Each readValue returns the next boxed value in the order writeToParcel wrote it, and the
     * cast unboxes it. If the order drifts, a type mismatch gives a ClassCastException, but two
     * adjacent fields of the same type would swap silently. The loaders passed for int, double,
     * boolean and String are null because those are bootstrap classes. Parcel decodes those types
     * from their tag without a loader.
     */
    protected BookingInfoModel(Parcel in) {
        refCode = (String) in.readValue(String.class.getClassLoader());
        // Primitives were written as Integer, Double or Boolean with their own tags, so these
        // casts unbox cleanly. A null here would throw a NullPointerException on unboxing.
        seatManagementId = (int) in.readValue(int.class.getClassLoader());
        tripId = (String) in.readValue(String.class.getClassLoader());
        journeyManagementId = (String) in.readValue(String.class.getClassLoader());
        bookingId = (int) in.readValue(int.class.getClassLoader());
        seatNumber = (int) in.readValue(int.class.getClassLoader());
        remainingSeat = (int) in.readValue(int.class.getClassLoader());
        bookingReferenceCode = (String) in.readValue(String.class.getClassLoader());
        rescheduleReferenceCode = (String) in.readValue(String.class.getClassLoader());
        tripCode = (String) in.readValue(String.class.getClassLoader());
        mainBookerReferenceCode = (String) in.readValue(String.class.getClassLoader());
        identificationNumber = (String) in.readValue(String.class.getClassLoader());
        identificationType = (String) in.readValue(String.class.getClassLoader());
        vehicleRegistrationNumber = (String) in.readValue(String.class.getClassLoader());
        phoneNumber = (String) in.readValue(String.class.getClassLoader());
        createdBy = (String) in.readValue(String.class.getClassLoader());
        createdByTerminal = (String) in.readValue(String.class.getClassLoader());
        nextOfKinName = (String) in.readValue(String.class.getClassLoader());
        nextOfKinPhoneNumber = (String) in.readValue(String.class.getClassLoader());
        fullName = (String) in.readValue(String.class.getClassLoader());
        departureTime = (String) in.readValue(String.class.getClassLoader());
        dateCreated = (String) in.readValue(String.class.getClassLoader());
        dateModified = (String) in.readValue(String.class.getClassLoader());
        vehicleName = (String) in.readValue(String.class.getClassLoader());
        departureDate = (String) in.readValue(String.class.getClassLoader());
        newDate = (String) in.readValue(String.class.getClassLoader());
        amount = (double) in.readValue(double.class.getClassLoader());
        currency = (String) in.readValue(String.class.getClassLoader());
        partCash = (int) in.readValue(int.class.getClassLoader());
        discount = (double) in.readValue(double.class.getClassLoader());
        rerouteFeeDiff = (int) in.readValue(int.class.getClassLoader());
        upgradeDowngradeDiff = (int) in.readValue(int.class.getClassLoader());
        expressCost = (double) in.readValue(double.class.getClassLoader());
        totalCost = (double) in.readValue(double.class.getClassLoader());
        isMainBooker = (boolean) in.readValue(boolean.class.getClassLoader());
        isPrinted = (boolean) in.readValue(boolean.class.getClassLoader());
        isCrossSell = (boolean) in.readValue(boolean.class.getClassLoader());
        isSub = (boolean) in.readValue(boolean.class.getClassLoader());
        isSubReturn = (boolean) in.readValue(boolean.class.getClassLoader());
        onlineSubRouteName = (String) in.readValue(String.class.getClassLoader());
        hasReturn = (boolean) in.readValue(boolean.class.getClassLoader());
        isReturn = (boolean) in.readValue(boolean.class.getClassLoader());
        isRescheduled = (boolean) in.readValue(boolean.class.getClassLoader());
        isRerouted = (boolean) in.readValue(boolean.class.getClassLoader());
        isUpgradeDowngrade = (boolean) in.readValue(boolean.class.getClassLoader());
        noOfTicket = (int) in.readValue(int.class.getClassLoader());
        pickupPointImage = (String) in.readValue(String.class.getClassLoader());
        fromTransload = (boolean) in.readValue(boolean.class.getClassLoader());
        routeId = (int) in.readValue(int.class.getClassLoader());
        previousRouteId = (int) in.readValue(int.class.getClassLoader());
        routeName = (String) in.readValue(String.class.getClassLoader());
        reschedulePayStackResponse = (String) in.readValue(String.class.getClassLoader());
        subRouteId = (int) in.readValue(int.class.getClassLoader());
        subRouteName = (String) in.readValue(String.class.getClassLoader());
        pickUpPointId = (int) in.readValue(int.class.getClassLoader());
        pickupPointName = (String) in.readValue(String.class.getClassLoader());
        rated = (boolean) in.readValue(boolean.class.getClassLoader());
        vehicleModelId = (int) in.readValue(int.class.getClassLoader());
        luggageType = (int) in.readValue(int.class.getClassLoader());
        bookingStatus = (int) in.readValue(int.class.getClassLoader());
        pickupStatus = (int) in.readValue(int.class.getClassLoader());
        travelStatus = (int) in.readValue(int.class.getClassLoader());
        upgradeType = (int) in.readValue(int.class.getClassLoader());
        passengerType = (int) in.readValue(int.class.getClassLoader());
        paymentMethod = (int) in.readValue(int.class.getClassLoader());
        bookingType = (int) in.readValue(int.class.getClassLoader());
        rescheduleStatus = (int) in.readValue(int.class.getClassLoader());
        rescheduleMode = (int) in.readValue(int.class.getClassLoader());
        rerouteStatus = (int) in.readValue(int.class.getClassLoader());
        rerouteMode = (int) in.readValue(int.class.getClassLoader());
        gender = (int) in.readValue(int.class.getClassLoader());
        vehicleTripRegistrationId = (String) in.readValue(String.class.getClassLoader());
        vehicleTripRegistration = (String) in.readValue(String.class.getClassLoader());
        departureTerminalName = (String) in.readValue(String.class.getClassLoader());
        destinationTerminalName = (String) in.readValue(String.class.getClassLoader());
        isExpired = (boolean) in.readValue(boolean.class.getClassLoader());
        // This is the only read where the class loader matters. If the rating was written as a
        // Parcelable, Parcel needs this loader to locate its CREATOR. A null rating was written
        // with a null tag and reads back as null.
        tripRating = (TripRatingModel) in.readValue(TripRatingModel.class.getClassLoader());
        hasCoupon = (boolean) in.readValue(boolean.class.getClassLoader());
        couponCode = (String) in.readValue(String.class.getClassLoader());
        departureTerminald = (int) in.readValue(int.class.getClassLoader());
        destinationTerminalId = (int) in.readValue(int.class.getClassLoader());
        destinationName = (String) in.readValue(String.class.getClassLoader());
        rescheduleType = (int) in.readValue(int.class.getClassLoader());
        rescheduleDate = (String) in.readValue(String.class.getClassLoader());
        rescheduleFeeDiff = (int) in.readValue(int.class.getClassLoader());
        captainCode = (String) in.readValue(String.class.getClassLoader());
        longitude = (double) in.readValue(double.class.getClassLoader());
        latitude = (double) in.readValue(double.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        // The last read mirrors the last write, address. A new field has to be appended at the
        // same position in both methods.
        address = (String) in.readValue(String.class.getClassLoader());
    }

    public BookingInfoModel() {
    }

    /**
     * The accessors below read and assign fields directly with no validation. Strings and the trip
     * rating are handed over by reference.
     */
    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public int getSeatManagementId() {
        return seatManagementId;
    }

    public void setSeatManagementId(int seatManagementId) {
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

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public int getRemainingSeat() {
        return remainingSeat;
    }

    public void setRemainingSeat(int remainingSeat) {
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

    public int getPartCash() {
        return partCash;
    }

    public void setPartCash(int partCash) {
        this.partCash = partCash;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getRerouteFeeDiff() {
        return rerouteFeeDiff;
    }

    public void setRerouteFeeDiff(int rerouteFeeDiff) {
        this.rerouteFeeDiff = rerouteFeeDiff;
    }

    public int getUpgradeDowngradeDiff() {
        return upgradeDowngradeDiff;
    }

    public void setUpgradeDowngradeDiff(int upgradeDowngradeDiff) {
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

    public boolean isIsMainBooker() {
        return isMainBooker;
    }

    public void setIsMainBooker(boolean isMainBooker) {
        this.isMainBooker = isMainBooker;
    }

    public boolean isIsPrinted() {
        return isPrinted;
    }

    public void setIsPrinted(boolean isPrinted) {
        this.isPrinted = isPrinted;
    }

    public boolean isIsCrossSell() {
        return isCrossSell;
    }

    public void setIsCrossSell(boolean isCrossSell) {
        this.isCrossSell = isCrossSell;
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

    public String getOnlineSubRouteName() {
        return onlineSubRouteName;
    }

    public void setOnlineSubRouteName(String onlineSubRouteName) {
        this.onlineSubRouteName = onlineSubRouteName;
    }

    public boolean isHasReturn() {
        return hasReturn;
    }

    public void setHasReturn(boolean hasReturn) {
        this.hasReturn = hasReturn;
    }

    public boolean isIsReturn() {
        return isReturn;
    }

    public void setIsReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public boolean isIsRescheduled() {
        return isRescheduled;
    }

    public void setIsRescheduled(boolean isRescheduled) {
        this.isRescheduled = isRescheduled;
    }

    public boolean isIsRerouted() {
        return isRerouted;
    }

    public void setIsRerouted(boolean isRerouted) {
        this.isRerouted = isRerouted;
    }

    public boolean isIsUpgradeDowngrade() {
        return isUpgradeDowngrade;
    }

    public void setIsUpgradeDowngrade(boolean isUpgradeDowngrade) {
        this.isUpgradeDowngrade = isUpgradeDowngrade;
    }

    public int getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(int noOfTicket) {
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

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getPreviousRouteId() {
        return previousRouteId;
    }

    public void setPreviousRouteId(int previousRouteId) {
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

    public int getSubRouteId() {
        return subRouteId;
    }

    public void setSubRouteId(int subRouteId) {
        this.subRouteId = subRouteId;
    }

    public String getSubRouteName() {
        return subRouteName;
    }

    public void setSubRouteName(String subRouteName) {
        this.subRouteName = subRouteName;
    }

    public int getPickUpPointId() {
        return pickUpPointId;
    }

    public void setPickUpPointId(int pickUpPointId) {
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

    public int getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(int vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public int getLuggageType() {
        return luggageType;
    }

    public void setLuggageType(int luggageType) {
        this.luggageType = luggageType;
    }

    public int getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(int bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public int getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(int pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public int getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(int travelStatus) {
        this.travelStatus = travelStatus;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public int getRescheduleStatus() {
        return rescheduleStatus;
    }

    public void setRescheduleStatus(int rescheduleStatus) {
        this.rescheduleStatus = rescheduleStatus;
    }

    public int getRescheduleMode() {
        return rescheduleMode;
    }

    public void setRescheduleMode(int rescheduleMode) {
        this.rescheduleMode = rescheduleMode;
    }

    public int getRerouteStatus() {
        return rerouteStatus;
    }

    public void setRerouteStatus(int rerouteStatus) {
        this.rerouteStatus = rerouteStatus;
    }

    public int getRerouteMode() {
        return rerouteMode;
    }

    public void setRerouteMode(int rerouteMode) {
        this.rerouteMode = rerouteMode;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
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

    public boolean isIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * Returns the held reference, so changes made through it appear in later writeToParcel and
     * getMappedFormat calls.
     */
    public TripRatingModel getTripRating() {
        return tripRating;
    }

    /**
     * Accepts null. getMappedFormat then returns a map with no TripRating key.
     */
    public void setTripRating(TripRatingModel tripRating) {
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

    public int getDepartureTerminald() {
        return departureTerminald;
    }

    public void setDepartureTerminald(int departureTerminald) {
        this.departureTerminald = departureTerminald;
    }

    public int getDestinationTerminalId() {
        return destinationTerminalId;
    }

    public void setDestinationTerminalId(int destinationTerminalId) {
        this.destinationTerminalId = destinationTerminalId;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public int getRescheduleType() {
        return rescheduleType;
    }

    public void setRescheduleType(int rescheduleType) {
        this.rescheduleType = rescheduleType;
    }

    public String getRescheduleDate() {
        return rescheduleDate;
    }

    public void setRescheduleDate(String rescheduleDate) {
        this.rescheduleDate = rescheduleDate;
    }

    public int getRescheduleFeeDiff() {
        return rescheduleFeeDiff;
    }

    public void setRescheduleFeeDiff(int rescheduleFeeDiff) {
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

    /**
     * Returns true when any one condition holds: travelStatus equals 1, bookingStatus equals 0 or
     * 2, or isExpired is set. For example, travelStatus 0, bookingStatus 1 and isExpired false
     * give false. Changing bookingStatus to 2, or travelStatus to 1, gives true.
     */
    public boolean isCompleted() {
        return travelStatus == 1 || bookingStatus == 0 || bookingStatus == 2 || isExpired;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form carries no file descriptors; none of the fields
        // holds one.
        return 0;
    }

    /**
     * writeValue prefixes each entry with a type tag and boxes primitives, which lets the Parcel
     * constructor read everything back through readValue and a cast. flags is not read, so the
     * same bytes are written in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is allowed; writeValue records a null tag and the matching read returns
        // null.
        dest.writeValue(refCode);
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
        dest.writeValue(amount);
        dest.writeValue(currency);
        dest.writeValue(partCash);
        dest.writeValue(discount);
        dest.writeValue(rerouteFeeDiff);
        dest.writeValue(upgradeDowngradeDiff);
        dest.writeValue(expressCost);
        dest.writeValue(totalCost);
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
        // writeValue throws a RuntimeException when given a type Parcel cannot write. A non-null
        // tripRating must therefore be a writable type such as a Parcelable or a Serializable.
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
        dest.writeValue(email);
        // The order must match the Parcel constructor exactly; both end on address.
        dest.writeValue(address);
    }

    /**
     * Builds a new map on each call from a fixed subset of fields. Numbers and booleans become
     * their String.valueOf text: amount 1500.0 becomes "1500.0", seatNumber 12 becomes "12",
     * isExpired false becomes "false". Null strings are stored as null values, which HashMap
     * permits, so callers must expect null entries.
     */
    public HashMap<String, String> getMappedFormat() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("BookingReferenceCode", bookingReferenceCode);
        fields.put("IsExpired", String.valueOf(isExpired));
        fields.put("TravelStatus", String.valueOf(travelStatus));
        fields.put("DepartureDate", departureDate);
        fields.put("DateCreated", dateCreated);
        fields.put("Currency", currency);
        fields.put("Amount", String.valueOf(amount));
        fields.put("FullName", fullName);
        fields.put("PhoneNumber", phoneNumber);
        fields.put("SeatNumber", String.valueOf(seatNumber));
        fields.put("Gender", String.valueOf(gender));
        fields.put("Rated", String.valueOf(rated));
        fields.put("RouteName", routeName);

        // Sends the rating through Gson to JSON text and then through org.json. The stored value
        // is JSONObject's toString output, a compact single-line object.
        Gson gson = new Gson();
        // When tripRating is null, Gson returns the text null, which the JSONObject constructor
        // rejects. The JSONException is caught below, and the map is returned without a TripRating
        // key.
        String json = gson.toJson(tripRating);
        try {
            fields.put("TripRating", String.valueOf(new JSONObject(json)));
        } catch (JSONException e) {
            // The failure is only printed; the entries already added are still returned.
            e.printStackTrace();
        }
        return fields;
    }
}
