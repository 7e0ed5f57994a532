/*
 * Airtime top-up screen: the layout's phone, amount and provider controls feed an AirtimeLoader,
 * which does the lookup, the contact picking and the cleanup. The view is inflated and its
 * listeners attached in onCreateView, but the loader is built only in onViewCreated from the same
 * binding, so the listeners read the airtimeLoader field when they fire rather than capturing it.
 * The four provider buttons act as one exclusive choice, and each selection passes a provider
 * string to the loader. The proceed button hands the raw phone and amount text to the loader, and
 * the loader's subscriptions are cleared when the view is destroyed.
 */
package com.cyrorio.corporate.fragment.billsPaymentFragment.airtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cyrorio.corporate.databinding.BillsAirtimeLayoutBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.airtimeLoader.AirtimeLoader;

public class BillsPaymentAirtime extends BaseFragment implements View.OnClickListener, TextWatcher {

    private static final String TAG = "BillsPaymentAirtime";
    private AppCompatActivity appCompatActivity;
    private BillsAirtimeLayoutBinding binding;
    private Toolbar toolbar;
    private AirtimeLoader airtimeLoader;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host must be an AppCompatActivity or this cast fails; the stored activity is then
        // used for the toolbar, the navigation and the loader.
        appCompatActivity = (AppCompatActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.bills_airtime_layout, container, false);
        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("Top Up Airtime");
        toolbar.setTitleTextColor(appCompatActivity
                .getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // Back always leaves this screen: with more than one back-stack entry the top one is
        // popped, and otherwise (one entry or none) DashboardActivity is started and this activity
        // finished.
        toolbar.setNavigationOnClickListener(v -> {
            if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG + " entry count is greater than zero");
                appCompatActivity.getSupportFragmentManager().popBackStack();
            } else if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            } else {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }
        });

        binding.billsAirtimeSelectContactsText.setOnClickListener(this);
        binding.billsAirtimePhoneNumberEditText.addTextChangedListener(this);
        binding.billsAirtimeProceedButton.setOnClickListener(this);
        binding.networkProviderMtnImage.setOnClickListener(this);
        binding.networkProviderAirtelImage.setOnClickListener(this);
        binding.networkProviderGloImage.setOnClickListener(this);
        binding.networkProviderNineMobileImage.setOnClickListener(this);
        // These four listeners make the buttons mutually exclusive: checking one unchecks the
        // other three, whose listeners then see isChecked false and do nothing, so there is no
        // loop.
        binding.billsNetworkProviderMtnRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                airtimeLoader.setNetworkCategory("MTN Nigeria");
                binding.billsNetworkProviderGloRadioButton.setChecked(false);
                binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
                binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
            }
        });

        binding.billsNetworkProviderGloRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                airtimeLoader.setNetworkCategory("Globacom Nigeria");
                binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
                binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
            }
        });

        binding.billsNetworkProviderAirtelRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                airtimeLoader.setNetworkCategory("Airtel Nigeria");
                binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                binding.billsNetworkProviderGloRadioButton.setChecked(false);
                binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
            }
        });

        binding.billsNetworkProviderNineMobileRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                airtimeLoader.setNetworkCategory("9mobile Nigeria");
                binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                binding.billsNetworkProviderGloRadioButton.setChecked(false);
                binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader is given this fragment plus the amount field, phone field, loader view and
        // whole binding; setTheLimitForPhoneNumber is then called once on the finished loader.
        airtimeLoader = new AirtimeLoader.Builder(appCompatActivity)
                .withBaseFragment(this)
                .withAmount(binding.billsAirtimeAmountEditText)
                .withAVLoader(binding.billsAirtimeAvLoader)
                .withPhoneNumber(binding.billsAirtimePhoneNumberEditText)
                .withBinding(binding)
                .build();
        airtimeLoader.setTheLimitForPhoneNumber();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view builds a new loader in onViewCreated, so the old loader's subscriptions
        // are released here together with its view.
        airtimeLoader.clearDisposables();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the loader's subscriptions when the fragment detaches, as well as when its view
        // is destroyed.
        airtimeLoader.clearDisposables();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 10 is the contact picker
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // The picked contact's Intent goes straight to the loader; any other request code or a
            // cancelled pick is ignored.
            airtimeLoader.retrieveContacts(data);
        }
    }



    @Override
    protected String getTitle() {
        // BaseFragment.onResume uses this value as the activity title.
        return TAG;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String phoneNumber;
        String amount;
        // Only the proceed button, the contacts text and the four provider images are registered
        // with this listener, so any other id falls through the switch unhandled.
        switch (id) {
            case R.id.bills_airtime_proceed_button:
                // Both fields are read as raw text with no trimming or checks here; the loader
                // receives them exactly as typed.
                phoneNumber = binding.billsAirtimePhoneNumberEditText.getEditableText().toString();
                amount = binding.billsAirtimeAmountEditText.getEditableText().toString();
                airtimeLoader.setUpLookUPhoneNumber(phoneNumber, amount);
                break;

            case R.id.bills_airtime_select_contacts_text:
                airtimeLoader.selectContacts();
                break;

            case R.id.network_provider_airtel_image:
                // Checking the button first fires its change listener, which already sets the
                // category and clears the others, so the calls below repeat that and have no
                // further effect.
                binding.billsNetworkProviderAirtelRadioButton.setChecked(true);
                binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                binding.billsNetworkProviderGloRadioButton.setChecked(false);
                binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
                airtimeLoader.setNetworkCategory("Airtel Nigeria");
                break;
            case R.id.network_provider_glo_image:
                binding.billsNetworkProviderGloRadioButton.setChecked(true);
                binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
                binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
                airtimeLoader.setNetworkCategory("Globacom Nigeria");

                break;
            case R.id.network_provider_mtn_image:
                binding.billsNetworkProviderMtnRadioButton.setChecked(true);
                binding.billsNetworkProviderGloRadioButton.setChecked(false);
                binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
                binding.billsNetworkProviderNineMobileRadioButton.setChecked(false);
                airtimeLoader.setNetworkCategory("MTN Nigeria");
                break;
            case R.id.network_provider_nine_mobile_image:
                binding.billsNetworkProviderNineMobileRadioButton.setChecked(true);
                binding.billsNetworkProviderMtnRadioButton.setChecked(false);
                binding.billsNetworkProviderGloRadioButton.setChecked(false);
                binding.billsNetworkProviderAirtelRadioButton.setChecked(false);
                airtimeLoader.setNetworkCategory("9mobile Nigeria");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
