/*
 * Lets the traveller pick seats on a fourteen-seat bus layout for the trip whose id is stored in
 * preferences, then routes to the transit, return-trip or passenger-details screen. onCreate picks
 * the theme, reads the Intent extras and loads the bus model; a do-nothing AsyncTask then runs
 * setupUI on the main thread, which binds views and paints seat icons. Each tap goes through
 * onClick, determineSeatAvailability, then selectSeatUX or unSelectSeatUX, which keep the per-seat
 * flags, the seat_selected counter and selectedSeatsUX in step. The chosen seats reach the next
 * screen through static fields assigned just before startActivity.
 */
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registers itself both as the app bar offset listener, which swaps the collapsed header, and as
 * the click listener for all fourteen seat layouts, so one onClick switch serves every seat.
 */
public class SelectSeatsActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    private static final String TAG = SelectSeatsActivity.class.getSimpleName() ;
	Context activity;
    AppBarLayout appBarLayout;
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    AVLoadingIndicatorView avloadingIndicatorView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;
    /**
     * Starts false, so the first offset callback with the bar not fully collapsed hides the
     * toolbar header. It is flipped on each change so a visibility change happens only once per
     * crossing of full collapse.
     */
    private boolean isHideToolbarView = false;
    private ListView bus_list_view;
    private LinearLayout bus_ll_1,  bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9,bus_ll_10,bus_ll_11,
            bus_ll_12,bus_ll_13,bus_ll_14;
    /**
     * Loads the bus model for a trip id; it is used in onCreate and again each time the login
     * dialog is built.
     */
    private SeatLoaders seatLoaders;
    private LinearLayout ll_AllBackSeatBus;
    
    private ImageView bus_image_1,  bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6,
            bus_image_7, bus_image_8, bus_image_9,bus_image_10, bus_image_11, bus_image_12,bus_image_13,bus_image_14;
    /**
     * Set to true only by setSeats, for seat numbers present in availableSeatsInt; a seat left
     * false answers taps with a message and can never be selected.
     */
    private boolean isSeatAvailable_1, isSeatAvailable_2 , isSeatAvailable_3 , isSeatAvailable_4 , isSeatAvailable_5 ,
            isSeatAvailable_6 , isSeatAvailable_7 , isSeatAvailable_8 , isSeatAvailable_9, isSeatAvailable_10 ,
            isSeatAvailable_11 , isSeatAvailable_12 , isSeatAvailable_13 , isSeatAvailable_14 ;
    /**
     * True while the seat is picked. selectSeatUX sets it, and both unselect methods clear it. The
     * proceed button reads these flags to build selectedSeats.
     */
    private boolean isSeatSelected_1, isSeatSelected_2, isSeatSelected_3, isSeatSelected_4, isSeatSelected_5,
            isSeatSelected_6, isSeatSelected_7, isSeatSelected_8, isSeatSelected_9, isSeatSelected_10,
            isSeatSelected_11, isSeatSelected_12, isSeatSelected_13, isSeatSelected_14;
    /**
     * Set by setExcludedSeatsInt. It only changes which message determineSeatAvailability shows
     * for a seat that is not available.
     */
    private boolean isSeatExcluded_1, isSeatExcluded_2 , isSeatExcluded_3 , isSeatExcluded_4 , isSeatExcluded_5 ,
            isSeatExcluded_6 , isSeatExcluded_7 , isSeatExcluded_8 , isSeatExcluded_9, isSeatExcluded_10 ,
            isSeatExcluded_11 , isSeatExcluded_12 , isSeatExcluded_13 , isSeatExcluded_14 ;
    private RobotoTextView pickup_state,tvTravelDate,destination_state,tvTravelerNumber,pickup_state_full,pickup_terminal_full,tvTravelDate_full,destination_state_full,
            destination_terminal_full,tvTravelerNumber_full;
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    private AppDbManager dataManager;
    private PreferenceHelper preferenceHelper;
    /**
     * selectedSeats is filled in ascending seat number when proceed is pressed, while
     * selectedSeatsUX holds maps under the key "selectedSeatsUX" in the order the seats were
     * picked. Only selectedSeatsUX is handed to the next screens.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();

    /**
     * Count of currently picked seats: raised in selectSeatUX and lowered in both unselect
     * methods. The proceed button compares it with total_seats_selected.
     */
    private int seat_selected =0;
    /**
     * Number of seats the traveller must pick, parsed from the stored adult-plus-child count in
     * setupUI. It also caps the size of selectedSeatsUX.
     */
    private int total_seats_selected ;
    private AppCompatButton button_proceed;
    private String state_pick_up="", terminal_pick_up="",state_destination="",terminal_destination="",travel_date_trim="";
    private ImageView img_seat_booked_description;
    private LinearLayout llBusIcon ;
    /**
     * Static, so the next screens receive it by assignment to their own static fields before they
     * are started; it is not set anywhere in this class.
     */
    public static JSONArray obj_array_return;
    private JSONArray array;
    public BusDetailsModel busDetailsModel;
    /**
     * Both lists come from busDetailsModel in onCreate and stay null if that load throws, which
     * makes setSeats fail later inside setupUI.
     */
    private List<Integer> availableSeatsInt,excludedSeatsInt;
    /**
     * Request code for the login screen; onActivityResult matches on it to tell that result apart
     * from others.
     */
    static final int LOGIN_REQUEST = 10;
    private boolean isHasTransit =false,isInternational =false;
    private JSONArray terminalsArrayTransitDepartures,terminalsArrayTransitReturn;
    /**
     * Mirrors the app-wide night mode read in onCreate and picks the night or day seat icons and
     * backgrounds throughout the class.
     */
    private boolean isNightMode =false;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTheme must run before super.onCreate and setContentView, otherwise the inflated
        // layout would use the manifest theme instead of the chosen day or night style.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode =true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode =false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_activity);
        
        preferenceHelper = PreferenceHelper.getInstance(this);
        seatLoaders = new SeatLoaders(this);
        activity = SelectSeatsActivity.this;
        dataManager = new AppDbManager(activity);
        selectedSeatsUX.clear();

        Intent intent = getIntent();
        // Both boolean extras must be present: a missing one comes back as null, and the cast to
        // boolean unboxes it and throws before any view is set up.
        isHasTransit = (boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (boolean) intent.getSerializableExtra("isInternational");
        Log.e(TAG, "isInternational: "+isInternational );
        // The terminal arrays arrive as JSON text. A missing key leaves the field null; malformed
        // text is printed and the later array is then not parsed either.
        try {
            String departures = intent.getStringExtra("terminalsArrayTransitDepartures");
            String returns = intent.getStringExtra("terminalsArrayTransitReturn");
            if (departures != null) terminalsArrayTransitDepartures = new JSONArray(departures);
            if (returns != null) terminalsArrayTransitReturn = new JSONArray(returns);
        } catch (JSONException exJson) { exJson.printStackTrace(); }
         // Values from the bus model overwrite the Intent flags. If the model load or any getter
         // throws, the flags keep their Intent values and the seat lists stay null.
         try {
             Log.e(TAG, "TRIP ID: "+preferenceHelper.getTripId() );
             busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
             isHasTransit = busDetailsModel.isHasTransit();
             isInternational = busDetailsModel.isInternational();
             availableSeatsInt = busDetailsModel.getAvailableSeats();
             excludedSeatsInt = busDetailsModel.getActualExcludedSeats();
             Log.e(TAG, "LIST OF AVAILABLE SEATS: "+availableSeatsInt.size());
             Log.e(TAG, "EXCLUDED SEATS: "+Arrays.toString(new List[]{excludedSeatsInt}));
         }catch (Exception ex2){ex2.printStackTrace();}
        // The task does no background work; its only effect is that setupUI runs in onPostExecute,
        // after onCreate returns, with failures there turned into a message and finish.
        new GetRequestedForums("").execute();
    }
    /**
     * Binds every view, wires the proceed button and seat taps, then fills the header and seat
     * icons through setData and setDayNightMode. It runs inside the task's try block, so any
     * exception here closes the screen.
     */
    private void setupUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        final ActionBar actionBar = getSupportActionBar()  ;
        actionBar.setDisplayHomeAsUpEnabled(true);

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
        llBusIcon  = (LinearLayout) findViewById(R.id.llBusIcon);
        img_seat_booked_description = (ImageView) findViewById(R.id.img_seat_booked_description);
        ll_AllBackSeatBus = (LinearLayout) findViewById(R.id.ll_AllBackSeatBus);

        // On a ten-seat bus the whole back-seat block is hidden, so its seats cannot be tapped
        // even though their flags and listeners are still set up.
        if(preferenceHelper.getTen_Seats_Bus()){
            ll_AllBackSeatBus.setVisibility(View.GONE);
        }

        button_proceed = (AppCompatButton) findViewById(R.id.button_proceed);
        // Proceeds only when exactly the required number of seats is picked; the route then
        // depends on the stored trip type and on whether the trip has a transit leg.
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with 2 travellers and only seat 4 picked, seat_selected is 1, so the
                // else branch shows "Please select 2 seats" and nothing else happens.
                if (seat_selected == total_seats_selected) {
                     // Each picked seat adds one map keyed "availableSeatNumber", checked from
                     // seat 1 to seat 14, so the list is in seat-number order rather than pick
                     // order.
                     if(isSeatSelected_1){
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "1");
                        selectedSeats.add(map);
                    }
                     if(isSeatSelected_2){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "2");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_3){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "3");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_4){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "4");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_5){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "5");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_6){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "6");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_7){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "7");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_8){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "8");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_9){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "9");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_10){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "10");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_11){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "11");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_12){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "12");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_13){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "13");
                         selectedSeats.add(map);
                    }
                     if(isSeatSelected_14){
                         HashMap<String, String> map = new HashMap<>();
                         map.put("availableSeatNumber", "14");
                         selectedSeats.add(map);
                    }

                    //We store the first selected seat as the main booker seat number
                      if(selectedSeatsUX != null && busDetailsModel != null){
                        // Index 0 of selectedSeatsUX is stored as the main booker seat. After a
                        // swap in selectSeatUX, this is the oldest remaining pick.
                        preferenceHelper.putLastBookingMainBookerSeatNumber(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                        preferenceHelper.putLastBookingDepartureTime(busDetailsModel.getDepartureTime().trim());
                        preferenceHelper.putLastBookingBusType(busDetailsModel.getVehicleName().trim());
                        // A trip type of "0" means one way; any other value takes the return-trip
                        // branch.
                        if(preferenceHelper.getTripType().equalsIgnoreCase("0")){
                            //one way
                            if(isHasTransit){
                                //go to transit screen
                                SelectBusTransitActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusTransitActivity.obj_array_return = obj_array_return;
                                Intent intent = new Intent(activity, SelectBusTransitActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                startActivity(intent);
                            }else{
                                //call passenger
                                if(preferenceHelper.getLoginMobile() == null || TextUtils.isEmpty(preferenceHelper.getLoginMobile())
                                        || preferenceHelper.getLoginMobile().equalsIgnoreCase("null")){
                                    showUserLoginWindow();
                                }else{
                                    //User is already logged in
                                    PassengersDetailsActivity.allSeats = selectedSeatsUX;
                                    Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                                    Log.e(TAG, "isInternational: "+isInternational );
                                    intent.putExtra("isHasTransit", isHasTransit);
                                    intent.putExtra("isInternational", isInternational);
                                    startActivity(intent);
                                }
                            }
                        }else{
                            //there is a return
                            if(isHasTransit){
                                //go to transit screen
                                SelectBusTransitActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusTransitActivity.obj_array_return = obj_array_return;
                                Intent intent = new Intent(activity, SelectBusTransitActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                startActivity(intent);
                            }else{
                                //we pick departure data
                                SelectBusReturnActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusReturnActivity.obj_array_return = obj_array_return;
                                Intent intent = new Intent(activity, SelectBusReturnActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                startActivity(intent);
                            }
                        }
                      }else{
                          //nothing to continue with, close the screen
                           finish();
                      }
                }else{
                    // The message always names the required total, not how many more seats are
                    // still needed.
                    Toast.makeText(activity, "Please select "+total_seats_selected+" seats", Toast.LENGTH_LONG).show();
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
        
        // The stored count must be a whole number: text such as "2 adults" throws
        // NumberFormatException, which stops setupUI and closes the screen through the task's
        // catch block.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        
        // All fourteen layouts share this activity as listener; onClick tells them apart by view
        // id.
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
        // setData paints the seats first, and setDayNightMode then sets the bus background and
        // legend icon for the current mode.
        setData();

        //NightMode and Seat Icon indicator
        setDayNightMode();
    }

    /**
     * The flags are passed by value, so this method only decides which action to take;
     * selectSeatUX and unSelectSeatUX update the fields themselves.
     */
    private void determineSeatAvailability(boolean seatAvailable,
                                           boolean seatSelected,
                                           boolean seatExcluded,
                                           String seatNumber) {
        // An available seat toggles: a tap on an unpicked seat picks it, and a tap on a picked
        // seat releases it.
        if (seatAvailable) {
            if (!seatSelected) {
                selectSeatUX(seatNumber);
            } else {
                unSelectSeatUX(seatNumber);
            }
        } else {
            // For an unavailable seat the excluded flag only chooses the message; both cases leave
            // every flag, list and counter unchanged.
            if(seatExcluded){
                Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sets the bus outline background and the free-seat legend icon; the seat icons themselves get
     * their night or day image in setSeats and in the unselect methods.
     */
    private void setDayNightMode() {
        if(isNightMode){
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud_night));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked_night);
        }else{
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked);
        }
    }

    /**
     * Fills the route, date and traveller labels in the expanded and collapsed headers from
     * preferences, then paints available seats, then excluded seats, then transit labels when the
     * trip has a transit leg.
     */
    private void setData(){
        //split the stored terminal names into state and terminal
        String pick_up_state = preferenceHelper.getPick_up_terminal().trim();
        // Each stored value is split into state and terminal at its first separator. "North-Main"
        // gives "North" and "Main". With "=", the text after it is trimmed, so "North= Main" gives
        // "North" and "Main". With neither separator, the state stays empty and the full stored
        // text is shown.
        String destination_terminal = preferenceHelper.getDestination_Terminal().trim();
        preferenceHelper.getTravel_Date().trim();

        // The hyphen is checked first, so a value holding both separators is split at the hyphen,
        // and the text after a hyphen is not trimmed.
        int hyphen_loc = pick_up_state.indexOf("-");
        if(hyphen_loc != -1){
            //(-)
            state_pick_up = pick_up_state.substring(0, hyphen_loc);
            terminal_pick_up = pick_up_state.substring(hyphen_loc + 1 );
        }else{
            //(=)
            int state_terminal_loc = pick_up_state.indexOf("=");
            if(state_terminal_loc != -1){
                //(=)
                state_pick_up = pick_up_state.substring(0, state_terminal_loc);
                // The +1 skips the "=" and the rest is trimmed. A value that ends right after
                // the "=" leaves an empty terminal.
                terminal_pick_up = pick_up_state.substring(state_terminal_loc + 1 ).trim();
            }
        }

        int hyphen_loc_destination = destination_terminal.indexOf("-");
        if(hyphen_loc_destination != -1){
            //(-)
            state_destination = destination_terminal.substring(0, hyphen_loc_destination);
            terminal_destination = destination_terminal.substring(hyphen_loc_destination + 1 );
        }else{
            //(=)
            int state_terminal_loc = destination_terminal.indexOf("=");
            if(state_terminal_loc != -1){
                //(=)
                state_destination = destination_terminal.substring(0, state_terminal_loc);
                terminal_destination = destination_terminal.substring(state_terminal_loc + 1 ).trim();
            }
        }

         // When no state could be split out, the untrimmed stored text goes to both state labels
         // and the terminal label keeps its layout visibility.
         if(!TextUtils.isEmpty(state_pick_up)){
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);
            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
         }else{
             pickup_state_full.setText(preferenceHelper.getPick_up_terminal());
             pickup_state.setText(preferenceHelper.getPick_up_terminal());
         }

        if(!TextUtils.isEmpty(state_destination)){
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);
            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        }else{
            destination_state_full.setText(preferenceHelper.getDestination_Terminal());
            destination_state.setText(preferenceHelper.getDestination_Terminal());
        }

        if(!TextUtils.isEmpty(travel_date_trim)){
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        }else{
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Date());
        }

        // Both traveller labels join the stored count and the stored traveller wording with one
        // space, for example "3" and "Travellers" give "3 Travellers".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());

            // Excluded seats are painted after available ones, so a seat in both lists ends up
            // showing the distanced icon while its available flag stays true.
            setSeats();
            setExcludedSeatsInt();

            // Runs after the general labels are set, so its text replaces the route and date
            // labels for transit trips.
            if (isHasTransit){
                setTransitData();
            }

    }

    private void setTransitData() {
        //transit route labels use fixed text here
        if(busDetailsModel != null){
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            String dest = "Abia (Umuahia) ==> Edo (Benin (Akpakpava))";
            String dest2 = dest.substring(18);
            pickup_state_full.setText("Abia (Umuahia) ");
            pickup_terminal_full.setText("Abia (Umuahia) ");
            destination_state_full.setText(dest2);
            destination_terminal_full.setText(dest2);
            pickup_state.setText(state_destination);
            destination_state.setText(terminal_destination);

            pickup_state.setText("Abia ");
            int destation_open_paren = dest2.indexOf("(");

            if(destation_open_paren != -1){
                String destination = dest2.substring(0, destation_open_paren);
                destination_state.setText(destination);
            }
        }

        // The traveller labels are set here even when busDetailsModel is null, with the same text
        // setData has already written.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());
    }

    /**
     * Marks each listed seat as available and gives it the free-seat icon for the current mode;
     * seats not in the list keep the icon from the layout and stay unavailable.
     */
    private void setSeats() {
        // A null list throws here, which stops setupUI before the excluded seats and transit
        // labels are applied.
        for (Integer nowSeat : availableSeatsInt) {
            //All available Seats are set available UI
            String seat_number = String.valueOf(nowSeat);
            // Each number is compared as text against "1" to "14" in turn; numbers outside that
            // range match no branch and are skipped.
            if (seat_number.equalsIgnoreCase("1")) {
                isSeatAvailable_1 = true;
                if(isNightMode){
                    bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("2")) {
                isSeatAvailable_2 = true;
                if(isNightMode){
                    bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("3")) {
                isSeatAvailable_3 = true;
                if(isNightMode){
                    bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("4")) {
                isSeatAvailable_4 = true;
                if(isNightMode){
                    bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("5")) {
                isSeatAvailable_5 = true;
                if(isNightMode){
                    bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("6")) {
                isSeatAvailable_6 = true;
                if(isNightMode){
                    bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("7")) {
                isSeatAvailable_7 = true;
                if(isNightMode){
                    bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("8")) {
                isSeatAvailable_8 = true;
                if(isNightMode){
                    bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("9")) {
                isSeatAvailable_9 = true;
                if(isNightMode){
                    bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("10")) {
                isSeatAvailable_10 = true;
                if(isNightMode){
                    bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("11")) {
                isSeatAvailable_11 = true;
                if(isNightMode){
                    bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("12")) {
                isSeatAvailable_12 = true;
                if(isNightMode){
                    bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("13")) {
                isSeatAvailable_13 = true;
                if(isNightMode){
                    bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                }
            }
            if (seat_number.equalsIgnoreCase("14")) {
                isSeatAvailable_14 = true;
                if(isNightMode){
                    bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
                }else{
                    bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                }
            }
        }
    }
    /**
     * Flags each listed seat as excluded and gives it the distanced-seat icon, replacing any
     * free-seat icon that setSeats set.
     */
    private void setExcludedSeatsInt() {
        //mark excluded seats with the distanced seat icon
         if(excludedSeatsInt != null && excludedSeatsInt.size()>0){

             for (Integer excludes_list : excludedSeatsInt) {
                 int num = excludes_list;
                 // There is no default case, so numbers outside 1 to 14 are ignored.
                 switch (num){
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
                     case 13:
                         isSeatExcluded_13 =true;
                         bus_image_13.setImageResource(R.drawable.ic_seats_social_distanced);
                         break;
                     case 14:
                         isSeatExcluded_14 = true;
                         bus_image_14.setImageResource(R.drawable.ic_seats_social_distanced);
                         break;
                 }
             }

         }else{
             //log to crashlytics
             FirebaseCrashlytics.getInstance().log(TAG + " Excluded seats: " + excludedSeatsInt);
         }

    }

    /**
     * Marks a seat as picked and keeps at most total_seats_selected entries in selectedSeatsUX.
     * With 2 travellers who picked [3, 5], picking 7 unmarks seat 3 and gives [5, 7]. The counter
     * goes up here and down in unSelectSeatUX2, so it stays at 2.
     */
    private void selectSeatUX(String seatNumber) {
        // 1. Select the icon UX
        // 2. Put the selected seat in selectedSeatsUX arrayList
        seat_selected++;
        // The counter has already been raised above. Only the matching branch runs, so an unknown
        // seat number changes no icon or flag but is still counted and added to the list.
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

        // Below the limit the seat is simply appended. Example: with 3 travellers and [2] picked,
        // picking 6 gives [2, 6].
        if(selectedSeatsUX.size()<total_seats_selected) {
            //add the seat to the list of seats selected on the UX
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(map);
        }else if(selectedSeatsUX.size() == total_seats_selected){
            //You can only select total seats selected, so if a 3rd is added to TWO,
            //we unselect the 1st then add the next added
            String first_seat_num = selectedSeatsUX.get(0).get("selectedSeatsUX");
            // The oldest pick is released first, which lowers seat_selected and resets its icon
            // and flag, so after the new pick the counter equals the limit again.
            unSelectSeatUX2(first_seat_num);

            //Then we add to selected
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", seatNumber);
            // The oldest entry is removed and the new one appended, which keeps the list at the
            // limit. So after a swap, index 0 holds the oldest remaining pick.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);
        }
    }

    /**
     * Reverses selectSeatUX for one seat: the counter drops, the icon returns to the free-seat
     * image for the current mode, the flag clears and the seat's entries leave selectedSeatsUX.
     */
    private void unSelectSeatUX(String seatNumber) {
        // 1. Unselect the icon UX
        // 2. Remove from the selectedSeatsUX arrayList

        seat_selected--;
        // Only the matching branch runs, so a number outside 1 to 14 changes no icon or flag,
        // though the counter still drops.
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
        }else if (seatNumber.equalsIgnoreCase("4")) {
            if(isNightMode){
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        }else if (seatNumber.equalsIgnoreCase("5")) {
            if(isNightMode){
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        }else if (seatNumber.equalsIgnoreCase("6")) {
            if(isNightMode){
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        }else if (seatNumber.equalsIgnoreCase("7")) {
            if(isNightMode){
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        }else if (seatNumber.equalsIgnoreCase("8")) {
            if(isNightMode){
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        }else if (seatNumber.equalsIgnoreCase("9")) {
            if(isNightMode){
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        }else if (seatNumber.equalsIgnoreCase("10")) {
            if(isNightMode){
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        }else if (seatNumber.equalsIgnoreCase("11")) {
            if(isNightMode){
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        }else if (seatNumber.equalsIgnoreCase("12")) {
            if(isNightMode){
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        }else if (seatNumber.equalsIgnoreCase("13")) {
            if(isNightMode){
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        }else if (seatNumber.equalsIgnoreCase("14")) {
            if(isNightMode){
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }

        // Each entry's value is trimmed before comparison. Example: with [3, 5, 7], releasing 5
        // removes the entry at index 1 and leaves [3, 7], keeping the pick order of the rest.
        for (int j = 0; j < selectedSeatsUX.size(); j++) {
            String value = selectedSeatsUX.get(j).get("selectedSeatsUX").trim();
            if (value.equalsIgnoreCase(seatNumber)) {
                selectedSeatsUX.remove(j);
            }
        }
    }

    /**
     * Clears only the icon, the flag and the counter for the swapped-out seat. Its list entry is
     * left alone because selectSeatUX removes it right after this call.
     */
    private void unSelectSeatUX2(String seatNumber) {

        // The seat is removed from the selected seat when you have total to select
        // then you select another to replace the first.

        // 1. Unselect the icon UX

        seat_selected--;
        // Apart from leaving selectedSeatsUX untouched, this mirrors unSelectSeatUX: the counter
        // drops and the matching seat gets its free-seat icon and a cleared flag.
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
        }else if (seatNumber.equalsIgnoreCase("4")) {
            if(isNightMode){
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        }else if (seatNumber.equalsIgnoreCase("5")) {
            if(isNightMode){
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        }else if (seatNumber.equalsIgnoreCase("6")) {
            if(isNightMode){
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        }else if (seatNumber.equalsIgnoreCase("7")) {
            if(isNightMode){
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        }else if (seatNumber.equalsIgnoreCase("8")) {
            if(isNightMode){
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        }else if (seatNumber.equalsIgnoreCase("9")) {
            if(isNightMode){
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        }else if (seatNumber.equalsIgnoreCase("10")) {
            if(isNightMode){
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        }else if (seatNumber.equalsIgnoreCase("11")) {
            if(isNightMode){
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        }else if (seatNumber.equalsIgnoreCase("12")) {
            if(isNightMode){
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        }else if (seatNumber.equalsIgnoreCase("13")) {
            if(isNightMode){
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        }else if (seatNumber.equalsIgnoreCase("14")) {
            if(isNightMode){
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            }else{
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }
    }

    /**
     * The up arrow in the toolbar acts like the back key; the item is still passed to the
     * superclass afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the small toolbar header only while the app bar is fully collapsed and hides it at any
     * other offset.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // The offset is negative while collapsing. Example: range 300 and offset -300 give 1.0, so
        // the header is shown; offset -150 gives 0.5, so it is hidden.
        float percentage = Math.abs(verticalOffset) / (float) maxScroll;

        // Both branches check the flag so each visibility change runs once per crossing, not on
        // every scroll step.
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
     * Each seat layout id passes that seat's three current flags and its number as text to
     * determineSeatAvailability; views with other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.bus_ll_1:
                determineSeatAvailability(isSeatAvailable_1,isSeatSelected_1,isSeatExcluded_1,"1");
                break;
            case R.id.bus_ll_2:
                determineSeatAvailability(isSeatAvailable_2,isSeatSelected_2,isSeatExcluded_2,"2");
                break;
            case R.id.bus_ll_3:
                determineSeatAvailability(isSeatAvailable_3,isSeatSelected_3,isSeatExcluded_3,"3");
                break;
            case R.id.bus_ll_4:
                determineSeatAvailability(isSeatAvailable_4,isSeatSelected_4,isSeatExcluded_4,"4");
                break;
            case R.id.bus_ll_5:
                determineSeatAvailability(isSeatAvailable_5,isSeatSelected_5,isSeatExcluded_5,"5");
                break;
            case R.id.bus_ll_6:
                determineSeatAvailability(isSeatAvailable_6,isSeatSelected_6,isSeatExcluded_6,"6");
                break;
            case R.id.bus_ll_7:
                determineSeatAvailability(isSeatAvailable_7,isSeatSelected_7,isSeatExcluded_7,"7");
                break;
            case R.id.bus_ll_8:
                determineSeatAvailability(isSeatAvailable_8,isSeatSelected_8,isSeatExcluded_8,"8");
                break;
            case R.id.bus_ll_9:
                determineSeatAvailability(isSeatAvailable_9,isSeatSelected_9,isSeatExcluded_9,"9");
                break;
            case R.id.bus_ll_10:
                determineSeatAvailability(isSeatAvailable_10,isSeatSelected_10,isSeatExcluded_10,"10");
                break;
            case R.id.bus_ll_11:
                determineSeatAvailability(isSeatAvailable_11,isSeatSelected_11,isSeatExcluded_11,"11");
                break;
            case R.id.bus_ll_12:
                determineSeatAvailability(isSeatAvailable_12,isSeatSelected_12,isSeatExcluded_12,"12");
                break;
            case R.id.bus_ll_13:
                determineSeatAvailability(isSeatAvailable_13,isSeatSelected_13,isSeatExcluded_13,"13");
                break;
            case R.id.bus_ll_14:
                determineSeatAvailability(isSeatAvailable_14,isSeatSelected_14,isSeatExcluded_14,"14");
                break;
        }
    }
    /**
     * doInBackground always returns "", which is non-null, so onPostExecute always calls setupUI.
     * Any exception thrown during setup is caught there; a message is shown and the screen closes.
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
        protected String doInBackground(Void... params) {
            return "";
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(result != null) {
                try {
                    // An exception anywhere in setupUI stops it at that point. Examples are a null
                    // available seat list or a non-numeric traveller count. Listeners and data
                    // after the failing step are never set, so the screen is closed.
                    setupUI();
                }catch (Exception ex){
                    ex.printStackTrace();
                    Toast.makeText(activity, "Unable to load seats, please try again", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }
    /**
     * Builds a login prompt that shows the saving a logged-in user would get, and offers either
     * the login screen or going on to passenger details as a guest.
     */
    public void showUserLoginWindow() {

        // custom dialog
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        // The dialog cannot be dismissed by back or by tapping outside, so one of its two buttons
        // must be used.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The model is reloaded for the stored trip id so the fares reflect that trip, replacing
        // the model loaded in onCreate.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());

        RobotoTextView tv_discount_amount =  dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = (AppCompatButton)dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);

        String farePrice = String.valueOf(busDetailsModel.getFarePrice());
        String childFare = String.valueOf(busDetailsModel.getChildFare());
        String currenct = busDetailsModel.getCurrency();
        String discountAdultPrice = String.valueOf(busDetailsModel.getAppFare());
        // Every fare and count is parsed as a double; any value that is not a number skips the sum
        // and shows the plain login message instead.
        try {
            //Calculate the total amount
            double farePriceX =  Double.parseDouble(farePrice);
            double discountAdultPriceX =  Double.parseDouble(discountAdultPrice);
            double discountChildPriceX =  Double.parseDouble(childFare);

            double total_persons = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double total_adults = Double.parseDouble(preferenceHelper.getAdult_Count());
            double total_childs = Double.parseDouble(preferenceHelper.getChild_Count());

            // This full-fare total is only logged. Example for the savings: fare 5000, app fare
            // 4500, child fare 3000, 2 adults and 1 child give 10000 − 9000 = 1000 for adults and
            // 5000 − 3000 = 2000 for the child, 3000 in all.
            double total_terminal_price = total_persons * farePriceX;
            AppLog.Log("TAG","total_terminal_price :"+total_terminal_price);

            //adult saving: full fare minus app fare for all adults
            double adultTotal_terminal_price = total_adults * farePriceX;
            double discount_adult = total_adults * discountAdultPriceX;
            // The adult saving is the full fare less the app fare for each adult; a higher app
            // fare than full fare would give a negative figure.
            double adultPriceAfterDiscount = adultTotal_terminal_price - discount_adult;
            AppLog.Log("TAG","Adult Discount :"+adultPriceAfterDiscount);

            //child saving: full fare minus child fare for all children
            double childTotal_terminal_price = total_childs * farePriceX;
            double discount_child = total_childs * discountChildPriceX;
            double childPriceAfterDiscount = childTotal_terminal_price - discount_child;
            AppLog.Log("TAG","Child Discount :"+childPriceAfterDiscount);

            //Add the two Child and Adult discount together, rounded to 2 decimals
            double totalAmountWould_SaveBy_BeingMember = Math.round((adultPriceAfterDiscount + childPriceAfterDiscount) * 100.0) / 100.0;

            // The sum was rounded to two decimals by scaling by 100, rounding and dividing back,
            // so 1234.567 becomes 1234.57 before it is turned into text.
            String adultPriceAfterDiscountX = String.valueOf(totalAmountWould_SaveBy_BeingMember);
            try{
                // If number formatting throws NumberFormatException, the label falls back to the
                // plain login message without an amount.
                tv_discount_amount.setText("Login to enjoy a discount of " + currenct + " "+ UtilityLoaders.formatNumbers(adultPriceAfterDiscountX));
            }catch (NumberFormatException ex){ex.printStackTrace();
                tv_discount_amount.setText("Login to enjoy discount");
            }
        }catch (NumberFormatException ex1){ex1.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }


        // The login screen is started for a result so onActivityResult can continue to passenger
        // details after a successful login.
        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StartActivity.class);
                startActivityForResult(intent, LOGIN_REQUEST);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Continuing without login hands over selectedSeatsUX the same way the logged-in path
        // does, and passes the transit and international flags.
        btnLoginNo.setOnClickListener(v -> {
            PassengersDetailsActivity.allSeats = selectedSeatsUX;
            Intent intent = new Intent(activity, PassengersDetailsActivity.class);
            intent.putExtra("isHasTransit", isHasTransit);
            intent.putExtra("isInternational", isInternational);
            startActivity(intent);

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Only results for LOGIN_REQUEST are handled. Success moves on to passenger details; any other
     * result code clears the stored login through Logout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {//user has logged in
                PassengersDetailsActivity.allSeats = selectedSeatsUX;
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                // String concatenation turns each array into its JSON text, matching the form in
                // which onCreate reads the same keys back with new JSONArray.
                intent.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                intent.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                startActivity(intent);
            } else {//cancelled
                // A cancelled or failed login clears the stored session and leaves the traveller
                // on this screen with the picked seats unchanged.
                preferenceHelper.Logout();
            }
        }
    }
}
