/*
 * Runs the home screen: it builds the layout, the country spinner and the navigation drawer, and
 * it sends each service tile to a fragment in content_frame, another activity or a dialog. At
 * start-up, onCreate fetches a token, refreshes the payment-gateway switches, checks a logged-in
 * user's profile status and detects the country on a worker thread. All results go into
 * PreferenceHelper, where later screens and the spinner listener read them. A repeat trip runs
 * from setupReTrip to setTravelDatePicker, then onDateSet, then SelectBusActivity, or it goes
 * straight to BookBusActivity with the terminals prefilled. setupUI writes Nigeria defaults first,
 * and country detection or a spinner change may overwrite them afterwards.
 */
package com.cyrorio.corporate;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.cyrorio.corporate.activities.mobility.feedback.FeedbackActivity;
import com.cyrorio.corporate.adapter.CountryAdapter;
import com.cyrorio.corporate.adapter.HomeYourLastTripsAdapter;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.billsPaymentFragment.dashboard.BillsPaymentDashBoard;
import com.cyrorio.corporate.fragment.liteFragments.bookTicketFragment.LiteBookTicketFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bookASeat.BookASeatFragment;
import com.cyrorio.corporate.methodLoaders.bookingLoaders.BookingLoaders;
import com.cyrorio.corporate.methodLoaders.feedbackMethod.FeedbackMethods;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.CountryItem;
import com.cyrorio.corporate.pushnotification.Database.News;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.DatabaseHandler;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the slider, page-change, last-trip adapter, date-picker and click interfaces so that
 * this activity itself can be passed as the listener to each of those components.
 */
