/*
 * Declares Room access for PickUpPointsModel rows. It offers a bulk insert that replaces clashing
 * rows, a transactional update wrapping it, a list query for one trip and a count for one trip.
 */
package com.cyrorio.corporate.roomImpl.daos.pickUpPointDaos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel;

import java.util.List;

@Dao
public abstract class PickUpPointsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertPickUpPoints(List<PickUpPointsModel> data);


    @Transaction
    public void updatePickUpPoints(List<PickUpPointsModel> data) {

        insertPickUpPoints(data);
    }


    /**
     * IS, unlike =, also matches when both sides are null, so a null tripId returns the rows that
     * have no trip.
     */
    @Query("select * from PickUpPointsModel where tripId is :tripId")
    public abstract List<PickUpPointsModel> loadPickUpPointsForATripID(String tripId);

    @Query("select count (*) from PickUpPointsModel where tripId = :tripID")
    public abstract int countPickUpPoints(String tripID);

}
