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
import com.cyrorio.corporate.models.Bus;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registers itself with the app bar inside setupUI, so onOffsetChanged below only runs once the
 * seat data has loaded and the views are bound.
 */
public class SelectSeatsTwelveTransitReturnActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    Toolbar toolbar;
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    /**
     * Tracks whether the compact toolbar header is hidden. onOffsetChanged flips it on each
     * switch, so the visibility call happens once per crossing rather than on every scroll step.
     * It starts false, so the first partial offset hides the header.
     */
    private boolean isHideToolbarView = false;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * Built in onCreate from this activity. It is read on the background thread to load seats and
     * on the main thread to load fares in showUserLoginWindow.
     */
    private AppDbManager dataManager;
    /**
     * Request code sent with the login screen launch. onActivityResult moves on only when the
     * returned code matches it and the result is RESULT_OK.
     */
    static final int LOGIN_REQUEST = 10;

    //Text Fields
    private RobotoTextView pickup_state, destination_state;
    private RobotoTextView tvTravelDate, tvTravelerNumber;
    private RobotoTextView pickup_state_full, destination_state_full;
    private RobotoTextView pickup_terminal_full, destination_terminal_full;
    private RobotoTextView tvTravelDate_full, tvTravelerNumber_full;

    /**
     * Filled by setData from the stored terminal strings. They stay empty when neither a '-' nor a
     * '=' is found, and setData then falls back to showing the raw stored text.
     */
    private String state_pick_up = "", terminal_pick_up = "";
    private String state_destination = "", terminal_destination = "";
    private String travel_date_trim = "";

    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11, bus_image_12, bus_image_13, bus_image_14;
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11, bus_ll_12, bus_ll_13, bus_ll_14;

    /**
     * setSeats sets a flag to true for each seat number listed in allSeats, and no code here sets
     * one back to false. A click on a seat whose flag is false only shows a 'seat booked' message.
     */
    private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false,
            isSeatAvailable_5 = false, isSeatAvailable_6 = false, isSeatAvailable_7 = false, isSeatAvailable_8 = false,
            isSeatAvailable_9 = false, isSeatAvailable_10 = false, isSeatAvailable_11 = false, isSeatAvailable_12 = false,
            isSeatAvailable_13 = false, isSeatAvailable_14 = false;
    /**
     * True while the seat is picked. selectSeatUX sets it, unSelectSeatUX and unSelectSeatUX2
     * clear it, and the proceed handler reads it to build selectedSeats in ascending seat order.
     */
    private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false,
            isSeatSelected_5 = false, isSeatSelected_6 = false, isSeatSelected_7 = false, isSeatSelected_8 = false,
            isSeatSelected_9 = false, isSeatSelected_10 = false, isSeatSelected_11 = false, isSeatSelected_12 = false,
            isSeatSelected_13 = false, isSeatSelected_14 = false;
    /**
     * Running count of picked seats, raised by one in selectSeatUX and lowered by one in each
     * unselect method. The proceed button compares it with total_seats_selected, so it has to stay
     * equal to the number of true isSeatSelected flags.
     */
    private int seat_selected = 0;

    /**
     * Seats free on this leg, each a map whose 'availableSeatNumber' value names a seat.
     * GetRequestedForums replaces it on the background thread and setSeats reads it.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
    /**
     * Filled by the proceed handler with one 'availableSeatNumber' map per picked seat, from seat
     * 1 up to seat 14.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
    /**
     * Picks in the order they were made, each a map under the key 'selectedSeatsUX'. selectSeatUX
     * caps it at total_seats_selected by dropping index 0. The handoff assigns this same list
     * object to PassengersDetailsActivity.allSeatsTransitReturn, so later changes here are visible
     * through that field.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();

    /**
     * Static, so their contents outlive this activity instance. showUserLoginWindow fills the two
     * detail lists from the database and reads row 0 of each.
     */
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>(),
            allVechileDetails, allVechileDetailsReturn;

    private AppCompatButton button_proceed;
    private RelativeLayout btn_footer;
    private PreferenceHelper preferenceHelper;
    /**
     * Required number of picks, parsed in setupUI from the stored adult-and-child count. Both the
     * cap in selectSeatUX and the proceed check compare against it.
     */
    private int total_seats_selected;
    /**
     * Static trip record. setTransitData reads its route name and departure date, and the proceed
     * handler closes the screen instead of moving on when it is null.
     */
    public static Bus vechileDetails;
    private LinearLayout llBusIcon;
    private ImageView img_seat_booked_description;

    /**
     * isHasTransit and isInternational come from intent extras and are forwarded unchanged to the
     * next screen. isNightMode chooses between the day and night seat images.
     */
    private boolean isHasTransit = false, isInternational = false, isNightMode = false;
    /**
     * Parsed in onCreate from string extras and sent back out as strings through "" + array. That
     * produces the JSON text, or the text null when the field was left null.
     */
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;
    public static JSONArray obj_array_return;
    private LinearLayout ll_AllBackSeatBus;

    /**
     * This screen never changes these static lists. Each handoff assigns these references onto
     * PassengersDetailsActivity alongside selectedSeatsUX.
     */
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    public static ArrayList<HashMap<String, String>> allSeatsTransit;
    public static ArrayList<HashMap<String, String>> allSeatsReturn;
    /**
     * Holds this same activity. It is stored so the anonymous listeners and the background task
     * can use it as a Context.
     */
    Context activity;
    private JSONArray array;
    //<editor-fold desc="Lifecycle Methods">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the layout is inflated
        // with it. isNightMode records the choice for the seat images set later.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_twelve_activity);

        // Preferences supply the route, the dates, the traveller counts, the seat IDs and the
        // login mobile that this screen reads throughout.
        preferenceHelper = PreferenceHelper.getInstance(this);
        activity = this;

        dataManager = new AppDbManager(activity);
        // Empties the pick list before any seat can be clicked. Clicks become possible only after
        // setupUI, which runs from the background task started at the end of this method.
        selectedSeatsUX.clear();

        Intent i = getIntent();
        // Both extras are read as Serializable and unboxed into booleans, so the launching screen
        // has to supply them.
        isHasTransit = (Boolean) i.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) i.getSerializableExtra("isInternational");
        String str_terminalsArrayTransitDepartures = i.getStringExtra("terminalsArrayTransitDepartures");
        String str_terminalsArrayTransitReturn = i.getStringExtra("terminalsArrayTransitReturn");

        // If parsing the first array fails, the second is not attempted. Either both arrays or
        // only the return array are then left null.
        try {
            terminalsArrayTransitDepartures = new JSONArray(str_terminalsArrayTransitDepartures);
            terminalsArrayTransitReturn = new JSONArray(str_terminalsArrayTransitReturn);
        } catch (JSONException e) {
        }

        // Starts the seat load. setupUI runs only when the load returns, so no view field is bound
        // before then. The constructor argument is stored but plays no part in the loading.
        new GetRequestedForums("").execute();
    }
    //</editor-fold>

    private void setupUI() {
        // The toolbar is made the support action bar first, so the two getSupportActionBar calls
        // below act on it.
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

        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        llBusIcon = findViewById(R.id.llBusIcon);
        img_seat_booked_description = findViewById(R.id.img_seat_booked_description);

        button_proceed = findViewById(R.id.button_proceed);
        // Moves on only when the number of picks equals the traveller count. Where it goes next
        // depends on vechileDetails and on whether a login mobile is stored.
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with 3 travellers and 2 picks, 2 does not equal 3, so the toast
                // asks for 3 seats and nothing else changes.
                if (seat_selected == total_seats_selected) {
                    // Appends one map per picked seat in seat order from 1 to 14, whatever order
                    // the seats were picked in. selectedSeatsUX is what keeps the pick order.
                    if (isSeatSelected_1) {
                        HashMap<String, String> param_1 = new HashMap<>();
                        param_1.put("availableSeatNumber", "1");
                        selectedSeats.add(param_1);
                    }
                    if (isSeatSelected_2) {
                        HashMap<String, String> param_2 = new HashMap<>();
                        param_2.put("availableSeatNumber", "2");
                        selectedSeats.add(param_2);
                    }
                    if (isSeatSelected_3) {
                        HashMap<String, String> param_3 = new HashMap<>();
                        param_3.put("availableSeatNumber", "3");
                        selectedSeats.add(param_3);
                    }
                    if (isSeatSelected_4) {
                        HashMap<String, String> param_4 = new HashMap<>();
                        param_4.put("availableSeatNumber", "4");
                        selectedSeats.add(param_4);
                    }
                    if (isSeatSelected_5) {
                        HashMap<String, String> param_5 = new HashMap<>();
                        param_5.put("availableSeatNumber", "5");
                        selectedSeats.add(param_5);
                    }
                    if (isSeatSelected_6) {
                        HashMap<String, String> param_6 = new HashMap<>();
                        param_6.put("availableSeatNumber", "6");
                        selectedSeats.add(param_6);
                    }
                    if (isSeatSelected_7) {
                        HashMap<String, String> param_7 = new HashMap<>();
                        param_7.put("availableSeatNumber", "7");
                        selectedSeats.add(param_7);
                    }
                    if (isSeatSelected_8) {
                        HashMap<String, String> param_8 = new HashMap<>();
                        param_8.put("availableSeatNumber", "8");
                        selectedSeats.add(param_8);
                    }
                    if (isSeatSelected_9) {
                        HashMap<String, String> param_9 = new HashMap<>();
                        param_9.put("availableSeatNumber", "9");
                        selectedSeats.add(param_9);
                    }
                    if (isSeatSelected_10) {
                        HashMap<String, String> param_10 = new HashMap<>();
                        param_10.put("availableSeatNumber", "10");
                        selectedSeats.add(param_10);
                    }
                    if (isSeatSelected_11) {
                        HashMap<String, String> param_11 = new HashMap<>();
                        param_11.put("availableSeatNumber", "11");
                        selectedSeats.add(param_11);
                    }
                    if (isSeatSelected_12) {
                        HashMap<String, String> param_12 = new HashMap<>();
                        param_12.put("availableSeatNumber", "12");
                        selectedSeats.add(param_12);
                    }
                    if (isSeatSelected_13) {
                        HashMap<String, String> param_13 = new HashMap<>();
                        param_13.put("availableSeatNumber", "13");
                        selectedSeats.add(param_13);
                    }
                    if (isSeatSelected_14) {
                        HashMap<String, String> param_14 = new HashMap<>();
                        param_14.put("availableSeatNumber", "14");
                        selectedSeats.add(param_14);
                    }
                    // selectedSeatsUX is created where the field is declared and is only ever
                    // cleared, never set to null, so the vechileDetails check is what decides this
                    // branch.
                    if (selectedSeatsUX != null && vechileDetails != null) {
                        // A stored mobile counts as logged in only when it is non-null, non-empty,
                        // and not the literal text null in any letter case.
                        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                            // The handoff uses static fields, so these four are assigned before
                            // startActivity and the next screen finds them when it starts. The
                            // same assignments appear in the dialog's No button and in
                            // onActivityResult, so a change here must be made in all three places.
                            PassengersDetailsActivity.allSeats = allSeatsDeparture;
                            PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                            PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                            PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                            Intent inte = new Intent(activity, PassengersDetailsActivity.class);
                            inte.putExtra("isHasTransit", isHasTransit);
                            inte.putExtra("isInternational", isInternational);
                            // The "" + concatenation turns each array into its JSON text for the
                            // string extra, matching the getStringExtra reads in onCreate.
                            inte.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                            inte.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                            startActivity(inte);
                        } else {
                            // With no stored login, a dialog offers either logging in, with a
                            // discount figure shown, or continuing without logging in.
                            showUserLoginWindow();
                        }
                    } else {
                        // With no trip record, the screen closes without starting the next screen.
                        finish();
                    }
                } else {
                    // The message names the required count, for example 'Please select 2 seats'
                    // for two travellers.
                    Toast.makeText(activity, "Please select " + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
                }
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

        // Sets how many seats must be picked. For example, a stored count of '3' means the proceed
        // button needs exactly three picks and the pick list is capped at three.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        // Each handler toggles its seat. A free, unpicked seat is picked, a picked seat is
        // released, and a seat missing from allSeats only shows a toast. The handlers here cover
        // seats 1 to 12; seats 13 and 14 get their images and availability from setSeats.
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

        // An empty title leaves the header views as the only title text. Registering the listener
        // here means offsets are tracked from this point on.
        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);

        // setData has to run after every view above is bound, since it writes labels and seat
        // images. setDayNightMode then sets the bus background and the legend image.
        setData();
        setDayNightMode();
    }

    /**
     * Only the bus background and the legend image change with the theme here. Seat images are
     * themed separately in setSeats and the unselect methods, and the selected-seat image is the
     * same in both themes.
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
     * Fills the route, date and traveller labels from stored preferences, marks the free seats,
     * and then overlays the transit labels when isHasTransit is set.
     */
    private void setData() {
        // The pickup text comes from the stored destination terminal and the destination text from
        // the stored pick-up terminal, so the two ends are swapped for display.
        String str_pick_up = preferenceHelper.getDestination_Terminal().trim();
        String str_destination = preferenceHelper.getPick_up_terminal().trim();
        String str_date = preferenceHelper.getTravel_Return_Date().trim();

        // The '-' split is tried first: 'North-Park' gives the state 'North' and the terminal
        // 'Park'. The '=' split is used only when there is no '-', and it skips two characters, so
        // 'North=>Park' also gives 'North' and 'Park'. A '=' as the last character would put the
        // start index past the end and throw.
        int colon_pos = str_pick_up.indexOf("-");
        int equal_sign_pos = str_pick_up.indexOf("=");
        if (colon_pos != -1) {
            state_pick_up = str_pick_up.substring(0, colon_pos);
            terminal_pick_up = str_pick_up.substring(colon_pos + 1);
        } else if (equal_sign_pos != -1) {
            state_pick_up = str_pick_up.substring(0, equal_sign_pos);
            terminal_pick_up = str_pick_up.substring(equal_sign_pos + 2);
        }

        // Applies the same split rules to the other stored terminal, reusing both position
        // variables.
        colon_pos = str_destination.indexOf("-");
        equal_sign_pos = str_destination.indexOf("=");
        if (colon_pos != -1) {
            state_destination = str_destination.substring(0, colon_pos);
            terminal_destination = str_destination.substring(colon_pos + 1);
        } else if (equal_sign_pos != -1) {
            state_destination = str_destination.substring(0, equal_sign_pos);
            terminal_destination = str_destination.substring(equal_sign_pos + 2);
        }

        // When no separator was found, the state stays empty. The whole stored string is then
        // shown as the state, and the terminal view keeps the visibility set by the layout.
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

        // travel_date_trim starts empty and setData does not set it, so with that value the stored
        // return date is shown unchanged.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }

        // The label reads '<count> <traveller text>', for example '2' followed by a space and the
        // stored traveller text.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());

        // Seats are marked here, after the labels. By this point allSeats already holds the
        // background task's result, because setupUI runs from onPostExecute.
        setSeats();

        AppLog.Log("TAG", "AllSeats Count " + allSeats.size());

        // The transit labels overwrite the route and date labels written above, so this call has
        // to stay last.
        if (isHasTransit) {
            setTransitData();
        }
    }

    /**
     * Replaces the route labels with the two ends of the vechileDetails route name and the date
     * with its departure date, and swaps the state-only views for the terminal views. When
     * vechileDetails is null, it leaves the route and date alone and only rewrites the traveller
     * labels.
     */
    private void setTransitData() {
        if (vechileDetails != null) {
            String trans_return_route_name = vechileDetails.getRouteName();
            // route stops are separated by "==>"
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(vechileDetails.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(vechileDetails.getDepartureDate()));
            // Example: in 'Alpha (T1)==>Beta (T2)' the arrow starts at index 10, so the departure
            // is 'Alpha (T1)'. Skipping the three arrow characters, the destination is 'Beta
            // (T2)'.
            int backPosition = trans_return_route_name.indexOf("==>");
            String trip_departure = "", trip_destination = "";
            if (backPosition != -1) {
                trip_departure = trans_return_route_name.substring(0, backPosition);
                trip_destination = trans_return_route_name.substring(backPosition + 3);
                pickup_state_full.setText(trip_departure);
                pickup_terminal_full.setText(trip_departure);
                destination_state_full.setText(trip_destination);
                destination_terminal_full.setText(trip_destination);
                // The short labels first get the states parsed in setData. Each is replaced below
                // only when its end of the route contains '('.
                pickup_state.setText(state_pick_up);
                destination_state.setText(state_destination);

                // Keeps the text before the first '(', so 'Alpha (T1)' becomes 'Alpha ' with its
                // trailing space, since nothing trims it.
                int firstBracket = trip_departure.indexOf("(");
                if (firstBracket != -1) {
                    String formatName = trip_departure.substring(0, firstBracket);
                    pickup_state.setText(formatName);
                }

                firstBracket = trip_destination.indexOf("(");
                if (firstBracket != -1) {
                    String formatName = trip_destination.substring(0, firstBracket);
                    destination_state.setText(formatName);
                }

            } else {
                // With no arrow in the route name, the state views are shown again and keep their
                // text from setData, while the terminal views stay visible. The date was still
                // replaced above.
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
            }
        }
        // Written again even when vechileDetails is null, with the same text setData already set.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }

    /**
     * Marks each seat number in allSeats as available and shows the free image for the current
     * theme. Seats not listed keep the layout's image and stay unavailable. Nothing happens for a
     * null or empty list.
     */
    private void setSeats() {
        if (allSeats != null && allSeats.size() > 0) {
            for (int i = 0; i < allSeats.size(); i++) {
                // Matching is by exact text after trimming, so '03' or '15' marks no seat. An
                // entry without the 'availableSeatNumber' key makes trim throw, and onPostExecute
                // catches that.
                String seat_number = allSeats.get(i).get("availableSeatNumber").trim();
                if (seat_number.equalsIgnoreCase("1")) {
                    isSeatAvailable_1 = true;
                    if (isNightMode)
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_1.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("2")) {
                    isSeatAvailable_2 = true;
                    if (isNightMode)
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_2.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("3")) {
                    isSeatAvailable_3 = true;
                    if (isNightMode)
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_3.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("4")) {
                    isSeatAvailable_4 = true;
                    if (isNightMode)
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_4.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("5")) {
                    isSeatAvailable_5 = true;
                    if (isNightMode)
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_5.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("6")) {
                    isSeatAvailable_6 = true;
                    if (isNightMode)
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_6.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("7")) {
                    isSeatAvailable_7 = true;
                    if (isNightMode)
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_7.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("8")) {
                    isSeatAvailable_8 = true;
                    if (isNightMode)
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_8.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("9")) {
                    isSeatAvailable_9 = true;
                    if (isNightMode)
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_9.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("10")) {
                    isSeatAvailable_10 = true;
                    if (isNightMode)
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_10.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("11")) {
                    isSeatAvailable_11 = true;
                    if (isNightMode)
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_11.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("12")) {
                    isSeatAvailable_12 = true;
                    if (isNightMode)
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_12.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("13")) {
                    isSeatAvailable_13 = true;
                    if (isNightMode)
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_13.setImageResource(R.mipmap.seat_unbooked);
                }
                if (seat_number.equalsIgnoreCase("14")) {
                    isSeatAvailable_14 = true;
                    if (isNightMode)
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
                    else
                        bus_image_14.setImageResource(R.mipmap.seat_unbooked);
                }
            }
        }
    }

    /**
     * Marks the seat as selected and records it in selectedSeatsUX. While the list holds fewer
     * than total_seats_selected entries the seat is appended. Once it is full, the seat at index 0
     * is deselected and removed and the new seat appended, so the list never grows past the
     * required count. For example, with 2 travellers, picking 3 and 5 gives [3, 5]. Picking 7 next
     * deselects 3 and gives [5, 7], and seat_selected goes to 3 and back to 2. The seat replaced
     * next is the one at index 0, which is 5, the oldest pick. The full-list branch calls get(0),
     * so it expects total_seats_selected to be at least 1.
     */
    private void selectSeatUX(String seat_number) {
        seat_selected = seat_selected + 1;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
        // The image and flag are set before the list is updated. A number outside 1 to 14 matches
        // no branch but is still counted above and recorded below.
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
        }

        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> param = new HashMap<>();
            param.put("selectedSeatsUX", seat_number);
            selectedSeatsUX.add(param);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            String oldSeat = selectedSeatsUX.get(0).get("selectedSeatsUX");
            unSelectSeatUX2(oldSeat);
            HashMap<String, String> param = new HashMap<>();
            param.put("selectedSeatsUX", seat_number);
            // The old entry is removed after the new map is built and before it is added, so the
            // new seat always ends up last.
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(param);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }
    }

    /**
     * Releases a seat picked by hand. It resets the seat's image for the theme, clears its flag,
     * lowers the count, and then removes its entry from selectedSeatsUX so that a later cap evicts
     * the right seat.
     */
    private void unSelectSeatUX(String seat_number) {
        seat_selected = seat_selected - 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seat_number.equalsIgnoreCase("1")) {
            if (isNightMode)
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        } else if (seat_number.equalsIgnoreCase("2")) {
            if (isNightMode)
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        } else if (seat_number.equalsIgnoreCase("3")) {
            if (isNightMode)
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        } else if (seat_number.equalsIgnoreCase("4")) {
            if (isNightMode)
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        } else if (seat_number.equalsIgnoreCase("5")) {
            if (isNightMode)
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        } else if (seat_number.equalsIgnoreCase("6")) {
            if (isNightMode)
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        } else if (seat_number.equalsIgnoreCase("7")) {
            if (isNightMode)
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;
        } else if (seat_number.equalsIgnoreCase("8")) {
            if (isNightMode)
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;
        } else if (seat_number.equalsIgnoreCase("9")) {
            if (isNightMode)
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;
        } else if (seat_number.equalsIgnoreCase("10")) {
            if (isNightMode)
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;
        } else if (seat_number.equalsIgnoreCase("11")) {
            if (isNightMode)
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;
        } else if (seat_number.equalsIgnoreCase("12")) {
            if (isNightMode)
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;
        } else if (seat_number.equalsIgnoreCase("13")) {
            if (isNightMode)
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_13 = false;
        } else if (seat_number.equalsIgnoreCase("14")) {
            if (isNightMode)
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_14 = false;
        }

        // Scans by index for entries equal to the seat number, and each removal shifts later
        // entries one place left. A seat not in the list leaves the list unchanged, but the count
        // and flag above still change.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String trimSeatString = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();
            if (trimSeatString.equalsIgnoreCase(seat_number)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + trimSeatString);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Resets the seat image for the current theme, clears its selected flag and lowers
     * seat_selected, but leaves selectedSeatsUX untouched. selectSeatUX removes index 0 itself
     * right after this call. Calling unSelectSeatUX here instead would remove index 0 first, and
     * the following remove(0) would then drop a different, still-selected seat.
     */
    private void unSelectSeatUX2(String seat_number) {
        seat_selected = seat_selected - 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seat_number.equalsIgnoreCase("1")) {
            if (isNightMode)
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_1 = false;
        } else if (seat_number.equalsIgnoreCase("2")) {
            if (isNightMode)
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_2 = false;
        } else if (seat_number.equalsIgnoreCase("3")) {
            if (isNightMode)
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_3 = false;
        } else if (seat_number.equalsIgnoreCase("4")) {
            if (isNightMode)
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_4 = false;
        } else if (seat_number.equalsIgnoreCase("5")) {
            if (isNightMode)
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_5 = false;
        } else if (seat_number.equalsIgnoreCase("6")) {
            if (isNightMode)
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_6 = false;
        } else if (seat_number.equalsIgnoreCase("7")) {
            if (isNightMode)
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_7 = false;
        } else if (seat_number.equalsIgnoreCase("8")) {
            if (isNightMode)
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_8 = false;
        } else if (seat_number.equalsIgnoreCase("9")) {
            if (isNightMode)
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_9 = false;
        } else if (seat_number.equalsIgnoreCase("10")) {
            if (isNightMode)
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_10 = false;
        } else if (seat_number.equalsIgnoreCase("11")) {
            if (isNightMode)
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_11 = false;
        } else if (seat_number.equalsIgnoreCase("12")) {
            if (isNightMode)
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_12 = false;
        } else if (seat_number.equalsIgnoreCase("13")) {
            if (isNightMode)
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_13 = false;
        } else if (seat_number.equalsIgnoreCase("14")) {
            if (isNightMode)
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            else
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            isSeatSelected_14 = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button. The call then falls through to the
        // superclass for every item, this one included.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // The fraction collapsed: with a scroll range of 300, an offset of -150 gives 0.5 and -300
        // gives 1. A range of 0 gives 0/0, which is NaN, so neither branch below runs.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        // The header is shown only when the bar is fully collapsed and the header is currently
        // hidden. It is hidden on the first offset below full collapse, and flipping the flag
        // stops repeat calls while the state stays the same.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    //<editor-fold desc="Animation">
    void startAnimLoading() {
        // Shows and hides the loading indicator by visibility alone. Both calls need setupUI to
        // have bound avloadingIndicatorView first.
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }
    //</editor-fold>

    public String formatNumbers(String str) {
        // Matches digit runs that are not preceded by a digit or a '.', so only integer parts
        // match and fraction digits are left as they are.
        final Pattern pattern = Pattern.compile("(?<![.\\d])\\d+");
        final Matcher matcher = pattern.matcher(str);
        final NumberFormat formatter = NumberFormat.getInstance();

        final StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            // Each integer part is parsed and reformatted with the default locale's grouping. In
            // an English locale, '1234567.89' becomes '1,234,567.89'.
            matcher.appendReplacement(stringBuffer, formatter.format(Double.parseDouble(matcher.group())));
        }

        // appendTail adds the text after the last match, such as a trailing '.0', to the result.
        return matcher.appendTail(stringBuffer).toString();
    }

    /**
     * Shows a login prompt with an estimated saving computed from the fares of the departure and
     * return vehicle records. It can be closed only through its two buttons, and each button
     * dismisses it after starting the next screen.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Both lookups use seat IDs from preferences and must each return at least one row, since
        // row 0 is read below without a check.
        allVechileDetails = dataManager.getVechileDetailsNew(preferenceHelper.getAvailableSeatID().trim());
        allVechileDetailsReturn = dataManager.getVechileDetailsReturn(preferenceHelper.getAvailableSeatReturnID().trim());
        RobotoTextView tvDiscountAmount = dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = dialog.findViewById(R.id.btnLoginNo);

        double adult_total_terminal_price = 0, child_total_terminal_price = 0, total_terminal_price = 0;

        String fare_price = allVechileDetails.get(0).get("fare_price").trim();
        String fare_price_return = allVechileDetailsReturn.get(0).get("fare_price").trim();
        String currency = allVechileDetails.get(0).get("currency").trim();
        String fair_price_add = "";
        // The terminal fare for the round trip is the departure fare plus the return fare. These
        // parses sit outside the try below, so a non-numeric fare is not caught by its fallback.
        double total_fair = Double.parseDouble(fare_price) + Double.parseDouble(fare_price_return);

        String fair_app_price = allVechileDetails.get(0).get("app_fare").trim();
        String fair_app_price_return = allVechileDetailsReturn.get(0).get("app_return_fare_return").trim();
        // The adult app fare for the round trip, using the return record's
        // 'app_return_fare_return' field.
        double total_fair_app_price = Double.parseDouble(fair_app_price) + Double.parseDouble(fair_app_price_return);

        String fair_app_price_child = allVechileDetails.get(0).get("child_fare").trim();
        String fair_app_price_return_child = allVechileDetailsReturn.get(0).get("child_fare_return").trim();
        // The child app fare for the round trip, summed the same way from the two child fare
        // fields.
        double total_fair_app_price_child = Double.parseDouble(fair_app_price_child) + Double.parseDouble(fair_app_price_return_child);

        try {

            // adultChildCount is used only in the log line below. The discount uses the separate
            // adult and child counts.
            double adultChildCount = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double adultCount = Double.parseDouble(preferenceHelper.getAdult_Count());
            double childCount = Double.parseDouble(preferenceHelper.getChild_Count());

            AppLog.Log("TAG", "total_terminal_price :" + adultChildCount * total_fair);

            // The adult saving is what adults pay at the terminal minus what they pay in the app.
            adult_total_terminal_price = adultCount * total_fair;
            double adult_total_app_price = adultCount * total_fair_app_price;
            double adult_total_margin = adult_total_terminal_price - adult_total_app_price;
            AppLog.Log("TAG", "Adult Discount :" + adult_total_margin);


            // Children are priced at the full adult terminal fare here and at their own app fare,
            // and their saving is the difference between the two.
            child_total_terminal_price = childCount * total_fair;
            double child_total_app_price = childCount * total_fair_app_price_child;
            double child_total_margin = child_total_terminal_price - child_total_app_price;
            AppLog.Log("TAG", "Child Discount :" + child_total_margin);


            // Rounds the total saving to two decimals by scaling to hundredths, so 1234.567
            // becomes 123457 and then 1234.57. Worked example: fares 5000+5000, adult app fares
            // 4500+4500, child app fares 3000+3000, with 2 adults and 1 child, give 20000-18000 =
            // 2000 plus 10000-6000 = 4000, for a total of 6000.0.
            long total_discount = Math.round((adult_total_margin + child_total_margin) * 100);
            double roundedDiscount = (double) total_discount / 100;
            total_terminal_price = roundedDiscount;
            // String concatenation gives Double's text form, such as '6000.0', which formatNumbers
            // then groups into '6,000.0' in an English locale.
            fair_price_add = "" + total_terminal_price;
            fair_price_add = formatNumbers(fair_price_add);
            // The message puts the departure record's currency text before the amount.
            tvDiscountAmount.setText("Login to enjoy a discount of " + currency + " " + fair_price_add);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // If any traveller count fails to parse, the message falls back to one without an
            // amount.
            tvDiscountAmount.setText("Login to enjoy discount");
        }

        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(activity, StartActivity.class);
                // The login screen is started for a result, so moving on after a login happens in
                // onActivityResult, not here.
                startActivityForResult(i, LOGIN_REQUEST);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // Continues without logging in, using the same static handoff and extras as a logged-in
        // user.
        btnLoginNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                Intent inte = new Intent(activity, PassengersDetailsActivity.class);
                inte.putExtra("isHasTransit", isHasTransit);
                inte.putExtra("isInternational", isInternational);
                inte.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                inte.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                startActivity(inte);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The dialog is shown only after both handlers are set, so either button works from the
        // start.
        dialog.show();
    }

    /**
     * Only a RESULT_OK from the login screen moves on. Any other result leaves the user on this
     * screen with the picks kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                Intent passenger_details = new Intent(activity, PassengersDetailsActivity.class);
                passenger_details.putExtra("isHasTransit", isHasTransit);
                passenger_details.putExtra("isInternational", isInternational);
                passenger_details.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                passenger_details.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                startActivity(passenger_details);
            }
        }
    }

    //<editor-fold desc="Async Background Task">
    private class GetRequestedForums extends AsyncTask<Void, Void, String> {

        private String student_id;
        private String course_id;

        public GetRequestedForums(String course_code) {
            this.student_id = course_code;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread and touches only the database and allSeats. The views are not
         * bound yet, so this step must not use them.
         */
        @Override
        protected String doInBackground(Void... params) {
            try {
                // Replaces allSeats with the list for the stored transit return seat ID. It
                // returns an empty string on success and null on any exception, and onPostExecute
                // branches on that result.
                allSeats = dataManager.getAvailaleSeatsTransitReturn(preferenceHelper.getAvailableSeatTransitReturnID().trim());
                return "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread after the load. A null result skips setupUI entirely, so the
         * inflated layout gets no data and no handlers.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // setupUI runs inside this try, so an exception partway through, such as a non-numeric
            // traveller count, is caught. Every view bound or listener set after the failing step
            // is left undone, so a message is shown and the screen closes.
            if (s != null) {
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
    //</editor-fold>
}
