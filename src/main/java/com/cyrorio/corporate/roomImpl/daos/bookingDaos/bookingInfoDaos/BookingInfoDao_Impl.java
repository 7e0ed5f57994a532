/*
 * Stores BookingInfoModel rows in the SQLite table BookingInfo through Room, and reads them back.
 * A single RoomDatabase handle is shared by two parts: two statement adapters built once in the
 * constructor, and two queries bound by hand that count or load rows for one reference code. Each
 * write method runs its whole list inside one database transaction, so the batch either commits
 * completely or is rolled back completely. updateBookingInfo wraps the update logic inherited from
 * the base class in the same kind of transaction. Both read methods take a pooled RoomSQLiteQuery,
 * bind the same code into every placeholder and walk a cursor, and they close the cursor and
 * release the query in a finally block. The insert binder writes columns by position and the load
 * loop reads the same columns back by name, so a column added to one side must also be added to
 * the other.
 */
package com.cyrorio.corporate.roomImpl.daos.bookingDaos.bookingInfoDaos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.bookingInfoModel.BookingInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete DAO for BookingInfoModel that fills in the database-facing methods declared by
 * BookingInfoDao. Every method here runs against the single __db handle. The insertion and
 * deletion adapters are created once per instance and reused on every call, so their statement
 * text is not rebuilt for each write.
 */
public final class BookingInfoDao_Impl extends BookingInfoDao {
  /**
   * Database that every statement, transaction and query in this class runs against. It is also
   * passed to both adapters, so their prepared statements come from the same database as the
   * transactions opened around them.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one model at a time. Only
   * insertBookingInfoModels uses it.
   */
  private final EntityInsertionAdapter<BookingInfoModel> __insertionAdapterOfBookingInfoModel;

  /**
   * Binds the three-column DELETE statement. Only deleteBookingInfo uses it. The adapter type also
   * supports updates, but this instance only ever runs the DELETE defined below.
   */
  private final EntityDeletionOrUpdateAdapter<BookingInfoModel> __deletionAdapterOfBookingInfoModel;

