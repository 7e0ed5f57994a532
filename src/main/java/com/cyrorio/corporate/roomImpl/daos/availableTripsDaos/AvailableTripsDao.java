/*
 * Keeps the AvailableTrips table in step with a fresh batch of trips. storeAvailableTrips runs in
 * one transaction: it first deletes rows matching the given models, then inserts the same models,
 * replacing any row whose key conflicts.
 */
package com.cyrorio.corporate.roomImpl.daos.availableTripsDaos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.rescheduleModel.availableTripsModel.AvailableTripsModel;

import java.util.List;

@Dao
public abstract class AvailableTripsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insertAvailableTrips(List<AvailableTripsModel> availableTripsModels);
    @Delete
    public abstract void deleteAvailableTrips(List<AvailableTripsModel> list);
    @Transaction
    public void storeAvailableTrips(List<AvailableTripsModel> availableTripsModels){
        deleteAvailableTrips(availableTripsModels);
        insertAvailableTrips(availableTripsModels);
    }
}
