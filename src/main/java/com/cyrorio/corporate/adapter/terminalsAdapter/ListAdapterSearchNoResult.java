/*
 * Adapter for the empty-search case: each row it produces, one per entry of the given list, shows
 * a "no result" message rather than that entry's data.
 */
package com.cyrorio.corporate.adapter.terminalsAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.models.TerminalsModel;

import java.util.ArrayList;

public class ListAdapterSearchNoResult extends BaseAdapter {

    private ArrayList<TerminalsModel> searchedTerminalsNoResult ;
    /**
     * Search text echoed in the message; when it is null or blank after trimming, the generic
     * message is shown.
     */
    private String  noResultText;
    private Activity activity;
    /**
     * Public constructor
     * @param searchedTerminalsNoResult list
     * @param activity activity
     */
    public ListAdapterSearchNoResult(ArrayList<TerminalsModel> searchedTerminalsNoResult, Activity activity){
        this.searchedTerminalsNoResult = searchedTerminalsNoResult;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Row count follows the list size, so an empty list shows no message at all.
        return searchedTerminalsNoResult.size();
    }

    @Override
    public Object getItem(int position) {
        return  searchedTerminalsNoResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.single_view_search_all_terminals, parent, false);
        RobotoTextView terminalName = rowView.findViewById(R.id.terminal_name);

        // Trimming first makes whitespace-only text count as empty: "  " gives "no result found",
        // while " bus " gives "no result for 'bus'".
        String searchText = noResultText != null ? noResultText.trim() : null;
        if (searchText == null || searchText.isEmpty()) {
            terminalName.setText("no result found");
        } else {
            terminalName.setText("no result for"+ " '"+searchText+"'");
        }

        return rowView;
    }

}
