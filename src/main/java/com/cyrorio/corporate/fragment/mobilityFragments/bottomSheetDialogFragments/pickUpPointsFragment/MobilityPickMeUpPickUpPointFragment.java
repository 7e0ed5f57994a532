/*
 * Shows a bottom sheet with a Google map of pick-up points and hands the chosen point back to the
 * fragment that opened it. The caller supplies a shared GoogleApiClient and the point list through
 * the constructor, and a MobilityTripModel under the "mobilityTripModel" argument. Each resume
 * reads that model and, 500 ms later, connects the client. onConnected places a SupportMapFragment
 * in the map container, and onMapReady passes the map, the binding and this fragment to
 * MobilityPickMeUpLoaders, whose selection callback writes the chosen point into the trip model.
 * The done button reads the point back from the model and delivers it through the target
 * fragment's onActivityResult, while a connectivity receiver shows a blocking dialog whenever the
 * device goes offline.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.pickUpPointsFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.PickUpPointListMapAdapter;
import com.cyrorio.corporate.databinding.MobilityPickUpBottomSheetDialogBinding;
import com.cyrorio.corporate.interfaces.mobility.SelectPickUpPointsInterface;
import com.cyrorio.corporate.methodLoaders.pickMeUpLoaders.PickMeUpLoaders;
import com.cyrorio.corporate.methodLoaders.pickMeUpLoaders.mobilityPickMeUpLoaders.MobilityPickMeUpLoaders;
import com.cyrorio.corporate.models.PickUpTerminalNew;
import com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, selection listener, map-ready callback, client connection
 * callbacks and location listener, so every callback lands on this one instance and works on the
 * same fields.
 */
