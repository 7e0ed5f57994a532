/*
 * Shows the amount and reference code of the last booking, read from PreferenceHelper, and on
 * first creation starts a background task that writes the booking into the device calendar with a
 * reminder. The task needs WRITE_CALENDAR. When that permission is missing the task only requests
 * it, and onRequestPermissionsResult starts a new task once the user grants it. With the
 * permission, the task parses the stored pick-up terminal and departure time, builds a one-hour
 * event ending at departure, inserts it through the calendar content provider and then attaches a
 * reminder to the new event's ID. The home button, the toolbar up arrow and a confirmed back press
 * all lead to DashboardActivity.
 */
package com.cyrorio.corporate;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ZenithBankTransferActivity extends AppCompatActivity {

    /**
     * Holds this activity; the click listeners and the permission check use it as their Context.
     */
    Context activity;
    private PreferenceHelper preferenceHelper;
    AVLoadingIndicatorView avloadingIndicatorView;
    private AppCompatButton button_home;
    public static HashMap bookingData;
    public static String tripAmount;
    private RobotoRegularTextView tvAmount, tvRefCode;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so the
     * calendar grant is told apart from other permission results.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR = 2;
    /**
     * True when the activity is rebuilt from saved state, e.g. after a rotation; setData reads it
     * so the calendar event is inserted only on the first creation and not again on each
     * recreation.
     */
    private boolean isRecreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRecreated = savedInstanceState != null;
        setContentView(R.layout.activity_zenith_bank_transfer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.zenith_bank_transfer);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = ZenithBankTransferActivity.this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        tvAmount = (RobotoRegularTextView) findViewById(R.id.tvAmount);
        tvRefCode = (RobotoRegularTextView) findViewById(R.id.tvRefCode);
        button_home = (AppCompatButton) findViewById(R.id.button_home);
        button_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dashboard and finishes this screen so it does not stay on the back
                // stack.
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                finish();
            }
        });
        setData();
    }

    private void setData() {
        String amount = preferenceHelper.getLastBookingCost();
        // Strip trailing zeros after the decimal point, then a trailing "."
        String formattedAmount = amount;
        // Only amounts that contain a "." are trimmed, because the first pattern strips every
        // trailing zero: "1500.00" becomes "1500." and then "1500", while "1500" with no point
        // must skip this step or it would turn into "15".
        if (formattedAmount.indexOf(".") >= 0) {
            formattedAmount = formattedAmount.replaceAll("0*$", "").replaceAll("\\.$", "");
        }
        tvAmount.setText(formattedAmount);
        tvRefCode.setText(preferenceHelper.getCurrentBookingRefCode());

        // The save task runs only on KitKat or later and only on the first creation, so a
        // configuration change does not insert a second copy of the event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isRecreated) {
            saveBookingToCalendar task = new saveBookingToCalendar("");
            task.execute();
        }
    }

    /**
     * Background task that inserts the booking event and its reminder; its fields carry the parsed
     * pick-up parts and departure time between the steps of doInBackground.
     */
    private class saveBookingToCalendar extends AsyncTask<Void, Void, String> {
        private String student_id;
        private String course_id;
        private String state_pick_up, terminal_pick_up, terminal_to_use;
        private String time_hour, time_mins;
        /**
         * Row ID of the inserted event; it stays 0 when the task only made a permission request,
         * so the task then returns "0".
         */
        long eventID;

        public saveBookingToCalendar(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... loadData) {
            try {
                // When WRITE_CALENDAR is missing, the task writes nothing and only asks for the
                // permission, first showing a toast if the system says a rationale is due; the
                // answer arrives in onRequestPermissionsResult, which starts a new task on a
                // grant.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ZenithBankTransferActivity.this, Manifest.permission.WRITE_CALENDAR)) {

                        // toasts must be shown on the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ZenithBankTransferActivity.this, "Please provide access to use this app!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        ActivityCompat.requestPermissions(ZenithBankTransferActivity.this,
                                new String[]{Manifest.permission.WRITE_CALENDAR},
                                MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);

                    } else {
                        ActivityCompat.requestPermissions(ZenithBankTransferActivity.this,
                                new String[]{Manifest.permission.WRITE_CALENDAR},
                                MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                    }
                } else {

                    // The stored terminal is split at the first "-", or failing that at the first
                    // "=", so "North-Central" gives state "North" and terminal "Central".
                    String currTerminal = preferenceHelper.getPick_up_terminal().trim();
                    int sepIndex = currTerminal.indexOf("-");

                    if (sepIndex != -1) {
                        state_pick_up = currTerminal.substring(0, sepIndex);
                        terminal_pick_up = currTerminal.substring(sepIndex + 1);
                    } else {
                        sepIndex = currTerminal.indexOf("=");

                        if (sepIndex != -1) {
                            state_pick_up = currTerminal.substring(0, sepIndex);
                            // The text after "=" is trimmed, e.g. "Lagos= Jibowu" gives "Jibowu".
                            terminal_pick_up = currTerminal.substring(sepIndex + 1).trim();
                        }
                    }

                    // If neither separator was found, state_pick_up stays null; if the separator
                    // is the first character, the state part is empty. In both cases the event
                    // location falls back to the whole, untrimmed stored terminal.
                    if (!TextUtils.isEmpty(state_pick_up)) {
                        terminal_to_use = terminal_pick_up;
                    } else {
                        terminal_to_use = preferenceHelper.getPick_up_terminal();
                    }

                    // The stored time must be 12-hour text such as "07:15 PM"; any other shape
                    // makes parse throw, and the catch turns that into a null result with no
                    // event.
                    String time = "" + preferenceHelper.getDepartureTime();

                    SimpleDateFormat date_format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    Date _24HourDt = date_format.parse(time);

                    // Re-formatting as 24-hour text turns that example into "19:15", which is then
                    // split into hour "19" and minutes "15".
                    time = new SimpleDateFormat("HH:mm").format(_24HourDt);

                    int sepTimeIndex = time.indexOf(":");
                    if (sepTimeIndex != -1) {
                        time_hour = time.substring(0, sepTimeIndex);
                        time_mins = time.substring(sepTimeIndex + 1);
                    } else {
                        time_hour = "6";
                        time_mins = "30";
                    }

                    // The event runs from one hour before departure to departure itself, e.g.
                    // 18:15 to 19:15 on the booked day. The stored month goes straight into
                    // Calendar.set, which counts January as 0. Seconds and milliseconds are not
                    // reset, so they keep the values from getInstance(). For a 00:xx departure the
                    // hour becomes -1, which the lenient Calendar rolls back to 23:xx of the
                    // previous day.
                    Calendar beginCal = Calendar.getInstance();
                    beginCal.set(
                            preferenceHelper.getLastBookingDateYear(),
                            preferenceHelper.getLastBookingDateMonth(),
                            preferenceHelper.getLastBookingDateDay(),
                            Integer.parseInt(time_hour) - 1,
                            Integer.parseInt(time_mins)
                    );
                    long startTime = beginCal.getTimeInMillis();
                    Calendar endCal = Calendar.getInstance();
                    endCal.set(
                            preferenceHelper.getLastBookingDateYear(),
                            preferenceHelper.getLastBookingDateMonth(),
                            preferenceHelper.getLastBookingDateDay(),
                            Integer.parseInt(time_hour),
                            Integer.parseInt(time_mins)
                    );
                    long endTime = endCal.getTimeInMillis();

                    ContentResolver cr = getContentResolver();
                    ContentValues values = new ContentValues();
                    // Start and end are epoch milliseconds; the event goes to the calendar with ID
                    // 1, in the device's default time zone.
                    values.put(CalendarContract.Events.DTSTART, startTime);
                    values.put(CalendarContract.Events.DTEND, endTime);
                    values.put(CalendarContract.Events.TITLE, "GIGM Booking");
                    values.put(CalendarContract.Events.DESCRIPTION, "Your " + preferenceHelper.getDepartureTime() + " " + preferenceHelper.getPick_up_terminal().trim() + " To " + preferenceHelper.getDestination_Terminal().trim() + " booking is today. RefCode: " + preferenceHelper.getCurrentBookingRefCode());
                    values.put(CalendarContract.Events.CALENDAR_ID, 1L);
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
                    values.put(CalendarContract.Events.EVENT_LOCATION, "GIGM Terminal " + terminal_to_use);

                    Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

                    // get the event ID that is the last element in the Uri
                    eventID = Long.parseLong(uri.getLastPathSegment());

                    ContentResolver cr2 = getContentResolver();
                    ContentValues values2 = new ContentValues();
                    // The reminder fires 30 minutes before the event start, so for a 19:15
                    // departure the alert comes at 17:45; it is tied to the event through the ID
                    // just read.
                    values2.put(CalendarContract.Reminders.MINUTES, 30);
                    values2.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    values2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

                    cr2.insert(CalendarContract.Reminders.CONTENT_URI, values2);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return "" + eventID;
        }

        @Override
        protected void onPostExecute(String aString) {
            super.onPostExecute(aString);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow opens the dashboard without the task-clearing flags that the home
        // button adds, then finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(activity, DashboardActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first. "No" has no listener and only closes the dialog, while
        // "yes" clears the task back to the dashboard as the home button does.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface arg0, int arg1)
                    {

                        Intent intent = new Intent(activity, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for the calendar request starts a new save task; grantResults can be empty
        // when the request is cancelled, which is why its length is checked.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_CALENDAR && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new saveBookingToCalendar("").execute();
        }
    }
}
