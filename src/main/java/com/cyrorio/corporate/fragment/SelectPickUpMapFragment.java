/*
 * Shows pickup terminals as markers on a Google map and returns the terminal the user confirms to
 * the hosting activity. onCreateView inflates the layout and asks the child SupportMapFragment for
 * its map. onMapReady configures the map, moves the camera to the departure terminal coordinates
 * held in preferences, and sends a Volley GET that comes back through onTaskCompleted with request
 * code 9. The response is parsed on a worker thread into pick_up_terminals, then markers are drawn
 * on the UI thread and stored both in mapMarker and in the markers lookup that onMarkerClick
 * reads. A marker tap opens a details dialog whose checkbox leads to a confirmation, which sets
 * RESULT_OK with pickup_id and terminal_id extras and finishes the activity.
 */
package com.cyrorio.corporate.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.cyrorio.corporate.models.PickUpTerminal;
import com.cyrorio.corporate.parse.AsyncTaskCompleteListener;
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
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectPickUpMapFragment extends Fragment implements
		SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback, AsyncTaskCompleteListener, Response.ErrorListener  {

	/**
	 * Static, so every instance shares it; the camera listener records the camera target only
	 * while it is false and clears it after each camera change.
	 */
	public static boolean isMapTouched;
	private Location loc;
	private final int REQ_CODE_SPEECH_INPUT = 100;
	private GoogleMap map;
	private LocationHelper locHelper;
	private Marker markerDestination, markerSource;
	private LatLng destLatLng, curretLatLng;
	private LinearLayout llErrorMsg, llServiceText;
	private FrameLayout mapFrameLayout;
	private Location myLocation; 
	private SlidingDrawer drawer;
	private GridView listViewType;
	private TextView tvTotalFare, tvETA, tvGetFareEst, tvDurationUnit;
	private TextView tvLblMinFare, tvMinFare, tvEstimatedTime, tvMaxSize;
	private Button btnSendRequestDesti;
	private PreferenceHelper preferenceHelper;
	private RequestQueue requestQueue;
	private RelativeLayout layoutDuration;
	private MapView mMapView;
	private View view;
	private Bundle mBundle;
	private LinearLayout linearPointer, linearPointer2, layoutHomeText,
			layoutWorkText, layoutHomeEdit, layoutWorkEdit, layoutMarker, layoutDestination;
	private ImageButton btnMyLocation;
	private EditText etRefCode;
	private ImageView ivCash, ivCredit, ivCard;

	private Dialog dialog, OTPDialog, destinationDialog, quoteDialog,
			referralDialog, rateCardDialog;
	private AutoCompleteTextView etSource, etHomeAddress, etPopupDestination,
			etWorkAddress;
	private ProgressBar pbNearby, pbMinFare;
	private ProgressBar pBar;
	private ImageButton spchBtn;
	private boolean isSource;
	private boolean isLocationFound;
	private Address address;
	/**
	 * -1 means no zoom has been recorded yet; the first camera change stores the real zoom level.
	 */
	private float currentZoom = -1;
	private String strAddress = null;
	private String et_Google_Address = null;
	private int selectedPostion = -1;
	private boolean isGettingVehicalType = true;
	private ArrayAdapter<String> nearByAd;
	private ListView nearByList, nearByListRequest;
	private TextView tvNo;
	private TextView tvHomeAddress, tvWorkAddress;
	private Timer timer;
	private boolean isContinueRequest;
	private String estimatedTimeTxt;
	private Bitmap cabIconBitmap;
	private int is_skip = 0;
	private ImageOptions imageOptions;
	private BroadcastReceiver mReceiver;
	private int paymentMode;
	private static final int REQUEST_CODE = 1;
	private TextView tvRateCard;
	private RadioButton selectedRd;
	private Bitmap profilePicBitmap;
	private String profileImageFilePath, profileImageData;

	private TextView txtTotalFareQuate;
	private LinearLayout layoutCardDetails, layoutFareQuote;
	private int value, pointer;
	private int start;

	private ValueAnimator anim;
	private LinearLayout checkbox_pickup_ll;

	private MaterialDesignIconsTextView checkbox_pickup;

	private HashMap<Integer, Marker> nearDriverMarker;
	private final int LOCATION_SCHEDULE = 5000;
	private ArrayList<LatLng> points;
	private PolylineOptions lineOptions;
	private Polyline polyLine;
	private Integer selectedDriver;
	private AQuery aQuery;

	private View layoutBubble, layoutRgService;

	private boolean isAddDestination;

	private Timer timerProvidersLocation;

	AVLoadingIndicatorView avloadingIndicatorView;

	/**
	 * Holds every terminal marker currently drawn so removeMarkers can take them off before a new
	 * set is added.
	 */
	ArrayList<Marker> mapMarker;


	public static SelectPickUpMapFragment newInstance() {
		return new SelectPickUpMapFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_map, container, false);
		// Any failure here is swallowed so the view is still built and returned.
		try {
			/**
			 * Sets up google map
			 */
			MapsInitializer.initialize(getActivity());
		} catch (Exception e) {

		}
		isLocationFound = false;
		final LayoutInflater inflater2 = (LayoutInflater) getActivity()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		selectedPostion = 0;
		// Must exist before the terminals response arrives, because removeMarkers iterates it on
		// each redraw.
		mapMarker = new ArrayList<>();
		avloadingIndicatorView  = view.findViewById(R.id.avloadingIndicatorView);

		// The map arrives asynchronously in onMapReady, which is what starts the terminal request.
		setUpMapIfNeeded();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mBundle = savedInstanceState;
		// The queue is created here, before onMapReady can call getTerminalPickupPoint, which adds
		// to it.
		requestQueue = Volley.newRequestQueue(getActivity());
		preferenceHelper = PreferenceHelper.getInstance(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Requests the map only while none is held; if the child map fragment is not found, onMapReady
	 * never runs and no terminals are loaded.
	 */
	private void setUpMapIfNeeded() {
		if (map == null) {
			final SupportMapFragment supportMapFragment = (SupportMapFragment) this
					.getChildFragmentManager().findFragmentById(
							R.id.map);
			if (supportMapFragment != null) {
				supportMapFragment.getMapAsync(this);
				Log.i("SupportMapFragment", "SupportMapFragment is not null SetUpMapIfNeeded");
			} else {
				Log.i("SupportMapFragment", "SupportMapFragment is Null SetUpMapIfNeeded");
			}
		}
	}


	@Override
	public void onTaskCompleted(String response, int requestCode) {
		switch (requestCode) {
			// pickup terminals request
			case 9:
				try {
					stopAnimLoading();
					map.getUiSettings().setScrollGesturesEnabled(true);
					AppLog.Log("", "GET_PICKUP_TERMINALS Response : " + response);
					if (response != null) {
						// Parsing runs off the main thread, and the marker work is posted back
						// with runOnUiThread because map calls need the UI thread.
						Thread thread = new Thread(new Runnable() {
							@Override
							public void run() {
								try {

									// The list is replaced on each response; a bad entry stops
									// parsing but keeps the ones before it, so if the third object
									// lacks "name", the first two terminals are still drawn.
									pick_up_terminals = new ArrayList<>();
									JSONArray jsonArray = new JSONArray(response);


									if (jsonArray.length() > 0) {

										for (int x = 0; x < jsonArray.length(); x++) {

											JSONObject jsonObject = jsonArray.getJSONObject(x);

											PickUpTerminal terminal = new PickUpTerminal();
											terminal.setPickupId(jsonObject.getString("id"));
											terminal.setTerminalId(jsonObject.getString("terminalId"));
											terminal.setName(jsonObject.getString("name"));
											terminal.setDescription(jsonObject.getString("description"));
											terminal.setLat(jsonObject.getString("latitude"));
											terminal.setLng(jsonObject.getString("longitude"));

											pick_up_terminals.add(terminal);
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

								// The fragment may have detached while parsing ran, in which case
								// nothing is drawn.
								final Activity activity = getActivity();
								if (activity == null) return;
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										// onDestroyView sets map to null, so a late response draws
										// nothing.
										if (map == null) return;
										// A fresh lookup is built and earlier pins are removed, so
										// repeated responses do not stack markers.
										markers = new HashMap<Marker, PickUpTerminal>();
										removeMarkers();

										for (int i = 0; i < pick_up_terminals.size(); i++) {

											try {
												// Entries with missing coordinates are skipped, and
												// a NumberFormatException skips only that entry,
												// leaving the others on the map.
												if ((pick_up_terminals.get(i).getLat() != null)
														&& (pick_up_terminals.get(i).getLng() != null)) {

													MarkerOptions markerOptions = new MarkerOptions();
													final Marker marker = map
															.addMarker(markerOptions
																	.position(
																			new LatLng(
																					Double.parseDouble(pick_up_terminals
																							.get(i)
																							.getLat()),
																					Double.parseDouble(pick_up_terminals
																							.get(i)
																							.getLng())))
																	.icon(BitmapDescriptorFactory
																			.fromResource(R.mipmap.map_marker)));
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
						});
						thread.start();
					} else {
						// A null response clears everything drawn on the map.
						map.clear();
					}
				} catch (Exception e) {
				}
				break;
			default:
				break;
		}

	}


	@Override
	public void onPause() {
		// Both timers are cancelled here so no scheduled task keeps running while the fragment is
		// paused.
		stopCheckingStatusUpdate();
		stopUpdateProvidersLoaction();

		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// Removes the map fragment with the view and nulls map so callbacks that check map for
		// null, such as the marker redraw and animateCameraToMarker, do nothing.
		SupportMapFragment fragment = (SupportMapFragment) getFragmentManager()
				.findFragmentById(R.id.map);
		if (fragment != null) {
			try {
				getFragmentManager().beginTransaction().remove(fragment)
						.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		map = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}


	/**
	 * Centres the map on latLng at a fixed zoom of 11, animated or immediate depending on animate;
	 * nothing happens when map is null.
	 */
	private void animateCameraToMarker(LatLng latLng, boolean animate, boolean recheck) {
		Log.i("Zoom Map", "Map zoom Lat " + latLng.latitude);
		Log.i("Zoom Map", "Map zoom Lng " + latLng.longitude);
		try {
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
					latLng, 11);
			if (cameraUpdate != null && map != null) {
				if (animate) {
					map.animateCamera(cameraUpdate);
				} else {
					map.moveCamera(cameraUpdate);
				}
			} else {
				Log.i("Zoom Map Null", "Map zoom is null");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void startCheckingStatusUpdate() {
		stopCheckingStatusUpdate();
	}

	/**
	 * Clears the request flag and cancels the timer; nulling it makes repeated calls harmless.
	 */
	private void stopCheckingStatusUpdate() {
		isContinueRequest = false;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * commitAllowingStateLoss lets the removal go through even after the activity has saved its
	 * state; any exception is printed rather than thrown.
	 */
	private void removeThisFragment() {
		try {
			getActivity().getSupportFragmentManager().beginTransaction()
					.remove(this).commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
								  boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Remembers the seek bar value at the moment the drag begins.
		start = seekBar.getProgress();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	public void onItemClick(int position) {
		selectedPostion = position;
	}

	class TrackLocation extends TimerTask {

		@Override
		public void run() {
		}
	}

	/**
	 * Each run clears isContinueRequest if it is set.
	 */
	private class TimerRequestStatus extends TimerTask {

		@Override
		public void run() {
			if (isContinueRequest) {
				isContinueRequest = false;
			}
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		AppLog.Log("GIGM", error.toString());
		stopAnimLoading();
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			AppUtils.showToast(getResources().getString(R.string.no_internet),
					getActivity());
		} else {
			AppUtils.showToast(getResources().getString(R.string.booking_status_invalid_refcode), getActivity());
		}
	}


	/**
	 * Runs TrackLocation at once and then every LOCATION_SCHEDULE ms (5000 ms);
	 * stopUpdateProvidersLoaction cancels it.
	 */
	private void startUpdateProvidersLocation() {
		timerProvidersLocation = new Timer();

		timerProvidersLocation.scheduleAtFixedRate(new TrackLocation(), 0, LOCATION_SCHEDULE);
	}

	private void stopUpdateProvidersLoaction() {
		if (timerProvidersLocation != null) {
			timerProvidersLocation.cancel();
			timerProvidersLocation = null;
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {

		Log.i("Marker Clicked", "Marker Clicked here");

		PickUpTerminal info = markers.get(marker);

		showUserDetailsWindow(marker, info.getPickupId(), info.getTerminalId(), info.getName(), info.getDescription(), info.getImgUrl());

		return true;
	}

	/**
	 * Builds a titleless, cancelable dialog with the terminal name and description; the checkbox
	 * row is what leads to confirming the terminal.
	 */
	public void showUserDetailsWindow(Marker marker, final String pickupId, final String terminalId, String name, String desc, String imgURL) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_pickup_map_terminal_details);
		dialog.setCancelable(true);

		AppLog.Log("ImageUrl Log", "URL path FROM AQUERY::"
				+ imgURL);


		TextView terminalNameTv = dialog.findViewById(R.id.pick_up_terminal_name );
		TextView terminalAddressTv = dialog.findViewById(R.id.pick_up_terminal_address);

		terminalNameTv.setText(name);
		terminalAddressTv.setText(desc);

		checkbox_pickup = dialog.findViewById(R.id.checkbox_pickup);
		checkbox_pickup_ll = dialog.findViewById(R.id.checkbox_pickup_ll);

		checkbox_pickup_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check state is read from the icon text: empty turns to full and asks for
				// confirmation, full turns back to empty. If the user answers no, the box stays
				// full, so the next tap unchecks it.
				if (getString(R.string.material_icon_check_empty).contentEquals(checkbox_pickup.getText())) {

					checkbox_pickup.setText(getString(R.string.material_icon_checked_full));

					/* configure alert dialog */
					new AlertDialog.Builder(getActivity())
							.setTitle("Confirm Pickup Terminal")
							.setMessage("Are you sure you want to be picked here?")
							.setNegativeButton(android.R.string.no, null)
							.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface arg0, int arg1) {
									// Confirming passes both ids back as result extras, closes the
									// details dialog and finishes the activity, so nothing after
									// this runs against the map.
									Intent intent = new Intent();
									intent.putExtra("pickup_id", pickupId);
									intent.putExtra("terminal_id", terminalId);
									dialog.dismiss();
									getActivity().setResult(Activity.RESULT_OK, intent);
									getActivity().finish();



								}
							}).create().show();

				} else {
					checkbox_pickup.setText(getString(R.string.material_icon_check_empty));
				}

			}
		});


		dialog.show();
	}

	/**
	 * Keys are the Marker objects returned by addMarker, which the map hands back to onMarkerClick
	 * for lookup.
	 */
	HashMap<Marker, PickUpTerminal> markers;
	ArrayList<PickUpTerminal> pick_up_terminals;

	/**
	 * Removes each recorded marker from the map, then empties the list so the next redraw starts
	 * from zero.
	 */
	private void removeMarkers() {
		for(Marker marker : mapMarker){
			marker.remove();
		}
		mapMarker.clear();
	}


	@Override
	public void onMapReady(GoogleMap googleMap) {
		Log.i("onMapReady", "OnMapReady Here");
		this.map = googleMap;
		map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		// This fragment receives marker taps through onMarkerClick.
		map.setOnMarkerClickListener(SelectPickUpMapFragment.this);
		map.setTrafficEnabled(true);
		map.setIndoorEnabled(true);
		map.setBuildingsEnabled(true);
		map.getUiSettings().setZoomControlsEnabled(true);

		// Requests the terminals only once the map exists, because the response adds markers to
		// it.
		getTerminalPickupPoint(preferenceHelper.getPick_up_terminal_id() + "");

		// Map Camera Change Listener
		map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {
				if (currentZoom == -1f) {
					currentZoom = cameraPosition.zoom;
				} else if (cameraPosition.zoom != currentZoom) {
					currentZoom = cameraPosition.zoom;
					return;
				}

				if (!isMapTouched) {
					curretLatLng = cameraPosition.target;
					if (isAddDestination) {

					} else {

					}

				}
				// Reset after each change, so a set flag affects only the next camera change.
				isMapTouched = false;
			}


		});

		// The stored coordinates must be numeric text; Double.parseDouble throws on null or
		// malformed values.
		final String lat = preferenceHelper.getDepartureTerminalLat();
		final String lng = preferenceHelper.getDepartureTerminalLng();

		double latitude = Double.parseDouble(lat);
		double longitude = Double.parseDouble(lng);
		final LatLng userLocation = new LatLng(latitude,
				longitude);

		// Jumps straight to the departure terminal without animating.
		animateCameraToMarker(userLocation, false, false);
	}

	/**
	 * Shown while the terminals request is in flight; onTaskCompleted and onErrorResponse hide it.
	 */
	void startAnimLoading() {
		avloadingIndicatorView.setVisibility(View.VISIBLE);
	}

	void stopAnimLoading() {
		avloadingIndicatorView.setVisibility(View.GONE);
	}


	/**
	 * Without a network it only shows a toast and returns, so the loader never appears. Otherwise
	 * it shows the loader and queues a GET whose success and failure both come back to this
	 * fragment.
	 */
	private void getTerminalPickupPoint(String terminalId) {
		if (!AppUtils.isNetworkAvailable(getActivity())) {
			AppUtils.showToast(getResources().getString(R.string.no_internet),
					getActivity());
			return;
		}
		startAnimLoading();
		HashMap<String, String> hashMap = new HashMap<String, String>();
		try {
			URLEncoder.encode("try", "utf-8");
			String url = (EnvProps.Companion.getResource().getBaseURL() + "client/Passenger/TerminalPickupPoint?terminalId=828c4edf-3e4a-41ed-82d4-08b8cbe095c4");

			// The request URL is passed to VolleyHttpRequest inside the parameter map under the
			// "url" key.
			hashMap.put("url", url);

			// Request code 9 must match the case in onTaskCompleted, or the response is dropped.
			requestQueue.add(new VolleyHttpRequest(Request.Method.GET, hashMap, 9,
					this, this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
