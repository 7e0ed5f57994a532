/*
 * Collects the booking's contact details, the list of passengers, optional pick-up points and, on
 * international trips, travel document data, then hands the checkout over to PassengerLoaders.
 * onCreate picks the day or night theme and reads the intent flags. It then passes fields to the
 * chained PassengerLoaders setters, and setupUI binds the views, fills the route summary and
 * prefills from the login or the last stored booking in PreferenceHelper. Adult rows come back
 * through onActivityResult into allAddedAdult, while child rows are delegated to PassengerLoaders.
 * buttonContinue validates the form, writes the markup total to preferences and proceeds only when
 * the number of added passengers equals the requested count. A connectivity receiver, registered
 * in onResume, reloads pick-up data when a network comes back.
 */
package com.cyrorio.corporate;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.cyrorio.corporate.adapter.passengerAdapter.adultPassenger.ListAdapterAdult;
import com.cyrorio.corporate.adapter.passengerAdapter.childPassenger.ListAdapterChild;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.mobilityFragments.passengerInformation.PassengerInformationFragment;
import com.cyrorio.corporate.methodLoaders.passengerLoaders.PassengerLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Implements three listener interfaces itself. App bar offsets drive the collapsed header, spinner
 * selections record the travel document type, and every clickable view registered in setupUI is
 * dispatched through onClick.
 */
