/*
 * Drives the bus-search form: the user picks a departure terminal, an arrival terminal, one or two
 * travel dates and a traveller count, then searches. Terminal choices come back from
 * SearchBarsActivity and SearchBarsActivityDestination through onActivityResult, and traveller
 * counts come back through onTravellerSet. Dates are shown and chosen through a DateTimeLoaders
 * builder, and validation reads them back from PreferenceHelper. A valid search copies the form
 * state into PreferenceHelper and opens SelectBusActivity, first through a child-discount dialog
 * when any children are booked. A connectivity receiver is registered on resume and unregistered
 * on pause to show or remove an offline dialog.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.DialogUniversalInfoUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class BookBusActivity extends AppCompatActivity implements DialogUniversalInfoUtils.OnTravellerSetListener, View.OnClickListener {
    private static final String TAG = "BookBusActivity";


    /**
     * Request code for the arrival-terminal picker; onActivityResult uses it to tell a destination
     * result from a departure one.
     */
    static final int PICK_DESTINATION_ROUTE_REQUEST = 20;  // The request code


    /**
     * Request code for the departure-terminal picker started from the llFrom row.
     */
    public static final int PICK_TERMINAL_REQUEST = 10;

    Context activity;
    private Dialog dialog;
    private Toolbar toolbar;
    private LinearLayout llFrom, llTo, llDate, llTravellers, llDateReturnTrip;
    private TextView tvFrom, tvTo, tvDateMonthDay, tvDateMonthDayReturnTrip, tvDateNumber1, tvDateNumberReturnTrip;
    public TextView tvTravelNumber, tvTravelText;
    private RobotoTextView tvDateNumber;

    /**
     * Traveller counts start at one adult and no children, matching the "1" and "TRAVELLER" text
     * set in onCreate; adult_child_count is the total shown in tvTravelNumber.
     */
    private int adult_count = 1, child_count = 0, adult_child_count = 1;

    /**
     * Name and id pairs for the chosen terminals; isValidate needs both halves of each pair to be
     * non-empty.
     */
    private String pick_up_terminal = "";
    private String destination_terminal = "";
    private String destination_terminal_id = "";

    private String pick_up_terminal_id = "";
    private String travel_date = "";
    private String travel_date_api = "";
    private String travel_return_date = "";
    private String travel_return_date_api = "";
    private PreferenceHelper preferenceHelper;
    private DateTimeLoaders dateTimeLoaders;
    private HashMap<String, String> stringHashMap;
    private UtilityLoaders utilityLoaders;
    private MobilityTripModel mobilityTripModel;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private LinearLayout ll_tab_one_way, ll_tab_round_trip;
    private AppCompatButton button_search;
    private RobotoTextView tv_one_way, tv_round_trip;
    private RelativeLayout relativeLayout_full;
    private String selectedCountry;
    public ArrayList<HashMap<String, String>> allTerminals = new ArrayList<>();
    public ArrayList<HashMap<String, String>> allTerminals_destination = new ArrayList<>();
    private boolean isRecieverRegistered = false;
    private boolean isNetDialogShowing = false;

    //Request Queue For Volley All Requests
    private RequestQueue requestQueue;

    // selected trip type: 0 = one way, 1 = round trip
    private int booking_type = 0;

    /**
     * Start date of a newly opened departure terminal, passed to the date picker with
     * isNewTerminal so it can limit the departure date; empty when the chosen terminal is not new.
     */
    private String terminalStartDate = "";
    private boolean isNewTerminal = false;
    /**
     * Copied from the launching intent and forwarded as an extra to SelectBusActivity.
     */
    private boolean isPickUpBooking = false;

    /**
     * Recorded before super.onCreate so later styling code picks night or day drawables without
     * asking the delegate again.
     */
    private boolean isNightMode = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set Theme before super.onCreate
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        // The theme must already be set by this point, because the layout inflated next reads its
        // attributes.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_book_bus);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.book_a_bus_title);
        setSupportActionBar(toolbar);

        // Safe to dereference because setSupportActionBar on the line above has just installed the
        // toolbar as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        dateTimeLoaders = new DateTimeLoaders();
        stringHashMap = new HashMap<>();
        utilityLoaders = new UtilityLoaders(this);
        mobilityTripModel = new MobilityTripModel();

        llFrom = (LinearLayout) findViewById(R.id.llFrom);
        llFrom.setOnClickListener(this);
        llTo = (LinearLayout) findViewById(R.id.llTo);
        llTo.setOnClickListener(this);
        llDate = (LinearLayout) findViewById(R.id.llDate);
        llDate.setOnClickListener(this);

        //date return trip
        llDateReturnTrip = (LinearLayout) findViewById(R.id.llDateReturnTrip);
        llDateReturnTrip.setOnClickListener(this);

        llTravellers = (LinearLayout) findViewById(R.id.llTravellers);
        llTravellers.setOnClickListener(this);
        tvFrom = (TextView) findViewById(R.id.tvFrom);
        tvTo = (TextView) findViewById(R.id.tvTo);
        tvTravelNumber = (TextView) findViewById(R.id.tvTravelNumber);
        tvTravelText = (TextView) findViewById(R.id.tvTravelText);
        tvDateMonthDay = (TextView) findViewById(R.id.tvDateMonthDay);
        tvDateNumber = (RobotoTextView) findViewById(R.id.tvDateNumber);

        //date return trip
        tvDateMonthDayReturnTrip = (TextView) findViewById(R.id.tvDateMonthDayReturnTrip);
        tvDateNumberReturnTrip = (RobotoTextView) findViewById(R.id.tvDateNumberReturnTrip);

        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);

        ll_tab_one_way = (LinearLayout) findViewById(R.id.ll_tab_one_way);
        ll_tab_one_way.setOnClickListener(this);
        ll_tab_round_trip = (LinearLayout) findViewById(R.id.ll_tab_round_trip);
        ll_tab_round_trip.setOnClickListener(this);

        tv_one_way = (RobotoTextView) findViewById(R.id.tv_one_way);
        tv_round_trip = (RobotoTextView) findViewById(R.id.tv_round_trip);

        relativeLayout_full = (RelativeLayout) findViewById(R.id.relativeLayout_full);

        button_search = (AppCompatButton) findViewById(R.id.button_search);
        button_search.setOnClickListener(this);

        // Read once here; not used again in this activity's code.
        selectedCountry = preferenceHelper.getSelectedCountry();

        //Prepare default values for Date
        dateTimeLoaders
                .activity(this)
                .tvDateNumber(tvDateNumber,travel_date, travel_date_api, travel_return_date_api, travel_return_date)
                .tvDateNumberReturnTrip(tvDateNumberReturnTrip) //date return trip
                .tvDateMonthDayReturnTrip(tvDateMonthDayReturnTrip) //date return trip
                .tvDateMonthDay(tvDateMonthDay, stringHashMap)
                .mobilityTripModel(mobilityTripModel)
                .prepareDefaultDates();


        // Matches the default counts of one adult and no children, so the traveller row is filled
        // before the user opens the dialog.
        tvTravelNumber.setText("1");
        tvTravelText.setText("TRAVELLER");

        // default to the one way layout
        setOneWayTrip();

        // Extras can preset the form: a new pick-up terminal alone, or a full departure and
        // arrival pair. The pair is checked second, so when both are present the pair's departure
        // name and id win.
        Bundle b = getIntent().getExtras();
        if(b != null){

            String newTerminalName = b.getString("new_terminal_name");
            String newTerminalId = b.getString("new_terminal_id");

            // Each value must be non-null, non-empty and not the literal text "null", which a
            // string built from a null would contain.
            if(newTerminalId != null && !TextUtils.isEmpty(newTerminalId) && !newTerminalId.equalsIgnoreCase("null") &&  newTerminalName != null && !TextUtils.isEmpty(newTerminalName) && !newTerminalName.equalsIgnoreCase("null")){
                pick_up_terminal = newTerminalName;
                tvFrom.setText(pick_up_terminal);

                pick_up_terminal_id = newTerminalId;
            }

            String departureTerminald = b.getString("departureTerminald");
            String destinationTerminalId = b.getString("destinationTerminalId");

            String departureTerminalName = b.getString("departureTerminalName");
            String destinationTerminalName = b.getString("destinationTerminalName");

            // Departure and destination are accepted only as a complete set of four values, so a
            // half-filled route never reaches the form.
            if(departureTerminald != null && !TextUtils.isEmpty(departureTerminald) && !departureTerminald.equalsIgnoreCase("null")
                    && destinationTerminalId != null && !TextUtils.isEmpty(destinationTerminalId) && !destinationTerminalId.equalsIgnoreCase("null")
                    && departureTerminalName != null && !TextUtils.isEmpty(departureTerminalName) && !departureTerminalName.equalsIgnoreCase("null")
                    &&  destinationTerminalName != null && !TextUtils.isEmpty(destinationTerminalName) && !destinationTerminalName.equalsIgnoreCase("null")){
                pick_up_terminal = departureTerminalName;
                tvFrom.setText(pick_up_terminal);

                pick_up_terminal_id = departureTerminald;

                destination_terminal = destinationTerminalName;
                destination_terminal_id = destinationTerminalId;

                tvTo.setText(destination_terminal);

            }

            // getBoolean gives false when the key is absent.
            isPickUpBooking = b.getBoolean("isPickUpBooking");

        }

        // Runs after setContentView and the toolbar setup, since it styles views looked up above.
        setDayNightMode();

    }

    /**
     * Opens the arrival picker only once a departure terminal id exists, handing that id over
     * through a static field so the picker can list destinations reachable from it.
     */
    private void prepareDestination() {

        if(pick_up_terminal_id != null && !pick_up_terminal_id.isEmpty()){

            // Set before startActivity so the picker can read it as soon as it is created.
            SearchBarsActivityDestination.pick_up_terminal_id = pick_up_terminal_id;
            Intent intent =new Intent(BookBusActivity.this, SearchBarsActivityDestination.class);
            startActivityForResult(intent, PICK_DESTINATION_ROUTE_REQUEST);

            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);

        }else {
            Toast.makeText(this, "Please select Destination first", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Overridden with no super call, so nothing is written into the saved-state bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Has an empty body.
     */
    public void startProgressIndicator(View view) {
    }

    /**
     * Night mode only swaps the page background. Day mode also sets a back-arrow icon and black
     * title text on the toolbar.
     */
    private void setDayNightMode() {
        if ( isNightMode ) {

            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));

        } else {
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));

            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }

    /**
     * Marks the one-way tab as selected: white fill with black text, while the other tab gets the
     * mode-specific rounded border and white text. The return-date row is hidden with INVISIBLE
     * rather than GONE, so it keeps its space in the layout.
     */
    private void setOneWayTrip(){
        // set trip type
        booking_type = 0;

        // unselected btn layout
        tv_round_trip.setTextColor( ContextCompat.getColor(activity, R.color.white) );
        if (isNightMode) {
            ll_tab_round_trip.setBackground( ContextCompat.getDrawable(activity, R.drawable.rounded_border_book_bus_night_mode) );
        } else {
            ll_tab_round_trip.setBackground( ContextCompat.getDrawable(activity, R.drawable.rounded_border_book_bus_day_mode) );
        }

        // selected btn layout
        tv_one_way.setTextColor( ContextCompat.getColor(activity, R.color.black_new) );
        ll_tab_one_way.setBackgroundColor( ContextCompat.getColor(activity, R.color.white) );

        //hide date return trip
        llDateReturnTrip.setVisibility(View.INVISIBLE);

    }

    /**
     * Mirror of setOneWayTrip: selects the round-trip tab, sets booking_type to 1 so isValidate
     * checks the return date, and shows the return-date row.
     */
    private void setRoundTrip(){

        // set trip type
        booking_type = 1;

        // unselected btn layout
        tv_one_way.setTextColor( ContextCompat.getColor(activity, R.color.white) );
        if (isNightMode) {
            ll_tab_one_way.setBackground( ContextCompat.getDrawable(activity, R.drawable.rounded_border_book_bus_night_mode) );
        } else {
            ll_tab_one_way.setBackground( ContextCompat.getDrawable(activity, R.drawable.rounded_border_book_bus_day_mode) );
        }

        // selected btn layout
        tv_round_trip.setTextColor( ContextCompat.getColor(activity, R.color.black_new) );
        ll_tab_round_trip.setBackgroundColor( ContextCompat.getColor(activity, R.color.white) );

        // show date return trip
        llDateReturnTrip.setVisibility(View.VISIBLE);

    }

    /**
     * Pairs with onPause, so the receiver is active only while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume. The flag lets onPause and onDestroy unregister only if
        // registration happened.
        registerReceiver(internetConnectionReciever, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        isRecieverRegistered = true;

    }

    /**
     * Clearing the flag after unregistering stops onDestroy from unregistering the same receiver a
     * second time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
            isRecieverRegistered = false;
        }
    }


    /**
     * The toolbar's up arrow behaves like the back button; the call then falls through to the
     * superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed(); // close this activity and return to preview activity (if there is any)
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback from the traveller dialog. The label follows the mix: adults 2 and children 1 gives
     * "TRAVELLERS", adults 0 and children 2 gives "CHILDREN", adults 0 and children 1 gives
     * "CHILD", adults 1 and children 0 gives "ADULT".
     */
    @Override
    public void onTravellerSet(DialogUniversalInfoUtils dialogUniversalInfoUtils, int travellersNumber, int adults, int children) {

        adult_child_count = travellersNumber;
        adult_count = adults;
        child_count = children;

        tvTravelNumber.setText(travellersNumber + "");
        // Any mix that has children and at least one adult uses the generic plural, whatever the
        // totals.
        if (children > 0) {
            if (adults > 0) {
                tvTravelText.setText("TRAVELLERS");
            } else {
                if (children <= 1) {
                    tvTravelText.setText("CHILD");
                } else {
                    tvTravelText.setText("CHILDREN");
                }
            }
        }else {
            if (adults <= 1) {
                tvTravelText.setText("ADULT");
            } else {
                tvTravelText.setText("ADULTS");
            }
        }

    }

    /**
     * Handles both pickers. A new departure clears any chosen destination, because the arrival
     * list depends on the departure terminal. Results other than RESULT_OK leave the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == PICK_TERMINAL_REQUEST ) {
            if (resultCode == RESULT_OK) {

                // The id arrives as an int extra, defaulting to 0 when absent, and is stored as a
                // string.
                long terminal_id = data.getIntExtra("terminal_id", 0);
                String terminal_name = data.getStringExtra("terminal_name");
                boolean isNew = data.getBooleanExtra("IsNew", false);
                String terminalStartDate = data.getStringExtra("TerminalStartDate");

                pick_up_terminal = terminal_name;
                tvFrom.setText(pick_up_terminal);

                pick_up_terminal_id = String.valueOf(terminal_id);

                // Resets the arrival choice and its label to the placeholder, so isValidate
                // demands a fresh arrival for the new departure.
                destination_terminal = "";
                destination_terminal_id = "";

                tvTo.setText(getString(R.string.book_bus_arrival_terminal));

                // Drops the cached destination list that belonged to the previous departure
                // terminal.
                allTerminals_destination.clear();

                // Only a terminal flagged new that also carries a real start date gets here. It
                // stores that date for the date picker and clears the chosen travel date.
                // Otherwise terminalStartDate and isNewTerminal are reset.
                if ( isNew && terminalStartDate != null  && !TextUtils.isEmpty(terminalStartDate) && !terminalStartDate.equalsIgnoreCase("null")) {

                    if ( isNew ) {

                        AppLog.Log("TAG", "TerminalStartDate Response : " + terminalStartDate);

                        // The qualified field names are needed because a local variable declared
                        // above has the same name as the field.
                        BookBusActivity.this.terminalStartDate = terminalStartDate;
                        BookBusActivity.this.isNewTerminal = true;

                        // The chosen travel date is blanked so the user must pick again, within
                        // the new terminal's limits.
                        travel_date = "";
                        tvDateNumber.setText("");

                    } else {
                        BookBusActivity.this.terminalStartDate = ""; // terminal start date
                        BookBusActivity.this.isNewTerminal = false;
                    }

                } else {
                    BookBusActivity.this.terminalStartDate = ""; // terminal start date
                    BookBusActivity.this.isNewTerminal = false;
                }

            }
        }else if(requestCode == PICK_DESTINATION_ROUTE_REQUEST){
            // The destination id is read as an int extra, defaulting to 0 when absent, and stored
            // as a string, as in the departure branch.
            if(resultCode == RESULT_OK) {
                long id = data.getIntExtra("destination_terminal_id", 0);
                destination_terminal  = data.getStringExtra("destination_terminal_name");
                destination_terminal_id = String.valueOf(id);

                tvTo.setText(destination_terminal);


            }
        }
    }

    //To Start Animation Loader for Searching
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    //To Stop or hide Animation Loader
    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    //To Validate Entity that filled in Inputs
    protected boolean isValidate() {
        // Checks run in form order and only the first failure is reported as a long toast; null
        // strError means every check passed.
        String strError = null;

        // TextUtils.isEmpty treats null and "" alike, so an unset name or id fails here.
        if (TextUtils.isEmpty(pick_up_terminal) || TextUtils.isEmpty(pick_up_terminal_id)) {
            strError = "Please select Departure Terminal";
        } else if (TextUtils.isEmpty(destination_terminal) || TextUtils.isEmpty(destination_terminal_id)) {
            strError = "Please select Arrival Terminal";
        } else if (TextUtils.isEmpty(preferenceHelper.getTravel_Date_API())) {
            strError = "Please select Travel Date";
        } else {
            // if trip type is round trip
            if (booking_type == 1) {
                // Departure and return dates are read from PreferenceHelper as yyyy-MM-dd strings,
                // not from the date fields of this class.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date strDate = new Date();
                Date enddate = new Date();

                try {
                    // parse departure data
                    strDate = sdf.parse(preferenceHelper.getTravel_Date_API());

                    // parse return date
                    enddate = sdf.parse(preferenceHelper.getTravel_Return_Date_API());

                } catch (ParseException e) {
                    e.printStackTrace();
                    strError = "Please select a valid Returned date";
                }

                // return date must be after the departure date
                if (enddate.compareTo(strDate) == 0 || enddate.compareTo(strDate) < 0) {
                    // A return date equal to or earlier than the departure fails. For example, a
                    // return on the same day compares as 0 and is rejected, while a return one day
                    // later compares as positive and passes.
                    System.out.println("Date1 is before Date2");
                    strError = "Please select a valid Return Date";
                }

            }

        }

        // Returns true only when no check has set an error message.
        if (strError == null) return true;
        else {
            Toast.makeText(this, strError, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    //To broadcast when there any changing in connection network
    public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {
        // Runs on every connectivity broadcast while registered. When offline it shows the
        // internet dialog through UtilityLoaders; when online it removes that dialog and calls
        // AppUtils.getToken_2. Any exception is printed and swallowed so the broadcast cannot
        // crash the activity.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                // Mobile state is fetched first so it can be tested for null below.
                NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Offline means neither Wi-Fi nor mobile is connected. getNetworkInfo can return
                // null for a type the device lacks; a missing mobile network counts as not connected.
                if (!cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() && (activeNetwork == null || !activeNetwork.isConnected())) {
                    // While this flag is true, the offline branch returns without opening another
                    // dialog.
                    if (isNetDialogShowing) {
                        return;
                    }
                    utilityLoaders
                            .avLoadingIndicatorView (avloadingIndicatorView)
                            .showInternetDialog();
                } else {
                    // Runs on every online broadcast, including ones arriving when no offline
                    // dialog is showing.
                    utilityLoaders.removeInternetDialog();
                    AppUtils.getToken_2(activity);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //Destroy Broadcast when Activity Destroy using Unregister
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if onPause has not already done so.
        if(isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
        }
    }

    /**
     * Shows a non-cancellable notice before the bus list; its Continue button routes back into
     * onClick. Any earlier dialog is dismissed first, and the field then holds the new one for
     * toSelectBusActivity to close.
     */
    public void showChildDiscountInfo() {

        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_child_discount_info);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RobotoTextView tv_info = (RobotoTextView) dialog.findViewById(R.id.tv_info);

        // Picks the plural wording for two or more children and the singular one for exactly one.
        if (child_count > 1) {
            tv_info.setText(getResources().getString(R.string.children_discount_info));
        } else {
            tv_info.setText(getResources().getString(R.string.child_discount_info));
        }

        AppCompatButton btnContinue = (AppCompatButton) dialog.findViewById(R.id.btnContinue);
        // The activity is the listener, so the tap arrives in onClick as btnContinue.
        btnContinue.setOnClickListener(this);

        dialog.show();

    }

    /**
     * Does the same navigation as the no-children branch of searchBuses, then dismisses the
     * discount dialog that led here.
     */
    private void toSelectBusActivity(final Dialog dialog) {
        Intent intent = new Intent(this, SelectBusActivity.class);

        // The extra is added only when true, so a missing key means a normal booking.
        if (isPickUpBooking) {
            intent.putExtra("isPickUpBooking", true);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);

        dialog.dismiss();
    }

    /**
     * After validation passes, the whole form is stored in PreferenceHelper (trip type 0 or 1,
     * terminals, counts and traveller label) before navigating, so SelectBusActivity can read it
     * from there. Bookings with children go through the discount dialog; others open
     * SelectBusActivity directly.
     */
    private void searchBuses() {
        if (isValidate()) {

            // search buses
            preferenceHelper.putTripType(""+booking_type);
            // Counts and trip type are stored as strings by concatenating with "".
            preferenceHelper.putPick_up_terminal(pick_up_terminal);
            preferenceHelper.putPick_up_terminal_id(pick_up_terminal_id);
            preferenceHelper.putDestination_Terminal(destination_terminal);
            preferenceHelper.putDestination_terminal_id(destination_terminal_id);
            preferenceHelper.putAdult_Child_Count("" + adult_child_count);
            preferenceHelper.putAdult_Count("" + adult_count);
            preferenceHelper.putChild_Count("" + child_count);
            preferenceHelper.putTraveller_Text("" + tvTravelText.getText().toString());

            // Any child at all triggers the discount notice; navigation then waits for Continue.
            if (child_count > 0) {

                showChildDiscountInfo();

            } else {

                Intent intent = new Intent(BookBusActivity.this, SelectBusActivity.class);

                if (isPickUpBooking) {
                    intent.putExtra("isPickUpBooking", true);
                }

                startActivity(intent);

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);

            }

        }

    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view, including the discount dialog's button,
        // dispatching on view id.
        switch (v.getId()) {
            case R.id.btnContinue:
                toSelectBusActivity(dialog);
                break;
            case R.id.button_search:
                searchBuses();
                break;
            case R.id.llDate:
                // Both date rows pass the current date strings and TextViews to the same builder.
                // The departure picker also gets isNewTerminal and terminalStartDate so a new
                // terminal can limit the earliest date.
                dateTimeLoaders
                        .activity(this)
                        .tvDateMonthDay(tvDateMonthDay, stringHashMap)
                        .tvDateMonthDayReturnTrip(tvDateMonthDayReturnTrip) //date return trip
                        .tvDateNumber(tvDateNumber, travel_date, travel_date_api, travel_return_date_api, travel_return_date)
                        .tvDateNumberReturnTrip(tvDateNumberReturnTrip) //date return trip
                        .prepareDate(this.isNewTerminal, this.terminalStartDate, this);
                break;
            case R.id.llDateReturnTrip:
                // Same builder setup as the departure row, but opens the return-date picker, which
                // gets no terminal limits.
                dateTimeLoaders
                        .activity(this)
                        .tvDateMonthDay(tvDateMonthDay, stringHashMap)
                        .tvDateMonthDayReturnTrip(tvDateMonthDayReturnTrip) //date return trip
                        .tvDateNumber(tvDateNumber, travel_date, travel_date_api, travel_return_date_api, travel_return_date)
                        .tvDateNumberReturnTrip(tvDateNumberReturnTrip) //date return trip
                        .prepareDateReturnTrip(this);
                break;
            case R.id.llFrom:

                // Departure is chosen in SearchBarsActivity; its result comes back under
                // PICK_TERMINAL_REQUEST.
                Intent intent =new Intent(BookBusActivity.this, SearchBarsActivity.class);
                startActivityForResult(intent, PICK_TERMINAL_REQUEST);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);

                break;
            case R.id.llTo:
                // Arrival depends on the departure, so this goes through prepareDestination, which
                // checks that a departure terminal has been picked first.
                prepareDestination();
                break;
            case R.id.llTravellers:
                // The dialog opens with the current counts and reports back through
                // onTravellerSet, since this activity is the listener.
                new DialogUniversalInfoUtils(this, this, adult_child_count, adult_count, child_count).showDialog();
                break;
            case R.id.ll_tab_one_way:
                //one clicked
                setOneWayTrip();
                break;
            case R.id.ll_tab_round_trip:
                //round trip click
                setRoundTrip();
                break;

        }
    }

}
