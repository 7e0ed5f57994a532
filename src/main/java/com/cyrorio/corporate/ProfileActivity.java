/*
 * Shows the signed-in user's profile from values held by PreferenceHelper and fetches the user's
 * booking count from the server. onCreate picks a day or night theme before the layout is
 * inflated, then init binds the views and wires the sign-out dialog. init also fills the text
 * fields through useLoginDetails, starts getBookingHistory when a mobile number is stored, and
 * finally applies the background through setDayNightMode. The booking count stays hidden until the
 * asynchronous OkHttp response arrives; its parsed result is posted back to the main thread with
 * runOnUiThread. The options menu handles the up arrow and opens the edit screen.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity {


    /**
     * Holds this activity as a Context and is shared by AppUtils, PreferenceHelper, dialogs and
     * toasts; it is assigned in onCreate before init runs.
     */
    Context activity;
    EditText et_email;
    EditText et_password;
    EditText et_phone;
    EditText et_dob;
    Dialog dialog;
    ImageView btnSignUp1;
    AppUtils utils;
    private PreferenceHelper preferenceHelper;
    private RobotoTextView profile_name, profile_phone, profile_email, profile_nextOfKin, profile_booking_count_h,
            profile_nextOfKinMobile, profile_sex, profile_dob, profile_referral_code, profile_booking_count;
    AVLoadingIndicatorView avloadingIndicatorView;
    private RelativeLayout relativeLayout_full;
    private LinearLayout profile_booking_count_ll, profile_sign_out_ll;
    /**
     * Set in onCreate before any view exists and read later by setDayNightMode, so both steps
     * agree on the mode in use.
     */
    private boolean isNightMode = false;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView so the inflated layout
        // picks up the chosen theme.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            setTheme(R.style.darktheme);
            isNightMode = true;
        } else {
            setTheme(R.style.daytheme);
            isNightMode = false;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_profile);
        setSupportActionBar(toolbar);
        // After setSupportActionBar the action bar is present, and the up arrow enabled here
        // arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        utils = new AppUtils(activity);
        preferenceHelper = PreferenceHelper.getInstance(activity);
        // init calls findViewById and reads preferenceHelper, so it must come after setContentView
        // and after preferenceHelper is assigned.
        init();
    }

    /**
     * In night mode only the background changes; in day mode the navigation icon and a black title
     * colour are set as well. Both toolbar and relativeLayout_full must already be bound, which is
     * why init calls this last.
     */
    private void setDayNightMode() {
        if (isNightMode) {
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_night_mode));
        } else {
            toolbar.setNavigationIcon(R.mipmap.ic_back_arrow);
            toolbar.setTitleTextColor(getResources().getColor(R.color.black_new));
            relativeLayout_full.setBackground(ContextCompat.getDrawable(activity, R.mipmap.booking_bg_day_mode));
        }
    }

    private void init() {
        profile_name = findViewById(R.id.profile_name);
        profile_phone = findViewById(R.id.profile_phone);
        profile_booking_count = findViewById(R.id.profile_booking_count);
        profile_booking_count_h = findViewById(R.id.profile_booking_count_h);
        profile_email = findViewById(R.id.profile_email);
        profile_nextOfKin = findViewById(R.id.profile_nextOfKin);
        profile_nextOfKinMobile = findViewById(R.id.profile_nextOfKinMobile);
        profile_sex = findViewById(R.id.profile_sex);
        profile_dob = findViewById(R.id.profile_dob);
        profile_referral_code = findViewById(R.id.profile_referral_code);
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        relativeLayout_full = findViewById(R.id.relativeLayout_full);

        profile_booking_count_ll = findViewById(R.id.profile_booking_count_ll);
        profile_booking_count_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        profile_referral_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        profile_sign_out_ll = findViewById(R.id.profile_sign_out_ll);
        profile_sign_out_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative button has a null listener, so it only dismisses the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle("Logout?")
                        .setMessage("Are you sure you want to Logout?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Logout runs before StartActivity is launched, and CLEAR_TASK
                                // with NEW_TASK empties the back stack so Back cannot return to
                                // this profile. finish() then closes this screen.
                                preferenceHelper.Logout();

                                Intent intent = new Intent(ProfileActivity.this, StartActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                                finish();
                            }
                        }).create().show();
            }
        });
        // GONE removes the count view from the layout, while INVISIBLE keeps the space of its
        // container; both are shown again only when the response holds at least one booking.
        profile_booking_count.setVisibility(View.GONE);
        profile_booking_count_ll.setVisibility(View.INVISIBLE);
        useLoginDetails();

        // Same three-part test as in useLoginDetails: the value must be non-null, non-empty, and
        // not the literal text "null" in any case. The request goes out only when a mobile number
        // passes, and that number is trimmed before it becomes part of the URL path.
        if ((preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile())
                && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null"))) {
            String loginMobile = preferenceHelper.getLoginMobile();
            // The call is enqueued asynchronously, so network errors reach onFailure instead of
            // this catch.
            try {
                getBookingHistory(loginMobile.trim());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        setDayNightMode();
    }

    /**
     * A field is updated only when its stored value passes the non-null, non-empty, not-"null"
     * test; otherwise the view keeps the text from the layout.
     */
    private void useLoginDetails() {
        if ((preferenceHelper.getLoginName() != null && !TextUtils.isEmpty(preferenceHelper.getLoginName())
                && !preferenceHelper.getLoginName().equalsIgnoreCase("null"))) {
            String loginName = preferenceHelper.getLoginName();
            profile_name.setText(loginName);
        }

        if ((preferenceHelper.getLoginSex() != null && !TextUtils.isEmpty(preferenceHelper.getLoginSex())
                && !preferenceHelper.getLoginSex().equalsIgnoreCase("null"))) {
            String loginSex = preferenceHelper.getLoginSex();
            // Sex is stored as a code: "0" shows Male and "1" shows Female; any other value leaves
            // the view unchanged.
            if (loginSex.equalsIgnoreCase("0")) {
                profile_sex.setText("Male");
            } else if (loginSex.equalsIgnoreCase("1")) {
                profile_sex.setText("Female");
            }
        }

        if ((preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile())
                && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null"))) {
            String loginMobile = preferenceHelper.getLoginMobile();
            profile_phone.setText(loginMobile);
        }

        if ((preferenceHelper.getLoginEmail() != null && !TextUtils.isEmpty(preferenceHelper.getLoginEmail())
                && !preferenceHelper.getLoginEmail().equalsIgnoreCase("null"))) {
            String loginEmail = preferenceHelper.getLoginEmail();
            profile_email.setText(loginEmail);
        }

        if ((preferenceHelper.getLoginNextOfKin() != null && !TextUtils.isEmpty(preferenceHelper.getLoginNextOfKin())
                && !preferenceHelper.getLoginNextOfKin().equalsIgnoreCase("null"))) {
            String loginNextOfKin = preferenceHelper.getLoginNextOfKin();
            profile_nextOfKin.setText(loginNextOfKin);
        }

        if ((preferenceHelper.getLoginNextOfKinMobile() != null
                && !TextUtils.isEmpty(preferenceHelper.getLoginNextOfKinMobile())
                && !preferenceHelper.getLoginNextOfKinMobile().equalsIgnoreCase("null"))) {
            String loginNextOfKinMobile = preferenceHelper.getLoginNextOfKinMobile();
            profile_nextOfKinMobile.setText(loginNextOfKinMobile);
        }

        // A present referral code is prefixed, so ABC is shown as "Referral: ABC"; with no code
        // the view is removed entirely.
        if ((preferenceHelper.getLoginReferral() != null && !TextUtils.isEmpty(preferenceHelper.getLoginReferral())
                && !preferenceHelper.getLoginReferral().equalsIgnoreCase("null"))) {
            String loginReferral = preferenceHelper.getLoginReferral();
            profile_referral_code.setText("Referral: " + loginReferral);
        } else {
            profile_referral_code.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a GET to the base URL plus "api/bookings/history/" plus the mobile number, sending a
     * bearer token from AppUtils.getToken_2. A new client with 60-second connect, write and read
     * timeouts is created on each call.
     */
    private void getBookingHistory(String mobile) throws IOException {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This check only shows a toast; the request below is still built and enqueued
                // either way.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                }
            }
        });

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        MediaType mediaType = MediaType.parse("application/json");
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/bookings/history/" + mobile)
                .get()
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .build();

        // OkHttp runs both callbacks on a background thread, so every view change is posted back
        // through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // The body is read in full here on the background thread, and only the
                    // resulting string is handed to the UI thread for parsing.
                    String myResponse = response.body().string();
                    if (myResponse != null) {
                        final String finalMyResponse = myResponse;
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    // The response is expected to be a JSON object with an array
                                    // under "Object"; the booking count is that array's length.
                                    // One entry shows 1 with "Booking", and three entries show 3
                                    // with "Bookings".
                                    JSONObject ticketItemObj = new JSONObject(finalMyResponse);
                                    JSONArray ticketArray = ticketItemObj.optJSONArray("Object");
                                    // A missing key or an empty array hides the count again, as
                                    // does a non-array value, for which optJSONArray returns null.
                                    // Malformed JSON throws and is caught below, leaving the views
                                    // hidden.
                                    if (ticketArray != null && ticketArray.length() > 0) {
                                        profile_booking_count.setText("" + ticketArray.length());
                                        if (ticketArray.length() == 1) {
                                            profile_booking_count_h.setText("Booking");
                                        } else {
                                            profile_booking_count_h.setText("Bookings");
                                        }
                                        profile_booking_count.setVisibility(View.VISIBLE);
                                        profile_booking_count_ll.setVisibility(View.VISIBLE);
                                    } else {
                                        profile_booking_count.setVisibility(View.GONE);
                                        profile_booking_count_ll.setVisibility(View.INVISIBLE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Returns true only when both the email and password fields hold text. If either is empty, the
     * first branch sets "Please enter all fields", a short toast shows it, and false is returned.
     */
    protected boolean isValidate() {
        String error = null;
        if (TextUtils.isEmpty(et_email.getText().toString()) || TextUtils.isEmpty(et_password.getText().toString())) {
            error = "Please enter all fields";
        } else if (TextUtils.isEmpty(et_email.getText().toString())) {
            error = "Please enter phone number";
        } else if (TextUtils.isEmpty(et_password.getText().toString())) {
            error = getResources().getString(R.string.text_enter_password);
        }
        if (error == null) {
            return true;
        } else {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The profile_new menu supplies the profile_edit item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.profile_new, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves exactly like the Back button.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.profile_edit:
                // Opens the edit screen without finishing this one, using the same slide animation
                // as logout.
                startActivity(new Intent(this, ProfileEditActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                return true;
            default:
                // Items not handled here fall through to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the loading indicator; stopAnimLoading sets it to GONE, which removes it from the
     * layout rather than only hiding it.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

}
