/*
 * Runs a two-step phone verification: the user enters a phone number, the server sends a
 * verification code, and the user submits that code for the server to check. The screen moves
 * between panel layouts through state1, state2, state4 and state5, which only toggle the
 * visibility of the layout groups. Both server calls use the same pattern. A network check and a
 * progress dialog are posted to the UI thread, then an OkHttp request is enqueued. Its callbacks,
 * which run on a background thread, post every UI change back through runOnUiThread. Once the code
 * is accepted, the continue button opens the dashboard as a fresh task.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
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

public class OTPVerificationNotLoginActivity extends AppCompatActivity {
    /**
     * This Activity, held as a Context for toasts, dialogs, preferences, AppUtils calls and
     * intents; onCreate assigns it before anything else uses it.
     */
    Context activity;
    private AppCompatButton btnSendOTP;
    private AppCompatButton btnContinueApp;
    private AppCompatButton btnConfirmNActivate1;
    private ImageView img_book_bus;
    AppUtils utils;
    Dialog dialog;
    private EditText et_otp;
    AVLoadingIndicatorView avloadingIndicatorView;
    private RobotoTextView tvResendOTP;
    private RobotoTextView tvOTPNumber;
    private PreferenceHelper preferenceHelper;
    private LinearLayout llOTPProgress;
    private LinearLayout llFinalProgress;
    private LinearLayout llConfirmNActivate1;
    private LinearLayout llIntialProgress;
    private LinearLayout llEnterOTP;
    private LinearLayout llEnterPhone1;
    private LinearLayout llSendOTP;
    private LinearLayout ll_otp_respone;
    private RobotoTextView tv_otp_respone;
    private EditText et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification_not_login);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity = OTPVerificationNotLoginActivity.this;
        utils = new AppUtils(activity);
        preferenceHelper = PreferenceHelper.getInstance(activity);
        llOTPProgress = findViewById(R.id.llOTPProgress);
        ll_otp_respone = findViewById(R.id.ll_otp_respone);
        llIntialProgress = findViewById(R.id.llIntialProgress);
        llFinalProgress = findViewById(R.id.llFinalProgress);
        llConfirmNActivate1 = findViewById(R.id.llConfirmNActivate1);
        llEnterOTP = findViewById(R.id.llEnterOTP);
        llSendOTP = findViewById(R.id.llSendOTP);
        llEnterPhone1 = findViewById(R.id.llEnterPhone1);
        tv_otp_respone = findViewById(R.id.tv_otp_respone);
        img_book_bus = findViewById(R.id.img_book_bus);
        et_phone = findViewById(R.id.et_phone);
        et_otp = findViewById(R.id.et_otp);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        tvResendOTP = findViewById(R.id.tvResendOTP);

        btnSendOTP = findViewById(R.id.btnSendOTP);
        btnContinueApp = findViewById(R.id.btnContinueApp);
        btnConfirmNActivate1 = findViewById(R.id.btnConfirmNActivate1);
        // Must run after every findViewById above, because it touches those views; the screen
        // opens on the phone-confirmation panel only.
        state1();

        btnConfirmNActivate1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isValidatePhone()) {
                    // The panel switches to code entry before the request is sent, so the user
                    // sees the code field even if the request later fails; failures only show a
                    // toast and do not switch back.
                    state2();
                    try {
                        // The IOException catch exists only because of the declared checked
                        // exception; the request is enqueued asynchronously, so network errors
                        // arrive through the OkHttp callbacks instead.
                        ResendOTPCode(et_phone.getText().toString().trim());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        btnSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && short-circuits: when the code field is empty, only the code toast appears
                // and the phone check is skipped, so at most one toast is shown per tap.
                if (isValidate() && isValidatePhone()) {
                    try {
                        VerifyCodeOnServer(et_phone.getText().toString().trim(), et_otp.getText().toString().trim());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        btnContinueApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(activity, DashboardActivity.class);
                // Clearing the task removes this screen and anything below it, so pressing back
                // from the dashboard cannot return to verification.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                finish();
            }
        });

        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmation dialog guards the resend. The negative button has no listener, so
                // it only dismisses the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle("Resend OTP Code?")
                        .setMessage("Are you sure you want to resend otp code?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The phone field is re-validated when the user confirms, because
                                // its contents are read at that moment and not when the first code
                                // was sent.
                                if (isValidatePhone()) {
                                    try {
                                        ResendOTPCode(et_phone.getText().toString().trim());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
                        .create().show();
            }
        });
    }

    /**
     * isValidatePhone method is called to validate the phone number input
     *
     * @return boolean
     */
    protected boolean isValidatePhone() {
        String errorMessage = null;
        // Only emptiness of the raw, untrimmed text is tested; the number's format is not checked
        // here.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            errorMessage = "Please enter the registered phone number";
        }
        if (errorMessage == null) {
            return true;
        } else {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * isValidate method is called to validate the verification code input
     *
     * @return boolean
     */
    protected boolean isValidate() {
        String errorMessage = null;
        // Unlike the phone check, the code is trimmed first, so a field holding only spaces is
        // rejected.
        if (TextUtils.isEmpty(et_otp.getText().toString().trim())) {
            errorMessage = "Please enter verification code";
        }
        if (errorMessage == null) {
            return true;
        } else {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button behaves like back; the superclass result is still returned for every
            // item.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Initial layout: only the phone confirm-and-activate group is visible, and every progress,
     * code-entry and response group is hidden.
     */
    public void state1() {
        llConfirmNActivate1.setVisibility(View.VISIBLE);
        llConfirmNActivate1.setVisibility(View.VISIBLE);
        llOTPProgress.setVisibility(View.GONE);
        llIntialProgress.setVisibility(View.GONE);
        llFinalProgress.setVisibility(View.GONE);
        ll_otp_respone.setVisibility(View.GONE);
        llEnterOTP.setVisibility(View.GONE);
        llSendOTP.setVisibility(View.GONE);
    }

    /**
     * Code-entry layout: the code field and its submit group are shown, and the phone-confirmation
     * group is hidden.
     */
    public void state2() {
        llConfirmNActivate1.setVisibility(View.GONE);
        llOTPProgress.setVisibility(View.GONE);
        llIntialProgress.setVisibility(View.GONE);
        llFinalProgress.setVisibility(View.GONE);
        ll_otp_respone.setVisibility(View.GONE);
        llEnterOTP.setVisibility(View.VISIBLE);
        llSendOTP.setVisibility(View.VISIBLE);
    }

    /**
     * Success layout: only the response group is shown, and the resend link is also hidden so no
     * further code can be requested.
     */
    public void state4() {
        llConfirmNActivate1.setVisibility(View.GONE);
        llOTPProgress.setVisibility(View.GONE);
        llIntialProgress.setVisibility(View.GONE);
        llFinalProgress.setVisibility(View.GONE);
        ll_otp_respone.setVisibility(View.VISIBLE);
        llEnterOTP.setVisibility(View.GONE);
        llSendOTP.setVisibility(View.GONE);
        tvResendOTP.setVisibility(View.GONE);
    }

    /**
     * Shown after a rejected code; it reuses the code-entry layout so the user can type another
     * code and try again.
     */
    public void state5() {
        state2();
    }

    void startAnimLoading2() {
        // Shows a modal progress dialog through a static AppUtils helper; each path that starts it
        // ends with stopAnimLoading2 on the UI thread.
        AppUtils.showCustomProgressDialog(activity, "", "Loading...", false);
    }

    void stopAnimLoading2() {
        AppUtils.removeCustomProgressDialog();
    }

    /**
     * Posts the phone number as Username, together with the code, to the VerifyCode endpoint. It
     * shows the success layout only when the response holds an "Object" whose IsActive is true.
     * Any other parsed reply shows "Incorrect verification code" and returns to code entry.
     */
    private void VerifyCodeOnServer(String username, String code) throws IOException {
        // The network check and spinner are posted to the UI thread. The check is repeated below,
        // so no request is built when offline.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                } else {
                    startAnimLoading2();
                }
            }
        });
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        // A new client is built for each call, with 60-second connect, write and read timeouts, so
        // a stalled server keeps the progress dialog up for up to a minute per phase.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // Each value is concatenated onto an empty string, so a null argument is sent as the text
        // "null" and never as JSON null.
        Map sMap = new HashMap();

        sMap.put("Username", "" + username);
        sMap.put("VerificationCode", "" + code);

        // The resulting body has the form {"Username":"<phone>","VerificationCode":"<code>"}.
        JSONObject json = new JSONObject(sMap);


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "" + json);
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/VerifyCode")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

        Call call = client.newCall(request);
        // OkHttp calls back on a background thread, so every view, toast or dialog change below is
        // wrapped in runOnUiThread.
        call.enqueue(new Callback() {
            public void onFailure(Call call, final IOException e) {
                // On failure the progress dialog is removed and a generic connectivity toast is
                // shown; the layout stays on code entry.
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading2();
                        AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
                    }
                });
            }

            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read here, on the background thread, because string() performs
                    // I/O and can be consumed only once; a read failure is handled by the outer
                    // catch.
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A reply that is not valid JSON throws here and lands in the
                                // catch below, which tells an offline state apart from other
                                // failures.
                                JSONObject new_response = new JSONObject(myResponse);
                                AppLog.Log("TAG", "VerifyCodeOnServer Response " + myResponse);

                                JSONObject object = new_response.optJSONObject("Object");
                                String succcess = new_response.optString("Code");

                                // The branch depends on the "Object" field and its IsActive flag.
                                // A missing Object or IsActive false both count as a wrong code,
                                // and the "Code" field does not affect the outcome.
                                if (object != null) {
                                    String phone_number = object.optString("PhoneNumber");
                                    String lastname = object.optString("LastName") + "";
                                    if (lastname == null || TextUtils.isEmpty(lastname) || lastname.equalsIgnoreCase("null")) {
                                        String firstname = object.optString("FirstName");
                                    } else {
                                        String displayName = object.optString("FirstName") + " " + object.optString("LastName");
                                    }
                                    String email = object.optString("Email");
                                    String gender = object.optString("Gender");
                                    boolean isactive = object.optBoolean("IsActive");
                                    // In both branches the progress dialog is removed; on success
                                    // the layout switches to the response panel, from which
                                    // btnContinueApp is reachable.
                                    if (isactive) {
                                        state4();
                                        stopAnimLoading2();
                                    } else {
                                        stopAnimLoading2();
                                        AppUtils.showToast("Incorrect verification code", activity);
                                        state5();
                                    }
                                } else {
                                    stopAnimLoading2();
                                    AppUtils.showToast("Incorrect verification code", activity);
                                    state5();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                stopAnimLoading2();
                                // Connectivity is checked again at this point so the toast
                                // reflects the current network state, not the state when the
                                // request started.
                                if (!AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                } else {
                                    AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading2();
                            AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the server to send a verification code for the given phone number, posting
     * {"Username":"<phone>"} to the ForgotPasswordVerificationCode endpoint. It is used both for
     * the first code after confirming the phone number and for the resend link. The request,
     * threading and error handling follow the same pattern as VerifyCodeOnServer.
     */
    private void ResendOTPCode(String username) throws IOException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                } else {
                    startAnimLoading2();
                }
            }
        });
        // This second check runs on the calling thread, so no request is built when offline; the
        // posted runnable above shows the toast.
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Map sMap = new HashMap();

        sMap.put("Username", "" + username);

        JSONObject json = new JSONObject(sMap);
        // The request parameters, including the phone number, are written to the app log before
        // sending.
        AppLog.Log("TAG", "ResendOTPCode Params : " + json);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "" + json);
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/ForgotPasswordVerificationCode")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();


        Call call = client.newCall(request);

        call.enqueue(new Callback() {
            public void onFailure(Call call, final IOException e) {
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading2();
                        AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
                    }
                });
            }

            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final String myResponse = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject new_response = new JSONObject(myResponse);
                                AppLog.Log("TAG", "ResendOTPCode Response " + myResponse);

                                String succcess = new_response.optString("Code");
                                // "Object" is read as a boolean: a missing or non-boolean value
                                // gives false, and a JSON true or the string "true" gives true.
                                boolean object = new_response.optBoolean("Object");

                                // Only a true result shows a confirmation toast; a false one
                                // removes the progress dialog without any message, leaving the
                                // user on the current layout.
                                if (object) {
                                    AppUtils.showToast("Verification code resent successfully", activity);
                                    stopAnimLoading2();
                                } else {
                                    stopAnimLoading2();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                stopAnimLoading2();
                                if (!AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                } else {
                                    AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading2();
                            AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
                        }
                    });
                }

            }
        });
    }
}
