/*
 * Builds the electricity bill-payment screen by handing the layout's three spinners and three text
 * fields to an ElectricityLoader, which fills and reads them. Loading starts 800 ms after the view
 * is created: the block asks the loader to prepare the billers and then attaches the two spinner
 * listeners. Choosing a provider reloads the meter types for that biller, and choosing a meter
 * type gives its payment code to the loader. The proceed button sends the typed meter number to
 * the loader for customer validation. In onDestroyView any pending delayed block is dropped and
 * the loader's disposables are cleared.
 */
package com.cyrorio.corporate.fragment.billsPaymentFragment.electricity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.cyrorio.corporate.databinding.BillsPaymentElectricityBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.electricityLoader.ElectricityLoader;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;

public class BillsPaymentElectricity extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "BillsPaymentElectricity";
    private BillsPaymentElectricityBinding binding;
    private AppCompatActivity appCompatActivity;
    private Toolbar toolbar;
    private ElectricityLoader electricityLoader;
    /**
     * Created on the thread that builds the fragment, so posted blocks run on that thread's
     * looper; onDestroyView empties it.
     */
    private final Handler handler = new Handler();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Assumes the host is an AppCompatActivity; any other host fails this cast.
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = (BillsPaymentElectricityBinding) DataBindingUtil.inflate(inflater, R.layout.bills_payment_electricity, container, false);
        View view = binding.getRoot();
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Electricity");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        toolbar.setNavigationOnClickListener(v -> {
            // With two or more back-stack entries the toolbar arrow pops one; with one or none it
            // opens DashboardActivity and finishes the host, so back does not return to this
            // screen.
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

        // The loader keeps these views for its own use; this fragment only reads the two spinners'
        // selections and the meter number field itself.
        electricityLoader = new ElectricityLoader.Builder(appCompatActivity).withMeterTypeSpinner(binding.billsElectricityMeterTypeSpinner)
                .withPaymentPlanSpinner(binding.billsPaymentTvSubSmartCardNumberSpinner)
                .withServiceProviderSpinner(binding.billsPaymentServiceProviderSpinner)
                .withCustomerName(binding.billsElectricityMeterEditCustomerName)
                .withAmount(binding.billsElectricityAmountEditText)
                .withMeterNumber(binding.billsElectricityMeterEditNumber)
                .build();
        // The listeners are attached inside this delayed block, right after prepareElectricBiller,
        // rather than when the view is created.
        handler.postDelayed(() -> {
            electricityLoader.prepareElectricBiller();
            binding.billsPaymentServiceProviderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The cast assumes the provider spinner's adapter holds
                    // BillsPaymentBillersModel items.
                    BillsPaymentBillersModel billersModel = (BillsPaymentBillersModel) binding.billsPaymentServiceProviderSpinner.getSelectedItem();
                    android.util.Log.e(TAG, "The billers categoryName: " + billersModel.getCategoryname());
                    // A selection with a null or empty category name, for example a placeholder
                    // row, triggers no load, and the meter type spinner keeps its current adapter.
                    if (billersModel.getCategoryname() != null && !billersModel.getCategoryname().isEmpty()) {
                        // The adapter is removed first so meter types from the previous biller are
                        // not shown while the new biller's items load.
                        binding.billsElectricityMeterTypeSpinner.setAdapter(null);
                        electricityLoader.prepareElectricBillersPaymentItems(billersModel.getBillerid(), billersModel.getCategoryid());

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            binding.billsElectricityMeterTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    BillsPaymentItemsModel itemsModel = (BillsPaymentItemsModel) binding.billsElectricityMeterTypeSpinner.getSelectedItem();
                    // A null selection or the "Select Meter Type" row, matched ignoring case,
                    // leaves the loader's payment code as it was.
                    if (itemsModel != null && !itemsModel.getPaymentitemname().equalsIgnoreCase("Select Meter Type")) {
                        electricityLoader.setPaymentCode(itemsModel.getPaymentCode());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        },800);

        binding.billsElectricityProceedButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: " + TAG );

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView: " + TAG);
        // Passing null removes every pending callback, so the delayed setup cannot reach the
        // binding of a view that has been destroyed.
        handler.removeCallbacksAndMessages(null);
        electricityLoader.clearDisposables();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: " + TAG);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach: " + TAG);
      // clearDisposables is called here as well as in onDestroyView, so the loader receives it
      // twice when the fragment is removed.
      electricityLoader.clearDisposables();
    }


    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View view) {

        // The proceed button is the only view registered with this listener, so every click
        // validates the current meter number text.
        electricityLoader.validateTheCustomer(binding.billsElectricityMeterEditNumber.getEditableText().toString());

    }
}
