/*
 * Shows the details of one booking, looked up by the reference code that PreferenceHelper holds.
 * setupView binds the toolbar and back button, then either returns to the dashboard when no code
 * is stored or calls getBookingStatus. That method shows an overlay and sends an authorised GET
 * through OkHttp. The reply is parsed on the UI thread into the static bookingData map, and
 * setData then turns its dates and status codes into display text. Because bookingData is static,
 * it is shared by all instances and must be filled before setData runs.
 */
package com.cyrorio.corporate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.ActivityBookingStatusResultBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class BookingPaymentResultRescheduleFragment extends BaseFragment {

    private String gender_ = "";
    private boolean isNightMode = false;
    private Toolbar toolbar;
    private PreferenceHelper preferenceHelper;
    /**
     * Replaced with a new map on each reply that has an "Object" entry; setData reads every key
     * from it, so it must be filled first.
     */
    public static HashMap bookingData;
    private RequestQueue requestQueue;
    private ActivityBookingStatusResultBinding binding;
    private AppCompatActivity appCompatActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupView, which finds the toolbar and labels through it.
        binding = ActivityBookingStatusResultBinding.inflate(inflater, container, false);
        appCompatActivity = (AppCompatActivity)getActivity();
        setupView();
        return binding.getRoot();
    }

    private void setupView() {
        toolbar = (Toolbar)binding.getRoot().findViewById(R.id.toolbar);
        setUpToolBar(toolbar, appCompatActivity, getString(R.string.booking_status_result));
        // This Volley queue is stopped in onDestroyView; the booking request in this class goes
        // through OkHttp instead.
        requestQueue = Volley.newRequestQueue(appCompatActivity);
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilityLoaders.backToDashBoard(appCompatActivity);
            }
        });

        // A null code and an empty code both send the user back to the dashboard without any
        // network request.
        if(preferenceHelper.getRescheduleRefCode()!=null && !TextUtils.isEmpty(preferenceHelper.getRescheduleRefCode())){
            try {
                getBookingStatus(preferenceHelper.getRescheduleRefCode());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else{
            UtilityLoaders.backToDashBoard(appCompatActivity);
        }
    }

    private void getBookingStatus(String refCode) throws IOException {
        // The overlay is cleared in both OkHttp callbacks, and by the early return on no network,
        // which does not reach them.
        MobilityDialog.Companion.showOverlay(appCompatActivity);
        // The overlay is already showing here, so this branch has to clear it itself before
        // returning.
        if (!AppUtils.isNetworkAvailable(appCompatActivity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), appCompatActivity);
            MobilityDialog.Companion.clearIfOpen();
            return;
        }

        // A new client is built for each lookup, with 60 seconds each for connect, write and read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        MediaType mediaType = MediaType.parse("application/json");
        // The reference code is appended as given to the base URL plus "api/bookings/details/",
        // and the token is sent as a Bearer authorization header.
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/details/"+refCode)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(appCompatActivity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // enqueue runs the call off the main thread; both callbacks run on an OkHttp thread, so
        // view work is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MobilityDialog.Companion.clearIfOpen();
                call.cancel();
                appCompatActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException{
                // The overlay is cleared before the body is read, so it also closes when reading
                // or parsing throws.
                MobilityDialog.Companion.clearIfOpen();
                try {
                    // The body is read fully here on the background thread; it can only be
                    // consumed once.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getBookingStatus Response : " + myResponse);
                    if (myResponse != null) {
                        // Parsing and filling the map are posted to the UI thread because setData
                        // writes to views.
                        appCompatActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject responseObj = new JSONObject(myResponse);
                                    // The booking sits under the "Object" key; if it is missing or
                                    // is not an object, optJSONObject gives null and the screen is
                                    // left as inflated.
                                    JSONObject messageObj = responseObj.optJSONObject("Object");
                                    if(messageObj!=null){
                                        bookingData = new HashMap<>();
                                        // optString returns "" for a missing key, so every value
                                        // setData reads is a non-null string.
                                        bookingData.put("BookingType",messageObj.optString("BookingType"));
                                        bookingData.put("BookingStatus",messageObj.optString("BookingStatus"));
                                        bookingData.put("RouteName",messageObj.optString("RouteName"));
                                        bookingData.put("Amount",messageObj.optString("Amount"));
                                        bookingData.put("NoOfTicket",messageObj.optString("NoOfTicket"));
                                        bookingData.put("DateCreated",messageObj.optString("DateCreated"));
                                        bookingData.put("PhoneNumber",messageObj.optString("PhoneNumber"));
                                        bookingData.put("FullName",messageObj.optString("FullName"));
                                        bookingData.put("Gender",messageObj.optString("Gender"));
                                        bookingData.put("SeatNumber",messageObj.optString("SeatNumber"));
                                        bookingData.put("DepartureDate",messageObj.optString("DepartureDate"));
                                        bookingData.put("BookingReferenceCode",messageObj.optString("BookingReferenceCode"));
                                        bookingData.put("TravelStatus",messageObj.optString("TravelStatus"));
                                        setData();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData() {
        // The pattern has no fraction or zone part; DateFormat.parse(String) ignores any text
        // after the seconds. Calendar months start at 0, so day 7 in month index 4 shows as
        // "7-MAY-" followed by the year.
        String departure_date = bookingData.get("DepartureDate").toString().trim();
        AppLog.Log("TAG","departure Date: "+departure_date);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = new Date();
        Date dateObj = new Date();
        try {
            dateObj = formatter.parse(departure_date);
            Calendar ca = Calendar.getInstance();
            ca.setTime(dateObj);
            int month = ca.get(Calendar.MONTH);
            int day = ca.get(Calendar.DAY_OF_MONTH);
            int year = ca.get(Calendar.YEAR);
            binding.tvDepartureDate.setText(day + "-" + theMonth(month)+"-"+ year);
        }catch (ParseException e) {
            e.printStackTrace();
            binding.tvDepartureDate.setText(""+bookingData.get("DepartureDate").toString().trim());
        }

        // The same formatter and day-MON-year layout are reused for the booking creation date.
        String date_created = bookingData.get("DateCreated").toString().trim();
        try {
            Date dateTwo = formatter.parse(date_created);
            Calendar ca = Calendar.getInstance();
            ca.setTime(dateTwo);
            int month = ca.get(Calendar.MONTH);
            int day = ca.get(Calendar.DAY_OF_MONTH);
            int year = ca.get(Calendar.YEAR);
            binding.tvDateOfBooking.setText(day + "-" + theMonth(month)+"-"+ year);
        }catch (ParseException e) {
            e.printStackTrace();
            binding.tvDateOfBooking.setText(""+bookingData.get("DateCreated").toString().trim());
        }

        // Status "0" reads Pending and "1" reads Approved; any other value leaves the label blank.
        String bookingStatus = bookingData.get("BookingStatus").toString();
        if (bookingStatus.equalsIgnoreCase("0")) {
            binding.tvBookingStatus.setText("Pending");
        } else if (bookingStatus.equalsIgnoreCase("1")) {
            binding.tvBookingStatus.setText("Approved");
        } else {
            binding.tvBookingStatus.setText("");
        }

        binding.tvRoute.setText(bookingData.get("RouteName").toString());
        // The amount is prefixed with the currency that AppUtils picks for the selected country,
        // plus a space.
        binding.tvAmount.setText(AppUtils.getSelectedCountryCurrency(appCompatActivity)+" "+bookingData.get("Amount").toString());
        binding.tvName.setText(bookingData.get("FullName").toString());
        binding.tvPhone.setText(bookingData.get("PhoneNumber").toString());
        binding.tvSeatNumber.setText(bookingData.get("SeatNumber").toString());
        // Only "0" shows Male; any other value, including an empty string, shows Female.
        if(bookingData.get("Gender").toString().equalsIgnoreCase("0")){
            binding.tvSex.setText("Male");
        } else{
            binding.tvSex.setText("Female");
        }
        binding.tvRefCode.setText(bookingData.get("BookingReferenceCode").toString());
        binding.tvNumberTicket.setText(bookingData.get("NoOfTicket").toString());
        // Only "0" shows No; any other travel status shows Yes.
        if(bookingData.get("TravelStatus").toString().equalsIgnoreCase("0")){
            binding.tvTicketUsed.setText("No");
        } else{
            binding.tvTicketUsed.setText("Yes");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The switch has no cases, so every item goes to the superclass.
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        AppUtils.showCustomProgressDialog(appCompatActivity,"","Loading...",false);
    }

    @Override
    public boolean shouldPop() {
        // Back always leads to the dashboard, and the method then returns false.
        UtilityLoaders.backToDashBoard(appCompatActivity);
        return false;
    }

    /**
     * Maps a Calendar.MONTH value to a three-letter name: 0 gives JAN and 11 gives DEC; a value
     * outside 0 to 11 throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = { "JAN", "FEB", "MAR", "APR", "MAY",
                "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };
        return monthNames[month];
    }

    @Override
    public void onDestroyView() {
        // The queue is null only if the view is destroyed before setupView ran.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroyView();
    }

    @Override
    protected String getTitle() {
        // The title is the fully qualified class name.
        return getClass().getCanonicalName();
    }
}
