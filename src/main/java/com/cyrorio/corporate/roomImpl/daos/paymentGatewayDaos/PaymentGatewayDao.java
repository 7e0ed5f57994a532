/*
 * Declares the Room data access for the paymentGateway table. It offers a bulk insert that
 * replaces clashing rows, a transactional wrapper around that insert, and a list query and a count
 * that both filter on the boolean status column.
 */
package com.cyrorio.corporate.roomImpl.daos.paymentGatewayDaos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;

import java.util.List;

@Dao
public abstract class PaymentGatewayDao {


    /**
     * A row that clashes with an existing row on a unique key replaces it instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertPaymentGateways(List<PaymentGatewayModel> data);


    @Transaction
    public void updatePaymentGateways(List<PaymentGatewayModel> data) {
        insertPaymentGateways(data);
    }


    @Query("select * from paymentGateway where status = :status")
    public abstract List<PaymentGatewayModel> loadPaymentGateway(boolean status);

    @Query("select count (*) from paymentGateway where status = :status")
    public abstract int countPaymentGateway(boolean status);






}
