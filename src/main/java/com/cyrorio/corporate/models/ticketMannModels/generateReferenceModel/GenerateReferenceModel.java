/*
 * Holds the result of a reference request: a transaction reference, the customer phone, a status
 * string and the gateway response, each mapped from the same-named JSON key by Gson. The object
 * can also travel through a Parcel, where writeToParcel and the Parcel constructor handle the four
 * strings in one shared order, or through Java serialization.
 */
package com.cyrorio.corporate.models.ticketMannModels.generateReferenceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class GenerateReferenceModel implements Serializable, Parcelable {
    /**
     * Fixed serialization version id; changing it makes previously serialized instances fail to
     * load.
     */
    private static final long serialVersionUID = -5775083968985535884L;

    @SuppressWarnings("unchecked")
    protected GenerateReferenceModel(Parcel in) {
        this.transactionReference = ((String) in.readValue((String.class.getClassLoader())));
        this.customerPhone = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.gatewayResponse =
                ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Creates an instance with all four fields null.
     */
    public GenerateReferenceModel() {
    }

    public static final Creator<GenerateReferenceModel> CREATOR =
            new Creator<GenerateReferenceModel>() {
        @Override
        public GenerateReferenceModel createFromParcel(Parcel source) {
            return new GenerateReferenceModel(source);
        }

        @Override
        public GenerateReferenceModel[] newArray(int size) {
            return new GenerateReferenceModel[size];
        }
            };

    /**
     * Expose only has an effect when Gson is built to exclude fields without it; otherwise the
     * SerializedName mapping alone applies.
     */
    @SerializedName("transactionReference")
    @Expose
    private String transactionReference;
    @SerializedName("customerPhone")
    @Expose
    private String customerPhone;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("gatewayResponse")
    @Expose
    private String gatewayResponse;

    public String getTransactionReference() {
        return transactionReference;
    }

    public void setTransactionReference(String transactionReference) {
        this.transactionReference = transactionReference;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGatewayResponse() {
        return gatewayResponse;
    }

    public void setGatewayResponse(String gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(transactionReference);
        dest.writeValue(customerPhone);
        dest.writeValue(status);
        dest.writeValue(gatewayResponse);
    }
}
