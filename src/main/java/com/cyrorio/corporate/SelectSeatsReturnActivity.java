/*
 * Lets the user pick seats on the return bus of a round trip, using a map of up to 14 seats.
 * onCreate loads the outbound and return bus models and takes the seat lists from the return
 * model. An AsyncTask then reads the return seat rows from the local database, and on success
 * setupUI binds the views and fills the header. It then colours each seat from the available and
 * excluded lists. A tap on a seat goes through onClick and determineSeatAvailability to
 * selectSeatUX or unSelectSeatUX, which keep the per-seat flags, the counter seat_selected and the
 * ordered list selectedSeatsUX in step. Proceed requires the count to equal the traveller count
 * and then hands the picks on through static fields, either to the transit screen or to passenger
 * details, with a login prompt that shows a computed discount when no login mobile is stored.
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
import android.widget.RelativeLayout;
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
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * The activity is its own listener in two roles: it receives app bar offset changes to show or
 * hide the compact header, and it handles taps on all 14 seat layouts in onClick. The proceed
 * button has its own anonymous listener instead.
 */
public class SelectSeatsReturnActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    private static final String TAG = SelectSeatsReturnActivity.class.getSimpleName();
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    HeaderView floatHeaderView, toolbarHeaderView;
    Toolbar toolbar;
    private RobotoTextView pickup_state, destination_state;
    private RobotoTextView tvTravelDate, tvTravelerNumber;
    private RobotoTextView pickup_state_full, destination_state_full;
    private RobotoTextView pickup_terminal_full, destination_terminal_full;
    private RobotoTextView tvTravelDate_full, tvTravelerNumber_full;
    private RobotoRegularTextView bus_selected_seats_tv;
    /**
     * True while the compact toolbar header is hidden. It starts false, so the first offset change
     * that is not fully collapsed hides the header and sets it to true.
     */
    private boolean isHideToolbarView = false;
    /**
     * bus_image_N is the icon of seat N, so the suffix equals the seat number. setSeats,
     * setExcludedSeats and the select and unselect methods swap its drawable to show the seat's
     * state.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4,
            bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10,
            bus_image_11, bus_image_12, bus_image_13, bus_image_14, img_seat_booked_description;
    /**
     * bus_ll_N is the tap target for seat N. ll_AllBackSeatBus is hidden on a ten-seat bus, and
     * llBusIcon gets the day or night seat map background.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7,
            bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14, llBusIcon, ll_AllBackSeatBus;
    private JSONArray array;
    private ListView bus_list_view;
    private RelativeLayout btn_footerX;
    private AppCompatButton button_proceed;
    private AppDbManager dataManager;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private String state_pick_up = "", terminal_pick_up = "";
    private String state_destination = "", terminal_destination = "";
    private String travel_date_trim = "";
    /**
     * Replaced as a whole by the background task with the rows read from the database for the
     * stored return seat id.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();

    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    private JSONArray terminalsArrayTransitDepartures, terminalsArrayTransitReturn;
    /**
     * One map per currently selected seat, each holding the seat number under the key
     * "selectedSeatsUX", kept in tap order with the oldest first. Its first entry is stored as the
     * main booker's return seat, and the list itself is handed on as the return seat list.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    /**
     * Both lists start empty and are replaced by the return bus model's lists in onCreate. If that
     * load throws, they stay empty, so no seat becomes available.
     */
    private List<Integer> availableSeats = new ArrayList<Integer>();
    private List<Integer> excludedSeats = new ArrayList<Integer>();
    /**
     * isSeatAvailable_N is true only when seat N is in availableSeats and not in excludedSeats.
     * setSeats sets it and setExcludedSeats later clears it again for excluded seats.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false,
            isSeatAvailable_3 = false, isSeatAvailable_4 = false,
            isSeatAvailable_5 = false, isSeatAvailable_6 = false,
            isSeatAvailable_7 = false, isSeatAvailable_8 = false,
            isSeatAvailable_9 = false, isSeatAvailable_10 = false,
            isSeatAvailable_11 = false, isSeatAvailable_12 = false,
            isSeatAvailable_13 = false, isSeatAvailable_14 = false;

    /**
     * isSeatSelected_N is true while seat N is picked. It decides whether a tap on an available
     * seat selects it or unselects it.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false,
            isSeatSelected_3 = false, isSeatSelected_4 = false,
            isSeatSelected_5 = false, isSeatSelected_6 = false,
            isSeatSelected_7 = false, isSeatSelected_8 = false,
            isSeatSelected_9 = false, isSeatSelected_10 = false,
            isSeatSelected_11 = false, isSeatSelected_12 = false,
            isSeatSelected_13 = false, isSeatSelected_14 = false;

    /**
     * isSeatExcluded_N matters only for seats that are not available: it chooses the "distanced
     * seat" toast over the "seat booked" one.
     */
    private boolean isSeatExcluded_1 = false, isSeatExcluded_2 = false,
            isSeatExcluded_3 = false, isSeatExcluded_4 = false,
            isSeatExcluded_5 = false, isSeatExcluded_6 = false,
            isSeatExcluded_7 = false, isSeatExcluded_8 = false,
            isSeatExcluded_9 = false, isSeatExcluded_10 = false,
            isSeatExcluded_11 = false, isSeatExcluded_12 = false,
            isSeatExcluded_13 = false, isSeatExcluded_14 = false;
    /**
     * seat_selected counts the seats currently picked, and select and unselect keep it equal to
     * the size of selectedSeatsUX. total_seats_selected is the traveller count parsed in setupUI,
     * and proceed needs the two to be equal.
     */
    private int seat_selected = 0, total_seats_selected;
    private PreferenceHelper preferenceHelper;
    private Context activity;
    private SeatLoaders seatLoaders;
    /**
     * busDetailsModel is looked up by the trip id and returnBusDetailsModel by the return trip id.
     * Seat availability, departure time and vehicle name come from the return model, while the
     * transit header and the outbound fares come from the first one.
     */
    private BusDetailsModel busDetailsModel, returnBusDetailsModel;
    /**
     * This class never assigns these static lists. It reads them when proceeding and forwards them
     * as they stand to the next screen's static fields, so their contents outlive this activity.
     */
    public static ArrayList<HashMap<String, String>> allSeatsTransit;
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    public static JSONArray obj_array_return;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    /**
     * Set once in onCreate from the app-wide default night mode. Every seat icon and background
     * choice reads it.
     */
    private boolean isNightMode = false;
    /**
     * Request code used to start the login screen; onActivityResult continues only when a result
     * comes back under this code.
     */
    static final int LOGIN_REQUEST = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate and setContentView so the inflated layout
        // resolves its attributes against it. isNightMode records the choice for the icon swaps
        // made later.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_activity);
        preferenceHelper = PreferenceHelper.getInstance(this);
        activity = this;
        dataManager = new AppDbManager(activity);
        // Each new instance starts with no picks, even though the list is already empty from its
        // initialiser.
        selectedSeatsUX.clear();

        Intent intent = getIntent();
        // Both flags must be passed as extras. A missing extra gives null, and unboxing null into
        // these boolean fields throws a NullPointerException.
        isHasTransit = (Boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) intent.getSerializableExtra("isInternational");
        intent.getStringExtra("terminalsArrayTransitDepartures");
        intent.getStringExtra("terminalsArrayTransitReturn");

        // If a lookup throws, the exception is logged and sent to Crashlytics, and the fields keep
        // their defaults: models that were not reached stay null and the seat lists stay empty.
        // With busDetailsModel null, proceed later just finishes the activity.
        try {
            seatLoaders = new SeatLoaders(SelectSeatsReturnActivity.this);
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
            returnBusDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getReturnTripId());
            // Only the return bus decides which seats can be picked here; the outbound model is
            // used for the header and the fares.
            availableSeats = returnBusDetailsModel.getAvailableSeats();
            excludedSeats = returnBusDetailsModel.getActualExcludedSeats();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG,"" + TAG + " bus details is null");
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().log(TAG + " bus details is null");
        }

        // Views are bound only after the seat rows have been read; setupUI runs from onPostExecute
        // on the main thread, not here.
        new SelectSeatsReturnActivity.GetRequestedForums("").execute();

    }

    /**
     * Runs once per instance, after the background read succeeds. It binds the views, wires the
     * listeners, parses the traveller count, then fills the header and seats through setData and
     * applies the day or night visuals. Any exception thrown here is caught in onPostExecute,
     * which shows a toast and finishes.
     */
    private void setupUI() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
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

        pickup_state = (RobotoTextView) findViewById(R.id.pickup_state); //LAGOS
        tvTravelDate = (RobotoTextView) findViewById(R.id.tvTravelDate); //monday 00
        destination_state = (RobotoTextView) findViewById(R.id.destination_state); //EBONYI
        tvTravelerNumber = (RobotoTextView) findViewById(R.id.tvTravelerNumber); // 1 traveller(s)

        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);


        llBusIcon = findViewById(R.id.llBusIcon);

        img_seat_booked_description = findViewById(R.id.img_seat_booked_description);
        bus_selected_seats_tv = findViewById(R.id.bus_selected_seats_tv);
        ll_AllBackSeatBus = findViewById(R.id.ll_AllBackSeatBus);
        // For a ten-seat bus the back row container is set to GONE. Whatever seat views sit inside
        // it stay bound with listeners but cannot be seen or tapped.
        if (preferenceHelper.getTen_Seats_Bus()) {
            ll_AllBackSeatBus.setVisibility(View.GONE);
        }

        button_proceed = (AppCompatButton) findViewById(R.id.button_proceed);

        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Do a validation for valid seats selection
                if (seat_selected != total_seats_selected) {
                    // For example, with 2 travellers and only seat 4 picked, this shows "Please
                    // select 2 seats". A count above the total does not occur, because
                    // selectSeatUX replaces the oldest pick once the list is full.
                    Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
                } else if (seat_selected == total_seats_selected) {

                    if (isSeatSelected_1) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "1");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_2) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "2");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_3) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "3");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_4) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "4");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_5) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "5");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_6) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "6");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_7) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "7");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_8) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "8");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_9) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "9");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_10) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "10");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_11) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "11");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_12) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "12");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_13) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "13");
                        selectedSeats.add(seat);
                    }
                    if (isSeatSelected_14) {
                        HashMap<String, String> seat = new HashMap<>();
                        seat.put("availableSeatNumber", "14");
                        selectedSeats.add(seat);
                    }

                    // When busDetailsModel is null, because the lookup in onCreate failed, proceed
                    // just closes the screen instead of handing anything on.
                    if (selectedSeatsUX != null && busDetailsModel != null) {
                        if (isHasTransit) {
                            // The transit screen gets its data through its own static fields
                            // rather than intent extras. The departure and transit lists pass
                            // through unchanged and this screen's picks become the return list.
                            SelectBusTransitReturnActivity.allSeatsDeparture = SelectSeatsReturnActivity.allSeatsDeparture;
                            SelectBusTransitReturnActivity.allSeatsTransit = SelectSeatsReturnActivity.allSeatsTransit;
                            SelectBusTransitReturnActivity.allSeatsReturn = selectedSeatsUX;
                            SelectBusTransitReturnActivity.obj_array_return = SelectSeatsReturnActivity.obj_array_return;
                            Intent intent = new Intent(activity, SelectBusTransitReturnActivity.class);
                            intent.putExtra("isHasTransit", isHasTransit);
                            intent.putExtra("isInternational", isInternational);
                            startActivity(intent);

                        } else {

                            // Check if the user already login.
                            if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {

                                // Login counts only when the stored mobile is non-null, non-empty
                                // and not the literal text "null". The main booker's return seat
                                // is the first entry, which is the earliest pick still held;
                                // picking 4 and then 9 stores "4".
                                preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                                preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
                                preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());
                                // These are plain reference assignments, so the next activity
                                // shares the same list objects rather than copies.
                                PassengersDetailsActivity.allSeats = SelectSeatsReturnActivity.allSeatsDeparture;
                                PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
                                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                startActivity(intent);

                            } else {
                                // With no stored login, a dialog offers to log in for a discount.
                                // Both of its buttons, and a successful login result, lead to the
                                // same hand-off as the branch above.
                                showUserLoginWindow();
                            }

                        }

                    } else {
                        // Reached only when the outbound bus model could not be loaded.
                        finish();
                    }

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

        // A count that is not an integer throws a NumberFormatException here; onPostExecute
        // catches it, shows "Unable to load seats" and finishes. The value must be set before any
        // tap, because selectSeatUX compares against it.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // All 14 seat layouts share the activity as their listener, and onClick tells them apart
        // by view id.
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

        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);
        // setData runs only after every bus_image_N has been bound, because setSeats and
        // setExcludedSeats change their drawables.
        setData();

        // Runs last so the seat map background and the legend icon reflect the chosen mode
        // whatever setData did before it.
        setDayNightMode();

    }

    /**
     * Chooses the night or day seat map background and the matching unbooked seat icon for the
     * legend.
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
     * Fills the header for the return leg: the pickup text is parsed from the stored destination
     * terminal and the destination text from the stored pickup terminal. A value such as
     * "State-Terminal" or "State=Terminal" is split into a state and a terminal. The method then
     * marks the seats and, for a transit trip, overrides the header from the route name.
     */
    private void setData() {

        String departureTerminal = preferenceHelper.getDestination_Terminal().trim();
        String arrivalTerminal = preferenceHelper.getPick_up_terminal().trim();
        preferenceHelper.getTravel_Return_Date().trim();

        // Parse the pickup terminal
        int indexOf_1 = departureTerminal.indexOf("-");
        if (indexOf_1 != -1) {
            // Only the first hyphen splits and neither part is trimmed: "A-B-C" gives state "A"
            // and terminal "B-C", and "A - B" gives "A " and " B".
            state_pick_up = departureTerminal.substring(0, indexOf_1);
            terminal_pick_up = departureTerminal.substring(indexOf_1 + 1);
        } else {
            // With neither a hyphen nor "=" present, the state stays empty, so the else branch
            // further down shows the whole stored string.
            int indexOf_2 = departureTerminal.indexOf("=");
            if (indexOf_2 != -1) {
                state_pick_up = departureTerminal.substring(0, indexOf_2);
                // With "=" as separator, the "=" is skipped and the rest trimmed, so
                // "A= B" gives state "A" and terminal "B".
                terminal_pick_up = departureTerminal.substring(indexOf_2 + 1).trim();
            }
        }

        // Parse the destination
        int indexOf_3 = arrivalTerminal.indexOf("-");
        if (indexOf_3 != -1) {
            state_destination = arrivalTerminal.substring(0, indexOf_3);
            terminal_destination = arrivalTerminal.substring(indexOf_3 + 1);
        } else {
            int indexOf_4 = arrivalTerminal.indexOf("=");
            if (indexOf_4 != -1) {
                state_destination = arrivalTerminal.substring(0, indexOf_4);
                terminal_destination = arrivalTerminal.substring(indexOf_4 + 1).trim();
            }
        }

        // Check if state_pick_up value is valid
        if (!TextUtils.isEmpty(state_pick_up)) {

            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);
            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);

        } else {
            // Fallback when no state could be parsed: both pickup views show the raw stored
            // terminal, and the terminal line keeps the visibility it has in the layout.
            pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
            pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
        }

        // Check if state_destination value is valid
        if (!TextUtils.isEmpty(state_destination)) {

            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);
            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);

        } else {
            destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
            destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
        }


        // travel_date_trim is only given its empty initial value in this class, so this falls
        // through to the return date stored in preferences.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }


        // Set Traveller(s) text
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        // Shows the traveller count followed by the traveller text, for example "2" then a space
        // then the stored label.
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        // Set Seats
        setSeats();

        // Set Excluded Seats
        setExcludedSeats();

        // Transit - set terminal destination name
        if (isHasTransit) {
            // Runs after the seats are set and replaces the state, terminal and date text written
            // above for transit trips.
            setTransitData();
        }

    }

    /**
     * Builds the header from the outbound model's route name when busDetailsModel is present. It
     * hides the state lines, shows the terminal lines and sets the date from the model's departure
     * date without the year. If the model is null, only the traveller text is set.
     */
    private void setTransitData() {
        if (busDetailsModel != null) {

            String route_name = busDetailsModel.getRouteName();

            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);

            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            // Set Travel Date
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            // Transit - set terminal destination name
            String routePickUpName, routeDestinationName;

            // The separator is three characters long, which is why the destination starts at index
            // + 3. For "X (P)==>Y (Q)" the index is 5, so the pickup is "X (P)" and the
            // destination is "Y (Q)".
            int indexOf_1 = route_name.indexOf("==>");
            if (indexOf_1 != -1) {
                routePickUpName = route_name.substring(0, indexOf_1);
                routeDestinationName = route_name.substring(indexOf_1 + 3);

                pickup_state_full.setText(routePickUpName);
                pickup_terminal_full.setText(routePickUpName);

                destination_state_full.setText(routeDestinationName);
                destination_terminal_full.setText(routeDestinationName);

                pickup_state.setText(routePickUpName);
                destination_state.setText(routeDestinationName);

                // The compact header shows only the text before the first "(", so "X (P)" becomes
                // "X " with its trailing space; names without a bracket are shown whole.
                int indexOfOpenP = routePickUpName.indexOf("(");
                if (indexOfOpenP != -1) {
                    String value = routePickUpName.substring(0, indexOfOpenP);
                    pickup_state.setText(value);
                }

                // Despite the variable's name, this also searches for an opening bracket, in the
                // destination name.
                int indexOfCloseP = routeDestinationName.indexOf("(");
                if (indexOfCloseP != -1) {
                    String value = routeDestinationName.substring(0, indexOfCloseP);
                    destination_state.setText(value);
                }

            } else {
                // With no "==>" in the route name, the state lines become visible again and the
                // date goes back to the stored return date, replacing the formatted departure
                // date. The pickup and destination text from setData stays.
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
                tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
                tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
            }
        }

        // Set Traveler
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

    }

    /**
     * Each available seat number is compared as a string against "1" to "14", and at most one
     * branch matches it. A matched seat gets the unbooked icon for the current mode and becomes
     * tappable. Numbers outside 1 to 14 match nothing. A seat missing from the list keeps its
     * layout icon and a false flag, so tapping it shows "Sorry, seat booked".
     */
    private void setSeats() {
        if (availableSeats != null && availableSeats.size() > 0) {
            for (int i : availableSeats) {
                String stringVal = String.valueOf(i);
                if (stringVal.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode) {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode) {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode) {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode) {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode) {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    if (isNightMode) {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("7")) {
                    isSeatAvailable_7 = true;
                    if (isNightMode) {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("8")) {
                    isSeatAvailable_8 = true;
                    if (isNightMode) {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("9")) {
                    isSeatAvailable_9 = true;
                    if (isNightMode) {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("10")) {
                    isSeatAvailable_10 = true;
                    if (isNightMode) {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("11")) {
                    isSeatAvailable_11 = true;
                    if (isNightMode) {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("12")) {
                    isSeatAvailable_12 = true;
                    if (isNightMode) {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("13")) {
                    isSeatAvailable_13 = true;
                    if (isNightMode) {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (stringVal.equalsIgnoreCase("14")) {
                    isSeatAvailable_14 = true;
                    if (isNightMode) {
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
            }
        }
    }

    /**
     * Runs after setSeats, so exclusion overrides availability. With available [1, 2, 3] and
     * excluded [2], seat 2 ends up not available but excluded, shows the distanced icon and
     * answers a tap with "unavailable, distanced seat". Values outside 1 to 14 fall to the default
     * case and are ignored.
     */
    private void setExcludedSeats() {
        if (excludedSeats != null && excludedSeats.size() > 0) {
            for (int sek : excludedSeats) {
                switch (sek) {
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
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Marks the tapped seat as selected and adds it to selectedSeatsUX, which holds at most
     * total_seats_selected entries. When the list is already full, the entry at index 0 is
     * unselected and removed and the new seat appended, so the count stays the same. For example,
     * with total 2 and list [3, 5], tapping 7 clears seat 3 and leaves [5, 7], with seat_selected
     * still 2.
     */
    private void selectSeatUX(String seat) {
        // The counter goes up before the capacity check below. In the full-list case,
        // unSelectSeatUX2 brings it back down by one.
        seat_selected = seat_selected + 1;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // onClick passes only "1" to "14". Any other string changes no icon or flag, but it is
        // still counted and added to the list.
        if (seat.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        } else if (seat.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        } else if (seat.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        } else if (seat.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        } else if (seat.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;
        } else if (seat.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        } else if (seat.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        } else if (seat.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        } else if (seat.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        } else if (seat.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        } else if (seat.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        } else if (seat.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        } else if (seat.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        } else if (seat.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }

        // While the list is below the traveller count, the new seat is appended at the end, after
        // the earlier picks.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> selectedSeatUX = new HashMap<String, String>();
            selectedSeatUX.put("selectedSeatsUX", seat);
            selectedSeatsUX.add(selectedSeatUX);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // Replace the oldest selection with the new seat
            String availableSeatNumberX = selectedSeatsUX.get(0).get("selectedSeatsUX");
            // unSelectSeatUX2 reduces seat_selected by one and resets the icon but leaves the list
            // alone. Together with the increment at the top of this method, the count stays equal
            // to total_seats_selected, and the old entry is removed below.
            unSelectSeatUX2(availableSeatNumberX);

            HashMap<String, String> selectedSeatUX = new HashMap<String, String>();
            selectedSeatUX.put("selectedSeatsUX", seat);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(selectedSeatUX);
        }

    }

    /**
     * Undoes one pick when a selected seat is tapped again. It lowers the counter, restores the
     * unbooked icon for the current mode, clears the flag and drops the seat's entry from the
     * list. With a total of 2 and list [5, 7], tapping 5 leaves [7] with a count of 1, so proceed
     * shows the toast until another seat is picked.
     */
    private void unSelectSeatUX(String seat) {
        seat_selected = seat_selected - 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seat.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seat.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seat.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seat.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seat.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seat.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (seat.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (seat.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (seat.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (seat.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (seat.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (seat.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (seat.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (seat.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }

        // Loop though the list and locate the selected seat.
        for (int index = 0; index < selectedSeatsUX.size(); index++) {
            // Stored values are trimmed before the comparison, so an entry with stray spaces still
            // matches the tapped seat number.
            String stringVal = selectedSeatsUX.get(index).get("selectedSeatsUX").trim();
            if (stringVal.equalsIgnoreCase(seat)) {
                selectedSeatsUX.remove(index);
            }
        }

    }

    /**
     * Same icon and flag reset as unSelectSeatUX, but it does not touch selectedSeatsUX. It is
     * only for selectSeatUX, which removes the list entry itself right after this call.
     */
    private void unSelectSeatUX2(String seat) {
        // Cancels the increment already made in selectSeatUX, so replacing the oldest pick leaves
        // seat_selected unchanged.
        seat_selected = seat_selected - 1;

        if (seat.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seat.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seat.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seat.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seat.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seat.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (seat.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (seat.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (seat.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (seat.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (seat.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (seat.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (seat.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (seat.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }

    }


    /**
     * Receives copies of the seat's flags as they are at tap time, while the select and unselect
     * methods change the fields themselves. Availability is checked first: an available seat
     * toggles between picked and unpicked. An unavailable seat shows the distanced toast if it is
     * excluded, and the booked toast otherwise.
     */
    private void determineSeatAvailability(boolean isAvailable, boolean isSelected, boolean isExcluded, String seatNumber) {
        if (isAvailable) {
            if (!isSelected) {
                // Select seat
                selectSeatUX(seatNumber);
            } else {
                // UnSelect seat
                unSelectSeatUX(seatNumber);
            }

        } else if (isExcluded) {
            Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button, and the event is still passed
            // on to the superclass for its return value.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Show the toolbar header only when the app bar is fully collapsed
        float perc = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        // For example, with a scroll range of 300, an offset of -300 gives 1.0 and shows the
        // header, while -120 gives 0.4 and hides it. The flag makes each visibility change happen
        // once per crossing instead of on every scroll step.
        if (perc == 1.0f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (perc < 1.0f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Replaces every run of digits with its default-locale NumberFormat form, leaving all other
     * characters, and the digits after a decimal point, as they are.
     * In an English locale, "4000.0" becomes "4,000.0".
     */
    public String formatNumbers(String variable) {
        Pattern p = Pattern.compile("(?<![.\\d])\\d+");
        Matcher m = p.matcher(variable);
        NumberFormat f = NumberFormat.getInstance();
        StringBuffer result = new StringBuffer();
        while (m.find()) {
            // Each digit run is parsed as a double before formatting, so leading zeros disappear:
            // "007" is replaced by "7".
            m.appendReplacement(result, f.format(Double.parseDouble(m.group())));
        }
        m.appendTail(result);
        return result.toString();
    }

    /**
     * Shows a dialog that offers to log in, with a discount computed from both legs' fares and the
     * stored traveller counts. Yes starts the login screen for a result, and No continues to
     * passenger details without logging in.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        // The dialog cannot be dismissed by back or by tapping outside, so the user must choose
        // one of its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Looks up both models again by their trip ids, so the fares below are read fresh rather
        // than from the copies made in onCreate.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
        returnBusDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getReturnTripId());

        RobotoTextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = (AppCompatButton) dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);

        // Actual Fares
        String fare_price = String.valueOf(busDetailsModel.getFarePrice());
        String return_fare_price = String.valueOf(returnBusDetailsModel.getFarePrice());
        // The full fare per traveller for both legs, used as the base that each discount is
        // measured from.
        double total_terminal_price = Double.parseDouble(fare_price) + Double.parseDouble(return_fare_price);

        // Application Fares
        String app_fare = String.valueOf(busDetailsModel.getAppFare());
        // The outbound leg uses the app fare and the return leg uses the return model's app return
        // fare; their sum is the per-adult price when logged in.
        String return_app_fare = String.valueOf(returnBusDetailsModel.getAppReturnFare());
        String paymentUnit = preferenceHelper.getPaymentUnit();
        double total_application_price = Double.parseDouble(app_fare) + Double.parseDouble(return_app_fare);


        // Get Child Return fares
        String child_fare_price = String.valueOf(busDetailsModel.getChildFare());
        String child_return_fare_price = String.valueOf(returnBusDetailsModel.getChildFare());
        double total_child_fare_price = Double.parseDouble(child_fare_price) + Double.parseDouble(child_return_fare_price);
        double total_number_of_Adult_Child_Count, discount_adults, discount_child;
        double round = 0.0;

        // Only the count parsing and the arithmetic below are inside this try. A
        // NumberFormatException from parsing the fare strings above leaves this method before the
        // dialog is shown.
        try {

            total_number_of_Adult_Child_Count = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double total_number_adult_count = Double.parseDouble(preferenceHelper.getAdult_Count());
            double total_number_child_count = Double.parseDouble(preferenceHelper.getChild_Count());

            // This product is only logged and is not used in the discount.
            double adults_terminal_price = total_terminal_price * total_number_of_Adult_Child_Count;
            AppLog.Log("TAG", "total_terminal_price :" + adults_terminal_price);

            // With fares of 5000 each way (10000), app fares of 4500 each way (9000), child fares
            // of 3000 each way (6000), 2 adults and 1 child: the adult discount is 20000 - 18000 =
            // 2000, the child discount is 10000 - 6000 = 4000, and the total is 6000.
            discount_adults = (total_terminal_price * total_number_adult_count) - (total_application_price * total_number_adult_count);
            AppLog.Log("TAG", "Adult Discount :" + discount_adults);

            discount_child = (total_terminal_price * total_number_child_count) - (total_child_fare_price * total_number_child_count);
            AppLog.Log("TAG", "Child Discount :" + discount_child);

            // Rounds to two decimals by scaling by 100, rounding and dividing back: 1234.567
            // becomes 123456.7, then 123457, then 1234.57.
            round = Math.round((discount_adults + discount_child) * 100);
            round = round / 100;


            // Joining a double to a string gives text such as "6000.0", which formatNumbers turns
            // into "6,000.0" in an English locale.
            String finalRoundValue = "" + round;
            tv_discount_amount.setText("Login to enjoy a discount of " + paymentUnit + " " + formatNumbers(finalRoundValue));

        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A stored count that is not a number leaves out the amount and shows the generic
            // invitation instead.
            tv_discount_amount.setText("Login to enjoy discount");
        }


        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent activityName = new Intent(activity, StartActivity.class);
                // The dialog closes at once, and the booking continues in onActivityResult only if
                // the login screen returns RESULT_OK.
                startActivityForResult(activityName, LOGIN_REQUEST);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

        btnLoginNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining login does the same hand-off as the logged-in branch of proceed. Keep
                // the three copies of this sequence in step when changing one of them.
                preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
                preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());
                PassengersDetailsActivity.allSeats = SelectSeatsReturnActivity.allSeatsDeparture;
                PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login result continues to passenger details. Any other result leaves
        // the user on this screen with the picks unchanged.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {
            preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
            preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
            preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());
            PassengersDetailsActivity.allSeats = SelectSeatsReturnActivity.allSeatsDeparture;
            PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;

            Intent intent = new Intent(activity, PassengersDetailsActivity.class);
            intent.putExtra("isHasTransit", isHasTransit);
            intent.putExtra("isInternational", isInternational);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {

        // Maps each seat layout id to that seat's three flags and its number as a string. Clicks
        // from any other view are ignored.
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
            default:
                break;
        }
    }

    /**
     * Background task that reads the return seat rows and then starts the UI setup. Its result
     * string only signals success: an empty string on success, null on failure.
     */
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {
        private String course_id;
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
                // Runs on a worker thread. AsyncTask runs onPostExecute only after this returns,
                // so the main thread sees allSeats as assigned here.
                allSeats = dataManager.getAvailaleSeatsReturn(preferenceHelper.getAvailableSeatReturnID().trim());

                return "";

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure of the read returns null, which makes onPostExecute skip setupUI.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // The try covers setupUI, so an exception thrown while binding views or parsing the
            // traveller count ends in the toast and closes the activity.
            try {

                if (response != null) {
                    // When the read failed, setupUI never runs and the inflated layout stays on
                    // screen without seat listeners or header data.
                    setupUI();
                }


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "Unable to load seats, please try again", Toast.LENGTH_LONG).show();
                finish();
            }

        }

    }

}
