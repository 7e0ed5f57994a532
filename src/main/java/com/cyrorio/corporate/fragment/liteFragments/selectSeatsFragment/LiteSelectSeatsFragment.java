/*
 * Builds the seat-selection screen for a trip booked in the hosting BookLiteGIGMActivity. The
 * fragment's arguments are read by recoverVehicleName, which fills the seat count, trip ID and
 * vehicle trip registration ID from either the outbound or the return fields of the LiteTripModel,
 * depending on the isArrival flag. onCreateView needs those fields before
 * LiteSeatLoaders.prepareSeatsView inflates the seat layout, so the arguments are read first. The
 * toolbar and trip summary text views are then looked up in the returned view, and setUI fills
 * them from PreferenceHelper.
 */
package com.cyrorio.corporate.fragment.liteFragments.selectSeatsFragment;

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

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.lite.seatLoaders.LiteSeatLoaders;
import com.cyrorio.corporate.methodLoaders.terminalRouteLoaders.TerminalRouteLoaders;
import com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.view.HeaderView;
import com.google.android.material.appbar.AppBarLayout;

public class LiteSelectSeatsFragment extends BaseFragment implements  View.OnClickListener{
    private static final String TAG = LiteSelectSeatsFragment.class.getSimpleName();
    private Toolbar toolbar;
    private PreferenceHelper preferenceHelper;
    private HeaderView toolbarHeaderView;
    private RobotoTextView pickup_state_full,  tvTravelerNumber_full, destination_state_full, destination_terminal_full, pickup_terminal_full, tvTravelDate_full;
    private RobotoTextView pickup_state,  destination_state, tvTravelerNumber,  tvTravelDate;
    private AppBarLayout appBarLayout;
    /**
     * Set by casting getActivity() in onCreateView, so this fragment can only be hosted by
     * BookLiteGIGMActivity; any other host throws ClassCastException there.
     */
    private BookLiteGIGMActivity liteGIGMActivity;
    private boolean isDeparture;
    /**
     * Read from the "isArrival" argument; when true, recoverVehicleName takes the return-leg trip
     * ID, registration ID and vehicle name instead of the outbound ones.
     */
    private boolean isArrival;
    /**
     * Kept as the string from the "totalNumberOfSeats" argument and passed unchanged to
     * prepareSeatsView; it stays null if that argument is absent.
     */
    private String totalNumberOfSeats;
    private String vehicleName;
    private LiteSeatLoaders liteSeatLoaders;
    private Bundle bundleFromSelectBusAdapter;
    private LiteTripModel liteTripModel;
    private String tripID;
    private String vehicleTripRegID;
    private String selectedSeat;
    private LiteTripModel returnLiteTripModel;

    public LiteSelectSeatsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        liteGIGMActivity = (BookLiteGIGMActivity) getActivity();
        preferenceHelper = PreferenceHelper.getInstance(liteGIGMActivity);
        liteSeatLoaders = new LiteSeatLoaders(liteGIGMActivity);
        // Must come before prepareSeatsView: besides returning the name, this call sets
        // totalNumberOfSeats, tripID, vehicleTripRegID and liteTripModel, which the seat view is
        // built from.
        vehicleName = recoverVehicleName();
        System.out.println(TAG+ " VEHICLE NAME: "+vehicleName +" totalNumberOfSeats: "+totalNumberOfSeats);
        // Integer.parseInt throws NumberFormatException unless the stored adult/child count is a
        // number such as "2". selectedSeat is not assigned anywhere in this class, so it goes in
        // as null.
        View tview = liteSeatLoaders.prepareSeatsView(totalNumberOfSeats, inflater, container, tripID, vehicleTripRegID, selectedSeat, isDeparture, isArrival, Integer.parseInt(preferenceHelper.getAdult_Child_Count()), liteTripModel);

        toolbar = tview.findViewById(R.id.lite_toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With two or more back-stack entries, back pops one. With one entry or none, it opens
        // DashboardActivity and finishes the host rather than popping the last entry.
        toolbar.setNavigationOnClickListener(v -> {

            if (liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG+" entry count is greater than zero");
                liteGIGMActivity.getSupportFragmentManager().popBackStack();
            } else if (liteGIGMActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            } else {
                startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
                liteGIGMActivity.finish();
            }
        });


        toolbarHeaderView = tview.findViewById(R.id.lite_toolbar_header_view);
        toolbarHeaderView.setOnClickListener(this);

        pickup_state_full = tview.findViewById(R.id.lite_pickup_state_full);
        pickup_terminal_full = tview.findViewById(R.id.lite_pickup_terminal_full);
        tvTravelDate_full = tview.findViewById(R.id.lite_tvTravelDate_full);
        destination_state_full = tview.findViewById(R.id.lite_destination_state_full);
        destination_terminal_full = tview.findViewById(R.id.lite_destination_terminal_full);
        tvTravelerNumber_full = tview.findViewById(R.id.lite_tvTravelerNumber_full);

        pickup_state = tview.findViewById(R.id.lite_pickup_state);
        tvTravelDate = tview.findViewById(R.id.lite_tvTravelDate);
        destination_state = tview.findViewById(R.id.lite_destination_state);
        tvTravelerNumber = tview.findViewById(R.id.lite_tvTravelerNumber);
        setUI();
        return tview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the arguments on each resume, which also refreshes the trip IDs and models; the
        // seat view built in onCreateView is not rebuilt from them.
        vehicleName = recoverVehicleName();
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
    public void onClick(View view) {

    }

    /**
     * Each summary value is written twice, once to the compact view and once to its _full
     * counterpart. The pickup text is the stored pickup terminal as is, while the destination
     * first goes through TerminalRouteLoaders.separateTerminals. The traveller line joins the
     * count and the label with a space, so "2" and "Travellers" give "2 Travellers".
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

    /**
     * Returns "" when the model is null or reading fails. Any exception, such as a
     * NullPointerException from absent arguments or a ClassCastException from a wrongly typed
     * extra, is printed and swallowed. Fields the code had not yet reached keep their earlier
     * values. With isArrival false the outbound IDs and name are used; with true, the return ones
     * are used.
     */
    private String recoverVehicleName() {
        String vehicleName = "";
        try {
            returnLiteTripModel = (LiteTripModel) getArguments().getSerializable("returnLiteTripModel");
            liteTripModel = (LiteTripModel) getArguments().getSerializable("liteTripModel");
            isDeparture = getArguments().getBoolean("isDeparture");
            isArrival = getArguments().getBoolean("isArrival");
            Log.e(TAG, "isArrival: " + isArrival);
            totalNumberOfSeats = getArguments().getString("totalNumberOfSeats");
            if (liteTripModel != null && !isArrival) {
                tripID = liteTripModel.getTripID();
                vehicleTripRegID = liteTripModel.getVehicleTripRegistrationID();
                vehicleName = liteTripModel.getVehicleName();
            } else if (liteTripModel != null && isArrival) {
                tripID = liteTripModel.getReturnTripID();
                vehicleTripRegID = liteTripModel.getReturnVehicleTripRegistrationID();
                vehicleName = liteTripModel.getReturnVehicleName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vehicleName;
    }

    @Override
    protected String getTitle() {
        return "";
    }
}
