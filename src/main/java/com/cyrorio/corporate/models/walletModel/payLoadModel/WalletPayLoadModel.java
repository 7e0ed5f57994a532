/*
 * Holds one wallet as Gson parses it from JSON and lets it move between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same six fields in the same
 * order: id, the three balances, hasPin, then reference.
 */
package com.cyrorio.corporate.models.walletModel.payLoadModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The wallet as the wallet API returns it: id, the available, ledger and blocked balances, whether
 * a PIN is set, and the payment reference of a funding request.
 */
public class WalletPayLoadModel implements Serializable, Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Balances are doubles, so decimal amounts can carry binary rounding, and a missing key reads
     * as 0.0, the same as a real zero balance.
     */
    @SerializedName("availableBalance")
    @Expose
    private double availableBalance;
    @SerializedName("ledgerBalance")
    @Expose
    private double ledgerBalance;
    @SerializedName("blockedBalance")
    @Expose
    private double blockedBalance;
    /**
     * False when the key is absent. In a Parcel it is stored as byte 1 or 0, and any nonzero byte
     * reads back as true.
     */
    @SerializedName("hasPin")
    @Expose
    private boolean hasPin;
    /**
     * Null when the reply has no "reference" key; writeString and readString pass that null
     * through unchanged.
     */
    @SerializedName("reference")
    @Expose
    private String reference;

    public WalletPayLoadModel() {
    }

    protected WalletPayLoadModel(Parcel in) {
        id = in.readString();
        availableBalance = in.readDouble();
        ledgerBalance = in.readDouble();
        blockedBalance = in.readDouble();
        hasPin = in.readByte() != 0;
        reference = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeDouble(availableBalance);
        dest.writeDouble(ledgerBalance);
        dest.writeDouble(blockedBalance);
        dest.writeByte((byte) (hasPin ? 1 : 0));
        dest.writeString(reference);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this CREATOR by name to rebuild the wallet from a Parcel through the protected
     * constructor.
     */
    public static final Creator<WalletPayLoadModel> CREATOR = new Creator<WalletPayLoadModel>() {
        @Override
        public WalletPayLoadModel createFromParcel(Parcel in) {
            return new WalletPayLoadModel(in);
        }

        @Override
        public WalletPayLoadModel[] newArray(int size) {
            return new WalletPayLoadModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public double getLedgerBalance() {
        return ledgerBalance;
    }

    public double getBlockedBalance() {
        return blockedBalance;
    }

    public boolean isHasPin() {
        return hasPin;
    }

    public String getReference() {
        return reference;
    }
}
