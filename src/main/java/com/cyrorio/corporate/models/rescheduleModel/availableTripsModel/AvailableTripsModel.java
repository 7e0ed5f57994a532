/*
 * Carries booking, route, trip, vehicle, seat and price fields as a plain data object that can
 * cross three boundaries. Gson fills the fields from the JSON keys named in the SerializedName
 * annotations. Java serialization relies on the fixed serialVersionUID. Android parceling goes
 * through writeToParcel and the protected Parcel constructor, which the framework reaches via
 * CREATOR. The getters and setters only read and assign fields, with no checks or derived values.
 * The parcel path depends on order: all 27 fields are written as tagged values in one fixed
 * sequence and read back in that same sequence, so both lists must always be edited together.
 */
package com.cyrorio.corporate.models.rescheduleModel.availableTripsModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The two interfaces work independently. Serializable picks up every non-transient field on its
 * own, while a new field reaches a Parcel only if it is added to both writeToParcel and the Parcel
 * constructor.
 */
public class AvailableTripsModel implements Serializable, Parcelable {

    /**
     * Java serialization compares this value when reading bytes back. Keeping it unchanged lets
     * copies written with this value deserialize, while changing it makes them fail with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -5076501333308935016L;

    /**
     * SerializedName fixes the exact JSON key, so renaming a Java field leaves the wire format
     * unchanged. Expose only has an effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation, and every field here carries it. A key missing from
     * the JSON leaves its field at the Java default: 0 for numbers, false for booleans, null for
     * strings.
     */
    @SerializedName("SeatManagementId")
    @Expose
    private int seatManagementId;

    @SerializedName("RouteId")
    @Expose
    private int routeId;

    /**
     * Kept beside routeId so one object holds both route ids. The same old/new pairing appears in
     * previousRouteAmount/newRouteAmount and previousBookingAmount/newBookingAmount, and nothing
     * here keeps any pair consistent.
     */
    @SerializedName("PreviousRouteId")
    @Expose
    private int previousRouteId;

    @SerializedName("TripId")
    @Expose
    private String tripId;

    @SerializedName("VehicleTripRegistrationId")
    @Expose
    private String vehicleTripRegistrationId;

    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("FullName")
    @Expose
    private String fullName;

    @SerializedName("RouteName")
    @Expose
    private String routeName;

    /**
     * Dates and times are stored as raw strings exactly as received. Nothing in this class parses
     * them or checks their format.
     */
    @SerializedName("DepartureTime")
    @Expose
    private String departureTime;

    @SerializedName("DepartureDate")
    @Expose
    private String departureDate;

    @SerializedName("NewDate")
    @Expose
    private String newDate;

    /**
     * These integer codes are stored as sent and never checked against a range, so any int is
     * accepted, including 0 from a missing key.
     */
    @SerializedName("RescheduleMode")
    @Expose
    private int rescheduleMode;

    @SerializedName("RerouteMode")
    @Expose
    private int rerouteMode;

    /**
     * Amounts are doubles. They are parceled as Double values, so the exact bit pattern comes back
     * after a Parcel round trip.
     */
    @SerializedName("Amount")
    @Expose
    private double amount;

    @SerializedName("NewRouteAmount")
    @Expose
    private double newRouteAmount;

    @SerializedName("PreviousRouteAmount")
    @Expose
    private double previousRouteAmount;

    @SerializedName("SeatNumber")
    @Expose
    private int seatNumber;

    @SerializedName("BookingReferenceCode")
    @Expose
    private String bookingReferenceCode;

    /**
     * This numeric code and the string vehicleModelName are stored independently, and nothing here
     * ties one to the other.
     */
    @SerializedName("VehicleModel")
    @Expose
    private int vehicleModel;

    @SerializedName("VehicleModelName")
    @Expose
    private String vehicleModelName;

    @SerializedName("RescheduleType")
    @Expose
    private int rescheduleType;

    @SerializedName("RescheduleDate")
    @Expose
    private String rescheduleDate;

    @SerializedName("PreviousBookingAmount")
    @Expose
    private double previousBookingAmount;

    @SerializedName("NewBookingAmount")
    @Expose
    private double newBookingAmount;

    /**
     * Gson binds the key IsVirtualBus to this field through the annotation, not through the
     * accessor name isIsVirtualBus.
     */
    @SerializedName("IsVirtualBus")
    @Expose
    private boolean isVirtualBus;

    @SerializedName("PhysicalBusRegistrationNumber")
    @Expose
    private String physicalBusRegistrationNumber;

    @SerializedName("VehicleNumberModelDepartureTime")
    @Expose
    private String vehicleNumberModelDepartureTime;

    public int getSeatManagementId() {
        return seatManagementId;
    }

