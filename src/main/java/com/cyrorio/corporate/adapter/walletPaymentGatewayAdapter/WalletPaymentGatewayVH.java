/*
 * Holds the image and two text views of one payment-option row, found once when the holder is
 * built so binding does not search the view tree again.
 */
package com.cyrorio.corporate.adapter.walletPaymentGatewayAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;

public class WalletPaymentGatewayVH extends RecyclerView.ViewHolder {

  public AppCompatImageView gatewayImage;
  /**
   * gatewayText receives the gateway name and gatewayDesc its description, as set by the adapter.
   */
  public AppCompatTextView gatewayText, gatewayDesc;

  public WalletPaymentGatewayVH(@NonNull View itemView) {
    super(itemView);
    gatewayImage = itemView.findViewById(R.id.mobilityWalletSelectPaymentImage);
    gatewayText = itemView.findViewById(R.id.mobilityWalletSelectPaymentName);
    gatewayDesc = itemView.findViewById(R.id.mobilityWalletSelectPaymentDescription);
  }
}
