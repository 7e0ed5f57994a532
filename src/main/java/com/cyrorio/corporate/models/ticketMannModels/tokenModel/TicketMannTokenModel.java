package com.cyrorio.corporate.models.ticketMannModels.tokenModel;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth token response of the bills ("token") and wallet ("connect/token") servers.
 */
public class TicketMannTokenModel {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
