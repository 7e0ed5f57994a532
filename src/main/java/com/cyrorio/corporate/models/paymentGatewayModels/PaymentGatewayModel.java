/*
 * Describes one payment gateway, its name and an on/off status, both as a Gson object read from
 * the API and as a row of the Room table paymentGateway.
 */
package com.cyrorio.corporate.models.paymentGatewayModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment gateway and whether it is switched on; stored in the "paymentGateway" table
 * (PaymentGatewayDao).
 */
@Entity(tableName = "paymentGateway")
public class PaymentGatewayModel implements Serializable {

    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName(alternate = {"id"}, value = "Id")
    @Expose
    private int id;

    @ColumnInfo(name = "gatewayName")
    @SerializedName(alternate = {"gatewayName"}, value = "GatewayName")
    @Expose
    private String gatewayName;

    @ColumnInfo(name = "status")
    @SerializedName(alternate = {"status"}, value = "Status")
    @Expose
    private boolean status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
