/*
 * Confirms an accepted reschedule fee on the shared success layout, showing the new reference code
 * that PreferenceHelper holds. The continue button and a released back key both call toDashboard,
 * which starts the dashboard in a cleared task and finishes the host activity, so the reschedule
 * screens cannot be reached again with back.
 */
package com.cyrorio.corporate;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.ActivityPaymentSuccessfulBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.utils.PreferenceHelper;

/**
 * Shown when the reschedule fee was accepted: the new reference code and a button back to the
 * dashboard.
 */
public class PaymentSuccessfulRescheduleFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityPaymentSuccessfulBinding binding = ActivityPaymentSuccessfulBinding.inflate(inflater, container, false);
        binding.tvBookingSuccessful.setText(R.string.reschedule_successful);
        // requireActivity needs the fragment to be attached, which holds while onCreateView runs.
        binding.tvBookingRefoce.setText(PreferenceHelper.getInstance(requireActivity()).getRescheduleNewRefCode());
        binding.btnBookingDeails.setOnClickListener(v -> toDashboard());
        return binding.getRoot();
    }

    /**
     * One exit path for button and back key, so both leave the same back stack.
     */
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
        // Acting only on ACTION_UP launches the dashboard once per press; returning true consumes
        // it, and other keys fall through with false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            toDashboard();
            return true;
        }
        return false;
    }
}
