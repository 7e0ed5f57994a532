/*
 * Collects card details on a payment screen, mirrors them onto a card preview, and pays for a
 * booking with the Paystack SDK. A tap on pay runs isValidate, then
 * createBookingRequestPayStackNew posts the static obj_api_paystack body to the booking server.
 * The returned booking code and amount go into fields and preferences and on to payStackPayment,
 * which picks the Ghana or Nigeria public key, builds the Card and Charge and charges the card.
 * Both charge success and charge error end in validateBookingOnServerNew, which shows the
 * confirmation fragment on "Approved" and the result activity otherwise; an invalid card goes
 * through dropBookingOnServer instead. OkHttp callbacks run off the main thread, so every UI
 * change is posted back with runOnUiThread.
 */
package com.cyrorio.corporate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;
import co.paystack.android.model.Token;

import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

public class PayStackPaymentActivity extends AppCompatActivity {

    Button mButtonCreateToken;
    TextView mTextCard;
    TextView mTextToken;
    Token token;
    EditText mEditCardNum;
    EditText mEditExpiryMonth;
    EditText mEditExpiryYear;
    EditText mEditCVC;
    ProgressDialog dialog;
    AVLoadingIndicatorView avloadingIndicatorView;
    public TextView tvTravelText;
    public TextView tvTravelNumber;
    public ArrayList<HashMap<String, String>> allTerminals = new ArrayList<>();
    public ArrayList<HashMap<String, String>> allTerminals_destination = new ArrayList<>();
    private String trip_cost = "";
    Context activity;
    private EditText et_name_on_card;
    private EditText et_card_number;
    private EditText et_cvc;
    EditText edit_expiry_year;
    EditText edit_expiry_month;
    private RobotoTextView tvDateNumber;
    private RobotoRegularTextView tvCardNumberShow;
    private RobotoTextView tvNameOnCardShow;
    private RobotoTextView tvExpiryDateShow;
    private RobotoTextView tvExpiryDate;
    private ImageView CardTypeImage;
    private LinearLayout llCVVImage;
    private ImageView CVVImageHelp;
    private PopupWindow CVVInfoPopup;
    private EditText et_ExpiryDate;
    /**
     * Latest Transaction handed over by the SDK in beforeValidate or onSuccess; chargeCard clears
     * it before each charge.
     */
    private Transaction transaction;
    private AppCompatButton button_pay;
    /**
     * Set true only when postsearch returns a usable booking code and amount, and never reset in
     * this class. Once true, back and up ask for confirmation and then ask the server about the
     * booking instead of simply finishing.
     */
    private boolean isSeatLoacked = false;
    /**
     * Request body for postsearch, sent exactly as held; this class only reads it, so it has to be
     * filled before pay is tapped.
     */
    public static JSONObject obj_api_paystack;
    /**
     * Booking code from postsearch. It is also the Paystack charge reference and the RefCode sent
     * to ProcessPaystackPayment.
     */
    private String currentBookingRefCode;
    /**
     * Amount text from postsearch in major units; validateTransactionForm parses it as a double,
     * validateBookingOnServerNew cuts it at the dot.
     */
    private String currentBookingAmount;
    private EditText mEditEmail;
    private EditText mEditAmountInKobo;
    private Button mButtonPerformTransaction;
    private TextView mTextReference;
    private PreferenceHelper preferenceHelper;
    /**
     * Built step by step by validateCardForm; payStackPayment checks card.isValid() afterwards
     * because most failed checks there return silently.
     */
    Card card;
    /**
     * Built by validateTransactionForm and sent by chargeCard.
     */
    private Charge charge;
    private RelativeLayout relativeLayout_full;
    /**
     * Chosen in onCreate from the app-wide night mode and read by setDayNightMode to pick
     * backgrounds.
     */
    private boolean isNightMode = false;
    private Toolbar toolbar;


