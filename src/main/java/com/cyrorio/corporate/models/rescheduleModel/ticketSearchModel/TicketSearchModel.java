/*
 * Carries one ticket record as a plain data object: reference codes, trip and seat ids, customer
 * and Nok contact strings, dates, an amount, integer status codes, and terminal and route data.
 * Gson fills the fields from the JSON keys named in the SerializedName annotations, and Java
 * serialization relies on the fixed serialVersionUID. Android parceling goes through writeToParcel
 * and the protected Parcel constructor, which the framework reaches via CREATOR. The accessors
 * only read and assign fields. The Parcel path needs its 29 fields written and read in one shared
 * order, so both methods must change together.
 */
package com.cyrorio.corporate.models.rescheduleModel.ticketSearchModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization covers every non-transient field automatically. The Parcel methods cover only
 * the fields they name, so a new field must be added there by hand.
 */
public class TicketSearchModel implements Serializable, Parcelable {

    /**
     * Java serialization checks this value on read. Changing it makes bytes written with the
     * current value fail with InvalidClassException.
     */
    private final static long serialVersionUID = 8539007297714925790L;

    /**
     * SerializedName gives the exact JSON key, so renaming a Java field keeps the wire format. A
     * key missing from the JSON leaves its field at 0, false or null. Expose matters only when
     * Gson is built to exclude unannotated fields.
     */
    @SerializedName("VehicleTripRegistrationId")
    @Expose
    private String vehicleTripRegistrationId;

    @SerializedName("TripId")
    @Expose
    private String tripId;

    /**
     * Declared long, so ids past the int range, such as 3000000000, fit. It goes into a Parcel as
     * a Long.
     */
    @SerializedName("SeatManagementId")
    @Expose
    private long seatManagementId;

    /**
     * Three separate reference-code strings are stored here, and nothing in this class links them
     * or checks their form.
     */
    @SerializedName("Refcode")
    @Expose
    private String refcode;

    @SerializedName("MainBookerRefcode")
    @Expose
    private String mainBookerRefcode;

    @SerializedName("RescheduleReferenceCode")
    @Expose
    private String rescheduleReferenceCode;

    /**
     * Stored as a string in this class, exactly as received from JSON.
     */
    @SerializedName("VehicleModel")
    @Expose
    private String vehicleModel;

    @SerializedName("SeatNumber")
    @Expose
    private int seatNumber;

    @SerializedName("TicketValidity")
    @Expose
    private String ticketValidity;

    @SerializedName("CustomerNumber")
    @Expose
    private String customerNumber;

    @SerializedName("CustomerName")
    @Expose
    private String customerName;

    @SerializedName("NokNumber")
    @Expose
    private String nokNumber;

    @SerializedName("NokName")
    @Expose
    private String nokName;

    /**
     * Dates, like ticketValidity, stay raw strings. Nothing here parses them, compares them or
     * checks their order.
     */
    @SerializedName("BookedDate")
    @Expose
    private String bookedDate;

    @SerializedName("DepartureDate")
    @Expose
    private String departureDate;

    /**
     * The ticket count is stored as sent. Nothing here ties it to amount or seatNumber.
     */
    @SerializedName("NoofTicket")
    @Expose
    private int noofTicket;

    @SerializedName("Amount")
    @Expose
    private double amount;

    /**
     * Status, type and payment fields are raw integer codes with no range check, so a missing key
     * yields 0.
     */
    @SerializedName("BookingStatus")
    @Expose
    private int bookingStatus;

    @SerializedName("TravelStatus")
    @Expose
    private int travelStatus;

    @SerializedName("RescheduleStatus")
    @Expose
    private int rescheduleStatus;

    @SerializedName("BookingType")
    @Expose
    private int bookingType;

    /**
     * Gson binds the key IsRescheduled to this field through the annotation, not through the
     * accessor name isIsRescheduled.
     */
    @SerializedName("IsRescheduled")
    @Expose
    private boolean isRescheduled;

    @SerializedName("RouteId")
    @Expose
    private int routeId;

    @SerializedName("TerminalId")
    @Expose
    private int terminalId;

    @SerializedName("TerminalName")
    @Expose
    private String terminalName;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("Route")
    @Expose
    private String route;

    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;

    @SerializedName("PaymentMethod")
    @Expose
    private int paymentMethod;

    /**
     * Used for manual construction, and Gson can use it before assigning fields by reflection. All
     * fields start at their Java defaults.
     */
    public TicketSearchModel() {
    }

    public String getVehicleTripRegistrationId() {
        return vehicleTripRegistrationId;
    }

