/*
 * Shows the bank-transfer payment details for a hire: the amount with a currency prefix, a
 * reference code, and the bank name and account number, all read from PreferenceHelper once in
 * onCreate. formatNumbers adds locale digit grouping to the stored cost before display. The home
 * button, the toolbar up arrow and a confirmed back press each start DashboardActivity and finish
 * this screen.
 */
package com.cyrorio.corporate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class OnlineTransferHireActivity extends AppCompatActivity {



    Context activity;
    private RobotoRegularTextView tvBankName, tvAmount, tvRefCode, tvAccountNumber;

    AVLoadingIndicatorView avloadingIndicatorView;
    private AppCompatButton button_home;
    private PreferenceHelper preferenceHelper;

    public static String tripAmount;
    public static HashMap bookingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_transfer_hire);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.online_transfer);
        toolbar.setNavigationIcon(R.drawable.ic_lite_back_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Kept as the Context for intents built inside the anonymous listeners, where this would
        // mean the listener.
        activity = this;
        preferenceHelper= PreferenceHelper.getInstance(this);

        avloadingIndicatorView=findViewById(R.id.avloadingIndicatorView);
        tvAmount=findViewById(R.id.tvAmount);
        tvRefCode=findViewById(R.id.tvRefCode);
        tvAccountNumber=findViewById(R.id.tvAccountNumber);
        tvBankName=findViewById(R.id.tvBankName);


        button_home =  findViewById(R.id.button_home);
        button_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });

        setData();

    }
    private void setData(){



        // The stored cost must be non-null, because formatNumbers builds its matcher from it and
        // Pattern.matcher throws on null.
        tvAmount.setText(AppUtils.getSelectedCountryCurrency(activity)+" "+formatNumbers(preferenceHelper.getLastHireCost()));
        tvRefCode.setText(preferenceHelper.getCurrentHireRefCode());
        // The bank text views are left with their layout defaults unless the account is non-null,
        // non-empty and not the literal text "null".
        if(preferenceHelper.getHireBusBankAccount()!=null && !TextUtils.isEmpty(preferenceHelper.getHireBusBankAccount())
                && !preferenceHelper.getHireBusBankAccount().equalsIgnoreCase("null")) {
            tvBankName.setText(preferenceHelper.getHireBusBankName());
            tvAccountNumber.setText(preferenceHelper.getHireBusBankAccount());
        }

    }

    /**
     * Rewrites each run of digits in place and leaves all other characters as they are, so
     * "1500.50" becomes "1,500.50" under a US locale.
     */
    public String formatNumbers(String format) {
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(format);
        NumberFormat nf = NumberFormat.getInstance(); //will take system locale by default
        StringBuffer result = new StringBuffer();
        while (m.find()) {
            String digits = m.group();
            // Digits right after a '.' are kept raw, so ".05" stays ".05" rather than turning into
            // ".5" through nf.format(5).
            boolean fraction = m.start() > 0 && format.charAt(m.start() - 1) == '.';
            // appendReplacement also copies the text between the previous match and this one into
            // result.
            m.appendReplacement(result, fraction ? digits : nf.format(Double.parseDouble(digits)));
        }
        // appendTail adds whatever follows the last digit run, such as a trailing unit.
        return m.appendTail(result).toString();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                // Opens a new dashboard instance and closes this screen, so the up arrow does not
                // return to the previous screen.
                startActivity(new Intent(activity, DashboardActivity.class));
                finish();
                break;

        }

        // Still defers to the superclass after handling home, and returns its result.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Only toggles the indicator's visibility; nothing in this class calls it.
     */
    void startAnimLoading(){
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }
    void stopAnimLoading(){
        avloadingIndicatorView.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Back never simply pops this screen: "No" has a null listener, so it only dismisses the
        // dialog, and "Yes" goes to the dashboard.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, DashboardActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).create().show();
    }
}
