/*
 * Funds the user's wallet through a bank transfer and verifies transfer references, handing
 * results back through a bottom sheet dialog. makeFundWalletWithWoven first creates a wallet
 * payment record. The returned reference then feeds a bank-transfer request, and the transfer
 * details go back through the sheet's activity-result hook. verifyWovenPaymentWallet checks a
 * payment reference and returns its payload the same way. Both methods share the builder's loading
 * views and disposable container, and each call replaces the builder's walletLoader. After
 * clearDisposables, the container is disposed, so any later subscription through the same builder
 * is cancelled as soon as it is added.
 */
package com.cyrorio.corporate.methodLoaders.walletLoaders.wovenFundWalletLoader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.CustomBottomSheetDialog;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.wovenAPILoader.WovenAPILoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletErrorLoader;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel.WovenDataModel;
import com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel.WovenPaymentModel;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WovenFundWalletLoader {
    private static final String TAG = WovenFundWalletLoader.class.getSimpleName();
    private Builder builder;

    public WovenFundWalletLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * When an overlay is set it takes the place of the indicator, which then is not shown at all.
     */
    private void startAnimLoading () {
        if (this.builder.overlayView != null) {
            this.showOverLay();
        } else {
            this.builder.avLoadingIndicatorView.setVisibility(View.VISIBLE);
            this.builder.avLoadingIndicatorView.show();
        }
    }

    /**
     * The indicator is always hidden, even in overlay mode, so withAVLoader must have been called
     * even when an overlay is used.
     */
    private void stopAnimLoading () {
        if (this.builder.overlayView != null) {
            this.hideOverlay();
        }
        this.builder.avLoadingIndicatorView.setVisibility(View.INVISIBLE);
        this.builder.avLoadingIndicatorView.hide();
    }

    private void showOverLay () {
        this.builder.overlayView.setVisibility(View.VISIBLE);
    }

    private void hideOverlay () {
        // GONE takes the overlay out of the layout, unlike the INVISIBLE used for the indicator.
        this.builder.overlayView.setVisibility(View.GONE);
    }

    /**
     * Must be called on the main thread, because startAnimLoading changes views before the request
     * is subscribed.
     */
    public void makeFundWalletWithWoven (String amount) {
        this.builder.walletLoader = new WalletLoader.Builder(this.builder.appCompatActivity)
                .withAvLoader(this.builder.avLoadingIndicatorView)
                .withBottomSheetDialogFragment(this.builder.bottomSheetDialog)
                .build();
        // Profile values are read once and captured by the lambdas below, so both requests use the
        // same name, phone and email.
        String firstName, mobileNo, emailAddress, paymentUnit, walletID;
        firstName = this.builder.preferenceHelper.getLoginName();
        mobileNo = this.builder.preferenceHelper.getLoginMobile();
        emailAddress = this.builder.preferenceHelper.getLoginEmail();
        paymentUnit = this.builder.preferenceHelper.getPaymentUnit();
        walletID = this.builder.preferenceHelper.getLoggedInUserWalletID();

        startAnimLoading();

        this.builder.walletLoader
                .rxCreateAPayment(mobileNo, emailAddress, amount, walletID, "1", "3", paymentUnit,"")
                .toObservable()
                .takeWhile(walletResponseModel -> {
                    // Passes only when the error list is present and empty. A null list shows the
                    // generic message, and a list such as ["Limit exceeded"] shows its first
                    // entry. The toast is posted to the UI thread because this check runs on the
                    // IO scheduler.
                    boolean status = walletResponseModel.getErrors() != null && walletResponseModel.getErrors().size() == 0;
                    if (!status) {
                        builder.appCompatActivity.runOnUiThread(() -> {
                            stopAnimLoading();
                            ToastUtils.showToast(walletResponseModel.getErrors() != null ? walletResponseModel.getErrors().get(0) : "An Error occurred while processing your request", builder.appCompatActivity, R.color.mobility_red_color);
                        });
                    }

                    return status;
                })

                .flatMap(walletResponseModel -> {
                    // A new transfer loader is built for each payment response and shares the same
                    // indicator.
                    this.builder.wovenAPILoaders = new WovenAPILoaders.Builder(this.builder.appCompatActivity)
                            .avLoadingIndicatorView(this.builder.avLoadingIndicatorView)
                            .build();
                    // The reference from the wallet payment's payload links the bank transfer to
                    // the wallet record just created.
                    return this.builder.wovenAPILoaders.rxMakeBankTransfer(walletResponseModel.getPayload().getReference(), firstName, emailAddress, mobileNo, amount);
                })

                .takeWhile(responseModel -> {
                    // Only a status equal to "success", ignoring case, continues. Any other status
                    // text is shown as the toast message, and a null status throws and reaches
                    // onError.
                    boolean status = responseModel.getStatus().equalsIgnoreCase("success");

                    if (!status) {
                        builder.appCompatActivity.runOnUiThread(() -> {
                            stopAnimLoading();
                            ToastUtils.showToast(responseModel.getStatus(), builder.appCompatActivity, R.color.mobility_red_color);
                        });
                    }

                    return status;
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WovenPaymentModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(WovenPaymentModel wovenPaymentModel) {
                        // The transfer model and its data are packed into the result intent, and
                        // the result is handed to the sheet under its own request code before the
                        // sheet is dismissed.
                        stopAnimLoading();
                        Log.e(TAG, "WovenPaymentModel: " +wovenPaymentModel.getStatus());
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("wovenPaymentModel", wovenPaymentModel);
                        bundle.putParcelable("wovenPaymentModel", wovenPaymentModel);
                        bundle.putParcelable("wovenDataModel", wovenPaymentModel.getData());
                        bundle.putInt("paymentType", 14);
                        intent.putExtras(bundle);
                        builder.bottomSheetDialog.setOnActivityResult(builder.bottomSheetDialog.getRequestCode(), intent, Activity.RESULT_OK);
                        builder.bottomSheetDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error no result is delivered and the sheet stays open. The user sees
                        // a generic message, and the exception is recorded.
                        ToastUtils.showToast("An Error occurred while processing your request",builder.appCompatActivity, false);
                        stopAnimLoading();
                        e.printStackTrace();
						FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    // Reached after a rejected step with no onNext. A status rejected inside
                    // rxMakeBankTransfer never reaches the check above, so the loader stops here.
                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                    }
                });
    }

    /**
     * Checks a payment reference and hands the payload to the activity (and its visible fragments)
     * under the sheet's target request code.
     */
    public void verifyWovenPaymentWallet (String paymentRef) {
        // The loader built here gets no indicator, so only this class starts and stops the loading
        // view for verification.
        startAnimLoading();
        this.builder.walletLoader = new WalletLoader.Builder(this.builder.appCompatActivity)
                .withBottomSheetDialogFragment(this.builder.bottomSheetDialog)
                .build();
        this.builder.walletLoader
                .rxVerifyWovenPaymentReference(paymentRef)
                .map(BaseWalletModel::getPayload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WalletPayLoadModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(WalletPayLoadModel walletPayLoadModel) {
                        stopAnimLoading();
                        System.out.println(TAG + " WalletPayLoadModel: " +walletPayLoadModel.getReference());
                        builder.bottomSheetDialog.dismiss();
                        Intent data = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("walletPayLoadModel", walletPayLoadModel);
                        bundle.putParcelable("walletPayLoadModel", walletPayLoadModel);
                        data.putExtras(bundle);
                        // Unlike the funding flow, this result goes under the sheet's target
                        // request code.
                        builder.bottomSheetDialog
                                .setOnActivityResult(builder.bottomSheetDialog.getTargetRequestCode(), data, Activity.RESULT_OK);
                        builder.bottomSheetDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The sheet is closed before the error is turned into a dialog for the
                        // activity from the throwable and its message.
                        builder.bottomSheetDialog.dismiss();
                        stopAnimLoading();
                        e.printStackTrace();
						FirebaseCrashlytics.getInstance().recordException(e);
                        WalletErrorLoader.walletErrorDialogParsing(e, builder.appCompatActivity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clearing cancels the running requests, and disposing makes any later add cancel its
     * subscription at once, so a new builder is needed to make further requests.
     */
    public void clearDisposables () {
        this.builder.compositeDisposable.clear();
        this.builder.compositeDisposable.dispose();
    }

    /**
     * Copies the value of data.getVnuban() to the clipboard through the activity.
     */
    public void copyWovenAccountNumberToClipboard (WovenDataModel data) {
        AppUtils.setClipboard(this.builder.appCompatActivity, data.getVnuban());
    }



    //Create a builder here
    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private PreferenceHelper preferenceHelper;
        private WalletLoader walletLoader;
        private WovenAPILoaders wovenAPILoaders;

        private CompositeDisposable compositeDisposable = new CompositeDisposable();

        private AVLoadingIndicatorView avLoadingIndicatorView;
        /**
         * Both flows dismiss this sheet and deliver their results through it, so it must be set
         * before either method is called.
         */
        private CustomBottomSheetDialog bottomSheetDialog;

        private UtilityLoaders utilityLoaders;
        private RelativeLayout overlayView;


        public Builder (AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        public Builder withAVLoader (AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;

            return Builder.this;
        }

        public Builder withOverlay (RelativeLayout overlayView) {
            this.overlayView = overlayView;
            return this;
        }

       public Builder withBottomSheetDialog (CustomBottomSheetDialog bottomSheetDialog) {
            this.bottomSheetDialog = bottomSheetDialog;
            return Builder.this;
       }

        public WovenFundWalletLoader build () {
            return new WovenFundWalletLoader(Builder.this);
        }
    }
}
