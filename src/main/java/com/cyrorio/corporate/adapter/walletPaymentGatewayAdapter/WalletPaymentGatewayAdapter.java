/*
 * Shows payment gateways in a RecyclerView: each row gets the gateway's name, plus a description
 * and an image that MobilityPaymentLoaders looks up by gateway id. Tapping a row hands that
 * gateway to the WalletPaymentGatewayListener given at construction, which decides what happens
 * next.
 */
package com.cyrorio.corporate.adapter.walletPaymentGatewayAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.interfaces.mobility.walletListeners.walletPaymentGatewayListener.WalletPaymentGatewayListener;
import com.cyrorio.corporate.methodLoaders.paymentMethodLoaders.MobilityPaymentLoaders;
import com.cyrorio.corporate.models.paymentGatewayModels.PaymentGatewayModel;

import java.util.List;

public class WalletPaymentGatewayAdapter extends RecyclerView.Adapter<WalletPaymentGatewayVH> {


  private WalletPaymentGatewayListener walletPaymentGatewayListener;
  private List<PaymentGatewayModel>  paymentGatewayModels;
  private AppCompatActivity appCompatActivity;

  public WalletPaymentGatewayAdapter(List<PaymentGatewayModel> paymentGatewayModels,  AppCompatActivity appCompatActivity, WalletPaymentGatewayListener walletPaymentGatewayListener) {
    this.paymentGatewayModels = paymentGatewayModels;
    this.appCompatActivity = appCompatActivity;
    this.walletPaymentGatewayListener = walletPaymentGatewayListener;
  }

  @NonNull
  @Override
  public WalletPaymentGatewayVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflating against parent without attaching lets RecyclerView add the row itself while the
    // row still gets the parent's layout params.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mobility_wallet_select_payment_option_item,parent,false);
    return new WalletPaymentGatewayVH(view);
  }

  @Override
  public void onBindViewHolder(@NonNull WalletPaymentGatewayVH holder, int position) {
    // Captured as final so the click lambda reports the gateway bound in this call; the listener
    // is set again on each bind, so a reused holder reports its new gateway.
    final PaymentGatewayModel paymentGatewayModel = paymentGatewayModels.get(position);

    holder.gatewayText.setText(paymentGatewayModel.getGatewayName());
    holder.gatewayDesc.setText(MobilityPaymentLoaders.returnGatewayInfo(paymentGatewayModel.getId()));
    holder.gatewayImage.setImageResource(MobilityPaymentLoaders.getGatewayImage(paymentGatewayModel.getId()));

    holder.itemView.setOnClickListener(view -> {
        // Both the id and the whole model are passed, so the listener need not look the model up
        // again.
        walletPaymentGatewayListener.onPayGatewaySelected(paymentGatewayModel.getId(),paymentGatewayModel);
    });

  }

  @Override
  public int getItemCount() {
    return paymentGatewayModels.size();
  }

}
