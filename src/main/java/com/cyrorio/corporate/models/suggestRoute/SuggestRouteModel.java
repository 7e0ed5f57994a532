package com.cyrorio.corporate.models.suggestRoute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a route suggestion: the two terminals and how to reach the customer.
 */
public class SuggestRouteModel {

    @SerializedName("From")
    @Expose
    private String from;
    @SerializedName("To")
    @Expose
    private String to;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("PhoneNumber")
    @Expose
    private String phone;

    public SuggestRouteModel(String from, String to, String email, String phone) {
        this.from = from;
        this.to = to;
        this.email = email;
        this.phone = phone;
    }
}
