/*
 * Shows a fixed seat map for the return leg of a round trip, lets the user pick one seat per
 * traveller, and passes the picks on to the next screen. onCreate sets the theme, reads the
 * transit flags and terminal arrays from the intent, and loads the departure and return bus
 * details for the stored trip IDs. It then starts an AsyncTask whose onPostExecute calls setupUI
 * on the main thread; setupUI binds the views and calls setData, which fills the header and marks
 * available and distanced seats. Seat taps go from onClick to determineSeatAvailability, which
 * selects or unselects through selectSeatUX and unSelectSeatUX, keeping seat_selected, the
 * per-seat flags and selectedSeatsUX in step. The proceed button needs seat_selected to equal the
 * traveller count, then opens the transit screen, or the passenger details screen after a login
 * check or the login dialog; seat lists travel through static fields of those activities.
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
import android.widget.RelativeLayout;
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
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Implements OnOffsetChangedListener so that onOffsetChanged can swap the header views as the app
 * bar collapses, and OnClickListener so that taps on the seat containers arrive in onClick.
 */
public class SelectSeatsTwelveReturnActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener,View.OnClickListener {


    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private HeaderView toolbarHeaderView;
    private HeaderView floatHeaderView;
    /**
     * True while toolbarHeaderView is hidden. onOffsetChanged flips it only when the collapsed
     * state changes, so the header visibility is not reset on every scroll offset.
     */
    private boolean isHideToolbarView = false;
    private PreferenceHelper preferenceHelper;

    //UI fields
    private RobotoTextView pickup_state_full,pickup_terminal_full,tvTravelDate_full,destination_state_full,destination_terminal_full,tvTravelerNumber_full;
    /**
     * Compact header labels, shown while the app bar is collapsed. setData and setTransitData fill
     * them together with the matching "_full" labels.
     */
    private RobotoTextView pickup_state,tvTravelDate,destination_state,tvTravelerNumber;
    private LinearLayout llBusIcon;
    private ImageView img_seat_booked_description;
    /**
     * State and terminal parts of the return pickup, cut from the stored terminal text by setData.
     * While the state stays empty, the raw stored text is shown instead.
     */
    private String state_pick_up ="",terminal_pick_up="";
    /**
     * State and terminal parts of the return destination, cut out in the same way as the pickup
     * parts.
     */
    private String state_destination ="",terminal_destination="";
    /**
     * setData shows this date when it is non-empty and the stored return date otherwise.
     */
    private String travel_date_trim = "";
    /**
     * Number of travellers, parsed from the stored adult-and-child count in setupUI. The proceed
     * check and the size cap on selectedSeatsUX both compare against it.
     */
    private int total_seats_selected;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Context for toasts, the login dialog and intents. It is set in onCreate before anything uses
     * it.
     */
    private Context activity;

    /**
     * Public static and only read in this class: the proceed paths copy this field and the two
     * below into the static fields of the next activity.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    public static ArrayList<HashMap<String, String>> allSeatsTransit;
    public static JSONArray obj_array_return;

    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<HashMap<String, String>>();
    private  ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Picked seats in tap order, oldest first, each stored as a map from the key "selectedSeatsUX"
     * to the seat number string. selectSeatUX caps its size at total_seats_selected, and the entry
     * at index 0 is saved as the main booker's return seat.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<HashMap<String, String>>();


    private RelativeLayout btn_footer;
    /**
     * Departure-leg details loaded from the stored trip ID. The proceed button needs it,
     * setTransitData reads its route and date, and the login dialog reads its fares.
     */
    private BusDetailsModel busDetailsModel;
    /**
     * Return-leg details loaded from the stored return trip ID. They supply the available and
     * excluded seats, the departure time and vehicle name saved on proceed, and the return fares.
     */
    private BusDetailsModel returnBusDetailsModel;
    /**
     * Parsed from string extras in onCreate. If parsing fails, the exception is caught and a field
     * stays null; the guest path of the login dialog forwards them as text, and String.valueOf
     * turns null into "null".
     */
    private JSONArray terminalsArrayTransitDepartures, terminalsArrayTransitReturn;
    /**
     * Seat numbers that can be booked on the return bus. setSeats marks only these seats as
     * available; any other seat keeps its layout image and refuses taps.
     */
    private List<Integer> availableSeats = new ArrayList<Integer>();

