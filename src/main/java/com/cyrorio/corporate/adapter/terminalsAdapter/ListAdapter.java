/*
 * Supplies rows for a list view from a list of TerminalsModel, one newly inflated row per terminal
 * showing its trimmed name. The list passed in is stored by reference, so count, item lookup and
 * row text all read the caller's current list. Item ids are simply the positions.
 */
package com.cyrorio.corporate.adapter.terminalsAdapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.models.TerminalsModel;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter implements Filterable {
    private PreferenceHelper preferenceHelper;
    private boolean forDestinationTerminal;
    private ArrayList<TerminalsModel> allTerminals ;
    private Activity activity;
    /**
     * Public constructor
     * @param allTerminals list
     * @param activity activity
     */
    public ListAdapter(ArrayList<TerminalsModel> allTerminals, Activity activity){
        this.allTerminals = allTerminals;
        this.activity = activity;
    }

    public ListAdapter(ArrayList<TerminalsModel> allTerminals, Activity activity, PreferenceHelper preferenceHelper, boolean forDestinationTerminal){
        this.allTerminals = allTerminals;
        this.activity = activity;
        this.preferenceHelper = preferenceHelper;
        this.forDestinationTerminal = forDestinationTerminal;
    }
    @Override
    public int getCount() {
        return allTerminals.size();
    }
    @Override
    public Object getItem(int position) {
        return  allTerminals.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a terminal's id shifts whenever items before it are added or
        // removed.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TerminalsModel currentPosition = allTerminals.get(position);

        LayoutInflater inflater = activity.getLayoutInflater();
        // A fresh row is inflated on every call and convertView is ignored, so nothing carries
        // over from a recycled row; passing parent with false applies its layout params without
        // attaching the row.
        View rowView = inflater.inflate(R.layout.single_view_search_all_terminals, parent, false);
        RobotoTextView terminalName = rowView.findViewById(R.id.terminal_name);

        if (allTerminals !=null && allTerminals.size() > 0) {
            // Trimming drops leading and trailing spaces, e.g. "  Central " is shown as "Central";
            // the name must be non-null here or trim throws a NullPointerException.
            terminalName.setText("" + this.allTerminals.get(position).getTerminalName().trim());
        }else {
           activity.finish();
        }
        return rowView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
               return null;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
    }
}
