/*
 * Lets the user pick seats for the transit return leg from a seat layout in which seats 1 to 6
 * respond to taps, then passes the picks on to PassengersDetailsActivity. onCreate chooses the day
 * or night theme, reads the transit extras, fetches bus details for the transit return trip
 * through SeatLoaders and starts a background task that reads the stored transit-return seats.
 * Only when that task succeeds does setupUI bind the views, wire the seat taps and fill the header
 * through setData. The per-seat isSeatAvailable and isSeatSelected flags, the seat_selected
 * counter and the ordered selectedSeatsUX list together hold the selection, and the select and
 * unselect methods keep them in step. Proceeding needs exactly the passenger count of seats; the
 * picks then go out through PassengersDetailsActivity's static fields, either directly for a
 * logged-in user or after a login dialog that shows the discount login would bring.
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
import org.json.JSONException;

/**
 * Listens to its own AppBarLayout so that the compact header in the toolbar is shown only while
 * the app bar is fully collapsed; see onOffsetChanged.
 */
public class SelectSeatsSixTransitReturnActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Request code for the login screen started from the dialog. onActivityResult acts only on
     * this code together with RESULT_OK, and then goes on to passenger details.
     */
    static final int LOGIN_REQUEST = 10;

    private PreferenceHelper preferenceHelper;

    Toolbar toolbar;

    /**
     * Holds this activity itself, set in onCreate. It is the Context for toasts, intents, the
     * login dialog and the database manager.
     */
    Context activity;

    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;

    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;

    /**
     * True while toolbarHeaderView is GONE. onOffsetChanged flips it each time it changes the
     * view, so visibility is set once on each crossing into or out of the fully collapsed state,
     * not on every scroll step.
     */
    private boolean isHideToolbarView = false;

    private RobotoTextView pickup_state_full;
    private RobotoTextView pickup_terminal_full;
    private RobotoTextView tvTravelDate_full;
    private RobotoTextView destination_state_full;
    private RobotoTextView destination_terminal_full;
    private RobotoTextView tvTravelerNumber_full;

    private RobotoRegularTextView bus_selected_seats_tv;

    private RobotoTextView pickup_state;
    private RobotoTextView tvTravelDate;
    private RobotoTextView destination_state;
    private RobotoTextView tvTravelerNumber;

    /**
     * Parts of the stored terminals, split by setData. They stay empty when the text holds neither
     * '-' nor '=', and setData then shows the whole stored text instead.
     */
    private String state_pick_up = "";
    private String terminal_pick_up = "";
    private String state_destination = "";
    private String terminal_destination = "";

    private String travel_date_trim = "";

    private AppCompatButton button_proceed;

    AVLoadingIndicatorView avloadingIndicatorView;
    private AppDbManager dataManager;

    /**
     * Static lists outlive any one instance. The two vehicle lists are filled in
     * showUserLoginWindow; the three seat lists are read here and passed on to
     * PassengersDetailsActivity, and this class never assigns them.
     */
    public static ArrayList<HashMap<String, String>> allVechileDetails;
    public static ArrayList<HashMap<String, String>> allVechileDetailsReturn;
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    public static ArrayList<HashMap<String, String>> allSeatsTransit;
    public static ArrayList<HashMap<String, String>> allSeatsReturn;
    /**
     * Seats read from the database by GetRequestedForums for the transit return seat ID; on this
     * screen only its size is logged.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    /**
     * Seats picked on this screen, oldest first, each a map with the key selectedSeatsUX and the
     * seat number as text. selectSeatUX keeps its size at most total_seats_selected, and the list
     * itself is what gets assigned to PassengersDetailsActivity.allSeatsTransitReturn.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();

    /**
     * Seat numbers that setExcludedSeats draws with the social-distancing icon; it stays null when
     * the bus details cannot be fetched.
     */
    private List<Integer> excludedSeats;

    /**
     * True only for seats listed in availableSeats, set by setSeats. They start false, so a seat
     * missing from that list answers a tap with the seat-booked toast.
     */
    private boolean isSeatAvailable_1 = false;
    private boolean isSeatAvailable_2 = false;
    private boolean isSeatAvailable_3 = false;
    private boolean isSeatAvailable_4 = false;
    private boolean isSeatAvailable_5 = false;
    private boolean isSeatAvailable_6 = false;
    private boolean isSeatAvailable_7 = false;
    private boolean isSeatAvailable_8 = false;
    private boolean isSeatAvailable_9 = false;
    private boolean isSeatAvailable_10 = false;
    private boolean isSeatAvailable_11 = false;
    private boolean isSeatAvailable_12 = false;
    private boolean isSeatAvailable_13 = false;
    private boolean isSeatAvailable_14 = false;

    /**
     * Whether each seat is currently picked. selectSeatUX sets them, the two unselect methods
     * clear them, and the proceed button reads them to build selectedSeats in seat-number order.
     */
    private boolean isSeatSelected_1 = false;
    private boolean isSeatSelected_2 = false;
    private boolean isSeatSelected_3 = false;
    private boolean isSeatSelected_4 = false;
    private boolean isSeatSelected_5 = false;
    private boolean isSeatSelected_6 = false;
    private boolean isSeatSelected_7 = false;
    private boolean isSeatSelected_8 = false;
    private boolean isSeatSelected_9 = false;
    private boolean isSeatSelected_10 = false;
    private boolean isSeatSelected_11 = false;
    private boolean isSeatSelected_12 = false;
    private boolean isSeatSelected_13 = false;
    private boolean isSeatSelected_14 = false;

    /**
     * Tap targets for the seats. setupUI looks up all fourteen but attaches click listeners to the
     * first six.
     */
    private LinearLayout bus_ll_1;
    private LinearLayout bus_ll_2;
    private LinearLayout bus_ll_3;
    private LinearLayout bus_ll_4;
    private LinearLayout bus_ll_5;
    private LinearLayout bus_ll_6;
    private LinearLayout bus_ll_7;
    private LinearLayout bus_ll_8;
    private LinearLayout bus_ll_9;
    private LinearLayout bus_ll_10;
    private LinearLayout bus_ll_11;
    private LinearLayout bus_ll_12;
    private LinearLayout bus_ll_13;
    private LinearLayout bus_ll_14;

    /**
     * Seat icons. setSeats, setExcludedSeats and the select and unselect methods all swap these
     * images and the latest call wins, so a picked seat shows the selected icon whatever it showed
     * before.
     */
    private ImageView bus_image_1;
    private ImageView bus_image_2;
    private ImageView bus_image_3;
    private ImageView bus_image_4;
    private ImageView bus_image_5;
    private ImageView bus_image_6;
    private ImageView bus_image_7;
    private ImageView bus_image_8;
    private ImageView bus_image_9;
    private ImageView bus_image_10;
    private ImageView bus_image_11;
    private ImageView bus_image_12;
    private ImageView bus_image_13;
    private ImageView bus_image_14;


    //SelectedSeat Layouts
    private LinearLayout ll_AllBackSeatBus;

    /**
     * Number of seats the user has to pick, parsed from the stored adult and child count in
     * setupUI.
     */
    private int total_seats_selected;
    /**
     * Running count of picked seats, raised by selectSeatUX and lowered by both unselect methods;
     * the proceed button compares it with total_seats_selected.
     */
    private int seat_selected = 0;
    private static final String TAG = "SelectSeatsSixTransitReturnActivity";

    /**
     * Used once in onCreate to fetch the bus details of the transit return trip.
     */
    private SeatLoaders seatLoaders;
    private BusDetailsModel busDetailsModel;
    /**
     * Seat numbers the bus details report as free. It starts empty and keeps that value if
     * fetching the details throws; a null coming from the details is handled by setSeats.
     */
    private List<Integer> availableSeats = new ArrayList<>();

    private ImageView img_seat_booked_description;
    private LinearLayout llBusIcon;

    /**
     * Read from the intent in onCreate. isHasTransit also makes setData finish with
     * setTransitData, and both flags are forwarded to passenger details.
     */
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    /**
     * Parsed from intent text; each is null when its extra is missing or is not a JSON array. Here
     * they are only forwarded, as text, to passenger details.
     */
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;
    public static JSONArray obj_array_return;

    /**
     * Set in onCreate from the app-wide night mode and used to choose the day or night seat and
     * background images.
     */
    private boolean isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views take their attributes from it.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_six_activity);

        preferenceHelper = PreferenceHelper.getInstance(this);
        activity = SelectSeatsSixTransitReturnActivity.this;
        dataManager = new AppDbManager(activity);

        selectedSeatsUX.clear();

        Intent intent = getIntent();
        // Both extras are required: getSerializableExtra returns null for an absent extra, and
        // unboxing null into the boolean field throws NullPointerException.
        isHasTransit = (Boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) intent.getSerializableExtra("isInternational");
        // Missing or malformed values become null instead of throwing, so a bad extra does not
        // stop the screen from opening.
        terminalsArrayTransitDepartures = parseJsonArray(intent.getStringExtra("terminalsArrayTransitDepartures"));
        terminalsArrayTransitReturn = parseJsonArray(intent.getStringExtra("terminalsArrayTransitReturn"));

        seatLoaders = new SeatLoaders(SelectSeatsSixTransitReturnActivity.this);
        // A failure here is only printed and logged. When the fetch throws or returns null,
        // busDetailsModel stays null; setTransitData then skips the route text and the proceed
        // button closes the screen instead of going on.
        try {
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitReturnTripId());
            availableSeats = busDetailsModel.getAvailableSeats();
            excludedSeats = busDetailsModel.getActualExcludedSeats();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " bus details is null");
        }

        // No views are bound at this point; the task's onPostExecute calls setupUI once the seat
        // lookup has finished.
        new GetRequestedForums("").execute();
    }

    /**
     * Returns null both for a missing value and for text that is not a JSON array, so callers deal
     * with a single case for both.
     */
    private JSONArray parseJsonArray(String value) {
        if (value == null)
            return null;
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Runs on the main thread from GetRequestedForums.onPostExecute, after setContentView. Order
     * matters here: views are looked up, total_seats_selected is parsed and the seat listeners are
     * attached before setData, which writes into those views.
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

        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        llBusIcon = findViewById(R.id.llBusIcon);

        img_seat_booked_description = (ImageView) findViewById(R.id.img_seat_booked_description);

        button_proceed = (AppCompatButton) findViewById(R.id.button_proceed);

        // The proceed button checks the seat count, collects the picks and then either goes on to
        // passenger details, asks for login, or closes the screen when the bus details are
        // missing.
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeding needs exactly total_seats_selected seats. With 3 travellers and 2
                // seats picked, 2 does not equal 3 and the toast reads Please select 3 seats.
                if (seat_selected == total_seats_selected) {
                    // Each set flag adds a map keyed availableSeatNumber, so the entries come out
                    // in ascending seat number whatever the pick order; picks 5 then 2 add entries
                    // 2 then 5.
                    if (isSeatSelected_1) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "1");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_2) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "2");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_3) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "3");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_4) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "4");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_5) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "5");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_6) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "6");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_7) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "7");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_8) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "8");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_9) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "9");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_10) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "10");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_11) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "11");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_12) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "12");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_13) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "13");
                        selectedSeats.add(map);
                    }
                    if (isSeatSelected_14) {
                        HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair
                        map.put("availableSeatNumber", "14");
                        selectedSeats.add(map);
                    }

                    // A null busDetailsModel, meaning the trip details failed in onCreate, closes
                    // the screen instead of continuing.
                    if (selectedSeatsUX != null && busDetailsModel != null) {
                        // A stored mobile number counts as logged in. Null, empty text and the
                        // literal text null in any letter case all lead to the login dialog
                        // instead.
                        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                            // PassengersDetailsActivity reads the seat lists from static fields,
                            // so they are assigned before startActivity. The departure, transit
                            // and return lists pass through unchanged, and this screen's picks
                            // become the transit return list.
                            PassengersDetailsActivity.allSeats = allSeatsDeparture;
                            PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                            PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                            PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                            Intent i = new Intent(activity, PassengersDetailsActivity.class);
                            i.putExtra("isHasTransit", isHasTransit);
                            i.putExtra("isInternational", isInternational);
                            // String concatenation stores the array's JSON text; a null array
                            // turns into the text null.
                            i.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                            i.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                            startActivity(i);
                        } else {
                            showUserLoginWindow();
                        }
                    } else {
                        finish();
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

        // parseInt throws NumberFormatException for a count that is not a whole number; the catch
        // in onPostExecute then shows the error toast and closes the screen. Since the parse comes
        // first, neither the seat listeners nor the header get set up in that case.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // All six seat listeners follow one rule: a booked seat only shows a toast, while a free
        // seat toggles between selectSeatUX and unSelectSeatUX according to its isSeatSelected
        // flag.
        bus_ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_1) {
                    if (!isSeatSelected_1)
                        selectSeatUX("1");
                    else
                        unSelectSeatUX("1");
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_2) {
                    if (!isSeatSelected_2)
                        selectSeatUX("2");
                    else
                        unSelectSeatUX("2");
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_3) {
                    if (!isSeatSelected_3)
                        selectSeatUX("3");
                    else
                        unSelectSeatUX("3");
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_4) {
                    if (!isSeatSelected_4)
                        selectSeatUX("4");
                    else
                        unSelectSeatUX("4");
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_5) {
                    if (!isSeatSelected_5)
                        selectSeatUX("5");
                    else
                        unSelectSeatUX("5");
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_6) {
                    if (!isSeatSelected_6)
                        selectSeatUX("6");
                    else
                        unSelectSeatUX("6");
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        // An empty title keeps the collapsing layout from drawing its own text; the header views
        // show the trip instead.
        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);
        // setData fills the header and the seat icons. setDayNightMode runs after it and changes
        // only the bus background and the legend image, not the seat icons.
        setData();
        setDayNightMode();
    }

    /**
     * Chooses the night or day variant of the bus outline background and of the free-seat legend
     * icon from isNightMode.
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
     * Fills the trip header from stored preferences and then the seat icons. When isHasTransit is
     * set it ends with setTransitData, which may call back into this method once with the flag
     * cleared.
     */
    private void setData() {

        // For the return leg the stored destination is the pick-up and vice versa
        String pick_up_from = preferenceHelper.getDestination_Terminal().trim();
        String pick_up_to = preferenceHelper.getPick_up_terminal().trim();
        String travel_date = preferenceHelper.getTravel_Return_Date().trim();


        // Splits "State-Terminal" at the first '-'. For example, "Kano-Central" gives "Kano" and
        // "Central". Only when there is no '-' does it try '=' and trim the text after it, so
        // "Kano= Central" gives "Kano" and "Central". A value that ends in '=' gives an empty
        // terminal.
        int delimiterIndex_1 = pick_up_from.indexOf("-");
        if (delimiterIndex_1 != -1) {
            state_pick_up = pick_up_from.substring(0, delimiterIndex_1);
            terminal_pick_up = pick_up_from.substring(delimiterIndex_1 + 1);
        } else {
            delimiterIndex_1 = pick_up_from.indexOf("=");
            if (delimiterIndex_1 != -1) {
                state_pick_up = pick_up_from.substring(0, delimiterIndex_1);
                terminal_pick_up = pick_up_from.substring(delimiterIndex_1 + 1).trim();
            }
        }

        int delimiterIndex_2 = pick_up_to.indexOf("-");
        if (delimiterIndex_2 != -1) {
            state_destination = pick_up_to.substring(0, delimiterIndex_2);
            terminal_destination = pick_up_to.substring(delimiterIndex_2 + 1);
        } else {
            delimiterIndex_2 = pick_up_to.indexOf("=");
            if (delimiterIndex_2 != -1) {
                state_destination = pick_up_to.substring(0, delimiterIndex_2);
                terminal_destination = pick_up_to.substring(delimiterIndex_2 + 1).trim();
            }
        }


        // With no state part, for example a stored value Abuja with neither delimiter or a value
        // that starts with '-', both state views show the whole trimmed text and the terminal view
        // is left as the layout set it.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);
            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else {
            pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
            pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
        }

        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);
            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        } else {
            destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
            destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
        }


        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }

        // The short and full headers both show the stored count and the traveller wording, joined
        // by a space.
        tvTravelerNumber.setText((preferenceHelper.getAdult_Child_Count()) + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText((preferenceHelper.getAdult_Child_Count()) + " " + preferenceHelper.getTraveller_Text());


        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());

        // setSeats marks the free seats first and setExcludedSeats runs after it, so an excluded
        // seat ends with the distanced icon even when it is also listed as free. setExcludedSeats
        // leaves the isSeatAvailable flags as they are, so taps on such a seat still follow its
        // flag.
        setSeats();

        setExcludedSeats();

        // For transit trips the header is then rewritten from the route stored in the bus details.
        if (isHasTransit)
            setTransitData();
    }

    /**
     * Rewrites the header from the bus details' route name and departure date. The full state
     * views are hidden, and the terminal views carry the whole text of each side of the route.
     */
    private void setTransitData() {

        if (busDetailsModel != null) {
            String pick_up_from = busDetailsModel.getRouteName();

            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);
            // The departure date from the bus details replaces the stored return date and is
            // formatted without the year.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            // The route splits at the first ==>, whose three characters are skipped. Kano
            // (Central)==>Abuja (Main) gives Kano (Central) for the pick-up views and Abuja (Main)
            // for the destination views.
            int delimiterIndex = pick_up_from.indexOf("==>");
            if (delimiterIndex != -1) {
                String firstPart = pick_up_from.substring(0, delimiterIndex);
                String secondPart = pick_up_from.substring(delimiterIndex + 3);

                pickup_state_full.setText(firstPart);
                pickup_terminal_full.setText(firstPart);
                destination_state_full.setText(secondPart);
                destination_terminal_full.setText(secondPart);

                // The short views first get the states split by setData and are replaced by the
                // text before '(' when there is one. For Kano (Central) the short pick-up view
                // shows Kano followed by a space, because the text is not trimmed.
                pickup_state.setText(state_pick_up);
                destination_state.setText(state_destination);

                int parenIndex = firstPart.indexOf("(");
                if (parenIndex != -1) {
                    pickup_state.setText(firstPart.substring(0, parenIndex));
                }
                int parenIndex2 = secondPart.indexOf("(");
                if (parenIndex2 != -1) {
                    destination_state.setText(secondPart.substring(0, parenIndex2));
                }
            } else {
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
                isHasTransit = false;
                setData();
                isHasTransit = true;
            }
        }
        // These lines run even when busDetailsModel is null, so the traveller count is always
        // written here.
        tvTravelerNumber.setText((preferenceHelper.getAdult_Child_Count()) + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText((preferenceHelper.getAdult_Child_Count()) + " " + preferenceHelper.getTraveller_Text());

    }

    /**
     * Marks each listed seat from 1 to 6 as free and gives it the day or night free icon; other
     * numbers in the list are ignored. Unlisted seats keep the layout's icon and a false
     * isSeatAvailable flag. A null or empty list is only logged to Crashlytics, leaving every
     * availability flag false.
     */
    private void setSeats() {

        if (availableSeats != null && availableSeats.size() > 0) {
            for (int i = 0; i < availableSeats.size(); i++) {
                // Each Integer is compared as text, so seat 12 becomes "12" and matches none of
                // the six checks below.
                String seatNumberString = String.valueOf(availableSeats.get(i));

                if (seatNumberString.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode)
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                }

                if (seatNumberString.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode)
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked);

                }

                if (seatNumberString.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode)
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                }

                if (seatNumberString.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode)
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                }

                if (seatNumberString.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode)
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seatNumberString.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    if (isNightMode)
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                }

            }

        } else {
            FirebaseCrashlytics.getInstance().log(TAG + " available seats is null");
        }

    }

    /**
     * Changes icons only: each excluded number from 1 to 6 gets the distanced icon, any other
     * number is skipped, and a null or empty list changes nothing.
     */
    private void setExcludedSeats() {

        if (excludedSeats != null && excludedSeats.size() > 0) {
            for (int i : excludedSeats) {
                switch (i) {
                    case 1:
                        bus_image_1.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 2:
                        bus_image_2.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 3:
                        bus_image_3.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 4:
                        bus_image_4.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 5:
                        bus_image_5.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 6:
                        bus_image_6.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                }
            }
        }

    }

    /**
     * Tapping a free seat always adds one to seat_selected before the cap check. When the list is
     * already full, unSelectSeatUX2 takes one off again, so the count stays equal to
     * total_seats_selected. With total 2 and seats 3 then 5 picked, the list is [3, 5]. Tapping 1
     * clears seat 3 and gives [5, 1]. Because the new seat is appended, the next
     * overflow clears seat 5, not seat 1.
     */
    private void selectSeatUX(String valueOf) {

        seat_selected++;

        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // The chain covers seat values 1 to 14. A value matching no branch changes no icon or
        // flag, but it has already been counted above and is still added to the list below.
        if (valueOf.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        } else if (valueOf.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        } else if (valueOf.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        } else if (valueOf.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        } else if (valueOf.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;

        } else if (valueOf.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        } else if (valueOf.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        } else if (valueOf.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        } else if (valueOf.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        } else if (valueOf.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        } else if (valueOf.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        } else if (valueOf.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        } else if (valueOf.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        } else if (valueOf.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }

        // Below the cap the seat is appended, so the list keeps the order in which seats were
        // picked.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("selectedSeatsUX", valueOf);
            selectedSeatsUX.add(map);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // Limit reached: the oldest selection is replaced by the new one
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));
            HashMap<String, String> map = new HashMap<>();//create a hashmap to store the data in key value pair

            map.put("selectedSeatsUX", valueOf);
            // The seat at index 0 was read above, before this removal, so unSelectSeatUX2 reset
            // the seat that is now dropped. After the remove and the add, the size equals
            // total_seats_selected again.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(map);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }
    }

    /**
     * Undoes one tapped pick: lowers seat_selected, restores the day or night free icon and the
     * flag for seats 1 to 6, and drops the matching entry from selectedSeatsUX, comparing trimmed
     * text without regard to case. For a list [3, 5] and seat 3, the list becomes [5].
     */
    private void unSelectSeatUX(String valueOf) {

        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (valueOf.equalsIgnoreCase("1")) {
            if (isNightMode)
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        } else if (valueOf.equalsIgnoreCase("2")) {
            if (isNightMode)
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        } else if (valueOf.equalsIgnoreCase("3")) {
            if (isNightMode)
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        } else if (valueOf.equalsIgnoreCase("4")) {
            if (isNightMode)
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        } else if (valueOf.equalsIgnoreCase("5")) {
            if (isNightMode)
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        } else if (valueOf.equalsIgnoreCase("6")) {
            if (isNightMode)
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        }
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String toBeDeleted = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (toBeDeleted.equalsIgnoreCase(valueOf)) {
                //entry found!
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + toBeDeleted);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());

            }
        }

    }

    /**
     * This is used only for the overflow in selectSeatUX. It lowers the count and resets the seat
     * flag and icon, but it does not touch selectedSeatsUX, because the caller removes index 0
     * straight after. It sets the day or night unbooked icon to match isNightMode.
     */
    private void unSelectSeatUX2(String valueOf) {

        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (valueOf.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        } else if (valueOf.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        } else if (valueOf.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        } else if (valueOf.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        } else if (valueOf.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        } else if (valueOf.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(isNightMode ? R.mipmap.seat_unbooked_night : R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        }

    }

    /**
     * The toolbar's up arrow behaves like the back key and closes this screen; every item still
     * falls through to the default handling for the return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * percentage is how far the app bar has collapsed. With a scroll range of 300, an offset of
     * -300 gives 1.0 and shows the compact header, while -150 gives 0.5 and hides it; the
     * isHideToolbarView check makes each branch run once per crossing.
     */
    @Override
    final public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        final int maxScroll = appBarLayout.getTotalScrollRange();
        final float percentage = (float) Math.abs(i) / (float) maxScroll;

        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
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
     * Each run of digits not after a decimal point is formatted on its own with the default-locale
     * NumberFormat. In an English locale, "1234.5" gives "1,234" for the first run and keeps "5",
     * so the result is "1,234.5". Fraction digits are kept as they are, so "0.05" stays "0.05".
     */
    public String formatNumbers(String number) {
        // Create a Pattern object to match numbers (not fraction digits) in the string
        Pattern pattern = Pattern.compile("(?<![.\\d])\\d+");
        Matcher matcher = pattern.matcher(number);

        // Locale-aware formatter for the numbers
        NumberFormat formatter = NumberFormat.getInstance();

        StringBuffer result = new StringBuffer();
        // Each match is copied into result together with the text before it, formatted; appendTail
        // then adds whatever follows the last match.
        while (matcher.find()) {
            // Format the matched number and replace it in the result
            double value = Double.parseDouble(matcher.group());
            matcher.appendReplacement(result, formatter.format(value));
        }
        // In the login dialog the input is a double turned into text, so 4000.0 becomes 4,000.0:
        // the run 4000 is grouped, and the 0 after the point is copied unchanged.
        matcher.appendTail(result);

        // Return the formatted string
        return result.toString();
    }

    /**
     * Only a successful return from the login screen opened by the dialog continues. The picks are
     * still in selectedSeatsUX, so the same handoff as the proceed button is repeated; any other
     * result leaves the user on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                Intent i = new Intent(activity, PassengersDetailsActivity.class);
                i.putExtra("isHasTransit", isHasTransit);
                i.putExtra("isInternational", isInternational);
                i.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                i.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                startActivity(i);
            }
        }
    }

    /**
     * Shows a dialog that neither the back key nor an outside tap can dismiss, offering login,
     * with the discount it would bring, or going on without it. Both buttons start another
     * activity and then dismiss the dialog.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Fare rows come from the database for the departure and return seat IDs. Each lookup has
        // to return at least one row holding the keys read below, because get(0), trim and
        // parseDouble run on them outside the try block.
        SelectSeatsSixTransitReturnActivity.allVechileDetails = dataManager.getVechileDetailsNew(preferenceHelper.getAvailableSeatID().trim());
        SelectSeatsSixTransitReturnActivity.allVechileDetailsReturn = dataManager.getVechileDetailsReturn(preferenceHelper.getAvailableSeatReturnID().trim());

        RobotoTextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = (AppCompatButton) dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);

        String app_fare_1 = "";
        String app_fare_2 = "";
        String fare_price_1 = "";
        String fare_price_2 = "";
        String child_fare_1 = "";
        String child_fare_2 = "";
        String discountMessage = "Login to enjoy discount";
        String currency = "";
        double total_app_fare, total_fare_price, total_child_fare;

        fare_price_1 = SelectSeatsSixTransitReturnActivity.allVechileDetails.get(0).get("fare_price").trim();
        fare_price_2 = SelectSeatsSixTransitReturnActivity.allVechileDetailsReturn.get(0).get("fare_price").trim();
        currency = SelectSeatsSixTransitReturnActivity.allVechileDetails.get(0).get("currency").trim();

        // Fares for both legs are added per passenger type. With departure and return fares of
        // 5000 and 5000, app fares of 4500 and 4500 and child fares of 4000 and 4000, the totals
        // are 10000, 9000 and 8000.
        total_fare_price = Double.parseDouble(fare_price_1) + Double.parseDouble(fare_price_2);

        app_fare_1 = SelectSeatsSixTransitReturnActivity.allVechileDetails.get(0).get("app_fare").trim();
        app_fare_2 = SelectSeatsSixTransitReturnActivity.allVechileDetailsReturn.get(0).get("app_return_fare_return").trim();

        total_app_fare = Double.parseDouble(app_fare_1) + Double.parseDouble(app_fare_2);

        child_fare_1 = SelectSeatsSixTransitReturnActivity.allVechileDetails.get(0).get("child_fare").trim();
        child_fare_2 = SelectSeatsSixTransitReturnActivity.allVechileDetailsReturn.get(0).get("child_fare_return").trim();

        total_child_fare = Double.parseDouble(child_fare_1) + Double.parseDouble(child_fare_2);

        double total_discount = 0.0f;
        try {
            double total_terminal_price = 0.0f;
            // Only these count parses sit inside the try, so a count that is not numeric falls
            // back to the plain login message.
            double total_adults_count = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double total_adult_count2 = Double.parseDouble(preferenceHelper.getAdult_Count());
            double total_child_count = Double.parseDouble(preferenceHelper.getChild_Count());
            total_terminal_price = total_adults_count * total_fare_price;
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);
            // The discount is the gap between the normal fare and the app fare for each adult,
            // plus the gap between the normal fare and the child fare for each child. With 2
            // adults, 1 child and the totals above, that is 2 x 1000 + 1 x 2000 = 4000.
            double total_discount_adult = total_adult_count2 * total_fare_price - total_adult_count2 * total_app_fare;
            AppLog.Log("TAG", "Adult Discount :" + total_discount_adult);
            double total_discount_child = total_child_count * total_fare_price - total_child_count * total_child_fare;
            AppLog.Log("TAG", "Child Discount :" + total_discount_child);
            total_discount = total_discount_adult + total_discount_child;

            // Round to two decimal places
            total_discount = Math.round(total_discount * 100);

            // Math.round has turned the value into a whole number of hundredths, and this division
            // scales it back, so 123.456 becomes 12346 and then 123.46.
            total_discount = total_discount / 100;

            // The message joins the currency, a space and the grouped amount; 4000 ends as 4,000.0
            // in an English locale.
            discountMessage = "Login to enjoy a discount of " + currency + " " + formatNumbers("" + total_discount);
            tv_discount_amount.setText(discountMessage);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        // Login is started for a result so that onActivityResult can go on to passenger details
        // once the user has logged in; the dialog closes right away.
        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(activity, StartActivity.class);
                startActivityForResult(i, LOGIN_REQUEST);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Going on without login makes the same handoff as for a logged-in user and then closes
        // the dialog.
        btnLoginNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                Intent i = new Intent(activity, PassengersDetailsActivity.class);
                i.putExtra("isHasTransit", isHasTransit);
                i.putExtra("isInternational", isInternational);
                i.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                i.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                startActivity(i);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }

    /**
     * Loads the transit return seats from the database off the main thread and then builds the
     * screen on the main thread. doInBackground returns empty text on success and null on failure,
     * and onPostExecute calls setupUI only for a non-null result, so after a failed load no views
     * are bound and no seat can be picked.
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
        protected String doInBackground(Void... params) {
            String jsonString = "";
            try {
                // The stored transit-return seat ID selects the rows; any exception is printed and
                // turned into a null result.
                allSeats = dataManager.getAvailaleSeatsTransitReturn(preferenceHelper.getAvailableSeatTransitReturnID().trim());
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            return jsonString;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if (response != null) {
                try {

                    AppLog.Log("TAG", "AllSeats Count BK " + allSeats.size());
                    // setupUI runs inside this try, so any exception in it stops the rest of the
                    // setup; a message is shown and the screen closes. This includes parseInt on
                    // the passenger count and a missing view.
                    setupUI();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to load seats, please try again", Toast.LENGTH_LONG).show();
                    // Closing the screen after any setup failure keeps a partly built seat screen
                    // from staying open.
                    finish();
                }
            }
        }
    }

}
