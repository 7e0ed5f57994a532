/*
 * Lets the user revise a saved bus search and then writes it back, returning RESULT_OK. The search
 * covers departure and arrival terminal, departure and optional return date, traveller counts and
 * one-way or round-trip mode. On creation, setData fills the fields and views from
 * PreferenceHelper. The terminal rows start SearchBarsActivity and SearchBarsActivityDestination,
 * whose results arrive in onActivityResult, and the date and traveller rows open dialogs that call
 * back onDateSet and onTravellerSet. The search button runs isValidate and, only on success,
 * copies every field into PreferenceHelper, where setData reads them the next time. While the
 * screen is resumed, a connectivity receiver shows a non-cancelable dialog whenever neither Wi-Fi
 * nor mobile data is connected.
 */
package com.cyrorio.corporate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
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

import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.DialogUniversalInfoUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Acts as its own listener for both the date picker and the traveller dialog, so every picked
 * value lands in the fields below.
 */
public class EditBookBusActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, DialogUniversalInfoUtils.OnTravellerSetListener {

    /**
     * Set to this in onCreate and used as the Context for colours, drawables and the internet
     * dialog; it is null before that assignment.
     */
    Context activity;

    /**
     * Request codes matched in onActivityResult to tell a picked pickup terminal from a picked
     * destination; the two values only need to differ.
     */
    final static int PICK_TERMINAL_REQUEST = 10;//search pickup/terminal(a terminal)
    final static int PICK_DESTINATION_ROUTE_REQUEST = 20;//search either destination or routes

    private LinearLayout llFrom, llTo, llDate, llDateReturnTrip, llTravellers;

    private TextView tvFrom, tvTo;
    private TextView tvDateMonthDay;
    public TextView tvTravelNumber, tvTravelText;
    private RobotoTextView tvDateNumber;

    private TextView tvDateMonthDayReturnTrip;
    private TextView tvDateNumberReturnTrip;

    private TextView tvDateNumber1;

    private Toolbar toolbar;

    /**
     * Defaults are one adult and no children. adult_child_count is the total shown in
     * tvTravelNumber, and all three counts are replaced together by onTravellerSet or by setData.
     */
    private int adult_count = 1;
    private int child_count = 0;
    private int adult_child_count = 1;

    /**
     * Display names of both ends; isValidate requires each name together with its id, and a new
     * pickup clears both destination values.
     */
    private String pick_up_terminal = "";
    private String destination_terminal = "";

    /**
     * Terminal ids are kept as text; onActivityResult converts the int extras it receives into
     * strings.
     */
    private String destination_terminal_id = "";
    private String pick_up_terminal_id = "";

    /**
     * Each date is kept twice: a display form of day and short month name, and an API form
     * year-month-day without zero padding, both built in onDateSet. setData parses the API form
     * back and isValidate compares it.
     */
    private String travel_date = "";
    private String travel_date_api = "";

    /**
     * The return date stays empty until one is picked or restored, and it is saved even when the
     * trip is one-way.
     */
    private String travel_return_date = "";
    private String travel_return_date_api = "";

    public ArrayList<HashMap<String, String>> allTerminals = new ArrayList<>();
    /**
     * Cleared whenever a new pickup terminal is chosen.
     */
    public ArrayList<HashMap<String, String>> allTerminals_destination = new ArrayList<>();

    AVLoadingIndicatorView avloadingIndicatorView;

    private PreferenceHelper preferenceHelper;

    private RobotoTextView tv_one_way, tv_round_trip;
    private LinearLayout ll_tab_one_way, ll_tab_round_trip;
    private AppCompatButton button_search;
    private RelativeLayout relativeLayout_full;

    /**
     * Tracks registration of the connectivity receiver so onPause and onDestroy do not unregister
     * it twice.
     */
    private boolean isRecieverRegistered = false;
    private AlertDialog internetDialog;
    /**
     * Keeps repeated offline broadcasts from stacking a second internet dialog on top of the
     * first.
     */
    private boolean isNetDialogShowing = false;

    /**
     * 0 means one-way and 1 means round trip. Only setOneWayTrip and setRoundTrip set it; it is
     * saved as the text "0" or "1" and read back by setData.
     */
    private int booking_type = 0;

    private boolean isNightMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate and setContentView so that the inflated layout
        // uses it; isNightMode then drives backgrounds and tab styling.
        if (AppCompatDelegate.getDefaultNightMode() ==
                AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_bus);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.edit_book_a_bus_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;

