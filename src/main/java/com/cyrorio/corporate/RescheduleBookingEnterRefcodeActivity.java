/*
 * Screen where the user enters a booking reference code; it posts the code to the ticket booking
 * search endpoint and routes by how many bookings come back. For exactly one, it saves the code,
 * seat management id, seat number and route id in PreferenceHelper and pushes
 * RescheduleBookingDateFragment, which reads those values back when its search runs. For several,
 * the raw response goes to RescheduleBookingMultipleRefcodeFragment through a static field, and
 * for none an invalid-refcode toast is shown. The loading indicator is shown before the request
 * and hidden when the call fails or its response has been handled.
 */
package com.cyrorio.corporate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class RescheduleBookingEnterRefcodeActivity extends AppCompatActivity {

    private PreferenceHelper preferenceHelper;
    private EditText bookingNumber;
    private AppCompatButton button_check_status;
    /**
     * Set to this in onCreate; used as the Context for the network check, the token and toasts.
     */
    Context activity;
    AVLoadingIndicatorView avloadingIndicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_booking_enter_refcode);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.reschedule_booking);
        setSupportActionBar(toolbar);
        // Non-null right after setSupportActionBar; the up arrow it shows is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Init
        {
            activity = this;
            // Set before the click listener is attached, since the response handler writes through
            // it.
            preferenceHelper = PreferenceHelper.getInstance(RescheduleBookingEnterRefcodeActivity.this);
            avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
            bookingNumber = findViewById(R.id.bookingNumber);
            button_check_status = findViewById(R.id.button_check_status);
        }

        button_check_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidate()) {
                    try {
                        // The same trimmed text that isValidate checked is sent as the reference
                        // code.
                        getReschedule(bookingNumber.getText().toString().trim());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void getReschedule(String refcode) throws IOException {
        // Checked before the indicator is shown, so returning here needs no cleanup.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            isFinishing();
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnimLoading();
            }
        });
        // A new client per call, with a 60 second limit each for connect, write and read.
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Map<String, String> params = new HashMap<>();
        // The only body key, spelled "Refcode", unlike the "refCode" key the date screen sends.
        params.put("Refcode", refcode);

        JSONObject jsonObject = new JSONObject(params);

        AppLog.Log("TAG", "getReschedule Params : " + jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "" + jsonObject);
        final Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/ticketbookingsearch")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // Callbacks run on an OkHttp background thread; view and toast work is posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // something went wrong
                call.cancel();
                // A transport failure hides the indicator and shows a connection-failure toast.
                runOnUiThread(new Runnable() {
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        isFinishing();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // The body can be read only once, so it is kept as a string for the posted
                    // runnable.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getReschedule Response " + myResponse);
                    if (myResponse != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject myResponseObj = new JSONObject(myResponse);
                                    String code = myResponseObj.optString("Code");
                                    String shortDescription = myResponseObj.optString("ShortDescription");
                                    // A missing Code or ShortDescription, or the text "null",
                                    // shows nothing; only the indicator is hidden.
                                    if (null != code && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null") &&
                                            null != shortDescription && !TextUtils.isEmpty(shortDescription) && !shortDescription.equalsIgnoreCase("null")) {
                                        if (code.equalsIgnoreCase("200") && shortDescription.equalsIgnoreCase("SUCCESS")) {
                                            JSONArray object = myResponseObj.optJSONArray("Object");
                                            if (object != null && object.length() > 0) {
                                                // Saved before branching, so both the single and the
                                                // multiple booking paths have the code in
                                                // preferences.
                                                preferenceHelper.putRescheduleRefCode(refcode);
                                                if (object.length() == 1) {
                                                    JSONObject rescheduleObject = object.getJSONObject(0);
                                                    // optString gives "" for a missing field, so an
                                                    // absent value is stored as an empty string rather
                                                    // than raising an error.
                                                    preferenceHelper.putRescheduleSeatManagementId("" + rescheduleObject.optString("SeatManagementId"));
                                                    preferenceHelper.putRescheduleOldSeat("" + rescheduleObject.optString("SeatNumber"));
                                                    preferenceHelper.putRescheduleRouteId("" + rescheduleObject.optString("RouteId"));
                                                    // Pushed only after the three values are written,
                                                    // because the date screen reads them from
                                                    // preferences when its search button is pressed.
                                                    UtilityLoaders.pushFragment(RescheduleBookingEnterRefcodeActivity.this, new RescheduleBookingDateFragment());
                                                } else if (object.length() > 1) {
                                                    // Static field set before the push so the pushed
                                                    // fragment has the response to read.
                                                    RescheduleBookingMultipleRefcodeFragment.jsonResponse = myResponse;
                                                    UtilityLoaders.pushFragment(RescheduleBookingEnterRefcodeActivity.this, new RescheduleBookingMultipleRefcodeFragment());
                                                }
                                            } else {
                                                // A success reply with a missing or empty array
                                                // means the code matched no booking.
                                                AppUtils.showToast(getResources().getString(R.string.booking_status_invalid_refcode), activity);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A reply that is not valid JSON, or a failure while reading
                                    // it, shows the connection-failure toast.
                                    AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                                }
                            }
                        });
                    } else {
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                            isFinishing();
                            return;
                        } else {
                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors while reading the body are reported on the main thread, then flow
                    // continues to hide the indicator.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                        }
                    });
                }
                // Posted after the parse runnable, so the indicator is hidden only once the
                // response has been handled.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                    }
                });
            }
        });
    }

    protected boolean isValidate() {
        String message = null;
        // Trimmed first, so a code of only spaces is rejected.
        if (TextUtils.isEmpty(bookingNumber.getText().toString().trim())) {
            message = "Please enter the reference code from your confirmation";
        }


        if (message == null) {
            return true;
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            return false;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        // Shows the indicator laid out in this activity's own view.
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }
}
