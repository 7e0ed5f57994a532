/*
 * Describes one biller from the bills API. Gson fills the string fields from JSON, Room stores the
 * same object as a row keyed by autoKey, and Parcelable lets a chosen biller pass between screens.
 * Three paths build an instance: the empty constructor used by Gson and Room, the name-only
 * constructor, and the Parcel constructor called through CREATOR. Every value except autoKey is a
 * nullable String, so number-like fields such as surcharge are never parsed here.
 */
package com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Room entity of the BillsPaymentBillers table (columns as in the committed Dao_Impl) and Gson bean of the bills API.
 */
@Entity(tableName = "BillsPaymentBillers")
public class BillsPaymentBillersModel implements Serializable, Parcelable {
    /**
     * This primary key has no autoGenerate and no JSON name, so Gson never sets it and every
     * parsed biller arrives with autoKey 0. The caller must give each biller a distinct value with
     * setAutoKey before saving several of them, or they all share key 0.
     */
    @PrimaryKey
    private int autoKey;
    /**
     * categoryid and billerid arrive as strings, so matching them against other ids, such as the
     * items model's billerid, is a text comparison in which "7" and "07" differ.
     */
    @SerializedName("categoryid")
    @Expose
    private String categoryid;
    @SerializedName("categoryname")
    @Expose
    private String categoryname;
    @SerializedName("categorydescription")
    @Expose
    private String categorydescription;
    @SerializedName("billerid")
    @Expose
    private String billerid;
    @SerializedName("billername")
    @Expose
    private String billername;
    /**
     * customerfield1 and customerfield2 are passed through unchanged; either is null when the
     * reply omits it.
     */
    @SerializedName("customerfield1")
    @Expose
    private String customerfield1;
    @SerializedName("customerfield2")
    @Expose
    private String customerfield2;
    @SerializedName("supportemail")
    @Expose
    private String supportemail;
    @SerializedName("paydirectProductId")
    @Expose
    private String paydirectProductId;
    @SerializedName("paydirectInstitutionId")
    @Expose
    private String paydirectInstitutionId;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("shortName")
    @Expose
    private String shortName;
    /**
     * surcharge stays text, so any fee math must parse it first and handle a null or non-numeric
     * value.
     */
    @SerializedName("surcharge")
    @Expose
    private String surcharge;
    /**
     * currencyCode and currencySymbol are kept side by side exactly as the server sent them;
     * neither is derived from the other.
     */
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("quickTellerSiteUrlName")
    @Expose
    private String quickTellerSiteUrlName;
    @SerializedName("riskCategoryId")
    @Expose
    private String riskCategoryId;
    @SerializedName("amountType")
    @Expose
    private String amountType;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    @SerializedName("customMessageUrl")
    @Expose
    private String customMessageUrl;
    @SerializedName("customSectionUrl")
    @Expose
    private String customSectionUrl;
    /**
     * logoUrl, customMessageUrl and customSectionUrl are stored as plain strings; nothing here
     * checks that they form valid URLs, and each may be null.
     */
    @SerializedName("logoUrl")
    @Expose
    private String logoUrl;
    @SerializedName("networkId")
    @Expose
    private String networkId;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Gson and Room use this constructor to create an empty object and then fill its fields; all
     * strings start as null and autoKey starts at 0.
     */
    public BillsPaymentBillersModel() {
    }

    /**
     * Builds an entry with only billername set. Every other string is null and autoKey is 0, so
     * code that reads ids or URLs from such an entry must expect null.
     */
    public BillsPaymentBillersModel(String billername) {
        this.billername = billername;
    }

