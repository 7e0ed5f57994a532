/*
 * Drives the trip payment screen: it decides from login state and the selected country whether to
 * show the wallet rows, loads the wallet balance and the active payment gateways into the screen's
 * RecyclerView, applies coupons to the trip fare, and sends a chosen gateway to its payment
 * fragment or bottom sheet. A Builder collects the activity, view binding, trip model, passengers
 * and host fragment, and the loader keeps that Builder as shared mutable state, writing helper
 * loaders, bundles and the gateway list back into it as flows run. Network calls run through
 * RxJava on the io scheduler and register in the Builder's CompositeDisposable, which
 * clearDisposables releases. The wallet fetches cache balances and the has-pin flag in
 * PreferenceHelper, and validateToPayWithWallet later reads that cache. Static helpers build the
 * booking request JSON and convert between payment method names, numeric codes, gateway logos and
 * captions.
 */
package com.cyrorio.corporate.methodLoaders.paymentMethodLoaders;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrorio.corporate.PayStackMobileMoneyFragment;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.paymentGatewayAdapter.PaymentGatewayAdapter;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.MobilitySelectPaymentOptionBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.paymentOptions.cardPaymentFragments.CardPaymentFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.enterCardDetails.EnterCardDetails;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.fundWallet.FundWallet;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.paymentConfirmation.PaymentConfirmation;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.showWovenDetailsToPay.ShowWovenDetailsToPay;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPaymentGatewayFragment.WalletPaymentGatewayFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.validatePinFragment.ValidatePinFragment;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.bookWithWalletLoader.BookWithWalletLoader;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.paystackCardLoaders.PayStackCardLoaders;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.ussdLoaders.firstBankLoaders.FirstBankLoaders;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.wovenAPILoader.WovenAPILoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.mobilityFragments.wallet.walletPinFragments.BVNBottomSheet;
import com.cyrorio.corporate.models.couponModel.CouponModel;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.SpacesItemDecorationHorizontal;
import com.cyrorio.corporate.utils.retryWithDelay.RetryWithDelay;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every instance method reads and writes the one Builder passed in, so two loaders built from the
 * same Builder would share its disposables, helper loaders, bundle and trip model.
 */
public class MobilityPaymentLoaders {

    /**
     * Used as the log tag, as the tag handed to RetryWithDelay, as the fragment tag in setupPin
     * and toFundWallet, and as the prefix of the printed request body.
     */
    private static final String TAG = MobilityPaymentLoaders.class.getSimpleName();

    /**
     * The only route to the activity, binding, trip model and helpers; methods here also assign
     * fields of it (utilityLoaders, walletLoader, wovenAPILoaders, firstBankLoaders, bundle,
     * paymentGatewayModels), so a value set by one call is what later calls see.
     */
    private final Builder builder;
    /**
     * Set once this loader has taken a coupon off the model's amount. The screen builds a new
     * loader after it resets the amount to the full fare, so a new loader starts without one.
     */
    private boolean couponTaken;

    /**
     * Nothing is checked here; a Builder without a binding, trip model or base fragment fails only
     * when a method first dereferences the missing field.
     */
    public MobilityPaymentLoaders(Builder builder) {
        this.builder = builder;
    }

    /**
     * Builds the booking request body from the trip model and passenger list. Preconditions: the
     * model has at least one selected seat, since get(0) throws IndexOutOfBoundsException on an
     * empty list, and non-null phone and next-of-kin phone, since replaceAll is called on both.
     * The call also changes the model itself, because tripTypes sets its trip type, transit flag
     * and seat registration string.
     */
    public static JSONObject returnPostRequestBodyParams(MobilityTripModel mobilityTripModel, List<PassengerInfoModel> allPassengers) throws Exception {

        JSONObject jsonObject = new JSONObject();

        // Only the first selected seat goes into the top-level seatNumber; each passenger's own
        // seat is set in prepareAllPassengerDetails.
        int selectedSize = mobilityTripModel.getSelectedSeats().get(0);


        jsonObject.put("nextOfKinName",mobilityTripModel.getNextOfKinName());
        // Spaces are stripped from both phone numbers, so "080 12 34" is sent as "0801234".
        jsonObject.put("nextOfKinPhone", mobilityTripModel.getNextOfKinPhone().replaceAll(" ", ""));
        // passengerType and bookingType are fixed for every body built here, whatever the model
        // holds.
        jsonObject.put("passengerType", 0);
        jsonObject.put("isLoggedIn",mobilityTripModel.isLoggedIn());
        jsonObject.put("paymentMethod",mobilityTripModel.getPaymentMethod());
        jsonObject.put("phoneNumber", mobilityTripModel.getPhoneNumber().replaceAll(" ",""));
        jsonObject.put("bookingType",2);
        jsonObject.put("email",mobilityTripModel.getEmail());
        // The whole name goes into firstName and lastName is always a single space.
        jsonObject.put("firstName",mobilityTripModel.getFullName());
        jsonObject.put("gender", mobilityTripModel.getGender());
        jsonObject.put("lastName"," ");
        // After prepareCouponApplication has run, this is already the reduced amount, because that
        // method overwrites the model's amount.
        jsonObject.put("amount", mobilityTripModel.getAmount());
        jsonObject.put("hasTransit", mobilityTripModel.isHasTransit());
        jsonObject.put("routeId", mobilityTripModel.getRouteID());
        jsonObject.put("isSub", mobilityTripModel.isSub());
        // dateCreated comes from the device date through UtilityLoaders.toDaysDate, not from the
        // trip.
        jsonObject.put("dateCreated", UtilityLoaders.toDaysDate());

        // With a coupon the body carries the code and the model's discount as set by
        // prepareCouponApplication; without one it carries no couponCode and the discount is the
        // string "0".
        if (mobilityTripModel.hasCouponCode()) {
            jsonObject.put("hasCoupon",true);
            jsonObject.put("couponCode",mobilityTripModel.getCouponCode());
            jsonObject.put("discount",mobilityTripModel.getDiscount());
        } else {
            jsonObject.put("hasCoupon",false);
            jsonObject.put("discount","0");
        }

        // Pickup and return pickup ids and statuses are copied as the model holds them, with no
        // check that a return trip was chosen.
        jsonObject.put("pickUpId",mobilityTripModel.getPickupPointID());
        jsonObject.put("pickupStatus",mobilityTripModel.getPickUpStatus());
        jsonObject.put("returnPickUpId",mobilityTripModel.getReturnPickUpID());
        jsonObject.put("returnPickupStatus",mobilityTripModel.getReturnPickUpStatus());
        jsonObject.put("ticketNumber","");
        jsonObject.put("address","");

        // Travel document fields are added only for international trips;
        // prepareAllPassengerDetails adds the same pair for each passenger under the same
        // condition.
        if (mobilityTripModel.isInternational()) {
            jsonObject.put("travelDocumentId",mobilityTripModel.getSelectedTravelDocumentType());
            jsonObject.put("identificationNumber",mobilityTripModel.getTravelDocumentNumber());
        }

        jsonObject.put("vehicleTripRegistrationId",mobilityTripModel.getVehicleTripRegistrationID());

        jsonObject.put("seatNumber", selectedSize);

        // Runs after hasTransit was written above, and JSONObject.put replaces an existing key, so
        // the value tripTypes writes is the one sent; it also adds seatRegistrations and tripType.
        tripTypes(jsonObject, mobilityTripModel.getTripType(), mobilityTripModel.isHasTransit(), mobilityTripModel, allPassengers);

        // The beneficiaries array is left out entirely for a null or empty passenger list.
        if (allPassengers != null && allPassengers.size() > 0) {
            jsonObject.put("beneficiaries", prepareAllPassengerDetails(allPassengers, mobilityTripModel));
        }

        System.out.print(TAG + " The JSON to send: " + jsonObject.toString());
        return jsonObject;
    }

