/*
 * Lists the buses for the return leg of a transit trip and sends the chosen one to a seat screen
 * that matches its seat count. onCreate sets the day or night theme and reads the transit flags
 * and the two terminal JSON arrays from the launching intent. If the return array is missing, it
 * is rebuilt from the stored search. setupUI then binds the views, fills the header (setData),
 * builds and sorts the bus list (setReturnBuses) and adds a row click handler. That handler saves
 * the chosen bus through PreferenceHelper, refreshes the local seat and fare tables and passes
 * static seat lists and both arrays to the next screen. Tapping the header opens the booking
 * editor; a successful edit goes back to SelectBusActivity.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.selectBusAdapter.SelectBusAdapter;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrorio.corporate.methodLoaders.bookingLoaders.BookingLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnOffsetChangedListener so the compact toolbar header is shown only while the app bar
 * is fully collapsed.
 */
public class SelectBusTransitReturnActivity extends AppCompatActivity implements
        AppBarLayout.OnOffsetChangedListener
{
    /**
     * Holds the stored search (terminals, return date, traveller count) and receives the chosen
     * return bus's IDs, times and route.
     */
    private PreferenceHelper preferenceHelper;
    Toolbar toolbar;
    HeaderView floatHeaderView, toolbarHeaderView;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * True while the compact toolbar header is hidden, so onOffsetChanged changes visibility only
     * when the collapse state crosses the fully collapsed point, not on every scroll step.
     */
    private boolean isHideToolbarView = false;
    NestedScrollView nestedScrollView;
    private ImageView bus_image;
    private RobotoTextView destination_state_full, destination_terminal_full, destination_state, pickup_state_full, pickup_terminal_full, pickup_state;
    private RobotoTextView tvTravelDate_full, tvTravelDate, tvTravelerNumber_full, tvTravelerNumber;
    private ListView bus_list_view;
    private JSONArray array;
    /**
     * Parts of the two terminal strings split by setData. The empty defaults make the
     * TextUtils.isEmpty checks fall back to the whole stored text when no separator is found;
     * setTransitData also reuses the state parts as short labels.
     */
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "", travel_date_trim = "";
    /**
     * Public and static; this class only reads these lists and hands them on unchanged to
     * whichever seat screen is opened.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture, allSeatsTransit, allSeatsReturn, allVechileDetails;
    public static JSONArray obj_array_return;
    Context activity;
    private RecyclerView recyclerView;
    private SelectBusAdapter mAdapter;
    /**
     * Static list shared by setReturnBuses, which rebuilds it, and the row click handler, which
     * indexes it by the tapped position; the adapter must show the rows in this list's order.
     */
    public static ArrayList<Bus> allBusesNew = new ArrayList<>();
    private RobotoRegularTextView mTryAgainButton;
    private Dialog mDialog;
    private AppDbManager dataManager;
    private boolean isRecieverRegistered = false;
    private boolean isNetDialogShowing = false;
    private AlertDialog internetDialog;
    /**
     * Seat count that picks the seat screen; 14 is used when TotalNumberOfSeats is not a whole
     * number, and 14 falls to the default seat screen.
     */
    private int _total_seats_capacity_int = 14;
    /**
     * Left holding the DepartureDate of the last object read from the return array, in received
     * order, not sorted order; setTransitData shows it as the travel date.
     */
    private String _departureDate;
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;
    /**
     * Matched in onActivityResult to recognise the result of the booking editor opened from the
     * header.
     */
    static final int EDIT_BOOKING_REQUEST = 10;  // The request code
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Set in onCreate from the app-wide night mode and read by setDayNightMode to pick the
     * background image.
     */
    private boolean isNightMode = false;
    /**
     * Puts nothing into outState, so this screen adds no data of its own to the saved bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so the inflated layout
        // uses the day or night style.
        if (AppCompatDelegate.getDefaultNightMode() ==AppCompatDelegate.MODE_NIGHT_YES){
            //dark theme is active
            this.setTheme(R.style.darktheme);
            isNightMode = true;
        }else {
            //light theme is active
            this.setTheme(R.style.daytheme);
            isNightMode = false;
        }
        // The layout must be inflated before setupUI, which looks up every view by ID.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_bus_activity);
        preferenceHelper = PreferenceHelper.getInstance(this);
        activity = this;
        dataManager = new AppDbManager(activity);
        Intent acceptIntent = getIntent();
        // The launching intent must carry both boolean extras: a missing one comes back null, and
        // casting it to boolean throws while unboxing.
        isHasTransit = (boolean) acceptIntent.getSerializableExtra("isHasTransit");
        isInternational = (boolean) acceptIntent.getSerializableExtra("isInternational");
        // Either string may be null. If a sending screen concatenated a null array, the text is
        // "null", which the JSONArray constructor rejects.
        String getTerminalsArrayTransitDepartures  = acceptIntent.getStringExtra("terminalsArrayTransitDepartures");
        String getTerminalsArrayTransitReturn  = acceptIntent.getStringExtra("terminalsArrayTransitReturn");
        try {
            // If the first string fails to parse, the second is never attempted, and both arrays
            // stay null; the return array is then read from the stored search below.
            terminalsArrayTransitDepartures = new JSONArray(getTerminalsArrayTransitDepartures);
            terminalsArrayTransitReturn = new JSONArray(getTerminalsArrayTransitReturn);
        } catch (JSONException | NullPointerException e) { }
        // The return seat screens hand on no array (no extra, or the text "null"): the buses come from the stored search, as on the other legs.
        if (terminalsArrayTransitReturn == null) try { terminalsArrayTransitReturn = new JSONArray(new Gson().toJson(new BookingLoaders(this).returnTransitArrivals(true))); } catch (JSONException e) { }
        // Runs only after terminalsArrayTransitReturn is settled, because setReturnBuses reads it
        // straight away.
        setupUI();
    }

    /**
     * Shows the loading indicator; it relies on setupUI having bound avloadingIndicatorView first.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }
    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }
    /**
     * Replaces each run of digits with the same number formatted for the default locale. For
     * example, "Fare 12500 for 2" becomes "Fare 12,500 for 2" in an English locale, and "007"
     * becomes "7" because the digits go through Double.
     */
    public String formatNumbers(String str)
    {
        Pattern p= Pattern.compile("\\d+");
        Matcher m=p.matcher(str);
        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer buffer = new StringBuffer ();
        // Finds each digit run in turn; appendReplacement copies the text before it, then the
        // formatted number, so the letters around the numbers stay as they were.
        while(m.find())
        {
            m.appendReplacement(buffer, formatter.format( Double.parseDouble( m.group() ) ));
        }
        // Copies whatever follows the last digit run, for example " km" in "120 km".
        m.appendTail(buffer);
        return buffer.toString();
    }
    /**
     * Binds the views before setData and setReturnBuses write into them, and adds the row click
     * listener after the list is built.
     */
    private void setupUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarHeaderView = (HeaderView) findViewById(R.id.toolbar_header_view);
        floatHeaderView = (HeaderView) findViewById(R.id.float_header_view);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // An empty title leaves the HeaderView texts as the only heading in the collapsing bar.
        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);
        nestedScrollView = (NestedScrollView) findViewById(R.id.scroll);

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

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        // The app bar and the compact header both open the booking editor for a result under
        // EDIT_BOOKING_REQUEST; onActivityResult handles what comes back.
        appBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent editBookingsIntent = new Intent(activity, EditBookBusActivity.class);
                startActivityForResult(editBookingsIntent, EDIT_BOOKING_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }
        });
        toolbarHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent editBookingsIntent = new Intent(activity, EditBookBusActivity.class);
                startActivityForResult(editBookingsIntent, EDIT_BOOKING_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }
        });
        // setData fills the header from the stored terminals first; setReturnBuses may then
        // replace those texts with the route of the earliest bus through setTransitData.
        setData();
        setReturnBuses();


        // The tapped position is used directly as an index into allBusesNew. This works because
        // the adapter was built from the same sorted list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // The same VehicleTripRegistrationId is stored both as the available-seat ID and
                // as the online vehicle ID for this leg.
                preferenceHelper.putAvailableSeatTransitReturnID(allBusesNew.get(position).getVehicleTripRegistrationId());
                preferenceHelper.putOnlineVehicleTransitReturnId(allBusesNew.get(position).getVehicleTripRegistrationId());
                preferenceHelper.putBookingTypeTransitReturn(allBusesNew.get(position).getVehicleName());
                preferenceHelper.putDepartureTimeTransitReturn(allBusesNew.get(position).getDepartureTime());
                preferenceHelper.putRouteIdTransitReturn(allBusesNew.get(position).getRouteId());
                preferenceHelper.putisSubTransitReturn(allBusesNew.get(position).getisSubReturn());
                preferenceHelper.putTransitReturnTripId(allBusesNew.get(position).getTripId());
                preferenceHelper.putRouteNameTransitReturn(allBusesNew.get(position).getRouteName());
                // The seat maps read the chosen bus's free seats, and their login advice the outbound and return fares, from these local tables.
                SeatLoaders seats = new SeatLoaders(SelectBusTransitReturnActivity.this);
                // Clears the table first, so it holds only the seats of the bus tapped last, even
                // after several taps on this screen.
                dataManager.deleteAllAvailableSeatsTransitReturn();
                // Looks up the chosen bus by its trip ID and stores each free seat number as text
                // against that bus's VehicleTripRegistrationId.
                for (Integer seat : seats.returnBusDetails(allBusesNew.get(position).getTripId()).getAvailableSeats()) dataManager.insertAvailableSeatTransitReturn(allBusesNew.get(position).getVehicleTripRegistrationId(), "" + seat);
                // The outbound and return bus details are looked up by the trip IDs saved when
                // those legs were chosen on earlier screens.
                BusDetailsModel out = seats.returnBusDetails(preferenceHelper.getTripId()), back = seats.returnBusDetails(preferenceHelper.getReturnTripId());
                // Numeric fields are turned into text with "" + value, because the table insert
                // takes strings only.
                dataManager.insertVehicleDetailsNew(preferenceHelper.getAvailableSeatID(), out.getRouteName(), out.getVehicleName(), out.getDepartureTime(), "" + out.getAvailableNumberOfSeats(), "" + out.getFarePrice(), "" + out.getAppFare(), "" + out.getChildFare(), "" + out.getAppReturnFare(), out.getCurrency());
                dataManager.insertVehicleDetailsReturn(preferenceHelper.getAvailableSeatReturnID(), back.getRouteName(), back.getVehicleName(), back.getDepartureTime(), "" + back.getAvailableNumberOfSeats(), "" + back.getFarePrice(), "" + back.getAppFare(), "" + back.getChildFare(), "" + back.getAppReturnFare(), back.getCurrency());


                // The total seat count decides which seat-map screen opens below.
                String totalSeats = allBusesNew.get(position).getTotalNumberOfSeats();
                try {
                    _total_seats_capacity_int = Integer.parseInt(totalSeats);
                }catch(NumberFormatException nfe){
                    // An empty or non-numeric value such as "" or "N/A" falls back to 14, which
                    // opens the default seat screen in the last branch.
                    _total_seats_capacity_int = 14;
                }
                // A 10-seat bus and the default case open the same seat screen; only the
                // Ten_Seats_Bus flag set here tells that screen which layout to use.
                if(_total_seats_capacity_int == 10){
                    preferenceHelper.putTen_Seats_Bus(true);
                    Intent intent = new Intent(activity, SelectSeatsTransitReturnActivity.class);
                    // The static fields are set before startActivity so the new screen finds them
                    // when it is created.
                    SelectSeatsTransitReturnActivity.vechileDetails = allBusesNew.get(position);
                    SelectSeatsTransitReturnActivity.allSeatsDeparture = allSeatsDeparture;
                    SelectSeatsTransitReturnActivity.allSeatsTransit = allSeatsTransit;
                    SelectSeatsTransitReturnActivity.allSeatsReturn = allSeatsReturn;
                    SelectSeatsTransitReturnActivity.obj_array_return = obj_array_return;
                    intent.putExtra("isHasTransit", isHasTransit);
                    intent.putExtra("isInternational", isInternational);
                    // "" + array turns the JSONArray into its JSON text, or into "null" if it is
                    // null; the seat screen parses this text back into an array.
                    intent.putExtra("terminalsArrayTransitDepartures", ""+terminalsArrayTransitDepartures);
                    intent.putExtra("terminalsArrayTransitReturn", ""+terminalsArrayTransitReturn);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                }else if(_total_seats_capacity_int == 6){
                    preferenceHelper.putTen_Seats_Bus(false);
                    Intent intent = new Intent(activity, SelectSeatsSixTransitReturnActivity.class);
                    SelectSeatsSixTransitReturnActivity.allSeatsDeparture = allSeatsDeparture;
                    SelectSeatsSixTransitReturnActivity.allSeatsTransit = allSeatsTransit;
                    SelectSeatsSixTransitReturnActivity.allSeatsReturn = allSeatsReturn;
                    SelectSeatsSixTransitReturnActivity.obj_array_return = obj_array_return;
                    intent.putExtra("isHasTransit", isHasTransit);
                    intent.putExtra("isInternational", isInternational);
                    intent.putExtra("terminalsArrayTransitDepartures", ""+terminalsArrayTransitDepartures);
                    intent.putExtra("terminalsArrayTransitReturn", ""+terminalsArrayTransitReturn);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                }else if(_total_seats_capacity_int == 12){
                    preferenceHelper.putTen_Seats_Bus(false);
                    Intent intent = new Intent(activity, SelectSeatsTwelveTransitReturnActivity.class);
                    SelectSeatsTwelveTransitReturnActivity.vechileDetails = allBusesNew.get(position);
                    SelectSeatsTwelveTransitReturnActivity.allSeatsDeparture = allSeatsDeparture;
                    SelectSeatsTwelveTransitReturnActivity.allSeatsTransit = allSeatsTransit;
                    SelectSeatsTwelveTransitReturnActivity.allSeatsReturn = allSeatsReturn;
                    SelectSeatsTwelveTransitReturnActivity.obj_array_return = obj_array_return;
                    intent.putExtra("isHasTransit", isHasTransit);
                    intent.putExtra("isInternational", isInternational);
                    intent.putExtra("terminalsArrayTransitDepartures", ""+terminalsArrayTransitDepartures);
                    intent.putExtra("terminalsArrayTransitReturn", ""+terminalsArrayTransitReturn);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                }else if(_total_seats_capacity_int == 17){
                    preferenceHelper.putTen_Seats_Bus(false);
                    Intent intent = new Intent(activity, SelectSeatsSeventeenTransitReturnActivity.class);
                    SelectSeatsSeventeenTransitReturnActivity.vechileDetails = allBusesNew.get(position);
                    SelectSeatsSeventeenTransitReturnActivity.allSeatsDeparture = allSeatsDeparture;
                    SelectSeatsSeventeenTransitReturnActivity.allSeatsTransit = allSeatsTransit;
                    SelectSeatsSeventeenTransitReturnActivity.allSeatsReturn = allSeatsReturn;
                    SelectSeatsSeventeenTransitReturnActivity.obj_array_return = obj_array_return;
                    intent.putExtra("isHasTransit", isHasTransit);
                    intent.putExtra("isInternational", isInternational);
                    intent.putExtra("terminalsArrayTransitDepartures", ""+terminalsArrayTransitDepartures);
                    intent.putExtra("terminalsArrayTransitReturn", ""+terminalsArrayTransitReturn);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                }else {
                    preferenceHelper.putTen_Seats_Bus(false);
                    Intent intent = new Intent(activity, SelectSeatsTransitReturnActivity.class);
                    SelectSeatsTransitReturnActivity.vechileDetails = allBusesNew.get(position);
                    SelectSeatsTransitReturnActivity.allSeatsDeparture = allSeatsDeparture;
                    SelectSeatsTransitReturnActivity.allSeatsTransit = allSeatsTransit;
                    SelectSeatsTransitReturnActivity.allSeatsReturn = allSeatsReturn;
                    SelectSeatsTransitReturnActivity.obj_array_return = obj_array_return;
                    intent.putExtra("isHasTransit", isHasTransit);
                    intent.putExtra("isInternational", isInternational);
                    intent.putExtra("terminalsArrayTransitDepartures", ""+terminalsArrayTransitDepartures);
                    intent.putExtra("terminalsArrayTransitReturn", ""+terminalsArrayTransitReturn);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                }

            }
        }));
        // Runs last, once nestedScrollView has been bound above.
        setDayNightMode();
    }
    /**
     * Sets the scroll area's background to the day or night image chosen in onCreate.
     */
    private void setDayNightMode() {
        if(isNightMode){
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        }else {
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));

        }
    }
    /**
     * Splits "State-Terminal" at the first "-". Failing that, it splits at "=" and trims the text
     * after it. For example, "Abc-Def" and "Abc= Def" both give "Abc" and "Def". A "-" is checked
     * first, so a string containing both separators splits at the "-".
     */
    private void setData() {
        // On the return leg the pick-up point is the outbound destination and vice versa
        String pick_up_point = preferenceHelper.getDestination_Terminal().trim();
        // On the return leg the outbound pick-up terminal becomes the destination.
        String destination_point = preferenceHelper.getPick_up_terminal().trim();
        preferenceHelper.getTravel_Return_Date().trim();


        // One index variable serves both splits, so each split sets it again before it is tested.
        int separate_index;
        separate_index = pick_up_point.indexOf("-");
        if(separate_index != -1){
            state_pick_up = pick_up_point.substring(0, separate_index);
            terminal_pick_up = pick_up_point.substring(separate_index + 1);
        } else{
            separate_index = pick_up_point.indexOf("=");
            if(separate_index != -1){
                state_pick_up = pick_up_point.substring(0, separate_index);
                terminal_pick_up = pick_up_point.substring(separate_index + 1).trim();
            }
        }
        separate_index = destination_point.indexOf("-");
        if(separate_index != -1){
            state_destination = destination_point.substring(0, separate_index);
            // Unlike the "=" branch, the text after "-" is not trimmed: "Abc - Def" gives "Abc "
            // and " Def".
            terminal_destination = destination_point.substring(separate_index + 1);
        } else{
            separate_index = destination_point.indexOf("=");
            if(separate_index != -1){
                state_destination = destination_point.substring(0, separate_index);
                terminal_destination = destination_point.substring(separate_index + 1).trim();
            }
        }

        // Later calls from setTransitData do not reset the fields. A terminal with no separator
        // keeps whatever parts were set before, and on the first call those parts are empty, so
        // the whole terminal text is shown.
        if(!TextUtils.isEmpty(state_pick_up)){
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);

            pickup_terminal_full.setText(terminal_pick_up);
            // The terminal line is made visible only when the split found a state part to go with
            // it.
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else{
            pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
            pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
        }
        if(!TextUtils.isEmpty(state_destination)){
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);

            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        } else{
            destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
            destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
        }

        // travel_date_trim keeps its initial empty value in this class, so this test falls through
        // and the stored return date is shown.
        if(!TextUtils.isEmpty(travel_date_trim)){
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else{
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }
        // Shows the stored traveller count, a space, then the stored traveller label.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count()  +" "+preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count()  +" "+preferenceHelper.getTraveller_Text());
    }

    /**
     * Does nothing when there is no return array, leaving the header from setData and an empty
     * list. The Try again button of the connectivity dialog also calls it.
     */
    private void setReturnBuses() {
        if(terminalsArrayTransitReturn != null) {
                try {
                    // Emptying the shared list first stops a rebuild, such as a Try again, from
                    // adding the same buses twice.
                    if(allBusesNew != null){
                        allBusesNew.clear();
                    }
                    if (terminalsArrayTransitReturn != null && terminalsArrayTransitReturn.length() > 0) {

                        for (int i = 0; i < terminalsArrayTransitReturn.length(); i++) {
                            AppLog.Log("TAG", "Data Array Size " + terminalsArrayTransitReturn.length());
                            JSONObject obj = terminalsArrayTransitReturn.getJSONObject(i);
                            // Overwritten on every pass, so after the loop it holds the last
                            // object's date.
                            _departureDate = obj.optString("DepartureDate");
                            Bus bus = new Bus();
                            // optString gives "" for a missing key, so absent fields become empty
                            // strings rather than null.
                            bus.setVehicleTripRegistrationId(obj.optString("VehicleTripRegistrationId"));
                            bus.setRouteName(obj.optString("RouteName"));
                            bus.setVehicleName(obj.optString("VehicleName"));
                            bus.setDepartureTime(obj.optString("DepartureTime"));
                            bus.setAvailableNumberOfSeats(obj.optString("AvailableNumberOfSeats"));
                            bus.setFarePrice(obj.optString("FarePrice"));
                            bus.setAppFare(obj.optString("AppFare"));
                            bus.setAdultFare(obj.optString("AdultFare"));   // the signed-out list shows it
                            bus.setChildFare(obj.optString("ChildFare"));
                            bus.setAppReturnFare(obj.optString("AppReturnFare"));
                            bus.setTripId(obj.optString("TripId"));
                            bus.setHasPickup(obj.optString("HasPickup"));
                            bus.setTotalNumberOfSeats(obj.optString("TotalNumberOfSeats"));
                            bus.setRouteId(obj.optString("RouteId"));
                            bus.setisSub(obj.optString("isSub"));
                            bus.setRouteIdReturn(obj.optString("RouteIdReturn"));
                            bus.setisSubReturn(obj.optString("isSubReturn"));
                            bus.setDepartureDate(obj.optString("DepartureDate"));
                            bus.setCurrency(obj.optString("Currency"));
                            allBusesNew.add(bus);
                        }
                    }
                    // Sort buses by departure time
                    Collections.sort(allBusesNew, new Comparator<Bus>() {
                        // Orders buses by their departure times parsed on the same base date. A
                        // time that fails to parse counts as equal to the one it is compared with.
                        @Override
                        public int compare(Bus obj1, Bus obj2) {

                            try {

                                // "hh:mm a" reads 12-hour times with an English AM/PM marker.
                                // For example, "12:30 AM" parses as
                                // 00:30 and sorts before "01:00 AM", and "09:15 AM" sorts before
                                // "01:00 PM".
                                Date date1 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(obj1.getDepartureTime());
                                Date date2 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(obj2.getDepartureTime());

                                // Both Dates fall on the base day of the epoch, so only the time
                                // of day decides the order.
                                return date1.compareTo(date2);
                            } catch (ParseException e) {

                                // An empty or differently formatted time such as "14:30" lands
                                // here and returns 0.
                                return 0;
                            }
                        }
                    });
                    // The rows are bound from bus details models made from the list just sorted, in its order
                    // (the Bus list constructor binds none). This keeps a click position pointing at the bus shown in that row.
                    mAdapter = new SelectBusAdapter(this, new Gson().fromJson(new Gson().toJson(allBusesNew), new TypeToken<List<BusDetailsModel>>() { }.getType()), false, new MobilityTripModel(), true);
                    // A fresh layout manager, animator and adapter are set on each build, so a
                    // rebuild replaces the old rows.
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    recyclerView.setAdapter(mAdapter);
                } catch (Exception e) {
                    // Any JSON or Gson failure is only printed; setTransitData still runs with
                    // whatever buses were added before the failure.
                    e.printStackTrace();
                }
            // Runs only when a return array exists, after the list has been sorted, so index 0 is
            // the earliest bus that parsed.
            setTransitData();
        }
    }
    /**
     * Replaces the header with the route of the first sorted bus when the list is not empty. It
     * hides the full state lines and shows the terminal lines.
     */
    private void setTransitData() {
        if(allBusesNew != null && allBusesNew.size() > 0){
            // The route name is expected to look like "Abc (X)==>Def (Y)".
            String returnRoute = allBusesNew.get(0).getRouteName();
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);
            // Shows the date from the last array object, formatted through AppUtils, instead of
            // the stored return date.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(_departureDate));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(_departureDate));
            // For "Abc (X)==>Def (Y)", from is "Abc (X)" and to is "Def (Y)"; +3 skips the
            // three-character arrow.
            int separate_index = returnRoute.indexOf("==>");
            if(separate_index != -1){
                String terminal_from = returnRoute.substring(0, separate_index);
                String terminal_to = returnRoute.substring(separate_index + 3);

                pickup_state_full.setText(terminal_from);
                pickup_terminal_full.setText(terminal_from);

                destination_state_full.setText(terminal_to);
                destination_terminal_full.setText(terminal_to);

                // The short labels start as setData's state parts and are replaced by the text
                // before "(" when there is one. For example, "Abc (X)" becomes "Abc ", keeping its
                // trailing space.
                pickup_state.setText(state_pick_up);
                destination_state.setText(state_destination);
                separate_index = terminal_from.indexOf("(");
                if(separate_index != -1){
                    String terminal_from_trim = terminal_from.substring(0, separate_index);
                    pickup_state.setText(terminal_from_trim);
                }
                separate_index = terminal_to.indexOf("(");
                if(separate_index != -1){
                    String terminal_to_trim = terminal_to.substring(0, separate_index);
                    destination_state.setText(terminal_to_trim);
                }

            }else{
                // Without the arrow, the header goes back to the split of the stored terminals.
                setData();
            }
        }
        // The traveller line is set again whether or not any bus was listed.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count()  +" "+preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count()  +" "+preferenceHelper.getTraveller_Text());
    }
    /**
     * The toolbar's up arrow acts as back; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the compact header only when fully collapsed. With a range of 300, an offset of -300
     * gives 1.0 and shows it, while -150 gives 0.5 and hides it.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        int maxScroll = appBarLayout.getTotalScrollRange();
        // If the scroll range is 0, this is 0/0, which is NaN. NaN fails both tests below, so
        // visibility stays as it is.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }

    }

    /**
     * Dismisses the internet dialog if it is showing and drops the reference, so the next one is
     * built fresh.
     */
    private void removeInternetDialog() {
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
            isNetDialogShowing = false;
            internetDialog = null;
        }
    }
    /**
     * Reuses one Dialog and sets its content view again on each call; the dialog is not shown if
     * the activity is finishing.
     */
    public void showDialogConnectivityFailure() {
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        }
        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        if (!((Activity) activity).isFinishing()) {
            mDialog.show();
        }
        // The Try again view is looked up after setContentView, so the listener is attached to the
        // current layout.
        mTryAgainButton = (RobotoRegularTextView) mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Rebuilds the list from the return array already held; no new search is made
                    // here.
                    setReturnBuses();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }
    /**
     * On RESULT_OK from the booking editor, SelectBusActivity is started with clearing flags and
     * this screen finishes; other results leave this screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        if (requestCode == EDIT_BOOKING_REQUEST) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                Intent goHomeIntent = new Intent(this, SelectBusActivity.class);
                //Use below intent flags to clear the activity stack.
                goHomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                goHomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(goHomeIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                finish();

            }
        }
    }
}
