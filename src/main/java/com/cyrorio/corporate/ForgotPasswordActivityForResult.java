/*
 * Runs a two-step password reset screen: the user enters a phone number, the server is asked to
 * send a verification code, and then the code and a new password are posted to reset the account.
 * The methods state1, state2 and state3 switch one layout between phone entry, code-and-password
 * entry and a success panel, and onCreate starts in state1. Each button runs its own validator
 * first; then GetOTPCode or resetPassword posts JSON with OkHttp off the main thread and hands the
 * parsed reply back to the UI thread through runOnUiThread. Server errors from the reset call also
 * open a non-cancelable dialog held in mDialog, which onDestroy dismisses.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * View references are looked up once in onCreate, and the network callbacks touch them only inside
 * runOnUiThread, because OkHttp delivers results on a background thread.
 */
public class ForgotPasswordActivityForResult extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used as the Context for toasts, drawables, the network
     * check, the token lookup and the dialog, so it is null until onCreate runs.
     */
    Context activity;
    AppUtils utils;
    private PreferenceHelper preferenceHelper;
    private Toolbar toolbar;
    private EditText et_phone, et_otp, et_new_password, et_confirm_password;
    private CountryCodePicker countryCodePicker;
    private RobotoTextView tv_otp_respone, tvOTPNumber, tvOTPCurrentState;
    private AppCompatButton btnSignOut, btnResetPassword, btnContinue, btnVerifyAccount, btnOk, btnContinueApp,
            btnSendOTP, btnConfirmNActivate1, btnContinueLogin;
    Dialog dialog;
    private RelativeLayout relativeLayout_full;
    /**
     * Written in onCreate from the global night-mode setting before any view exists, and read
     * later by setDayNightMode to pick backgrounds.
     */
    private boolean isNightMode = false;
    private LinearLayout llOTPProgress, llIntialProgress, llFinalProgress, ll_otp_respone, llSendOTP, llEnterOTP,
            llConfirmPassword, llEnterPhone1, llEnterPhone2, llEnterOTP1, llEnterOTP2, llEnterOTP3, llConfirmNActivate1;
    private ImageView img_book_bus;
    AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Holds at most one error dialog; showDialogError dismisses the previous one before building a
     * new one, and onDestroy closes whatever is still showing.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so that the inflated views
        // take the day or night style.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_reset_password);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = ForgotPasswordActivityForResult.this;
        utils = new AppUtils(activity);
        preferenceHelper = PreferenceHelper.getInstance(activity);

        llEnterPhone1 = (LinearLayout) findViewById(R.id.llEnterPhone1);
        llEnterPhone2 = (LinearLayout) findViewById(R.id.llEnterPhone2);
        llEnterOTP1 = (LinearLayout) findViewById(R.id.llEnterOTP1);
        llEnterOTP2 = (LinearLayout) findViewById(R.id.llEnterOTP2);
        llEnterOTP3 = (LinearLayout) findViewById(R.id.llEnterOTP3);
        llConfirmPassword = (LinearLayout) findViewById(R.id.llConfirmPassword);

        et_phone = (EditText) findViewById(R.id.et_phone);
        et_otp = (EditText) findViewById(R.id.et_otp);
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);

        relativeLayout_full = (RelativeLayout) findViewById(R.id.relativeLayout_full);
        countryCodePicker = (CountryCodePicker) findViewById(R.id.ccp);
        // Links the picker to the phone field; isValidate later reads the picker's selected prefix
        // to decide the required length.
        countryCodePicker.registerPhoneNumberTextView(et_phone);

        llOTPProgress = (LinearLayout) findViewById(R.id.llOTPProgress);
        ll_otp_respone = (LinearLayout) findViewById(R.id.ll_otp_respone);
        llIntialProgress = (LinearLayout) findViewById(R.id.llIntialProgress);
        llFinalProgress = (LinearLayout) findViewById(R.id.llFinalProgress);
        tv_otp_respone = (RobotoTextView) findViewById(R.id.tv_otp_respone);

        img_book_bus = (ImageView) findViewById(R.id.img_book_bus);

        btnContinue = (AppCompatButton) findViewById(R.id.btnContinue);
        btnResetPassword = (AppCompatButton) findViewById(R.id.btnResetPassword);
        btnContinueLogin = (AppCompatButton) findViewById(R.id.btnContinueLogin);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);

        // Must come after every findViewById above, since state1 changes the visibility of those
        // layouts; the screen therefore always opens on phone entry.
        state1();

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a number that passes isValidate is sent, trimmed; a successful reply moves
                // the screen to state2.
                if (isValidate()) {
                    try {
                        GetOTPCode(et_phone.getText().toString().trim());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number sent here is read again from et_phone, which is hidden in
                // state2 but still holds the value used for the code request.
                if (isValidate2()) {
                    try {
                        resetPassword(et_phone.getText().toString().trim(), et_otp.getText().toString().trim(), et_new_password.getText().toString().trim());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        btnContinueLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown only on the success panel of state3; finishing returns to the screen that
                // started this one.
                finish();
            }
        });

        // Runs last because it needs both toolbar and relativeLayout_full to be looked up.
        setDayNightMode();


    }

    /**
     * In night mode only the background changes; in day mode the back arrow and a black title
     * colour are also set, so the toolbar stays readable on the light background.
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

    /**
     * The checks do not stop at the first failure: a later check can overwrite msg, and whatever
     * msg holds at the end is the one toast shown.
     */
    protected boolean isValidate() {

        String msg = null;
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            msg = "Please enter registered phone number";
        }

        // Nigerian numbers need 11 digits, Ghanaian numbers 10
        if (countryCodePicker.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+234")) {
            // The length is taken on the untrimmed text, so with +234 ten characters fail, exactly
            // eleven pass, and eleven digits plus a trailing space fail; any other prefix gets
            // only the emptiness check.
            if (et_phone.getText().toString().length() < 11 || et_phone.getText().toString().length() > 11) {
                et_phone.requestFocus();
                msg = "Please enter a valid mobile number";
            }

        } else if (countryCodePicker.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+233")) {
            if (et_phone.getText().toString().length() < 10 || et_phone.getText().toString().length() > 10) {
                et_phone.requestFocus();
                msg = "Please enter a valid mobile number";
            }
        }

        // A null msg means every check passed; otherwise the single stored message is toasted and
        // the caller sends nothing.
        if (msg == null) {
            return true;
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            return false;
        }

    }

    /**
     * Checks run in order and only the first failure is shown. Emptiness and the 6-character
     * minimum are tested on trimmed text, but the match uses the raw text. resetPassword receives the
     * trimmed value.
     */
    protected boolean isValidate2() {

        String msg = null;

        if (TextUtils.isEmpty(et_otp.getText().toString().trim())) {
            msg = "Please enter otp code";
        } else if (TextUtils.isEmpty(et_new_password.getText().toString().trim())) {
            msg = "Please enter new password";
        } else if (TextUtils.isEmpty(et_confirm_password.getText().toString().trim())) {
            msg = "Please confirm password";
        } else if (!et_new_password.getText().toString().equals(et_confirm_password.getText().toString())) {
            msg = "Password don't match";
        } else if (et_new_password.getText().toString().trim().length() < 6) {
            msg = "Minimum of 6 characters required for password";
        }


        if (msg == null) {
            return true;
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            return false;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button; the call still falls through to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Phone-entry step: only the two phone rows are visible and every progress and result panel is
     * hidden.
     */
    public void state1() {
        llEnterPhone1.setVisibility(View.VISIBLE);
        llEnterPhone2.setVisibility(View.VISIBLE);
        llEnterOTP1.setVisibility(View.GONE);
        llEnterOTP2.setVisibility(View.GONE);
        llEnterOTP3.setVisibility(View.GONE);

        llOTPProgress.setVisibility(View.GONE);
        ll_otp_respone.setVisibility(View.GONE);
        llIntialProgress.setVisibility(View.GONE);
        llFinalProgress.setVisibility(View.GONE);

    }

    /**
     * Code-entry step: phone rows hide, the three code and password rows and llIntialProgress
     * show, and the loading panel is cleared.
     */
    public void state2() {
        llEnterPhone1.setVisibility(View.GONE);
        llEnterPhone2.setVisibility(View.GONE);
        llEnterOTP1.setVisibility(View.VISIBLE);
        llEnterOTP2.setVisibility(View.VISIBLE);
        llEnterOTP3.setVisibility(View.VISIBLE);
        llOTPProgress.setVisibility(View.GONE);
        llIntialProgress.setVisibility(View.VISIBLE);
        llFinalProgress.setVisibility(View.GONE);
        ll_otp_respone.setVisibility(View.GONE);

    }

    /**
     * Success step: every input row and progress panel is hidden and only the result panel
     * ll_otp_respone stays visible, leaving btnContinueLogin as the way out.
     */
    public void state3() {
        llEnterPhone1.setVisibility(View.GONE);
        llEnterPhone2.setVisibility(View.GONE);
        llEnterOTP1.setVisibility(View.GONE);
        llEnterOTP2.setVisibility(View.GONE);
        llEnterOTP3.setVisibility(View.GONE);

        llOTPProgress.setVisibility(View.GONE);
        llIntialProgress.setVisibility(View.GONE);
        llFinalProgress.setVisibility(View.GONE);
        ll_otp_respone.setVisibility(View.VISIBLE);

    }

    /**
     * The loading state is only the visibility of llOTPProgress; each request shows it before
     * sending and every callback path hides it again.
     */
    void startAnimLoading() {
        llOTPProgress.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        llOTPProgress.setVisibility(View.GONE);
    }

    /**
     * Posts the phone number to the verification-code endpoint; the reply is expected to carry a
     * boolean under Object, and true moves the screen to state2.
     */
    private void GetOTPCode(String phone_number) throws IOException {

        // The return only leaves this runnable, so the network check is repeated below before the
        // request is built.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                    return;
                }
                startAnimLoading();
            }
        });
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }

        // A new client is built per request, each with 60-second connect, write and read timeouts,
        // so one stalled step can take up to a minute before onFailure runs.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // For a phone number P the body is the JSON object {"Username":"P"}.
        Map<String, String> map = new HashMap<>();
        map.put("Username", phone_number);

        JSONObject jsonObject = new JSONObject(map);
        AppLog.Log("TAG", "createBookingRefNew Params : " + jsonObject);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject + "");
        // The URL joins the configured base URL with the endpoint path, so the base must end with
        // a slash; the bearer token comes from AppUtils.getToken_2.
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/ForgotPasswordVerificationCode")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        // enqueue returns at once, so GetOTPCode itself finishes before any reply; results arrive
        // only in the callback.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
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

                    // The body is read here, off the main thread, because reading it does network
                    // I/O; only the finished string is passed to the UI thread.
                    final String myResponse = response.body().string();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(myResponse);
                                AppLog.Log("TAG", "getSearchBuses Response " + myResponse);
                                // optBoolean gives false for a missing key or a non-boolean value,
                                // so any reply without Object set to true is shown as an
                                // unregistered number.
                                if (jsonObject.optBoolean("Object")) {
                                    state2();
                                    stopAnimLoading();
                                } else {
                                    AppUtils.showToast("Phone number not registered.", activity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                stopAnimLoading();
                                // A reply that is not valid JSON is treated as an unregistered
                                // number unless the device has lost its connection, in which case
                                // the no-internet message is shown instead.
                                if (!AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                    return;
                                }
                                AppUtils.showToast("Phone number not registered.", activity);
                            }
                        }

                    });

                } catch (Exception e) {
                    // Reached when the body cannot be read, for example a null body; the same
                    // failure toast as onFailure is shown.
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

    /**
     * Same request pattern as GetOTPCode but for the reset endpoint; success is judged by a
     * non-empty Object string, and failure text comes from ShortDescription and Code.
     */
    private void resetPassword(String phone_number, String otp, String password) throws IOException {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                    return;
                }
                startAnimLoading();
            }
        });
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // The body carries three keys, Username, VerificationCode and NewPassword, all already
        // trimmed by the click handler.
        Map<String, String> map = new HashMap<>();
        map.put("Username", phone_number);
        map.put("VerificationCode", otp);
        map.put("NewPassword", password);

        JSONObject jsonObject = new JSONObject(map);
        // The body holds the verification code and new password, so only the user name is logged
        AppLog.Log("TAG", "resetPassword Params : Username=" + phone_number);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject + "");
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/ForgotPassword")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // On a transport failure the reset request hides the indicator and tells the user.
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

                    // Read off the main thread for the same reason as in GetOTPCode; any read
                    // error falls to the outer catch below.
                    final String myResponse = response.body().string();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                stopAnimLoading();
                                JSONObject jsonObject = new JSONObject(myResponse);
                                AppLog.Log("TAG", "resetPassword Response " + myResponse);
                                // optString returns an empty string for a missing key and the text
                                // null for a JSON null, which is why the checks below reject both.
                                String msg = jsonObject.optString("Object");
                                String code = jsonObject.optString("Code");
                                String shortDescription = jsonObject.optString("ShortDescription");
                                // Any other Object text counts as success and shows the success
                                // panel; the reply's content is not inspected further.
                                if (msg != null && !TextUtils.isEmpty(msg) && !msg.equalsIgnoreCase("null")) {
                                    state3();
                                    stopAnimLoading();
                                } else {
                                    // With ShortDescription D and Code C the toast reads "Error: D
                                    // C"; without a usable code it reads "Error: D", and D itself
                                    // may be empty.
                                    if (code != null && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null")) {
                                        AppUtils.showToast("Error: " + shortDescription + " " + code, activity);
                                    } else {
                                        AppUtils.showToast("Error: " + shortDescription, activity);
                                    }
                                    // The dialog is shown alongside the toast, and the screen
                                    // stays in state2 so the user can correct the code or password
                                    // and retry.
                                    showDialogError(shortDescription, code);
                                }

                            } catch (Exception e) {
                                // Unparseable replies show the no-internet message when the device
                                // is offline and the generic failure message otherwise.
                                e.printStackTrace();
                                stopAnimLoading();
                                if (!AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                    return;
                                }
                                AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                            }
                        }


                    });

                } catch (Exception e) {
                    // Covers a failure to read the body; the indicator is cleared so the form can
                    // be used again.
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


    /**
     * Builds a fresh non-cancelable dialog each time, so only its OK or verify button closes it.
     */
    public void showDialogError(String shortDescription, String code) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_forgotpassword_error);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        btnVerifyAccount = (AppCompatButton) mDialog.findViewById(R.id.btnVerifyAccount);
        btnOk = (AppCompatButton) mDialog.findViewById(R.id.btnOk);
        TextView text_msg = (TextView) mDialog.findViewById(R.id.text_msg);

        // When ShortDescription is empty or the text null, neither the message nor the verify
        // button's visibility is set, leaving the layout's defaults.
        if (shortDescription != null && !TextUtils.isEmpty(shortDescription) && !shortDescription.equalsIgnoreCase("null")) {
            if (code != null && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null")) {
                text_msg.setText(shortDescription + " " + code);
            } else {
                text_msg.setText(shortDescription);
            }

            // The verify-account button appears only for this exact sentence, compared without
            // regard to case; any other description hides it.
            if (shortDescription.equalsIgnoreCase("Your account has not been confirmed.")) {
                btnVerifyAccount.setVisibility(View.VISIBLE);
            } else {
                btnVerifyAccount.setVisibility(View.GONE);
            }
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

        btnVerifyAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    // Opens the verification screen on top of this one without finishing it, so
                    // going back returns here.
                    Intent intent = new Intent(ForgotPasswordActivityForResult.this, OTPVerificationNotLoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                }
            }
        });

        // The reply can arrive after the user has left; showing a dialog on a finishing activity
        // would fail, so it is skipped then.
        if (!((Activity) activity).isFinishing()) {
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leave its window attached to
        // a dead activity, so it is dismissed before super.onDestroy.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

}
