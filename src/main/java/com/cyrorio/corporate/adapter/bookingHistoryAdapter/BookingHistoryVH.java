/*
 * Holds the text views of one booking history row, found once by id when the holder is created so
 * the adapter and RescheduleLoaders can fill them on each bind.
 */
package com.cyrorio.corporate.adapter.bookingHistoryAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

public class BookingHistoryVH extends RecyclerView.ViewHolder {

    /**
     * All seven fields are assigned in the constructor from ids in the row layout.
     */
    public RobotoTextView destinationTextView, dateTextView, pickUpTextView, costTextView,
            rescheduleTextView, refCodeTextView, statusTextView;

    public BookingHistoryVH(View view) {
        super(view);
        dateTextView = view.findViewById(R.id.trip_history_date);
        pickUpTextView = view.findViewById(R.id.trip_history_pickup);
        destinationTextView = view.findViewById(R.id.trip_history_destination);
        statusTextView = view.findViewById(R.id.trip_history_status);
        refCodeTextView = view.findViewById(R.id.trip_ref);
        costTextView = view.findViewById(R.id.trip_history_cost);
        rescheduleTextView = view.findViewById(R.id.trip_history_reschedule);
    }
}
