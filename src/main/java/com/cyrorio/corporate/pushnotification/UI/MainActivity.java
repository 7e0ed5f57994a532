package com.cyrorio.corporate.pushnotification.UI;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.pushnotification.Database.DatabaseHandler;

/**
 * Opened from an image or native push message (its intent carries no message): shows the latest
 * news the message stored (title, text).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_notice);
        Cursor news = new DatabaseHandler(this).getReadableDatabase().rawQuery("SELECT title, msg FROM News ORDER BY id DESC LIMIT 1", null);
        if (news.moveToFirst()) {
            ((TextView) findViewById(R.id.push_title)).setText(news.getString(0));
            ((TextView) findViewById(R.id.push_msg)).setText(news.getString(1));
        }
        news.close();
    }
}
