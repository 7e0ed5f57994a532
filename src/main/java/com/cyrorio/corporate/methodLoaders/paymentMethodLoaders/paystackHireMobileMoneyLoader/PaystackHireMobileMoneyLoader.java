/*
 * Runs a mobile-money payment for a vehicle hire booking on an Android screen. The host builds it
 * through Builder with the activity, the payment view and the bundle holding the trip model, then
 * calls setData to fill the provider spinner and wire the pay button. Tapping pay posts the trip
 * to the booking server, stores the returned reference and amount on the shared trip model, and
 * charges that amount through Paystack. Paystack's data status then either opens an OTP dialog,
 * whose input goes back to Paystack and is routed the same way, or starts the booking server's
 * payment check, which on approval opens the success screen. Every subscription goes into the
 * builder's CompositeDisposable, which clearDisposables releases, and one loading indicator is
 * shown and hidden around the requests.
 */
package com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.paystackHireMobileMoneyLoader;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import com.cyrorio.corporate.PaymentSuccessfulActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.paymentGatewayModels.paystackMobileMoneyModel.PaystackMobileMoneyModel;
import com.cyrorio.corporate.models.processedBookingModel.ProcessedBookingModel;
import com.cyrorio.corporate.models.tripModel.hireTripModel.MobilityHireTripModel;
import com.cyrorio.corporate.models.tripModel.hireTripModel.hireBusTripModel.HireBusTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.retrofit.paystack.PayStackApi;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as both the pay button's click listener and the number field's text watcher, so setData can
 * register this one object on both views; all state it works on is reached through the builder.
 */
public class PaystackHireMobileMoneyLoader implements View.OnClickListener, TextWatcher {


    /**
     * Tag for the Log.i calls; the calls through AppLog pass the literal "TAG" instead.
     */
    private static final String TAG = "PaystackHireMobileMoneyLoader";

    /**
     * Holds every view, the trip model, the dialog and the disposables; the loader keeps no other
     * state, so values written here in one callback, such as the reference code, are what later
     * steps read.
     */
    private Builder builder;


