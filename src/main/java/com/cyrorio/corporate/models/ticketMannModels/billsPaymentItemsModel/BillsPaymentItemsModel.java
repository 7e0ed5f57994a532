/*
 * Describes one payable item of a biller. Gson fills it from JSON, Room keeps it in a table keyed
 * by id, and Parcelable carries it between screens. Amounts stay as strings until
 * getNameAndAmountForTv turns amount into a display price.
 */
package com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Room entity of the BillsPaymentItems table (columns as in the committed Dao_Impl) and Gson bean of the bills API.
 */
@Entity(tableName = "BillsPaymentItems")
public class BillsPaymentItemsModel implements Serializable, Parcelable {
    /**
     * This primary key has no JSON name and no autoGenerate, so every parsed item has id 0 until
     * setId gives each one its own value.
     */
    @PrimaryKey
    private int id;
    @SerializedName("categoryid")
    @Expose
    private String categoryid;
    @SerializedName("billerid")
    @Expose
    private String billerid;
    /**
     * The only boolean read from JSON; a reply without "isAmountFixed" leaves it false.
     */
    @SerializedName("isAmountFixed")
    @Expose
    private boolean isAmountFixed;
    @SerializedName("paymentitemid")
    @Expose
    private String paymentitemid;
    @SerializedName("paymentitemname")
    @Expose
    private String paymentitemname;
    /**
     * amount is text in minor units, which is why getNameAndAmountForTv divides it by 100; itemFee
     * stays unparsed text.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    @SerializedName("itemCurrencySymbol")
    @Expose
    private String itemCurrencySymbol;
    @SerializedName("sortOrder")
    @Expose
    private String sortOrder;
    /**
     * sortOrder and pictureId are kept as strings, so sorting by sortOrder as text puts "10"
     * before "9".
     */
    @SerializedName("pictureId")
    @Expose
    private String pictureId;
    @SerializedName("paymentCode")
    @Expose
    private String paymentCode;
    @SerializedName("itemFee")
    @Expose
    private String itemFee;
    @SerializedName("paydirectItemCode")
    @Expose
    private String paydirectItemCode;

    /**
     * Gson and Room use this empty constructor and fill the fields afterwards; id starts at 0 and
     * isAmountFixed starts false.
     */
    public BillsPaymentItemsModel() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: id, the two ids, then
     * isAmountFixed as one byte, then the remaining strings. Any byte other than 0 reads back as
     * true.
     */
    protected BillsPaymentItemsModel(Parcel in) {
        this.id = in.readInt();
        this.categoryid = in.readString();
        this.billerid = in.readString();
        this.isAmountFixed = in.readByte() != 0;
        this.paymentitemid = in.readString();
        this.paymentitemname = in.readString();
        this.amount = in.readString();
        this.code = in.readString();
        this.currencyCode = in.readString();
        this.currencySymbol = in.readString();
        this.itemCurrencySymbol = in.readString();
        this.sortOrder = in.readString();
        this.pictureId = in.readString();
        this.paymentCode = in.readString();
        this.itemFee = in.readString();
        this.paydirectItemCode = in.readString();
    }

    /**
     * Android rebuilds items from a Parcel through this CREATOR, which calls the protected
     * constructor; newArray creates arrays of the type at the requested size.
     */
    public static final Creator<BillsPaymentItemsModel> CREATOR = new Creator<BillsPaymentItemsModel>() {
        @Override
        public BillsPaymentItemsModel createFromParcel(Parcel source) {
            return new BillsPaymentItemsModel(source);
        }

        @Override
        public BillsPaymentItemsModel[] newArray(int size) {
            return new BillsPaymentItemsModel[size];
        }
    };

    /**
     * Room reads and writes the private fields through these getter and setter pairs.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getBillerid() {
        return billerid;
    }

    public void setBillerid(String billerid) {
        this.billerid = billerid;
    }

    public boolean isIsAmountFixed() {
        return isAmountFixed;
    }

    public void setIsAmountFixed(boolean isAmountFixed) {
        this.isAmountFixed = isAmountFixed;
    }

    public String getPaymentitemid() {
        return paymentitemid;
    }

    public void setPaymentitemid(String paymentitemid) {
        this.paymentitemid = paymentitemid;
    }

    public String getPaymentitemname() {
        return paymentitemname;
    }

    public void setPaymentitemname(String paymentitemname) {
        this.paymentitemname = paymentitemname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getItemCurrencySymbol() {
        return itemCurrencySymbol;
    }

    public void setItemCurrencySymbol(String itemCurrencySymbol) {
        this.itemCurrencySymbol = itemCurrencySymbol;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public String getItemFee() {
        return itemFee;
    }

    public void setItemFee(String itemFee) {
        this.itemFee = itemFee;
    }

    public String getPaydirectItemCode() {
        return paydirectItemCode;
    }

    public void setPaydirectItemCode(String paydirectItemCode) {
        this.paydirectItemCode = paydirectItemCode;
    }

    /** Spinner label of a TV plan: name and price (amount is in minor units). */
    public String getNameAndAmountForTv() {
        // Divides amount by 100 and formats it with two decimals and digit grouping in the device
        // locale. For example, amount "250000" with name "Basic" gives "Basic - 2,500.00" in an
        // English locale and "Basic - 2.500,00" in a German one.
        try {
            return paymentitemname + " - " + String.format(java.util.Locale.getDefault(), "%,.2f", Double.parseDouble(amount) / 100);
        } catch (Exception e) {
            return paymentitemname;
        }
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes isAmountFixed as byte 1 or 0 because the read side compares that byte with 0; the
     * field order must stay identical to the Parcel constructor's.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(categoryid);
        dest.writeString(billerid);
        dest.writeByte((byte) (isAmountFixed ? 1 : 0));
        dest.writeString(paymentitemid);
        dest.writeString(paymentitemname);
        dest.writeString(amount);
        dest.writeString(code);
        dest.writeString(currencyCode);
        dest.writeString(currencySymbol);
        dest.writeString(itemCurrencySymbol);
        dest.writeString(sortOrder);
        dest.writeString(pictureId);
        dest.writeString(paymentCode);
        dest.writeString(itemFee);
        dest.writeString(paydirectItemCode);
    }
}
