/*
 * Holds one entry parsed from JSON by Gson, with a flag, a network name, a minimum and maximum
 * range and a product id, and passes it between Android components as a Parcelable. writeToParcel,
 * the Parcel constructor and readFromParcel all move the same five fields in the same order, so
 * adding or reordering a field means changing all three together.
 */
package com.cyrorio.corporate.models.ticketMannModels.phoneNumberModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhoneNumberModel implements Parcelable {
    @SerializedName("flag")
    private int flag;
    @SerializedName("network")
    private String network;
    @SerializedName("rangeMin")
    private int rangeMin;
    @SerializedName("rangeMax")
    private int rangeMax;
    @SerializedName("product_id")
    private String product_id;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public int getRangeMin() {
        return rangeMin;
    }

    public void setRangeMin(int rangeMin) {
        this.rangeMin = rangeMin;
    }

    public int getRangeMax() {
        return rangeMax;
    }

    public void setRangeMax(int rangeMax) {
        this.rangeMax = rangeMax;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }


    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go in the order flag, network, rangeMin, rangeMax, product_id; a null string is
        // written as a null marker and read back as null.
        dest.writeInt(this.flag);
        dest.writeString(this.network);
        dest.writeInt(this.rangeMin);
        dest.writeInt(this.rangeMax);
        dest.writeString(this.product_id);
    }

    /**
     * Overwrites the fields of an existing instance instead of making a new one, so the parcel
     * must be positioned at data written by writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.flag = source.readInt();
        this.network = source.readString();
        this.rangeMin = source.readInt();
        this.rangeMax = source.readInt();
        this.product_id = source.readString();
    }

    public PhoneNumberModel() {
    }

    protected PhoneNumberModel(Parcel in) {
        this.flag = in.readInt();
        this.network = in.readString();
        this.rangeMin = in.readInt();
        this.rangeMax = in.readInt();
        this.product_id = in.readString();
    }

    public static final Parcelable.Creator<PhoneNumberModel> CREATOR = new Parcelable.Creator<PhoneNumberModel>() {
        @Override
        public PhoneNumberModel createFromParcel(Parcel source) {
            return new PhoneNumberModel(source);
        }

        @Override
        public PhoneNumberModel[] newArray(int size) {
            return new PhoneNumberModel[size];
        }
    };
}
