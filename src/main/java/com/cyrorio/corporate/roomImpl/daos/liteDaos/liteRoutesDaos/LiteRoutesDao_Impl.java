/*
 * Persists and reads route rows of the LiteOnlineRoutes table through a RoomDatabase, giving
 * concrete bodies to the abstract DAO methods. Writes go through one insertion adapter that binds
 * each model's twenty fields to an INSERT OR REPLACE statement. Reads acquire a pooled
 * RoomSQLiteQuery, bind the terminal ids, run it through DBUtil.query and copy each cursor row
 * back into a LiteOnlineRoutesModel field by field. Each read closes its cursor and releases its
 * statement in a finally block. updateLiteRoutes opens an outer transaction and then reaches
 * insertLiteRoutes, which opens a nested one.
 */
package com.cyrorio.corporate.roomImpl.daos.liteDaos.liteRoutesDaos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings( "all" )
public final class LiteRoutesDao_Impl extends LiteRoutesDao {
  /**
   * Database that every query and transaction in this class runs against; set once by the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Single insertion adapter shared by all inserts; it is built once in the constructor, so its
   * SQL text and binding order stay fixed for the life of this object.
   */
  private final EntityInsertionAdapter<LiteOnlineRoutesModel> __insertionAdapterOfLiteOnlineRoutesModel;

