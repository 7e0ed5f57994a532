/*
 * Provides the app's SQLite storage on top of the Room runtime. It supplies an open helper that
 * creates, drops, validates and opens eighteen tables at schema version 17, an invalidation
 * tracker over those same tables, a method that empties them all, and lazily built DAO objects
 * that share this database instance. Control enters through createOpenHelper, whose RoomOpenHelper
 * delegate the library calls back on create, open and migration; onOpen stores the live connection
 * and starts change tracking before any DAO query can rely on it. Table names are repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added, renamed or retyped in one place must be changed in every one of them. Each DAO
 * getter caches its object in a volatile field under the same lock, so all callers of a getter
 * share one instance.
 */
package com.cyrorio.corporate.roomImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyrorio.corporate.roomImpl.daos.availableTripsDaos.AvailableTripsDao;
import com.cyrorio.corporate.roomImpl.daos.availableTripsDaos.AvailableTripsDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.bookingDaos.bookingInfoDaos.BookingInfoDao;
import com.cyrorio.corporate.roomImpl.daos.bookingDaos.bookingInfoDaos.BookingInfoDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.busDaos.BusesDao;
import com.cyrorio.corporate.roomImpl.daos.busDaos.BusesDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.liteDaos.LiteBusesDao;
import com.cyrorio.corporate.roomImpl.daos.liteDaos.LiteBusesDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.liteDaos.LitePassengerDao;
import com.cyrorio.corporate.roomImpl.daos.liteDaos.LitePassengerDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.liteDaos.liteRoutesDaos.LiteRoutesDao;
import com.cyrorio.corporate.roomImpl.daos.liteDaos.liteRoutesDaos.LiteRoutesDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.paymentGatewayDaos.PaymentGatewayDao;
import com.cyrorio.corporate.roomImpl.daos.paymentGatewayDaos.PaymentGatewayDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.pickUpPointDaos.PickUpPointsDao;
import com.cyrorio.corporate.roomImpl.daos.pickUpPointDaos.PickUpPointsDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.rescheduleDaos.ticketSearchDaos.TicketSearchDao;
import com.cyrorio.corporate.roomImpl.daos.rescheduleDaos.ticketSearchDaos.TicketSearchDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.routesDaos.RoutesDaos;
import com.cyrorio.corporate.roomImpl.daos.routesDaos.RoutesDaos_Impl;
import com.cyrorio.corporate.roomImpl.daos.terminalDaos.TerminalDao;
import com.cyrorio.corporate.roomImpl.daos.terminalDaos.TerminalDao_Impl;
import com.cyrorio.corporate.roomImpl.daos.travelDocumentDao.TravelDocumentDao;
import com.cyrorio.corporate.roomImpl.daos.travelDocumentDao.TravelDocumentDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that fills in every abstract factory method of GIGMCustomerDatabase: the
 * open helper, the invalidation tracker, table clearing and twelve DAO accessors. It is final, so
 * behaviour is changed by editing this class, not by subclassing it. The annotation silences
 * unchecked and deprecation warnings for the whole class rather than for single statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GIGMCustomerDatabase_Impl extends GIGMCustomerDatabase {
  // Cached pick-up point DAO, null until pickUpPointsDao() first runs. It is volatile so that the
  // unsynchronized null check in the getter sees a fully built object once another thread has
  // published it inside the lock.
  private volatile PickUpPointsDao _pickUpPointsDao;

  // Cached routes DAO, built on the first routesDaos() call and then reused; volatile for the same
  // double-checked publication used by every DAO field in this class.
  private volatile RoutesDaos _routesDaos;

  // Cached travel document DAO; stays null until travelDocumentDao() is called, after which the
  // same object is returned to every caller for the life of this database instance.
  private volatile TravelDocumentDao _travelDocumentDao;

  // Cached buses DAO, filled lazily by busesDao(); reads of this field outside the lock depend on
  // it being volatile.
  private volatile BusesDao _busesDao;

  // Cached DAO for the lite bus tables, created on first use by liteBusesDao() and never replaced
  // afterwards.
  private volatile LiteBusesDao _liteBusesDao;

  // Cached lite passenger DAO; null until litePassengerDao() runs, then shared by all callers.
  private volatile LitePassengerDao _litePassengerDao;

  // Cached lite routes DAO, set once inside the synchronized block of liteRoutesDaos' getter,
  // liteRoutesDao().
  private volatile LiteRoutesDao _liteRoutesDao;

  // Cached terminal DAO, lazily created by terminalDao(); volatile so the fast path without
  // locking is correct.
  private volatile TerminalDao _terminalDao;

  // Cached booking information DAO, built on the first bookingInfoDao() call and reused
  // afterwards.
  private volatile BookingInfoDao _bookingInfoDao;

  // Cached ticket search DAO; like every other DAO field here it is written at most once, inside a
  // block synchronized on this database object.
  private volatile TicketSearchDao _ticketSearchDao;

  // Cached available trips DAO, created lazily by availableTripsDao().
  private volatile AvailableTripsDao _availableTripsDao;

  // Cached payment gateway DAO, created lazily by paymentGatewayDao(); the last of the twelve
  // lazily built DAO fields.
  private volatile PaymentGatewayDao _paymentGatewayDao;

  // Builds the SupportSQLiteOpenHelper that the base class uses for every connection. It wraps an
  // anonymous RoomOpenHelper.Delegate describing the schema in a RoomOpenHelper callback, then
  // hands that callback, the context and the database name from the configuration to the
  // configured open-helper factory. Nothing is opened here; the delegate methods run later, when
  // the library first asks the helper for a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is constructed with version 17, which RoomOpenHelper compares with the version
    // stored in the file to decide between create, upgrade or plain open. The two strings passed
    // after the delegate are the identity hash and the legacy hash; on open the helper compares
    // the hash saved in room_master_table against them, and a mismatch at the same version is
    // reported as a schema change without a version bump. The first string must stay identical to
    // the value inserted by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      // Creates every table of the schema plus Room's bookkeeping table. RoomOpenHelper calls it
      // when a new database file is created, and again after dropAllTables during a destructive
      // fallback, so each statement uses IF NOT EXISTS and the method can run against a partly
      // built file without failing. No table here declares a foreign key or index, so the
      // statements can run in any order.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Route table keyed only by routeId, so storing a second route with the same id collides
        // with the first whatever the DAO's conflict rule. Every numeric column is NOT NULL while
        // the name columns are nullable TEXT; the same route columns appear again inside
        // TerminalsModel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiteOnlineRoutes` (`routeId` INTEGER NOT NULL, `routeName` TEXT, `routeType` INTEGER NOT NULL, `routeConnectionType` INTEGER NOT NULL, `routeScope` INTEGER NOT NULL, `dispatchFee` INTEGER NOT NULL, `captainFee` INTEGER NOT NULL, `loaderFee` INTEGER NOT NULL, `parentRouteId` INTEGER NOT NULL, `parentRoute` TEXT, `inworkshop` INTEGER NOT NULL, `journeyType` INTEGER NOT NULL, `departureTerminalId` INTEGER NOT NULL, `departureTerminalName` TEXT, `availableAtTerminal` INTEGER NOT NULL, `availableOnline` INTEGER NOT NULL, `destinationTerminalId` INTEGER NOT NULL, `destinationTerminalName` TEXT, `routeTypeId` INTEGER NOT NULL, `routeTypeName` TEXT, PRIMARY KEY(`routeId`))");
        // Departure routes keyed by routeId alone: one row per route, holding the single
        // terminalId, terminalName and stateId attached to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiteDepartureRoutes` (`routeId` INTEGER NOT NULL, `terminalId` INTEGER NOT NULL, `terminalName` TEXT, `stateId` INTEGER NOT NULL, PRIMARY KEY(`routeId`))");
        // Travel documents are keyed by the documentType text, not by travelDocumentId, so two
        // rows may share an id but never a type; documentType is NOT NULL because SQLite would
        // otherwise allow several NULL keys in a text primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TravelDocument` (`documentType` TEXT NOT NULL, `travelDocumentId` INTEGER NOT NULL, `isCompulsary` INTEGER NOT NULL, PRIMARY KEY(`documentType`))");
        // Bus search results keyed by tripId only, so the same trip cannot be held twice even with
        // different dates or vehicle registrations. Fares are REAL, seat lists such as bookedSeats
        // and availableSeats are stored as TEXT, and vehicleModelId is declared REAL here, unlike
        // the INTEGER column of the same name in the lite tables; validation at the matching
        // column line expects exactly this affinity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BusDetailsModel` (`routeName` TEXT, `routeId` INTEGER NOT NULL, `tripId` TEXT NOT NULL, `vehicleName` TEXT, `physicalBus` TEXT, `captainCode` TEXT, `departureDate` TEXT NOT NULL, `dateCreated` TEXT, `departureTime` TEXT NOT NULL, `availableNumberOfSeats` INTEGER NOT NULL, `farePrice` REAL NOT NULL, `currency` TEXT, `memberFare` REAL NOT NULL, `childFare` REAL NOT NULL, `adultFare` REAL NOT NULL, `returnFare` REAL NOT NULL, `promoFare` REAL NOT NULL, `appFare` REAL NOT NULL, `appReturnFare` REAL NOT NULL, `vehicleFacilities` TEXT, `hasPickup` INTEGER NOT NULL, `bookedSeat` INTEGER NOT NULL, `vehicleModelId` REAL NOT NULL, `vehicleModel` TEXT, `isSub` INTEGER NOT NULL, `isSubReturn` INTEGER NOT NULL, `routeIdReturn` INTEGER NOT NULL, `bookedSeats` TEXT, `jetPrimeMoverIncludedSeats` TEXT, `totalNumberOfSeats` INTEGER NOT NULL, `availableSeats` TEXT, `actualExcludedSeats` TEXT, `excludedSeats` TEXT, `vehicleTripRegistrationId` TEXT NOT NULL, `parentRouteId` INTEGER NOT NULL, `isVirtualBus` INTEGER NOT NULL, `bookedSeatString` TEXT, `excludedSeatsString` TEXT, `routeType` TEXT, `hasTransit` INTEGER NOT NULL, `isInternational` INTEGER NOT NULL, `tripType` INTEGER NOT NULL, `isDeparture` INTEGER NOT NULL, `isArrival` INTEGER NOT NULL, `isTransitDeparture` INTEGER NOT NULL, `isTransitArrival` INTEGER NOT NULL, PRIMARY KEY(`tripId`))");
        // Booked seats keyed by the pair (tripId, vehicleTripRegistrationId); seatNumber is not
        // part of the key, so this table holds at most one row per trip and registration pair,
        // e.g. seats 4 and 5 on the same pair would compete for one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookedSeatsModel` (`seatNumber` INTEGER NOT NULL, `tripId` TEXT NOT NULL, `vehicleTripRegistrationId` TEXT NOT NULL, PRIMARY KEY(`tripId`, `vehicleTripRegistrationId`))");
        // Departure snapshot keyed by (tripId, departureDate, vehicleTripRegistrationId), so one
        // trip can appear once per date and registration. Compared with BusDetailsModel,
        // bookedSeat and totalNumberOfSeats are nullable TEXT here and noOfBookedSeats and
        // busFeature are added; changing any of these types requires the matching change in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiteDepartureModel` (`routeName` TEXT, `routeId` INTEGER NOT NULL, `tripId` TEXT NOT NULL, `vehicleName` TEXT, `physicalBus` TEXT, `captainCode` TEXT, `departureDate` TEXT NOT NULL, `dateCreated` TEXT, `departureTime` TEXT NOT NULL, `availableNumberOfSeats` INTEGER NOT NULL, `farePrice` REAL NOT NULL, `currency` TEXT, `memberFare` REAL NOT NULL, `childFare` REAL NOT NULL, `adultFare` REAL NOT NULL, `returnFare` REAL NOT NULL, `promoFare` REAL NOT NULL, `appFare` REAL NOT NULL, `appReturnFare` REAL NOT NULL, `vehicleFacilities` TEXT, `hasPickup` INTEGER NOT NULL, `bookedSeat` TEXT, `noOfBookedSeats` INTEGER NOT NULL, `vehicleModelId` INTEGER NOT NULL, `vehicleModel` TEXT, `isSub` INTEGER NOT NULL, `isSubReturn` INTEGER NOT NULL, `busFeature` TEXT, `routeIdReturn` INTEGER NOT NULL, `bookedSeats` TEXT, `jetPrimeMoverIncludedSeats` TEXT, `totalNumberOfSeats` TEXT, `availableSeats` TEXT, `vehicleTripRegistrationId` TEXT NOT NULL, `parentRouteId` INTEGER NOT NULL, `isVirtualBus` INTEGER NOT NULL, `bookedSeatString` TEXT, `excludedSeatsString` TEXT, `routeType` TEXT, `hasTransit` INTEGER NOT NULL, `isInternational` INTEGER NOT NULL, `tripType` INTEGER NOT NULL, `isDeparture` INTEGER NOT NULL, `isArrival` INTEGER NOT NULL, `isTransitDeparture` INTEGER NOT NULL, `isTransitArrival` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `departureDate`, `vehicleTripRegistrationId`))");
        // Arrival snapshot with the same columns as LiteDepartureModel but a key ordered
        // (departureDate, tripId, vehicleTripRegistrationId). Column order in the statement does
        // not matter to validation, which compares columns by name, but key order does, because
        // each key column's position is checked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiteArrivalModel` (`routeName` TEXT, `routeId` INTEGER NOT NULL, `tripId` TEXT NOT NULL, `vehicleName` TEXT, `physicalBus` TEXT, `captainCode` TEXT, `departureDate` TEXT NOT NULL, `dateCreated` TEXT, `departureTime` TEXT NOT NULL, `availableNumberOfSeats` INTEGER NOT NULL, `farePrice` REAL NOT NULL, `currency` TEXT, `memberFare` REAL NOT NULL, `childFare` REAL NOT NULL, `adultFare` REAL NOT NULL, `busFeature` TEXT, `returnFare` REAL NOT NULL, `promoFare` REAL NOT NULL, `appFare` REAL NOT NULL, `appReturnFare` REAL NOT NULL, `vehicleFacilities` TEXT, `hasPickup` INTEGER NOT NULL, `bookedSeat` TEXT, `vehicleModelId` INTEGER NOT NULL, `vehicleModel` TEXT, `isSub` INTEGER NOT NULL, `isSubReturn` INTEGER NOT NULL, `routeIdReturn` INTEGER NOT NULL, `bookedSeats` TEXT, `noOfBookedSeats` INTEGER NOT NULL, `jetPrimeMoverIncludedSeats` TEXT, `totalNumberOfSeats` TEXT, `availableSeats` TEXT, `vehicleTripRegistrationId` TEXT NOT NULL, `parentRouteId` INTEGER NOT NULL, `isVirtualBus` INTEGER NOT NULL, `bookedSeatString` TEXT, `excludedSeatsString` TEXT, `routeType` TEXT, `hasTransit` INTEGER NOT NULL, `isInternational` INTEGER NOT NULL, `tripType` INTEGER NOT NULL, `isDeparture` INTEGER NOT NULL, `isArrival` INTEGER NOT NULL, `isTransitDeparture` INTEGER NOT NULL, `isTransitArrival` INTEGER NOT NULL, PRIMARY KEY(`departureDate`, `tripId`, `vehicleTripRegistrationId`))");
        // Transit departure table keyed (vehicleTripRegistrationId, tripId, departureDate). Unlike
        // the plain departure table, bookedSeat and totalNumberOfSeats are NOT NULL INTEGER here
        // and there is no noOfBookedSeats or busFeature column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiteTransitDepartureModel` (`routeName` TEXT, `routeId` INTEGER NOT NULL, `tripId` TEXT NOT NULL, `vehicleName` TEXT, `physicalBus` TEXT, `captainCode` TEXT, `departureDate` TEXT NOT NULL, `dateCreated` TEXT, `departureTime` TEXT NOT NULL, `availableNumberOfSeats` INTEGER NOT NULL, `farePrice` REAL NOT NULL, `currency` TEXT, `memberFare` REAL NOT NULL, `childFare` REAL NOT NULL, `adultFare` REAL NOT NULL, `returnFare` REAL NOT NULL, `promoFare` REAL NOT NULL, `appFare` REAL NOT NULL, `appReturnFare` REAL NOT NULL, `vehicleFacilities` TEXT, `hasPickup` INTEGER NOT NULL, `bookedSeat` INTEGER NOT NULL, `vehicleModelId` INTEGER NOT NULL, `vehicleModel` TEXT, `isSub` INTEGER NOT NULL, `isSubReturn` INTEGER NOT NULL, `routeIdReturn` INTEGER NOT NULL, `bookedSeats` TEXT, `jetPrimeMoverIncludedSeats` TEXT, `totalNumberOfSeats` INTEGER NOT NULL, `availableSeats` TEXT, `vehicleTripRegistrationId` TEXT NOT NULL, `parentRouteId` INTEGER NOT NULL, `isVirtualBus` INTEGER NOT NULL, `bookedSeatString` TEXT, `excludedSeatsString` TEXT, `routeType` TEXT, `hasTransit` INTEGER NOT NULL, `isInternational` INTEGER NOT NULL, `tripType` INTEGER NOT NULL, `isDeparture` INTEGER NOT NULL, `isArrival` INTEGER NOT NULL, `isTransitDeparture` INTEGER NOT NULL, `isTransitArrival` INTEGER NOT NULL, PRIMARY KEY(`vehicleTripRegistrationId`, `tripId`, `departureDate`))");
        // Transit arrival table with the transit departure columns but key order (tripId,
        // vehicleTripRegistrationId, departureDate); the validation map gives these three columns
        // positions 1, 3 and 2 in that column order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiteTransitArrivalsModel` (`routeName` TEXT, `routeId` INTEGER NOT NULL, `tripId` TEXT NOT NULL, `vehicleName` TEXT, `physicalBus` TEXT, `captainCode` TEXT, `departureDate` TEXT NOT NULL, `dateCreated` TEXT, `departureTime` TEXT NOT NULL, `availableNumberOfSeats` INTEGER NOT NULL, `farePrice` REAL NOT NULL, `currency` TEXT, `memberFare` REAL NOT NULL, `childFare` REAL NOT NULL, `adultFare` REAL NOT NULL, `returnFare` REAL NOT NULL, `promoFare` REAL NOT NULL, `appFare` REAL NOT NULL, `appReturnFare` REAL NOT NULL, `vehicleFacilities` TEXT, `hasPickup` INTEGER NOT NULL, `bookedSeat` INTEGER NOT NULL, `vehicleModelId` INTEGER NOT NULL, `vehicleModel` TEXT, `isSub` INTEGER NOT NULL, `isSubReturn` INTEGER NOT NULL, `routeIdReturn` INTEGER NOT NULL, `bookedSeats` TEXT, `jetPrimeMoverIncludedSeats` TEXT, `totalNumberOfSeats` INTEGER NOT NULL, `availableSeats` TEXT, `vehicleTripRegistrationId` TEXT NOT NULL, `parentRouteId` INTEGER NOT NULL, `isVirtualBus` INTEGER NOT NULL, `bookedSeatString` TEXT, `excludedSeatsString` TEXT, `routeType` TEXT, `hasTransit` INTEGER NOT NULL, `isInternational` INTEGER NOT NULL, `tripType` INTEGER NOT NULL, `isDeparture` INTEGER NOT NULL, `isArrival` INTEGER NOT NULL, `isTransitDeparture` INTEGER NOT NULL, `isTransitArrival` INTEGER NOT NULL, PRIMARY KEY(`tripId`, `vehicleTripRegistrationId`, `departureDate`))");
        // Passenger details keyed by fullName, so uniqueness of a passenger rests on the name
        // text: two passengers entered with the same full name map to the same row. Gender is held
        // both as TEXT and as integerGender.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PassengerInfoModel` (`fullName` TEXT NOT NULL, `gender` TEXT, `isMainBooker` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `isChild` INTEGER NOT NULL, `travelDocumentType` TEXT, `identificationNumber` TEXT, `passengerType` INTEGER NOT NULL, `passengerStringType` TEXT, `integerGender` INTEGER NOT NULL, `travelDocumentID` INTEGER NOT NULL, `international` INTEGER NOT NULL, PRIMARY KEY(`fullName`))");
        // Terminals keyed by terminalId with terminalName required; latitude and longitude are
        // REAL. The table also flattens a full route record into the same row, from routeId
        // through routeTypeName, followed by countryCode.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TerminalsModel` (`terminalId` INTEGER NOT NULL, `terminalName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isNew` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `stateName` TEXT, `terminalStartDate` TEXT, `routeId` INTEGER NOT NULL, `routeName` TEXT, `routeType` INTEGER NOT NULL, `routeConnectionType` INTEGER NOT NULL, `routeScope` INTEGER NOT NULL, `dispatchFee` INTEGER NOT NULL, `captainFee` INTEGER NOT NULL, `loaderFee` INTEGER NOT NULL, `parentRouteId` INTEGER NOT NULL, `parentRoute` TEXT, `inworkshop` INTEGER NOT NULL, `journeyType` INTEGER NOT NULL, `departureTerminalId` INTEGER NOT NULL, `departureTerminalName` TEXT, `availableAtTerminal` INTEGER NOT NULL, `availableOnline` INTEGER NOT NULL, `destinationTerminalId` INTEGER NOT NULL, `destinationTerminalName` TEXT, `routeTypeId` INTEGER NOT NULL, `routeTypeName` TEXT, `countryCode` TEXT, PRIMARY KEY(`terminalId`))");
        // Fee table with a lowercase name; the key spans travelDocumentFeeId, countryId and
        // travelDocumentId, so the same fee id may repeat for different country and document
        // pairs. markupAmount is the only non-key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `traveldocumentfee` (`travelDocumentFeeId` INTEGER NOT NULL, `markupAmount` REAL NOT NULL, `countryId` INTEGER NOT NULL, `travelDocumentId` INTEGER NOT NULL, PRIMARY KEY(`travelDocumentFeeId`, `countryId`, `travelDocumentId`))");
        // Country lookup keyed by countryID; all descriptive columns, including code, name,
        // currency symbol and telephone code, are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countryinfo` (`countryID` INTEGER NOT NULL, `countryCode` TEXT, `countryName` TEXT, `currencySymbol` TEXT, `telephoneCode` TEXT, PRIMARY KEY(`countryID`))");
        // Booking records keyed by (refCode, bookingReferenceCode, mainBookerReferenceCode), all
        // three NOT NULL TEXT. tripId and vehicleTripRegistrationId are nullable here, unlike the
        // seat tables, and the column spelled departureTerminald must keep that exact spelling,
        // because validation looks it up by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookingInfo` (`refCode` TEXT NOT NULL, `seatManagementId` INTEGER NOT NULL, `tripId` TEXT, `journeyManagementId` TEXT, `bookingId` INTEGER NOT NULL, `seatNumber` INTEGER NOT NULL, `remainingSeat` INTEGER NOT NULL, `bookingReferenceCode` TEXT NOT NULL, `rescheduleReferenceCode` TEXT, `tripCode` TEXT, `mainBookerReferenceCode` TEXT NOT NULL, `identificationNumber` TEXT, `identificationType` TEXT, `vehicleRegistrationNumber` TEXT, `phoneNumber` TEXT, `createdBy` TEXT, `createdByTerminal` TEXT, `nextOfKinName` TEXT, `nextOfKinPhoneNumber` TEXT, `fullName` TEXT, `departureTime` TEXT, `dateCreated` TEXT, `dateModified` TEXT, `vehicleName` TEXT, `departureDate` TEXT, `newDate` TEXT, `amount` REAL NOT NULL, `currency` TEXT, `partCash` INTEGER NOT NULL, `discount` REAL NOT NULL, `rerouteFeeDiff` INTEGER NOT NULL, `upgradeDowngradeDiff` INTEGER NOT NULL, `expressCost` REAL NOT NULL, `totalCost` REAL NOT NULL, `isMainBooker` INTEGER NOT NULL, `isPrinted` INTEGER NOT NULL, `isCrossSell` INTEGER NOT NULL, `isSub` INTEGER NOT NULL, `isSubReturn` INTEGER NOT NULL, `onlineSubRouteName` TEXT, `hasReturn` INTEGER NOT NULL, `isReturn` INTEGER NOT NULL, `isRescheduled` INTEGER NOT NULL, `isRerouted` INTEGER NOT NULL, `isUpgradeDowngrade` INTEGER NOT NULL, `noOfTicket` INTEGER NOT NULL, `pickupPointImage` TEXT, `fromTransload` INTEGER NOT NULL, `routeId` INTEGER NOT NULL, `previousRouteId` INTEGER NOT NULL, `routeName` TEXT, `reschedulePayStackResponse` TEXT, `subRouteId` INTEGER NOT NULL, `subRouteName` TEXT, `pickUpPointId` INTEGER NOT NULL, `pickupPointName` TEXT, `rated` INTEGER NOT NULL, `vehicleModelId` INTEGER NOT NULL, `luggageType` INTEGER NOT NULL, `bookingStatus` INTEGER NOT NULL, `pickupStatus` INTEGER NOT NULL, `travelStatus` INTEGER NOT NULL, `upgradeType` INTEGER NOT NULL, `passengerType` INTEGER NOT NULL, `paymentMethod` INTEGER NOT NULL, `bookingType` INTEGER NOT NULL, `rescheduleStatus` INTEGER NOT NULL, `rescheduleMode` INTEGER NOT NULL, `rerouteStatus` INTEGER NOT NULL, `rerouteMode` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `vehicleTripRegistrationId` TEXT, `vehicleTripRegistration` TEXT, `departureTerminalName` TEXT, `destinationTerminalName` TEXT, `isExpired` INTEGER NOT NULL, `hasCoupon` INTEGER NOT NULL, `couponCode` TEXT, `departureTerminald` INTEGER NOT NULL, `destinationTerminalId` INTEGER NOT NULL, `destinationName` TEXT, `rescheduleType` INTEGER NOT NULL, `rescheduleDate` TEXT, `rescheduleFeeDiff` INTEGER NOT NULL, `captainCode` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `email` TEXT, `address` TEXT, PRIMARY KEY(`refCode`, `bookingReferenceCode`, `mainBookerReferenceCode`))");
        // Ticket search results keyed by four columns, (vehicleTripRegistrationId, tripId,
        // refcode, mainBookerRefcode). The reference columns are spelled refcode and
        // mainBookerRefcode here, not the refCode and mainBookerReferenceCode used by BookingInfo,
        // and queries against this table must use these spellings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TicketSearch` (`vehicleTripRegistrationId` TEXT NOT NULL, `tripId` TEXT NOT NULL, `seatManagementId` INTEGER NOT NULL, `refcode` TEXT NOT NULL, `mainBookerRefcode` TEXT NOT NULL, `rescheduleReferenceCode` TEXT, `vehicleModel` TEXT, `seatNumber` INTEGER NOT NULL, `ticketValidity` TEXT, `customerNumber` TEXT, `customerName` TEXT, `nokNumber` TEXT, `nokName` TEXT, `bookedDate` TEXT, `departureDate` TEXT, `noofTicket` INTEGER NOT NULL, `amount` REAL NOT NULL, `bookingStatus` INTEGER NOT NULL, `travelStatus` INTEGER NOT NULL, `rescheduleStatus` INTEGER NOT NULL, `bookingType` INTEGER NOT NULL, `isRescheduled` INTEGER NOT NULL, `routeId` INTEGER NOT NULL, `terminalId` INTEGER NOT NULL, `terminalName` TEXT, `email` TEXT, `route` TEXT, `createdBy` TEXT, `paymentMethod` INTEGER NOT NULL, PRIMARY KEY(`vehicleTripRegistrationId`, `tripId`, `refcode`, `mainBookerRefcode`))");
        // Rescheduling candidates keyed by (tripId, vehicleTripRegistrationId);
        // bookingReferenceCode is NOT NULL but outside the key, so two bookings offered the same
        // trip and registration share one row. vehicleModel is an INTEGER here while
        // vehicleModelName carries the text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvailableTrips` (`seatManagementId` INTEGER NOT NULL, `routeId` INTEGER NOT NULL, `previousRouteId` INTEGER NOT NULL, `tripId` TEXT NOT NULL, `vehicleTripRegistrationId` TEXT NOT NULL, `phoneNumber` TEXT, `fullName` TEXT, `routeName` TEXT, `departureTime` TEXT, `departureDate` TEXT, `newDate` TEXT, `rescheduleMode` INTEGER NOT NULL, `rerouteMode` INTEGER NOT NULL, `amount` REAL NOT NULL, `newRouteAmount` REAL NOT NULL, `previousRouteAmount` REAL NOT NULL, `seatNumber` INTEGER NOT NULL, `bookingReferenceCode` TEXT NOT NULL, `vehicleModel` INTEGER NOT NULL, `vehicleModelName` TEXT, `rescheduleType` INTEGER NOT NULL, `rescheduleDate` TEXT, `previousBookingAmount` REAL NOT NULL, `newBookingAmount` REAL NOT NULL, `isVirtualBus` INTEGER NOT NULL, `physicalBusRegistrationNumber` TEXT, `vehicleNumberModelDepartureTime` TEXT, PRIMARY KEY(`tripId`, `vehicleTripRegistrationId`))");
        // Pick-up points keyed by pickupPointId; latitude and longitude are nullable TEXT here,
        // unlike the REAL coordinates of TerminalsModel, so any distance logic must parse them
        // first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PickUpPointsModel` (`pickupPointId` INTEGER NOT NULL, `pickupPointName` TEXT, `countryCode` TEXT, `latitude` TEXT, `longitude` TEXT, `image` TEXT, `pickupTime` TEXT, `terminalId` INTEGER NOT NULL, `terminalName` TEXT, `tripId` TEXT, `departureTime` TEXT, `routeId` INTEGER NOT NULL, `routeName` TEXT, PRIMARY KEY(`pickupPointId`))");
        // Payment gateway list keyed by an integer id with a nullable name and a NOT NULL integer
        // status.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentGateway` (`id` INTEGER NOT NULL, `gatewayName` TEXT, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table; it is not part of the app schema, is never dropped or
        // cleared by this class, and holds the identity hash checked on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the fixed row with id 42. INSERT OR REPLACE makes a rerun
        // after a destructive fallback overwrite the row instead of failing on the key; the value
        // must equal the first hash string passed to RoomOpenHelper, or the next open reports a
        // schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96adf10b5dca40f7a0867facf4d4a8b2')");
      }

      // Drops all eighteen app tables; RoomOpenHelper calls this when an upgrade has no migration
      // path and destructive fallback is allowed, then rebuilds through createAllTables. IF EXISTS
      // lets it run on files where some tables were never created. room_master_table is not in the
      // list, because its hash row is rewritten by createAllTables anyway.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LiteOnlineRoutes`");
        _db.execSQL("DROP TABLE IF EXISTS `LiteDepartureRoutes`");
        _db.execSQL("DROP TABLE IF EXISTS `TravelDocument`");
        _db.execSQL("DROP TABLE IF EXISTS `BusDetailsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `BookedSeatsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LiteDepartureModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LiteArrivalModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LiteTransitDepartureModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LiteTransitArrivalsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PassengerInfoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `TerminalsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `traveldocumentfee`");
        _db.execSQL("DROP TABLE IF EXISTS `countryinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `BookingInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `TicketSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `AvailableTrips`");
        _db.execSQL("DROP TABLE IF EXISTS `PickUpPointsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `paymentGateway`");
        // mCallbacks is null when no callback was registered on the database builder. Each
        // registered callback is told about the destructive migration only after every table is
        // gone, so a callback that reseeds data sees an empty schema.
        if (mCallbacks != null) {
          // The loop reads the list size once; callbacks are expected not to add or remove entries
          // from mCallbacks while being notified.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after RoomOpenHelper has created the tables and written the identity hash for a new
      // file, and forwards the event to each registered callback in registration order, which
      // suits seeding initial rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open after any create or upgrade. The connection is stored first and
      // invalidation tracking started before callbacks run, so a callback that queries or writes
      // through this database already has a connection and its changes are recorded for observers.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is the field the base class uses for its open state and transactions;
        // assigning it here, before anything else, makes the database usable by the callbacks and
        // tracker set-up that follow.
        mDatabase = _db;
        // Lets the invalidation tracker prepare its tracking state on this connection; if this
        // were skipped, observers of these tables would not be notified of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any migration runs. It removes the content-sync triggers Room creates for
      // full-text-search tables, so migrations can alter tables freely; this schema declares no
      // such tables, as the empty shadow-table map in createInvalidationTracker shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks that the tables in the file match the schema this code expects. RoomOpenHelper
      // calls it after migrations and turns a false result into an exception carrying the message,
      // which blocks use of a database whose migration left a wrong column type, nullability or
      // key order. Each block builds the expected TableInfo, reads the actual one from SQLite and
      // returns at the first difference, so later tables are not checked once one fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns of LiteOnlineRoutes, keyed by column name, so the order of puts does
        // not matter. The map is sized for its twenty columns. Each Column takes the name, the
        // SQLite type affinity, whether it is NOT NULL, its position in the primary key with 0
        // meaning not a key column, a default value (none here) and the marker saying it was
        // derived from an entity.
        final HashMap<String, TableInfo.Column> _columnsLiteOnlineRoutes = new HashMap<String, TableInfo.Column>(20);
        // routeId is the sole key column, so it gets position 1; every other column in this table
        // uses 0.
        _columnsLiteOnlineRoutes.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT matches the routeName column declared without NOT NULL; if the CREATE
        // statement gained NOT NULL here, this flag would have to become true, or validation would
        // fail after migration.
        _columnsLiteOnlineRoutes.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("routeType", new TableInfo.Column("routeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("routeConnectionType", new TableInfo.Column("routeConnectionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("routeScope", new TableInfo.Column("routeScope", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("dispatchFee", new TableInfo.Column("dispatchFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("captainFee", new TableInfo.Column("captainFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("loaderFee", new TableInfo.Column("loaderFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("parentRouteId", new TableInfo.Column("parentRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("parentRoute", new TableInfo.Column("parentRoute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("inworkshop", new TableInfo.Column("inworkshop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("journeyType", new TableInfo.Column("journeyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("departureTerminalId", new TableInfo.Column("departureTerminalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("departureTerminalName", new TableInfo.Column("departureTerminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("availableAtTerminal", new TableInfo.Column("availableAtTerminal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("availableOnline", new TableInfo.Column("availableOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("destinationTerminalId", new TableInfo.Column("destinationTerminalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("destinationTerminalName", new TableInfo.Column("destinationTerminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("routeTypeId", new TableInfo.Column("routeTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteOnlineRoutes.put("routeTypeName", new TableInfo.Column("routeTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign-key set means the table found in the file must declare no foreign keys;
        // adding one in SQL without adding it here, or the reverse, fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiteOnlineRoutes = new HashSet<TableInfo.ForeignKey>(0);
        // Likewise, an empty index set requires the table to have no indexes beyond what the
        // primary key implies.
        final HashSet<TableInfo.Index> _indicesLiteOnlineRoutes = new HashSet<TableInfo.Index>(0);
        // Bundles the expected name, columns, foreign keys and indexes into one TableInfo, so a
        // single equals call compares the whole definition.
        final TableInfo _infoLiteOnlineRoutes = new TableInfo("LiteOnlineRoutes", _columnsLiteOnlineRoutes, _foreignKeysLiteOnlineRoutes, _indicesLiteOnlineRoutes);
        final TableInfo _existingLiteOnlineRoutes = TableInfo.read(_db, "LiteOnlineRoutes");
        // Any difference in column name, affinity, nullability, key position, foreign keys or
        // indexes makes equals false and ends validation here.
        if (! _infoLiteOnlineRoutes.equals(_existingLiteOnlineRoutes)) {
          // The message names the table, the entity class it maps to, and both table descriptions,
          // so a failure shows exactly which column differs between expected and found.
          return new RoomOpenHelper.ValidationResult(false, "LiteOnlineRoutes(com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel).\n"
                  + " Expected:\n" + _infoLiteOnlineRoutes + "\n"
                  + " Found:\n" + _existingLiteOnlineRoutes);
        }
        // Expected layout of LiteDepartureRoutes: four columns with routeId as the only key
        // column, position 1, and only terminalName allowed to be null.
        final HashMap<String, TableInfo.Column> _columnsLiteDepartureRoutes = new HashMap<String, TableInfo.Column>(4);
        _columnsLiteDepartureRoutes.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureRoutes.put("terminalId", new TableInfo.Column("terminalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureRoutes.put("terminalName", new TableInfo.Column("terminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureRoutes.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiteDepartureRoutes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiteDepartureRoutes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiteDepartureRoutes = new TableInfo("LiteDepartureRoutes", _columnsLiteDepartureRoutes, _foreignKeysLiteDepartureRoutes, _indicesLiteDepartureRoutes);
        final TableInfo _existingLiteDepartureRoutes = TableInfo.read(_db, "LiteDepartureRoutes");
        if (! _infoLiteDepartureRoutes.equals(_existingLiteDepartureRoutes)) {
          return new RoomOpenHelper.ValidationResult(false, "LiteDepartureRoutes(com.cyrorio.corporate.models.liteModels.routes.LiteDepartureRoutesModel).\n"
                  + " Expected:\n" + _infoLiteDepartureRoutes + "\n"
                  + " Found:\n" + _existingLiteDepartureRoutes);
        }
        // Expected layout of TravelDocument; the key is the TEXT column documentType at position
        // 1, while travelDocumentId is an ordinary NOT NULL integer with position 0.
        final HashMap<String, TableInfo.Column> _columnsTravelDocument = new HashMap<String, TableInfo.Column>(3);
        // notNull is true and key position 1, mirroring the documentType TEXT NOT NULL primary key
        // in createAllTables.
        _columnsTravelDocument.put("documentType", new TableInfo.Column("documentType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelDocument.put("travelDocumentId", new TableInfo.Column("travelDocumentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelDocument.put("isCompulsary", new TableInfo.Column("isCompulsary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTravelDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTravelDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTravelDocument = new TableInfo("TravelDocument", _columnsTravelDocument, _foreignKeysTravelDocument, _indicesTravelDocument);
        final TableInfo _existingTravelDocument = TableInfo.read(_db, "TravelDocument");
        if (! _infoTravelDocument.equals(_existingTravelDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "TravelDocument(com.cyrorio.corporate.models.travelDocumentModels.travelDocumentModel.TravelDocumentModel).\n"
                  + " Expected:\n" + _infoTravelDocument + "\n"
                  + " Found:\n" + _existingTravelDocument);
        }
        // Expected layout of BusDetailsModel with its forty-six columns. Only tripId carries a key
        // position; departureDate, departureTime and vehicleTripRegistrationId are required but
        // are ordinary columns here, unlike in the lite tables where they join the key.
        final HashMap<String, TableInfo.Column> _columnsBusDetailsModel = new HashMap<String, TableInfo.Column>(46);
        _columnsBusDetailsModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 on tripId alone reflects the single-column primary key of this table.
        _columnsBusDetailsModel.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("physicalBus", new TableInfo.Column("physicalBus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("captainCode", new TableInfo.Column("captainCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("departureDate", new TableInfo.Column("departureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("departureTime", new TableInfo.Column("departureTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("availableNumberOfSeats", new TableInfo.Column("availableNumberOfSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("farePrice", new TableInfo.Column("farePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("memberFare", new TableInfo.Column("memberFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("childFare", new TableInfo.Column("childFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("adultFare", new TableInfo.Column("adultFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("returnFare", new TableInfo.Column("returnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("promoFare", new TableInfo.Column("promoFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("appFare", new TableInfo.Column("appFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("appReturnFare", new TableInfo.Column("appReturnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("vehicleFacilities", new TableInfo.Column("vehicleFacilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("hasPickup", new TableInfo.Column("hasPickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bookedSeat is a required INTEGER in this table, whereas LiteDepartureModel and
        // LiteArrivalModel expect nullable TEXT under the same name; each table is validated on
        // its own, so the difference is kept.
        _columnsBusDetailsModel.put("bookedSeat", new TableInfo.Column("bookedSeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The REAL affinity is what the CREATE statement declares for vehicleModelId in this
        // table, and validation compares affinity exactly, so it cannot be switched to INTEGER
        // without changing both places and migrating existing files.
        _columnsBusDetailsModel.put("vehicleModelId", new TableInfo.Column("vehicleModelId", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("vehicleModel", new TableInfo.Column("vehicleModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("isSub", new TableInfo.Column("isSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("isSubReturn", new TableInfo.Column("isSubReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("routeIdReturn", new TableInfo.Column("routeIdReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("bookedSeats", new TableInfo.Column("bookedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("jetPrimeMoverIncludedSeats", new TableInfo.Column("jetPrimeMoverIncludedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // totalNumberOfSeats is a required INTEGER here, unlike the nullable TEXT column of the
        // same name in the lite departure and arrival tables.
        _columnsBusDetailsModel.put("totalNumberOfSeats", new TableInfo.Column("totalNumberOfSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("availableSeats", new TableInfo.Column("availableSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("actualExcludedSeats", new TableInfo.Column("actualExcludedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("excludedSeats", new TableInfo.Column("excludedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("vehicleTripRegistrationId", new TableInfo.Column("vehicleTripRegistrationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("parentRouteId", new TableInfo.Column("parentRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("isVirtualBus", new TableInfo.Column("isVirtualBus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("bookedSeatString", new TableInfo.Column("bookedSeatString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("excludedSeatsString", new TableInfo.Column("excludedSeatsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("routeType", new TableInfo.Column("routeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("hasTransit", new TableInfo.Column("hasTransit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("isInternational", new TableInfo.Column("isInternational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("tripType", new TableInfo.Column("tripType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("isDeparture", new TableInfo.Column("isDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("isArrival", new TableInfo.Column("isArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("isTransitDeparture", new TableInfo.Column("isTransitDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusDetailsModel.put("isTransitArrival", new TableInfo.Column("isTransitArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusDetailsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusDetailsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusDetailsModel = new TableInfo("BusDetailsModel", _columnsBusDetailsModel, _foreignKeysBusDetailsModel, _indicesBusDetailsModel);
        final TableInfo _existingBusDetailsModel = TableInfo.read(_db, "BusDetailsModel");
        if (! _infoBusDetailsModel.equals(_existingBusDetailsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BusDetailsModel(com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel).\n"
                  + " Expected:\n" + _infoBusDetailsModel + "\n"
                  + " Found:\n" + _existingBusDetailsModel);
        }
        // Expected layout of BookedSeatsModel: tripId gets key position 1 and
        // vehicleTripRegistrationId position 2, matching PRIMARY KEY(tripId,
        // vehicleTripRegistrationId), while seatNumber stays at 0.
        final HashMap<String, TableInfo.Column> _columnsBookedSeatsModel = new HashMap<String, TableInfo.Column>(3);
        _columnsBookedSeatsModel.put("seatNumber", new TableInfo.Column("seatNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookedSeatsModel.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookedSeatsModel.put("vehicleTripRegistrationId", new TableInfo.Column("vehicleTripRegistrationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookedSeatsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookedSeatsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookedSeatsModel = new TableInfo("BookedSeatsModel", _columnsBookedSeatsModel, _foreignKeysBookedSeatsModel, _indicesBookedSeatsModel);
        final TableInfo _existingBookedSeatsModel = TableInfo.read(_db, "BookedSeatsModel");
        if (! _infoBookedSeatsModel.equals(_existingBookedSeatsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BookedSeatsModel(com.cyrorio.corporate.models.liteModels.bookingModels.BookedSeatsModel).\n"
                  + " Expected:\n" + _infoBookedSeatsModel + "\n"
                  + " Found:\n" + _existingBookedSeatsModel);
        }
        // Expected layout of LiteDepartureModel. Its key positions follow PRIMARY KEY(tripId,
        // departureDate, vehicleTripRegistrationId): tripId 1, departureDate 2,
        // vehicleTripRegistrationId 3. Swapping the order in the SQL without renumbering these
        // would fail validation even though the same three columns form the key.
        final HashMap<String, TableInfo.Column> _columnsLiteDepartureModel = new HashMap<String, TableInfo.Column>(46);
        _columnsLiteDepartureModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("physicalBus", new TableInfo.Column("physicalBus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("captainCode", new TableInfo.Column("captainCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // departureDate is position 2 of the composite key here, while the same column is position
        // 1 in LiteArrivalModel and position 3 in both transit tables.
        _columnsLiteDepartureModel.put("departureDate", new TableInfo.Column("departureDate", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("departureTime", new TableInfo.Column("departureTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("availableNumberOfSeats", new TableInfo.Column("availableNumberOfSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("farePrice", new TableInfo.Column("farePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("memberFare", new TableInfo.Column("memberFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("childFare", new TableInfo.Column("childFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("adultFare", new TableInfo.Column("adultFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("returnFare", new TableInfo.Column("returnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("promoFare", new TableInfo.Column("promoFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("appFare", new TableInfo.Column("appFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("appReturnFare", new TableInfo.Column("appReturnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("vehicleFacilities", new TableInfo.Column("vehicleFacilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("hasPickup", new TableInfo.Column("hasPickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT for bookedSeat here, matching the declaration in this table's CREATE
        // statement.
        _columnsLiteDepartureModel.put("bookedSeat", new TableInfo.Column("bookedSeat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("noOfBookedSeats", new TableInfo.Column("noOfBookedSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("vehicleModelId", new TableInfo.Column("vehicleModelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("vehicleModel", new TableInfo.Column("vehicleModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("isSub", new TableInfo.Column("isSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("isSubReturn", new TableInfo.Column("isSubReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("busFeature", new TableInfo.Column("busFeature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("routeIdReturn", new TableInfo.Column("routeIdReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("bookedSeats", new TableInfo.Column("bookedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("jetPrimeMoverIncludedSeats", new TableInfo.Column("jetPrimeMoverIncludedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // totalNumberOfSeats is nullable TEXT in this table, so notNull is false, unlike
        // BusDetailsModel and the transit tables.
        _columnsLiteDepartureModel.put("totalNumberOfSeats", new TableInfo.Column("totalNumberOfSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("availableSeats", new TableInfo.Column("availableSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // vehicleTripRegistrationId closes the key at position 3.
        _columnsLiteDepartureModel.put("vehicleTripRegistrationId", new TableInfo.Column("vehicleTripRegistrationId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("parentRouteId", new TableInfo.Column("parentRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("isVirtualBus", new TableInfo.Column("isVirtualBus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("bookedSeatString", new TableInfo.Column("bookedSeatString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("excludedSeatsString", new TableInfo.Column("excludedSeatsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("routeType", new TableInfo.Column("routeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("hasTransit", new TableInfo.Column("hasTransit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("isInternational", new TableInfo.Column("isInternational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("tripType", new TableInfo.Column("tripType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("isDeparture", new TableInfo.Column("isDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("isArrival", new TableInfo.Column("isArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("isTransitDeparture", new TableInfo.Column("isTransitDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteDepartureModel.put("isTransitArrival", new TableInfo.Column("isTransitArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiteDepartureModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiteDepartureModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiteDepartureModel = new TableInfo("LiteDepartureModel", _columnsLiteDepartureModel, _foreignKeysLiteDepartureModel, _indicesLiteDepartureModel);
        final TableInfo _existingLiteDepartureModel = TableInfo.read(_db, "LiteDepartureModel");
        if (! _infoLiteDepartureModel.equals(_existingLiteDepartureModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LiteDepartureModel(com.cyrorio.corporate.models.liteModels.bookingModels.LiteDepartureModel).\n"
                  + " Expected:\n" + _infoLiteDepartureModel + "\n"
                  + " Found:\n" + _existingLiteDepartureModel);
        }
        // Expected layout of LiteArrivalModel; the key order is (departureDate, tripId,
        // vehicleTripRegistrationId), so departureDate is 1, tripId 2 and
        // vehicleTripRegistrationId 3, even though tripId is put into the map before
        // departureDate.
        final HashMap<String, TableInfo.Column> _columnsLiteArrivalModel = new HashMap<String, TableInfo.Column>(46);
        _columnsLiteArrivalModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2, because tripId is the second column listed in this table's primary key.
        _columnsLiteArrivalModel.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("physicalBus", new TableInfo.Column("physicalBus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("captainCode", new TableInfo.Column("captainCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1, as departureDate leads this table's key.
        _columnsLiteArrivalModel.put("departureDate", new TableInfo.Column("departureDate", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("departureTime", new TableInfo.Column("departureTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("availableNumberOfSeats", new TableInfo.Column("availableNumberOfSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("farePrice", new TableInfo.Column("farePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("memberFare", new TableInfo.Column("memberFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("childFare", new TableInfo.Column("childFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("adultFare", new TableInfo.Column("adultFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // busFeature sits between adultFare and returnFare in this table's SQL; since columns are
        // matched by name, that placement has no effect on validation.
        _columnsLiteArrivalModel.put("busFeature", new TableInfo.Column("busFeature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("returnFare", new TableInfo.Column("returnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("promoFare", new TableInfo.Column("promoFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("appFare", new TableInfo.Column("appFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("appReturnFare", new TableInfo.Column("appReturnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("vehicleFacilities", new TableInfo.Column("vehicleFacilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("hasPickup", new TableInfo.Column("hasPickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("bookedSeat", new TableInfo.Column("bookedSeat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("vehicleModelId", new TableInfo.Column("vehicleModelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("vehicleModel", new TableInfo.Column("vehicleModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("isSub", new TableInfo.Column("isSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("isSubReturn", new TableInfo.Column("isSubReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("routeIdReturn", new TableInfo.Column("routeIdReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("bookedSeats", new TableInfo.Column("bookedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("noOfBookedSeats", new TableInfo.Column("noOfBookedSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("jetPrimeMoverIncludedSeats", new TableInfo.Column("jetPrimeMoverIncludedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("totalNumberOfSeats", new TableInfo.Column("totalNumberOfSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("availableSeats", new TableInfo.Column("availableSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // vehicleTripRegistrationId is the third key column in this table as well.
        _columnsLiteArrivalModel.put("vehicleTripRegistrationId", new TableInfo.Column("vehicleTripRegistrationId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("parentRouteId", new TableInfo.Column("parentRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("isVirtualBus", new TableInfo.Column("isVirtualBus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("bookedSeatString", new TableInfo.Column("bookedSeatString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("excludedSeatsString", new TableInfo.Column("excludedSeatsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("routeType", new TableInfo.Column("routeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("hasTransit", new TableInfo.Column("hasTransit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("isInternational", new TableInfo.Column("isInternational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("tripType", new TableInfo.Column("tripType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("isDeparture", new TableInfo.Column("isDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("isArrival", new TableInfo.Column("isArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("isTransitDeparture", new TableInfo.Column("isTransitDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteArrivalModel.put("isTransitArrival", new TableInfo.Column("isTransitArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiteArrivalModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiteArrivalModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiteArrivalModel = new TableInfo("LiteArrivalModel", _columnsLiteArrivalModel, _foreignKeysLiteArrivalModel, _indicesLiteArrivalModel);
        final TableInfo _existingLiteArrivalModel = TableInfo.read(_db, "LiteArrivalModel");
        if (! _infoLiteArrivalModel.equals(_existingLiteArrivalModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LiteArrivalModel(com.cyrorio.corporate.models.liteModels.bookingModels.LiteArrivalModel).\n"
                  + " Expected:\n" + _infoLiteArrivalModel + "\n"
                  + " Found:\n" + _existingLiteArrivalModel);
        }
        // Expected layout of LiteTransitDepartureModel with forty-four columns, two fewer than the
        // plain lite tables because busFeature and noOfBookedSeats are absent. The key is
        // (vehicleTripRegistrationId, tripId, departureDate), giving positions 1, 2 and 3
        // respectively.
        final HashMap<String, TableInfo.Column> _columnsLiteTransitDepartureModel = new HashMap<String, TableInfo.Column>(44);
        _columnsLiteTransitDepartureModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tripId is second in this table's key, hence position 2.
        _columnsLiteTransitDepartureModel.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("physicalBus", new TableInfo.Column("physicalBus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("captainCode", new TableInfo.Column("captainCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // departureDate is last in this key, hence position 3.
        _columnsLiteTransitDepartureModel.put("departureDate", new TableInfo.Column("departureDate", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("departureTime", new TableInfo.Column("departureTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("availableNumberOfSeats", new TableInfo.Column("availableNumberOfSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("farePrice", new TableInfo.Column("farePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("memberFare", new TableInfo.Column("memberFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("childFare", new TableInfo.Column("childFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("adultFare", new TableInfo.Column("adultFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("returnFare", new TableInfo.Column("returnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("promoFare", new TableInfo.Column("promoFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("appFare", new TableInfo.Column("appFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("appReturnFare", new TableInfo.Column("appReturnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("vehicleFacilities", new TableInfo.Column("vehicleFacilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("hasPickup", new TableInfo.Column("hasPickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bookedSeat is a required INTEGER in the transit tables, not the nullable TEXT used by
        // the plain lite departure and arrival tables.
        _columnsLiteTransitDepartureModel.put("bookedSeat", new TableInfo.Column("bookedSeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("vehicleModelId", new TableInfo.Column("vehicleModelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("vehicleModel", new TableInfo.Column("vehicleModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("isSub", new TableInfo.Column("isSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("isSubReturn", new TableInfo.Column("isSubReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("routeIdReturn", new TableInfo.Column("routeIdReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("bookedSeats", new TableInfo.Column("bookedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("jetPrimeMoverIncludedSeats", new TableInfo.Column("jetPrimeMoverIncludedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Required INTEGER here, matching the transit CREATE statement rather than the TEXT form
        // used in LiteDepartureModel.
        _columnsLiteTransitDepartureModel.put("totalNumberOfSeats", new TableInfo.Column("totalNumberOfSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("availableSeats", new TableInfo.Column("availableSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // vehicleTripRegistrationId leads this table's key, so it gets position 1.
        _columnsLiteTransitDepartureModel.put("vehicleTripRegistrationId", new TableInfo.Column("vehicleTripRegistrationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("parentRouteId", new TableInfo.Column("parentRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("isVirtualBus", new TableInfo.Column("isVirtualBus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("bookedSeatString", new TableInfo.Column("bookedSeatString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("excludedSeatsString", new TableInfo.Column("excludedSeatsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("routeType", new TableInfo.Column("routeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("hasTransit", new TableInfo.Column("hasTransit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("isInternational", new TableInfo.Column("isInternational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("tripType", new TableInfo.Column("tripType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("isDeparture", new TableInfo.Column("isDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("isArrival", new TableInfo.Column("isArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("isTransitDeparture", new TableInfo.Column("isTransitDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitDepartureModel.put("isTransitArrival", new TableInfo.Column("isTransitArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiteTransitDepartureModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiteTransitDepartureModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiteTransitDepartureModel = new TableInfo("LiteTransitDepartureModel", _columnsLiteTransitDepartureModel, _foreignKeysLiteTransitDepartureModel, _indicesLiteTransitDepartureModel);
        final TableInfo _existingLiteTransitDepartureModel = TableInfo.read(_db, "LiteTransitDepartureModel");
        if (! _infoLiteTransitDepartureModel.equals(_existingLiteTransitDepartureModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LiteTransitDepartureModel(com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitDepartureModel).\n"
                  + " Expected:\n" + _infoLiteTransitDepartureModel + "\n"
                  + " Found:\n" + _existingLiteTransitDepartureModel);
        }
        // Expected layout of LiteTransitArrivalsModel. Its key (tripId, vehicleTripRegistrationId,
        // departureDate) gives tripId 1, vehicleTripRegistrationId 2 and departureDate 3, which
        // are the three non-zero positions set below.
        final HashMap<String, TableInfo.Column> _columnsLiteTransitArrivalsModel = new HashMap<String, TableInfo.Column>(44);
        _columnsLiteTransitArrivalsModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tripId is first in this key.
        _columnsLiteTransitArrivalsModel.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("physicalBus", new TableInfo.Column("physicalBus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("captainCode", new TableInfo.Column("captainCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // departureDate is third in this key, the same position it has in the transit departure
        // table.
        _columnsLiteTransitArrivalsModel.put("departureDate", new TableInfo.Column("departureDate", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("departureTime", new TableInfo.Column("departureTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("availableNumberOfSeats", new TableInfo.Column("availableNumberOfSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("farePrice", new TableInfo.Column("farePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("memberFare", new TableInfo.Column("memberFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("childFare", new TableInfo.Column("childFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("adultFare", new TableInfo.Column("adultFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("returnFare", new TableInfo.Column("returnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("promoFare", new TableInfo.Column("promoFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("appFare", new TableInfo.Column("appFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("appReturnFare", new TableInfo.Column("appReturnFare", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("vehicleFacilities", new TableInfo.Column("vehicleFacilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("hasPickup", new TableInfo.Column("hasPickup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("bookedSeat", new TableInfo.Column("bookedSeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("vehicleModelId", new TableInfo.Column("vehicleModelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("vehicleModel", new TableInfo.Column("vehicleModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("isSub", new TableInfo.Column("isSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("isSubReturn", new TableInfo.Column("isSubReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("routeIdReturn", new TableInfo.Column("routeIdReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("bookedSeats", new TableInfo.Column("bookedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("jetPrimeMoverIncludedSeats", new TableInfo.Column("jetPrimeMoverIncludedSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("totalNumberOfSeats", new TableInfo.Column("totalNumberOfSeats", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("availableSeats", new TableInfo.Column("availableSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2, as the second column of PRIMARY KEY(tripId, vehicleTripRegistrationId,
        // departureDate).
        _columnsLiteTransitArrivalsModel.put("vehicleTripRegistrationId", new TableInfo.Column("vehicleTripRegistrationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("parentRouteId", new TableInfo.Column("parentRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("isVirtualBus", new TableInfo.Column("isVirtualBus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("bookedSeatString", new TableInfo.Column("bookedSeatString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("excludedSeatsString", new TableInfo.Column("excludedSeatsString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("routeType", new TableInfo.Column("routeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("hasTransit", new TableInfo.Column("hasTransit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("isInternational", new TableInfo.Column("isInternational", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("tripType", new TableInfo.Column("tripType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("isDeparture", new TableInfo.Column("isDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("isArrival", new TableInfo.Column("isArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("isTransitDeparture", new TableInfo.Column("isTransitDeparture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiteTransitArrivalsModel.put("isTransitArrival", new TableInfo.Column("isTransitArrival", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiteTransitArrivalsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiteTransitArrivalsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiteTransitArrivalsModel = new TableInfo("LiteTransitArrivalsModel", _columnsLiteTransitArrivalsModel, _foreignKeysLiteTransitArrivalsModel, _indicesLiteTransitArrivalsModel);
        final TableInfo _existingLiteTransitArrivalsModel = TableInfo.read(_db, "LiteTransitArrivalsModel");
        if (! _infoLiteTransitArrivalsModel.equals(_existingLiteTransitArrivalsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LiteTransitArrivalsModel(com.cyrorio.corporate.models.liteModels.bookingModels.LiteTransitArrivalsModel).\n"
                  + " Expected:\n" + _infoLiteTransitArrivalsModel + "\n"
                  + " Found:\n" + _existingLiteTransitArrivalsModel);
        }
        // Expected layout of PassengerInfoModel: fullName is the required TEXT key at position 1;
        // gender, travelDocumentType, identificationNumber and passengerStringType may be null,
        // and the other integer flags are required.
        final HashMap<String, TableInfo.Column> _columnsPassengerInfoModel = new HashMap<String, TableInfo.Column>(12);
        // Because fullName alone is the key, a rename of a passenger becomes a different row
        // rather than an update of the old one.
        _columnsPassengerInfoModel.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("isMainBooker", new TableInfo.Column("isMainBooker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("isChild", new TableInfo.Column("isChild", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("travelDocumentType", new TableInfo.Column("travelDocumentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("identificationNumber", new TableInfo.Column("identificationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("passengerType", new TableInfo.Column("passengerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("passengerStringType", new TableInfo.Column("passengerStringType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("integerGender", new TableInfo.Column("integerGender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("travelDocumentID", new TableInfo.Column("travelDocumentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerInfoModel.put("international", new TableInfo.Column("international", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassengerInfoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassengerInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassengerInfoModel = new TableInfo("PassengerInfoModel", _columnsPassengerInfoModel, _foreignKeysPassengerInfoModel, _indicesPassengerInfoModel);
        final TableInfo _existingPassengerInfoModel = TableInfo.read(_db, "PassengerInfoModel");
        if (! _infoPassengerInfoModel.equals(_existingPassengerInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PassengerInfoModel(com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel).\n"
                  + " Expected:\n" + _infoPassengerInfoModel + "\n"
                  + " Found:\n" + _existingPassengerInfoModel);
        }
        // Expected layout of TerminalsModel with twenty-nine columns; terminalId is the key at
        // position 1 and terminalName is the only TEXT column marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTerminalsModel = new HashMap<String, TableInfo.Column>(29);
        _columnsTerminalsModel.put("terminalId", new TableInfo.Column("terminalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("terminalName", new TableInfo.Column("terminalName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Coordinates are required REAL values in this table, while PickUpPointsModel stores its
        // coordinates as nullable TEXT.
        _columnsTerminalsModel.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("stateName", new TableInfo.Column("stateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("terminalStartDate", new TableInfo.Column("terminalStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here through routeTypeName the columns repeat the route fields of LiteOnlineRoutes
        // with the same affinities and nullability, so a type change there does not carry over
        // here automatically.
        _columnsTerminalsModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("routeType", new TableInfo.Column("routeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("routeConnectionType", new TableInfo.Column("routeConnectionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("routeScope", new TableInfo.Column("routeScope", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("dispatchFee", new TableInfo.Column("dispatchFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("captainFee", new TableInfo.Column("captainFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("loaderFee", new TableInfo.Column("loaderFee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("parentRouteId", new TableInfo.Column("parentRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("parentRoute", new TableInfo.Column("parentRoute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("inworkshop", new TableInfo.Column("inworkshop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("journeyType", new TableInfo.Column("journeyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("departureTerminalId", new TableInfo.Column("departureTerminalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("departureTerminalName", new TableInfo.Column("departureTerminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("availableAtTerminal", new TableInfo.Column("availableAtTerminal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("availableOnline", new TableInfo.Column("availableOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("destinationTerminalId", new TableInfo.Column("destinationTerminalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("destinationTerminalName", new TableInfo.Column("destinationTerminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("routeTypeId", new TableInfo.Column("routeTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalsModel.put("routeTypeName", new TableInfo.Column("routeTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // countryCode is the last column and is nullable; TerminalsModel is the only one of these
        // tables that adds it after the route fields.
        _columnsTerminalsModel.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerminalsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerminalsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerminalsModel = new TableInfo("TerminalsModel", _columnsTerminalsModel, _foreignKeysTerminalsModel, _indicesTerminalsModel);
        final TableInfo _existingTerminalsModel = TableInfo.read(_db, "TerminalsModel");
        if (! _infoTerminalsModel.equals(_existingTerminalsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TerminalsModel(com.cyrorio.corporate.models.TerminalsModel).\n"
                  + " Expected:\n" + _infoTerminalsModel + "\n"
                  + " Found:\n" + _existingTerminalsModel);
        }
        // Expected layout of the lowercase traveldocumentfee table: travelDocumentFeeId, countryId
        // and travelDocumentId take key positions 1, 2 and 3, and markupAmount is the one non-key
        // column.
        final HashMap<String, TableInfo.Column> _columnsTravelDocumentFeeModel = new HashMap<String, TableInfo.Column>(4);
        _columnsTravelDocumentFeeModel.put("travelDocumentFeeId", new TableInfo.Column("travelDocumentFeeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelDocumentFeeModel.put("markupAmount", new TableInfo.Column("markupAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelDocumentFeeModel.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTravelDocumentFeeModel.put("travelDocumentId", new TableInfo.Column("travelDocumentId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTravelDocumentFeeModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTravelDocumentFeeModel = new HashSet<TableInfo.Index>(0);
        // The TableInfo name must be the exact lowercase table name, because it is the name
        // TableInfo.read is given at the next line and the one the expected definition is compared
        // under.
        final TableInfo _infoTravelDocumentFeeModel = new TableInfo("traveldocumentfee", _columnsTravelDocumentFeeModel, _foreignKeysTravelDocumentFeeModel, _indicesTravelDocumentFeeModel);
        final TableInfo _existingTravelDocumentFeeModel = TableInfo.read(_db, "traveldocumentfee");
        if (! _infoTravelDocumentFeeModel.equals(_existingTravelDocumentFeeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "traveldocumentfee(com.cyrorio.corporate.models.travelDocumentModels.travelDocumentFeeModel.TravelDocumentFeeModel).\n"
                  + " Expected:\n" + _infoTravelDocumentFeeModel + "\n"
                  + " Found:\n" + _existingTravelDocumentFeeModel);
        }
        // Expected layout of countryinfo: countryID is the key at position 1 and the four
        // descriptive TEXT columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsCountryInfoModel = new HashMap<String, TableInfo.Column>(5);
        _columnsCountryInfoModel.put("countryID", new TableInfo.Column("countryID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryInfoModel.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryInfoModel.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryInfoModel.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryInfoModel.put("telephoneCode", new TableInfo.Column("telephoneCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryInfoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryInfoModel = new TableInfo("countryinfo", _columnsCountryInfoModel, _foreignKeysCountryInfoModel, _indicesCountryInfoModel);
        final TableInfo _existingCountryInfoModel = TableInfo.read(_db, "countryinfo");
        if (! _infoCountryInfoModel.equals(_existingCountryInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "countryinfo(com.cyrorio.corporate.models.travelDocumentModels.countryInfoModel.CountryInfoModel).\n"
                  + " Expected:\n" + _infoCountryInfoModel + "\n"
                  + " Found:\n" + _existingCountryInfoModel);
        }
        // Expected layout of BookingInfo, the widest table, with eighty-nine columns. Key
        // positions follow PRIMARY KEY(refCode, bookingReferenceCode, mainBookerReferenceCode): 1,
        // 2 and 3. Every other column uses 0, including bookingId and seatNumber, so these two
        // alone do not make a row unique.
        final HashMap<String, TableInfo.Column> _columnsBookingInfoModel = new HashMap<String, TableInfo.Column>(89);
        // refCode is required TEXT and the first key column.
        _columnsBookingInfoModel.put("refCode", new TableInfo.Column("refCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("seatManagementId", new TableInfo.Column("seatManagementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // tripId is nullable in this table, unlike the seat and trip tables where it is a required
        // key column.
        _columnsBookingInfoModel.put("tripId", new TableInfo.Column("tripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("journeyManagementId", new TableInfo.Column("journeyManagementId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("bookingId", new TableInfo.Column("bookingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("seatNumber", new TableInfo.Column("seatNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("remainingSeat", new TableInfo.Column("remainingSeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bookingReferenceCode is the second key column and must be non-null.
        _columnsBookingInfoModel.put("bookingReferenceCode", new TableInfo.Column("bookingReferenceCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rescheduleReferenceCode", new TableInfo.Column("rescheduleReferenceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("tripCode", new TableInfo.Column("tripCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mainBookerReferenceCode completes the key at position 3.
        _columnsBookingInfoModel.put("mainBookerReferenceCode", new TableInfo.Column("mainBookerReferenceCode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("identificationNumber", new TableInfo.Column("identificationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("identificationType", new TableInfo.Column("identificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("vehicleRegistrationNumber", new TableInfo.Column("vehicleRegistrationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("createdByTerminal", new TableInfo.Column("createdByTerminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("nextOfKinName", new TableInfo.Column("nextOfKinName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("nextOfKinPhoneNumber", new TableInfo.Column("nextOfKinPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("departureTime", new TableInfo.Column("departureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("dateModified", new TableInfo.Column("dateModified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("departureDate", new TableInfo.Column("departureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("newDate", new TableInfo.Column("newDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // amount, discount, expressCost and totalCost are REAL, while the fee differences
        // rerouteFeeDiff, upgradeDowngradeDiff and rescheduleFeeDiff are INTEGER columns; mixing
        // them in arithmetic happens outside this class.
        _columnsBookingInfoModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("partCash", new TableInfo.Column("partCash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rerouteFeeDiff", new TableInfo.Column("rerouteFeeDiff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("upgradeDowngradeDiff", new TableInfo.Column("upgradeDowngradeDiff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("expressCost", new TableInfo.Column("expressCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("totalCost", new TableInfo.Column("totalCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isMainBooker", new TableInfo.Column("isMainBooker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isPrinted", new TableInfo.Column("isPrinted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isCrossSell", new TableInfo.Column("isCrossSell", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isSub", new TableInfo.Column("isSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isSubReturn", new TableInfo.Column("isSubReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("onlineSubRouteName", new TableInfo.Column("onlineSubRouteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("hasReturn", new TableInfo.Column("hasReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isReturn", new TableInfo.Column("isReturn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isRescheduled", new TableInfo.Column("isRescheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isRerouted", new TableInfo.Column("isRerouted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isUpgradeDowngrade", new TableInfo.Column("isUpgradeDowngrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("noOfTicket", new TableInfo.Column("noOfTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("pickupPointImage", new TableInfo.Column("pickupPointImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("fromTransload", new TableInfo.Column("fromTransload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("previousRouteId", new TableInfo.Column("previousRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("reschedulePayStackResponse", new TableInfo.Column("reschedulePayStackResponse", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("subRouteId", new TableInfo.Column("subRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("subRouteName", new TableInfo.Column("subRouteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("pickUpPointId", new TableInfo.Column("pickUpPointId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("pickupPointName", new TableInfo.Column("pickupPointName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rated", new TableInfo.Column("rated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("vehicleModelId", new TableInfo.Column("vehicleModelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("luggageType", new TableInfo.Column("luggageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("bookingStatus", new TableInfo.Column("bookingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("pickupStatus", new TableInfo.Column("pickupStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("travelStatus", new TableInfo.Column("travelStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("upgradeType", new TableInfo.Column("upgradeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("passengerType", new TableInfo.Column("passengerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("paymentMethod", new TableInfo.Column("paymentMethod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("bookingType", new TableInfo.Column("bookingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rescheduleStatus", new TableInfo.Column("rescheduleStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rescheduleMode", new TableInfo.Column("rescheduleMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rerouteStatus", new TableInfo.Column("rerouteStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rerouteMode", new TableInfo.Column("rerouteMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // vehicleTripRegistrationId is nullable here, whereas the seat, lite and rescheduling
        // tables require it.
        _columnsBookingInfoModel.put("vehicleTripRegistrationId", new TableInfo.Column("vehicleTripRegistrationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("vehicleTripRegistration", new TableInfo.Column("vehicleTripRegistration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("departureTerminalName", new TableInfo.Column("departureTerminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("destinationTerminalName", new TableInfo.Column("destinationTerminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("hasCoupon", new TableInfo.Column("hasCoupon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("couponCode", new TableInfo.Column("couponCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The name departureTerminald is matched exactly as spelled, the same spelling as in the
        // BookingInfo CREATE statement; correcting it in one place only would fail validation.
        _columnsBookingInfoModel.put("departureTerminald", new TableInfo.Column("departureTerminald", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("destinationTerminalId", new TableInfo.Column("destinationTerminalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("destinationName", new TableInfo.Column("destinationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rescheduleType", new TableInfo.Column("rescheduleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rescheduleDate", new TableInfo.Column("rescheduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("rescheduleFeeDiff", new TableInfo.Column("rescheduleFeeDiff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("captainCode", new TableInfo.Column("captainCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Coordinates are required REAL values in booking records, as in TerminalsModel.
        _columnsBookingInfoModel.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingInfoModel.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingInfoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingInfoModel = new TableInfo("BookingInfo", _columnsBookingInfoModel, _foreignKeysBookingInfoModel, _indicesBookingInfoModel);
        final TableInfo _existingBookingInfoModel = TableInfo.read(_db, "BookingInfo");
        if (! _infoBookingInfoModel.equals(_existingBookingInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingInfo(com.cyrorio.corporate.models.bookingInfoModel.BookingInfoModel).\n"
                  + " Expected:\n" + _infoBookingInfoModel + "\n"
                  + " Found:\n" + _existingBookingInfoModel);
        }
        // Expected layout of TicketSearch: vehicleTripRegistrationId, tripId, refcode and
        // mainBookerRefcode take key positions 1 to 4 in that order, matching its four-column
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsTicketSearchModel = new HashMap<String, TableInfo.Column>(29);
        _columnsTicketSearchModel.put("vehicleTripRegistrationId", new TableInfo.Column("vehicleTripRegistrationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("seatManagementId", new TableInfo.Column("seatManagementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // refcode is third in the key and must be non-null; the name is all lowercase in this
        // table.
        _columnsTicketSearchModel.put("refcode", new TableInfo.Column("refcode", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // mainBookerRefcode is the fourth and last key column.
        _columnsTicketSearchModel.put("mainBookerRefcode", new TableInfo.Column("mainBookerRefcode", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("rescheduleReferenceCode", new TableInfo.Column("rescheduleReferenceCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("vehicleModel", new TableInfo.Column("vehicleModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("seatNumber", new TableInfo.Column("seatNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("ticketValidity", new TableInfo.Column("ticketValidity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("customerNumber", new TableInfo.Column("customerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("nokNumber", new TableInfo.Column("nokNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("nokName", new TableInfo.Column("nokName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("bookedDate", new TableInfo.Column("bookedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("departureDate", new TableInfo.Column("departureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // noofTicket keeps this exact spelling; BookingInfo's count column is spelled noOfTicket,
        // and each table is validated against its own name.
        _columnsTicketSearchModel.put("noofTicket", new TableInfo.Column("noofTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("bookingStatus", new TableInfo.Column("bookingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("travelStatus", new TableInfo.Column("travelStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("rescheduleStatus", new TableInfo.Column("rescheduleStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("bookingType", new TableInfo.Column("bookingType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("isRescheduled", new TableInfo.Column("isRescheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("terminalId", new TableInfo.Column("terminalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("terminalName", new TableInfo.Column("terminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketSearchModel.put("paymentMethod", new TableInfo.Column("paymentMethod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketSearchModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketSearchModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketSearchModel = new TableInfo("TicketSearch", _columnsTicketSearchModel, _foreignKeysTicketSearchModel, _indicesTicketSearchModel);
        final TableInfo _existingTicketSearchModel = TableInfo.read(_db, "TicketSearch");
        if (! _infoTicketSearchModel.equals(_existingTicketSearchModel)) {
          return new RoomOpenHelper.ValidationResult(false, "TicketSearch(com.cyrorio.corporate.models.rescheduleModel.ticketSearchModel.TicketSearchModel).\n"
                  + " Expected:\n" + _infoTicketSearchModel + "\n"
                  + " Found:\n" + _existingTicketSearchModel);
        }
        // Expected layout of AvailableTrips: tripId is key position 1 and
        // vehicleTripRegistrationId position 2; seatManagementId, routeId and the amount columns
        // are required but outside the key.
        final HashMap<String, TableInfo.Column> _columnsAvailableTripsModel = new HashMap<String, TableInfo.Column>(27);
        _columnsAvailableTripsModel.put("seatManagementId", new TableInfo.Column("seatManagementId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("previousRouteId", new TableInfo.Column("previousRouteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("vehicleTripRegistrationId", new TableInfo.Column("vehicleTripRegistrationId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("departureTime", new TableInfo.Column("departureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("departureDate", new TableInfo.Column("departureDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("newDate", new TableInfo.Column("newDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("rescheduleMode", new TableInfo.Column("rescheduleMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("rerouteMode", new TableInfo.Column("rerouteMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("newRouteAmount", new TableInfo.Column("newRouteAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("previousRouteAmount", new TableInfo.Column("previousRouteAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("seatNumber", new TableInfo.Column("seatNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bookingReferenceCode is required but has key position 0, so it does not distinguish rows
        // with the same trip and registration.
        _columnsAvailableTripsModel.put("bookingReferenceCode", new TableInfo.Column("bookingReferenceCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // vehicleModel is an INTEGER in this table, while the search tables hold vehicleModel as
        // TEXT; the text form lives in vehicleModelName here.
        _columnsAvailableTripsModel.put("vehicleModel", new TableInfo.Column("vehicleModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("vehicleModelName", new TableInfo.Column("vehicleModelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("rescheduleType", new TableInfo.Column("rescheduleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("rescheduleDate", new TableInfo.Column("rescheduleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("previousBookingAmount", new TableInfo.Column("previousBookingAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("newBookingAmount", new TableInfo.Column("newBookingAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("isVirtualBus", new TableInfo.Column("isVirtualBus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("physicalBusRegistrationNumber", new TableInfo.Column("physicalBusRegistrationNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailableTripsModel.put("vehicleNumberModelDepartureTime", new TableInfo.Column("vehicleNumberModelDepartureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailableTripsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailableTripsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailableTripsModel = new TableInfo("AvailableTrips", _columnsAvailableTripsModel, _foreignKeysAvailableTripsModel, _indicesAvailableTripsModel);
        final TableInfo _existingAvailableTripsModel = TableInfo.read(_db, "AvailableTrips");
        if (! _infoAvailableTripsModel.equals(_existingAvailableTripsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AvailableTrips(com.cyrorio.corporate.models.rescheduleModel.availableTripsModel.AvailableTripsModel).\n"
                  + " Expected:\n" + _infoAvailableTripsModel + "\n"
                  + " Found:\n" + _existingAvailableTripsModel);
        }
        // Expected layout of PickUpPointsModel: pickupPointId is the key at position 1; terminalId
        // and routeId are required integers and the other columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPickUpPointsModel = new HashMap<String, TableInfo.Column>(13);
        _columnsPickUpPointsModel.put("pickupPointId", new TableInfo.Column("pickupPointId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("pickupPointName", new TableInfo.Column("pickupPointName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Latitude and longitude are nullable TEXT in this table, matching its CREATE statement,
        // not the REAL columns of TerminalsModel and BookingInfo.
        _columnsPickUpPointsModel.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("pickupTime", new TableInfo.Column("pickupTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("terminalId", new TableInfo.Column("terminalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("terminalName", new TableInfo.Column("terminalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("tripId", new TableInfo.Column("tripId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("departureTime", new TableInfo.Column("departureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickUpPointsModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickUpPointsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickUpPointsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPickUpPointsModel = new TableInfo("PickUpPointsModel", _columnsPickUpPointsModel, _foreignKeysPickUpPointsModel, _indicesPickUpPointsModel);
        final TableInfo _existingPickUpPointsModel = TableInfo.read(_db, "PickUpPointsModel");
        if (! _infoPickUpPointsModel.equals(_existingPickUpPointsModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PickUpPointsModel(com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel).\n"
                  + " Expected:\n" + _infoPickUpPointsModel + "\n"
                  + " Found:\n" + _existingPickUpPointsModel);
        }
        // Expected layout of paymentGateway: id is the key at position 1, gatewayName may be null
        // and status is a required integer.
        final HashMap<String, TableInfo.Column> _columnsPaymentGatewayModel = new HashMap<String, TableInfo.Column>(3);
        _columnsPaymentGatewayModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentGatewayModel.put("gatewayName", new TableInfo.Column("gatewayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentGatewayModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentGatewayModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentGatewayModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentGatewayModel = new TableInfo("paymentGateway", _columnsPaymentGatewayModel, _foreignKeysPaymentGatewayModel, _indicesPaymentGatewayModel);
        final TableInfo _existingPaymentGatewayModel = TableInfo.read(_db, "paymentGateway");
        if (! _infoPaymentGatewayModel.equals(_existingPaymentGatewayModel)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentGateway(com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel).\n"
                  + " Expected:\n" + _infoPaymentGatewayModel + "\n"
                  + " Found:\n" + _existingPaymentGatewayModel);
        }
        // Reached only when all eighteen tables matched; a valid result with no message lets
        // RoomOpenHelper finish opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: nothing needs restoring after migrations, because no full-text-search triggers
      // exist to recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "96adf10b5dca40f7a0867facf4d4a8b2", "19c0e158f5dcbea6d635545c588b2910");
    // Builds the open-helper configuration from the library-provided context and name. The
    // callback is the RoomOpenHelper above, so creation, upgrade and open events reach the
    // delegate methods; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database builder, so the actual SQLite implementation is chosen
    // there; the returned helper is kept by the base class and used for every connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that records writes to the listed tables and notifies observers such as
  // live queries. Each name must match a real table exactly, lowercase ones included; a table left
  // out of this list can still be written, but observers of it are never notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has a full-text-search shadow table whose changes should be
    // reported under another table's name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no database views that depend on these tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The eighteen names match, in the same order, the tables created in createAllTables; a new
    // table must be added here as well as in the create, drop, validate and clear code.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LiteOnlineRoutes","LiteDepartureRoutes","TravelDocument","BusDetailsModel","BookedSeatsModel","LiteDepartureModel","LiteArrivalModel","LiteTransitDepartureModel","LiteTransitArrivalsModel","PassengerInfoModel","TerminalsModel","traveldocumentfee","countryinfo","BookingInfo","TicketSearch","AvailableTrips","PickUpPointsModel","paymentGateway");
  }

  // Deletes every row of every app table while keeping the tables, then compacts the file. It
  // refuses to run on the main thread, deletes inside one transaction so a failure part way rolls
  // back all deletions, and afterwards forces a checkpoint and a VACUUM so freed pages are
  // returned to the file system.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because clearing eighteen tables and vacuuming can take a long time.
    super.assertNotMainThread();
    // Gets the writable connection from the helper built in createOpenHelper, opening the database
    // first if needed.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the database class rather than on the raw connection, so
      // the base class also prepares the invalidation tracker and observers learn of the deletions
      // when it ends.
      super.beginTransaction();
      // The deletes can run in any order because none of the tables declares a foreign key; an
      // unfiltered DELETE empties the table and leaves its structure untouched.
      _db.execSQL("DELETE FROM `LiteOnlineRoutes`");
      _db.execSQL("DELETE FROM `LiteDepartureRoutes`");
      _db.execSQL("DELETE FROM `TravelDocument`");
      _db.execSQL("DELETE FROM `BusDetailsModel`");
      _db.execSQL("DELETE FROM `BookedSeatsModel`");
      _db.execSQL("DELETE FROM `LiteDepartureModel`");
      _db.execSQL("DELETE FROM `LiteArrivalModel`");
      _db.execSQL("DELETE FROM `LiteTransitDepartureModel`");
      _db.execSQL("DELETE FROM `LiteTransitArrivalsModel`");
      _db.execSQL("DELETE FROM `PassengerInfoModel`");
      _db.execSQL("DELETE FROM `TerminalsModel`");
      _db.execSQL("DELETE FROM `traveldocumentfee`");
      _db.execSQL("DELETE FROM `countryinfo`");
      _db.execSQL("DELETE FROM `BookingInfo`");
      _db.execSQL("DELETE FROM `TicketSearch`");
      _db.execSQL("DELETE FROM `AvailableTrips`");
      _db.execSQL("DELETE FROM `PickUpPointsModel`");
      _db.execSQL("DELETE FROM `paymentGateway`");
      // Marks the transaction successful only after all eighteen deletes returned; if any of them
      // throws, this is skipped and endTransaction rolls every deletion back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful was reached, and runs
      // even when a delete threw.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller already held an outer transaction, the connection is still in it after
      // endTransaction; VACUUM cannot run inside a transaction in SQLite, so it is skipped in that
      // case and only runs when this method's transaction was the outermost one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the pick-up point DAO through double-checked locking: the common path reads the
  // volatile field without locking, and only the first callers enter the synchronized block, where
  // the null check is repeated so that two racing threads still create a single instance.
  @Override
  public PickUpPointsDao pickUpPointsDao() {
    if (_pickUpPointsDao != null) {
      return _pickUpPointsDao;
    } else {
      synchronized(this) {
        // The second null check is needed because another thread may have created the DAO between
        // the unlocked check and acquiring the lock.
        if(_pickUpPointsDao == null) {
          _pickUpPointsDao = new PickUpPointsDao_Impl(this);
        }
        // Returned from inside the lock so the caller gets the instance this thread either created
        // or found already set.
        return _pickUpPointsDao;
      }
    }
  }

  // Returns the routes DAO, creating it on first use. The lock is this database object, shared
  // with every other getter, so concurrent first calls to different getters wait briefly for each
  // other rather than racing.
  @Override
  public RoutesDaos routesDaos() {
    if (_routesDaos != null) {
      return _routesDaos;
    } else {
      synchronized(this) {
        if(_routesDaos == null) {
          _routesDaos = new RoutesDaos_Impl(this);
        }
        return _routesDaos;
      }
    }
  }

  // Returns the travel document DAO; the first call constructs it with a reference to this
  // database and every later call returns that same object without locking.
  @Override
  public TravelDocumentDao travelDocumentDao() {
    if (_travelDocumentDao != null) {
      return _travelDocumentDao;
    } else {
      synchronized(this) {
        if(_travelDocumentDao == null) {
          _travelDocumentDao = new TravelDocumentDao_Impl(this);
        }
        return _travelDocumentDao;
      }
    }
  }

  // Returns the buses DAO using the same lazy pattern; the object is handed this database, so it
  // can only be used once the open helper above is in place.
  @Override
  public BusesDao busesDao() {
    if (_busesDao != null) {
      return _busesDao;
    } else {
      synchronized(this) {
        if(_busesDao == null) {
          _busesDao = new BusesDao_Impl(this);
        }
        return _busesDao;
      }
    }
  }

  // Returns the lite buses DAO, built once under the shared lock and reused afterwards.
  @Override
  public LiteBusesDao liteBusesDao() {
    if (_liteBusesDao != null) {
      return _liteBusesDao;
    } else {
      synchronized(this) {
        if(_liteBusesDao == null) {
          _liteBusesDao = new LiteBusesDao_Impl(this);
        }
        return _liteBusesDao;
      }
    }
  }

  // Returns the lite passenger DAO; concurrent first callers all receive the single instance
  // created inside the synchronized block.
  @Override
  public LitePassengerDao litePassengerDao() {
    if (_litePassengerDao != null) {
      return _litePassengerDao;
    } else {
      synchronized(this) {
        if(_litePassengerDao == null) {
          _litePassengerDao = new LitePassengerDao_Impl(this);
        }
        return _litePassengerDao;
      }
    }
  }

  // Returns the lite routes DAO, lazily created with this database as its owner.
  @Override
  public LiteRoutesDao liteRoutesDao() {
    if (_liteRoutesDao != null) {
      return _liteRoutesDao;
    } else {
      synchronized(this) {
        if(_liteRoutesDao == null) {
          _liteRoutesDao = new LiteRoutesDao_Impl(this);
        }
        return _liteRoutesDao;
      }
    }
  }

  // Returns the terminal DAO; after the first call only the unsynchronized volatile read runs.
  @Override
  public TerminalDao terminalDao() {
    if (_terminalDao != null) {
      return _terminalDao;
    } else {
      synchronized(this) {
        if(_terminalDao == null) {
          _terminalDao = new TerminalDao_Impl(this);
        }
        return _terminalDao;
      }
    }
  }

  // Returns the booking information DAO, created on first request and cached in its volatile
  // field.
  @Override
  public BookingInfoDao bookingInfoDao() {
    if (_bookingInfoDao != null) {
      return _bookingInfoDao;
    } else {
      synchronized(this) {
        if(_bookingInfoDao == null) {
          _bookingInfoDao = new BookingInfoDao_Impl(this);
        }
        return _bookingInfoDao;
      }
    }
  }

  // Returns the ticket search DAO using the same double-checked creation as the other getters.
  @Override
  public TicketSearchDao ticketSearchDao() {
    if (_ticketSearchDao != null) {
      return _ticketSearchDao;
    } else {
      synchronized(this) {
        if(_ticketSearchDao == null) {
          _ticketSearchDao = new TicketSearchDao_Impl(this);
        }
        return _ticketSearchDao;
      }
    }
  }

  // Returns the available trips DAO, constructing it once and reusing it for the life of this
  // database object.
  @Override
  public AvailableTripsDao availableTripsDao() {
    if (_availableTripsDao != null) {
      return _availableTripsDao;
    } else {
      synchronized(this) {
        if(_availableTripsDao == null) {
          _availableTripsDao = new AvailableTripsDao_Impl(this);
        }
        return _availableTripsDao;
      }
    }
  }

  // Returns the payment gateway DAO, the last of the lazily built DAOs; like the others it is
  // never reset, so a new database instance is needed to get a fresh one.
  @Override
  public PaymentGatewayDao paymentGatewayDao() {
    if (_paymentGatewayDao != null) {
      return _paymentGatewayDao;
    } else {
      synchronized(this) {
        if(_paymentGatewayDao == null) {
          _paymentGatewayDao = new PaymentGatewayDao_Impl(this);
        }
        return _paymentGatewayDao;
      }
    }
  }
}
