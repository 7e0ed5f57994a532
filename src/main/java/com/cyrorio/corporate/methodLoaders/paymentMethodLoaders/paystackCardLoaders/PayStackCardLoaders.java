/*
 * Runs a card payment for a mobility trip booking through the Paystack SDK, configured by the
 * nested Builder with an activity, a card-entry view binding, a trip model and a passenger list.
 * paystackDisclaimer checks the entered card fields and shows a confirmation dialog; choosing
 * Proceed posts the booking to the backend, whose reply supplies the booking reference code and
 * amount. Those values feed prepareToChargeCard, which initialises the SDK, builds a Card and
 * Charge on the Builder and calls chargeCard. A successful charge is confirmed with the backend,
 * and the app then opens the booking confirmation fragment. The card, charge, transaction, dialog
 * and request subscriptions all live on the one Builder shared by every step.
 */
package com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.paystackCardLoaders;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.MobilityCardPaymentBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment;
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.MobilityPaymentLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.processedBookingModel.ProcessedBookingModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Instances come from Builder.build(); the Builder must be given the binding, trip model and
 * passengers first, because the payment steps read them without null checks.
 */
public class PayStackCardLoaders {

    /**
     * Holds all mutable payment state, so every method here reads and writes the same card,
     * charge, dialog and subscriptions.
     */
    private Builder builder;
    private static final String TAG = "PayStackCardLoaders";
    private static final long ONE_MINUTE_IN_MILLIS = 60000L;

    /**
     * Maps the trip's currency symbol to a Paystack key: "GH¢" selects the Ghana key, while "₦"
     * and any other string fall to the Nigeria key. The result depends only on currency. A null
     * currency makes the switch throw, which prepareToChargeCard's catch absorbs.
     */
    public static String thePayStackSecret(String currency, boolean isTestMode) {
        switch (currency) {
            case "GH¢":
                return EnvProps.Companion.getResource().getGhanaPaystackKey();
            case "₦":
            default:
                return EnvProps.Companion.getResource().getNigeriaPaystackKey();

        }
    }

    private static String LIVE_CALL_BACK_URL = "";
    private static String TEST_CALL_BACK_URL = "";

    /**
     * Keeps the Builder rather than copying its fields, so later writes such as builder.card and
     * builder.charge are seen by every method.
     */
    public PayStackCardLoaders(Builder builder) {
        this.builder = builder;
    }

