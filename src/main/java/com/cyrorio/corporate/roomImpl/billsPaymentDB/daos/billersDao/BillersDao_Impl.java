/*
 * Stores and reads bill-payment biller records in the Room-managed SQLite table
 * BillsPaymentBillers, mapping each row to and from a BillsPaymentBillersModel with 26 columns.
 * Writes go through one EntityInsertionAdapter, built in the constructor, whose INSERT OR REPLACE
 * statement binds every column from the model's getters; insertBillers and updateBillers each run
 * their work inside a database transaction so a batch commits or rolls back as a whole. Reads
 * filter on categoryid, and optionally billerid, using the SQL IS operator, so a null argument
 * matches rows whose column is NULL. Every read acquires a pooled RoomSQLiteQuery, binds its
 * arguments, runs it through DBUtil.query and, in a finally block, closes the cursor and releases
 * the query.
 */
package com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersDao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete DAO for the abstract BillersDao; all SQL for the biller table lives here, while
 * updateBillers keeps the base class's own logic and only adds a transaction around it.
 */
public final class BillersDao_Impl extends BillersDao {
  /**
   * Database handle shared by every method and by the insertion adapter; all transactions and
   * queries in this class go through it.
   */
  private final RoomDatabase db;

  /**
   * Holds the insert SQL and the per-row binding logic; its insert(list) binds and executes the
   * statement once for each element in list order.
   */
  private final EntityInsertionAdapter<BillsPaymentBillersModel> insertionAdapter;

