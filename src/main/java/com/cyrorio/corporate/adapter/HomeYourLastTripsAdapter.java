/*
 * Lists past trips, showing each map's RouteName and BookingReferenceCode, and forwards row taps
 * to the caller's OnNoteListener as adapter positions.
 */
package com.cyrorio.corporate.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeYourLastTripsAdapter extends RecyclerView.Adapter<HomeYourLastTripsAdapter.MyViewHolder> {

    public interface OnNoteListener{
        void onNoteClick(int position);
    }

    /**
     * Assigned in the adapter constructor and again in every view holder constructor, each time
     * with the listener the adapter holds.
     */
    private OnNoteListener mOnNoteListener;
    private ArrayList<HashMap<String, String>> allTrips;
    private Context context;
    private PreferenceHelper preferenceHelper;

    /**
     * View holder class
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text_route_name, text_repeat_trip, text_refcode;

        public MyViewHolder(View view, OnNoteListener onNoteListener) {
            super(view);
            text_route_name = (TextView) view.findViewById(R.id.text_route_name);
            text_repeat_trip = (TextView) view.findViewById(R.id.text_repeat_trip);
            text_refcode = (TextView) view.findViewById(R.id.text_refcode);
            // Writes to the outer adapter's field, since the inner class has no listener field of
            // its own.
            mOnNoteListener = onNoteListener;

            // Attaches the click handler to the whole row, so a tap anywhere on it counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.d("ContentValues", "onClick: "+ getAdapterPosition());
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is being
            // removed or before pending data changes are laid out; the listener receives that
            // value as it is.
            mOnNoteListener.onNoteClick(getAdapterPosition());
        }
    }

    /**
     * constructor for the adapter class
     *
     * @param moviesList
     */
    public HomeYourLastTripsAdapter(ArrayList<HashMap<String, String>> moviesList, Context context, OnNoteListener onNoteListener) {
        this.allTrips = moviesList;
        this.context = context;
        preferenceHelper = PreferenceHelper.getInstance(context);
        this.mOnNoteListener = onNoteListener;

    }

    /**
     * creates the view when called and inflate the view layout
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_repeat_trip_home, parent, false);

        return new MyViewHolder(itemView, mOnNoteListener);

    }

    /**
     * used to display data to the page view
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Concatenating with "" shows a missing key as the text "null" instead of throwing.
        holder.text_route_name.setText("" + allTrips.get(position).get("RouteName"));
        holder.text_refcode.setText(""+allTrips.get(position).get("BookingReferenceCode"));
    }

    /**
     * get total number of views to be loaded
     */
    @Override
    public int getItemCount() {
        return allTrips.size();
    }
}
