/*
 * Shows the details of a completed booking inside the booking activity. On view creation it reads
 * the booking reference from the fragment arguments, builds a details loader bound to the host
 * activity, and hands it the inflated view and the reference to fill in. The toolbar's back arrow
 * leaves the flow by opening the dashboard and finishing the host activity.
 */
package com.cyrorio.corporate.fragment.liteFragments.bookingDetailsFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.lite.booking.LiteBookingDetailsLoaders;

public class LiteBookingDetailsFragment extends BaseFragment {
    private static final String TAG = LiteBookingDetailsFragment.class.getSimpleName();
    private BookLiteGIGMActivity liteGIGMActivity;
    private Toolbar toolbar;
    private LiteBookingDetailsLoaders liteBookingDetailsLoaders;
    private String bookingReferenceCode;

    public LiteBookingDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lite_successful_booking_details, container, false);

        // The cast requires that this fragment be hosted by BookLiteGIGMActivity; any other host
        // throws ClassCastException here.
        liteGIGMActivity = (BookLiteGIGMActivity) getActivity();

        // Arguments must carry "currentBookingReferenceCode" before the view is created; with no
        // arguments set, getArguments() returns null and this line throws.
        bookingReferenceCode = getArguments().getString("currentBookingReferenceCode");

        toolbar = (Toolbar) view.findViewById(R.id.lite_toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // Back does not pop the back stack here: it starts the dashboard and finishes the
        // activity, so earlier booking steps cannot be returned to.
        toolbar.setNavigationOnClickListener(v -> {
            startActivity(new Intent(liteGIGMActivity, DashboardActivity.class));
            liteGIGMActivity.finish();

        });

        //initialize and set the view
        liteBookingDetailsLoaders = new LiteBookingDetailsLoaders(liteGIGMActivity);

        //prepare and display the booking details
        liteBookingDetailsLoaders.prepareBookingDetailsView(view, bookingReferenceCode);


        return view;
    }

    @Override
    protected String getTitle() {
        // Used by onCreateView as the toolbar title.
        return "Booking Details";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
    }
}
