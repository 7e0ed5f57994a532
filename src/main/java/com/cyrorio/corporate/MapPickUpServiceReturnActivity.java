/*
 * Lets the user pick a return-trip pickup point from a map and a list, then hands the choice back
 * to the caller as an activity result. Creation picks the theme and a default camera centre from
 * the "state" extra, then connects a Play services client. Its connection starts the async map
 * load. Once the map is ready, it either redraws points already held in allPickUp or fetches them
 * over HTTP for the trip id stored in preferences. Fetched points become map markers, kept in
 * mapMarker for removal and in markers for tap lookup, and they also fill the RecyclerView
 * adapter. A marker tap, or a list item with its book flag set, opens a details dialog whose
 * button stores the choice in preferences and finishes with RESULT_OK, while a connectivity
 * receiver registered from onResume to onPause shows a blocking dialog when neither mobile nor
 * Wi-Fi is connected.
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
 * The activity is itself the listener for every interface it implements, so the Play services,
 * location, marker, button and list callbacks all work on the same fields.
 */
public class MapPickUpServiceReturnActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, View.OnClickListener, GoogleMap.OnMarkerClickListener, PickUpPointListMapAdapter.OnNoteListener {



    private static final String TAG = MapPickUpServiceReturnActivity.class.getSimpleName();
    private GoogleApiClient mGoogleApiClient;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half of the 10000 ms update interval, so 5000 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Set only in onRequestPermissionsResult and false from the start, so updateLocationUI keeps
     * the my-location layer off until a grant arrives.
     */
    private boolean mLocationPermissionGranted;

    /**
     * Request code matched in onRequestPermissionsResult; results for any other code leave the
     * permission flag false.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    /**
     * Null until onMapReady; updateLocationUI returns early and onSaveInstanceState saves nothing
     * while it is null.
     */
    private GoogleMap mMap;
    /**
     * Restored from the saved bundle; when present, onMapReady moves the camera here instead of to
     * mDefaultLocation.
     */
    private CameraPosition mCameraPosition;
    private LocationRequest mLocationRequest;
    private Location mCurrentLocation;

    private static final int DEFAULT_ZOOM = 8;
    /**
     * Starts at the lagos coordinates and is replaced in onCreate when the "state" extra names a
     * known state; it is used with DEFAULT_ZOOM only when no camera position was restored.
     */
    private LatLng mDefaultLocation = new LatLng(6.465422, 3.406448);

    private static final String KEY_CAMERA_POSITION = "camera_position";
    private static final String KEY_LOCATION = "location";

    private Context activity;
    private LocationManager manager;

    /**
     * Each dialog reference is nulled after dismissal, so the next show builds a fresh dialog.
     */
    private AlertDialog locationAlertDialog,gpsAlertDialog,internetDialog;

    /**
     * isDataRecieved lets onMapReady reuse allPickUp instead of fetching again; the two Showing
     * flags stop the receivers from stacking a second dialog while one is already up.
     */
    private boolean isDataRecieved = false,isRecieverRegistered=false,isNetDialogShowing=false,isGpsDialogShowing =false;

    private PreferenceHelper preferenceHelper;

    private RecyclerView recycler_view_pickup;
    private TextView tv_total_pickup_point;

    ArrayList<PickUpTerminalNew> pick_up_terminals;
    /**
     * Maps each drawn marker to its terminal so onMarkerClick can find the tapped point; it is
     * replaced by an empty map before every redraw.
     */
    HashMap<Marker, PickUpTerminalNew> markers;
    /**
     * Filled from the server response and reused when the map is drawn again; adapter positions
     * index straight into this list.
     */
    ArrayList<PickUpTerminalNew> allPickUp = new ArrayList<PickUpTerminalNew>();
    /**
     * Every marker added to the map, kept so removeMarkers can take them all off before a redraw.
     */
    ArrayList<Marker> mapMarker = new ArrayList<Marker>();
    private LinearLayout llUseMapPoint;

    private RelativeLayout map_container;
    private Toolbar toolbar;
    private LinearLayout layoutPickUpList;
    private ImageView btn_full_screen_map;

    private static final int MAP_LAYOUT_STATE_CONTRACTED = 0;
    private static final int MAP_LAYOUT_STATE_EXPANDED = 1;
    /**
     * Starts contracted, matching the 55/45 weight split that the expand animation begins from.
     */
    private int mMapLayoutState = 0;
    private PickUpPointListMapAdapter pickUpPointListMapAdapter;

