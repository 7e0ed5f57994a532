/*
 * Drives a card bill payment in three chained steps: the bills API issues a reference, the
 * Paystack SDK charges the card under that reference, and a payment advice is posted to the bills
 * API before a result dialog sends the user to the dashboard. prepareBillsPayment starts the
 * chain, and each step calls the next from its success callback. The nested Builder gathers the
 * activity, card fields, arguments bundle and view binding, and it also holds the mutable state
 * the loader writes: the parsed card, charge, transaction, disposables and open dialog. A payment
 * overlay and a disabled pay button mark the flow as busy, and the Rx subscriber and SDK error
 * callbacks clear both.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.cardDetailsLoader;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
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
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.MobilityCardPaymentBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView;
import com.cyrorio.corporate.methodLoaders.notificationUtils.NotificationUtils;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.paystackCardLoaders.PayStackCardLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel.BaseTicketMannModel;
import com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.TicketMannPayLoadModel;
import com.cyrorio.corporate.retrofit.billsPaymentClient.BillsPaymentsClient;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.TransactionType;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CardDetailsLoader {


    private static final String TAG = CardDetailsLoader.class.getSimpleName();
    private Builder builder;

    public CardDetailsLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Maps the bundle's transaction type name to a phrase for the success message. For example,
     * "Airtime" yields "Successfully paid for  Airtime top-up of ". An unrecognised name yields a
     * single space, and a null name throws from the switch.
     */
    String determineTransactionType(String trans) {

        String tranType = " ";

        switch (trans) {
            case "Airtime":
                tranType = " Airtime top-up of ";
                break;
            case "Data":
                tranType = " Data Plan of ";
                break;
            case "TvSubscription":
                tranType = " Cable TV ";
                break;
            case "Electricity":
                tranType = " Utility Bill ";
                break;
        }
        return tranType;
    }

    /**
     * Final step, run from the Paystack success callback once the card has been charged. It posts
     * the advice, and on a valid reply it shows the notification, a toast and the result dialog.
     */
    private void makePaymentAdvise(String api, String phoneNumber, String email, String amount, String ref, String paymentCode, String customerID) {

        try {

            JSONObject payload = new JSONObject();
            // A missing key yields 0.
            int paymentMethod = builder.bundle.getInt("paymentMethod", 0);

            // Converting amount To kobo/CEDIS
            int amountToPay = (int) Math.round((Double.parseDouble(amount)) * 100);

            payload.put("customerId", customerID);
            payload.put("customerMobile", phoneNumber);
            payload.put("customerEmail", email);
            // Sent in minor units, like the card charge; for example, "1500.5" becomes 150050. The
            // bundle's "charge" fee, which makePayment adds to the card amount, is not included
            // here.
            payload.put("amount", amountToPay);
            payload.put("requestReference", ref);
            payload.put("TerminalId", terminalIDs());
            payload.put("paymentCode", paymentCode);
            payload.put("paymentMethod", paymentMethod);

            // Declares a UTF-8 charset, whereas generateReference sends plain application/json.
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), payload.toString());

            // takeWhile ends the stream at the first reply that is not code 200 with no error
            // root. That reply never reaches onNext; the predicate toasts the error message or
            // status instead, and onComplete then fires.
            BillsPaymentsClient.getBillsApi().sendPaymentAdvice(requestBody).takeWhile(res -> {

                        boolean validResponse = (res.getCode() == 200 && res.getPayLoad().getErrorRoot() == null);
                        if(!validResponse) {

                            // The predicate runs before observeOn and therefore off the main
                            // thread, so UI work is posted to it.
                            builder.appCompatActivity.runOnUiThread(() -> {
                                stopAnimation();
                                builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                                ToastUtils.showToast(res.getPayLoad().getErrorRoot() != null ? res.getPayLoad().getErrorRoot().getError().getMessage() : res.getPayLoad().getStatus(), builder.appCompatActivity, R.color.mobility_red_color);
                            });
                        }
                        return validResponse;
                    })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseTicketMannModel<TicketMannPayLoadModel>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Kept so the Builder's lifecycle observer can cancel the request when
                            // the activity is destroyed.
                            builder.compositeDisposable.add(disposable);
                        }

                        @Override
                        public void onNext(BaseTicketMannModel<TicketMannPayLoadModel> response) {
                            stopAnimation();
                            builder.binding.cardDetailsMakePaymentButton.setEnabled(true);

                            String trans = ((TransactionType) builder.bundle.getParcelable("transactionType")).getName();

                            // With trans "Data" this reads "Successfully paid for  Data Plan of ",
                            // and the reference is appended in the dialog subtitle.
                            String transaction = "Successfully paid for "+ determineTransactionType(trans);
                            String transactionReference = response.getPayLoad().getTransactionRef();

                            NotificationUtils.notificationDialog(builder.appCompatActivity, "Travelco Bills Payment", "Travelco Bills Payment", response.getPayLoad().getPushNotificationMSG());
                            ToastUtils.showToast(response.getPayLoad().getPushNotificationMSG(), builder.appCompatActivity, R.color.material_green_700);
                            // The dialog's buttons lead to the dashboard and finish this activity,
                            // which ends the flow.
                            showWalletChargedDialog("Successful card payment", transaction + "  with reference " + transactionReference);

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            stopAnimation();
                            throwable.printStackTrace();
                            ToastUtils.showToast(throwable.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                            builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                        }

                        @Override
                        public void onComplete() {
                            // Also reached after takeWhile stops on an invalid reply, in which
                            // case the predicate has already restored the button.
                            builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
        }
    }

    /**
     * The overlay stays up across the whole chain, from the reference request to the advice
     * result.
     */
    private void startAnimation() {
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
    }

    private void stopAnimation() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * Shows the result dialog on the main thread; the caller reaches it from onNext, which
     * observeOn delivers there.
     */
    private void showWalletChargedDialog(String title, String subtitle) {

        // Dismisses an earlier dialog before the field is overwritten below, so an old dialog is
        // not left showing once the field no longer points to it.
        if (builder.materialDialog != null) builder.materialDialog.dismiss();

        // Set Dialog Layout- 1
        final View customAlertDialogView = builder.appCompatActivity.getLayoutInflater().inflate(R.layout.three_button_dialog_layout, null);

        // Set Dialog Layout- 2 ==> The Elements

        final AppCompatTextView purchaseTitle = customAlertDialogView.findViewById(R.id.three_button_dialog_title);
        final RobotoTextView purchaseSubtitle = customAlertDialogView.findViewById(R.id.three_button_dialog_text_view);
        final AppCompatButton firstButton = customAlertDialogView.findViewById(R.id.three_button_dialog_first_button);
        final AppCompatButton secondButton = customAlertDialogView.findViewById(R.id.three_button_dialog_second_button);
        final AppCompatButton thirdButton = customAlertDialogView.findViewById(R.id.three_button_dialog_third_button);

        purchaseTitle.setText(title);

        purchaseSubtitle.setTypeface(Typeface.DEFAULT_BOLD);
        purchaseSubtitle.setText(subtitle);

        // Both visible buttons dismiss the dialog, open the dashboard and finish this activity.
        // The lambdas read builder.materialDialog at click time, after the assignment further down
        // has set it.
        firstButton.setOnClickListener(view -> {
            Log.e(TAG, "firstButton clicked");
            builder.materialDialog.dismiss();
            Intent intent = new Intent(builder.appCompatActivity, DashboardActivity.class);
            builder.appCompatActivity.startActivity(intent);
            builder.appCompatActivity.finish();
        });
        firstButton.setText("Okay");
        secondButton.setVisibility(View.GONE);
        thirdButton.setOnClickListener(view -> {
            Log.e(TAG, "thirdButton clicked");
            builder.materialDialog.dismiss();
            Intent intent = new Intent(builder.appCompatActivity, DashboardActivity.class);
            builder.appCompatActivity.startActivity(intent);
            builder.appCompatActivity.finish();
        });
        thirdButton.setText("Dismiss");

        // Set Dialog Parameter
        builder.materialDialog = new AlertDialog.Builder(new ContextThemeWrapper(builder.appCompatActivity, R.style.Theme_BlurBackground)).setView(customAlertDialogView).create();

        // Apply Animation
        BounceView.addAnimTo(builder.materialDialog);
        builder.materialDialog.show();
    }

    /**
     * Entry point for the pay button. The card is checked first, so a bad card fails before any
     * network call; then the overlay and the disabled button block a second tap while the
     * reference request runs.
     */
    public void prepareBillsPayment() {
        boolean validate = validateCard();

        if (validate) {
            startAnimation();
            builder.binding.cardDetailsMakePaymentButton.setEnabled(false);
            // The empty api string is passed along through makePayment to makePaymentAdvise.
            generateReference("");
        }
    }

    public void generateReference(String api) {

        //------------Prepare payment by obtaining reference from API---------------//
        try {
            // Filed under the payer's phone, as the wallet payment does: the bundle's phoneNumber is the
            // smart card or meter number for TV and electricity.
            String phoneNumber = builder.preferenceHelper.getLoginMobile();
            // Captured by the onNext callback below and passed on to both the card charge and the
            // advice.
            String amount = builder.bundle.getString("amount");
            JSONObject payload = new JSONObject();

            payload.put("userPhone", phoneNumber);

            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payload.toString());

            // A reply with an empty transaction reference stops the stream in takeWhile and toasts
            // its status; a null reference throws inside the predicate, which RxJava routes to
            // onError.
            BillsPaymentsClient.getBillsApi().generateReference(requestBody)
                    .takeWhile(res -> {
                        boolean validResponse = !res.getPayLoad().getTransactionReference().isEmpty();
                        if (!validResponse) {
                            builder.appCompatActivity.runOnUiThread(() -> {
                                builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                                stopAnimation();
                                ToastUtils.showToast(res.getPayLoad().getStatus(), builder.appCompatActivity, R.color.mobility_red_color);
                            });
                        }
                        return validResponse;
                    })
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseTicketMannModel<TicketMannPayLoadModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseTicketMannModel<TicketMannPayLoadModel> ticketMannBaseModel) {

                            String email = builder.bundle.getString("email");
                            String billsPayCode = builder.bundle.getString("paymentCode");
                            String customerId = builder.bundle.getString("customerID");
                            // Falls back to a fixed address when the bundle has no email, so the
                            // charge and the advice always receive a non-empty email.
                            String userEmail = (email == null || email.isEmpty()) ? "payments@billpay.example" : email;


                            // Hands off to the card charge under the reference just issued.
                            makePayment(api, amount, ticketMannBaseModel.getPayLoad().getTransactionReference(), phoneNumber, userEmail, billsPayCode, customerId);
                        }

                        @Override
                        public void onError(Throwable e) {
                            stopAnimation();
                            e.printStackTrace();
                            builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                        }

                        // Nothing to do here; on an invalid reference, the takeWhile predicate has
                        // already cleared the overlay and restored the button.
                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception e) {
            // Catches failures while building the request, such as JSON errors thrown by put.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            builder.appCompatActivity.runOnUiThread(() -> {
                builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
            });
        }
    }


    /**
     * Rebuilds builder.card from the three input fields and reports the first failing check by
     * toast. It runs both before the reference request and again just before charging, so the
     * charge uses the card text as it is at that moment.
     */
    private boolean validateCard() {
        String number = builder.cardFullNumberText.getEditableText().toString();
        String cvc = builder.cardCVVText.getEditableText().toString();
        String expiry = builder.cardExpText.getEditableText().toString();

        // Expects month and year separated by a slash; for example, "5/31" gives month 5 and year
        // 31. Text without a slash has no second element, so the index lookup throws and the
        // method rejects the card.
        String[] charSplit = expiry.split("/");

        String expiryYearText;
        String expiryMonthText;
        int expiryMonth = -1;
        int expiryYear = -1;
        try {
            expiryYearText = charSplit[1];
            expiryMonthText = charSplit[0];
        } catch (Exception ignore) {
            ToastUtils.showToast("Invalid card number", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }
        // A non-numeric part leaves that value at -1; if the card's own checks pass anyway, the
        // month and year checks below reject any value under 1.
        try {
            expiryMonth = Integer.parseInt(expiryMonthText);
            expiryYear = Integer.parseInt(expiryYearText);
        } catch (Exception ignore) {
        }

        // Spaces are stripped so that numbers typed in spaced groups reach the card as plain
        // digits.
        String updatedNumber = number.replaceAll(" ", "");
        builder.card = new Card.Builder(updatedNumber, expiryMonth, expiryYear, cvc).build();

        boolean valid = true;

        if (!builder.card.validNumber()) {
            ToastUtils.showToast("Invalid card number", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }
        if (!builder.card.validCVC()) {
            ToastUtils.showToast("Invalid cvc", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }
        if (!builder.card.validExpiryDate()) {
            ToastUtils.showToast("Invalid expiry date", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }
        if (!builder.card.isValid()) {
            ToastUtils.showToast("Invalid card", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }

        if (expiryMonth < 1) {
            ToastUtils.showToast("Invalid month", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }
        if (expiryYear < 1) {
            ToastUtils.showToast("Invalid year", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }

        return valid;
    }

    /**
     * Charges the card through Paystack under the reference from generateReference. Only the SDK's
     * success callback moves on to makePaymentAdvise.
     */
    private void makePayment(String api, String amount, String transactionReference, String phoneNumber, String email, String paymentCode, String customerID) {

        // Validation runs again here, so a card edited while the reference was being fetched is
        // checked before it is charged.
        boolean validate = validateCard();

        if(validate) {

            try {
                builder.charge = new Charge();
                builder.charge.setCard(builder.card);
                builder.charge.putCustomField("Paid Via", "Android SDK");
                builder.charge.putMetadata("Cart ID", Integer.toString(299390));

                builder.charge.setEmail(email);

                // Adds the bundle's "charge" fee (0 if absent) and converts the total to minor
                // units: amount "1000" with a fee of 50.0 gives 1050.0, then 105000.
                double pure_amount = Double.parseDouble(amount) + builder.bundle.getDouble("charge", 0);

                builder.charge.setAmount((int) Math.round(pure_amount * 100));

                // The SDK is initialised and given its key on every charge, before chargeCard is
                // called.
                PaystackSdk.initialize(builder.appCompatActivity.getApplicationContext());

                // The key comes from EnvProps, as for the app's other Paystack callers.
                PaystackSdk.setPublicKey(PayStackCardLoaders.thePayStackSecret(builder.preferenceHelper.getPaymentUnit(), false));
                // Reuses the bills API reference, so the Paystack charge and the later advice
                // carry the same reference.
                builder.charge.setReference(transactionReference);
                // Cleared so that a transaction from an earlier attempt is not left in the
                // builder; the callbacks below set it again.
                builder.transaction = null;

                PaystackSdk.chargeCard(builder.appCompatActivity, builder.charge, new Paystack.TransactionCallback() {
                    @Override
                    public void onSuccess(Transaction transaction) {
                        builder.transaction = transaction;
                        try {
                            System.out.println(TAG + " validate booking paystack reference: " + transaction.getReference());
                            // The advice is sent with the original amount and reference, not with
                            // values taken from the Paystack transaction.
                            makePaymentAdvise(api, phoneNumber, email, amount, transactionReference, paymentCode, customerID);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            stopAnimation();
                            builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                        }
                    }

                    @Override
                    public void beforeValidate(Transaction transaction) {
                        // Records the transaction as soon as the SDK reports it, before the SDK's
                        // validation step.
                        builder.transaction = transaction;
                    }

                    @Override
                    public void onError(Throwable error, Transaction transaction) {
                        error.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(error);
                        stopAnimation();
                        builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                        // Without a reference, only the error message is shown; with one, the
                        // toast names the reference so the user can quote it.
                        if (transaction.getReference() == null) {
                            ToastUtils.showToast(error.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                        } else {
                        ToastUtils.showToast(
                                transaction.getReference() + " concluded with error: " + error.getMessage(),
                                builder.appCompatActivity,
                                R.color.material_red_700
                        );
                    }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                stopAnimation();
                builder.binding.cardDetailsMakePaymentButton.setEnabled(true);
                ToastUtils.showToast("Error making payment: "+ e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
            }
        }

    }

    /**
     * Fixed terminal identifier, sent as TerminalId in every payment advice.
     */
    private String terminalIDs() {
        return "3TCK0001";
    }

    /**
     * Chooses a key field by payment-unit symbol: GH¢ and ₦ pick the test or live value by isTest,
     * and any other unit gets the live Nigeria public key whatever isTest is. A null unit throws
     * in the switch.
     */
    private String theBillsPayStackSecret(String paymentUnit, boolean isTest) {

        String theSecret;

        switch (paymentUnit) {
            case "GH¢":
                theSecret = (isTest) ? Builder.TEST_GHANA_PAY_STACK_SECRET : Builder.LIVE_GHANA_PAY_STACK_SECRET;
                break;
            case "₦":
                theSecret = (isTest) ? Builder.TEST_NIGERIA_PAY_STACK_PUBLIC_KEY : Builder.LIVE_NIGERIA_PAY_STACK_PUBLIC_KEY;
                break;
            default:
                theSecret = Builder.LIVE_NIGERIA_PAY_STACK_PUBLIC_KEY;
                break;
        }
        return theSecret;
    }

    /**
     * Collects the collaborators the loader needs and also holds the state its steps share. The
     * loader keeps a reference to this object rather than copies, so values it writes here, such
     * as card, charge and transaction, are seen by later steps.
     */
    public static class Builder {


        //TODO: 1---- Place Paid Paystack keys here.....

        private static String LIVE_GHANA_PAY_STACK_SECRET = "";

        private static String TEST_GHANA_PAY_STACK_SECRET = "";

        //TODO: 2---- Place Live Paystack keys here.....

        private static String LIVE_NIGERIA_PAYSTACK_SECRET = "YOUR_PAYSTACK_LIVE_SECRET_KEY";
        private static String LIVE_NIGERIA_PAY_STACK_PUBLIC_KEY = "YOUR_PAYSTACK_LIVE_PUBLIC_KEY";

        //TODO: 3---- Place Sandbox Paystack keys here.....
        private static String TEST_NIGERIA_PAY_STACK_PUBLIC_KEY = "YOUR_PAYSTACK_TEST_PUBLIC_KEY";

        private static String LIVE_PAYSTACK_KEY = "";

        private static String TEST_PAYSTACK_KEY = "";

        private Bundle bundle;
        private MobilityCardPaymentBinding binding;
        private Charge charge;
        private Card card;
        private Transaction transaction;
        private PreferenceHelper preferenceHelper;
        /**
         * Every request subscription is added here, so the destroy observer below can cancel them
         * all.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        /**
         * Read by validateCard; all three must be set before prepareBillsPayment runs.
         */
        private TextInputEditText cardFullNumberText, cardExpText, cardCVVText;
        private AppCompatActivity appCompatActivity;
        /**
         * The result dialog currently shown; each showWalletChargedDialog call replaces it.
         */
        private AlertDialog materialDialog;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
            // Clearing on ON_DESTROY cancels in-flight requests, so their callbacks do not touch
            // the views of a destroyed activity.
            this.appCompatActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) compositeDisposable.clear();
            });
        }

        public Builder withFullNumber(TextInputEditText cardNumber) {
            this.cardFullNumberText = cardNumber;
            return this;
        }

        public Builder withCardExp(TextInputEditText cardExpText) {
            this.cardExpText = cardExpText;
            return this;
        }

        public Builder withCVV(TextInputEditText cardCVV) {
            this.cardCVVText = cardCVV;
            return this;
        }

        public Builder withArguments(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        /**
         * Reads the bundle and the payment unit to label the pay button, so withArguments must be
         * called before this method or getString runs on a null bundle.
         */
        public Builder withBinding(MobilityCardPaymentBinding binding) {
            this.binding = binding;

            String amount = bundle.getString("amount");
            String currency = preferenceHelper.getPaymentUnit();
            binding.cardDetailsMakePaymentButton.setText(
                    String.format("Pay %s", UtilityLoaders.getFormattedAmt(amount, currency))
            );
            return this;
        }

        /**
         * The loader keeps this builder itself, so changes made to the builder after build are
         * still seen by the loader.
         */
        public CardDetailsLoader build() {
            return new CardDetailsLoader(this);
        }
    }
}
