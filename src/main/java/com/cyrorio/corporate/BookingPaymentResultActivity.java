/*
 * Shows the seat-payment failure on the shared failed-payment layout, with the caller's message or
 * a stock reason; the button and the back key both go through onBackPressed to the dashboard.
 */
package com.cyrorio.corporate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.ActivityPaymentFailedNewBinding;

/**
 * Shown when a seat booking payment failed: the reason (extra "msg" when given) and a button
 * back to the dashboard.
 */
public class BookingPaymentResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPaymentFailedNewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_failed_new);
        String msg = getIntent().getStringExtra("msg");
        binding.tvBookingRespone.setText(R.string.payment_failed);
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so both show
        // the stock reason.
        binding.tvBookingFailedReason.setText(TextUtils.isEmpty(msg) ? getString(R.string.payment_failed_reason) : msg);
        binding.btnContinueApp.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling without calling super: the cleared task leaves the
        // dashboard as its only screen.
        startActivity(new Intent(this, DashboardActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
