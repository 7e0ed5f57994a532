/*
 * Room-generated implementation of the bills payment database: it holds the SQL for three tables,
 * the version-1 open callback that creates, drops, opens and validates them, and the DAO
 * instances. Room's init calls createOpenHelper, whose RoomOpenHelper delegate runs
 * createAllTables on a new file, dropAllTables on destructive migration, and onValidateSchema to
 * compare the live tables with the expected columns. onOpen stores the database and starts the
 * invalidation tracker, which watches the same three table names. The create SQL, expected
 * columns, tracked table names and identity hash must all change together.
 */
package com.cyrorio.corporate.roomImpl.billsPaymentDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersCategory.BillersCategoryDao;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersCategory.BillersCategoryDao_Impl;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersDao.BillersDao;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersDao.BillersDao_Impl;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersPaymentItem.BillersPaymentItemDao;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersPaymentItem.BillersPaymentItemDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class BillsPaymentDatabase_Impl extends BillsPaymentDatabase {
  /**
   * Each DAO field is volatile so the unlocked null check in its getter sees a fully built DAO
   * once another thread has assigned it.
   */
  private volatile BillersPaymentItemDao _billersPaymentItemDao;

  private volatile BillersCategoryDao _billersCategoryDao;

  private volatile BillersDao _billersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 here must match the version Room finds in the file. The first of the two hash
    // strings passed at the end of this delegate must equal the value createAllTables writes into
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table uses IF NOT EXISTS and a NOT NULL single-column primary key. The column lists
        // must match onValidateSchema exactly, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillsPaymentBillers` (`autoKey` INTEGER NOT NULL, `categoryid` TEXT, `categoryname` TEXT, `categorydescription` TEXT, `billerid` TEXT, `billername` TEXT, `customerfield1` TEXT, `customerfield2` TEXT, `supportemail` TEXT, `paydirectProductId` TEXT, `paydirectInstitutionId` TEXT, `narration` TEXT, `shortName` TEXT, `surcharge` TEXT, `currencyCode` TEXT, `quickTellerSiteUrlName` TEXT, `riskCategoryId` TEXT, `amountType` TEXT, `currencySymbol` TEXT, `customMessageUrl` TEXT, `customSectionUrl` TEXT, `logoUrl` TEXT, `networkId` TEXT, `productCode` TEXT, `type` TEXT, `url` TEXT, PRIMARY KEY(`autoKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillsPaymentCategory` (`categoryid` TEXT NOT NULL, `categoryname` TEXT, `categorydescription` TEXT, PRIMARY KEY(`categoryid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BillsPaymentItems` (`id` INTEGER NOT NULL, `categoryid` TEXT, `billerid` TEXT, `isAmountFixed` INTEGER NOT NULL, `paymentitemid` TEXT, `paymentitemname` TEXT, `amount` TEXT, `code` TEXT, `currencyCode` TEXT, `currencySymbol` TEXT, `itemCurrencySymbol` TEXT, `sortOrder` TEXT, `pictureId` TEXT, `paymentCode` TEXT, `itemFee` TEXT, `paydirectItemCode` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps one fixed row whose identity_hash RoomOpenHelper reads on later
        // opens and compares with the hash given to this delegate, rejecting the file if they
        // differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b97dbc1cc3b6c2a0ec7a6d70eb59d96c')");
      }

      // Used when Room falls back to destructive migration: it drops the three data tables, then
      // tells each registered callback about the data loss. RoomOpenHelper then runs
      // createAllTables to rebuild them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BillsPaymentBillers`");
        _db.execSQL("DROP TABLE IF EXISTS `BillsPaymentCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `BillsPaymentItems`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after a new file has been created, only to pass the event on to registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set before the invalidation tracker is initialised because the tracker sets
      // itself up on this same connection. Callbacks run last and so see a fully opened database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations touch the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table, reads the actual shape from the file with
      // TableInfo.read, and returns a failure for the first table that differs, checking Billers,
      // then Category, then Items. The message names the table, its entity class and both shapes.
      // Each Column gives name, SQL type, NOT NULL flag, position in the primary key (1 for the
      // key column, 0 otherwise) and default value.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 26 is the column count. For example, autoKey is INTEGER, NOT NULL and key
        // position 1, matching PRIMARY KEY(`autoKey`) in createAllTables, while every TEXT column
        // here is nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsBillsPaymentBillers = new HashMap<String, TableInfo.Column>(26);
        _columnsBillsPaymentBillers.put("autoKey", new TableInfo.Column("autoKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("categoryid", new TableInfo.Column("categoryid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("categoryname", new TableInfo.Column("categoryname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("categorydescription", new TableInfo.Column("categorydescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("billerid", new TableInfo.Column("billerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("billername", new TableInfo.Column("billername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("customerfield1", new TableInfo.Column("customerfield1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("customerfield2", new TableInfo.Column("customerfield2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("supportemail", new TableInfo.Column("supportemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("paydirectProductId", new TableInfo.Column("paydirectProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("paydirectInstitutionId", new TableInfo.Column("paydirectInstitutionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("narration", new TableInfo.Column("narration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("surcharge", new TableInfo.Column("surcharge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("quickTellerSiteUrlName", new TableInfo.Column("quickTellerSiteUrlName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("riskCategoryId", new TableInfo.Column("riskCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("amountType", new TableInfo.Column("amountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("customMessageUrl", new TableInfo.Column("customMessageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("customSectionUrl", new TableInfo.Column("customSectionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("networkId", new TableInfo.Column("networkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentBillers.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillsPaymentBillers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillsPaymentBillers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillsPaymentBillers = new TableInfo("BillsPaymentBillers", _columnsBillsPaymentBillers, _foreignKeysBillsPaymentBillers, _indicesBillsPaymentBillers);
        final TableInfo _existingBillsPaymentBillers = TableInfo.read(_db, "BillsPaymentBillers");
        if (! _infoBillsPaymentBillers.equals(_existingBillsPaymentBillers)) {
          return new RoomOpenHelper.ValidationResult(false, "BillsPaymentBillers(com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel).\n"
                  + " Expected:\n" + _infoBillsPaymentBillers + "\n"
                  + " Found:\n" + _existingBillsPaymentBillers);
        }
        // BillsPaymentCategory is keyed by its TEXT categoryid, so here the NOT NULL key column at
        // position 1 is TEXT rather than INTEGER.
        final HashMap<String, TableInfo.Column> _columnsBillsPaymentCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsBillsPaymentCategory.put("categoryid", new TableInfo.Column("categoryid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentCategory.put("categoryname", new TableInfo.Column("categoryname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentCategory.put("categorydescription", new TableInfo.Column("categorydescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillsPaymentCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillsPaymentCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillsPaymentCategory = new TableInfo("BillsPaymentCategory", _columnsBillsPaymentCategory, _foreignKeysBillsPaymentCategory, _indicesBillsPaymentCategory);
        final TableInfo _existingBillsPaymentCategory = TableInfo.read(_db, "BillsPaymentCategory");
        if (! _infoBillsPaymentCategory.equals(_existingBillsPaymentCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "BillsPaymentCategory(com.cyrorio.corporate.models.ticketMannModels.billsPaymentCategoryModel.BillsPaymentCategoryModel).\n"
                  + " Expected:\n" + _infoBillsPaymentCategory + "\n"
                  + " Found:\n" + _existingBillsPaymentCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsBillsPaymentItems = new HashMap<String, TableInfo.Column>(16);
        _columnsBillsPaymentItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("categoryid", new TableInfo.Column("categoryid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("billerid", new TableInfo.Column("billerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isAmountFixed is NOT NULL but outside the key (position 0), matching INTEGER NOT NULL in
        // createAllTables; a column that drifts from the create SQL in type or nullability makes
        // validation fail.
        _columnsBillsPaymentItems.put("isAmountFixed", new TableInfo.Column("isAmountFixed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("paymentitemid", new TableInfo.Column("paymentitemid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("paymentitemname", new TableInfo.Column("paymentitemname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("itemCurrencySymbol", new TableInfo.Column("itemCurrencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("sortOrder", new TableInfo.Column("sortOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("pictureId", new TableInfo.Column("pictureId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("paymentCode", new TableInfo.Column("paymentCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("itemFee", new TableInfo.Column("itemFee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBillsPaymentItems.put("paydirectItemCode", new TableInfo.Column("paydirectItemCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBillsPaymentItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBillsPaymentItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBillsPaymentItems = new TableInfo("BillsPaymentItems", _columnsBillsPaymentItems, _foreignKeysBillsPaymentItems, _indicesBillsPaymentItems);
        final TableInfo _existingBillsPaymentItems = TableInfo.read(_db, "BillsPaymentItems");
        if (! _infoBillsPaymentItems.equals(_existingBillsPaymentItems)) {
          return new RoomOpenHelper.ValidationResult(false, "BillsPaymentItems(com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel).\n"
                  + " Expected:\n" + _infoBillsPaymentItems + "\n"
                  + " Found:\n" + _existingBillsPaymentItems);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "b97dbc1cc3b6c2a0ec7a6d70eb59d96c", "dee40602afc3bf6a26ef81376bb81f39");
    // The open helper gets the file name Room was built with and the callback above, so every
    // create, upgrade and open event goes through the RoomOpenHelper. The factory in the
    // configuration supplies the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches exactly the three data tables, so observers of DAO queries hear when their
   * rows change. There are no FTS shadow tables or views, so both maps are empty, and a new table
   * must also be added to this list.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BillsPaymentBillers","BillsPaymentCategory","BillsPaymentItems");
  }

  /**
   * Refuses to run on the main thread, then deletes every row of all three tables in one
   * transaction, so a failure partway through rolls back all three deletes.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BillsPaymentBillers`");
      _db.execSQL("DELETE FROM `BillsPaymentCategory`");
      _db.execSQL("DELETE FROM `BillsPaymentItems`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, and it sits in
      // finally so the transaction is closed even when a DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint copies the logged changes into the main file, and VACUUM then
      // shrinks that file. VACUUM cannot run inside a transaction, so it is skipped when the
      // caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the fast path returns the cached DAO without a lock, and the
   * synchronized block checks again so two racing threads still build only one
   * BillersPaymentItemDao_Impl for this database.
   */
  @Override
  public BillersPaymentItemDao billersPaymentItemDao() {
    if (_billersPaymentItemDao != null) {
      return _billersPaymentItemDao;
    } else {
      synchronized(this) {
        if(_billersPaymentItemDao == null) {
          _billersPaymentItemDao = new BillersPaymentItemDao_Impl(this);
        }
        return _billersPaymentItemDao;
      }
    }
  }

  /**
   * Same lazy, one-per-database pattern as billersPaymentItemDao.
   */
  @Override
  public BillersCategoryDao billersCategoryDao() {
    if (_billersCategoryDao != null) {
      return _billersCategoryDao;
    } else {
      synchronized(this) {
        if(_billersCategoryDao == null) {
          _billersCategoryDao = new BillersCategoryDao_Impl(this);
        }
        return _billersCategoryDao;
      }
    }
  }

  /**
   * Same pattern again; each DAO is built with this database instance, so it shares its helper and
   * invalidation tracker.
   */
  @Override
  public BillersDao billersDao() {
    if (_billersDao != null) {
      return _billersDao;
    } else {
      synchronized(this) {
        if(_billersDao == null) {
          _billersDao = new BillersDao_Impl(this);
        }
        return _billersDao;
      }
    }
  }
}
