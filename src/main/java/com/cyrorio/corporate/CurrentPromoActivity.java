/*
 * Shows one promotional offer whose fields arrive through the static map data, which has to be
 * filled before this screen starts; if it is null the screen finishes at once. setData puts the
 * description, image and button label from the imageDesc, imageUrl and imageAction keys on screen.
 * The action button then routes on its label: "hire" opens HireBusActivity, "book" opens
 * BookBusActivity, sometimes with a stored new terminal, and either route finishes this screen.
 */
package com.cyrorio.corporate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.androidquery.callback.ImageOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class CurrentPromoActivity extends AppCompatActivity {
    Context activity;
    AVLoadingIndicatorView avloadingIndicatorView;
    private PreferenceHelper preferenceHelper;
    private ImageView offerImage;
    private RobotoTextView OfferDetailsTv;
    private RobotoTextView OfferTitleTV;
    private String gender_ = "";
    private ImageOptions imageOptions;
    private AppCompatButton btnAction;
    /**
     * setData and the click handler call toString on the imageDesc, imageUrl and imageAction
     * values, so each key needs a non-null value.
     */
    public static HashMap data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_promo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.offer);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        preferenceHelper = PreferenceHelper.getInstance(this);
        avloadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avloadingIndicatorView);

        offerImage = findViewById(R.id.offerImage);
        OfferDetailsTv = findViewById(R.id.OfferDetailsTv);
        btnAction = findViewById(R.id.btnAction);

        imageOptions = new ImageOptions();
        imageOptions.memCache = true;
        imageOptions.fileCache = true;
        imageOptions.targetWidth = 200;
        imageOptions.fallback = R.mipmap.img_default;
        // With no data there is nothing to show, so the activity finishes; the listener below is
        // still attached while it closes.
        if (data != null) {
            setData();
        } else {
            finish();
        }
        btnAction.setOnClickListener((View v) -> {
            // Matching ignores case and looks for a substring: "Hire a Bus" opens hire and "Book
            // Now" opens booking. "hire" is checked first, so a label with both words opens
            // HireBusActivity; any other label does nothing.
            String strBtnAction = data.get("imageAction").toString().trim();
            String strDesc = data.get("imageDesc").toString().trim();
            if (strBtnAction != null && !TextUtils.isEmpty(strBtnAction)) {
                if (strBtnAction.toLowerCase().contains("hire")) {
                    Intent busHire = new Intent(CurrentPromoActivity.this, HireBusActivity.class);
                    startActivity(busHire);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                    finish();
                } else if (strBtnAction.toLowerCase().contains("book")) {
                    String strNewTerminalName = preferenceHelper.getAppSettingsNewTerminalName();
                    String strNewTerminalId = preferenceHelper.getAppSettingsNewTerminalId();
                    String strNewTerminal = preferenceHelper.getAppSettingsNewTerminal();
                    Intent createScheduleRideIntent = new Intent(CurrentPromoActivity.this, BookBusActivity.class);
                    // Terminal extras are added only when the description does not mention "kids",
                    // the stored flag equals "yes" ignoring case, and the stored id and name are
                    // non-empty and not the text "null"; otherwise BookBusActivity starts with no
                    // extras.
                    if (
                    !strDesc.toLowerCase().contains("kids")
                    && strNewTerminal != null && !TextUtils.isEmpty(strNewTerminal)
                        && strNewTerminal.equalsIgnoreCase("yes")
                        && strNewTerminalId != null && !TextUtils.isEmpty(strNewTerminalId)
                        && !strNewTerminalId.equalsIgnoreCase("null")
                        && strNewTerminalName != null && !TextUtils.isEmpty(strNewTerminalName)
                        && !strNewTerminalName.equalsIgnoreCase("null")
                    ) {
                        createScheduleRideIntent.putExtra("new_terminal_id", strNewTerminalId);
                        createScheduleRideIntent.putExtra("new_terminal_name", strNewTerminalName);
                    }
                    startActivity(createScheduleRideIntent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                    finish();
                }
            }
        });

    }

    private void setData() {
        OfferDetailsTv.setText(data.get("imageDesc").toString());
        String strImageUrl = data.get("imageUrl").toString();

        // The text "null" counts as no URL, so the default image is loaded instead.
        if (strImageUrl != null && !TextUtils.isEmpty(strImageUrl)
            && !strImageUrl.equalsIgnoreCase("null")) {
            // fitCenter scales the image to fit inside the view; the placeholder shows the default
            // image while the URL loads.
            Glide.with(activity).load(strImageUrl)
                .apply(new RequestOptions().fitCenter().placeholder(R.mipmap.img_default)).into(offerImage);
        } else {
            Glide.with(activity).load(R.mipmap.img_default)
                .apply(new RequestOptions().fitCenter().placeholder(R.mipmap.img_default)).into(offerImage);
        }
        // The label is shown as stored, while the click handler trims and lowercases it before
        // matching.
        btnAction.setText(data.get("imageAction").toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Showing uses VISIBLE; hiding uses GONE, so the indicator also gives up its layout space.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Deliberately does not call super, so no instance state is saved.
    }
}
