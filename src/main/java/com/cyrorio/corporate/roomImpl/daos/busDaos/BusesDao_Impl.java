/*
 * Stores and reads bus trip rows in a Room database. BusDetailsModel objects go into the
 * BusDetailsModel table through a 46-column INSERT OR REPLACE and come back field by field from
 * SELECT * queries filtered by trip, route, date or one of the boolean flags. Every write method
 * runs its statement inside a database transaction that commits only once setTransactionSuccessful
 * has run, reusing statement holders built once in the constructor. Every read method borrows a
 * pooled RoomSQLiteQuery, binds its arguments, runs it through DBUtil.query, and closes the cursor
 * and releases the query in a finally block. Seat lists pass through ListIntegerConverters in both
 * directions, and booleans are stored as 1 or 0.
 */
package com.cyrorio.corporate.roomImpl.daos.busDaos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.utils.roomTypeConverter.ListIntegerConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete data-access class behind the abstract BusesDao; its overrides are the only code here
 * that touches the database handle. Writes share the five statement holders created in the
 * constructor. Reads build a fresh pooled query on each call, so they keep no state between calls
 * and two reads can run with different arguments without disturbing each other.
 */
public final class BusesDao_Impl extends BusesDao {
  /**
   * Database handle passed in at construction and used for every transaction, query and adapter
   * below. All adapters and shared statements are bound to this same instance, so their writes
   * take part in the transactions opened on it by the DAO methods.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the binder that copies one BusDetailsModel into its
   * 46 placeholders; insertBuses drives it once per model in the list it receives.
   */
  private final EntityInsertionAdapter<BusDetailsModel> __insertionAdapterOfBusDetailsModel;