    private LatLng temp_latlongobj;

    private String selPickup;

    private ProgressBar pBar;

    private boolean isNightMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick it up; any mode other than MODE_NIGHT_YES, including follow-system, gets the day
        // theme.
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();

        switch (currentNightMode) {
            default:
                setTheme(R.style.daytheme);
                isNightMode = false;
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                setTheme(R.style.darktheme);
                isNightMode = true;
                break;
        }
        super.onCreate(savedInstanceState);
        // Restored values survive recreation; a restored camera position stops onMapReady from
        // resetting the view to the default centre.
        if (savedInstanceState != null) {
            mCurrentLocation = savedInstanceState.getParcelable(KEY_LOCATION);
            mCameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION);
        }

        setContentView(R.layout.activity_pickup_map);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.select_pick_up_terminal);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        preferenceHelper = PreferenceHelper.getInstance(this);
        recycler_view_pickup = findViewById(R.id.recycler_view_pickup);
        tv_total_pickup_point = findViewById(R.id.tv_total_pickup_point);
        map_container = findViewById(R.id.map_container);
        layoutPickUpList = findViewById(R.id.layoutPickUpList);

        btn_full_screen_map = findViewById(R.id.btn_full_screen_map);
        btn_full_screen_map.setOnClickListener(this);

        // Connecting here is what eventually loads the map, because getMapAsync is only called
        // from onConnected, so no marker can appear before Play services connects.
        buildGoogleApiClient();
        mGoogleApiClient.connect();
        mapMarker = new ArrayList<Marker>();
        // Only the "state" extra is read; with no extras, or a null, empty or "null" state, the
        // initial default centre stays.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            String state = extra.getString("state");
            // Center the map on the selected state
            if (state!=null && !TextUtils.isEmpty(state) && !state.equalsIgnoreCase("null")) {

                // The comparison ignores case, so "EDO" and "edo" both match; a name not listed
                // leaves mDefaultLocation unchanged.
                if (state.equalsIgnoreCase("lagos")) {
                    mDefaultLocation = new LatLng(6.465422, 3.406448);

                } else if (state.equalsIgnoreCase("edo")) {
                    mDefaultLocation = new LatLng(6.5438, 5.8987);

                } else if (state.equalsIgnoreCase("abia")) {
                    mDefaultLocation = new LatLng(5.4309, 7.5247);

                } else if (state.equalsIgnoreCase("akwa ibom")) {
                    mDefaultLocation = new LatLng(4.9300, 7.8722);

                } else if (state.equalsIgnoreCase("anambra")) {
                    mDefaultLocation = new LatLng(6.2758, 7.0068);

                } else if (state.equalsIgnoreCase("bayelsa")) {
                    mDefaultLocation = new LatLng(4.8678, 5.8987);

                } else if (state.equalsIgnoreCase("delta")) {
                    mDefaultLocation = new LatLng(5.5325, 5.8987);

                } else if (state.equalsIgnoreCase("enugu")) {
                    mDefaultLocation = new LatLng(6.6069, 7.5247);

                } else if (state.equalsIgnoreCase("fct abuja")) {
                    mDefaultLocation = new LatLng(9.072264, 7.491302);

                } else if (state.equalsIgnoreCase("imo")) {
                    mDefaultLocation = new LatLng(5.6039, 7.0068);

                } else if (state.equalsIgnoreCase("kaduna")) {
                    mDefaultLocation = new LatLng(10.1590, 8.1339);

                } else if (state.equalsIgnoreCase("plateau")) {
                    mDefaultLocation = new LatLng(9.2446, 9.3673);

                } else if (state.equalsIgnoreCase("rivers")) {
                    mDefaultLocation = new LatLng(4.8581, 6.9209);

                }

            }
        }

        // Must run after setSupportActionBar and after isNightMode has been set by the theme
        // switch above.
        setDayNightMode();


    }

    /**
     * Only day mode overrides the navigation icon and the title colour; night mode keeps what the
     * dark theme supplies.
     */
    private void setDayNightMode() {

        if (!isNightMode) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
        }

    }

    /**
     * The home (up) button goes back, and the call still falls through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing unless the dialog is showing, so the flag and reference are cleared only by an
     * actual dismissal.
     */
    private void removeInternetDialog(){
        if (internetDialog!= null && internetDialog.isShowing()){
            internetDialog.dismiss();
            isNetDialogShowing = false;
            internetDialog = null;
        }
    }

    /**
     * Not cancelable, so the user must open location settings or leave the activity; the flag is
     * raised first so GpsChangeReceiver does not open a second copy.
     */
    private void ShowGpsDialog() {
        isGpsDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_no_gps))
                .setMessage(getString(R.string.dialog_no_gps_messgae))
                .setPositiveButton(getString(R.string.dialog_enable_gps), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        MapPickUpServiceReturnActivity.this.startActivity(intent);
                        removeGpsDialog();

                    }
                })
                .setNegativeButton(getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        removeGpsDialog();
                        finish();
                    }
                });
        gpsAlertDialog = builder.create();
        gpsAlertDialog.show();
    }

    /**
     * Mirrors removeInternetDialog for the GPS dialog: it acts only on a showing dialog and then
     * clears both the flag and the reference.
     */
    private void removeGpsDialog(){
        if (gpsAlertDialog!= null && gpsAlertDialog.isShowing()){
            gpsAlertDialog.dismiss();
            isGpsDialogShowing = false;
            gpsAlertDialog = null;
        }
    }

    /**
     * Same pattern as the GPS dialog, offering general settings, Wi-Fi settings or exit; after it
     * is dismissed, internetConnectionReciever opens it again if a later broadcast still finds no
     * connection.
     */
    private void showInternetDialog() {
        isNetDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_no_internet))
                .setMessage(getString(R.string.dialog_no_inter_message))

                .setPositiveButton(getString(R.string.dialog_enable_3g), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        MapPickUpServiceReturnActivity.this.startActivity(intent);
                        removeInternetDialog();
                    }
                })
                .setNeutralButton(getString(R.string.dialog_enable_wifi), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        MapPickUpServiceReturnActivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        removeInternetDialog();
                    }
                })

                .setNegativeButton(getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        removeInternetDialog();
                        finish();
                    }
                });
        internetDialog = builder.create();
        internetDialog.show();
    }

    /**
     * The receiver is registered on every resume and unregistered in onPause, which keeps
     * registrations balanced across repeated pause and resume cycles.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mGoogleApiClient.isConnected();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // isRecieverRegistered lets onPause and onDestroy unregister only a receiver that was
        // actually registered.
        registerReceiver(internetConnectionReciever, intentFilter);
        isRecieverRegistered = true;
    }

    /**
     * onPause normally has already unregistered and cleared the flag, so this acts only if the
     * flag is still set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRecieverRegistered){
            unregisterReceiver(internetConnectionReciever);
        }
    }

    /**
     * Location updates are removed only while the client reports connected.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isRecieverRegistered){
            unregisterReceiver(internetConnectionReciever);
            isRecieverRegistered = false;
        }
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this);
        }

    }

    /**
     * Saves only once the map exists; before that neither key is written, and onCreate then
     * restores nothing.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mMap != null) {
            outState.putParcelable(KEY_CAMERA_POSITION, mMap.getCameraPosition());
            outState.putParcelable(KEY_LOCATION, mCurrentLocation);
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * Map loading waits for this connection; getMapAsync later calls onMapReady with the map, and
     * the map fragment must exist in activity_pickup_map.
     */
    @Override
    public void onConnected(Bundle bundle) {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Refer to the reference doc for ConnectionResult to see what error codes might
        // be returned in onConnectionFailed.
        Log.d(TAG, "Play services connection failed: ConnectionResult.getErrorCode() = "
                + connectionResult.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "Play services connection suspended");
    }

    /**
     * Only stores the newest fix, which onSaveInstanceState writes out under KEY_LOCATION.
     */
    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;

    }


    /**
     * Order matters here: the location controls and camera are set first, the points are then
     * drawn from cache or fetched, and the marker listener is attached last.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        updateLocationUI();

        // A restored camera takes priority over the state default; the my-location button is
        // switched off only in the default branch.
        if (mCameraPosition != null) {
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
        } else {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mDefaultLocation,
                    DEFAULT_ZOOM));
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

        }

        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition arg0) {
            }
        });

        // After a successful fetch has set isDataRecieved and left points in allPickUp, a later
        // onMapReady redraws from memory instead of sending another request.
        if (isDataRecieved && allPickUp != null && allPickUp.size() > 0){
            loadCachedPickUpPoint();
        } else {
            try {
                getPickUpPoints(preferenceHelper.getReturnTripId());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mMap.setOnMarkerClickListener(this);
    }

    /**
     * enableAutoManage ties the client to this activity's lifecycle with client id 0 and sends
     * unresolved failures to onConnectionFailed; the location request is prepared at the same
     * time.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, 0, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    /**
     * High-accuracy request every 10000 ms that accepts updates as often as every 5000 ms.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * The flag is reset first, so a different request code, an empty result or a denial all leave
     * it false; the map controls are then refreshed to match.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        mLocationPermissionGranted = false;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                }
            }
        }
        updateLocationUI();
    }
    /**
     * Returns at once while mMap is null, so a call before onMapReady has no effect, and
     * onMapReady calls it again. Without the permission it also drops mCurrentLocation, so no fix
     * is saved.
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
     * Must run before each redraw so that reloading the points does not leave duplicate markers on
     * the map.
     */
    private void removeMarkers()
    {
        for(Marker m : mapMarker)
        {
            m.remove();
        }
        mapMarker.clear();
    }

    /**
     * The progress overlay is removed on request failure, once the response is parsed, and when
     * reading the body throws.
     */
    void startAnimLoading(){
        AppUtils.showCustomProgressDialogNew(activity, "", "", false);
    }

    void stopAnimLoading(){
        AppUtils.removeCustomProgressDialog();
    }

    /**
     * Fetches the pickup points for one trip and draws them. OkHttp runs the request on its own
     * thread, and view changes are posted to the main thread with runOnUiThread.
     */
    private void getPickUpPoints(String tripId) throws IOException {

        // Each call builds its own client with 60-second connect, write and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        MediaType mediaType = MediaType.parse("application/json");
        // A GET to the base URL plus the trip id as the last path segment, authorised with a
        // bearer token.
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/pickup/points/tripPickupPoints/" + tripId)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("cache-control", "no-cache")
                .build();

        // The offline check only shows a toast and skips the loader; the request below is still
        // enqueued, and its failure path then shows the connection-failure toast.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet),
                            activity);
                    return;
                }
                startAnimLoading();
            }
        });

        // enqueue returns at once; onFailure and onResponse are called later on OkHttp's thread,
        // not the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure),
                                activity);
                    }
                });
            }

            // Reads the whole body on the background thread, then parses it and updates views on
            // the main thread; an exception while reading is logged and the loader is removed.
            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                try {
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getPickUpPoints Response " + myResponse);
                    if (myResponse != null) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                stopAnimLoading();
                                JSONObject jsonObject;
                                final JSONArray map;
                                PickUpTerminalNew pickUpTerminalNew;
                                try {
                                    jsonObject = new JSONObject(myResponse);
                                    // The old list is cleared before the status check, so a reply
                                    // that is not a success leaves allPickUp empty and leaves the
                                    // markers already drawn untouched.
                                    allPickUp.clear();

                                    String code = jsonObject.optString("Code");
                                    String desc = jsonObject.optString("ShortDescription");
                                    if (code!= null && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null")
                                            && desc!=null && !TextUtils.isEmpty(desc) && !desc.equalsIgnoreCase("null")) {
                                        // Success needs both Code "200" and ShortDescription
                                        // "SUCCESS", compared ignoring case; optString gives an
                                        // empty string for a missing key, which fails the
                                        // emptiness check above.
                                        if (code.equalsIgnoreCase("200") && desc.equalsIgnoreCase("SUCCESS")) {
                                            map = jsonObject.optJSONArray("Object");
                                            if (map != null && map.length() > 0) {

                                                // Each field is read with optString and trimmed, so
                                                // a missing key becomes an empty string rather than
                                                // null; an empty latitude later fails
                                                // Double.parseDouble when the marker is drawn.
                                                for (int i = 0; i < map.length(); i++) {
                                                    JSONObject arrayObj = map.getJSONObject(i);
                                                    pickUpTerminalNew = new PickUpTerminalNew();
                                                    pickUpTerminalNew.setId(arrayObj.optString("PickupPointId").trim());
                                                    pickUpTerminalNew.setDisplayName(arrayObj.optString("PickupPointName").trim());
                                                    pickUpTerminalNew.setOperatedTime(arrayObj.optString("PickupTime").trim());
                                                    pickUpTerminalNew.setLatitude(arrayObj.optString("Latitude").trim());
                                                    pickUpTerminalNew.setLongitude(arrayObj.optString("Longitude").trim());
                                                    pickUpTerminalNew.setImgUrl(arrayObj.optString("Image").trim());
                                                    allPickUp.add(pickUpTerminalNew);
                                                }

                                            }

                                            // This code already runs on the main thread, so
                                            // runOnUiThread executes the block at once instead of
                                            // queueing it.
                                            runOnUiThread(new Runnable() {

                                                @Override
                                                public void run() {

                                                    markers = new HashMap<>();
                                                    // markers is replaced and the old markers removed
                                                    // before drawing, which keeps mapMarker and markers
                                                    // in step with allPickUp.
                                                    removeMarkers();
                                                    if (allPickUp != null && allPickUp.size() > 0) {
                                                        isDataRecieved = true;
                                                        for (int i = 0; i < allPickUp.size(); i++) {

                                                            try {
                                                                // A malformed coordinate throws
                                                                // NumberFormatException, which skips only that
                                                                // point's marker; the point still appears in the
                                                                // list and in the count below.
                                                                if (allPickUp.get(i).getLatitude() != null && allPickUp.get(i).getLongitude() != null) {

                                                                    LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                                                    // Each marker icon is this inflated layout showing
                                                                    // the point name, turned into a bitmap by
                                                                    // createDrawableFromView.
                                                                    View customView = mInflater.inflate(R.layout.custom_marker_layout_pickup, null);
                                                                    TextView numTxt = customView.findViewById(R.id.num_txt);
                                                                    numTxt.setText("" + allPickUp.get(i).getDisplayName());
                                                                    MarkerOptions markerOptions = new MarkerOptions();
                                                                    markerOptions.position(new LatLng(Double.parseDouble(allPickUp.get(i).getLatitude()), Double.parseDouble(allPickUp.get(i).getLongitude())));
                                                                    markerOptions.title(allPickUp.get(i).getDisplayName());
                                                                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(activity, customView)));
                                                                    Marker pickUpMarker = mMap.addMarker(markerOptions);

                                                                    mapMarker.add(pickUpMarker);

                                                                    // adding marker
                                                                    markers.put(pickUpMarker, allPickUp.get(i));
                                                                }

                                                            } catch (NumberFormatException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        // The list is non-empty here, so the singular
                                                        // wording appears only for exactly one point, as "1
                                                        // PickUp Point Available", while three points give
                                                        // "3 PickUp Points Available".
                                                        if (allPickUp.size() <= 1){
                                                            tv_total_pickup_point.setText(allPickUp.size() + " PickUp Point Available");
                                                        } else {
                                                            tv_total_pickup_point.setText(allPickUp.size() + " PickUp Points Available");
                                                        }

                                                        // A new adapter and layout manager are set on every
                                                        // load; this path adds a divider each time, while
                                                        // loadCachedPickUpPoint adds one only when none is
                                                        // present.
                                                        pickUpPointListMapAdapter = new PickUpPointListMapAdapter(allPickUp, activity, MapPickUpServiceReturnActivity.this);
                                                        recycler_view_pickup.setLayoutManager(new LinearLayoutManager(activity));
                                                        recycler_view_pickup.setItemAnimator(new DefaultItemAnimator());
                                                        recycler_view_pickup.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
                                                        recycler_view_pickup.setAdapter(pickUpPointListMapAdapter);

                                                        // Moves the camera to the first point at zoom 18;
                                                        // this parse has no guard of its own, so a bad first
                                                        // coordinate is caught by the outer handler after
                                                        // the list is already shown.
                                                        LatLng temp_latlong = new LatLng(Double.parseDouble(allPickUp.get(0).getLatitude()), Double.parseDouble(allPickUp.get(0).getLongitude()));
                                                        animateCameraToMarker(temp_latlong);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });
                    } else {
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            AppUtils.showToast(getResources().getString(R.string.no_internet),
                                    activity);
                            isFinishing();
                            return;
                        }
                        AppUtils.showToast(getResources().getString(R.string.network_connection_failure),
                                activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    stopAnimLoading();
                }

            }
        });
    }

    /**
     * Looks up the tapped marker's terminal and opens its dialog. Returning true consumes the tap,
     * so the map skips its default info-window and centring behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.d("Marker Clicked", "Marker Clicked here");

        if (markers != null) {

            PickUpTerminalNew pt = markers.get(marker);
            if (pt != null) {
                String time = pt.getOperatedTime();
                // Drops everything from the first dot onward, so "07:30:00.000" becomes
                // "07:30:00"; a time with no dot is used unchanged.
                int ind = time.indexOf(".");
                String final_operated_time;
                if (ind != -1) {
                    final_operated_time = time.substring(0, ind);
                } else {
                    final_operated_time = pt.getOperatedTime();
                }
                showUserDetailsWindow(pt.getId(), pt.getDisplayName(), final_operated_time);

            }

        }

        return true;
    }

    /**
     * Builds a new cancelable dialog on each call; the name goes into the tv_pickup_addrress view
     * and the trimmed time into tv_pickup_time, and the button listener captures id, name and
     * time.
     */
    public void showUserDetailsWindow(String id, String name, String final_operated_time) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pickup_map_details_new);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        RobotoTextView pointAddress = dialog.findViewById(R.id.tv_pickup_name);

        TextView pointTime = dialog.findViewById(R.id.tv_pickup_time);
        RobotoTextView pointImg = dialog.findViewById(R.id.tv_pickup_addrress);
        pointImg.setText(name);

        pointTime.setText(final_operated_time);

        AppCompatButton btnPickmeHere = dialog.findViewById(R.id.btnPickMeHere);
        btnPickmeHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the chosen id and a "name - time" label, such as "Gate A - 07:30:00", in
                // preferences, then returns the same three values as pickup_id, pickup_name and
                // pickup_time extras with RESULT_OK.
                preferenceHelper.putLastBookingReturnPickupPointAPI(id);
                preferenceHelper.putLastBookingPickupPoint(name+" - "+final_operated_time);
                Intent intent = new Intent();
                intent.putExtra("pickup_id", id);
                intent.putExtra("pickup_name", name);
                intent.putExtra("pickup_time", final_operated_time);
                setResult(RESULT_OK, intent);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The context must be an Activity because of the cast. The view is measured and laid out
     * against the display's pixel size, then drawn into an ARGB_8888 bitmap of its measured width
     * and height.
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
     * position indexes allPickUp directly, so the adapter must list the same items in the same
     * order. The camera moves to the item, and a bad coordinate only skips that move; with
     * bookNoww set, the same dialog as a marker tap opens.
     */
    @Override
    public void onNoteClick(int position, boolean bookNoww) {
        if (allPickUp != null && allPickUp.size() > 0) {

            PickUpTerminalNew pt = allPickUp.get(position);
            try{
                LatLng temp_latlong = new LatLng(Double.parseDouble(pt.getLatitude()), Double.parseDouble(pt.getLongitude()));
                animateCameraToMarker(temp_latlong);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
                if (bookNoww){
                    String time = pt.getOperatedTime();
                    int ind = time.indexOf(".");
                    String final_operated_time;
                    if (ind != -1) {
                        final_operated_time = time.substring(0, ind);
                    } else {
                        final_operated_time = pt.getOperatedTime();
                    }
                    showUserDetailsWindow(pt.getId(),pt.getDisplayName(),final_operated_time);
                }

        }
    }

    /**
     * Zoom 18 is much closer than DEFAULT_ZOOM; mMap is already set whenever this runs, because
     * points and the list are only drawn after onMapReady.
     */
    private void animateCameraToMarker(LatLng temp_latlong) {
        CameraUpdate location = CameraUpdateFactory.newLatLngZoom(temp_latlong, 18);
        mMap.animateCamera(location);
    }

    /**
     * Animates the map weight from 55 to 100 and the list weight from 45 to 0 over 800 ms through
     * the wrapper's "weight" property; both animators share a duration and start together.
     */
    private void expandMapAnimation(){
        ObjectAnimator mapAnimation = ObjectAnimator.ofFloat(
                new ViewWeightAnimationWrapper(map_container),
                "weight",
                new float[]{55f, 100f});
        mapAnimation.setDuration(800);

        ObjectAnimator pickUpListAnimation = ObjectAnimator.ofFloat(
                new ViewWeightAnimationWrapper(layoutPickUpList),
                "weight",
                new float[]{45f, 0f});
        pickUpListAnimation.setDuration(800);

        pickUpListAnimation.start();
        mapAnimation.start();
    }

    /**
     * The exact reverse of expandMapAnimation, bringing the weights back to 55 for the map and 45
     * for the list.
     */
    private void contractMapAnimation(){
        ObjectAnimator mapAnimation = ObjectAnimator.ofFloat(
                new ViewWeightAnimationWrapper(map_container),
                "weight",
                new float[]{100f, 55f});
        mapAnimation.setDuration(800);

        ObjectAnimator pickUpListAnimation = ObjectAnimator.ofFloat(
                new ViewWeightAnimationWrapper(layoutPickUpList),
                "weight",
                new float[]{0f, 45f});
        pickUpListAnimation.setDuration(800);
        pickUpListAnimation.start();
        mapAnimation.start();
    }

    /**
     * The state flips as soon as the button is tapped, so consecutive taps alternate between the
     * expand and contract animations.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_full_screen_map){
            if (mMapLayoutState == MAP_LAYOUT_STATE_CONTRACTED) {
                mMapLayoutState = MAP_LAYOUT_STATE_EXPANDED;
                expandMapAnimation();
            } else if (mMapLayoutState == MAP_LAYOUT_STATE_EXPANDED) {
                mMapLayoutState = MAP_LAYOUT_STATE_CONTRACTED;
                contractMapAnimation();
            }
        }
    }


    /**
     * On each broadcast the GPS provider is checked: when it is enabled the GPS dialog is
     * dismissed, and when it is disabled the dialog opens unless one is already showing.
     */
    public BroadcastReceiver GpsChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                removeGpsDialog();

            } else {
                if (isGpsDialogShowing) {
                    return;
                }
                ShowGpsDialog();
            }
        }
    };

    /**
     * The device counts as online when either the mobile or the Wi-Fi network reports connected;
     * otherwise the internet dialog opens once, and isNetDialogShowing blocks duplicates until it
     * is dismissed.
     */
    public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((wifiNetwork != null && wifiNetwork.isConnected()) || (activeNetwork != null && activeNetwork.isConnected())) {
                removeInternetDialog();
            } else {
                if (isNetDialogShowing) {
                    return;
                }
                showInternetDialog();
            }
        }

    };

    /**
     * Redraws the markers, the count and the list from allPickUp with no network call, for the
     * case where onMapReady finds data from an earlier fetch; it follows the same steps as the
     * response path in getPickUpPoints.
     */
    private void loadCachedPickUpPoint() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                markers = new HashMap<>();
                removeMarkers();
                if (allPickUp != null && allPickUp.size() > 0) {
                    for (int i = 0; i < allPickUp.size(); i++) {
                        try {
                            if (allPickUp.get(i).getLatitude() != null && allPickUp.get(i).getLongitude() != null) {

                                LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                View customView = mInflater.inflate(R.layout.custom_marker_layout_pickup, null);
                                TextView numTxt = customView.findViewById(R.id.num_txt);
                                numTxt.setText("" + allPickUp.get(i).getDisplayName());
                                MarkerOptions markerOptions = new MarkerOptions();
                                markerOptions.position(new LatLng(Double.parseDouble(allPickUp.get(i).getLatitude()), Double.parseDouble(allPickUp.get(i).getLongitude())));
                                markerOptions.title(allPickUp.get(i).getDisplayName());
                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(activity, customView)));
                                Marker pickUpMarker = mMap.addMarker(markerOptions);

                                mapMarker.add(pickUpMarker);

                                // adding marker
                                markers.put(pickUpMarker, allPickUp.get(i));
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    if (allPickUp.size() <= 1){
                        tv_total_pickup_point.setText(allPickUp.size() + " PickUp Point Available");
                    } else {
                        tv_total_pickup_point.setText(allPickUp.size() + " PickUp Points Available");
                    }

                    pickUpPointListMapAdapter = new PickUpPointListMapAdapter(allPickUp, activity, MapPickUpServiceReturnActivity.this);
                    recycler_view_pickup.setLayoutManager(new LinearLayoutManager(activity));
                    recycler_view_pickup.setItemAnimator(new DefaultItemAnimator());
                    // The divider is added only when none exists, so repeated cached loads do not
                    // stack dividers.
                    if (recycler_view_pickup.getItemDecorationCount() == 0) {
                        recycler_view_pickup.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
                    }
                    recycler_view_pickup.setAdapter(pickUpPointListMapAdapter);

                    // Guarded on its own, so a malformed first coordinate only skips the camera
                    // move and leaves the markers and list already drawn.
                    try {
                        LatLng temp_latlong = new LatLng(Double.parseDouble(allPickUp.get(0).getLatitude()), Double.parseDouble(allPickUp.get(0).getLongitude()));
                        animateCameraToMarker(temp_latlong);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }




}
