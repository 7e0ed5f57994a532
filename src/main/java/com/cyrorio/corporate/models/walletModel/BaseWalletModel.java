/*
 * Generic envelope for wallet API responses. Gson fills the payload of type T, a numeric status, a
 * description, an error list and a response code from the "payload", "status", "description",
 * "errors" and "responseCode" keys. loginModel has no SerializedName, so Gson matches it by its
 * field name. writeToParcel, the Parcel constructor and readFromParcel all use one field order,
 * and readFromParcel lets an existing instance be refilled rather than built through CREATOR. The
 * payload only survives parcelling when it is Parcelable.
 */
package com.cyrorio.corporate.models.walletModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.models.loginModel.LoginModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseWalletModel <T> implements Parcelable {

    @SerializedName("payload")
    private T payload;

    @SerializedName("status")
    private int status;

    @SerializedName("description")
    private String description;

    @SerializedName("errors")
    private List<String> errors;

    @SerializedName("responseCode")
    private String responseCode;

    private LoginModel loginModel;



    protected BaseWalletModel(Parcel in) {

        // readParcelable returns whatever Parcelable type was written, as long as
        // WalletPayLoadModel's class loader can load it. The result is assigned to T without a
        // check.
        payload = in.readParcelable(WalletPayLoadModel.class.getClassLoader());
        status = in.readInt();
        description = in.readString();
        errors = in.createStringArrayList();
        responseCode = in.readString();
        loginModel = in.readParcelable(LoginModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A payload that is not Parcelable is written as null, so the reading side then gets a
        // null payload, not an exception.
        dest.writeParcelable(payload instanceof Parcelable ? (Parcelable) payload : null, flags);
        dest.writeInt(status);
        dest.writeString(description);
        dest.writeStringList(errors);
        dest.writeString(responseCode);
        dest.writeParcelable(loginModel, flags);

    }
    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The raw type means rebuilt instances carry no type argument, so callers must cast getPayload
     * themselves.
     */
    public static final Creator<BaseWalletModel> CREATOR = new Creator<BaseWalletModel>() {
        @Override
        public BaseWalletModel createFromParcel(Parcel in) {
            return new BaseWalletModel(in);
        }

        @Override
        public BaseWalletModel[] newArray(int size) {
            return new BaseWalletModel[size];
        }
    };

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }

    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
    }


    /**
     * Mirrors the Parcel constructor step by step and must stay in the same order as
     * writeToParcel.
     */
    public void readFromParcel(Parcel dest){
        payload = dest.readParcelable(WalletPayLoadModel.class.getClassLoader());
        status = dest.readInt();
        description = dest.readString();
        errors = dest.createStringArrayList();
        responseCode = dest.readString();
        loginModel = dest.readParcelable(LoginModel.class.getClassLoader());
    }

    public BaseWalletModel() {
    }
}
