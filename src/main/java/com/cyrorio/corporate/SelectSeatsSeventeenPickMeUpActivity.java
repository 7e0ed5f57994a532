/*
 * Shows a seventeen-seat plan for the trip stored in preferences and lets the user pick exactly as
 * many seats as the stored adult and child count. The picks are handed to
 * PassengersDetailsActivity, with a login prompt first when no login mobile is stored. onCreate
 * loads the trip, GetRequestedForums copies its free seats into allSeats, and only its
 * onPostExecute runs setupUI. setupUI binds the views and calls setData to paint free and
 * distanced seats. Seat taps flow through onClick and determineSeatAvailability into selectSeatUX
 * or unSelectSeatUX, which keep the per-seat flags, seat_selected and selectedSeatsUX in step.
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

import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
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
 * The activity is its own listener for the app bar offset, which swaps the header views, and for
 * all seventeen seat tiles. The proceed button and the two dialog buttons use anonymous listeners
 * instead, and they read the same fields.
 */
public class SelectSeatsSeventeenPickMeUpActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    HeaderView floatHeaderView, toolbarHeaderView;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    /**
     * Records whether the last offset change hid toolbarHeaderView. It starts false, so the first
     * callback below full collapse hides the view. After that, visibility changes only when the
     * bar crosses the fully collapsed point, not on every scroll event.
     */
    private boolean isHideToolbarView = false;
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full, destination_terminal_full, tvTravelerNumber_full;
    private RobotoTextView pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
    AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * setData fills the state and terminal fields from the stored pick-up and destination strings.
     * When no separator is found they stay empty, and setData then shows the whole stored string
     * instead.
     */
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "", travel_date_trim = "";
    private RobotoRegularTextView bus_selected_seats_tv;
    private AppCompatButton button_proceed;
    /**
     * One map per free seat, with the key "availableSeatNumber" and the seat number as text.
     * doInBackground appends to it off the main thread, and setSeats reads it on the main thread.
     * setSeats runs only after onPostExecute, so the two never run at the same time.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<HashMap<String, String>>();
    /**
     * The proceed button appends one map per set selected flag, in ascending seat number, using
     * the same key as allSeats. Every tap that passes the count check appends again.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Chosen seats in slot order, each under the key "selectedSeatsUX". Slot 0 is the main
     * booker's seat and the one removed when a seat is tapped past the limit.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<HashMap<String, String>>();
    private PreferenceHelper preferenceHelper;
    private AppDbManager dataManager;
    /**
     * One availability flag per seat. setSeats sets a flag true when that seat appears in
     * allSeats. setExcludedSeatsInt runs afterwards and forces distanced seats back to false. A
     * false flag makes a tap show a toast instead of selecting the seat.
     */
    private boolean isSeatAvailable_1 = false;
    private boolean isSeatAvailable_2 = false;
    private boolean isSeatAvailable_3 = false;
    private boolean isSeatAvailable_4 = false;
    private boolean isSeatAvailable_5 = false;
    private boolean isSeatAvailable_6 = false;
    private boolean isSeatAvailable_7 = false;
    private boolean isSeatAvailable_8 = false;
    private boolean isSeatAvailable_9 = false;
    private boolean isSeatAvailable_10 = false;
    private boolean isSeatAvailable_11 = false;
    private boolean isSeatAvailable_12 = false;
    private boolean isSeatAvailable_13 = false;
    private boolean isSeatAvailable_14 = false;
    private boolean isSeatAvailable_15 = false;
    private boolean isSeatAvailable_16 = false;
    private boolean isSeatAvailable_17 = false;



    /**
     * True while the seat is chosen. selectSeatUX sets it, and unSelectSeatUX or unSelectSeatUX2
     * clears it. onClick passes it to determineSeatAvailability to choose between selecting and
     * unselecting. The proceed button reads these flags to build selectedSeats.
     */
    private boolean isSeatSelected_1 = false;
    private boolean isSeatSelected_2 = false;
    private boolean isSeatSelected_3 = false;
    private boolean isSeatSelected_4 = false;
    private boolean isSeatSelected_5 = false;
    private boolean isSeatSelected_6 = false;
    private boolean isSeatSelected_7 = false;
    private boolean isSeatSelected_8 = false;
    private boolean isSeatSelected_9 = false;
    private boolean isSeatSelected_10 = false;
    private boolean isSeatSelected_11 = false;
    private boolean isSeatSelected_12 = false;
    private boolean isSeatSelected_13 = false;
    private boolean isSeatSelected_14 = false;
    private boolean isSeatSelected_15 = false;
    private boolean isSeatSelected_16 = false;
    private boolean isSeatSelected_17 = false;


    /**
     * Only setExcludedSeatsInt sets these flags. They matter only for an unavailable seat, where
     * they decide whether a tap shows the distanced-seat toast or the booked-seat toast.
     */
    private boolean isSeatExcluded_1 = false;
    private boolean isSeatExcluded_2 = false;
    private boolean isSeatExcluded_3 = false;
    private boolean isSeatExcluded_4 = false;
    private boolean isSeatExcluded_5 = false;
    private boolean isSeatExcluded_6 = false;
    private boolean isSeatExcluded_7 = false;
    private boolean isSeatExcluded_8 = false;
    private boolean isSeatExcluded_9 = false;
    private boolean isSeatExcluded_10 = false;
    private boolean isSeatExcluded_11 = false;
    private boolean isSeatExcluded_12 = false;
    private boolean isSeatExcluded_13 = false;
    private boolean isSeatExcluded_14 = false;
    private boolean isSeatExcluded_15 = false;
    private boolean isSeatExcluded_16 = false;
    private boolean isSeatExcluded_17 = false;

    /**
     * Number of seats currently chosen. selectSeatUX adds one and both unselect methods take one
     * away. A replacement past the limit adds one and takes one back, so the value stays equal to
     * selectedSeatsUX.size() and never exceeds total_seats_selected.
     */
    private int seat_selected = 0;
    /**
     * Required number of seats, parsed in setupUI from the stored adult and child count. It is the
     * cap on selectedSeatsUX and also the exact count the proceed button demands.
     */
    private int total_seats_selected;

    /**
     * Seat icons indexed by seat number. Each one shows the unbooked, selected or distanced image
     * depending on the state held in the matching flags.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8,
            bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14, bus_image_15,
            bus_image_16, bus_image_17;

    private ImageView img_seat_booked_description;

    /**
     * Tap targets for seats 1 to 17. setupUI registers the activity as the listener on each tile,
     * and onClick tells them apart by view id.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14, bus_ll_15, bus_ll_16, bus_ll_17;

    private JSONArray array;
    private LinearLayout llBusIcon;
    private boolean isHasTransit = false;
    /**
     * Request code used when starting StartActivity. onActivityResult acts only on results that
     * carry it.
     */
    final static int LOGIN_REQUEST = 10;
    private boolean isInternational = false;

    private BusDetailsModel busDetailsModel;
    private SeatLoaders seatLoaders;
    public static JSONArray obj_array_return;
    private List<Integer> availableSeatsInt, excludedSeatsInt;
    /**
     * The same object as this, kept as a Context for toasts, intents, the dialog and drawables,
     * including from inside the anonymous listeners.
     */
    Context activity;
    private ListView bus_list_view;
    /**
     * Fixed in onCreate from the app-wide night mode. Every unbooked image picks its night or day
     * variant from this flag. The selected and distanced images have only one variant.
     */
    private boolean isNightMode = false;
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;

    private static final String TAG = SelectSeatsSeventeenPickMeUpActivity.class.getSimpleName();

    /**
     * Only the theme, the trip details and the background task are set up here. No view field is
     * bound and no listener is set until the task's onPostExecute calls setupUI, which happens
     * after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the inflated layout
        // picks it up. The same test sets isNightMode for the seat images used later.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_seventeen_activity);
        preferenceHelper = PreferenceHelper.getInstance(SelectSeatsSeventeenPickMeUpActivity.this);

        activity = SelectSeatsSeventeenPickMeUpActivity.this;
        // Kept as a field because showUserLoginWindow reloads the trip details through it by the
        // stored trip id.
        seatLoaders = new SeatLoaders(SelectSeatsSeventeenPickMeUpActivity.this);
        // Trip details are looked up on the main thread by the stored trip id. The excluded-seat
        // list taken from them here is what setExcludedSeatsInt later paints when social
        // distancing is on.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());

        availableSeatsInt = busDetailsModel.getAvailableSeats();
        excludedSeatsInt = busDetailsModel.getActualExcludedSeats();
        dataManager = new AppDbManager(activity);

        selectedSeatsUX.clear();
        // Starts the copy of free seats. Because setupUI runs from this task's onPostExecute, the
        // whole screen is wired up only after onCreate returns.
        new GetRequestedForums("").execute();
    }

    /**
     * Must run on the main thread after allSeats is filled, because setData reads allSeats through
     * setSeats. Views are bound first, then listeners, then content. setData and setDayNightMode
     * come last because they write into the bound views. Any exception propagates to
     * onPostExecute, which shows a message and closes the screen.
     */
    private void setupUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is hidden because the header views carry the text. The up arrow is handled as
        // back in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarHeaderView = (HeaderView) findViewById(R.id.toolbar_header_view);
        floatHeaderView = (HeaderView) findViewById(R.id.float_header_view);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        pickup_state_full = (RobotoTextView) findViewById(R.id.pickup_state_full);
        pickup_terminal_full = (RobotoTextView) findViewById(R.id.pickup_terminal_full);
        tvTravelDate_full = (RobotoTextView) findViewById(R.id.tvTravelDate_full);
        destination_state_full = (RobotoTextView) findViewById(R.id.destination_state_full);
        destination_terminal_full = (RobotoTextView) findViewById(R.id.destination_terminal_full);
        tvTravelerNumber_full = (RobotoTextView) findViewById(R.id.tvTravelerNumber_full);

        pickup_state = (RobotoTextView) findViewById(R.id.pickup_state);
        tvTravelDate = (RobotoTextView) findViewById(R.id.tvTravelDate);
        destination_state = (RobotoTextView) findViewById(R.id.destination_state);
        tvTravelerNumber = (RobotoTextView) findViewById(R.id.tvTravelerNumber);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        llBusIcon = (LinearLayout) findViewById(R.id.llBusIcon);
        img_seat_booked_description = (ImageView) findViewById(R.id.img_seat_booked_description);
        bus_selected_seats_tv = (RobotoRegularTextView) findViewById(R.id.bus_selected_seats_tv);
        button_proceed = (AppCompatButton) findViewById(R.id.button_proceed);

        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Proceeding is allowed only when exactly the required number of seats is chosen.
                // For example, with three travellers and two seats chosen, the button shows
                // "Please select 3 seats" and goes no further.
                if (seat_selected == total_seats_selected) {

                    // One map is added per set flag, checked from seat 1 upwards, so selectedSeats
                    // is in seat order while selectedSeatsUX is in tap order. Choosing 9 and then
                    // 2 gives selectedSeats [2, 9] but selectedSeatsUX [9, 2].
                    if (isSeatSelected_1) {
                        HashMap<String, String> hashMap1 = new HashMap<>();
                        hashMap1.put("availableSeatNumber", "1");

                        selectedSeats.add(hashMap1);
                    }
                    if (isSeatSelected_2) {
                        HashMap<String, String> hashMap2 = new HashMap<>();
                        hashMap2.put("availableSeatNumber", "2");

                        selectedSeats.add(hashMap2);
                    }
                    if (isSeatSelected_3) {
                        HashMap<String, String> hashMap3 = new HashMap<>();
                        hashMap3.put("availableSeatNumber", "3");

                        selectedSeats.add(hashMap3);
                    }
                    if (isSeatSelected_4) {
                        HashMap<String, String> hashMap4 = new HashMap<>();
                        hashMap4.put("availableSeatNumber", "4");

                        selectedSeats.add(hashMap4);
                    }
                    if (isSeatSelected_5) {
                        HashMap<String, String> hashMap5 = new HashMap<>();
                        hashMap5.put("availableSeatNumber", "5");

                        selectedSeats.add(hashMap5);
                    }
                    if (isSeatSelected_6) {
                        HashMap<String, String> hashMap6 = new HashMap<>();
                        hashMap6.put("availableSeatNumber", "6");

                        selectedSeats.add(hashMap6);
                    }
                    if (isSeatSelected_7) {
                        HashMap<String, String> hashMap7 = new HashMap<>();
                        hashMap7.put("availableSeatNumber", "7");

                        selectedSeats.add(hashMap7);
                    }
                    if (isSeatSelected_8) {
                        HashMap<String, String> hashMap8 = new HashMap<>();
                        hashMap8.put("availableSeatNumber", "8");

                        selectedSeats.add(hashMap8);
                    }
                    if (isSeatSelected_9) {
                        HashMap<String, String> hashMap9 = new HashMap<>();
                        hashMap9.put("availableSeatNumber", "9");

                        selectedSeats.add(hashMap9);
                    }
                    if (isSeatSelected_10) {
                        HashMap<String, String> hashMap10 = new HashMap<>();
                        hashMap10.put("availableSeatNumber", "10");

                        selectedSeats.add(hashMap10);
                    }
                    if (isSeatSelected_11) {
                        HashMap<String, String> hashMap11 = new HashMap<>();
                        hashMap11.put("availableSeatNumber", "11");

                        selectedSeats.add(hashMap11);
                    }
                    if (isSeatSelected_12) {
                        HashMap<String, String> hashMap12 = new HashMap<>();
                        hashMap12.put("availableSeatNumber", "12");

                        selectedSeats.add(hashMap12);
                    }
                    if (isSeatSelected_13) {
                        HashMap<String, String> hashMap13 = new HashMap<>();
                        hashMap13.put("availableSeatNumber", "13");

                        selectedSeats.add(hashMap13);
                    }
                    if (isSeatSelected_14) {
                        HashMap<String, String> hashMap14 = new HashMap<>();
                        hashMap14.put("availableSeatNumber", "14");

                        selectedSeats.add(hashMap14);
                    }
                    if (isSeatSelected_15) {
                        HashMap<String, String> hashMap15 = new HashMap<>();
                        hashMap15.put("availableSeatNumber", "15");

                        selectedSeats.add(hashMap15);
                    }
                    if (isSeatSelected_16) {
                        HashMap<String, String> hashMap16 = new HashMap<>();
                        hashMap16.put("availableSeatNumber", "16");

                        selectedSeats.add(hashMap16);
                    }
                    if (isSeatSelected_17) {
                        HashMap<String, String> hashMap17 = new HashMap<>();
                        hashMap17.put("availableSeatNumber", "17");

                        selectedSeats.add(hashMap17);
                    }

                    // Before any navigation, the earliest-tapped seat still chosen is saved to
                    // preferences, together with the trip's departure time and vehicle name. If
                    // trip details are missing, the screen simply closes.
                    if (selectedSeatsUX != null && busDetailsModel != null) {
                        preferenceHelper.putLastBookingMainBookerSeatNumber("" + selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                        preferenceHelper.putLastBookingDepartureTime("" + busDetailsModel.getDepartureTime().trim());
                        preferenceHelper.putLastBookingBusType("" + busDetailsModel.getVehicleName().trim());

                        // A stored login mobile that is null, empty or the literal text "null"
                        // counts as logged out and opens the login dialog. Any other value goes
                        // straight to passenger details.
                        if (preferenceHelper.getLoginMobile() == null) {
                            showUserLoginWindow();
                        } else if (TextUtils.isEmpty(preferenceHelper.getLoginMobile())) {
                            showUserLoginWindow();
                        } else if (preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                            showUserLoginWindow();
                        } else {
                            // The static field receives this same list object, not a copy, so
                            // later changes to selectedSeatsUX on this screen are visible through
                            // that field too. The extra marks this screen as the caller.
                            PassengersDetailsActivity.allSeats = selectedSeatsUX;
                            Intent i = new Intent(activity, PassengersDetailsActivity.class);
                            i.putExtra("isFromPickMeUpPage", true);
                            startActivity(i);
                        }
                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_1 = (LinearLayout) findViewById(R.id.bus_ll_1);
        bus_ll_2 = (LinearLayout) findViewById(R.id.bus_ll_2);
        bus_ll_3 = (LinearLayout) findViewById(R.id.bus_ll_3);
        bus_ll_4 = (LinearLayout) findViewById(R.id.bus_ll_4);
        bus_ll_5 = (LinearLayout) findViewById(R.id.bus_ll_5);
        bus_ll_6 = (LinearLayout) findViewById(R.id.bus_ll_6);
        bus_ll_7 = (LinearLayout) findViewById(R.id.bus_ll_7);
        bus_ll_8 = (LinearLayout) findViewById(R.id.bus_ll_8);
        bus_ll_9 = (LinearLayout) findViewById(R.id.bus_ll_9);
        bus_ll_10 = (LinearLayout) findViewById(R.id.bus_ll_10);
        bus_ll_11 = (LinearLayout) findViewById(R.id.bus_ll_11);
        bus_ll_12 = (LinearLayout) findViewById(R.id.bus_ll_12);
        bus_ll_13 = (LinearLayout) findViewById(R.id.bus_ll_13);
        bus_ll_14 = (LinearLayout) findViewById(R.id.bus_ll_14);
        bus_ll_15 = (LinearLayout) findViewById(R.id.bus_ll_15);
        bus_ll_16 = (LinearLayout) findViewById(R.id.bus_ll_16);
        bus_ll_17 = (LinearLayout) findViewById(R.id.bus_ll_17);

        bus_image_1 = (ImageView) findViewById(R.id.bus_image_1);
        bus_image_2 = (ImageView) findViewById(R.id.bus_image_2);
        bus_image_3 = (ImageView) findViewById(R.id.bus_image_3);
        bus_image_4 = (ImageView) findViewById(R.id.bus_image_4);
        bus_image_5 = (ImageView) findViewById(R.id.bus_image_5);
        bus_image_6 = (ImageView) findViewById(R.id.bus_image_6);
        bus_image_7 = (ImageView) findViewById(R.id.bus_image_7);
        bus_image_8 = (ImageView) findViewById(R.id.bus_image_8);
        bus_image_9 = (ImageView) findViewById(R.id.bus_image_9);
        bus_image_10 = (ImageView) findViewById(R.id.bus_image_10);
        bus_image_11 = (ImageView) findViewById(R.id.bus_image_11);
        bus_image_12 = (ImageView) findViewById(R.id.bus_image_12);
        bus_image_13 = (ImageView) findViewById(R.id.bus_image_13);
        bus_image_14 = (ImageView) findViewById(R.id.bus_image_14);
        bus_image_15 = (ImageView) findViewById(R.id.bus_image_15);
        bus_image_16 = (ImageView) findViewById(R.id.bus_image_16);
        bus_image_17 = (ImageView) findViewById(R.id.bus_image_17);

        // The count is parsed after the proceed listener is set but before the seat listeners. A
        // value that is not a whole number, such as "2.0", throws NumberFormatException here. The
        // tiles then get no listeners, and onPostExecute shows the error and finishes.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // All seventeen tiles share the activity as their listener, and onClick sorts the taps by
        // view id.
        bus_ll_1.setOnClickListener(this);
        bus_ll_2.setOnClickListener(this);
        bus_ll_3.setOnClickListener(this);
        bus_ll_4.setOnClickListener(this);
        bus_ll_5.setOnClickListener(this);
        bus_ll_6.setOnClickListener(this);
        bus_ll_7.setOnClickListener(this);
        bus_ll_8.setOnClickListener(this);
        bus_ll_9.setOnClickListener(this);
        bus_ll_10.setOnClickListener(this);
        bus_ll_11.setOnClickListener(this);
        bus_ll_12.setOnClickListener(this);
        bus_ll_13.setOnClickListener(this);
        bus_ll_14.setOnClickListener(this);
        bus_ll_15.setOnClickListener(this);
        bus_ll_16.setOnClickListener(this);
        bus_ll_17.setOnClickListener(this);


        // The collapsing title is blanked so only the header views show text. The offset listener
        // added next swaps toolbarHeaderView in and out as the bar scrolls.
        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);
        // setData needs the bound text views and seat images, which are all bound above this call.
        setData();

        setDayNightMode();
    }

    /**
     * Splits each stored terminal string into a state and a terminal and fills both the expanded
     * and the collapsed header views. It then paints the seats. For example, "North-Depot" shows
     * "North" as the state and "Depot" as the terminal.
     */
    private void setData() {
        // A null value from either of these getters would throw NullPointerException here.
        // onPostExecute catches it and closes the screen.
        String pick_up_terminal = preferenceHelper.getPick_up_terminal().trim();
        String destination_terminal = preferenceHelper.getDestination_Terminal().trim();
        preferenceHelper.getTravel_Date().trim();

        // Only the first '-' counts, and neither side is trimmed. "A-B-C" gives state "A" and
        // terminal "B-C", and "A - B" gives "A " and " B".
        int pickUpDashIndex = pick_up_terminal.indexOf("-");
        if (pickUpDashIndex != -1) {
            state_pick_up = pick_up_terminal.substring(0, pickUpDashIndex);
            terminal_pick_up = pick_up_terminal.substring(pickUpDashIndex + 1);
        } else {
            // If there is no '-', the split is at the first '='. The text after it is trimmed,
            // so "A= B" gives state "A" and terminal "B", and "A=" gives an empty terminal.
            int pickUpEqualsIndex = pick_up_terminal.indexOf("=");
            if (pickUpEqualsIndex != -1) {
                state_pick_up = pick_up_terminal.substring(0, pickUpEqualsIndex);
                terminal_pick_up = pick_up_terminal.substring(pickUpEqualsIndex + 1).trim();
            }
        }

        int destinationDashIndex = destination_terminal.indexOf("-");
        if (destinationDashIndex != -1) {
            state_destination = destination_terminal.substring(0, destinationDashIndex);
            terminal_destination = destination_terminal.substring(destinationDashIndex + 1);
        } else {
            int destinationEqualsIndex = destination_terminal.indexOf("=");
            if (destinationEqualsIndex != -1) {
                state_destination = destination_terminal.substring(0, destinationEqualsIndex);
                terminal_destination = destination_terminal.substring(destinationEqualsIndex + 1).trim();
            }
        }

        // An empty state, from a string with no separator or one that starts with the separator,
        // falls back to the whole stored string in both state views. In that case
        // pickup_terminal_full keeps whatever visibility the layout gave it.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);
            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else {
            pickup_state_full.setText(preferenceHelper.getPick_up_terminal());
            pickup_state.setText(preferenceHelper.getPick_up_terminal());
        }


        // The same fallback as the pick-up side. An empty destination state shows the full stored
        // destination string and leaves destination_terminal_full as the layout set it.
        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);
            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        } else {
            destination_state_full.setText(preferenceHelper.getDestination_Terminal());
            destination_state.setText(preferenceHelper.getDestination_Terminal());
        }
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Date());
        }
        // The stored count is joined to the stored label with a space, so "3" and "Travellers"
        // give "3 Travellers". The same count string is what setupUI parsed into
        // total_seats_selected.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());


        // The order matters. setSeats first marks the listed seats as free, and only then does
        // setExcludedSeatsInt turn distanced seats back to unavailable. A seat in both lists
        // therefore ends up distanced. Exclusions apply only when the social-distancing preference
        // is on.
        setSeats();
        if (preferenceHelper.getIsSocialDistancing()) {
            setExcludedSeatsInt();
        }
    }

    /**
     * Only the seat-plan background and the legend image depend on the mode here. The seat icons
     * already got their variant in setSeats, which runs before this method.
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
     * Each listed number from 1 to 17 clears the availability flag, sets the excluded flag and
     * shows the distanced icon. Numbers outside that range match no case and are skipped. Repeated
     * numbers just redo the same work. A null or empty list changes nothing and only writes a
     * Crashlytics log line.
     */
    private void setExcludedSeatsInt() {// mark the socially distanced seats
        if (excludedSeatsInt != null && excludedSeatsInt.size() > 0) {
            for (int eSeats : excludedSeatsInt) {
                switch (eSeats) {
                    case 1:
                        isSeatAvailable_1 = false;
                        isSeatExcluded_1 = true;
                        bus_image_1.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 2:
                        isSeatAvailable_2 = false;
                        isSeatExcluded_2 = true;
                        bus_image_2.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 3:
                        isSeatAvailable_3 = false;
                        isSeatExcluded_3 = true;
                        bus_image_3.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 4:
                        isSeatAvailable_4 = false;
                        isSeatExcluded_4 = true;
                        bus_image_4.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 5:
                        isSeatAvailable_5 = false;
                        isSeatExcluded_5 = true;
                        bus_image_5.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 6:
                        isSeatAvailable_6 = false;
                        isSeatExcluded_6 = true;
                        bus_image_6.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 7:
                        isSeatAvailable_7 = false;
                        isSeatExcluded_7 = true;
                        bus_image_7.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 8:
                        isSeatAvailable_8 = false;
                        isSeatExcluded_8 = true;
                        bus_image_8.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 9:
                        isSeatAvailable_9 = false;
                        isSeatExcluded_9 = true;
                        bus_image_9.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 10:
                        isSeatAvailable_10 = false;
                        isSeatExcluded_10 = true;
                        bus_image_10.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 11:
                        isSeatAvailable_11 = false;
                        isSeatExcluded_11 = true;
                        bus_image_11.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 12:
                        isSeatAvailable_12 = false;
                        isSeatExcluded_12 = true;
                        bus_image_12.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 13:
                        isSeatAvailable_13 = false;
                        isSeatExcluded_13 = true;
                        bus_image_13.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 14:
                        isSeatAvailable_14 = false;
                        isSeatExcluded_14 = true;
                        bus_image_14.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 15:
                        isSeatAvailable_15 = false;
                        isSeatExcluded_15 = true;
                        bus_image_15.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 16:
                        isSeatAvailable_16 = false;
                        isSeatExcluded_16 = true;
                        bus_image_16.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 17:
                        isSeatAvailable_17 = false;
                        isSeatExcluded_17 = true;
                        bus_image_17.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                }
            }
        } else {
            FirebaseCrashlytics.getInstance().log(TAG + " excluded seats is null: " + excludedSeatsInt);
        }
    }

    /**
     * For each entry in allSeats, the trimmed number is compared with "1" to "17". A match makes
     * that seat available and shows the unbooked icon for the current mode. Unlisted seats keep
     * the layout's icon and a false flag, so tapping them says the seat is booked. An empty
     * allSeats changes nothing.
     */
    private void setSeats() {
        if (allSeats != null && allSeats.size() > 0) {
            for (int i = 0; i < allSeats.size(); i++) {
                String seatNumber = allSeats.get(i).get("availableSeatNumber").trim();

                if (seatNumber.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode) {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode) {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode) {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode) {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode) {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    if (isNightMode) {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                    }

                }

                if (seatNumber.equalsIgnoreCase("7")) {
                    isSeatAvailable_7 = true;
                    if (isNightMode) {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("8")) {
                    isSeatAvailable_8 = true;
                    if (isNightMode) {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("9")) {
                    isSeatAvailable_9 = true;
                    if (isNightMode) {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("10")) {
                    isSeatAvailable_10 = true;
                    if (isNightMode) {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("11")) {
                    isSeatAvailable_11 = true;
                    if (isNightMode) {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                    }

                }

                if (seatNumber.equalsIgnoreCase("12")) {
                    isSeatAvailable_12 = true;
                    if (isNightMode) {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("13")) {
                    isSeatAvailable_13 = true;
                    if (isNightMode) {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("14")) {
                    isSeatAvailable_14 = true;
                    if (isNightMode) {
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("15")) {
                    isSeatAvailable_15 = true;
                    if (isNightMode) {
                        bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_15.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("16")) {
                    isSeatAvailable_16 = true;
                    if (isNightMode) {
                        bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_16.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (seatNumber.equalsIgnoreCase("17")) {
                    isSeatAvailable_17 = true;
                    if (isNightMode) {
                        bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_17.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

            }

        }


    }

    /**
     * Called only for an available seat whose selected flag is false. The counter rises first. The
     * if chain then shows the single selected image used in both modes and sets the seat's flag.
     * After that, the list is either extended or has its oldest entry replaced.
     */
    private void selectSeatUX(String seatNumber) {
        seat_selected = seat_selected + 1;
        if (seatNumber.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        } else if (seatNumber.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        } else if (seatNumber.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        } else if (seatNumber.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        } else if (seatNumber.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        } else if (seatNumber.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        } else if (seatNumber.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        } else if (seatNumber.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        } else if (seatNumber.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        } else if (seatNumber.equalsIgnoreCase("15")) {
            bus_image_15.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_15 = true;
        } else if (seatNumber.equalsIgnoreCase("16")) {
            bus_image_16.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_16 = true;
        } else if (seatNumber.equalsIgnoreCase("17")) {
            bus_image_17.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_17 = true;
        }


        // when the limit is reached, the oldest selection is replaced by the new one
        if (selectedSeatsUX.size() < total_seats_selected) {
            // Below the limit the seat is appended, so selectedSeatsUX keeps tap order. It never
            // grows past total_seats_selected, because the other branch removes an entry
            // before adding one.
            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(hashMap2);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // This branch only runs once the limit is already reached. The seat in slot 0 is
            // cleared on screen and its flag reset, and unSelectSeatUX2 takes back the count that
            // was added above, so seat_selected stays equal to total_seats_selected. Example with
            // two travellers and selections [3, 5]: tapping seat 7 marks 7, the counter goes to 3,
            // seat 3 is cleared, the counter drops back to 2, and the list becomes [5, 7].
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));

            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put("selectedSeatsUX", seatNumber);
            // Slot 0 is removed and the new seat goes to the end of the list. A further tap past
            // the limit therefore replaces the oldest seat still chosen. Continuing the example,
            // tapping seat 9 clears seat 5 and the list becomes [7, 9].
            // Slot 0 is also what the proceed button records as the main booker's seat.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(hashMap2);
        }
    }

    /**
     * Called when an already chosen seat is tapped again. It lowers the counter, restores the
     * unbooked icon for the current mode and clears the flag. It then drops the seat's entry and
     * keeps the others in tap order, so [3, 5, 7] with seat 3 tapped becomes [5, 7]. Seat 5 is now
     * slot 0.
     */
    private void unSelectSeatUX(String seatNumber) {
        seat_selected = seat_selected - 1;
        if (seatNumber.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (seatNumber.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (seatNumber.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (seatNumber.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (seatNumber.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (seatNumber.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (seatNumber.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (seatNumber.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (seatNumber.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        } else if (seatNumber.equalsIgnoreCase("15")) {
            if (isNightMode) {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_15 = false;
        } else if (seatNumber.equalsIgnoreCase("16")) {
            bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            if (isNightMode) {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_16 = false;
        } else if (seatNumber.equalsIgnoreCase("17")) {
            if (isNightMode) {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_17 = false;
        }

        // A seat appears in the list at most once, because selectSeatUX runs only while its flag
        // is false and every path that clears the flag also drops its entry. So removing inside
        // this forward loop still finds the single match, even though the element after a removal
        // is skipped.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String seatNumber_i = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (seatNumber_i.equalsIgnoreCase(seatNumber)) {
                selectedSeatsUX.remove(i);
            }
        }

    }

    // resets the seat's image and flag without touching selectedSeatsUX
    private void unSelectSeatUX2(String seatNumber) {
        // Used only by selectSeatUX past the limit, which removes slot 0 itself after this call.
        // The decrement here cancels the increment made at the start of selectSeatUX.
        seat_selected = seat_selected - 1;
        if (seatNumber.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (seatNumber.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (seatNumber.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (seatNumber.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (seatNumber.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (seatNumber.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (seatNumber.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (seatNumber.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (seatNumber.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        } else if (seatNumber.equalsIgnoreCase("15")) {
            if (isNightMode) {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_15 = false;
        } else if (seatNumber.equalsIgnoreCase("16")) {
            if (isNightMode) {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_16 = false;
        } else if (seatNumber.equalsIgnoreCase("17")) {
            if (isNightMode) {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_17 = false;
        }

    }


    /**
     * The toolbar's up arrow behaves like the back key. The item is still passed to the superclass
     * afterwards, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows toolbarHeaderView only when the bar is fully collapsed. The percentage is the
     * collapsed share: with a scroll range of 300, an offset of -150 gives 0.5 and -300 gives 1.
     * With a range of 0, the float division gives NaN or infinity, both tests fail and nothing
     * changes.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(i) / (float) maxScroll;

        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    /**
     * Loads the stored trip's free seats off the main thread. Only after that does
     * onPostExecute build the UI, so every view field stays null until then. If the lookup throws,
     * the result is null and setupUI never runs, which leaves the layout with no tap handlers. The
     * constructor argument is stored but not read in this class.
     */
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {

        private String course_id, student_id;


        public GetRequestedForums(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Boxes each free seat number into a one-entry map. The singletonMap is copied into a new
         * HashMap, so each entry is a mutable HashMap like the other maps on this screen. Any
         * exception returns null instead of an empty string.
         */
        @Override
        protected String doInBackground(Void... params) {
            try {
                for (int seat : busDetailsModel.getAvailableSeats())   // the trip's free seats, as the 12- and 14-seat screens read them
                    allSeats.add(new HashMap<>(Collections.singletonMap("availableSeatNumber", String.valueOf(seat))));
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response != null) {
                try {
                    // Any exception thrown while binding views is caught here. That includes a
                    // non-numeric traveller count in setupUI or a separator at the end of a
                    // terminal name in setData. Whatever steps came after the throw are skipped,
                    // so a message is shown and the screen closes.
                    setupUI();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to load seats, please try again", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

        }
    }

    /**
     * The indicator is bound in setupUI, so these two methods work only after onPostExecute has
     * run setupUI.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * The three flags arrive as copies, so this method only reads them. selectSeatUX and
     * unSelectSeatUX update the real fields. A free seat toggles between chosen and not chosen. An
     * unavailable seat is tested for exclusion first, because setExcludedSeatsInt makes distanced
     * seats unavailable as well.
     */
    private void determineSeatAvailability(boolean _isSeatAvailable,
                                           boolean _isSeatSelected,
                                           boolean _isSeatExcluded,
                                           String seatNumber) {
        if (_isSeatAvailable) {
            if (!_isSeatSelected) {
                selectSeatUX(seatNumber);
            } else {
                unSelectSeatUX(seatNumber);
            }
        } else {
            if (_isSeatExcluded) {
                Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each case passes the tapped seat's current three flags and its number as text. An id that
     * matches no case does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.bus_ll_7:
                determineSeatAvailability(isSeatAvailable_7, isSeatSelected_7, isSeatExcluded_7, "7");
                break;
            case R.id.bus_ll_8:
                determineSeatAvailability(isSeatAvailable_8, isSeatSelected_8, isSeatExcluded_8, "8");
                break;
            case R.id.bus_ll_9:
                determineSeatAvailability(isSeatAvailable_9, isSeatSelected_9, isSeatExcluded_9, "9");
                break;
            case R.id.bus_ll_10:
                determineSeatAvailability(isSeatAvailable_10, isSeatSelected_10, isSeatExcluded_10, "10");
                break;
            case R.id.bus_ll_11:
                determineSeatAvailability(isSeatAvailable_11, isSeatSelected_11, isSeatExcluded_11, "11");
                break;
            case R.id.bus_ll_12:
                determineSeatAvailability(isSeatAvailable_12, isSeatSelected_12, isSeatExcluded_12, "12");
                break;
            case R.id.bus_ll_13:
                determineSeatAvailability(isSeatAvailable_13, isSeatSelected_13, isSeatExcluded_13, "13");
                break;
            case R.id.bus_ll_14:
                determineSeatAvailability(isSeatAvailable_14, isSeatSelected_14, isSeatExcluded_14, "14");
                break;
            case R.id.bus_ll_15:
                determineSeatAvailability(isSeatAvailable_15, isSeatSelected_15, isSeatExcluded_15, "15");
                break;
            case R.id.bus_ll_16:
                determineSeatAvailability(isSeatAvailable_16, isSeatSelected_16, isSeatExcluded_16, "16");
                break;
            case R.id.bus_ll_17:
                determineSeatAvailability(isSeatAvailable_17, isSeatSelected_17, isSeatExcluded_17, "17");
                break;


        }
    }

    /**
     * Each run of digits is reformatted on its own with the default-locale number format, and
     * everything between runs is kept. Example: in a locale that groups with commas, "USD 1234.5"
     * becomes "USD 1,234.5". The digits after a decimal point are kept as they are.
     */
    public String formatNumbers(String input) {
        /*
          regex of choice: digits not after a decimal point
         */
        Matcher m = Pattern.compile("(?<![.\\d])\\d+").matcher(input);
        /*
          get a number formatter
         */
        NumberFormat nf = NumberFormat.getInstance();
        /*
          create a buffer for the output
         */
        StringBuffer sb = new StringBuffer();
        /*
          check all occurence
         */
        while (m.find()) {
            /*
              get the matching group
             */
            String codeGroup = m.group();
            /*
              format the string
             */
            double codeDbl = Double.parseDouble(codeGroup);
            // Each run passes through a double, so a run such as "007" is parsed as 7 and comes
            // back as "7", losing its leading zeros.
            String codeString = nf.format(codeDbl);
            /*
              append the matcher with replacement
             */
            m.appendReplacement(sb, codeString);
        }
        /*
          wrap up appending of the remaining chars
         */
        m.appendTail(sb);
        /*
          return the formatted number preserving the other non-matching chars
         */
        return sb.toString();
    }

    /**
     * A dialog that back and outside touches cannot cancel, so the user must press Yes to log in
     * or No to continue without logging in. The trip details are reloaded by the stored trip id
     * before the discount text is built.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());


        RobotoTextView tv_discount_amount = dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = dialog.findViewById(R.id.btnLoginNo);

        // The fares are turned into text and parsed back with the stored counts below. Any value
        // that is not numeric text lands in the NumberFormatException handler.
        String adultFare = String.valueOf(busDetailsModel.getFarePrice());
        String childFare = String.valueOf(busDetailsModel.getChildFare());
        String adultDiscount = String.valueOf(busDetailsModel.getAppFare());
        String currency = preferenceHelper.getPaymentUnit();

        try {

            double total_terminal_price = (Double.parseDouble(adultFare) * Double.parseDouble(preferenceHelper.getAdult_Child_Count()));
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);

            // The adult discount is (fare minus app fare) times the adult count. The child
            // discount is (adult fare minus child fare) times the child count. With fare 5000, app
            // fare 4500, child fare 4000, two adults and one child, each part is 1000, for 2000 in
            // total. total_terminal_price is only logged.
            double adult_discount_value = ((Double.parseDouble(adultFare) * Double.parseDouble(preferenceHelper.getAdult_Count())) -
                    (Double.parseDouble(adultDiscount) * Double.parseDouble(preferenceHelper.getAdult_Count())));
            AppLog.Log("TAG", "Adult Discount :" + adult_discount_value);

            double child_discount_value = ((Double.parseDouble(adultFare) * Double.parseDouble(preferenceHelper.getChild_Count())) -
                    (Double.parseDouble(childFare) * Double.parseDouble(preferenceHelper.getChild_Count())));
            AppLog.Log("TAG", "Child Discount :" + child_discount_value);


            // round to two decimal places

            long discountHundredths = Math.round((adult_discount_value + child_discount_value) * 100);
            // The value is rounded to the nearest hundredth and divided back. A discount of
            // 1333.333 becomes 133333 hundredths and prints as "1333.33", which formatNumbers
            // turns into "1,333.33" in a comma-grouping locale. A whole amount such as 2000 keeps
            // its ".0" as "2,000.0".
            tv_discount_amount.setText("Login to enjoy a discount of " + currency + " " + formatNumbers("" + (discountHundredths / 100.0)));
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught here, and the text then leaves out the amount.
            // The dialog is still shown with both buttons working.
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }


        // Login is started for a result so that onActivityResult can go on to passenger details.
        // The dialog is dismissed right after the login screen is started.
        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, StartActivity.class);
                startActivityForResult(i, LOGIN_REQUEST);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Continues exactly as a logged-in user would from the proceed button, handing over the
        // same selectedSeatsUX object and the same extra.
        btnLoginNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassengersDetailsActivity.allSeats = selectedSeatsUX;
                Intent i = new Intent(activity, PassengersDetailsActivity.class);
                i.putExtra("isFromPickMeUpPage", true);
                startActivity(i);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Only a successful login result carrying LOGIN_REQUEST moves on to passenger details. Any
     * other result leaves the user on this screen with the dialog already closed, and a later
     * proceed tap runs the login check again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                PassengersDetailsActivity.allSeats = selectedSeatsUX;
                Intent i = new Intent(activity, PassengersDetailsActivity.class);
                i.putExtra("isFromPickMeUpPage", true);
                startActivity(i);
            }
        }
    }

}