    /**
     * MultiDex Support
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // MultiDex is installed right after the base context is attached, before any other class
        // loading of the activity.
        MultiDex.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the layout inflates
        // with the day or dark style.
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.paystack_payment);
        setSupportActionBar(toolbar);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home and is handled like
        // the back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;

        // Preferences supply the currency, cost and email of the last booking and the Paystack
        // subaccount.
        preferenceHelper = PreferenceHelper.getInstance(this);

        // The SDK is initialised once here; the public key is set later per currency in
        // payStackPayment, before chargeCard.
        PaystackSdk.initialize(getApplicationContext());


        // Keeps the screen on while the user types card details and waits for the payment steps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        List<String> patterns = new ArrayList<String>();
        // Pairs each regex with a type name for the card number watcher. Every pattern needs at
        // least seven digits: "^4[0-9]{6,}$" is a 4 plus six more, "6011" plus three more also
        // makes seven. So no logo appears for shorter input.
        List<HashMap<String, Object>> listOfPatternNew = new ArrayList<>();
        patterns.add("^4[0-9]{6,}$"); // Visa
        patterns.add("^5[1-5][0-9]{5,}$"); // MasterCard
        patterns.add("^3[47][0-9]{5,}$"); // American Express
        patterns.add("^3(?:0[0-5]|[68][0-9])[0-9]{4,}$"); // Diners Club
        patterns.add("^6(?:011|5[0-9]{2})[0-9]{3,}$"); // Discover
        patterns.add("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$"); // JCB
        HashMap<String, Object> hashMapPattern1 = new HashMap<>();
        hashMapPattern1.put("query", "^4[0-9]{6,}$");
        hashMapPattern1.put("card_type_name", "VisaCard");
        listOfPatternNew.add(hashMapPattern1);

        HashMap<String, Object> hashMapPattern2 = new HashMap<>();
        hashMapPattern2.put("query", "^5[1-5][0-9]{5,}$");
        hashMapPattern2.put("card_type_name", "MasterCard");
        listOfPatternNew.add(hashMapPattern2);

        HashMap<String, Object> hashMapPattern3 = new HashMap<>();
        hashMapPattern3.put("query", "^3[47][0-9]{5,}$");
        hashMapPattern3.put("card_type_name", "AmericaExpress");
        listOfPatternNew.add(hashMapPattern3);

        HashMap<String, Object> hashMapPattern4 = new HashMap<>();
        hashMapPattern4.put("query", "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$");
        hashMapPattern4.put("card_type_name", "DinersClub");
        listOfPatternNew.add(hashMapPattern4);

        HashMap<String, Object> hashMapPattern5 = new HashMap<>();
        hashMapPattern5.put("query", "^6(?:011|5[0-9]{2})[0-9]{3,}$");
        hashMapPattern5.put("card_type_name", "Discover");
        listOfPatternNew.add(hashMapPattern5);


        et_name_on_card = (EditText) findViewById(R.id.et_name_on_card);
        et_card_number = (EditText) findViewById(R.id.et_card_number);
        et_cvc = (EditText) findViewById(R.id.et_cvc);
        edit_expiry_year = (EditText) findViewById(R.id.edit_expiry_year);
        edit_expiry_month = (EditText) findViewById(R.id.edit_expiry_month);

        tvCardNumberShow = findViewById(R.id.tvCardNumberShow);
        tvNameOnCardShow = findViewById(R.id.tvNameOnCardShow);
        tvExpiryDateShow = findViewById(R.id.tvExpiryDateShow);

        CardTypeImage = (ImageView) findViewById(R.id.CardTypeImage);

        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);

        // The CVV help popup is inflated with no parent and sized to its content.
        RelativeLayout containerPopup = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.popup_info_window, null);

        CVVInfoPopup = new PopupWindow(containerPopup, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is given so that outside touches can close the popup.
        CVVInfoPopup.setBackgroundDrawable(new BitmapDrawable());
        CVVInfoPopup.setOutsideTouchable(true);

        llCVVImage = (LinearLayout) findViewById(R.id.llCVVImage);
        CVVImageHelp = (ImageView) findViewById(R.id.CVVImageHelp);
        // The help icon and its surrounding row toggle the same popup, and both anchor it under
        // the icon.
        CVVImageHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CVVInfoPopup.isShowing()) {
                    CVVInfoPopup.dismiss();
                } else {
                    CVVInfoPopup.showAsDropDown(CVVImageHelp);
                }
            }
        });

        llCVVImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CVVInfoPopup.isShowing()) {
                    CVVInfoPopup.dismiss();
                } else {
                    CVVInfoPopup.showAsDropDown(CVVImageHelp);
                }
            }
        });

        relativeLayout_full = (RelativeLayout) findViewById(R.id.relativeLayout_full);

        button_pay = (AppCompatButton) findViewById(R.id.button_pay);


        // Label is the saved currency plus the saved cost grouped by formatNumbers; with "GH¢" and
        // "1500.50" under comma grouping it reads "Pay GH¢ 1,500.50".
        button_pay.setText("Pay "+preferenceHelper.getLastBookingCurrencyPaystack()+ " "+formatNumbers("" + preferenceHelper.getLastBookingCostPaystack()));
        button_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidate()) {
                    try {
                        // The button is greyed and disabled before the booking request so repeated
                        // taps cannot post a second booking; only the no-network branch of
                        // createBookingRequestPayStackNew turns it back on.
                        button_pay.setBackgroundColor(ContextCompat.getColor(activity, R.color.button_pay_disabled));
                        button_pay.setEnabled(false);

                        createBookingRequestPayStackNew();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        et_card_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("ONtext changed");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("beforeTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged");
                // String.matches needs the whole trimmed text to fit a pattern, so any space or
                // other non-digit inside the number stops every match.
                String current_card_number = s.toString().trim();

                // With 4 and '1234567812345678' the preview is "1234 5678 1234 5678".
                String formatedStr = insertCharacterForEveryNDistance(4, current_card_number, ' ');
                // The preview shows the number in groups of four while the field keeps the raw
                // digits.
                tvCardNumberShow.setText(formatedStr);


                // The first matching pattern sets the logo and label and the loop stops. When
                // nothing matches, the logo and label from an earlier match stay as they were.
                for (int i = 0; i < listOfPatternNew.size(); i++) {
                    HashMap<String, Object> hashMap = listOfPatternNew.get(i);
                    String s1_query = ((String) hashMap.get("query")).trim();
                    String s1_card_type_name = ((String) hashMap.get("card_type_name")).trim();
                    if (current_card_number.matches(s1_query)) {

                        Log.d("DEBUG", "afterTextChanged : discover 6 " + s1_card_type_name);
                        if (s1_card_type_name.equalsIgnoreCase("VisaCard")) {
                            CardTypeImage.setImageResource(R.mipmap.visacard_icon);
                            // The brand label goes into the name-on-card preview view.
                            tvNameOnCardShow.setText("Visa Card");
                        } else if (s1_card_type_name.equalsIgnoreCase("MasterCard")) {
                            CardTypeImage.setImageResource(R.mipmap.mastercard_icon);
                            tvNameOnCardShow.setText("Master Card");
                        } else if (s1_card_type_name.equalsIgnoreCase("AmericaExpress")) {
                            CardTypeImage.setImageResource(R.mipmap.american_express_icon);
                            tvNameOnCardShow.setText("America Express");
                        } else if (s1_card_type_name.equalsIgnoreCase("DinersClub")) {
                            CardTypeImage.setImageResource(R.mipmap.dinersclub_icon);
                            tvNameOnCardShow.setText("Diners Club");
                        } else if (s1_card_type_name.equalsIgnoreCase("Discover")) {
                            CardTypeImage.setImageResource(R.mipmap.discover_icon);
                            tvNameOnCardShow.setText("Discover Card");
                        }
                        break;
                    }
                }

                // Repeats the matching only to log the type found; no view changes here.
                for (int i = 0; i < listOfPatternNew.size(); i++) {
                    HashMap<String, Object> hashMap = listOfPatternNew.get(i);
                    String s1_query = ((String) hashMap.get("query")).trim();
                    String s1_card_type_name = ((String) hashMap.get("card_type_name")).trim();
                    if (current_card_number.matches(s1_query)) {
                        Log.d("DEBUG", "afterTextChanged : discover 1 " + s1_card_type_name);
                        break;
                    }
                }

            }
        });

        edit_expiry_month.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("ONtext changed " + s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("beforeTextChanged " + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged " + s.toString());
                String expiry_month = s.toString().trim();
                String expiry_year = "";
                if (edit_expiry_year.getText().toString() != null) {
                    expiry_year = edit_expiry_year.getText().toString();
                }
                // Each expiry watcher rebuilds the preview from both fields, so editing either
                // keeps it whole; month "7" with an empty year shows "7/".
                tvExpiryDateShow.setText("" + expiry_month + "/" + expiry_year);
            }
        });
        edit_expiry_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("ONtext changed " + s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("beforeTextChanged " + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged " + s.toString());
                String expiry_year = s.toString().trim();
                String expiry_month = "";
                if (edit_expiry_month.getText().toString() != null) {
                    expiry_month = edit_expiry_month.getText().toString();
                }
                // Mirrors the month watcher with the roles swapped; year "26" with month "04"
                // shows "04/26".
                tvExpiryDateShow.setText("" + expiry_month + "/" + expiry_year);
            }
        });
        // Runs last because it needs every view found above.
        setDayNightMode();
    }

    private void setDayNightMode() {
        // In night mode the toolbar icon and title colour are left to the dark theme; only day
        // mode sets them here.
        if (isNightMode) {
            et_name_on_card.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment_darkmode));
            et_card_number.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment_darkmode));
            et_cvc.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment_darkmode));
            edit_expiry_year.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment_darkmode));
            edit_expiry_month.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment_darkmode));
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        } else {
            et_name_on_card.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment));
            et_card_number.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment));
            et_cvc.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment));
            edit_expiry_year.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment));
            edit_expiry_month.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_edittext_payment));
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up behaves like onBackPressed; every item, home included, still goes on to super below.
        if (item.getItemId() == android.R.id.home) {
            // After a booking exists, confirming exit asks the server about it, so the result
            // screen reflects any payment already made.
            if (isSeatLoacked) {
                new AlertDialog.Builder(this)
                        .setMessage("Are you sure you want to exit?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                try {
                                    // An empty message is passed because no charge error is known
                                    // at this point.
                                    validateBookingOnServerNew(currentBookingRefCode, "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    stopAnimLoading();
                                    // If the request cannot be built, the result screen opens with
                                    // an empty message.
                                    gotoPaymentFailed("", false);
                                }
                            }
                        }).create().show();
            } else {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        // One shared progress dialog from AppUtils; each network step shows it and its callbacks
        // remove it.
        AppUtils.showCustomProgressDialog(activity, "", "Processing...", false);
    }

    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }


    /**
     * Inserts a character before every n-th character of a string, starting before the first one
     *
     * @param position
     * @param rawString
     * @return
     */
    public static String insertCharacterForEveryNDistance(int position, String rawString, char characterToBeInserted) {
        // Puts the character before every multiple of position after index 0. An empty string
        // gives an empty string. A position of 0 throws ArithmeticException for input longer than
        // one character.
        StringBuilder sb = new StringBuilder();
        char[] rawStringArray = rawString.toCharArray();
        for (int i = 0; i < rawStringArray.length; i++) {
            //if i is a multiple of position, we insert the space before the current character from rawString
            if (i > 0 && i % position == 0) {
                sb.append(characterToBeInserted);
                sb.append(rawStringArray[i]);
            } else {
                sb.append(rawStringArray[i]);
            }
        }
        return sb.toString();
    }


