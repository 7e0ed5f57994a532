/*
 * A TV-subscription payment screen. onCreateView inflates the data-bound layout, sets up the
 * toolbar's back navigation, and wires the plan spinner and the proceed button. onViewCreated then
 * builds a TVSubscriptionLoader over that same binding's smart-card field and its provider and
 * plan spinners, and asks it to prepare the form. Picking a plan gives the loader that plan's
 * payment code and fills the amount field with the formatted price. Pressing proceed passes the
 * smart-card text and the amount text to the loader for validation. The loader's disposables are
 * cleared in both onDestroyView and onDetach.
 */
package com.cyrorio.corporate.fragment.billsPaymentFragment.tvSubscription;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.BillsPaymentTvSubscriptionBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.tvSubscriptionLoader.TVSubscriptionLoader;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

public class BillsTVSubscription extends BaseFragment implements View.OnClickListener {
    private static final String TAG = BillsTVSubscription.class.getSimpleName();
    /**
     * Set in onCreateView. The loader later receives this same binding, so the fragment and the
     * loader read and write the same views.
     */
    private BillsPaymentTvSubscriptionBinding binding;
    /**
     * Assigned only in onViewCreated, which runs after onCreateView. The spinner listener and
     * onClick below depend on it being non-null by the time a selection or click arrives.
     */
    private TVSubscriptionLoader tvSubscriptionLoader;
    private AppCompatActivity appCompatActivity;
    private Toolbar toolbar;

    public BillsTVSubscription() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.bills_payment_tv_subscription, container, false);

        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("TV Subscription");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With more than one back-stack entry, this pops one fragment. With exactly one entry or
        // none, it opens DashboardActivity and finishes the host instead.
        toolbar.setNavigationOnClickListener(v -> {
            if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG + (" entry count is greater than zero"));
                appCompatActivity.getSupportFragmentManager().popBackStack();
            } else if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            } else {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }
        });


        binding.billsPaymentTvPlanSubscriptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String paymentCurrency = PreferenceHelper.getInstance().getPaymentUnit();
                // Reads the adapter's current item rather than using position. It is cast to
                // BillsPaymentItemsModel, so the plan adapter must hold only that type.
                BillsPaymentItemsModel billsPaymentItemsModel = (BillsPaymentItemsModel) binding.billsPaymentTvPlanSubscriptionSpinner.getSelectedItem();
                String billName = billsPaymentItemsModel.getPaymentitemname();
                // The placeholder "Select Plan" item is ignored, so choosing it leaves the payment
                // code and the amount field as they were.
                if (!billName.equalsIgnoreCase("Select Plan")) {
                    String billAmt = billsPaymentItemsModel.getAmount();
                    Log.i(TAG, "billsPaymentTvPlanSubscriptionSpinner: " + billAmt);
                    tvSubscriptionLoader.setPaymentCode(billsPaymentItemsModel.getPaymentCode());
                    // The loader turns the plan's amount string into a number. That number is
                    // formatted with the payment unit stored in preferences and shown as the
                    // amount text.
                    double paymentAmt = tvSubscriptionLoader.setUpFormattedAmount(billAmt);
                    binding.billsPaymentCableTvAmountNameEditText.setText(UtilityLoaders.getFormattedAmt(paymentAmt, paymentCurrency));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.billsPaymentTvSubscriptionProceedButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The builder receives the smart-card field, both spinners and the whole binding.
        // prepareTheCableTV must run after build so the loader has its views.
        tvSubscriptionLoader = new TVSubscriptionLoader.Builder(appCompatActivity)
                .withSmartCardEditText(binding.billsPaymentTvSubSmartCardNumberSpinner)
                .withTVPlanSpinner(binding.billsPaymentTvPlanSubscriptionSpinner)
                .withTVProviderSpinner(binding.billsPaymentTvSubscriptionSpinner)
                .withBinding(binding)
                .build();
        tvSubscriptionLoader.prepareTheCableTV();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: " + TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView: " + TAG);
        // Releases the loader's pending work when the view goes away, so results are not delivered
        // to a destroyed view.
        tvSubscriptionLoader.clearDisposable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach: " + TAG);
        // Cleared again on detach, which also covers the fragment leaving its activity.
        tvSubscriptionLoader.clearDisposable();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bills_payment_tv_subscription_proceed_button:
                // Reads the raw text of both fields. The amount is the formatted string written by
                // the spinner listener, or whatever the user typed.
                String billsTVSmartCardNo = binding.billsPaymentTvSubSmartCardNumberSpinner.getEditableText().toString();
                String amtPaid = binding.billsPaymentCableTvAmountNameEditText.getEditableText().toString();
                tvSubscriptionLoader.validateTheCustomer(billsTVSmartCardNo, amtPaid);
                break;
        }
    }
}
