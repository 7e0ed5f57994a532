/*
 * Lists booking history entries in a RecyclerView, one single_view_trip_history_new row per
 * booking. The reference code, date and cost are set here, and the holder and booking are also
 * handed to RescheduleLoaders.prepareData. The cost is prefixed with the payment unit read from
 * PreferenceHelper.
 */
package com.cyrorio.corporate.adapter.bookingHistoryAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.methodLoaders.rescheduleLoaders.RescheduleLoaders;
import com.cyrorio.corporate.models.bookingInfoModel.BookingInfoModel;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.List;

public class BookingHistoryAdapter extends RecyclerView.Adapter<BookingHistoryVH> {

    private List<BookingInfoModel> bookingInfoModels;
    private PreferenceHelper preferenceHelper;
    private RescheduleLoaders rescheduleLoaders;

    public BookingHistoryAdapter(List<BookingInfoModel> bookingInfoModels, AppCompatActivity activity,
                                 RescheduleLoaders rescheduleLoaders) {
        this.bookingInfoModels = bookingInfoModels;
        this.rescheduleLoaders = rescheduleLoaders;
        // The activity is used only to obtain the shared PreferenceHelper, once, when the adapter
        // is constructed.
        preferenceHelper = PreferenceHelper.getInstance(activity);
    }

    @NonNull
    @Override
    public BookingHistoryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_view_trip_history_new, parent, false);
        return new BookingHistoryVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingHistoryVH holder, int position) {
        BookingInfoModel bookingInfoModel = bookingInfoModels.get(position);
        holder.refCodeTextView.setText(bookingInfoModel.getBookingReferenceCode());
        // Passes the whole holder, so prepareData can reach any of its views.
        rescheduleLoaders.prepareData(holder, bookingInfoModel);
        holder.dateTextView.setText(AppUtils.formatDateStringToReadableString(bookingInfoModel.getDepartureDate()));
        // The amount goes through Double.valueOf, whose text always has a decimal part: an amount
        // of 2500 with unit "X" shows as "X2500.0".
        holder.costTextView.setText(String.format("%s%s",preferenceHelper.getPaymentUnit(),Double.valueOf(bookingInfoModel.getAmount())));
    }

    @Override
    public int getItemCount() {
        return bookingInfoModels.size();
    }



}
