package com.cyrorio.corporate.interfaces.mobility;

import java.util.Date;

/**
 * Receives the day picked in the custom calendar strip.
 */
public interface CalendarSelectedListener {

    void onCalendarSelected(int dayOfWeek, int dayOfMonth, int monthDigits, int year, Date date);
}
