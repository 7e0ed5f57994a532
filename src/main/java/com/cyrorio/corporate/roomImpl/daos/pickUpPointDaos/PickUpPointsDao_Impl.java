/*
 * Implements the pick-up point queries over a RoomDatabase for the PickUpPointsModel table, whose
 * thirteen columns hold ids, names, coordinates, times, terminal and route data. The constructor
 * creates one insertion adapter that binds every field of a model into an INSERT OR REPLACE.
 * insertPickUpPoints runs that adapter over a whole list inside a transaction. updatePickUpPoints
 * adds an outer transaction and calls the parent method, which reaches that insert. The read
 * methods bind the trip id, run a pooled query and map cursor rows back to models, then close the
 * cursor and release the query in a finally block.
 */
package com.cyrorio.corporate.roomImpl.daos.pickUpPointDaos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PickUpPointsDao_Impl extends PickUpPointsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PickUpPointsModel> __insertionAdapterOfPickUpPointsModel;

  public PickUpPointsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPickUpPointsModel = new EntityInsertionAdapter<PickUpPointsModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: pickupPointId is 1, terminalId is 8,
        // tripId is 10, routeId is 12 and routeName is 13.
        return "INSERT OR REPLACE INTO `PickUpPointsModel` (`pickupPointId`,`pickupPointName`,`countryCode`,`latitude`,`longitude`,`image`,`pickupTime`,`terminalId`,`terminalName`,`tripId`,`departureTime`,`routeId`,`routeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PickUpPointsModel value) {
        // The three int fields are bound with bindLong and are never null. Each String field is
        // bound as SQL NULL when absent, so the row still inserts.
        stmt.bindLong(1, value.getPickupPointId());
        if (value.getPickupPointName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPickupPointName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        // Latitude and longitude are stored as text, not numbers, so whatever string the model
        // holds is written as it is.
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLongitude());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getPickupTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPickupTime());
        }
        stmt.bindLong(8, value.getTerminalId());
        if (value.getTerminalName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTerminalName());
        }
        // tripId is the value both read methods filter on, and a model with a null tripId is
        // stored with a NULL tripId.
        if (value.getTripId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTripId());
        }
        if (value.getDepartureTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDepartureTime());
        }
        stmt.bindLong(12, value.getRouteId());
        if (value.getRouteName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRouteName());
        }
      }
    };
  }

  @Override
  void insertPickUpPoints(List<PickUpPointsModel> data) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the list makes the insert all-or-nothing: if the fifth of ten rows
    // fails, the first four are rolled back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPickUpPointsModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePickUpPoints(List<PickUpPointsModel> data) {
    // Encloses the nested transaction from insertPickUpPoints. Changes commit only when this
    // outermost transaction ends after setTransactionSuccessful.
    __db.beginTransaction();
    try {
      super.updatePickUpPoints(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countPickUpPoints(String tripID) {
    // This query uses =, so when tripID is null the comparison is never true. The count then comes
    // back 0 even if some rows have a NULL tripId.
    final String _sql = "select count (*) from PickUpPointsModel where tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tripID is bound as SQL NULL rather than as a string.
    if (tripID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row, so the else only covers an empty cursor and yields 0.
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

  @Override
  public List<PickUpPointsModel> loadPickUpPointsForATripID(String tripId) {
    // This query uses IS, so a null tripId matches rows whose tripId is NULL. For a null argument
    // it can therefore return rows while countPickUpPoints reports 0.
    final String _sql = "select * from PickUpPointsModel where tripId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once before the loop and reused for each row. A renamed or
      // missing column throws here.
      final int _cursorIndexOfPickupPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupPointId");
      final int _cursorIndexOfPickupPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupPointName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfPickupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupTime");
      final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
      final int _cursorIndexOfTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalName");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      // The list is presized to the cursor's row count, and no matching rows gives an empty list.
      final List<PickUpPointsModel> _result = new ArrayList<PickUpPointsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PickUpPointsModel _item;
        // Each row gets a fresh model filled through one setter per column, in the same order as
        // the column list.
        _item = new PickUpPointsModel();
        final int _tmpPickupPointId;
        _tmpPickupPointId = _cursor.getInt(_cursorIndexOfPickupPointId);
        _item.setPickupPointId(_tmpPickupPointId);
        final String _tmpPickupPointName;
        _tmpPickupPointName = _cursor.getString(_cursorIndexOfPickupPointName);
        _item.setPickupPointName(_tmpPickupPointName);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpPickupTime;
        _tmpPickupTime = _cursor.getString(_cursorIndexOfPickupTime);
        _item.setPickupTime(_tmpPickupTime);
        final int _tmpTerminalId;
        _tmpTerminalId = _cursor.getInt(_cursorIndexOfTerminalId);
        _item.setTerminalId(_tmpTerminalId);
        final String _tmpTerminalName;
        _tmpTerminalName = _cursor.getString(_cursorIndexOfTerminalName);
        _item.setTerminalName(_tmpTerminalName);
        final String _tmpTripId;
        // Text columns stored as NULL read back as null, which mirrors the null binding on insert.
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.setRouteName(_tmpRouteName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
