/*
 * Holds one coupon (id, code, value, type, duration settings, creation date and validity), filled
 * by Gson from keys such as CouponId or through either public constructor. It travels between
 * Android components as a Parcelable built on writeValue/readValue. Each call stores a type tag
 * with the value, so the reading constructor can cast and unbox the values in the order they were
 * written. It also implements Serializable with a fixed version id.
 */
package com.cyrorio.corporate.models.liteModels.couponModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiteCouponModel implements Serializable, Parcelable {
    /**
     * A fixed id lets Java serialization read streams from builds with compatible fields, instead
     * of relying on an id computed from the class shape.
     */
    private static final long serialVersionUID = 4756735853405048735L;

    @Expose
    @SerializedName("CouponId")
    private String couponId;

    @Expose
    @SerializedName("CouponCode")
    private String couponCode;

    @Expose
    @SerializedName("CouponValue")
    private double couponValue;

    @Expose
    @SerializedName("CouponType")
    private int couponType;

    @Expose
    @SerializedName("DurationType")
    private int durationType;

    @Expose
    @SerializedName("Duration")
    private int duration;

    @Expose
    @SerializedName("DateCreated")
    private String dateCreated;

    @Expose
    @SerializedName("Validity")
    private boolean validity;

    @Expose
    @SerializedName("ValidityStatus")
    private String validityStatus;

    /**
     * Each readValue returns the boxed object that writeValue stored, and casts such as (double)
     * unbox it, so this sequence must match writeToParcel field for field. A mismatch, such as
     * reading an Integer where a Double was written, throws ClassCastException instead of silently
     * reading a wrong number. String fields written as null read back as null; primitive fields
     * were written boxed, so they are never null here.
     */
    protected LiteCouponModel(Parcel in) {
        couponId = (String) in.readValue(String.class.getClassLoader());
        couponCode = (String) in.readValue(String.class.getClassLoader());
        couponValue = (double) in.readValue(double.class.getClassLoader());
        couponType = (int) in.readValue(int.class.getClassLoader());
        durationType = (int) in.readValue(int.class.getClassLoader());
        duration = (int) in.readValue(int.class.getClassLoader());
        dateCreated = (String) in.readValue(String.class.getClassLoader());
        validity = (boolean) in.readValue(boolean.class.getClassLoader());
        validityStatus = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves numbers at 0, validity false and every string null until setters run; Gson can use
     * this constructor when mapping JSON.
     */
    public LiteCouponModel() {
    }

    /**
     * Assigns every field as given, with no checks on nulls, ranges or the consistency of validity
     * with validityStatus.
     */
    public LiteCouponModel(String couponId, String couponCode, double couponValue, int couponType, int durationType, int duration, String dateCreated, boolean validity, String validityStatus) {
        this.couponId = couponId;
        this.couponCode = couponCode;
        this.couponValue = couponValue;
        this.couponType = couponType;
        this.durationType = durationType;
        this.duration = duration;
        this.dateCreated = dateCreated;
        this.validity = validity;
        this.validityStatus = validityStatus;
    }

    /**
     * Android uses CREATOR to rebuild coupons from a Parcel and to size typed arrays, whose slots
     * start out null.
     */
    public static final Creator<LiteCouponModel> CREATOR = new Creator<LiteCouponModel>() {
        @Override
        public LiteCouponModel createFromParcel(Parcel in) {
            return new LiteCouponModel(in);
        }

        @Override
        public LiteCouponModel[] newArray(int size) {
            return new LiteCouponModel[size];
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

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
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

    /**
     * The boolean getter follows the isX bean form, so bean-based tools see a property named
     * validity.
     */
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
     * Zero means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeValue stores a type tag before the value, which costs more bytes than writeInt or
     * writeString. In exchange, nullable strings and boxed primitives share one read path. The
     * order here is the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(couponId);
        dest.writeValue(couponCode);
        dest.writeValue(couponValue);
        dest.writeValue(couponType);
        dest.writeValue(durationType);
        dest.writeValue(duration);
        dest.writeValue(dateCreated);
        dest.writeValue(validity);
        dest.writeValue(validityStatus);
    }
}
