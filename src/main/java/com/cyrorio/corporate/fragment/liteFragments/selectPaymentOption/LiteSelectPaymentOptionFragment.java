/*
 * Shows the trip summary and fare breakdown for a lite booking and lets the user apply a promo
 * code or start a Paystack card payment. onCreateView reads the passenger list and trip model from
 * the fragment arguments, builds the payment loaders, binds the views and then calls setData.
 * setData splits the stored terminal strings for display and picks oneWayTrip or returnTrips,
 * which compute the amount to pay, write it onto the trip model and store it in preferences.
 * Clicks on the promo button hand the coupon to LitePaymentModeLoaders. Clicks on the Paystack
 * layout forward the same model and passengers to LitePayStackCardFragment.
 */
package com.cyrorio.corporate.fragment.liteFragments.selectPaymentOption;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.lite.booking.LiteBookingLoaders;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.LitePaymentModeLoaders;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.flutterWaveLoaders.LiteFlutterWaveLoaders;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.gtbLoaders.LiteGTBLoader;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.payStackLoaders.LiteMobileMoneyLoaders;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.payStackLoaders.LitePayStackLoaders;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.theTellerLoaders.LiteTheTellerLoader;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.ussdLoaders.LiteUSSDLoader;
import com.cyrorio.corporate.methodLoaders.lite.paymentModeLoaders.zenithLoaders.LiteZenithLoader;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Acts as the click listener for the promo button and the payment layouts, and as the text watcher
 * for the promo field. The watcher callbacks are empty, so typing does nothing until the Apply
 * button is pressed.
 */
public class LiteSelectPaymentOptionFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Payment gateway and promo layouts are handed to LitePaymentModeLoaders, which decides which
     * of them are shown. The booking detail and child layouts are looked up in setData rather than
     * in onCreateView.
     */
    private LinearLayout
            // promo code option
            promo_code_ll,

    // booking details layout
    booking_details_ll, booking_details_ll_drawer,

    //THETELLER VIEW DRAWER
    the_teller_ll_view_drawer,

    // bus child layout
    bus_child_ll,

            // discount child option
    discount_price_child_ll, bankTransfer_ll, interswitc_ll,
            paystack_ll, theteller_ll, gt_Bank_ll,
            flutterwave_ll, firstbank_ll, unionbank_ll,
            zenithbank_ll;

    private AppCompatButton enterPromoCodeButton;

    /**
     * Holds the total computed by oneWayTrip or returnTrips, or 0 when that computation throws.
     */
    private double total_fare_adult_child_promocode = 0.0;
    private EditText promoCodeEditText;

    /**
     * Read from the "allPassengers" argument, given to several loaders and passed on under the
     * same key to the Paystack fragment.
     */
    private ArrayList<PassengerInfoModel> allPassengers;
    private RobotoTextView destination_state_terminal, tvTravelerNumber, return_trip_icon,
            arrival_state_terminal, booking_date, bus_type, booked_seats, bus_child_price,
            total_terminal_price_tv, total_terminal_price_value,
            total_trip_cost, discount_price_adult, discount_price_child;
    private String currency;
    /**
     * Read from the "liteTripModel" argument. The fare methods write the amount to pay into it,
     * and applyPromoCode sets its coupon fields before it is passed on, so later screens see those
     * values.
     */
    private LiteTripModel liteTripModel;
    private Bundle bundle;
    private PreferenceHelper preferenceHelper;
    private Toolbar toolbar;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private View view;

    // other loaders
    private UtilityLoaders utilityLoaders;
    private LitePaymentModeLoaders litePaymentModeLoaders;
    private LiteBookingLoaders liteBookingLoaders;
    private LitePayStackLoaders payStackLoaders;
    private LiteMobileMoneyLoaders mobileMoneyLoaders;
    private LiteFlutterWaveLoaders flutterWaveLoaders;
    private LiteGTBLoader gtbLoader;
    private LiteUSSDLoader ussdLoader;
    private LiteZenithLoader zenithLoader;
    private LiteTheTellerLoader theTellerLoader;

    // Other classes
    private BaseFragment baseFragment;
    private BookLiteGIGMActivity liteGIGMActivity;

    private static final String TAG = "LiteSelectPaymentOptionFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.lite_select_payment_mode, container, false);
        // The cast requires the host to be BookLiteGIGMActivity; any other host throws a
        // ClassCastException here.
        liteGIGMActivity = (BookLiteGIGMActivity) getActivity();

        toolbar = view.findViewById(R.id.lite_toolbar);

        toolbar = view.findViewById(R.id.lite_toolbar);
        // The title comes from getTitle.
        toolbar.setTitle(getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With more than one back-stack entry the back arrow pops this fragment. With one entry or
        // none it opens DashboardActivity and finishes the booking activity.
        toolbar.setNavigationOnClickListener(view -> {
            if(liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount()>1){
                System.out.println(TAG + " entry count is greater than zero");
                liteGIGMActivity.getSupportFragmentManager().popBackStack();
            }else if(liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount() == 1){
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            }else{
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            }
        });

        // Both argument keys must be present and match the ones onClick puts into the Paystack
        // bundle. A fragment created without arguments fails here.
        allPassengers = getArguments().getParcelableArrayList("allPassengers");
        liteTripModel = (LiteTripModel) getArguments().getSerializable("liteTripModel");

        // The loaders and preferenceHelper are created before setData runs, because setData and
        // the fare methods use them.
        utilityLoaders = new UtilityLoaders(liteGIGMActivity);
        litePaymentModeLoaders = new LitePaymentModeLoaders(liteGIGMActivity);
        liteBookingLoaders = new LiteBookingLoaders(liteGIGMActivity);
        preferenceHelper = PreferenceHelper.getInstance(liteGIGMActivity);
        payStackLoaders = new LitePayStackLoaders(liteGIGMActivity);
        // gtb loader
        gtbLoader = new LiteGTBLoader(liteGIGMActivity, liteTripModel, allPassengers);
        // flutter wave loader
        flutterWaveLoaders = new LiteFlutterWaveLoaders();
        // mobile money loader
        mobileMoneyLoaders = new LiteMobileMoneyLoaders(liteGIGMActivity);
        // zenith loader
        zenithLoader = new LiteZenithLoader();
        // ussd loader
        ussdLoader = new LiteUSSDLoader(liteGIGMActivity, liteTripModel, allPassengers);
        // theteller
        theTellerLoader = new LiteTheTellerLoader(liteGIGMActivity, liteTripModel, allPassengers);

        avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.lite_avloadingIndicatorView);

        enterPromoCodeButton   = (AppCompatButton) view.findViewById(R.id.lite_btnApplyPromoCode);
        // Every view registered with this listener is dispatched by its id in onClick.
        enterPromoCodeButton.setOnClickListener(this);

        destination_state_terminal = (RobotoTextView) view.findViewById(R.id.lite_destination_state_terminal);
        arrival_state_terminal = (RobotoTextView) view.findViewById(R.id.lite_arrival_state_terminal);
        tvTravelerNumber  = (RobotoTextView) view.findViewById(R.id.lite_tvTravelNumber);
        return_trip_icon  = (RobotoTextView) view.findViewById(R.id.lite_return_trip_icon);
        booking_date = (RobotoTextView) view.findViewById(R.id.lite_booking_date);
        bus_type = (RobotoTextView) view.findViewById(R.id.lite_bus_type);
        booked_seats = (RobotoTextView) view.findViewById(R.id.lite_booked_seats);
        bus_child_price = (RobotoTextView) view.findViewById(R.id.lite_bus_child_price);
        total_terminal_price_tv = (RobotoTextView) view.findViewById(R.id.lite_total_terminal_price_tv);
        total_terminal_price_value = (RobotoTextView) view.findViewById(R.id.lite_total_terminal_price);
        discount_price_adult = (RobotoTextView) view.findViewById(R.id.lite_discount_price_adult);
        discount_price_child = (RobotoTextView) view.findViewById(R.id.lite_discount_price_child);
        total_trip_cost = (RobotoTextView) view.findViewById(R.id.lite_total_trip_cost);

        // Each payment layout registers this fragment as its listener, but only the Paystack id
        // has a case in onClick.
        promo_code_ll = (LinearLayout) view.findViewById(R.id.lite_promo_code_ll);
        promo_code_ll.setOnClickListener(this);

        interswitc_ll = (LinearLayout) view.findViewById(R.id.lite_interswitc_ll);
        interswitc_ll.setOnClickListener(this);

        bankTransfer_ll = (LinearLayout) view.findViewById(R.id.lite_bankTransfer_ll);
        bankTransfer_ll.setOnClickListener(this);

        paystack_ll = (LinearLayout) view.findViewById(R.id.lite_paystack_ll);
        paystack_ll.setOnClickListener(this);

        gt_Bank_ll = (LinearLayout) view.findViewById(R.id.lite_gt_Bank_ll);
        gt_Bank_ll.setOnClickListener(this);

        flutterwave_ll = (LinearLayout) view.findViewById(R.id.lite_flutterwave_ll);
        flutterwave_ll.setOnClickListener(this);

        firstbank_ll =  (LinearLayout) view.findViewById(R.id.lite_firstbank_ll);
        firstbank_ll.setOnClickListener(this);

        unionbank_ll =  (LinearLayout) view.findViewById(R.id.lite_unionbank_ll);
        unionbank_ll.setOnClickListener(this);

        zenithbank_ll =  (LinearLayout) view.findViewById(R.id.lite_zenithbank_ll);
        zenithbank_ll.setOnClickListener(this);

        theteller_ll =  (LinearLayout) view.findViewById(R.id.lite_theteller_ll);
        theteller_ll.setOnClickListener(this);

        promoCodeEditText = (EditText) view.findViewById(R.id.lite_et_promo_code);
        // The listener's callbacks are empty.
        promoCodeEditText.addTextChangedListener(this);

        // Runs last because it writes into the views found above and reads liteTripModel.
        setData();

        return view;
    }

    // Set the data to views
    private void setData() {

        // The pick-up string is split at the first "-" or, failing that, at the first "=". For
        // example, "Lagos-Jibowu" gives state "Lagos" and terminal "Jibowu". With neither
        // separator both parts stay empty.
        String pick_up_terminal = preferenceHelper.getPick_up_terminal().trim();
        // The destination first goes through TerminalRouteLoaders.separateTerminals and is then
        // split the same way as the pick-up string.
        String destination_Terminal = TerminalRouteLoaders.separateTerminals(preferenceHelper.getDestination_Terminal().trim());
        String travelDate = preferenceHelper.getTravel_Date().trim();
        String pickUpState, pickUpTerminal;
        int hyphenIndex = pick_up_terminal.indexOf("-");

        if (hyphenIndex != -1) {
            pickUpState      = pick_up_terminal.substring(0, hyphenIndex);
            pickUpTerminal   = pick_up_terminal.substring(hyphenIndex + 1);
        } else {
            pickUpState      = "";
            pickUpTerminal   = "";

            int equalIndex = pick_up_terminal.indexOf("=");

            if (equalIndex != -1) {
                pickUpState      = pick_up_terminal.substring(0, equalIndex);
                // The text after the "=" is trimmed, e.g. "Lagos= Jibowu" gives "Jibowu".
                pickUpTerminal   = pick_up_terminal.substring(equalIndex + 1).trim();
            }
        }

        String destinationState;
        String arrivalTerminal;
        int hypenIndex = destination_Terminal.indexOf("-");

        if (hypenIndex != -1) {
            destinationState = destination_Terminal.substring(0, hypenIndex);
            arrivalTerminal = destination_Terminal.substring(hypenIndex + 1);
        } else {
            destinationState = "";
            arrivalTerminal = "";

            int equalIndex = destination_Terminal.indexOf("=");

            if (equalIndex != -1) {
                destinationState = destination_Terminal.substring(0, equalIndex);
                arrivalTerminal = destination_Terminal.substring(equalIndex + 1).trim();
            }
        }

        // The pick-up line is written only when a state was parsed; otherwise the view keeps its
        // layout text.
        if (!TextUtils.isEmpty(pickUpState)) {
            destination_state_terminal.setText(pickUpState + " - " + pickUpTerminal);
        }

        // The arrival view gets the whole separated destination string rather than the parts split
        // above.
        arrival_state_terminal.setText(destination_Terminal);

        // These lookups use the inflated view stored in the field by onCreateView.
        booking_details_ll_drawer = (LinearLayout) view.findViewById(R.id.lite_booking_details_ll_drawer);
        booking_details_ll = (LinearLayout) view.findViewById(R.id.lite_booking_details_ll);
        bus_child_ll = (LinearLayout) view.findViewById(R.id.lite_bus_child_ll);
        discount_price_child_ll = (LinearLayout) view.findViewById(R.id.lite_discount_price_child_ll);

        // Trip type 0 is treated as one-way; every other value takes the return-trip calculation.
        if (liteTripModel.getTripType() == 0) {
            oneWayTrip();
        } else {
            returnTrips();
        }

        // When the stored child count is "0", the child discount row is made INVISIBLE, so it
        // still takes up its space.
        if(preferenceHelper.getChild_Count().trim().equalsIgnoreCase("0")) {
            discount_price_child_ll.setVisibility(View.INVISIBLE);
        } else {
            discount_price_child_ll.setVisibility(View.VISIBLE);
        }

        booked_seats.setText(liteTripModel.getSelectedSeatsString());
        // Joins the stored adult/child count and the traveller text with a space.
        tvTravelerNumber.setText(String.format("%s %s", preferenceHelper.getAdult_Child_Count(), preferenceHelper.getTraveller_Text()));

        // determine the active payment gateway
        litePaymentModeLoaders.paymentGatewayLayouts(interswitc_ll, bankTransfer_ll, paystack_ll,
                theteller_ll, gt_Bank_ll, flutterwave_ll, firstbank_ll, unionbank_ll, zenithbank_ll)
                .promoLayout(promo_code_ll).determineActivePaymentGateway();


    }

    /**
     * Shows the vehicle and date, then computes the one-way totals. The "Price X" figure is the
     * model's fare price times all passengers. The amount to pay instead uses the adult fare for
     * adults and the child fare for children, less the discounts.
     */
    private void oneWayTrip() {
        try {
            currency = preferenceHelper.getPaymentUnit();
            String travelDate = preferenceHelper.getTravel_Date().trim();
            String departure_Time = liteTripModel.getDepartureTime();
            bus_type.setText(liteTripModel.getVehicleName());
            booking_date.setText(travelDate + " " + departure_Time);

            int totalChildren = liteTripModel.getTotalChildren();
            int totalAdults = liteTripModel.getTotalAdults();
            int totalPassengers = liteTripModel.getTotalPassengers();

            double actualFare = liteTripModel.getFarePrice();
            double _totalFare = (double) totalPassengers * actualFare;

            double farePrice = liteTripModel.getAdultFare();
            double totalFare = (double) totalAdults * farePrice;

            double childFare = liteTripModel.getChildFare();
            double totalChildren1 = (double) totalChildren * childFare;

            // Multiplying by 100, rounding and dividing by 100 keeps two decimals. For example,
            // 1234.567 becomes 123456.7, which rounds to 123457 and gives 1234.57.
            double total_terminal_price = (double) Math.round(_totalFare * 100) / 100;
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);
            total_terminal_price_value.setText(String.format("%s %s", currency, UtilityLoaders.formatNumbers("" + total_terminal_price)));
            // The multiplier shown is the stored adult/child count from preferences.
            total_terminal_price_tv.setText(String.format("Price X: %s", preferenceHelper.getAdult_Child_Count()));

            // The currency is stored together with the cost saved below, for the Paystack payment.
            preferenceHelper.putLastBookingCurrencyPaystack(currency);

            double newFarePrice = farePrice;
            double childNewFare = childFare;
            if (liteTripModel.isLoggedIn()) {
                newFarePrice = liteTripModel.getAppFare();

                childNewFare = liteTripModel.getChildFare();
            }
            // Adult discount is the adult total less the app fare per adult. Outside a logged-in
            // session newFarePrice stays the adult fare, so the discount is 0.
            // Example: 2 adults at 5000 with an app fare of 4500 give 10000 - 9000 = 1000.
            double fare_adult_discount = (double) Math.round((totalFare - (newFarePrice * totalAdults)) * 100) / 100;
            AppLog.Log("TAG", "Adult Discount :" + fare_adult_discount);
            discount_price_adult.setText(String.format("%s %s", currency, UtilityLoaders.formatNumbers("" + fare_adult_discount)));
            // childNewFare is the child fare either way, so the child discount is 0.
            double fare_child_discount = (double) Math.round((totalChildren1 - childNewFare * totalChildren) * 100) / 100;
            AppLog.Log("TAG", "Child Discount :" + fare_child_discount);
            discount_price_child.setText(String.format("%s %s", currency, UtilityLoaders.formatNumbers("" + fare_child_discount)));

            // The total to pay is the adult and child totals less their discounts.
            double total_price = totalFare + totalChildren1 - fare_adult_discount - fare_child_discount;
            AppLog.Log(TAG, "FIRST TOTAL: " + total_price);

            double newTotalPrice = (double) Math.round(total_price * 100) / 100;
            // The rounded total is written onto the model, which onClick later forwards to the
            // Paystack fragment.
            liteTripModel.setAmount(newTotalPrice);
            AppLog.Log("TAG", "Total to pay :" + newTotalPrice);
            total_trip_cost.setText(currency + " " + UtilityLoaders.formatNumbers("" + newTotalPrice));
            preferenceHelper.putLastBookingCostPaystack("" + newTotalPrice);
            total_fare_adult_child_promocode = newTotalPrice;
        } catch (Exception e) {
            // Any exception is logged to Crashlytics, a cost of 0 is shown and stored, and the
            // running total becomes 0. If the throw happens before setAmount, the model keeps its
            // previous amount.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            total_trip_cost.setText(currency + " " + UtilityLoaders.formatNumbers("0"));
            preferenceHelper.putLastBookingCostPaystack("0");
            total_fare_adult_child_promocode = 0.0;
        }
    }

    /**
     * Computes the return-trip totals, where each passenger's listed price is the outbound fare
     * plus the return fare. Children are also listed at the adult fares, so the child discount is
     * the gap to the child fares of both legs. For example, with fares of 5000 and 5000, 2
     * logged-in adults with app fares of 4500 and 4500, and 1 child at 3000 and 3000, the listed
     * total is 30000. The discounts are 2000 and 4000, and 24000 is left to pay.
     */
    private void returnTrips() {
        try {
            currency = preferenceHelper.getPaymentUnit();
            String travelDate = preferenceHelper.getTravel_Date().trim();
            double actual_fare = liteTripModel.getFarePrice();
            double actual_return_fare = liteTripModel.getReturnFare();
            int tot_adult = liteTripModel.getTotalAdults();

            int totalChildren = liteTripModel.getTotalChildren();
            int totalPassengers = liteTripModel.getTotalPassengers();

            // Adult defaults fall back to the listed fares, so outside a logged-in session the
            // adult discount comes out as 0. Children pay the child fares of both legs.
            double newFarePrice = actual_fare;
            double newReturnFarePrice = actual_return_fare;

            double childFare = liteTripModel.getChildFare();
            double childReturnFare = liteTripModel.getArrivalChildFare();

            if (liteTripModel.isLoggedIn()) {
                newFarePrice = liteTripModel.getAppFare();
                newReturnFarePrice = liteTripModel.getAppReturnFare();
            }

            String departure_Time = liteTripModel.getDepartureTime();
            bus_type.setText(liteTripModel.getVehicleName());
            booking_date.setText(travelDate + " " + departure_Time);

            double totalNewFare = (double) totalPassengers * (actual_fare + actual_return_fare);
            double totalFare = (double) tot_adult * (actual_fare + actual_return_fare);

            double childTotalFare = (double) totalChildren * (actual_fare + actual_return_fare);

            // Unlike the one-way case, this total is formatted without first being rounded to two
            // decimals.
            total_terminal_price_value.setText(String.format("%s %s", currency, UtilityLoaders.formatNumbers("" + totalNewFare)));
            // The multiplier shown here is the model's passenger count, with no space after the
            // colon.
            total_terminal_price_tv.setText(String.format("Price X:%s", liteTripModel.getTotalPassengers()));

            double fare_adult_discount = (double) Math.round(((totalFare) - ((newFarePrice + newReturnFarePrice) * tot_adult)) * 100) / 100;
            double fare_child_discount = (double) Math.round((childTotalFare - ((childFare + childReturnFare) * totalChildren)) * 100) / 100;
            // Rounds the sum of both discounts, which is then subtracted from the listed total.
            double total_amount = (double) Math.round(((fare_adult_discount + fare_child_discount) * 100)) / 100;

            // The shown cost, the amount set on the model and the stored Paystack cost are the
            // listed fares of every passenger less the adult and child discounts.
            double total_to_pay = (double) Math.round((totalNewFare - total_amount) * 100) / 100;
            total_trip_cost.setText(currency + " " + UtilityLoaders.formatNumbers("" + total_to_pay));
            liteTripModel.setAmount(total_to_pay);
            preferenceHelper.putLastBookingCostPaystack("" + total_to_pay);
            total_fare_adult_child_promocode = total_to_pay;

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            total_trip_cost.setText(currency + " " + UtilityLoaders.formatNumbers("0"));

            preferenceHelper.putLastBookingCostPaystack("0");
            total_fare_adult_child_promocode = 0;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }


    /**
     * The Apply button runs applyPromoCode. The Paystack layout opens LitePayStackCardFragment
     * with the model, which by now carries the computed amount, and the passengers under the keys
     * this fragment reads. UtilityLoaders.toFragment shows the new fragment. Other registered ids
     * reach no case and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lite_btnApplyPromoCode:
                applyPromoCode();
                break;
            case R.id.lite_paystack_ll:
                baseFragment = new LitePayStackCardFragment();
                // A fresh bundle is built on every Paystack click and stored in the field.
                bundle = new Bundle();
                bundle.putSerializable("liteTripModel", liteTripModel);
                bundle.putParcelableArrayList("allPassengers", allPassengers);
                baseFragment.setArguments(bundle);
                utilityLoaders.toFragment(liteGIGMActivity, baseFragment, LitePayStackCardFragment.class);
                break;
        }
    }

    private void applyPromoCode() {
        // The emptiness check does not trim, so a code made only of spaces is still sent.
        if(!promoCodeEditText.getText().toString().isEmpty()){
            // The coupon is recorded on the model before the loader gets it, so the loader and any
            // later screen see the code.
            liteTripModel.setHasCouponCode(true);
            liteTripModel.setCouponCode(promoCodeEditText.getText().toString());
            // The loader is given the model, the cost view, the promo layout and the loading
            // indicator before applyPromoCode is called with the entered text.
            litePaymentModeLoaders.liteTripModel(liteTripModel)
                    .total_trip_cost(total_trip_cost).promoLayout(promo_code_ll)
                    .avLoadingIndicatorView(avLoadingIndicatorView)
                    .applyPromoCode(promoCodeEditText.getText().toString());
        }else {
            // With an empty field, only an alert is shown and the model is left unchanged.
            AppUtils.showAlert(liteGIGMActivity, "Warning", "Please enter the coupon code");
        }
    }

    /**
     * This and the lifecycle overrides below only call the superclass.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    }

    /**
     * Supplies the toolbar title set in onCreateView.
     */
    @Override
    protected String getTitle() {
        return "Select Payment Option";
    }
}
