/*
 * Collects feedback or a complaint: the user picks a category from a spinner and types a subject
 * and a message, and the send button passes them, together with the loading indicator, to
 * FeedbackMethods. The theme is chosen from the app-wide night-mode setting before the layout is
 * inflated, and setDayNightMode then recolours individual views to match it. The spinner listener
 * keeps the selected position, which validateAll checks before anything is sent. When the activity
 * is destroyed, FeedbackMethods is told to clear its disposables.
 */
package com.cyrorio.corporate.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.MyFontEdittextView;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.methodLoaders.feedbackMethod.FeedbackMethods;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wang.avi.AVLoadingIndicatorView;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    private PreferenceHelper preferenceHelper;
    private RobotoRegularTextView subjectTextView, messageTextView;
    private MyFontEdittextView subjectEditText, bodyEditText;
    private AppCompatSpinner spinner;
    private Button button;
    private static final String TAG = "FeedbackActivity";
    private Toolbar feedbackToolbar;
    private ConstraintLayout linearLayout;
    private FeedbackMethods feedbackMethods;
    private AVLoadingIndicatorView avLoadingIndicatorView;

    /**
     * Position of the last spinner selection; it is -1 until the listener first fires.
     */
    private int spinnerPosition = -1;
    /**
     * Set by setNightMode and read by setDayNightMode, so setNightMode has to run first.
     */
    private boolean isNightMode;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views take the day or dark style.
        setNightMode();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);
        feedbackToolbar = findViewById(R.id.feedback_toolbar);
        feedbackToolbar.setTitle(R.string.text_feedback_complaint);
        setSupportActionBar(feedbackToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        linearLayout = findViewById(R.id.feedback_constraint_layout);
        subjectEditText = findViewById(R.id.feedback_subject);
        bodyEditText = findViewById(R.id.feedback_message);
        subjectTextView = findViewById(R.id.feedback_subject_text_view);
        messageTextView = findViewById(R.id.feedback_message_text_view);
        avLoadingIndicatorView = findViewById(R.id.feedback_av_loading_indicator);

        button = findViewById(R.id.feedback_send_button);
        button.setOnClickListener(this);
        preferenceHelper = PreferenceHelper.getInstance(this);

        feedbackMethods = new FeedbackMethods(this);

        spinner = findViewById(R.id.feedback_spinner);
        prepareSpinner();
        // Runs only after every view has been looked up, since it recolours them.
        setDayNightMode();
    }

    private void setNightMode() {
        int mode  = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES){
            setTheme(R.style.darktheme);
            this.isNightMode = true;
        }else{
            setTheme(R.style.daytheme);
            this.isNightMode = false;
        }
    }

    @SuppressLint("ResourceType")
    private void setDayNightMode() {
        if (isNightMode){
            subjectTextView.setTextColor(getResources().getColor(R.color.white));
            messageTextView.setTextColor(getResources().getColor(R.color.white));

            bodyEditText.setTextColor(getResources().getColor(R.color.white));
            bodyEditText.setBackground(ContextCompat.getDrawable(this,R.drawable.square_border_feedback_dark_mode));

            subjectEditText.setTextColor(getResources().getColor(R.color.white));
            subjectEditText.setBackground(ContextCompat.getDrawable(this,R.drawable.square_border_feedback_dark_mode));

            linearLayout.setBackgroundColor(Color.parseColor("#101432"));

            spinner.setBackground(ContextCompat.getDrawable(this,R.drawable.feedback_spinner_dropdown_dark_mode));

            feedbackToolbar.setBackgroundColor(Color.parseColor("#1D255A"));

            button.setTextColor(getResources().getColor(R.color.white));

        }else{
            // Only the day branch replaces the navigation icon and the title colour; the dark
            // branch leaves both as the theme set them.
            feedbackToolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            feedbackToolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
            feedbackToolbar.setBackgroundColor(Color.parseColor("#ffffff"));

            spinner.setBackground(ContextCompat.getDrawable(this,R.drawable.feedback_spinner_dropdown));

            button.setTextColor(getResources().getColor(R.color.white));

            subjectEditText.setTextColor(getResources().getColor(R.color.black));
            bodyEditText.setTextColor(getResources().getColor(R.color.black));

        }
    }

    private void prepareSpinner() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "SELECTED ITEM: " + spinner.getSelectedItem());
                // Only the position is stored; validateAll and onClick read the item text from the
                // spinner themselves.
                spinnerPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns true only when every nested check passes: the message is 51 to 500 characters long
     * (50 fails, 51 passes), the subject is non-empty, an item is selected, and the selected
     * position is neither -1 nor 0, the first entry.
     */
    private boolean validateAll(){
        boolean valid = false;
        String subject, body;
        subject = subjectEditText.getEditableText().toString();
        body = bodyEditText.getEditableText().toString();
        if(!TextUtils.isEmpty(body) && body.length() > 50 && body.length() <= 500)
            if(!TextUtils.isEmpty(subject))
                if(spinner.getSelectedItem() != null && spinner.getSelectedItem() != "" && spinner.getSelectedItem() != "Choose Feedback Category")
                    if(spinnerPosition != -1 && spinnerPosition != 0)
                        valid = true;
        return valid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets FeedbackMethods clear its disposables once the screen is destroyed.
        feedbackMethods.clearDisposables();
    }

    @Override
    public void onClick(View v) {
        // Invalid input only shows a warning. Any exception while sending is printed, recorded to
        // Crashlytics and reported in an error alert, so the screen stays open.
        if(v.getId() == R.id.feedback_send_button){
            try{
                if(validateAll())
                    feedbackMethods.giveFeedback((String) spinner.getSelectedItem(), subjectEditText.getEditableText().toString(), bodyEditText.getEditableText().toString(), avLoadingIndicatorView);
                else    AppUtils.showAlert(this,"Warning", "Ensure to select the type of feedback and give us more information in the subject and the body");
            }catch (Exception e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                AppUtils.showAlert(this, "Error", "An error occurred in sending your feedback, please try again");
            }
        }
    }
}
