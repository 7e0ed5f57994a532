/*
 * Holds a trip registration id and a list of remaining seat integers, filled by Gson from the JSON
 * keys given in @SerializedName and passed between Android components either as Serializable or as
 * Parcelable. The Parcel constructor and writeToParcel must stay in step: the id is written first
 * with writeValue and the list second with writeList, and both are read back in that same order.
 */
package com.cyrorio.corporate.models.availableSeatsModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AvailableSeatsModel implements Serializable, Parcelable {

    /**
     * Identifies this class's serialized form for Java serialization; changing it makes previously
     * serialized instances fail to load.
     */
    private final static long serialVersionUID = -5645039584000316152L;

    @SerializedName("VehicleTripRegistrationId")
    @Expose
    private String vehicleTripRegistrationId;
    @SerializedName("remainingSeat")
    @Expose
    private List<Integer> remainingSeat = null;

    /**
     * No args constructor for use in serialization
     *
     */
    public AvailableSeatsModel() {
    }

    protected AvailableSeatsModel(Parcel in) {
        // Read first because writeToParcel writes the id first; a Parcel holds no field names, so
        // only position ties a value to its field.
        vehicleTripRegistrationId = (String) in.readValue(String.class.getClassLoader());
        // readList fills an existing list, so one must be created first
        this.remainingSeat = new ArrayList<>();
        in.readList(this.remainingSeat, Integer.class.getClassLoader());
    }

    public static final Creator<AvailableSeatsModel> CREATOR = new Creator<AvailableSeatsModel>() {
        @Override
        public AvailableSeatsModel createFromParcel(Parcel in) {
            return new AvailableSeatsModel(in);
        }

        @Override
        public AvailableSeatsModel[] newArray(int size) {
            return new AvailableSeatsModel[size];
        }
    };

    public String getVehicleTripRegistrationId() {
        return vehicleTripRegistrationId;
    }

    public void setVehicleTripRegistrationId(String vehicleTripRegistrationId) {
        this.vehicleTripRegistrationId = vehicleTripRegistrationId;
    }

    public List<Integer> getRemainingSeat() {
        return remainingSeat;
    }

    public void setRemainingSeat(List<Integer> remainingSeat) {
        this.remainingSeat = remainingSeat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vehicleTripRegistrationId);
        // Written after the id so the constructor's readList picks it up second; each element is a
        // boxed Integer, which the Integer class loader can restore.
        dest.writeList(remainingSeat);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
