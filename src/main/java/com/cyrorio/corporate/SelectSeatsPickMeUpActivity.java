/*
 * Runs a seat-picking screen for a bus trip with up to fourteen seats. The rider taps exactly as
 * many seats as the stored adult-plus-child count, then moves on to passenger details, with a
 * login prompt first when no mobile number is stored. onCreate picks the theme and starts an
 * AsyncTask that reads seats from the local database; only its onPostExecute calls setupUI, which
 * binds views, loads the trip's bus details and runs setData, setSeats and setExcludedSeatsInt in
 * that order. Each seat's state lives in three parallel sets of fourteen booleans (available,
 * selected, excluded), plus the tap-ordered list selectedSeatsUX and the counter seat_selected.
 * onClick, determineSeatAvailability, selectSeatUX and the two unselect methods keep these in
 * step, and the chosen seats reach PassengersDetailsActivity through its static allSeats field.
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
 * The activity listens to its own app bar offset to swap the compact header in and out. It is also
 * the single click listener for all fourteen seat layouts, and onClick tells them apart by view
 * id.
 */
@SuppressWarnings("ALL")
public class SelectSeatsPickMeUpActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener ,View.OnClickListener {
    /**
     * Prefix for the Crashlytics breadcrumb written when the excluded-seat list is null or empty.
     */
    private static final String TAG="SelectSeatsPickMeUpActivity";
    /**
     * Get Activity Context
     */
    Context activity;

    /**
     * Request code for the login screen
     */
    static final int LOGIN_REQUEST = 10;
    /**
     * True while the compact toolbar header is hidden. It starts false, so the first partial
     * collapse hides the header and sets it to true. onOffsetChanged flips it on each crossing, so
     * visibility changes once per transition rather than on every scroll event.
     */
    private boolean isHideToolbarView = false;

    /**
     * Source of the trip search values (terminals, date, traveller counts, trip id, seat id) and
     * of login state. It is assigned in onCreate before the background task or setupUI reads it.
     */
    private PreferenceHelper preferenceHelper;

    /**
     * Data Members
     */
    private RobotoTextView pickup_state_full,pickup_terminal_full,tvTravelDate_full,destination_state_full,destination_terminal_full,tvTravelerNumber_full;
    /**
     * Compact header counterparts of the _full views. setData writes the same state, date and
     * traveller text into both sets.
     */
    private RobotoTextView pickup_state,tvTravelDate,destination_state,tvTravelerNumber;
    /**
     * Tap targets for seats 1 to 14. onClick maps each layout id to the seat number string with
     * the same suffix, so bus_ll_7 stands for seat "7".
     */
    private LinearLayout bus_ll_1,bus_ll_2,bus_ll_3,bus_ll_4,bus_ll_5,bus_ll_6,bus_ll_7,bus_ll_8,bus_ll_9,bus_ll_10,bus_ll_11,bus_ll_12,bus_ll_13,bus_ll_14;
    /**
     * Icons for seats 1 to 14. Each shows the unbooked icon (day or night), the selected icon or
     * the distanced icon. A seat in neither list keeps whatever image the layout gives it.
     */
    private ImageView bus_image_1,bus_image_2,bus_image_3,bus_image_4,bus_image_5,bus_image_6,bus_image_7,bus_image_8,bus_image_9,bus_image_10,bus_image_11,bus_image_12,bus_image_13,bus_image_14;
    /**
     * This field and the next three are filled by splitting the stored terminal strings in
     * setData. They stay empty when neither "-" nor "=" is present.
     */
    private String state_pick_up="";
    private String terminal_pick_up="";
    private String state_destination="";
    private String terminal_destination="";
    private String travel_date_trim ="";
    private AppCompatButton button_proceed;
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;
    private JSONArray array;
    public static JSONArray obj_array_return;
    /**
     * Replaced by the database read in doInBackground. In this class its size is only written to
     * the log before setupUI runs.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Filled by the proceed button with one "availableSeatNumber" entry per selected flag, in
     * ascending seat order. This differs from selectedSeatsUX, which follows tap order.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Selected seats in the order they were tapped, each stored under the key "selectedSeatsUX".
     * Index 0 is the oldest choice: it is the one replaced when the rider is at the limit, and the
     * one saved as the main booker's seat.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<HashMap<String, String>>();
    /**
     * Set to true by setSeats for each seat number found in the bus's available list. A false flag
     * makes a tap show a toast instead of selecting the seat.
     */
    private boolean isSeatAvailable_1,isSeatAvailable_2,isSeatAvailable_3,isSeatAvailable_4,isSeatAvailable_5,isSeatAvailable_6,isSeatAvailable_7,isSeatAvailable_8,isSeatAvailable_9,isSeatAvailable_10,isSeatAvailable_11,isSeatAvailable_12,isSeatAvailable_13,isSeatAvailable_14;
    /**
     * Flipped to true by selectSeatUX and back to false by unSelectSeatUX or unSelectSeatUX2. The
     * proceed button reads these to build selectedSeats.
     */
    private boolean isSeatSelected_1,isSeatSelected_2,isSeatSelected_3,isSeatSelected_4,isSeatSelected_5,isSeatSelected_6,isSeatSelected_7,isSeatSelected_8,isSeatSelected_9,isSeatSelected_10,isSeatSelected_11,isSeatSelected_12,isSeatSelected_13,isSeatSelected_14;
    /**
     * Set by setExcludedSeatsInt. They are read only when a tapped seat is not available, to
     * choose between the distanced and booked messages.
     */
    private boolean isSeatExcluded_1,isSeatExcluded_2,isSeatExcluded_3,isSeatExcluded_4,isSeatExcluded_5,isSeatExcluded_6,isSeatExcluded_7,isSeatExcluded_8,isSeatExcluded_9,isSeatExcluded_10,isSeatExcluded_11,isSeatExcluded_12,isSeatExcluded_13,isSeatExcluded_14;
    /**
     * total_seats_selected is the number of seats the rider must pick, parsed from the stored
     * adult-plus-child count in setupUI. seat_selected counts current selections and starts at 0.
     * Proceeding requires the two to be equal.
     */
    private int total_seats_selected,seat_selected=0;
    private boolean isHasTransit=false;
    private boolean isInternational =false;
    private ListView bus_list_view;
    /**
     * Local database access
     */
    private AppDbManager dataManager;
    /**
     * Set in onCreate from the app-wide default night mode. It picks the night or day variant of
     * the background, the legend and every unbooked seat icon.
     */
    private boolean isNightMode=false;
    /**
     * Views
     */
    Toolbar toolbar;
    /**
     * toolbarHeaderView is the compact header that onOffsetChanged shows only when the app bar is
     * fully collapsed.
     */
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    /**
     * Loading spinner toggled by startAnimLoading and stopAnimLoading.
     */
    AVLoadingIndicatorView avloadingIndicatorView;