public class MobilityPickMeUpPickUpPointFragment extends BottomSheetDialogFragment implements View.OnClickListener, SelectPickUpPointsInterface,
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, GoogleMap.OnMarkerClickListener {
    private static final String TAG = MobilityPickMeUpPickUpPointFragment.class.getSimpleName();
    static private final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * The fastest interval is derived from the normal one: 10000 / 2 = 5000 ms.
     */
    static private final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private LatLng mDefaultLocation = new LatLng(8.991224, 7.397564);
    private static final int DEFAULT_ZOOM = 8;
    private Intent intent;
    private AppCompatActivity appCompatActivity;
    public static final String IS_ARRIVAL = "trip_type";
    private boolean isDataRecieved = false;
    /**
     * Set once the connectivity receiver is registered, so onDestroy unregisters only a receiver
     * that was registered; unregistering an unknown receiver throws IllegalArgumentException.
     */
    private boolean isRecieverRegistered = false;
    /**
     * Chooses which group of MobilityTripModel fields the selection callback writes and the done
     * button reads: the return-trip fields when true, the outbound ones when false.
     */
    private boolean isReturnTripPickUp = false;

    List<PickUpPointsModel> mItems;

    private LinearLayout llUseMapPoint;

    private TextView tv_total_pickup_point;
    /**
     * These two flags stop repeated broadcasts from stacking a second copy of a dialog that is
     * already on screen.
     */
    private boolean isNetDialogShowing = false;
    private boolean isGpsDialogShowing = false;
    private AlertDialog internetDialog;
    private AlertDialog gpsAlertDialog;

    private SupportMapFragment mapFragment;
    private FragmentManager fm;
    private MobilityPickUpBottomSheetDialogBinding binding;
    private PickMeUpLoaders pickMeUpLoaders;
    private MobilityTripModel mobilityTripModel;

    private HashMap<Marker, PickUpTerminalNew> markers;

    private PickUpPointListMapAdapter pickUpPointListMapAdapter;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    private Location mCurrentLocation;
    private LocationManager manager;

    private MobilityPickMeUpLoaders mobilityPickMeUpLoaders;
    private GoogleMap mMap;

    private LinearLayout layoutPickUpList;

    private AppCompatImageView cancelImageView;

    private RequestQueue requestQueue;

    private RecyclerView recyclerView, recycler_view_pickup;

    private ImageView btn_full_screen_map;

    private ArrayList<PickUpTerminalNew> pick_up_terminals;
    private BottomSheetBehavior<ConstraintLayout> sheetBehavior;

    private AlertDialog locationAlertDialog;

    private RelativeLayout map_container;

    private ProgressBar pBar;

    private boolean mLocationPermissionGranted;

    private ArrayList<Marker> mapMarker = new ArrayList<>();

    private static final int MAP_LAYOUT_STATE_CONTRACTED = 0;
    private static final int MAP_LAYOUT_STATE_EXPANDED = 1;

    /**
     * Starts at 0, the MAP_LAYOUT_STATE_CONTRACTED value.
     */
    private int mMapLayoutState = 0;

    private ArrayList<PickUpTerminalNew> allPickUp = new ArrayList<>();

    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    // Keys for storing activity state.
    private static final String KEY_CAMERA_POSITION = "camera_position";
    private static final String KEY_LOCATION = "location";

    private CameraPosition mCameraPosition;

    private PreferenceHelper preferenceHelper;

    /**
     * Posts run on the UI thread; onPause clears every pending message on it with
     * removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * On each broadcast it asks LocationManager whether the GPS provider is on, removes the GPS
     * dialog if it is, and otherwise shows the dialog unless one is already up.
     */
    public BroadcastReceiver GpsChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                removeGpsDialog();
            } else {

                if (isGpsDialogShowing) return;
                ShowGpsDialog();
            }
        }
    };

    /**
     * The client is shared, not owned: this fragment registers and unregisters its own callbacks
     * on it but never disconnects it. The items are handed unchanged to the loaders in onMapReady.
     */
    public MobilityPickMeUpPickUpPointFragment(GoogleApiClient mGoogleApiClient, List<PickUpPointsModel> items) {
        this.mGoogleApiClient = mGoogleApiClient;
        this.mItems = items;
    }

    /**
     * Android re-creates a shown sheet through this constructor (after a rotation or a process
     * restore), without the client and the points.
     */
    public MobilityPickMeUpPickUpPointFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener runs once the dialog is shown and its behavior exists; fitToContents plus
        // STATE_EXPANDED opens the sheet at full content height instead of at peek height.
        dialog.setOnShowListener((DialogInterface dialogInterface) -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            BottomSheetBehavior<FrameLayout> behavior = d.getBehavior();
            behavior.setFitToContents(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        // With a transparent window background, only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException. The
        // stored reference later registers receivers and builds dialogs and loaders.
        this.appCompatActivity = (AppCompatActivity) getActivity();

        // attachToRoot is false because the dialog attaches the returned root view itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.mobility_pick_up_bottom_sheet_dialog, container, false);

        binding.pickUpPointsCloseImage.setOnClickListener(this);
        binding.pickUpPointDoneButton.setOnClickListener(this);

        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);

        // A new view starts with an empty marker list.
        mapMarker = new ArrayList<>();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String method = bundle.getString("state");
            // The boolean under the "trip_type" key defaults to false, which means the outbound
            // pick-up is being chosen.
            isReturnTripPickUp = getArguments().getBoolean(IS_ARRIVAL, false);
            if (method != null && !method.isEmpty()) {

            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // A sheet Android re-created has neither the client nor the points to show, so it closes.
        if (mGoogleApiClient == null) {
            dismiss();
            return;
        }

        // Registered on every resume; the only matching unregister is in onDestroy.
        appCompatActivity.registerReceiver(internetConnectionReciever,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        isRecieverRegistered = true;

        // The arguments must be non-null and hold this model, because onClick and
        // onPickUpPointsSelected dereference it. The field is reassigned from the arguments on
        // each resume.
        mobilityTripModel = this.getArguments().getParcelable("mobilityTripModel");

        // Callbacks are registered before connect() so that onConnected reaches this fragment.
        // They are registered again on every resume and removed in onPause, so a paused sheet gets
        // no callbacks from the shared client. The work runs 500 ms later rather than directly;
        // onPause cancels it when it has not run yet.
        handler.postDelayed(() -> {
            mGoogleApiClient.registerConnectionCallbacks(this);
            mGoogleApiClient.registerConnectionFailedListener(this);
            mGoogleApiClient.connect();
        }, 500L);


    }

    /**
     * Only a dialog that is still showing is dismissed, and only then are the flag and reference
     * reset.
     */
    private void removeInternetDialog() {
        if (internetDialog != null) {
            if (internetDialog.isShowing()) {
                internetDialog.dismiss();
                isNetDialogShowing = false;
                internetDialog = null;
            }
        }
    }

    public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            //check network type
            NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Offline means Wi-Fi is down and mobile data is either absent (a null NetworkInfo, as
            // on devices without cellular) or down. For example, with Wi-Fi off and mobile
            // connected, the else branch runs and any internet dialog is removed.
            if (!wifiNetInfo.isConnected() && (mobNetInfo == null || !mobNetInfo.isConnected())) {
                //WIFI and 3G/4G not enabled
                if (isNetDialogShowing) return;
                showInternetDialog();

            } else {
                //WIFI or 3G/4G Enabled
                removeInternetDialog();
            }
        }
    };

    /**
     * The flag is set before the dialog is built, so a broadcast arriving meanwhile returns early.
     * setCancelable(false) forces the user to press one of the buttons.
     */
    private void ShowGpsDialog() {
        isGpsDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_no_gps))
                .setMessage(getString(R.string.dialog_no_gps_messgae))
                .setPositiveButton(getString(R.string.dialog_enable_gps), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system location settings and drops the dialog; if GPS is still
                        // off afterwards, the next GPS broadcast shows it again.
                        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(settingsIntent);
                        removeGpsDialog();
                    }
                })
                .setNegativeButton(getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exit removes the dialog and closes the whole sheet.
                        removeGpsDialog();
                        dismiss();
                    }
                });
        gpsAlertDialog = builder.create();
        gpsAlertDialog.show();
    }

    private void removeGpsDialog() {
        if (gpsAlertDialog != null) {
            if (gpsAlertDialog.isShowing()) {
                gpsAlertDialog.dismiss();
                isGpsDialogShowing = false;
                gpsAlertDialog = null;
            }
        }
    }

    private void showInternetDialog() {
        // Same pattern as the GPS dialog: the flag is set first and the dialog cannot be cancelled
        // by tapping outside.
        isNetDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_no_internet))
                .setMessage(getString(R.string.dialog_no_inter_message))
                .setPositiveButton(getString(R.string.dialog_enable_3g), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button opens the general settings screen, and the neutral
                        // button opens the Wi-Fi settings screen directly.
                        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(settingsIntent);
                        removeInternetDialog();
                    }
                })
                .setNeutralButton(getString(R.string.dialog_enable_wifi), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        removeInternetDialog();
                    }
                })
                .setNegativeButton(getString(R.string.dialog_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exit removes the dialog and closes the whole sheet.
                        removeInternetDialog();
                        dismiss();
                    }
                });
        internetDialog = builder.create();
        internetDialog.show();
    }

    @Override
    public int getTheme() {
        return super.getTheme();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the delayed connect from onResume if it has not run yet, so a sheet paused
        // within 500 ms does not connect the client.
        handler.removeCallbacksAndMessages(null);
        try {
            // FusedLocationApi requires a connected client, so updates are removed only when it is
            // connected.
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            // Unregistering lets the shared client stop calling back into a paused sheet; onResume
            // registers again.
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.unregisterConnectionFailedListener(this);

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(TAG, "Error onPause of PickUp Points Fragments: " + e.getMessage());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The camera position and last location are written under the KEY_ constants only when a
        // map exists, and the superclass state is saved inside that same branch.
        if (mMap != null) {
            outState.putParcelable(KEY_CAMERA_POSITION, mMap.getCameraPosition());
            outState.putParcelable(KEY_LOCATION, mCurrentLocation);
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Only logs the error code to Crashlytics and logcat, with no retry; the map is then never
     * created, and the loading indicator stays visible because only onMapReady hides it.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        FirebaseCrashlytics.getInstance().log(TAG + " Play services connection failed: ConnectionResult.getErrorCode() =  " + connectionResult.getErrorCode());
        Log.d(TAG, "Play services connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Logs only; the map and loaders stay as they are.
        Log.d(TAG, "Play services connection suspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        // The latest fix is kept only to be written out in onSaveInstanceState.
        mCurrentLocation = location;
    }

    private void updateLocationUI() {
        // Nothing can be drawn before onMapReady has stored the map.
        if (mMap == null) {
            return;
        }

        // setMyLocationEnabled throws SecurityException without the location permission, so the
        // flag gates it; when it is false, the stored fix is discarded as well.
        if (mLocationPermissionGranted) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
        } else {
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            mCurrentLocation = null;
        }

        // The camera moves to the outbound pick-up coordinates from the trip model, keeping its
        // current zoom.
        double longitude = mobilityTripModel.getPickUpLongitude();
        double latitude = mobilityTripModel.getPickUpLatitude();
        Log.e(TAG, "updateLocationUI: longitude: " + longitude);
        Log.e(TAG, "updateLocationUI: latitude: " + latitude);
        mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The indicator is hidden as soon as the map exists, before the points are prepared.
        binding.mobilityPickMeUpAvLoadingIndicatorView.setVisibility(View.GONE);
        // The loaders get the binding, the map and this fragment as the selection interface, so
        // picking a point in them calls onPickUpPointsSelected.
        mobilityPickMeUpLoaders = new MobilityPickMeUpLoaders.Builder(appCompatActivity)
                .fromMobilityPickUpBottomSheetDialogBinding(binding)
                .fromGoogleMaps(mMap)
                .selectPickUpInterface(this).build();
        // The list passed to the constructor is drawn here; a re-created sheet never gets this
        // far, because onResume dismisses it.
        mobilityPickMeUpLoaders.preparePickUpPoints(mItems);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // One unregister matches the registration made on resume.
        if (isRecieverRegistered) {
            appCompatActivity.unregisterReceiver(internetConnectionReciever);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The loaders exist only after onMapReady, so a sheet closed before its map loaded skips
        // this cleanup.
        if (mobilityPickMeUpLoaders != null) mobilityPickMeUpLoaders.clearDisposables();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pick_up_points_close_image:
                dismiss();
                break;
            case R.id.pick_up_point_done_button:
                // The outbound pick-up fields are read first, and the return-trip fields replace
                // them below when isReturnTripPickUp is set.
                long pickUpPointsID = mobilityTripModel.getPickupPointID();
                int routeID = mobilityTripModel.getRouteID();
                String pickUpPointName = mobilityTripModel.getPickUpPointName();
                double longitude = mobilityTripModel.getPickUpLongitude();
                double latitude = mobilityTripModel.getPickUpLatitude();
                double time = mobilityTripModel.getPickUpLatitude();

                if (isReturnTripPickUp) {
                    pickUpPointsID = mobilityTripModel.getReturnPickUpID();
                    routeID = mobilityTripModel.getReturnRouteID();
                    pickUpPointName = mobilityTripModel.getReturnPickUpPointName();
                    longitude = mobilityTripModel.getReturnPickUpLongitude();
                    latitude = mobilityTripModel.getReturnPickUpLatitude();
                }

                Log.e(TAG, "pickUpPointsID: " + pickUpPointsID);
                Log.e(TAG, "routeID: " + routeID);
                Log.e(TAG, "pickUpPointName: " + pickUpPointName);
                Log.e(TAG, "longitude: " + longitude);
                Log.e(TAG, "latitude: " + latitude);

                // An ID of 0 is treated as no point chosen, and the sheet just closes. For
                // example, a return trip whose getReturnPickUpID() is still 0 sends no result.
                if (pickUpPointsID != 0) {
                    intent = new Intent();
                    intent.putExtra("pickUpPointsID", pickUpPointsID);
                    intent.putExtra("routeID", routeID);
                    intent.putExtra("pickUpPointName", pickUpPointName);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("time", latitude);
                    // The result is sent by calling the target fragment's onActivityResult
                    // directly with RESULT_OK. The caller must have set a target fragment, because
                    // getTargetFragment() is dereferenced.
                    dismiss();
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                } else {
                    dismiss();
                }
                break;

        }
    }

    @Override
    public void onPickUpPointsSelected(PickUpPointsModel pickUpPointsModel) {
        Log.e(TAG, "pickUpPointsID: " + pickUpPointsModel.getPickupPointId());
        Log.e(TAG, "routeID: " + pickUpPointsModel.getRouteId());
        Log.e(TAG, "pickUpPointName: " + pickUpPointsModel.getPickupPointName());
        Log.e(TAG, "longitude: " + pickUpPointsModel.getLongitude());
        Log.e(TAG, "latitude: " + pickUpPointsModel.getLatitude());

        // The chosen point overwrites either the return-trip or the outbound fields of the shared
        // trip model, and the done button later reads them back.
        if (isReturnTripPickUp) {
            // Coordinates come in as strings; parseDouble throws NumberFormatException on
            // non-numeric text and NullPointerException on null.
            mobilityTripModel.setReturnPickUpLongitude(Double.parseDouble(pickUpPointsModel.getLongitude()));
            mobilityTripModel.setReturnPickUpLatitude(Double.parseDouble(pickUpPointsModel.getLatitude()));
            // The return ID is narrowed from long to int with a cast, while the outbound ID below
            // keeps the long value.
            mobilityTripModel.setReturnPickUpID((int) pickUpPointsModel.getPickupPointId());
            mobilityTripModel.setReturnPickUpPointName(pickUpPointsModel.getPickupPointName());
        } else {
            mobilityTripModel.setPickUpLongitude(Double.parseDouble(pickUpPointsModel.getLongitude()));
            mobilityTripModel.setPickUpLatitude(Double.parseDouble(pickUpPointsModel.getLatitude()));
            mobilityTripModel.setPickupPointID(pickUpPointsModel.getPickupPointId());
            mobilityTripModel.setPickUpPointName(pickUpPointsModel.getPickupPointName());
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The child fragment manager places the map inside this sheet, so the map is removed along
        // with it.
        fm = getChildFragmentManager();
        mapFragment = SupportMapFragment.newInstance();
        // replace keeps a single map fragment in the container even when onConnected runs again
        // after a later resume. getMapAsync then calls onMapReady on the main thread once the map
        // is ready.
        fm.beginTransaction().replace(R.id.mapContainer, mapFragment).commit();
        mapFragment.getMapAsync(this);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the default Maps behavior for a tapped marker: the camera centers
        // on it and its info window opens.
        return false;
    }
}
