/*
 * Lets the user pick seats for the transit leg of a trip on a map of fourteen numbered seat views,
 * then passes the choice on to the next booking screen. onCreate picks the theme, reads the
 * transit flags from the intent and loads bus details through SeatLoaders, then starts
 * GetRequestedForums, whose background step fills allSeats from AppDbManager. Its onPostExecute
 * calls setupUI, which binds the views, wires the taps and calls setData to fill in the route and
 * mark available seats through setSeats. Taps go through selectSeatUX and unSelectSeatUX, which
 * keep the per-seat flags, the seat_selected counter and the ordered selectedSeatsUX list in step.
 * The proceed button compares that count with the traveller total and hands the lists through
 * static fields to PassengersDetailsActivity or SelectBusReturnActivity, sometimes by way of a
 * login dialog whose result comes back in onActivityResult.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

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
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Implements OnOffsetChangedListener so the collapsing app bar reports every scroll offset to
 * onOffsetChanged, which shows or hides the compact toolbar header depending on whether the bar is
 * fully collapsed.
 */
public class SelectSeatsTwelveTransitActivity extends AppCompatActivity implements
        AppBarLayout.OnOffsetChangedListener {


    /**
     * The same constant is passed to startActivityForResult in showUserLoginWindow and matched in
     * onActivityResult, so a result from any other request is ignored.
     */
    static final int LOGIN_REQUEST = 10;

    //Android Material
    HeaderView toolbarHeaderView, floatHeaderView;
    Toolbar toolbar;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * True while toolbarHeaderView is hidden. onOffsetChanged flips it each time it changes
     * visibility, so it acts only when the scroll crosses the fully collapsed point and not on
     * every offset. Because it starts false, the first offset short of full collapse hides the
     * header.
     */
    private boolean isHideToolbarView = false;
    /**
     * The longer labels. setData gives these the split terminal text as well as the state, and
     * setTransitData hides or shows the state and terminal pairs for transit routes.
     */
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full,
            destination_state_full, destination_terminal_full, tvTravelerNumber_full;
    /**
     * The shorter labels. They get the same state text as their long counterparts, except that
     * setTransitData cuts the route halves at "(" for these labels only.
     */
    private RobotoTextView pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
    /**
     * Holds this Activity as a Context, used for intents, toasts, the database manager and the
     * login dialog. It is assigned in onCreate before AppDbManager is built from it.
     */
    private Context activity;
    /**
     * Source of the trip type, traveller counts and text, terminal names, dates, login mobile and
     * the trip and seat IDs that this screen reads.
     */
    private PreferenceHelper preferenceHelper;
    private LinearLayout llBusIcon;
    private ImageView img_seat_booked_description;
    /**
     * One icon per seat number. A seat keeps its layout icon until setSeats finds it in allSeats
     * and sets the unbooked icon (the night version in night mode). Selecting it switches to
     * seat_selected, and deselecting it restores the unbooked icon.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12,
            bus_image_13, bus_image_14;
    private AppCompatButton button_proceed;
    private RelativeLayout btn_footer;
    /**
     * Tappable containers around the seat icons. setupUI gives containers 1 to 12 click listeners
     * that test the matching isSeatAvailable and isSeatSelected flags at the moment of the tap.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11, bus_ll_12,
            bus_ll_13, bus_ll_14;
    /**
     * Filled by setData when a terminal string splits on "-" or "=". The empty defaults keep
     * setData's isEmpty checks on the fallback path, which shows the raw preference text when no
     * separator is found.
     */
    private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "", travel_date_trim = "";
    /**
     * Rows from AppDbManager, loaded on the background thread. Each map names an available seat
     * under "availableSeatNumber", and setSeats reads that key from every row.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * Filled by the proceed button with one map per set isSeatSelected flag, keyed
     * "availableSeatNumber", in ascending seat order.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    /**
     * Seats in the order they were chosen, oldest first, each a map keyed "selectedSeatsUX". Its
     * size is capped at total_seats_selected and always matches seat_selected. The same list
     * object is handed to the next screens as allSeatsTransit.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    /**
     * Public static. On a return trip it is forwarded unchanged to
     * SelectBusReturnActivity.obj_array_return.
     */
    public static JSONArray obj_array_return;
    private JSONArray array;
    /**
     * Taken from busDetailsModel in onCreate. If the lookup there fails, the empty list it starts
     * with stays.
     */
    private List<Integer> availableSeatsInt = new ArrayList<>();
    /**
     * Set to true by setSeats for each seat listed in allSeats. In this class they are never set
     * back to false. A tap on a seat whose flag is false only shows "Sorry, seat booked".
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false, isSeatAvailable_5 = false, isSeatAvailable_6 = false,
            isSeatAvailable_7 = false, isSeatAvailable_8 = false, isSeatAvailable_9 = false, isSeatAvailable_10 = false, isSeatAvailable_11 = false, isSeatAvailable_12 = false,
            isSeatAvailable_13 = false, isSeatAvailable_14 = false;
    /**
     * True while a seat is highlighted as chosen. selectSeatUX sets it, and both unselect methods
     * clear it. The proceed button reads seats 1 to 14 in order to build selectedSeats.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false, isSeatSelected_5 = false, isSeatSelected_6 = false,
            isSeatSelected_7 = false, isSeatSelected_8 = false, isSeatSelected_9 = false, isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false,
            isSeatSelected_13 = false, isSeatSelected_14 = false;
    /**
     * total_seats_selected is the number of seats required, parsed from getAdult_Child_Count in
     * setupUI. seat_selected goes up on each select and down on each unselect. With a limit of 2,
     * seats 3 and 5 give 2. Tapping 7 raises it to 3, then unSelectSeatUX2 lowers it back to 2, so
     * it always equals selectedSeatsUX.size().
     */
    private int total_seats_selected, seat_selected = 0;
    private LinearLayout ll_AllBackSeatBus;
    /**
     * Both are read from the intent in onCreate and written into every outgoing intent.
     * isHasTransit also decides whether setData goes on to setTransitData.
     */
    private boolean isHasTransit = false, isInternational = false;
    /**
     * Loaded in onCreate for getTransitTripId and loaded again in showUserLoginWindow. It stays
     * null if the first lookup throws, and a null here makes the proceed button call finish()
     * instead of moving on.
     */
    private BusDetailsModel busDetailsModel;
    /**
     * Public static. This class only reads it, passing it on as the departure seat list to the
     * passenger details or return bus screen.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    private SeatLoaders seatLoaders;
    private AppDbManager dataManager;
    private AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Decided once in onCreate, before any view exists. Every icon choice in setSeats, the
     * unselect methods and setDayNightMode branches on it.
     */
    private boolean isNightMode = false;

    /**
     * Order matters here: the theme is set before super.onCreate and setContentView so that the
     * inflated layout uses it. No view is bound here, because setupUI runs only after the seat
     * rows have loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only MODE_NIGHT_YES chooses the dark theme. Any other default night mode, such as
        // follow-system, falls to the day theme.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_twelve_activity);
        preferenceHelper = PreferenceHelper.getInstance(this);
        seatLoaders = new SeatLoaders(this);
        activity = this;
        dataManager = new AppDbManager(activity);
        selectedSeatsUX.clear();
        //Get all the data needed
        Intent myIntent = getIntent();
        // Both extras must be present. getSerializableExtra returns a Boolean that the cast
        // unboxes, so a missing extra would throw before the seat loading starts.
        isHasTransit = (boolean) myIntent.getSerializableExtra("isHasTransit");
        isInternational = (boolean) myIntent.getSerializableExtra("isInternational");
        String terminalsArrayTransitDepartures = myIntent.getStringExtra("terminalsArrayTransitDepartures");
        String terminalsArrayTransitReturn = myIntent.getStringExtra("terminalsArrayTransitReturn");

        // A failed lookup is only logged. busDetailsModel can then be null and availableSeatsInt
        // stays empty, and the later null checks in the proceed button and setTransitData handle
        // that.
        try {
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitTripId());
            availableSeatsInt = busDetailsModel.getAvailableSeats();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the background load. Every view field is bound only in setupUI, which runs from
        // onPostExecute, so nothing may touch a view before the task finishes.
        new GetRequestedForums("").execute();
    }

    /**
     * Runs once on the main thread, after allSeats is loaded. It binds views first, then wires
     * listeners, then reads the required seat count, and calls setData last because setSeats
     * writes to the bound seat icons.
     */
    private void setupUI() {
        toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar returns the toolbar set here, so the two calls below rely on this
        // line coming first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //
        toolbarHeaderView = findViewById(R.id.toolbar_header_view);
        floatHeaderView = findViewById(R.id.float_header_view);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);

        //

        pickup_state_full = findViewById(R.id.pickup_state_full);
        pickup_terminal_full = findViewById(R.id.pickup_terminal_full);
        tvTravelDate_full = findViewById(R.id.tvTravelDate_full);
        destination_state_full = findViewById(R.id.destination_state_full);
        destination_terminal_full = findViewById(R.id.destination_terminal_full);
        tvTravelerNumber_full = findViewById(R.id.tvTravelerNumber_full);


        //
        pickup_state = findViewById(R.id.pickup_state);
        tvTravelDate = findViewById(R.id.tvTravelDate);
        destination_state = findViewById(R.id.destination_state);
        tvTravelerNumber = findViewById(R.id.tvTravelerNumber);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        llBusIcon = findViewById(R.id.llBusIcon);
        img_seat_booked_description = findViewById(R.id.img_seat_booked_description);
        button_proceed = findViewById(R.id.button_proceed);
        // Proceed either moves on or reports how many seats are still needed. All the hand-off
        // state travels through static fields on the target activities, set just before
        // startActivity.
        button_proceed.setOnClickListener(view -> {

            // The chosen count must equal the traveller count exactly. With 3 travellers and 2
            // seats chosen, the toast reads "Please select 3 seats" and nothing else happens.
            if (seat_selected == total_seats_selected) {
                //proceed
                if (isSeatSelected_1) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "1");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_2) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "2");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_3) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "3");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_4) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "4");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_5) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "5");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_6) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "6");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_7) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "7");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_8) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "8");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_9) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "9");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_10) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "10");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_11) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "11");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_12) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "12");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_13) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "13");
                    selectedSeats.add(hm);
                }
                if (isSeatSelected_14) {
                    HashMap<String, String> hm = new HashMap<>();
                    hm.put("availableSeatNumber", "14");
                    selectedSeats.add(hm);
                }
                // Without bus details the screen closes instead of navigating.
                if (selectedSeatsUX == null || busDetailsModel == null) {
                    finish();
                } else {
                    // Trip type "0" is one-way. Any other value sends the user to pick a return
                    // bus, which skips the login check below.
                    if (preferenceHelper.getTripType().equalsIgnoreCase("0")) {
                        //Oneway
                        if (preferenceHelper.getLoginMobile() == null || TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                            //If we dont have the users phone number from sharedpreferences
                            //show a window to ensure the user logs in OR continue as guest.
                            showUserLoginWindow();
                        }else {
                            // These are static assignments of the list references, so the next
                            // screen sees the same list objects this activity holds and not
                            // copies.
                            PassengersDetailsActivity.allSeats = allSeatsDeparture;
                            PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;
                            //Then send to passenger details activity to fill
                            Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                            // The flags are passed on as they were received, so the next screen
                            // knows whether a transit leg and an international trip are involved.
                            intent.putExtra("isHasTransit", isHasTransit);
                            intent.putExtra("isInternational", isInternational);
                            startActivity(intent);
                        }
                    } else {
                        //Return
                        SelectBusReturnActivity.allSeatsDeparture = allSeatsDeparture;
                        // On a return trip the transit seats go through SelectBusReturnActivity,
                        // together with the departure seats and the return data array this class
                        // holds statically.
                        SelectBusReturnActivity.allSeatsTransit = selectedSeatsUX;
                        SelectBusReturnActivity.obj_array_return = obj_array_return;
                        Intent intent = new Intent(activity, SelectBusReturnActivity.class);
                        intent.putExtra("isHasTransit", isHasTransit);
                        intent.putExtra("isInternational", isInternational);
                        startActivity(intent);
                    }
                }
            } else {
                // The message uses the required total, not the number still missing.
                Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
            }
        });

        //Seat layouts
        bus_ll_1 = findViewById(R.id.bus_ll_1);
        // The container IDs follow the same numbering as the seat flags and icons, and the click
        // listeners below depend on that match.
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


        // A null or non-numeric count makes parseInt throw NumberFormatException. onPostExecute
        // catches it, shows a toast and closes the screen.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());


        // Each seat listener follows one pattern: a booked seat gives a toast, and an available
        // seat toggles between selectSeatUX and unSelectSeatUX based on its isSeatSelected flag at
        // tap time.
        bus_ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSeatAvailable_1 is already set by the time a tap can arrive, because setData
                // runs setSeats before setupUI returns.
                if (isSeatAvailable_1) {
                    //Select or deselect
                    if (isSeatSelected_1) {
                        //deselect
                        unSelectSeatUX("1");
                    } else {
                        //select
                        selectSeatUX("1");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }

            }
        });

        bus_ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_2) {
                    //Select or deselect
                    if (isSeatSelected_2) {
                        //deselect
                        unSelectSeatUX("2");
                    } else {
                        //select
                        selectSeatUX("2");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }

            }
        });

        bus_ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_3) {
                    //Select or deselect
                    if (isSeatSelected_3) {
                        //deselect
                        unSelectSeatUX("3");
                    } else {
                        //select
                        selectSeatUX("3");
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
                    //Select or deselect
                    if (isSeatSelected_4) {
                        //deselect
                        unSelectSeatUX("4");
                    } else {
                        //select
                        selectSeatUX("4");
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
                    //Select or deselect
                    if (isSeatSelected_5) {
                        //deselect
                        unSelectSeatUX("5");
                    } else {
                        //select
                        selectSeatUX("5");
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
                    //Select or deselect
                    if (isSeatSelected_6) {
                        //deselect
                        unSelectSeatUX("6");
                    } else {
                        //select
                        selectSeatUX("6");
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
                    //Select or deselect
                    if (isSeatSelected_7) {
                        //deselect
                        unSelectSeatUX("7");
                    } else {
                        //select
                        selectSeatUX("7");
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
                    //Select or deselect
                    if (isSeatSelected_8) {
                        //deselect
                        unSelectSeatUX("8");
                    } else {
                        //select
                        selectSeatUX("8");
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
                    //Select or deselect
                    if (isSeatSelected_9) {
                        //deselect
                        unSelectSeatUX("9");
                    } else {
                        //select
                        selectSeatUX("9");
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
                    //Select or deselect
                    if (isSeatSelected_10) {
                        //deselect
                        unSelectSeatUX("10");
                    } else {
                        //select
                        selectSeatUX("10");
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
                    //Select or deselect
                    if (isSeatSelected_11) {
                        //deselect
                        unSelectSeatUX("11");
                    } else {
                        //select
                        selectSeatUX("11");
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
                    //Select or deselect
                    if (isSeatSelected_12) {
                        //deselect
                        unSelectSeatUX("12");
                    } else {
                        //select
                        selectSeatUX("12");
                    }

                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }

            }
        });

        // An empty title keeps the collapsing layout from drawing one of its own, so only the
        // header views show text.
        collapsingToolbarLayout.setTitle("");
        //Hide the Toolbar title to start with.
        appBarLayout.addOnOffsetChangedListener(this);

        //Fill in the trip details and seats
        setData();
        // Runs after setData. setSeats has already themed the seat icons, so this sets only the
        // bus background and the legend icon.
        setDayNightMode();

    }

    /**
     * Picks the night or day drawable for the bus outline and the unbooked legend from
     * isNightMode.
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
     * Splits the terminal names into state and terminal parts, fills the header labels, marks
     * available seats, and for transit trips lets setTransitData overwrite the route labels.
     */
    private void setData() {
        // The value from getDestination_Terminal feeds state_pick_up and terminal_pick_up and the
        // pickup labels, and getPick_up_terminal feeds the destination fields. Both are trimmed,
        // so surrounding spaces never reach the labels.
        String destination_terminal = preferenceHelper.getDestination_Terminal().trim();
        String pick_up_terminal = preferenceHelper.getPick_up_terminal().trim();
        String travel_return_date = preferenceHelper.getTravel_Return_Date().trim();


        String checkValue = "-";

        // Find the index of the "-" character in the string
        int index = destination_terminal.indexOf(checkValue);

        // The split is at the first "-" only. "Alpha-North" gives "Alpha" and "North", and "A-B-C"
        // gives "A" and "B-C".
        if (index != -1) {
            // "-" character is found in the string
            String firstSet = destination_terminal.substring(0, index);
            String secondSet = destination_terminal.substring(index + 1);
            state_pick_up = firstSet;
            terminal_pick_up = secondSet;
        } else {
            // "-" character is not found
            checkValue = "=";

            // Find the index of the "=" character in the string
            int index2 = destination_terminal.indexOf(checkValue);

            // This branch skips two characters after the first "=", which matches a "=="
            // separator: "Alpha==North" gives "Alpha" and "North". If "=" is the last character,
            // substring throws, and onPostExecute catches that and closes the screen.
            if (index2 != -1) {
                String firstSet = destination_terminal.substring(0, index2);
                String secondSet = destination_terminal.substring(index2 + 2);
                state_pick_up = firstSet;
                terminal_pick_up = secondSet;
            }
        }
        // The same two-step split, "-" first and then "=", is applied to the other terminal string
        // to fill state_destination and terminal_destination.
        checkValue = "-";
        // Find the index of the "-" character in the string
        int index2 = pick_up_terminal.indexOf(checkValue);

        if (index2 != -1) {
            // "-" character is found in the string
            String firstSet = pick_up_terminal.substring(0, index2);
            String secondSet = pick_up_terminal.substring(index2 + 1);
            state_destination = firstSet;
            terminal_destination = secondSet;
        } else {
            // "-" character is not found
            checkValue = "=";

            // Find the index of the "=" character in the string
            int index3 = pick_up_terminal.indexOf(checkValue);

            if (index3 != -1) {
                String firstSet = pick_up_terminal.substring(0, index3);
                String secondSet = pick_up_terminal.substring(index3 + 2);
                state_destination = firstSet;
                terminal_destination = secondSet;
            }
        }

        //Show the parsed details, or the raw terminals if they could not be split.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);
            pickup_terminal_full.setText(terminal_pick_up);
            // Terminal labels are made visible only when a split succeeded. Otherwise they keep
            // whatever visibility the layout or setTransitData gave them.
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
        // Count and text are joined with a space, so a count of "2" and a text of "Adults" show "2
        // Adults".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());
        // Needs both the bound bus_image views and the filled allSeats, which is why setData runs
        // from setupUI inside onPostExecute.
        setSeats();
        AppLog.Log("TAG", "AllSeats Count " + allSeats.size());

        //Set the transit details if there is any.
        if (isHasTransit) {
            // setTransitData can call setData again with isHasTransit set to false, so that nested
            // call skips this branch and the recursion stops after one level.
            setTransitData();
        }
    }

    /**
     * Rewrites the route labels from the halves of the route name around "==>". "Alpha (T1)==>Beta
     * (T2)" puts "Alpha (T1)" in both pickup texts and "Beta (T2)" in both destination texts. The
     * short labels drop everything from "(" on, leaving "Alpha " with its trailing space. Without
     * "(", the short labels show the whole halves. When busDetailsModel is null, only the
     * traveller count is updated.
     */
    private void setTransitData() {
        // With no bus details, the route labels keep what setData wrote, and only the traveller
        // labels below are refreshed.
        if (busDetailsModel != null) {
            String routeName = busDetailsModel.getRouteName();

            // State labels are hidden and terminal labels shown, and both are filled with the same
            // route halves below. The fallback branch shows the state labels again.
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);

            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            // The departure date of the transit bus, formatted without the year, replaces the date
            // setData showed.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

            int index2 = routeName.indexOf("==>");
            if (index2 != -1) {
                // "==>" separator is found in the route name
                String firstSet = routeName.substring(0, index2);
                String secondSet = routeName.substring(index2 + 3);

                pickup_state_full.setText(firstSet);
                pickup_terminal_full.setText(firstSet);
                destination_state_full.setText(secondSet);
                destination_terminal_full.setText(secondSet);

                pickup_state.setText(firstSet);
                destination_state.setText(secondSet);


                int index3 = firstSet.indexOf("(");
                if (index3 != -1) {
                    // Keep only the part before "("
                    String firstSet1 = firstSet.substring(0, index3);
                    pickup_state.setText(firstSet1);
                }

                int index4 = secondSet.indexOf("(");
                if (index4 != -1) {
                    // Keep only the part before "("
                    String firstSet2 = secondSet.substring(0, index4);
                    destination_state.setText(firstSet2);
                }

            } else {
                // With no "==>" separator, the state labels come back and setData fills them from
                // the preference terminals. Clearing isHasTransit stops that nested setData from
                // calling back here, and the finally block restores true even if setData throws.
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
                isHasTransit = false;
                try {
                    setData();
                } finally {
                    isHasTransit = true;
                }
            }
        }

        // Runs whether or not busDetailsModel was available, so the traveller count is always
        // refreshed.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

    }


    /**
     * Marks each seat in allSeats as available and sets its unbooked icon. A seat not listed keeps
     * its layout icon and stays unselectable. Numbers outside 1 to 14 match no branch and are
     * skipped, and a repeated number just sets the same flag and icon again.
     */
    private void setSeats() {
        // A null or empty list leaves every seat unavailable, so every tap only gives the booked
        // toast.
        if (allSeats != null) {
            if (allSeats.size() > 0) {
                for (int i = 0; i < allSeats.size(); i++) {
                    // Values are trimmed, so " 7 " marks seat 7, but "07" matches no branch. A row
                    // without the key returns null here, and trim then throws, which is caught in
                    // onPostExecute.
                    String availableSeatNumber = allSeats.get(i).get("availableSeatNumber").trim();
                    if (availableSeatNumber.equalsIgnoreCase("1")) {
                        isSeatAvailable_1 = true;
                        if (isNightMode) {
                            bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("2")) {
                        isSeatAvailable_2 = true;

                        if (isNightMode) {
                            bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("3")) {
                        isSeatAvailable_3 = true;

                        if (isNightMode) {
                            bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("4")) {
                        isSeatAvailable_4 = true;

                        if (isNightMode) {
                            bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("5")) {
                        isSeatAvailable_5 = true;

                        if (isNightMode) {
                            bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("6")) {
                        isSeatAvailable_6 = true;

                        if (isNightMode) {
                            bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("7")) {
                        isSeatAvailable_7 = true;

                        if (isNightMode) {
                            bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("8")) {
                        isSeatAvailable_8 = true;

                        if (isNightMode) {
                            bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("9")) {
                        isSeatAvailable_9 = true;

                        if (isNightMode) {
                            bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("10")) {
                        isSeatAvailable_10 = true;

                        if (isNightMode) {
                            bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("11")) {
                        isSeatAvailable_11 = true;

                        if (isNightMode) {
                            bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("12")) {
                        isSeatAvailable_12 = true;

                        if (isNightMode) {
                            bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("13")) {
                        isSeatAvailable_13 = true;

                        if (isNightMode) {
                            bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                    if (availableSeatNumber.equalsIgnoreCase("14")) {
                        isSeatAvailable_14 = true;

                        if (isNightMode) {
                            bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
                        } else {
                            bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                        }
                    }
                }
            }
        }
    }

    /**
     * Highlights a seat and appends it to selectedSeatsUX, replacing the oldest choice when the
     * limit is reached. In night mode too, the selected icon is the single seat_selected resource.
     */
    private void selectSeatUX(String selectedSeat) {
        // The counter rises before the cap check. In the full branch, unSelectSeatUX2 lowers it
        // again, so a replacement leaves seat_selected unchanged.
        seat_selected++;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
        if (selectedSeat.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        } else if (selectedSeat.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        } else if (selectedSeat.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        } else if (selectedSeat.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        } else if (selectedSeat.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;
        } else if (selectedSeat.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        } else if (selectedSeat.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        } else if (selectedSeat.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        } else if (selectedSeat.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        } else if (selectedSeat.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        } else if (selectedSeat.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        } else if (selectedSeat.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        } else if (selectedSeat.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        } else if (selectedSeat.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }

        // The list never holds more than total_seats_selected entries. When it is full, the entry
        // at index 0 is deselected and removed and the new seat appended, so the number of chosen
        // seats stays the same. With a limit of 2, picking 3 then 5 gives [3, 5], and picking 7
        // unselects 3 and leaves [5, 7]; picking 9 next unselects 5 and leaves [7, 9]. The code
        // assumes a limit of at least one: with zero the list is empty, and get(0) in the full
        // branch throws.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> hm = new HashMap<>();
            hm.put("selectedSeatsUX", selectedSeat);
            selectedSeatsUX.add(hm);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            //Replace the oldest selected seat.
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));
            HashMap<String, String> hm = new HashMap<>();
            hm.put("selectedSeatsUX", selectedSeat);
            // unSelectSeatUX2 above reads index 0 before this removal. Removing the head and
            // appending at the tail keeps the list ordered oldest first for the next replacement.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(hm);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }

    }

    /**
     * The user's own deselect. It lowers the counter, restores the themed unbooked icon, clears
     * the flag and removes the seat from selectedSeatsUX, so all three stay equal.
     */
    private void unSelectSeatUX(String selectedSeat) {
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        // The seat string is matched against "1" to "14" one at a time. A value that matches none
        // still lowers the counter but changes no icon or flag.
        if (selectedSeat.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (selectedSeat.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (selectedSeat.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (selectedSeat.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (selectedSeat.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (selectedSeat.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (selectedSeat.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (selectedSeat.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (selectedSeat.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (selectedSeat.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (selectedSeat.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (selectedSeat.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (selectedSeat.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (selectedSeat.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }


        // At most one entry matches, because a seat already in the list can only be tapped to
        // deselect it. So the index shift caused by remove(i) never skips a match.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String item = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();

            if (item.equalsIgnoreCase(selectedSeat)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + item);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }

    }

    /**
     * Does the same as unSelectSeatUX except that it leaves selectedSeatsUX alone. Its caller
     * removes index 0 right after, and removing the entry here as well would drop a second seat.
     */
    private void unSelectSeatUX2(String selectedSeat) {

        // This decrement offsets the increment selectSeatUX made for the incoming seat, so a
        // replacement leaves seat_selected unchanged.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (selectedSeat.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (selectedSeat.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (selectedSeat.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (selectedSeat.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (selectedSeat.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (selectedSeat.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (selectedSeat.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (selectedSeat.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (selectedSeat.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (selectedSeat.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (selectedSeat.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (selectedSeat.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (selectedSeat.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (selectedSeat.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }
    }


    /**
     * The toolbar's up arrow acts as back. The item is then still passed to the superclass, whose
     * return value is used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * percentage is how far the bar has collapsed, from 0 when open to 1 when fully collapsed.
     * With a range of 300, an offset of -300 gives 1.0 and shows the header if it is hidden, and
     * -150 gives 0.5 and hides it if it is shown. A range of 0 at offset 0 gives NaN, which fails
     * both tests and changes nothing.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) maxScroll;

        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);

            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);

            isHideToolbarView = !isHideToolbarView;
        }


    }

    /**
     * The loading indicator is bound in setupUI, so these two helpers work only after the seats
     * have loaded.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);

    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Replaces each run of digits with the locale's grouped form; in an English locale "1234567.5"
     * becomes "1,234,567.5". Digits after the point are left as they are.
     */
    public String formatNumbers(String str) {
        // The lookbehind rejects a digit that follows "." or another digit, so each match starts
        // at the first digit of an integer run and the fraction digits are never matched. In
        // "1500.25", only "1500" is replaced.
        Pattern p = Pattern.compile("(?<![.\\d])\\d+");
        Matcher m = p.matcher(str);
        NumberFormat formatter = NumberFormat.getInstance();

        StringBuffer buf = new StringBuffer();
        while (m.find()) {
            // Each run is parsed as a double before formatting, so an integer run longer than
            // about fifteen digits loses precision in the grouped output.
            double number = Double.parseDouble(m.group());
            String replaceStr = formatter.format(number);
            m.appendReplacement(buf, replaceStr);
        }
        return m.appendTail(buf).toString();
    }


    /**
     * Offers login before the one-way hand-off and shows the discount for logging in. Back and
     * outside touches are disabled, so only one of the two buttons closes the dialog.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Bus details are loaded again here, and the fares shown in the dialog come from this
        // result.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitTripId());
        RobotoTextView tv_discount_amount = dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = dialog.findViewById(R.id.btnLoginNo);
        // The fares are turned into strings and parsed back, so any value that does not parse
        // falls to the plain "Login to enjoy discount" text.
        String terminal_price = String.valueOf(busDetailsModel.getFarePrice());
        String terminal_priceChild = String.valueOf(busDetailsModel.getChildFare());
        String terminal_priceUser = String.valueOf(busDetailsModel.getAppFare());
        String currency = busDetailsModel.getCurrency();

        try {
            double total_terminal_price = Double.parseDouble(terminal_price);
            double total_terminal_priceUser = Double.parseDouble(terminal_priceUser);
            double total_terminal_priceChild = Double.parseDouble(terminal_priceChild);
            double total_adults = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double child_count = Double.parseDouble(preferenceHelper.getAdult_Count());
            double adult_count = Double.parseDouble(preferenceHelper.getChild_Count());
            AppLog.Log("TAG", "total_terminal_price :" + total_adults * total_terminal_price);


            // child_count holds getAdult_Count and adult_count holds getChild_Count. Here
            // child_count times the gap between the fare and the app fare gives discountAdult.
            // With a fare of 1000, an app fare of 900 and getAdult_Count "2", this is 200.
            double discountAdult = (child_count * total_terminal_price) - (child_count * total_terminal_priceUser);

            AppLog.Log("TAG", "Adult Discount :" + discountAdult);

            // adult_count times the gap between the fare and the child fare gives discountChild.
            // With a fare of 1000, a child fare of 700 and getChild_Count "1", this is 300, so the
            // total is 500.
            double discountChild = (adult_count * total_terminal_price) - (adult_count * total_terminal_priceChild);

            AppLog.Log("TAG", "Child Discount :" + discountChild);


            // Rounds to two decimals by scaling by 100, rounding and scaling back. 123.456 becomes
            // 12345.6, then 12346, then 123.46.
            long discountLongValue = Math.round((discountAdult + discountChild) * 100.0);

            double discountR = (double) discountLongValue / 100.0;

            try {
                // The text is the double's string form, so 500 shows as "500.0" and 1500.5 as
                // "1,500.5" in an English locale.
                tv_discount_amount.setText("Login to enjoy a discount of " + currency + " " + formatNumbers(discountR + ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                tv_discount_amount.setText("Login to enjoy discount");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        // Login starts for a result and the dialog closes at once. Reaching passenger details then
        // depends on onActivityResult getting RESULT_OK.
        btnLoginYes.setOnClickListener(view -> {
            Intent loginActivity = new Intent(activity, StartActivity.class);
            startActivityForResult(loginActivity, LOGIN_REQUEST);
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Continuing as a guest makes the same hand-off as the logged-in path of the proceed
        // button and onActivityResult.
        btnLoginNo.setOnClickListener(view -> {
            //Direct into passenger details

            PassengersDetailsActivity.allSeats = allSeatsDeparture;
            PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;
            //Then send to passenger details activity to fill
            Intent intent = new Intent(activity, PassengersDetailsActivity.class);
            intent.putExtra("isHasTransit", isHasTransit);
            intent.putExtra("isInternational", isInternational);
            startActivity(intent);

            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Only a successful return from the login request moves on. A cancelled login leaves the user
     * on this screen with the seat choice still in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                //After logged in, send the seats on to passenger details
                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;
                //Then send to passenger details activity to fill
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                startActivity(intent);
            }

        }
    }


    /**
     * Loads the transit seat rows off the main thread, then builds the screen on it. The result
     * string is a signal only: "" means loaded and null means the load threw.
     */
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {
        private String student_id;
        private String course_id;

        /**
         * The argument is stored in student_id, and the load in doInBackground reads
         * preferenceHelper, not this field.
         */
        public GetRequestedForums(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // allSeats is written here on the background thread and read in onPostExecute on
                // the main thread. AsyncTask makes the write visible there.
                allSeats = dataManager.getAvailaleSeatsTransit(preferenceHelper.getAvailableSeatTransitID().trim());
            } catch (Exception e) {
                e.printStackTrace();
                // With a null result, onPostExecute skips setupUI, so the layout stays up without
                // bound views or listeners and the proceed button does nothing.
                return null;
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Any exception inside setupUI is caught here. A failure partway through leaves the
            // views bound up to that point, and nothing after it runs, so a message is shown and
            // the screen closes.
            if (result != null) {
                // A null allSeats makes size() throw here, and that lands in the same catch as a
                // failure inside setupUI.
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


}
