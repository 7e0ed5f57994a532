/*
 * Carries one record of bank, amount-limit, usage, status and account fields that Gson fills from
 * JSON, with @SerializedName mapping the snake_case keys to the fields. The same object can also
 * cross Android component boundaries as a Parcelable. writeToParcel flattens all 23 fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The getters and setters give plain access to each field, with no checks or derived
 * values.
 */
package com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements both Serializable and Parcelable, so it can travel in a Bundle or Intent extra either
 * way. The two paths are independent, and only the Parcelable path depends on the hand-written
 * field order below.
 */
public class WovenDataModel implements Serializable, Parcelable {
    @SerializedName("vnuban")
    @Expose
    private String vnuban;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    @SerializedName("bank_code")
    @Expose
    private String bankCode;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * This is the only long field. The parcel code pairs it with writeLong and readLong; using the
     * int calls on either side would misalign every value read after it.
     */
    @SerializedName("expires_on")
    @Expose
    private long expiresOn;

    /**
     * A key absent from the JSON leaves a numeric field at Java's default of 0 and a String field
     * at null. The parcel code copies those defaults through unchanged.
     */
    @SerializedName("use_frequency")
    @Expose
    private int useFrequency;

    @SerializedName("max_amount")
    @Expose
    private int maxAmount;
    @SerializedName("min_amount")
    @Expose
    private int minAmount;

    @SerializedName("callback_url")
    @Expose
    private String callbackUrl;
    @SerializedName("meta_data")
    @Expose
    private String metaData;
    @SerializedName("merchantId")
    @Expose
    private int merchantId;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("used")
    @Expose
    private int used;
    @SerializedName("is_test")
    @Expose
    private int isTest;
    @SerializedName("destination_nuban")
    @Expose
    private String destinationNuban;
    @SerializedName("destination_nuban_bank_code")
    @Expose
    private String destinationNubanBankCode;
    @SerializedName("account_name")
    @Expose
    private String accountName;
    @SerializedName("account_email")
    @Expose
    private String accountEmail;
    @SerializedName("account_mobile_number")
    @Expose
    private String accountMobileNumber;
    @SerializedName("account_reference")
    @Expose
    private String accountReference;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;


    /**
     * Rebuilds an instance from a parcel by reading each field with the call that matches its
     * write in writeToParcel, in the identical sequence. A Parcel stores no field names, so
     * position alone decides which value lands in which field. A String written as null comes back
     * as null.
     */
    protected WovenDataModel(Parcel in) {
        vnuban = in.readString();
        bankName = in.readString();
        bankCode = in.readString();
        // Worked example of the pairing: id is the fourth value and an int. It must therefore be
        // read right after the three readString calls and with readInt, exactly as writeToParcel
        // writes it.
        id = in.readInt();
        expiresOn = in.readLong();
        useFrequency = in.readInt();
        maxAmount = in.readInt();
        minAmount = in.readInt();
        callbackUrl = in.readString();
        metaData = in.readString();
        merchantId = in.readInt();
        status = in.readString();
        currency = in.readString();
        used = in.readInt();
        isTest = in.readInt();
        destinationNuban = in.readString();
        destinationNubanBankCode = in.readString();
        accountName = in.readString();
        accountEmail = in.readString();
        accountMobileNumber = in.readString();
        accountReference = in.readString();
        updatedAt = in.readString();
        createdAt = in.readString();
    }


    /**
     * Android looks up this public static field by the name CREATOR to unparcel instances.
     * createFromParcel delegates to the protected constructor above.
     */
    public static final Creator<WovenDataModel> CREATOR = new Creator<WovenDataModel>() {
        @Override
        public WovenDataModel createFromParcel(Parcel in) {
            return new WovenDataModel(in);
        }

        @Override
        public WovenDataModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // unparcels arrays of this type.
            return new WovenDataModel[size];
        }
    };

    public String getVnuban() {
        return vnuban;
    }

    public void setVnuban(String vnuban) {
        this.vnuban = vnuban;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getExpiresOn() {
        return expiresOn;
    }

    public void setExpiresOn(long expiresOn) {
        this.expiresOn = expiresOn;
    }

    public int getUseFrequency() {
        return useFrequency;
    }

    public void setUseFrequency(int useFrequency) {
        this.useFrequency = useFrequency;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public String getDestinationNuban() {
        return destinationNuban;
    }

    public void setDestinationNuban(String destinationNuban) {
        this.destinationNuban = destinationNuban;
    }

    public String getDestinationNubanBankCode() {
        return destinationNubanBankCode;
    }

    public void setDestinationNubanBankCode(String destinationNubanBankCode) {
        this.destinationNubanBankCode = destinationNubanBankCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public String getAccountMobileNumber() {
        return accountMobileNumber;
    }

    public void setAccountMobileNumber(String accountMobileNumber) {
        this.accountMobileNumber = accountMobileNumber;
    }

    public String getAccountReference() {
        return accountReference;
    }

    public void setAccountReference(String accountReference) {
        this.accountReference = accountReference;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contains no file descriptors needing special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read in the constructor at the
        // same position with the matching type. Otherwise every value after it is read into the
        // wrong field.
        dest.writeString(vnuban);
        dest.writeString(bankName);
        dest.writeString(bankCode);
        dest.writeInt(id);
        dest.writeLong(expiresOn);
        dest.writeInt(useFrequency);
        dest.writeInt(maxAmount);
        dest.writeInt(minAmount);
        dest.writeString(callbackUrl);
        dest.writeString(metaData);
        dest.writeInt(merchantId);
        dest.writeString(status);
        dest.writeString(currency);
        dest.writeInt(used);
        dest.writeInt(isTest);
        dest.writeString(destinationNuban);
        dest.writeString(destinationNubanBankCode);
        dest.writeString(accountName);
        dest.writeString(accountEmail);
        dest.writeString(accountMobileNumber);
        dest.writeString(accountReference);
        dest.writeString(updatedAt);
        dest.writeString(createdAt);
    }
}
