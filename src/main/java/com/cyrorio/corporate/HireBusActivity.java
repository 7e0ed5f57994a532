/*
 * Lets a user set up a bus hire booking and then hands the choices to SelectBusHireActivity
 * through PreferenceHelper. Pick-up and destination come from the Google Places autocomplete
 * screen, and dates and time come from custom picker dialogs. onActivityResult, onDateSet and
 * onTimeSet write into shared fields that isValidate checks when the search button is pressed.
 * Once both points are chosen, getDistance asks the Google Directions web service for the road
 * distance and stores it in kilometres. A connectivity receiver registered in onResume shows a
 * blocking dialog while offline and refreshes the payment gateway flags once a network returns.
 */
package com.cyrorio.corporate;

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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.cyrorio.corporate.utils.materialpicker.time.RadialPickerLayout;
import com.cyrorio.corporate.utils.materialpicker.time.TimePickerDialog;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
 * Acts as its own date and time listener, so both picker dialogs call back into onDateSet and
 * onTimeSet on this instance. The lastDate argument of onDateSet tells the departure picker from
 * the return picker.
 */
public class HireBusActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell a pick-up
     * place result from a destination place result.
     */
    static final int PICK_UP_REQUEST = 10;
    static final int PICK_DESTINATION_ROUTE_REQUEST = 20;
    /**
     * Holds this activity as a Context so that anonymous listeners and callbacks can build
     * intents, toasts and dialogs without writing HireBusActivity.this.
     */
    Context activity;
    AVLoadingIndicatorView avloadingIndicatorView;
    private int adult_count=1, adult_child_count=1, bus_count=1;
    /**
     * The *_api strings are built as year-month-day with no zero padding, and isValidate parses
     * them. travel_date holds the day and a short month name for display. travel_time_api stays
     * empty until onTimeSet runs, and isValidate rejects the form while it is empty.
     */
    private String pick_up_terminal="", destination_terminal="", travel_date="", travel_date_api="", travel_return_date="", travel_return_date_api="", travel_time_api="";
    public ArrayList<HashMap<String, String>> allTerminals = new ArrayList<>();
    public ArrayList<HashMap<String, String>> allTerminals_destination = new ArrayList<>();
    private PreferenceHelper preferenceHelper;
    /**
     * Set in onResume after registerReceiver and checked in onDestroy, so the receiver is only
     * unregistered once it has been registered.
     */
    private boolean isRecieverRegistered = false;
    /**
     * True while the no-internet dialog is up. The receiver uses it to avoid stacking a second
     * dialog on later offline broadcasts. Only removeInternetDialog clears it.
     */
    private boolean isNetDialogShowing = false;
    /**
     * Shared by showInternetDialog and continueLater. Whichever dialog was shown last is the one
     * removeInternetDialog can dismiss.
     */
    private AlertDialog internetDialog;
    /**
     * Set to 0 by setOneWayTrip (out-of-state tab) and to 1 by setRoundTrip (within-state tab).
     * Nothing shown here stores or reads it beyond that.
     */
    private int booking_type = 0;
    /**
     * 0 means one way and 1 means round trip. It decides whether the return date is validated and
     * whether sleep-over is saved as true, and it is stored as the text "0" or "1" when searching.
     */
    private int hire_service_type = 0;
    /**
     * The plain fields hold the place name for display and validation. The *_api fields hold the
     * name, two spaces, then the full address, and that combined text is what gets saved for the
     * next screen.
     */
    private String pick_up_address = "", pick_up_address_api="", destination_address = "", destination_address_api="";
    /**
     * Both must be non-null before the search can proceed. Choosing a new pick-up clears
     * destLatLng, because a stored distance only matches the pair it was computed for.
     */
    private LatLng pickupLatLng, destLatLng;
    /**
     * Kilometres from the first route leg of the Directions response. It is reset to 0 whenever
     * the request or its parsing fails, and it is persisted as text each time it changes.
     */
    private double distance_km;
    private AppCompatButton button_search;
    private LinearLayout ll_tab_out_of_state, ll_tab_within_state, llFrom, llTo, llDate, llDateReturnTrip, llRoundTrip, llSleepOver, llTime, llBuses;
    private TextView tvFrom, tvTo, tvSleepExtraFee, tvFrom2, tvTo2, tvDateMonthDay, tvDateMonthDayReturnTrip, tvTime, tvTime2, tvDateNumber1, tvDateNumberReturnTrip;
    private RobotoTextView tvDateNumber, tv_out_of_state, tv_within_state;
    private MaterialDesignIconsTextView sleep_over_checkbox, hire_type_checkbox_oneway, hire_type_checkbox_roundtrip;
    private LinearLayout ll_hire_type_checkbox_oneway, ll_hire_type_checkbox_roundtrip;
    private String selectedCountry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hire_bus);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.hire_a_bus_title);
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Assigned before any listener can run, because every click handler and network callback
        // below builds its UI through this field.
        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);

        // Initialize Places.
        Places.initialize(getApplicationContext(), getString(R.string.map_api_key));

        llFrom = findViewById(R.id.llFrom);
        llTo = findViewById(R.id.llTo);
        llDate = findViewById(R.id.llDate);
        llDateReturnTrip = findViewById(R.id.llDateReturnTrip);

        tvFrom = findViewById(R.id.tvFrom);
        tvTo = findViewById(R.id.tvTo);
        tvFrom2 = findViewById(R.id.tvFrom2);
        tvTo2 = findViewById(R.id.tvTo2);
        tvDateMonthDay = findViewById(R.id.tvDateMonthDay);
        tvDateNumber = findViewById(R.id.tvDateNumber);
        tvDateMonthDayReturnTrip = findViewById(R.id.tvDateMonthDayReturnTrip);
        tvDateNumberReturnTrip = (RobotoTextView) findViewById(R.id.tvDateNumberReturnTrip);

        sleep_over_checkbox = findViewById(R.id.sleep_over_checkbox);
        hire_type_checkbox_oneway = findViewById(R.id.hire_type_checkbox_oneway);
        hire_type_checkbox_roundtrip = findViewById(R.id.hire_type_checkbox_roundtrip);
        ll_hire_type_checkbox_oneway = findViewById(R.id.ll_hire_type_checkbox_oneway);
        ll_hire_type_checkbox_roundtrip = findViewById(R.id.ll_hire_type_checkbox_roundtrip);
        tvSleepExtraFee = findViewById(R.id.tvSleepExtraFee);
        tvTime = findViewById(R.id.tvTime);
        tvTime2 = findViewById(R.id.tvTime2);
        llTime = findViewById(R.id.llTime);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        ll_tab_out_of_state = findViewById(R.id.ll_tab_out_of_state);
        ll_tab_within_state = findViewById(R.id.ll_tab_within_state);
        llSleepOver = findViewById(R.id.llSleepOver);
        llRoundTrip = findViewById(R.id.llRoundTrip);
        tv_out_of_state = findViewById(R.id.tv_out_of_state);
        tv_within_state = findViewById(R.id.tv_within_state);

        // The two state tabs only swap their highlight and set booking_type. They do not touch the
        // hire type checkboxes or any location or date.
        ll_tab_out_of_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn Go Out of State is now active:
                setOneWayTrip();
            }
        });

        ll_tab_within_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // btn Go Within State is now active:
                setRoundTrip();
            }
        });

        // The sleep-over state lives only in the icon text of sleep_over_checkbox. Each tap
        // compares it with the empty-box string resource and flips it, showing the extra-fee note
        // only while checked.
        llSleepOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sleep_over_checkbox.getText().toString().equals(getString(R.string.material_icon_check_empty))){
                    sleep_over_checkbox.setText(getString(R.string.material_icon_checked_full));
                    tvSleepExtraFee.setVisibility(View.VISIBLE);
                }
                else {
                    sleep_over_checkbox.setText(getString(R.string.material_icon_check_empty));
                    tvSleepExtraFee.setVisibility(View.GONE);
                }
            }
        });

        button_search = findViewById(R.id.button_search);
        // Validates the form, then writes every selection to preferences for
        // SelectBusHireActivity. The pick-up time and distance are not written here: onTimeSet and
        // getDistance already saved them when they changed.
        button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isValidate()){
                    preferenceHelper.putHire_Trip_Type(hire_service_type+"");
                    preferenceHelper.putHire_Pick_Up_Address(pick_up_address_api);
                    preferenceHelper.putHire_Destination_Address(destination_address_api);
                    // LatLng is concatenated with an empty string, so its toString text is what
                    // gets stored, not separate latitude and longitude numbers.
                    preferenceHelper.putHire_Pick_Up_latlng(pickupLatLng+"");
                    preferenceHelper.putHire_Destination_latlng(destLatLng+"");
                    preferenceHelper.putTravel_Date(travel_date);
                    preferenceHelper.putTravel_Date_API(travel_date_api);
                    // The return dates are always saved, even for a one-way hire. In that case
                    // they still hold the default of two days ahead or the last picked return
                    // date.
                    preferenceHelper.putTravel_Return_Date(travel_return_date);
                    preferenceHelper.putTravel_Return_Date_API(travel_return_date_api);

                    // Sleep-over counts only on a round trip. If the box is ticked but one way is
                    // selected, false is stored.
                    if (hire_service_type==1 && sleep_over_checkbox.getText().toString().equals(getString(R.string.material_icon_checked_full))){
                        preferenceHelper.putHire_Sleep_Over(true);
                    }
                    else{
                        preferenceHelper.putHire_Sleep_Over(false);
                    }
                    Intent bookedTrips =  new Intent(activity, SelectBusHireActivity.class);
                    startActivity(bookedTrips);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                }

            }
        });

        selectedCountry = preferenceHelper.getSelectedCountry();

        // Opens the full-screen Places autocomplete, asking for ID, name, address and coordinates
        // and limiting results to the two listed country codes. The result comes back in
        // onActivityResult under PICK_UP_REQUEST.
        llFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Initialize Places.
                    if (!Places.isInitialized()) {
                        Places.initialize(getApplicationContext(), getString(R.string.map_api_key));
                    }

                    // Set the fields to specify which types of place data to
                    // return after the user has made a selection.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);

                    // Start the autocomplete intent.
                    Intent intent = null;
                    intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields)
                            .setCountries(Arrays.asList("NG", "GH"))
                            .build(activity);

                    startActivityForResult(intent, PICK_UP_REQUEST);
                }
                catch (Exception e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // The destination can only be chosen after a pick-up exists. Its result returns under
        // PICK_DESTINATION_ROUTE_REQUEST, where the distance lookup starts.
        llTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both the pick-up coordinates and name must be present. If only the name is set,
                // the second branch shows a loading toast instead of opening the picker.
                if (pickupLatLng!=null && pick_up_address!=null && !pick_up_address.isEmpty()) {
                    // Initialize Places.
                    if (!Places.isInitialized()) {
                        Places.initialize(getApplicationContext(), getString(R.string.map_api_key));
                    }

                    // Set the fields to specify which types of place data to
                    // return after the user has made a selection.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);

                    // Start the autocomplete intent.
                    Intent intent = null;
                    intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields)
                            .setCountries(Arrays.asList("NG", "GH"))
                            .build(activity);

                    startActivityForResult(intent, PICK_DESTINATION_ROUTE_REQUEST);
                }
                else if (pick_up_address!=null && !pick_up_address.isEmpty()){
                    Toast.makeText(activity, "Loading...please wait", Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(activity, "Please select Pick Up location first", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Opens the departure date picker with lastDate 0, so onDateSet writes the departure
        // fields. The earliest date offered is tomorrow, and the latest is today plus a number of
        // days taken from app settings.
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Default Date (tomorrow)
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, 1);
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Minimum Date (tomorrow)
                Calendar minDate_today = new GregorianCalendar();
                minDate_today.add(Calendar.DATE, 1);

                Calendar maxDate_today = new GregorianCalendar();
                // The maximum-booking setting is used only when it is non-null, non-empty and not
                // the literal text "null". For example, a setting of "14" allows dates up to
                // fourteen days from today. A missing or non-numeric value falls back to seven
                // days.
                if ( preferenceHelper.getAppSettingsMaxBookingDate()!=null && !TextUtils.isEmpty(preferenceHelper.getAppSettingsMaxBookingDate()) && !preferenceHelper.getAppSettingsMaxBookingDate().equalsIgnoreCase("null") ){
                    try {
                        maxDate_today.add(Calendar.DATE, Integer.parseInt(preferenceHelper.getAppSettingsMaxBookingDate()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        maxDate_today.add(Calendar.DATE, 7);
                    }
                }
                else{
                    maxDate_today.add(Calendar.DATE, 7);
                }

                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(HireBusActivity.this, mYear, mMonth, mDay, 0);
                datePickerDialog.setMinDate(minDate_today);
                datePickerDialog.setMaxDate(maxDate_today);
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");

            }
        });

        // Same as the departure picker, but it passes lastDate 1 so onDateSet fills the return
        // fields. It also prefers a separate return-date limit when the return-limit setting is
        // switched on.
        llDateReturnTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Default Date (tomorrow)
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, 1);
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Minimum Date (tomorrow)
                Calendar minDate_today = new GregorianCalendar();
                minDate_today.add(Calendar.DATE, 1);

                Calendar maxDate_today = new GregorianCalendar();
                // The return limit applies only when the use-return setting is "yes" (any case)
                // and the return value itself is usable. Otherwise the general booking limit is
                // tried, and failing that, seven days.
                if ( preferenceHelper.getAppSettingsUseReturnMaxBookingDate()!=null && !TextUtils.isEmpty(preferenceHelper.getAppSettingsUseReturnMaxBookingDate()) && preferenceHelper.getAppSettingsUseReturnMaxBookingDate().equalsIgnoreCase("yes")
                        && preferenceHelper.getAppSettingsReturnMaxBookingDate()!=null && !TextUtils.isEmpty(preferenceHelper.getAppSettingsReturnMaxBookingDate()) && !preferenceHelper.getAppSettingsReturnMaxBookingDate().equalsIgnoreCase("null") ){
                    try {
                        maxDate_today.add(Calendar.DATE, Integer.parseInt(preferenceHelper.getAppSettingsReturnMaxBookingDate()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        maxDate_today.add(Calendar.DATE, 7);
                    }
                }
                else if ( preferenceHelper.getAppSettingsMaxBookingDate()!=null && !TextUtils.isEmpty(preferenceHelper.getAppSettingsMaxBookingDate()) && !preferenceHelper.getAppSettingsMaxBookingDate().equalsIgnoreCase("null") ){
                    try {
                        maxDate_today.add(Calendar.DATE, Integer.parseInt(preferenceHelper.getAppSettingsMaxBookingDate()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        maxDate_today.add(Calendar.DATE, 7);
                    }
                }
                else{
                    maxDate_today.add(Calendar.DATE, 7);
                }

                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(HireBusActivity.this, mYear, mMonth, mDay, 1);
                datePickerDialog.setMinDate(minDate_today);
                datePickerDialog.setMaxDate(maxDate_today);
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");

            }
        });

        // Starts the time picker at the current hour and minute, with false passed as its final
        // flag. The chosen time arrives in onTimeSet; cancelling only logs and leaves any earlier
        // time in place.
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();

                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(HireBusActivity.this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);

                timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        Log.d("TimePicker", "Dialog was cancelled");
                    }
                });

                timePickerDialog.show(getFragmentManager(),"Timepickerdialog");
            }
        });

        hire_type_checkbox_oneway = findViewById(R.id.hire_type_checkbox_oneway);
        hire_type_checkbox_roundtrip = findViewById(R.id.hire_type_checkbox_roundtrip);

        // The two hire type boxes act as a pair: tapping either one flips both. Exactly one of
        // them stays checked, hire_service_type follows it, and the return date row is visible
        // only for a round trip.
        ll_hire_type_checkbox_oneway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hire_type_checkbox_oneway.getText().toString().equals(getString(R.string.material_icon_check_empty))){
                    hire_type_checkbox_oneway.setText(getString(R.string.material_icon_checked_full));
                    hire_type_checkbox_roundtrip.setText(getString(R.string.material_icon_check_empty));
                    hire_service_type = 0;
                    llRoundTrip.setVisibility(View.GONE);
                    llDateReturnTrip.setVisibility(View.GONE);
                }
                else {
                    hire_type_checkbox_oneway.setText(getString(R.string.material_icon_check_empty));
                    hire_type_checkbox_roundtrip.setText(getString(R.string.material_icon_checked_full));
                    hire_service_type = 1;
                    llRoundTrip.setVisibility(View.VISIBLE);
                    llDateReturnTrip.setVisibility(View.VISIBLE);
                }
            }
        });

        // Mirror of the one-way handler. A tap on a checked round-trip box switches back to one
        // way, not to a state with neither box checked.
        ll_hire_type_checkbox_roundtrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hire_type_checkbox_roundtrip.getText().toString().equals(getString(R.string.material_icon_check_empty))){
                    hire_type_checkbox_roundtrip.setText(getString(R.string.material_icon_checked_full));
                    hire_type_checkbox_oneway.setText(getString(R.string.material_icon_check_empty));
                    hire_service_type = 1;
                    llRoundTrip.setVisibility(View.VISIBLE);
                    llDateReturnTrip.setVisibility(View.VISIBLE);
                }
                else {
                    hire_type_checkbox_roundtrip.setText(getString(R.string.material_icon_check_empty));
                    hire_type_checkbox_oneway.setText(getString(R.string.material_icon_checked_full));
                    hire_service_type = 0;
                    llRoundTrip.setVisibility(View.GONE);
                    llDateReturnTrip.setVisibility(View.GONE);
                }
            }
        });

        // Presets the departure to tomorrow. Calendar months are zero-based, hence month+1 for
        // display and for the API string. For example, month index 2 and day 7 give "7 MAR" and
        // "<year>-3-7".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        tvDateNumber.setText(""+day);
        travel_date = day + " " + theMonth(month+1);
        tvDateMonthDay.setText(theMonth(month+1)+" "+year);
        travel_date_api = year + "-" + (month+1) + "-" + day;
        // The stored month stays zero-based, the same as in onDateSet, so a reader must add one to
        // get the calendar month.
        preferenceHelper.putLastBookingDateYear(year);
        preferenceHelper.putLastBookingDateMonth(month);
        preferenceHelper.putLastBookingDateDay(day);

        // Presets the return date to two days ahead, one day after the default departure. A round
        // trip therefore passes the return date check even with sleep-over ticked.
        Calendar calendar_return = Calendar.getInstance();
        calendar_return.add(Calendar.DAY_OF_YEAR, 2);
        int year_return = calendar_return.get(Calendar.YEAR);
        int month_return = calendar_return.get(Calendar.MONTH);
        int day_return = calendar_return.get(Calendar.DAY_OF_MONTH);
        tvDateNumberReturnTrip.setText(""+day_return);
        travel_return_date = day_return + " " + theMonth(month_return+1);
        tvDateMonthDayReturnTrip.setText(theMonth(month_return+1)+" "+year_return);
        travel_return_date_api = year_return + "-" + (month_return+1) + "-" + day_return;

        // Fetches a token and then the payment gateway flags at startup. checkPaymentGatewayStatus
        // only does the work when a network is available.
        try {
            AppUtils.getToken_2(activity);
            checkPaymentGatewayStatus();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Applies the default tab styling and the one-way hire type. These calls come after all
        // views are bound, because both methods write to those views.
        setOneWayTrip();
        setDefaultData();
    }

    /**
     * Back always opens DashboardActivity and finishes this screen, rather than returning to
     * whatever screen started this one.
     */
    @Override
    public void onBackPressed() {
        Intent goToDashboard = new Intent(HireBusActivity.this, DashboardActivity.class);
        startActivity(goToDashboard);
        finish();
    }

    /**
     * Shows a non-cancelable notice addressed to the logged-in user by name. Its only button
     * finishes the activity. The dialog is stored in internetDialog, so removeInternetDialog can
     * also dismiss it.
     */
    private void continueLater() {
        stopAnimLoading();
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle("COVID-19")
                .setMessage("Dear " + preferenceHelper.getLoginName()+",\n\nPlease be notified that Northwind Coaches operations, is temporarily shutdown as we increase our support for the fight against the COVID-19 virus. " +
                        "\n\nWe will reopen as soon as the situation improves. \n\nThank you for your trust and continued patronage. \n\nWe remain committed to service excellence.")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        HireBusActivity.this.finish();
                        removeInternetDialog();
                    }
                });
        internetDialog = builder.create();
        internetDialog.show();
    }

    /**
     * Highlights the out-of-state tab in primary color on white and gives the other tab the
     * bordered drawable with white text, then sets booking_type to 0.
     */
    private void setOneWayTrip() {
        // btn Go Out of State is now active:
        booking_type = 0;

        tv_within_state.setTextColor(ContextCompat.getColor(activity, R.color.white));
        ll_tab_within_state.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_book_bus));

        tv_out_of_state.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        ll_tab_out_of_state.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
    }

    /**
     * Reverse of setOneWayTrip: the within-state tab gets the highlight and booking_type becomes
     * 1.
     */
    private void setRoundTrip() {
        // btn Go Within State is now active:
        booking_type = 1;

        tv_out_of_state.setTextColor(ContextCompat.getColor(activity, R.color.white));
        ll_tab_out_of_state.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_border_book_bus));

        tv_within_state.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        ll_tab_within_state.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
    }

    /**
     * Resets the hire type to one way: one-way box checked, round-trip box empty, return rows
     * hidden.
     */
    private void setDefaultData() {
        hire_type_checkbox_oneway.setText(getString(R.string.material_icon_checked_full));
        hire_type_checkbox_roundtrip.setText(getString(R.string.material_icon_check_empty));
        hire_service_type = 0;
        llRoundTrip.setVisibility(View.GONE);
        llDateReturnTrip.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume. The receiver then starts showing or removing the offline
        // dialog and refreshing gateway flags as connectivity changes.
        registerReceiver(internetConnectionReciever, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        isRecieverRegistered = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow calls the superclass back handling, which skips the override
            // above, so it does not open DashboardActivity.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The picker passes back the lastDate value it was created with: 0 from the departure row, 1
     * from the return row. Only the departure is saved as the last booking date, with its month
     * kept zero-based.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd, int lastDate) {
        if (((""+lastDate)).equalsIgnoreCase("0")){
            travel_date = dayOfMonth + " " + theMonth(monthOfYear+1);
            travel_date_api = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
            tvDateNumber.setText(""+dayOfMonth);
            tvDateMonthDay.setText(theMonth(monthOfYear+1)+" "+year);
            preferenceHelper.putLastBookingDateYear(year);
            preferenceHelper.putLastBookingDateMonth(monthOfYear);
            preferenceHelper.putLastBookingDateDay(dayOfMonth);
        }
        else{
            // The return selection updates only the fields and labels. The ordering against the
            // departure date is checked later in isValidate, not here.
            travel_return_date = dayOfMonth + " " + theMonth(monthOfYear+1);
            travel_return_date_api = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
            tvDateNumberReturnTrip.setText(""+dayOfMonth);
            tvDateMonthDayReturnTrip.setText(theMonth(monthOfYear+1)+" "+year);
        }
    }

    /**
     * The picker supplies ready-formatted hour, minute and AM/PM strings. The hour and minute
     * share one label and AM/PM goes in the other.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second, int am, String hourString, String minuteString ,String amPmString) {
        // Builds the stored form "hour : minute AM/PM" with spaces around the colon. That text
        // goes both into travel_time_api, which isValidate requires, and straight into
        // preferences.
        String time = hourString +" : "+minuteString+" "+amPmString;
        String time2 = hourString +" : "+minuteString;
        tvTime.setText(time2);
        tvTime2.setText(amPmString);
        travel_time_api = time;
        preferenceHelper.putHire_Pick_Up_Time(time);
    }

    /**
     * Create a string containing a three-letter upper-case English month name.
     *
     * @param pMonth the int month value, numbered from 1 to 12.
     * @return the month name.
     */
    public static String theMonth(int pMonth) {
        // Maps a one-based month to its short name. For example, theMonth(3) reads index 2 and
        // returns "MAR". Callers add one to Calendar's zero-based month first, and a value outside
        // 1 to 12 throws ArrayIndexOutOfBoundsException.
        String[] monthNames = {"JAN", "FEB", "MAR",
                "APR", "MAY", "JUN", "JUL",
                "AUG", "SEP", "OCT", "NOV",
                "DEC"};
        return (monthNames[pMonth - 1]);
    }

    /**
     * Handles the two autocomplete results. A cancelled search matches neither the OK nor the
     * error branch, so it leaves the current selection untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == PICK_UP_REQUEST) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(intent);
                AppLog.Log("TAG", "Place: " + place.getName());
                AppLog.Log("TAG", "Place 2: " + place.getAddress());
                AppLog.Log("TAG", "Place 3: " + place.getLatLng());
                AppLog.Log("TAG", "Place 4: " + place.getId());

                String selectedName = place.getName();
                String selectedAddress = place.getAddress();

                LatLng selectedLatlng = place.getLatLng();

                // Keeps the place name for display and validation, and the name plus two spaces
                // plus the full address for what gets saved.
                pick_up_address = selectedName;
                pick_up_address_api = selectedName + "  " + place.getAddress();
                preferenceHelper.putHire_Pick_Up_Address_Name(selectedName+"");

                pickupLatLng = selectedLatlng;
                // A new pick-up makes any earlier destination, and the distance computed for it,
                // out of date. The destination is cleared and its label reset, so the user must
                // choose it again.
                destLatLng = null;
                destination_address = "";
                destination_address_api = "";

                tvFrom.setText(pick_up_address);
                tvFrom2.setText(selectedAddress);
                tvFrom2.setVisibility(View.VISIBLE);

                destination_terminal = "";
                tvTo.setText(getString(R.string.hire_bus_arrival_address));

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(intent);
                Log.i("TAG", status.getStatusMessage());
                AppLog.Log("TAG", "Place Error: " + status.getStatusMessage());

                // On an autocomplete error the pick-up coordinates and name are cleared.
                // Validation then fails until the user picks again, although tvFrom keeps its last
                // text.
                pick_up_address = "";
                pickupLatLng = null;
                destLatLng = null;
                destination_address = "";

                tvFrom2.setVisibility(View.GONE);

            }
        }
        else if (requestCode == PICK_DESTINATION_ROUTE_REQUEST) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(intent);
                AppLog.Log("TAG", "Place: " + place.getName());
                AppLog.Log("TAG", "Place 2: " + place.getAddress());
                AppLog.Log("TAG", "Place 3: " + place.getLatLng());
                AppLog.Log("TAG", "Place 4: " + place.getId());

                String selectedName = place.getName();
                String selectedAddress = place.getAddress();

                LatLng selectedLatlng = place.getLatLng();

                // The destination name is saved to preferences before the distance lookup, and
                // whether or not that lookup later succeeds.
                preferenceHelper.putHire_Destination_Address_Name(selectedName+"");
                destination_address = selectedName;
                destination_address_api = selectedName + "  " + place.getAddress();
                destLatLng = selectedLatlng;
                tvTo.setText(selectedName);
                tvTo2.setText(selectedAddress);
                tvTo2.setVisibility(View.VISIBLE);

                // The distance is requested only when both points hold coordinates. Otherwise both
                // selections are wiped and the labels reset, forcing the user to start again from
                // the pick-up.
                if (pickupLatLng!=null && destLatLng!=null) {
                    try {

                        getDistance (pickupLatLng, destLatLng);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else{
                    pick_up_address = "";
                    pick_up_address_api = "";
                    pickupLatLng = null;
                    destLatLng = null;
                    destination_address = "";
                    destination_address_api = "";
                    tvTo.setText(getString(R.string.hire_bus_arrival_address));
                    tvTo2.setVisibility(View.GONE);
                    tvFrom.setText(getString(R.string.hire_bus_departure_address));
                    tvFrom2.setVisibility(View.GONE);
                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(intent);
                Log.i("TAG", status.getStatusMessage());
                AppLog.Log("TAG", "Place Error: " + status.getStatusMessage());

                // An error while choosing the destination clears only the destination and leaves
                // the pick-up as it was.
                destLatLng = null;
                destination_address = "";
                destination_address_api = "";

                tvTo.setText(getString(R.string.hire_bus_arrival_address));
                tvTo2.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Shows or hides the loading indicator. It must be called on the UI thread, which is why the
     * network code wraps these calls in runOnUiThread.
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
     * Checks fields in a fixed order and toasts only the first problem found: pick-up,
     * destination, travel date, pickup time, then, for a round trip only, the return date. Returns
     * true only when no message was set.
     */
    protected boolean isValidate(){
        String errorStr = null;

        if (pickupLatLng==null || TextUtils.isEmpty(pick_up_address)){
            errorStr = "Please select Pick Up location";
        }
        else if (destLatLng==null || TextUtils.isEmpty(destination_address)){
            errorStr = "Please select Destination location";
        }
        else if (TextUtils.isEmpty(travel_date)){
            errorStr = "Please select Travel Date";
        }
        else if (TextUtils.isEmpty(travel_time_api)){
            errorStr = "Please select Pickup Time";
        }
        else {
            // The return date rule depends on sleep-over. With it, the return must be strictly
            // after departure; without it, the same day is allowed. For example, departure
            // "<year>-3-7" and return "<year>-3-7" pass without sleep-over and fail with it.
            if (hire_service_type == 1){
                // Date Checks

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                // Both dates start as the current time, so if parsing fails part way, the
                // comparison below runs on whatever was parsed plus that fallback. The message
                // from the failed parse is then either kept or replaced by the same kind of
                // return-date message.
                Date strDate = new Date();
                Date strDate_2 = new Date();
                // SimpleDateFormat accepts the unpadded month and day built elsewhere, so
                // "<year>-3-7" parses against the yyyy-MM-dd pattern.
                try {
                    strDate = dateFormat.parse(travel_date_api);
                    strDate_2 = dateFormat.parse(travel_return_date_api);

                } catch (ParseException e) {
                    e.printStackTrace();
                    errorStr = "Please select a valid Returned date";
                }

                if (sleep_over_checkbox.getText().toString().equals(getString(R.string.material_icon_checked_full))){
                    // with a sleep over the return date must be after the travel date
                    if (strDate_2.compareTo(strDate) == 0 || strDate_2.compareTo(strDate) < 0) {
                        System.out.println("Date1 is before Date2");

                        errorStr = "Please select a valid Return Date";
                    }
                }
                else{
                    // without a sleep over the return date must not be before the travel date
                    if (strDate_2.compareTo(strDate) < 0){
                        System.out.println("Date1 is before Date2");

                        errorStr = "Please select a valid Return Date";
                    }
                }

            }
        }

        if (errorStr!=null){
            Toast.makeText(this, errorStr, Toast.LENGTH_LONG).show();
            return false;
        }
        else {
            return true;
        }

    }

    /**
     * Handles each connectivity broadcast. If Wi-Fi or mobile data reports connected, the offline
     * dialog is removed and the token and gateway flags are refreshed. Otherwise the offline
     * dialog is shown unless one is already up. Any exception is only printed.
     */
    public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                // Reads the state of the mobile and Wi-Fi networks separately. Only the mobile one
                // is checked for null before use.
                NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (wifiNetworkInfo.isConnected() || (mobileNetworkInfo != null && mobileNetworkInfo.isConnected())) {
                    removeInternetDialog();

                    AppUtils.getToken_2(activity);
                    checkPaymentGatewayStatus();
                } else {
                    if (isNetDialogShowing) {
                        return;
                    }
                    showInternetDialog();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Dismisses and forgets the stored dialog only if it is currently showing. A dialog that
     * exists but is hidden is left in the field, and the showing flag stays as it was.
     */
    private void removeInternetDialog() {
        if (internetDialog != null) {
            if (internetDialog.isShowing()) {
                internetDialog.dismiss();
                isNetDialogShowing = false;
                internetDialog = null;
            }
        }
    }

    /**
     * Builds the offline dialog, which cannot be cancelled. Its three buttons open general
     * settings, open Wi-Fi settings, or exit the screen. The flag is set before the dialog
     * appears, so later offline broadcasts skip creating another.
     */
    private void showInternetDialog() {

        stopAnimLoading();

        isNetDialogShowing = true;

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_no_internet))
                .setMessage(getString(R.string.dialog_no_inter_message))
                .setPositiveButton(getString(R.string.dialog_enable_3g),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens system settings and then dismisses the dialog. If the
                                // device is still offline, the next connectivity broadcast brings
                                // it back.
                                Intent dialogIntent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(dialogIntent);

                                removeInternetDialog();
                            }
                        })
                .setNeutralButton(getString(R.string.dialog_enable_wifi),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent dialogIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivity(dialogIntent);
                                removeInternetDialog();
                            }
                        })
                .setNegativeButton(getString(R.string.dialog_exit),
                        new DialogInterface.OnClickListener() {
                            // Exit dismisses the dialog before finishing, so it does not outlive
                            // the activity.
                            public void onClick(DialogInterface dialog, int which) {
                                removeInternetDialog();
                                finish();
                            }
                        });
        internetDialog = builder.create();
        internetDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when onResume has registered the receiver.
        if (isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
        }
    }

    // Fetches the active payment gateways and stores their status.
    private void checkPaymentGatewayStatus() throws IOException {

        // Does nothing offline apart from a toast. The receiver calls this again when connectivity
        // returns.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            return;
        }

        // Builds a fresh client with 60-second connect, write and read timeouts for this single
        // GET request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        MediaType mediaType = MediaType.parse("application/json");

        // Calls the backend's active payment gateway endpoint, under the environment's base URL,
        // with a bearer token from AppUtils.getToken_2.
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/ActivePaymentGateway")
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request only cancels the call. The stored gateway flags keep their
                // previous values.
                call.cancel();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // The body is read on OkHttp's background thread. Parsing and the preference
                    // writes are then posted to the UI thread.
                    String myResponse = response.body().string();
                    AppLog.Log("TAG", "checkActivePaymentGateway Response : " + myResponse);

                    if (myResponse != null) {
                        final String finalMyResponse = myResponse;

                        HireBusActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    JSONObject jsonObject = new JSONObject(finalMyResponse);
                                    // Expects the gateways under an "Object" array. A missing or
                                    // empty array leaves every flag untouched.
                                    JSONArray jsonArray = jsonObject.optJSONArray("Object");

                                    if (jsonArray!=null && jsonArray!=null && jsonArray.length()>0){
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            String gatewayName = jsonObject1.optString("GatewayName");
                                            String status = jsonObject1.optString("status");

                                            // Only two gateway names, matched case-insensitively,
                                            // are acted on, and all other entries are skipped. A
                                            // status of "true" in any case sets the flag; any
                                            // other value, including a missing one read as an
                                            // empty string, clears it.
                                            if (gatewayName!=null && gatewayName.equalsIgnoreCase("PayStack")){
                                                if (status!=null && status.equalsIgnoreCase("true")){
                                                    preferenceHelper.putAppSettingsPaystack(true);
                                                }
                                                else{
                                                    preferenceHelper.putAppSettingsPaystack(false);
                                                }
                                            }
                                            else if (gatewayName!=null && gatewayName.equalsIgnoreCase("BookOnHold")){
                                                if (status!=null && status.equalsIgnoreCase("true")){
                                                    preferenceHelper.putAppSettingsBookOnHold(true);
                                                }
                                                else{
                                                    preferenceHelper.putAppSettingsBookOnHold(false);
                                                }
                                            }
                                        }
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

    /**
     * Asks the Google Directions web service for a route between the two points and stores the
     * first leg's distance in kilometres. The loader stays visible until a reply or failure
     * arrives, and a failure stores a distance of zero.
     */
    private void getDistance(LatLng latLngFrom, LatLng latLngTo) throws IOException {

        // Offline, the method returns before showing the loader, so no distance is stored for this
        // destination.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startAnimLoading();
            }
        });

        // Each point is written as "latitude,longitude". The origin, destination and sensor
        // parameters are joined with "&" into the query string.
        String strOrigin = "origin="+latLngFrom.latitude+","+latLngFrom.longitude;
        String strDest = "destination="+latLngTo.latitude+","+latLngTo.longitude;
        String parameters = strOrigin+"&"+strDest+"&sensor=false";

        String output = "json";

        String url = "https://maps.googleapis.com/maps/api/directions/"+output+"?"+parameters+"&"+"key=YOUR_GOOGLE_MAPS_API_KEY";

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // Both callbacks run off the main thread. Every UI change and preference write below goes
        // through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();

                // On failure the loader is hidden, the distance is reset, and preferences receive
                // "0.0" (a double 0 as text) before a failure toast appears.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                        distance_km = 0;
                        preferenceHelper.putHire_Distance_Km(distance_km+"");
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                    }
                });

            }
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    String myResponse = response.body().string();
                    AppLog.Log("TAG", "getLatLongFromAddress_Destination Response : " + myResponse);

                    if (myResponse != null) {
                        final String finalMyResponse = myResponse;
                        // Parses the response on the UI thread. The optional-looking null check
                        // inside repeats the outer one and always passes here.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (finalMyResponse != null) {
                                    double duration_sec=0, distance_meters=0;
                                    try {

                                        // First leg of the first route
                                        JSONObject leg = new JSONObject(finalMyResponse).getJSONArray("routes")
                                                .getJSONObject(0).getJSONArray("legs").getJSONObject(0);
                                        // The distance value is in metres and is divided by 1000
                                        // for kilometres. For example, a value of 12345 gives
                                        // 12.345, stored as "12.345". A response with no routes or
                                        // legs throws, and the catch stores zero.
                                        JSONObject duration = leg.getJSONObject("duration");
                                        JSONObject distance = leg.getJSONObject("distance");
                                        duration_sec = duration.getDouble("value");
                                        distance_meters = distance.getDouble("value");
                                        distance_km = distance_meters/1000;
                                        preferenceHelper.putHire_Distance_Km(distance_km+"");
                                        AppLog.Log("TAG", "distance_km Response : " + distance_km);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        distance_km = 0;
                                        preferenceHelper.putHire_Distance_Km(distance_km+"");
                                    }
                                    AppLog.Log("TAG", "distance_km2 Response : " + distance_km);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Posted after the parsing runnable, so the loader is hidden once the distance has
                // been handled. It also runs if reading the body threw.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                    }
                });
            }
        });
    }

}
