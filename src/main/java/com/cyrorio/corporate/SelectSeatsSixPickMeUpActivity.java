/*
 * Runs a seat-picking screen for one trip. onCreate picks the day or night theme and looks up the
 * stored trip's details through SeatLoaders. It then starts a background task that copies the
 * trip's free seat numbers into allSeats. When that task finishes, setupUI binds the views, wires
 * the listeners and fills the header and seat images. Seat taps go through onClick and
 * determineSeatAvailability to selectSeatUX or unSelectSeatUX, which keep per-seat flags, a
 * running count and a pick-ordered list capped at the traveller count. Proceed checks the count,
 * stores booking details, then opens passenger details directly or, for a guest, shows a login
 * dialog that quotes the discount computed from the trip's fares.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * The activity is its own listener for app bar scrolling (onOffsetChanged) and for seat container
 * taps (onClick), so both callbacks read and change the same seat and header fields.
 */
public class SelectSeatsSixPickMeUpActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener {

    /**
     * Used only to prefix the Crashlytics breadcrumb written when the excluded seat list is null
     * or empty.
     */
    private static final String TAG = SelectSeatsSixPickMeUpActivity.class.getSimpleName();

    /**
     * Request code passed to StartActivity from the login dialog; onActivityResult acts only on
     * results carrying this code.
     */
    static final int LOGIN_REQUEST = 10;
    /**
     * Set to this activity in onCreate and used as the context for toasts, intents, drawables and
     * the login dialog.
     */
    Context activity;

    Toolbar toolbar;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    HeaderView toolbarHeaderView, floatHeaderView;

    /**
     * Tappable containers, one per seat position, plus llBusIcon, the seat map background. setupUI
     * attaches this activity as click listener to containers 1 to 6, and onClick maps those six
     * ids.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9,
            bus_ll_10, bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14, llBusIcon;
    /**
     * bus_image_N shows the state of seat N through the drawable it holds: free (day or night
     * variant), selected, or distanced. img_seat_booked_description is the legend image themed by
     * setDayNightMode.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7,
            bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14, img_seat_booked_description;

    /**
     * The "_full" views belong to the expanded app bar header; the short set below is the
     * collapsed header. setData and setTransitData write both so either state shows the same trip.
     */
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full,
            destination_terminal_full, tvTravelerNumber_full;
    private RobotoTextView pickup_state, tvTravelDate, destination_state,
            tvTravelerNumber;

    /**
     * Holds whether toolbarHeaderView is currently hidden. onOffsetChanged flips it only when the
     * collapse fraction crosses the fully-collapsed point, so visibility is not reset on every
     * scroll event.
     */
    private boolean isHideToolbarView = false;

    /**
     * Parsed in setData from the stored pick-up and destination strings by splitting at the first
     * "-" or "="; they stay empty when neither separator is present, which makes setData show the
     * raw string instead.
     */
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "";
    private String travel_date_trim = "";
    private PreferenceHelper preferenceHelper;

    private ListView bus_list_view;
    private AppCompatButton button_proceed;
    /**
     * Traveller count parsed in setupUI. It is both the number of seats Proceed requires and the
     * cap on selectedSeatsUX.
     */
    private int total_seats_selected;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<HashMap<String, String>>();
    /**
     * Free seats for the trip, one map per seat with the key "availableSeatNumber" holding the
     * seat number as text. The background task fills it and setSeats reads it.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Built when Proceed passes its count check, by scanning the selected flags from seat 1 to 14,
     * so its entries come in ascending seat order under the key "availableSeatNumber".
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Selected seats in the order they were picked, one map per seat keyed "selectedSeatsUX". It
     * never grows past total_seats_selected, and index 0 is the oldest pick. It is handed to
     * PassengersDetailsActivity.allSeats by reference.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<HashMap<String, String>>();
    /**
     * True for a seat only after setSeats finds its number among allSeats. A seat left false is
     * treated as booked or distanced when tapped.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false,
            isSeatAvailable_5 = false, isSeatAvailable_6 = false, isSeatAvailable_7 = false, isSeatAvailable_8 = false,
            isSeatAvailable_9 = false, isSeatAvailable_10 = false, isSeatAvailable_11 = false, isSeatAvailable_12 = false,
            isSeatAvailable_13 = false, isSeatAvailable_14 = false;

    /**
     * Current pick state per seat. selectSeatUX sets a flag and the two unselect methods clear it.
     * Proceed rebuilds selectedSeats from these flags.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false,
            isSeatSelected_5 = false, isSeatSelected_6 = false, isSeatSelected_7 = false, isSeatSelected_8 = false,
            isSeatSelected_9 = false, isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false,
            isSeatSelected_13 = false, isSeatSelected_14 = false;

    /**
     * Set by setExcludedSeatsInt when social distancing is on. determineSeatAvailability reads
     * them only to choose the message for a seat that is not available.
     */
    private boolean isSeatExcluded_1 = false, isSeatExcluded_2 = false, isSeatExcluded_3 = false, isSeatExcluded_4 = false,
            isSeatExcluded_5 = false, isSeatExcluded_6 = false;

