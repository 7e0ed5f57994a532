/*
 * Shows the buses a booking can be moved to, built from a JSON reply that another screen stores in
 * the static jsonResponse before this fragment is created. onCreateView inflates the binding and
 * runs setup, which configures the RecyclerView and, when jsonResponse has text, parses it into
 * the static allBuses list through setBuses. Tapping a row stores the trip registration id in
 * preferences and calls getRescheduleSeats. That method fetches seats on an OkHttp background
 * thread and hops to the UI thread to show the loader and toasts, or to store its reply in the
 * seats fragment's static and push that fragment. onDateSet fills travel_date, which isValidate
 * checks.
 */
package com.cyrorio.corporate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrorio.corporate.adapter.GenericRecyclerViewAdapter;
import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.ActivityRescheduleBookingBusBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.MyItemDecoration;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.cyrorio.corporate.utils.system.EnvProps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the date picker listener, so a picker opened with this fragment as listener reports
 * its choice to onDateSet.
 */
public class RescheduleBookingBusFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    private ListAdapter adapter;
    /**
     * Read once during setup, so it must be assigned before the fragment's view is created; a
     * later change has no effect on a view already built.
     */
    public static String jsonResponse;
    /**
     * Static and shared by setBuses, the recycler adapter and ListAdapter, so its contents outlive
     * this fragment instance until the next setBuses call clears it.
     */
    public static List<HashMap<String, String>> allBuses = new ArrayList<HashMap<String, String>>();
    AppCompatActivity activity;
    private ActivityRescheduleBookingBusBinding binding;
    private PreferenceHelper preferenceHelper;
    /**
     * travel_date holds the display form and travel_date_api the dash-joined form; both stay empty
     * until onDateSet runs in mode 0.
     */
    private String travel_date = "", travel_date_api = "";
    /**
     * Reassigned on every bind, so these fields only ever point at the views of the row bound
     * last.
     */
    private RobotoTextView bus_name, bus_depart_time;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the network callbacks, which run off the UI thread and post their work through
        // this activity; the cast assumes the host is an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        binding = ActivityRescheduleBookingBusBinding.inflate(inflater,container,false);
        setup();
        return binding.getRoot();
    }

    private void setup() {
        setUpToolBar(binding.getRoot().findViewById(R.id.toolbar),activity,getString(R.string.select_bus));
        preferenceHelper = PreferenceHelper.getInstance(activity);
        //setup the recycler listView for buses
        binding.listView.setLayoutManager(new LinearLayoutManager(activity));
        // Passed to MyItemDecoration as the gap between bus rows.
        final int spacing = 10;
        binding.listView.setItemViewCacheSize(20);
        binding.listView.addItemDecoration(new MyItemDecoration(activity, spacing));
        // With no reply text, setBuses is skipped and no adapter is attached, so the list stays
        // blank and no toast is shown.
        if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse)) {
            setBuses();
        }
    }
    @Override
    protected String getTitle() {
        return "";
    }

    /**
     * Builds a new adapter over the current allBuses on each call; setBuses calls it only once the
     * list has at least one bus.
     */
    private void setupRCV() {
        binding.listView.setAdapter(new GenericRecyclerViewAdapter<>(allBuses, new GenericRecyclerViewAdapter.ViewHolderComposer<HashMap<String, String>>() {
            @Override
            public GenericRecyclerViewAdapter.ViewHolder<HashMap<String, String>> getViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = getLayoutInflater();
                return new GenericRecyclerViewAdapter.ViewHolder<HashMap<String, String>>(inflater.inflate(R.layout.single_view_select_bus_reschedule, parent, false)) {
                    @Override
                    public void bind(HashMap<String, String> o) {
                        initViewFroBooking(itemView, o);
                    }

                    private void initViewFroBooking(View convertView, HashMap<String, String> model) {
                        // Set again on every bind, so a recycled row always fetches seats for the
                        // model it now shows.
                        convertView.setOnClickListener(v -> {
                            try {
                                // optString stores an empty string for a missing key, so trim
                                // never sees null here; the id is saved before the request, so it
                                // stays stored even if the seat fetch fails.
                                preferenceHelper.putRescheduleVehicleTripRegistrationId(model.get("VehicleTripRegistrationId").trim());
                                getRescheduleSeats(model.get("VehicleTripRegistrationId").trim());

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        });

                        bus_name = (RobotoTextView) convertView.findViewById(R.id.bus_name);
                        bus_depart_time = (RobotoTextView) convertView.findViewById(R.id.bus_depart_time);
                        bus_name.setText("" + model.get("RouteName").trim());
                        bus_depart_time.setText("" + model.get("DepartureTime").trim());

                    }
                };
            }
        }));

        //animate
        binding.listView.startLayoutAnimation();


    }
    /**
     * Parses jsonResponse into one string map per bus, then either attaches the adapter or shows
     * the no-bus toast.
     */
    private void setBuses() {
        try {
            // allBuses is cleared before every parse, so an earlier search never survives a
            // reply that is not 200/SUCCESS.
            allBuses.clear();
            JSONObject jsonObject = new JSONObject(jsonResponse);
            String code = jsonObject.optString("Code");
            String shortDescription = jsonObject.optString("ShortDescription");

            // Both fields must be present and not the text "null" before the reply is trusted as a
            // status.
            if (code != null && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null") && shortDescription != null && !TextUtils.isEmpty(shortDescription) && !shortDescription.equalsIgnoreCase("null")) {
                if (code.equalsIgnoreCase("200") && shortDescription.equalsIgnoreCase("SUCCESS")) {

                    // optJSONArray gives null when "Object" is missing or not an array, which
                    // leaves allBuses empty and leads to the no-bus toast.
                    JSONArray jsonArray = jsonObject.optJSONArray("Object");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            // adding each child node to HashMap key => value
                            map.put("SeatManagementId", json.optString("SeatManagementId"));
                            map.put("RouteId", json.optString("RouteId"));
                            map.put("TripId", json.optString("TripId"));
                            map.put("VehicleTripRegistrationId", json.optString("VehicleTripRegistrationId"));
                            map.put("RouteName", json.optString("RouteName"));
                            map.put("DepartureTime", json.optString("DepartureTime"));
                            map.put("DepartureDate", json.optString("DepartureDate"));
                            map.put("BookingReferenceCode", json.optString("BookingReferenceCode"));
                            map.put("Amount", json.optString("Amount"));
                            map.put("DepartureTime", json.optString("DepartureTime"));

                            allBuses.add(map);
                        }
                    }

                }

            }
            // Any reply that is not 200/SUCCESS or carries no buses ends up in the else branch
            // with the toast.
            if (allBuses != null && allBuses.size() > 0) {

                setupRCV();
            } else {
                AppUtils.showToast(getResources().getString(R.string.booking_no_bus_avaliable), activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks connectivity, shows the loader, then sends an asynchronous GET for the seats of the
     * given trip registration; the callbacks decide between opening the seats screen and showing a
     * failure toast.
     */
    private void getRescheduleSeats(final String VehicleTripRegistrationId) throws IOException {

        // Without a network the loader is never shown, so nothing needs to be cleared before
        // returning.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            if(activity.isFinishing()) {
                return;
            }
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                startAnimLoading();
            }
        });
        // A new client per tap, with 60 second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        HashMap<String, String> headerParams = new HashMap<>();
        MediaType mediaType = MediaType.parse("application/json");

        // The id is appended as the last path segment after the base URL, and the request is
        // authorised with the bearer token from AppUtils.
        final Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/getavailableseats/" + VehicleTripRegistrationId)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread, which is why
        // every UI change is posted to the activity.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(activity.getResources().getString(R.string.network_connection_failure), activity);
                        if(activity.isFinishing()) {
                            return;
                        }
                        return;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string reads the whole body into memory and closes it, so the body can be
                    // read only this once.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getRescheduleSeats Response " + myResponse);
                    if (myResponse != null) {
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                try {

                                    // Parsing happens inside the UI runnable, so a bad reply is
                                    // caught there and falls through to the failure toast.
                                    JSONObject jsonObject = new JSONObject(myResponse);
                                    String code = jsonObject.optString("Code");
                                    String shortDescription = jsonObject.optString("ShortDescription");

                                    if (code != null && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null") && shortDescription != null && !TextUtils.isEmpty(shortDescription) && !shortDescription.equalsIgnoreCase("null")) {
                                        if (code.equalsIgnoreCase("200") && shortDescription.equalsIgnoreCase("SUCCESS")) {
                                            JSONObject jsonObjectArray = jsonObject.optJSONObject("Object");
                                            if (jsonObjectArray != null) {
                                                // The seats screen reads this static before it is
                                                // pushed, so it must be assigned first. A successful
                                                // reply whose "Object" is not a JSON object stops
                                                // the loader and shows the failure toast.
                                                RescheduleBookingSeatsFragment.jsonResponse = myResponse;
                                                UtilityLoaders.pushFragment(activity, new RescheduleBookingSeatsFragment());
                                                // Returning skips the failure toast only; the loader
                                                // is still cleared by the runnable posted at the end
                                                // of onResponse.
                                                return;
                                            }
                                        } 
                                    } 
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Reached by every non-success reply, a missing or non-object
                                // "Object", or any parse exception.
                                AppUtils.showToast(activity.getResources().getString(R.string.network_connection_failure), activity);
                              
                            }
                        });
                    } else {
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                            if(activity.isFinishing()) {
                                return;
                            }
                            return;
                        }
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted after the parse runnable and run in order on the UI thread, so the loader
                // hides after navigation or the toast, including when the code above threw.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        stopAnimLoading();
                    }
                });
            }
        });
    }

   
    /**
     * Fails, with a long toast, only when no travel date has been picked; otherwise returns true.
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

    /**
     * Shows the overlay through MobilityDialog; stopAnimLoading clears it only if it is open, so
     * an extra stop call does nothing.
     */
    void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(activity);
    }

    @Override
    public void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * BaseAdapter view of allBuses that inflates a new row on every getView call without reusing
     * the recycled view passed in.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter() {

        }

        @Override
        public int getCount() {
            return allBuses.size();
        }

        @Override
        public Object getItem(int arg0) {
            return allBuses.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // The position doubles as the id, so ids change whenever allBuses is refilled.
            return arg0;
        }

        @Override
        public View getView(final int position, View arg1, ViewGroup arg2) {

            LayoutInflater inflater = getLayoutInflater();

            View row = inflater.inflate(R.layout.single_view_select_bus_reschedule, arg2,
                    false);

            bus_name = row.findViewById(R.id.bus_name);
            bus_depart_time = row.findViewById(R.id.bus_depart_time);

            bus_name.setText("" + allBuses.get(position).get("RouteName").trim());
            bus_depart_time.setText("" + allBuses.get(position).get("DepartureTime").trim());

            return row;
        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int hour, int minute, int second, int YEAR_MONTH_DATE) {
        // The picker's month is zero-based: a picked third month arrives as 2 and becomes 3,
        // giving "MAR" and "year-3-day" with no zero padding.
        monthOfYear = monthOfYear + 1;
        // Only mode 0 sets the date fields; the string comparison is the same as testing the int
        // against zero.
        if (("" + YEAR_MONTH_DATE).equalsIgnoreCase("0")) {
            travel_date = dayOfMonth + " " + theMonth(monthOfYear);
            travel_date_api = year + "-" + monthOfYear + "-" + dayOfMonth;
        }

    }

    /**
     * Expects a month from 1 to 12, so theMonth(1) returns "JAN"; 0 or 13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN",
                "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return (monthNames[month - 1]);
    }
}
