/*
 * Describes one country as parsed by Gson, with an id, code, name, currency symbol and telephone
 * code, and can travel both by Java serialization and as an Android Parcelable. Parceling goes
 * through writeValue and readValue, which store a type tag before each value, and the Parcel
 * constructor reads the fields back in the order writeToParcel wrote them.
 */
package com.cyrorio.corporate.models.travelDocumentModels.countryInfoModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryInfoModel implements Serializable,Parcelable {
    /**
     * Fixes the serialization version so earlier serialized instances still load after compatible
     * edits; changing it makes those streams fail to deserialize.
     */
    private final static long serialVersionUID = -4196800275757933569L;
    /**
     * Expose only matters when Gson is built to skip fields lacking it; each mapped field here
     * carries it.
     */
    @Expose
    @SerializedName("CountryID")
    private int countryID;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("CountryName")
    private String countryName;
    @Expose
    @SerializedName("CurrencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("TelephoneCode")
    private String telephoneCode;


    public CountryInfoModel() {
    }

    public int getCountryID() {
        return countryID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getTelephoneCode() {
        return telephoneCode;
    }

    public void setTelephoneCode(String telephoneCode) {
        this.telephoneCode = telephoneCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes countryID to Integer and tags each string, so a null string is stored
        // as a null value rather than failing.
        dest.writeValue(this.countryID);
        dest.writeValue(this.countryCode);
        dest.writeValue(this.countryName);
        dest.writeValue(this.currencySymbol);
        dest.writeValue(this.telephoneCode);
    }

    protected CountryInfoModel(Parcel in) {
        // readValue returns an Object, so each result is cast back; the int cast unboxes the
        // Integer written for countryID.
        this.countryID = (int) in.readValue(int.class.getClassLoader());
        this.countryCode = (String) in.readValue(String.class.getClassLoader());
        this.countryName = (String) in.readValue(String.class.getClassLoader());
        this.currencySymbol = (String) in.readValue(String.class.getClassLoader());
        this.telephoneCode = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<CountryInfoModel> CREATOR = new Creator<CountryInfoModel>() {
        @Override
        public CountryInfoModel createFromParcel(Parcel source) {
            return new CountryInfoModel(source);
        }

        @Override
        public CountryInfoModel[] newArray(int size) {
            return new CountryInfoModel[size];
        }
    };
}
