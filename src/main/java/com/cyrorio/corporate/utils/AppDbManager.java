/*
 * Keeps a local SQLite cache of seat availability, vehicle trip details and notifications, built
 * on Android's SQLiteOpenHelper. Seat rows and trip rows are each split across a base table and
 * return, transit and transit-return variants, plus an older route-keyed vehicle_details table,
 * and each table has its own insert, query and wipe method. Every public method gets the writable
 * database, runs one statement or query, and closes the database before returning, so no call
 * relies on a connection left open by another. Query methods turn cursor rows into lists of
 * string-keyed maps or Notification objects. The delete methods empty a table by dropping it and
 * recreating it from the same CREATE constant onCreate uses.
 */
package com.cyrorio.corporate.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cyrorio.corporate.models.Notification;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SQLiteOpenHelper calls onCreate the first time the database file is opened, and onUpgrade when
 * the stored version is lower than DATABASE_VERSION; both run inside whichever getWritableDatabase
 * call below comes first.
 */
public class AppDbManager extends SQLiteOpenHelper {

    /**
     * Raising this number makes the next open run onUpgrade, which throws away every cached row,
     * notifications included. Setting it below the stored version makes opening fail, because
     * SQLiteOpenHelper's default onDowngrade throws.
     */
    private static final int DATABASE_VERSION = 7;
    /**
     * Name of the database file in the app's database directory; the file is created lazily on
     * first open, not in the constructor.
     */
    private static final String DATABASE_NAME = "appDb";

    /* Vehicle details tables */
    private static final String TABLE_NAME_VEHICLE_DETAILS = "vehicle_details";
    /**
     * Table names are concatenated unquoted into DROP and CREATE statements, so each must stay a
     * plain SQL identifier.
     */
    private static final String TABLE_NAME_VEHICLE_DETAILS_RETURN = "vehicle_details_return";
    /**
     * Used by insertVehicleDetailsTransitDepartures, getVechileDetailsTransit and
     * deleteAllVehicleDetailsTransit; the last two and the CREATE constant leave the word
     * Departures out of their names but refer to this same table.
     */
    private static final String TABLE_NAME_VEHICLE_DETAILS_TRANSIT_DEPARTURES = "vehicle_details_transit_departures";
    private static final String TABLE_NAME_VEHICLE_DETAILS_TRANSIT_RETURN = "vehicle_details_transit_return";
    private static final String TABLE_NAME_VEHICLE_DETAILS_NEW = "vehicle_details_new";

    /* Vehicle details columns */
    private static final String VEHICLE_DETAILS_TABLE_ID = "vehicleDetailsTableId";
    /**
     * Autoincrement key of vehicle_details_return; rows in that table are looked up by
     * VehicleTripRegistrationReturnId, not by this key.
     */
    private static final String VEHICLE_DETAILS_RETURN_TABLE_ID = "vehicleDetailsReturnTableId";
    private static final String VEHICLE_DETAILS_TRANSIT_TABLE_ID = "vehicleDetailsTransitTableId";
    private static final String VEHICLE_DETAILS_TRANSIT_RETURN_TABLE_ID = "vehicleDetailsTransitReturnTableId";
    private static final String VEHICLE_DETAILS_NEW_TABLE_ID = "vehicleDetailsNewTableId";
    /**
     * Shared by available_seat and vehicle_details. getAvailaleSeats and getVechileDetails both
     * filter on it, so the same route id string links a route's seats to its fares.
     */
    private static final String BUS_ROUTE_ID = "busRouteId";
    private static final String BUS_TYPE = "busType";
    private static final String BUS_TIME = "busTime";
    /**
     * Fares are stored as TEXT like every other column here, so getters return exactly the strings
     * that were inserted and callers must parse any numbers themselves.
     */
    private static final String TERMINAL_FARE = "terminalFare";
    private static final String DISCOUNTED_FARE_ADULT = "discountedFareAdult";
    private static final String DISCOUNTED_FARE_CHILD = "discountedFareChild";
    private static final String MEMBER_PROMO_FARE = "memberPromoFare";

    /**
     * Columns of vehicle_details_new. VehicleTripRegistrationId is the lookup key used by
     * getVechileDetailsNew; all ten values are TEXT.
     */
    private static final String VEHICLE_TRIP_REGISTRATION_ID = "VehicleTripRegistrationId";
    private static final String ROUTE_NAME = "RouteName";
    private static final String VEHICLE_NAME = "VehicleName";
    private static final String DEPARTURE_TIME = "DepartureTime";
    private static final String AVAILABLE_NUMBER_OF_SEATS = "AvailableNumberOfSeats";
    private static final String FARE_PRICE = "FarePrice";
    private static final String APP_FARE = "AppFare";
    private static final String CHILD_FARE = "ChildFare";
    private static final String APP_RETURN_FARE = "AppReturnFare";
    private static final String CURRENCY = "Currency";

    /**
     * Return-table columns carry a Return suffix so each table has distinct column names, but
     * getVechileDetailsReturn maps them back to mostly the same map keys as the outbound table.
     */
    private static final String VEHICLE_TRIP_REGISTRATION_RETURN_ID = "VehicleTripRegistrationReturnId";
    private static final String ROUTE_NAME_RETURN = "RouteNameReturn";
    private static final String VEHICLE_NAME_RETURN = "VehicleNameReturn";
    private static final String DEPARTURE_TIME_RETURN = "DepartureTimeReturn";
    private static final String AVAILABLE_NUMBER_OF_SEATS_RETURN = "AvailableNumberOfSeatsReturn";
    private static final String FARE_PRICE_RETURN = "FarePriceReturn";
    private static final String APP_FARE_RETURN = "AppFareReturn";
    private static final String CHILD_FARE_RETURN = "ChildFareReturn";
    private static final String APP_RETURN_FARE_RETURN = "AppReturnFareReturn";
    private static final String CURRENCY_RETURN = "CurrencyReturn";

    /**
     * Transit columns follow the same ten-field layout as vehicle_details_new, with a Transit
     * suffix; getVechileDetailsTransit reads them back under the outbound key names.
     */
    private static final String VEHICLE_TRIP_REGISTRATION_TRANSIT_ID = "VehicleTripRegistrationTransitId";
    private static final String ROUTE_NAME_TRANSIT = "RouteNameTransit";
    private static final String VEHICLE_NAME_TRANSIT = "VehicleNameTransit";
    private static final String DEPARTURE_TIME_TRANSIT = "DepartureTimeTransit";
    private static final String AVAILABLE_NUMBER_OF_SEATS_TRANSIT = "AvailableNumberOfSeatsTransit";
    private static final String FARE_PRICE_TRANSIT = "FarePriceTransit";
    private static final String APP_FARE_TRANSIT = "AppFareTransit";
    private static final String CHILD_FARE_TRANSIT = "ChildFareTransit";
    private static final String APP_RETURN_FARE_TRANSIT = "AppReturnFareTransit";
    private static final String CURRENCY_TRANSIT = "CurrencyTransit";

