package com.cyrorio.corporate.methodLoaders.walletLoaders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.paystackCardLoaders.PayStackCardLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.loginModel.LoginModel;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.models.walletModel.walletTransactionHistoryModel.WalletTransactionHistoryModel;
import com.cyrorio.corporate.notification.GIGMNotificationManager;
import com.cyrorio.corporate.retrofit.walletClient.WalletClient;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WalletLoader {
    private static final String TAG = "WalletLoader";

    /**
     * Holds every dependency and all mutable payment state; the loader keeps no other fields, so
     * loaders built from one Builder share card, charge, transaction and disposables.
     */
    private Builder builder;

    public WalletLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Verifies a payment reference and passes the response on only when its error list is present
     * and empty. For any other response takeWhile returns false. The loader is then stopped, the
     * first error (if any) is toasted on the UI thread, and the stream completes without emitting.
     * Subscribers must treat an empty completion as failure.
     */
    public Observable<BaseWalletModel<WalletPayLoadModel>> rxVerifyWovenPaymentReference(String transactionRef) {

        return WalletClient.getWalletApi()
                .verifyWoven(transactionRef)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .takeWhile( model -> {
                    boolean success =
                            model.getErrors()!=null &&
                                    model.getErrors().size()==0;

                    if(!success) builder.appCompatActivity.runOnUiThread(() -> {
                    stopAnimationLoading();
                    if (model.getErrors() != null && !model.getErrors().isEmpty())
                        ToastUtils.showToast(model.getErrors().get(0), builder.appCompatActivity, R.color.mobility_red_color);
                });
                    return success;
                });

    }


    /**
     * Starts the loader at once, on the calling thread, and returns a Single for the
     * payment-details request. Nothing here stops the loader again, so the subscriber has to stop
     * it on both success and error; results arrive on the io scheduler.
     */
    public Single<BaseWalletModel<WalletPayLoadModel>> rxCreateAPayment(String phoneNumberKeyedIn, String emailKeyedIn,
                                                                        String amount, String walletID,
                                                                        String modeOfPayment, String confirmationEmailMethod,
                                                                        String paymentUnitForCurrency, String merchantRef) {
        startAnimLoading();
        return WalletClient.getWalletApi().createPaymentDetails(
                phoneNumberKeyedIn,
                emailKeyedIn,
                amount,
                walletID,
                modeOfPayment,
                confirmationEmailMethod,
                paymentUnitForCurrency,
                merchantRef
        ).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

    }
    public Observable<BaseWalletModel<WalletPayLoadModel>> rxDetermineWallet(String name, String phoneNumber, String emailAddress,
                                                                             LoginModel loginModel
    ) {
       // Delegates to the four-argument getWallet, so a failed lookup or an unsuccessful response
       // falls through to wallet creation.
       return getWallet(name, phoneNumber, emailAddress, loginModel);
    }
    /**
     * Reports synchronously whether a wallet exists for the email and phone, blocking the calling
     * thread until the lookup ends. The any operator yields true only when an emitted model has
     * status 200 and a non-null payload; a response with errors gives false. A lookup error whose
     * message contains "400" also fires createWallet in the background before blockingGet rethrows
     * it.
     */
    public boolean determineWallet(String firstName, String lastName, String phoneNumber, String emailAddress) {
        try {
            Observable<BaseWalletModel<WalletPayLoadModel>> walletObservable = getWallet(emailAddress, phoneNumber);
            Boolean isOnline = walletObservable.subscribeOn(Schedulers.single())
                    .observeOn(Schedulers.single())
                    .any(walletPayLoadModelBaseWalletModel -> walletPayLoadModelBaseWalletModel.getStatus() == 200 &&  walletPayLoadModelBaseWalletModel.getPayload() != null)
                    .doOnError(throwable -> {
                String error = throwable.getMessage();
                Log.e(TAG, "doOnError(throwable -> {: " + throwable.getMessage());
                if (error.contains("400")) {
                    createWallet(firstName, lastName, emailAddress, phoneNumber);
                }
            }).subscribeOn(Schedulers.single())
                    .observeOn(Schedulers.single())
                    .blockingGet();

            if (isOnline) {
                // blockingSingle subscribes to the lookup chain a second time to read the wallet
                // ID, which is then cached in preferences for later payment and debit calls.
                String walletID =  walletObservable.blockingSingle(new BaseWalletModel<>()).getPayload().getId();
                builder.preferenceHelper.putLoggedInUserWalletID(walletID);
            }
            return isOnline;
        }catch(Exception e) {
            e.printStackTrace();
            Log.i(TAG, "Error in determineWallet: "+ e.getMessage());
            return false;
        }
    }

    /**
     * Shows the loader. Every exception is swallowed, so a call made before withAvLoader has
     * supplied a view does nothing.
     */
    private void startAnimLoading() {
        try {
            builder.avLoadingIndicatorView.setVisibility(View.VISIBLE);
            builder.avLoadingIndicatorView.show();
        } catch (Exception e) {}
    }

    /**
     * Hides the loader, with the same silent swallowing as startAnimLoading; the failure paths
     * call it so the spinner does not stay on screen.
     */
    private void stopAnimationLoading() {
        try {
            builder.avLoadingIndicatorView.setVisibility(View.GONE);
            builder.avLoadingIndicatorView.hide();
        } catch (Exception e) {}
    }

    /**
     * Returns false only for the first literal payment unit; the second literal and any other
     * non-null unit return true. A null unit makes the String switch throw NullPointerException,
     * which prepareToChargeCard catches and toasts.
     */
    private boolean determineNigerianPayment() {

        String paymentUnit = builder.preferenceHelper.getPaymentUnit();
        switch (paymentUnit) {
            case "GH\u00a2":
                    return false;
            case "\u20a6":
                    return true;
            default: return true;
        }

    }

    /**
     * Runs on the main thread from preparePaymentProcess once the backend has issued a reference.
     * It initialises the SDK, sets the public key chosen for the payment unit and builds the card
     * and charge. It charges only when builder.card is valid. Any exception, such as an amount
     * that does not parse as a double, is recorded to Crashlytics and toasted with the loader
     * stopped.
     */
    private void prepareToChargeCard(String transactionReference, String amount) {

            try {

                boolean isNigerianPayment = determineNigerianPayment();
                String paymentUnit = builder.preferenceHelper.getPaymentUnit();
                PaystackSdk.initialize(builder.appCompatActivity.getApplicationContext());
                PaystackSdk.setPublicKey(PayStackCardLoaders.thePayStackSecret(paymentUnit, false));
                validateTransactionForm(isNigerianPayment, amount, transactionReference, true);
                // validateTransactionForm builds the charge only when the card form passes, and
                // this check keeps an invalid card from reaching chargeCard. An invalid card
                // therefore gets two toasts: the specific reason from validateCardForm, then this
                // generic one.
                if (builder.card != null && builder.card.isValid()) {
                    chargeCard(transactionReference);
                } else {
                    stopAnimationLoading();
                    ToastUtils.showToast("Invalid card details", builder.appCompatActivity, R.color.material_red_700);
                }
            }catch(Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                // runOnUiThread runs the block at once on the main thread and posts it from any
                // other thread, so this handler works wherever the exception surfaced.
                builder.appCompatActivity.runOnUiThread(() -> {
                    stopAnimationLoading();
                    ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);

                });
            }

    }

    private boolean isValidate() {

        String cardDetailsNum = builder.cardNumberEditText.getEditableText().toString();
        String cvvDetailsNum = builder.cvvEditNumberText.getEditableText().toString();
        String monthDetails = builder.monthEditNumberText.getEditableText().toString();
        String yearDetails = builder.yearEditNumberText.getEditableText().toString();

        System.out.print("the month: " + monthDetails);
        System.out.print("the year: " + yearDetails);
        if (cardDetailsNum.isEmpty()) {
            builder.cardNumberEditText.requestFocus();
            ToastUtils.showToast("Your card number is not entered yet", builder.appCompatActivity, R.color.material_red_700);
            return false;
        } else if (cardDetailsNum.length() <= 5) {
            builder.cardNumberEditText.requestFocus();
            ToastUtils.showToast("Please Check your card number entry", builder.appCompatActivity, R.color.material_red_700);
            return false;
        } else if (cvvDetailsNum.isEmpty()) {
            builder.cvvEditNumberText.requestFocus();
            ToastUtils.showToast("Please enter card security code", builder.appCompatActivity, R.color.material_red_700);
            return false;
        } else if (monthDetails.isEmpty()) {
            builder.monthEditNumberText.requestFocus();
            ToastUtils.showToast("Please enter the month of expiry", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }else if (yearDetails.isEmpty()) {
            builder.yearEditNumberText.requestFocus();
            ToastUtils.showToast("Please enter the year of expiry", builder.appCompatActivity, R.color.material_red_700);
            return false;
        } else {
            return true;
        }

    }
    /**
     * Builds builder.charge from the card form. It sets the card, a custom field and a metadata
     * entry, the stored login email, the amount in minor units and the backend reference, so the
     * SDK charge and the later verification share one reference. When the card form fails, the
     * charge is left as it was and nothing is thrown. A non-numeric amount throws
     * NumberFormatException to the caller.
     */
    private void validateTransactionForm(boolean isNigerianTransaction, String amount,
                                         String refNumber, boolean paymentProviderPayStack) throws Exception {
        boolean validTransaction = validateCardForm();
        if (validTransaction) {
            builder.charge = new Charge();
            builder.charge.setCard(builder.card); //sets the card to charge

            /**
             * Sends the field over to paystack to log
             */
            builder.charge.putCustomField("Paid Via", "Android SDK");
            builder.charge.putMetadata("Cart ID", Integer.toString(299390));

            // The email comes from the stored login, not from anything typed on this form.
            String email = builder.preferenceHelper.getLoginEmail();
            builder.charge.setEmail(email);
            // For "2500.75" the charge amount becomes 250075. The product is rounded to the
            // nearest unit after scaling.
            double amountDouble = Double.parseDouble(amount);
            // amount is sent in the smallest currency unit
            int amountBooking = (int) Math.round(amountDouble * 100);
            builder.charge.setAmount(amountBooking);

            /**
             * Sets the reference of the charge over to paystack
             */
            String currentReference = refNumber;

            // The same reference later goes to validateWalletFundingAfterPayStackTxn, linking the
            // SDK charge to the wallet's payment record.
            builder.charge.setReference(currentReference);
            // Only the non-Nigerian branch sets an explicit currency; the other branch leaves the
            // charge's default currency in place.
            if (isNigerianTransaction) {
                if (builder.preferenceHelper.getPaystackSubAccount() != null &&
                        !TextUtils.isEmpty(builder.preferenceHelper.getPaystackSubAccount())
                        && !builder.preferenceHelper.getPaystackSubAccount().equalsIgnoreCase("null")
                ) {

                }

            } else {
                builder.charge.setCurrency("GHS");
            }
        }

    }

    /**
     * Reads the four text fields into a new builder.card and checks it in a fixed order: number,
     * CVC, expiry, overall validity, then month and year. It toasts only the first failure and
     * returns false. Spaces are stripped from the number first, so "1234 5678" is checked as
     * "12345678".
     */
    private boolean validateCardForm() {

        String cardDetailsNum = builder.cardNumberEditText.getEditableText().toString().replaceAll(" ", "");
        String cvvDetailsNum = builder.cvvEditNumberText.getEditableText().toString();
        String monthDetails = builder.monthEditNumberText.getEditableText().toString();
        String yearDetails = builder.yearEditNumberText.getEditableText().toString();

        // the month field may hold "MM/YY"
        if (monthDetails.split("/").length > 1) {
            // With "08/27" typed in the month field, the year field is ignored: year becomes "27"
            // and month "08", which parse to 27 and 8.
            yearDetails = monthDetails.split("/")[1];
            monthDetails = monthDetails.split("/")[0];
        }

        // -1 marks a value that did not parse. If the month parses but the year does not, the
        // month keeps its value and the year stays -1, and the checks below reject it.
        int month = -1;
        int year = -1;

        try {
            month = Integer.parseInt(monthDetails);
            year = Integer.parseInt(yearDetails);
        } catch (Exception e) {

        }
        // The card is built with zero expiry and an empty CVC, then the setters below overwrite
        // them. builder.card is therefore replaced on every call, even when validation then fails.
        builder.card = new Card.Builder(cardDetailsNum, 0, 0, "").build();

        //set the card CVC
        builder.card.setCvc(cvvDetailsNum);

        //set the card expiry month in integer.
        builder.card.setExpiryMonth(month);

        //set the card expiry year in integer
        builder.card.setExpiryYear(year);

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

        // Rejects the -1 left by a failed parse, and zero, for both month and year.
        if (month < 1) {
            ToastUtils.showToast("Invalid month", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }

        if (year < 1) {
            ToastUtils.showToast("Invalid year", builder.appCompatActivity, R.color.material_red_700);
            return false;
        }
        return true;

    }
    /**
     * Charges builder.charge through the SDK with the activity. The reference passed in is the
     * backend reference, used again to verify funding after success. builder.transaction is
     * cleared first so no transaction from an earlier attempt is left behind.
     */
    private void chargeCard(String currentBookingRefCodes) {
        builder.transaction = null;

        //noinspection deprecation
        PaystackSdk.chargeCard(builder.appCompatActivity, builder.charge, new Paystack.TransactionCallback() {

            @Override
            public void onSuccess(Transaction transaction) {
                try {
                    if (builder.materialDialog != null && builder.materialDialog.isShowing())
                        builder.materialDialog.dismiss();
                    // Stored before verification starts, so the completed SDK transaction is on
                    // the builder while the wallet is re-read.
                    builder.transaction = transaction;

                    System.out.println(TAG + " validate booking paystack reference: " + transaction.getReference());
                    //verify the wallet funding for the current transaction reference
                    validateWalletFundingAfterPayStackTxn(currentBookingRefCodes);

                } catch (Exception e) {
                    // An exception thrown in this block is recorded and stops the loader, but
                    // shows no toast and sends no result to the bottom sheet.
                    e.printStackTrace();

                    FirebaseCrashlytics.getInstance().recordException(e);
                    stopAnimationLoading();
                }
            }

            @Override
            public void beforeValidate(Transaction transaction) {
                // The SDK calls this before its validation step; storing the transaction here
                // keeps its reference on the builder even if the charge fails afterwards.
                builder.transaction = transaction;

            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                error.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(error);
                if (builder.materialDialog != null && builder.materialDialog.isShowing())
                    builder.materialDialog.dismiss();
                stopAnimationLoading();
                // The toast names the SDK reference when the transaction has one, as in "REF
                // concluded with error: message", and otherwise shows the error message alone.
                if (transaction.getReference() == null) {
                    ToastUtils.showToast(error.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                } else {
                    ToastUtils.showToast(transaction.getReference() + " concluded with error: " + error.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                }
            }

        });

    }

    /**
     * Verifies the payment, then re-reads the wallet and stores its balances before reporting
     * success. A null payload makes the map return null, which RxJava rejects with a
     * NullPointerException, so onError reports the failure. If the wallet re-read fails,
     * getSilentWallet completes empty, and onComplete reports the verified funding without the
     * re-read wallet.
     */
    private void validateWalletFundingAfterPayStackTxn(String refNumber) {

        WalletClient.getWalletApi()
                .verifyPayment(refNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map( model -> {
                    if (model.getPayload() == null) {

                        // This map runs after observeOn(mainThread), so runOnUiThread shows the
                        // toast at once rather than posting it.
                        builder.appCompatActivity.runOnUiThread(() -> {
                            stopAnimationLoading();
                            ToastUtils.showToast(model.getErrors().get(0), builder.appCompatActivity, R.color.mobility_red_color);
                        });

                    }
                    return model.getPayload();
                })
                .toObservable()
                .flatMap(payload -> {
                    // The login email and phone are read only once verification succeeds.
                    // getSilentWallet then re-reads the wallet without touching the loader and
                    // emits only a successful response.
                    String email = builder.preferenceHelper.getLoginEmail();
                    String phone = builder.preferenceHelper.getLoginMobile();
                    return getSilentWallet(email,phone);
                })
                .map(walletPayLoadModelBaseWalletModel -> walletPayLoadModelBaseWalletModel.getPayload())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WalletPayLoadModel>() {
                    // Set in onNext so that onComplete can tell a refreshed wallet was already
                    // reported and does not confirm the funding a second time.
                    private boolean funded;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so clearDisposables can cancel verification if the screen is
                        // torn down mid-request.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(WalletPayLoadModel walletPayLoadModel) {
                        funded = true;
                        // The refreshed ID, PIN flag and three balances are written to preferences
                        // before toPaymentConfirmation dismisses the sheet, so the cached values
                        // are current when the result is delivered.
                        double availableBalance = walletPayLoadModel.getAvailableBalance();
                        double ledgerBalance = walletPayLoadModel.getLedgerBalance();
                        double blockBalance = walletPayLoadModel.getBlockedBalance();
                        boolean hasPin = walletPayLoadModel.isHasPin();

                        //update the wallet here
                        builder.preferenceHelper.putLoggedInUserWalletID(walletPayLoadModel.getId());
                        builder.preferenceHelper.putLoggedInUserWalletHasPin(hasPin);
                        builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(availableBalance);
                        builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
                        builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockBalance);
                        // Passes the success flag, message and refreshed wallet to the bottom
                        // sheet, then a local notification repeats the message.
                        toPaymentConfirmation(true,"Wallet funded successfully",

                                walletPayLoadModel
                                );
                        GIGMNotificationManager manager = new GIGMNotificationManager(builder.appCompatActivity);
                        manager.showNotification("Transaction Update", "Wallet funded successfully");

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimationLoading();
                        // Shows the parsed error dialog and also reports failure to the bottom
                        // sheet, which toPaymentConfirmation dismisses.
                        WalletErrorLoader.walletErrorDialogParsing(e,builder.appCompatActivity, e.getMessage());
                        toPaymentConfirmation(false,e.getMessage(),
                                null
                        );

                    }

                    @Override
                    public void onComplete() {
                        // Reached without onNext when the wallet re-read completed empty. The
                        // verified payment is still reported as a success, just without a wallet
                        // payload.
                        if (!funded) {
                            stopAnimationLoading();
                            toPaymentConfirmation(true, "Wallet funded successfully", null);
                        }
                    }
                });

    }


    /**
     * Writes the result into builder.bundle, the bundle given to withArguments, so arguments
     * already in it, such as "amount", travel with the result. The intent always goes back with
     * Activity.RESULT_OK and the bottom sheet's own request code; success or failure is carried
     * only by the "isSuccess" extra.
     */
    public void toPaymentConfirmation(boolean isSuccess, String message,
                                      WalletPayLoadModel walletPayLoadModel
    ) {
        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
        builder.bundle.putBoolean("isSuccess", isSuccess);
        builder.bundle.putString("message", message);
        if (walletPayLoadModel!=null) {
            builder.bundle.putParcelable("walletPayLoadModel",
                    walletPayLoadModel);
        }
        Intent intent = new Intent();
        intent.putExtras(builder.bundle);

        builder.bottomSheetDialogFragment.setOnActivityResult(builder.bottomSheetDialogFragment.getRequestCode(), intent, Activity.RESULT_OK);

        // Requires withBottomSheetDialogFragment and withArguments to have been called; the sheet
        // is dismissed right after it receives the result.
        builder.bottomSheetDialogFragment.dismiss();

    }


    /**
     * Starts card funding. It reads the login phone and email, the "amount" argument (defaulting
     * to "0"), the cached wallet ID and the payment unit, and asks the backend for payment
     * details. The reference in the returned payload is then charged through prepareToChargeCard
     * with the same amount string, and the verification chain after that charge delivers the final
     * result.
     */
    public void preparePaymentProcess() {
        startAnimLoading();
        String phoneNumberKeyedIn = builder.preferenceHelper.getLoginMobile();
        String emailKeyedIn = builder.preferenceHelper.getLoginEmail();
        // The backend receives this string as is, while validateTransactionForm scales the same
        // string by 100 for the SDK charge.
        String amount = builder.bundle.getString("amount","0");
        String walletID = builder.preferenceHelper.getLoggedInUserWalletID();
        String modeOfPayment = "1";
        String confirmationEmailMethod = "1";
        String paymentUnitForCurrency = builder.preferenceHelper.getPaymentUnit();
        String merchantRef = "";
        WalletClient.getWalletApi()
                .createPaymentDetails(phoneNumberKeyedIn,
                        emailKeyedIn, amount, walletID
                        ,modeOfPayment, confirmationEmailMethod, paymentUnitForCurrency, merchantRef)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(model -> {
                    // A missing payload is toasted here; returning null then fails the Single with
                    // a NullPointerException in RxJava, which lands in onError below.
                    if (model.getPayload() == null) {

                        builder.appCompatActivity.runOnUiThread(() -> {
                            stopAnimationLoading();
                            ToastUtils.showToast(model.getErrors().get(0), builder.appCompatActivity, R.color.mobility_red_color);
                        });

                    }
                    return model.getPayload();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<WalletPayLoadModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(WalletPayLoadModel walletPayLoadModel) {
                        // onSuccess already runs on the main thread after observeOn, so this toast
                        // shows at once, before the charge begins.
                        builder.appCompatActivity.runOnUiThread(() -> {
                            ToastUtils.showToast("Successfully generated reference, charging card now", builder.appCompatActivity, R.color.material_green_700);
                        });
                        // The backend reference becomes the charge reference and later the
                        // verification key.
                        prepareToChargeCard(walletPayLoadModel.getReference(), amount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // Failures show both the parsed error dialog and a toast; this path sends
                        // no result to the bottom sheet and does not dismiss it.
                        builder.appCompatActivity.runOnUiThread(() -> {
                            stopAnimationLoading();
                            WalletErrorLoader.walletErrorDialogParsing(e,builder.appCompatActivity, e.getMessage());
                            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                        });
                    }
                });

    }
    /**
     * Returns the first day of the current year in yyyy-MM-dd form, using the device's default
     * calendar and time zone; getWalletHistory uses it as the start of its range.
     */
    private String particular() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        System.out.println();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date newDate = new Date(calendar.getTimeInMillis());
        return formatter.format(newDate);
    }
    private String exactly() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date newDate = new Date(calendar.getTimeInMillis());
        return formatter.format(newDate);
    }
    /**
     * Returns today's date in yyyy-MM-dd form; SimpleDateFormat.format accepts the millisecond
     * long directly as a Number.
     */
    private String endDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(calendar.getTimeInMillis());
    }
    /**
     * Fetches the user's transactions from the first day of the current year to today. It asks
     * only for page 1 with up to 200 entries, so entries beyond that are not returned by this
     * call. The payload list is emitted as is; an error shows the parsed error dialog on the UI
     * thread and still reaches the subscriber.
     */
    public Observable<List<WalletTransactionHistoryModel>> getWalletHistory() {
        String startDate = particular();
        String emailAddress = builder.preferenceHelper.getLoginEmail();
        String endDate = endDate();
        String page = "1";
        String pageSize = "200";
        return WalletClient.getWalletApi()
                .getWalletTransactionHistory(emailAddress, startDate,
                        endDate, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map( model -> {
                    List<WalletTransactionHistoryModel> walletTransactionHistoryModels = model.getPayload();
                    return model.getPayload();
                })
                .doOnError(e -> {
                    builder.appCompatActivity.runOnUiThread(() -> WalletErrorLoader.walletErrorDialogParsing(e,builder.appCompatActivity, e.getMessage()));
                });
    }

    /**
     * Looks up the wallet without touching the loader, emitting the response only when its status
     * is 200 and its error list is present and empty. Any other response toasts its first error,
     * if there is one, and completes the stream empty. The response is delayed 300 ms before
     * emission. Errors are logged and recorded to Crashlytics, then passed on, so callers must
     * handle both an empty completion and an error.
     */
    public Observable<BaseWalletModel<WalletPayLoadModel>> getSilentWallet(String email, String mobile) {

        return WalletClient.getWalletApi()
                .getWalletByEmail(email,mobile)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .takeWhile(model -> {
                    boolean success =
                            model.getStatus()==200 &&
                                    model.getErrors()!=null &&
                                    model.getErrors().size()==0;
                    Log.i(TAG, "success: "+success );
                    if(!success && model.getErrors() != null && !model.getErrors().isEmpty()) builder.appCompatActivity.runOnUiThread(() ->
                            ToastUtils.showToast(model.getErrors().get(0), builder.appCompatActivity,
                                    R.color.mobility_red_color));

                    return success;
                }).doOnError(e -> {
                    Log.e(TAG, "Silent wallet is the one throwing up" );
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                });
    }
    /**
     * Looks up the wallet and creates one when the lookup does not succeed. onErrorResumeNext
     * replaces a request error with rxCreateWallet, and flatMap switches to rxCreateWallet for any
     * response that is not status 200 with an empty error list. Only a created wallet carries the
     * LoginModel; an existing wallet is emitted without it. The loader is started when this method
     * is called, not at subscription.
     */
    public Observable<BaseWalletModel<WalletPayLoadModel>> getWallet(String name, String phoneNumber , String emailAddress, LoginModel loginModel) {

        builder.appCompatActivity.runOnUiThread(this::startAnimLoading);

        return WalletClient.getWalletApi()
                .getWalletByEmail(emailAddress, phoneNumber)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext(throwable -> {
                    throwable.printStackTrace();
                    return rxCreateWallet(name,
                            emailAddress, phoneNumber, loginModel);
                })
                .flatMap(model -> {
                    boolean success =
                            model.getStatus()==200 &&
                                    model.getErrors()!=null &&
                                    model.getErrors().size()==0;
                    Log.i(TAG, "success: "+success );
                    if(!success) {
                        return rxCreateWallet(name, emailAddress, phoneNumber, loginModel);
                    }
                    return Observable.just(model);
                });
    }


    /**
     * Plain lookup with no creation fallback. Every response is emitted, successful or not, so the
     * caller must check status, errors and payload itself. An unsuccessful response stops the
     * loader and toasts its first error; a request error is toasted with its message and passed
     * on.
     */
    public Observable<BaseWalletModel<WalletPayLoadModel>> getWallet(String emailAddress, String phoneNumber ) {
        builder.appCompatActivity.runOnUiThread(this::startAnimLoading);

        return WalletClient.getWalletApi()
                .getWalletByEmail(emailAddress, phoneNumber)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(model -> {
                    boolean success =
                            model.getStatus() == 200 &&
                                    model.getErrors() != null &&
                                    model.getErrors().size() == 0;
                    Log.i(TAG, "success: " + success);
                    if (!success) builder.appCompatActivity.runOnUiThread(() -> {
                        stopAnimationLoading();
                        if (model.getErrors() != null && !model.getErrors().isEmpty())
                            ToastUtils.showToast(model.getErrors().get(0), builder.appCompatActivity, R.color.mobility_red_color);
                    });


                    return model;
                }).doOnError(e -> {
                    e.printStackTrace();
                    builder.appCompatActivity.runOnUiThread(() -> {
                        ToastUtils.showToast((e).getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                    });

                });
    }

    /**
     * Creates a wallet, passing name as both first and last name, and emits the response only when
     * its status is 200 with an empty error list. Any other response stops the loader, toasts its
     * first error and completes the stream empty. Request errors stop the loader, toast the parsed
     * error and propagate. The LoginModel is attached after that filter, so only a successful
     * response carries it.
     */
    public Observable<BaseWalletModel<WalletPayLoadModel>> rxCreateWallet(String name,
                                                         String emailAddress, String phoneNumber , LoginModel loginModel) {
        Log.e(TAG, "Create the wallet for a new user" );
        return WalletClient.getWalletApi()
                .createWallet(phoneNumber, emailAddress, name, name)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toObservable()
                .takeWhile(model -> {
                            boolean success =
                                    model.getErrors()!=null &&
                                            model.getErrors().size() == 0 && model.getStatus()==200;

                            if(!success) {
                                builder.appCompatActivity.runOnUiThread(() -> {
                                    stopAnimationLoading();
                                    if (model.getErrors() != null && !model.getErrors().isEmpty())
                                        ToastUtils.showToast(model.getErrors().get(0), builder.appCompatActivity, R.color.mobility_red_color);
                                });
                            }
                            return success;
                        }

                ).doOnError(e -> {
                    builder.appCompatActivity.runOnUiThread(() -> {
                        stopAnimationLoading();
                        WalletErrorLoader.errorToastParsing(e,builder.appCompatActivity, e.getMessage());
                    });

                })
                .map( model -> {
                    model.setLoginModel(loginModel);
                    return model;
                });
    }

    /**
     * Fire-and-forget creation with separate first and last names: nothing is returned, onSuccess
     * ignores the response, and errors are only logged and recorded. A non-200 status stops the
     * loader and toasts the first error from the io thread through runOnUiThread. determineWallet
     * calls this when a lookup error mentions 400.
     */
    public void createWallet(String firstName, String lastName,
                             String emailAddress , String phoneNumber) {
        Log.e(TAG, "Create the wallet for a new user" );
        WalletClient.getWalletApi()
                .createWallet(phoneNumber, emailAddress, firstName, lastName)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map( model -> {
                    Log.e(TAG, "model.getStatus(): "+model.getStatus() );
                    if ( model.getStatus() != 200) {

                        builder.appCompatActivity.runOnUiThread(() -> {
                            stopAnimationLoading();
                            ToastUtils.showToast(model.getErrors().get(0), builder.appCompatActivity, R.color.mobility_red_color);

                        });

                    }
                    return model;
                })
                .subscribe(new SingleObserver<BaseWalletModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so clearDisposables can cancel a creation that has not finished.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseWalletModel baseWalletModel) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });
    }

    /**
     * Debits the wallet; the amount is sent with its fraction.
     */
    public Single<BaseWalletModel<WalletPayLoadModel>> debitWallet(String walletCallingEmailAddress,
                                                                   String walletCallingPhoneNumber,
                                                                   double amount,
                                                                   String walletID,
                                                                   String reference,
                                                                   String paymentUnit,
                                                                   String pin) {

        // The API call takes the pin before the reference and payment unit, unlike this method's
        // parameter list, so the argument order has to follow the API signature. The Single
        // delivers on the io scheduler.
        return WalletClient.getWalletApi()
                .debitWallet(walletCallingEmailAddress,walletCallingPhoneNumber,
                        amount,walletID,
                        pin,reference,paymentUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * clear cancels the tracked requests, and dispose then makes the composite dispose anything
     * added later at once. After this call every new request from this loader is cancelled as soon
     * as it subscribes, so further work needs a new Builder and loader.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    /**
     * Collects the activity, card input fields, loader view, arguments bundle and bottom sheet,
     * and also holds state written during a charge: card, charge, transaction and utility loader.
     * The constructor needs only the activity, and every with method is optional at build time.
     * Flows that read a missing field cannot complete, though: charging needs all four card
     * fields, and toPaymentConfirmation needs the bundle and the bottom sheet.
     */
    public static class Builder {

        private UtilityLoaders utilityLoaders;

        /**
         * Rebuilt by validateTransactionForm for each card form that passes and read by
         * chargeCard.
         */
        private Charge charge;

        /**
         * Written by the SDK callbacks beforeValidate and onSuccess, and cleared at the start of
         * each chargeCard.
         */
        private Transaction transaction;

        private TextInputEditText monthEditNumberText, yearEditNumberText,
                cardNumberEditText, cvvEditNumberText;

        private PreferenceHelper preferenceHelper;

        private AppCompatActivity appCompatActivity;

        /**
         * Replaced by validateCardForm on every charge attempt, whether or not the card then
         * passes.
         */
        private Card card;

        private AVLoadingIndicatorView avLoadingIndicatorView;

        /**
         * Supplies the "amount" argument and is reused as the result extras by
         * toPaymentConfirmation.
         */
        private Bundle bundle;

        /**
         * One composite per Builder; once clearDisposables has run it can no longer hold live
         * requests.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();

        private AlertDialog materialDialog;

        public BaseFragment baseFragment;

        public int requestCodeForTargetFragment;

        private CustomBottomSheetDialog bottomSheetDialogFragment;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            // The PreferenceHelper is fetched once here and supplies the login email and phone,
            // the payment unit and the cached wallet values used by the flows above.
            preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder withBaseFragment(BaseFragment baseFragment) {
            this.baseFragment = baseFragment;
            return this;
        }

        public Builder withRequestCodeForTargetFragment(int requestCodeForTargetFragment) {
            this.requestCodeForTargetFragment = requestCodeForTargetFragment;
            return this;
        }

        public Builder withBottomSheetDialogFragment(CustomBottomSheetDialog bottomSheetDialogFragment) {
            this.bottomSheetDialogFragment = bottomSheetDialogFragment;
            return this;
        }

        public Builder withCardDetailsNumber(TextInputEditText cardNumberText) {
            this.cardNumberEditText = cardNumberText;
            return this;
        }

        public Builder withMonthDetailsText(TextInputEditText monthDetailsText) {
            this.monthEditNumberText = monthDetailsText;
            return this;
        }

        public Builder withYearDetailsEditText(TextInputEditText yearDetailsEditText) {
            this.yearEditNumberText = yearDetailsEditText;
            return this;
        }


        public Builder withCVVDetailsEditText(TextInputEditText cvvEditNumberText) {
            this.cvvEditNumberText = cvvEditNumberText;
            return this;
        }

        public Builder withArguments(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        public Builder withAvLoader(AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }


        /**
         * The loader keeps this Builder itself rather than copying its fields, so with calls made
         * after build still take effect.
         */
        public WalletLoader build() {
            return new WalletLoader(this);
        }

    }



}
