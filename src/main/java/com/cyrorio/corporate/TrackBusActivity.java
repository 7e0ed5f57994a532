package com.cyrorio.corporate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened from a "track your bus" push message: shows the bus tracking screen for the reference
 * code the message stored, with the message's extras (isFromNotification, isPickUpTracking,
 * fromNotification) as its arguments.
 */
public class TrackBusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobility_start);
        if (savedInstanceState == null) {
            TrackBusCheckFragment fragment = new TrackBusCheckFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }
}
