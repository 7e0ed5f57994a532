/*
 * Drives a pick-up booking screen: the user picks a destination terminal, then a departure pick-up
 * point, a travel date and a traveller count, and a search button hands the result to the bus
 * results screen. Choosing a destination fetches that terminal's pick-up points over HTTP into a
 * shared list. Choosing a departure filters that list to points within a fixed radius of either
 * the device's fused location or a place found through Places autocomplete, and opens a bottom
 * sheet over the matches. Every selection comes back through onActivityResult by request code and
 * is kept in string fields, the shared MobilityTripModel and PreferenceHelper. onResume connects
 * the location client, prompts for location settings and registers connectivity and provider
 * receivers; onPause and shouldPop undo that, and a restored connection refreshes the token and
 * reloads the payment-gateway flags into preferences.
 */
package com.cyrorio.corporate;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.databinding.ActivityPickMeUpBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.customCalendarFragment.CustomCalendarFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.availableBuses.AvailableBusesFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.pickUpPointsFragment.MobilityPickMeUpPickUpPointFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.selectTerminalRoutesFragment.MobilityTerminalRoutesFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.DialogUniversalInfoUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.materialpicker.date.DatePickerDialog;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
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

public class PickMeUpFragment extends BaseFragment implements
        DatePickerDialog.OnDateSetListener,
        DialogUniversalInfoUtils.OnTravellerSetListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private static final String TAG = "PickMeUpFragment";

    /**
     * Kept across view re-creation: onCreateView returns the existing root instead of inflating
     * again, so setUp and its listeners run once per fragment instance.
     */
    private ActivityPickMeUpBinding binding;

    /**
     * Request codes that route bottom-sheet results in onActivityResult; the calendar sheet uses
     * the bare code 30 instead of a named constant.
     */
    static final int PICK_TERMINAL_REQUEST = 10, PICK_DESTINATION_ROUTE_REQUEST = 20;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * 10 s between location updates, and at most one every 5 s (half of this) when updates arrive
     * faster; both are applied in createLocationRequest.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private boolean mLocationPermissionGranted;
    private Location currentLocation;

    private AppCompatActivity appCompatActivity;
    private PreferenceHelper preferenceHelper;

    /**
     * Defaults to one adult and no children, so the total starts at 1, matching the "1 /
     * TRAVELLER" text that setUp writes.
     */
    private int adult_count = 1, child_count = 0, adult_child_count = 1;

    /**
     * An empty string means "not chosen yet"; isValidate and the click handlers test for
     * emptiness. travel_date holds the display form "D MON", travel_date_api the "year-month-day"
     * form without zero padding.
     */
    private String pick_up_terminal = "", destination_terminal = "", destination_terminal_id = "", pick_up_terminal_id = "",
            travel_date = "", travel_date_api = "", travel_return_date = "", travel_return_date_api = "";

    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    /**
     * Guards that stop a second GPS or no-internet dialog from being stacked on one already
     * showing; each is cleared only by its remove method.
     */
    private boolean isGpsDialogShowing = false;
    private AlertDialog internetDialog, gpsAlertDialog;

    static final int PLACE_PICKER_REQUEST = 70;

    private Toolbar toolbar;

    public ArrayList<HashMap<String, String>> allTerminals = new ArrayList<>();
    public ArrayList<HashMap<String, String>> allTerminals_destination = new ArrayList<>();

    /**
     * Set when both receivers are registered in onResume, so onPause and shouldPop unregister only
     * once; unregistering an unregistered receiver throws.
     */
    private boolean isRecieverRegistered = false, isNetDialogShowing = false;
    /**
     * Stays 0 unless changed elsewhere; only the value 1 turns on the return-date check in
     * isValidate, and it is copied into the trip model and preferences on search.
     */
    private int booking_type = 0;
    private String terminalStartDate = "";
    private boolean isNewTerminal = false;
    private boolean isPickUpBooking = false, isNightMode = false;
    /**
     * Distance in metres within which a pick-up point counts as near the chosen departure location
     * in filterPickupPoints.
     */
    private float radiusDistanceMeters = 5000;
    /**
     * currentLatLng is built from the latest device fix on the current-location tab;
     * selectedLatLng is the coordinate of the place chosen in the autocomplete screen.
     */
    private LatLng currentLatLng, selectedLatLng;

    /**
     * 0 is the current-location tab and 1 the other-address tab; handleSelection updates it and
     * the departure click handler chooses its coordinate by it.
     */
    private int currentTab = 0;
    /**
     * Filled only by getPickUpPoints for the chosen destination and read by showPickupDialog; it
     * is cleared before each successful response is parsed.
     */
    private List<PickUpPointsModel> pickUpPoints = new ArrayList<>();
    /**
     * Accumulates choices from several results (destination, pick-up point, date) before the
     * search click adds the rest and passes it on.
     */
    private MobilityTripModel mobilityTripModel;
    private UtilityLoaders utilityLoaders;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the binding keeps the entered selections when the fragment's view is created
        // again, such as on returning from the results screen.
        if (binding != null) {
            return binding.getRoot();
        }

        binding = ActivityPickMeUpBinding.inflate(inflater, container, false);

        // The host must be an AppCompatActivity; it is stored because network callbacks and
        // dialogs use it later from other threads.
        appCompatActivity = (AppCompatActivity) getActivity();
        setUp();

        return binding.getRoot();
    }

    /**
     * Wires the whole screen: Places, toolbar, tabs, the location client, click handlers, a
     * default travel date of tomorrow, an initial token fetch and the one-time description dialog.
     * It must run after the binding exists, since every handler writes to binding views.
     */
    private void setUp() {
        Places.initialize(appCompatActivity.getApplicationContext(),
                getString(R.string.map_api_key));

        utilityLoaders = new UtilityLoaders(appCompatActivity);

        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        setUpToolBar(toolbar, appCompatActivity, getString(R.string.pick_me_up_title));
        initTabSelectionView();

        // Building the client also prepares the location request; once connected, onConnected
        // starts location updates through getDeviceLocation.
        buildGoogleApiClient();
        mGoogleApiClient.connect();

        mobilityTripModel = new MobilityTripModel();
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);

        // Search proceeds only after isValidate passes; it fills the trip model, mirrors the same
        // values into preferences, and replaces the content frame with the bus results screen,
        // flagged as a pick-up search.
        binding.buttonSearch.setOnClickListener(v -> {
            if (isValidate()) {

                mobilityTripModel.setCountry(AppUtils.getSelectedCountryCode(appCompatActivity));
                mobilityTripModel.setCurrency(preferenceHelper.getPaymentUnit());
                mobilityTripModel.setBookingType(booking_type);
                mobilityTripModel.setPickUpTerminalName(pick_up_terminal);
                // The ids are decimal strings written by onActivityResult from int and long
                // extras, so they parse back to numbers here.
                mobilityTripModel.setPickUpTerminalID(Long.parseLong(pick_up_terminal_id));
                mobilityTripModel.setPickUpDestinationTerminalID(Long.parseLong(destination_terminal_id));
                mobilityTripModel.setPickUpDestinationTerminalName(destination_terminal);
                mobilityTripModel.setTotalPassengers(adult_child_count);
                mobilityTripModel.setTotalChildren(child_count);
                mobilityTripModel.setTotalAdults(adult_count);
                mobilityTripModel.setDepartureDate(travel_date);
                mobilityTripModel.setTripPickUp(true);
                mobilityTripModel.setPickUpStatus(1);

                // Stored as strings, so counts like 2 become "2"; the traveller text is always
                // written as the fixed word used here.
                preferenceHelper.putTripType("" + booking_type);
                preferenceHelper.putPick_up_terminal(pick_up_terminal);
                preferenceHelper.putPick_up_terminal_id(pick_up_terminal_id);
                preferenceHelper.putDestination_Terminal(destination_terminal);
                preferenceHelper.putDestination_terminal_id(destination_terminal_id);
                preferenceHelper.putTravel_Date(travel_date);
                preferenceHelper.putTravel_Date_API(travel_date_api);
                preferenceHelper.putAdult_Child_Count(adult_child_count + "");
                preferenceHelper.putAdult_Count(adult_count + "");
                preferenceHelper.putChild_Count(child_count + "");
                preferenceHelper.putTraveller_Text("Traveller");

                Bundle bundle = new Bundle();
                bundle.putParcelable("mobilityTripModel", mobilityTripModel);
                bundle.putBoolean(AvailableBusesFragment.PICK_UP, true);

                utilityLoaders.toFragment(appCompatActivity, new AvailableBusesFragment(), AvailableBusesFragment.class, bundle, R.id.content_frame);
            }
        });

        // Opens the terminal list sheet titled "Destination"; its result arrives as
        // PICK_DESTINATION_ROUTE_REQUEST and starts the pick-up point fetch.
        binding.llTravellingTo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isTerminalsLoaded", true);
            bundle.putBoolean("isRoutesPage", false);
            bundle.putString("title", "Destination");
            utilityLoaders.showTargetBottomSheetFragment(new MobilityTerminalRoutesFragment(), this, MobilityTerminalRoutesFragment.class.getSimpleName(), bundle, PICK_DESTINATION_ROUTE_REQUEST);
        });

        // Departure needs a destination first, because pick-up points are fetched per destination
        // and filterPickupPoints works on that list.
        binding.llTravellingFrom.setOnClickListener(v -> {
            if (TextUtils.isEmpty(destination_terminal_id)) {
                ToastUtils.showToast("Please select Destination first", appCompatActivity, R.color.red);
            } else {
                // On the other-address tab, the searched place is used; if no point lies near it,
                // the task switches back to the current-location tab.
                if (currentTab == 1) {
                    showPickupDialog(selectedLatLng, () -> handleSelection(0));
                } else {
                    // Before the first location fix, currentLocation is null and the thrown
                    // exception is swallowed, so the tap does nothing.
                    try {
                        currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                        showPickupDialog(currentLatLng, null);
                    } catch (Exception ignored) {
                    }
                }
            }
        });

        // The calendar sheet reports back with request code 30, handled in onActivityResult;
        // isReturnTrip false asks for the departure date only.
        binding.llDate.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isReturnTrip", false);
            utilityLoaders.showTargetBottomSheetFragment(new CustomCalendarFragment(), this, CustomCalendarFragment.class.getSimpleName(), bundle, 30);
        });

        // The dialog reports through onTravellerSet, seeded with the current counts so it reopens
        // with the last choice.
        binding.llTravellers.setOnClickListener(v -> new DialogUniversalInfoUtils(appCompatActivity, this,
                adult_child_count, adult_count, child_count).showDialog());

        // Defaults the travel date to tomorrow. Calendar months are zero-based, so after the
        // increment month is 1 to 12: day 5 of the third month displays as "5" and "MAR year", and
        // the API form ends in "-3-5".
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        ++month;
        binding.tvDateNumber.setText(day + "");
        travel_date = day + " " + theMonth(month);
        binding.tvDateMonthDay.setText(theMonth(month) + " " + year);
        travel_date_api = year + "-" + month + "-" + day;

        // Preferences keep the month zero-based again (month - 1), as every other writer of this
        // key in this class does.
        preferenceHelper.putLastBookingDateYear(year);
        preferenceHelper.putLastBookingDateMonth(month - 1);
        preferenceHelper.putLastBookingDateDay(day);

        binding.tvTravelNumber.setText("1");
        binding.tvTravelText.setText("TRAVELLER");

        // Fetches a token early; the returned value is ignored here, and the request builders call
        // getToken_2 again for their header.
        try {
            AppUtils.getToken_2(appCompatActivity);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The description dialog appears only while the feature flag is on, the user has not
        // tapped OK before, and the text is neither null, empty nor the literal "null".
        if (preferenceHelper.getShowPickMeUpDescription()
                && !preferenceHelper.getIsSeenPickMeUpDescription()
                && preferenceHelper.getPickMeUpDescription() != null &&
                !TextUtils.isEmpty(preferenceHelper.getPickMeUpDescription()) &&
                !preferenceHelper.getPickMeUpDescription().equalsIgnoreCase("null")) {
            showPickMeUpDescription(preferenceHelper.getPickMeUpDescription(), appCompatActivity);
        }

    }

    /**
     * The current-location tab can always be chosen; the other-address tab needs a destination and
     * then opens the place search after 600 ms, leaving time for the tab animation.
     */
    private void initTabSelectionView() {
        binding.current.setOnClickListener(v -> {
            handleSelection(0);
        });

        binding.another.setOnClickListener(v -> {
            if (destination_terminal_id.isEmpty()) {
                ToastUtils.showToast("Please select Destination first", appCompatActivity, R.color.red);
            } else {
                handleSelection(1);
                UtilityLoaders.doAt(600L, this::showGooglePlacePickerDialog);
            }
        });
    }

    /**
     * Returns early when the tab is already selected, so repeated taps neither animate nor reset
     * the alternate address. Otherwise it moves the indicator under the chosen tab and restyles
     * the labels.
     */
    private void handleSelection(int pos) {
        if (currentTab == pos) {
            return;
        }

        // Both labels are reset to the unselected style first so only the chosen one ends up with
        // the selected style.
        currentTab = pos;
        Transition transition = new AutoTransition();
        transition.setInterpolator(new DecelerateInterpolator());

        ConstraintSet constraintSet = new ConstraintSet();
        // The constraints are cloned from the live tab layout so only the indicator's start and
        // end links change.
        constraintSet.clone((ConstraintLayout) binding.getRoot().findViewById(R.id.tabView));
        binding.current.setTextAppearance(requireContext(),
                R.style.HistoryTabTextStyle);

        binding.another.setTextAppearance(requireContext(),
                R.style.HistoryTabTextStyle);

        // The indicator's own layout params are updated too, so its constraints match what applyTo
        // sets on the layout.
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) binding.getRoot().findViewById(R.id.indicator)
                        .getLayoutParams();

        // Each case detaches the indicator from both sides, then pins its start and end to the
        // same edges of the chosen tab, so it spans exactly that tab's width.
        switch (pos) {
            case 0:
                constraintSet.clear(R.id.indicator, ConstraintSet.START);
                constraintSet.clear(R.id.indicator, ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.END,
                        R.id.current, ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.START,
                        R.id.current, ConstraintSet.START);
                binding.current.setTextAppearance(requireContext(),
                        R.style.HistoryTabTextStyle_Selected);
                break;
            case 1:
                constraintSet.clear(R.id.indicator, ConstraintSet.START);
                constraintSet.clear(R.id.indicator, ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.END, R.id.another,
                        ConstraintSet.END);
                constraintSet.connect(R.id.indicator, ConstraintSet.START, R.id.another,
                        ConstraintSet.START);
                binding.another.setTextAppearance(requireContext(),
                        R.style.HistoryTabTextStyle_Selected);
                break;
        }

        // The delayed transition must begin before the constraints are applied, so the indicator
        // slides with a decelerating animation instead of jumping.
        TransitionManager.beginDelayedTransition((ViewGroup) binding.getRoot().findViewById(R.id.relativeLayout_full),
                transition);
        constraintSet.applyTo((ConstraintLayout) binding.getRoot().findViewById(R.id.tabView));
        constraintSet.applyToLayoutParams(R.id.indicator, lp);

        // Returning to the current-location tab hides the searched address; it is made visible
        // again only by a new place result.
        if (pos == 0) {
            binding.alternateAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Opens full-screen place autocomplete; its result comes back as PLACE_PICKER_REQUEST. Any
     * failure, such as Places not starting, is swallowed and nothing opens.
     */
    private void showGooglePlacePickerDialog() {
        try {
            if (!Places.isInitialized()) {
                Places.initialize(appCompatActivity.getApplicationContext(),
                        getString(R.string.map_api_key));
            }

            // LAT_LNG has to be requested because the result handler reads the place's coordinates
            // for the distance filter, and ADDRESS for the label.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                    Place.Field.ADDRESS, Place.Field.LAT_LNG);

            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(appCompatActivity);

            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        } catch (Exception ignore) {
        }
    }

    /**
     * Returns the fully qualified class name as the title key used by the base fragment.
     */
    @Override
    protected String getTitle() {
        return getClass().getName();
    }

    /**
     * Applies a date from the date picker when its tag is 0; other tags are ignored. The picker's
     * month is zero-based, so month 0 becomes 1 and "JAN", and preferences get the zero-based
     * value back.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth, int hour, int minute, int second, int tag) {
        int month = monthOfYear + 1;
        // The tag is compared as text, so only the int 0 matches.
        if (("" + tag).equalsIgnoreCase("0")) {
            travel_date = dayOfMonth + " " + theMonth(month);
            travel_date_api = year + "-" + month + "-" + dayOfMonth;
            binding.tvDateNumber.setText(dayOfMonth + "");
            binding.tvDateMonthDay.setText(theMonth(month) + " " + year);
            preferenceHelper.putLastBookingDateYear(year);
            preferenceHelper.putLastBookingDateMonth(month - 1);
            preferenceHelper.putLastBookingDateDay(dayOfMonth);
        }
    }

    /**
     * Takes a 1-based month: 1 gives "JAN" and 12 gives "DEC". Values outside 1 to 12 throw
     * ArrayIndexOutOfBoundsException, so callers convert zero-based months first.
     */
    public static String theMonth(int month) {
        String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        return monthNames[month - 1];
    }

    /**
     * Stores the counts chosen in the traveller dialog and picks the label. With children and
     * adults, "TRAVELLERS"; only children, "CHILD" for one and "CHILDREN" for more; no children,
     * "ADULT" up to one adult (zero included) and "ADULTS" above. For example 0 adults and 2
     * children show "CHILDREN".
     */
    @Override
    public void onTravellerSet(DialogUniversalInfoUtils universalInfoUtils, int totalTravellers,
                               int adult_Count, int child_Count) {
        adult_child_count = totalTravellers;
        adult_count = adult_Count;
        child_count = child_Count;
        binding.tvTravelNumber.setText(adult_child_count + "");
        if (child_Count > 0) {
            if (adult_Count > 0) {
                binding.tvTravelText.setText("TRAVELLERS");
            } else if (child_Count <= 1) {
                binding.tvTravelText.setText("CHILD");
            } else {
                binding.tvTravelText.setText("CHILDREN");
            }
        } else {
            if (adult_Count <= 1) {
                binding.tvTravelText.setText("ADULT");
            } else {
                binding.tvTravelText.setText("ADULTS");
            }
        }
    }

    /**
     * Starts a delayed transition on the root layout first, so hiding the given views animates.
     */
    private void hideViews(View... views) {
        TransitionManager.beginDelayedTransition(binding.relativeLayoutFull);
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Same as hideViews but makes the views visible, animated by the same transition.
     */
    private void showViews(View... views) {
        TransitionManager.beginDelayedTransition(binding.relativeLayoutFull);
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes every result by request code; only RESULT_OK results are applied. A cancelled place
     * search is the one non-OK case handled: the tabs fall back to the current-location tab after
     * 800 ms.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A new destination invalidates any chosen pick-up point, because points belong to
                // a destination; the id is also saved to preferences, which showPickupDialog reads
                // back later.
                case PICK_DESTINATION_ROUTE_REQUEST:
                    String destination_Name = data.getStringExtra("terminalName");
                    // A missing terminalID extra becomes "0".
                    String destination_ID = "" + data.getIntExtra("terminalID", 0);
                    destination_terminal_id = destination_ID;
                    destination_terminal = destination_Name;
                    preferenceHelper.putDestination_terminal_id(destination_ID);
                    mobilityTripModel.setDestinationTerminalID(destination_ID);
                    mobilityTripModel.setDestinationTerminalName(destination_Name);
                    // Clearing both pick-up fields makes isValidate ask for a departure again
                    // until a point is chosen for the new destination.
                    pick_up_terminal = "";
                    pick_up_terminal_id = "";

                    // Fetches the new destination's pick-up points after 400 ms. The destination
                    // label is updated only when that fetch returns at least one point.
                    UtilityLoaders.doAt(400L, () -> {
                        try {
                            getPickUpPoints(AppUtils.getSelectedCountryCode(appCompatActivity),
                                    destination_ID);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    });

                    break;

                // A point picked in the pick-up sheet becomes the departure; its id defaults to
                // "-1" when the extra is missing.
                case PICK_TERMINAL_REQUEST:
                    String pick_up_point_name = data.getStringExtra("pickUpPointName");
                    String pickup_id = "" + data.getLongExtra("pickUpPointsID", -1);

                    binding.textViewTravellingFrom.setText("" + pick_up_point_name);
                    pick_up_terminal = pick_up_point_name;
                    pick_up_terminal_id = pickup_id;

                    mobilityTripModel.setPickUpPointName(pick_up_point_name);
                    mobilityTripModel.setDepartureTerminalName(pick_up_point_name);
                    break;

                // Result of the calendar sheet opened with code 30. "intMonth" is 1-based and
                // stored zero-based in preferences; "fullDate" becomes the API date and the
                // model's departure date.
                case 30:
                    int dayOfMonth = data.getIntExtra("day", -1);
                    String month = data.getStringExtra("month");
                    int monthInt = data.getIntExtra("intMonth", -1);
                    int year = data.getIntExtra("year", -1);
                    String fullDate = data.getStringExtra("fullDate");

                    travel_date = dayOfMonth + " " + month;
                    travel_date_api = fullDate;
                    binding.tvDateNumber.setText("" + dayOfMonth);
                    binding.tvDateMonthDay.setText(month + " " + year);
                    preferenceHelper.putLastBookingDateYear(year);
                    preferenceHelper.putLastBookingDateMonth(monthInt - 1);
                    preferenceHelper.putLastBookingDateDay(dayOfMonth);
                    preferenceHelper.putTravel_Date(travel_date);
                    preferenceHelper.putTravel_Date_API(travel_date_api);

                    Log.e(TAG, "fullDate one way: " + fullDate);
                    mobilityTripModel.setDepartureDate(fullDate);
                    break;

                // The searched address is shown under the tabs and its coordinates drive the
                // distance filter. If no point is near it, the tabs return to the current-location
                // tab after 800 ms.
                case PLACE_PICKER_REQUEST:
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    place.getName();
                    String address = place.getAddress();
                    selectedLatLng = place.getLatLng();

                    binding.alternateAddress.setText(address);
                    showViews(binding.alternateAddress);
                    showPickupDialog(selectedLatLng, () ->
                            UtilityLoaders.doAt(800L, () ->
                                    handleSelection(0)));
                    break;
            }
        } else if (requestCode == PLACE_PICKER_REQUEST) {
            UtilityLoaders.doAt(800L, () -> handleSelection(0));
        }
    }

    /**
     * Opens the pick-up point sheet with only the points near latLng, reporting back as
     * PICK_TERMINAL_REQUEST. task runs only when the filter finds nothing, letting callers undo a
     * tab switch; it does not run when the sheet opens or when the list is empty.
     */
    private void showPickupDialog(LatLng latLng, UtilityLoaders.Task task) {
        // An empty list means the destination's fetch returned no points or has not finished.
        if (pickUpPoints != null && !pickUpPoints.isEmpty()) {
            List<PickUpPointsModel> filteredPickup = filterPickupPoints(pickUpPoints, latLng);
            if (filteredPickup.isEmpty()) {
                ToastUtils.showToast("No pick up point available for selected departure point. PLease select another",
                        appCompatActivity, R.color.red);

                if (task != null) {
                    task.perform();
                }
                return;
            }

            // Overwrites the field with the id stored in preferences, which the destination result
            // writes, before deciding whether the sheet may open.
            destination_terminal_id = preferenceHelper.getDestination_terminal_id();
            if (destination_terminal_id != null && !destination_terminal_id.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("mobilityTripModel", mobilityTripModel);
                utilityLoaders.showTargetBottomSheetFragment(new MobilityPickMeUpPickUpPointFragment(mGoogleApiClient,
                                filteredPickup),
                        this, MobilityPickMeUpPickUpPointFragment.class.getSimpleName(),
                        bundle, PICK_TERMINAL_REQUEST);
            } else {
                ToastUtils.showToast("Please select Destination first", appCompatActivity, R.color.red);
            }
        } else {
            ToastUtils.showToast("No pick up point available for selected destination",
                    appCompatActivity, R.color.red);
        }
    }

    /**
     * Keeps the points whose straight-line distance from departureLatLng is strictly under
     * radiusDistanceMeters. With the 5000 m default, a point 4200 m away is kept and one exactly
     * 5000 m away is dropped. A null departureLatLng yields an empty list.
     */
    private List<PickUpPointsModel> filterPickupPoints(List<PickUpPointsModel> list,
                                                       LatLng departureLatLng) {
        List<PickUpPointsModel> filteredList = new ArrayList<>();
        for (PickUpPointsModel model : list) {
            // Null entries are skipped; entries whose latitude or longitude does not parse as a
            // double throw inside the try, are reported to Crashlytics and are left out.
            if (model != null && departureLatLng != null) {
                try {
                    Location deptLocation = new Location("gps");
                    deptLocation.setLatitude(departureLatLng.latitude);
                    deptLocation.setLongitude(departureLatLng.longitude);

                    Location pickUpLocation = new Location("gps");
                    pickUpLocation.setLatitude(Double.parseDouble(model.getLatitude()));
                    pickUpLocation.setLongitude(Double.parseDouble(model.getLongitude()));

                    // Location.distanceTo returns metres on the WGS84 ellipsoid; the "gps"
                    // provider name given to both points has no effect on the distance.
                    if (deptLocation.distanceTo(pickUpLocation) < radiusDistanceMeters) {
                        filteredList.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    crashlytics.recordException(e);
                }
            }
        }

        return filteredList;
    }

    /**
     * Shows the shared loading overlay; stopAnimLoading clears it, and every path of
     * getPickUpPoints that reaches the UI thread clears it.
     */
    void startAnimLoading() {
        MobilityDialog.Companion.showOverlay(appCompatActivity);
    }

    @Override
    public void stopAnimLoading() {
        MobilityDialog.Companion.clearIfOpen();
    }

    /**
     * Loads the pick-up points for one country code and destination terminal id into pickUpPoints.
     * The request runs asynchronously, so the list is still empty or stale until the callback has
     * posted its parse to the UI thread.
     */
    private void getPickUpPoints(String country, String terminal_id) throws IOException {
        boolean connected = AppUtils.isNetworkAvailable(appCompatActivity);

        // Offline, the method shows a message and makes no request, leaving pickUpPoints as it
        // was.
        if (!connected) {
            appCompatActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(getResources().getString(R.string.no_internet), appCompatActivity, R.color.red);
                }
            });
        } else {
            startAnimLoading();
            AppLog.Log("TAG", "getPickUpPoints Params " + country + " " + terminal_id);

            // Each call builds its own client with 60 s connect, write and read timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            MediaType mediaType = MediaType.parse("application/json");
            // The country code and terminal id are appended as path segments, and a fresh bearer
            // token is fetched for the header.
            Request request = new Request.Builder()
                    .url(EnvProps.Companion.getResource().getBaseURL() +
                            "api/pickup/points/getpickuppointsbycountrycodedestinationterminalid/" + country +
                            "/" + terminal_id)
                    .get()
                    .addHeader("authorization", "Bearer " + AppUtils.getToken_2(appCompatActivity))
                    .addHeader("cache-control", "no-cache")
                    .build();
            // OkHttp calls back on a background thread, so every view and overlay change below is
            // posted with runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // Error
                    call.cancel();
                    // A transport failure hides the overlay and shows the connection-failure
                    // message; the list is not touched.
                    appCompatActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            ToastUtils.showToast(getResources().getString(R.string.network_connection_failure), appCompatActivity, R.color.red);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        final String myResponse = response.body().string();
                        AppLog.Log("TAG", "getPickUpPoints Response " + myResponse);
                        if (myResponse == null) {
                            boolean connected = AppUtils.isNetworkAvailable(appCompatActivity);
                            if (!connected) {
                                AppUtils.showToast(getResources().getString(R.string.no_internet), appCompatActivity);
                            } else {
                                AppUtils.showToast(getResources().getString(R.string.network_connection_failure), appCompatActivity);
                            }
                            return;
                        }
                        appCompatActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopAnimLoading();
                                try {
                                    JSONObject jsonObject = new JSONObject(myResponse);
                                    // The list is cleared before the status check, so a response
                                    // without success status still removes the previous
                                    // destination's points.
                                    pickUpPoints.clear();
                                    String code = jsonObject.optString("Code");
                                    String shortDescription = jsonObject.optString("ShortDescription");
                                    // Success needs Code "200" and ShortDescription "SUCCESS",
                                    // compared without case. Any other status leaves the list
                                    // empty with no message.
                                    if (code != null && !TextUtils.isEmpty(code) && !code.equalsIgnoreCase("null") &&
                                            shortDescription != null && !TextUtils.isEmpty(shortDescription) && !shortDescription.equalsIgnoreCase("null")) {
                                        if (code.equalsIgnoreCase("200") && shortDescription.equalsIgnoreCase("SUCCESS")) {
                                            JSONArray innerJsonArray = jsonObject.optJSONArray("Object");
                                            if (innerJsonArray != null && innerJsonArray.length() > 0) {
                                                for (int j = 0; j < innerJsonArray.length(); j++) {
                                                    JSONObject innerJson = innerJsonArray.getJSONObject(j);
                                                    PickUpPointsModel pickUpPointsModel = new Gson().fromJson(innerJson.toString(), PickUpPointsModel.class);
                                                    pickUpPoints.add(pickUpPointsModel);
                                                }
                                                // The destination label is set only when at least
                                                // one point was loaded, so a label with text means
                                                // the list holds points.
                                                appCompatActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        binding.textViewTravellingTo.setText(destination_terminal);
                                                    }
                                                });
                                            } else {
                                                ToastUtils.showToast("There are no Pick Up points for your location", appCompatActivity, R.color.red);
                                            }
                                        }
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
    }

    /**
     * Checks the form in a fixed order and shows only the first failing message: departure point,
     * then destination, then travel date, then, for booking type 1 only, a return date strictly
     * after the departure date. Returns true only when no message was set.
     */
    protected boolean isValidate() {
        String message = null;

        // Departure is checked first, so a form missing both departure and destination asks for
        // the departure.
        if (!TextUtils.isEmpty(pick_up_terminal) && !TextUtils.isEmpty(pick_up_terminal_id)) {
            if (TextUtils.isEmpty(destination_terminal) || TextUtils.isEmpty(destination_terminal_id)) {
                message = "Please select Arrival Terminal";

            } else if (TextUtils.isEmpty(travel_date)) {
                message = "Please select Travel Date";

            } else if (booking_type == 1) {

                // Both API dates are parsed as year-month-day; a return on the same day as the
                // departure, or earlier, is rejected.
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = new Date();
                Date date2 = new Date();
                try {
                    date1 = myFormat.parse(travel_date_api);
                    date2 = myFormat.parse(travel_return_date_api);

                } catch (ParseException e) {
                    e.printStackTrace();
                    message = "Please select a valid Returned date";
                }
                if (date2.compareTo(date1) == 0 || date2.compareTo(date1) < 0) {
                    System.out.println("Date1 is before Date2");
                    message = "Please select a valid Return Date";
                }
            }

        } else {
            message = "Please select Departure Terminal";
        }


        if (message == null) {
            return true;
        } else {
            ToastUtils.showToast(message, appCompatActivity, R.color.red);
            return false;
        }

    }

    /**
     * Reacts to connectivity changes while registered (between onResume and onPause). When Wi-Fi
     * or mobile data is connected it closes the no-internet dialog, refreshes the token and
     * reloads the payment-gateway flags. Because this broadcast is sticky, registering it also
     * delivers the current state at once.
     */
    public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mobileNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetwork = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (wifiNetwork.isConnected() || (mobileNetwork != null && mobileNetwork.isConnected())) {
                    removeInternetDialog();
                    AppUtils.getToken_2(appCompatActivity);
                    checkPaymentGatewayStatus();
                } else {
                    // Offline with the dialog already up, nothing more is shown.
                    if (isNetDialogShowing) {
                        return;
                    }
                    showInternetDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Dismisses and forgets the no-internet dialog; the flag is reset only when a dialog was
     * actually showing.
     */
    private void removeInternetDialog() {
        if (internetDialog != null && internetDialog.isShowing()) {
            internetDialog.dismiss();
            isNetDialogShowing = false;
            internetDialog = null;
        }
    }

    /**
     * Shows a non-cancellable dialog offering general settings, Wi-Fi settings or leaving the
     * screen; each button removes the dialog first, and the exit button then navigates back.
     */
    private void showInternetDialog() {
        stopAnimLoading();
        isNetDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
        // Not cancellable, so the user must choose one of the three buttons.
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_no_internet))
                .setMessage(getString(R.string.dialog_no_inter_message))
                .setPositiveButton(getString(R.string.dialog_enable_3g),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_SETTINGS);
                                startActivity(intent);

                                removeInternetDialog();
                            }
                        })
                .setNeutralButton(getString(R.string.dialog_enable_wifi),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_WIFI_SETTINGS);
                                startActivity(intent);

                                removeInternetDialog();
                            }
                        })
                .setNegativeButton(getString(R.string.dialog_exit),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                removeInternetDialog();
                                appCompatActivity.onBackPressed();
                            }
                        });

        internetDialog = builder.create();
        internetDialog.show();
    }

    /**
     * Fetches the active payment gateways and stores one boolean preference per known gateway.
     * Network failures are ignored, leaving the stored flags as they were.
     */
    private void checkPaymentGatewayStatus() throws IOException {
        boolean connected = AppUtils.isNetworkAvailable(appCompatActivity);

        if (!connected) {
            AppUtils.showToast(getResources().getString(R.string.no_internet), appCompatActivity);
        } else {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
            MediaType mediaType = MediaType.parse("application/json");
            Request request = new Request.Builder()
                    .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/ActivePaymentGateway")
                    .get()
                    .addHeader("authorization", "Bearer " + AppUtils.getToken_2(appCompatActivity))
                    .addHeader("content-type", "application/json")
                    .addHeader("cache-control", "no-cache")
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    // Error
                    call.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {

                        final String myResponse = response.body().string();
                        AppLog.Log("TAG", "checkActivePaymentGateway Response : " + myResponse);
                        if (myResponse == null) {
                            return;
                        }
                        appCompatActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(myResponse);
                                    JSONArray array = jsonObject.optJSONArray("Object");
                                    // A missing or empty "Object" array returns before any flag is
                                    // reset, so the previous settings survive an empty response.
                                    if (array == null || array == null || array.length() <= 0) {
                                        return;
                                    }

                                    // All nine flags are reset first, so a gateway missing from
                                    // the response ends up off rather than keeping an old value.
                                    preferenceHelper.putAppSettingsGtb(false);
                                    preferenceHelper.putAppSettingsInterswitch(false);
                                    preferenceHelper.putAppSettingsUnified(false);
                                    preferenceHelper.putAppSettingsPaystack(false);
                                    preferenceHelper.putAppSettingsBookOnHold(false);
                                    preferenceHelper.putAppSettingsFlutterWave(false);
                                    preferenceHelper.putAppSettingsFirstBank(false);
                                    preferenceHelper.putAppSettingsUnionBank(false);
                                    preferenceHelper.putAppSettingsZenithBank(false);

                                    // Each entry is matched by GatewayName without case, and one
                                    // gateway by Id "2" instead. status is compared as text, so
                                    // JSON true and "true" both read as on. The Id test sits after
                                    // four name tests, so an entry with Id 2 whose name matches
                                    // one of those four sets that flag instead.
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.getJSONObject(i);
                                        String GatewayName = obj.optString("GatewayName");
                                        String Id = obj.optString("Id");
                                        String status = obj.optString("status");
                                        if (GatewayName != null && GatewayName.equalsIgnoreCase("QuickTeller")) {
                                            if (status != null && status.equalsIgnoreCase("true")) {
                                                preferenceHelper.putAppSettingsInterswitch(true);
                                            } else {
                                                preferenceHelper.putAppSettingsInterswitch(false);
                                            }
                                        } else if (GatewayName != null && GatewayName.equalsIgnoreCase("UnifiedPayment")) {
                                            if (status != null && status.equalsIgnoreCase("true")) {
                                                preferenceHelper.putAppSettingsUnified(true);
                                            } else {
                                                preferenceHelper.putAppSettingsUnified(false);
                                            }
                                        } else if (GatewayName != null && GatewayName.equalsIgnoreCase("PayStack")) {
                                            if (status != null && status.equalsIgnoreCase("true")) {
                                                preferenceHelper.putAppSettingsPaystack(true);
                                            } else {
                                                preferenceHelper.putAppSettingsPaystack(false);
                                            }
                                        } else if (GatewayName != null && GatewayName.equalsIgnoreCase("BookOnHold")) {
                                            if (status != null && status.equalsIgnoreCase("true")) {
                                                preferenceHelper.putAppSettingsBookOnHold(true);
                                            } else {
                                                preferenceHelper.putAppSettingsBookOnHold(false);
                                            }
                                        } else if (Id != null && Id.equalsIgnoreCase("2")) {
                                            if (status != null && status.equalsIgnoreCase("true")) {
                                                preferenceHelper.putAppSettingsGtb(true);
                                            } else {
                                                preferenceHelper.putAppSettingsGtb(false);
                                            }
                                        } else if (GatewayName != null && GatewayName.equalsIgnoreCase("FlutterWave")) {
                                            if (status != null && status.equalsIgnoreCase("true")) {
                                                preferenceHelper.putAppSettingsFlutterWave(true);
                                            } else {
                                                preferenceHelper.putAppSettingsFlutterWave(false);
                                            }
                                        } else if (GatewayName != null && GatewayName.equalsIgnoreCase("FirstBank USSD")) {
                                            if (status != null && status.equalsIgnoreCase("true")) {
                                                preferenceHelper.putAppSettingsFirstBank(true);
                                            } else {
                                                preferenceHelper.putAppSettingsFirstBank(false);
                                            }
                                        } else if (GatewayName != null && GatewayName.equalsIgnoreCase("UnionBank")) {
                                            if (status != null && status.equalsIgnoreCase("true")) {
                                                preferenceHelper.putAppSettingsUnionBank(true);
                                            } else {
                                                preferenceHelper.putAppSettingsUnionBank(false);
                                            }
                                        } else if (GatewayName != null && GatewayName.equalsIgnoreCase("ZenithBank")) {
                                            if (status != null && status.equalsIgnoreCase("true")) {
                                                preferenceHelper.putAppSettingsZenithBank(true);
                                            } else {
                                                preferenceHelper.putAppSettingsZenithBank(false);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Static, so one description dialog is shared by all instances of this fragment; showing a new
     * one dismisses the previous one.
     */
    private static Dialog mDialog;

    /**
     * Shows the description dialog with msg as its text, unless msg is null, empty or "null".
     * context must be an Activity, because it is cast to check isFinishing before showing.
     */
    public void showPickMeUpDescription(String msg, Context context) {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_window);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        TextView text_ok = mDialog.findViewById(R.id.text_ok);
        TextView text_msg = mDialog.findViewById(R.id.text_msg);

        if (msg != null && !TextUtils.isEmpty(msg) && !msg.equalsIgnoreCase("null")) {
            text_msg.setText(msg);
        }

        // Tapping OK marks the description as seen in preferences, so the check in setUp keeps it
        // from showing again.
        text_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    preferenceHelper.putIsSeenPickMeUpDescription(true);
                    mDialog.dismiss();
                }
            }
        });

        if (!((Activity) context).isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * Builds a location client tied to the host activity's lifecycle by enableAutoManage, with
     * this fragment as the connection-failure listener, then prepares the request that
     * getDeviceLocation uses.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(appCompatActivity)
                .enableAutoManage(appCompatActivity, 0, this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    /**
     * Unregisters both receivers before the base class decides on popping, so they are not left
     * registered once the fragment leaves the stack.
     */
    @Override
    public boolean shouldPop() {
        if (isRecieverRegistered) {
            appCompatActivity.unregisterReceiver(internetConnectionReciever);
            appCompatActivity.unregisterReceiver(GpsChangeReceiver);
            isRecieverRegistered = false;
        }
        return super.shouldPop();
    }

    /**
     * Dismisses and drops the static description dialog so it does not outlive this fragment.
     */
    @Override
    public void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Location updates are stopped and the client disconnected while paused. onResume reconnects
     * the client, and updates restart once it is connected.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isRecieverRegistered) {
            appCompatActivity.unregisterReceiver(internetConnectionReciever);
            appCompatActivity.unregisterReceiver(GpsChangeReceiver);
            isRecieverRegistered = false;
        }
        // The client is only torn down while connected; updates are removed before disconnecting
        // so this listener stops getting fixes.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * High-accuracy updates every 10 s, accepted as often as every 5 s.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Reads the last known location and starts updates when fine location permission is held.
     * Otherwise it requests the permission and does nothing this time; updates start on a later
     * call, from onConnected or onResume, once the permission is granted. Once set, the granted
     * flag stays true.
     */
    private void getDeviceLocation() {
        if (ContextCompat.checkSelfPermission(appCompatActivity.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(appCompatActivity, new String[]{Manifest.permission.
                    ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
        // getLastLocation can return null when no fix is cached; currentLocation then stays null
        // until onLocationChanged delivers one.
        if (mLocationPermissionGranted) {
            currentLocation =
                    LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        getDeviceLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Keeps the latest fix, which the departure handler uses on the current-location tab.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.currentLocation = location;
    }

    /**
     * Reads the allowed-providers setting as a comma-separated list; location counts as on when
     * GPS or network positioning appears in it.
     */
    private boolean checkIfLocationOpened() {
        String provider = Settings.Secure.getString(appCompatActivity.
                getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        return provider.contains("gps") || provider.contains("network");
    }

    /**
     * Non-cancellable dialog offering location settings or leaving the screen; the flag stops
     * repeat dialogs until removeGpsDialog clears it.
     */
    private void ShowGpsDialog() {
        isGpsDialogShowing = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.dialog_no_gps))
                .setMessage(getString(R.string.dialog_no_gps_messgae))
                .setPositiveButton(getString(R.string.dialog_enable_gps),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);

                                removeGpsDialog();
                            }
                        })
                .setNegativeButton(getString(R.string.dialog_exit),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                removeGpsDialog();
                                appCompatActivity.onBackPressed();
                            }
                        });

        gpsAlertDialog = builder.create();
        gpsAlertDialog.show();
    }

    /**
     * Like removeInternetDialog, the flag is cleared only when a dialog was actually showing.
     */
    private void removeGpsDialog() {
        if (gpsAlertDialog != null && gpsAlertDialog.isShowing()) {
            gpsAlertDialog.dismiss();
            isGpsDialogShowing = false;
            gpsAlertDialog = null;
        }
    }

    /**
     * On location provider changes, closes the GPS dialog when the GPS provider is on and
     * otherwise shows it once. Only GPS counts here, while onResume also accepts network
     * positioning.
     */
    public BroadcastReceiver GpsChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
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
     * Restores what onPause stopped: the location client and updates, the location-settings prompt
     * and both receivers.
     */
    @Override
    public void onResume() {
        super.onResume();

        // When still connected, updates restart directly; otherwise callbacks are registered again
        // before connecting, so onConnected runs getDeviceLocation.
        if (mGoogleApiClient.isConnected()) {
            getDeviceLocation();
        } else {
            mGoogleApiClient.registerConnectionCallbacks(this);
            mGoogleApiClient.connect();
        }

        if (!checkIfLocationOpened()) {
            if (!isGpsDialogShowing) {
                ShowGpsDialog();
            }
        } else {
            removeGpsDialog();
        }

        // Registered on the activity, which is why onPause and shouldPop unregister them from the
        // activity as well.
        appCompatActivity.registerReceiver(internetConnectionReciever, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        appCompatActivity.registerReceiver(GpsChangeReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        isRecieverRegistered = true;
    }

    private void useAlternatelocation() {

    }

    private void useUserlocation() {

    }

}
