/*
 * Builds the passenger-details screen of the lite booking flow. It inflates the layout, binds its
 * views, and hands them with two passenger lists to a LitePassengerLoaders builder chain. That
 * chain prepares the main booker in onCreateView and rebuilds the travel document list in
 * onResume. Trip facts come from a LiteTripModel in the fragment arguments and from
 * PreferenceHelper strings, which setUI copies into both the expanded and collapsed headers.
 * Clicks go through onClick to the loader's validation and agreement helpers or to
 * LiteAddPassengerDetailsFragment, and an app-bar offset listener swaps the collapsed header in
 * and out while scrolling.
 */
package com.cyrorio.corporate.fragment.liteFragments.passengerDetailsFragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.lite.passengerLoaders.LitePassengerLoaders;
import com.cyrorio.corporate.methodLoaders.passengerLoaders.PassengerLoaders;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.passengerInfoModel.PassengerInfoModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment is its own click, spinner-selection and app-bar-offset listener, so every view
 * registered below reports into the three callbacks further down, and those callbacks must tell
 * their sources apart by view id.
 */
public class LitePassengerDetailsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, AppBarLayout.OnOffsetChangedListener {

    private static final String TAG = "LitePassengerDetailsFragment";
    private BookLiteGIGMActivity liteGIGMActivity;
    private AppCompatButton button_proceed;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private HeaderView floatHeaderView;
    private HeaderView toolbarHeaderView;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * True once the collapsed toolbar header has been hidden. onOffsetChanged flips it on each
     * transition, so visibility is set only when scrolling crosses the fully collapsed point, not
     * on every offset change.
     */
    private boolean isHideToolbarView = false;
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full, destination_terminal_full, tvTravelerNumber_full, pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
    private NestedScrollView nestedScrollView;
    private String state_pick_up;

    /**
     * Only travel_date_trim gets an initializer in this declaration; the other three strings start
     * as null.
     */
    private String terminal_pick_up, terminal_destination, state_destination, travel_date_trim = "";
    private RobotoTextView addAdultPlus, addChildPlus;
    private int seat_selected = 0, adult_added = 0, child_added = 0, gender_value = 0;
    private PreferenceHelper preferenceHelper;
    public int seat_assigner_counter = 0;
    private LinearLayout traveller_adult_add_ll, traveller_child_add_ll, traveller_child_ll_1, traveller_child_ll_list_view_2, traveller_child_add_ll_3;
    private ListView test_list_view_adult, test_list_view_child;
    private boolean isAdultPassenger, isMinor_value = false;
    private CountryCodePicker ccpNextKinNumber, ccpNumber;
    private UtilityLoaders utilityLoaders;
    private AVLoadingIndicatorView avloadingIndicatorView;
    private MyFontEdittextView etEmail, etNumber, etNextKinName, etNextKinNumber, etTravelDocumentNumber;
    private LinearLayout checkbox_terms_agreement_ll, checkbox_pickup_ll, ll_pickup_OverAll, ll_pickup_drp;
    private RobotoTextView selected_pickup_map, checkbox_pickup_tv, checkbox_terms_agreement_tv;
    private MaterialDesignIconsTextView checkbox_pickup, checkbox_terms_agreement, checkbox_pickup_Return;
    //==================== PickUp Return starts here =======================
    private AppCompatSpinner pickup_Spinner_Return;
    private LinearLayout checkbox_pickup_ll_Return, ll_pickup_OverAll_Return, ll_pickup_drp_Return;
    private RobotoTextView selected_pickup_map_Return, checkbox_pickup_tv_Return;
    //==================== PickUp Return ends here =======================
    //==================== Travel Document Number Starts Here =======================
    private LinearLayout LL_TravelDocumentNumber;
    private AppCompatSpinner spinner_document_types;
    //==================== Travel Document Number Ends Here =======================
    private boolean isPickUpAvailable, isNetDialogShowing = false, isPickUpAvailableReturn;
    private int passengerType, total_seats_selected, total_adult_selected, total_child_selected;

