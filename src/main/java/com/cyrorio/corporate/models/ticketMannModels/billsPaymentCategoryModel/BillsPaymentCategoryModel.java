/*
 * Describes one bill payment category, an id, a name and a description, that Gson can fill from
 * JSON and that can be passed between components through a Parcel or Java serialization. Parceling
 * writes the three strings in a fixed order and the Parcel constructor reads them back in that
 * same order.
 */
package com.cyrorio.corporate.models.ticketMannModels.billsPaymentCategoryModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillsPaymentCategoryModel implements Serializable, Parcelable {
    /**
     * Fixed version id so Java serialization keeps loading stored instances as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 7990669614604087258L;

    @SuppressWarnings({"unchecked", "deprecation"})
    protected BillsPaymentCategoryModel(Parcel in) {
        this.categoryid = ((String) in.readValue((String.class.getClassLoader())));
        this.categoryname = ((String) in.readValue((String.class.getClassLoader())));
        this.categorydescription =
                ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Creates an empty category whose fields are all null until set.
     */
    public BillsPaymentCategoryModel() {
    }

    public static final Creator<BillsPaymentCategoryModel> CREATOR =
            new Creator<BillsPaymentCategoryModel>() {
        @Override
        public BillsPaymentCategoryModel createFromParcel(Parcel source) {
            return new BillsPaymentCategoryModel(source);
        }

        @Override
        public BillsPaymentCategoryModel[] newArray(int size) {
            return new BillsPaymentCategoryModel[size];
        }
            };
    @SuppressWarnings("WeakerAccess")
    @SerializedName("categoryid")
    @Expose
    private String categoryid;
    @SuppressWarnings("WeakerAccess")
    @SerializedName("categoryname")
    @Expose
    private String categoryname;
    @SuppressWarnings("WeakerAccess")
    @SerializedName("categorydescription")
    @Expose
    private String categorydescription;

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getCategorydescription() {
        return categorydescription;
    }

    public void setCategorydescription(String categorydescription) {
        this.categorydescription = categorydescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(categoryid);
        dest.writeValue(categoryname);
        dest.writeValue(categorydescription);
    }
}
