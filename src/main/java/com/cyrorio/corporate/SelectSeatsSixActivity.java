/*
 * Lets the user pick seats for one trip on a layout whose tappable seats are numbered 1 to 6, then
 * hands the picks to the next booking screen. onCreate sets the theme, reads the transit flags and
 * terminal arrays from the intent, and loads the trip's bus details. A background task then reads
 * seat rows from the local database, and its onPostExecute runs setupUI, which binds the views and
 * calls setData to draw the header and mark each seat as available, distanced or booked. Seat taps
 * pass through onClick and determineSeatAvailability to selectSeatUX or unSelectSeatUX, which keep
 * seat_selected and the tap-ordered selectedSeatsUX in step and stop the list from outgrowing the
 * passenger count. The proceed button needs exactly that count; it saves the first pick, departure
 * time and vehicle name to preferences, then passes the list by static field to the transit,
 * return or passenger-details screen, first offering a login dialog to guests on a trip of type
 * "0" without transit.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class SelectSeatsSixActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    private static final String TAG = "SelectSeatsSixActivity";

    /**
     * Holds this Activity as a Context so that listeners, the dialog and the background task's
     * callback can build intents and toasts without reaching for the outer instance.
     */
    private Context activity;
    /**
     * Header labels: the _full ones get the state and the terminal separately, the short ones only
     * the state. setData fills them all and setTransitData may rewrite them for a transit route.
     */
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full, destination_terminal_full, tvTravelerNumber_full;
    private RobotoTextView pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
    /**
     * Filled by setData from the stored pickup and destination text. They start empty, so a value
     * with no separator leaves the state empty and the header falls back to the whole stored text.
     */
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "", travel_date_trim = "";
    private AppCompatButton button_proceed;

    // buses loader
    private AppDbManager dataManager;

    /**
     * Rows returned by the local database for the stored available-seat ID, written by the
     * background task; in this class only its size is read, for the logs in setData and
     * onPostExecute.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * Built by the proceed button from the isSeatSelected flags, so it is in seat-number order
     * rather than tap order; each map holds the key "availableSeatNumber".
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    /**
     * Picks in tap order, each a one-entry map from the key "selectedSeatsUX" to the seat number
     * as text. selectSeatUX keeps its size at or below total_seats_selected, and this list is what
     * the next screen receives and what supplies the main booker's seat.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();

    private ListView bus_list_view;
    /**
     * Tap targets for the seats. Only the first six get this Activity as click listener in
     * setupUI, so seats 7 to 14 never reach onClick.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9;
    private LinearLayout bus_ll_10, bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14, ll_AllBackSeatBus, llBusIcon;
    /**
     * Seat icons, switched between the unbooked, selected and distanced images; the select and
     * release methods have branches for 1 to 14 although only 1 to 6 can be tapped.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14;
    /**
     * True only for seats that setSeats finds in the available list, and that method handles 1 to
     * 6 only. setExcludedSeats turns distanced seats back to false, and a false value makes a tap
     * show a message instead of selecting.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false, isSeatAvailable_5 = false, isSeatAvailable_6 = false, isSeatAvailable_7, isSeatAvailable_8 = false, isSeatAvailable_9 = false, isSeatAvailable_10 = false, isSeatAvailable_11 = false, isSeatAvailable_12 = false, isSeatAvailable_13 = false, isSeatAvailable_14 = false;
    /**
     * Mirror the selected icon of each seat. determineSeatAvailability reads them to choose
     * between select and release, and the proceed button turns the true ones into selectedSeats.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false, isSeatSelected_5 = false, isSeatSelected_6 = false, isSeatSelected_7 = false, isSeatSelected_8 = false, isSeatSelected_9 = false, isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false, isSeatSelected_13 = false, isSeatSelected_14 = false;
    /**
     * Number of seats the user must pick, parsed in setupUI from the stored adult and child count.
     * It caps selectedSeatsUX and is the value seat_selected must equal before the proceed button
     * moves on.
     */
    private int total_seats_selected;
    private AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * True while onOffsetChanged has hidden the compact toolbar header; it lets that method act
     * only when the app bar crosses the fully collapsed point, not on every offset change.
     */
    private boolean isHideToolbarView = false;
    private ImageView img_seat_booked_description;

    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    /**
     * Shown only while the app bar is fully collapsed and hidden otherwise; see onOffsetChanged.
     */
    private HeaderView toolbarHeaderView;
    private HeaderView floatHeaderView;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    // for social distancing
    // available seats
    private List<Integer> availableSeatsInt;
    /**
     * Seat numbers blocked for distancing, read from the bus details in onCreate and applied by
     * setExcludedSeats only when the stored social distancing setting is on.
     */
    private List<Integer> excludedSeats;

    // excluded seats
    private boolean isSeatExcluded_1 = false,
            isSeatExcluded_2 = false,
            isSeatExcluded_3 = false,
            isSeatExcluded_4 = false,
            isSeatExcluded_5 = false,
            isSeatExcluded_6 = false;

    /**
     * Running count of picked seats. selectSeatUX raises it and unSelectSeatUX or unSelectSeatUX2
     * lowers it; in the replace path it goes up and straight back down, so these three methods
     * keep it equal to the size of selectedSeatsUX.
     */
    private int seat_selected = 0;

    /**
     * Read from the launching intent and forwarded unchanged to whichever screen comes next;
     * isHasTransit also makes setData redraw the header from the route name.
     */
    private boolean isHasTransit = false, isInternational = false;
    /**
     * The two terminal arrays are parsed from intent text and sent on again as text; a null array
     * is sent as the string "null" by the string concatenation.
     */
    private JSONArray array, terminalsArrayTransitDepartures, terminalsArrayTransitReturn;

    /**
     * Details of the stored trip from SeatLoaders. It supplies the available and excluded seats,
     * the transit header and date, the saved departure time and vehicle name, and the fares for
     * the login dialog; if it is null when proceeding, the screen closes.
     */
    private BusDetailsModel busDetailsModel;
    /**
     * Public and static; this class only reads it and puts the same reference into the transit or
     * return screen's static field when proceeding.
     */
    public static JSONArray obj_array_return;
    private PreferenceHelper preferenceHelper;

    /**
     * Chosen once in onCreate from the app-wide default night mode and used to pick the night or
     * day seat images.
     */
    private boolean isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView so the inflated layout
        // picks it up.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_six_activity);

        // Both helpers are created before the try block below, which needs them to look up the
        // trip's bus details.
        preferenceHelper = PreferenceHelper.getInstance(this);
        seatLoaders = new SeatLoaders(this);
        activity = this;

        // buses loader
        dataManager = new AppDbManager(activity);

        selectedSeatsUX.clear(); // clear selected seat list
        // for transit route
        Intent intent_ = getIntent();
        // Both flags are unboxed into primitive fields, so the launching intent must carry them as
        // Boolean extras; a missing one ends onCreate with an exception here.
        isHasTransit = (Boolean) intent_.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) intent_.getSerializableExtra("isInternational");
        // A missing or malformed array extra leaves the field null rather than stopping the
        // screen.
        terminalsArrayTransitDepartures = toJsonArray(intent_.getStringExtra("terminalsArrayTransitDepartures"));
        terminalsArrayTransitReturn = toJsonArray(intent_.getStringExtra("terminalsArrayTransitReturn"));

        // Any failure here is logged to Crashlytics and swallowed, which can leave busDetailsModel
        // or the seat lists null; setSeats then fails inside setupUI, and onPostExecute closes the
        // screen with a message.
        try{
            // check loader
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
            availableSeatsInt = busDetailsModel.getAvailableSeats();
            excludedSeats = busDetailsModel.getActualExcludedSeats();

            Log.e(TAG, "LIST OF AVAILABLE SEATS: " + availableSeatsInt.size());
            Log.e(TAG, "EXCLUDED SEATS: " + Arrays.toString(new List[]{excludedSeats}));
        }
        catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "bus details is null");
        }

        // The seat rows are read off the main thread. setupUI runs only from the task's
        // onPostExecute, so seat taps and the proceed button do nothing until the load has
        // finished.
        new GetRequestedForums("").execute();
    }

    /**
     * Parses text into a JSONArray and returns null on any exception, so a null or malformed extra
     * becomes a null field instead of a crash.
     */
    private JSONArray toJsonArray(String text){
        try {
            return new JSONArray(text);
        } catch (Exception e) {
            return null;
        }
    }

    /*************************************************************************************************/
    ///////////////////////////////////// INITIALIZE UI AND SHIT /////////////////////////////////////
    /*************************************************************************************************/

    private void setupUI(){
        // Called once from onPostExecute after the seat rows load. The toolbar is installed first
        // because getSupportActionBar returns the bar only after setSupportActionBar.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // init view
        toolbarHeaderView = findViewById(R.id.toolbar_header_view);
        floatHeaderView   = findViewById(R.id.float_header_view);

        // init appbar
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);

        pickup_state_full        = (RobotoTextView) findViewById(R.id.pickup_state_full);
        pickup_terminal_full     = (RobotoTextView) findViewById(R.id.pickup_terminal_full);
        tvTravelDate_full        = (RobotoTextView) findViewById(R.id.tvTravelDate_full);
        destination_state_full   = (RobotoTextView) findViewById(R.id.destination_state_full);
        destination_terminal_full   = (RobotoTextView) findViewById(R.id.destination_terminal_full);
        tvTravelerNumber_full    = (RobotoTextView) findViewById(R.id.tvTravelerNumber_full);

        pickup_state        = (RobotoTextView) findViewById(R.id.pickup_state);
        tvTravelDate        = (RobotoTextView) findViewById(R.id.tvTravelDate);
        destination_state   = (RobotoTextView) findViewById(R.id.destination_state);
        tvTravelerNumber    = (RobotoTextView) findViewById(R.id.tvTravelerNumber);

        avloadingIndicatorView  = (AVLoadingIndicatorView)findViewById(R.id.avloadingIndicatorView);
        llBusIcon = findViewById(R.id.llBusIcon);

        img_seat_booked_description = findViewById(R.id.img_seat_booked_description);

        button_proceed = (AppCompatButton)findViewById(R.id.button_proceed);
        // Proceeding needs exactly the passenger count; any other count shows a toast and nothing
        // else changes.
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /// check if the selection of the seat is equal to the seatSelected variable
                if (seat_selected == total_seats_selected) {
                    // Flags are scanned from 1 to 14, so selectedSeats comes out in seat-number
                    // order: picks of 5 then 2 are stored as 2 then 5.
                    if (isSeatSelected_1) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 1);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_2) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 2);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_3) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 3);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_4) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 4);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_5) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 5);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_6) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 6);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_7) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 7);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_8) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 8);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_9) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 9);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_10) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 10);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_11) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 11);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_12) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 12);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_13) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 13);

                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_14) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "" + 14);

                        selectedSeats.add(map);
                    }

                    if (selectedSeatsUX != null && busDetailsModel != null){
                        // Entry 0 of selectedSeatsUX is stored as the main booker's seat. That is
                        // the earliest remaining pick.
                        preferenceHelper.putLastBookingMainBookerSeatNumber(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                        // These saved values come from the trip loaded in onCreate; the trim calls
                        // need both getters to return text.
                        preferenceHelper.putLastBookingDepartureTime(busDetailsModel.getDepartureTime().trim());
                        preferenceHelper.putLastBookingBusType(busDetailsModel.getVehicleName().trim());

                        /// TAKE USER TO THE NEXT SCREEN
                        if (preferenceHelper.getTripType().equalsIgnoreCase("0")) {

                            if (isHasTransit) {
                                // The same list object is stored, so no copy of selectedSeatsUX is
                                // made on the way to the next screen.
                                SelectBusTransitActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusTransitActivity.obj_array_return = obj_array_return;
                                Intent intent_5 = new Intent(activity, SelectBusTransitActivity.class);
                                intent_5.putExtra("isHasTransit", isHasTransit);
                                intent_5.putExtra("isInternational", isInternational);
                                intent_5.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                                intent_5.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);

                                startActivity(intent_5);
                            }
                            else{
                                // Checks if user is logged in
                                if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")){
                                    // user is logged in
                                    PassengersDetailsActivity.allSeats = selectedSeatsUX;

                                    Intent intent_5 = new Intent(activity, PassengersDetailsActivity.class);
                                    intent_5.putExtra("isHasTransit", isHasTransit);
                                    intent_5.putExtra("isInternational", isInternational);
                                    intent_5.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                                    intent_5.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);

                                    startActivity(intent_5);
                                }
                                else{showUserLoginWindow(); }
                            }
                        } else {

                            if (isHasTransit) {
                                SelectBusTransitActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusTransitActivity.obj_array_return = obj_array_return;
                                Intent intent_5 = new Intent(activity, SelectBusTransitActivity.class);
                                intent_5.putExtra("isHasTransit", isHasTransit);
                                intent_5.putExtra("isInternational", isInternational);
                                intent_5.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                                intent_5.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);

                                startActivity(intent_5);
                            } else {
                                // For a trip type other than "0" without transit, the picks become
                                // allSeatsDeparture for SelectBusReturnActivity, along with the
                                // shared obj_array_return.
                                SelectBusReturnActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusReturnActivity.obj_array_return = obj_array_return;

                                Intent intent_3 = new Intent(activity, SelectBusReturnActivity.class);
                                intent_3.putExtra("isHasTransit", isHasTransit);
                                intent_3.putExtra("isInternational", isInternational);
                                intent_3.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                                intent_3.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);

                                startActivity(intent_3);
                            }

                        }
                    }
                    else{
                        // Without bus details the departure time and vehicle name cannot be saved,
                        // so the screen simply closes.
                        finish();
                    }

                }
                else{
                    // The toast names the required total, not the number still missing: three
                    // passengers with one pick still reads "Please select 3 seats".
                    Toast.makeText(activity, "Please select "+total_seats_selected+" seats", Toast.LENGTH_LONG).show();
                }
            }
        });

        // ID of buses
        bus_ll_1    = (LinearLayout)findViewById(R.id.bus_ll_1);
        bus_ll_2    = (LinearLayout)findViewById(R.id.bus_ll_2);
        bus_ll_3    = (LinearLayout)findViewById(R.id.bus_ll_3);
        bus_ll_4    = (LinearLayout)findViewById(R.id.bus_ll_4);
        bus_ll_5    = (LinearLayout)findViewById(R.id.bus_ll_5);
        bus_ll_6    = (LinearLayout)findViewById(R.id.bus_ll_6);
        bus_ll_7    = (LinearLayout)findViewById(R.id.bus_ll_7);
        bus_ll_8    = (LinearLayout)findViewById(R.id.bus_ll_8);
        bus_ll_9    = (LinearLayout)findViewById(R.id.bus_ll_9);
        bus_ll_10   = (LinearLayout)findViewById(R.id.bus_ll_10);
        bus_ll_11   = (LinearLayout)findViewById(R.id.bus_ll_11);
        bus_ll_12   = (LinearLayout)findViewById(R.id.bus_ll_12);
        bus_ll_13   = (LinearLayout)findViewById(R.id.bus_ll_13);
        bus_ll_14   = (LinearLayout)findViewById(R.id.bus_ll_14);

        bus_image_1 = (ImageView)findViewById(R.id.bus_image_1);
        bus_image_2 = (ImageView)findViewById(R.id.bus_image_2);
        bus_image_3 = (ImageView)findViewById(R.id.bus_image_3);
        bus_image_4 = (ImageView)findViewById(R.id.bus_image_4);
        bus_image_5 = (ImageView)findViewById(R.id.bus_image_5);
        bus_image_6 = (ImageView)findViewById(R.id.bus_image_6);
        bus_image_7 = (ImageView)findViewById(R.id.bus_image_7);
        bus_image_8 = (ImageView)findViewById(R.id.bus_image_8);
        bus_image_9 = (ImageView)findViewById(R.id.bus_image_9);
        bus_image_10 = (ImageView)findViewById(R.id.bus_image_10);
        bus_image_11 = (ImageView)findViewById(R.id.bus_image_11);
        bus_image_12 = (ImageView)findViewById(R.id.bus_image_12);
        bus_image_13 = (ImageView)findViewById(R.id.bus_image_13);
        bus_image_14 = (ImageView)findViewById(R.id.bus_image_14);

        // Parsed inside onPostExecute's try, so a non-numeric stored count stops setupUI here and
        // closes the screen with the load-error toast.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // bus clicks
        bus_ll_1.setOnClickListener(this);
        bus_ll_2.setOnClickListener(this);
        bus_ll_3.setOnClickListener(this);
        bus_ll_4.setOnClickListener(this);
        bus_ll_5.setOnClickListener(this);
        bus_ll_6.setOnClickListener(this);

        // setup UI
        collapsingToolbarLayout.setTitle("");
        // This Activity receives every change of the app bar's collapse offset; see
        // onOffsetChanged.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this);
        // setData needs the views found above and the bus details loaded in onCreate, and it ends
        // by marking the seats, so it must come after the seat view lookups.
        setData();

        // Runs after setData and changes only the seat area background and legend image; the seat
        // icons were already chosen by mode in setSeats.
        setDayNightMode();
    }

    /**
     * Chooses the night or day background for the seat area and the matching unbooked legend icon
     * from isNightMode.
     */
    private void setDayNightMode(){
        if (isNightMode){
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud_night));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked_night);
        }
        else{
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked);
        }
    }

    /**
     * Fills the header from the stored pickup and destination strings, then marks the seats. Each
     * string is split into state and terminal on the first "-". Failing that, it is split on "=",
     * and the terminal is trimmed. Example: "North-Park" gives "North" and "Park", and
     * "North= Park" gives the same. With neither separator the state stays empty and the whole
     * text is shown.
     */
    private void setData(){
        // Both values are trimmed as a whole, but the "-" branch trims neither part: "North -
        // Park" gives the state "North " and the terminal " Park".
        String pick_up_state_    = preferenceHelper.getPick_up_terminal().trim();
        String destination_state_    = preferenceHelper.getDestination_Terminal().trim();
        preferenceHelper.getTravel_Date().trim();

        // split
        int index = 0;

        index = pick_up_state_.indexOf("-");

        if (index != -1){
            state_pick_up = pick_up_state_.substring(0, index);
            terminal_pick_up = pick_up_state_.substring(index + 1);
        }else {
            // check if "="
            index = pick_up_state_.indexOf("=");

            if (index != -1){
                // split
                state_pick_up = pick_up_state_.substring(0, index);
                terminal_pick_up = pick_up_state_.substring(index+1).trim();
            }
        }


        index = destination_state_.indexOf("-");
        if (index != -1){
            // split
            state_destination = destination_state_.substring(0, index);
            terminal_destination = destination_state_.substring(index+1);
        }else {
            // check if "="
            index = destination_state_.indexOf("=");

            if (index != -1){
                // split
                state_destination = destination_state_.substring(0, index);
                terminal_destination = destination_state_.substring(index+1).trim();
            }
        }

        // A non-empty state shows the split parts and reveals the terminal label; otherwise the
        // untrimmed stored text fills both state labels and the terminal label keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(state_pick_up)){
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);

            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        }
        else{
            pickup_state_full.setText(preferenceHelper.getPick_up_terminal());
            pickup_state.setText(preferenceHelper.getPick_up_terminal());
        }

        if (!TextUtils.isEmpty(state_destination)){
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);

            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        }
        else{
            destination_state_full.setText(preferenceHelper.getDestination_Terminal());
            destination_state.setText(preferenceHelper.getDestination_Terminal());
        }

        // While travel_date_trim is empty, the stored travel date fills both date labels.
        if (!TextUtils.isEmpty(travel_date_trim)){
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        }
        else{
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Date());
        }


        // The count and the traveller text are joined by one space, for example "3" and
        // "Travellers" give "3 Travellers".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count()+ " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count()+ " " + preferenceHelper.getTraveller_Text());

        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());
        // setSeats must run before setExcludedSeats: the excluded pass overrides the flags and
        // icons set here, so a seat that is both available and distanced ends up distanced and
        // cannot be selected.
        setSeats();

        // if social distancing isn't enabled, ignore
        if (preferenceHelper.getIsSocialDistancing()){
            setExcludedSeats();
        }

        AppLog.Log("TAG", "AllSeats Count " + allSeats.size());

        // With transit, setTransitData replaces the header text written above with parts of the
        // bus route name.
        if (isHasTransit){
            setTransitData();
        }
    }

    /**
     * Rebuilds the header from the route name for a transit trip. Example: "Alpha (Central)==>Beta
     * (East)" splits at "==>" into "Alpha (Central)" and "Beta (East)"; both go to the visible
     * terminal labels, and the short labels get the text before "(", "Alpha " and "Beta ",
     * untrimmed.
     */
    private void setTransitData(){

        // Without bus details only the traveller count below is refreshed and the header keeps
        // what setData wrote.
        if (busDetailsModel != null){
            String route = busDetailsModel.getRouteName();

            // hide state_pick_up_full and terminal_destination_full
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);

            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            // The date now comes from the trip's departure date formatted without a year,
            // replacing the stored travel date shown by setData.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            /* Horizontal main state and terminal */
            String state_pick_up = "";
            String state_destination = "";

            // locate the route
            int index = 0;
            String pick_up_state_ = "";
            String destination_state_ = "";

            index = route.indexOf("==>");
            if (index != -1){
                pick_up_state_ = route.substring(0, index);
                // index + 3 skips the three characters of "==>".
                destination_state_ = route.substring(index+3);

                pickup_state_full.setText(pick_up_state_);
                pickup_terminal_full.setText(pick_up_state_);

                destination_state_full.setText(destination_state_);
                destination_terminal_full.setText(destination_state_);

                // These fields are the fallback for a side with no "(": that short label then
                // keeps setData's state.
                pickup_state.setText(this.state_pick_up);
                destination_state.setText(this.state_destination);

                //// NEXT HORIZONTAL
                // showing terminal for: departure and return
                index = pick_up_state_.indexOf("(");
                if (index != -1){
                    // split
                    state_pick_up = pick_up_state_.substring(0, index);

                    pickup_state.setText(state_pick_up);
                }

                index = destination_state_.indexOf("(");
                if (index != -1){
                    // split
                    state_destination = destination_state_.substring(0, index);

                    destination_state.setText(state_destination);
                }

            } else{
                // With no "==>" in the route, the state labels become visible again and keep the
                // text setData wrote; only the date has been replaced.
                destination_state_full.setVisibility(View.VISIBLE);
                pickup_state_full.setVisibility(View.VISIBLE);
            }
        }

        // Written again whether or not bus details exist, with the same text setData already set.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count()+ " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count()+ " " + preferenceHelper.getTraveller_Text());
    }

    /**
     * Marks seats from the bus details' available list. Each number is compared as text with "1"
     * to "6", so values outside that range are ignored, and a listed seat gets its flag and the
     * day or night unbooked icon. Seats not listed keep their flags false and their layout image.
     * A null or empty list shows an all-booked alert instead.
     */
    private void setSeats(){
        // busDetailsModel must be non-null here; otherwise the exception reaches onPostExecute,
        // which closes the screen.
        availableSeatsInt = busDetailsModel.getAvailableSeats();

        if (availableSeatsInt != null && availableSeatsInt.size() > 0){
            for (Integer availableSeats : availableSeatsInt) {

                String seatNum = String.valueOf(availableSeats.intValue());

                if (seatNum.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode)
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    else bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                }

                if (seatNum.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode)
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    else bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                }

                if (seatNum.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode)
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    else bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                }

                if (seatNum.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode)
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    else bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                }

                if (seatNum.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode)
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    else bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                }

                if (seatNum.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    if (isNightMode)
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                    else bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                }
            }
        } else {
            AppUtils.showAlert(this, "Seats booked", "All seats have been booked");
        }
    }

    /**
     * Marks listed seats as distanced: the excluded flag is set, the availability flag cleared and
     * the icon replaced, so a tap then reports the distanced message. Numbers other than 1 to 6
     * match no case and are ignored. A null or empty list only leaves a log line in Crashlytics.
     */
    private void setExcludedSeats(){
        if (excludedSeats != null && excludedSeats.size() > 0){
            for (int i : excludedSeats){
                switch(i){
                    case 1:{
                        isSeatExcluded_1 = true;
                        isSeatAvailable_1 = false; // remove the ability to select an excluded seat regardless of it being available
                        bus_image_1.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    }
                    case 2:{
                        isSeatExcluded_2 = true;
                        isSeatAvailable_2 = false; // remove the ability to select an excluded seat regardless of it being available
                        bus_image_2.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    }
                    case 3:{
                        isSeatExcluded_3 = true;
                        isSeatAvailable_3 = false; // remove the ability to select an excluded seat regardless of it being available
                        bus_image_3.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    }
                    case 4:{
                        isSeatExcluded_4 = true;
                        isSeatAvailable_4 = false; // remove the ability to select an excluded seat regardless of it being available
                        bus_image_4.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    }
                    case 5:{
                        isSeatExcluded_5 = true;
                        isSeatAvailable_5 = false; // remove the ability to select an excluded seat regardless of it being available
                        bus_image_5.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    }
                    case 6:{
                        isSeatExcluded_6 = true;
                        isSeatAvailable_6 = false; // remove the ability to select an excluded seat regardless of it being available
                        bus_image_6.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    }
                }
            }
        } else{
            FirebaseCrashlytics.getInstance().log("Six Seats Activity: EXCLUDED SEATS FOR 6 SEATS: " + excludedSeats);
        }
    }

    /**
     * Selects one seat: the counter goes up, the icon and flag change, and the seat joins
     * selectedSeatsUX. Example: with 3 passengers and picks 2 and 4, tapping 6 gives the list [2,
     * 4, 6] and seat_selected 3.
     */
    private void selectSeatUX(String seatNumber){
        seat_selected = seat_selected+1;

        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        if (seatNumber.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        }

        else if (seatNumber.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        }

        else if (seatNumber.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        }

        else if (seatNumber.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        }

        else if (seatNumber.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;
        }

        else if (seatNumber.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        }

        else if (seatNumber.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        }

        else if (seatNumber.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        }

        else if (seatNumber.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        }

        else if (seatNumber.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        }

        else if (seatNumber.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        }

        else if (seatNumber.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        }

        else if (seatNumber.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        }

        else if (seatNumber.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }

        if (selectedSeatsUX.size() < total_seats_selected){
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seatNumber);

            selectedSeatsUX.add(map);
        }
        else if (selectedSeatsUX.size() == total_seats_selected){


            // The list is already full, so the oldest pick at index 0 is released first and
            // removed, and the new seat is appended. unSelectSeatUX2 must run before the remove
            // because it reads the seat number still stored in that slot. It also undoes the
            // increment made at the top of this method, so seat_selected stays at the required
            // number. Example: with 2 passengers and seats 3 and 5 picked, tapping seat 1 moves
            // seat_selected from 2 to 3 and back to 2, and the list becomes [5, 1].
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));

            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seatNumber);

            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);

            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }

    }

    /**
     * Releases a seat the user taps again: the counter drops, the day or night unbooked icon and
     * the flag are restored, and the seat's entry is removed from selectedSeatsUX by trimmed text
     * compared ignoring case. Example: with [3, 5] and seat 3 tapped, the list becomes [5] and
     * seat_selected drops from 2 to 1, so 5 becomes entry 0 and thus the main booker's seat.
     */
    private void unSelectSeatUX(String seatNumber){
        seat_selected = seat_selected-1;

        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seatNumber.equalsIgnoreCase("1")) {
            if (isNightMode)
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        }

        else if (seatNumber.equalsIgnoreCase("2")) {
            if (isNightMode)
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        }

        else if (seatNumber.equalsIgnoreCase("3")) {
            if (isNightMode)
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        }

        else if (seatNumber.equalsIgnoreCase("4")) {
            if (isNightMode)
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        }

        else if (seatNumber.equalsIgnoreCase("5")) {
            if (isNightMode)
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        }

        else if (seatNumber.equalsIgnoreCase("6")) {
            if (isNightMode)
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        }

        else if (seatNumber.equalsIgnoreCase("7")) {
            if (isNightMode)
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;
        }

        else if (seatNumber.equalsIgnoreCase("8")) {
            if (isNightMode)
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;
        }

        else if (seatNumber.equalsIgnoreCase("9")) {
            if (isNightMode)
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;
        }

        else if (seatNumber.equalsIgnoreCase("10")) {
            if (isNightMode)
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;
        }

        else if (seatNumber.equalsIgnoreCase("11")) {
            if (isNightMode)
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;
        }

        else if (seatNumber.equalsIgnoreCase("12")) {
            if (isNightMode)
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;
        }

        else if (seatNumber.equalsIgnoreCase("13")) {
            if (isNightMode)
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_13 = false;
        }

        else if (seatNumber.equalsIgnoreCase("14")) {
            if (isNightMode)
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_14 = false;
        }

        for(int i =0;i<selectedSeatsUX.size();i++){

            String seat = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();

            if (seat.equalsIgnoreCase(seatNumber)) {

                selectedSeatsUX.remove(i);

                AppLog.Log("TAG", "selectedSeatsUX size removed :" + seat);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }


    /**
     * Routes taps on the six wired seat views. Each case passes that seat's current flags by
     * value, so determineSeatAvailability only reads them; the flags themselves change inside
     * selectSeatUX or unSelectSeatUX.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.bus_ll_1:
                determineSeatAvailability(isSeatAvailable_1, isSeatSelected_1, isSeatExcluded_1, "1");
                break;

            case R.id.bus_ll_2:
                determineSeatAvailability(isSeatAvailable_2, isSeatSelected_2, isSeatExcluded_2, "2");
                break;

            case R.id.bus_ll_3:
                determineSeatAvailability(isSeatAvailable_3, isSeatSelected_3, isSeatExcluded_3, "3");
                break;

            case R.id.bus_ll_4:
                determineSeatAvailability(isSeatAvailable_4, isSeatSelected_4, isSeatExcluded_4, "4");
                break;

            case R.id.bus_ll_5:
                determineSeatAvailability(isSeatAvailable_5, isSeatSelected_5, isSeatExcluded_5, "5");
                break;

            case R.id.bus_ll_6:
                determineSeatAvailability(isSeatAvailable_6, isSeatSelected_6, isSeatExcluded_6, "6");
                break;
        }
    }

    // toggles an available seat, otherwise tells the user why it can't be taken
    private void determineSeatAvailability(boolean isSeatAvailable, boolean isSeatSelected, boolean isSeatExcluded, String seatNumber){
        // Availability is tested first, so a distanced seat gets the distanced message only
        // because setExcludedSeats cleared its availability flag; a seat that is neither available
        // nor excluded is reported as booked.
        if (isSeatAvailable) {
            if (!isSeatSelected) {
                selectSeatUX(seatNumber);
            } else {
                unSelectSeatUX(seatNumber);
            }
        }
        else if(isSeatExcluded){
            Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
        }
        else{
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Clears a seat's icon and flag and lowers seat_selected, but leaves selectedSeatsUX
     * untouched, because the only caller removes the list slot itself. Using unSelectSeatUX
     * here instead would make the remove(0) drop a second entry.
     */
    private void unSelectSeatUX2(String seatNumber){
        seat_selected = seat_selected-1;

        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        // Seat matching works as in unSelectSeatUX; a number with no branch changes only the
        // counter.
        if (seatNumber.equalsIgnoreCase("1")) {
            if (isNightMode)
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        }

        else if (seatNumber.equalsIgnoreCase("2")) {
            if (isNightMode)
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        }

        else if (seatNumber.equalsIgnoreCase("3")) {
            if (isNightMode)
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        }

        else if (seatNumber.equalsIgnoreCase("4")) {
            if (isNightMode)
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        }

        else if (seatNumber.equalsIgnoreCase("5")) {
            if (isNightMode)
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        }

        else if (seatNumber.equalsIgnoreCase("6")) {
            if (isNightMode)
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        }

        else if (seatNumber.equalsIgnoreCase("7")) {
            if (isNightMode)
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;
        }

        else if (seatNumber.equalsIgnoreCase("8")) {
            if (isNightMode)
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;
        }

        else if (seatNumber.equalsIgnoreCase("9")) {
            if (isNightMode)
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;
        }

        else if (seatNumber.equalsIgnoreCase("10")) {
            if (isNightMode)
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;
        }

        else if (seatNumber.equalsIgnoreCase("11")) {
            if (isNightMode)
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;
        }

        else if (seatNumber.equalsIgnoreCase("12")) {
            if (isNightMode)
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;
        }

        else if (seatNumber.equalsIgnoreCase("13")) {
            if (isNightMode)
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_13 = false;
        }

        else if (seatNumber.equalsIgnoreCase("14")) {
            if (isNightMode)
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            else bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_14 = false;
        }
    }


    /*************************************************************************************************/
    ///////////////////////////////////// UTILS AND OTHER FUNCTIONS FOR UI /////////////////////////////////////
    /*************************************************************************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the call still falls through to the default
        // handling, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    // For animation
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // percentage is 0 when the bar is expanded and 1 when fully collapsed. Example: with a
        // scroll range of 200, offset -200 gives 1 and shows the compact header, while offset -150
        // gives 0.75 and hides it. With a range of 0 the quotient is NaN or infinite, neither test
        // passes and visibility stays as it is.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        if(percentage == 1f && isHideToolbarView){
            toolbarHeaderView.setVisibility(View.VISIBLE);

            isHideToolbarView = !isHideToolbarView;
        } else if(percentage < 1f && !isHideToolbarView){
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    // for animation loading
    void startAnimLoading() {
        // Both helpers use the view found in setupUI, so they need setupUI to have run first.
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Rewrites each run of digits with the default locale's grouping. Example: "1500.25" gives
     * "1,500.25" under an English locale; the digits after the point are kept as they are.
     */
    public String formatNumbers(String string) {
        // The lookbehind rejects a run that follows "." or another digit, which keeps fractional
        // digits and the tail of a longer run from being matched on their own.
        Matcher m = Pattern.compile("(?<![.\\d])\\d+").matcher(string);
        NumberFormat nf = NumberFormat.getInstance();
        StringBuffer sb = new StringBuffer();
        while(m.find()) {
            // Each whole run is parsed as a double and regrouped by the default locale's
            // NumberFormat; appendReplacement copies the text before the match, and appendTail
            // adds what follows the last match.
            m.appendReplacement(sb, nf.format(Double.parseDouble(m.group())));
        }
        return m.appendTail(sb).toString();
    }

    /**
     * Created in onCreate before its first use; it supplies the bus details there and again in
     * showUserLoginWindow.
     */
    private SeatLoaders seatLoaders;

    /**
     * Request code for the login screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    static final int LOGIN_REQUEST = 10;

    /**
     * Shown to a guest on a direct trip of type "0": a dialog that shows the saving from the app
     * fare and lets the user log in or continue. Back and outside touches cannot cancel it, so one
     * of its two buttons has to be used.
     */
    public void showUserLoginWindow() {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // get bus details model
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());


        RobotoTextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = (AppCompatButton) dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);

        String farePrice = String.valueOf(busDetailsModel.getFarePrice());
        String childFare = String.valueOf(busDetailsModel.getChildFare());
        String appfare = String.valueOf(busDetailsModel.getAppFare());
        String currency = busDetailsModel.getCurrency();

        // Discount is adults times (fare minus app fare) plus children times (fare minus child
        // fare). Example: fare 5000, app fare 4500, child fare 4000, two adults and one child give
        // 1000 + 1000 = 2000, shown as "2,000.0" after formatNumbers under an English locale.
        try{
            double price_ = Double.parseDouble(farePrice);
            double appfare_ = Double.parseDouble(appfare);
            double childfare_ = Double.parseDouble(childFare);

            // The three stored counts are read as doubles; total_terminal_price only goes to the
            // log and takes no part in the discount.
            double number_passenger_tot = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double adultCount = Double.parseDouble(preferenceHelper.getAdult_Count());
            double childCount = Double.parseDouble(preferenceHelper.getChild_Count());

            double total_terminal_price = number_passenger_tot * price_;
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);

            double adult_total = adultCount * price_;
            double adult_gigm_price = adultCount * appfare_;
            double adultDiscount = adult_total - adult_gigm_price;

            double child_total = childCount * price_;
            double child_gigm_price = childCount * childfare_;
            double childDiscount = child_total - child_gigm_price;

            AppLog.Log("TAG", "Adult Discount :" + adultDiscount);
            AppLog.Log("TAG", "Child Discount :" + childDiscount);

            /*** Round off discount */
            long temp = Math.round((adultDiscount + childDiscount) * 100.0);
            double discount = temp / 100.0;

            String discount_ = "" + discount;
            discount_ = formatNumbers(discount_);

            tv_discount_amount.setText("Login to enjoy a discount of " + currency+" " + discount_);
        }
        catch (NumberFormatException e){
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        btnLoginYes.setOnClickListener(view -> {
            // The dialog closes right after the login screen starts; moving on waits for
            // onActivityResult.
            startActivityForResult(new Intent(activity, StartActivity.class), LOGIN_REQUEST);

            if (dialog!=null && dialog.isShowing())
                dialog.dismiss();
        });

        btnLoginNo.setOnClickListener(view -> {
            // Continuing as a guest hands over the same selection and extras that the logged-in
            // path uses.
            PassengersDetailsActivity.allSeats = selectedSeatsUX;
            Intent intent_5 = new Intent(activity, PassengersDetailsActivity.class);
            intent_5.putExtra("isHasTransit", isHasTransit);
            intent_5.putExtra("isInternational", isInternational);
            intent_5.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
            intent_5.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);

            startActivity(intent_5);

            if (dialog!=null && dialog.isShowing())
                dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the login screen moves on to passenger details; any other
        // result leaves the user on this screen with the picks intact.
        if(requestCode == LOGIN_REQUEST&&  resultCode == RESULT_OK){
            PassengersDetailsActivity.allSeats = selectedSeatsUX;

            Intent intent_5 = new Intent(activity, PassengersDetailsActivity.class);
            intent_5.putExtra("isHasTransit", isHasTransit);
            intent_5.putExtra("isInternational", isInternational);
            intent_5.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
            intent_5.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);

            startActivity(intent_5);
        }
    }

    /*************************************************************************************************/
    // buses load
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {

        private String student_id = "", course_id = "";

        public GetRequestedForums(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {

            // Runs off the main thread and only queries the database; all view work waits for
            // onPostExecute. The empty string marks success and null a failed query.
            try {
                allSeats = dataManager.getAvailaleSeats(preferenceHelper.getAvailableSeatID().trim());
                return "";

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result from a failed query skips setupUI entirely, so the screen stays
            // without listeners and shows no message.
            super.onPostExecute(result);

            // Any exception from setupUI, such as a non-numeric passenger count, is caught here;
            // a message is shown and the screen closes.
            if (result != null) {
                try {

                    AppLog.Log("TAG", "AllSeats Count BK " + allSeats.size());
                    setupUI();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to load seats, please try again", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }
}