    /**
     * Seats blocked for distancing on the return bus. setExcludedSeats reads them only when the
     * social-distancing preference is on.
     */
    private List<Integer> excludedSeats = new ArrayList<Integer>();


    /**
     * Seat images, where the number in each field name is the seat number. They switch between the
     * unbooked, selected and distanced images as the seat state changes.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6;
    private ImageView bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12;
    private ImageView bus_image_13, bus_image_14;
    /**
     * Tappable seat containers. onClick uses their view IDs to find the seat number.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6;
    private LinearLayout bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11, bus_ll_12;
    private LinearLayout bus_ll_13, bus_ll_14;
    private AppCompatButton button_proceed;

    private LinearLayout ll_AllBackSeatBus;



    /**
     * Prefix for the Crashlytics log messages. The AppLog calls pass the literal text "TAG"
     * instead.
     */
    private static final String TAG = "SelectSeatsTwelveReturnActivity";

    //Anim Loading
    private AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Turns a trip ID into a BusDetailsModel. It is created in onCreate with this activity as its
     * context.
     */
    private SeatLoaders seatLoaders;


    /**
     * A flag is true only when its seat number appears in availableSeats.
     * determineSeatAvailability lets a seat be toggled only while its flag is true.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false,
            isSeatAvailable_5 = false, isSeatAvailable_6 = false, isSeatAvailable_7 = false,
            isSeatAvailable_8 = false, isSeatAvailable_9 = false, isSeatAvailable_10 = false,
            isSeatAvailable_11 = false, isSeatAvailable_12 = false, isSeatAvailable_13 = false,
            isSeatAvailable_14 = false;
    /**
     * Current selection per seat. selectSeatUX sets it, unSelectSeatUX and unSelectSeatUX2 clear
     * it, and the proceed button reads it to build selectedSeats in seat-number order.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false,
            isSeatSelected_5 = false, isSeatSelected_6 = false, isSeatSelected_7 = false,
            isSeatSelected_8 = false, isSeatSelected_9 = false, isSeatSelected_10 = false,
            isSeatSelected_11 = false, isSeatSelected_12 = false, isSeatSelected_13 = false,
            isSeatSelected_14 = false;

    //Social Distancing
    private boolean isSeatExcluded_1 = false, isSeatExcluded_2 = false, isSeatExcluded_3 = false, isSeatExcluded_4 = false,
            isSeatExcluded_5 = false, isSeatExcluded_6 = false, isSeatExcluded_7 = false, isSeatExcluded_8 = false,
            isSeatExcluded_9 = false, isSeatExcluded_10 = false, isSeatExcluded_11 = false, isSeatExcluded_12 = false;

    /**
     * Count of seats currently selected. selectSeatUX adds one and each unselect method subtracts
     * one, so when a seat is swapped out at the cap the count ends unchanged.
     */
    private int seat_selected = 0;


    /**
     * Read from the intent. When true, setTransitData rewrites the header and the proceed button
     * opens SelectBusTransitReturnActivity instead of the passenger details screen.
     */
    private boolean isHasTransit = false;

    private AppDbManager dataManager;
    /**
     * Request code for the login screen started from the dialog; onActivityResult acts only on
     * results that carry this code.
     */
    static final int LOGIN_REQUEST = 10;
    /**
     * Set in onCreate from the app-wide night mode. It decides between night and day seat images
     * everywhere the unbooked image is drawn.
     */
    private boolean isNightMode = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate and setContentView, so the layout inflates
        // with the day or night style. Setting it later would not restyle views that already
        // exist.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }


        // The layout must be set before setupUI runs, because setupUI looks up every view by ID.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_twelve_activity);


        preferenceHelper = PreferenceHelper.getInstance(this);
        // SeatLoaders and AppDbManager both take this activity as their context.
        seatLoaders = new SeatLoaders(this);
        activity = this;
        dataManager = new AppDbManager(activity);
        selectedSeatsUX.clear();

