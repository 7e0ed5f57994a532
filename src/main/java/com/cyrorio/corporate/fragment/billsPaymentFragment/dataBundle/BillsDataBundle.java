/*
 * Collects a data-bundle purchase: the user picks a mobile network, a bundle and a phone number,
 * then proceeds to validation. The views are wired in onCreateView, but the DataBundleLoader that
 * does the work is built only in onViewCreated, so every listener registered earlier reaches the
 * loader only when it fires. A network choice from the radio buttons or provider images goes to
 * setNetworkCategory, and a spinner selection fills the amount field and sets the payment code.
 * Phone-number edits, swipe refresh and contact picks all feed the loader's lookup or contact
 * handling, and onDestroyView clears the loader's disposables.
 */
package com.cyrorio.corporate.fragment.billsPaymentFragment.dataBundle;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.BillsDataLayoutBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.dataBundleLoader.DataBundleLoader;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

public class BillsDataBundle extends BaseFragment implements View.OnClickListener, TextWatcher, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = BillsDataBundle.class.getSimpleName();
    private BillsDataLayoutBinding binding;
    private Toolbar toolbar;
    private AppCompatActivity appCompatActivity;
    /**
     * Built in onViewCreated and shared by every listener; it is null until then, so callbacks
     * must not run before the view has been created.
     */
    private DataBundleLoader dataBundleLoader;
    public BillsDataBundle(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.bills_data_layout, container, false);

        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("Data Bundle");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With more than one back-stack entry the top one is popped; with one entry or none,
        // DashboardActivity is started and the host activity finished instead of leaving an empty
        // container.
        toolbar.setNavigationOnClickListener(v -> {
            if(appCompatActivity.getSupportFragmentManager().getBackStackEntryCount()>1){
                System.out.println(TAG + " entry count is greater than zero");
                appCompatActivity.getSupportFragmentManager().popBackStack();
            }
            else if(appCompatActivity.getSupportFragmentManager().getBackStackEntryCount()==1){
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }
            else {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }
        });

        binding.billsDataSelectContactsText.setOnClickListener(this);
        binding.billsDataPhoneNumberEditText.addTextChangedListener(this);
        binding.billsDataProceedButton.setOnClickListener(this);
        binding.dataNetworkProviderMtnImage.setOnClickListener(this);
        binding.dataNetworkProviderGloImage.setOnClickListener(this);
        binding.dataNetworkProviderAirtelImage.setOnClickListener(this);
        binding.dataNetworkProviderNineMobileImage.setOnClickListener(this);

        // Registers the swipe-refresh listener and the four mutually exclusive radio-button
        // listeners before the spinner listener is attached.
        handleNetworkImages();

        binding.billsDataBundleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String paymentUnit = PreferenceHelper.getInstance().getPaymentUnit();
                // The cast requires the spinner's adapter to hold BillsPaymentItemsModel items,
                // otherwise it throws ClassCastException.
                BillsPaymentItemsModel item = (BillsPaymentItemsModel) parent.getSelectedItem();
                Log.e(TAG, "item.getAmount(): " + item.getAmount());
                // The raw amount string is turned into a double by the loader, then formatted with
                // the payment unit read from preferences, so the amount field is rewritten
                // whenever a bundle is selected.
                double doubleAmount = dataBundleLoader.setUpFormattedAmount(item.getAmount());
                binding.billsDataAmountEditText.setText(UtilityLoaders.getFormattedAmt(doubleAmount, paymentUnit));
                // The bundle chosen is the one paid for: its own payment code replaces the network's.
                dataBundleLoader.setPaymentCode(item.getPaymentCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return binding.getRoot();
    }

    /**
     * Each network radio button, when checked, records its network name on the loader and unchecks
     * the other three, so at most one stays checked; the buttons being unchecked fire their
     * listeners with isChecked false, which does nothing, so the calls do not cascade.
     */
    private void handleNetworkImages() {
        binding.dataBundleSwipeRefresh.setOnRefreshListener(this);
        binding.dataBillsNetworkProviderMtnRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                dataBundleLoader.setNetworkCategory("MTN Nigeria");
                binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
            }
        });

        binding.dataBillsNetworkProviderGloRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
           if(isChecked){
               dataBundleLoader.setNetworkCategory("Globacom Nigeria");
               binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);
               binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
               binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
           }
        });

        binding.dataBillsNetworkProviderAirtelRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
          if(isChecked){
              dataBundleLoader.setNetworkCategory("Airtel Nigeria");
              binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);
              binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
              binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
          }
        });

        binding.dataBillsNetworkProviderNineMobileRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                dataBundleLoader.setNetworkCategory("9mobile Nigeria");
                binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader receives the fragment's arguments, this fragment, and the binding's amount,
        // spinner and phone-number views; it is rebuilt each time the view is recreated, matching
        // the fresh binding from onCreateView.
        dataBundleLoader = new DataBundleLoader.Builder(appCompatActivity).withArguments(getArguments())
                .withAmountEditText(binding.billsDataAmountEditText).fromFragment(this)
                .withDataBundleSpinner(binding.billsDataBundleSpinner).withPhoneNumberEditText(binding.billsDataPhoneNumberEditText)
                .withBinding(binding).build();
        // Called once per view creation, after the builder has been given the phone-number field.
        dataBundleLoader.setTheLimitForPhoneNumber();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the loader's disposables when the view is torn down, since the loader holds views
        // from this binding that are about to go away.
        dataBundleLoader.clearDisposables();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Returns the simple class name, also used as the log tag.
     */
    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bills_data_select_contacts_text :
                dataBundleLoader.selectContacts();
                break;

            case R.id.bills_data_proceed_button :
                // Validation reads the current text of both fields, so the amount is whatever the
                // last spinner selection or the user left in the amount field.
                dataBundleLoader.validateTheCustomer(binding.billsDataPhoneNumberEditText.getEditableText().toString(), binding.billsDataAmountEditText.getEditableText().toString());
                break;

            // A provider image checks its radio button, whose listener already sets the category
            // and clears the others. The explicit unchecks and the setNetworkCategory call repeat
            // that work so the category is still set when the button was already checked, since
            // CompoundButton notifies listeners only on an actual state change.
            case R.id.data_network_provider_mtn_image :
                binding.dataBillsNetworkProviderMtnRadioButton.setChecked(true);
                binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
                dataBundleLoader.setNetworkCategory("MTN Nigeria");
                break;

            case R.id.data_network_provider_glo_image :
                binding.dataBillsNetworkProviderGloRadioButton.setChecked(true);
                binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
                dataBundleLoader.setNetworkCategory("Globacom Nigeria");
                break;

            case R.id.data_network_provider_airtel_image :
                binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(true);
                binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(false);
                dataBundleLoader.setNetworkCategory("Airtel Nigeria");
                break;

            case R.id.data_network_provider_nine_mobile_image :
                binding.dataBillsNetworkProviderNineMobileRadioButton.setChecked(true);
                binding.dataBillsNetworkProviderAirtelRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderMtnRadioButton.setChecked(false);
                binding.dataBillsNetworkProviderGloRadioButton.setChecked(false);
                dataBundleLoader.setNetworkCategory("9mobile Nigeria");
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a result with request code 10 and RESULT_OK is passed to the loader; cancelled
        // picks and other request codes are ignored.
        if(requestCode==10){
            if(resultCode==RESULT_OK){
                dataBundleLoader.retrieveContacts(data);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke triggers a phone-number lookup with the full current text, including
        // empty or partial numbers.
        dataBundleLoader.setUpLookUPhoneNumber(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRefresh() {
        // Refresh repeats the lookup for the current phone number and hides the refresh indicator
        // straight after that call returns.
        dataBundleLoader.setUpLookUPhoneNumber(binding.billsDataPhoneNumberEditText.getEditableText().toString());
        binding.dataBundleSwipeRefresh.setRefreshing(false);
    }
}
