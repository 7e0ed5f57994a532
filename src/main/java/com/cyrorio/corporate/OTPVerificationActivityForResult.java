/*
 * Activity that asks for a verification code, posts it with the stored login mobile to a verify
 * endpoint, and on an active user stores that user's profile in preferences and returns RESULT_OK
 * to its caller through a success dialog. A resend link, after a confirm dialog, posts the mobile
 * to a second endpoint and reports by toast whether the code was sent. Both requests go through
 * OkHttp enqueue, so their callbacks run off the main thread and post every UI change back with
 * runOnUiThread. A sign-out link clears the login and restarts the app at StartActivity in a fresh
 * task.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.methodLoaders.verifyUserLoader.VerifyUserLoader;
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

@SuppressWarnings({"ALL", "ConstantConditions"})
public class OTPVerificationActivityForResult extends AppCompatActivity {

    // Set to this activity in onCreate and passed as the Context to every helper, dialog and
    // preference call.
    Context activity;
    AVLoadingIndicatorView avloadingIndicatorView;
    Dialog dialog;
    private Toolbar toolbar;
    private AppCompatButton btnSendOTP;
    private EditText et_otp;
    private LinearLayout ll_SignOut;
    private RelativeLayout relativeLayout_full;
    private TextView tvResendOTP;
    private TextView text_view_otp_guide;


    // Decided in onCreate before super.onCreate, then read by setDayNightMode to pick the
    // background.
    private boolean isNightMode = false;

    // Source of the login mobile sent as Username in both requests, and where a verified user's
    // profile is written.
    private PreferenceHelper preferenceHelper;

    AppUtils utils;

    private VerifyUserLoader verifyUserLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView, or the layout would
        // inflate with the default theme.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification_for_result);
        activity = OTPVerificationActivityForResult.this;

        utils = new AppUtils(activity);

        preferenceHelper = PreferenceHelper.getInstance(activity);

// Initialize views
        et_otp = findViewById(R.id.et_otp);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        relativeLayout_full = findViewById(R.id.relativeLayout_full);
        ll_SignOut = findViewById(R.id.ll_SignOut);
        tvResendOTP = findViewById(R.id.tvResendOTP);
        text_view_otp_guide = findViewById(R.id.text_view_otp_guide);
        btnSendOTP = findViewById(R.id.btnSendOTP);

// btnSendOTP listener
        btnSendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidate shows its own toast on empty input, so nothing else is needed on the
                // false path.
                if (isValidate()) {
                    try {
                        // The trimmed text is sent, matching what isValidate checked.
                        VerifyCodeOnServer(et_otp.getText().toString().trim());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

// ll_SignOut listener
        ll_SignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs before the restart so StartActivity sees the user as signed out.
                preferenceHelper.Logout();
                Intent in = new Intent(activity, StartActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back
                // cannot return here after signing out.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                finish();
            }
        });

// tvResendOTP listener
        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button has a null listener, so "no" only closes the dialog and no
                // request is made.
                new AlertDialog.Builder(activity)
                        .setTitle("Resend OTP Code?")
                        .setMessage("Are you sure you want to resend otp code?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                try {
                                    ResendOTPCode();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).create().show();
            }
        });

        setData();

        // Must run after relativeLayout_full is bound above, since it sets that view's background.
        setDayNightMode();

    }

    private void setDayNightMode() {
        if (isNightMode) {
// Night Mode
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        } else {
// Day Mode
            // toolbar is never bound in this activity
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
                toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
            }
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }

    private void setData() {
        // The template's "{phone}" placeholder is filled only when the stored mobile is non-null,
        // non-empty and not the text "null"; otherwise the placeholder stays in the shown text.
        // For example a template "Code sent to {phone}" with mobile "555" shows "Code sent to
        // 555".
        String guide = getString(R.string.text_otp_guide);

        if (preferenceHelper.getLoginMobile() != null &&
                !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) &&
                !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            guide = guide.replace("{phone}", preferenceHelper.getLoginMobile());
        }

        text_view_otp_guide.setText(guide);
    }

    // This checks the trimmed text, so input of only spaces is rejected here, matching the code
    // that is sent.
    protected boolean isValidate() {
        // A null message means no check failed; only the empty-code check exists now.
        String message = null;
        if (TextUtils.isEmpty(et_otp.getText().toString().trim())) {
            message = "Please enter verification code";
        }
        if (message == null) {
            return true;
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes back, and the call still falls through to super.onOptionsItemSelected for
            // every item.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        // Used only by the verify request; its matching stop is stopAnimLoading.
        AppUtils.showCustomProgressDialogNew(activity, "", "", false);
    }

    void stopAnimLoading() {
        // Both stop methods call the same removeCustomProgressDialog, so either one closes
        // whichever progress dialog AppUtils is showing.
        AppUtils.removeCustomProgressDialog();
    }

    void startAnimLoading2() {
        // Used only by the resend request, with its own message text.
        AppUtils.showCustomProgressDialog(activity, "", "Resending OTP Code...", false);
    }

    void stopAnimLoading2() {
        AppUtils.removeCustomProgressDialog();
    }


    // The network check chooses between a toast and the spinner; offline, no request is built.
    private void VerifyCodeOnServer(String otpcode) throws IOException {

        // Called from a click handler on the main thread, so runOnUiThread runs this block at
        // once, before the second network check below.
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
        // The check is repeated here because the runnable cannot return from this method; offline,
        // the toast is all the user gets.
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }

// Create Ok Http Client
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

// Create Request Body
        Map<String, String> params = new HashMap<>();
        // The server identifies the user by the stored login mobile, not by anything typed on this
        // screen.
        params.put("Username", preferenceHelper.getLoginMobile());
        params.put("VerificationCode", otpcode);
        // With mobile "555" and code "1234" the body is a JSON object with Username "555" and
        // VerificationCode "1234"; HashMap order decides key order.
        JSONObject jsonObject = new JSONObject(params);
        // Adding "" turns the JSONObject into its JSON text.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject + "");

// Create Abstract Request
        Request r = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/VerifyCode")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

// Make call
        Call call = client.newCall(r);

// Enqueue

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Reached on timeouts or connection errors; the spinner is stopped and a
                // connectivity toast shown.
                call.cancel();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read here on the worker thread, since string() does I/O and may
                    // be read only once; the UI runnable gets the finished text.
                    final String myResponse = response.body().string();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                // Non-JSON text throws here and lands in the inner catch below.
                                JSONObject obj = new JSONObject(myResponse);
                                AppLog.Log("TAG", "getSearchBuses Response " + myResponse);

                                // optJSONObject gives null when "Object" is missing or not an
                                // object, which is treated as a wrong code.
                                JSONObject userObj = obj.optJSONObject("Object");
                                String code = obj.optString("Code");
                                if (userObj != null) {

                                    String MobileNumber = userObj.optString("PhoneNumber");
                                    // The "" prefix keeps fName non-null; optString gives "null"
                                    // for a JSON null, hence the text check below.
                                    String fName = "" + userObj.optString("LastName");
                                    String name = "";
                                    // With FirstName "Ann" and LastName "Lee" the name is "Ann
                                    // Lee"; with LastName empty or "null" it is just "Ann".
                                    if (fName != null &&
                                            !TextUtils.isEmpty(fName) &&
                                            !fName.equalsIgnoreCase("null")) {
                                        name = userObj.optString("FirstName") + " " + userObj.optString("LastName");
                                    } else {
                                        name = userObj.optString("FirstName");
                                    }
                                    String email = userObj.optString("Email");
                                    String sex = userObj.optString("Gender");
                                    // optBoolean gives false when IsActive is missing, so such a
                                    // response is reported as an incorrect code.
                                    boolean isActive = userObj.optBoolean("IsActive");

                                    // The profile and tour flags are saved before IsActive is
                                    // checked, so an inactive user's data is also stored.
                                    preferenceHelper.putLoginMobile(MobileNumber);
                                    preferenceHelper.putLoginName(name);
                                    preferenceHelper.putLoginEmail(email);
                                    preferenceHelper.putLoginSex(sex);
                                    PreferenceHelper.getInstance(activity).putLoginTour(true);

                                    PreferenceHelper.getInstance(activity).putAppTour(true);

                                    if (isActive) {
                                        // The success dialog, not this callback, finishes the
                                        // activity and sets the result.
                                        showSuccessWindow("Verified! Return Home", activity);
                                        stopAnimLoading();
                                    } else {
                                        stopAnimLoading();
                                        AppUtils.showDialogWindow("Incorrect verification code", activity);
                                    }

                                } else {
                                    stopAnimLoading();
                                    AppUtils.showDialogWindow("Incorrect verification code", activity);
                                }


                            } catch (Exception e) {
                                // Parse or UI errors end here; the network is checked again only
                                // to choose between the two toasts.
                                e.printStackTrace();

                                stopAnimLoading();
                                if (!AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                } else {
                                    AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Reached when reading the body fails, such as an IOException mid-read or a
                    // null body.
                    e.printStackTrace();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
                        }
                    });
                }
            }
        });

    }

    // Same flow as VerifyCodeOnServer, but sends only Username to a different endpoint and uses
    // the second progress dialog.
    private void ResendOTPCode() throws IOException {

        // Called from the confirm dialog's click on the main thread, so this runs before the check
        // below.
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

// Create Ok Http Client
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

// Create Request Body
        Map<String, String> params = new HashMap<>();
        params.put("Username", preferenceHelper.getLoginMobile());
        JSONObject jsonObject = new JSONObject(params);
        // Logs the request body, which holds the login mobile.
        AppLog.Log("TAG", "ResendOTPCode Params : " + jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject + "");

// Create Abstract Request
        Request r = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/ForgotPasswordVerificationCode")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();

// Make call
        Call call = client.newCall(r);

// Enqueue

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        stopAnimLoading2();
                        AppUtils.showToast(getResources().getString(R.string.connectivity_failure_text), activity);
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

                            try {

                                JSONObject obj = new JSONObject(myResponse);
                                AppLog.Log("TAG", "ResendOTPCode Response " + myResponse);

                                String code = obj.optString("Code");
                                // optBoolean gives false when "Object" is missing or not a
                                // boolean, so such a reply shows the failure toast.
                                boolean isSent = obj.optBoolean("Object");
                                if (isSent) {

                                    AppUtils.showToast("Verification code resent successfully", activity);
                                    stopAnimLoading2();
                                } else {
                                    stopAnimLoading2();
                                    AppUtils.showToast("Unable to resend verification code", activity);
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


    // Static, so it is shared by every instance of this activity; an earlier dialog is dismissed
    // before a new one replaces it.
    private static Dialog mDialog;

    // The dialog cannot be cancelled by back or an outside touch, so its OK text is the only way
    // out and the only place RESULT_OK is set.
    private void showSuccessWindow(String str, Context context) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_window);

        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        //initialize text views
        TextView introTransText = mDialog.findViewById(R.id.text_ok);
        TextView text_msg = mDialog.findViewById(R.id.text_msg);

        // The message is applied only when non-empty and not the text "null"; otherwise the
        // layout's own text stays.
        if (str != null &&
                !TextUtils.isEmpty(str) &&
                !str.equalsIgnoreCase("null")) {
            text_msg.setText(str);
        }

        // OK sets RESULT_OK with an empty intent, finishes, then dismisses and clears the static
        // dialog; the null check stops a second tap from repeating this.
        introTransText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    Intent returnIntent = new Intent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                    mDialog.dismiss();
                    mDialog = null;
                }
            }
        });
        // The cast requires the context to be an Activity, which holds for the only caller passing
        // this activity; showing is skipped while it is finishing.
        if (!((Activity) context).isFinishing()) {
            //show dialog
            mDialog.show();
        }
    }

}