  /**
   * Holds the delete-by-tripId statement used by deleteBuses(List); only the tripId of each model
   * is read, so the other 45 fields of the passed objects have no effect on which rows are
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<BusDetailsModel> __deletionAdapterOfBusDetailsModel;

  /**
   * Reusable compiled delete keyed on tripId and vehicleTripRegistrationId, used only by
   * deleteBuses(String, String); it is acquired and released around each call rather than compiled
   * anew every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBuses;

  /**
   * Reusable compiled delete keyed on routeName and departureDate, used only by dropBuses; like
   * the other shared statement, it must be released after each use so the next caller can acquire
   * it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDropBuses;

  /**
   * Builds every write helper up front from the given database, so no SQL is prepared lazily
   * inside the DAO methods themselves. The anonymous subclasses only supply SQL text and binding
   * code; acquiring, executing and releasing the statements is left to the Room base classes and
   * to the methods further down.
   */
  public BusesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion helper whose createQuery and bind must stay in step: the column list fixes the
    // order, and bind fills placeholder n with the value for the n-th listed column. Adding or
    // reordering a column means changing both sides, or values shift into the wrong columns
    // without any error.
    this.__insertionAdapterOfBusDetailsModel = new EntityInsertionAdapter<BusDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // Lists 46 columns against 46 placeholders, counted from routeName at position 1 to
        // isTransitArrival at position 46. OR REPLACE means that a row clashing with an existing
        // row on a uniqueness constraint replaces that row instead of aborting the insert, so
        // inserting the same trip twice leaves the newer values in place.
        return "INSERT OR REPLACE INTO `BusDetailsModel` (`routeName`,`routeId`,`tripId`,`vehicleName`,`physicalBus`,`captainCode`,`departureDate`,`dateCreated`,`departureTime`,`availableNumberOfSeats`,`farePrice`,`currency`,`memberFare`,`childFare`,`adultFare`,`returnFare`,`promoFare`,`appFare`,`appReturnFare`,`vehicleFacilities`,`hasPickup`,`bookedSeat`,`vehicleModelId`,`vehicleModel`,`isSub`,`isSubReturn`,`routeIdReturn`,`bookedSeats`,`jetPrimeMoverIncludedSeats`,`totalNumberOfSeats`,`availableSeats`,`actualExcludedSeats`,`excludedSeats`,`vehicleTripRegistrationId`,`parentRouteId`,`isVirtualBus`,`bookedSeatString`,`excludedSeatsString`,`routeType`,`hasTransit`,`isInternational`,`tripType`,`isDeparture`,`isArrival`,`isTransitDeparture`,`isTransitArrival`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one model into the prepared insert. Reference-typed getters are null-checked and
      // bound with bindNull when absent, so a missing string becomes SQL NULL rather than causing
      // an exception. Primitive getters are bound directly, so they are never NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, BusDetailsModel value) {
        if (value.getRouteName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteName());
        }
        // routeId is a primitive int widened to long for binding, so it always carries a number; a
        // model that never had its route set stores whatever default the getter returns, not NULL.
        stmt.bindLong(2, value.getRouteId());
        if (value.getTripId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripId());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVehicleName());
        }
        if (value.getPhysicalBus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhysicalBus());
        }
        if (value.getCaptainCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCaptainCode());
        }
        if (value.getDepartureDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDepartureDate());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateCreated());
        }
        if (value.getDepartureTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDepartureTime());
        }
        // Position 10 holds the seat count as an integer, and position 11 onward switches to
        // bindDouble for the fare values, so fares keep their fractional part, for example 1250.5
        // stays 1250.5 rather than being cut to 1250.
        stmt.bindLong(10, value.getAvailableNumberOfSeats());
        stmt.bindDouble(11, value.getFarePrice());
        // currency sits between farePrice and the remaining fares because the column list in
        // createQuery puts it there; the bind position follows that order, not the grouping by
        // type.
        if (value.getCurrency() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrency());
        }
        stmt.bindDouble(13, value.getMemberFare());
        stmt.bindDouble(14, value.getChildFare());
        stmt.bindDouble(15, value.getAdultFare());
        stmt.bindDouble(16, value.getReturnFare());
        stmt.bindDouble(17, value.getPromoFare());
        stmt.bindDouble(18, value.getAppFare());
        stmt.bindDouble(19, value.getAppReturnFare());
        if (value.getVehicleFacilities() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVehicleFacilities());
        }
        // SQLite here receives booleans as integers: true is bound as 1 and false as 0. The
        // readers below turn them back with a non-zero test, so a stored 1 comes back as true and
        // a stored 0 as false.
        final int _tmp;
        _tmp = value.isHasPickup() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.getBookedSeat());
        // vehicleModelId is bound with bindDouble and the readers use getDouble for it, so writing
        // and reading keep the same numeric type for this column even though neighbouring
        // identifiers are bound as integers.
        stmt.bindDouble(23, value.getVehicleModelId());
        if (value.getVehicleModel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVehicleModel());
        }
        // Positions 25 and 26 carry the isSub and isSubReturn flags with the same 1/0 encoding,
        // followed at 27 by routeIdReturn as an integer.
        final int _tmp_1;
        _tmp_1 = value.isIsSub() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isIsSubReturn() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        stmt.bindLong(27, value.getRouteIdReturn());
        // Seat lists cannot be stored directly, so ListIntegerConverters.fromIntegerList turns
        // each one into a string first. Whenever that conversion yields null the column receives
        // SQL NULL; otherwise the string is stored and later parsed back by
        // ListIntegerConverters.fromString in every full-row reader.
        final String _tmp_3 = ListIntegerConverters.fromIntegerList(value.getBookedSeats());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_3);
        }
        final String _tmp_4 = ListIntegerConverters.fromIntegerList(value.getJetPrimeMoverIncludedSeats());
        if (_tmp_4 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_4);
        }
        // totalNumberOfSeats at position 30 sits between two converted seat lists; it is a plain
        // integer and needs no conversion.
        stmt.bindLong(30, value.getTotalNumberOfSeats());
        final String _tmp_5 = ListIntegerConverters.fromIntegerList(value.getAvailableSeats());
        if (_tmp_5 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_5);
        }
        final String _tmp_6 = ListIntegerConverters.fromIntegerList(value.getActualExcludedSeats());
        if (_tmp_6 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_6);
        }
        final String _tmp_7 = ListIntegerConverters.fromIntegerList(value.getExcludedSeats());
        if (_tmp_7 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_7);
        }
        // vehicleTripRegistrationId is stored as text at position 34; it is the second key used by
        // deleteBuses(String, String), countBuses and loadDepartureBookedSeats, so a null here
        // makes the row reachable only through the IS-based queries and never through countBuses.
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVehicleTripRegistrationId());
        }
        // parentRouteId and isVirtualBus follow at positions 35 and 36, one as an integer and one
        // as a 1/0 flag.
        stmt.bindLong(35, value.getParentRouteId());
        final int _tmp_8;
        _tmp_8 = value.isIsVirtualBus() ? 1 : 0;
        stmt.bindLong(36, _tmp_8);
        // bookedSeatString and excludedSeatsString are stored as they are, separately from the
        // converted bookedSeats and excludedSeats list columns; nothing here keeps the string and
        // list forms consistent with each other.
        if (value.getBookedSeatString() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getBookedSeatString());
        }
        if (value.getExcludedSeatsString() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getExcludedSeatsString());
        }
        if (value.getRouteType() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRouteType());
        }
        // Positions 40 to 46 close the row: hasTransit and isInternational flags, tripType as an
        // integer, then the four direction flags that loadArrivalBuses(boolean),
        // loadTransitDepartureBuses and loadTransitArrivalBuses filter on.
        final int _tmp_9;
        _tmp_9 = value.isHasTransit() ? 1 : 0;
        stmt.bindLong(40, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isInternational() ? 1 : 0;
        stmt.bindLong(41, _tmp_10);
        stmt.bindLong(42, value.getTripType());
        final int _tmp_11;
        _tmp_11 = value.isDeparture() ? 1 : 0;
        stmt.bindLong(43, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isArrival() ? 1 : 0;
        stmt.bindLong(44, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isTransitDeparture() ? 1 : 0;
        stmt.bindLong(45, _tmp_13);
        final int _tmp_14;
        _tmp_14 = value.isTransitArrival() ? 1 : 0;
        stmt.bindLong(46, _tmp_14);
      }
    };
    // Deletion helper used by deleteBuses(List); for each model it binds only the tripId, so any
    // row sharing that tripId is removed, and a model whose tripId was never stored deletes
    // nothing.
    this.__deletionAdapterOfBusDetailsModel = new EntityDeletionOrUpdateAdapter<BusDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // Uses = rather than IS, so a model whose tripId is null binds NULL and matches no row,
        // because NULL = NULL is not true in SQL; such a model is silently skipped.
        return "DELETE FROM `BusDetailsModel` WHERE `tripId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BusDetailsModel value) {
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
      }
    };
    // Shared delete for a single trip registration. The SQL uses IS for both conditions, which in
    // SQLite compares NULL as equal to NULL; deleteBuses(null, "X") therefore removes rows whose
    // tripId is NULL and whose registration id is "X", where = would match nothing.
    this.__preparedStmtOfDeleteBuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from busdetailsmodel where tripId is ? and vehicleTripRegistrationId is ?";
        return _query;
      }
    };
    // Shared delete for all buses of one route on one date; as with the statement above, IS makes
    // a null argument match rows whose column is NULL instead of matching nothing.
    this.__preparedStmtOfDropBuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from busdetailsmodel where routeName is ? and departureDate is ?";
        return _query;
      }
    };
  }

  /**
   * Inserts each model through the OR REPLACE statement within a single transaction, so either
   * every row of the list is written or, if any insert throws, none are. An empty list opens and
   * commits a transaction that changes nothing.
   */
  @Override
  void insertBuses(final List<BusDetailsModel> models) {
    // Room guard that throws if the caller is inside a suspending transaction, which this blocking
    // call must not join; it runs before beginTransaction so nothing is opened when the check
    // fails.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per element, in list order; if two models replace the
      // same row, the later one in the list wins because it runs second.
      __insertionAdapterOfBusDetailsModel.insert(models);
      // Marks the transaction for commit; if insert throws first, this line is skipped and
      // endTransaction in the finally block rolls every insert of this call back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on success and failure alike, committing only when
      // setTransactionSuccessful ran; leaving it out would keep the transaction open on this
      // connection.
      __db.endTransaction();
    }
  }

  /**
   * Removes the rows matching each model's tripId, all inside one transaction. handleMultiple
   * returns the number of rows deleted, but that count is dropped, so callers cannot tell whether
   * anything matched.
   */
  @Override
  public void deleteBuses(final List<BusDetailsModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the tripId delete once per model; a null list element or null tripId reaches bind,
      // where the null tripId path binds NULL and, with the = comparison, deletes nothing.
      __deletionAdapterOfBusDetailsModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs whatever BusesDao.updateBuses does in a transaction, so all of its inner DAO calls commit
   * together or roll back together. Unlike the other write methods it calls no
   * assertNotSuspendingTransaction itself before opening the transaction.
   */
  @Override
  public void updateBuses(final List<BusDetailsModel> models) {
    __db.beginTransaction();
    try {
      // The inner calls made by the superclass join this outer transaction because Android SQLite
      // transactions nest; their own endTransaction calls do not commit until this method's
      // setTransactionSuccessful and endTransaction have run.
      super.updateBuses(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the rows of one trip registration. Arguments are bound before the transaction opens,
   * and the statement is returned in the finally block, so it goes back to the shared holder even
   * when the delete throws.
   */
  @Override
  public void deleteBuses(final String tripId, final String vehicleTripRegistrationId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free, so repeated calls skip
    // compiling the SQL again; it must be paired with the release below or the holder stays locked
    // to this use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBuses.acquire();
    int _argIndex = 1;
    // Null arguments are bound as NULL explicitly, because bindString does not accept null;
    // combined with the IS comparison, null then selects rows where the column is NULL.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (vehicleTripRegistrationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vehicleTripRegistrationId);
    }
    __db.beginTransaction();
    try {
      // Executes the delete; the number of affected rows it returns is not used, so deleting zero
      // rows looks the same to the caller as deleting several.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction so the statement is not handed to another caller while
      // this transaction can still use it.
      __preparedStmtOfDeleteBuses.release(_stmt);
    }
  }

  /**
   * Deletes every bus of one route on one departure date, using the same bind, transaction and
   * release order as deleteBuses(String, String). It is package-visible, unlike the public
   * deleters.
   */
  @Override
  void dropBuses(final String routeName, final String departureDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropBuses.acquire();
    int _argIndex = 1;
    if (routeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, routeName);
    }
    _argIndex = 2;
    if (departureDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, departureDate);
    }
    __db.beginTransaction();
    try {
      // Runs the route-and-date delete inside the transaction; a thrown error skips
      // setTransactionSuccessful, so endTransaction rolls back and the statement is still
      // released.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDropBuses.release(_stmt);
    }
  }

  /**
   * Returns how many stored buses carry the given registration id. count(*) yields exactly one row
   * even when nothing matches, so three matching rows give 3 and none give 0.
   */
  @Override
  public int countBuses(final String vehicleTripRegistrationId) {
    // This query compares with =, not IS, so a null argument binds NULL and counts 0 even if rows
    // with a NULL registration id exist, which differs from how deleteBuses(String, String) treats
    // null.
    final String _sql = "select count (*) from busdetailsmodel where vehicleTripRegistrationId = ?";
    // Borrows a pooled query object sized for one argument; the count must equal the number of ?
    // placeholders or binding position 1 would be out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vehicleTripRegistrationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleTripRegistrationId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database without copying the cursor into memory and without a
    // cancellation signal; the returned cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch only covers a cursor with no rows, which count(*) does not produce; in
      // practice the first row always exists and column 0 holds the count.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query, so the pooled query object is returned only
      // after nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists booked seats for one trip registration from the separate BookedSeatsModel table,
   * matching both arguments with IS so nulls match NULL columns. No matches give an empty list
   * rather than null.
   */
  @Override
  public List<BookedSeatsModel> loadDepartureBookedSeats(final String tripId,
      final String vehicleTripRegistrationId) {
    // Reads every column but maps only seatNumber, tripId and vehicleTripRegistrationId; these
    // three must exist in the table or the index lookups below throw before any row is read.
    final String _sql = "select * from BookedSeatsModel where tripId is ? and vehicleTripRegistrationId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (vehicleTripRegistrationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vehicleTripRegistrationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row, rather
      // than being searched for by name on each row; a missing column throws
      // IllegalArgumentException here.
      final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      // Presizes the list to the cursor's row count so it does not grow while rows are added; for
      // 40 matching seats the backing array is sized 40 at the start.
      final List<BookedSeatsModel> _result = new ArrayList<BookedSeatsModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and exits
      // at once for an empty result.
      while(_cursor.moveToNext()) {
        final BookedSeatsModel _item;
        _item = new BookedSeatsModel();
        final long _tmpSeatNumber;
        // seatNumber is read as a long, matching a long-typed setter; no conversion to int happens
        // here.
        _tmpSeatNumber = _cursor.getLong(_cursorIndexOfSeatNumber);
        _item.setSeatNumber(_tmpSeatNumber);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        _result.add(_item);
      }
      // The list holds new objects built from the rows, so changing them does not change the
      // database until they are written back by another method.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads at most one bus for the given tripId, or null when none matches. With IS, a null tripId
   * matches a row whose tripId is NULL. If several rows share the tripId, only the first row the
   * cursor returns is used, and without ORDER BY that row is not fixed.
   */
  @Override
  public BusDetailsModel loadBusDetails(final String tripId) {
    // Selects all columns, so every column name looked up below must exist in the busdetailsmodel
    // table; renaming a field in the model without renaming the column makes these lookups throw.
    final String _sql = "select * from busdetailsmodel where tripId is ?";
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
      // Finds the position of each of the 46 columns by name; the cursor's column order need not
      // match the insert order, so going by name keeps reading correct even if the table's columns
      // are arranged differently.
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfPhysicalBus = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalBus");
      final int _cursorIndexOfCaptainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "captainCode");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfAvailableNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableNumberOfSeats");
      final int _cursorIndexOfFarePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "farePrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfMemberFare = CursorUtil.getColumnIndexOrThrow(_cursor, "memberFare");
      final int _cursorIndexOfChildFare = CursorUtil.getColumnIndexOrThrow(_cursor, "childFare");
      final int _cursorIndexOfAdultFare = CursorUtil.getColumnIndexOrThrow(_cursor, "adultFare");
      final int _cursorIndexOfReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "returnFare");
      final int _cursorIndexOfPromoFare = CursorUtil.getColumnIndexOrThrow(_cursor, "promoFare");
      final int _cursorIndexOfAppFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appFare");
      final int _cursorIndexOfAppReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appReturnFare");
      final int _cursorIndexOfVehicleFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleFacilities");
      final int _cursorIndexOfHasPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPickup");
      final int _cursorIndexOfBookedSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeat");
      final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfIsSubReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubReturn");
      final int _cursorIndexOfRouteIdReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "routeIdReturn");
      final int _cursorIndexOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
      final int _cursorIndexOfActualExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "actualExcludedSeats");
      final int _cursorIndexOfExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeats");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfIsVirtualBus = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualBus");
      final int _cursorIndexOfBookedSeatString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeatString");
      final int _cursorIndexOfExcludedSeatsString = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeatsString");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfHasTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTransit");
      final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternational");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripType");
      final int _cursorIndexOfIsDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeparture");
      final int _cursorIndexOfIsArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrival");
      final int _cursorIndexOfIsTransitDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitDeparture");
      final int _cursorIndexOfIsTransitArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitArrival");
      final BusDetailsModel _result;
      // Only the first row is mapped; the else branch yields null, so callers must null-check the
      // result before use.
      if (_cursor.moveToFirst()) {
        _result = new BusDetailsModel();
        final String _tmpRouteName;
        // Strings come back as getString results; a column stored as NULL, for example a route
        // name that was null when inserted, returns null, so the model gets the same null it was
        // written with.
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _result.setRouteName(_tmpRouteName);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _result.setRouteId(_tmpRouteId);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _result.setTripId(_tmpTripId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        _result.setVehicleName(_tmpVehicleName);
        final String _tmpPhysicalBus;
        _tmpPhysicalBus = _cursor.getString(_cursorIndexOfPhysicalBus);
        _result.setPhysicalBus(_tmpPhysicalBus);
        final String _tmpCaptainCode;
        _tmpCaptainCode = _cursor.getString(_cursorIndexOfCaptainCode);
        _result.setCaptainCode(_tmpCaptainCode);
        final String _tmpDepartureDate;
        _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        _result.setDepartureDate(_tmpDepartureDate);
        final String _tmpDateCreated;
        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        _result.setDateCreated(_tmpDateCreated);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        _result.setDepartureTime(_tmpDepartureTime);
        final int _tmpAvailableNumberOfSeats;
        // Integer columns such as availableNumberOfSeats are read with getInt, mirroring the
        // bindLong used when inserting; values above the int range would not survive this round
        // trip.
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _result.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
        // Fare columns are read with getDouble, mirroring bindDouble on insert, so a stored 1250.5
        // returns as 1250.5.
        _tmpFarePrice = _cursor.getDouble(_cursorIndexOfFarePrice);
        _result.setFarePrice(_tmpFarePrice);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result.setCurrency(_tmpCurrency);
        final double _tmpMemberFare;
        _tmpMemberFare = _cursor.getDouble(_cursorIndexOfMemberFare);
        _result.setMemberFare(_tmpMemberFare);
        final double _tmpChildFare;
        _tmpChildFare = _cursor.getDouble(_cursorIndexOfChildFare);
        _result.setChildFare(_tmpChildFare);
        final double _tmpAdultFare;
        _tmpAdultFare = _cursor.getDouble(_cursorIndexOfAdultFare);
        _result.setAdultFare(_tmpAdultFare);
        final double _tmpReturnFare;
        _tmpReturnFare = _cursor.getDouble(_cursorIndexOfReturnFare);
        _result.setReturnFare(_tmpReturnFare);
        final double _tmpPromoFare;
        _tmpPromoFare = _cursor.getDouble(_cursorIndexOfPromoFare);
        _result.setPromoFare(_tmpPromoFare);
        final double _tmpAppFare;
        _tmpAppFare = _cursor.getDouble(_cursorIndexOfAppFare);
        _result.setAppFare(_tmpAppFare);
        final double _tmpAppReturnFare;
        _tmpAppReturnFare = _cursor.getDouble(_cursorIndexOfAppReturnFare);
        _result.setAppReturnFare(_tmpAppReturnFare);
        final String _tmpVehicleFacilities;
        _tmpVehicleFacilities = _cursor.getString(_cursorIndexOfVehicleFacilities);
        _result.setVehicleFacilities(_tmpVehicleFacilities);
        // Turns the stored integer back into a boolean by testing for non-zero: 1 becomes true, 0
        // becomes false, and any other non-zero integer in the column also reads as true.
        final boolean _tmpHasPickup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp != 0;
        _result.setHasPickup(_tmpHasPickup);
        final int _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getInt(_cursorIndexOfBookedSeat);
        _result.setBookedSeat(_tmpBookedSeat);
        final double _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getDouble(_cursorIndexOfVehicleModelId);
        _result.setVehicleModelId(_tmpVehicleModelId);
        final String _tmpVehicleModel;
        _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
        _result.setVehicleModel(_tmpVehicleModel);
        final boolean _tmpIsSub;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_1 != 0;
        _result.setIsSub(_tmpIsSub);
        final boolean _tmpIsSubReturn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubReturn);
        _tmpIsSubReturn = _tmp_2 != 0;
        _result.setIsSubReturn(_tmpIsSubReturn);
        final int _tmpRouteIdReturn;
        _tmpRouteIdReturn = _cursor.getInt(_cursorIndexOfRouteIdReturn);
        _result.setRouteIdReturn(_tmpRouteIdReturn);
        // Seat-list columns are read as raw strings and parsed by
        // ListIntegerConverters.fromString, the inverse of the fromIntegerList call used when
        // binding; the parsed list, whatever the converter returns for a NULL column, goes
        // straight into the setter.
        final List<Integer> _tmpBookedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfBookedSeats);
        _tmpBookedSeats = ListIntegerConverters.fromString(_tmp_3);
        _result.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_4);
        _result.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final int _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getInt(_cursorIndexOfTotalNumberOfSeats);
        _result.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_5);
        _result.setAvailableSeats(_tmpAvailableSeats);
        final List<Integer> _tmpActualExcludedSeats;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfActualExcludedSeats);
        _tmpActualExcludedSeats = ListIntegerConverters.fromString(_tmp_6);
        _result.setActualExcludedSeats(_tmpActualExcludedSeats);
        final List<Integer> _tmpExcludedSeats;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfExcludedSeats);
        _tmpExcludedSeats = ListIntegerConverters.fromString(_tmp_7);
        _result.setExcludedSeats(_tmpExcludedSeats);
        // vehicleTripRegistrationId is read back as text; it links this row to the
        // BookedSeatsModel rows returned by loadDepartureBookedSeats for the same trip.
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _result.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _result.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_8 != 0;
        _result.setIsVirtualBus(_tmpIsVirtualBus);
        final String _tmpBookedSeatString;
        _tmpBookedSeatString = _cursor.getString(_cursorIndexOfBookedSeatString);
        _result.setBookedSeatString(_tmpBookedSeatString);
        final String _tmpExcludedSeatsString;
        _tmpExcludedSeatsString = _cursor.getString(_cursorIndexOfExcludedSeatsString);
        _result.setExcludedSeatsString(_tmpExcludedSeatsString);
        final String _tmpRouteType;
        _tmpRouteType = _cursor.getString(_cursorIndexOfRouteType);
        _result.setRouteType(_tmpRouteType);
        final boolean _tmpHasTransit;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_9 != 0;
        _result.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_10 != 0;
        // isInternational is read through the column name isInternational into setInternational;
        // the local is named without the "Is" prefix, but the column matches the one bound at
        // position 41.
        _result.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _result.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_11 != 0;
        // The four direction flags are restored last, in the same order as positions 43 to 46 of
        // the insert, each with the non-zero test.
        _result.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_12 != 0;
        _result.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_13 != 0;
        _result.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_14 != 0;
        _result.setTransitArrival(_tmpIsTransitArrival);
      } else {
        // No row matched, so null is returned instead of an empty model; finally still closes the
        // cursor and releases the query.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every bus on the given route across all dates, in no defined order; IS lets a null
   * route name select rows whose routeName is NULL. No matches give an empty list.
   */
  @Override
  public List<BusDetailsModel> loadBusesForARoute(final String routeName) {
    // Filters on routeName only; to narrow by date as well, loadArrivalBuses(String, String) adds
    // departureDate but uses == instead of IS.
    final String _sql = "select * from busdetailsmodel where routeName is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same 46 name-based column lookups as in loadBusDetails; they run once per call, before any
      // row is mapped.
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfPhysicalBus = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalBus");
      final int _cursorIndexOfCaptainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "captainCode");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfAvailableNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableNumberOfSeats");
      final int _cursorIndexOfFarePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "farePrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfMemberFare = CursorUtil.getColumnIndexOrThrow(_cursor, "memberFare");
      final int _cursorIndexOfChildFare = CursorUtil.getColumnIndexOrThrow(_cursor, "childFare");
      final int _cursorIndexOfAdultFare = CursorUtil.getColumnIndexOrThrow(_cursor, "adultFare");
      final int _cursorIndexOfReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "returnFare");
      final int _cursorIndexOfPromoFare = CursorUtil.getColumnIndexOrThrow(_cursor, "promoFare");
      final int _cursorIndexOfAppFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appFare");
      final int _cursorIndexOfAppReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appReturnFare");
      final int _cursorIndexOfVehicleFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleFacilities");
      final int _cursorIndexOfHasPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPickup");
      final int _cursorIndexOfBookedSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeat");
      final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfIsSubReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubReturn");
      final int _cursorIndexOfRouteIdReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "routeIdReturn");
      final int _cursorIndexOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
      final int _cursorIndexOfActualExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "actualExcludedSeats");
      final int _cursorIndexOfExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeats");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfIsVirtualBus = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualBus");
      final int _cursorIndexOfBookedSeatString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeatString");
      final int _cursorIndexOfExcludedSeatsString = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeatsString");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfHasTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTransit");
      final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternational");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripType");
      final int _cursorIndexOfIsDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeparture");
      final int _cursorIndexOfIsArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrival");
      final int _cursorIndexOfIsTransitDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitDeparture");
      final int _cursorIndexOfIsTransitArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitArrival");
      // Presized to the cursor's row count, so a route with 12 trips allocates room for 12 models
      // once.
      final List<BusDetailsModel> _result = new ArrayList<BusDetailsModel>(_cursor.getCount());
      // Each row becomes a fresh BusDetailsModel; the mapping is the same as in loadBusDetails but
      // runs for every row rather than just the first.
      while(_cursor.moveToNext()) {
        final BusDetailsModel _item;
        _item = new BusDetailsModel();
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.setRouteName(_tmpRouteName);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpPhysicalBus;
        _tmpPhysicalBus = _cursor.getString(_cursorIndexOfPhysicalBus);
        _item.setPhysicalBus(_tmpPhysicalBus);
        final String _tmpCaptainCode;
        _tmpCaptainCode = _cursor.getString(_cursorIndexOfCaptainCode);
        _item.setCaptainCode(_tmpCaptainCode);
        final String _tmpDepartureDate;
        _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        _item.setDepartureDate(_tmpDepartureDate);
        final String _tmpDateCreated;
        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        _item.setDateCreated(_tmpDateCreated);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final int _tmpAvailableNumberOfSeats;
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _item.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
        _tmpFarePrice = _cursor.getDouble(_cursorIndexOfFarePrice);
        _item.setFarePrice(_tmpFarePrice);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final double _tmpMemberFare;
        _tmpMemberFare = _cursor.getDouble(_cursorIndexOfMemberFare);
        _item.setMemberFare(_tmpMemberFare);
        final double _tmpChildFare;
        _tmpChildFare = _cursor.getDouble(_cursorIndexOfChildFare);
        _item.setChildFare(_tmpChildFare);
        final double _tmpAdultFare;
        _tmpAdultFare = _cursor.getDouble(_cursorIndexOfAdultFare);
        _item.setAdultFare(_tmpAdultFare);
        final double _tmpReturnFare;
        _tmpReturnFare = _cursor.getDouble(_cursorIndexOfReturnFare);
        _item.setReturnFare(_tmpReturnFare);
        final double _tmpPromoFare;
        // Promo and app fares are restored as doubles exactly as stored; this reader does not
        // check or adjust any fare relationships.
        _tmpPromoFare = _cursor.getDouble(_cursorIndexOfPromoFare);
        _item.setPromoFare(_tmpPromoFare);
        final double _tmpAppFare;
        _tmpAppFare = _cursor.getDouble(_cursorIndexOfAppFare);
        _item.setAppFare(_tmpAppFare);
        final double _tmpAppReturnFare;
        _tmpAppReturnFare = _cursor.getDouble(_cursorIndexOfAppReturnFare);
        _item.setAppReturnFare(_tmpAppReturnFare);
        final String _tmpVehicleFacilities;
        _tmpVehicleFacilities = _cursor.getString(_cursorIndexOfVehicleFacilities);
        _item.setVehicleFacilities(_tmpVehicleFacilities);
        final boolean _tmpHasPickup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp != 0;
        _item.setHasPickup(_tmpHasPickup);
        final int _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getInt(_cursorIndexOfBookedSeat);
        _item.setBookedSeat(_tmpBookedSeat);
        final double _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getDouble(_cursorIndexOfVehicleModelId);
        _item.setVehicleModelId(_tmpVehicleModelId);
        final String _tmpVehicleModel;
        _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
        _item.setVehicleModel(_tmpVehicleModel);
        final boolean _tmpIsSub;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_1 != 0;
        _item.setIsSub(_tmpIsSub);
        final boolean _tmpIsSubReturn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubReturn);
        _tmpIsSubReturn = _tmp_2 != 0;
        _item.setIsSubReturn(_tmpIsSubReturn);
        final int _tmpRouteIdReturn;
        _tmpRouteIdReturn = _cursor.getInt(_cursorIndexOfRouteIdReturn);
        _item.setRouteIdReturn(_tmpRouteIdReturn);
        final List<Integer> _tmpBookedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfBookedSeats);
        // Each converted list is parsed per row, so a route with many buses runs fromString five
        // times per bus, once for each list column.
        _tmpBookedSeats = ListIntegerConverters.fromString(_tmp_3);
        _item.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_4);
        _item.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final int _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getInt(_cursorIndexOfTotalNumberOfSeats);
        _item.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_5);
        _item.setAvailableSeats(_tmpAvailableSeats);
        final List<Integer> _tmpActualExcludedSeats;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfActualExcludedSeats);
        _tmpActualExcludedSeats = ListIntegerConverters.fromString(_tmp_6);
        _item.setActualExcludedSeats(_tmpActualExcludedSeats);
        final List<Integer> _tmpExcludedSeats;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfExcludedSeats);
        _tmpExcludedSeats = ListIntegerConverters.fromString(_tmp_7);
        _item.setExcludedSeats(_tmpExcludedSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _item.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_8 != 0;
        _item.setIsVirtualBus(_tmpIsVirtualBus);
        final String _tmpBookedSeatString;
        _tmpBookedSeatString = _cursor.getString(_cursorIndexOfBookedSeatString);
        _item.setBookedSeatString(_tmpBookedSeatString);
        final String _tmpExcludedSeatsString;
        _tmpExcludedSeatsString = _cursor.getString(_cursorIndexOfExcludedSeatsString);
        _item.setExcludedSeatsString(_tmpExcludedSeatsString);
        final String _tmpRouteType;
        _tmpRouteType = _cursor.getString(_cursorIndexOfRouteType);
        _item.setRouteType(_tmpRouteType);
        final boolean _tmpHasTransit;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_9 != 0;
        _item.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_10 != 0;
        _item.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _item.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_11 != 0;
        _item.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_12 != 0;
        _item.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_13 != 0;
        _item.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_14 != 0;
        _item.setTransitArrival(_tmpIsTransitArrival);
        // Adds the finished model after all 46 setters have run, so the list never holds a
        // half-filled object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every bus whose isTransitDeparture flag equals the argument, so passing false lists
   * the rows stored with 0 for that flag rather than returning nothing.
   */
  @Override
  public List<BusDetailsModel> loadTransitDepartureBuses(final boolean isTransitDeparture) {
    final String _sql = "select * from busdetailsmodel where isTransitDeparture is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean argument is bound as 1 or 0, the same encoding the insert uses; a stored value
    // other than 0 or 1 would match neither true nor false even though the readers treat it as
    // true.
    _tmp = isTransitDeparture ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups match the other full-row readers; the only change to this method is the
      // WHERE clause and the bound flag.
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfPhysicalBus = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalBus");
      final int _cursorIndexOfCaptainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "captainCode");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfAvailableNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableNumberOfSeats");
      final int _cursorIndexOfFarePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "farePrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfMemberFare = CursorUtil.getColumnIndexOrThrow(_cursor, "memberFare");
      final int _cursorIndexOfChildFare = CursorUtil.getColumnIndexOrThrow(_cursor, "childFare");
      final int _cursorIndexOfAdultFare = CursorUtil.getColumnIndexOrThrow(_cursor, "adultFare");
      final int _cursorIndexOfReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "returnFare");
      final int _cursorIndexOfPromoFare = CursorUtil.getColumnIndexOrThrow(_cursor, "promoFare");
      final int _cursorIndexOfAppFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appFare");
      final int _cursorIndexOfAppReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appReturnFare");
      final int _cursorIndexOfVehicleFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleFacilities");
      final int _cursorIndexOfHasPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPickup");
      final int _cursorIndexOfBookedSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeat");
      final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfIsSubReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubReturn");
      final int _cursorIndexOfRouteIdReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "routeIdReturn");
      final int _cursorIndexOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
      final int _cursorIndexOfActualExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "actualExcludedSeats");
      final int _cursorIndexOfExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeats");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfIsVirtualBus = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualBus");
      final int _cursorIndexOfBookedSeatString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeatString");
      final int _cursorIndexOfExcludedSeatsString = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeatsString");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfHasTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTransit");
      final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternational");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripType");
      final int _cursorIndexOfIsDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeparture");
      final int _cursorIndexOfIsArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrival");
      final int _cursorIndexOfIsTransitDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitDeparture");
      final int _cursorIndexOfIsTransitArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitArrival");
      // Presized from the cursor count; an empty result gives an empty list, not null.
      final List<BusDetailsModel> _result = new ArrayList<BusDetailsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusDetailsModel _item;
        _item = new BusDetailsModel();
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.setRouteName(_tmpRouteName);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpPhysicalBus;
        _tmpPhysicalBus = _cursor.getString(_cursorIndexOfPhysicalBus);
        _item.setPhysicalBus(_tmpPhysicalBus);
        final String _tmpCaptainCode;
        _tmpCaptainCode = _cursor.getString(_cursorIndexOfCaptainCode);
        _item.setCaptainCode(_tmpCaptainCode);
        final String _tmpDepartureDate;
        _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        _item.setDepartureDate(_tmpDepartureDate);
        final String _tmpDateCreated;
        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        _item.setDateCreated(_tmpDateCreated);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final int _tmpAvailableNumberOfSeats;
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _item.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
        _tmpFarePrice = _cursor.getDouble(_cursorIndexOfFarePrice);
        _item.setFarePrice(_tmpFarePrice);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final double _tmpMemberFare;
        _tmpMemberFare = _cursor.getDouble(_cursorIndexOfMemberFare);
        _item.setMemberFare(_tmpMemberFare);
        final double _tmpChildFare;
        _tmpChildFare = _cursor.getDouble(_cursorIndexOfChildFare);
        _item.setChildFare(_tmpChildFare);
        final double _tmpAdultFare;
        _tmpAdultFare = _cursor.getDouble(_cursorIndexOfAdultFare);
        _item.setAdultFare(_tmpAdultFare);
        final double _tmpReturnFare;
        _tmpReturnFare = _cursor.getDouble(_cursorIndexOfReturnFare);
        _item.setReturnFare(_tmpReturnFare);
        final double _tmpPromoFare;
        _tmpPromoFare = _cursor.getDouble(_cursorIndexOfPromoFare);
        _item.setPromoFare(_tmpPromoFare);
        final double _tmpAppFare;
        _tmpAppFare = _cursor.getDouble(_cursorIndexOfAppFare);
        _item.setAppFare(_tmpAppFare);
        final double _tmpAppReturnFare;
        _tmpAppReturnFare = _cursor.getDouble(_cursorIndexOfAppReturnFare);
        _item.setAppReturnFare(_tmpAppReturnFare);
        final String _tmpVehicleFacilities;
        _tmpVehicleFacilities = _cursor.getString(_cursorIndexOfVehicleFacilities);
        _item.setVehicleFacilities(_tmpVehicleFacilities);
        // The flag argument already used _tmp, so the per-row temporaries in this method are
        // numbered one higher than in loadBusesForARoute; only the names differ, and each still
        // reads the same column.
        final boolean _tmpHasPickup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp_1 != 0;
        _item.setHasPickup(_tmpHasPickup);
        final int _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getInt(_cursorIndexOfBookedSeat);
        _item.setBookedSeat(_tmpBookedSeat);
        final double _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getDouble(_cursorIndexOfVehicleModelId);
        _item.setVehicleModelId(_tmpVehicleModelId);
        final String _tmpVehicleModel;
        _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
        _item.setVehicleModel(_tmpVehicleModel);
        final boolean _tmpIsSub;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_2 != 0;
        _item.setIsSub(_tmpIsSub);
        final boolean _tmpIsSubReturn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubReturn);
        _tmpIsSubReturn = _tmp_3 != 0;
        _item.setIsSubReturn(_tmpIsSubReturn);
        final int _tmpRouteIdReturn;
        _tmpRouteIdReturn = _cursor.getInt(_cursorIndexOfRouteIdReturn);
        _item.setRouteIdReturn(_tmpRouteIdReturn);
        final List<Integer> _tmpBookedSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfBookedSeats);
        // bookedSeats is parsed from its stored string for every transit-departure row, as in the
        // other readers.
        _tmpBookedSeats = ListIntegerConverters.fromString(_tmp_4);
        _item.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_5);
        _item.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final int _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getInt(_cursorIndexOfTotalNumberOfSeats);
        _item.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_6);
        _item.setAvailableSeats(_tmpAvailableSeats);
        final List<Integer> _tmpActualExcludedSeats;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfActualExcludedSeats);
        _tmpActualExcludedSeats = ListIntegerConverters.fromString(_tmp_7);
        _item.setActualExcludedSeats(_tmpActualExcludedSeats);
        final List<Integer> _tmpExcludedSeats;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfExcludedSeats);
        _tmpExcludedSeats = ListIntegerConverters.fromString(_tmp_8);
        _item.setExcludedSeats(_tmpExcludedSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        // Registration id and parent route id are restored per row so callers can match each
        // transit departure to its booked seats or parent route.
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _item.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_9 != 0;
        _item.setIsVirtualBus(_tmpIsVirtualBus);
        final String _tmpBookedSeatString;
        _tmpBookedSeatString = _cursor.getString(_cursorIndexOfBookedSeatString);
        _item.setBookedSeatString(_tmpBookedSeatString);
        final String _tmpExcludedSeatsString;
        _tmpExcludedSeatsString = _cursor.getString(_cursorIndexOfExcludedSeatsString);
        _item.setExcludedSeatsString(_tmpExcludedSeatsString);
        final String _tmpRouteType;
        _tmpRouteType = _cursor.getString(_cursorIndexOfRouteType);
        _item.setRouteType(_tmpRouteType);
        final boolean _tmpHasTransit;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_10 != 0;
        _item.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_11 != 0;
        _item.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _item.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_12 != 0;
        _item.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_13 != 0;
        _item.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_14 != 0;
        // The flag used by the WHERE clause is also read back into the model, so every returned
        // model carries the same isTransitDeparture value as the argument.
        _item.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_15 != 0;
        _item.setTransitArrival(_tmpIsTransitArrival);
        _result.add(_item);
      }
      // The list keeps the order in which the cursor returned the rows; the query sets no ORDER
      // BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every bus whose isArrival flag equals the argument, bound as 1 or 0. It shares its
   * name with the route-and-date overload below, which filters on quite different columns.
   */
  @Override
  public List<BusDetailsModel> loadArrivalBuses(final boolean isArrival) {
    final String _sql = "select * from busdetailsmodel where isArrival is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Converts the flag to 1 or 0 before binding, because the column holds integers; binding the
    // boolean by other means would not match the stored values.
    _tmp = isArrival ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfPhysicalBus = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalBus");
      final int _cursorIndexOfCaptainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "captainCode");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfAvailableNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableNumberOfSeats");
      final int _cursorIndexOfFarePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "farePrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfMemberFare = CursorUtil.getColumnIndexOrThrow(_cursor, "memberFare");
      final int _cursorIndexOfChildFare = CursorUtil.getColumnIndexOrThrow(_cursor, "childFare");
      final int _cursorIndexOfAdultFare = CursorUtil.getColumnIndexOrThrow(_cursor, "adultFare");
      final int _cursorIndexOfReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "returnFare");
      final int _cursorIndexOfPromoFare = CursorUtil.getColumnIndexOrThrow(_cursor, "promoFare");
      final int _cursorIndexOfAppFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appFare");
      final int _cursorIndexOfAppReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appReturnFare");
      final int _cursorIndexOfVehicleFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleFacilities");
      final int _cursorIndexOfHasPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPickup");
      final int _cursorIndexOfBookedSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeat");
      final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfIsSubReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubReturn");
      final int _cursorIndexOfRouteIdReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "routeIdReturn");
      final int _cursorIndexOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
      final int _cursorIndexOfActualExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "actualExcludedSeats");
      final int _cursorIndexOfExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeats");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfIsVirtualBus = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualBus");
      final int _cursorIndexOfBookedSeatString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeatString");
      final int _cursorIndexOfExcludedSeatsString = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeatsString");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfHasTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTransit");
      final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternational");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripType");
      final int _cursorIndexOfIsDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeparture");
      final int _cursorIndexOfIsArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrival");
      final int _cursorIndexOfIsTransitDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitDeparture");
      final int _cursorIndexOfIsTransitArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitArrival");
      // Presized to the number of matching arrival rows before the mapping loop begins.
      final List<BusDetailsModel> _result = new ArrayList<BusDetailsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusDetailsModel _item;
        _item = new BusDetailsModel();
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.setRouteName(_tmpRouteName);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpPhysicalBus;
        _tmpPhysicalBus = _cursor.getString(_cursorIndexOfPhysicalBus);
        _item.setPhysicalBus(_tmpPhysicalBus);
        final String _tmpCaptainCode;
        _tmpCaptainCode = _cursor.getString(_cursorIndexOfCaptainCode);
        _item.setCaptainCode(_tmpCaptainCode);
        final String _tmpDepartureDate;
        _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        _item.setDepartureDate(_tmpDepartureDate);
        final String _tmpDateCreated;
        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        _item.setDateCreated(_tmpDateCreated);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final int _tmpAvailableNumberOfSeats;
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _item.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
        // farePrice is restored as a double for each arrival bus, as in the other readers.
        _tmpFarePrice = _cursor.getDouble(_cursorIndexOfFarePrice);
        _item.setFarePrice(_tmpFarePrice);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final double _tmpMemberFare;
        _tmpMemberFare = _cursor.getDouble(_cursorIndexOfMemberFare);
        _item.setMemberFare(_tmpMemberFare);
        final double _tmpChildFare;
        _tmpChildFare = _cursor.getDouble(_cursorIndexOfChildFare);
        _item.setChildFare(_tmpChildFare);
        final double _tmpAdultFare;
        _tmpAdultFare = _cursor.getDouble(_cursorIndexOfAdultFare);
        _item.setAdultFare(_tmpAdultFare);
        final double _tmpReturnFare;
        _tmpReturnFare = _cursor.getDouble(_cursorIndexOfReturnFare);
        _item.setReturnFare(_tmpReturnFare);
        final double _tmpPromoFare;
        _tmpPromoFare = _cursor.getDouble(_cursorIndexOfPromoFare);
        _item.setPromoFare(_tmpPromoFare);
        final double _tmpAppFare;
        _tmpAppFare = _cursor.getDouble(_cursorIndexOfAppFare);
        _item.setAppFare(_tmpAppFare);
        final double _tmpAppReturnFare;
        _tmpAppReturnFare = _cursor.getDouble(_cursorIndexOfAppReturnFare);
        _item.setAppReturnFare(_tmpAppReturnFare);
        final String _tmpVehicleFacilities;
        _tmpVehicleFacilities = _cursor.getString(_cursorIndexOfVehicleFacilities);
        _item.setVehicleFacilities(_tmpVehicleFacilities);
        final boolean _tmpHasPickup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp_1 != 0;
        _item.setHasPickup(_tmpHasPickup);
        final int _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getInt(_cursorIndexOfBookedSeat);
        _item.setBookedSeat(_tmpBookedSeat);
        final double _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getDouble(_cursorIndexOfVehicleModelId);
        _item.setVehicleModelId(_tmpVehicleModelId);
        final String _tmpVehicleModel;
        _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
        _item.setVehicleModel(_tmpVehicleModel);
        final boolean _tmpIsSub;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_2 != 0;
        _item.setIsSub(_tmpIsSub);
        final boolean _tmpIsSubReturn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubReturn);
        _tmpIsSubReturn = _tmp_3 != 0;
        _item.setIsSubReturn(_tmpIsSubReturn);
        final int _tmpRouteIdReturn;
        _tmpRouteIdReturn = _cursor.getInt(_cursorIndexOfRouteIdReturn);
        _item.setRouteIdReturn(_tmpRouteIdReturn);
        final List<Integer> _tmpBookedSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfBookedSeats);
        // Parsed seat lists are handed to the model as returned by the converter; this reader does
        // no copying or checking of its own.
        _tmpBookedSeats = ListIntegerConverters.fromString(_tmp_4);
        _item.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_5);
        _item.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final int _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getInt(_cursorIndexOfTotalNumberOfSeats);
        _item.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_6);
        _item.setAvailableSeats(_tmpAvailableSeats);
        final List<Integer> _tmpActualExcludedSeats;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfActualExcludedSeats);
        _tmpActualExcludedSeats = ListIntegerConverters.fromString(_tmp_7);
        _item.setActualExcludedSeats(_tmpActualExcludedSeats);
        final List<Integer> _tmpExcludedSeats;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfExcludedSeats);
        _tmpExcludedSeats = ListIntegerConverters.fromString(_tmp_8);
        _item.setExcludedSeats(_tmpExcludedSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _item.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_9 != 0;
        _item.setIsVirtualBus(_tmpIsVirtualBus);
        final String _tmpBookedSeatString;
        _tmpBookedSeatString = _cursor.getString(_cursorIndexOfBookedSeatString);
        _item.setBookedSeatString(_tmpBookedSeatString);
        final String _tmpExcludedSeatsString;
        _tmpExcludedSeatsString = _cursor.getString(_cursorIndexOfExcludedSeatsString);
        _item.setExcludedSeatsString(_tmpExcludedSeatsString);
        final String _tmpRouteType;
        _tmpRouteType = _cursor.getString(_cursorIndexOfRouteType);
        _item.setRouteType(_tmpRouteType);
        final boolean _tmpHasTransit;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_10 != 0;
        _item.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_11 != 0;
        _item.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _item.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_12 != 0;
        _item.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_13 != 0;
        // isArrival is read back as well, so each model reflects the flag value it was selected
        // by.
        _item.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_14 != 0;
        _item.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_15 != 0;
        _item.setTransitArrival(_tmpIsTransitArrival);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the buses on one route for one departure date. Both conditions use ==, so a null
   * argument binds NULL and matches no row, unlike dropBuses, which removes rows for the same pair
   * of columns with IS.
   */
  @Override
  public List<BusDetailsModel> loadArrivalBuses(final String routeName,
      final String departureDate) {
    // The trailing space and == are plain SQLite syntax; == is the same as =, so comparing with
    // NULL is never true.
    final String _sql = "select * from busdetailsmodel where routeName == ? and departureDate == ? ";
    // Two arguments are declared for the pooled query, matching the two placeholders, and bound at
    // positions 1 and 2 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (routeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeName);
    }
    _argIndex = 2;
    if (departureDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departureDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfPhysicalBus = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalBus");
      final int _cursorIndexOfCaptainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "captainCode");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfAvailableNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableNumberOfSeats");
      final int _cursorIndexOfFarePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "farePrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfMemberFare = CursorUtil.getColumnIndexOrThrow(_cursor, "memberFare");
      final int _cursorIndexOfChildFare = CursorUtil.getColumnIndexOrThrow(_cursor, "childFare");
      final int _cursorIndexOfAdultFare = CursorUtil.getColumnIndexOrThrow(_cursor, "adultFare");
      final int _cursorIndexOfReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "returnFare");
      final int _cursorIndexOfPromoFare = CursorUtil.getColumnIndexOrThrow(_cursor, "promoFare");
      final int _cursorIndexOfAppFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appFare");
      final int _cursorIndexOfAppReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appReturnFare");
      final int _cursorIndexOfVehicleFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleFacilities");
      final int _cursorIndexOfHasPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPickup");
      final int _cursorIndexOfBookedSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeat");
      final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfIsSubReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubReturn");
      final int _cursorIndexOfRouteIdReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "routeIdReturn");
      final int _cursorIndexOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
      final int _cursorIndexOfActualExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "actualExcludedSeats");
      final int _cursorIndexOfExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeats");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfIsVirtualBus = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualBus");
      final int _cursorIndexOfBookedSeatString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeatString");
      final int _cursorIndexOfExcludedSeatsString = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeatsString");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfHasTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTransit");
      final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternational");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripType");
      final int _cursorIndexOfIsDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeparture");
      final int _cursorIndexOfIsArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrival");
      final int _cursorIndexOfIsTransitDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitDeparture");
      final int _cursorIndexOfIsTransitArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitArrival");
      // Presized to the rows found for this route and date; an empty result gives an empty list.
      final List<BusDetailsModel> _result = new ArrayList<BusDetailsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusDetailsModel _item;
        _item = new BusDetailsModel();
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.setRouteName(_tmpRouteName);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpPhysicalBus;
        _tmpPhysicalBus = _cursor.getString(_cursorIndexOfPhysicalBus);
        _item.setPhysicalBus(_tmpPhysicalBus);
        final String _tmpCaptainCode;
        _tmpCaptainCode = _cursor.getString(_cursorIndexOfCaptainCode);
        _item.setCaptainCode(_tmpCaptainCode);
        final String _tmpDepartureDate;
        _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        _item.setDepartureDate(_tmpDepartureDate);
        final String _tmpDateCreated;
        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        _item.setDateCreated(_tmpDateCreated);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final int _tmpAvailableNumberOfSeats;
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _item.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
        _tmpFarePrice = _cursor.getDouble(_cursorIndexOfFarePrice);
        _item.setFarePrice(_tmpFarePrice);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final double _tmpMemberFare;
        _tmpMemberFare = _cursor.getDouble(_cursorIndexOfMemberFare);
        _item.setMemberFare(_tmpMemberFare);
        final double _tmpChildFare;
        _tmpChildFare = _cursor.getDouble(_cursorIndexOfChildFare);
        _item.setChildFare(_tmpChildFare);
        final double _tmpAdultFare;
        _tmpAdultFare = _cursor.getDouble(_cursorIndexOfAdultFare);
        _item.setAdultFare(_tmpAdultFare);
        final double _tmpReturnFare;
        _tmpReturnFare = _cursor.getDouble(_cursorIndexOfReturnFare);
        _item.setReturnFare(_tmpReturnFare);
        final double _tmpPromoFare;
        _tmpPromoFare = _cursor.getDouble(_cursorIndexOfPromoFare);
        _item.setPromoFare(_tmpPromoFare);
        final double _tmpAppFare;
        _tmpAppFare = _cursor.getDouble(_cursorIndexOfAppFare);
        _item.setAppFare(_tmpAppFare);
        final double _tmpAppReturnFare;
        _tmpAppReturnFare = _cursor.getDouble(_cursorIndexOfAppReturnFare);
        _item.setAppReturnFare(_tmpAppReturnFare);
        final String _tmpVehicleFacilities;
        _tmpVehicleFacilities = _cursor.getString(_cursorIndexOfVehicleFacilities);
        _item.setVehicleFacilities(_tmpVehicleFacilities);
        final boolean _tmpHasPickup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp != 0;
        _item.setHasPickup(_tmpHasPickup);
        final int _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getInt(_cursorIndexOfBookedSeat);
        _item.setBookedSeat(_tmpBookedSeat);
        final double _tmpVehicleModelId;
        // vehicleModelId is read with getDouble here too, matching how it was bound.
        _tmpVehicleModelId = _cursor.getDouble(_cursorIndexOfVehicleModelId);
        _item.setVehicleModelId(_tmpVehicleModelId);
        final String _tmpVehicleModel;
        _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
        _item.setVehicleModel(_tmpVehicleModel);
        final boolean _tmpIsSub;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_1 != 0;
        _item.setIsSub(_tmpIsSub);
        final boolean _tmpIsSubReturn;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubReturn);
        _tmpIsSubReturn = _tmp_2 != 0;
        _item.setIsSubReturn(_tmpIsSubReturn);
        final int _tmpRouteIdReturn;
        _tmpRouteIdReturn = _cursor.getInt(_cursorIndexOfRouteIdReturn);
        _item.setRouteIdReturn(_tmpRouteIdReturn);
        final List<Integer> _tmpBookedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfBookedSeats);
        _tmpBookedSeats = ListIntegerConverters.fromString(_tmp_3);
        _item.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_4);
        _item.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final int _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getInt(_cursorIndexOfTotalNumberOfSeats);
        _item.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_5);
        _item.setAvailableSeats(_tmpAvailableSeats);
        final List<Integer> _tmpActualExcludedSeats;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfActualExcludedSeats);
        _tmpActualExcludedSeats = ListIntegerConverters.fromString(_tmp_6);
        _item.setActualExcludedSeats(_tmpActualExcludedSeats);
        final List<Integer> _tmpExcludedSeats;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfExcludedSeats);
        _tmpExcludedSeats = ListIntegerConverters.fromString(_tmp_7);
        _item.setExcludedSeats(_tmpExcludedSeats);
        final String _tmpVehicleTripRegistrationId;
        // Each returned bus keeps its registration id, which countBuses and deleteBuses(String,
        // String) can take to act on the same trip.
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _item.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_8 != 0;
        _item.setIsVirtualBus(_tmpIsVirtualBus);
        final String _tmpBookedSeatString;
        _tmpBookedSeatString = _cursor.getString(_cursorIndexOfBookedSeatString);
        _item.setBookedSeatString(_tmpBookedSeatString);
        final String _tmpExcludedSeatsString;
        _tmpExcludedSeatsString = _cursor.getString(_cursorIndexOfExcludedSeatsString);
        _item.setExcludedSeatsString(_tmpExcludedSeatsString);
        final String _tmpRouteType;
        _tmpRouteType = _cursor.getString(_cursorIndexOfRouteType);
        _item.setRouteType(_tmpRouteType);
        final boolean _tmpHasTransit;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_9 != 0;
        _item.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_10 != 0;
        _item.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _item.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_11 != 0;
        _item.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_12 != 0;
        _item.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_13 != 0;
        _item.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_14 != 0;
        _item.setTransitArrival(_tmpIsTransitArrival);
        // Models are added in cursor order, so two calls with the same data return the same list
        // contents but the order is not promised.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every bus whose isTransitArrival flag equals the argument; it mirrors
   * loadTransitDepartureBuses but filters on the column stored at insert position 46.
   */
  @Override
  public List<BusDetailsModel> loadTransitArrivalBuses(final boolean isTransitArrival) {
    final String _sql = "select * from busdetailsmodel where isTransitArrival is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0 to match the integer encoding used by the insert binder.
    _tmp = isTransitArrival ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfPhysicalBus = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalBus");
      final int _cursorIndexOfCaptainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "captainCode");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfAvailableNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableNumberOfSeats");
      final int _cursorIndexOfFarePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "farePrice");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfMemberFare = CursorUtil.getColumnIndexOrThrow(_cursor, "memberFare");
      final int _cursorIndexOfChildFare = CursorUtil.getColumnIndexOrThrow(_cursor, "childFare");
      final int _cursorIndexOfAdultFare = CursorUtil.getColumnIndexOrThrow(_cursor, "adultFare");
      final int _cursorIndexOfReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "returnFare");
      final int _cursorIndexOfPromoFare = CursorUtil.getColumnIndexOrThrow(_cursor, "promoFare");
      final int _cursorIndexOfAppFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appFare");
      final int _cursorIndexOfAppReturnFare = CursorUtil.getColumnIndexOrThrow(_cursor, "appReturnFare");
      final int _cursorIndexOfVehicleFacilities = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleFacilities");
      final int _cursorIndexOfHasPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPickup");
      final int _cursorIndexOfBookedSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeat");
      final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfIsSubReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubReturn");
      final int _cursorIndexOfRouteIdReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "routeIdReturn");
      final int _cursorIndexOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
      final int _cursorIndexOfActualExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "actualExcludedSeats");
      final int _cursorIndexOfExcludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeats");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfIsVirtualBus = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualBus");
      final int _cursorIndexOfBookedSeatString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeatString");
      final int _cursorIndexOfExcludedSeatsString = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeatsString");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfHasTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTransit");
      final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternational");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripType");
      final int _cursorIndexOfIsDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeparture");
      final int _cursorIndexOfIsArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrival");
      final int _cursorIndexOfIsTransitDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitDeparture");
      final int _cursorIndexOfIsTransitArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitArrival");
      // Presized from the cursor count, as in the other list readers.
      final List<BusDetailsModel> _result = new ArrayList<BusDetailsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BusDetailsModel _item;
        _item = new BusDetailsModel();
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.setRouteName(_tmpRouteName);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpPhysicalBus;
        _tmpPhysicalBus = _cursor.getString(_cursorIndexOfPhysicalBus);
        _item.setPhysicalBus(_tmpPhysicalBus);
        final String _tmpCaptainCode;
        _tmpCaptainCode = _cursor.getString(_cursorIndexOfCaptainCode);
        _item.setCaptainCode(_tmpCaptainCode);
        final String _tmpDepartureDate;
        _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        _item.setDepartureDate(_tmpDepartureDate);
        final String _tmpDateCreated;
        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        _item.setDateCreated(_tmpDateCreated);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final int _tmpAvailableNumberOfSeats;
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _item.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
        _tmpFarePrice = _cursor.getDouble(_cursorIndexOfFarePrice);
        _item.setFarePrice(_tmpFarePrice);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final double _tmpMemberFare;
        _tmpMemberFare = _cursor.getDouble(_cursorIndexOfMemberFare);
        _item.setMemberFare(_tmpMemberFare);
        final double _tmpChildFare;
        _tmpChildFare = _cursor.getDouble(_cursorIndexOfChildFare);
        _item.setChildFare(_tmpChildFare);
        final double _tmpAdultFare;
        _tmpAdultFare = _cursor.getDouble(_cursorIndexOfAdultFare);
        _item.setAdultFare(_tmpAdultFare);
        final double _tmpReturnFare;
        _tmpReturnFare = _cursor.getDouble(_cursorIndexOfReturnFare);
        _item.setReturnFare(_tmpReturnFare);
        final double _tmpPromoFare;
        _tmpPromoFare = _cursor.getDouble(_cursorIndexOfPromoFare);
        _item.setPromoFare(_tmpPromoFare);
        final double _tmpAppFare;
        _tmpAppFare = _cursor.getDouble(_cursorIndexOfAppFare);
        _item.setAppFare(_tmpAppFare);
        final double _tmpAppReturnFare;
        _tmpAppReturnFare = _cursor.getDouble(_cursorIndexOfAppReturnFare);
        _item.setAppReturnFare(_tmpAppReturnFare);
        final String _tmpVehicleFacilities;
        _tmpVehicleFacilities = _cursor.getString(_cursorIndexOfVehicleFacilities);
        _item.setVehicleFacilities(_tmpVehicleFacilities);
        final boolean _tmpHasPickup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp_1 != 0;
        _item.setHasPickup(_tmpHasPickup);
        final int _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getInt(_cursorIndexOfBookedSeat);
        _item.setBookedSeat(_tmpBookedSeat);
        final double _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getDouble(_cursorIndexOfVehicleModelId);
        _item.setVehicleModelId(_tmpVehicleModelId);
        final String _tmpVehicleModel;
        _tmpVehicleModel = _cursor.getString(_cursorIndexOfVehicleModel);
        _item.setVehicleModel(_tmpVehicleModel);
        final boolean _tmpIsSub;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSub);
        _tmpIsSub = _tmp_2 != 0;
        _item.setIsSub(_tmpIsSub);
        final boolean _tmpIsSubReturn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubReturn);
        _tmpIsSubReturn = _tmp_3 != 0;
        _item.setIsSubReturn(_tmpIsSubReturn);
        final int _tmpRouteIdReturn;
        _tmpRouteIdReturn = _cursor.getInt(_cursorIndexOfRouteIdReturn);
        _item.setRouteIdReturn(_tmpRouteIdReturn);
        final List<Integer> _tmpBookedSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfBookedSeats);
        _tmpBookedSeats = ListIntegerConverters.fromString(_tmp_4);
        _item.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_5);
        _item.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final int _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getInt(_cursorIndexOfTotalNumberOfSeats);
        _item.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfAvailableSeats);
        // availableSeats is rebuilt from its stored string on every row, the same way as the other
        // list columns.
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_6);
        _item.setAvailableSeats(_tmpAvailableSeats);
        final List<Integer> _tmpActualExcludedSeats;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfActualExcludedSeats);
        _tmpActualExcludedSeats = ListIntegerConverters.fromString(_tmp_7);
        _item.setActualExcludedSeats(_tmpActualExcludedSeats);
        final List<Integer> _tmpExcludedSeats;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfExcludedSeats);
        _tmpExcludedSeats = ListIntegerConverters.fromString(_tmp_8);
        _item.setExcludedSeats(_tmpExcludedSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _item.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_9 != 0;
        _item.setIsVirtualBus(_tmpIsVirtualBus);
        final String _tmpBookedSeatString;
        _tmpBookedSeatString = _cursor.getString(_cursorIndexOfBookedSeatString);
        _item.setBookedSeatString(_tmpBookedSeatString);
        final String _tmpExcludedSeatsString;
        _tmpExcludedSeatsString = _cursor.getString(_cursorIndexOfExcludedSeatsString);
        _item.setExcludedSeatsString(_tmpExcludedSeatsString);
        final String _tmpRouteType;
        _tmpRouteType = _cursor.getString(_cursorIndexOfRouteType);
        _item.setRouteType(_tmpRouteType);
        final boolean _tmpHasTransit;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_10 != 0;
        _item.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_11 != 0;
        _item.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _item.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_12 != 0;
        _item.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_13 != 0;
        _item.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_14 != 0;
        _item.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_15 != 0;
        // isTransitArrival is set last, closing the same 46-field mapping used by every full-row
        // reader here.
        _item.setTransitArrival(_tmpIsTransitArrival);
        _result.add(_item);
      }
      // Returns the filled list; with no matching rows the loop never ran and the list is empty.
      return _result;
    } finally {
      // Cursor and pooled query are freed even if a column lookup or a converter throws part way
      // through the mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
