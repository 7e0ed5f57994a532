/*
 * Carries a response with a numeric code, a short description and a list of transaction history
 * entries, and lets it be passed through a Parcel; each entry in the list is written and rebuilt
 * through TransactionHistoryModel's own parceling.
 */
package com.cyrorio.corporate.models.ticketMannModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class TransactionModelListResponse implements Serializable, Parcelable {
    private int code;
    private String shortDescription;
    private ArrayList<TransactionHistoryModel> payload;

    /**
     * Reads the code, description and list in the exact order writeToParcel writes them; the list
     * is rebuilt with the entry type's CREATOR.
     */
    protected TransactionModelListResponse(Parcel in) {
        code = in.readInt();
        shortDescription = in.readString();
        payload = in.createTypedArrayList(TransactionHistoryModel.CREATOR);
    }

    public static final Creator<TransactionModelListResponse> CREATOR = new Creator<TransactionModelListResponse>() {
        @Override
        public TransactionModelListResponse createFromParcel(Parcel in) {
            return new TransactionModelListResponse(in);
        }

        @Override
        public TransactionModelListResponse[] newArray(int size) {
            return new TransactionModelListResponse[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(shortDescription);
        // A null payload is written as a marker and read back as null, so the field keeps its null
        // state across a parcel round trip.
        dest.writeTypedList(payload);
    }

    public ArrayList<TransactionHistoryModel> getPayload() {
        return payload;
    }

    public void setPayload(ArrayList<TransactionHistoryModel> payload) {
        this.payload = payload;
    }

    public static Creator<TransactionModelListResponse> getCREATOR() {
        return CREATOR;
    }
}
