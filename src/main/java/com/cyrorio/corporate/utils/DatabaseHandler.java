/*
 * Keeps two local SQLite tables: breakdown rows, whose seven fields are all stored as text, and
 * home slide images with a URL, description and action. Every public method opens the database
 * with getWritableDatabase and closes it before returning, so no connection stays open between
 * calls. Reads turn each row into a map keyed by the column-name constants, reading cursor columns
 * by position, and return null instead of a list when anything fails. Clearing a table drops it
 * and recreates it from the same CREATE statement that onCreate uses.
 */
package com.cyrorio.corporate.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SQLiteOpenHelper
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes the helper call onUpgrade on the next open, which drops both
     * tables and loses their rows.
     */
    private static final int db_version = 1;
    private static final String db_name = "break_down_db";
    private static final String TABLE_NAME_BREAK_DOWN = "breakdown";
    private static final String BREAK_DOWN_TABLE_ID = "breakdownTableId";
    private static final String SUB_CATEGORY_ID = "subcategoryId";
    private static final String SUB_CATEGORY_NAME = "subcategoryName";
    private static final String SUB_CATEGORY_PRICE = "subcategoryPrice";
    private static final String SUB_CATEGORY_QUANTITY = "subcategoryQuantity";
    private static final String SUB_CATEGORY_QUANTITY_PRICE = "subcategoryQuantityPrice";
    private static final String SUB_CATEGORY_SLEEPOVER = "subcategorySleepOver";
    private static final String SUB_CATEGORY_PRICE_TOTAL = "subcategoryPriceTotal";
    /**
     * Column order here fixes the cursor positions the read methods use: 0 breakdownTableId, 1
     * subcategoryId, 2 name, 3 price, 4 quantity, 5 sleepover, 6 total, 7 quantityPrice.
     * quantityPrice comes last even though its constant is declared before sleepover, so
     * reordering columns means changing every getString index.
     */
    private static final String BREAK_DOWN_TABLE_CREATE =
            "CREATE TABLE " + TABLE_NAME_BREAK_DOWN + " (" +
                    BREAK_DOWN_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    SUB_CATEGORY_ID + " TEXT, " +
                    SUB_CATEGORY_NAME + " TEXT, " +
                    SUB_CATEGORY_PRICE + " TEXT, " +
                    SUB_CATEGORY_QUANTITY + " TEXT, " +
                    SUB_CATEGORY_SLEEPOVER + " TEXT, " +
                    SUB_CATEGORY_PRICE_TOTAL + " TEXT, " +
                    SUB_CATEGORY_QUANTITY_PRICE + " TEXT " + ");";


    // home_slide_images table
    private static final String TABLE_NAME_HOME_SLIDE_IMAGES = "home_slide_images";
    private static final String HOME_SLIDE_IMAGES_TABLE_ID = "homeSlideImagesTableId";
    private static final String IMAGE_URL = "imageUrl";
    private static final String IMAGE_DESC = "imageDesc";
    private static final String IMAGE_ACTION = "imageAction";
    /**
     * Positions used by the reads are 0 homeSlideImagesTableId, 1 imageUrl, 2 imageDesc and 3
     * imageAction.
     */
    private static final String HOME_SLIDE_IMAGES_CREATE =
            "CREATE TABLE " + TABLE_NAME_HOME_SLIDE_IMAGES + " (" +
                    HOME_SLIDE_IMAGES_TABLE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    IMAGE_URL + " TEXT, " +
                    IMAGE_DESC + " TEXT, " +
                    IMAGE_ACTION + " TEXT " + ");";

    /**
     * The database file is created lazily: onCreate runs on the first getWritableDatabase call,
     * not here.
     */
    public DatabaseHandler(Context context) {
        super(context, db_name, null, db_version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(BREAK_DOWN_TABLE_CREATE);
        db.execSQL(HOME_SLIDE_IMAGES_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new version numbers are not consulted, so any upgrade wipes both tables and
        // rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_BREAK_DOWN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_HOME_SLIDE_IMAGES);
        onCreate(db);
    }


    // breakdown
    public void insertBreakdown(String subcategoryId, String subcategoryName, String subcategoryPrice,
                                String subcategoryQuantity, String subcategorySleepOver,
                                String subcategoryPriceTotal, String subcategoryQuantityPrice) {
        // Only the autoincrement id is unique, so inserting the same subcategoryId twice gives two
        // rows, and checkBreakdownExist and deleteSingleBreakdown then see both.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SUB_CATEGORY_ID, subcategoryId);
        values.put(SUB_CATEGORY_NAME, subcategoryName);
        values.put(SUB_CATEGORY_PRICE, subcategoryPrice);
        values.put(SUB_CATEGORY_QUANTITY, subcategoryQuantity);
        values.put(SUB_CATEGORY_SLEEPOVER, subcategorySleepOver);
        values.put(SUB_CATEGORY_PRICE_TOTAL, subcategoryPriceTotal);
        values.put(SUB_CATEGORY_QUANTITY_PRICE, subcategoryQuantityPrice);
        db.insert(TABLE_NAME_BREAK_DOWN, null, values);
        // Because the handle is closed here, each later call opens a fresh one through the helper.
        db.close();
    }

    // Home Slide Images
    public void insertHomeSlideImages(String imageUrl, String imageDesc, String imageAction) {
        // Uses the same open, insert, close pattern as insertBreakdown, with no duplicate check on
        // imageUrl.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(IMAGE_URL, imageUrl);
        values.put(IMAGE_DESC, imageDesc);
        values.put(IMAGE_ACTION, imageAction);
        db.insert(TABLE_NAME_HOME_SLIDE_IMAGES, null, values);
        db.close();
    }

    /**
     * Returns every breakdown row in the order SQLite yields them, without the autoincrement id.
     * An empty table gives an empty list, while any Exception or Error gives null, so callers must
     * handle both cases.
     */
    public ArrayList<HashMap<String, String>> getBreakdown() {
        ArrayList<HashMap<String, String>> mTableList = new ArrayList<HashMap<String, String>>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = null;
        try {
            String query = "Select * from " + TABLE_NAME_BREAK_DOWN;
            mCursor = db.rawQuery(query, null);
            // On an empty result moveToFirst leaves the cursor past the end, so isAfterLast is
            // true at once and the loop body never runs.
            mCursor.moveToFirst();

            while (!mCursor.isAfterLast()) {
                HashMap<String, String> mTable = new HashMap<>();
                mTable.put(SUB_CATEGORY_ID, mCursor.getString(1));
                mTable.put(SUB_CATEGORY_NAME, mCursor.getString(2));
                mTable.put(SUB_CATEGORY_PRICE, mCursor.getString(3));
                mTable.put(SUB_CATEGORY_QUANTITY, mCursor.getString(4));
                mTable.put(SUB_CATEGORY_SLEEPOVER, mCursor.getString(5));
                mTable.put(SUB_CATEGORY_PRICE_TOTAL, mCursor.getString(6));
                mTable.put(SUB_CATEGORY_QUANTITY_PRICE, mCursor.getString(7));
                Log.d("Breakdown DB", "Exist: " + mCursor.getString(2) + " Price: " + mCursor.getString(3));
                mTableList.add(mTable);
                mCursor.moveToNext();
            }
            if (mCursor != null) {
                mCursor.close();
            }
            db.close();
            return mTableList;
        } catch (Exception | Error e) {
            if (mCursor != null) {
                mCursor.close();
            }            db.close();
            return null;
        }

    }

    /**
     * Builds maps with imageUrl, imageDesc and imageAction only, leaving out the row id at
     * position 0.
     */
    public ArrayList<HashMap<String, String>> getHomeSlideImages() {
        ArrayList<HashMap<String, String>> mTableList = new ArrayList<HashMap<String, String>>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = null;
        try {
            String query = "Select * from " + TABLE_NAME_HOME_SLIDE_IMAGES;
            mCursor = db.rawQuery(query, null);
            mCursor.moveToFirst();

            while (!mCursor.isAfterLast()) {
                HashMap<String, String> mTable = new HashMap<>();
                mTable.put(IMAGE_URL, mCursor.getString(1));
                mTable.put(IMAGE_DESC, mCursor.getString(2));
                mTable.put(IMAGE_ACTION, mCursor.getString(3));
                Log.d("HomeSlideImages DB", "Exist: " + mCursor.getString(1) + " Action: " + mCursor.getString(3));
                mTableList.add(mTable);
                mCursor.moveToNext();
            }
            if (mCursor != null) {
                mCursor.close();
            }
            db.close();
            return mTableList;
        } catch (Exception | Error e) {
            if (mCursor != null) {
                mCursor.close();
            }             db.close();
            return null;
        }

    }

    /**
     * Returns the breakdown rows with the given subcategory id
     *
     * @param subcategoryId
     * @return the matching rows, or null on failure
     */
    public ArrayList<HashMap<String, String>> checkBreakdownExist(String
                                                                          subcategoryId) {
        // The result is empty, not null, when no row matches; null means the query itself failed.
        ArrayList<HashMap<String, String>> mTableList = new

                ArrayList<HashMap<String, String>>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = null;
        try {
            // The column name is quoted with backticks, and the value is bound through the ?
            // placeholder rather than joined into the query text.
            String query = "Select * from " + TABLE_NAME_BREAK_DOWN + " where (" +
                    "`" + SUB_CATEGORY_ID + "`" + " = ? ) ";

            mCursor = db.rawQuery(query, new String[]{subcategoryId});
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                HashMap<String, String> mTable = new HashMap<>();
                mTable.put(SUB_CATEGORY_ID, mCursor.getString(1));
                mTable.put(SUB_CATEGORY_NAME, mCursor.getString(2));
                mTable.put(SUB_CATEGORY_PRICE, mCursor.getString(3));
                mTable.put(SUB_CATEGORY_QUANTITY, mCursor.getString(4));
                mTable.put(SUB_CATEGORY_SLEEPOVER, mCursor.getString(5));
                mTable.put(SUB_CATEGORY_PRICE_TOTAL, mCursor.getString(6));
                mTable.put(SUB_CATEGORY_QUANTITY_PRICE, mCursor.getString(7));
                Log.d("Breakdown DB", "Exist: " + mCursor.getString(1) + " Price: " + mCursor.getString(2));
                mTableList.add(mTable);
                mCursor.moveToNext();
            }
            if (mCursor != null) {
                mCursor.close();
            }
            db.close();
            return mTableList;
        } catch (Exception | Error e) {
            if (mCursor != null) {
                mCursor.close();
            }           db.close();
            return null;
        }

    }


    /**
     * Deletes the breakdown rows with the given subcategory id
     *
     * @param rowId
     */
    public void deleteSingleBreakdown(String rowId) {
        ArrayList<HashMap<String, String>> mTableList = new

                ArrayList<HashMap<String, String>>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = null;
        try {
            // The argument is compared with subcategoryId, not breakdownTableId; when nothing
            // matches, no row changes.
            String query = "Delete from " + TABLE_NAME_BREAK_DOWN + " where (" +
                    "`" + SUB_CATEGORY_ID + "`" + " = ? ) ";

            // the statement only runs once the cursor is stepped through
            mCursor = db.rawQuery(query, new String[]{rowId});
            mCursor.moveToFirst();
            while (!mCursor.isAfterLast()) {
                mCursor.moveToNext();
            }
            if (mCursor != null) {
                mCursor.close();
            }           db.close();

        } catch (Exception | Error e) {
        }
        // Failures in the try block are swallowed, and the cursor and database are closed again
        // here, so the caller gets no signal about whether any rows were removed.
        if (mCursor != null) {
            mCursor.close();
        }        db.close();
    }

    public void deleteAllBreakdown() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Dropping and recreating the table, instead of deleting its rows, rebuilds it from the
        // same CREATE string as onCreate, so its schema matches a fresh install.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_BREAK_DOWN);
        db.execSQL(BREAK_DOWN_TABLE_CREATE);
        db.close();
    }

    public void deleteAllHomeSlideImages() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clears the slide image table by the same drop-and-recreate steps as deleteAllBreakdown.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_HOME_SLIDE_IMAGES);
        db.execSQL(HOME_SLIDE_IMAGES_CREATE);
        db.close();
    }


}
