/*
 * Shows a seat map for the return trip with six tappable seats, lets the user pick exactly as many
 * seats as the stored passenger count, and then passes the picks on to the next booking screen.
 * onCreate loads the return and departure trip details and reads the return trip's available and
 * excluded seats. An empty background task then defers setupUI, which wires the views, fills the
 * route header through setData and marks seats through setSeats and setExcludedSeats. Taps go from
 * onClick to determineSeatAvailability, which toggles a seat with selectSeatUX or unSelectSeatUX;
 * these keep the per-seat flags, the seat_selected counter and the ordered selectedSeatsUX list in
 * step. The proceed button checks the count, then opens the transit screen, or the passenger
 * screen for a logged-in user; otherwise showUserLoginWindow offers a login discount, and
 * onActivityResult continues after a successful login. Seat lists travel between screens through
 * public static fields, not through the intent.
 */
package com.cyrorio.corporate;

import android.annotation.SuppressLint;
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
 * The activity is its own listener for app bar offset changes, which swap the header, and for seat
 * taps. The proceed button and the dialog buttons use separate anonymous listeners.
 */
public class SelectSeatsSixReturnActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    private static final String TAG = "SelectSeatsSixReturnActivity";
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<HashMap<String, String>>();
    private Toolbar toolbar;
    private HeaderView toolbarHeaderView;
    private HeaderView floatHeaderView;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    /**
     * True while toolbarHeaderView is hidden. It starts false, so the first callback with a partly
     * expanded bar hides the header and flips this to true.
     */
    private boolean isHideToolbarView = false;
    private RobotoTextView pickup_state_full;
    private RobotoTextView pickup_terminal_full;
    private RobotoTextView tvTravelDate_full;
    private RobotoTextView destination_state_full;
    private RobotoTextView destination_terminal_full;
    private RobotoTextView tvTravelerNumber_full;
    private RobotoTextView pickup_state;
    private RobotoTextView tvTravelDate;
    private RobotoTextView destination_state;
    private RobotoTextView tvTravelerNumber;
    /**
     * Filled by setData from the stored terminals. They stay empty when no "-" or "=" separator is
     * found, and setData then shows the whole stored string instead.
     */
    private String state_pick_up = "";
    private String terminal_pick_up = "";
    private String state_destination = "";
    private String terminal_destination = "";
    private String travel_date_trim = "";
    private AVLoadingIndicatorView avloadingIndicatorView;
    private LinearLayout llBusIcon;
    private AppDbManager dataManager;
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Built by the proceed button from the isSeatSelected flags in ascending seat number, each map
     * holding the number under the key "availableSeatNumber".
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<HashMap<String, String>>();
    /**
     * This class only reads these public static fields. When the user proceeds, they are handed on
     * to the static fields of the next screen.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    public static ArrayList<HashMap<String, String>> allSeatsTransit;
    public static ArrayList<HashMap<String, String>> allVechileDetails;
    public static ArrayList<HashMap<String, String>> allVechileDetailsReturn;
    public static JSONArray obj_array_return;
    /**
     * Picked seats in selection order, each a map whose key "selectedSeatsUX" holds the seat
     * number as text. Index 0 is both the main booker's seat and the slot removed when the list
     * is full.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<HashMap<String, String>>();
    private PreferenceHelper preferenceHelper;
    // seats starts
    private List<Integer> availableSeats = new ArrayList<Integer>();
    /**
     * Seat numbers from the return trip's details that are held back for distancing. They are
     * applied only when the social distancing preference is on. If loading failed in onCreate, the
     * list keeps its empty default.
     */
    private List<Integer> excludedSeats = new ArrayList<Integer>();
    /**
     * Per-seat availability. setSeats sets it, setExcludedSeats clears it, and only seats 1 to 6
     * are ever set to true.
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
    /**
     * True while the seat is picked. selectSeatUX sets it for seats 1 to 14, and the two unselect
     * methods clear it only for seats 1 to 6.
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
    /**
     * Set only by setExcludedSeats. It decides which toast a tap on an unavailable seat shows.
     */
    private boolean isSeatExcluded_1 = false;
    private boolean isSeatExcluded_2 = false;
    private boolean isSeatExcluded_3 = false;
    private boolean isSeatExcluded_4 = false;
    private boolean isSeatExcluded_5 = false;
    private boolean isSeatExcluded_6 = false;
    /**
     * Parsed in setupUI from getAdult_Child_Count. It is the exact number of seats that proceed
     * requires and the size limit of selectedSeatsUX.
     */
    private int total_seats_selected;
    /**
     * Number of seats currently picked. Each select adds one and each unselect removes one, so
     * after a full tap it equals selectedSeatsUX's size, even when a pick replaces the oldest one.
     */
    private int seat_selected = 0;
    /**
     * Tap targets for seats 1 to 14. Only the first six get a click listener in setupUI.
     */
    private LinearLayout bus_ll_1;
    private LinearLayout bus_ll_2;
    private LinearLayout bus_ll_3;
    private LinearLayout bus_ll_4;
    private LinearLayout bus_ll_5;
    private LinearLayout bus_ll_6;
    private LinearLayout bus_ll_7;
    private LinearLayout bus_ll_8;
    private LinearLayout bus_ll_9;
    private LinearLayout bus_ll_10;
    private LinearLayout bus_ll_11;
    private LinearLayout bus_ll_12;
    private LinearLayout bus_ll_13;
    private LinearLayout bus_ll_14;
    /**
     * Seat images, switched between the unbooked, selected and distanced drawables as the seat
     * state changes.
     */
    private ImageView bus_image_1;
    private ImageView bus_image_2;
    private ImageView bus_image_3;
    private ImageView bus_image_4;
    private ImageView bus_image_5;
    private ImageView bus_image_6;
    private ImageView bus_image_7;
    private ImageView bus_image_8;
    private ImageView bus_image_9;
    private ImageView bus_image_10;
    private ImageView bus_image_11;
    private ImageView bus_image_12;
    private ImageView bus_image_13;
    private ImageView bus_image_14;
    private RobotoRegularTextView bus_selected_seats_tv;
    /**
     * This activity itself, used as the context for dialogs, toasts and intents.
     */
    private Context activity;
    /**
     * Read from the launching intent. It selects the transit screen on proceed and the route-name
     * header in setTransitData.
     */
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    /**
     * Departure and return trip details. The return one supplies the seats, departure time and
     * vehicle name, and showUserLoginWindow reloads both to add up fares.
     */
    private BusDetailsModel busDetailsModel;
    private BusDetailsModel returnBusDetailsModel;
    private SeatLoaders seatLoaders;
    private JSONArray array;
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;
    private ImageView img_seat_booked_description;
    private AppCompatButton button_proceed;
    /**
     * Set from the default night mode before the theme is applied. It is read wherever an unbooked
     * seat image or the seat map background is drawn.
     */
    private boolean isNightMode = false;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views use it. The same check fixes which unbooked images are used from then on.
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_seats_six_activity);
        preferenceHelper = PreferenceHelper.getInstance(this);
        seatLoaders = new SeatLoaders(this);
        activity = this;
        dataManager = new AppDbManager(activity);
        selectedSeatsUX.clear();
        Intent i = getIntent();
        // Both extras are cast from Serializable to a primitive boolean, so each must be present.
        // A missing extra yields null, and unboxing it throws.
        isHasTransit = (boolean) i.getSerializableExtra("isHasTransit");
        isInternational = (boolean) i.getSerializableExtra("isInternational");
        i.getStringExtra("terminalsArrayTransitDepartures");
        i.getStringExtra("terminalsArrayTransitReturn");
        // The seat lists come from the return trip. If any call here fails, the catch only logs,
        // and the lists keep their empty defaults, so setSeats later marks no seat as available.
        try {
            returnBusDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getReturnTripId());
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
            availableSeats = returnBusDetailsModel.getAvailableSeats();
            excludedSeats = returnBusDetailsModel.getActualExcludedSeats();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " bus details is null: ");
        }
        // The background step does no work, so this simply runs setupUI from onPostExecute on the
        // main thread after onCreate has returned, inside the catch there.
        new GetRequestedForums("").execute();
    }


    /**
     * Finds every view, wires the proceed button and the seat taps, reads the passenger count and
     * fills the header. It is called once, from GetRequestedForums.onPostExecute, so any exception
     * thrown here ends in a toast and finish().
     */
    @SuppressLint("WrongConstant")
    private void setupUI() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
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
        button_proceed = (AppCompatButton) findViewById(R.id.button_proceed);

        button_proceed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // seat_selected follows selectedSeatsUX's size, so this passes only when exactly
                // total_seats_selected seats are picked. With 3 passengers and 2 picks, the toast
                // below asks for 3 seats.
                if (seat_selected == total_seats_selected) {
                    // Rebuilds the picks in ascending seat number from the flags. selectedSeatsUX,
                    // by contrast, keeps the order of the taps.
                    if (isSeatSelected_1) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "1");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_2) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "2");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_3) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "3");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_4) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "4");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_5) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "5");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_6) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "6");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_7) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "7");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_8) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "8");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_9) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "9");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_10) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "10");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_11) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "11");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_12) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "12");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_13) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "13");
                        selectedSeats.add(m);
                    }
                    if (isSeatSelected_14) {
                        HashMap<String, String> m = new HashMap<>();
                        m.put("availableSeatNumber", "14");
                        selectedSeats.add(m);
                    }


                    // returnBusDetailsModel is null when loading failed in onCreate. In that case
                    // the screen closes instead of moving on.
                    if (selectedSeatsUX != null && returnBusDetailsModel != null) {
                        // Transit trips skip the login check. They hand the departure, transit and
                        // return seat lists plus obj_array_return to the transit screen's static
                        // fields before starting it.
                        if (isHasTransit) {
                            SelectBusTransitReturnActivity.allSeatsDeparture = allSeatsDeparture;
                            SelectBusTransitReturnActivity.allSeatsTransit = allSeatsTransit;
                            SelectBusTransitReturnActivity.allSeatsReturn = selectedSeatsUX;
                            SelectBusTransitReturnActivity.obj_array_return = obj_array_return;
                            Intent intent = new Intent(activity, SelectBusTransitReturnActivity.class);
                            intent.putExtra("isHasTransit", isHasTransit);
                            intent.putExtra("isInternational", isInternational);
                            startActivity(intent);
                        } else {
                            // The user counts as logged in only when the stored mobile is
                            // non-null, non-empty and not the text "null" in any letter case.
                            if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper
                                    .getLoginMobile()
                                    .equalsIgnoreCase("null")) {

                                // Index 0, the earliest seat still held, is saved as the main
                                // booker's seat. The same save-and-launch steps also appear in the
                                // dialog's No button and in onActivityResult, so a change here
                                // needs the same change in both places.
                                preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                                preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
                                preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());
                                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                                PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
                                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                startActivity(intent);
                            } else {
                                // Not logged in: the dialog lets the user choose between logging
                                // in and continuing without it.
                                showUserLoginWindow();
                            }
                        }

                    } else {
                        finish();
                    }
                } else {
                    // The message states the required total, not how many seats are still missing.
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
        // Parsed before the seat listeners are attached, so every tap sees the count. Text that is
        // not an integer throws NumberFormatException, which onPostExecute turns into a toast and
        // finish().
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // Only seats 1 to 6 respond to taps. The views for seats 7 to 14 are found above but are
        // given no listener.
        bus_ll_1.setOnClickListener(this);
        bus_ll_2.setOnClickListener(this);
        bus_ll_3.setOnClickListener(this);
        bus_ll_4.setOnClickListener(this);
        bus_ll_5.setOnClickListener(this);
        bus_ll_6.setOnClickListener(this);

        // The collapsing title is blanked so the header views carry the route text. The offset
        // listener swaps those headers as the bar scrolls.
        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);
        // setData writes into the header and seat views found above, so it must come after all the
        // findViewById calls.
        setData();

        // Runs after setData so that the seat map background and the legend image follow the
        // theme.
        setDayNightMode();
    }

    /**
     * Picks the night or day variant of the seat map background and of the unbooked legend image.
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
     * Fills the route, date and traveller labels, then marks the seats. The pickup labels come
     * from the stored destination terminal and the destination labels from the stored pickup
     * terminal, so the two ends are swapped relative to the stored names. setTransitData may call
     * this again with isHasTransit briefly set to false.
     */
    private void setData() {
        String s = preferenceHelper.getDestination_Terminal().trim();
        String d = preferenceHelper.getPick_up_terminal().trim();
        preferenceHelper.getTravel_Return_Date().trim();

        // Splits on the first "-": "StateA-Terminal B" gives state "StateA" and terminal "Terminal
        // B". With no "-", "=" is tried, and the terminal is the text after it, trimmed. So
        // "StateA= Terminal B" gives "StateA" and "Terminal B", and "StateA=" gives an empty
        // terminal. With neither sign the state stays empty and the whole string is shown below.
        int pos = s.indexOf("-");
        if (pos != -1) {
            state_pick_up = s.substring(0, pos);
            terminal_pick_up = s.substring(pos + 1);
        } else {
            int pos_Alternate = s.indexOf("=");
            if (pos_Alternate != -1) {
                state_pick_up = s.substring(0, pos_Alternate);
                terminal_pick_up = s.substring(pos_Alternate + 1).trim();
            }
        }

        int posD = d.indexOf("-");
        if (posD != -1) {
            state_destination = d.substring(0, posD);
            terminal_destination = d.substring(posD + 1);
        } else {
            int posD_Alternate = d.indexOf("=");
            if (posD_Alternate != -1) {
                state_destination = d.substring(0, posD_Alternate);
                terminal_destination = d.substring(posD_Alternate + 1).trim();
            }
        }

        // With no state parsed, the pickup labels show the whole stored destination terminal, and
        // the terminal line keeps its layout visibility. A leading "-" also lands here: "-Terminal
        // B" parses to an empty state, so "-Terminal B" is shown whole.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);
            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else {
            pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
            pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
        }

        // Same fallback for the destination, using the whole stored pickup terminal.
        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);
            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);

        } else {
            destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
            destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
        }

        // While travel_date_trim is empty, both date labels show the stored return date as it is.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }

        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());
        // setSeats must run before setExcludedSeats. Exclusion clears the availability that
        // setSeats sets, so the reverse order would make distanced seats bookable again.
        setSeats();

        // Distanced seats are applied only when the social distancing preference is on. Otherwise
        // the excluded list is ignored.
        if (preferenceHelper.getIsSocialDistancing()) {
            setExcludedSeats();
        }

        // For transit trips, the header just filled is overwritten with the return trip's route
        // name and departure date.
        if (isHasTransit) {
            setTransitData();
        }
    }

    /**
     * Replaces the header with the return trip's route name and formatted departure date. When
     * returnBusDetailsModel is null, the header is left as setData filled it, but the traveller
     * count is still refreshed at the end.
     */
    private void setTransitData() {
        if (returnBusDetailsModel != null) {
            String routeName = returnBusDetailsModel.getRouteName();
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(returnBusDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(returnBusDetailsModel.getDepartureDate()));

            // The route name is split on the three-character "==>". For example, "A (X)==>B (Y)"
            // gives pickup "A (X)" and destination "B (Y)", which is why the destination starts at
            // pos + 3.
            int pos = routeName.indexOf("==>");
            if (pos != -1) {
                String s = routeName.substring(0, pos);
                String destination = routeName.substring(pos + 3);
                pickup_state_full.setText(s);
                pickup_terminal_full.setText(s);
                destination_state_full.setText(destination);
                destination_terminal_full.setText(destination);
                pickup_state.setText(s);
                destination_state.setText(destination);


                // The short labels drop everything from the first "(". "A (X)" becomes "A " with
                // the trailing space kept, while the full labels keep the whole text.
                int open = s.indexOf("(");
                if (open != -1) {
                    String pick = s.substring(0, open);
                    pickup_state.setText(pick);
                }
                int bracket = destination.indexOf("(");
                if (bracket != -1) {
                    String dest = destination.substring(0, bracket);
                    destination_state.setText(dest);
                }
            } else {
                // With no separator, the state labels are made visible again and the header falls
                // back to setData. isHasTransit is cleared for that call so setData does not come
                // back here, and the finally restores it even if setData throws. setData also
                // reapplies the seat flags and images.
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
                isHasTransit = false;
                try {
                    setData();
                } finally {
                    isHasTransit = true;
                }
            }
        }
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }

    /**
     * Marks each listed seat from 1 to 6 as available and draws it unbooked for the current theme.
     * Numbers outside 1 to 6 are ignored. Seats not listed keep the layout's image with
     * availability false, so tapping them shows the booked toast. A null or empty list changes
     * nothing.
     */
    private void setSeats() {
        // Seats

        if (availableSeats != null && availableSeats.size() > 0) {
            for (Integer seatNumber : availableSeats) {
                int i = seatNumber;
                String available_number = String.valueOf(i);
                if (available_number.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode) {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (available_number.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode) {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (available_number.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode) {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (available_number.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode) {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (available_number.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode) {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (available_number.equalsIgnoreCase("6")) {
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
     * Turns each listed seat from 1 to 6 into a distanced seat: not available, flagged as excluded
     * and drawn with the distanced icon. Other numbers fall through the switch untouched. A null
     * or empty list changes nothing.
     */
    private void setExcludedSeats() {
        if (excludedSeats != null && excludedSeats.size() > 0) {
            for (Integer excludeSeat : excludedSeats) {
                int i = excludeSeat;
                switch (i) {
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
                }
            }

        }
    }

    /**
     * Counts the tap first, then records the seat. Once the list already holds
     * total_seats_selected entries, the seat at index 0 is dropped and the new one is appended,
     * so the oldest pick is the next to be replaced. With 2 passengers, picking 3 then 5 gives [3,
     * 5] and a counter of 2. Picking 6 raises the counter to 3, unSelectSeatUX2("3") brings it
     * back to 2, and the list becomes [5, 6]. Picking 1 next replaces 5, giving [6, 1].
     */
    private void selectSeatUX(String seatSelectedNum) {
        seat_selected++;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
        // Images and flags are set for seats 1 to 14. A number outside that range changes no flag
        // and no image, but it still goes into the list below and still counts.
        if (seatSelectedNum.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        } else if (seatSelectedNum.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }

        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seatSelectedNum);
            selectedSeatsUX.add(map);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // Replace the first selected seat with the new one
            String seatToRemove = selectedSeatsUX.get(0).get("selectedSeatsUX");
            // Uses the variant that leaves the list alone, since remove(0) below drops that
            // same slot. Removing the entry here as well would drop a second seat.
            unSelectSeatUX2(seatToRemove);
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seatSelectedNum);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }
    }

    /**
     * Releases a seat the user tapped again. It lowers the counter, redraws the seat as unbooked
     * for the theme, clears its flag and removes its entry from selectedSeatsUX. The list then has
     * a free slot, so the next pick is appended instead of replacing index 0. Only seats 1 to 6
     * get the image and flag reset.
     */
    private void unSelectSeatUX(String seatSelectedNum) {
        //Deduct one seat from seat_selected Counter
        --seat_selected;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seatSelectedNum.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        }

        // Entries are compared after trimming and removed in place, which shifts later entries
        // down one index. Removing "5" from [3, 5, 6] leaves [3, 6], with 6 now at index 1 and 3
        // still first in line to be replaced.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String seatSelectedNumOld = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (seatSelectedNumOld.equalsIgnoreCase(seatSelectedNum)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + seatSelectedNumOld);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Passes the seat's current flags by value. determineSeatAvailability decides from that
     * snapshot, and the select or unselect call it makes then updates the fields themselves.
     */
    @Override
    public void onClick(View v) {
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

        }
    }

    /**
     * An available seat toggles: an unpicked seat is selected and a picked seat is released. An
     * unavailable seat only gets a toast, distanced or booked depending on the excluded flag.
     * Excluded seats reach the distanced branch because setExcludedSeats clears their availability
     * in the same step that sets the flag.
     */
    private void determineSeatAvailability(boolean isSeatAvailable, boolean isSeatSelected, boolean isSeatExcluded,
                                              String seatNumber) {
        if (isSeatAvailable) {
            if (!isSeatSelected) {
                selectSeatUX(seatNumber);
            } else {
                unSelectSeatUX(seatNumber);
            }
        } else if (isSeatExcluded){
            Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same reset as unSelectSeatUX but leaves selectedSeatsUX untouched; selectSeatUX removes
     * the list slot itself. The counter still drops here, so after a replacement it stays at
     * total_seats_selected.
     */
    private void unSelectSeatUX2(String seatSelectedNum) {
        //Deduct one seat from seat_selected Counter
        --seat_selected;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        // Image and flag resets cover seats 1 to 6 only. Any other number just lowers the counter.
        if (seatSelectedNum.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seatSelectedNum.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        }
    }

    /**
     * The toolbar's up arrow acts as back. The item is still passed to the superclass afterwards,
     * and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Shows the compact toolbar header only while the app bar is fully collapsed. The flag makes
     * each visibility change happen once per transition instead of on every offset.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // With a scroll range of 300, an offset of -300 gives 1 (collapsed) and -150 gives 0.5. A
        // range of 0 gives 0/0, which is NaN; NaN fails both tests below, so nothing changes.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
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
     * Replaces every run of digits with the default locale's grouped form. In an English locale
     * "4000.0" becomes "4,000.0". Digits after the point are kept as they are.
     */
    public String formatNumbers(String value) {
        // The lookbehind rejects a run that follows a digit or a point, so fraction digits are
        // left as they are. Double.toString switches to exponent form from ten million up, so
        // "1.2E7" comes through unchanged: only "1" and "7" match, and each formats to itself.
        Pattern noPattern = Pattern.compile("(?<![.\\d])\\d+");
        Matcher matcher = noPattern.matcher(value);
        // getInstance uses the device's default locale, so the separators vary. In a German
        // locale, for example, 4000 becomes "4.000".
        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, formatter.format(Double.parseDouble(matcher.group())));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Does no background work. Its only effect is to run setupUI on the main thread once the empty
     * background step returns.
     */
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {
        private String student_id;
        private String course_id;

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
            if (result != null) {
                try {
                    // doInBackground returns an empty string, never null, so this always runs.
                    // Anything thrown inside setupUI is caught here; the steps after the failing
                    // one are skipped, so a message is shown and the screen closes.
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
     * Builds a dialog offering a login, showing the discount that logging in would bring, worked
     * out from both trips' fares and the stored passenger counts. Yes opens the login screen for a
     * result. No continues to passenger details by the same steps as the logged-in path.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        // Neither back nor a tap outside closes the dialog, so one of the two buttons must be
        // used.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Both trip details are reloaded here, replacing the models set in onCreate, and the No
        // button and onActivityResult then use the reloaded return model.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
        returnBusDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getReturnTripId());

        RobotoTextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = (AppCompatButton) dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);

        String fareDepTotal_str = String.valueOf(busDetailsModel.getFarePrice());
        String fareTotalRet_str = String.valueOf(returnBusDetailsModel.getFarePrice());
        String currency = busDetailsModel.getCurrency();
        // Each total adds the departure value and the return value. These parses sit outside the
        // try below, so a NumberFormatException from them leaves this method before the dialog is
        // shown.
        double fare_total = Double.parseDouble(fareDepTotal_str) + Double.parseDouble(fareTotalRet_str);

        String appDepTotal_str = String.valueOf(busDetailsModel.getAppFare());
        String appTotalRet_str = String.valueOf(returnBusDetailsModel.getAppFare());
        double appFare_total = Double.parseDouble(appDepTotal_str) + Double.parseDouble(appTotalRet_str);

        String childDepTotal_str = String.valueOf(busDetailsModel.getChildFare());
        String childTotalRet_str = String.valueOf(returnBusDetailsModel.getChildFare());
        double childFare_total = Double.parseDouble(childDepTotal_str) + Double.parseDouble(childTotalRet_str);
        try {
            // The combined, adult and child counts are parsed as doubles. A count that is not a
            // number falls to the outer catch, which shows the message without an amount.
            double Adult_Child_Count = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double adultCountNum = Double.parseDouble(preferenceHelper.getAdult_Count());
            double childCountValue = Double.parseDouble(preferenceHelper.getChild_Count());

            // totoalFare is only logged and takes no part in the discount.
            double totoalFare = fare_total * Adult_Child_Count;
            AppLog.Log("TAG", "total_terminal_price :" + totoalFare);
            // Adults save the regular fare minus the app fare, and children save the regular fare
            // minus the child fare. With combined fares of 10000, app fares of 9000 and child
            // fares of 8000, 2 adults and 1 child give (10000-9000)*2 = 2000 plus (10000-8000)*1 =
            // 2000, which is 4000.
            double totalFare_adult = fare_total * adultCountNum;
            double total_AppFare_Adult = appFare_total * adultCountNum;
            double discount_Adult = totalFare_adult - total_AppFare_Adult;
            AppLog.Log("TAG", "Adult Discount :" + discount_Adult);
            double totalFare_Child = fare_total * childCountValue;
            double totalFare_AppFare_Child = childFare_total * childCountValue;
            double discount_Child = totalFare_Child - totalFare_AppFare_Child;
            AppLog.Log("TAG", "Child Discount :" + discount_Child);
            double discount_total = discount_Adult + discount_Child;
            // Rounds to two decimals by way of hundredths: 1234.567 becomes 123456.7, rounds to
            // 123457, then divides back to 1234.57.
            long discount_total_round = Math.round(discount_total * 100);
            double discount_net = (double) discount_total_round / 100;
            try {
                // discount_net + "" uses Double.toString, so a discount of 4000 shows as "4,000.0"
                // after formatNumbers in an English locale, preceded by the departure trip's
                // currency.
                tv_discount_amount.setText("Login to enjoy a discount of " + currency + " " + formatNumbers(discount_net + ""));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                tv_discount_amount.setText("Login to enjoy discount");
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login screen reports back through onActivityResult under LOGIN_REQUEST. The
                // dialog closes whatever the outcome.
                Intent intent = new Intent(activity, StartActivity.class);
                startActivityForResult(intent, LOGIN_REQUEST);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        btnLoginNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continuing without login repeats the save-and-launch steps of the proceed
                // button's logged-in branch, with index 0 as the main booker's seat.
                preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
                preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());

                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Request code that onActivityResult matches to recognise the result of the login screen.
     */
    static final int LOGIN_REQUEST = 10;

    /**
     * Only a RESULT_OK from the login request moves on. Any other result leaves the user on this
     * screen, with the picks and flags unchanged.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        if (requestCode == LOGIN_REQUEST) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // Same steps as the proceed button's logged-in branch: save the earliest held
                // seat, the return departure time and the vehicle name, then fill the passenger
                // screen's static seat lists and start it.
                preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
                preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());

                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;

                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
            }
        }
    }

}
