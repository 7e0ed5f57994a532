/*
 * Shows a map that follows one bus and a card about its captain, filled from values kept in
 * PreferenceHelper. While the fragment is resumed, a Timer polls the server every
 * LOCATION_SCHEDULE ms for the vehicle's position (service code 22), with one request in flight at
 * a time. Each reply moves a driver marker and, when a marker for the user's spot exists, asks for
 * directions (code 13) so the marker can show the trip time. Every Volley request in this class
 * reports back through onTaskCompleted, switched on its service code, or through onErrorResponse.
 * The map arrives later through onMapReady, so each drawing step first checks that map is not
 * null.
 */
package com.cyrorio.corporate.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.models.Driver;
import com.cyrorio.corporate.models.PickUpTerminal;
import com.cyrorio.corporate.models.Route;
import com.cyrorio.corporate.models.Step;
import com.cyrorio.corporate.parse.AsyncTaskCompleteListener;
import com.cyrorio.corporate.parse.ParseContent;
import com.cyrorio.corporate.parse.VolleyHttpRequest;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.LocationHelper;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves as its own map-ready, marker-click, Volley success and Volley error
 * listener. Each request passes this as both listeners, and the service code given to
 * VolleyHttpRequest selects the branch in onTaskCompleted that handles the reply.
 */
