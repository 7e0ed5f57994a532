package com.cyrorio.corporate.models.liteModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Response envelope of the app's API: a result code ("200" on success), a short description, the
 * payload of type T under "Object", and the validation errors per field.
 */
public class BaseResponseModel<T> implements Serializable {

    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("ShortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("Object")
    @Expose
    private T object;
    @SerializedName("ValidationErrors")
    @Expose
    private Map<String, List<String>> validationErrors;

    public String getCode() {
        return code;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public T getObject() {
        return object;
    }

    public Map<String, List<String>> getValidationErrors() {
        return validationErrors;
    }
}
