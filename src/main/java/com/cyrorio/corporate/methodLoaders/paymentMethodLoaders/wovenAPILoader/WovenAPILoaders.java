/*
 * Runs a bank-transfer payment flow. A disclaimer dialog leads to a booking being posted to the
 * app's backend, and a successful booking leads to a request to the WovenClient API for a
 * single-use virtual account, after which the booking confirmation fragment is shown.
 * WovenAPILoaders holds a nested Builder, and the Builder keeps all shared state: the activity,
 * preferences, trip model, passengers, the dialog and one CompositeDisposable used by every
 * request. Each network call is an RxJava chain that subscribes on the io scheduler, filters
 * responses with takeWhile and, except for rxMakeBankTransfer, delivers results on the main
 * thread. A full-screen overlay is shown while work runs and is cleared on each success, failure
 * and cutoff path.
 */
package com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.wovenAPILoader;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment;
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView;
import com.cyrorio.corporate.methodLoaders.mobilityErrorLoader.MobilityErrorLoader;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.MobilityPaymentLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel.WovenPaymentModel;
import com.cyrorio.corporate.models.processedBookingModel.ProcessedBookingModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.retrofit.wovenClient.WovenClient;
import com.cyrorio.corporate.retrofit.wovenClient.wovenEndpoints.WovenAPIEndpoint;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Click handling for the disclaimer buttons is done by lambdas set in showWovenDisclaimer, not by
 * this listener.
 */
public class WovenAPILoaders implements View.OnClickListener {

    private static final String TAG = "WovenAPILoaders";
    /**
     * Turns the waitlist minutes stored in preferences into milliseconds when the account expiry
     * time is computed.
     */
    private static final long ONE_MINUTE_IN_MILLIS = 60000;//millisecs
    /**
     * This is the Builder instance itself, not a copy, so the loader and any later Builder calls
     * share the same fields.
     */
    private Builder builder;

    public WovenAPILoaders(Builder builder) {
        this.builder = builder;
    }

    /**
     *
     * @param jsonObject json body
     * @param mobilityTripModel trip option
     * @param ifIntendingToGoFurtherWithTrip whether the intending action is to proceed with trip (hitting endpoint)
     */
    public void showWovenDisclaimer(JSONObject jsonObject, MobilityTripModel mobilityTripModel, boolean ifIntendingToGoFurtherWithTrip) {

        // The view is inflated with a null parent because the AlertDialog.Builder attaches it
        // through setView.
        View view = builder.appCompatActivity.getLayoutInflater().inflate(R.layout.three_button_dialog_layout, null);

        AppCompatTextView titleText = view.findViewById(R.id.three_button_dialog_title);
        titleText.setText("Bank Transfer by Woven");
        RobotoTextView robotoTextView = view.findViewById(R.id.three_button_dialog_text_view);
        robotoTextView.setText("Dear Guest, please be aware that you are making a bank transfer via the Woven platform. You will be provided a virtual account number, which you cannot re-use, to make the payment to. DO NOT seek to save the number as a beneficiary.");

        AppCompatButton primaryOption = view.findViewById(R.id.three_button_dialog_first_button);

        // The order is: log the analytics event, dismiss the disclaimer, show the overlay, then
        // start the booking request. Exceptions thrown while building the request body are
        // recorded to Crashlytics and shown as a toast.
        primaryOption.setOnClickListener(v -> {

            try {

                Bundle params = new Bundle();
                FirebaseAnalytics.getInstance(builder.appCompatActivity).logEvent("book_payment_page_woven", params);

                builder.materialDialog.dismiss();

                startAnimLoading();

                // When true, the caller's JSON body and trip model are used. Otherwise the body is
                // built from the Builder's trip model and passenger list.
                if (ifIntendingToGoFurtherWithTrip) {

                    postSearchBooking(jsonObject, mobilityTripModel);

                } else {
                    postSearchBooking();


                }

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);
            }
        });

        primaryOption.setText("Proceed");

        AppCompatButton secondaryOption = view.findViewById(R.id.three_button_dialog_second_button);
        // INVISIBLE rather than GONE keeps the button's space, so the other two buttons stay where
        // the layout puts them.
        secondaryOption.setVisibility(View.INVISIBLE);