    /**
     * Pairs passenger i with entry i of the model's selected seats, so the seat list must be at
     * least as long as the passenger list or get(i) throws. For passengers [A, B] and seats [4,
     * 7], A is sent with seat 4 and B with seat 7. Email and phone come from the trip model, so
     * every beneficiary carries the booking contact, not its own.
     */
    private static JSONArray prepareAllPassengerDetails(List<PassengerInfoModel> allPassengers, MobilityTripModel mobilityTripModel) throws Exception {

        JSONArray beneficiary = new JSONArray();
        List<Integer> seatList = mobilityTripModel.getSelectedSeats();
        mobilityTripModel.getReturnSelectedSeats();

        for (int i = 0; i < allPassengers.size(); i++) {

            JSONObject beneficiaries = new JSONObject();
            PassengerInfoModel passengerInfoModel = allPassengers.get(i);

            beneficiaries.put("seatNumber", seatList.get(i));
            // Gender is sent in its integer form from the passenger model, while the top-level
            // gender comes from the trip model.
            beneficiaries.put("gender", passengerInfoModel.getIntegerGender());
            beneficiaries.put("fullName", passengerInfoModel.getFullName());
            beneficiaries.put("passengerType", passengerInfoModel.getPassengerType());
            beneficiaries.put("email", mobilityTripModel.getEmail());
            beneficiaries.put("phoneNumber", mobilityTripModel.getPhoneNumber().replaceAll(" ", ""));

            // Per-passenger document id and number are read from each PassengerInfoModel, unlike
            // the top-level pair read from the trip model.
            if (mobilityTripModel.isInternational()) {
                beneficiaries.put("travelDocumentId", passengerInfoModel.getTravelDocumentID());
                beneficiaries.put("identificationNumber", passengerInfoModel.getIdentificationNumber());
            }

            beneficiary.put(beneficiaries);
        }

        return beneficiary;
    }

    /**
     * Writes the seat registration string and trip type into the JSON and mirrors them onto the
     * model. Case 0 is one-way and case 1 is a return trip; any other tripType adds neither
     * seatRegistrations nor tripType to the body and leaves the model as it was.
     */
    private static void tripTypes(JSONObject jsonObject, int tripType, boolean hasTransit, MobilityTripModel mobilityTripModel, List<PassengerInfoModel> allPassengers) throws Exception {

        switch (tripType) {
            case 0:
                // one way booking

                if (hasTransit){
                    // One-way registrations take the form "registrationId:seats", built from the
                    // outbound registration id and the model's selected-seats string, and the same
                    // string is saved on the model as its seat registration id.
                    String singleTrip = mobilityTripModel.getVehicleTripRegistrationID() +":"+ mobilityTripModel.getSelectedSeatsString();

                    jsonObject.put("seatRegistrations", mobilityTripModel.getVehicleTripRegistrationID() +":"+ mobilityTripModel.getSelectedSeatsString());
                    jsonObject.put("tripType",  0);
                    jsonObject.put("hasTransit", true);
                    mobilityTripModel.setTripType(0);
                    mobilityTripModel.setHasTransit(true);
                    mobilityTripModel.setSeatRegistrationID(singleTrip);
                } else {
                    String singleTrip = mobilityTripModel.getVehicleTripRegistrationID() +":"+ mobilityTripModel.getSelectedSeatsString();

                    jsonObject.put("seatRegistrations", mobilityTripModel.getVehicleTripRegistrationID() +":"+ mobilityTripModel.getSelectedSeatsString());
                    jsonObject.put("tripType",  0);
                    // The non-transit one-way path writes false into the JSON but does not call
                    // setHasTransit, so the model keeps whatever transit flag it had.
                    jsonObject.put("hasTransit", false);
                    mobilityTripModel.setTripType(0);
                    mobilityTripModel.setSeatRegistrationID(singleTrip);
                }
                break;

            case 1:

                // return trips

                if (hasTransit) {
                    // Return trips join outbound and return pairs with a semicolon, as
                    // "R1:S1;R2:S2", add the return route id, and set the model's seat
                    // registration id to an empty string.
                    jsonObject.put("seatRegistrations", mobilityTripModel.getVehicleTripRegistrationID() +":"+ mobilityTripModel.getSelectedSeatsString() + ";" + mobilityTripModel.getReturnVehicleTripRegistrationID()+":"+ mobilityTripModel.getReturnSelectedSeatsString());
                    jsonObject.put("tripType", 1);
                    jsonObject.put("hasTransit", true);
                    jsonObject.put("routeIdReturn", mobilityTripModel.getReturnRouteID());
                    mobilityTripModel.setTripType(1);
                    mobilityTripModel.setHasTransit(true);
                    mobilityTripModel.setSeatRegistrationID("");
                } else {
                    jsonObject.put("seatRegistrations", mobilityTripModel.getVehicleTripRegistrationID() +":"+ mobilityTripModel.getSelectedSeatsString() + ";" + mobilityTripModel.getReturnVehicleTripRegistrationID()+":"+ mobilityTripModel.getReturnSelectedSeatsString());
                    jsonObject.put("tripType", 1);
                    jsonObject.put("hasTransit", false);
                    jsonObject.put("routeIdReturn", mobilityTripModel.getReturnRouteID());
                    mobilityTripModel.setTripType(1);
                    mobilityTripModel.setHasTransit(false);
                    mobilityTripModel.setSeatRegistrationID("");

                }
                break;

        }

    }

