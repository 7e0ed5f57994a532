/*
 * Shows the booking summary for a mobility trip and passes each payment step to a
 * MobilityPaymentLoaders instance. onCreateView inflates the layout once and reuses the binding
 * after that. onViewCreated reads the trip model and passenger list from the arguments, fills the
 * summary through prepareData, then builds the loader and asks it for the wallet balance. Clicks
 * and activity results are routed to loader methods by view id or by request code. The loader is
 * shared state: it is rebuilt on each onViewCreated and its disposables are cleared in onDetach.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.paymentOptions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.MobilitySelectPaymentOptionBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.MobilityPaymentLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class SelectPaymentOptionsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Used both as the log tag and as the value returned by getTitle.
     */
    private static final String TAG = SelectPaymentOptionsFragment.class.getSimpleName();
    private MobilitySelectPaymentOptionBinding binding;
    private Toolbar toolbar;
    private AppCompatActivity appCompatActivity;
    private View view;
    private MobilityTripModel mobilityTripModel;
    private ArrayList<PassengerInfoModel> allPassengers;
    private MobilityPaymentLoaders mobilityPaymentLoaders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached root keeps the same view tree when the fragment's view is created
        // again, so the inflation, toolbar setup and wallet listener below run once per fragment
        // instance.
        if (binding != null) return binding.getRoot();

        appCompatActivity = (AppCompatActivity) getActivity();

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_select_payment_option, container, false);
        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        setUpToolBar(toolbar, appCompatActivity, "Select Payment Options");

        // The wallet row goes through onClick; the coupon and refresh listeners are set later in
        // prepareData.
        binding.mobilitySelectPaymentOptionWalletConstraintLayout.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must hold "mobilityTripModel" and "allPassengers", because prepareData
        // dereferences the trip model straight away.
        mobilityTripModel = (MobilityTripModel) getArguments().getSerializable("mobilityTripModel");
        allPassengers = getArguments().getParcelableArrayList("allPassengers");

        // Runs before the loader is built, so the summary views are filled and the computed total
        // is already stored through setAmount.
        prepareData();

        // The previous loader's disposables are cleared before it is replaced, so work started for
        // an earlier view does not outlive it.
        if (mobilityPaymentLoaders != null) mobilityPaymentLoaders.clearDisposables();
        mobilityPaymentLoaders = new MobilityPaymentLoaders.Builder(appCompatActivity).avLoadingIndicator(binding.mobilitySelectPaymentAvLoadingIndicator).withBinding(binding).withArguments(getArguments()).withBaseFragment(this).allPassengers(allPassengers).mobilityTripModel(mobilityTripModel).selectPaymentView(binding.mobilitySelectPaymentOptionBookingMainDetailsLayout).build();

        // The balance is fetched on every view creation; the refresh button makes the same call.
        mobilityPaymentLoaders.getWalletBalance();
    }

    /**
     * Computes the fare totals for the trip type and writes every summary field. Example for a
     * one-way trip with an adult fare of 5000 for 2 adults and a child fare of 2500 for 1 child:
     * totalAdultFare is 10000, totalChildFare is 2500 and totalFareAmt is 12500.
     */
    private void prepareData() {
        String departureTerminalName = mobilityTripModel.getDepartureTerminalName();
        String destinationTerminalName = mobilityTripModel.getDestinationTerminalName();
        final String departureDate = mobilityTripModel.getDepartureDate();
        final String departure_time = mobilityTripModel.getDepartureTime();
        final String vehicleName = mobilityTripModel.getVehicleName();
        final int totalPassengers = mobilityTripModel.getTotalPassengers();
        String selectedSeatsString = mobilityTripModel.getSelectedSeatsString();
        final int totalAdults = mobilityTripModel.getTotalAdults();
        final int totalChildren = mobilityTripModel.getTotalChildren();

        // If tripType is neither 0 nor 1, these stay at 0 and the formatted total stays empty, so
        // the summary shows no total and setAmount stores 0.
        double totalFareAmt = 0;
        double totalAdultFare = 0;
        double totalChildFare = 0;
        String formattedTotalFare = "";
        int tripType = mobilityTripModel.getTripType();
        Log.i(TAG, "TripType: " + tripType);
        switch (tripType) {
            case 0: // one way
                totalChildFare = (mobilityTripModel.getChildFare()) * (((double) totalChildren));
                totalAdultFare = (mobilityTripModel.getAdultFare()) * (((double) totalAdults));
                totalFareAmt = totalAdultFare + totalChildFare;
                formattedTotalFare = UtilityLoaders.getFormattedAmt(totalFareAmt, mobilityTripModel.getCurrency());

                // GONE removes the return-seats line and its space from the layout on one-way
                // trips.
                binding.mobilitySelectPaymentReturnSelectedSeatsText.setVisibility(View.GONE);
                break;
            case 1: // return trip: outbound and return fares combined
                // The return adult leg uses the return bus's fare (app fare when logged in, fare
                // price for guests, as for the outbound leg); the return child leg uses
                // getArrivalChildFare.
                double totalAdultFareReturn = (mobilityTripModel.isLoggedIn() ? mobilityTripModel.getArrivalAppFare() : mobilityTripModel.getArrivalFarePrice()) * (((double) totalAdults));
                // Example: an outbound adult fare of 5000 and a return adult fare of 4500 for 2
                // adults give totalAdultFare = 10000 + 9000 = 19000.
                double totalChildFareReturn = (mobilityTripModel.getArrivalChildFare()) * (((double) totalChildren));

                // These totals cover both legs, while the per-unit fare labels below show the
                // outbound fares only.
                totalAdultFare = (mobilityTripModel.getAdultFare()) * (((double) totalAdults)) + totalAdultFareReturn;
                totalChildFare = (mobilityTripModel.getChildFare()) * (((double) totalChildren)) + totalChildFareReturn;

                totalFareAmt = totalAdultFare + totalChildFare;
                formattedTotalFare = UtilityLoaders.getFormattedAmt(totalFareAmt, mobilityTripModel.getCurrency());

                String returnSelectedSeatsString = mobilityTripModel.getReturnSelectedSeatsString();
                binding.mobilitySelectPaymentReturnSelectedSeatsText.setVisibility(View.VISIBLE);
                binding.mobilitySelectPaymentReturnSelectedSeatsText.setText(String.format("%s Return Selected Seat(s)", returnSelectedSeatsString));
                break;
        }

        binding.mobilitySelectPaymentTotalTextFareNaira.setText(formattedTotalFare);
        // Stores the grand total on the trip model; the analytics amount below is read back
        // through getAmount.
        mobilityTripModel.setAmount(totalFareAmt);

        binding.departureTerminalText.setText(departureTerminalName);
        binding.destinationTerminalText.setText(destinationTerminalName);
        binding.vehicleNameText.setText(vehicleName);
        // The traveller count comes from the model and is not derived from totalAdults plus
        // totalChildren.
        binding.mobilityAdultAvailableText.setText(String.format("%s Travellers", totalPassengers));
        binding.dateOfDepartureText.setText(departureDate);
        binding.timeOfDepartureText.setText(departure_time);
        binding.mobilitySelectPaymentAdultTextFare.setText(String.format("Adult Fare X %s", totalAdults));

        binding.mobilitySelectPaymentAdultTextFareNaira.setText(UtilityLoaders.getFormattedAmt(totalAdultFare, mobilityTripModel.getCurrency()));
        binding.mobilitySelectPaymentAdultTextMainFareNaira.setText(UtilityLoaders.getFormattedAmt(mobilityTripModel.getAdultFare(), mobilityTripModel.getCurrency()));

        // With no children, the child rows are hidden with INVISIBLE, so they keep their space in
        // the layout.
        if (totalChildren > 0) {
            binding.mobilitySelectPaymentChildTextFare.setVisibility(View.VISIBLE);
            binding.mobilitySelectPaymentChildTextFare.setText(String.format("Child Fare X %s", totalChildren));
            binding.mobilitySelectPaymentChildTextMainFareNaira.setVisibility(View.VISIBLE);
            binding.mobilitySelectPaymentChildTextMainFareNaira.setText(UtilityLoaders.getFormattedAmt(mobilityTripModel.getChildFare(), mobilityTripModel.getCurrency()));
            binding.mobilitySelectPaymentChildTextFareNaira.setVisibility(View.VISIBLE);
            binding.mobilitySelectPaymentChildTextFareNaira.setText(UtilityLoaders.getFormattedAmt(totalChildFare, mobilityTripModel.getCurrency()));
        } else {
            binding.mobilitySelectPaymentChildTextMainFareNaira.setVisibility(View.INVISIBLE);
            binding.mobilitySelectPaymentChildTextFareNaira.setVisibility(View.INVISIBLE);
            binding.mobilitySelectPaymentChildTextFare.setVisibility(View.INVISIBLE);
        }
        binding.mobilitySelectPaymentSelectedSeatsText.setText(String.format("%s Selected Seat(s)", selectedSeatsString));

        // These listeners are set here and not in onCreateView, so they are set again each time
        // the view is created.
        binding.couponCodeApplyButton.setOnClickListener(this);
        binding.mobilityRefreshPaymentGateway.setOnClickListener(this);

        // The trip model is read from the arguments again just before the analytics event is
        // built.
        mobilityTripModel = (MobilityTripModel) getArguments().getSerializable("mobilityTripModel");
        // Logs a "book_payment_page" event carrying the amount and the departure terminal name.
        Bundle fbBundle = new Bundle();
        fbBundle.putDouble("amount", mobilityTripModel.getAmount());
        fbBundle.putString("departureTerminal", mobilityTripModel.getDepartureTerminalName());
        FirebaseAnalytics.getInstance(appCompatActivity).logEvent("book_payment_page", fbBundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels any pending loader work when the fragment leaves its activity.
        mobilityPaymentLoaders.clearDisposables();
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code belongs to one step: 40 is a wallet result, 30 a chosen bank, 10 a
        // chosen payment option and 20 card details. Results other than RESULT_OK are ignored, and
        // the extras are read only on RESULT_OK.
        switch (requestCode) {
            case 40: // wallet
                if (resultCode == Activity.RESULT_OK) {
                    WalletPayLoadModel walletPayLoadModel = data.getExtras().getParcelable("walletPayLoadModel");
                    // Gives the loader the wallet payload returned by the wallet screen.
                    mobilityPaymentLoaders.setLatestWalletInfo(walletPayLoadModel);
                }
                break;

            case 30: // bank selected for payment
                if (resultCode == Activity.RESULT_OK) {
                    Bundle latestArgs = data.getExtras();
                    mobilityPaymentLoaders.toPaymentConfirmation(latestArgs);
                }
                break;

            case 10: // payment option chosen
                if (resultCode == Activity.RESULT_OK) {
                    Bundle destArgs = data.getExtras();
                    // paymentType defaults to 0, which matches no case, so a result without this
                    // key does nothing.
                    int paymentType = destArgs.getInt("paymentType", 0);
                    Log.e(TAG, "paymentType: " + paymentType);
                    switch (paymentType) {
                        case 1: // bank card
                            mobilityPaymentLoaders.toEnterCardDetails(destArgs);
                            break;
                        case 14: // Woven
                            mobilityPaymentLoaders.toShowWovenInfo(destArgs);
                            break;
                    }
                }
                break;

            case 20: // card details
                if (resultCode == Activity.RESULT_OK) {
                    Bundle latestArgs = data.getExtras();
                    // Card-details results go to toEnterCardDetails, the same call used for
                    // paymentType 1.
                    mobilityPaymentLoaders.toEnterCardDetails(latestArgs);
                }
                break;

        }
    }

    @Override
    public void onClick(View view) {
        // Every handled view forwards to the loader, so this depends on onViewCreated having built
        // it.
        switch (view.getId()) {
            case R.id.mobility_select_payment_option_wallet_constraint_layout:
                mobilityPaymentLoaders.validateToPayWithWallet();
                break;
            case R.id.coupon_code_apply_button:
                // The coupon text is passed exactly as typed, including any surrounding spaces.
                mobilityPaymentLoaders.prepareCouponApplication(binding.mobilityCouponCodeTextInputEdit.getEditableText().toString());
                break;
            case R.id.mobility_refresh_payment_gateway:
                mobilityPaymentLoaders.getWalletBalance();
                break;
        }
    }
}
