/*
 * Feeds a RecyclerView of payment gateway rows, built from a list of PaymentGatewayModel together
 * with a trip model and the hosting activity. The row count comes from the size of that list. Rows
 * are created and bound through SelectPaymentVH.
 */
package com.cyrorio.corporate.adapter.mobility.selectPaymentAdapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;
import com.cyrorio.corporate.models.tripModel.MobilityTripModel;

import java.util.List;

public class SelectPaymentAdapter extends RecyclerView.Adapter<SelectPaymentVH> {
    private List<PaymentGatewayModel> paymentGatewayModelList;
    private MobilityTripModel mobilityTripModel ;
    private AppCompatActivity appCompatActivity;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * up in getItemCount.
     */
    public SelectPaymentAdapter(List<PaymentGatewayModel> paymentGatewayModelList, MobilityTripModel mobilityTripModel, AppCompatActivity appCompatActivity) {
        this.paymentGatewayModelList = paymentGatewayModelList;
        this.mobilityTripModel = mobilityTripModel;
        this.appCompatActivity = appCompatActivity;
    }

    @NonNull
    @Override
    public SelectPaymentVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPaymentVH holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would throw a NullPointerException here.
        return paymentGatewayModelList.size();
    }
}
