/*
 * Lets the user pay the cost of a rescheduled booking by card through the Paystack SDK, formatting
 * and checking the card fields as they are typed. A tap on the pay button validates the card, then
 * posts the stored booking reference, seat and trip registration to the reschedule endpoint on an
 * OkHttp thread. A successful reply yields a new reference, which payStackPayment uses to pick a
 * key and currency, build a Charge and charge the card. After the charge attempt,
 * completedRescheduleBooking reports the new reference to the server, and the server's reply
 * decides whether a success or a failure fragment is pushed. The shared fields
 * currentBookingRefCode, currentBookingAmount, card and charge are filled in that order, and each
 * network callback posts its view work back to the UI thread.
 */
package com.cyrorio.corporate;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;
import co.paystack.android.model.Token;

import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.MobilityCardPaymentBinding;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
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
 * Registers as a View.OnClickListener, but setup later gives the pay button an anonymous listener,
 * which replaces this fragment as that button's handler.
 */
public class PayStackPaymentRescheduleFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, cast in onCreateView. It is used for toolbar setup, SDK init, UI-thread hops,
     * the overlay and fragment pushes.
     */
    private AppCompatActivity appCompatActivity;
    /**
     * Context from requireContext, used for preferences, colours and toasts, including from inside
     * network callbacks.
     */
    Context activity;
    TextView mTextToken;
    private EditText mEditEmail;
    private EditText mEditAmountInKobo;
    private TextView mTextReference;
    ProgressDialog dialog;
    private PreferenceHelper preferenceHelper;
    private ImageView CVVImageHelp;
    private PopupWindow CVVInfoPopup;
    private LinearLayout llCVVImage;
    private Button mButtonPerformTransaction;
    private ImageView CardTypeImage;
    private RobotoRegularTextView tvCardNumberShow;
    private RobotoTextView tvDateNumber;
    private RobotoTextView tvExpiryDate;
    private RobotoTextView tvExpiryDateShow;
    private RobotoTextView tvNameOnCardShow;
    /**
     * Reschedule cost copied from preferences only after the reschedule request succeeds.
     * validateTransactionForm later parses it as a double.
     */
    private String currentBookingAmount;
    /**
     * New booking reference returned in the reschedule reply's Object field. It becomes the charge
     * reference and is the value sent to the completion endpoint.
     */
    private String currentBookingRefCode;
    private MobilityCardPaymentBinding binding;
    public TextView tvTravelText, tvTravelNumber;
    public ArrayList<HashMap<String, String>> allTerminals = new ArrayList<>();
    public ArrayList<HashMap<String, String>> allTerminals_destination = new ArrayList<>();
    /**
     * Rebuilt from the form on every validateCardForm call, and read by validateTransactionForm
     * and payStackPayment.
     */
    Token token;
    Card card;
    private String trip_cost = "";
    /**
     * Built fresh by validateTransactionForm on each payment attempt, and read by chargeCard.
     */
    private Charge charge;
    /**
     * Holds the latest Transaction handed over by the SDK callbacks.
     */
    private Transaction transaction;
    EditText mEditCardNum;
    EditText mEditExpiryMonth;
    EditText mEditCVC;
    TextView mTextCard;
    Button mButtonCreateToken;

    public static JSONObject obj_api_paystack;

    @Override
    protected String getTitle() {

        return "Payment";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and both context fields must be assigned before setup runs, because setup
        // and the watchers it installs read all three.
        binding = MobilityCardPaymentBinding.inflate(inflater, container, false);
        appCompatActivity = (AppCompatActivity) getActivity();
        activity = requireContext();
        setup();

        return binding.getRoot();
    }


    /**
     * Wires the toolbar, initialises the SDK, installs the input watchers, and sets the pay
     * button's label and click behaviour.
     */
    private void setup() {

        setUpToolBar((Toolbar) binding.getRoot().findViewById(R.id.toolbar), appCompatActivity,
                getResources().getString(R.string.paystack_payment));
        preferenceHelper = PreferenceHelper.getInstance(activity);
        // The SDK is initialised with the Application here, before any chargeCard call can reach
        // it.
        PaystackSdk.initialize(appCompatActivity.getApplication());

        binding.cardDetailsMakePaymentButton.setOnClickListener(this);
        setUpTextViews();

        ArrayList<String> regEx = new ArrayList<>();
        ArrayList<HashMap<String, String>> array_list = new ArrayList<>();

        regEx.add("^4[0-9]{6,}$");
        regEx.add("^5[1-5][0-9]{5,}$");
        regEx.add("^3[47][0-9]{5,}$");
        regEx.add("^3(?:0[0-5]|[68][0-9])[0-9]{4,}$");
        regEx.add("^6(?:011|5[0-9]{2})[0-9]{3,}$");
        regEx.add("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$");

        HashMap<String, String> map_vis = new HashMap<>();
        map_vis.put("query", "^4[0-9]{6,}$");
        map_vis.put("card_type_name", "VisaCard");
        array_list.add(map_vis);

        HashMap<String, String> map_master = new HashMap<>();
        map_master.put("query", "^5[1-5][0-9]{5,}$");
        map_master.put("card_type_name", "MasterCard");
        array_list.add(map_master);

        HashMap<String, String> map_amx = new HashMap<>();
        map_amx.put("query", "^3[47][0-9]{5,}$");
        map_amx.put("card_type_name", "AmericaExpress");
        array_list.add(map_amx);

        HashMap<String, String> map_disc = new HashMap<>();
        map_disc.put("query", "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$");
        map_disc.put("card_type_name", "DinersClub");
        array_list.add(map_disc);

        HashMap<String, String> map_jcb = new HashMap<>();
        map_jcb.put("query", "^6(?:011|5[0-9]{2})[0-9]{3,}$");
        map_jcb.put("card_type_name", "Discover");
        array_list.add(map_jcb);

        // The label joins the currency with the grouped cost. For a cost of "15000" in an English
        // locale, it reads "Pay " + currency + " 15,000".
        binding.cardDetailsMakePaymentButton.setText("Pay "
                + AppUtils.getSelectedCountryCurrency(activity) + " " + formatNumbers(preferenceHelper.getRescheduleCost() + ""));

        // Replaces the listener set a few lines above, so taps reach this handler only.
        binding.cardDetailsMakePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validateCardForm shows its own toast and returns false on bad input, so an
                // invalid form does nothing more here.
                if (validateCardForm()) {
                    try {

                        // The button is greyed and disabled before the request starts, so a second
                        // tap cannot start a parallel reschedule while one is in flight. The
                        // failure paths in the request code turn it back on.
                        binding.cardDetailsMakePaymentButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.button_pay_disabled));
                        binding.cardDetailsMakePaymentButton.setEnabled(false);
                        // The reference of the booking being rescheduled comes from preferences,
                        // not from this screen.
                        getRescheduleRefcode(preferenceHelper.getRescheduleRefCode());

                    } catch (Exception e) {
                        e.printStackTrace();
                        stopAnimLoading();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(appCompatActivity, "Processing");
    }

    public void startProgressIndicator(final View view) {

    }

    @Override
    public void stopAnimLoading() {

        MobilityDialog.Companion.clearIfOpen();

    }

    public static String theMonth(int month) {
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return monthNames[month - 1];
    }

    public static String insertCharacterForEveryNDistance(int interval, String input, char ch) {
        StringBuilder output = new StringBuilder();
        char[] inputChars = input.toCharArray();

        for (int i = 0; i < inputChars.length; i++) {
            if (i % interval == 0) {
                output.append(ch);
                output.append(inputChars[i]);
            } else {
                output.append(inputChars[i]);
            }
        }

        return output.toString();
    }

    /**
     * First step of the payment chain. It checks connectivity, shows the overlay, and posts the
     * booking reference, seat, trip registration id and a fixed mode with a bearer token. Only a
     * reply with code 200 and description SUCCESS continues to payStackPayment. The other outcomes
     * handled on the UI thread clear the overlay and re-enable the button.
     */
    private void getRescheduleRefcode(final String old_refcode) throws IOException {
        // With no network, a toast is shown and the button re-enabled, since the click handler had
        // disabled it. It returns before the overlay appears.
        if (!AppUtils.isNetworkAvailable(appCompatActivity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            binding.cardDetailsMakePaymentButton.setEnabled(true);
            appCompatActivity.isFinishing();
            return;
        }

        // The click handler calls this on the UI thread, so runOnUiThread runs the overlay at once
        // rather than queueing it.
        appCompatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnimLoading();
            }
        });

        // A new client is built for each call, with 60-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();


        Map<String, String> map = new HashMap<>();
        map.put("BookingReferenceCode", old_refcode);
        // Concatenating with "" turns the stored seat and trip registration values into strings
        // for the JSON map.
        map.put("SeatNumber", "" + preferenceHelper.getRescheduleSeat());
        map.put("VehicleTripRegistrationId", "" + preferenceHelper.getRescheduleVehicleTripRegistrationId());
        map.put("RescheduleMode", "Android");

        JSONObject obj = new JSONObject(map);
        AppLog.Log("TAG", "getRescheduleRefcode Params : " + obj);

        // The body is the JSON text of the map, sent with the media type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj + "");
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/reschedulebooking")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // enqueue delivers both callbacks on an OkHttp background thread, so each view change
        // below is posted through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                e.printStackTrace();
                // Network failure: the overlay is cleared, a failure toast shown and the button
                // re-enabled, all on the UI thread.
                appCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopAnimLoading();
                        AppUtils.showToast(activity.getResources().getString(R.string.network_connection_failure), activity);
                        binding.cardDetailsMakePaymentButton.setEnabled(true);
                        appCompatActivity.isFinishing();

                    }
                });

            }

            @Override
            public void onResponse(final Call call, Response response)
                    throws IOException {
                try {

                    // The body can be read only once, so it is kept in a final local for the
                    // posted runnable.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getRescheduleRefcode Response " + myResponse);
                    if (myResponse == null) {

                        stopAnimLoading();
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                            appCompatActivity.isFinishing();

                        } else {

                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        }
                        return;
                    }
                    // Parsing and every step that follows, including payStackPayment, run on the
                    // UI thread.
                    appCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                String code = "";
                                String desc = "";
                                String data = "";
                                JSONObject resObj = new JSONObject(myResponse);
                                // optString returns "" for a missing key and the text "null" for a
                                // JSON null, which is why each value below is tested for emptiness
                                // and for "null".
                                code = resObj.optString("Code");
                                desc = resObj.optString("ShortDescription");
                                data = resObj.optString("Object");

                                if (code != null && !TextUtils.isEmpty(code) &&
                                        !code.equalsIgnoreCase("null") &&
                                        desc != null && !TextUtils.isEmpty(desc) &&
                                        !desc.equalsIgnoreCase("null") &&
                                        data != null && !TextUtils.isEmpty(data) &&
                                        !data.equalsIgnoreCase("null")) {

                                    // Both checks ignore case. On success, the Object field holds
                                    // the new reference code as a plain string.
                                    if (code.equalsIgnoreCase("200") && desc.equalsIgnoreCase("SUCCESS")) {

                                        // The new reference is kept in the field for the charge
                                        // and the completion call, and is also saved to
                                        // preferences.
                                        currentBookingRefCode = data;
                                        preferenceHelper.putRescheduleNewRefCode(data);

                                        // A missing or empty stored cost stops the flow with a
                                        // payment-failed toast and resets the button and overlay,
                                        // before any charge is built.
                                        if (preferenceHelper.getRescheduleCost() != null &&
                                                !TextUtils.isEmpty(preferenceHelper.getRescheduleCost()))
                                            currentBookingAmount = preferenceHelper.getRescheduleCost();
                                        else {
                                            binding.cardDetailsMakePaymentButton.setEnabled(true);
                                            stopAnimLoading();
                                            AppUtils.showToast(activity.getResources().getString(R.string.payment_failed_reason), activity);
                                            return;
                                        }


                                        // Hands over the new reference and the cost, and starts
                                        // the card charge.
                                        payStackPayment(currentBookingRefCode, currentBookingAmount);



                                    } else {

                                        // A reply with all fields present but not 200/SUCCESS
                                        // resets the button and overlay without a message.
                                        binding.cardDetailsMakePaymentButton.setEnabled(true);
                                        stopAnimLoading();
                                    }
                                } else {

                                    // Any missing, empty or "null" field resets the button and
                                    // overlay without a message.
                                    binding.cardDetailsMakePaymentButton.setEnabled(true);
                                    stopAnimLoading();
                                }
                            } catch (Exception e) {

                                e.printStackTrace();
                                // A JSON parse error resets the button and overlay.
                                binding.cardDetailsMakePaymentButton.setEnabled(true);
                                stopAnimLoading();
                            }
                        }
                    });
                } catch (Exception e) {

                    e.printStackTrace();
                    // An exception while reading the body resets the UI and shows the
                    // connection-failure toast.
                    appCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            AppUtils.showToast(activity.getResources().getString(R.string.network_connection_failure), activity);
                            binding.cardDetailsMakePaymentButton.setEnabled(true);
                        }
                    });
                }

            }
        });

    }

    /**
     * Final step of the chain. Callers pass currentBookingRefCode, the reference from the
     * reschedule reply, after an SDK success, an SDK error, or an invalid card in payStackPayment.
     * The server's reply, not the SDK result, decides which screen is pushed.
     */
    private void completedRescheduleBooking(final String old_refcode) throws IOException {

        // With no network, this only shows a toast and returns. It does not touch the overlay or
        // the button.
        if (!AppUtils.isNetworkAvailable(appCompatActivity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            appCompatActivity.isFinishing();
            return;
        }

        appCompatActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnimLoading();
            }
        });

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();


        Map<String, String> map = new HashMap<>();
        // The body carries just the reference under the key RefCode.
        map.put("RefCode", old_refcode);

        JSONObject obj = new JSONObject(map);
        AppLog.Log("TAG", "completedRescheduleBooking Params : " + obj);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj + "");
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/ProcessPaystackPaymentForReschedule")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                e.printStackTrace();
                // Network failure: the overlay is cleared, the button re-enabled and a failure
                // toast shown, on the UI thread.
                appCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopAnimLoading();
                        binding.cardDetailsMakePaymentButton.setEnabled(true);
                        AppUtils.showToast(activity.getResources().getString(R.string.network_connection_failure), activity);
                        appCompatActivity.isFinishing();

                    }
                });

            }

            @Override
            public void onResponse(final Call call, Response response)
                    throws IOException {
                try {

                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "completedRescheduleBooking Response " + myResponse);
                    if (myResponse == null) {

                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                            appCompatActivity.isFinishing();

                        } else {

                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        }
                        return;
                    }
                    appCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                // The overlay is cleared before parsing, so a parse error cannot
                                // leave it showing.
                                stopAnimLoading();
                                JSONObject resObj = new JSONObject(myResponse);
                                String code = resObj.optString("Code");
                                String desc = resObj.optString("ShortDescription");

                                // optJSONObject yields null when Object is missing or is not an
                                // object, and that case pushes the failure fragment.
                                JSONObject object = resObj.optJSONObject("Object");

                                if (object != null) {
                                    String paystack_data = object.optString("Response");
                                    // Only a Response of "Accepted", in any case, leads to the
                                    // success screen. Any other value, including a missing one
                                    // that optString reads as "", leads to the failure screen.
                                    if (paystack_data != null && paystack_data.equalsIgnoreCase("Accepted")) {
                                        UtilityLoaders.pushFragment(appCompatActivity, new PaymentSuccessfulRescheduleFragment());
                                    } else {

                                        UtilityLoaders.pushFragment(appCompatActivity, new BookingPaymentFailedFragment());
                                    }
                                } else
                                    UtilityLoaders.pushFragment(appCompatActivity, new BookingPaymentFailedFragment());


                            } catch (Exception e) {
                                // Parse errors are recorded to Crashlytics, and no screen is
                                // pushed.
                                stopAnimLoading();
                                FirebaseCrashlytics.getInstance().recordException(e);
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions while reading the body are recorded and swallowed, and control
                    // then reaches the overlay clear below.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                // This clear is queued after the normal path and after a caught exception alike.
                // The early return for a null body skips it.
                appCompatActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopAnimLoading();
                    }
                });
            }
        });

    }


    /*
     * We need to configure the transaction that we want to initialize and charge.
     */
    private void validateTransactionForm(boolean isNigeria) {

        // Rebuilds card from the current field contents and shows a toast if they fail.
        // payStackPayment then checks card.isValid to decide whether to charge.
        validateCardForm();

        // initialize the charge
        charge = new Charge();
        charge.setCard(card); //sets the card to charge


        // putCustomField and putMetadata declare JSONException. It is caught here, so a failure
        // only drops the extra fields and the charge setup goes on.
        try {
            charge.putCustomField("Paid Via", "Android SDK");
            charge.putMetadata("Cart ID", Integer.toString(299390));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Starts from a fixed fallback address and switches to the stored login email when one is
        // present.
        String user_email = "test@gmail.com";
        if (preferenceHelper.getLoginEmail() != null &&
                !TextUtils.isEmpty(preferenceHelper.getLoginEmail()))
            user_email = preferenceHelper.getLoginEmail();
        // An empty or badly formed email returns early, before the email, amount, reference,
        // subaccount and currency are set on the charge.
        if (isEmpty(user_email))
            return;

        if (!Patterns.EMAIL_ADDRESS.matcher(user_email).matches())
            return;


        charge.setEmail(user_email);

        Double final_topup_amount;
        double dbl_currentamount = Double.parseDouble(currentBookingAmount);

        // Converts the cost to the smallest currency unit, which is what the charge amount
        // expects: "1500" becomes 150000 and "12.5" becomes 1250. The product is rounded to the
        // nearest unit. A cost that is not numeric throws NumberFormatException at the
        // parse above, and nothing in this method catches it.
        final_topup_amount = dbl_currentamount * 100;

        charge.setAmount((int) Math.round(final_topup_amount));
        charge.setReference(currentBookingRefCode); // unique to every charge

        // For the Nigeria path, the subaccount comes from preferences when it is non-empty and not
        // the text "null", and falls back to a fixed literal otherwise. The other branch sets no
        // subaccount and sets the currency to GHS.
        if (isNigeria) {

            {

                if (preferenceHelper.getPaystackSubAccount() != null &&
                        !TextUtils.isEmpty(preferenceHelper.getPaystackSubAccount())
                        && !preferenceHelper.getPaystackSubAccount().equalsIgnoreCase("null")) {
                    charge.setSubaccount(preferenceHelper.getPaystackSubAccount());

                } else {
                    charge.setSubaccount("YOUR_PAYSTACK_SUBACCOUNT");

                }
            }

        } else {

            charge.setCurrency("GHS");
        }
    }

    /**
     * Method to validate the card form. It collects the card details and passes it to the SDK.
     */
    private boolean validateCardForm() {

        // Spaces are stripped because the number watcher inserts one after every four digits.
        String cardNum = binding.cardDetailsFullNumberText.getEditableText().toString().replaceAll(" ", "");
        String cvv = binding.cardDetailsCvvFullNumberText.getEditableText().toString();
        String expiry_month = "";
        String expiry_year = "";
        String exp_date = binding.cardDetailsExpFullNumberText.getEditableText().toString();
        // "08/27" splits into "08" and "27". Both "08" and "08/" give a single element, because
        // split drops trailing empty strings.
        String[] exp_arr = exp_date.split("/");

        try {

            // A missing year part throws ArrayIndexOutOfBoundsException. The catch turns it into
            // the invalid-expiry toast and a false result.
            expiry_year = exp_arr[1];
            expiry_month = exp_arr[0];


        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("Invalid expiry date", appCompatActivity, R.color.material_red_700);
            return false;
        }


        // build card object with ONLY the number, update the other fields later
        int expiryMonth = -1;
        // Parse failures keep the -1 values. For example, "ab/27" leaves the month at -1 and the
        // checks below reject it.
        int expiryYear = -1;
        try {
            expiryMonth = Integer.parseInt(expiry_month);
            expiryYear = Integer.parseInt(expiry_year);
        } catch (Exception e) {

        }
        /* validate the card by building the card */
        card = new Card.Builder(cardNum, 0, 0, "").build();

        card.setCvc(cvv);
        card.setExpiryMonth(expiryMonth);
        card.setExpiryYear(expiryYear);

        //validate card
        if (!card.validNumber()) {
            // The checks run in a fixed order and the first failure returns, so the user sees at
            // most one message per tap.
            ToastUtils.showToast("Invalid card number", appCompatActivity, R.color.material_red_700);
            return false;

        }

        if (!card.validCVC()) {
            ToastUtils.showToast("Invalid cvc", appCompatActivity, R.color.material_red_700);
            return false;
        }

        if (!card.validExpiryDate()) {
            ToastUtils.showToast("Invalid expiry date", appCompatActivity, R.color.material_red_700);
            return false;
        }

        if (!card.isValid()) {
            ToastUtils.showToast("Invalid card", appCompatActivity, R.color.material_red_700);
            return false;
        }

        // These last checks reject the -1 left by a failed parse of the month or the year.
        if (expiryMonth < 1) {
            ToastUtils.showToast("Invalid month", appCompatActivity, R.color.material_red_700);
            return false;
        }
        if (expiryYear < 1) {
            ToastUtils.showToast("Invalid year", appCompatActivity, R.color.material_red_700);
            return false;


        }
        return true;
    }



    /**
     * Start the transaction process by charging the card and handling a success or error.
     */
    private void chargeCard() {
        // set transaction object to null before doing anything
        transaction = null;

        // Needs the SDK initialised in setup, the key set by payStackPayment, and charge built by
        // validateTransactionForm, in that order. The SDK reports back through the three callbacks
        // below.
        PaystackSdk.chargeCard(appCompatActivity, charge, new Paystack.TransactionCallback() {
            // This is called only after transaction is successful
            @Override
            public void onSuccess(Transaction transaction) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // The parameter shadows the field, so the outer instance is named explicitly to
                // store it.
                PayStackPaymentRescheduleFragment.this.transaction = transaction;

                try {
                    // Even after a successful charge, the completion endpoint decides between the
                    // success and failure screens.
                    completedRescheduleBooking(currentBookingRefCode);

                } catch (IOException e) {

                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    stopAnimLoading();

                }


            }

            // This is called only before requesting OTP
            @Override
            public void beforeValidate(Transaction transaction) {
                // Keeps the transaction the SDK hands over before its OTP step.
                PayStackPaymentRescheduleFragment.this.transaction = transaction;
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {

                // Re-enables the button and clears the overlay, then shows the error message,
                // prefixed by the transaction reference when it has one.
                binding.cardDetailsMakePaymentButton.setEnabled(true);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                stopAnimLoading();

                if (transaction.getReference() == null) {

                    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
                } else {


                    Toast.makeText(activity, transaction.getReference() + " concluded with error: " + error.getMessage(), Toast.LENGTH_LONG).show();

                }


                try {
                    // The completion request is still sent after an error, so the server's answer
                    // picks the screen shown.
                    completedRescheduleBooking(currentBookingRefCode);

                } catch (IOException e) {
                    e.printStackTrace();
                    stopAnimLoading();
                }
            }

        });
    }


    private boolean isEmpty(String s) {
        // Null and "" count as empty. A whitespace-only string such as " " does not.
        if (s == null || s.length() < 1)
            return true;
        else
            return false;
    }

    /**
     * Method to set value of the paystack public key to enable you perform transactions
     */
    public static void setPaystackKey(String key) {
        // The key is set on the SDK class itself, not on this fragment. payStackPayment calls this
        // before each charge, so the key matches the chosen currency.
        PaystackSdk.setPublicKey(key);
    }

    /**
     * Installs the text watchers on the card number, CVV and expiry fields. The number and expiry
     * watchers rewrite the text as it is typed.
     */
    private void setUpTextViews() {


        binding.cardDetailsFullNumberText.addTextChangedListener(new TextWatcher() {

            // Last text this watcher produced. The comparison below makes the second pass, fired
            // by its own replace, do nothing instead of recursing.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(current)) {
                    // Keeps only digits, so typed or pasted spaces and dashes are dropped before
                    // regrouping.
                    String userInput = s.toString().replaceAll("[^\\d]", "");
                    // Only up to 20 digits are reformatted. A 21st digit leaves current at the
                    // previous value, and the replace below puts the old text back, which rejects
                    // the keystroke.
                    if (userInput.length() <= 20) {
                        StringBuilder cardNumber = new StringBuilder();

                        // group the digits in blocks of four
                        for (int i = 0; i <= userInput.length() - 1; i++) {
                            // A space goes before every fourth digit after the first, so
                            // "12345678" becomes "1234 5678" and 20 digits become 24 characters.
                            if ((i % 4 == 0) && (i > 0)) cardNumber.append(" ");
                            cardNumber.append(userInput.charAt(i));
                        }

                        current = cardNumber.toString();

                        // Removes any input filter on the Editable, such as a length limit, before
                        // the spaced text is written back.
                        s.setFilters(new InputFilter[0]);

                    }

                    // Writing current back fires afterTextChanged again. The text now equals
                    // current, so that nested pass skips the whole block.
                    s.replace(0, s.length(), current, 0, current.length());

                    boolean flag = true;

                    if (s.toString().isEmpty()) {
                        flag = false;
                    }
                }
            }
        });


        binding.cardDetailsCvvFullNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String userInput = s.toString();
                int countCCV = userInput.length();
                boolean flag = true;
                if (s.toString().isEmpty()) {
                    flag = false;
                }
                countCCV = s.toString().length();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.cardDetailsExpFullNumberText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    String userInput = s.toString();
                    // Empty text throws here, and the catch leaves the field unchanged.
                    int monthNumber = Integer.parseInt(userInput.replace("/", ""));

                    boolean chek = true;

                    // A single first digit from 2 to 9 gets a leading zero, since no month starts
                    // with it. Typing "4" gives "04", and the two-character step below turns it
                    // into "04/". A first "0" or "1" waits for a second digit.
                    if (userInput.length() == 1) {
                        if (before == 0) {
                            if (monthNumber > 1) {
                                userInput = "0" + userInput;
                            }
                        }
                    }

                    if (userInput.length() == 2) {
                        // Only insertions add the slash. Deleting it does not bring it back, and a
                        // typed slash, as in "1/", gets no second one.
                        if (before == 0 && !userInput.contains("/")) {
                            // Only months 1 to 12 pass. Typing "1" then "3" gives 13 and sets the
                            // error, while "1" then "2" becomes "12/".
                            if (monthNumber < 1 || monthNumber > 12) {
                                chek = false;
                            } else {
                                chek = true;
                                userInput += "/";
                                // setText fires this watcher again with the new text; it is three
                                // characters long, so the nested call does nothing.
                                binding.cardDetailsExpFullNumberText.setText(userInput);
                                // setText puts the cursor at the start, so it is moved after the
                                // inserted slash.
                                binding.cardDetailsExpFullNumberText.setSelection(userInput.length());

                            }

                        }
                    } else if (userInput.length() == 5) {

                        // Runs only when a character was inserted to reach "MM/YY". The
                        // monthNumber here is parsed with the slash removed, so "08/27" gives 827,
                        // and monthNumber / 100 recovers the month, 8.
                        if (before == 0) {
                            String yearPart = userInput.substring(3);

                            Calendar calendar = Calendar.getInstance();
                            // The two-digit current year is compared with YY. Calendar.MONTH
                            // counts from zero, so 1 is added before the month comparison, and a
                            // date is rejected when its year is earlier or its month is earlier in
                            // the same year.
                            int year = calendar.get(Calendar.YEAR) % 100;
                            int yearNumber = Integer.parseInt(yearPart);
                            if (yearNumber < year || (yearNumber == year && monthNumber / 100 < calendar.get(Calendar.MONTH) + 1) || userInput.length() != 5) {
                                // invalid
                                chek = false;
                            }

                        }

                    }
                    // A full-length date must contain '/'
                    if (userInput.length() >= 5 && !userInput.contains("/")) {
                        chek = false;
                    }
                    // chek starts true, so a partial entry such as "0" or "08/2" clears any
                    // earlier error rather than setting one.
                    if (!chek) {
                        binding.cardDetailsExpFullNumberText.setError("Enter a valid date: MM/YY");

                    } else {
                        binding.cardDetailsExpFullNumberText.setError(null);
                    }

                    boolean flag = true;

                    if (s.toString().isEmpty()) {
                        flag = false;
                    }

                    if (flag && userInput.length() == 5 && chek) {

                        // Focus moves to the CVV field only once a complete date has passed every
                        // check.
                        binding.cardDetailsCvvFullNumberText.requestFocus();
                    }
                } catch (Exception e) {
                    // Any other parse failure, such as a pasted letter, also lands here and leaves
                    // the field's error state unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Runs on the UI thread after the reschedule reply. It sets the key, builds the charge, and
     * either charges the card or, when the card is not valid, still asks the completion endpoint
     * for the outcome screen.
     */
    private void payStackPayment(String refcode, String amount) {
        startAnimLoading();
        boolean is_nigeria = false;
        String paystackKey;
        // Only the stored currency "GH¢", ignoring case, selects the Ghana key and the GHS path.
        // Any other value, including null, selects the Nigeria key.
        if (preferenceHelper.getLastBookingCurrencyPaystack() != null && preferenceHelper.getLastBookingCurrencyPaystack().equalsIgnoreCase("GH¢")) {
            is_nigeria = false;
            paystackKey = EnvProps.Companion.getResource().getGhanaPaystackKey();

        } else {
            is_nigeria = true;
            paystackKey = EnvProps.Companion.getResource().getNigeriaPaystackKey();
        }
        setPaystackKey(paystackKey);
        validateTransactionForm(is_nigeria);
        // if is valid
        if (card != null && card.isValid()) {


            chargeCard();
        } else {

            stopAnimLoading();
            AppUtils.showToast("Invalid card details", activity);
            // The completion request is still sent here, so the server's reply decides which
            // screen follows the invalid-card toast.
            try {
                completedRescheduleBooking(currentBookingRefCode);

            } catch (IOException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

    }


    /**
     * Used for the pay button label. For example, "1500.50" keeps its fraction digits as they are.
     */
    public String formatNumbers(String price) {


        // Formats each run of digits that does not follow a decimal point on its own with the
        // default locale's grouping. In an English
        // locale, "15000" becomes "15,000" and "1500.50" becomes "1,500.50". Non-digit text is
        // kept as is.
        Pattern MY_PATTERN = Pattern.compile("(?<![.\\d])\\d+");
        Matcher m = MY_PATTERN.matcher(price);
        NumberFormat formatter = NumberFormat.getInstance();

        StringBuffer s = new StringBuffer();
        // Each match is parsed as a double and formatted. appendReplacement copies the text before
        // the match and then the formatted number.
        while (m.find()) {
            String token = m.group();
            double myInteger = Double.parseDouble(token);
            String num = formatter.format(myInteger);
            m.appendReplacement(s, num);
        }
        // appendTail copies whatever follows the last match, such as ".50" in "1500.50", which the
        // look-behind kept from being matched.
        m.appendTail(s);

        return s.toString();
    }


}
