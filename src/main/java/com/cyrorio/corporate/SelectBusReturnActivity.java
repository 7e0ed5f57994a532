/*
 * Shows the return-leg buses for a booking and sends the user to a seat-map screen for the bus
 * they tap. onCreate picks the day or night theme, reads the transit and international flags from
 * the intent, and loads the return arrivals and transit lists through BookingLoaders, using the
 * return date and route name held in PreferenceHelper. setupUI then fills the header from
 * preferences and binds the arrivals to a RecyclerView. A tap stores the chosen trip in
 * PreferenceHelper and opens a seat activity chosen by the bus's seat count. A load failure shows
 * a connectivity dialog whose retry repeats the load, and an OK result from the booking editor
 * restarts SelectBusActivity.
 */
package com.cyrorio.corporate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.cyrorio.corporate.models.Bus;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class SelectBusReturnActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener
{
    private static final String TAG = SelectBusReturnActivity.class.getSimpleName();

    /**
     * Request code shared by both header click handlers; onActivityResult acts only on results
     * carrying it.
     */
    static final int EDIT_BOOKING_REQUEST = 10;

    /**
     * The tap handler assigns these list references to the chosen seat activity's static fields;
     * this class never reads their contents itself.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    public static ArrayList<HashMap<String, String>> allSeatsTransit;
    public static ArrayList<HashMap<String, String>> allVechileDetails;
    public static ArrayList<Bus> allBusesNew = new ArrayList<>();
    public static JSONArray obj_array_return;
    AppBarLayout appBarLayout;
    AVLoadingIndicatorView avloadingIndicatorView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Context activity;
    HeaderView floatHeaderView;
    Toolbar toolbar;
    HeaderView toolbarHeaderView;
    /**
     * isHideToolbarView records whether the collapsed header is currently hidden; starting false
     * means the first callback below full collapse hides it. isNightMode is set in onCreate and
     * read by setDayNightMode.
     */
    private boolean isHideToolbarView = false, isRecieverRegistered = false, isNetDialogShowing = false, isHasTransit = false, isInternational = false, isNightMode = false;
    private RecyclerView recyclerView;
    private PreferenceHelper preferenceHelper;
    private BookingLoaders bookingLoaders;
    private List<BusDetailsModel> arrivals;
    private Dialog mDialog;
    private RobotoRegularTextView mTryAgainButton;
    private AlertDialog internetDialog;
    private SelectBusAdapter mAdapter;
    private ListView bus_list_view;
    private ImageView bus_image;
    private RobotoTextView pickup_state, pickup_state_full, destination_state, destination_state_full, tvTravelDate, tvTravelerNumber, tvTravelDate_full, tvTravelerNumber_full, pickup_terminal_full, destination_terminal_full;
    private JSONArray array;
    private AppDbManager dataManager;
    private NestedScrollView nestedScrollView;
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "", travel_date_trim = "";
    private List<BusDetailsModel> transitDepartures;
    private List<BusDetailsModel> transitArrivals = new ArrayList<>();
    /**
     * Holds the tapped bus's seat count; 14 is also the fallback when parsing fails, and 14
     * matches no specific layout, so it reaches the default seat screen.
     */
    private int _total_seats_capacity_int = 14;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate and setContentView so the inflated views use it;
        // isNightMode keeps the choice for the background chosen later.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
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
        activity = this;
        dataManager = new AppDbManager(activity);
        Intent intent = getIntent();
        // Both flags are cast from Serializable extras and are later forwarded unchanged as extras
        // to whichever seat activity is opened.
        isHasTransit = (Boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) intent.getSerializableExtra("isInternational");
        String terminalsArrayTransitDepartures = intent.getStringExtra("terminalsArrayTransitDepartures");
        String terminalsArrayTransitReturn = intent.getStringExtra("terminalsArrayTransitReturn");

        // Any failure here shows the connectivity dialog, so arrivals may stay null and
        // setReturnBuses then skips the adapter until a retry succeeds.
        try {
            String returnRouteName = preferenceHelper.getReturnRouteName();
            String departureDate = preferenceHelper.getTravel_Return_Date_API();
            Log.e(TAG, "returnRouteName: " + returnRouteName + " departureDate: " + departureDate);

            // The return date from preferences gets "T00:00:00" appended, so the loader receives
            // the start of that day together with the return route name.
            arrivals = bookingLoaders.returnArrivals(departureDate + "T00:00:00", returnRouteName);
            Log.e(TAG, "ARRIVALS: " + arrivals.size());

            // The transit lists are loaded with the same true argument here and in the retry
            // handler.
            transitDepartures = bookingLoaders.returnTransitDeparture(true);
            transitArrivals = bookingLoaders.returnTransitArrivals(true);

        } catch (Exception e) {
            e.printStackTrace();
            showDialogConnectivityFailure();
        }
        // setupUI runs even after a failure, so the header and the empty list are built behind the
        // connectivity dialog.
        setupUI();
    }

    // =======================================================================================
    /* ================================ UI and Adapter methods ===============================*/
    // =======================================================================================

    private void setupUI()
    {
        /* ================================ Toolbar UI setup ===============================*/

        toolbar = findViewById(R.id.toolbar);
        // The action bar exists once the toolbar is installed, which is why the two calls below
        // can use it directly.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarHeaderView = findViewById(R.id.toolbar_header_view);
        floatHeaderView = findViewById(R.id.float_header_view);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);
        nestedScrollView = findViewById(R.id.scroll);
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
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        collapsingToolbarLayout.setTitle("");
        // Registers this activity so onOffsetChanged toggles the collapsed header while the app
        // bar scrolls.
        appBarLayout.addOnOffsetChangedListener(this);

        // The expanded app bar and the collapsed header view both open EditBookBusActivity for a
        // result under the same request code.
        appBarLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, EditBookBusActivity.class);
                startActivityForResult(intent, EDIT_BOOKING_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }
        });

        toolbarHeaderView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, EditBookBusActivity.class);
                startActivityForResult(intent, EDIT_BOOKING_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }
        });

        // setData and setReturnBuses need the views found above, so they run only after every
        // findViewById call.
        setData();
        setReturnBuses();

        /* ================================ Booking Seat setup ===============================*/

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, (view, position) -> {
            Log.e(TAG, "TODO Handle item click");
            // The same vehicle trip registration id is stored under two preference keys.
            preferenceHelper.putAvailableSeatReturnID(arrivals.get(position).getVehicleTripRegistrationId());
            preferenceHelper.putOnlineVehicleReturnId(arrivals.get(position).getVehicleTripRegistrationId());
            preferenceHelper.putBookingTypeReturn(arrivals.get(position).getVehicleName());
            preferenceHelper.putDepartureTimeReturn(arrivals.get(position).getDepartureTime());
            preferenceHelper.putRouteIdReturn(String.valueOf(arrivals.get(position).getRouteIdReturn()));
            preferenceHelper.putisSubReturn(String.valueOf(arrivals.get(position).isIsSubReturn()));
            preferenceHelper.putReturnTripId(arrivals.get(position).getTripId());
            preferenceHelper.putRouteNameReturn(arrivals.get(position).getRouteName());
            // The seat count goes through String.valueOf and then parseInt, so a value whose text
            // is not a whole number throws NumberFormatException and the count falls back to 14.
            String total_seat_capacity = String.valueOf(arrivals.get(position).getTotalNumberOfSeats());
            try {
                _total_seats_capacity_int = Integer.parseInt(total_seat_capacity);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                _total_seats_capacity_int = 14;
            }
            // Chooses the seat map by count: 10 opens SelectSeatsReturnActivity with the ten-seat
            // flag true, 6, 12 and 17 open their own activities, and any other value, such as the
            // fallback 14, opens SelectSeatsReturnActivity with the flag false. Only the 10 branch
            // stores true.
            if (_total_seats_capacity_int == 10) {

                preferenceHelper.putTen_Seats_Bus(true);
                // The seat lists reach the next screen by assigning its static fields, not through
                // the intent; only the two boolean flags travel as extras.
                SelectSeatsReturnActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsReturnActivity.allSeatsTransit = allSeatsTransit;
                Intent intent = new Intent(activity, SelectSeatsReturnActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }
            else if (_total_seats_capacity_int == 6) {
                preferenceHelper.putTen_Seats_Bus(false);
                SelectSeatsSixReturnActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsSixReturnActivity.allSeatsTransit = allSeatsTransit;
                Intent intent = new Intent(activity, SelectSeatsSixReturnActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);

            }
            else if (_total_seats_capacity_int == 12) {

                preferenceHelper.putTen_Seats_Bus(false);
                SelectSeatsTwelveReturnActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsTwelveReturnActivity.allSeatsTransit = allSeatsTransit;
                Intent intent = new Intent(activity, SelectSeatsTwelveReturnActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);

            }

            else if (_total_seats_capacity_int == 17) {

                preferenceHelper.putTen_Seats_Bus(false);
                SelectSeatsSeventeenReturnActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsSeventeenReturnActivity.allSeatsTransit = allSeatsTransit;
                Intent intent = new Intent(activity, SelectSeatsSeventeenReturnActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);

            }

            else {
                // Default branch: the same activity as the 10-seat case, differing only in the
                // stored ten-seat flag.
                preferenceHelper.putTen_Seats_Bus(false);
                SelectSeatsReturnActivity.allSeatsDeparture = allSeatsDeparture;
                SelectSeatsReturnActivity.allSeatsTransit = allSeatsTransit;
                Intent intent = new Intent(activity, SelectSeatsReturnActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            }

        }));

        // Runs last because it needs nestedScrollView, which is looked up earlier in this method.
        setDayNightMode();
    }

    /**
     * Chooses the day or night background drawable from isNightMode, which onCreate set together
     * with the theme.
     */
    private void setDayNightMode() {
        if(isNightMode){
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        } else {
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }

    /**
     * For the return leg the labels are swapped: the pickup views are filled from the destination
     * terminal preference and the destination views from the pickup terminal preference.
     */
    private void setData() {

        String destination_terminal = preferenceHelper.getDestination_Terminal().trim();
        String pick_up_terminal = preferenceHelper.getPick_up_terminal().trim();
        String travel_date = preferenceHelper.getTravel_Return_Date().trim();

        // Splits at the first "-" and otherwise at the first "=". For example "Abc-Def" gives
        // state "Abc" and terminal "Def", while the "-" form trims nothing, so "Abc - Def" keeps
        // the spaces. Since "-" is tried first, "A-B=C" splits at the hyphen.
        int pickUpStateNameIndex = destination_terminal.indexOf("-");
        if (pickUpStateNameIndex != -1) {
            state_pick_up = destination_terminal.substring(0, pickUpStateNameIndex);
            terminal_pick_up = destination_terminal.substring(pickUpStateNameIndex + 1);
        } else {
            pickUpStateNameIndex = destination_terminal.indexOf("=");
            if (pickUpStateNameIndex != -1) {
                state_pick_up = destination_terminal.substring(0, pickUpStateNameIndex);
                // The "=" form trims the text after the separator, e.g. "Abc= Def" gives state
                // "Abc" and terminal "Def".
                terminal_pick_up = destination_terminal.substring(pickUpStateNameIndex + 1).trim();
            }
        }

        // Same split for the other terminal, with the same order of separators and the same
        // trimming rules.
        int destinationStateNameIndex = pick_up_terminal.indexOf("-");
        if (destinationStateNameIndex != -1) {
            state_destination = pick_up_terminal.substring(0, destinationStateNameIndex);
            terminal_destination = pick_up_terminal.substring(destinationStateNameIndex + 1);
        } else {
            destinationStateNameIndex = pick_up_terminal.indexOf("=");
            if (destinationStateNameIndex != -1) {
                state_destination = pick_up_terminal.substring(0, destinationStateNameIndex);
                terminal_destination = pick_up_terminal.substring(destinationStateNameIndex + 1).trim();
            }
        }

        // When neither separator is found the state stays empty, so the whole trimmed preference
        // text is shown as the state and the terminal line's visibility is left as the layout sets
        // it.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(String.valueOf(state_pick_up));
            pickup_state.setText(String.valueOf(state_pick_up));
            pickup_terminal_full.setText(String.valueOf(terminal_pick_up));
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else {
            pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
            pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
        }
        // Mirrors the pickup case for the destination labels, using the pickup terminal preference
        // as the fallback text.
        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(String.valueOf(state_destination));
            destination_state.setText(String.valueOf(state_destination));
            destination_terminal_full.setText(String.valueOf(terminal_destination));
            destination_terminal_full.setVisibility(View.VISIBLE);
        } else {
            destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
            destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
        }
        // When travel_date_trim is empty, the return date preference is shown as stored, without
        // trimming.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }
        // Joins the count and the traveller text with one space; a count of 2 with text
        // "Travellers" shows "2 Travellers".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }


    /**
     * Loads the return buses into the recycler view
     */

    private void setReturnBuses()
    {
        // arrivals is null only when loading failed before assignment; the list is then left
        // without an adapter until a retry succeeds.
        if (arrivals != null) {
            // Every call builds a new adapter from the current arrivals, replacing any earlier
            // one, so a retry refreshes the whole list.
            mAdapter = new SelectBusAdapter(this, arrivals, false, new MobilityTripModel(), true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        } else {
            AppLog.Log("TAG", "Response Data obj_array_return is null");
        }
    }

    /**
     * onOptionitem on toolbar
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow acts as back, and the superclass handler is still called
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Method for collapsable details
     */

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset)
    {
        // The fraction collapsed is the absolute offset divided by the scroll range. With a range
        // of 300, an offset of -300 gives 1.0 and -150 gives 0.5. A range of 0 makes 0/0 NaN,
        // which matches neither branch.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        // The flag makes visibility change only on transitions: the header appears when the bar is
        // fully collapsed and hides as soon as it starts to expand again.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    // =======================================================================================
    /* ================================ To launch the loading ===============================*/
    // =======================================================================================

    void startAnimLoading()
    {
        // Shows the loading indicator; stopAnimLoading hides it again with GONE.
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading()
    {
        avloadingIndicatorView.setVisibility(View.GONE);
    }


    /**
     * Acts only while the dialog is showing; a dialog that exists but is hidden keeps its
     * reference and its flag.
     */
    private void removeInternetDialog()
    {
        if (internetDialog != null) {
            if (internetDialog.isShowing()) {
                internetDialog.dismiss();
                isNetDialogShowing = false;
                internetDialog = null;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Dismisses the connectivity dialog so it does not outlive the activity's window.
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialogConnectivityFailure()
    {
        // A single Dialog instance is reused across failures, so repeated failures never stack
        // dialogs.
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        }
        // setContentView replaces the layout on each call, so the try-again view is looked up and
        // its listener bound again every time.
        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // Showing is skipped while the activity is finishing, but the retry listener is still
        // bound.
        if (!((Activity) activity).isFinishing()) {
            mDialog.show();
        }
        mTryAgainButton = (RobotoRegularTextView) mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        mTryAgainButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Dismissing first means a failed retry reopens the same dialog through the
                // recursive call, so retries can repeat as often as the user taps.
                try {
                    // Retry reloads the return and transit lists, then rebuilds the adapter.
                    // A failed reload shows the dialog again.
                    arrivals = bookingLoaders.returnArrivals(preferenceHelper.getTravel_Return_Date_API() + "T00:00:00", preferenceHelper.getReturnRouteName());
                    transitDepartures = bookingLoaders.returnTransitDeparture(true);
                    transitArrivals = bookingLoaders.returnTransitArrivals(true);
                    setReturnBuses();
                } catch (Exception e) {
                    e.printStackTrace();
                    showDialogConnectivityFailure();
                }
            }
        });
    }


    /**
     * super is not called either, so the framework's own view state is not saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Instance state is deliberately not saved.
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other request code or result is ignored. An OK result reopens SelectBusActivity with
        // clear-top and clear-task flags and finishes this screen, so the return list is not left
        // behind it.
        if (requestCode == EDIT_BOOKING_REQUEST && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, SelectBusActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
            finish();
        }

    }
}