        preferenceHelper = PreferenceHelper.getInstance(this);

        llFrom = findViewById(R.id.llFrom);
        llTo = findViewById(R.id.llTo);
        llDate = findViewById(R.id.llDate);
        llDateReturnTrip = findViewById(R.id.llDateReturnTrip);
        llTravellers = findViewById(R.id.llTravellers);
        tvFrom = findViewById(R.id.tvFrom);
        tvTo = findViewById(R.id.tvTo);
        tvDateMonthDay = findViewById(R.id.tvDateMonthDay);

        tvTravelNumber = findViewById(R.id.tvTravelNumber);
        tvTravelText = findViewById(R.id.tvTravelText);

        tvDateNumber = findViewById(R.id.tvDateNumber);

        tvDateMonthDayReturnTrip = findViewById(R.id.tvDateMonthDayReturnTrip);
        tvDateNumberReturnTrip = findViewById(R.id.tvDateNumberReturnTrip);

        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);

        ll_tab_one_way = findViewById(R.id.ll_tab_one_way);
        ll_tab_round_trip = findViewById(R.id.ll_tab_round_trip);

        tv_one_way = findViewById(R.id.tv_one_way);
        tv_round_trip = findViewById(R.id.tv_round_trip);

        relativeLayout_full = findViewById(R.id.relativeLayout_full);

        // The tabs only switch booking_type, styling and the visibility of the return row; no
        // entered value is cleared.
        ll_tab_one_way.setOnClickListener(view -> setOneWayTrip());

        ll_tab_round_trip.setOnClickListener(view -> setRoundTrip());

        button_search = findViewById(R.id.button_search);
        button_search.setOnClickListener(view -> {
            if (isValidate()) {

                // Turns booking_type into "0" or "1", the values setData checks when restoring the
                // tab.
                String preference = booking_type + "";
                preferenceHelper.putTripType(preference);

                preferenceHelper.putPick_up_terminal(pick_up_terminal);
                preferenceHelper.putPick_up_terminal_id(pick_up_terminal_id);
                preferenceHelper.putDestination_Terminal(destination_terminal);
                preferenceHelper.putDestination_terminal_id(destination_terminal_id);
                preferenceHelper.putTravel_Date(travel_date);
                preferenceHelper.putTravel_Date_API(travel_date_api);

                preferenceHelper.putAdult_Child_Count("" + adult_child_count);

                preferenceHelper.putTravel_Return_Date(travel_return_date);
                preferenceHelper.putTravel_Return_Date_API(travel_return_date_api);

                preferenceHelper.putAdult_Count("" + adult_count);
                preferenceHelper.putChild_Count("" + child_count);
                // The label is saved as shown so setData can restore it without recomputing it
                // from the counts.
                preferenceHelper.putTraveller_Text("" + tvTravelText.getText().toString());

                // Only this path sets RESULT_OK. Back and home finish without a result, so the
                // caller sees RESULT_CANCELED and the search fields are not rewritten.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("", "");
                setResult(Activity.RESULT_OK, returnIntent);
                finish();

            }
        });

        llFrom.setOnClickListener(view -> {
            Intent i = new Intent(EditBookBusActivity.this, SearchBarsActivity.class);
            startActivityForResult(i, PICK_TERMINAL_REQUEST);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        });

        llTo.setOnClickListener(view -> {

            // Destinations depend on the pickup, so the arrival screen opens only once a pickup id
            // exists. The id is handed over through a static field on
            // SearchBarsActivityDestination before the activity starts.
            if (pick_up_terminal_id == null || pick_up_terminal_id.isEmpty()) {
                Toast.makeText(EditBookBusActivity.this,
                        "Please select Destination first", Toast.LENGTH_SHORT).show();
            } else {
                SearchBarsActivityDestination.pick_up_terminal_id = pick_up_terminal_id;
                Intent i = new Intent(EditBookBusActivity.this, SearchBarsActivityDestination.class);
                startActivityForResult(i, PICK_DESTINATION_ROUTE_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }

        });

        llDate.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            now.add(Calendar.DAY_OF_YEAR, 0);

            // The departure picker allows dates from today up to a limit taken from the app
            // settings value, read as a number of days.
            GregorianCalendar minDate = new GregorianCalendar();
            minDate.add(Calendar.DAY_OF_MONTH, 0);

            GregorianCalendar maxDate = new GregorianCalendar();
            // A null, empty, "null" or non-numeric setting falls back to 7 days; a setting of
            // "30", for example, allows up to 30 days from today.
            if (preferenceHelper.getAppSettingsMaxBookingDate()
                    != null && !TextUtils.isEmpty(preferenceHelper.getAppSettingsMaxBookingDate())
                    && !preferenceHelper.getAppSettingsMaxBookingDate().equalsIgnoreCase("null")) {
                try {
                    maxDate.add(Calendar.DAY_OF_MONTH, Integer.parseInt(preferenceHelper.getAppSettingsMaxBookingDate()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    maxDate.add(Calendar.DAY_OF_MONTH, 7);
                }
            } else {
                maxDate.add(Calendar.DAY_OF_MONTH, 7);
            }

            // The last argument is a trip-type tag that the picker hands back to onDateSet; 0 here
            // marks the departure date.
            DatePickerDialog dpd = DatePickerDialog.newInstance(EditBookBusActivity.this,
                    now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH), 0);
            dpd.setMinDate(minDate);
            dpd.setMaxDate(maxDate);
            dpd.show(getFragmentManager(), "Datepickerdialog");
        });

        llDateReturnTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The return picker opens two days ahead and allows nothing earlier than two days
                // from today; its maximum is computed from today in the same way as for departure.
                Calendar now = Calendar.getInstance();
                now.add(Calendar.DAY_OF_YEAR, 2);

                GregorianCalendar minDate = new GregorianCalendar();
                minDate.add(Calendar.DAY_OF_MONTH, 2);

                GregorianCalendar maxDate = new GregorianCalendar();
                if (preferenceHelper.getAppSettingsMaxBookingDate()
                        != null && !TextUtils.isEmpty(preferenceHelper.getAppSettingsMaxBookingDate())
                        && !preferenceHelper.getAppSettingsMaxBookingDate().equalsIgnoreCase("null")) {
                    try {
                        maxDate.add(Calendar.DAY_OF_MONTH, Integer.parseInt(preferenceHelper.getAppSettingsMaxBookingDate()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        maxDate.add(Calendar.DAY_OF_MONTH, 7);
                    }
                } else {
                    maxDate.add(Calendar.DAY_OF_MONTH, 7);
                }

                // Tag 1 routes the chosen date to the return fields in onDateSet.
                DatePickerDialog dpd = DatePickerDialog.newInstance(EditBookBusActivity.this,
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH), 1);
                dpd.setMinDate(minDate);
                dpd.setMaxDate(maxDate);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        llTravellers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog starts from the current counts, and its new values come back through
                // onTravellerSet.
                int count = adult_child_count;
                int adultCount = adult_count;
                int childCount = child_count;
                new DialogUniversalInfoUtils(EditBookBusActivity.this, EditBookBusActivity.this,
                        count, adultCount, childCount).showDialog();
            }
        });

        // Runs after every findViewById. setData comes last because it writes preferences into
        // those views and then applies the trip-type tab styling, which reads isNightMode.
        setDayNightMode();

        setData();
    }

    /**
     * Night mode only swaps the full-screen background; day mode also sets the toolbar's
     * back-arrow icon and a black title colour.
     */
    private void setDayNightMode() {
        if (isNightMode) {
            relativeLayout_full.setBackground(ContextCompat.getDrawable(
                    activity, R.mipmap.booking_bg_night_mode));
        } else {
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
            relativeLayout_full.setBackground(ContextCompat.getDrawable(
                    activity, R.mipmap.booking_bg_day_mode));

        }
    }

    public void setData() {
        try {
            // Appending an empty string turns a null preference into the text "null", so these
            // fields are never null afterwards, though they can hold that text.
            pick_up_terminal = preferenceHelper.getPick_up_terminal() + "";
            pick_up_terminal_id = preferenceHelper.getPick_up_terminal_id() + "";
            tvFrom.setText(preferenceHelper.getPick_up_terminal() + "");
            destination_terminal = preferenceHelper.getDestination_Terminal() + "";
            destination_terminal_id = preferenceHelper.getDestination_terminal_id() + "";
            tvTo.setText(preferenceHelper.getDestination_Terminal() + "");

            tvTravelNumber.setText(preferenceHelper.getAdult_Child_Count() + "");
            tvTravelText.setText(preferenceHelper.getTraveller_Text() + "");
            // A count that is missing (read as "null") or is not a number throws
            // NumberFormatException. That skips every remaining step of this try block, leaving
            // later fields, including both dates, at their defaults.
            adult_child_count = Integer.parseInt(preferenceHelper.getAdult_Child_Count() + "");
            adult_count = Integer.parseInt(preferenceHelper.getAdult_Count() + "");
            child_count = Integer.parseInt(preferenceHelper.getChild_Count() + "");

            travel_date = preferenceHelper.getTravel_Date() + "";
            travel_date_api = preferenceHelper.getTravel_Date_API() + "";

            // stored API dates have the form year-month-day
            int firstIndex = 0;
            // Splits at the first two hyphens. A stored value whose month part is 3 and day part
            // is 15 shows "15" as the day number and "MAR" followed by the year beside it. Text
            // with fewer than two hyphens leaves the date views untouched.
            firstIndex = preferenceHelper.getTravel_Date_API().indexOf("-");
            if (firstIndex != -1) {
                String year = preferenceHelper.getTravel_Date_API().substring(0, firstIndex);
                String afterNextIndexMonth = preferenceHelper.getTravel_Date_API().substring(firstIndex + 1);

                int firstIndexYear = 0;
                firstIndexYear = afterNextIndexMonth.indexOf("-");
                if (firstIndexYear != -1) {
                    String monthRaw = afterNextIndexMonth.substring(0, firstIndexYear);
                    int monthInt = Integer.parseInt(monthRaw);

                    String dateRaw = afterNextIndexMonth.substring(firstIndexYear + 1);

                    tvDateNumber.setText(dateRaw + "");

                    tvDateMonthDay.setText(theMonth(monthInt) + " " + year);
                }
            }

            // Return date fields are restored only when a non-empty value other than the text
            // "null" was saved; otherwise they keep their empty defaults.
            if (preferenceHelper.getTravel_Return_Date_API() != null && !TextUtils.isEmpty(preferenceHelper.getTravel_Return_Date_API())
                    && !preferenceHelper.getTravel_Return_Date_API().equalsIgnoreCase("null")) {
                travel_return_date = preferenceHelper.getTravel_Return_Date() + "";
                travel_return_date_api = preferenceHelper.getTravel_Return_Date_API() + "";

                firstIndex = preferenceHelper.getTravel_Return_Date_API().indexOf("-");
                if (firstIndex != -1) {
                    String year = preferenceHelper.getTravel_Return_Date_API().substring(0, firstIndex);
                    String afterNextIndexMonth = preferenceHelper.getTravel_Return_Date_API().substring(firstIndex + 1);

                    int firstIndexYear = 0;
                    firstIndexYear = afterNextIndexMonth.indexOf("-");
                    if (firstIndexYear != -1) {
                        String monthRaw = afterNextIndexMonth.substring(0, firstIndexYear);
                        int monthInt = Integer.parseInt(monthRaw);

                        String dateRaw = afterNextIndexMonth.substring(firstIndexYear + 1);

                        tvDateNumberReturnTrip.setText(dateRaw + "");

                        tvDateMonthDayReturnTrip.setText(theMonth(monthInt) + " " + year);
                    }
                }
            }

        } catch (NumberFormatException ignored) {

        }

        // Runs outside the try block so the tab state is applied even when restoring failed; "0"
        // selects one-way and any other value selects round trip.
        if (preferenceHelper.getTripType().equalsIgnoreCase("0")) {
            setOneWayTrip();
        } else {
            setRoundTrip();
        }

    }

    /**
     * The selected tab gets a white background with black text and the other tab a rounded border
     * with white text; setRoundTrip mirrors this.
     */
    private void setOneWayTrip() {
        booking_type = 0;

        tv_round_trip.setTextColor(ContextCompat.getColor(activity, R.color.white));
        if (isNightMode) {
            ll_tab_round_trip.setBackground(ContextCompat.getDrawable(activity,
                    R.drawable.rounded_border_book_bus_night_mode));
        } else {
            ll_tab_round_trip.setBackground(ContextCompat.getDrawable(activity,
                    R.drawable.rounded_border_book_bus_day_mode));
        }

        tv_one_way.setTextColor(ContextCompat.getColor(activity, R.color.black_new));
        ll_tab_one_way.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        // INVISIBLE rather than GONE keeps the row's layout space. The return date values are kept
        // and are still saved by the search button.
        llDateReturnTrip.setVisibility(View.INVISIBLE);

    }

    private void setRoundTrip() {
        booking_type = 1;

        tv_one_way.setTextColor(ContextCompat.getColor(activity, R.color.white));
        if (isNightMode) {
            ll_tab_one_way.setBackground(ContextCompat.getDrawable(activity,
                    R.drawable.rounded_border_book_bus_night_mode));
        } else {
            ll_tab_one_way.setBackground(ContextCompat.getDrawable(activity,
                    R.drawable.rounded_border_book_bus_day_mode));
        }

        tv_round_trip.setTextColor(ContextCompat.getColor(activity, R.color.black_new));
        ll_tab_round_trip.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        llDateReturnTrip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered on pause, so connectivity is watched only
        // while this screen is in front.
        registerReceiver(internetConnectionReciever, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        isRecieverRegistered = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
            isRecieverRegistered = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes without setting a result, so the search fields entered here are not saved.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The picker's month is zero-based, so it is shifted to 1–12 first. Picker month 2 with day 5,
     * for example, gives the display form "5 MAR" and an API form ending in -3-5. The last-booking
     * month is stored zero-based again by subtracting one.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, int second, int tripType) {
        monthOfYear = monthOfYear + 1;

        // tripType is the tag passed to newInstance: 0 updates the departure fields and
        // last-booking preferences, and any other value updates only the return fields.
        if ((tripType + "").equalsIgnoreCase("0")) {
            travel_date = dayOfMonth + " " + theMonth(monthOfYear);
            travel_date_api = year + "-" + monthOfYear + "-" + dayOfMonth;

            tvDateNumber.setText(dayOfMonth + "");
            tvDateMonthDay.setText(theMonth(monthOfYear) + " " + year);

            preferenceHelper.putLastBookingDateYear(year);
            preferenceHelper.putLastBookingDateMonth(monthOfYear - 1);
            preferenceHelper.putLastBookingDateDay(dayOfMonth);

        } else {
            travel_return_date = dayOfMonth + " " + theMonth(monthOfYear);
            travel_return_date_api = year + "-" + monthOfYear + "-" + dayOfMonth;

            tvDateNumberReturnTrip.setText(dayOfMonth + "");
            tvDateMonthDayReturnTrip.setText(theMonth(monthOfYear) + " " + year);
        }

    }

    /**
     * month must be 1–12: theMonth(1) is "JAN" and theMonth(12) is "DEC", while 0 or 13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String theMonth(int month) {
        String[] monthNames = {
                "JAN", "FEB", "MAR", "APR",
                "MAY", "JUN", "JUL", "AUG",
                "SEP", "OCT", "NOV", "DEC",
        };
        return monthNames[month - 1];
    }

    /**
     * Stores all three counts from the traveller dialog and shows the total; the label below
     * follows only the adult and child counts.
     */
    @Override
    public void onTravellerSet(DialogUniversalInfoUtils dialogUniversalInfoUtils, int adult_child_count, int adult_count, int child_count) {
        this.adult_child_count = adult_child_count;
        this.adult_count = adult_count;
        this.child_count = child_count;
        tvTravelNumber.setText(adult_child_count + "");

        // Children together with at least one adult give TRAVELLERS, and children alone give CHILD
        // or CHILDREN. With no children the label is ADULT or ADULTS, singular for a count of 1 or
        // less; 0 adults with 2 children, for example, show CHILDREN.
        if (child_count > 0) {
            if (adult_count > 0) {
                tvTravelText.setText("TRAVELLERS");
            } else {
                if (child_count > 1) {
                    tvTravelText.setText("CHILDREN");
                } else {
                    tvTravelText.setText("CHILD");
                }
            }
        } else {
            if (adult_count > 1) {
                tvTravelText.setText("ADULTS");
            } else {
                tvTravelText.setText("ADULT");
            }
        }

    }

    /**
     * Results other than RESULT_OK leave the current selection as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        if (requestCode == PICK_TERMINAL_REQUEST) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // The user picked a terminal.
                String terminal_id = String.valueOf(data.getIntExtra("terminal_id", 0));
                // The id arrives as an int extra and is kept as text; a missing extra reads as 0,
                // giving "0".
                pick_up_terminal = data.getStringExtra("terminal_name");
                tvFrom.setText(pick_up_terminal);

                pick_up_terminal_id = terminal_id;

                //reset destination after pick up changed
                destination_terminal = "";
                // Destinations are tied to the pickup, so a new pickup clears the destination,
                // resets its label to the arrival prompt and empties the cached destination list.
                // isValidate then blocks searching until a new destination is chosen.
                destination_terminal_id = "";
                tvTo.setText(getString(R.string.book_bus_arrival_terminal));
                allTerminals_destination.clear();
            }
        } else if (requestCode == PICK_DESTINATION_ROUTE_REQUEST) {
            // The user selected either arrival terminal or route
            if (resultCode == RESULT_OK) {

                // This local variable shadows the field, which is why the assignment below uses
                // this.
                String destination_terminal_id = String.valueOf(data.getIntExtra("destination_terminal_id", 0));
                destination_terminal = data.getStringExtra("destination_terminal_name");
                this.destination_terminal_id = destination_terminal_id;

                tvTo.setText(destination_terminal);
            }
        }
    }

    /**
     * Makes the loading indicator visible; stopAnimLoading hides it with GONE so it takes no
     * space, and showInternetDialog calls stopAnimLoading before the dialog covers the screen.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    public void startProgressIndicator(View view) {


    }

    /**
     * Checks the departure terminal, arrival terminal, departure date and, for round trips, the
     * return date, and reports the problem found as a long toast. It returns true only when no
     * message was set.
     */
    @SuppressLint("SimpleDateFormat")
    protected boolean isValidate() {
        String msg = null;
        if (TextUtils.isEmpty(pick_up_terminal) || TextUtils.isEmpty(pick_up_terminal_id)) {
            msg = "Please select Departure Terminal";
        } else if (TextUtils.isEmpty(destination_terminal) || TextUtils.isEmpty(destination_terminal_id)) {
            msg = "Please select Arrival Terminal";
        } else if (TextUtils.isEmpty(travel_date)) {
            msg = "Please select Travel Date";
        } else {

            // Both API dates are parsed as yyyy-MM-dd; the return must be strictly after
            // departure, so a return on the same day or earlier is rejected.
            if (booking_type == 1) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                Date date1 = new Date();
                Date date2 = new Date();
                try {
                    date1 = simpleDateFormat.parse(travel_date_api);
                    date2 = simpleDateFormat.parse(travel_return_date_api);
                } catch (ParseException e) {
                    e.printStackTrace();
                    msg = "Please select a valid Returned date";
                }

                // the return date must come after the departure date
                if (date2.compareTo(date1) == 0) {

                    System.out.println("Date1 is before Date2");
                    msg = "Please select a valid return date";

                } else if (date2.compareTo(date1) < 0) {

                    System.out.println("Date1 is before Date2");
                    msg = "Please select a valid return date";

                }
            }
        }

        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;

    }

    /**
     * Dismisses the dialog, clears the flag and drops the reference only when a dialog is
     * currently showing; otherwise it does nothing.
     */
    private void removeInternetDialog() {

        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
            isNetDialogShowing = false;
            internetDialog = null;

        }
    }

    /**
     * Builds a dialog that back presses and outside taps cannot dismiss. Each button dismisses it:
     * the first two after opening system settings or Wi-Fi settings, and the last one also closes
     * this screen.
     */
    private void showInternetDialog() {
        stopAnimLoading();
        isNetDialogShowing = true;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(getString(R.string.dialog_no_internet)).setMessage(getString(R.string.dialog_no_inter_message)).setPositiveButton(getString(R.string.dialog_enable_3g), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                removeInternetDialog();
            }
        }).setNeutralButton(getString(R.string.dialog_enable_wifi), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                removeInternetDialog();
            }
        }).setNegativeButton(getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                removeInternetDialog();
                finish();
            }
        });

        internetDialog = alertDialogBuilder.create();
        internetDialog.show();

    }

    /**
     * Counts the device as online when either the Wi-Fi or the mobile network reports connected.
     * Going online dismisses the dialog, and going offline shows it unless one is already up.
     */
    public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


            boolean isConnected = false;
            if ((wifiNetwork != null && wifiNetwork.isConnected())
                    || (mobileNetwork != null && mobileNetwork.isConnected())) {
                isConnected = true;
            }

            if (isConnected) {
                removeInternetDialog();
            } else {
                if (!isNetDialogShowing) {
                    showInternetDialog();
                }
            }

        }
    };

    /**
     * Unregisters only if onPause has not already done so, since unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
        }

    }
}
