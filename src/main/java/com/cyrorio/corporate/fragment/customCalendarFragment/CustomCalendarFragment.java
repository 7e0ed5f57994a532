/*
 * A bottom-sheet day picker. It shows a run of consecutive days in a horizontal RecyclerView and
 * reports the chosen day to its target fragment. onResume reads the "isReturnTrip" argument and
 * takes the maximum-booking-days setting from PreferenceHelper. It sets the first offered day to 1
 * day after today for departures, or 2 days for return trips. prepareCalendars then builds the
 * date list and adapter and highlights the day last saved under the departure or return key. When
 * the adapter calls onCalendarSelected, the day is packed into an Intent, saved as epoch millis
 * under the matching key, and passed to the target fragment's onActivityResult with RESULT_OK.
 * Done and Cancel both simply dismiss the sheet.
 */
package com.cyrorio.corporate.fragment.customCalendarFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.adapter.mobility.calendarAdapter.CalendarAdapter;
import com.cyrorio.corporate.interfaces.mobility.CalendarSelectedListener;
import com.cyrorio.corporate.methodLoaders.dateTimeLoaders.DateTimeLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomCalendarFragment extends BottomSheetDialogFragment implements View.OnClickListener, CalendarSelectedListener {
    /**
     * Preference keys that hold the epoch millis of the last chosen departure and return days.
     * They are written in onCalendarSelected and read in prepareCalendars to restore the
     * highlight.
     */
    public static final String DEPARTURE_DATE_LONG = "departureDateLong";
    public static final String RETURN_DATE_LONG = "returnDateLong";
    private static final String TAG = CustomCalendarFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private AppCompatButton doneButton;
    private AppCompatTextView cancelTextView;
    private BottomSheetBehavior<NestedScrollView> sheetBehavior;
    private Intent intent;
    private AppCompatTextView dateTextView;
    private AppCompatActivity appCompatActivity;
    private AppCompatImageView calenderImageView;
    private PreferenceHelper preferenceHelper;
    /**
     * A day count kept as a string. It is parsed in prepareCalendars, where null or empty falls
     * back to "7".
     */
    private String maxBookingDate;
    /**
     * The number of days from today to the first offered date.
     */
    private int amountOfDaysDeducted;
    private boolean isReturnTrip;


    public CustomCalendarFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appCompatActivity = (AppCompatActivity) getActivity();
        View view = inflater.inflate(R.layout.mobility_custom_calendar_bottom_sheet, container, false);
        setCancelable(true);
        recyclerView = view.findViewById(R.id.custom_calendar_recycler_view);
        doneButton = view.findViewById(R.id.custom_calendar_done_button);
        doneButton.setOnClickListener(this);
        cancelTextView = view.findViewById(R.id.custom_calendar_cancel_text_view);
        cancelTextView.setOnClickListener(this);
        calenderImageView = view.findViewById(R.id.custom_calendar_today_text_view);
        calenderImageView.setOnClickListener(this);
        dateTextView = view.findViewById(R.id.custom_calendar_the_date_text_view);
        // The header starts with today in "EEEE dd MMMM" form, not the selected day.
        dateTextView.setText(todaysDate(new Date()));
        preferenceHelper = PreferenceHelper.getInstance(appCompatActivity);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // If no arguments were set, the bundle is null and getBoolean throws. That exception,
            // like a bad max-booking value, is caught below, so the sheet opens without a
            // calendar.
            Bundle bundle = getArguments();
            isReturnTrip = bundle.getBoolean("isReturnTrip", false);


            if (isReturnTrip) {
                // return trip
                maxBookingDate = preferenceHelper.getAppSettingsReturnMaxBookingDate();
                amountOfDaysDeducted = 2;
            } else {
                // not return trip
                maxBookingDate = preferenceHelper.getAppSettingsMaxBookingDate();
                amountOfDaysDeducted = 1;
            }

            Log.e(TAG, "maxBookingDate: " + maxBookingDate);
            Log.e(TAG, "amountOfDaysDeducted: " + amountOfDaysDeducted);

            // Runs on every resume, so the list and adapter are rebuilt each time the sheet comes
            // back to the foreground.
            prepareCalendars();


        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public int getTheme() {
        return super.getTheme();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void prepareCalendars() {
        Calendar calendar = Calendar.getInstance();
        // For example, a departure opened today starts at tomorrow, and a return trip starts two
        // days out.
        calendar.add(Calendar.DATE, amountOfDaysDeducted);

        if (maxBookingDate == null || maxBookingDate.isEmpty()) {
            maxBookingDate = String.valueOf(7);
        }

        // The +1 makes the count inclusive. With the fallback "7" on a departure, there are 8
        // dates from 1 to 8 days ahead. A non-numeric setting throws NumberFormatException here.
        int maxDays = Integer.parseInt(maxBookingDate) + 1;
        List<String> dayName = new ArrayList<>();
        List<Date> dateList = new ArrayList<>();


        SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM", Locale.US);
        for (int i = 0; i < maxDays; i++) {
            // dayName is used only for the log line. The adapter receives dateList, and
            // calendar.getTime() gives a fresh Date for each entry.
            dayName.add(sdf.format(calendar.getTime()));
            dateList.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }

        Log.e(TAG, dayName.toString());

        CalendarAdapter calendarAdapter = new CalendarAdapter(recyclerView, dateList, appCompatActivity, dateTextView, this);

        // This call comes before the adapter is attached, so the setAdapter call below is what
        // actually displays the items.
        calendarAdapter.notifyDataSetChanged();

        recyclerView.setAdapter(calendarAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(appCompatActivity, RecyclerView.HORIZONTAL, false));

        recyclerView.setHasFixedSize(true);

        // Old decorations are removed first. Otherwise each rebuild in onResume would stack
        // another set of offsets.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Offsets in pixels: 17 above and below each item, 10 on the outer edge of the first and
        // last items, and 5 between neighbours.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = 17;
                outRect.top = 17;
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = 10;
                } else {
                    outRect.left = 5;
                }

                if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                    outRect.right = 10;
                } else {
                    outRect.right = 5;
                }


            }
        });


        // A stored return value of -1 counts as "no return day yet". A return trip in that state,
        // like any departure, highlights the saved departure day instead.
        if (preferenceHelper.getLongValue(RETURN_DATE_LONG) != -1 && isReturnTrip) {
            calendarAdapter.setSelected(preferenceHelper.getLongValue(RETURN_DATE_LONG));
        } else {
            calendarAdapter.setSelected(preferenceHelper.getLongValue(DEPARTURE_DATE_LONG));
        }

    }


    /**
     * Only dismisses, exactly like Cancel, because the choice was already delivered when the day
     * was tapped.
     */
    private void closeDone() {
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_calendar_done_button:
                closeDone();
                break;
            case R.id.custom_calendar_cancel_text_view:
                dismiss();
                break;
            case R.id.custom_calendar_today_text_view:
                // Only resets the header text. The highlighted day, the saved preference and the
                // target fragment are not touched.
                dateTextView.setText(todaysDate(new Date()));
                break;

        }
    }

    /**
     * The yyyy-MM-dd form that goes into the result as "fullDate".
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * Static, so other code can produce the same "EEEE dd MMMM" text used for the header.
     */
    public static String todaysDate(Date date) {
        return new SimpleDateFormat("EEEE dd MMMM", Locale.US).format(date);
    }

    @Override
    public void onCalendarSelected(int dayOfWeek, int dayOfMonth, int monthDigits, int year, Date date) {
        Log.e(TAG, "formatDate: " + formatDate(date));
        String fullDate = formatDate(date);
        if (isReturnTrip) {
            // return trip
            intent = new Intent();
            intent.putExtra("day", dayOfMonth);
            intent.putExtra("month", DateTimeLoaders.theMonth(monthDigits));
            intent.putExtra("intMonth", monthDigits);
            intent.putExtra("year", year);
            intent.putExtra("fullDate", fullDate);
            intent.putExtra("isReturnTrip", isReturnTrip);
            preferenceHelper.setValue(RETURN_DATE_LONG, date.getTime());
        } else {
            // not return trip
            intent = new Intent();
            intent.putExtra("day", dayOfMonth);
            intent.putExtra("month", DateTimeLoaders.theMonth(monthDigits));
            intent.putExtra("intMonth", monthDigits);
            intent.putExtra("year", year);
            intent.putExtra("fullDate", fullDate);
            preferenceHelper.setValue(DEPARTURE_DATE_LONG, date.getTime());
        }

        // Requires a target fragment to have been set before showing the sheet, or
        // getTargetFragment() returns null here. Each selection is delivered immediately, so the
        // target can receive several results before the sheet closes.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
