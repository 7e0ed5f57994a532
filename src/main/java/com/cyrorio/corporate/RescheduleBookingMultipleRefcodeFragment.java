/*
 * Shows the passengers of a booking as a list so one can be picked for rescheduling. When the view
 * is created, setup parses the static jsonResponse through setRefcodes into the static
 * allPassengers rows, which ListAdapter renders. Tapping a row copies that row's Refcode,
 * SeatManagementId, SeatNumber and RouteId into PreferenceHelper and pushes
 * RescheduleBookingDateFragment. The tapped position indexes the same allPassengers list the
 * adapter draws from. A date picker callback fills travel date fields that live only in this
 * instance.
 */
package com.cyrorio.corporate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.ActivityRescheduleBookingRefcodeBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RescheduleBookingMultipleRefcodeFragment extends BaseFragment implements com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog.OnDateSetListener {

    AppCompatActivity activity;
    private PreferenceHelper preferenceHelper;
    private ActivityRescheduleBookingRefcodeBinding binding;
    private ListView mListView;
    private TextView tvDateMonthDay;
    private LinearLayout llDate;
    private RobotoTextView tvDateNumber;
    /**
     * Static, so the rows outlive this fragment instance. setRefcodes clears it first, so any
     * response other than 200/SUCCESS leaves it empty.
     */
    public static ArrayList<HashMap<String, String>> allPassengers = new ArrayList<>();
    /**
     * Raw response body, read only in setup. It must hold the passenger JSON before this
     * fragment's view is created; null or empty skips parsing, and the list gets no adapter.
     */
    public static String jsonResponse;

    /**
     * Display form of the picked date, such as "5 MAR". isValidate treats an empty value as no
     * date chosen.
     */
    private String gender_ = "";
    private String travel_date = "";
    /**
     * Year-month-day joined by dashes without zero padding, so month 3 and day 5 end in "-3-5".
     */
    private String travel_date_api = "";
    private ListAdapter adapter;

    private RobotoTextView guest_name, bus_seat, tvRefCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity) getActivity();
        binding = ActivityRescheduleBookingRefcodeBinding.inflate(inflater, container, false);
        setup();
        return binding.getRoot();
    }

    private void setup() {
        setUpToolBar((Toolbar) binding.getRoot().findViewById(R.id.toolbar), activity, getString(R.string.select_refcode));
        preferenceHelper = PreferenceHelper.getInstance(activity);
        mListView = binding.listView;
        // TextUtils.isEmpty alone would also cover null. Parsing here, before the click listener
        // is set, means rows exist before any tap can arrive.
        if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse)){
            setRefcodes();
        }
        if (mListView != null){
            // i is the list position and maps one to one onto allPassengers. Any exception in the
            // lookup or the preference writes is only printed, and no fragment is pushed.
            mListView.setOnItemClickListener((adapterView, view, i, l) -> {
                try {
                    preferenceHelper.putRescheduleRefCode(allPassengers.get(i).get("Refcode"));
                    preferenceHelper.putRescheduleSeatManagementId(allPassengers.get(i).get("SeatManagementId"));
                    preferenceHelper.putRescheduleOldSeat(allPassengers.get(i).get("SeatNumber"));
                    preferenceHelper.putRescheduleRouteId(allPassengers.get(i).get("RouteId"));
                    UtilityLoaders.pushFragment(activity, new RescheduleBookingDateFragment());
                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }
    }

    private void setRefcodes() {
        try {
            // Cleared before parsing so rows from an earlier response never mix with this one.
            allPassengers.clear();
            JSONObject parentObject = new JSONObject(jsonResponse);
            String code = parentObject.optString("Code");
            String ShortDescription = parentObject.optString("ShortDescription");
            // Code and ShortDescription must both be non-empty and not the text "null". Only the
            // pair 200 and SUCCESS, compared ignoring case, yields rows.
            if (code != null && !TextUtils.isEmpty(code)
                    && !code.equalsIgnoreCase("null")) {
                if (ShortDescription != null && !TextUtils.isEmpty(ShortDescription)
                        && !ShortDescription.equalsIgnoreCase("null")) {
                    if (code.equalsIgnoreCase("200") && ShortDescription.equalsIgnoreCase("SUCCESS")) {
                        JSONArray passebgerArray = parentObject.optJSONArray("Object");
                        if (passebgerArray != null && passebgerArray.length() > 0) {
                            for (int i = 0; i < passebgerArray.length(); i++) {
                                // Throws if an element is not an object. The catch below then
                                // stops parsing, keeps the rows added so far, and skips setting
                                // the adapter.
                                JSONObject tempObj = passebgerArray.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<String, String>();
                                // optString gives "" for a missing field, so each map holds all
                                // five keys with non-null values, and getView can call trim
                                // safely.
                                map.put("Refcode", tempObj.optString("Refcode"));
                                map.put("SeatNumber", tempObj.optString("SeatNumber"));
                                map.put("CustomerName", tempObj.optString("CustomerName"));
                                map.put("SeatManagementId", tempObj.optString("SeatManagementId"));
                                map.put("RouteId", tempObj.optString("RouteId"));
                                allPassengers.add(map);
                            }
                        }
                    }
                }
            }
            // Only attached when at least one row was parsed. Otherwise a fresh view shows an
            // empty list with no adapter.
            if (allPassengers != null && allPassengers.size() > 0) {
                adapter = new ListAdapter();
                mListView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only once onDateSet has filled travel_date; otherwise shows a long toast and
     * returns false.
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
     * Reads the static allPassengers directly, so it reflects whatever setRefcodes last stored.
     */
    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allPassengers.size();
        }

        @Override
        public Object getItem(int i) {
            return allPassengers.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call and ignores the recycled view. The three row views
            // are kept in fragment fields that each call overwrites.
            view = getLayoutInflater().inflate(R.layout.single_view_select_refcode_reschedule, viewGroup, false);
            guest_name = (RobotoTextView) view.findViewById(R.id.guest_name);
            bus_seat = (RobotoTextView) view.findViewById(R.id.bus_seat);
            tvRefCode = (RobotoTextView) view.findViewById(R.id.tvRefCode);

            guest_name.setText("" + allPassengers.get(position).get("CustomerName").trim());
            // A seat of 12 shows as "Seat No : 12".
            bus_seat.setText("Seat No : " + allPassengers.get(position).get("SeatNumber").trim());
            tvRefCode.setText("" + allPassengers.get(position).get("Refcode").trim());

            return view;
        }
    }

    void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(activity);
    }

    @Override
    public void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    @Override
    public void onDateSet(com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog datePickerDialog, int year, int month, int day, int hour, int minute, int second, int whichlistner) {
        // The picker's month is shifted by one because theMonth and travel_date_api both expect 1
        // to 12.
        int monthOfYear = month + 1;
        // whichlistner is compared as text, so only 0 updates the date. Any other value leaves
        // every field unchanged.
        if ((whichlistner + "").equalsIgnoreCase("0")) {
            travel_date = day + " " + theMonth(monthOfYear);
            travel_date_api = year + "-" + monthOfYear + "-" + day;
            tvDateNumber.setText(day + "");
            tvDateMonthDay.setText(theMonth(monthOfYear) + " " + year);
        }
    }

    /**
     * Maps 1 to "JAN" and 12 to "DEC". A value of 0 or 13 throws ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return monthNames[month - 1];
    }

    @Override
    protected String getTitle() {
        // The toolbar title comes from the select_refcode string set in setup, not from here.
        return "";
    }
}
