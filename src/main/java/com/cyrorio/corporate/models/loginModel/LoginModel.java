/*
 * Holds the signed-in customer's profile. Gson fills it from the API's capitalised JSON keys, and
 * it can also travel between Android components as a Parcelable, where the parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them.
 */
package com.cyrorio.corporate.models.loginModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in customer as the app's API returns it (login, password and photo calls): id, name,
 * contacts, company RC number, photo and the account's active/approved flags.
 */
public class LoginModel implements Serializable, Parcelable {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("RcNumber")
    @Expose
    private String rcNumber;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;
    @SerializedName("IsApproved")
    @Expose
    private boolean isApproved;
    @SerializedName("ReferralCode")
    @Expose
    private String referralCode;

    /**
     * Gson and other callers need a no-argument constructor; every field then starts null or
     * false.
     */
    public LoginModel() {
    }

    protected LoginModel(Parcel in) {
        userId = in.readString();
        name = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        rcNumber = in.readString();
        image = in.readString();
        // Booleans travel as single bytes: writeToParcel stores 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        isActive = in.readByte() != 0;
        isApproved = in.readByte() != 0;
        referralCode = in.readString();
    }

    /**
     * The write order must stay the same as the read order in the parcel constructor; adding or
     * moving a field in only one of them shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(rcNumber);
        dest.writeString(image);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isApproved ? 1 : 0));
        dest.writeString(referralCode);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a parcel and to allocate
     * typed arrays.
     */
    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel in) {
            return new LoginModel(in);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRcNumber() {
        return rcNumber;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public boolean getIsApproved() {
        return isApproved;
    }
}
