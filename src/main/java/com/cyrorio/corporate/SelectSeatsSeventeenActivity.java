/*
 * Shows a seventeen-seat bus map, lets the user pick exactly as many seats as there are
 * travellers, and hands the picks to the next booking screen. onCreate sets the day or night
 * theme, reads the transit flags and terminal arrays from the intent, and loads the trip's
 * available and excluded seat numbers. It then starts an AsyncTask whose onPostExecute calls
 * setupUI, which binds views and listeners and calls setData to fill the header and paint every
 * seat. A seat tap goes through onClick to determineSeatAvailability, which picks or releases the
 * seat while keeping the per-seat flags, seat_selected and selectedSeatsUX in step. The proceed
 * button checks the count, saves booking details to preferences, and then either shows a login
 * dialog with the possible discount or moves on through static fields and intent extras, depending
 * on trip type, transit and login state.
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

import androidx.appcompat.app.ActionBar;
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

/**
 * Implements OnOffsetChangedListener to show or hide the toolbar header as the app bar collapses,
 * and OnClickListener so that one onClick method handles the taps on all seventeen seat layouts.
 */
public class SelectSeatsSeventeenActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    /**
     * Used as the prefix of the Crashlytics log messages so each entry shows which screen wrote
     * it.
     */
    private static final String TAG = SelectSeatsSeventeenActivity.class.getSimpleName();

    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private HeaderView toolbarHeaderView;
    private HeaderView floatHeaderView;
    /**
     * Starts false, and onOffsetChanged flips it only when the header's visibility actually
     * changes, so setVisibility is called once each time the collapse threshold is crossed and not
     * on every scroll step.
     */
    private boolean isHideToolbarView = false;

    /**
     * Two sets of header views that receive the same route, date and traveller text. Only the
     * _full set has terminal views, which setData makes visible once a state and terminal split
     * succeeds.
     */
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full,
            destination_state_full, destination_terminal_full, tvTravelerNumber_full;
    private RobotoTextView pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
    /**
     * Filled by setData from the stored pick-up and destination text. Each starts empty, and an
     * empty state tells setData to show the unsplit stored text instead.
     */
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "",
            travel_date_trim = "";

    private RobotoRegularTextView bus_selected_seats_tv;
    private LinearLayout llBusIcon;

    /**
     * The tap targets for seats 1 to 17. Each registers this activity as its click listener, and
     * onClick maps its view id to the seat number.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9,
            bus_ll_10, bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14, bus_ll_15, bus_ll_16, bus_ll_17;
    private ImageView img_seat_booked_description;
    /**
     * One image per seat. It shows the unbooked icon for the current theme, the selected icon or
     * the distanced icon, and the flags below decide which one applies.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9,
            bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14, bus_image_15, bus_image_16, bus_image_17;

    private AppCompatButton button_proceed;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private AppDbManager dataManager;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<HashMap<String, String>>();
    /**
     * This activity held as a Context, and used for toasts, intents, the login dialog and drawable
     * lookups.
     */
    private Context activity;
    private ListView bus_list_view;
    /**
     * Filled by the proceed button with one map per selected seat under the key
     * availableSeatNumber, in ascending seat order, and not in the order of the taps.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<HashMap<String, String>>();
    /**
     * The current picks in tap order, one map each under the key selectedSeatsUX. Its entry at
     * index 0 is the oldest pick, which selectSeatUX replaces first and which the proceed button
     * saves as the main booker's seat. This list is handed to the next activity.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<HashMap<String, String>>();
    private JSONArray array;

    /**
     * setSeats sets a flag to true for each number in the available list. setExcludedSeatsInt
     * forces excluded seats back to false. Tapping a seat whose flag is false shows a toast and
     * does not select it.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false,
            isSeatAvailable_4 = false, isSeatAvailable_5 = false, isSeatAvailable_6 = false, isSeatAvailable_7 = false,
            isSeatAvailable_8 = false, isSeatAvailable_9 = false, isSeatAvailable_10 = false, isSeatAvailable_11 = false,
            isSeatAvailable_12 = false, isSeatAvailable_13 = false, isSeatAvailable_14 = false, isSeatAvailable_15 = false,
            isSeatAvailable_16 = false, isSeatAvailable_17 = false;

    /**
     * True while a seat is picked. A tap reads the flag to choose between selecting and releasing,
     * and the proceed button reads all seventeen to build selectedSeats.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false,
            isSeatSelected_4 = false, isSeatSelected_5 = false, isSeatSelected_6 = false, isSeatSelected_7 = false,
            isSeatSelected_8 = false, isSeatSelected_9 = false, isSeatSelected_10 = false, isSeatSelected_11 = false,
            isSeatSelected_12 = false, isSeatSelected_13 = false, isSeatSelected_14 = false, isSeatSelected_15 = false,
            isSeatSelected_16 = false, isSeatSelected_17 = false;

    /**
     * Set only by setExcludedSeatsInt. For a seat that is not available, it decides whether the
     * toast says the seat is distanced or already booked.
     */
    private boolean isSeatExcluded_1 = false, isSeatExcluded_2 = false, isSeatExcluded_3 = false,
            isSeatExcluded_4 = false, isSeatExcluded_5 = false, isSeatExcluded_6 = false, isSeatExcluded_7 = false,
            isSeatExcluded_8 = false, isSeatExcluded_9 = false, isSeatExcluded_10 = false, isSeatExcluded_11 = false,
            isSeatExcluded_12 = false, isSeatExcluded_13 = false, isSeatExcluded_14 = false, isSeatExcluded_15 = false,
            isSeatExcluded_16 = false, isSeatExcluded_17 = false;

    /**
     * The number of seats that must be picked, parsed from the stored adult and child count in
     * setupUI. It caps selectedSeatsUX and is the value that seat_selected has to equal before the
     * proceed button continues.
     */
    private int total_seats_selected;
    /**
     * A running count of picked seats. selectSeatUX adds one and both release methods subtract
     * one. When a full list has its oldest pick replaced, the two changes cancel out and the count
     * stays the same.
     */
    private int seat_selected = 0;
    /**
     * Parsed in onCreate from JSON strings in the intent, and passed on as text by String.valueOf.
     * If parsing fails the field stays null, and the literal text "null" is forwarded in its
     * place.
     */
    private JSONArray terminalsArrayTransitDepartures, terminalsArrayTransitReturn;
    private PreferenceHelper preferenceHelper;
    /**
     * The request code used when the login screen is started for a result. onActivityResult
     * continues only for this code.
     */
    static final int LOGIN_REQUEST = 10;

    /**
     * Both are read from the intent. isHasTransit makes setData call setTransitData and sends the
     * proceed button to the transit selection screen.
     */
    private boolean isHasTransit = false, isInternational = false;
    /**
     * The details of the trip whose id is saved in preferences. It stays null if loading throws in
     * onCreate, and then the proceed button closes the screen.
     */
    private BusDetailsModel busDetailsModel;
    /**
     * Public and static, so other screens can set it before this one opens. The proceed button
     * copies it into the static field of the next transit or return screen.
     */
    public static JSONArray obj_array_return;

    /**
     * Available and excluded seat numbers taken from busDetailsModel. If loading fails both stay
     * null, setSeats paints nothing, and every seat stays unavailable.
     */
    private List<Integer> availableSeatsInt;
    private List<Integer> excludedSeatsInt;

    private SeatLoaders seatLoaders;

    /**
     * Chosen in onCreate from the app-wide night mode. It decides whether the unbooked seat images
     * and backgrounds use the night or the day resources.
     */
    private boolean isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, so that the layout
        // inflates with the day or night styles. Setting it later would not restyle views that are
        // already inflated.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_seventeen_activity);
        preferenceHelper = PreferenceHelper.getInstance(this);
        seatLoaders = new SeatLoaders(this);
        activity = this;
        dataManager = new AppDbManager(activity);
        selectedSeatsUX.clear();

        Intent intent = getIntent();
        // Both flags are read as serializable Boolean extras and unboxed into primitive fields, so
        // the caller has to supply them.
        isHasTransit = (Boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) intent.getSerializableExtra("isInternational");
        // These strings carry JSON array text. A parse failure only prints the stack trace and
        // leaves the matching field null.
        String transit_departure = intent.getStringExtra("terminalsArrayTransitDepartures");
        String transit_return = intent.getStringExtra("terminalsArrayTransitReturn");
        try {
            terminalsArrayTransitDepartures = new JSONArray(transit_departure);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            terminalsArrayTransitReturn = new JSONArray(transit_return);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            // Loads the details for the trip id saved in preferences. Any exception, including one
            // from a null model's getters, is printed and logged to Crashlytics, and the seat
            // lists stay null.
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
            availableSeatsInt = busDetailsModel.getAvailableSeats();
            excludedSeatsInt = busDetailsModel.getActualExcludedSeats();
        } catch (Exception exception) {
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " busDetailsModel is null ");
        }

        // Its background step does no work, so the task only defers setupUI to onPostExecute on
        // the main thread. That runs after onCreate returns, inside a try that closes the screen
        // on failure.
        new GetRequestedForums("").execute();

    }

    /**
     * Binds the toolbar, header, seat and button views, wires their listeners, reads the required
     * seat count, and then calls setData and setDayNightMode. It needs the content view set by
     * onCreate and runs only from GetRequestedForums.onPostExecute.
     */
    private void setupUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(false);
        // The up arrow enabled here is handled in onOptionsItemSelected, which treats it as a back
        // press.
        ab.setDisplayHomeAsUpEnabled(true);

        // These header views and layouts feed the collapse handling in onOffsetChanged, which
        // toggles toolbarHeaderView as the app bar scrolls.
        toolbarHeaderView = (HeaderView) findViewById(R.id.toolbar_header_view);
        floatHeaderView = (HeaderView) findViewById(R.id.float_header_view);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);

        pickup_state_full = (RobotoTextView) this.findViewById(R.id.pickup_state_full);
        pickup_terminal_full = (RobotoTextView) this.findViewById(R.id.pickup_terminal_full);
        tvTravelDate_full = (RobotoTextView) this.findViewById(R.id.tvTravelDate_full);
        destination_state_full = (RobotoTextView) this.findViewById(R.id.destination_state_full);
        destination_terminal_full = (RobotoTextView) this.findViewById(R.id.destination_terminal_full);
        tvTravelerNumber_full = (RobotoTextView) this.findViewById(R.id.tvTravelerNumber_full);

        pickup_state = (RobotoTextView) this.findViewById(R.id.pickup_state);
        tvTravelDate = (RobotoTextView) this.findViewById(R.id.tvTravelDate);
        destination_state = (RobotoTextView) this.findViewById(R.id.destination_state);
        tvTravelerNumber = (RobotoTextView) this.findViewById(R.id.tvTravelerNumber);

        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);

        llBusIcon = findViewById(R.id.llBusIcon);

        img_seat_booked_description = findViewById(R.id.img_seat_booked_description);

        bus_selected_seats_tv = (RobotoRegularTextView) this.findViewById(R.id.bus_selected_seats_tv);

        button_proceed = (AppCompatButton) this.findViewById(R.id.button_proceed);
        button_proceed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Continues only when the picked count equals the required count. For example,
                // with 3 travellers and 2 seats picked, the toast reads "Please select 3 seats"
                // and nothing else happens.
                if (seat_selected == total_seats_selected) {
                    HashMap<String, String> hm = null;

                    // Walks the seventeen selected flags in seat order and adds one map per picked
                    // seat to selectedSeats. For picks made in the order 9 then 2, the result is 2
                    // then 9.
                    if (isSeatSelected_1) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "1");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_2) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "2");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_3) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "3");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_4) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "4");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_5) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "5");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_6) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "6");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_7) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "7");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_8) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "8");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_9) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "9");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_10) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "10");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_11) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "11");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_12) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "12");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_13) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "13");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_14) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "14");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_15) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "15");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_16) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "16");
                        selectedSeats.add(hm);
                    }
                    if (isSeatSelected_17) {
                        hm = new HashMap<String, String>();
                        hm.put("availableSeatNumber", "17");
                        selectedSeats.add(hm);
                    }

                    // selectedSeatsUX is created with the activity and never reassigned, so this
                    // test in effect checks whether bus details loaded. Without them the screen
                    // finishes and no booking details are saved.
                    if (selectedSeatsUX != null && busDetailsModel != null) {

                        // Index 0 of selectedSeatsUX is the oldest remaining pick, and it is saved
                        // as the main booker's seat. The departure time and the vehicle name come
                        // from the loaded bus details.
                        preferenceHelper.putLastBookingMainBookerSeatNumber(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
                        preferenceHelper.putLastBookingDepartureTime(busDetailsModel.getDepartureTime().trim());
                        preferenceHelper.putLastBookingBusType(busDetailsModel.getVehicleName().trim());

                        // A stored trip type of "0" leads to the transit screen or to passenger
                        // details. Any other value leads to the transit screen or to the return
                        // bus screen. In both branches isHasTransit takes priority.
                        if (preferenceHelper.getTripType().equalsIgnoreCase("0")) {
                            if (isHasTransit) {
                                // The seat list and the return data travel through static fields
                                // of the target activity instead of intent extras, so they have to
                                // be assigned before startActivity.
                                SelectBusTransitActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusTransitActivity.obj_array_return = obj_array_return;
                                Intent intent = new Intent(activity, SelectBusTransitActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                // The "" + String.valueOf form always produces text. A null array
                                // arrives as the string "null" rather than as a missing extra.
                                intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                                intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                                startActivity(intent);
                            } else {
                                // The user counts as logged in only if the stored mobile is
                                // non-null, non-empty and not the literal text "null" in any
                                // letter case. Otherwise the login dialog is shown and it decides
                                // the next screen.
                                if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && (!preferenceHelper.getLoginMobile().equalsIgnoreCase("null"))) {
                                    PassengersDetailsActivity.allSeats = selectedSeatsUX;
                                    Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                                    intent.putExtra("isHasTransit", isHasTransit);
                                    intent.putExtra("isInternational", isInternational);
                                    intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                                    intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                                    startActivity(intent);
                                } else {
                                    showUserLoginWindow();
                                }
                            }
                        } else {
                            if (isHasTransit) {
                                SelectBusTransitActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusTransitActivity.obj_array_return = obj_array_return;
                                Intent intent = new Intent(activity, SelectBusTransitActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                                intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                                startActivity(intent);
                            } else {
                                // Without transit, a trip whose type is not "0" goes on to choose
                                // the return bus, and it carries the departure seats in the static
                                // allSeatsDeparture.
                                SelectBusReturnActivity.allSeatsDeparture = selectedSeatsUX;
                                SelectBusReturnActivity.obj_array_return = obj_array_return;
                                Intent intent = new Intent(activity, SelectBusReturnActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                                intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                                startActivity(intent);
                            }
                        }

                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The seventeen seat layouts and images are looked up by id. The setSeats,
        // setExcludedSeatsInt and selection methods that run later all depend on these views being
        // bound first.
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
        bus_ll_15 = (LinearLayout) findViewById(R.id.bus_ll_15);
        bus_ll_16 = (LinearLayout) findViewById(R.id.bus_ll_16);
        bus_ll_17 = (LinearLayout) findViewById(R.id.bus_ll_17);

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
        bus_image_15 = (ImageView) findViewById(R.id.bus_image_15);
        bus_image_16 = (ImageView) findViewById(R.id.bus_image_16);
        bus_image_17 = (ImageView) findViewById(R.id.bus_image_17);

        // parseInt throws on a count that is not an integer. That exception escapes setupUI and is
        // caught in onPostExecute, which shows a message and closes the screen.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        // Every seat layout shares this activity as its listener, and onClick tells them apart by
        // view id.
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
        bus_ll_15.setOnClickListener(this);
        bus_ll_16.setOnClickListener(this);
        bus_ll_17.setOnClickListener(this);

        collapsingToolbarLayout.setTitle("");
        // Registers onOffsetChanged, which shows the toolbar header only when the app bar is fully
        // collapsed.
        appBarLayout.addOnOffsetChangedListener(this);

        // Set related data
        setData();

        // Runs after setData, so the background and the legend image match the theme chosen in
        // onCreate.
        setDayNightMode();

    }

    /**
     * Splits the stored terminal text at the first "-" into state and terminal. Failing that, it
     * splits at the first "=" and trims the terminal. For example, "A-B" gives state "A" and
     * terminal "B", and "A= B" gives "A" and "B". The "-" parts are not trimmed, so "A - B" gives
     * "A " and " B".
     */
    private void setData() {
        // The stored values are trimmed before splitting, so leading and trailing spaces never
        // reach the state or terminal parts.
        String pick_up = preferenceHelper.getPick_up_terminal().trim();
        String destination = preferenceHelper.getDestination_Terminal().trim();
        String travel_date = preferenceHelper.getTravel_Date().trim();

        // A "-" is searched for before "=", so "A-B=C" splits at the dash into state "A" and
        // terminal "B=C". A value that starts with "-", such as "-B", gives an empty state, and
        // the unsplit text is shown instead.
        int index_of_dash = pick_up.indexOf("-");
        if (index_of_dash != -1) {
            state_pick_up = pick_up.substring(0, index_of_dash);
            terminal_pick_up = pick_up.substring(index_of_dash + 1);
        } else {
            index_of_dash = pick_up.indexOf("=");
            if (index_of_dash != -1) {
                state_pick_up = pick_up.substring(0, index_of_dash);
                terminal_pick_up = pick_up.substring(index_of_dash + 1).trim();
            }
        }


        int index_of_dash_two = destination.indexOf("-");
        if (index_of_dash_two != -1) {
            state_destination = destination.substring(0, index_of_dash_two);
            terminal_destination = destination.substring(index_of_dash_two + 1);
        } else {
            index_of_dash_two = destination.indexOf("=");
            if (index_of_dash_two != -1) {
                state_destination = destination.substring(0, index_of_dash_two);
                terminal_destination = destination.substring(index_of_dash_two + 1).trim();
            }
        }

        // When no separator is found, the state stays empty. Both state views then show the full
        // stored text, and the terminal view keeps its layout visibility because it is not made
        // visible here.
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

        // When travel_date_trim is empty, both date views show the stored travel date exactly as
        // saved.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Date());
        }

        // Shows the stored count, a space, and the stored traveller text. For example, a count of
        // "2" gives "2 " followed by that text.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        // Available seats are marked first, then excluded seats override them. In the reverse
        // order, an excluded seat that also appears in the available list would end up selectable
        // again.
        setSeats();

        // Exclusions apply only when the social distancing preference is on. Otherwise the
        // excluded list is ignored and those seats follow the available list alone.
        if (preferenceHelper.getIsSocialDistancing()) {
            setExcludedSeatsInt();
        }

        // Transit trips replace the header that was just built with the route name from bus
        // details.
        if (isHasTransit) {
            setTransitData();
        }

    }

    /**
     * Picks the seat-map background and the legend image for the current theme. The legend uses
     * the same unbooked icon as a free seat, so the two match.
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
     * For a transit trip, fills the header from the bus route name split at "==>", shows the
     * departure date without the year, and swaps the state views for the terminal views. When the
     * route name has no arrow, it falls back to the regular setData header.
     */
    private void setTransitData() {
        if (busDetailsModel != null) {
            String routeName = busDetailsModel.getRouteName();

            // Hide the state views, show the terminal views
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);

            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            // The departure date from bus details replaces the stored travel date on both date
            // views.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            String route_pick_up, route_destination;

            // The arrow is three characters long, so +3 starts the destination just after it. "P
            // (T1)==>D (T2)" gives "P (T1)" and "D (T2)". Nothing is trimmed, so "P ==> D" gives
            // "P " and " D".
            int index_of_seta = routeName.indexOf("==>");
            if (index_of_seta != -1) {
                route_pick_up = routeName.substring(0, index_of_seta);
                route_destination = routeName.substring(index_of_seta + 3);

                pickup_state_full.setText(route_pick_up);
                pickup_terminal_full.setText(route_pick_up);
                destination_state_full.setText(route_destination);
                destination_terminal_full.setText(route_destination);

                pickup_state.setText(route_pick_up);
                destination_state.setText(route_destination);


                // The short state views show only the text before the first "(", so "P (T1)"
                // becomes "P ", trailing space included. Without a bracket they keep the full
                // route part set above.
                int index_of_bracket = route_pick_up.indexOf("(");
                if (index_of_bracket != -1) {
                    String route_state_pick_up = route_pick_up.substring(0, index_of_bracket);

                    pickup_state.setText(route_state_pick_up);
                }

                int index_of_bracket_two = route_destination.indexOf("(");
                if (index_of_bracket_two != -1) {
                    String route_state_destination = route_destination.substring(0, index_of_bracket_two);

                    destination_state.setText(route_state_destination);
                }
            } else {
                // With no arrow in the route name, the state views are shown again and setData is
                // rerun with isHasTransit cleared, so that it does not call back into this method.
                // The flag is then restored. The rerun also repaints the seats and replaces the
                // date with the stored travel date.
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
                isHasTransit = false;
                setData();
                isHasTransit = true;
            }
        }

        // The traveller text is set here even when busDetailsModel is null, so the header count is
        // filled on every path.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

    }

    /**
     * Marks each number in availableSeatsInt as available and gives it the unbooked icon for the
     * current theme. Numbers outside 1 to 17 match no branch and are ignored. Seats that are not
     * listed keep their layout image and stay unavailable.
     */
    private void setSeats() {
        if (availableSeatsInt != null && availableSeatsInt.size() > 0) {
            for (Integer availableSeat : availableSeatsInt) {
                // Each number is compared as text against all seventeen branches, with no else. A
                // duplicate number only repeats the same assignment.
                String selectedSeat = String.valueOf(availableSeat);

                if (selectedSeat.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode) {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode) {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode) {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode) {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode) {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    if (isNightMode) {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("7")) {
                    isSeatAvailable_7 = true;
                    if (isNightMode) {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("8")) {
                    isSeatAvailable_8 = true;
                    if (isNightMode) {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("9")) {
                    isSeatAvailable_9 = true;
                    if (isNightMode) {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("10")) {
                    isSeatAvailable_10 = true;
                    if (isNightMode) {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("11")) {
                    isSeatAvailable_11 = true;
                    if (isNightMode) {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("12")) {
                    isSeatAvailable_12 = true;
                    if (isNightMode) {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("13")) {
                    isSeatAvailable_13 = true;
                    if (isNightMode) {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("14")) {
                    isSeatAvailable_14 = true;
                    if (isNightMode) {
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("15")) {
                    isSeatAvailable_15 = true;
                    if (isNightMode) {
                        bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_15.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("16")) {
                    isSeatAvailable_16 = true;
                    if (isNightMode) {
                        bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_16.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (selectedSeat.equalsIgnoreCase("17")) {
                    isSeatAvailable_17 = true;
                    if (isNightMode) {
                        bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_17.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
            }
        }
    }

    /**
     * Each excluded seat number loses its availability, is flagged as excluded and gets the
     * distanced icon. Numbers outside 1 to 17 match no case. A null or empty list changes nothing
     * and only writes a Crashlytics log line.
     */
    private void setExcludedSeatsInt() {
        if (excludedSeatsInt != null && (excludedSeatsInt.size() > 0)) {
            for (Integer excludedSeat : excludedSeatsInt) {
                int excluded = excludedSeat;

                switch (excluded) {
                    case 1:
                        isSeatAvailable_1 = false;
                        isSeatExcluded_1 = true;
                        bus_image_1.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 2:
                        isSeatAvailable_2 = false;
                        isSeatExcluded_2 = true;
                        bus_image_2.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 3:
                        isSeatAvailable_3 = false;
                        isSeatExcluded_3 = true;
                        bus_image_3.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 4:
                        isSeatAvailable_4 = false;
                        isSeatExcluded_4 = true;
                        bus_image_4.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 5:
                        isSeatAvailable_5 = false;
                        isSeatExcluded_5 = true;
                        bus_image_5.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 6:
                        isSeatAvailable_6 = false;
                        isSeatExcluded_6 = true;
                        bus_image_6.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 7:
                        isSeatAvailable_7 = false;
                        isSeatExcluded_7 = true;
                        bus_image_7.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 8:
                        isSeatAvailable_8 = false;
                        isSeatExcluded_8 = true;
                        bus_image_8.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 9:
                        isSeatAvailable_9 = false;
                        isSeatExcluded_9 = true;
                        bus_image_9.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 10:
                        isSeatAvailable_10 = false;
                        isSeatExcluded_10 = true;
                        bus_image_10.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 11:
                        isSeatAvailable_11 = false;
                        isSeatExcluded_11 = true;
                        bus_image_11.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 12:
                        isSeatAvailable_12 = false;
                        isSeatExcluded_12 = true;
                        bus_image_12.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 13:
                        isSeatAvailable_13 = false;
                        isSeatExcluded_13 = true;
                        bus_image_13.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 14:
                        isSeatAvailable_14 = false;
                        isSeatExcluded_14 = true;
                        bus_image_14.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 15:
                        isSeatAvailable_15 = false;
                        isSeatExcluded_15 = true;
                        bus_image_15.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 16:
                        isSeatAvailable_16 = false;
                        isSeatExcluded_16 = true;
                        bus_image_16.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;
                    case 17:
                        isSeatAvailable_17 = false;
                        isSeatExcluded_17 = true;
                        bus_image_17.setImageResource(R.drawable.ic_seats_social_distanced);
                        break;

                }
            }
        } else {
            FirebaseCrashlytics.getInstance().log(TAG + " excluded seats is null: " + excludedSeatsInt);
        }
    }

    /**
     * Marks the tapped seat as picked and records it in selectedSeatsUX. While the list holds
     * fewer entries than total_seats_selected the seat is appended. Once it is full, the entry at
     * index 0 is released and removed, and the new seat is appended. For example, with 2 seats
     * required and picks 3 then 5, the list is [3, 5]. Picking 8 releases seat 3 and gives [5, 8].
     * Picking 9 then releases 5 and gives [8, 9], so the oldest pick is always the one released.
     */
    private void selectSeatUX(String selectedSeat) {
        // The count goes up before the list is checked. On the replace path, unSelectSeatUX2 takes
        // it back down, so a full selection keeps seat_selected equal to total_seats_selected.
        seat_selected++;

        // The branches are chained with else-if, so at most one seat image and one flag change per
        // call. A number outside 1 to 17 changes none, but it is still counted and added to the
        // list.
        if (selectedSeat.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("15")) {
            bus_image_15.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_15 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("16")) {
            bus_image_16.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_16 = true;
        }
        else if (selectedSeat.equalsIgnoreCase("17")) {
            bus_image_17.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_17 = true;
        }

        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("selectedSeatsUX", selectedSeat);
            selectedSeatsUX.add(hm);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // All seats taken: the oldest selection is replaced by the new one
            String previousToReplace = selectedSeatsUX.get(0).get("selectedSeatsUX");
            // unSelectSeatUX2 is used here rather than unSelectSeatUX because it leaves the list
            // untouched. The remove(0) and add below swap the entry, so the list size stays equal
            // to total_seats_selected. The decrement inside it cancels the increment at the top of
            // this method, so seat_selected also stays at the required count.
            unSelectSeatUX2(previousToReplace);
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("selectedSeatsUX", selectedSeat);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(hm);
        }

    }

    /**
     * Releases a picked seat. It lowers the count, restores the unbooked icon for the current
     * theme, clears the seat's flag and removes the seat from selectedSeatsUX wherever it sits, so
     * later picks shift forward. For example, releasing 5 from [3, 5, 8] gives [3, 8], and seat 3
     * is still the next to be replaced.
     */
    private void unSelectSeatUX(String selectedSeat) {
        seat_selected--;

        // Logs the count after the decrement, to help trace selection totals while debugging.
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (selectedSeat.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_1 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_2 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_3 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_4 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_5 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_6 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_7 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_8 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_9 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_10 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_11 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_12 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_13 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_14 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("15")) {
            if (isNightMode) {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_15 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("16")) {
            bus_image_16.setImageResource(R.mipmap.seat_unbooked);

            if (isNightMode) {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_16 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("17")) {
            if (isNightMode) {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_17 = false;
        }

        // Remove seat from array
        for (int index = 0; index < selectedSeatsUX.size(); index++) {
            if (selectedSeatsUX.get(index).get("selectedSeatsUX").trim()
                    .equalsIgnoreCase(selectedSeat)) {
                selectedSeatsUX.remove(index);
            }
        }
    }

    /**
     * Resets a seat just as unSelectSeatUX does but does not touch selectedSeatsUX. Its only
     * caller is selectSeatUX, which swaps the oldest list entry itself right after this call.
     */
    private void unSelectSeatUX2(String selectedSeat) {
        seat_selected--;

        if (selectedSeat.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_1 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_2 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_3 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_4 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_5 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_6 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_7 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_8 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_9 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_10 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_11 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_12 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_13 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_14 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("15")) {
            if (isNightMode) {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_15 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("16")) {
            if (isNightMode) {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_16 = false;
        }
        else if (selectedSeat.equalsIgnoreCase("17")) {
            if (isNightMode) {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked);
            }

            isSeatSelected_17 = false;
        }

    }

    /**
     * Receives copies of one seat's three flags, so it changes nothing by itself, and the state
     * changes happen inside the select and release methods through the seat number. An available
     * seat is picked or released. An unavailable one gets a toast, and the excluded check comes
     * first so distanced seats get their own message.
     */
    private void determineSeatAvailability(boolean isSeatSelectedAvailable, boolean isSeatSelected_, boolean isSeatExcluded_, String seatNumber) {
        if (isSeatSelectedAvailable) {
            if (!isSeatSelected_) {
                selectSeatUX(seatNumber);
            } else {
                unSelectSeatUX(seatNumber);
            }
        } else if (isSeatExcluded_){
            Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Maps the tapped layout's id to that seat's flags and number. A click from any other view
     * matches no case and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bus_ll_1:
                determineSeatAvailability(isSeatAvailable_1, isSeatSelected_1, isSeatExcluded_1, "1");
                break;
            case R.id.bus_ll_2:
                determineSeatAvailability(isSeatAvailable_2, isSeatSelected_2, isSeatExcluded_2, "2");
                break;
            case R.id.bus_ll_3:
                determineSeatAvailability(isSeatAvailable_3, isSeatSelected_3, isSeatExcluded_3, "3");
                break;
            case R.id.bus_ll_4:
                determineSeatAvailability(isSeatAvailable_4, isSeatSelected_4, isSeatExcluded_4, "4");
                break;
            case R.id.bus_ll_5:
                determineSeatAvailability(isSeatAvailable_5, isSeatSelected_5, isSeatExcluded_5, "5");
                break;
            case R.id.bus_ll_6:
                determineSeatAvailability(isSeatAvailable_6, isSeatSelected_6, isSeatExcluded_6, "6");
                break;
            case R.id.bus_ll_7:
                determineSeatAvailability(isSeatAvailable_7, isSeatSelected_7, isSeatExcluded_7, "7");
                break;
            case R.id.bus_ll_8:
                determineSeatAvailability(isSeatAvailable_8, isSeatSelected_8, isSeatExcluded_8, "8");
                break;
            case R.id.bus_ll_9:
                determineSeatAvailability(isSeatAvailable_9, isSeatSelected_9, isSeatExcluded_9, "9");
                break;
            case R.id.bus_ll_10:
                determineSeatAvailability(isSeatAvailable_10, isSeatSelected_10, isSeatExcluded_10, "10");
                break;
            case R.id.bus_ll_11:
                determineSeatAvailability(isSeatAvailable_11, isSeatSelected_11, isSeatExcluded_11, "11");
                break;
            case R.id.bus_ll_12:
                determineSeatAvailability(isSeatAvailable_12, isSeatSelected_12, isSeatExcluded_12, "12");
                break;
            case R.id.bus_ll_13:
                determineSeatAvailability(isSeatAvailable_13, isSeatSelected_13, isSeatExcluded_13, "13");
                break;
            case R.id.bus_ll_14:
                determineSeatAvailability(isSeatAvailable_14, isSeatSelected_14, isSeatExcluded_14, "14");
                break;
            case R.id.bus_ll_15:
                determineSeatAvailability(isSeatAvailable_15, isSeatSelected_15, isSeatExcluded_15, "15");
                break;
            case R.id.bus_ll_16:
                determineSeatAvailability(isSeatAvailable_16, isSeatSelected_16, isSeatExcluded_16, "16");
                break;
            case R.id.bus_ll_17:
                determineSeatAvailability(isSeatAvailable_17, isSeatSelected_17, isSeatExcluded_17, "17");
                break;
        }
    }

    /**
     * The background step returns an empty string, never null, so onPostExecute always calls
     * setupUI. Any exception thrown there is printed, a message is shown and the screen closes.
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
            if (result != null) {
                try {
                    // The whole UI setup runs inside this try. If a step throws, such as parsing
                    // the seat count, the screen shows a message and closes, and views bound
                    // before the failure are simply dropped.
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
     * The up arrow behaves like the back button. The superclass handler still runs afterwards, and
     * its result is returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The percentage measures how far the bar has collapsed, from 0 fully expanded to 1 fully
        // collapsed. With a range of 300, an offset of -300 gives 1 and shows the header, while
        // -150 gives 0.5 and hides it. A range of 0 gives NaN, which fails both tests, so nothing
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

    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Each run of digits is reformatted separately with the default locale's NumberFormat, and
     * anything between the runs, and the digits after a decimal point, is copied as is. For
     * example, "1234.05" becomes "1,234" + "." + "05" = "1,234.05" in an en-US locale.
     */
    public String formatNumbers(String val) {

        String regex = "(?<![.\\d])\\d+"; //one or more digits, not after a decimal point
        Pattern pt = Pattern.compile(regex);
        Matcher mt = pt.matcher(val);

        // Uses the default locale's NumberFormat, so grouping separators follow the device
        // language. For example, "1234" becomes "1,234" in an en-US locale.
        NumberFormat nf = NumberFormat.getInstance();

        //loop while the matcher finds a match
        //get the matched substring and pass it into the format() method
        //and the use appendReplacement() method to build the result StringBuffer
        StringBuffer sb = new StringBuffer();
        while (mt.find()) {
            // Each matched run is parsed as a double before formatting, so a run with more digits
            // than a double holds exactly is rounded. A value in exponent form such as "1.0E7"
            // keeps its digits apart: only "1" and "7" are matched.
            mt.appendReplacement(sb, nf.format(Double.parseDouble(mt.group())));
        }

        // append the text after the last match and return the result
        return mt.appendTail(sb).toString();

    }

    /**
     * Shows a dialog that cannot be dismissed by back or outside taps and states how much the user
     * saves by logging in. Yes opens the login screen for a result, and No goes straight to
     * passenger details with the current picks. Either button dismisses the dialog.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Bus details are loaded again for the saved trip id, so the fares read below come from a
        // fresh lookup rather than from the copy made in onCreate.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());

        RobotoTextView tv_discount_amount = dialog.findViewById(R.id.tv_discount_amount);

        AppCompatButton btnLoginYes = dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = dialog.findViewById(R.id.btnLoginNo);

        // Each fare is turned into text and parsed back into a double. Text that is not a number
        // makes parseDouble throw NumberFormatException, and the outer catch then shows the
        // generic login message without an amount.
        String FarePrice = String.valueOf(busDetailsModel.getFarePrice());
        String ChildFare = String.valueOf(busDetailsModel.getChildFare());
        String AppFare = String.valueOf(busDetailsModel.getAppFare());
        String Currency = busDetailsModel.getCurrency();

        double farePrice;
        double loggedInFarePrice;
        double childFarePrice;
        double total_terminal_price;

        double adult_terminal_price;
        double adult_loggedin_price;

        double child_terminal_price;
        double child_loggedin_price;

        try {

            farePrice = Double.parseDouble(FarePrice);
            loggedInFarePrice = Double.parseDouble(AppFare);
            childFarePrice = Double.parseDouble(ChildFare);
            // This starts out holding the total traveller count. The multiplication further down
            // turns it into the base fare times that count.
            total_terminal_price = Double.parseDouble(preferenceHelper.getAdult_Child_Count());

            adult_terminal_price = Double.parseDouble(preferenceHelper.getAdult_Count());
            // Despite the variable names, these hold the base fare times the adult count and the
            // base fare times the child count, and the discount lines below start from them.
            adult_loggedin_price = farePrice * adult_terminal_price;

            child_terminal_price = Double.parseDouble(preferenceHelper.getChild_Count());
            child_loggedin_price = farePrice * child_terminal_price;

            total_terminal_price = farePrice * total_terminal_price;
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);

            // Each group's discount is its count times the base fare, minus its count times the
            // group's own fare. With a base fare of 5000, an app fare of 4500 and 2 adults, the
            // adult discount is 10000 minus 9000, which is 1000. One child at a child fare of 4000
            // adds 5000 minus 4000, so the total is 2000.
            double adult_discount = adult_loggedin_price - adult_terminal_price * loggedInFarePrice;
            AppLog.Log("TAG", "Adult Discount :" + adult_discount);

            double child_discount =  child_loggedin_price - child_terminal_price * childFarePrice;
            AppLog.Log("TAG", "Child Discount :" + child_discount);

            double discount_amount =  adult_discount + child_discount;

            // Round to two decimal places
            long discount = Math.round(discount_amount * 100);
            double final_discount = (double) discount;
            final_discount = final_discount / 100;
            try {
                // The double is turned into text first, so a discount of 2000 arrives as "2000.0"
                // and is shown as "2,000.0" in an en-US locale, after the currency and a space. If
                // formatting throws, the message without an amount is used.
                tv_discount_amount.setText("Login to enjoy a discount of " + Currency + " " + formatNumbers("" + final_discount));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                tv_discount_amount.setText("Login to enjoy discount");
            }

        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is started for a result and the dialog is closed straight away.
                // onActivityResult decides whether to move on when the login screen returns.
                Intent intent = new Intent(activity, StartActivity.class);
                SelectSeatsSeventeenActivity.this.startActivityForResult(intent, LOGIN_REQUEST);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });

        btnLoginNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining login follows the same route as a logged-in user: the seat list goes
                // into the static field, and the same four extras are sent to passenger details.
                PassengersDetailsActivity.allSeats = selectedSeatsUX;
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
                intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
                activity.startActivity(intent);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the login screen started with LOGIN_REQUEST continues to
        // passenger details. A cancelled login or any other request code leaves the user on this
        // screen with the picks intact.
        if (requestCode == LOGIN_REQUEST && resultCode == RESULT_OK) {

            PassengersDetailsActivity.allSeats = selectedSeatsUX;
            Intent intent = new Intent(activity, PassengersDetailsActivity.class);
            intent.putExtra("isHasTransit", isHasTransit);
            intent.putExtra("isInternational", isInternational);
            intent.putExtra("terminalsArrayTransitDepartures", "" + String.valueOf(terminalsArrayTransitDepartures));
            intent.putExtra("terminalsArrayTransitReturn", "" + String.valueOf(terminalsArrayTransitReturn));
            activity.startActivity(intent);

        }
    }
}
