/*
 * Lets a traveller choose seats for the return transit leg on a vehicle laid out as 17 seat tiles,
 * then forwards the choice to PassengersDetailsActivity. onCreate themes the screen, reads the
 * transit flags and terminal lists from the Intent, and starts a background query for free seats;
 * only when that finishes does setupUI bind views, fill the route header and mark free tiles. Seat
 * taps go through selectSeatUX and unSelectSeatUX, which keep per-seat flags, the counter
 * seat_selected and the ordered list selectedSeatsUX in step. Proceeding needs exactly the
 * traveller count, and users without a stored login first see a dialog quoting the discount a
 * login would give.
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
import com.cyrorio.corporate.models.Bus;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Silences the deprecation warnings raised by calls such as AsyncTask, getSerializableExtra and
 * startActivityForResult used below.
 */
@SuppressWarnings("deprecation")
public class SelectSeatsSeventeenTransitReturnActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    /**
     * True while toolbarHeaderView is hidden; onOffsetChanged flips it each time it changes the
     * header, so the view is touched only when the collapse state crosses the fully collapsed
     * mark.
     */
    private boolean isHideToolbarView = false;
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    /**
     * One image per seat tile; bus_image_n and bus_ll_n belong to seat n, and the image moves
     * between the unbooked and selected resources as the seat is picked and released.
     */
    private ImageView bus_image_1,bus_image_2,bus_image_3,bus_image_4,bus_image_5,bus_image_6,bus_image_7,bus_image_8,bus_image_9,bus_image_10,bus_image_11,bus_image_12,bus_image_13,bus_image_14,bus_image_15,bus_image_16,bus_image_17;
    /**
     * Tappable containers for the seats; each click listener set in setupUI tests the matching
     * isSeatAvailable_n and isSeatSelected_n before acting.
     */
    private LinearLayout bus_ll_1,bus_ll_2,bus_ll_3,bus_ll_4,bus_ll_5,bus_ll_6,bus_ll_7,bus_ll_8,bus_ll_9,bus_ll_10,bus_ll_11,bus_ll_12,bus_ll_13,bus_ll_14,bus_ll_15,bus_ll_16,bus_ll_17;
    private AppCompatButton button_proceed;
    private ListView bus_list_view;
    private RobotoRegularTextView bus_selected_seats_tv;
    private RobotoTextView destination_terminal_full,tvTravelerNumber_full,pickup_state_full,pickup_terminal_full,tvTravelDate_full,destination_state_full,destination_state,pickup_state;
    private JSONArray array;
    /**
     * This activity kept as a Context for toasts, dialogs, intents and the database helper.
     */
    Context activity;
    /**
     * Route parts filled by setData; state_pick_up and state_destination also serve as the default
     * short labels in setTransitData.
     */
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "", travel_date_trim = "";
    /**
     * The departure, return and transit seat lists are only read here and handed on unchanged to
     * PassengersDetailsActivity; allVechileDetails and allVechileDetailsReturn are refilled each
     * time showUserLoginWindow runs.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture,allSeatsReturn,allSeatsTransit,allVechileDetails,allVechileDetailsReturn;
    /**
     * Rows of free seats loaded by GetRequestedForums; each row must carry an availableSeatNumber
     * entry, which setSeats reads to decide which tiles can be tapped.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<HashMap<String, String>>();
    public static ArrayList<HashMap<String, String>> allBuses  =  new ArrayList<HashMap<String, String>>();
    private RobotoTextView tvTravelerNumber;
    private PreferenceHelper preferenceHelper;
    private AppDbManager dataManager;
    private LinearLayout llBusIcon;
    private RobotoTextView tvTravelDate;
    /**
     * Filled by the proceed button with one availableSeatNumber row per flagged seat, in ascending
     * seat order.
     */
    private ArrayList<HashMap<String, String>> selectedSeats  = new ArrayList<HashMap<String,String>>();
    /**
     * Seat numbers in the order they were picked, oldest first, each stored as text under the key
     * selectedSeatsUX. It never holds more than total_seats_selected entries or the same seat
     * twice, and this list object itself is what PassengersDetailsActivity receives.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX  = new ArrayList<HashMap<String,String>>();
    /**
     * Set true by setSeats only for seats present in allSeats and never set back; a tile whose
     * flag stays false answers every tap with the booked message.
     */
    private boolean  isSeatAvailable_1 = false,isSeatAvailable_2 = false,isSeatAvailable_3 = false,isSeatAvailable_4 = false,isSeatAvailable_5 = false,isSeatAvailable_6 = false,isSeatAvailable_7 = false,isSeatAvailable_8 = false,isSeatAvailable_9 = false,isSeatAvailable_10 = false,isSeatAvailable_11=false,isSeatAvailable_12 = false,isSeatAvailable_13 = false,isSeatAvailable_14 = false,isSeatAvailable_15 = false,isSeatAvailable_16 = false,isSeatAvailable_17 = false;
    /**
     * True while the seat is part of the current choice; the tile listeners use it to decide
     * between selecting and releasing, and the proceed button reads it to build selectedSeats.
     */
    private boolean  isSeatSelected_1 = false,isSeatSelected_2 = false,isSeatSelected_3 = false,isSeatSelected_4 = false,isSeatSelected_5 = false,isSeatSelected_6 = false,isSeatSelected_7 = false,isSeatSelected_8 = false,isSeatSelected_9 = false,isSeatSelected_10 = false,isSeatSelected_11=false,isSeatSelected_12 = false,isSeatSelected_13 = false,isSeatSelected_14 = false,isSeatSelected_15 = false,isSeatSelected_16 = false,isSeatSelected_17 = false;
    /**
     * seat_selected counts the seats currently chosen and must equal total_seats_selected, the
     * traveller count parsed from preferences, before the proceed button moves on.
     */
    private int seat_selected = 0,total_seats_selected;
    private ImageView img_seat_booked_description;
    /**
     * Terminal lists parsed from the Intent in onCreate and written back out as JSON text with
     * every hand-off; either may be null if parsing failed.
     */
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;
    /**
     * Read from the Intent; isHasTransit decides whether setTransitData replaces the header
     * labels, and both flags are forwarded unchanged to the next screen.
     */
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Decided in onCreate from the default night mode and read by setDayNightMode to pick the
     * seat-map background.
     */
    private boolean isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks up the day or dark style.
        if(AppCompatDelegate.getDefaultNightMode()==AppCompatDelegate.MODE_NIGHT_YES){
            setTheme(R.style.darktheme);
            isNightMode = true;
        }else{
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_seats_seventeen_activity);

        // Preferences supply the route text, return date, traveller counts, login mobile and the
        // availability IDs used for every database lookup here.
        preferenceHelper = PreferenceHelper.getInstance(this);

        activity = this;

        // Database helper queried for free seats in the background task and for vehicle fares in
        // the login dialog.
        dataManager  = new AppDbManager(activity);

        selectedSeatsUX.clear();


        Intent iin= getIntent();

        // Both extras must be present, because the value is cast to boolean and so unboxed.
        isHasTransit = (boolean)iin.getSerializableExtra("isHasTransit");
        isInternational = (boolean)iin.getSerializableExtra("isInternational");

        // JSON text of the transit terminal lists for each direction; this screen only parses it
        // and passes it on.
        String terminalsTransitDepartures  = iin.getStringExtra("terminalsArrayTransitDepartures");
        String terminalsTransitReturn = iin.getStringExtra("terminalsArrayTransitReturn");

        // If parsing throws JSONException it is ignored: when the first string fails both arrays
        // stay null, when only the second fails just terminalsArrayTransitReturn stays null, and a
        // null array is later forwarded as the text "null".
        try {
            terminalsArrayTransitDepartures = new JSONArray(terminalsTransitDepartures);
            terminalsArrayTransitReturn = new JSONArray(terminalsTransitReturn);
        } catch (JSONException e) {
        }

        // Seats are read off the main thread; setupUI runs only from onPostExecute, so until then
        // no view field is bound and no tap listener exists.
        new GetRequestedForums("").execute();


    }

    /**
     * Binds every view, wires the proceed button and the 17 seat listeners, then fills the header
     * and seat tiles. It must run once and only after allSeats is loaded, because setData calls
     * setSeats, which reads that list.
     */
    private void setupUI(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarHeaderView = (HeaderView) findViewById(R.id.toolbar_header_view);
        floatHeaderView = (HeaderView) findViewById(R.id.float_header_view);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        pickup_state_full =  (RobotoTextView)findViewById(R.id.pickup_state_full);
        pickup_terminal_full =  (RobotoTextView)findViewById(R.id.pickup_terminal_full);
        tvTravelDate_full = (RobotoTextView) findViewById(R.id.tvTravelDate_full);
        destination_state_full = (RobotoTextView)findViewById(R.id.destination_state_full);
        destination_terminal_full = (RobotoTextView)findViewById(R.id.destination_terminal_full);
        tvTravelerNumber_full = (RobotoTextView)findViewById(R.id.tvTravelerNumber_full);

        pickup_state = (RobotoTextView)findViewById(R.id.pickup_state);
        tvTravelDate =  (RobotoTextView)findViewById(R.id.tvTravelDate);
        destination_state = (RobotoTextView)findViewById(R.id.destination_state);
        tvTravelerNumber = (RobotoTextView)findViewById(R.id.tvTravelerNumber);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);


        llBusIcon = findViewById(R.id.llBusIcon);
        img_seat_booked_description = findViewById(R.id.img_seat_booked_description);
        bus_selected_seats_tv = ( RobotoRegularTextView)findViewById(R.id.bus_selected_seats_tv);
        button_proceed = (AppCompatButton)findViewById(R.id.button_proceed);
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Proceeding needs exactly as many seats as travellers; with 3 travellers and 2
                // seats picked, the toast below asks for 3 seats and nothing else happens.
                if(seat_selected == total_seats_selected) {

                    // Flags are tested in seat order 1 to 17, so rows are appended lowest number
                    // first, whatever order the seats were tapped in.
                    if(isSeatSelected_1) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("availableSeatNumber", "1");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_2){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","2");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_3){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","3");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_4){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","4");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_5){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","5");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_6){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","6");
                        selectedSeats.add(map);
                    }

                    if(isSeatSelected_7){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","7");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_8){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","8");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_9){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","9");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_10){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","10");
                        selectedSeats.add(map);
                    }


                    if(isSeatSelected_11){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","11");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_12){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","12");
                        selectedSeats.add(map);
                    }

                    if(isSeatSelected_13){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","13");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_14){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","14");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_15){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","15");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_16){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","16");
                        selectedSeats.add(map);
                    }
                    if(isSeatSelected_17){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("availableSeatNumber","17");
                        selectedSeats.add(map);
                    }
                    // With no vechileDetails set on the class, the screen closes instead of moving
                    // on.
                    if(selectedSeatsUX != null && vechileDetails != null ) {
                        // A user counts as logged in only if the stored mobile is non-null,
                        // non-empty and not the literal text "null"; anyone else sees the login
                        // dialog before the hand-off.
                        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {

                            // The seat lists go across through PassengersDetailsActivity's static
                            // fields, set before startActivity; the return-transit one is this
                            // screen's own selectedSeatsUX list object, not a copy, so later taps
                            // here change it as well.
                            PassengersDetailsActivity.allSeats = allSeatsDeparture;
                            PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                            PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                            PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                            Intent iin = new Intent(activity, PassengersDetailsActivity.class);
                            iin.putExtra("isHasTransit",isHasTransit);
                            iin.putExtra("isInternational",isInternational);
                            // String concatenation writes each array's JSON text, or "null" for a
                            // null array.
                            iin.putExtra("terminalsArrayTransitDepartures",""+terminalsArrayTransitDepartures);
                            iin.putExtra("terminalsArrayTransitReturn",""+terminalsArrayTransitReturn);
                            startActivity(iin);
                        } else {

                            showUserLoginWindow();
                        }
                    }else{

                        finish();
                    }
                }else{

                    Toast.makeText(activity, "Please select "+total_seats_selected+" seats",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_1 = (LinearLayout)findViewById(R.id.bus_ll_1);
        bus_ll_2 = (LinearLayout)findViewById(R.id.bus_ll_2);
        bus_ll_3 = (LinearLayout)findViewById(R.id.bus_ll_3);
        bus_ll_4 = (LinearLayout)findViewById(R.id.bus_ll_4);
        bus_ll_5 = (LinearLayout)findViewById(R.id.bus_ll_5);
        bus_ll_6 = (LinearLayout)findViewById(R.id.bus_ll_6);
        bus_ll_7 = (LinearLayout)findViewById(R.id.bus_ll_7);
        bus_ll_8 = (LinearLayout)findViewById(R.id.bus_ll_8);
        bus_ll_9 = (LinearLayout)findViewById(R.id.bus_ll_9);
        bus_ll_10 = (LinearLayout)findViewById(R.id.bus_ll_10);
        bus_ll_11 = (LinearLayout)findViewById(R.id.bus_ll_11);
        bus_ll_12 = (LinearLayout)findViewById(R.id.bus_ll_12);
        bus_ll_13 = (LinearLayout)findViewById(R.id.bus_ll_13);
        bus_ll_14 = (LinearLayout)findViewById(R.id.bus_ll_14);
        bus_ll_15 = (LinearLayout)findViewById(R.id.bus_ll_15);
        bus_ll_16 = (LinearLayout)findViewById(R.id.bus_ll_16);
        bus_ll_17 = (LinearLayout)findViewById(R.id.bus_ll_17);

        bus_image_1 = (ImageView)findViewById(R.id.bus_image_1);
        bus_image_2 = (ImageView)findViewById(R.id.bus_image_2);
        bus_image_3 = (ImageView)findViewById(R.id.bus_image_3);
        bus_image_4 = (ImageView)findViewById(R.id.bus_image_4);
        bus_image_5 = (ImageView)findViewById(R.id.bus_image_5);
        bus_image_6 = (ImageView)findViewById(R.id.bus_image_6);
        bus_image_7 = (ImageView)findViewById(R.id.bus_image_7);
        bus_image_8 = (ImageView)findViewById(R.id.bus_image_8);
        bus_image_9 = (ImageView)findViewById(R.id.bus_image_9);
        bus_image_10 = (ImageView)findViewById(R.id.bus_image_10);
        bus_image_11 = (ImageView)findViewById(R.id.bus_image_11);
        bus_image_12 = (ImageView)findViewById(R.id.bus_image_12);
        bus_image_13 = (ImageView)findViewById(R.id.bus_image_13);
        bus_image_14 = (ImageView)findViewById(R.id.bus_image_14);
        bus_image_15 = (ImageView)findViewById(R.id.bus_image_15);
        bus_image_16 = (ImageView)findViewById(R.id.bus_image_16);
        bus_image_17 = (ImageView)findViewById(R.id.bus_image_17);

        // Read after the proceed listener is attached but before any tap can run it; a non-numeric
        // count throws here and is caught in onPostExecute.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // A free tile toggles its seat on each tap; the other 16 listeners below follow the same
        // pattern with their own flags and seat number.
        bus_ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_1){
                    if(!isSeatSelected_1) {

                        selectSeatUX("1");
                    }else{

                        unSelectSeatUX("1");
                    }
                }else{

                    // Tiles not marked free by setSeats land here, so every seat missing from
                    // allSeats reads as booked.
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_2){
                    if(!isSeatSelected_2){

                        selectSeatUX("2");
                    }else{

                        unSelectSeatUX("2");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_3){
                    if(!isSeatSelected_3){

                        selectSeatUX("3");
                    }else{
                        unSelectSeatUX("3");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_4){
                    if(!isSeatSelected_4){

                        selectSeatUX("4");
                    }else{

                        unSelectSeatUX("4");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_5){
                    if(!isSeatSelected_5){

                        selectSeatUX("5");
                    }else{

                        unSelectSeatUX("5");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_6){
                    if(!isSeatSelected_6){

                        selectSeatUX("6");
                    }else{

                        unSelectSeatUX("6");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_7){
                    if(!isSeatSelected_7){

                        selectSeatUX("7");
                    }else{

                        unSelectSeatUX("7");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_8){
                    if(!isSeatSelected_8){

                        selectSeatUX("8");
                    }else{

                        unSelectSeatUX("8");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_9){
                    if(!isSeatSelected_9){

                        selectSeatUX("9");
                    }else{

                        unSelectSeatUX("9");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_10){
                    if(!isSeatSelected_10){

                        selectSeatUX("10");
                    }else{

                        unSelectSeatUX("10");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_11){
                    if(!isSeatSelected_11){

                        selectSeatUX("11");
                    }else{

                        unSelectSeatUX("11");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_12){
                    if(!isSeatSelected_12){

                        selectSeatUX("12");
                    }else{

                        unSelectSeatUX("12");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_13){
                    if(!isSeatSelected_13){

                        selectSeatUX("13");
                    }else{

                        unSelectSeatUX("13");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_14){
                    if(!isSeatSelected_14){

                        selectSeatUX("14");
                    }else{

                        unSelectSeatUX("14");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_15){
                    if(!isSeatSelected_15){

                        selectSeatUX("15");
                    }else{

                        unSelectSeatUX("15");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_16){
                    if(!isSeatSelected_16){

                        selectSeatUX("16");
                    }else{

                        unSelectSeatUX("16");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isSeatAvailable_17){
                    if(!isSeatSelected_17){

                        selectSeatUX("17");
                    }else{

                        unSelectSeatUX("17");
                    }
                }else{
                    Toast.makeText(activity, "Sorry, seat booked",Toast.LENGTH_LONG).show();
                }
            }
        });


        collapsingToolbarLayout.setTitle("");
        // The activity itself receives the collapse offsets, handled in onOffsetChanged.
        appBarLayout.addOnOffsetChangedListener(this);

        // setData runs only after all views are bound, since it writes to the header text views
        // and calls setSeats, which sets tile images.
        setData();

        setDayNightMode();
    }

    /**
     * Only the seat-map background and the legend image differ by mode; the seat tiles use the
     * same image resources in both.
     */
    private void setDayNightMode(){
        if(isNightMode){
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud_night));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked_night);
        }else{
            llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud));
            img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked);
        }
    }

    /**
     * Splits each stored location at the first "-" into state and terminal, or else at the first
     * "=", trimming the text after it. Both "Abc-Def" and "Abc= Def" give "Abc" and "Def".
     * With neither separator the state stays empty and the whole stored string is shown as the
     * state. A "=" as the last character gives an empty terminal.
     */
    private void setData(){
        // Return trip: the stored destination is shown as the pick-up and vice versa
        String pick_up_terminal = preferenceHelper.getDestination_Terminal().trim();
        String destination_terminal = preferenceHelper.getPick_up_terminal().trim();
        String travel_date = preferenceHelper.getTravel_Return_Date().trim();

        int index = pick_up_terminal.indexOf("-");

        if (index != -1) {
            state_pick_up = pick_up_terminal.substring(0, index);
            // Text after a dash is not trimmed, so "Abc - Def" yields state "Abc " and terminal "
            // Def".
            terminal_pick_up = pick_up_terminal.substring(index + 1);
        } else {
            int index2 = pick_up_terminal.indexOf("=");

            if (index2 != -1) {
                state_pick_up = pick_up_terminal.substring(0, index2);
                terminal_pick_up = pick_up_terminal.substring(index2 + 1).trim();
            }
        }

        index = destination_terminal.indexOf("-");
        if (index != -1) {
            state_destination = destination_terminal.substring(0, index);
            terminal_destination = destination_terminal.substring(index + 1);
        } else {
            int index2 = destination_terminal.indexOf("=");

            if (index2 != -1) {
                state_destination = destination_terminal.substring(0, index2);
                terminal_destination = destination_terminal.substring(index2 + 1).trim();
            }
        }

        // An empty state, also produced by a leading separator as in "-Def", falls back to the
        // whole stored text and leaves pickup_terminal_full at its layout visibility.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);

            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        }else{
            pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
            pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
        }

        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);

            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        }else{
            destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
            destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
        }

        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        }else{
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }

        // Shows the stored count, a space and the stored traveller wording, so a count of "3"
        // gives "3 " followed by that wording.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        // setTransitData runs last so its labels and date overwrite the ones written above.
        setSeats();
        if(isHasTransit)
            setTransitData();
    }

    /**
     * Replaces the header with the two ends of the route on vechileDetails and its departure date;
     * without vechileDetails the labels from setData stay as they are.
     */
    private void setTransitData(){
        if(vechileDetails != null) {

            String routeName = vechileDetails.getRouteName();

            // With a route, the full-width header shows both ends only through the terminal views,
            // while the short pickup_state and destination_state labels get the part before any
            // "(".
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);
            // The date now comes from the vehicle's departure date, printed without the year,
            // instead of the stored return date.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(vechileDetails.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(vechileDetails.getDepartureDate()));

            int indexOfDash2 = -1;
            // Route names have the form "origin ==> destination"
            int indexOfDash = routeName.indexOf("==>");

            if (indexOfDash != -1) {
                String strFirstPart = routeName.substring(0, indexOfDash);
                // The part after the arrow is not trimmed: "Abc ==> Def (Ghi)" gives "Abc " and "
                // Def (Ghi)", so the short destination label becomes " Def " while the short
                // pick-up label, with no "(", keeps state_pick_up.
                String strSecondPart = routeName.substring(indexOfDash + 3);

                pickup_state_full.setText(strFirstPart);
                pickup_terminal_full.setText(strFirstPart);

                destination_state_full.setText(strSecondPart);
                destination_terminal_full.setText(strSecondPart);

                // Short labels default to the states parsed in setData and are cut down below only
                // when a "(" is found.
                pickup_state.setText(state_pick_up);
                destination_state.setText(state_destination);

                indexOfDash2 = strFirstPart.indexOf("(");
                if(indexOfDash2 != -1){
                    String strFirstPart2 = strFirstPart.substring(0, indexOfDash2);
                    pickup_state.setText(strFirstPart2);
                }
                indexOfDash2 = strSecondPart.indexOf("(");
                if(indexOfDash2 != -1){
                    String strFirstPart2 = strSecondPart.substring(0, indexOfDash2);
                    destination_state.setText(strFirstPart2);
                }
            } else {
                // With no arrow in the route the full state views come back, while the terminal
                // views keep the text setData gave them.
                destination_state_full.setVisibility(View.VISIBLE);
                pickup_state_full.setVisibility(View.VISIBLE);
            }
        }

        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }

    /**
     * Marks each seat listed in allSeats as free and gives it the unbooked image; seats not listed
     * keep their layout image and stay unavailable.
     */
    private void setSeats(){

        // With a null or empty list no seat becomes free, so every tile answers with the booked
        // message.
        if(allSeats != null && allSeats.size() > 0) {

            for (int i = 0; i < allSeats.size(); i++) {
                // Each row must hold availableSeatNumber. The trimmed value is compared as text,
                // so " 5" matches seat 5, but "05" or "18" match no tile and are skipped.
                String seatNumber = allSeats.get(i).get("availableSeatNumber").trim();

                // Separate checks rather than else-ifs, but one value can equal only one number,
                // so each row frees at most one tile.
                if (seatNumber.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                }

                if (seatNumber.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("7")) {
                    isSeatAvailable_7 = true;
                    bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("8")) {
                    isSeatAvailable_8 = true;
                    bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("9")) {
                    isSeatAvailable_9 = true;
                    bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("10")) {
                    isSeatAvailable_10 = true;
                    bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("11")) {
                    isSeatAvailable_11 = true;
                    bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("12")) {
                    isSeatAvailable_12 = true;
                    bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("13")) {
                    isSeatAvailable_13 = true;
                    bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("14")) {
                    isSeatAvailable_14 = true;
                    bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("15")) {
                    isSeatAvailable_15 = true;
                    bus_image_15.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("16")) {
                    isSeatAvailable_16 = true;
                    bus_image_16.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumber.equalsIgnoreCase("17")) {
                    isSeatAvailable_17 = true;
                    bus_image_17.setImageResource(R.mipmap.seat_unbooked);
                }

            }

        }
    }

    /**
     * Counts a selection and marks seat seatNo as chosen. selectedSeatsUX never grows past
     * total_seats_selected; once it is full, the entry at index 0 is released and removed, and the
     * new seat appended. Example with two travellers: picking 3, then 5, gives [3, 5]; picking 7
     * releases 3 and gives [5, 7]; picking 9 next releases 5 and gives [7, 9]. With a traveller count
     * of zero the list is empty and equal to the limit, so get(0) throws
     * IndexOutOfBoundsException.
     */
    private void selectSeatUX(String seatNo){
        // The count rises before the cap check; when the list is full, unSelectSeatUX2 lowers it
        // again, so with two travellers seat_selected goes 1, 2, then 3 and back to 2 on a third
        // pick.
        seat_selected += 1;
        // A seatNo outside "1" to "17" changes no flag or image but is still counted and added to
        // the list; the tile listeners pass only those seventeen values.
        if(seatNo.equalsIgnoreCase("1")){

            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        }else  if(seatNo.equalsIgnoreCase("2")){

            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        }else  if(seatNo.equalsIgnoreCase("3")){

            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        }else  if(seatNo.equalsIgnoreCase("4")){

            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        }else  if(seatNo.equalsIgnoreCase("5")){

            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;
        }else  if(seatNo.equalsIgnoreCase("6")){

            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        }else  if(seatNo.equalsIgnoreCase("7")){

            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        }else  if(seatNo.equalsIgnoreCase("8")){

            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        }else  if(seatNo.equalsIgnoreCase("9")){

            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        }else  if(seatNo.equalsIgnoreCase("10")){

            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        }else  if(seatNo.equalsIgnoreCase("11")){

            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        }else  if(seatNo.equalsIgnoreCase("12")){

            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        }else  if(seatNo.equalsIgnoreCase("13")){

            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        }else  if(seatNo.equalsIgnoreCase("14")){

            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }else  if(seatNo.equalsIgnoreCase("15")){

            bus_image_15.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_15 = true;
        }else  if(seatNo.equalsIgnoreCase("16")){

            bus_image_16.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_16 = true;
        }else  if(seatNo.equalsIgnoreCase("17")){

            bus_image_17.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_17 = true;
        }


        if(selectedSeatsUX.size() < total_seats_selected){
            HashMap<String,String> objSelected = new HashMap<>();
            // Stored as text under the key selectedSeatsUX, which unSelectSeatUX and the eviction
            // step below read back.
            objSelected.put("selectedSeatsUX",""+seatNo);
            selectedSeatsUX.add(objSelected);

        }else if(selectedSeatsUX.size() == total_seats_selected){
            // All seats taken: release the oldest selection and put the new seat in its place
            String seatNo11 = (selectedSeatsUX.get(0)).get("selectedSeatsUX");
            unSelectSeatUX2(seatNo11);

            HashMap<String,String> objSelected = new HashMap<>();
            objSelected.put("selectedSeatsUX",""+seatNo);
            // Removing the head before appending keeps the size equal to total_seats_selected.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(objSelected);
        }
    }

    /**
     * Undoes one pick made by a tap: lowers the counter, restores the unbooked image and clears
     * the flag, then drops the seat from selectedSeatsUX. The listeners call it only for a seat
     * whose flag is set, which keeps seat_selected equal to the list size.
     */
    private void unSelectSeatUX(String seatNo){

        seat_selected -= 1;
        if(seatNo.equalsIgnoreCase("1")){

            bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        }else  if(seatNo.equalsIgnoreCase("2")){

            bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        }else  if(seatNo.equalsIgnoreCase("3")){

            bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        }else  if(seatNo.equalsIgnoreCase("4")){

            bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        }else  if(seatNo.equalsIgnoreCase("5")){

            bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        }else  if(seatNo.equalsIgnoreCase("6")){

            bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        }else  if(seatNo.equalsIgnoreCase("7")){

            bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;
        }else  if(seatNo.equalsIgnoreCase("8")){

            bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;
        }else  if(seatNo.equalsIgnoreCase("9")){

            bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;
        }else  if(seatNo.equalsIgnoreCase("10")){

            bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;
        }else  if(seatNo.equalsIgnoreCase("11")){

            bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;
        }else  if(seatNo.equalsIgnoreCase("12")){

            bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;
        }else  if(seatNo.equalsIgnoreCase("13")){

            bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_13 = false;
        }else  if(seatNo.equalsIgnoreCase("14")){

            bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_14 = false;
        }else  if(seatNo.equalsIgnoreCase("15")){

            bus_image_15.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_15 = false;
        }else  if(seatNo.equalsIgnoreCase("16")){

            bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_16 = false;
        }else  if(seatNo.equalsIgnoreCase("17")){

            bus_image_17.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_17 = false;
        }

        // A seat appears at most once in the list, since selectSeatUX is reached only for an
        // unselected seat, so this forward scan removes at most one entry and the index shift
        // after a removal skips no other match.
        for(int i = 0; i < selectedSeatsUX.size(); i++){
            if((selectedSeatsUX.get(i).get("selectedSeatsUX")).trim().equalsIgnoreCase(seatNo)){
                selectedSeatsUX.remove(i);
            }

        }
    }

    /**
     * Releases a seat only in the counter, the flag and the image, leaving selectedSeatsUX alone
     * because selectSeatUX removes that seat's slot right after this call. Calling it anywhere
     * else would leave a stale entry in the list.
     */
    private void unSelectSeatUX2(String seatNo){

        seat_selected -= 1;
        AppLog.Log("TAG","seat_selected size B:"+seat_selected);

        if(seatNo.equalsIgnoreCase("1")){

            bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        }else  if(seatNo.equalsIgnoreCase("2")){

            bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        }else  if(seatNo.equalsIgnoreCase("3")){

            bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        }else  if(seatNo.equalsIgnoreCase("4")){

            bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        }else  if(seatNo.equalsIgnoreCase("5")){

            bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        }else  if(seatNo.equalsIgnoreCase("6")){

            bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        }else  if(seatNo.equalsIgnoreCase("7")){

            bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;
        }else  if(seatNo.equalsIgnoreCase("8")){

            bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;
        }else  if(seatNo.equalsIgnoreCase("9")){

            bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;
        }else  if(seatNo.equalsIgnoreCase("10")){

            bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;
        }else  if(seatNo.equalsIgnoreCase("11")){

            bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;
        }else  if(seatNo.equalsIgnoreCase("12")){

            bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;
        }else  if(seatNo.equalsIgnoreCase("13")){

            bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_13 = false;
        }else  if(seatNo.equalsIgnoreCase("14")){

            bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_14 = false;
        }else  if(seatNo.equalsIgnoreCase("15")){

            bus_image_15.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_15 = false;
        }else  if(seatNo.equalsIgnoreCase("16")){

            bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_16 = false;
        }else  if(seatNo.equalsIgnoreCase("17")){

            bus_image_17.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_17 = false;
        }



    }



    /**
     * The toolbar's up arrow acts as a back press that closes this screen; other items fall
     * through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the compact toolbar header only while the app bar is fully collapsed and hides it at
     * any lesser collapse.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        int maxScroll = appBarLayout.getTotalScrollRange();
        // offset runs from 0 when expanded to -maxScroll when collapsed; with a range of 300,
        // offset -300 gives 1.0 and -150 gives 0.5. A range of 0 gives 0/0, which is NaN, so
        // neither branch runs.
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        // The flag keeps each visibility change from repeating on every scroll step. It starts
        // false, so the first callback below full collapse hides the header.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }


    /**
     * Loads the free seats for the return transit leg off the main thread, then builds the screen
     * back on the main thread.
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
            try {
                {
                    // Looks up seats by the stored return-transit availability ID, trimmed, and
                    // replaces allSeats with the result.
                    allSeats = dataManager.getAvailaleSeatsTransitReturn(preferenceHelper.getAvailableSeatTransitReturnID().trim());

                }

                // An empty string marks success; null marks failure, after which onPostExecute
                // skips setupUI and the screen keeps its bare layout with no data or listeners.
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }


        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread once doInBackground has returned, so views can be bound and
            // touched here.
            super.onPostExecute(result);



            // A failure partway in setupUI, such as a non-numeric traveller count, would leave the
            // remaining views and listeners unbound, so a message is shown and the screen closes.
            if (result != null) {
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
     * Both loading helpers need setupUI to have bound avloadingIndicatorView first.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }




    /**
     * Rewrites every run of digits not preceded by "." with the default locale's grouping and
     * leaves everything else untouched. In an English locale "5000.0" becomes "5,000.0" and
     * "12345.67" becomes "12,345.67". Fraction digits are kept as they are, so "05" stays "05".
     */
    public String formatNumbers(String s) {
        // Search digit group with a regex expression and create a StringBuffer
        Pattern r = Pattern.compile("(?<![.\\d])\\d+");
        Matcher m = r.matcher(s);
        // NumberFormat follows the device's default locale, so the grouping mark can be a comma, a
        // dot or a space. Each run passes through a double, so very long runs lose precision.
        NumberFormat nf = NumberFormat.getInstance();
        StringBuffer sb = new StringBuffer();
        // Each match is replaced in place, and appendTail then copies whatever follows the last
        // match.
        while (m.find()) {
            String number = m.group();
            // Format the number and replace the occurrence
            m.appendReplacement(sb, nf.format(Double.parseDouble(number)));
        }
        m.appendTail(sb);
        return  sb.toString();
    }


     /**
      * Request code matched in onActivityResult to recognise the return from StartActivity.
      */
     static final int LOGIN_REQUEST = 10;
     public static JSONArray obj_array_return;
     /**
      * Vehicle for this leg, assigned from outside this class; the proceed button needs it to move
      * on and setTransitData needs it to show the route.
      */
     public static Bus vechileDetails;
     /**
      * Builds and shows a login prompt whose text is the discount a logged-in user would get on
      * both legs. The Yes button sends the user to log in with the hand-off deferred to
      * onActivityResult; the No button hands off at once as a guest.
      */
     public void showUserLoginWindow() {

         final Dialog dialog;

         // Built on this activity, with no title bar and the login-advice layout.
         dialog = new Dialog(activity);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.dialog_login_advise);

         // The dialog can be left only through one of its two buttons.
         dialog.setCancelable(false);
         dialog.setCanceledOnTouchOutside(false);


          // These are public statics, so refilling them here also changes what any other class
          // reads from them. The lookups use the outbound and return availability IDs from
          // preferences.
          allVechileDetails = dataManager.getVechileDetailsNew(preferenceHelper.getAvailableSeatID().trim());
          allVechileDetailsReturn = dataManager.getVechileDetailsReturn(preferenceHelper.getAvailableSeatReturnID().trim());

         RobotoTextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);

         AppCompatButton btnLoginYes = (AppCompatButton)dialog.findViewById(R.id.btnLoginYes);
         AppCompatButton btnLoginNo = (AppCompatButton)dialog.findViewById(R.id.btnLoginNo);

         // Only the first row of each result is used. An empty result throws here, and the fare
         // parsing below sits outside the try, so a non-numeric fare also throws out of this
         // method before the dialog appears.
         String fare_price = allVechileDetails.get(0).get("fare_price").trim();
         String fare_price_return = allVechileDetailsReturn.get(0).get("fare_price").trim();

         // The currency comes from the outbound row only.
         String currency = allVechileDetails.get(0).get("currency").trim();
         // Each total adds the outbound and return values; fares of 5000 and 5000 give 10000.
         double total_fare_price = Double.parseDouble(fare_price) + Double.parseDouble(fare_price_return);

         String app_fare = allVechileDetails.get(0).get("app_fare").trim();
         // The return row's fares are read under its own key names, which differ from the outbound
         // ones.
         String app_fare_return = allVechileDetailsReturn.get(0).get("app_return_fare_return").trim();

         double total_app_fare = Double.parseDouble(app_fare) + Double.parseDouble(app_fare_return);

         String child_fare = allVechileDetails.get(0).get("child_fare").trim();
         String child_fare_r = allVechileDetailsReturn.get(0).get("child_fare_return").trim();
         double total_child_fare = Double.parseDouble(child_fare) + Double.parseDouble(child_fare_r);


         // Only the passenger counts are guarded; if any count is non-numeric the dialog still
         // opens with the plain message.
         try {
             double adultChildCount = Double.parseDouble(""+preferenceHelper.getAdult_Child_Count());
             double adult_count = Double.parseDouble(""+preferenceHelper.getAdult_Count());
             double child_count = Double.parseDouble(""+preferenceHelper.getChild_Count());

             // Only logged; the shown discount does not use it.
             double total_terminal_price = adultChildCount * total_fare_price;

             AppLog.Log("TAG","total_terminal_price :"+total_terminal_price);

             // The saving per adult is the full fare minus the app fare, per child the full fare
             // minus the child fare. With totals of 10000 full, 9000 app and 6000 child, 2 adults
             // and 1 child give 2000 + 4000 = 6000.
             double adultDiscount = (adult_count * total_fare_price) - (adult_count * total_app_fare);
             AppLog.Log("TAG","Adult Discount :"+adultDiscount);


             double childDiscount = (child_count * total_fare_price) - (child_count * total_child_fare);
             AppLog.Log("TAG","Child Discount :"+childDiscount);

             double totalDisc = adultDiscount + childDiscount;
             // Rounds to two decimals: 1234.567 times 100 is 123456.7, which rounds to 123457 and
             // divides back to 1234.57.
             double rounded = (double) Math.round(totalDisc * 100) / 100;

             // The double's text always has a fraction part, so in an English locale 6000 is shown
             // as "6,000.0" and 1234.57 as "1,234.57" after formatNumbers.
             tv_discount_amount.setText("Login to enjoy a discount of "+currency+" "+formatNumbers(""+rounded));
         } catch (NumberFormatException e) {
             e.printStackTrace();
             tv_discount_amount.setText("Login to enjoy discount");
         }

         // Sends the user to log in; startActivityForResult ties the answer to LOGIN_REQUEST, and
         // the seat hand-off happens in onActivityResult only if that screen returns RESULT_OK.
         btnLoginYes.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 Intent iin = new Intent(activity, StartActivity.class);
                 startActivityForResult(iin,LOGIN_REQUEST);


                 if (dialog != null && dialog.isShowing()) {
                     dialog.dismiss();
                 }
             }
         });

         // Continues as a guest with the same statics and extras as the proceed button, without
         // logging in.
         btnLoginNo.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 PassengersDetailsActivity.allSeats = allSeatsDeparture;
                 PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                 PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                 PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                 Intent iin = new Intent(activity, PassengersDetailsActivity.class);
                 iin.putExtra("isHasTransit",isHasTransit);
                 iin.putExtra("isInternational",isInternational);
                 iin.putExtra("terminalsArrayTransitDepartures",""+terminalsArrayTransitDepartures);
                 iin.putExtra("terminalsArrayTransitReturn",""+terminalsArrayTransitReturn);
                 startActivity(iin);

                 if (dialog != null && dialog.isShowing()) {
                     dialog.dismiss();
                 }


             }
         });

         dialog.show();
     }

     /**
      * Any result other than RESULT_OK for LOGIN_REQUEST does nothing, leaving the user on this
      * screen with the dialog already dismissed and the seat choice intact.
      */
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {

         if (requestCode == LOGIN_REQUEST
                 && resultCode == RESULT_OK) {

             // Same four statics and extras as the proceed button and the guest button, so the
             // next screen gets the same data whichever path reaches it.
             PassengersDetailsActivity.allSeats = allSeatsDeparture;
             PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
             PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
             PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;

             Intent iin = new Intent(activity, PassengersDetailsActivity.class);
             iin.putExtra("isHasTransit",isHasTransit);
             iin.putExtra("isInternational",isInternational);
             iin.putExtra("terminalsArrayTransitDepartures",""+terminalsArrayTransitDepartures);
             iin.putExtra("terminalsArrayTransitReturn",""+terminalsArrayTransitReturn);
             startActivity(iin);
         }
     }
}