  /**
   * Takes the database that owns this DAO; the adapter is created here so that it writes through
   * that same database.
   */
  public LiteRoutesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs createQuery with bind: the column list in the SQL and the index
    // used by each bind call must stay in the same order, or values land in the wrong columns.
    this.__insertionAdapterOfLiteOnlineRoutesModel = new EntityInsertionAdapter<LiteOnlineRoutesModel>(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this `LiteOnlineRoutes` is the
        // same table that the read queries call liteonlineroutes. OR REPLACE removes a row that
        // clashes on a unique or primary key and writes the new values, so re-inserting a route
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `LiteOnlineRoutes` (`routeId`,`routeName`,`routeType`,`routeConnectionType`,`routeScope`,`dispatchFee`,`captainFee`,`loaderFee`,`parentRouteId`,`parentRoute`,`inworkshop`,`journeyType`,`departureTerminalId`,`departureTerminalName`,`availableAtTerminal`,`availableOnline`,`destinationTerminalId`,`destinationTerminalName`,`routeTypeId`,`routeTypeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiteOnlineRoutesModel value) {
        stmt.bindLong(1, value.getRouteId());
        // String fields may be null; they are bound as SQL NULL instead of being passed to
        // bindString. The same pattern repeats for parentRoute, both terminal names and
        // routeTypeName.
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
        // Booleans are stored as integers: true binds 1 and false binds 0, so a route in the
        // workshop writes 1 into column 11. The reads turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isInworkshop() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getJourneyType());
        stmt.bindLong(13, value.getDepartureTerminalId());
        if (value.getDepartureTerminalName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDepartureTerminalName());
        }
        // The two availability flags follow the same 1/0 encoding and go into columns 15 and 16.
        final int _tmp_1;
        _tmp_1 = value.isAvailableAtTerminal() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAvailableOnline() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // The destination id at placeholder 17 is the column that the destination filters and
        // counts below match against.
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
  }

  /**
   * Writes the whole list inside its own transaction. If any row fails, endTransaction runs
   * without setTransactionSuccessful and every row from this call is rolled back.
   */
  @Override
  void insertLiteRoutes(List<LiteOnlineRoutesModel> routesModels) {
    // Room check that this blocking call is not made inside a suspending coroutine transaction; it
    // throws instead of running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element with the adapter's statement. An empty list writes nothing, and the
      // transaction still commits.
      __insertionAdapterOfLiteOnlineRoutesModel.insert(routesModels);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. An exception from the
      // insert skips that call, so the finally block rolls the batch back.
      __db.endTransaction();
    }
  }

  /**
   * Opens an outer transaction before running the DAO's transactional wrapper. insertLiteRoutes
   * then opens a nested one, and the outer commit decides whether the batch is kept.
   */
  @Override
  public void updateLiteRoutes(List<LiteOnlineRoutesModel> routesModels) {
    __db.beginTransaction();
    try {
      // Runs the abstract class's body, which in turn calls insertLiteRoutes above.
      super.updateLiteRoutes(routesModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts every row in the table; for example, after inserting 3 routes with distinct keys it
   * returns 3.
   */
  @Override
  public int countAllLiteRoutes() {
    final String _sql = "select count(*) from liteonlineroutes";
    // The second argument is the number of ? placeholders, and this query has none. The statement
    // comes from a shared pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the returned cursor sits before the first row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, but if the cursor is empty the method falls back to 0 instead of
      // failing.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement is released back to the pool. Both happen in
      // finally, so neither leaks when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every route leaving the given terminal, in whatever order SQLite yields them, since
   * the query has no ORDER BY.
   */
  @Override
  public List<LiteOnlineRoutesModel> getRoutesForDepartureTerminal(int departureTerminalId) {
    final String _sql = "select * from liteonlineroutes where departureTerminalId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long into placeholder 1; terminal 7, for example, makes the query
    // match rows whose departureTerminalId is 7.
    _statement.bindLong(_argIndex, departureTerminalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call, before the loop. A column missing
      // from the result throws instead of reading the wrong field.
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfRouteConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeConnectionType");
      final int _cursorIndexOfRouteScope = CursorUtil.getColumnIndexOrThrow(_cursor, "routeScope");
      final int _cursorIndexOfDispatchFee = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchFee");
      final int _cursorIndexOfCaptainFee = CursorUtil.getColumnIndexOrThrow(_cursor, "captainFee");
      final int _cursorIndexOfLoaderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "loaderFee");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfParentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRoute");
      final int _cursorIndexOfInworkshop = CursorUtil.getColumnIndexOrThrow(_cursor, "inworkshop");
      final int _cursorIndexOfJourneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyType");
      final int _cursorIndexOfDepartureTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTerminalId");
      final int _cursorIndexOfDepartureTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTerminalName");
      final int _cursorIndexOfAvailableAtTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAtTerminal");
      final int _cursorIndexOfAvailableOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "availableOnline");
      final int _cursorIndexOfDestinationTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalId");
      final int _cursorIndexOfDestinationTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalName");
      final int _cursorIndexOfRouteTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTypeId");
      final int _cursorIndexOfRouteTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTypeName");
      // Presizes the list to the cursor's row count. With no matching rows, the method returns
      // this empty list, not null.
      final List<LiteOnlineRoutesModel> _result = new ArrayList<LiteOnlineRoutesModel>(_cursor.getCount());
      // moveToNext starts from before the first row, so the first call lands on row one and the
      // loop ends after the last.
      while (_cursor.moveToNext()) {
        final LiteOnlineRoutesModel _item;
        _item = new LiteOnlineRoutesModel();
        _item.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        // getString returns null for a NULL column, which mirrors the bindNull calls on insert.
        _item.setRouteName(_cursor.getString(_cursorIndexOfRouteName));
        _item.setRouteType(_cursor.getInt(_cursorIndexOfRouteType));
        _item.setRouteConnectionType(_cursor.getInt(_cursorIndexOfRouteConnectionType));
        _item.setRouteScope(_cursor.getInt(_cursorIndexOfRouteScope));
        _item.setDispatchFee(_cursor.getInt(_cursorIndexOfDispatchFee));
        _item.setCaptainFee(_cursor.getInt(_cursorIndexOfCaptainFee));
        _item.setLoaderFee(_cursor.getInt(_cursorIndexOfLoaderFee));
        _item.setParentRouteId(_cursor.getInt(_cursorIndexOfParentRouteId));
        _item.setParentRoute(_cursor.getString(_cursorIndexOfParentRoute));
        final boolean _tmpInworkshop;
        // Nonzero means true, so the 1 written by the insert path reads back as true and 0 reads
        // back as false.
        _tmpInworkshop = _cursor.getInt(_cursorIndexOfInworkshop) != 0;
        _item.setInworkshop(_tmpInworkshop);
        _item.setJourneyType(_cursor.getInt(_cursorIndexOfJourneyType));
        _item.setDepartureTerminalId(_cursor.getInt(_cursorIndexOfDepartureTerminalId));
        _item.setDepartureTerminalName(_cursor.getString(_cursorIndexOfDepartureTerminalName));
        final boolean _tmpAvailableAtTerminal;
        _tmpAvailableAtTerminal = _cursor.getInt(_cursorIndexOfAvailableAtTerminal) != 0;
        _item.setAvailableAtTerminal(_tmpAvailableAtTerminal);
        final boolean _tmpAvailableOnline;
        _tmpAvailableOnline = _cursor.getInt(_cursorIndexOfAvailableOnline) != 0;
        _item.setAvailableOnline(_tmpAvailableOnline);
        _item.setDestinationTerminalId(_cursor.getInt(_cursorIndexOfDestinationTerminalId));
        _item.setDestinationTerminalName(_cursor.getString(_cursorIndexOfDestinationTerminalName));
        _item.setRouteTypeId(_cursor.getInt(_cursorIndexOfRouteTypeId));
        _item.setRouteTypeName(_cursor.getString(_cursorIndexOfRouteTypeName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up the single route between two terminals. It uses the same query shape with two
   * placeholders, bound in order 1 then 2; the pair (4, 9) matches rows with departure 4 and
   * destination 9.
   */
  @Override
  public LiteOnlineRoutesModel getRoutesForDepartureTerminal(int departureTerminalId,
      int destinationTerminalId) {
    final String _sql = "select * from liteonlineroutes where departureTerminalId == ? and destinationTerminalId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departureTerminalId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, destinationTerminalId);
    __db.assertNotSuspendingTransaction();
    // Same execution path as the list queries; only the row handling below differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfRouteConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeConnectionType");
      final int _cursorIndexOfRouteScope = CursorUtil.getColumnIndexOrThrow(_cursor, "routeScope");
      final int _cursorIndexOfDispatchFee = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchFee");
      final int _cursorIndexOfCaptainFee = CursorUtil.getColumnIndexOrThrow(_cursor, "captainFee");
      final int _cursorIndexOfLoaderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "loaderFee");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfParentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRoute");
      final int _cursorIndexOfInworkshop = CursorUtil.getColumnIndexOrThrow(_cursor, "inworkshop");
      final int _cursorIndexOfJourneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyType");
      final int _cursorIndexOfDepartureTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTerminalId");
      final int _cursorIndexOfDepartureTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTerminalName");
      final int _cursorIndexOfAvailableAtTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAtTerminal");
      final int _cursorIndexOfAvailableOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "availableOnline");
      final int _cursorIndexOfDestinationTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalId");
      final int _cursorIndexOfDestinationTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalName");
      final int _cursorIndexOfRouteTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTypeId");
      final int _cursorIndexOfRouteTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTypeName");
      final LiteOnlineRoutesModel _result;
      // Only the first matching row is mapped. If several rows share the pair, the rest are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new LiteOnlineRoutesModel();
        _result.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        _result.setRouteName(_cursor.getString(_cursorIndexOfRouteName));
        _result.setRouteType(_cursor.getInt(_cursorIndexOfRouteType));
        _result.setRouteConnectionType(_cursor.getInt(_cursorIndexOfRouteConnectionType));
        _result.setRouteScope(_cursor.getInt(_cursorIndexOfRouteScope));
        _result.setDispatchFee(_cursor.getInt(_cursorIndexOfDispatchFee));
        _result.setCaptainFee(_cursor.getInt(_cursorIndexOfCaptainFee));
        _result.setLoaderFee(_cursor.getInt(_cursorIndexOfLoaderFee));
        _result.setParentRouteId(_cursor.getInt(_cursorIndexOfParentRouteId));
        _result.setParentRoute(_cursor.getString(_cursorIndexOfParentRoute));
        final boolean _tmpInworkshop;
        _tmpInworkshop = _cursor.getInt(_cursorIndexOfInworkshop) != 0;
        _result.setInworkshop(_tmpInworkshop);
        _result.setJourneyType(_cursor.getInt(_cursorIndexOfJourneyType));
        _result.setDepartureTerminalId(_cursor.getInt(_cursorIndexOfDepartureTerminalId));
        _result.setDepartureTerminalName(_cursor.getString(_cursorIndexOfDepartureTerminalName));
        final boolean _tmpAvailableAtTerminal;
        _tmpAvailableAtTerminal = _cursor.getInt(_cursorIndexOfAvailableAtTerminal) != 0;
        _result.setAvailableAtTerminal(_tmpAvailableAtTerminal);
        final boolean _tmpAvailableOnline;
        _tmpAvailableOnline = _cursor.getInt(_cursorIndexOfAvailableOnline) != 0;
        _result.setAvailableOnline(_tmpAvailableOnline);
        _result.setDestinationTerminalId(_cursor.getInt(_cursorIndexOfDestinationTerminalId));
        _result.setDestinationTerminalName(_cursor.getString(_cursorIndexOfDestinationTerminalName));
        _result.setRouteTypeId(_cursor.getInt(_cursorIndexOfRouteTypeId));
        _result.setRouteTypeName(_cursor.getString(_cursorIndexOfRouteTypeName));
      } else {
        // With no match the method returns null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirrors the departure list but filters on destinationTerminalId; mapping and empty-result
   * handling are the same.
   */
  @Override
  public List<LiteOnlineRoutesModel> getRoutesForDestinationTerminal(int destinationTerminalId) {
    final String _sql = "select * from liteonlineroutes where destinationTerminalId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The destination id fills placeholder 1, the only ? in this query.
    _statement.bindLong(_argIndex, destinationTerminalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfRouteConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeConnectionType");
      final int _cursorIndexOfRouteScope = CursorUtil.getColumnIndexOrThrow(_cursor, "routeScope");
      final int _cursorIndexOfDispatchFee = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatchFee");
      final int _cursorIndexOfCaptainFee = CursorUtil.getColumnIndexOrThrow(_cursor, "captainFee");
      final int _cursorIndexOfLoaderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "loaderFee");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfParentRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRoute");
      final int _cursorIndexOfInworkshop = CursorUtil.getColumnIndexOrThrow(_cursor, "inworkshop");
      final int _cursorIndexOfJourneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyType");
      final int _cursorIndexOfDepartureTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTerminalId");
      final int _cursorIndexOfDepartureTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTerminalName");
      final int _cursorIndexOfAvailableAtTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "availableAtTerminal");
      final int _cursorIndexOfAvailableOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "availableOnline");
      final int _cursorIndexOfDestinationTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalId");
      final int _cursorIndexOfDestinationTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalName");
      final int _cursorIndexOfRouteTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTypeId");
      final int _cursorIndexOfRouteTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTypeName");
      // As with the departure list, an empty result gives an empty list.
      final List<LiteOnlineRoutesModel> _result = new ArrayList<LiteOnlineRoutesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiteOnlineRoutesModel _item;
        _item = new LiteOnlineRoutesModel();
        _item.setRouteId(_cursor.getInt(_cursorIndexOfRouteId));
        _item.setRouteName(_cursor.getString(_cursorIndexOfRouteName));
        _item.setRouteType(_cursor.getInt(_cursorIndexOfRouteType));
        _item.setRouteConnectionType(_cursor.getInt(_cursorIndexOfRouteConnectionType));
        _item.setRouteScope(_cursor.getInt(_cursorIndexOfRouteScope));
        _item.setDispatchFee(_cursor.getInt(_cursorIndexOfDispatchFee));
        _item.setCaptainFee(_cursor.getInt(_cursorIndexOfCaptainFee));
        _item.setLoaderFee(_cursor.getInt(_cursorIndexOfLoaderFee));
        _item.setParentRouteId(_cursor.getInt(_cursorIndexOfParentRouteId));
        _item.setParentRoute(_cursor.getString(_cursorIndexOfParentRoute));
        final boolean _tmpInworkshop;
        _tmpInworkshop = _cursor.getInt(_cursorIndexOfInworkshop) != 0;
        _item.setInworkshop(_tmpInworkshop);
        _item.setJourneyType(_cursor.getInt(_cursorIndexOfJourneyType));
        _item.setDepartureTerminalId(_cursor.getInt(_cursorIndexOfDepartureTerminalId));
        _item.setDepartureTerminalName(_cursor.getString(_cursorIndexOfDepartureTerminalName));
        final boolean _tmpAvailableAtTerminal;
        _tmpAvailableAtTerminal = _cursor.getInt(_cursorIndexOfAvailableAtTerminal) != 0;
        _item.setAvailableAtTerminal(_tmpAvailableAtTerminal);
        final boolean _tmpAvailableOnline;
        _tmpAvailableOnline = _cursor.getInt(_cursorIndexOfAvailableOnline) != 0;
        _item.setAvailableOnline(_tmpAvailableOnline);
        _item.setDestinationTerminalId(_cursor.getInt(_cursorIndexOfDestinationTerminalId));
        _item.setDestinationTerminalName(_cursor.getString(_cursorIndexOfDestinationTerminalName));
        _item.setRouteTypeId(_cursor.getInt(_cursorIndexOfRouteTypeId));
        _item.setRouteTypeName(_cursor.getString(_cursorIndexOfRouteTypeName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts routes leaving one terminal; with rows departing terminals 2, 2 and 5, passing 2
   * returns 2.
   */
  @Override
  public int countRoutesForDepartureTerminal(int departureTerminalId) {
    final String _sql = "select count(*) from liteonlineroutes where departureTerminalId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departureTerminalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Falls back to 0 when the cursor has no row, as in the other counts.
      if (_cursor.moveToFirst()) {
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

  /**
   * Counts routes arriving at one terminal, binding its id the same way as the departure count.
   */
  @Override
  public int countRoutesForDestinationTerminal(int destinationTerminalId) {
    final String _sql = "select count(*) from liteonlineroutes where destinationTerminalId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, destinationTerminalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cleanup order matches the other reads: the cursor first, then the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }
}
