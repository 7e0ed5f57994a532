/*
 * Keeps booking info rows. updateBookingInfo replaces a list in one transaction by deleting the
 * given models and then inserting them. The queries read or count the rows for one
 * bookingReferenceCode.
 */
package com.cyrorio.corporate.roomImpl.daos.bookingDaos.bookingInfoDaos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.bookingInfoModel.BookingInfoModel;

import java.util.List;

@Dao
public abstract class BookingInfoDao {
    @Transaction
    public void updateBookingInfo(List<BookingInfoModel> bookingInfoModels){
        // Because the delete runs first, IGNORE only skips duplicates within the list itself. Of
        // two models sharing a key, the first is kept.
        deleteBookingInfo(bookingInfoModels);
        insertBookingInfoModels(bookingInfoModels);
    }
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract void insertBookingInfoModels(List<BookingInfoModel> bookingInfoModels);
    @Transaction
    @Delete
    public abstract void deleteBookingInfo(List<BookingInfoModel> bookingInfoModel);
    @Query("select * from bookinginfomodel where bookingReferenceCode =:bookingReferenceCode")
    public abstract List<BookingInfoModel> getBookingInfoByRefCode(String bookingReferenceCode);
    /**
     * Returns 0 when no row has this bookingReferenceCode.
     */
    @Query("select count(*) from bookinginfomodel where bookingReferenceCode =:bookingReferenceCode")
    public abstract int countBookingInfos(String bookingReferenceCode);
}