        Intent intent = getIntent();
        // The intent must carry both Boolean extras. The cast result is unboxed into a primitive
        // boolean, so a missing extra makes the unboxing throw, and onCreate does not catch it.
        isHasTransit = (Boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) intent.getSerializableExtra("isInternational");
        // Either parse can fail without stopping the screen: the exception is only printed, and a
        // field that was not parsed stays null.
        try {
            terminalsArrayTransitDepartures = new JSONArray(intent.getStringExtra("terminalsArrayTransitDepartures"));
            terminalsArrayTransitReturn = new JSONArray(intent.getStringExtra("terminalsArrayTransitReturn"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Loads both legs. If either lookup throws, the exception and a note go to Crashlytics,
        // and availableSeats and excludedSeats keep their empty starting lists, so no seat becomes
        // selectable.
        try {
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());

            //Return obj details
            this.returnBusDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getReturnTripId());
            // Available and excluded seats come from the return leg, because this screen picks
            // seats for the return trip.
            this.availableSeats = this.returnBusDetailsModel.getAvailableSeats();

            this.excludedSeats = this.returnBusDetailsModel.getActualExcludedSeats();

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().log(TAG + " bus details is null");
        }

        // The background step returns at once, so setupUI runs on the main thread after onCreate
        // returns, inside the try block of onPostExecute that closes the screen if setup fails.
        new GetRequestedForums("").execute();

    }


    /**
     * Binds the views, wires the proceed button, the seat containers and the app bar listener, and
     * then fills the screen through setData and setDayNightMode. It needs the layout from
     * onCreate.
     */
    private void setupUI() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so the calls that follow
        // have an action bar to work on.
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
        avloadingIndicatorView = (com.wang.avi.AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);

        llBusIcon = (LinearLayout) findViewById(R.id.llBusIcon);
        img_seat_booked_description = (ImageView) findViewById(R.id.img_seat_booked_description);


        button_proceed = (AppCompatButton) findViewById(R.id.button_proceed);

