/*
 * Lists billers in a spinner through ArrayAdapter, showing each biller's name in the colour from
 * the mobility_text_color resource. The base class inflates or reuses the resId row, and each
 * override then replaces its text and colour. Count, item and id come from the list stored at
 * construction, with each id equal to its position.
 */
package com.cyrorio.corporate.adapter.billsPaymentAdapter.billsPaymentSpinnerAdapter.billsPaymentBillersAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.models.ticketMannModels.billsPaymentBillersModel.BillsPaymentBillersModel;

import java.util.List;

public class BillersAdapter extends ArrayAdapter<BillsPaymentBillersModel> {


    /**
     * The same list handed to the base adapter; all lookups by position go through this field.
     */
    private List<BillsPaymentBillersModel> billersModels;

    public BillersAdapter(Context context, int resId, List<BillsPaymentBillersModel> billersModels) {
        super(context, resId, billersModels);
        this.billersModels = billersModels;
    }

    @Override
    public int getCount() {
        return billersModels.size();
    }

    @Nullable
    @Override
    public BillsPaymentBillersModel getItem(int position) {
        return billersModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The model is fetched before any view is built, so an out-of-range position throws from
        // the list first.
        BillsPaymentBillersModel billersModel = billersModels.get(position);
        // The cast needs the row layout's root to be a TextView.
        TextView textView = (TextView) super.getView(position, convertView, parent);

        textView.setTextColor(getContext().getResources().getColor(R.color.mobility_text_color));// set the textColor programmatically
        textView.setText(billersModel.getBillername());//set text programmatically
        return textView;

    }

    @Override
    public View getDropDownView(int position,  View convertView, ViewGroup parent) {
        BillsPaymentBillersModel billersModel = billersModels.get(position);
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);

        // Same styling as getView, but the colour resource is resolved through the parent's
        // context instead of the adapter's.
        textView.setTextColor(parent.getContext().getResources().getColor(R.color.mobility_text_color));// set the textColor programmatically
        textView.setText(billersModel.getBillername());//set text programmatically
        return textView;

    }
}