    /**
     * Reads autoKey as an int and then the 25 strings in exactly the order writeToParcel writes
     * them. A Parcel has no field tags, so a field added or moved on only one side shifts every
     * later value into the wrong field.
     */
    protected BillsPaymentBillersModel(Parcel in) {
        this.autoKey = in.readInt();
        this.categoryid = in.readString();
        this.categoryname = in.readString();
        this.categorydescription = in.readString();
        this.billerid = in.readString();
        this.billername = in.readString();
        this.customerfield1 = in.readString();
        this.customerfield2 = in.readString();
        this.supportemail = in.readString();
        this.paydirectProductId = in.readString();
        this.paydirectInstitutionId = in.readString();
        this.narration = in.readString();
        this.shortName = in.readString();
        this.surcharge = in.readString();
        this.currencyCode = in.readString();
        this.quickTellerSiteUrlName = in.readString();
        this.riskCategoryId = in.readString();
        this.amountType = in.readString();
        this.currencySymbol = in.readString();
        this.customMessageUrl = in.readString();
        this.customSectionUrl = in.readString();
        this.logoUrl = in.readString();
        this.networkId = in.readString();
        this.productCode = in.readString();
        this.type = in.readString();
        this.url = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild parcelled billers.
     * createFromParcel hands the Parcel to the protected constructor, and newArray creates arrays
     * of the type at the requested size.
     */
    public static final Creator<BillsPaymentBillersModel> CREATOR = new Creator<BillsPaymentBillersModel>() {
        @Override
        public BillsPaymentBillersModel createFromParcel(Parcel source) {
            return new BillsPaymentBillersModel(source);
        }

        @Override
        public BillsPaymentBillersModel[] newArray(int size) {
            return new BillsPaymentBillersModel[size];
        }
    };

    /**
     * Room reaches the private fields through these getter and setter pairs, so renaming one
     * without its partner breaks Room's mapping for that column.
     */
    public int getAutoKey() {
        return autoKey;
    }

    public void setAutoKey(int autoKey) {
        this.autoKey = autoKey;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public String getCategorydescription() {
        return categorydescription;
    }

    public void setCategorydescription(String categorydescription) {
        this.categorydescription = categorydescription;
    }

    public String getBillerid() {
        return billerid;
    }

    public void setBillerid(String billerid) {
        this.billerid = billerid;
    }

    public String getBillername() {
        return billername;
    }

    public void setBillername(String billername) {
        this.billername = billername;
    }

    public String getCustomerfield1() {
        return customerfield1;
    }

    public void setCustomerfield1(String customerfield1) {
        this.customerfield1 = customerfield1;
    }

    public String getCustomerfield2() {
        return customerfield2;
    }

    public void setCustomerfield2(String customerfield2) {
        this.customerfield2 = customerfield2;
    }

    public String getSupportemail() {
        return supportemail;
    }

    public void setSupportemail(String supportemail) {
        this.supportemail = supportemail;
    }

    public String getPaydirectProductId() {
        return paydirectProductId;
    }

    public void setPaydirectProductId(String paydirectProductId) {
        this.paydirectProductId = paydirectProductId;
    }

    public String getPaydirectInstitutionId() {
        return paydirectInstitutionId;
    }

    public void setPaydirectInstitutionId(String paydirectInstitutionId) {
        this.paydirectInstitutionId = paydirectInstitutionId;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getQuickTellerSiteUrlName() {
        return quickTellerSiteUrlName;
    }

    public void setQuickTellerSiteUrlName(String quickTellerSiteUrlName) {
        this.quickTellerSiteUrlName = quickTellerSiteUrlName;
    }

    public String getRiskCategoryId() {
        return riskCategoryId;
    }

    public void setRiskCategoryId(String riskCategoryId) {
        this.riskCategoryId = riskCategoryId;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCustomMessageUrl() {
        return customMessageUrl;
    }

    public void setCustomMessageUrl(String customMessageUrl) {
        this.customMessageUrl = customMessageUrl;
    }

    public String getCustomSectionUrl() {
        return customSectionUrl;
    }

    public void setCustomSectionUrl(String customSectionUrl) {
        this.customSectionUrl = customSectionUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Returns 0 because nothing written into the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes autoKey first and then each string in declaration order. writeString accepts null and
     * the reader gets null back, so unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(autoKey);
        dest.writeString(categoryid);
        dest.writeString(categoryname);
        dest.writeString(categorydescription);
        dest.writeString(billerid);
        dest.writeString(billername);
        dest.writeString(customerfield1);
        dest.writeString(customerfield2);
        dest.writeString(supportemail);
        dest.writeString(paydirectProductId);
        dest.writeString(paydirectInstitutionId);
        dest.writeString(narration);
        dest.writeString(shortName);
        dest.writeString(surcharge);
        dest.writeString(currencyCode);
        dest.writeString(quickTellerSiteUrlName);
        dest.writeString(riskCategoryId);
        dest.writeString(amountType);
        dest.writeString(currencySymbol);
        dest.writeString(customMessageUrl);
        dest.writeString(customSectionUrl);
        dest.writeString(logoUrl);
        dest.writeString(networkId);
        dest.writeString(productCode);
        dest.writeString(type);
        // url is the last value written, matching the last value read in the Parcel constructor; a
        // new field must take the same position on both sides.
        dest.writeString(url);
    }
}
