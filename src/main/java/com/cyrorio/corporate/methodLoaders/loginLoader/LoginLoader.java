/*
 * Drives the sign-in screen: it checks the identifier and password fields, posts them as JSON to
 * the login endpoint and routes the user by the reply. One reactive chain drops failed or
 * unapproved replies, unwraps the login payload, then looks up the user's wallet and creates one
 * when the lookup reports none, holding the result five seconds before it reaches the main thread.
 * An active account gets its profile and wallet figures saved to preferences and leaves for the
 * dashboard; an inactive one is sent to OTP verification. All state lives in the Builder, whose
 * text fields must be set before build and login.
 */
package com.cyrorio.corporate.methodLoaders.loginLoader;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.fragment.mobilityFragments.AccountWaitingFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.forgotPassword.ForgotPasswordFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.register.RegisterFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.verifyAccount.OTPVerifyAccount;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginLoader {

    /**
     * Shared by every method; login replaces its walletLoader, utilityLoaders and bundle as it
     * runs.
     */
    private Builder builder;
    private static final String TAG = LoginLoader.class.getSimpleName();

    public LoginLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Paired with stopAnimLoading on each exit of login: rejected reply, unapproved account,
     * onNext, onError, onComplete and the catch block.
     */
    private void startAnimLoading() {
       MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
    }

    private void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * Checks run in order and the first failure shows a red toast and returns false. The format
     * check runs only when the identifier holds '@', so a phone number such as "08012345678" skips
     * it and goes on to the password check, while "abc@" fails.
     */
    private boolean validateBeforeLogin() {
        String email_address = builder.emailEditText.getEditableText().toString();
        String password = builder.passwordEditText.getEditableText().toString();

        if (email_address.isEmpty()) {
            ToastUtils.showToast("Enter the email address or the phone number", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }
        if (email_address.contains("@") && !UtilityLoaders.eMailMatches(email_address)) {
            ToastUtils.showToast("Enter a proper email address", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        if (password.isEmpty()) {
            ToastUtils.showToast("Enter the password", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }
        return true;
    }

    public void login() {
        try {
            // The fields are read again after validation, so the values sent match the ones just
            // checked.
            if (validateBeforeLogin()) {
                startAnimLoading();
                String email_address = builder.emailEditText.getEditableText().toString();
                String password = builder.passwordEditText.getEditableText().toString();
                String deviceToken = this.builder.preferenceHelper.getDeviceToken();

                Map<String, String> part = new HashMap<>();
                // All spaces are stripped from the user name, so "0801 234 5678" is sent as
                // "08012345678"; the password is sent exactly as typed.
                part.put("UserName", email_address.replaceAll(" ", ""));
                part.put("Password", password);
                // A null or empty token leaves the DeviceToken key out of the JSON rather than
                // sending it blank.
                if (deviceToken != null && !deviceToken.isEmpty()) part.put("DeviceToken", deviceToken);
                JSONObject jsonObject = new JSONObject(part);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

                Observable<BaseWalletModel<WalletPayLoadModel>> observable = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), this.builder.appCompatActivity).create(ApiInterface.class)
                        .loginToMobility(body)
                        .takeWhile(model -> {
                            // Success only when the code string equals "200" ignoring case; a null
                            // code counts as failure.
                            boolean isSuccess = model.getCode() != null && model.getCode().equalsIgnoreCase("200") ? true : false;

                            // Returning false from takeWhile completes the stream with no item, so
                            // onNext is skipped and onComplete follows. The predicate runs off the
                            // main thread, hence runOnUiThread for the overlay and toast.
                            if (!isSuccess) {
                                builder.appCompatActivity.runOnUiThread(() -> {
                                    stopAnimLoading();
                                    ToastUtils.showToast(model.getShortDescription(), builder.appCompatActivity, R.color.mobility_red_color);
                                });
                                return false;
                            } else if (!model.getObject().getIsApproved()) {

                                builder.appCompatActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopAnimLoading();
                                        AccountWaitingFragment accountWaitingFragment = new AccountWaitingFragment();
                                        // Navigation is handed to UtilityLoaders.doAt with 100L
                                        // and uses the UtilityLoaders made in build.
                                        UtilityLoaders.doAt(100L, () -> builder.utilityLoaders.toFragment(builder.appCompatActivity, accountWaitingFragment, accountWaitingFragment.getClass(), R.id.content_frame));

                                    }
                                });
                                return false;
                            } else {
                                return true;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(BaseResponseModel::getObject)
                        .flatMap(model -> {
                            // A new WalletLoader is built for each login and stored on the
                            // builder.
                            builder.walletLoader = new WalletLoader.Builder(builder.appCompatActivity).build();

                            String userPhone = model.getPhoneNumber();
                            String userEmail = model.getEmail();
                            String userName = model.getName();

                            // The user id is saved before the wallet lookup, so it persists even
                            // if that lookup fails.
                            builder.preferenceHelper.putUserId("" + model.getUserId());

                            return builder.walletLoader.rxDetermineWallet(userName, userPhone, userEmail, model)
                                    .flatMap(walletResponse -> {

                                        // A wallet counts as found only when status is 200 and the
                                        // errors list is present and empty; status 200 with one
                                        // error, or a null list, leads to creating a wallet.
                                        boolean hasWallet = walletResponse.getStatus() == 200 && (walletResponse.getErrors() != null && walletResponse.getErrors().size() == 0) ? true : false;
                                        Log.e(TAG, "hasWallet: " + hasWallet);

                                        if (!hasWallet) {
                                            /**
                                             * create wallet
                                             */
                                            return builder.walletLoader.rxCreateWallet(userName, userEmail, userPhone, model);
                                        } else {
                                            // onNext reads getLoginModel from whatever arrives, so
                                            // this branch attaches the login payload before
                                            // passing the lookup result on unchanged.
                                            walletResponse.setLoginModel(model);
                                            return Observable.just(walletResponse);
                                        }

                                    });

                        })
                        .delay(5000, TimeUnit.MILLISECONDS);


                // Results come out of the five-second delay and are delivered on the main thread
                // for the UI work below.
                observable
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseWalletModel<WalletPayLoadModel>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so clearDisposables can cancel a login still in flight.
                                builder.compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(BaseWalletModel<WalletPayLoadModel> model) {
                                // The overlay closes before the branch on account state, so both
                                // the dashboard and OTP paths start with it gone.
                                builder.appCompatActivity.runOnUiThread(() -> stopAnimLoading());

                                String userPhone = model.getLoginModel().getPhoneNumber();
                                String userEmail = model.getLoginModel().getEmail();
                                String userName = model.getLoginModel().getName();
                                String RCNumber = model.getLoginModel().getRcNumber();

                                // Active accounts are signed in; inactive ones must verify by OTP
                                // first.
                                boolean isActive = model.getLoginModel().getIsActive();

                                if (isActive) {

                                    // The saved password is the value read when login started, not
                                    // whatever the field holds now.
                                    builder.preferenceHelper.putLoginMobile(userPhone);
                                    builder.preferenceHelper.putLoginName(userName);
                                    builder.preferenceHelper.putLoginEmail(userEmail);
                                    builder.preferenceHelper.setValue("RC", RCNumber);
                                    builder.preferenceHelper.putLoginReferral(model.getLoginModel().getReferralCode());
                                    builder.preferenceHelper.putLoginPassword(password);
                                    builder.preferenceHelper.putLoginTour(true);
                                    builder.preferenceHelper.putIsUserLoggedIn(true);

                                    builder.appCompatActivity.runOnUiThread(() -> ToastUtils.showToast("Successfully signed in", builder.appCompatActivity, R.color.material_green_700));

                                    // Balances and the PIN flag come from the wallet payload,
                                    // whether it was found or just created.
                                    double availableBalance = model.getPayload().getAvailableBalance();
                                    double ledgerBalance = model.getPayload().getLedgerBalance();
                                    double blockedBalance = model.getPayload().getBlockedBalance();
                                    boolean hasPin = model.getPayload().isHasPin();

                                    builder.preferenceHelper.putLoggedInUserWalletID(model.getPayload().getId());
                                    builder.preferenceHelper.putLoggedInUserWalletHasPin(hasPin);

                                    builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(availableBalance);
                                    builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
                                    builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);

                                    // Ends this activity, so it must come after every preference
                                    // write above.
                                    toDashboardActivity();
                                } else {

                                    // Only contact details are saved here; the logged-in flag
                                    // stays unset until verification.
                                    builder.preferenceHelper.putLoginEmail(userEmail);
                                    builder.preferenceHelper.putLoginMobile(userPhone);

                                    builder.appCompatActivity.runOnUiThread(() -> ToastUtils.showToast("Please verify your account", builder.appCompatActivity, R.color.mobility_red_color));
                                    // A fresh UtilityLoaders replaces the one made in build before
                                    // navigating.
                                    builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);

                                    // OTPVerifyAccount receives the contact details under the keys
                                    // "email" and "phoneNumber".
                                    builder.bundle = new Bundle();
                                    builder.bundle.putString("email", userEmail);
                                    builder.bundle.putString("phoneNumber", userPhone);

                                    builder.utilityLoaders.toFragment(builder.appCompatActivity, new OTPVerifyAccount(), OTPVerifyAccount.class, builder.bundle, R.id.content_frame);

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Errors from the request, the wallet calls or the delay all end
                                // here and are reported to Crashlytics.
                                FirebaseCrashlytics.getInstance().recordException(e);
                                builder.appCompatActivity.runOnUiThread(() -> {
                                    ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                                    stopAnimLoading();
                                    // Only an error whose message is exactly "401", ignoring case,
                                    // clears the stored wallet token to an empty string.
                                    if ("401".equalsIgnoreCase(e.getMessage())) {
                                        builder.preferenceHelper.putWalletToken("");
                                    }
                                });
                            }

                            @Override
                            public void onComplete() {
                                // Also runs after takeWhile stops early and after a successful
                                // onNext; clearIfOpen makes a second dismissal harmless.
                                stopAnimLoading();
                            }
                        });
            }
        } catch (Exception e) {
            // Catches only failures thrown while building and subscribing the request; failures
            // inside the stream go to onError instead.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            stopAnimLoading();
            Log.e(TAG, "IS this what I have been waiting for: " + e.getMessage());
            ToastUtils.showToast("An error occurred: " + e.getMessage(), builder.appCompatActivity, R.color.material_red_700);

        }
    }


    private void toDashboardActivity() {
        if (builder.appCompatActivity.getCallingActivity() != null) {   // started for a result (a seat map's "Log in"): signed in, back to it
            builder.appCompatActivity.setResult(android.app.Activity.RESULT_OK);
            builder.appCompatActivity.finish();
            return;
        }
        // Otherwise the dashboard opens with a slide transition and the login activity finishes,
        // leaving it out of the back stack.
        Intent param = new Intent(builder.appCompatActivity, DashboardActivity.class);
        builder.appCompatActivity.startActivity(param);
        builder.appCompatActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        builder.appCompatActivity.finish();
    }

    public void toSignUp() {
        // Shows RegisterFragment in content_frame through the static helper, without the builder's
        // UtilityLoaders.
        UtilityLoaders.pushFragment(builder.appCompatActivity, new RegisterFragment(), R.id.content_frame);
    }

    public void clearDisposables() {
        // After dispose, a CompositeDisposable disposes anything added later at once, so a login
        // started after this call has its subscription cancelled as soon as it begins.
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    public void forgotPassword() {
        Bundle bundle = new Bundle();
        // Passes the identifier field's raw text, unvalidated and with spaces kept, so the reset
        // screen can prefill it.
        bundle.putString("email", builder.emailEditText.getEditableText().toString());
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        forgotPasswordFragment.setArguments(bundle);

        UtilityLoaders.pushFragment(builder.appCompatActivity, forgotPasswordFragment, R.id.content_frame);

    }


    /**
     * Collects the activity, views and helpers that LoginLoader reads; the email and password
     * fields must be set before login, since validation reads them directly.
     */
    public static class Builder {
        public Bundle bundle;
        private TextInputEditText emailEditText;
        private TextInputEditText passwordEditText;
        private AppCompatButton signInButton;
        private AppCompatActivity appCompatActivity;
        /**
         * Each builder owns one composite, shared by every login made through the loader it
         * builds.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private UtilityLoaders utilityLoaders;
        private PreferenceHelper preferenceHelper;
        private WalletLoader walletLoader;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            // Preferences come from PreferenceHelper.getInstance for this activity; both login
            // branches write to them.
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder withEmailEditText(TextInputEditText textInputEditText) {
            this.emailEditText = textInputEditText;
            return this;
        }

        public Builder withPasswordEditText(TextInputEditText textInputEditText) {
            this.passwordEditText = textInputEditText;
            return this;
        }

        public Builder withSignInButton(AppCompatButton signInButton) {
            this.signInButton = signInButton;
            return this;
        }

        /**
         * Creates the UtilityLoaders the waiting-screen path navigates with, then hands this
         * builder to the new loader.
         */
        public LoginLoader build() {
            this.utilityLoaders = new UtilityLoaders(this.appCompatActivity);
            return new LoginLoader(this);
        }

    }
}