@SuppressWarnings("deprecation")
public class TrackBusMapFragment extends Fragment implements SeekBar.OnSeekBarChangeListener,
        AdapterView.OnItemClickListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        AsyncTaskCompleteListener, Response.ErrorListener {
    /**
     * Static, so every instance shares it. The camera listener reads it on each non-zoom camera
     * change and then sets it back to false, so a true value suppresses recording the camera
     * target for one change only.
     */
    public static boolean isMapTouched;

    // Pickup terminal markers mapped to their terminals.
    HashMap<Marker, PickUpTerminal> markers;

    // Milliseconds variable
    private final int LOCATION_SCHEDULE = 5000;
    // for speech
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Created in onActivityCreated. The code 13 branch uses it to pull the duration text out of a
     * directions reply.
     */
    private ParseContent pContent;
    private int value;
    private LocationHelper locHelper;
    private String strAddress = null;
    private String et_Google_Address = null;
    private AutoCompleteTextView etSource;
    private Marker markerSource;
    /**
     * Read by boundLatLang, where its presence selects the widest of the three camera-fitting
     * cases.
     */
    private Marker markerDestination;
    /**
     * Null until onMapReady hands over the map, and set back to null in onDestroyView. Drawing
     * methods check it so that late replies do nothing.
     */
    private GoogleMap map;
    private ImageButton btnMyLocation;
    private GridView listViewType;
    private LatLng destLatLng;
    private String strDistance;
    private Location myLocation;
    private Polyline polyLine;
    private PreferenceHelper preferenceHelper;
    private Address address;
    private LinearLayout layoutDestination;
    /**
     * Last camera target recorded by the camera listener, taken only from changes that were
     * neither a zoom change nor flagged by isMapTouched.
     */
    private LatLng curretLatLng;
    private Location loc;
    private AutoCompleteTextView etHomeAddress;
    private AutoCompleteTextView etWorkAddress;
    private Button btnSendRequestDesti;
    private LinearLayout layoutHomeText;
    private LinearLayout layoutHomeEdit;
    private LinearLayout layoutWorkText;
    private LinearLayout layoutWorkEdit;
    private ImageButton spchBtn;
    private Bundle mBundle;
    private MapView mMapView;
    private View view;
    private AutoCompleteTextView etPopupDestination;
    private LinearLayout linearPointer;
    private LinearLayout linearPointer2;
    private TextView tvHomeAddress;
    private TextView tvWorkAddress;
    private HashMap<Integer, Marker> nearDriverMarker;
    private PolylineOptions lineOptions;
    private PolylineOptions lineOptionsDest;
    /**
     * Created on each resume and cancelled and cleared on pause, so one polling timer runs per
     * resumed period.
     */
    private Timer timerDriverLocation;
    private Timer timerProvidersLocation;
    private LatLng myLatLng;
    /**
     * Created by the first position reply. Later replies slide it to the new spot with
     * animateMarker instead of recreating it.
     */
    private Marker markerDriver;
    /**
     * Built from markerLayout by setMarker. It is also the destination end for the directions
     * request made on every driver update.
     */
    private Marker myMarker;
    private Bitmap cabIconBitmap;
    private Bitmap profilePicBitmap;
    private int start;
    private Route routeDest;
    private Integer selectedDriver;
    private RadioButton selectedRd;
    private SlidingDrawer drawer;
    private Driver driver;
    private ValueAnimator anim;
    private TextView tvEstimatedTime;
    private TextView tvDurationUnit;
    private LinearLayout layoutMarker;
    /**
     * The inflated marker view is kept so the code 13 branch can change its texts and render it
     * again into the marker icon.
     */
    private View markerLayout;
    private String estimatedTimeTxt;
    /**
     * Gate shared by the timer thread and the reply handler. It is cleared when a request leaves
     * and set again when a code 22 reply arrives.
     */
    private boolean isContinueDriverRequest;
    private boolean isContinueRequest;
    private int paymentMode;
    private TextView tvRateCard;
    private TextView tvGetFareEst;
    private TextView tvTotalFare;
    private LinearLayout layoutCardDetails;
    private ImageView ivCash;
    private ImageView ivCredit;
    private ImageView ivCard;
    private int is_skip = 0;
    // for payment popup
    private Dialog quoteDialog;
    private LinearLayout layoutFareQuote;
    private TextView txtTotalFareQuate;
    private String profileImageFilePath;
    private String profileImageData;
    private ArrayAdapter<String> nearByAd;
    private EditText etRefCode;
    private RequestQueue requestQueue;
    // for timer
    private Timer timer;
    private Polyline polyLineDest;
    /**
     * drawTrip appends to points and initPreviousDrawPath empties it, so it must be non-null
     * before either runs. pointsDest is rebuilt from scratch for each route reply.
     */
    private ArrayList<LatLng> points, pointsDest;
    private boolean isSource;
    private boolean isAddDestination;
    private boolean isTripStarted = false;
    private boolean isContinueStatusRequest;
    /**
     * Replaced by the background parser in the code 9 branch, then read on the UI thread to place
     * terminal markers.
     */
    ArrayList<PickUpTerminal> pick_up_terminals;
    private LinearLayout llServiceText;
    private View layoutRgService;
    private RelativeLayout layoutDuration;
    private TextView tvMinFare;
    private TextView tvETA;
    private FrameLayout mapFrameLayout;
    private TextView tvNo;
    private ProgressBar pBar;
    private ListView nearByList;
    private ListView nearByListRequest;
    private TextView tvLblMinFare;
    private ProgressBar pbMinFare;
    private ProgressBar pbNearby;
    private Dialog destinationDialog;
    private LinearLayout ll_Call_Driver;
    private RobotoTextView captain_name;
    private ImageView captain_image;
    private RobotoTextView bus_avaliable_seat;
    private RobotoTextView bus_depart_time;
    private LinearLayout llErrorMsg;
    private AQuery aQuery;
    private ImageOptions imageOptions;
    private MaterialDesignIconsTextView checkbox_pickup;
    private LinearLayout checkbox_pickup_ll;
    // for popup
    private Dialog dialog;
    private Dialog OTPDialog;
    /**
     * Starts at -1, is reset to 0 in onCreateView, and is later overwritten by onItemClick(int).
     */
    private int selectedPostion = -1;
    private Dialog rateCardDialog;
    private boolean isLocationFound;
    private boolean isGettingVehicalType = true;
    /**
     * Zoom level used by the three-argument animateCameraToMarker.
     */
    private static final int DEFAULT_ZOOM = 15;
    private static final int REQUEST_CODE = 1;
    private BroadcastReceiver mReceiver;
    // popup
    private View layoutBubble;

    /**
     * The value -1 means no camera change has been seen yet. The first change stores its zoom
     * without being treated as a zoom change.
     */
    private float currentZoom = -1;
    private boolean isDestinationAdded;
    private Dialog referralDialog;
    private int pointer;
    private TextView tvMaxSize;
    private final int DRAW_TIME = 5000;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or process restart.
     */
    public TrackBusMapFragment() {

    }

    /**
     * Returns a fragment with no arguments bundle. All of its data comes from PreferenceHelper at
     * view creation.
     */
    public static TrackBusMapFragment newInstance() {
        return new TrackBusMapFragment();
    }

    /**
     * Sets up objects that live for the whole fragment. The request queue made here is stopped in
     * onDestroy, and the image options are applied each time the captain picture is loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the saved state so it is still reachable after onCreate returns.
        mBundle = savedInstanceState;
        requestQueue = Volley.newRequestQueue(getActivity());
        // Needed by onCreateView, which runs before onActivityCreated
        preferenceHelper = PreferenceHelper.getInstance(getActivity());
        aQuery = new AQuery(getActivity());
        imageOptions = new ImageOptions();
        // The captain picture is cached both in memory and on disk, so showing the card again
        // avoids a fresh download.
        imageOptions.memCache = true;
        imageOptions.fileCache = true;

        // The image is decoded scaled toward a 200 px target width, and the mipmap fallback is
        // shown if loading fails.
        imageOptions.targetWidth = 200;
        imageOptions.fallback = R.mipmap.captain_demo;
    }

    /**
     * Inflates the layout, starts the asynchronous map lookup and fills the captain card. The card
     * text is read from preferences once, so later preference changes appear only when the view is
     * created again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_map_track_bus, container, false);
        // Any failure from MapsInitializer is swallowed so that the layout is still returned and
        // the card still shows.
        try {
            MapsInitializer.initialize(getActivity());
        } catch (Exception e1) {
        }
        isLocationFound = false;
        LayoutInflater inflate = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        selectedPostion = 0;
        // mapMarker must exist before a code 9 reply calls removeMarkers, which iterates over it.
        mapMarker = new ArrayList<Marker>();
        // Asks for the map asynchronously. Until onMapReady runs, map stays null and the drawing
        // methods return without doing anything.
        setUpMapIfNeeded();

        ll_Call_Driver = (LinearLayout) view.findViewById(R.id.ll_Call_Driver);
        captain_name = (RobotoTextView) view.findViewById(R.id.captain_name);
        captain_image = (ImageView) view.findViewById(R.id.captain_image);
        bus_avaliable_seat = (RobotoTextView) view.findViewById(R.id.bus_avaliable_seat);
        bus_depart_time = (RobotoTextView) view.findViewById(R.id.bus_depart_time);
        // Tapping the call row reads the captain number at click time rather than at view
        // creation, so a number stored later is still used.
        ll_Call_Driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trackBusCaptainNumber = preferenceHelper.getTrackBusCaptainNumber();
                // ACTION_DIAL opens the dialer with the number and needs no permission; with no stored
                // number only a toast is shown.
                if(trackBusCaptainNumber != null && !TextUtils.isEmpty(trackBusCaptainNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + trackBusCaptainNumber));
                    startActivity(intent);
                } else {
                    AppUtils.showToast("Not available currently", getActivity());
                }
            }
        });
        // With no stored name, the card falls back to the fixed label.
        if(preferenceHelper.getTrackBusCaptainName() != null && !TextUtils.isEmpty(preferenceHelper.getTrackBusCaptainName())){
            captain_name.setText(preferenceHelper.getTrackBusCaptainName());
        } else {
            captain_name.setText("Captain Name");
        }
        // Joins the vehicle id and seat with a middle dot, so vehicle V7 and seat 3 give "V7  ·
        // Seat 3".
        bus_avaliable_seat.setText(preferenceHelper.getTrackBusVehicleId() + "  \u00b7  Seat " + preferenceHelper.getTrackBusSeatNumber());
        // The departure part is appended only when it is non-empty: route R1 with time 08:30 shows
        // "R1  ·  08:30", and with no time just "R1".
        bus_depart_time.setText(preferenceHelper.getTrackBusRouteName() + (TextUtils.isEmpty(preferenceHelper.getTrackBusDepartureTime()) ? "" : "  \u00b7  " + preferenceHelper.getTrackBusDepartureTime()));
        if(preferenceHelper.getTrackBusCaptainImage() != null && !TextUtils.isEmpty(preferenceHelper.getTrackBusCaptainImage())) {
            // AQuery finds the view by the same id as captain_image and loads the URL into it with
            // the cached, scaled options.
            aQuery.id(R.id.captain_image).image(preferenceHelper.getTrackBusCaptainImage() , imageOptions);
        } else {
            captain_image.setImageResource(R.mipmap.captain_demo);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreate. Replies that use it (code 13) come only after the
        // map and markers exist.
        pContent = new ParseContent(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the stop in onPause. Each resume builds a fresh timer after the previous one
        // has been cancelled.
        startUpdateDriverLocation();
    }

    @Override
    public void onPause() {
        // Stops polling before the fragment pauses, so no new location request goes out while it
        // is hidden.
        stopUpdateDriverLoaction();
        super.onPause();
    }

    /**
     * <ul>
     * <li> Function to check, map is created or not</li>
     * </ul>
     */
    private void setUpMapIfNeeded() {
        // Skips the lookup once a map is held. Otherwise getMapAsync leads to onMapReady, which
        // assigns map.
        if (map == null) {
            SupportMapFragment mapFrag = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            if (mapFrag != null) {
                mapFrag.getMapAsync(this);
                Log.i("SupportMapFragment", "SupportMapFragment is not null " + "SetUpMapIfNeeded");
            } else {
                Log.i("SupportMapFragment", "SupportMapFragment is Null " + "SetUpMapIfNeeded");
            }
        }
    }
    /**
     * <ul>
     * <li>Below method # "getPickUpTerminalDetails()" is used to request the list
     * of pickup terminals from the server</li>
     * </ul>
     */
    private void getPickUpTerminalDetails(){
        // Sends a GET with the stored ref code as the id parameter and service code 9. The reply
        // lands in the code 9 branch, which places the terminal markers.
        HashMap<String, String> map_req = new HashMap<String, String>();
        map_req.put("url", "http://client.transitops.example/getrequestlocation?id="+
        PreferenceHelper.getInstance(getActivity()).getTrackBusRefCode()+"&");
        VolleyHttpRequest jsObjRequest = new VolleyHttpRequest(
                Request.Method.GET, map_req,
                9,
                TrackBusMapFragment.this, TrackBusMapFragment.this);
        requestQueue.add(jsObjRequest);
    }

    /**
     * <ul>
     * <li> Get the location of the tracked bus by its vehicle id </li>
     * <li> Service code - 22 </li>
     * </ul>
     */
    private void getDriverLocation() {
        // Called from the timer task. It appends the stored vehicle id to the base URL from
        // EnvProps and sends a GET with service code 22, whose reply moves the driver marker.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", EnvProps.Companion.getResource().getBaseURL()+"client/Passenger/PassengerTrackBuss?vehicleId=" +
                preferenceHelper.getTrackBusVehicleId());
        VolleyHttpRequest request = new VolleyHttpRequest(Request.Method.GET, map, 22,
                TrackBusMapFragment.this, TrackBusMapFragment.this);
        requestQueue.add(request);

    }
    /**
     * <ul>
     * <li> Function to mark current location on google map </li>
     * </ul>
     */
    private void setMarker(LatLng location) {
        // Nothing is drawn before the map is ready or while the fragment is not visible. The
        // position is dropped in that case rather than kept for later.
        if (location == null || map == null || !isVisible()) {
            return;
        }
        // The first call inflates the custom layout and turns it into a bitmap icon. Later calls
        // only move the existing marker.
        if (myMarker == null) {
            LayoutInflater mInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            markerLayout = mInflater.inflate(R.layout.custom_marker_layout, null);
            tvEstimatedTime = (TextView) markerLayout.findViewById(R.id.num_txt);
            tvEstimatedTime = (TextView) markerLayout.findViewById(R.id.num_txt);
            tvDurationUnit = (TextView) markerLayout.findViewById(R.id.tvDurationUnit);
            pBar = (ProgressBar) markerLayout.findViewById(R.id.pBar);
            MarkerOptions options = new MarkerOptions();
            options.position(location);
            // The icon is a snapshot of the view. Text later set on tvEstimatedTime shows only
            // once the icon is rendered and set again, as the code 13 branch does.
            Bitmap icon = AppUtils.createDrawableFromView(getActivity(), markerLayout);
            options.icon(BitmapDescriptorFactory.fromBitmap(icon));
            options.title(getString(R.string.pick_up_terminal));
            myMarker = map.addMarker(options);
        } else {
            myMarker.setPosition(location);
        }

    }

    /**
     * <ul>
     * <li> This method draws the route path between the markers</li>
     * </ul>
     *
     * @param latLngSource      : source location
     * @param latLngDestination : destination location
     */
    private void drawPath(LatLng latLngSource, LatLng latLngDestination) {
        // A destination latitude of exactly 0 counts as not set, so no route is requested for it.
        if (latLngSource == null || latLngDestination == null || latLngDestination.latitude == 0)
            return;

        // The camera is fitted to the current markers before the route request, and again in the
        // code 15 branch once the line is drawn.
        boundLatLang();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url",
                "http://maps.googleapis.com/maps/api/directions/json?" + "origin=" + latLngSource.latitude + ","
                        + latLngSource.longitude + "&" + "destination=" + latLngDestination.latitude + ","
                        + latLngDestination.longitude + "&" + "sensor=false");
        // The code 15 reply is handled in onTaskCompleted, which replaces any earlier destination
        // polyline.
        VolleyHttpRequest jsObjRequest = new VolleyHttpRequest(Request.Method.GET, map, 15,
                this, this);
        requestQueue.add(jsObjRequest);

    }

    /**
     * <ul>
     * <li> This fucntion basically sets the zoom level of the map according to the driver and user 
     * when both driver and user are mentoined on the map </li>
     * </ul>
     */
    private void boundLatLang() {

        // The toast appears whenever no driver marker exists yet, but the method still goes on and
        // may fit the camera to the other markers.
        if (markerDriver == null) {
            AppUtils.showToast("DriverMarker is null", getActivity());
        }

        try {
            // Cases are tried from most markers to fewest: user, driver and destination with 50 px
            // padding, user and driver with 100 px, or the driver alone.
            if (myMarker != null && markerDriver != null && markerDestination != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                // the include method will calculate the min and max bound.
                builder.include(
                        new LatLng(myMarker.getPosition().latitude, myMarker.getPosition().longitude));
                builder.include(new LatLng(markerDriver.getPosition().latitude,
                        markerDriver.getPosition().longitude));
                builder.include(new LatLng(markerDestination.getPosition().latitude,
                        markerDestination.getPosition().longitude));

                // newLatLngBounds can throw if the map has not been laid out yet. The surrounding
                // catch then leaves the camera where it is.
                LatLngBounds bounds = builder.build();

                int padding = 50; // offset from edges of the map in pixels
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

                map.animateCamera(cu);

            } else if (myMarker != null && markerDriver != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                // the include method will calculate the min and max bound.
                builder.include(
                        new LatLng(myMarker.getPosition().latitude, myMarker.getPosition().longitude));
                builder.include(new LatLng(markerDriver.getPosition().latitude,
                        markerDriver.getPosition().longitude));
                LatLngBounds bounds = builder.build();

                int padding = 100; // offset from edges of the map in pixels
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                map.animateCamera(cu); // when both my location and driver

            } else if (markerDriver != null) {

                // With one point the bounds have no extent, so the camera centres on the driver.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                // the include method will calculate the min and max bound.
                builder.include(new LatLng(markerDriver.getPosition().latitude,
                        markerDriver.getPosition().longitude));

                LatLngBounds bounds = builder.build();

                int padding = 100; // offset from edges of the map in pixels
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

                map.animateCamera(cu); // only the driver

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * <ul>
     * <li> Function to set the driver location marker </li>
     * </ul>
     */
    private void setDriverMarker(LatLng location, double rotation) {
        // Same visibility guard as setMarker, so a position that arrives while hidden is dropped
        // until the next poll.
        if (location == null || map == null || !isVisible()) {
            return;
        }
        if (markerDriver == null) {
            MarkerOptions options = new MarkerOptions();
            // A flat marker lies on the map surface, and the centre anchor keeps the bus icon
            // centred on its coordinate.
            options.flat(true);
            options.anchor(0.5f, 0.5f);
            options.position(location);
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.pin_driver));
            options.title(getString(R.string.text_drive_location));
            markerDriver = map.addMarker(options);
        } else {
            // The rotation is carried in the Location's bearing, which is passed to animateMarker
            // with the target position.
            Location dLocation = new Location("");
            dLocation.setLatitude(location.latitude);
            dLocation.setLongitude(location.longitude);
            dLocation.setBearing((float) rotation);
            animateMarker(markerDriver, location, dLocation, false);
        }
        // Each driver update requests fresh directions from the driver to the user's marker, which
        // refreshes the trip time shown in that marker.
        if (myMarker != null && myMarker.getPosition() != null) {
            getDirectionsUrl(location, myMarker.getPosition());

        }
    }

    /**
     * <ul>
     * <li> Function to start polling the driver location from server </li>
     * </ul>
     */
    private void startUpdateDriverLocation() {
        // The flag must be true before scheduling, because the first tick runs at once (delay 0)
        // and only sends a request when the flag is set.
        isContinueDriverRequest = true;
        timerDriverLocation = new Timer();
        timerDriverLocation.scheduleAtFixedRate(new TrackLocation(), 0, LOCATION_SCHEDULE);
    }

    /**
     * <ul>
     * <li> Function to stop polling the driver location </li>
     * </ul>
     */
    private void stopUpdateDriverLoaction() {
        // Clearing the flag stops a tick that is already queued from sending, and nulling the
        // timer lets the next resume create a new one.
        isContinueDriverRequest = false;
        if (timerDriverLocation != null) {
            timerDriverLocation.cancel();
            timerDriverLocation = null;
        }
    }

    /**
     * <ul>
     * <li> Function to animate google map camera with zoom </li>
     * </ul>
     */
    private void animateCameraToMarkerWithZoom(LatLng location) {
        // Zooms in close (level 20) on the location.
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(location, 20.0f);
        map.animateCamera(cu);
    }

    /**
     * <ul>
     * <li> Function to animate google map camera </li>
     * </ul>
     */
    private void animateCameraToMarker(LatLng location) {
        CameraUpdate cu = CameraUpdateFactory.newLatLng(location);
        map.animateCamera(cu);
    }

    /**
     * <ul>
     * <li> Function to convert meters to km </li>
     * </ul>
     *
     * @param distance value in meters
     */
    private String convertKmFromMeters(float distance) {
        // Multiplies by 0.001 and keeps one decimal: 1234 m becomes 1.234 and is printed as "1.2".
        // The separator follows the default locale, so some locales print "1,2".
        float kmDistance = distance * 0.001f;
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(kmDistance);
    }

    /**
     * <ul>
     * <li> Function to get the path of source to destination from server </li>
     * <li> Service code - 12 </li>
     * </ul>
     */
    private void getPath(String source) {
        // Sends a GET with service code 12, carrying the stored user id as the id parameter.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", "http://client.transitops.example/requestpath?id=" +
                PreferenceHelper.getInstance(getActivity()).getUserId() + "&");
        VolleyHttpRequest request = new VolleyHttpRequest(Request.Method.GET, map, 12, this,
                this);

        requestQueue.add(request);
    }

    /**
     * <ul>
     * <li> Function to draw polyline in map </li>
     * </ul>
     */
    private void drawTrip(LatLng location) {
        // Appends the point and adds a new polyline holding every point so far. Earlier polylines
        // stay on the map underneath it.
        if (map == null || !isVisible()) {
            return;
        }
        points.add(location);
        lineOptions = new PolylineOptions();
        lineOptions.addAll(points);
        lineOptions.width(15);
        lineOptions.geodesic(true);
        lineOptions.color(getResources().getColor(R.color.skyblue));
        map.addPolyline(lineOptions);
    }

    /**
     * <ul>
     * <li> Function to redraw the previously recorded trip path </li>
     * </ul>
     */
    private void initPreviousDrawPath() {
        // Draws the recorded points as one line and then empties the list, so the next drawTrip
        // starts a new segment. The points are cleared even when nothing could be drawn.
        lineOptions = new PolylineOptions();
        lineOptions.addAll(points);
        lineOptions.width(15);
        lineOptions.geodesic(true);
        lineOptions.color(getResources().getColor(R.color.skyblue));
        if (map != null && isVisible()) {
            map.addPolyline(lineOptions);
        }
        points.clear();
    }

    /**
     * <ul>
     * <li> Function to animate marker moving on google map </li>
     * </ul>
     */
    private void animateMarker(final Marker marker, final LatLng toPosition, Location rotation, final boolean hideMarker) {

        // Slides the marker in a straight line over 500 ms, posting itself again every 16 ms. For
        // example, at 250 ms t is 0.5 and the marker sits at the midpoint between start and
        // target.
        if (map == null || !isVisible()) {
            return;
        }
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();

        Projection proj = map.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        // The start position is taken from the marker by a screen projection and back, which puts
        // it on the map's current projection.
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final float startRotation = marker.getRotation();
        final long duration = 500;

        final Interpolator interpolator = new LinearInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    // When t reaches 1, visibility is set from hideMarker, so a call with false
                    // also shows a marker that was hidden.
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * <ul>
     * <li> Function draw the directions(path) from source latlng to destination latlng </li>
     * <li> Function also basically refresh the time at every time driver location is updated. </li>
     * </ul>
     *
     * @param source
     * @param destination
     */
    private void getDirectionsUrl(LatLng source, LatLng destination) {

        // With no network, the user sees a toast and no request is made, so the trip time in the
        // marker stays as it was.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), getActivity());
            return;
        }
        if (source == null) {
            return;
        }
        // Origin of route
        String str_origin = "origin=" + source.latitude + "," + source.longitude;
        // Destination of route
        String str_dest = "destination=" + destination.latitude + "," + destination.longitude;
        // Sensor enabled
        String sensor = "sensor=false";
        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor;
        // Output format
        String output = "json";
        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", url);
        // Service code 13 routes the reply to the branch that writes the duration into the user's
        // marker.
        VolleyHttpRequest jsObjRequest = new VolleyHttpRequest(Request.Method.POST, map,
                13, this, this);
        requestQueue.add(jsObjRequest);

    }

    /**
     * Called for each successful Volley reply. The service code given when the request was built
     * selects the branch: 15 draws the destination route, 9 places pickup terminals, 13 updates
     * the time shown in the marker, and 22 moves the bus.
     */
    @Override
    public void onTaskCompleted(final String response, final int serviceCode) {
        switch (serviceCode) {
            case 15:
                if (!TextUtils.isEmpty(response)) {
                    // The points from all steps of routeDest are gathered in step order into one
                    // list for a single polyline.
                    routeDest = new Route();
                    List<Step> listStep = routeDest.getListStep();
                    System.out.println("step size=====> " + listStep.size());
                    pointsDest = new ArrayList<LatLng>();
                    lineOptionsDest = new PolylineOptions();
                    lineOptionsDest.geodesic(true);
                    for (int i = 0; i < listStep.size(); i++) {
                        List<LatLng> listPoints = listStep.get(i).getListPoints();
                        System.out.println("step =====> " + i + " and " + listPoints.size());
                        pointsDest.addAll(listPoints);
                    }

                    // Removes the previous destination line so only the newest route is shown.
                    if (polyLineDest != null)
                        polyLineDest.remove();
                    lineOptionsDest.addAll(pointsDest);
                    lineOptionsDest.width(15);
                    lineOptionsDest.color(getResources().getColor(R.color.color_text));
                    try {
                        if (lineOptionsDest != null && map != null) {
                            polyLineDest = map.addPolyline(lineOptionsDest);
                            // Refits the camera once the route is on the map.
                            boundLatLang();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }


                break;

            case 9 : {
                try {
                    // Panning is enabled on every terminal reply before the reply is parsed.
                    map.getUiSettings().setScrollGesturesEnabled(true);
                    AppLog.Log("", "GET_PICKUP_TERMINALS Response : " + response);

                    if (response != null) {
                        // JSON is parsed on a new thread. Marker work then moves back to the UI
                        // thread, because Maps objects must be touched from the main thread.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {

                                try {
                                    // The list is replaced before parsing. If parsing throws
                                    // partway, the entries added so far are kept, and with no
                                    // users no markers are placed.
                                    pick_up_terminals = new ArrayList<PickUpTerminal>();
                                    JSONObject jsonObj = new JSONObject(response);
                                    JSONArray users = jsonObj.getJSONArray("users");
                                    if (users != null && users.length() > 0) {
                                        for (int i = 0; i < users.length(); i++) {
                                            users.getJSONObject(i);
                                            PickUpTerminal picukUpTerminal = new PickUpTerminal();
                                            pick_up_terminals.add(picukUpTerminal);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The lookup map is rebuilt and earlier terminal markers
                                        // are removed, so repeated replies do not pile up markers.
                                        markers = new HashMap<Marker, PickUpTerminal>();
                                        removeMarkers();
                                        for (int i = 0; i < pick_up_terminals.size(); i++) {

                                            try {
                                                // Entries without both coordinates are skipped. A
                                                // non-numeric coordinate is caught for that entry
                                                // alone, so the remaining terminals are still
                                                // placed.
                                                if (pick_up_terminals.get(i).getLat() != null
                                                        && pick_up_terminals.get(i).getLng() != null) {
                                                    MarkerOptions markerOption = new MarkerOptions();
                                                    markerOption.position(
                                                            new LatLng(Double.parseDouble(pick_up_terminals.get(i).getLat()),
                                                                    Double.parseDouble(pick_up_terminals.get(i).getLng())));

                                                    markerOption
                                                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher));
                                                    Marker marker = map.addMarker(markerOption);
                                                    mapMarker.add(marker);
                                                    markers.put(marker, pick_up_terminals.get(i));

                                                }

                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        }).start();

                    } else {
                        // A null reply clears everything on the map, including the driver marker.
                        map.clear();
                    }

                } catch (Exception e) {
                }
            }

            break;
            
            case 13 : {
                // The duration text is split on spaces: the first word goes into the number view
                // and the second into the unit view. For example, "12 mins" shows "12" and "mins".
                pBar.setVisibility(View.GONE);
                String duration = pContent.parseNearestDriverDurationString(response);
                String[] firstSpaceSplitedString = duration.split(" ");
                tvEstimatedTime.setText(firstSpaceSplitedString[0]);
                tvDurationUnit.setText(firstSpaceSplitedString[1]);
                // The marker's texts were just changed, so the view is rendered again into a new
                // icon bitmap for the marker.
                myMarker.setIcon(BitmapDescriptorFactory.fromBitmap(AppUtils.createDrawableFromView(getActivity(), markerLayout)));

            }

            break;
            case 22: {
                AppLog.Log("", "GET_DRIVER_LOCATION Response : " + response);
                // Polling is re-armed as soon as a reply arrives, before parsing, so a bad payload
                // still lets the next tick ask again.
                isContinueDriverRequest = true;
                if (response != null) {
                    try {
                        // A response that does not parse as JSON skips the update. The position
                        // comes from the reply's VehicleLatitude and VehicleLongitude; a missing
                        // or non-numeric value throws and also skips it.
                        JSONObject jsonObject = new JSONObject(response).getJSONObject("Object");
                        String response_act_st_add = jsonObject.getString("VehicleLatitude");
                        String response_act_end_add = jsonObject.getString("VehicleLongitude");
                        // Coordinates come as strings. For example, "12.97" parses to 12.97, and a
                        // non-numeric value throws into the catch.
                        double response_act_st_lat = Double.parseDouble(response_act_st_add);
                        double response_act_end_lng = Double.parseDouble(response_act_end_add);
                        // The server gives no heading here, so a rotation of 0 is passed.
                        setDriverMarker(new LatLng(response_act_st_lat, response_act_end_lng), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the map fragment through the fragment manager, then drops map, so later replies
        // and animations stop at their null checks.
        SupportMapFragment f = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.map);
        if (f != null)
            try {
                getFragmentManager().beginTransaction().remove(f).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        map = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue ends its dispatch, so no further replies reach this fragment after it
        // is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Uses the fixed DEFAULT_ZOOM. Before the map is ready it returns without moving the camera.
     */
    private void animateCameraToMarker(LatLng location, boolean isAnimted, boolean isSource) {

        try {
            // isAnimted picks a smooth animation over an instant jump.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(location, DEFAULT_ZOOM);
            if (cu == null || map == null)
                return;
            if (isAnimted)
                map.animateCamera(cu);
            else
                map.moveCamera(cu);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    private void startCheckingStatusUpdate() {
        stopCheckingStatusUpdate();
    }

    /**
     * <ul>
     * <li> Function to stop the request status timer <br>
     * </ul>
     */
    private void stopCheckingStatusUpdate() {
        // Clears the flag first, so a tick already running finds it false, then cancels the timer
        // and drops it.
        isContinueRequest = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void removeThisFragment() {
        try {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state. The removal may then be lost if the activity is restored.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only records the chosen position. It is separate from the AdapterView callback of the same
     * name.
     */
    public void onItemClick(int selectedPostion) {
        this.selectedPostion = selectedPostion;
    }

    /**
     * Used by both the driver timer and the providers timer. Both share isContinueDriverRequest,
     * so together they still keep one location request in flight.
     */
    class TrackLocation extends TimerTask {
        @Override
        public void run() {
            // The timer fires every LOCATION_SCHEDULE ms on its own thread, but a request goes out
            // only while isContinueDriverRequest is true. The flag is cleared before the call and
            // set true again when a reply arrives, so one driver location request is in flight at a
            // time; after an error the polling waits for the next resume.
            if (isContinueDriverRequest) {
                isContinueDriverRequest = false;
                getDriverLocation();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failed request shows the same invalid-refcode toast whatever its service code,
        // unless the device is offline, in which case the no-internet toast shows instead.
        AppLog.Log("TransitApp", error + "");
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), getActivity());
            return;
        }
        AppUtils.showToast(getResources().getString(R.string.booking_status_invalid_refcode), getActivity());
    }

    /**
     * Timer task that only clears isContinueRequest when it finds it set.
     */
    private class TimerRequestStatus extends TimerTask {

        @Override
        public void run() {
            if (isContinueRequest) {
                isContinueRequest = false;
            }
        }
    }

    /**
     * Removes each tracked terminal marker from the map, then empties the list. Needs mapMarker to
     * have been created in onCreateView.
     */
    private void removeMarkers() {
        for (Marker marker : mapMarker) {
            marker.remove();
        }
        mapMarker.clear();
    }

    /**
     * Shows a dialog without a title for a pickup terminal. The checkbox row flips between empty
     * and checked icon-font glyphs, and the change to checked also opens a confirmation alert.
     */
    public void showUserDetailsWindow(final Marker marker, String username, String user_status, String url, String driver_name) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pickup_map_terminal_details);
        dialog.setCancelable(true);
        AppLog.Log("ImageUrl Log", "URL path FROM AQUERY::" + url);
        TextView tv_user_name = (TextView) dialog
                .findViewById(R.id.user_name);
        TextView tv_user_post_title = (TextView) dialog
                .findViewById(R.id.user_status);
        checkbox_pickup = (MaterialDesignIconsTextView) dialog.findViewById(R.id.checkbox_pickup);
        checkbox_pickup_ll = (LinearLayout) dialog.findViewById(R.id.checkbox_pickup_ll);
        checkbox_pickup_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state is held only as the glyph text, so the comparison with the
                // empty-box string decides which way it flips.
                if (getString(R.string.material_icon_check_empty).equals(checkbox_pickup.getText().toString())) {
                    checkbox_pickup.setText(getString(R.string.material_icon_checked_full));
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setTitle("Confirm Pickup Terminal")
                            .setMessage("Are you sure you want to be picked here?")
                            .setNegativeButton(android.R.string.no, null)
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {

                                }
                            }).create();
                    alertDialog.show();
                    return;

                } else {
                    checkbox_pickup.setText(getString(R.string.material_icon_check_empty));
                }
            }
        });

        dialog.show();

    }

    /**
     * Returning true marks the click as handled, so the map skips its default of centring on the
     * marker and opening its info window.
     */
    @Override
    public boolean onMarkerClick(Marker arg0) {

        return true;
    }
    /**
     * Terminal markers placed by the code 9 branch, kept so removeMarkers can take them off the
     * map before new ones are added.
     */
    ArrayList<Marker> mapMarker;

    /**
     * Receives the map from getMapAsync and stores it, enabling traffic, indoor and building
     * layers and hiding the zoom buttons.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.i("onMapReady", "OnMapReady Here");
        map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setTrafficEnabled(true);
        map.setIndoorEnabled(true);
        map.setBuildingsEnabled(true);
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // A change in zoom only updates currentZoom and returns. For example, going from 15 to 16
        // stores 16 and skips the target, while a later pan at 16 records its target unless
        // isMapTouched is set.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

                if (currentZoom == -1) {
                    currentZoom = cameraPosition.zoom;
                } else if (cameraPosition.zoom != currentZoom) {
                    currentZoom = cameraPosition.zoom;
                    return;
                }

                if (!isMapTouched) {
                    curretLatLng = cameraPosition.target;
                }
                isMapTouched = false;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Remembers the progress at the moment a drag begins.
        start = seekBar.getProgress();

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Starts a second polling timer with the same task. It does not set isContinueDriverRequest
     * itself, so it sends requests only while that flag is already true.
     */
    private void startUpdateProvidersLocation() {
        timerProvidersLocation = new Timer();
        timerProvidersLocation.scheduleAtFixedRate(new TrackLocation(), 0, LOCATION_SCHEDULE);
    }

    private void stopUpdateProvidersLoaction() {

        // Cancels and drops the providers timer when one exists. Calling it with none running does
        // nothing.
        if (timerProvidersLocation != null) {
            timerProvidersLocation.cancel();
            timerProvidersLocation = null;
        }
    }


}
