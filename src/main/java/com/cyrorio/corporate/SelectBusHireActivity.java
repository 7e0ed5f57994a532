/*
 * Lets the user choose how many of each hire vehicle to book for a trip whose details were already
 * saved in PreferenceHelper, and keeps a running price. On creation it posts those trip details as
 * JSON to the hire search endpoint. The asynchronous reply fills the static allBuses list, and
 * ListAdapter draws one row per vehicle model. Tapping a row's checkbox area adds or subtracts
 * that row's charge in total_selected_price and inserts or deletes its record in the local
 * breakdown table through DatabaseHandler. That table is cleared on each search reply and read in
 * getView to redraw selected rows. Continue saves the total and opens the passenger details screen
 * only when the total is positive.
 */
package com.cyrorio.corporate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.DatabaseHandler;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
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

public class SelectBusHireActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    private static final String TAG = "SelectBusHireActivity";
    private Context activity;
    private PreferenceHelper preferenceHelper;
    /**
     * Holds the breakdown table, with one record per selected vehicle model, looked up and deleted
     * by VehicleModelId from getView and the row click handler.
     */
    private DatabaseHandler dbhelper;
    private AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Starts empty and is not assigned anywhere in this class, so isValidate sees it empty.
     */
    private String travel_date = "";
    private AppCompatButton btnContinue;

    private ArrayList<HashMap<String, String>> checkBreakdownSelected;
    /**
     * Scratch result of the latest breakdown lookup, shared by every row; getView and the click
     * handler overwrite it before each use.
     */
    private ArrayList<HashMap<String, String>> checkBreakdownExist;

    private ListView mListView;
    /**
     * Static, so it is shared by every instance of this activity and read directly by ListAdapter;
     * each search reply clears it before refilling it.
     */
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    public static String jsonResponse;
    private ListAdapter adapter;

    private LinearLayout ll_total;
    private RobotoTextView total_selected_price_tv;
    /**
     * Quantity of the row most recently selected or deselected; it is shared by all rows and
     * re-read from the row's views on every click.
     */
    private int quatity_count_all = 1;
    /**
     * Scratch value for the plus and minus steppers, re-parsed from the tapped row's quantity text
     * on every tap, so nothing carries over between rows.
     */
    private int quatity_count_all_new = 1;
    /**
     * Running sum of the charges of all selected rows, rounded to two decimals after each change
     * and shown in total_selected_price_tv.
     */
    private Double total_selected_price = 0.0;

    /**
     * Upper limit for the tapped row, set from that vehicle's count in the plus and select
     * handlers; a name that matches none of their branches leaves whatever value the previous
     * click on any row stored.
     */
    private int maxBuses = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_bus_hire_activity);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.select_bus);
        mToolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        dbhelper = new DatabaseHandler(this);
        preferenceHelper = PreferenceHelper.getInstance(activity);

        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);

        mListView = (ListView) findViewById(R.id.list_view);

        ll_total = (LinearLayout) findViewById(R.id.ll_total);
        total_selected_price_tv = (RobotoTextView) findViewById(R.id.total_selected_price_tv);

        btnContinue = (AppCompatButton) findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first test adds nothing beyond the second, so Continue proceeds only when
                // the total is strictly positive, which requires at least one selected row.
                if (total_selected_price != 0 && total_selected_price > 0) {
                    // The double is stored as text, so a total of 15000.0 is saved as "15000.0".
                    preferenceHelper.putLastHireCostPaystack(""+String.valueOf(total_selected_price));

                    Intent intent = new Intent(activity, PassengersDetailsHireActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);


                } else {
                    Toast.makeText(activity, "Please select a bus", Toast.LENGTH_LONG).show();
                }

            }
        });
        try {
            // Returns as soon as the request is queued; the rows appear later, when the reply is
            // handled on the UI thread.
            searchBusHire();

        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Runs before any search reply can arrive, so it shows the starting total of 0.0 after the
        // payment unit; later updates go through UtilityLoaders.formatNumbers.
        total_selected_price_tv.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(), total_selected_price));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved.
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, int second, int millisecond) {
    }

    /**
     * Returns true only when travel_date is non-empty. With travel_date at its initial empty
     * value, it shows the toast and returns false.
     */
    protected boolean isValidate() {
        String errorMessage = null;

        if (TextUtils.isEmpty(travel_date)) {
            errorMessage = "Please select Travel Date";
        }

        if (errorMessage == null) {

            return true;
        } else {
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            return false;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Home finishes the screen through the back action, and then control falls through
                // to the superclass handler.
                super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Expects a month from 1 to 12 and indexes the array at month minus one, so theMonth(3)
     * returns "MAR"; 0 or 13 throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
                "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return monthNames[month - 1];

    }

    private void searchBusHire() throws IOException {
        // Called from onCreate on the main thread, so this runnable runs at once, before the
        // client below is built.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                    // This return leaves only the runnable, not searchBusHire, so the request is
                    // still built and sent without a network.
                    return;
                }
                startAnimLoading();
            }
        });
        try {
            {
                // Each search builds its own client, allowing 60 seconds each for connecting,
                // writing and reading before onFailure is called.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build();

                Map<String, String> params = new HashMap<>();
                // The trip type string also decides below whether the return-leg fields are sent;
                // only "1", compared case-insensitively, adds them.
                params.put("HiredServiceType", preferenceHelper.getHire_Trip_Type());

                params.put("OnewayPickupLocation", preferenceHelper.getHire_Pick_Up_Address());
                params.put("OneWayDropoffLocation", preferenceHelper.getHire_Destination_Address());
                // The same distance is sent again for the return leg, because that leg runs
                // between the same two addresses in reverse.
                params.put("OnewayDistanceApart", preferenceHelper.getHire_Distance_Km());
                params.put("OnewayPickupDate", preferenceHelper.getTravel_Date_API());

                // Trip type "1" is a round trip: the return leg swaps pick-up and destination
                if (preferenceHelper.getHire_Trip_Type().equalsIgnoreCase("1")) {
                    params.put("ReturnPickupLocation", preferenceHelper.getHire_Destination_Address());
                    params.put("ReturnDropoffLocation", preferenceHelper.getHire_Pick_Up_Address());
                    params.put("ReturnDistanceApart", preferenceHelper.getHire_Distance_Km());
                    params.put("ReturnPickupDate", preferenceHelper.getTravel_Return_Date_API());
                }

                // The map entries become JSON string members. IsSleepOver is added afterwards
                // because it is not a string field.
                JSONObject obj = new JSONObject(params);

                // Each branch calls put twice on the same key. The second put replaces the first,
                // so the body carries the string "true" or "false" rather than a JSON boolean.
                if (preferenceHelper.getHire_Sleep_Over()) {
                    obj.put("IsSleepOver", true);
                    obj.put("IsSleepOver", "true");
                } else {
                    obj.put("IsSleepOver", false);
                    obj.put("IsSleepOver", "false");
                }

                AppLog.Log("TAG", "Get searchBusHire Params : " + obj);
                String countryCode = preferenceHelper.getSelectedCountryCode();
                AppLog.Log("TAG", "Get countryCode : " + countryCode);

                // Concatenating with the empty string calls JSONObject.toString, which yields the
                // compact JSON text sent as the body.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj + "");
                // POSTs to the hire search path under the environment base URL. It sends the
                // bearer token from AppUtils.getToken_2 and the saved country code as headers.
                Request request = new Request.Builder()
                        .url(EnvProps.Companion.getResource().getBaseURL() + "/api/hiredServiceBookings/hireservicebookingsearch")
                        .post(body)
                        .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                        .addHeader("Country-Code", countryCode)
                        .addHeader("content-type", "application/json")
                        .addHeader("cache-control", "no-cache")
                        .addHeader("AcceptLanguage", "en-gb")
                        .build();

                // enqueue runs the call on OkHttp's worker threads, so both callbacks below post
                // their view changes back with runOnUiThread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Also runs when the request times out after the 60-second limits; the
                        // spinner is hidden and a network failure toast is shown.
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
                    public void onResponse(Call call, final Response response) throws IOException {
                        try {
                            // The body is read to a string here, on the worker thread, because
                            // reading it performs network I/O that Android does not allow on the
                            // main thread.
                            final String myResponse = response.body().string();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    stopAnimLoading();
                                    try {

                                        // Every reply starts from an empty list and an empty
                                        // breakdown table, so no row is restored as selected after
                                        // a new search.
                                        allBuses.clear();
                                        dbhelper.deleteAllBreakdown();
                                        JSONObject mainJsonResponse = new JSONObject(myResponse);
                                        // The results sit under the "Object" member. optJSONObject
                                        // returns null when it is missing or not an object, which
                                        // falls to the no-routes toast below.
                                        JSONObject jsonResponseObject = mainJsonResponse.optJSONObject("Object");
                                        AppLog.Log("TAG", "Get  Response :" + mainJsonResponse);

                                        if (jsonResponseObject != null) {
                                            JSONArray jsonArray = jsonResponseObject.optJSONArray("Departures");
                                            JSONArray jsonArray2 = jsonResponseObject.optJSONArray("Arrivals");

                                            // Only Departures produce rows. An empty or missing
                                            // array falls to the two toasts below, and the list
                                            // keeps whatever adapter it already had.
                                            if (jsonArray != null && jsonArray.length() > 0) {
                                                for (int i = 0; i < jsonArray.length(); i++) {

                                                    AppLog.Log("TAG", "Data Array Size " + jsonArray.length());
                                                    JSONObject dataObj = jsonArray.optJSONObject(i);

                                                    // Every value is stored as a string; optString
                                                    // yields an empty string for a missing key, so
                                                    // getView later parses the counts and fare from
                                                    // text.
                                                    HashMap<String, String> bookingInfoMap = new HashMap<>();
                                                    bookingInfoMap.put("VehicleModelId", dataObj.optString("VehicleModelId"));
                                                    bookingInfoMap.put("VehicleModelName", dataObj.optString("VehicleModelName"));
                                                    bookingInfoMap.put("FarePrice", dataObj.optString("FarePrice"));
                                                    bookingInfoMap.put("SleepOverPrice", dataObj.optString("SleepOverPrice"));
                                                    bookingInfoMap.put("HiaceCount", dataObj.optString("HiaceCount"));
                                                    bookingInfoMap.put("PrimeCount", dataObj.optString("PrimeCount"));
                                                    bookingInfoMap.put("SprinterCount", dataObj.optString("SprinterCount"));
                                                    bookingInfoMap.put("SiennaCount", dataObj.optString("SiennaCount"));
                                                    bookingInfoMap.put("JetMoverCount", dataObj.optString("JetMoverCount"));


                                                    allBuses.add(bookingInfoMap);

                                                }

                                                // A new adapter is set for each reply, and it reads
                                                // the static allBuses list directly.
                                                adapter = new ListAdapter();
                                                mListView.setAdapter(adapter);

                                            } else if (!AppUtils.isNetworkAvailable(activity)) {
                                                // A reply with no departures while the device is
                                                // offline shows the no-internet message instead of
                                                // the no-routes message.
                                                AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                                                isFinishing();
                                            } else {
                                                AppUtils.showToast(preferenceHelper.getNoRoutesMessage(), activity);
                                                isFinishing();
                                            }
                                        } else {
                                            // A missing or non-object "Object" member is reported
                                            // with the same saved no-routes message as an empty
                                            // Departures array.
                                            AppUtils.showToast(preferenceHelper.getNoRoutesMessage(), activity);
                                            isFinishing();
                                        }

                                    } catch (final Exception e) {
                                        // Malformed JSON lands here; the error is logged to
                                        // Crashlytics, the spinner is hidden again, and a toast
                                        // appears only when the device is offline.
                                        e.printStackTrace();
                                        FirebaseCrashlytics.getInstance().recordException(e);
                                        stopAnimLoading();
                                        if (!AppUtils.isNetworkAvailable(activity))
                                            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);


                                    }
                                }
                            });
                        } catch (Exception e) {

                            // Reached when reading the body fails on the worker thread; the error
                            // is only logged, so the spinner stays visible.
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);


                        }

                    }
                });
            }


        } catch (Exception e) {
            // Covers JSONException from the IsSleepOver puts and any failure while building the
            // request; nothing is sent in that case.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Reads rows straight from the static allBuses list. Its getView also wires each row's stepper
     * and select handlers, which update the activity's shared totals and the breakdown table.
     */
    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allBuses.size();
        }

        @Override
        public Object getItem(int pos) {
            return allBuses.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            // The row position doubles as the id, since the rows carry no numeric key.
            return pos;
        }

        @Override

        public View getView(final int pos, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call. Each row therefore starts from the layout
            // defaults for the checkbox icon and the quantity, until the breakdown check below.
            convertView = getLayoutInflater().inflate(R.layout.single_view_select_bus_hire_booking, parent, false);

            // The handlers below capture these final locals, so each listener works with its own
            // row's data even though the counters they change are shared fields.
            final String vehicle_id = allBuses.get(pos).get("VehicleModelId");
            final String name = allBuses.get(pos).get("VehicleModelName");
            final String fixed_price = allBuses.get(pos).get("FarePrice");
            final String sleep_over_price = allBuses.get(pos).get("SleepOverPrice");
            final String hiace_count = allBuses.get(pos).get("HiaceCount");
            final String prime_count = allBuses.get(pos).get("PrimeCount");
            final String sprinter_count = allBuses.get(pos).get("SprinterCount");
            final String sienna_count = allBuses.get(pos).get("SiennaCount");
            final String jet_mover_count = allBuses.get(pos).get("JetMoverCount");

            // Each count must be an integer string. An empty or non-numeric value makes parseInt
            // throw NumberFormatException here, before the row's views are bound.
            final int hiaceCount = Integer.parseInt(hiace_count);
            final int primeCount = Integer.parseInt(prime_count);
            final int sprinterCount = Integer.parseInt(sprinter_count);
            final int siennaCount = Integer.parseInt(sienna_count);
            final int jetMoverCount = Integer.parseInt(jet_mover_count);

            Log.e(TAG, "hiaceCount: " + hiaceCount + " primeCount: " + primeCount + " sprinterCount: " + sprinterCount + " siennaCount: " + siennaCount + " JetMoverCount: " + jetMoverCount);


            RobotoTextView bus_name = (RobotoTextView) convertView.findViewById(R.id.bus_name);

            RobotoTextView bus_price = (RobotoTextView) convertView.findViewById(R.id.bus_price);

            final MaterialDesignIconsTextView select_bus_checkbox = (MaterialDesignIconsTextView) convertView.findViewById(R.id.select_bus_checkbox);

            ImageView bus_image = (ImageView) convertView.findViewById(R.id.bus_image);

            LinearLayout ll_select_bus_checkbox = (LinearLayout) convertView.findViewById(R.id.ll_select_bus_checkbox);
            final EditText quatity_count = (EditText) convertView.findViewById(R.id.quatity_count);
            final LinearLayout ll_all_sub_category = (LinearLayout) convertView.findViewById(R.id.ll_all_sub_category);
            final RobotoTextView hire_bus_minus = (RobotoTextView) convertView.findViewById(R.id.hire_bus_minus);
            final RobotoTextView hire_bus_quantity_count = (RobotoTextView) convertView.findViewById(R.id.hire_bus_quantity_count);
            final RobotoTextView hire_bus_plus = (RobotoTextView) convertView.findViewById(R.id.hire_bus_plus);
            final LinearLayout ll_hire_bus_minus = (LinearLayout) convertView.findViewById(R.id.ll_hire_bus_minus);

            // A vehicle already in the breakdown is shown selected again, with its locked quantity.
            checkBreakdownExist = dbhelper.checkBreakdownExist(vehicle_id);
            // Restores a row recorded in the breakdown table as selected. The click handler
            // decides between select and deselect by this icon text, so the two must stay in step.
            if (checkBreakdownExist != null && checkBreakdownExist.size() > 0) {
                select_bus_checkbox.setText(getString(R.string.material_icon_checked_full));
                ll_all_sub_category.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_back_color));
                // The first matching record's subcategoryQuantity is shown in both quantity views,
                // and the deselect branch later reads it back from quatity_count.
                quatity_count.setText(checkBreakdownExist.get(0).get("subcategoryQuantity"));
                hire_bus_quantity_count.setText(checkBreakdownExist.get(0).get("subcategoryQuantity"));
                quatity_count.setEnabled(false);
                hire_bus_minus.setVisibility(View.INVISIBLE);
                hire_bus_plus.setVisibility(View.INVISIBLE);
            }

            // Shows the fare as received, trimmed, after the payment unit; the sum in
            // total_selected_price is what gets rounded and formatted.
            bus_price.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(),
                    allBuses.get(pos).get("FarePrice").trim()));

            final String name2 = allBuses.get(pos).get("VehicleModelName").trim();
            bus_name.setText("" + allBuses.get(pos).get("VehicleModelName").trim());

            // The vehicle image is looked up from the trimmed model name.
            bus_image.setImageResource(UtilityLoaders.getVehicleImage(name2));

            // The minus stepper only changes the displayed quantity; the total and the breakdown
            // change only when the row is selected.
            hire_bus_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String quatity_count2 = hire_bus_quantity_count.getText().toString().trim();
                    try {
                        // Text that is not a number is treated as 1, so the decrement below is
                        // skipped.
                        quatity_count_all_new = Integer.parseInt(quatity_count2);
                    } catch (NumberFormatException e) {
                        quatity_count_all_new = 1;
                    }

                    // The quantity never goes below 1; at 1 a tap does nothing and shows no
                    // message.
                    if (quatity_count_all_new != 1) {
                        quatity_count_all_new--;
                        hire_bus_quantity_count.setText("" + quatity_count_all_new);
                    }
                }
            });

            hire_bus_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String quatity_count2 = hire_bus_quantity_count.getText().toString().trim();
                    try {
                        // Like the minus button, unparseable text is treated as 1, and the limit
                        // check below then applies.
                        quatity_count_all_new = Integer.parseInt(quatity_count2);
                    } catch (NumberFormatException e) {
                        quatity_count_all_new = 1;
                    }

                    // Names are matched case-insensitively without trimming. Both "Foton" and
                    // "prime" use PrimeCount, and each matched model uses its own count as the
                    // limit.
                    if (name.equalsIgnoreCase("Hiace")) {

                        try {
                            // A zero or negative count is only logged here; the maxBuses check
                            // below then shows the not-available toast.
                            maxBuses = Integer.parseInt(hiace_count);
                            if (maxBuses <= 0) {
                                Log.e(TAG, "No bus available");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            // When the count is not a number, the limit becomes 5.
                            maxBuses = 5;
                        }
                    } else if (name.equalsIgnoreCase("Jet Mover")) {

                        try {
                            maxBuses = Integer.parseInt(jet_mover_count);
                            if (maxBuses <= 0) {
                                Log.e(TAG, "No bus available");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().log(TAG + "Unable to figure out the count of buses for jet Mover for hire");
                            maxBuses = 5;
                        }
                    } else if (name.equalsIgnoreCase("Sprinter")) {

                        try {
                            maxBuses = Integer.parseInt(sprinter_count);
                            if (maxBuses <= 0) {
                                Log.e(TAG, "No bus available");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            maxBuses = 5;
                        }
                    } else if (name.equalsIgnoreCase("Foton") || name.equalsIgnoreCase("prime")) {

                        try {
                            maxBuses = Integer.parseInt(prime_count);
                            if (maxBuses <= 0) {
                                Log.e(TAG, "No bus available");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            maxBuses = 5;
                        }
                    } else if (name.equalsIgnoreCase("sienna")) {

                        try {
                            maxBuses = Integer.parseInt(sienna_count);
                            if (maxBuses <= 0) {
                                Log.e(TAG, "No bus available");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            maxBuses = 5;
                        }
                    }

                    // Example: with a count of 3, a displayed 2 becomes 3, and the next tap shows
                    // the maximum toast instead of reaching 4.
                    if (maxBuses > 0) {
                        if (quatity_count_all_new != maxBuses) {
                            quatity_count_all_new++;
                            hire_bus_quantity_count.setText("" + quatity_count_all_new);

                        } else {
                            Toast.makeText(activity, "Maximum number of buses exceeded", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, name + " is not available now", Toast.LENGTH_LONG).show();
                    }

                }

            });

            // Toggles the row. Selecting adds the row's charge to the total and records it in the
            // breakdown table; deselecting subtracts the same charge and deletes the record.
            ll_select_bus_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A row's selected state is read from the checkbox icon text, which getView
                    // sets from the breakdown. The empty-check icon means the row is not yet selected.
                    if (select_bus_checkbox.getText().toString().equals(getString(R.string.material_icon_check_empty))) {


                        // Selection reads the stepper's display, not the EditText; the EditText is
                        // only overwritten with the chosen quantity once the selection succeeds.
                        String quatity_count2 = hire_bus_quantity_count.getText().toString().trim();

                        // "0" and "00" are refused with the valid quantity toast. An empty string
                        // passes this check and is counted as 1 just below.
                        if (quatity_count2 != null && !quatity_count2.equalsIgnoreCase("0") && !quatity_count2.equalsIgnoreCase("00")) {


                            if (quatity_count2 != null && !TextUtils.isEmpty(quatity_count2)) {
                                try {
                                    // Text that is not a number also counts as 1.
                                    quatity_count_all = Integer.parseInt(quatity_count2);
                                } catch (NumberFormatException e) {
                                    quatity_count_all = 1;
                                }
                            } else {
                                quatity_count_all = 1;
                            }

                            // The same name-to-count mapping as the plus stepper, with a limit of
                            // 5 when the count does not parse.
                            if (name.equalsIgnoreCase("Hiace")) {

                                try {
                                    maxBuses = Integer.parseInt(hiace_count);
                                } catch (NumberFormatException e) {

                                    e.printStackTrace();
                                    maxBuses = 5;
                                }
                            } else if (name.equalsIgnoreCase("Jet Mover")) {

                                try {
                                    maxBuses = Integer.parseInt(jet_mover_count);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    maxBuses = 5;
                                }
                            } else if (name.equalsIgnoreCase("Sprinter")) {

                                try {
                                    maxBuses = Integer.parseInt(sprinter_count);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    maxBuses = 5;
                                }
                            } else if (name.equalsIgnoreCase("Foton") || name.equalsIgnoreCase("prime")) {

                                try {
                                    maxBuses = Integer.parseInt(prime_count);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    maxBuses = 5;
                                }
                            } else if (name.equalsIgnoreCase("sienna")) {

                                try {
                                    maxBuses = Integer.parseInt(sienna_count);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    maxBuses = 5;
                                }
                            }

                            // A zero or negative count refuses the selection with the
                            // not-available toast, even though the stepper can still display 1.
                            if (maxBuses > 0) {
                                // The limit is inclusive: with a count of 3, a quantity of 3 is
                                // accepted and 4 is refused.
                                if (quatity_count_all <= maxBuses) {
                                    select_bus_checkbox.setText(getString(R.string.material_icon_checked_full));
                                    ll_all_sub_category.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_back_color));

                                    // The fare text must parse as a double; the row's base charge
                                    // is fare times quantity, for example 25000 × 2 = 50000.
                                    double amount = Double.parseDouble(allBuses.get(pos).get("FarePrice")
                                            .trim()) * quatity_count_all;
                                    double sleep_over_amount = 0.0;


                                    // Round trips charge the fare for both legs, plus the sleep-over price if chosen
                                    if (preferenceHelper.getHire_Trip_Type().equalsIgnoreCase("1")) {
                                        // For a round trip the base charge is added once per leg.
                                        // Example: fare 25000, quantity 2, sleep-over price 5000
                                        // adds 50000 + 50000 + 5000 = 105000.
                                        total_selected_price = total_selected_price + amount;
                                        total_selected_price = total_selected_price + amount;

                                        // Holds the whole charge of this row, both legs plus any
                                        // sleep-over price, and is stored in the breakdown record
                                        // as the row total.
                                        sleep_over_amount = amount + amount;
                                        if (preferenceHelper.getHire_Sleep_Over()) {
                                            double sleep_over_amount2 = Double.parseDouble(allBuses.get(pos).
                                                    get("SleepOverPrice"));
                                            // The sleep-over price is added once per row, not
                                            // multiplied by the quantity.
                                            total_selected_price = total_selected_price + sleep_over_amount2;
                                            sleep_over_amount = sleep_over_amount + sleep_over_amount2;
                                        }

                                    } else {
                                        total_selected_price = total_selected_price + amount;
                                        sleep_over_amount = amount;

                                    }
                                    // Rounds to two decimals by scaling: 1234.567 × 100 =
                                    // 123456.7, which rounds to 123457 and divides back to
                                    // 1234.57.
                                    total_selected_price = (double) Math.round(total_selected_price * 100) / 100;

                                    // The row's own charge is rounded the same way before it is
                                    // written to the breakdown record.
                                    double total_selected_price2 = (double) Math.round(sleep_over_amount * 100) / 100;

                                    total_selected_price_tv.setText(String.format("%s %s",
                                            preferenceHelper.getPaymentUnit(), UtilityLoaders.formatNumbers("" + String.valueOf(total_selected_price))));

                                    // The record is inserted only when none exists for this
                                    // vehicle id, so the table holds at most one record per model.
                                    checkBreakdownExist = dbhelper.checkBreakdownExist(vehicle_id);
                                    if (checkBreakdownExist == null || checkBreakdownExist.size() <= 0) {
                                        // Stores the id, name, fare, chosen quantity, sleep-over
                                        // price, rounded row total and fare-times-quantity amount,
                                        // in that order.
                                        dbhelper.insertBreakdown(vehicle_id, name, fixed_price, "" + quatity_count_all,
                                                sleep_over_price, "" + total_selected_price2, "" + amount);
                                    }

                                    // Locks the chosen quantity into the EditText and hides the
                                    // steppers, so deselecting later subtracts exactly the amount
                                    // added here.
                                    quatity_count.setText("" + quatity_count_all);
                                    quatity_count.setEnabled(false);
                                    hire_bus_minus.setVisibility(View.INVISIBLE);
                                    hire_bus_plus.setVisibility(View.INVISIBLE);
                                } else {
                                    Toast.makeText(activity, "Maximum number of buses exceeded", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(activity, name + " is not available", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(activity, "Please enter a valid quantity", Toast.LENGTH_LONG).show();
                        }


                    } else {
                        // The row is shown as unselected at once, before the amounts are
                        // recomputed.
                        select_bus_checkbox.setText(getString(R.string.material_icon_check_empty));
                        ll_all_sub_category.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));


                        // Reads the quantity locked into the EditText at selection or restored
                        // from the breakdown record; this parse has no fallback, so non-numeric
                        // text throws.
                        String quatity_count2 = quatity_count.getText().toString().trim();
                        if (quatity_count2 != null && !TextUtils.isEmpty(quatity_count2)) {
                            quatity_count_all = Integer.parseInt(quatity_count2);
                        } else {
                            quatity_count_all = 1;
                        }

                        // Recomputes the base charge from the same fare and quantity used when the
                        // row was selected.
                        double amount = Double.parseDouble(allBuses.get(pos).get("FarePrice")
                                .trim()) * quatity_count_all;

                        // Mirrors the selection rule: a round trip subtracts both legs and, with
                        // sleep-over chosen, the sleep-over price, so the 105000 example comes
                        // back off in full.
                        if (preferenceHelper.getHire_Trip_Type().equalsIgnoreCase("1")) {
                            total_selected_price = total_selected_price - amount;
                            total_selected_price = total_selected_price - amount;
                            if (preferenceHelper.getHire_Sleep_Over()) {
                                double sleep_over_amount2 = Double.parseDouble(allBuses.get(pos).
                                        get("SleepOverPrice"));
                                total_selected_price = total_selected_price - sleep_over_amount2;

                            }
                        } else {
                            total_selected_price = total_selected_price - amount;
                        }


                        // The same two-decimal rounding as selection, applied after subtracting.
                        total_selected_price = (double) Math.round(total_selected_price * 100) / 100;
                        total_selected_price_tv.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(),
                                UtilityLoaders.formatNumbers("" + String.valueOf(total_selected_price))));

                        // Looks up the vehicle's breakdown record and deletes it, so Continue and
                        // later redraws no longer treat the row as selected.
                        checkBreakdownExist = dbhelper.checkBreakdownExist(vehicle_id);
                        dbhelper.deleteSingleBreakdown(vehicle_id);
                        if (checkBreakdownExist != null && checkBreakdownExist.size() > 0) {
                            dbhelper.deleteSingleBreakdown(vehicle_id);
                        }

                        // The quantity field and steppers become usable again, so a different
                        // quantity can be chosen before the row is selected again.
                        quatity_count.setEnabled(true);
                        hire_bus_minus.setVisibility(View.VISIBLE);
                        hire_bus_plus.setVisibility(View.VISIBLE);

                    }

                }
            });


            return convertView;
        }

    }

}
