/*
 * Shows a 17-seat bus layout for one leg of a trip, lets the user pick as many seats as there are
 * travellers, and forwards the picks to the next booking screen. onCreate sets the theme, reads
 * the intent flags and bus details, then starts GetRequestedForums, which reads the available
 * seats from the local database off the main thread. Only its onPostExecute calls setupUI, so
 * views, listeners and header text exist only after that load. Seat taps go through selectSeatUX,
 * unSelectSeatUX and unSelectSeatUX2, which keep the per-seat flags, the seat_selected counter and
 * the tap-ordered selectedSeatsUX list in step. Seat lists reach the next screen through public
 * static fields of the target activities, set just before each startActivity.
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
import android.widget.TextView;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * The class is its own AppBarLayout offset listener. setupUI registers it, and from then on
 * onOffsetChanged runs on every scroll of the collapsing header to decide whether the small
 * toolbar header is shown.
 */
public class SelectSeatsSeventeenTransitActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Set in onCreate to this activity. It is the Context for toasts, intents, the database
     * manager and the login dialog, including inside the listeners and the background task's
     * callbacks.
     */
    Context activity;
    /**
     * Passed to startActivityForResult by the login dialog's Yes button and matched in
     * onActivityResult. Any other request code falls through to the default branch and does
     * nothing there.
     */
    static final int LOGIN_REQUEST = 10;  // The request code
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    Toolbar toolbar;
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    private PreferenceHelper preferenceHelper;
    private AppDbManager dataManager;
    /**
     * Starts false, so the first onOffsetChanged call with the header not fully collapsed hides
     * the toolbar header and flips this to true. It flips back each time the visibility actually
     * changes, which keeps repeated scroll events from setting the same visibility again.
     */
    private boolean isHideToolbarView = false;
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_terminal_full, tvTravelerNumber_full, destination_state_full, pickup_state;
    private RobotoTextView tvTravelDate, destination_state, tvTravelerNumber;
    /**
     * These four strings are split out of the terminal preferences by setData. setTransitData
     * reads the state fields through "this" because it declares locals with the same names.
     */
    private String state_pick_up = "";
    private String terminal_pick_up = "";
    private String state_destination = "";
    private String terminal_destination = "";
    private String travel_date_trim = "";
    private LinearLayout llBusIcon;
    private RobotoRegularTextView bus_selected_seats_tv;
    private AppCompatButton button_proceed;
    /**
     * Not assigned anywhere in this class. Whatever list it holds when Proceed or a login path
     * runs is handed to PassengersDetailsActivity or SelectBusReturnActivity as the departure
     * seats.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    /**
     * Rows read from the database by GetRequestedForums, each map holding an "availableSeatNumber"
     * string. setSeats reads these rows to mark which of the 17 seats can be picked. The list
     * stays empty until the background load finishes.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * Filled by the Proceed button with one "availableSeatNumber" entry for each true selection
     * flag. Entries follow seat-number order from 1 to 17, not the order of the taps.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    /**
     * Holds the current picks in tap order, each map keyed by "selectedSeatsUX". Slot 0 is the
     * oldest pick and is the one evicted when the cap is reached. This list, not selectedSeats, is
     * passed on as the transit seats.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();


    /**
     * Seat icons, where the number in each name is the seat number. An icon shows the unbooked
     * image once setSeats lists the seat as available, the selected image while it is picked, and
     * otherwise keeps its layout image.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9;
    private ImageView bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14, bus_image_15, bus_image_16, bus_image_17;

    /**
     * Tap targets for the seats, one per seat number. Each gets a click listener in setupUI that
     * reads the matching availability and selection flags.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9;
    private LinearLayout bus_ll_10, bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14, bus_ll_15, bus_ll_16, bus_ll_17;
    
    private List<Integer> availableSeatsInt = new ArrayList<Integer>();
    private List<Integer> excludedSeatsInt = Collections.emptyList();

    /**
     * Only setSeats sets these to true, and only for seat numbers present in allSeats. A seat
     * whose flag is still false answers a tap with the "seat booked" toast and can never be
     * selected.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false, isSeatAvailable_5 = false, isSeatAvailable_6 = false;
    private boolean isSeatAvailable_7 = false, isSeatAvailable_8 = false, isSeatAvailable_9 = false, isSeatAvailable_10 = false, isSeatAvailable_11 = false, isSeatAvailable_12 = false;
    private boolean isSeatAvailable_13 = false, isSeatAvailable_14 = false, isSeatAvailable_15 = false, isSeatAvailable_16 = false, isSeatAvailable_17 = false;

    /**
     * True while the seat is picked. selectSeatUX sets it, while unSelectSeatUX and
     * unSelectSeatUX2 clear it. The Proceed button scans all 17 of them to build selectedSeats.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false, isSeatSelected_5 = false, isSeatSelected_6 = false;
    private boolean isSeatSelected_7 = false, isSeatSelected_8 = false, isSeatSelected_9 = false, isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false;
    private boolean isSeatSelected_13 = false, isSeatSelected_14 = false, isSeatSelected_15 = false, isSeatSelected_16 = false, isSeatSelected_17 = false;

    /**
     * Number of seats the user must pick, parsed in setupUI from the stored adult-and-child count.
     * It caps the size of selectedSeatsUX and gates the Proceed button.
     */
    private int total_seats_selected;
    /**
     * Running count of picked seats. Each selection raises it and each unselection lowers it,
     * including the forced eviction inside selectSeatUX, so it moves in step with the size of
     * selectedSeatsUX.
     */
    private int seat_selected = 0;

    /**
     * Loaded in onCreate for the stored transit trip ID and reloaded by showUserLoginWindow. If
     * loading fails it stays null. setTransitData then skips its route work, and Proceed finishes
     * the activity instead of moving forward.
     */
    private BusDetailsModel busDetailsModel;
    private SeatLoaders seatLoaders;
    /**
     * Not assigned in this class. Proceed copies it onto SelectBusReturnActivity when the trip
     * type is not "0".
     */
    public static JSONArray obj_array_return;

    /**
     * Read from the intent and forwarded to the next screen. When true, setData also calls
     * setTransitData, which replaces the header with the bus route and departure date.
     */
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    private JSONArray array;
    AVLoadingIndicatorView avloadingIndicatorView;

    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    private ListView bus_list_view;
    private ImageView img_seat_booked_description;
    /**
     * Fixed once in onCreate from the app-wide night-mode setting. It picks the night or day seat
     * icons and bus background in every method below.
     */
    private boolean isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // layout and its views use the chosen style.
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
        // SeatLoaders and AppDbManager are both built here, before the background task starts,
        // because onCreate reads bus details through the first and doInBackground reads seats
        // through the second.
        seatLoaders = new SeatLoaders(this);
        activity = SelectSeatsSeventeenTransitActivity.this;
        dataManager = new AppDbManager(activity);
        selectedSeatsUX.clear();


        // read transit extras passed by the calling screen
        Intent parent_intent = getIntent();

        // Both flags arrive as Serializable extras, are cast to Boolean and are unboxed into the
        // fields. Every path that opens the next screen passes them on as intent extras.
        isHasTransit = (Boolean) parent_intent.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) parent_intent.getSerializableExtra("isInternational");
        String terminalsArrayTransitDepartures = parent_intent.getStringExtra("terminalsArrayTransitDepartures");
        String terminalsArrayTransitReturn = parent_intent.getStringExtra("terminalsArrayTransitReturn");

        // Bus details come from SeatLoaders, keyed by the stored transit trip ID. Any exception is
        // printed and swallowed, which leaves busDetailsModel null and availableSeatsInt at its
        // initial empty list.
        try {
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitTripId());
            availableSeatsInt = busDetailsModel.getAvailableSeats();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The UI is wired only after this task finishes, because setupUI and setSeats need
        // allSeats from the database. Until then the seat views and the Proceed button have no
        // listeners and the header shows the layout's text.
        new GetRequestedForums("").execute();

    }

    /**
     * Runs from GetRequestedForums.onPostExecute inside a try block. Any exception thrown here,
     * such as a traveller count that is not a number, ends in the "Unable to load seats" toast and
     * finish().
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
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        llBusIcon = findViewById(R.id.llBusIcon);
        img_seat_booked_description = findViewById(R.id.img_seat_booked_description);
        bus_selected_seats_tv = findViewById(R.id.bus_selected_seats_tv);
        button_proceed = findViewById(R.id.button_proceed);
        // Proceed continues only when the number of picked seats equals the traveller count.
        // Example: with 3 travellers and 2 seats picked, it shows "Please select 3 seats" and the
        // user stays on this screen.
        button_proceed.setOnClickListener(view -> {
            if (seat_selected == total_seats_selected) {

                // Each true flag adds one map to selectedSeats. The flags are checked from seat 1
                // up to seat 17, so selectedSeats comes out sorted by seat number.
                if (isSeatSelected_1) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "1");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_2) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "2");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_3) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "3");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_4) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "4");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_5) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "5");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_6) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "6");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_7) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "7");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_8) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "8");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_9) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "9");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_10) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "10");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_11) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "11");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_12) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "12");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_13) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "13");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_14) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "14");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_15) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "15");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_16) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "16");
                    selectedSeats.add(hashMap);
                }
                if (isSeatSelected_17) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("availableSeatNumber", "17");
                    selectedSeats.add(hashMap);
                }

                // When busDetailsModel is null, the screen closes instead of moving forward.
                if (selectedSeatsUX != null && busDetailsModel != null) {
                    // Trip type "0" goes straight to passenger details. Any other value opens the
                    // return-bus screen next, and that screen receives the departure seats, these
                    // transit seats and obj_array_return.
                    if (preferenceHelper.getTripType().equalsIgnoreCase("0")) {
                        // A login mobile counts as present only when it is non-null, non-empty and
                        // not the literal text "null". Otherwise the login dialog is shown,
                        // offering a discount before the user continues.
                        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                            // Seat lists are handed over by assigning static fields on the target
                            // class before startActivity. The target therefore reads them from
                            // those fields rather than from the intent, which carries only the two
                            // flags.
                            PassengersDetailsActivity.allSeats = allSeatsDeparture;
                            PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;
                            Intent i3 = new Intent(activity, PassengersDetailsActivity.class);
                            i3.putExtra("isHasTransit", isHasTransit);
                            i3.putExtra("isInternational", isInternational);
                            startActivity(i3);
                        } else {
                            showUserLoginWindow();
                        }
                    } else {
                        SelectBusReturnActivity.allSeatsDeparture = allSeatsDeparture;
                        SelectBusReturnActivity.allSeatsTransit = selectedSeatsUX;
                        SelectBusReturnActivity.obj_array_return = obj_array_return;
                        Intent i3 = new Intent(activity, SelectBusReturnActivity.class);
                        i3.putExtra("isHasTransit", isHasTransit);
                        i3.putExtra("isInternational", isInternational);
                        startActivity(i3);
                    }
                } else {
                    finish();
                }

            } else {
                // The message gives the full required count, not the number of seats still
                // missing.
                Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
            }
        });

        bus_ll_1 = findViewById(R.id.bus_ll_1);
        bus_ll_2 = findViewById(R.id.bus_ll_2);
        bus_ll_3 = findViewById(R.id.bus_ll_3);
        bus_ll_4 = findViewById(R.id.bus_ll_4);
        bus_ll_5 = findViewById(R.id.bus_ll_5);
        bus_ll_6 = findViewById(R.id.bus_ll_6);
        bus_ll_7 = findViewById(R.id.bus_ll_7);
        bus_ll_8 = findViewById(R.id.bus_ll_8);
        bus_ll_9 = findViewById(R.id.bus_ll_9);
        bus_ll_10 = findViewById(R.id.bus_ll_10);
        bus_ll_11 = findViewById(R.id.bus_ll_11);
        bus_ll_12 = findViewById(R.id.bus_ll_12);
        bus_ll_13 = findViewById(R.id.bus_ll_13);
        bus_ll_14 = findViewById(R.id.bus_ll_14);
        bus_ll_15 = findViewById(R.id.bus_ll_15);
        bus_ll_16 = findViewById(R.id.bus_ll_16);
        bus_ll_17 = findViewById(R.id.bus_ll_17);

        bus_image_1 = findViewById(R.id.bus_image_1);
        bus_image_2 = findViewById(R.id.bus_image_2);
        bus_image_3 = findViewById(R.id.bus_image_3);
        bus_image_4 = findViewById(R.id.bus_image_4);
        bus_image_5 = findViewById(R.id.bus_image_5);
        bus_image_6 = findViewById(R.id.bus_image_6);
        bus_image_7 = findViewById(R.id.bus_image_7);
        bus_image_8 = findViewById(R.id.bus_image_8);
        bus_image_9 = findViewById(R.id.bus_image_9);
        bus_image_10 = findViewById(R.id.bus_image_10);
        bus_image_11 = findViewById(R.id.bus_image_11);
        bus_image_12 = findViewById(R.id.bus_image_12);
        bus_image_13 = findViewById(R.id.bus_image_13);
        bus_image_14 = findViewById(R.id.bus_image_14);
        bus_image_15 = findViewById(R.id.bus_image_15);
        bus_image_16 = findViewById(R.id.bus_image_16);
        bus_image_17 = findViewById(R.id.bus_image_17);

        // The count is parsed before the seat listeners and setSeats run. A stored count that is
        // not an integer throws here, and onPostExecute catches the exception.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());


        // Every seat listener follows the same rule. An available seat toggles between
        // selectSeatUX and unSelectSeatUX according to its selected flag, and an unavailable seat
        // only shows a toast. Seats 1 and 2 use lambdas and the rest use anonymous classes, with
        // identical behaviour.
        bus_ll_1.setOnClickListener(view -> {
            if (isSeatAvailable_1) {
                if (!isSeatSelected_1) {
                    selectSeatUX("1");
                } else {
                    unSelectSeatUX("1");
                }

            } else {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        });
        bus_ll_2.setOnClickListener(view -> {
            if (isSeatAvailable_2) {
                if (!isSeatSelected_2) {
                    selectSeatUX("2");
                } else {
                    unSelectSeatUX("2");
                }

            } else {
                Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
            }
        });
        bus_ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_3) {
                    if (!isSeatSelected_3) {
                        selectSeatUX("3");
                    } else {
                        unSelectSeatUX("3");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_4) {
                    if (!isSeatSelected_4) {
                        selectSeatUX("4");
                    } else {
                        unSelectSeatUX("4");
                    }
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }

            }
        });
        bus_ll_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_5) {
                    if (!isSeatSelected_5) {
                        selectSeatUX("5");
                    } else {
                        unSelectSeatUX("5");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_6) {
                    if (!isSeatSelected_6) {
                        selectSeatUX("6");
                    } else {
                        unSelectSeatUX("6");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_7) {
                    if (!isSeatSelected_7) {
                        selectSeatUX("7");
                    } else {
                        unSelectSeatUX("7");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_8) {
                    if (!isSeatSelected_8) {
                        selectSeatUX("8");
                    } else {
                        unSelectSeatUX("8");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_9) {
                    if (!isSeatSelected_9) {
                        selectSeatUX("9");
                    } else {
                        unSelectSeatUX("9");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_10) {
                    if (!isSeatSelected_10) {
                        selectSeatUX("10");
                    } else {
                        unSelectSeatUX("10");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_11) {
                    if (!isSeatSelected_11) {
                        selectSeatUX("11");
                    } else {
                        unSelectSeatUX("11");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_12) {
                    if (!isSeatSelected_12) {
                        selectSeatUX("12");
                    } else {
                        unSelectSeatUX("12");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_13) {
                    if (!isSeatSelected_13) {
                        selectSeatUX("13");
                    } else {
                        unSelectSeatUX("13");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_14) {
                    if (!isSeatSelected_14) {
                        selectSeatUX("14");
                    } else {
                        unSelectSeatUX("14");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_15) {
                    if (!isSeatSelected_15) {
                        selectSeatUX("15");
                    } else {
                        unSelectSeatUX("15");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_16) {
                    if (!isSeatSelected_16) {
                        selectSeatUX("16");
                    } else {
                        unSelectSeatUX("16");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });

        bus_ll_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_17) {
                    if (!isSeatSelected_17) {
                        selectSeatUX("17");
                    } else {
                        unSelectSeatUX("17");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });


        // The collapsing title is set to an empty string, so the header views carry all of the
        // visible route text.
        collapsingToolbarLayout.setTitle("");
        // From this point on, onOffsetChanged controls whether the toolbar header is visible.
        appBarLayout.addOnOffsetChangedListener(this);

        // setData runs after all seat views have been found, because it calls setSeats, which sets
        // their icons. setDayNightMode then sets the bus background and the legend icon.
        setData();
        setDayNightMode();
    }

    /**
     * Only the bus background and the legend image depend on the mode here. Individual seat icons
     * are chosen in setSeats and in the two unselect methods.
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
     * Fills the header from stored preferences and marks the available seats. When isHasTransit is
     * true, it then lets setTransitData overwrite the header with route details.
     */
    private void setData() {
        String destination_terminal = preferenceHelper.getDestination_Terminal().trim();
        String pick_up_terminal = preferenceHelper.getPick_up_terminal().trim();
        String travel_date = preferenceHelper.getTravel_Return_Date().trim();

        // Terminal preferences are "state-terminal" or "state= terminal". Only the first separator
        // counts. "S-T-U" gives state "S" and terminal "T-U". The "=" form trims the terminal,
        // so "S= T" gives "S" and "T". The destination preference fills the pickup fields here,
        // and the pickup preference fills the destination fields below.
        int strt_index = destination_terminal.indexOf("-");
        if (strt_index != -1) {
            state_pick_up = destination_terminal.substring(0, strt_index);
            terminal_pick_up = destination_terminal.substring(strt_index + 1);
        } else {
            int strt_index2 = destination_terminal.indexOf("=");
            if (strt_index2 != -1) {
                state_pick_up = destination_terminal.substring(0, strt_index2);
                // The text after "=" is trimmed, so a space after it is optional and no letter
                // of the terminal is dropped.
                terminal_pick_up = destination_terminal.substring(strt_index2 + 1).trim();
            }
        }

        strt_index = pick_up_terminal.indexOf("-");
        if (strt_index != -1) {
            state_destination = pick_up_terminal.substring(0, strt_index);
            terminal_destination = pick_up_terminal.substring(strt_index + 1);
        } else {
            int strt_index3 = pick_up_terminal.indexOf("=");
            if (strt_index3 != -1) {
                state_destination = pick_up_terminal.substring(0, strt_index3);
                terminal_destination = pick_up_terminal.substring(strt_index3 + 1).trim();
            }
        }

        // When no state could be split out, the whole trimmed preference text is shown as the
        // state. The terminal view then keeps the visibility it had before this call.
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

        // The stored return date is shown unless travel_date_trim holds text. setTransitData may
        // later replace it with the bus departure date.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }

        // Example: a count of "2" and a traveller text of "Travellers" give "2 Travellers" in both
        // the collapsed and the expanded headers.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        // Seats are marked before the transit header is built. setTransitData, which may call
        // setData again, therefore runs last, and its header text is the one that stays.
        setSeats();
        if (isHasTransit) {
            setTransitData();
        }

    }


    /**
     * Rewrites the header from the bus route and departure date when bus details are loaded. The
     * full views show both route ends in full, and the short views show the text before any "(".
     */
    private void setTransitData() {
        if (busDetailsModel != null) {
            String routeName = busDetailsModel.getRouteName();

            // The state views are hidden and the terminal views are shown, so the expanded header
            // shows only the route text set below.
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);

            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            // The departure date is reformatted by AppUtils into a readable form without the year,
            // in both the short and the full header.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            // The route is split on the first "==>", which is three characters long. Example: "A
            // (X)==>B (Y)" gives pickup "A (X)" and destination "B (Y)". Each is written to both
            // the state and terminal views of its end.
            int strt_index = routeName.indexOf("==>");
            if (strt_index != -1) {

                String state_pick_up = routeName.substring(0, strt_index);
                String state_destination = routeName.substring(strt_index + 3);

                pickup_state_full.setText(state_pick_up);
                pickup_terminal_full.setText(state_pick_up);

                destination_state_full.setText(state_destination);
                destination_terminal_full.setText(state_destination);

                // The short labels start from the fields that setData parsed. They are replaced
                // below only when the matching route part contains "(".
                pickup_state.setText(this.state_pick_up);
                destination_state.setText(this.state_destination);


                // Only the text before the first "(" is kept, with no trim, so "A (X)" becomes "A
                // " including the trailing space.
                strt_index = state_pick_up.indexOf("(");
                if (strt_index != -1) {
                    String state_pick_up_trim = state_pick_up.substring(0, strt_index);
                    pickup_state.setText(state_pick_up_trim);
                }

                strt_index = state_destination.indexOf("(");
                if (strt_index != -1) {
                    String state_destination_trim = state_destination.substring(0, strt_index);
                    destination_state.setText(state_destination_trim);
                }
            } else {
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
                // Without "==>" the normal header is rebuilt instead. isHasTransit is cleared
                // around the setData call so that setData does not call back into this method,
                // then restored for the next screen. setData also reruns setSeats, which sets the
                // same flags and icons again.
                isHasTransit = false;
                setData();
                isHasTransit = true;
            }
        }


        // This runs even when busDetailsModel is null and writes the same text that setData
        // already set.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

    }


    /**
     * Marks each seat listed in allSeats as available and gives it the unbooked icon for the
     * current mode. Unlisted seats keep a false flag and their layout icon. Nothing is set back to
     * false here, so repeated calls can only add seats.
     */
    private void setSeats() {

        if (allSeats != null && allSeats.size() > 0) {
            for (int i = 0; i < allSeats.size(); i++) {

                // Each row must hold an "availableSeatNumber" string. A missing key makes get
                // return null and trim throw, and onPostExecute turns that exception into the
                // error toast. Numbers are compared as exact text, so "01" or "18" marks no seat.
                String seat_number = allSeats.get(i).get("availableSeatNumber").trim();
                if (seat_number.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode) {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode) {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode) {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode) {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode) {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    if (isNightMode) {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("7")) {
                    isSeatAvailable_7 = true;
                    if (isNightMode) {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("8")) {
                    isSeatAvailable_8 = true;
                    if (isNightMode) {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("9")) {
                    isSeatAvailable_9 = true;
                    if (isNightMode) {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("10")) {
                    isSeatAvailable_10 = true;
                    if (isNightMode) {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("11")) {
                    isSeatAvailable_11 = true;
                    if (isNightMode) {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("12")) {
                    isSeatAvailable_12 = true;
                    if (isNightMode) {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("13")) {
                    isSeatAvailable_13 = true;
                    if (isNightMode) {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("14")) {
                    isSeatAvailable_14 = true;
                    if (isNightMode) {
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("15")) {
                    isSeatAvailable_15 = true;
                    if (isNightMode) {
                        bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_15.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("16")) {
                    isSeatAvailable_16 = true;
                    if (isNightMode) {
                        bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_16.setImageResource(R.mipmap.seat_unbooked);
                    }
                }
                if (seat_number.equalsIgnoreCase("17")) {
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
     * Selection is capped at total_seats_selected. The counter goes up before the cap check. When
     * the list is already full, unSelectSeatUX2 takes it back down, so the count stays equal to
     * the cap. Example with 2 travellers: selecting 3 then 5 gives [3, 5] and a count of 2.
     * Selecting 7 then unselects seat 3, and the list becomes [5, 7] with the count still 2.
     */
    private void selectSeatUX(String seat_number) {
        seat_selected++;

        // Only one branch can match, so one icon switches to the selected image and one flag is
        // set. The selected image is the same in day and night mode.
        if (seat_number.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        } else if (seat_number.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        } else if (seat_number.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        } else if (seat_number.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        } else if (seat_number.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;
        } else if (seat_number.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        } else if (seat_number.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        } else if (seat_number.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        } else if (seat_number.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        } else if (seat_number.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        } else if (seat_number.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        } else if (seat_number.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        } else if (seat_number.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        } else if (seat_number.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        } else if (seat_number.equalsIgnoreCase("15")) {
            bus_image_15.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_15 = true;
        } else if (seat_number.equalsIgnoreCase("16")) {
            bus_image_16.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_16 = true;
        } else if (seat_number.equalsIgnoreCase("17")) {
            bus_image_17.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_17 = true;
        }


        // New picks are appended at the end, so the list stays in tap order. That order decides
        // which seat is evicted when the cap is reached.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("selectedSeatsUX", seat_number);
            selectedSeatsUX.add(hashMap);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // limit reached: drop the oldest selection and add the new seat at the end
            String seat_number2 = selectedSeatsUX.get(0).get("selectedSeatsUX");
            // Slot 0 holds the seat to evict. It is unselected first so its icon, flag and the
            // counter are restored before the new seat is added.
            unSelectSeatUX2(seat_number2);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("selectedSeatsUX", seat_number);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(hashMap);

        }


    }

    /**
     * Undoes a pick that the user tapped off. It lowers the counter, restores the unbooked icon
     * for the current mode, clears the seat's flag and removes its entry from selectedSeatsUX.
     */
    private void unSelectSeatUX(String seat_number) {
        seat_selected--;

        if (seat_number.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seat_number.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seat_number.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seat_number.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seat_number.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seat_number.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (seat_number.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (seat_number.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (seat_number.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (seat_number.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (seat_number.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (seat_number.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (seat_number.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (seat_number.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        } else if (seat_number.equalsIgnoreCase("15")) {
            if (isNightMode) {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_15 = false;
        } else if (seat_number.equalsIgnoreCase("16")) {
            bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            if (isNightMode) {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_16 = false;
        } else if (seat_number.equalsIgnoreCase("17")) {
            if (isNightMode) {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_17 = false;
        }


        // A seat number is added only while its flag is false, and its entry is removed whenever
        // the flag is cleared. At most one entry can therefore match here.
        for (int j = 0; j < selectedSeatsUX.size(); j++) {
            // Stored numbers are trimmed before the comparison. The comparison ignores case, which
            // makes no difference for plain digits.
            String booked_seat = selectedSeatsUX.get(j).get("selectedSeatsUX").trim();
            if (booked_seat.equalsIgnoreCase(seat_number)) {
                selectedSeatsUX.remove(j);
            }
        }
    }

    /**
     * Same icon and flag reset as unSelectSeatUX, but selectedSeatsUX is left alone. The only
     * caller removes slot 0 itself right after this, so removing the entry here would remove a
     * second entry.
     */
    private void unSelectSeatUX2(String seat_number) {
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seat_number.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seat_number.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seat_number.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seat_number.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seat_number.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seat_number.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (seat_number.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (seat_number.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (seat_number.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (seat_number.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (seat_number.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (seat_number.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (seat_number.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (seat_number.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        } else if (seat_number.equalsIgnoreCase("15")) {
            if (isNightMode) {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_15.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_15 = false;
        } else if (seat_number.equalsIgnoreCase("16")) {

            if (isNightMode) {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_16.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_16 = false;
        } else if (seat_number.equalsIgnoreCase("17")) {
            if (isNightMode) {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_17.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_17 = false;
        }

    }


    /**
     * Handles the up arrow by running back navigation, then still returns the superclass result
     * for the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // action bar up button; go back
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the toolbar header only when the app bar is fully collapsed and hides it at any other
     * offset. isHideToolbarView makes each change happen once per crossing rather than on every
     * scroll event.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Example: with a total scroll range of 300, an offset of -300 gives 1.0 and shows the
        // header, while -150 gives 0.5 and hides it. With a range of 0 the division gives NaN or
        // infinity, neither of which passes the tests below, so nothing changes.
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
     * Only changes the loading indicator's visibility and touches no other state.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }


    /**
     * Loads the transit seat list off the main thread, then builds the screen on the main thread.
     * The string result is only a signal: "" means the load worked and null means it threw.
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

        /**
         * The seat query uses the stored transit availability ID, trimmed. allSeats is replaced by
         * the query's list, not appended to.
         */
        @Override
        protected String doInBackground(Void... params) {
            try {
                allSeats = dataManager.getAvailaleSeatsTransit(preferenceHelper.getAvailableSeatTransitID().trim());
                return "";
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * On a null result nothing happens, so setupUI never runs and the screen stays without
         * header data or seat listeners. On success the seat count is logged and setupUI builds
         * everything. Any exception there shows a toast and closes the screen.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response != null) {
                try {
                    AppLog.Log("TAG", "AllSeats Count BK " + allSeats.size());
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
     * Each run of digits is reformatted with the default-locale NumberFormat, which adds grouping.
     * Example in an English locale: "12345" becomes "12,345". Non-digit text and the digits after
     * a decimal point are copied through unchanged.
     */
    public String formatNumbers(String text) {
        // Matches runs of digits that do not follow a digit or ".". Each run is therefore taken
        // whole, and the digits after a decimal point are skipped. In "1.2345", "2345" follows "."
        // and "345" follows a digit, so neither is reformatted.
        Pattern numbersFinderPattern = Pattern.compile("(?<![.\\d])\\d+");
        Matcher numbersMatcher = numbersFinderPattern.matcher(text);

        NumberFormat formatNumber = NumberFormat.getInstance();

        StringBuffer matcherResult = new StringBuffer();
        while (numbersMatcher.find()) {
            // Each run is parsed as a double and reformatted in place. appendReplacement copies
            // the text between matches, and appendTail adds whatever follows the last match.
            numbersMatcher.appendReplacement(matcherResult, formatNumber.format(Double.parseDouble(numbersMatcher.group())));
        }
        numbersMatcher.appendTail(matcherResult);
        return matcherResult.toString();
    }

    /**
     * Opens a dialog that shows the saving a login would bring. The user can either start the
     * login screen for a result or go straight on to passenger details.
     */
    public void showUserLoginWindow() {

        // custom dialog
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Bus details are reloaded here, so the fares used are those for the stored transit trip
        // ID at the moment the dialog opens.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitTripId());

        final TextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = (AppCompatButton) dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);

        String fare_price = String.valueOf(busDetailsModel.getFarePrice());
        String child_fare = String.valueOf(busDetailsModel.getChildFare());
        String app_fare = String.valueOf(busDetailsModel.getAppFare());
        String currency = busDetailsModel.getCurrency();

        // Fares and traveller counts are parsed as doubles. Any text that does not parse makes the
        // dialog fall back to a plain message with no amount.
        try {
            double adult_price = Double.parseDouble(fare_price);
            double app_price = Double.parseDouble(app_fare);
            double child_price = Double.parseDouble(child_fare);

            double trip_total_seats = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double adult_total_seats = Double.parseDouble(preferenceHelper.getAdult_Count());
            double child_total_seats = Double.parseDouble(preferenceHelper.getChild_Count());

            // This total is only logged. The amount shown is built from the two discounts below.
            double total_terminal_price = trip_total_seats * adult_price;
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price);

            // The adult saving is the fare minus the app fare for each adult, and the child saving
            // is the fare minus the child fare for each child. Example: a fare of 5000, an app
            // fare of 4500, a child fare of 3000, 2 adults and 1 child give 2×500 + 1×2000 = 3000.
            double adult_discount = (adult_total_seats * adult_price) - (adult_total_seats * app_price);
            AppLog.Log("TAG", "Adult Discount :" + adult_discount);

            double child_discount = (child_total_seats * adult_price) - (child_total_seats * child_price);
            AppLog.Log("TAG", "Child Discount :" + child_discount);

            double total_discount = adult_discount + child_discount;
            // Rounds to two decimals by way of hundredths. Example: 1234.567 becomes 123457
            // hundredths, then 1234.57.
            long discount_percent = Math.round(total_discount * 100);
            double discount_dollars = discount_percent / 100.0;

            // The amount passes through formatNumbers. The 3000 example becomes "3,000.0" in an
            // English locale, because the digit after the point is left as it is.
            tv_discount_amount.setText("Login to enjoy a discount of " + currency + " " + formatNumbers("" + discount_dollars));


        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Shown when any fare or count fails to parse, so the dialog still opens, but without
            // an amount.
            tv_discount_amount.setText("Login to enjoy discount");
        }


        // Login is started for a result with LOGIN_REQUEST, so a successful login returns through
        // onActivityResult and continues to passenger details. The dialog is dismissed after the
        // launch.
        btnLoginYes.setOnClickListener(v -> {
            Intent i = new Intent( activity,StartActivity.class);
            startActivityForResult(i, LOGIN_REQUEST);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });


        // Declining login goes on to passenger details with the same static seat handoff and the
        // same intent flags as the logged-in path.
        btnLoginNo.setOnClickListener(v -> {
            PassengersDetailsActivity.allSeats = allSeatsDeparture;
            PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;
            Intent i3 = new Intent(activity, PassengersDetailsActivity.class);
            i3.putExtra("isHasTransit", isHasTransit);
            i3.putExtra("isInternational", isInternational);
            startActivity(i3);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Only LOGIN_REQUEST is handled. A result other than RESULT_OK leaves the user on this screen
     * with the current picks still selected, and Proceed can be tapped again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // See which child activity is calling us back.
        switch (requestCode) {
            case LOGIN_REQUEST:
                if (resultCode == RESULT_OK) {

                    PassengersDetailsActivity.allSeats = allSeatsDeparture;
                    PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;
                    Intent i3 = new Intent(activity, PassengersDetailsActivity.class);
                    i3.putExtra("isHasTransit", isHasTransit);
                    i3.putExtra("isInternational", isInternational);
                    startActivity(i3);
                }
                break;
            default:
                break;

        }
    }


}