    /**
     * Entry point for a payment. The dialog is only built when isValidate passes, so a bad field
     * shows its own toast and no dialog appears.
     */
    public void paystackDisclaimer() {
        //show three action buttons dialog
        if (isValidate()) {
            @SuppressLint("InflateParams") View paystackAlarmLayout = this.builder.appCompatActivity.getLayoutInflater().inflate(R.layout.three_button_dialog_layout, null);

            AppCompatTextView title_text = paystackAlarmLayout.findViewById(R.id.three_button_dialog_title);
            title_text.setText("Card Payment by Paystack");

            RobotoTextView text_view = paystackAlarmLayout.findViewById(R.id.three_button_dialog_text_view);
            text_view.setText("Dear Guest, please be aware that you are making a card via the Paystack platform. You may be asked to input an OTP. This OTP comes from your bank and its to authorize Paystack to collect payments on our behalf");

            //first button
            AppCompatButton proceedPayButton = paystackAlarmLayout.findViewById(R.id.three_button_dialog_first_button);
            // The listener reads builder.materialDialog when clicked, not when created, so it
            // dismisses the dialog assigned further down in this method.
            proceedPayButton.setOnClickListener(view -> {
                try {
                    //dismiss
                    builder.materialDialog.dismiss();
                    if (isValidate()) {
                        // Disabling the pay button stops a second booking request while this one
                        // is running; the failure handlers in the later steps turn it back on.
                        this.builder.binding.cardDetailsMakePaymentButton.setEnabled(false);
                        postSearchBooking();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                    stopAnimLoading();
                }
            });
            proceedPayButton.setText("Proceed");

            //second button
            AppCompatButton secondButton = paystackAlarmLayout.findViewById(R.id.three_button_dialog_second_button);
            // Hiding the middle button leaves the shared three-button layout with just Proceed and
            // Dismiss.
            secondButton.setVisibility(View.GONE);

            //third button
            AppCompatButton dismiss = paystackAlarmLayout.findViewById(R.id.three_button_dialog_third_button);
            dismiss.setOnClickListener(view -> builder.materialDialog.dismiss());
            dismiss.setText("Dismiss");

            // The dialog is created only after both listeners are attached; replacing
            // builder.materialDialog here is what those listeners and chargeCard's callbacks later
            // dismiss.
            builder.materialDialog = new AlertDialog.Builder(builder.appCompatActivity).setView(paystackAlarmLayout).create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            builder.materialDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            BounceView.addAnimTo(builder.materialDialog);
            builder.materialDialog.show();
        }
    }

    /**
     * Creates the booking on the backend to obtain a reference code and amount, then starts the
     * card charge. The overlay shown at the start is cleared by whichever failure path ends the
     * attempt, or stays up into the charge step on success.
     */
    private void postSearchBooking() {
        try {
            startAnimLoading();
            JSONObject jsonParams;
            RequestBody requestBody;
            jsonParams = MobilityPaymentLoaders.returnPostRequestBodyParams(builder.mobilityTripModel,builder.allPassengers);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (jsonParams.toString()));
            ApiInterface api = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(),builder.appCompatActivity).create(ApiInterface.class);
            api
                    .postSearchBooking( requestBody)
                    .takeWhile(model -> {
                        boolean takeWhileCondition = model.getCode() != null && model.getCode().equalsIgnoreCase("200");
                        if (!takeWhileCondition) {
                            //show error
                            builder.appCompatActivity.runOnUiThread(() -> {
                                this.builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                                stopAnimLoading();
                                // A null code is shown as the description alone, so the toast
                                // never begins with the word "null".
                                if(model.getCode() != null){
                                    ToastUtils.showToast(model.getCode() + " " + model.getShortDescription(), builder.appCompatActivity, R.color.mobility_red_color);
                                }else{
                                    ToastUtils.showToast(model.getShortDescription(), builder.appCompatActivity, R.color.mobility_red_color);
                                }
                            });
                        }
                        return takeWhileCondition;
                    })
                    .map(BaseResponseModel::getObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ProcessedBookingModel>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(@NonNull ProcessedBookingModel model) {
                            ToastUtils.showToast("Successfully generated refCode, please wait", builder.appCompatActivity, R.color.material_green_700);
                            builder.mobilityTripModel.setBookingReferenceCode(model.getBookingReferenceCode());
                            builder.mobilityTripModel.setAmount(model.getAmount());
                            prepareToChargeCard(model.getBookingReferenceCode(), model.getAmount());
                        }

                        // Network or parsing failures land here on the main thread; the button is
                        // re-enabled so the user can retry.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            stopAnimLoading();
                            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                            builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Catches failures while building the request, for example from the JSON body helper,
            // and restores the same UI state as a failed response.
            stopAnimLoading();
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
            builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
        }
    }