    /**
     * Maps a payment method name to its numeric code; preparePaymentMethod(int) maps the same 0 to
     * 23 back, so "Woven" gives 22 and 22 gives "Woven". Matching is exact and case-sensitive, an
     * unknown name gives -1, and a null name throws NullPointerException from the string switch.
     */
    public static int preparePaymentMethod(String paymentMethod) {
        switch (paymentMethod) {
            case "Cash":
                return 0;
            case "Pos":
                return 1;
            case "UnifiedPaymentSolutionsLtd":
                return 2;
            case "InterswitchLtd":
                return 3;
            case "Isonhold":
                return 4;
            case "PayStack":
                return 5;
            case "BankIt":
                return 6;
            case "GtbUssd":
                return 7;
            case "FlutterWave":
                return 8;
            case "FlutterWaveUssd":
                return 9;
            case "UnionBank":
                return 10;
            case "DiamondBank":
                return 11;
            case "FirstBank":
                return 12;
            case "CashAndPos":
                return 13;
            case "ZenithBank":
                return 14;
            case "GlobalPay":
                return 15;
            case "QuickTeller":
                return 16;
            case "GlobalAccelerex":
                return 17;
            case "SterlingBank":
                return 18;
            case "EBillsPay":
                return 19;
            case "FbnCheckOut":
                return 20;
            case "TheTeller":
                return 21;
            case "Woven":
                return 22;
            case "Wallet":
                return 23;
            default:
                return -1;
        }
    }

    /**
     * Saves the gateway list fetched in getPaymentGateWay to the local database through
     * paymentGatewayDao().updatePaymentGateways. The write runs in its own subscription,
     * registered in the Builder's CompositeDisposable so clearDisposables cancels it; its result
     * and any failure never affect the list shown on screen.
     */
    private void storePaymentGateway(List<PaymentGatewayModel> paymentGatewayModels) {

        GIGMCustomerDatabase
                .withRx(builder.appCompatActivity)
                .map(gaigmCustomerDatabase -> {
                    gaigmCustomerDatabase.paymentGatewayDao().updatePaymentGateways(paymentGatewayModels);
                    return 0 /*- This is needed because one type has to be passed to ensure the map emits something */;
                })
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed write is only printed and reported to Crashlytics.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks in a fixed order: missing wallet pin first, so a user without a pin sees the setup
     * dialog even when the balance is short; then balance against fare; then it opens pin
     * validation. Both values come from cached preferences written by getTheWallet,
     * setLatestWalletInfo and payWithWalletAndBook, not from a live fetch, and the fare is the
     * model's amount, which may already be coupon-reduced. Balance 5000 against fare 5000 reaches
     * the pin sheet; 4999.99 shows the fund dialog.
     */
    public void validateToPayWithWallet() {

        double walletAvailableBalance = builder.preferenceHelper.getLoggedInUserWalletAvailableBalance();
        double mobilityTripAmount = builder.mobilityTripModel.getAmount();

        //checks if wallet has pin
        if (!PreferenceHelper.getInstance().getLoggedInUserWalletHasPin()) {

            showSetUpWalletDialog();

            //checks if the wallet balance covers the trip amount, otherwise asks the user to fund the wallet
        } else if (walletAvailableBalance < mobilityTripAmount) {
            Log.i(TAG, "Show dialog that they have to fund their wallet to finalise the booking");
            showDialogToFundWallet();

        } else {

            // A fresh UtilityLoaders is stored on the Builder, which toEnterCardDetails and
            // toPaymentConfirmation later reuse.
            builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
            Bundle bundle = new Bundle();
            bundle.putParcelable("mobilityTripModel", builder.mobilityTripModel);
            bundle.putParcelableArrayList("allPassengers", builder.passengerInfoModels);
            // ValidatePinFragment receives the trip model, the passengers and reasonForValidation
            // 1 in its bundle.
            bundle.putInt("reasonForValidation", 1);
            builder.utilityLoaders.showBottomSheetFragment(new ValidatePinFragment(), ValidatePinFragment.class.getSimpleName(), bundle);
        }
    }

    /**
     * Shows the insufficient-balance dialog, first dismissing the Builder's materialDialog when
     * one is set.
     */
    private void showDialogToFundWallet() {

        if (builder.materialDialog != null) {
            builder.materialDialog.dismiss();
        }

        double walletBalance = builder.preferenceHelper.getLoggedInUserWalletAvailableBalance();

        // The message quotes the shortfall, not the fare: fare 5000 with cached balance 3200 shows
        // 1800, formatted in the trip currency.
        String message = String.format("You need to fund your wallet with %s, Fund your wallet with your card details, your booking will be automatically executed and processed after a successful funding transaction", UtilityLoaders.getFormattedAmt(builder.mobilityTripModel.getAmount() - walletBalance, builder.mobilityTripModel.getCurrency()));

        MobilityDialog.Companion.showModal2(builder.appCompatActivity, R.layout.three_button_dialog_layout_2, "Insufficient Wallet Balance", message, null, "Fund wallet", "Not now", false, (dialog, pressedButton) -> {

            // Button code 3 only closes the dialog, code 2 opens the funding gateway sheet, and
            // any other code does nothing.
            if (pressedButton == 3) {
                MobilityDialog.Companion.clearIfOpen();
            } else if (pressedButton == 2) {
                openBottomSheetSheetToFundWallet();
            }
        });
    }

    /**
     * Opens BVNBottomSheet for pin setup with the login email and pinType 1, using TAG as the
     * fragment tag and 53 as its code.
     */
    private void setupPin() {
        UtilityLoaders loaders = new UtilityLoaders(builder.appCompatActivity);
        BVNBottomSheet bottomSheet = new BVNBottomSheet();
        String email = PreferenceHelper.getInstance().getLoginEmail();

        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putInt("pinType", 1);
        loaders.showBottomSheetFragment(bottomSheet, TAG, bundle, 53);

    }

    /**
     * Asks the user to set up a wallet pin before wallet payment can be used.
     */
    private void showSetUpWalletDialog() {

        MobilityDialog.Companion.showModal2(builder.appCompatActivity, R.layout.three_button_dialog_layout_2, "Set up Wallet", "You need to set up your wallet with pin to use wallet. Please complete setup.", "", "Set up now", "Not now", false, (dialog, pressedButton) -> {

            // The dialog is cleared for every button before acting; only code 2 continues to
            // setupPin.
            MobilityDialog.Companion.clearIfOpen();

            if (pressedButton == 2) {
                setupPin();
            }
        });
    }

    /**
     * Opens WalletPaymentGatewayFragment with the whole trip amount as amountToBook, not the
     * shortfall quoted in showDialogToFundWallet, and the trip currency. The host fragment's class
     * name is the tag and WALLET_PAYMENT_GATEWAY_REQUEST_CODE the code.
     */
    private void openBottomSheetSheetToFundWallet() {

        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        double mobilityWalletAmountToFundWallet = builder.mobilityTripModel.getAmount();
        String currency = builder.mobilityTripModel.getCurrency();

        // A new Bundle replaces builder.bundle, so arguments given through withArguments are gone
        // after this call.
        builder.bundle = new Bundle();
        builder.bundle.putDouble("amountToBook", mobilityWalletAmountToFundWallet);
        builder.bundle.putString("currency", currency);

        builder.utilityLoaders.showBottomSheetFragment(new WalletPaymentGatewayFragment(), builder.baseFragment.getClass().getSimpleName(), builder.bundle, Builder.WALLET_PAYMENT_GATEWAY_REQUEST_CODE);
    }

    /**
     * Debits the wallet for the trip amount with the model's booking reference, resubscribing
     * through RetryWithDelay before an error gets through, and then caches the new balances. It
     * needs builder.walletLoader, which only getTheWallet assigns. Everything downstream runs on
     * the io scheduler, which is why UI work in doOnError is posted with runOnUiThread.
     */
    private void payWithWalletAndBook() {

        startAnimation();

        String phone = builder.mobilityTripModel.getPhoneNumber();
        String walletEmail = builder.mobilityTripModel.getEmail();
        double paymentAmount = builder.mobilityTripModel.getAmount();
        String walletID = builder.preferenceHelper.getLoggedInUserWalletID();
        String bookingReferenceForMobility = builder.mobilityTripModel.getBookingReferenceCode();
        // The debit description is "book ticket for: " followed by the trip email.
        String description = "book ticket for: " + walletEmail;

        builder.walletLoader
                .debitWallet(phone, walletEmail, paymentAmount, walletID, description, "", bookingReferenceForMobility)
                .retryWhen(new RetryWithDelay(2, 700, TAG))
                .map(BaseWalletModel::getPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(walletPayLoadModel -> {

                    // Writing the returned balances keeps the cache that validateToPayWithWallet
                    // reads in step with the debit.
                    double walletBalance = walletPayLoadModel.getAvailableBalance();
                    double ledgerBalance = walletPayLoadModel.getLedgerBalance();
                    double blockedBalance = walletPayLoadModel.getBlockedBalance();

                    builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(walletBalance);
                    builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
                    builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);

                    return walletPayLoadModel;

                })
                .doOnError(throwable -> {

                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);

                    builder.appCompatActivity.runOnUiThread(() -> {
                        stopAnimation();
                        ToastUtils.showToast(throwable.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                    });
                })
                .subscribe(new SingleObserver<WalletPayLoadModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    // Success needs no handling here; the balance writes already happened in the
                    // map step above.
                    @Override
                    public void onSuccess(WalletPayLoadModel walletPayLoadModel) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });
    }

