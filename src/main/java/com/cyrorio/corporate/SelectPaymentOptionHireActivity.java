/*
 * Lets the user pick how to pay for a hire booking whose request body a caller has put in the
 * static obj_api before opening the screen. onCreate wires the rows, and setActivePayment shows
 * each row only when a stored preference allows it. Choosing Paystack or bank transfer sets one
 * method flag and calls createBookingRefNew, which writes the payment method into obj_api.
 * Paystack then hands that object to its own screen, while bank transfer first posts it to the
 * hire booking endpoint and moves to the transfer screen once a reference code and an amount come
 * back. The mobile money row instead loads a fragment into this screen.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.mobilityFragments.hire.paymentOptions.paystackMobileMoney.HirePaystackMobileMoneyFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.tripModel.hireTripModel.MobilityHireTripModel;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the mobile money row; the Paystack and bank transfer
 * rows use their own anonymous listeners.
 */
public class SelectPaymentOptionHireActivity extends AppCompatActivity implements View.OnClickListener {

    private Dialog mDialog;
    AVLoadingIndicatorView avloadingIndicatorView;

    //booking detail views
    private LinearLayout booking_details_ll_drawer, booking_details_ll, bus_child_ll, discount_price_child_ll;
    private View booking_details_view_line_top;
    private RobotoTextView destination_state_terminal,arrival_state_terminal, booking_date, bus_type, booked_seats;
    private RobotoTextView bus_child_price, total_terminal_price_tv, total_terminal_price_value, discount_price_adult, discount_price_child;
    private RobotoTextView total_trip_cost;
    private RobotoTextView tvTravelerNumber;
    private RobotoTextView return_trip_icon;
    private LinearLayout paystack_hire_mobile_money_ll, paystack_ll, bankTransfer_ll;

    private RobotoTextView details;


    private RobotoRegularTextView mTryAgainButton;

    private String pick_up_terminal = "", destination_terminal = "";
    private String destination_terminal_id = "";
    Context activity;

    private PreferenceHelper preferenceHelper;

    private AppDbManager dataManager;

    public ArrayList<HashMap<String, String>> allTerminals = new ArrayList<>();
    public ArrayList<HashMap<String, String>> allTerminals_destination = new ArrayList<>();

    private boolean isRecieverRegistered = false;

    /**
     * Kept in step with isNetDialogShowing; removeInternetDialog clears both together.
     */
    private AlertDialog internetDialog;

    private boolean isNetDialogShowing = false;
    private boolean isDetailsOpened = false;
    /**
     * After a row is clicked at most one of these is true; createBookingRefNew and its response
     * handler branch on them to choose the method code and the next screen.
     */
    private boolean isInterSwitch = false, isUnifiedPayment = false, isBankTransfer = false, isPayStack = false, isGTB = false;

