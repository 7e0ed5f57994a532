/*
 * Lets the user type a booking reference code and look it up on the server. Tapping the button
 * validates the trimmed text, then getBookingStatus checks connectivity, shows a progress dialog
 * and sends an asynchronous GET with a bearer token. The OkHttp callbacks run off the main thread,
 * so every view and dialog change is posted through runOnUiThread. When the response holds a
 * non-empty "Object" array, the raw JSON is handed to BookingStatusResultActivity through its
 * static field, that screen starts and this one finishes; otherwise an error dialog appears.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckBookingStatusActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RelativeLayout relativeLayout_full;
    Context activity;
    private PreferenceHelper preferenceHelper;
    private boolean isNightMode = false;
    AVLoadingIndicatorView avloadingIndicatorView;
    private EditText bookingNumber;
    private AppCompatButton button_check_status;
    private Dialog mDialog;
    private RobotoRegularTextView mTryAgainButton, dialog_error_title, dialog_error_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // get the day or dark style; the flag is kept for setDayNightMode.
        if (AppCompatDelegate.getDefaultNightMode() ==
            AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_booking_status);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.check_booking_status);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar was called on
        // the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This Context is the one passed to the toasts, dialogs, network check and token lookup in
        // the request code.
        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);

        bookingNumber = findViewById(R.id.bookingNumber);
        button_check_status = findViewById(R.id.button_check_status);
        button_check_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidate()) {
                    // getBookingStatus declares IOException, but it enqueues the call, so failures
                    // during the request arrive in onFailure rather than in this catch.
                    try {
                        // The code is trimmed here, and isValidate checks the trimmed text, so
                        // input made only of spaces does not pass validation.
                        getBookingStatus(bookingNumber.getText().toString().trim());
                    } catch (IOException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        });
        // Runs after the toolbar is set up, because it changes that toolbar's icon and title
        // color.
        setDayNightMode();
    }

    private void setDayNightMode() {
        // Only day mode sets an explicit back arrow and a black title; in night mode the toolbar
        // keeps what the dark theme gives it.
        if (!isNightMode) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
        }
    }

    private void getBookingStatus(String strTripId) throws IOException {
        // With no network a toast is shown before the loader starts, so there is nothing to
        // dismiss.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            return;
        }
        // The click handler already runs on the main thread, so runOnUiThread calls
        // startAnimLoading at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnimLoading();
            }
        });
        // Each check builds a new client with 60-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .
                writeTimeout(60, TimeUnit.SECONDS)
            .
                readTimeout(60, TimeUnit.SECONDS)
            .
                build();

        MediaType mediaType = MediaType.parse("application/json");
        // The code is appended to the path as given, so a code of ABC123 requests the base URL
        // followed by api/bookings/alldetails/ABC123.
        Request request = new Request.Builder()
            .url(EnvProps.Companion.getResource().getBaseURL() +
                "api/bookings/alldetails/" + strTripId)
            .get()
            .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
            .addHeader("content-type", "application/json")
            .addHeader("cache-control", "no-cache")
            .build();

        // enqueue returns at once; both callbacks run on an OkHttp background thread, which is why
        // each UI step below is wrapped in runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                runOnUiThread(new Runnable() {
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showDialogWindow(
                            getResources().getString(R.string.network_connection_failure),
                            activity);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // The body is read on the background thread; an error while reading goes to
                    // the outer catch, which stops the loader and shows the failure dialog.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getBookingStatus Response : " + myResponse);
                    if (myResponse != null) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                stopAnimLoading();
                                try {
                                    JSONObject responseObj = new JSONObject(myResponse);
                                    // optJSONArray gives null when "Object" is missing or is not
                                    // an array, so those cases and an empty array all lead to the
                                    // invalid reference code dialog.
                                    JSONArray dataObj = responseObj.optJSONArray("Object");

                                    if (dataObj != null && dataObj.length() > 0) {
                                        // The result screen reads the raw response from this
                                        // static field rather than from Intent extras, so it has
                                        // to be set before startActivity.
                                        BookingStatusResultActivity.jsonResponse = myResponse;
                                        Intent detailActivity = new Intent(CheckBookingStatusActivity.this, BookingStatusResultActivity.class);
                                        startActivity(detailActivity);
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                                        // Finishing removes the search form from the back stack,
                                        // so going back from the result does not return here.
                                        finish();
                                    } else {
                                        AppUtils.showDialogWindow(
                                            getResources()
                                            .getString(R.string.booking_status_invalid_refcode),
                                            activity);
                                    }
                                } catch (Exception e) {
                                    // A response that is not valid JSON is reported to
                                    // Crashlytics and a failure dialog appears; the loader has
                                    // already been stopped.
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    AppUtils.showDialogWindow(
                                        getResources().getString(R.string.network_connection_failure),
                                        activity);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            stopAnimLoading();
                            AppUtils.showDialogWindow(
                                getResources().getString(R.string.network_connection_failure),
                                activity);
                        }
                    });
                }
            }
        });
    }

    /**
     * Only one rule is checked: a blank code leaves strError set, shows it as a long toast and
     * returns false; any other text returns true.
     */
    protected boolean isValidate() {
        String strError = null;
        if (TextUtils.isEmpty(bookingNumber.getText().toString().trim())) {
            strError = "Please enter the reference code from your confirmation";
        }
        if (strError == null) {
            return true;
        } else {
            Toast.makeText(activity, strError, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the progress dialog kept by AppUtils, with an empty title and message.
     */
    void startAnimLoading() {
        AppUtils.showCustomProgressDialogNew(activity, "", "", false);
    }

    /**
     * Each response and failure path calls this on the UI thread before it shows a dialog or
     * leaves the screen.
     */
    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }
}
