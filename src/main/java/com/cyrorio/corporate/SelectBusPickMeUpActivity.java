/*
 * Shows the bus choices for a pick-up trip, using the route, date and traveller counts saved in
 * preferences plus the trip model and arrival flag from the launching intent. onCreate records the
 * night-mode setting and calls setupUI. setupUI binds the views, fills the header texts through
 * setData, starts the search through getSearchBuses, and then picks a background. getSearchBuses
 * checks connectivity and passes the search to a loader, together with spinner callbacks and the
 * recycler view. One Dialog field is reused for the connectivity-failure and no-bus prompts, and a
 * successful return from the edit-booking request restarts the screen with the same extras.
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
import com.cyrorio.corporate.methodLoaders.pickMeUpLoaders.PickMeUpLoaders;
import com.cyrorio.corporate.models.Bus;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectBusPickMeUpActivity extends AppCompatActivity implements  AppBarLayout.OnOffsetChangedListener {
    Toolbar toolbar;
    private RobotoTextView pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full, destination_terminal_full, tvTravelerNumber_full;
    private RecyclerView recyclerView;
    private PreferenceHelper preferenceHelper;
    /**
     * Shared by showDialogConnectivityFailure and showDialogNoBus, so whichever is called last
     * sets the layout and click handler of the single window; onDestroy dismisses it.
     */
    private Dialog mDialog;
    Context activity;
    private AlertDialog internetDialog;
    private RobotoRegularTextView mTryAgainButton;
    private ImageView bus_image;
    private RobotoTextView bus_terminal_price, bus_child_price, bus_adult_price, bus_avaliable_seat, bus_name, bus_depart_time, bus_has_pickup;
    private LinearLayout bus_child_ll;
    private ListView bus_list_view;
    /**
     * Starts false while the header is visible; onOffsetChanged flips it each time it changes the
     * toolbar header's visibility, so the two stay in step.
     */
    private boolean isHideToolbarView = false;
    AVLoadingIndicatorView avloadingIndicatorView;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    HeaderView toolbarHeaderView, floatHeaderView;
    private MobilityTripModel mobilityTripModel;

    /**
     * Defaulting to empty lets setData fall back to the full preference text when no separator
     * splits a terminal name.
     */
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "", travel_date_trim = "";

    private boolean isRecieverRegistered = false, isNetDialogShowing = false;
    private NestedScrollView nestedScrollView;
    private String _departureDate;
    private int _total_seats_capacity_int = 14;
    private AppDbManager dataManager;
    private JSONArray array;
    private SelectBusAdapter mAdapter;
    private JSONArray terminalsArrayTransitDepartures, terminalsArrayTransitReturn;
    private boolean isArrival;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Only an explicit MODE_NIGHT_YES counts as night; any other default mode, including
        // following the system, gives the day background in setDayNightMode.
        if ((AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)) {
            isNightMode = true;
        } else {
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_bus_activity);
        preferenceHelper = PreferenceHelper.getInstance(SelectBusPickMeUpActivity.this);
        {
            activity = SelectBusPickMeUpActivity.this;
            dataManager = new AppDbManager(activity);
            setupUI();
        }
    }

    private void setupUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarHeaderView = (HeaderView) findViewById(R.id.toolbar_header_view);
        floatHeaderView = (HeaderView) findViewById(R.id.float_header_view);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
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

        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);
        // Setting a click listener makes these views clickable, so taps on them are consumed
        // instead of reaching the views beneath.
        appBarLayout.setOnClickListener(view -> {});
        toolbarHeaderView.setOnClickListener(view -> {});
        // setData must run before getSearchBuses, because it fills mobilityTripModel and
        // isArrival, which the loader receives.
        setData();
        try {
            // Passes the destination terminal id and the untrimmed pick-up terminal name from
            // preferences, in that order.
            getSearchBuses(preferenceHelper.getDestination_terminal_id(), preferenceHelper.getPick_up_terminal());
        } catch (IOException e) {
            e.printStackTrace();
        }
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
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, since getExtras() returns null otherwise and
        // this line would throw.
        mobilityTripModel = extras.getParcelable("mobilityTripModel");
        isArrival = extras.getBoolean("isArrival", false);

        String pickUpTerminal = preferenceHelper.getPick_up_terminal().trim();
        String destinationTerminal = preferenceHelper.getDestination_Terminal().trim();

        String travel_date = preferenceHelper.getTravel_Date().trim();
        // Terminal names are split into state and terminal at "-" or, failing that, at "= "
        int index = pickUpTerminal.indexOf("-");
        // With "Lagos-Ikeja" the index is 5, giving state "Lagos" and terminal "Ikeja"; a
        // separator at index 0 leaves the state empty, so the full-text fallback below is used.
        if (index != -1) {
            state_pick_up = pickUpTerminal.substring(0, index);
            terminal_pick_up = pickUpTerminal.substring(index + 1);
        } else {
            index = pickUpTerminal.indexOf("=");
            if (index != -1) {
                state_pick_up = pickUpTerminal.substring(0, index);
                // The "=" branch trims the text after the separator, so "Abc= Def" gives state
                // "Abc" and terminal "Def". The "-" branch skips only the dash, and its parts are
                // not trimmed.
                terminal_pick_up = pickUpTerminal.substring(index + 1).trim();
            }
        }
        index = destinationTerminal.indexOf("-");
        if (index != -1) {
            state_destination = destinationTerminal.substring(0, index);
            terminal_destination = destinationTerminal.substring(index + 1);
        } else {
            index = destinationTerminal.indexOf("=");
            if (index != -1) {
                state_destination = destinationTerminal.substring(0, index);
                terminal_destination = destinationTerminal.substring(index + 1).trim();
            }
        }
        // In the fallback the terminal line keeps its layout visibility, and both the collapsed
        // and expanded headers show the whole preference string.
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
        // The same text goes to the collapsed and expanded headers, for example a count of "3" and
        // a text of "Travellers" give "3 Travellers".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back like the system back key, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The ratio is the collapsed fraction of the app bar: with a range of 300, an offset of
        // -150 gives 0.5 and hides the toolbar header, and -300 gives 1 and shows it again. A
        // range of 0 makes the ratio NaN or infinity, which meets neither test, so nothing
        // changes.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    private void getSearchBuses(String terminal_id, String from_terminal) throws IOException {


        // runOnUiThread runs the check at once when the caller is already on the UI thread, as
        // setupUI and the retry button are. The check does not return early, so the loader below
        // is started even when offline.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(
                            getResources().getString(R.string.no_internet),
                            activity);
                    if (!isFinishing()) {
                        showDialogConnectivityFailure();
                    }
                }
            }
        });

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).build();

        Map<String, String> params = new HashMap<String, String>();
        // Keys and values are strings; the counts and the API-formatted date come straight from
        // preferences.
        params.put("destinationTerminalId", terminal_id);
        params.put("pickupPointName", from_terminal);
        params.put("DepartureDate", preferenceHelper.getTravel_Date_API());
        params.put("NumberOfAdults", preferenceHelper.getAdult_Count());
        params.put("NumberOfChildren", preferenceHelper.getChild_Count());

        JSONObject jsonObject = new JSONObject(params);
        AppLog.Log("TAG", "createBookingRefNew Params : " + jsonObject);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "" + jsonObject);
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/trips/tripsbyterminalidpickuppointid")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();



        PickMeUpLoaders pickMeUpLoaders = new PickMeUpLoaders();
        // The start and end callbacks show and hide the spinner around the load. The loader gets
        // the list to fill, the trip model with its arrival flag, this activity, the same terminal
        // id and name, and the preferences.
        pickMeUpLoaders.onStartTask(() -> avloadingIndicatorView.setVisibility(View.VISIBLE)).onEndTask(() -> avloadingIndicatorView.setVisibility(View.GONE))
                .recyclerView(recyclerView).mobilityTripModel(mobilityTripModel,isArrival).getPickMeUpInformation(this, terminal_id, from_terminal, preferenceHelper);

    }

    /**
     * Each run of digits is parsed and reformatted with the default locale's NumberFormat, so in
     * an English locale "Seats 1500 left" becomes "Seats 1,500 left" and "007" becomes "7"; text
     * without digits comes back unchanged.
     */
    public String formatNumbers(String value) {
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(value);

        NumberFormat formatter = NumberFormat.getInstance();
        StringBuffer result = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(result, formatter.format(Double.parseDouble(m.group())));
        }
        m.appendTail(result);
        return result.toString();
    }

    private void removeInternetDialog() {
        // A dialog that exists but is not showing is left as it is, with isNetDialogShowing
        // untouched.
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
            isNetDialogShowing = false;
            internetDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a shown dialog from outliving the activity window it belongs to.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialogConnectivityFailure() {
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        }
        // Resetting the content view on the shared dialog replaces any no-bus layout, so the
        // button looked up below belongs to this layout.
        mDialog.setContentView(R.layout.dialog_connectivity_failure);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        if (!((Activity) activity).isFinishing()) {

            mDialog.show();
        }
        mTryAgainButton = (RobotoRegularTextView) mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before retrying, so a retry that is still offline can
                // show it again through getSearchBuses.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                try {
                    getSearchBuses(preferenceHelper.getDestination_terminal_id(), preferenceHelper.getPick_up_terminal());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showDialogNoBus() {
        if (mDialog == null) {
            mDialog = new Dialog(activity, R.style.CustomDialogTheme);
        }
        mDialog.setContentView(R.layout.dialog_no_bus);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        if (!((Activity) activity).isFinishing()) {
            mDialog.show();
        }
        // The no-bus layout is searched with the same button id as the connectivity layout, and
        // here the button closes the screen rather than retrying.
        mTryAgainButton = (RobotoRegularTextView) mDialog.findViewById(R.id.dialog_connectivity_failure_try_again);
        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for EDIT_BOOKING_REQUEST reacts: the screen relaunches itself with the
        // current intent's extras and then finishes, so setData and the search run again from the
        // start.
        if (requestCode == EDIT_BOOKING_REQUEST) {
            if (resultCode == RESULT_OK) {
                Intent oIntent = new Intent(this, SelectBusPickMeUpActivity.class);
                oIntent.putExtras(getIntent());
                oIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                oIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(oIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                finish();
            }
        }
    }

    /**
     * Request code that onActivityResult matches for the edit-booking result.
     */
    static final int EDIT_BOOKING_REQUEST = 10;
    /**
     * Static, so one list is shared by every instance of this screen and lasts as long as the
     * process.
     */
    public static ArrayList<Bus> allBusesNew = new ArrayList<>();
    private boolean isPickUpBooking = false, isHasTransit = false, isInternational = false, isNightMode = false;

    /**
     * The body is empty and does not call super, so nothing goes into the bundle; after recreation
     * onCreate rebuilds the screen from the intent and preferences.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }
}
