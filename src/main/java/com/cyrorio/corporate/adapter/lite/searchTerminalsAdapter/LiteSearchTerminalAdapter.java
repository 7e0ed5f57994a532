/*
 * RecyclerView adapter that lists terminals or routes for a search screen and narrows them by
 * typed text. Rows come from terminalsModels when it is set, otherwise from
 * liteOnlineRoutesModels. A terminal row shows its route name, or its terminal name when the route
 * name is null. Tapping a terminal row calls onRouteSelected on the listener when
 * isDestinationTerminal is set, and onTerminalSelected otherwise. Filtering searches the full list
 * kept in searchTerminalModels and swaps terminalsModels for the matches, while the optional
 * robotoTextView shows or hides a no-results message.
 */
package com.cyrorio.corporate.adapter.lite.searchTerminalsAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.interfaces.lite.TerminalRouteSelectedListener;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class LiteSearchTerminalAdapter extends RecyclerView.Adapter<LiteSearchTerminalVH> implements Filterable {
    private List<TerminalsModel> terminalsModels;
    private List<TerminalsModel> searchTerminalModels;
    private List<LiteOnlineRoutesModel> liteOnlineRoutesModels;
    private List<LiteOnlineRoutesModel> searchLiteOnlineRoutesModel;
    private boolean isDestinationTerminal;
    private AppCompatActivity activity;
    private TerminalRouteSelectedListener listener;
    private PreferenceHelper preferenceHelper;
    /**
     * This is the optional no-results label. It is null unless the five-argument constructor
     * supplies it, and every use checks for null first.
     */
    private RobotoTextView robotoTextView;

    /**
     * Route-only constructor. terminalsModels stays null here, so the count falls back to
     * liteOnlineRoutesModels and the rows show those routes' names.
     */
    public LiteSearchTerminalAdapter(PreferenceHelper preferenceHelper, boolean isDestinationTerminal, AppCompatActivity activity, List<LiteOnlineRoutesModel> liteOnlineRoutesModels) {
        this.liteOnlineRoutesModels = liteOnlineRoutesModels;
        this.searchLiteOnlineRoutesModel = liteOnlineRoutesModels;
        this.preferenceHelper = preferenceHelper;
        this.isDestinationTerminal = isDestinationTerminal;
        this.activity = activity;
    }

    public LiteSearchTerminalAdapter(List<TerminalsModel> terminalsModels,
                                     boolean isDestinationTerminal,
                                     AppCompatActivity activity,
                                     TerminalRouteSelectedListener listener) {
        this.activity = activity;
        this.terminalsModels = terminalsModels;
        // Both fields start as the same list. publishResults and updateList only reassign
        // terminalsModels, so the constructor's list stays whole in searchTerminalModels.
        this.searchTerminalModels = terminalsModels;
        this.isDestinationTerminal = isDestinationTerminal;
        this.listener = listener;
    }

    public LiteSearchTerminalAdapter(List<TerminalsModel> terminalsModels,
                                     boolean isDestinationTerminal,
                                     AppCompatActivity activity,
                                     TerminalRouteSelectedListener listener,
                                     RobotoTextView robotoTextView) {
        this.activity = activity;
        this.terminalsModels = terminalsModels;
        this.searchTerminalModels = terminalsModels;
        this.isDestinationTerminal = isDestinationTerminal;
        this.listener = listener;
        this.robotoTextView = robotoTextView;
        this.preferenceHelper = PreferenceHelper.getInstance(activity);
    }

    @Override
    public LiteSearchTerminalVH onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lite_single_view_search_all_terminals,
                        parent, false);
        // The helper is fetched again on each holder creation. This covers the constructor that
        // leaves preferenceHelper null, and the click handler does nothing while it is null.
        preferenceHelper = PreferenceHelper.getInstance(activity);
        // The no-results label is hidden whenever a new row holder is created.
        if (robotoTextView != null) {
            robotoTextView.setVisibility(View.GONE);
        }

        return new LiteSearchTerminalVH(v);
    }

    @Override
    public void onBindViewHolder(LiteSearchTerminalVH holder, final int position) {
        // With no terminal list, the row shows the route name and gets no click listener.
        if (terminalsModels == null) {
            holder.terminalText.setText(liteOnlineRoutesModels.get(position).getRouteName());
            return;
        }
        final TerminalsModel terminalsModel = terminalsModels.get(position);
        // The route name is preferred. For example, a model with a route name shows that route
        // name, while one whose route name is null falls back to its terminal name.
        if(terminalsModel.getRouteName() == null)
        {
            holder.terminalText.setText(terminalsModel.getTerminalName());
        }else {
            holder.terminalText.setText(terminalsModel.getRouteName());
        }

        holder.linearLayout.setOnClickListener(v -> {
            if (preferenceHelper != null) {
                if (isDestinationTerminal) {

                    Log.e("ADAPTERLEE", "DESTINATION TERMINALS INFO: "+terminalsModel.getRouteName()+" " + terminalsModel.getDestinationTerminalId() +" "+terminalsModel.getRouteId());
                    listener.onRouteSelected(terminalsModel.getDestinationTerminalId(),
                            (int) terminalsModel.getRouteId(), terminalsModel.getRouteName());
                } else {
                    listener.onTerminalSelected(terminalsModel.getTerminalId(), terminalsModel.getTerminalName());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The terminal list takes precedence over the routes when both are set, and if neither is
        // set the count is zero.
        if (terminalsModels != null) {
            return terminalsModels.size();
        } else if (liteOnlineRoutesModels != null) {
            return liteOnlineRoutesModels.size();
        } else
            return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<TerminalsModel> filteredList = new ArrayList<>();
                filteredList.clear();
                if (charString.isEmpty()) {
                    // An empty query restores the full list
                    filteredList.addAll(searchTerminalModels);
                    // performFiltering runs off the UI thread, so the label change and the refresh
                    // are posted to the UI thread. publishResults then installs the full list.
                    activity.runOnUiThread(() -> {
                        if (robotoTextView != null) {
                            robotoTextView.setVisibility(View.GONE);
                        }
                        notifyDataSetChanged();
                    });

                } else {
                    // Matching is a case-insensitive substring test on either name. A model
                    // matching both names is added once; for example, "lag" would match a
                    // terminal "Lagos" and its route "Lagos - Abuja".
                    for (TerminalsModel searchModel : searchTerminalModels) {
                        if (searchModel.getTerminalName() != null) {
                            if (searchModel.getTerminalName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(searchModel);
                            }
                        }

                        if (searchModel.getRouteName() != null
                                && (filteredList.isEmpty() || filteredList.get(filteredList.size() - 1) != searchModel)) {
                            if (searchModel.getRouteName().toLowerCase().contains(charString.toLowerCase())) {
                                Log.e("LITE TERMINAL ADAPTER", "IS NOT NULL");
                                filteredList.add(searchModel);
                            }
                        }
                    }

                }
                // The shown list is replaced in publishResults. searchTerminalModels still holds
                // the full set for the next query.
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {

                // With no matches, the previous rows stay on screen and only the label changes.
                // For example, typing "xyz" after "lag" leaves the "lag" matches visible under "No
                // results found for xyz". Without a label, nothing changes at all.
                if (filterResults.count > 0) {
                    if (robotoTextView != null) {
                        robotoTextView.setVisibility(View.GONE);
                    }

                    // The cast holds because performFiltering always builds an ArrayList.
                    terminalsModels = (ArrayList<TerminalsModel>) filterResults.values;
                    notifyDataSetChanged();
                } else if (robotoTextView != null) {
                    robotoTextView.setVisibility(View.VISIBLE);
                    robotoTextView.setText(String.format("No results found for %s", charSequence));
                }

            }
        };
    }

    /**
     * terminalsModels must already be non-null, because the second log reads its size. An empty
     * list is ignored and the current rows stay. searchTerminalModels is not touched, so the next
     * empty query still restores the constructor's list.
     */
    public void updateList(List<TerminalsModel> terminalsModels) {
        Log.e("ADAPTER AFTER SEARCH", "Search Size of list: " + terminalsModels.size());
        Log.e("ADAPTER AFTER SEARCH", "Terminal Size of list: " + this.terminalsModels.size());
        if (terminalsModels.size() > 0) {
            this.terminalsModels = terminalsModels;
            notifyDataSetChanged();
        }
    }
}
