package com.cyrorio.corporate;

import android.app.Activity;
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

import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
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
 * Registers itself both as the app bar's offset listener and as the shared click listener for the
 * seat tiles, so onOffsetChanged and onClick below are callbacks on this same instance.
 */
public class SelectSeatsTwelveActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    /**
     * Tag for the Log and Crashlytics lines; the AppLog calls in this class pass the literal text
     * "TAG" instead.
     */
    private static final String TAG = "SelectSeatsTwelveActivity";
    /**
     * Request code for the login screen started from the dialog; onActivityResult only moves on to
     * passenger details when a result carries this code together with RESULT_OK.
     */
    static final int LOGIN_REQUEST = 10;
    /**
     * Tracks whether the collapsed-toolbar header is hidden, so onOffsetChanged changes its
     * visibility only when the app bar crosses the fully collapsed point, not on every scroll
     * step.
     */
    private boolean isHideToolbarView = false;
    HeaderView floatHeaderView;
    HeaderView toolbarHeaderView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Set to this activity in onCreate and used as the Context for toasts, intents, drawables and
     * the login dialog.
     */
    Context activity;
    /**
     * Trip details loaded in onCreate and loaded again in showUserLoginWindow; if loading throws
     * it can stay null, and then the proceed button closes the screen instead of moving on.
     */
    public BusDetailsModel busDetailsModel;
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full, destination_terminal_full;
    private RobotoTextView tvTravelerNumber_full, pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
    /**
     * Filled by setData from the stored pickup and destination texts. travel_date_trim keeps its
     * empty start value in this class, so setData takes its else branch and shows the stored
     * travel date.
     */
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "", travel_date_trim = "";
    private LinearLayout llBusIcon;
    private ImageView img_seat_booked_description;
    /**
     * The proceed handler appends one map keyed "availableSeatNumber" for each flagged seat from 1
     * to 12, in ascending seat order rather than pick order.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList();
    /**
     * Each entry maps "selectedSeatsUX" to a seat number as text. The size never exceeds
     * total_seats_selected, because selectSeatUX drops index 0 once the list is full.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList();
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    /**
     * Handed on unchanged to SelectBusTransitActivity or SelectBusReturnActivity by the proceed
     * handler; this class reads it but does not assign it.
     */
    public static JSONArray obj_array_return;
    /**
     * One flag per seat tile, set true by setSeats for each number in availableSeatsInt;
     * determineSeatAvailability checks it before a tap may select the seat.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false,
            isSeatAvailable_5 = false, isSeatAvailable_6 = false, isSeatAvailable_7 = false, isSeatAvailable_8 = false,
            isSeatAvailable_9 = false, isSeatAvailable_10 = false, isSeatAvailable_11 = false, isSeatAvailable_12 = false,
            isSeatAvailable_13 = false, isSeatAvailable_14 = false;
    /**
     * True while a seat is part of the current pick; selectSeatUX sets it, unSelectSeatUX and
     * unSelectSeatUX2 clear it, onClick reads it to choose between select and unselect, and the
     * proceed handler reads it to build selectedSeats.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false,
            isSeatSelected_5 = false, isSeatSelected_6 = false, isSeatSelected_7 = false, isSeatSelected_8 = false,
            isSeatSelected_9 = false, isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false,
            isSeatSelected_13 = false, isSeatSelected_14 = false;
    /**
     * Number of seats currently picked; each select adds one and each release subtracts one, so
     * after a full-list replacement it ends where it started.
     */
    private int seat_selected = 0;
    /**
     * Number of seats the user must pick, parsed in setupUI from the stored adult-and-child count;
     * a non-numeric value throws there, and the AsyncTask's catch turns that into a toast and
     * closes the screen.
     */
    private int total_seats_selected;
    private AppCompatButton button_proceed;
    /**
     * Tappable container for each seat; in setupUI only bus_ll_1 to bus_ll_12 get this activity as
     * their click listener.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11, bus_ll_12,
            bus_ll_13, bus_ll_14;
    /**
     * Seat icons whose image shows the seat state: the layout's own image, unbooked in the day or
     * night variant, selected, or social-distanced.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8,
            bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14;
    private RobotoRegularTextView bus_selected_seats_tv;
    private ListView bus_list_view;
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;
    /**
     * Seat numbers that setSeats marks as bookable; it stays null when the bus details fail to
     * load.
     */
    private List<Integer> availableSeatsInt;
    /**
     * Seats held back for distancing; setData only flags and paints them when the stored
     * social-distancing preference is on.
     */
    private List<Integer> excludedSeats;
    private JSONArray array;
    /**
     * Set by setExcludedSeats; determineSeatAvailability reads it only for a seat that is not
     * available, to choose between the distanced and booked toast texts.
     */
    private boolean isSeatExcluded_1 = false, isSeatExcluded_2 = false, isSeatExcluded_3 = false, isSeatExcluded_4 = false,
            isSeatExcluded_5 = false, isSeatExcluded_6 = false, isSeatExcluded_7 = false, isSeatExcluded_8 = false,
            isSeatExcluded_9 = false, isSeatExcluded_10 = false, isSeatExcluded_11 = false, isSeatExcluded_12 = false,
            isSeatExcluded_13 = false, isSeatExcluded_14 = false;

    private PreferenceHelper preferenceHelper;
    private SeatLoaders seatLoaders;
    /**
     * Fixed in onCreate from the default night mode; chooses the night or day variant of every
     * unbooked-seat icon and of the seat map background.
     */
    private boolean isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so that the layout inflated
        // next uses it.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_twelve_activity);

        preferenceHelper = PreferenceHelper.getInstance(this);
        activity = SelectSeatsTwelveActivity.this;
        selectedSeatsUX.clear();

        Intent intent = getIntent();
        // These casts unbox Serializable extras outside any try, so a caller that leaves out
        // either extra makes the null unboxing throw a NullPointerException; callers must supply
        // both.
        isHasTransit = (boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (boolean) intent.getSerializableExtra("isInternational");
        // Both transit arrays are optional. A missing or malformed string is caught and leaves the
        // array null, and if the first one fails the second is not parsed. A null array later goes
        // into outgoing intents as the text "null" through String.valueOf.
        try {
            terminalsArrayTransitDepartures = new JSONArray(intent.getStringExtra("terminalsArrayTransitDepartures"));
            terminalsArrayTransitReturn = new JSONArray(intent.getStringExtra("terminalsArrayTransitReturn"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        seatLoaders = new SeatLoaders(this);
        // When loading succeeds, the transit and international flags from the bus details replace
        // the intent values read above. On any exception, including a null result from
        // returnBusDetails, the intent values stay and both seat lists stay null.
        try {
            Log.e(TAG, "TRIP ID: " + preferenceHelper.getTripId());
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
            isHasTransit = busDetailsModel.isHasTransit();
            isInternational = busDetailsModel.isInternational();
            availableSeatsInt = busDetailsModel.getAvailableSeats();
            excludedSeats = busDetailsModel.getActualExcludedSeats();
            Log.e(TAG, "LIST OF AVAILABLE SEATS: " + availableSeatsInt.size() + " " + availableSeatsInt.toString() + " EXCLUDED SEATS: " + excludedSeats.toString());
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("No transit for now");
            FirebaseCrashlytics.getInstance().log(TAG + "bus details is null");
        }

        // doInBackground does no work and returns an empty string at once; the task only defers
        // setupUI to onPostExecute, which runs on the main thread after onCreate has returned.
        new GetRequestedForums("").execute();
    }

    /**
     * Binds every view, wires the proceed and seat listeners, reads the required seat count and
     * then fills the header and seat map. It must run after the bus details have loaded, because
     * setData reads availableSeatsInt.
     */
    private void setupUI() {
        // Book Seats
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's action bar here because setSupportActionBar
        // was just called with the layout's toolbar.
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
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on only when the picked count matches the required count; for example,
                // with 3 travellers and 2 seats picked, the toast below asks for 3 seats and
                // nothing else happens.
                if (seat_selected == total_seats_selected) {
                    // Collects the flagged seats 1 to 12 into selectedSeats in ascending order;
                    // the next screens receive selectedSeatsUX, which keeps the pick order, and
                    // not this list.
                    if (isSeatSelected_1) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "1");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_2) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "2");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_3) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "3");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_4) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "4");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_5) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "5");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_6) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "6");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_7) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "7");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_8) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "8");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_9) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "9");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_10) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "10");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_11) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "11");
                        selectedSeats.add(map);
                    }

                    if (isSeatSelected_12) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "12");
                        selectedSeats.add(map);
                    }

                    // Get booking info
                    if (selectedSeatsUX != null && busDetailsModel != null) {
                        // Index 0 of selectedSeatsUX is stored as the main booker's seat number.
                        // That is the earliest remaining pick.
                        preferenceHelper.putLastBookingMainBookerSeatNumber((selectedSeatsUX.get(0).get("selectedSeatsUX")).trim());
                        // Departure time and vehicle name are trimmed directly, so the loaded
                        // details must carry non-null values for both.
                        preferenceHelper.putLastBookingDepartureTime(busDetailsModel.getDepartureTime().trim());
                        preferenceHelper.putLastBookingBusType(busDetailsModel.getVehicleName().trim());
                        // Any trip type other than "0" takes the return-trip branch below.
                        if (preferenceHelper.getTripType().equalsIgnoreCase("0")) { // one way
                            // Transit trips go to the transit screen before any login check. The
                            // selection list is handed over through static fields on the target
                            // activity rather than in the intent, so the next screen holds this
                            // same list object.
                            if (isHasTransit) { // this is a transit journey, move to transits
                                SelectBusTransitActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusTransitActivity.obj_array_return = obj_array_return;
                                Intent intent = new Intent(activity, SelectBusTransitActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                                intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                                startActivity(intent);

                            } else if (preferenceHelper.getLoginMobile() == null || TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                                showUserLoginWindow();
                            } else { // no transit and user is logged in. Go ahead to passenger details
                                PassengersDetailsActivity.allSeats = selectedSeatsUX;
                                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                                intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                                startActivity(intent);
                            }
                        } else { // return trip
                            if (isHasTransit) { // this is a transit journey, move to transits
                                SelectBusTransitActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusTransitActivity.obj_array_return = obj_array_return;
                                Intent intent = new Intent(activity, SelectBusTransitActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                                intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                                startActivity(intent);
                            } else { // no transit
                                SelectBusReturnActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusReturnActivity.obj_array_return = obj_array_return;
                                Intent intent = new Intent(activity, SelectBusReturnActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                                intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                                startActivity(intent);
                            }
                        }
                    } else {
                        // selectedSeatsUX is created with the activity, so this branch is reached
                        // when busDetailsModel is null; the screen closes instead of moving on.
                        SelectSeatsTwelveActivity.this.finish();
                    }
                } else {
                    Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
                }
            }
        });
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

        // The count must be read before any seat tap, because selectSeatUX caps the pick list at
        // this value.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        // Only tiles 1 to 12 get a listener here; taps on any other view id fall through the
        // switch in onClick.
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

        collapsingToolbarLayout.setTitle("");
        // Registering here lets onOffsetChanged switch the collapsed header on and off as the app
        // bar collapses and expands.
        appBarLayout.addOnOffsetChangedListener(this);
        // setData paints seats through the images looked up above, so it must come after them;
        // setDayNightMode then sets the seat map background and legend icon.
        setData();
        setDayNightMode();
    }

    /**
     * Picks the night or day seat map background and legend icon from isNightMode, which onCreate
     * set from the theme.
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
     * Splits the stored pickup and destination texts into a state part and a terminal part, shows
     * them in the expanded and collapsed headers, writes the date and traveller count, then paints
     * the seat map.
     */
    private void setData() {
        String pickup_location_get = preferenceHelper.getPick_up_terminal().trim();
        String destination_location_get = preferenceHelper.getDestination_Terminal().trim();
        preferenceHelper.getTravel_Date().trim();

        // A dash splits state from terminal, with the terminal starting right after it; for
        // example "StateA-Terminal B" gives "StateA" and "Terminal B".
        int index_dash_pick_up = pickup_location_get.indexOf("-");
        if (index_dash_pick_up != -1) {
            state_pick_up = pickup_location_get.substring(0, index_dash_pick_up);
            terminal_pick_up = pickup_location_get.substring((index_dash_pick_up + 1));
        } else {
            // Without a dash an equals sign is tried, and the terminal starts two characters after
            // it, skipping the one character that follows the sign; for example "StateA= Park"
            // gives "StateA" and "Park". With neither sign both parts stay empty.
            int index_dash_pick_up_equal = pickup_location_get.indexOf("=");
            if (index_dash_pick_up_equal != -1) {
                state_pick_up = pickup_location_get.substring(0, index_dash_pick_up_equal);
                terminal_pick_up = pickup_location_get.substring((index_dash_pick_up_equal + 2));
            }
        }

        // The destination text is split by the same dash-then-equals rule as the pickup text
        // above.
        int index_dash_destination = destination_location_get.indexOf("-");
        if (index_dash_destination != -1) {
            state_destination = destination_location_get.substring(0, index_dash_destination);
            terminal_destination = destination_location_get.substring((index_dash_destination + 1));
        } else {
            int index_dash_destination_equal = destination_location_get.indexOf("=");
            if (index_dash_destination_equal != -1) {
                state_destination = destination_location_get.substring(0, index_dash_destination_equal);
                terminal_destination = destination_location_get.substring((index_dash_destination_equal + 2));
            }
        }
        // An empty state part means neither separator was found, so the whole stored text is shown
        // and the terminal view keeps the visibility set in the layout.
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

        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Date());
        }

        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());
        setSeats();
        // Distanced seats are painted after the available ones, so the distanced icon is the one
        // shown for a seat that is in both lists.
        if (preferenceHelper.getIsSocialDistancing()) {
            setExcludedSeats();
        }
        // availableSeatsInt is non-null at this point, because onPostExecute already called size
        // on it before setupUI.
        AppLog.Log("TAG", "AllSeats Count " + availableSeatsInt.size());
        // For transit trips the header texts are then overwritten from the route name, so this
        // step must come last.
        if (isHasTransit) {
            setTransitData();
        }
    }

    /**
     * Rebuilds the headers for a transit leg from the route name, read as "from==>to". For example
     * "A (x)==>B" shows "A (x)" and "B" in the full views and "A " and "B" in the collapsed ones.
     * When the details are null, only the traveller line is rewritten.
     */
    private void setTransitData() {
        if (busDetailsModel != null) {
            String routeName = busDetailsModel.getRouteName();
            // Both state views are hidden and the terminal views shown; the state views become
            // visible again only when the route name has no arrow.
            destination_state_full.setVisibility(View.GONE);//hide this
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE); //hide this
            pickup_terminal_full.setVisibility(View.VISIBLE);
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            // The destination starts three characters past the arrow's index, the length of "==>".
            int arrowPosition = routeName.indexOf("==>");
            if (arrowPosition != -1) {
                String pickUpTransit = routeName.substring(0, arrowPosition);
                String destinationTransit = routeName.substring((arrowPosition + 3));
                pickup_state_full.setText(pickUpTransit);
                pickup_terminal_full.setText(pickUpTransit);
                destination_state_full.setText(destinationTransit);
                destination_terminal_full.setText(destinationTransit);
                pickup_state.setText(pickUpTransit);
                destination_state.setText(destinationTransit);

                // The collapsed views drop everything from the first opening parenthesis on, while
                // the full views keep it.
                int parenthesisPosition = pickUpTransit.indexOf("(");
                if (parenthesisPosition != -1) {
                    pickUpTransit = pickUpTransit.substring(0, parenthesisPosition);
                    pickup_state.setText(pickUpTransit);
                }

                parenthesisPosition = destinationTransit.indexOf("(");
                if (parenthesisPosition != -1) {
                    destinationTransit = destinationTransit.substring(0, parenthesisPosition);
                    destination_state.setText(destinationTransit);
                }
            } else {
                // Without an arrow the headers keep setData's texts, apart from the date set
                // above, and the state views are made visible again.
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
            }
        }
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

    }

    /**
     * Marks each seat in availableSeatsInt as bookable and gives it the unbooked icon for the
     * current mode. Seats not in the list keep the layout image and stay unavailable, and numbers
     * outside 1 to 14 match no branch. A null or empty list leaves every seat unavailable.
     */
    private void setSeats() {
        if (availableSeatsInt != null && availableSeatsInt.size() > 0) {
            for (int sumAvailableSeats = 0; sumAvailableSeats < availableSeatsInt.size(); sumAvailableSeats++) {
                // Seat numbers are compared as text, so each Integer is turned into its decimal
                // string first; for example 10 becomes "10" and matches only the tenth tile.
                String seatNumber = String.valueOf(availableSeatsInt.get(sumAvailableSeats));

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
            }
        }
    }

    /**
     * Flags each listed seat from 1 to 12 as distanced and gives it the distanced icon; other
     * numbers fall through the switch. A null or empty list only writes a Crashlytics log line.
     */
    private void setExcludedSeats() {
        if (excludedSeats != null && excludedSeats.size() > 0) {
            for (int sumExcludedSeats : excludedSeats) {
                switch (sumExcludedSeats) {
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
                    case 7:
                        isSeatExcluded_7 = true;
                        bus_image_7.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 8:
                        isSeatExcluded_8 = true;
                        bus_image_8.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 9:
                        isSeatExcluded_9 = true;
                        bus_image_9.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 10:
                        isSeatExcluded_10 = true;
                        bus_image_10.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 11:
                        isSeatExcluded_11 = true;
                        bus_image_11.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 12:
                        isSeatExcluded_12 = true;
                        bus_image_12.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                }
            }
        } else {
            FirebaseCrashlytics.getInstance().log(TAG + " excluded seats is null, check the bus details " + excludedSeats);
        }
    }

    /**
     * Decides what a tap does from the flags onClick passes for that seat. An available seat
     * toggles between picked and not picked; otherwise a toast says whether it is distanced or
     * already booked. The flags arrive by value, so state changes only through selectSeatUX and
     * unSelectSeatUX.
     */
    private void determineSeatAvailability(boolean isSeatAvailable, boolean isSeatSelected, boolean isSeatExcluded, String seatNumber) {
        if (isSeatAvailable) {
            if (!isSeatSelected) {
                selectSeatUX(seatNumber);
            } else {
                unSelectSeatUX(seatNumber);
            }
        } else {
            if (isSeatExcluded) {
                Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Adds one seat to the selection, keeping at most total_seats_selected entries. seat_selected
     * goes up first; once the list is full, the entry at index 0 is released through
     * unSelectSeatUX2, which lowers the count again, and the new seat is appended. Example with
     * two travellers: picking 3 then 5 gives [3, 5] and a count of 2; picking 7 then raises the
     * count to 3, releases 3 back to 2, and leaves [5, 7].
     */
    private void selectSeatUX(String seatNumber) {
        seat_selected = seat_selected + 1;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // Marks the tapped seat with the selected icon, which has the same image in day and night
        // mode.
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
        }

        // The list keeps the pick order. In the example above, 5 sits at index 0 ahead of 7, and a
        // further pick would release 5 and keep 7.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(map);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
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
     * Releases a seat the user tapped again: lowers seat_selected, gives the seat the unbooked
     * icon for the current mode, clears its flag and deletes its entry from selectedSeatsUX
     * wherever it sits. Example: with [5, 7] and a tap on 5, the count drops from 2 to 1 and the
     * list becomes [7], so proceeding later stores 7 as the main booker's seat.
     */
    private void unSelectSeatUX(String seatNumber) {
        seat_selected = seat_selected - 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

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
        }
        // Entries are trimmed before they are compared with the tapped number. Removing inside
        // this index loop shifts later entries down, so the entry after a removed one is not
        // checked; a seat is only added while its flag is false, so it appears at most once and
        // one removal is enough.
        for (int sumSelectedSeats = 0; sumSelectedSeats < selectedSeatsUX.size(); sumSelectedSeats++) {
            String getSeatUnSelected = selectedSeatsUX.get(sumSelectedSeats).get("selectedSeatsUX");
            getSeatUnSelected = getSeatUnSelected.trim();
            if (getSeatUnSelected.equalsIgnoreCase(seatNumber)) {
                selectedSeatsUX.remove(sumSelectedSeats);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + getSeatUnSelected);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Releases the seat pushed out by selectSeatUX by resetting its flag and icon and lowering
     * seat_selected. It leaves selectedSeatsUX alone, because the caller removes that slot
     * itself.
     */
    private void unSelectSeatUX2(String seatNumber) {
        seat_selected = seat_selected - 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        // Uses the same day or night unbooked icon as unSelectSeatUX, so a seat pushed out by a
        // new pick looks the same as one tapped off.
        if (seatNumber.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        } else if (seatNumber.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;
        } else if (seatNumber.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;
        } else if (seatNumber.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;
        } else if (seatNumber.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;
        } else if (seatNumber.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;
        } else if (seatNumber.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts like the back button and closes this screen, returning to
        // the previous one.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        // percentage is how far the app bar has collapsed, from 0 when fully open to 1 when fully
        // collapsed; for example an offset of -150 with a range of 300 gives 0.5. A zero range
        // gives NaN, which fails both tests below, so nothing changes.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        // Flipping the flag makes each branch run once per crossing: the collapsed header is shown
        // once when the bar reaches full collapse and hidden once when it starts to open again.
        if (percentage == 1f && isHideToolbarView) {
            // Show Toolbar Header View when collapsed
            toolbarHeaderView.setVisibility(View.VISIBLE);

            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            // Hide Toolbar Header View when expand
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

    @Override
    public void onClick(View v) {
        // Maps each seat tile's view id to that seat's current flags and number for
        // determineSeatAvailability; ids without a case do nothing.
        switch (v.getId()) {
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
        }
    }

    /**
     * Runs setupUI on the main thread in onPostExecute once onCreate has returned; the constructor
     * argument is kept in a field.
     */
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {
        private String student_id, course_id;

        public GetRequestedForums(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected String doInBackground(Void... voids) {
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // doInBackground returns an empty string, so the result is never null and this check
            // always passes.
            if (result != null) {
                try {
                    // If bus details failed to load, availableSeatsInt is null and this line
                    // throws. The catch below then shows a message and closes the screen.
                    AppLog.Log("TAG", "AllSeats Count BK " + availableSeatsInt.size());
                    setupUI();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to load seats, please try again", Toast.LENGTH_LONG).show();
                    SelectSeatsTwelveActivity.this.finish();
                }
            }
        }
    }

    /**
     * Replaces each run of digits with the default-locale formatting of that run. The text between
     * runs, such as the decimal point, and the digits after a point are kept. Example: "1234.05"
     * gives "1,234.05" in a locale that groups with commas.
     */
    public String formatNumbers(String inputString) {
        // The lookbehind rejects digits that follow a point or another digit, so in "1234.05" only
        // "1234" matches and "05" stays as it is.
        Pattern p = Pattern.compile("(?<![.\\d])\\d+");
        Matcher m = p.matcher(inputString);
        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer result = new StringBuffer();
        while (m.find()) {
            String s = m.group();
            // The match holds digits only, so the parsed double has no fraction, and the
            // default-locale formatter writes it with grouping and no decimals.
            double d = Double.parseDouble(s);
            m.appendReplacement(result, formatter.format(d));
        }
        m.appendTail(result);
        return result.toString();
    }

    /**
     * Builds a dialog that cannot be dismissed by back or by an outside tap. Its text gives the
     * saving from app fares, worked out from freshly loaded bus details and the stored adult and
     * child counts; its two buttons either log in or go straight to passenger details.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Reloads the bus details by the stored trip id and replaces the field with the result
        // before the fares are read.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
        RobotoTextView tv_discount_amount = dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = dialog.findViewById(R.id.btnLoginNo);

        // Each fare is turned into text and parsed back below; any value that does not parse,
        // including the stored counts, drops to the generic text in the catch.
        String passedFarePrice = String.valueOf(busDetailsModel.getFarePrice());
        String passedDiscountedFarePrice = String.valueOf(busDetailsModel.getChildFare());
        String passedAppFare = String.valueOf(busDetailsModel.getAppFare());
        String passedCurrency = busDetailsModel.getCurrency();

        try {
            double farePriceParsed = Double.parseDouble(passedFarePrice);
            double appFareParsed = Double.parseDouble(passedAppFare);
            double discountedFareParsed = Double.parseDouble(passedDiscountedFarePrice);
            double total_seat_selected_parsed = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double adult_count_parsed = Double.parseDouble(preferenceHelper.getAdult_Count());
            double child_count_parsed = Double.parseDouble(preferenceHelper.getChild_Count());

            // The saving is adults times (fare minus app fare) plus children times (fare minus
            // child fare). For example, a fare of 5000, app fare 4500, child fare 4000, 2 adults
            // and 1 child gives 1000 plus 1000, so 2000.
            double total_adult_terminal_price = adult_count_parsed * farePriceParsed;

            // total_terminal_price uses the combined count and is only logged; the amount shown
            // comes from the adult and child parts.
            double total_terminal_price = total_seat_selected_parsed * farePriceParsed;
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);

            double app_fare_adult = adult_count_parsed * appFareParsed;
            double adult_discount = (total_adult_terminal_price - app_fare_adult);
            AppLog.Log("TAG", "Adult Discount :" + adult_discount);

            double app_fare_child = child_count_parsed * discountedFareParsed;
            double total_child_terminal_price2 = child_count_parsed * farePriceParsed;
            double child_discount = (total_child_terminal_price2 - app_fare_child);
            AppLog.Log("TAG", "Child Discount :" + child_discount);

            // Round the sum of the two
            double totalDiscount = adult_discount + child_discount;
            // Rounds to two decimals through whole hundredths; for example 1234.567 becomes 123457
            // hundredths and then 1234.57.
            long discountHundredths = Math.round(totalDiscount * 100);
            double roundedDiscount = (double) discountHundredths / 100;

            // Joining the double to text always gives at least one decimal, so a saving of 2000
            // shows as "2,000.0" after the currency in a comma-grouping locale.
            tv_discount_amount.setText("Login to enjoy a discount of " + passedCurrency + " " + formatNumbers("" + roundedDiscount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is started for a result with LOGIN_REQUEST, so onActivityResult continues
                // to passenger details only if the login screen returns RESULT_OK.
                Intent intent = new Intent(activity, StartActivity.class);
                startActivityForResult(intent, LOGIN_REQUEST);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

        btnLoginNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping login goes straight to passenger details, with the same list object and
                // intent extras as the logged-in path in the proceed handler.
                PassengersDetailsActivity.allSeats = selectedSeatsUX;
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                startActivity(intent);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a login that does not return RESULT_OK, leaves the user on
        // this screen.
        if (requestCode == LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
            PassengersDetailsActivity.allSeats = selectedSeatsUX;
            Intent intent = new Intent(activity, PassengersDetailsActivity.class);
            intent.putExtra("isHasTransit", isHasTransit);
            intent.putExtra("isInternational", isInternational);
            intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
            intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
            startActivity(intent);
        }
    }
}
