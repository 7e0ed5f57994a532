/*
 * Wraps the single error object that Gson maps from the error key inside a response's errorRoot.
 */
package com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.errorRootModel;

import com.google.gson.annotations.SerializedName;

public class TicketMannErrorRootModel {
    @SerializedName("error")
    private TicketMannErrorModel error;

    public TicketMannErrorModel getError() {
        return error;
    }

    public void setError(TicketMannErrorModel error) {
        this.error = error;
    }
}