    /**
     * Shows the shared overlay; chargeCard and validateBookingAfterPayStackTxn call this again
     * while it may already be showing.
     */
    private void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
    }

    /**
     * Clears the overlay only if one is open, so the repeated calls on failure paths do no harm.
     */
    private void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * Only "GH¢" gives false; "₦", and any other currency string through the initial value, give
     * true. For example, a trip priced in "$" is treated as a Nigerian payment.
     */
    private boolean determineNigerianPayment() {
        boolean isNigerianPayment = true;
        switch (builder.mobilityTripModel.getCurrency()) {
            case "GH¢":
                isNigerianPayment = false;
                break;
            case "₦":
                isNigerianPayment = true;
                break;
        }
        return isNigerianPayment;
    }

    /**
     * Called from postSearchBooking's onNext with the backend's reference code and amount. The SDK
     * must be initialised and given the key before chargeCard uses it.
     */
    private void prepareToChargeCard(String bookingRefCode, double totalTripCost) {
        try {
            boolean isNigeriaPayment = determineNigerianPayment();
            String currency = builder.mobilityTripModel.getCurrency();
            PaystackSdk.initialize(builder.appCompatActivity.getApplicationContext());
            PaystackSdk.setPublicKey(thePayStackSecret(currency, true));
            // Builds builder.card and builder.charge, passing true for isPaystack, which is the
            // flag that validateTransactionForm checks before adding a subaccount.
            validateTransactionForm(isNigeriaPayment,totalTripCost, bookingRefCode,true);
            // validateCardForm assigns builder.card before running its checks, so this validity
            // check decides whether to charge. The card stays null on a first attempt whose expiry
            // text could not be split.
            if (builder.card != null && builder.card.isValid()) {
                chargeCard(bookingRefCode);
            } else {
                stopAnimLoading();
                builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                ToastUtils.showToast("Invalid card details", builder.appCompatActivity, R.color.material_red_700);
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopAnimLoading();
            FirebaseCrashlytics.getInstance().recordException(e);
            //enable button again
            this.builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
        }
    }

    /**
     * A quick presence check on the raw form text, used before showing the dialog and again on
     * Proceed. It returns false at the first problem and focuses the field where one exists.
     */
    private boolean isValidate() {
        String cardNumber = builder.binding.cardDetailsFullNumberText.getEditableText().toString();
        String cvv = builder.binding.cardDetailsCvvFullNumberText.getEditableText().toString();
        String expiryDate = builder.binding.cardDetailsExpFullNumberText.getEditableText().toString();

        String[] explodedExpiryDate;
        String cardMonth;
        String cardYear;
        try {
            // "12/25" gives month "12" and year "25". "1225" or "12/" yields a single element,
            // because split drops trailing empty strings, so reading index 1 throws and the method
            // returns false without a toast.
            explodedExpiryDate = expiryDate.split("/");
            cardYear = explodedExpiryDate[1];
            cardMonth = explodedExpiryDate[0];
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        System.out.print("the month: " + cardMonth);
        System.out.print("the year: " + cardYear);

        if (cardNumber.isEmpty()) {
            builder
                    .binding
                    .cardDetailsFullNumberText
                    .requestFocus();
            ToastUtils.showToast("Your card number is not entered yet", builder.appCompatActivity, R.color.material_red_700);
            return false;
        } else {
            // Only the length is checked, and spaces are counted because they are not stripped
            // here; a stricter Luhn-style check is left to validateCardForm through the SDK's
            // Card.
            if (cardNumber.length() <= 8) {
                builder
                        .binding
                        .cardDetailsFullNumberText
                        .requestFocus();
                ToastUtils.showToast("Please Check your card number entry", builder.appCompatActivity, R.color.material_red_700);
                return false;
            }
        }

        if (cvv.isEmpty()) {
            builder
                    .binding
                    .cardDetailsCvvFullNumberText
                    .requestFocus();
            ToastUtils.showToast("Please enter card security code", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }

        // Reached for input such as "/25", which splits into an empty month and "25".
        if (cardMonth.isEmpty()) {
            ToastUtils.showToast("Please enter the month of expiry", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }

        if (cardYear.isEmpty()) {
            ToastUtils.showToast("Please enter the year of expiry", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }
        return true;
    }

    /**
     * Fills builder.charge only when validateCardForm passes; otherwise the charge is left as it
     * was, and the caller's card check decides what happens next.
     */
    private void validateTransactionForm(boolean isNigeriaPayment,double totalTripCost, String bookingRefCode, boolean isPaystack) throws Exception {
        if (validateCardForm()) {
            builder.charge = new Charge();

            builder.charge.setCard(builder.card); //sets the card to charge

            builder.charge.putCustomField("Paid Via", "Android SDK");
            builder.charge.putMetadata("Cart ID", Integer.toString(299390));

            String emailAddress = builder.mobilityTripModel.getEmail();
            builder.charge.setEmail(emailAddress);
            // Paystack takes the amount in the currency's smallest unit, so the trip cost is
            // multiplied by 100 and rounded to the nearest unit, e.g. 2500.75 becomes 250075.
            builder.charge.setAmount((int) Math.round(totalTripCost * 100));

            // Setting the Paystack reference to the booking reference code is what later lets
            // validateBookingAfterPayStackTxn send the booking code as payStackReference.
            builder.charge.setReference(bookingRefCode);

            // A Nigerian charge gets a subaccount only when the stored value is non-null,
            // non-empty, not the literal text "null", and isPaystack is false.
            if (isNigeriaPayment) {
                if(builder.preferenceHelper.getPaystackSubAccount()!=null && !TextUtils.isEmpty(builder.preferenceHelper.getPaystackSubAccount()) && !builder.preferenceHelper.getPaystackSubAccount().equalsIgnoreCase("null") && !isPaystack){
                    builder.charge.setSubaccount(builder.preferenceHelper.getPaystackSubAccount());
                }
            } else {
                // Non-Nigerian charges are marked "GHS" here; Nigerian charges leave the currency
                // unset on the Charge.
                builder.charge.setCurrency("GHS");
            }
        }
    }

    /**
     * Builds the SDK Card from the form and checks it, with a toast for the first failing rule.
     * Spaces are removed from the number first, so "4084 0840 8408 4081" is checked as sixteen
     * digits.
     */
    private boolean validateCardForm() {
        String cardNumber = builder.binding.cardDetailsFullNumberText
                .getEditableText().toString().replaceAll(" ", "");
        String cvv = builder.binding.cardDetailsCvvFullNumberText.getEditableText().toString();
        String expiryDate = builder.binding.cardDetailsExpFullNumberText.getEditableText().toString();


        String[] explodedExpiryDate;
        String cardMonth;
        String cardYear;
        int expiryMonth;
        int expiryYear;
        try {
            explodedExpiryDate = expiryDate.split("/");
            cardYear = explodedExpiryDate[1];
            cardMonth = explodedExpiryDate[0];
            // -1 acts as the sentinel for a month or year that cannot be parsed, such as "ab", and
            // the guards at the end reject it.
            expiryMonth = -1;
            expiryYear = -1;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("Invalid expiry date", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }

        try {
            expiryMonth = Integer.parseInt(cardMonth);
            expiryYear = Integer.parseInt(cardYear);
        } catch (Exception e) {
            // unparsable values stay at -1 and are rejected below
        }

        // The Card is built with zero month and year and then given the parsed values; it is
        // stored on the Builder before validation, so even a rejected card replaces the previous
        // one.
        builder.card = new Card.Builder(cardNumber, 0, 0, "").build();
        builder.card.setCvc(cvv);
        builder.card.setExpiryMonth(expiryMonth);
        builder.card.setExpiryYear(expiryYear);

        // Validate the card
        if (!builder.card.validNumber()) {
            ToastUtils.showToast("Invalid card number", builder.appCompatActivity, R.color.material_red_700);
            return false;
        } else if (!builder.card.validCVC()) {
            ToastUtils.showToast("Invalid cvc", builder.appCompatActivity, R.color.material_red_700);
            return false;
        } else if (!builder.card.validExpiryDate()) {
            ToastUtils.showToast("Invalid expiry date", builder.appCompatActivity, R.color.material_red_700);
            return false;
        } else if (!builder.card.isValid()) {
            ToastUtils.showToast("Invalid card", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }

        // Extra guards for the -1 sentinel or a zero value in case the SDK's expiry check accepts
        // them; for example, "00/30" parses to month 0 and fails here.
        if (expiryMonth < 1) {
            ToastUtils.showToast("Invalid month", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }

        if (expiryYear < 1) {
            ToastUtils.showToast("Invalid year", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }

        return true;
    }

    /**
     * Submits builder.charge to Paystack. The SDK calls back on success or on error, and in
     * between may call beforeValidate when the bank asks for extra input such as an OTP.
     */
    private void chargeCard(String currentBookingRefCodes) {
        startAnimLoading();
        // Clears any transaction left from an earlier attempt, so builder.transaction only ever
        // refers to this charge.
        builder.transaction = null;
        PaystackSdk
                .chargeCard(builder.appCompatActivity, builder.charge, new Paystack.TransactionCallback() {
                    @Override
                    public void onSuccess(Transaction transaction) {

                        // Dismisses the disclaimer dialog if it is still open, so it does not
                        // remain over the confirmation screen.
                        if (builder.materialDialog != null && builder.materialDialog.isShowing()) {
                            builder.materialDialog.dismiss();
                        }

                        builder.transaction = transaction;
                        try {
                            System.out.println(TAG + " validate booking paystack reference: " + transaction.getReference());
                            // The booking reference code is passed rather than
                            // transaction.getReference(); because the charge reference was set to
                            // that same code, both name the same payment. The empty error message
                            // is only printed.
                            validateBookingAfterPayStackTxn(currentBookingRefCodes, "");

                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            stopAnimLoading();
                            builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void beforeValidate(Transaction transaction) {
                        builder.transaction = transaction;
                    }

                    @Override
                    public void onError(Throwable error, Transaction transaction) {
                        error.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(error);

                        if (builder.materialDialog != null && builder.materialDialog.isShowing()) {
                            builder.materialDialog.dismiss();
                        }
                        stopAnimLoading();
                        builder.binding.cardDetailsMakePaymentButton.setEnabled(true);

                        // Without a transaction reference only the SDK's message is shown; with
                        // one, the reference is added so the user can quote it.
                        if (transaction.getReference() == null) {
                            ToastUtils.showToast(error.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                        } else {
                            String error_msg = "concluded with error: " + error.getMessage();
                            ToastUtils.showToast(transaction.getReference() + " " + error_msg, builder.appCompatActivity, R.color.material_red_700);
                        }
                    }
                });
    }

    /**
     * Asks the backend to confirm the Paystack payment for this booking, and on success opens the
     * confirmation fragment. errorMessage is only logged.
     */
    private void validateBookingAfterPayStackTxn(String refCode, String errorMessage) throws Exception {
        startAnimLoading();
        System.out.println(TAG + " REFCODE TO VALIDATE: " + refCode + " ERROR MESSAGE TO VALIDATE: " + errorMessage);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("email", builder.mobilityTripModel.getEmail());
        // This amount is the value stored from the booking response in postSearchBooking, not the
        // card form.
        jsonObject.put("amount", builder.mobilityTripModel.getAmount());
        jsonObject.put("refCode", refCode);
        jsonObject.put("payStackReference", refCode);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (jsonObject.toString()));

        ApiInterface api = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(),builder.appCompatActivity).create(ApiInterface.class);
        api
                .processPayStackPayment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(model -> {
                    boolean isSuccess = model.getCode().equalsIgnoreCase("200");
                    if (!isSuccess) {
                        ToastUtils.showToast(model.getCode() + " " + model.getShortDescription(), builder.appCompatActivity, R.color.mobility_red_color);
                        builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                    }
                    return isSuccess;
                })
                .map(BaseResponseModel::getObject)
                .subscribe(new Observer<ProcessedBookingModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull ProcessedBookingModel model) {
                        stopAnimLoading();
                        System.out.print("Status of booking: " + model.getResponse());
                        Bundle bundle = new Bundle();
                        bundle.putString("bookingRefCode", model.getBookingReferenceCode());
                        bundle.putParcelable("mobilityTripModel", builder.mobilityTripModel);
                        builder.utilityLoaders.toFragment(
                                builder.appCompatActivity,
                                new BookingConfirmationFragment(),
                                BookingConfirmationFragment.class,
                                bundle,
                                R.id.content_frame);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);

                        stopAnimLoading();
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                        builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                    }
                });
    }

    /**
     * Collects the activity and the card-screen inputs, and also holds the mutable payment state
     * that PayStackCardLoaders reads and writes during a payment.
     */
    public static class Builder {
        /**
         * Every request subscription is added here, so disposing it cancels any booking or payment
         * call still in flight.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private AlertDialog materialDialog;
        private Card card;
        private Charge charge;
        private Transaction transaction;
        private AppCompatActivity appCompatActivity;
        private PreferenceHelper preferenceHelper;
        private MobilityTripModel mobilityTripModel;
        private MobilityCardPaymentBinding binding;
        private ArrayList<PassengerInfoModel> allPassengers;

        private UtilityLoaders utilityLoaders;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
            this.utilityLoaders = new UtilityLoaders(appCompatActivity);
            // Disposes the subscriptions when the activity is destroyed, so late responses do not
            // touch a dead activity or binding. A disposed CompositeDisposable also disposes
            // anything added to it later.
            appCompatActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    compositeDisposable.dispose();
                }
            });
        }

        /**
         * Required before paystackDisclaimer: the trip's currency, email and amount drive the key
         * choice, the charge and the backend calls.
         */
        public Builder withMobilityTripModel(MobilityTripModel mobilityTripModel) {
            this.mobilityTripModel = mobilityTripModel;
            return this;
        }

        /**
         * Required before paystackDisclaimer, because isValidate and validateCardForm read the
         * card, CVV and expiry fields from this binding.
         */
        public Builder withBinding(MobilityCardPaymentBinding binding) {
            this.binding = binding;
            return this;
        }

        /**
         * Passed with the trip model to MobilityPaymentLoaders to build the booking request body.
         */
        public Builder withAllPassengers(ArrayList<PassengerInfoModel> allPassengers) {
            this.allPassengers = allPassengers;
            return this;
        }

        /**
         * Each build shares this Builder's state, so two loaders built from one Builder would
         * overwrite each other's card, charge and dialog.
         */
        public PayStackCardLoaders build() {
            return new PayStackCardLoaders(this);
        }
    }
}
