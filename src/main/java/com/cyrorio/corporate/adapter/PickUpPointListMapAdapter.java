/*
 * Shows a trip's PickUpTerminalNew points as numbered rows with display name and operated time,
 * and passes each tap to an OnNoteListener. The list and the listener are kept as given, so the
 * list's order fixes the row numbers, and later changes to the list need notify calls from its
 * owner. onBindViewHolder fills a row and installs its click handler; getItemCount bounds the
 * positions it is asked for.
 */
package com.cyrorio.corporate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.models.PickUpTerminalNew;

import java.util.List;

/**
 * Numbered list of a trip's pick-up points under the pick-up maps. A tap reports the row to the
 * listener (isAdd true: the map also shows the point's details).
 */
public class PickUpPointListMapAdapter extends RecyclerView.Adapter<PickUpPointListMapAdapter.ViewHolder> {

    public interface OnNoteListener {
        /**
         * From this adapter isAdd is always true; position is the row's adapter position at the
         * moment of the tap.
         */
        void onNoteClick(int position, boolean isAdd);
    }

    private final List<PickUpTerminalNew> pickUpPoints;
    private final Context activity;
    private final OnNoteListener onNoteListener;

    public PickUpPointListMapAdapter(List<PickUpTerminalNew> pickUpPoints, Context activity, OnNoteListener onNoteListener) {
        this.pickUpPoints = pickUpPoints;
        this.activity = activity;
        this.onNoteListener = onNoteListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_pickup_list_map_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PickUpTerminalNew pickUpPoint = pickUpPoints.get(position);
        // Numbers start at one: position 0 shows "1", position 4 shows "5".
        holder.number.setText(String.valueOf(position + 1));
        holder.address.setText(pickUpPoint.getDisplayName());
        holder.time.setText(pickUpPoint.getOperatedTime());
        // The position is read when the tap happens instead of being captured at bind time, so a
        // row moved since binding reports its current index; a row being removed can report
        // NO_POSITION (-1). Each bind replaces the previous click listener on the recycled view.
        holder.itemView.setOnClickListener(v -> onNoteListener.onNoteClick(holder.getAdapterPosition(), true));
    }

    @Override
    public int getItemCount() {
        return pickUpPoints.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView number, address, time;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.tv_pickup_number);
            address = itemView.findViewById(R.id.tv_pickup_addrress);
            time = itemView.findViewById(R.id.tv_pickup_time);
        }
    }
}
