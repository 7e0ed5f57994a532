/*
 * Holds the start time, the mode and the listeners given before showing, and builds a platform
 * TimePicker, wrapped in RadialPickerLayout, inside an AlertDialog. OK turns the picked hour and
 * minute into the listener's values; both the Cancel button and the back key go through onCancel
 * to the optional cancel listener.
 */
package com.cyrorio.corporate.utils.materialpicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * A time picker dialog opened on a given hour and minute, in 24-hour or AM/PM mode. OK reports the
 * time to the listener: hour of day (0-23), minute, second (0), the AM/PM index (0 AM, 1 PM), and
 * the two-digit hour (1-12 in AM/PM mode) and minute strings with "AM"/"PM" ("" in 24-hour mode).
 */
@SuppressWarnings("deprecation")
public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second, int amPm,
                       String hourString, String minuteString, String amPmString);
    }

    private OnTimeSetListener listener;
    private DialogInterface.OnCancelListener onCancelListener;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;

    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute,
                                               boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RadialPickerLayout layout = new RadialPickerLayout(getActivity());
        TimePicker picker = layout.getTimePicker();
        picker.setIs24HourView(is24HourMode);
        // setHour and setMinute take the 24-hour value in either mode; the picker shows it as
        // AM/PM when 24-hour mode is off.
        picker.setHour(hourOfDay);
        picker.setMinute(minute);
        // The negative button calls onCancel itself, because a button click only dismisses and
        // does not cancel; this way both Cancel and back reach the cancel listener.
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        int hour = picker.getHour();
                        int min = picker.getMinute();
                        // amPm is computed in both modes: hours 0-11 give 0 and hours 12-23 give
                        // 1.
                        int amPm = hour < 12 ? 0 : 1;
                        // In AM/PM mode hour 0 shows as 12, 13 as 1, and 12 stays 12; the value is
                        // then formatted to two digits, so 1 becomes 01. In 24-hour mode the hour
                        // is kept, so 13 stays 13.
                        int shownHour = is24HourMode ? hour : (hour % 12 == 0 ? 12 : hour % 12);
                        // The second is fixed at 0, and the view passed back is the wrapping
                        // RadialPickerLayout, not the TimePicker.
                        listener.onTimeSet(layout, hour, min, 0, amPm,
                                String.format(Locale.US, "%02d", shownHour),
                                String.format(Locale.US, "%02d", min),
                                is24HourMode ? "" : (amPm == 0 ? "AM" : "PM"));
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel(dialog))
                .create();
    }
}
