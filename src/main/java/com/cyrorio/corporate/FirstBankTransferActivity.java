/*
 * Shows the payment step for a booking paid by bank transfer: the stored cost and reference code,
 * plus a dial string that ends with the cost. onCreate builds the views and calls setData, which
 * fills them in. On the first creation only, setData also starts a background task that adds a
 * calendar event and reminder for the departure; without calendar permission the task requests it,
 * and onRequestPermissionsResult starts a new task once it is granted. The screen can be left
 * three ways: through the home button's rating dialog, the toolbar up arrow, or a confirmed back
 * press, and each starts the dashboard.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.toastUtils.ToastUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class FirstBankTransferActivity extends AppCompatActivity {
    public static String tripAmount;
    public static HashMap bookingData;
    Context activity;
    private RobotoRegularTextView tvRoute, tvDepartureDate,
            tvNumberTicket, tvSeatNumber, tvName, tvDateOfBooking,
            tvAmount, tvRefCode, tvSeatStatus, tvPhone, tvSex, tvBookingStatus, tvPaymentInstruction;
    private AppCompatButton button_home;
    private AppCompatButton button_check_status;

    private AlertDialog dialog;
    private PreferenceHelper preferenceHelper;
    private String gender_ = "";

    AVLoadingIndicatorView avloadingIndicatorView;
    private LinearLayout ll_PaymentInstruction;

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only starts a calendar
     * write when the callback carries this same code.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR = 2;
    /**
     * True when the activity is rebuilt from saved state, for example after rotation. setData then
     * skips the calendar insert, so a recreated screen does not add a second event.
     */
    private boolean isRecreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRecreated = savedInstanceState != null;

        setContentView(R.layout.activity_first_bank_transfer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.first_bank_transfer);
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);

        tvAmount = (RobotoRegularTextView) findViewById(R.id.tvAmount);
        tvRefCode = (RobotoRegularTextView) findViewById(R.id.tvRefCode);
        tvPaymentInstruction = (RobotoRegularTextView) findViewById(R.id.tvPaymentInstruction);

        button_home = (AppCompatButton) findViewById(R.id.button_home);
        // The home button does not leave at once. It opens the rating dialog, and leaving happens
        // through that dialog's buttons.
        button_home.setOnClickListener(v -> showRateNowDialog());

        ll_PaymentInstruction = (LinearLayout) findViewById(R.id.ll_PaymentInstruction);

        setData();

    }

    /**
     * Opens the app's store page by package name. The dialog is dismissed only after startActivity
     * returns, so if no app can handle the market link, the exception skips the dismiss. The
     * dialog stays open, a red toast shows the message and the error is recorded.
     */
    private void rateNow() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);

            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(e.getMessage(), this, R.color.material_red_700);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Replaces this screen with the dashboard using the slide animations. finish() removes this
     * activity, so it is not returned to afterwards.
     */
    private void maybeLater() {
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
        finish();
    }

    /**
     * Any dialog already held in the field is dismissed before a new one is built, so repeated
     * taps on the home button do not stack dialogs. The field always points at the newest dialog,
     * which rateNow and the maybe-later handler dismiss.
     */
    private void showRateNowDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }


        LayoutInflater inflater = LayoutInflater.from(this);
        View viewD = inflater.inflate(R.layout.dialog_in_app_review_layout, null);


        RobotoTextView mbLater = viewD.findViewById(R.id.dialog_cancel_maybe_later);
        mbLater.setOnClickListener(v -> {
            dialog.dismiss();
            maybeLater();
        });

        RobotoTextView rateNow = viewD.findViewById(R.id.dialog_ok_rate_now);
        rateNow.setOnClickListener(v -> {
            rateNow();
        });


        dialog = AppUtils.showDialoger(this, viewD).create();
        // The dialog cannot be cancelled by back or by an outside touch, so the user must pick one
        // of its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    private void setData() {
        String cost = preferenceHelper.getLastBookingCost();
        // The cleanup only runs when there is a decimal point. Without this check, a whole amount
        // such as "1500" would lose its zeros and become "15". With a point, "1500.00" becomes
        // "1500." and then "1500", while "12.50" becomes "12.5".
        if (cost.indexOf(".") >= 0) {
            // strip trailing zeros and a dangling decimal point
            cost = cost.replaceAll("0*$", "").replaceAll("\\.$", "");
        }
        tvPaymentInstruction.setText("Complete your transaction by dialling *894*89404789*" + cost + "#");
        tvAmount.setText(cost);
        String refCode = preferenceHelper.getCurrentBookingRefCode();
        tvRefCode.setText(refCode);
        // The click handler captures this refCode value, so a copy puts the code shown at setup
        // time on the clipboard.
        findViewById(R.id.firstBankCopyRefCodeImage).setOnClickListener(v -> {
            AppUtils.setClipboard(FirstBankTransferActivity.this, refCode);
        });


        // On versions below KitKat, and on any recreation, no calendar event is attempted from
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isRecreated) {
            new saveBookingToCalendar("").execute();
        }

    }

    /**
     * Background task that writes the booking into the device calendar. doInBackground returns the
     * new event ID as text, "0" when it only requested permission, or null when any exception was
     * thrown. Its fields start empty for each new task, because each run builds a new instance.
     */
    private class saveBookingToCalendar extends AsyncTask<Void, Void, String> {
        long eventID;
        private String student_id, course_id, state_pick_up, terminal_pick_up, terminal_to_use, time_hour, time_mins;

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
                // Without WRITE_CALENDAR, this run only asks for the permission and inserts
                // nothing, and eventID stays 0. onRequestPermissionsResult writes the event once the
                // permission is granted.
                if (ActivityCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(FirstBankTransferActivity.this, Manifest.permission.WRITE_CALENDAR)) {
                        // toasts must be shown on the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(FirstBankTransferActivity.this, "Please provide access to use this app!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        ActivityCompat.requestPermissions(FirstBankTransferActivity.this,
                                new String[]{Manifest.permission.WRITE_CALENDAR},
                                MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                    } else {
                        ActivityCompat.requestPermissions(FirstBankTransferActivity.this,
                                new String[]{Manifest.permission.WRITE_CALENDAR},
                                MY_PERMISSIONS_REQUEST_WRITE_CALENDAR);
                    }

                } else {
                    // Splits the stored pick-up text at its first '-' or, if there is no '-', at
                    // its first '='. For example, "A-B" gives state "A" and terminal "B".
                    String pick_up_T = preferenceHelper.getPick_up_terminal().trim();
                    if (pick_up_T.indexOf("-") != -1) {
                        state_pick_up = pick_up_T.substring(0, pick_up_T.indexOf("-"));
                        terminal_pick_up = pick_up_T.substring(pick_up_T.indexOf("-") + 1);
                    } else if (pick_up_T.indexOf("=") != -1) {
                        state_pick_up = pick_up_T.substring(0, pick_up_T.indexOf("="));
                        // Trims the text after the '=', so "A= B" gives state "A" and terminal
                        // "B".
                        terminal_pick_up = pick_up_T.substring(pick_up_T.indexOf("=") + 1).trim();
                    }
                    // If neither separator was found, state_pick_up stays null, which
                    // TextUtils.isEmpty treats as empty. In that case the whole stored pick-up
                    // text, untrimmed, is used as the terminal.
                    if (!TextUtils.isEmpty(state_pick_up)) {
                        terminal_to_use = terminal_pick_up;
                    } else {
                        terminal_to_use = preferenceHelper.getPick_up_terminal();
                    }

                    String departureTime = preferenceHelper.getDepartureTime() + "";
                    // Turns the stored 12-hour time into 24-hour form: "07:15 PM" becomes "19:15",
                    // giving hour "19" and minutes "15". A string that does not match "hh:mm a"
                    // throws ParseException, which is caught below, so no event is written and the
                    // task returns null.
                    SimpleDateFormat inputParser1 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    SimpleDateFormat outputFormatter11 = new SimpleDateFormat("HH:mm");
                    Date date = inputParser1.parse(departureTime);
                    departureTime = outputFormatter11.format(date);
                    if (departureTime.indexOf(":") != -1) {
                        time_hour = departureTime.substring(0, departureTime.indexOf(":"));
                        time_mins = departureTime.substring(departureTime.indexOf(":") + 1);
                    } else {
                        time_hour = "6";
                        time_mins = "30";
                    }

                    Calendar calendarDetails = Calendar.getInstance();
                    // The event starts one hour before departure. For 19:15 the start is 18:15.
                    // Calendar is lenient by default, so a departure of "12:30 AM" (hour 0) sets
                    // hour -1, which rolls over to 23:30 on the previous day. Year, month and day
                    // come straight from preferences; Calendar.set treats the month as zero-based.
                    // Seconds and milliseconds keep the values from the current time.
                    calendarDetails.set(preferenceHelper.getLastBookingDateYear(), preferenceHelper.getLastBookingDateMonth(), preferenceHelper.getLastBookingDateDay(), Integer.parseInt(time_hour) - 1, Integer.parseInt(time_mins));
                    long calDTStart = calendarDetails.getTimeInMillis();

                    calendarDetails = Calendar.getInstance();
                    // The event ends at the departure time itself, so each event lasts one hour.
                    calendarDetails.set(preferenceHelper.getLastBookingDateYear(), preferenceHelper.getLastBookingDateMonth(), preferenceHelper.getLastBookingDateDay(), Integer.parseInt(time_hour), Integer.parseInt(time_mins));
                    long calDTend = calendarDetails.getTimeInMillis();

                    ContentResolver cr = getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.DTSTART, calDTStart);
                    values.put(CalendarContract.Events.DTEND, calDTend);
                    values.put(CalendarContract.Events.TITLE, "Coachline Booking");
                    values.put(CalendarContract.Events.DESCRIPTION, "Your " + preferenceHelper.getDepartureTime() + " " + preferenceHelper.getPick_up_terminal().trim() + " To " + preferenceHelper.getDestination_Terminal().trim() + " booking is today. RefCode: " + preferenceHelper.getCurrentBookingRefCode());
                    // Writes into the calendar whose row ID is 1. EVENT_TIMEZONE uses the device's
                    // default zone, which the calendar provider requires when inserting events.
                    values.put(CalendarContract.Events.CALENDAR_ID, 1L);
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
                    values.put(CalendarContract.Events.EVENT_LOCATION, "Coachline Terminal " + terminal_to_use);
                    // If insert returns null, the call on uri below throws. The catch then returns
                    // null, and no reminder is added.
                    Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

                    // get the event ID that is the last element in the Uri
                    eventID = Long.parseLong(uri.getLastPathSegment());
                    /** ADD A REMINDER FOR THE EVENT */
                    ContentResolver cr1 = getContentResolver();
                    ContentValues values1 = new ContentValues();
                    // The alert fires 30 minutes before the event start. With the start already
                    // one hour early, that is 90 minutes before departure.
                    values1.put(CalendarContract.Reminders.MINUTES, 30);
                    values1.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    values1.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    cr1.insert(CalendarContract.Reminders.CONTENT_URI, values1);

                }
            } catch (Exception Ex) {
                Ex.printStackTrace();
                return null;
            }

            return eventID + "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow starts the dashboard without the clear-task flags used elsewhere. It then
        // finishes this screen and still passes the item on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(activity, DashboardActivity.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        // The loading indicator is visible only while set to VISIBLE. GONE also removes it from
        // the layout, so it takes no space.
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation, then returns to the dashboard as a fresh task.
     */
    @Override
    public void onBackPressed() {
        // Choosing "no" just closes the dialog and keeps the user on this screen.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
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
        // Only a grant of the first requested permission, under this screen's request code, starts
        // a new task. An empty grantResults array, which comes when the request is interrupted, or
        // a denial, starts nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_CALENDAR && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new saveBookingToCalendar("").execute();
        }
    }
}
