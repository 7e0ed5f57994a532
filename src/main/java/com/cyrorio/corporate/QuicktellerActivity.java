/*
 * Shows the amount and reference code of the last booking from PreferenceHelper, a USSD dial
 * string built from that amount, and a tappable link that opens the stored payment URL. On first
 * creation (API 19 and up), setData starts a background task that writes a calendar event and
 * reminder for the departure. If WRITE_CALENDAR is not yet granted, the task asks for it, and
 * onRequestPermissionsResult runs the task again once it is granted. The home button and a
 * confirmed back press both leave for DashboardActivity and finish this screen.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class QuicktellerActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate. The click listeners and the calendar task use it for
     * intents and permission checks.
     */
    Context activity;
    private CardView quickteller_link_ll_card;
    private LinearLayout quickteller_link_ll;
    private RobotoTextView quickteller_link_tv, quickteller_ussd_tv;
    private AppCompatButton button_home;
    private RobotoRegularTextView tvAmount, tvRefCode;
    private PreferenceHelper preferenceHelper;
    AVLoadingIndicatorView avloadingIndicatorView;
    public static HashMap bookingData;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR = 2;
    /**
     * True when the activity is rebuilt from saved state, for example after a rotation. setData
     * reads it so the calendar event is written once per visit instead of once per recreation.
     */
    private boolean isRecreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quickteller_payment);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.quickteller_payment );
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        isRecreated = savedInstanceState != null;

        preferenceHelper = PreferenceHelper.getInstance(this);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);


        tvAmount = findViewById(R.id.tvAmount);
        tvRefCode = findViewById(R.id.tvRefCode);
        quickteller_link_tv =  findViewById(R.id.quickteller_link_tv);
        quickteller_ussd_tv =  findViewById(R.id.quickteller_ussd_tv);
        quickteller_link_ll_card =  findViewById(R.id.quickteller_link_ll_card);
        quickteller_link_ll =  findViewById(R.id.quickteller_link_ll);

        quickteller_link_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored URL must be non-null, non-empty and not the literal text "null" in
                // any case. Otherwise the tap does nothing.
                if (preferenceHelper.getQuicktellerPaymentURL() != null && !TextUtils.isEmpty(preferenceHelper.getQuicktellerPaymentURL()) && !preferenceHelper.getQuicktellerPaymentURL().equalsIgnoreCase("null")) {
                    String url = preferenceHelper.getQuicktellerPaymentURL();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });

        // The card repeats the link row's behaviour, so a tap anywhere on either view opens the
        // same URL.
        quickteller_link_ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferenceHelper.getQuicktellerPaymentURL() != null && !TextUtils.isEmpty(preferenceHelper.getQuicktellerPaymentURL()) && !preferenceHelper.getQuicktellerPaymentURL().equalsIgnoreCase("null")) {
                    String url = preferenceHelper.getQuicktellerPaymentURL();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });

        button_home = findViewById(R.id.button_home);
        button_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(activity, DashboardActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                // finish removes this screen, so Back from the dashboard does not return to the
                // payment details.
                finish();
            }
        });


        setData();

    }

    private void setData() {
        String lastBookingCost = preferenceHelper.getLastBookingCost();
        // Trailing zeros are stripped only when a decimal point exists. "1500.00" becomes "1500."
        // and then "1500", and "1500.50" becomes "1500.5". Without the check, "1500" would lose
        // its zeros and become "15".
        if (lastBookingCost.indexOf(".") >= 0) {
            lastBookingCost = lastBookingCost.replaceAll("0*$", "").replaceAll("\\.$", "");
        }
        tvAmount.setText(lastBookingCost);
        tvRefCode.setText(preferenceHelper.getCurrentBookingRefCode());
        // The already trimmed amount is appended before the closing "#", so an amount of "1500.5"
        // ends the string with "1500.5#".
        String ussdCode = "Dial *322*1*04332401*" + lastBookingCost + "#";
        quickteller_ussd_tv.setText(ussdCode);

                //create event in calendar for the departure time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isRecreated) {
                    // This runs only on the first creation of this screen, not when it is
                    // recreated from saved state.
                    new saveBookingToCalendar("").execute();
                }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow opens the dashboard without the clear flags used by the home button. It
        // still returns the superclass result.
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
        // The superclass back handling is never called, so Back never leaves directly. "No" only
        // dismisses the dialog, and "Yes" navigates the same way as the home button.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(activity, DashboardActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();

                    }
                }).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The task is rerun only when the first result is granted. A denial leaves no event and
        // does not ask again.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_CALENDAR && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new saveBookingToCalendar("").execute();
        }
    }

    /**
     * Each execute uses a new instance, so its parsing fields start out null. doInBackground
     * returns the inserted event id as text, or null when any step throws.
     */
    private class saveBookingToCalendar extends AsyncTask<Void, Void, String> {
        private String student_id;
        private String course_id;
        private String state_pick_up;
        private String terminal_pick_up;
        private String terminal_to_use;
        private String time_hour;
        private String time_mins;
        /**
         * Stays 0 when the permission branch is taken, so that path returns "0" rather than null.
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
        protected String doInBackground(Void... voids) {
            try {

                //adding event to calendar----------------
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    // Both branches request the permission. When a rationale is due, a toast is
                    // also posted to the UI thread first.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(QuicktellerActivity.this, Manifest.permission.WRITE_CALENDAR)) {
                        // toasts must be shown on the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(QuicktellerActivity.this, "Please provide access to use this app!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        ActivityCompat.requestPermissions(QuicktellerActivity.this, new String[]{Manifest.permission.WRITE_CALENDAR}, MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                    } else {
                        ActivityCompat.requestPermissions(QuicktellerActivity.this, new String[]{Manifest.permission.WRITE_CALENDAR}, MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                    }
                } else {
                     // The pick-up text is split at the first "-" into state and terminal.
                     // "North-Main" gives "North" and "Main", but "North - Main" gives a terminal
                     // of " Main", because this branch does not trim the part after the separator.
                     String pickTrim = preferenceHelper.getPick_up_terminal().trim();
                    int position = pickTrim.indexOf("-");
                    if (position != -1) {
                        state_pick_up = pickTrim.substring(0, position);
                        terminal_pick_up = pickTrim.substring(position + 1);
                    } else {
                        // With "=", the split skips the separator and trims the rest. If "=" is
                        // the last character, the terminal is empty.
                        position = pickTrim.indexOf("=");
                        if (position != -1) {
                            state_pick_up = pickTrim.substring(0, position);
                            terminal_pick_up = pickTrim.substring(position + 1).trim();
                        }
                    }
                    // When no separator was found, or the separator is the first character,
                    // state_pick_up is null or empty. In that case the whole untrimmed pick-up
                    // text is used as the terminal.
                    if (!TextUtils.isEmpty(state_pick_up)) {
                        terminal_to_use = terminal_pick_up;
                    } else {
                        terminal_to_use = preferenceHelper.getPick_up_terminal() ;
                    }

                    // Concatenation turns a null departure time into "null". That text fails to
                    // parse and ends in the catch with no event.
                    String pick_time = "" + preferenceHelper.getDepartureTime();
                    // The departure time is parsed as 12-hour text with English AM/PM
                    // markers. For example, "07:30 PM" becomes "19:30". A parse failure lands in
                    // the catch below, and no event is written.
                    SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
                    Date date = format.parse(pick_time);
                    String output = outputFormat.format(date);
                    // Splits the 24-hour text at the colon into hour and minute strings, so
                    // "19:30" gives "19" and "30".
                    int mid = output.indexOf(":");
                    if (mid != -1) {
                        time_hour = output.substring(0, mid);
                        time_mins = output.substring(mid + 1);
                    } else {
                        time_hour = "6";
                        time_mins ="30";
                    }

                    // the event starts one hour before departure
                    Calendar startCal = java.util.Calendar.getInstance();
                    // Calendar.set takes a zero-based month (0 = January), so the stored month
                    // must already be in that form. The start hour is one less than departure.
                    // Because Calendar is lenient by default, a "00:30" departure gives hour -1,
                    // which rolls back to 23:30 on the previous day. Seconds and milliseconds keep
                    // the current time's values.
                    startCal.set(preferenceHelper.getLastBookingDateYear(), preferenceHelper.getLastBookingDateMonth(), preferenceHelper.getLastBookingDateDay(), Integer.parseInt(time_hour)-1, Integer.parseInt(time_mins));
                    long startTime = startCal.getTimeInMillis();
                    Calendar endCal = java.util.Calendar.getInstance();
                    endCal.set(preferenceHelper.getLastBookingDateYear(), preferenceHelper.getLastBookingDateMonth(), preferenceHelper.getLastBookingDateDay(), Integer.parseInt(time_hour), Integer.parseInt(time_mins));
                    long endTime = endCal.getTimeInMillis();
                    ContentResolver cr = getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.DTSTART, startTime);
                    values.put(CalendarContract.Events.DTEND, endTime);
                    values.put(CalendarContract.Events.TITLE, "Example Motors Booking");
                    values.put(CalendarContract.Events.DESCRIPTION, "Your " + preferenceHelper.getDepartureTime() + " " + preferenceHelper.getPick_up_terminal().trim() + " To " + preferenceHelper.getDestination_Terminal().trim() + " booking is today. RefCode: " + preferenceHelper.getCurrentBookingRefCode());
                    // Always writes into the calendar whose row id is 1.
                    values.put(CalendarContract.Events.CALENDAR_ID, 1L);
                    // The event is tagged with the device's default time zone, matching the zone
                    // the two Calendar instances used to compute the start and end times.
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, java.util.Calendar.getInstance().getTimeZone().getID());
                    values.put(CalendarContract.Events.EVENT_LOCATION, "Example Motors Terminal " + terminal_to_use);
                    // insert can return null. getLastPathSegment then throws, the catch returns
                    // null, and no reminder is added.
                    Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

                    // get the event ID that is the last element in the Uri
                    eventID = Long.parseLong(uri.getLastPathSegment());
                    ContentResolver cr1 = getContentResolver();
                    ContentValues values1 = new ContentValues();
                    // The alarm fires 30 minutes before the event start. For a 19:30 departure,
                    // the event runs 18:30 to 19:30 and the alarm sounds at 18:00.
                    values1.put(CalendarContract.Reminders.MINUTES, 30);
                    values1.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    values1.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALARM);
                    cr1.insert(CalendarContract.Reminders.CONTENT_URI, values1);
                    //adding event to calendar-----------------
                }
            } catch (Exception ex) {
                // Any failure, whether a time parse, a number parse or a null insert result, is
                // printed and turns the task result into null.
                ex.printStackTrace();
                return null;
            }
            // Concatenation with an empty string turns the numeric id into the task's String
            // result.
            return "" + eventID;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
}
