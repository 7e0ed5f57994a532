/*
 * Carries the reply of a virtual-account request. Gson fills status, message and the nested
 * WovenDataModel from JSON, and the Parcelable side lets the whole reply, nested data included,
 * travel between Android components. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them.
 */
package com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Woven create_customer response: status ("success") and the virtual account in data.
 */
public class WovenPaymentModel implements Serializable, Parcelable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private WovenDataModel data;

    public WovenPaymentModel() {
    }

    /**
     * Reads status, message, then data, in the exact order writeToParcel wrote them; reordering
     * either side shifts every later value. readParcelable needs WovenDataModel's class loader to
     * rebuild the nested object, and it returns null when null was written.
     */
    protected WovenPaymentModel(Parcel in) {
        status = in.readString();
        message = in.readString();
        data = in.readParcelable(WovenDataModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WovenPaymentModel> CREATOR = new Creator<WovenPaymentModel>() {
        @Override
        public WovenPaymentModel createFromParcel(Parcel in) {
            return new WovenPaymentModel(in);
        }

        @Override
        public WovenPaymentModel[] newArray(int size) {
            return new WovenPaymentModel[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public WovenDataModel getData() {
        return data;
    }
}
