package com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.errorRootModel;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON "error" object under errorRoot: the message the bills server gives for a failed call.
 */
public class TicketMannErrorModel {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
