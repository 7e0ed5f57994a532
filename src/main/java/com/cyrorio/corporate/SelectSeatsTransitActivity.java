/*
 * Shows a 14-seat bus layout for the transit leg of a trip and lets the user pick exactly as many
 * seats as the stored traveller count. onCreate sets the theme and loads the trip's
 * BusDetailsModel, then GetRequestedForums reads the transit seat rows on a worker thread and
 * calls setupUI, which binds the views, wires the listeners and fills the header through setData,
 * setSeats and, for transit trips, setTransitData. Seat state is kept in per-seat flags, the
 * seat_selected counter and the tap-ordered selectedSeatsUX list. Proceeding hands the lists on
 * through static fields, to passenger details directly or via a login prompt, or to return-bus
 * selection.
 */
package com.cyrorio.corporate;

import android.app.Activity;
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
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Implements AppBarLayout.OnOffsetChangedListener so that onOffsetChanged can show or hide
 * toolbarHeaderView as the app bar collapses and expands. The listener is registered in setupUI,
 * not in onCreate.
 */
public class SelectSeatsTransitActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Request code shared by both login dialogs when they start StartActivity for a result, and
     * matched again in onActivityResult.
     */
    static final int LOGIN_REQUEST = 10;
    /**
     * Static, and not assigned anywhere in this class; whatever it holds when proceed or login
     * runs is passed on as-is to PassengersDetailsActivity.allSeats or
     * SelectBusReturnActivity.allSeatsDeparture.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    /**
     * Static and only read here; it is copied into SelectBusReturnActivity.obj_array_return when
     * the trip type is anything other than "0".
     */
    public static JSONArray obj_array_return;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    /**
     * Mirrors whether toolbarHeaderView is currently hidden. It starts false, so the first offset
     * callback below full collapse hides the header and flips this to true.
     */
    private boolean isHideToolbarView = false;
    /**
     * Each _full view receives the same text as its short partner in setData. setTransitData later
     * cuts only the short state labels at "(", so the two can differ for transit routes.
     */
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full, destination_terminal_full, tvTravelerNumber_full;
    private RobotoTextView pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
    private RobotoRegularTextView bus_selected_seats_tv;
    /**
     * Alias of this activity, used as the Context for the dialogs, intents, toasts and the
     * database manager.
     */
    private Context activity;
    /**
     * Filled by setData from the stored terminal strings. They stay "" when neither "-" nor "=" is
     * found, and the empty state is what makes setData fall back to the whole preference string.
     */
    private String state_pick_up = "", terminal_pick_up = "",
            state_destination = "", terminal_destination = "";
    /**
     * Stays "" within this class, so setData's date branch always takes getTravel_Return_Date.
     */
    private String travel_date_trim = "";
    Toolbar toolbar;
    /**
     * Each bus_ll_N is the tappable container for seat N; its click listener in setupUI routes to
     * selectSeatUX or unSelectSeatUX. llBusIcon only gets its themed background from
     * setDayNightMode.
     */
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10,
            bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14, llBusIcon;
    /**
     * Each bus_image_N shows the icon for seat N, switched between the selected icon and the
     * theme's unbooked icon. img_seat_booked_description is the legend icon themed by
     * setDayNightMode.
     */
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7,
            bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14,
            img_seat_booked_description;
    /**
     * Seat numbers the trip reports as free. If loading the model throws in onCreate, this keeps
     * its empty initial list, so setSeats marks no seat available and every tap shows the "seat
     * booked" toast.
     */
    private List<Integer> availableSeatsInt = new ArrayList<>();
    /**
     * Replaced on the worker thread by doInBackground; in this class only its size is logged.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * Filled on each proceed press from the isSeatSelected_N flags, in ascending seat number order
     * regardless of the order of taps.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    /**
     * Current picks in tap order, oldest at index 0. Each entry is a map with the single key
     * "selectedSeatsUX" holding the seat number as a string. Its size never exceeds
     * total_seats_selected, and it is the list passed on as allSeatsTransit.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
    private ListView bus_list_view;
    /**
     * A seat is bookable only if its flag is true. Only setSeats sets them, and only to true, so
     * anything not listed in availableSeatsInt keeps the default false and is treated as booked.
     */
    private boolean isSeatAvailable_1 = false,
            isSeatAvailable_2 = false,
            isSeatAvailable_3 = false,
            isSeatAvailable_4 = false,
            isSeatAvailable_5 = false,
            isSeatAvailable_6 = false,
            isSeatAvailable_7 = false,
            isSeatAvailable_8 = false,
            isSeatAvailable_9 = false,
            isSeatAvailable_10 = false,
            isSeatAvailable_11 = false,
            isSeatAvailable_12 = false,
            isSeatAvailable_13 = false,
            isSeatAvailable_14 = false;

    /**
     * Set by selectSeatUX and cleared by unSelectSeatUX or unSelectSeatUX2; the proceed button
     * reads them to build selectedSeats, and the seat listeners read them to decide between
     * selecting and unselecting.
     */
    private boolean isSeatSelected_1 = false,
            isSeatSelected_2 = false,
            isSeatSelected_3 = false,
            isSeatSelected_4 = false,
            isSeatSelected_5 = false,
            isSeatSelected_6 = false,
            isSeatSelected_7 = false,
            isSeatSelected_8 = false,
            isSeatSelected_9 = false,
            isSeatSelected_10 = false,
            isSeatSelected_11 = false,
            isSeatSelected_12 = false,
            isSeatSelected_13 = false,
            isSeatSelected_14 = false;
    private AppCompatButton button_proceed;
    /**
     * The quota: how many seats must be picked before proceed is accepted, parsed in setupUI from
     * getAdult_Child_Count.
     */
    private int total_seats_selected;
    /**
     * Count of current picks. selectSeatUX adds one and the unselect methods subtract one, so a
     * replacement (+1 then -1) leaves it equal to the quota, matching selectedSeatsUX's size.
     */
    private int seat_selected = 0;
    private PreferenceHelper preferenceHelper;
    private SeatLoaders seatLoaders;
    /**
     * busDetailsModel is first loaded in onCreate and loaded again by each login dialog;
     * returnBusDetails is loaded only in showUserLoginWindowX.
     */
    private BusDetailsModel busDetailsModel, returnBusDetails;
    private JSONArray array;
    /**
     * Both flags come from the starting intent and are forwarded unchanged to the next screen;
     * isHasTransit also decides whether setData calls setTransitData.
     */
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private AppDbManager dataManager;
    private LinearLayout ll_AllBackSeatBus;
    /**
     * Fixed once in onCreate; setSeats, the unselect methods and setDayNightMode use it to choose
     * the night or day unbooked icon.
     */
    private boolean isNightMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the layout
        // inflates with the day or night style.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_activity);

        preferenceHelper = PreferenceHelper.getInstance(SelectSeatsTransitActivity.this);
        // SeatLoaders supplies BusDetailsModel objects looked up by trip id, here and again in
        // both login dialogs.
        seatLoaders = new SeatLoaders(SelectSeatsTransitActivity.this);
        activity = SelectSeatsTransitActivity.this;
        dataManager = new AppDbManager(activity);
        selectedSeatsUX.clear();

        Intent intentA = getIntent();
        // Read as Serializable and unboxed into the primitive fields, so the caller must put both
        // extras.
        isHasTransit = (Boolean) intentA.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) intentA.getSerializableExtra("isInternational");

        // Failures are only printed: busDetailsModel may stay null, in which case setTransitData
        // rewrites only the traveller text and the proceed button takes its finish() branch.
        try {
            busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitTripId());
            availableSeatsInt = busDetailsModel.getAvailableSeats();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // None of the views are bound until this task finishes and onPostExecute calls setupUI;
        // the constructor argument is only stored.
        new GetRequestedForums("").execute();
    }

    /**
     * Runs once on the main thread after the seat query. Order matters: views are bound first,
     * then the quota is read, then setData paints labels and seat icons, and setDayNightMode runs
     * last.
     */
    private void setupUI() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed above; the title is hidden and
        // the home arrow shown, which onOptionsItemSelected treats as back.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // These header fields are declared further down the class; onOffsetChanged toggles
        // toolbarHeaderView.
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
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);

        llBusIcon = findViewById(R.id.llBusIcon);
        img_seat_booked_description = findViewById(R.id.img_seat_booked_description);

        bus_selected_seats_tv = findViewById(R.id.bus_selected_seats_tv);

        ll_AllBackSeatBus=findViewById(R.id.ll_AllBackSeatBus);
        // When getTen_Seats_Bus is true the ll_AllBackSeatBus group is hidden; the seat views
        // inside it are still bound and wired below, only not shown.
        if(preferenceHelper.getTen_Seats_Bus()){
            ll_AllBackSeatBus.setVisibility(View.GONE);
        }

        button_proceed = findViewById(R.id.button_proceed);
        // Proceed accepts only when the number of picks equals the quota; otherwise it shows a
        // toast naming the quota.
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with a quota of 2 and one seat picked, 1 != 2, so the toast "Please
                // select 2 seats" appears and nothing is sent on.
                if (seat_selected == total_seats_selected) {
                    // The fourteen checks append seats in ascending number, so taps on 9 then 3
                    // give selectedSeats [3, 9] while selectedSeatsUX stays [9, 3].
                    if (isSeatSelected_1) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "1");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_2) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "2");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_3) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "3");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_4) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "4");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_5) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "5");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_6) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "6");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_7) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "7");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_8) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "8");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_9) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "9");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_10) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "10");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_11) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "11");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_12) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "12");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_13) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "13");
                        selectedSeats.add(service);
                    }

                    if (isSeatSelected_14) {
                        HashMap<String, String> service = new HashMap<>();
                        service.put("availableSeatNumber", "14");
                        selectedSeats.add(service);
                    }

                    // selectedSeatsUX is created with the instance, so this test turns on
                    // busDetailsModel; a null model closes the screen instead of proceeding.
                    if (selectedSeatsUX != null && busDetailsModel != null) {

                        // Trip type "0" goes to passenger details, after a login check; any other
                        // value goes to return-bus selection without a login check.
                        if (preferenceHelper.getTripType().equalsIgnoreCase("0")) {
                            // Null, empty and the literal text "null" in any case all count as not
                            // logged in and open the login dialog.
                            if (preferenceHelper.getLoginMobile() == null ||
                                    TextUtils.isEmpty(preferenceHelper.getLoginMobile()) ||
                                    preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {

                                showUserLoginWindow();

                            }else{
                                // The seat lists are handed over through static fields on the
                                // target class; only the two flags travel as intent extras.
                                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                                PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;

                                Intent detailsPage = new Intent(activity, PassengersDetailsActivity.class);
                                detailsPage.putExtra("isHasTransit", isHasTransit);
                                detailsPage.putExtra("isInternational", isInternational);
                                startActivity(detailsPage);
                            }

                        } else {
                            // The return screen receives the departure seats, the transit picks
                            // and the return JSON array through its static fields before it is
                            // started.
                            SelectBusReturnActivity.allSeatsDeparture = allSeatsDeparture;
                            SelectBusReturnActivity.allSeatsTransit = selectedSeatsUX;
                            SelectBusReturnActivity.obj_array_return = obj_array_return;

                            Intent busReturnPage = new Intent(activity, SelectBusReturnActivity.class);
                            busReturnPage.putExtra("isHasTransit", isHasTransit);
                            busReturnPage.putExtra("isInternational", isInternational);
                            startActivity(busReturnPage);
                        }
                    } else {
                        // Reached when the model failed to load; the activity closes without
                        // moving on.
                        finish();
                    }

                } else {
                    // The count in the message is the quota, not the number still missing.
                    Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
                }
            }
        });

        //Bus Seats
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

        // Throws NumberFormatException on a non-numeric count; this method runs inside
        // onPostExecute's try block, which catches it.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        // Each of the fourteen listeners follows this pattern: a free seat toggles between
        // selectSeatUX and unSelectSeatUX according to its selected flag, and a seat not marked
        // available only shows a toast.
        bus_ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSeatAvailable_1) {
                    if (!isSeatSelected_1) {
                        selectSeatUX("1");
                    } else {
                        unSelectSeatUX("1");
                    }
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSeatAvailable_2) {
                    if (!isSeatSelected_2) {
                        selectSeatUX("2");
                    } else {
                        unSelectSeatUX("2");
                    }
                } else {
                    Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
                }
            }
        });
        bus_ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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

        // Blanks the collapsing toolbar's own title, so only the header views show text.
        collapsingToolbarLayout.setTitle("");
        // Registered here, after appBarLayout is bound, so onOffsetChanged never runs before the
        // header views exist.
        appBarLayout.addOnOffsetChangedListener(this);

        // Must come after every view lookup above, because setData writes the labels and setSeats
        // sets the seat icons.
        setData();

        // Runs last and only touches the seat-area background and the legend icon.
        setDayNightMode();
    }

    /**
     * Picks the night or day drawables for llBusIcon's background and the legend icon from
     * isNightMode; the seat icons themselves are themed in setSeats and the unselect methods.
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
     * Bound in setupUI; toolbarHeaderView is the one shown or hidden by onOffsetChanged.
     */
    HeaderView toolbarHeaderView, floatHeaderView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;

    /**
     * Fills the route, date and traveller labels from stored preferences, then paints seat
     * availability. The pickup labels come from getDestination_Terminal and the destination labels
     * from getPick_up_terminal, in the fallbacks as well.
     */
    private void setData() {
        // Both strings are trimmed before splitting, so leading or trailing spaces never end up in
        // the state or terminal parts.
        String pick_up_terminal = preferenceHelper.getDestination_Terminal().trim();
        String destination_terminal = preferenceHelper.getPick_up_terminal().trim();
        preferenceHelper.getTravel_Return_Date().trim();

        // A "-" separator splits state and terminal, for example "Abc-Def" gives "Abc" and "Def".
        // With "=" the text after the sign is trimmed, so "Abc= Def" also gives "Abc"
        // and "Def".
        int data = pick_up_terminal.indexOf("-");
        // indexOf takes the first "-", so "A-B-C" gives state "A" and terminal "B-C". The "-"
        // branch does not trim, so "A - B" gives "A " and " B".
        if (data != -1) {
            state_pick_up = pick_up_terminal.substring(0, data);
            terminal_pick_up = pick_up_terminal.substring(data + 1);
        } else {
            // "=" is tried only when there is no "-" at all; with neither sign both fields stay
            // "".
            data = pick_up_terminal.indexOf("=");
            if (data != -1) {
                state_pick_up = pick_up_terminal.substring(0, data);
                terminal_pick_up = pick_up_terminal.substring(data + 1).trim();
            }
        }

        data = destination_terminal.indexOf("-");
        if (data != -1) {
            state_destination = destination_terminal.substring(0, data);
            terminal_destination = destination_terminal.substring(data + 1);
        } else {
            data = destination_terminal.indexOf("=");
            if (data != -1) {
                state_destination = destination_terminal.substring(0, data);
                terminal_destination = destination_terminal.substring(data + 1).trim();
            }
        }

        // An empty state means no separator or one at index 0: "-Def" splits into "" and "Def", so
        // the whole "-Def" is shown and the terminal line keeps its layout visibility.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);

            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else {
            pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
            pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
        }

        // Same choice for the destination side, using the state parsed from getPick_up_terminal.
        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);

            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        } else {
            destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
            destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
        }

        // travel_date_trim is empty in this class, so the return date preference is what these two
        // views show.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }

        // Count and text are joined with one space: a count of "3" and a text T give "3 T".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        // setSeats runs after the labels so that a failure in it leaves them filled; it only reads
        // availableSeatsInt and does not depend on allSeats, whose size is logged next.
        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());
        setSeats();
        AppLog.Log("TAG", "AllSeats Count " + allSeats.size());

        // For transit trips setTransitData runs last and overwrites the route and date text set
        // above.
        if (isHasTransit) {
            setTransitData();
        }
    }

    /**
     * Replaces the route and date labels with the transit leg from busDetailsModel; when the model
     * is null only the traveller text is rewritten.
     */
    private void setTransitData() {
        if (busDetailsModel != null) {
            String route_name = busDetailsModel.getRouteName();

            // The state lines are hidden and the terminal lines shown, so the full route text
            // below is displayed in the terminal views; the else branch brings the state lines
            // back.
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            // The header date comes from the model's departure date in a no-year format, replacing
            // the preference date set in setData.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
            // The separator is three characters long, hence data + 3. Example: "X (P)==>Y (Q)"
            // gives pickup "X (P)" and destination "Y (Q)".
            int data = route_name.indexOf("==>");

            if (data != -1) {
                String state_pick_up = route_name.substring(0, data);
                String destination_terminal = route_name.substring(data + 3);
                pickup_state_full.setText(state_pick_up);
                // The pickup state and terminal lines both get the full leg name; with the state
                // line hidden, the terminal line is the one seen.
                pickup_terminal_full.setText(state_pick_up);
                destination_state_full.setText(destination_terminal);
                destination_terminal_full.setText(destination_terminal);

                pickup_state.setText(state_pick_up);
                destination_state.setText(destination_terminal);

                // The short labels are cut before the first "(": "X (P)" becomes "X " with its
                // trailing space kept; without a "(" the full name stays.
                int parenIndex = state_pick_up.indexOf("(");
                if (parenIndex != -1) {
                    String state_name = state_pick_up.substring(0, parenIndex);
                    pickup_state.setText(state_name);
                }

                parenIndex = destination_terminal.indexOf("(");
                if (parenIndex != -1) {
                    String state_name = destination_terminal.substring(0, parenIndex);
                    destination_state.setText(state_name);
                }

            } else {
                // setData has already written the plain route labels, so only the state lines
                // hidden above need to be shown again.
                destination_state_full.setVisibility(View.VISIBLE);
                // Only visibility changes here; the date set above is kept.
                pickup_state_full.setVisibility(View.VISIBLE);
            }

        }

        // Written again here, so this is the traveller text on screen for transit trips whether or
        // not the model loaded.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }

    /**
     * Marks each listed seat as available and gives it the theme's unbooked icon. Numbers outside
     * 1 to 14 match no branch and are ignored, duplicates just repeat the same work, and seats not
     * listed keep the icon the layout gives them.
     */
    private void setSeats() {
        if (availableSeatsInt != null && availableSeatsInt.size() > 0) {
            String s = "";
            for (int sss : availableSeatsInt) {
                // Each number is compared as its decimal string, so 10 becomes "10" and matches
                // only the seat-10 branch, never seat 1.
                s = String.valueOf(sss);

                if (s.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode) {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode) {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode) {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode) {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode) {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    if (isNightMode) {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("7")) {
                    isSeatAvailable_7 = true;
                    if (isNightMode) {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("8")) {
                    isSeatAvailable_8 = true;
                    if (isNightMode) {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("9")) {
                    isSeatAvailable_9 = true;
                    if (isNightMode) {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("10")) {
                    isSeatAvailable_10 = true;
                    if (isNightMode) {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("11")) {
                    isSeatAvailable_11 = true;
                    if (isNightMode) {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("12")) {
                    isSeatAvailable_12 = true;
                    if (isNightMode) {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("13")) {
                    isSeatAvailable_13 = true;
                    if (isNightMode) {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                    } else {
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                    }
                }

                if (s.equalsIgnoreCase("14")) {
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

    /**
     * Marks a seat as selected. When the quota is already full, the seat in slot 0 of
     * selectedSeatsUX is released and removed, and the new seat is appended.
     */
    private void selectSeatUX(String seat) {
        // Counted before the quota check; in the replacement branch unSelectSeatUX2 takes one off
        // again, so the counter ends equal to the quota.
        seat_selected++;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);

        // The selected icon is the same drawable in both themes, unlike the unbooked icon.
        if (seat.equalsIgnoreCase("1")) {
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;

        } else if (seat.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;

        } else if (seat.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;

        } else if (seat.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;

        } else if (seat.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;

        } else if (seat.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;

        } else if (seat.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;

        } else if (seat.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;

        } else if (seat.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;

        } else if (seat.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;

        } else if (seat.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;

        } else if (seat.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;

        } else if (seat.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;

        } else if (seat.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }

        // Assumes total_seats_selected is at least 1; with 0 the list is empty, the second branch
        // runs and get(0) throws. Slot 0, the oldest pick, is the one replaced. With 2 seats and
        // list [3, 5], tapping 7 gives [5, 7] with seat_selected still 2, and tapping 9 then gives
        // [7, 9].
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> service = new HashMap<>();
            service.put("selectedSeatsUX", seat);
            selectedSeatsUX.add(service);

        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // All seats taken: release the oldest selection and put the new seat in its place
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));

            // unSelectSeatUX2 has to run before remove(0), since it is given slot 0's seat number;
            // it leaves the list alone, so remove(0) here drops that slot.
            HashMap<String, String> service = new HashMap<>();
            service.put("selectedSeatsUX", seat);
            // Removing one and adding one keeps the list size equal to the quota.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(service);

            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }
    }

    /**
     * Reverts the seat's icon to the theme's unbooked one, clears its flag, lowers the counter and
     * removes the seat's entry from selectedSeatsUX. It is only reached for a seat whose flag is
     * set.
     */
    private void unSelectSeatUX(String seat) {
        // Lowered once per call, whether or not the seat is found in the list.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        if (seat.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;

        } else if (seat.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;

        } else if (seat.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;

        } else if (seat.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;

        } else if (seat.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;

        } else if (seat.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;

        } else if (seat.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;

        } else if (seat.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;

        } else if (seat.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;

        } else if (seat.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;

        } else if (seat.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;

        } else if (seat.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;

        } else if (seat.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;

        } else if (seat.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;

        }

        String data;
        // A seat is added only while its flag is false, so each number is in the list at most once
        // and this loop removes at most one entry.
        for (int a = 0; a < selectedSeatsUX.size(); a++) {
            data = selectedSeatsUX.get(a).get("selectedSeatsUX");
            // Trimmed before comparing, and the match is on the seat string exactly as passed in,
            // for example "12".
            data = data.trim();
            if (data.equalsIgnoreCase(seat)) {
                selectedSeatsUX.remove(a);

                AppLog.Log("TAG", "selectedSeatsUX size removed :" + data);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Same as unSelectSeatUX, but it leaves selectedSeatsUX alone, so the caller can remove the
     * released seat's slot itself.
     */
    private void unSelectSeatUX2(String seat) {
        // This decrement balances the increment at the start of selectSeatUX during a replacement.
        seat_selected--;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);

        // Same icon and flag reset as in unSelectSeatUX, branch for branch.
        if (seat.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;

        } else if (seat.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;

        } else if (seat.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;

        } else if (seat.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;

        } else if (seat.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;

        } else if (seat.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;

        } else if (seat.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;

        } else if (seat.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;

        } else if (seat.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;

        } else if (seat.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;

        } else if (seat.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;

        } else if (seat.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;

        } else if (seat.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;

        } else if (seat.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow behaves like the back button; the method still returns the
        // superclass result.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Converts the offset to a fraction of the scroll range: 0 when fully expanded, 1 when
        // fully collapsed.
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Example: range 300 and i = -300 give 1.0, which shows the header; i = -150 gives 0.5,
        // which hides it. A range of 0 gives 0/0 = NaN, which passes neither test, so nothing
        // changes.
        float percentage = (float) Math.abs(i) / (float) maxScroll;

        // The flag flips on each change, so visibility is set only on a transition and not on
        // every scroll callback.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);

            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);

            isHideToolbarView = !isHideToolbarView;
        }
    }

    /**
     * Only shows the loading indicator; stopAnimLoading below hides it again.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Reformats every run of digits with the default locale's grouping and leaves other characters
     * as they are. In an English locale "12345.5" becomes "12,345.5", because the digits after the
     * point are kept as they are.
     */
    public String formatNumbers(String number) {
        // The lookbehind skips digit runs that follow a "." or another digit, so only whole-number
        // parts are reformatted and the fraction after a point stays untouched.
        Pattern p = Pattern.compile("(?<![.\\d])\\d+");
        Matcher m = p.matcher(number);
        // NumberFormat.getInstance uses the default locale, so the grouping separator follows the
        // device setting.
        NumberFormat nf = NumberFormat.getInstance();
        StringBuffer buf = new StringBuffer();
        while (m.find()) {
            // Each run is parsed as a double and formatted with grouping. A value whose string
            // form is "1.2345678E7" comes out unchanged, because "1" and "7" need no grouping and
            // "2345678" follows a point.
            m.appendReplacement(buf, nf.format(Double.parseDouble(m.group())));
        }
        // Copies whatever follows the last match, such as a fraction or currency text.
        m.appendTail(buf);
        return buf.toString();
    }

    /**
     * Builds the same login prompt as showUserLoginWindow, but the discount shown covers the
     * transit leg plus the return leg, and the currency comes from AppUtils rather than from the
     * model.
     */
    public void showUserLoginWindowX() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Reloads the transit trip's model (and the return trip's), looked up by trip id.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitTripId());
        // Both models are loaded by trip id from the stored transit and return trip ids.
        returnBusDetails = seatLoaders.returnBusDetails(preferenceHelper.getReturnTripId());

        RobotoTextView tv_discount_amount = dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = dialog.findViewById(R.id.btnLoginNo);

        // Values are turned into strings and parsed back to doubles; these parses are outside the
        // try below, so a NumberFormatException from them leaves this method.
        String total_terminal_price = String.valueOf(busDetailsModel.getFarePrice());
        String total_terminal_return_price = String.valueOf(returnBusDetails.getFarePrice());
        // Adds the transit and return fares, for example 5000 + 4000 = 9000.
        double total_combined_price = Double.parseDouble(total_terminal_price) + Double.parseDouble(total_terminal_return_price);

        String total_app_price = String.valueOf(busDetailsModel.getAppFare());
        String total_app_return_price = String.valueOf(returnBusDetails.getAppReturnFare());
        double total_app_combined_price = Double.parseDouble(total_app_price) + Double.parseDouble(total_app_return_price);

        String total_child_price = String.valueOf(busDetailsModel.getChildFare());
        String total_child_return_price = String.valueOf(returnBusDetails.getChildFare());
        double total_child_combined_price = Double.parseDouble(total_child_price) + Double.parseDouble(total_child_return_price);

        try {
            // The total traveller count only feeds the log line below.
            double total_terminal_price_double = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double total_adult_double = Double.parseDouble(preferenceHelper.getAdult_Count());
            double total_child_double = Double.parseDouble(preferenceHelper.getChild_Count());
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price_double * total_combined_price);

            // Adults save fare minus app fare each. Example: combined fare 9000, combined app fare
            // 8000 and 2 adults give 2 × 1000 = 2000.
            double adult_discount = (total_adult_double * total_combined_price) - (total_adult_double * total_app_combined_price);
            AppLog.Log("TAG", "Adult Discount :" + adult_discount);
            // Children save fare minus child fare each; with combined child fare 7000 and 1 child
            // that is 9000 − 7000 = 2000, for 4000 in all with the adult figure.
            double child_discount = (total_child_double * total_combined_price) - (total_child_double * total_child_combined_price);
            AppLog.Log("TAG", "Child Discount :" + child_discount);
            double combined_discount = adult_discount + child_discount;

            // Unlike showUserLoginWindow, the discount is not rounded before formatting here.
            tv_discount_amount.setText("Login to enjoy a discount of " + AppUtils.getSelectedCountryCurrency(activity)
                    + " " + formatNumbers("" + combined_discount));
        } catch (NumberFormatException e) {
            // Any count that fails to parse gives the plain message without an amount.
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        // The dialog is dismissed right after StartActivity is launched; onActivityResult decides
        // whether to go on to passenger details.
        btnLoginYes.setOnClickListener(v -> {
            startActivityForResult(
                    new Intent(activity, StartActivity.class),
                    LOGIN_REQUEST);

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // Declining login continues as a guest with the same static handoff and extras as the
        // proceed button.
        btnLoginNo.setOnClickListener(v -> {
            PassengersDetailsActivity.allSeats = allSeatsDeparture;
            PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;

            Intent detailsPage = new Intent(activity, PassengersDetailsActivity.class);
            detailsPage.putExtra("isHasTransit", isHasTransit);
            detailsPage.putExtra("isInternational", isInternational);
            startActivity(detailsPage);

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // Shown only after both buttons are wired, so either one works as soon as the dialog
        // appears.
        dialog.show();
    }

    /**
     * Called by the proceed button when no login mobile is stored. It offers login with the
     * discount for the transit leg only, in the model's currency, rounded to two decimals.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // Reloads the transit trip's model, looked up by trip id.
        busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTransitTripId());

        // These ids are looked up in the dialog's own layout, so setContentView has to come first.
        RobotoTextView tv_discount_amount = dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = dialog.findViewById(R.id.btnLoginNo);

        String total_terminal_price = String.valueOf(busDetailsModel.getFarePrice());
        // Currency text is taken from the model rather than from the selected country.
        String total_country = busDetailsModel.getCurrency();
        String total_child_return_price = String.valueOf(busDetailsModel.getChildFare());

        String total_app_price = String.valueOf(busDetailsModel.getAppFare());

        // All parsing is inside the try here, so a bad fare or count leads to the plain message.
        try {
            double total_combined_price = Double.parseDouble(total_terminal_price);
            double total_app_combined_price = Double.parseDouble(total_app_price);
            double total_child_combined_price = Double.parseDouble(total_child_return_price);
            double total_terminal_price_double = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double total_adult_double = Double.parseDouble(preferenceHelper.getAdult_Count());
            double total_child_double = Double.parseDouble(preferenceHelper.getChild_Count());
            AppLog.Log("TAG", "total_terminal_price :" + total_terminal_price_double * total_combined_price);

            double adult_discount = (total_adult_double * total_combined_price) - (total_adult_double * total_app_combined_price);
            AppLog.Log("TAG", "Adult Discount :" + adult_discount);
            // Example: fare 5000, app fare 4500, child fare 3500 with 2 adults and 1 child gives 2
            // × 500 + 1 × 1500 = 2500.
            double child_discount = (total_child_double * total_combined_price) - (total_child_double * total_child_combined_price);
            AppLog.Log("TAG", "Child Discount :" + child_discount);
            double combined_discount = adult_discount + child_discount;

            // Round to two decimal places
            combined_discount = Math.round(combined_discount * 100);
            // Example: 1234.567 × 100 rounds to 123457, and /100 gives 1234.57, which
            // formatNumbers shows as "1,234.57" in an English locale.
            double currentPriceCombinedDiscount = combined_discount / 100;

            tv_discount_amount.setText("Login to enjoy a discount of " + total_country
                    + " " + formatNumbers("" + currentPriceCombinedDiscount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }

        // Same login flow as the X variant, written as an anonymous class instead of a lambda.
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

        // Same guest path as in showUserLoginWindowX: static handoff, then passenger details.
        btnLoginNo.setOnClickListener(v -> {
            PassengersDetailsActivity.allSeats = allSeatsDeparture;
            PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;

            Intent detailsPage = new Intent(activity, PassengersDetailsActivity.class);
            detailsPage.putExtra("isHasTransit", isHasTransit);
            detailsPage.putExtra("isInternational", isInternational);
            startActivity(detailsPage);

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to the login request moves on; a cancelled login leaves the user
        // on this screen with the picks kept.
        if (requestCode == LOGIN_REQUEST) {
            // Forwards the same seat lists as the guest path, now that a login has completed.
            if (resultCode == Activity.RESULT_OK) {

                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsTransit = selectedSeatsUX;

                Intent detailsPage = new Intent(activity, PassengersDetailsActivity.class);
                detailsPage.putExtra("isHasTransit", isHasTransit);
                detailsPage.putExtra("isInternational", isInternational);
                startActivity(detailsPage);
            }
        }
    }

    /**
     * Loads the transit seat rows off the main thread and then triggers setupUI. A null result
     * marks failure and "" marks success.
     */
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {
        private String student_id;
        private String course_id;

        /**
         * onCreate passes "", and the value is only stored.
         */
        public GetRequestedForums(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Query keyed by the trimmed transit seat id from preferences; its result replaces
                // allSeats, which onPostExecute then reads on the main thread.
                allSeats = dataManager.getAvailaleSeatsTransit(preferenceHelper.getAvailableSeatTransitID().trim());

            } catch (Exception e) {
                e.printStackTrace();
                // Null tells onPostExecute to skip setupUI.
                return null;
            }

            // Any non-null value lets onPostExecute go on to setupUI.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // After a failed query setupUI is never called, so no view is bound or wired and the
            // screen shows only the bare layout.
            if (result != null) {
                try {
                    AppLog.Log("TAG", "AllSeats Count BK " + allSeats.size());

                    // setupUI runs inside a catch-all; a failure there shows a message and closes
                    // the screen, which would otherwise be left partly set up.
                    setupUI();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The message and finish() run on the main thread here, since onPostExecute is
                    // called there.
                    Toast.makeText(activity, "Unable to load seats, please try again", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }
}
