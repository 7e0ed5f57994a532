/*
 * Runs a bus-ticket search screen where the user picks a departure terminal, a destination route,
 * dates, a trip type and traveller counts, then searches for buses. The terminal pickers open as
 * bottom sheets targeted back at this fragment, and their results return through onActivityResult:
 * request code 2 is a departure pick and request code 1 is a destination pick. A departure pick
 * leads straight into the destination picker, and a destination pick starts a bus search. Terminal
 * choices and dates are kept in PreferenceHelper, which the loaders read, while trip type and
 * traveller counts live in fields. A search reports back through departureBuses or arrivalBuses,
 * which either open LiteSearchBusesFragment with a prepared bundle or show a warning.
 */
package com.cyrorio.corporate.fragment.liteFragments.bookTicketFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.liteFragments.searchBusesFragment.LiteSearchBusesFragment;
import com.cyrorio.corporate.fragment.liteFragments.searchTerminalFragments.LiteSearchTerminalFragment;
import com.cyrorio.corporate.fragment.liteFragments.searchTerminalFragments.bottomSheetDialogs.LiteSearchTerminalBottomFragment;
import com.cyrorio.corporate.interfaces.lite.BusAvailableListener;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.methodLoaders.lite.booking.bookATicketLoaders.LiteBookATicketLoaders;
import com.cyrorio.corporate.methodLoaders.lite.bus.LiteBusLoaders;
import com.cyrorio.corporate.methodLoaders.lite.searchTerminalsLoaders.LiteRxSearchTerminalBookLoaders;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.DialogUniversalInfoUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Acts as its own click handler, as the receiver for the traveller-count dialog and as the
 * listener for bus-availability results, so all three flows write into the same fields.
 */
