/*
 * Books a trip paid from the user's wallet in two chained requests. postSearchBooking posts the
 * trip and passengers to create a booking. Its success hands the returned reference code and the
 * user's PIN to processWalletPayment, which charges the wallet and opens the booking confirmation
 * screen. All inputs live in the nested Builder, which must be given the trip, passengers, bundle
 * and bottom sheet before postSearchBooking runs. Both requests share the builder's
 * CompositeDisposable, which is disposed when the activity is destroyed.
 */
package com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.bookWithWalletLoader;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment;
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class BookWithWalletLoader {

    private static final String TAG = BookWithWalletLoader.class.getSimpleName();
    /**
     * Holds every input and the shared state. The loader reads and writes its fields directly,
     * including utilityLoaders and bundle after payment.
     */
    private Builder builder;

    public BookWithWalletLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Collects the activity and the booking inputs. Any field left unset stays null, and the
     * loader uses the trip, bottom sheet and bundle without null checks.
     */
    public static class Builder {
        private AppCompatActivity appCompatActivity;
        private Bundle bundle;
        private AVLoadingIndicatorView avLoadingIndicatorView;
        private MobilityTripModel mobilityTripModel;
        private UtilityLoaders utilityLoaders;
        /**
         * Holds the subscriptions of both requests. Once it is disposed, RxJava disposes anything
         * added later right away, so a request started after destroy is cancelled as soon as it
         * subscribes.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private ArrayList<PassengerInfoModel> allPassengers;
        private BottomSheetDialogFragment bottomSheetFragment;

        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            // Tying disposal to the activity's destroy event drops pending callbacks that would
            // otherwise touch the views of a dead activity.
            appCompatActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    compositeDisposable.dispose();
                }
            });
        }

        public Builder withArguments(Bundle bundle) {
            // The payment step writes the reference code and trip into this bundle and hands it to
            // the confirmation fragment, so the caller's bundle is modified.
            this.bundle = bundle;
            return this;
        }

        public Builder withAVLoading(AVLoadingIndicatorView avLoadingIndicatorView) {
            this.avLoadingIndicatorView = avLoadingIndicatorView;
            return this;
        }

        public Builder withMobilityTripModel(MobilityTripModel mobilityTripModel) {
            this.mobilityTripModel = mobilityTripModel;
            return this;
        }

        public Builder withAllPassengers(ArrayList<PassengerInfoModel> allPassengers) {
            this.allPassengers = allPassengers;
            return this;
        }

        public Builder withBottomSheetFragment(BottomSheetDialogFragment bottomSheetFragment) {
            this.bottomSheetFragment = bottomSheetFragment;
            return this;
        }

        public BookWithWalletLoader build() {
            return new BookWithWalletLoader(this);
        }
    }

    /**
     * Only creates the booking; pin is passed untouched to the payment request once the booking
     * succeeds. The overlay started here stays up across both requests.
     */
    public void postSearchBooking(String pin) {
        try {
            startAnimLoading();

            // Sets payment method code 23 on the trip before it is serialized, so the request body
            // carries it.
            builder.mobilityTripModel.setPaymentMethod(23);

            JSONObject jsonObject = MobilityPaymentLoaders.returnPostRequestBodyParams(builder.mobilityTripModel, builder.allPassengers);

            RequestBody body = RequestBody.create(okhttp3.MediaType
                    .parse("application/json; charset=utf-8"), jsonObject.toString());

            ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(),
                    builder.appCompatActivity)
                    .create(ApiInterface.class).postSearchBooking(body)
                    .takeWhile(baseResponseModel -> {
                        // takeWhile lets through only responses whose code is "200", in any letter
                        // case. The first other response ends the stream without onNext, so the
                        // failure UI is shown here instead. This runs off the main thread, hence
                        // runOnUiThread.
                        boolean isValid = baseResponseModel.getCode() != null
                                && baseResponseModel.getCode().equalsIgnoreCase("200");
                        if (!isValid) {
                            builder.appCompatActivity.runOnUiThread(() -> {
                                stopAnimLoading();
                                // Code "409" with description "Seat taken" shows "409 Seat taken".
                                // A null code shows the description alone. The bottom sheet is
                                // closed on either path.
                                if (baseResponseModel.getCode() != null) {
                                    builder.bottomSheetFragment.dismiss();
                                    ToastUtils.showToast(baseResponseModel.getCode() + " " + baseResponseModel.getShortDescription(),
                                            builder.appCompatActivity, R.color.mobility_red_color);
                                } else {
                                    builder.bottomSheetFragment.dismiss();
                                    ToastUtils.showToast(baseResponseModel.getShortDescription(),
                                            builder.appCompatActivity, R.color.mobility_red_color);
                                }
                            });
                        }
                        // Returning false completes the stream, so the empty onComplete follows;
                        // the overlay was already cleared above.
                        return isValid;
                    }).map(BaseResponseModel::getObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ProcessedBookingModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(ProcessedBookingModel processedBookingModel) {
                            // The reference code and amount are stored on the trip so that the
                            // confirmation screen receives them. The overlay is left up for the
                            // payment request, which clears it.
                            builder.mobilityTripModel.setBookingReferenceCode(processedBookingModel.getBookingReferenceCode());
                            builder.mobilityTripModel.setAmount(processedBookingModel.getAmount());
                            processWalletPayment(processedBookingModel.getBookingReferenceCode(), pin);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport and parsing errors end here: the overlay is cleared, the
                            // message is toasted in red and the sheet is closed.
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            stopAnimLoading();
                            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
                            builder.bottomSheetFragment.dismiss();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
            // Catches failures raised before subscribing, such as a null trip or an error while
            // building the JSON. It only clears the overlay; the bottom sheet stays open.
            stopAnimLoading();
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void processWalletPayment(String bookingRef, String pin) {
        // The stored login email, the new booking reference and the PIN become one JSON object
        // body.
        Map<String, String> parameters = new HashMap<>();

        parameters.put("Email", PreferenceHelper.getInstance().getLoginEmail());
        parameters.put("RefCode", bookingRef);
        parameters.put("Pin", pin);

        JSONObject jsonObject = new JSONObject(parameters);

        RequestBody body = RequestBody.create(okhttp3.MediaType
                .parse("application/json; charset=utf-8"), jsonObject.toString());

        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(),
                builder.appCompatActivity)
                .create(ApiInterface.class).processWalletPayment(body)
                .takeWhile(baseResponseModel -> {

                    // Stricter than the booking check: the response must also carry a non-null
                    // object, because onNext reads the booking reference from it.
                    boolean isValid = baseResponseModel.getCode() != null &&
                            (baseResponseModel.getCode().equalsIgnoreCase("200") &&
                                    baseResponseModel.getObject() != null);
                    if (!isValid) {
                        builder.appCompatActivity.runOnUiThread(() -> {
                            builder.bottomSheetFragment.dismiss();
                            stopAnimLoading();
                            if (baseResponseModel.getCode() != null) {
                                ToastUtils.showToast(baseResponseModel.getCode() + " " + baseResponseModel.getShortDescription(),
                                        builder.appCompatActivity, R.color.mobility_red_color);
                            } else {
                                ToastUtils.showToast(baseResponseModel.getShortDescription(),
                                        builder.appCompatActivity, R.color.mobility_red_color);
                            }
                        });
                    }
                    return isValid;
                }).map(BaseResponseModel::getObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcessedBookingModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ProcessedBookingModel processedBookingModel) {
                        // On success, the overlay is cleared, a green toast is shown and the sheet
                        // is closed. The reference code and the updated trip are then put into the
                        // bundle, and UtilityLoaders opens the confirmation fragment with it in
                        // content_frame.
                        stopAnimLoading();
                        ToastUtils.showToast("Booking successful", builder.appCompatActivity, R.color.material_green_700);
                        builder.utilityLoaders = new UtilityLoaders(builder.appCompatActivity);
                        builder.bottomSheetFragment.dismiss();
                        builder.bundle.putString("bookingRefCode", processedBookingModel.getBookingReferenceCode());
                        builder.bundle.putParcelable("mobilityTripModel", builder.mobilityTripModel);
                        builder.utilityLoaders.toFragment(builder.appCompatActivity, new BookingConfirmationFragment(),
                                BookingConfirmationFragment.class, builder.bundle, R.id.content_frame);

                        //Set pin for quick book
                        if (PreferenceHelper.getInstance().getBooleanValue("request_biometric")) {
                            // When a biometric setup is pending and the device runs Android N or
                            // later, the PIN saved under pin_temp becomes the stored
                            // authentication PIN and the pending flag is cleared. An empty
                            // temporary PIN leaves both values unchanged.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String tempPin = PreferenceHelper.getInstance().getStringValue("pin_temp");
                                if (!TextUtils.isEmpty(tempPin)) {
                                    PreferenceHelper.getInstance().setValue("pin_authentication_key", tempPin);
                                    PreferenceHelper.getInstance().setValue("request_biometric", false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        // Same failure handling as the booking request: the overlay is cleared,
                        // the message is toasted in red and the sheet is closed.
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                        builder.bottomSheetFragment.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Runs when the stream ends, including after takeWhile stops it, so the
                        // overlay is cleared again after onNext and after the rejection branch.
                        stopAnimLoading();
                    }
                });
    }

    private void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);
    }

    private void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }
}
