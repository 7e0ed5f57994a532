/*
 * Holds booking data (seat number, amount, reference codes, route, departure date and time,
 * currency, payment and pickup text) that Gson fills from JSON and that Android components pass to
 * each other as a Parcelable. Gson can fill all thirteen fields by their serialized keys. The
 * Parcel path moves only seven of them: writeToParcel writes them, and the protected constructor,
 * reached through CREATOR, reads them back in the same order. The other six come back null after a
 * parcel round trip.
 */
package com.cyrorio.corporate.models.liteModels.bookingModels.postSearchModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LitePostSearchBookingModel implements Serializable, Parcelable {

    @Expose
    @SerializedName("seatNumber")
    private int seatNumber;

    @Expose
    @SerializedName("response")
    private String response;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("mainBookerId")
    private String mainBookerId;

    @Expose
    @SerializedName("bookingReferenceCode")
    private String bookingReferenceCode;

    @Expose
    @SerializedName("route")
    private String route;

    @Expose
    @SerializedName("departureDate")
    private String departureDate;

    @Expose
    @SerializedName("transactionRefCode")
    private String transactionRefCode;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("paymentResponse")
    private String paymentResponse;

    @Expose
    @SerializedName("departureTime")
    private String departureTime;

    @Expose
    @SerializedName("selectedSeats")
    private String selectedSeats;

    @Expose
    @SerializedName("pickUpDetails")
    private String pickUpDetails;

    /**
     * Reads in exactly the order writeToParcel writes: the int seat, the double amount, then five
     * strings. Changing one side without the other shifts every later value. response,
     * mainBookerId, route, paymentResponse, selectedSeats and pickUpDetails are not read and stay
     * null.
     */
    protected LitePostSearchBookingModel(Parcel in) {
        seatNumber = in.readInt();
        amount = in.readDouble();
        bookingReferenceCode = in.readString();
        departureDate = in.readString();
        transactionRefCode = in.readString();
        currency = in.readString();
        departureTime = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to size
     * typed arrays, whose slots start out null.
     */
    public static final Creator<LitePostSearchBookingModel> CREATOR = new Creator<LitePostSearchBookingModel>() {
        @Override
        public LitePostSearchBookingModel createFromParcel(Parcel in) {
            return new LitePostSearchBookingModel(in);
        }

        @Override
        public LitePostSearchBookingModel[] newArray(int size) {
            return new LitePostSearchBookingModel[size];
        }
    };

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the seven parcelled fields; a string written as null reads back as null through
     * readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seatNumber);
        dest.writeDouble(amount);
        dest.writeString(bookingReferenceCode);
        dest.writeString(departureDate);
        dest.writeString(transactionRefCode);
        dest.writeString(currency);
        dest.writeString(departureTime);
    }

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

    public String getMainBookerId() {
        return mainBookerId;
    }

    public void setMainBookerId(String mainBookerId) {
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

    public String getTransactionRefCode() {
        return transactionRefCode;
    }

    public void setTransactionRefCode(String transactionRefCode) {
        this.transactionRefCode = transactionRefCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPaymentResponse() {
        return paymentResponse;
    }

    public void setPaymentResponse(String paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    /**
     * Stored as one string; this class does not split it into individual seats.
     */
    public String getSelectedSeats() {
        return selectedSeats;
    }

    public void setSelectedSeats(String selectedSeats) {
        this.selectedSeats = selectedSeats;
    }

    /**
     * Like selectedSeats, this value crosses only through Gson or the setter, never through the
     * Parcel.
     */
    public String getPickUpDetails() {
        return pickUpDetails;
    }

    public void setPickUpDetails(String pickUpDetails) {
        this.pickUpDetails = pickUpDetails;
    }
}
