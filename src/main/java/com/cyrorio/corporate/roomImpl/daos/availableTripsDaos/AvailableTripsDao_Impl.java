/*
 * Implements AvailableTripsDao by turning each AvailableTripsModel into SQLite statements over the
 * AvailableTrips table. The constructor builds two statement adapters once against the shared
 * database: one writes all 27 columns with INSERT OR REPLACE, the other deletes by tripId and
 * vehicleTripRegistrationId. Each write method opens its own transaction. storeAvailableTrips
 * wraps the inherited delete-then-insert in an outer transaction, so both steps commit or roll
 * back together.
 */
package com.cyrorio.corporate.roomImpl.daos.availableTripsDaos;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.rescheduleModel.availableTripsModel.AvailableTripsModel;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailableTripsDao_Impl extends AvailableTripsDao {
  // The database that every adapter and transaction here runs against; set once in the
  // constructor.
  private final RoomDatabase __db;

  // A reusable insert adapter that prepares its statement from createQuery and fills it through
  // bind for each model.
  private final EntityInsertionAdapter<AvailableTripsModel> __insertionAdapterOfAvailableTripsModel;

  private final EntityDeletionOrUpdateAdapter<AvailableTripsModel> __deletionAdapterOfAvailableTripsModel;

  public AvailableTripsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 27 must follow the column list in createQuery exactly, so adding or
    // reordering a column means changing both together.
    this.__insertionAdapterOfAvailableTripsModel = new EntityInsertionAdapter<AvailableTripsModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AvailableTrips` (`seatManagementId`,`routeId`,`previousRouteId`,`tripId`,`vehicleTripRegistrationId`,`phoneNumber`,`fullName`,`routeName`,`departureTime`,`departureDate`,`newDate`,`rescheduleMode`,`rerouteMode`,`amount`,`newRouteAmount`,`previousRouteAmount`,`seatNumber`,`bookingReferenceCode`,`vehicleModel`,`vehicleModelName`,`rescheduleType`,`rescheduleDate`,`previousBookingAmount`,`newBookingAmount`,`isVirtualBus`,`physicalBusRegistrationNumber`,`vehicleNumberModelDepartureTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableTripsModel value) {
        stmt.bindLong(1, value.getSeatManagementId());
        stmt.bindLong(2, value.getRouteId());
        stmt.bindLong(3, value.getPreviousRouteId());
        // A missing string is bound as SQL NULL, so it is stored as NULL. Numeric getters are
        // bound directly and can never be NULL.
        if (value.getTripId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTripId());
        }
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVehicleTripRegistrationId());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNumber());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFullName());
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRouteName());
        }
        if (value.getDepartureTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDepartureTime());
        }
        if (value.getDepartureDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDepartureDate());
        }
        if (value.getNewDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNewDate());
        }
        stmt.bindLong(12, value.getRescheduleMode());
        stmt.bindLong(13, value.getRerouteMode());
        stmt.bindDouble(14, value.getAmount());
        stmt.bindDouble(15, value.getNewRouteAmount());
        stmt.bindDouble(16, value.getPreviousRouteAmount());
        stmt.bindLong(17, value.getSeatNumber());
        if (value.getBookingReferenceCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBookingReferenceCode());
        }
        stmt.bindLong(19, value.getVehicleModel());
        if (value.getVehicleModelName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVehicleModelName());
        }
        stmt.bindLong(21, value.getRescheduleType());
        if (value.getRescheduleDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRescheduleDate());
        }
        stmt.bindDouble(23, value.getPreviousBookingAmount());
        stmt.bindDouble(24, value.getNewBookingAmount());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.isIsVirtualBus() ? 1 : 0;
        stmt.bindLong(25, _tmp);
        if (value.getPhysicalBusRegistrationNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhysicalBusRegistrationNumber());
        }
        if (value.getVehicleNumberModelDepartureTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getVehicleNumberModelDepartureTime());
        }
      }
    };
    this.__deletionAdapterOfAvailableTripsModel = new EntityDeletionOrUpdateAdapter<AvailableTripsModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on both tripId and vehicleTripRegistrationId. With "= ?", a NULL
        // binding matches no row, so a model whose tripId is null deletes nothing.
        return "DELETE FROM `AvailableTrips` WHERE `tripId` = ? AND `vehicleTripRegistrationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableTripsModel value) {
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVehicleTripRegistrationId());
        }
      }
    };
  }

  @Override
  protected void insertAvailableTrips(List<AvailableTripsModel> availableTripsModels) {
    // Room guard that rejects this blocking call when the current thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the prepared insert once per list element. REPLACE removes any stored row with a
      // conflicting key before writing the new one.
      __insertionAdapterOfAvailableTripsModel.insert(availableTripsModels);
      // If an element throws, this line is never reached, and endTransaction in finally rolls back
      // the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAvailableTrips(List<AvailableTripsModel> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element. The affected-row count it returns is not used.
      __deletionAdapterOfAvailableTripsModel.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeAvailableTrips(final List<AvailableTripsModel> availableTripsModels) {
    // This is the outer transaction. The nested begin and end calls inside deleteAvailableTrips
    // and insertAvailableTrips join it, so nothing commits until it ends successfully. If the
    // insert fails after the delete, the deleted rows come back.
    __db.beginTransaction();
    try {
      // Calls the abstract class's body, which deletes first and inserts second. This clears rows
      // matched by tripId and vehicleTripRegistrationId before the batch is written back.
      AvailableTripsDao_Impl.super.storeAvailableTrips(availableTripsModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
