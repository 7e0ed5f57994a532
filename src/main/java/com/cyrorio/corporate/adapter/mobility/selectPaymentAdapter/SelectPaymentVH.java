/*
 * Row holder for a payment gateway entry. It declares an image field and a text field, and its
 * constructor passes the row view to RecyclerView.ViewHolder.
 */
package com.cyrorio.corporate.adapter.mobility.selectPaymentAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public class SelectPaymentVH extends RecyclerView.ViewHolder {
     private AppCompatImageView gatewayImage;
     private AppCompatTextView gatewayTextView;
    public SelectPaymentVH(@NonNull View itemView) {
        super(itemView);
    }
}
