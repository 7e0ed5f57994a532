/*
 * Generic wrapper that Gson fills from a JSON response: the code and shortDescription keys go to
 * the matching fields and the payload key goes to payLoad, whose type T is chosen by the caller.
 */
package com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel;

import com.google.gson.annotations.SerializedName;

public class BaseTicketMannModel<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("payload")
    private T payLoad;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public T getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(T payLoad) {
        this.payLoad = payLoad;
    }
}