    /**
     * Posts the amount, email and booking code to ProcessPaystackPayment. An "Object" whose
     * "Response" is "Approved" in any case shows the confirmation fragment here; any other reply
     * opens the result screen with msg, which carries the SDK error when there was one.
     */
    private void validateBookingOnServerNew(String currentBookingRefCode, String msg) throws IOException {
        // The loader is only shown with a network, yet the request below is enqueued in both
        // cases; with no network it ends in onFailure.
        runOnUiThread(() -> {
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            } else {
                startAnimLoading();
            }
        });
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Map<String, String> postData = new HashMap<String, String>();
        String compareValue = currentBookingAmount;
        // The amount is sent without its decimal part
        if (compareValue.indexOf(".") != -1) {
            // "2500.50" is sent as "2500", whereas the charge itself went out as 250050 minor
            // units.
            postData.put("amount", "" + compareValue.substring(0, compareValue.indexOf(".")));
        } else {
            postData.put("amount", currentBookingAmount);
        }
        postData.put("email", "" + preferenceHelper.getLastBookingEmail());
        postData.put("RefCode", currentBookingRefCode);
        // The booking code is sent twice because validateTransactionForm used it as the Paystack
        // charge reference.
        postData.put("PayStackReference", currentBookingRefCode);
        JSONObject obj = new JSONObject(postData);
        AppLog.Log("TAG", "CreateBookingRef Param :" + obj);
        RequestBody jsonBooking = RequestBody.create(MediaType.parse("application/json"), "" + obj);
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/ProcessPaystackPayment")
                .post(jsonBooking)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("Content-Type", "application/json")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        // enqueue returns at once; both callbacks run on an OkHttp thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                PayStackPaymentActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, off the main thread, because string() reads the whole
                // stream and the body can be consumed only once.
                final String myResponse = response.body().string();
                PayStackPaymentActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(myResponse);
                            AppLog.Log("TAG", "validateBookingOnServerNew Response " + myResponse);
                            // A reply without an "Object" is treated as not approved.
                            JSONObject dataObject = jsonObject.optJSONObject("Object");
                            if (dataObject != null) {
                                String response = dataObject.optString("Response");
                                if (response != null && response.equalsIgnoreCase("Approved")) {
                                    Bundle args = new Bundle();
                                    args.putBoolean("isFromWoven", false);
                                    args.putString("bookingRefCode", currentBookingRefCode);
                                    BookingConfirmationFragment bookingConfirmFragment = new BookingConfirmationFragment();
                                    bookingConfirmFragment.setArguments(args);
                                    // Hides the card form and loads the confirmation fragment into
                                    // paystack_payment_content_frame with the booking code.
                                    findViewById(R.id.relativeLayout_full).setVisibility(View.GONE);
                                    UtilityLoaders loadFragment = new UtilityLoaders(PayStackPaymentActivity.this);
                                    loadFragment.toFragment(PayStackPaymentActivity.this, bookingConfirmFragment, BookingConfirmationFragment.class, R.id.paystack_payment_content_frame);
                                } else {
                                    gotoPaymentFailed(msg, true);
                                }
                            } else {
                                gotoPaymentFailed(msg, true);
                            }
                            // Runs after either branch so the loader never outlives the reply.
                            stopAnimLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopAnimLoading();
                            // A reply that is not JSON opens the result screen with no message,
                            // clears the task and finishes this screen.
                            Intent i = new Intent(activity, BookingPaymentResultActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            PayStackPaymentActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                            PayStackPaymentActivity.this.finish();
                        }
                    }
                });
            }
        });
    }


    /**
     * Calls AutoReleaseSeat with the booking code as a GET query. Every outcome, network failure,
     * any reply or a parse error, ends in gotoPaymentFailed with msg; the reply is only parsed and
     * logged.
     */
    private void dropBookingOnServer(String currentBookingRefCode, String msg) throws IOException {
        runOnUiThread(new Runnable() {
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                } else {
                    startAnimLoading();
                }
            }
        });
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        MediaType.parse("application/json");
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/AutoReleaseSeat?RefCode=" + currentBookingRefCode)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("Content-Type", "application/json")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                PayStackPaymentActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        gotoPaymentFailed(msg, true);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // This try also covers reading the body, so a read error still reaches the failure
                // screen on the UI thread.
                try {
                    final String myResponse = response.body().string();
                    PayStackPaymentActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                stopAnimLoading();
                                // The parsed object is discarded; parsing only decides whether the
                                // reply is logged before the failure screen.
                                new JSONObject(myResponse);
                                AppLog.Log("TAG", "dropBooking Response " + myResponse);
                                gotoPaymentFailed(msg, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                gotoPaymentFailed(msg, true);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    PayStackPaymentActivity.this.runOnUiThread(() -> {
                        stopAnimLoading();
                        gotoPaymentFailed(msg, true);
                    });
                }

            }
        });

    }

    private boolean isValidate() {
        String msg = null;
        // Checks run in order and the first failure sets the message and focus. Only presence and
        // length are checked here: "12345678" is rejected, "123456789" passes; real card checks
        // happen in validateCardForm.
        if (TextUtils.isEmpty(this.et_card_number.getText().toString()) || this.et_card_number.getText().toString().length() <= 8) {
            msg = "Please enter card number";
            this.et_card_number.requestFocus();
        } else if (TextUtils.isEmpty(this.edit_expiry_month.getText().toString())) {
            this.edit_expiry_month.requestFocus();
            msg = "Please enter card expiry date";
        } else if (TextUtils.isEmpty(this.edit_expiry_year.getText().toString())) {
            this.edit_expiry_year.requestFocus();
            msg = "Please enter card expiry date";
        } else if (TextUtils.isEmpty(this.et_cvc.getText().toString())) {
            this.et_cvc.requestFocus();
            msg = "Please enter card security code";
        }
        if (msg == null) {
            return true;
        }
        Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

    // Three-letter name of a 1-based month number
    public static String theMonth(int month){
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        // Month 1 gives "JAN" and 12 gives "DEC"; 0 or 13 throws ArrayIndexOutOfBoundsException.
        return monthNames[month-1];
    }

    /**
     * Builds the charge object from the card, the booking e-mail, amount and reference.
     */
    private void validateTransactionForm(boolean nigeria) {
        // The charge takes whatever card validateCardForm left, even a partly filled one;
        // payStackPayment judges validity afterwards.
        validateCardForm();
        charge = new Charge();
        charge.setCard(card);

        // This is also used to set custom information to the transaction.
        try {
            // A JSONException from these fields is only printed and building the charge goes on.
            charge.putCustomField("Paid Via", "Android SDK");
            charge.putMetadata("Cart ID", Integer.toString(299390));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String email = preferenceHelper.getLastBookingEmail();
        // An empty or malformed saved email returns before email, amount, reference and account
        // fields are set.
        if(isEmpty(email)) return;
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return;

        charge.setEmail(email);
        // A non-numeric amount throws NumberFormatException; it reaches the catch in
        // createBookingRequestPayStackNew's response handler, which opens the failure screen.
        double amount = Double.parseDouble(currentBookingAmount);
        // The amount goes to Paystack in the minor unit, rounded to the nearest unit. For
        // example, "2500.50" gives 250050.
        charge.setAmount((int) Math.round(amount * 100));
        charge.setReference(currentBookingRefCode);

        // Nigerian charges go to a subaccount, other charges are made in GHS
        if (nigeria){
            // Only a real stored subaccount is used; null, empty or the literal text "null" fall
            // back to the fixed code below. The Nigerian branch sets no currency.
            if (preferenceHelper.getPaystackSubAccount() != null && !TextUtils.isEmpty(preferenceHelper.getPaystackSubAccount()) && !preferenceHelper.getPaystackSubAccount().equalsIgnoreCase("null")) {
                charge.setSubaccount(preferenceHelper.getPaystackSubAccount());
            } else {
                charge.setSubaccount("ACCT_PLACEHOLDER");
            }
        } else {
            charge.setCurrency("GHS");
        }
    }

    /**
     * Validates the values entered into the edit text inputs by the user
     */
    private void validateCardForm() {

        // validate fields
        String cardNum = et_card_number.getText().toString().trim();

        if (isEmpty(cardNum)) return;

        // build card object with ONLY the number, update the other fields later
        card = new Card.Builder(cardNum, 0, 0, "").build();
        if (!card.validNumber()) {
            return;
        }

        // validate cvc
        String cvc = et_cvc.getText().toString().trim();
        if(isEmpty(cvc)) return;

        card.setCvc(cvc);

        if (!card.validCVC()) {
            return;
        }

        //validate expiry month;
        String sMonth = edit_expiry_month.getText().toString().trim();
        int month = 0;
        try {
            // Non-numeric text leaves month at 0, which the next check rejects; only values below
            // 1 are turned away here.
            month = Integer.parseInt(sMonth);
        } catch (Exception ignored) {
        }
        if (month < 1) return;
        card.setExpiryMonth(month);


        //validate year
        String sYear = edit_expiry_year.getText().toString().trim();
        int year = 0;
        try {
            // Same rule as the month: unparsable or zero years stop here.
            year = Integer.parseInt(sYear);
        } catch (Exception ignored) {
        }

        if (year < 1) return;
        card.setExpiryYear(year);

        String error = null;
        // A bad date only shows a toast and leaves the card filled; the caller sees it through
        // card.isValid().
        if (!card.validExpiryDate()) {
            error = "Invalid Expiry Date";
        }
        if (error == null) {
            Log.d("Validate Card", "successful");
        } else {
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            Log.d("Validate Card", "error " + error);
        }
    }

    private void chargeCard() {
        // Cleared first so a Transaction from an earlier attempt is not kept.
        transaction = null;
        // The charge uses whichever public key payStackPayment set just before. Both outcomes
        // below end in validateBookingOnServerNew, so the server reply decides success.
        PaystackSdk.chargeCard(this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                // Verify the booking payment on the server
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                PayStackPaymentActivity.this.transaction = transaction;
                try {
                    validateBookingOnServerNew(currentBookingRefCode, "");
                } catch (IOException e) {
                    e.printStackTrace();
                    stopAnimLoading();
                }
            }

            @Override
            public void beforeValidate(Transaction transaction) {
                // Only records the transaction before the SDK's validation step; nothing on screen
                // changes.
                PayStackPaymentActivity.this.transaction = transaction;
            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                stopAnimLoading();
                // The toast names the reference when the SDK assigned one, otherwise shows only
                // the error text.
                if (transaction.getReference() == null) {
                    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, transaction.getReference() + " concluded with error: " + error.getMessage(), Toast.LENGTH_LONG).show();
                }
                try {
                    // The SDK error text becomes msg, so it is shown on the failure screen if the
                    // server does not approve the booking.
                    validateBookingOnServerNew(currentBookingRefCode, error.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                    stopAnimLoading();
                    gotoPaymentFailed(error.getMessage(), true);
                }
            }

        });
    }

    /**
     * Posts obj_api_paystack to postsearch. A reply with a non-empty "BookingReferenceCode" and
     * "Amount" inside "Object" leads to payStackPayment; anything else goes to the failure screen
     * with the reply's "Code".
     */
    private void createBookingRequestPayStackNew() throws IOException {
        runOnUiThread(new Runnable() {
            public void run() {
                // Without a network the button is made usable again, but the request below is
                // still enqueued and fails in onFailure.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                    button_pay.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_color));
                    button_pay.setEnabled(true);
                } else {
                    startAnimLoading();
                }
            }
        });

        //Create Booking
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        AppLog.Log("TAG", "CreateBookingRef Param :" + obj_api_paystack);
        // String concatenation turns a null obj_api_paystack into the text "null" as the body.
        RequestBody jsonBooking = RequestBody.create(MediaType.parse("application/json"), "" + obj_api_paystack);


        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/postsearch")
                .post(jsonBooking)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                PayStackPaymentActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String myResponse = response.body().string();
                PayStackPaymentActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(myResponse);
                            AppLog.Log("TAG", "CreateBookingRef Response " + myResponse);
                            JSONObject dataObject = jsonObject.optJSONObject("Object");
                            if (dataObject != null) {
                                String bookingCode = dataObject.optString("BookingReferenceCode");
                                String amount = dataObject.optString("Amount");
                                // optString turns a JSON null into the text "null", so that text
                                // counts as missing just like an empty value.
                                if (dataObject != null && bookingCode != null && !TextUtils.isEmpty(bookingCode) && !bookingCode.equalsIgnoreCase("null") && amount != null && !TextUtils.isEmpty(amount) && !amount.equalsIgnoreCase("null")) {
                                    // Fields are set before payStackPayment because
                                    // validateTransactionForm and validateBookingOnServerNew read
                                    // these fields, not its arguments.
                                    isSeatLoacked = true;
                                    // The code and amount are also saved to preferences.
                                    preferenceHelper.putCurrentBookingRefCode(bookingCode);
                                    preferenceHelper.putLastBookingCost(amount);
                                    currentBookingRefCode = bookingCode;
                                    currentBookingAmount = amount;
                                    payStackPayment(bookingCode, amount);
                                } else {
                                    stopAnimLoading();
                                    // "Object" came back but without a usable code or amount; the
                                    // top-level "Code" is shown and passed on.
                                    String code = jsonObject.optString("Code");
                                    Toast.makeText(activity, "" + code, Toast.LENGTH_LONG).show();
                                    gotoPaymentFailed(code, true);
                                }
                            } else {
                                // With no "Object" at all, the top-level code and short
                                // description make up the message.
                                String code = jsonObject.optString("Code");
                                String description = jsonObject.optString("ShortDescription");
                                Toast.makeText(activity, "" + code + " " + description, Toast.LENGTH_LONG).show();
                                gotoPaymentFailed(code + " " + description, true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            stopAnimLoading();
                            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            gotoPaymentFailed("" + e.getMessage(), true);
                        }
                    }
                });
            }
        });
    }

    /**
     * A saved currency of exactly "GH¢" in any case picks the Ghana key and a GHS charge; any
     * other or null currency picks the Nigeria key and a subaccount. The key must be set before
     * chargeCard runs.
     */
    private void payStackPayment(String currentBookingRefCode, String currentBookingAmount) {
        startAnimLoading();
        boolean nigeria = false;
        if (preferenceHelper.getLastBookingCurrencyPaystack() != null && preferenceHelper.getLastBookingCurrencyPaystack().equalsIgnoreCase("GH¢")) {
            setPaystackKey(EnvProps.Companion.getResource().getGhanaPaystackKey());
            nigeria = false;
        } else {
            setPaystackKey(EnvProps.Companion.getResource().getNigeriaPaystackKey());
            nigeria = true;
        }

        validateTransactionForm(nigeria);
        // A null or invalid card never reaches the SDK; the booking is dropped on the server and
        // the failure screen follows.
        if (card != null && card.isValid()) {
            chargeCard();
        } else {
            stopAnimLoading();
            AppUtils.showToast("Invalid card details", activity);
            try {
                // The booking code passed in is the same one stored in currentBookingRefCode by
                // the caller.
                dropBookingOnServer(currentBookingRefCode, "Invalid card details");
            } catch (IOException e) {
                e.printStackTrace();
                stopAnimLoading();
                gotoPaymentFailed("Invalid card details", true);
            }

        }
    }

    /**
     * Each run of digits is regrouped on its own with the default locale's NumberFormat. "1500.50"
     * becomes "1,500.50" under comma grouping, because digits right after a dot are kept as they are.
     */
    public String formatNumbers(String input) {
        String pattern = "\\d+";
        Pattern patternObj = Pattern.compile(pattern);
        Matcher matcherObj = patternObj.matcher(input);
        // NumberFormat.getInstance follows the device locale, so the grouping character can differ
        // from a comma.
        NumberFormat decimalFormat = NumberFormat.getInstance();
        StringBuffer buffer = new StringBuffer();
        String matched_no = "";
        double nos = 0;
        while (matcherObj.find()) {
            matched_no = matcherObj.group();
            // A digit run at the start or after any character but a dot is regrouped; a run right
            // after a dot is the fraction and stays as is. "12345" gives "12,345" under comma
            // grouping.
            if (matcherObj.start() == 0 || input.charAt(matcherObj.start() - 1) != '.') {
                nos = Double.parseDouble(matched_no);
                matched_no = decimalFormat.format(nos);
            }
            // appendReplacement copies the text between matches into the buffer and then the
            // replacement; appendTail adds what follows the last match.
            matcherObj.appendReplacement(buffer, matched_no);
        }
        matcherObj.appendTail(buffer);
        return buffer.toString();

    }

    public void startProgressIndicator(View view) {
    }

    /**
     * Sets the Paystack public key used for charges.
     *
     * @param publicKey
     */
    public static void setPaystackKey(String publicKey) {
        PaystackSdk.setPublicKey(publicKey);
    }

    private boolean isEmpty(String s) {
        // Whitespace-only text counts as not empty; validateCardForm trims before calling, the
        // saved email is not trimmed.
        return s == null || s.length() < 1;
    }

    /**
     * Override Method when backbutton pressed
     */
    @Override
    public void onBackPressed() {
        // Same rule as the up button; super.onBackPressed is not called, so the dialog or finish
        // decides what happens.
        if (isSeatLoacked) {
            new AlertDialog.Builder(this)
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                validateBookingOnServerNew(currentBookingRefCode, "");
                            } catch (IOException e) {
                                e.printStackTrace();
                                stopAnimLoading();
                                gotoPaymentFailed("", false);
                            }
                        }
                    }).create().show();
        } else {
            finish();
        }
    }

    private void gotoPaymentFailed(String msg, boolean isReopen) {
        // Opens the result screen with msg as the "msg" extra; CLEAR_TASK with NEW_TASK clears the
        // existing task, this screen included. The isReopen flag is not read here.
        startActivity(new Intent(this, BookingPaymentResultActivity.class).putExtra("msg", msg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

}
