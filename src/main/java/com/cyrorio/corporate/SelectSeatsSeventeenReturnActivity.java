/*
 * Lets the traveller pick seats for the return trip on a layout of seventeen seat views, then
 * forwards the choice to the next screen. onCreate reads the intent flags and loads the departure
 * and return bus details, then starts an AsyncTask whose onPostExecute calls setupUI on the UI
 * thread. setupUI binds the views and seat listeners and calls setData, which fills the header
 * labels, marks available and distanced seats and, with transit, relabels the header from the
 * departure route. Each seat has three flags (available, selected, excluded), and taps flow
 * through onClick and determineSeatAvailability into selectSeatUX or unSelectSeatUX, which keep
 * seat_selected equal to the size of the tap-ordered list selectedSeatsUX. The proceed button
 * requires that count to equal the traveller count, then hands the lists over through static
 * fields to a transit screen or, after an optional login prompt showing a computed discount, to
 * the passenger details screen.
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

public class SelectSeatsSeventeenReturnActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener
{
	private static final String TAG = "SelectSeatsSeventeenReturnActivity";
	
	public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
	/**
	 * Public static so screens can share lists through the class rather than through intent
	 * extras; this class reads allSeatsDeparture, allSeatsTransit and obj_array_return when
	 * forwarding but never assigns them, so it passes on whatever was stored in them beforehand.
	 */
	public static ArrayList<HashMap<String, String>> allSeatsDeparture;
	public static ArrayList<HashMap<String, String>> allSeatsTransit;
	public static JSONArray obj_array_return;
	/**
	 * Parsed in onCreate from intent strings; if parsing fails they stay null, and
	 * onActivityResult then forwards the text "null" for them.
	 */
	private JSONArray terminalsArrayTransitDepartures, terminalsArrayTransitReturn;
	
	private Context activity;
	private PreferenceHelper preferenceHelper;
	private SeatLoaders seatLoaders;
	
	private boolean isHideToolbarView = false;
	private Toolbar toolbar;
	private HeaderView toolbarHeaderView;
	private HeaderView floatHeaderView;
	private AppBarLayout appBarLayout;
	private CollapsingToolbarLayout collapsingToolbarLayout;
	private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full, destination_terminal_full, tvTravelerNumber_full;
	private RobotoTextView pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
	private RobotoRegularTextView bus_selected_seats_tv;
	
	private LinearLayout llBusIcon, bus_ll_1, bus_ll_2, bus_ll_3, bus_ll_4, bus_ll_5;
	private LinearLayout bus_ll_6, bus_ll_7, bus_ll_8, bus_ll_9, bus_ll_10, bus_ll_11;
	private LinearLayout bus_ll_12, bus_ll_13, bus_ll_14, bus_ll_15, bus_ll_16, bus_ll_17;
	private ListView bus_list_view;
	private AppCompatButton button_proceed;
	
	private String state_pick_up = "", terminal_pick_up = "", state_destination = "", terminal_destination = "";
	private String travel_date_trim = "";
	
	private AppDbManager dataManager;
	private ArrayList<HashMap<String, String>> allSeats = new ArrayList<>();
	/**
	 * Filled by the proceed button with one map per selected seat, keyed "availableSeatNumber", in
	 * ascending seat number order.
	 */
	private ArrayList<HashMap<String, String>> selectedSeats = new ArrayList<>();
	/**
	 * Seats in the order they were tapped, one map per seat under the key "selectedSeatsUX". Its
	 * size never exceeds total_seats_selected, always equals seat_selected, and seat n is in it
	 * exactly when isSeatSelected_n is true. Index 0 is the oldest seat still held.
	 */
	private ArrayList<HashMap<String, String>> selectedSeatsUX = new ArrayList<>();
	
	private ImageView img_seat_booked_description;
	private ImageView bus_image_1, bus_image_2, bus_image_3, bus_image_4, bus_image_5;
	private ImageView bus_image_6, bus_image_7, bus_image_8, bus_image_9, bus_image_10;
	private ImageView bus_image_11, bus_image_12, bus_image_13, bus_image_14, bus_image_15;
	private ImageView  bus_image_16, bus_image_17;
	
	/**
	 * Seat n is available when the return bus lists it; setSeats sets these, and setExcludedSeats
	 * clears them again for distanced seats.
	 */
	private boolean isSeatAvailable_1 = false, isSeatAvailable_2 = false, isSeatAvailable_3 = false, isSeatAvailable_4 = false, isSeatAvailable_5 = false;
	private boolean isSeatAvailable_6 = false, isSeatAvailable_7 = false, isSeatAvailable_8 = false, isSeatAvailable_9 = false, isSeatAvailable_10 = false;
	private boolean isSeatAvailable_11 = false, isSeatAvailable_12 = false, isSeatAvailable_13 = false, isSeatAvailable_14 = false, isSeatAvailable_15 = false;
	private boolean isSeatAvailable_16 = false, isSeatAvailable_17 = false;
	/**
	 * True while seat n is held by the user. Only an available seat can become selected, because
	 * determineSeatAvailability tests availability first.
	 */
	private boolean isSeatSelected_1 = false, isSeatSelected_2 = false, isSeatSelected_3 = false, isSeatSelected_4 = false, isSeatSelected_5 = false;
	private boolean isSeatSelected_6 = false, isSeatSelected_7 = false, isSeatSelected_8 = false, isSeatSelected_9 = false, isSeatSelected_10 = false;
	private boolean isSeatSelected_11 = false, isSeatSelected_12 = false, isSeatSelected_13 = false, isSeatSelected_14 = false, isSeatSelected_15 = false;
	private boolean isSeatSelected_16 = false, isSeatSelected_17 = false;
	/**
	 * Set only when social distancing is on and the seat is in the excluded list; an excluded seat
	 * is always made unavailable at the same time, which is how its tap gets the distanced message
	 * instead of the booked one.
	 */
	private boolean isSeatExcluded_1 = false, isSeatExcluded_2 = false, isSeatExcluded_3 = false, isSeatExcluded_4 = false, isSeatExcluded_5 = false;
	private boolean isSeatExcluded_6 = false, isSeatExcluded_7 = false, isSeatExcluded_8 = false, isSeatExcluded_9 = false, isSeatExcluded_10 = false;
	private boolean isSeatExcluded_11 = false, isSeatExcluded_12 = false, isSeatExcluded_13 = false, isSeatExcluded_14 = false, isSeatExcluded_15 = false;
	private boolean isSeatExcluded_16 = false, isSeatExcluded_17 = false;
	private BusDetailsModel busDetailsModel, returnBusDetailsModel;
	/**
	 * total_seats_selected is the traveller count parsed in setupUI; seat_selected is the number
	 * of seats held now. The proceed button only moves on when the two are equal.
	 */
	private int total_seats_selected, seat_selected = 0;
	/**
	 * Both come from returnBusDetailsModel; they stay null if loading the details failed, and
	 * setSeats and setExcludedSeats then change nothing.
	 */
	private List<Integer> availableSeatsInt;
	private List<Integer> excludedSeats;
	private AVLoadingIndicatorView avloadingIndicatorView;
	private boolean isHasTransit = false;
	private boolean isInternational = false;
	/**
	 * Chooses between the day and night seat icons in every place a seat is drawn as free.
	 */
	private boolean isNightMode = false;
	/**
	 * Request code for the login screen; onActivityResult matches on it to resume forwarding.
	 */
	static final int LOGIN_REQUEST = 10;
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		// The theme has to be set before super.onCreate and setContentView so that the inflated
		// layout uses it.
		if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
			setTheme(R.style.darktheme);
			isNightMode = true;
		} else {
			setTheme(R.style.daytheme);
			isNightMode = false;
		}
		super.onCreate( savedInstanceState );
		setContentView( R.layout.select_seats_seventeen_activity );
		preferenceHelper = PreferenceHelper.getInstance( this );
		seatLoaders = new SeatLoaders( this );
		activity = this;
		
		dataManager = new AppDbManager( activity );
		
		selectedSeatsUX.clear();
		
		Intent intent = getIntent();
		// Both extras are unboxed from Boolean, so each must be present; a missing one would make
		// the unboxing throw a NullPointerException here.
		isHasTransit = (Boolean) intent.getSerializableExtra("isHasTransit");
		isInternational = (Boolean) intent.getSerializableExtra("isInternational");
		try {
			// A missing or malformed string throws here; the catch only prints it, so either array
			// can stay null.
			terminalsArrayTransitDepartures = new JSONArray(intent.getStringExtra("terminalsArrayTransitDepartures"));
			terminalsArrayTransitReturn = new JSONArray(intent.getStringExtra("terminalsArrayTransitReturn"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// busDetailsModel is the departure trip and returnBusDetailsModel the return trip. If
			// either load throws, the error is reported to Crashlytics and the seat lists stay
			// null, so no seat becomes selectable.
			busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
			returnBusDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getReturnTripId());
			availableSeatsInt = returnBusDetailsModel.getAvailableSeats();
			excludedSeats = returnBusDetailsModel.getActualExcludedSeats();
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
			FirebaseCrashlytics.getInstance().log(TAG+" bus details is null");
		}
		
		// The view setup runs in onPostExecute, on the UI thread, after onCreate has returned;
		// until then every view field is still null.
		new GetRequestedForums("").execute();
	}
	
	/**
	 * Runs no background work: doInBackground returns an empty string, so onPostExecute always
	 * sees a non-null result and calls setupUI.
	 */
	private class GetRequestedForums extends AsyncTask<Void, Void, String>
	{
		private String student_id, course_id;
		
		public GetRequestedForums( String student_id )
		{
			this.student_id = student_id;
		}
		
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		
		protected String doInBackground( Void... arg0 )
		{
			return "";
		}
		
		@Override
		protected void onPostExecute( String result )
		{
			super.onPostExecute( result );
			if( result != null )
			{
				try {
					// Any exception from setupUI shows a message here and closes the screen,
					// which would otherwise be left partly wired.
					setupUI();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(activity, "Unable to load seats, please try again", Toast.LENGTH_LONG).show();
					finish();
				}
			}
		}// --------------end of on post execute method
	}// --------------------end of async task class-----------------------
	
	
	/**
	 * The only place views are bound, so it must run before setData, setSeats, the loading
	 * indicator methods or any click handler touches them. Seat listeners are attached only after
	 * total_seats_selected is parsed.
	 */
	private void setupUI()
	{
		toolbar = (Toolbar) findViewById( R.id.toolbar );
		setSupportActionBar( toolbar );
		getSupportActionBar().setDisplayShowTitleEnabled( false );
		getSupportActionBar().setDisplayHomeAsUpEnabled( true );
		toolbarHeaderView = (HeaderView) findViewById( R.id.toolbar_header_view );
		floatHeaderView = (HeaderView) findViewById( R.id.float_header_view );
		collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById( R.id.collapsing_toolbar );
		appBarLayout = (AppBarLayout) findViewById( R.id.app_bar_layout );
		pickup_state_full = (RobotoTextView) findViewById( R.id.pickup_state_full );
		pickup_terminal_full = (RobotoTextView) findViewById( R.id.pickup_terminal_full );
		tvTravelDate_full = (RobotoTextView) findViewById( R.id.tvTravelDate_full );
		destination_state_full = (RobotoTextView) findViewById( R.id.destination_state_full );
		destination_terminal_full = (RobotoTextView) findViewById( R.id.destination_terminal_full );
		tvTravelerNumber_full = (RobotoTextView) findViewById( R.id.tvTravelerNumber_full );
		pickup_state = (RobotoTextView) findViewById( R.id.pickup_state );
		tvTravelDate = (RobotoTextView) findViewById( R.id.tvTravelDate );
		destination_state = (RobotoTextView) findViewById( R.id.destination_state );
		tvTravelerNumber = (RobotoTextView) findViewById( R.id.tvTravelerNumber );
		avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
		llBusIcon = (LinearLayout) findViewById( R.id.llBusIcon );
		img_seat_booked_description = findViewById( R.id.img_seat_booked_description );
		bus_selected_seats_tv = (RobotoRegularTextView) findViewById( R.id.bus_selected_seats_tv );
		button_proceed = (AppCompatButton) findViewById( R.id.button_proceed );
		// Proceed checks the count first, then records the seats and forwards either to the
		// transit screen or toward the passenger details screen, through the login prompt when
		// nobody is signed in.
		button_proceed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// show error, if seat selected is less or more than total seats chosen
				if(seat_selected == total_seats_selected) { } else {
					Toast.makeText(activity, "Please select "+total_seats_selected+" seats", Toast.LENGTH_LONG).show();
					return;
				}
				
				// Walks the flags from seat 1 to 17, so selectedSeats ends in seat number order,
				// while selectedSeatsUX keeps tap order. For taps on 9 then 2, selectedSeats gets
				// 2 then 9.
				if(isSeatSelected_1) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "1"); selectedSeats.add(map); }
				if(isSeatSelected_2) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "2"); selectedSeats.add(map); }
				if(isSeatSelected_3) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "3"); selectedSeats.add(map); }
				if(isSeatSelected_4) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "4"); selectedSeats.add(map); }
				if(isSeatSelected_5) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "5"); selectedSeats.add(map); }
				if(isSeatSelected_6) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "6"); selectedSeats.add(map); }
				if(isSeatSelected_7) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "7"); selectedSeats.add(map); }
				if(isSeatSelected_8) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "8"); selectedSeats.add(map); }
				if(isSeatSelected_9) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "9"); selectedSeats.add(map); }
				if(isSeatSelected_10) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "10"); selectedSeats.add(map); }
				if(isSeatSelected_11) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "11"); selectedSeats.add(map); }
				if(isSeatSelected_12) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "12"); selectedSeats.add(map); }
				if(isSeatSelected_13) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "13"); selectedSeats.add(map); }
				if(isSeatSelected_14) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "14"); selectedSeats.add(map); }
				if(isSeatSelected_15) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "15"); selectedSeats.add(map); }
				if(isSeatSelected_16) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "16"); selectedSeats.add(map); }
				if(isSeatSelected_17) { HashMap<String, String> map = new HashMap<String, String>(); map.put("availableSeatNumber", "17"); selectedSeats.add(map); }
				
				// Without return bus details the screen closes instead of forwarding.
				if(selectedSeatsUX==null || returnBusDetailsModel == null) {
					finish();
					return;
				}
				
				if(isHasTransit) {
					// The next screen receives the lists by assignment to its static fields, so it
					// shares the same list objects; later changes to selectedSeatsUX here would
					// show there too.
					SelectBusTransitReturnActivity.allSeatsDeparture = allSeatsDeparture;
					SelectBusTransitReturnActivity.allSeatsTransit = allSeatsTransit;
					SelectBusTransitReturnActivity.allSeatsReturn = selectedSeatsUX;
					SelectBusTransitReturnActivity.obj_array_return = obj_array_return;
					Intent intent = new Intent(activity, SelectBusTransitReturnActivity.class);
					intent.putExtra("isHasTransit", isHasTransit);
					intent.putExtra("isInternational", isInternational);
					startActivity(intent);
				} else {
					
					// A login mobile that is null, empty or the literal text "null" (in any letter
					// case) counts as not logged in and opens the login prompt instead of
					// forwarding.
					if(preferenceHelper.getLoginMobile() == null || TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null"))
					{
						showUserLoginWindow();
					}
					else
					{
						
						// Return details - Log data
						preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
						// These stored values are trimmed, so a null departure time or vehicle
						// name from the model would throw here.
						preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
						preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());
						
						// Same static handoff as the transit branch; PassengersDetailsActivity
						// gets the departure seats and this screen's tap-ordered return seats.
						PassengersDetailsActivity.allSeats = allSeatsDeparture;
						PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
						
						Intent intent = new Intent(activity, PassengersDetailsActivity.class);
						intent.putExtra("isHasTransit", isHasTransit);
						intent.putExtra("isInternational", isInternational);
						startActivity(intent);
					}
					
				}
			}
		});
		// Each row view is the tap target for one seat; the matching bus_image_n below shows that
		// seat's state.
		bus_ll_1 = findViewById( R.id.bus_ll_1 );
		bus_ll_2 = findViewById( R.id.bus_ll_2 );
		bus_ll_3 = findViewById( R.id.bus_ll_3 );
		bus_ll_4 = findViewById( R.id.bus_ll_4 );
		bus_ll_5 = findViewById( R.id.bus_ll_5 );
		bus_ll_6 = findViewById( R.id.bus_ll_6 );
		bus_ll_7 = findViewById( R.id.bus_ll_7 );
		bus_ll_8 = findViewById( R.id.bus_ll_8 );
		bus_ll_9 = findViewById( R.id.bus_ll_9 );
		bus_ll_10 = findViewById( R.id.bus_ll_10 );
		bus_ll_11 = findViewById( R.id.bus_ll_11 );
		bus_ll_12 = findViewById( R.id.bus_ll_12 );
		bus_ll_13 = findViewById( R.id.bus_ll_13 );
		bus_ll_14 = findViewById( R.id.bus_ll_14 );
		bus_ll_15 = findViewById( R.id.bus_ll_15 );
		bus_ll_16 = findViewById( R.id.bus_ll_16 );
		bus_ll_17 = findViewById( R.id.bus_ll_17 );
		
		bus_image_1 = findViewById( R.id.bus_image_1 );
		bus_image_2 = findViewById( R.id.bus_image_2 );
		bus_image_3 = findViewById( R.id.bus_image_3 );
		bus_image_4 = findViewById( R.id.bus_image_4 );
		bus_image_5 = findViewById( R.id.bus_image_5 );
		bus_image_6 = findViewById( R.id.bus_image_6 );
		bus_image_7 = findViewById( R.id.bus_image_7 );
		bus_image_8 = findViewById( R.id.bus_image_8 );
		bus_image_9 = findViewById( R.id.bus_image_9 );
		bus_image_10 = findViewById( R.id.bus_image_10 );
		bus_image_11 = findViewById( R.id.bus_image_11 );
		bus_image_12 = findViewById( R.id.bus_image_12 );
		bus_image_13 = findViewById( R.id.bus_image_13 );
		bus_image_14 = findViewById( R.id.bus_image_14 );
		bus_image_15 = findViewById( R.id.bus_image_15 );
		bus_image_16 = findViewById( R.id.bus_image_16 );
		bus_image_17 = findViewById( R.id.bus_image_17 );
		
		// This is parsed before any seat listener is attached. A non-numeric count throws here,
		// the task catches it before any seat responds to taps, and closes the screen.
		total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
		
		// All seventeen rows share the activity's onClick, which maps the view id to the seat
		// number.
		bus_ll_1.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_2.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_3.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_4.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_5.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_6.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_7.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_8.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_9.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_10.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_11.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_12.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_13.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_14.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_15.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_16.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		bus_ll_17.setOnClickListener( SelectSeatsSeventeenReturnActivity.this );
		
		collapsingToolbarLayout.setTitle("");
		// The activity receives collapse offsets in onOffsetChanged to switch the toolbar header.
		appBarLayout.addOnOffsetChangedListener(this);
		// setData draws the seat icons and labels; setDayNightMode then sets the bus background
		// and the legend icon for the current mode.
		setData();
		setDayNightMode();
		
	}
	
	
	
	/**
	 * Only the bus background and the free-seat legend change with the mode here; the seat icons
	 * get their mode in setSeats and the unselect methods.
	 */
	private void setDayNightMode(){

		if (isNightMode) {
			llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud_night));
			img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked_night);
		} else {
			llBusIcon.setBackground(ContextCompat.getDrawable(activity, R.mipmap.seat_backgroud));
			img_seat_booked_description.setImageResource(R.mipmap.seat_unbooked);
		}
	}
	
	private void setData()
	{
		// Both strings are trimmed before splitting. The stored destination terminal fills the
		// pickup labels and the stored pick-up terminal fills the destination labels.
		String destination_terminal = preferenceHelper.getDestination_Terminal().trim();
		String pick_up_terminal = preferenceHelper.getPick_up_terminal().trim();
		preferenceHelper.getTravel_Return_Date().trim();
		// Splits at the first hyphen. Failing that, it splits at "=" and trims the text after
		// it. Example: "A-B" gives state "A" and terminal "B", and "A= B" gives
		// "A" and "B". With neither separator the state stays empty and the whole string is shown
		// instead.
		int index = destination_terminal.indexOf("-");
		if( index != -1 )
		{
			state_pick_up = destination_terminal.substring( 0, index );
			terminal_pick_up = destination_terminal.substring( index + 1 );
		}
		else
		{
			index = destination_terminal.indexOf("=");
			if( index != -1 )
			{
				state_pick_up = destination_terminal.substring( 0, index );
				terminal_pick_up = destination_terminal.substring( index + 1 ).trim();
			}
		}
		
		
		// Same split as above for the other terminal. The hyphen branch keeps spaces: "A - B"
		// gives state "A " and terminal " B".
		int index_destination = pick_up_terminal.indexOf("-");
		if( index_destination != -1 )
		{
			state_destination = pick_up_terminal.substring( 0, index_destination );
			terminal_destination = pick_up_terminal.substring( index_destination + 1 );
		}
		else
		{
			index_destination = pick_up_terminal.indexOf("=");
			if( index_destination != -1 )
			{
				state_destination = pick_up_terminal.substring( 0, index_destination );
				terminal_destination = pick_up_terminal.substring( index_destination + 1 ).trim();
			}
		}
		
		// Without a separator the whole trimmed string becomes the state label, and the terminal
		// label keeps its layout visibility.
		if( !TextUtils.isEmpty( state_pick_up ) )
		{
			pickup_state_full.setText(state_pick_up);
			pickup_state.setText(state_pick_up);
			pickup_terminal_full.setText(terminal_pick_up);
			pickup_terminal_full.setVisibility(View.VISIBLE);
		}
		else
		{
			pickup_state_full.setText(preferenceHelper.getDestination_Terminal().trim());
			pickup_state.setText(preferenceHelper.getDestination_Terminal().trim());
		}
		
		if( !TextUtils.isEmpty( state_destination ) )
		{
			destination_state_full.setText(state_destination);
			destination_state.setText(state_destination);
			destination_terminal_full.setText(terminal_destination);
			destination_terminal_full.setVisibility(View.VISIBLE);
		}
		else
		{
			destination_state_full.setText(preferenceHelper.getPick_up_terminal().trim());
			destination_state.setText(preferenceHelper.getPick_up_terminal().trim());
		}
		
		
		// travel_date_trim is not assigned after its empty start value, so the date shown is the
		// stored return date as it is, not trimmed.
		if( !TextUtils.isEmpty( travel_date_trim ) )
		{
			tvTravelDate_full.setText(travel_date_trim);
			tvTravelDate.setText(travel_date_trim);
		}
		else
		{
			tvTravelDate_full.setText(preferenceHelper.getTravel_Return_Date());
			tvTravelDate.setText(preferenceHelper.getTravel_Return_Date());
		}
		
		// Shows the count and the traveller text together, as in "2 Travellers" if the stored text
		// is "Travellers".
		tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());
		tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());
		
		// setSeats runs before setExcludedSeats because exclusion must override availability: a
		// seat listed in both ends up unavailable, excluded and drawn as distanced.
		setSeats();

		if(preferenceHelper.getIsSocialDistancing()) {
			setExcludedSeats();
		}

		// set transit details and info
		if(isHasTransit) {
			// Transit mode then overwrites the labels and date from the departure bus's route, not
			// from the stored terminals.
			setTransitData();
		}
	}
	/**
	 * Uses busDetailsModel, the departure trip. A null route name makes indexOf throw, and that
	 * exception reaches the catch in onPostExecute, which closes the screen.
	 */
	private void setTransitData(){

		if(busDetailsModel != null)
		{
			String routeName = busDetailsModel.getRouteName();
			destination_state_full.setVisibility(View.GONE);
			destination_terminal_full.setVisibility(View.VISIBLE);
			pickup_state_full.setVisibility(View.GONE);
			pickup_terminal_full.setVisibility(View.VISIBLE);
			// The date shown becomes the departure date of busDetailsModel, formatted by AppUtils
			// without the year.
			tvTravelDate_full.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));
			tvTravelDate.setText(AppUtils.formatDateStringToReadableStringNoYear(busDetailsModel.getDepartureDate()));

			// The route is split at "==>"; "Alpha (T1)==>Beta (T2)" gives "Alpha (T1)" and "Beta
			// (T2)". Those whole parts go into the full labels, whose state views are hidden above
			// so only the terminal views show.
			int index = routeName.indexOf("==>");
			if( index != -1 )
			{
				String state_pick_up_dept = routeName.substring( 0, index );
				String state_destination_dept = routeName.substring( index + 3 );

				pickup_state_full.setText(state_pick_up_dept);
				pickup_terminal_full.setText(state_pick_up_dept);
				destination_state_full.setText(state_destination_dept);
				destination_terminal_full.setText(state_destination_dept);
				// The short labels first take the state parsed in setData, falling back to the
				// whole stored terminal when that state is empty.
				pickup_state.setText(TextUtils.isEmpty(state_pick_up) ? preferenceHelper.getDestination_Terminal().trim() : state_pick_up);
				destination_state.setText(TextUtils.isEmpty(state_destination) ? preferenceHelper.getPick_up_terminal().trim() : state_destination);


				// Cutting at the first "(" overrides the short label: "Alpha (T1)" becomes "Alpha
				// " with its trailing space kept. Without a "(" the value from the line above
				// stays.
				int index_dept = state_pick_up_dept.indexOf("(");
				if( index_dept != -1 )
				{
					state_pick_up_dept = state_pick_up_dept.substring( 0, index_dept);
					pickup_state.setText(state_pick_up_dept);
				}

				int index_dept2 = state_destination_dept.indexOf("(");
				if( index_dept2 != -1 )
				{
					state_destination_dept = state_destination_dept.substring( 0, index_dept2);
					destination_state.setText(state_destination_dept);
				}

			}else {

				// With no "==>" the header falls back to the plain terminal labels. isHasTransit
				// is cleared around the setData call so setData does not call back into this
				// method; without that the two would recurse until the stack overflows. setData
				// also redraws the seats.
				pickup_state_full.setVisibility(View.VISIBLE);
				destination_state_full.setVisibility(View.VISIBLE);
				isHasTransit = false;
				setData();
				isHasTransit = true;
			}
		}

		// Set whether or not busDetailsModel loaded, so the traveller count always shows.
		tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());
		tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count()+" "+preferenceHelper.getTraveller_Text());
	}
	/**
	 * Marks each listed seat from 1 to 17 as available and draws it free in the current mode.
	 * Numbers outside that range are ignored. Seats not listed keep their layout icon and a false
	 * flag, so tapping them shows the booked message.
	 */
	private void setSeats(){
		if(availableSeatsInt != null && availableSeatsInt.size() > 0) {
			for(int p : availableSeatsInt)
			{
				// The number is compared as decimal text; each of the seventeen tests is checked
				// for every listed number, and at most one matches.
				String value = String.valueOf(p);
				if(value.equalsIgnoreCase("1")){

					isSeatAvailable_1 = true;
					if(isNightMode) {
						bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_1.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("2")){

					isSeatAvailable_2 = true;
					if(isNightMode) {
						bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_2.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("3")){

					isSeatAvailable_3 = true;
					if(isNightMode) {
						bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_3.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("4")){

					isSeatAvailable_4 = true;
					if(isNightMode) {
						bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_4.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("5")){

					isSeatAvailable_5 = true;
					if(isNightMode) {
						bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_5.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("6")){

					isSeatAvailable_6 = true;
					if(isNightMode) {
						bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_6.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("7")){

					isSeatAvailable_7 = true;
					if(isNightMode) {
						bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_7.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("8")){

					isSeatAvailable_8 = true;
					if(isNightMode) {
						bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_8.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("9")){

					isSeatAvailable_9 = true;
					if(isNightMode) {
						bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_9.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("10")){

					isSeatAvailable_10 = true;
					if(isNightMode) {
						bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_10.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("11")){

					isSeatAvailable_11 = true;
					if(isNightMode) {
						bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_11.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("12")){

					isSeatAvailable_12 = true;
					if(isNightMode) {
						bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_12.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("13")){

					isSeatAvailable_13 = true;
					if(isNightMode) {
						bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_13.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("14")){

					isSeatAvailable_14 = true;
					if(isNightMode) {
						bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_14.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("15")){

					isSeatAvailable_15 = true;
					if(isNightMode) {
						bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_15.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("16")){

					isSeatAvailable_16 = true;
					if(isNightMode) {
						bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_16.setImageResource(R.mipmap.seat_unbooked);
					}
				}
				if(value.equalsIgnoreCase("17")){

					isSeatAvailable_17 = true;
					if(isNightMode) {
						bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
					}else {
						bus_image_17.setImageResource(R.mipmap.seat_unbooked);
					}
				}
			}
		}
	}
	
	
	
	
	/**
	 * Runs only when the social distancing preference is on. For each listed seat from 1 to 17 it
	 * clears availability, sets the excluded flag and draws the distanced icon; other numbers fall
	 * to the default and are ignored.
	 */
	private void setExcludedSeats(){
		
		if(excludedSeats != null && excludedSeats.size() > 0) {
			for(int p : excludedSeats)
			{
				switch (p) {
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
					default:
						break;
				}
			}
		}
	}
	
	//--------------------------------------------------------------------------------------------------------------------
	private void selectSeatUX(String clickedSeat){
		
		// The click is counted before the list is touched. While fewer than total_seats_selected
		// seats are held, the seat is appended. Once the list is full, the seat at index 0 is
		// released through unSelectSeatUX2, which takes one off seat_selected, and removed, and the
		// new seat is appended. This keeps the count and the list size equal. Example with two
		// travellers: taps on 3 and 5 give [3, 5] and a count of 2. A tap on 7 then frees seat 3 and
		// leaves [5, 7], with the count still 2.
		seat_selected++;
		// The selected icon is the same image in day and night mode.
		if(clickedSeat.equalsIgnoreCase("1")){

			bus_image_1.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_1 = true;
		} else if(clickedSeat.equalsIgnoreCase("2")){

			bus_image_2.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_2 = true;
		} else if(clickedSeat.equalsIgnoreCase("3")){

			bus_image_3.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_3 = true;
		} else if(clickedSeat.equalsIgnoreCase("4")){

			bus_image_4.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_4 = true;
		} else if(clickedSeat.equalsIgnoreCase("5")){

			bus_image_5.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_5 = true;
		} else if(clickedSeat.equalsIgnoreCase("6")){

			bus_image_6.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_6 = true;
		} else if(clickedSeat.equalsIgnoreCase("7")){

			bus_image_7.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_7 = true;
		} else if(clickedSeat.equalsIgnoreCase("8")){

			bus_image_8.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_8 = true;
		} else if(clickedSeat.equalsIgnoreCase("9")){

			bus_image_9.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_9 = true;
		} else if(clickedSeat.equalsIgnoreCase("10")){

			bus_image_10.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_10 = true;
		} else if(clickedSeat.equalsIgnoreCase("11")){

			bus_image_11.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_11 = true;
		} else if(clickedSeat.equalsIgnoreCase("12")){

			bus_image_12.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_12 = true;
		} else if(clickedSeat.equalsIgnoreCase("13")){

			bus_image_13.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_13 = true;
		} else if(clickedSeat.equalsIgnoreCase("14")){

			bus_image_14.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_14 = true;
		} else if(clickedSeat.equalsIgnoreCase("15")){

			bus_image_15.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_15 = true;
		} else if(clickedSeat.equalsIgnoreCase("16")){

			bus_image_16.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_16 = true;
		} else if(clickedSeat.equalsIgnoreCase("17")){

			bus_image_17.setImageResource(R.mipmap.seat_selected);
			isSeatSelected_17 = true;
		}
		
		
		// Once the list is full the earlier branch no longer runs, so the size can never go above
		// total_seats_selected through this method.
		if(selectedSeatsUX.size() < total_seats_selected) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("selectedSeatsUX", clickedSeat);
			selectedSeatsUX.add( map );
		} else if(selectedSeatsUX.size() == total_seats_selected) {
			
			// remove old and append new
			unSelectSeatUX2(selectedSeatsUX.get(0).get("selectedSeatsUX"));
			
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("selectedSeatsUX", clickedSeat);
			selectedSeatsUX.remove(0);
			selectedSeatsUX.add(map);
			
		}
	}
	
	
	/**
	 * Frees a seat the user tapped again: lowers the count, restores the free icon for the current
	 * mode, clears the flag and removes the seat from selectedSeatsUX, keeping the count and the
	 * list size equal.
	 */
	private void unSelectSeatUX(String clickedSeat){
		
		seat_selected--;
		
		AppLog.Log("TAG", "seat_selected size B:"+seat_selected);
		
		if(clickedSeat.equalsIgnoreCase("1")){

			if(isNightMode) {
				bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_1.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_1 = false;
		} else if(clickedSeat.equalsIgnoreCase("2")){

			if(isNightMode) {
				bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_2.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_2 = false;
		} else if(clickedSeat.equalsIgnoreCase("3")){

			if(isNightMode) {
				bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_3.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_3 = false;
		} else if(clickedSeat.equalsIgnoreCase("4")){

			if(isNightMode) {
				bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_4.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_4 = false;
		} else if(clickedSeat.equalsIgnoreCase("5")){

			if(isNightMode) {
				bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_5.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_5 = false;
		} else if(clickedSeat.equalsIgnoreCase("6")){

			if(isNightMode) {
				bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_6.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_6 = false;
		} else if(clickedSeat.equalsIgnoreCase("7")){

			if(isNightMode) {
				bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_7.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_7 = false;
		} else if(clickedSeat.equalsIgnoreCase("8")){

			if(isNightMode) {
				bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_8.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_8 = false;
		} else if(clickedSeat.equalsIgnoreCase("9")){

			if(isNightMode) {
				bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_9.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_9 = false;
		} else if(clickedSeat.equalsIgnoreCase("10")){

			if(isNightMode) {
				bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_10.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_10 = false;
		} else if(clickedSeat.equalsIgnoreCase("11")){

			if(isNightMode) {
				bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_11.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_11 = false;
		} else if(clickedSeat.equalsIgnoreCase("12")){

			if(isNightMode) {
				bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_12.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_12 = false;
		} else if(clickedSeat.equalsIgnoreCase("13")){

			if(isNightMode) {
				bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_13.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_13 = false;
		} else if(clickedSeat.equalsIgnoreCase("14")){

			if(isNightMode) {
				bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_14.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_14 = false;
		} else if(clickedSeat.equalsIgnoreCase("15")){

			if(isNightMode) {
				bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_15.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_15 = false;
		} else if(clickedSeat.equalsIgnoreCase("16")){

			bus_image_16.setImageResource(R.mipmap.seat_unbooked);
			if(isNightMode) {
				bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_16.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_16 = false;
		} else if(clickedSeat.equalsIgnoreCase("17")){

			if(isNightMode) {
				bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_17.setImageResource(R.mipmap.seat_unbooked);
			}
			isSeatSelected_17 = false;
		}
		
		// remove from arraylist
		for(int i=0; i < selectedSeatsUX.size(); i++) {
			if(selectedSeatsUX.get(i).get("selectedSeatsUX").trim().equalsIgnoreCase(clickedSeat)) {
				selectedSeatsUX.remove(i);
			}
			
		}
		
	}
	
	
	
	/**
	 * Resets a seat's icon and flag and lowers seat_selected, but leaves selectedSeatsUX alone.
	 * Its only caller removes slot 0 right after. Calling it from anywhere else would leave a
	 * stale entry in the list.
	 */
	private void unSelectSeatUX2(String clickedSeat){
		
		seat_selected--;
		if(clickedSeat.equalsIgnoreCase("1")){

			if(isNightMode) {
				bus_image_1.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_1.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_1 = false;
		} else if(clickedSeat.equalsIgnoreCase("2")){

			if(isNightMode) {
				bus_image_2.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_2.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_2 = false;
		} else if(clickedSeat.equalsIgnoreCase("3")){

			if(isNightMode) {
				bus_image_3.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_3.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_3 = false;
		} else if(clickedSeat.equalsIgnoreCase("4")){

			if(isNightMode) {
				bus_image_4.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_4.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_4 = false;
		} else if(clickedSeat.equalsIgnoreCase("5")){

			if(isNightMode) {
				bus_image_5.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_5.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_5 = false;
		} else if(clickedSeat.equalsIgnoreCase("6")){

			if(isNightMode) {
				bus_image_6.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_6.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_6 = false;
		} else if(clickedSeat.equalsIgnoreCase("7")){

			if(isNightMode) {
				bus_image_7.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_7.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_7 = false;
		} else if(clickedSeat.equalsIgnoreCase("8")){

			if(isNightMode) {
				bus_image_8.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_8.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_8 = false;
		} else if(clickedSeat.equalsIgnoreCase("9")){

			if(isNightMode) {
				bus_image_9.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_9.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_9 = false;
		} else if(clickedSeat.equalsIgnoreCase("10")){

			if(isNightMode) {
				bus_image_10.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_10.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_10 = false;
		} else if(clickedSeat.equalsIgnoreCase("11")){

			if(isNightMode) {
				bus_image_11.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_11.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_11 = false;
		} else if(clickedSeat.equalsIgnoreCase("12")){

			if(isNightMode) {
				bus_image_12.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_12.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_12 = false;
		} else if(clickedSeat.equalsIgnoreCase("13")){

			if(isNightMode) {
				bus_image_13.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_13.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_13 = false;
		} else if(clickedSeat.equalsIgnoreCase("14")){

			if(isNightMode) {
				bus_image_14.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_14.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_14 = false;
		} else if(clickedSeat.equalsIgnoreCase("15")){

			if(isNightMode) {
				bus_image_15.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_15.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_15 = false;
		} else if(clickedSeat.equalsIgnoreCase("16")){

			if(isNightMode) {
				bus_image_16.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_16.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_16 = false;
		} else if(clickedSeat.equalsIgnoreCase("17")){

			if(isNightMode) {
				bus_image_17.setImageResource(R.mipmap.seat_unbooked_night);
			}else {
				bus_image_17.setImageResource(R.mipmap.seat_unbooked);
			}
			
			isSeatSelected_17 = false;
		}
	}
	
	
	
	
	//----------------------------------------------------------------------------------------------------------------------

	private void determineSeatAvailability(boolean isAvailable, boolean isSelected, boolean isExcluded, String seat_position)
	{
		if(isAvailable) {

			if(!isSelected) {
				selectSeatUX(seat_position);
			} else {
				unSelectSeatUX(seat_position);
			}

		} else if(isExcluded) {
			Toast.makeText(activity, "unavailable, distanced seat", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "Sorry, seat booked", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick( View v )
	{
		// Taps on anything other than the seventeen seat rows fall to the default and do nothing.
		switch( v.getId() )
		{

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
			
			default:
				break;
		}
		
		
		
	}
	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// The up arrow acts like the back button; the superclass result is still returned
		// afterwards.
		if( item.getItemId() == android.R.id.home )
		{
			super.onBackPressed();
		}
		return super.onOptionsItemSelected( item );
	}
	
	@Override
	public void onOffsetChanged( AppBarLayout appBarLayout, int offset )
	{
		int maxScroll = appBarLayout.getTotalScrollRange();
		// Offset is zero when the bar is expanded and minus the total range when fully collapsed.
		// With a range of 300, an offset of -300 gives 1.0 and -150 gives 0.5. If the range is 0
		// the float division gives NaN or Infinity, neither test below matches, and nothing
		// changes.
		float percentage = (float) Math.abs( offset ) / (float) maxScroll;
		
		// isHideToolbarView starts false, so the first partial offset hides the toolbar header and
		// flips the flag. The header shows again only when the bar is fully collapsed, and each
		// branch fires once per change of state.
		if( percentage == 1f && isHideToolbarView )
		{
			toolbarHeaderView.setVisibility( View.VISIBLE );
			isHideToolbarView = !isHideToolbarView;
		}
		else if( percentage < 1f && !isHideToolbarView )
		{
			toolbarHeaderView.setVisibility( View.GONE );
			isHideToolbarView = !isHideToolbarView;
		}
	}
	
	/**
	 * Like stopAnimLoading, this needs setupUI to have bound the indicator first, or the view
	 * field is still null.
	 */
	void startAnimLoading()
	{
		avloadingIndicatorView.setVisibility(View.VISIBLE);
	}
	
	void stopAnimLoading()
	{
		avloadingIndicatorView.setVisibility(View.GONE);
	}
	
	public String formatNumbers(String stringValue)
	{
		// Each run of digits not following a decimal point is formatted on its own with the default
		// locale's grouping; digits after a point and the text between runs are kept as is. In a
		// comma-grouping locale, "6000.0" becomes "6,000.0"
		// and "1234.57" becomes "1,234.57".
		Pattern intsOnly = Pattern.compile("\\d+"); Matcher makeMatch = intsOnly.matcher(stringValue);
		NumberFormat nf = NumberFormat.getInstance();
		StringBuffer result = new StringBuffer();
		while(makeMatch.find()) {
			String inputInt = makeMatch.group();
			// Without this check the digits after a point would be formatted too: "12.05" would
			// become "12.5". With it, "05" is kept as it is.
			boolean isFraction = makeMatch.start() > 0 && stringValue.charAt(makeMatch.start() - 1) == '.';
			// Double.parseDouble of a digit run has no fraction, so the default format prints it
			// as a whole number with grouping, for example 1234 as "1,234".
			makeMatch.appendReplacement(result, isFraction ? inputInt : nf.format(Double.parseDouble(inputInt)));
		}
		makeMatch.appendTail(result);
		return result.toString();
	}
	
	public void showUserLoginWindow( )
	{
		// The dialog cannot be dismissed by back or by touching outside; only its two buttons
		// close it.
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView( R.layout.dialog_login_advise );
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		
		// Both models are loaded again here and overwrite the fields set in onCreate; a null
		// result throws when the fares are read below.
		busDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getTripId());
		returnBusDetailsModel = seatLoaders.returnBusDetails(preferenceHelper.getReturnTripId());
		
		RobotoTextView tv_discount_amount = (RobotoTextView) dialog.findViewById(R.id.tv_discount_amount);
		AppCompatButton button_yes_sure = (AppCompatButton) dialog.findViewById(R.id.btnLoginYes);
		AppCompatButton button_no_sure = (AppCompatButton) dialog.findViewById(R.id.btnLoginNo);
		
		String fare_adult_child_main = String.valueOf(busDetailsModel.getFarePrice());
		String fare_adult_child_return_main = String.valueOf(returnBusDetailsModel.getFarePrice());
		String currency_in_use = preferenceHelper.getPaymentUnit();
		
		// Each total adds the departure fare and the return fare for one traveller. These parses
		// sit outside the try below, so a failure here is not turned into the plain message.
		double total_terminal_price = Double.parseDouble( fare_adult_child_main ) + Double.parseDouble( fare_adult_child_return_main );
		String appFare_adult_child_main = String.valueOf(busDetailsModel.getAppFare());
		String appFare_adult_child_return_main = String.valueOf(returnBusDetailsModel.getAppFare());
		double total_app_price = Double.parseDouble(appFare_adult_child_main) + Double.parseDouble(appFare_adult_child_return_main);
		
		String childFare_adult_child_main = String.valueOf(busDetailsModel.getChildFare());
		String childFare_adult_child_return_main = String.valueOf(returnBusDetailsModel.getChildFare());
		double total_child_price = Double.parseDouble(childFare_adult_child_main) + Double.parseDouble(childFare_adult_child_return_main);

		try {

			// traveller_double only feeds the log line; the discount uses the adult and child
			// counts separately.
			double traveller_double = Double.parseDouble(preferenceHelper.getAdult_Child_Count());
			double adultInFare = Double.parseDouble(preferenceHelper.getAdult_Count());
			double childInFare = Double.parseDouble(preferenceHelper.getChild_Count());
			AppLog.Log("TAG", "total_terminal_price :"+(traveller_double*total_terminal_price));
			// Adults save the terminal price minus the app price, children the terminal price
			// minus the child fare. With 5000+5000 terminal, 4500+4500 app and 3000+3000 child
			// fares, two adults and one child give 2*1000 + 1*4000 = 6000.
			double discountToAdult = (adultInFare*total_terminal_price)-(adultInFare*total_app_price);
			AppLog.Log("TAG", "Adult Discount :"+discountToAdult);
			double discountToChild = (childInFare*total_terminal_price)-(childInFare*total_child_price);
			AppLog.Log("TAG", "Child Discount :"+discountToChild);
			
			double totalDiscount = discountToAdult+discountToChild;
			// Rounds to two decimals: 1234.567 becomes 123456.7*... rounded to 123457, then
			// 1234.57. The result 6000.0 is shown as "6,000.0" by formatNumbers in a
			// comma-grouping locale.
			double discount2Deci = Math.round(totalDiscount*100.0)/100.0;
			
			try {
				tv_discount_amount.setText("Login to enjoy a discount of "+currency_in_use+" "+formatNumbers(""+discount2Deci));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				tv_discount_amount.setText("Login to enjoy discount");
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			tv_discount_amount.setText("Login to enjoy discount");
		}
	
		
		button_yes_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// Opens the login screen for a result; forwarding resumes in onActivityResult when
				// it returns RESULT_OK.
				Intent intent = new Intent(activity, StartActivity.class);
				startActivityForResult(intent, LOGIN_REQUEST);

				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		
		// Skipping login forwards the same way as the signed-in path in the proceed button.
		button_no_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// Return details - Log data
				preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
				preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
				preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());
				
				PassengersDetailsActivity.allSeats = allSeatsDeparture;
				PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
				Intent intent = new Intent(activity, PassengersDetailsActivity.class);
				intent.putExtra("isHasTransit", isHasTransit);
				intent.putExtra("isInternational", isInternational);
				startActivity(intent);
				
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		
		dialog.show();
	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A result other than RESULT_OK does nothing, leaving the user on this screen with the
		// seats still held.
		if (requestCode == LOGIN_REQUEST) {
			// Index 0 of selectedSeatsUX is stored as the main booker's seat. After a wrap-around
			// it holds the oldest seat still selected.
			if (resultCode == RESULT_OK) {

				// Return details - Log data
				preferenceHelper.putLastBookingMainBookerSeatNumberReturn(selectedSeatsUX.get(0).get("selectedSeatsUX").trim());
				preferenceHelper.putLastBookingDepartureTimeReturn(returnBusDetailsModel.getDepartureTime().trim());
				preferenceHelper.putLastBookingBusTypeReturn(returnBusDetailsModel.getVehicleName().trim());
				
				PassengersDetailsActivity.allSeats = allSeatsDeparture;
				PassengersDetailsActivity.allSeatsReturn = selectedSeatsUX;
				Intent intent = new Intent( activity, PassengersDetailsActivity.class );
				intent.putExtra("isHasTransit", isHasTransit);
				intent.putExtra("isInternational", isInternational);
				// Only this path passes the terminal arrays on; concatenation with an empty string
				// gives the arrays' JSON text, or "null" if parsing failed in onCreate.
				intent.putExtra("terminalsArrayTransitDepartures", ""+terminalsArrayTransitDepartures);
				intent.putExtra("terminalsArrayTransitReturn", ""+terminalsArrayTransitReturn);
				startActivity( intent );
			}
		}
		
	}
	
}
