/*
 * Holds the logo image and the selection radio button of one network provider grid item, found
 * once when the holder is created so each bind can reuse them.
 */
package com.cyrorio.corporate.adapter.billsPaymentAdapter.recyclerViewAdapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;

public class NetworkProviderViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView appCompatImageView;
    public RadioButton networkSelector;
    public NetworkProviderViewHolder(View view) {
        super(view);

        appCompatImageView = view.findViewById(R.id.bills_network_provider_image_view);
        networkSelector = view.findViewById(R.id.bills_network_provider_check_box);
    }
}
