/*
 * Describes how a page flow behaves: whether retry is allowed, the finish button label, whether an
 * inquiry is performed, which page starts the flow and whether payment items are used. Gson fills
 * it from JSON by the annotated keys, and it can be passed through a Parcel or Java serialization;
 * writeToParcel and the Parcel constructor must keep the same five-field order.
 */
package com.cyrorio.corporate.models.ticketMannModels.pageInflowModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class PageFlowInfoModel implements Serializable,Parcelable {
    private static final long serialVersionUID = -2643340952901467471L;
    /**
     * The boolean fields are primitives, so a key missing from the JSON leaves them false instead
     * of null.
     */
    @Expose
    @SerializedName("allowRetry")
    private boolean allowRetry;
    @Expose
    @SerializedName("finishButtonName")
    private String finishButtonName;
    @Expose
    @SerializedName("performInquiry")
    private boolean performInquiry;
    @Expose
    @SerializedName("startPage")
    private String startPage;
    @Expose
    @SerializedName("usesPaymentItems")
    private boolean usesPaymentItems;


    @SuppressWarnings("unchecked")
    protected PageFlowInfoModel(Parcel in) {
        // Each boolean is read as a boxed Boolean and unboxed on assignment; this works because
        // writeToParcel boxes a primitive, which is never null, so the value at that position is a
        // Boolean as long as the order matches.
        this.allowRetry=((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.finishButtonName=((String) in.readValue((String.class.getClassLoader())));
        this.performInquiry=((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.startPage=((String) in.readValue((String.class.getClassLoader())));
        this.usesPaymentItems=((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public PageFlowInfoModel() {
    }

    public boolean isAllowRetry() {
        return allowRetry;
    }

    public void setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
    }

    public String getFinishButtonName() {
        return finishButtonName;
    }

    public void setFinishButtonName(String finishButtonName) {
        this.finishButtonName = finishButtonName;
    }

    public boolean isPerformInquiry() {
        return performInquiry;
    }

    public void setPerformInquiry(boolean performInquiry) {
        this.performInquiry = performInquiry;
    }

    public String getStartPage() {
        return startPage;
    }

    public void setStartPage(String startPage) {
        this.startPage = startPage;
    }

    public boolean isUsesPaymentItems() {
        return usesPaymentItems;
    }

    public void setUsesPaymentItems(boolean usesPaymentItems) {
        this.usesPaymentItems = usesPaymentItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue autoboxes the booleans and writes a type tag before each value, which is why
        // the reader uses readValue and not readInt or readByte.
        dest.writeValue(allowRetry);
        dest.writeValue(finishButtonName);
        dest.writeValue(performInquiry);
        dest.writeValue(startPage);
        dest.writeValue(usesPaymentItems);
    }

    public static final Creator<PageFlowInfoModel> CREATOR = new Creator<PageFlowInfoModel>() {
        @Override
        public PageFlowInfoModel createFromParcel(Parcel source) {
            return new PageFlowInfoModel(source);
        }

        @Override
        public PageFlowInfoModel[] newArray(int size) {
            return new PageFlowInfoModel[size];
        }
    };
}
