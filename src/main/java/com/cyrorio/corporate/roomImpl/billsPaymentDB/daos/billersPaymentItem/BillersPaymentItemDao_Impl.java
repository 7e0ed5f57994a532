/*
 * Implements the billspaymentitems data-access contract over a RoomDatabase. An insertion adapter,
 * built once in the constructor, binds each model's sixteen fields to an INSERT OR REPLACE
 * statement. Each query method binds its filter arguments to a pooled statement, runs it, and then
 * either maps every row back to a model or reads a single count. updatePaymentItem opens an outer
 * transaction and, through the inherited wrapper, reaches insertPaymentItems, which opens its own
 * transaction inside it. Every query closes its cursor and releases its pooled statement in a
 * finally block, so both are freed even when mapping throws.
 */
package com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersPaymentItem;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;

import java.util.ArrayList;
import java.util.List;

public final class BillersPaymentItemDao_Impl extends BillersPaymentItemDao {
  /**
   * The single database handle that every transaction and query in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Created once per instance and reused for every insert; it holds the SQL text and the mapping
   * from model fields to statement slots.
   */
  private final EntityInsertionAdapter<BillsPaymentItemsModel> __insertionAdapterOfBillsPaymentItemsModel;

  public BillersPaymentItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBillsPaymentItemsModel = new EntityInsertionAdapter<BillsPaymentItemsModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the slot numbers used in bind: slot 1 is id, slot 4 is
        // isAmountFixed and slot 16 is paydirectItemCode. Adding or reordering a column therefore
        // means changing this list and the bind calls together.
        return "INSERT OR REPLACE INTO `BillsPaymentItems` (`id`,`categoryid`,`billerid`,`isAmountFixed`,`paymentitemid`,`paymentitemname`,`amount`,`code`,`currencyCode`,`currencySymbol`,`itemCurrencySymbol`,`sortOrder`,`pictureId`,`paymentCode`,`itemFee`,`paydirectItemCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BillsPaymentItemsModel value) {
        // The id is bound directly as a number, with no null check, unlike the text fields below.
        stmt.bindLong(1, value.getId());
        // Each text field follows the same pattern: a Java null is written as SQL NULL, and any
        // other value is bound as a string, so bindString is never handed null.
        if (value.getCategoryid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryid());
        }
        if (value.getBillerid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBillerid());
        }
        final int _tmp;
        // The boolean is stored as an integer, with true written as 1 and false as 0. The readers
        // below turn any nonzero value back into true.
        _tmp = value.isIsAmountFixed() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getPaymentitemid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentitemid());
        }
        if (value.getPaymentitemname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentitemname());
        }
        // The amount is stored as text, so whatever string the model holds, for example "1500.00",
        // is written unchanged with no numeric parsing.
        if (value.getAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAmount());
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrencyCode());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrencySymbol());
        }
        if (value.getItemCurrencySymbol() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getItemCurrencySymbol());
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSortOrder());
        }
        if (value.getPictureId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPictureId());
        }
        if (value.getPaymentCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPaymentCode());
        }
        // The fee is also kept as text, and a null fee is stored as NULL rather than zero.
        if (value.getItemFee() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getItemFee());
        }
        if (value.getPaydirectItemCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaydirectItemCode());
        }
      }
    };
  }

  @Override
  void insertPaymentItems(List<BillsPaymentItemsModel> items) {
    // Room's guard that this blocking call is not being made from inside a suspending,
    // coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // Running inside a transaction writes the whole list atomically, so a row that fails rolls
    // back the rows written before it.
    __db.beginTransaction();
    try {
      // Binds and executes the statement once per item, in list order. An empty list writes
      // nothing but still commits.
      __insertionAdapterOfBillsPaymentItemsModel.insert(items);
      // Only this mark lets endTransaction commit. If insert throws, this line is skipped and the
      // finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      // Closing the transaction in finally ends it on every path, whether the insert succeeded or
      // threw.
      __db.endTransaction();
    }
  }

  @Override
  public void updatePaymentItem(List<BillsPaymentItemsModel> items) {
    // This outer transaction contains the nested one that insertPaymentItems opens. On Android the
    // nested work is only committed once this outer transaction ends successfully.
    __db.beginTransaction();
    try {
      // The abstract class's body calls insertPaymentItems, which dispatches to the override in
      // this class, together with its own begin and end.
      super.updatePaymentItem(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BillsPaymentItemsModel> getPaymentItemsByBillersID(String billerId) {
    // Using IS rather than = lets a null argument match: with billerId null, this returns the rows
    // whose billerid is NULL, where = would return none.
    final String _sql = "select * from billspaymentitems where billerid is ?";
    // Takes a statement from Room's pool with one argument slot. It must be released once the
    // query is finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Argument slots are numbered from 1, not 0.
    int _argIndex = 1;
    if (billerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billerId);
    }
    // Room's guard that this blocking read is not being run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is resolved by name once, before the loop. A missing column throws
      // here rather than producing misread rows later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
      final int _cursorIndexOfBillerid = CursorUtil.getColumnIndexOrThrow(_cursor, "billerid");
      final int _cursorIndexOfIsAmountFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmountFixed");
      final int _cursorIndexOfPaymentitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentitemid");
      final int _cursorIndexOfPaymentitemname = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentitemname");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
      final int _cursorIndexOfItemCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCurrencySymbol");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
      final int _cursorIndexOfPaymentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCode");
      final int _cursorIndexOfItemFee = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFee");
      final int _cursorIndexOfPaydirectItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paydirectItemCode");
      // The list is sized to the row count to avoid regrowing. When no row matches, the result is
      // an empty list, not null.
      final List<BillsPaymentItemsModel> _result = new ArrayList<BillsPaymentItemsModel>(_cursor.getCount());
      // Each pass builds one model from the current row. The SQL has no ORDER BY, so rows come
      // back in whatever order SQLite yields them.
      while(_cursor.moveToNext()) {
        final BillsPaymentItemsModel _item;
        _item = new BillsPaymentItemsModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCategoryid;
        // An SQL NULL in the column is carried back as a Java null on the model, mirroring how
        // bind wrote it.
        if (_cursor.isNull(_cursorIndexOfCategoryid)) {
          _tmpCategoryid = null;
        } else {
          _tmpCategoryid = _cursor.getString(_cursorIndexOfCategoryid);
        }
        _item.setCategoryid(_tmpCategoryid);
        final String _tmpBillerid;
        if (_cursor.isNull(_cursorIndexOfBillerid)) {
          _tmpBillerid = null;
        } else {
          _tmpBillerid = _cursor.getString(_cursorIndexOfBillerid);
        }
        _item.setBillerid(_tmpBillerid);
        final boolean _tmpIsAmountFixed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAmountFixed);
        // Any nonzero stored value, such as 1 or 2, reads as true, and only 0 reads as false.
        _tmpIsAmountFixed = _tmp != 0;
        _item.setIsAmountFixed(_tmpIsAmountFixed);
        final String _tmpPaymentitemid;
        if (_cursor.isNull(_cursorIndexOfPaymentitemid)) {
          _tmpPaymentitemid = null;
        } else {
          _tmpPaymentitemid = _cursor.getString(_cursorIndexOfPaymentitemid);
        }
        _item.setPaymentitemid(_tmpPaymentitemid);
        final String _tmpPaymentitemname;
        if (_cursor.isNull(_cursorIndexOfPaymentitemname)) {
          _tmpPaymentitemname = null;
        } else {
          _tmpPaymentitemname = _cursor.getString(_cursorIndexOfPaymentitemname);
        }
        _item.setPaymentitemname(_tmpPaymentitemname);
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
          _tmpCurrencySymbol = null;
        } else {
          _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        }
        _item.setCurrencySymbol(_tmpCurrencySymbol);
        final String _tmpItemCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfItemCurrencySymbol)) {
          _tmpItemCurrencySymbol = null;
        } else {
          _tmpItemCurrencySymbol = _cursor.getString(_cursorIndexOfItemCurrencySymbol);
        }
        _item.setItemCurrencySymbol(_tmpItemCurrencySymbol);
        final String _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final String _tmpPictureId;
        if (_cursor.isNull(_cursorIndexOfPictureId)) {
          _tmpPictureId = null;
        } else {
          _tmpPictureId = _cursor.getString(_cursorIndexOfPictureId);
        }
        _item.setPictureId(_tmpPictureId);
        final String _tmpPaymentCode;
        if (_cursor.isNull(_cursorIndexOfPaymentCode)) {
          _tmpPaymentCode = null;
        } else {
          _tmpPaymentCode = _cursor.getString(_cursorIndexOfPaymentCode);
        }
        _item.setPaymentCode(_tmpPaymentCode);
        final String _tmpItemFee;
        if (_cursor.isNull(_cursorIndexOfItemFee)) {
          _tmpItemFee = null;
        } else {
          _tmpItemFee = _cursor.getString(_cursorIndexOfItemFee);
        }
        _item.setItemFee(_tmpItemFee);
        final String _tmpPaydirectItemCode;
        if (_cursor.isNull(_cursorIndexOfPaydirectItemCode)) {
          _tmpPaydirectItemCode = null;
        } else {
          _tmpPaydirectItemCode = _cursor.getString(_cursorIndexOfPaydirectItemCode);
        }
        _item.setPaydirectItemCode(_tmpPaydirectItemCode);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, but it holds plain models, so closing
      // the cursor does not affect it.
      return _result;
    } finally {
      // The cursor is closed first, and then the statement goes back to the pool, even if mapping
      // threw part way through.
      _cursor.close();
      // Once released, the pooled statement may be reused by another query, so nothing here
      // touches it afterwards.
      _statement.release();
    }
  }

  @Override
  public List<BillsPaymentItemsModel> getPaymentItemsByCategoryID(String catId) {
    // The category filter also uses IS: a null catId returns the rows whose categoryid is NULL.
    final String _sql = "select * from billspaymentitems where categoryid is ?";
    // A pooled statement with one slot, which is given back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Room's check that this blocking read is not made within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the loop reads by index. A renamed column
      // fails here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
      final int _cursorIndexOfBillerid = CursorUtil.getColumnIndexOrThrow(_cursor, "billerid");
      final int _cursorIndexOfIsAmountFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmountFixed");
      final int _cursorIndexOfPaymentitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentitemid");
      final int _cursorIndexOfPaymentitemname = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentitemname");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
      final int _cursorIndexOfItemCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCurrencySymbol");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
      final int _cursorIndexOfPaymentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCode");
      final int _cursorIndexOfItemFee = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFee");
      final int _cursorIndexOfPaydirectItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paydirectItemCode");
      // Presized to the number of matching rows. No match yields an empty list.
      final List<BillsPaymentItemsModel> _result = new ArrayList<BillsPaymentItemsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillsPaymentItemsModel _item;
        _item = new BillsPaymentItemsModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCategoryid;
        if (_cursor.isNull(_cursorIndexOfCategoryid)) {
          _tmpCategoryid = null;
        } else {
          _tmpCategoryid = _cursor.getString(_cursorIndexOfCategoryid);
        }
        _item.setCategoryid(_tmpCategoryid);
        final String _tmpBillerid;
        if (_cursor.isNull(_cursorIndexOfBillerid)) {
          _tmpBillerid = null;
        } else {
          _tmpBillerid = _cursor.getString(_cursorIndexOfBillerid);
        }
        _item.setBillerid(_tmpBillerid);
        final boolean _tmpIsAmountFixed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAmountFixed);
        // Nonzero is read as true and zero as false, matching the 1 or 0 that bind writes.
        _tmpIsAmountFixed = _tmp != 0;
        _item.setIsAmountFixed(_tmpIsAmountFixed);
        final String _tmpPaymentitemid;
        if (_cursor.isNull(_cursorIndexOfPaymentitemid)) {
          _tmpPaymentitemid = null;
        } else {
          _tmpPaymentitemid = _cursor.getString(_cursorIndexOfPaymentitemid);
        }
        _item.setPaymentitemid(_tmpPaymentitemid);
        final String _tmpPaymentitemname;
        if (_cursor.isNull(_cursorIndexOfPaymentitemname)) {
          _tmpPaymentitemname = null;
        } else {
          _tmpPaymentitemname = _cursor.getString(_cursorIndexOfPaymentitemname);
        }
        _item.setPaymentitemname(_tmpPaymentitemname);
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
          _tmpCurrencySymbol = null;
        } else {
          _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        }
        _item.setCurrencySymbol(_tmpCurrencySymbol);
        final String _tmpItemCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfItemCurrencySymbol)) {
          _tmpItemCurrencySymbol = null;
        } else {
          _tmpItemCurrencySymbol = _cursor.getString(_cursorIndexOfItemCurrencySymbol);
        }
        _item.setItemCurrencySymbol(_tmpItemCurrencySymbol);
        final String _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final String _tmpPictureId;
        if (_cursor.isNull(_cursorIndexOfPictureId)) {
          _tmpPictureId = null;
        } else {
          _tmpPictureId = _cursor.getString(_cursorIndexOfPictureId);
        }
        _item.setPictureId(_tmpPictureId);
        final String _tmpPaymentCode;
        if (_cursor.isNull(_cursorIndexOfPaymentCode)) {
          _tmpPaymentCode = null;
        } else {
          _tmpPaymentCode = _cursor.getString(_cursorIndexOfPaymentCode);
        }
        _item.setPaymentCode(_tmpPaymentCode);
        final String _tmpItemFee;
        if (_cursor.isNull(_cursorIndexOfItemFee)) {
          _tmpItemFee = null;
        } else {
          _tmpItemFee = _cursor.getString(_cursorIndexOfItemFee);
        }
        _item.setItemFee(_tmpItemFee);
        final String _tmpPaydirectItemCode;
        if (_cursor.isNull(_cursorIndexOfPaydirectItemCode)) {
          _tmpPaydirectItemCode = null;
        } else {
          _tmpPaydirectItemCode = _cursor.getString(_cursorIndexOfPaydirectItemCode);
        }
        _item.setPaydirectItemCode(_tmpPaydirectItemCode);
        _result.add(_item);
      }
      // Returns models detached from the cursor, so they stay usable after the close below.
      return _result;
    } finally {
      // Close and release happen in finally, so the cursor and statement are freed on both success
      // and failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BillsPaymentItemsModel> getPaymentItemsByCategoryIDBillerID(String catId,
      String billerId) {
    // Both conditions must hold. For example, catId "5" with billerId null returns only the rows
    // whose categoryid is 5 and whose billerid is NULL.
    final String _sql = "select * from billspaymentitems where categoryid is ? and billerid is ?";
    // Two argument slots, filled in the order the placeholders appear in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Slot 2 takes billerId because it is the second placeholder. If the SQL order changes, these
    // slot numbers must change with it.
    _argIndex = 2;
    if (billerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billerId);
    }
    // Guard against running this blocking read inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
      final int _cursorIndexOfBillerid = CursorUtil.getColumnIndexOrThrow(_cursor, "billerid");
      final int _cursorIndexOfIsAmountFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "isAmountFixed");
      final int _cursorIndexOfPaymentitemid = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentitemid");
      final int _cursorIndexOfPaymentitemname = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentitemname");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
      final int _cursorIndexOfItemCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCurrencySymbol");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPictureId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureId");
      final int _cursorIndexOfPaymentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentCode");
      final int _cursorIndexOfItemFee = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFee");
      final int _cursorIndexOfPaydirectItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "paydirectItemCode");
      // The capacity comes from the cursor's row count. An empty match returns an empty list.
      final List<BillsPaymentItemsModel> _result = new ArrayList<BillsPaymentItemsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillsPaymentItemsModel _item;
        _item = new BillsPaymentItemsModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCategoryid;
        if (_cursor.isNull(_cursorIndexOfCategoryid)) {
          _tmpCategoryid = null;
        } else {
          _tmpCategoryid = _cursor.getString(_cursorIndexOfCategoryid);
        }
        _item.setCategoryid(_tmpCategoryid);
        final String _tmpBillerid;
        if (_cursor.isNull(_cursorIndexOfBillerid)) {
          _tmpBillerid = null;
        } else {
          _tmpBillerid = _cursor.getString(_cursorIndexOfBillerid);
        }
        _item.setBillerid(_tmpBillerid);
        final boolean _tmpIsAmountFixed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAmountFixed);
        // A stored 0 becomes false, and every other value becomes true.
        _tmpIsAmountFixed = _tmp != 0;
        _item.setIsAmountFixed(_tmpIsAmountFixed);
        final String _tmpPaymentitemid;
        if (_cursor.isNull(_cursorIndexOfPaymentitemid)) {
          _tmpPaymentitemid = null;
        } else {
          _tmpPaymentitemid = _cursor.getString(_cursorIndexOfPaymentitemid);
        }
        _item.setPaymentitemid(_tmpPaymentitemid);
        final String _tmpPaymentitemname;
        if (_cursor.isNull(_cursorIndexOfPaymentitemname)) {
          _tmpPaymentitemname = null;
        } else {
          _tmpPaymentitemname = _cursor.getString(_cursorIndexOfPaymentitemname);
        }
        _item.setPaymentitemname(_tmpPaymentitemname);
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        _item.setAmount(_tmpAmount);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
          _tmpCurrencySymbol = null;
        } else {
          _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        }
        _item.setCurrencySymbol(_tmpCurrencySymbol);
        final String _tmpItemCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfItemCurrencySymbol)) {
          _tmpItemCurrencySymbol = null;
        } else {
          _tmpItemCurrencySymbol = _cursor.getString(_cursorIndexOfItemCurrencySymbol);
        }
        _item.setItemCurrencySymbol(_tmpItemCurrencySymbol);
        final String _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        _item.setSortOrder(_tmpSortOrder);
        final String _tmpPictureId;
        if (_cursor.isNull(_cursorIndexOfPictureId)) {
          _tmpPictureId = null;
        } else {
          _tmpPictureId = _cursor.getString(_cursorIndexOfPictureId);
        }
        _item.setPictureId(_tmpPictureId);
        final String _tmpPaymentCode;
        if (_cursor.isNull(_cursorIndexOfPaymentCode)) {
          _tmpPaymentCode = null;
        } else {
          _tmpPaymentCode = _cursor.getString(_cursorIndexOfPaymentCode);
        }
        _item.setPaymentCode(_tmpPaymentCode);
        final String _tmpItemFee;
        if (_cursor.isNull(_cursorIndexOfItemFee)) {
          _tmpItemFee = null;
        } else {
          _tmpItemFee = _cursor.getString(_cursorIndexOfItemFee);
        }
        _item.setItemFee(_tmpItemFee);
        final String _tmpPaydirectItemCode;
        if (_cursor.isNull(_cursorIndexOfPaydirectItemCode)) {
          _tmpPaydirectItemCode = null;
        } else {
          _tmpPaydirectItemCode = _cursor.getString(_cursorIndexOfPaydirectItemCode);
        }
        _item.setPaydirectItemCode(_tmpPaydirectItemCode);
        _result.add(_item);
      }
      // The finished list is handed back, and cleanup still runs in finally.
      return _result;
    } finally {
      // Freeing the cursor and the pooled statement here covers early exits caused by exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countPaymentItemsWithBillersIDCategoryID(String billerId, String catId) {
    // In this count, slot 1 is billerId and slot 2 is catId, the reverse of the list query above
    // that takes category first. Callers must pass the arguments in this method's order.
    final String _sql = "select count(*) from billspaymentitems where billerid is ? and categoryid is ?";
    // A two-slot pooled statement, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (billerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billerId);
    }
    // The second placeholder, categoryid, takes catId.
    _argIndex = 2;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Room's guard against a blocking read from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate count with no GROUP BY yields exactly one row, so the 0 fallback only covers
      // an empty cursor. With three matching rows, getInt(0) returns 3, and with none it returns 0
      // from the row itself.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, the count.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool whether or not reading the
      // count succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countPaymentItemsWithBillersID(String billerId) {
    // Counts the rows for one biller. A null billerId counts the rows whose billerid is NULL,
    // because of IS.
    final String _sql = "select count(*) from billspaymentitems where billerid is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (billerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billerId);
    }
    // Guard that this blocking count is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The single count row is read if present, and 0 is returned otherwise.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cleanup in finally frees the cursor and returns the pooled statement on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countPaymentItemsWithCategoryID(String catId) {
    // Counts the rows for one category. IS lets a null catId count the rows whose categoryid is
    // NULL.
    final String _sql = "select count(*) from billspaymentitems where categoryid is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // Room's check against blocking reads within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count comes from the sole column of the sole result row, with 0 as the fallback if the
      // cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool, mirroring the
      // other queries.
      _cursor.close();
      _statement.release();
    }
  }
}
