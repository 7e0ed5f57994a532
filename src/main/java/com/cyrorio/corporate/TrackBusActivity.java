package com.cyrorio.corporate;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.TrackBusMapFragment;

/**
 * Shows the bus being tracked (TrackBusMapFragment, from the stored TrackBus* values). Opened
 * from the track-bus push; "isFromNotification" sends Back to the dashboard.
 */
public class TrackBusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_bus);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.track_bus_title);
        setSupportActionBar(toolbar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.track_bus_frame, TrackBusMapFragment.newInstance()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if ("true".equals(getIntent().getStringExtra("isFromNotification"))) {
            startActivity(new Intent(this, DashboardActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        finish();
    }
}
