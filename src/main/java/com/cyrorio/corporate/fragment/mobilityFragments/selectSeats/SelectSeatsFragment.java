/*
 * Shows a seat picker for one leg of a trip, using a MobilityTripModel, a BusDetailsModel and an
 * isArrival flag read from the fragment's arguments. recoverVehicleName fills those fields first,
 * then SeatLoaders builds a seat layout from the vehicle's seat capacity. The selected seats for
 * the current leg are cleared when the view is first built and again when the fragment is popped.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.selectSeats;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

public class SelectSeatsFragment extends BaseFragment {
    private static final String TAG = "SelectSeatsFragment";
    private SeatLoaders seatLoaders;
    private Toolbar toolbar;
    private AppCompatActivity appCompatActivity;
    private BusDetailsModel busDetailsModel;
    private MobilityTripModel mobilityTripModel;
    private View view;
    private PreferenceHelper preferenceHelper;
    private int seatCapacity;
    private String vehicleName;
    private boolean isArrival;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the view built on the first call. The seat layout is then not
        // rebuilt, and selections are not cleared when the fragment comes back from the back
        // stack.
        if (view != null) {
            return view;
        }

        appCompatActivity = (AppCompatActivity) getActivity();
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);
        seatLoaders = new SeatLoaders(appCompatActivity);
        // This must run before determineSeatsView, because it sets seatCapacity, busDetailsModel,
        // mobilityTripModel and isArrival, which that call reads.
        vehicleName = recoverVehicleName();

        view = seatLoaders.determineSeatsView(seatCapacity, inflater, container,
                busDetailsModel, mobilityTripModel, isArrival);

        toolbar = view.findViewById(R.id.toolbar);
        setUpToolBar(toolbar, appCompatActivity, "Select Seat");
        clearSeatSelections();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean shouldPop() {
        clearSeatSelections();
        return super.shouldPop();
    }

    private void clearSeatSelections() {
        if (mobilityTripModel != null) {
            // Only the current leg's list is cleared: outbound seats when isArrival is false,
            // return seats when it is true.
            if (mobilityTripModel.getSelectedSeats() != null && !isArrival) {
                mobilityTripModel.getSelectedSeats().clear();
            } else if (mobilityTripModel.getReturnSelectedSeats() != null && isArrival) {
                mobilityTripModel.getReturnSelectedSeats().clear();
            }
        }
    }


    private String recoverVehicleName() {
        try {
            mobilityTripModel = getArguments().getParcelable("mobilityTripModel");
            busDetailsModel = getArguments().getParcelable("busDetailsModel");
            isArrival = getArguments().getBoolean("isArrival", false);
            Log.e(TAG, "isArrival: " + isArrival);
            // If the arguments or mobilityTripModel are null, this line throws and control goes to
            // the catch. The fallback then resets isArrival to false and returns an empty name,
            // and seatCapacity stays at its default 0.
            seatCapacity = mobilityTripModel.getVehicleSeatCapacity();
            return mobilityTripModel != null ? mobilityTripModel.getVehicleName() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        isArrival = false;
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Arguments are emptied on detach, so recoverVehicleName would later find none of the keys
        // it reads.
        getArguments().clear();
    }

    @Override
    protected String getTitle() {
        return null;
    }
}
