/*
 * Holds the views of one passenger row, looked up once by id in the constructor so each bind can
 * reuse them without new lookups.
 */
package com.cyrorio.corporate.adapter.mobility.mobilityPassengerAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.font.RobotoTextView;

public class MobilityPassengerVH extends RecyclerView.ViewHolder {
    public RobotoTextView fullNameTV;
    public MaterialDesignIconsTextView editButton;
    public MaterialDesignIconsTextView materialDesignIconsTextView;

    /**
     * findViewById returns null for an id the inflated layout lacks, so each field is only usable
     * if the layout defines that id.
     */
    public MobilityPassengerVH(@NonNull View itemView) {
        super(itemView);
        // Init the views here
        fullNameTV = itemView.findViewById(R.id.mobility_checkbox_passanger_tv);
        editButton = itemView.findViewById(R.id.mobility_passenger_icon_edit);
        materialDesignIconsTextView = itemView.findViewById(R.id.mobility_checkbox_passanger_new);
    }
}
