/*
 * Links a travel document to a country with a markup amount, as parsed by Gson, and embeds the
 * full country and travel document objects alongside their ids. It can move by Java serialization
 * or as an Android Parcelable; the Parcel path writes every field with writeValue, and the
 * protected constructor reads them back with readValue in the same order, including the two nested
 * objects.
 */
package com.cyrorio.corporate.models.travelDocumentModels.travelDocumentFeeModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.models.travelDocumentModels.countryInfoModel.CountryInfoModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel.TravelDocumentModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelDocumentFeeModel implements Serializable, Parcelable {
    /**
     * Pins the serialization version so streams written earlier still load; changing it breaks
     * reading them.
     */
    private final static long serialVersionUID = -5794759288295946288L;
    @Expose
    @SerializedName("TravelDocumentFeeId")
    private int travelDocumentFeeId;
    @Expose
    @SerializedName("MarkupAmount")
    private double markupAmount;
    @Expose
    @SerializedName("CountryId")
    private int countryId;
    @Expose
    @SerializedName("TravelDocumentId")
    private int travelDocumentId;
    /**
     * Carries the full country record while countryId holds only its id; nothing here checks that
     * the two agree.
     */
    @Expose
    @SerializedName("CountryInfo")
    private CountryInfoModel countryInfo;
    @Expose
    @SerializedName("TravelDocumentInfo")
    private TravelDocumentModel travelDocumentInfo;

    public TravelDocumentFeeModel() {
    }

    public int getTravelDocumentFeeId() {
        return travelDocumentFeeId;
    }

    public void setTravelDocumentFeeId(int travelDocumentFeeId) {
        this.travelDocumentFeeId = travelDocumentFeeId;
    }

    public double getMarkupAmount() {
        return markupAmount;
    }

    public void setMarkupAmount(double markupAmount) {
        this.markupAmount = markupAmount;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getTravelDocumentId() {
        return travelDocumentId;
    }

    public void setTravelDocumentId(int travelDocumentId) {
        this.travelDocumentId = travelDocumentId;
    }

    public CountryInfoModel getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfoModel countryInfo) {
        this.countryInfo = countryInfo;
    }

    public TravelDocumentModel getTravelDocumentInfo() {
        return travelDocumentInfo;
    }

    public void setTravelDocumentInfo(TravelDocumentModel travelDocumentInfo) {
        this.travelDocumentInfo = travelDocumentInfo;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.travelDocumentFeeId);
        // markupAmount is boxed to Double and the ids to Integer; readValue returns the same boxed
        // types, which the constructor's casts unbox.
        dest.writeValue(this.markupAmount);
        dest.writeValue(this.countryId);
        dest.writeValue(this.travelDocumentId);
        // For a CountryInfoModel, writeValue takes the Parcelable path, writing the class name and
        // then calling its writeToParcel; a null object is written as a null tag.
        dest.writeValue(this.countryInfo);
        dest.writeValue(this.travelDocumentInfo);
    }

    protected TravelDocumentFeeModel(Parcel in) {
        this.travelDocumentFeeId = (int) in.readValue(int.class.getClassLoader());
        // The double cast unboxes the Double written for markupAmount; reading in another order
        // would hand the wrong boxed type to a cast and throw ClassCastException.
        this.markupAmount = (double) in.readValue(double.class.getClassLoader());
        this.countryId = (int) in.readValue(int.class.getClassLoader());
        this.travelDocumentId = (int) in.readValue(int.class.getClassLoader());
        // The nested objects are read with their own class's loader, which readValue needs to
        // locate a Parcelable's CREATOR by class name.
        this.countryInfo = (CountryInfoModel) in.readValue(CountryInfoModel.class.getClassLoader());
        this.travelDocumentInfo = (TravelDocumentModel) in.readValue(TravelDocumentModel.class.getClassLoader());
    }

    public static final Creator<TravelDocumentFeeModel> CREATOR = new Creator<TravelDocumentFeeModel>() {
        @Override
        public TravelDocumentFeeModel createFromParcel(Parcel source) {
            return new TravelDocumentFeeModel(source);
        }

        @Override
        public TravelDocumentFeeModel[] newArray(int size) {
            return new TravelDocumentFeeModel[size];
        }
    };
}
