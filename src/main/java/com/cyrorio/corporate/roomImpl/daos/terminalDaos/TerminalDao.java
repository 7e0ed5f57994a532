/*
 * Room data-access class for the terminals table. It offers lookups by terminal type, by terminal
 * ID or by a from/to pair, plus row counts, an existence check and a refresh of given rows. The
 * refresh deletes and then reinserts the same list inside one transaction, so both steps commit or
 * roll back together. Rows that are not in the list stay untouched.
 */
package com.cyrorio.corporate.roomImpl.daos.terminalDaos;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.cyrorio.corporate.models.TerminalsModel;

import java.util.List;

@Dao
public abstract class TerminalDao {

    @Transaction
    public void updateTerminals(List<TerminalsModel> terminalsModels) {
        // Delete matches rows by the entities' primary keys, so only the listed terminals are
        // removed before the REPLACE insert writes them back; an empty list makes both steps do
        // nothing.
        deleteTerminalModels(terminalsModels);
        insertTerminalModels(terminalsModels);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertTerminalModels(List<TerminalsModel> terminalsModels);

    @Delete
    protected abstract void deleteTerminalModels(List<TerminalsModel> terminalsModels);

    @Query("select count(*) from terminals")
    public abstract int countTerminals();

    @Query("select * from terminals")
    public abstract List<TerminalsModel> loadAllTerminals();

    @Query("select * from terminals where terminalType == :terminalType")
    public abstract List<TerminalsModel> loadAllTerminals(String terminalType);

    @Query("select * from terminals where terminalID == :terminalId")
    public abstract List<TerminalsModel> loadDepartureRoutesFromTerminalID(String terminalId);

    /**
     * Yields a single model: if several rows share the pair only one comes back, and no match
     * gives null.
     */
    @Query("select * from terminals where (fromTerminalID == :from and toTerminalID == :to)")
    public abstract TerminalsModel loadRouteInformation(String from, String to);

    @Query("select count(*) from terminals where terminalID == :terminalId")
    public abstract int countTerminals(String terminalId);

    /**
     * True once the table holds at least one row.
     */
    @Query("SELECT EXISTS(SELECT * FROM terminals)")
    public abstract boolean countBooleanTerminals();

}