    public void setVehicleTripRegistrationId(String vehicleTripRegistrationId) {
        this.vehicleTripRegistrationId = vehicleTripRegistrationId;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public long getSeatManagementId() {
        return seatManagementId;
    }

    public void setSeatManagementId(long seatManagementId) {
        this.seatManagementId = seatManagementId;
    }

    public String getRefcode() {
        return refcode;
    }

    public void setRefcode(String refcode) {
        this.refcode = refcode;
    }

    public String getMainBookerRefcode() {
        return mainBookerRefcode;
    }

    public void setMainBookerRefcode(String mainBookerRefcode) {
        this.mainBookerRefcode = mainBookerRefcode;
    }

    public String getRescheduleReferenceCode() {
        return rescheduleReferenceCode;
    }

    public void setRescheduleReferenceCode(String rescheduleReferenceCode) {
        this.rescheduleReferenceCode = rescheduleReferenceCode;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getTicketValidity() {
        return ticketValidity;
    }

    public void setTicketValidity(String ticketValidity) {
        this.ticketValidity = ticketValidity;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getNokNumber() {
        return nokNumber;
    }

    public void setNokNumber(String nokNumber) {
        this.nokNumber = nokNumber;
    }

    public String getNokName() {
        return nokName;
    }

    public void setNokName(String nokName) {
        this.nokName = nokName;
    }

    public String getBookedDate() {
        return bookedDate;
    }

    public void setBookedDate(String bookedDate) {
        this.bookedDate = bookedDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public int getNoofTicket() {
        return noofTicket;
    }

    public void setNoofTicket(int noofTicket) {
        this.noofTicket = noofTicket;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(int bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public int getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(int travelStatus) {
        this.travelStatus = travelStatus;
    }

    public int getRescheduleStatus() {
        return rescheduleStatus;
    }

    public void setRescheduleStatus(int rescheduleStatus) {
        this.rescheduleStatus = rescheduleStatus;
    }

    public int getBookingType() {
        return bookingType;
    }

    public void setBookingType(int bookingType) {
        this.bookingType = bookingType;
    }

    public boolean isIsRescheduled() {
        return isRescheduled;
    }

    public void setIsRescheduled(boolean isRescheduled) {
        this.isRescheduled = isRescheduled;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(int terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Reads values in the same order writeToParcel wrote them. Each readValue returns a boxed
     * object chosen by the stored type tag, and the cast unboxes it. For example, a seatNumber of
     * 7 comes back as Integer 7 and is stored as 7. Reading in a different order or type raises
     * ClassCastException, so the parcel must come from this class's writeToParcel.
     */
    protected TicketSearchModel(Parcel in) {
        vehicleTripRegistrationId = (String) in.readValue(String.class.getClassLoader());
        tripId = (String) in.readValue(String.class.getClassLoader());
        // The long field was written as a Long, so the tag makes readValue return a Long whatever
        // loader is passed. The cast to long unboxes it, so 3000000000 comes back intact.
        seatManagementId = (long) in.readValue(int.class.getClassLoader());
        refcode = (String) in.readValue(String.class.getClassLoader());
        mainBookerRefcode = (String) in.readValue(String.class.getClassLoader());
        rescheduleReferenceCode = (String) in.readValue(String.class.getClassLoader());
        vehicleModel = (String) in.readValue(String.class.getClassLoader());
        seatNumber = (int) in.readValue(int.class.getClassLoader());
        ticketValidity = (String) in.readValue(String.class.getClassLoader());
        customerNumber = (String) in.readValue(String.class.getClassLoader());
        customerName = (String) in.readValue(String.class.getClassLoader());
        nokNumber = (String) in.readValue(String.class.getClassLoader());
        nokName = (String) in.readValue(String.class.getClassLoader());
        bookedDate = (String) in.readValue(String.class.getClassLoader());
        departureDate = (String) in.readValue(String.class.getClassLoader());
        noofTicket = (int) in.readValue(int.class.getClassLoader());
        amount = (double) in.readValue(double.class.getClassLoader());
        bookingStatus = (int) in.readValue(int.class.getClassLoader());
        travelStatus = (int) in.readValue(int.class.getClassLoader());
        rescheduleStatus = (int) in.readValue(int.class.getClassLoader());
        bookingType = (int) in.readValue(int.class.getClassLoader());
        // Written as a Boolean, so this slot reads back a Boolean and unboxes it.
        isRescheduled = (boolean) in.readValue(boolean.class.getClassLoader());
        routeId = (int) in.readValue(int.class.getClassLoader());
        terminalId = (int) in.readValue(int.class.getClassLoader());
        // A null string was written with a null marker, and readValue returns null for it here.
        terminalName = (String) in.readValue(String.class.getClassLoader());
        email = (String) in.readValue(String.class.getClassLoader());
        route = (String) in.readValue(String.class.getClassLoader());
        createdBy = (String) in.readValue(String.class.getClassLoader());
        paymentMethod = (int) in.readValue(int.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vehicleTripRegistrationId);
        dest.writeValue(tripId);
        dest.writeValue(seatManagementId);
        dest.writeValue(refcode);
        dest.writeValue(mainBookerRefcode);
        dest.writeValue(rescheduleReferenceCode);
        dest.writeValue(vehicleModel);
        dest.writeValue(seatNumber);
        dest.writeValue(ticketValidity);
        dest.writeValue(customerNumber);
        dest.writeValue(customerName);
        dest.writeValue(nokNumber);
        dest.writeValue(nokName);
        dest.writeValue(bookedDate);
        dest.writeValue(departureDate);
        dest.writeValue(noofTicket);
        dest.writeValue(amount);
        dest.writeValue(bookingStatus);
        dest.writeValue(travelStatus);
        dest.writeValue(rescheduleStatus);
        dest.writeValue(bookingType);
        dest.writeValue(isRescheduled);
        dest.writeValue(routeId);
        dest.writeValue(terminalId);
        dest.writeValue(terminalName);
        dest.writeValue(email);
        dest.writeValue(route);
        dest.writeValue(createdBy);
        dest.writeValue(paymentMethod);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TicketSearchModel> CREATOR = new Parcelable.Creator<TicketSearchModel>() {
        @Override
        public TicketSearchModel createFromParcel(Parcel in) {
            return new TicketSearchModel(in);
        }

        @Override
        public TicketSearchModel[] newArray(int size) {
            return new TicketSearchModel[size];
        }
    };
}
