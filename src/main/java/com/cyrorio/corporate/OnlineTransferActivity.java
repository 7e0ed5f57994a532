/*
 * Shows the outcome of an online-transfer booking: the last booking cost, prefixed with the
 * selected country's currency and grouped by formatNumbers, and the current booking reference
 * code, both read from PreferenceHelper. The home button, the up arrow and a confirmed back press
 * all open the dashboard and finish this screen. None of these exits clears the task.
 */
package com.cyrorio.corporate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnlineTransferActivity extends AppCompatActivity {
    Context activity;
    private RobotoRegularTextView tvAmount;
    public static HashMap bookingData;
    AVLoadingIndicatorView avloadingIndicatorView;
    private RobotoRegularTextView tvRefCode;
    private PreferenceHelper preferenceHelper;
    private AppCompatButton button_home;
    public static String tripAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_transfer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.online_transfer);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = OnlineTransferActivity.this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);
        tvAmount = (RobotoRegularTextView) findViewById(R.id.tvAmount);
        tvRefCode = (RobotoRegularTextView) findViewById(R.id.tvRefCode);
        button_home = (AppCompatButton) findViewById(R.id.button_home);
        // Starts the dashboard with no task flags and finishes this screen, so it is not left on
        // the back stack.
        button_home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(activity, DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });
        setData();
    }

    private void setData() {
        // For example, a stored cost of "12500" in an en-US locale is shown as the currency text
        // followed by " 12,500". The stored cost must not be null, because formatNumbers requires
        // a non-null input.
        tvAmount.setText(AppUtils.getSelectedCountryCurrency(activity) + " " + formatNumbers(preferenceHelper.getLastBookingCost()));
        tvRefCode.setText(preferenceHelper.getCurrentBookingRefCode());
    }

    /**
     * Reformats every run of digits that does not follow a '.' with the default-locale
     * NumberFormat and leaves other characters as they are. In an en-US locale, "12500.05" becomes
     * "12,500.05": the run "12500" is formatted and the fraction digits "05" are kept as they are.
     * The input must not be null.
     */
    public String formatNumbers(String number) {
        // The lookbehind rejects a digit run that starts right after a '.' or inside another run,
        // so each match is a whole integer part and fraction digits are never grouped.
        Matcher matcher = Pattern.compile("(?<![.\\d])\\d+").matcher(number);
        NumberFormat formatter = NumberFormat.getInstance();

        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // Each run is parsed as a double before formatting, so a run longer than a double can
            // hold exactly loses precision in its last digits.
            double parsedDouble = Double.parseDouble(matcher.group());
            String formattedString = formatter.format(parsedDouble);
            // appendReplacement copies the text between the previous match and this one, then the
            // formatted digits, into the buffer.
            matcher.appendReplacement(result, formattedString);
        }

        // Copies whatever follows the last match, such as ".05" in "12500.05", so no input
        // characters are lost.
        matcher.appendTail(result);
        return result.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow opens the dashboard instead of returning to the previous screen; the
            // superclass result is still returned.
            Intent intent = new Intent(activity, DashboardActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void startAnimLoading() {
        // Shows or hides the inline loading indicator by visibility alone; the two methods do not
        // track the state.
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted with a confirmation dialog. "No" only dismisses it, and "yes" opens
        // the dashboard and finishes this screen.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = new Intent(activity, DashboardActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).create().show();
    }

}
