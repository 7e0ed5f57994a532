/*
 * Drives the hire-a-bus search form and delegates its logic to a HireMobilityLoader. onCreateView
 * initialises the Places client, inflates the data-bound layout, wires a toolbar back arrow that
 * pops the back stack or falls back to DashboardActivity, creates one MobilityHireTripModel, and
 * registers this fragment as the click listener for the form's views. Each onResume builds a fresh
 * loader from the binding, this fragment and that same trip model, then calls prepareDefaultData.
 * Clicks are dispatched by view id to loader methods. Place autocomplete results come back through
 * onActivityResult under request codes 10 and 20 and are handed to the loader.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.hire.searchForHire;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.databinding.MobilityHireABusRequestBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.hireServiceLoaders.hireMobilityLoader.HireMobilityLoader;
import com.cyrorio.corporate.models.tripModel.hireTripModel.MobilityHireTripModel;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

public class SearchForHireFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "SearchForHireFragment";
    private AppCompatActivity appCompatActivity;
    private MobilityHireABusRequestBinding binding;
    private HireMobilityLoader hireMobilityLoader;
    private MobilityHireTripModel mobilityHireTripModel;
    private Toolbar toolbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity)getActivity();
        // The Places client is initialised with the key from string resources on every view
        // creation. This happens before onResume builds the loader and before any click can reach
        // it.
        Places.initialize(appCompatActivity.getApplicationContext(), appCompatActivity.getString(R.string.map_api_key));
        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_hire_a_bus_request, container, false);
        binding.mobilityHireRequestScrollView.setVisibility(View.VISIBLE);

        toolbar = binding.getRoot().findViewById(R.id.hire_toolbar);
        toolbar.setTitle("Hire a Bus");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // With two or more back stack entries, one is popped. With one or none, both branches open
        // DashboardActivity and finish the host, so leaving the first fragment exits to the
        // dashboard.
        toolbar.setNavigationOnClickListener(view -> {
            if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1){
                System.out.println(TAG + " entry count is greater than zero");
                appCompatActivity.getSupportFragmentManager().popBackStack();
            } else if (appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() == 1){
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }  else {
                startActivity(new Intent(appCompatActivity, DashboardActivity.class));
                appCompatActivity.finish();
            }
        });


        // One trip model is created per view creation and passed to every loader built in
        // onResume. Values stored in it therefore survive pause and resume cycles of the same
        // view, even though the loader object is replaced each time.
        mobilityHireTripModel = new MobilityHireTripModel();
        // Every registered view routes to onClick below, which picks the action by comparing the
        // clicked view's id against layout ids.
        binding.mobilityHireBookASeatLlFrom.setOnClickListener(this);
        binding.mobilityHireBookASeatLlTo.setOnClickListener(this);
        binding.mobilityHireDepartureDateLayout.setOnClickListener(this);
        binding.mobilityHireDepartureTimeLayout.setOnClickListener(this);
        binding.mobilityHireBookASeatLlTabOneWay.setOnClickListener(this);
        binding.mobilityHireABusBookASeatLlTabRoundTrip.setOnClickListener(this);
        binding.mobilityHireArrivalDateLayout.setOnClickListener(this);
        binding.mobilityHireReturnDepartureAddress.setOnClickListener(this);
        binding. mobilityHireReturnArrivalAddress.setOnClickListener(this);
        binding.mobilityHireRetainBusOvernightLayout.setOnClickListener(this);
        binding.mobilityHireCheckRetainBusOverNight.setOnClickListener(this);
        binding.mobilityHireSearchButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new loader is built on each resume, replacing the previous one without any clean-up
        // call. Because it gets the same binding and trip model, state held there carries over to
        // the new loader.
        hireMobilityLoader = new HireMobilityLoader.Builder(appCompatActivity)
                .withHireBinding(binding)
                .withFragment(this)
                .withMobilityHireTripModel(mobilityHireTripModel)
                .build();
        // Runs on every resume, including the return from an autocomplete screen, so any default
        // setup the loader does is repeated each time.
        hireMobilityLoader.prepareDefaultData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.i(TAG, "onActivityResult: " + requestCode);
        // Only request codes 10 and 20 are handled, and any other code is ignored. For example,
        // code 20 with RESULT_OK passes the returned Intent to setDestinationPointInfo. Code 20
        // with RESULT_ERROR reads a Status from the Intent and shows its message in a red toast.
        switch (requestCode){
            case 10:
                Log.i(TAG, "onActivityResult: "+ resultCode);
                if (resultCode == RESULT_OK) {
                    hireMobilityLoader.setDeparturePointInfo(data);
                }else if (resultCode==AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("TAG", status.getStatusMessage());
                    ToastUtils.showToast("Error Fetching departure: " + status.getStatusMessage(), appCompatActivity, R.color.mobility_red_color);
                } else if (resultCode == AutocompleteActivity.RESULT_CANCELED){
                    ToastUtils.showToast("Operation Canceled", appCompatActivity, R.color.mobility_red_color);
                }
                break;
            case 20:
                if (resultCode == RESULT_OK) {
                    hireMobilityLoader.setDestinationPointInfo(data);
                }else if (resultCode==AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("TAG", status.getStatusMessage());
                    ToastUtils.showToast("Error Fetching departure: " + status.getStatusMessage(), appCompatActivity, R.color.mobility_red_color);
                } else if (resultCode == AutocompleteActivity.RESULT_CANCELED){
                    ToastUtils.showToast("Operation Canceled", appCompatActivity, R.color.mobility_red_color);
                }
                break;
        }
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
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each case forwards to one loader method; the loader built in onResume must exist before
        // any click arrives.
        switch (id){
            case R.id.mobility_hire_a_bus_book_a_seat_ll_tab_round_trip:
                hireMobilityLoader.setReturnTrip();
                break;

            case R.id.mobility_hire_arrival_date_layout:
                hireMobilityLoader.prepareDefaultArrivalDate();
                break;

            case R.id.mobility_hire_book_a_seat_llFrom:
                hireMobilityLoader.chooseFromDeparturePoint();
                break;

            case R.id.mobility_hire_book_a_seat_llTo:
                Log.e(TAG, "OnTap to choose the destination");
                hireMobilityLoader.chooseToDestinationPoint();
                break;

            case R.id.mobility_hire_book_a_seat_ll_tab_one_way:
                hireMobilityLoader.setOneWayTrip();
                break;

            case R.id.mobility_hire_departure_time_layout:
                hireMobilityLoader.prepareDefaultDepartureTime();
                break;


        }
    }
}
