/*
 * Shows a map and a list of pickup points for the trip id kept in preferences, and returns the
 * point the user picks to the calling activity. onCreate sets the theme, binds views, starts a
 * Play services client and picks a default map centre from the "state" extra. Once the client
 * connects, onConnected asks for the map, and onMapReady either redraws points kept from an
 * earlier load or fetches them over HTTP. Parsed points fill allPickUp, which feeds the markers
 * (tracked in mapMarker and, keyed by marker, in markers) and the RecyclerView adapter. A marker
 * tap, or a row click with isAdd set, opens a details dialog whose button stores the choice, sets
 * RESULT_OK with pickup_id, pickup_name and pickup_time extras and finishes.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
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
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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
 * Acts as its own map, Play services, location, view-click, marker-click and list-row listener, so
 * every callback lands back in this instance and works on the same shared fields.
 */
public class MapPickUpServiceActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener,
        GoogleMap.OnMarkerClickListener, PickUpPointListMapAdapter.OnNoteListener {

    /**
     * Fixes are requested every 10000 ms; the fastest interval below is derived as half of this,
     * 5000 ms, so changing this value moves both.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    /**
     * Request code that onRequestPermissionsResult must see before it reads grantResults.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    // Keys for storing activity state.
    private static final String KEY_CAMERA_POSITION = "camera_position";
    /**
     * Each key is used both when saving in onSaveInstanceState and when restoring in onCreate, so
     * renaming one side alone loses the restored camera or location.
     */
    private static final String KEY_LOCATION = "location";
    /**
     * The two states of the full-screen toggle; onClick flips between them and runs the matching
     * weight animation.
     */
    private static final int MAP_LAYOUT_STATE_CONTRACTED = 0;
    private static final int MAP_LAYOUT_STATE_EXPANDED = 1;
    private static final String TAG = MapPickUpServiceActivity.class.getSimpleName();
    /**
     * Zoom for the first camera move when no saved position exists; jumps to a single point use
     * zoom 18 in animateCameraToMarker instead.
     */
    private static final int DEFAULT_ZOOM = 8;
    /**
     * On each broadcast it re-reads the GPS provider: enabled dismisses the GPS dialog, disabled
     * opens one, and the isGpsDialogShowing flag keeps a second dialog from stacking on the first.
     */
    public BroadcastReceiver GpsChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE) ;
            boolean isgpsenable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if(isgpsenable)
                removeGpsDialog();
            else {
                if(!isGpsDialogShowing)
                    ShowGpsDialog();
            }
        }
    };
    /**
     * Treats a connected Wi-Fi network or a connected mobile network as online and dismisses the
     * internet dialog; when offline it opens the dialog unless one is already up.
     */
    public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            // getNetworkInfo returns null when the device has no network of the asked type, which
            // is why the mobile entry is null-checked before isConnected.
            NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWifi.isConnected() || (activeNetInfo != null && activeNetInfo.isConnected()))
                removeInternetDialog();
            else {
                if (isNetDialogShowing)
                    return;
                showInternetDialog();
            }
        }
    };
    /**
     * Map centre used when no saved camera exists; onCreate may replace it from the state extra
     * before the map is ready.
     */
    private LatLng mDefaultLocation = new LatLng(6.465422, 3.406448);
    /**
     * Set only in onRequestPermissionsResult; while false, updateLocationUI turns the my-location
     * layer and button off and drops mCurrentLocation.
     */
    private boolean mLocationPermissionGranted;
    /**
     * Latest fix, from onLocationChanged or from saved state; written back to the bundle in
     * onSaveInstanceState.
     */
    private Location mCurrentLocation;
    private GoogleMap mMap;
    /**
     * Camera restored from saved state; when present, onMapReady moves there instead of to
     * mDefaultLocation.
     */
    private CameraPosition mCameraPosition;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private PreferenceHelper preferenceHelper;
    /**
     * The activity itself, assigned in onCreate; used as the Context for dialogs, toasts and the
     * adapter, and cast back to Activity inside createDrawableFromView.
     */
    private Context activity;
    private AlertDialog locationAlertDialog;
    private RequestQueue requestQueue;
    private RecyclerView recycler_view_pickup;
    private PickUpPointListMapAdapter pickUpPointListMapAdapter;
    /**
     * The one list of loaded points, cleared and refilled on each parsed response; marker mapping,
     * the adapter and the row positions passed to onNoteClick all index into it.
     */
    ArrayList<PickUpTerminalNew> allPickUp = new ArrayList<>();
    ArrayList<PickUpTerminalNew> pick_up_terminals;
    /**
     * Set once a fetch has drawn at least one point; together with a non-empty allPickUp it lets
     * onMapReady redraw from memory instead of fetching again.
     */
    private boolean isDataRecieved = false;
    /**
     * True between registration in onResume and unregistration in onPause, so onPause unregisters
     * only a receiver that is registered.
     */
    private boolean isRecieverRegistered = false;
    /**
     * Stops the connectivity receiver from opening a second internet dialog; reset together with
     * the dismissal in removeInternetDialog.
     */
    private boolean isNetDialogShowing = false;
    private AlertDialog gpsAlertDialog;
    private boolean isGpsDialogShowing = false ;
    private AlertDialog internetDialog;
    /**
     * Markers currently on the map, so removeMarkers can take every one of them off before a
     * redraw.
     */
    ArrayList<Marker> mapMarker = new ArrayList<>();
    private TextView tv_total_pickup_point;
    private RelativeLayout map_container;
    private LinearLayout layoutPickUpList;
    private ImageView btn_full_screen_map;
    /**
     * Starts contracted, matching the 55/45 map-to-list weights that expandMapAnimation starts
     * from.
     */
    private int mMapLayoutState = MAP_LAYOUT_STATE_CONTRACTED;
    private LocationManager manager;
    private LatLng temp_latlongobj;
    /**
     * Looks up the pickup point behind a tapped marker for onMarkerClick; replaced with a new map
     * on every redraw so stale markers no longer resolve.
     */
    HashMap<Marker, PickUpTerminalNew> markers;
    private Toolbar toolbar;
    private boolean isNightMode = false;
    private ProgressBar pBar;
    private LinearLayout llUseMapPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //set theme
        int modeNow = AppCompatDelegate.getDefaultNightMode();
        // The theme has to be chosen before super.onCreate and setContentView so the inflated
        // views use it; isNightMode then decides what setDayNightMode overrides.
        if (modeNow == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);

        // Restores the location and camera saved by onSaveInstanceState; on a fresh start both
        // stay null and the default centre is used.
        if (savedInstanceState != null) {
            mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            mCameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION);
        }

        setContentView(R.layout.activity_pickup_map);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.select_pick_up_terminal);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = MapPickUpServiceActivity.this;
        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        requestQueue = Volley.newRequestQueue(this);
        preferenceHelper = PreferenceHelper.getInstance(this);
        recycler_view_pickup = (RecyclerView) findViewById(R.id.recycler_view_pickup);
        tv_total_pickup_point = (TextView) findViewById(R.id.tv_total_pickup_point);
        map_container = (RelativeLayout) findViewById(R.id.map_container);
        layoutPickUpList = (LinearLayout) findViewById(R.id.layoutPickUpList);
        btn_full_screen_map = (ImageView) findViewById(R.id.btn_full_screen_map);

        btn_full_screen_map.setOnClickListener(this);
        // Building the client also builds the location request; connect starts the chain in which
        // onConnected requests the map and onMapReady loads the points.
        buildGoogleApiClient();
        mGoogleApiClient.connect();
        mapMarker = new ArrayList<>();

        Intent in = getIntent();
        Bundle b = in.getExtras();
        // The state extra picks a fixed centre by case-insensitive name; a missing, empty or
        // literal "null" value, or a name matching none of the branches, keeps the centre set at
        // field initialisation.
        if (b != null) {
            String area = b.getString("state");
            if (area != null) {
                if (!TextUtils.isEmpty(area) && !area.equalsIgnoreCase("null")) {
                    if (area.equalsIgnoreCase("lagos")) {
                        mDefaultLocation = new LatLng(6.465422, 3.406448);
                    } else if (area.equalsIgnoreCase("edo")) {
                        mDefaultLocation = new LatLng(6.5438, 5.8987);
                    } else if (area.equalsIgnoreCase("abia")) {
                        mDefaultLocation = new LatLng(5.4309, 7.5247);
                    } else if (area.equalsIgnoreCase("akwa ibom")) {
                        mDefaultLocation = new LatLng(4.9300, 7.8722);
                    } else if (area.equalsIgnoreCase("anambra")) {
                        mDefaultLocation = new LatLng(6.2758, 7.0068);
                    } else if (area.equalsIgnoreCase("bayelsa")) {
                        mDefaultLocation = new LatLng(4.8678, 5.8987);
                    } else if (area.equalsIgnoreCase("delta")) {
                        mDefaultLocation = new LatLng(5.5325, 5.8987);
                    } else if (area.equalsIgnoreCase("enugu")) {
                        mDefaultLocation = new LatLng(6.6069, 7.5247);
                    } else if (area.equalsIgnoreCase("fct abuja")) {
                        mDefaultLocation = new LatLng(9.072264, 7.491302);
                    } else if (area.equalsIgnoreCase("imo")) {
                        mDefaultLocation = new LatLng(5.6039, 7.0068);
                    } else if (area.equalsIgnoreCase("kaduna")) {
                        mDefaultLocation = new LatLng(10.1590, 8.1339);
                    } else if (area.equalsIgnoreCase("plateau")) {
                        mDefaultLocation = new LatLng(9.2446, 9.3673);
                    } else if (area.equalsIgnoreCase("rivers")) {
                        mDefaultLocation = new LatLng(4.8581, 6.9209);
                    }
                }
            }
        }
        setDayNightMode();
    }

    /**
     * Only the day theme replaces the toolbar's back icon and title colour; the night theme keeps
     * what its style provides.
     */
    private void setDayNightMode() {
        if (!isNightMode) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button, so the screen closes without
        // setResult and the caller gets no pickup extras.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);


    }


    /**
     * Dismisses the internet dialog only if it is showing; the flag and reference are reset inside
     * that same check, which lets the receiver open a new dialog on the next offline broadcast.
     */
    private void removeInternetDialog() {
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
            isNetDialogShowing = false;
            internetDialog = null;
        }
    }

    /**
     * Sets the flag before building so the GPS receiver's check already sees a dialog. The dialog
     * cannot be cancelled: the user either opens location settings, which also dismisses it, or
     * exits the activity.
     */
    private void ShowGpsDialog() {
        isGpsDialogShowing = true ;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_no_gps))
                .setMessage(getString(R.string.dialog_no_gps_messgae))
                .setPositiveButton(getString(R.string.dialog_enable_gps),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                                removeGpsDialog() ;
                            }
                        })
                .setNegativeButton(getString(R.string.dialog_exit),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int id) {
                                removeGpsDialog();
                                finish();
                            }
                        });
        gpsAlertDialog = builder.create();
        gpsAlertDialog.show();
    }

    /**
     * Same pattern as removeInternetDialog: the flag and reference are cleared only together with
     * dismissing a showing GPS dialog.
     */
    private void removeGpsDialog() {
        if (gpsAlertDialog != null && gpsAlertDialog.isShowing()) {
            gpsAlertDialog.dismiss();
            isGpsDialogShowing = false ;
            gpsAlertDialog = null;
        }
    }

    /**
     * Non-cancelable, so the user must open general settings, open Wi-Fi settings or exit; both
     * settings buttons dismiss the dialog, leaving a later connectivity broadcast to reopen it if
     * the device is still offline.
     */
    private void showInternetDialog() {

        isNetDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_no_internet))
                .setMessage(getString(R.string.dialog_no_inter_message))
                .setPositiveButton(getString(R.string.dialog_enable_3g),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                                removeInternetDialog();
                            }
                        })
                .setNeutralButton(getString(R.string.dialog_enable_wifi),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivity(intent);
                                removeInternetDialog();
                            }
                        })
                .setNegativeButton(getString(R.string.dialog_exit),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                removeInternetDialog();
                                finish();
                            }
                        });
        internetDialog = builder.create();
        internetDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mGoogleApiClient.isConnected();

        // The connectivity receiver is registered for the visible lifetime only; onPause undoes
        // this, so each resume registers it once more.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(internetConnectionReciever, intentFilter);

        isRecieverRegistered = true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag lets onPause and onDestroy unregister the receiver only if onResume registered
        // it.
        if (isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
        }
    }

    /**
     * Unregisters the receiver and clears the flag so onResume can register again. Location
     * updates are removed only while the client is connected, because the fused location call
     * needs a connected client.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
            isRecieverRegistered = false;
        }
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Camera and location are saved only once the map exists, since before onMapReady there is
        // no camera to read; a recreation in that window falls back to the default centre.
        if (mMap != null) {
            outState.putParcelable(KEY_CAMERA_POSITION, mMap.getCameraPosition());
            outState.putParcelable(KEY_LOCATION, mCurrentLocation);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Each successful connection asks for the map; getMapAsync delivers it to onMapReady on the
     * main thread.
     */
    @Override
    public void onConnected(Bundle arg0) {
        SupportMapFragment mapFragment = (SupportMapFragment) MapPickUpServiceActivity.this.getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * The failure is only logged to Crashlytics and logcat; onConnected is not reached on this
     * path, so the map is not requested and no points are loaded.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in onConnectionFailed.
        FirebaseCrashlytics.getInstance().log(TAG + " Play services connection failed: ConnectionResult.getErrorCode() =  " + connectionResult.getErrorCode());
        Log.d(TAG, "Play services connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Called when we get disconnected from API.
        Log.d(TAG, "Play services connection suspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stores the newest fix for onSaveInstanceState; no camera, marker or list update follows
        // from it.
        mCurrentLocation = location;

    }

    /**
     * Manipulates the map when it's available.
     * This callback is triggered when the map is ready to be used.
     */

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // updateLocationUI runs first so the my-location layer matches the permission flag before
        // the camera moves; a restored camera takes precedence over mDefaultLocation.
        mMap = googleMap;
        updateLocationUI();

        if (mCameraPosition != null) {
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
        } else {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mDefaultLocation, DEFAULT_ZOOM));
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        }

        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }
        });
        // Redraws from memory only when an earlier fetch drew points and the list still holds
        // some; otherwise it fetches for the trip id held in preferences. This matters when the
        // map is delivered again after a reconnect.
        if (isDataRecieved && allPickUp != null && allPickUp.size() > 0) {
            loadCachedPickUpPoint();
        } else {
            try {
                getPickUpPoints(preferenceHelper.getTripId());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Routes marker taps to onMarkerClick, which relies on the markers map filled during
        // drawing.
        mMap.setOnMarkerClickListener(this);
    }



    /**
     * Builds a GoogleApiClient.
     * Uses the addApi() method to request the Fused Location Provider.
     */
    private synchronized void buildGoogleApiClient() {
        // enableAutoManage ties the client's connection to this activity's lifecycle and passes
        // this class as the failure listener; addConnectionCallbacks sends onConnected and
        // onConnectionSuspended here too.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    /**
     * Sets up the location request.
     */
    private void createLocationRequest() {
        // Asks for fixes every 10000 ms at high accuracy, accepting them as often as every 5000
        // ms.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Handles the result of the request for location permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // Reset first so any other request code, or an empty result from a cancelled permission
        // dialog, leaves permission treated as denied.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                }
            }
        }
        // Applies the outcome to the map straight away if it is ready; otherwise onMapReady
        // applies it when the map arrives.
        updateLocationUI();
    }

    /**
     * Updates the map's UI settings based on whether the user has granted location permission.
     */
    private void updateLocationUI() {
        // When the map is not ready yet, returning here leaves the work to the updateLocationUI
        // call in onMapReady.
        if (mMap == null) {
            return;
        }
        if (mLocationPermissionGranted) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        } else {
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            // Without permission a stored fix is dropped, so it is neither saved nor reused.
            mCurrentLocation = null;
        }
    }

    /**
     * Removes every tracked marker from the map and empties the list, so a redraw replaces markers
     * instead of doubling them.
     */
    private void removeMarkers() {
        for (Marker marker : mapMarker) {
            marker.remove();
        }
        mapMarker.clear();
    }


    /**
     * Shows the shared progress dialog with an empty title and message and no cancel;
     * stopAnimLoading removes it once the request ends.
     */
    void startAnimLoading() {
        AppUtils.showCustomProgressDialogNew(activity, "", "", false);
    }

    //Stop animation after request is completed
    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }

    /**
     * Fetches the trip's pickup points with OkHttp and, on success, rebuilds allPickUp, the
     * markers, the count label and the list. The connectivity check and spinner are posted to the
     * UI thread, and the return there only leaves that Runnable, so the request below is built and
     * enqueued in either case.
     */
    private void getPickUpPoints(String tripId) throws IOException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                    return;
                } else {
                    startAnimLoading();
                }
            }
        });
        AppLog.Log("TAG", "getPickUpPoints Params " + tripId);
        // A fresh client per call, with 60-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder().
                connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
                .build();

        MediaType mediaType = MediaType.parse("application/json");
        // GET on the base URL plus the pickup path and trip id, sent with a bearer token from
        // AppUtils and a no-cache header.
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/pickup/points/tripPickupPoints/" + tripId)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("cache-control", "no-cache")
                .build();
        // enqueue runs both callbacks on an OkHttp background thread, which is why each view
        // change below is posted through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // On a transport failure the spinner is stopped and a failure toast shown, both on
                // the UI thread.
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
                    // The body is read once as a string; reading it consumes the response, so the
                    // string is what every later step uses.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getPickUpPoints Response " + myResponse);
                    if (myResponse == null) {
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                            if (isFinishing()) {
                                return;

                            }
                        } else {
                            AppUtils.showToast(getResources().getString(R.string.network_connection_failure), activity);
                            return;
                        }

                    } else {
                        // Parsing runs on the UI thread; stopAnimLoading comes first so the
                        // spinner also goes away when parsing throws.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopAnimLoading();
                                try {
                                    JSONObject j = new JSONObject(myResponse);
                                    // The list is emptied before the status is checked, so any
                                    // parsed response, even one that fails the checks, leaves
                                    // allPickUp empty until new points are added.
                                    allPickUp.clear();
                                    String Code = j.optString("Code");
                                    String shortDescription = j.optString("ShortDescription");

                                    // Only Code "200" with ShortDescription "SUCCESS", both
                                    // compared case-insensitively, continues; optString gives an
                                    // empty string for a missing key, and a literal "null" is
                                    // rejected as well.
                                    if (Code != null && !TextUtils.isEmpty(Code) && !Code.equalsIgnoreCase("null")) {
                                        if (shortDescription != null && !TextUtils.isEmpty(shortDescription) && !shortDescription.equalsIgnoreCase("null")) {
                                            if (Code.equalsIgnoreCase("200") && shortDescription.equalsIgnoreCase("SUCCESS")) {
                                                // Each element of Object becomes a PickUpTerminalNew
                                                // with trimmed string fields; coordinates stay
                                                // strings and are parsed only when drawn. A missing
                                                // or empty array adds nothing, though the redraw
                                                // below still clears the old markers.
                                                JSONArray jArr = j.optJSONArray("Object");
                                                if (jArr != null && jArr.length() > 0) {
                                                    for (int i = 0; i < jArr.length(); i++) {
                                                        // getJSONObject throws if an element is not an
                                                        // object; the catch below then leaves the list with
                                                        // the points added so far and skips the redraw.
                                                        JSONObject jobj = jArr.getJSONObject(i);
                                                        PickUpTerminalNew pickUpTerminalnew = new PickUpTerminalNew();
                                                        pickUpTerminalnew.setId(jobj.optString("PickupPointId").trim());
                                                        pickUpTerminalnew.setDisplayName(jobj.optString("PickupPointName").trim());
                                                        pickUpTerminalnew.setOperatedTime(jobj.optString("PickupTime").trim());
                                                        pickUpTerminalnew.setLatitude(jobj.optString("Latitude").trim());
                                                        pickUpTerminalnew.setLongitude(jobj.optString("Longitude").trim());
                                                        pickUpTerminalnew.setImgUrl(jobj.optString("Image").trim());
                                                        allPickUp.add(pickUpTerminalnew);
                                                    }
                                                }

                                                // This code already runs on the UI thread, so the
                                                // nested post only queues the drawing to run after
                                                // the current Runnable returns.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // A fresh marker map and an emptied marker list come
                                                        // first, so the new markers replace the old ones.
                                                        markers = new HashMap<>();
                                                        removeMarkers();
                                                        if (allPickUp != null) {
                                                            if (allPickUp.size() > 0) {
                                                                isDataRecieved = true;
                                                                for (int i = 0; i < allPickUp.size(); i++) {
                                                                    try {
                                                                        // optString returns an empty string rather than
                                                                        // null, so in practice a blank or non-numeric
                                                                        // coordinate surfaces as the NumberFormatException
                                                                        // below, which skips only that point's marker.
                                                                        if (allPickUp.get(i).getLatitude() != null && allPickUp.get(i).getLongitude() != null) {
                                                                            // Each marker icon is a freshly inflated layout
                                                                            // showing the point's name, turned into a bitmap by
                                                                            // createDrawableFromView.
                                                                            View markerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker_layout_pickup, null);
                                                                            TextView numTxt = (TextView) markerView.findViewById(R.id.num_txt);
                                                                            numTxt.setText("" + allPickUp.get(i).getDisplayName());
                                                                            MarkerOptions markerOptions = new MarkerOptions();
                                                                            markerOptions.position(new LatLng(Double.parseDouble(allPickUp.get(i).getLatitude()), Double.parseDouble(allPickUp.get(i).getLongitude())));
                                                                            markerOptions.title(allPickUp.get(i).getDisplayName());
                                                                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(MapPickUpServiceActivity.this.activity, markerView)));
                                                                            // This local name shadows the field of the same
                                                                            // name, hence the explicit outer reference when
                                                                            // adding it to the tracked list.
                                                                            Marker mapMarker = mMap.addMarker(markerOptions);
                                                                            MapPickUpServiceActivity.this.mapMarker.add(mapMarker);
                                                                            markers.put(mapMarker, allPickUp.get(i));
                                                                        }
                                                                    } catch (NumberFormatException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                                // One point gives the singular label, e.g. "1 PickUp
                                                                // Point Available"; three give "3 PickUp Points
                                                                // Available".
                                                                if (allPickUp.size() <= 1) {
                                                                    tv_total_pickup_point.setText(allPickUp.size() + " PickUp Point Available");
                                                                } else {
                                                                    tv_total_pickup_point.setText(allPickUp.size() + " PickUp Points Available");

                                                                }
                                                                // A new adapter on each load, with this activity as
                                                                // the listener whose row clicks reach onNoteClick
                                                                // with a position into allPickUp.
                                                                pickUpPointListMapAdapter = new PickUpPointListMapAdapter(allPickUp, activity, MapPickUpServiceActivity.this);
                                                                recycler_view_pickup.setLayoutManager(new LinearLayoutManager(activity));
                                                                recycler_view_pickup.setItemAnimator(new DefaultItemAnimator());
                                                                recycler_view_pickup.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                                                                recycler_view_pickup.setAdapter(pickUpPointListMapAdapter);
                                                                // Moves the camera to the first point in server
                                                                // order at zoom 18.
                                                                LatLng temp_loc = new LatLng(Double.parseDouble(allPickUp.get(0).getLatitude()), Double.parseDouble(allPickUp.get(0).getLongitude()));
                                                                animateCameraToMarker(temp_loc);

                                                            }
                                                        }
                                                    }
                                                });
                                            }

                                        }

                                    }
                                } catch (Exception e) {
                                    // Any JSON or view error inside the UI Runnable is only
                                    // printed; the spinner was already stopped at its start.
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    // Errors from reading the body end up here and also stop the spinner.
                    e.printStackTrace();
                    stopAnimLoading();
                }
            }

        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Looks up the tapped marker's point and cuts its pickup time at the first dot, e.g.
        // "08:30:00.000" becomes "08:30:00"; a time with no dot is shown whole. Returning true
        // consumes the tap, so the map's default info window and camera move do not run.
        PickUpTerminalNew pickUpTerminal = markers.get(marker);
        String time = pickUpTerminal.getOperatedTime();
        int pos = time.indexOf(".");
        String st_temp = "";
        if (pos != -1) {
            st_temp = time.substring(0, pos);
        } else {
            st_temp = pickUpTerminal.getOperatedTime();
        }
        showUserDetailsWindow(pickUpTerminal.getId(), pickUpTerminal.getDisplayName(), st_temp);
        return true;

    }

    /**
     * Opens a cancelable, untitled dialog for one point, putting the display name in the address
     * view and the cut time in the time view.
     */
    public void showUserDetailsWindow(String pickUpPointId, String displayName, String operatedTime) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pickup_map_details_new);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        RobotoTextView tv_pickup_name = (RobotoTextView) dialog.findViewById(R.id.tv_pickup_name);
        RobotoTextView tv_pickup_time = (RobotoTextView) dialog.findViewById(R.id.tv_pickup_time);
        RobotoTextView tv_pickup_addrress = (RobotoTextView) dialog.findViewById(R.id.tv_pickup_addrress);
        RobotoTextView operated_time = tv_pickup_time;

        tv_pickup_addrress.setText(displayName);
        operated_time.setText(operatedTime);

        AppCompatButton btnPickMeHere = (AppCompatButton) dialog.findViewById(R.id.btnPickMeHere);
        // Choosing the point stores its id and a "name - time" label in preferences, e.g. "Gate A"
        // and "08:30:00" give "Gate A - 08:30:00", then hands id, name and time back as RESULT_OK
        // extras and closes the activity.
        btnPickMeHere.setOnClickListener(view -> {
            preferenceHelper.putLastBookingPickupPointAPI(pickUpPointId);
            preferenceHelper.putLastBookingPickupPoint(displayName + " - " + operatedTime);
            Log.e(TAG, "pickUpId: " + pickUpPointId);
            Log.e(TAG, "+displayName + operatedTime : " + displayName + " - " + operatedTime);

            Intent result = new Intent();
            result.putExtra("pickup_id", pickUpPointId);
            result.putExtra("pickup_name", displayName);
            result.putExtra("pickup_time", operatedTime);
            setResult(Activity.RESULT_OK, result);
            dialog.dismiss();
            this.finish();
        });

        dialog.show();
    }

    /**
     * Renders a detached view to a bitmap: it is measured and laid out against the screen size,
     * then drawn onto a canvas sized to its measured width and height. The context must be an
     * Activity because of the cast.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Raw pixel counts passed as measure specs carry zero mode bits, which MeasureSpec reads
        // as UNSPECIFIED, so the view measures to its natural content size.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // A view that measures to zero width or height would make createBitmap throw, since bitmap
        // dimensions must be positive.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    @Override
    public void onNoteClick(int position, boolean isAdd) {
        // Called by the adapter with a row position into allPickUp; the camera moves to that point
        // unless its coordinates fail to parse, and when isAdd is true the same details dialog as
        // a marker tap opens.
        if (allPickUp != null && allPickUp.size() > 0) {
            PickUpTerminalNew pickUpTerminal = allPickUp.get(position);
            try {
                LatLng temp_loc = new LatLng(Double.parseDouble(pickUpTerminal.getLatitude()), Double.parseDouble(pickUpTerminal.getLongitude()));
                animateCameraToMarker(temp_loc);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
                if (isAdd) {
                    String time = pickUpTerminal.getOperatedTime();
                    // Same cut as in onMarkerClick: the time is kept up to its first dot, or whole
                    // when there is none.
                    int pos = time.indexOf(".");
                    String st_temp = "";
                    if (pos != -1) {
                        st_temp = time.substring(0, pos);
                    } else {
                        st_temp = pickUpTerminal.getOperatedTime();
                    }
                    showUserDetailsWindow(pickUpTerminal.getId(), pickUpTerminal.getDisplayName(), st_temp);
                }
        }
    }

    /**
     * Every jump to a single point uses zoom 18; mMap must already be set, which holds for the
     * callers that run after onMapReady has drawn points.
     */
    private void animateCameraToMarker(LatLng latLng) {
        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(latLng, 18.0f);
        mMap.animateCamera(center);
    }

    private void expandMapAnimation() {
        // Over 800 ms the map weight goes 55 to 100 and the list weight 45 to 0, hiding the list
        // at the end; contractMapAnimation runs the reverse, and both start from fixed values
        // rather than the current weights.
        ObjectAnimator mapAnimation =
                ObjectAnimator.ofFloat(new ViewWeightAnimationWrapper(map_container), "weight", 55f, 100f);
        mapAnimation.setDuration(800);
        ObjectAnimator listAnimation =
                ObjectAnimator.ofFloat(new ViewWeightAnimationWrapper(layoutPickUpList), "weight", 45f, 0f);
        listAnimation.setDuration(800);
        listAnimation.start();
        mapAnimation.start();
    }

    private void contractMapAnimation() {
        ObjectAnimator mapAnimation =
                ObjectAnimator.ofFloat(new ViewWeightAnimationWrapper(map_container), "weight", 100f, 55f);
        mapAnimation.setDuration(800);
        ObjectAnimator listAnimation =
                ObjectAnimator.ofFloat(new ViewWeightAnimationWrapper(layoutPickUpList), "weight", 0f, 45f);
        listAnimation.setDuration(800);
        listAnimation.start();
        mapAnimation.start();
    }

    @Override
    public void onClick(View v) {
        // The state flips before the animation starts, so a second tap mid-animation starts the
        // reverse from its fixed start weights.
        switch (v.getId()) {
            case R.id.btn_full_screen_map:
                if (mMapLayoutState == MAP_LAYOUT_STATE_CONTRACTED) {
                    mMapLayoutState = MAP_LAYOUT_STATE_EXPANDED;
                    expandMapAnimation();
                } else if (mMapLayoutState == MAP_LAYOUT_STATE_EXPANDED) {
                    mMapLayoutState = MAP_LAYOUT_STATE_CONTRACTED;
                    contractMapAnimation();
                }
                break;
        }
    }

    /**
     * Redraws markers, the count label and the list from the points kept from the last fetch, with
     * no network call, for when onMapReady runs again; it repeats the drawing steps of the fetch
     * path.
     */
    private void loadCachedPickUpPoint() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                markers = new HashMap<>();
                removeMarkers();
                if (allPickUp != null) {
                    if (allPickUp.size() > 0) {
                        for (int i = 0; i < allPickUp.size(); i++) {
                            try {
                                if (allPickUp.get(i).getLatitude() != null && allPickUp.get(i).getLongitude() != null) {
                                    View markerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker_layout_pickup, null);
                                    TextView numTxt = (TextView) markerView.findViewById(R.id.num_txt);
                                    numTxt.setText("" + allPickUp.get(i).getDisplayName());
                                    MarkerOptions markerOptions = new MarkerOptions();
                                    markerOptions.position(new LatLng(Double.parseDouble(allPickUp.get(i).getLatitude()), Double.parseDouble(allPickUp.get(i).getLongitude())));
                                    markerOptions.title(allPickUp.get(i).getDisplayName());
                                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(activity, markerView)));
                                    Marker marker = mMap.addMarker(markerOptions);
                                    mapMarker.add(marker);
                                    markers.put(marker, allPickUp.get(i));
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if (allPickUp.size() <= 1) {
                            tv_total_pickup_point.setText(allPickUp.size() + " PickUp Point Available");
                        } else {
                            tv_total_pickup_point.setText(allPickUp.size() + " PickUp Points Available");

                        }
                        pickUpPointListMapAdapter = new PickUpPointListMapAdapter(allPickUp, activity, MapPickUpServiceActivity.this);
                        recycler_view_pickup.setLayoutManager(new LinearLayoutManager(activity));
                        recycler_view_pickup.setItemAnimator(new DefaultItemAnimator());
                        // Adds the divider only when the RecyclerView has none, so repeated
                        // redraws of the same view do not stack dividers.
                        if (recycler_view_pickup.getItemDecorationCount() == 0) {
                            recycler_view_pickup.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                        }
                        recycler_view_pickup.setAdapter(pickUpPointListMapAdapter);
                        // The first point's coordinates are parsed inside a catch, so a bad value
                        // skips the camera move but keeps the list and markers already set.
                        try {
                            LatLng temp_loc = new LatLng(Double.parseDouble(allPickUp.get(0).getLatitude()), Double.parseDouble(allPickUp.get(0).getLongitude()));
                            animateCameraToMarker(temp_loc);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }
}
