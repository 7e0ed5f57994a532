/*
 * Runs a bus seat-picking screen with up to 14 seat positions, of which only 1 to 12 respond to
 * taps. onCreate picks a theme and reads the trip through SeatLoaders, then an AsyncTask reloads
 * it off the main thread and, on success, setupUI binds views, fills the header from stored
 * terminal and date preferences, and paints available and distanced seats. Taps go through onClick
 * to determineSeatAvailability, which toggles a seat with selectSeatUX or unSelectSeatUX; picks
 * are kept in order in selectedSeatsUX, with seat_selected as a matching counter, and are capped
 * at the passenger count by dropping the oldest. Proceed needs exactly that many picks; it stores
 * booking details in PreferenceHelper and hands the list through a static field to
 * PassengersDetailsActivity, first showing a login dialog with a computed discount when no login
 * mobile is stored. A login started from that dialog reports back through onActivityResult under
 * LOGIN_REQUEST.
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
import android.widget.TextView;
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

public class SelectSeatsTwelvePickMeUpActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    /**
     * Request code for the login screen started from the dialog; onActivityResult acts only on
     * results that carry this code.
     */
    static final int LOGIN_REQUEST = 10;
    private static final String TAG = "SelectSeatsTwelvePickMeUpActivity";
    Context activity;
    HeaderView floatHeaderView;
    HeaderView toolbarHeaderView;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;
    AVLoadingIndicatorView avloadingIndicatorView;
    public static JSONArray obj_array_return;
    private RobotoTextView destination_state_full, destination_terminal_full, pickup_state_full, pickup_terminal_full, tvTravelDate_full, tvTravelerNumber_full;
    private RobotoTextView destination_state, pickup_state, tvTravelDate, tvTravelerNumber;
    private LinearLayout llBusIcon;
    private ListView bus_list_view;
    private LinearLayout ll_AllBackSeatBus;
    /**
     * Tap targets for seat positions 1 to 14. setupUI makes this activity the click listener for 1
     * to 12 only, so positions 13 and 14 never react to taps.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14;
    /**
     * Seat images. Each one shows its seat's state: unbooked (day or night variant), selected or
     * social-distanced. Positions with no entry in availableSeats keep whatever image the layout
     * gives them.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14;
    private ImageView img_seat_booked_description;
    private RobotoRegularTextView bus_selected_seats_tv;
    private JSONArray terminalsArrayTransitDepartures, terminalsArrayTransitReturn;

    private AppCompatButton button_proceed;
    private AppDbManager dataManager;
    /**
     * Trip loaded for the stored trip id. It supplies the seat lists, fares, departure time and
     * vehicle name, and stays null if every load fails.
     */
    private BusDetailsModel busDetailsModel;
    private SeatLoaders seatLoaders;
    /**
     * True while the compact toolbar header is hidden; onOffsetChanged flips it each time it
     * changes that header's visibility.
     */
    private boolean isHideToolbarView = false;
    private JSONArray array;
    private PreferenceHelper preferenceHelper;
    /**
     * Number of seats the user must pick, parsed in setupUI from the stored adult-plus-child
     * count. It caps the size of selectedSeatsUX and gates the proceed button.
     */
    private int total_seats_selected;
    /**
     * Filled by setData from the stored terminal strings. They stay empty when neither '-' nor '='
     * is found, and setData then shows the raw stored string instead.
     */
    private String state_pick_up = "";
    private String terminal_pick_up = "";
    private String state_destination = "";
    private String terminal_destination = "";
    private String travel_date_trim = "";
    /**
     * Seat numbers that can be picked, from BusDetailsModel. The background load in
     * GetRequestedForums replaces the list read in onCreate before any view uses it.
     */
    private List<Integer> availableSeats;
    /**
     * Seat numbers blocked for distancing. They are only applied when the social-distancing
     * preference is on.
     */
    private List<Integer> excludedSeats;
    /**
     * Filled by the proceed handler with one map per picked seat from 1 to 12, keyed
     * availableSeatNumber and added in seat-number order.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    /**
     * The user's picks in the order they were made, each a one-entry map keyed selectedSeatsUX,
     * with the oldest at index 0. Its size never exceeds total_seats_selected. The same list
     * object is assigned to PassengersDetailsActivity.allSeats.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    /**
     * Per-seat availability. Only setSeats writes it, and only ever to true;
     * determineSeatAvailability checks it before any other flag.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false, isSeatAvailable_5 = false, isSeatAvailable_6 = false, isSeatAvailable_7 = false,
            isSeatAvailable_8 = false, isSeatAvailable_9 = false, isSeatAvailable_10 = false, isSeatAvailable_11 = false, isSeatAvailable_12 = false, isSeatAvailable_13 = false, isSeatAvailable_14 = false;
    /**
     * Per-seat pick state. selectSeatUX and the two unselect methods flip it, and the proceed
     * handler reads it to build selectedSeats.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false, isSeatSelected_5 = false, isSeatSelected_6 = false, isSeatSelected_7 = false,
            isSeatSelected_8 = false, isSeatSelected_9 = false, isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false, isSeatSelected_13 = false, isSeatSelected_14 = false;
    /**
     * Per-seat distancing state for seats 1 to 12, set by setExcludedSeatsInt. It only decides
     * which message a tap on an unavailable seat shows.
     */
    private boolean isSeatExcluded_1 = false, isSeatExcluded_2 = false, isSeatExcluded_3 = false, isSeatExcluded_4 = false, isSeatExcluded_5 = false, isSeatExcluded_6 = false,
            isSeatExcluded_7 = false, isSeatExcluded_8 = false, isSeatExcluded_9 = false, isSeatExcluded_10 = false, isSeatExcluded_11 = false, isSeatExcluded_12 = false;
    /**
     * Running count of picks. selectSeatUX adds one and each unselect method subtracts one, so it
     * stays equal to the size of selectedSeatsUX; the proceed button compares it with
     * total_seats_selected.
     */
    private int seat_selected = 0;
    /**
     * isNightMode chooses between the night and day seat images everywhere; isHasTransit and
     * isInternational are read from intent extras.
     */
    private boolean isHasTransit = false, isInternational = false, isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views take its style. isNightMode, recorded here, then drives every later choice of seat
        // image.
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
        activity = SelectSeatsTwelvePickMeUpActivity.this;
        dataManager = new AppDbManager(activity);
        selectedSeatsUX.clear();

        Intent intent = getIntent();
        // getSerializableExtra returns a boxed value and the cast unboxes it, so the starting
        // intent must carry both extras; if either is missing, this line throws
        // NullPointerException.
        isHasTransit = (boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (boolean) intent.getSerializableExtra("isInternational");
        String terminalsArrayTransitDeparturesStr = intent.getStringExtra("terminalsArrayTransitDepartures");
        String terminalsArrayTransitReturnStr = intent.getStringExtra("terminalsArrayTransitReturn");

        seatLoaders = new SeatLoaders(this);

        // First, blocking load of the trip for the stored trip id. A failure is only printed and
        // sent to Crashlytics, the fields stay null, and the background task below tries again.
        try {
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
            availableSeats = busDetailsModel.getAvailableSeats();
            excludedSeats = busDetailsModel.getActualExcludedSeats();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Reloads the trip off the main thread. setupUI runs only from that task's onPostExecute,
        // so no view is bound and no seat is shown until the load returns.
        GetRequestedForums getRequestedForums = new GetRequestedForums("");
        getRequestedForums.execute();
    }

    /**
     * Called once from onPostExecute after a successful load. It binds the toolbar, header and
     * seat views, wires the proceed button and the seat taps, reads the passenger count, and then
     * fills the header and seats through setData before applying the theme background.
     */
    private void setupUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls depend on that order.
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

        // Proceed only acts when the number of picks equals the passenger count. Otherwise it
        // shows a toast naming the count, such as "Please select 3 seats" for a count of 3.
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (seat_selected == total_seats_selected) {
                    // Rebuilds selectedSeats from the per-seat flags, so its entries come out in
                    // seat-number order rather than pick order. Seats 13 and 14 are not checked.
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

                    // selectedSeatsUX is created with its field, so only a missing busDetailsModel
                    // sends control to the branch that finishes the screen.
                    if (selectedSeatsUX != null && busDetailsModel != null) {

                        // Index 0 holds the oldest remaining pick, and it is stored as the main
                        // booker's seat. Departure time and vehicle name come from the loaded trip
                        // and are trimmed before they are stored.
                        preferenceHelper.putLastBookingMainBookerSeatNumber(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                        preferenceHelper.putLastBookingDepartureTime(busDetailsModel.getDepartureTime().trim());
                        preferenceHelper.putLastBookingBusType(busDetailsModel.getVehicleName().trim());

                        // A stored login mobile that is non-null, non-empty and not the literal
                        // text "null" counts as logged in. Only then does the flow skip the login
                        // dialog and go straight to passenger details.
                        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) &&
                                !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                            // The static field carries the picks to the next screen. Because it
                            // points at this same list object, later changes made here are visible
                            // there too.
                            PassengersDetailsActivity.allSeats = selectedSeatsUX;
                            Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                            // Marks the passenger screen as opened from this pick-me-up flow. All
                            // three paths to that screen (here, the dialog's No button and a
                            // successful login) set the same extra.
                            intent.putExtra("isFromPickMeUpPage",true);
                            startActivity(intent);
                        } else {
                            showUserLoginWindow();
                        }
                    } else {
                        SelectSeatsTwelvePickMeUpActivity.this.finish();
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

        // Integer.parseInt throws NumberFormatException on a non-numeric count; the catch in
        // onPostExecute turns that into a toast and closes the screen.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // Only positions 1 to 12 are wired, matching the twelve cases in onClick.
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
        // Registers onOffsetChanged so the compact header appears and disappears as the app bar
        // collapses and expands.
        appBarLayout.addOnOffsetChangedListener(this);
        // setData writes into the text views and seat images looked up above, so it must run after
        // them.
        setData();
        setDayNightMode();
    }

    /**
     * Matches the seat-map background and the unbooked legend image to the theme chosen in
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
     * Splits each stored terminal into a state part and a terminal part, shows them, and falls
     * back to the raw string when it cannot split. It then shows the date and traveller count and
     * paints seats. Splitting uses the first '-' or, failing that, the first '='.
     */
    private void setData() {
        String pickUp = preferenceHelper.getPick_up_terminal().trim();
        String destination = preferenceHelper.getDestination_Terminal().trim();
        String travelDate = preferenceHelper.getTravel_Date().trim();

        // With "North-Central Park" the state becomes "North" and the terminal becomes "Central
        // Park". Only the first dash splits, so any later dashes stay in the terminal part.
        int pickUpIndex = pickUp.indexOf("-");
        if (pickUpIndex != -1) {
            String pickUpProbe = pickUp.substring(0, pickUpIndex);
            state_pick_up = pickUpProbe;
            pickUpProbe = pickUp.substring(pickUpIndex + 1);
            terminal_pick_up = pickUpProbe;
        } else {
            // The '=' form skips the separator and the one character after it, so "North= Park"
            // gives "North" and "Park". If '=' is the last character, substring(index + 2) runs
            // past the end and throws StringIndexOutOfBoundsException, which onPostExecute turns
            // into a toast and a finish.
            pickUpIndex = pickUp.indexOf("=");
            if (pickUpIndex != -1) {
                String pickUpProbe = pickUp.substring(0, pickUpIndex);
                state_pick_up = pickUpProbe;
                pickUpProbe = pickUp.substring(pickUpIndex + 2);
                terminal_pick_up = pickUpProbe;
            }
        }

        int destinationIndex = destination.indexOf("-");
        if (destinationIndex != -1) {
            String destinationProbe = destination.substring(0, destinationIndex);
            this.state_destination = destinationProbe;
            destinationProbe = destination.substring(destinationIndex + 1);
            terminal_destination = destinationProbe;
        } else {
            destinationIndex = destination.indexOf("=");
            if (destinationIndex != -1) {
                String destinationProbe = destination.substring(0, destinationIndex);
                this.state_destination = destinationProbe;
                destinationProbe = destination.substring(destinationIndex + 2);
                terminal_destination = destinationProbe;
            }
        }

        // An empty state means neither separator was found. Both state labels then show the
        // untrimmed stored string, and the terminal line keeps its layout visibility.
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

        // Joins the count and the stored wording, so a count of "2" and the wording "Travellers"
        // give "2 Travellers".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());

        // Distanced seats are painted before setSeats runs. A seat number found in both lists is
        // repainted as unbooked by setSeats, and because determineSeatAvailability checks
        // availability first, that seat stays selectable.
        if (preferenceHelper.getIsSocialDistancing()) {
            setExcludedSeatsInt();
        }

        setSeats();
        // availableSeats must be non-null here, since size() on null throws NullPointerException;
        // that exception reaches the catch in onPostExecute.
        AppLog.Log("TAG", "AllSeats Count " + availableSeats.size());
    }

    /**
     * Fills the header from the trip's route name rather than the stored terminals. Full labels
     * show the whole pick-up and destination parts, the date comes from the trip's departure date,
     * and then seats are painted. Without a loaded trip, only the traveller count and the seats
     * are updated.
     */
    private void setTransitData() {

        if (busDetailsModel != null) {
            String busRouteName = busDetailsModel.getRouteName();
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            String pickUp = "";
            String destination = "";
            // Route names have the form "<pick-up>==><destination>"
            int transitIndex = busRouteName.indexOf("==>");

            // "Alpha (North)==>Beta (South)" gives pickUp "Alpha (North)" and destination "Beta
            // (South)"; the + 3 skips the three characters of the arrow.
            if (transitIndex != -1) {
                pickUp = busRouteName.substring(0, transitIndex);
                destination = busRouteName.substring(transitIndex + 3);

                pickup_state_full.setText(pickUp);
                pickup_terminal_full.setText(pickUp);
                destination_state_full.setText(destination);
                destination_terminal_full.setText(destination);
                pickup_state.setText(state_destination);
                destination_state.setText(terminal_destination);

                // Short labels keep the text before the first '(', so "Alpha (North)" is shown as
                // "Alpha " with its trailing space. Without a '(' they keep the stored state
                // values set just above.
                int spaceIndex = pickUp.indexOf("(");
                if (spaceIndex != -1) {
                    String pickup_test = pickUp.substring(0, spaceIndex);
                    pickup_state.setText(pickup_test);
                }
                spaceIndex = destination.indexOf("(");
                if (spaceIndex != -1) {
                    String destination_test = destination.substring(0, spaceIndex);
                    destination_state.setText(destination_test);
                }
            } else {
                // With no arrow in the route name, the stored-terminal header from setData is
                // used. setData already paints seats, so setSeats below runs a second time and
                // repeats the same flag and image writes.
                setData();
            }
        }

        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        setSeats();
    }

    /**
     * Marks each excluded seat from 1 to 12 as distanced and gives it the distanced image; other
     * numbers are ignored. A null or empty list only adds a Crashlytics log line.
     */
    private void setExcludedSeatsInt() {

        if (excludedSeats != null && excludedSeats.size() > 0) {
            for (int excludedSeat : excludedSeats) {
                switch (excludedSeat) {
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
            FirebaseCrashlytics.getInstance().log(TAG + " Excluded seats: " + excludedSeats);
        }
    }

    /**
     * Routes a tap using the seat state that onClick passes in. Availability wins: an available
     * seat toggles between picked and not picked whatever its excluded flag says. An unavailable
     * seat shows the distancing message if it is excluded and the booked message otherwise.
     */
    private void determineSeatAvailability(boolean isSeatAvailable, boolean isSeatSelected, boolean isSeatExcluded, String seat) {
        if (isSeatAvailable) {
            if (!isSeatSelected) {
                selectSeatUX(seat);
            } else {
                unSelectSeatUX(seat);
            }
        } else if (isSeatExcluded) {
            Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * For each number from 1 to 14 in availableSeats, sets that seat's availability flag and gives
     * it the theme's unbooked image. Numbers are compared as strings and others are skipped. Flags
     * are only set and never cleared, so a second call cannot make a seat unavailable, and a null
     * or empty list leaves every flag as it was.
     */
    private void setSeats() {
        if (availableSeats != null && availableSeats.size() > 0) {
            for (int i = 0; i < availableSeats.size(); i++) {
                String availableSeatNumber = String.valueOf(availableSeats.get(i));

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

                if (availableSeatNumber.equalsIgnoreCase("7")) {
                    isSeatAvailable_7 = true;
                    if (isNightMode) {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (availableSeatNumber.equalsIgnoreCase("8")) {
                    isSeatAvailable_8 = true;
                    if (isNightMode) {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (availableSeatNumber.equalsIgnoreCase("9")) {
                    isSeatAvailable_9 = true;
                    if (isNightMode) {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (availableSeatNumber.equalsIgnoreCase("10")) {
                    isSeatAvailable_10 = true;
                    if (isNightMode) {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (availableSeatNumber.equalsIgnoreCase("11")) {
                    isSeatAvailable_11 = true;
                    if (isNightMode) {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (availableSeatNumber.equalsIgnoreCase("12")) {
                    isSeatAvailable_12 = true;
                    if (isNightMode) {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (availableSeatNumber.equalsIgnoreCase("13")) {
                    isSeatAvailable_13 = true;
                    if (isNightMode) {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (availableSeatNumber.equalsIgnoreCase("14")) {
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
     * Marks a seat as picked and records it in selectedSeatsUX, turning over the oldest pick once
     * the passenger count has been reached.
     */
    private void selectSeatUX(String seat) {
        // The counter rises before the list is touched. In the turnover branch, unSelectSeatUX2
        // lowers it again, so it ends equal to the list size.
        seat_selected++;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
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
        }

        // Caps the picks at total_seats_selected by rotating index 0. When the list is full, the
        // seat held at index 0 is released and removed and the new seat is appended, so
        // seat_selected and the list size stay equal to the total. With a total of 2, picking 3
        // and then 5 gives [3, 5]. Picking 7 gives [5, 7], and picking 8 after that gives [7, 8].
        // The oldest pick always turns over. A total of 0 also lands in the second branch, where
        // get(0) on the empty list throws IndexOutOfBoundsException.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("selectedSeatsUX", seat);
            selectedSeatsUX.add(map);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            String seat_old = selectedSeatsUX.get(0).get("selectedSeatsUX");
            // unSelectSeatUX2 decrements seat_selected and clears the old seat's flag and image,
            // but leaves the list alone. That is why remove(0) below drops the entry before the
            // new one is added.
            unSelectSeatUX2(seat_old);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("selectedSeatsUX", seat);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }
    }

    /**
     * Reverses a pick made by selectSeatUX: it lowers the counter, restores the theme's unbooked
     * image, clears the seat's flag and removes the seat from selectedSeatsUX.
     */
    private void unSelectSeatUX(String seat) {
        seat_selected--;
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

        // Each seat number appears in the list at most once, because selectSeatUX is only reached
        // while that seat's flag is false, so this loop removes at most one entry.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String selectedSeats2 = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();

            if (selectedSeats2.equalsIgnoreCase(seat)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + selectedSeats2);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Used only by the rotation in selectSeatUX. It restores the theme-specific unbooked image
     * and handles seats 1 to 12.
     */
    private void unSelectSeatUX2(String seat) {
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seat.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        } else if (seat.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        } else if (seat.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        } else if (seat.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        } else if (seat.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        } else if (seat.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        } else if (seat.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;
        } else if (seat.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;
        } else if (seat.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;
        } else if (seat.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;
        } else if (seat.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;
        } else if (seat.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves as back. super.onOptionsItemSelected still runs
        // afterwards for every item.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // percentage is how far the app bar has collapsed: an offset of -150 with a range of 300
        // gives 0.5, and -300 gives 1. The compact header is shown only when the bar is fully
        // collapsed. Visibility changes only on a transition, and since the flag starts false, the
        // first callback below full collapse hides the header. A range of 0 gives NaN, which
        // matches neither branch.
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

    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Passes the tapped seat's three flags and its number as text to
        // determineSeatAvailability. Ids other than the twelve seat views match no case and do
        // nothing.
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
     * Reformats each run of digits with the default locale's NumberFormat. In an English locale
     * "12345.5" becomes "12,345.5". The part after the decimal point is kept as it is.
     */
    public String formatNumbers(String in) {
        // The lookbehind stops a match from starting right after a point or inside a longer run,
        // so in "2000.5" only "2000" is reformatted and "5" is left as it is. Each match is parsed
        // as a double and printed by the locale formatter, which prints a whole value such as 2000
        // with grouping and no decimals.
        Pattern pattern = Pattern.compile("(?<![.\\d])\\d+");
        Matcher matcher = pattern.matcher(in);
        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            matcher.appendReplacement(result,
                    formatter.format(Double.parseDouble(matcher.group())));
        }
        return matcher.appendTail(result).toString();
    }

    /**
     * Shows a modal dialog that back and outside touches cannot close, offering login together
     * with the discount a logged-in booking would get. Yes starts the login screen for a result;
     * No goes straight to passenger details with the current picks. The proceed handler calls it
     * after checking that busDetailsModel is non-null.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = (AppCompatButton) dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);

        String provider_terminal_price = String.valueOf(busDetailsModel.getFarePrice());
        String provider_terminal_price_child = String.valueOf(busDetailsModel.getChildFare());
        String TravelGigm_servicecharge = String.valueOf(busDetailsModel.getAppFare());
        String currency_symbol = preferenceHelper.getPaymentUnit();

        try {
            double provider_terminal_price_shifted = Double.parseDouble(provider_terminal_price);
            double TravelGigm_servicecharge_shifted = Double.parseDouble(TravelGigm_servicecharge);
            double provider_terminal_price_child_shifted = Double.parseDouble(provider_terminal_price_child);

            // The full fare times the passenger count is only logged and does not reach the
            // dialog.
            double total_terminal_price = (provider_terminal_price_shifted);
            total_terminal_price = Double.parseDouble(preferenceHelper.getAdult_Child_Count()) * total_terminal_price;
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);

            // Each adult saves fare minus app fare, and each child saves fare minus child fare.
            // With fare 5000, app fare 4500 and 2 adults, 2*5000 - 2*4500 = 1000. With child fare
            // 4000 and 1 child, 5000 - 4000 = 1000. The dialog therefore offers 2000.
            double discount_adult = (provider_terminal_price_shifted * Double.parseDouble(preferenceHelper.getAdult_Count())) - (TravelGigm_servicecharge_shifted * Double.parseDouble(preferenceHelper.getAdult_Count()));
            AppLog.Log("TAG", "Adult Discount :" + discount_adult);

            double discount_child = (provider_terminal_price_shifted * Double.parseDouble(preferenceHelper.getChild_Count())) - (provider_terminal_price_child_shifted * Double.parseDouble(preferenceHelper.getChild_Count()));
            AppLog.Log("TAG", "Child Discount :" + discount_child);

            // Rounds to two decimals: 1234.567 * 100 = 123456.7, which rounds to 123457, and
            // dividing by 100 gives 1234.57.
            double discount_global = Math.round((discount_adult + discount_child) * 100);
            double discount = discount_global / 100;

            // "" + 2000.0 is "2000.0", and formatNumbers turns it into "2,000.0" in an English
            // locale, placed after the currency symbol and a space.
            tv_discount_amount.setText("Login to enjoy a discount of " + currency_symbol + " " + formatNumbers("" + discount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectSeatsTwelvePickMeUpActivity.this.activity, StartActivity.class);
                // The login screen's result comes back through onActivityResult under
                // LOGIN_REQUEST.
                startActivityForResult(intent, LOGIN_REQUEST);
                if (dialog != null) {
                    if (dialog.isShowing()) dialog.dismiss();
                }
            }
        });

        // Continuing without login uses the same hand-off as the logged-in path in the proceed
        // handler.
        btnLoginNo.setOnClickListener(v -> {
            Log.e(TAG, "We got here");
            PassengersDetailsActivity.allSeats = selectedSeatsUX;
            Intent intent = new Intent(SelectSeatsTwelvePickMeUpActivity.this.activity, PassengersDetailsActivity.class);
            intent.putExtra("isFromPickMeUpPage",true);
            startActivity(intent);
            if (dialog != null) {
                if (dialog.isShowing()) dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        if (requestCode == LOGIN_REQUEST) {
            // Only a successful login goes on to passenger details. Any other result leaves the
            // user on this screen with the dialog already dismissed, so proceed can be pressed
            // again.
            if (resultCode == RESULT_OK) {
                PassengersDetailsActivity.allSeats = selectedSeatsUX;
                Intent intent = new Intent(SelectSeatsTwelvePickMeUpActivity.this.activity, PassengersDetailsActivity.class);
                intent.putExtra("isFromPickMeUpPage",true);
                startActivity(intent);
            }
        }
    }

    /**
     * Background reload of the trip. doInBackground writes busDetailsModel, availableSeats and
     * excludedSeats, and onPostExecute, which AsyncTask runs on the main thread afterwards, reads
     * them. The excluded list here comes from getExcludedSeats and replaces the
     * getActualExcludedSeats list read in onCreate.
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
            try {

                // Every exception is caught below and turned into a null result, including the
                // NullPointerException thrown when the loader returns no trip.
                busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
                availableSeats = busDetailsModel.getAvailableSeats();
                excludedSeats = busDetailsModel.getExcludedSeats();

                // An empty string signals success; onPostExecute only tests the result for null.
                return "";

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // A null result means the load threw, so setupUI is skipped. Listeners, seat images
            // and header text are then never set. Exceptions thrown inside setupUI are caught; a
            // message is shown and the screen closes.
            if (s != null) {

                try {
                    AppLog.Log("TAG", "AllSeats Count BK " + availableSeats.size());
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
