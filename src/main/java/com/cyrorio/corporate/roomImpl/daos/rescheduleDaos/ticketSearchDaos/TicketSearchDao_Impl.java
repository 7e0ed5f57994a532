/*
 * Implements the ticket-search DAO against a RoomDatabase. The constructor builds one insertion
 * adapter, an INSERT OR REPLACE over 29 columns, and one deletion adapter, a DELETE keyed on four
 * text columns. Each abstract method wraps its adapter call in a transaction on the shared __db.
 * storeTicketSearchInfo opens an outer transaction and runs the abstract class's body, which does
 * the delete and then the insert; their own begin/end calls nest inside it, so a throw in either
 * step rolls both back. Every adapter binds by 1-based placeholder index, so the column list in
 * each query and the bind order must stay aligned.
 */
package com.cyrorio.corporate.roomImpl.daos.rescheduleDaos.ticketSearchDaos;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.corporate.models.rescheduleModel.ticketSearchModel.TicketSearchModel;

import java.util.List;

@SuppressWarnings("unchecked")
public final class TicketSearchDao_Impl extends TicketSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketSearchModel> __insertionAdapterOfTicketSearchModel;

  private final EntityDeletionOrUpdateAdapter<TicketSearchModel> __deletionAdapterOfTicketSearchModel;

  public TicketSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder n in this statement receives the nth column named in the list. Nullable String
    // fields bind NULL when absent, while primitive fields such as ids, counts, statuses and the
    // amount are bound directly and are never null.
    this.__insertionAdapterOfTicketSearchModel = new EntityInsertionAdapter<TicketSearchModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on the table's primary key or a unique constraint
        // is removed and the new one written, so re-inserting an existing ticket overwrites it
        // instead of throwing.
        return "INSERT OR REPLACE INTO `TicketSearch` (`vehicleTripRegistrationId`,`tripId`,`seatManagementId`,`refcode`,`mainBookerRefcode`,`rescheduleReferenceCode`,`vehicleModel`,`seatNumber`,`ticketValidity`,`customerNumber`,`customerName`,`nokNumber`,`nokName`,`bookedDate`,`departureDate`,`noofTicket`,`amount`,`bookingStatus`,`travelStatus`,`rescheduleStatus`,`bookingType`,`isRescheduled`,`routeId`,`terminalId`,`terminalName`,`email`,`route`,`createdBy`,`paymentMethod`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketSearchModel value) {
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleTripRegistrationId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        stmt.bindLong(3, value.getSeatManagementId());
        if (value.getRefcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefcode());
        }
        if (value.getMainBookerRefcode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMainBookerRefcode());
        }
        if (value.getRescheduleReferenceCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRescheduleReferenceCode());
        }
        if (value.getVehicleModel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVehicleModel());
        }
        stmt.bindLong(8, value.getSeatNumber());
        if (value.getTicketValidity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTicketValidity());
        }
        if (value.getCustomerNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerNumber());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCustomerName());
        }
        if (value.getNokNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNokNumber());
        }
        if (value.getNokName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNokName());
        }
        if (value.getBookedDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBookedDate());
        }
        if (value.getDepartureDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDepartureDate());
        }
        stmt.bindLong(16, value.getNoofTicket());
        // The amount is stored as a floating-point value through bindDouble, unlike the other
        // numeric fields, which go through bindLong.
        stmt.bindDouble(17, value.getAmount());
        stmt.bindLong(18, value.getBookingStatus());
        stmt.bindLong(19, value.getTravelStatus());
        stmt.bindLong(20, value.getRescheduleStatus());
        stmt.bindLong(21, value.getBookingType());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false, and
        // readers must compare against those integers.
        _tmp = value.isIsRescheduled() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        stmt.bindLong(23, value.getRouteId());
        stmt.bindLong(24, value.getTerminalId());
        if (value.getTerminalName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTerminalName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEmail());
        }
        if (value.getRoute() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRoute());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreatedBy());
        }
        stmt.bindLong(29, value.getPaymentMethod());
      }
    };
    this.__deletionAdapterOfTicketSearchModel = new EntityDeletionOrUpdateAdapter<TicketSearchModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on all four text columns together. A model with a null key value binds
        // NULL, and = against NULL is never true in SQLite, so no row is deleted for that model.
        return "DELETE FROM `TicketSearch` WHERE `vehicleTripRegistrationId` = ? AND `tripId` = ? AND `refcode` = ? AND `mainBookerRefcode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketSearchModel value) {
        if (value.getVehicleTripRegistrationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVehicleTripRegistrationId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTripId());
        }
        if (value.getRefcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRefcode());
        }
        if (value.getMainBookerRefcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMainBookerRefcode());
        }
      }
    };
  }

  @Override
  protected void insertTicketSearchInformation(List<TicketSearchModel> ticketSearchModels) {
    // Called alone, the insert runs in its own transaction; under storeTicketSearchInfo it joins
    // the outer one instead of committing separately.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert runs the compiled statement once per list element; an empty list writes nothing but
      // still commits the empty transaction.
      __insertionAdapterOfTicketSearchModel.insert(ticketSearchModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTicketSearch(List<TicketSearchModel> ticketSearchModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per model, and the count of removed rows it
      // returns is dropped.
      __deletionAdapterOfTicketSearchModel.handleMultiple(ticketSearchModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void storeTicketSearchInfo(List<TicketSearchModel> ticketSearchModels) {
    __db.beginTransaction();
    try {
      // Dispatches to the abstract class body, which calls this instance's deleteTicketSearch and
      // then insertTicketSearchInformation; setTransactionSuccessful is reached only if both
      // return normally.
      super.storeTicketSearchInfo(ticketSearchModels);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when success was marked. An exception skips that mark, so a
      // delete that already ran is rolled back together with the insert.
      __db.endTransaction();
    }
  }
}
