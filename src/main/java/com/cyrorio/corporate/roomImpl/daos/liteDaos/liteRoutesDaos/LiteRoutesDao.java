/*
 * Declares the Room queries and writes for the liteonlineroutes table: route lookups and row
 * counts filtered by departure or destination terminal, plus a transactional batch write in which
 * an incoming row replaces any row it conflicts with.
 */
package com.cyrorio.corporate.roomImpl.daos.liteDaos.liteRoutesDaos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel;

import java.util.List;

@Dao
public abstract class LiteRoutesDao {

    @Query("select * from liteonlineroutes where departureTerminalId == :departureTerminalId")
    public abstract List<LiteOnlineRoutesModel> getRoutesForDepartureTerminal(int departureTerminalId);

    /**
     * Overload that returns at most one route for a departure and destination pair, or null when
     * no row matches.
     */
    @Query("select * from liteonlineroutes where departureTerminalId == :departureTerminalId and destinationTerminalId == :destinationTerminalId")
    public abstract LiteOnlineRoutesModel getRoutesForDepartureTerminal(int departureTerminalId, int destinationTerminalId);

    @Query("select * from liteonlineroutes where destinationTerminalId == :destinationTerminalId")
    public abstract List<LiteOnlineRoutesModel> getRoutesForDestinationTerminal(int destinationTerminalId);

    @Query("select count(*) from liteonlineroutes")
    public abstract int countAllLiteRoutes();

    @Query("select count(*) from liteonlineroutes where departureTerminalId == :departureTerminalId")
    public abstract int countRoutesForDepartureTerminal(int departureTerminalId);

    @Query("select count(*) from liteonlineroutes where destinationTerminalId == :destinationTerminalId")
    public abstract int countRoutesForDestinationTerminal(int destinationTerminalId);

    /**
     * Public entry point for writing a batch of routes; the transaction makes the whole list
     * commit or roll back together.
     */
    @Transaction
    public void updateLiteRoutes(List<LiteOnlineRoutesModel> routesModels) {
        insertLiteRoutes(routesModels);
    }

    /**
     * Package-private so callers go through updateLiteRoutes; a row that clashes on a unique or
     * primary key is replaced by the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertLiteRoutes(List<LiteOnlineRoutesModel> routesModels);
}