        AppCompatButton alternateOption = view.findViewById(R.id.three_button_dialog_third_button);
        alternateOption.setOnClickListener(v -> builder.materialDialog.dismiss());
        alternateOption.setText("Dismiss");

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(builder.appCompatActivity, R.style.Theme_BlurBackground))
                .setView(view);

        // The dialog is stored on the Builder because the button lambdas above read
        // builder.materialDialog when they are clicked, which is after this assignment.
        this.builder.materialDialog = dialogBuilder.create();
        BounceView.addAnimTo(this.builder.materialDialog);  //Add bounce animation
        this.builder.materialDialog.show();       // show dialog
    }

    /**
     * This callback is used by the booking flows. rxMakeBankTransfer uses the wallet callback URL
     * instead.
     */
    private static String chooseCallBackURL(){
        return EnvProps.Companion.getResource().getWovenCallBackURl();
    }

    /**
     * The key is read from the environment resource on each call.
     */
    public static String theWovenSecret(){

        return EnvProps.Companion.getResource().getWovenKey();
    }

    /**
     * Builds the booking body from Builder state, so withMobilityTripModel and withPassengerModels
     * must have been set. An exception from building the body propagates to the dialog's catch
     * block.
     */
    private void postSearchBooking() throws Exception   {

        JSONObject jsonObject = MobilityPaymentLoaders.returnPostRequestBodyParams(builder.mobilityTripModel, builder.passengerInfoModels);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        ApiInterface apiService = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity).create(ApiInterface.class);

                apiService.postSearchBooking(body)
                .takeWhile(booleanBaseResponseModel -> {
                    // The comparison is written on the literal, so a null code yields false
                    // instead of throwing.
                    boolean canProceed = "200".equalsIgnoreCase(booleanBaseResponseModel.getCode());

                    if (!canProceed) {

                        builder.appCompatActivity.runOnUiThread(() -> {

                            stopAnimLoading();

                            ToastUtils.showToast(booleanBaseResponseModel.getShortDescription(), builder.appCompatActivity, R.color.mobility_red_color);
                        });

                    }
                    return canProceed;
                })
                .map(BaseResponseModel::getObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcessedBookingModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every subscription goes into the shared composite so that
                        // clearDisposables can cancel it.
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ProcessedBookingModel processedBookingModel) {

                        ToastUtils.showToast("Successfully generated refCode, please wait", builder.appCompatActivity, R.color.material_green_700);
                        // The reference code and amount are saved to preferences before the
                        // transfer request, so they are kept even if that request fails.
                        builder.preferenceHelper.putCurrentBookingRefCode(processedBookingModel.getBookingReferenceCode());

                        builder.preferenceHelper.putLastBookingCost(String.valueOf(processedBookingModel.getAmount()));
                        String fullName = builder.mobilityTripModel.getFullName();
                        String email = builder.mobilityTripModel.getEmail();
                        String phone = builder.mobilityTripModel.getPhoneNumber();

                        // The contact details come from the Builder's trip model. The reference
                        // code and amount come from the booking response.
                        makeBankTransfer(processedBookingModel.getBookingReferenceCode(), fullName, email, phone, String.valueOf(processedBookingModel.getAmount()));

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        // Error parsing and display are delegated to MobilityErrorLoader, unlike
                        // the other overload, which shows a fixed message.
                        MobilityErrorLoader.mobilityErrorDialogParsing(e, builder.appCompatActivity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mutates the caller's JSONObject in place, so the caller sees the added keys. optString
     * returns an empty string for missing fields, so the contact values are never null.
     */
    private void postSearchBooking(JSONObject jsonObject, MobilityTripModel mobilityTripModel) throws Exception{


        startAnimLoading();

        // put replaces any existing value. The amount is taken from the stored last booking cost
        // and sent as a string.
        jsonObject.put("PaymentMethod", 22);
        jsonObject.put("Amount", ""+builder.preferenceHelper.getLastBookingCostPaystack());

        // The name sent to the transfer request is only the FirstName field of the body.
        String fullName = jsonObject.optString("FirstName");
        String phone = jsonObject.optString("PhoneNumber");
        String email = jsonObject.optString("Email");

        builder.preferenceHelper.getLastBookingCostPaystack();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        ApiInterface apiService = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity).create(ApiInterface.class);

        apiService.postSearchBooking(body)
                .takeWhile(booleanBaseResponseModel -> {
                    boolean canProceed = "200".equalsIgnoreCase(booleanBaseResponseModel.getCode());

                    if (!canProceed) {

                        builder.appCompatActivity.runOnUiThread(() -> {

                            // When the code is null the toast shows the short description.
                            // Otherwise it shows the code itself, for example "500".
                            if (booleanBaseResponseModel.getCode() == null) {

                                stopAnimLoading();

                                ToastUtils.showToast(booleanBaseResponseModel.getShortDescription(), builder.appCompatActivity, R.color.mobility_red_color);

                            } else {

                                stopAnimLoading();
                                ToastUtils.showToast(booleanBaseResponseModel.getCode(), builder.appCompatActivity, R.color.mobility_red_color);
                            }
                        });

                    }
                    return canProceed;
                })
                .map(BaseResponseModel::getObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcessedBookingModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ProcessedBookingModel processedBookingModel) {

                        ToastUtils.showToast("Successfully generated refCode, please wait", builder.appCompatActivity, R.color.material_green_700);
                        builder.preferenceHelper.putCurrentBookingRefCode(processedBookingModel.getBookingReferenceCode());
                        builder.preferenceHelper.putLastBookingCost(String.valueOf(processedBookingModel.getAmount()));

                        // The contact values were captured from the JSON body before the request
                        // was made, so the lambda uses those and not the trip model.
                        makeBankTransfer(processedBookingModel.getBookingReferenceCode(),
                                fullName,
                                email,
                                phone,
                                String.valueOf(processedBookingModel.getAmount()));




                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        // Any failure, network or parsing, ends with the same generic message
                        // after being recorded to Crashlytics.
                        ToastUtils.showToast("An error occurred in processing the booking", builder.appCompatActivity, R.color.material_red_700);
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }


    /**
     * Contact details and amount arrive as arguments from either booking overload. Only a
     * successful transfer moves on to the confirmation screen.
     */
    private void makeBankTransfer(String bookingRefCode, String fullName, String email, String phone, String amount) {


        try {

            startAnimLoading();

            // The expiry is now plus the waitlist minutes stored in preferences. See
            // get30MinutesLater.
            String expiryDate = get30MinutesLater();

            JSONObject jsonObject = new JSONObject();
            JSONObject metadataObject = new JSONObject();

            jsonObject.put("callback_url", chooseCallBackURL());
            // An empty destination_nuban is sent with every request built in this class.
            jsonObject.put("destination_nuban", "");
            jsonObject.put("customer_reference", bookingRefCode);
            jsonObject.put("name", fullName);
            jsonObject.put("email", email);
            jsonObject.put("mobile_number", phone);
            jsonObject.put("expires_on", expiryDate);
            // A use_frequency of 1 together with equal min_amount and max_amount means the account
            // takes one transfer of exactly the booking amount, which matches the disclaimer text.
            jsonObject.put("use_frequency", "1");
            jsonObject.put("min_amount", amount);
            jsonObject.put("max_amount", amount);

            // Every request built in this class sends the same fixed metadata pair.
            metadataObject.put("somedatakey", "somedatavalue");

            jsonObject.put("meta_data", metadataObject);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            // Uses WovenClient rather than ApiClient, so the base URL and client setup differ from
            // the booking calls.
            WovenClient.getClient().
                    create(WovenAPIEndpoint.class).
                    makeBankTransfer(body)
                    .takeWhile(response -> {
                        // The status is compared case-insensitively, so "SUCCESS" also passes. Any
                        // other status stops the stream before onNext, so the overlay is cleared
                        // and the error toast is shown here.
                        boolean predicateIsFulfilled = response.getStatus().equalsIgnoreCase("success");

                        if (!predicateIsFulfilled) {

                            stopAnimLoading();

                            ToastUtils.showToast("An error occurred in getting you the virtual account number", builder.appCompatActivity, R.color.material_red_700);
                        }

                        return predicateIsFulfilled;
                    })
                    .map(wovenPaymentModel -> wovenPaymentModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WovenPaymentModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(WovenPaymentModel wovenPaymentModel) {

                            stopAnimLoading();

                            boolean isSuccess = wovenPaymentModel.getStatus().equalsIgnoreCase("success");

                            Log.e(TAG, "isSuccess: " + isSuccess);

                            if (isSuccess) {


                                ToastUtils.showToast("The process was completed successfully", builder.appCompatActivity, R.color.material_green_700);


                                // The confirmation fragment receives, as arguments, the virtual
                                // account data, the reference code, the trip model and an
                                // isFromWoven flag.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isFromWoven", true);
                                bundle.putSerializable("wovenPaymentModel", wovenPaymentModel.getData());
                                bundle.putString("bookingRefCode", bookingRefCode);
                                bundle.putParcelable("mobilityTripModel", builder.mobilityTripModel);
                                bundle.putBoolean("isFromWoven", true);


                                BookingConfirmationFragment bookingConfirmationFragment = new BookingConfirmationFragment();
                                bookingConfirmationFragment.setArguments(bundle);

                                // The layout comes from Builder.mainView and must have been set,
                                // otherwise this call fails on a successful transfer.
                                builder.newPaymentModeLayout.setVisibility(View.GONE);

                                // Swaps the confirmation fragment into the dashboard frame, using
                                // the activity and container id given here.
                                builder.utilityLoaders.toFragment(builder.appCompatActivity, bookingConfirmationFragment, BookingConfirmationFragment.class, R.id.mobility_dashboard_frame_layout);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            stopAnimLoading();
                            ToastUtils.showToast("An error occurred in reaching out to Woven \n\n " + e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);
                        }

                        // onComplete also runs after a normal success and after a takeWhile
                        // cutoff, so stopAnimLoading can be called more than once per request.
                        @Override
                        public void onComplete() {
                            stopAnimLoading();


                        }
                    });

        } catch (Exception e) {
            // Catches JSON building errors. No request is sent in that case.
            e.printStackTrace();
           ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.mobility_red_color);

        }

    }


    /**
     * Returns a cold Observable, so nothing is sent until the caller subscribes, and the
     * subscription is not added to the shared composite. Because observeOn is also io, the
     * subscriber's callbacks run off the main thread and any UI work there must be posted.
     */
    public Observable<WovenPaymentModel> rxMakeBankTransfer(String bookingRefCode, String fullName, String email, String phone, String amount) throws Exception{

        String expiryDate = get30MinutesLater();

        JSONObject jsonObject = new JSONObject();
        JSONObject metadataObject = new JSONObject();

        // This flow uses the wallet callback URL rather than chooseCallBackURL.
        jsonObject.put("callback_url", EnvProps.Companion.getResource().getWovenWalletCallBackURl());
        jsonObject.put("destination_nuban", "");
        jsonObject.put("customer_reference", bookingRefCode);
        jsonObject.put("name", fullName);
        jsonObject.put("email", email);
        jsonObject.put("mobile_number", phone);
        jsonObject.put("expires_on", expiryDate);
        jsonObject.put("use_frequency", "1");
        jsonObject.put("min_amount", amount);
        jsonObject.put("max_amount", amount);

        metadataObject.put("somedatakey", "somedatavalue");

        jsonObject.put("meta_data", metadataObject);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        return WovenClient.getClient().
                create(WovenAPIEndpoint.class).
                makeBankTransfer(body)
                .takeWhile(response -> {
                    boolean predicateIsFulfilled = response.getStatus().equalsIgnoreCase("success");

                    if (!predicateIsFulfilled) {

                        // The predicate runs on the io thread, so the toast is posted to the UI
                        // thread. It shows the raw status string, for example "failed".
                        builder.appCompatActivity.runOnUiThread(() ->
                                ToastUtils.showToast(response.getStatus(), builder.appCompatActivity, R.color.mobility_red_color));
                    }

                    return predicateIsFulfilled;
                })
                .map(wovenPaymentModel -> wovenPaymentModel)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

    }

    /**
     * This overload takes the contact details and amount from the given trip model, and getAmount
     * fills both bounds. On success it only logs the status and does not navigate.
     */
    private void makeBankTransfer(String bookingRefCode, MobilityTripModel mobilityTripModel) {

        try {

            startAnimLoading();

            String expiryDate = get30MinutesLater();

            JSONObject jsonObject = new JSONObject();
            JSONObject metadataObject = new JSONObject();

            jsonObject.put("callback_url", chooseCallBackURL());
            jsonObject.put("destination_nuban", "");
            jsonObject.put("customer_reference", bookingRefCode);
            jsonObject.put("name", mobilityTripModel.getFullName());
            jsonObject.put("email", mobilityTripModel.getEmail());
            jsonObject.put("mobile_number", mobilityTripModel.getPhoneNumber());
            jsonObject.put("expires_on", expiryDate);
            jsonObject.put("use_frequency", "1");
            jsonObject.put("min_amount", mobilityTripModel.getAmount());
            jsonObject.put("max_amount", mobilityTripModel.getAmount());

            metadataObject.put("somedatakey", "somedatavalue");

            jsonObject.put("meta_data", metadataObject);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());

            WovenClient.getClient().
                    create(WovenAPIEndpoint.class).
                    makeBankTransfer(body)
                    .takeWhile(response -> {
                        boolean predicateIsFulfilled = response.getStatus().equalsIgnoreCase("success");

                        if (!predicateIsFulfilled) {

                            // A failed status here clears the overlay without showing a toast.
                            stopAnimLoading();
                        }
                        return predicateIsFulfilled;
                    })
                    .map(wovenPaymentModel -> wovenPaymentModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WovenPaymentModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(WovenPaymentModel wovenPaymentModel) {

                            stopAnimLoading();

                            boolean isSuccess = wovenPaymentModel.getStatus().equalsIgnoreCase("success");

                            Log.e(TAG, "isSuccess: " + isSuccess);

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            stopAnimLoading();
                            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);

                        }

                        @Override
                        public void onComplete() {
                            stopAnimLoading();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            stopAnimLoading();

            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity, R.color.material_red_700);

        }


    }

    /**
     * Despite the fixed pattern, the offset comes from preferences. For example, a stored value of
     * 30 gives 30 * 60000 = 1,800,000 ms, so at 14:10:05 the result ends in 14:40:05. A stored
     * value of 0 gives the current time. SimpleDateFormat formats in the device's default time
     * zone.
     */
    private String get30MinutesLater(){

        long timeFromPref = builder.preferenceHelper.getBookingConfirmationWaitlistTime();
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
        long vendorWaitlistPeriodInMillis = timeFromPref * ONE_MINUTE_IN_MILLIS;

        return sdf.format(new Date(currentTimeInMillis + vendorWaitlistPeriodInMillis));

    }

    /**
     * The overlay is shown through MobilityDialog's companion, so it is tied to the activity and
     * not to any single request.
     */
    private void startAnimLoading(){

        MobilityDialog.Companion.showOverlay(builder.appCompatActivity);

    }

    /**
     * Each request path calls this on success, failure and takeWhile cutoff.
     */
    private void stopAnimLoading(){

        MobilityDialog.Companion.clearIfOpen();

    }

    /**
     * clear cancels the in-flight requests. dispose then marks the composite as disposed, and
     * RxJava disposes anything added to it afterwards straight away, so this loader cannot run new
     * requests after this call.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fluent configuration for the loader. Each with-method returns the same Builder, so calls can
     * be chained before build.
     */
    public static class Builder{

        private AppCompatActivity appCompatActivity;
        private PreferenceHelper preferenceHelper;
        private UtilityLoaders utilityLoaders;
        private MobilityTripModel mobilityTripModel;
        private ArrayList<PassengerInfoModel> passengerInfoModels;
        /**
         * Set by showWovenDisclaimer, not by a Builder method. It is replaced each time the
         * disclaimer is shown.
         */
        private AlertDialog materialDialog;
        /**
         * Created once per Builder and shared by every request the loader starts, which is what
         * clearDisposables cancels.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        private AVLoadingIndicatorView avLoadingIndicatorView;
        /**
         * Set through mainView and hidden when a transfer succeeds.
         */
        private RelativeLayout newPaymentModeLayout;



        /**
         * Only the activity is required here. The preference singleton and UtilityLoaders are both
         * derived from it.
         */
        public Builder(AppCompatActivity appCompatActivity){

            this.appCompatActivity = appCompatActivity;
            this.preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
            this.utilityLoaders = new UtilityLoaders(appCompatActivity);
        }

        public Builder withMobilityTripModel(MobilityTripModel mobilityTripModel){

            this.mobilityTripModel = mobilityTripModel;
            return this;
        }

        public Builder withPassengerModels(ArrayList<PassengerInfoModel> models){

            this.passengerInfoModels = models;
            return this;
        }


        public Builder avLoadingIndicatorView(AVLoadingIndicatorView avLoadingIndicatorView){

            this.avLoadingIndicatorView = avLoadingIndicatorView;

            return this;
        }

        public Builder mainView(RelativeLayout relativeLayout){

            this.newPaymentModeLayout = relativeLayout;

            return this;
        }

        /**
         * The loader keeps this Builder, so Builder calls made after build still change the
         * loader's state.
         */
        public WovenAPILoaders build(){

            return new WovenAPILoaders(this);
        }
    }

}
