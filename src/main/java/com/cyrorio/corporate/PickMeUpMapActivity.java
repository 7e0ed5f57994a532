/*
 * Lets the user choose a pickup point: the map centres on the device or a searched place, pickup
 * points for the selected country and terminal are fetched, and those within a fixed radius appear
 * as markers and as a list. Connecting the Play services client leads to onConnected, which asks
 * for the device location and the map. onMapReady then places the camera, sets the listeners and
 * fetches or refilters the points. Picking a marker or row opens a dialog whose button saves the
 * choice, returns it and closes the screen. Receivers active between onResume and onPause show
 * blocking dialogs while location or network is off.
 */
package com.cyrorio.corporate;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.adapter.PickUpPointListMapAdapter;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.models.PickUpTerminalNew;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.ViewWeightAnimationWrapper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own map, Play services, location, click, marker and list-row listener, so every
 * callback reads and writes the same fields below.
 */
public class PickMeUpMapActivity extends AppCompatActivity implements OnMapReadyCallback,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener,
		GoogleMap.OnMarkerClickListener, PickUpPointListMapAdapter.OnNoteListener {

	private static final String TAG = PickMeUpMapActivity.class.getSimpleName();
	/**
	 * Zoom used when the camera starts at the last known location or the fallback point; place
	 * searches zoom to 16 and the first location fix to 18.
	 */
	private static final int DEFAULT_ZOOM = 8;
	/**
	 * Location updates are asked for about every 10 s, and the fastest interval derives from it as
	 * 10000 / 2 = 5000 ms.
	 */
	private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
	private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
	private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
	private static final String KEY_CAMERA_POSITION = "camera_position";
	private static final String KEY_LOCATION = "location";
	private LocationManager manager;
	private AlertDialog locationAlertDialog;
	private Context activity;
	private GoogleApiClient mGoogleApiClient;
	private LocationRequest mLocationRequest;
	private PreferenceHelper preferenceHelper;
	private Toolbar toolbar;
	private boolean isDataRecieved = false;
	private  RecyclerView recycler_view_pickup;
	private  TextView tv_total_pickup_point;
	private AlertDialog gpsAlertDialog;
	private AlertDialog internetDialog;
	/**
	 * Camera target used by onMapReady only when there is no saved camera, no centre and no last
	 * known location.
	 */
	private LatLng mDefaultLocation = new LatLng(6.465422, 3.406448);
	private boolean isRecieverRegistered = false;
	private boolean isNetDialogShowing = false;
	private boolean isGpsDialogShowing = false;
	/**
	 * Maps each drawn pickup marker to its terminal so onMarkerClick can find what was tapped; it
	 * is rebuilt on every redraw.
	 */
	HashMap<Marker, PickUpTerminalNew> markers;
	private boolean isAddDestination = false;
	private GoogleMap mMap;
	private LinearLayout llUseMapPoint;
	/**
	 * Every pickup marker drawn, kept so removeMarkers can take them off the map before a redraw;
	 * the my-location marker is not in it.
	 */
	ArrayList<Marker> mapMarker = new ArrayList<>();
	private String strAddress = null;
	private String pick_up_address = "";
	private String pick_up_address_api = "";
	private boolean isSource;
	private String pickupAddrs;
	private String destinationAddrs;
	private Address address;
	/**
	 * Point of the most recent reverse-geocode request; volatile because the worker thread reads
	 * it to drop results for an older point.
	 */
	private volatile LatLng lastAddressLatLng;
	private LinearLayout llAddress;
	ArrayList<PickUpTerminalNew> pick_up_terminals;
	/**
	 * Every point parsed from the last server reply, before the radius filter.
	 */
	ArrayList<PickUpTerminalNew> allPickUp =new ArrayList<>();
	/**
	 * Subset of allPickUp within radiusDistanceMeters of the centre; this same list object is
	 * handed to the list adapter and indexed by onNoteClick, so row positions and list indices
	 * match.
	 */
	ArrayList<PickUpTerminalNew> allPickUpFiltered=new ArrayList<>();
	/**
	 * Centre that filtering and the address label follow; set by the first location fix, by camera
	 * idle and by a chosen place.
	 */
	private LatLng curretLatLng;
	private boolean mLocationPermissionGranted;
	private Location mCurrentLocation;
	private CameraPosition mCameraPosition;
	private PickUpPointListMapAdapter pickUpPointListMapAdapter;
	/**
	 * Request code for the place search screen, checked in onActivityResult.
	 */
	static final int PICK_UP_REQUEST = 10;
	private static final int MAP_LAYOUT_STATE_CONTRACTED = 0;
	private static final int MAP_LAYOUT_STATE_EXPANDED = 1;
	private LinearLayout layoutPickUpList;
	private LinearLayout layoutPickUpListNotAvailable,layoutPickUpListAvailable;
	private ImageView btn_full_screen_map;
	private LinearLayout ll_pickup_location;
	private RelativeLayout map_container;
	private Marker markerMyLocation;

	/**
	 * Starts at MAP_LAYOUT_STATE_CONTRACTED (0); onClick flips it on each full-screen button tap.
	 */
	private int mMapLayoutState = 0;
	private LatLng temp_latlongobj;
	private LinearLayout ll_destination_location;
	private AppCompatButton btnRequest, btnChangeLocation;

	private ProgressBar pBar;
	private TextView  text_eta, text_price, text_pickup_location, text_destination_location;
	private boolean isNightMode = false;
	/**
	 * Points at or beyond this many metres from the centre are hidden: 4999 m stays, 5000 m is
	 * dropped.
	 */
	private int radiusDistanceMeters=5000;
	/**
	 * Sent as the last path segment of the pickup request; stays empty when the intent has no
	 * terminal_id extra.
	 */
	private String terminal_id="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Night mode is read from the app-wide default, not the current configuration;
		// setDayNightMode uses it for toolbar styling.
		if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES){
			isNightMode = true;
		}else {
			isNightMode = false;
		}

		super.onCreate(savedInstanceState);
		// Restores camera and last location so onMapReady can return to the former view after
		// recreation.
		if (savedInstanceState != null) {
			mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
			mCameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION);
		}
		setContentView(R.layout.activity_pickup_map_n);
		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(R.string.text_select_pickup_location);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		activity = PickMeUpMapActivity.this;
		manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		preferenceHelper = PreferenceHelper.getInstance(activity);
		// Places must be initialized before the autocomplete intent is built in onClick.
		Places.initialize(getApplicationContext(), getString(R.string.map_api_key));
		// The location request is created along with the client; a successful connect leads to
		// onConnected, which drives the map setup.
		buildGoogleApiClient();
		mGoogleApiClient.connect();
		mapMarker = new ArrayList<Marker>();
		if (getIntent().getExtras() != null) {
			Intent intent = getIntent();
			if (intent.hasExtra("terminal_id")) {
				// Read as a Serializable and cast, so the extra must have been put as a String.
				terminal_id = (String) intent.getSerializableExtra("terminal_id");
			}
		}
		recycler_view_pickup = findViewById(R.id.recycler_view_pickup);
		tv_total_pickup_point = findViewById(R.id.tv_total_pickup_point);
		map_container=findViewById(R.id.map_container);
		layoutPickUpList=findViewById(R.id.layoutPickUpList);
		btn_full_screen_map=findViewById(R.id.btn_full_screen_map);
		btn_full_screen_map.setOnClickListener(this);
		text_pickup_location=findViewById(R.id.text_pickup_location);
		ll_pickup_location=findViewById(R.id.ll_pickup_location);
		ll_pickup_location.setOnClickListener(this);
		layoutPickUpListNotAvailable =findViewById(R.id.layoutPickUpListNotAvailable);
		layoutPickUpListAvailable =findViewById(R.id.layoutPickUpListAvailable);
		btnChangeLocation=findViewById(R.id.btnChangeLocation);
		btnChangeLocation.setOnClickListener(this);
		setDayNightMode();
	}
	/**
	 * Only in day mode are the dark back arrow and black title set; night mode keeps the theme
	 * defaults.
	 */
	private void setDayNightMode(){
		if (!isNightMode) {
			toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
			toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			// The toolbar's up arrow acts as the back button.
			case android.R.id.home:
				super.onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Grows the map's layout weight from 70 to 100 and shrinks the list from 30 to 0 over 800 ms,
	 * so the map fills the shared space; ObjectAnimator drives a "weight" property on each
	 * wrapper.
	 */
	private void expandMapAnimation() {
		ObjectAnimator mapvisiblityAnim = ObjectAnimator.ofFloat(new ViewWeightAnimationWrapper(map_container), "weight", 70, 100);
		mapvisiblityAnim.setDuration(800);

		ObjectAnimator mapListVisibilityAnim = ObjectAnimator.ofFloat(new ViewWeightAnimationWrapper(layoutPickUpList), "weight", 30, 0);
		mapListVisibilityAnim.setDuration(800);
		mapListVisibilityAnim.start();
		mapvisiblityAnim.start();

	}

	/**
	 * Reverse of expandMapAnimation: map 100 to 70 and list 0 to 30, back to the split view.
	 */
	private void contractMapAnimation() {
		ObjectAnimator mapvisiblityAnim = ObjectAnimator.ofFloat(new ViewWeightAnimationWrapper(map_container), "weight", 100, 70);
		mapvisiblityAnim.setDuration(800);

		ObjectAnimator mapListVisibilityAnim = ObjectAnimator.ofFloat(new ViewWeightAnimationWrapper(layoutPickUpList), "weight", 0, 30);
		mapListVisibilityAnim.setDuration(800);
		mapListVisibilityAnim.start();
		mapvisiblityAnim.start();

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_full_screen_map){
			// Contracted expands and expanded contracts; the state flips before the animation
			// starts, so the next tap reverses it.
			int mapState = mMapLayoutState;
			if (mapState == MAP_LAYOUT_STATE_CONTRACTED) {
				mMapLayoutState = MAP_LAYOUT_STATE_EXPANDED;
				expandMapAnimation();
			}
			else if (mapState == MAP_LAYOUT_STATE_EXPANDED){
				mMapLayoutState = MAP_LAYOUT_STATE_CONTRACTED;
				contractMapAnimation();
			}
		}else if (id == R.id.ll_pickup_location || id == R.id.btnChangeLocation) {
			// Both the pickup label and the change-location button open the full-screen place
			// search; its result arrives in onActivityResult under PICK_UP_REQUEST.
			List<Place.Field> fields;
			try {
				if(!Places.isInitialized()){
					Places.initialize(getApplicationContext(), getString(R.string.map_api_key));
				}
				// ID, NAME, ADDRESS and LAT_LNG cover every field onActivityResult reads from the
				// returned place.
				fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
				Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
				startActivityForResult(intent, PICK_UP_REQUEST);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Clearing the flag along with the dialog lets the receiver show a new one the next time the
	 * network drops.
	 */
	private void removeInternetDialog() {

		if (internetDialog != null && internetDialog.isShowing()) {
			internetDialog.dismiss();
			isNetDialogShowing = false;
			internetDialog = null;
		}

	}

	/**
	 * Sets the flag before showing so the receiver and onResume do not stack a second dialog; it
	 * cannot be cancelled, so the user must open settings or leave the screen.
	 */
	private void ShowGpsDialog() {
		isGpsDialogShowing = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(false);
		builder.setTitle(getString(R.string.dialog_no_gps))
				.setMessage(getString(R.string.dialog_no_gps_messgae))
				.setPositiveButton(getString(R.string.dialog_enable_gps), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						startActivity(intent);
						// If location is still off after the settings visit, the next onResume or
						// provider broadcast shows the dialog again.
						removeGpsDialog();
					}
				})
				.setNegativeButton(getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						removeGpsDialog();
						// Exit closes the screen without setting a result, so the caller sees the
						// default cancelled result.
						finish();
					}
				});
		gpsAlertDialog = builder.create();
		gpsAlertDialog.show();

	}

	private void removeGpsDialog() {
		if (gpsAlertDialog != null && gpsAlertDialog.isShowing()) {
			gpsAlertDialog.dismiss();
			isGpsDialogShowing = false;
			gpsAlertDialog = null;
		}
	}

	/**
	 * Same pattern as the GPS dialog, with separate shortcuts to general settings and to Wi-Fi
	 * settings.
	 */
	private void showInternetDialog() {
		isNetDialogShowing = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(false);
		builder.setTitle(getString(R.string.dialog_no_internet))
				.setMessage(getString(R.string.dialog_no_inter_message))
				.setPositiveButton(getString(R.string.dialog_enable_3g), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Settings.ACTION_SETTINGS);
						startActivity(intent);
						removeInternetDialog();
					}
				}).setNeutralButton(getString(R.string.dialog_enable_wifi), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
				removeInternetDialog();
			}
		}).setNegativeButton(getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				removeInternetDialog();
				finish();
			}
		});
		internetDialog = builder.create();

		internetDialog.show();

	}


	/**
	 * isGpsDialogShowing keeps a second GPS dialog from stacking while one is open. The dialog
	 * closes as soon as GPS or network location is enabled.
	 */
	public BroadcastReceiver GpsChangeReceiver = new BroadcastReceiver() {

		@SuppressWarnings("deprecation")
		@Override
		public void onReceive(Context context, Intent intent) {
			// GPS or network location counts as on, matching checkIfLocationOpened.
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
					|| locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if (isGpsEnabled) {
				removeGpsDialog();
			} else {
				if (isGpsDialogShowing) {
					return;
				} else {
					ShowGpsDialog();
				}
			}
		}

	};

	/**
	 * Internet Reciever
	 */
	public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {

		@SuppressWarnings("deprecation")
		@Override
		public void onReceive(Context context, Intent intent) {

			// The dialog appears only when neither Wi-Fi nor mobile is connected; either one being
			// connected removes it.
			ConnectivityManager conMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			// devices without a mobile or wifi radio report no network info for it
			if ((wifi == null || !wifi.isConnected()) && (mobile == null || !mobile.isConnected())) {
				if (isNetDialogShowing) {
					return;
				} else {
					showInternetDialog();
				}
			} else {
				removeInternetDialog();
			}

		}

	};

	@Override
	protected void onResume() {

		super.onResume();
		// Location updates stopped in onPause are requested again here; before the first
		// connection onConnected does this instead.
		if (mGoogleApiClient.isConnected()) {
			getDeviceLocation();
		}

		// Checked here as well because the provider receiver only reacts to later changes.
		if (!checkIfLocationOpened()) {
			if (!isGpsDialogShowing) {
				ShowGpsDialog();
			}
		} else {
			removeGpsDialog();
		}

		// Both receivers stay registered only between onResume and onPause; the flag guards the
		// unregister calls.
		registerReceiver(internetConnectionReciever, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

		registerReceiver(GpsChangeReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));

		isRecieverRegistered = true;

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Unregisters only if onPause has not already done so.
		if (isRecieverRegistered) {
			unregisterReceiver(internetConnectionReciever);
			unregisterReceiver(GpsChangeReceiver);
		}


	}

	/**
	 * Stops location updates and releases the receivers while the screen is not visible; onResume
	 * registers them again.
	 */
	@Override
	protected void onPause() {

		super.onPause();
		if (isRecieverRegistered) {
			unregisterReceiver(internetConnectionReciever);
			unregisterReceiver(GpsChangeReceiver);
			isRecieverRegistered = false;
		}
		// Passes this activity as the listener so it matches the one given to
		// requestLocationUpdates in getDeviceLocation.
		if (mGoogleApiClient.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Nothing is saved before the map is ready; onCreate then reads nulls and onMapReady falls
		// through to its other cases.
		if (mMap != null) {
			outState.putParcelable(KEY_CAMERA_POSITION, mMap.getCameraPosition());
			outState.putParcelable(KEY_LOCATION, mCurrentLocation);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onConnected(Bundle arg0) {
		// Starts location first so a fix or last location may already be set when onMapReady
		// chooses where to put the camera.
		getDeviceLocation();
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		mapFragment.getMapAsync(this);
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.d(TAG, "Play services connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
	}

	@Override
	public void onConnectionSuspended(int cause) {

		Log.d(TAG, "Play services connection suspended");
	}

	@Override
	public void onLocationChanged(Location location) {
		mCurrentLocation = location;
		// Only the first non-null fix adds the my-location marker, zooms to 18 and sets the
		// centre; later fixes just refresh mCurrentLocation, so the camera does not jump back
		// while the user pans.
		if (location != null) {
			if (mMap != null && markerMyLocation == null) {
				markerMyLocation = mMap.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_marker)).title(getResources().getString(R.string.my_location)));
				mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18.0f));
				curretLatLng = new LatLng(location.getLatitude(), location.getLongitude());
			}
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.mMap = googleMap;
		// Applies the permission state as soon as the map exists, since updateLocationUI does
		// nothing before that.
		updateLocationUI();
		// If we have a saved map position, move there. This overrides any
		// initial center/zoom set in XML.
		if (mCameraPosition != null) {
			mMap.moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
		} else if (curretLatLng != null) {
			getAddressFromLocation(curretLatLng);
			animateCameraToMarker(curretLatLng);
		} else if (mCurrentLocation != null) {
			curretLatLng = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
			getAddressFromLocation(curretLatLng);
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude()), DEFAULT_ZOOM));
		} else {
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mDefaultLocation, DEFAULT_ZOOM));
			mMap.getUiSettings().setMyLocationButtonEnabled(false);
		}
		// After every pan or zoom the camera target becomes the new centre and its address is
		// looked up; the pickup list is not refiltered here, only by a place search, a fresh fetch
		// or the cached path below.
		mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
			@Override
			public void onCameraIdle() {
				if (mMap != null && mMap.getCameraPosition() != null) {
					curretLatLng = mMap.getCameraPosition().target;
				}
				if (curretLatLng != null) {
					getAddressFromLocation(curretLatLng);
				}
			}
		});
		mMap.setOnMarkerClickListener(this);
		// When the map becomes ready again after points were already drawn, only refilter and
		// redraw; otherwise fetch from the server with the selected country and terminal_id.
		if (isDataRecieved && allPickUp!=null && allPickUp.size()>0) {
			loadCachedPickUpPoint();
		}else {
			try {
				getPickUpPoints(AppUtils.getSelectedCountryCode(activity),terminal_id);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * enableAutoManage binds the client to this activity with client id 0 and reports failures to
	 * onConnectionFailed; the location request is built here so it exists before onConnected needs
	 * it.
	 */
	private synchronized void buildGoogleApiClient() {
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.enableAutoManage(this, 0 /* clientId */, this)
				.addConnectionCallbacks(this)
				.addApi(LocationServices.API)
				.build();
		createLocationRequest();
	}

	private void createLocationRequest() {
		mLocationRequest = new LocationRequest();
		mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
		mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	/**
	 * Without the permission the system prompt is shown; onRequestPermissionsResult only updates
	 * the map controls, so updates start on the next onResume or connection.
	 */
	private void getDeviceLocation() {
		if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			mLocationPermissionGranted = true;
		} else {
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
		}
		if (mLocationPermissionGranted) {
			// The last known location may be null; onMapReady handles that by falling back to
			// other camera targets.
			mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
			LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Starts from denied so an empty result, as from a dismissed prompt, or any other request
		// code leaves the permission off.
		mLocationPermissionGranted = false;
		switch (requestCode) {
			case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					mLocationPermissionGranted = true;
				}
			}
		}
		updateLocationUI();
	}

	/**
	 * Shows or hides the my-location layer and button to match the permission; without permission
	 * the stored location is dropped so onMapReady will not centre on it.
	 */
	private void updateLocationUI() {
		if (mMap == null) {
			return;
		}
		if (mLocationPermissionGranted) {
			mMap.setMyLocationEnabled(true);
			mMap.getUiSettings().setMyLocationButtonEnabled(true);
		} else {
			mMap.setMyLocationEnabled(false);
			mMap.getUiSettings().setMyLocationButtonEnabled(false);
			mCurrentLocation = null;
		}
	}

	/**
	 * Removes only the pickup markers listed in mapMarker; the my-location marker stays.
	 */
	private void removeMarkers() {
		for (Marker mMarker : mapMarker) {
			mMarker.remove();
		}
		mapMarker.clear();
	}

	/**
	 * Blocking progress dialog shown while pickup points load; stopAnimLoading removes it.
	 */
	void startAnimLoading() {


		AppUtils.showCustomProgressDialog(activity, "", "Loading...", false);

	}

	void stopAnimLoading() {

		AppUtils.removeCustomProgressDialog();

	}


	/**
	 * Looks up the tapped marker's terminal; the my-location marker finds none and opens nothing.
	 * Returning true consumes the tap, so the map neither shows its own info window nor moves the
	 * camera.
	 */
	@Override
	public boolean onMarkerClick(final Marker marker) {
		if (markers != null) {
			PickUpTerminalNew pickUpTerminal = markers.get(marker);
			if (pickUpTerminal != null) {
				String timeStr=pickUpTerminal.getOperatedTime();
				// The pickup time is cut at its first dot, so 7.45 shows as 7; a time without a
				// dot is shown whole.
				int ind=timeStr.indexOf(".");
				if(ind!=-1){
					timeStr=timeStr.substring(0,ind);
				}else {
					timeStr=pickUpTerminal.getOperatedTime();
				}
				showUserDetailsWindow(pickUpTerminal.getId(),pickUpTerminal.getDisplayName(),timeStr);
			}
		}

		return true;
	}
	/**
	 * Called by the list adapter with a position into allPickUpFiltered, the list it was given.
	 * The camera always pans to the row's point; the details dialog opens only when isAnimated is
	 * true. Coordinates that are not numbers are logged and the tap ignored.
	 */
	@Override
	public void onNoteClick(int position, boolean isAnimated) {
		if(allPickUpFiltered!=null && allPickUpFiltered.size()>0) {
			PickUpTerminalNew pickUpTerminal = allPickUpFiltered.get(position);
			if (pickUpTerminal != null) {
				try {
					animateCameraToMarker(new LatLng(Double.parseDouble(pickUpTerminal.getLatitude()), Double.parseDouble(pickUpTerminal.getLongitude())));
					if (isAnimated){
						String timeStr = pickUpTerminal.getOperatedTime();
						int ind = timeStr.indexOf(".");
						if (ind != -1) {
							timeStr = timeStr.substring(0, ind);
						} else {
							timeStr = pickUpTerminal.getOperatedTime();
						}
						showUserDetailsWindow(pickUpTerminal.getId(), pickUpTerminal.getDisplayName(), timeStr);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Cancellable dialog showing one point's name and time; its button is the only place this
	 * screen returns a chosen point.
	 */
	public void showUserDetailsWindow(String id, String name, String timetodisplay){
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_pickup_map_details_new);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		RobotoTextView tv_pickup_name = dialog.findViewById(R.id.tv_pickup_name);
		TextView timetoDisplay = dialog.findViewById(R.id.tv_pickup_time);
		RobotoTextView tv_pickup_addrress = (RobotoTextView) dialog.findViewById(R.id.tv_pickup_addrress);
		tv_pickup_addrress.setText(name);
		timetoDisplay.setText(timetodisplay);
		AppCompatButton btnPickMeHere=dialog.findViewById(R.id.btnPickMeHere);
		btnPickMeHere.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the id and "name - time" as the last pickup choice, returns pickup_id,
				// pickup_name and pickup_time with RESULT_OK, then closes both the dialog and the
				// screen.
				preferenceHelper.putLastBookingPickupPointAPI(id);
				preferenceHelper.putLastBookingPickupPoint(name+" - "+timetodisplay);
				Intent returnIntent = new Intent();
				returnIntent.putExtra("pickup_id",id);
				returnIntent.putExtra("pickup_name",name);
				returnIntent.putExtra("pickup_time",timetodisplay);
				setResult(RESULT_OK,returnIntent);
				dialog.dismiss();
				finish();
			}
		});
		dialog.show();
	}
	/**
	 * Renders a view off screen into a bitmap for a marker icon; context must be an Activity
	 * because the display size comes from its window manager. The view is measured and laid out
	 * against the display size, then drawn at its measured size.
	 */
	public static Bitmap createDrawableFromView(Context context, View view) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
		view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

		view.buildDrawingCache();
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}
	/**
	 * Pans without changing zoom; it needs mMap to be set, so callers run it only after
	 * onMapReady.
	 */
	private void animateCameraToMarker(LatLng latlang){
		CameraUpdate center = CameraUpdateFactory.newLatLng(latlang);
		mMap.animateCamera(center);
	}

	/**
	 * Moves to the point at zoom 16, animated when isMoveCamera is true and instant otherwise;
	 * does nothing before the map exists.
	 */
	private void animateCameraToMarker(LatLng latlang, boolean isMoveCamera) {
		try {
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latlang, 16);
			if(cameraUpdate!=null && mMap!=null) {
				if (isMoveCamera) {
					mMap.animateCamera(cameraUpdate);
				} else {
					mMap.moveCamera(cameraUpdate);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Reverse-geocodes on a new thread and writes the result into the pickup label. Each call
	 * records its point in lastAddressLatLng, and a result is used only if its point is still that
	 * same object, so when the camera settles twice quickly the slower first reply is dropped.
	 */
	private void getAddressFromLocation(final LatLng latlng) {
		lastAddressLatLng = latlng;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Geocoder coder = new Geocoder(activity);
				List<Address> address;

				try {
					// Geocoder lookups can block, which is why this runs off the UI thread; only
					// the best match is asked for.
					address = coder.getFromLocation(latlng.latitude, latlng.longitude, 1);

					if (null != address && address.size() > 0) {
						synchronized (PickMeUpMapActivity.this) {
						if (latlng != lastAddressLatLng) {
							return;
						}
						PickMeUpMapActivity.this.address = address.get(0);
						StringBuilder sb = new StringBuilder();
						if (PickMeUpMapActivity.this.address.getAddressLine(0) != null) {

							// Several lines are joined with newlines and followed by a comma and
							// the country; a single line is used as is. Literal "null" text, with
							// or without a leading comma, and "Unnamed" are then removed, so a
							// missing country leaves no trace.
							if (PickMeUpMapActivity.this.address.getMaxAddressLineIndex() > 0) {
								for (int j = 0; j <= PickMeUpMapActivity.this.address.getMaxAddressLineIndex(); j++) {
									sb.append(PickMeUpMapActivity.this.address.getAddressLine(j)).append("\n");
								}
								sb.append(",").append(PickMeUpMapActivity.this.address.getCountryName());
							} else {
								sb.append(PickMeUpMapActivity.this.address.getAddressLine(0));
							}

						}

						strAddress = sb.toString();

						strAddress = strAddress.replace(",null", "");
						strAddress = strAddress.replace("null", "");
						strAddress = strAddress.replace("Unnamed", "");

						}
					}

					PickMeUpMapActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// The label changes only if the point is still current and text was
							// produced; an empty lookup leaves the previous address shown.
							if (latlng == lastAddressLatLng && !TextUtils.isEmpty(strAddress)) {
								pick_up_address = strAddress;
								pick_up_address_api = strAddress;
								text_pickup_location.setText(strAddress);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}
	private boolean checkIfLocationOpened(){

		// LOCATION_PROVIDERS_ALLOWED lists the enabled providers as text; containing gps or
		// network counts as location being on.
		String provider = Settings.Secure.getString(PickMeUpMapActivity.this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		if (provider.contains("gps") || provider.contains("network")) {
			return true;
		}
		return false;

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PICK_UP_REQUEST) {
			if (resultCode == RESULT_OK) {
				// The chosen place becomes the centre: its name is kept for display, name plus
				// address for the API field, the camera animates to it at zoom 16 and the points
				// are refiltered around it.
				Place place = Autocomplete.getPlaceFromIntent(data);
				String name = place.getName();
				String address = place.getAddress();
				curretLatLng = place.getLatLng();
				pick_up_address = name;
				pick_up_address_api = name+"  "+address;
				animateCameraToMarker(curretLatLng,true);
				setAndFilterMarkersWithLocation(curretLatLng);
			} else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
				// On error the status is read but nothing is shown; a cancelled search changes
				// nothing.
				PlaceAutocomplete.getStatus(this, data);
			}
		}
	}
	/**
	 * Loads every pickup point for the country and terminal, then filters them around the current
	 * centre. The network check and spinner run on the UI thread, and the request is sent whether
	 * or not the check passed. OkHttp calls back on a background thread, so the reply is parsed on
	 * the UI thread because it touches lists, markers and views.
	 */
	private void getPickUpPoints(final String countryCode,final String destinationTerminalId) throws IOException {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!AppUtils.isNetworkAvailable(activity)) {
					AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
					return;
				}
				startAnimLoading();
			}
		});
		AppLog.Log("TAG", "getPickUpPoints Params "+countryCode+" "+destinationTerminalId);
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.build();
		MediaType.parse("application/json");
		// Country and terminal id are path segments, so an empty terminal id leaves the URL ending
		// in a slash; the bearer token comes from AppUtils.
		Request request = new Request.Builder()
				.url(EnvProps.Companion.getResource().getBaseURL() + "api/pickup/points/getpickuppointsbycountrycodedestinationterminalid/"+countryCode+"/"+destinationTerminalId)
				.get()
				.addHeader("authorization", "Bearer "+AppUtils.getToken_2(activity))
				.addHeader("cache-control", "no-cache")
				.build();

		client.newCall(request)
				.enqueue(new Callback() {
					@Override
					public void onFailure(final Call call, IOException e) {
						// On failure the spinner is removed and a connection message shown on the
						// UI thread.
						call.cancel();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopAnimLoading();
								AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
							}
						});
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						try {
							final String myResponse = response.body().string();
							AppLog.Log("TAG", "getPickUpPoints Response " + myResponse);
							if (myResponse == null) {
								if (!AppUtils.isNetworkAvailable(activity)) {
									AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
									isFinishing();
								} else {
									AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
								}
								return;
							}
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									stopAnimLoading();
									try {
										JSONObject jObj = new JSONObject(myResponse);
										// Both lists are emptied before the reply is checked, so a
										// reply that is not a success leaves them empty while
										// markers already drawn stay on the map.
										allPickUp.clear();
										allPickUpFiltered.clear();
										String codeStr = jObj.optString("Code");
										String description = jObj.optString("ShortDescription");
										// Success needs Code "200" and ShortDescription "SUCCESS",
										// compared ignoring case.
										if (codeStr != null && !TextUtils.isEmpty(codeStr) && !codeStr.equalsIgnoreCase("null")
												&& description != null && !TextUtils.isEmpty(description) && !description.equalsIgnoreCase("null")
												&& codeStr.equalsIgnoreCase("200") && description.equalsIgnoreCase("SUCCESS")) {
											JSONArray jObjResult = jObj.optJSONArray("Object");
											if(jObjResult!=null && jObjResult.length()>0){
												for(int i=0;i<jObjResult.length();i++){
													JSONObject jObjSingle = jObjResult.getJSONObject(i);
													PickUpTerminalNew pickUpTerminal = new PickUpTerminalNew();
													// Each field is read as a trimmed string; a missing
													// key gives an empty string, which later fails
													// number parsing and leaves that point out of the
													// filter.
													pickUpTerminal.setId(jObjSingle.optString("PickupPointId").trim());
													pickUpTerminal.setDisplayName(jObjSingle.optString("PickupPointName").trim());
													pickUpTerminal.setOperatedTime(jObjSingle.optString("PickupTime").trim());
													pickUpTerminal.setLatitude(jObjSingle.optString("Latitude").trim());
													pickUpTerminal.setLongitude(jObjSingle.optString("Longitude").trim());
													pickUpTerminal.setImgUrl(jObjSingle.optString("Image").trim());
													allPickUp.add(pickUpTerminal);
												}
											}else{
												// An empty or missing array only shows a warning;
												// the filter below then does nothing because
												// allPickUp is empty.
												AppUtils.showAlert(PickMeUpMapActivity.this,"Warning","There are no Pick Up points for your location");
											}
											// Filters around curretLatLng; if no centre is known
											// yet, nothing is drawn until a later filter call.
											setAndFilterMarkersWithLocation(curretLatLng);

										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
							stopAnimLoading();
						}
					}
				});
	}

	/**
	 * Fills allPickUpFiltered with points within radiusDistanceMeters of destLatlng and redraws
	 * markers, list and count. It needs loaded points and a non-null curretLatLng, else does
	 * nothing. With matches the redraw goes through runOnUiThread; with none the empty state is
	 * set directly, so callers must be on the UI thread.
	 */
	private void setAndFilterMarkersWithLocation(final LatLng destLatlng) {
		if(allPickUp!=null && allPickUp.size()>0 && curretLatLng!=null) {
			allPickUpFiltered.clear();
			for(int i=0;i<allPickUp.size();i++){
				filterPickupPoints(allPickUp.get(i),destLatlng);
			}
			if(allPickUpFiltered!=null && allPickUpFiltered.size()>0){
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A fresh marker map and removal of the old markers keep markers,
						// mapMarker and the drawn icons in step.
						markers = new HashMap<>();
						removeMarkers();
						if (allPickUpFiltered != null && allPickUpFiltered.size() > 0) {
							isDataRecieved=true;
							for (int i = 0; i < allPickUpFiltered.size(); i++) {
								try {
									if (allPickUpFiltered.get(i).getLatitude() != null
											&& allPickUpFiltered.get(i).getLongitude() != null
									) {

										// Each marker's icon is the point's name laid out in
										// custom_marker_layout_pickup and rendered to a bitmap.
										View marker = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker_layout_pickup, null);
										TextView num_txt = ((TextView) marker.findViewById(R.id.num_txt));
										num_txt.setText("" + allPickUpFiltered.get(i).getDisplayName());
										MarkerOptions options = new MarkerOptions();
										options.position(new LatLng(Double.parseDouble(allPickUpFiltered.get(i).getLatitude()), Double.parseDouble(allPickUpFiltered.get(i).getLongitude())));
										options.title(allPickUpFiltered.get(i).getDisplayName());
										options.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(activity, marker)));
										final Marker markerVal = mMap.addMarker(options);
										mapMarker.add(markerVal);
										markers.put(markerVal, allPickUpFiltered.get(i));
									}
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}
								}
							// Plural wording only above one point: 3 gives "3 PickUp Points
							// Available", 1 gives "1 PickUp Point Available".
							if(allPickUpFiltered!=null && allPickUpFiltered.size()>1){
								tv_total_pickup_point.setText(allPickUpFiltered.size() + " PickUp Points Available");
							}else{
								tv_total_pickup_point.setText(allPickUpFiltered.size() + " PickUp Point Available");
							}
							// A new adapter over allPickUpFiltered is set on every redraw; the
							// divider is added only once because decorations accumulate.
							pickUpPointListMapAdapter = new PickUpPointListMapAdapter(allPickUpFiltered, activity,PickMeUpMapActivity.this);
							recycler_view_pickup.setLayoutManager(new LinearLayoutManager(activity));
							recycler_view_pickup.setItemAnimator(new DefaultItemAnimator());
							if (recycler_view_pickup.getItemDecorationCount() == 0) {
								recycler_view_pickup.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
							}
							recycler_view_pickup.setAdapter(pickUpPointListMapAdapter);
							// The camera pans to the first matching point in server order, not the
							// nearest one.
							LatLng latlang= new LatLng(Double.parseDouble(allPickUpFiltered.get(0).getLatitude()), Double.parseDouble(allPickUpFiltered.get(0).getLongitude()));
							animateCameraToMarker(latlang);
							layoutPickUpListNotAvailable.setVisibility(View.GONE);
							layoutPickUpListAvailable.setVisibility(View.VISIBLE);
						}
					}
				});
			}else{
				removeMarkers();
				markers = new HashMap<>();
				// The old adapter still holds allPickUpFiltered, now empty, so notifying it clears
				// the list view.
				if (pickUpPointListMapAdapter != null) {
					pickUpPointListMapAdapter.notifyDataSetChanged();
				}
				tv_total_pickup_point.setText("No pickup point around you. Click above to change location.");
				layoutPickUpListNotAvailable.setVisibility(View.VISIBLE);
				layoutPickUpListAvailable.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Adds the point when its Location.distanceTo distance from destLatlng is under
	 * radiusDistanceMeters: with 5000, a point 3200 m away is kept and one 5100 m away is not.
	 * Coordinates that fail to parse skip the point.
	 */
	private void filterPickupPoints(PickUpTerminalNew pickUpTerminal,final LatLng destLatlng) {
		if(pickUpTerminal!=null && destLatlng!=null){
			try {
				Location oldLoc = new Location("gps");
				oldLoc.setLatitude(destLatlng.latitude);
				oldLoc.setLongitude(destLatlng.longitude);
				Location newLoc = new Location("gps");
				newLoc.setLatitude(Double.parseDouble(pickUpTerminal.getLatitude()));
				newLoc.setLongitude(Double.parseDouble(pickUpTerminal.getLongitude()));
				float distance = oldLoc.distanceTo(newLoc);
				if (distance < radiusDistanceMeters) {
					allPickUpFiltered.add(pickUpTerminal);
				}
			}catch (NumberFormatException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Refilters the already loaded points around the current centre without a new request.
	 */
	private void loadCachedPickUpPoint() {
		setAndFilterMarkersWithLocation(curretLatLng);
	}
}
