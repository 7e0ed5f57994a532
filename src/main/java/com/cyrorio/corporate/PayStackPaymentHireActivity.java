/*
 * Collects card details for a hired-service booking, shows them live on a card preview and pays
 * through the Paystack SDK. Pressing pay checks the form, posts the static obj_api_paystack body
 * to the server, and keeps the returned RefCode and Amount in currentBookingRefCode and
 * currentBookingAmount. payStackPayment then sets the public key, builds a Charge from the form
 * and those fields, and charges the card if it is valid. After a charge success, a charge error or
 * an invalid card, validateBookingOnServerNew asks the server about the booking and opens the
 * success screen only when it answers "Approved". Network callbacks run on OkHttp threads and pass
 * all UI work back through runOnUiThread.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;
import co.paystack.android.model.Token;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.gms.maps.model.LatLng;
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

public class PayStackPaymentHireActivity extends AppCompatActivity {

    AVLoadingIndicatorView avloadingIndicatorView;

    private PopupWindow CVVInfoPopup;
    private ImageView CVVImageHelp, CardTypeImage;
    private LinearLayout llCVVImage;

    private EditText mEditAmountInKobo, mEditEmail;
    private RobotoRegularTextView tvCardNumberShow;
    private Button mButtonPerformTransaction;

    ProgressDialog dialog;
    private PreferenceHelper preferenceHelper;

    private EditText et_card_number, et_cvc, et_name_on_card;
    EditText edit_expiry_month, edit_expiry_year;
    private TextView mTextReference;
    Button mButtonCreateToken;
    EditText mEditCardNum, mEditExpiryMonth, mEditExpiryYear, mEditCVC;
    TextView mTextCard, mTextToken;
    /**
     * Rebuilt by validateCardForm on each payment attempt and checked with isValid before
     * charging; a validation step that fails leaves it only partly filled.
     */
    Card card;
    Token token;
    /**
     * Cleared by chargeCard and then set by the SDK callbacks, with beforeValidate setting it
     * first.
     */
    private Transaction transaction;
    /**
     * Replaced with a new Charge by validateTransactionForm on every attempt.
     */
    private Charge charge;
    Context activity;
    private RobotoTextView tvNameOnCardShow, tvExpiryDateShow, tvDateNumber;

    /**
     * Set only from the booking response's RefCode; it becomes the Paystack charge reference and
     * the path segment of the booking lookup URL.
     */
    private String currentBookingRefCode;

    public TextView tvTravelText, tvTravelNumber;
    public ArrayList<HashMap<String, String>> allTerminals = new ArrayList<HashMap<String, String>>();
    public ArrayList<HashMap<String, String>> allTerminals_destination = new ArrayList<HashMap<String, String>>();
    private RobotoTextView tvExpiryDate;

    /**
     * Request body for the booking post; it must be non-null before pay is pressed, because
     * createBookingRequestPayStackNew calls toString on it and the pay handler catches only
     * IOException.
     */
    public static JSONObject obj_api_paystack;
    private AppCompatButton button_pay;

    /**
     * currentBookingAmount starts null and is set only from the server's Amount; only trip_cost
     * gets the empty-string initializer.
     */
    private String currentBookingAmount, trip_cost = "";

    private EditText et_ExpiryDate;

    private LatLng pickupLatLng, destLatLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment_hire);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.paystack_payment);
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Context used by toasts, dialogs and intents throughout, including inside the network and
        // SDK callbacks.
        activity = PayStackPaymentHireActivity.this;

        preferenceHelper = PreferenceHelper.getInstance(this);

        // The SDK is initialized here, before any charge can be built or sent.
        PaystackSdk.initialize(getApplicationContext());

        final ArrayList<String> listOfPattern = new ArrayList<String>();
        final ArrayList<HashMap<String, String>> listOfPatternNew = new ArrayList<>();

        // Each pattern fixes a prefix and a minimum length, so Visa needs a 4 plus at least six
        // more digits: "4111111" (7 characters) matches and "411111" does not, so no type shows
        // until enough digits are typed.
        String ptVisa = "^4[0-9]{6,}$";
        listOfPattern.add(ptVisa);
        String ptMasterCard = "^5[1-5][0-9]{5,}$";
        listOfPattern.add(ptMasterCard);
        String ptAmericanExpress = "^3[47][0-9]{5,}$";
        listOfPattern.add(ptAmericanExpress);
        String ptDinersClub = "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$";
        listOfPattern.add(ptDinersClub);
        String ptDiscover = "^6(?:011|5[0-9]{2})[0-9]{3,}$";
        listOfPattern.add(ptDiscover);
        // JCB goes only into listOfPattern; type detection below walks listOfPatternNew.
        String ptJCB = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$";
        listOfPattern.add(ptJCB);


        // Each entry pairs a regex under "query" with a "card_type_name"; the afterTextChanged
        // branches compare against these exact names, and list order decides which type wins
        // because the first match breaks the loop.
        HashMap<String, String> newItemVisa = new HashMap<>();
        newItemVisa.put("query", ptVisa);
        newItemVisa.put("card_type_name", "VisaCard");
        listOfPatternNew.add(newItemVisa);

        HashMap<String, String> newItemMasterCard = new HashMap<>();
        newItemMasterCard.put("query", ptMasterCard);
        newItemMasterCard.put("card_type_name", "MasterCard");
        listOfPatternNew.add(newItemMasterCard);

        HashMap<String, String> newItemAmericanExpress = new HashMap<>();
        newItemAmericanExpress.put("query", ptAmericanExpress);
        newItemAmericanExpress.put("card_type_name", "AmericaExpress");
        listOfPatternNew.add(newItemAmericanExpress);

        HashMap<String, String> newItemDinersClub = new HashMap<>();
        newItemDinersClub.put("query", ptDinersClub);
        newItemDinersClub.put("card_type_name", "DinersClub");
        listOfPatternNew.add(newItemDinersClub);

        HashMap<String, String> newItemDiscover = new HashMap<>();
        newItemDiscover.put("query", ptDiscover);
        newItemDiscover.put("card_type_name", "Discover");
        listOfPatternNew.add(newItemDiscover);


        et_name_on_card = findViewById(R.id.et_name_on_card);
        et_card_number = findViewById(R.id.et_card_number);
        et_cvc = findViewById(R.id.et_cvc);
        edit_expiry_year = findViewById(R.id.edit_expiry_year);
        edit_expiry_month = findViewById(R.id.edit_expiry_month);
        tvCardNumberShow = findViewById(R.id.tvCardNumberShow);
        tvNameOnCardShow = findViewById(R.id.tvNameOnCardShow);
        tvExpiryDateShow = findViewById(R.id.tvExpiryDateShow);
        CardTypeImage = findViewById(R.id.CardTypeImage);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);

        // The popup content is inflated without a parent and the window wraps its content size.
        RelativeLayout viewGroup = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.popup_info_window, null);


        CVVInfoPopup = new PopupWindow(viewGroup, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The background drawable is set together with setOutsideTouchable so that a touch outside
        // can dismiss the popup.
        CVVInfoPopup.setBackgroundDrawable(new BitmapDrawable());
        CVVInfoPopup.setOutsideTouchable(true);


        llCVVImage = findViewById(R.id.llCVVImage);
        CVVImageHelp = findViewById(R.id.CVVImageHelp);

        // Toggles the popup: a tap while it shows dismisses it, otherwise it opens below this
        // icon.
        CVVImageHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CVVInfoPopup.isShowing()) {
                    CVVInfoPopup.dismiss();
                } else {
                    CVVInfoPopup.showAsDropDown(CVVImageHelp);
                }
            }
        });

        // The container tap toggles the same popup and also anchors it under CVVImageHelp, not
        // under the container.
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

        button_pay = findViewById(R.id.button_pay);

        // The label comes from the stored unit and last Paystack hire cost, e.g. a cost of 12500
        // reads "Pay <unit> 12,500" in an English locale; it is not changed when the server later
        // returns an Amount.
        button_pay.setText(String.format("Pay %s %s", preferenceHelper.getPaymentUnit(),
                formatNumbers("" + preferenceHelper.getLastHireCostPaystack())));


        button_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidate()) {
                    try {
                        // The button is greyed and disabled before the booking post so a second
                        // tap can't start another request while one is running; the failure paths
                        // enable it again.
                        button_pay.setBackgroundColor(ContextCompat.getColor(activity, R.color.button_pay_disabled));
                        button_pay.setEnabled(false);

                        createBookingRequestPayStackNew();

                    } catch (IOException e) {
                        e.printStackTrace();
                        button_pay.setEnabled(true);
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
                // The trimmed number is grouped in fours for the preview, so "4111111111111111"
                // shows as "4111 1111 1111 1111".
                String current_card_number = s.toString().trim();
                String spacedCardNumber = insertCharacterForEveryNDistance(4, current_card_number, ' ');
                tvCardNumberShow.setText(spacedCardNumber);

                // Stops at the first matching pattern; when nothing matches, the icon and type
                // label keep whatever an earlier match set.
                boolean isCardDetected = false;
                for (HashMap<String, String> item : listOfPatternNew) {
                    String query = item.get("query").trim();
                    String card_type_name = item.get("card_type_name").trim();
                    if (current_card_number.matches(query)) {
                        Log.d("DEBUG", "afterTextChanged : discover 6 " + card_type_name);
                        isCardDetected = true;
                        if (card_type_name.equalsIgnoreCase("VisaCard")) {
                            CardTypeImage.setImageResource(R.mipmap.visacard_icon);
                            tvNameOnCardShow.setText("Visa Card");
                        } else if (card_type_name.equalsIgnoreCase("MasterCard")) {
                            CardTypeImage.setImageResource(R.mipmap.mastercard_icon);
                            tvNameOnCardShow.setText("Master Card");
                        } else if (card_type_name.equalsIgnoreCase("AmericaExpress")) {
                            CardTypeImage.setImageResource(R.mipmap.american_express_icon);
                            tvNameOnCardShow.setText("America Express");
                        } else if (card_type_name.equalsIgnoreCase("DinersClub")) {
                            CardTypeImage.setImageResource(R.mipmap.dinersclub_icon);
                            tvNameOnCardShow.setText("Diners Club");
                        } else if (card_type_name.equalsIgnoreCase("Discover")) {
                            CardTypeImage.setImageResource(R.mipmap.discover_icon);
                            tvNameOnCardShow.setText("Discover Card");
                        }
                        break;
                    }
                }

                // Repeats the match only to log the first matching type name.
                for (int i = 0; i < listOfPatternNew.size(); i++) {
                    String item = listOfPatternNew.get(i).get("query").trim();
                    String card_type_name = listOfPatternNew.get(i).get("card_type_name").trim();
                    if (current_card_number.matches(item)) {
                        Log.d("DEBUG", "afterTextChanged : discover 1 " + card_type_name);
                        break;
                    }
                }
            }
        });
        edit_expiry_month.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("ONtext changed " + new String(s.toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("beforeTextChanged " + new String(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged " + new String(s.toString()));
                // The preview joins month and year with a slash, e.g. "12" and "27" show "12/27"
                // and an empty year shows "12/"; each watcher reads the other field so the preview
                // follows whichever field changes.
                String current_month = s.toString().trim();
                String current_year = edit_expiry_year.getText().toString() != null ? edit_expiry_year.getText().toString() : "";
                tvExpiryDateShow.setText(current_month + "/" + current_year);

            }
        });

        edit_expiry_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("ONtext changed " + new String(s.toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("beforeTextChanged " + new String(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("afterTextChanged " + new String(s.toString()));
                String current_year = s.toString().trim();
                String current_month = edit_expiry_month.getText().toString() != null ? edit_expiry_month.getText().toString() : "";
                tvExpiryDateShow.setText(current_month + "/" + current_year);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the "Processing..." dialog through AppUtils; stopAnimLoading removes it, and the flows
     * below call it on each exit path, sometimes more than once.
     */
    void startAnimLoading() {
        AppUtils.showCustomProgressDialog(activity, "", "Processing...", false);
    }

    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }

    /**
     * Maps a 1-based month to its abbreviation: 1 gives "JAN" and 12 gives "DEC", while 0 or 13
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return monthNames[month - 1];
    }

    /**
     * Puts the character before every run of distance characters after the first, so
     * (4, "41111111", ' ') gives "4111 1111". An empty string gives "". A distance of 0 throws
     * ArithmeticException for a string longer than one character.
     */
    public static String insertCharacterForEveryNDistance(int distance, String str, char character) {
        StringBuilder sb = new StringBuilder();
        char[] charactersFromString = str.toCharArray();
        for (int index = 0; index < charactersFromString.length; index++) {
            if (index > 0 && index % distance == 0) {
                sb.append(character);
                sb.append(charactersFromString[index]);
            } else {
                sb.append(charactersFromString[index]);
            }
        }
        return sb.toString();
    }


    /**
     * Looks up the booking with a GET built from the currentBookingRefCode field rather than the
     * refCode argument; every caller passes that same field, so both hold the same value.
     */
    private void validateBookingOnServerNew(String refCode) throws IOException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Offline, the loader is stopped; the check is repeated below and no lookup is
                // sent.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                    stopAnimLoading();
                    return;
                }
                startAnimLoading();
            }
        });
        // Checked again on the calling thread so that no request is built when offline; the posted
        // runnable only reports the state.
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        // A new client is built for each call, with 60-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json");
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/hiredServiceBookings/processHireServicePaystackPayment/" + currentBookingRefCode)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("Content-Type", "application/json")
                .addHeader("AcceptLanguage", "en-gb")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // On a transport failure the loader is stopped and a connection-failure toast is
                // shown; the user stays on this screen.
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);

                    }
                });

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read on the OkHttp thread before switching, because string() blocks
                // on the network and the body can be consumed only once.
                final String myResponse = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject responseJSON = new JSONObject(myResponse);
                            AppLog.Log("TAG", "getSearchBuses Response " + myResponse);
                            // Expects {"Object": {"Response": ...}}; a missing Object or any value
                            // other than "Approved" leaves the user here with the loader stopped.
                            JSONObject jObj = responseJSON.optJSONObject("Object");
                            if (jObj != null) {
                                String Response = jObj.optString("Response");
                                //found booking move to booking success activity
                                if (Response != null && Response.equalsIgnoreCase("Approved")) {
                                    Intent intent = new Intent(PayStackPaymentHireActivity.this.activity, PaymentSuccessfulHireActivity.class);
                                    // NEW_TASK with CLEAR_TASK empties the back stack, so back
                                    // from the success screen can't return to this payment form.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    PayStackPaymentHireActivity.this.startActivity(intent);
                                    PayStackPaymentHireActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                                    PayStackPaymentHireActivity.this.finish();
                                }
                            }
                            stopAnimLoading();

                        } catch (Exception exx) {
                            exx.printStackTrace();
                            stopAnimLoading();
                        }
                    }
                });
            }
        });
    }


    /**
     * Checks card number, month, year and CVC in that order; the first failure focuses its field
     * and toasts one message. The number must be longer than 8 characters: "12345678" is rejected
     * and "123456789" passes. Name on card is not checked, and number, CVC and expiry validity are
     * left to validateCardForm.
     */
    private boolean isValidate() {
        String errorMsg = null;
        if (TextUtils.isEmpty(et_card_number.getText().toString()) || et_card_number.getText().toString().length() <= 8) {
            et_card_number.requestFocus();
            errorMsg = "Please enter card number";
        } else if (TextUtils.isEmpty(edit_expiry_month.getText().toString())) {
            edit_expiry_month.requestFocus();
            errorMsg = "Please enter card expiry date";
        } else if (TextUtils.isEmpty(edit_expiry_year.getText().toString())) {
            edit_expiry_year.requestFocus();
            errorMsg = "Please enter card expiry date";
        } else if (TextUtils.isEmpty(et_cvc.getText().toString())) {
            et_cvc.requestFocus();
            errorMsg = "Please enter card security code";

        }
        if (errorMsg == null) {
            return true;
        } else {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
    }

    /**
     * Builds a new Charge around the card from validateCardForm and adds a custom field and
     * metadata. If the stored booking email is empty or fails Patterns.EMAIL_ADDRESS it returns
     * early, leaving the charge with card and metadata but no email, amount or reference;
     * payStackPayment afterwards checks only the card.
     */
    private void validateTransactionForm(boolean chargeCard) {
        validateCardForm();
        charge = new Charge();
        charge.setCard(card);
        try {
            String comments = "Paid Via";
            String value = "Android SDK";
            charge.putCustomField(comments, value);
            charge.putMetadata("Cart ID", Integer.toString(299390));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String email = preferenceHelper.getLastBookingEmail();
        if (isEmpty(email))
            return;
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return;
        charge.setEmail(email);

        // Throws NumberFormatException if the amount is not numeric. It is only set from a server
        // Amount that passed the empty and "null" checks. The product below is rounded to the
        // nearest whole unit, e.g. "2500.75" gives 250075.
        double pounds = Double.parseDouble(currentBookingAmount);

        // amount is charged in the smallest currency unit
        int custoMerCharge = (int) Math.round(pounds * 100);
        charge.setAmount(custoMerCharge);

        // The server's RefCode becomes the charge reference, so the later lookup and the charge
        // name the same booking.
        String paystack_ref_code = currentBookingRefCode;

        charge.setReference(paystack_ref_code);

        // payStackPayment always passes true, so the subaccount branch runs; false would set the
        // currency to GHS and no subaccount.
        if (chargeCard) {

            // A stored subaccount is used only when it is non-null, non-empty and not the text
            // "null" in any case; otherwise the fixed value below is set.
            if (preferenceHelper.getPaystackSubAccount() != null
                    && !TextUtils.isEmpty(preferenceHelper.getPaystackSubAccount())
                    && !preferenceHelper.getPaystackSubAccount().equalsIgnoreCase("null")) {
                charge.setSubaccount(preferenceHelper.getPaystackSubAccount());
            } else {
                charge.setSubaccount("ACCT_PLACEHOLDER");
            }
        } else {

            charge.setCurrency("GHS");
        }
    }

    /**
     * Builds the card from its number with zero month and year and an empty CVC, then adds CVC,
     * month and year, each only after the previous step passes. A failed step returns silently, so
     * isValid fails later and payStackPayment shows "Invalid card details"; only an invalid expiry
     * date toasts here.
     */
    private void validateCardForm() {

        String cardNum = et_card_number.getText().toString().trim();

        if (isEmpty(cardNum)) return;

        card = new Card.Builder(cardNum, 0, 0, "").build();

        if (!card.validNumber()) return;

        String cvv = et_cvc.getText().toString().trim();
        if (isEmpty(cvv))
            return;
        card.setCvc(cvv);

        if (!card.validCVC()) return;

        // Non-numeric input such as "ab" stays -1 and returns, as does "0"; values above 12 are
        // not rejected here and are left to validExpiryDate.
        int expiryMonth = -1;
        try {
            expiryMonth = Integer.parseInt(edit_expiry_month.getText().toString().trim());
        } catch (Exception ex) {
        }
        if (expiryMonth < 1)
            return;
        card.setExpiryMonth(expiryMonth);

        int expiryYear = -1;
        try {
            expiryYear = Integer.parseInt(edit_expiry_year.getText().toString().trim());
        } catch (Exception ex) {
        }
        if (expiryYear < 1)
            return;
        card.setExpiryYear(expiryYear);

        String error = null;
        if (!card.validExpiryDate()) {
            error = "Invalid Expiry Date";
        }
        if (error == null) {
            Log.d("Validate Card", "successful");
        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            Log.d("Validate Card", "error " + error);
        }
    }
    /**
     * Clears the previous transaction and hands the charge to PaystackSdk.chargeCard with this
     * activity; the outcome returns through the callback. Both onSuccess and onError end in
     * validateBookingOnServerNew, so the server's answer, not the SDK result, decides whether the
     * success screen opens.
     */
    private void chargeCard() {
        transaction = null;
        PaystackSdk.chargeCard(PayStackPaymentHireActivity.this, charge, new Paystack.TransactionCallback() {
            @Override
            public void onSuccess(Transaction transaction) {
                if (dialog != null) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
                // Keeps the completed transaction before the server check starts.
                PayStackPaymentHireActivity.this.transaction = transaction;
                try {
                    //Get updated booking info and move to next activity accordingly
                    validateBookingOnServerNew(currentBookingRefCode);
                } catch (IOException e) {
                    e.printStackTrace();
                    stopAnimLoading();
                }

            }

            @Override
            public void beforeValidate(Transaction transaction) {
                // Save reference so it is available if an error occurs later
                PayStackPaymentHireActivity.this.transaction = transaction;

            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                if (dialog != null) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                }
                stopAnimLoading();
                button_pay.setEnabled(true);
                // With no reference the toast shows only the error message; otherwise, e.g.,
                // reference "R1" and message "Declined" show "R1 concluded with error: Declined".
                if (transaction.getReference() == null) {
                    Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, transaction.getReference() + " concluded with error: " + error.getMessage(), Toast.LENGTH_LONG).show();
                }
                // The server is still asked after an SDK error; if it reports "Approved" the
                // success screen opens.
                try {
                    //Get updated booking info and move to next activity accordingly
                    validateBookingOnServerNew(currentBookingRefCode);
                } catch (IOException e) {
                    e.printStackTrace();
                    stopAnimLoading();
                }
            }

        });
    }

    /**
     * True for null or zero length only; a string of spaces such as " " counts as not empty.
     */
    private boolean isEmpty(String s) {
        return s == null || s.length() < 1;
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving: No only closes the dialog, while Yes opens the dashboard with the
        // task cleared and finishes this screen.
        new AlertDialog.Builder(this)
                .setTitle("Return to Home?")
                .setMessage("Are you sure you want to return home?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = new Intent(PayStackPaymentHireActivity.this.activity, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PayStackPaymentHireActivity.this.startActivity(intent);
                        PayStackPaymentHireActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                        PayStackPaymentHireActivity.this.finish();
                    }
                }).create().show();
    }

    public void startProgressIndicator(View view) {
    }

    /**
     * Posts obj_api_paystack as JSON to the hire booking search endpoint; a response with a usable
     * RefCode and Amount starts the payment, and every other path stops the loader and enables the
     * pay button again.
     */
    private void createBookingRequestPayStackNew() throws IOException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Offline, the check is repeated below and no request is built or enqueued.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                    button_pay.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_color));
                    button_pay.setEnabled(true);
                    return;
                }
                startAnimLoading();
            }
        });
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // obj_api_paystack must be non-null at this point, since toString is called on it here.
        Log.e(PayStackPaymentHireActivity.class.getSimpleName(),
                "Post search request body: obj_api_paystack: " + obj_api_paystack.toString());
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, "" + obj_api_paystack);
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/hiredServiceBookings/hireservicebookingsearchpost")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .addHeader("AcceptLanguage", "en-gb")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                // On a transport failure the call is cancelled, the loader stopped, a toast shown
                // and the button enabled for another try.
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        button_pay.setEnabled(true);

                    }
                });

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The HTTP status is not inspected; any body is parsed the same way and routed by
                // its fields.
                final String myResponse = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject responseJSON = new JSONObject(myResponse);
                            AppLog.Log("TAG", "getSearchBuses Response " + myResponse);

                            // The ShortDescription toast is shown for every parsed response,
                            // before the Object check, so the server message appears on success
                            // and failure alike.
                            String ShortDescription = responseJSON.optString("ShortDescription");
                            ToastUtils.showToast(ShortDescription,
                                    PayStackPaymentHireActivity.this, R.color.mobility_red_color);

                            JSONObject jObj = responseJSON.optJSONObject("Object");
                            if (jObj != null) {
                                String RefCode = jObj.optString("RefCode");
                                String Amount = jObj.optString("Amount");
                                // optString gives "" for a missing key and, in Android's org.json,
                                // the text "null" for a JSON null, so both are checked;
                                // {"RefCode": null} yields "null" and is rejected.
                                if (jObj != null && RefCode != null && !TextUtils.isEmpty(RefCode)
                                        && !RefCode.equalsIgnoreCase("null")
                                        && Amount != null && !TextUtils.isEmpty(Amount) && !Amount.equalsIgnoreCase("null")) {

                                    // Stored in preferences and in the fields before
                                    // payStackPayment, which reads the fields, not its parameters.
                                    preferenceHelper.putCurrentHireRefCode(RefCode);
                                    preferenceHelper.putLastHireCost(Amount);

                                    currentBookingRefCode = RefCode;
                                    currentBookingAmount = Amount;
                                    payStackPayment(RefCode, Amount);
                                } else {
                                    // The failure toast shows the response's Code; a missing Code
                                    // gives an empty toast.
                                    stopAnimLoading();
                                    String Code = responseJSON.optString("Code");
                                    Toast.makeText(PayStackPaymentHireActivity.this.activity, Code + "", Toast.LENGTH_LONG).show();
                                    button_pay.setEnabled(true);
                                }
                            } else {
                                stopAnimLoading();
                                String Code = responseJSON.optString("Code");
                                Toast.makeText(PayStackPaymentHireActivity.this.activity, Code + "", Toast.LENGTH_LONG).show();
                                button_pay.setEnabled(true);
                            }

                        } catch (Exception exx) {
                            exx.printStackTrace();
                            stopAnimLoading();
                            button_pay.setEnabled(true);
                        }
                    }
                });
            }

        });
    }


    /**
     * Shows the loader, sets the public key from EnvProps on every attempt, then builds the
     * charge; refCode and amount are not read here.
     */
    private void payStackPayment(String refCode, String amount) {
        startAnimLoading();
        String publicKey = EnvProps.Companion.getResource().getNigeriaPaystackKey();
        //Set paystack public key here
        setPaystackKey(publicKey);

        validateTransactionForm(true);


        // Only a card that passes isValid is charged.
        if (card != null && card.isValid()) {
            chargeCard();
        }else {
            stopAnimLoading();
            AppUtils.showToast("Invalid card details", activity);
            button_pay.setEnabled(true);
            // Even with invalid card details the booking is looked up, and an "Approved" answer
            // still opens the success screen.
            try {
                //Get updated booking info and move to next activity accordingly
                validateBookingOnServerNew(currentBookingRefCode);
            } catch (IOException e) {
                e.printStackTrace();
                stopAnimLoading();
            }
        }


    }

    /**
     * Replaces each run of digits with its default-locale grouped form, e.g. "12500" becomes
     * "12,500" in an English locale. Digits right after a decimal point are kept as they are.
     */
    public String formatNumbers(String s){
        // A match starts only at a digit not preceded by a dot or another digit, so fraction
        // digits are never grouped; each run is parsed as a double and formatted, e.g. "1234567"
        // gives "1,234,567", and text around numbers is kept by appendReplacement and appendTail.
        String pattern = "(?<![.\\d])\\d+";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(s);

        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String found = m.group();
            String replace = formatter.format(Double.parseDouble(found));
            m.appendReplacement(sb, replace);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Sets the SDK-wide public key, which must be in place before chargeCard; payStackPayment sets
     * it on every attempt.
     */
    public static void setPaystackKey(String publicKey){
        //set paystack public key
        PaystackSdk.setPublicKey(publicKey);
    }
}
