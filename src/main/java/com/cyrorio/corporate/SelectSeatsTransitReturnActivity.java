/*
 * Lets the user pick seats for the return transit leg of a booking on a fixed grid of fourteen
 * seat buttons, then forwards the picks to the passenger-details screen. onCreate reads the intent
 * extras and starts GetRequestedForums, which loads the open seats from AppDbManager off the main
 * thread. Only when that load succeeds does onPostExecute call setupUI, which binds the views and
 * listeners and then runs setData, setSeats and, for transit trips, setTransitData. Taps flow
 * through selectSeatUX and the two unselect methods, which keep the per-seat flags, the
 * seat_selected counter and the tap-ordered selectedSeatsUX list in step. The proceed button hands
 * the lists over through static fields on PassengersDetailsActivity, either directly or after a
 * login dialog and onActivityResult.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.font.RobotoRegularTextView;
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
 * Seat-picking screen that also listens to the app bar's collapse offset, so that onOffsetChanged
 * can show the compact toolbar header only when the bar is fully collapsed. Every view field stays
 * null until setupUI runs, and setupUI runs only after the background seat load succeeds.
 */
public class SelectSeatsTransitReturnActivity extends AppCompatActivity implements
        AppBarLayout.OnOffsetChangedListener {

    Toolbar toolbar;
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout appBarLayout;
    /**
     * Tracks whether toolbarHeaderView is currently hidden. It starts false, so the first offset
     * callback below full collapse hides the compact header and flips the flag; each later flip
     * happens only on a real change of state.
     */
    private boolean isHideToolbarView = false;

    private RobotoTextView pickup_state;
    private RobotoTextView pickup_state_full;
    private RobotoTextView pickup_terminal_full;
    private RobotoTextView tvTravelDate_full;
    private RobotoTextView tvTravelDate;
    private RobotoTextView destination_state;
    private RobotoTextView destination_state_full;
    private RobotoTextView destination_terminal_full;
    private RobotoTextView tvTravelerNumber;
    private RobotoTextView tvTravelerNumber_full;

    AVLoadingIndicatorView avloadingIndicatorView;
    private LinearLayout llBusIcon;
    private ImageView img_seat_booked_description;
    /**
     * Row of back seats; hidden when the stored preference marks the bus as a ten-seat layout.
     */
    private LinearLayout ll_AllBackSeatBus;

    private RobotoRegularTextView bus_selected_seats_tv;
    private ListView bus_list_view;
    private LinearLayout bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5, bus_ll_6, bus_ll_7,
            bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11,
            bus_ll_12, bus_ll_13, bus_ll_14;
    private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5, bus_image_6,
            bus_image_7, bus_image_8, bus_image_9, bus_image_10, bus_image_11,
            bus_image_12, bus_image_13, bus_image_14;

    private AppCompatButton button_proceed;
    /**
     * Vehicle for the selected trip, kept in a static field so other screens can share it. When it
     * is null, the proceed button closes this screen instead of continuing, and setTransitData
     * leaves the route headers as setData wrote them.
     */
    public static Bus vechileDetails;
    Context activity;
    private PreferenceHelper preferenceHelper;
    private JSONArray array;
    /**
     * Parsed from the intent's JSON strings in onCreate and written back as strings when moving
     * on, so both legs' terminal lists pass through this screen unchanged.
     */
    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;
    /**
     * Filled by setData from the stored terminal texts. An empty state means no separator was
     * found, and the whole stored text is shown instead.
     */
    private String state_pick_up = "";
    private String terminal_pick_up = "";
    private String state_destination = "";
    private String terminal_destination = "";
    /**
     * Only ever the empty string in this class, so setData always shows the stored return date.
     */
    private String travel_date_trim = "";
    /**
     * Open seats for the return transit leg, each map holding an "availableSeatNumber" text. The
     * list is replaced in doInBackground and read by setSeats; entries outside "1" to "14" match
     * no seat.
     */
    private ArrayList<HashMap<String, String>> allSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Filled by the proceed button with one "availableSeatNumber" map per set isSeatSelected flag,
     * in seat-number order rather than tap order.
     */
    private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<HashMap<String, String>>();
    /**
     * Seats in the order tapped, one map per seat under the key "selectedSeatsUX". Its size never
     * exceeds total_seats_selected, because selectSeatUX swaps out the oldest entry once the list
     * is full. This is the list handed on as the return transit seats.
     */
    private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<HashMap<String, String>>();
    /**
     * One flag per seat button, true only if setSeats found that seat number in allSeats. A seat
     * left false refuses taps with a "seat booked" message.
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
     * One flag per seat button. selectSeatUX sets it and either unselect method clears it; the
     * click handlers read it to decide between selecting and releasing.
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
     * Count of seats currently picked. selectSeatUX adds one and each unselect method subtracts
     * one, so after a swap on a full list the count is unchanged. Proceed requires it to equal
     * total_seats_selected.
     */
    private int seat_selected = 0;
    /**
     * Number of seats the user must pick, parsed in setupUI from the stored adult plus child
     * count.
     */
    private int total_seats_selected;

    /**
     * Read from the intent. When true, setData ends by calling setTransitData; setTransitData sets
     * it false for a moment so it can re-run setData without looping back into itself.
     */
    private boolean isHasTransit = false;
    private AppDbManager dataManager;
    public static JSONArray obj_array_return;
    /**
     * Fare rows for the outbound and return trips, loaded when the login dialog opens; index 0 of
     * each supplies the prices for the discount message.
     */
    public static ArrayList<HashMap<String, String>> allVechileDetails;
    public static ArrayList<HashMap<String, String>> allVechileDetailsReturn;

    private boolean isInternational = false;
    /**
     * Chosen in onCreate from the app-wide night mode. Every method that draws an unselected seat
     * uses it to pick the day or night image.
     */
    private boolean isNightMode = false;

    /**
     * Picks the theme, reads the intent and starts the seat load. The views are not bound here but
     * in setupUI, once the load has finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView; otherwise the
        // inflated layout would not use it.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_seats_activity);
        // Source of the stored terminals, dates, traveller counts and seat IDs read throughout
        // this screen.
        preferenceHelper = PreferenceHelper.getInstance(this);
        activity = this;
        // Local database access, used for the seat load and for the fare rows in the login dialog.
        dataManager = new AppDbManager(activity);

        // Each creation starts with no picked seats in the tap-ordered list.
        selectedSeatsUX.clear();

        Intent intent = getIntent();
        // Both flags are read as Serializable and cast. If an extra is missing, the cast yields
        // null, and unboxing it into the boolean field throws.
        isHasTransit = (Boolean) intent.getSerializableExtra("isHasTransit");
        isInternational = (Boolean) intent.getSerializableExtra("isInternational");
        String departuresString = intent.getStringExtra("terminalsArrayTransitDepartures");
        String returnString = intent.getStringExtra("terminalsArrayTransitReturn");

        // A parse failure is swallowed, leaving the failing array field and any after it null. The
        // later "" + concatenation then forwards the text "null".
        try {
            this.terminalsArrayTransitDepartures = new JSONArray(departuresString);
            this.terminalsArrayTransitReturn = new JSONArray(returnString);
        } catch (JSONException e) {

        }

        // Seat loading runs off the main thread. All view setup waits for its onPostExecute, so
        // nothing in onCreate may touch the views.
        GetRequestedForums forum = new GetRequestedForums("");
        forum.execute();
    }

    /**
     * Binds every view and listener and then fills them; it is called once, from onPostExecute,
     * after allSeats has been loaded. It ends with setData and setDayNightMode, so the seat images
     * and headers reflect the loaded data when the screen first appears.
     */
    private void setupUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present for
        // these two calls.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarHeaderView = (HeaderView) findViewById(R.id.toolbar_header_view);
        floatHeaderView = (HeaderView) findViewById(R.id.float_header_view);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        /*** Collapsing Toolbar Header Views ***/
        pickup_state_full = (RobotoTextView) findViewById(R.id.pickup_state_full);
        pickup_terminal_full = (RobotoTextView) findViewById(R.id.pickup_terminal_full);
        tvTravelDate_full = (RobotoTextView) findViewById(R.id.tvTravelDate_full);
        destination_state_full = (RobotoTextView) findViewById(R.id.destination_state_full);
        destination_terminal_full = (RobotoTextView) findViewById(R.id.destination_terminal_full);
        tvTravelerNumber_full = (RobotoTextView) findViewById(R.id.tvTravelerNumber_full);
        /*** Main Toolbar Header Views ***/
        pickup_state = (RobotoTextView) findViewById(R.id.pickup_state);
        tvTravelDate = (RobotoTextView) findViewById(R.id.tvTravelDate);
        destination_state = (RobotoTextView) findViewById(R.id.destination_state);
        tvTravelerNumber = (RobotoTextView) findViewById(R.id.tvTravelerNumber);

        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        llBusIcon = (LinearLayout) findViewById(R.id.llBusIcon);

        img_seat_booked_description = (ImageView) findViewById(R.id.img_seat_booked_description);

        bus_selected_seats_tv = (RobotoRegularTextView) findViewById(R.id.bus_selected_seats_tv);
        ll_AllBackSeatBus=(LinearLayout) findViewById(R.id.ll_AllBackSeatBus);
        // For a ten-seat bus the back row is hidden, so only the visible seats can be tapped.
        if(preferenceHelper.getTen_Seats_Bus()){
            ll_AllBackSeatBus.setVisibility(View.GONE);
        }
        button_proceed = (AppCompatButton) findViewById(R.id.button_proceed);
        // Proceed is allowed only when exactly the required number of seats is picked; otherwise
        // it asks for that number.
        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with 3 travellers and 2 seats picked, the else branch shows "Please
                // select 3 seats".
                if (seat_selected == total_seats_selected) {
                    // Each of the fourteen checks adds the seat number when its flag is set, so
                    // selectedSeats lists seats 1 to 14 in ascending order, whatever the tap
                    // order.
                    if (isSeatSelected_1) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "1");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_2) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "2");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_3) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "3");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_4) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "4");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_5) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "5");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_6) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "6");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_7) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "7");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_8) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "8");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_9) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "9");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_10) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "10");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_11) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "11");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_12) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "12");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_13) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "13");
                        selectedSeats.add(temp);
                    }
                    if (isSeatSelected_14) {
                        HashMap<String, String> temp = new HashMap<String, String>();
                        temp.put("availableSeatNumber", "14");
                        selectedSeats.add(temp);
                    }
                    // selectedSeatsUX is created with the activity, so the check that decides the
                    // path is whether a vehicle is set; without one the screen closes.
                    if (selectedSeatsUX != null && vechileDetails != null) {
                            // The user counts as logged in only when the stored mobile is
                            // non-null, non-empty and not the literal text "null". Otherwise the
                            // login dialog first offers a discount.
                            if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile())
                                    && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                                // Seat lists travel to the next screen through static fields. The
                                // assignment shares these list objects with
                                // PassengersDetailsActivity rather than copying them.
                                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                                PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                                PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                                PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                                intent.putExtra("isHasTransit", isHasTransit);
                                intent.putExtra("isInternational", isInternational);
                                // The JSON arrays are sent on as text, so the next screen receives
                                // both terminal lists in the same form this screen was given them.
                                intent.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                                intent.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                                startActivity(intent);
                            } else {
                                showUserLoginWindow();
                            }

                    } else {
                        // Reached when no vehicle is set: the activity closes and the user returns
                        // to the previous screen.
                        finish();
                    }
                } else {
                    Toast.makeText(activity, "Please select "
                            + total_seats_selected + " seats", Toast.LENGTH_LONG).show();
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

        // A non-numeric count throws here. Because setupUI runs inside onPostExecute's try, that
        // ends in the "Unable to load seats" toast and finish.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());

        // Each seat button follows the same rule: a booked seat shows a toast, a free unselected
        // seat is selected, and a selected seat is released. The fourteen listeners differ only in
        // the seat number and the flags they read.
        bus_ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSeatAvailable_1) {// available seats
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
            public void onClick(View view) {
                if (isSeatAvailable_2) {// available seats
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
            public void onClick(View view) {
                if (isSeatAvailable_3) {// available seats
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
                if (isSeatAvailable_4) {// available seats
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
                if (isSeatAvailable_5) {// available seats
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
                if (isSeatAvailable_6) {// available seats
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
                if (isSeatAvailable_7) {// available seats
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
                if (isSeatAvailable_8) {// available seats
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
                if (isSeatAvailable_9) {// available seats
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
                if (isSeatAvailable_10) {// available seats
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
                if (isSeatAvailable_11) {// available seats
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
                if (isSeatAvailable_12) {// available seats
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
                if (isSeatAvailable_13) {// available seats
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
                if (isSeatAvailable_14) {// available seats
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

        // The collapsing title is blanked because the header views carry the trip text.
        collapsingToolbarLayout.setTitle("");

        // Registration makes onOffsetChanged fire as the app bar scrolls, which drives the compact
        // header's visibility.
        appBarLayout.addOnOffsetChangedListener(this);

        // setData runs before setDayNightMode, so setSeats has already drawn the available seats
        // before the background and legend images are set for the mode.
        setData();
        setDayNightMode();
    }

    /**
     * Swaps the seat-map background and the legend image for an unbooked seat between the day and
     * night drawables, using the flag set in onCreate.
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
     * Fills the header views for the return leg from stored preferences, then marks the available
     * seats. For transit trips it lets setTransitData override the route and date.
     */
    private void setData() {
        // The legs are swapped for the return: the stored destination terminal becomes the pickup
        // shown here, and the stored pickup terminal becomes the destination.
        String pickup_terminal_state_local = preferenceHelper.getDestination_Terminal().trim();
        String destination_terminal_state_local = preferenceHelper.getPick_up_terminal().trim();
        preferenceHelper.getTravel_Return_Date().trim();

        // A "-" separator is tried first. If there is none, "=" is used, and the terminal is the
        // text after it, trimmed. For "A= B" the index is 1, so the terminal is read from index 2
        // and, trimmed, gives "B". With neither separator, both parts stay empty and the full
        // stored text is shown instead.
        int indexSeperator = pickup_terminal_state_local.indexOf("-");
        if (indexSeperator != -1) {
            state_pick_up = pickup_terminal_state_local.substring(0, indexSeperator);
            terminal_pick_up = pickup_terminal_state_local.substring(indexSeperator + 1);
        } else {
            int indexEqual = pickup_terminal_state_local.indexOf("=");
            if (indexEqual != -1) {
                state_pick_up = pickup_terminal_state_local.substring(0, indexEqual);
                terminal_pick_up = pickup_terminal_state_local.substring(indexEqual + 1).trim();
            }
        }
        // The same parsing is applied to the stored pickup terminal, which this screen shows as
        // the destination.
        indexSeperator = destination_terminal_state_local.indexOf("-");
        if (indexSeperator != -1) {
            state_destination = destination_terminal_state_local.substring(0, indexSeperator);
            terminal_destination = destination_terminal_state_local.substring(indexSeperator + 1);
        } else {
            int indexEqual = destination_terminal_state_local.indexOf("=");
            if (indexEqual != -1) {
                state_destination = destination_terminal_state_local.substring(0, indexEqual);
                terminal_destination = destination_terminal_state_local.substring(indexEqual + 1).trim();
            }
        }

        // When no separator gave a state, the full stored terminal text is shown in both headers,
        // and the terminal line keeps its layout visibility.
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
        // travel_date_trim is empty at this point, so both date views show the stored return date
        // as it was stored.
        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
        }
        // For a count of "3" and a traveller text of "Travellers", both views show "3 Travellers".
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        AppLog.Log("TAG", "Seats For " + preferenceHelper.getAvailableSeatID().trim());
        // setSeats must run after doInBackground has filled allSeats. setupUI is only reached from
        // onPostExecute, which guarantees that order.
        setSeats();
        AppLog.Log("TAG", "AllSeats Count " + allSeats.size());
        // Only transit trips continue. setTransitData may call back into this method with the flag
        // cleared.
        if (isHasTransit) {
            setTransitData();
        }
    }

    /**
     * For a transit trip, shows the route and departure date of vechileDetails instead of the
     * stored terminals. The expanded header switches to its terminal lines, while the compact
     * header gets the place names without their bracketed part.
     */
    private void setTransitData() {
        if (vechileDetails != null) {
            String routeName = vechileDetails.getRouteName();
            // In the expanded header only the terminal lines stay visible; below, each receives
            // the whole origin or destination text.
            destination_state_full.setVisibility(View.GONE);
            destination_terminal_full.setVisibility(View.VISIBLE);
            pickup_state_full.setVisibility(View.GONE);
            pickup_terminal_full.setVisibility(View.VISIBLE);

            // Both date views use the vehicle's departure date, formatted without the year.
            tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(
                    vechileDetails.getDepartureDate()));
            tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(
                    vechileDetails.getDepartureDate()));
            // The route name is split on the first "==>". With none, the method falls back to the
            // stored-terminal headers.
            int indexSeperator = routeName.indexOf("==>");
            if (indexSeperator != -1) {

                String origin = routeName.substring(0, indexSeperator);
                // The destination starts three characters past the index, skipping the whole
                // "==>". For "X (T1)==>Y (T2)" the index is 6, so the origin is "X (T1)" and the
                // destination is "Y (T2)".
                String destination = routeName.substring(indexSeperator + 3);
                pickup_state_full.setText(origin);
                pickup_terminal_full.setText(origin);
                destination_state_full.setText(destination);
                destination_terminal_full.setText(destination);
                pickup_state.setText(origin);
                destination_state.setText(destination);

                // The compact headers drop any bracketed part: "X (T1)" becomes "X ", keeping the
                // space before the bracket because nothing is trimmed.
                indexSeperator = origin.indexOf("(");
                if (indexSeperator != -1) {
                    origin = origin.substring(0, indexSeperator);
                    pickup_state.setText(origin);
                }
                indexSeperator = destination.indexOf("(");
                if (indexSeperator != -1) {
                    destination = destination.substring(0, indexSeperator);
                    destination_state.setText(destination);
                }
            } else {
                // The state views are made visible again, and setData is re-run with isHasTransit
                // cleared so that it does not call back into this method. Restoring the flag
                // afterwards keeps it true for the proceed handoff. setData also calls setSeats
                // again, which sets the same flags and images once more.
                pickup_state_full.setVisibility(View.VISIBLE);
                destination_state_full.setVisibility(View.VISIBLE);
                isHasTransit = false;
                setData();
                isHasTransit = true;
            }
        }
        // Written here because this method may run after the vehicle branch changed the headers;
        // the text matches what setData writes.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }

    /**
     * Marks each seat listed in allSeats as available and draws it with the unbooked image for the
     * current mode. Seats not listed keep the layout's own image and stay unavailable, and an
     * empty or null list leaves every seat booked.
     */
    private void setSeats() {
        if (allSeats != null && allSeats.size() > 0) {
            for (int i = 0; i < allSeats.size(); i++) {
                // Each entry must have the "availableSeatNumber" key. The value is trimmed, so " 7
                // " still matches seat 7.
                String availableSeatNumber = allSeats.get(i).get("availableSeatNumber").trim();
                // The checks are independent ifs, but an entry can match at most one number. A
                // duplicate entry just sets the same flag and image again.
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

    /**
     * Marks a seat as picked, draws it with the selected image and records it in tap order. The
     * caller has already checked that the seat is available and not yet picked.
     */
    private void selectSeatUX(String seatNumber) {
        // The seat is counted before the cap check, and in the full-list branch unSelectSeatUX2
        // takes one back off, so the total stays at the cap. With a total of 2 and a count of 2,
        // tapping a third seat raises the count to 3, and the release brings it back to 2.
        seat_selected += 1;
        AppLog.Log("TAG", "seat_selected size A:" + seat_selected);
        if (seatNumber.equalsIgnoreCase("1")) {
            // The selected image is the same in day and night mode.
            bus_image_1.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_1 = true;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            bus_image_2.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_2 = true;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            bus_image_3.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_3 = true;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            bus_image_4.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_4 = true;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            bus_image_5.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_5 = true;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            bus_image_6.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_6 = true;
        } else if (seatNumber.equalsIgnoreCase("7")) {
            bus_image_7.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_7 = true;
        } else if (seatNumber.equalsIgnoreCase("8")) {
            bus_image_8.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_8 = true;
        } else if (seatNumber.equalsIgnoreCase("9")) {
            bus_image_9.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_9 = true;
        } else if (seatNumber.equalsIgnoreCase("10")) {
            bus_image_10.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_10 = true;
        } else if (seatNumber.equalsIgnoreCase("11")) {
            bus_image_11.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_11 = true;
        } else if (seatNumber.equalsIgnoreCase("12")) {
            bus_image_12.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_12 = true;
        } else if (seatNumber.equalsIgnoreCase("13")) {
            bus_image_13.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_13 = true;
        } else if (seatNumber.equalsIgnoreCase("14")) {
            bus_image_14.setImageResource(R.mipmap.seat_selected);
            isSeatSelected_14 = true;
        }

        // Below the cap the seat is appended. The else-if is reached only when the size equals the
        // cap, since the list never grows past it.
        if (selectedSeatsUX.size() < total_seats_selected) {
            HashMap<String, String> temp = new HashMap<String, String>();
            temp.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.add(temp);
        } else if (selectedSeatsUX.size() == total_seats_selected) {
            // Already full: release the oldest selection and put the new seat in its place
            unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));
            // Slot 0 is dropped and the new seat is appended, so the list keeps tap order. With a
            // total of 2 and [3, 5], tapping 7 gives [5, 7]; tapping 9 then releases 5 and gives
            // [7, 9].
            HashMap<String, String> temp = new HashMap<String, String>();
            temp.put("selectedSeatsUX", seatNumber);
            selectedSeatsUX.remove(0);
            selectedSeatsUX.add(temp);
            AppLog.Log("TAG", "selectedSeatsUX size :" + selectedSeatsUX.size());
            AppLog.Log("TAG", "total_seats_selected size :" + total_seats_selected);
            AppLog.Log("TAG", "seat_selected size :" + seat_selected);
        }
    }

    /**
     * Releases a seat the user tapped again: restores its unbooked image for the mode, clears its
     * flag and removes it from the tap-ordered list.
     */
    private void unSelectSeatUX(String seatNumber) {
        seat_selected -= 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seatNumber.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (seatNumber.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (seatNumber.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (seatNumber.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (seatNumber.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (seatNumber.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (seatNumber.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (seatNumber.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (seatNumber.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }

        // A seat number is in the list at most once, because a tap selects only when its flag is
        // clear. At most one entry is therefore removed, and the index shift after the removal
        // passes over no other match.
        for (int i = 0; i < selectedSeatsUX.size(); i++) {
            String seat = selectedSeatsUX.get(i).get("selectedSeatsUX").trim();

            if (seat.equalsIgnoreCase(seatNumber)) {
                selectedSeatsUX.remove(i);
                AppLog.Log("TAG", "selectedSeatsUX size removed :" + seat);
                AppLog.Log("TAG", "selectedSeatsUX size New :" + selectedSeatsUX.size());
            }
        }
    }

    /**
     * Same visual and flag reset as unSelectSeatUX, but selectedSeatsUX is left alone. The caller
     * removes slot 0 itself and appends the new seat right after.
     */
    private void unSelectSeatUX2(String seatNumber) {
        seat_selected -= 1;
        AppLog.Log("TAG", "seat_selected size B:" + seat_selected);
        if (seatNumber.equalsIgnoreCase("1")) {
            if (isNightMode) {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_1.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_1 = false;
        } else if (seatNumber.equalsIgnoreCase("2")) {
            if (isNightMode) {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_2.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_2 = false;
        } else if (seatNumber.equalsIgnoreCase("3")) {
            if (isNightMode) {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_3.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_3 = false;
        } else if (seatNumber.equalsIgnoreCase("4")) {
            if (isNightMode) {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_4.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_4 = false;
        } else if (seatNumber.equalsIgnoreCase("5")) {
            if (isNightMode) {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_5.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_5 = false;
        } else if (seatNumber.equalsIgnoreCase("6")) {
            if (isNightMode) {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_6.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_6 = false;
        } else if (seatNumber.equalsIgnoreCase("7")) {
            if (isNightMode) {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_7.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_7 = false;
        } else if (seatNumber.equalsIgnoreCase("8")) {
            if (isNightMode) {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_8.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_8 = false;
        } else if (seatNumber.equalsIgnoreCase("9")) {
            if (isNightMode) {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_9.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_9 = false;
        } else if (seatNumber.equalsIgnoreCase("10")) {
            if (isNightMode) {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_10.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_10 = false;
        } else if (seatNumber.equalsIgnoreCase("11")) {
            if (isNightMode) {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_11.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_11 = false;
        } else if (seatNumber.equalsIgnoreCase("12")) {
            if (isNightMode) {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_12.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_12 = false;
        } else if (seatNumber.equalsIgnoreCase("13")) {
            if (isNightMode) {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_13.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_13 = false;
        } else if (seatNumber.equalsIgnoreCase("14")) {
            if (isNightMode) {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
            } else {
                bus_image_14.setImageResource(R.mipmap.seat_unbooked);
            }
            isSeatSelected_14 = false;
        }
    }

    /**
     * The up arrow behaves like the back button. The call still falls through to the superclass,
     * which also handles any other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the compact toolbar header only when the app bar is fully collapsed and hides it
     * otherwise, acting only when that state changes.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // This is the fraction of the scroll range used. With a range of 300 and an offset of -150
        // it is 0.5, which hides the compact header; at -300 it is 1, which shows it. A range of 0
        // makes the value NaN or infinite, and neither branch runs.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        // The flag is flipped with each change, so setVisibility runs once per change of state
        // rather than on every scroll step.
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
     * Re-formats every run of digits with the default locale's grouping, leaving other characters
     * as they are. With comma grouping, "12500.5" becomes "12,500.5". The digits after the point
     * are kept as they are.
     */
    public String formatNumbers(String str) {
        //here we generate pattern that matches digit sequence not after a decimal point
        Matcher matcher = Pattern.compile("(?<![.\\d])\\d+").matcher(str);
        //we use NumberFormat to format number
        NumberFormat numberFormat = NumberFormat.getInstance();

        // A StringBuffer is used because these Matcher append methods accept one.
        StringBuffer stringBuffer = new StringBuffer();

        while (matcher.find()) {
            // Each run goes through a double, so a run longer than about 15 digits can come back
            // rounded.
            matcher.appendReplacement(stringBuffer, numberFormat.format(Double.parseDouble(matcher.group())));
        }
        // this last step appends to buffer remaining unmatched data
        return matcher.appendTail(stringBuffer).toString();
    }

    /**
     * Loads the open seats for the return transit leg from the local database on a background
     * thread, then builds the screen on the main thread. The result carries no data, only a
     * marker: "" on success and null on failure.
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
         * Runs off the main thread, so it only fills allSeats and touches no views.
         */
        @Override
        protected String doInBackground(Void... parameter) {
            try {
                // The lookup key is the stored return transit seat ID, trimmed; whatever list the
                // manager returns replaces allSeats.
                allSeats = dataManager.getAvailaleSeatsTransitReturn(preferenceHelper.getAvailableSeatTransitReturnID().trim());
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure returns null, which onPostExecute treats as nothing to do: setupUI
                // never runs and the screen keeps its bare layout.
                return null;
            }
        }

        /**
         * Runs on the main thread after the load. Building the UI here guarantees that setSeats
         * sees the loaded allSeats.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response != null) {
                try {
                    AppLog.Log("TAG", "AllSeats Count BK " + allSeats.size());
                    // An exception while binding views or reading preferences, such as a
                    // non-numeric traveller count, closes the screen with a message rather than
                    // leaving it half built.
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
     * Offers a login before continuing and shows how much the user would save. It loads both
     * trips' fare rows, works out the total discount for all travellers and wires the two buttons:
     * Yes opens the login screen for a result, and No goes straight on to passenger details.
     */
    public void showUserLoginWindow() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_login_advise);
        // The dialog cannot be dismissed by back or by an outside touch, so one of its two buttons
        // must close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // These reads run on the main thread and replace the static fare lists each time the
        // dialog opens.
        allVechileDetails = dataManager.getVechileDetailsNew(preferenceHelper.getAvailableSeatID().trim());
        allVechileDetailsReturn = dataManager.getVechileDetailsReturn(preferenceHelper.getAvailableSeatReturnID().trim());

        RobotoTextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);
        AppCompatButton btnLoginYes = (AppCompatButton) dialog.findViewById(R.id.btnLoginYes);
        AppCompatButton btnLoginNo = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);

        // Index 0 is read from both lists, so each list must have at least one row with these
        // keys. The fare parses sit outside the try below, so a non-numeric fare throws out of
        // this method.
        String adultPrice = allVechileDetails.get(0).get("fare_price").trim();
        String ARAdultPrice = allVechileDetailsReturn.get(0).get("fare_price").trim();

        // The standard adult fare for the round trip: outbound plus return.
        double totalTerminalAdultPrice = Double.parseDouble(adultPrice)+Double.parseDouble(ARAdultPrice);

        String adultAmount = allVechileDetails.get(0).get("app_fare").trim();
        String ARAdultPriceAmount= allVechileDetailsReturn.get(0).get("app_return_fare_return").trim();

        // The currency label is taken from the outbound row only.
        String currency = allVechileDetails.get(0).get("currency").trim();

        // The round-trip app adult fare, from which the adult discount is measured.
        double totalPriceAdultAmount = Double.parseDouble(adultAmount)+Double.parseDouble(ARAdultPriceAmount);

        String childPrice = allVechileDetails.get(0).get("child_fare").trim();
        String ARChildPrice= allVechileDetailsReturn.get(0).get("child_fare_return").trim();

        double totalTerminalChildPrice = Double.parseDouble(childPrice)+Double.parseDouble(ARChildPrice);

        // Only the traveller counts are parsed inside this try. If any count is non-numeric, the
        // message falls back to plain text without an amount.
        try {
            // The total count is used only for the log line below.
            double total_terminal_price = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
            double adultCount = Double.parseDouble(preferenceHelper.getAdult_Count());
            double childCount = Double.parseDouble(preferenceHelper.getChild_Count());
            AppLog.Log("TAG", "total_terminal_price :" + (total_terminal_price * totalTerminalAdultPrice));
            // For example, a standard fare of 5000 each way (10000 in total), an app fare of 4500
            // each way (9000) and 2 adults give 20000 minus 18000, an adult discount of 2000.
            double totalTerminalAdultPriceXpassengers = totalTerminalAdultPrice * adultCount;
            double TotalAdultPriceXpassengers = totalPriceAdultAmount * adultCount;
            double AdultDiscount = totalTerminalAdultPriceXpassengers - TotalAdultPriceXpassengers;
            AppLog.Log("TAG", "Adult Discount :" + AdultDiscount);

            // Child discount is measured against the adult terminal price
            double totalTerminalAdultPriceXchildren = totalTerminalAdultPrice * childCount;
            // Continuing the example with a child fare of 3000 each way (6000) and 1 child: 10000
            // minus 6000 gives a child discount of 4000.
            double TotalChildPriceXpassengers = totalTerminalChildPrice * childCount;
            double ChildDiscount = totalTerminalAdultPriceXchildren - TotalChildPriceXpassengers;
            AppLog.Log("TAG", "Child Discount :" + ChildDiscount);

            // Rounded to two decimals by scaling by 100: 6000 stays 6000.0, and 12.3456 becomes
            // 12.35.
            double discountAmount = Math.round(((AdultDiscount+ChildDiscount) * 100.0)) / 100.0;
            // The double is turned into text with Java's default conversion and then grouped by
            // formatNumbers, so 6000.0 shows as "6,000.0" with comma grouping. Amounts of ten
            // million or more print in exponent form, such as "1.0E7", which formatNumbers leaves
            // as it is.
            tv_discount_amount.setText("Login to enjoy a discount of " + currency + " " + formatNumbers(discountAmount + ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_discount_amount.setText("Login to enjoy discount");
        }
        // Yes opens the login screen for a result; on success, onActivityResult continues to
        // passenger details.
        btnLoginYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentLogin = new Intent(activity, StartActivity.class);
                // LOGIN_REQUEST ties this launch to the check in onActivityResult.
                startActivityForResult(intentLogin, LOGIN_REQUEST);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // No skips login and hands over the same seat lists as the proceed button's logged-in
        // path.
        btnLoginNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                intent.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                intent.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                startActivity(intent);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The dialog is shown only after both listeners are in place.
        dialog.show();
    }

    /**
     * Request code for the login screen launched from the dialog; onActivityResult acts only on
     * this code.
     */
    static final int LOGIN_REQUEST = 10;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<HashMap<String, String>>();
    /**
     * Seat lists for the other legs, kept in static fields and forwarded to
     * PassengersDetailsActivity unchanged; this class only reads them.
     */
    public static ArrayList<HashMap<String, String>> allSeatsTransit;
    public static ArrayList<HashMap<String, String>> allSeatsDeparture;
    public static ArrayList<HashMap<String, String>> allSeatsReturn;

    /**
     * Continues to passenger details after a successful login, with the same handoff as the other
     * two paths. Any other result, such as a cancelled login, leaves the user on this screen with
     * the picks intact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == RESULT_OK) {
                PassengersDetailsActivity.allSeats = allSeatsDeparture;
                PassengersDetailsActivity.allSeatsTransit = allSeatsTransit;
                PassengersDetailsActivity.allSeatsReturn = allSeatsReturn;
                PassengersDetailsActivity.allSeatsTransitReturn = selectedSeatsUX;
                Intent intent = new Intent(activity, PassengersDetailsActivity.class);
                intent.putExtra("isHasTransit", isHasTransit);
                intent.putExtra("isInternational", isInternational);
                intent.putExtra("terminalsArrayTransitDepartures", "" + terminalsArrayTransitDepartures);
                intent.putExtra("terminalsArrayTransitReturn", "" + terminalsArrayTransitReturn);
                startActivity(intent);
            }
        }

    }
}