    /**
     * Transit-return columns, same ten-field layout with a TransitReturn suffix;
     * getVechileDetailsTransitReturn reads them under the return-style key names.
     */
    private static final String VEHICLE_TRIP_REGISTRATION_TRANSIT_RETURN_ID = "VehicleTripRegistrationTransitReturnId";
    private static final String ROUTE_NAME_TRANSIT_RETURN = "RouteNameTransitReturn";
    private static final String VEHICLE_NAME_TRANSIT_RETURN = "VehicleNameTransitReturn";
    private static final String DEPARTURE_TIME_TRANSIT_RETURN = "DepartureTimeTransitReturn";
    private static final String AVAILABLE_NUMBER_OF_SEATS_TRANSIT_RETURN = "AvailableNumberOfSeatsTransitReturn";
    private static final String FARE_PRICE_TRANSIT_RETURN = "FarePriceTransitReturn";
    private static final String APP_FARE_TRANSIT_RETURN = "AppFareTransitReturn";
    private static final String CHILD_FARE_TRANSIT_RETURN = "ChildFareTransitReturn";
    private static final String APP_RETURN_FARE_TRANSIT_RETURN = "AppReturnFareTransitReturn";
    private static final String CURRENCY_TRANSIT_RETURN = "CurrencyTransitReturn";



    /**
     * Context given to the constructor, kept here in addition to being passed to the superclass.
     */
    Context context;
    /* BUS AVAILABLE SEAT TABLE RETURN */

    private static final String TABLE_NAME_AVAILABLE_SEAT_RETURN = "available_seat_return";
    /**
     * Autoincrement key of available_seat_return; dropping the table in
     * deleteAllAvailableSeatsReturn also removes its AUTOINCREMENT counter, so ids start again at
     * 1.
     */
    private static final String AVAILABLE_SEAT_RETURN_TABLE_ID = "availableSeatReturnTableId";
    private static final String BUS_ROUTE_RETURN_ID = "busRouteReturnId";
    private static final String AVAILABLE_SEAT_RETURN_NUMBER = "availableSeatReturnNumber";

    /**
     * One row per seat per return route: a route with two free seats, say route R2 with seats 5
     * and 6, is stored as two rows sharing busRouteReturnId R2. Nothing but the key is unique, so
     * inserting the same seat twice stores two rows.
     */
    private static final String AVAILABLE_SEAT_RETURN_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_AVAILABLE_SEAT_RETURN + " (" +
                    AVAILABLE_SEAT_RETURN_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    BUS_ROUTE_RETURN_ID + " TEXT, " +
                    AVAILABLE_SEAT_RETURN_NUMBER + " TEXT" +
                    " );";

    /* BUS AVAILABLE SEAT TABLE */

    private static final String TABLE_NAME_AVAILABLE_SEAT = "available_seat";
    /**
     * Autoincrement key of available_seat; the seat getters never read it.
     */
    private static final String AVAILABLE_SEAT_TABLE_ID = "availableSeatTableId";
    /**
     * Seat label stored as TEXT, so a value such as 07 keeps its leading zero.
     */
    private static final String AVAILABLE_SEAT_NUMBER = "availableSeatNumber";

    /**
     * Same layout as the return seat table, but the route column reuses busRouteId, the name
     * vehicle_details also uses.
     */
    private static final String AVAILABLE_SEAT_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_AVAILABLE_SEAT + " (" +
                    AVAILABLE_SEAT_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    BUS_ROUTE_ID + " TEXT, " +
                    AVAILABLE_SEAT_NUMBER + " TEXT" +
                    " );";

    /**
     * Opening is deferred: the superclass only records name and version here, and the file is
     * created or upgraded on the first getWritableDatabase call. The null argument selects the
     * default cursor factory.
     */
    public AppDbManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Builds every table empty on first open, and again at the end of each onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Creation order does not matter because the tables declare no foreign keys. The CREATE
        // constants declared further down are compile-time constants, so their position after this
        // method has no effect.
        db.execSQL(AVAILABLE_SEAT_TABLE_CREATE);
        db.execSQL(VEHICLE_DETAILS_TABLE_CREATE);

        db.execSQL(VEHICLE_DETAILS_NEW_TABLE_CREATE);

        db.execSQL(AVAILABLE_SEAT_RETURN_TABLE_CREATE);
        db.execSQL(AVAILABLE_SEAT_TRANSIT_TABLE_CREATE);
        db.execSQL(AVAILABLE_SEAT_TRANSIT_RETURN_TABLE_CREATE);

        db.execSQL(VEHICLE_DETAILS_RETURN_TABLE_CREATE);
        db.execSQL(VEHICLE_DETAILS_TRANSIT_TABLE_CREATE);
        db.execSQL(VEHICLE_DETAILS_TRANSIT_RETURN_TABLE_CREATE);

