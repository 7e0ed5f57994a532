/*
 * Feeds bill-payment categories into a spinner through ArrayAdapter, showing each model's category
 * name in black in both the closed view and the drop-down rows. The base class inflates the row
 * layout given by resId, and this class only replaces its text and colour. The count, the items
 * and the ids are all read from the list kept at construction, and each id equals its position.
 */
package com.cyrorio.corporate.adapter.billsPaymentAdapter.billsPaymentSpinnerAdapter.billsCategoryAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrorio.corporate.models.ticketMannModels.billsPaymentCategoryModel.BillsPaymentCategoryModel;

import java.util.List;

public class BillsCategoryAdapter extends ArrayAdapter<BillsPaymentCategoryModel> {

    /**
     * The list passed to the base class, kept here so the overrides can read the models directly
     * rather than going through the base adapter.
     */
    private List<BillsPaymentCategoryModel> billsPaymentCategoryModels;

    public BillsCategoryAdapter(Context context, int resId, List<BillsPaymentCategoryModel> categoryModels) {
        super(context, resId, categoryModels);
        this.billsPaymentCategoryModels = categoryModels;
    }

    @Override
    public int getCount() {
        return billsPaymentCategoryModels.size();
    }

    @Nullable
    @Override
    public BillsPaymentCategoryModel getItem(int position) {
        return billsPaymentCategoryModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The cast needs the resId layout's root to be a TextView, or it throws
        // ClassCastException.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTextColor(Color.BLACK);
        // The text is overwritten with the category name, so the model's toString, which the base
        // adapter would show, does not matter.
        String categoryName = billsPaymentCategoryModels.get(position).getCategoryname();
        textView.setText(categoryName);
        return textView;
    }

    @Override
    public View getDropDownView(int position,  View convertView, ViewGroup parent) {

        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setTextColor(Color.BLACK);
        String categoryName = billsPaymentCategoryModels.get(position).getCategoryname();
        textView.setText(categoryName);
        return textView;
    }
}
