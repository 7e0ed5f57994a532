package com.cyrorio.corporate.models.liteModels.errorModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Error body of a failed API call: the messages under "error".
 */
public class LiteErrorModel {

    @SerializedName("error")
    @Expose
    private List<String> error;

    public List<String> getError() {
        return error;
    }
}
