package com.cyrorio.corporate;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.utils.PreferenceHelper;

/**
 * Launcher and target of console push taps (extras isFromNotification, body). First run (the app
 * tour not taken yet, nobody signed in) opens the onboarding tour; otherwise the dashboard, which
 * guests may use.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);
        Intent next = new Intent(this, preferenceHelper.getAppTour() || preferenceHelper.getLoginTour() ? DashboardActivity.class : OnboardingActivity.class);
        if (getIntent().getExtras() != null) {
            next.putExtras(getIntent().getExtras());
        }
        startActivity(next);
        finish();
    }
}
