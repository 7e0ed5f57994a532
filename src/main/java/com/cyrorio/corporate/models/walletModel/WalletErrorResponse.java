/*
 * Reads a wallet error body with Gson: a numeric status, a description, a list of error strings
 * and a response code, all read-only.
 */
package com.cyrorio.corporate.models.walletModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error body of a failed wallet API call, in the wallet envelope (see BaseWalletModel).
 */
public class WalletErrorResponse {

    /**
     * Stays 0 when the body has no "status" key. In the same way, errors stays null rather than
     * empty when "errors" is missing.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("description")
    private String description;

    @SerializedName("errors")
    private List<String> errors;

    @SerializedName("responseCode")
    private String responseCode;

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
