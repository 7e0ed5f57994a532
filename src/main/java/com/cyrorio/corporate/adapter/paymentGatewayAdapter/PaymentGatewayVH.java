/*
 * Holds the image, name and info text views of one payment option row, looked up once from the
 * inflated item view so PaymentGatewayAdapter can fill them on every bind.
 */
package com.cyrorio.corporate.adapter.paymentGatewayAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;

public class PaymentGatewayVH extends RecyclerView.ViewHolder {

    public AppCompatImageView gatewayImage;
    public AppCompatTextView gatewayText;
    public RobotoTextView gatewayInfoTextView;

    public PaymentGatewayVH(View itemView) {
        super(itemView);
        gatewayImage = itemView.findViewById(R.id.gateway_image);
        gatewayText = itemView.findViewById(R.id.gateway_text_name);
        gatewayInfoTextView = itemView.findViewById(R.id.gate_way_information_text_view);
    }
}