    /**
     * Loading spinner; startAnimLoading and stopAnimLoading only switch its visibility.
     */
    AVLoadingIndicatorView avloadingIndicatorView;

    private AppDbManager dataManager;

    public static JSONArray obj_array_return;
    /**
     * Source of the trip record. onCreate creates it, and showUserLoginWindow creates it again to
     * reload busDetailsModel before computing the discount.
     */
    private SeatLoaders seatLoaders;
    /**
     * Trip record looked up by the stored trip id. It supplies free and excluded seat numbers,
     * departure time, vehicle name, route name, date and fares.
     */
    private BusDetailsModel busDetailsModel;
    /**
     * Read once in onCreate. excludedSeats feeds setExcludedSeatsInt, while the background task
     * reads the free seats straight from busDetailsModel.
     */
    private List<Integer> availableSeats, excludedSeats;
    /**
     * Running count of picked seats, compared with total_seats_selected on Proceed. Example with
     * two travellers: picking 1 then 2 gives 2; picking 3 raises it to 3, and the swap through
     * unSelectSeatUX2 brings it back to 2, with selectedSeatsUX holding 2 and 3.
     */
    private int seat_selected = 0;
    /**
     * isNightMode is fixed in onCreate from the app's default night mode and chooses between day
     * and night seat drawables everywhere; isHasTransit selects setTransitData in setData.
     */
    private boolean isHasTransit = false, isInternational = false, isNightMode = false;
    private JSONArray terminalsArrayTransitDepartures, terminalsArrayTransitReturn, array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView so the inflated
        // layout picks up the matching style.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_six_activity);

        // Shared preference store that holds the trip id, traveller counts, terminals, date, login
        // state and the last-booking values written on Proceed.
        preferenceHelper = PreferenceHelper.getInstance(SelectSeatsSixPickMeUpActivity.this);
        activity = SelectSeatsSixPickMeUpActivity.this;
        seatLoaders = new SeatLoaders(this);
        dataManager = new AppDbManager(activity);
        // Starts each creation with no picked seats, so the cap check in selectSeatUX begins from
        // zero.
        selectedSeatsUX.clear();

        // The trip must be found here: a null model makes the next line throw before the seat task
        // is ever started.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
        availableSeats = busDetailsModel.getAvailableSeats();
        excludedSeats = busDetailsModel.getActualExcludedSeats();