public class LiteBookTicketFragment extends BaseFragment implements View.OnClickListener, DialogUniversalInfoUtils.OnTravellerSetListener,
        BusAvailableListener {

    private static final String TAG = "LiteBookTicketFragment";
    private BookLiteGIGMActivity liteGIGMActivity;
    /**
     * Holds the fragment instance most recently created for navigation; it is reassigned each time
     * a bus list is opened.
     */
    private BaseFragment baseFragment;
    /**
     * Rebuilt before each picker launch or search, so one bundle's keys never leak into the next
     * request.
     */
    private Bundle bundle;
    private Toolbar toolbar;

    private PreferenceHelper preferenceHelper;
    private TerminalRouteLoaders terminalRouteLoaders;
    private DateTimeLoaders dateTimeLoaders;
    private UtilityLoaders utilityLoaders;
    private LiteBookATicketLoaders bookATicketLoaders;

    private TextView tvFrom, tvTo, tvDateMonthDay, tvDateMonthDayReturnTrip, tvDateNumber1,
            tvDateNumberReturnTrip;
    /**
     * tvTravelText is more than a label: its text goes into the trip model and is saved as the
     * traveller text when a search runs.
     */
    public TextView tvTravelNumber, tvTravelText;
    private RobotoTextView tvDateNumber;
    private LinearLayout llFrom, llTo, llTravellers, llDate, ll_tab_one_way, ll_tab_round_trip, llDateReturnTrip;
    private RobotoTextView tv_one_way, tv_round_trip;
    private AppCompatButton button_search;
    /**
     * Defaults to one adult and no children. adult_child_count is the total shown in
     * tvTravelNumber, and only onTravellerSet changes these three values.
     */
    private int adult_count = 1, child_count = 0, adult_child_count = 1;

    /**
     * Passed with isNewTerminal to the departure date picker on each date tap.
     */
    private String terminalStartDate;
    private boolean isNewTerminal;
    /**
     * -1 until onCreateView calls setOneWayTrip; afterwards 0 means one-way and 1 means round
     * trip. It is sent to the server as a string.
     */
    private int tripType = -1;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private View loadingView;

    public LiteBookTicketFragment() {
        // Required empty public constructor
    }

    @Override
    protected String getTitle() {
        return "Book a Ticket";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.lite_book_a_seat, container, false);
        // The cast requires the host to be BookLiteGIGMActivity; any other host throws
        // ClassCastException here.
        liteGIGMActivity = (BookLiteGIGMActivity) getActivity();
        bundle = new Bundle();

        toolbar = view.findViewById(R.id.lite_toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setTitleTextColor(getResources().getColor(R.color.lite_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With more than one back-stack entry this pops back to the previous screen. With one or
        // zero entries, both remaining branches open the dashboard and finish the host activity.
        toolbar.setNavigationOnClickListener(v -> {
            if (liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG + " entry count is greater than zero");
                liteGIGMActivity.getSupportFragmentManager().popBackStack();
            } else if (liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                Intent mainIntent = new Intent(liteGIGMActivity, DashboardActivity.class);
                startActivity(mainIntent);
                liteGIGMActivity.finish();
            } else {
                Intent mainIntent = new Intent(liteGIGMActivity, DashboardActivity.class);
                startActivity(mainIntent);
                liteGIGMActivity.finish();
            }
        });
        preferenceHelper = PreferenceHelper.getInstance(liteGIGMActivity);
        dateTimeLoaders = new DateTimeLoaders();
        utilityLoaders = new UtilityLoaders(liteGIGMActivity);
        terminalRouteLoaders = new TerminalRouteLoaders(liteGIGMActivity);
        bookATicketLoaders = new LiteBookATicketLoaders();

        llFrom = view.findViewById(R.id.lite_llFrom);
        llFrom.setOnClickListener(this);
        llTo = view.findViewById(R.id.lite_llTo);
        llTo.setOnClickListener(this);
        llDate = view.findViewById(R.id.lite_llDate);
        llDate.setOnClickListener(this);
        llDateReturnTrip = view.findViewById(R.id.lite_llDateReturnTrip);
        llDateReturnTrip.setOnClickListener(this);
        llTravellers = view.findViewById(R.id.lite_llTravellers);
        llTravellers.setOnClickListener(this);
        tvFrom = view.findViewById(R.id.lite_tvFrom);
        tvFrom.setVisibility(View.VISIBLE);
        // Restores the last chosen pickup terminal from preferences, so a returning user sees
        // their previous selection.
        tvFrom.setText(preferenceHelper.getPick_up_terminal());
        tvTo = view.findViewById(R.id.lite_tvTo);
        tvTo.setVisibility(View.VISIBLE);
        // The destination is stored in its raw form and only passed through separateTerminals for
        // display.
        tvTo.setText(TerminalRouteLoaders.separateTerminals(preferenceHelper.getDestination_Terminal()));

        tvTravelNumber = view.findViewById(R.id.lite_tvTravelNumber);
        tvTravelText = view.findViewById(R.id.lite_tvTravelText);

        tvDateMonthDay = view.findViewById(R.id.lite_tvDateMonthDay);
        tvDateNumber = view.findViewById(R.id.lite_tvDateNumber);
        tvDateMonthDayReturnTrip = view.findViewById(R.id.lite_tvDateMonthDayReturnTrip);
        tvDateNumberReturnTrip = view.findViewById(R.id.lite_tvDateNumberReturnTrip);

        ll_tab_one_way = view.findViewById(R.id.lite_ll_tab_one_way);
        ll_tab_one_way.setOnClickListener(this);
        ll_tab_round_trip = view.findViewById(R.id.lite_ll_tab_round_trip);
        ll_tab_round_trip.setOnClickListener(this);
        tv_one_way = view.findViewById(R.id.lite_tv_one_way);
        tv_round_trip = view.findViewById(R.id.lite_tv_round_trip);
        button_search = view.findViewById(R.id.lite_button_search);
        button_search.setOnClickListener(this);

        avLoadingIndicatorView = view.findViewById(R.id.lite_avloadingIndicatorView);
        loadingView = view.findViewById(R.id.lite_loading_view);

        // The date loader is a builder over one shared instance. It gets the four date views and
        // fills them with default dates, and each later date tap supplies the views again before
        // opening a picker.
        dateTimeLoaders.activity(liteGIGMActivity)
                .tvDateNumber(tvDateNumber)
                .tvDateNumberReturnTrip(tvDateNumberReturnTrip)
                .tvDateMonthDayReturnTrip(tvDateMonthDayReturnTrip)
                .tvDateMonthDay(tvDateMonthDay)
                .prepareDefaultDates();
        // Sets the default trip type to one-way, which also hides the return-date row.
        setOneWayTrip();

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads all terminals for the selected country on every resume, updating the from/to
        // texts and toggling the loading indicator while the request runs.
        LiteRxSearchTerminalBookLoaders.with()
                .textViews(tvFrom, tvTo)
                .loadingIndicator(avLoadingIndicatorView, loadingView)
                .allTerminals(AppUtils.getSelectedCountryCode(liteGIGMActivity), liteGIGMActivity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the loaders' pending subscriptions so their results do not write into views of
        // a destroyed layout. onDetach repeats this for the case where the fragment leaves without
        // this step.
        terminalRouteLoaders.clearDisposables();
        utilityLoaders.clearDisposables();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        terminalRouteLoaders.clearDisposables();
        utilityLoaders.clearDisposables();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; every clickable view registered in onCreateView has a case here.
        switch (v.getId()) {
            case R.id.lite_button_search: {
                searchBuses();
                break;
            }
            case R.id.lite_llFrom: {
                prepareDeparture();
                break;
            }
            case R.id.lite_llTo: {
                prepareDestination();
                break;
            }
            case R.id.lite_llDate:
                // The departure date picker receives isNewTerminal and terminalStartDate, which
                // the loader can use to limit the selectable start date.
                dateTimeLoaders
                        .activity(liteGIGMActivity)
                        .tvDateMonthDay(tvDateMonthDay)
                        .tvDateMonthDayReturnTrip(tvDateMonthDayReturnTrip)
                        .tvDateNumber(tvDateNumber)
                        .tvDateNumberReturnTrip(tvDateNumberReturnTrip)
                        .prepareDate(isNewTerminal, terminalStartDate, getActivity());
                break;
            case R.id.lite_llDateReturnTrip:
                dateTimeLoaders
                        .activity(liteGIGMActivity)
                        .tvDateMonthDay(tvDateMonthDay)
                        .tvDateMonthDayReturnTrip(tvDateMonthDayReturnTrip)
                        .tvDateNumber(tvDateNumber)
                        .tvDateNumberReturnTrip(tvDateNumberReturnTrip)
                        .prepareDateReturnTrip(getActivity());
                break;
            case R.id.lite_llTravellers:
                // The dialog is seeded with the current counts, and the user's choice comes back
                // through onTravellerSet.
                DialogUniversalInfoUtils utils = new DialogUniversalInfoUtils(getActivity(),
                        this, adult_child_count, adult_count, child_count);
                utils.showDialog();
                break;
            case R.id.lite_ll_tab_one_way: {
                setOneWayTrip();
                break;
            }
            case R.id.lite_ll_tab_round_trip: {
                setRoundTrip();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes match the setTargetFragment calls: 1 comes from the destination picker and
        // 2 from the departure picker. data is read only when the result is RESULT_OK.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    String route_name = data.getStringExtra("routeName");
                    tvTo.setText(String.format("%s %s", TerminalRouteLoaders.separateTerminals(route_name), ""));
                    // Picking a destination starts the search immediately with the returned route
                    // name, so this path skips the isValidateBusSearch check used by the search
                    // button.
                    searchBuses(route_name);
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String route_name = data.getStringExtra("terminalName");
                    tvFrom.setText(route_name);
                    // prepareDestination reads the departure terminal from PreferenceHelper rather
                    // than from this intent, so it depends on the stored value.
                    prepareDestination();
                }
                break;
        }
    }


    /**
     * Opens the destination picker only when a pickup terminal name and id are stored and the
     * local database has at least one route leaving that terminal. With zero routes the user gets
     * an alert naming the terminal instead.
     */
    private void prepareDestination() {
        if (!TextUtils.isEmpty(preferenceHelper.getPick_up_terminal())
                && !TextUtils.isEmpty(preferenceHelper.getPick_up_terminal_id())) {
            // Integer.parseInt throws NumberFormatException if the stored id is not numeric.
            int departure_terminal_id = Integer.parseInt(preferenceHelper.getPick_up_terminal_id());
            // blockingLast waits for the database query's final emission so the count is available
            // on this line; the calling thread is blocked until the query finishes.
            int count = GIGMCustomerDatabase
                    .withRx(liteGIGMActivity)
                    .map(gigmCustomerDatabase -> gigmCustomerDatabase.liteRoutesDao()
                            .countRoutesForDepartureTerminal(departure_terminal_id))
                    .blockingLast();
            if (count > 0) {
                bundle = new Bundle();
                bundle.putString("departureTerminalID", preferenceHelper.getPick_up_terminal_id());  //Terminal  ID
                bundle.putBoolean("isDepartureTerminal", true);
                bundle.putString("type", "Search Arrival Terminal");

                baseFragment = new LiteSearchTerminalFragment();
                BottomSheetDialogFragment utilityFragment = new LiteSearchTerminalBottomFragment();
                // Request code 1 routes the picker's result to the destination case in
                // onActivityResult.
                utilityFragment.setTargetFragment(this, 1);
                utilityFragment.setArguments(bundle);
                // showNow commits the sheet synchronously, so it is on screen before this method
                // returns.
                utilityFragment.showNow(getActivity().getSupportFragmentManager(), TAG);
            } else {
                AppUtils.showAlert(liteGIGMActivity, "No LITE routes",
                        "No LITE routes for " + preferenceHelper.getPick_up_terminal());
            }
        } else {
            Toast.makeText(liteGIGMActivity, "Please select Destination first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets tripType to 0 and swaps the tab styling. The return-date row is made INVISIBLE rather
     * than GONE, so the layout keeps its space and does not shift.
     */
    private void setOneWayTrip() {
        tripType = 0;

        tv_round_trip.setTextColor(ContextCompat.getColor(liteGIGMActivity, R.color.lite_tertiary_text_color));
        ll_tab_round_trip.setBackground(ContextCompat.getDrawable(liteGIGMActivity, R.drawable.lite_unselected_tab));

        tv_one_way.setTextColor(ContextCompat.getColor(liteGIGMActivity, R.color.lite_selected_tab_text_color));
        ll_tab_one_way.setBackgroundColor(ContextCompat.getColor(liteGIGMActivity, R.color.lite_color_rectangle_shade));

        llDateReturnTrip.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of setOneWayTrip: sets tripType to 1 and shows the return-date row so a return date
     * can be picked.
     */
    private void setRoundTrip() {
        tripType = 1;

        tv_one_way.setTextColor(ContextCompat.getColor(liteGIGMActivity, R.color.lite_tertiary_text_color));
        ll_tab_one_way.setBackground(ContextCompat.getDrawable(liteGIGMActivity, R.drawable.lite_unselected_tab));

        tv_round_trip.setTextColor(ContextCompat.getColor(liteGIGMActivity, R.color.lite_selected_tab_text_color));
        ll_tab_round_trip.setBackgroundColor(ContextCompat.getColor(liteGIGMActivity, R.color.lite_color_rectangle_shade));

        llDateReturnTrip.setVisibility(View.VISIBLE);
    }

    /**
     * Runs a search from the button. The trip is validated first, then a trip model is built for
     * one-way or round trip, the traveller counts are saved, and the request is sent with the
     * model's route name.
     */
    private void searchBuses() {
        bundle = new Bundle();
        /* Validates What fields have been touched */
        if (terminalRouteLoaders.isValidateBusSearch(this.tripType)) {
            if (tripType != 0) {
                /* Round trip */
                if (tripType == 1) {
                    bundle = bookATicketLoaders.prepareReturnTripsLiteTripModel(
                            tripType, preferenceHelper, adult_count, child_count, adult_child_count,
                            tvTravelText.getText().toString());
                    Log.e(TAG, "Trip type: Round trip: " + tripType);
                }
            }
            /* One-way trip */
            else {
                bundle = bookATicketLoaders.prepareOneWayTripLiteTripModel(
                        tripType, preferenceHelper, adult_count, child_count, adult_child_count,
                        tvTravelText.getText().toString());
            }
            // Both bundle builders store the model under the key "liteTripModel", which is where
            // it is read back.
            LiteTripModel tripModel = (LiteTripModel) bundle.getSerializable("liteTripModel");
            // Counts are saved as strings, so 2 adults is stored as "2"; the traveller text is
            // saved alongside them.
            preferenceHelper.putAdult_Child_Count(adult_child_count + "");
            preferenceHelper.putAdult_Count(adult_count + "");
            preferenceHelper.putChild_Count(child_count + "");
            preferenceHelper.putTraveller_Text(tvTravelText.getText().toString() + "");

            Log.e(TAG, "getRouteName: " + tripModel.getRouteName());
            Log.e(TAG, "getRouteID: " + tripModel.getRouteID());
            Log.e(TAG, "getDepartureDate: " + tripModel.getDepartureDate());
            Log.e(TAG, "getReturnRouteID: " + tripModel.getReturnRouteID());
            Log.e(TAG, "getReturnRouteName: " + tripModel.getReturnRouteName());
            Log.e(TAG, "getReturnDate: " + tripModel.getReturnDate());

            // The buses for the chosen dates come from the server, as after the route pick: they
            // are stored, and departureBuses or arrivalBuses opens the list or says there are none.
            searchBuses(tripModel.getRouteName());
        }

    }

    /**
     * Shows a non-cancellable progress dialog on the UI thread, then sends the bus request. It
     * uses the terminal ids and API-formatted dates from preferences, tripType and the counts as
     * strings, and reports back through this fragment's BusAvailableListener methods.
     */
    private void searchBuses(String route_name) {
        liteGIGMActivity.runOnUiThread(()
                -> AppUtils.showCustomProgressDialogNew(liteGIGMActivity, "", "", false));
        LiteRxSearchTerminalBookLoaders.with()
                .loadingIndicator(avLoadingIndicatorView, loadingView)
                .busAvailabilityListener(this)
                .rxDetermineBusTimer(liteGIGMActivity,
                        preferenceHelper.getPick_up_terminal_id(),
                        preferenceHelper.getDestination_terminal_id(),
                        String.valueOf(tripType),
                        preferenceHelper.getTravel_Date_API(),
                        preferenceHelper.getTravel_Return_Date_API(),
                        String.valueOf(adult_count),
                        String.valueOf(child_count),
                        route_name);
    }

    /**
     * Starts a fresh departure pick. The destination text and the stored destination are cleared
     * first, because a route chosen for the old departure no longer applies.
     */
    private void prepareDeparture() {
        int terminalCount = LiteRxSearchTerminalBookLoaders.with()
                .countTerminals(liteGIGMActivity);
        tvTo.setText("");
        preferenceHelper.putDestination_Terminal("");
        // Both branches open the same departure picker with request code 2; when the local
        // terminal count is zero the fragment also writes a Crashlytics log line.
        if (terminalCount > 0) {

            bundle = new Bundle();
            // An empty departure id together with isDepartureTerminal false makes the sheet list
            // departure terminals instead of arrivals for one terminal.
            bundle.putString("departureTerminalID", ""); /* For Departure terminal you pass an empty terminal ID */
            bundle.putBoolean("isDepartureTerminal", false);
            bundle.putString("type", "Search Departure Terminal");
            BottomSheetDialogFragment utilityFragment = new LiteSearchTerminalBottomFragment();
            utilityFragment.setTargetFragment(this, 2);
            utilityFragment.setArguments(bundle);
            utilityFragment.showNow(getActivity().getSupportFragmentManager(), TAG);

        } else {
            bundle = new Bundle();
            bundle.putString("departureTerminalID", ""); /* For Departure terminal you pass an empty terminal ID */
            bundle.putBoolean("isDepartureTerminal", false);
            bundle.putString("type", "Search Departure Terminal");
            BottomSheetDialogFragment utilityFragment = new LiteSearchTerminalBottomFragment();
            utilityFragment.setTargetFragment(this, 2);
            utilityFragment.setArguments(bundle);
            utilityFragment.showNow(getActivity().getSupportFragmentManager(), TAG);
            FirebaseCrashlytics.getInstance().log(TAG + " Count of Terminals is zero");
        }

    }

    /**
     * Stores the dialog's counts and shows the total. The label follows the counts: 2 adults and 0
     * children gives "ADULTS", 0 adults and 3 children gives "CHILDREN", and 1 adult with 1 child
     * gives "TRAVELLERS".
     */
    @Override
    public void onTravellerSet(DialogUniversalInfoUtils dialog, int adultChildCount, int adultCount, int childCount) {
        this.adult_child_count = adultChildCount;
        this.adult_count = adultCount;
        this.child_count = childCount;
        tvTravelNumber.setText(adultChildCount + "");
        // With no children, one or fewer adults reads "ADULT"; the CHILD/CHILDREN branch is
        // reached only when children are present and adults are zero or fewer.
        if (childCount <= 0) {
            if (adultCount <= 1) {
                tvTravelText.setText("ADULT");
            } else {
                tvTravelText.setText("ADULTS");
            }
        } else if (adultCount <= 0) {
            if (childCount <= 1) {
                tvTravelText.setText("CHILD");
            } else {
                tvTravelText.setText("CHILDREN");
            }
        } else {
            tvTravelText.setText("TRAVELLERS");
        }
    }

    /**
     * Result of the departure search. For trip type 0 or 1, a positive departureBusCount builds
     * the matching trip bundle and opens the bus list. Otherwise the loading indicator is hidden
     * and a warning naming the destination is shown. Any other trip type does nothing.
     */
    @Override
    public void departureBuses(int tripType, int departureBusCount,
                               int arrivalBusCount, int busCount, String routeName) {
        if (tripType != 0) {
            if (tripType == 1) {
                if (departureBusCount > 0) {
                    Log.e(TAG, "HEre Here");
                    bundle = bookATicketLoaders.prepareReturnTripsLiteTripModel(tripType, preferenceHelper, adult_count, child_count, adult_child_count, tvTravelText.getText().toString());
                    baseFragment = new LiteSearchBusesFragment();
                    utilityLoaders.toFragment(liteGIGMActivity, (LiteSearchBusesFragment) baseFragment, LiteSearchBusesFragment.class, bundle);
                } else {
                    // The alert and indicator change are posted to the UI thread because this
                    // callback may arrive from the loader's thread.
                    liteGIGMActivity.runOnUiThread(() -> {
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                        AppUtils.showAlert(liteGIGMActivity, "Warning", "No LITE Buses found for " + preferenceHelper.getDestination_Terminal());
                    });
                }
            }
        } else {
            if (departureBusCount > 0) {
                bundle = bookATicketLoaders.prepareOneWayTripLiteTripModel(tripType, preferenceHelper, adult_count, child_count, adult_child_count, tvTravelText.getText().toString());
                baseFragment = new LiteSearchBusesFragment();
                utilityLoaders.toFragment(liteGIGMActivity, (LiteSearchBusesFragment) baseFragment, LiteSearchBusesFragment.class, bundle);
            } else {
                liteGIGMActivity.runOnUiThread(() -> {
                    avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    AppUtils.showAlert(liteGIGMActivity, "Warning", "No LITE Buses found for " + preferenceHelper.getDestination_Terminal());
                });
            }
        }
    }

    /**
     * Result of the return-leg search, handled only for round trips. A return-bus count of zero or
     * less shows a warning; otherwise the bus list opens with a freshly built return-trip bundle.
     */
    @Override
    public void arrivalBuses(int tripType, int arrivalBusCount, int departureBusCount,
                             int busCount, String routeName,
                             String date) {
        if (tripType == 1) {
            if (arrivalBusCount <= 0) {
                liteGIGMActivity.runOnUiThread(()
                        -> AppUtils.showAlert(liteGIGMActivity, "Warning", "No return buses for this trip"));
            } else {
                bundle = bookATicketLoaders.prepareReturnTripsLiteTripModel(tripType, preferenceHelper, adult_count, child_count, adult_child_count, tvTravelText.getText().toString());
                baseFragment = new LiteSearchBusesFragment();
                utilityLoaders.toFragment(liteGIGMActivity, (LiteSearchBusesFragment) baseFragment, LiteSearchBusesFragment.class, bundle);
            }
        }
    }
}
