/*
 * Implements TravelDocumentDao on a RoomDatabase by running each abstract method as SQL through
 * SQLite statements. The constructor builds one reusable adapter per kind of write, which binds
 * model getters to '?' placeholders in column order, and a shared statement that clears the
 * document table. Every write runs in a transaction. The update methods open an outer transaction
 * and call the base-class logic, whose insert and delete calls nest inside it so their steps
 * commit together. Reads take a pooled query, bind arguments, copy cursor columns into new models
 * through setters, and close the cursor and release the query in finally.
 */
package com.cyrorio.corporate.roomImpl.daos.travelDocumentDao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.travelDocumentModels.countryInfoModel.CountryInfoModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentFeeModel.TravelDocumentFeeModel;
import com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel.TravelDocumentModel;

import java.util.ArrayList;
import java.util.List;

public final class TravelDocumentDao_Impl extends TravelDocumentDao {
  /**
   * Database that every adapter, statement and query here runs against; also the owner of the
   * transaction calls.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountryInfoModel> __insertionAdapterOfCountryInfoModel;

  private final EntityInsertionAdapter<TravelDocumentFeeModel> __insertionAdapterOfTravelDocumentFeeModel;

  private final EntityInsertionAdapter<TravelDocumentModel> __insertionAdapterOfTravelDocumentModel;

  /**
   * Removes fee rows that match all three ID columns of each given model.
   */
  private final EntityDeletionOrUpdateAdapter<TravelDocumentFeeModel> __deletionAdapterOfTravelDocumentFeeModel;

