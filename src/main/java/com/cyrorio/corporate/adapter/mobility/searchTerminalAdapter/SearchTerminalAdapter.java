/*
 * Shows terminals as selectable rows and filters them with a case-insensitive, trimmed substring
 * match over the list given to the constructor. cache holds that full list, and performFiltering
 * scans it on the Filter's worker thread. publishResults replaces terminalsModels, the displayed
 * list, resets the highlight and refreshes, then shows or hides the no-results label. A tap moves
 * the single highlight tracked by thisPosition and reports the terminal to the
 * TerminalSelectedListener.
 */
package com.cyrorio.corporate.adapter.mobility.searchTerminalAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.lite.searchTerminalsAdapter.SearchTerminalVH;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.interfaces.mobility.TerminalSelectedListener;
import com.cyrorio.corporate.models.TerminalsModel;

import java.util.ArrayList;
import java.util.List;

public class SearchTerminalAdapter extends RecyclerView.Adapter<SearchTerminalVH> implements Filterable {
    private static final String TAG = SearchTerminalAdapter.class.getSimpleName();

    private List<TerminalsModel> terminalsModels;
    private List<TerminalsModel> searchedTerminalModels;
    /**
     * Points to the same list passed to the constructor; every search scans it, so earlier
     * filtered lists never narrow what the next search can find.
     */
    private List<TerminalsModel> cache;
    private AppCompatActivity appCompatActivity;
    private TerminalSelectedListener terminalSelectedListener;
    private boolean isSelected = true;
    private RobotoTextView errorRobotoTextView;
    /**
     * Adapter position of the highlighted row, -1 for none; reset on every published result.
     */
    private int thisPosition = -1;

    public SearchTerminalAdapter(TerminalSelectedListener terminalSelectedListenerParent,
                                 List<TerminalsModel> terminalsModels,
                                 AppCompatActivity appCompatActivity,
                                 RobotoTextView errorRobotoTextView) {
        this.terminalSelectedListener = terminalSelectedListenerParent;
        this.terminalsModels = terminalsModels;
        this.searchedTerminalModels = terminalsModels;
        this.appCompatActivity = appCompatActivity;
        this.errorRobotoTextView = errorRobotoTextView;
        cache = terminalsModels;
    }

    @NonNull
    @Override
    public SearchTerminalVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobility_route_bottom_sheet_textview, parent, false);
        if (null != errorRobotoTextView) {
            errorRobotoTextView.setVisibility(View.GONE);
        }
        return new SearchTerminalVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTerminalVH holder, int position) {
        TerminalsModel terminalsModel = terminalsModels.get(position);
        holder.terminalText.setText(terminalsModel.getTerminalName());
        // Selection is reapplied on each bind because recycled row views keep their previous
        // selected state.
        holder.itemView.setSelected(thisPosition == position);
        holder.itemView.setOnClickListener((view) -> {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // If it was previously clicked, notify the adapter
            // so that the selected and previously selected colors can be changed.
            notifyItemChanged(thisPosition);
            // Refreshing the old row and then the new one moves the highlight; the listener then
            // receives the tapped terminal's id, name, start date and new flag.
            thisPosition = position;
            notifyItemChanged(thisPosition);
            terminalSelectedListener.onTerminalSelected(
                    terminalsModel.getTerminalId(),
                    terminalsModel.getTerminalName(),
                    terminalsModel.getTerminalStartDate(),
                    terminalsModel.isNew()
            );
        });
    }

    @Override
    public int getItemCount() {
        return terminalsModels.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased once here and trimmed only at comparison, while each
                // name is lowercased and trimmed inside the loop.
                String searchValue = charSequence.toString().toLowerCase();
                List<TerminalsModel> filteredList = new ArrayList<>();
                filteredList.clear();
                // The empty test runs before trimming, so a query of only spaces takes the loop;
                // it trims to "", which every string contains, so all named terminals match but
                // those with a null name are left out.
                if (searchValue.isEmpty()) {
                    // An empty query matches every terminal in the list given to the adapter.
                    filteredList.addAll(cache);
                } else {
                    for (TerminalsModel terminalsModel : cache) {
                        if (terminalsModel.getTerminalName() != null &&
                                terminalsModel.getTerminalName().toLowerCase().trim().contains(searchValue.trim())) {
                            filteredList.add(terminalsModel);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Log.e(TAG, "results.count: " + filterResults.count);
                // The displayed list becomes the new result list while cache stays untouched; the
                // refresh happens before the label update, which reads "No results found for ab"
                // when the query ab matches nothing.
                terminalsModels = (ArrayList<TerminalsModel>) filterResults.values;
                thisPosition = -1;
                notifyDataSetChanged();
                // Notify Adapter or show the error text if no results were found
                if (filterResults.count > 0) {
                    errorRobotoTextView.setVisibility(View.GONE);
                } else {
                    errorRobotoTextView.setVisibility(View.VISIBLE);
                    errorRobotoTextView.setText(String.format("No results found for %s", charSequence));
                }

            }
        };
    }
}
