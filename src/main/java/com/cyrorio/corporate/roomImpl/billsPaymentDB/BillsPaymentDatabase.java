/*
 * Room database for bills payment billers, categories and payment items, built once per process
 * and handed out directly or through an Observable. After Room's init the file is opened at once
 * and, except on SDK 25, switched to write-ahead logging. Queries, transactions and the Observable
 * all use one shared cached thread pool, and older schemas are wiped rather than migrated.
 */
package com.cyrorio.corporate.roomImpl.billsPaymentDB;

import android.content.Context;
import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersCategory.BillersCategoryDao;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersDao.BillersDao;
import com.cyrorio.corporate.roomImpl.billsPaymentDB.daos.billersPaymentItem.BillersPaymentItemDao;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BillsPaymentDatabase extends RoomDatabase {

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
    public static final int DB_VERSION = 1;
    public static String DB_NAME = "db_bills_payment";
    private static final ExecutorService executorService = Executors.newCachedThreadPool();
    private static BillsPaymentDatabase appDataBase;

    /**
     * Synchronized, so two threads making the first call together still build only one database;
     * every later call returns the cached object.
     */
    private static synchronized BillsPaymentDatabase getInstance(Context context) {
        if(appDataBase == null) {
            appDataBase = buildDataBaseInstance(context);
        }
        return appDataBase;
    }

    /**
     * Delivery also happens on the pool, so downstream work runs off the caller's thread unless
     * the subscriber adds its own observeOn. Every subscription gets the same cached instance that
     * with returns.
     */
    public static Observable<BillsPaymentDatabase> withRx(final Context context) {
        // The cached instance is obtained lazily on subscription, on the executor's thread.
        return Observable.fromCallable(new Callable<BillsPaymentDatabase>() {
                    @Override
                    public BillsPaymentDatabase call() {
                        return getInstance(context);
                    }
                })
                .subscribeOn(Schedulers.from(executorService))
                .observeOn(Schedulers.from(executorService));
    }

    public static BillsPaymentDatabase with(Context context) {
        return getInstance(context);
    }

    /**
     * Versions 21 to 31 are missing from the explicit list, but the general destructive fallback
     * above still wipes the tables for them whenever no migration path exists.
     */
    private static BillsPaymentDatabase buildDataBaseInstance(Context context) {
        return Room.databaseBuilder(context, BillsPaymentDatabase.class, DB_NAME)
                .setQueryExecutor(executorService)
                .setTransactionExecutor(executorService)
                .fallbackToDestructiveMigration()
                .fallbackToDestructiveMigrationOnDowngrade()
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6, 7, 8, 9,
                        10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 32, 33, 34
                )
                .build();
    }

    public abstract BillersPaymentItemDao billersPaymentItemDao();
    public abstract BillersCategoryDao billersCategoryDao();
    public abstract BillersDao billersDao();

    /**
     * BillsPaymentDatabase_Impl replaces this with a version that deletes every row of the three
     * tables.
     */
    @Override
    public void clearAllTables() {

    }
}