        // The task's constructor argument is stored but not read. All view setup waits for its
        // onPostExecute, which runs on the main thread after the seats are copied.
        GetRequestedForums getRequestedForums = new GetRequestedForums("");
        getRequestedForums.execute();
    }

    private void setupUI() {

        // Every view field is assigned in this method, so nothing that touches views may run
        // before the background task has finished.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here. The title is hidden because the header views carry the trip text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarHeaderView = findViewById(R.id.toolbar_header_view);
        floatHeaderView = findViewById(R.id.float_header_view);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);


        pickup_state_full = findViewById(R.id.pickup_state_full);
        pickup_terminal_full = findViewById(R.id.pickup_terminal_full);
        tvTravelDate_full = findViewById(R.id.tvTravelDate_full);
        destination_state_full = findViewById(R.id.destination_state_full);
        destination_terminal_full = findViewById(R.id.destination_terminal_full);
        tvTravelerNumber_full = findViewById(R.id.tvTravelerNumber_full);

        pickup_state = findViewById(R.id.pickup_state);
        tvTravelDate = findViewById(R.id.tvTravelDate);
        destination_state = findViewById(R.id.destination_state);
        tvTravelerNumber = findViewById(R.id.tvTravelerNumber);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);

        llBusIcon = findViewById(R.id.llBusIcon);
        img_seat_booked_description = findViewById(R.id.img_seat_booked_description);

        button_proceed = findViewById(R.id.button_proceed);

        // Proceed: accepted only when exactly total_seats_selected seats are picked; it then
        // stores booking details and moves on as a logged-in user or shows the guest login dialog.
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swap in selectSeatUX keeps the count at or below the traveller count, so
                // this fails only while too few seats are picked.
                if (seat_selected == total_seats_selected) {
                    // Scanning the flags from 1 to 14 gives selectedSeats in seat order, unlike
                    // selectedSeatsUX, which keeps pick order.
                    if (isSeatSelected_1) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "1");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_2) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "2");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_3) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "3");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_4) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "4");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_5) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "5");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_6) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "6");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_7) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "7");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_8) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "8");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_9) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "9");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_10) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "10");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_11) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "11");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_12) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "12");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_13) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "13");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_14) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "14");
                        selectedSeats.add(map);
                    }
                    // selectedSeatsUX is created with the object and not reassigned in this class,
                    // so the finish branch is reached only when busDetailsModel is null.
                    if (selectedSeatsUX != null && busDetailsModel != null) {
                        // The entry at index 0 of selectedSeatsUX is stored as the main booker's
                        // seat. After a swap that is the oldest seat still selected.
                        preferenceHelper.putLastBookingMainBookerSeatNumber(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                        // Departure time and vehicle name are trimmed and stored next to the main
                        // booker's seat for the following screens.
                        preferenceHelper.putLastBookingDepartureTime(busDetailsModel.getDepartureTime().trim());
                        preferenceHelper.putLastBookingBusType(busDetailsModel.getVehicleName().trim());

                        // Counts as logged in only when the stored mobile is non-null, non-empty
                        // and not the literal text "null" in any letter case.
                        if (preferenceHelper.getLoginMobile() != null &&
                                !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) &&
                                !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                            // The list is shared, not copied, so the passenger screen sees the
                            // same selectedSeatsUX object this screen built.
                            PassengersDetailsActivity.allSeats = selectedSeatsUX;
                            Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                            intent.putExtra("isFromPickMeUpPage", true);
                            startActivity(intent);
                        } else {
                            // Guest path: the dialog either starts login or lets the user go on
                            // without it.
                            showUserLoginWindow();
                        }
                    } else {
                        finish();
                    }
                } else {
                    // Example: with a traveller count of 3 and one seat picked, the toast reads
                    // "Please select 3 seats".
                    Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Containers and images are looked up for all 14 positions because selectSeatUX and the
        // unselect methods address images 1 to 14.
        bus_ll_1 = findViewById(R.id.bus_ll_1);
        bus_ll_2 = findViewById(R.id.bus_ll_2);
        bus_ll_3 = findViewById(R.id.bus_ll_3);
        bus_ll_4 = findViewById(R.id.bus_ll_4);
        bus_ll_5 = findViewById(R.id.bus_ll_5);
        bus_ll_6 = findViewById(R.id.bus_ll_6);
        bus_ll_7 = findViewById(R.id.bus_ll_7);
        bus_ll_8 = findViewById(R.id.bus_ll_8);
        bus_ll_9 = findViewById(R.id.bus_ll_9);
        bus_ll_10 = findViewById(R.id.bus_ll_10);
        bus_ll_11 = findViewById(R.id.bus_ll_11);
        bus_ll_12 = findViewById(R.id.bus_ll_12);
        bus_ll_13 = findViewById(R.id.bus_ll_13);
        bus_ll_14 = findViewById(R.id.bus_ll_14);

        bus_image_1 = findViewById(R.id.bus_image_1);
        bus_image_2 = findViewById(R.id.bus_image_2);
        bus_image_3 = findViewById(R.id.bus_image_3);
        bus_image_4 = findViewById(R.id.bus_image_4);
        bus_image_5 = findViewById(R.id.bus_image_5);
        bus_image_6 = findViewById(R.id.bus_image_6);
        bus_image_7 = findViewById(R.id.bus_image_7);
        bus_image_8 = findViewById(R.id.bus_image_8);
        bus_image_9 = findViewById(R.id.bus_image_9);
        bus_image_10 = findViewById(R.id.bus_image_10);
        bus_image_11 = findViewById(R.id.bus_image_11);
        bus_image_12 = findViewById(R.id.bus_image_12);
        bus_image_13 = findViewById(R.id.bus_image_13);
        bus_image_14 = findViewById(R.id.bus_image_14);

        // The traveller count drives both the Proceed check and the size of selectedSeatsUX. A
        // non-numeric stored value throws here, and the catch in onPostExecute closes the screen,
        // with the rest of setupUI undone.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // Only these six containers receive taps, which matches onClick's six seat ids.
        bus_ll_1.setOnClickListener(this);
        bus_ll_2.setOnClickListener(this);
        bus_ll_3.setOnClickListener(this);
        bus_ll_4.setOnClickListener(this);
        bus_ll_5.setOnClickListener(this);
        bus_ll_6.setOnClickListener(this);

        collapsingToolbarLayout.setTitle("");
        // From here on, every app bar scroll calls onOffsetChanged to switch the toolbar header.
        appBarLayout.addOnOffsetChangedListener(this);

        // setData needs both the views bound above and allSeats filled by the task, so it must
        // stay after the lookups and run only from onPostExecute.
        setData();
        // Themes the seat map background and legend after the seat images are set.
        setDayNightMode();

    }

    /**
     * Picks the night or day background and legend image from isNightMode, which was fixed in
     * onCreate.
     */
    private void setDayNightMode() {
        if (isNightMode) {
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud_night));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked_night);
        } else {
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked);
        }
    }

    /**
     * Set Data to UI from the selected Bus
     */
    private void setData() {
        // Reads the stored strings trimmed. A null from any of these getters throws, and
        // onPostExecute's catch then closes the screen.
        String pick_up_terminal = preferenceHelper.getPick_up_terminal().trim();
        String destination_terminal = preferenceHelper.getDestination_Terminal().trim();
        String travel_date = preferenceHelper.getTravel_Date().trim();

        // Splits at the first "-": "Abc-Def Park" gives state "Abc" and terminal "Def Park". The
        // terminal part is not trimmed in this branch.
        int stringLength = pick_up_terminal.indexOf("-");
        if (stringLength != -1) {
            state_pick_up = pick_up_terminal.substring(0, stringLength);
            terminal_pick_up = pick_up_terminal.substring((stringLength + 1));
        } else {
            // Fallback separator "=": "Abc = Def" gives state "Abc " (untrimmed) and terminal
            // "Def" (trimmed).
            int stringLength_equal = pick_up_terminal.indexOf("=");
            if (stringLength_equal != -1) {
                state_pick_up = pick_up_terminal.substring(0, stringLength_equal);
                terminal_pick_up = pick_up_terminal.substring((stringLength_equal + 1)).trim();
            }
        }

        // Same two-step split for the destination, with "-" tried before "=".
        int stringLengthDestination = destination_terminal.indexOf("-");
        if (stringLengthDestination != -1) {
            state_destination = destination_terminal.substring(0, stringLengthDestination);
            terminal_destination = destination_terminal.substring((stringLengthDestination + 1));
        } else {
            int stringLength_equal = destination_terminal.indexOf("=");
            if (stringLength_equal != -1) {
                state_destination = destination_terminal.substring(0, stringLength_equal);
                terminal_destination = destination_terminal.substring((stringLength_equal + 1)).trim();
            }
        }
        // An empty state means neither separator was found, so the raw stored string is shown and
        // the terminal line keeps its layout visibility.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);
            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else {
            pickup_state_full.setText(preferenceHelper.getPick_up_terminal());
            pickup_state.setText(preferenceHelper.getPick_up_terminal());
        }

        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);
            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        } else {
            destination_state_full.setText(preferenceHelper.getDestination_Terminal());
            destination_state.setText(preferenceHelper.getDestination_Terminal());
        }

        // Falls back to the stored travel date whenever travel_date_trim is empty.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Date());
        }

        // Shows the stored traveller count followed by the stored traveller label, with a space
        // between them.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());

        // Marks the free seats before any exclusion icons are drawn, so a distanced icon drawn
        // afterwards replaces the free icon for the same seat.
        setSeats();

        AppLog.Log("TAG", "AllSeats Count " + allSeats.size());
        // The transit branch calls setSeats and applies social distancing itself, so the else-if
        // keeps exclusions from being applied twice.
        if (isHasTransit) {
            setTransitData();
        } else if (preferenceHelper.getIsSocialDistancing()) {
            setExcludedSeatsInt();
        }

    }

    /**
     * Rewrites the header for a transit trip from busDetailsModel's route name and departure date,
     * then marks the seats again.
     */
    private void setTransitData() {
        if (busDetailsModel != null) {
            String routeName = busDetailsModel.getRouteName();

            // Hides the state lines and shows the terminal lines in the expanded header, since
            // both are set to the same route halves below.
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            // The date comes from the trip record, formatted without a year, instead of from the
            // stored travel date.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            // The route is split at the first "==>": "Abc (X)==>Def (Y)" gives from "Abc (X)" and
            // to "Def (Y)", because the +3 skips the arrow's three characters.
            int stringLengthDash = routeName.indexOf("==>");
            if (stringLengthDash != -1) {
                String from = routeName.substring(0, stringLengthDash);
                String to = routeName.substring((stringLengthDash + 3));
                pickup_state_full.setText(from);
                pickup_terminal_full.setText(from);
                destination_state_full.setText(to);
                destination_terminal_full.setText(to);
                // These collapsed-header texts start with the destination values parsed in setData
                // and are replaced below when the route halves contain "(".
                pickup_state.setText(state_destination);
                destination_state.setText(terminal_destination);

                // Text before the first "(" becomes the collapsed state name: "Abc (X)" gives "Abc
                // ", keeping the trailing space.
                int stringLengthDash2 = from.indexOf("(");
                if (stringLengthDash2 != -1) {
                    String fromState = from.substring(0, stringLengthDash2);
                    pickup_state.setText(fromState);
                }
                int stringLengthDash3 = to.indexOf("(");
                if (stringLengthDash3 != -1) {
                    String toState = to.substring(0, stringLengthDash3);
                    destination_state.setText(toState);
                }
            }
        }

        // Shows the stored traveller count and label again, since this method rebuilds the header
        // on its own.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        // Calling setSeats a second time is harmless: it only sets available flags to true and
        // redraws the same free icons.
        setSeats();
        // Exclusions go after setSeats so the distanced icon is the last image drawn for an
        // excluded seat.
        if (preferenceHelper.getIsSocialDistancing()) {
            setExcludedSeatsInt();
        }

    }

    /**
     * User has selected the seat he/she want to book.
     *
     * @param isAvailabletSeat whether the seat can be booked
     * @param excludedSeats    whether the seat is already selected
     * @param isExcluded       whether the seat is blocked for social distancing
     * @param selectSeatNo     the seat number
     */
    private void determineSeatAvailability(boolean isAvailabletSeat, boolean excludedSeats, boolean isExcluded, String selectSeatNo) {
        // A free seat toggles: not yet picked gives selectSeatUX, already picked gives
        // unSelectSeatUX. A seat that is not free only gets a toast, chosen by its excluded flag.
        if (isAvailabletSeat) {
            if (!excludedSeats) {
                selectSeatUX(selectSeatNo);
            } else {
                unSelectSeatUX(selectSeatNo);
            }
        } else {
            if (isExcluded) {
                Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Mark the seat as Excluded.
     * This is only applicable when the Social Distancing logic is turned ON
     */
    private void setExcludedSeatsInt() {
        // For each excluded number from 1 to 6, sets the excluded flag and the distanced icon;
        // numbers outside that range match no case and are skipped. The loop variable shadows the
        // field of the same name.
        if (excludedSeats != null && excludedSeats.size() > 0) {
            for (int excludedSeats : excludedSeats) {
                switch (excludedSeats) {
                    case 1:
                        isSeatExcluded_1 = true;
                        bus_image_1.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 2:
                        isSeatExcluded_2 = true;
                        bus_image_2.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 3:
                        isSeatExcluded_3 = true;
                        bus_image_3.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 4:
                        isSeatExcluded_4 = true;
                        bus_image_4.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 5:
                        isSeatExcluded_5 = true;
                        bus_image_5.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 6:
                        isSeatExcluded_6 = true;
                        bus_image_6.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                }
            }
        } else {
            // A null or empty exclusion list only writes a Crashlytics breadcrumb with the list's
            // value; no seat is changed.
            FirebaseCrashlytics.getInstance().log(TAG + " Excluded seats: " + excludedSeats);
        }


    }

    /**
     * Marks the trip's free seats (loaded below) as available.
     */
    private void setSeats() {

        // Each entry's number is trimmed and compared with "1" to "6". A match sets that seat's
        // available flag and its themed free icon. Example: entries "2" and "5" make seats 2 and 5
        // tappable. A number above 6 matches nothing here.
        if (allSeats != null && allSeats.size() > 0) {
            for (int i = 0; i < allSeats.size(); i++) {
                String availableSeatNumber = allSeats.get(i).get("availableSeatNumber").trim();
                if (availableSeatNumber.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode) {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                    }

                }
                if (availableSeatNumber.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode) {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                    }

                }
                if (availableSeatNumber.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode) {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                    }

                }
                if (availableSeatNumber.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode) {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                    }

                }
                if (availableSeatNumber.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode) {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                    }

                }
                if (availableSeatNumber.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    if (isNightMode) {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                    }

                }

            }
        }
    }

    /**
     * selectSeatUX
     *
     * @param selectSeatNumber as String
     */
    private void selectSeatUX(String selectSeatNumber) {

        // Counts the pick before the cap check, so in the swap branch the count briefly runs one
        // over until unSelectSeatUX2 takes it back down.
        seat_selected++;    //increase selected seat count
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // Sets the selected icon and flag for seat numbers 1 to 14; any other text changes no seat
        // but still goes through the count and list steps below.
        if (selectSeatNumber.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;

        } else if (selectSeatNumber.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }

        // Below the cap, the new seat is simply added at the end, keeping the list in pick order.
        if (selectedSeatsUX.size() < (total_seats_selected)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("selectedSeatsUX", selectSeatNumber);
            selectedSeatsUX.add(map);

        } else if (selectedSeatsUX.size() == (total_seats_selected)) {
            // All seats taken: replace the first selected seat with the new one
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));
            // Index 0 is read for unSelectSeatUX2 before it is removed. Example with two
            // travellers and list ["1","2"]: tapping 4 clears seat 1, then gives ["2","4"].
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("selectedSeatsUX", selectSeatNumber);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }
    }

    /**
     * unSelectSeatUX
     *
     * @param selectSeatNumber as String
     */
    private void unSelectSeatUX(String selectSeatNumber) {

        // Counterpart of selectSeatUX for a seat the user taps again: lowers the count, restores
        // the themed free icon, clears the flag and drops the seat from selectedSeatsUX.
        seat_selected--;    //decrease selected seat count
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        // The restored icon follows isNightMode so the seat matches the other free seats.
        if (selectSeatNumber.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }

        // A seat is added only while its flag is false, so the list holds each seat at most once
        // and at most one entry matches here.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String selSeatNo = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (selSeatNo.equalsIgnoreCase(selectSeatNumber)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + selSeatNo);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Unselects a seat without removing it from the selected seat list
     *
     * @param selectSeatNumber as String
     */
    private void unSelectSeatUX2(String selectSeatNumber) {

        // Used only by the swap in selectSeatUX. It does the same count, icon and flag reset as
        // unSelectSeatUX but leaves selectedSeatsUX alone, because the caller removes index 0
        // itself.
        seat_selected--;    //decrease selected seat count
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (selectSeatNumber.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;

        } else if (selectSeatNumber.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press; the call to super still supplies the
        // return value.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When the Appbar OffSetChanged
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The collapse fraction is |offset| / range. With a range of 300, an offset of -300 gives
        // 1.0 and shows the toolbar header, while -150 gives 0.5 and hides it. A zero range yields
        // NaN or infinity, which passes neither test, so nothing changes.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(i) / (float) maxScroll;

        // The flag check means visibility is switched only once per crossing, not on every offset
        // event.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    /*------------------------------------------------------------------------------*/
    /*LOADING ANIMATION*/

    /**
     * Start Animation Loading ANIM
     */
    void startAnimLoading() {
        // Only shows the spinner view; it does not start or wait for any work.
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    /**
     * Stop Animation Loading ANIM
     */
    void stopAnimLoading() {
        // Only hides the spinner view.
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * OnClickListener for the Seat Images
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Maps each of the six wired container ids to that seat's available, selected and excluded
        // flags and its number as text; other ids are ignored.
        switch (view.getId()) {
            case R.id.bus_ll_1:
                determineSeatAvailability(isSeatAvailable_1, isSeatSelected_1, isSeatExcluded_1, "1");
                return;

            case R.id.bus_ll_2:
                determineSeatAvailability(isSeatAvailable_2, isSeatSelected_2, isSeatExcluded_2, "2");
                return;

            case R.id.bus_ll_3:
                determineSeatAvailability(isSeatAvailable_3, isSeatSelected_3, isSeatExcluded_3, "3");
                return;

            case R.id.bus_ll_4:
                determineSeatAvailability(isSeatAvailable_4, isSeatSelected_4, isSeatExcluded_4, "4");
                return;

            case R.id.bus_ll_5:
                determineSeatAvailability(isSeatAvailable_5, isSeatSelected_5, isSeatExcluded_5, "5");
                return;

            case R.id.bus_ll_6:
                determineSeatAvailability(isSeatAvailable_6, isSeatSelected_6, isSeatExcluded_6, "6");
                return;

            default:
                return;
        }
    }

    /**
     * Reformats every run of digits with the locale's grouping. In an en-US locale "12345.5"
     * becomes "12,345.5". The digits after a point are kept as they are, so "1234.5678" becomes
     * "1,234.5678". A double of ten million or more is passed in via Double.toString in E
     * notation, such as "1.2E7", and each digit run before a point is formatted separately.
     */
    public String formatNumbers(String number) {
        // The lookbehind skips digits preceded by "." or by another digit, so each run is matched
        // whole and digits after a decimal point are never regrouped.
        Pattern pattern = Pattern.compile("(?<![.\\d])\\d+");
        Matcher matcher = pattern.matcher(number);
        // Uses the device's default locale, so the grouping mark changes with the locale, e.g.
        // "12,345" in en-US.
        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer stringBuffer = new StringBuffer();

        while (matcher.find()) {
            // Each run is read as a double and written back with grouping; a run has no fraction,
            // so only grouping marks are added.
            matcher.appendReplacement(stringBuffer, formatter.format(Double.parseDouble(matcher.group())));
        }
        // appendTail copies everything after the last match, such as ".0" in "2000.0".
        return matcher.appendTail(stringBuffer).toString();
    }


    /**
     * Guest prompt shown by Proceed. It quotes the saving a logged-in booking would get and offers
     * login or continuing as a guest. It cannot be cancelled, so one of its two buttons must be
     * used.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Reloads the trip record by the stored trip id, replacing busDetailsModel before the
        // fares are read.
        seatLoaders = new SeatLoaders(SelectSeatsSixPickMeUpActivity.this);
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());

        RobotoTextView tv_discount_amount = dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton buttonYes = dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton buttonNo = dialog.findViewById(R.id.btnLoginNo);

        // The fares are turned into text and parsed back as doubles; any text that does not parse
        // sends control to the catch, which shows the generic message.
        String farePrice = String.valueOf(busDetailsModel.getFarePrice());
        String childFare = String.valueOf(busDetailsModel.getChildFare());
        String appFare = String.valueOf(busDetailsModel.getAppFare());
        String paymentUnit = preferenceHelper.getPaymentUnit();

        double total_terminal_price, initial_Total;
        double childDiff, totalDiff;

        try {
            double farePrice_float = Double.parseDouble(farePrice);
            double appFare_float = Double.parseDouble(appFare);
            double childFare_float = Double.parseDouble(childFare);
            // The traveller, adult and child counts come from preferences as text and are parsed
            // the same way, so a non-numeric count also gives the generic message.
            double seats = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double adult = Double.parseDouble(preferenceHelper.getAdult_Count());
            double child = Double.parseDouble(preferenceHelper.getChild_Count());

            // This full-fare total is only logged; the dialog shows the discount computed below.
            total_terminal_price = seats * farePrice_float;
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);

            // Adult saving = adults × (fare − app fare). Example: fare 5000, app fare 4500, 2
            // adults gives 1000.
            initial_Total = (adult * farePrice_float) - (adult * appFare_float);

            AppLog.Log("TAG", "Adult Discount :" + initial_Total);

            // Child saving = children × (fare − child fare). Example: fare 5000, child fare 4000,
            // 1 child gives 1000, so totalDiff is 2000.
            childDiff = (child * farePrice_float) - (child * childFare_float);
            AppLog.Log("TAG", "Child Discount :" + childDiff);

            totalDiff = initial_Total + childDiff;

            // Rounds to two decimals: 1234.567 becomes 123456.7, rounds to 123457 and gives
            // 1234.57. A total of 2000 becomes the text "2000.0", shown as "2,000.0" in en-US.
            long tmp = Math.round(100 * totalDiff);
            double initial_Total_n = (double) tmp / 100;

            // Falls back to the generic text if the number formatting throws
            // NumberFormatException.
            try {
                tv_discount_amount.setText("Login to enjoy a discount of " + paymentUnit
                        + " " + formatNumbers(initial_Total_n + ""));
            } catch (NumberFormatException f) {
                f.printStackTrace();
                tv_discount_amount.setText("Login to enjoy discount");
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }


        // Login: opens StartActivity for a result so onActivityResult can go on to passenger
        // details after a successful login.
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StartActivity.class);
                startActivityForResult(intent, LOGIN_REQUEST);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Continue as guest: the same handoff Proceed uses for a logged-in user, passing the
        // shared selectedSeatsUX list.
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassengersDetailsActivity.allSeats = selectedSeatsUX;
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isFromPickMeUpPage", true);
                startActivity(intent);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the login request moves on; any other result leaves the user
        // on this screen with the seats still picked.
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Hands over the same shared list and flag as the other two paths into
                // PassengersDetailsActivity.
                PassengersDetailsActivity.allSeats = selectedSeatsUX;
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isFromPickMeUpPage", true);
                startActivity(intent);
            }
        }

    }

    /**
     * Loads the stored trip's free seats off the main thread. All views are looked
     * up in setupUI, which runs only from onPostExecute, so no view field is usable before this
     * task finishes.
     */
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {
        /**
         * Stored from the constructor and not read by the task.
         */
        private String student_id;

        public GetRequestedForums(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {

            try {
                // Wraps each free seat number from the trip record in its own map keyed
                // "availableSeatNumber" and appends it to allSeats. Any exception, including a
                // null seat list, makes the task return null.
                for (int seat : busDetailsModel.getAvailableSeats())   // the trip's free seats, as the 12- and 14-seat screens read them
                    allSeats.add(new HashMap<>(Collections.singletonMap("availableSeatNumber", String.valueOf(seat))));

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // The empty string only signals success; onPostExecute checks the result for null, not
            // for its content.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so setupUI can touch views here.
            super.onPostExecute(result);

            // On a null result setupUI is never called, so the screen keeps its inflated layout
            // with no data or listeners.
            if (result != null) {
                try {
                    AppLog.Log("TAG", "AllSeats Count BK " + allSeats.size());
                    // Any exception in setupUI, such as a non-numeric traveller count, is caught
                    // below, where a toast is shown and the screen is closed.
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
