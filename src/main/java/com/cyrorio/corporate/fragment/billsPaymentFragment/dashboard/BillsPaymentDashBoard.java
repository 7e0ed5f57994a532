/*
 * Shows the bills-payment menu. onCreateView inflates the dashboard layout, titles its toolbar and
 * makes this fragment the click listener for four service cards. onClick maps the clicked card's
 * id to a new instance of the matching service fragment and hands it to UtilityLoaders.toFragment,
 * targeting the R.id.frame container with an empty Bundle.
 */
package com.cyrorio.corporate.fragment.billsPaymentFragment.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.BillsPaymentDashboardBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.billsPaymentFragment.airtime.BillsPaymentAirtime;
import com.cyrorio.corporate.fragment.billsPaymentFragment.dataBundle.BillsDataBundle;
import com.cyrorio.corporate.fragment.billsPaymentFragment.electricity.BillsPaymentElectricity;
import com.cyrorio.corporate.fragment.billsPaymentFragment.tvSubscription.BillsTVSubscription;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;

public class BillsPaymentDashBoard extends BaseFragment implements View.OnClickListener{

    private static final String TAG = BillsPaymentDashBoard.class.getSimpleName();
    private BillsPaymentDashboardBinding binding;
    private UtilityLoaders utilityLoaders;
    private AppCompatActivity appCompatActivity;
    private Toolbar toolbar;

    public BillsPaymentDashBoard(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is cast to AppCompatActivity here and reused for resources, the loader
        // and every navigation call, so this fragment can only be hosted by an AppCompatActivity.
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.bills_payment_dashboard, container, false);
        utilityLoaders = new UtilityLoaders(appCompatActivity);
        // The toolbar is found by id inside the inflated layout rather than through a binding
        // field, so the layout must contain a view with id toolbar or setTitle below throws.
        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("Bills Payment");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));

        binding.billsPaymentTopUpAirtimeCard.setOnClickListener(this);
        binding.billsPaymentDataBundleAirtimeCard.setOnClickListener(this);
        binding.billsPaymentTvSubscriptionAirtimeCard.setOnClickListener(this);
        binding.billsPaymentElectricityAirtimeCard.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Returns the simple class name, the same string used as the log tag.
     */
    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        // Each card gets a fresh fragment and a new empty Bundle, so nothing from a previous visit
        // carries over; any id not listed here does nothing.
        switch (v.getId()){
            case R.id.bills_payment_data_bundle_airtime_card :
                utilityLoaders.toFragment(appCompatActivity, new BillsDataBundle(), BillsDataBundle.class, new Bundle(), R.id.frame);
                break;
            case R.id.bills_payment_electricity_airtime_card :
                utilityLoaders.toFragment(appCompatActivity, new BillsPaymentElectricity(), BillsPaymentElectricity.class, new Bundle(), R.id.frame);
                break;
            case R.id.bills_payment_top_up_airtime_card :
                utilityLoaders.toFragment(appCompatActivity, new BillsPaymentAirtime(), BillsPaymentAirtime.class, new Bundle(), R.id.frame);
                break;
            case R.id.bills_payment_tv_subscription_airtime_card :
                utilityLoaders.toFragment(appCompatActivity, new BillsTVSubscription(), BillsTVSubscription.class, new Bundle(), R.id.frame);
                break;
        }
    }
}
