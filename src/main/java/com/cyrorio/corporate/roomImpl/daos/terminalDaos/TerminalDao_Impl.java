/*
 * Maps TerminalsModel objects to rows of the TerminalsModel SQLite table and back, through a
 * RoomDatabase handed in at construction. Writes go through two adapters built once in the
 * constructor: an insert-or-replace adapter that binds all 29 columns by position, and a delete
 * adapter that binds only terminalId. Batch writes each run inside their own transaction, so a
 * list is stored or removed as a whole. Reads each acquire a pooled query, bind any string
 * arguments with SQL IS so null is matched too, and copy every column into a new model by column
 * name. Each read closes its cursor and releases its query in a finally block.
 */
package com.cyrorio.corporate.roomImpl.daos.terminalDaos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.TerminalsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends TerminalDao, so the package-private and protected write methods and the inherited
 * updateTerminals all share this one database and its adapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TerminalDao_Impl extends TerminalDao {
  // Database every method queries and every transaction is opened on; all statements and adapters
  // are tied to it.
  private final RoomDatabase __db;

  // Built once and reused for every insert call; it holds the INSERT OR REPLACE text and the
  // 29-column binding order.
  private final EntityInsertionAdapter<TerminalsModel> __insertionAdapterOfTerminalsModel;

  // Built once and reused for every delete call; it matches rows by terminalId alone, so other
  // fields of the passed models are ignored.
  private final EntityDeletionOrUpdateAdapter<TerminalsModel> __deletionAdapterOfTerminalsModel;

  // Both adapters are created here, so the object is fully usable once construction returns, and
  // no statement needs preparing per call.
  public TerminalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in the SQL below and the bind indices in bind must stay in the same order:
    // terminalId is placeholder 1 and countryCode is placeholder 29, so adding or moving a column
    // means changing both places together.
    this.__insertionAdapterOfTerminalsModel = new EntityInsertionAdapter<TerminalsModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a unique constraint is
        // deleted and the new row inserted, so storing a terminal that is already present
        // overwrites it rather than failing the batch.
        return "INSERT OR REPLACE INTO `TerminalsModel` (`terminalId`,`terminalName`,`latitude`,`longitude`,`isNew`,`stateId`,`stateName`,`terminalStartDate`,`routeId`,`routeName`,`routeType`,`routeConnectionType`,`routeScope`,`dispatchFee`,`captainFee`,`loaderFee`,`parentRouteId`,`parentRoute`,`inworkshop`,`journeyType`,`departureTerminalId`,`departureTerminalName`,`availableAtTerminal`,`availableOnline`,`destinationTerminalId`,`destinationTerminalName`,`routeTypeId`,`routeTypeName`,`countryCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TerminalsModel value) {
        // Numeric fields are bound straight away, while each string field below is checked for
        // null first, because a null string has to be bound as SQL NULL rather than as text.
        stmt.bindLong(1, value.getTerminalId());
        if (value.getTerminalName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTerminalName());
        }
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        // Booleans are stored as integers: true binds 1 and false binds 0, and the read methods
        // turn them back with a non-zero test.
        final int _tmp;
        _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getStateId());
        if (value.getStateName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStateName());
        }
        if (value.getTerminalStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTerminalStartDate());
        }
        stmt.bindLong(9, value.getRouteId());
        if (value.getRouteName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRouteName());
        }
        stmt.bindLong(11, value.getRouteType());
        stmt.bindLong(12, value.getRouteConnectionType());
        stmt.bindLong(13, value.getRouteScope());
        stmt.bindLong(14, value.getDispatchFee());
        stmt.bindLong(15, value.getCaptainFee());
        stmt.bindLong(16, value.getLoaderFee());
        stmt.bindLong(17, value.getParentRouteId());
        if (value.getParentRoute() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getParentRoute());
        }
        final int _tmp_1;
        _tmp_1 = value.isInworkshop() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        stmt.bindLong(20, value.getJourneyType());
        stmt.bindLong(21, value.getDepartureTerminalId());
        if (value.getDepartureTerminalName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDepartureTerminalName());
        }
        final int _tmp_2;
        _tmp_2 = value.isAvailableAtTerminal() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAvailableOnline() ? 1 : 0;
        stmt.bindLong(24, _tmp_3);
        stmt.bindLong(25, value.getDestinationTerminalId());
        if (value.getDestinationTerminalName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDestinationTerminalName());
        }
        stmt.bindLong(27, value.getRouteTypeId());
        if (value.getRouteTypeName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRouteTypeName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCountryCode());
        }
      }
    };
    // Delete adapter: the same bind method serves every element of a list, so each model causes
    // one DELETE keyed on its terminalId.
    this.__deletionAdapterOfTerminalsModel = new EntityDeletionOrUpdateAdapter<TerminalsModel>(__db) {
      @Override
      public String createQuery() {
        // A model whose terminalId matches no row deletes nothing and raises no error.
        return "DELETE FROM `TerminalsModel` WHERE `terminalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TerminalsModel value) {
        // Only placeholder 1 exists in the DELETE text, so only the identifier is bound.
        stmt.bindLong(1, value.getTerminalId());
      }
    };
  }

  // Stores a whole list in one transaction; with INSERT OR REPLACE, duplicates inside the list
  // leave the last one written for each conflicting key.
  @Override
  void insertTerminalModels(List<TerminalsModel> terminalsModels) {
    // Guards against running this blocking write while a suspending transaction is open on the
    // database.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the loop means all rows commit together, and SQLite does not
    // have to commit once per row.
    __db.beginTransaction();
    try {
      // Binds and runs the insert statement once per element of the list; an empty list runs
      // nothing and the transaction commits with no changes.
      __insertionAdapterOfTerminalsModel.insert(terminalsModels);
      // Marked successful only after every element was inserted; if an insert throws, this line is
      // skipped and endTransaction rolls back every row of the batch.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, so the transaction is closed even when an exception escapes; it commits only
      // when the line above was reached.
      __db.endTransaction();
    }
  }

  // Removes every listed terminal by its terminalId within one transaction, so either all deletes
  // apply or, on an exception, none do.
  @Override
  protected void deleteTerminalModels(List<TerminalsModel> terminalsModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element; the count of affected rows it returns is
      // not used here.
      __deletionAdapterOfTerminalsModel.handleMultiple(terminalsModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass method in one transaction, so whatever database work it does commits
  // together or is rolled back together if it throws.
  @Override
  public void updateTerminals(List<TerminalsModel> terminalsModels) {
    __db.beginTransaction();
    try {
      // The work itself lives in TerminalDao; this override only adds the transaction boundary
      // around it.
      super.updateTerminals(terminalsModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Counts all rows in the table regardless of country.
  @Override
  public int countTerminals() {
    final String _sql = "select count(*) from terminalsmodel";
    // Takes a query object from a shared pool sized for zero arguments; it must be handed back
    // with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not wrapped in a cancellation signal, so the call runs to completion on the
    // calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even for an empty table, so a table with no rows returns 0 from
      // the cursor; the else branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees the query object for reuse by another
      // call.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows for one country; with rows for country XX numbering 3 and others numbering 5,
  // passing XX returns 3.
  @Override
  public int countTerminals(String countryCode) {
    // IS compares like = but also treats NULL as equal to NULL, so passing null counts the rows
    // whose countryCode is NULL instead of returning 0.
    final String _sql = "select count(*) from terminalsmodel where countryCode is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, which together with IS gives the null-matching
    // behaviour described above.
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Reports only whether the table holds at least one row, without counting them all.
  @Override
  public boolean countBooleanTerminals() {
    // EXISTS stops at the first row it finds and yields 1 or 0, which is cheaper than count(*) on
    // a large table.
    final String _sql = "select exists(select * from terminalsmodel)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any non-zero value reads as true, so 1 becomes true and 0 becomes false.
        _result = _tmp != 0;
      } else {
        // Only reached if the cursor holds no row, which EXISTS does not produce in practice;
        // false is the fallback.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every terminal of one country, sorted by name; a null country loads the rows whose
  // countryCode is NULL.
  @Override
  public List<TerminalsModel> loadAllTerminals(String countryCode) {
    // ORDER BY terminalName sorts ascending, and SQLite places rows with a NULL terminalName
    // before all others.
    final String _sql = "select * from terminalsmodel where countryCode is ? ORDER BY terminalName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the order of columns that
      // SELECT * returns does not matter; a missing column throws here before any row is read.
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfTerminalStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalStartDate");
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
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      // The row count sizes the list up front, so adding items never makes it grow.
      final List<TerminalsModel> _result = new ArrayList<TerminalsModel>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once; an empty result
      // leaves the loop at once and an empty list is returned, never null.
      while(_cursor.moveToNext()) {
        final TerminalsModel _item;
        _item = new TerminalsModel();
        _item.setTerminalId(_cursor.getInt(_cursorIndexOfTerminalId));
        _item.setTerminalName(_cursor.getString(_cursorIndexOfTerminalName));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmpIsNew;
        // Reverses the 1 and 0 encoding used by the insert adapter: any non-zero value becomes
        // true.
        _tmpIsNew = _cursor.getInt(_cursorIndexOfNew) != 0;
        _item.setNew(_tmpIsNew);
        _item.setStateId(_cursor.getLong(_cursorIndexOfStateId));
        // getString returns null for a NULL column, so string fields stored as NULL come back as
        // null on the model.
        _item.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _item.setTerminalStartDate(_cursor.getString(_cursorIndexOfTerminalStartDate));
        _item.setRouteId(_cursor.getLong(_cursorIndexOfRouteId));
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
        _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _result.add(_item);
      }
      // The list is returned to the caller only after every row has been copied, so no cursor data
      // leaks past the finally block.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every terminal of every country, sorted by name, with the same column copying as the
  // country-filtered version.
  @Override
  public List<TerminalsModel> loadAllTerminals() {
    // No arguments are bound, so the pooled query is acquired with zero slots.
    final String _sql = "select * from terminalsmodel ORDER BY terminalName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfTerminalStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalStartDate");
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
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final List<TerminalsModel> _result = new ArrayList<TerminalsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TerminalsModel _item;
        _item = new TerminalsModel();
        _item.setTerminalId(_cursor.getInt(_cursorIndexOfTerminalId));
        _item.setTerminalName(_cursor.getString(_cursorIndexOfTerminalName));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfNew) != 0;
        _item.setNew(_tmpIsNew);
        _item.setStateId(_cursor.getLong(_cursorIndexOfStateId));
        _item.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _item.setTerminalStartDate(_cursor.getString(_cursorIndexOfTerminalStartDate));
        _item.setRouteId(_cursor.getLong(_cursorIndexOfRouteId));
        _item.setRouteName(_cursor.getString(_cursorIndexOfRouteName));
        _item.setRouteType(_cursor.getInt(_cursorIndexOfRouteType));
        _item.setRouteConnectionType(_cursor.getInt(_cursorIndexOfRouteConnectionType));
        _item.setRouteScope(_cursor.getInt(_cursorIndexOfRouteScope));
        _item.setDispatchFee(_cursor.getInt(_cursorIndexOfDispatchFee));
        _item.setCaptainFee(_cursor.getInt(_cursorIndexOfCaptainFee));
        _item.setLoaderFee(_cursor.getInt(_cursorIndexOfLoaderFee));
        _item.setParentRouteId(_cursor.getInt(_cursorIndexOfParentRouteId));
        _item.setParentRoute(_cursor.getString(_cursorIndexOfParentRoute));
        // Inworkshop and availableOnline are converted inline here; the result is the same as the
        // temporary-variable form used above.
        _item.setInworkshop(_cursor.getInt(_cursorIndexOfInworkshop) != 0);
        _item.setJourneyType(_cursor.getInt(_cursorIndexOfJourneyType));
        _item.setDepartureTerminalId(_cursor.getInt(_cursorIndexOfDepartureTerminalId));
        _item.setDepartureTerminalName(_cursor.getString(_cursorIndexOfDepartureTerminalName));
        final boolean _tmpAvailableAtTerminal;
        _tmpAvailableAtTerminal = _cursor.getInt(_cursorIndexOfAvailableAtTerminal) != 0;
        _item.setAvailableAtTerminal(_tmpAvailableAtTerminal);
        _item.setAvailableOnline(_cursor.getInt(_cursorIndexOfAvailableOnline) != 0);
        _item.setDestinationTerminalId(_cursor.getInt(_cursorIndexOfDestinationTerminalId));
        _item.setDestinationTerminalName(_cursor.getString(_cursorIndexOfDestinationTerminalName));
        _item.setRouteTypeId(_cursor.getInt(_cursorIndexOfRouteTypeId));
        _item.setRouteTypeName(_cursor.getString(_cursorIndexOfRouteTypeName));
        _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads all rows that share one departure terminal, sorted by terminal name; an empty list is
  // returned when none match.
  @Override
  public List<TerminalsModel> loadDepartureRoutesFromTerminalID(String departureTerminalId) {
    // IS again lets a null identifier match rows whose departureTerminalId is NULL.
    final String _sql = "select * from terminalsmodel where departureTerminalId is ? ORDER BY terminalName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (departureTerminalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The identifier is bound as text even though the insert adapter stores departureTerminalId
      // with bindLong.
      _statement.bindString(_argIndex, departureTerminalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfTerminalStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalStartDate");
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
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final List<TerminalsModel> _result = new ArrayList<TerminalsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TerminalsModel _item;
        _item = new TerminalsModel();
        _item.setTerminalId(_cursor.getInt(_cursorIndexOfTerminalId));
        _item.setTerminalName(_cursor.getString(_cursorIndexOfTerminalName));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfNew) != 0;
        _item.setNew(_tmpIsNew);
        _item.setStateId(_cursor.getLong(_cursorIndexOfStateId));
        _item.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _item.setTerminalStartDate(_cursor.getString(_cursorIndexOfTerminalStartDate));
        _item.setRouteId(_cursor.getLong(_cursorIndexOfRouteId));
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
        _item.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single row that links a departure terminal to a destination terminal, or null when
  // no such pair is stored.
  @Override
  public TerminalsModel loadRouteInformation(String departureTerminalId,
      String destinationTerminalId) {
    // Both conditions must hold; with no ORDER BY, if several rows match, which one comes first is
    // not fixed by the query.
    final String _sql = "select * from terminalsmodel where departureTerminalId is ? and destinationTerminalId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (departureTerminalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departureTerminalId);
    }
    // The second placeholder gets its own index, so departureTerminalId fills slot 1 and
    // destinationTerminalId fills slot 2 in the order the SQL names them.
    _argIndex = 2;
    if (destinationTerminalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destinationTerminalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "stateId");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfTerminalStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalStartDate");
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
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final TerminalsModel _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TerminalsModel();
        _result.setTerminalId(_cursor.getInt(_cursorIndexOfTerminalId));
        _result.setTerminalName(_cursor.getString(_cursorIndexOfTerminalName));
        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        final boolean _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfNew) != 0;
        _result.setNew(_tmpIsNew);
        _result.setStateId(_cursor.getLong(_cursorIndexOfStateId));
        _result.setStateName(_cursor.getString(_cursorIndexOfStateName));
        _result.setTerminalStartDate(_cursor.getString(_cursorIndexOfTerminalStartDate));
        _result.setRouteId(_cursor.getLong(_cursorIndexOfRouteId));
        _result.setRouteName(_cursor.getString(_cursorIndexOfRouteName));
        _result.setRouteType(_cursor.getInt(_cursorIndexOfRouteType));
        _result.setRouteConnectionType(_cursor.getInt(_cursorIndexOfRouteConnectionType));
        _result.setRouteScope(_cursor.getInt(_cursorIndexOfRouteScope));
        _result.setDispatchFee(_cursor.getInt(_cursorIndexOfDispatchFee));
        _result.setCaptainFee(_cursor.getInt(_cursorIndexOfCaptainFee));
        _result.setLoaderFee(_cursor.getInt(_cursorIndexOfLoaderFee));
        _result.setParentRouteId(_cursor.getInt(_cursorIndexOfParentRouteId));
        _result.setParentRoute(_cursor.getString(_cursorIndexOfParentRoute));
        _result.setInworkshop(_cursor.getInt(_cursorIndexOfInworkshop) != 0);
        _result.setJourneyType(_cursor.getInt(_cursorIndexOfJourneyType));
        _result.setDepartureTerminalId(_cursor.getInt(_cursorIndexOfDepartureTerminalId));
        _result.setDepartureTerminalName(_cursor.getString(_cursorIndexOfDepartureTerminalName));
        // Both availability flags are read with the same non-zero test, so a stored 1 becomes true
        // and a stored 0 becomes false.
        _result.setAvailableAtTerminal(_cursor.getInt(_cursorIndexOfAvailableAtTerminal) != 0);
        _result.setAvailableOnline(_cursor.getInt(_cursorIndexOfAvailableOnline) != 0);
        _result.setDestinationTerminalId(_cursor.getInt(_cursorIndexOfDestinationTerminalId));
        _result.setDestinationTerminalName(_cursor.getString(_cursorIndexOfDestinationTerminalName));
        _result.setRouteTypeId(_cursor.getInt(_cursorIndexOfRouteTypeId));
        _result.setRouteTypeName(_cursor.getString(_cursorIndexOfRouteTypeName));
        _result.setCountryCode(_cursor.getString(_cursorIndexOfCountryCode));
      } else {
        // Callers must handle a null result, which is what they get when the pair of terminals has
        // no stored row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
