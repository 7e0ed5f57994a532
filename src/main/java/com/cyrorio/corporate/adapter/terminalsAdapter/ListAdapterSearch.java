/*
 * Turns a list of searched TerminalsModel entries into list rows, each a newly inflated view
 * holding the terminal name. Count, item and id all read the stored list directly, with positions
 * used as ids.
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

public class ListAdapterSearch extends BaseAdapter {

    private ArrayList<TerminalsModel> searchedTerminals ;
    private Activity activity;
    /**
     * Public constructor
     * @param searchedTerminals list
     * @param activity activity
     */
    public ListAdapterSearch(ArrayList<TerminalsModel> searchedTerminals, Activity activity){
        this.searchedTerminals = searchedTerminals;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return searchedTerminals.size();
    }

    @Override
    public Object getItem(int position) {
        return  searchedTerminals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.single_view_search_all_terminals, parent, false);
        RobotoTextView terminalName = rowView.findViewById(R.id.terminal_name);

        if (searchedTerminals.size() > 0) {
            // Unlike ListAdapter the name is not trimmed; formatting with %s yields the text
            // "null" for a null name instead of throwing.
            terminalName.setText(String.format("%s",this.searchedTerminals.get(position).getTerminalName()));
        }

        return rowView;
    }

}
