/*
 * Pays a bill out of the user's wallet. payBillsWithWallet reads the amount and transaction type
 * from the Builder's bundle, adds a flat charge for electricity and TV, and checks the stored
 * wallet balance; if that falls short it opens a payment-gateway bottom sheet instead. Otherwise
 * it runs one RxJava chain: request a transaction reference, debit the wallet with it, then send a
 * payment advice to the bills service, with filters that stop the chain on an empty reference or
 * an error response. The fields type and tempRef carry state between these steps, and all of them
 * share the Builder's loading indicator, binding and composite.
 */
package com.cyrorio.corporate.methodLoaders.ticketMannLoaders.payBillsWithWalletLoader;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.BillsTransactionReviewLayoutBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPaymentGatewayFragment.WalletPaymentGatewayFragment;
import com.cyrorio.corporate.methodLoaders.notificationUtils.NotificationUtils;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.ticketMannErrorLoader.TicketMannErrorLoader;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletErrorLoader;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel.BaseTicketMannModel;
import com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.TicketMannPayLoadModel;
import com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.errorRootModel.TicketMannErrorModel;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.retrofit.billsPaymentClient.BillsPaymentsClient;
import com.cyrorio.corporate.utils.PaymentMethod;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.QTransactionType;
import com.cyrorio.corporate.utils.ResponseCodeGrouping;
import com.cyrorio.corporate.utils.TransactionType;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PayBillsWithWalletLoader {
    /**
     * Holds the Builder itself, so the views, bundle and disposable composite are read from it at
     * call time.
     */
    private Builder builder;
    private final static String TAG = PayBillsWithWalletLoader.class.getSimpleName();
    /**
     * Reference from the generate step, set just before the debit so the later advice step, whose
     * input is the wallet response, can still send it.
     */
    private String tempRef = "";
    /**
     * Set by payBillsWithWallet from the bundle's transaction type and read by sendPaymentAdvice
     * for the request and the dialog titles, so the advice step depends on that order.
     */
    private QTransactionType type;

    public PayBillsWithWalletLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Maps a type to a sentence fragment with spaces on both sides, such as " Cable TV "; any type
     * not listed gives a single space.
     */
    String determineTransactionType(QTransactionType transactionType) {
        switch (transactionType) {
            case Data:
                return " Data Plan of ";
            case Airtime:
                return " Airtime top-up of ";
            case Electricity:
                return " Utility Bill ";
            case TvSubscription:
                return " Cable TV ";
            default:
                return " ";
        }
    }

    /**
     * Flat fee added to the amount before the balance check and the debit: an electricity bill of
     * 1500 becomes 1600, while data or airtime of 1500 stays 1500.
     */
    int determineCharges(QTransactionType transactionType) {
        switch (transactionType) {
            case Electricity:
            case TvSubscription:
                return 100;
            default:
                return 0;
        }
    }

    /**
     * Entry point for the wallet button. The bundle must hold a parcelable transactionType, or
     * getNumValue throws; a missing amount counts as "0", and a non-numeric amount throws
     * NumberFormatException before the try block, so it reaches the caller.
     */
    public void payBillsWithWallet() {
        // retrieve all possible params
        double walletBalance = builder.preferenceHelper.getLoggedInUserWalletAvailableBalance();
        String amount = builder.bundle.getString("amount", "0");
        TransactionType transactionType = builder.bundle.getParcelable("transactionType");

        type = QTransactionType.Companion.getType(transactionType.getNumValue());
        // get an instance of decimalformat
        DecimalFormat decimalFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        // The pattern and US symbols give a dot separator and at most two fraction digits whatever
        // the device locale, which lets debitTheWallet parse the string back with
        // Double.parseDouble.
        decimalFormat.setDecimalSeparatorAlwaysShown(false);

        double newAmount = Double.parseDouble(amount);
        // The kobo are kept: "99.75" with no charge gives "99.75", and a whole amount carries no
        // decimals.
        double totalAmount = newAmount + determineCharges(type);
        String newValueAmount = decimalFormat.format(totalAmount);
        System.out.println(TAG + "String newAmount: " + newValueAmount);
        // The comparison is strict, so a balance equal to the total proceeds: a balance of 1600
        // against a total of 1600 pays, while 1599.99 opens the gateway sheet.
        if (walletBalance < totalAmount) {
            // Left enabled so the user can tap again after funding the wallet.
            builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setEnabled(true);
            showFundWalletBottomSheetDialog();
        } else {
            startAnimation();
            // Disabled while the chain runs so another tap cannot start a second payment chain.
            builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setEnabled(false);

            // Catches only what is thrown while the chain is built and subscribed; failures inside
            // the stream go to the stages' doOnError handlers and onError instead.
            try {
                // start payment process with wallet
                generateReference(newValueAmount)
                        .takeWhile(baseTicketMannModel -> {
                            // Checks the final advice response: an error root ends the stream
                            // without onNext and shows the server's error message, and a response
                            // without one is passed on.
                            boolean hasNoError = baseTicketMannModel.getPayLoad().getErrorRoot() == null;

                            if (!hasNoError) {
                                // This filter runs before observeOn, on the io thread, so its UI
                                // work is posted to the activity's thread.
                                builder.appCompatActivity.runOnUiThread(() -> {
                                    // dismiss progress dialog if present.
                                    stopAnimation();
                                    ToastUtils.showToast(baseTicketMannModel.getPayLoad().getErrorRoot().getError().getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                                });
                            }

                            return hasNoError;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseTicketMannModel<TicketMannPayLoadModel>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept in the Builder's composite so clearDisposables can cancel a
                                // payment still in flight.
                                builder.compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(BaseTicketMannModel<TicketMannPayLoadModel> baseWalletModel) {
                                // The outcome dialog is posted by sendPaymentAdvice's doOnNext.
                                // Here the loader stops and the button returns, and if a biometric
                                // setup is pending on API 24 or later, the temporary pin becomes
                                // the authentication key and the flag is cleared, unless that
                                // temporary pin is empty.
                                Log.e(TAG, "A successful debit of wallet");
                                stopAnimation();
                                builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setEnabled(true);

                                if (PreferenceHelper.getInstance().getBooleanValue("request_biometric") &&
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    String tempPin = PreferenceHelper.getInstance().getStringValue("pin_temp");
                                    if (!TextUtils.isEmpty(tempPin)) {
                                        PreferenceHelper.getInstance().setValue("pin_authentication_key", tempPin);
                                        PreferenceHelper.getInstance().setValue("request_biometric", false);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // dismiss progress dialog if present.
                                stopAnimation();
                                // Runs after the stage doOnError handlers, which post their own
                                // messages; this adds the crash report and re-enables the button.
                                e.printStackTrace();
                                FirebaseCrashlytics.getInstance().recordException(e);
                                builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setEnabled(true);
                                ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } catch (Exception e) {
                // Records the exception, closes any open app dialog and shows a generic message.
                FirebaseCrashlytics.getInstance().recordException(e);
                MobilityDialog.Companion.clearIfOpen();
                ToastUtils.showToast("Something wrong, Please try again later", this.builder.appCompatActivity, false);
            }
        }

    }

    private void showFundWalletBottomSheetDialog() {
        Log.e(TAG, "showFundWalletBottomSheetDialog");
        // actionsheet to initiate payment through a payment gateway
        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        // A new UtilityLoaders is made on each call and kept in the Builder, and the sheet gets
        // the same bundle the payment was read from.
        WalletPaymentGatewayFragment paymentGateway = new WalletPaymentGatewayFragment();
        builder.utilityLoaders.showBottomSheetFragment(paymentGateway, TAG, builder.bundle, 20);
    }

    /**
     * Generate a payment reference
     *
     * @param amount amount to be paid
     * @return ready to be initiated
     */
    private Observable<BaseTicketMannModel<TicketMannPayLoadModel>> generateReference(final String amount) {

        // The reference request carries only the logged-in phone number as JSON.
        String userPhone = builder.preferenceHelper.getLoginMobile();
        final Map<String, String> map = new HashMap<>();
        map.put("userPhone", userPhone);
        JSONObject jsonObject = new JSONObject(map);

        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return BillsPaymentsClient.getBillsApi()
                .generateReference(requestBody)
                .takeWhile(baseTicketMannModel -> {
                    // An empty reference ends the chain before any debit, shows the server's
                    // status text and re-enables the button.
                    boolean shouldContinue = !baseTicketMannModel.getPayLoad().getTransactionReference().isEmpty();
                    if (!shouldContinue) {
                        builder.appCompatActivity.runOnUiThread(() -> {
                            // dismiss progress dialog if present.
                            stopAnimation();
                            ToastUtils.showToast(baseTicketMannModel.getPayLoad().getStatus(), builder.appCompatActivity, R.color.mobility_red_color);
                            builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setEnabled(true);
                        });
                    }
                    return shouldContinue;
                })
                .flatMap(ticketMannModel -> {
                    String userMobile = builder.preferenceHelper.getLoginMobile();
                    String userEmail = builder.preferenceHelper.getLoginEmail();
                    String walletID = builder.preferenceHelper.getLoggedInUserWalletID();
                    String userPin = builder.bundle.getString("pin", "");
                    String transactionRef = ticketMannModel.getPayLoad().getTransactionReference();
                    // The same reference is passed as both the reference and the description of
                    // the debit, and it is stored in tempRef because the next flatMap only
                    // receives the wallet response.
                    tempRef = transactionRef;
                    return debitTheWallet(userMobile,
                            userEmail,
                            amount,
                            walletID,
                            transactionRef,
                            userPin,
                            transactionRef);
                })
                .flatMap(ticketMannPayLoadModelBaseTicketMannModel -> {
                    // send payment advice
                    return sendPaymentAdvice(amount, tempRef);

                })
                .doOnError(throwable -> {
                    // Errors from any upstream step, the debit and the advice included, pass
                    // through here, so they get this toast on top of that step's own handling.
                    throwable.printStackTrace();
                    builder.appCompatActivity.runOnUiThread(() -> {
                        // dismiss progress dialog if present.
                        stopAnimation();
                        ToastUtils.showToast(throwable.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                    });
                });
    }

    /**
     * Now we debit the wallet
     *
     * @param mobile      logged in user mobile
     * @param email       logged in user email
     * @param amount      amount to be paid
     * @param walletID    logged in user wallet id
     * @param reference   payment generated reference
     * @param pin         the logged in user wallet pin
     * @param description simply same as the logged in user reference
     * @return ready to be debited
     */
    private Observable<BaseWalletModel<WalletPayLoadModel>> debitTheWallet(final String mobile,
                                                                           final String email,
                                                                           final String amount,
                                                                           final String walletID,
                                                                           final String reference,
                                                                           final String pin,
                                                                           final String description) {
        // A fresh WalletLoader is built for each debit, sharing this screen's loading indicator
        // and bundle, and it is stored in the Builder.
        builder.walletLoader = new WalletLoader
                .Builder(builder.appCompatActivity)
                .withAvLoader(builder.avLoadingIndicatorView)
                .withArguments(builder.bundle)
                .build();
        // amount here is the charged total, formatted with at most two decimals.
        return builder.walletLoader
                .debitWallet(mobile,
                        email,
                        Double.parseDouble(amount),
                        walletID,
                        reference,
                        pin,
                        description)
                .toObservable()
                .doOnNext(walletPayLoadModelBaseWalletModel -> builder.appCompatActivity.runOnUiThread(() -> {

                }))
                .doOnError(throwable -> {
                    // A debit error is shown through the wallet error dialog, then continues down
                    // to generateReference's doOnError and the observer's onError.
                    throwable.printStackTrace();
                    builder.appCompatActivity.runOnUiThread(() -> {
                        WalletErrorLoader.walletErrorDialogParsing(throwable, builder.appCompatActivity, throwable.getMessage());
                        stopAnimation();
                        Log.e(TAG, "Error at: debitTheWallet");
                    });
                });
    }

    /**
     * Now we send a payment advice
     *
     * @return API response from the bills payment service
     */
    private Observable<BaseTicketMannModel<TicketMannPayLoadModel>> sendPaymentAdvice(String amount, String requestReference) {
        // The advice amount comes from the bundle, not the charged total, and is scaled by 100
        // into kobo: an electricity bill of "1500" debits 1600 from the wallet but advises
        // 150000.0.
        double amountDouble = Double.parseDouble(builder.bundle.getString("amount", "0")) * 100;
        String paymentCode = builder.bundle.getString("paymentCode");
        String customerId = builder.bundle.getString("customerID");
        int paymentMethod = PaymentMethod.WALLET.getValue();
        String customerMobile = builder.preferenceHelper.getLoginMobile();
        String customerEmail = builder.bundle.getString("email", "");
        // A missing or empty email is replaced by a fixed address so the field is never blank.
        if (customerEmail == null || customerEmail.isEmpty()) {
            customerEmail = "payments@billpay.example";
        }

        Map<String, Object> map = new HashMap<>();
        // The terminal id comes from terminalIDs, and the transaction type value comes from the
        // type field set in payBillsWithWallet.
        map.put("terminalId", terminalIDs());
        map.put("customerId", customerId);
        map.put("paymentCode", paymentCode);
        map.put("amount", amountDouble);
        map.put("requestReference", requestReference);
        map.put("transactionType", type.getValue());
        map.put("customerMobile", customerMobile);
        map.put("customerEmail", customerEmail);
        map.put("paymentMethod", paymentMethod);
        JSONObject jsonObject = new JSONObject(map);

        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        return BillsPaymentsClient.getBillsApi()
                .sendPaymentAdvice(requestBody)
                .takeWhile(baseBillsDefaultModelBaseTicketMannModel -> {
                    // Only code 200 continues. A non-200 response with an error root shows the
                    // wallet-charged dialog with the server's message, because the wallet was
                    // already debited by this point. Any other non-200 response shows the same
                    // dialog with a generic message and ends the stream.
                    boolean is200 = baseBillsDefaultModelBaseTicketMannModel.getCode() == 200;
                    // With no payload, hasPayload and noErrorRoot are both false, so a non-200
                    // response falls to the generic branch below.
                    boolean hasPayload = baseBillsDefaultModelBaseTicketMannModel.getPayLoad() != null;
                    boolean noErrorRoot = hasPayload && baseBillsDefaultModelBaseTicketMannModel.getPayLoad().getErrorRoot() == null;
                    final boolean containStatementKey = hasPayload && baseBillsDefaultModelBaseTicketMannModel.getPayLoad().getPushNotificationMSG().contains("unsuccessful");

                    if (!is200 && hasPayload && !noErrorRoot) {
                        builder.appCompatActivity.runOnUiThread(() -> {
                            // dismiss progress dialog if present.
                            MobilityDialog.Companion.clearIfOpen();
                            stopAnimation();
                            // show wallet charged dialog
                            showWalletChargedDialog(type.getTitle(), baseBillsDefaultModelBaseTicketMannModel.getPayLoad().getErrorRoot().getError().getMessage());
                        });
                    } else if (!is200) {
                        // Unlike the branch above, this branch also re-enables the wallet button.
                        builder.appCompatActivity.runOnUiThread(() -> {
                            // dismiss progress dialog if present.
                            MobilityDialog.Companion.clearIfOpen();
                            stopAnimation();
                            builder.binding.billsPaymentTransactionReviewWalletConstraintLayout.setEnabled(true);
                            // show wallet charged dialog
                            showWalletChargedDialog(type.getTitle(), "Something wrong, Please try again later");
                        });
                    }

                    return is200;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(baseBillsDefaultModelBaseTicketMannModel -> builder.appCompatActivity.runOnUiThread(() -> {
                    try {
                        TicketMannPayLoadModel payLoadModel = baseBillsDefaultModelBaseTicketMannModel.getPayLoad();
                        // add content to the response for the receiver to know of the transaction
                        String sStatus = payLoadModel.getResponseCodeGrouping();
                        // Normalises the grouping for the title: "PENDING" becomes "Pending", and
                        // an empty or null value becomes an empty string, which leaves the title
                        // as the type title plus a trailing space.
                        if (TextUtils.isEmpty(sStatus)) {
                            sStatus = "";
                        } else {
                            sStatus = sStatus.toLowerCase();
                            // change first letter to uppercase
                            sStatus = sStatus.substring(0, 1).toUpperCase() + sStatus.substring(1);
                        }

                        // determine the transaction type
                        String title = type.getTitle() + " " + sStatus;

                        String message = payLoadModel.getPushNotificationMSG();

                        // FAILED shows the server's error message when it is non-empty and the
                        // push message otherwise; PENDING shows the push message with no
                        // notification; any other grouping also posts a system notification on API
                        // 26 or later. The dialog is shown in each of these cases.
                        if (payLoadModel.getResponseCodeGrouping().equals(ResponseCodeGrouping.FAILED.name())) {
                            TicketMannErrorModel errorModel = payLoadModel.getErrorRoot() == null ? null : payLoadModel.getErrorRoot().getError();
                            if (errorModel != null && !errorModel.getMessage().isEmpty()) {
                                message = errorModel.getMessage();
                            }
                        } else if (!payLoadModel.getResponseCodeGrouping().equals(ResponseCodeGrouping.PENDING.name())) {
                            // show app notification
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationUtils.notificationDialog(builder.appCompatActivity, "Acme Bills Payment", title + " Payment", payLoadModel.getPushNotificationMSG());
                            }
                        }

                        // show wallet charged dialog
                        showWalletChargedDialog(title, message);
                    } catch (Exception e) {
                        // An exception while building the dialog shows a generic toast and is
                        // recorded; the response still goes on to the outer filter and onNext.
                        ToastUtils.showToast("Error Occurred. Plase try again later", builder.appCompatActivity, false);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }))
                .doOnError(throwable -> {
                    // Errors from the advice request go through the bills error dialog and a
                    // toast, then continue to generateReference's doOnError and the observer's
                    // onError.
                    throwable.printStackTrace();
                    builder.appCompatActivity.runOnUiThread(() -> {
                        TicketMannErrorLoader.ticketMannErrorDialogParsing(throwable, builder.appCompatActivity, throwable.getMessage());

                        ToastUtils.showToast(throwable.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                        // dismiss progress dialog if present.
                        stopAnimation();
                    });
                });
    }
    private void startAnimation(){
        // Needs the indicator set through withAVLoader; the wallet branch of payBillsWithWallet
        // shows it before the chain starts.
        this.builder.avLoadingIndicatorView.setVisibility(View.VISIBLE);
        this.builder.avLoadingIndicatorView.show();
    }

    private void stopAnimation(){
        this.builder.avLoadingIndicatorView.setVisibility(View.GONE);
        this.builder.avLoadingIndicatorView.hide();
    }
    /**
     * Dismisses any earlier material dialog before opening the app modal. The modal's button
     * clears it, opens the dashboard and finishes this activity, so each outcome shown this way
     * leaves the review screen.
     */
    private void showWalletChargedDialog(String title, String message) {

        if (builder.materialDialog != null) {
            builder.materialDialog.dismiss();
        }


        MobilityDialog.Companion.showModal(
                builder.appCompatActivity,
                title,
                message,
                "Dismiss",
                null,
                null,
                false,
                (dialogInterface, which) -> {
                    MobilityDialog.Companion.clearIfOpen();
                    Intent intent = new Intent(builder.appCompatActivity, DashboardActivity.class);
                    builder.appCompatActivity.startActivity(intent);
                    builder.appCompatActivity.finish();
                }
        );
    }


    /**
     * Clears and then disposes the Builder's composite. Afterwards any new subscription added to
     * it is disposed straight away, so a later payBillsWithWallet call would cancel its own chain;
     * call this when the screen is torn down.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    private String terminalIDs() {
        return "3TCK0001";
    }

    /**
     * Collects the activity, bundle, view binding and loading indicator, and takes the preference
     * helper from the activity in the constructor. payBillsWithWallet needs the bundle, binding
     * and indicator set; the utility and wallet loaders are filled in by the loader itself.
     */
    public static class Builder {

        private PreferenceHelper preferenceHelper;
        private AppCompatActivity appCompatActivity;
        private Bundle bundle;
        private BillsTransactionReviewLayoutBinding binding;
        /**
         * Each Builder has its own composite, shared by every payment chain that its loader
         * starts.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private AVLoadingIndicatorView avLoadingIndicatorView;
        private AlertDialog materialDialog;
        private BaseFragment baseFragment;
        private UtilityLoaders utilityLoaders;
        private WalletLoader walletLoader;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);

        }

        public Builder withArguments(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public Builder withAVLoader(AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }


        public Builder withBaseFragment(BaseFragment baseFragment) {
            this.baseFragment = baseFragment;
            return this;
        }

        public Builder withBinding(BillsTransactionReviewLayoutBinding binding) {
            this.binding = binding;
            return this;
        }

        /**
         * The loader keeps this Builder, so later with-calls still affect it.
         */
        public PayBillsWithWalletLoader build() {
            return new PayBillsWithWalletLoader(this);
        }


    }


}
