/*
 * Shows a fixed list of trip-rating reasons as checkbox rows in a RecyclerView and records which
 * ones are checked. Each row takes its label from the shared reasons array by position, and every
 * holder writes into one selection set owned by the adapter, so the selection outlives view
 * recycling. Callers read the chosen labels through getSelectedReasons.
 */
package com.cyrorio.corporate.fragment.mobilityFragments.tripRating.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.databinding.ItemRatingReasonBinding;

import java.util.HashSet;
import java.util.Set;

public class ReasonAdapter extends
        RecyclerView.Adapter<ReasonAdapter.ViewHolder> {
    /**
     * The row count and the labels both come from this array, so adapter positions map one to one
     * onto its entries.
     */
    private final String[] reasons = ReasonList.reasons;

    /**
     * Returns the adapter's live set, not a copy. It holds reason text rather than positions, so
     * two equal labels would share one checked state.
     */
    public Set<String> getSelectedReasons() {
        return selectedReasons;
    }

    private final Set<String> selectedReasons = new HashSet<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // attachToParent is false because the RecyclerView adds the row to the list itself.
        ItemRatingReasonBinding itemView = ItemRatingReasonBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,
                                 int position) {
        holder.bind(position);


    }

    @Override
    public int getItemCount() {
        return reasons.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;

        public ViewHolder(ItemRatingReasonBinding itemView) {
            super(itemView.getRoot());
            checkBox = itemView.commentTv;
        }

        /**
         * The checkbox is restored from the set at bind time, and the set follows the checkbox
         * on every check or uncheck through the listener.
         */
        public void bind(int position) {
            // The new listener is attached before setChecked so that a recycled holder's old
            // listener, tied to an earlier position, never fires during the restore. The new
            // listener then only re-adds or re-removes a value the set already agrees with.
            checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) selectedReasons.add(reasons[position]);
                else selectedReasons.remove(reasons[position]);
            });
            checkBox.setChecked(selectedReasons.contains(reasons[position]));

            checkBox.setText(reasons[position]);
        }
    }
}
