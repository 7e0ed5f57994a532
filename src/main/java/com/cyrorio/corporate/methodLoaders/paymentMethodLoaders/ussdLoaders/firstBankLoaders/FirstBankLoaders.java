/*
 * Runs the First Bank USSD transfer flow for a trip: a disclaimer dialog first, then, on Proceed,
 * a booking request to the API. A response whose code is "200" has its booking reference and
 * amount saved to preferences, and the task is replaced with FirstBankTransferActivity. Any other
 * code clears the overlay, toasts the server's short description and ends the stream quietly.
 * Errors clear the overlay and go to the error dialog. Everything shares state through the
 * Builder: the host activity, the dialog, the preference helper and a disposable container. The
 * host should call clearDisposables when it no longer needs pending requests.
 */
package com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.ussdLoaders.firstBankLoaders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyrorio.corporate.FirstBankTransferActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView;
import com.cyrorio.corporate.methodLoaders.mobilityErrorLoader.MobilityErrorLoader;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.MobilityPaymentLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.processedBookingModel.ProcessedBookingModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FirstBankLoaders {

    /**
     * The builder doubles as the loader's mutable state, so values written here, such as the
     * dialog and preference helper, are read back later from the same instance.
     */
    private Builder builder;

    public FirstBankLoaders(Builder builder) {
        this.builder = builder;
    }

    private void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
    }

    private void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * Only the activity is required; build() hands this same instance to the loader rather than
     * copying its fields.
     */
    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private RelativeLayout selectPaymentOptionView;
        private PreferenceHelper preferenceHelper;
        /**
         * One container per Builder, so every request made through a loader built from it is
         * collected here until clearDisposables runs.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private AlertDialog materialDialog;
        private AVLoadingIndicatorView avLoadingIndicatorView;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
        }

        public Builder avLoadingIndicatorView(AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }

        public Builder selectPaymentView(RelativeLayout selectPaymentOptionView) {
            this.selectPaymentOptionView = selectPaymentOptionView;
            return this;
        }

        public FirstBankLoaders build() {
            return new FirstBankLoaders(this);
        }
    }

    /**
     * Dismiss only closes the dialog, while Proceed logs an analytics event carrying the trip,
     * closes the dialog, shows the overlay and starts postSearchBooking.
     */
    public void showFirstBankDisclaimer(final MobilityTripModel mobilityTripModel,
                                         final ArrayList<PassengerInfoModel> passengerInfoModels) {
        View inflatedDialogView = builder.appCompatActivity.getLayoutInflater()
                .inflate(R.layout.three_button_dialog_layout, null);

        final AppCompatTextView dialogTitle = inflatedDialogView.findViewById(R.id.three_button_dialog_title);
        dialogTitle.setText("First Bank Transfer");

        final RobotoTextView dialogBody = inflatedDialogView
                .findViewById(R.id.three_button_dialog_text_view);
        dialogBody.setText("Dear Guest, please be aware that you are making a bank transfer via the USSD Payment format. You will be provided a USSD link, to make the payment to.");

        final AppCompatButton confirmButton = inflatedDialogView
                .findViewById(R.id.three_button_dialog_first_button);
        confirmButton.setOnClickListener(view -> {
            try {
                Bundle bundle = new Bundle();
                bundle.putParcelable("mobilityTripModel", mobilityTripModel);
                FirebaseAnalytics.getInstance(builder.appCompatActivity).logEvent("book_payment_page_first_bank", bundle);
                builder.materialDialog.dismiss();
                startAnimLoading();
                postSearchBooking(mobilityTripModel, passengerInfoModels);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                stopAnimLoading();
            }
        });
        confirmButton.setText("Proceed");

        final AppCompatButton refreshButton = inflatedDialogView
                .findViewById(R.id.three_button_dialog_second_button);
        // INVISIBLE keeps the middle button's space in the layout, so the other two buttons stay
        // where the three-button layout places them.
        refreshButton.setVisibility(View.INVISIBLE);

        final AppCompatButton dismissButton = inflatedDialogView
                .findViewById(R.id.three_button_dialog_third_button);
        dismissButton.setOnClickListener(view -> {
            builder.materialDialog.dismiss();
        });
        dismissButton.setText("Dismiss");

        // The listeners above read builder.materialDialog only when clicked, so they dismiss this
        // instance; calling this method again replaces the field with the new dialog.
        builder.materialDialog = new AlertDialog
                .Builder(builder.appCompatActivity)
                .setView(inflatedDialogView)
                .create();

        BounceView.addAnimTo(builder.materialDialog);
        builder.materialDialog.show();
    }

    /**
     * Declared to throw because building the JSON body can fail; the caller must handle that and
     * clear the overlay itself.
     */
    public void postSearchBooking(MobilityTripModel mobilityTripModel,
                                  List<PassengerInfoModel> paxIDs) throws Exception {

        final JSONObject json = MobilityPaymentLoaders
                .returnPostRequestBodyParams(mobilityTripModel, paxIDs);
        final RequestBody content = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        final ApiInterface apiInterface = ApiClient
                .determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity)
                .create(ApiInterface.class);

        // At most one response is expected; only a "200" response reaches map and onNext.
        apiInterface.postSearchBooking(content)
                .takeWhile(baseResponseModel -> {
                    // True lets the item through: code "200" or "200" in any case passes, while
                    // "500" gives false, which toasts the description and completes the stream
                    // without calling onNext.
                    boolean stop = baseResponseModel.getCode().equalsIgnoreCase("200");
                    if (!stop) {
                        // This predicate runs upstream of observeOn and so off the main thread,
                        // which is why the UI work is posted to the activity.
                        builder.appCompatActivity.runOnUiThread(() -> {
                            stopAnimLoading();
                            ToastUtils.showToast(baseResponseModel.getShortDescription(),
                                    builder.appCompatActivity, R.color.mobility_red_color);
                        });
                    }
                    return stop;
                })
                .map(BaseResponseModel::getObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcessedBookingModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets clearDisposables cancel the request; if the
                        // container was already disposed, RxJava disposes this subscription at
                        // once.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ProcessedBookingModel processedBookingModel) {
                        // The helper is fetched only on success because it is first needed here.
                        builder.preferenceHelper = PreferenceHelper.getInstance(builder.appCompatActivity);
                        ToastUtils.showToast("Successfully generated refCode, please wait",
                                builder.appCompatActivity,
                                R.color.material_green_700);

                        // Saved before the activity switch, presumably for
                        // FirstBankTransferActivity to read back after the task is cleared.
                        builder.preferenceHelper.putCurrentBookingRefCode(processedBookingModel.getBookingReferenceCode());
                        builder.preferenceHelper.putLastBookingCost(String.valueOf(processedBookingModel.getAmount()));
                        Intent intent = new Intent(builder.appCompatActivity, FirstBankTransferActivity.class);
                        // NEW_TASK with CLEAR_TASK removes the existing activities from the task,
                        // so Back cannot return to the payment screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        builder.appCompatActivity.startActivity(intent);
                        builder.appCompatActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                        builder.appCompatActivity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        MobilityErrorLoader.mobilityErrorDialogParsing(
                                e, builder.appCompatActivity, e.getMessage());
                    }

                    // Also reached after a non-200 response, whose UI feedback was already given
                    // in the predicate.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * After dispose, the container cannot be reused: later postSearchBooking calls through this
     * builder would be cancelled as soon as they subscribe.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }
}
