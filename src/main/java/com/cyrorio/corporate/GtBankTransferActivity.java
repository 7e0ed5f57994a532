/*
 * Shows the cost, reference code and a dial-code payment instruction for the last booking, all
 * read from PreferenceHelper, and on first creation writes a calendar event with a 30-minute
 * reminder for that booking. The calendar write runs in a background AsyncTask that first checks
 * WRITE_CALENDAR; without it the task only requests the permission, and onRequestPermissionsResult
 * starts a fresh task once it is granted. The home button, the toolbar up arrow and a confirmed
 * back press each open DashboardActivity and finish this screen.
 */
package com.cyrorio.corporate;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.core.app.ActivityCompat;

import com.android.volley.RequestQueue;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class GtBankTransferActivity extends AppCompatActivity {
    /**
     * Request code shared by requestPermissions in the task and the check in
     * onRequestPermissionsResult, so the two must stay equal.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR = 2;
    /**
     * True when the activity is rebuilt from saved state, such as after rotation, so setData does
     * not insert a second calendar event for the same booking.
     */
    private boolean isRecreated;

    Context activity;
    private PreferenceHelper preferenceHelper;
    private String gender_ = "";
    private RequestQueue requestQueue;
    AVLoadingIndicatorView avloadingIndicatorView;
    public static String tripAmount;
    public static HashMap bookingData;
    private AppCompatButton button_home;
    private LinearLayout ll_PaymentInstruction;
    private RobotoRegularTextView tvAmount, tvPaymentInstruction;
    private RobotoRegularTextView tvRefCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before setData runs at the end of onCreate, because setData reads it.
        isRecreated = savedInstanceState != null;
        setContentView(R.layout.activity_gt_bank_transfer);

        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.gt_bank_transfer);
        setSupportActionBar(toolbar);
        // Safe to dereference here only because setSupportActionBar has just installed the toolbar
        // as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = GtBankTransferActivity.this;
        preferenceHelper = PreferenceHelper.getInstance(GtBankTransferActivity.this);
        avloadingIndicatorView =  findViewById(R.id.avloadingIndicatorView);

        //Text Views
        tvAmount = findViewById(R.id.tvAmount);
        tvRefCode = findViewById(R.id.tvRefCode);
        tvPaymentInstruction = findViewById(R.id.tvPaymentInstruction);

        //buttons
        button_home = findViewById(R.id.button_home);
        button_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dashboard with clear-top and clear-task flags and then finishes, so
                // this screen is not left behind it.
                Intent main = new Intent(activity, DashboardActivity.class);
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(main);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                finish();
            }
        });

        //linear layout
        ll_PaymentInstruction = findViewById(R.id.ll_PaymentInstruction);

        setData();
    }

    private void setData() {
        // The guard before the stripping matters: without it a whole amount such as "2500" would
        // lose its zeros and become "25".
        String lastBookingCost = preferenceHelper.getLastBookingCost();
        // strip trailing zeros and a dangling decimal point
        if (lastBookingCost.indexOf( "." ) >= 0 )
        {
            // Example: "2500.00" becomes "2500." after the first replace and "2500" after the
            // second; "2500.50" becomes "2500.5".
            lastBookingCost = lastBookingCost.replaceAll( "0*$", "" ).replaceAll( "\\.$", "" );
        }

        // The instruction embeds the stripped amount, so it matches the figure shown in tvAmount.
        tvPaymentInstruction.setText("Complete your transaction by dialing *737*50*"+lastBookingCost+"*120#");
        tvAmount.setText(lastBookingCost);
        tvRefCode.setText(preferenceHelper.getCurrentBookingRefCode());
        // Writes the event only on a fresh start and only on API 19 or later; a restored activity
        // skips it.
        if (Build.VERSION.SDK_INT >= 19 && !isRecreated){
            new saveBookingToCalendar("").execute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow starts the dashboard without clearing flags, unlike the home button and
            // back press.
            Intent intent = new Intent(activity, DashboardActivity.class);
            startActivity(intent);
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
        // Asks before leaving; the negative button only dismisses the dialog, and only the
        // positive button moves to the dashboard.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent main = new Intent(activity, DashboardActivity.class);
                        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(main);
                        finish();
                    }
                }).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, so the length test must come before
        // reading element 0.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_CALENDAR && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new saveBookingToCalendar("").execute();
        }
    }

    /**
     * Non-static inner task: it reads the activity's preferenceHelper and content resolver
     * directly, and the annotation silences the lint warning about holding the activity.
     */
    @SuppressLint("StaticFieldLeak")
    private class saveBookingToCalendar extends AsyncTask<Void, Void, String> {
        private String student_id;
        private String course_id;
        private String state_pick_up, terminal_pick_up, terminal_to_use;
        /**
         * Id of the inserted event; stays 0 when the permission is missing, so doInBackground then
         * returns "0".
         */
        long eventID;
        private String time_hour;
        private String time_mins;

        public saveBookingToCalendar(String student_id) {
            this.student_id = student_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {

            // Any failure inside, such as an unparseable departure time or a null insert Uri, is
            // printed and the task returns null.
            try {
                //Now we will check this permission for the same Android Device.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

                    //ActivityCompat.shouldShowRequestPermissionRationale, will return true if users already refused that permission and returns false if used select never ask again option with refuse.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(GtBankTransferActivity.this, Manifest.permission.WRITE_CALENDAR)) {
                        // toasts must be shown on the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(GtBankTransferActivity.this, "Please provide access to use this app!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The event is not written on this run. onRequestPermissionsResult writes it
                        // once the permission is granted.
                        ActivityCompat.requestPermissions(GtBankTransferActivity.this, new String[]{Manifest.permission.WRITE_CALENDAR},
                                MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                    } else {

                        // Same request as above, just without the toast.
                        ActivityCompat.requestPermissions(GtBankTransferActivity.this, new String[]{Manifest.permission.WRITE_CALENDAR},
                                MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                    }
                } else {

                    int start = 0;
                    // Splits the terminal text at the first "-", or else at the first "="; for
                    // "North-Gate" the state is "North" and the terminal "Gate". With neither sign
                    // both stay null.
                    String pick_up_terminal = preferenceHelper.getPick_up_terminal().trim();
                    int index = pick_up_terminal.indexOf("-");

                    if (index != -1) {
                        state_pick_up = (pick_up_terminal.substring(start, index));
                        terminal_pick_up = (pick_up_terminal.substring(index + 1));
                    } else {
                        int index2 = pick_up_terminal.indexOf("=");
                        if (index2 != -1) {
                            state_pick_up = (pick_up_terminal.substring(start, index2));
                            // The text after "=" is trimmed, so "A= B" gives "B".
                            terminal_pick_up = (pick_up_terminal.substring(index2 + 1).trim());
                        }
                    }
                    // Uses the part after the separator only when a non-empty part came before it;
                    // "-Gate" or plain text falls back to the whole, untrimmed preference value.
                    if (!TextUtils.isEmpty(state_pick_up)){
                        terminal_to_use = terminal_pick_up;
                    }else{
                        terminal_to_use = preferenceHelper.getPick_up_terminal();
                    }
                    // Concatenating with "" turns a null departure time into the text "null",
                    // which fails to parse and ends in the catch block.
                    String depATime = preferenceHelper.getDepartureTime() + "";
                    SimpleDateFormat _24HourFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    SimpleDateFormat _12HourFormat = new SimpleDateFormat("HH:mm");
                    // Despite the variable names, the first format parses 12-hour text and the
                    // second prints 24-hour text, so "02:15 PM" becomes "14:15". AM/PM markers are
                    // read in English.
                    String _24HourDt = _12HourFormat.format(_24HourFormat.parse(depATime));

                    String time = _24HourDt;
                    int indexTime = time.indexOf(":");

                    if (indexTime != -1) {
                        // For "14:15" the hour is "14" and the minutes "15".
                        time_hour = (time.substring(0, indexTime));
                        time_mins = (time.substring(indexTime + 1));
                    } else {
                        time_hour = "6";
                        time_mins = "30";
                    }

                    // event starts one hour before departure
                    Calendar beginTime = Calendar.getInstance();
                    // The stored month goes straight into Calendar, whose months start at 0. The
                    // start hour is one less; for a 00:30 departure the lenient Calendar rolls -1
                    // back to 23:30 of the previous day.
                    beginTime.set(preferenceHelper.getLastBookingDateYear(), preferenceHelper.getLastBookingDateMonth(),
                            preferenceHelper.getLastBookingDateDay(), Integer.parseInt(time_hour)-1, Integer.parseInt(time_mins));
                    // Seconds and milliseconds keep their values from the current time, since
                    // set() only replaces the fields it is given.
                    long startMillis = beginTime.getTimeInMillis();

                    //Calendar Set Endtime
                    Calendar endTime = Calendar.getInstance();
                    endTime.set(preferenceHelper.getLastBookingDateYear(), preferenceHelper.getLastBookingDateMonth(),
                            preferenceHelper.getLastBookingDateDay(), Integer.parseInt(time_hour), Integer.parseInt(time_mins));
                    // Example: "02:15 PM" gives 14:15, so the event runs from 13:15 to 14:15 on
                    // the booking date.
                    long endMillis = endTime.getTimeInMillis();

                    ContentResolver cr = getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.DTSTART, startMillis);
                    values.put(CalendarContract.Events.DTEND, endMillis);
                    values.put(CalendarContract.Events.TITLE, "GIGM Booking");
                    values.put(CalendarContract.Events.DESCRIPTION, "Your "+preferenceHelper.getDepartureTime()+" "+preferenceHelper.getPick_up_terminal().trim()+" To "+preferenceHelper.getDestination_Terminal().trim()+" booking is today. RefCode: "+preferenceHelper.getCurrentBookingRefCode());
                    // Always targets calendar id 1.
                    values.put(CalendarContract.Events.CALENDAR_ID, 1L);
                    // The event uses the device's default time zone, matching how the Calendar
                    // instances above were built.
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
                    values.put(CalendarContract.Events.EVENT_LOCATION, "GIGM Terminal "+terminal_to_use);
                    Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                    // The new event's id is the last path segment of the returned Uri; a null Uri
                    // throws here and skips the reminder.
                    eventID = Long.parseLong(uri.getLastPathSegment());

                    ContentResolver cr2 = getContentResolver();
                    ContentValues values2 = new ContentValues();
                    // The reminder must be inserted after the event because it refers to eventID;
                    // it alerts 30 minutes before the event start.
                    values2.put(CalendarContract.Reminders.MINUTES, 30);
                    values2.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    values2.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    cr2.insert(CalendarContract.Reminders.CONTENT_URI, values2);
                }

                // The result is ignored by onPostExecute.
                return "" + eventID;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }
}