@Deprecated
public class MainActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener,
		ViewPagerEx.OnPageChangeListener, HomeYourLastTripsAdapter.OnNoteListener, DatePickerDialog.OnDateSetListener, View.OnClickListener {

	/**
	 * Shared store that almost every method reads or writes: login details, country, currency,
	 * trip fields and gateway switches; the Danfo branch of onClick fetches the instance again
	 * before use.
	 */
	private PreferenceHelper preferenceHelper;

	/**
	 * Set to this activity in onCreate, and used as the Context for dialogs, toasts, network
	 * checks and intents, including inside network callbacks.
	 */
	private Context activity;
	private Toolbar mToolbar;
	private DatabaseHandler dbhelper;
	private BookingLoaders bookingLoaders;
	private RelativeLayout activityHomeLayout;
	private View liteView;
	private RelativeLayout relativeLayout;
	private Dialog showSelectCountyDialog;
	private ImageView img_county_flag;
	private UtilityLoaders utilityLoaders;
	private FirebaseAnalytics mFirebaseAnalytics;
	private FirebaseRemoteConfig mFirebaseRemoteConfig;
	private Dialog showNotificationWindow;
	private FeedbackMethods feedbackMethods;
	/**
	 * Both flags are only reset to false, in removeAppDialog and removeSelectCountryDialog, when
	 * the matching dialog is dismissed.
	 */
	private boolean isAppDialogShowing = false;
	private boolean isSelectCountryDialogShowing = false;
	private Dialog appUpdateDialogNew;
	private AlertDialog appUpdateDialog;
	private boolean mLocationPermissionGranted;
	/**
	 * Request code sent with the fine-location permission request that getCountry issues when the
	 * permission is not yet granted.
	 */
	private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 900;

	private Uri uri=null;
	private List<News> contacts;
	private HashMap<String, String> row, row_route;
	private static ViewPager mPager;
	private static int currentPage = 0;

	/**
	 * Holds the subscription made by splasher; it is cleared before each new subscription and
	 * again on completion, so at most one delayed run is pending.
	 */
	private CompositeDisposable compositeDisposable = new CompositeDisposable();

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * Indexed by the numeric "extra" value that a slider item carries in its bundle; onSliderClick
	 * hands the matching map to CurrentPromoActivity.
	 */
	private ArrayList<HashMap<String, String>> allCurrentPromo = new ArrayList<>();

	private LinearLayout ll_greeting,ll_last_trips,ll_spinnerCountries,LL_YourLastTripText,ll_last_trips_main;
	private RelativeLayout relativeLayout_full;
	private ImageView img_book_bus, img_hire, img_danfo, img_liteGIGM, img_pick_up;
	private ScrollView scrollView;
	private AppCompatSpinner spinnerCountries;
	private CountryAdapter mAdapter;
	private ArrayList<CountryItem> mCountryList;
	private TextView text_greetings, text_name, text_route_name, text_departure_terminal, text_departure_date;

	private TextView tvYourLastTrip,tvBookBus,tvHire,tvPickup,tvCountryCode;

	private TextView text_danfo, text_lite_gigm;
	private CardView liteCardView,cardViewFeedback;
	private ArrayList<String> home_screen_images_array = new ArrayList<>();
	private ArrayList<String> home_screen_image_desc_array = new ArrayList<>();
	private ArrayList<String> home_screem_actions_array = new ArrayList<>();
	private boolean homeSlideUpdateNeeeded = false;
	private LinearLayout ll_repeat_trip;
	private LinearLayout llBookBus, llHireBus, llPickup, llDanfo, llLiteGIGM, llFeedback,llHireJet,llHireBoat;
	private ImageView img_feedback, img_jet, img_hire_boat;
	private TextView text_feedback, text_hire_jet, text_hire_boat;
	private RobotoTextView MenuDrawerPhoneNumber;
	private RobotoTextView MenuDrawerViewProfile;
	private String userId;
	/**
	 * Trip type stored by setupReTrip; it stays 0, the value written for a one-way, single-ticket
	 * repeat trip.
	 */
	private int booking_type=0;
	/**
	 * Passenger counts stored for a repeat trip: one adult and no children, so the combined count
	 * is 1.
	 */
	private int adult_count=1, child_count=0, adult_child_count=1;
	/**
	 * Filled in onDateSet: the display form is day and month abbreviation, such as "5 MAR", and
	 * the API form is year-month-day with no zero padding, such as "year-3-5".
	 */
	private String travel_date = "", travel_date_api = "";
	private static final String TAG = "MainActivity";
	/**
	 * Static, so it is shared with other classes; index 0 is the trip repeated by ll_repeat_trip,
	 * and onNoteClick uses the adapter position as the index.
	 */
	public static ArrayList<HashMap<String, String>> allLastTrips = new ArrayList<>();

	public static String myId;

	private static HashMap<String, String> tripDetails;

	/**
	 * The order below matters: the fields and click targets are bound first, then setupUI builds
	 * the spinner and drawer, then the network checks start, and the country detection comes last
	 * because it needs spinnerCountries.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_new);
		activity = MainActivity.this;

		// The helpers are created before any view is wired because the click handlers and setupUI
		// read preferences straight away.
		preferenceHelper = PreferenceHelper.getInstance(this);
		bookingLoaders = new BookingLoaders(this);
		dbhelper = new DatabaseHandler(this);
		liteView = findViewById(R.id.lite_include_layout);
		relativeLayout = findViewById(R.id.lite_splash_relative_layout);
		utilityLoaders = new UtilityLoaders(MainActivity.this);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		// Remote Config gets its settings with developer mode turned off; this activity applies
		// the settings and nothing else.
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.setDeveloperModeEnabled(false)
				.build();
		mFirebaseRemoteConfig.setConfigSettings(configSettings);

		llBookBus = findViewById(R.id.llBookBus);
		// Book a Bus goes to the shared onClick, where it is handled by its view id.
		llBookBus.setOnClickListener(this);
		llHireBus = findViewById(R.id.llHireBus);
		// Hire Bus has its own listener, which starts HireBusActivity with the same slide
		// animation pair used for every forward navigation in this class.
		llHireBus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent j = new Intent(MainActivity.this, HireBusActivity.class);
				startActivity(j);
				// overridePendingTransition has to follow startActivity directly to replace the
				// default transition for that launch.
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
			}

		});
		llDanfo = findViewById(R.id.llDanfo);
		llDanfo.setOnClickListener(this);

		ll_repeat_trip = findViewById(R.id.ll_repeat_trip);

		// Repeats the first stored last trip; a null or empty list makes the tap do nothing.
		ll_repeat_trip.setOnClickListener(v -> {
			if(allLastTrips != null && allLastTrips.size() > 0){
				setupReTrip(allLastTrips.get(0));
			}
		});
		llPickup = findViewById(R.id.llPickup);
		llPickup.setOnClickListener(this);
		llLiteGIGM = findViewById(R.id.llLiteGIGM);
		llLiteGIGM.setOnClickListener(this);

		feedbackMethods = new FeedbackMethods(MainActivity.this);
		llFeedback = findViewById(R.id.llFeedback);
		llFeedback.setOnClickListener(this);
		activityHomeLayout = findViewById(R.id.relative_layout_activity_layout_new);
		// Visible at start; tiles that load a fragment hide it, and onResume shows it again.
		activityHomeLayout.setVisibility(View.VISIBLE);
		ll_spinnerCountries = findViewById(R.id.ll_spinnerCountries);
		cardViewFeedback = findViewById(R.id.cardViewFeedback);

		setupUI();

		// The token is fetched before the gateway request, which also asks AppUtils.getToken_2 for
		// its bearer header; any exception is printed and reported to Crashlytics so start-up
		// carries on.
		try{
			AppUtils.getToken_2(activity);
			checkActivePaymentGateway();
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}



		// Here and below, a login counts as present only when the stored mobile is non-null,
		// non-empty and not the literal text "null"; only then is the profile status checked.
		if(preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
			try {
				checkApprovedStatus();
			} catch (IOException e) {
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}

		// Logs the stored device token under the "onReceive" tag.
		AppLog.Log("onReceive", "Response " + preferenceHelper.getDeviceToken());

		// This must follow setupUI, which assigns spinnerCountries and writes the default country.
		// The result is either a full country name from the geocoder or a lowercase two-letter
		// code from the SIM or network, so both forms are matched. Any other value, or null, keeps
		// the defaults.
		// The lookup runs on a worker thread and its result is applied on the main thread.
		new Thread(() -> {
			// Runs on the worker thread because getCountry may do a blocking geocoder lookup and
			// reads the last known location.
			String country_code = getCountry(activity);
			// The preferences and spinner are touched on the main thread because spinner changes
			// must happen there.
			runOnUiThread(() -> {
				if(country_code != null && !TextUtils.isEmpty(country_code) && !country_code.equalsIgnoreCase("null")){
					if(country_code.equalsIgnoreCase("ng") || country_code.equalsIgnoreCase("nigeria")){
						preferenceHelper.putSelectedCountryCode("NG");
						preferenceHelper.putPaymentUnit("₦");
						// Position 0 is Nigeria because initList adds Nigeria first.
						spinnerCountries.setSelection(0);
					} else if(country_code.equalsIgnoreCase("gh") || country_code.equalsIgnoreCase("ghana")){
						preferenceHelper.putSelectedCountryCode("GH");
						preferenceHelper.putPaymentUnit("GH₵");
						// Position 1 is Ghana, the second entry from initList.
						spinnerCountries.setSelection(1);
					}
				}
			});
		}).start();
	}

	/**
	 * Setup UI to work with
	 */

	private void setupUI() {


		// initList must run before the adapter is built, because CountryAdapter receives
		// mCountryList.
		initList();
		mDrawerLayout = findViewById(R.id.drawer_layout);
		mToolbar = findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false); //Remove this line if you want application name to show
		LL_YourLastTripText = findViewById(R.id.LL_YourLastTripText);
		ll_last_trips = findViewById(R.id.ll_last_trips);
		// text_name has to be assigned before prepareHeaderView runs further down, since the
		// header code writes the greeting name into it.
		text_greetings = findViewById(R.id.text_greetings);
		text_name = findViewById(R.id.text_name);
		text_route_name = findViewById(R.id.text_route_name);
		text_departure_terminal = findViewById(R.id.text_departure_terminal);
		text_departure_date = findViewById(R.id.text_departure_date);
		tvYourLastTrip = findViewById(R.id.tvYourLastTrip);
		tvBookBus = findViewById(R.id.tvBookBus);
		tvHire = findViewById(R.id.tvHire);
		tvPickup = findViewById(R.id.tvPickup);
		text_danfo = findViewById(R.id.text_danfo);
		text_lite_gigm = findViewById(R.id.text_lite_gigm);
		text_feedback = findViewById(R.id.text_feedback_complaint);
		img_book_bus = findViewById(R.id.img_book_bus);
		img_hire = findViewById(R.id.img_hire);
		img_pick_up = findViewById(R.id.img_pick_up);
		img_danfo = findViewById(R.id.img_danfo);
		img_liteGIGM = findViewById(R.id.img_lite_gigm);
		img_feedback = findViewById(R.id.img_feed_back);
		scrollView = findViewById(R.id.scrollView);
		relativeLayout_full = findViewById(R.id.relativeLayout_full);
		ll_greeting = findViewById(R.id.ll_greeting);
		ll_last_trips_main = findViewById(R.id.ll_last_trips_main);
		spinnerCountries = findViewById(R.id.spinnerCountries);



		// The adapter shows mCountryList in the order initList built it, so spinner positions
		// match list indexes.
		mAdapter = new CountryAdapter(MainActivity.this, mCountryList);
		spinnerCountries.setAdapter(mAdapter);
		spinnerCountries.setSelection(0);
		// These defaults are written on every setupUI call and replace any earlier choice; the
		// spinner listener and the detection thread in onCreate may overwrite them afterwards.
		preferenceHelper.putSelectedCountry("Nigeria");
		preferenceHelper.putPaymentUnit("₦");
		preferenceHelper.putSelectedCountryCode("NG");


		// Maps the chosen item's name to the country name, the currency unit and the two-letter
		// code; a name other than Nigeria or Ghana leaves all three preferences as they were.
		spinnerCountries.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				CountryItem clickedItem = (CountryItem) parent.getItemAtPosition(position);
				String clickCountryName = clickedItem.getCountryName();
				Log.e(TAG, "ClickedCountryName: " + clickCountryName);

				if(clickCountryName.equalsIgnoreCase("Nigeria")){
					preferenceHelper.putSelectedCountry("Nigeria");
					preferenceHelper.putPaymentUnit("₦");
					preferenceHelper.putSelectedCountryCode("NG");
				} else if(clickCountryName.equalsIgnoreCase("Ghana")){
					preferenceHelper.putSelectedCountry("Ghana");
					preferenceHelper.putSelectedCountryCode("GH");
					preferenceHelper.putPaymentUnit("GH₵");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		mDrawerList = (ListView) findViewById(R.id.list_view);
		// The shadow is drawn on the start edge, the same edge the toolbar button opens.
		mDrawerLayout.setDrawerShadow(R.mipmap.drawer_shadow, GravityCompat.START);
		//setup header
		View header = prepareHeaderView(R.layout.header_navigation_drawer_1,  "https://company.example/webassets/img/logo.png","contact@company.example");

		//unlock drawer
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		mDrawerLayout.setEnabled(true);




		// A ListView counts header views in click positions, so this header is position 0 in
		// DrawerItemClickListener and the first menu item is position 1.
		mDrawerList.addHeaderView(header);
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
		// The width comes from a dimension resource, which gives pixels for the current screen
		// density.
		mDrawerList.getLayoutParams().width = (int) getResources().getDimension(R.dimen.drawer_width_social);

		// The same string resource is used for both the open and the close accessibility
		// description.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.app_name, R.string.app_name);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// With the indicator turned off, the toolbar navigation button no longer toggles the
		// drawer on its own, so the listener below does the opening and closing.
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		mDrawerToggle.syncState();

		mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mDrawerLayout.isDrawerVisible(GravityCompat.START)) {
					mDrawerLayout.closeDrawer(GravityCompat.START);
				} else {
					mDrawerLayout.openDrawer(GravityCompat.START);
				}
			}
		});
	}

	/**
	 * Inflates the header with mDrawerList as the parent for layout parameters but does not attach
	 * it; setupUI attaches it with addHeaderView. It also sets the greeting name and the drawer's
	 * phone or login text.
	 */
	private View prepareHeaderView(int drawerHeader, String driverImageUrl, String driverEmail) {
		View view = getLayoutInflater().inflate(drawerHeader, mDrawerList, false);
		ImageView image = (ImageView) view.findViewById(com.cyrorio.ui_design.R.id.image);
		TextView email = (TextView) view.findViewById(R.id.email);

		MenuDrawerPhoneNumber = (RobotoTextView) view.findViewById(R.id.MenuDrawerPhoneNumber);
		MenuDrawerViewProfile = (RobotoTextView) view.findViewById(R.id.MenuDrawerViewProfile);

		email.setText(driverEmail);

		// The greeting name comes from the stored login name; a missing name or the text "null"
		// shows "Guest".
		if(preferenceHelper.getLoginName() != null && !TextUtils.isEmpty(preferenceHelper.getLoginName()) && !preferenceHelper.getLoginName().equalsIgnoreCase("null")){
			String name = preferenceHelper.getLoginName();
			String firstName = "";
			String lastName = "";

			// The name is split at the first space. For example, "Alpha Beta" shows "Beta"; "Alpha
			// B" has a one-letter last part and a first word longer than two letters, so it shows
			// "Alpha"; "Al B" shows the full "Al B"; and a single word is shown as it is.
			int endIndex = name.indexOf(" ");
			if(endIndex != -1)  // Check if there is more than one word.
			{
				firstName = name.substring(0, endIndex); // Extract first word.
				lastName = name.substring(endIndex+1); // Extract the rest after the first space
				if(lastName != null && !TextUtils.isEmpty(lastName) && !lastName.equalsIgnoreCase("null") && lastName.length() < 2){
					if(firstName != null && !TextUtils.isEmpty(firstName) && !firstName.equalsIgnoreCase("null") && firstName.length() > 2){
						name = firstName;
						text_name.setText(name);
					} else {
						text_name.setText(name);
					}
				} else {
					name = lastName;
					text_name.setText(name);
				}

			} else {
				text_name.setText(name);
			}

		} else {
			text_name.setText("Guest");
		}

		// Logged-in users see their mobile number; guests see the login text, and the view-profile
		// link is hidden.
		if(preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")){
			String mobile = preferenceHelper.getLoginMobile();
			MenuDrawerPhoneNumber.setText(mobile);
		} else {
			MenuDrawerPhoneNumber.setText(getString(R.string.text_login));
			MenuDrawerViewProfile.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * Drawer list item click listener
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		/**
		 * Position 0 is the header added in setupUI, and it opens the profile or the login start
		 * screen. The items from 1 onward either open a screen or ask guests to log in.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			switch (position) {
				case 0:
					if(preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
						Intent j = new Intent(MainActivity.this, ProfileActivity.class);
						startActivity(j);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
					} else {
						Intent j = new Intent(MainActivity.this, StartActivity.class);
						startActivity(j);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
					}
					break;

				case 1:

					if(preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
						// Logged-in users get no action here
					} else {
						// The Yes button opens StartActivity and keeps this activity on the stack;
						// No only closes the dialog.
						new androidx.appcompat.app.AlertDialog.Builder(activity)
								.setTitle("Referral")
								.setMessage("Log In to view and share your Referral code")
								.setNegativeButton(android.R.string.no, null)
								.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0, int id) {
										Intent j = new Intent(MainActivity.this, StartActivity.class);
										startActivity(j);
										overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
									}

								})

								.create()
								.show();

					}
					break;

				case 2:
					Intent a = new Intent(MainActivity.this, BookBusActivity.class);
					startActivity(a);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
					break;




				case 3:
					if(preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
						Intent i = new Intent(MainActivity.this, CheckBookingStatusActivity.class);
						startActivity(i);
						overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
					} else {
						new androidx.appcompat.app.AlertDialog.Builder(activity)
								.setTitle("Booking Status")
								.setMessage("Log In to view your booking status")
								.setNegativeButton(android.R.string.no, null)
								.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0, int id) {
										Intent j = new Intent(MainActivity.this, StartActivity.class);
										startActivity(j);
										overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
									}

								})

								.create()
								.show();

					}
					break;

				case 4:
					if(preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
						// Logged-in users get no action here
					} else {
						new androidx.appcompat.app.AlertDialog.Builder(activity)
								.setTitle("Booking History")
								.setMessage("Log In to view your booking history")
								.setNegativeButton(android.R.string.no, null)
								.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0, int id) {
										Intent j = new Intent(MainActivity.this, StartActivity.class);
										startActivity(j);
										overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
									}

								})

								.create()
								.show();

					}
					break;


				case 5:

					if(preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
						// Logged-in users get no action here
					} else {
						new androidx.appcompat.app.AlertDialog.Builder(activity)
								.setTitle("Track Bus")
								.setMessage("Log In to Track Bus")
								.setNegativeButton(android.R.string.no, null)
								.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0, int id) {
										Intent j = new Intent(MainActivity.this, StartActivity.class);
										startActivity(j);
										overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
									}

								})

								.create()
								.show();

					}
					break;

				case 6:

					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					// The share text is the app's share message followed by the two store
					// listings, each on its own paragraph, sent through a chooser as plain text.
					sendIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.text_share_app_content)+"\n\n"+"Android:\nhttps://play.google.com/store/apps/details?id=com.cyrorio"+"\n\n"+"IOS:\nhttps://itunes.apple.com/us/app/gigm-com/id1154045195?ls=1&mt=8");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)+" App !");
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent, getString(R.string.text_share)));
					break;


				default:
					break;
			}
			// Runs for every position, including those that only show a dialog, so the drawer is
			// closed behind the prompt.
			mDrawerLayout.closeDrawer(mDrawerList);
		}
	}



	// Method to navigate to feedback activity
	private void toFeedbackActivity() {
		// Only a partner login counts here; other users get feedbackDialogPage and then a login
		// prompt.
		if (feedbackMethods.isPartnerLoggedIn()) {
			Intent i = new Intent(MainActivity.this, FeedbackActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
		} else {
			feedbackMethods.feedbackDialogPage();
			new AlertDialog.Builder(activity)
					.setTitle("Give Feedback")
					.setMessage("Log In to give Feedback")
					.setNegativeButton(android.R.string.no, null)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int id) {
							Intent j = new Intent(MainActivity.this, StartActivity.class);
							startActivity(j);
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
							// Unlike the drawer prompts, accepting here also finishes MainActivity
							// after StartActivity is launched.
							MainActivity.this.finish();
						}

					})

					.create().show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			// The toolbar home button opens the drawer; every other item goes to the superclass.
			case android.R.id.home:
				mDrawerLayout.openDrawer(GravityCompat.START);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {

		// Five tiles are registered with this listener in onCreate; each case matches one view id.
		switch (v.getId()) {

			case R.id.llBookBus:
				// The drawer is locked closed while the booking fragment fills content_frame, and
				// the home layout is hidden behind it; onResume makes the layout visible again.
				mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
				mDrawerLayout.setEnabled(false);
				activityHomeLayout.setVisibility(View.GONE);
				BookASeatFragment bookASeatFragment = new BookASeatFragment();
				new UtilityLoaders(MainActivity.this).toFragment(MainActivity.this,bookASeatFragment, BookASeatFragment.class, R.id.content_frame);
				// The regular, non-lite booking mode is stored for the screens that read this
				// flag.
				preferenceHelper.putIsLite(false);
				break;

			case R.id.llDanfo:
				// The helper instance is fetched again before the store URL is read and handed to
				// AppUtils.redirectStore.
				preferenceHelper = PreferenceHelper.getInstance(this);
				AppUtils.redirectStore(preferenceHelper.getDanfoURL(), this);
				break;

			case R.id.llPickup:

				if(preferenceHelper.getIsPickMeUp()){
					// Pick-up is available: its booking screen fills content_frame, as Book a Bus does.
					activityHomeLayout.setVisibility(View.GONE);
					new UtilityLoaders(MainActivity.this).toFragment(MainActivity.this, new PickMeUpFragment(), PickMeUpFragment.class, R.id.content_frame);
				} else {
					// The message shown is the stored no-pick-up text from preferences.
					AppUtils.showAlert(MainActivity.this,"Pick Me Up",preferenceHelper.getNoPickUpMessage());
				}




				break;

			case R.id.llLiteGIGM:
				System.out.println(TAG+" WORK!!!!!!!!");

				// Locks the drawer and loads the bills dashboard into content_frame; the home
				// layout is left visible for this tile.
				mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
				mDrawerLayout.setEnabled(false);
				BillsPaymentDashBoard billsPaymentDashBoard = new BillsPaymentDashBoard();
				new UtilityLoaders(MainActivity.this).toFragment(MainActivity.this, billsPaymentDashBoard, BillsPaymentDashBoard.class, R.id.content_frame);

				break;

			case R.id.llFeedback:
				toFeedbackActivity();
				break;
			case R.id.llHireBus:
				// Hides the home layout before starting the hire screen; onResume shows it again
				// on return.
				activityHomeLayout.setVisibility(View.GONE);
				Intent jj = new Intent(MainActivity.this, HireBusActivity.class);
				startActivity(jj);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
				break;
		}
	}

	/**
	 * Shows relativeLayout on the main thread, waits 20 seconds on the io scheduler, then hides it
	 * on the main thread and opens LiteBookTicketFragment.
	 */
	private void splasher() {

		// Disposes any pending run first, so that calling this again restarts the 20-second wait.
		compositeDisposable.clear();

		Observable.just(relativeLayout)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(r -> {
					r.setVisibility(View.VISIBLE);
					return Observable.just(r);
				})
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.delay(20, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<RelativeLayout>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Keeping the Disposable is what lets clear() above cancel the delay
						// before onNext fires.
						compositeDisposable.add(d);
					}

					@Override
					public void onNext(RelativeLayout r) {
						r.setVisibility(View.GONE);
						LiteBookTicketFragment liteBookTicketFragment = new LiteBookTicketFragment();
						utilityLoaders.toFragment(MainActivity.this, liteBookTicketFragment, LiteBookTicketFragment.class);
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
					}

					@Override
					public void onComplete() {
						// Drops the finished subscription from the container.
						compositeDisposable.clear();
					}
				});
	}


	@Override
	public void onBackPressed() {

		// With more than one back-stack entry, the top fragment is popped.
		if (getSupportFragmentManager().getBackStackEntryCount()>1) {
			System.out.println(TAG+" entry count is greater than zero");

			getSupportFragmentManager().popBackStack();

		} else if(getSupportFragmentManager().getBackStackEntryCount()==1) {

			// With exactly one entry, a fresh MainActivity replaces this one, so returning from a
			// single fragment rebuilds the home screen.
			Intent l = new Intent(MainActivity.this, MainActivity.class);
			startActivity(l);
			finish();

		} else {

			// With an empty back stack, the user must confirm before leaving; the stored last
			// push-notification message is cleared on exit.
			new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this)
					.setTitle("Exit App?")
					.setMessage("Are you sure you want to exit?")
					.setNegativeButton(R.string.text_stay, null)
					.setPositiveButton(R.string.text_exit, (dialog1, which) -> {

						if (getIntent().getExtras() != null) {
							preferenceHelper.putLastReceivedPushNotificationMsg("");
						}
						preferenceHelper.putLastReceivedPushNotificationMsg("");
						MainActivity.this.finish();
					})

					.create()
					.show();

		}
	}


	/**
	 * The list order fixes the spinner positions used in onCreate: index 0 is Nigeria with code
	 * NG, and index 1 is Ghana with code GH.
	 */
	private void initList(){
		mCountryList = new ArrayList<>();
		mCountryList.add(new CountryItem( "Nigeria", "NG",R.mipmap.ic_nigeria_flag));
		mCountryList.add(new CountryItem( "Ghana", "GH", R.mipmap.ic_ghana_flag));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Restores the home layout that the tile actions hide, whenever the activity comes back to
		// the foreground.
		activityHomeLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		try {
			// The bundle's "extra" value is parsed as an index into allCurrentPromo and handed
			// over through the static CurrentPromoActivity.data before launch; a missing,
			// non-numeric or out-of-range value is caught and only printed.
			int currentPosition = Integer.parseInt(slider.getBundle().get("extra").toString());
			CurrentPromoActivity.data = allCurrentPromo.get(currentPosition);
			Intent i = new Intent(MainActivity.this,CurrentPromoActivity.class);
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	public void onPageScrolled(int i, float v, int i2) {

	}

	@Override
	public void onPageSelected(int position) {
		Log.d("Slider Demo", "Page Changed: " + position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}


	/**
	 * Posts the stored login to the passenger-profile endpoint. From the response it stores the
	 * referral code, and it sends an inactive account to OTP verification. The request runs
	 * asynchronously on OkHttp's threads.
	 */
	private void checkApprovedStatus() throws IOException {

		runOnUiThread(() -> {

			if(!AppUtils.isNetworkAvailable(activity)){
			}
		});


		// Connect, write and read timeouts are each 60 seconds.
		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.build();

		Map<String, String> map = new HashMap<>();
		map.put("UserName", preferenceHelper.getLoginMobile());
		map.put("Password", preferenceHelper.getLoginPassword());
		// The device token is sent only when it is non-empty and not the text "null"; otherwise
		// the key is left out of the body.
		if (preferenceHelper.getDeviceToken() != null && !TextUtils.isEmpty(preferenceHelper.getDeviceToken()) && !preferenceHelper.getDeviceToken().equalsIgnoreCase("null")) {
			map.put("DeviceToken", preferenceHelper.getDeviceToken());
		}

		JSONObject json = new JSONObject(map);
		// Only the parameter names are logged, the values include the password
		AppLog.Log("TAG", "Get Login Params : " + map.keySet());

		final MediaType JSON1 = MediaType.parse("application/json");
		// The map is serialised as a JSON object and posted with the bearer token from
		// AppUtils.getToken_2.
		RequestBody body = RequestBody.create(JSON1, json+"");
		Request request = new Request.Builder()
				.url(EnvProps.Companion.getResource().getBaseURL()+"api/customers/GetPassengerProfile")
				.post(body)
				.addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
				.addHeader("content-type", "application/json")
				.addHeader("cache-control", "no-cache")
				.addHeader("AcceptLanguage", "en-gb")
				.build();

		Call call = client.newCall(request);

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				call.cancel();
				if (!AppUtils.isNetworkAvailable(activity)) {
				}
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				try {

					// The body is read on OkHttp's callback thread; parsing and any navigation
					// happen on the main thread.
					final String myResponse = response.body().string();

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {

								JSONObject jsonObject = new JSONObject(myResponse);
								AppLog.Log("TAG", "Get Login Response :" + jsonObject);
								// getJSONObject throws when "Object" is missing or is not an
								// object; the catch below then skips the referral and activity
								// checks.
								JSONObject jsonObjectObject = jsonObject.getJSONObject("Object");

								String code = jsonObject.optString("Code");

								if (jsonObjectObject != null) {
									String referralCode = jsonObjectObject.optString("ReferralCode");
									if (referralCode != null && !TextUtils.isEmpty(referralCode) && !referralCode.equalsIgnoreCase("null")) {

										preferenceHelper.putLoginReferral(referralCode);
									}

									// optBoolean returns false when IsActive is missing, so a
									// profile without the field is also sent to OTP verification.
									boolean isactive = jsonObjectObject.optBoolean("IsActive");
									if (isactive == false) {
										Intent intent = new Intent(activity, OTPVerificationActivityForResult.class);
										// NEW_TASK together with CLEAR_TASK removes the existing
										// task, so Back cannot return to the home screen before
										// verification.
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
										startActivity(intent);
										overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
										MainActivity.this.finish();
									}
								}


							} catch (Exception e) {

								e.printStackTrace();
								if (!AppUtils.isNetworkAvailable(activity)) {
								}
							}
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * Fetches the last trip for a booking reference with a GET. When the trip is not yet rated and
	 * has route and captain details, it stores them for the rating screen and shows a reminder.
	 */
	private void checkLastTripRated(String bookingRef) throws IOException {


		runOnUiThread(new Runnable() {
			@Override
			public void run() {


				if(!AppUtils.isNetworkAvailable(activity)){
				}
			}
		});


		final OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.build();


		final MediaType JSON1 = MediaType.parse("application/json");

		Request request = new Request.Builder()
				.url(EnvProps.Companion.getResource().getBaseURL()+"api/bookings/lasttrip/"+bookingRef)
				.get()
				.addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
				.addHeader("content-type", "application/json")
				.addHeader("cache-control", "no-cache")
				.addHeader("AcceptLanguage", "en-gb")
				.build();

		Call call = client.newCall(request);

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				call.cancel();
				if (!AppUtils.isNetworkAvailable(activity)) {
				}
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				try {

					final String myResponse = response.body().string();

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {

								JSONObject jsonObject = new JSONObject(myResponse);
								Log.e("TAG MAIN Activity", "RAW GET LAST TRIP RESPONSE: " + myResponse);
								Log.e("TAG MAIN Activity", "GET LAST TRIP RESPONSE: " + jsonObject);
								AppLog.Log("TAG", "Get checkLastTripRated Response :" + jsonObject);

								String code = jsonObject.optString("Code");
								setRepeatTripUI(myResponse);

								String rated = jsonObject.optString("Rated");
								String dep_date = jsonObject.optString("DepartureDate");
								String ref_code = jsonObject.optString("BookingReferenceCode");
								// Rated must hold a real value other than "true", such as "false";
								// a missing field gives "", and nothing is stored.
								if(rated != null && !TextUtils.isEmpty(rated) && !rated.equalsIgnoreCase("null") && !rated.equalsIgnoreCase("true")) {

									// The departure date is stored in readable form only when it
									// has text after trimming.
									if(dep_date != null && !TextUtils.isEmpty(dep_date.trim()) && !dep_date.trim().equalsIgnoreCase("null")){
										String formatedDate = AppUtils.formatDateStringToReadableString(dep_date);
										preferenceHelper.putTripRateTravelDate(formatedDate);
									}

									// TripRating arrives either as a nested object or as an object
									// in string form; optString turns both into JSON text for
									// re-parsing. If the field is missing, "" makes the
									// constructor throw, and the catch skips everything below.
									String tripRating = jsonObject.optString("TripRating");
									JSONObject tripJsonObject = new JSONObject(tripRating);
									String avgRating = tripJsonObject.optString("AverageRating");
									String routeName = tripJsonObject.optString("RouteName");
									String captainName = tripJsonObject.optString("CaptainName");
									String captainPix = tripJsonObject.optString("CaptainPix");

									// Both the route name and the captain name are needed; the
									// picture and average rating are optional and stored only when
									// present.
									if(routeName != null && !TextUtils.isEmpty(routeName) && !routeName.equalsIgnoreCase("null") && captainName != null && !TextUtils.isEmpty(captainName) && !captainName.equalsIgnoreCase("null")){
										if(captainPix != null && !TextUtils.isEmpty(captainPix) && !captainPix.equalsIgnoreCase("null")){
											preferenceHelper.putTripRateCaptainImg(captainPix);
										}

										if(avgRating != null && !TextUtils.isEmpty(avgRating) && !avgRating.equalsIgnoreCase("null")){
											preferenceHelper.putTripRateCaptainRating(avgRating);
										}

										preferenceHelper.putTripRateRefcode(ref_code);
										preferenceHelper.putTripRateCaptainName(captainName);
										preferenceHelper.putTripRateRouteName(routeName);

										AppUtils.showToast("Please rate your last trip", activity);
									}

								}
							} catch (Exception e) {
								e.printStackTrace();
								if (!AppUtils.isNetworkAvailable(activity)) {
								}
							}
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	/**
	 * Refreshes the ten payment-gateway switches in preferences from the server. When offline it
	 * shows a toast and returns before any request, so the old switches stay in place.
	 */
	private void checkActivePaymentGateway() throws Exception {

		if (!AppUtils.isNetworkAvailable(this)) {
			AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
			return;
		}

		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.build();

		Request request = new Request.Builder()
				.url(EnvProps.Companion.getResource().getBaseURL()+"api/bookings/ActivePaymentGateway")
				.get()
				.addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
				.addHeader("content-type", "application/json")
				.addHeader("cache-control", "no-cache")
				.build();


		Call call = client.newCall(request);

		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				call.cancel();
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				try {

					final String myResponse = response.body().string();
					AppLog.Log("TAG", "checkActivePaymentGateway Response : " + myResponse);

					if (myResponse != null) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									JSONObject jsonObject = new JSONObject(myResponse);

									JSONArray object_array = jsonObject.optJSONArray("Object");

									// The switches are reset only when a non-empty array arrives;
									// a missing or empty array leaves the previous values
									// untouched.
									if (object_array != null && object_array != null && object_array.length() > 0 ) {

										// Every switch is cleared first, so any gateway that is
										// not listed in the response ends up disabled.
										preferenceHelper.putAppSettingsGtb(false);
										preferenceHelper.putAppSettingsInterswitch(false);
										preferenceHelper.putAppSettingsUnified(false);
										preferenceHelper.putAppSettingsPaystack(false);
										preferenceHelper.putAppSettingsBookOnHold(false);
										preferenceHelper.putAppSettingsFlutterWave(false);
										preferenceHelper.putAppSettingsFirstBank(false);
										preferenceHelper.putAppSettingsUnionBank(false);
										preferenceHelper.putAppSettingsZenithBank(false);
										preferenceHelper.putAppSettingsWoven(false);

										// Entries are matched by name, ignoring case, and if a
										// name appears twice the later entry wins. For example, a
										// single entry
										// {"GatewayName":"BookOnHold","status":"true"} leaves only
										// the BookOnHold switch on.
										for (int i = 0; i < object_array.length(); i++) {
											JSONObject current_card = object_array.getJSONObject(i);

											String gateway_name = current_card.optString("GatewayName");
											String gateway_id = current_card.optString("Id");
											// Status must read "true"; optString turns a JSON
											// boolean true into "true", so both the string and the
											// boolean forms enable a gateway.
											String gateway_status = current_card.optString("status");

											if (gateway_name != null && gateway_name.equalsIgnoreCase("QuickTeller")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													preferenceHelper.putAppSettingsInterswitch(true);
												} else {
													preferenceHelper.putAppSettingsInterswitch(false);
												}
											} else if (gateway_name != null && gateway_name.equalsIgnoreCase("UnifiedPayment")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													preferenceHelper.putAppSettingsUnified(true);
												} else {
													preferenceHelper.putAppSettingsUnified(false);
												}
											} else if (gateway_name != null && gateway_name.equalsIgnoreCase("PayStack")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													preferenceHelper.putAppSettingsPaystack(true);
												} else {
													preferenceHelper.putAppSettingsPaystack(false);
												}
											} else if (gateway_name != null && gateway_name.equalsIgnoreCase("BookOnHold")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													preferenceHelper.putAppSettingsBookOnHold(true);
												} else {
													preferenceHelper.putAppSettingsBookOnHold(false);
												}
											} else if (gateway_id != null && gateway_id.equalsIgnoreCase("2")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													preferenceHelper.putAppSettingsGtb(true);
												} else {
													preferenceHelper.putAppSettingsGtb(false);
												}
											} else if (gateway_name != null && gateway_name.equalsIgnoreCase("FlutterWave")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													preferenceHelper.putAppSettingsFlutterWave(true);
												} else {
													preferenceHelper.putAppSettingsFlutterWave(false);
												}
											} else if (gateway_name != null && gateway_name.equalsIgnoreCase("FirstBank USSD")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													preferenceHelper.putAppSettingsFirstBank(true);
												} else {
													preferenceHelper.putAppSettingsFirstBank(false);
												}
											} else if (gateway_name != null && gateway_name.equalsIgnoreCase("UnionBank")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													preferenceHelper.putAppSettingsUnionBank(true);
												} else {
													preferenceHelper.putAppSettingsUnionBank(false);
												}
											} else if (gateway_name != null && gateway_name.equalsIgnoreCase("ZenithBank")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													preferenceHelper.putAppSettingsZenithBank(true);
												} else {
													preferenceHelper.putAppSettingsZenithBank(false);
												}
											} else if (gateway_name != null && gateway_name.equalsIgnoreCase("Woven")) {
												if (gateway_status != null && gateway_status.equalsIgnoreCase("true")) {
													System.out.print("Status: "+gateway_status);
													preferenceHelper.putAppSettingsWoven(true);
												} else {
													preferenceHelper.putAppSettingsWoven(false);
												}
											}
										}

									}

								} catch (Exception xx) {
									xx.printStackTrace();
								}

							}
						});
					}


				} catch (Exception xx) {
					xx.printStackTrace();
				}
			}
		});
	}

	/**
	 * Builds the outdated-app dialog only while no notification window is showing, and dismisses
	 * an earlier instance first. The dialog cannot be cancelled by Back or by an outside touch.
	 */
	private void showAppUpdateDialog(){

		if(showNotificationWindow == null || !showNotificationWindow.isShowing()){

			if(appUpdateDialogNew != null){
				appUpdateDialogNew.dismiss();
			}

			appUpdateDialogNew = new Dialog(activity);
			appUpdateDialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
			appUpdateDialogNew.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			appUpdateDialogNew.setContentView(R.layout.dialog_app_outdated);
			Window window = appUpdateDialogNew.getWindow();
			window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
			appUpdateDialogNew.setCancelable(false);
			appUpdateDialogNew.setCanceledOnTouchOutside(false);

			RobotoRegularTextView auditTv = (RobotoRegularTextView) appUpdateDialogNew.findViewById(R.id.AppUpdateTv);
			RobotoRegularTextView auditTv2 = (RobotoRegularTextView) appUpdateDialogNew.findViewById(R.id.AppUpdateTv2);
			RobotoRegularTextView auditTv3 = (RobotoRegularTextView) appUpdateDialogNew.findViewById(R.id.AppUpdateTv3);
			AppCompatButton btnYes = appUpdateDialogNew.findViewById(R.id.btnUpdateAppYes);
			AppCompatButton btnNo = appUpdateDialogNew.findViewById(R.id.btnUpdateAppNo);
			btnYes.setOnClickListener((new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the app's store listing, closes the dialog and finishes this activity.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyrorio"));
					startActivity(intent);
					removeAppDialog();
					MainActivity.this.finish();
				}

			}));
			btnNo.setOnClickListener((new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					removeAppDialog();
				}

			}));

			// A stored preference decides whether the user may dismiss the dialog without
			// updating.
			if (preferenceHelper.getAppUpdateCancelButton()) {
				btnNo.setVisibility(View.VISIBLE);
			} else {
				btnNo.setVisibility(View.GONE);
			}

			// A null feature text hides its line; empty text or the text "null" leaves the
			// layout's own text; any other value is shown numbered, for example "1. " followed by
			// the text.
			if(preferenceHelper.getAppUpdateNewFeatures() != null){
				String newFeatures = preferenceHelper.getAppUpdateNewFeatures().trim();
				if(newFeatures != null && !TextUtils.isEmpty(newFeatures) && !newFeatures.equalsIgnoreCase("null")){
					auditTv.setText("1. "+ newFeatures);
				}
			} else {
				auditTv.setVisibility(View.GONE);
			}

			if(preferenceHelper.getAppUpdateNewFeatures2() != null){
				String newFeatures2 = preferenceHelper.getAppUpdateNewFeatures2().trim();
				if(newFeatures2 != null && !TextUtils.isEmpty(newFeatures2) && !newFeatures2.equalsIgnoreCase("null")){
					auditTv2.setText("2. "+ newFeatures2);
				}
			} else {
				auditTv2.setVisibility(View.GONE);
			}

			if(preferenceHelper.getAppUpdateNewFeatures3() != null){
				String newFeatures3 = preferenceHelper.getAppUpdateNewFeatures3().trim();
				if(newFeatures3 != null && !TextUtils.isEmpty(newFeatures3) && !newFeatures3.equalsIgnoreCase("null")){
					auditTv3.setText("3. "+ newFeatures3);
				}
			} else {
				auditTv3.setVisibility(View.GONE);
			}

			// The dialog is shown only when all three feature preferences are non-null; otherwise
			// removeAppDialog is called, which acts only on a dialog that is already showing.
			if(preferenceHelper.getAppUpdateNewFeatures() != null && preferenceHelper.getAppUpdateNewFeatures2() != null && preferenceHelper.getAppUpdateNewFeatures3() != null){
				appUpdateDialogNew.show();
			} else {
				removeAppDialog();
			}

		}
	}

	/**
	 * Acts only on a dialog that is showing; it resets the flag and drops the reference so that
	 * the next call builds a new dialog.
	 */
	private void removeAppDialog() {
		if(appUpdateDialogNew != null && appUpdateDialogNew.isShowing()){
			appUpdateDialogNew.dismiss();
			isAppDialogShowing = false;
			appUpdateDialogNew = null;
		}
	}

	/**
	 * Same rule as removeAppDialog, applied to the country dialog and its flag.
	 */
	private void removeSelectCountryDialog() {
		if(showSelectCountyDialog != null && showSelectCountyDialog.isShowing()){
			showSelectCountyDialog.dismiss();
			isSelectCountryDialogShowing = false;
			showSelectCountyDialog = null;
		}
	}

	/**
	 * month is one-based: 3 gives "MAR". A value outside 1 to 12 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String theMonth(int month){
		String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
		return monthNames[month-1];
	}

	/**
	 * Parses the last-trip response and logs it; a malformed body is only printed.
	 */
	private void setRepeatTripUI(String MyResponse){
		try {
			JSONObject jsonObject = new JSONObject(MyResponse);
			AppLog.Log("TAG", "Get checkLastTripRated Response :" + jsonObject);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onNoteClick(int position) {

		// position is used as an index into allLastTrips as it stands; only an empty or null list
		// is guarded.
		if(allLastTrips != null && allLastTrips.size() > 0){
			setupReTrip(allLastTrips.get(position));
		}
	}

	/**
	 * Reads the six trip fields by the keys stored in allLastTrips. It does nothing unless all six
	 * are non-null, non-empty and not the text "null".
	 */
	private void setupReTrip(HashMap<String, String> hashMap){

		String tripTypeOptional = hashMap.get("NoOfTicket");
		String tripDept = hashMap.get("DepartureTerminald");
		String tripDest = hashMap.get("DestinationTerminalId");
		String depTerminalName = hashMap.get("DepartureTerminalName");
		String destTerminalName = hashMap.get("DestinationTerminalName");
		String hasReturn = hashMap.get("HasReturn");

		if(hasReturn != null && !TextUtils.isEmpty(hasReturn) && tripTypeOptional != null && !TextUtils.isEmpty(tripTypeOptional) && tripDept != null &&
				!TextUtils.isEmpty(tripDept) && tripDest != null && !TextUtils.isEmpty(tripDest) && depTerminalName != null && !TextUtils.isEmpty(depTerminalName) &&
				destTerminalName != null && !TextUtils.isEmpty(destTerminalName) && !hasReturn.equalsIgnoreCase("null") && !tripTypeOptional.equalsIgnoreCase("null") &&
				!tripDept.equalsIgnoreCase("null") && !tripDest.equalsIgnoreCase("null") && !depTerminalName.equalsIgnoreCase("null") && !destTerminalName.equalsIgnoreCase("null")){


			// A one-way trip with a single ticket ("false" and "1") is prefilled in full and goes
			// straight to the date picker. Any other combination, such as HasReturn "true" or
			// NoOfTicket "2", opens BookBusActivity with only the terminals passed as extras.
			if(hasReturn.equalsIgnoreCase("false") && tripTypeOptional.equalsIgnoreCase("1")) {

				booking_type = 0;
				preferenceHelper.putTripType(booking_type+"");
				preferenceHelper.putPick_up_terminal(depTerminalName);
				preferenceHelper.putPick_up_terminal_id(tripDept);
				preferenceHelper.putDestination_Terminal(destTerminalName);
				preferenceHelper.putDestination_terminal_id(tripDest);
				preferenceHelper.putAdult_Child_Count(adult_child_count+"");
				preferenceHelper.putAdult_Count(adult_count+"");
				preferenceHelper.putChild_Count(child_count+"");
				preferenceHelper.putTraveller_Text("ADULT");

				setTravelDatePicker();

			} else {
				Intent bus = new Intent(activity, BookBusActivity.class);
				bus.putExtra("departureTerminald",tripDept);
				bus.putExtra("destinationTerminalId",tripDest);
				bus.putExtra("departureTerminalName",depTerminalName);
				bus.putExtra("destinationTerminalName",destTerminalName);
				startActivity(bus);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
			}

		}
	}


	/**
	 * The picker opens on tomorrow; the earliest date is tomorrow and the latest is today plus the
	 * stored maximum number of days. For example, "30" allows thirty days ahead, and a missing or
	 * non-numeric value allows 7.
	 */
	private void setTravelDatePicker(){
		Calendar calendar2 = Calendar.getInstance();

		int currentMonth = calendar2.get(Calendar.MONTH);
		int currentDay = calendar2.get(Calendar.DAY_OF_MONTH);
		int currentYear = calendar2.get(Calendar.YEAR);

		calendar2.add(Calendar.DAY_OF_YEAR,1);
		// GregorianCalendar built from year, month and day starts at midnight, so the limits
		// compare whole days.
		GregorianCalendar minMum = new GregorianCalendar(currentYear, currentMonth, currentDay);
		minMum.add(Calendar.DATE,1);
		GregorianCalendar MaxiMum  = new GregorianCalendar(currentYear, currentMonth, currentDay);

		if(preferenceHelper.getAppSettingsMaxBookingDate() != null && !TextUtils.isEmpty(preferenceHelper.getAppSettingsMaxBookingDate()) && !preferenceHelper.getAppSettingsMaxBookingDate().equalsIgnoreCase("null")){
			try {
				int max_no_of_days = Integer.parseInt(preferenceHelper.getAppSettingsMaxBookingDate());
				MaxiMum.add(Calendar.DATE,max_no_of_days);
			}catch (NumberFormatException nfe){
				nfe.printStackTrace();
				MaxiMum.add(Calendar.DATE,7);
			}
		} else {
			MaxiMum.add(Calendar.DATE,7);
		}

		// Tag 0 is passed in here and comes back in onDateSet, which handles only that tag.
		DatePickerDialog dpd = DatePickerDialog.newInstance(MainActivity.this, calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH), calendar2.get(Calendar.DAY_OF_MONTH), 0);
		dpd.setMinDate(minMum);
		dpd.setMaxDate(MaxiMum);
		dpd.show(getFragmentManager(), "Datepickerdialog");

	}

	@Override
	public void onDateSet(DatePickerDialog view, int year, int month, int day, int year2, int month2, int day2, int tag) {

		int monthNumber = month +1; // Calendar months are zero-based

		// Example: year Y, month 2 and day 5 give monthNumber 3, so the display date is "5 MAR"
		// and the API date is "Y-3-5"; the stored month goes back to 2.
		if((tag+"").equalsIgnoreCase("0")){
			travel_date = day+" "+theMonth(monthNumber);
			travel_date_api = year+"-"+monthNumber+"-"+day;
			preferenceHelper.putLastBookingDateYear(year);
			preferenceHelper.putLastBookingDateMonth(monthNumber-1); // back to the zero-based month
			preferenceHelper.putLastBookingDateDay(day);
			preferenceHelper.putTravel_Date(travel_date);
			preferenceHelper.putTravel_Date_API(travel_date_api);
			// Once the dates are saved, bus selection opens with the prefilled terminals and
			// passenger counts.
			Intent bus = new Intent(activity, SelectBusActivity.class);
			startActivity(bus);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
		}
	}

	/**
	 * Recolours the home views for night. setDayMode covers the same views, so switching modes
	 * restores each one; the drawables set here on the tiles are replaced by plain colours in day
	 * mode.
	 */
	private void setNightMode(){
		relativeLayout_full.setBackgroundColor(Color.parseColor("#232c6c"));
		ll_greeting.setBackground(ContextCompat.getDrawable(activity,R.mipmap.ic_home_night));
		text_greetings.setTextColor(Color.parseColor("#acacac"));
		text_name.setTextColor(Color.parseColor("#fffcfc"));
		tvYourLastTrip.setTextColor(Color.parseColor("#909090"));
		ll_last_trips_main.setBackgroundColor(Color.parseColor("#1e293b"));
		text_route_name.setTextColor(Color.parseColor("#ffffff"));
		text_departure_terminal.setTextColor(Color.parseColor("#909090"));
		text_departure_date.setTextColor(Color.parseColor("#909090"));
		scrollView.setBackgroundColor(Color.parseColor("#1e293b"));
		img_book_bus.setImageResource(R.mipmap.ic_book_bus_night);
		tvBookBus.setTextColor(Color.parseColor("#ffffff"));
		llBookBus.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_border_home_night));
		img_hire.setImageResource(R.mipmap.ic_hire_bus_night);
		tvHire.setTextColor(Color.parseColor("#ffffff"));
		llHireBus.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_border_home_night));
		img_pick_up.setImageResource(R.mipmap.ic_pick_up_home_night);
		tvPickup.setTextColor(Color.parseColor("#ffffff"));
		llPickup.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_border_home_night));
		img_danfo.setImageResource(R.mipmap.ic_danfo_home_night);
		text_danfo.setTextColor(Color.parseColor("#ffffff"));
		llDanfo.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_border_home_night));
		img_liteGIGM.setImageResource(R.drawable.lite_gigm_night);
		text_lite_gigm.setTextColor(Color.parseColor("#ffffff"));
		img_feedback.setImageResource(R.drawable.feedback_complaint);
		text_feedback.setTextColor(Color.parseColor("#ffffff"));
		llFeedback.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_border_home_night));
		ll_spinnerCountries.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_border_home_country_night));
	}

	/**
	 * Day counterpart of setNightMode; all these views must already be bound by onCreate and
	 * setupUI before it is called.
	 */
	private void setDayMode(){
		relativeLayout_full.setBackgroundColor(Color.parseColor("#ffffff"));
		ll_greeting.setBackground(ContextCompat.getDrawable(activity,R.mipmap.ic_home_morning));
		text_greetings.setTextColor(Color.parseColor("#ffffff"));
		text_name.setTextColor(Color.parseColor("#1f1f1f"));
		tvYourLastTrip.setTextColor(Color.parseColor("#909090"));
		ll_last_trips_main.setBackgroundColor(Color.parseColor("#ffffff"));
		text_route_name.setTextColor(Color.parseColor("#363636"));
		text_departure_terminal.setTextColor(Color.parseColor("#909090"));
		text_departure_date.setTextColor(Color.parseColor("#909090"));
		scrollView.setBackgroundColor(Color.parseColor("#ffffff"));
		img_book_bus.setImageResource(R.mipmap.ic_book_bus);
		tvBookBus.setTextColor(Color.parseColor("#363636"));
		llBookBus.setBackgroundColor(Color.parseColor("#ffffff"));
		img_hire.setImageResource(R.mipmap.ic_hire_bus);
		tvHire.setTextColor(Color.parseColor("#363636"));
		llHireBus.setBackgroundColor(Color.parseColor("#ffffff"));
		img_pick_up.setImageResource(R.mipmap.ic_pick_up_home);
		tvPickup.setTextColor(Color.parseColor("#363636"));
		llPickup.setBackgroundColor(Color.parseColor("#ffffff"));
		img_danfo.setImageResource(R.mipmap.ic_danfo_home);
		text_danfo.setTextColor(Color.parseColor("#363636"));
		llDanfo.setBackgroundColor(Color.parseColor("#ffffff"));
		img_liteGIGM.setImageResource(R.drawable.lite_gigm);
		text_lite_gigm.setTextColor(Color.parseColor("#363636"));
		img_feedback.setImageResource(R.drawable.feedback_complaint);
		text_feedback.setTextColor(Color.parseColor("#363636"));
		llFeedback.setBackgroundColor(Color.parseColor("#ffffff"));
		ll_spinnerCountries.setBackground(ContextCompat.getDrawable(activity,R.drawable.rounded_border_edittext_reg));
	}



	/**
	 * With fine-location permission, it takes the last known GPS fix, or the network fix if there
	 * is none, and reverse-geocodes it to the first address's full country name. Without the
	 * permission, it asks for it on the main thread and does not wait for the answer. Either way,
	 * when no name comes out, it returns the SIM or network code, or null.
	 */
	public String getCountry(Context context) {

		if (ContextCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			mLocationPermissionGranted = true;

			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			if (lm != null) {

				// getLastKnownLocation returns only a cached fix and may be null when none exists;
				// no new fix is requested.
				Location location = lm
						.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (location == null) {
					location = lm
							.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}

				if (location != null) {
					Geocoder gcd = new Geocoder(context,
							Locale.getDefault());
					List<Address> addresses = null;
					try {
						addresses = gcd
								.getFromLocation(location.getLatitude(),
										location.getLongitude(), 1);
						if (addresses != null && !addresses.isEmpty()) {
							String countryName = addresses.get(0)
									.getCountryName();
							if (countryName != null) {
								// A geocoded name such as "Nigeria" returns here; the caller in
								// onCreate accepts either this form or a two-letter code.
								return countryName;
							}
						}
					} catch (Exception e) {
						// Geocoder failures, such as an IOException when the service is
						// unreachable, are printed and lead to the fallback below.
						e.printStackTrace();
					}
				}
			}

		} else {
			runOnUiThread(() -> ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION));
		}

		// Reached whenever no geocoded name was returned; the SIM or network lookup then supplies
		// the result.
		String countryName = "";

		if(countryName == null || TextUtils.isEmpty(countryName) || countryName.equalsIgnoreCase("null")){
			countryName = getCountryBasedOnSimCardOrNetwork(context);

		}

		return countryName;
	}

	/**
	 * Prefers the SIM's ISO country code and reads the network code only on non-CDMA phones.
	 * Either code is returned in lowercase with Locale.US, so "NG" becomes "ng". The method
	 * returns null when neither code has two letters or when the lookup throws.
	 */
	private static String getCountryBasedOnSimCardOrNetwork(Context context) {
		try {

			final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			final String simCountry = tm.getSimCountryIso();
			if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
				return simCountry.toLowerCase(Locale.US);
			} else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // network country is only read on non-CDMA phones
				String networkCountry = tm.getNetworkCountryIso();
				if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
					return networkCountry.toLowerCase(Locale.US);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return null;
	}


}