    /**
     * Called by Builder.build; setData still has to run before the views react.
     */
    public PaystackHireMobileMoneyLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Rebuilds a trip model from a JSON object using the same keys prepareFromModel writes,
     * reading each with optString, so a missing key becomes an empty string rather than an error.
     * The vehicle lines come not from the JSON but from the separate list of maps, one
     * HireBusTripModel per map; the sleep-over flag, amount and reference code are not set here.
     */
    public static MobilityHireTripModel prepareFromJSON(JSONObject jsonObject, ArrayList<HashMap<String, String>> allReturnVehicleTypes) {
        Log.i(TAG, "raw JSONObject first: " + jsonObject.toString());
        MobilityHireTripModel mobilityHireTripModelFromJson = new MobilityHireTripModel();
        ArrayList<HireBusTripModel> hireBusTripModels = new ArrayList<>();

        mobilityHireTripModelFromJson.setEmail(jsonObject.optString("Email"));
        mobilityHireTripModelFromJson.setFullName(jsonObject.optString("FullName"));
        mobilityHireTripModelFromJson.setGender(jsonObject.optString("Gender"));
        mobilityHireTripModelFromJson.setPhoneNumber(jsonObject.optString("PhoneNumber"));
        mobilityHireTripModelFromJson.setNextOfKinName(jsonObject.optString("NextOfKinName"));
        mobilityHireTripModelFromJson.setNextOfKinPhoneNumber(jsonObject.optString("NextOfKinPhoneNumber"));
        mobilityHireTripModelFromJson.setHiredServiceType(jsonObject.optString("HiredServiceType"));
        mobilityHireTripModelFromJson.setOneWayPickUpLocation(jsonObject.optString("OnewayPickupLocation"));
        mobilityHireTripModelFromJson.setOneWayDropOffLocation(jsonObject.optString("OneWayDropoffLocation"));
        mobilityHireTripModelFromJson.setReturnPickupLocation(jsonObject.optString("ReturnPickupLocation"));
        mobilityHireTripModelFromJson.setReturnDropOffLocation(jsonObject.optString("ReturnDropoffLocation"));
        mobilityHireTripModelFromJson.setOneWayDistanceApart(jsonObject.optString("OnewayDistanceApart"));
        mobilityHireTripModelFromJson.setReturnDistanceApart(jsonObject.optString("ReturnDistanceApart"));
        mobilityHireTripModelFromJson.setOneWayPickupDate(jsonObject.optString("OnewayPickupDate"));
        mobilityHireTripModelFromJson.setReturnPickupDate(jsonObject.optString("ReturnPickupDate"));
        mobilityHireTripModelFromJson.setPickupTime(jsonObject.optString("PickupTime"));

        // Each map must carry all four subcategory keys with numeric text; a missing or
        // non-numeric value makes parseInt or parseDouble throw, and the exception leaves this
        // method. Example: {subcategoryId=4, subcategoryQuantity=2, subcategoryPrice=35000,
        // subcategorySleepOver=5000} gives model id 4, 2 vehicles, fare 35000.0 and sleep-over
        // 5000.0.
        if (allReturnVehicleTypes != null && allReturnVehicleTypes.size() > 0) {
            for (int k = 0; k < allReturnVehicleTypes.size(); k++) {
                HireBusTripModel hireBusTripModel = new HireBusTripModel();
                hireBusTripModel.setVehicleModelId(
                        Integer.parseInt(allReturnVehicleTypes.get(k).get("subcategoryId")));

                hireBusTripModel.setNoOfBookedVehicle(Integer.parseInt(
                        allReturnVehicleTypes.get(k).get("subcategoryQuantity")));

                hireBusTripModel.setFarePrice(Double.parseDouble(
                        allReturnVehicleTypes.get(k).get("subcategoryPrice")));

                hireBusTripModel.setSleepOverPrice(Double.parseDouble(
                        allReturnVehicleTypes.get(k).get("subcategorySleepOver")));

                hireBusTripModels.add(hireBusTripModel);
            }
        }

        // When no vehicle maps were passed, an empty list is set, so the model gets a list rather
        // than null here.
        mobilityHireTripModelFromJson.setHireVehicleDetail(hireBusTripModels);

        Log.i(TAG, "mobilityHireTripModel: " + mobilityHireTripModelFromJson.toString());
        return mobilityHireTripModelFromJson;
    }

    /**
     * Fills the provider spinner and registers the listeners; call it after withView, because it
     * uses the spinner, number field and pay button found there. Both provider lists are cleared
     * first, so a second call rebuilds them instead of appending duplicates.
     */
    public void setData() {
        builder.allProviderType.clear();
        builder.ProviderType.clear();

        // Position 0 is a placeholder: its label prompts for a choice and its map is empty, so it
        // has no "value". The later entries keep the two lists in step, letting a spinner position
        // index allProviderType directly, e.g. position 2 gives label Vodafone and value vod.
        HashMap<String, String> map = new HashMap<String, String>();
        builder.allProviderType.add(map);
        builder.ProviderType.add("Select provider type");

        map = new HashMap<String, String>();
        map.put("ProviderType", "MTN");
        // The "value" entry is the provider code sent in the Paystack mobile_money object; the
        // label is only shown in the spinner.
        map.put("value", "mtn");
        builder.allProviderType.add(map);
        builder.ProviderType.add("MTN");

        map = new HashMap<String, String>();
        map.put("ProviderType", "Vodafone");
        map.put("value", "vod");
        builder.allProviderType.add(map);
        builder.ProviderType.add("Vodafone");


        map = new HashMap<String, String>();
        map.put("ProviderType", "Airtel/Tigo");
        map.put("value", "tgo");
        builder.allProviderType.add(map);
        builder.ProviderType.add("Airtel/Tigo");

        // The adapter displays the label list only; the codes stay in allProviderType and are
        // looked up by position at charge time.
        ArrayAdapter<String> customTypeAdapter =
                new ArrayAdapter<>(builder.appCompatActivity, android.R.layout.simple_spinner_item,
                        builder.ProviderType);

        customTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        builder.spinner.setAdapter(customTypeAdapter);

        //add listeners
        builder.mobileNumberEditText.addTextChangedListener(this);
        builder.buttonPay.setOnClickListener(this);
    }


