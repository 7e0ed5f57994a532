/*
 * Loads the pick-up points for one trip when the sheet's view is created, shows them in a numbered
 * list and returns the tapped point to the target fragment. onViewCreated picks the trip id,
 * starts the request and fills the shared pickUpPoints list that the inner adapter reads. The
 * subscription is held in disposable and ended in onDestroyView. select packs the point into an
 * Intent, calls the target's onActivityResult with RESULT_OK and closes the sheet.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.pickUpPointsFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.models.pickUpPointModel.PickUpPointsModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;
import com.cyrorio.corporate.retrofit.ApiClient;
import com.cyrorio.corporate.retrofit.ApiInterface;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Bottom sheet listing the pick-up points of the chosen trip (the return trip when the argument
 * "trip_type" is true), from GET api/pickup/points/tripPickupPoints/{tripId}. A tap hands
 * pickUpPointsID, routeID, pickUpPointName, longitude and latitude to the target fragment.
 */
public class MobilityPickUpPointsFragment extends BottomSheetDialogFragment {

    /**
     * This list is filled only on the main thread by the response callback, and the adapter reads
     * from it, so the list and the adapter stay in step.
     */
    private final List<PickUpPointsModel> pickUpPoints = new ArrayList<>();
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mobility_pick_up_points_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold a MobilityTripModel under "mobilityTripModel"; requireArguments
        // throws when there are no arguments at all.
        MobilityTripModel mobilityTripModel = requireArguments().getParcelable("mobilityTripModel");
        boolean isReturnTrip = requireArguments().getBoolean("trip_type", false);
        // When "trip_type" is absent it counts as false, so the outbound trip id is used.
        String tripId = isReturnTrip ? mobilityTripModel.getReturnTripID() : mobilityTripModel.getTripID();
        TextView emptyText = view.findViewById(R.id.pick_up_points_empty_text);
        RecyclerView recyclerView = view.findViewById(R.id.pick_up_points_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new PickUpPointsAdapter());
        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the views may be changed.
        disposable = ApiClient.determineClient(EnvProps.Companion.getResource().getBaseURL(), requireActivity())
                .create(ApiInterface.class)
                .getPickUpPoints(tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Comparing from the literal side also copes with a null code. Any other code,
                    // or a null list, leaves the list unchanged but still updates the empty text
                    // below.
                    if ("200".equals(response.getCode()) && response.getObject() != null) {
                        pickUpPoints.addAll(response.getObject());
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    // The empty text shows when nothing was loaded; the error callback shows it
                    // too.
                    emptyText.setVisibility(pickUpPoints.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> emptyText.setVisibility(View.VISIBLE));
    }

    @Override
    public void onDestroyView() {
        // Disposing stops a late response from touching the views of a destroyed view hierarchy.
        if (disposable != null) disposable.dispose();
        super.onDestroyView();
    }

    private void select(PickUpPointsModel pickUpPoint) {
        Intent intent = new Intent();
        intent.putExtra("pickUpPointsID", pickUpPoint.getPickupPointId());
        intent.putExtra("routeID", pickUpPoint.getRouteId());
        intent.putExtra("pickUpPointName", pickUpPoint.getPickupPointName());
        // Longitude and latitude arrive as strings and must parse as numbers; for example, "3.38"
        // becomes 3.38. A non-numeric value throws NumberFormatException before anything is sent
        // to the target.
        intent.putExtra("longitude", Double.parseDouble(pickUpPoint.getLongitude()));
        intent.putExtra("latitude", Double.parseDouble(pickUpPoint.getLatitude()));
        // With no target fragment the result is dropped, but the sheet is still dismissed.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        dismiss();
    }

    private class PickUpPointsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row's
            // views are looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pickup_list_map_new, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Rows are numbered from 1, so position 0 shows "1".
            PickUpPointsModel pickUpPoint = pickUpPoints.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_pickup_number)).setText(String.valueOf(position + 1));
            ((TextView) holder.itemView.findViewById(R.id.tv_pickup_addrress)).setText(pickUpPoint.getPickupPointName());
            ((TextView) holder.itemView.findViewById(R.id.tv_pickup_time)).setText(pickUpPoint.getPickupTime());
            // The listener is set again on every bind because a recycled holder would otherwise
            // keep the previous row's point.
            holder.itemView.setOnClickListener(v -> select(pickUpPoint));
        }

        @Override
        public int getItemCount() {
            return pickUpPoints.size();
        }
    }
}
