/*
 * Keeps push messages in a local SQLite database: onCreate makes the News table when the database
 * is first opened, and addContact writes one message's four text fields as a new row.
 */
package com.cyrorio.corporate.pushnotification.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores rich push messages (News) in a table of the given name.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "push_news";

    public DatabaseHandler(Context context) {
        // Schema version 1; onUpgrade does nothing, so the table layout comes only from onCreate.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS News (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, msg TEXT, link TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the database for writing, inserts into the table the caller names, then closes it
     * again; id is not put, so SQLite assigns the next one.
     */
    public void addContact(News news, String table) {
        ContentValues values = new ContentValues();
        values.put("title", news.getTitle());
        values.put("msg", news.getMsg());
        values.put("link", news.getLink());
        values.put("image", news.getImage());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(table, null, values);
        db.close();
    }
}
