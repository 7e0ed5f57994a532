/*
 * Holds the outcome of a processed booking, which Gson fills from JSON with capitalized keys. The
 * fields cover the response text, amount, booker id, route, departure details, seats, payment
 * response and reference codes. As a Parcelable, writeToParcel emits the fields with type-tagged
 * writeValue calls plus one plain writeString at the end. The Parcel constructor, reached via
 * CREATOR, reads them back in the same order and casts each result. The public no-arg constructor
 * and the setters allow building an instance by hand, and Java serialization is available with a
 * fixed version id.
 */
package com.cyrorio.corporate.models.processedBookingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProcessedBookingModel implements Serializable, Parcelable {

    @SerializedName("Response")
    @Expose
    private String response;
    @SerializedName("Amount")
    @Expose
    private double amount;
    @SerializedName("MainBookerId")
    @Expose
    private int mainBookerId;
    @SerializedName("BookingReferenceCode")
    @Expose
    private String bookingReferenceCode;
    @SerializedName("Route")
    @Expose
    private String route;
    @SerializedName("DepartureDate")
    @Expose
    private String departureDate;
    @SerializedName("PickUpDetails")
    @Expose
    private String pickUpDetails;
    @SerializedName("SelectedSeats")
    @Expose
    private String selectedSeats;
    @SerializedName("DepartureTime")
    @Expose
    private String departureTime;
    @SerializedName("PaymentResponse")
    @Expose
    private String paymentResponse;
    /**
     * This field is declared late but written first in the parcel. Declaration order does not
     * matter, only that writeToParcel and the constructor agree.
     */
    @SerializedName("SeatNumber")
    @Expose
    private int seatNumber;
    @SerializedName("Currency")
    @Expose
    private String currency;

    @SerializedName("TransactionRefCode")
    @Expose
    private String transactionRefCode;

    @SerializedName("WhatsappPaymentUrl")
    @Expose
    private String whatsappPaymentUrl;


    @SerializedName("RefCode")
    @Expose
    private String refCode;


    /**
     * Pins the Java serialization version, so serialized instances stay readable after compatible
     * edits to the class. Without it, the JVM derives a value from the class shape.
     */
    private static final long serialVersionUID = -6367436025599526979L;


    public int getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getResponse() {
        return response;
    }


    public void setResponse(String response) {
        this.response = response;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getMainBookerId() {
        return mainBookerId;
    }

    public void setMainBookerId(int mainBookerId) {
        this.mainBookerId = mainBookerId;
    }

    public String getBookingReferenceCode() {
        return bookingReferenceCode;
    }

    public void setBookingReferenceCode(String bookingReferenceCode) {
        this.bookingReferenceCode = bookingReferenceCode;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getPickUpDetails() {
        return pickUpDetails;
    }

    public void setPickUpDetails(String pickUpDetails) {
        this.pickUpDetails = pickUpDetails;
    }

    public String getSelectedSeats() {
        return selectedSeats;
    }

    public void setSelectedSeats(String selectedSeats) {
        this.selectedSeats = selectedSeats;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(String paymentResponse) {
        this.paymentResponse = paymentResponse;
    }


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTransactionRefCode() {
        return transactionRefCode;
    }

    public void setTransactionRefCode(String transactionRefCode) {
        this.transactionRefCode = transactionRefCode;
    }


    public String getWhatsappPaymentUrl() {
        return whatsappPaymentUrl;
    }

    public void setWhatsappPaymentUrl(String whatsappPaymentUrl) {
        this.whatsappPaymentUrl = whatsappPaymentUrl;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before each value and boxes primitives, so seatNumber goes
        // out as an Integer and amount as a Double. The constructor must consume these values with
        // readValue in this exact order.
        dest.writeValue(seatNumber);
        dest.writeValue(response);
        dest.writeValue(amount);
        dest.writeValue(mainBookerId);
        dest.writeValue(bookingReferenceCode);
        dest.writeValue(route);
        dest.writeValue(departureDate);
        dest.writeValue(pickUpDetails);
        dest.writeValue(selectedSeats);
        dest.writeValue(departureTime);
        dest.writeValue(paymentResponse);
        dest.writeValue(currency);
        dest.writeValue(transactionRefCode);
        dest.writeValue(whatsappPaymentUrl);
        // refCode is the only field written with writeString, with no type tag, so the constructor
        // reads it with readString. Switching just one side to writeValue or readValue would
        // misread the stream.
        dest.writeString(refCode);
    }

    // Reads fields in the same order writeToParcel writes them
    protected ProcessedBookingModel(Parcel in) {
        // readValue returns the boxed Integer written above, and the cast unboxes it. The class
        // loader argument only matters for Parcelable or Serializable values, not for these
        // built-in types.
        this.seatNumber = ((int) in.readValue(int.class.getClassLoader()));
        // A null String written by writeValue comes back as null, and the String cast passes it
        // through unchanged.
        this.response = ((String) in.readValue(String.class.getClassLoader()));
        // amount is a primitive double, so writeValue always receives a non-null Double. The
        // unboxing cast here therefore never meets a null.
        this.amount = ((double) in.readValue(double.class.getClassLoader()));
        this.mainBookerId = ((int) in.readValue(int.class.getClassLoader()));
        this.bookingReferenceCode = ((String) in.readValue(String.class.getClassLoader()));
        this.route = ((String) in.readValue(String.class.getClassLoader()));
        this.departureDate = ((String) in.readValue(String.class.getClassLoader()));
        this.pickUpDetails = ((String) in.readValue(String.class.getClassLoader()));
        this.selectedSeats = ((String) in.readValue(String.class.getClassLoader()));
        this.departureTime = ((String) in.readValue(String.class.getClassLoader()));
        this.paymentResponse = ((String) in.readValue(String.class.getClassLoader()));
        this.currency = ((String) in.readValue(String.class.getClassLoader()));
        this.transactionRefCode = ((String) in.readValue(String.class.getClassLoader()));
        this.whatsappPaymentUrl = ((String) in.readValue(String.class.getClassLoader()));
        // Reads the final untagged string that writeToParcel writes last with writeString.
        this.refCode = in.readString();
    }

    /**
     * Lets Gson or calling code create an empty instance, whose fields keep their defaults of null
     * and 0 until they are set.
     */
    public ProcessedBookingModel() {
    }

    /**
     * Android finds this public static field by the name CREATOR to unparcel instances.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ProcessedBookingModel> CREATOR = new Parcelable.Creator<ProcessedBookingModel>() {


        @Override
        public ProcessedBookingModel createFromParcel(Parcel in) {
            return new ProcessedBookingModel(in);
        }

        @Override
        public ProcessedBookingModel[] newArray(int size) {
            // Returns a null-filled array of the requested size for the framework to populate.
            return new ProcessedBookingModel[size];
        }

    };
}
