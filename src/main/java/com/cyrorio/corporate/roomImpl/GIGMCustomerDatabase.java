/*
 * Room database exposing twelve DAOs, handed out either as one lazily built static instance (with)
 * or through an Observable (withRx). Every build shares one cached thread pool for Room queries,
 * transactions and Rx scheduling. Any upgrade without a migration path, and any downgrade, wipes
 * and recreates the tables instead of failing.
 */
package com.cyrorio.corporate.roomImpl;

import android.content.Context;
import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyrorio.corporate.roomImpl.daos.availableTripsDaos.AvailableTripsDao;
import com.cyrorio.corporate.roomImpl.daos.bookingDaos.bookingInfoDaos.BookingInfoDao;
import com.cyrorio.corporate.roomImpl.daos.busDaos.BusesDao;
import com.cyrorio.corporate.roomImpl.daos.liteDaos.LiteBusesDao;
import com.cyrorio.corporate.roomImpl.daos.liteDaos.LitePassengerDao;
import com.cyrorio.corporate.roomImpl.daos.liteDaos.liteRoutesDaos.LiteRoutesDao;
import com.cyrorio.corporate.roomImpl.daos.paymentGatewayDaos.PaymentGatewayDao;
import com.cyrorio.corporate.roomImpl.daos.pickUpPointDaos.PickUpPointsDao;
import com.cyrorio.corporate.roomImpl.daos.rescheduleDaos.ticketSearchDaos.TicketSearchDao;
import com.cyrorio.corporate.roomImpl.daos.routesDaos.RoutesDaos;
import com.cyrorio.corporate.roomImpl.daos.terminalDaos.TerminalDao;
import com.cyrorio.corporate.roomImpl.daos.travelDocumentDao.TravelDocumentDao;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GIGMCustomerDatabase extends RoomDatabase {

    @Override
    public SupportSQLiteOpenHelper getOpenHelper() {
        return super.getOpenHelper();
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            getOpenHelper().getWritableDatabase().query("PRAGMA journal_mode = WAL;", null).close();
        }
    }

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //Nothing to migrate
        }
    };
    public static final int DB_VERSION = 17;
    public static String DB_NAME = "db_GIGM_CUSTOMER_DB";
    /**
     * Room runs queries and transactions on this pool, and withRx subscribes and observes on it
     * too; a cached pool reuses idle threads and adds one per extra concurrent task.
     */
    private static ExecutorService executorService = Executors.newCachedThreadPool();
    private static GIGMCustomerDatabase appDataBase;

    /**
     * Builds the database on the first call and returns that same object on every later call.
     */
    private static GIGMCustomerDatabase getInstance(Context context) {
        if(appDataBase == null) {
            appDataBase = buildDataBaseInstance(context);
        }
        return appDataBase;
    }

    /**
     * Unlike with, this neither reads nor fills the cached instance: it builds a new database
     * object on each call. Because just takes an already computed value, that build runs on the
     * caller's thread when the Observable is created, and only delivery moves to the pool.
     */
    public static Observable<GIGMCustomerDatabase> withRx(Context context) {
        return Observable.just(buildDataBaseInstance(context))
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(Schedulers.from(executorService));
    }

    public static GIGMCustomerDatabase with(Context context) {
        return getInstance(context);
    }

    /**
     * The general fallbacks drop and recreate all tables on any upgrade without a registered
     * migration, and on any downgrade. The explicit list also marks 1 to 34 as starting versions
     * to wipe, so an install at, say, version 12 loses its data when it opens at 17.
     */
    private static GIGMCustomerDatabase buildDataBaseInstance(Context context) {
        return Room.databaseBuilder(context, GIGMCustomerDatabase.class, DB_NAME)
                .setQueryExecutor(executorService)
                .setTransactionExecutor(executorService)
                .fallbackToDestructiveMigration()
                .fallbackToDestructiveMigrationOnDowngrade()
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6, 7, 8, 9,
                        10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
                        25, 26, 27, 28, 29, 30, 31, 32, 33, 34
                        )
                .build();
    }

    public abstract LiteBusesDao liteBusesDao();
    public abstract LiteRoutesDao liteRoutesDao();
    public abstract TicketSearchDao ticketSearchDao();

    public abstract PaymentGatewayDao paymentGatewayDao();

    public abstract LitePassengerDao litePassengerDao();
    public abstract BusesDao busesDao();

    public abstract PickUpPointsDao pickUpPointsDao();
    public abstract TerminalDao terminalDao();
    public abstract RoutesDaos routesDaos();
    public abstract BookingInfoDao bookingInfoDao();

    public abstract AvailableTripsDao availableTripsDao();

    public abstract TravelDocumentDao travelDocumentDao();

    @Override
    public void clearAllTables() {

    }


}
