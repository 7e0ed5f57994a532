/*
 * Carries the data part of a Paystack mobile-money charge answer, its status, reference and
 * display text, read by Gson from snake_case keys and passed between Android components as a
 * Parcelable. There are no setters, so values come only from JSON or a parcel.
 */
package com.cyrorio.corporate.models.paymentGatewayModels.paystackMobileMoneyModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "data" object of a Paystack charge answer: its status (send_otp, success, pending,
 * pay_offline, ...), reference and display text.
 */
public class PaystackMobileMoneyDataModel implements Serializable, Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reference")
    @Expose
    private String reference;
    @SerializedName("display_text")
    @Expose
    private String displayText;

    public PaystackMobileMoneyDataModel() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing either order
     * alone swaps the values.
     */
    protected PaystackMobileMoneyDataModel(Parcel in) {
        status = in.readString();
        reference = in.readString();
        displayText = in.readString();
    }

    /**
     * Looked up by name by Android to rebuild instances from a parcel.
     */
    public static final Creator<PaystackMobileMoneyDataModel> CREATOR = new Creator<PaystackMobileMoneyDataModel>() {
        @Override
        public PaystackMobileMoneyDataModel createFromParcel(Parcel in) {
            return new PaystackMobileMoneyDataModel(in);
        }

        @Override
        public PaystackMobileMoneyDataModel[] newArray(int size) {
            return new PaystackMobileMoneyDataModel[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getReference() {
        return reference;
    }

    public String getDisplayText() {
        return displayText;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(reference);
        dest.writeString(displayText);
    }
}