    /**
     * Logged-in path of getWalletBalance, chosen by the stored country code. "GH" hides the wallet
     * rows and builds the local gateway list; "NG" shows the wallet rows and fetches the wallet,
     * which then loads the gateways; any other code hides the rows and fetches gateways directly.
     * A null country code throws NullPointerException from the switch.
     */
    private void switchOnOffWallet() {

        String countryCode = builder.preferenceHelper.getSelectedCountryCode();
        switch (countryCode) {
            case "GH":
                builder.binding.mobilitySelectPaymentOptionWalletConstraintLayout.setVisibility(View.GONE);
                builder.binding.mobilitySelectPaymentOptionDottedConstraintLayout.setVisibility(View.GONE);
                ghanaPaymentGateway();
                break;
            case "NG":
                builder.binding.mobilitySelectPaymentOptionWalletConstraintLayout.setVisibility(View.VISIBLE);
                builder.binding.mobilitySelectPaymentOptionDottedConstraintLayout.setVisibility(View.VISIBLE);
                getTheWallet();
                break;
            default:
                builder.binding.mobilitySelectPaymentOptionWalletConstraintLayout.setVisibility(View.GONE);
                builder.binding.mobilitySelectPaymentOptionWalletConstraintLayout.setVisibility(View.GONE);
                builder.binding.mobilitySelectPaymentOptionDottedConstraintLayout.setVisibility(View.GONE);
                getPaymentGateWay();
                break;
        }
    }

