/*
 * Holds the views of one booking details row: eleven text views and an avatar image. Five of the
 * text views are the trip history folded fields (reference code, seat, price, used, phone). The
 * other six are the content fields (name, from and to addresses, booking date, departure date and
 * departure time).
 */
package com.cyrorio.corporate.adapter.lite.bookingDetailsAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;

public class LiteBookingDetailsVH extends RecyclerView.ViewHolder {

    public TextView trip_history_folded_seat,
            trip_history_folded_refCode, trip_history_folded_price, trip_history_folded_used,
            tv_trip_history_fold_phone, content_name_view, content_from_address_1,
            content_to_address_1, content_booking_date, content_departure_date, content_departure_time;

    public ImageView content_avatar;

    /**
     * Each field is found by id once here, so a binder can set text without searching the layout
     * again. The casts assume every id resolves to a TextView or ImageView in the inflated row; a
     * mismatched widget throws a ClassCastException while the holder is being built.
     */
    public LiteBookingDetailsVH(View itemView) {
        super(itemView);

        trip_history_folded_refCode = (TextView) itemView.findViewById(R.id.trip_history_folded_refCode);
        trip_history_folded_seat = (TextView) itemView.findViewById(R.id.trip_history_folded_seat);
        trip_history_folded_price = (TextView) itemView.findViewById(R.id.trip_history_folded_price);
        tv_trip_history_fold_phone = (TextView) itemView.findViewById(R.id.tv_trip_history_fold_phone);
        content_name_view = (TextView) itemView.findViewById(R.id.content_name_view);
        content_from_address_1 = (TextView) itemView.findViewById(R.id.content_from_address_1);
        content_to_address_1 = (TextView) itemView.findViewById(R.id.content_to_address_1);
        content_booking_date = (TextView) itemView.findViewById(R.id.content_booking_date);
        trip_history_folded_used = (TextView) itemView.findViewById(R.id.trip_history_folded_used);
        content_departure_date = (TextView) itemView.findViewById(R.id.content_departure_date);
        content_departure_time = (TextView) itemView.findViewById(R.id.content_departure_time);
        content_avatar = (ImageView) itemView.findViewById(R.id.content_avatar);

    }
}
