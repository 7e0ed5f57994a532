/*
 * Shows the seat map for the transit leg of a bus trip and lets the rider pick as many seats as
 * the stored adult-plus-child count. onCreate picks a day or night theme, reads the transit flags
 * from the intent and loads bus details for the stored transit trip id. An AsyncTask then runs
 * setupUI on the main thread; setupUI binds the views, attaches the listeners and calls setData to
 * fill the route labels and seat icons. Seat taps go through selectSeatUX and unSelectSeatUX,
 * which keep the per-seat flags, the seat_selected counter and the selectedSeatsUX list in step.
 * On proceed, the selection is handed to the return-bus screen or the passenger-details screen
 * through their static fields, and a login prompt comes first when a logged-out rider is on trip
 * type "0".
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements AppBarLayout.OnOffsetChangedListener so that collapsing the app bar can show or hide
 * toolbarHeaderView; setupUI registers this instance after the views are bound.
 */
public class SelectSeatsSixTransitActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    private static final String TAG = "SelectSeatsSixTransitActivity";

    /**
     * Toggled only by onOffsetChanged. It starts false, so the first partly expanded offset hides
     * toolbarHeaderView and sets it to true, and a fully collapsed offset then shows the header
     * again and sets it back to false.
     */
    private boolean isHideToolbarView = false;
    Toolbar toolbar;
    /**
     * Set to this in onCreate and used as the Context for toasts, intents, drawables and the login
     * dialog.
     */
    Context activity;
    private PreferenceHelper preferenceHelper;
    private AppDbManager dataManager;
    private SeatLoaders seatLoaders;

    /**
     * The _full views and the short views below receive the same route, date and traveller text.
     * In transit mode the short state views get the name cut before "(", while the _full ones keep
     * the whole name.
     */
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full, destination_terminal_full, tvTravelerNumber_full;
    private RobotoTextView pickup_state, tvTravelDate, destination_state, tvTravelerNumber;

    /**
     * Filled by setData from the split terminal strings. An empty state means no "-" or "=" was
     * found, and setData then shows the whole stored string instead.
     */
    private String state_pick_up = "";
    private String terminal_pick_up = "";
    private String state_destination = "";
    private String terminal_destination = "";
    private String travel_date_trim = "";

    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;

    AVLoadingIndicatorView avloadingIndicatorView;
    private AppCompatButton button_proceed;

    /**
     * One container and one icon per seat position, 1 to 14. In setupUI, click listeners are
     * attached to containers 1 to 6, and setSeats and setExcludedSeats change only icons 1 to 6.
     */
    private LinearLayout ll_AllBackSeatBus, bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14;
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7,bus_image_8,bus_image_9 ,bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14;
    private LinearLayout llBusIcon;
    private ImageView img_seat_booked_description;

    private RobotoRegularTextView bus_selected_seats_tv;

    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * Not filled in this class. The proceed button and the login paths copy this reference into
     * the next screen's static fields unchanged.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    public static JSONArray obj_array_return;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    /**
     * Filled on proceed with one map per selected seat flag, under the key "availableSeatNumber",
     * in ascending seat order from 1 to 14.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    /**
     * Seats in the order they were picked, oldest first, each as a map with the key
     * "selectedSeatsUX" holding the seat number string. selectSeatUX keeps its size at most
     * total_seats_selected, and this list is what the next screen receives as the transit seats.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    /**
     * Seat numbers reported free by the bus details; setSeats turns them into the isSeatAvailable
     * flags. If loading fails in onCreate it stays an empty list, so no seat can be picked.
     */
    private List<Integer> availableSeatsInt = new ArrayList<>();
    private JSONArray array;

    /**
     * True only when setSeats found this seat number in availableSeatsInt. A tap on a seat whose
     * flag is false shows the "seat booked" toast instead of selecting it.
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
     * Set by selectSeatUX and cleared by unSelectSeatUX or unSelectSeatUX2. The seat listeners
     * read these flags to decide between select and unselect, and the proceed button reads them to
     * build selectedSeats.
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
     * Count of currently selected seats. It goes up in selectSeatUX and down in both unselect
     * methods, so replacing the oldest seat leaves it unchanged. Proceed is allowed only when it
     * equals total_seats_selected.
     */
    private int seat_selected = 0;

    /**
     * Read from the intent and passed on to every next screen. When true, setData ends by calling
     * setTransitData, which replaces the route and date labels with values from busDetailsModel.
     */
    private boolean isHasTransit = false;
    private boolean isInternational = false;

    /**
     * Chosen once in onCreate from the default night mode. It picks the night or day seat
     * backgrounds and "unbooked" icons wherever a seat is drawn as free.
     */
    private boolean isNightMode = false;

    /**
     * The work is split in two: onCreate sets the theme and loads data, and every view lookup
     * waits for setupUI in the AsyncTask callback. Code that needs the views must therefore not
     * run directly in onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must come before super.onCreate and setContentView, or the inflated layout
        // would use the manifest theme instead of the day or night style.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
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

        Intent intent = getIntent();
        // Both extras are cast to boolean, so a caller that leaves out either one causes a
        // NullPointerException on unboxing before any view is set up.
        isHasTransit = (boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (boolean) intent.getSerializableExtra("isInternational");
        intent.getStringExtra("terminalsArrayTransitDepartures");
        intent.getStringExtra("terminalsArrayTransitReturn");

        // If the details cannot be loaded or are null, the exception is only logged.
        // busDetailsModel then stays null, availableSeatsInt stays empty and excludedSeats stays
        // null, so every seat reads as booked and proceed calls finish() because of the null check
        // there.
        try{
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitTripId());
            availableSeatsInt = busDetailsModel.getAvailableSeats();
            excludedSeats = busDetailsModel.getActualExcludedSeats();
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" bus details model");
        }

        // setupUI runs from this task's onPostExecute on the main thread, after onCreate has
        // returned. doInBackground returns "", so the response is never null and setupUI is always
        // reached. Any exception inside setupUI is caught there; a message is shown and the
        // screen closes rather than stay partly wired.
        new GetRequestedForums("").execute();
    }

    /**
     * Seats marked by setExcludedSeats with the distanced-seat icon; the field is null until the
     * bus details load.
     */
    private List<Integer> excludedSeats;

    /**
     * Must run after setContentView, and once only, since it resolves every view, sets all the
     * listeners and fills the screen through setData and setDayNightMode. An exception here is
     * caught by the AsyncTask's onPostExecute.
     */
    private void setupUI() {
        toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar has to come first so that the getSupportActionBar calls below return
        // this toolbar rather than null.
        setSupportActionBar(toolbar);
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
        // On tap: first check that exactly the required number of seats are chosen, then record
        // the flags, then route to the next screen by trip type and login state.
        button_proceed.setOnClickListener(view -> {
                // Example: with a count of 3 and two seats chosen, 2 != 3, so the toast below asks
                // for 3 seats and nothing moves on.
                if (seat_selected == total_seats_selected) {
                    // Each set flag appends one entry, so with seats 5 and 2 selected the list
                    // gains "2" then "5", whatever order they were tapped in. The order of tapping
                    // is kept only in selectedSeatsUX.
                    if(isSeatSelected_1){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(1));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_2){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(2));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_3){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(3));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_4){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(4));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_5){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(5));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_6){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(6));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_7){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(7));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_8){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(8));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_9){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(9));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_10){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(10));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_11){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(11));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_12){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(12));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_13){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(13));
                        selectedSeats.add(seatNumber_Map);
                    }
                    if(isSeatSelected_14){
                        HashMap<String, String> seatNumber_Map = new HashMap<>();
                        seatNumber_Map.put("availableSeatNumber", String.valueOf(14));
                        selectedSeats.add(seatNumber_Map);
                    }
                    // selectedSeatsUX is created at declaration and never reassigned here, so in
                    // practice this hinges on busDetailsModel; when the details did not load, the
                    // screen just closes.
                    if (selectedSeatsUX != null && busDetailsModel != null) {
                        // Any trip type other than "0" goes to the return-bus selection. The
                        // static fields are assigned before startActivity so the next screen can
                        // read them when it is created.
                        if (!preferenceHelper.getTripType().equalsIgnoreCase("0")) {
                            SelectBusReturnActivity.allSeatsDeparture = allSeatsDeparture;
                            SelectBusReturnActivity.allSeatsTransit = selectedSeatsUX;
                            SelectBusReturnActivity.obj_array_return = obj_array_return;

                            Intent intent1 = new Intent(activity, SelectBusReturnActivity.class);
                            intent1.putExtra("isHasTransit",isHasTransit);
                            intent1.putExtra("isInternational",isInternational);
                            startActivity(intent1);
                        } else {
                            // A null mobile, an empty one or the literal text "null" all count as
                            // logged out, and that case gets the login prompt instead of going
                            // straight to passenger details.
                            if(preferenceHelper.getLoginMobile() == null || TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null")){
                                showUserLoginWindow();
                            }else{
                                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                                PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;

                                Intent intent2 = new Intent(activity, PassengersDetailsActivity.class);
                                intent2.putExtra("isHasTransit",isHasTransit);
                                intent2.putExtra("isInternational",isInternational);
                                startActivity(intent2);
                            }
                        }
                    } else {
                        finish();
                    }
                } else {
                    // Shown when seat_selected is below or above the required count, and it tells
                    // the rider the full number needed.
                    Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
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

        // Parsed from the stored adult-plus-child count. A non-numeric value throws
        // NumberFormatException, which the catch in onPostExecute takes (it closes the screen), so
        // the seat listeners below are never set. The proceed listener above reads this field only
        // when clicked, so assigning it after that listener is fine.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // Each seat listener follows the same three-way rule: a seat that is not free shows a
        // toast, a free unselected seat is selected, and a free selected seat is released.
        bus_ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_1) {
                    if (!isSeatSelected_1) {
                        selectSeatUX("1");
                    } else {
                        unSelectSeatUX("1");
                    }
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same rule for seat 2, using its own availability and selection flags.
        bus_ll_2.setOnClickListener(view -> {
            if (isSeatAvailable_2) {
                if (!isSeatSelected_2) {
                    selectSeatUX("2");
                } else {
                    unSelectSeatUX("2");
                }
            } else {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        });

        // Same rule for seat 3.
        bus_ll_3.setOnClickListener(view -> {
            if (isSeatAvailable_3) {
                if (!isSeatSelected_3) {
                    selectSeatUX("3");
                } else {
                    unSelectSeatUX("3");
                }
            } else {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        });

        // Same rule for seat 4.
        bus_ll_4.setOnClickListener(view -> {
            if (isSeatAvailable_4) {
                if (!isSeatSelected_4) {
                    selectSeatUX("4");
                } else {
                    unSelectSeatUX("4");
                }
            } else {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        });

        // Same rule for seat 5.
        bus_ll_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_5) {
                    if (!isSeatSelected_5) {
                        selectSeatUX("5");
                    } else {
                        unSelectSeatUX("5");
                    }
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same rule for seat 6.
        bus_ll_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_6) {
                    if (!isSeatSelected_6) {
                        selectSeatUX("6");
                    } else {
                        unSelectSeatUX("6");
                    }
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        // An empty title leaves the collapsing toolbar without text of its own; the route and date
        // live in the header views filled by setData.
        collapsingToolbarLayout.setTitle("");

        // Registered only after toolbarHeaderView is bound, because onOffsetChanged changes its
        // visibility.
        appBarLayout.addOnOffsetChangedListener(this);

        // setData fills the labels and seat icons before setDayNightMode sets the seat background
        // and the legend icon.
        setData();
        setDayNightMode();
    }

    /**
     * Sets only the seat-area background and the legend image; setSeats and the unselect methods
     * already pick the per-seat icons from isNightMode.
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
     * Fills the route, date and traveller labels from preferences, then draws the seats. It runs
     * again from setTransitData with isHasTransit cleared, so it must stay safe to call twice.
     */
    private void setData() {
        // The pick-up label is taken from the stored destination terminal and the destination
        // label from the stored pick-up terminal, and the date below comes from the return date,
        // so this screen lists them in that order.
        String pickUpTerminal = preferenceHelper.getDestination_Terminal().trim();
        String destinationTerminal = preferenceHelper.getPick_up_terminal().trim();
        preferenceHelper.getTravel_Return_Date().trim();

        // Split "state-terminal" or "state= terminal" into its parts
        int index = pickUpTerminal.indexOf("-");
        // Splits at the first "-" without trimming. Example: "Alpha-Beta Park" gives state "Alpha"
        // and terminal "Beta Park". A string with no "-" falls through to the "=" form, and one
        // with neither leaves the state empty.
        if (index != -1) {
            state_pick_up = pickUpTerminal.substring(0, index);
            terminal_pick_up = pickUpTerminal.substring(index + 1);
        } else {
            int eqIndex = pickUpTerminal.indexOf("=");
            if (eqIndex != -1) {
                state_pick_up = pickUpTerminal.substring(0, eqIndex);
                // eqIndex + 1 skips the "=" and the rest is trimmed. Example: "Alpha= T1" gives
                // state "Alpha" and terminal "T1". A value ending in "=" gives an empty
                // terminal.
                terminal_pick_up = pickUpTerminal.substring(eqIndex + 1).trim();
            }
        }
        // Same split for the destination side: the first "-" wins, and "=" is tried only when no
        // "-" exists.
        int dIndex = destinationTerminal.indexOf("-");
        if (dIndex != -1) {
            state_destination = destinationTerminal.substring(0, dIndex);
            terminal_destination = destinationTerminal.substring(dIndex + 1);
        } else {
            int dEqIndex = destinationTerminal.indexOf("=");
            if (dEqIndex != -1) {
                state_destination = destinationTerminal.substring(0, dEqIndex);
                terminal_destination = destinationTerminal.substring(dEqIndex + 1).trim();
            }
        }

        // With no separator the whole trimmed string goes into both state views, and the terminal
        // view keeps its layout visibility.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);
            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else {
            pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
            pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
        }
        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);
            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        } else {
            destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
            destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
        }
        // travel_date_trim is not assigned in this class, so the stored return date is what these
        // views show unless setTransitData later replaces it.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }
        // Example: a count of "2" with a stored text of "Travellers" shows "2 Travellers".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());

        // setExcludedSeats runs second so that its icon overwrites the free-seat icon set by
        // setSeats. It does not change the availability flags, so an excluded seat that is also
        // listed as free can still be tapped.
        setSeats();
        setExcludedSeats();

        // Transit data is applied last so it overwrites the labels and date set above.
        if (isHasTransit){
            setTransitData();
        }
    }

    /**
     * Loaded in onCreate and reloaded in showUserLoginWindow. It supplies the free and excluded
     * seats, the route name, the departure date and the fares.
     */
    private BusDetailsModel busDetailsModel;

    /**
     * Replaces the route and date labels with data from busDetailsModel. If the model is null,
     * only the traveller count is set and the labels from setData stay.
     */
    private void setTransitData() {
        if (busDetailsModel != null) {
            String routeName = busDetailsModel.getRouteName();
            // In transit mode the state views are hidden and the terminal views carry the full leg
            // names set below.
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            // The formatted departure date replaces the return date that setData placed in both
            // date views.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            // The route name holds the two ends joined by "==>", and index + 3 skips that
            // three-character marker. Example: "Alpha (T1)==>Beta (T2)" gives "Alpha (T1)" and
            // "Beta (T2)".
            int index = routeName.indexOf("==>");
            if (index != -1) {
                String pickUpName = routeName.substring(0, index);
                String destinationName = routeName.substring(index + 3);
                pickup_state_full.setText(pickUpName);
                pickup_terminal_full.setText(pickUpName);
                destination_state_full.setText(destinationName);
                destination_terminal_full.setText(destinationName);

                pickup_state.setText(pickUpName);
                destination_state.setText(destinationName);

                // The short state view keeps only the text before "(", so "Alpha (T1)" shows
                // "Alpha " with its trailing space. A name without "(" keeps the full name set
                // above.
                int pickUpParenIndex = pickUpName.indexOf("(");
                if(pickUpParenIndex != -1){
                    String pickUpState = pickUpName.substring(0, pickUpParenIndex);
                    pickup_state.setText(pickUpState);
                }
                int destinationParenIndex = destinationName.indexOf("(");
                if(destinationParenIndex != -1){
                    String destinationState = destinationName.substring(0, destinationParenIndex);
                    destination_state.setText(destinationState);
                }
            } else {
                // With no "==>" marker, the state views are made visible again and setData refills
                // everything from preferences.
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
                // The flag is cleared for this call only, so setData does not call setTransitData
                // again and loop. It is restored because the next screens still receive
                // isHasTransit.
                isHasTransit = false;
                setData();
                isHasTransit = true;
            }
        }

        // Also reached when busDetailsModel is null, so the traveller count is set either way.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }

    /**
     * Marks each listed seat from 1 to 6 as free and draws it with the day or night free icon.
     * Listed numbers outside 1 to 6 are ignored, and unlisted seats keep their layout icon with
     * the flag false.
     */
    private void setSeats() {
        if (availableSeatsInt != null) {
            if (availableSeatsInt.size() > 0) {
                // Each Integer is turned into its decimal string and compared with the seat
                // labels, so 3 matches "3".
                for (Integer available_seats_number : availableSeatsInt) {
                    String number = String.valueOf(available_seats_number.intValue());
                    if (number.equalsIgnoreCase("1")) {
                        isSeatAvailable_1 = true;
                        if(isNightMode){
                            bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                        }else{
                            bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (number.equalsIgnoreCase("2")) {
                        isSeatAvailable_2 = true;
                        if(isNightMode){
                            bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                        }else{
                            bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (number.equalsIgnoreCase("3")) {
                        isSeatAvailable_3 = true;
                        if(isNightMode){
                            bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                        }else{
                            bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (number.equalsIgnoreCase("4")) {
                        isSeatAvailable_4 = true;
                        if(isNightMode){
                            bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                        }else{
                            bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (number.equalsIgnoreCase("5")) {
                        isSeatAvailable_5 = true;
                        if(isNightMode){
                            bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                        }else{
                            bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (number.equalsIgnoreCase("6")) {
                        isSeatAvailable_6 = true;
                        if(isNightMode){
                            bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                        }else{
                            bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the distanced-seat icon over seats 1 to 6 listed in excludedSeats; other numbers fall
     * through the switch. A null or empty list is only logged.
     */
    private void setExcludedSeats() {
        if (excludedSeats != null && excludedSeats.size() > 0) {
            for (Integer excluded_seats_number : excludedSeats) {
                // Switching on an Integer unboxes it, so a null element in the list would throw
                // here.
                switch (excluded_seats_number){
                    case 1:
                        bus_image_1.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 2:
                        bus_image_2.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 3:
                        bus_image_3.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 4:
                        bus_image_4.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 5:
                        bus_image_5.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 6:
                        bus_image_6.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                }
            }
        }else{
            FirebaseCrashlytics.getInstance().log(TAG+" excluded seats is null: "+excludedSeats);
        }
    }

    /**
     * Number of seats the rider must pick, parsed in setupUI from the adult-plus-child count.
     * selectSeatUX uses it as the cap on selectedSeatsUX, and proceed compares it with
     * seat_selected.
     */
    private int total_seats_selected;

    /**
     * Marks a seat as selected and appends it to selectedSeatsUX. When the list is already full,
     * the oldest seat is released first so the count stays at the cap. Example with a cap of 2 and
     * [3, 5]: tapping 1 raises seat_selected to 3, unSelectSeatUX2("3") lowers it to 2, slot 0 is
     * removed and the list becomes [5, 1].
     */
    private void selectSeatUX(String seatNumber) {
        // The increment happens before the cap check; in the full case the decrement in
        // unSelectSeatUX2 cancels it.
        seat_selected = seat_selected + 1;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // Branches exist for 1 to 14 and use the icons resolved in setupUI. The selected icon has
        // no night variant.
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
        }

        // Below the cap the seat is simply appended; the else-if covers only a size equal to the
        // cap, since this method never grows the list past it.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(map);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // All seats taken: release the oldest selection and replace it
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seatNumber);
            // Index 0 is removed only after its seat number has been read for unSelectSeatUX2, so
            // the seat released is the oldest one.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }
    }

    /**
     * Releases a seat chosen by the rider: it lowers the counter, redraws seats 1 to 6 with the
     * free icon for the current mode, clears the flag and removes the seat from selectedSeatsUX.
     */
    private void unSelectSeatUX(String seatNumber) {
        seat_selected = seat_selected - 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seatNumber.equalsIgnoreCase("1")) {
            if(isNightMode){
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            if(isNightMode){
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            if(isNightMode){
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            if(isNightMode){
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            if(isNightMode){
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            if(isNightMode){
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        }

        // Compares the trimmed stored number with seatNumber and removes the matching entry.
        // selectSeatUX never appends a seat that is already selected, so each number appears once.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String existingKey = selectedSeatsUX.get(i).get("selectedSeatsUX");
            existingKey = existingKey.trim();
            if (existingKey.equalsIgnoreCase(seatNumber)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + existingKey);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Releases a seat without touching selectedSeatsUX, because selectSeatUX then removes slot
     * 0 itself and appends the new seat. Removing the entry here as well would drop a second
     * seat. Like unSelectSeatUX, it only restores icons and flags for
     * seats 1 to 6.
     */
    private void unSelectSeatUX2(String seatNumber) {
        seat_selected = seat_selected - 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seatNumber.equalsIgnoreCase("1")) {
            if(isNightMode){
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            if(isNightMode){
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            if(isNightMode){
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            if(isNightMode){
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            if(isNightMode){
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            if(isNightMode){
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        }
    }

    /**
     * The Up arrow acts like Back. The item is then still passed to the superclass, which returns
     * its own result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Example: a scroll range of 200 and an offset of -200 give 1.0, which shows the header when
     * it was hidden; an offset of -50 gives 0.25, which hides it when it was shown. The flag makes
     * each branch act once per crossing, not on every scroll event.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Float division does not throw. With a scroll range of 0 and an offset of 0 the result is
        // NaN, both comparisons are false and nothing changes.
        float percentage = (float) Math.abs(i) / (float) maxScroll;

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
     * Runs setupUI from onPostExecute on the main thread. The constructor argument is kept in a
     * field that none of the overridden methods read.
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
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if (response != null) {
                try {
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
     * Shows a dialog that cannot be dismissed by back or an outside touch, offering login with the
     * discount amount or going on as a guest. Both buttons dismiss it after starting the next
     * activity.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Reloaded here without a guard. The fare getters below are called on the result before
        // the try block, so a failure at this point is not caught by the NumberFormatException
        // handlers.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitTripId());

        RobotoTextView tv_discount_amount = dialog.findViewById(R.id.tv_discount_amount);
        final AppCompatButton btnLoginYes = dialog.findViewById(R.id.btnLoginYes);
        final AppCompatButton btnLoginNo = dialog.findViewById(R.id.btnLoginNo);

        // The fares are turned to strings and parsed back as doubles, so a value that does not
        // parse, or a non-numeric count, shows the plain "Login to enjoy discount" text.
        String current_farePrice = String.valueOf(busDetailsModel.getFarePrice());
        String child_farePrice = String.valueOf(busDetailsModel.getChildFare());
        String app_farePrice = String.valueOf(busDetailsModel.getAppFare());
        String currency = busDetailsModel.getCurrency();

        try {
            // Example: fare 5000, app fare 4500, child fare 4000, 2 adults and 1 child. The adult
            // discount is 10000 - 9000 = 1000, the child discount is 5000 - 4000 = 1000, and the
            // total shown is 2000.0 before formatting.
            double farePrice = Double.parseDouble(current_farePrice);
            double appFare = Double.parseDouble(app_farePrice);
            double childFare = Double.parseDouble(child_farePrice);
            double adult_and_child_count = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double adult_count = Double.parseDouble(preferenceHelper.getAdult_Count());
            double child_count = Double.parseDouble(preferenceHelper.getChild_Count());

            double total_terminal_price = farePrice * adult_and_child_count; //ultimate price before discount is deducted
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);
            double terminal_apps_price = appFare * adult_count;
            double terminal_discount_price = farePrice * adult_count; //ultimate price of adult before discount

            double total_diff = terminal_discount_price - terminal_apps_price; //discount for adults
            AppLog.Log("TAG", "Adult Discount :" + total_diff);

            double child_terminal_apps_price = childFare * child_count;
            double child_terminal_discount_price = farePrice * child_count; //ultimate price of child before discount
            double total_diff_child = child_terminal_discount_price - child_terminal_apps_price; //discount for children
            AppLog.Log("TAG", "Child Discount :" + total_diff_child);

            // Rounds the total discount to two decimals: 7.126 becomes 712.6, which rounds to 713,
            // which becomes 7.13.
            long round_off = Math.round((total_diff + total_diff_child) * 100);
            double result = round_off;
            result = result / 100.0;
            try {
                // A separate catch covers a NumberFormatException thrown by the formatter, and
                // falls back to the same plain text.
                tv_discount_amount.setText("Login to enjoy a discount of " + currency + " " + UtilityLoaders.formatNumbers(String.valueOf(result)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                tv_discount_amount.setText("Login to enjoy discount");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        // Starts login for a result, and onActivityResult goes on to passenger details when the
        // login ends with RESULT_OK.
        btnLoginYes.setOnClickListener(view -> {
            startActivityForResult(new Intent(activity, StartActivity.class), LOGIN_REQUEST);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Goes on without logging in, passing the same static seat data that the logged-in path
        // uses.
        btnLoginNo.setOnClickListener(view -> {
            PassengersDetailsActivity.allSeats = allSeatsDeparture;
            PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;

            Intent intent1 = new Intent(activity, PassengersDetailsActivity.class);
            intent1.putExtra("isHasTransit",isHasTransit);
            intent1.putExtra("isInternational",isInternational);
            startActivity(intent1);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Passed to startActivityForResult in showUserLoginWindow and matched in onActivityResult;
     * both places must use the same value.
     */
    static final int LOGIN_REQUEST = 10;  // The request code

    /**
     * Only a successful login continues to passenger details. Any other result leaves the rider on
     * this screen with the dialog already closed, so tapping proceed again shows the prompt again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;

                Intent intent1 = new Intent(activity, PassengersDetailsActivity.class);
                intent1.putExtra("isHasTransit",isHasTransit);
                intent1.putExtra("isInternational",isInternational);
                startActivity(intent1);
            }
        }
    }
}
