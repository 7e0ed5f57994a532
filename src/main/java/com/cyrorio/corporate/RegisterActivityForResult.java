/*
 * Collects a new passenger's details on a sign-up form, checks them, and posts them as JSON to the
 * customer-creation endpoint. A tap on the sign-up button runs isValidate, then RegisterNew, which
 * sends the request with OkHttp and handles the reply on a background thread. Each UI update from
 * that reply is posted back to the main thread. A reply with an "Object" saves the user's login
 * details in PreferenceHelper, then either returns RESULT_OK to the caller or opens OTP
 * verification. Gender is chosen through two icon toggles that share the gender field.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.maksim88.passwordedittext.PasswordEditText;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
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

public class RegisterActivityForResult extends AppCompatActivity {
    /**
     * Holds this activity itself, set in onCreate, and is used as the Context for toasts, dialogs
     * and preferences.
     */
    Context activity;
    EditText et_phone;
    EditText et_alt_phone;
    EditText et_name;
    EditText et_email;
    private PasswordEditText et_password;
    private PasswordEditText et_confirm_password;
    EditText et_referral_code;
    Dialog dialog;
    AppUtils utils;
    TextView btnSignIn;
    AppCompatButton btnSignUp;
    private PreferenceHelper preferenceHelper;
    private MaterialDesignIconsTextView gender_checkbox_male, gender_checkbox_female;
    /**
     * Stays "" until a gender toggle is tapped, which blocks validation; the toggles set "0" for
     * the male box and "1" for the female box.
     */
    private String gender = "";
    AVLoadingIndicatorView avloadingIndicatorView;
    private Toolbar toolbar;
    private RelativeLayout relativeLayout_full;
    private CountryCodePicker countryCodePicker;
    /**
     * Set from the default night mode in onCreate and read by setDayNightMode to pick backgrounds.
     */
    private boolean isNightMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_for_result);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_register);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = RegisterActivityForResult.this;
        utils = new AppUtils(activity);
        preferenceHelper = PreferenceHelper.getInstance(activity);
        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);
        et_alt_phone = findViewById(R.id.et_alt_phone);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        et_password = findViewById(R.id.et_password);
        et_referral_code = findViewById(R.id.et_referral_code);
        gender_checkbox_male = findViewById(R.id.gender_checkbox_male);
        gender_checkbox_female = findViewById(R.id.gender_checkbox_female);
        relativeLayout_full = findViewById(R.id.relativeLayout_full);

        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        countryCodePicker = findViewById(R.id.ccp);
        // Linking the picker to the phone field lets getFullNumber in RegisterNew return the
        // number with its country code.
        countryCodePicker.registerPhoneNumberTextView(et_phone);

        btnSignIn = findViewById(R.id.btnSignIn);
        btnSignUp = findViewById(R.id.btnSignUp);


        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every check passes; isValidate shows its own toast on
                // failure.
                if (isValidate()) {
                    try {
                        RegisterNew();
                    } catch (IOException e) {
                        e.printStackTrace();
                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                    }
                }
            }
        });

        gender_checkbox_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the pair, so exactly one box is checked afterwards. Tapping an
                // empty male box checks it and sets "0"; tapping it again checks female instead
                // and sets "1".
                if (getString(R.string.material_icon_check_empty).contentEquals(gender_checkbox_male.getText())) {
                    gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                    gender = "0";
                } else {
                    gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                    gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                    gender = "1";
                }
            }
        });

        gender_checkbox_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the male toggle. An empty female box becomes checked with "1"; a checked
                // one hands the tick to male with "0".
                if (getString(R.string.material_icon_check_empty).contentEquals(gender_checkbox_female.getText())) {
                    gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                    gender = "1";
                } else {
                    gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                    gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                    gender = "0";
                }
            }
        });

        try {
            AppUtils.getToken_2(activity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs last because it needs the toolbar, the layout and activity to be assigned already.
        setDayNightMode();
    }

    /**
     * Night mode only swaps the background. Day mode also sets a back-arrow icon and black title
     * text for the light theme.
     */
    private void setDayNightMode() {
        if (isNightMode) {
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        } else {
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow acts as the back button. The call still falls through to super,
        // which returns the default result.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only when no check sets an error; only the first failing check in order is
     * shown. Example: all fields filled and matching, with password "abc12", reaches the last
     * branch and shows the six-character message.
     */
    protected boolean isValidate() {

        String validationError = null;
        // An empty field or an unset gender is caught here first. The later emptiness checks on
        // the password fields use trim, so they differ from this one only for input made of
        // spaces.
        if ((TextUtils.isEmpty(et_email.getText().toString())) || (TextUtils.isEmpty(et_phone.getText().toString()))
                || (TextUtils.isEmpty(et_name.getText().toString())) || (TextUtils.isEmpty(et_password.getText().toString()))
                || (TextUtils.isEmpty(et_confirm_password.getText().toString())) || (TextUtils.isEmpty(gender))) {
            validationError = "Please enter all fields";
        } else if (!eMailValidation(et_email.getText().toString())) {
            validationError = this.getResources().getString(R.string.text_enter_valid_email);
        } else if (TextUtils.isEmpty(et_name.getText().toString())) {
            validationError = "Please enter full name";
        } else if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
            validationError = this.getResources().getString(R.string.text_enter_password);
        } else if (TextUtils.isEmpty(et_confirm_password.getText().toString().trim())) {
            validationError = "Please confirm password";
        } else if (!et_password.getText().toString().equals(et_confirm_password.getText().toString())) {
            validationError = "Password don't match";
        } else if (TextUtils.isEmpty(gender)) {
            validationError = "Please select your gender";
        } else if (et_password.getText().toString().length() < 6) {
            validationError="Minimum of 6 characters required for password";
        }


        if (validationError != null) {
            Toast.makeText(activity, validationError, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * method to validate Email
     *
     * @param email
     * @return validEmailBoolean true if user enter Valid email otherwise false
     */
    public static boolean eMailValidation(String email) {
        boolean validEmailBoolean = false;
        // A null or empty address returns false without running the pattern.
        if (email != null && email.length() != 0) {
            Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
            Matcher matcher = pattern.matcher(email);
            if (matcher.matches()) {
                validEmailBoolean = true;
            }
        }
        return validEmailBoolean;
    }

    void startAnimLoading() {
        AppUtils.showCustomProgressDialog(activity, "", "Registering...", false);
    }


    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }


    /**
     * Runs on the main thread when called from the sign-up listener, so runOnUiThread executes its
     * block at once: it shows the no-internet toast, or else the progress dialog.
     */
    private void RegisterNew() throws IOException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                } else {
                    startAnimLoading();
                }
            }
        });
        // The same check is repeated here so that the request is skipped when offline. The block
        // above has only decided which message to show.
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }

        // Connect, write and read are each allowed 60 seconds before OkHttp reports onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        final Map<String, String> map = new HashMap<>();
        // Sends the picker's full number, including the country code, rather than the raw text
        // typed in et_phone.
        map.put("PhoneNumber", countryCodePicker.getFullNumber());
        map.put("Name", et_name.getText().toString());
        map.put("Email", et_email.getText().toString());
        map.put("Password", et_password.getText().toString());
        map.put("Gender", gender);
        String _referral_code = et_referral_code.getText().toString().trim();
        // The referral key is added only when the trimmed code is non-empty, so a blank field
        // leaves it out of the JSON.
        if (_referral_code != null && !TextUtils.isEmpty(_referral_code)) {
            map.put("ReferralCode", _referral_code);
        }
        final JSONObject register_json = new JSONObject(map);
        // The logged copy leaves out the password
        JSONObject loggable_json = new JSONObject(map);
        loggable_json.remove("Password");
        AppLog.Log("TAG", "Register Response Sent :" + loggable_json);
        // The phone number and password are captured now so the callback stores the values sent,
        // not whatever the fields hold later.
        final String _phoneNumber = countryCodePicker.getFullNumber();
        final String _password = et_password.getText().toString();

        final MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, "" + register_json);

        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/CreatePassenger")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        // enqueue returns at once; OkHttp calls back on a background thread, so every view change
        // below goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Hides the progress dialog and shows a failure toast; the form stays open for
                // another try.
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
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read on the background thread before posting, because reading it
                    // is blocking network I/O.
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            try {
                                // Parsing Response for getting needed values
                                JSONObject responseJson = new JSONObject(myResponse);
                                AppLog.Log("TAG", "Register Response " + myResponse);
                                // The presence of "Object" is the success test; without it the
                                // "Code" text is shown as a toast instead.
                                JSONObject object = responseJson.optJSONObject("Object");
                                String Code = responseJson.optString("Code");

                                if (object != null) {
                                    object.optString("PhoneNumber");
                                    String LName = "" + object.optString("LastName");
                                    // The literal "null" is treated as missing. FirstName "Ana"
                                    // with LastName "null" gives "Ana"; with LastName "Lee" it
                                    // gives "Ana Lee".
                                    if (LName == null || TextUtils.isEmpty(LName) || LName.equalsIgnoreCase("null")) {
                                        LName = "" + object.optString("FirstName");
                                    } else {
                                        LName = "" + object.optString("FirstName") + " " + object.optString("LastName");
                                    }
                                    String FullName = LName;
                                    String _Gender = object.optString("Gender");
                                    String _email = object.optString("Email");
                                    boolean _IsActive = object.optBoolean("IsActive");
                                    // Saving all needed data in preference

                                    preferenceHelper.putLoginMobile(_phoneNumber);
                                    preferenceHelper.putLoginName(FullName);
                                    preferenceHelper.putLoginEmail(_email);
                                    preferenceHelper.putLoginSex(_Gender);
                                    preferenceHelper.putLoginPassword(_password);
                                    PreferenceHelper.getInstance(RegisterActivityForResult.this).putLoginTour(true);

                                    // An active account finishes with RESULT_OK. Otherwise the OTP
                                    // screen starts and this activity finishes without setResult,
                                    // so the caller gets the default cancelled result.
                                    if (_IsActive) {
                                        // Account already active: return to the caller
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        //signup Success. navigate to OTP Activity
                                        Intent intent = new Intent(activity, OTPVerificationActivityForResult.class);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                                        finish();
                                    }

                                } else {
                                    AppUtils.showToast(Code, activity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                stopAnimLoading();
                                if (!AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                } else {
                                    AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        }
                    });
                }
            }
        });
    }
}
