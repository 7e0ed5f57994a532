/*
 * Wraps one server reply about feedback: a code string, a short description and the nested
 * feedback record, all mapped from JSON by Gson. For Parcel transport it writes the three fields
 * with writeValue in the order code, shortDescription, object, and the Parcel constructor reads
 * them back in that same order.
 */
package com.cyrorio.corporate.models.feedbackModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedbackResponseModel implements Serializable, Parcelable {

    /**
     * Java serialization version id for this wrapper; the nested FeedbackObjectModel declares its
     * own.
     */
    private final static long serialVersionUID = -2369115606241206244L;

    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("ShortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("Object")
    @Expose
    private FeedbackObjectModel object;

    /**
     * No args constructor for use in serialization
     *
     */
    public FeedbackResponseModel() {
    }

    protected FeedbackResponseModel(Parcel in) {
        code = (String) in.readValue(String.class.getClassLoader());
        shortDescription = (String) in.readValue(String.class.getClassLoader());
        // The nested record is Parcelable, so writeValue stores it through its own writeToParcel,
        // and readValue uses FeedbackObjectModel's class loader to find its CREATOR and rebuild
        // it; a null object is written and read back as null.
        object = (FeedbackObjectModel) in.readValue(FeedbackObjectModel.class.getClassLoader());
    }

    public static final Creator<FeedbackResponseModel> CREATOR = new Creator<FeedbackResponseModel>() {
        @Override
        public FeedbackResponseModel createFromParcel(Parcel in) {
            return new FeedbackResponseModel(in);
        }

        @Override
        public FeedbackResponseModel[] newArray(int size) {
            return new FeedbackResponseModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public FeedbackObjectModel getObject() {
        return object;
    }

    public void setObject(FeedbackObjectModel object) {
        this.object = object;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(shortDescription);
        // Written last so that it matches the third read in the constructor.
        dest.writeValue(object);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
