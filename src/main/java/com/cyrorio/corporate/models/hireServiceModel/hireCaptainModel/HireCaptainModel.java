/*
 * Holds the details of one captain-hire request (addresses, dates and times, genders as text and
 * as ints, hire duration, trip and payment type codes, and a rating) so they can travel between
 * Android components as a Parcelable or through Java serialization. CREATOR rebuilds an instance
 * by calling the protected Parcel constructor, which reads back what writeToParcel wrote. The two
 * methods must therefore stay in step field by field. The getters and setters each read or replace
 * a single field.
 */
package com.cyrorio.corporate.models.hireServiceModel.hireCaptainModel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Outside this package and subclasses, instances come only from CREATOR, because the one
 * constructor is protected.
 */
public class HireCaptainModel implements Serializable,Parcelable {
    private String departureAddress;
    private String arrivalAddress;
    private String phoneNumber;
    private String captainName;
    private String userGender;
    private String captainGender;
    /**
     * Kept apart from userGender: setting either form never updates the other, and both are
     * parceled on their own.
     */
    private  int userIntGender;
    private int captainIntGender;
    private String arrivalTime;
    private String arrivalDate;
    private String departureTime;
    private String departureDate;
    private String hireDuration;
    private int hireTripType;
    private int paymentType;
    private double captainRating;
    private String userFullName;
    private String userEMail;
    private String userNextOfKinName;
    private String userNextKinOfPhoneNumber;
    private double userCaptainRating;

    /**
     * Reads values in exactly the order writeToParcel writes them: six strings, two ints, five
     * strings, two ints, then one double. A Parcel carries no field names. If one read moved, each
     * later value would land in the wrong field, for example arrivalAddress text in
     * departureAddress, or int reads falling on string data.
     */
    protected HireCaptainModel(Parcel in) {
        departureAddress = in.readString();
        arrivalAddress = in.readString();
        phoneNumber = in.readString();
        captainName = in.readString();
        userGender = in.readString();
        captainGender = in.readString();
        userIntGender = in.readInt();
        captainIntGender = in.readInt();
        arrivalTime = in.readString();
        arrivalDate = in.readString();
        departureTime = in.readString();
        departureDate = in.readString();
        hireDuration = in.readString();
        hireTripType = in.readInt();
        paymentType = in.readInt();
        captainRating = in.readDouble();
    }

    /**
     * The Android framework uses this when it unpacks Intent extras or Bundles; newArray lets it
     * allocate a typed array of the requested length.
     */
    public static final Creator<HireCaptainModel> CREATOR = new Creator<HireCaptainModel>() {
        @Override
        public HireCaptainModel createFromParcel(Parcel in) {
            return new HireCaptainModel(in);
        }

        @Override
        public HireCaptainModel[] newArray(int size) {
            return new HireCaptainModel[size];
        }
    };

    public String getDepartureAddress() {
        return departureAddress;
    }

    public void setDepartureAddress(String departureAddress) {
        this.departureAddress = departureAddress;
    }

    public String getArrivalAddress() {
        return arrivalAddress;
    }

    public void setArrivalAddress(String arrivalAddress) {
        this.arrivalAddress = arrivalAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getCaptainGender() {
        return captainGender;
    }

    public void setCaptainGender(String captainGender) {
        this.captainGender = captainGender;
    }

    public int getUserIntGender() {
        return userIntGender;
    }

    public void setUserIntGender(int userIntGender) {
        this.userIntGender = userIntGender;
    }

    public int getCaptainIntGender() {
        return captainIntGender;
    }

    public void setCaptainIntGender(int captainIntGender) {
        this.captainIntGender = captainIntGender;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getHireDuration() {
        return hireDuration;
    }

    public void setHireDuration(String hireDuration) {
        this.hireDuration = hireDuration;
    }

    public int getHireTripType() {
        return hireTripType;
    }

    public void setHireTripType(int hireTripType) {
        this.hireTripType = hireTripType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public double getCaptainRating() {
        return captainRating;
    }

    public void setCaptainRating(double captainRating) {
        this.captainRating = captainRating;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Any field added to the parcel form must be written here and read in the
     * constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(departureAddress);
        dest.writeString(arrivalAddress);
        dest.writeString(phoneNumber);
        dest.writeString(captainName);
        dest.writeString(userGender);
        dest.writeString(captainGender);
        dest.writeInt(userIntGender);
        dest.writeInt(captainIntGender);
        dest.writeString(arrivalTime);
        dest.writeString(arrivalDate);
        dest.writeString(departureTime);
        dest.writeString(departureDate);
        dest.writeString(hireDuration);
        dest.writeInt(hireTripType);
        dest.writeInt(paymentType);
        // The rating goes last, matching the final readDouble in the constructor.
        dest.writeDouble(captainRating);
    }

}
