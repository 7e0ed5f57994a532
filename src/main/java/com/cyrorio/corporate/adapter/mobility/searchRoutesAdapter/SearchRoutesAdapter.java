/*
 * Shows route terminals as selectable rows and filters them by a case-insensitive substring of the
 * terminal name. routesList is the list on screen, and searchedRoutesList keeps the full list that
 * the Filter scans. publishResults swaps the matches into routesList and then does a full refresh.
 * Tapping a row moves the single highlight tracked in thisPosition and passes the terminal's id,
 * name, start date and new flag to the TerminalSelectedListener. An empty result shows a message
 * in the error label.
 */
package com.cyrorio.corporate.adapter.mobility.searchRoutesAdapter;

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

public class SearchRoutesAdapter extends RecyclerView.Adapter<SearchTerminalVH> implements Filterable {
    private static final String TAG = "SearchRoutesAdapter";

    private List<TerminalsModel> routesList;
    private List<TerminalsModel> searchedRoutesList;
    private RobotoTextView errorTextView;
    private AppCompatActivity appCompatActivity;
    private TerminalSelectedListener terminalSelectedListener;

    /**
     * Adapter position of the highlighted row; -1 means none, and each published filter result
     * resets it to -1 because old positions no longer match the new list.
     */
    private int thisPosition = -1;

    public SearchRoutesAdapter(List<TerminalsModel> routesList,
                               AppCompatActivity appCompatActivity,
                               RobotoTextView errorTextView,
                               TerminalSelectedListener terminalSelectedListener) {
        this.routesList = routesList;
        // Both fields start as the same list; routesList is what gets displayed and is later
        // swapped for filter results, while searchedRoutesList keeps the full list that every
        // search scans.
        this.searchedRoutesList = routesList;
        this.appCompatActivity = appCompatActivity;
        this.errorTextView = errorTextView;
        this.terminalSelectedListener = terminalSelectedListener;
    }

    @NonNull
    @Override
    public SearchTerminalVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobility_route_bottom_sheet_textview, parent, false);
        // Hides the error label whenever a row view is created, since rows are about to be shown.
        if (null != errorTextView) {
            errorTextView.setVisibility(View.GONE);
        }
        return new SearchTerminalVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTerminalVH holder, int position) {
        TerminalsModel terminalsModel = routesList.get(position);
        holder.terminalText.setText(terminalsModel.getTerminalName());
        // Recycled row views keep their selected state, so it is set on every bind from
        // thisPosition.
        holder.itemView.setSelected(thisPosition == position);
        holder.itemView.setOnClickListener((view) -> {
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // If it was previously clicked, notify the adapter
            // so that the selected and previously selected colors can be changed.
            notifyItemChanged(thisPosition);
            // Trace: with row 1 highlighted, tapping row 3 re-binds row 1 unselected, stores 3,
            // re-binds row 3 selected, then reports the terminal to the listener.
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
        return routesList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchString = charSequence.toString();
                List<TerminalsModel> filterList = new ArrayList<>();
                filterList.clear();
                // Filter runs performFiltering on a worker thread, so the reset to the full list
                // and its refresh are posted to the UI thread; the full list is also returned, so
                // publishResults assigns it again.
                if (searchString.isEmpty()) {
                    // Run on UI Thread
                    appCompatActivity.runOnUiThread(() -> {
                        routesList = searchedRoutesList;
                        if (routesList != null &&
                                searchedRoutesList != null) {
                            // hide error text
                            errorTextView.setVisibility(View.GONE);
                            notifyDataSetChanged();
                        }
                    });
                    filterList.addAll(searchedRoutesList);
                } else {
                    // Search the full list, not the previously filtered one
                    for (TerminalsModel terminalsModel : searchedRoutesList) {
                        // Case-insensitive substring match that skips terminals with no name; for
                        // example the query "ter" matches a terminal named "North Terminal".
                        if (terminalsModel.getTerminalName() != null &&
                                terminalsModel.getTerminalName().toLowerCase().contains(searchString.toLowerCase())) {
                            filterList.add(terminalsModel);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filterList.size();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Notify Adapter and show the error text if no results were found
                thisPosition = -1;
                // Both branches store the results as the displayed list and refresh it; they
                // differ only in the label, which for an empty result with query "xyz" reads "No
                // results found for xyz".
                if (filterResults.count > 0) {
                    // Hide error text
                    errorTextView.setVisibility(View.GONE);
                    routesList = (ArrayList<TerminalsModel>) filterResults.values;
                    notifyDataSetChanged();
                } else {
                    //show error text
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(String.format("No results found for %s", charSequence));
                    routesList = (ArrayList<TerminalsModel>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }
}