  /**
   * Reusable compiled statement for clearing the travel document table; it is acquired and
   * released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTravelDocs;

  /**
   * Builds all adapters once; they are reused for every call on this instance.
   */
  public TravelDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryInfoModel = new EntityInsertionAdapter<CountryInfoModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow this column list, so bind() must use the same order.
        return "INSERT OR REPLACE INTO `countryinfo` (`countryID`,`countryCode`,`countryName`,`currencySymbol`,`telephoneCode`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryInfoModel value) {
        stmt.bindLong(1, value.getCountryID());
        // A null string is bound as SQL NULL, because bindString does not accept null.
        if (value.getCountryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryCode());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryName());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrencySymbol());
        }
        if (value.getTelephoneCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTelephoneCode());
        }
      }
    };
    this.__insertionAdapterOfTravelDocumentFeeModel = new EntityInsertionAdapter<TravelDocumentFeeModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `traveldocumentfee` (`travelDocumentFeeId`,`markupAmount`,`countryId`,`travelDocumentId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TravelDocumentFeeModel value) {
        stmt.bindLong(1, value.getTravelDocumentFeeId());
        // Markup is bound as a floating value; the three ID fields are bound as integers.
        stmt.bindDouble(2, value.getMarkupAmount());
        stmt.bindLong(3, value.getCountryId());
        stmt.bindLong(4, value.getTravelDocumentId());
      }
    };
    this.__insertionAdapterOfTravelDocumentModel = new EntityInsertionAdapter<TravelDocumentModel>(__db) {
      @Override
      public String createQuery() {
        // The table name is written with different case than the lowercase queries; SQLite matches
        // table names regardless of case, so both reach the same table.
        return "INSERT OR REPLACE INTO `TravelDocument` (`documentType`,`travelDocumentId`,`isCompulsary`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TravelDocumentModel value) {
        if (value.getDocumentType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocumentType());
        }
        stmt.bindLong(2, value.getTravelDocumentId());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isCompulsary() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfTravelDocumentFeeModel = new EntityDeletionOrUpdateAdapter<TravelDocumentFeeModel>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when its fee ID, country ID and document ID all equal the model's
        // values; a model whose IDs match no row deletes nothing.
        return "DELETE FROM `traveldocumentfee` WHERE `travelDocumentFeeId` = ? AND `countryId` = ? AND `travelDocumentId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TravelDocumentFeeModel value) {
        // Binding order matches the three placeholders in the WHERE clause, and the markup amount
        // plays no part.
        stmt.bindLong(1, value.getTravelDocumentFeeId());
        stmt.bindLong(2, value.getCountryId());
        stmt.bindLong(3, value.getTravelDocumentId());
      }
    };
    this.__preparedStmtOfDeleteTravelDocs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from traveldocument";
        return _query;
      }
    };
  }

  @Override
  protected void insertCountryInfo(CountryInfoModel countryInfoModel) {
    // Throws if the caller is inside a suspending transaction, which these blocking methods do not
    // support.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryInfoModel.insert(countryInfoModel);
      // Without this mark endTransaction rolls the insert back; if insert throws, the mark is
      // skipped and finally ends the transaction with a rollback.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void insertTravelDocsFees(List<TravelDocumentFeeModel> travelDocumentFeeModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element goes through the same REPLACE statement; an exception partway through
      // writes none of this call's rows, because the whole loop shares one transaction.
      __insertionAdapterOfTravelDocumentFeeModel.insert(travelDocumentFeeModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTravelDocs(List<TravelDocumentModel> travelDocumentModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTravelDocumentModel.insert(travelDocumentModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTravelDocs(TravelDocumentModel travelDocumentModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the list form, but for a single model.
      __insertionAdapterOfTravelDocumentModel.insert(travelDocumentModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void deleteTravelDocsFees(List<TravelDocumentFeeModel> travelDocumentFeeModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per model inside this transaction.
      __deletionAdapterOfTravelDocumentFeeModel.handleMultiple(travelDocumentFeeModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTravelDocuments(List<TravelDocumentModel> travelDocumentModels) {
    __db.beginTransaction();
    try {
      // The base method calls deleteTravelDocs and then insertTravelDocs. Their own begin/end
      // pairs nest in this transaction, so if the insert fails the clear is rolled back too and
      // the old documents remain.
      super.updateTravelDocuments(travelDocumentModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTravelDocumentFees(List<TravelDocumentFeeModel> travelDocumentFeeModels) {
    __db.beginTransaction();
    try {
      // Same nesting: the fee delete and the reinsert commit together or not at all.
      super.updateTravelDocumentFees(travelDocumentFeeModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCountryInfo(CountryInfoModel countryInfoModel) {
    __db.beginTransaction();
    try {
      // Wraps a single insert, so the outer transaction only adds a nesting level around it.
      super.updateCountryInfo(countryInfoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTravelDocuments(TravelDocumentModel travelDocumentModels) {
    __db.beginTransaction();
    try {
      // The base method only inserts, so no rows are cleared here.
      super.updateTravelDocuments(travelDocumentModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTravelDocs() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in finally after it
    // ends, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTravelDocs.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the number of removed rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTravelDocs.release(_stmt);
    }
  }

  @Override
  public List<TravelDocumentModel> loadTravelDocs() {
    final String _sql = "select * from traveldocument";
    // The second argument is the number of placeholders, zero here because the query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfTravelDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDocumentId");
      final int _cursorIndexOfIsCompulsary = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompulsary");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<TravelDocumentModel> _result = new ArrayList<TravelDocumentModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TravelDocumentModel _item;
        _item = new TravelDocumentModel();
        final String _tmpDocumentType;
        _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
        _item.setDocumentType(_tmpDocumentType);
        final int _tmpTravelDocumentId;
        _tmpTravelDocumentId = _cursor.getInt(_cursorIndexOfTravelDocumentId);
        _item.setTravelDocumentId(_tmpTravelDocumentId);
        final boolean _tmpIsCompulsary;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompulsary);
        // Any nonzero stored value maps to true, so 1 reads back as true and 0 as false.
        _tmpIsCompulsary = _tmp != 0;
        _item.setCompulsary(_tmpIsCompulsary);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TravelDocumentModel getByDocumentType(String documentType) {
    final String _sql = "select * from traveldocument where documentType == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as NULL, and '== NULL' is never true in SQL, so null input returns
    // null.
    if (documentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, documentType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfTravelDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDocumentId");
      final int _cursorIndexOfIsCompulsary = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompulsary");
      final TravelDocumentModel _result;
      // Only the first row is read, and other rows with the same type are ignored; with no row the
      // result is null.
      if(_cursor.moveToFirst()) {
        _result = new TravelDocumentModel();
        final String _tmpDocumentType;
        _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
        _result.setDocumentType(_tmpDocumentType);
        final int _tmpTravelDocumentId;
        _tmpTravelDocumentId = _cursor.getInt(_cursorIndexOfTravelDocumentId);
        _result.setTravelDocumentId(_tmpTravelDocumentId);
        final boolean _tmpIsCompulsary;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCompulsary);
        _tmpIsCompulsary = _tmp != 0;
        _result.setCompulsary(_tmpIsCompulsary);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TravelDocumentFeeModel loadTravelDocumentFee(int travelDocumentId) {
    final String _sql = "select * from traveldocumentfee where travelDocumentId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long for binding.
    _statement.bindLong(_argIndex, travelDocumentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTravelDocumentFeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDocumentFeeId");
      final int _cursorIndexOfMarkupAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "markupAmount");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfTravelDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDocumentId");
      final TravelDocumentFeeModel _result;
      // Takes the first fee row for the document, whatever its country; with no match the result
      // is null.
      if(_cursor.moveToFirst()) {
        _result = new TravelDocumentFeeModel();
        final int _tmpTravelDocumentFeeId;
        _tmpTravelDocumentFeeId = _cursor.getInt(_cursorIndexOfTravelDocumentFeeId);
        _result.setTravelDocumentFeeId(_tmpTravelDocumentFeeId);
        final double _tmpMarkupAmount;
        _tmpMarkupAmount = _cursor.getDouble(_cursorIndexOfMarkupAmount);
        _result.setMarkupAmount(_tmpMarkupAmount);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountryId(_tmpCountryId);
        final int _tmpTravelDocumentId;
        _tmpTravelDocumentId = _cursor.getInt(_cursorIndexOfTravelDocumentId);
        _result.setTravelDocumentId(_tmpTravelDocumentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TravelDocumentFeeModel loadTravelDocumentFee(int travelDocumentId, int countryId) {
    final String _sql = "select * from traveldocumentfee where travelDocumentId == ? and countryId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, travelDocumentId);
    // Placeholders are numbered from 1 in their order in the SQL: document first, country second.
    _argIndex = 2;
    _statement.bindLong(_argIndex, countryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTravelDocumentFeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDocumentFeeId");
      final int _cursorIndexOfMarkupAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "markupAmount");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfTravelDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDocumentId");
      final TravelDocumentFeeModel _result;
      // At most one row is read, even if the pair occurs more than once.
      if(_cursor.moveToFirst()) {
        _result = new TravelDocumentFeeModel();
        final int _tmpTravelDocumentFeeId;
        _tmpTravelDocumentFeeId = _cursor.getInt(_cursorIndexOfTravelDocumentFeeId);
        _result.setTravelDocumentFeeId(_tmpTravelDocumentFeeId);
        final double _tmpMarkupAmount;
        _tmpMarkupAmount = _cursor.getDouble(_cursorIndexOfMarkupAmount);
        _result.setMarkupAmount(_tmpMarkupAmount);
        final int _tmpCountryId;
        _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
        _result.setCountryId(_tmpCountryId);
        final int _tmpTravelDocumentId;
        _tmpTravelDocumentId = _cursor.getInt(_cursorIndexOfTravelDocumentId);
        _result.setTravelDocumentId(_tmpTravelDocumentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countTravelDocumentFee() {
    final String _sql = "select count(*) from traveldocumentfee";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so the 0 fallback only covers an empty cursor.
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
  public int countConfirmTravelDocumentFee(int travelDocumentId) {
    final String _sql = "select count(*) from traveldocumentfee where travelDocumentId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The result counts fee rows for this document across all countries.
    _statement.bindLong(_argIndex, travelDocumentId);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countConfirmTravelDocumentFee(int travelDocumentId, int countryId) {
    final String _sql = "select count(*) from traveldocumentfee where travelDocumentId == ? and countryId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, travelDocumentId);
    _argIndex = 2;
    // For example, document 4 with country 7 counts only rows holding both values, so a row for
    // country 8 is not included.
    _statement.bindLong(_argIndex, countryId);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countTravelDocs() {
    // Example: right after updateTravelDocuments with three models whose keys are all distinct,
    // this returns 3.
    final String _sql = "select count(*) from traveldocument";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      _cursor.close();
      _statement.release();
    }
  }
}