        // The notification table is created alongside the cached trip tables, so onUpgrade wipes
        // it too.
        db.execSQL(NOTIFICATION_TABLE_CREATE);



    }

    /**
     * Keeps nothing across versions: every table is dropped regardless of oldVersion and
     * newVersion, then rebuilt empty, so a version bump clears saved notifications along with
     * cached trip data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the upgrade run even when the stored schema never had this table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_AVAILABLE_SEAT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS);

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS_NEW);

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_AVAILABLE_SEAT_RETURN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_AVAILABLE_SEAT_TRANSIT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_AVAILABLE_SEAT_TRANSIT_RETURN);
        
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS_RETURN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS_TRANSIT_DEPARTURES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS_TRANSIT_RETURN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_NOTIFICATION);

        // Must come after all the drops: onCreate uses plain CREATE TABLE without IF NOT EXISTS,
        // so running it while any table still exists would throw.
        onCreate(db);
    }

    /**
     * Adds one seat row for a route. SQLiteDatabase.insert reports failure by returning -1 instead
     * of throwing, and that value is not checked, so the method returns normally whether or not
     * the row was stored.
     */
    public void insertAvailableSeat(String busRouteID,String availableSeatNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BUS_ROUTE_ID, busRouteID);
        values.put(AVAILABLE_SEAT_NUMBER, availableSeatNumber);

        db.insert(TABLE_NAME_AVAILABLE_SEAT, null, values);
        // Closing after every insert means a caller storing a list of seats reopens the database
        // once per seat.
        db.close();
        AppLog.Log("TAG","Inserted Seat "+availableSeatNumber);
    }

    /**
     * Same steps as insertAvailableSeat, writing to available_seat_return, whose route column is
     * busRouteReturnId; read back through getAvailaleSeatsReturn with the same route string.
     */
    public void insertAvailableSeatReturn(String busRouteIDReturn,String availableSeatNumberReturn) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BUS_ROUTE_RETURN_ID, busRouteIDReturn);
        values.put(AVAILABLE_SEAT_RETURN_NUMBER, availableSeatNumberReturn);

        db.insert(TABLE_NAME_AVAILABLE_SEAT_RETURN, null, values);
        db.close();
        AppLog.Log("TAG","Inserted Seat "+availableSeatNumberReturn);
    }

    /**
     * Same steps for available_seat_transit, keyed by busRouteTransitId; these constants are
     * declared further down in the class.
     */
    public void insertAvailableSeatTransit(String busRouteTransitId,String availableSeatTransitNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BUS_ROUTE_TRANSIT_ID, busRouteTransitId);
        values.put(AVAILABLE_SEAT_TRANSIT_NUMBER, availableSeatTransitNumber);

        db.insert(TABLE_NAME_AVAILABLE_SEAT_TRANSIT, null, values);
        db.close();
        AppLog.Log("TAG","Inserted Seat "+availableSeatTransitNumber);
    }

    /**
     * Same steps for available_seat_transit_return, keyed by busRouteTransitReturnId.
     */
    public void insertAvailableSeatTransitReturn(String busRouteTransitReturnId,String availableSeatTransitReturnNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BUS_ROUTE_TRANSIT_RETURN_ID, busRouteTransitReturnId);
        values.put(AVAILABLE_SEAT_TRANSIT_RETURN_NUMBER, availableSeatTransitReturnNumber);

        db.insert(TABLE_NAME_AVAILABLE_SEAT_TRANSIT_RETURN, null, values);
        db.close();
        AppLog.Log("TAG","Inserted Seat "+availableSeatTransitReturnNumber);
    }



    /**
     * Stores one row in the route-keyed fare table. The route argument goes into busRouteId, the
     * column getVechileDetails filters on, and a null argument is stored as SQL NULL and comes
     * back as a null map value.
     */
    public void insertVehicleDetails(String route, String busType, String busTime,
                                     String terminalFare, String discountedFareAdult,
                                     String discountedFareChild, String memberPromoFare) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BUS_ROUTE_ID, route);
        values.put(BUS_TYPE, busType);
        values.put(BUS_TIME, busTime);
        values.put(TERMINAL_FARE, terminalFare);
        values.put(DISCOUNTED_FARE_ADULT, discountedFareAdult);
        values.put(DISCOUNTED_FARE_CHILD, discountedFareChild);
        values.put(MEMBER_PROMO_FARE, memberPromoFare);

        db.insert(TABLE_NAME_VEHICLE_DETAILS, null, values);
        db.close();
        AppLog.Log("TAG", "Inserted Vechile details busRouteId");
    }

    /**
     * Stores one outbound trip. Argument order matches the column order of
     * VEHICLE_DETAILS_NEW_TABLE_CREATE and the index order in getVechileDetailsNew, and the first
     * argument becomes that getter's lookup key.
     */
    public void insertVehicleDetailsNew(String VehicleTripRegistrationId, String RouteName, String VehicleName,
                                     String DepartureTime, String AvailableNumberOfSeats,
                                     String FarePrice, String AppFare, String ChildFare,
                                        String AppReturnFare, String Currency) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VEHICLE_TRIP_REGISTRATION_ID, VehicleTripRegistrationId);
        values.put(ROUTE_NAME, RouteName);
        values.put(VEHICLE_NAME, VehicleName);
        values.put(DEPARTURE_TIME, DepartureTime);
        values.put(AVAILABLE_NUMBER_OF_SEATS, AvailableNumberOfSeats);
        values.put(FARE_PRICE, FarePrice);
        values.put(APP_FARE, AppFare);
        values.put(CHILD_FARE, ChildFare);
        values.put(APP_RETURN_FARE, AppReturnFare);
        values.put(CURRENCY, Currency);

        db.insert(TABLE_NAME_VEHICLE_DETAILS_NEW, null, values);
        db.close();
        AppLog.Log("TAG", "Inserted Vechile details NewVehicleTripRegistrationId");
    }

    /**
     * Stores one return trip with the same ten fields as insertVehicleDetailsNew; the first
     * argument is the key getVechileDetailsReturn matches on.
     */
    public void insertVehicleDetailsReturn(String VehicleTripRegistrationReturnId, String RouteNameReturn, String VehicleNameReturn,
                                          String DepartureTimeReturn, String AvailableNumberOfSeatsReturn,
                                          String FarePriceReturn, String AppFareReturn, String ChildFareReturn,
                                          String AppReturnFareReturn, String CurrencyReturn) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VEHICLE_TRIP_REGISTRATION_RETURN_ID, VehicleTripRegistrationReturnId);
        values.put(ROUTE_NAME_RETURN, RouteNameReturn);
        values.put(VEHICLE_NAME_RETURN, VehicleNameReturn);
        values.put(DEPARTURE_TIME_RETURN, DepartureTimeReturn);
        values.put(AVAILABLE_NUMBER_OF_SEATS_RETURN, AvailableNumberOfSeatsReturn);
        values.put(FARE_PRICE_RETURN, FarePriceReturn);
        values.put(APP_FARE_RETURN, AppFareReturn);
        values.put(CHILD_FARE_RETURN, ChildFareReturn);
        values.put(APP_RETURN_FARE_RETURN, AppReturnFareReturn);
        values.put(CURRENCY_RETURN, CurrencyReturn);

        db.insert(TABLE_NAME_VEHICLE_DETAILS_RETURN, null, values);
        db.close();
        AppLog.Log("TAG", "Inserted Vechile details NewVehicleTripRegistrationId");
    }

    /**
     * Stores one transit trip; the first argument is the key getVechileDetailsTransit matches on,
     * and the row goes into the _departures table.
     */
    public void insertVehicleDetailsTransitDepartures(String VehicleTripRegistrationTransitId, String RouteNameTransit, String VehicleNameTransit,
                                          String DepartureTimeTransit, String AvailableNumberOfSeatsTransit,
                                          String FarePriceTransit, String AppFareTransit, String ChildFareTransit,
                                          String AppReturnFareTransit, String CurrencyTransit) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VEHICLE_TRIP_REGISTRATION_TRANSIT_ID, VehicleTripRegistrationTransitId);
        values.put(ROUTE_NAME_TRANSIT, RouteNameTransit);
        values.put(VEHICLE_NAME_TRANSIT, VehicleNameTransit);
        values.put(DEPARTURE_TIME_TRANSIT, DepartureTimeTransit);
        values.put(AVAILABLE_NUMBER_OF_SEATS_TRANSIT, AvailableNumberOfSeatsTransit);
        values.put(FARE_PRICE_TRANSIT, FarePriceTransit);
        values.put(APP_FARE_TRANSIT, AppFareTransit);
        values.put(CHILD_FARE_TRANSIT, ChildFareTransit);
        values.put(APP_RETURN_FARE_TRANSIT, AppReturnFareTransit);
        values.put(CURRENCY_TRANSIT, CurrencyTransit);

        db.insert(TABLE_NAME_VEHICLE_DETAILS_TRANSIT_DEPARTURES, null, values);
        db.close();
        AppLog.Log("TAG", "Inserted Vechile details NewVehicleTripRegistrationTransitId");
    }

    /**
     * Stores one transit-return trip; the first argument is the key getVechileDetailsTransitReturn
     * matches on.
     */
    public void insertVehicleDetailsTransitReturn(String VehicleTripRegistrationTransitReturnId, String RouteNameTransitReturn, String VehicleNameTransitReturn,
                                                  String DepartureTimeTransitReturn, String AvailableNumberOfSeatsTransitReturn,
                                                  String FarePriceTransitReturn, String AppFareTransitReturn, String ChildFareTransitReturn,
                                                  String AppReturnFareTransitReturn, String CurrencyTransitReturn) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VEHICLE_TRIP_REGISTRATION_TRANSIT_RETURN_ID, VehicleTripRegistrationTransitReturnId);
        values.put(ROUTE_NAME_TRANSIT_RETURN, RouteNameTransitReturn);
        values.put(VEHICLE_NAME_TRANSIT_RETURN, VehicleNameTransitReturn);
        values.put(DEPARTURE_TIME_TRANSIT_RETURN, DepartureTimeTransitReturn);
        values.put(AVAILABLE_NUMBER_OF_SEATS_TRANSIT_RETURN, AvailableNumberOfSeatsTransitReturn);
        values.put(FARE_PRICE_TRANSIT_RETURN, FarePriceTransitReturn);
        values.put(APP_FARE_TRANSIT_RETURN, AppFareTransitReturn);
        values.put(CHILD_FARE_TRANSIT_RETURN, ChildFareTransitReturn);
        values.put(APP_RETURN_FARE_TRANSIT_RETURN, AppReturnFareTransitReturn);
        values.put(CURRENCY_TRANSIT_RETURN, CurrencyTransitReturn);

        db.insert(TABLE_NAME_VEHICLE_DETAILS_TRANSIT_RETURN, null, values);
        db.close();
        AppLog.Log("TAG", "Inserted Vechile details NewVehicleTripRegistrationTransitReturnId");
    }

    /**
     * Empties only available_seat, by the same drop-and-recreate as deleteAllAvailableSeats; every
     * other table keeps its rows.
     */
    public void clearAllData() {

        SQLiteDatabase db = this.getWritableDatabase();
        // Drop and recreate rather than DELETE FROM: the table is rebuilt from the current CREATE
        // constant and its AUTOINCREMENT counter is reset, so new seat ids start again at 1.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_AVAILABLE_SEAT);
        db.execSQL(AVAILABLE_SEAT_TABLE_CREATE);
        db.close();
    }

    /**
     * Returns one map per stored seat of the route, in whatever order SQLite yields them, since
     * the query has no ORDER BY. For rows (R1,3), (R1,4) and (R2,5), a call with R1 returns two
     * maps with availableSeatNumber 3 and 4. No match gives an empty list, never null; a null
     * route id cannot be bound as a selection argument and makes the query throw.
     */
    public ArrayList<HashMap<String, String>> getAvailaleSeats(String bus_route_id) {

        Log.d("AvailableSeat DB", "Entry getAvailaleSeats: " + bus_route_id);
        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Projection order fixes the indexes read below: 0 is the route id, 1 is the seat number.
        // Each map therefore repeats the route id that was passed in.
        Cursor cursor = db.query(TABLE_NAME_AVAILABLE_SEAT, new String[]{BUS_ROUTE_ID, AVAILABLE_SEAT_NUMBER},
                BUS_ROUTE_ID + " =?", new String[]{bus_route_id}, null, null, null, null);

        // The getCount check guards the do-while, which would otherwise read row 0 of an empty
        // cursor before testing anything.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("bus_route_id", cursor.getString(0));
                map.put("availableSeatNumber", cursor.getString(1));
                Log.i("AvailableSeat DB", "Returned Result: " + cursor.getString(0) + " Seat: " + cursor.getString(1));
                sessionList.add(map);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database; after db.close the cursor's rows could no
        // longer be read.
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }

    /**
     * Uses the same map keys as getAvailaleSeats even though the column is busRouteReturnId, so a
     * caller can process outbound and return seat lists with one code path.
     */
    public ArrayList<HashMap<String, String>> getAvailaleSeatsReturn(String bus_route_id) {

        Log.i("AvailableSeat DB", "Entry getAvailaleSeats: " + bus_route_id);
        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME_AVAILABLE_SEAT_RETURN, new String[]{BUS_ROUTE_RETURN_ID, AVAILABLE_SEAT_RETURN_NUMBER},
                BUS_ROUTE_RETURN_ID + " =?", new String[]{bus_route_id}, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("bus_route_id", cursor.getString(0));
                map.put("availableSeatNumber", cursor.getString(1));
                Log.i("AvailableSeat DB", "Returned Result: " + cursor.getString(0) + " Seat: " + cursor.getString(1));
                sessionList.add(map);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }

    /**
     * Same shape and keys as getAvailaleSeats, reading available_seat_transit by
     * busRouteTransitId.
     */
    public ArrayList<HashMap<String, String>> getAvailaleSeatsTransit(String bus_route_id) {

        Log.i("AvailableSeat DB", "Entry getAvailaleSeats: " + bus_route_id);
        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME_AVAILABLE_SEAT_TRANSIT, new String[]{BUS_ROUTE_TRANSIT_ID, AVAILABLE_SEAT_TRANSIT_NUMBER},
                BUS_ROUTE_TRANSIT_ID + " =?", new String[]{bus_route_id}, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("bus_route_id", cursor.getString(0));
                map.put("availableSeatNumber", cursor.getString(1));
                Log.i("AvailableSeat DB", "Returned Result: " + cursor.getString(0) + " Seat: " + cursor.getString(1));
                sessionList.add(map);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }

    /**
     * Same shape and keys as getAvailaleSeats, reading available_seat_transit_return by
     * busRouteTransitReturnId.
     */
    public ArrayList<HashMap<String, String>> getAvailaleSeatsTransitReturn(String bus_route_id) {

        Log.i("AvailableSeat DB", "Entry getAvailaleSeats: " + bus_route_id);
        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME_AVAILABLE_SEAT_TRANSIT_RETURN, new String[]{BUS_ROUTE_TRANSIT_RETURN_ID, AVAILABLE_SEAT_TRANSIT_RETURN_NUMBER},
                BUS_ROUTE_TRANSIT_RETURN_ID + " =?", new String[]{bus_route_id}, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("bus_route_id", cursor.getString(0));
                map.put("availableSeatNumber", cursor.getString(1));
                Log.i("AvailableSeat DB", "Returned Result: " + cursor.getString(0) + " Seat: " + cursor.getString(1));
                sessionList.add(map);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }


    /**
     * Returns every fare row stored for the route, one map per row, or an empty list when none
     * match.
     */
    public ArrayList<HashMap<String, String>> getVechileDetails(String bus_route_id) {

        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Indexes 0 to 6 below follow this projection array, not the table layout: index 3 is
        // terminalFare because it is fourth in the array, while in the table it is the fifth
        // column after the id.
        Cursor cursor = db.query(TABLE_NAME_VEHICLE_DETAILS, new String[]{BUS_ROUTE_ID,
                        BUS_TYPE, BUS_TIME, TERMINAL_FARE, DISCOUNTED_FARE_ADULT, DISCOUNTED_FARE_CHILD, MEMBER_PROMO_FARE},
                BUS_ROUTE_ID + " =?", new String[]{bus_route_id}, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("bus_route_id", cursor.getString(0));
                map.put("bus_type", cursor.getString(1));
                map.put("bus_time", cursor.getString(2));
                map.put("terminal_fare", cursor.getString(3));
                map.put("discounted_fare_adult", cursor.getString(4));
                map.put("discounted_fare_child", cursor.getString(5));
                map.put("member_promo_fare", cursor.getString(6));
                Log.i("Vehicle Details DB", "Returned Result: " + cursor.getString(0) + " Bus Type: " + cursor.getString(1));
                sessionList.add(map);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }

    /**
     * The argument is matched against VehicleTripRegistrationId, the first value given to
     * insertVehicleDetailsNew, even though the parameter is called bus_route_id.
     */
    public ArrayList<HashMap<String, String>> getVechileDetailsNew(String bus_route_id) {

        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME_VEHICLE_DETAILS_NEW, new String[]{VEHICLE_TRIP_REGISTRATION_ID,
                        ROUTE_NAME, VEHICLE_NAME, DEPARTURE_TIME, AVAILABLE_NUMBER_OF_SEATS, FARE_PRICE, APP_FARE, CHILD_FARE, APP_RETURN_FARE, CURRENCY},
                VEHICLE_TRIP_REGISTRATION_ID + " =?", new String[]{bus_route_id}, null, null, null, null);

        // Each row becomes a map with snake_case keys in projection order, from
        // vehicle_trip_registration_id at index 0 to currency at index 9.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> map = new HashMap<String, String>();

                map.put("vehicle_trip_registration_id", cursor.getString(0));
                map.put("route_name", cursor.getString(1));
                map.put("vehicle_name", cursor.getString(2));
                map.put("departure_time", cursor.getString(3));
                map.put("available_number_of_seats", cursor.getString(4));
                map.put("fare_price", cursor.getString(5));
                map.put("app_fare", cursor.getString(6));
                map.put("child_fare", cursor.getString(7));
                map.put("app_return_fare", cursor.getString(8));
                map.put("currency", cursor.getString(9));
                Log.i("Vehicle Details New DB", "Returned Result: " + cursor.getString(0) + " Bus Type: " + cursor.getString(1));
                sessionList.add(map);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }

    /**
     * Same ten fields as getVechileDetailsNew, but indexes 6 to 8 are stored under
     * app_fare_return, child_fare_return and app_return_fare_return. Code that reads both outbound
     * and return lists must use these different keys for those three fares; the other seven keys
     * match.
     */
    public ArrayList<HashMap<String, String>> getVechileDetailsReturn(String return_bus_route_id) {

        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME_VEHICLE_DETAILS_RETURN, new String[]{VEHICLE_TRIP_REGISTRATION_RETURN_ID,
                        ROUTE_NAME_RETURN, VEHICLE_NAME_RETURN, DEPARTURE_TIME_RETURN, AVAILABLE_NUMBER_OF_SEATS_RETURN, FARE_PRICE_RETURN, APP_FARE_RETURN, CHILD_FARE_RETURN, APP_RETURN_FARE_RETURN, CURRENCY_RETURN},
                VEHICLE_TRIP_REGISTRATION_RETURN_ID + " =?", new String[]{return_bus_route_id}, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("vehicle_trip_registration_id", cursor.getString(0));
                map.put("route_name", cursor.getString(1));
                map.put("vehicle_name", cursor.getString(2));
                map.put("departure_time", cursor.getString(3));
                map.put("available_number_of_seats", cursor.getString(4));
                map.put("fare_price", cursor.getString(5));
                map.put("app_fare_return", cursor.getString(6));
                map.put("child_fare_return", cursor.getString(7));
                map.put("app_return_fare_return", cursor.getString(8));
                map.put("currency", cursor.getString(9));
                Log.i("Vehicle Details New DB", "Returned Result: " + cursor.getString(0) + " Bus Type: " + cursor.getString(1));
                sessionList.add(map);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }

    /**
     * Reads the transit table by VehicleTripRegistrationTransitId and uses exactly the outbound
     * keys of getVechileDetailsNew, including the unsuffixed fare keys.
     */
    public ArrayList<HashMap<String, String>> getVechileDetailsTransit(String vehicle_trip_registration_transit_id) {

        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME_VEHICLE_DETAILS_TRANSIT_DEPARTURES, new String[]{VEHICLE_TRIP_REGISTRATION_TRANSIT_ID,
                        ROUTE_NAME_TRANSIT, VEHICLE_NAME_TRANSIT, DEPARTURE_TIME_TRANSIT, AVAILABLE_NUMBER_OF_SEATS_TRANSIT, FARE_PRICE_TRANSIT, APP_FARE_TRANSIT, CHILD_FARE_TRANSIT, APP_RETURN_FARE_TRANSIT, CURRENCY_TRANSIT},
                VEHICLE_TRIP_REGISTRATION_TRANSIT_ID + " =?", new String[]{vehicle_trip_registration_transit_id}, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("vehicle_trip_registration_id", cursor.getString(0));
                map.put("route_name", cursor.getString(1));
                map.put("vehicle_name", cursor.getString(2));
                map.put("departure_time", cursor.getString(3));
                map.put("available_number_of_seats", cursor.getString(4));
                map.put("fare_price", cursor.getString(5));
                map.put("app_fare", cursor.getString(6));
                map.put("child_fare", cursor.getString(7));
                map.put("app_return_fare", cursor.getString(8));
                map.put("currency", cursor.getString(9));
                Log.i("Vehicle Details New DB", "Returned Result: " + cursor.getString(0) + " Bus Type: " + cursor.getString(1));
                sessionList.add(map);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }

    /**
     * Reads the transit-return table and uses the same keys as getVechileDetailsReturn, with the
     * _return suffix on the three fares at indexes 6 to 8.
     */
    public ArrayList<HashMap<String, String>> getVechileDetailsTransitReturn(String vehicle_trip_registration_transit_return_id) {

        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME_VEHICLE_DETAILS_TRANSIT_RETURN, new String[]{VEHICLE_TRIP_REGISTRATION_TRANSIT_RETURN_ID,
                        ROUTE_NAME_TRANSIT_RETURN, VEHICLE_NAME_TRANSIT_RETURN, DEPARTURE_TIME_TRANSIT_RETURN, AVAILABLE_NUMBER_OF_SEATS_TRANSIT_RETURN, FARE_PRICE_TRANSIT_RETURN, APP_FARE_TRANSIT_RETURN, CHILD_FARE_TRANSIT_RETURN, APP_RETURN_FARE_TRANSIT_RETURN, CURRENCY_TRANSIT_RETURN},
                VEHICLE_TRIP_REGISTRATION_TRANSIT_RETURN_ID + " =?", new String[]{vehicle_trip_registration_transit_return_id}, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("vehicle_trip_registration_id", cursor.getString(0));
                map.put("route_name", cursor.getString(1));
                map.put("vehicle_name", cursor.getString(2));
                map.put("departure_time", cursor.getString(3));
                map.put("available_number_of_seats", cursor.getString(4));
                map.put("fare_price", cursor.getString(5));
                map.put("app_fare_return", cursor.getString(6));
                map.put("child_fare_return", cursor.getString(7));
                map.put("app_return_fare_return", cursor.getString(8));
                map.put("currency", cursor.getString(9));
                Log.i("Vehicle Details New DB", "Returned Result: " + cursor.getString(0) + " Bus Type: " + cursor.getString(1));
                sessionList.add(map);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }

    /**
     * Same effect as clearAllData: available_seat is dropped and recreated empty, with its id
     * counter reset.
     */
    public void deleteAllAvailableSeats() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_AVAILABLE_SEAT);
        db.execSQL(AVAILABLE_SEAT_TABLE_CREATE);
        db.close();
    }

    /**
     * Empties available_seat_return by drop-and-recreate; the outbound seat table is left
     * untouched.
     */
    public void deleteAllAvailableSeatsReturn() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_AVAILABLE_SEAT_RETURN);
        db.execSQL(AVAILABLE_SEAT_RETURN_TABLE_CREATE);
        db.close();
    }

    /**
     * Empties available_seat_transit by drop-and-recreate.
     */
    public void deleteAllAvailableSeatsTransit() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_AVAILABLE_SEAT_TRANSIT);
        db.execSQL(AVAILABLE_SEAT_TRANSIT_TABLE_CREATE);
        db.close();
    }

    /**
     * Empties available_seat_transit_return by drop-and-recreate.
     */
    public void deleteAllAvailableSeatsTransitReturn() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_AVAILABLE_SEAT_TRANSIT_RETURN);
        db.execSQL(AVAILABLE_SEAT_TRANSIT_RETURN_TABLE_CREATE);
        db.close();
    }

    /**
     * Empties the route-keyed vehicle_details table; the trip-keyed tables keep their rows.
     */
    public void deleteAllVehicleDetails() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS);
        db.execSQL(VEHICLE_DETAILS_TABLE_CREATE);
        db.close();
    }

    /**
     * Empties vehicle_details_new, the outbound trip table read by getVechileDetailsNew.
     */
    public void deleteAllVehicleDetailsNew() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS_NEW);
        db.execSQL(VEHICLE_DETAILS_NEW_TABLE_CREATE);
        db.close();
    }

    /**
     * Empties vehicle_details_return by drop-and-recreate.
     */
    public void deleteAllVehicleDetailsReturn() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS_RETURN);
        db.execSQL(VEHICLE_DETAILS_RETURN_TABLE_CREATE);
        db.close();
    }

    /**
     * Drops vehicle_details_transit_departures and recreates it from
     * VEHICLE_DETAILS_TRANSIT_TABLE_CREATE, which builds that same table name.
     */
    public void deleteAllVehicleDetailsTransit() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS_TRANSIT_DEPARTURES);
        db.execSQL(VEHICLE_DETAILS_TRANSIT_TABLE_CREATE);
        db.close();
    }

    /**
     * Empties vehicle_details_transit_return by drop-and-recreate.
     */
    public void deleteAllVehicleDetailsTransitReturn() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_VEHICLE_DETAILS_TRANSIT_RETURN);
        db.execSQL(VEHICLE_DETAILS_TRANSIT_RETURN_TABLE_CREATE);
        db.close();
    }

    /* BUS AVAILABLE SEAT TABLE TRANSIT */
    private static final String TABLE_NAME_AVAILABLE_SEAT_TRANSIT = "available_seat_transit";
    /**
     * Autoincrement key of the transit seat table, reset whenever deleteAllAvailableSeatsTransit
     * drops the table.
     */
    private static final String AVAILABLE_SEAT_TRANSIT_TABLE_ID = "availableSeatTransitTableId";
    /**
     * Route column of the transit seat table; both insertAvailableSeatTransit and
     * getAvailaleSeatsTransit use it, so the same string must be passed to both.
     */
    private static final String BUS_ROUTE_TRANSIT_ID = "busRouteTransitId";
    private static final String AVAILABLE_SEAT_TRANSIT_NUMBER = "availableSeatTransitNumber";

    /**
     * Same one-seat-per-row layout as the outbound and return seat tables.
     */
    private static final String AVAILABLE_SEAT_TRANSIT_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_AVAILABLE_SEAT_TRANSIT + " (" +
                    AVAILABLE_SEAT_TRANSIT_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    BUS_ROUTE_TRANSIT_ID + " TEXT, " +
                    AVAILABLE_SEAT_TRANSIT_NUMBER + " TEXT" +
                    " );";

    /* BUS AVAILABLE SEAT TABLE TRANSIT RETURN */
    private static final String TABLE_NAME_AVAILABLE_SEAT_TRANSIT_RETURN = "available_seat_transit_return";
    private static final String AVAILABLE_SEAT_TRANSIT_RETURN_TABLE_ID = "availableSeatTransitReturnTableId";
    /**
     * Route column of the transit-return seat table, written by insertAvailableSeatTransitReturn
     * and filtered by getAvailaleSeatsTransitReturn.
     */
    private static final String BUS_ROUTE_TRANSIT_RETURN_ID = "busRouteTransitReturnId";
    private static final String AVAILABLE_SEAT_TRANSIT_RETURN_NUMBER = "availableSeatTransitReturnNumber";

    /**
     * Same one-seat-per-row layout as the other seat tables.
     */
    private static final String AVAILABLE_SEAT_TRANSIT_RETURN_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_AVAILABLE_SEAT_TRANSIT_RETURN + " (" +
                    AVAILABLE_SEAT_TRANSIT_RETURN_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    BUS_ROUTE_TRANSIT_RETURN_ID + " TEXT, " +
                    AVAILABLE_SEAT_TRANSIT_RETURN_NUMBER + " TEXT" +
                    " );";

    /* VEHICLES DETAILS TABLES */
    private static final String VEHICLE_DETAILS_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_VEHICLE_DETAILS + " (" +
                    VEHICLE_DETAILS_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    BUS_ROUTE_ID + " TEXT, " +
                    BUS_TYPE + " TEXT, " +
                    BUS_TIME + " TEXT, " +
                    TERMINAL_FARE + " TEXT, " +
                    DISCOUNTED_FARE_ADULT + " TEXT, " +
                    DISCOUNTED_FARE_CHILD + " TEXT, " +
                    MEMBER_PROMO_FARE + " TEXT" +
                    " );";

    /**
     * Column order here matches the argument order of insertVehicleDetailsNew and the index order
     * in getVechileDetailsNew, so all three must change together.
     */
    private static final String VEHICLE_DETAILS_NEW_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_VEHICLE_DETAILS_NEW + " (" +
                    VEHICLE_DETAILS_NEW_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    VEHICLE_TRIP_REGISTRATION_ID + " TEXT, " +
                    ROUTE_NAME + " TEXT, " +
                    VEHICLE_NAME + " TEXT, " +
                    DEPARTURE_TIME + " TEXT, " +
                    AVAILABLE_NUMBER_OF_SEATS + " TEXT, " +
                    FARE_PRICE + " TEXT, " +
                    APP_FARE + " TEXT, " +
                    CHILD_FARE + " TEXT, " +
                    APP_RETURN_FARE + " TEXT, " +
                    CURRENCY + " TEXT" +
                    " );";

    /* VEHICLES DETAILS TABLE RETURN */
    private static final String VEHICLE_DETAILS_RETURN_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_VEHICLE_DETAILS_RETURN + " (" +
                    VEHICLE_DETAILS_RETURN_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    VEHICLE_TRIP_REGISTRATION_RETURN_ID + " TEXT, " +
                    ROUTE_NAME_RETURN + " TEXT, " +
                    VEHICLE_NAME_RETURN + " TEXT, " +
                    DEPARTURE_TIME_RETURN + " TEXT, " +
                    AVAILABLE_NUMBER_OF_SEATS_RETURN + " TEXT, " +
                    FARE_PRICE_RETURN + " TEXT, " +
                    APP_FARE_RETURN + " TEXT, " +
                    CHILD_FARE_RETURN + " TEXT, " +
                    APP_RETURN_FARE_RETURN + " TEXT, " +
                    CURRENCY_RETURN + " TEXT" +
                    " );";

    /* VEHICLES DETAILS TABLES TRANSIT */
    private static final String VEHICLE_DETAILS_TRANSIT_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_VEHICLE_DETAILS_TRANSIT_DEPARTURES + " (" +
                    VEHICLE_DETAILS_TRANSIT_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    VEHICLE_TRIP_REGISTRATION_TRANSIT_ID + " TEXT, " +
                    ROUTE_NAME_TRANSIT + " TEXT, " +
                    VEHICLE_NAME_TRANSIT + " TEXT, " +
                    DEPARTURE_TIME_TRANSIT + " TEXT, " +
                    AVAILABLE_NUMBER_OF_SEATS_TRANSIT + " TEXT, " +
                    FARE_PRICE_TRANSIT + " TEXT, " +
                    APP_FARE_TRANSIT + " TEXT, " +
                    CHILD_FARE_TRANSIT + " TEXT, " +
                    APP_RETURN_FARE_TRANSIT + " TEXT, " +
                    CURRENCY_TRANSIT + " TEXT" +
                    " );";

    /**
     * Column order here matches insertVehicleDetailsTransitReturn and
     * getVechileDetailsTransitReturn, so a new column must be added in all three places.
     */
    private static final String VEHICLE_DETAILS_TRANSIT_RETURN_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_VEHICLE_DETAILS_TRANSIT_RETURN + " (" +
                    VEHICLE_DETAILS_TRANSIT_RETURN_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    VEHICLE_TRIP_REGISTRATION_TRANSIT_RETURN_ID + " TEXT, " +
                    ROUTE_NAME_TRANSIT_RETURN + " TEXT, " +
                    VEHICLE_NAME_TRANSIT_RETURN + " TEXT, " +
                    DEPARTURE_TIME_TRANSIT_RETURN + " TEXT, " +
                    AVAILABLE_NUMBER_OF_SEATS_TRANSIT_RETURN + " TEXT, " +
                    FARE_PRICE_TRANSIT_RETURN + " TEXT, " +
                    APP_FARE_TRANSIT_RETURN + " TEXT, " +
                    CHILD_FARE_TRANSIT_RETURN + " TEXT, " +
                    APP_RETURN_FARE_TRANSIT_RETURN + " TEXT, " +
                    CURRENCY_TRANSIT_RETURN + " TEXT" +
                    " );";

    /* NOTIFICATION TABLE */
    private static final String TABLE_NAME_NOTIFICATION = "notification";
    /**
     * Autoincrement id, the only column that tells notifications apart; getNotificationX and
     * getUnReadNotification sort on it descending to list the newest first.
     */
    private static final String NOTIFICATION_TABLE_ID = "notificationTableId";
    private static final String NOTIFICATION_BODY = "notificationBody";
    private static final String NOTIFICATION_DATE = "notificationDate";
    private static final String NOTIFICATION_TIME = "notificationTime";
    /**
     * Status is free text with no fixed set of values; getUnReadNotification matches it by exact
     * string equality.
     */
    private static final String NOTIFICATION_STATUS = "notificationStatus";

    /**
     * With SELECT *, columns come back in this order: id 0, body 1, date 2, time 3, status 4;
     * getNotificationX and getUnReadNotification read them by those positions.
     */
    private static final String NOTIFICATION_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_NOTIFICATION + " (" +
                    NOTIFICATION_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    NOTIFICATION_BODY + " TEXT, " +
                    NOTIFICATION_DATE + " TEXT, " +
                    NOTIFICATION_TIME + " TEXT, " +
                    NOTIFICATION_STATUS + " TEXT" +
                    " );";

    /* Notification tables */
    public void insertNotification(String notificationBody, String notificationDate,
                                   String notificationTime, String notificationStatus) {

        // Each new notification gets the next id, so it sorts ahead of all older ones in the
        // descending queries.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NOTIFICATION_BODY, notificationBody);
        values.put(NOTIFICATION_DATE, notificationDate);
        values.put(NOTIFICATION_TIME, notificationTime);
        values.put(NOTIFICATION_STATUS, notificationStatus);

        db.insert(TABLE_NAME_NOTIFICATION, null, values);
        db.close();
    }

    /**
     * Changes only the status of the row with the matching id; an id with no row updates nothing
     * and is not reported. The id comes from the notificationTableID key of getUnReadNotification,
     * the only read method here that returns it.
     */
    public void updateNotification(String notificationTableId, String notificationStatus) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NOTIFICATION_STATUS, notificationStatus);

        // String.valueOf turns a null id into the text null, which matches no integer id, so the
        // update then changes nothing.
        db.update(TABLE_NAME_NOTIFICATION, values, "notificationTableId=?", new String[]{String.valueOf(notificationTableId)});
        db.close();
    }

    /**
     * Returns every notification newest first, or null if the query or cursor reading throws
     * anything, Error included. The id in column 0 is not copied into the Notification objects, so
     * callers cannot use this list to call updateNotification.
     */
    public ArrayList<Notification> getNotificationX() {
        ArrayList<Notification> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;
        try {

            // The ORDER BY on the autoincrement id makes the newest insert come first, e.g. ids 1,
            // 2, 3 are returned as 3, 2, 1.
            cursor = db.rawQuery("Select * from "+TABLE_NAME_NOTIFICATION+" ORDER BY "+NOTIFICATION_TABLE_ID+" DESC", null);

            // On an empty table moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and an empty list is returned, not null.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

                Notification notification = new Notification();
                notification.setNotificationBody(cursor.getString(1));
                notification.setNotificationDate(cursor.getString(2));
                notification.setNotificationTime(cursor.getString(3));
                notification.setNotificationStatus(cursor.getString(4));
                Log.i("Notification DB", "Exist: " + cursor.getString(2) + " Time: " + cursor.getString(3));
                sessionList.add(notification);

            }
            if (cursor != null) {
                cursor.close();
            }
            db.close();

        } catch (Exception e) {
            // Both catch paths release the cursor and the database before returning null, so
            // callers must test for null as well as for an empty list.
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            return null;
        } catch (Error error) {

            if (cursor != null) {
                cursor.close();
            }
            db.close();
            return null;
        }
        return sessionList;
    }

    /**
     * Unlike getNotificationX, there is no ORDER BY and no try/catch: failures propagate to the
     * caller, an empty table gives an empty list, and rows come in whatever order SQLite returns
     * them.
     */
    public ArrayList<Notification> getNotification() {
        ArrayList<Notification> sessionList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // The four-column projection leaves out the id, so indexes 0 to 3 below are body, date,
        // time and status.
        Cursor cursor = db.query(TABLE_NAME_NOTIFICATION, new String[]{NOTIFICATION_BODY, NOTIFICATION_DATE,NOTIFICATION_TIME, NOTIFICATION_STATUS},
                null, null, null, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Notification notification = new Notification();
                notification.setNotificationBody(cursor.getString(0));
                notification.setNotificationDate(cursor.getString(1));
                notification.setNotificationTime(cursor.getString(2));
                notification.setNotificationStatus(cursor.getString(3));

                Log.i("Notification DB", "Exist: " + cursor.getString(2) + " Time: " + cursor.getString(3));
                sessionList.add(notification);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        db.close();
        return sessionList;
    }

    /**
     * Returns rows whose status equals the given string exactly, newest first, as maps that
     * include the id. If ids 1, 2, 3 have statuses 0, 1, 0, a call with 0 returns the maps for ids
     * 3 and then 1. Returns null after any exception or Error.
     */
    public ArrayList<HashMap<String, String>> getUnReadNotification(String status) {
        ArrayList<HashMap<String, String>> sessionList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        // The status is bound through the placeholder rather than concatenated, so any text can be
        // matched without quoting.
        String query="Select * from "+TABLE_NAME_NOTIFICATION+" WHERE "+NOTIFICATION_STATUS+" = ? ORDER BY "+NOTIFICATION_TABLE_ID+" DESC";
        Cursor cursor = null;

        try {

            // String.valueOf turns a null status into the text null, so a null argument matches
            // only rows whose status is that literal text, never rows stored with SQL NULL.
            cursor = db.rawQuery(query, new String[]{String.valueOf(status)});

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<String, String>();
                // The key is notificationTableID with capital ID, unlike the column name; this
                // value is what updateNotification expects as its id.
                map.put("notificationTableID", cursor.getString(0));
                map.put("notificationBody", cursor.getString(1));
                map.put("notificationDate", cursor.getString(2));
                map.put("notificationTime", cursor.getString(3));
                map.put("notificationStatus", cursor.getString(4));
                Log.i("Notification DB", "Exist: " + cursor.getString(2) + " Time: " + cursor.getString(3));
                sessionList.add(map);
            }

            if (cursor != null) cursor.close();
            db.close();

            // The success path returns from inside the try, so the cleanup below runs only after
            // one of the catches has fired.
            return sessionList;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }

        if (cursor != null) cursor.close();
        db.close();
        // Null signals failure; an empty match still gives an empty list from the try block.
        return null;
    }
}
