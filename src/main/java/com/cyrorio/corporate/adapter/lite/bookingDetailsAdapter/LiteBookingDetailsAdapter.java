/*
 * RecyclerView adapter over a list of LiteBookingDetailsModel entries, kept together with the
 * activity that created it. The row count follows the list, and a null list gives no rows.
 */
package com.cyrorio.corporate.adapter.lite.bookingDetailsAdapter;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.models.liteModels.bookingDetailsModel.LiteBookingDetailsModel;

import java.util.List;

public class LiteBookingDetailsAdapter extends RecyclerView.Adapter<LiteBookingDetailsVH> {

    private AppCompatActivity appCompatActivity;
    private List<LiteBookingDetailsModel> bookingDetailsModels;

    public LiteBookingDetailsAdapter(AppCompatActivity appCompatActivity, List<LiteBookingDetailsModel> bookingDetailsModels) {
        this.appCompatActivity = appCompatActivity;
        this.bookingDetailsModels = bookingDetailsModels;
    }

    @Override
    public LiteBookingDetailsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(LiteBookingDetailsVH holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView is asked for zero rows instead of
        // getting a NullPointerException from size().
        if (bookingDetailsModels != null) {
            return bookingDetailsModels.size();
        } else {
            return 0;
        }

    }
}