        // The proceed button is the only way forward from this screen. Every branch in it either
        // starts another activity, opens the login dialog, shows a toast or finishes.
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The count must match the traveller count exactly. For example, with 2 travellers
                // and 1 seat picked, the else branch shows "Please select 2 seats" and nothing
                // else happens.
                if (seat_selected == total_seats_selected) {
                    HashMap<String, String> map = null;

                    // Builds selectedSeats in ascending seat order from the flags, one map per
                    // selected seat under the key "availableSeatNumber". This differs from
                    // selectedSeatsUX, which keeps tap order.
                    if (isSeatSelected_1 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "1");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_2 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "2");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_3 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "3");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_4 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "4");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_5 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "5");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_6 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "6");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_7 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "7");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_8 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "8");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_9 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "9");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_10 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "10");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_11 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "11");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_12 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "12");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_13 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "13");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_14 == true) {
                        map = new HashMap<String, String>();
                        map.put("availableSeatNumber", "14");
                        selectedSeats.add(map);
                    }

                    //proceed and get selected Seats
                    if (selectedSeatsUX != null && busDetailsModel != null) {

                        // For a trip with a transit, all three seat lists and obj_array_return go
                        // to SelectBusTransitReturnActivity through its static fields. This path
                        // has no login check.
                        if (isHasTransit) {
                            SelectBusTransitReturnActivity.allSeatsDeparture = allSeatsDeparture;
                            SelectBusTransitReturnActivity.allSeatsTransit = allSeatsTransit;
                            SelectBusTransitReturnActivity.allSeatsReturn = selectedSeatsUX;
                            SelectBusTransitReturnActivity.obj_array_return = obj_array_return;
                            Intent return_selectBusTransit = new Intent(activity, SelectBusTransitReturnActivity.class);
                            return_selectBusTransit.putExtra("isHasTransit", isHasTransit);
                            return_selectBusTransit.putExtra("isInternational", isInternational);
                            startActivity(return_selectBusTransit);

                        } else {

                            //Check if user is logged in; if not, offer the login window first
                            if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {

                                // Index 0 of selectedSeatsUX is stored as the main booker's seat.
                                // That is the earliest seat still in the list.
                                preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                                // Saves the return bus's departure time and vehicle name with the
                                // main booker's seat. showUserLoginWindow and onActivityResult
                                // save the same three values before they open the passenger
                                // screen.
                                preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
                                preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());

                                // The passenger screen receives the departure seats from the
                                // static field and the return seats from this screen's tap-ordered
                                // list.
                                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                                PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
                                Intent return_selectBusTransit = new Intent(activity, PassengersDetailsActivity.class);
                                return_selectBusTransit.putExtra("isHasTransit", isHasTransit);
                                return_selectBusTransit.putExtra("isInternational", isInternational);
                                startActivity(return_selectBusTransit);
                            }else {
                                // With no usable stored mobile number, the dialog offers a login
                                // or a guest path. Both paths end on the passenger details screen.
                                showUserLoginWindow();
                            }
                        }
                    } else {
                        // Without departure details there is nothing to book, so the screen
                        // closes.
                        finish();
                    }

                } else
                    Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();

            }
        });


        // Looks up all fourteen seat containers; the images for the same seat numbers are looked
        // up below.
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


        // Parsed after the views are bound. A non-numeric stored count throws
        // NumberFormatException here, which onPostExecute catches by showing a toast and
        // finishing.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // Registers this activity as the click listener of the seat containers listed here.
        // onClick then maps each view ID to its seat number.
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


        // The empty title leaves the header views as the only text in the collapsing bar.
        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);

        // setData writes into the labels and seat images bound above, so it must run after every
        // findViewById call.
        setData();

        setDayNightMode();
    }

    /**
     * Switches the bus outline background and the legend image between their night and day
     * versions to match the theme chosen in onCreate.
     */
    private void setDayNightMode(){
        if(isNightMode){
            // ContextCompat.getDrawable resolves the drawable against the context's current theme.
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud_night));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked_night);
        }else {
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked);
        }
    }


    // Set Pickup and Destination Data (return trip: the outbound destination is the pickup)
    private void setData() {


        // On the return leg the stored outbound destination becomes the pickup and the stored
        // outbound pickup becomes the destination.
        String retDestination = preferenceHelper.getDestination_Terminal().trim();
        String retPickup = preferenceHelper.getPick_up_terminal().trim();
        String retDate = preferenceHelper.getTravel_Return_Date().trim();

        // Splits text like "North-Main Park" at the first hyphen: the state becomes "North" and
        // the terminal "Main Park".
        int index = retDestination.indexOf("-");

        if (index != -1) {

            state_pick_up = retDestination.substring(0, index);
            terminal_pick_up = retDestination.substring(index + 1);

        } else {

            // Falls back to "=" and skips two characters after it, so "East= Central" gives the
            // state "East" and the terminal "Central". With neither separator the state stays
            // empty.
            int index2 = retDestination.indexOf("=");

            if (index2 != -1) {
                state_pick_up = retDestination.substring(0, index2);
                terminal_pick_up = retDestination.substring(index2 + 2);
            }
        }

        // Splits the destination text with the same hyphen-then-equals rules as the pickup.
        int index_destination = retPickup.indexOf("-");

        if (index_destination != -1) {
            state_destination = retPickup.substring(0, index_destination);
            terminal_destination = retPickup.substring(index_destination + 1);


        } else {

            int index_destination2 = retPickup.indexOf("=");

            if (index_destination2 != -1) {
                state_destination = retPickup.substring(0, index_destination2);
                terminal_destination = retPickup.substring(index_destination2 + 2);

            }
        }

        // Shows the state and terminal only when a state was found. Otherwise the whole stored
        // text goes into both state labels, and the terminal label keeps its layout visibility.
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

        // travel_date_trim has priority; when it is empty, the stored return date is shown as
        // stored.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);

        } else {


            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }


        // Shows the stored count, a space and the stored traveller text, so a count of "2" gives
        // "2 " followed by that text.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        // Read only for the log line below.
        String availableSeatID = preferenceHelper.getAvailableSeatID().trim();

        AppLog.Log("TAG", "Seats For " + availableSeatID);


        // Available seats are drawn first so that setExcludedSeats can then replace the image of
        // any seat that appears in both lists.
        setSeats();

        //Social Distancing
        if (preferenceHelper.getIsSocialDistancing()){
            // Runs only when the stored social-distancing preference is on. Otherwise excluded
            // seats keep whatever image setSeats gave them.
            setExcludedSeats();
        }


        AppLog.Log("TAG", "AllSeats Count " + allSeats.size());


        // Runs last, so for a trip with a transit its route and date text replace what setData
        // wrote.
        if(isHasTransit)
            setTransitData();
    }


    /**
     * Rewrites the header from the departure bus model's route name and date. When that model is
     * missing, only the traveller labels are rewritten.
     */
    private void setTransitData() {
        String routename;

        if(busDetailsModel != null) {

            routename = busDetailsModel.getRouteName();

            // Hides the state labels and shows the terminal labels. The no-arrow branch below
            // shows the state labels again.
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);


            // The date comes from the bus model, formatted by AppUtils without the year, in place
            // of the stored return date.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            // Splits the route at "==>", and +3 skips the arrow. For example, "North (Park) ==>
            // South (Yard)" gives "North (Park) " and " South (Yard)", with the spaces kept.
            int index_destination = routename.indexOf("==>");

            if (index_destination != -1) {
                String route_pick_up = routename.substring(0, index_destination);
                String route_destination = routename.substring(index_destination + 3);


                pickup_state_full.setText(route_pick_up);
                pickup_terminal_full.setText(route_pick_up);
                destination_state_full.setText(route_destination);
                destination_terminal_full.setText(route_destination);


                pickup_state.setText(route_pick_up);
                destination_state.setText(route_destination);


                // The compact labels are cut at the first "(", so the example above shows "North "
                // and " South". Without a bracket, each label keeps the full part.
                int index_destination2 = route_pick_up.indexOf("(");

                if (index_destination2 != -1) {
                    pickup_state.setText(route_pick_up.substring(0, index_destination2));
                }
                int index_destination3 = route_destination.indexOf("(");

                if (index_destination3 != -1) {
                    destination_state.setText(route_destination.substring(0, index_destination3));
                }

            } else {
                // With no arrow in the route name, the state labels become visible again and keep
                // the text setData wrote.
                destination_state_full.setVisibility(View.VISIBLE);
                pickup_state_full.setVisibility(View.VISIBLE);
            }


        }

        // Writes the same traveller text as setData, so these labels are filled whether or not the
        // bus model exists.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " "+preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " "+preferenceHelper.getTraveller_Text());


    }


    //Set the default Available seats
    private void setSeats() {


        // A null or empty list leaves every seat unavailable, and the seat images keep their
        // layout defaults.
        if (availableSeats != null) {
            if (availableSeats.size() > 0) {
                for (Integer i : availableSeats) {
                    // Each number is compared as text against "1" to "14". A match sets that
                    // seat's available flag and draws its unbooked image for the current mode;
                    // other numbers match nothing and are ignored.
                    String getSeat = String.valueOf(i.intValue());

                    if (getSeat.equalsIgnoreCase("1")) {

                        isSeatAvailable_1 = true;


                        if(isNightMode)
                            bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("2")) {
                        isSeatAvailable_2 = true;

                        if(isNightMode)
                            bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("3")) {
                        isSeatAvailable_3 = true;

                        if(isNightMode)
                            bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("4")) {
                        isSeatAvailable_4 = true;

                        if(isNightMode)
                            bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("5")) {
                        isSeatAvailable_5 = true;

                        if(isNightMode)
                            bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("6")) {
                        isSeatAvailable_6 = true;

                        if(isNightMode)
                            bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("7")) {
                        isSeatAvailable_7 = true;

                        if(isNightMode)
                            bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("8")) {
                        isSeatAvailable_8 = true;

                        if(isNightMode)
                            bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("9")) {
                        isSeatAvailable_9 = true;

                        if(isNightMode)
                            bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("10")) {
                        isSeatAvailable_10 = true;

                        if(isNightMode)
                            bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("11")) {
                        isSeatAvailable_11 = true;

                        if(isNightMode)
                            bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("12")) {
                        isSeatAvailable_12 = true;

                        if(isNightMode)
                            bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("13")) {
                        isSeatAvailable_13 = true;

                        if(isNightMode)
                            bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                    }
                    if (getSeat.equalsIgnoreCase("14")) {
                        isSeatAvailable_14 = true;

                        if(isNightMode)
                            bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
                        else
                            bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                    }


                }
            }
        }
    }

    /**
     * Marks each listed seat from 1 to 12 as excluded and draws the distanced image over it.
     * Numbers outside that range match no case and are skipped; the available flags are left
     * unchanged.
     */
    private void setExcludedSeats() {

        // A null or empty list records a Crashlytics log line, and string concatenation prints a
        // null list as "null".
        if (this.excludedSeats != null && this.excludedSeats.size() > 0){

                for (Integer excluded : this.excludedSeats) {
                    switch (excluded) {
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


        }else {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(TAG + " excluded seats is null, check the bus details "+this.excludedSeats);
        }



    }


    /**
     * Function to check seat availability
     *
     * @param isSeatAvialable whether the seat can be booked
     * @param isSeatSelected whether the seat is currently selected
     * @param isExcluded whether the seat is blocked for social distancing
     * @param seatNumber the seat number
     */

    private void determineSeatAvailability(boolean isSeatAvialable, boolean isSeatSelected, boolean isExcluded, String seatNumber) {
        // Availability is tested first. The excluded flag only chooses which refusal toast a seat
        // that cannot be booked shows.
        if (isSeatAvialable == true) {
            if (isSeatSelected == false) {
                // An unselected seat is selected and a selected one is released, so a second tap
                // on the same seat undoes the first.
                selectSeatUX( seatNumber);
            } else {
                unSelectSeatUX( seatNumber);
            }
        } else {

            // A distanced seat gets its own message; any other seat that cannot be booked is
            // reported as already booked.
            if (isExcluded){
                Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Passes the flags by value, so determineSeatAvailability reads a snapshot of them, and only
     * the select and unselect methods change the fields.
     */
    @Override
    public void onClick(View v) {

        // Each case sends the seat number as a string, the form that the select methods compare
        // and that selectedSeatsUX stores. Views with other IDs are ignored.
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
     * Function to select a seat from the interior of the bus
     */

    private void selectSeatUX( String seatNumber) {


        // The count is raised before the cap check. At the cap, unSelectSeatUX2 lowers it again:
        // with 2 travellers and seats 3 and 5 picked, tapping 7 takes the count to 3 and releasing
        // seat 3 brings it back to 2.
        seat_selected = seat_selected + 1;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // Sets the selected image and flag for the tapped seat. The selected image has no night
        // version.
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


        // When the list already holds one seat per traveller, the entry at index 0 is released and
        // removed and the new seat is appended, so the list never grows past total_seats_selected.
        // Example with 2 travellers and list [3, 5]: tapping 7 frees seat 3 and gives [5, 7];
        // tapping 9 next frees 5 and gives [7, 9].
        if (selectedSeatsUX.size() < total_seats_selected) {
            // Below the cap the seat is simply added at the end, which keeps the list in tap
            // order.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(map);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // All seats taken: release the oldest selection and append the new seat
            String seatUnselect = selectedSeatsUX.get(0).get("selectedSeatsUX");
            // unSelectSeatUX2 resets only the oldest seat's image, flag and count. The remove(0)
            // below takes its entry out of the list, so the list is not scanned.
            unSelectSeatUX2(seatUnselect);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("selectedSeatsUX", seatNumber);

            // Removing before adding keeps the list size equal to total_seats_selected.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }

    }


    /**
     * Function to unselect a seat in the UI and remove it from the selection
     */

    private void unSelectSeatUX( String seatNumber) {


        // Releases a seat chosen by the user: lowers the count, restores the unbooked image for
        // the current mode, clears the flag and then takes the seat out of selectedSeatsUX.
        seat_selected = seat_selected - 1;

        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seatNumber.equalsIgnoreCase("1")) {

            if(isNightMode)
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            if(isNightMode)
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            if(isNightMode)
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            if(isNightMode)
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;

        } else if (seatNumber.equalsIgnoreCase("5")) {
            if(isNightMode)
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;

        } else if (seatNumber.equalsIgnoreCase("6")) {
            if(isNightMode)
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;

        } else if (seatNumber.equalsIgnoreCase("7")) {
            if(isNightMode)
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;

        } else if (seatNumber.equalsIgnoreCase("8")) {
            if(isNightMode)
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;

        } else if (seatNumber.equalsIgnoreCase("9")) {
            if(isNightMode)
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;

        } else if (seatNumber.equalsIgnoreCase("10")) {
            if(isNightMode)
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;

        } else if (seatNumber.equalsIgnoreCase("11")) {
            if(isNightMode)
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;

        } else if (seatNumber.equalsIgnoreCase("12")) {
            if(isNightMode)
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;

        } else if (seatNumber.equalsIgnoreCase("13")) {
            if(isNightMode)
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_13 = false;

        } else if (seatNumber.equalsIgnoreCase("14")) {
            if(isNightMode)
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_14 = false;

        }


        // Compares each trimmed entry with the seat number. Each seat is in the list at most once,
        // because a tap on a selected seat comes here rather than to selectSeatUX.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {

            String get_data = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (get_data.equalsIgnoreCase(seatNumber)) {
                selectedSeatsUX.remove(i);

                AppLog.Log("TAG", "selectedSeatsUX size removed :" + get_data);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }

    }

    /**
     * Unselects a seat in the UI only; the caller removes its entry from the selection
     */
    private void unSelectSeatUX2(String seatNumber) {


        // Does the same count, image and flag reset as unSelectSeatUX but leaves selectedSeatsUX
        // alone. selectSeatUX uses it while it manages the list itself.
        seat_selected = seat_selected - 1;

        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seatNumber.equalsIgnoreCase("1")) {
            if(isNightMode)
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            if(isNightMode)
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            if(isNightMode)
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            if(isNightMode)
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;

        } else if (seatNumber.equalsIgnoreCase("5")) {
            if(isNightMode)
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;

        } else if (seatNumber.equalsIgnoreCase("6")) {
            if(isNightMode)
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;

        } else if (seatNumber.equalsIgnoreCase("7")) {
            if(isNightMode)
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;

        } else if (seatNumber.equalsIgnoreCase("8")) {
            if(isNightMode)
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;

        } else if (seatNumber.equalsIgnoreCase("9")) {
            if(isNightMode)
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;

        } else if (seatNumber.equalsIgnoreCase("10")) {
            if(isNightMode)
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;

        } else if (seatNumber.equalsIgnoreCase("11")) {
            if(isNightMode)
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;

        } else if (seatNumber.equalsIgnoreCase("12")) {
            if(isNightMode)
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;

        } else if (seatNumber.equalsIgnoreCase("13")) {
            if(isNightMode)
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_13 = false;

        } else if (seatNumber.equalsIgnoreCase("14")) {
            if(isNightMode)
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_14 = false;

        }

    }

    /*    Actionbar Methods   */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button and returns to the previous screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /*    Appbar Methods   */

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Maximum scroll range
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Gives 0 when the bar is fully expanded and 1 when it is fully collapsed; an offset of
        // -150 with a range of 300 gives 0.5. With a range of 0 the result is NaN, which fails
        // both tests below, so nothing changes.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        // The compact header appears only at full collapse and hides as soon as the bar starts to
        // expand. The flag lets each of these changes happen once.
        if (percentage == 1f && isHideToolbarView) {        // Collapsed
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {  // Not collapsed
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    /*	Start Animation	*/
    void startAnimLoading() {

        avloadingIndicatorView.setVisibility(View.VISIBLE);


    }

    /*	Stop Animation	*/
    void stopAnimLoading() {

        avloadingIndicatorView.setVisibility(View.GONE);


    }

    /**
     * Formats the numbers found in a string with the default number format
     */
    public String formatNumbers(String number) {
        String formattedNumber = "";
        String value = number;
        // Each run of digits before a decimal point is formatted with the default locale's
        // NumberFormat; the point and the digits after it are copied as is. In an English locale
        // "6000.0" becomes "6,000.0".
        Pattern pattern = Pattern.compile("(?<![.\\d])\\d+");
        // The lookbehind skips digit runs that follow a dot or another digit, so digits after a
        // decimal point are never matched or regrouped.
        Matcher matcher = pattern.matcher(value);
        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            // Each match is parsed as a double and formatted with the default locale's
            // NumberFormat, so the grouping separators depend on the device locale.
            matcher.appendReplacement(stringBuffer, formatter.format(Double.parseDouble(matcher.group())));
        }
        // appendTail copies the text after the last match, so a string without digits comes back
        // unchanged.
        formattedNumber = matcher.appendTail(stringBuffer).toString();

        return formattedNumber;
    }


    /**
     * This is to show for user to login
     */
    public void showUserLoginWindow() {

        // The dialog cannot be dismissed by back or by tapping outside it, so the user has to
        // choose one of the two buttons.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);



            //Departure obj details
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());

            //Return obj details
            returnBusDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getReturnTripId());




        // The discount label is filled below: either the computed amount, or generic text when a
        // stored count is not a number.
        RobotoTextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);

        AppCompatButton btn_yes = (AppCompatButton) dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btn_no = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);

        // The total terminal price adds both legs' fare prices. The app price adds the departure
        // app fare and the return leg's app return fare, and the child price adds both legs' child
        // fares.
        String departureTpPrice = String.valueOf(busDetailsModel.getFarePrice());
        String returnTpPrice = String.valueOf(returnBusDetailsModel.getFarePrice());
        String currency = preferenceHelper.getPaymentUnit();
       // These fare parses sit outside the try block below, so only a NumberFormatException from
       // the traveller counts reaches its catch.
       final double total_terminal_price = Double.parseDouble(departureTpPrice) + Double.parseDouble(returnTpPrice);

        String departureFare = String.valueOf(busDetailsModel.getAppFare());
        String returnFare = String.valueOf(returnBusDetailsModel.getAppReturnFare());
        double total_app_price = Double.parseDouble(departureFare) + Double.parseDouble(returnFare);

        String departureChildPrice = String.valueOf(busDetailsModel.getChildFare());
        String returnChildPrice = String.valueOf(returnBusDetailsModel.getChildFare());
       final double total_child_app_price = Double.parseDouble(departureChildPrice) + Double.parseDouble(returnChildPrice);

        double adult_count, child_count, total_count, total_discount_price =0.0;

        try {
            // A non-numeric stored count throws NumberFormatException. The catch then shows the
            // generic login text instead of an amount.
            total_count = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            adult_count = Double.parseDouble(preferenceHelper.getAdult_Count());
            child_count = Double.parseDouble(preferenceHelper.getChild_Count());


            // This per-traveller total is only logged. The discount below uses the separate adult
            // and child counts.
            double total_terminal_price_adults = total_terminal_price * total_count;
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price_adults);
            // Discount is (terminal minus app price) for each adult plus (terminal minus child app
            // price) for each child. With totals 10000, 9000 and 7000, 2 adults and 1 child, this
            // gives 2000 + 3000 = 5000.
            double Total_Discount_Adults = (total_terminal_price * adult_count) - (total_app_price * adult_count);

            AppLog.Log("TAG", "Adult Discount :" + Total_Discount_Adults);
            double Total_Discount_Child = (total_terminal_price * child_count) - (total_child_app_price * child_count);

            AppLog.Log("TAG", "Child Discount :" + Total_Discount_Child);
            total_discount_price = Total_Discount_Adults + Total_Discount_Child;

            // Rounds to two decimals: 1234.567 becomes 123456.7, rounds to 123457 and divides back
            // to 1234.57. formatNumbers then groups the whole part, giving "1,234.57" in an
            // English locale.
            long tmp = Math.round(total_discount_price * 100);
            double roundedDiscount = ((double) tmp) / 100;

            tv_discount_amount.setText("Login to enjoy a discount of " + currency + " " + formatNumbers("" + roundedDiscount));
        }catch (NumberFormatException nu){
            nu.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        // Yes starts the login screen for a result and closes the dialog. onActivityResult
        // continues to the passenger details screen only when the login returns RESULT_OK.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent loginintent = new Intent(activity, StartActivity.class);
                startActivityForResult(loginintent, LOGIN_REQUEST);



                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        });
        // No continues as a guest. It saves the same three values as the logged-in path and also
        // sends both terminal arrays as strings.
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Index 0 is the oldest seat still selected, which is saved as the main booker's
                // return seat.
                preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
                preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());

                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
                Intent return_selectBusTransit = new Intent(activity, PassengersDetailsActivity.class);
                return_selectBusTransit.putExtra("isHasTransit", isHasTransit);
                return_selectBusTransit.putExtra("isInternational", isInternational);
                return_selectBusTransit.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                return_selectBusTransit.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                startActivity(return_selectBusTransit);


                // The dialog is closed after the next activity starts, so it is gone when the user
                // comes back to this screen.
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        });


        dialog.show();

    }


    /**
     * Read from the intent in onCreate and passed unchanged to whichever screen comes next.
     */
    private boolean isInternational = false;




    /**
     * Only a RESULT_OK from the login request moves on. Any other result leaves the user on this
     * screen with the seat selection intact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {

                // Repeats the logged-in proceed path: it saves the main booker seat, departure
                // time and vehicle name, then opens the passenger details screen with both seat
                // lists.
                preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
                preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());

                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
                Intent return_selectBusTransit = new Intent(activity, PassengersDetailsActivity.class);
                return_selectBusTransit.putExtra("isHasTransit", isHasTransit);
                return_selectBusTransit.putExtra("isInternational", isInternational);
                startActivity(return_selectBusTransit);

            }
        }
    }

    /**
     * AsyncTask whose background step does no work. Its onPostExecute runs setupUI on the main
     * thread after onCreate has returned.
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
        protected String doInBackground(Void... unused) {

            // Returns a non-null value, so the null check in onPostExecute passes and setupUI
            // runs.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            // setupUI runs only for a non-null result.
            if (result != null) {
                try {

                    // Any exception thrown by setupUI is caught here; the views and listeners
                    // after the failing step stay unset, so a message is shown and the screen closes.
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
