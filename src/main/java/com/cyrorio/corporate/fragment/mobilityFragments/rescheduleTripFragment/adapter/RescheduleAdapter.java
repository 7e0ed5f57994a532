/*
 * Backs the reschedule list. populate swaps in a list of bookings, and each row shows the
 * booking's route split into pickup and drop-off. A tap on a row hands that booking to the
 * SuccessListener given at construction.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.rescheduleTripFragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.databinding.SingleViewTripHistoryNewBinding;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.payBillsWithWalletLoader.SuccessListener;
import com.cyrorio.corporate.models.bookingInfoModel.BookingInfoModel;

import java.util.ArrayList;
import java.util.List;

public class RescheduleAdapter extends RecyclerView.Adapter<RescheduleAdapter.ViewHolder> {

    private List<BookingInfoModel> bookings = new ArrayList<>();

    private final SuccessListener<BookingInfoModel> executor;

    public RescheduleAdapter(SuccessListener<BookingInfoModel> executor) {
        this.executor = executor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleViewTripHistoryNewBinding binding =
                SingleViewTripHistoryNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                        false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    public void populate(List<BookingInfoModel> _bookings) {
        // A null argument becomes an empty list, so getItemCount and bind never work on null. A
        // non-null list is kept as given, not copied.
        bookings = _bookings == null ? new ArrayList<>() : _bookings;

        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final SingleViewTripHistoryNewBinding binding;

        public ViewHolder(SingleViewTripHistoryNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(view -> {
                // getAdapterPosition returns NO_POSITION when the row has no current place in the
                // data, such as during a pending change. The check keeps such taps from indexing
                // the list.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) executor.success(bookings.get(getAdapterPosition()));
            });
        }

        public void bind(int position) {
            RobotoTextView tripHistoryPickup = binding.tripHistoryPickup;
            RobotoTextView tripHistoryDestination = binding.tripHistoryDestination;
            RobotoTextView tripHistoryDate = binding.tripHistoryDate;

            BookingInfoModel bookingInfoModel = bookings.get(position);

            // The route name is used when present. The online sub-route name is used only when the
            // route name is null.
            String route = bookingInfoModel.getRouteName() != null ? bookingInfoModel.getRouteName()
                    : bookingInfoModel.getOnlineSubRouteName();

            // Pickup and destination are split at the "=" separator
            int indexOfSeparation = route.indexOf("=");
            if (indexOfSeparation != -1) {
                String pickup = route.substring(0, indexOfSeparation);
                // Drop-off text starts three characters past the "=". For "Alpha => Beta", the "="
                // is at index 6, pickup is "Alpha " trimmed to "Alpha", and substring(9) gives
                // "Beta".
                String dropOff = route.substring(indexOfSeparation + 3);

                tripHistoryPickup.setText(pickup.trim());
                tripHistoryDestination.setText(dropOff.trim());
                tripHistoryDestination.setVisibility(View.VISIBLE);
            } else {
                // Without a separator the whole route goes in the pickup view. The destination is
                // made INVISIBLE rather than GONE, so it still takes up its space in the row.
                tripHistoryPickup.setText(route);
                tripHistoryDestination.setVisibility(View.INVISIBLE);
            }


        }

        private boolean hasValidContent(String value) {
            return value != null && !value.isEmpty() && !value.equalsIgnoreCase("null");
        }
    }
}
