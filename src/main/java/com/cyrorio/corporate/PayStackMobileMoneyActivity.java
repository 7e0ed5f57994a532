/*
 * Runs a Paystack mobile-money payment for a booking whose cost and currency are already stored in
 * PreferenceHelper. Tapping Pay validates the phone number and provider, then posts
 * obj_api_paystack to the booking API to reserve the booking. The returned reference and amount
 * drive a Paystack charge request, which may need a voucher or OTP entered in a dialog. The final
 * step always goes through validateBookingOnServerNew, which asks the booking API to process the
 * payment and opens either the success screen or the result screen. The network callbacks run off
 * the main thread, so every UI change is posted back with runOnUiThread, and the booking reference
 * kept in currentBookingRefCode ties all the steps together.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;
import co.paystack.android.model.Token;

import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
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

import org.json.JSONObject;

/**
 * Also listens to the provider spinner, so onItemSelected here keeps selectedProvider in step with
 * the user's choice.
 */
public class PayStackMobileMoneyActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private static final String TAG = "PayStackMobileMoneyActivity";
    private AppCompatButton button_pay;
    Context activity;

    public ArrayList<HashMap<String,String>> allTerminals =new ArrayList<>();
    public ArrayList<HashMap<String,String>> allTerminals_destination =new ArrayList<>();

    public TextView tvTravelText;
    public TextView tvTravelNumber;
    private String trip_cost = "";
    /**
     * Set from the BookingReferenceCode returned by the booking API, then reused as the Paystack
     * charge reference, the OTP reference and the RefCode sent for final processing.
     */
    private String currentBookingRefCode;
    /**
     * Amount string as returned by the booking API, for example "1250.75"; payStackMobileMoney
     * converts it to minor units and validateBookingOnServerNew truncates it.
     */
    private String currentBookingAmount;
    Card card;
    Token token;

    private EditText mEditAmountInKobo;
    private EditText mEditEmail;
    private EditText etMobileMoneyNumber;
    private Button mButtonPerformTransaction;
    private TextView mTextReference;
    private Transaction transaction;
    /**
     * Public static JSON read as the body of the booking request when Pay is tapped; whatever it
     * holds at that moment is sent as is.
     */
    public static JSONObject obj_api_paystack;

    Button mButtonCreateToken;
    TextView mTextToken;
    TextView mTextCard;
    private RobotoTextView tvDateNumber;
    /**
     * Becomes true once the booking API has returned a reference and amount; from then on back and
     * home ask for confirmation and call the server instead of simply finishing.
     */
    private boolean isSeatLoacked = false;
    EditText edit_expiry_month,mEditExpiryMonth;
    EditText edit_expiry_year,mEditExpiryYear,mEditCardNum,mEditCVC;
    private PopupWindow CVVInfoPopup;
    private ImageView CVVImageHelp;
    private LinearLayout llCVVImage;
    private boolean isNightMode = false;
    private PreferenceHelper preferenceHelper;
    AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Static, so it outlives a single activity instance; showEnterPinDialog dismisses any previous
     * one and onDestroy clears it.
     */
    private static Dialog mDialog;
    ProgressDialog dialog;
    /**
     * Static list of provider maps whose index matches the spinner position; index 0 is an empty
     * map for the placeholder row.
     */
    public static ArrayList<HashMap<String,String>> allProviderType =new ArrayList<>();
    /**
     * Display labels for the spinner, kept in the same order as allProviderType so a position
     * points to the same provider in both lists.
     */
    private ArrayList<String> ProviderType = new ArrayList<>();

    /**
     * Holds the Paystack provider code such as "mtn" after a real selection, or null or the
     * placeholder text otherwise; isValidate rejects those cases.
     */
    private String selectedProvider = "";
    private Charge charge;
    private Toolbar toolbar;
    private AppCompatSpinner spinner_provide_types;

    private RelativeLayout relativeLayout_full;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installs MultiDex on the base context before anything else in the activity loads classes
        // from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // would use the default theme instead of the day or night one.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        }else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_money);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_mobile_money);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(activity);
        // Initializes the Paystack SDK with the application context so it does not hold this
        // activity.
        PaystackSdk.initialize(getApplicationContext());

        // Keeps the screen on while the payment runs, so the device does not sleep during the
        // network round trips.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        etMobileMoneyNumber = findViewById(R.id.etMobileMoneyNumber);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        relativeLayout_full = findViewById(R.id.relativeLayout_full);

        spinner_provide_types = findViewById(R.id.spinner_provide_types);
        spinner_provide_types.setOnItemSelectedListener(this);

        button_pay = findViewById(R.id.button_pay);

        // Labels the button with the stored currency and cost, for example "GHS" and "1500" give
        // "Pay GHS 1,500" through formatNumbers.
        button_pay.setText("Pay "+preferenceHelper.getLastBookingCurrencyPaystack()+" "+ formatNumbers(""+ preferenceHelper.getLastBookingCostPaystack()));

        button_pay.setOnClickListener((View v)->{
            if (isValidate()){
                try {
                    // The button is greyed out and disabled before the booking request so repeated
                    // taps cannot post the booking more than once; the failure paths in
                    // createBookingRequestPayStackNew re-enable it.
                    button_pay.setBackgroundColor(ContextCompat.getColor(activity,R.color.button_pay_disabled));
                    button_pay.setEnabled(false);
                    createBookingRequestPayStackNew();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Both calls need the views found above, so they must run after findViewById.
        setDayNightMode();
        setData();
    }

    private void setData() {
        // Both lists are cleared first because allProviderType is static and would otherwise gain
        // a second copy of every provider when the activity is created again.
        allProviderType.clear();
        ProviderType.clear();

        // An empty map at index 0 keeps positions aligned with the "Select provider type" label;
        // looking up "value" on it yields null, which isValidate treats as no selection.
        HashMap<String,String> data = new HashMap<>();
        allProviderType.add(data);
        ProviderType.add("Select provider type");

        data = new HashMap<>();
        // Each map pairs a display name with the provider code sent to Paystack, for example
        // Vodafone with "vod".
        data.put("ProviderType","MTN");
        data.put("value","mtn");
        allProviderType.add(data);
        ProviderType.add("MTN");

        data = new HashMap<>();
        data.put("ProviderType","Vodafone");
        data.put("value","vod");
        allProviderType.add(data);
        ProviderType.add("Vodafone");

        data = new HashMap<>();
        data.put("ProviderType","Airtel/Tigo");
        data.put("value","tgo");
        allProviderType.add(data);
        ProviderType.add("Airtel/Tigo");

        ArrayAdapter s = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item,ProviderType);
        s.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_provide_types.setAdapter(s);
    }

    private void setDayNightMode() {
        if (isNightMode){
            etMobileMoneyNumber.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_border_edittext_payment_darkmode));
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity,R.mipmap.booking_bg_night_mode));
        }else{
            etMobileMoneyNumber.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_border_edittext_payment));
            // Only day mode changes the back icon and title colour; night mode keeps what the dark
            // theme supplies.
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity,R.mipmap.booking_bg_day_mode));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Once a booking is reserved, leaving asks for confirmation and then has the
                // server process the payment for currentBookingRefCode, so the outcome screen is
                // shown instead of a silent exit.
                if (isSeatLoacked){
                    new AlertDialog.Builder(this)
                            .setMessage("Are you sure you want to exit?")
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface arg0, int arg1) {
                                    try {
                                        validateBookingOnServerNew(currentBookingRefCode,"","");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        stopAnimLoading();
                                        gotoPaymentFailed("", false,"");
                                    }
                                }
                            }).create().show();
                }else{
                    finish();
                }
                break;
        }

        // The home case breaks out of the switch, so the superclass still receives the item
        // afterwards.
        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        AppUtils.showCustomProgressDialog(activity,"","Processing...",false);
    }

    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }

    /**
     * Maps a 1-based month to its short name, for example 3 gives "MAR"; values outside 1 to 12
     * throw ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month){
        String[] monthNames = {"JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC"};
        return monthNames[month-1];
    }


    /**
     * Asks the booking API to process the Paystack payment for currentBookingRefCode and routes by
     * its answer: "Approved" in Object.Response opens the success screen, anything else opens the
     * result screen with errMsg.
     */
    private void validateBookingOnServerNew(final String ref, final String errMsg, final String status) throws IOException {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check runs on the UI thread because it shows a toast; when the network is up
                // the loader is started here and stopped in the response handlers.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet),activity);
                    return;
                }
                startAnimLoading();
            }
        });

        // A new client per call with 60-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS) // connect timeout
                .writeTimeout(60, TimeUnit.SECONDS) // write timeout
                .readTimeout(60, TimeUnit.SECONDS) // read timeout
                .build();


        // JSON Parameters
        Map<String, String> params = new HashMap();
        // Drops everything after the first dot, so "1250.75" is sent as "1250" and "1250" is sent
        // unchanged.
        String temp = currentBookingAmount;
        if (temp.indexOf(".") != -1){
            params.put("amount",""+ temp.substring(0,temp.indexOf(".")));
        }else{
            params.put("amount",currentBookingAmount);
        }
        params.put("email",""+ preferenceHelper.getLastBookingEmail());
        params.put("RefCode",currentBookingRefCode);
        // The same booking reference is sent as PayStackReference because payStackMobileMoney used
        // it as the Paystack charge reference.
        params.put("PayStackReference",currentBookingRefCode);

        JSONObject obj = new JSONObject(params);
        AppLog.Log("TAG","CreateBookingRef Param :"+ obj);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), ""+obj);

        // Posted to the base URL from EnvProps with the bearer token from AppUtils.getToken_2.
        Call mCall = client.newCall(new Request.Builder().url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/ProcessPaystackPayment").post(body).addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity)).addHeader("Content-Type", "application/json").addHeader("AcceptLanguage","en-gb").build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure),activity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read on the OkHttp callback thread, and only the resulting string is
                // passed to the UI thread.
                final String myResponse = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jobj = new JSONObject(myResponse);
                            AppLog.Log("TAG","validateBookingOnServerNew Response "+ myResponse);
                            JSONObject object = jobj.optJSONObject("Object");
                            if (object != null){
                                String response = object.optString("Response");
                                // optString returns an empty string when Response is missing, so a
                                // missing field falls to the failure screen like any other
                                // non-approved value.
                                if (response != null && response.equalsIgnoreCase("Approved")){
                                    Intent intent = new Intent(activity, PaymentSuccessfulActivity.class);
                                    // Clearing the task means the user cannot go back from the
                                    // success screen to this payment screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                                    finish();
                                }else{
                                    gotoPaymentFailed(errMsg, true, status);
                                }
                            }else{
                                gotoPaymentFailed(errMsg, true, status);
                            }

                            stopAnimLoading();
                        }catch (Exception e){
                            e.printStackTrace();
                            stopAnimLoading();
                            Intent intent = new Intent(activity, BookingPaymentResultActivity.class);

                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks the phone number first and the provider second; only the first problem is shown as a
     * toast, and false keeps the pay flow from starting.
     */
    private boolean isValidate() {
        String msg = null;
        if (TextUtils.isEmpty(etMobileMoneyNumber.getText().toString())){
            etMobileMoneyNumber.requestFocus();
            msg = "Please enter your mobile number";
        }else if(selectedProvider == null || TextUtils.isEmpty(selectedProvider) || selectedProvider.equalsIgnoreCase("Select provider type")){
            msg = "Please select provider type";
        }

        if (msg != null){
            Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
            return false;
        }else {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Same guard as the home button: after a booking is reserved, exiting goes through the
        // server check instead of finish.
        if (isSeatLoacked){
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {
                            try {
                                validateBookingOnServerNew(currentBookingRefCode,"","");
                            } catch (IOException e) {
                                e.printStackTrace();
                                stopAnimLoading();
                                gotoPaymentFailed("", false,"");
                            }
                        }
                    }).create().show();
        }else{
            finish();
        }
    }

    private void gotoPaymentFailed(String errMsg, boolean showLoader, String status) {
        // NEW_TASK together with CLEAR_TASK replaces the whole task with the result screen,
        // passing errMsg as the "msg" extra.
        startActivity(new Intent(this, BookingPaymentResultActivity.class).putExtra("msg", errMsg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }



    /**
     * First network step of the payment: posts obj_api_paystack to the booking API and, on a
     * usable reference and amount, hands over to payStackMobileMoney while the loader stays
     * visible.
     */
    private void createBookingRequestPayStackNew() throws IOException {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet),activity);
                    // Without a network the button is restored to the app colour and enabled again
                    // so the user can retry.
                    button_pay.setBackgroundColor(ContextCompat.getColor(activity,R.color.app_color));
                    button_pay.setEnabled(true);
                    return;
                }
                startAnimLoading();
            }
        });

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS) // connect timeout
                .writeTimeout(60, TimeUnit.SECONDS) // write timeout
                .readTimeout(60, TimeUnit.SECONDS) // read timeout
                .build();


        // JSON Parameters
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), ""+obj_api_paystack);

        // Posted to the booking API's postsearch endpoint with the same bearer token and headers
        // as the other booking calls.
        Call mCall = client.newCall(new Request.Builder().url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/postsearch").post(body).addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity)).addHeader("Content-Type", "application/json; charset=utf-8").addHeader("AcceptLanguage","en-gb").build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure),activity);
                        // A transport failure restores the Pay button because no booking reference
                        // exists yet.
                        button_pay.setBackgroundColor(ContextCompat.getColor(activity,R.color.app_color));
                        button_pay.setEnabled(true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseStr = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jobj = new JSONObject(responseStr);
                            AppLog.Log("TAG","CreateBookingRef Response "+ responseStr);
                            JSONObject object = jobj.optJSONObject("Object");
                            String reference ="";
                            if (object != null){
                                // optString turns a JSON null into the text "null", which is why
                                // the check below rejects "null" as well as an empty value.
                                reference = object.optString("BookingReferenceCode");
                                String amount = object.optString("Amount");
                                if (object != null && reference != null && !TextUtils.isEmpty(reference) && !reference.equalsIgnoreCase("null") && amount != null && !TextUtils.isEmpty(amount) && !amount.equalsIgnoreCase("null")){
                                    // From here the booking is treated as reserved; the reference
                                    // and amount go to preferences and to the fields that the
                                    // charge and validation steps read.
                                    isSeatLoacked = true;
                                    preferenceHelper.putCurrentBookingRefCode(reference);
                                    preferenceHelper.putLastBookingCost(amount);
                                    currentBookingRefCode =  reference;
                                    currentBookingAmount = amount;

                                    // Sends the typed number and the provider code, for example
                                    // "mtn", along with the booking's amount and reference.
                                    payStackMobileMoney(amount,reference,etMobileMoneyNumber.getText().toString(),selectedProvider);

                                }else {
                                    stopAnimLoading();
                                    // When Object is present but the reference or amount is not
                                    // usable, the API's Code is shown and passed on to the result
                                    // screen.
                                    String code = jobj.optString("Code");
                                    Toast.makeText(activity,""+code,Toast.LENGTH_LONG).show();
                                    gotoPaymentFailed(code, true,"");
                                }
                            }else{
                                // With no Object at all, Code and ShortDescription are joined with
                                // a space for both the toast and the result screen.
                                String code = jobj.optString("Code");
                                String descr = jobj.optString("ShortDescription");
                                Toast.makeText(activity,code+" "+descr,Toast.LENGTH_LONG).show();
                                gotoPaymentFailed(code+" "+descr, true,"");
                            }
                        }catch (Exception e){
                            // A parse failure is reported as a connection failure and the Pay
                            // button is enabled again.
                            e.printStackTrace();
                            stopAnimLoading();
                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure),activity);
                            button_pay.setBackgroundColor(ContextCompat.getColor(activity,R.color.app_color));
                            button_pay.setEnabled(true);
                        }
                    }
                });

            }
        });
    }

    /**
     * Adds locale grouping to every whole-number run that does not follow a dot or another digit,
     * leaving other text as it is.
     */
    public String formatNumbers(String original) {
        // The lookbehind keeps fractional digits intact: in "1500.50" only "1500" matches, and
        // with a comma-grouping locale the result is "1,500.50".
        Pattern pattern = Pattern.compile("(?<![.\\d])\\d+");
        Matcher matcher = pattern.matcher(original);
        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer stringBuffer=new StringBuffer();
        while(matcher.find()) matcher.appendReplacement(stringBuffer, formatter.format(Double.parseDouble(matcher.group())));
        // Any text after the last match, such as ".50" above, is copied unchanged.
        return matcher.appendTail(stringBuffer).toString();
    }

    /**
     * Sets the Paystack public key.
     */
    public static void setPaystackKey(String publicKey) {
        PaystackSdk.setPublicKey(publicKey);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's label is stored first, then the switch below replaces it with the provider
        // code when the item view's id matches.
        selectedProvider = (String) spinner_provide_types.getSelectedItem();
        spinner_provide_types.setSelection(position);

        // Rows built from simple_spinner_item use the id android.R.id.text1, so position 2 sets
        // selectedProvider to "vod"; position 0 gives null from the empty placeholder map.
        switch (view.getId()) {
            case R.id.spinner_provide_types:
                spinner_provide_types.setSelection(position);
                selectedProvider = allProviderType.get(position).get("value");
                break;
            case android.R.id.text1:
                spinner_provide_types.setSelection(position);
                selectedProvider = allProviderType.get(position).get("value");
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds the Paystack charge body from the booking amount and reference plus a nested
     * mobile_money object with the phone and provider, then sends it.
     */
    private void payStackMobileMoney(String amount,String reference,String mobileMoneyNumber,String mobileMoneyCode) {

        try {
            double dbAmount = Double.parseDouble(amount);
            // JSON Parameters; amount is sent in the smallest currency unit
            Map<String, String> params = new HashMap();
            // Multiplying by 100 gives minor units, so "12.5" becomes 1250; Math.round rather than
            // a cast keeps values like 0.29, whose double product is 28.999999999999996, at 29.
            params.put("amount",""+Math.round(dbAmount*100.0));
            params.put("email",preferenceHelper.getLastBookingEmail());
            // The currency is fixed to Ghana cedis whatever currency the button label shows.
            params.put("currency","GHS");
            params.put("reference",reference);

            JSONObject obj2 = new JSONObject();
            obj2.put("phone",mobileMoneyNumber);
            obj2.put("provider",mobileMoneyCode);

            JSONObject obj = new JSONObject(params);
            // The nested object ends up as {"phone": ..., "provider": ...} under mobile_money
            // beside the flat amount, email, currency and reference fields.
            obj.put("mobile_money",obj2);

            chargePaystackMobileMoney(""+obj);

        }catch (Exception e){
            // A non-numeric amount ends here with only a stack trace, leaving the loader from the
            // booking step running.
            e.printStackTrace();
        }

    }

    /**
     * Posts the charge to Paystack's charge endpoint and branches on the returned data.status:
     * pending or success go straight to server validation, send_otp opens the voucher dialog, and
     * any other status is validated with Paystack's display text as the message.
     */
    private void chargePaystackMobileMoney(String params) throws IOException {

        runOnUiThread(()->{
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showToast(getResources().getString(R.string.no_internet),activity);
                return;
            }
        });

        AppLog.Log("TAG","chargePaystackMobileMoney params "+ params);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS) // connect timeout
                .writeTimeout(60, TimeUnit.SECONDS) // write timeout
                .readTimeout(60, TimeUnit.SECONDS) // read timeout
                .build();


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), ""+params);

        // Authorized with the Ghana Paystack key read from EnvProps.
        Call mCall = client.newCall(new Request.Builder().url("https://api.paystack.co/charge").post(body)
                .addHeader("Authorization", "Bearer "+ EnvProps.Companion.getResource().getGhanaPaystackSecretKey())
                .addHeader("Content-Type", "application/json").build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                runOnUiThread(()->{
                    stopAnimLoading();
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    AppLog.Log("TAG", "chargePaystackMobileMoney Response " + responseStr);
                    // The loader started in the booking step is stopped here, before the charge
                    // result is examined.
                    if (responseStr != null) {
                        runOnUiThread(() -> {
                            stopAnimLoading();
                            try {
                                JSONObject jobj = new JSONObject(responseStr);
                                String status_code = jobj.optString("Code");
                                String status = jobj.optString("status");
                                String message = jobj.optString("message");
                                String message_description = jobj.optString("ShortDescription");

                                JSONObject data = jobj.optJSONObject("data");


                                // Paystack's top-level status comes back as a JSON boolean, which
                                // optString turns into the text "true".
                                if (status != null && !TextUtils.isEmpty(status) && !status.equalsIgnoreCase("null") && status.equalsIgnoreCase("true") ){
                                    if (data != null){
                                        String dataStatus = data.optString("status");
                                        String reference = data.optString("reference");
                                        String display_text = data.optString("display_text");

                                        // optString never returns null, so this amounts to a
                                        // status of either pending or success.
                                        if (dataStatus != null && !TextUtils.isEmpty(dataStatus) && !dataStatus.equalsIgnoreCase("null") && dataStatus.equalsIgnoreCase("pending") || dataStatus.equalsIgnoreCase("success")){
                                            validateBookingOnServerNew("",display_text,dataStatus);
                                        }else if (dataStatus != null && !TextUtils.isEmpty(dataStatus) && !dataStatus.equalsIgnoreCase("null") && dataStatus.equalsIgnoreCase("send_otp")){
                                            // the provider asks for a voucher / OTP before charging
                                            showEnterPinDialog(display_text,activity);

                                        }else {
                                            // Any other status, such as a failure, still goes to
                                            // the server, with display_text as the message for the
                                            // result screen.
                                            validateBookingOnServerNew("",display_text,dataStatus);
                                        }

                                    }
                                }else{
                                    // When Paystack reports a top-level failure, its message is
                                    // shown in a dialog and the user stays on this screen.
                                    AppUtils.showDialogWindow(message,activity);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        });

                    }else {
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet),activity);
                            return;
                        }
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure),activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the voucher or OTP typed in the dialog for the current booking reference and then, as
     * with the charge, passes the outcome to validateBookingOnServerNew.
     */
    private void submitPinMobileMoney(String otp) throws IOException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet),activity);
                    return;
                }
                startAnimLoading();
            }
        });

        // JSON Parameters
        Map<String, String> params = new HashMap();
        params.put("otp",otp);
        // Uses the same reference the charge was created with, so Paystack can match the OTP to
        // that pending charge.
        params.put("reference",currentBookingRefCode);

        JSONObject obj = new JSONObject(params);
        AppLog.Log("TAG","submitPinMobileMoney reference "+ currentBookingRefCode);

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS) // connect timeout
                .writeTimeout(60, TimeUnit.SECONDS) // write timeout
                .readTimeout(60, TimeUnit.SECONDS) // read timeout
                .build();


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), ""+obj);

        // Same key and headers as the charge request.
        Call mCall = client.newCall(new Request.Builder().url("https://api.paystack.co/charge/submit_otp").post(body)
                .addHeader("Authorization", "Bearer "+ EnvProps.Companion.getResource().getGhanaPaystackSecretKey())
                .addHeader("Content-Type", "application/json").build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {

                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "submitPinMobileMoney Response " + myResponse);
                    if (myResponse != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopAnimLoading();
                                try {
                                    JSONObject jobj = new JSONObject(myResponse);
                                    String status_code = jobj.optString("Code");
                                    String status = jobj.optString("status");
                                    String message = jobj.optString("message");
                                    String message_description = jobj.optString("ShortDescription");

                                    JSONObject data = jobj.optJSONObject("data");

                                    if (status != null && !TextUtils.isEmpty(status) && !status.equalsIgnoreCase("null") && status.equalsIgnoreCase("true") ){
                                        if (data != null){
                                            String dataStatus = data.optString("status");
                                            String reference = data.optString("reference");
                                            String dataMessage = data.optString("message");

                                            // Pending or success hand off to validation with no
                                            // message, since nothing needs to be shown if the
                                            // booking is approved.
                                            if (dataStatus != null && !TextUtils.isEmpty(dataStatus) && !dataStatus.equalsIgnoreCase("null") && dataStatus.equalsIgnoreCase("pending") || dataStatus.equalsIgnoreCase("success")){
                                                validateBookingOnServerNew("","",dataStatus);
                                            }else {
                                                // Other statuses carry Paystack's data message
                                                // through to the result screen.
                                                validateBookingOnServerNew("",dataMessage,dataStatus);
                                            }

                                        }
                                    }else{
                                        AppUtils.showDialogWindow(message,activity);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else {
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet),activity);
                            return;
                        }
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure),activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                        }
                    });
                }
            }
        });

    }

    /**
     * Shows a non-cancelable dialog for the voucher code that Paystack asks for; Continue submits
     * it and Cancel, once confirmed, goes to server validation.
     */
    private void showEnterPinDialog(String msg, Context context){
        // Any earlier dialog is dismissed first, since it is static and a second send_otp answer
        // would otherwise stack another window.
        if (mDialog != null){
            mDialog.dismiss();
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_paystack_mobile_money_pin);
        // Back presses and outside taps are ignored, so the dialog can only be left through
        // Continue or a confirmed Cancel.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        final AppCompatButton btnContinue = mDialog.findViewById(R.id.btnContinue);
        final AppCompatButton btnCancel = mDialog.findViewById(R.id.btnCancel);
        final TextView dialog_message = mDialog.findViewById(R.id.dialog_message);
        EditText etMobileMoneyVoucher = mDialog.findViewById(R.id.etMobileMoneyVoucher);

        if (msg != null && !TextUtils.isEmpty(msg) && !msg.equalsIgnoreCase("null")){
            dialog_message.setText(msg);
        }
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null){
                    // An empty voucher only shows a toast; a non-empty one is trimmed and
                    // submitted while the dialog stays open.
                    if (!TextUtils.isEmpty(etMobileMoneyVoucher.getText().toString())){
                        try {
                            submitPinMobileMoney(etMobileMoneyVoucher.getText().toString().trim());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else {
                        AppUtils.showToast("Please enter voucher code",activity);
                    }
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null){
                    new AlertDialog.Builder(activity)
                            .setTitle("Cancel?")
                            .setMessage("Are you sure you want to cancel?")
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface arg0, int arg1) {
                                    // After dismissing, the server is asked to process the
                                    // booking, so a charge that was never completed ends on the
                                    // result screen.
                                    mDialog.dismiss();
                                    try {
                                        validateBookingOnServerNew("","","");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).create().show();
                }
            }
        });
        // The dialog is only shown while the activity is not finishing, since showing a window on
        // a finishing activity can throw a bad token exception.
        if (!((Activity)context).isFinishing())
        {
            mDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        // The static dialog is dismissed and released here so it does not keep a window or this
        // activity's context after destruction.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroy();
    }

    public void startProgressIndicator(View view) {
    }

}
