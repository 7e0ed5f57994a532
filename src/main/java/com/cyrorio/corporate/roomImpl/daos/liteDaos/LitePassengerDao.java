/*
 * Stores one passenger's details at a time and looks a passenger up by fullName. updatePassenger
 * deletes the stored row for the model and inserts it again within one transaction.
 */
package com.cyrorio.corporate.roomImpl.daos.liteDaos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;

@Dao
public abstract class LitePassengerDao {
    /**
     * With "is", a null fullName matches rows whose fullName is NULL. "limit 1" gives the first
     * match, or null when there is none.
     */
    @Query("select * from passengerinfomodel where fullName is :fullName limit 1")
    public abstract PassengerInfoModel loadPassengerInfo(String fullName);
    @Query("select count(*) from passengerinfomodel where fullName is :fullName")
    public abstract int countAPassenger(String fullName);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPassenger(PassengerInfoModel passengerInfoModel);
    @Delete
    public abstract void deletePassenger(PassengerInfoModel passengerInfoModel);
    @Transaction
    public void updatePassenger(PassengerInfoModel passengerInfoModel){
        deletePassenger(passengerInfoModel);
        insertPassenger(passengerInfoModel);
    }
}
