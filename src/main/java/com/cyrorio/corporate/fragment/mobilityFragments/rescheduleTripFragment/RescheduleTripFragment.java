/*
 * Lists the logged-in user's bookings that are not yet completed, so that one can be picked for
 * rescheduling. onViewCreated sets up the toolbar and a RescheduleAdapter, then
 * fetchRescheduledTrips loads the booking history and passes the filtered result to the adapter
 * while showing a loading indicator. Tapping a row converts that booking to a SeatManagementDto
 * and opens TripHistoryDetailsFragment. The fetch subscription is disposed in onDestroyView.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.rescheduleTripFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.databinding.FragmentRescheduledTripsBinding;
import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.rescheduleTripFragment.adapter.RescheduleAdapter;
import com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryDetailsFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.models.SeatManagementDto;
import com.cyrorio.corporate.models.bookingInfoModel.BookingInfoModel;
import com.cyrorio.corporate.models.liteModels.BaseResponseModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RescheduleTripFragment extends BaseFragment {

    private static final String TAG = "RescheduleTripFragment";

    private  RescheduleAdapter adapter;

    private FragmentRescheduledTripsBinding binding;

    private Disposable disposable;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rescheduled_trips, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        setUpToolBar(toolbar, requireActivity(), getString(R.string.reschedule_booking));

        // The adapter must be created and attached before the fetch starts, because the subscriber
        // calls adapter.populate.
        adapter  = new RescheduleAdapter(this::viewBookingDetails);
        binding.recyclerView.setAdapter(adapter);

        fetchRescheduledTrips();
    }

    private void fetchRescheduledTrips(){
        startAnimLoadingEmpty();

        // The request runs on an io thread and results arrive on the main thread. takeWhile
        // completes the stream, rather than failing it, at the first response whose code is not
        // "200", so such a response ends as an empty list and triggers the no-bookings toast. Each
        // response's object list is flattened into single bookings, completed ones are dropped,
        // and toList gathers the rest.
        disposable = ApiClient.determineClient("https://client.example/", requireActivity())
                .create(ApiInterface.class)
                .getBookingHistory(PreferenceHelper.getInstance().getLoginMobile())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .takeWhile(baseResponseModel -> baseResponseModel.getCode().equals("200"))
                .map(BaseResponseModel::getObject)
                .flatMap(Observable::fromIterable)
                .filter(bookingInfoModel -> !bookingInfoModel.isCompleted())
                .doOnTerminate(this::stopAnimLoading)
                .toList()
                .subscribe((list, throwable) -> {
                    // On error the list is null, so the empty-list toast is skipped. populate then
                    // receives null, which the adapter turns into an empty list, and the error
                    // message is shown.
                    if(list != null && list.isEmpty() ){
                        showToast("You do not have any bookings to reschedule");
                    }
                    adapter.populate(list);
                    if(throwable != null){
                        showToast(throwable.getMessage());
                    }
                });
    }

    public void viewBookingDetails(BookingInfoModel bookingInfoModel){
        Gson gson = new Gson();
        // The booking is written to JSON and read back as a SeatManagementDto, so only fields
        // whose JSON names match carry over. The details are stored on the static holder before
        // the fragment is pushed.
        TripHistoryDetailsFragment.Companion.setTripDetails(gson.fromJson(gson.toJson(bookingInfoModel), SeatManagementDto.class));
        UtilityLoaders.pushFragment(requireActivity(), new TripHistoryDetailsFragment());
    }

    private void showToast(String message){
        ToastUtils.showToast(message, requireActivity(), false);
    }

    @Override
    public void startAnimLoadingEmpty() {
        binding.avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopAnimLoading() {
        binding.avloadingIndicatorView.setVisibility(View.GONE);
    }

    @Override
    protected String getTitle() {
        return TAG;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a fetch still in flight from reaching the binding or adapter after the
        // view is gone.
        if(disposable != null){
            disposable.dispose();
        }
    }
}
