/*
 * Implements LitePassengerDao over the PassengerInfoModel table. The constructor builds an insert
 * adapter that writes all 12 columns with INSERT OR REPLACE, and a delete adapter keyed on
 * fullName. The write methods run these in their own transactions, and updatePassenger nests the
 * inherited delete-then-insert inside an outer transaction. Each query takes a pooled statement,
 * binds the name and reads the cursor, then closes the cursor and releases the statement in
 * finally.
 */
package com.cyrorio.corporate.roomImpl.daos.liteDaos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LitePassengerDao_Impl extends LitePassengerDao {
  // The database that every adapter, transaction and query here runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PassengerInfoModel> __insertionAdapterOfPassengerInfoModel;

  private final EntityDeletionOrUpdateAdapter<PassengerInfoModel> __deletionAdapterOfPassengerInfoModel;

  public LitePassengerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery must match bind positions 1 to 12. Booleans go in as 1 or 0,
    // and missing strings as NULL.
    this.__insertionAdapterOfPassengerInfoModel = new EntityInsertionAdapter<PassengerInfoModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PassengerInfoModel` (`fullName`,`gender`,`isMainBooker`,`isAdult`,`isChild`,`travelDocumentType`,`identificationNumber`,`passengerType`,`passengerStringType`,`integerGender`,`travelDocumentID`,`international`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassengerInfoModel value) {
        if (value.getFullName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFullName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGender());
        }
        // Booleans are stored as integers, with true as 1 and false as 0. loadPassengerInfo
        // reverses this with != 0.
        final int _tmp;
        _tmp = value.isMainBooker() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAdult() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isChild() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getTravelDocumentType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTravelDocumentType());
        }
        if (value.getIdentificationNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentificationNumber());
        }
        stmt.bindLong(8, value.getPassengerType());
        if (value.getPassengerStringType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassengerStringType());
        }
        stmt.bindLong(10, value.getIntegerGender());
        stmt.bindLong(11, value.getTravelDocumentID());
        final int _tmp_3;
        _tmp_3 = value.isInternational() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
      }
    };
    this.__deletionAdapterOfPassengerInfoModel = new EntityDeletionOrUpdateAdapter<PassengerInfoModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on fullName only, using "= ?". A model whose fullName is null therefore deletes
        // no row, even though loadPassengerInfo can find NULL names with "is".
        return "DELETE FROM `PassengerInfoModel` WHERE `fullName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassengerInfoModel value) {
        if (value.getFullName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFullName());
        }
      }
    };
  }

  @Override
  public void insertPassenger(PassengerInfoModel passengerInfoModel) {
    // Rejects this blocking call when the current thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE removes a stored row with a conflicting key before writing, so inserting a
      // passenger whose key already exists overwrites that row.
      __insertionAdapterOfPassengerInfoModel.insert(passengerInfoModel);
      // When insert throws, this line is skipped, and endTransaction in finally rolls the write
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePassenger(PassengerInfoModel passengerInfoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the matching row, if any. The row count it returns is not used.
      __deletionAdapterOfPassengerInfoModel.handle(passengerInfoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePassenger(final PassengerInfoModel passengerInfoModel) {
    // This is the outer transaction. The nested begin and end calls inside deletePassenger and
    // insertPassenger join it, so a failed insert also undoes the delete.
    __db.beginTransaction();
    try {
      LitePassengerDao_Impl.super.updatePassenger(passengerInfoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countAPassenger(String fullName) {
    final String _sql = "select count(*) from passengerinfomodel where fullName is ?";
    // Takes a pooled query object sized for one argument. It returns to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, and with "is" the query then counts rows whose fullName is
    // NULL.
    if (fullName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fullName);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row, so the 0 fallback applies only if the cursor comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is closed and the statement goes back to the
      // pool in every case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PassengerInfoModel loadPassengerInfo(String fullName) {
    // Returns at most one passenger. With "is", a null name matches a row whose fullName is NULL.
    final String _sql = "select * from passengerinfomodel where fullName is ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fullName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fullName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any reading. A missing column throws
      // rather than reading the wrong one.
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIsMainBooker = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainBooker");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
      final int _cursorIndexOfIsChild = CursorUtil.getColumnIndexOrThrow(_cursor, "isChild");
      final int _cursorIndexOfTravelDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDocumentType");
      final int _cursorIndexOfIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identificationNumber");
      final int _cursorIndexOfPassengerType = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerType");
      final int _cursorIndexOfPassengerStringType = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerStringType");
      final int _cursorIndexOfIntegerGender = CursorUtil.getColumnIndexOrThrow(_cursor, "integerGender");
      final int _cursorIndexOfTravelDocumentID = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDocumentID");
      final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "international");
      final PassengerInfoModel _result;
      // Only the first row is read. An empty result returns null, so callers must check before
      // use.
      if(_cursor.moveToFirst()) {
        _result = new PassengerInfoModel();
        final String _tmpFullName;
        // getString gives null for a NULL column, so the setter may receive null.
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _result.setFullName(_tmpFullName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final boolean _tmpIsMainBooker;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMainBooker);
        // Any nonzero stored value reads as true: 1 and 2 both give true, and only 0 gives false.
        _tmpIsMainBooker = _tmp != 0;
        _result.setMainBooker(_tmpIsMainBooker);
        final boolean _tmpIsAdult;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
        _tmpIsAdult = _tmp_1 != 0;
        _result.setAdult(_tmpIsAdult);
        final boolean _tmpIsChild;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChild);
        _tmpIsChild = _tmp_2 != 0;
        _result.setChild(_tmpIsChild);
        final String _tmpTravelDocumentType;
        _tmpTravelDocumentType = _cursor.getString(_cursorIndexOfTravelDocumentType);
        _result.setTravelDocumentType(_tmpTravelDocumentType);
        final String _tmpIdentificationNumber;
        _tmpIdentificationNumber = _cursor.getString(_cursorIndexOfIdentificationNumber);
        _result.setIdentificationNumber(_tmpIdentificationNumber);
        final int _tmpPassengerType;
        _tmpPassengerType = _cursor.getInt(_cursorIndexOfPassengerType);
        _result.setPassengerType(_tmpPassengerType);
        final String _tmpPassengerStringType;
        _tmpPassengerStringType = _cursor.getString(_cursorIndexOfPassengerStringType);
        _result.setPassengerStringType(_tmpPassengerStringType);
        final int _tmpIntegerGender;
        _tmpIntegerGender = _cursor.getInt(_cursorIndexOfIntegerGender);
        _result.setIntegerGender(_tmpIntegerGender);
        final int _tmpTravelDocumentID;
        _tmpTravelDocumentID = _cursor.getInt(_cursorIndexOfTravelDocumentID);
        _result.setTravelDocumentID(_tmpTravelDocumentID);
        final boolean _tmpInternational;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_3 != 0;
        _result.setInternational(_tmpInternational);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
