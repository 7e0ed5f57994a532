/*
 * Runs a three-step password reset: the user enters a phone number, asks the server for a
 * verification code, then sends that code with a new password. The methods state1, state2 and
 * state3 show or hide groups of layouts to move between these steps. The two network methods
 * choose the next step: a true Object from the code request leads to state2, and a non-empty
 * Object from the reset request leads to state3. Each request is posted as JSON with OkHttp on a
 * background thread, and each result is passed back to the UI thread before views, toasts or
 * dialogs are touched. A failed reset opens an error dialog that can lead to account verification.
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
 * Keeps the views of all three steps as fields, so that the state methods and the network
 * callbacks can switch them without looking them up again.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private EditText et_phone, et_otp, et_new_password, et_confirm_password;
    private CountryCodePicker countryCodePicker;
    /**
     * Groups of layouts that the state methods show or hide as a set; llOTPProgress is also
     * switched on its own by startAnimLoading and stopAnimLoading.
     */
    private LinearLayout llSendOTP, llEnterOTP, llConfirmNActivate1, llOTPProgress, ll_otp_respone, llIntialProgress, llFinalProgress,
            llEnterPhone1, llEnterPhone2, llEnterOTP1, llEnterOTP2, llEnterOTP3, llConfirmPassword, llOTPCurrentState, llOTPNumber;
    private RelativeLayout relativeLayout_full;
    private AppCompatButton btnContinue, btnResetPassword, btnOk,btnContinueLogin,btnVerifyAccount;
    private RobotoTextView tv_otp_respone, tvOTPCurrentState, tvOTPNumber;
    private ImageView img_book_bus;
    /**
     * Set to this activity in onCreate and used as the Context for toasts, dialogs and intents;
     * showDialogError casts it back to Activity.
     */
    Context activity;
    AppUtils utils;
    private PreferenceHelper preferenceHelper;
    /**
     * The error dialog from showDialogError, kept so that a newer error can dismiss the older
     * dialog before replacing it.
     */
    private Dialog mDialog;
    AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Set in onCreate from the app-wide night mode and read by setDayNightMode to choose the
     * background and toolbar styling.
     */
    private boolean isNightMode=false;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the inflated views use it;
        // only MODE_NIGHT_YES picks the dark theme, so any other default mode gets the day theme.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode=true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode=false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_reset_password);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose click reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        utils = new AppUtils(activity);
        preferenceHelper = PreferenceHelper.getInstance(activity);

        llEnterPhone1 = findViewById(R.id.llEnterPhone1);
        llEnterPhone2 = findViewById(R.id.llEnterPhone2);
        llEnterOTP1 = findViewById(R.id.llEnterOTP1);
        llEnterOTP2 = findViewById(R.id.llEnterOTP2);
        llEnterOTP3 = findViewById(R.id.llEnterOTP3);
        llConfirmPassword = findViewById(R.id.llConfirmPassword);

        et_phone = findViewById(R.id.et_phone);
        et_otp = findViewById(R.id.et_otp);
        et_new_password = findViewById(R.id.et_new_password);
        et_confirm_password = findViewById(R.id.et_confirm_password);
        relativeLayout_full = findViewById(R.id.relativeLayout_full);

        countryCodePicker = findViewById(R.id.ccp);
        // Links the picker to the phone field, but the requests later send only the text typed in
        // et_phone, without the picker's country code.
        countryCodePicker.registerPhoneNumberTextView(et_phone);

        llOTPProgress = findViewById(R.id.llOTPProgress);
        ll_otp_respone = findViewById(R.id.ll_otp_respone);
        llIntialProgress = findViewById(R.id.llIntialProgress);
        llFinalProgress = findViewById(R.id.llFinalProgress);
        llOTPCurrentState = findViewById(R.id.llOTPCurrentState);
        llOTPNumber = findViewById(R.id.llOTPNumber);
        tv_otp_respone = findViewById(R.id.tv_otp_respone);

        img_book_bus = findViewById(R.id.img_book_bus);

        btnContinue = findViewById(R.id.btnContinue);
        btnResetPassword = findViewById(R.id.btnResetPassword);
        btnContinueLogin = findViewById(R.id.btnContinueLogin);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);

        // Starts on the phone step with every other group hidden, before any listener can fire.
        state1(); //check phone number

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A valid number starts the code request; an invalid one has already shown its
                // toast inside isValidate.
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
                // The phone field is read again here; it has been hidden since state2, so it still
                // holds the number that received the code.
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
                // Clearing the task together with NEW_TASK leaves StartActivity as the only
                // activity, so back cannot return to this reset screen.
                Intent intent = new Intent(activity, StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        // Runs last because it uses toolbar and relativeLayout_full, which must already be found.
        setDayNightMode();
    }

    /**
     * Night mode changes only the background and leaves the toolbar to the dark theme; day mode
     * also sets the back-arrow icon and a black title.
     */
    private void setDayNightMode() {
        if(isNightMode){//dark mode
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        }else{
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }



    /**
     * Returns false and shows a single toast when the number fails. The checks do not exclude each
     * other, so a later one overwrites msg: with +234 selected, an empty field reports the
     * invalid-number message instead of the empty-field one. Only +234 and +233 have length rules;
     * for any other country, any non-blank text passes.
     */
    protected boolean isValidate() {
        boolean flag = true;
        String msg = null;
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            msg = "Please enter registered phone number";
        }
        // The lengths use the text without trimming, so an 11-digit entry passes here while the
        // same entry with a trailing space counts 12 characters and fails.
        if (countryCodePicker.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+234")) {
            if (et_phone.getText().toString().length() < 11 || et_phone.getText().toString().length() > 11) {
                msg = "Please enter a valid mobile number";
                et_phone.requestFocus();
            }
        } else if (countryCodePicker.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+233")) {
            // The same rule for +233, which requires exactly 10 characters.
            if (et_phone.getText().toString().length() < 10 || et_phone.getText().toString().length() > 10) {
                msg = "Please enter a valid mobile number";
                et_phone.requestFocus();
            }
        }

        if (msg != null) {
            flag = false;
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }

        return flag;
    }

    /**
     * The checks run in order and only the first failure is reported. The match uses the text
     * without trimming; the 6-character minimum uses the trimmed text that is sent.
     */
    protected boolean isValidate2() {
        boolean flag = true;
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

        if (msg != null) {
            flag = false;
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }

        return flag;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back, and the call still goes on to super.onOptionsItemSelected
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Phone step: only the two phone groups are shown; llOTPCurrentState and llOTPNumber are left
     * as the layout set them.
     */
    public void state1() {
        llEnterPhone1.setVisibility(View.VISIBLE);
        llEnterPhone2.setVisibility(View.VISIBLE);
        llEnterOTP1.setVisibility(View.GONE);
        llEnterOTP2.setVisibility(View.GONE);
        llEnterOTP3.setVisibility(View.GONE);
        llConfirmPassword.setVisibility(View.GONE);
        llOTPProgress.setVisibility(View.GONE);
        ll_otp_respone.setVisibility(View.GONE);
        llIntialProgress.setVisibility(View.GONE);
        llFinalProgress.setVisibility(View.GONE);
    }

    /**
     * Code step: hides the phone groups and shows the code, password and confirm groups together
     * with llIntialProgress.
     */
    public void state2() {
        llEnterPhone1.setVisibility(View.GONE);
        llEnterPhone2.setVisibility(View.GONE);
        llEnterOTP1.setVisibility(View.VISIBLE);
        llEnterOTP2.setVisibility(View.VISIBLE);
        llEnterOTP3.setVisibility(View.VISIBLE);
        llConfirmPassword.setVisibility(View.VISIBLE);
        llOTPProgress.setVisibility(View.GONE);
        llIntialProgress.setVisibility(View.VISIBLE);
        llFinalProgress.setVisibility(View.GONE);
        ll_otp_respone.setVisibility(View.GONE);
    }

    /**
     * Final step: hides every input and progress group, including the two state rows that the
     * other steps leave alone, and shows only the response panel.
     */
    public void state3() {
        llEnterPhone1.setVisibility(View.GONE);
        llEnterPhone2.setVisibility(View.GONE);
        llEnterOTP1.setVisibility(View.GONE);
        llEnterOTP2.setVisibility(View.GONE);
        llEnterOTP3.setVisibility(View.GONE);
        llConfirmPassword.setVisibility(View.GONE);
        llOTPProgress.setVisibility(View.GONE);
        llIntialProgress.setVisibility(View.GONE);
        llFinalProgress.setVisibility(View.GONE);
        llOTPCurrentState.setVisibility(View.GONE);
        llOTPNumber.setVisibility(View.GONE);
        ll_otp_respone.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the loading panel; both network methods call this only from inside runOnUiThread.
     */
    void startAnimLoading() {
        llOTPProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Every outcome of a request calls this: success, an error reply, a parse failure or a network
     * failure.
     */
    void stopAnimLoading() {
        llOTPProgress.setVisibility(View.GONE);
    }

    /**
     * Puts ch before the first character and then before each character whose index is a multiple
     * of distance. For distance 3, the string "abcdef" and '-', indexes 0 and 3 match, which gives
     * "-abc-def". An empty string gives an empty result, and a distance of 0 throws
     * ArithmeticException from the modulo.
     */
    public static String insertCharacterForEveryNDistance(int distance, String string, char ch) {

        /*
         * @param number of character after which the specified character
         * to be repeated
         *
         * @param input string
         *
         * @param character to be inserted
         */

        //Initialize a StringBuilder to store the final string
        StringBuilder builtString = new StringBuilder();

        //convert the string to a charArray for comparison
        char[] stringInCharArray = string.toCharArray();

        //Compare String index with distance to insert characters
        for (int i = 0; i < stringInCharArray.length; i++) {

            //check index
            if (i % distance == 0) {
                // The separator goes before the character, so any non-empty result starts with ch.
                builtString.append(ch);
                builtString.append(stringInCharArray[i]);
            } else {
                builtString.append(stringInCharArray[i]);
            }
        }

        //return constructed string as String
        return builtString.toString();
    }

    /**
     * Asks the server to send a verification code for the given number. The method returns before
     * the reply arrives: the call is queued, and onResponse or onFailure later runs on an OkHttp
     * thread and passes its work back to the UI thread.
     */
    private void GetOTPCode(String userName) throws IOException {
        // Called from a click, so this Runnable runs right away on the UI thread. Its return
        // leaves only the Runnable, so the check is repeated below before the request is built.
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

        // A new client with 60-second connect, write and read timeouts is built on each call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Map<String, String> params = new HashMap<>();
        params.put("Username", userName);
        JSONObject parameter = new JSONObject(params);
        AppLog.Log("TAG", "GetOTPCode Params : " + parameter);
        // Adding "" to the JSONObject turns it into its JSON text, here {"Username": userName},
        // which becomes the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter + "");

        // The endpoint is the environment's base URL plus a fixed path, and the bearer token comes
        // from AppUtils.getToken_2.
        Request request = new Request.Builder().url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/ForgotPasswordVerificationCode").post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
                public void onFailure(Call call, IOException e) {
                // Cancels the call that has already failed, then reports the failure on the UI
                // thread, because OkHttp runs its callbacks on another thread.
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
                    // The body is read here on the OkHttp thread because reading it can block; a
                    // read failure or a missing body goes to the outer catch.
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(myResponse);
                                AppLog.Log("TAG", "GetOTPCode Response " + myResponse);
                                // optBoolean gives false when Object is missing or is not a
                                // boolean, so only a true value counts as success.
                                boolean objectBoolean = jsonObject.optBoolean("Object");
                                String code = jsonObject.optString("Code");

                                // Success moves to the code step. Otherwise the server's Code is
                                // shown when it is present and is not the text null, and a
                                // not-registered message is shown when it is missing.
                                if (objectBoolean) {
                                    state2();
                                    stopAnimLoading();
                                } else{
                                    if (code != null && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null")) {
                                        AppUtils.showDialogWindow("" + code, activity);
                                    } else {
                                        AppUtils.showDialogWindow("Phone number not registered.", activity);
                                    }
                            }
                            } catch (Exception e) {
                                e.printStackTrace();
                                stopAnimLoading();
                                // A reply that is not valid JSON ends up here; the message depends
                                // on whether the device is offline at this moment.
                                if (!AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                    return;
                                }
                                AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Reached when reading the body fails; the toast is posted to the UI thread
                    // like the other outcomes.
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
     * Sends the number, the code and the new password. Like GetOTPCode, it checks the network,
     * shows the loader, queues a POST and handles the reply on the UI thread.
     */
    private void resetPassword(String userName, String otp, String password) throws IOException {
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

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Map<String, String> params = new HashMap<>();
        params.put("Username", userName);
        params.put("VerificationCode", otp);
        params.put("NewPassword", password);
        JSONObject parameter = new JSONObject(params);
        // Only the user name is logged; the code and the new password stay out of the log
        AppLog.Log("TAG", "resetPassword Params : Username=" + userName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), parameter + "");

        // Uses the same headers as the code request but posts to the ForgotPassword path.
        Request request = new Request.Builder().url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/ForgotPassword").post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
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
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObject;
                            try {
                                // The loader is stopped first, so it goes away whether the parsing
                                // below succeeds or throws.
                                stopAnimLoading();
                                jsonObject = new JSONObject(myResponse);
                                AppLog.Log("TAG", "resetPassword Response " + myResponse);
                                // Object is read as text, so any value other than empty or the
                                // text null counts as success and moves to state3, including a
                                // boolean true.
                                String object = jsonObject.optString("Object");
                                String code = jsonObject.optString("Code");
                                String ShortDescription = jsonObject.optString("ShortDescription");
                                if (object != null && !TextUtils.isEmpty(object) && !object.equalsIgnoreCase("null")) {
                                    state3();
                                } else {
                                    // On failure the short description is shown in a toast, with
                                    // the code added when present; for example, ShortDescription
                                    // "Invalid code" with Code "E1" shows "Error: Invalid code
                                    // E1". The same details then open the error dialog.
                                    if (code != null && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null")) {
                                        AppUtils.showToast("Error: "+ShortDescription + " " + code, activity);
                                    } else {
                                        AppUtils.showToast("Error: "+ShortDescription, activity);
                                    }
                                    showDialogError(ShortDescription, code);
                                }
                            } catch (Exception e) {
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
     * Builds a new dialog each time, after dismissing any earlier one. The dialog cannot be closed
     * with back or by tapping outside it, so only btnOk or btnVerifyAccount closes it.
     */
    public void showDialogError(String ShortDescription, String errorCode) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_forgotpassword_error);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        btnVerifyAccount = mDialog.findViewById(R.id.btnVerifyAccount);
        btnOk = mDialog.findViewById(R.id.btnOk);
        TextView text_msg = mDialog.findViewById(R.id.text_msg);

        // With no usable description, the message text and the verify button keep whatever the
        // dialog layout gives them.
        if (ShortDescription != null && !TextUtils.isEmpty(ShortDescription) && !ShortDescription.equalsIgnoreCase("null")) {
            if (errorCode != null && !TextUtils.isEmpty(errorCode) && !errorCode.equalsIgnoreCase("null")) {
                text_msg.setText(ShortDescription + " " + errorCode);
            } else {
                text_msg.setText(ShortDescription);
            }

            // Only this exact server message, ignoring case, offers the verify button; the
            // comparison uses the description alone, not the code added to the shown text.
            if (ShortDescription.equalsIgnoreCase("Your account has not been confirmed.")) {
                btnVerifyAccount.setVisibility(View.VISIBLE);
            } else {
                btnVerifyAccount.setVisibility(View.GONE);
            }
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

        // Closes the dialog and opens the verification screen without finishing this one, so back
        // returns here.
        btnVerifyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                    Intent intent = new Intent(ForgotPasswordActivity.this, OTPVerificationNotLoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                }
            }
        });

        // Show the dialog only while the activity is still running
        if(!((Activity) activity).isFinishing()) {
            mDialog.show();
        }
    }
}
