/*
 * Adds a booking reminder to the device calendar and handles the WRITE_CALENDAR permission.
 * saveToCalendar first checks the permission. When it is missing, the check starts a system
 * request and the save is skipped, so the caller has to invoke saveToCalendar again once access is
 * granted. With permission, it reads the booking details from PreferenceHelper, builds a one-hour
 * event that ends at departure time, inserts it and then attaches a 45-minute alert to the new
 * event id. Any exception along the way is caught and sent to Crashlytics.
 */
package com.cyrorio.corporate.methodLoaders.lite.calendarLoaders;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cyrorio.corporate.fragment.baseFragment.BaseFragment;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Responsible for saving a calendar reminder for the user's booking.
 */
public class CalendarLoaders implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code that both permission checks send and that onRequestPermissionsResult matches.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR = 1;
    private static final String TAG = CalendarLoaders.class.getSimpleName();

    /**
     * This method saves the calendar Reminder to the device Calendar.
     */
    public void saveToCalendar(AppCompatActivity activity, PreferenceHelper currentReview) {

        // On Android M and later this call may show the permission dialog and return false. The
        // result arrives asynchronously, so this call never waits for it.
        boolean has = checkCalendarPermission(activity);

        try {

            if (has) {

                String terminalName = currentReview.getPick_up_terminal().trim();
                String bus_colour = "";
                // Splits a colour prefix off the terminal: "Red-Ikeja" gives colour "Red" and
                // terminal "Ikeja". The "=" form trims the text after the sign.
                int index = terminalName.indexOf("-");
                if (index != -1) {
                    bus_colour = terminalName.substring(0, index);
                    terminalName = terminalName.substring(index + 1);
                } else {
                    index = terminalName.indexOf("=");
                    if (index != -1) {
                        bus_colour = terminalName.substring(0, index);
                        terminalName = terminalName.substring(index + 1).trim();
                    }
                }

                // With no colour prefix, the original untrimmed terminal text is restored, which
                // undoes the trim above.
                if (TextUtils.isEmpty(bus_colour)) {
                    terminalName = currentReview.getPick_up_terminal();
                }


                // String concatenation turns a null departure time into the text "null". That text
                // fails to parse below, and the failure lands in the catch block.
                String departureTime = "" + currentReview.getDepartureTime();

                //Parsing the time string
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

                //convert the string to date
                Date date = sdf.parse(departureTime);

                //Reformat the parsed time to 24-hour form
                sdf = new SimpleDateFormat("HH:mm");
                // Converts a 12-hour time to 24-hour form, so "02:15 PM" parses and then formats
                // to "14:15".
                String formattedTime = sdf.format(date);

                //Split hour and minute, falling back to 6:30
                int colonIndex = formattedTime.indexOf(":");
                String hour = "6", minute = "30";
                if (colonIndex != -1) {
                    hour = formattedTime.substring(0, colonIndex);
                    minute = formattedTime.substring(colonIndex + 1);
                }

                // The event starts one hour before departure, so a 14:15 departure gives a 13:15
                // start. For a departure in the 00 hour the hour becomes -1, and the lenient
                // Calendar rolls that back to 23 on the previous day. Calendar months are
                // zero-based, so the stored month must already be in that form. Seconds and
                // milliseconds keep the current time's values because set does not touch them.
                Calendar cal = Calendar.getInstance();
                cal.set(currentReview.getLastBookingDateYear(), currentReview.getLastBookingDateMonth(), currentReview.getLastBookingDateDay(),
                        Integer.parseInt(hour) - 1, Integer.parseInt(minute));
                long startTime = cal.getTimeInMillis();

                // The end time is the departure itself, which gives a one-hour event.
                Calendar cal2 = Calendar.getInstance();
                cal2.set(currentReview.getLastBookingDateYear(), currentReview.getLastBookingDateMonth(), currentReview.getLastBookingDateDay(),
                        Integer.parseInt(hour), Integer.parseInt(minute));
                long endTime = cal2.getTimeInMillis();

                ContentResolver cr = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(CalendarContract.Events.DTSTART, startTime);
                contentValues.put(CalendarContract.Events.DTEND, endTime);
                contentValues.put(CalendarContract.Events.TITLE, "GIGM LITE Booking");
                contentValues.put(CalendarContract.Events.DESCRIPTION, "Your " + currentReview.getDepartureTime() + " " + currentReview.getPick_up_terminal().trim() + " To " + currentReview.getDestination_Terminal().trim()
                        + " booking is today. RefCode: " + currentReview.getCurrentBookingRefCode());
                // The event is written to the device calendar whose id is 1.
                contentValues.put(CalendarContract.Events.CALENDAR_ID, 1L);
                // Uses the device's default time zone, the same one the Calendar instances above
                // used to compute the millisecond times.
                contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
                contentValues.put(CalendarContract.Events.EVENT_LOCATION, "GIGM Terminal " + terminalName);


                //Setting the Event

                Uri res = cr.insert(CalendarContract.Events.CONTENT_URI, contentValues);

                //Event ID Retrieval
                long id = Long.parseLong(res.getLastPathSegment());

                //Setting the Reminders
                ContentResolver cr2 = activity.getContentResolver();
                // The reminder row is linked to the event id read from the last path segment of
                // the inserted event's URI. If that insert returns null, reading the id throws and
                // the catch block records it.
                ContentValues values = new ContentValues();
                // MINUTES counts back from the event start. The alert therefore fires 45 minutes
                // before a 13:15 start, at 12:30, which is 1 hour 45 minutes before a 14:15
                // departure.
                int mins = 45;

                values.put(CalendarContract.Reminders.MINUTES, mins);
                values.put(CalendarContract.Reminders.EVENT_ID, id);
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                cr2.insert(CalendarContract.Reminders.CONTENT_URI, values);

            } else {
                // Reached when the permission is missing. The request started by
                // checkCalendarPermission does not retry this save.
                FirebaseCrashlytics.getInstance().log(TAG + " Permission not granted to save to Calendar");
                Log.e(TAG, "Permission not granted");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Permission method for fragment
     *
     * @return Boolean callback depending on whether or not there is a permission.
     */
    public static boolean checkFragmentCalendarPermission(FragmentActivity thisActivity, BaseFragment fragment) {
        // Below Android M, permissions are granted at install time, so true is returned without
        // checking. Both rationale branches send the same request through the fragment, so the
        // grant result goes to that fragment's own callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.WRITE_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (fragment.shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_CALENDAR)) {
                    fragment.requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR},
                            MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                } else {
                    fragment.requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR},
                            MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                }
                // False means a request is pending, not that access was refused.
                return false;
            } else {
                return true;
            }

        }
        return true;
    }

    /**
     * Permission method for activity
     *
     * @return Boolean depending on whether or not there is a permission
     */
    public static boolean checkCalendarPermission(FragmentActivity thisActivity) {
        // Activity version of the same check. The result goes to thisActivity's permission
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.WRITE_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(thisActivity,
                        Manifest.permission.WRITE_CALENDAR)) {
                    ActivityCompat.requestPermissions(thisActivity,
                            new String[]{Manifest.permission.WRITE_CALENDAR},
                            MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                } else {
                    ActivityCompat.requestPermissions(thisActivity,
                            new String[]{Manifest.permission.WRITE_CALENDAR},
                            MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                }
                return false;
            } else {
                return true;
            }

        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        // Only logs the outcome, and a grant does not run saveToCalendar again. A cancelled
        // request gives an empty grantResults array, which the length check treats as a denial.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_CALENDAR: {
                Log.e(TAG, "onRequestPermissionsResult: " + TAG);

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.e(TAG, "onRequestPermissionsResult: " + TAG);
                    // The calendar permission has been granted

                } else {
                    Log.e(TAG, "deny this pls: " + TAG);
                }
                return;
            }
        }
    }
}
