/*
 * Keeps four separate bus tables for departure, arrival, transit departure and transit arrival.
 * Each is written by an update method that empties the table and inserts the new list in one
 * transaction, so each table holds only the latest list. Lookups filter by route or trip plus
 * departure date and use "is" comparisons, so a null argument matches rows whose column is NULL.
 * The booked-seat queries read the same rows but map them onto BookedSeatsModel.
 */
package com.cyrorio.corporate.roomImpl.daos.liteDaos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteArrivalModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteDepartureModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitArrivalsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitDepartureModel;

import java.util.List;

@Dao
public abstract class LiteBusesDao {
    /**
     * IGNORE skips a row whose key conflicts with one already stored. The update methods delete
     * everything first, so conflicts only come from duplicates within the new list, and the first
     * one is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract void insertDepartureBuses(List<LiteDepartureModel> busDetailsModels);
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract void insertArrivalsBuses(List<LiteArrivalModel> busDetailsModels);
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract void insertTransitArrivalsBuses(List<LiteTransitArrivalsModel> listOfBuses);
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract void insertTransitDepartureBuses(List<LiteTransitDepartureModel> listOfBuses);

    /**
     * Deletes every row of the table, not only the rows for one trip or date.
     */
    @Query("delete from litetransitdeparturemodel")
    abstract void deleteTransitDepartureBuses();
    @Query("delete from litetransitarrivalsmodel")
    abstract void deleteTransitArrivalsBuses();
    @Query("delete from litedeparturemodel")
    abstract void deleteDepartureBuses();
    @Query("delete from litearrivalmodel")
    abstract void deleteArrivalsBuses();
    /**
     * Counts rows for one route and date, returning 0 when nothing matches. With "is", a null
     * departureDate matches rows holding NULL, where "=" would match none.
     */
    @Query("select count(*) from litearrivalmodel where routeId is :routeId and departureDate is :departureDate")
    public abstract int countArrivalBuses(int routeId, String departureDate);
    @Query("select count(*) from litedeparturemodel where routeId is :routeId and departureDate is :departureDate")
    public abstract int countDepartureBuses(int routeId, String departureDate);
    @Query("select count(*) from litedeparturemodel where tripId is :tripId and departureDate is :departureDate")
    public abstract int countDepartureBuses(String tripId, String departureDate);
    @Query("select * from litedeparturemodel where tripId is :tripId and departureDate is :departureDate limit 0,1")
    public abstract LiteDepartureModel loadDepartureBus(String tripId, String departureDate);
    /**
     * LIMIT 0,15 allows up to 15 rows, but the return type is a single model. Room builds it from
     * the first row only and returns null when nothing matches.
     */
    @Query("select * from litearrivalmodel where routeId is :routeId and departureDate is :departureDate limit 0,15")
    public abstract LiteArrivalModel loadArrivalBus(int routeId, String departureDate);
    @Query("select * from litearrivalmodel where tripId is :tripId and departureDate is :departureDate limit 0,1")
    public abstract LiteArrivalModel loadArrivalBus(String tripId, String departureDate);
    @Query("select * from litetransitdeparturemodel where tripId is :tripId and departureDate is :departureDate limit 0,15")
    public abstract LiteTransitDepartureModel loadTransitDepartureBus(String tripId, String departureDate);
    @Query("select * from litetransitarrivalsmodel where tripId is :tripId and departureDate is :departureDate limit 0,15")
    public abstract LiteTransitArrivalsModel loadTransitArrivalBus(String tripId, String departureDate);
    /**
     * Unlike loadDepartureBus, this has no LIMIT, so every row for this trip and date is returned.
     */
    @Query("select * from litedeparturemodel where tripId is :tripId and departureDate is :departureDate")
    public abstract List<LiteDepartureModel> loadDepartureBuses(String tripId, String departureDate);
    /**
     * Uses the same filter as loadDepartureBuses, mapped onto BookedSeatsModel fields by column
     * name.
     */
    @Query("select * from litedeparturemodel where tripId is :tripId and departureDate is :departureDate")
    public abstract List<BookedSeatsModel> loadDepartureBookedSeats(String tripId,String departureDate);
    @Query("select * from litetransitdeparturemodel where tripId is :tripId and departureDate is :departureDate")
    public abstract List<BookedSeatsModel> loadTransitDepartureBookedSeats(String tripId,String departureDate);
    @Query("select * from litetransitarrivalsmodel where tripId is :tripId and departureDate is :departureDate")
    public abstract List<BookedSeatsModel> loadTransitArrivalBookedSeats(String tripId,String departureDate);
    @Query("select * from litearrivalmodel where tripId is :tripId and departureDate is :departureDate")
    public abstract List<BookedSeatsModel> loadArrivalBookedSeats(String tripId,String departureDate);
    /**
     * Parameters come in the order date then route, the reverse of countArrivalBuses.
     */
    @Query("select * from litearrivalmodel where departureDate is :departureDate and routeId is :routeId")
    public abstract List<LiteArrivalModel> loadArrivalBusViaDepartureDate(String departureDate, int routeId);
    @Transaction
    public void updateDepartureBuses(List<LiteDepartureModel> departureModels){
        deleteDepartureBuses();
        insertDepartureBuses(departureModels);
    }
    @Transaction
    public void updateArrivalBuses(List<LiteArrivalModel> arrivalBuses){
        deleteArrivalsBuses();
        insertArrivalsBuses(arrivalBuses);
    }
    @Transaction
    public void updateTransitArrivalBuses(List<LiteTransitArrivalsModel> listOfBuses){
        deleteTransitArrivalsBuses();
        insertTransitArrivalsBuses(listOfBuses);
    }
    @Transaction
    public void updateTransitDepartureBuses(List<LiteTransitDepartureModel> listOfBuses){
        deleteTransitDepartureBuses();
        insertTransitDepartureBuses(listOfBuses);
    }
}
