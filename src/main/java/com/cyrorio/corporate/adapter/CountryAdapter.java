/*
 * Binds CountryItem entries to a row with a flag image and a name, using one layout both for the
 * closed spinner view and for its drop-down rows. The drop-down rows additionally get black text
 * on a grey background.
 */
package com.cyrorio.corporate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.models.CountryItem;

import java.util.ArrayList;

public class CountryAdapter extends ArrayAdapter<CountryItem>
{
    public CountryAdapter(Context context, ArrayList<CountryItem> countryList)
    {
        // Passes resource id 0 because initView inflates its own layout rather than letting
        // ArrayAdapter do it.
        super(context, 0, countryList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return initView(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        return initView(position, convertView, parent, true);
    }

    private View initView(int position, View convertView, ViewGroup parent, boolean isDropdown)
    {
        // Inflates only when there is no recycled row; otherwise the old row is refilled in place.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_select_country_new, parent, false);
        }
        ImageView imageViewFlag = convertView.findViewById(R.id.image_view_flag);
        TextView textViewName = convertView.findViewById(R.id.text_view_name);

        if (isDropdown)
        {
            textViewName.setTextColor(parent.getContext().getResources().getColor(R.color.black));
            convertView.setBackgroundColor(ContextCompat.getColor(convertView.getContext(), R.color.white_grey));
        }

        CountryItem currentItem = getItem(position);

        // A null item leaves a recycled row showing the flag and name it had before.
        if (currentItem != null)
        {
            imageViewFlag.setImageResource(currentItem.getFlagImage());
            textViewName.setText(currentItem.getCountryName());
        }
        return convertView;
    }
}
