/*
 * Implements the category DAO against a RoomDatabase. One insertion adapter writes each model into
 * BillsPaymentCategory with INSERT OR REPLACE, and the two queries bind the id, run a cursor, and
 * map it back to models or a count. Writes run inside transactions, with the update wrapping the
 * insert's own transaction. Each read acquires a pooled statement that is released, together with
 * its cursor, in a finally block.
 */
package com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersCategory;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.ticketMannModels.billsPaymentCategoryModel.BillsPaymentCategoryModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillersCategoryDao_Impl extends BillersCategoryDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; it holds the statement text and the
  // binding of the model's three string fields.
  private final EntityInsertionAdapter<BillsPaymentCategoryModel> __insertionAdapterOfBillsPaymentCategoryModel;

  public BillersCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillsPaymentCategoryModel = new EntityInsertionAdapter<BillsPaymentCategoryModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BillsPaymentCategory` (`categoryid`,`categoryname`,`categorydescription`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillsPaymentCategoryModel value) {
        // Placeholder positions 1 to 3 follow the column order in createQuery, and a null field is
        // bound as SQL NULL because bindString does not take null.
        if (value.getCategoryid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryid());
        }
        if (value.getCategoryname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryname());
        }
        if (value.getCategorydescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategorydescription());
        }
      }
    };
  }

  @Override
  void insertBillerCategory(List<BillsPaymentCategoryModel> billsPaymentCategoryModel) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBillsPaymentCategoryModel.insert(billsPaymentCategoryModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBillerCategory(List<BillsPaymentCategoryModel> billsPaymentCategoryModel) {
    // Opens an outer transaction that the insert's own transaction nests inside, so the rows are
    // committed only when this outer one ends successfully.
    __db.beginTransaction();
    try {
      super.updateBillerCategory(billsPaymentCategoryModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BillsPaymentCategoryModel> getBillerCategory(String categoryId) {
    final String _sql = "select * from billspaymentcategory where categoryid is ?";
    // Acquires a pooled query with one argument slot; the finally block releases it so it goes
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and the IS comparison then matches it against rows whose
    // categoryid is null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; a missing column throws here instead of
      // reading the wrong field.
      final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
      final int _cursorIndexOfCategoryname = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryname");
      final int _cursorIndexOfCategorydescription = CursorUtil.getColumnIndexOrThrow(_cursor, "categorydescription");
      // Sized to the cursor's row count so the list does not need to grow; no matching rows gives
      // an empty list, not null.
      final List<BillsPaymentCategoryModel> _result = new ArrayList<BillsPaymentCategoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillsPaymentCategoryModel _item;
        _item = new BillsPaymentCategoryModel();
        final String _tmpCategoryid;
        _tmpCategoryid = _cursor.getString(_cursorIndexOfCategoryid);
        _item.setCategoryid(_tmpCategoryid);
        final String _tmpCategoryname;
        _tmpCategoryname = _cursor.getString(_cursorIndexOfCategoryname);
        _item.setCategoryname(_tmpCategoryname);
        final String _tmpCategorydescription;
        _tmpCategorydescription = _cursor.getString(_cursorIndexOfCategorydescription);
        _item.setCategorydescription(_tmpCategorydescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBillsPaymentCategory(String categoryId) {
    final String _sql = "select count(*) from billspaymentcategory where categoryid is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns one row even when nothing matches, so the 0 branch only covers a cursor
      // that comes back empty.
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