    public void setSeatManagementId(int seatManagementId) {
        this.seatManagementId = seatManagementId;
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

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getVehicleTripRegistrationId() {
        return vehicleTripRegistrationId;
    }

    public void setVehicleTripRegistrationId(String vehicleTripRegistrationId) {
        this.vehicleTripRegistrationId = vehicleTripRegistrationId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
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

    public int getRescheduleMode() {
        return rescheduleMode;
    }

    public void setRescheduleMode(int rescheduleMode) {
        this.rescheduleMode = rescheduleMode;
    }

    public int getRerouteMode() {
        return rerouteMode;
    }

    public void setRerouteMode(int rerouteMode) {
        this.rerouteMode = rerouteMode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getNewRouteAmount() {
        return newRouteAmount;
    }

    public void setNewRouteAmount(double newRouteAmount) {
        this.newRouteAmount = newRouteAmount;
    }

    public double getPreviousRouteAmount() {
        return previousRouteAmount;
    }

    public void setPreviousRouteAmount(double previousRouteAmount) {
        this.previousRouteAmount = previousRouteAmount;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getBookingReferenceCode() {
        return bookingReferenceCode;
    }

    public void setBookingReferenceCode(String bookingReferenceCode) {
        this.bookingReferenceCode = bookingReferenceCode;
    }

    public int getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(int vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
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

    public double getPreviousBookingAmount() {
        return previousBookingAmount;
    }

    public void setPreviousBookingAmount(double previousBookingAmount) {
        this.previousBookingAmount = previousBookingAmount;
    }

    public double getNewBookingAmount() {
        return newBookingAmount;
    }

    public void setNewBookingAmount(double newBookingAmount) {
        this.newBookingAmount = newBookingAmount;
    }

    public boolean isIsVirtualBus() {
        return isVirtualBus;
    }

    public void setIsVirtualBus(boolean isVirtualBus) {
        this.isVirtualBus = isVirtualBus;
    }

    public String getPhysicalBusRegistrationNumber() {
        return physicalBusRegistrationNumber;
    }

    public void setPhysicalBusRegistrationNumber(String physicalBusRegistrationNumber) {
        this.physicalBusRegistrationNumber = physicalBusRegistrationNumber;
    }

    public String getVehicleNumberModelDepartureTime() {
        return vehicleNumberModelDepartureTime;
    }

    public void setVehicleNumberModelDepartureTime(String vehicleNumberModelDepartureTime) {
        this.vehicleNumberModelDepartureTime = vehicleNumberModelDepartureTime;
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Each readValue returns a
     * boxed Integer, Double, Boolean or String, and the cast unboxes it. For example, if
     * seatManagementId was 12, the first value read is Integer 12 and 12 is stored. Reading in a
     * different order or type raises ClassCastException, so the parcel must come from this class's
     * writeToParcel.
     */
    protected AvailableTripsModel(Parcel in) {
        // int.class.getClassLoader() returns null for a primitive type. The value's type comes
        // from the tag that writeValue stored, not from this argument.
        seatManagementId = (int) in.readValue(int.class.getClassLoader());
        routeId = (int) in.readValue(int.class.getClassLoader());
        previousRouteId = (int) in.readValue(int.class.getClassLoader());
        tripId = (String) in.readValue(String.class.getClassLoader());
        vehicleTripRegistrationId = (String) in.readValue(String.class.getClassLoader());
        phoneNumber = (String) in.readValue(String.class.getClassLoader());
        fullName = (String) in.readValue(String.class.getClassLoader());
        routeName = (String) in.readValue(String.class.getClassLoader());
        departureTime = (String) in.readValue(String.class.getClassLoader());
        departureDate = (String) in.readValue(String.class.getClassLoader());
        newDate = (String) in.readValue(String.class.getClassLoader());
        rescheduleMode = (int) in.readValue(int.class.getClassLoader());
        rerouteMode = (int) in.readValue(int.class.getClassLoader());
        amount = (double) in.readValue(double.class.getClassLoader());
        newRouteAmount = (double) in.readValue(double.class.getClassLoader());
        previousRouteAmount = (double) in.readValue(double.class.getClassLoader());
        seatNumber = (int) in.readValue(int.class.getClassLoader());
        bookingReferenceCode = (String) in.readValue(String.class.getClassLoader());
        vehicleModel = (int) in.readValue(int.class.getClassLoader());
        vehicleModelName = (String) in.readValue(String.class.getClassLoader());
        rescheduleType = (int) in.readValue(int.class.getClassLoader());
        rescheduleDate = (String) in.readValue(String.class.getClassLoader());
        previousBookingAmount = (double) in.readValue(double.class.getClassLoader());
        newBookingAmount = (double) in.readValue(double.class.getClassLoader());
        // The flag was written as a Boolean, so this slot reads back a Boolean that the cast
        // unboxes.
        isVirtualBus = (boolean) in.readValue(boolean.class.getClassLoader());
        // String slots may hold null: writeValue records a null marker, and readValue returns null
        // here.
        physicalBusRegistrationNumber = (String) in.readValue(String.class.getClassLoader());
        vehicleNumberModelDepartureTime = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Used for manual construction, and Gson can use it to create the object before assigning
     * fields by reflection. Every field starts at its Java default.
     */
    public AvailableTripsModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(seatManagementId);
        dest.writeValue(routeId);
        dest.writeValue(previousRouteId);
        dest.writeValue(tripId);
        dest.writeValue(vehicleTripRegistrationId);
        dest.writeValue(phoneNumber);
        dest.writeValue(fullName);
        dest.writeValue(routeName);
        dest.writeValue(departureTime);
        dest.writeValue(departureDate);
        dest.writeValue(newDate);
        dest.writeValue(rescheduleMode);
        dest.writeValue(rerouteMode);
        dest.writeValue(amount);
        dest.writeValue(newRouteAmount);
        dest.writeValue(previousRouteAmount);
        dest.writeValue(seatNumber);
        dest.writeValue(bookingReferenceCode);
        dest.writeValue(vehicleModel);
        dest.writeValue(vehicleModelName);
        dest.writeValue(rescheduleType);
        dest.writeValue(rescheduleDate);
        dest.writeValue(previousBookingAmount);
        dest.writeValue(newBookingAmount);
        dest.writeValue(isVirtualBus);
        dest.writeValue(physicalBusRegistrationNumber);
        dest.writeValue(vehicleNumberModelDepartureTime);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AvailableTripsModel> CREATOR = new Parcelable.Creator<AvailableTripsModel>() {
        @Override
        public AvailableTripsModel createFromParcel(Parcel in) {
            return new AvailableTripsModel(in);
        }

        @Override
        public AvailableTripsModel[] newArray(int size) {
            return new AvailableTripsModel[size];
        }
    };
}