    private AppCompatSpinner pickup_Spinner;
    /**
     * Static, so this one list is shared by every instance of the fragment and outlives a single
     * view lifecycle.
     */
    private static ArrayList<HashMap<String, String>> allPickUp = new ArrayList<>();
    private ArrayList<String> pickUp = new ArrayList<>();
    private String pickUpList;
    private String pickUpListReturn;
    private String selPickup;
    private String selPickupReturn;
    private AlertDialog internetDialog;
    private boolean isFromPickMeUpPage, isHasTransit, isInternational, isChildPassenger = false;
    /**
     * Reassigned to a fresh list in onResume and handed to the loader there; onItemSelected
     * indexes whichever list object is current at that moment.
     */
    private List<String> travelDocumentType = new ArrayList<>();
    private ArrayList<HashMap<String, String>> allTravelDocumentType = new ArrayList<>();
    private String selectedTravelDocumentType = "";
    private LitePassengerLoaders passengerLoaders;
    private LiteTripModel liteTripModel;

    /**
     * Both passenger lists are handed to the loader chain as object references, so the loader and
     * this fragment work on the same two list objects.
     */
    private List<PassengerInfoModel> childPassengerInfo = new ArrayList<>();
    private List<PassengerInfoModel> adultPassengerInfoModelList = new ArrayList<>();

    @Override
    protected String getTitle() {
        return "Add Passengers";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lite_passenger_details, container, false);
        //=============== Initialization Starts Here ===============
        preferenceHelper = PreferenceHelper.getInstance(liteGIGMActivity = (BookLiteGIGMActivity) getActivity());
        passengerLoaders = new LitePassengerLoaders(liteGIGMActivity);
        utilityLoaders = new UtilityLoaders(liteGIGMActivity);
        // Callers must supply arguments holding a LiteTripModel under this key, because the model
        // is later dereferenced without a null check, for example in isHasPickUp and
        // isInternational.
        liteTripModel = (LiteTripModel) getArguments().getSerializable("liteTripModel");
        //=============== Initialization Ends Here ================
        toolbar = view.findViewById(R.id.lite_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With two or more back-stack entries the back arrow just pops one. With exactly one entry
        // or none, it starts the dashboard and finishes the host activity instead, so the last
        // remaining entry is never popped.
        toolbar.setNavigationOnClickListener(v -> {
            if (liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG + " entry count is greater than zero");
                liteGIGMActivity.getSupportFragmentManager().popBackStack();
            } else if (liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            } else {
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            }
        });
        toolbarHeaderView = view.findViewById(R.id.lite_toolbar_header_view);
        collapsingToolbarLayout = view.findViewById(R.id.lite_collapsing_toolbar);
        appBarLayout = view.findViewById(R.id.lite_app_bar_layout);
        nestedScrollView = view.findViewById(R.id.lite_scroll);
        selected_pickup_map = view.findViewById(R.id.lite_selected_pickup_map);
        selected_pickup_map_Return = view.findViewById(R.id.lite_selected_pickup_map_Return);

        addAdultPlus = view.findViewById(R.id.lite_traveller_adult_add_image);
        addAdultPlus.setOnClickListener(this);

