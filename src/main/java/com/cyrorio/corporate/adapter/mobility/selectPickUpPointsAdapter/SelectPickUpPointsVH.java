/*
 * Row holder for a pickup point. It looks up the row's text views by id once, when the holder is
 * created.
 */
package com.cyrorio.corporate.adapter.mobility.selectPickUpPointsAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SelectPickUpPointsVH extends RecyclerView.ViewHolder {
    /**
     * These fields are public so that SelectPickUpPointsAdapter can set their text directly while
     * binding.
     */
    public TextView tv_pickup_name,tv_pickup_time,tv_pickup_addrress,tv_pickup_number;
    public FloatingActionButton fab_select;
    public SelectPickUpPointsVH(@NonNull View itemView) {
        super(itemView);
        this.tv_pickup_name = itemView.findViewById(R.id.tv_pickup_name);
        this.tv_pickup_time = itemView.findViewById(R.id.tv_pickup_time);
        this.tv_pickup_addrress = itemView.findViewById(R.id.tv_pickup_addrress);
        this.tv_pickup_number = itemView.findViewById(R.id.tv_pickup_number);

    }
}
