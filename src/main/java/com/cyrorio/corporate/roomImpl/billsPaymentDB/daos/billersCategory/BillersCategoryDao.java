/*
 * Declares Room access to bills-payment category rows: a list insert that overwrites rows on
 * conflict, reached through a transactional update, and a lookup and a count keyed by category id.
 */
package com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersCategory;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.ticketMannModels.billsPaymentCategoryModel.BillsPaymentCategoryModel;

import java.util.List;

@Dao
public abstract class BillersCategoryDao {

    /**
     * On a constraint conflict the existing row is replaced instead of the insert failing, so
     * saving the same categories again overwrites them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertBillerCategory(List<BillsPaymentCategoryModel> billsPaymentCategoryModel);

    @Transaction
    public void updateBillerCategory(List<BillsPaymentCategoryModel> billsPaymentCategoryModel) {
        insertBillerCategory(billsPaymentCategoryModel);
    }

   /**
    * IS, unlike =, also matches when both sides are NULL, so a null categoryId returns the rows
    * whose categoryid is null.
    */
   @Query("select * from billspaymentcategory where categoryid is :categoryId")
    public abstract List<BillsPaymentCategoryModel> getBillerCategory(String categoryId);

   @Query("select count(*) from billspaymentcategory where categoryid is :categoryId")
   public abstract int countBillsPaymentCategory(String categoryId);

}
