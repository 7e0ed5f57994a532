/*
 * Caches bus trips in four Room tables (departures, arrivals, transit departures and transit
 * arrivals) and reads seat rows from BookedSeatsModel, all through the one RoomDatabase handed to
 * the constructor. The constructor builds one insert adapter and one shared delete statement per
 * trip table. The insert and delete methods run these inside a transaction, and the update methods
 * wrap the superclass logic in one. Reads bind arguments by position into a pooled query, map each
 * cursor row field by field into a model, then close the cursor and release the query. Booleans
 * are stored as 0/1, and list fields are stored as text made by two converter classes.
 */
package com.cyrorio.corporate.roomImpl.daos.liteDaos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteArrivalModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteDepartureModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitArrivalsModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitDepartureModel;
import com.cyrorio.corporate.utils.roomTypeConverter.ListBookedSeatsConverters;
import com.cyrorio.corporate.utils.roomTypeConverter.ListIntegerConverters;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete LiteBusesDao. Apart from the final fields set in the constructor it keeps no state
 * between calls, so one instance can serve any number of callers of the same database. The
 * suppression annotation only silences warnings and has no effect when the code runs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiteBusesDao_Impl extends LiteBusesDao {
  // The database that every adapter, statement and query below runs against. The transactions
  // begun and ended in the write methods are this database's transactions, so work done by
  // different methods of this class can nest inside one another on it.
  private final RoomDatabase __db;

  // One insertion adapter per trip table. Each pairs an INSERT OR REPLACE statement with a bind
  // method that copies a model's getters into that statement's numbered placeholders.
  private final EntityInsertionAdapter<LiteDepartureModel> __insertionAdapterOfLiteDepartureModel;

  // Arrival adapter. Its column list has the same 46 names as the departure one but in a different
  // order, so its bind indices differ from the departure adapter's.
  private final EntityInsertionAdapter<LiteArrivalModel> __insertionAdapterOfLiteArrivalModel;

  // The two transit adapters write 44 columns, not 46. They also type bookedSeat, bookedSeats and
  // totalNumberOfSeats differently from the departure and arrival adapters.
  private final EntityInsertionAdapter<LiteTransitDepartureModel> __insertionAdapterOfLiteTransitDepartureModel;

  private final EntityInsertionAdapter<LiteTransitArrivalsModel> __insertionAdapterOfLiteTransitArrivalsModel;

  // Reusable DELETE statements, one per trip table. acquire() hands one out and release() must
  // hand it back, so the next call can reuse the compiled statement instead of building a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDepartureBuses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteArrivalsBuses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTransitDepartureBuses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTransitArrivalsBuses;

  // Only creates the adapter and statement objects. None of them runs SQL here, because each
  // createQuery is called for its SQL only when a statement is first needed. Every member built
  // here is tied to this __db, so the class must be used with the same database it was constructed
  // with.
  public LiteBusesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert path for LiteDepartureModel. For each entity the adapter calls bind below on a
    // statement compiled from createQuery, then executes the insert.
    this.__insertionAdapterOfLiteDepartureModel = new EntityInsertionAdapter<LiteDepartureModel>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the placeholder numbers used in bind: 46 columns, 46
        // question marks, bound 1 through 46. OR REPLACE means a row that collides with an
        // existing row on a key deletes that row and inserts the new one, so storing the same trip
        // twice overwrites it instead of throwing a constraint error.
        return "INSERT OR REPLACE INTO `LiteDepartureModel` (`routeName`,`routeId`,`tripId`,`vehicleName`,`physicalBus`,`captainCode`,`departureDate`,`dateCreated`,`departureTime`,`availableNumberOfSeats`,`farePrice`,`currency`,`memberFare`,`childFare`,`adultFare`,`returnFare`,`promoFare`,`appFare`,`appReturnFare`,`vehicleFacilities`,`hasPickup`,`bookedSeat`,`noOfBookedSeats`,`vehicleModelId`,`vehicleModel`,`isSub`,`isSubReturn`,`busFeature`,`routeIdReturn`,`bookedSeats`,`jetPrimeMoverIncludedSeats`,`totalNumberOfSeats`,`availableSeats`,`vehicleTripRegistrationId`,`parentRouteId`,`isVirtualBus`,`bookedSeatString`,`excludedSeatsString`,`routeType`,`hasTransit`,`isInternational`,`tripType`,`isDeparture`,`isArrival`,`isTransitDeparture`,`isTransitArrival`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one model into the statement. Each index must match the column's position in the
      // list above; busFeature is the 28th column here, so it is bound at 28. If a column is moved
      // in the query without renumbering every later bind, values land in the wrong columns, and
      // SQLite's loose typing means no error reports it.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiteDepartureModel value) {
        // Object fields are checked for null first, because bindString does not accept null. A
        // null field is written as SQL NULL.
        if (value.getRouteName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteName());
        }
        // Primitive numbers get no null branch. The int is widened to long for bindLong, so a
        // routeId of 42 is stored as the integer 42.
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
        // Dates are stored as the exact strings supplied. The count and load queries below compare
        // departureDate by exact text, so two different spellings of the same day never match each
        // other.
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
        // availableNumberOfSeats is a plain number, while the seat lists further down are stored
        // as converter text. The count is not derived from those lists here, so the two can
        // disagree if a caller sets them inconsistently.
        stmt.bindLong(10, value.getAvailableNumberOfSeats());
        // Fares are bound as doubles. A fare of 12.5 is stored as the REAL 12.5 and comes back
        // unchanged through getDouble in the readers.
        stmt.bindDouble(11, value.getFarePrice());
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
        // SQLite has no boolean type here, so flags are stored as integers: true becomes 1 and
        // false becomes 0. Every reader below converts them back with != 0.
        final int _tmp;
        _tmp = value.isHasPickup() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        if (value.getBookedSeat() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBookedSeat());
        }
        // In this table noOfBookedSeats sits at 23, between bookedSeat and vehicleModelId. The
        // arrival adapter places the same column at 30.
        stmt.bindLong(23, value.getNoOfBookedSeats());
        stmt.bindLong(24, value.getVehicleModelId());
        if (value.getVehicleModel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getVehicleModel());
        }
        final int _tmp_1;
        _tmp_1 = value.isIsSub() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isIsSubReturn() ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        // busFeature is bound at 28, after isSubReturn, matching its place in this adapter's
        // column list. The arrival adapter puts it at 16.
        if (value.getBusFeature() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBusFeature());
        }
        stmt.bindLong(29, value.getRouteIdReturn());
        // In the departure and arrival models bookedSeats is already a String and is stored as-is.
        // The transit models hold a list here and pass it through a converter instead.
        if (value.getBookedSeats() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBookedSeats());
        }
        final String _tmp_3;
        // List fields are flattened to one text value by ListIntegerConverters.fromIntegerList,
        // and a null result from the converter writes SQL NULL. The readers call
        // ListIntegerConverters.fromString on the same column, so these two converter methods must
        // stay inverses for a list to come back as it was stored.
        _tmp_3 = ListIntegerConverters.fromIntegerList(value.getJetPrimeMoverIncludedSeats());
        if (_tmp_3 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_3);
        }
        // totalNumberOfSeats is a String in this model and is stored as text. Both transit models
        // hold it as an int and bind it as a number.
        if (value.getTotalNumberOfSeats() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTotalNumberOfSeats());
        }
        final String _tmp_4;
        // availableSeats uses the same integer-list converter as jetPrimeMoverIncludedSeats and
        // has its own null check, so one list can be NULL while the other holds text.
        _tmp_4 = ListIntegerConverters.fromIntegerList(value.getAvailableSeats());
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_4);
        }
        // vehicleTripRegistrationId is one of the two keys the single-row loaders and the seat
        // loaders search on, together with tripId. A null stored here can only be found again by
        // those loaders when null is passed for it, because they compare with IS.
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVehicleTripRegistrationId());
        }
        stmt.bindLong(35, value.getParentRouteId());
        final int _tmp_5;
        _tmp_5 = value.isIsVirtualBus() ? 1 : 0;
        stmt.bindLong(36, _tmp_5);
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
        final int _tmp_6;
        _tmp_6 = value.isHasTransit() ? 1 : 0;
        stmt.bindLong(40, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isInternational() ? 1 : 0;
        stmt.bindLong(41, _tmp_7);
        // tripType is an int code stored unchanged. No value of it is interpreted anywhere in this
        // class.
        stmt.bindLong(42, value.getTripType());
        // The last four columns are separate 0/1 flags. Nothing in this class keeps them mutually
        // exclusive, so a row can carry any mix of them, and they are written even though each
        // table already holds only one kind of trip.
        final int _tmp_8;
        _tmp_8 = value.isDeparture() ? 1 : 0;
        stmt.bindLong(43, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isArrival() ? 1 : 0;
        stmt.bindLong(44, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isTransitDeparture() ? 1 : 0;
        stmt.bindLong(45, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isTransitArrival() ? 1 : 0;
        stmt.bindLong(46, _tmp_11);
      }
    };
    // Insert path for LiteArrivalModel. It is built the same way as the departure adapter, but its
    // bind numbering follows the arrival column list.
    this.__insertionAdapterOfLiteArrivalModel = new EntityInsertionAdapter<LiteArrivalModel>(__db) {
      @Override
      public String createQuery() {
        // This table has the same 46 columns as the departure table in a different order:
        // busFeature is 16th, right after adultFare, and noOfBookedSeats is 30th, after
        // bookedSeats. Copying bind lines between the departure and arrival adapters without
        // renumbering would therefore shift values into neighbouring columns.
        return "INSERT OR REPLACE INTO `LiteArrivalModel` (`routeName`,`routeId`,`tripId`,`vehicleName`,`physicalBus`,`captainCode`,`departureDate`,`dateCreated`,`departureTime`,`availableNumberOfSeats`,`farePrice`,`currency`,`memberFare`,`childFare`,`adultFare`,`busFeature`,`returnFare`,`promoFare`,`appFare`,`appReturnFare`,`vehicleFacilities`,`hasPickup`,`bookedSeat`,`vehicleModelId`,`vehicleModel`,`isSub`,`isSubReturn`,`routeIdReturn`,`bookedSeats`,`noOfBookedSeats`,`jetPrimeMoverIncludedSeats`,`totalNumberOfSeats`,`availableSeats`,`vehicleTripRegistrationId`,`parentRouteId`,`isVirtualBus`,`bookedSeatString`,`excludedSeatsString`,`routeType`,`hasTransit`,`isInternational`,`tripType`,`isDeparture`,`isArrival`,`isTransitDeparture`,`isTransitArrival`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one arrival model. Indices 1 to 15 match the departure adapter; from 16 onward they
      // follow this adapter's own column order.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiteArrivalModel value) {
        if (value.getRouteName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteName());
        }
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
        stmt.bindLong(10, value.getAvailableNumberOfSeats());
        stmt.bindDouble(11, value.getFarePrice());
        if (value.getCurrency() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrency());
        }
        stmt.bindDouble(13, value.getMemberFare());
        stmt.bindDouble(14, value.getChildFare());
        stmt.bindDouble(15, value.getAdultFare());
        // busFeature is bound at 16 to match its position here. Each fare after it moves up one
        // index compared with the departure adapter, so returnFare is 17 here and 16 there.
        if (value.getBusFeature() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBusFeature());
        }
        stmt.bindDouble(17, value.getReturnFare());
        stmt.bindDouble(18, value.getPromoFare());
        stmt.bindDouble(19, value.getAppFare());
        stmt.bindDouble(20, value.getAppReturnFare());
        if (value.getVehicleFacilities() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVehicleFacilities());
        }
        final int _tmp;
        _tmp = value.isHasPickup() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        // bookedSeat is nullable text for arrivals, as for departures, but sits at 23 here against
        // 22 there.
        if (value.getBookedSeat() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBookedSeat());
        }
        stmt.bindLong(24, value.getVehicleModelId());
        if (value.getVehicleModel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getVehicleModel());
        }
        final int _tmp_1;
        _tmp_1 = value.isIsSub() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isIsSubReturn() ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        // routeIdReturn is 28 here and 29 for departures, because busFeature was moved earlier in
        // this list.
        stmt.bindLong(28, value.getRouteIdReturn());
        if (value.getBookedSeats() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBookedSeats());
        }
        // noOfBookedSeats comes after bookedSeats here (30th). From index 31 onward the two
        // 46-column adapters line up again.
        stmt.bindLong(30, value.getNoOfBookedSeats());
        final String _tmp_3;
        _tmp_3 = ListIntegerConverters.fromIntegerList(value.getJetPrimeMoverIncludedSeats());
        if (_tmp_3 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_3);
        }
        if (value.getTotalNumberOfSeats() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTotalNumberOfSeats());
        }
        final String _tmp_4;
        _tmp_4 = ListIntegerConverters.fromIntegerList(value.getAvailableSeats());
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_4);
        }
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getVehicleTripRegistrationId());
        }
        stmt.bindLong(35, value.getParentRouteId());
        final int _tmp_5;
        _tmp_5 = value.isIsVirtualBus() ? 1 : 0;
        stmt.bindLong(36, _tmp_5);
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
        final int _tmp_6;
        _tmp_6 = value.isHasTransit() ? 1 : 0;
        stmt.bindLong(40, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isInternational() ? 1 : 0;
        stmt.bindLong(41, _tmp_7);
        stmt.bindLong(42, value.getTripType());
        final int _tmp_8;
        _tmp_8 = value.isDeparture() ? 1 : 0;
        stmt.bindLong(43, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isArrival() ? 1 : 0;
        stmt.bindLong(44, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isTransitDeparture() ? 1 : 0;
        stmt.bindLong(45, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isTransitArrival() ? 1 : 0;
        stmt.bindLong(46, _tmp_11);
      }
    };
    // Insert path for LiteTransitDepartureModel, a table with fewer columns and different types
    // for seat data.
    this.__insertionAdapterOfLiteTransitDepartureModel = new EntityInsertionAdapter<LiteTransitDepartureModel>(__db) {
      @Override
      public String createQuery() {
        // 44 columns: there is no busFeature and no noOfBookedSeats column. From bookedSeat onward
        // every index is one lower than in the departure adapter, and two lower from routeIdReturn
        // on; routeIdReturn, for example, is 27 here and 29 there.
        return "INSERT OR REPLACE INTO `LiteTransitDepartureModel` (`routeName`,`routeId`,`tripId`,`vehicleName`,`physicalBus`,`captainCode`,`departureDate`,`dateCreated`,`departureTime`,`availableNumberOfSeats`,`farePrice`,`currency`,`memberFare`,`childFare`,`adultFare`,`returnFare`,`promoFare`,`appFare`,`appReturnFare`,`vehicleFacilities`,`hasPickup`,`bookedSeat`,`vehicleModelId`,`vehicleModel`,`isSub`,`isSubReturn`,`routeIdReturn`,`bookedSeats`,`jetPrimeMoverIncludedSeats`,`totalNumberOfSeats`,`availableSeats`,`vehicleTripRegistrationId`,`parentRouteId`,`isVirtualBus`,`bookedSeatString`,`excludedSeatsString`,`routeType`,`hasTransit`,`isInternational`,`tripType`,`isDeparture`,`isArrival`,`isTransitDeparture`,`isTransitArrival`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one transit departure. Indices 1 to 21 match the departure adapter; after that the
      // numbering follows this shorter list.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiteTransitDepartureModel value) {
        if (value.getRouteName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteName());
        }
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
        stmt.bindLong(10, value.getAvailableNumberOfSeats());
        stmt.bindDouble(11, value.getFarePrice());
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
        final int _tmp;
        _tmp = value.isHasPickup() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // bookedSeat is a number in the transit models and is bound with bindLong with no null
        // check. The departure and arrival models bind it as nullable text.
        stmt.bindLong(22, value.getBookedSeat());
        stmt.bindLong(23, value.getVehicleModelId());
        if (value.getVehicleModel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVehicleModel());
        }
        final int _tmp_1;
        _tmp_1 = value.isIsSub() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isIsSubReturn() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        stmt.bindLong(27, value.getRouteIdReturn());
        final String _tmp_3;
        // bookedSeats here is a list of BookedSeatsModel objects. It is turned into a single text
        // value by ListBookedSeatsConverters.fromArrayList, and a null result writes SQL NULL. The
        // matching reader uses ListBookedSeatsConverters.fromString.
        _tmp_3 = ListBookedSeatsConverters.fromArrayList(value.getBookedSeats());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = ListIntegerConverters.fromIntegerList(value.getJetPrimeMoverIncludedSeats());
        if (_tmp_4 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_4);
        }
        // totalNumberOfSeats is an int in the transit models, so it is bound directly as a number
        // with no null branch.
        stmt.bindLong(30, value.getTotalNumberOfSeats());
        final String _tmp_5;
        _tmp_5 = ListIntegerConverters.fromIntegerList(value.getAvailableSeats());
        if (_tmp_5 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_5);
        }
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVehicleTripRegistrationId());
        }
        stmt.bindLong(33, value.getParentRouteId());
        final int _tmp_6;
        _tmp_6 = value.isIsVirtualBus() ? 1 : 0;
        // isVirtualBus sits at 34 here, against 36 in the 46-column adapters. The flag columns
        // that follow keep that offset of two.
        stmt.bindLong(34, _tmp_6);
        if (value.getBookedSeatString() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBookedSeatString());
        }
        if (value.getExcludedSeatsString() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExcludedSeatsString());
        }
        if (value.getRouteType() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRouteType());
        }
        final int _tmp_7;
        _tmp_7 = value.isHasTransit() ? 1 : 0;
        stmt.bindLong(38, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isInternational() ? 1 : 0;
        stmt.bindLong(39, _tmp_8);
        // tripType is bound at 40 here and at 42 in the departure and arrival adapters. The four
        // trip-kind flags follow at 41 to 44.
        stmt.bindLong(40, value.getTripType());
        final int _tmp_9;
        _tmp_9 = value.isDeparture() ? 1 : 0;
        stmt.bindLong(41, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isArrival() ? 1 : 0;
        stmt.bindLong(42, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isTransitDeparture() ? 1 : 0;
        stmt.bindLong(43, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isTransitArrival() ? 1 : 0;
        stmt.bindLong(44, _tmp_12);
      }
    };
    // Insert path for LiteTransitArrivalsModel. Its column list and bind numbering match the
    // transit departure adapter entry for entry, so a column change in one of the transit tables
    // has to be repeated in both adapters to keep them aligned.
    this.__insertionAdapterOfLiteTransitArrivalsModel = new EntityInsertionAdapter<LiteTransitArrivalsModel>(__db) {
      @Override
      public String createQuery() {
        // Same 44-column layout as LiteTransitDepartureModel, only the table name differs.
        return "INSERT OR REPLACE INTO `LiteTransitArrivalsModel` (`routeName`,`routeId`,`tripId`,`vehicleName`,`physicalBus`,`captainCode`,`departureDate`,`dateCreated`,`departureTime`,`availableNumberOfSeats`,`farePrice`,`currency`,`memberFare`,`childFare`,`adultFare`,`returnFare`,`promoFare`,`appFare`,`appReturnFare`,`vehicleFacilities`,`hasPickup`,`bookedSeat`,`vehicleModelId`,`vehicleModel`,`isSub`,`isSubReturn`,`routeIdReturn`,`bookedSeats`,`jetPrimeMoverIncludedSeats`,`totalNumberOfSeats`,`availableSeats`,`vehicleTripRegistrationId`,`parentRouteId`,`isVirtualBus`,`bookedSeatString`,`excludedSeatsString`,`routeType`,`hasTransit`,`isInternational`,`tripType`,`isDeparture`,`isArrival`,`isTransitDeparture`,`isTransitArrival`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one transit arrival. Apart from the model type, the steps are the same as in the
      // transit departure bind above.
      @Override
      public void bind(SupportSQLiteStatement stmt, LiteTransitArrivalsModel value) {
        if (value.getRouteName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteName());
        }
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
        stmt.bindLong(10, value.getAvailableNumberOfSeats());
        stmt.bindDouble(11, value.getFarePrice());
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
        final int _tmp;
        _tmp = value.isHasPickup() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // As in the transit departure adapter, bookedSeat is numeric here and is written with
        // bindLong.
        stmt.bindLong(22, value.getBookedSeat());
        stmt.bindLong(23, value.getVehicleModelId());
        if (value.getVehicleModel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVehicleModel());
        }
        final int _tmp_1;
        _tmp_1 = value.isIsSub() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isIsSubReturn() ? 1 : 0;
        stmt.bindLong(26, _tmp_2);
        stmt.bindLong(27, value.getRouteIdReturn());
        final String _tmp_3;
        // The list of booked seats goes through ListBookedSeatsConverters, so this column holds
        // converter text rather than the plain string that the 46-column tables store.
        _tmp_3 = ListBookedSeatsConverters.fromArrayList(value.getBookedSeats());
        if (_tmp_3 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = ListIntegerConverters.fromIntegerList(value.getJetPrimeMoverIncludedSeats());
        if (_tmp_4 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_4);
        }
        // totalNumberOfSeats is numeric, the same as for transit departures.
        stmt.bindLong(30, value.getTotalNumberOfSeats());
        final String _tmp_5;
        _tmp_5 = ListIntegerConverters.fromIntegerList(value.getAvailableSeats());
        if (_tmp_5 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_5);
        }
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVehicleTripRegistrationId());
        }
        stmt.bindLong(33, value.getParentRouteId());
        final int _tmp_6;
        _tmp_6 = value.isIsVirtualBus() ? 1 : 0;
        stmt.bindLong(34, _tmp_6);
        if (value.getBookedSeatString() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBookedSeatString());
        }
        if (value.getExcludedSeatsString() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExcludedSeatsString());
        }
        if (value.getRouteType() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getRouteType());
        }
        final int _tmp_7;
        _tmp_7 = value.isHasTransit() ? 1 : 0;
        stmt.bindLong(38, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isInternational() ? 1 : 0;
        stmt.bindLong(39, _tmp_8);
        stmt.bindLong(40, value.getTripType());
        final int _tmp_9;
        _tmp_9 = value.isDeparture() ? 1 : 0;
        stmt.bindLong(41, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isArrival() ? 1 : 0;
        stmt.bindLong(42, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isTransitDeparture() ? 1 : 0;
        stmt.bindLong(43, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isTransitArrival() ? 1 : 0;
        // Final placeholder, 44 of 44. Adding a column means adding it to the createQuery list and
        // a bind at the matching index, here and in the transit departure adapter.
        stmt.bindLong(44, _tmp_12);
      }
    };
    // Delete-all statement for the departure table. It has no WHERE clause, so every row goes.
    this.__preparedStmtOfDeleteDepartureBuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is written in lower case. SQLite matches table names without regard to
        // case, so litedeparturemodel names the same table that the inserts call
        // LiteDepartureModel.
        final String _query = "delete from litedeparturemodel";
        return _query;
      }
    };
    // Same delete-everything statement for the arrival table, again written in lower case.
    this.__preparedStmtOfDeleteArrivalsBuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from litearrivalmodel";
        return _query;
      }
    };
    // Clears the transit departure table.
    this.__preparedStmtOfDeleteTransitDepartureBuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from litetransitdeparturemodel";
        return _query;
      }
    };
    // Clears the transit arrival table. This one spells the table name in the same case as its
    // insert adapter, which makes no difference to SQLite.
    this.__preparedStmtOfDeleteTransitArrivalsBuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from LiteTransitArrivalsModel";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction: either every row is stored, or none is if any bind
  // or insert throws, because endTransaction without setTransactionSuccessful rolls back. For
  // example, if the third of three models fails, the first two are undone as well. An empty list
  // opens and commits an empty transaction and changes nothing.
  @Override
  void insertDepartureBuses(List<LiteDepartureModel> transaction) {
    // Room check that throws IllegalStateException when a coroutine (suspending) transaction is
    // open that this blocking call could not take part in. It runs before any work starts.
    __db.assertNotSuspendingTransaction();
    // Beginning the transaction before inserting turns the per-row inserts into one commit. This
    // is also what gives the all-or-nothing result described above.
    __db.beginTransaction();
    try {
      // insert(list) reuses one compiled statement for every element and rebinds it per row. If
      // two models in the list share a key, OR REPLACE lets the later one overwrite the earlier
      // one, so the last occurrence wins.
      __insertionAdapterOfLiteDepartureModel.insert(transaction);
      // Success is marked only after every insert has returned. An exception skips this line, and
      // the finally block then rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths so the transaction is not left open on this thread. Any exception still
      // propagates to the caller after the rollback.
      __db.endTransaction();
    }
  }

  // Same all-or-nothing insert for the arrival table. Colliding rows are replaced, and an empty
  // list leaves the table unchanged.
  @Override
  void insertArrivalsBuses(List<LiteArrivalModel> arrivalsTransaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiteArrivalModel.insert(arrivalsTransaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All-or-nothing insert into the transit departure table, through the 44-column adapter.
  @Override
  void insertTransitDepartureBuses(List<LiteTransitDepartureModel> transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiteTransitDepartureModel.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All-or-nothing insert into the transit arrival table, with the same transaction steps as the
  // other three insert methods.
  @Override
  void insertTransitArrivalsBuses(List<LiteTransitArrivalsModel> liteTransaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiteTransitArrivalsModel.insert(liteTransaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass implementation inside one transaction, so all database work it does on
  // __db commits or rolls back together. Android SQLite nests transactions: inner begin/end pairs
  // join this one, and if any inner one ends without being marked successful, the whole
  // transaction is rolled back when this one ends.
  @Override
  public void updateDepartureBuses(List<LiteDepartureModel> transaction) {
    __db.beginTransaction();
    try {
      // If the superclass calls the insert or delete methods above, their own begin/end pairs
      // become nested inside this transaction. Their changes then become permanent only when this
      // outer transaction commits.
      super.updateDepartureBuses(transaction);
      // Reached only when the superclass method returns normally. If it throws, the finally block
      // ends the transaction unmarked and everything it wrote is undone.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Arrival counterpart. The superclass method runs inside one transaction, and an exception from
  // it undoes all of its writes.
  @Override
  public void updateArrivalBuses(List<LiteArrivalModel> transaction) {
    __db.beginTransaction();
    try {
      super.updateArrivalBuses(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Transaction wrapper for the transit arrival update. The steps are the same as in
  // updateDepartureBuses.
  @Override
  public void updateTransitArrivalBuses(List<LiteTransitArrivalsModel> liteTransaction) {
    __db.beginTransaction();
    try {
      super.updateTransitArrivalBuses(liteTransaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Transaction wrapper for the transit departure update. Whatever the superclass does commits
  // only if it returns without throwing.
  @Override
  public void updateTransitDepartureBuses(List<LiteTransitDepartureModel> transaction) {
    __db.beginTransaction();
    try {
      super.updateTransitDepartureBuses(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the departure table in its own transaction. The shared statement is acquired before
  // the transaction begins and released after it ends, so the statement stays out of the pool for
  // the whole delete.
  @Override
  void deleteDepartureBuses() {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the one cached compiled statement when it is free. It must be matched by
    // release() below, or the next caller has to compile a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDepartureBuses.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the count is discarded.
      // Callers cannot tell an already empty table from one that was just cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction here commits if success was marked and rolls back otherwise, so a
      // failed delete leaves the table as it was.
      __db.endTransaction();
      // Released last, inside finally, so the statement goes back for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteDepartureBuses.release(_stmt);
    }
  }

  // Clears the arrival table with the same acquire, transaction and release order as
  // deleteDepartureBuses.
  @Override
  void deleteArrivalsBuses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArrivalsBuses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteArrivalsBuses.release(_stmt);
    }
  }

  // Clears the transit departure table. The statement is released after the transaction ends, on
  // success and on failure.
  @Override
  void deleteTransitDepartureBuses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransitDepartureBuses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTransitDepartureBuses.release(_stmt);
    }
  }

  // Clears the transit arrival table, following the same steps as the other three delete methods.
  @Override
  void deleteTransitArrivalsBuses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransitArrivalsBuses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTransitArrivalsBuses.release(_stmt);
    }
  }

  // Counts departure rows for a route and date. The first argument, named routeId, is compared
  // with the routeName column; the int overload below is the one that filters on the routeId
  // column.
  @Override
  public int countDepartureBuses(String routeId, String departureDate) {
    // == is SQL equality, so a null argument never matches: NULL == NULL yields NULL, not true.
    // Passing null for either argument therefore gives a count of 0.
    final String _sql = "select count(*) from litedeparturemodel where routeName == ? and departureDate == ?";
    // Takes a pooled query object sized for two arguments. It must be returned with release() once
    // the cursor is finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound by position: 1 is the route name and 2 is the date. Swapping them would
    // compare each value against the wrong column.
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    _argIndex = 2;
    if (departureDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departureDate);
    }
    // Rejects the call when a suspending transaction is open, just before the query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db. false means the cursor is used directly instead of being copied into
    // memory first, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY returns exactly one row, so moveToFirst succeeds. The 0 fallback
      // only covers an empty cursor. With three matching rows, getInt(0) returns 3.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not reading throws, so neither the
      // cursor nor the pooled object is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  // The same count keyed on the integer routeId column. Java chooses the overload from the first
  // argument's type, so countDepartureBuses(7, d) filters routeId while countDepartureBuses("7",
  // d) filters routeName.
  @Override
  public int countDepartureBuses(int routeId, String departureDate) {
    // departureDate still uses ==, so a null date yields 0 here as well.
    final String _sql = "select count(*) from litedeparturemodel where routeId == ? and departureDate == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // No null branch is needed, since a primitive int cannot be null.
    _statement.bindLong(_argIndex, routeId);
    _argIndex = 2;
    if (departureDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departureDate);
    }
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

  // Arrival-table version of the int overload. id is matched against routeId, and a null
  // departureDate again gives 0 because the comparison uses ==.
  @Override
  public int countArrivalBuses(int id, String departureDate) {
    // Written against litearrivalmodel in lower case, which names the same table as
    // LiteArrivalModel for SQLite.
    final String _sql = "select count(*) from litearrivalmodel where routeId == ? and departureDate == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (departureDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, departureDate);
    }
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

  // Returns every departure row for a route name and date, in whatever order SQLite yields them,
  // since there is no ORDER BY. No match gives an empty list, never null.
  @Override
  public List<LiteDepartureModel> loadDepartureBuses(String routeName, String departureDate) {
    // routeName uses IS, which treats two NULLs as equal, while departureDate uses ==. A null
    // routeName therefore matches rows whose routeName is NULL, but a null departureDate matches
    // nothing and returns an empty list.
    final String _sql = "select * from LiteDepartureModel where routeName is ? and departureDate == ?";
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
    // The cursor reads straight from the database. The finally block below closes it even if
    // mapping a row throws partway through.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so each row only does index
      // reads. getColumnIndexOrThrow throws IllegalArgumentException if a named column is missing
      // from the result, for example when the table lacks a column the model expects.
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
      final int _cursorIndexOfNoOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBookedSeats");
      final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfIsSubReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubReturn");
      final int _cursorIndexOfBusFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "busFeature");
      final int _cursorIndexOfRouteIdReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "routeIdReturn");
      final int _cursorIndexOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final int _cursorIndexOfParentRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentRouteId");
      final int _cursorIndexOfIsVirtualBus = CursorUtil.getColumnIndexOrThrow(_cursor, "isVirtualBus");
      final int _cursorIndexOfBookedSeatString = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeatString");
      final int _cursorIndexOfExcludedSeatsString = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedSeatsString");
      final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
      final int _cursorIndexOfHasTransit = CursorUtil.getColumnIndexOrThrow(_cursor, "hasTransit");
      // The column is isInternational, but the local is named without the "is"; the index points
      // at isInternational.
      final int _cursorIndexOfInternational = CursorUtil.getColumnIndexOrThrow(_cursor, "isInternational");
      final int _cursorIndexOfTripType = CursorUtil.getColumnIndexOrThrow(_cursor, "tripType");
      final int _cursorIndexOfIsDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeparture");
      final int _cursorIndexOfIsArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isArrival");
      final int _cursorIndexOfIsTransitDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitDeparture");
      final int _cursorIndexOfIsTransitArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "isTransitArrival");
      // The list is sized up front from the cursor's row count. With zero rows it stays empty and
      // is returned as is.
      final List<LiteDepartureModel> _result = new ArrayList<LiteDepartureModel>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final LiteDepartureModel _item;
        // A new model is made for every row and filled only through setters, so no two list
        // entries share an object.
        _item = new LiteDepartureModel();
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.setRouteName(_tmpRouteName);
        final int _tmpRouteId;
        // Integer columns are read with getInt and passed to the int setters. The value read for
        // NULL is left to the cursor implementation.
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
        // Fares come back through getDouble, the reverse of the bindDouble calls in the insert
        // adapter.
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
        // Integer back to boolean: 1 gives true, 0 gives false, and any other non-zero value also
        // gives true.
        _tmpHasPickup = _tmp != 0;
        _item.setHasPickup(_tmpHasPickup);
        final String _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getString(_cursorIndexOfBookedSeat);
        _item.setBookedSeat(_tmpBookedSeat);
        final int _tmpNoOfBookedSeats;
        _tmpNoOfBookedSeats = _cursor.getInt(_cursorIndexOfNoOfBookedSeats);
        _item.setNoOfBookedSeats(_tmpNoOfBookedSeats);
        final int _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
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
        final String _tmpBusFeature;
        _tmpBusFeature = _cursor.getString(_cursorIndexOfBusFeature);
        _item.setBusFeature(_tmpBusFeature);
        final int _tmpRouteIdReturn;
        _tmpRouteIdReturn = _cursor.getInt(_cursorIndexOfRouteIdReturn);
        _item.setRouteIdReturn(_tmpRouteIdReturn);
        final String _tmpBookedSeats;
        _tmpBookedSeats = _cursor.getString(_cursorIndexOfBookedSeats);
        _item.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        // Text written by fromIntegerList is turned back into a List<Integer>. What a NULL column
        // becomes is decided by ListIntegerConverters.fromString.
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_3);
        _item.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final String _tmpTotalNumberOfSeats;
        // totalNumberOfSeats is read as text here, matching the String field and the bindString
        // used when storing departures.
        _tmpTotalNumberOfSeats = _cursor.getString(_cursorIndexOfTotalNumberOfSeats);
        _item.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_4);
        _item.setAvailableSeats(_tmpAvailableSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _item.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_5 != 0;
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_6 != 0;
        _item.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_7 != 0;
        // setInternational receives the value read from the isInternational column.
        _item.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _item.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_8 != 0;
        _item.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_9 != 0;
        _item.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_10 != 0;
        _item.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_11 != 0;
        _item.setTransitArrival(_tmpIsTransitArrival);
        // The row is added only after every field is set, so an exception mid-row leaves that row
        // out and the finally block still closes the cursor.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one departure row by tripId and vehicleTripRegistrationId, or null when nothing
  // matches.
  @Override
  public LiteDepartureModel loadDepartureBus(String tripId, String tripRegId) {
    // Both conditions use IS, so a null argument matches rows whose column is NULL instead of
    // matching nothing.
    final String _sql = "select * from LiteDepartureModel where tripId is ? and vehicleTripRegistrationId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (tripRegId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripRegId);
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
      final int _cursorIndexOfNoOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBookedSeats");
      final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModelId");
      final int _cursorIndexOfVehicleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleModel");
      final int _cursorIndexOfIsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "isSub");
      final int _cursorIndexOfIsSubReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubReturn");
      final int _cursorIndexOfBusFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "busFeature");
      final int _cursorIndexOfRouteIdReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "routeIdReturn");
      final int _cursorIndexOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "bookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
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
      final LiteDepartureModel _result;
      // Only the first row is read. If several rows share the same tripId and registration id,
      // which one comes first is not fixed, because there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        // The row is mapped with the same setter sequence as the list loader, including the != 0
        // boolean conversion.
        _result = new LiteDepartureModel();
        final String _tmpRouteName;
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
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _result.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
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
        final boolean _tmpHasPickup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp != 0;
        _result.setHasPickup(_tmpHasPickup);
        final String _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getString(_cursorIndexOfBookedSeat);
        _result.setBookedSeat(_tmpBookedSeat);
        final int _tmpNoOfBookedSeats;
        _tmpNoOfBookedSeats = _cursor.getInt(_cursorIndexOfNoOfBookedSeats);
        _result.setNoOfBookedSeats(_tmpNoOfBookedSeats);
        final int _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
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
        final String _tmpBusFeature;
        _tmpBusFeature = _cursor.getString(_cursorIndexOfBusFeature);
        _result.setBusFeature(_tmpBusFeature);
        final int _tmpRouteIdReturn;
        _tmpRouteIdReturn = _cursor.getInt(_cursorIndexOfRouteIdReturn);
        _result.setRouteIdReturn(_tmpRouteIdReturn);
        final String _tmpBookedSeats;
        _tmpBookedSeats = _cursor.getString(_cursorIndexOfBookedSeats);
        _result.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_3);
        _result.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final String _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getString(_cursorIndexOfTotalNumberOfSeats);
        _result.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_4);
        _result.setAvailableSeats(_tmpAvailableSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _result.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _result.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_5 != 0;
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_6 != 0;
        _result.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_7 != 0;
        _result.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _result.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_8 != 0;
        _result.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_9 != 0;
        _result.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_10 != 0;
        _result.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_11 != 0;
        _result.setTransitArrival(_tmpIsTransitArrival);
      } else {
        // null, rather than an empty model, signals that nothing matched, so callers must check
        // for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one transit departure by tripId and vehicleTripRegistrationId, or null when none
  // matches.
  @Override
  public LiteTransitDepartureModel loadTransitDepartureBus(String tripId, String tripRegId) {
    // Both conditions use IS, so nulls match NULL columns, as in loadDepartureBus.
    final String _sql = "select * from LiteTransitDepartureModel where tripId is ? and vehicleTripRegistrationId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (tripRegId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripRegId);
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
      // There is no noOfBookedSeats or busFeature lookup here, because the transit table has
      // neither column. Requesting one would make getColumnIndexOrThrow throw.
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
      final LiteTransitDepartureModel _result;
      // The first matching row becomes the result, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new LiteTransitDepartureModel();
        final String _tmpRouteName;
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
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _result.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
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
        final boolean _tmpHasPickup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp != 0;
        _result.setHasPickup(_tmpHasPickup);
        // bookedSeat is read as an int here, matching the bindLong used when storing transit rows.
        final int _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getInt(_cursorIndexOfBookedSeat);
        _result.setBookedSeat(_tmpBookedSeat);
        final int _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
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
        final ArrayList<BookedSeatsModel> _tmpBookedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfBookedSeats);
        // ListBookedSeatsConverters.fromString rebuilds the ArrayList<BookedSeatsModel> that
        // fromArrayList stored through the transit insert adapter.
        _tmpBookedSeats = ListBookedSeatsConverters.fromString(_tmp_3);
        _result.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_4);
        _result.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        // totalNumberOfSeats comes back as an int in this model.
        final int _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getInt(_cursorIndexOfTotalNumberOfSeats);
        _result.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_5);
        _result.setAvailableSeats(_tmpAvailableSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _result.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _result.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_6 != 0;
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_7 != 0;
        _result.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_8 != 0;
        _result.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _result.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_9 != 0;
        _result.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_10 != 0;
        _result.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_11 != 0;
        _result.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_12 != 0;
        _result.setTransitArrival(_tmpIsTransitArrival);
      } else {
        // null again means no row matched.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one arrival by tripId and vehicleTripRegistrationId, or null when nothing matches.
  @Override
  public LiteArrivalModel loadArrivalBus(String tripId, String tripRegId) {
    // IS on both conditions, as in the departure lookup, so null arguments select rows with NULL
    // in those columns.
    final String _sql = "select * from LiteArrivalModel where tripId is ? and vehicleTripRegistrationId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (tripRegId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripRegId);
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
      // busFeature's column index is looked up by name, so the different column order of the
      // arrival table does not affect reading.
      final int _cursorIndexOfBusFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "busFeature");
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
      final int _cursorIndexOfNoOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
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
      final LiteArrivalModel _result;
      // Only the first row is used. Its order among several matches is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new LiteArrivalModel();
        final String _tmpRouteName;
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
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _result.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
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
        final String _tmpBusFeature;
        _tmpBusFeature = _cursor.getString(_cursorIndexOfBusFeature);
        _result.setBusFeature(_tmpBusFeature);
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
        final boolean _tmpHasPickup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp != 0;
        _result.setHasPickup(_tmpHasPickup);
        final String _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getString(_cursorIndexOfBookedSeat);
        _result.setBookedSeat(_tmpBookedSeat);
        final int _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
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
        // Arrival rows keep bookedSeats as plain text, so no converter is involved.
        final String _tmpBookedSeats;
        _tmpBookedSeats = _cursor.getString(_cursorIndexOfBookedSeats);
        _result.setBookedSeats(_tmpBookedSeats);
        // noOfBookedSeats is read as its own int. It is not computed from the bookedSeats text.
        final int _tmpNoOfBookedSeats;
        _tmpNoOfBookedSeats = _cursor.getInt(_cursorIndexOfNoOfBookedSeats);
        _result.setNoOfBookedSeats(_tmpNoOfBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_3);
        _result.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final String _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getString(_cursorIndexOfTotalNumberOfSeats);
        _result.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_4);
        _result.setAvailableSeats(_tmpAvailableSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _result.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _result.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_5 != 0;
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_6 != 0;
        _result.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_7 != 0;
        _result.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _result.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_8 != 0;
        _result.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_9 != 0;
        _result.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_10 != 0;
        _result.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_11 != 0;
        _result.setTransitArrival(_tmpIsTransitArrival);
      } else {
        // No match returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Overload chosen by an int first argument. It finds an arrival by routeId and date instead of
  // by trip identifiers, and returns only the first match.
  @Override
  public LiteArrivalModel loadArrivalBus(int id, String departureDate) {
    // Both conditions use IS here, while countArrivalBuses uses == for the date. With a null date,
    // this load can return a row whose departureDate is NULL, while the count for the same
    // arguments reports 0.
    final String _sql = "select * from LiteArrivalModel where routeId is ? and departureDate is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // id is bound as a long to the routeId comparison.
    _statement.bindLong(_argIndex, id);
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
      final int _cursorIndexOfBusFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "busFeature");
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
      final int _cursorIndexOfNoOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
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
      final LiteArrivalModel _result;
      // If several arrivals share the route and date, whichever SQLite yields first is returned.
      if(_cursor.moveToFirst()) {
        _result = new LiteArrivalModel();
        final String _tmpRouteName;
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
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _result.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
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
        final String _tmpBusFeature;
        _tmpBusFeature = _cursor.getString(_cursorIndexOfBusFeature);
        _result.setBusFeature(_tmpBusFeature);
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
        final boolean _tmpHasPickup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp != 0;
        _result.setHasPickup(_tmpHasPickup);
        final String _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getString(_cursorIndexOfBookedSeat);
        _result.setBookedSeat(_tmpBookedSeat);
        final int _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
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
        final String _tmpBookedSeats;
        _tmpBookedSeats = _cursor.getString(_cursorIndexOfBookedSeats);
        _result.setBookedSeats(_tmpBookedSeats);
        final int _tmpNoOfBookedSeats;
        _tmpNoOfBookedSeats = _cursor.getInt(_cursorIndexOfNoOfBookedSeats);
        _result.setNoOfBookedSeats(_tmpNoOfBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_3);
        _result.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final String _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getString(_cursorIndexOfTotalNumberOfSeats);
        _result.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_4);
        _result.setAvailableSeats(_tmpAvailableSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _result.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _result.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_5 != 0;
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_6 != 0;
        _result.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_7 != 0;
        _result.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _result.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_8 != 0;
        _result.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_9 != 0;
        _result.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_10 != 0;
        _result.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_11 != 0;
        _result.setTransitArrival(_tmpIsTransitArrival);
      } else {
        // null when no arrival has this routeId and date.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists arrival rows for a date and route. The int argument named tripId is bound to the routeId
  // column, not to the tripId column.
  @Override
  public List<LiteArrivalModel> loadArrivalBusViaDepartureDate(String journeyDate, int tripId) {
    // The date uses ==, so a null journeyDate returns an empty list. routeId uses IS, which for a
    // non-null int behaves the same as ==.
    final String _sql = "select * from LiteArrivalModel where departureDate == ? and routeId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (journeyDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, journeyDate);
    }
    _argIndex = 2;
    // The SQL puts the date first and the route second, the reverse of loadArrivalBus(int,
    // String), so the string goes to index 1 and the int to index 2.
    _statement.bindLong(_argIndex, tripId);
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
      final int _cursorIndexOfBusFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "busFeature");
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
      final int _cursorIndexOfNoOfBookedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfBookedSeats");
      final int _cursorIndexOfJetPrimeMoverIncludedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "jetPrimeMoverIncludedSeats");
      final int _cursorIndexOfTotalNumberOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNumberOfSeats");
      final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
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
      // Presized from the row count. An empty result is an empty list, not null.
      final List<LiteArrivalModel> _result = new ArrayList<LiteArrivalModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiteArrivalModel _item;
        _item = new LiteArrivalModel();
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
        final String _tmpBusFeature;
        _tmpBusFeature = _cursor.getString(_cursorIndexOfBusFeature);
        _item.setBusFeature(_tmpBusFeature);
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
        final String _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getString(_cursorIndexOfBookedSeat);
        _item.setBookedSeat(_tmpBookedSeat);
        final int _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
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
        final String _tmpBookedSeats;
        _tmpBookedSeats = _cursor.getString(_cursorIndexOfBookedSeats);
        _item.setBookedSeats(_tmpBookedSeats);
        final int _tmpNoOfBookedSeats;
        _tmpNoOfBookedSeats = _cursor.getInt(_cursorIndexOfNoOfBookedSeats);
        _item.setNoOfBookedSeats(_tmpNoOfBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_3);
        _item.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final String _tmpTotalNumberOfSeats;
        _tmpTotalNumberOfSeats = _cursor.getString(_cursorIndexOfTotalNumberOfSeats);
        _item.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_4);
        _item.setAvailableSeats(_tmpAvailableSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _item.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_5 != 0;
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_6 != 0;
        _item.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_7 != 0;
        _item.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _item.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_8 != 0;
        _item.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_9 != 0;
        _item.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_10 != 0;
        _item.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_11 != 0;
        _item.setTransitArrival(_tmpIsTransitArrival);
        // Each mapped arrival is appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one transit arrival by tripId and vehicleTripRegistrationId, or null when nothing
  // matches.
  @Override
  public LiteTransitArrivalsModel loadTransitArrivalBus(String tripId, String tripRegId) {
    // IS on both columns, so null arguments match NULL columns.
    final String _sql = "select * from LiteTransitArrivalsModel where tripId is ? and vehicleTripRegistrationId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (tripRegId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripRegId);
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
      final LiteTransitArrivalsModel _result;
      if(_cursor.moveToFirst()) {
        _result = new LiteTransitArrivalsModel();
        final String _tmpRouteName;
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
        _tmpAvailableNumberOfSeats = _cursor.getInt(_cursorIndexOfAvailableNumberOfSeats);
        _result.setAvailableNumberOfSeats(_tmpAvailableNumberOfSeats);
        final double _tmpFarePrice;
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
        final boolean _tmpHasPickup;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPickup);
        _tmpHasPickup = _tmp != 0;
        _result.setHasPickup(_tmpHasPickup);
        // bookedSeat is numeric in this model and is read with getInt.
        final int _tmpBookedSeat;
        _tmpBookedSeat = _cursor.getInt(_cursorIndexOfBookedSeat);
        _result.setBookedSeat(_tmpBookedSeat);
        final int _tmpVehicleModelId;
        _tmpVehicleModelId = _cursor.getInt(_cursorIndexOfVehicleModelId);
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
        final ArrayList<BookedSeatsModel> _tmpBookedSeats;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfBookedSeats);
        // The seat list is rebuilt from converter text, as in loadTransitDepartureBus.
        _tmpBookedSeats = ListBookedSeatsConverters.fromString(_tmp_3);
        _result.setBookedSeats(_tmpBookedSeats);
        final List<Integer> _tmpJetPrimeMoverIncludedSeats;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfJetPrimeMoverIncludedSeats);
        _tmpJetPrimeMoverIncludedSeats = ListIntegerConverters.fromString(_tmp_4);
        _result.setJetPrimeMoverIncludedSeats(_tmpJetPrimeMoverIncludedSeats);
        final int _tmpTotalNumberOfSeats;
        // totalNumberOfSeats is an int here, as it is for transit departures.
        _tmpTotalNumberOfSeats = _cursor.getInt(_cursorIndexOfTotalNumberOfSeats);
        _result.setTotalNumberOfSeats(_tmpTotalNumberOfSeats);
        final List<Integer> _tmpAvailableSeats;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfAvailableSeats);
        _tmpAvailableSeats = ListIntegerConverters.fromString(_tmp_5);
        _result.setAvailableSeats(_tmpAvailableSeats);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _result.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        final int _tmpParentRouteId;
        _tmpParentRouteId = _cursor.getInt(_cursorIndexOfParentRouteId);
        _result.setParentRouteId(_tmpParentRouteId);
        final boolean _tmpIsVirtualBus;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsVirtualBus);
        _tmpIsVirtualBus = _tmp_6 != 0;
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
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfHasTransit);
        _tmpHasTransit = _tmp_7 != 0;
        _result.setHasTransit(_tmpHasTransit);
        final boolean _tmpInternational;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfInternational);
        _tmpInternational = _tmp_8 != 0;
        _result.setInternational(_tmpInternational);
        final int _tmpTripType;
        _tmpTripType = _cursor.getInt(_cursorIndexOfTripType);
        _result.setTripType(_tmpTripType);
        final boolean _tmpIsDeparture;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDeparture);
        _tmpIsDeparture = _tmp_9 != 0;
        _result.setDeparture(_tmpIsDeparture);
        final boolean _tmpIsArrival;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsArrival);
        _tmpIsArrival = _tmp_10 != 0;
        _result.setArrival(_tmpIsArrival);
        final boolean _tmpIsTransitDeparture;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsTransitDeparture);
        _tmpIsTransitDeparture = _tmp_11 != 0;
        _result.setTransitDeparture(_tmpIsTransitDeparture);
        final boolean _tmpIsTransitArrival;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsTransitArrival);
        _tmpIsTransitArrival = _tmp_12 != 0;
        _result.setTransitArrival(_tmpIsTransitArrival);
      } else {
        // null means no matching transit arrival.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads seat rows from the BookedSeatsModel table. packageId is bound to the tripId column and
  // tripRegId to vehicleTripRegistrationId. No match gives an empty list, not null.
  @Override
  public List<BookedSeatsModel> loadDepartureBookedSeats(String packageId, String tripRegId) {
    // IS on both columns, so null arguments select rows with NULL in that column instead of none.
    final String _sql = "select * from BookedSeatsModel where tripId is ? and vehicleTripRegistrationId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageId);
    }
    _argIndex = 2;
    if (tripRegId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripRegId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Three columns are mapped: seatNumber, tripId and vehicleTripRegistrationId, each looked up
      // by name.
      final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final List<BookedSeatsModel> _result = new ArrayList<BookedSeatsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookedSeatsModel _item;
        _item = new BookedSeatsModel();
        final long _tmpSeatNumber;
        // seatNumber is read as a long, and the model's setter takes that long.
        _tmpSeatNumber = _cursor.getLong(_cursorIndexOfSeatNumber);
        _item.setSeatNumber(_tmpSeatNumber);
        final String _tmpTripId;
        _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
        _item.setTripId(_tmpTripId);
        final String _tmpVehicleTripRegistrationId;
        _tmpVehicleTripRegistrationId = _cursor.getString(_cursorIndexOfVehicleTripRegistrationId);
        _item.setVehicleTripRegistrationId(_tmpVehicleTripRegistrationId);
        // One BookedSeatsModel per row, added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL and binding as loadDepartureBookedSeats. The leg in the method name does not enter
  // the query, so only packageId and tripRegId decide which rows come back, and the same arguments
  // give the same seats as the departure call.
  @Override
  public List<BookedSeatsModel> loadArrivalBookedSeats(String packageId, String tripRegId) {
    final String _sql = "select * from BookedSeatsModel where tripId is ? and vehicleTripRegistrationId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageId);
    }
    _argIndex = 2;
    if (tripRegId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripRegId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final List<BookedSeatsModel> _result = new ArrayList<BookedSeatsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookedSeatsModel _item;
        _item = new BookedSeatsModel();
        final long _tmpSeatNumber;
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Again the same query on BookedSeatsModel, keyed only by tripId and vehicleTripRegistrationId.
  @Override
  public List<BookedSeatsModel> loadTransitDepartureBookedSeats(String packageId, String tripRegId) {
    final String _sql = "select * from BookedSeatsModel where tripId is ? and vehicleTripRegistrationId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageId);
    }
    _argIndex = 2;
    if (tripRegId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripRegId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final List<BookedSeatsModel> _result = new ArrayList<BookedSeatsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookedSeatsModel _item;
        _item = new BookedSeatsModel();
        final long _tmpSeatNumber;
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The fourth copy of the seat query. It shares its SQL, binding and mapping with the other three
  // seat loaders.
  @Override
  public List<BookedSeatsModel> loadTransitArrivalBookedSeats(String packageId, String tripRegId) {
    final String _sql = "select * from BookedSeatsModel where tripId is ? and vehicleTripRegistrationId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageId);
    }
    _argIndex = 2;
    if (tripRegId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripRegId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
      final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
      final int _cursorIndexOfVehicleTripRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTripRegistrationId");
      final List<BookedSeatsModel> _result = new ArrayList<BookedSeatsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookedSeatsModel _item;
        _item = new BookedSeatsModel();
        final long _tmpSeatNumber;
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
      // Returns the mapped seats. The finally block then closes the cursor and releases the pooled
      // query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
