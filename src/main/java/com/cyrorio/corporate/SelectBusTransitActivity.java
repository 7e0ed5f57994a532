/*
 * Shows the transit-leg buses of a booking and sends the chosen bus to a seat-selection screen.
 * onCreate picks a day or night theme, reads two flags from the intent and loads transit arrival
 * and departure lists through BookingLoaders. setupUI then binds the views, fills the route header
 * from preferences (setData), and fills the bus list and header from the first departure
 * (setReturnBuses, setTransitData). Tapping a bus writes its trip details into PreferenceHelper
 * and opens one of four seat-map activities according to its seat count, handing seat data over
 * through their static fields. Tapping the header opens EditBookBusActivity, and an OK result
 * restarts SelectBusActivity and finishes this screen; a loader failure shows a retry dialog that
 * reruns the load and list setup.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.selectBusAdapter.SelectBusAdapter;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.bookingLoaders.BookingLoaders;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class SelectBusTransitActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Static hand-off values read only on a bus tap, where they are copied by reference into the
     * chosen seat activity's matching static fields.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    public static ArrayList<HashMap<String, String>> allVechileDetails;
    public static JSONArray obj_array_return;
    CollapsingToolbarLayout collapsingToolbarLayout;
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    private String _departureDate;
    private boolean isHideToolbarView = false;
    private AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Same object as this, stored as a Context; showDialogConnectivityFailure casts it back to
     * Activity.
     */
    private Context activity;
    private AppDbManager dataManager;
    private BookingLoaders bookingLoaders;
    private SeatLoaders seatLoaders;
    private PreferenceHelper preferenceHelper;
    private SelectBusAdapter mAdapter;
    private RobotoRegularTextView mTryAgainButton;
    private JSONArray array;
    private String state_pick_up = "";
    private String terminal_pick_up = "";
    private String state_destination = "";
    private String terminal_destination = "";
    private String travel_date_trim = "";
    /**
     * Backing list for the adapter and the index source for the tap handler; setReturnBuses
     * replaces it, so both read the same positions.
     */
    private ArrayList<BusDetailsModel> allBusesNew = new ArrayList<>();
    private boolean isRecieverRegistered = false;
    private boolean isNetDialogShowing = false;
    private Dialog mDialog;
    /**
     * Seat count of the tapped bus; 14 is the fallback when the count can't be parsed, and 14
     * matches no dedicated layout, so it opens the default seat screen.
     */
    private int _total_seats_capacity_int = 14;
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;
    private boolean isHasTransit = false;
    private NestedScrollView nestedScrollView;
    private boolean isInternational = false;
    private RecyclerView recyclerView;
    private RobotoTextView tvTravelerNumber_full;
    private RobotoTextView destination_terminal_full;
    private RobotoTextView destination_state_full;
    private RobotoTextView tvTravelDate_full;
    private RobotoTextView pickup_terminal_full;
    private RobotoTextView pickup_state_full;
    private RobotoTextView tvTravelerNumber;
    private RobotoTextView destination_state;
    private RobotoTextView tvTravelDate;
    private RobotoTextView pickup_state;
    private AlertDialog internetDialog;
    private ListView bus_list_view;
    private ImageView bus_image;
    private boolean isNightMode = false;
    /**
     * Loaded in onCreate and on retry, and null after a failed first load, which setReturnBuses
     * treats as nothing to show; only departures feed the list.
     */
    private List<BusDetailsModel> transitDepartures, transitArrivals;
    static final int EDIT_BOOKING_REQUEST = 10; //request for editing the booking details

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*Check the theme day or night */
        int nightMode = AppCompatDelegate.getDefaultNightMode(); //check the night mode
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // take the day or night styles; isNightMode later picks the matching background in
        // setDayNightMode.
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_bus_activity);
        preferenceHelper = PreferenceHelper.getInstance(this);
        bookingLoaders = new BookingLoaders(this);
        activity = SelectBusTransitActivity.this;
        dataManager = new AppDbManager(activity);

        Intent intent = getIntent();
        // Both extras are read as Serializable and unboxed to boolean, so the caller has to supply
        // them, since an absent extra gives null and the unboxing throws; they are forwarded
        // unchanged to the seat screen.
        isHasTransit = (boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (boolean) intent.getSerializableExtra("isInternational");

        // A loader failure shows the connectivity dialog. The lists stay null and setReturnBuses
        // skips the bus list until a retry succeeds.
        try {
            // Runs before setupUI because setReturnBuses reads transitDepartures.
            transitArrivals = bookingLoaders.returnTransitArrivals(true);
            transitDepartures = bookingLoaders.returnTransitDeparture(true);
        } catch (Exception e) {
            e.printStackTrace();
            showDialogConnectivityFailure();
        }

        //load the UI
        setupUI();
    }


    /*
     * Setup the user interface
     */
    private void setupUI() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarHeaderView = findViewById(R.id.toolbar_header_view);
        floatHeaderView = findViewById(R.id.float_header_view);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);
        nestedScrollView = findViewById(R.id.scroll);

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

        //instantiate the recycleview and animation loader view
        recyclerView = findViewById(R.id.recycler_view);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);

        collapsingToolbarLayout.setTitle("");
        // Registers this activity so onOffsetChanged toggles the compact header as the app bar
        // collapses.
        appBarLayout.addOnOffsetChangedListener(this);
        // Both the app bar and the compact toolbar header open the booking editor with
        // EDIT_BOOKING_REQUEST, and onActivityResult handles its answer.
        appBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditBookBusActivity.class);
                startActivityForResult(intent, EDIT_BOOKING_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }
        });

        toolbarHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditBookBusActivity.class);
                startActivityForResult(intent, EDIT_BOOKING_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }
        });

        // setData runs first so the header has preference values; setReturnBuses then overwrites
        // the date and route labels from the first departure when one loaded.
        setData();
        setReturnBuses();

        // position indexes allBusesNew, the same list the adapter shows, so the tapped row's model
        // is read straight from it.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, (view, position) -> {
            // The available-seat transit id and the online vehicle transit id both get the trip
            // registration id.
            preferenceHelper.putAvailableSeatTransitID(allBusesNew.get(position).getVehicleTripRegistrationId()); //booked transit id
            preferenceHelper.putOnlineVehicleTransitId(allBusesNew.get(position).getVehicleTripRegistrationId());
            preferenceHelper.putBookingTypeTransit(allBusesNew.get(position).getVehicleName());
            preferenceHelper.putDepartureTimeTransit(allBusesNew.get(position).getDepartureTime());
            preferenceHelper.putRouteIdTransit(String.valueOf(allBusesNew.get(position).getRouteId()));
            preferenceHelper.putisSubTransit(String.valueOf(allBusesNew.get(position).isIsSub()));
            preferenceHelper.putTransitTripId(allBusesNew.get(position).getTripId());
            preferenceHelper.putRouteNameTransit(allBusesNew.get(position).getRouteName());
            // The seat total goes through a string and parseInt; text that isn't an integer falls
            // back to 14.
            String _total_seats_capacity_str = String.valueOf(allBusesNew.get(position).getTotalNumberOfSeats());

            try {
                _total_seats_capacity_int = Integer.parseInt(_total_seats_capacity_str);
            } catch (NumberFormatException ex) {
                _total_seats_capacity_int = 14;
            }

            int number_of_seats = _total_seats_capacity_int;
            // The seat count picks the layout: 10 opens SelectSeatsTransitActivity with the
            // ten-seat flag true; 6, 12 and 17 open their own activities; any other count, 14
            // included, opens SelectSeatsTransitActivity with the flag false. A total of 17, for
            // example, opens SelectSeatsSeventeenTransitActivity.
            if (number_of_seats == 10) {
                preferenceHelper.putTen_Seats_Bus(true); //process for seats 10
                // Seat data travels through the target's static fields, not the intent; only the
                // two flags go in as extras.
                SelectSeatsTransitActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsTransitActivity.obj_array_return = obj_array_return;
                Intent intent = new Intent(activity, SelectSeatsTransitActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            } else if (number_of_seats == 6) {
                preferenceHelper.putTen_Seats_Bus(false);
                SelectSeatsSixTransitActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsSixTransitActivity.obj_array_return = obj_array_return;
                Intent intent = new Intent(activity, SelectSeatsSixTransitActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            } else if (number_of_seats == 12) {
                preferenceHelper.putTen_Seats_Bus(false);
                SelectSeatsTwelveTransitActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsTwelveTransitActivity.obj_array_return = obj_array_return;
                Intent intent = new Intent(activity, SelectSeatsTwelveTransitActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            } else if (number_of_seats == 17) {
                preferenceHelper.putTen_Seats_Bus(false);
                SelectSeatsSeventeenTransitActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsSeventeenTransitActivity.obj_array_return = obj_array_return;
                Intent intent = new Intent(activity, SelectSeatsSeventeenTransitActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            } else {
                preferenceHelper.putTen_Seats_Bus(false);
                SelectSeatsTransitActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsTransitActivity.obj_array_return = obj_array_return;
                Intent intent = new Intent(activity, SelectSeatsTransitActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }

        }));

        //set the day or night mode
        setDayNightMode();
    }


    /*
     * Set the night or day mode dependent on the time set
     */
    private void setDayNightMode() {
        // Uses the flag set in onCreate instead of re-reading the night mode, so the background
        // matches the theme applied at creation.
        if (isNightMode) {
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));

        } else {
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }


    /**
     * Sets the transit booking data
     */
    private void setData() {

        String destination = preferenceHelper.getDestination_Terminal().trim();
        String pickup_terminal_str = preferenceHelper.getPick_up_terminal().trim();
        preferenceHelper.getTravel_Return_Date().trim();

        // The stored destination terminal fills the pick-up fields, and the pick-up terminal below
        // fills the destination fields. The hyphen wins over "=". "Lagos-Jibowo" gives state
        // "Lagos" and terminal "Jibowo". For "Lagos= Jibowo", the text after the "=" is trimmed,
        // giving "Jibowo". With neither delimiter, the fields keep their earlier values.
        int hyphen_pos = destination.indexOf("-"); //check the hyphen position
        if (hyphen_pos != -1) {
            state_pick_up = destination.substring(0, hyphen_pos);
            terminal_pick_up = destination.substring(hyphen_pos + 1);

        } else { //check the equal position
            int equal_pos = destination.indexOf("=");
            if (equal_pos != -1) {
                state_pick_up = destination.substring(0, equal_pos);
                terminal_pick_up = destination.substring(equal_pos + 1).trim();
            }
        }

        hyphen_pos = pickup_terminal_str.indexOf("-"); //check the hyphen position
        if (hyphen_pos != -1) {
            state_destination = pickup_terminal_str.substring(0, hyphen_pos);
            terminal_destination = pickup_terminal_str.substring(hyphen_pos + 1);
        } else { //check the equal position
            int equal_pos = pickup_terminal_str.indexOf("=");
            if (equal_pos != -1) {
                state_destination = pickup_terminal_str.substring(0, equal_pos);
                terminal_destination = pickup_terminal_str.substring(equal_pos + 1).trim();
            }
        }


        //Checks if terminal in text has the delimiter values
        if (!TextUtils.isEmpty(state_pick_up)) {
            // A non-empty state means a delimiter was found, and the terminal line is then made
            // visible; otherwise the whole stored string is shown as the state and the terminal
            // line keeps its layout visibility.
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);
            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);

        } else { //state name contains the destination states
            pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
            pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
        }


        //Checks if terminal in text has the delimiter values
        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);
            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);

        } else { //state name contains the destination states
            destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
            destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
        }


        //checks if the date delimiter is not empty
        if (!TextUtils.isEmpty(travel_date_trim)) {
            // travel_date_trim starts empty, so the stored return date is shown unless that field
            // holds text; setTransitData later replaces the date with the first departure's date.
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);

        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }

        // Count and traveller text are joined with a space, so 2 and "Travellers" give "2
        // Travellers".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

    }


    /*
     * Set the transisit buses to the recycler view
     */
    private void setReturnBuses() {
        // Null only after a failed load.
        if (transitDepartures != null) {
            try {
                // An empty departure list makes get(0) throw here, before allBusesNew is replaced.
                // The catch swallows it and no adapter is set, and setTransitData still runs on
                // the previous list. On first load that list is empty, so only the traveller count
                // is updated.
                _departureDate = transitDepartures.get(0).getDepartureDate(); //get the departure date
                // Replaced with a copy of transitDepartures so the adapter and tap handler share
                // one list apart from the loader's; the clear() on the fresh list has no effect.
                allBusesNew = new ArrayList<>();
                allBusesNew.clear();
                allBusesNew.addAll(transitDepartures);
                AppLog.Log("TAG", "Bus sort Response : " + allBusesNew.get(0).getDepartureTime());

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // Rebuilt on each call, so a retry shows the newly loaded list.
                mAdapter = new SelectBusAdapter(this, allBusesNew, false, new MobilityTripModel(), true);
                recyclerView.setAdapter(mAdapter);

            } catch (Exception e) {
                e.printStackTrace();
            }


            // Runs even when the try block failed, so the header is refreshed from whatever
            // allBusesNew holds.
            setTransitData();

        } else {
            AppLog.Log("TAG", "Response Data obj_array_return is null");
        }
    }


    /*
     * Sets the transit data
     */
    private void setTransitData() {
        if (allBusesNew != null) {
            if (allBusesNew.size() > 0) {
                // The header reflects only the first bus's route name and departure date.
                String bus_name = allBusesNew.get(0).getRouteName(); //get the route name

                // Full-size state labels are hidden and terminal labels shown, because the route
                // halves below go into the terminal lines.
                destination_state_full.setVisibility(View.GONE);
                destination_terminal_full.setVisibility(View.VISIBLE);
                pickup_state_full.setVisibility(View.GONE);
                pickup_terminal_full.setVisibility(View.VISIBLE);

                // _departureDate comes from the same first departure, read in setReturnBuses.
                tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(_departureDate));
                tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(_departureDate));

                String transit_pick_up = "";
                String transit_destination = "";
                // Splits on the three-character "==>" separator, and skipping hyphen_pos + 3 drops
                // it: "Lagos (Jibowo)==>Abuja (Utako)" gives pick-up "Lagos (Jibowo)" and
                // destination "Abuja (Utako)".
                int hyphen_pos = bus_name.indexOf("==>"); //check the route separator position
                if (hyphen_pos != -1) {
                    transit_pick_up = bus_name.substring(0, hyphen_pos);
                    transit_destination = bus_name.substring(hyphen_pos + 3);
                    pickup_state_full.setText(transit_pick_up);
                    pickup_terminal_full.setText(transit_pick_up);

                    destination_state_full.setText(transit_destination);
                    destination_terminal_full.setText(transit_destination);

                    // Compact labels first get the parsed preference states, crossed as in
                    // setData, then are replaced by the route text before "(" when there is one:
                    // "Lagos (Jibowo)" becomes "Lagos " with its trailing space kept, since
                    // nothing trims it.
                    pickup_state.setText(state_destination);
                    destination_state.setText(state_pick_up);

                    int new_hyphenpos = transit_pick_up.indexOf("(");
                    if (new_hyphenpos != -1) {
                        transit_pick_up = transit_pick_up.substring(0, new_hyphenpos);
                        pickup_state.setText(transit_pick_up);
                    }

                    new_hyphenpos = transit_destination.indexOf("(");
                    if (new_hyphenpos != -1) {
                        transit_destination = transit_destination.substring(0, new_hyphenpos);
                        destination_state.setText(transit_destination);
                    }

                } else {
                    // Without the separator the header falls back to preference parsing; the full
                    // state labels hidden above stay hidden because setData changes only their
                    // text.
                    setData();
                }
            }
        }

        // Runs on every path, including a null or empty list.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls onBackPressed, and the item still goes on to super.onOptionsItemSelected
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                // handle back button's click listener
                super.onBackPressed();
                break;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // percentage is how far the bar has collapsed: a range of 300 with offset -300 gives 1.0,
        // fully collapsed, and -150 gives 0.5. A zero range gives 0/0, which is NaN, fails both
        // tests below and changes nothing.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(i) / (float) maxScroll;

        // The flag flips only when the bar crosses full collapse, so visibility is set once per
        // crossing; it starts false, so the first callback below full collapse hides the compact
        // header and reaching full collapse shows it again.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {

    }


    /**
     * Shows the loading indicator; stopAnimLoading hides it again.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }




    /**
     * Rewrites each run of digits with the default locale's grouping, so "Seats 12000" becomes
     * "Seats 12,000" in an English locale. Each run is formatted on its own, so "1.50" is handled
     * as "1" and "50". Runs longer than a double's precision come out rounded.
     */
    public String formatNumbers(String input) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(input);

        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer,
                    formatter.format(Double.parseDouble(matcher.group())));
        }
        // appendTail adds the text after the last match; with no digits the input comes back
        // unchanged.
        return matcher.appendTail(stringBuffer).toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the retry dialog so it isn't left attached to the window of a destroyed
        // activity.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialogConnectivityFailure() { //show the failure data

        // One dialog instance is reused across failures; setContentView re-inflates its layout
        // each time, so the try-again button is looked up and wired afresh.
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        }


        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // Skips showing while the activity is finishing, since showing a dialog on a finishing
        // activity's window can fail.
        if (!((Activity) activity).isFinishing()) {
            mDialog.show();
        }

        // The button is looked up and wired even when the dialog was not shown.
        mTryAgainButton = mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //try this operation again
                if (mDialog != null) {
                    // Dismissed before reloading so a repeated failure can show the same dialog
                    // again.
                    mDialog.dismiss();
                }

                try {


                    // The retry reloads the transit lists, then rebuilds the adapter. A failed
                    // reload shows the dialog again.
                    transitArrivals = bookingLoaders.returnTransitArrivals(true);
                    transitDepartures = bookingLoaders.returnTransitDeparture(true);
                    setReturnBuses();
                } catch (Exception e) {
                    e.printStackTrace();
                    showDialogConnectivityFailure();
                }
            }


        });
    }//end of the operation to re-try again


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the booking-editor request is handled; a cancel or any other result leaves this
        // screen as it is.
        if (requestCode == EDIT_BOOKING_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                //fire the transit intent
                Intent intent = new Intent(activity, SelectBusActivity.class);
                // CLEAR_TOP with NEW_TASK brings up SelectBusActivity with the activities above it
                // in the task cleared, and finish() also closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                finish();
            }

        }
    }//end of the on activity call back

}
