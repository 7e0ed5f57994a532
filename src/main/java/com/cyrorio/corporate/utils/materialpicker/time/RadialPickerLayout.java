package com.cyrorio.corporate.utils.materialpicker.time;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TimePicker;

/**
 * The time picking view of TimePickerDialog (it holds the platform TimePicker).
 */
public class RadialPickerLayout extends FrameLayout {

    private final TimePicker timePicker;

    public RadialPickerLayout(Context context) {
        super(context);
        timePicker = new TimePicker(context);
        addView(timePicker);
    }

    TimePicker getTimePicker() {
        return timePicker;
    }
}
