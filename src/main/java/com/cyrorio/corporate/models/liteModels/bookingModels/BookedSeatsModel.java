/*
 * Records one booked seat (its number plus the trip ID and vehicle-trip registration ID) for Gson
 * JSON mapping, Java serialization and Android parceling. The public no-arg constructor and
 * setters build instances directly. CREATOR and the protected constructor rebuild an instance from
 * what writeToParcel wrote, in the same three-value order.
 */
package com.cyrorio.corporate.models.liteModels.bookingModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookedSeatsModel implements Serializable,Parcelable {
    @SerializedName("SeatNumber")
    @Expose
  private   long  seatNumber;
    private  String tripId;
    private  String vehicleTripRegistrationId;
    /**
     * A fixed UID keeps previously serialized objects readable for as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = -6745989731945630455L;

    protected BookedSeatsModel(Parcel in) {
        // readValue returns the boxed Long that writeValue stored; the cast and auto-unboxing turn
        // it back into the primitive. seatNumber is primitive, so the value written is never null.
        seatNumber = (Long) in.readValue(long.class.getClassLoader());
        tripId = in.readString();
        vehicleTripRegistrationId = in.readString();
    }

    public static final Creator<BookedSeatsModel> CREATOR = new Creator<BookedSeatsModel>() {
        @Override
        public BookedSeatsModel createFromParcel(Parcel in) {
            return new BookedSeatsModel(in);
        }

        @Override
        public BookedSeatsModel[] newArray(int size) {
            return new BookedSeatsModel[size];
        }
    };

    public BookedSeatsModel() {

    }

    public long getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(long seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripID) {
        this.tripId = tripID;
    }

    public String getVehicleTripRegistrationId() {
        return vehicleTripRegistrationId;
    }

    public void setVehicleTripRegistrationId(String vehicleTripRegistrationId) {
        this.vehicleTripRegistrationId = vehicleTripRegistrationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue autoboxes seatNumber and writes a type tag before it, which lets readValue in
        // the constructor recover a Long.
        dest.writeValue(seatNumber);
        dest.writeString(tripId);
        dest.writeString(vehicleTripRegistrationId);
    }
}