    /**
     * Request body for the hire booking, filled by whoever opens this screen. Both payment rows
     * ignore clicks while it is null, and createBookingRefNew writes into this same object before
     * passing it on.
     */
    public static JSONObject obj_api;
    public static ArrayList<HashMap<String, String>> selectedSeats;
    public static ArrayList<HashMap<String, String>> allVechileDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_mode_hire);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.select_payment_option);
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        setSupportActionBar(toolbar);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home and is treated as a
        // back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;

        preferenceHelper = PreferenceHelper.getInstance(this);

        dataManager = new AppDbManager(activity);


        //booking details
        booking_details_ll_drawer = findViewById(R.id.booking_details_ll_drawer);
        booking_details_ll = findViewById(R.id.booking_details_ll);
        bus_child_ll = findViewById(R.id.bus_child_ll);
        discount_price_child_ll = findViewById(R.id.discount_price_child_ll);
        booking_details_view_line_top = findViewById(R.id.booking_details_view_line_top);
        destination_state_terminal = findViewById(R.id.destination_state_terminal);
        arrival_state_terminal = findViewById(R.id.arrival_state_terminal);
        booking_date = findViewById(R.id.booking_date);

        bus_type = findViewById(R.id.bus_type);
        booked_seats = findViewById(R.id.booked_seats);
        bus_child_price = findViewById(R.id.bus_child_price);
        total_terminal_price_tv = findViewById(R.id.total_terminal_price_tv);
        total_terminal_price_value = findViewById(R.id.total_terminal_price);
        discount_price_adult = findViewById(R.id.discount_price_adult);
        discount_price_child = findViewById(R.id.discount_price_child);
        total_trip_cost = findViewById(R.id.total_trip_cost);
        tvTravelerNumber = findViewById(R.id.tvTravelerNumber);
        return_trip_icon = findViewById(R.id.return_trip_icon);

        // The booking details block starts collapsed, and isDetailsOpened records that state.
        isDetailsOpened = false;
        booking_details_ll.setVisibility(View.GONE);
        booking_details_view_line_top.setVisibility(View.GONE);//make it gone when details is closed

        paystack_hire_mobile_money_ll = findViewById(R.id.paystack_hire_mobile_money_ll);
        paystack_hire_mobile_money_ll.setVisibility(View.GONE);

        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);

        paystack_ll = findViewById(R.id.paystack_ll);
        paystack_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (obj_api != null) {
                    // Only Paystack is marked, so createBookingRefNew writes method code 5 and
                    // opens the Paystack screen without posting to the server.
                    isUnifiedPayment = false;
                    isInterSwitch = false;
                    isBankTransfer = false;
                    isPayStack = true;
                    isGTB = false;
                    startAnimLoading();
                    try {
                        createBookingRefNew();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        bankTransfer_ll = findViewById(R.id.bankTransfer_ll);
        bankTransfer_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (obj_api != null) {
                    isUnifiedPayment = false;
                    isInterSwitch = false;
                    // Only bank transfer is marked, so createBookingRefNew writes method code 4,
                    // posts the booking and opens the transfer screen on success.
                    isBankTransfer = true;
                    isPayStack = false;
                    isGTB = false;

                    startAnimLoading();
                    try {
                        createBookingRefNew();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        setActivePayment();
    }

    // initiallize active payment
    private void setActivePayment()
    {
        if(preferenceHelper.getAppSettingsPaystack())
            paystack_ll.setVisibility(View.VISIBLE);
        else
            paystack_ll.setVisibility(View.GONE);

        // Bank transfer is offered only when the book-on-hold setting for hire reads "yes" in any
        // letter case; a null setting hides the row.
        if(preferenceHelper.getBookOnHoldForHire() != null && preferenceHelper.getBookOnHoldForHire()!= null && preferenceHelper.getBookOnHoldForHire().equalsIgnoreCase("yes")){
                bankTransfer_ll.setVisibility(View.VISIBLE);

        }else
            bankTransfer_ll.setVisibility(View.GONE);

        // The comparison ignores case; for any other unit the row stays hidden as set in onCreate
        // and never gets a click listener.
        if (preferenceHelper.getPaymentUnit().equalsIgnoreCase("GH\u20b5")){
            paystack_hire_mobile_money_ll.setVisibility(View.VISIBLE);
            paystack_hire_mobile_money_ll.setOnClickListener(this);
        }


    }

    /**
     * Passes the amount returned by the server to the transfer screen through the static
     * OnlineTransferActivity.tripAmount, then starts OnlineTransferHireActivity and finishes this
     * activity, so back does not return here.
     */
    private void bankTransfer(String refCode, String trip_amount) {
        try {
            OnlineTransferActivity.tripAmount = trip_amount;

            Intent intent = new Intent(activity, OnlineTransferHireActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void payStackPaymentNew( ) {

        try {


            // PayStackPaymentHireActivity gets the request body through this static field, so it
            // is set before startActivity; it is the same object, with PaymentMethod 5 and
            // IsLoggedIn already written.
            PayStackPaymentHireActivity.obj_api_paystack = obj_api;

            Intent intent = new Intent(activity, PayStackPaymentHireActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Called on the UI thread from the row listeners. It first writes the method code and login
     * state into obj_api, then either hands off to Paystack at once or posts the booking with
     * OkHttp and handles the reply back on the UI thread.
     */
    private void createBookingRefNew() throws IOException {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // This only warns. Paystack still opens its own screen; for any other method the
                // check is repeated below, the loader is stopped and no request is sent.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                }
            }
        });


        try {
            // With neither Paystack nor bank transfer marked, PaymentMethod keeps whatever value
            // the caller put in obj_api.
            if (!isUnifiedPayment && !isInterSwitch) {
                if (isPayStack) {
                    obj_api.put("PaymentMethod", 5);
                } else if (isBankTransfer) {
                    obj_api.put("PaymentMethod", 4);
                }
            }

            // IsLoggedIn is set true only when a login mobile is stored and is not the text
            // "null"; otherwise the key is left as the caller set it.
            if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null"))
                obj_api.put("IsLoggedIn", true);

        } catch (JSONException e) {
            // A failed put is recorded to Crashlytics and the flow goes on with obj_api as it
            // stands.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (isPayStack)
        {
            payStackPaymentNew();
        }else
        {
            // With no connection the loader is stopped and nothing is sent; the toast queued above
            // tells the user why.
            if (!AppUtils.isNetworkAvailable(activity)) {
                stopAnimLoading();
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startAnimLoading();
                }
            });

            AppLog.Log("TAG", "CreateBookingRef Param :" + obj_api);
            // Each booking attempt builds its own client with 60-second connect, write and read
            // timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            MediaType JSON = MediaType.parse("application/json");
            // The body is the JSON text of obj_api after the method code and login state were
            // written above.
            RequestBody body = RequestBody.create(JSON, "" + obj_api);

            // The token from AppUtils.getToken_2 is sent as a bearer authorization header.
            Request request = new Request.Builder()
                    .url(EnvProps.Companion.getResource().getBaseURL() + "api/hiredServiceBookings/hireservicebookingsearchpost")
                    .post(body)
                    .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("AcceptLanguage", "en-gb")
                    .build();

            // enqueue runs the call on an OkHttp worker thread, so both callbacks use
            // runOnUiThread before touching the loader or showing toasts.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    call.cancel();
                    Log.e(SelectPaymentOptionHireActivity.class.getSimpleName(), e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            stopAnimLoading();
                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() blocks while reading, so the body is read here on the worker thread
                    // and only the text is passed to the UI thread.
                    final String myResponse = response.body().string();

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                JSONObject object = new JSONObject(myResponse);

                                String ShortDescription = object.optString("ShortDescription");
                                AppLog.Log("TAG", "getSearchBuses Response " + myResponse);
                                // The server's ShortDescription is shown for every reply, whether
                                // or not a booking came back.
                                ToastUtils.showToast(ShortDescription, SelectPaymentOptionHireActivity.this, R.color.mobility_red_color);

                                JSONObject obj_object = object.optJSONObject("Object");

                                // No Object means no booking; the loader stops, and the
                                // no-internet toast appears only if the connection dropped
                                // meanwhile.
                                if (obj_object == null) {
                                    stopAnimLoading();
                                    if (!AppUtils.isNetworkAvailable(activity)) {
                                        AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                    }
                                    return;
                                }

                                String RefCode = obj_object.optString("RefCode");

                                String Amount = obj_object.optString("Amount");

                                // RefCode and Amount must both be non-empty and not the text
                                // "null". optString gives "" for a missing key, so a reply with
                                // {"RefCode":"R1"} but no Amount stops here.
                                if (obj_object == null || (RefCode == null || TextUtils.isEmpty(RefCode) || RefCode.equalsIgnoreCase("null")) || (Amount == null || TextUtils.isEmpty(Amount) || Amount.equalsIgnoreCase("null"))) {
                                    stopAnimLoading();
                                    if (!AppUtils.isNetworkAvailable(activity)) {
                                        AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                    }
                                    return;
                                }
                                // Saved to preferences before the screen is left, so the reference
                                // and cost of this hire stay available after this activity
                                // finishes.
                                preferenceHelper.putCurrentHireRefCode(RefCode);
                                preferenceHelper.putLastHireCost(Amount);
                                // Only bank transfer leads on from here, to bankTransfer with the
                                // new code and amount.
                                if (!isInterSwitch) {
                                    if (isBankTransfer) {
                                        bankTransfer(RefCode, Amount);
                                    } else if (!isUnifiedPayment) {
                                        if (isGTB) {

                                        }
                                    }
                                }

                            } catch (Exception e) {
                                // A reply that is not valid JSON ends here; the loader stops and
                                // the user stays on this screen.
                                e.printStackTrace();
                                stopAnimLoading();
                            }
                        }
                    });
                }
            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both loader helpers forward to the shared AppUtils progress dialog; stopAnimLoading removes
     * what this shows.
     */
    void startAnimLoading() {
        AppUtils.showCustomProgressDialogNew(activity, "", "", false);
    }

    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }

    /**
     * Departure is checked first, so only one message is shown; on failure a long toast appears
     * and false is returned.
     */
    protected boolean isValidate() {
        String error_to_be_shown = null;

        if (TextUtils.isEmpty(pick_up_terminal))
            error_to_be_shown = "Please select Departure Terminal";
        else if (TextUtils.isEmpty(destination_terminal) || TextUtils.isEmpty(destination_terminal_id))
            error_to_be_shown = "Please select Arrival Terminal";


        if (error_to_be_shown == null) {
            return true;
        } else {
            // show toast
            Toast.makeText(this, error_to_be_shown, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Does nothing unless the dialog is showing; otherwise it dismisses it, clears the flag and
     * drops the reference so a fresh dialog can be built.
     */
    private void removeInternetDialog() {
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
            isNetDialogShowing = false;
            internetDialog = null;
        }
    }



    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Replaces each run of digits with its grouped form in the device's default locale, e.g.
     * "Total 25000" becomes "Total 25,000" under an English locale. Digits on either side of a
     * decimal point are separate runs, so "1500.25" becomes "1,500.25" and "1.2345" becomes
     * "1.2,345".
     */
    public String formatNumbers(String data) {

        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(data);
        NumberFormat nf = NumberFormat.getInstance();
        StringBuffer result = new StringBuffer();
        while (m.find()) {
            String floatStr = m.group();
            m.appendReplacement(result, nf.format(Double.parseDouble(floatStr)));
        }
        m.appendTail(result);
        return result.toString();
    }

    /**
     * Only the mobile money row is routed here; any other id falls through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.paystack_hire_mobile_money_ll:
                toPaystackMobileMoney();
                break;
        }
    }

    /**
     * Expects the launching intent to carry a serializable MobilityHireTripModel under
     * "mobilityHireTripModel"; without extras or that key, getExtras or toString throws. The model
     * is put in a fresh bundle for HirePaystackMobileMoneyFragment, which goes into the
     * hire_payment_mode container of this activity's layout.
     */
    private void toPaystackMobileMoney() {
        UtilityLoaders loaders = new UtilityLoaders(this);

        MobilityHireTripModel mobilityHireTripModel = (MobilityHireTripModel) getIntent().getExtras().getSerializable("mobilityHireTripModel");
        Log.i(SelectPaymentOptionHireActivity.class.getSimpleName(), "mobilityHireTripModel: "+mobilityHireTripModel.toString());

        Bundle bundle = new Bundle();
        bundle.putSerializable("mobilityHireTripModel", mobilityHireTripModel);

        loaders.toFragment(this, new HirePaystackMobileMoneyFragment(),
                HirePaystackMobileMoneyFragment.class, bundle, R.id.hire_payment_mode);
    }


}
