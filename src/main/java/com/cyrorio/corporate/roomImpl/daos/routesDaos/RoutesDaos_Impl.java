/*
 * Implements the routes DAO over a RoomDatabase. One INSERT OR REPLACE adapter serves both insert
 * methods, two reusable shared statements back the delete queries, and the count query builds a
 * pooled one-argument query on each call. The two update methods open an outer transaction and
 * call the abstract class body, so the delete and insert transactions begun inside nest into it
 * and commit or roll back together. Each bind uses 1-based placeholder indexes that must match the
 * order of the column list.
 */
package com.cyrorio.corporate.roomImpl.daos.routesDaos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel;

import java.util.List;

@SuppressWarnings("unchecked")
public final class RoutesDaos_Impl extends RoutesDaos {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiteOnlineRoutesModel> __insertionAdapterOfLiteOnlineRoutesModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOnlineRoutes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRoutesOfDepartureTerminal;

  public RoutesDaos_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Both insert methods share this adapter, so rows from a full refresh and from a per-terminal
    // refresh are written with the same 20-column statement and replace rows that conflict on the
    // table's key.
    this.__insertionAdapterOfLiteOnlineRoutesModel = new EntityInsertionAdapter<LiteOnlineRoutesModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LiteOnlineRoutes` (`routeId`,`routeName`,`routeType`,`routeConnectionType`,`routeScope`,`dispatchFee`,`captainFee`,`loaderFee`,`parentRouteId`,`parentRoute`,`inworkshop`,`journeyType`,`departureTerminalId`,`departureTerminalName`,`availableAtTerminal`,`availableOnline`,`destinationTerminalId`,`destinationTerminalName`,`routeTypeId`,`routeTypeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiteOnlineRoutesModel value) {
        stmt.bindLong(1, value.getRouteId());
        if (value.getRouteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRouteName());
        }
        stmt.bindLong(3, value.getRouteType());
        stmt.bindLong(4, value.getRouteConnectionType());
        stmt.bindLong(5, value.getRouteScope());
        stmt.bindLong(6, value.getDispatchFee());
        stmt.bindLong(7, value.getCaptainFee());
        stmt.bindLong(8, value.getLoaderFee());
        stmt.bindLong(9, value.getParentRouteId());
        if (value.getParentRoute() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParentRoute());
        }
        final int _tmp;
        // Each boolean flag, this one and the two availability flags below, is stored as 1 or 0
        // because SQLite has no boolean type.
        _tmp = value.isInworkshop() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getJourneyType());
        stmt.bindLong(13, value.getDepartureTerminalId());
        if (value.getDepartureTerminalName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDepartureTerminalName());
        }
        final int _tmp_1;
        _tmp_1 = value.isAvailableAtTerminal() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAvailableOnline() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getDestinationTerminalId());
        if (value.getDestinationTerminalName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDestinationTerminalName());
        }
        stmt.bindLong(19, value.getRouteTypeId());
        if (value.getRouteTypeName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRouteTypeName());
        }
      }
    };
    // A SharedSQLiteStatement compiles its query once and hands the same statement to callers in
    // turn, so each acquire must be matched by a release.
    this.__preparedStmtOfDeleteOnlineRoutes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from liteonlineroutes";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoutesOfDepartureTerminal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from liteonlineroutes where departureTerminalId is ?";
        return _query;
      }
    };
  }

  @Override
  void insertOnlineRoutes(List<LiteOnlineRoutesModel> liteOnlineRoutesModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no statement but still commits an empty transaction.
      __insertionAdapterOfLiteOnlineRoutesModel.insert(liteOnlineRoutesModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertRoutesForDepartureTerminal(List<LiteOnlineRoutesModel> routes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiteOnlineRoutesModel.insert(routes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOnlineRoutes(List<LiteOnlineRoutesModel> liteOnlineRoutesModelList) {
    __db.beginTransaction();
    try {
      // The super body deletes every route row and then inserts the list; because both nest in
      // this transaction, a failed insert restores the old rows. Example: with 5 stored routes, a
      // 3-element list leaves exactly those 3, or fewer if two of them share a key.
      super.updateOnlineRoutes(liteOnlineRoutesModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDepartureTerminalRoutes(int departureTerminalId,
      List<LiteOnlineRoutesModel> routes) {
    __db.beginTransaction();
    try {
      // Only rows whose departureTerminalId equals the argument are cleared before the list is
      // inserted; rows of other terminals stay.
      super.updateDepartureTerminalRoutes(departureTerminalId, routes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteOnlineRoutes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOnlineRoutes.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this void method drops.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally so the shared statement is freed for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteOnlineRoutes.release(_stmt);
    }
  }

  @Override
  void deleteRoutesOfDepartureTerminal(int terminalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoutesOfDepartureTerminal.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction begins, and index 1 is rebound on every call,
    // overwriting the value left on the shared statement by the previous caller.
    _stmt.bindLong(_argIndex, terminalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoutesOfDepartureTerminal.release(_stmt);
    }
  }

  @Override
  public int countDestinationRoutes(int terminalId) {
    final String _sql = "select count(*) from terminalsmodel where departureTerminalId == ?";
    // acquire takes a pooled query sized for one argument, and release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, terminalId);
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields exactly one row, so a terminal with no matching rows reads 0 from that
      // row; the 0 fallback applies only if the cursor has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