    /**
     * Shows the overlay, builds a WalletLoader tied to the screen's loading indicator and fetches
     * the wallet for the login email and phone. Each payload emitted triggers getPaymentGateWay
     * from the background map step, and onComplete calls it again, so the gateway list is
     * requested only after the wallet call succeeds. onNext caches balances and the pin flag and
     * shows the balance text.
     */
    private void getTheWallet() {

        // Posted to the UI thread because the overlay is a dialog and the caller's thread is not
        // assumed.
        builder.appCompatActivity.runOnUiThread(this::startAnimation);

        String email = builder.preferenceHelper.getLoginEmail();
        String phone = builder.preferenceHelper.getLoginMobile();

        builder.walletLoader = new WalletLoader.Builder(builder.appCompatActivity)
                .withAvLoader(builder.binding.mobilitySelectPaymentAvLoadingIndicator)
                .build();

        builder.walletLoader
                .getWallet(email, phone)
                .map(BaseWalletModel::getPayload)
                .subscribeOn(Schedulers.io())
                .map(walletPayLoadModel -> {

                    // Runs on an io thread, which is why getPaymentGateWay posts its overlay
                    // through runOnUiThread.
                    getPaymentGateWay();
                    return walletPayLoadModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WalletPayLoadModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(WalletPayLoadModel walletPayLoadModel) {

                        startAnimation();

                        double walletBalance = walletPayLoadModel.getAvailableBalance();
                        double ledgerBalance = walletPayLoadModel.getLedgerBalance();
                        double blockedBalance = walletPayLoadModel.getBlockedBalance();

                        String currency = builder.preferenceHelper.getPaymentUnit();

                        // The indicator-bound loader is replaced by one built without an
                        // indicator; payWithWalletAndBook debits through this replacement.
                        builder.walletLoader = new WalletLoader.Builder(builder.appCompatActivity).build();

                        builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(walletBalance);
                        builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
                        builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);
                        // This cached pin flag is what validateToPayWithWallet checks before
                        // allowing wallet payment.
                        builder.preferenceHelper.putLoggedInUserWalletHasPin(walletPayLoadModel.isHasPin());

                        String balanceString = "Balance: " + UtilityLoaders.getFormattedAmt(walletBalance, currency);

                        builder.binding.mobilitySelectPaymentOptionWalletBalanceText.setText(balanceString);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        FirebaseCrashlytics.getInstance().recordException(e);

                        // An error whose message equals "401", in any case, clears the stored
                        // wallet token; every error is toasted and stops the overlay. Since the
                        // gateway fetch is chained after the wallet result, a failed wallet call
                        // means getPaymentGateWay is not called from here.
                        if (e.getMessage() != null) {
                            if (e.getMessage().equalsIgnoreCase("401")) {
                                builder.preferenceHelper.putWalletToken("");
                            }
                        }

                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                        stopAnimation();
                    }

                    @Override
                    public void onComplete() {
                        getPaymentGateWay();
                    }
                });
    }

    /**
     * Entry point that fills the payment options. A logged-in user goes through switchOnOffWallet,
     * which for "NG" fetches the wallet first; otherwise the wallet rows are hidden here and
     * setupCountryPaymentGateWay loads the gateways, which for "NG" shows the rows again.
     */
    public void getWalletBalance() {

        if (builder.preferenceHelper.getIsUserLoggedIn()) {
            switchOnOffWallet();
        } else {
            builder.binding.mobilitySelectPaymentOptionWalletConstraintLayout.setVisibility(View.GONE);
            builder.binding.mobilitySelectPaymentOptionDottedConstraintLayout.setVisibility(View.GONE);
            setupCountryPaymentGateWay();
        }
    }

    /**
     * Same country switch as switchOnOffWallet but never fetches the wallet, so under "NG" the
     * wallet rows become visible with no balance loaded into them. A null country code throws from
     * the switch.
     */
    private void setupCountryPaymentGateWay() {

        String countryCode = builder.preferenceHelper.getSelectedCountryCode();
        switch (countryCode) {
            case "GH":
                builder.binding.mobilitySelectPaymentOptionWalletConstraintLayout.setVisibility(View.GONE);
                builder.binding.mobilitySelectPaymentOptionDottedConstraintLayout.setVisibility(View.GONE);
                ghanaPaymentGateway();
                break;
            case "NG":
                builder.binding.mobilitySelectPaymentOptionWalletConstraintLayout.setVisibility(View.VISIBLE);
                builder.binding.mobilitySelectPaymentOptionDottedConstraintLayout.setVisibility(View.VISIBLE);
                getPaymentGateWay();
                break;
            default:
                builder.binding.mobilitySelectPaymentOptionWalletConstraintLayout.setVisibility(View.GONE);
                builder.binding.mobilitySelectPaymentOptionWalletConstraintLayout.setVisibility(View.GONE);
                builder.binding.mobilitySelectPaymentOptionDottedConstraintLayout.setVisibility(View.GONE);
                getPaymentGateWay();
                break;
        }
    }

    /**
     * Any exception from clearing the dialog is swallowed, so callers on any path can call this
     * without guarding.
     */
    private void stopAnimation() {
        try {
            MobilityDialog.Companion.clearIfOpen();
        } catch (Exception e) {

        }
    }

    /**
     * Any exception from showing the overlay is swallowed as well.
     */
    private void startAnimation() {
        try {
            MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the gateway list locally, without a network call or any preference writes, as one
     * entry with id 51. preparePayment sends id 51 to PayStackMobileMoneyFragment and
     * getGatewayImage gives it the same icon as ids 1 and 5.
     */
    private void ghanaPaymentGateway() {

        // Clearing empties the old list instance for any adapter still holding it before the new
        // list replaces the Builder field.
        if (builder.paymentGatewayModels != null) {
            builder.paymentGatewayModels.clear();
        }
        builder.paymentGatewayModels = new ArrayList<>();

        PaymentGatewayModel paymentGateway = new PaymentGatewayModel();
        paymentGateway.setGatewayName("Paystack Mobile Money");
        paymentGateway.setId(51);

        builder.paymentGatewayModels.add(paymentGateway);

        // The adapter is given this loader, the trip model and the Builder's booking JSON along
        // with the list.
        PaymentGatewayAdapter paymentGatewayAdapter = new PaymentGatewayAdapter(builder.paymentGatewayModels, builder.appCompatActivity, builder.mobilityTripModel, this, builder.bookingJSONObject);

        builder.binding.mobilitySelectPaymentOptionRecyclerView.setAdapter(paymentGatewayAdapter);
        builder.binding.mobilitySelectPaymentOptionRecyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
        builder.binding.mobilitySelectPaymentOptionRecyclerView.setHasFixedSize(true);
        // The spacing decoration is added only when none is present, so repeated loads do not
        // stack extra spacing.
        if (((builder.binding.mobilitySelectPaymentOptionRecyclerView.getItemDecorationCount()) < 1)) {
            builder.binding.mobilitySelectPaymentOptionRecyclerView.addItemDecoration(new SpacesItemDecorationHorizontal(10, 20));
        }
    }

    /**
     * Fetches the active payment gateways and lists the enabled ones
     */
    public void getPaymentGateWay() {

        // getTheWallet calls this from an io thread, so the overlay is posted to the UI thread
        // instead of shown directly.
        builder.appCompatActivity.runOnUiThread(() -> {
            MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
        });

        // takeWhile passes the response only when its code equals "200" ignoring case; any other
        // or null code completes the stream with nothing, flatMapIterable emits nothing, toList
        // emits an empty list and onSuccess sets an adapter with no gateways. A 200 response with
        // three gateways of which one is enabled ends with a one-item list.
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity)
                .create(ApiInterface.class)
                .checkActivePaymentGateway()
                .takeWhile(paymentGatewayModelBaseResponseModel -> paymentGatewayModelBaseResponseModel.getCode() != null && paymentGatewayModelBaseResponseModel.getCode().equalsIgnoreCase("200"))
                .map(paymentGatewayModelBaseResponseModel -> {
                    // The full server list is stored before filtering, so disabled gateways are
                    // saved too.
                    storePaymentGateway(paymentGatewayModelBaseResponseModel.getObject());
                    return paymentGatewayModelBaseResponseModel.getObject();
                })
                .flatMapIterable(paymentGatewayModels -> paymentGatewayModels)
                .map(paymentGatewayModel -> {
                    // Each gateway's status is written to preferences before the filter, so
                    // disabled gateways record false rather than being skipped.
                    prepareGatewayStatus(paymentGatewayModel, builder.preferenceHelper);
                    return paymentGatewayModel;
                })
                .filter(PaymentGatewayModel::isStatus)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<PaymentGatewayModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<PaymentGatewayModel> paymentGatewayModels) {
                        MobilityDialog.Companion.clearIfOpen();
                        // A new adapter is built on every successful load and receives this loader
                        // and the trip model, replacing any earlier adapter on the RecyclerView.
                        PaymentGatewayAdapter paymentGatewayAdapter = new PaymentGatewayAdapter(paymentGatewayModels, builder.appCompatActivity, builder.mobilityTripModel, MobilityPaymentLoaders.this, builder.bookingJSONObject);
                        paymentGatewayAdapter.notifyDataSetChanged();
                        builder.binding.mobilitySelectPaymentOptionRecyclerView.setAdapter(paymentGatewayAdapter);
                        builder.binding.mobilitySelectPaymentOptionRecyclerView.setLayoutManager(new LinearLayoutManager(builder.appCompatActivity));
                        builder.binding.mobilitySelectPaymentOptionRecyclerView.setHasFixedSize(true);
                        if (((builder.binding.mobilitySelectPaymentOptionRecyclerView.getItemDecorationCount()) < 1)) {
                            builder.binding.mobilitySelectPaymentOptionRecyclerView.addItemDecoration(new SpacesItemDecorationHorizontal(10, 20));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the overlay is cleared and the current list is left as it
                        // was.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        MobilityDialog.Companion.clearIfOpen();
                    }
                });
    }

    /**
     * Records each gateway's enabled flag under a per-gateway preference key. Ids 1 and 5 share
     * one setter and ids 22 and 14 share another; any id not listed writes nothing. For example id
     * 10 with status false calls putAppSettingsFirstBank(false). The returned helper is the one
     * passed in, and getPaymentGateWay ignores it.
     */
    private PreferenceHelper prepareGatewayStatus(PaymentGatewayModel paymentGatewayModel, PreferenceHelper preferenceHelper) {
        switch (paymentGatewayModel.getId()) {
            case 12:
                preferenceHelper.putAppSettingsZenithBank(paymentGatewayModel.isStatus());
                break;
            case 1:
            case 5:
                preferenceHelper.putAppSettingsPaystack(paymentGatewayModel.isStatus());
                break;
            case 22:
            case 14:
                preferenceHelper.putAppSettingsWoven(paymentGatewayModel.isStatus());
                break;
            case 13:
                preferenceHelper.putAppSettingsInterswitch(paymentGatewayModel.isStatus());
                break;
            case 10:
                preferenceHelper.putAppSettingsFirstBank(paymentGatewayModel.isStatus());
                break;
            case 7:
                preferenceHelper.putAppSettingsGtb(paymentGatewayModel.isStatus());
                break;
            case 11:
                preferenceHelper.putAppSettingsUnionBank(paymentGatewayModel.isStatus());
                break;
            case 8:
                preferenceHelper.putAppSettingsFlutterWave(paymentGatewayModel.isStatus());
                break;
        }

        return preferenceHelper;
    }

    /**
     * Process Payment based on the gateway selected
     */
    public void preparePayment(PaymentGatewayModel paymentGatewayModel, AppCompatActivity appCompatActivity, MobilityTripModel mobilityTripModel, JSONObject bookingJSONObject) {

        // Gateway ids and payment method codes are separate numberings: gateway 22 or 14 sets
        // method 22, gateway 10 sets method 12 ("FirstBank" in preparePaymentMethod(int)), and
        // gateways 1, 5 and 51 set method 5. Any id not listed starts nothing.
        switch (paymentGatewayModel.getId()) {
            case 22:
            case 14:

                // The method code is set on the Builder's trip model before hand-off; the Woven
                // loader is built from Builder values, while the disclaimer receives the
                // mobilityTripModel and bookingJSONObject arguments.
                builder.mobilityTripModel.setPaymentMethod(22);
                builder.wovenAPILoaders = new WovenAPILoaders.Builder(appCompatActivity)
                        .avLoadingIndicatorView(builder.avLoadingIndicator)
                        .mainView(builder.selectPaymentOptionView)
                        .withPassengerModels(builder.passengerInfoModels)
                        .withMobilityTripModel(builder.mobilityTripModel)
                        .build();

                builder.wovenAPILoaders.showWovenDisclaimer(bookingJSONObject, mobilityTripModel, false);

                break;

            case 10:

                builder.mobilityTripModel.setPaymentMethod(12);

                // The FirstBankLoaders instance is kept on the Builder so clearDisposables can
                // release its subscriptions.
                builder.firstBankLoaders = new FirstBankLoaders.Builder(appCompatActivity)
                        .avLoadingIndicatorView(builder.avLoadingIndicator)
                        .selectPaymentView(builder.selectPaymentOptionView)
                        .build();

                builder.firstBankLoaders.showFirstBankDisclaimer(mobilityTripModel, builder.passengerInfoModels);

                break;

            case 1:
            case 5:

                // The model is parcelled after its method is set to 5, so CardPaymentFragment
                // receives that code along with the passengers and replaces content_frame.
                builder.mobilityTripModel.setPaymentMethod(5);
                builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
                Bundle cardArgs = new Bundle();
                cardArgs.putParcelable("mobilityTripModel", builder.mobilityTripModel);
                cardArgs.putParcelableArrayList("allPassengers", builder.passengerInfoModels);
                builder.utilityLoaders.toFragment(builder.appCompatActivity, new CardPaymentFragment(), CardPaymentFragment.class, cardArgs, R.id.content_frame);

                break;

            case 23:

                // Id 23 only shows a toast; no payment flow starts.
                ToastUtils.showToast("Prepare the Wallet integration", builder.appCompatActivity, R.color.mobility_red_color);
                break;

            case 51:

                // Id 51 sends the same method code 5 as the card path but opens
                // PayStackMobileMoneyFragment in content_frame.
                builder.mobilityTripModel.setPaymentMethod(5);
                builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
                Bundle mobileMoneyArgs = new Bundle();
                mobileMoneyArgs.putParcelable("mobilityTripModel", builder.mobilityTripModel);
                mobileMoneyArgs.putParcelableArrayList("allPassengers", builder.passengerInfoModels);
                builder.utilityLoaders.toFragment(builder.appCompatActivity, new PayStackMobileMoneyFragment(), PayStackMobileMoneyFragment.class, mobileMoneyArgs, R.id.content_frame);

                break;

        }
    }

    /**
     * Reads the coupon field directly rather than the code passed to prepareCouponApplication, and
     * only rejects an empty field; a field holding a single space passes.
     */
    private boolean validateCoupon() {

        return !builder.binding.mobilityCouponCodeTextInputEdit.getEditableText().toString().isEmpty();
    }

    /**
     * Applies the coupon value if valid and subtracts it from the total fare
     */
    public void prepareCouponApplication(String couponCode) {

        // An empty field shows a toast and makes no request.
        if (validateCoupon()) {

            MobilityDialog.Companion.showOverlay(builder.appCompatActivity);

            ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity)
                    .create(ApiInterface.class)
                    .validateCoupon(couponCode)
                    .takeWhile(couponModelBaseResponseModel -> {

                        boolean status = couponModelBaseResponseModel.getCode() != null && couponModelBaseResponseModel.getCode().equalsIgnoreCase("200");
                        if (!status) {
                            builder.appCompatActivity.runOnUiThread(() -> {
                                MobilityDialog.Companion.clearIfOpen();
                                ToastUtils.showToast(couponModelBaseResponseModel.getCode(), builder.appCompatActivity, R.color.mobility_red_color);
                            });
                        }
                        return status;
                    })
                    .takeWhile(couponModelBaseResponseModel -> {
                        if (couponModelBaseResponseModel.getCode() != null && couponModelBaseResponseModel.getCode().equalsIgnoreCase("")) {
                            builder.appCompatActivity.runOnUiThread(() -> {
                                MobilityDialog.Companion.clearIfOpen();
                                ToastUtils.showToast(couponModelBaseResponseModel.getCode(), builder.appCompatActivity, R.color.mobility_red_color);
                            });
                        }
                        return couponModelBaseResponseModel.getCode() != null && couponModelBaseResponseModel.getCode().equalsIgnoreCase("200");
                    })
                    .map(BaseResponseModel::getObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CouponModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(CouponModel couponModel) {
                            // The overlay is cleared first; a coupon whose validity is false
                            // changes nothing and shows no message.
                            MobilityDialog.Companion.clearIfOpen();
                            boolean validity = couponModel.isValidity();

                            if (validity) {

                                builder.mobilityTripModel.setHasCouponCode(validity);
                                builder.mobilityTripModel.setCouponCode(couponModel.getCouponCode());
                                // The earlier discount is added back when this loader already
                                // applied a coupon. First coupon 10 percent on 5000: loadedAmount
                                // 5000, deduction 500, amount 4500, discount 500. A second coupon
                                // of 20 percent then gives loadedAmount 4500 + 500 = 5000,
                                // deduction 1000, amount 4000.
                                double loadedAmount = builder.mobilityTripModel.getAmount() + (couponTaken ? builder.mobilityTripModel.getDiscount() : 0);
                                int couponType = couponModel.getCouponType();
                                double allPriceDiscountAmount = ((couponType == 0 ? couponModel.getCouponValue() / 100 : couponModel.getCouponValue()) * loadedAmount);

                                // The deduction comes from couponedValue, which holds the per-type
                                // rules.
                                double couponDeduction = couponedValue(couponType, couponModel.getCouponValue(), loadedAmount);

                                // This discount is what returnPostRequestBodyParams sends as
                                // discount while hasCouponCode is true.
                                builder.mobilityTripModel.setDiscount(couponDeduction);

                                String paymentUnit = builder.preferenceHelper.getPaymentUnit();

                                String mobilityDiscount = "Coupon of " + UtilityLoaders.getFormattedAmt(couponDeduction, paymentUnit) + " applied";

                                ToastUtils.showToast(mobilityDiscount, builder.appCompatActivity, R.color.material_green_700);

                                double amountAfterDeduction = loadedAmount - couponDeduction;
                                // The model's amount is overwritten, and a later coupon is worked
                                // out on the fare before the earlier discount. The same reduced
                                // amount is what the wallet checks and the booking JSON use.
                                builder.mobilityTripModel.setAmount(amountAfterDeduction);
                                couponTaken = true;

                                // The total shown on screen is formatted in the trip currency,
                                // while the toast above uses the payment unit from preferences.
                                builder.binding.mobilitySelectPaymentTotalTextFareNaira.setText(UtilityLoaders.getFormattedAmt(amountAfterDeduction, builder.mobilityTripModel.getCurrency()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the overlay is cleared and the model's amount and
                            // discount stay as they were.
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);

                            MobilityDialog.Companion.clearIfOpen();

                        }

                        @Override
                        public void onComplete() {
                            MobilityDialog.Companion.clearIfOpen();
                        }
                    });

        } else {
            ToastUtils.showToast("Enter the coupon code", builder.appCompatActivity, R.color.mobility_red_color);
        }
    }

    /**
     * Opens FundWallet as a bottom sheet targeting the host fragment, with
     * FUND_WALLET_REQUEST_CODE, creating a fresh UtilityLoaders on the Builder first.
     */
    public void toFundWallet(Bundle bundle) {

        FundWallet fundWallet = new FundWallet();
        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        builder.utilityLoaders.showTargetBottomSheetFragment(fundWallet, builder.baseFragment, TAG, bundle, Builder.FUND_WALLET_REQUEST_CODE);

    }

    /**
     * Reuses builder.utilityLoaders without creating one, so a method that assigns it (such as
     * toFundWallet, validateToPayWithWallet, openBottomSheetSheetToFundWallet or preparePayment's
     * card paths) must have run first, or this throws NullPointerException.
     */
    public void toEnterCardDetails(Bundle bundle) {

        EnterCardDetails enterCardDetails = new EnterCardDetails();
        builder.utilityLoaders.showTargetBottomSheetFragment(enterCardDetails, builder.baseFragment, builder.baseFragment.getClass().getSimpleName(), bundle, Builder.ENTER_CARD_DETAILS_REQUEST_CODE);
    }

    /**
     * Opens ShowWovenDetailsToPay targeting the host fragment, with code 11 passed as a literal
     * rather than a Builder constant.
     */
    public void toShowWovenInfo(Bundle bundle) {

        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        ShowWovenDetailsToPay showWovenDetailsToPay = new ShowWovenDetailsToPay();
        builder.utilityLoaders.showTargetBottomSheetFragment(showWovenDetailsToPay, builder.baseFragment, builder.baseFragment.getClass().getSimpleName(), bundle, 11);

    }

    /**
     * Same precondition as toEnterCardDetails: builder.utilityLoaders must already be assigned.
     */
    public void toPaymentConfirmation(Bundle bundle) {

        PaymentConfirmation paymentConfirmation = new PaymentConfirmation();
        builder.utilityLoaders.showTargetBottomSheetFragment(paymentConfirmation, builder.baseFragment, builder.baseFragment.getClass().getSimpleName(), bundle, Builder.PAYMENT_CONFIRMATION_REQUEST_CODE);

    }

    /**
     * Applies a wallet payload from elsewhere with the same cache writes and balance text as
     * getTheWallet's onNext, keeping validateToPayWithWallet's checks current; a null payload
     * changes nothing.
     */
    public void setLatestWalletInfo(WalletPayLoadModel walletPayLoadModel) {

        if (walletPayLoadModel != null) {

            double availableBalance = walletPayLoadModel.getAvailableBalance();
            double ledgerBalance = walletPayLoadModel.getLedgerBalance();
            double blockedBalance = walletPayLoadModel.getBlockedBalance();

            builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(availableBalance);
            builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
            builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);

            builder.preferenceHelper.putLoggedInUserWalletHasPin(walletPayLoadModel.isHasPin());

            String paymentUnit = builder.preferenceHelper.getPaymentUnit();

            String balanceLayoutText = "Balance: " + UtilityLoaders.getFormattedAmt(walletPayLoadModel.getAvailableBalance(), paymentUnit);

            builder.binding.mobilitySelectPaymentOptionWalletBalanceText.setText(balanceLayoutText);
        }
    }

    /**
     * clear() cancels running calls; dispose() then marks the composite disposed, and a disposed
     * CompositeDisposable disposes anything added later, so further calls through this Builder are
     * cancelled at once. A new Builder is needed to load again. Child loaders are released only
     * when they were created.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();

        if (builder.wovenAPILoaders != null) {
            builder.wovenAPILoaders.clearDisposables();
        }

        if (builder.firstBankLoaders != null) {
            builder.firstBankLoaders.clearDisposables();
        }
    }

    /**
     * Works out the amount to take off. Type 0 is a percentage: value 10 on 5000 gives 500. Type 1
     * gives loadedAmount minus the coupon value: value 1000 on 5000 gives 4000, leaving 1000 to
     * pay. Any other type gives the whole loadedAmount, leaving 0.
     */
    private double couponedValue(int type, double couponAmount, double loadedAmount) {
        double amountToBeDeducted;
        switch (type) {
            case 0:
                double mobilityPercentageAmountDiscount = (couponAmount / 100) * loadedAmount;
                amountToBeDeducted = mobilityPercentageAmountDiscount;
                break;

            case 1:
                amountToBeDeducted = loadedAmount - couponAmount;
                break;

            default:
                amountToBeDeducted = loadedAmount;
        }
        return amountToBeDeducted;
    }

    /**
     * Maps a gateway id to its logo resource: 22 and 14 share one logo; 1, 5 and 51 share one; 10
     * and 20 share one; any other id, 23 included, gets the mobile money icon.
     */
    public static int getGatewayImage(int gatewayID) {
        int mobilityPaymentGatewayLogoID;
        switch (gatewayID) {
            case 22:
            case 14:
                mobilityPaymentGatewayLogoID = R.drawable.woven_logo;
                break;
            case 7:
                mobilityPaymentGatewayLogoID = R.mipmap.gt_bank_icon;
                break;
            case 10:
                mobilityPaymentGatewayLogoID = R.mipmap.first_bank_icon;
                break;

            case 1:
            case 5:
                mobilityPaymentGatewayLogoID = R.mipmap.paystack_icon;
                break;

            case 51:
                mobilityPaymentGatewayLogoID = R.mipmap.paystack_icon;
                break;

            case 20:
                mobilityPaymentGatewayLogoID = R.mipmap.first_bank_icon;
                break;
            default:
                mobilityPaymentGatewayLogoID = R.mipmap.ic_mobile_money;
                break;
        }
        return mobilityPaymentGatewayLogoID;
    }

    /**
     * Reverse of the String overload: codes 0 to 23 give the same names that map to them there,
     * and any other code gives an empty string.
     */
    public static String preparePaymentMethod(int paymentMethod) {
        String methodName;

        switch (paymentMethod) {
            case 0:
                methodName = "Cash";
                break;

            case 1:
                methodName = "Pos";
                break;

            case 2:
                methodName = "UnifiedPaymentSolutionsLtd";
                break;

            case 3:
                methodName = "InterswitchLtd";
                break;

            case 4:
                methodName = "Isonhold";
                break;

            case 5:
                methodName = "PayStack";
                break;

            case 6:
                methodName = "BankIt";
                break;

            case 7:
                methodName = "GtbUssd";
                break;

            case 8:
                methodName = "FlutterWave";
                break;

            case 9:
                methodName = "FlutterWaveUssd";
                break;

            case 10:
                methodName = "UnionBank";
                break;

            case 11:
                methodName = "DiamondBank";
                break;

            case 12:
                methodName = "FirstBank";
                break;

            case 13:
                methodName = "CashAndPos";
                break;

            case 14:
                methodName = "ZenithBank";
                break;

            case 15:
                methodName = "GlobalPay";
                break;

            case 16:
                methodName = "QuickTeller";
                break;

            case 17:
                methodName = "GlobalAccelerex";
                break;

            case 18:
                methodName = "SterlingBank";
                break;

            case 19:
                methodName = "EBillsPay";
                break;


            case 20:
                methodName = "FbnCheckOut";
                break;

            case 21:
                methodName = "TheTeller";
                break;

            case 22:
                methodName = "Woven";
                break;

            case 23:
                methodName = "Wallet";
                break;

            default:
                methodName = "";
        }
        return methodName;
    }

    /**
     * Caption shown with a gateway: 22 and 14 share one, 1 and 5 share one, 23 has its own, and
     * any other id, 51 included, gets an empty string.
     */
    public static String returnGatewayInfo(int mobilityPaymentGatewayID) {
        String gatewayInfo;
        switch (mobilityPaymentGatewayID) {
            case 22:
            case 14:
                gatewayInfo = "Bank transfer by Woven";
                break;

            case 1:
            case 5:
                gatewayInfo = "Powered by Paystack";
                break;

            case 23:
                gatewayInfo = "Pay with your GIG Mobility Wallet";
                break;

            default:
                gatewayInfo = "";
                break;
        }

        return gatewayInfo;
    }

    /**
     * Mutable holder of everything the loader needs; build() hands this same object over without
     * copying, and the loader keeps writing into its fields. The binding, trip model, passengers
     * and base fragment have setters; the helper loaders, gateway list and dialog are filled only
     * from inside the outer class.
     */
    public static class Builder {

        /**
         * Created once per Builder and final, so after clearDisposables disposes it the Builder
         * cannot register new calls.
         */
        private final CompositeDisposable compositeDisposable;
        private final AppCompatActivity appCompatActivity;
        /**
         * Fetched once with the activity; most cache reads and writes go through this instance,
         * though validateToPayWithWallet and setupPin also call PreferenceHelper.getInstance()
         * directly.
         */
        private final PreferenceHelper preferenceHelper;
        /**
         * Public and replaced by openBottomSheetSheetToFundWallet, so it does not keep what
         * withArguments set.
         */
        public Bundle bundle;
        private AlertDialog materialDialog;
        private AVLoadingIndicatorView avLoadingIndicator;
        private WovenAPILoaders wovenAPILoaders;
        private FirstBankLoaders firstBankLoaders;
        private RelativeLayout selectPaymentOptionView;
        private MobilityTripModel mobilityTripModel;
        private WalletLoader walletLoader;
        private BookWithWalletLoader bookWithWalletLoader;
        private PayStackCardLoaders payStackCardLoaders;
        private UtilityLoaders utilityLoaders;
        private List<PaymentGatewayModel> paymentGatewayModels;
        private MobilitySelectPaymentOptionBinding binding;
        private JSONObject bookingJSONObject;
        private ArrayList<PassengerInfoModel> passengerInfoModels;
        private BaseFragment baseFragment;

        /**
         * Each bottom sheet opened with a constant code gets a distinct value; setupPin (53) and
         * toShowWovenInfo (11) pass literals instead.
         */
        public static final int WALLET_PAYMENT_GATEWAY_REQUEST_CODE = 10;
        public static final int FUND_WALLET_REQUEST_CODE = 20;
        public static final int ENTER_CARD_DETAILS_REQUEST_CODE = 30;
        public static final int PAYMENT_CONFIRMATION_REQUEST_CODE = 40;

        /**
         * The activity is required up front because the preference helper and disposables are
         * created here; every other field starts null.
         */
        public Builder(AppCompatActivity appCompatActivity) {
            this.compositeDisposable = new CompositeDisposable();
            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder avLoadingIndicator(AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicator = avLoadingIndicatorView;
            return this;
        }

        public Builder selectPaymentView(RelativeLayout selectPaymentOptionView) {
            this.selectPaymentOptionView = selectPaymentOptionView;
            return this;
        }

        public Builder mobilityTripModel(MobilityTripModel mobilityTripModel) {
            this.mobilityTripModel = mobilityTripModel;
            return this;
        }

        /**
         * Needed by every method that touches the wallet rows, coupon field, total text or gateway
         * list.
         */
        public Builder withBinding(MobilitySelectPaymentOptionBinding binding) {
            this.binding = binding;
            return this;
        }

        public Builder allPassengers(ArrayList<PassengerInfoModel> passengerInfoModels) {
            this.passengerInfoModels = passengerInfoModels;
            return this;
        }

        public Builder withArguments(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        /**
         * Needed by the bottom-sheet methods, which use it as the target fragment and its class
         * name as the tag.
         */
        public Builder withBaseFragment(BaseFragment baseFragment) {
            this.baseFragment = baseFragment;
            return this;
        }

        /**
         * Each build() wraps the same Builder, so loaders built twice from it share all state.
         */
        public MobilityPaymentLoaders build() {
            return new MobilityPaymentLoaders(this);
        }

    }
}
