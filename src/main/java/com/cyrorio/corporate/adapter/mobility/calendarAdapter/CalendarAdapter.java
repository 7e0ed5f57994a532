/*
 * Shows a list of dates as calendar cards and tracks one selected date. Each card displays the
 * weekday, the day of month and the month. Tapping a card writes the formatted date into a shared
 * header text view and moves the single selected_position to that card. It then refreshes the old
 * and new cards so only one is drawn white, and reports the day, one-based month and year to the
 * listener. setSelected lets a caller preselect the card that matches a timestamp, after a delay.
 */
package com.cyrorio.corporate.adapter.mobility.calendarAdapter;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.fragment.customCalendarFragment.CustomCalendarFragment;
import com.cyrorio.corporate.interfaces.mobility.CalendarSelectedListener;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.DateTimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarVH> {

    private static final String TAG = "CalendarAdapter";
    private List<Date> dateList;
    private AppCompatActivity appCompatActivity;

    /**
     * -1 means nothing is selected, so every card draws grey until a click or setSelected sets a
     * position.
     */
    private int selected_position = -1;
    private AppCompatTextView theDateNumberTextView;
    private RecyclerView recyclerView;
    
    private CalendarSelectedListener calendarSelectedListener;

    public CalendarAdapter(RecyclerView recyclerView, List<Date> dateList, AppCompatActivity appCompatActivity,
                           AppCompatTextView theDayNumberTextView, CalendarSelectedListener calendarSelectedListener) {
        this.dateList = dateList;
        this.appCompatActivity = appCompatActivity;
        this.theDateNumberTextView = theDayNumberTextView;
        this.calendarSelectedListener = calendarSelectedListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public CalendarVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_calendar_ui_item, parent, false);
        return new CalendarVH(mView);
    }

    @Override
    public void onBindViewHolder(CalendarVH holder, int position) {
        Date data_date = this.dateList.get(position);
        // Uses the deprecated Date getters. getDay gives 0 for Sunday through 6, getDate gives the
        // day of month from 1 to 31, and getMonth gives 0 for January through 11. prepareDay and
        // prepareMonth receive these zero-based indexes.
        holder.dayNameTextView.setText(UtilityLoaders.prepareDay(data_date.getDay()));
        holder.theDayNumberTextView.setText(String.format("%s", data_date.getDate()));
        holder.monthTextView.setText(UtilityLoaders.prepareMonth(data_date.getMonth()));

        if (position == RecyclerView.NO_POSITION) return;

        // The selected state and the text colours are set on every bind, in both branches, because
        // a recycled holder may still carry the white of a previously selected date.
        holder.itemView.setSelected(selected_position == position);

        if (selected_position == position) {
            holder.dayNameTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.monthTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.theDayNumberTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        } else {
            holder.dayNameTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey));
            holder.monthTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey));
            holder.theDayNumberTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.grey));
        }

        holder.cardView.setOnClickListener(view -> {
            theDateNumberTextView.setText(CustomCalendarFragment.todaysDate(data_date));
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(data_date);

            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so a March date reads 2 and is passed on as 3.
            int month = calendar.get(Calendar.MONTH) + 1;
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            Log.e(TAG, "Day " + dayOfMonth + " " + data_date.getDate());
            Log.e(TAG, "Month " + month);
            Log.e(TAG, "Year " + year);

            // The old card is refreshed first so that it redraws grey. Then selected_position is
            // updated, and the new card redraws white; the update must happen between the two
            // calls.
            notifyItemChanged(selected_position);
            selected_position = position;
            notifyItemChanged(selected_position);

            calendarSelectedListener.onCalendarSelected(position, dayOfMonth, month, year, data_date);
        });
    }

    @Override
    public int getItemCount() {
        return this.dateList.size();
    }

    public void setSelected(Long time) {

        // Every date on the same calendar day as time schedules its own delayed task. Inside each
        // task, indexOf resolves to the first equal Date in the list.
        for (Date date : dateList) {
            if (DateTimeUtils.isSameDay(date.getTime(), time)) {
               // Delayed so the list is laid out before scrolling and highlighting
               recyclerView.postDelayed(() -> {
                   theDateNumberTextView.setText(CustomCalendarFragment.todaysDate(date));
                   // selected_position changes only when this task runs, about 900 ms after the
                   // call, so any bind before then still draws the old selection.
                   selected_position = dateList.indexOf(date);
                   recyclerView.smoothScrollToPosition(selected_position);

                   // The card is redrawn white 500 ms later, about 1.4 s after setSelected was
                   // called. This Handler is created on the UI thread, where the view runs the
                   // outer task, so it posts there as well.
                   new Handler().postDelayed(() -> notifyItemChanged(selected_position), 500);

               }, 900);

            }
        }
    }
}
