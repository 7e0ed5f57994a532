/*
 * Runs the wallet PIN-creation flow for one activity. generateOTP requests a one-time code for the
 * mobile number. createPin validates the entered OTP and PIN, posts them, then chains a wallet
 * fetch through a newly built WalletLoader. State lives in the nested Builder, which this loader
 * keeps and reads for the activity, indicator, preferences, bottom sheet and the
 * CompositeDisposable that tracks every subscription. On success the balances and the has-PIN flag
 * are stored in PreferenceHelper and the user moves to the dashboard; clearDisposables ends the
 * loader's use.
 */
package com.cyrorio.corporate.methodLoaders.walletLoaders.createWalletPinLoader;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.WalletErrorResponse;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.retrofit.exceptions.RetrofitException;
import com.cyrorio.corporate.retrofit.walletClient.WalletClient;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CreatePinWalletLoader {
    private static final String TAG = "CreatePinWalletLoader";

    /**
     * Collects what the loader needs. withAVLoader must be called before generateOTP or createPin,
     * because both touch the indicator. withBottomSheetFragment must be called before a successful
     * createPin, because that path dismisses the sheet.
     */
    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private AVLoadingIndicatorView avLoadingIndicatorView;
        private PreferenceHelper preferenceHelper;
        /**
         * Assigned inside createPin's flatMap and replaced on each accepted PIN reply.
         */
        private WalletLoader walletLoader;
        private UtilityLoaders utilityLoaders;
        /**
         * Shared by every request made through the built loader, so one clearDisposables call
         * cancels them all.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private BottomSheetDialogFragment bottomSheetDialogFragment;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder withAVLoader(AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }

        public Builder withBottomSheetFragment(BottomSheetDialogFragment bottomSheetDialogFragment) {
            this.bottomSheetDialogFragment = bottomSheetDialogFragment;
            return this;
        }

        public CreatePinWalletLoader build() {
            return new CreatePinWalletLoader(this);
        }
    }


    private Builder builder;

    /**
     * Keeps the builder itself rather than copying its fields, so this loader reads whatever the
     * builder holds at call time.
     */
    public CreatePinWalletLoader(Builder builder) {
        this.builder = builder;
    }


    private void startAnimLoading() {
        builder.avLoadingIndicatorView.setVisibility(View.VISIBLE);
        builder.avLoadingIndicatorView.show();
    }

    private void stopAnimLoading() {
        builder.avLoadingIndicatorView.setVisibility(View.GONE);
        builder.avLoadingIndicatorView.hide();
    }


    /**
     * Checks the pin, then the OTP, then the confirmation, then equality, and toasts only the
     * first rule that fails. For example, pin "1234" with confirmation "1243" passes the empty
     * checks and fails the match. The comparison ignores case.
     */
    private boolean validateToCretePin(String mobileNo, String otpToUse, String pinToUse, String confirmedPin) {
        if (pinToUse.isEmpty()) {
            ToastUtils.showToast("Enter your pin", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (otpToUse.isEmpty()) {
            ToastUtils.showToast("Enter the OTP sent to your email/phone number", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (confirmedPin.isEmpty()) {
            ToastUtils.showToast("Confirm your pin", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        } else if (!confirmedPin.equalsIgnoreCase(pinToUse)) {
            ToastUtils.showToast("Ensure the pin matches", builder.appCompatActivity, R.color.mobility_red_color);
            return false;
        }

        return true;
    }


    /**
     * Requests an OTP for mobileNo, tagged "CreatePin". An accepted reply shows its payload as a
     * green toast; a rejected one shows the first server error.
     */
    public void generateOTP(String mobileNo) {
        WalletClient
                .getWalletApi()
                .generateOTP(mobileNo, "CreatePin")
                .takeWhile(model -> {
                    boolean isOk = model.getStatus() == 200 && model.getErrors() != null && model.getErrors().size() == 0;
                    if (!isOk) {
                        builder.appCompatActivity.runOnUiThread(() -> {
                            stopAnimLoading();
                            ToastUtils.showToast(model.getErrors() != null && model.getErrors().size() > 0 ? model.getErrors().get(0) : "Something went wrong", builder.appCompatActivity, R.color.mobility_red_color);
                        });
                    }
                    return isOk;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseWalletModel<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so clearDisposables can cancel the request if the screen closes
                        // first.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseWalletModel<String> stringBaseWalletModel) {
                        stopAnimLoading();
                        ToastUtils.showToast(stringBaseWalletModel.getPayload(), builder.appCompatActivity, R.color.material_green_700);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopAnimLoading();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Proceeds only when validation passes. The indicator stays visible until the final wallet
     * reply, a rejected PIN reply or an error.
     */
    public void createPin(String mobileToUse, String otpToUse, String pinToUse, String confirmedPin) {

        if (validateToCretePin(mobileToUse, otpToUse, pinToUse, confirmedPin)) {
            startAnimLoading();
            // Read on the calling thread before the chain starts, so the wallet fetch below uses
            // the login number stored when createPin was called.
            String loginMobile = builder.preferenceHelper.getLoginMobile();
            WalletClient.getWalletApi()
                    .createPIN(mobileToUse, otpToUse, pinToUse)
                    .takeWhile(model -> {
                        boolean isOk = model.getStatus() == 200 && model.getErrors() != null && model.getErrors().size() == 0;
                        if (!isOk) {
                            builder.appCompatActivity.runOnUiThread(() -> {
                                stopAnimLoading();
                                ToastUtils.showToast(model.getErrors() != null && model.getErrors().size() > 0 ? model.getErrors().get(0) : "Something went wrong", builder.appCompatActivity, R.color.mobility_red_color);
                            });
                        }
                        return isOk;
                    })
                    .flatMap(stringBaseWalletModel -> {
                        builder.walletLoader = new WalletLoader.Builder(builder.appCompatActivity)
                                .withAvLoader(builder.avLoadingIndicatorView)
                                .build();
                        return builder.walletLoader.getWallet(mobileToUse, loginMobile);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseWalletModel<WalletPayLoadModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseWalletModel<WalletPayLoadModel> walletPayLoadModelBaseWalletModel) {
                            ToastUtils.showToast("Successfully created the PIN", builder.appCompatActivity, R.color.material_green_700);
                            stopAnimLoading();
                            // The payload's three balances and its has-PIN flag are written to
                            // PreferenceHelper before the activity finishes.
                            double availableBalance = walletPayLoadModelBaseWalletModel.getPayload().getAvailableBalance();
                            double ledgerBalance = walletPayLoadModelBaseWalletModel.getPayload().getLedgerBalance();
                            double blockedBalance = walletPayLoadModelBaseWalletModel.getPayload().getBlockedBalance();
                            boolean hasPin = walletPayLoadModelBaseWalletModel.getPayload().isHasPin();

                            builder.preferenceHelper.putLoggedInUserWalletHasPin(hasPin);
                            builder.preferenceHelper.putLoggedInUserWalletAvailableBalance(availableBalance);
                            builder.preferenceHelper.putLoggedInUserWalletLedgerBalance(ledgerBalance);
                            builder.preferenceHelper.putLoggedInUserWalletBlockedBalance(blockedBalance);

                            // Closes the bottom sheet, opens DashboardActivity with slide
                            // animations and finishes this activity, so back navigation does not
                            // return to the PIN screen.
                            builder.bottomSheetDialogFragment.dismiss();

                            Intent intent = new Intent(builder.appCompatActivity, DashboardActivity.class);
                            builder.appCompatActivity.startActivity(intent);
                            builder.appCompatActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                            builder.appCompatActivity.finish();

                        }

                        @Override
                        public void onError(Throwable e) {
                            stopAnimLoading();
                            // The cast expects every error reaching onError to be a
                            // RetrofitException. A null WalletErrorResponse from
                            // buildErrorModelWith leads to the generic toast.
                            WalletErrorResponse walletErrorResponseFromHelper = ((RetrofitException) e).buildErrorModelWith(WalletErrorResponse.class);
                            if (walletErrorResponseFromHelper != null) {
                                ToastUtils.showWalletErrorToast(walletErrorResponseFromHelper, builder.appCompatActivity);
                            } else {
                                e.printStackTrace();
                                ToastUtils.showToast("Something went wrong", builder.appCompatActivity, R.color.mobility_red_color);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * clear cancels the tracked requests, and dispose marks the container as disposed. Any later
     * generateOTP or createPin on this loader is therefore cancelled as soon as it subscribes, so
     * call this only when the owning screen is torn down.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

}
