/*
 * Holds the card and the three text views of one calendar date, found by id once when the holder
 * is created. CalendarAdapter sets their text, colours and click handling on each bind.
 */
package com.cyrorio.corporate.adapter.mobility.calendarAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;

public class CalendarVH extends RecyclerView.ViewHolder {

    public CardView cardView;
    /**
     * Weekday name, day of month and month name, in that order.
     */
    public AppCompatTextView dayNameTextView,
                            theDayNumberTextView,
                            monthTextView;

    public CalendarVH(View mView) {
        super(mView);
        cardView = mView.findViewById(R.id.custom_calendar_card_view_item);
        dayNameTextView = mView.findViewById(R.id.custom_calendar_week_text_view);
        theDayNumberTextView = mView.findViewById(R.id.custom_calendar_day_text_view);
        monthTextView = mView.findViewById(R.id.custom_calendar_month_text_view);
    }
}
