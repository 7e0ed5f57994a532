/*
 * Declares the Room data-access contract for the billspaymentitems table: a bulk
 * insert-or-replace, a public transactional wrapper around it, and lookups and counts filtered by
 * biller id, category id or both. Every filter compares with SQL IS, so a null argument matches
 * rows whose column is NULL instead of matching nothing.
 */
package com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersPaymentItem;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;

import java.util.List;

@Dao
public abstract class BillersPaymentItemDao {
    /**
     * A row that clashes on a key or unique constraint is replaced rather than rejected, so
     * re-inserting an item overwrites the stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertPaymentItems(List<BillsPaymentItemsModel> items);

    /**
     * Wraps the bulk insert in one transaction, so a failure part way through leaves none of the
     * list written.
     */
    @Transaction
    public void updatePaymentItem(List<BillsPaymentItemsModel> items){
        insertPaymentItems(items);
    }

    @Query("select * from billspaymentitems where billerid is :billerId")
    public abstract List<BillsPaymentItemsModel> getPaymentItemsByBillersID(String billerId);

    @Query("select * from billspaymentitems where categoryid is :catId")
    public abstract List<BillsPaymentItemsModel> getPaymentItemsByCategoryID(String catId);

    @Query("select * from billspaymentitems where categoryid is :catId and billerid is :billerId")
    public abstract List<BillsPaymentItemsModel> getPaymentItemsByCategoryIDBillerID(String catId, String billerId);

    /**
     * Arguments run biller first, then category, the opposite order to
     * getPaymentItemsByCategoryIDBillerID.
     */
    @Query("select count(*) from billspaymentitems where billerid is :billerId and categoryid is :catId")
    public abstract int countPaymentItemsWithBillersIDCategoryID(String billerId, String catId);

    @Query("select count(*) from billspaymentitems where billerid is :billerId")
    public abstract int countPaymentItemsWithBillersID(String billerId);

    @Query("select count(*) from billspaymentitems where categoryid is :catId")
    public abstract int countPaymentItemsWithCategoryID(String catId);

}
