/*
 * Reads and writes BusDetailsModel rows. It offers inserts that keep existing rows, deletes by
 * model or by trip and registration id, and lookups filtered by the virtual-bus flag, the
 * connected-bus flag, route or trip, several of them capped by LIMIT.
 */
package com.cyrorio.corporate.roomImpl.daos.busDaos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;

import java.util.List;

@Dao
public abstract class BusesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract void insertBuses(List<BusDetailsModel> busDetailsModels);
    /**
     * Runs the same statement as deleteBuses(String, String), but is package-visible and not
     * wrapped in a transaction.
     */
    @Query("delete from busdetailsmodel where " +
            "tripId = :tripId and" +
            " vehicleTripRegistrationId = :vehicleTripRegistrationId")
    abstract void dropBuses(String tripId, String vehicleTripRegistrationId);
    @Transaction
    @Delete
    public abstract void deleteBuses(List<BusDetailsModel> busDetailsModels);
    @Transaction
    @Query("delete from busdetailsmodel where " +
            "tripId =:tripId and vehicleTripRegistrationId =:vehicleTripRegistrationId")
    public abstract void deleteBuses(String tripId, String vehicleTripRegistrationId);
    /**
     * Only inserts with IGNORE and deletes nothing first, so a model whose key already exists
     * leaves the stored row unchanged.
     */
    public void updateBuses(List<BusDetailsModel> busDetailsModels){
        insertBuses(busDetailsModels);
    }
    /**
     * LIMIT 0,14 means offset 0 and at most 14 rows. The "is 0" test keeps only rows whose
     * isAConnectedBus is 0.
     */
    @Query("select * from busdetailsmodel where isVirtualBus =:isVirtualBus " +
            "and isAConnectedBus is 0 " +
            "limit 0,14")
    public abstract List<BusDetailsModel> loadArrivalBuses(boolean isVirtualBus);
    @Query("select * from busdetailsmodel where isVirtualBus =:isVirtualBus " +
            "and isAConnectedBus is 1")
    public abstract List<BusDetailsModel> loadTransitArrivalBuses(boolean isVirtualBus);
    /**
     * Runs the same query as loadTransitArrivalBuses, so both return the same rows.
     */
    @Query("select * from busdetailsmodel where isVirtualBus =:isVirtualBus " +
            "and isAConnectedBus is 1")
    public abstract List<BusDetailsModel> loadTransitDepartureBuses(boolean isVirtualBus);
    @Query("select * from busdetailsmodel where" +
            " routeId =:routeId Limit 0,10")
    public abstract List<BusDetailsModel> loadBusesForARoute(String routeId);
    @Query("select * from busdetailsmodel where tripId =:tripId " +
            "and vehicleTripRegistrationId =:vehicleTripRegistrationId Limit 0,12")
    public abstract List<BusDetailsModel> loadArrivalBuses(String tripId, String vehicleTripRegistrationId);
    /**
     * Returns the first row matching tripId, or null when none matches.
     */
    @Query("select * from busdetailsmodel where tripId =:tripId limit 0,1")
    public abstract BusDetailsModel loadBusDetails(String tripId);
    /**
     * Reads busdetailsmodel rows but fills only the BookedSeatsModel fields whose names match
     * table columns, at most 12 rows.
     */
    @Query("select * from busdetailsmodel where tripId =:tripId " +
            "and vehicleTripRegistrationId =:vehicleTripRegistrationId Limit 0,12")
    public abstract List<BookedSeatsModel> loadDepartureBookedSeats(String tripId,String vehicleTripRegistrationId);
    /**
     * count(tripId) skips NULL tripIds, and only rows with isAConnectedBus 0 are counted. Returns
     * 0 when none match.
     */
    @Query("select count(tripId) from busdetailsmodel where tripId =:tripId and isAConnectedBus is 0")
    public abstract int countBuses(String tripId);
}
