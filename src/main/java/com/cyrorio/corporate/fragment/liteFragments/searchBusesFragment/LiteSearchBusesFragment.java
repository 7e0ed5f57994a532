/*
 * Shows bus search results for a lite booking. onCreateView reads the outbound and return trip
 * models from the fragment arguments, builds one adapter for departures and one for arrivals, and
 * fills the summary header from values stored in PreferenceHelper. Each onResume and each
 * swipe-to-refresh calls searchBusesOnLITE, which picks the departure or arrival loader by the
 * isArrival argument and hands it an adapter, the spinner and the list. Collapsing the app bar
 * swaps the expanded summary for a compact header view, and tapping either opens
 * LiteBookTicketFragment with the current search values so they can be edited.
 */
package com.cyrorio.corporate.fragment.liteFragments.searchBusesFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.adapter.lite.selectBusesAdapter.LiteSelectBusAdapter;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.liteFragments.bookTicketFragment.LiteBookTicketFragment;
import com.cyrorio.corporate.methodLoaders.lite.booking.LiteBookingLoaders;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteArrivalModel;
import com.cyrorio.corporate.models.liteModels.bookingModels.LiteDepartureModel;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class LiteSearchBusesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    private static final String TAG = LiteSearchBusesFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private LiteSelectBusAdapter<LiteArrivalModel> arrivalAdapter;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    /**
     * Host activity, cast straight from getActivity(); attaching this fragment to any other
     * activity type throws ClassCastException in onCreateView.
     */
    private BookLiteGIGMActivity liteGIGMActivity;
    private PreferenceHelper preferenceHelper;
    private UtilityLoaders utilityLoaders;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    private LiteBookingLoaders liteBookingLoaders;
    private LiteSelectBusAdapter<LiteDepartureModel> departureAdapter;
    /**
     * Both lists start empty and are the instances the two adapters are built around in
     * onCreateView.
     */
    private List<LiteDepartureModel> departureModels;
    private List<LiteArrivalModel> arrivalModels;
    /**
     * Set from the arguments on every search; a missing key reads as false, which selects the
     * departure search.
     */
    private boolean isArrival;
    private HeaderView toolbarHeaderView;
    private RobotoTextView pickup_state_full, pickup_terminal_full, tvTravelDate_full, destination_state_full, destination_terminal_full, tvTravelerNumber_full,
            pickup_state, tvTravelDate, destination_state, tvTravelerNumber;
    /**
     * liteTripModel drives both searches, while returnLiteTripModel is only given to the arrival
     * adapter and is not passed to any loader here.
     */
    private LiteTripModel returnLiteTripModel, liteTripModel;
    /**
     * True while the compact header view is hidden; starting false means the first offset short of
     * full collapse hides the header and flips this to true.
     */
    private boolean isHideToolbarView = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        liteGIGMActivity = (BookLiteGIGMActivity) getActivity();
        View view = inflater.inflate(R.layout.lite_select_buses, container, false);
        preferenceHelper = PreferenceHelper.getInstance(liteGIGMActivity);
        liteBookingLoaders = new LiteBookingLoaders(liteGIGMActivity);
        utilityLoaders = new UtilityLoaders(liteGIGMActivity);
        recyclerView = view.findViewById(R.id.lite_recycler_view);
        departureModels = new ArrayList<>();
        departureModels.clear();
        arrivalModels = new ArrayList<>();
        arrivalModels.clear();
        // The trip models are read from the arguments here so the adapters hold them;
        // searchBusesOnLITE reads them again later.
        if (getArguments() != null) {
            liteTripModel = (LiteTripModel) getArguments().getSerializable("liteTripModel");
            returnLiteTripModel = (LiteTripModel) getArguments().getSerializable("returnLiteTripModel");
        }
        // The departure adapter gets the outbound model and the arrival adapter the return model;
        // either model is null when there are no arguments.
        departureAdapter = new LiteSelectBusAdapter(departureModels, liteGIGMActivity, liteTripModel);
        arrivalAdapter = new LiteSelectBusAdapter(arrivalModels, liteGIGMActivity, returnLiteTripModel);
        swipeRefreshLayout = view.findViewById(R.id.lite_swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        avLoadingIndicatorView = view.findViewById(R.id.lite_avloadingIndicatorView);
        appBarLayout = view.findViewById(R.id.lite_app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(this);
        appBarLayout.setOnClickListener(this);
        toolbar = view.findViewById(R.id.lite_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With more than one back stack entry this fragment is popped; with one entry or none,
        // DashboardActivity is started and the booking activity is finished instead.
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
        toolbarHeaderView.setOnClickListener(this);
        pickup_state_full = view.findViewById(R.id.lite_pickup_state_full);
        pickup_terminal_full = view.findViewById(R.id.lite_pickup_terminal_full);
        tvTravelDate_full = view.findViewById(R.id.lite_tvTravelDate_full);
        destination_state_full = view.findViewById(R.id.lite_destination_state_full);
        destination_terminal_full = view.findViewById(R.id.lite_destination_terminal_full);
        tvTravelerNumber_full = view.findViewById(R.id.lite_tvTravelerNumber_full);
        pickup_state = view.findViewById(R.id.lite_pickup_state);
        tvTravelDate = view.findViewById(R.id.lite_tvTravelDate);
        destination_state = view.findViewById(R.id.lite_destination_state);
        tvTravelerNumber = view.findViewById(R.id.lite_tvTravelerNumber);
        // setUI has to run after every header text view above has been found, since it writes into
        // all of them.
        setUI();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Writes the same values into the expanded and compact header variants. The pickup terminal is
     * shown as stored, while the destination passes through TerminalRouteLoaders.separateTerminals
     * first. The traveller line joins the count and the traveller text with one space, so a count
     * of "2" and text "Adults" shows "2 Adults".
     */
    private void setUI() {
        pickup_state_full.setText(preferenceHelper.getPick_up_terminal());
        pickup_state.setText(preferenceHelper.getPick_up_terminal());
        destination_state_full.setText(TerminalRouteLoaders.separateTerminals(preferenceHelper.getDestination_Terminal()));
        destination_state.setText(TerminalRouteLoaders.separateTerminals(preferenceHelper.getDestination_Terminal()));
        tvTravelDate_full.setText(preferenceHelper.getTravel_Date());
        tvTravelDate.setText(preferenceHelper.getTravel_Date());
        tvTravelerNumber.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        tvTravelerNumber_full.setText(preferenceHelper.getAdult_Child_Count() + " " + preferenceHelper.getTraveller_Text());
        TextUtils.isEmpty("");
        TextUtils.isEmpty("");
        TextUtils.isEmpty("");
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
        // The search runs on every resume, so returning from the edit screen or from another app
        // loads the list again.
        searchBusesOnLITE();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; loading progress during the search is left to
        // avLoadingIndicatorView, which is handed to the loaders.
        swipeRefreshLayout.setRefreshing(false);
        searchBusesOnLITE();
    }

    /**
     * Re-reads the trip models and isArrival from the arguments on each call rather than relying
     * on the fields. When liteTripModel is null neither branch runs and nothing is loaded. Any
     * exception, including the NullPointerException thrown when the fragment has no arguments, is
     * printed and recorded to Crashlytics with a log line instead of being rethrown.
     */
    private void searchBusesOnLITE() {
        try {
            liteTripModel = (LiteTripModel) getArguments().getSerializable("liteTripModel");
            returnLiteTripModel = (LiteTripModel) getArguments().getSerializable("returnLiteTripModel");
            isArrival = getArguments().getBoolean("isArrival");
            Log.e(TAG, "isArrival: " + isArrival);
            if (liteTripModel != null && !isArrival) {
                // Departure path: the loader builder is given the departure adapter, spinner and
                // list, then prepareSearchBuses runs with the outbound model.
                liteBookingLoaders.
                        departureAdapter(departureAdapter).
                        avLoadingIndicatorView(avLoadingIndicatorView).
                        recyclerView(recyclerView).
                        prepareSearchBuses(liteTripModel);
            } else if (liteTripModel != null && isArrival) {
                // Arrival path: the builder gets the arrival adapter instead, and
                // loadArrivalBusesOnLITE is called with liteTripModel.
                liteBookingLoaders.arrivalAdapter(arrivalAdapter).
                        avLoadingIndicatorView(avLoadingIndicatorView).
                        recyclerView(recyclerView).
                        loadArrivalBusesOnLITE(liteTripModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().log(TAG + " An error occurred in fetching the buses");
        }
    }

    private void demoBuses(){
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The percentage measures how far the bar has collapsed: with a scroll range of 300, an
        // offset of -300 gives 1 and -150 gives 0.5. The flag flips only when the state actually
        // changes, so visibility is set once per crossing of full collapse rather than on every
        // scroll event.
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
     * Packs the current search values from PreferenceHelper into a bundle under fixed string keys
     * and navigates to a new LiteBookTicketFragment through UtilityLoaders.toFragment.
     */
    private void editBookTicketInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("pickUpTerminal", preferenceHelper.getPick_up_terminal());
        bundle.putString("destinationTerminal", preferenceHelper.getDestination_Terminal());
        bundle.putString("pickUpTerminalID", preferenceHelper.getPick_up_terminal_id());
        bundle.putString("destinationTerminalID", preferenceHelper.getDestination_terminal_id());
        bundle.putString("adult_child_count", preferenceHelper.getAdult_Child_Count());
        bundle.putString("travelDate", preferenceHelper.getTravel_Date());
        bundle.putString("travelReturnDate", preferenceHelper.getTravel_Return_Date());
        utilityLoaders.toFragment(liteGIGMActivity, new LiteBookTicketFragment(), LiteBookTicketFragment.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // Tapping the app bar and tapping the compact header lead to the same edit screen; any
        // other id falls through with no action.
        switch (v.getId()) {
            case R.id.lite_app_bar_layout:
                editBookTicketInfo();
                break;
            case R.id.lite_toolbar_header_view:
                editBookTicketInfo();
                break;
        }
    }
}
