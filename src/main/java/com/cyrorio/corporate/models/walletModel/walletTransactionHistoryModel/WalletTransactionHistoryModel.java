/*
 * One wallet transaction record: payment reference, amount, creation time, wallet id, description
 * and type. Gson fills it from same-named JSON keys. amount is the only numeric field, and
 * createdOn is kept as the raw string from the response. writeToParcel writes a string, a double
 * and then four strings. The Parcel constructor, used by CREATOR, and readFromParcel, which
 * refills an existing instance, both read in that order.
 */
package com.cyrorio.corporate.models.walletModel.walletTransactionHistoryModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletTransactionHistoryModel implements Parcelable {

    @SerializedName("paymentReference")
    @Expose
    private String paymentReference;
    /**
     * A primitive double, so a missing "amount" key leaves it at 0.0 rather than null.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("createdOn")
    @Expose
    private String createdOn;
    @SerializedName("walletId")
    @Expose
    private String walletId;
    @SerializedName("transactionDesc")
    @Expose
    private String transactionDesc;
    @SerializedName("transType")
    @Expose
    private String transType;

    public String getPaymentReference() {
        return paymentReference;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentReference);
        // Written as a double between two strings. Both readers must call readDouble at this same
        // position, or every later field is read from the wrong bytes.
        dest.writeDouble(amount);
        dest.writeString(createdOn);
        dest.writeString(walletId);
        dest.writeString(transactionDesc);
        dest.writeString(transType);
    }
    /**
     * Reads the same layout as the Parcel constructor, so changes to writeToParcel must be copied
     * here as well.
     */
    public void readFromParcel(Parcel dest){
        paymentReference = dest.readString();
        amount = dest.readDouble();
        createdOn = dest.readString();
        walletId = dest.readString();
        transactionDesc = dest.readString();
        transType = dest.readString();
    }

    public WalletTransactionHistoryModel() {
    }

    protected WalletTransactionHistoryModel(Parcel in) {

        paymentReference = in.readString();
        amount = in.readDouble();
        createdOn = in.readString();
        walletId = in.readString();
        transactionDesc = in.readString();
        transType = in.readString();
    }
    /**
     * Android looks up this field by name when unparcelling. newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<WalletTransactionHistoryModel> CREATOR = new Creator<WalletTransactionHistoryModel>() {
        @Override
        public WalletTransactionHistoryModel createFromParcel(Parcel in) {
            return new WalletTransactionHistoryModel(in);
        }

        @Override
        public WalletTransactionHistoryModel[] newArray(int size) {
            return new WalletTransactionHistoryModel[size];
        }
    };
}