    /**
     * llBusIcon gets a day or night background in setDayNightMode. ll_AllBackSeatBus is hidden
     * when the stored ten-seat-bus flag is set.
     */
    LinearLayout llBusIcon,ll_AllBackSeatBus;
    /**
     * Legend image that shows the unbooked seat icon in the current mode.
     */
    ImageView img_seat_booked_description;
    /**
     * Models
     */
    private SeatLoaders seatLoaders;
    /**
     * Details of the trip's bus. Its available and excluded seat lists drive the seat map, and its
     * fares drive the login discount text.
     */
    public  BusDetailsModel busDetailsModel;
    /**
     * Seat numbers open for booking, taken from busDetailsModel in setupUI and read by setSeats.
     */
    private List<Integer> availableSeatsInt;

    /**
     * Seat numbers kept empty for distancing, taken from busDetailsModel in setupUI and read by
     * setExcludedSeatsInt.
     */
    private List<Integer> excludedSeatsInt;
    /**
     * The theme must be chosen before super.onCreate and setContentView so the layout is inflated
     * with the matching style. No view field is bound here: that waits for the background task,
     * and seat listeners are only attached inside setupUI, so no tap can reach the seat logic
     * before the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode=true;

        }
        else {
            setTheme(R.style.daytheme);
            isNightMode=false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_activity);
        preferenceHelper = PreferenceHelper.getInstance(this);
        activity = this;
        dataManager = new AppDbManager(activity);
        // Starts each creation of the screen with no seats chosen.
        selectedSeatsUX.clear();
        // Reads the seats off the main thread. setupUI runs from onPostExecute once that read
        // succeeds.
        new GetRequestedForums("").execute();
    }

    /**
     * Builds the screen after the seat data has loaded. The order matters: the required seat count
     * is read before the seat listeners are attached, and the bus details must be loaded before
     * setData, because setSeats and setExcludedSeatsInt read the lists taken from them. An
     * exception here, such as a non-numeric traveller count, is caught by onPostExecute.
     */
    private void setupUI() {
        // Set Toolbar
        toolbar = findViewById(R.id.toolbar);
        // The title is hidden because the header views show the route. The up arrow is handled in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarHeaderView = findViewById(R.id.toolbar_header_view);
        floatHeaderView = findViewById(R.id.float_header_view);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);

        pickup_state_full=findViewById(R.id.pickup_state_full);
        pickup_terminal_full=findViewById(R.id.pickup_terminal_full);
        tvTravelDate_full=findViewById(R.id.tvTravelDate_full);
        destination_state_full=findViewById(R.id.destination_state_full);
        destination_terminal_full=findViewById(R.id.destination_terminal_full);
        tvTravelerNumber_full=findViewById(R.id.tvTravelerNumber_full);

        pickup_state=findViewById(R.id.pickup_state);
        tvTravelDate=findViewById(R.id.tvTravelDate);
        destination_state=findViewById(R.id.destination_state);
        tvTravelerNumber=findViewById(R.id.tvTravelerNumber);
        avloadingIndicatorView=findViewById(R.id.avloadingIndicatorView);
        llBusIcon=findViewById(R.id.llBusIcon);
        img_seat_booked_description=findViewById(R.id.img_seat_booked_description);
        ll_AllBackSeatBus=findViewById(R.id.ll_AllBackSeatBus);
        // A ten-seat bus hides the back-row layout, so those seats cannot be tapped.
        if(preferenceHelper.getTen_Seats_Bus())
        {
            ll_AllBackSeatBus.setVisibility(View.GONE);
        }