        addChildPlus = view.findViewById(R.id.lite_traveller_child_add_image);
        addChildPlus.setOnClickListener(this);
        //============================= Inflating Passenger View Starts Here ===============================
        pickup_state_full = view.findViewById(R.id.lite_pickup_state_full);
        pickup_terminal_full = view.findViewById(R.id.lite_pickup_terminal_full);
        tvTravelDate_full = view.findViewById(R.id.lite_tvTravelDate_full);
        destination_state_full = view.findViewById(R.id.lite_destination_state_full);
        destination_terminal_full = view.findViewById(R.id.lite_destination_terminal_full);
        tvTravelerNumber_full = view.findViewById(R.id.lite_tvTravelerNumber_full);
        //=========================================
        pickup_state = view.findViewById(R.id.lite_pickup_state);
        tvTravelDate = view.findViewById(R.id.lite_tvTravelDate);
        destination_state = view.findViewById(R.id.lite_destination_state);
        tvTravelerNumber = view.findViewById(R.id.lite_tvTravelerNumber);
        //============================= Inflating Passenger View Ends Here ===============================
        traveller_adult_add_ll = view.findViewById(R.id.lite_traveller_adult_add_ll);
        traveller_adult_add_ll.setOnClickListener(this);
        traveller_child_add_ll = view.findViewById(R.id.lite_traveller_child_add_ll);
        traveller_child_add_ll.setOnClickListener(this);
        test_list_view_adult = view.findViewById(R.id.lite_list_view_adult);
        test_list_view_child = view.findViewById(R.id.lite_list_view_child);
        traveller_child_ll_1 = view.findViewById(R.id.lite_traveller_child_ll_1);
        traveller_child_ll_list_view_2 = view.findViewById(R.id.lite_traveller_child_ll_list_view_2);
        button_proceed = view.findViewById(R.id.lite_button_continue);
        button_proceed.setOnClickListener(this);
        // A stored child count of "0", ignoring surrounding spaces and case, hides all three child
        // sections; any other value leaves them as laid out.
        if (preferenceHelper.getChild_Count().trim().equalsIgnoreCase("0")) {
            traveller_child_ll_1.setVisibility(View.GONE);
            traveller_child_ll_list_view_2.setVisibility(View.GONE);
            traveller_child_add_ll.setVisibility(View.GONE);
        }
        //============================= EditText Starts Here ===============================
        etEmail = view.findViewById(R.id.lite_etEmail);
        etNumber = view.findViewById(R.id.lite_etNumber);
        etNextKinName = view.findViewById(R.id.lite_etNextKinName);
        etNextKinNumber = view.findViewById(R.id.lite_etNextKinNumber);
        etTravelDocumentNumber = view.findViewById(R.id.lite_etTravelDocumentNumber);
        //============================= EditText Ends Here ===============================
        //============================= CountryCodePickers ===============================
        ccpNumber = view.findViewById(R.id.lite_ccpNumber);
        // Each picker is bound to its own number field, and then both default to the country code
        // AppUtils reports for the activity; the same defaults are set again near the end of this
        // method.
        ccpNumber.registerPhoneNumberTextView(etNumber);
        ccpNextKinNumber = view.findViewById(R.id.lite_ccpNextKinNumber);
        ccpNextKinNumber.registerPhoneNumberTextView(etNextKinNumber);
        ccpNumber.setDefaultCountryUsingNameCodeAndApply(AppUtils.getSelectedCountryCode(liteGIGMActivity));
        ccpNextKinNumber.setDefaultCountryUsingNameCodeAndApply(AppUtils.getSelectedCountryCode(liteGIGMActivity));
        //============================= CountryCodePickers ===============================
        //============================= MaterialDesignTextView & Terms & Condition Starts ===============================
        checkbox_terms_agreement = view.findViewById(R.id.lite_checkbox_terms_agreement);
        checkbox_terms_agreement.setOnClickListener(this);
        checkbox_pickup = view.findViewById(R.id.lite_checkbox_pickup);
        checkbox_terms_agreement_tv = view.findViewById(R.id.lite_checkbox_terms_agreement_tv);
        // ORing in the underline flag keeps any paint flags already set on the label.
        checkbox_terms_agreement_tv.setPaintFlags(checkbox_terms_agreement_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        checkbox_terms_agreement_tv.setOnClickListener(this);
        checkbox_pickup_ll = view.findViewById(R.id.lite_checkbox_pickup_ll);
        checkbox_pickup_tv = view.findViewById(R.id.lite_checkbox_pickup_tv);
        // Both pickup spinners and the document spinner report to this fragment's single
        // onItemSelected.
        pickup_Spinner = view.findViewById(R.id.lite_pickup_Spinner);
        pickup_Spinner.setOnItemSelectedListener(this);
        ll_pickup_OverAll = view.findViewById(R.id.lite_ll_pickup_OverAll);
        //Trip Type Pickup Determiner
        ll_pickup_drp = view.findViewById(R.id.lite_ll_pickup_drp);
        // The outbound and return pickup drop-down rows both start hidden here.
        ll_pickup_drp.setVisibility(View.GONE);
        //============================= Trip Type Return ===============================
        checkbox_pickup_Return = view.findViewById(R.id.lite_checkbox_pickup_Return);
        checkbox_pickup_ll_Return = view.findViewById(R.id.lite_checkbox_pickup_ll_Return);
        pickup_Spinner_Return = view.findViewById(R.id.lite_pickup_Spinner_Return);
        pickup_Spinner_Return.setOnItemSelectedListener(this);
        ll_pickup_OverAll_Return = view.findViewById(R.id.lite_ll_pickup_OverAll_Return);
        //Trip Type Pickup Determiner
        ll_pickup_drp_Return = view.findViewById(R.id.lite_ll_pickup_drp_Return);
        ll_pickup_drp_Return.setVisibility(View.GONE);
        //============================= Trip Type Return ===============================
        //============================= LL Travel Document Starts Here ===============================
        LL_TravelDocumentNumber = view.findViewById(R.id.lite_LL_TravelDocumentNumber);
        spinner_document_types = view.findViewById(R.id.lite_spinner_document_types);
        spinner_document_types.setOnItemSelectedListener(this);
        checkbox_terms_agreement_ll = view.findViewById(R.id.lite_checkbox_terms_agreement_ll);
        checkbox_terms_agreement.setOnClickListener(this);
        checkbox_terms_agreement_tv.setOnClickListener(this);
        checkbox_pickup_ll.setOnClickListener(this);
        selected_pickup_map.setOnClickListener(this);
        checkbox_pickup_ll_Return.setOnClickListener(this);
        // Trips without pickup hide the outbound checkbox and its label and the return checkbox;
        // the return label's visibility is left unchanged.
        if (!liteTripModel.isHasPickUp()) {
            checkbox_pickup.setVisibility(View.GONE);
            checkbox_pickup_tv.setVisibility(View.GONE);
            checkbox_pickup_Return.setVisibility(View.GONE);
        }
        selected_pickup_map_Return.setOnClickListener(this);
        avloadingIndicatorView = view.findViewById(R.id.lite_avloadingIndicatorView);
        appBarLayout.addOnOffsetChangedListener(this);
        traveller_adult_add_ll.setOnClickListener(this);
        traveller_child_add_ll.setOnClickListener(this);
        // Builder chain: each call hands views or data to the loader, and the final
        // prepareMainBookerPassenger call acts on them together with the fragment arguments.
        // onResume repeats the same chain but ends with prepareTravelDocuments instead.
        passengerLoaders
                .button_proceed(button_proceed, getArguments())
                .myFontEditTextView(etEmail, etNumber, etNextKinName, etNextKinNumber, etTravelDocumentNumber)
                .countryCodePickers(ccpNextKinNumber, ccpNumber)
                .materialDesignIconTextViews(checkbox_terms_agreement, checkbox_pickup, checkbox_pickup_Return)
                .passengersInfo(adultPassengerInfoModelList, childPassengerInfo)
                .passengersListView(test_list_view_adult, test_list_view_child)
                .avLoadingIndicator(avloadingIndicatorView)
                .travelDocumentsList(travelDocumentType)
                .appCompatSpinner(spinner_document_types)
                .prepareMainBookerPassenger(view, getArguments());
        // Sizes each passenger ListView through PassengerLoaders after the chain above has been
        // given both views.
        PassengerLoaders.setDynamicHeight(test_list_view_adult);
        PassengerLoaders.setDynamicHeight(test_list_view_child);
        //============= Setting up pickup text Starts Here =============
        if (!isFromPickMeUpPage) {
            try{
                if (preferenceHelper.getReturnTripId() != null && !TextUtils.isEmpty(preferenceHelper.getReturnTripId()) && !preferenceHelper.getReturnTripId().equalsIgnoreCase("null")) {
                    if(preferenceHelper.getTripType().equalsIgnoreCase("1")){
                        checkbox_pickup_tv.setText("Do you want to be picked up ? (First Trip)");
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                FirebaseCrashlytics.getInstance().log(TAG +" An error occurred in fetching the pick ou points: "+liteTripModel.getVehicleTripRegistrationID());
            }
        }
        //============= Setting up pickup text Ends Here =============
        //============= If it is international Trip Starts Here =============
        isInternational = liteTripModel.isInternational();
        // International trips show both the document number field and its container; domestic
        // trips hide both.
        if (isInternational) {
            etTravelDocumentNumber.setVisibility(View.VISIBLE);
            LL_TravelDocumentNumber.setVisibility(View.VISIBLE);
        } else {
            etTravelDocumentNumber.setVisibility(View.GONE);
            LL_TravelDocumentNumber.setVisibility(View.GONE);
        }
        //============= If it is international Trip Ends Here =============
        //============= Making sure countries in country picker matches selected codes starts here =============
        ccpNumber.setDefaultCountryUsingNameCode(AppUtils.getSelectedCountryCode(liteGIGMActivity));
        ccpNextKinNumber.setDefaultCountryUsingNameCode(AppUtils.getSelectedCountryCode(liteGIGMActivity));
        //============= Making sure countries in country picker matches selected codes ends here =============
        setUI();
        return view;
    }

    /**
     * Fills the expanded (_full) and collapsed header views with the same preference values. The
     * views named for the pickup state both show the pickup terminal, and the destination text is
     * passed through TerminalRouteLoaders.separateTerminals first.
     */
    private void setUI() {
        pickup_state_full.setText(preferenceHelper.getPick_up_terminal());
        pickup_state.setText(preferenceHelper.getPick_up_terminal());

        destination_state_full.setText(TerminalRouteLoaders.separateTerminals(preferenceHelper.getDestination_Terminal()));
        destination_state.setText(TerminalRouteLoaders.separateTerminals(preferenceHelper.getDestination_Terminal()));

        tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
        tvTravelDate.setText(preferenceHelper.getTravel_Date());

        // The traveller line is the stored total count, a space, and the stored label; for
        // example, a count of "3" gives "3 " followed by the label text.
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each count is a preference string parsed with Integer.parseInt, which throws
        // NumberFormatException on empty, padded or non-numeric text. The parsed totals are then
        // logged beside the LiteTripModel totals so the two sources can be compared.
        total_seats_selected = Integer.parseInt(preferenceHelper.getAdult_Child_Count());
        total_adult_selected = Integer.parseInt(preferenceHelper.getAdult_Count());
        total_child_selected = Integer.parseInt(preferenceHelper.getChild_Count());

        System.out.println(TAG + " total_seats_selected: " + total_seats_selected + " from liteTripModel: " + liteTripModel.getTotalPassengers());
        System.out.println(TAG + " total_adult_selected: " + total_adult_selected + " from liteTripModel: " + liteTripModel.getTotalAdults());
        System.out.println(TAG + " total_child_selected: " + total_child_selected + " from liteTripModel: " + liteTripModel.getTotalChildren());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new empty list replaces the one given to the loader in onCreateView, so each resume
        // starts the travel documents in a fresh object; the clear call on the new list has
        // nothing to remove.
        travelDocumentType = new ArrayList<>();
        travelDocumentType.clear();
        // Same builder chain as in onCreateView, run again on every resume so the loader holds the
        // fresh travelDocumentType list before prepareTravelDocuments runs.
        passengerLoaders
                .button_proceed(button_proceed, getArguments())
                .myFontEditTextView(etEmail, etNumber, etNextKinName, etNextKinNumber, etTravelDocumentNumber)
                .countryCodePickers(ccpNextKinNumber, ccpNumber)
                .materialDesignIconTextViews(checkbox_terms_agreement, checkbox_pickup, checkbox_pickup_Return)
                .passengersInfo(adultPassengerInfoModelList, childPassengerInfo)
                .passengersListView(test_list_view_adult, test_list_view_child)
                .avLoadingIndicator(avloadingIndicatorView)
                .travelDocumentsList(travelDocumentType)
                .appCompatSpinner(spinner_document_types)
                .prepareTravelDocuments();
    }

    /**
     * The checkbox state lives only in the icon text. The empty-box glyph becomes the full one,
     * and any other text, including the full glyph, becomes the empty one.
     */
    private void setCheckTerms() {
        if (TextUtils.equals(checkbox_terms_agreement.getText(), getString(R.string.material_icon_check_empty))) {
            checkbox_terms_agreement.setText(getString(R.string.material_icon_checked_full));
        } else {
            checkbox_terms_agreement.setText(getString(R.string.material_icon_check_empty));
        }
    }

    @Override
    public void onClick(View v) {
        // Built on every click but used only by the two add-row cases.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInternational", liteTripModel.isInternational());
        // Sources are told apart by view id; the continue button calls proceed and the terms
        // checkbox toggles its glyph.
        switch (v.getId()) {
            case R.id.lite_button_continue:
                proceed();
                break;
            case R.id.lite_checkbox_terms_agreement:
                setCheckTerms();
                break;
            case R.id.lite_checkbox_terms_agreement_tv:
                // Tapping the agreement label hands the activity and preferences to the loader
                // rather than toggling the checkbox.
                passengerLoaders.setCheckBoxAgreementTV(liteGIGMActivity, preferenceHelper);
                break;
            // Tapping a plus icon only asks the loader to validate, passing a dialog title and
            // adult/child flags, while tapping the surrounding row navigates directly.
            case R.id.lite_traveller_adult_add_image:
                passengerLoaders.determineValidation("Add Adult Guest", true,false);
                break;
            // Row taps record the passenger kind both in the fields and in the bundle, then open
            // LiteAddPassengerDetailsFragment with that bundle through UtilityLoaders.
            case R.id.lite_traveller_adult_add_ll:
                bundle.putBoolean("isAdultPassenger", true);
                bundle.putBoolean("isChildPassenger", false);
                isAdultPassenger = true;
                isChildPassenger = false;
                utilityLoaders.toFragment(liteGIGMActivity, new LiteAddPassengerDetailsFragment(), LiteAddPassengerDetailsFragment.class, bundle);
                break;
            case R.id.lite_traveller_child_add_image:
                passengerLoaders.determineValidation("Add Child Guest", false, true);
                break;
            case R.id.lite_traveller_child_add_ll:
                bundle.putBoolean("isAdultPassenger", false);
                bundle.putBoolean("isChildPassenger", true);
                isAdultPassenger = false;
                isChildPassenger = true;
                utilityLoaders.toFragment(liteGIGMActivity, new LiteAddPassengerDetailsFragment(), LiteAddPassengerDetailsFragment.class, bundle);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View selectedItemView, int i, long l) {
        // The position is looked up in travelDocumentType before the source is checked, so this
        // lookup happens for both pickup spinners as well as the document spinner. Only the
        // document spinner then has its selection set to that position.
        selectedTravelDocumentType = travelDocumentType.get(i);
        if (adapterView.getId() == R.id.lite_spinner_document_types) {
            spinner_document_types.setSelection(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    //Toolbar Expanded Code Starts Here
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is negative while the bar scrolls up, so its absolute value over the total
        // range is 0 when expanded and 1 when fully collapsed; for example, offset -150 with range
        // 300 gives 0.5. If the range is 0, the division yields NaN or infinity, and neither
        // branch below runs.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
        // The flag tests make each branch fire once per crossing. The first offset below 1 hides
        // the header and sets the flag, and only reaching full collapse again shows the header and
        // clears the flag.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;
        } else if (percentage < 1f && !isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    //Toolbar Expanded Code Ends Here
    private void proceed() {
    }
}
