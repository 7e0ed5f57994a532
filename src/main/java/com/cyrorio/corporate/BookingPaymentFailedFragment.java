/*
 * Tells the user a reschedule payment failed and sends them to the dashboard, either from the
 * continue button or from a released back key. Both paths go through toDashboard, which restarts
 * the dashboard in a cleared task and finishes the host activity, so no earlier screen of the flow
 * can be reached with back.
 */
package com.cyrorio.corporate;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.ActivityPaymentFailedNewBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;

/**
 * Shown when a reschedule payment was not accepted. Its button goes back to the dashboard.
 */
public class BookingPaymentFailedFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment system, which adds the returned root view
        // to container itself.
        ActivityPaymentFailedNewBinding binding = ActivityPaymentFailedNewBinding.inflate(inflater, container, false);
        binding.tvBookingRespone.setText(R.string.payment_failed);
        binding.tvBookingFailedReason.setText(R.string.payment_failed_reason);
        binding.btnContinueApp.setOnClickListener(v -> toDashboard());
        return binding.getRoot();
    }

    private void toDashboard() {
        startActivity(new Intent(requireActivity(), DashboardActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        requireActivity().finish();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.reschedule_booking);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP acts, so one press starts the dashboard once; true consumes the key, and
        // false leaves other keys to other handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            toDashboard();
            return true;
        }
        return false;
    }
}
