/*
 * Collects a feedback category from a spinner plus a subject and a message, checks them, and
 * passes them to FeedbackMethods along with the loading indicator view. onCreate picks the theme
 * before inflating, finds the views, and then recolours them for night or day. The isNightMode
 * flag written by setNightMode is read later by setDayNightMode, so that order matters. The
 * spinner listener records the chosen position, which validateAll checks when the send button is
 * tapped. onDestroy asks FeedbackMethods to clear its disposables.
 */
package com.cyrorio.corporate.activities.mobility.feedback;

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

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener
{
    private static final String TAG = FeedbackActivity.class.getSimpleName();
    private Toolbar feedbackToolbar;
    private ConstraintLayout linearLayout;
    private MyFontEdittextView subjectEditText, bodyEditText;
    private Button button;
    private RobotoRegularTextView subjectTextView, messageTextView;
    private PreferenceHelper preferenceHelper;
    private FeedbackMethods feedbackMethods;
    private AppCompatSpinner spinner;
    /**
     * -1 means no selection event has fired yet; validateAll rejects both -1 and 0, so position 0
     * never counts as a real choice.
     */
    private int spinnerPosition = -1;
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Written by setNightMode before any view exists and read by setDayNightMode once the views
     * are found.
     */
    private boolean isNightMode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setTheme has to run before super.onCreate and setContentView so that the inflated views
        // pick up the chosen theme's attributes.
        setNightMode();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);

        feedbackToolbar = findViewById(R.id.feedback_toolbar);
        feedbackToolbar.setTitle(R.string.text_feedback_complaint);
        setSupportActionBar(feedbackToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preferenceHelper = PreferenceHelper.getInstance(this);

        linearLayout = findViewById(R.id.feedback_constraint_layout);
        subjectEditText = findViewById(R.id.feedback_subject);
        bodyEditText = findViewById(R.id.feedback_message);
        subjectTextView = findViewById(R.id.feedback_subject_text_view);
        messageTextView = findViewById(R.id.feedback_message_text_view);
        avLoadingIndicatorView = findViewById(R.id.feedback_av_loading_indicator);

        button = findViewById(R.id.feedback_send_button);
        button.setOnClickListener(this);

        // The same instance is cleared in onDestroy, so it must be created before the activity can
        // be destroyed.
        feedbackMethods = new FeedbackMethods(this);

        spinner = findViewById(R.id.feedback_spinner);
        // The listener is attached before the user can pick anything. Without it spinnerPosition
        // would stay -1 and every send would fail validation.
        prepareSpinner();
        // Must follow every findViewById above, because it dereferences those fields.
        setDayNightMode();
    }

    private void setNightMode()
    {
        // Reads the process-wide default set through AppCompatDelegate.setDefaultNightMode, not
        // the device configuration.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
        {
            setTheme(R.style.darktheme);
            isNightMode = true;
        }
        else
        {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
    }

    /**
     * The night branch recolours labels, inputs, layout, spinner, toolbar and button. The day
     * branch sets only the toolbar, spinner, button and input text colours; the other views keep
     * what the day theme and layout give them.
     */
    private void setDayNightMode()
    {
        if (isNightMode)
        {
            subjectTextView.setTextColor(getResources().getColor(R.color.white));
            messageTextView.setTextColor(getResources().getColor(R.color.white));
            bodyEditText.setTextColor(getResources().getColor(R.color.white));
            bodyEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.square_border_feedback_dark_mode));
            subjectEditText.setTextColor(getResources().getColor(R.color.white));
            subjectEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.square_border_feedback_dark_mode));
            linearLayout.setBackgroundColor(Color.parseColor("#101432"));
            spinner.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_spinner_dropdown_dark_mode));
            feedbackToolbar.setBackgroundColor(Color.parseColor("#1D255A"));
            button.setTextColor(getResources().getColor(R.color.white));
        }
        else
        {
            // Only the day branch sets the navigation icon explicitly; in night mode the toolbar
            // keeps the default up icon.
            feedbackToolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            feedbackToolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
            feedbackToolbar.setBackgroundColor(Color.parseColor("#ffffff"));
            spinner.setBackground(ContextCompat.getDrawable(this, R.drawable.feedback_spinner_dropdown));
            button.setTextColor(getResources().getColor(R.color.white));
            subjectEditText.setTextColor(getResources().getColor(R.color.black));
            bodyEditText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    private void prepareSpinner()
    {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                Log.e(TAG, "SELECTED ITEM: " + spinner.getSelectedItem());
                // Stores the index, not the item; validateAll compares it against -1 and 0.
                spinnerPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    /**
     * Each failing check only clears the flag, so the result never says which rule failed, and the
     * caller shows one generic warning. The body must be 51 to 500 characters long: a 50-character
     * body fails and a 51-character body passes.
     */
    private boolean validateAll()
    {
        boolean isValid = true;
        String subject = subjectEditText.getEditableText().toString();
        String body = bodyEditText.getEditableText().toString();

        if (TextUtils.isEmpty(body) || body.length() <=50 || body.length() > 500)
        {
            isValid = false;
        }

        if (TextUtils.isEmpty(subject))
        {
            isValid = false;
        }

        if (spinner.getSelectedItem() ==null || spinner.getSelectedItem() =="" || spinner.getSelectedItem() =="Choose Feedback Category")
        {
            isValid = false;
        }

        if (spinnerPosition ==  -1 || spinnerPosition == 0)
        {
            isValid = false;
        }

        return isValid;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy so that FeedbackMethods can drop the disposables it holds
        // once the screen goes away.
        feedbackMethods.clearDisposables();
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.feedback_send_button)
        {
            try
            {
                if (validateAll())
                {
                    // The selected item is cast to String, so the spinner's adapter must hold
                    // strings; any other item type throws ClassCastException, which is caught
                    // below.
                    feedbackMethods.giveFeedback((String) spinner.getSelectedItem(), subjectEditText.getEditableText().toString(), bodyEditText.getEditableText().toString(), avLoadingIndicatorView);
                }
                else
                {
                    AppUtils.showAlert(this, "Warning", "Ensure to select the type of feedback and give us more information in the subject and the body");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                AppUtils.showAlert(this, "Error", "An error occurred in sending your feedback, please try again");
            }
        }
    }
}
