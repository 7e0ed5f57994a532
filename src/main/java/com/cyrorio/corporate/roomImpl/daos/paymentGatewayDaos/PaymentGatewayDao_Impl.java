/*
 * Implements the payment gateway queries against a RoomDatabase. Booleans become the 1 or 0
 * integers stored in status on the way in and are turned back on the way out. The constructor
 * builds one insertion adapter that every bulk insert reuses. updatePaymentGateways opens a
 * transaction and calls the parent method, which reaches insertPaymentGateways and its own nested
 * transaction. The two read methods each borrow a pooled query, bind the status and run it, then
 * close the cursor and release the query even when reading throws.
 */
package com.cyrorio.corporate.roomImpl.daos.paymentGatewayDaos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PaymentGatewayDao_Impl extends PaymentGatewayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentGatewayModel> __insertionAdapterOfPaymentGatewayModel;

  public PaymentGatewayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter runs one INSERT OR REPLACE per model, so a list of three gateways executes the
    // statement three times with fresh bindings.
    this.__insertionAdapterOfPaymentGatewayModel = new EntityInsertionAdapter<PaymentGatewayModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `paymentGateway` (`id`,`gatewayName`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentGatewayModel value) {
        // Bind indexes follow the column order in createQuery: 1 is id, 2 is gatewayName and 3 is
        // status. A null name is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getGatewayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGatewayName());
        }
        final int _tmp;
        // true is stored as 1 and false as 0, which matches how the read methods bind status.
        _tmp = value.isStatus() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
  }

  @Override
  void insertPaymentGateways(List<PaymentGatewayModel> data) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole list in one transaction means a failure on any row rolls back every row
    // in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentGatewayModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePaymentGateways(List<PaymentGatewayModel> data) {
    // This outer transaction encloses the nested one opened by insertPaymentGateways. Nothing
    // commits until this one ends after being marked successful.
    __db.beginTransaction();
    try {
      super.updatePaymentGateways(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countPaymentGateway(boolean status) {
    final String _sql = "select count (*) from paymentGateway where status = ?";
    // Borrows a pooled statement with one argument slot, which is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields a single row, so the else branch only guards an empty cursor and reports 0.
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
  public List<PaymentGatewayModel> loadPaymentGateway(boolean status) {
    final String _sql = "select * from paymentGateway where status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws here rather than misreading
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGatewayName = CursorUtil.getColumnIndexOrThrow(_cursor, "gatewayName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The list is sized to the row count, and no matching rows gives an empty list rather than
      // null.
      final List<PaymentGatewayModel> _result = new ArrayList<PaymentGatewayModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentGatewayModel _item;
        _item = new PaymentGatewayModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGatewayName;
        _tmpGatewayName = _cursor.getString(_cursorIndexOfGatewayName);
        _item.setGatewayName(_tmpGatewayName);
        final boolean _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        // Any nonzero stored status reads as true: 1 becomes true and 0 becomes false.
        _tmpStatus = _tmp_1 != 0;
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
