/*
 * Runs a mobile-money checkout screen. The user picks a provider and enters a phone number; a
 * booking is created on the booking server, charged through the Paystack charge API, and confirmed
 * with the app's own server before the booking confirmation screen opens. Control runs
 * makeBooking, then payWithPayStackMobileMoney, then chargePayStackViaMobileMoney, which branches
 * on the charge status to an OTP dialog (submitPinMobileMoney and prepareDataStatus), an
 * offline-payment dialog, or straight to validateBookingOnServerNew. The trip model from the
 * fragment arguments is shared state: makeBooking writes the booking reference into it, and later
 * steps read email, reference and amount back from it. Every subscription is added to one
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.cyrorio.corporate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import co.paystack.android.PaystackSdk;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.MobilityMobileMoneyBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment;
import com.cyrorio.corporate.methodLoaders.animations.bounceAnimation.BounceView;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.MobilityPaymentLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.paymentGatewayModels.paystackMobileMoneyModel.PaystackMobileMoneyDataModel;
import com.cyrorio.corporate.models.paymentGatewayModels.paystackMobileMoneyModel.PaystackMobileMoneyModel;
import com.cyrorio.corporate.models.processedBookingModel.ProcessedBookingModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.retrofit.paystack.PayStackApi;
import com.cyrorio.corporate.utils.AppLog;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the fragment itself can be the click handler for the PIN
 * dialog's middle button.
 */