  /**
   * The adapter is created once here against the same database, so each call to insertBillers
   * reuses it instead of building a new one.
   */
  public BillersDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<BillsPaymentBillersModel>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row collides with an existing row on a primary-key or
        // unique constraint, SQLite deletes the old row and writes this one instead of failing.
        // The column order here fixes the 1-based placeholder positions used by bind: autoKey is
        // 1, categoryid is 2, and url is 26.
        return "INSERT OR REPLACE INTO `BillsPaymentBillers` (`autoKey`,`categoryid`,`categoryname`,`categorydescription`,`billerid`,`billername`,`customerfield1`,`customerfield2`,`supportemail`,`paydirectProductId`,`paydirectInstitutionId`,`narration`,`shortName`,`surcharge`,`currencyCode`,`quickTellerSiteUrlName`,`riskCategoryId`,`amountType`,`currencySymbol`,`customMessageUrl`,`customSectionUrl`,`logoUrl`,`networkId`,`productCode`,`type`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each bind index must match the position of its column in the INSERT list above. A shifted
      // index would store a value in the wrong column with no error, because every column except
      // autoKey is bound as text.
      @Override
      public void bind(SupportSQLiteStatement stmt, BillsPaymentBillersModel value) {
        // autoKey is bound as a number with no null branch, and the read methods load it back with
        // getInt.
        stmt.bindLong(1, value.getAutoKey());
        // Null strings become SQL NULL via bindNull. Android's bindString rejects a null value
        // with an IllegalArgumentException, so this branch is needed for every optional text
        // field.
        if (value.getCategoryid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryid());
        }
        if (value.getCategoryname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryname());
        }
        if (value.getCategorydescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategorydescription());
        }
        if (value.getBillerid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBillerid());
        }
        // The biller name, like the other descriptive fields, may be absent and is then stored as
        // NULL rather than as an empty string.
        if (value.getBillername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBillername());
        }
        if (value.getCustomerfield1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustomerfield1());
        }
        if (value.getCustomerfield2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerfield2());
        }
        if (value.getSupportemail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSupportemail());
        }
        if (value.getPaydirectProductId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaydirectProductId());
        }
        if (value.getPaydirectInstitutionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaydirectInstitutionId());
        }
        if (value.getNarration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNarration());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShortName());
        }
        // Surcharge is stored as text exactly as the model holds it, with no numeric conversion
        // here.
        if (value.getSurcharge() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSurcharge());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCurrencyCode());
        }
        if (value.getQuickTellerSiteUrlName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuickTellerSiteUrlName());
        }
        if (value.getRiskCategoryId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRiskCategoryId());
        }
        // Amount type and the fields after it use the same null-or-string pattern, each at its own
        // placeholder from 18 to 26.
        if (value.getAmountType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAmountType());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCurrencySymbol());
        }
        if (value.getCustomMessageUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCustomMessageUrl());
        }
        if (value.getCustomSectionUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCustomSectionUrl());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLogoUrl());
        }
        if (value.getNetworkId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNetworkId());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProductCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getType());
        }
        // url is the last column, so it takes index 26, which matches the count of 26 placeholders
        // in the INSERT statement.
        if (value.getUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUrl());
        }
      }
    };
  }

  /**
   * Package-private, so it can be called from the base class or from this package. An empty list
   * runs no statements, and the transaction commits with no change.
   */
  @Override
  void insertBillers(final List<BillsPaymentBillersModel> billersList) {
    // Room's guard that throws if this blocking call is made from inside a coroutine-based
    // transaction on the current thread.
    db.assertNotSuspendingTransaction();
    // With all rows in one transaction, a failure on any element skips setTransactionSuccessful,
    // and endTransaction then rolls back the whole batch. For example, if the third of three
    // models fails, none of the three is stored.
    db.beginTransaction();
    try {
      insertionAdapter.insert(billersList);
      db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed on both success and exception
      // paths; leaving it open would keep the database locked for other callers.
      db.endTransaction();
    }
  }

  /**
   * Overrides the base method only to wrap it in a transaction. Unlike insertBillers, it makes no
   * assertNotSuspendingTransaction check before beginning.
   */
  @Override
  public void updateBillers(final List<BillsPaymentBillersModel> billersList) {
    // If the base body calls other methods of this DAO that begin their own transactions, those
    // nest inside this one. Android commits only when this outer endTransaction runs with success
    // marked, and a failed inner transaction causes the whole outer one to roll back.
    db.beginTransaction();
    try {
      // Any exception thrown by the base logic skips the next line, so everything written during
      // the call is rolled back.
      super.updateBillers(billersList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Returns how many biller rows belong to one category; returns 0 when none match.
   */
  @Override
  public int countBillersByCategory(final String categoryId) {
    // IS is used instead of =, so a null categoryId counts rows whose categoryid is NULL; with =,
    // a NULL comparison would match nothing and the count would always be 0.
    final String _sql = "select count(*) from billspaymentbillers where categoryid is ?";
    // Takes a query object from Room's shared pool sized for one argument; it has to be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based, so the single placeholder is position 1.
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as returned, without copying it into memory, and the null
    // cancellation signal means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields exactly one row, so moveToFirst normally succeeds. For example, with four
      // matching rows, column 0 holds 4; the 0 fallback covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, and both steps run even
      // when reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows that match both the category and the biller; it can be used to test whether a
   * specific biller is already stored.
   */
  @Override
  public int countBillersByCategoryByBiller(final String categoryId, final String billerId) {
    // Both tests use IS, so nulls match nulls separately. For example, categoryId "A" with a null
    // billerId counts only rows in category A whose billerid is NULL.
    final String _sql = "select count(*) from billspaymentbillers where categoryid is ? and billerid is ?";
    // The second argument sizes the pooled query for two placeholders, one for each IS comparison.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Position 2 binds the second placeholder, the billerid test; swapping the positions would
    // compare the category value against billerid.
    _argIndex = 2;
    if (billerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billerId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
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

  /**
   * Returns the full stored records for one category and biller pair, as a new list of new model
   * objects built from the current rows.
   */
  @Override
  public List<BillsPaymentBillersModel> getBillersByCategoryByBiller(final String categoryId,
      final String billerId) {
    // select * returns every column. Columns are then located by name, not by position, so the
    // physical column order of the table does not affect the mapping.
    final String _sql = "select * from billspaymentbillers where categoryid is ? and billerid is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (billerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, billerId);
    }
    // Same coroutine-transaction guard as in the other blocking methods, checked before the query
    // runs.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails with an exception if a column is missing from the result. A
      // table without a column that the model maps therefore makes the read fail instead of
      // returning half-filled objects.
      final int _cursorIndexOfAutoKey = CursorUtil.getColumnIndexOrThrow(_cursor, "autoKey");
      final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
      final int _cursorIndexOfCategoryname = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryname");
      final int _cursorIndexOfCategorydescription = CursorUtil.getColumnIndexOrThrow(_cursor, "categorydescription");
      final int _cursorIndexOfBillerid = CursorUtil.getColumnIndexOrThrow(_cursor, "billerid");
      final int _cursorIndexOfBillername = CursorUtil.getColumnIndexOrThrow(_cursor, "billername");
      final int _cursorIndexOfCustomerfield1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customerfield1");
      final int _cursorIndexOfCustomerfield2 = CursorUtil.getColumnIndexOrThrow(_cursor, "customerfield2");
      final int _cursorIndexOfSupportemail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportemail");
      final int _cursorIndexOfPaydirectProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "paydirectProductId");
      final int _cursorIndexOfPaydirectInstitutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "paydirectInstitutionId");
      final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfSurcharge = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharge");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfQuickTellerSiteUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTellerSiteUrlName");
      final int _cursorIndexOfRiskCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "riskCategoryId");
      final int _cursorIndexOfAmountType = CursorUtil.getColumnIndexOrThrow(_cursor, "amountType");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
      final int _cursorIndexOfCustomMessageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customMessageUrl");
      final int _cursorIndexOfCustomSectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customSectionUrl");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The list is presized to the row count. When no rows match, the result is an empty list,
      // never null.
      final List<BillsPaymentBillersModel> _result = new ArrayList<BillsPaymentBillersModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final BillsPaymentBillersModel _item;
        // Each row gets a fresh model that is filled field by field through setters; rows share no
        // model instances.
        _item = new BillsPaymentBillersModel();
        final int _tmpAutoKey;
        // autoKey is read with getInt and has no isNull check, unlike every string column below.
        _tmpAutoKey = _cursor.getInt(_cursorIndexOfAutoKey);
        _item.setAutoKey(_tmpAutoKey);
        final String _tmpCategoryid;
        // The isNull check keeps a SQL NULL as a Java null instead of passing it through
        // getString, so a stored NULL field reads back as a null property.
        if (_cursor.isNull(_cursorIndexOfCategoryid)) {
          _tmpCategoryid = null;
        } else {
          _tmpCategoryid = _cursor.getString(_cursorIndexOfCategoryid);
        }
        _item.setCategoryid(_tmpCategoryid);
        final String _tmpCategoryname;
        if (_cursor.isNull(_cursorIndexOfCategoryname)) {
          _tmpCategoryname = null;
        } else {
          _tmpCategoryname = _cursor.getString(_cursorIndexOfCategoryname);
        }
        _item.setCategoryname(_tmpCategoryname);
        final String _tmpCategorydescription;
        if (_cursor.isNull(_cursorIndexOfCategorydescription)) {
          _tmpCategorydescription = null;
        } else {
          _tmpCategorydescription = _cursor.getString(_cursorIndexOfCategorydescription);
        }
        _item.setCategorydescription(_tmpCategorydescription);
        final String _tmpBillerid;
        if (_cursor.isNull(_cursorIndexOfBillerid)) {
          _tmpBillerid = null;
        } else {
          _tmpBillerid = _cursor.getString(_cursorIndexOfBillerid);
        }
        _item.setBillerid(_tmpBillerid);
        final String _tmpBillername;
        if (_cursor.isNull(_cursorIndexOfBillername)) {
          _tmpBillername = null;
        } else {
          _tmpBillername = _cursor.getString(_cursorIndexOfBillername);
        }
        _item.setBillername(_tmpBillername);
        final String _tmpCustomerfield1;
        if (_cursor.isNull(_cursorIndexOfCustomerfield1)) {
          _tmpCustomerfield1 = null;
        } else {
          _tmpCustomerfield1 = _cursor.getString(_cursorIndexOfCustomerfield1);
        }
        _item.setCustomerfield1(_tmpCustomerfield1);
        final String _tmpCustomerfield2;
        if (_cursor.isNull(_cursorIndexOfCustomerfield2)) {
          _tmpCustomerfield2 = null;
        } else {
          _tmpCustomerfield2 = _cursor.getString(_cursorIndexOfCustomerfield2);
        }
        _item.setCustomerfield2(_tmpCustomerfield2);
        final String _tmpSupportemail;
        if (_cursor.isNull(_cursorIndexOfSupportemail)) {
          _tmpSupportemail = null;
        } else {
          _tmpSupportemail = _cursor.getString(_cursorIndexOfSupportemail);
        }
        _item.setSupportemail(_tmpSupportemail);
        final String _tmpPaydirectProductId;
        if (_cursor.isNull(_cursorIndexOfPaydirectProductId)) {
          _tmpPaydirectProductId = null;
        } else {
          _tmpPaydirectProductId = _cursor.getString(_cursorIndexOfPaydirectProductId);
        }
        _item.setPaydirectProductId(_tmpPaydirectProductId);
        final String _tmpPaydirectInstitutionId;
        if (_cursor.isNull(_cursorIndexOfPaydirectInstitutionId)) {
          _tmpPaydirectInstitutionId = null;
        } else {
          _tmpPaydirectInstitutionId = _cursor.getString(_cursorIndexOfPaydirectInstitutionId);
        }
        _item.setPaydirectInstitutionId(_tmpPaydirectInstitutionId);
        final String _tmpNarration;
        if (_cursor.isNull(_cursorIndexOfNarration)) {
          _tmpNarration = null;
        } else {
          _tmpNarration = _cursor.getString(_cursorIndexOfNarration);
        }
        _item.setNarration(_tmpNarration);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.setShortName(_tmpShortName);
        final String _tmpSurcharge;
        if (_cursor.isNull(_cursorIndexOfSurcharge)) {
          _tmpSurcharge = null;
        } else {
          _tmpSurcharge = _cursor.getString(_cursorIndexOfSurcharge);
        }
        // Surcharge comes back as the same text that was stored, so callers must parse it
        // themselves if they need a number.
        _item.setSurcharge(_tmpSurcharge);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQuickTellerSiteUrlName;
        if (_cursor.isNull(_cursorIndexOfQuickTellerSiteUrlName)) {
          _tmpQuickTellerSiteUrlName = null;
        } else {
          _tmpQuickTellerSiteUrlName = _cursor.getString(_cursorIndexOfQuickTellerSiteUrlName);
        }
        _item.setQuickTellerSiteUrlName(_tmpQuickTellerSiteUrlName);
        final String _tmpRiskCategoryId;
        if (_cursor.isNull(_cursorIndexOfRiskCategoryId)) {
          _tmpRiskCategoryId = null;
        } else {
          _tmpRiskCategoryId = _cursor.getString(_cursorIndexOfRiskCategoryId);
        }
        _item.setRiskCategoryId(_tmpRiskCategoryId);
        final String _tmpAmountType;
        if (_cursor.isNull(_cursorIndexOfAmountType)) {
          _tmpAmountType = null;
        } else {
          _tmpAmountType = _cursor.getString(_cursorIndexOfAmountType);
        }
        _item.setAmountType(_tmpAmountType);
        final String _tmpCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
          _tmpCurrencySymbol = null;
        } else {
          _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        }
        _item.setCurrencySymbol(_tmpCurrencySymbol);
        final String _tmpCustomMessageUrl;
        if (_cursor.isNull(_cursorIndexOfCustomMessageUrl)) {
          _tmpCustomMessageUrl = null;
        } else {
          _tmpCustomMessageUrl = _cursor.getString(_cursorIndexOfCustomMessageUrl);
        }
        _item.setCustomMessageUrl(_tmpCustomMessageUrl);
        final String _tmpCustomSectionUrl;
        if (_cursor.isNull(_cursorIndexOfCustomSectionUrl)) {
          _tmpCustomSectionUrl = null;
        } else {
          _tmpCustomSectionUrl = _cursor.getString(_cursorIndexOfCustomSectionUrl);
        }
        _item.setCustomSectionUrl(_tmpCustomSectionUrl);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpNetworkId;
        if (_cursor.isNull(_cursorIndexOfNetworkId)) {
          _tmpNetworkId = null;
        } else {
          _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
        }
        _item.setNetworkId(_tmpNetworkId);
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        _item.setProductCode(_tmpProductCode);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        // Rows are added in cursor order. The query has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block still closes the cursor and
      // releases the query after the return value has been computed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored biller in one category, mapped exactly like getBillersByCategoryByBiller
   * but filtered on categoryid only.
   */
  @Override
  public List<BillsPaymentBillersModel> getBillersByCategory(final String categoryId) {
    // With IS, a null categoryId returns the billers that have no category instead of an empty
    // list.
    final String _sql = "select * from billspaymentbillers where categoryid is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    db.assertNotSuspendingTransaction();
    // Runs the query right away on the calling thread; the result is not observed afterwards, so
    // later inserts do not update the list already returned.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indices are looked up once per query, not once per row, and then reused for every
      // row in the loop.
      final int _cursorIndexOfAutoKey = CursorUtil.getColumnIndexOrThrow(_cursor, "autoKey");
      final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
      final int _cursorIndexOfCategoryname = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryname");
      final int _cursorIndexOfCategorydescription = CursorUtil.getColumnIndexOrThrow(_cursor, "categorydescription");
      final int _cursorIndexOfBillerid = CursorUtil.getColumnIndexOrThrow(_cursor, "billerid");
      final int _cursorIndexOfBillername = CursorUtil.getColumnIndexOrThrow(_cursor, "billername");
      final int _cursorIndexOfCustomerfield1 = CursorUtil.getColumnIndexOrThrow(_cursor, "customerfield1");
      final int _cursorIndexOfCustomerfield2 = CursorUtil.getColumnIndexOrThrow(_cursor, "customerfield2");
      final int _cursorIndexOfSupportemail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportemail");
      final int _cursorIndexOfPaydirectProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "paydirectProductId");
      final int _cursorIndexOfPaydirectInstitutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "paydirectInstitutionId");
      final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfSurcharge = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharge");
      final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
      final int _cursorIndexOfQuickTellerSiteUrlName = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTellerSiteUrlName");
      final int _cursorIndexOfRiskCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "riskCategoryId");
      final int _cursorIndexOfAmountType = CursorUtil.getColumnIndexOrThrow(_cursor, "amountType");
      final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
      final int _cursorIndexOfCustomMessageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customMessageUrl");
      final int _cursorIndexOfCustomSectionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "customSectionUrl");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Presized from the cursor count; an empty category yields an empty list.
      final List<BillsPaymentBillersModel> _result = new ArrayList<BillsPaymentBillersModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BillsPaymentBillersModel _item;
        _item = new BillsPaymentBillersModel();
        final int _tmpAutoKey;
        // autoKey is taken as an int, so the model receives whatever integer value is stored in
        // that column.
        _tmpAutoKey = _cursor.getInt(_cursorIndexOfAutoKey);
        _item.setAutoKey(_tmpAutoKey);
        final String _tmpCategoryid;
        if (_cursor.isNull(_cursorIndexOfCategoryid)) {
          _tmpCategoryid = null;
        } else {
          _tmpCategoryid = _cursor.getString(_cursorIndexOfCategoryid);
        }
        // The category field is set from the row, which with the IS filter equals the argument,
        // including null.
        _item.setCategoryid(_tmpCategoryid);
        final String _tmpCategoryname;
        if (_cursor.isNull(_cursorIndexOfCategoryname)) {
          _tmpCategoryname = null;
        } else {
          _tmpCategoryname = _cursor.getString(_cursorIndexOfCategoryname);
        }
        _item.setCategoryname(_tmpCategoryname);
        final String _tmpCategorydescription;
        if (_cursor.isNull(_cursorIndexOfCategorydescription)) {
          _tmpCategorydescription = null;
        } else {
          _tmpCategorydescription = _cursor.getString(_cursorIndexOfCategorydescription);
        }
        _item.setCategorydescription(_tmpCategorydescription);
        final String _tmpBillerid;
        if (_cursor.isNull(_cursorIndexOfBillerid)) {
          _tmpBillerid = null;
        } else {
          _tmpBillerid = _cursor.getString(_cursorIndexOfBillerid);
        }
        _item.setBillerid(_tmpBillerid);
        final String _tmpBillername;
        if (_cursor.isNull(_cursorIndexOfBillername)) {
          _tmpBillername = null;
        } else {
          _tmpBillername = _cursor.getString(_cursorIndexOfBillername);
        }
        _item.setBillername(_tmpBillername);
        final String _tmpCustomerfield1;
        if (_cursor.isNull(_cursorIndexOfCustomerfield1)) {
          _tmpCustomerfield1 = null;
        } else {
          _tmpCustomerfield1 = _cursor.getString(_cursorIndexOfCustomerfield1);
        }
        _item.setCustomerfield1(_tmpCustomerfield1);
        final String _tmpCustomerfield2;
        if (_cursor.isNull(_cursorIndexOfCustomerfield2)) {
          _tmpCustomerfield2 = null;
        } else {
          _tmpCustomerfield2 = _cursor.getString(_cursorIndexOfCustomerfield2);
        }
        _item.setCustomerfield2(_tmpCustomerfield2);
        final String _tmpSupportemail;
        if (_cursor.isNull(_cursorIndexOfSupportemail)) {
          _tmpSupportemail = null;
        } else {
          _tmpSupportemail = _cursor.getString(_cursorIndexOfSupportemail);
        }
        _item.setSupportemail(_tmpSupportemail);
        final String _tmpPaydirectProductId;
        if (_cursor.isNull(_cursorIndexOfPaydirectProductId)) {
          _tmpPaydirectProductId = null;
        } else {
          _tmpPaydirectProductId = _cursor.getString(_cursorIndexOfPaydirectProductId);
        }
        _item.setPaydirectProductId(_tmpPaydirectProductId);
        final String _tmpPaydirectInstitutionId;
        if (_cursor.isNull(_cursorIndexOfPaydirectInstitutionId)) {
          _tmpPaydirectInstitutionId = null;
        } else {
          _tmpPaydirectInstitutionId = _cursor.getString(_cursorIndexOfPaydirectInstitutionId);
        }
        _item.setPaydirectInstitutionId(_tmpPaydirectInstitutionId);
        final String _tmpNarration;
        if (_cursor.isNull(_cursorIndexOfNarration)) {
          _tmpNarration = null;
        } else {
          _tmpNarration = _cursor.getString(_cursorIndexOfNarration);
        }
        _item.setNarration(_tmpNarration);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.setShortName(_tmpShortName);
        final String _tmpSurcharge;
        if (_cursor.isNull(_cursorIndexOfSurcharge)) {
          _tmpSurcharge = null;
        } else {
          _tmpSurcharge = _cursor.getString(_cursorIndexOfSurcharge);
        }
        _item.setSurcharge(_tmpSurcharge);
        final String _tmpCurrencyCode;
        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
          _tmpCurrencyCode = null;
        } else {
          _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
        }
        _item.setCurrencyCode(_tmpCurrencyCode);
        final String _tmpQuickTellerSiteUrlName;
        if (_cursor.isNull(_cursorIndexOfQuickTellerSiteUrlName)) {
          _tmpQuickTellerSiteUrlName = null;
        } else {
          _tmpQuickTellerSiteUrlName = _cursor.getString(_cursorIndexOfQuickTellerSiteUrlName);
        }
        _item.setQuickTellerSiteUrlName(_tmpQuickTellerSiteUrlName);
        final String _tmpRiskCategoryId;
        if (_cursor.isNull(_cursorIndexOfRiskCategoryId)) {
          _tmpRiskCategoryId = null;
        } else {
          _tmpRiskCategoryId = _cursor.getString(_cursorIndexOfRiskCategoryId);
        }
        _item.setRiskCategoryId(_tmpRiskCategoryId);
        final String _tmpAmountType;
        if (_cursor.isNull(_cursorIndexOfAmountType)) {
          _tmpAmountType = null;
        } else {
          _tmpAmountType = _cursor.getString(_cursorIndexOfAmountType);
        }
        _item.setAmountType(_tmpAmountType);
        final String _tmpCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
          _tmpCurrencySymbol = null;
        } else {
          _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
        }
        _item.setCurrencySymbol(_tmpCurrencySymbol);
        final String _tmpCustomMessageUrl;
        if (_cursor.isNull(_cursorIndexOfCustomMessageUrl)) {
          _tmpCustomMessageUrl = null;
        } else {
          _tmpCustomMessageUrl = _cursor.getString(_cursorIndexOfCustomMessageUrl);
        }
        _item.setCustomMessageUrl(_tmpCustomMessageUrl);
        final String _tmpCustomSectionUrl;
        if (_cursor.isNull(_cursorIndexOfCustomSectionUrl)) {
          _tmpCustomSectionUrl = null;
        } else {
          _tmpCustomSectionUrl = _cursor.getString(_cursorIndexOfCustomSectionUrl);
        }
        _item.setCustomSectionUrl(_tmpCustomSectionUrl);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpNetworkId;
        if (_cursor.isNull(_cursorIndexOfNetworkId)) {
          _tmpNetworkId = null;
        } else {
          _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
        }
        _item.setNetworkId(_tmpNetworkId);
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        _item.setProductCode(_tmpProductCode);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        // Each completed model is appended only after all 26 fields are set, so the list never
        // holds a partly filled object unless a read throws first.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here returns the pooled query for reuse even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
