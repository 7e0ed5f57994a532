/*
 * Shows payment items in a spinner through ArrayAdapter, picking each row's label by the item's
 * category id. The closed view and the drop-down both take their text from getItemNameAt, and
 * neither sets a colour, so the row layout's own styling applies. Count, item and id come from the
 * list stored at construction, with each id equal to its position.
 */
package com.cyrorio.corporate.adapter.billsPaymentAdapter.billsPaymentSpinnerAdapter.billsPaymentItemsAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.models.ticketMannModels.billsPaymentItemsModel.BillsPaymentItemsModel;

import java.util.List;

public class BillsPaymentItemAdapter extends ArrayAdapter<BillsPaymentItemsModel> {

    private final List<BillsPaymentItemsModel> billsPaymentItemsModels;

    public BillsPaymentItemAdapter(Context context, int resId, List<BillsPaymentItemsModel> billsPaymentItemsModels) {
        super(context, resId, billsPaymentItemsModels);
        this.billsPaymentItemsModels = billsPaymentItemsModels;
    }

    @Override
    public int getCount() {
        return billsPaymentItemsModels.size();
    }

    @Nullable
    @Override
    public BillsPaymentItemsModel getItem(int position) {
        return billsPaymentItemsModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The cast needs the resId layout's root to be a TextView.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getItemNameAt(position));
        return textView;
    }

    @Override
    public View getDropDownView(int position,  View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setText(getItemNameAt(position));
        return textView;
    }

    /**
     * Chooses the row label: category "2" gets the combined name-and-amount text, and every other
     * category gets the plain payment item name.
     */
    private String getItemNameAt(int position) {
        BillsPaymentItemsModel itemsModel = billsPaymentItemsModels.get(position);
        // A null category id is replaced with "" on the model itself, so the equals call below
        // cannot throw. For example, a null id becomes "", does not match "2", and the plain item
        // name is shown.
        if (itemsModel.getCategoryid() == null)
            itemsModel.setCategoryid("");
        return itemsModel.getCategoryid().equals("2")? itemsModel.getNameAndAmountForTv(): itemsModel.getPaymentitemname();
    }
}
