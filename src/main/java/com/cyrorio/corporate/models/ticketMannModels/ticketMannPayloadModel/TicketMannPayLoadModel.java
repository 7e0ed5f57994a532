/*
 * Collects the fields of one response body parsed by Gson: lists of bill payment categories,
 * billers and payment items, transaction and customer details, response codes and messages, and a
 * nested error object. Fields whose keys are absent from the JSON stay null. The class is
 * Parcelable so a whole response can be passed between Android components. writeToParcel, the
 * Parcel constructor and readFromParcel share one field order, and the three lists are written and
 * rebuilt through the CREATOR of each element type.
 */
package com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentCategoryModel.BillsPaymentCategoryModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;
import com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.errorRootModel.TicketMannErrorRootModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketMannPayLoadModel implements Parcelable {
    /**
     * The JSON key is spelled categorys and the field follows it; Gson fills the list only while
     * the annotation matches the key exactly.
     */
    @SerializedName("categorys")
    private List<BillsPaymentCategoryModel> categorys;
    @SerializedName("billers")
    private List<BillsPaymentBillersModel> billers;
    /**
     * The JSON key is all lower case while the Java name is paymentItems; the annotation is what
     * links them.
     */
    @SerializedName("paymentitems")
    private List<BillsPaymentItemsModel> paymentItems;
    @SerializedName("transactionReference")
    private String transactionReference;
    @SerializedName("customerPhone")
    private String customerPhone;
    @SerializedName("status")
    private String status;
    @SerializedName("pushNotificationMSG")
    private String pushNotificationMSG;
    /**
     * Not part of the parcel, since its type does not implement Parcelable; an instance rebuilt
     * from a parcel has this field null.
     */
    @SerializedName("errorRoot")
    private TicketMannErrorRootModel errorRoot;

    public TicketMannErrorRootModel getErrorRoot() {
        return errorRoot;
    }

    public void setErrorRoot(TicketMannErrorRootModel errorRoot) {
        this.errorRoot = errorRoot;
    }

    /**
     * A separate key from transactionReference; both are kept and parceled independently, and
     * neither is filled from the other.
     */
    @SerializedName("transactionRef")
    private String transactionRef;
    @SerializedName("responseCode")
    private String responseCode;
    @SerializedName("responseMessage")
    private String responseMessage;
    @SerializedName("responseCodeGrouping")
    private String responseCodeGrouping;

    public String getTransactionRef() {
        return transactionRef;
    }

    public void setTransactionRef(String transactionRef) {
        this.transactionRef = transactionRef;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseCodeGrouping() {
        return responseCodeGrouping;
    }

    public void setResponseCodeGrouping(String responseCodeGrouping) {
        this.responseCodeGrouping = responseCodeGrouping;
    }


    public List<BillsPaymentCategoryModel> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<BillsPaymentCategoryModel> categorys) {
        this.categorys = categorys;
    }

    public List<BillsPaymentBillersModel> getBillers() {
        return billers;
    }

    public void setBillers(List<BillsPaymentBillersModel> billers) {
        this.billers = billers;
    }

    public List<BillsPaymentItemsModel> getPaymentItems() {
        return paymentItems;
    }

    public void setPaymentItems(List<BillsPaymentItemsModel> paymentItems) {
        this.paymentItems = paymentItems;
    }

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

    public String getPushNotificationMSG() {
        return pushNotificationMSG;
    }

    public void setPushNotificationMSG(String pushNotificationMSG) {
        this.pushNotificationMSG = pushNotificationMSG;
    }

    @Override
    public int describeContents() {
        // Zero because nothing parceled is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each typed list writes its size and then every element through that element's own
        // writeToParcel; a null list is written as size -1 and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.categorys);
        dest.writeTypedList(this.billers);
        dest.writeTypedList(this.paymentItems);
        dest.writeString(this.transactionReference);
        dest.writeString(this.customerPhone);
        dest.writeString(this.status);
        // pushNotificationMSG is written after responseMessage rather than in declaration order;
        // both read paths follow the same sequence, so any change must keep all three in step.
        dest.writeString(this.transactionRef);
        dest.writeString(this.responseCode);
        dest.writeString(this.responseMessage);
        dest.writeString(this.pushNotificationMSG);
        dest.writeString(this.responseCodeGrouping);
    }

    /**
     * Refills this existing instance from a parcel with the same layout as writeToParcel;
     * errorRoot keeps whatever value it had because it is never read here.
     */
    public void readFromParcel(Parcel source) {
        this.categorys = source.createTypedArrayList(BillsPaymentCategoryModel.CREATOR);
        this.billers = source.createTypedArrayList(BillsPaymentBillersModel.CREATOR);
        this.paymentItems = source.createTypedArrayList(BillsPaymentItemsModel.CREATOR);
        this.transactionReference = source.readString();
        this.customerPhone = source.readString();
        this.status = source.readString();
        this.transactionRef = source.readString();
        this.responseCode = source.readString();
        this.responseMessage = source.readString();
        this.pushNotificationMSG = source.readString();
        this.responseCodeGrouping = source.readString();
    }

    public TicketMannPayLoadModel() {
    }

    /**
     * Used by CREATOR; parcel data carries no field names, so a read order that differs from
     * writeToParcel shifts every later value into the wrong field.
     */
    protected TicketMannPayLoadModel(Parcel in) {
        this.categorys = in.createTypedArrayList(BillsPaymentCategoryModel.CREATOR);
        this.billers = in.createTypedArrayList(BillsPaymentBillersModel.CREATOR);
        this.paymentItems = in.createTypedArrayList(BillsPaymentItemsModel.CREATOR);
        this.transactionReference = in.readString();
        this.customerPhone = in.readString();
        this.status = in.readString();
        this.transactionRef = in.readString();
        this.responseCode = in.readString();
        this.responseMessage = in.readString();
        this.pushNotificationMSG = in.readString();
        this.responseCodeGrouping = in.readString();
    }

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the protected Parcel
     * constructor and newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<TicketMannPayLoadModel> CREATOR = new Parcelable.Creator<TicketMannPayLoadModel>() {
        @Override
        public TicketMannPayLoadModel createFromParcel(Parcel source) {
            return new TicketMannPayLoadModel(source);
        }

        @Override
        public TicketMannPayLoadModel[] newArray(int size) {
            return new TicketMannPayLoadModel[size];
        }
    };
}
