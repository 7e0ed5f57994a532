/*
 * Holds the listener, start date, tag and optional bounds set through newInstance and the setters,
 * and builds a platform DatePicker inside an AlertDialog when the dialog is created. OK reads the
 * picker at click time and calls the listener; Cancel only dismisses.
 */
package com.cyrorio.corporate.utils.materialpicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker dialog opened on a given date, optionally bounded by a min and max date. OK
 * reports the picked date to the listener together with the tag given to newInstance, which tells
 * the caller's pickers apart. The listener's end-date values repeat the picked date.
 */
@SuppressWarnings("deprecation")
public class DatePickerDialog extends DialogFragment {

    /**
     * Months are zero-based, as in Calendar and DatePicker: 0 is January and 11 is December.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd, int tag);
    }

    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private int tag;
    private Calendar minDate;
    private Calendar maxDate;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear,
                                               int dayOfMonth, int tag) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        dialog.tag = tag;
        return dialog;
    }

    /**
     * The bounds are read only in onCreateDialog, so set them before the dialog is shown.
     */
    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePicker picker = new DatePicker(getActivity());
        // The bounds are applied before the start date is set; with no bound set, the picker keeps
        // its default range.
        if (minDate != null) {
            picker.setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getTimeInMillis());
        }
        // monthOfYear is passed on unchanged, so callers must give the zero-based month.
        picker.updateDate(year, monthOfYear, dayOfMonth);
        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With no listener set, OK just closes the dialog.
                    if (listener != null) {
                        listener.onDateSet(this, picker.getYear(), picker.getMonth(), picker.getDayOfMonth(),
                                picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), tag);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
