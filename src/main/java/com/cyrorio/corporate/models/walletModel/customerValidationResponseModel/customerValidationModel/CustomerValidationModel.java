/*
 * One customer-validation entry from a wallet response. Gson fills seven string fields from keys
 * such as "paymentCode", "customerId" and "amount", so even the amount stays text and callers must
 * parse it themselves. For Parcel transport, writeToParcel writes the seven strings in a fixed
 * order. Both the Parcel constructor and readFromParcel read them back in that order: the
 * constructor serves CREATOR, and readFromParcel refills an existing instance.
 */
package com.cyrorio.corporate.models.walletModel.customerValidationResponseModel.customerValidationModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerValidationModel implements Parcelable {
    @SerializedName("paymentCode")
    @Expose
    private String paymentCode;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    /**
     * Stored as the raw JSON string, so a value such as "1500.00" keeps its formatting and is
     * never rounded.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("amountType")
    @Expose
    private String amountType;
    @SerializedName("amountTypeDescription")
    @Expose
    private String amountTypeDescription;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getAmountTypeDescription() {
        return amountTypeDescription;
    }

    public void setAmountTypeDescription(String amountTypeDescription) {
        this.amountTypeDescription = amountTypeDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing JSON field comes back as null after unparcelling.
        // The order here defines the layout that both readers below follow.
        dest.writeString(paymentCode);
        dest.writeString(customerId);
        dest.writeString(responseCode);
        dest.writeString(fullName);
        dest.writeString(amount);
        dest.writeString(amountType);
        dest.writeString(amountTypeDescription);
    }
    /**
     * Reads the same seven strings as the Parcel constructor. Reordering fields in one place
     * without the other two would silently swap values, because every field is a String and
     * nothing fails at read time.
     */
    public void readFromParcel(Parcel dest){
        paymentCode = dest.readString();
        customerId = dest.readString();
        responseCode = dest.readString();
        fullName  = dest.readString();
        amount   = dest.readString();
        amountType   = dest.readString();
        amountTypeDescription = dest.readString();
    }

    public CustomerValidationModel() {
    }

    /**
     * Used only through CREATOR, and it repeats readFromParcel's field order.
     */
    protected CustomerValidationModel(Parcel in)
    {
        paymentCode = in.readString();
        customerId = in.readString();
        responseCode = in.readString();
        fullName  = in.readString();
        amount   = in.readString();
        amountType   = in.readString();
        amountTypeDescription = in.readString();
    }

    public static final Creator<CustomerValidationModel> CREATOR = new Creator<CustomerValidationModel>() {
        @Override
        public CustomerValidationModel createFromParcel(Parcel in) {
            return new CustomerValidationModel(in);
        }

        @Override
        public CustomerValidationModel[] newArray(int size) {
            return new CustomerValidationModel[size];
        }
    };

}
