/*
 * Shows the buses found for a trip passed in the fragment arguments. setUp reads the trip model
 * and flags, then prepare fills the header views with terminals, date, trip type and traveler
 * counts. prepare also hands an empty list and the RecyclerView to a BookingLoaders builder, which
 * runs either the pickup search or the regular search. The inflated view is cached, so later
 * onCreateView calls return it without searching again. onDetach clears the loader's disposables
 * and the bus list.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.availableBuses;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.bookingLoaders.BookingLoaders;
import com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AvailableBusesFragment extends BaseFragment {

    private RobotoTextView destinationText;
    private RobotoTextView departureText;
    private RobotoTextView tripTypeText;
    private RobotoTextView adultGuestsText;
    private RobotoTextView dateText;
    private RobotoTextView childGuestsText;
    private AppCompatImageView childImageView;
    private RecyclerView recyclerView;
    private Toolbar toolbar;

    private MobilityTripModel mobilityTripModel;
    private BookingLoaders bookingLoaders;
    /**
     * Cached root view; while it is non-null, onCreateView returns it as is.
     */
    private View view;
    private AppCompatActivity appCompatActivity;
    /**
     * Same list instance handed to BookingLoaders in prepare; onDetach clears it.
     */
    private List<BusDetailsModel> allBusesNews;
    private boolean isArrival;

    private String destinationTerminalId = "";
    private String pickUpName = "";
    boolean isPickUp = false;
    /**
     * Argument key for the pickup flag read in setUp into isPickUp.
     */
    public static String PICK_UP = "_pickUp";

    private static final String TAG = "AvailableBusesFragment";

    public static String TripType = "trip-type";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view means setUp already ran, so the header and search are not redone when the
        // view is requested again.
        if (view != null) {
            return view;
        }
        appCompatActivity = (AppCompatActivity) getActivity();
        view = inflater.inflate(R.layout.mobility_available_seats, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Available Buses");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        toolbar.setNavigationOnClickListener(view -> {
            // With more than one back stack entry the previous fragment is shown. With one entry
            // or none, the dashboard is started and the host activity finishes. For example, a
            // count of 2 pops, while a count of 1 leaves for DashboardActivity.
            if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                System.out.println(TAG + " entry count is greater than zero");
                appCompatActivity.getSupportFragmentManager().popBackStack();
            } else if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() == 1) {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            } else {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }
        });
        destinationText = view.findViewById(R.id.available_seats_destination_terminal_text);
        departureText = view.findViewById(R.id.available_seats_departure_terminal_text);
        tripTypeText = view.findViewById(R.id.available_seats_seats_available_text);
        adultGuestsText = view.findViewById(R.id.available_seats_number_of_travelers_text);
        dateText = view.findViewById(R.id.available_seats_time_of_departure_text);
        childGuestsText = view.findViewById(R.id.available_seats_child_number_of_travelers_text);
        childImageView = view.findViewById(R.id.available_seats_child_number_of_travelers_image);
        recyclerView = view.findViewById(R.id.available_seats_recycler_view);
        // Created before setUp because prepare calls the loader straight away.
        bookingLoaders = new BookingLoaders(appCompatActivity);
        setUp();
        return view;
    }

    private void setUp() {
        // Needs arguments to be set; a null Bundle throws here, outside prepare's try block.
        mobilityTripModel = getArguments().getParcelable("mobilityTripModel");
        // Both flags default to false when the caller did not set them.
        isArrival = getArguments().getBoolean("isArrival",false);
        isPickUp=getArguments().getBoolean(PICK_UP,false);
        Log.i(TAG, TAG + " isArrival: " + isArrival);
        prepare();
    }

    @SuppressLint("SetTextI18n")
    public void prepare() {
        try {
            allBusesNews = new ArrayList<>();
            allBusesNews.clear();
            // Reads the model again, so prepare gets it from the arguments even when called on its
            // own.
            mobilityTripModel = getArguments().getParcelable("mobilityTripModel");
            String destinationTerminalName = mobilityTripModel.getDestinationTerminalName();
            destinationText.setText(destinationTerminalName);
            String departureTerminalName = mobilityTripModel.getDepartureTerminalName();
            departureText.setText(departureTerminalName);
            String date = mobilityTripModel.getDepartureDate();
            dateText.setText(date);
            String trip = switchTrips(mobilityTripModel.getTripType());
            tripTypeText.setText(trip);
            String adults = String.valueOf(mobilityTripModel.getTotalAdults());
            adultGuestsText.setText(new StringBuilder(adults + " Adult(s)"));
            // The child row is made visible only for one or more children; otherwise its
            // visibility stays as the layout defines it.
            if (mobilityTripModel.getTotalChildren() >= 1) {
                String children = String.valueOf(mobilityTripModel.getTotalChildren());
                childGuestsText.setVisibility(View.VISIBLE);
                childImageView.setVisibility(View.VISIBLE);
                childGuestsText.setText(new StringBuilder(children + " Child(ren)"));
            }

            // The pickup branch overwrites the departure text set earlier with the pickup terminal
            // name, then runs the pickup-specific search instead of getSearchBuses.
            if (isPickUp) {
                String pickUpTerminalName = mobilityTripModel.getPickUpTerminalName();
                departureText.setText(pickUpTerminalName);
                bookingLoaders.allBusesNew(allBusesNews)
                        .recyclerView(recyclerView)
                        .mobilityTripModel(mobilityTripModel, isArrival)
                        .getSearchBusesForPickUp();
            } else {
                bookingLoaders.allBusesNew(allBusesNews)
                        .recyclerView(recyclerView)
                        .mobilityTripModel(mobilityTripModel, isArrival)
                        .getSearchBuses();
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null checks cover a detach that happens before onCreateView has created the loader and
        // the list.
        if (bookingLoaders!=null){
            bookingLoaders.clearDisposables();
        }
        if (allBusesNews!=null){
            allBusesNews.clear();
        }
    }


    @Override
    protected String getTitle() {
        // Returns the tag constant as the title for BaseFragment.
        return TAG;
    }

    /**
     * Maps 0 to "One way Trip" and 1 to "Round Trip"; any other value, for example 2, returns
     * "One-way Trip".
     */
    private String switchTrips(int selectedTrip){
        if (selectedTrip == 0) {
            return "One way Trip";
        }
        if (selectedTrip == 1) {
            return "Round Trip";
        }
        return "One-way Trip";
    }
}
