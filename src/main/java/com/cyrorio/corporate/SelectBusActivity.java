/*
 * Shows the searched bus route in a collapsing header and lists the buses found for it. onCreate
 * reads the night-mode setting and the isPickUpBooking extra, then initAppWidgets binds the views
 * and hands them to a BookingLoaders builder. setData splits the saved pickup and destination
 * strings from PreferenceHelper into state and terminal parts, fills the header, and asks
 * BookingLoaders to fetch buses into allBusesNews and show them in the RecyclerView. Tapping the
 * header opens EditBookBusActivity, and an OK result relaunches this activity so the search runs
 * again from the saved preferences. onDestroy clears the loader's disposables.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.selectBusAdapter.SelectBusAdapter;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.bookingLoaders.BookingLoaders;
import com.cyrorio.corporate.models.Bus;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SelectBusActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    private static final String TAG = SelectBusActivity.class.getSimpleName();
    private Context activity;
    Toolbar toolbar;
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full,
            destination_terminal_full, tvTravelerNumber_full, pickup_state, tvTravelDate, destination_state,
            tvTravelerNumber, bus_name, bus_avaliable_seat, bus_depart_time, bus_has_pickup,
            bus_adult_price, bus_child_price, bus_terminal_price;
    private ImageView bus_image;
    private LinearLayout bus_child_ll;
    private NestedScrollView nestedScrollView;
    /**
     * True while the last offset change left toolbarHeaderView hidden, so onOffsetChanged changes
     * visibility only when the fully collapsed boundary is crossed.
     */
    private boolean isHideToolbarView = false;
    private RecyclerView recyclerView;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private RobotoRegularTextView mTryAgainButton;
    private Dialog mDialog;
    private PreferenceHelper preferenceHelper;
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "",
            terminal_destination = "", travel_date_trim = "";
    public static ArrayList<Bus> allBusesNew = new ArrayList<>();
    /**
     * The same list instance is passed to BookingLoaders in initAppWidgets and again in
     * getSearchBuses, and the loader fills it.
     */
    public List<BusDetailsModel> allBusesNews = new ArrayList<>();
    private ListView bus_list_view;
    private JSONArray terminalsArrayTransitDepartures, terminalsArrayTransitReturn;
    private boolean isRecieverRegistered = false;
    private boolean isNetDialogShowing = false;
    private int _total_seats_capacity_int = 14;
    private AlertDialog internetDialog;
    private SelectBusAdapter mAdapter;
    private String _departureDate;
    private boolean isPickUpBooking = false, isHasTransit = false,
            isInternational = false;
    private JSONArray array;
    private BookingLoaders bookingLoaders;
    private AppDbManager dataManager;
    private boolean isNightMode = false;
    /**
     * Request code that onActivityResult matches to recognise the result of the edit-booking
     * screen.
     */
    static final int EDIT_BOOKING_REQUEST = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only MODE_NIGHT_YES counts as night, so follow-system or unspecified modes use the day
        // background in setDayNightMode.
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES) {
            isNightMode = true;
        } else {
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_bus_activity);
        preferenceHelper = PreferenceHelper.getInstance(this);
        activity = this;
        dataManager = new AppDbManager(activity);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false when the key is absent.
            isPickUpBooking = extras.getBoolean("isPickUpBooking");
        }


        // Must run after preferenceHelper and activity are set, because setData reads both and
        // starts the bus search.
        initAppWidgets();

    }

    /**
     * The empty body does not call super, so no view state is written into outState and a
     * recreated instance rebuilds everything from preferences.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    /*
    Sets up all the widgets.
     */
    private void initAppWidgets() {
        toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must come first, or getSupportActionBar below returns null.
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //noinspection ConstantConditions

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

        recyclerView = findViewById(R.id.recycler_view);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);


        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);

        // The expanded app bar and the collapsed header both open the edit screen with
        // EDIT_BOOKING_REQUEST, and the result comes back through onActivityResult.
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
        // The builder keeps references to the shared bus list and the header text views for later
        // loader calls.
        bookingLoaders = new BookingLoaders(this).allBusesNew(allBusesNews)
                .robotoTextViews(pickup_state_full,
                        pickup_terminal_full,
                        tvTravelDate_full,
                        destination_state_full,
                        destination_terminal_full,
                        tvTravelerNumber_full,
                        pickup_state,
                        tvTravelDate,
                        destination_state,
                        tvTravelerNumber);

        setData();
        setDayNightMode();
    }

    private void setDayNightMode() {
        if (isNightMode) {
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        } else {
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }

    private void setData() {

        // trim is called directly on each saved value, so a null from these getters would throw
        // here, before the try block further down.
        String pickUpTerminal = preferenceHelper.getPick_up_terminal();
        pickUpTerminal = pickUpTerminal.trim();
        String destinationTerminal = preferenceHelper.getDestination_Terminal();
        destinationTerminal = destinationTerminal.trim();
        String travel = preferenceHelper.getTravel_Date();
        String travel_date_final = travel.trim();
        travel_date_trim = travel_date_final;


        // The first "-" splits the text without trimming the parts, so "StateA-TermB" gives
        // "StateA" and "TermB", while "StateA - TermB" gives "StateA " and " TermB". A "-" is
        // preferred over "=" when both appear.
        int pos = pickUpTerminal.indexOf("-");


        if (pos != -1) {
            state_pick_up = pickUpTerminal.substring(0, pos);
            terminal_pick_up = pickUpTerminal.substring(pos + 1);

        } else {
            // With "=" as the separator, the text after it is trimmed, so "State= Terminal" gives
            // "State" and "Terminal". If neither separator is found, both fields stay "".
            int pos2 = pickUpTerminal.indexOf("=");
            if (pos2 != -1) {
                state_pick_up = pickUpTerminal.substring(0, pos2);
                terminal_pick_up = pickUpTerminal.substring(pos2 + 1).trim();
            }
        }


        // Destination text is split by the same rules as pickup: "-" first, then "=" with the
        // terminal part trimmed.
        int pos3 = destinationTerminal.indexOf("-");


        if (pos3 != -1) {
            state_destination = destinationTerminal.substring(0, pos3);
            terminal_destination = destinationTerminal.substring(pos3 + 1);
        } else {
            int pos4 = destinationTerminal.indexOf("=");
            if (pos4 != -1) {
                state_destination = destinationTerminal.substring(0, pos4);
                terminal_destination = destinationTerminal.substring(pos4 + 1).trim();
            }
        }


        // The state stays "" when neither separator was found, and then the whole saved string
        // goes into the state views while the terminal view keeps its layout visibility.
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


        // travel_date_trim is empty only when the saved date is empty or all whitespace, and then
        // the raw saved value is shown.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);

        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Date());

        }
        // The count and label are joined with one space, so a count of 2 and the label
        // "Travellers" show "2 Travellers".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());


        // Any exception from the search is logged to Crashlytics and swallowed, so the header
        // stays filled and the list stays empty.
        try {
            getSearchBuses();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " An error occurred in getting search buses");

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bookingLoaders is assigned in initAppWidgets, so it is set whenever onCreate has
        // completed.
        bookingLoaders.clearDisposables();
    }

    /*
    To handle the home button clicked
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes back, and the method still returns the superclass result for the same item.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // With a scroll range of 200, an offset of -200 gives 1.0 (fully collapsed) and -100 gives
        // 0.5. A range of 0 gives NaN for offset 0, and neither branch runs then.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(i) / (float) maxScroll;


        // Starting expanded with the flag false, the first call hides the header and sets the
        // flag. A full collapse shows it again and clears the flag.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }


    /*
    Checks connectivity and loads the buses for the searched route
     */
    private void getSearchBuses() throws Exception {

        // setData runs on the main thread from onCreate, so runOnUiThread executes this block at
        // once, before the loader call below.
        runOnUiThread(() -> {

            if (!AppUtils.isNetworkAvailable(activity)) {

                AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                if (!isFinishing()) {
                    // isFinishing keeps the connectivity dialog from being shown on an activity
                    // that is closing.
                    bookingLoaders.showDialogConnectivityFailure();
                }

            } else {
                startAnimLoading();
            }
        });


        // The fetch starts whether or not the network check passed, reusing the same list,
        // RecyclerView and loading indicator.
        bookingLoaders.allBusesNew(allBusesNews).recyclerView(recyclerView).avLoadingIndicator(avloadingIndicatorView).getSearchBuses();


    }


    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than RESULT_OK, such as cancelling the edit screen, leaves the current
        // list unchanged.
        if (requestCode == EDIT_BOOKING_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // A fresh instance replaces this one, and its onCreate runs setData again so the
                // header and search use the current preferences.
                Intent intent1 = new Intent(this, SelectBusActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                finish();
            }
        }
    }

}