        button_proceed=findViewById(R.id.button_proceed);
         // Set listeners
        button_proceed.setOnClickListener(new View.OnClickListener() {
            // Lets the rider proceed only when the number of selected seats equals the required
            // count. Otherwise it shows a toast naming the count.
            @Override
            public void onClick(View view) {
                if(seat_selected==total_seats_selected)
                {
                    // These fourteen checks add one entry per selected seat to selectedSeats, in
                    // seat-number order. For example, with seats 9 and 2 selected the list becomes
                    // 2 then 9.
                    if(isSeatSelected_1)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "1");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_2)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "2");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_3)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "3");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_4)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "4");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_5)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "5");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_6)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "6");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_7)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "7");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_8)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "8");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_9)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "9");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_10)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "10");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_11)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "11");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_12)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "12");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_13)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "13");
                        selectedSeats.add(availableSeatsHashMap);
                    }
                    if(isSeatSelected_14)
                    {
                        HashMap<String, String> availableSeatsHashMap = new HashMap();
                        availableSeatsHashMap.put("availableSeatNumber", "14");
                        selectedSeats.add(availableSeatsHashMap);
                    }


                    // The selectedSeatsUX field is initialized at declaration and not reassigned
                    // here, so this check mostly depends on busDetailsModel. When it passes, the
                    // first tapped seat, the departure time and the vehicle name are saved as
                    // last-booking details before navigating.
                    if(selectedSeatsUX!=null && busDetailsModel!=null)
                    {
                        preferenceHelper.putLastBookingMainBookerSeatNumber(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                        preferenceHelper.putLastBookingDepartureTime(busDetailsModel.getDepartureTime().trim());
                        preferenceHelper.putLastBookingBusType(busDetailsModel.getVehicleName().trim());

                        // A stored mobile that is null, empty or the literal text "null" counts as
                        // logged out and opens the login prompt. Otherwise the rider goes straight
                        // to passenger details.
                        if(preferenceHelper.getLoginMobile()==null || TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null"))
                        {
                            showUserLoginWindow();
                        }
                        else
                        {
                            // Passes the list itself through a static field rather than the
                            // intent, so PassengersDetailsActivity sees the seats in tap order.
                            PassengersDetailsActivity.allSeats=selectedSeatsUX;
                            Intent intent=new Intent(activity, PassengersDetailsActivity.class);
                            intent.putExtra("isFromPickMeUpPage",true);
                            startActivity(intent);
                        }
                    }
                    else
                    {
                        // With no bus details there is nothing to book, so the screen closes.
                        finish();
                    }
                }
                else
                {
                    // Example: with a count of 3 and two seats chosen, the toast reads "Please
                    // select 3 seats".
                    Toast.makeText(activity, "Please select "+total_seats_selected+" seats", Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_1=findViewById(R.id.bus_ll_1);
        bus_ll_2=findViewById(R.id.bus_ll_2);
        bus_ll_3=findViewById(R.id.bus_ll_3);
        bus_ll_4=findViewById(R.id.bus_ll_4);
        bus_ll_5=findViewById(R.id.bus_ll_5);
        bus_ll_6=findViewById(R.id.bus_ll_6);
        bus_ll_7=findViewById(R.id.bus_ll_7);
        bus_ll_8=findViewById(R.id.bus_ll_8);
        bus_ll_9=findViewById(R.id.bus_ll_9);
        bus_ll_10=findViewById(R.id.bus_ll_10);
        bus_ll_11=findViewById(R.id.bus_ll_11);
        bus_ll_12=findViewById(R.id.bus_ll_12);
        bus_ll_13=findViewById(R.id.bus_ll_13);
        bus_ll_14=findViewById(R.id.bus_ll_14);

        bus_image_1=findViewById(R.id.bus_image_1);
        bus_image_2=findViewById(R.id.bus_image_2);
        bus_image_3=findViewById(R.id.bus_image_3);
        bus_image_4=findViewById(R.id.bus_image_4);
        bus_image_5=findViewById(R.id.bus_image_5);
        bus_image_6=findViewById(R.id.bus_image_6);
        bus_image_7=findViewById(R.id.bus_image_7);
        bus_image_8=findViewById(R.id.bus_image_8);
        bus_image_9=findViewById(R.id.bus_image_9);
        bus_image_10=findViewById(R.id.bus_image_10);
        bus_image_11=findViewById(R.id.bus_image_11);
        bus_image_12=findViewById(R.id.bus_image_12);
        bus_image_13=findViewById(R.id.bus_image_13);
        bus_image_14=findViewById(R.id.bus_image_14);

        // Parses the stored adult-plus-child count. "3" means three taps are needed before
        // proceeding, and a non-numeric value throws NumberFormatException out of setupUI.
        total_seats_selected= Integer.parseInt(preferenceHelper.getAdult_Child_Count()) ;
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
        // Set Data
        collapsingToolbarLayout.setTitle("");
        // Registers this activity's onOffsetChanged so the compact header follows the collapse
        // state.
        appBarLayout.addOnOffsetChangedListener(this);

        seatLoaders=new SeatLoaders(this);
        // Looks the bus up by the stored trip id. The two lists below are read from it, and
        // setData uses them right after.
        busDetailsModel=seatLoaders.returnBusDetails(preferenceHelper.getTripId());

        availableSeatsInt=busDetailsModel.getAvailableSeats();
        excludedSeatsInt=busDetailsModel.getActualExcludedSeats();

        // setData also sets the seat icons through setSeats and setExcludedSeatsInt.
        // setDayNightMode only sets the container background and the legend image.
        setData();
        setDayNightMode();
    }

    /**
     * Picks the night or day background for the seat container and the matching unbooked icon for
     * the legend, based on isNightMode.
     */
    private void setDayNightMode() {
        if(isNightMode)
        {
            llBusIcon.setBackground(ContextCompat.getDrawable(activity,R.mipmap.seat_backgroud_night));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked_night);
        }
        else
        {
            llBusIcon.setBackground(ContextCompat.getDrawable(activity,R.mipmap.seat_backgroud));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked);
        }
    }

    /**
     * @Sets pickup_state_full,pickup_terminal_full,tvTravelDate_full,destination_state_full,destination_terminal_full,tvTravelerNumber_full;
     */
    private void setData() {

        /**
         *
         * SubString pick up terminal from pickup_state example 'Lagos - Yaba' or 'Lagos = Ojuelegba'
         *
         */
        String pick_up=preferenceHelper.getPick_up_terminal().trim();
        // The destination and travel date are read the same way, trimmed, from the stored search
        // values.
        String destination=preferenceHelper.getDestination_Terminal().trim();
        String travel_date=preferenceHelper.getTravel_Date().trim();

        // "-" is tried before "=". Example: "Lagos - Yaba" has "-" at index 6, so the state is
        // "Lagos " and the terminal is " Yaba". Unlike the "=" branch, the terminal here is not
        // trimmed.
        int position_delimeter=pick_up.indexOf("-");
        if(position_delimeter!=-1)
        {
            // state_pick_up populated with 'Lagos'
            state_pick_up=pick_up.substring(0, position_delimeter);
            // terminal_pick_up populated with 'Yaba'
            terminal_pick_up=pick_up.substring(position_delimeter+1);
        }
        else
        {
            // With "=" the terminal is the text after it, trimmed. Example 'Lagos = Ojuelegba':
            // "=" is at index 6, the state is "Lagos " and the terminal is "Ojuelegba". With
            // neither delimiter both fields stay empty.
            int position_delimeter1=pick_up.indexOf("=");
            if(position_delimeter1!=-1)
            {
                // state_pick_up populated with 'Lagos'
                state_pick_up=pick_up.substring(0, position_delimeter1);
                // terminal_pick_up populated with 'Ojuelegba'
                terminal_pick_up=pick_up.substring(position_delimeter1+1).trim();
            }
        }
        /**
         *
         * substring destination_state from destination example 'Lagos = Ojuelegba' => Lagos
         *
         */
        int position_delimeter2=destination.indexOf("-");
        // Same split for the destination. Example: "Abuja-Utako" has "-" at index 5, so the state
        // is "Abuja" and the terminal is "Utako".
        if(position_delimeter2!=-1)
        {
            // state_destination populated with 'Lagos'
            state_destination=destination.substring(0, position_delimeter2);
            // terminal_destination populated with 'Yaba'
            terminal_destination=destination.substring(position_delimeter2+1);
        }
        else
        {
            // Falls back to "=" only when there is no "-". With neither delimiter,
            // state_destination stays empty and the else branch below shows the raw value.
            int position_delimeter3=destination.indexOf("=");
            if(position_delimeter3!=-1)
            {
                // state_destination populated with 'Lagos'
                state_destination=destination.substring(0, position_delimeter3);
                // terminal_destination populated with 'Ojuelegba'
                terminal_destination=destination.substring(position_delimeter3+1).trim();
            }

        }

        /**
         *
         * Set all populated data from preferenceHelper
         *
         */
        if(!TextUtils.isEmpty(state_pick_up))
        {
            // Set Pick up State Full
            pickup_state_full.setText(state_pick_up);
            // Set State 1
            pickup_state.setText(state_pick_up);
            // Set Pick up Terminal
            pickup_terminal_full.setText(terminal_pick_up);
            // The terminal line becomes visible only when a split produced a state. Otherwise the
            // state views show the whole stored value and the terminal view keeps its layout
            // visibility.
            pickup_terminal_full.setVisibility(View.VISIBLE);
        }
        else
        {
            // Set Pick up State Full
            pickup_state_full.setText(preferenceHelper.getPick_up_terminal());
            // Set State 1
            pickup_state.setText(preferenceHelper.getPick_up_terminal());

        }
        if(!TextUtils.isEmpty(state_destination))
        {
            // Set Destination State Full
            destination_state_full.setText(state_destination);
            // Set State 3
            destination_state.setText(state_destination);
            //Set Destination Terminal
            destination_terminal_full.setText(terminal_destination);
            // Same rule for the destination: its terminal view is shown only after a successful
            // split.
            destination_terminal_full.setVisibility(View.VISIBLE);
        }
        else
        {
            // Set Destination State Full
            destination_state_full.setText(preferenceHelper.getDestination_Terminal());
            // Set State 3
            destination_state.setText(preferenceHelper.getDestination_Terminal());

        }
        // Shows travel_date_trim when it has text. Otherwise it falls back to the stored travel
        // date as saved.
        if(!TextUtils.isEmpty(travel_date_trim))
        {
            // Set Travel Date Full Full
            tvTravelDate_full.setText(travel_date_trim);
            // Set Date 2
            tvTravelDate.setText(travel_date_trim);
        }
        else
        {// Set Travel Date Full Full
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            // Set Date 2
            tvTravelDate.setText(preferenceHelper.getTravel_Date());

        }
        // Set no. of traveller(s)
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());
        // Joins the count and the traveller text with one space. For example, a count of "2" gives
        // "2 " followed by the stored traveller text.
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());

        /**
         * @SetSeats
         */
        setSeats();
        /**
           @SetExcludedSeats
         */
        setExcludedSeatsInt();
    }

    /**
     * For each number in the available list, this marks that seat as available and gives it the
     * unbooked icon for the current mode. Numbers are compared as strings against "1" to "14", so
     * values outside that range are ignored, and a repeated number just sets the same flag again.
     * A null or empty list leaves every seat unavailable, so each tap shows a toast.
     */
    private void setSeats() {

        /**
         * @Show AllSeats
         */
        if(availableSeatsInt!=null)
        {
            if(availableSeatsInt.size()>0)
            {
                for(int i=0; i<availableSeatsInt.size(); i++)
                {
                    // Converts the Integer to text so it can be matched against the seat-number
                    // strings used throughout the class.
                    String seatnumber = String.valueOf(availableSeatsInt.get(i));
                    if(seatnumber.equalsIgnoreCase("1"))
                    {
                        isSeatAvailable_1=true;
                        if(isNightMode)
                        {
                            bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                        }

                    }
                    if(seatnumber.equalsIgnoreCase("2"))
                    {
                        isSeatAvailable_2=true;
                        if(isNightMode)
                        {
                            bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("3"))
                    {
                        isSeatAvailable_3=true;
                        if(isNightMode)
                        {
                            bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("4"))
                    {
                        isSeatAvailable_4=true;
                        if(isNightMode)
                        {
                            bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("5"))
                    {
                        isSeatAvailable_5=true;
                        if(isNightMode)
                        {
                            bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("6"))
                    {
                        isSeatAvailable_6=true;
                        if(isNightMode)
                        {
                            bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("7"))
                    {
                        isSeatAvailable_7=true;
                        if(isNightMode)
                        {
                            bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("8"))
                    {
                        isSeatAvailable_8=true;
                        if(isNightMode)
                        {
                            bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("9"))
                    {
                        isSeatAvailable_9=true;
                        if(isNightMode)
                        {
                            bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("10"))
                    {
                        isSeatAvailable_10=true;
                        if(isNightMode)
                        {
                            bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("11"))
                    {
                        isSeatAvailable_11=true;

                        if(isNightMode)
                        {
                            bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("12"))
                    {
                        isSeatAvailable_12=true;
                        if(isNightMode)
                        {
                            bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if(seatnumber.equalsIgnoreCase("13"))
                    {
                        isSeatAvailable_13=true;

                        if(isNightMode)
                        {
                            bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                        }

                    }
                    if(seatnumber.equalsIgnoreCase("14"))
                    {
                        isSeatAvailable_14=true;
                        if(isNightMode)
                        {
                            bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
                        }
                        else
                        {
                            bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }

                }
            }
        }
    }
    /**
     * Marks each listed seat as excluded and gives it the distanced icon. It runs after setSeats,
     * so a seat in both lists ends up with the distanced icon while its available flag stays as
     * setSeats left it. Numbers outside 1 to 14 fall through the switch untouched.
     */
    private void setExcludedSeatsInt() {
        if(excludedSeatsInt!=null && excludedSeatsInt.size()>0)
        {
            for(int i : excludedSeatsInt)
            {
                // Each case sets one excluded flag and replaces that seat's icon, and the break
                // stops it from falling into the next seat's case.
                switch (i)
                {
                    case 1:
                        isSeatExcluded_1=true;
                        bus_image_1.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 2:
                        isSeatExcluded_2=true;
                        bus_image_2.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 3:
                        isSeatExcluded_3=true;
                        bus_image_3.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 4:
                        isSeatExcluded_4=true;
                        bus_image_4.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 5:
                        isSeatExcluded_5=true;
                        bus_image_5.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 6:
                        isSeatExcluded_6=true;
                        bus_image_6.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 7:
                        isSeatExcluded_7=true;
                        bus_image_7.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 8:
                        isSeatExcluded_8=true;
                        bus_image_8.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 9:
                        isSeatExcluded_9=true;
                        bus_image_9.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 10:
                        isSeatExcluded_10=true;
                        bus_image_10.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 11:
                        isSeatExcluded_11=true;
                        bus_image_11.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 12:
                        isSeatExcluded_12=true;
                        bus_image_12.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 13:
                        isSeatExcluded_13=true;
                        bus_image_13.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                    case 14:
                        isSeatExcluded_14=true;
                        bus_image_14.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                }
            }
        }
        else
        {
            // A null or empty list is only recorded as a Crashlytics breadcrumb; the list prints
            // as null or "[]".
            FirebaseCrashlytics.getInstance().log(TAG+" Excluded seats: "+excludedSeatsInt);
        }
    }


    /**
     * Called from determineSeatAvailability only for an available seat whose selected flag is
     * false. It shows the seat as selected, then either appends it to selectedSeatsUX or, when the
     * rider already has the full count, releases the oldest choice so the count never exceeds the
     * limit.
     */
    private void selectSeatUX(String selected_seats)
    {
        // The counter goes up before the capacity check. In the replacement path unSelectSeatUX2
        // takes it back down, so a swap at the limit leaves seat_selected unchanged.
        seat_selected++;

        if(selected_seats.equalsIgnoreCase("1"))
        {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1=true;
        }
        else if(selected_seats.equalsIgnoreCase("2"))
        {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2=true;

        }
        else if(selected_seats.equalsIgnoreCase("3"))
        {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3=true;

        }
        else if(selected_seats.equalsIgnoreCase("4"))
        {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4=true;

        }
        else if(selected_seats.equalsIgnoreCase("5"))
        {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5=true;

        }
        else if(selected_seats.equalsIgnoreCase("6"))
        {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6=true;

        }
        else if(selected_seats.equalsIgnoreCase("7"))
        {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7=true;

        }
        else if(selected_seats.equalsIgnoreCase("8"))
        {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8=true;

        }
        else if(selected_seats.equalsIgnoreCase("9"))
        {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9=true;

        }
        else if(selected_seats.equalsIgnoreCase("10"))
        {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10=true;

        }
        else if(selected_seats.equalsIgnoreCase("11"))
        {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11=true;

        }
        else if(selected_seats.equalsIgnoreCase("12"))
        {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12=true;

        }
        else if(selected_seats.equalsIgnoreCase("13"))
        {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13=true;

        }
        else if(selected_seats.equalsIgnoreCase("14"))
        {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14=true;

        }
        // Example with total_seats_selected 2 and the list holding [3, 5]: tapping 7 raises
        // seat_selected to 3, releasing seat 3 brings it back to 2, and the list becomes [5, 7].
        // The new seat is appended, so tapping 9 next releases 5, not 7.
        if(selectedSeatsUX.size()<total_seats_selected)
        {
            HashMap<String, String> availableSeatsHashMap = new HashMap();
            availableSeatsHashMap.put("selectedSeatsUX", selected_seats);
            selectedSeatsUX.add(availableSeatsHashMap);
        }
        else if(selectedSeatsUX.size()==total_seats_selected)
        {
            // All seats taken: release the oldest selection and replace it
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));
            HashMap<String, String> availableSeatsHashMap = new HashMap();
            availableSeatsHashMap.put("selectedSeatsUX", selected_seats);
            // unSelectSeatUX2 resets only the old seat's icon and flag, so the list entry is
            // removed here. The new seat then goes to the end.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(availableSeatsHashMap);
        }
    }
    /**
     * Called when the rider taps a seat that is already selected. It lowers the counter, restores
     * the unbooked icon for the current mode, clears the flag and drops the seat from
     * selectedSeatsUX. Remaining seats keep their relative order, so the next replacement still
     * targets the oldest one.
     */
    private void unSelectSeatUX(String unselected_seats)
    {
        // Keeps seat_selected equal to the number of selected flags, which the proceed button
        // compares against the required count.
        seat_selected--;

        if(unselected_seats.equalsIgnoreCase("1"))
        {
            if(isNightMode)
            {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_1=false;
        }
        else if(unselected_seats.equalsIgnoreCase("2"))
        {
            if(isNightMode)
            {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2=false;
        }
        else if(unselected_seats.equalsIgnoreCase("3"))
        {
            if(isNightMode)
            {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3=false;
        }
        else if(unselected_seats.equalsIgnoreCase("4"))
        {
            if(isNightMode)
            {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4=false;
        }
        else if(unselected_seats.equalsIgnoreCase("5"))
        {
            if(isNightMode)
            {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5=false;
        }
        else if(unselected_seats.equalsIgnoreCase("6"))
        {
            if(isNightMode)
            {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6=false;
        }
        else if(unselected_seats.equalsIgnoreCase("7"))
        {
            if(isNightMode)
            {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7=false;
        }
        else if(unselected_seats.equalsIgnoreCase("8"))
        {
            if(isNightMode)
            {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8=false;
        }
        else if(unselected_seats.equalsIgnoreCase("9"))
        {
            if(isNightMode)
            {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9=false;
        }
        else if(unselected_seats.equalsIgnoreCase("10"))
        {
            if(isNightMode)
            {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10=false;
        }
        else if(unselected_seats.equalsIgnoreCase("11"))
        {
            if(isNightMode)
            {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_11=false;
        }
        else if(unselected_seats.equalsIgnoreCase("12"))
        {
            if(isNightMode)
            {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12=false;
        }
        else if(unselected_seats.equalsIgnoreCase("13"))
        {
            if(isNightMode)
            {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13=false;
        }
        else if(unselected_seats.equalsIgnoreCase("14"))
        {
            if(isNightMode)
            {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14=false;
        }


        /**
         *
         *Remove user selected seats from selectedseatslist
         */

        for(int i = 0; i<selectedSeatsUX.size(); i++)
        {
            // A seat number appears at most once in the list, because selectSeatUX only runs for
            // seats whose selected flag is false. So this loop drops a single entry. Example: the
            // list [3, 5, 7] with seat 5 released becomes [3, 7].
            if(selectedSeatsUX.get(i).get("selectedSeatsUX").trim().equalsIgnoreCase(unselected_seats))
            {
                selectedSeatsUX.remove(i);
            }
        }

    }
    /**
     * Resets the icon and flag the same way unSelectSeatUX does, but leaves selectedSeatsUX alone,
     * because selectSeatUX removes index 0 itself right after calling this.
     */
    private void unSelectSeatUX2(String unselected_seats)
    {
        // Offsets the increment that selectSeatUX made before calling this method.
        seat_selected--;

        // Logs the counter after the decrement, during a replacement.
        AppLog.Log("TAG","seat_selected size B:"+seat_selected);

        if(unselected_seats.equalsIgnoreCase("1"))
        {
            if(isNightMode)
            {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1=false;
        }
        else if(unselected_seats.equalsIgnoreCase("2"))
        {
            if(isNightMode)
            {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2=false;
        }
        else if(unselected_seats.equalsIgnoreCase("3"))
        {
            if(isNightMode)
            {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3=false;
        }
        else if(unselected_seats.equalsIgnoreCase("4"))
        {
            if(isNightMode)
            {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4=false;
        }
        else if(unselected_seats.equalsIgnoreCase("5"))
        {
            if(isNightMode)
            {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5=false;
        }
        else if(unselected_seats.equalsIgnoreCase("6"))
        {
            if(isNightMode)
            {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6=false;
        }
        else if(unselected_seats.equalsIgnoreCase("7"))
        {
            if(isNightMode)
            {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7=false;
        }
        else if(unselected_seats.equalsIgnoreCase("8"))
        {
            if(isNightMode)
            {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8=false;
        }
        else if(unselected_seats.equalsIgnoreCase("9"))
        {
            if(isNightMode)
            {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9=false;
        }
        else if(unselected_seats.equalsIgnoreCase("10"))
        {
            if(isNightMode)
            {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10=false;
        }
        else if(unselected_seats.equalsIgnoreCase("11"))
        {
            if(isNightMode)
            {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11=false;
        }
        else if(unselected_seats.equalsIgnoreCase("12"))
        {
            if(isNightMode)
            {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12=false;
        }
        else if(unselected_seats.equalsIgnoreCase("13"))
        {
            if(isNightMode)
            {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13=false;
        }
        else if(unselected_seats.equalsIgnoreCase("14"))
        {
            if(isNightMode)
            {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            }
            else
            {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14=false;
        }
    }
    /**
     * The up arrow acts like Back. With no break, execution continues to the superclass call,
     * whose result is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the compact header only when the app bar is fully collapsed. Example: with a scroll
     * range of 300, an offset of -300 gives 1.0 and shows it, while -150 gives 0.5 and hides it.
     * With a range of 0, 0/0 is NaN, which matches neither branch, so nothing changes.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        if (percentage == 1f && isHideToolbarView) {
            this.toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            this.toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    // Animations Start
    void startAnimLoading() {
        // Makes the loading spinner visible; stopAnimLoading hides it.
        avloadingIndicatorView.setVisibility(View.VISIBLE);

    }

    // Animation Stops
    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Loads the seats for the stored available-seat id on a background thread. On success
     * doInBackground returns an empty string, and on any exception it returns null. onPostExecute
     * on the main thread uses that result to decide whether to build the screen.
     */
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {

        private String student_id;
        private String course_id;

        /**
         * Stores the given string in student_id.
         */
        public GetRequestedForums(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... urls) {
            try {
                // A null stored seat id makes trim throw here. The catch below turns that into a
                // null result.
                allSeats=dataManager.getAvailaleSeats(preferenceHelper.getAvailableSeatID().trim());

                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        // Builds the seat screen once the seats have been loaded
        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground, which is why it can build the views.
            super.onPostExecute(result);
            // A null result skips setupUI and leaves the screen without data or seat listeners.
            // Exceptions inside setupUI are caught; a message is shown and the half-built screen
            // closes.
            if (result != null) {
                try {
                    AppLog.Log("TAG", "AllSeats Count BK " + allSeats.size());
                    setupUI();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(activity, "Unable to load seats, please try again", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    /**
     * Decides what a tap does from the flags passed in, which are copies taken at tap time. An
     * available, unselected seat gets selected, and an available, selected seat gets released. An
     * unavailable seat shows the distanced message when it is excluded and the booked message
     * otherwise. Example: seat 6 with available true and selected false goes to selectSeatUX("6").
     */
    private void determineSeatAvailability(boolean isAvailable, boolean isselected,boolean isExcluded,String selectedSeatsNumber) {
        if (isAvailable) {
            if (!isselected) {
                selectSeatUX(selectedSeatsNumber);
            } else {
                unSelectSeatUX(selectedSeatsNumber);
            }
        } else {
            if(isExcluded)
            {
                Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Handles taps on the seats
     */
    @Override
    public void onClick(View v) {
        // Maps each seat layout id to its flags and seat number. Other ids fall through the switch
        // with no effect. The proceed button has its own listener, so it never reaches this
        // method.
        switch (v.getId())
        {
            case R.id.bus_ll_1:
                determineSeatAvailability(isSeatAvailable_1, isSeatSelected_1,isSeatExcluded_1, "1");
                break;
            case R.id.bus_ll_2:
                determineSeatAvailability(isSeatAvailable_2, isSeatSelected_2,isSeatExcluded_2,  "2");
                break;

            case R.id.bus_ll_3:
                determineSeatAvailability(isSeatAvailable_3, isSeatSelected_3,isSeatExcluded_3,  "3");
                break;

            case R.id.bus_ll_4:
                determineSeatAvailability(isSeatAvailable_4, isSeatSelected_4,isSeatExcluded_4,  "4");
                break;

            case R.id.bus_ll_5:
                determineSeatAvailability(isSeatAvailable_5, isSeatSelected_5,isSeatExcluded_5,  "5");

                break;
            case R.id.bus_ll_6:
                determineSeatAvailability(isSeatAvailable_6, isSeatSelected_6,isSeatExcluded_6, "6");
                break;

            case R.id.bus_ll_7:
                determineSeatAvailability(isSeatAvailable_7, isSeatSelected_7,isSeatExcluded_7,  "7");
                break;

            case R.id.bus_ll_8:
                determineSeatAvailability(isSeatAvailable_8, isSeatSelected_8,isSeatExcluded_8,  "8");
                break;

            case R.id.bus_ll_9:
                determineSeatAvailability(isSeatAvailable_9, isSeatSelected_9,isSeatExcluded_9,  "9");
                break;
            case R.id.bus_ll_10:
                determineSeatAvailability(isSeatAvailable_10, isSeatSelected_10,isSeatExcluded_10,  "10");
                break;

            case R.id.bus_ll_11:
                determineSeatAvailability(isSeatAvailable_11, isSeatSelected_11,isSeatExcluded_11,  "11");
                break;

            case R.id.bus_ll_12:
                determineSeatAvailability(isSeatAvailable_12, isSeatSelected_12,isSeatExcluded_12,  "12");
                break;

            case R.id.bus_ll_13:
                determineSeatAvailability(isSeatAvailable_13, isSeatSelected_13,isSeatExcluded_13,  "13");
                break;

            case R.id.bus_ll_14:
                determineSeatAvailability(isSeatAvailable_14, isSeatSelected_14,isSeatExcluded_14,  "14");
                break;


        }
    }

    /**
     * Each run of digits is rewritten with the default locale's NumberFormat. Runs are formatted
     * separately, so "2000.0" becomes "2,000.0" in an English locale, with the fraction digits
     * kept as they are.
     */
    public String formatNumbers(String input) {
        // The lookbehind skips digits that follow a dot or another digit. Only whole-number runs
        // are formatted, and each match is all digits, so Double.parseDouble accepts it. Example:
        // "Total 15000.75" becomes "Total 15,000.75" in an English locale.
        Pattern pattern = Pattern.compile("(?<![.\\d])\\d+");
        Matcher matcher = pattern.matcher(input);
        NumberFormat formatter = NumberFormat.getInstance();
        // Matcher.appendReplacement takes a StringBuffer. appendTail then adds the text after the
        // last match.
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, formatter.format(Double.parseDouble(matcher.group())));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Builds and shows a dialog offering the discount a logged-in rider would get. "Yes" opens the
     * login screen for a result, and "No" continues to passenger details with the current
     * selection. The discount text is built from fresh bus details and the stored traveller
     * counts, with a generic message when any value fails to parse.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        // With both cancel paths off, the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        seatLoaders=new SeatLoaders(SelectSeatsPickMeUpActivity.this);
        // Loads the bus details again by trip id, so the fares below come from a fresh lookup.
        busDetailsModel=seatLoaders.returnBusDetails(preferenceHelper.getTripId());
        final RobotoTextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes=(AppCompatButton)dialog.findViewById(R.id.btnLoginYes) ;
        AppCompatButton btnLoginNo=(AppCompatButton)dialog.findViewById(R.id.btnLoginNo) ;

        // The fares are turned into strings here and parsed back in the try, so any value that is
        // not a number falls through to the generic message.
        String fare=String.valueOf(busDetailsModel.getFarePrice());
        String child_fare=String.valueOf(busDetailsModel.getChildFare());
        String payment_unit=preferenceHelper.getPaymentUnit();
        String discounted_fare=String.valueOf(busDetailsModel.getAppFare());

        try
        {
            double fare1=Double.parseDouble(fare);
            double discounted_fare1=Double.parseDouble(discounted_fare);
            double child_fare1=Double.parseDouble(child_fare);
            double adult_child_count=Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            // Parses the adult and child counts from preferences. Any one of the parses in this
            // block failing jumps straight to the outer catch.
            double adult_count=Double.parseDouble(preferenceHelper.getAdult_Count());
            double child_count=Double.parseDouble(preferenceHelper.getChild_Count());

            // The adult discount is adult_count times (fare minus app fare), and the child
            // discount is child_count times (fare minus child fare). Example: fare 5000, app fare
            // 4500, child fare 4000, 2 adults and 1 child give 1000 + 1000 = 2000.
            double adult_discount_amount=(adult_count*fare1)-(adult_count*discounted_fare1);
            AppLog.Log("TAG","Adult Discount :"+adult_discount_amount);

            double child_discount_amount=(child_count*fare1)-(child_count*child_fare1);
            AppLog.Log("TAG","Child Discount :"+child_discount_amount);

            double total_discount=adult_discount_amount+child_discount_amount;
            // Rounds to two decimals: 1234.567 times 100 is 123456.7, which rounds to 123457, and
            // dividing by 100 below gives 1234.57. For the 2000 example the text ends "2,000.0" in
            // an English locale.
            double discount=Math.round(total_discount*100);
            // Catches a parse failure inside formatNumbers so the dialog still gets the shorter
            // message.
            try
            {
                tv_discount_amount.setText("Login to enjoy a discount of "+payment_unit+" "+formatNumbers(""+(discount/100)));
            }
            catch (NumberFormatException ex)
            {
                ex.printStackTrace();
                tv_discount_amount.setText("Login to enjoy discount");
            }



        }
        catch (NumberFormatException ex)
        {
            ex.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");

        }


        // Opens the login screen for a result, then closes the dialog. The outcome comes back to
        // onActivityResult.
        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectSeatsPickMeUpActivity.this.activity, StartActivity.class);
                // LOGIN_REQUEST is the value onActivityResult checks.
                SelectSeatsPickMeUpActivity.this.startActivityForResult(intent, LOGIN_REQUEST);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Skips login and sends the current selection to passenger details, with the same extra
        // the other paths use.
        btnLoginNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassengersDetailsActivity.allSeats=selectedSeatsUX;
                Intent intent=new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isFromPickMeUpPage",true);
                startActivity(intent);

                if(dialog!=null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

    /**
     * Handles the return from the login screen opened by the dialog. RESULT_OK continues to
     * passenger details with the tap-ordered seats. Any other result calls Logout on the
     * preference helper, and the rider stays on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == LOGIN_REQUEST)
        {
            if (resultCode == RESULT_OK)
            {
                /**
                 *
                 * @Login Successful
                 */
                PassengersDetailsActivity.allSeats=selectedSeatsUX;
                Intent intent=new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isFromPickMeUpPage",true);
                startActivity(intent);
            }
            else
            {
                // Any result other than RESULT_OK, including backing out of the login screen, ends
                // here.
                preferenceHelper.Logout();
            }
        }
    }


}
