/*
 * Declares Room access to bills-payment biller rows: a replace-on-conflict list insert reached
 * through a transactional update, and lookups with matching counts. The filters use the vending
 * category id alone, or the vending category id together with billerVendingId. List results are
 * sorted by biller name or by biller item name.
 */
package com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;

import java.util.List;

@Dao
public abstract class BillersDao {

    /**
     * Conflicting rows are replaced, so saving the same billers again overwrites them instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertBillers(List<BillsPaymentBillersModel> billsPaymentCategoryModel);

    @Transaction
    public void updateBillers(List<BillsPaymentBillersModel> billsPaymentCategoryModel) {
        insertBillers(billsPaymentCategoryModel);
    }

    @Query("select * from billspaymentbillers where billervendingcategoryid is :billerCategoryId order by billerName ASC")
    public abstract List<BillsPaymentBillersModel> getBillersByCategory(String billerCategoryId);

    @Query("select count(*) from billspaymentbillers where billervendingcategoryid is :billerCategoryId order by billerName ASC")
    public abstract int countBillersByCategory(String billerCategoryId);


    /**
     * The billerName argument is compared with the billerVendingId column; both filters use IS, so
     * null arguments match rows where those columns are null.
     */
    @Query("select * from billspaymentbillers where billervendingcategoryid is :billerCategoryId and billerVendingId is :billerName order by billerItemName ASC")
    public abstract List<BillsPaymentBillersModel> getBillersByCategoryByBiller(String billerCategoryId, String billerName);

    @Query("select count(*) from billspaymentbillers where billervendingcategoryid is :billerCategoryId and billerVendingId is :billerName order by billerItemName ASC")
    public abstract int countBillersByCategoryByBiller(String billerCategoryId, String billerName);


}
