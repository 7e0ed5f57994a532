/*
 * Holds one transaction history entry, a notification message and a transaction date, both as
 * strings, and lets it move between Android components through a Parcel or Java serialization.
 */
package com.cyrorio.corporate.models.ticketMannModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

@SuppressWarnings("unused")
public class TransactionHistoryModel implements Serializable, Parcelable{
    private String pushnotificationMSG;
    private String dateofTransaction;

    /**
     * Rebuilds an entry from a Parcel; the two reads must stay in the same order as the writes in
     * writeToParcel, or the message and date come back swapped.
     */
    protected TransactionHistoryModel(Parcel in) {
        pushnotificationMSG = in.readString();
        dateofTransaction = in.readString();
    }

    /**
     * Used by Parcel, and by TransactionModelListResponse when it rebuilds its list, to recreate
     * single entries and arrays of entries.
     */
    public static final Creator<TransactionHistoryModel> CREATOR = new Creator<TransactionHistoryModel>() {
        @Override
        public TransactionHistoryModel createFromParcel(Parcel in) {
            return new TransactionHistoryModel(in);
        }

        @Override
        public TransactionHistoryModel[] newArray(int size) {
            return new TransactionHistoryModel[size];
        }
    };

    public String getPushnotificationMSG() {
        return pushnotificationMSG;
    }

    public void setPushnotificationMSG(String pushnotificationMSG) {
        this.pushnotificationMSG = pushnotificationMSG;
    }

    public String getDateofTransaction() {
        return dateofTransaction;
    }

    public void setDateofTransaction(String dateofTransaction) {
        this.dateofTransaction = dateofTransaction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pushnotificationMSG);
        dest.writeString(dateofTransaction);
    }

    /**
     * Returns the same shared CREATOR instance held in the static field.
     */
    public static Creator<TransactionHistoryModel> getCREATOR() {
        return CREATOR;
    }
}
