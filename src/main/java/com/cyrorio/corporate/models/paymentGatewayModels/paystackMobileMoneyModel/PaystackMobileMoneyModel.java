/*
 * Models a mobile money response: Gson fills a success flag, a message and a nested data object
 * from the "status", "message" and "data" keys. The class travels between Android components as a
 * Parcelable, with the Parcel constructor reading the three values in the order writeToParcel
 * writes them, or through Java serialization.
 */
package com.cyrorio.corporate.models.paymentGatewayModels.paystackMobileMoneyModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaystackMobileMoneyModel implements Serializable, Parcelable {
    /**
     * A fixed UID keeps Java-serialized copies readable across compatible recompiles.
     */
    private final static long serialVersionUID = 268398189186603819L;

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private PaystackMobileMoneyDataModel data;

    protected PaystackMobileMoneyModel(Parcel in) {
        this.status = ((boolean) in.readValue((boolean.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        // The data object is read with its own class's loader so readValue can rebuild it. It
        // round-trips only if its type is one Parcel.writeValue accepts, such as Parcelable or
        // Serializable, and Java serialization of this class also needs it to be Serializable.
        this.data = ((PaystackMobileMoneyDataModel) in.readValue((PaystackMobileMoneyDataModel.class.getClassLoader())));
    }

    public PaystackMobileMoneyModel() {
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PaystackMobileMoneyDataModel getData() {
        return data;
    }

    public void setData(PaystackMobileMoneyDataModel data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status goes in boxed as Boolean, and message and data may be null, which writeValue
        // records and readValue returns as null.
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this public static final field by name to recreate instances. newArray
     * builds typed arrays for parcels that hold several responses.
     */
    public static final Parcelable.Creator<PaystackMobileMoneyModel> CREATOR = new Parcelable.Creator<PaystackMobileMoneyModel>() {


        @Override
        public PaystackMobileMoneyModel createFromParcel(Parcel source) {
            return new PaystackMobileMoneyModel(source);
        }

        @Override
        public PaystackMobileMoneyModel[] newArray(int size) {
            return new PaystackMobileMoneyModel[size];
        }

    };

}