public class PayStackMobileMoneyFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "PayStackMobileMoneyFragment";
    public static JSONObject obj_api_paystack;
    private MobilityTripModel mobilityTripModel;
    private ArrayList<PassengerInfoModel> passengerInfoModels;
    /**
     * Collects the disposable of each network call made here, so that onDestroyView can drop all
     * pending responses at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Holds the most recently shown PIN dialog. The cancel confirmation, submitPinMobileMoney and
     * onClick dismiss it through this field, so it stays null until showEnterPinDialog first runs.
     */
    private AlertDialog materialDialog;
    /**
     * Pairs the label and provider code of the chosen spinner entry, such as ("MTN", "mtn"). It
     * stays null until the spinner reports a selection, and isValid treats null as no provider
     * chosen.
     */
    private Pair<String, String> selection;
    private MobilityMobileMoneyBinding binding;
    private AppCompatActivity appCompatActivity;
    private AlertDialog mDialog;

    private UtilityLoaders utilityLoaders;
    private Toolbar toolbar;

    private PreferenceHelper preferenceHelper;

    /**
     * Uses the log tag as the screen title for the base fragment.
     */
    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the host activity for the toolbar, the dialogs and the Rx callbacks, which all
        // reach it through this field.
        appCompatActivity = (AppCompatActivity) requireActivity();
        binding = MobilityMobileMoneyBinding.inflate(inflater);
        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("Mobile Money");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With more than one back-stack entry, only this fragment is popped. With one entry or
        // none, both branches start the dashboard activity and finish the host activity instead of
        // popping.
        toolbar.setNavigationOnClickListener(view -> {
            if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG + " entry count is greater than zero");
                appCompatActivity.getSupportFragmentManager().popBackStack();
            } else if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            } else {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments under these two keys, or this throws. The
        // trip model supplies the email, amount and booking reference to every later step.
        mobilityTripModel = getArguments().getParcelable("mobilityTripModel");
        passengerInfoModels = getArguments().getParcelableArrayList("allPassengers");

        PaystackSdk.initialize(requireActivity());
        preferenceHelper = PreferenceHelper.getInstance(requireActivity());
        setupViews();
    }

    @Override
    public void onDestroyView() {
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private void setupViews() {
        // Each label's index matches its entry in providerTypes. Position 0 is a placeholder whose
        // provider code is empty, so choosing it can never pass isValid.
        String[] types = new String[]{"Select provider type", "MTN", "Vodafone", "Airtel/Tigo"};
        List<Pair<String, String>> providerTypes = Arrays.asList(
                new Pair<>(types[0], ""),
                new Pair<>(types[1], "mtn"),
                new Pair<>(types[2], "vod"),
                new Pair<>(types[3], "tgo")
        );
        ArrayAdapter<String> timeTypesAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, types);
        timeTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerProvideTypes.setAdapter(timeTypesAdapter);
        binding.spinnerProvideTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Disables the pay button while the placeholder is showing. For example, choosing
                // "Vodafone" at position 2 enables the button and stores the pair ("Vodafone",
                // "vod").
                binding.buttonPay.setEnabled(position != 0);
                selection = providerTypes.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the placeholder pair, which isValid rejects with a "select
                // provider type" toast.
                selection = providerTypes.get(0);
            }
        });

        // Any exception thrown while building or sending the booking request is printed and
        // reported to Crashlytics, so it does not escape the click listener.
        binding.buttonPay.setOnClickListener(v -> {
            try {
                makeBooking();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    /**
     * Validates the input, creates the booking on the booking server, and on a "200" reply starts
     * the Paystack charge for the returned amount and reference.
     */
    public void makeBooking() throws Exception {

        // Validation runs before the loading animation starts, so invalid input only shows a toast
        // and leaves no spinner behind.
        if (!isValid())
            return;

        startAnimLoadingEmpty();

        // Builds the JSON body from the trip model and the full passenger list read from the
        // arguments.
        RequestBody body = RequestBody.create(MobilityPaymentLoaders.returnPostRequestBodyParams(mobilityTripModel, passengerInfoModels).toString(),
                MediaType.parse("application/json"));

        Observable<BaseResponseModel<ProcessedBookingModel>> call = ApiClient.determineClient("https://client.booking.example/", requireActivity())
                .create(ApiInterface.class)
                .postSearchBooking(body);
        // The first observeOn puts doOnNext on the main thread, so it can show toasts. The code
        // must equal "200" exactly. The reference is stored in the trip model before charging,
        // because the PIN submission and the cancel path read it from there.
        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnNext(processedBookingModel -> {
                    if (!processedBookingModel.getCode().equals("200")) {
                        showToast(processedBookingModel.getShortDescription());
                    } else {
                        String bookingRefCode = processedBookingModel.getObject().getBookingReferenceCode();
                        mobilityTripModel.setBookingReferenceCode(bookingRefCode);
                        payWithPayStackMobileMoney(processedBookingModel.getObject().getAmount(), bookingRefCode);
                    }
                }
        ).doOnError(e -> {
            // Shows the failure to the user as a toast; the observer's onError below is what stops
            // the loading animation.
            Log.d(TAG, e.getMessage());
            showToast(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(this::stopAnimLoading).subscribe(new Observer<BaseResponseModel<ProcessedBookingModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Registers the call so that onDestroyView can dispose it.
                compositeDisposable.add(d);
            }

            // Left empty because the response is handled in doOnNext above.
            @Override
            public void onNext(@NonNull BaseResponseModel<ProcessedBookingModel> checkBookingStateModel) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                stopAnimLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the Paystack mobile-money charge body from the booking amount and reference and sends
     * it. The phone number is read from the input field at this moment, not at the time of
     * validation.
     */
    private void payWithPayStackMobileMoney(Double amount, String bookingRefCode) {
        String mobileNum = binding.etMobileMoneyNumber.getText().toString();
        String email = mobilityTripModel.getEmail();

        try {
            startAnimLoading("", "");
            // Worked example: an amount of 12.5 becomes Math.round(1250.0) = 1250 and is sent as
            // the string "1250", with the currency fixed to GHS.
            Map<String, String> map = new HashMap<>();
            // Paystack expects the amount in the smallest currency unit
            map.put("amount", "" + Math.round(amount * 100));
            map.put("email", email);
            map.put("currency", "GHS");
            // Uses the booking reference as the Paystack reference, which ties the charge to the
            // booking created by makeBooking.
            map.put("reference", bookingRefCode);

            JSONObject objMobileMoney = new JSONObject();
            objMobileMoney.put("phone", mobileNum);
            // selection.second is the provider code that isValid checked to be non-empty before
            // the booking was made, for example "mtn".
            objMobileMoney.put("provider", selection.second);

            // The resulting body has the shape
            // {"amount":"1250","email":…,"currency":"GHS","reference":…,"mobile_money":{"phone":…,"provider":"mtn"}}.
            JSONObject objParent = new JSONObject(map);
            objParent.put("mobile_money", objMobileMoney);

            RequestBody body = RequestBody.create(objParent.toString(), MediaType.parse("application/json"));
            chargePayStackViaMobileMoney(body);

        } catch (Exception e) {
            // A JSON or unboxing failure while building the body is printed and recorded, and no
            // charge request is sent.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the blurred PIN/OTP dialog. The parameter is the text shown above the PIN field,
     * either Paystack's display text or a fixed prompt. The dialog is stored in materialDialog so
     * the other callbacks can close it.
     */
    private void showEnterPinDialog(String dateString) {
        View view = appCompatActivity.getLayoutInflater().inflate(R.layout.mobility_money_enter_pin, null);
        AppCompatTextView description = view.findViewById(R.id.mobileMoneyDescription);
        description.setText(dateString);
        TextInputEditText edPin = view.findViewById(R.id.mobileMoneyPinEditText);

        AppCompatButton buttonPositive = view.findViewById(R.id.mobileMoneyFirstButton);
        // Reads the PIN when the button is clicked, not when the dialog is built.
        buttonPositive.setOnClickListener(v -> submitPinMobileMoney(edPin.getEditableText().toString()));
        buttonPositive.setText("Enter PIN");

        AppCompatButton buttonNeutral = view.findViewById(R.id.mobileMoneySecondButton);
        // The middle button keeps the fragment as its click handler but is made invisible, so it
        // still takes up layout space without being shown.
        buttonNeutral.setOnClickListener(this);
        buttonNeutral.setVisibility(View.INVISIBLE);

        AppCompatButton buttonNegative = view.findViewById(R.id.mobileMoneyThirdButton);
        // Cancelling asks for confirmation first. Confirming does not abandon the payment: it
        // closes the PIN dialog and still asks the server to validate the booking.
        buttonNegative.setOnClickListener(v -> new AlertDialog.Builder(appCompatActivity)
                .setTitle("Cancel?")
                .setMessage("Are you sure you want to cancel?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Dismisses through the field, which holds this dialog because it was
                        // assigned below before the dialog was shown.
                        materialDialog.dismiss();
                        String email = mobilityTripModel.getEmail();
                        String bookingRefCode = mobilityTripModel.getBookingReferenceCode();
                        String amount = String.valueOf(mobilityTripModel.getAmount());
                        // Passes an empty refCode; email, reference and amount come from the trip
                        // model updated by makeBooking.
                        validateBookingOnServerNew("", dateString, email, bookingRefCode, amount);
                    }
                }).create().show());
        buttonNegative.setText("Dismiss");

        // Wraps the activity in the blur theme so the dialog builder picks up that style.
        Context builderContext = new ContextThemeWrapper(appCompatActivity, R.style.Theme_BlurBackground);
        AlertDialog.Builder builder = new AlertDialog.Builder(builderContext);

        builder.setView(view);

        materialDialog = builder.create();
        // Adds the bounce animation before the dialog is shown.
        BounceView.addAnimTo(materialDialog);
        materialDialog.show();
    }

    /**
     * Maps the transaction status returned after OTP submission to a user message. It then either
     * reopens the PIN dialog or moves on to server validation with the trip model's email,
     * reference and amount.
     */
    private void prepareDataStatus(String status, String refCode) {
        System.out.print(status);
        String email = mobilityTripModel.getEmail();
        String bookingRefCode = mobilityTripModel.getBookingReferenceCode();
        String amount = String.valueOf(mobilityTripModel.getAmount());
        // The status text must match exactly. Any status other than the four listed is passed
        // through as the first argument to validation, together with a generic error message.
        switch (status) {
            case "send_otp":
                String message = "Please enter the OTP sent to your phone number";
                // A second send_otp reply opens a fresh PIN dialog, so the user can enter another
                // code.
                showEnterPinDialog(message);
                break;
            case "success":
                message = "Successfully completed";
                validateBookingOnServerNew("", message, email, bookingRefCode, amount);
                break;
            case "pending":
                message = "Transaction is pending";
                validateBookingOnServerNew("", message, email, bookingRefCode, amount);
                break;
            case "pay_offline":
                message = "You are requested to finish the transaction, offline";
                validateBookingOnServerNew("", message, email, bookingRefCode, amount);
                break;
            default:
                message = "An error occurred with this transaction";
                validateBookingOnServerNew(status, message, email, bookingRefCode, amount);
                break;
        }
    }

    /**
     * Sends the OTP with the trip model's booking reference to Paystack. A successful reply's data
     * status is handed to prepareDataStatus.
     */
    private void submitPinMobileMoney(String otpPin) {
        startAnimLoading("Loading", "Please wait");

        // Captured once, so the same reference is logged, sent and passed on even if the trip
        // model changes during the call.
        final String currentBookingRefCode = this.mobilityTripModel.getBookingReferenceCode();
        Map<String, String> params = new HashMap<>();
        params.put("otp", otpPin);
        params.put("reference", currentBookingRefCode);
        JSONObject jsonObject = new JSONObject(params);
        AppLog.Log("TAG", "submitPinMobileMoney params " + jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject + "");
        PayStackApi.getInstance().submitOTP(body)
                .takeWhile(paystackMobileMoneyModel -> {
                    if (!paystackMobileMoneyModel.isStatus()) {
                        appCompatActivity.runOnUiThread(() -> {
                            stopAnimLoading();
                            ToastUtils.showToast(
                                    paystackMobileMoneyModel.getMessage(),
                                    appCompatActivity,
                                    R.color.mobility_red_color);
                        });
                    }
                    return paystackMobileMoneyModel.isStatus();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PaystackMobileMoneyModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(PaystackMobileMoneyModel paystackMobileMoneyModel) {
                // Closes the PIN dialog before the status is handled, because a send_otp status
                // opens a new one.
                if (materialDialog != null) {
                    materialDialog.dismiss();
                }
                String status = paystackMobileMoneyModel.getData().getStatus();
                prepareDataStatus(status, currentBookingRefCode);

                stopAnimLoading();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                // Shows network or parsing failures as a red toast after recording them.
                ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.material_red_700);
                stopAnimLoading();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Sends the mobile-money charge to Paystack and branches on the returned data status. It may
     * show the OTP dialog, go straight to server validation, or ask the user to confirm an offline
     * payment.
     */
    private void chargePayStackViaMobileMoney(RequestBody body) {
        PayStackApi.getInstance().chargePayStack(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .takeWhile(PaystackMobileMoneyModel::isStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mobilityPaystackMobileMoneyModels -> {
                    PaystackMobileMoneyDataModel responseModel = mobilityPaystackMobileMoneyModels.getData();
                    String status = responseModel.getStatus();
                    String refId = responseModel.getReference();
                    String message;

                    String email = mobilityTripModel.getEmail();
                    String amount = String.valueOf(mobilityTripModel.getAmount());

                    // Stops the loading animation before the switch, because the validation
                    // branches start their own.
                    stopAnimLoading();
                    switch (status) {
                        case "send_otp":
                            ToastUtils.showToast(
                                    responseModel.getDisplayText(),
                                    appCompatActivity,
                                    R.color.material_green_700);
                            showEnterPinDialog(responseModel.getDisplayText());
                            break;
                        case "success":
                            ToastUtils.showToast(
                                    responseModel.getDisplayText(),
                                    appCompatActivity,
                                    R.color.material_green_700);
                            // Both the refCode and the booking reference arguments use the
                            // reference that Paystack returned rather than the one stored in the
                            // trip model.
                            validateBookingOnServerNew(refId, responseModel.getDisplayText(), email, refId, amount);
                            break;
                        case "pending":
                            ToastUtils.showToast(
                                    responseModel.getDisplayText(),
                                    appCompatActivity,
                                    R.color.material_green_700);
                            validateBookingOnServerNew(refId, responseModel.getDisplayText(), email, refId, amount);
                            break;
                        case "pay_offline":
                            ToastUtils.showToast(
                                    responseModel.getDisplayText(),
                                    appCompatActivity,
                                    R.color.material_green_700);
                            // Turns "pay_offline" into "PAY OFFLINE" for the dialog title.
                            message = status.replaceAll("_", " ").toUpperCase(Locale.ROOT);
                            showCompleteProcessDialog(message, responseModel, email, amount);
                            break;
                        default:
                            // Unknown statuses only show a toast; no server validation is
                            // attempted.
                            message = "An error occurred with this transaction";
                            showToast(message);
                            break;
                    }
                }).
                doOnError(e -> {
                    // Logs and records the failure here; the observer's onError below shows it to
                    // the user and stops the loading animation.
                    Log.d(TAG, e.getMessage());
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                })
                .doOnComplete(this::stopAnimLoading)
                .subscribe(new Observer<PaystackMobileMoneyModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the call so that onDestroyView can dispose it.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(PaystackMobileMoneyModel vtuPaymentModel) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the user to finish an offline payment. "COMPLETED PAYMENT" sends the booking for server
     * validation using Paystack's reference, and "DISMISS" returns to the dashboard without
     * validating.
     */
    private void showCompleteProcessDialog(String message, PaystackMobileMoneyDataModel responseModel, String email, String amount) {
        AlertDialog alertDialog = UtilityLoaders.genericThreeButtonDialog(appCompatActivity, message, responseModel.getDisplayText())
                .setPositiveButton("COMPLETED PAYMENT", (dialogInterface, i1) -> {
                    dialogInterface.dismiss();
                    validateBookingOnServerNew(responseModel.getReference(), responseModel.getDisplayText(), email, responseModel.getReference(), amount);
                })
                .setNegativeButton("DISMISS", (dialogInterface, i2) -> {
                    dialogInterface.dismiss();
                    UtilityLoaders.backToDashBoard(appCompatActivity);
                }).create();
        // Touching outside the dialog does not close it, so the user has to pick one of the two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Asks the app's server to confirm a Paystack payment for the booking. An "Approved" response
     * opens the confirmation screen; any other response shows the failure dialog. The request body
     * carries the amount, the email and bookingRefCode.
     */
    private void validateBookingOnServerNew(String refCode, String statusDesc, String email, String bookingRefCode, String amount) {
        startAnimLoading("Loading", "Please wait");
        // The amount is truncated, not rounded: "150.75" becomes "150", and String.valueOf(150.0)
        // = "150.0" becomes "150". A value with no dot is sent unchanged.
        Map<String, String> jsonParams = new HashMap<>();
        // The server expects a whole-number amount
        if (amount.indexOf(".") != -1)
            jsonParams.put("amount", "" + amount.substring(0, amount.indexOf(".")));
        else
            jsonParams.put("amount", amount);
        jsonParams.put("email", email);
        jsonParams.put("RefCode", bookingRefCode);
        // The same booking reference fills both the RefCode and PayStackReference keys.
        jsonParams.put("PayStackReference", bookingRefCode);
        JSONObject jsonObject = new JSONObject(jsonParams);
        AppLog.Log("TAG", "CreateBookingRef Param :" + jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject + "");
        // A reply whose code is not "200" (in any letter case) ends the stream through onComplete,
        // which only stops the loading animation and shows no message.
        ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), appCompatActivity).create(ApiInterface.class).processPayStackPayment(body)
                .takeWhile(processedBookingModelBaseResponseModel -> processedBookingModelBaseResponseModel.getCode().equalsIgnoreCase("200"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponseModel<ProcessedBookingModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponseModel<ProcessedBookingModel> response) {
                        stopAnimLoading();
                        // The confirmation step is chosen by the response text alone, compared to
                        // "Approved" without regard to letter case.
                        String bookingResponse = response.getObject().getResponse();
                        if (bookingResponse.equalsIgnoreCase("Approved")) {
                            // Created here because toFragment is an instance method of
                            // UtilityLoaders.
                            utilityLoaders = new UtilityLoaders(appCompatActivity);
                            ToastUtils.showToast("Approved", appCompatActivity, R.color.material_green_700);
                            stopAnimLoading();
                            System.out.print("Status of booking: " + response.getObject().getResponse());
                            Bundle bundle = new Bundle();
                            // The confirmation screen receives the reference returned by the
                            // server, together with the trip model.
                            bundle.putString("bookingRefCode", response.getObject().getBookingReferenceCode());
                            bundle.putParcelable("mobilityTripModel", mobilityTripModel);
                            utilityLoaders.toFragment(appCompatActivity, new BookingConfirmationFragment(), BookingConfirmationFragment.class, bundle, R.id.content_frame);
                        } else {
                            ToastUtils.showToast(bookingResponse, appCompatActivity, R.color.mobility_red_color);
                            // The failure dialog names the reference that was sent, so the user
                            // can match it to the payment they made.
                            showFailedDialog(bookingResponse, "An error occurred with your booking of the reference code " + bookingRefCode + ". Please ensure you have made the payment as required.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        stopAnimLoading();
                        ToastUtils.showToast(e.getMessage(), appCompatActivity, R.color.mobility_red_color);
                    }

                    @Override
                    public void onComplete() {
                        // Also covers the case where takeWhile cut off a non-200 reply before
                        // onNext.
                        stopAnimLoading();
                    }
                });
    }

    /**
     * Shows a failure dialog whose only button leads back to the dashboard. Touching outside does
     * not close it.
     */
    private void showFailedDialog(String failResponse, String message) {
        AlertDialog alertDialog = UtilityLoaders.genericThreeButtonDialog(appCompatActivity, failResponse, message)
                .setPositiveButton("TO DASHBOARD", (dialogInterface, i1) -> {
                    dialogInterface.dismiss();
                    UtilityLoaders.backToDashBoard(appCompatActivity);
                }).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Closes the PIN dialog when the clicked view's id is one of the three three-button-dialog
     * ids; clicks from any other id do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.three_button_dialog_first_button:
                materialDialog.dismiss();
                break;
            case R.id.three_button_dialog_second_button:
                materialDialog.dismiss();
                break;
            case R.id.three_button_dialog_third_button:
                materialDialog.dismiss();
                break;
        }
    }

    /**
     * Checks the phone number first, then the provider, and stops at the first failure with a red
     * toast. Only the phone field gets focus.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(binding.etMobileMoneyNumber.getText().toString())) {
            binding.etMobileMoneyNumber.requestFocus();
            ToastUtils.showToast(
                    "Please enter your mobile number",
                    appCompatActivity,
                    R.color.mobility_red_color);
            return false;
        } else if (selection == null || selection.second.equals("")) {
            ToastUtils.showToast(
                    "Please select provider type",
                    appCompatActivity,
                    R.color.mobility_red_color);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses requireActivity, which throws IllegalStateException if the fragment is no longer
     * attached when a reply arrives.
     */
    private void showToast(String string) {
        Toast.makeText(requireActivity(), string, Toast.LENGTH_SHORT).show();
    }
}
