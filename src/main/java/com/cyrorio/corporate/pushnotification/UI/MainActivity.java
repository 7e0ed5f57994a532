package com.cyrorio.corporate.pushnotification.UI;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;

/**
 * Opened from a rich push message: shows its title and text (extras "title", "msg").
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_notice);
        ((TextView) findViewById(R.id.push_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.push_msg)).setText(getIntent().getStringExtra("msg"));
    }
}
