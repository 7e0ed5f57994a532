/*
 * Keeps the cached online-routes table in sync, either replacing every row or only the rows of one
 * departure terminal, with each delete-then-insert pair run in a single transaction. It also
 * counts the rows in the terminals table for a terminal id.
 */
package com.cyrorio.corporate.roomImpl.daos.routesDaos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel;

import java.util.List;

@Dao
public abstract class RoutesDaos {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertOnlineRoutes(List<LiteOnlineRoutesModel> liteOnlineRoutesModels);

    @Query("delete from liteonlineroutes")
    abstract void deleteOnlineRoutes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertRoutesForDepartureTerminal(List<LiteOnlineRoutesModel> routes);

    @Query("delete from liteonlineroutes where departureTerminalId is :terminalId")
    abstract void deleteRoutesOfDepartureTerminal(int terminalId);

    @Query("select count(*) from terminalsmodel where departureTerminalId == :terminalId")
    public abstract int countDestinationRoutes(int terminalId);

    @Transaction
    public void updateOnlineRoutes(List<LiteOnlineRoutesModel> liteOnlineRoutesModelList) {
        deleteOnlineRoutes();
        insertOnlineRoutes(liteOnlineRoutesModelList);
    }

    @Transaction
    public void updateDepartureTerminalRoutes(int departureTerminalId, List<LiteOnlineRoutesModel> routes) {
        deleteRoutesOfDepartureTerminal(departureTerminalId);
        // The inserted list is not filtered by terminal, so models with another
        // departureTerminalId are written too and replace any rows that share their key.
        insertRoutesForDepartureTerminal(routes);
    }
}
