package com.cyrorio.corporate;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.ActivityPaymentSuccessfulBinding;

/**
 * Shown after a mobile-money payment was approved. Its button goes back to the dashboard.
 */
public class PaymentSuccessfulActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentSuccessfulBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_successful);
        binding.btnBookingDeails.setOnClickListener(v -> {
            startActivity(new Intent(this, DashboardActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }
}