    /**
     * First step of the payment, run from onClick: registers the booking with the booking server
     * and, only on a 200 response, moves on to the Paystack charge with the amount and reference
     * the server returns.
     */
    private void hirePostSearch() {
        try {
            //show loading

            startAnimLoading();

            // prepareFromModel can throw a JSONException while building the body; that lands in
            // the catch below, before any request is made.
            JSONObject requestBodyJSONObj = prepareFromModel(builder.mobilityHireTripModel);
            Log.i(TAG, "Request body for post search: " + requestBodyJSONObj.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                    requestBodyJSONObj.toString());

            ApiInterface apiInterface = ApiClient.determineClient(
                    EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity).create(ApiInterface.class);
            // takeWhile lets the response through only when its code is 200; any other code
            // completes the stream without an item, which onComplete detects through the received
            // flag.
            apiInterface.postSearchHireBooking(body)
                    .takeWhile((baseResponseModel) -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponseModel<ProcessedBookingModel>>() {
                        // Set in onNext so onComplete can tell a stream that delivered a booking
                        // from one cut short by takeWhile.
                        private boolean received;

                        @Override
                        public void onSubscribe(Disposable d) {
                            builder.compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseResponseModel<ProcessedBookingModel> processedBookingModelBaseResponseModel) {
                            received = true;

                            String refCode = processedBookingModelBaseResponseModel.getObject().getRefCode();
                            double amount = processedBookingModelBaseResponseModel.getObject().getAmount();


                            // The amount and reference are written onto the shared trip model
                            // because validateBookingOnServerNew and submitPinMobileMoney later
                            // read them from there rather than from this response.
                            builder.mobilityHireTripModel.setAmount(amount);
                            builder.mobilityHireTripModel.setRefCode(refCode);

                            String phoneNumber = builder.mobileNumberEditText.getEditableText().toString().trim();
                            // The spinner position indexes the parallel provider list built in
                            // setData, giving a code such as mtn; onClick has checked that a real
                            // provider, not the placeholder at 0, was chosen.
                            String provider = builder.allProviderType.get(builder.spinner.getSelectedItemPosition()).get("value");
                            String email = builder.mobilityHireTripModel.getEmail();
                            // The currency comes from the saved preferences, not from the booking
                            // response.
                            String currency = builder.preferenceHelper.getPaymentUnit();


                            Log.i(TAG, "refCode for Hired booking: " + refCode);
                            Log.i(TAG, "amount for Hired booking: " + amount);
                            Log.i(TAG, "phoneNumber for Hired booking: " + phoneNumber);
                            Log.i(TAG, "provider for Hired booking: " + provider);
                            Log.i(TAG, "email for Hired booking: " + email);
                            Log.i(TAG, "currency for Hired booking: " + currency);

                            // The amount is passed as the text of the double, e.g. 1500.75 becomes
                            // "1500.75", and payStackMobileMoney parses it back. The loader stays
                            // visible here; the charge request hides it when Paystack answers.
                            payStackMobileMoney(String.valueOf(amount), refCode,
                                    phoneNumber, provider, email, currency);
                        }

                        // A network or parsing failure is logged, reported to Crashlytics and
                        // hides the loader; no message is shown to the user on this path.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            stopAnimLoading();
                        }

                        @Override
                        public void onComplete() {
                            // No booking arrived, which means the server answered with a code
                            // other than 200.
                            if (!received) {
                                stopAnimLoading();
                                ToastUtils.showToast("Unable to process the booking. Please try again.",
                                        builder.appCompatActivity, R.color.mobility_red_color);
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Serialises the trip model into the booking request body with the server's field names,
     * including the mixed "Oneway"/"OneWay" spellings that prepareFromJSON reads back. A null
     * model yields an empty JSON object rather than an exception.
     */
    private JSONObject prepareFromModel(MobilityHireTripModel mobilityHireTripModel) throws Exception {
        if (mobilityHireTripModel == null)
            return new JSONObject();


        Log.i(TAG, "mobilityHireTripModel: " + mobilityHireTripModel.toString());

        String fullName = mobilityHireTripModel.getFullName();
        String gender = mobilityHireTripModel.getGender();
        String email = mobilityHireTripModel.getEmail();
        String phoneNumber = mobilityHireTripModel.getPhoneNumber();
        String nextOfKin = mobilityHireTripModel.getNextOfKinName();
        String nextOfKinNumber = mobilityHireTripModel.getNextOfKinPhoneNumber();
        String hireServiceType = mobilityHireTripModel.getHiredServiceType();
        boolean isSleepOver = mobilityHireTripModel.isSleepOver();

        String onewayPickupLocation = mobilityHireTripModel.getOneWayPickUpLocation();
        String onewayDropoffLocation = mobilityHireTripModel.getOneWayDropOffLocation();
        String returnPickupLocation = mobilityHireTripModel.getReturnPickupLocation();
        String returnDropoffLocation = mobilityHireTripModel.getReturnDropOffLocation();
        String onewayDistanceApart = mobilityHireTripModel.getOneWayDistanceApart();
        String returnDistanceApart = mobilityHireTripModel.getReturnDistanceApart();
        String onewayPickupDate = mobilityHireTripModel.getOneWayPickupDate();
        String returnPickupDate = mobilityHireTripModel.getReturnPickupDate();
        String pickupTime = mobilityHireTripModel.getPickupTime();

        JSONObject mJSONObject = new JSONObject();

        mJSONObject.put("FullName", fullName);
        mJSONObject.put("Gender", gender);
        mJSONObject.put("Email", email);
        mJSONObject.put("PhoneNumber", phoneNumber);
        mJSONObject.put("NextOfKinName", nextOfKin);
        mJSONObject.put("NextOfKinPhoneNumber", nextOfKinNumber);
        mJSONObject.put("HiredServiceType", hireServiceType);
        mJSONObject.put("OnewayPickupLocation", onewayPickupLocation);
        mJSONObject.put("OneWayDropoffLocation", onewayDropoffLocation);
        mJSONObject.put("ReturnPickupLocation", returnPickupLocation);
        mJSONObject.put("ReturnDropoffLocation", returnDropoffLocation);
        mJSONObject.put("OnewayDistanceApart", onewayDistanceApart);
        mJSONObject.put("ReturnDistanceApart", returnDistanceApart);
        mJSONObject.put("OnewayPickupDate", onewayPickupDate);
        mJSONObject.put("ReturnPickupDate", returnPickupDate);
        mJSONObject.put("PickupTime", pickupTime);

        // The second put replaces the first under the same key, so the body carries the flag as
        // the string "true" or "false".
        mJSONObject.put("IsSleepOver", isSleepOver);
        mJSONObject.put("IsSleepOver", String.valueOf(isSleepOver));


        JSONArray hireVehicleDetailArray = new JSONArray();

        ArrayList<HireBusTripModel> hireVehicleDetail =
                mobilityHireTripModel.getHireVehicleDetail();
        // HireVehicleDetail is added only when there is at least one vehicle line; with none the
        // key is left out of the body entirely rather than sent as an empty array. Each line
        // becomes one object, e.g. model 4, 2 vehicles, fare 35000.0, sleep-over 5000.0.
        if (hireVehicleDetail != null && hireVehicleDetail.size() > 0) {
            for (int i = 0; i < hireVehicleDetail.size(); i++) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("VehicleModelId",
                        hireVehicleDetail.get(i).getVehicleModelId());
                jsonObject.put("NoOfBookedVehicle",
                        hireVehicleDetail.get(i).getNoOfBookedVehicle());
                jsonObject.put("FarePrice",
                        hireVehicleDetail.get(i).getFarePrice());
                jsonObject.put("SleepOverPrice",
                        hireVehicleDetail.get(i).getSleepOverPrice());
                hireVehicleDetailArray.put(jsonObject);
            }

            mJSONObject.put("HireVehicleDetail", hireVehicleDetailArray);
        }
        return mJSONObject;
    }

    /**
     * Asks the booking server to confirm the Paystack payment for the stored reference code; an
     * Approved response ends the flow on the success screen. The message and status arguments are
     * only forwarded to gotoPaymentFailed, and email is sent as given, which is empty when called
     * from the cancel button.
     */
    private void validateBookingOnServerNew(String message, String status, String email) {
        startAnimLoading();
        double amount = builder.mobilityHireTripModel.getAmount();
        String refCode = builder.mobilityHireTripModel.getRefCode();

        String amountStr = String.valueOf(amount);

        Map<String, String> objMap = new HashMap<>();


        //drop the decimal part of the amount
        if (amountStr.indexOf(".") != -1) {
            // Truncates rather than rounds: 1500.75 becomes "1500", while the Paystack charge for
            // the same amount used 150075 in the smallest unit.
            objMap.put("amount", "" + amountStr.substring(0, amountStr.indexOf(".")));
        } else {
            objMap.put("amount", String.valueOf(amount));
        }

        objMap.put("email", email);
        objMap.put("RefCode", refCode);
        // The booking reference is sent twice, as RefCode and as PayStackReference, because
        // payStackMobileMoney used the same code as the Paystack charge reference.
        objMap.put("PayStackReference", refCode);

        JSONObject param = new JSONObject(objMap);
        AppLog.Log("TAG", "CreateBookingRef Param :" + param);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), "" + param);

        ApiInterface apiInterface = ApiClient.determineClient(
                EnvProps.Companion.getResource().getBaseURL(), builder.appCompatActivity).create(ApiInterface.class);
        // As in hirePostSearch, only a 200 response reaches onNext; any other code completes the
        // stream and onComplete just hides the loader, with no message.
        apiInterface.processPayStackPayment(body)
                .takeWhile((baseResponseModel) -> baseResponseModel.getCode().equalsIgnoreCase("200"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponseModel<ProcessedBookingModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseModel<ProcessedBookingModel> objectBaseResponseModel) {
                        stopAnimLoading();

                        // The comparison ignores case, so "approved" also counts as approved.
                        if (objectBaseResponseModel.getObject().getResponse().equalsIgnoreCase("Approved")) {
                            //booked successfully .... let the user know by moving to the
                            // payment successful activity

                            ToastUtils.showToast("Approved", builder.appCompatActivity,
                                    R.color.material_green_700);

                            // The OTP dialog may still be open when the payment is confirmed after
                            // an OTP step; it is closed before the activity finishes so its window
                            // does not outlive the activity.
                            if (builder.mDialog != null && builder.mDialog.isShowing()) {
                                builder.mDialog.dismiss();
                            }

                            Intent intent = new Intent(builder.appCompatActivity, PaymentSuccessfulActivity.class);
                            // NEW_TASK with CLEAR_TASK replaces the whole back stack with the
                            // success screen, so Back cannot return to the payment page; finish()
                            // then ends this activity as well.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            builder.appCompatActivity.startActivity(intent);
                            builder.appCompatActivity.overridePendingTransition(R.anim.slide_in_right,
                                    R.anim.slide_in_left);
                            builder.appCompatActivity.finish();
                        } else {
                            //booking wasn't successful. let the user know
                            gotoPaymentFailed(message, true, status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        // The exception's message is shown as is in a toast, after the loader is
                        // hidden.
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity,
                                R.color.mobility_red_color);
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                    }
                });
    }

    private void gotoPaymentFailed(String message, boolean hasError, String status) {

    }

    /**
     * Builds the Paystack charge body, with amount, email, currency and the booking reference at
     * the top level and phone and provider nested under mobile_money, then sends it. Parsing the
     * amount or building the JSON can throw; the catch shows the message and hides the loader.
     */
    private void payStackMobileMoney(String amount, String reference,
                                     String phoneNumber, String provider,
                                     String email, String currency) {

        double amountDouble;
        int amountInt;

        try {
            amountDouble = Double.parseDouble(amount);
            // Paystack takes the amount in the currency's smallest unit, so 1500.75 becomes
            // 150075. The product is rounded to the nearest unit.
            amountInt = (int) Math.round(amountDouble * 100);

            // The top-level fields come from a string map, so the amount is sent as text such as
            // "150075".
            Map<String, String> objMap = new HashMap<String, String>();
            objMap.put("amount", "" + amountInt);
            objMap.put("email", email);
            objMap.put("currency", currency);
            objMap.put("reference", reference);

            JSONObject mobileMoneyObject = new JSONObject();
            mobileMoneyObject.put("phone", phoneNumber);
            mobileMoneyObject.put("provider", provider);

            JSONObject param = new JSONObject(objMap);
            param.put("mobile_money", mobileMoneyObject);

            // The booking reference becomes the Paystack charge reference, which the OTP
            // submission and the booking server check both rely on.
            chargePaystackMobileMoney(param + "", reference);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            ToastUtils.showToast(e.getMessage(), builder.appCompatActivity,
                    R.color.material_red_700);
            stopAnimLoading();
        }
    }

    /**
     * Routes a Paystack data status to the next step. status must not be null, since a switch on a
     * null String throws NullPointerException, and matching is case-sensitive, so "SUCCESS" falls
     * to default. send_otp opens the OTP dialog; success, pending and pay_offline go to the
     * booking server check with an empty message and a fixed status text; any other value goes
     * there too, with the raw status as the message.
     */
    private void prepareDataStatus(String status, String reference) {
        System.out.print(status);


        switch (status) {
            case "send_otp":
                //show the dialog here
                showEnterPinDialog("Please enter the OTP sent to your phone number");
                break;
            case "success":
                validateBookingOnServerNew("", "Successfully completed",
                        builder.mobilityHireTripModel.getEmail());
                break;
            case "pending":
                validateBookingOnServerNew("", "Transaction is pending",
                        builder.mobilityHireTripModel.getEmail());
                break;
            case "pay_offline":
                validateBookingOnServerNew("", "You are requested to finish the transaction, offline",
                        builder.mobilityHireTripModel.getEmail());
                break;
            default:
                validateBookingOnServerNew(status, "An error occurred with this transaction",
                        builder.mobilityHireTripModel.getEmail());
        }
    }

    /**
     * Sets both the visibility and the indicator's own show state; stopAnimLoading undoes both,
     * and the one indicator is shared by every request in the flow.
     */
    private void startAnimLoading() {
        builder.avLoadingIndicatorView.setVisibility(View.VISIBLE);
        builder.avLoadingIndicatorView.show();
    }

    private void stopAnimLoading() {
        builder.avLoadingIndicatorView.setVisibility(View.INVISIBLE);
        builder.avLoadingIndicatorView.hide();
    }

    /**
     * Sends a prepared charge body to Paystack and hands the returned data status to
     * prepareDataStatus. The loader is hidden as soon as a response arrives, before
     * prepareDataStatus may start it again for the booking server check.
     */
    private void chargePaystackMobileMoney(String param, String referenceCode)
            throws IOException {
        AppLog.Log("TAG", "chargePaystackMobileMoney params " + param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "" + param);


        // This charge goes straight to the public Paystack API, with the Paystack secret key
        // (PayStackApi). The booking calls use the environment base URL from EnvProps.
        // Only a response with status true reaches onNext. A false status completes the stream,
        // and onComplete then hides the loader.
        PayStackApi.getInstance().chargePayStack(body)
                .takeWhile((baseResponseModel) -> baseResponseModel.isStatus())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaystackMobileMoneyModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PaystackMobileMoneyModel paystackMobileMoneyModel) {
                        stopAnimLoading();
                        boolean status = paystackMobileMoneyModel.isStatus();
                        String message = paystackMobileMoneyModel.getMessage();

                        if (status) {
                            //check the actual status
                            String dataStatus = paystackMobileMoneyModel.getData().getStatus();

                            //prepare the data for this piece
                            prepareDataStatus(dataStatus, referenceCode);
                        } else {
                            AppUtils.showDialogWindow(message, builder.appCompatActivity);
                            stopAnimLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity,
                                R.color.material_red_700);
                        stopAnimLoading();
                    }

                    @Override
                    public void onComplete() {
                        stopAnimLoading();
                    }
                });
    }

    /**
     * Sends the OTP the user typed together with the reference code that hirePostSearch stored on
     * the trip model, so Paystack can match it to the pending charge. The returned data status
     * goes back through prepareDataStatus, which can open the OTP dialog again if Paystack asks
     * for another.
     */
    private void submitPinMobileMoney(String trim) {
        startAnimLoading();
        String currentBookingRefCode = builder.mobilityHireTripModel.getRefCode();

        final String param;

        Map<String, String> objMap = new HashMap<String, String>();
        objMap.put("otp", trim);
        objMap.put("reference", currentBookingRefCode);


        JSONObject paramObj = new JSONObject(objMap);

        AppLog.Log("TAG", "submitPinMobileMoney reference " + currentBookingRefCode);
        param = paramObj + "";
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "" + param);


        // takeWhile passes only responses with status true; a false status completes the stream
        // without an item, which the received flag turns into a toast.
        PayStackApi.getInstance().submitOTP(body)
                .takeWhile((baseResponseModel) -> baseResponseModel.isStatus())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaystackMobileMoneyModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        builder.compositeDisposable.add(d);
                    }

                    // Works as in hirePostSearch: set when a response is delivered, checked in
                    // onComplete.
                    private boolean received;

                    @Override
                    public void onNext(PaystackMobileMoneyModel submitOtpModel) {
                        received = true;
                        String status = submitOtpModel.getData().getStatus();
                        stopAnimLoading();

                        prepareDataStatus(status, currentBookingRefCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        ToastUtils.showToast(e.getMessage(), builder.appCompatActivity,
                                R.color.material_red_700);
                        stopAnimLoading();
                    }

                    @Override
                    public void onComplete() {
                        if (!received) {
                            stopAnimLoading();
                            ToastUtils.showToast("The OTP could not be verified. Please try again.",
                                    builder.appCompatActivity, R.color.material_red_700);
                        }
                    }
                });

    }

    /**
     * Shows a custom, non-cancellable OTP dialog and stores it in builder.mDialog, where
     * validateBookingOnServerNew can close it after approval. Any earlier dialog is dismissed
     * first, so repeated OTP requests do not stack windows.
     */
    private void showEnterPinDialog(String message) {
        if (builder.mDialog != null) {
            builder.mDialog.dismiss();
        }
        //customizing the dialog box to prompt user for pin
        builder.mDialog = new AlertDialog.Builder(builder.appCompatActivity).create();
        // A window feature has to be requested before content is added, or the window throws; that
        // is why this comes before create and setContentView.
        builder.mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // created now, so that show() does not put the alert layout over this content
        builder.mDialog.create();

        // findViewById on the dialog only finds these views once this layout is set, so the
        // lookups below must follow it.
        builder.mDialog.setContentView(R.layout.dialog_paystack_mobile_money_pin);

        // With both flags off, Back and taps outside do nothing; the two buttons are the only ways
        // out.
        builder.mDialog.setCancelable(false);
        builder.mDialog.setCanceledOnTouchOutside(false);

        AppCompatButton btnContinue = builder.mDialog.findViewById(R.id.btnContinue);
        AppCompatButton btnCancel = builder.mDialog.findViewById(R.id.btnCancel);
        TextView popUpMessageTV = builder.mDialog.findViewById(R.id.dialog_message);
        final EditText etInputPage = builder.mDialog.findViewById(R.id.etMobileMoneyVoucher);

        // The message replaces the layout's default text only when it is non-empty and not the
        // literal string "null".
        if (message != null && !TextUtils.isEmpty(message) && !message.equalsIgnoreCase("null")) {
            popUpMessageTV.setText(message);
        }

        // The field must not be empty; the trimmed text is sent as the OTP, and the dialog stays
        // open while it is checked.
        btnContinue.setOnClickListener((view) -> {
            if (builder.mDialog != null) {
                if (!TextUtils.isEmpty(etInputPage.getText().toString())) {
                    submitPinMobileMoney(etInputPage.getText().toString().trim());
                } else {
                    ToastUtils.showToast("Please enter voucher code",
                            builder.appCompatActivity, R.color.material_red_700);
                }
            }
        });

        // Cancelling asks for confirmation first; on yes the OTP dialog closes and the booking
        // server is still asked to check the payment, with this dialog's message as the status and
        // an empty email.
        btnCancel.setOnClickListener((view) -> {
            if (builder.mDialog != null) {
                final String finalMessage = message;
                new AlertDialog.Builder(builder.appCompatActivity)
                        .setTitle("Cancel?")
                        .setMessage("Are you sure you want to cancel?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                builder.mDialog.dismiss();
                                validateBookingOnServerNew("", finalMessage, "");
                            }
                        }).create().show();
            }
        });

        // The dialog is not shown once the activity is finishing, so no window is attached to an
        // activity that is closing.
        if (!builder.appCompatActivity.isFinishing()) {
            builder.mDialog.show();
        }
    }

    /**
     * Call when the host screen goes away. clear() disposes the running requests; dispose() then
     * marks the container disposed, after which RxJava disposes any subscription added to it at
     * once, so no later request of this loader delivers results.
     */
    public void clearDisposables() {
        builder.compositeDisposable.clear();
        builder.compositeDisposable.dispose();
    }

    @Override
    public void onClick(View v) {
        // Only the pay button starts the flow, and only when the number field is not empty and a
        // provider is selected.
        if (v.getId() == R.id.button_pay) {

            String mobileNumber = builder.mobileNumberEditText.getEditableText().toString();

            // Position 0 is the placeholder added in setData, so a position above 0 means a real
            // provider. The number is not trimmed or checked for format here.
            if (!mobileNumber.isEmpty() && builder.spinner.getSelectedItemPosition() > 0) {
                hirePostSearch();
            } else if (!mobileNumber.isEmpty()) {
                ToastUtils.showToast("Please select a provider type", builder.appCompatActivity
                        , R.color.material_red_700);
            } else {
                //show error message
                ToastUtils.showToast("Please enter your phone number to make the payment", builder.appCompatActivity
                        , R.color.material_red_700);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Collects the activity, the payment views and the trip model, then serves as the loader's
     * state holder: the loader reads and writes these fields directly for the whole payment.
     * withView and withBundle return the builder so they can be chained before build.
     */
    public static class Builder {
        private MobilityHireTripModel mobilityHireTripModel;
        /**
         * Created with the builder, so one container holds every request of this loader until
         * clearDisposables.
         */
        private CompositeDisposable compositeDisposable = new CompositeDisposable();
        /**
         * The current OTP dialog, replaced on each showEnterPinDialog call and dismissed on
         * approval.
         */
        private AlertDialog mDialog;
        private AppCompatActivity appCompatActivity;
        private PreferenceHelper preferenceHelper;

        /**
         * Spinner labels, kept index-aligned with allProviderType by setData.
         */
        private ArrayList<String> ProviderType = new ArrayList<>();
        private ArrayList<HashMap<String, String>> allProviderType = new ArrayList<>();

        private String selectedProvider = "";

        private AppCompatButton buttonPay;
        private AppCompatSpinner spinner;
        private EditText mobileNumberEditText;
        private AVLoadingIndicatorView avLoadingIndicatorView;

        /**
         * PreferenceHelper supplies the payment currency read at charge time.
         */
        public Builder(AppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
            preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        }

        /**
         * The view must contain all four ids; a missing one leaves its field null, and setData or
         * the loading calls would then fail.
         */
        public Builder withView(View view) {
            this.buttonPay = view.findViewById(R.id.button_pay);
            this.spinner = view.findViewById(R.id.spinner_provide_types);
            this.mobileNumberEditText = view.findViewById(R.id.etMobileMoneyNumber);
            this.avLoadingIndicatorView = view.findViewById(R.id.avloadingIndicatorView);
            return this;
        }

        /**
         * Reads the trip model under the key "mobilityHireTripModel"; if the bundle lacks that key
         * the model is null and prepareFromModel builds an empty body.
         */
        public Builder withBundle(Bundle bundle) {
            //checking out from hire
            this.mobilityHireTripModel =
                    (MobilityHireTripModel) bundle.getSerializable("mobilityHireTripModel");

            return this;
        }

        public PaystackHireMobileMoneyLoader build() {
            return new PaystackHireMobileMoneyLoader(this);
        }
    }
}
