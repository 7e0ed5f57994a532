/*
 * Holds the email, phone number and active flag of a verified customer as Gson reads them from
 * JSON; the class has no setters.
 */
package com.cyrorio.corporate.models.verifyUserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer returned once the verification code is accepted.
 */
public class VerifyUserModel {

    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * A reply without "IsActive" leaves this false.
     */
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean getIsActive() {
        return isActive;
    }
}
