/*
 * Carries one coupon record as parsed by Gson from JSON (id, code, value, type, duration settings,
 * creation date and validity) and lets it travel through Android Parcels or Java serialization.
 * Unlike the other models, it writes each field with a typed Parcel call instead of writeValue, so
 * no type tags are stored. The constructor must therefore read the same types in exactly the same
 * order as writeToParcel writes them: two strings, four ints, a string, the boolean as one byte,
 * then the status string.
 */
package com.cyrorio.corporate.models.couponModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponModel implements Serializable, Parcelable {

    @SerializedName("CouponId")
    @Expose
    private String couponId;
    @SerializedName("CouponCode")
    @Expose
    private String couponCode;
    @SerializedName("CouponValue")
    @Expose
    private int couponValue;
    @SerializedName("CouponType")
    @Expose
    private int couponType;
    @SerializedName("DurationType")
    @Expose
    private int durationType;
    @SerializedName("Duration")
    @Expose
    private int duration;
    @SerializedName("DateCreated")
    @Expose
    private String dateCreated;
    @SerializedName("Validity")
    @Expose
    private boolean validity;
    @SerializedName("ValidityStatus")
    @Expose
    private String validityStatus;

    /**
     * Rebuilds a coupon only from a Parcel written by writeToParcel; each read must match the type
     * and position of its write, or every later field is read from the wrong bytes.
     */
    protected CouponModel(Parcel in) {
        couponId = in.readString();
        couponCode = in.readString();
        couponValue = in.readInt();
        couponType = in.readInt();
        durationType = in.readInt();
        duration = in.readInt();
        dateCreated = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 byte that writeToParcel stores for
        // validity.
        validity = in.readByte() != 0;
        validityStatus = in.readString();
    }

    public static final Creator<CouponModel> CREATOR = new Creator<CouponModel>() {
        @Override
        public CouponModel createFromParcel(Parcel in) {
            return new CouponModel(in);
        }

        @Override
        public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(int couponValue) {
        this.couponValue = couponValue;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getDurationType() {
        return durationType;
    }

    public void setDurationType(int durationType) {
        this.durationType = durationType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public boolean isValidity() {
        return validity;
    }

    public void setValidity(boolean validity) {
        this.validity = validity;
    }

    public String getValidityStatus() {
        return validityStatus;
    }

    public void setValidityStatus(String validityStatus) {
        this.validityStatus = validityStatus;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString can carry null, so an unset couponId or couponCode comes back as null rather
        // than failing.
        dest.writeString(couponId);
        dest.writeString(couponCode);
        dest.writeInt(couponValue);
        dest.writeInt(couponType);
        dest.writeInt(durationType);
        dest.writeInt(duration);
        dest.writeString(dateCreated);
        // The boolean is stored as one byte, 1 for true and 0 for false, which the constructor
        // turns back into a boolean with a nonzero check.
        dest.writeByte((byte) (validity ? 1 : 0));
        dest.writeString(validityStatus);
    }
}