  /**
   * Takes the database this DAO belongs to and creates both adapters right away. The SQL text and
   * binding logic are therefore fixed from construction onward and are shared by all later calls.
   */
  public BookingInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for the insert path. createQuery supplies the SQL, and bind copies one model's
    // fields into its placeholders each time a row is written.
    this.__insertionAdapterOfBookingInfoModel = new EntityInsertionAdapter<BookingInfoModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row collides with an existing row on a key or unique
        // constraint, the old row is deleted and the new one takes its place instead of the insert
        // failing. The named columns line up by position with bind indices 1 to 89 below.
        // Reordering either the column list or the bind calls alone would silently write values
        // into the wrong columns.
        return "INSERT OR REPLACE INTO `BookingInfo` (`refCode`,`seatManagementId`,`tripId`,`journeyManagementId`,`bookingId`,`seatNumber`,`remainingSeat`,`bookingReferenceCode`,`rescheduleReferenceCode`,`tripCode`,`mainBookerReferenceCode`,`identificationNumber`,`identificationType`,`vehicleRegistrationNumber`,`phoneNumber`,`createdBy`,`createdByTerminal`,`nextOfKinName`,`nextOfKinPhoneNumber`,`fullName`,`departureTime`,`dateCreated`,`dateModified`,`vehicleName`,`departureDate`,`newDate`,`amount`,`currency`,`partCash`,`discount`,`rerouteFeeDiff`,`upgradeDowngradeDiff`,`expressCost`,`totalCost`,`isMainBooker`,`isPrinted`,`isCrossSell`,`isSub`,`isSubReturn`,`onlineSubRouteName`,`hasReturn`,`isReturn`,`isRescheduled`,`isRerouted`,`isUpgradeDowngrade`,`noOfTicket`,`pickupPointImage`,`fromTransload`,`routeId`,`previousRouteId`,`routeName`,`reschedulePayStackResponse`,`subRouteId`,`subRouteName`,`pickUpPointId`,`pickupPointName`,`rated`,`vehicleModelId`,`luggageType`,`bookingStatus`,`pickupStatus`,`travelStatus`,`upgradeType`,`passengerType`,`paymentMethod`,`bookingType`,`rescheduleStatus`,`rescheduleMode`,`rerouteStatus`,`rerouteMode`,`gender`,`vehicleTripRegistrationId`,`vehicleTripRegistration`,`departureTerminalName`,`destinationTerminalName`,`isExpired`,`hasCoupon`,`couponCode`,`departureTerminald`,`destinationTerminalId`,`destinationName`,`rescheduleType`,`rescheduleDate`,`rescheduleFeeDiff`,`captainCode`,`longitude`,`latitude`,`email`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one model into the statement's numbered slots. Object-valued getters are
      // null-checked and written as SQL NULL when absent. Numeric and flag getters are passed
      // straight to bindLong or bindDouble with no null branch, so those columns always receive a
      // concrete number.
      @Override
      public void bind(SupportSQLiteStatement stmt, BookingInfoModel value) {
        // Slot 1 is refCode. The delete adapter and both queries below also match rows on this
        // column.
        if (value.getRefCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefCode());
        }
        // seatManagementId has no null branch: its value goes straight to bindLong and is stored
        // as an SQLite INTEGER.
        stmt.bindLong(2, value.getSeatManagementId());
        if (value.getTripId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTripId());
        }
        if (value.getJourneyManagementId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJourneyManagementId());
        }
        // bookingId, seatNumber and remainingSeat are stored as plain integers. The load loop
        // reads them back with getInt.
        stmt.bindLong(5, value.getBookingId());
        stmt.bindLong(6, value.getSeatNumber());
        stmt.bindLong(7, value.getRemainingSeat());
        // bookingReferenceCode at slot 8 is one of the three codes the delete statement requires
        // to match exactly.
        if (value.getBookingReferenceCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBookingReferenceCode());
        }
        if (value.getRescheduleReferenceCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRescheduleReferenceCode());
        }
        if (value.getTripCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTripCode());
        }
        // mainBookerReferenceCode at slot 11 is matched by the delete statement and by both
        // queries. One code can therefore reach the rows of every passenger that share a main
        // booker.
        if (value.getMainBookerReferenceCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMainBookerReferenceCode());
        }
        if (value.getIdentificationNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIdentificationNumber());
        }
        if (value.getIdentificationType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIdentificationType());
        }
        if (value.getVehicleRegistrationNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVehicleRegistrationNumber());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhoneNumber());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreatedBy());
        }
        if (value.getCreatedByTerminal() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreatedByTerminal());
        }
        if (value.getNextOfKinName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNextOfKinName());
        }
        if (value.getNextOfKinPhoneNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNextOfKinPhoneNumber());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFullName());
        }
        if (value.getDepartureTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDepartureTime());
        }
        if (value.getDateCreated() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDateCreated());
        }
        if (value.getDateModified() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDateModified());
        }
        if (value.getVehicleName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVehicleName());
        }
        if (value.getDepartureDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDepartureDate());
        }
        if (value.getNewDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNewDate());
        }
        // amount is stored as a REAL via bindDouble. partCash and the fee-difference fields nearby
        // are bound with bindLong instead and read back with getInt.
        stmt.bindDouble(27, value.getAmount());
        if (value.getCurrency() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCurrency());
        }
        stmt.bindLong(29, value.getPartCash());
        // discount, expressCost and totalCost are also REAL columns written with bindDouble and
        // restored with getDouble, so their fractional parts survive the round trip.
        stmt.bindDouble(30, value.getDiscount());
        stmt.bindLong(31, value.getRerouteFeeDiff());
        stmt.bindLong(32, value.getUpgradeDowngradeDiff());
        stmt.bindDouble(33, value.getExpressCost());
        stmt.bindDouble(34, value.getTotalCost());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // load loop turns it back into a boolean by testing for a nonzero value. The same pattern
        // repeats for every flag below.
        final int _tmp;
        _tmp = value.isIsMainBooker() ? 1 : 0;
        stmt.bindLong(35, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIsPrinted() ? 1 : 0;
        stmt.bindLong(36, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isIsCrossSell() ? 1 : 0;
        stmt.bindLong(37, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isIsSub() ? 1 : 0;
        stmt.bindLong(38, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isIsSubReturn() ? 1 : 0;
        stmt.bindLong(39, _tmp_4);
        // onlineSubRouteName is a nullable text column placed between flag columns. Its slot
        // number, 40, must stay in step with its place in the column list.
        if (value.getOnlineSubRouteName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOnlineSubRouteName());
        }
        final int _tmp_5;
        _tmp_5 = value.isHasReturn() ? 1 : 0;
        stmt.bindLong(41, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isIsReturn() ? 1 : 0;
        stmt.bindLong(42, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isIsRescheduled() ? 1 : 0;
        stmt.bindLong(43, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isIsRerouted() ? 1 : 0;
        stmt.bindLong(44, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isIsUpgradeDowngrade() ? 1 : 0;
        stmt.bindLong(45, _tmp_9);
        stmt.bindLong(46, value.getNoOfTicket());
        if (value.getPickupPointImage() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getPickupPointImage());
        }
        // fromTransload is another 1/0 flag column, bound the same way as the flags above.
        final int _tmp_10;
        _tmp_10 = value.isFromTransload() ? 1 : 0;
        stmt.bindLong(48, _tmp_10);
        stmt.bindLong(49, value.getRouteId());
        stmt.bindLong(50, value.getPreviousRouteId());
        if (value.getRouteName() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRouteName());
        }
        // reschedulePayStackResponse is stored as whatever string the model holds. Nothing in this
        // class parses or checks it.
        if (value.getReschedulePayStackResponse() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getReschedulePayStackResponse());
        }
        stmt.bindLong(53, value.getSubRouteId());
        if (value.getSubRouteName() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getSubRouteName());
        }
        stmt.bindLong(55, value.getPickUpPointId());
        if (value.getPickupPointName() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getPickupPointName());
        }
        final int _tmp_11;
        _tmp_11 = value.isRated() ? 1 : 0;
        stmt.bindLong(57, _tmp_11);
        stmt.bindLong(58, value.getVehicleModelId());
        // luggageType through gender (slots 59 to 71) are int codes stored exactly as the getters
        // return them. No mapping is applied here or in the load loop, so the same ints come back
        // out.
        stmt.bindLong(59, value.getLuggageType());
        stmt.bindLong(60, value.getBookingStatus());
        stmt.bindLong(61, value.getPickupStatus());
        stmt.bindLong(62, value.getTravelStatus());
        stmt.bindLong(63, value.getUpgradeType());
        stmt.bindLong(64, value.getPassengerType());
        stmt.bindLong(65, value.getPaymentMethod());
        stmt.bindLong(66, value.getBookingType());
        stmt.bindLong(67, value.getRescheduleStatus());
        stmt.bindLong(68, value.getRescheduleMode());
        stmt.bindLong(69, value.getRerouteStatus());
        stmt.bindLong(70, value.getRerouteMode());
        stmt.bindLong(71, value.getGender());
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getVehicleTripRegistrationId());
        }
        if (value.getVehicleTripRegistration() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getVehicleTripRegistration());
        }
        if (value.getDepartureTerminalName() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getDepartureTerminalName());
        }
        if (value.getDestinationTerminalName() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getDestinationTerminalName());
        }
        final int _tmp_12;
        _tmp_12 = value.isIsExpired() ? 1 : 0;
        stmt.bindLong(76, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isHasCoupon() ? 1 : 0;
        stmt.bindLong(77, _tmp_13);
        if (value.getCouponCode() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getCouponCode());
        }
        // departureTerminald is the column name exactly as it is spelled in the column list and in
        // the load loop's name lookup. Renaming it on only one side would make
        // getBookingInfoByRefCode throw when it resolves columns by name.
        stmt.bindLong(79, value.getDepartureTerminald());
        stmt.bindLong(80, value.getDestinationTerminalId());
        if (value.getDestinationName() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getDestinationName());
        }
        stmt.bindLong(82, value.getRescheduleType());
        if (value.getRescheduleDate() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getRescheduleDate());
        }
        stmt.bindLong(84, value.getRescheduleFeeDiff());
        if (value.getCaptainCode() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getCaptainCode());
        }
        // longitude and latitude are stored as REAL with no null path, so an unset coordinate is
        // written as whatever double the model holds rather than as NULL.
        stmt.bindDouble(86, value.getLongitude());
        stmt.bindDouble(87, value.getLatitude());
        if (value.getEmail() == null) {
          stmt.bindNull(88);
        } else {
          stmt.bindString(88, value.getEmail());
        }
        // address is the last slot, 89, and must stay equal to the number of placeholders in the
        // INSERT text.
        if (value.getAddress() == null) {
          stmt.bindNull(89);
        } else {
          stmt.bindString(89, value.getAddress());
        }
      }
    };
    // Adapter for the delete path. Its bind reads only the three reference codes from each model.
    this.__deletionAdapterOfBookingInfoModel = new EntityDeletionOrUpdateAdapter<BookingInfoModel>(__db) {
      @Override
      public String createQuery() {
        // A row matches only when all three codes are equal to the bound values. In SQL, `=`
        // compared with NULL is never true. So a model whose refCode, bookingReferenceCode or
        // mainBookerReferenceCode is null deletes nothing, even when a row with the same null
        // values exists.
        return "DELETE FROM `BookingInfo` WHERE `refCode` = ? AND `bookingReferenceCode` = ? AND `mainBookerReferenceCode` = ?";
      }

      // Slots 1 to 3 follow the WHERE clause order: refCode, bookingReferenceCode,
      // mainBookerReferenceCode. Every other field of the model is ignored, so a model only needs
      // these three codes set to delete its row.
      @Override
      public void bind(SupportSQLiteStatement stmt, BookingInfoModel value) {
        if (value.getRefCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefCode());
        }
        if (value.getBookingReferenceCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookingReferenceCode());
        }
        if (value.getMainBookerReferenceCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMainBookerReferenceCode());
        }
      }
    };
  }

  /**
   * Writes every model in the list inside one transaction. If any row throws, endTransaction runs
   * without setTransactionSuccessful and the whole batch is rolled back. An empty list opens and
   * commits an empty transaction. The method is protected, so only the BookingInfoDao hierarchy
   * and classes in the same package can call it.
   */
  @Override
  protected void insertBookingInfoModels(List<BookingInfoModel> bookingInfo) {
    // Fails fast if this blocking call is made from a context that inherited a suspending Room
    // transaction, where the call would otherwise run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // If the calling thread already holds a transaction, this one nests inside it. Its work is
    // committed only when the outer transaction ends successfully.
    __db.beginTransaction();
    try {
      // Binds and executes the prepared insert once per element, in list order. Because of OR
      // REPLACE, when two elements in one list collide on a key, the later element is the row left
      // in the table.
      __insertionAdapterOfBookingInfoModel.insert(bookingInfo);
      // Marks the transaction for commit. It must stay the last step in the try block so that an
      // exception from insert skips it.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise. It runs even
      // when insert throws, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each model's row by its three reference codes inside one transaction, so either every
   * delete in the list applies or none does.
   */
  @Override
  public void deleteBookingInfo(List<BookingInfoModel> infoModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per element and returns the total number of rows removed, which this
      // method discards. An element with no matching row simply removes nothing and does not raise
      // an error.
      __deletionAdapterOfBookingInfoModel.handleMultiple(infoModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs BookingInfoDao's own updateBookingInfo inside a transaction. Every statement that method
   * issues on this database then commits together, or is rolled back together if it throws.
   */
  @Override
  public void updateBookingInfo(List<BookingInfoModel> bookingInfo) {
    __db.beginTransaction();
    try {
      // Any transactional DAO method the base implementation calls on this instance nests inside
      // this transaction. Its own commit takes effect only when this outer transaction ends
      // successfully.
      super.updateBookingInfo(bookingInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows have refCode or mainBookerReferenceCode equal to the given code.
   * Example: with rows A (refCode "X"), B (mainBookerReferenceCode "X") and C (both "X"), the
   * result is 3, because C is counted once even though both conditions match it.
   */
  @Override
  public int countBookingInfos(String refCode) {
    // refCode is compared with IS and mainBookerReferenceCode with ==. For a null argument, IS
    // NULL matches rows whose refCode is null, while == NULL matches nothing, so passing null
    // returns the number of rows with a null refCode. The lower-case table name refers to the same
    // BookingInfo table, because SQLite table names are case-insensitive.
    final String _sql = "select count(*) from bookinginfo where refCode is ? or mainBookerReferenceCode == ?";
    // Takes a pooled query object with two argument slots. It must be handed back with release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same code is bound to both placeholders. A null code is bound as SQL NULL rather than
    // passed to bindString.
    int _argIndex = 1;
    if (refCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refCode);
    }
    _argIndex = 2;
    if (refCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refCode);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null means there is no cancellation signal.
    // The cursor reads live from the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY always produces exactly one row, so the 0 fallback only covers a
      // cursor that unexpectedly has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool. Both steps run even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row whose refCode, mainBookerReferenceCode or bookingReferenceCode equals the
   * given code into new BookingInfoModel objects. With no ORDER BY, rows come back in whatever
   * order SQLite yields them. The result is an empty list, not null, when nothing matches.
   */
  @Override
  public List<BookingInfoModel> getBookingInfoByRefCode(String refCode) {
    // All three comparisons use ==, so a null argument matches no row and produces an empty list.
    // A row that matches on several columns still appears once, because OR filters rows and does
    // not duplicate them.
    final String _sql = "select * from bookinginfo where refCode == ? or mainBookerReferenceCode == ? or bookingReferenceCode == ?";
    // Three argument slots, one for each OR branch. The same code is bound into each of them
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (refCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refCode);
    }
    _argIndex = 2;
    if (refCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refCode);
    }
    _argIndex = 3;
    if (refCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refCode);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor options as in countBookingInfos: the cursor is not copied into memory and has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, instead of for every row.
      // getColumnIndexOrThrow throws if a name is missing from the result, so a table without one
      // of these columns fails before any model is built.
      final int _cursorIndexOfRefCode = CursorUtil.getColumnIndexOrThrow(_cursor, "refCode");
      final int _cursorIndexOfSeatManagementId = CursorUtil.getColumnIndexOrThrow(_cursor, "seatManagementId");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfJourneyManagementId = CursorUtil.getColumnIndexOrThrow(_cursor, "journeyManagementId");
      final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
      final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
      final int _cursorIndexOfRemainingSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingSeat");
      final int _cursorIndexOfBookingReferenceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReferenceCode");
      final int _cursorIndexOfRescheduleReferenceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rescheduleReferenceCode");
      final int _cursorIndexOfTripCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tripCode");
      final int _cursorIndexOfMainBookerReferenceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mainBookerReferenceCode");
      final int _cursorIndexOfIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identificationNumber");
      final int _cursorIndexOfIdentificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "identificationType");
      final int _cursorIndexOfVehicleRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleRegistrationNumber");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfCreatedByTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByTerminal");
      final int _cursorIndexOfNextOfKinName = CursorUtil.getColumnIndexOrThrow(_cursor, "nextOfKinName");
      final int _cursorIndexOfNextOfKinPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "nextOfKinPhoneNumber");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
      final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleName");
      final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
      final int _cursorIndexOfNewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "newDate");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfPartCash = CursorUtil.getColumnIndexOrThrow(_cursor, "partCash");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfRerouteFeeDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "rerouteFeeDiff");
      final int _cursorIndexOfUpgradeDowngradeDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeDowngradeDiff");
      final int _cursorIndexOfExpressCost = CursorUtil.getColumnIndexOrThrow(_cursor, "expressCost");
      final int _cursorIndexOfTotalCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCost");
      final int _cursorIndexOfIsMainBooker = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainBooker");
      final int _cursorIndexOfIsPrinted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrinted");
      final int _cursorIndexOfIsCrossSell = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossSell");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfIsSubReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubReturn");
      final int _cursorIndexOfOnlineSubRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineSubRouteName");
      final int _cursorIndexOfHasReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReturn");
      final int _cursorIndexOfIsReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isReturn");
      final int _cursorIndexOfIsRescheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isRescheduled");
      final int _cursorIndexOfIsRerouted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRerouted");
      final int _cursorIndexOfIsUpgradeDowngrade = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpgradeDowngrade");
      final int _cursorIndexOfNoOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfTicket");
      final int _cursorIndexOfPickupPointImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupPointImage");
      final int _cursorIndexOfFromTransload = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTransload");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfPreviousRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "previousRouteId");
      final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
      final int _cursorIndexOfReschedulePayStackResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "reschedulePayStackResponse");
      final int _cursorIndexOfSubRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "subRouteId");
      final int _cursorIndexOfSubRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "subRouteName");
      final int _cursorIndexOfPickUpPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUpPointId");
      final int _cursorIndexOfPickupPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupPointName");
      final int _cursorIndexOfRated = CursorUtil.getColumnIndexOrThrow(_cursor, "rated");
      final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
      final int _cursorIndexOfLuggageType = CursorUtil.getColumnIndexOrThrow(_cursor, "luggageType");
      final int _cursorIndexOfBookingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingStatus");
      final int _cursorIndexOfPickupStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupStatus");
      final int _cursorIndexOfTravelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "travelStatus");
      final int _cursorIndexOfUpgradeType = CursorUtil.getColumnIndexOrThrow(_cursor, "upgradeType");
      final int _cursorIndexOfPassengerType = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerType");
      final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMethod");
      final int _cursorIndexOfBookingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingType");
      final int _cursorIndexOfRescheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rescheduleStatus");
      final int _cursorIndexOfRescheduleMode = CursorUtil.getColumnIndexOrThrow(_cursor, "rescheduleMode");
      final int _cursorIndexOfRerouteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rerouteStatus");
      final int _cursorIndexOfRerouteMode = CursorUtil.getColumnIndexOrThrow(_cursor, "rerouteMode");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final int _cursorIndexOfVehicleTripRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistration");
      final int _cursorIndexOfDepartureTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTerminalName");
      final int _cursorIndexOfDestinationTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalName");
      final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
      final int _cursorIndexOfHasCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "hasCoupon");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final int _cursorIndexOfDepartureTerminald = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTerminald");
      final int _cursorIndexOfDestinationTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalId");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfRescheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "rescheduleType");
      final int _cursorIndexOfRescheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rescheduleDate");
      final int _cursorIndexOfRescheduleFeeDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "rescheduleFeeDiff");
      final int _cursorIndexOfCaptainCode = CursorUtil.getColumnIndexOrThrow(_cursor, "captainCode");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // Sized to the cursor's row count up front so the list does not have to grow while it is
      // filled.
      final List<BookingInfoModel> _result = new ArrayList<BookingInfoModel>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row. An empty cursor skips the body entirely.
      while(_cursor.moveToNext()) {
        final BookingInfoModel _item;
        // Each row gets a new model built with the no-argument constructor and filled only through
        // setters. BookingInfoModel therefore needs that constructor and a setter for every column
        // read here.
        _item = new BookingInfoModel();
        final String _tmpRefCode;
        // getString returns null for a NULL column, so text the binder wrote as NULL comes back as
        // null.
        _tmpRefCode = _cursor.getString(_cursorIndexOfRefCode);
        _item.setRefCode(_tmpRefCode);
        final int _tmpSeatManagementId;
        // Integer columns are read with getInt and no null check. The insert binder never writes
        // NULL to these columns, because it binds them directly with bindLong.
        _tmpSeatManagementId = _cursor.getInt(_cursorIndexOfSeatManagementId);
        _item.setSeatManagementId(_tmpSeatManagementId);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpJourneyManagementId;
        _tmpJourneyManagementId = _cursor.getString(_cursorIndexOfJourneyManagementId);
        _item.setJourneyManagementId(_tmpJourneyManagementId);
        final int _tmpBookingId;
        _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId);
        _item.setBookingId(_tmpBookingId);
        final int _tmpSeatNumber;
        _tmpSeatNumber = _cursor.getInt(_cursorIndexOfSeatNumber);
        _item.setSeatNumber(_tmpSeatNumber);
        final int _tmpRemainingSeat;
        _tmpRemainingSeat = _cursor.getInt(_cursorIndexOfRemainingSeat);
        _item.setRemainingSeat(_tmpRemainingSeat);
        final String _tmpBookingReferenceCode;
        _tmpBookingReferenceCode = _cursor.getString(_cursorIndexOfBookingReferenceCode);
        _item.setBookingReferenceCode(_tmpBookingReferenceCode);
        final String _tmpRescheduleReferenceCode;
        _tmpRescheduleReferenceCode = _cursor.getString(_cursorIndexOfRescheduleReferenceCode);
        _item.setRescheduleReferenceCode(_tmpRescheduleReferenceCode);
        final String _tmpTripCode;
        _tmpTripCode = _cursor.getString(_cursorIndexOfTripCode);
        _item.setTripCode(_tmpTripCode);
        final String _tmpMainBookerReferenceCode;
        _tmpMainBookerReferenceCode = _cursor.getString(_cursorIndexOfMainBookerReferenceCode);
        _item.setMainBookerReferenceCode(_tmpMainBookerReferenceCode);
        final String _tmpIdentificationNumber;
        _tmpIdentificationNumber = _cursor.getString(_cursorIndexOfIdentificationNumber);
        _item.setIdentificationNumber(_tmpIdentificationNumber);
        final String _tmpIdentificationType;
        _tmpIdentificationType = _cursor.getString(_cursorIndexOfIdentificationType);
        _item.setIdentificationType(_tmpIdentificationType);
        final String _tmpVehicleRegistrationNumber;
        _tmpVehicleRegistrationNumber = _cursor.getString(_cursorIndexOfVehicleRegistrationNumber);
        _item.setVehicleRegistrationNumber(_tmpVehicleRegistrationNumber);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedByTerminal;
        _tmpCreatedByTerminal = _cursor.getString(_cursorIndexOfCreatedByTerminal);
        _item.setCreatedByTerminal(_tmpCreatedByTerminal);
        final String _tmpNextOfKinName;
        _tmpNextOfKinName = _cursor.getString(_cursorIndexOfNextOfKinName);
        _item.setNextOfKinName(_tmpNextOfKinName);
        final String _tmpNextOfKinPhoneNumber;
        _tmpNextOfKinPhoneNumber = _cursor.getString(_cursorIndexOfNextOfKinPhoneNumber);
        _item.setNextOfKinPhoneNumber(_tmpNextOfKinPhoneNumber);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpDepartureTime;
        _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        _item.setDepartureTime(_tmpDepartureTime);
        final String _tmpDateCreated;
        _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
        _item.setDateCreated(_tmpDateCreated);
        final String _tmpDateModified;
        _tmpDateModified = _cursor.getString(_cursorIndexOfDateModified);
        _item.setDateModified(_tmpDateModified);
        final String _tmpVehicleName;
        _tmpVehicleName = _cursor.getString(_cursorIndexOfVehicleName);
        _item.setVehicleName(_tmpVehicleName);
        final String _tmpDepartureDate;
        _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
        _item.setDepartureDate(_tmpDepartureDate);
        final String _tmpNewDate;
        _tmpNewDate = _cursor.getString(_cursorIndexOfNewDate);
        _item.setNewDate(_tmpNewDate);
        final double _tmpAmount;
        // amount is read as a double, matching the bindDouble used to write it.
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _item.setCurrency(_tmpCurrency);
        final int _tmpPartCash;
        // partCash was written with bindLong and is read back with getInt, so it round-trips
        // unchanged only while it fits in the int range. The same holds for the fee-difference
        // columns.
        _tmpPartCash = _cursor.getInt(_cursorIndexOfPartCash);
        _item.setPartCash(_tmpPartCash);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final int _tmpRerouteFeeDiff;
        _tmpRerouteFeeDiff = _cursor.getInt(_cursorIndexOfRerouteFeeDiff);
        _item.setRerouteFeeDiff(_tmpRerouteFeeDiff);
        final int _tmpUpgradeDowngradeDiff;
        _tmpUpgradeDowngradeDiff = _cursor.getInt(_cursorIndexOfUpgradeDowngradeDiff);
        _item.setUpgradeDowngradeDiff(_tmpUpgradeDowngradeDiff);
        final double _tmpExpressCost;
        _tmpExpressCost = _cursor.getDouble(_cursorIndexOfExpressCost);
        _item.setExpressCost(_tmpExpressCost);
        final double _tmpTotalCost;
        _tmpTotalCost = _cursor.getDouble(_cursorIndexOfTotalCost);
        _item.setTotalCost(_tmpTotalCost);
        final boolean _tmpIsMainBooker;
        // Any nonzero stored value reads as true. For example, a flag column holding 2 becomes
        // true and is then written back as 1 on the next insert of the same model.
        _tmpIsMainBooker = _cursor.getInt(_cursorIndexOfIsMainBooker) != 0;
        _item.setIsMainBooker(_tmpIsMainBooker);
        final boolean _tmpIsPrinted;
        _tmpIsPrinted = _cursor.getInt(_cursorIndexOfIsPrinted) != 0;
        _item.setIsPrinted(_tmpIsPrinted);
        final boolean _tmpIsCrossSell;
        _tmpIsCrossSell = _cursor.getInt(_cursorIndexOfIsCrossSell) != 0;
        _item.setIsCrossSell(_tmpIsCrossSell);
        final boolean _tmpIsSub;
        _tmpIsSub = _cursor.getInt(_cursorIndexOfIsSub) != 0;
        _item.setIsSub(_tmpIsSub);
        final boolean _tmpIsSubReturn;
        _tmpIsSubReturn = _cursor.getInt(_cursorIndexOfIsSubReturn) != 0;
        _item.setIsSubReturn(_tmpIsSubReturn);
        final String _tmpOnlineSubRouteName;
        _tmpOnlineSubRouteName = _cursor.getString(_cursorIndexOfOnlineSubRouteName);
        _item.setOnlineSubRouteName(_tmpOnlineSubRouteName);
        final boolean _tmpHasReturn;
        _tmpHasReturn = _cursor.getInt(_cursorIndexOfHasReturn) != 0;
        _item.setHasReturn(_tmpHasReturn);
        final boolean _tmpIsReturn;
        _tmpIsReturn = _cursor.getInt(_cursorIndexOfIsReturn) != 0;
        _item.setIsReturn(_tmpIsReturn);
        final boolean _tmpIsRescheduled;
        _tmpIsRescheduled = _cursor.getInt(_cursorIndexOfIsRescheduled) != 0;
        _item.setIsRescheduled(_tmpIsRescheduled);
        final boolean _tmpIsRerouted;
        _tmpIsRerouted = _cursor.getInt(_cursorIndexOfIsRerouted) != 0;
        _item.setIsRerouted(_tmpIsRerouted);
        final boolean _tmpIsUpgradeDowngrade;
        _tmpIsUpgradeDowngrade = _cursor.getInt(_cursorIndexOfIsUpgradeDowngrade) != 0;
        _item.setIsUpgradeDowngrade(_tmpIsUpgradeDowngrade);
        final int _tmpNoOfTicket;
        _tmpNoOfTicket = _cursor.getInt(_cursorIndexOfNoOfTicket);
        _item.setNoOfTicket(_tmpNoOfTicket);
        final String _tmpPickupPointImage;
        _tmpPickupPointImage = _cursor.getString(_cursorIndexOfPickupPointImage);
        _item.setPickupPointImage(_tmpPickupPointImage);
        final boolean _tmpFromTransload;
        // fromTransload is restored with the same nonzero test used for the other flag columns.
        _tmpFromTransload = _cursor.getInt(_cursorIndexOfFromTransload) != 0;
        _item.setFromTransload(_tmpFromTransload);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final int _tmpPreviousRouteId;
        _tmpPreviousRouteId = _cursor.getInt(_cursorIndexOfPreviousRouteId);
        _item.setPreviousRouteId(_tmpPreviousRouteId);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.setRouteName(_tmpRouteName);
        final String _tmpReschedulePayStackResponse;
        // The stored string is handed back unchanged. Nothing here parses it.
        _tmpReschedulePayStackResponse = _cursor.getString(_cursorIndexOfReschedulePayStackResponse);
        _item.setReschedulePayStackResponse(_tmpReschedulePayStackResponse);
        final int _tmpSubRouteId;
        _tmpSubRouteId = _cursor.getInt(_cursorIndexOfSubRouteId);
        _item.setSubRouteId(_tmpSubRouteId);
        final String _tmpSubRouteName;
        _tmpSubRouteName = _cursor.getString(_cursorIndexOfSubRouteName);
        _item.setSubRouteName(_tmpSubRouteName);
        final int _tmpPickUpPointId;
        _tmpPickUpPointId = _cursor.getInt(_cursorIndexOfPickUpPointId);
        _item.setPickUpPointId(_tmpPickUpPointId);
        final String _tmpPickupPointName;
        _tmpPickupPointName = _cursor.getString(_cursorIndexOfPickupPointName);
        _item.setPickupPointName(_tmpPickupPointName);
        final boolean _tmpRated;
        _tmpRated = _cursor.getInt(_cursorIndexOfRated) != 0;
        _item.setRated(_tmpRated);
        final int _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
        _item.setVehicleModelId(_tmpVehicleModelId);
        final int _tmpLuggageType;
        _tmpLuggageType = _cursor.getInt(_cursorIndexOfLuggageType);
        _item.setLuggageType(_tmpLuggageType);
        final int _tmpBookingStatus;
        // Status and type codes come back as the same ints the binder stored. No conversion
        // happens in this DAO.
        _tmpBookingStatus = _cursor.getInt(_cursorIndexOfBookingStatus);
        _item.setBookingStatus(_tmpBookingStatus);
        final int _tmpPickupStatus;
        _tmpPickupStatus = _cursor.getInt(_cursorIndexOfPickupStatus);
        _item.setPickupStatus(_tmpPickupStatus);
        final int _tmpTravelStatus;
        _tmpTravelStatus = _cursor.getInt(_cursorIndexOfTravelStatus);
        _item.setTravelStatus(_tmpTravelStatus);
        final int _tmpUpgradeType;
        _tmpUpgradeType = _cursor.getInt(_cursorIndexOfUpgradeType);
        _item.setUpgradeType(_tmpUpgradeType);
        final int _tmpPassengerType;
        _tmpPassengerType = _cursor.getInt(_cursorIndexOfPassengerType);
        _item.setPassengerType(_tmpPassengerType);
        final int _tmpPaymentMethod;
        _tmpPaymentMethod = _cursor.getInt(_cursorIndexOfPaymentMethod);
        _item.setPaymentMethod(_tmpPaymentMethod);
        final int _tmpBookingType;
        _tmpBookingType = _cursor.getInt(_cursorIndexOfBookingType);
        _item.setBookingType(_tmpBookingType);
        final int _tmpRescheduleStatus;
        _tmpRescheduleStatus = _cursor.getInt(_cursorIndexOfRescheduleStatus);
        _item.setRescheduleStatus(_tmpRescheduleStatus);
        final int _tmpRescheduleMode;
        _tmpRescheduleMode = _cursor.getInt(_cursorIndexOfRescheduleMode);
        _item.setRescheduleMode(_tmpRescheduleMode);
        final int _tmpRerouteStatus;
        _tmpRerouteStatus = _cursor.getInt(_cursorIndexOfRerouteStatus);
        _item.setRerouteStatus(_tmpRerouteStatus);
        final int _tmpRerouteMode;
        _tmpRerouteMode = _cursor.getInt(_cursorIndexOfRerouteMode);
        _item.setRerouteMode(_tmpRerouteMode);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final String _tmpVehicleTripRegistration;
        _tmpVehicleTripRegistration = _cursor.getString(_cursorIndexOfVehicleTripRegistration);
        _item.setVehicleTripRegistration(_tmpVehicleTripRegistration);
        final String _tmpDepartureTerminalName;
        _tmpDepartureTerminalName = _cursor.getString(_cursorIndexOfDepartureTerminalName);
        _item.setDepartureTerminalName(_tmpDepartureTerminalName);
        final String _tmpDestinationTerminalName;
        _tmpDestinationTerminalName = _cursor.getString(_cursorIndexOfDestinationTerminalName);
        _item.setDestinationTerminalName(_tmpDestinationTerminalName);
        final boolean _tmpIsExpired;
        _tmpIsExpired = _cursor.getInt(_cursorIndexOfIsExpired) != 0;
        _item.setIsExpired(_tmpIsExpired);
        final boolean _tmpHasCoupon;
        _tmpHasCoupon = _cursor.getInt(_cursorIndexOfHasCoupon) != 0;
        _item.setHasCoupon(_tmpHasCoupon);
        final String _tmpCouponCode;
        _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        _item.setCouponCode(_tmpCouponCode);
        final int _tmpDepartureTerminald;
        // Read under the column name departureTerminald, the same spelling used by the insert
        // column list.
        _tmpDepartureTerminald = _cursor.getInt(_cursorIndexOfDepartureTerminald);
        _item.setDepartureTerminald(_tmpDepartureTerminald);
        final int _tmpDestinationTerminalId;
        _tmpDestinationTerminalId = _cursor.getInt(_cursorIndexOfDestinationTerminalId);
        _item.setDestinationTerminalId(_tmpDestinationTerminalId);
        final String _tmpDestinationName;
        _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
        _item.setDestinationName(_tmpDestinationName);
        final int _tmpRescheduleType;
        _tmpRescheduleType = _cursor.getInt(_cursorIndexOfRescheduleType);
        _item.setRescheduleType(_tmpRescheduleType);
        final String _tmpRescheduleDate;
        _tmpRescheduleDate = _cursor.getString(_cursorIndexOfRescheduleDate);
        _item.setRescheduleDate(_tmpRescheduleDate);
        final int _tmpRescheduleFeeDiff;
        _tmpRescheduleFeeDiff = _cursor.getInt(_cursorIndexOfRescheduleFeeDiff);
        _item.setRescheduleFeeDiff(_tmpRescheduleFeeDiff);
        final String _tmpCaptainCode;
        _tmpCaptainCode = _cursor.getString(_cursorIndexOfCaptainCode);
        _item.setCaptainCode(_tmpCaptainCode);
        final double _tmpLongitude;
        // Coordinates round-trip as doubles. There is no null path, so a missing value is whatever
        // number was stored and never null.
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        // Items are appended in cursor order, so the list keeps the order in which SQLite returned
        // the rows.
        _result.add(_item);
      }
      // Returns the filled list. When no row matched, this is the empty, pre-sized list.
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even if a getter or a column lookup
      // threw part way through.
      _cursor.close();
      _statement.release();
    }
  }
}
