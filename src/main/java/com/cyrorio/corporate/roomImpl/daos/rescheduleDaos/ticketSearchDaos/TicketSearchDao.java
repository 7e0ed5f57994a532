/*
 * Stores a batch of ticket-search rows by first deleting the rows that match each incoming model's
 * key and then inserting the models. Both steps run inside one transaction, so the table never
 * shows a half-done state.
 */
package com.cyrorio.corporate.roomImpl.daos.rescheduleDaos.ticketSearchDaos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.rescheduleModel.ticketSearchModel.TicketSearchModel;

import java.util.List;

@Dao
public abstract class TicketSearchDao {

    @Transaction
    public void storeTicketSearchInfo(List<TicketSearchModel> ticketSearchModels) {
        deleteTicketSearch(ticketSearchModels);
        insertTicketSearchInformation(ticketSearchModels);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insertTicketSearchInformation(List<TicketSearchModel> ticketSearchModels);

    @Delete
    public abstract void deleteTicketSearch(List<TicketSearchModel> ticketSearchModels);
}
