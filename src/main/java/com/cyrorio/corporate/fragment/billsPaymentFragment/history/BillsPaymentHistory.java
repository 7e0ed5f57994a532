/*
 * Shows the bills-payment history screen and sends its three filter taps to a
 * BillsPaymentHistoryLoader. onCreateView inflates the layout, sets up the toolbar, makes the
 * fragment the click listener of the All, Bills and Bookings texts, and builds the loader. The
 * loader receives those texts, the loading indicator and the recycler view. onClick picks the
 * loader's switchToAll, switchToBills or switchToBookings from the tapped view's id. getTitle
 * returns null for this screen.
 */
package com.cyrorio.corporate.fragment.billsPaymentFragment.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.BillsPaymentHistoryBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.billsPaymentLoaders.history.BillsPaymentHistoryLoader;

public class BillsPaymentHistory extends BaseFragment implements View.OnClickListener {
    private BillsPaymentHistoryBinding binding;
    private static final String TAG = "BillsPaymentHistory";
    private Toolbar toolbar;
    private AppCompatActivity appCompatActivity;
    private BillsPaymentHistoryLoader billsPaymentHistoryLoader;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = (BillsPaymentHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.bills_payment_history, container, false);
        View view = binding.getRoot();
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("History");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        toolbar.setNavigationOnClickListener(v -> {
            // With two or more back-stack entries the arrow pops one; with one or none it opens
            // DashboardActivity and finishes the host.
            if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG + " entry count is greater than zero");
                appCompatActivity.getSupportFragmentManager().popBackStack();
            } else if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount()==1) {
                Intent intent = new Intent(appCompatActivity, DashboardActivity.class);
                startActivity(intent);
                appCompatActivity.finish();
            } else {
                Intent intent = new Intent(appCompatActivity, DashboardActivity.class);
                startActivity(intent);
                appCompatActivity.finish();
            }
        });
        // The listeners are registered before the loader is built, but the loader field is
        // assigned before the view is returned, so it is set by the time a tap reaches onClick.
        binding.billPaymentHistoryBookingsText.setOnClickListener(this);
        binding.billPaymentHistoryBillsText.setOnClickListener(this);
        binding.billPaymentHistoryAllText.setOnClickListener(this);
        // The loader receives all three filter texts along with the list and the indicator.
        billsPaymentHistoryLoader = new BillsPaymentHistoryLoader.Builder(appCompatActivity)
                .withBillsText(binding.billPaymentHistoryBillsText)
                .withAllText(binding.billPaymentHistoryAllText)
                .withBookingsText(binding.billPaymentHistoryBookingsText)
                .withAVLoadingIndicator(binding.billsPaymentHistoryAvLoader)
                .withRecyclerView(binding.billsPaymentHistoryRecyclerView).build();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Only these three ids are handled; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.bill_payment_history_all_text:
                billsPaymentHistoryLoader.switchToAll();
                break;
            case R.id.bill_payment_history_bills_text:
                billsPaymentHistoryLoader.switchToBills();
                break;
            case R.id.bill_payment_history_bookings_text:
                billsPaymentHistoryLoader.switchToBookings();
                break;
        }
    }
}
