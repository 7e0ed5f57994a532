/*
 * Lets a signed-in user edit their name, email, sex and next-of-kin details, then saves them to a
 * server. On creation the form is filled from values kept by PreferenceHelper. The update button
 * runs isValidate, then updateProfile posts the fields as JSON through OkHttp. OkHttp delivers the
 * reply on a background thread, so every view change is posted back with runOnUiThread. Only a
 * reply with code 200, SUCCESS and a true Object writes the sent values back to preferences and
 * restarts at the dashboard; failures show a toast instead.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.font.MaterialDesignIconsTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ProfileEditActivity extends AppCompatActivity{
    /**
     * Context used for toasts, the AppUtils helper and network checks; onCreate sets it to this
     * activity.
     */
    Context activity;
    private PreferenceHelper preferenceHelper;
    private AppCompatButton btnUpdate;
    AppUtils utils;
    private EditText et_name, et_email,et_nextOfKin,et_nextOfKin_number;
    private MaterialDesignIconsTextView gender_checkbox_male,gender_checkbox_female;
    // "0" = male, "1" = female
    private String gender ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_profile_edit);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled by the android.R.id.home case in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = ProfileEditActivity.this;
        utils = new AppUtils(activity);
        preferenceHelper = PreferenceHelper.getInstance(activity);
        et_name=findViewById(R.id.et_name);
        et_email=findViewById(R.id.et_email);
        et_nextOfKin =findViewById(R.id.et_nextOfKin);
        et_nextOfKin_number =findViewById(R.id.et_nextOfKin_number);
        gender_checkbox_male = findViewById(R.id.gender_checkbox_male);
        gender_checkbox_female = findViewById(R.id.gender_checkbox_female);

        // The spinner field is declared further down, next to its start and stop helpers. It must
        // be looked up here before updateProfile shows it.
        avloadingIndicatorView = findViewById(R.id.avloadingIndicatorView);
        btnUpdate=findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Validation runs first, so no request is sent with a blank field, no sex choice
                // or a malformed email. An IOException from updateProfile is only printed.
                if (isValidate()){
                    try {
                        updateProfile();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }
        });

        // The two icon views act as a radio pair: tapping one swaps both icons and sets gender, so
        // after any tap exactly one is full. For example, with male showing the empty icon, a tap
        // fills male, empties female and sets "0". Tapping male again while it is full moves the
        // choice to female and sets "1".
        gender_checkbox_male.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The glyph text is compared because the shown icon is the only record of which
                // box is checked.
                if (getString(R.string.material_icon_check_empty).contentEquals(gender_checkbox_male.getText())) {
                    gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                    gender = "0";
                } else {
                    gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                    gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                    gender = "1";
                }
            }
        });
        // Mirror of the male handler with the values reversed.
        gender_checkbox_female.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (getString(R.string.material_icon_check_empty).contentEquals(gender_checkbox_female.getText())) {
                    gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                    gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                    gender = "1";
                } else {
                    gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                    gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                    gender = "0";
                }
            }
        });

        // Runs after the views and listeners are set up, so stored values replace the layout's
        // initial text and can preselect a sex.
        useLoginDetails();
    }


    /**
     * Copies each stored login value into its form field. The sex value goes into the gender field
     * as well as the two icons.
     */
    private void useLoginDetails(){
        // A stored value counts as missing when it is null, empty or the text "null" in any case.
        // A missing value leaves the field as the layout set it.
        if(!(preferenceHelper.getLoginName()==null ||TextUtils.isEmpty(preferenceHelper.getLoginName()) || preferenceHelper.getLoginName().equalsIgnoreCase("null"))){
            String loginName =preferenceHelper.getLoginName();
            et_name.setText(loginName);
        }
        if(!(preferenceHelper.getLoginSex()==null ||TextUtils.isEmpty(preferenceHelper.getLoginSex())||preferenceHelper.getLoginSex().equalsIgnoreCase("null"))){
            String loginSex =preferenceHelper.getLoginSex();
            // Only "0" and "1" are recognised. Any other stored sex leaves gender empty, so
            // isValidate rejects the form until a box is tapped.
            if(loginSex.equalsIgnoreCase("0")){
                gender_checkbox_male.setText(getString(R.string.material_icon_checked_full));
                gender_checkbox_female.setText(getString(R.string.material_icon_check_empty));
                gender="0";
            } else if (loginSex.equalsIgnoreCase("1")){
                gender_checkbox_female.setText(getString(R.string.material_icon_checked_full));
                gender_checkbox_male.setText(getString(R.string.material_icon_check_empty));
                gender="1";
            }
        }
        if(!(preferenceHelper.getLoginEmail()==null ||TextUtils.isEmpty(preferenceHelper.getLoginEmail())||preferenceHelper.getLoginEmail().equalsIgnoreCase("null"))){
            String loginEmail =preferenceHelper.getLoginEmail();
            et_email.setText(loginEmail);
        }
        if(!(preferenceHelper.getLoginNextOfKin()==null ||TextUtils.isEmpty(preferenceHelper.getLoginNextOfKin())||preferenceHelper.getLoginNextOfKin().equalsIgnoreCase("null"))){
            String loginNextOfKin =preferenceHelper.getLoginNextOfKin();
            et_nextOfKin.setText(loginNextOfKin);
        }
        if(!(preferenceHelper.getLoginNextOfKinMobile()==null ||TextUtils.isEmpty(preferenceHelper.getLoginNextOfKinMobile())||preferenceHelper.getLoginNextOfKinMobile().equalsIgnoreCase("null"))){
            String loginNextOfKinMobile =preferenceHelper.getLoginNextOfKinMobile();
            et_nextOfKin_number.setText(loginNextOfKinMobile);
        }
    }


    /**
     * Returns true only when no rule sets a message; otherwise the first failing rule's message is
     * toasted. A blank field or an empty gender gives "Please enter all fields" before the email
     * format is checked.
     */
    protected boolean isValidate() {
        String msg = null;
        if (TextUtils.isEmpty(et_email.getText().toString()) || TextUtils.isEmpty(et_nextOfKin.getText().toString()) || TextUtils.isEmpty(et_name.getText().toString())||
                TextUtils.isEmpty(et_nextOfKin_number.getText().toString()) || TextUtils.isEmpty(gender)) {
            msg = "Please enter all fields";
        }else if(!eMailValidation(et_email.getText().toString())){
            msg  = getResources().getString(R.string.text_enter_valid_email);
        } else if (TextUtils.isEmpty(et_name.getText().toString())) {
            msg = "Please enter full name";
        }  else if (TextUtils.isEmpty(gender)) {
            msg = "Please select your gender";
        }
        if (msg != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            return false;
        }else{
            return true;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // profile_edit opens another copy of this screen with a slide animation. Home performs the
        // default back action, which closes this screen.
        switch (item.getItemId()) {
            case R.id.profile_edit:
                Intent i = new Intent(ProfileEditActivity.this, ProfileEditActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                return true;
            case android.R.id.home:
                ProfileEditActivity.super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public static boolean eMailValidation(String emailstring) {
        if (null == emailstring || emailstring.length() == 0) {
            return false;
        }
        Pattern emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
        Matcher emailMatcher = emailPattern.matcher(emailstring);
        return emailMatcher.matches();
    }

    AVLoadingIndicatorView avloadingIndicatorView;
    Dialog dialog;
    /**
     * Both helpers change a view, so code on OkHttp's thread calls them inside runOnUiThread.
     */
    void startAnimLoading() {
        avloadingIndicatorView.setVisibility(View.VISIBLE);
    }

    void stopAnimLoading() {
        avloadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Builds and enqueues the update call, then returns at once; the outcome is handled later in
     * the callback. It is called from the click listener on the main thread.
     */
    private void updateProfile() throws IOException {
        // The network check chooses between the no-internet toast and the spinner. Offline, it is
        // repeated below and no request is built.
        this.runOnUiThread(new Runnable() {

            public void run() {
                if (!AppUtils.isNetworkAvailable(activity)) {
                    AppUtils.showToast(getResources().getString(R.string.no_internet), activity);
                } else {
                    startAnimLoading();
                }
            }
        });
        if (!AppUtils.isNetworkAvailable(activity)) {
            return;
        }
        // A new client is built for each update, with 60-second connect, write and read limits.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // Final so the callback can copy the sent values into preferences on success. The mobile
        // number comes from the stored login, not from a form field.
        final Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("name",et_name.getText().toString());
        hashMap.put("email",et_email.getText().toString());
        hashMap.put("nextOfKin",et_nextOfKin.getText().toString());
        hashMap.put("nextOfKinMobile",et_nextOfKin_number.getText().toString());
        hashMap.put("sex",gender);
        hashMap.put("mobile",preferenceHelper.getLoginMobile());
        JSONObject jsonObj = new JSONObject(hashMap);
        AppLog.Log("TAG", "Get UpdateProfile Params : " + jsonObj);
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, String.valueOf(jsonObj));
        // The bearer token comes from AppUtils.getToken_2, and the URL is the environment's base
        // URL plus the UpdatePassenger path.
        Request request = new Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/UpdatePassenger")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(activity))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();


        // enqueue runs the call off the main thread. Both callbacks run on an OkHttp worker
        // thread, hence the runOnUiThread wrappers.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // After a failure the spinner is hidden and the generic failure toast is shown.
                call.cancel();
                ProfileEditActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimLoading();
                        AppUtils.showToast("Profile update failed!", activity);
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                try {
                    // string() reads the whole body. A null body or a read error throws and lands
                    // in the outer catch, which hides the spinner and shows the failure toast.
                    final String myResponse = response.body().string();
                    AppLog.Log("TAG", "getUpdateProfile Response : " + myResponse);
                    if (myResponse != null) {
                        ProfileEditActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopAnimLoading();
                                try {

                                    // A missing key gives "" from optString and false from
                                    // optBoolean, so a reply that lacks one falls into a failure
                                    // branch instead of throwing.
                                    JSONObject loginObj = new JSONObject(myResponse);
                                    String code = loginObj.optString("Code");
                                    String shDesc = loginObj.optString("ShortDescription");
                                    boolean object = loginObj.optBoolean("Object");

                                    // An empty code or description, or one that is the text
                                    // "null", counts as failure before the success test runs.
                                    if (code == null || shDesc == null || TextUtils.isEmpty(code) || TextUtils.isEmpty(shDesc) || code.equalsIgnoreCase("null") || shDesc.equalsIgnoreCase("null")) {
                                        AppUtils.showToast("Profile update failed!", activity);
                                    } else if (code.equalsIgnoreCase("200") && shDesc.equalsIgnoreCase("SUCCESS")&& object) {
                                        // These values are copied from what was sent, not read
                                        // from the fields when the reply arrives.
                                        preferenceHelper.putLoginName(hashMap.get("name"));
                                        // Success needs all three: code "200" and "SUCCESS" in any
                                        // case, plus Object true. For example,
                                        // {"Code":"200","ShortDescription":"Success","Object":false}
                                        // still shows the failure toast and leaves the user on
                                        // this screen.
                                        preferenceHelper.putLoginEmail(hashMap.get("email"));
                                        preferenceHelper.putLoginNextOfKin(hashMap.get("nextOfKin"));
                                        preferenceHelper.putLoginNextOfKinMobile(hashMap.get("nextOfKinMobile"));
                                        preferenceHelper.putLoginSex(hashMap.get("sex"));

                                        AppUtils.showToast("Profile update successfully!", activity);
                                        Intent intent = new Intent(activity, DashboardActivity.class);
                                        // NEW_TASK with CLEAR_TASK empties the back stack, so
                                        // pressing back on the dashboard does not return here;
                                        // finish also closes this screen.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_left);
                                        finish();
                                    } else {
                                        AppUtils.showToast("Profile update failed!", activity);
                                    }
                                } catch (Exception e) {
                                    // A body that is not valid JSON throws here. The spinner was
                                    // already hidden above, so only the toast is needed.
                                    e.printStackTrace();
                                    AppUtils.showToast("Profile update failed!", activity);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProfileEditActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopAnimLoading();
                            AppUtils.showToast("Profile update failed!", activity);
                        }
                    });
                }

            }
        });
    }
}
