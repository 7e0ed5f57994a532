/*
 * Shows the confirmation screen for one booking, named by the "bookingRefCode" argument.
 * onCreateView inflates the layout once and caches the root view, so later calls return the same
 * view with its toolbar and listeners already set. onViewCreated then builds a new
 * BookingConfirmationLoader from the binding and arguments and asks it for the booking details.
 * The back arrow and the Done button both open the loader's rate-now dialog, and tapping the
 * account number copies it through the loader. onResume logs a "book_trip_completed" analytics
 * event once per instance, and onDetach clears the loader's disposables.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.MobilityBookingConfirmationBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.methodLoaders.bookingLoaders.bookingConfirmationLoaders.BookingConfirmationLoader;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BookingConfirmationFragment extends BaseFragment implements View.OnClickListener{

    private static final String TAG = BookingConfirmationFragment.class.getSimpleName();
    private AppCompatActivity appCompatActivity;
    private MobilityBookingConfirmationBinding binding;
    private View view;
    private Toolbar toolbar;
    private BookingConfirmationLoader bookingConfirmationLoader;
    private boolean bookingCompletedLogged;

    public BookingConfirmationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Because the cached view is returned, onViewCreated can run again with a view that was
        // set up earlier.
        if (view != null)
            return view;

        appCompatActivity = (AppCompatActivity) getActivity();

        binding = DataBindingUtil.inflate(inflater, R.layout.mobility_booking_confirmation,
                container, false);

        toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbar.setTitle("Confirm Booking");
        toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.mobility_text_color));
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        // Back navigation does not pop the screen; it shows the rate dialog, as Done does. The
        // lambda reads the field when clicked, so it uses whichever loader onViewCreated built
        // last.
        toolbar.setNavigationOnClickListener((v) -> {
            bookingConfirmationLoader.showRateNowDialog();
        });


        binding.bookingConfirmationDoneButton.setOnClickListener(this);

        view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs an arguments bundle holding "bookingRefCode"; the same bundle is passed to the
        // loader.
        String bookingRefCode = getArguments().getString("bookingRefCode");

        // The view can be reused, so this method may run more than once; the previous loader's
        // disposables are cleared before it is replaced so its pending work does not keep running.
        if (bookingConfirmationLoader != null)
            bookingConfirmationLoader.clearDisposables();
        bookingConfirmationLoader = new BookingConfirmationLoader.Builder(appCompatActivity)
                .withBinding(binding)
                .withArguments(getArguments())
                .build();
        binding.bookingMakePaymentDirectionAccountNumber.setOnClickListener(this);

        bookingConfirmationLoader.bookingDetails(bookingRefCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is a plain field that is not saved to instance state, so a recreated fragment
        // starts with it false again.
        if (bookingCompletedLogged)
            return;
        bookingCompletedLogged = true;
        //append bookingRefCode to the event parameters and log it to firebase analytics
        String bookingRefCode = getArguments().getString("bookingRefCode");
        Bundle eventParameters = new Bundle();
        eventParameters.putString("refCode", bookingRefCode);

        // This is logged only on the first resume of this fragment instance, so coming back to
        // this screen does not log "book_trip_completed" again.
        FirebaseAnalytics firebaseAnalytics =  FirebaseAnalytics.getInstance(appCompatActivity);

        //this is called when booking completes
        firebaseAnalytics.logEvent("book_trip_completed", eventParameters);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Relies on onViewCreated having already built the loader.
        bookingConfirmationLoader.clearDisposables();
    }

    @Override
    protected String getTitle() {
        // Reports the class's simple name as the title.
        return TAG;
    }

    @Override
    public void onClick(View view) {
        // Only the Done button and the account number view are registered with this listener.
        switch (view.getId())
        {
            case R.id.booking_confirmation_done_button:
                bookingConfirmationLoader.showRateNowDialog();
                break;
            case R.id.booking_make_payment_direction_account_number:
                bookingConfirmationLoader.copyWovenVirtualNumberToClipboard();
                break;
        }
    }
}
