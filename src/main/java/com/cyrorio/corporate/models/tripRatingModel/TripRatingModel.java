/*
 * Carries a trip-rating summary: average rating, route name, captain name, code and picture, and a
 * count. Gson fills it from JSON keys such as "AverageRating" and "CaptainPix". For Parcel
 * transport, writeToParcel uses writeValue, which writes a type tag before each value, so null
 * strings survive the round trip and ints travel boxed as Integer. The Parcel constructor reads
 * the six values back in the same order and casts each one to the type it expects.
 */
package com.cyrorio.corporate.models.tripRatingModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripRatingModel implements Serializable,Parcelable {



    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after compatible edits to
     * the class, instead of relying on a computed id that changes with the class shape.
     */
    private static final long serialVersionUID = 2942666725026149970L;
    @SerializedName("AverageRating")
    @Expose
    private int averageRating;
    @SerializedName("RouteName")
    @Expose
    private String routeName;
    @SerializedName("CaptainName")
    @Expose
    private String captainName;
    @SerializedName("CaptainCode")
    @Expose
    private String captainCode;
    @SerializedName("CaptainPix")
    @Expose
    private String captainPix;
    @SerializedName("Count")
    @Expose
    private int count;

    protected TripRatingModel(Parcel in) {
        // readValue returns the boxed Integer that writeValue stored, and the cast then unboxes
        // it. A Parcel that was not written by writeToParcel in this order would fail here with a
        // ClassCastException or NullPointerException.
        averageRating = (Integer) in.readValue(int.class.getClassLoader());
        routeName = (String) in.readValue(String.class.getClassLoader());
        captainName = (String) in.readValue(String.class.getClassLoader());
        captainCode = (String) in.readValue(String.class.getClassLoader());
        captainPix = (String) in.readValue(String.class.getClassLoader());
        count = (Integer) in.readValue(int.class.getClassLoader());
    }

    public static final Creator<TripRatingModel> CREATOR = new Creator<TripRatingModel>() {
        @Override
        public TripRatingModel createFromParcel(Parcel in) {
            return new TripRatingModel(in);
        }

        @Override
        public TripRatingModel[] newArray(int size) {
            return new TripRatingModel[size];
        }
    };

    public TripRatingModel() {

    }

    public int getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(int averageRating) {
        this.averageRating = averageRating;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getCaptainCode() {
        return captainCode;
    }

    public void setCaptainCode(String captainCode) {
        this.captainCode = captainCode;
    }

    public String getCaptainPix() {
        return captainPix;
    }

    public void setCaptainPix(String captainPix) {
        this.captainPix = captainPix;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Here the ints are autoboxed, so each one is written as a tagged Integer that the
        // constructor's casts expect.
        dest.writeValue(averageRating);
        dest.writeValue(routeName);
        dest.writeValue(captainName);
        dest.writeValue(captainCode);
        dest.writeValue(captainPix);
        dest.writeValue(count);
    }
}
