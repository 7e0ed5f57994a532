/*
 * Lets the user choose a new travel date for a booking being rescheduled, then runs two chained
 * POST requests and opens the bus list when trips come back. Tapping the date row opens a calendar
 * bottom sheet whose result arrives in onActivityResult, or a date picker calls onDateSet; both
 * store a display date and an API date in fields and in PreferenceHelper. Tapping search checks
 * that a date was chosen, then getRescheduleBuses posts the reference code, seat and route values
 * that RescheduleBookingEnterRefcodeActivity saved in PreferenceHelper. A "200"/"SUCCESS" reply
 * triggers getRescheduleTrips with the same body, and a non-empty "Object" array in that reply is
 * handed to RescheduleBookingBusFragment through a static field. The loading overlay is shown
 * before each request, and the trip search leaves it up until the second request finishes.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.ActivityRescheduleBookingDateBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.customCalendarFragment.CustomCalendarFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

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

public class RescheduleBookingDateFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = RescheduleBookingDateFragment.class.getSimpleName();
    /**
     * Display form "day MONTH", e.g. day 5 and month "MAR" give "5 MAR"; isValidate only checks
     * that it is non-empty, so it doubles as the "date chosen" flag.
     */
    private String travel_date = "";
    /**
     * Sent as newDate. From onActivityResult it is the calendar's fullDate extra as given; from
     * onDateSet it is built as year-month-day without zero padding.
     */
    private String travel_date_api = "";
    /**
     * Request code handed to the calendar sheet and matched in onActivityResult; if the two
     * differ, the chosen date is ignored.
     */
    private static final int MOBILITY_ONE_WAY_DATE_FRAGMENT = 30;
    private ActivityRescheduleBookingDateBinding binding;
    AppCompatActivity activity;
    private PreferenceHelper preferenceHelper;
    private MobilityTripModel mobilityTripModel;

    /**
     * Empty title; the visible toolbar text is set in setupView from the select_travel_date
     * string.
     */
    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ActivityRescheduleBookingDateBinding.inflate(inflater, container, false);
        // The host must be an AppCompatActivity or this cast throws when the view is created;
        // every callback below goes through this field.
        activity = (AppCompatActivity) getActivity();
        setupView();
        return binding.getRoot();


    }


    private void setupView() {
        setUpToolBar((Toolbar) binding.getRoot().findViewById(R.id.toolbar), activity, getString(R.string.select_travel_date));
        // Assigned before any click or result can arrive, since onActivityResult and both requests
        // dereference it.
        preferenceHelper = PreferenceHelper.getInstance(activity);

        binding.buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reference code is not typed here; it is read from preferences, where the
                // refcode screen stored it, and trimmed.
                if (isValidate()) {
                    try {
                        getRescheduleBuses(preferenceHelper.getRescheduleRefCode().trim());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        binding.llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isReturnTrip", false);
                UtilityLoaders utilityLoaders = new UtilityLoaders(activity);
                // This fragment is passed as the target together with
                // MOBILITY_ONE_WAY_DATE_FRAGMENT, the request code that onActivityResult waits
                // for.
                utilityLoaders.showTargetBottomSheetFragment(new CustomCalendarFragment(), RescheduleBookingDateFragment.this, CustomCalendarFragment.class.getSimpleName(), bundle, MOBILITY_ONE_WAY_DATE_FRAGMENT);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled sheet or any other request code leaves the previously chosen date untouched.
        if (requestCode == MOBILITY_ONE_WAY_DATE_FRAGMENT && resultCode == Activity.RESULT_OK) {
            int day = data.getIntExtra("day", -1);
            String month = data.getStringExtra("month");
            int intMonth = data.getIntExtra("intMonth", -1);
            int year = data.getIntExtra("year", -1);
            String fullDate = data.getStringExtra("fullDate");
            // month is the name string from the extra, so day 5 and "MAR" give "5 MAR", matching
            // the format onDateSet builds.
            travel_date = day + " " + month;
            travel_date_api = fullDate;
            binding.tvDateMonthDay.setText(month + " " + year);
            preferenceHelper.putLastBookingDateYear(year);
            // Stored zero-based: intMonth 3 is saved as 2, unlike theMonth, which takes a
            // one-based month.
            preferenceHelper.putLastBookingDateMonth(intMonth - 1);
            preferenceHelper.putLastBookingDateDay(day);
            preferenceHelper.putTravel_Date(travel_date);
            preferenceHelper.putTravel_Date_API(travel_date_api);
            binding.tvDateNumber.setText(day + "");
            binding.tvDateMonthDay.setText(month + " " + year);
            // Stored under a separate key from putTravel_Date_API, although it holds the same
            // value.
            preferenceHelper.putRescheduleDate(travel_date_api);
        }

    }

    /**
     * Checks the network, shows the overlay, posts the reschedule request, and on success chains
     * straight into getRescheduleTrips.
     */
    private void getRescheduleBuses(String refcode) throws IOException {
        // This check runs before the overlay is shown, so the early return leaves nothing to
        // clear.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            activity.isFinishing();
            return;
        }
        // Called from the click handler on the main thread, so the overlay appears before the
        // request is queued.
        activity.runOnUiThread(new Runnable() {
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
        // refCode and BookingReferenceCode carry the same value; seat management id, seat number
        // and route id come from the preferences written when the refcode search found one
        // booking.
        Map<String, String> params = new HashMap<>();
        params.put("refCode", refcode);
        params.put("BookingId", "3");
        params.put("RemainingSeat", "0");
        params.put("SeatManagementId", "" + preferenceHelper.getRescheduleSeatManagementId());
        params.put("SeatNumber", "" + preferenceHelper.getRescheduleOldSeat());
        params.put("BookingReferenceCode", refcode);
        // Both date fields are set together in each date path, so once isValidate passes this
        // holds the chosen date.
        params.put("newDate", "" + travel_date_api);
        params.put("routeId", "" + preferenceHelper.getRescheduleRouteId());

        JSONObject jsonObject = new JSONObject(params);

        AppLog.Log("TAG", "getRescheduleBuses Params : " + jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "" + jsonObject);
        final Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/createRescheduleBuses")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // The callbacks run on an OkHttp background thread, so every view or overlay change below
        // is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // something went wrong
                call.cancel();
                // On a transport failure the overlay is cleared and a connection-failure toast is
                // shown.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(activity.getResources().getString(R.string.network_connection_failure), activity);
                        activity.isFinishing();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // One-element array so the posted runnable can set it, since captured locals must
                // be effectively final.
                final boolean[] tripSearchStarted = {false};
                try {
                    // The body can be read only once, so it is kept as a string for the posted
                    // runnable.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getRescheduleBuses Response " + myResponse);
                    if (myResponse != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject myResponseObj = new JSONObject(myResponse);
                                    String code = myResponseObj.optString("Code");
                                    String shortDescription = myResponseObj.optString("ShortDescription");
                                    // optString returns "" for a missing key, and the guard also
                                    // rejects the literal text "null"; any other reply falls
                                    // through to the final runnable, which clears the overlay.
                                    if (null != code && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null") &&
                                            null != shortDescription && !TextUtils.isEmpty(shortDescription) && !shortDescription.equalsIgnoreCase("null")) {
                                        if (code.equalsIgnoreCase("200") && shortDescription.equalsIgnoreCase("SUCCESS")) {
                                            // True means getRescheduleTrips will pass its own
                                            // network check, show the overlay again and own
                                            // clearing it, so the final runnable must leave it up.
                                            tripSearchStarted[0] = AppUtils.isNetworkAvailable(activity);
                                            // Runs on the main thread; an IOException from it
                                            // lands in the catch below, which clears the overlay.
                                            getRescheduleTrips(refcode);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    stopAnimLoading();
                                }
                            }
                        });
                    } else {
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                            activity.isFinishing();
                            return;
                        } else {
                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted from the same thread after the parse runnable, so it runs after it and
                // sees the flag already set; a "200"/"SUCCESS" reply while online leaves the
                // overlay for the trip search, and any other reply clears it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!tripSearchStarted[0]) {
                            stopAnimLoading();
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the same body to the available-trip endpoint and opens the bus list if any trips come
     * back.
     */
    private void getRescheduleTrips(String refCode) throws IOException {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            activity.isFinishing();
            return;
        }
        // Reached from the main thread in getRescheduleBuses, so the overlay is shown at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnimLoading();
            }
        });
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Same body as getRescheduleBuses, so both requests describe the same booking and new
        // date.
        Map<String, String> params = new HashMap<>();
        params.put("refCode", refCode);
        params.put("BookingId", "3");
        params.put("RemainingSeat", "0");
        params.put("SeatManagementId", "" + preferenceHelper.getRescheduleSeatManagementId());
        params.put("SeatNumber", "" + preferenceHelper.getRescheduleOldSeat());
        params.put("BookingReferenceCode", refCode);
        params.put("newDate", "" + travel_date_api);
        params.put("routeId", "" + preferenceHelper.getRescheduleRouteId());

        JSONObject jsonObject = new JSONObject(params);

        AppLog.Log("TAG", "getRescheduleTrips Params : " + jsonObject);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "" + jsonObject);
        final Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/getavailabletrip")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // Background callback, as in getRescheduleBuses.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // something went wrong
                call.cancel();
                // Failure clears the overlay left up by the first request and shows a
                // connection-failure toast.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(activity.getResources().getString(R.string.network_connection_failure), activity);
                        activity.isFinishing();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getRescheduleTrips Response " + myResponse);
                    if (myResponse != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject myResponseObj = new JSONObject(myResponse);
                                    // Logs the whole response at error level under this class's
                                    // tag.
                                    Log.e(TAG, "myResponseObj in " + TAG + " " + myResponse);
                                    String code = myResponseObj.optString("Code");
                                    String shortDescription = myResponseObj.optString("ShortDescription");
                                    if (null != code && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null") &&
                                            null != shortDescription && !TextUtils.isEmpty(shortDescription) && !shortDescription.equalsIgnoreCase("null")) {
                                        if (code.equalsIgnoreCase("200") && shortDescription.equalsIgnoreCase("SUCCESS")) {
                                            // A missing or empty array leaves this screen showing;
                                            // the overlay is still cleared below.
                                            JSONArray object = myResponseObj.optJSONArray("Object");
                                            if (object != null && object.length() > 0) {
                                                // The raw response is passed through a static field,
                                                // so it has to be set before the fragment is pushed.
                                                RescheduleBookingBusFragment.jsonResponse = myResponse;
                                                UtilityLoaders.pushFragment(activity, new RescheduleBookingBusFragment());
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                            activity.isFinishing();
                            return;
                        } else {
                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the parse runnable, so the overlay is cleared whether or not the bus
                // list was pushed.
                activity.runOnUiThread(new Runnable() {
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
        // travel_date is set by both onActivityResult and onDateSet, so either path satisfies this
        // check.
        if (TextUtils.isEmpty(travel_date)) {
            message = "Please select Travel Date";
        }

        if (message == null) {
            return true;
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            return false;
        }

    }

    void startAnimLoading() {
        // Overlay is attached to the host activity; stopAnimLoading removes it through the same
        // MobilityDialog companion.
        MobilityDialog.Companion.showOverlay(activity);
    }

    @Override
    public void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int datePickerYear, int month, int day, int locationType, int hour, int minutes, int id) {
        int datePickerMonth = month + 1;
        // Compares id through its string form, which matches only when id is 0.
        if (("" + id).equalsIgnoreCase("0")) {
            travel_date = day + " " + theMonth(month + 1);
            // Example: month 2 and day 5 give travel_date "5 MAR" and an API date ending "-3-5".
            // Unlike onActivityResult, only the reschedule date is written to preferences here.
            travel_date_api = datePickerYear + "-" + datePickerMonth + "-" + day;
            binding.tvDateNumber.setText("" + day);
            binding.tvDateMonthDay.setText(theMonth(month + 1) + " " + datePickerYear);
            preferenceHelper.putRescheduleDate(travel_date_api);
        }
    }

    /**
     * month must be 1 to 12; 0 or 13 throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
                "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return monthNames[month - 1];
    }
}