public class PassengersDetailsActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Request codes for startActivityForResult. onActivityResult tells results apart by these
     * values alone, so each one must stay distinct.
     */
    public static final int ADD_CHILD_DETAILS_REQUEST = 20;
    public static final int EDIT_ADULT_DETAILS_REQUEST = 30;
    public static final int EDIT_CHILD_DETAILS_REQUEST = 40;
    public static final int SELECT_PICK_UP_SERVICE_RETURN_REQUEST = 50;
    static final int ADD_ADULT_DETAILS_REQUEST = 10;
    public static final int SELECT_PICK_UP_SERVICE_REQUEST_NEW = 60;
    public static final int LOGIN_REQUEST = 70;
    static final int LOGIN_REQUEST_RETURN = 80;
    private static final String TAG = PassengersDetailsActivity.class.getSimpleName();
    Toolbar toolbar;
    HeaderView toolbarHeaderView;
    HeaderView floatHeaderView;
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * The seat lists have no initialiser here, so they hold whatever the process last assigned to
     * them, or null. They are static, so every instance of this screen shares them, and they are
     * handed to PassengerLoaders.arrayLists as they stand.
     */
    public static ArrayList<HashMap<String, String>> allSeats;
    public static ArrayList<HashMap<String, String>> allSeatsReturn;
    public static ArrayList<HashMap<String, String>> allSeatsTransit;
    public static ArrayList<HashMap<String, String>> allSeatsTransitReturn;
    public static ArrayList<HashMap<String, String>> allBuses = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> selectedSeats2 = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> allTestX = new ArrayList<>();
    public static ArrayList<HashMap<String, String>> allPickUp = new ArrayList<>();
    /**
     * Filled through PassengerLoaders.determineTravelDocuments. onItemSelected indexes it by
     * spinner position, so its order must match the entries of the document spinner.
     */
    public static ArrayList<HashMap<String, String>> allTravelDocumentType = new ArrayList<>();

    /**
     * Records whether toolbarHeaderView was last hidden. onOffsetChanged flips it so that
     * setVisibility runs only when the collapse state changes, not on every scroll offset.
     */
    private boolean isHideToolbarView = false;
    private RobotoTextView selected_pickup_map;
    private RobotoTextView pickup_state_full, destination_state_full;
    private RobotoTextView pickup_terminal_full, destination_terminal_full;
    private RobotoTextView pickup_state, destination_state;
    private RobotoTextView tvTravelerNumber, tvTravelerNumber_full;
    private RobotoTextView tvTravelDate, tvTravelDate_full;
    private MyFontEdittextView etEmail, etNumber, etNextKinName, etNextKinNumber, etTravelDocumentNumber;
    private AppCompatButton button_proceed;
    private AppCompatButton button_continue;
    private ListView bus_list_view, test_list_view, test_list_view_adult, test_list_view_child;
    private LinearLayout traveller_adult_add_ll, traveller_child_add_ll;
    private LinearLayout traveller_child_ll_1, traveller_child_ll_list_view_2, traveller_child_add_ll_3;
    /**
     * Outbound and return pick-up values read from preferences after the map screen returns
     * RESULT_OK. When the matching checkbox is ticked, isValidate rejects null, empty or the
     * placeholder text.
     */
    private String selPickup, selPickupReturn;
    private String pickUpList, pickUpListReturn;
    private PreferenceHelper preferenceHelper;
    private JSONArray array;
    private MaterialDesignIconsTextView checkbox_terms_agreement, checkbox_pickup, checkbox_pickup_Return;
    private RobotoTextView checkbox_terms_agreement_tv, travelDocumentFeeText;

    private LinearLayout checkbox_pickup_ll, checkbox_pickup_ll_Return;
    private RobotoTextView checkbox_pickup_tv, checkbox_pickup_tv_Return;
    private AppCompatSpinner spinner_document_types;

    private LinearLayout LL_TravelDocumentNumber;

    private AppCompatSpinner pickup_Spinner, pickup_Spinner_Return;

    private LinearLayout ll_pickup_OverAll, ll_pickup_OverAll_Return;
    private LinearLayout ll_pickup_drp, ll_pickup_drp_Return;

    private RobotoTextView selected_pickup_map_Return;

    private CountryCodePicker ccpNextKinNumber;
    private CountryCodePicker ccpNumber;
    /**
     * Alias of this activity, used wherever a Context is needed for intents, toasts and dialogs.
     */
    private Context activity;
    private AppDbManager dataManager;
    private AVLoadingIndicatorView avloadingIndicatorView;
    /**
     * State and terminal split from the stored terminal strings by setData. Both stay empty when
     * no separator is found, and the trimmed state is sent to the map screens as the "state"
     * extra.
     */
    private String state_pick_up = "";
    private String terminal_pick_up = "";
    private String state_destination = "";
    private String terminal_destination = "";
    private String travel_date_trim = "";
    /**
     * Each row is a map with full_name and gender, plus IdentificationType, IdentificationNumber
     * and MarkUpAmount for international non-first adults. The lists are handed to
     * PassengerLoaders by reference, so they are cleared in place and never replaced.
     */
    private ArrayList<HashMap<String, String>> allAddedAdult = new ArrayList<>();
    private ArrayList<HashMap<String, String>> allAddedChild = new ArrayList<>();
    private ArrayList<HashMap<String, String>> allTravellers = new ArrayList<>();
    /**
     * adult_added counts rows added on this screen and is compared with total_adult_selected,
     * which setupUI parses from the stored adult count. The child pair works the same way for
     * children.
     */
    private int seat_selected = 0, adult_added = 0, child_added = 0,
            total_adult_selected, total_child_selected, total_seats_selected;
    private int gender_value = 0, PassengerType;
    /**
     * totalMarkUpToBePaid is the running sum of per-passenger markup on international trips.
     * markUpAddedToLoaders is the part of that sum already written into the preference total by
     * buttonContinue.
     */
    private double totalMarkUpToBePaid;
    private double totalAdultMarkUp;
    private double editMarkUp;
    private double markUpAddedToLoaders;

    /**
     * Reset to zero in onBackPressed and passed by value into
     * PassengerLoaders.transitInternational.
     */
    public int seat_assigner_counter = 0;
    private boolean isMinor_value = false;
    /**
     * True only between registerReceiver in onResume and the unregister in onPause. It guards
     * against unregistering a receiver that is not registered, which Android rejects with an
     * exception.
     */
    private boolean isRecieverRegistered = false;
    private boolean isNetDialogShowing = false;
    private AlertDialog internetDialog;
    private NestedScrollView nestedScrollView;
    private LinearLayout checkbox_terms_agreement_ll;

    private JSONArray terminalsArrayTransitDepartures;
    private JSONArray terminalsArrayTransitReturn;

    private ArrayList<String> PickUp = new ArrayList<>();
    /**
     * Read by buttonContinue. It is handed to transitInternational as a primitive, so any change
     * made inside PassengerLoaders does not reach this field.
     */
    private boolean isPickUpAvaliable = false;
    private boolean isPickUpAvaliableReturn = false;
    private boolean isHasTransit = false;
    private boolean isInternational = false;
    private PassengerLoaders passengerLoaders;
    private ArrayList<String> TravelDocumentType = new ArrayList<>();
    private String selectedTravelDocumentType = "";
    private boolean isNightMode = false;
    private boolean isFromPickMeUpPage = false;

    /**
     * Starts false on each new instance and is set only by the accept callback of the luggage
     * sheet, so the sheet is scheduled on every onCreate.
     */
    private boolean hasAcceptedLuggageAllowanceTerms = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so that the
        // inflated layout uses it. isNightMode is kept for the background choice in
        // setDayNightMode.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_details);
        // The helpers are created before setExtras and the loader setup, because both use
        // preferenceHelper, passengerLoaders and activity.
        preferenceHelper = PreferenceHelper.getInstance(this);
        passengerLoaders = new PassengerLoaders(this);
        activity = PassengersDetailsActivity.this;

        dataManager = new AppDbManager(activity);

        // Read before the loader call below, because transitInternational receives the current
        // isHasTransit, isInternational and isFromPickMeUpPage values.
        setExtras(getIntent());
        Log.e(TAG, "isFromPickMeUpPage: " + isFromPickMeUpPage);

        // This runs before setupUI, so every view field passed here is still null. Later calls in
        // getPickUpPoints, getTravelDocumentTypes, buttonContinue and onActivityResult pass the
        // bound views again. The lists, however, are the same objects this activity keeps using.
        passengerLoaders.travelDocumentType(TravelDocumentType)
                .spinnerDocumentTypes(spinner_document_types)
                .allTravelDocumentType(allTravelDocumentType)
                .countryPickers(ccpNextKinNumber, ccpNumber)
                .robotoTextViews(checkbox_terms_agreement_tv, selected_pickup_map, checkbox_pickup_tv, checkbox_pickup_tv_Return, selected_pickup_map_Return)
                .linearLayouts(ll_pickup_OverAll, ll_pickup_OverAll_Return, checkbox_pickup_ll_Return, ll_pickup_drp_Return, LL_TravelDocumentNumber)
                .myFontEdittextView(etEmail, etNumber, etNextKinName, etNextKinNumber, etTravelDocumentNumber)
                .materialDesignIconTextViews(checkbox_terms_agreement, checkbox_pickup, checkbox_pickup_Return)
                .listViews(bus_list_view, test_list_view, test_list_view_adult, test_list_view_child)
                .arrayLists(allAddedAdult, allAddedChild, allTravellers, allSeats, allSeatsReturn, allSeatsTransit, allSeatsTransitReturn)
                .terminalsArrays(terminalsArrayTransitDepartures, terminalsArrayTransitReturn)
                .transitInternational(isHasTransit, isInternational, isFromPickMeUpPage, isPickUpAvaliable, child_added, selectedTravelDocumentType, seat_assigner_counter, gender_value, PassengerType)
                .passengersDetailsActivityBundle(getIntent())
        ;

        // Clearing in place keeps the references just handed to PassengerLoaders pointing at the
        // lists that setData and onActivityResult fill.
        allAddedAdult.clear();
        allAddedChild.clear();
        allTravellers.clear();
        setupUI();

        // The sheet is scheduled through UtilityLoaders.doAt with 1500 ms. Accepting sets the
        // flag. Declining shows a red toast and goes back through onBackPressed, which also resets
        // seat_assigner_counter.
        if (!hasAcceptedLuggageAllowanceTerms) {
            UtilityLoaders.doAt(1500L, () -> PassengerInformationFragment.showLuggageAllowanceBottomSheet(PassengersDetailsActivity.this, () -> {
                hasAcceptedLuggageAllowanceTerms = true;
            }, () -> {
                ToastUtils.showToast("You have to accept the terms of luggage allowance to proceed.", PassengersDetailsActivity.this, R.color.red);
                PassengersDetailsActivity.this.onBackPressed();
            }));
        }
    }

    /**
     * Each flag is read only when its key is present, otherwise it keeps its false default. The
     * isHasTransit extra is cast from a Serializable, so it must carry a Boolean: another type
     * throws ClassCastException and a null value fails when unboxed.
     */
    void setExtras(Intent intent) {
        if (intent.hasExtra("isHasTransit")) {
            isHasTransit = (Boolean) intent.getSerializableExtra("isHasTransit");
        }

        if (intent.hasExtra("isInternational")) {
            isInternational = intent.getBooleanExtra("isInternational", false);
            Log.e(TAG, "isInternational: " + isInternational);
        }

        if (intent.hasExtra("terminalsArrayTransitDepartures")) {
        }

        if (intent.hasExtra("terminalsArrayTransitReturn")) {
        }

        if (intent.hasExtra("isFromPickMeUpPage")) {
            isFromPickMeUpPage = intent.getBooleanExtra("isFromPickMeUpPage", false);
            Log.e(TAG, "isFromPickMeUpPage: " + isFromPickMeUpPage);
        }
    }

    /**
     * Binds every view and listener, then fills the screen. setData needs the summary and form
     * views bound above it, and the pick-up and document loaders need the layouts and spinners it
     * binds.
     */
    private void setupUI() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarHeaderView = findViewById(R.id.toolbar_header_view);
        floatHeaderView = findViewById(R.id.float_header_view);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.app_bar_layout);
        nestedScrollView = findViewById(R.id.scroll);

        selected_pickup_map = findViewById(R.id.selected_pickup_map);
        selected_pickup_map_Return = findViewById(R.id.selected_pickup_map_Return);

        pickup_state_full = findViewById(R.id.pickup_state_full);
        pickup_terminal_full = findViewById(R.id.pickup_terminal_full);
        tvTravelDate_full = findViewById(R.id.tvTravelDate_full);
        destination_state_full = findViewById(R.id.destination_state_full);
        destination_terminal_full = findViewById(R.id.destination_terminal_full);
        tvTravelerNumber_full = findViewById(R.id.tvTravelerNumber_full);

        pickup_state = findViewById(R.id.pickup_state);
        tvTravelDate = findViewById(R.id.tvTravelDate);
        destination_state = findViewById(R.id.destination_state);
        tvTravelerNumber = findViewById(R.id.tvTravelerNumber);

        traveller_adult_add_ll = findViewById(R.id.traveller_adult_add_ll);
        traveller_child_add_ll = findViewById(R.id.traveller_child_add_ll);

        test_list_view_adult = findViewById(R.id.list_view_adult);
        test_list_view_child = findViewById(R.id.list_view_child);

        traveller_child_ll_1 = findViewById(R.id.traveller_child_ll_1);
        traveller_child_ll_list_view_2 = findViewById(R.id.traveller_child_ll_list_view_2);

        travelDocumentFeeText = findViewById(R.id.travel_document_fee_text_view);

        // The stored child count is trimmed before the comparison, so " 0 " also hides all three
        // child sections.
        if (preferenceHelper.getChild_Count().trim().equalsIgnoreCase("0")) {
            traveller_child_ll_1.setVisibility(View.GONE);
            traveller_child_ll_list_view_2.setVisibility(View.GONE);
            traveller_child_add_ll.setVisibility(View.GONE);
        }

        etEmail = findViewById(R.id.etEmail);
        etNumber = findViewById(R.id.etNumber);
        etNextKinName = findViewById(R.id.etNextKinName);
        etNextKinNumber = findViewById(R.id.etNextKinNumber);

        etTravelDocumentNumber = findViewById(R.id.etTravelDocumentNumber);

        ccpNumber = findViewById(R.id.ccpNumber);
        ccpNumber.registerPhoneNumberTextView(etNumber);

        ccpNextKinNumber = findViewById(R.id.ccpNextKinNumber);
        ccpNextKinNumber.registerPhoneNumberTextView(etNextKinNumber);

        checkbox_terms_agreement = findViewById(R.id.checkbox_terms_agreement);
        checkbox_terms_agreement.setOnClickListener(this);
        checkbox_pickup = findViewById(R.id.checkbox_pickup);
        checkbox_pickup.setOnClickListener(this);

        checkbox_terms_agreement_tv = findViewById(R.id.checkbox_terms_agreement_tv);
        checkbox_pickup_ll = findViewById(R.id.checkbox_pickup_ll);
        checkbox_pickup_tv = findViewById(R.id.checkbox_pickup_tv);

        pickup_Spinner = findViewById(R.id.pickup_Spinner);
        pickup_Spinner.setOnItemSelectedListener(this);

        ll_pickup_OverAll = findViewById(R.id.ll_pickup_OverAll);
        ll_pickup_drp = findViewById(R.id.ll_pickup_drp);
        // The outbound pick-up dropdown stays hidden until a RESULT_OK from the map screen makes
        // it visible in onActivityResult. The return dropdown below follows the same rule.
        ll_pickup_drp.setVisibility(View.GONE);

        checkbox_pickup_Return = findViewById(R.id.checkbox_pickup_Return);

        checkbox_pickup_ll_Return = findViewById(R.id.checkbox_pickup_ll_Return);
        pickup_Spinner_Return = findViewById(R.id.pickup_Spinner_Return);
        pickup_Spinner_Return.setOnItemSelectedListener(this);

        ll_pickup_OverAll_Return = findViewById(R.id.ll_pickup_OverAll_Return);
        ll_pickup_drp_Return = findViewById(R.id.ll_pickup_drp_Return);
        ll_pickup_drp_Return.setVisibility(View.GONE);

        LL_TravelDocumentNumber = findViewById(R.id.LL_TravelDocumentNumber);
        spinner_document_types = findViewById(R.id.spinner_document_types);
        spinner_document_types.setOnItemSelectedListener(this);

        checkbox_terms_agreement_ll = findViewById(R.id.checkbox_terms_agreement_ll);
        // checkbox_terms_agreement already received this listener above, and setting it again only
        // replaces it with the same one.
        checkbox_terms_agreement.setOnClickListener(this);
        checkbox_terms_agreement_tv.setOnClickListener(this);
        checkbox_pickup_ll.setOnClickListener(this);
        selected_pickup_map.setOnClickListener(this);

        checkbox_pickup_ll_Return.setOnClickListener(this);

        // In lite mode the pick-up checkboxes and the outbound label are hidden, but their
        // containers stay clickable.
        if (preferenceHelper.getIsLite()) {
            checkbox_pickup.setVisibility(View.GONE);
            checkbox_pickup_tv.setVisibility(View.GONE);

            checkbox_pickup_Return.setVisibility(View.GONE);
        }

        selected_pickup_map_Return.setOnClickListener(this);

        button_continue = findViewById(R.id.button_continue);
        button_continue.setOnClickListener(this);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);

        collapsingToolbarLayout.setTitle("");
        appBarLayout.addOnOffsetChangedListener(this);

        // setData can add the main booker as the first adult row, which raises adult_added to 1
        // before the add button is ever used.
        setData();

        // Integer.parseInt accepts only a plain integer string, so the stored adult and child
        // counts must hold digits with no surrounding spaces.
        total_adult_selected = Integer.parseInt(preferenceHelper.getAdult_Count());
        total_child_selected = Integer.parseInt(preferenceHelper.getChild_Count());

        traveller_adult_add_ll.setOnClickListener(this);
        traveller_adult_add_ll.setOnClickListener(this);
        traveller_child_add_ll.setOnClickListener(this);

        // Called again after every adapter change in this class so that each list's height follows
        // its current rows.
        PassengerLoaders.setDynamicHeight(test_list_view_adult);
        PassengerLoaders.setDynamicHeight(test_list_view_child);

        // On the pick-me-up flow both pick-up sections are hidden. Otherwise outbound points are
        // loaded, and return points as well when the return trip id is non-empty, not the text
        // "null", and the trip type is "1". Any exception is sent to Crashlytics instead of
        // stopping setup.
        if (isFromPickMeUpPage) {
            ll_pickup_OverAll.setVisibility(View.GONE);
            ll_pickup_OverAll_Return.setVisibility(View.GONE);
        } else {
            try {
                getPickUpPoints(preferenceHelper.getTripId());

                if (preferenceHelper.getReturnTripId() != null && !TextUtils.isEmpty(preferenceHelper.getReturnTripId()) && !preferenceHelper.getReturnTripId().equalsIgnoreCase("null")) {
                    if (preferenceHelper.getTripType().equalsIgnoreCase("1")) {
                        checkbox_pickup_tv.setText("Do you want to be picked up ? (First Trip)");
                        getPickUpPointsReturn(preferenceHelper.getReturnTripId(), true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // International trips show the document number fields and start the document type fetch,
        // which onResume repeats.
        if (isInternational) {
            etTravelDocumentNumber.setVisibility(View.VISIBLE);
            LL_TravelDocumentNumber.setVisibility(View.VISIBLE);
            getTravelDocumentTypes();
        } else {
            etTravelDocumentNumber.setVisibility(View.GONE);
            LL_TravelDocumentNumber.setVisibility(View.GONE);
        }

        setDayNightMode();

        // Both pickers start on the same country from AppUtils, which also decides which length
        // rule isValidate applies.
        ccpNumber.setDefaultCountryUsingNameCodeAndApply(AppUtils.getSelectedCountryCode(activity));
        ccpNextKinNumber.setDefaultCountryUsingNameCodeAndApply(AppUtils.getSelectedCountryCode(activity));
    }

    /**
     * Splits the stored terminals into state and terminal parts for the header. It then prefills
     * contact details from the login when a login mobile exists, otherwise from the last stored
     * booking.
     */
    private void setData() {
        String departure_location = preferenceHelper.getPick_up_terminal().trim();
        String destination_location = preferenceHelper.getDestination_Terminal().trim();

        // Terminal names come as "State-Terminal" or "State= Terminal"
        int x = departure_location.indexOf("-");
        // The first hyphen wins: "Alpha-Main Yard" gives state "Alpha" and terminal "Main Yard",
        // and "A-B-C" gives "A" and "B-C". The terminal part is not trimmed on this path.
        if (x != -1) {
            state_pick_up = departure_location.substring(0, x);
            terminal_pick_up = departure_location.substring(x + 1);
        } else {
            // The "=" form is tried only when there is no hyphen. "Alpha= Main Yard" gives "Alpha"
            // and, after trim, "Main Yard".
            int y = departure_location.indexOf("=");

            if (y != -1) {
                state_pick_up = departure_location.substring(0, y);
                terminal_pick_up = departure_location.substring(y + 1).trim();
            }
        }

        int pos = destination_location.indexOf("-");
        if (pos != -1) {
            state_destination = destination_location.substring(0, pos);
            terminal_destination = destination_location.substring(pos + 1);
        } else {
            int z = destination_location.indexOf("=");

            if (z != -1) {
                state_destination = destination_location.substring(0, z);
                terminal_destination = destination_location.substring(z + 1).trim();
            }
        }

        // With no separator the state stays empty, so the whole stored string is shown as the
        // state and the terminal view keeps its layout visibility.
        if (!TextUtils.isEmpty(state_pick_up)) {
            pickup_state_full.setText(state_pick_up);
            pickup_state.setText(state_pick_up);

            pickup_terminal_full.setText(terminal_pick_up);
            pickup_terminal_full.setVisibility(View.VISIBLE);
        } else {
            pickup_state_full.setText(preferenceHelper.getPick_up_terminal());
            pickup_state.setText(preferenceHelper.getPick_up_terminal());
        }

        if (!TextUtils.isEmpty(state_destination)) {
            destination_state_full.setText(state_destination);
            destination_state.setText(state_destination);

            destination_terminal_full.setText(terminal_destination);
            destination_terminal_full.setVisibility(View.VISIBLE);
        } else {
            destination_state_full.setText(preferenceHelper.getDestination_Terminal());
            destination_state.setText(preferenceHelper.getDestination_Terminal());
        }

        if (!TextUtils.isEmpty(travel_date_trim)) {
            tvTravelDate_full.setText(travel_date_trim);
            tvTravelDate.setText(travel_date_trim);
        } else {
            tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
            tvTravelDate.setText(preferenceHelper.getTravel_Date());
        }

        // Both the collapsed and the expanded header show the stored passenger count followed by
        // the traveller label.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());

        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile())) {
            useLoginDetails();
        } else {
            useStoredBookingDetails();
        }
    }

    /**
     * Requires a login mobile. TextUtils.isEmpty treats null as empty, so a missing value also
     * opens the login dialog, and equalsIgnoreCase is never reached with null.
     */
    private void setSelectedPickupMap() {
        if (TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            passengerLoaders.loginToAccessDialog();

        } else {
            Intent intent = new Intent(activity, MapPickUpServiceActivity.class);
            intent.putExtra("state", state_pick_up.trim());
            startActivityForResult(intent, SELECT_PICK_UP_SERVICE_REQUEST_NEW);
        }
    }

    /**
     * A tap while the box is empty opens the return map screen. The box is ticked only when that
     * screen returns RESULT_OK, so cancelling leaves it empty. A tap while it is ticked clears it
     * and hides the return dropdown.
     */
    private void setCheckBoxPickUpLLReturn() {
        if (preferenceHelper.getLoginMobile() == null || TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            passengerLoaders.loginToAccessDialog();
        } else {
            if (getString(R.string.material_icon_check_empty).contentEquals(checkbox_pickup_Return.getText())) {
                Intent intent = new Intent(activity, MapPickUpServiceReturnActivity.class);
                intent.putExtra("state", state_destination.trim());
                startActivityForResult(intent, SELECT_PICK_UP_SERVICE_RETURN_REQUEST);
            } else {
                checkbox_pickup_Return.setText(getString(R.string.material_icon_check_empty));
                ll_pickup_drp_Return.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs only after isValidate passes. It then updates the stored markup total, checks the
     * passenger count and either asks about pick-up or passes the form to checkTerminalInfo.
     */
    private void buttonContinue() {
        if (isValidate()) {
            // The requested total comes from the combined stored count, and the added total from
            // both row lists. With 3 requested and 2 adults plus 1 child added, the check passes.
            int total_Requested_passenger = Integer.parseInt(preferenceHelper.getAdult_Child_Count().trim());
            int total_Transversed_passenger = allAddedAdult.size() + allAddedChild.size();

            // The markup from this screen replaces its earlier share of the value already stored
            // and is written back before the passenger count is compared. For example, 500 stored
            // plus 200 here stores 700, even if the count check below then fails.
            double markUpFromLoaders = preferenceHelper.getMarkupFromLoaders();
            double totalMarkups = totalMarkUpToBePaid + markUpFromLoaders - markUpAddedToLoaders;
            // Remembering what was added makes repeated taps stable. A second tap with 200 still
            // pending computes 200 + 700 - 200 = 700 again, and if an edit raised it to 250, 250 +
            // 700 - 200 = 750.
            markUpAddedToLoaders = totalMarkUpToBePaid;

            Log.e(TAG, "markUpFromLoaders continue button: " + markUpFromLoaders + " " +
                    "from here: " + totalMarkUpToBePaid + " totalMarkups: " + totalMarkups);

            preferenceHelper.putMarkUpFromLoaders(totalMarkups);

            if (total_Requested_passenger == total_Transversed_passenger) {
                // Without a login mobile the pick-up question is skipped and the current form
                // views go straight to checkTerminalInfo.
                if (preferenceHelper.getLoginMobile() == null || TextUtils.isEmpty(preferenceHelper.getLoginMobile()) || preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
                    passengerLoaders.myFontEdittextView(etEmail, etNumber, etNextKinName, etNextKinNumber, etTravelDocumentNumber)
                            .materialDesignIconTextViews(checkbox_terms_agreement, checkbox_pickup, checkbox_pickup_Return)
                            .checkTerminalInfo();
                } else {
                    // When isPickUpAvaliable is set and the != test against the checked glyph
                    // string passes, the pick-up pop-up is shown for the route and pick-up state
                    // instead of proceeding.
                    if (isPickUpAvaliable && checkbox_pickup.getText() != getString(R.string.material_icon_checked_full)) {
                        passengerLoaders.showPickUpPopUp(preferenceHelper.getRouteName(), state_pick_up);
                    } else {
                        passengerLoaders.myFontEdittextView(etEmail, etNumber, etNextKinName, etNextKinNumber, etTravelDocumentNumber)
                                .materialDesignIconTextViews(checkbox_terms_agreement, checkbox_pickup, checkbox_pickup_Return)
                                .checkTerminalInfo();
                    }

                }
            } else {
                // Shown when the added rows do not match the requested count, even though the
                // markup was already written above.
                Toast.makeText(activity, "Please fill in " + preferenceHelper.getAdult_Child_Count().trim() +
                        " passengers details ", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Uses the flag fixed in onCreate, so the background matches the theme applied there.
     */
    private void setDayNightMode() {
        if (isNightMode) {
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        } else {
            nestedScrollView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }

    /**
     * Same toggle as the return checkbox, but for the outbound trip. It opens
     * MapPickUpServiceActivity with the pick-up state under SELECT_PICK_UP_SERVICE_REQUEST_NEW.
     */
    private void setCheckBoxPickUp() {
        if (TextUtils.isEmpty(preferenceHelper.getLoginMobile()) ||
                preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            passengerLoaders.loginToAccessDialog();

        } else {
            if (getString(R.string.material_icon_check_empty).contentEquals(checkbox_pickup.getText())) {
                Intent intent = new Intent(activity, MapPickUpServiceActivity.class);
                intent.putExtra("state", state_pick_up.trim());
                startActivityForResult(intent, SELECT_PICK_UP_SERVICE_REQUEST_NEW);
            } else {
                checkbox_pickup.setText(getString(R.string.material_icon_check_empty));
                ll_pickup_drp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the terms page only when a URL is stored and is not the literal "null"; otherwise, or
     * when no app can open it, the tap does nothing.
     */
    private void setCheckBoxAgreementTV() {
        if (preferenceHelper.getTermsAndConditionURL() != null && !TextUtils.isEmpty(preferenceHelper.getTermsAndConditionURL()) && !preferenceHelper.getTermsAndConditionURL().equalsIgnoreCase("null")) {
            String urlLink = preferenceHelper.getTermsAndConditionURL();

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlLink));
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the adult form only while fewer adults are added than requested. isMainBooker is sent
     * only when no adult row exists yet, so it is not sent after setData has prefilled the booker.
     * The document lists travel as serializable extras.
     */
    private void setTravellerAdult() {
        if (adult_added != total_adult_selected) {
            Intent intent = new Intent(activity, AddPassengerDetailsActivity.class);
            intent.putExtra("isHasTransit", isHasTransit);
            intent.putExtra("isInternational", isInternational);
            intent.putExtra("allTravelDocumentType", allTravelDocumentType);
            intent.putExtra("TravelDocumentType", TravelDocumentType);

            if (adult_added == 0) {
                intent.putExtra("isMainBooker", true);
            }
            startActivityForResult(intent, ADD_ADULT_DETAILS_REQUEST);
        } else {
            Toast.makeText(activity, "You have already added " + total_adult_selected + ": Adult", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same limit for children, compared with total_child_selected. No main booker flag is sent.
     */
    private void setTravellerChild() {
        if (child_added != total_child_selected) {
            Intent intent = new Intent(activity, AddChildPassengerDetailsActivity.class);
            intent.putExtra("isHasTransit", isHasTransit);
            intent.putExtra("isInternational", isInternational);
            intent.putExtra("allTravelDocumentType", allTravelDocumentType);
            intent.putExtra("TravelDocumentType", TravelDocumentType);

            startActivityForResult(intent, ADD_CHILD_DETAILS_REQUEST);
        } else {
            Toast.makeText(activity, "You have already added " + total_child_selected + ": Child", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The glyph text is the only record of agreement. isValidate reads it back, so the two glyph
     * strings must stay distinct.
     */
    private void setCheckTerms() {
        if (getString(R.string.material_icon_check_empty).contentEquals(checkbox_terms_agreement.getText())) {
            checkbox_terms_agreement.setText(getString(R.string.material_icon_checked_full));
        } else {
            checkbox_terms_agreement.setText(getString(R.string.material_icon_check_empty));
        }
    }

    /**
     * Both the outbound pick-up row and the selected pick-up text open the map through
     * setSelectedPickupMap. The return map text goes to passengerLoaders.toMapsActivity, and the
     * child add row is handled by PassengerLoaders. Unmatched ids do nothing.
     */
    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.button_continue: {
                buttonContinue();
                break;
            }
            case R.id.checkbox_pickup: {
                setCheckBoxPickUp();
                break;
            }
            case R.id.checkbox_pickup_ll: {
                setSelectedPickupMap();
                break;
            }
            case R.id.checkbox_pickup_ll_Return: {
                setCheckBoxPickUpLLReturn();
                break;
            }
            case R.id.checkbox_terms_agreement: {
                setCheckTerms();
                break;
            }
            case R.id.checkbox_terms_agreement_tv: {
                setCheckBoxAgreementTV();
                break;
            }
            case R.id.selected_pickup_map: {
                setSelectedPickupMap();
                break;
            }

            case R.id.selected_pickup_map_Return: {
                passengerLoaders.toMapsActivity(state_destination);
                break;
            }
            case R.id.traveller_adult_add_ll: {
                setTravellerAdult();
                break;
            }
            case R.id.traveller_child_add_ll: {
                passengerLoaders.setTravellerChild();
                break;
            }
            default: {

                break;
            }
        }
    }

    /**
     * On international trips the document types are fetched again on every resume. The flag lets
     * onPause and onDestroy know the receiver needs unregistering.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isInternational) {
            getTravelDocumentTypes();
        }

        // Registered again on every resume. The flag tells onPause and onDestroy whether an
        // unregister is due.
        registerReceiver(internetConnectionReciever, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        isRecieverRegistered = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clearing the flag after unregistering stops onDestroy from unregistering a second time.
        if (isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
            isRecieverRegistered = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow calls super.onBackPressed directly, so the override below that resets
        // seat_assigner_counter does not run on this path.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compares the collapse fraction with 1. With a range of 300, offset -300 gives 1.0 and shows
     * the toolbar header, while -150 gives 0.5 and hides it. With a range of 0 the float division
     * gives NaN, both tests fail and nothing changes.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);

            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);

            isHideToolbarView = !isHideToolbarView;
        }
    }

    /**
     * Each branch reads its extras only on RESULT_OK, so data must be non-null there. Only the
     * child branch reports a non-OK result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // full_name and gender must be present, because trim on a missing value throws. Document
        // fields and markup are stored only on international trips and only after the first adult,
        // so the main booker row never carries them.
        if (requestCode == ADD_ADULT_DETAILS_REQUEST) {
            if (resultCode == RESULT_OK) {

                String full_name = data.getStringExtra("full_name");
                String gender = data.getStringExtra("gender");
                String IdentificationType = data.getStringExtra("IdentificationType");
                String IdentificationNumber = data.getStringExtra("IdentificationNumber");
                double markUpAmount = data.getDoubleExtra("MarkUpAmount", 0.00);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("full_name", full_name.trim());
                map.put("gender", gender.trim());

                if (isInternational && adult_added > 0) {
                    map.put("IdentificationType", IdentificationType);
                    map.put("IdentificationNumber", IdentificationNumber);
                    map.put("MarkUpAmount", String.valueOf(markUpAmount));

                    // Each added adult's markup is added to the running total, for example 150
                    // after 150 gives 300. buttonContinue writes it out later.
                    totalMarkUpToBePaid += markUpAmount;
                }

                allAddedAdult.add(map);

                // A new adapter is built over the same list after each change, and the height is
                // recomputed.
                ListAdapterAdult bookmarksAdapter = new ListAdapterAdult(allAddedAdult, this, isHasTransit, isInternational, allTravelDocumentType, TravelDocumentType);
                test_list_view_adult.setAdapter(bookmarksAdapter);
                PassengerLoaders.setDynamicHeight(test_list_view_adult);

                // Incremented after the row is added, so the count check in setTravellerAdult sees
                // the new total.
                adult_added += 1;
            }
        } else if (requestCode == ADD_CHILD_DETAILS_REQUEST) {
            if (resultCode == RESULT_OK) {
                // The current views and lists are passed again before addChildInformation.
                // child_added and the other primitives go in by value, so this activity's copies
                // do not change through this call.
                passengerLoaders
                        .transitInternational(isHasTransit, isInternational, isFromPickMeUpPage, isPickUpAvaliable, child_added, selectedTravelDocumentType, seat_assigner_counter, gender_value, PassengerType)
                        .listViews(bus_list_view, test_list_view, test_list_view_adult, test_list_view_child)
                        .myFontEdittextView(etEmail, etNumber, etNextKinName, etNextKinNumber, etTravelDocumentNumber)
                        .arrayLists(allAddedAdult, allAddedChild, allTravellers, allSeats, allSeatsReturn, allSeatsTransit, allSeatsTransitReturn)
                        .addChildInformation(data);
            } else {
                AppUtils.showToast("An error occurred in filling this form", this);
            }
        } else if (requestCode == EDIT_ADULT_DETAILS_REQUEST) {
            // The row index comes from the stored edit id, which must be a plain integer within
            // the list, or set throws. The markup is swapped: a total of 300 with a deduction of
            // 100 and a new amount of 150 becomes 350. Index 0 gets no document fields, which
            // matches the add branch.
            if (resultCode == RESULT_OK) {

                String full_name = data.getStringExtra("full_name");
                String gender = data.getStringExtra("gender");
                String IdentificationType = data.getStringExtra("IdentificationType");
                String IdentificationNumber = data.getStringExtra("IdentificationNumber");
                int editPassengerDetailsID = Integer.parseInt(preferenceHelper.getEditPassengerDetailsID().trim());
                double markUpAmount = data.getDoubleExtra("MarkUpAmount", 0.00);
                double deductMarkUpAmount = data.getDoubleExtra("DeductMarkUp", 0.00);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("full_name", full_name.trim());
                map.put("gender", gender.trim());

                if (isInternational && editPassengerDetailsID != 0) {
                    map.put("IdentificationType", IdentificationType);
                    map.put("IdentificationNumber", IdentificationNumber);

                    map.put("MarkUpAmount", String.valueOf(markUpAmount));

                    totalMarkUpToBePaid -= deductMarkUpAmount;
                    totalMarkUpToBePaid += markUpAmount;
                }

                allAddedAdult.set(editPassengerDetailsID, map);

                ListAdapterAdult bookmarksAdapter = new ListAdapterAdult(allAddedAdult, this, isHasTransit, isInternational, allTravelDocumentType, TravelDocumentType);
                test_list_view_adult.setAdapter(bookmarksAdapter);
                PassengerLoaders.setDynamicHeight(test_list_view_adult);

            }
        } else if (requestCode == EDIT_CHILD_DETAILS_REQUEST) {
            // Unlike the adult edit, every international child row gets the document fields and
            // the markup swap, whatever its index. The index is read after the markup math.
            if (resultCode == RESULT_OK) {

                String full_name = data.getStringExtra("full_name");
                String gender = data.getStringExtra("gender");
                String IdentificationType = data.getStringExtra("IdentificationType");
                String IdentificationNumber = data.getStringExtra("IdentificationNumber");
                double markUpAmount = data.getDoubleExtra("MarkUpAmount", 0.00);
                double deductMarkUpAmount = data.getDoubleExtra("DeductMarkUp", 0.00);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("full_name", full_name.trim());
                map.put("gender", gender.trim());

                if (isInternational) {
                    map.put("IdentificationType", IdentificationType);
                    map.put("IdentificationNumber", IdentificationNumber);

                    map.put("MarkUpAmount", String.valueOf(markUpAmount));

                    totalMarkUpToBePaid -= deductMarkUpAmount;
                    totalMarkUpToBePaid += markUpAmount;
                }

                int editPassengerDetailsID = Integer.parseInt(preferenceHelper.getEditPassengerDetailsID().trim());

                allAddedChild.set(editPassengerDetailsID, map);

                ListAdapterChild bookmarksAdapter = new ListAdapterChild(this, allAddedChild, isHasTransit, isInternational, TravelDocumentType, allTravelDocumentType);
                test_list_view_child.setAdapter(bookmarksAdapter);
                PassengerLoaders.setDynamicHeight(test_list_view_child);

            }
        } else if (requestCode == SELECT_PICK_UP_SERVICE_REQUEST_NEW) {
            // The chosen point for validation is read from preferences, not from the intent. The
            // extras only build the label, for example "Gate 2 - 07:30", before the dropdown is
            // shown.
            if (resultCode == RESULT_OK) {
                checkbox_pickup.setText(getString(R.string.material_icon_checked_full));
                selPickup = preferenceHelper.getLastBookingPickupPointAPI();
                String pickupID = data.getStringExtra("pickup_name");
                String pickupTime = data.getStringExtra("pickup_time");

                selected_pickup_map.setText(pickupID + " - " + pickupTime);
                selected_pickup_map.setVisibility(View.VISIBLE);

                ll_pickup_drp.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == SELECT_PICK_UP_SERVICE_RETURN_REQUEST) {
            // Mirrors the outbound branch, using the return pick-up preference and the return
            // views.
            if (resultCode == RESULT_OK) {
                checkbox_pickup_Return.setText(getString(R.string.material_icon_checked_full));
                selPickupReturn = preferenceHelper.getLastBookingReturnPickupPointAPI();
                String pickupID = data.getStringExtra("pickup_name");
                String pickupTime = data.getStringExtra("pickup_time");

                selected_pickup_map_Return.setText(pickupID + " - " + pickupTime);
                selected_pickup_map_Return.setVisibility(View.VISIBLE);

                ll_pickup_drp_Return.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == LOGIN_REQUEST) {
            // After a successful login the map screen opens directly. Any other result logs the
            // session out through preferenceHelper.
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(activity, MapPickUpServiceActivity.class);
                intent.putExtra("state", state_pick_up.trim());
                startActivityForResult(intent, SELECT_PICK_UP_SERVICE_REQUEST_NEW);

            } else preferenceHelper.Logout();
        } else if (requestCode == LOGIN_REQUEST_RETURN) {
            // Return-trip version of the login branch, opening MapPickUpServiceReturnActivity with
            // the destination state.
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(activity, MapPickUpServiceReturnActivity.class);
                intent.putExtra("state", state_destination.trim());
                startActivityForResult(intent, SELECT_PICK_UP_SERVICE_RETURN_REQUEST);

            } else preferenceHelper.Logout();
        }
    }

    /**
     * The checks are separate blocks, not one chain, so Error ends up holding the message of the
     * last failing block and focus ends on the last field requested. With an empty email and a
     * 5-digit number under +234, the toast reads "Please enter a valid mobile number".
     */
    protected boolean isValidate() {
        String Error = null;

        if (TextUtils.isEmpty(etEmail.getText().toString())) {
            Error = "Please enter your Email address ";
            etEmail.requestFocus();
        } else if (TextUtils.isEmpty(etNumber.getText().toString())) {
            Error = "Please enter your Number";
            etNumber.requestFocus();
        } else if (TextUtils.isEmpty(etNextKinName.getText().toString())) {
            Error = "Please enter your Next of Kin Name";
            etNextKinName.requestFocus();
        } else if (TextUtils.isEmpty(etNextKinNumber.getText().toString())) {
            Error = "Please enter your Next of Kin Number";
            etNextKinNumber.requestFocus();
        } else if (getString(R.string.material_icon_check_empty).contentEquals(checkbox_terms_agreement.getText())) {
            Error = "Please agree to our Terms & Condition";
        } else if (!TextUtils.isEmpty(etEmail.getText().toString())) {
            if (!AppUtils.eMailValidation(etEmail.getText().toString())) {
                etEmail.requestFocus();
                Error = "Please enter a valid Email address ";
            }
        }

        if (TextUtils.isEmpty(etNumber.getText().toString())) {
            etNumber.requestFocus();
            Error = "Please enter your mobile number";
        }

        if (TextUtils.isEmpty(etNextKinNumber.getText().toString())) {
            etNextKinNumber.requestFocus();
            Error = "Please enter your Next of Kin mobile number";
        } else if (etNumber.getText().toString().equals(etNextKinNumber.getText().toString())) {
            Error = "Mobile number shouldn't match Next of Kin mobile number";
        } else if (getString(R.string.material_icon_checked_full).contentEquals(checkbox_pickup.getText())) {
            if (selPickup == null || TextUtils.isEmpty(selPickup) || selPickup.equalsIgnoreCase("-- Select Pickup Point --")) {
                Error = "Please select pickup point";
            }
        } else if (getString(R.string.material_icon_checked_full).contentEquals(checkbox_pickup_Return.getText())) {
            if (selPickupReturn == null || TextUtils.isEmpty(selPickupReturn) || selPickupReturn.equalsIgnoreCase("-- Select Pickup Point --")) {
                Error = "Please select pickup point";
            }
        }

        // On international trips an empty document number wins over the type check. The type check
        // runs only when a number is present.
        if (isInternational) {
            if (TextUtils.isEmpty(etTravelDocumentNumber.getText().toString())) {
                etTravelDocumentNumber.requestFocus();
                Error = "Please enter your travel document ID";
            } else {
                if (!passengerLoaders.isTravelDocumentSelected()) {
                    Error = "Please select document type";
                }
            }
        }

        // Under +234 the number must be exactly 11 characters and under +233 exactly 10. A
        // 10-character entry fails under +234, and other codes have no length rule.
        if (ccpNumber.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+234")) {
            if (etNumber.getText().toString().length() < 11 || etNumber.getText().toString().length() > 11) {
                etNumber.requestFocus();
                Error = "Please enter a valid mobile number";
            }
        } else if (ccpNumber.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+233")) {
            if (etNumber.getText().toString().length() < 10 || etNumber.getText().toString().length() > 10) {
                etNumber.requestFocus();
                Error = "Please enter a valid mobile number";
            }
        }

        if (ccpNextKinNumber.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+234")) {
            if (etNextKinNumber.getText().toString().length() < 11 || etNextKinNumber.getText().toString().length() > 11) {
                etNextKinNumber.requestFocus();
                Error = "Please enter a valid Next of Kin mobile number";
            }
        } else if (ccpNextKinNumber.getSelectedCountryCodeWithPlus().equalsIgnoreCase("+233")) {
            if (etNextKinNumber.getText().toString().length() < 10 || etNextKinNumber.getText().toString().length() > 10) {
                etNextKinNumber.requestFocus();
                Error = "Please enter a valid Next of Kin mobile number";
            }
        }

        // A null Error means every block passed. Otherwise only the final message is shown as a
        // toast.
        if (Error == null) {
            return true;
        } else {
            Toast.makeText(activity, Error, Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Runs only when a stored main booker name exists and is not the text "null". Email and next
     * of kin fields are overwritten, but a phone number already in the field is kept. The booker
     * becomes the first adult row, and the add row is hidden when only one adult was requested.
     */
    private void useStoredBookingDetails() {
        if (preferenceHelper.getLastBookingMainBookerName() != null && !TextUtils.isEmpty(preferenceHelper.getLastBookingMainBookerName()) && !preferenceHelper.getLastBookingMainBookerName().equalsIgnoreCase("null")) {

            String email = preferenceHelper.getLastBookingEmail();
            String number = preferenceHelper.getLastBookingNumber();
            String nextkinname = preferenceHelper.getLastBookingNextKinName();
            String nextkinnumber = preferenceHelper.getLastBookingNextKinNumber();
            String name = preferenceHelper.getLastBookingMainBookerName();
            String gender = preferenceHelper.getLastBookingMainBookerGender();

            etEmail.setText(email);
            etNextKinName.setText(nextkinname);
            etNextKinNumber.setText(nextkinnumber);
            if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                etNumber.setText(number);
            }

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("full_name", name.trim());
            map.put("gender", gender.trim());

            allAddedAdult.add(map);

            ListAdapterAdult bookmarksAdapter = new ListAdapterAdult(allAddedAdult, this, isHasTransit, isInternational, allTravelDocumentType, TravelDocumentType);
            test_list_view_adult.setAdapter(bookmarksAdapter);
            PassengerLoaders.setDynamicHeight(test_list_view_adult);

            adult_added += 1;
            bookmarksAdapter.notifyDataSetChanged();

            if (preferenceHelper.getAdult_Count().trim().equalsIgnoreCase("1")) {
                traveller_adult_add_ll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds the logged-in user as the first adult only when both name and sex are usable. Sex "0"
     * maps to Male and "1" to Female; any other value leaves no gender key. Mobile and email come
     * only from the login, while the next of kin fields fall back to the last booking.
     */
    private void useLoginDetails() {
        if (preferenceHelper.getLoginName() != null && !TextUtils.isEmpty(preferenceHelper.getLoginName()) && !preferenceHelper.getLoginName().equalsIgnoreCase("null") &&
                preferenceHelper.getLoginSex() != null && !TextUtils.isEmpty(preferenceHelper.getLoginSex()) && !preferenceHelper.getLoginSex().equalsIgnoreCase("null")) {

            String name = preferenceHelper.getLoginName();
            String gender = preferenceHelper.getLoginSex();

            HashMap<String, String> map = new HashMap<>();
            if (gender.equalsIgnoreCase("0")) {
                map.put("gender", "Male");
            } else if (gender.equalsIgnoreCase("1")) {
                map.put("gender", "Female");
            }
            map.put("full_name", name.trim());

            allAddedAdult.add(map);
            ListAdapterAdult bookmarksAdapter = new ListAdapterAdult(allAddedAdult, this, isHasTransit, isInternational, allTravelDocumentType, TravelDocumentType);
            test_list_view_adult.setAdapter(bookmarksAdapter);
            PassengerLoaders.setDynamicHeight(test_list_view_adult);

            adult_added += 1;
            bookmarksAdapter.notifyDataSetChanged();

            if (preferenceHelper.getAdult_Count().trim().equalsIgnoreCase("1")) {
                traveller_adult_add_ll.setVisibility(View.GONE);
            }
        }

        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {

            String number = preferenceHelper.getLoginMobile();
            etNumber.setText(number);
        }

        if (preferenceHelper.getLoginEmail() != null && !TextUtils.isEmpty(preferenceHelper.getLoginEmail()) && !preferenceHelper.getLoginEmail().equalsIgnoreCase("null")) {
            String email = preferenceHelper.getLoginEmail();
            etEmail.setText(email);
        }

        if (preferenceHelper.getLoginNextOfKin() != null && !TextUtils.isEmpty(preferenceHelper.getLoginNextOfKin()) && !preferenceHelper.getLoginNextOfKin().equalsIgnoreCase("null")) {
            String nextkinname = preferenceHelper.getLoginNextOfKin();
            etNextKinName.setText(nextkinname);
        } else if (preferenceHelper.getLastBookingNextKinName() != null && !TextUtils.isEmpty(preferenceHelper.getLastBookingNextKinName()) && !preferenceHelper.getLastBookingNextKinName().equalsIgnoreCase("null")) {
            String nextkinname = preferenceHelper.getLastBookingNextKinName();
            etNextKinName.setText(nextkinname);
        }

        if (preferenceHelper.getLoginNextOfKinMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginNextOfKinMobile()) && !preferenceHelper.getLoginNextOfKinMobile().equalsIgnoreCase("null")) {
            String nextkinnumber = preferenceHelper.getLoginNextOfKinMobile();
            etNextKinNumber.setText(nextkinnumber);
        } else if (preferenceHelper.getLastBookingNextKinNumber() != null && !TextUtils.isEmpty(preferenceHelper.getLastBookingNextKinNumber()) && !preferenceHelper.getLastBookingNextKinNumber().equalsIgnoreCase("null")) {
            String nextkinnumber = preferenceHelper.getLastBookingNextKinNumber();
            etNextKinNumber.setText(nextkinnumber);
        }
    }

    /**
     * The network check runs on the UI thread and only shows a toast, so the request to
     * PassengerLoaders is made whether or not a network is present. Outbound points target
     * ll_pickup_OverAll with canBeSelected false.
     */
    private void getPickUpPoints(String terminalID) {
        runOnUiThread(() -> {
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            }
        });

        passengerLoaders.transitInternational(isHasTransit, isInternational, isFromPickMeUpPage, isPickUpAvaliable, child_added, selectedTravelDocumentType, seat_assigner_counter, gender_value, PassengerType)
                .linearLayouts(ll_pickup_OverAll, ll_pickup_OverAll_Return, checkbox_pickup_ll_Return, ll_pickup_drp_Return, LL_TravelDocumentNumber)
                .getPickUpPoints(terminalID, pickUpList, ll_pickup_OverAll, false);
    }

    /**
     * Same as getPickUpPoints, but targets the return container and passes canBeSelected through.
     */
    private void getPickUpPointsReturn(String terminalID, boolean canBeSelected) {
        runOnUiThread(() -> {
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
            }
        });

        passengerLoaders.transitInternational(isHasTransit, isInternational, isFromPickMeUpPage, isPickUpAvaliable, child_added, selectedTravelDocumentType, seat_assigner_counter, gender_value, PassengerType)
                .linearLayouts(ll_pickup_OverAll, ll_pickup_OverAll_Return, checkbox_pickup_ll_Return, ll_pickup_drp_Return, LL_TravelDocumentNumber)
                .getPickUpPoints(terminalID, pickUpList, ll_pickup_OverAll_Return, canBeSelected);
    }

    /**
     * Shows the shared custom progress dialog from AppUtils with empty strings. stopAnimLoading
     * removes it through AppUtils.removeCustomProgressDialog.
     */
    void startAnimLoading() {
        AppUtils.showCustomProgressDialogNew(activity, "", "", false);
    }

    void stopAnimLoading() {
        AppUtils.removeCustomProgressDialog();
    }

    /**
     * Overridden without calling super, so no instance state, including the view hierarchy state,
     * is written to the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
        AppLog.Log("TAG", "I was here onbackpress for passgerdetail");
        // Resets the seat assignment counter before leaving. The luggage decline path also comes
        // through here.
        seat_assigner_counter = 0;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the work held by PassengerLoaders. The receiver is unregistered only if onPause
        // has not already done it.
        passengerLoaders.clearDisposables();

        if (isRecieverRegistered) {
            unregisterReceiver(internetConnectionReciever);
        }
    }

    /**
     * The dialog is shown only when neither mobile nor Wi-Fi is
     * connected. getNetworkInfo can return null on devices without that radio; a null result
     * counts as not connected.
     */
    public BroadcastReceiver internetConnectionReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Offline means both types are missing or disconnected. Wi-Fi down with mobile up
                // counts as online and takes the else branch.
                if ((wifiInfo == null || !wifiInfo.isConnected()) && (activeNetwork == null || !activeNetwork.isConnected())) {

                    // The dialog is requested only while isNetDialogShowing is false.
                    boolean dialogNotShowing = !(isNetDialogShowing);

                    if (dialogNotShowing) {
                        passengerLoaders.showInternetDialog();
                    }
                } else {
                    // When the network returns, the dialog is removed and pick-up loading repeats
                    // as in setupUI. Here the document types are refetched only inside the
                    // return-trip branch, and only when their list is null or empty.
                    passengerLoaders.removeInternetDialog();
                    if (isFromPickMeUpPage) {
                        checkbox_pickup_tv.setVisibility(View.GONE);

                        ll_pickup_OverAll.setVisibility(View.GONE);
                    } else {
                        try {
                            getPickUpPoints(preferenceHelper.getTripId());

                            if (preferenceHelper.getReturnTripId() != null && !TextUtils.isEmpty(preferenceHelper.getReturnTripId()) && !preferenceHelper.getReturnTripId().equalsIgnoreCase("null")) {

                                if (preferenceHelper.getTripType().equalsIgnoreCase("1")) {
                                    checkbox_pickup_tv.setText("Do you want to be picked up ? (First Trip)");

                                    getPickUpPointsReturn(preferenceHelper.getReturnTripId(), true);

                                    if (isInternational) {
                                        if (allTravelDocumentType == null || allTravelDocumentType.size() <= 0) {
                                            getTravelDocumentTypes();
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Failures while reloading are only printed, so the receiver keeps
                            // running for later broadcasts.
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Offline shows a dialog and online shows the progress dialog. Called from the UI thread,
     * runOnUiThread runs this at once, before determineTravelDocuments starts. The request is made
     * in both cases.
     */
    private void getTravelDocumentTypes() {
        runOnUiThread(() -> {
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showDialogWindow(getResources().getString(R.string.no_internet), activity);
            } else {
                startAnimLoading();
            }
        });

        passengerLoaders.allTravelDocumentType(allTravelDocumentType)
                .countryPickers(ccpNextKinNumber, ccpNumber)
                .spinnerDocumentTypes(spinner_document_types)
                .travelDocumentType(TravelDocumentType)
                .travelDocumentFeeText(travelDocumentFeeText)
                .determineTravelDocuments();
    }

    /**
     * Spinners registered in setupUI land here. A null view is ignored. The position indexes
     * allTravelDocumentType, so a position beyond its size throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (view != null) {
            Log.e(TAG, "selectedTravelDocumentType: " + allTravelDocumentType.get(position).get("TravelDocumentId"));
            selectedTravelDocumentType = allTravelDocumentType.get(position).get("TravelDocumentId");
            Log.e(TAG, "selectedTravelDocumentType: " + spinner_document_types.getSelectedItem());
            switch (view.getId()) {
                case R.id.spinner_document_types: {
                    spinner_document_types.setSelection(position);
                    break;
                }
            }
        }
    }

    /**
     * Left empty, so selectedTravelDocumentType keeps its last value when the selection clears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
