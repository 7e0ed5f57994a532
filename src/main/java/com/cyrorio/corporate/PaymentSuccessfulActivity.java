package com.cyrorio.corporate;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.ActivityPaymentSuccessfulBinding;
import com.cyrorio.corporate.utils.PreferenceHelper;

/**
 * Shown after a mobile-money payment was approved: the thank-you, the booking's reference code and a
 * button back to the dashboard.
 */
public class PaymentSuccessfulActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentSuccessfulBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_successful);
        binding.tvBookingSuccessful.setText(R.string.legacy_booking_payment_successful);
        binding.tvBookingRefoce.setText(PreferenceHelper.getInstance(this).getCurrentBookingRefCode());   // stored when the booking was posted
        binding.btnBookingDeails.setOnClickListener(v -> {
            startActivity(new Intent(this, DashboardActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }
}
