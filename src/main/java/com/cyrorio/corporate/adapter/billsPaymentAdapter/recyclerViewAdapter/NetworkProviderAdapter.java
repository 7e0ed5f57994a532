/*
 * Shows network providers as selectable grid items, each with a logo and a radio button, and
 * allows one choice at a time. The chosen index lives in thisPosition, shared by every bound row;
 * binding checks only the row at that index. Checking a row's radio, directly or by tapping the
 * row, moves the selection, refreshes the old and new rows, and reports the pick through
 * SelectAirtimeNetwork.
 */
package com.cyrorio.corporate.adapter.billsPaymentAdapter.recyclerViewAdapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.interfaces.billsPayment.airtime.SelectAirtimeNetwork;
import com.cyrorio.corporate.methodLoaders.ticketMannLoaders.airtimeLoader.AirtimeLoader;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;

import java.util.List;

public class NetworkProviderAdapter extends RecyclerView.Adapter<NetworkProviderViewHolder> {


    private List<BillsPaymentBillersModel> networkProviders;
    /**
     * Maps a provider's category name to the drawable resource shown as its logo.
     */
    private AirtimeLoader airtimeLoader;
    /**
     * Receives the logo URL, category name and category id of each newly chosen provider.
     */
    private SelectAirtimeNetwork selectAirtimeNetwork;

    public NetworkProviderAdapter(List<BillsPaymentBillersModel> networkProviders, AirtimeLoader airtimeLoader,
                                    SelectAirtimeNetwork selectAirtimeNetwork) {
        this.networkProviders = networkProviders;
        this.airtimeLoader = airtimeLoader;
        this.selectAirtimeNetwork = selectAirtimeNetwork;
    }

    @NonNull
    @Override
    public NetworkProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.bills_network_provider_grid_item,
                parent, false);
        return new NetworkProviderViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return networkProviders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkProviderViewHolder holder, int position) {
        BillsPaymentBillersModel networkProvider = networkProviders.get(position);
        // The category name, not the biller name, selects the logo through the loader.
        holder.appCompatImageView.setImageResource(airtimeLoader.getNetworkProvider(networkProvider.getCategoryname()));
        holder.networkSelector.setVisibility(View.VISIBLE);
        // Removes the listener from an earlier bind first, so the setChecked below cannot fire it
        // and start a false selection on a recycled holder.
        holder.networkSelector.setOnCheckedChangeListener(null);
        holder.networkSelector.setChecked(thisPosition == position);

        holder.itemView.setOnClickListener(v -> {
            holder.itemView.setSelected(thisPosition == position);
            // Checking the radio fires the listener below only when it was unchecked; a tap on the
            // row that is already chosen sends no second callback.
            holder.networkSelector.setChecked(true);

            Log.i("Network ProviderAdapter","The position: "+thisPosition);
        });


        // The position captured here is the one from this bind, so a later change to the list
        // needs a rebind to keep it accurate.
        holder.networkSelector.setOnCheckedChangeListener((buttonView, isChecked) -> {

            Log.i("Rider Adapter","The second position: "+thisPosition);
            if (isChecked) {
                holder.itemView.setSelected(thisPosition==position);

                if (position == -1) {
                    return;
                }

                // refresh the previously selected item, then the newly selected one
                notifyItemChanged(thisPosition);
                thisPosition = position;
                notifyItemChanged(thisPosition);
                selectAirtimeNetwork.onNetWorkSelected(networkProvider.getLogoUrl(), networkProvider.getCategoryname(), networkProvider.getCategoryid());

            }

        });


    }


    /**
     * Index of the chosen provider, or -1 while nothing has been chosen.
     */
    private int thisPosition = -1;
}
