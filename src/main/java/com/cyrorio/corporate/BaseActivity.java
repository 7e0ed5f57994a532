/*
 * Loads remote configuration each time a screen built on this activity is created, copies the
 * values into local preferences and the EnvProps store, and can prompt the user to update the app.
 * onCreate sets up the preference helper, the context and the remote config client, then calls
 * fetchWelcome. The completion callback of fetchWelcome reads the keys it knows and drops blank
 * text or the word "null". It writes the rest and splits three hyphen-joined strings into the home
 * screen lists. When the forced-update flag is "yes" and the remote version differs from the one
 * written in this file, it shows the update prompt through showAppUpdateDialog2.
 */
package com.cyrorio.corporate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.cyrorio.corporate.commons.MobilityDialog;
import com.cyrorio.corporate.font.RobotoRegularTextView;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;

/**
 * Base activity whose onCreate starts the remote config fetch, so every subclass that calls
 * super.onCreate triggers a fresh fetch and may show the update prompt on top of its own layout.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Remote config client, set in onCreate before fetchWelcome uses it; the fetch callback reads
     * every value from it.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * While this dialog is on screen, showAppUpdateDialog returns without building anything, so
     * the update dialog is not stacked over it.
     */
    private Dialog showNotificationWindow;
    private PreferenceHelper preferenceHelper;
    /**
     * Outdated-app dialog built by showAppUpdateDialog. removeAppDialog dismisses it and resets it
     * to null, but only while it is showing.
     */
    private Dialog appUpdateDialogNew;
    /**
     * Update prompt text from remote config. The fetch callback writes it before
     * showAppUpdateDialog2 reads it in the same callback, and that method also rewrites it: empty
     * text becomes the built-in message and each <n> marker becomes a line break.
     */
    private String app_update_message;

    /**
     * The three home screen lists are cleared and refilled together on each fetch. Each list takes
     * its own part count, so their sizes match only when the three remote strings have the same
     * number of hyphen-separated parts.
     */
    private ArrayList<String> home_screen_images_array = new ArrayList<>();
    private ArrayList<String> home_screen_image_desc_array = new ArrayList<>();
    private ArrayList<String> home_screem_actions_array = new ArrayList<>();
    /**
     * This activity, kept as a Context for building dialogs and reading the package name for the
     * store link; it is assigned in onCreate.
     */
    private Context activity;
    /**
     * Cleared by removeAppDialog when it dismisses the update dialog.
     */
    private boolean isAppDialogShowing = false;
     private Dialog showSelectCountyDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper and the context are stored before the fetch starts because the fetch callback
        // and both dialog builders read them.
        preferenceHelper = PreferenceHelper.getInstance(BaseActivity.this);
        activity = BaseActivity.this;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode is switched off here, so fetchWelcome keeps its 60-second cache window
        // and does not drop it to 0.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Runs on every creation of the activity, including recreation after a configuration
        // change. Results arrive later through the completion callback on the main thread, not
        // before onCreate returns.
        fetchWelcome();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Starts an asynchronous remote config fetch and, on completion, copies the values into
     * preferences and EnvProps. Most text values pass a filter before they are stored, and the
     * callback may end by raising the forced-update prompt. Nothing is returned; callers see the
     * results only through the stores written here.
     */
    private void fetchWelcome() {
        // Cache window in seconds. A fetch within 60 seconds of the last successful one is served
        // from the cached values, with no network call.
        long cacheExpiration = 60;
        if (mFirebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            // A window of 0 forces a network fetch every time, but only while developer mode is on
            // in the client settings.
            cacheExpiration = 0;
        }
        // The listener is bound to this activity, so the Task API drops it when the activity
        // stops, and a fetch that finishes after that point runs none of the code below.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // Fetched values become visible to the get calls only after activation. On
                        // failure the reads below still run and return the last activated values,
                        // or the library defaults (0, false or empty text) for keys that were
                        // never set.
                        if (task.isSuccessful()) {
                            mFirebaseRemoteConfig.activateFetched();
                        }
                        // All keys are read into locals first. Every block further down then works
                        // on this one snapshot, even though the writes to preferences happen one
                        // after another.
                        long confirmation_wait_to_book = mFirebaseRemoteConfig.getLong("booking_payment_confirmation_wait_time");
                        boolean isSocialDistancing = mFirebaseRemoteConfig.getBoolean("isSocialDistancing");

                        boolean isShowScheduleChange = mFirebaseRemoteConfig.getBoolean("showScheduleChangeMessage");
                        String scheduleChangeMessage = mFirebaseRemoteConfig.getString("schedule_change_message");
                        String emergencyImageURL = mFirebaseRemoteConfig.getString("emergencyImageURL");
                        boolean iscovidshow = mFirebaseRemoteConfig.getBoolean("isShowCovidImage");

                        boolean isShowAdImage = mFirebaseRemoteConfig.getBoolean("show_ad_image");

                        String noPickUpMessage = mFirebaseRemoteConfig.getString("no_pick_up_message");
                        String NoRoutesMessage = mFirebaseRemoteConfig.getString("no_routes_message");
                        boolean isPickMeUpAvailable = mFirebaseRemoteConfig.getBoolean("isPickMeUpAvailable");
                        String danfo = mFirebaseRemoteConfig.getString("danfo_url");

                        String app_update_new_features = mFirebaseRemoteConfig.getString("app_update_new_features");
                        String app_update_new_features2 = mFirebaseRemoteConfig.getString("app_update_new_features2");
                        String app_update_new_features3 = mFirebaseRemoteConfig.getString("app_update_new_features3");
                        // Kept in the field rather than a local because showAppUpdateDialog2,
                        // called later in this callback, builds its message from it.
                        app_update_message = mFirebaseRemoteConfig.getString("app_update_message");
                        String reschedule_amount = mFirebaseRemoteConfig.getString("reschedule_amount");
                        String home_screen_images = mFirebaseRemoteConfig.getString("home_screen_images");
                        String home_screen_image_desc = mFirebaseRemoteConfig.getString("home_screen_image_desc");
                        String home_screen_actions = mFirebaseRemoteConfig.getString("home_screem_actions");
                        String allow_bookonhold_forhire = mFirebaseRemoteConfig.getString("allow_bookonhold_forHire");
                        String maximum_booking_days = mFirebaseRemoteConfig.getString("maximum_booking_days");
                        String appVersionAndroid = mFirebaseRemoteConfig.getString("appVersionAndroid_c");
                        String appForceUpdateAndroid = mFirebaseRemoteConfig.getString("appForceUpdateAndroid_c");
                        String support_phone_number = mFirebaseRemoteConfig.getString("support_phone_number");
                        String hire_bus_bank_details = mFirebaseRemoteConfig.getString("hire_bus_bank_details");
                        String return_maximum_booking_days = mFirebaseRemoteConfig.getString("return_maximum_booking_days");
                        String use_return_maximum_booking = mFirebaseRemoteConfig.getString("use_return_maximum_booking");
                        // Controls whether the update dialog offers a cancel button; it is stored
                        // below and read back by showAppUpdateDialog.
                        boolean msg_bool = mFirebaseRemoteConfig.getBoolean("app_update_cancel_button");

                        String new_terminal_name = mFirebaseRemoteConfig.getString("new_terminal_name");
                        String new_terminal_id = mFirebaseRemoteConfig.getString("new_terminal_id");
                        String new_terminal_android = mFirebaseRemoteConfig.getString("new_terminal_android");

                        boolean show_promo_code = mFirebaseRemoteConfig.getBoolean("show_promo_code");

                        // Both update-related values are logged before any checks, so the log
                        // shows what arrived even when no prompt follows.
                        AppLog.Log("TAG", "appVersionAndroid Response R: " + appVersionAndroid);
                        AppLog.Log("TAG", "appForceUpdateAndroid Response R: " + appForceUpdateAndroid);

                        String support_email = mFirebaseRemoteConfig.getString("support_email");
                        String ticket_validity_period = mFirebaseRemoteConfig.getString("ticket_validity_period");
                        String quickteller_payment_url = mFirebaseRemoteConfig.getString("quickteller_payment_url");
                        String faq_url = mFirebaseRemoteConfig.getString("faq_url");
                        String terms_and_condition = mFirebaseRemoteConfig.getString("terms_and_condition");
                        String privacy_and_policy = mFirebaseRemoteConfig.getString("privacy_and_policy_url");

                        String track_bus_call_captain = mFirebaseRemoteConfig.getString("track_bus_call_captain");
                        String show_track_bus_feature = mFirebaseRemoteConfig.getString("show_track_bus_feature");

                        String referral_code_share_text = mFirebaseRemoteConfig.getString("referral_code_share_text");

                        String terminal_booking_switch = mFirebaseRemoteConfig.getString("terminal_booking_switch");
                        String terminal_booking_message = mFirebaseRemoteConfig.getString("terminal_booking_message");
                        String terminal_booking_route_id = mFirebaseRemoteConfig.getString("terminal_booking_route_id");
                        String terminal_booking_location = mFirebaseRemoteConfig.getString("terminal_booking_location");

                        String support_phone_number_ghana = mFirebaseRemoteConfig.getString("support_phone_number_ghana");
                        String support_email_ghana = mFirebaseRemoteConfig.getString("support_email_ghana");

                        String pick_me_up_description = mFirebaseRemoteConfig.getString("pick_me_up_description");
                        boolean show_pick_me_up_description = mFirebaseRemoteConfig.getBoolean("show_pick_me_up_description");

                        String paystack_sub_account = mFirebaseRemoteConfig.getString("paystack_sub_account");

                        String login_signup_banner = mFirebaseRemoteConfig.getString("login_signup_banner");

                        String woven_api_secret_key = mFirebaseRemoteConfig.getString("woven_api_secret_key");
                        String woven_test_api_secret_key = mFirebaseRemoteConfig.getString("woven_test_api_secret_key");

                        // getLong gives 0 for a missing key. The positive check further down stops
                        // 0 or a negative radius from replacing the stored one.
                        long check_in_radius = mFirebaseRemoteConfig.getLong("check_in_radius");

                        String term_conditions_url = mFirebaseRemoteConfig.getString("terms_and_condition_url");


                        // Each string is split on every hyphen, so "a.png-b.png" gives the two
                        // items a.png and b.png. An empty string gives one empty item, and
                        // String.split drops trailing empty parts, so "a-" gives just a. The lists
                        // are cleared first, so a second fetch replaces the items instead of
                        // appending duplicates.
                        if (home_screen_images != null && home_screen_image_desc != null && home_screen_actions != null) {
                            home_screen_images_array.clear();
                            home_screen_image_desc_array.clear();
                            home_screem_actions_array.clear();

                            String[] splitted_images = home_screen_images.split("-");
                            for (String item : splitted_images) {
                                AppLog.Log("TAG", "Split Response : item = " + item);
                                home_screen_images_array.add(item);
                            }

                            String[] splitted_desc = home_screen_image_desc.split("-");
                            for (String item : splitted_desc) {
                                AppLog.Log("TAG", "Split Response : item = " + item);
                                home_screen_image_desc_array.add(item);
                            }

                            String[] splitted_actions = home_screen_actions.split("-");
                            for (String item : splitted_actions) {
                                AppLog.Log("TAG", "Split Response : item = " + item);
                                home_screem_actions_array.add(item);
                            }
                        }

                        // Each key goes to both preferences and EnvProps under the same name. A
                        // blank value leaves whatever was stored before in place instead of
                        // erasing it.
                        if (!TextUtils.isEmpty(woven_api_secret_key)) {
                            preferenceHelper.setValue("wovenLiveKey", woven_api_secret_key);
                            EnvProps.Companion.addValue("wovenLiveKey", woven_api_secret_key);
                        }

                        if (!TextUtils.isEmpty(woven_test_api_secret_key)) {
                            preferenceHelper.setValue("wovenTestKey", woven_test_api_secret_key);
                            EnvProps.Companion.addValue("wovenTestKey", woven_test_api_secret_key);
                        }

                        // Only a positive radius is stored; for example 0 from a missing key keeps
                        // the previous setting.
                        if (check_in_radius > 0)
                            preferenceHelper.setValue("check_in_radius", check_in_radius);

                        // The flag is written on every callback, false included, so switching it
                        // off remotely hides the cancel button the next time the dialog is built.
                        if (msg_bool) {
                            preferenceHelper.putAppUpdateCancelButton(true);
                        } else {
                            preferenceHelper.putAppUpdateCancelButton(false);
                        }

                        // Pattern used for most text keys from here down. A value is saved only
                        // when it has text and is not the word null in any letter case, so "" or
                        // "NULL" keeps the previously stored value.
                        if (app_update_new_features != null) {
                            AppLog.Log("TAG", "app_update_new_features Response : " + app_update_new_features);
                            if (app_update_new_features != null && !TextUtils.isEmpty(app_update_new_features) && !app_update_new_features.equalsIgnoreCase("null")) {
                                preferenceHelper.putAppUpdateNewFeatures(app_update_new_features);
                            }
                        }

                        if (app_update_new_features2 != null) {
                            AppLog.Log("TAG", "app_update_new_features Response : " + app_update_new_features2);
                            if (app_update_new_features2 != null && !TextUtils.isEmpty(app_update_new_features2) && !app_update_new_features2.equalsIgnoreCase("null")) {
                                preferenceHelper.putAppUpdateNewFeatures2(app_update_new_features2);
                            }
                        }

                        if (app_update_new_features3 != null) {
                            AppLog.Log("TAG", "app_update_new_features Response : " + app_update_new_features3);
                            if (app_update_new_features3 != null && !TextUtils.isEmpty(app_update_new_features3) && !app_update_new_features3.equalsIgnoreCase("null")) {
                                preferenceHelper.putAppUpdateNewFeatures3(app_update_new_features3);
                            }
                        }

                        // The reschedule amount is stored as text, exactly as received, with no
                        // numeric check.
                        if (reschedule_amount != null) {
                            AppLog.Log("TAG", "reschedule_amount Response : " + reschedule_amount);
                            if (reschedule_amount != null && !TextUtils.isEmpty(reschedule_amount) && !reschedule_amount.equalsIgnoreCase("null")) {
                                preferenceHelper.putRescheduleCost(reschedule_amount);
                            }
                        }

                        if (allow_bookonhold_forhire != null) {
                            AppLog.Log("TAG", "allow_bookonhold_forHire Response : " + allow_bookonhold_forhire);
                            if (allow_bookonhold_forhire != null && !TextUtils.isEmpty(allow_bookonhold_forhire) && !allow_bookonhold_forhire.equalsIgnoreCase("null")) {
                                preferenceHelper.putBookOnHoldForHire(allow_bookonhold_forhire);
                            }
                        }

                        // The one-way and return booking limits (further down) are stored
                        // separately as text, each under the same blank and "null" filter.
                        if (maximum_booking_days != null) {
                            AppLog.Log("TAG", "maximum_booking_days Response : " + maximum_booking_days);
                            if (maximum_booking_days != null && !TextUtils.isEmpty(maximum_booking_days) && !maximum_booking_days.equalsIgnoreCase("null")) {
                                preferenceHelper.putAppSettingsMaxBookingDate(maximum_booking_days);
                            }
                        }

                        // Written with no blank check, so an empty value replaces any earlier
                        // entry in EnvProps.
                        EnvProps.Companion.addValue("terms_and_condition_url", term_conditions_url);

                        // The prompt appears only when all of these hold: the remote version has
                        // text other than null, the force flag equals yes in any letter case, and
                        // the remote version differs from 1.0.1 in a case-insensitive comparison.
                        // For example, version 1.0.2 with flag YES shows the prompt. Version 1.0.2
                        // with flag no shows nothing, because this branch has no path for an
                        // optional prompt.
                        if (appVersionAndroid != null) {
                            AppLog.Log("TAG", "GetAndroidVersion Response : Appversion not null " + appVersionAndroid);
                            if (appVersionAndroid != null && !TextUtils.isEmpty(appVersionAndroid) && !appVersionAndroid.equalsIgnoreCase("null")) {
                                AppLog.Log("TAG", "GetAndroidVersion Response : app version not empty 2 ");
                                if (appForceUpdateAndroid != null && appForceUpdateAndroid.equalsIgnoreCase("yes")) {
                                    AppLog.Log("TAG", "GetAndroidVersion Response : App version status true");
                                    if (!appVersionAndroid.equalsIgnoreCase("1.0.1")) {
                                        AppLog.Log("TAG", "GetAndroidVersion Response : App not updated");
                                        // Skips the dialog when the activity is already finishing,
                                        // so nothing is attached to a closing window. Inside this
                                        // branch the force flag is known to be yes, so the
                                        // argument is always true and the prompt gets no Later
                                        // button.
                                        if(!isFinishing())
                                        showAppUpdateDialog2(appForceUpdateAndroid != null && appForceUpdateAndroid.equalsIgnoreCase("yes"));
                                    } else {
                                        AppLog.Log("TAG", "GetAndroidVersion Response : App updated");
                                    }
                                }
                            }
                        }

                        // Support contacts follow the same filter; the Ghana phone and email
                        // further down are kept under their own keys apart from these general
                        // ones.
                        if (support_phone_number != null) {
                            AppLog.Log("TAG", "support_phone_number Response : " + support_phone_number);
                            if (support_phone_number != null && !TextUtils.isEmpty(support_phone_number) && !support_phone_number.equalsIgnoreCase("null")) {
                                preferenceHelper.putSupportPhoneNumber(support_phone_number);
                            }
                        }

                        if (support_email != null) {
                            AppLog.Log("TAG", "support_email Response : " + support_email);
                            if (support_email != null && !TextUtils.isEmpty(support_email) && !support_email.equalsIgnoreCase("null")) {
                                preferenceHelper.putSupportEmail(support_email);
                            }
                        }



                        if (support_phone_number_ghana != null) {
                            AppLog.Log("TAG", "support_phone_number_gh Response : " + support_phone_number_ghana);
                            if (support_phone_number_ghana != null && !TextUtils.isEmpty(support_phone_number_ghana) && !support_phone_number_ghana.equalsIgnoreCase("null")) {
                                preferenceHelper.putSupportPhoneNumberGhana(support_phone_number_ghana);
                            }
                        }

                        if (support_email_ghana != null) {
                            AppLog.Log("TAG", "support_email_gh Response : " + support_email_ghana);
                            if (support_email_ghana != null && !TextUtils.isEmpty(support_email_ghana) && !support_email_ghana.equalsIgnoreCase("null")) {
                                preferenceHelper.putSupportEmailGhana(support_email_ghana);
                            }
                        }

                        // The validity period is stored as raw text; any parsing into a duration
                        // happens wherever it is read.
                        if (ticket_validity_period != null) {
                            AppLog.Log("TAG", "ticket_validity_period Response : " + ticket_validity_period);
                            if (ticket_validity_period != null && !TextUtils.isEmpty(ticket_validity_period) && !ticket_validity_period.equalsIgnoreCase("null")) {
                                preferenceHelper.putTicketValidityPeriod(ticket_validity_period);
                            }
                        }

                        // The payment, FAQ, terms and privacy links are saved as given, after the
                        // blank and "null" filter only, with no check that the text is a
                        // well-formed address.
                        if (quickteller_payment_url != null) {
                            AppLog.Log("TAG", "quickteller_payment_url Response : " + quickteller_payment_url);
                            if (quickteller_payment_url != null && !TextUtils.isEmpty(quickteller_payment_url) && !quickteller_payment_url.equalsIgnoreCase("null")) {
                                preferenceHelper.putQuicktellerPaymentURL(quickteller_payment_url);
                            }
                        }

                        if (faq_url != null) {
                            AppLog.Log("TAG", "faq_url Response : " + faq_url);
                            if (faq_url != null && !TextUtils.isEmpty(faq_url) && !faq_url.equalsIgnoreCase("null")) {
                                preferenceHelper.putFAQURL(faq_url);
                            }
                        }

                        if (terms_and_condition != null) {
                            AppLog.Log("TAG", "terms_and_condition Response : " + terms_and_condition);
                            if (terms_and_condition != null && !TextUtils.isEmpty(terms_and_condition) && !terms_and_condition.equalsIgnoreCase("null")) {
                                preferenceHelper.putTermsAndConditionURL(terms_and_condition);
                            }
                        }

                        if (privacy_and_policy != null) {
                            AppLog.Log("TAG", "privacy_and_policy_url Response : " + privacy_and_policy);
                            if (privacy_and_policy != null && !TextUtils.isEmpty(privacy_and_policy) && !privacy_and_policy.equalsIgnoreCase("null")) {
                                preferenceHelper.putPrivacyAndPolicyURL(privacy_and_policy);
                            }
                        }

                        // bank details come as "<bank name>-<account>"
                        int separatorIndex = hire_bus_bank_details.indexOf("-");
                        // Splits at the first hyphen only, so "AB-12-3" gives the name AB and the
                        // account 12-3. With no hyphen, neither part is written and the stored
                        // bank details stay as they were.
                        if (separatorIndex != -1) {
                            String bank_name = hire_bus_bank_details.substring(0, separatorIndex);
                            String bank_account = hire_bus_bank_details.substring(separatorIndex + 1);

                            // Each half is filtered on its own, so "AB-" stores the name AB and
                            // leaves the stored account unchanged.
                            if (bank_name != null && !TextUtils.isEmpty(bank_name) && !bank_name.equalsIgnoreCase("null")) {
                                AppLog.Log("TAG", "bank_name Response : " + bank_name);
                                preferenceHelper.putHireBusBankName(bank_name);
                            }

                            if (bank_account != null && !TextUtils.isEmpty(bank_account) && !bank_account.equalsIgnoreCase("null")) {
                                AppLog.Log("TAG", "bank_account Response : " + bank_account);
                                preferenceHelper.putHireBusBankAccount(bank_account);
                            }
                        }

                        if (return_maximum_booking_days != null) {
                            AppLog.Log("TAG", "return_maximum_booking_days Response : " + return_maximum_booking_days);
                            if (return_maximum_booking_days != null && !TextUtils.isEmpty(return_maximum_booking_days) && !return_maximum_booking_days.equalsIgnoreCase("null")) {
                                preferenceHelper.putAppSettingsReturnMaxBookingDate(return_maximum_booking_days);
                            }
                        }

                        // A switch stored next to the return booking limit it governs, filtered
                        // the same way; it is kept as text, not as a boolean.
                        if (use_return_maximum_booking != null) {
                            AppLog.Log("TAG", "return_maximum_booking_days Response : " + use_return_maximum_booking);
                            if (use_return_maximum_booking != null && !TextUtils.isEmpty(use_return_maximum_booking) && !use_return_maximum_booking.equalsIgnoreCase("null")) {
                                preferenceHelper.putAppSettingsUseReturnMaxBookingDate(use_return_maximum_booking);
                            }
                        }

                        // The three new terminal values are stored independently, so a partial
                        // remote update can leave a mix of new and old entries.
                        if (new_terminal_name != null) {
                            AppLog.Log("TAG", "new_terminal_name Response : " + new_terminal_name);
                            if (new_terminal_name != null && !TextUtils.isEmpty(new_terminal_name) && !new_terminal_name.equalsIgnoreCase("null")) {
                                preferenceHelper.putAppSettingsNewTerminalName(new_terminal_name);
                            }
                        }

                        if (new_terminal_id != null) {
                            AppLog.Log("TAG", "new_terminal_id Response : " + new_terminal_id);
                            if (new_terminal_id != null && !TextUtils.isEmpty(new_terminal_id) && !new_terminal_id.equalsIgnoreCase("null")) {
                                preferenceHelper.putAppSettingsNewTerminalId(new_terminal_id);
                            }
                        }

                        if (new_terminal_android != null) {
                            AppLog.Log("TAG", "new_terminal_android Response : " + new_terminal_android);
                            if (new_terminal_android != null && !TextUtils.isEmpty(new_terminal_android) && !new_terminal_android.equalsIgnoreCase("null")) {
                                preferenceHelper.putAppSettingsNewTerminal(new_terminal_android);
                            }
                        }

                        // Booleans such as this one are written on every callback with no filter,
                        // so false from a missing key also overwrites the stored value.
                        AppLog.Log("TAG", "show_promo_code Response : " + show_promo_code);
                        preferenceHelper.putAppSettingsShowPromoCode(show_promo_code);

                        if (track_bus_call_captain != null) {
                            AppLog.Log("TAG", "track_bus_call_captain Response : " + track_bus_call_captain);
                            if (track_bus_call_captain != null && !TextUtils.isEmpty(track_bus_call_captain) && !track_bus_call_captain.equalsIgnoreCase("null")) {
                                preferenceHelper.putTrackBusCallCaptain(track_bus_call_captain);
                            }
                        }

                        if (show_track_bus_feature != null) {
                            AppLog.Log("TAG", "show_track_bus_feature Response : " + show_track_bus_feature);
                            if (show_track_bus_feature != null && !TextUtils.isEmpty(show_track_bus_feature) && !show_track_bus_feature.equalsIgnoreCase("null")) {
                                preferenceHelper.putTrackBusShowSwitch(show_track_bus_feature);
                            }
                        }

                        if (referral_code_share_text != null) {
                            AppLog.Log("TAG", "referral_code_share_text Response : " + referral_code_share_text);
                            if (referral_code_share_text != null && !TextUtils.isEmpty(referral_code_share_text) && !referral_code_share_text.equalsIgnoreCase("null")) {
                                preferenceHelper.putReferralCodeShareText(referral_code_share_text);
                            }
                        }

                        // The terminal booking switch, message, route id and location are stored
                        // one by one under the same filter, with no check that they agree with
                        // each other.
                        if (terminal_booking_switch != null) {
                            AppLog.Log("TAG", "terminal_booking_switch Response : " + terminal_booking_switch);
                            if (terminal_booking_switch != null && !TextUtils.isEmpty(terminal_booking_switch) && !terminal_booking_switch.equalsIgnoreCase("null")) {
                                preferenceHelper.putTerminalBookingSwitch(terminal_booking_switch);
                            }
                        }

                        if (terminal_booking_message != null) {
                            AppLog.Log("TAG", "terminal_booking_message Response : " + terminal_booking_message);
                            if (terminal_booking_message != null && !TextUtils.isEmpty(terminal_booking_message) && !terminal_booking_message.equalsIgnoreCase("null")) {
                                preferenceHelper.putTerminalBookingMessage(terminal_booking_message);
                            }
                        }

                        if (terminal_booking_route_id != null) {
                            AppLog.Log("TAG", "terminal_booking_route_id Response : " + terminal_booking_route_id);
                            if (terminal_booking_route_id != null && !TextUtils.isEmpty(terminal_booking_route_id) && !terminal_booking_route_id.equalsIgnoreCase("null")) {
                                preferenceHelper.putTerminalBookingRouteID(terminal_booking_route_id);
                            }
                        }

                        if (terminal_booking_location != null) {
                            AppLog.Log("TAG", "terminal_booking_location Response : " + terminal_booking_location);
                            if (terminal_booking_location != null && !TextUtils.isEmpty(terminal_booking_location) && !terminal_booking_location.equalsIgnoreCase("null")) {
                                preferenceHelper.putTerminalBookingLocation(terminal_booking_location);
                            }
                        }

                        if (pick_me_up_description != null) {
                            AppLog.Log("TAG", "pick_me_up_description Response : " + pick_me_up_description);
                            if (pick_me_up_description != null && !TextUtils.isEmpty(pick_me_up_description) && !pick_me_up_description.equalsIgnoreCase("null")) {
                                preferenceHelper.putPickMeUpDescription(pick_me_up_description);
                            }
                        }

                        // Both branches write the same value, so the flag is stored whatever it
                        // is.
                        if (show_pick_me_up_description) {
                            preferenceHelper.putShowPickMeUpDescription(show_pick_me_up_description);
                        } else {
                            preferenceHelper.putShowPickMeUpDescription(show_pick_me_up_description);
                        }

                        if (paystack_sub_account != null) {
                            AppLog.Log("TAG", "paystack_sub_account Response : " + paystack_sub_account);
                            if (paystack_sub_account != null && !TextUtils.isEmpty(paystack_sub_account) && !paystack_sub_account.equalsIgnoreCase("null")) {
                                preferenceHelper.putPaystackSubAccount(paystack_sub_account);
                            }
                        }

                        if (login_signup_banner != null) {
                            AppLog.Log("TAG", "login_signup_banner Response : " + login_signup_banner);
                            if (login_signup_banner != null && !TextUtils.isEmpty(login_signup_banner) && !login_signup_banner.equalsIgnoreCase("null")) {
                                preferenceHelper.putLoginSignUpBannerURL(login_signup_banner);
                            }
                        }


                        // These final values are written with no blank check, so an empty string,
                        // false or 0 from a missing key replaces the stored value on every
                        // callback. The wait time keeps the long it was read as.
                        preferenceHelper.putDanfoURL(danfo);
                        preferenceHelper.putIsPickMeUp(isPickMeUpAvailable);
                        preferenceHelper.putNoRoutesMessage(NoRoutesMessage);
                        preferenceHelper.putNoPickUpMessage(noPickUpMessage);
                        preferenceHelper.putIsShowCovidImage(iscovidshow);
                        preferenceHelper.putShowAdImage(isShowAdImage);
                        preferenceHelper.putEmergencyImageURL(emergencyImageURL);
                        preferenceHelper.putScheduleChangeMessage(scheduleChangeMessage);
                        preferenceHelper.putIsShowScheduleChangeMessage(isShowScheduleChange);

                        preferenceHelper.putIsSocialDistancing(isSocialDistancing);
                        preferenceHelper.putBookingConfirmationWaitlistTime(confirmation_wait_to_book);
                    }
                });
    }

    /**
     * Builds the outdated-app dialog from values saved by earlier fetches, not from the locals of
     * the current callback. It returns at once while showNotificationWindow is showing. Otherwise
     * it dismisses any earlier update dialog and builds a new one.
     */
    private void showAppUpdateDialog() {
        if (showNotificationWindow != null && showNotificationWindow.isShowing()) {

        } else {
            if (appUpdateDialogNew != null) {
                appUpdateDialogNew.dismiss();
            }
            appUpdateDialogNew = new Dialog(activity);
            // The title bar is removed and the window background made transparent, so only the
            // shape drawn by the layout shows.
            appUpdateDialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            appUpdateDialogNew.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            appUpdateDialogNew.setContentView(R.layout.dialog_app_outdated);
            Window window = appUpdateDialogNew.getWindow();
            // The window wraps its content and is centred, instead of taking the default dialog
            // width.
            window.setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            // The back key and outside taps cannot close the dialog, so only its buttons can.
            appUpdateDialogNew.setCancelable(false);
            appUpdateDialogNew.setCanceledOnTouchOutside(false);

            final RobotoRegularTextView AppUpdateTv = (RobotoRegularTextView) appUpdateDialogNew.findViewById(R.id.AppUpdateTv);
            final RobotoRegularTextView AppUpdateTv2 = (RobotoRegularTextView) appUpdateDialogNew.findViewById(R.id.AppUpdateTv2);
            final RobotoRegularTextView AppUpdateTv3 = (RobotoRegularTextView) appUpdateDialogNew.findViewById(R.id.AppUpdateTv3);
            final AppCompatButton btnUpdateAppYes = (AppCompatButton) appUpdateDialogNew.findViewById(R.id.btnUpdateAppYes);
            final AppCompatButton btnUpdateAppNo = (AppCompatButton) appUpdateDialogNew.findViewById(R.id.btnUpdateAppNo);


            // Opens the store listing for this package with an ACTION_VIEW intent, then closes the
            // dialog and finishes this activity.
            btnUpdateAppYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    removeAppDialog();
                    finish();
                }
            });

            // Closes only the dialog and leaves the activity running.
            btnUpdateAppNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   removeAppDialog();
                }
            });




            // Reads the flag stored by the fetch callback, so a remote change shows up the next
            // time the dialog is built, not in a dialog already open.
            if (preferenceHelper.getAppUpdateCancelButton()) {
                btnUpdateAppNo.setVisibility(View.VISIBLE);
            } else {
                btnUpdateAppNo.setVisibility(View.GONE);
            }

            // A line is hidden only when its stored text is null. Text that is blank or the word
            // null after trimming leaves the view visible with its layout text. For example, a
            // stored "Dark mode " is trimmed and shows as "1. Dark mode".
            if (preferenceHelper.getAppUpdateNewFeatures() != null) {
                String newFeatures = preferenceHelper.getAppUpdateNewFeatures().trim();
                if (newFeatures != null && !TextUtils.isEmpty(newFeatures) && !newFeatures.equalsIgnoreCase("null")) {
                    AppUpdateTv.setText("1. " + newFeatures);
                }

            } else {
                AppUpdateTv.setVisibility(View.GONE);
            }

            if (preferenceHelper.getAppUpdateNewFeatures2() != null) {
                String newFeatures2 = preferenceHelper.getAppUpdateNewFeatures2().trim();
                if (newFeatures2 != null && !TextUtils.isEmpty(newFeatures2) && !newFeatures2.equalsIgnoreCase("null")) {
                    AppUpdateTv2.setText("2. " + newFeatures2);
                }
            } else {
                AppUpdateTv2.setVisibility(View.GONE);
            }

            if (preferenceHelper.getAppUpdateNewFeatures3() != null) {
                String newFeatures3 = preferenceHelper.getAppUpdateNewFeatures3().trim();
                if (newFeatures3 != null && !TextUtils.isEmpty(newFeatures3) && !newFeatures3.equalsIgnoreCase("null")) {
                    AppUpdateTv3.setText("3. " + newFeatures3);
                }
            } else {
                AppUpdateTv3.setVisibility(View.GONE);
            }

            // The dialog is shown only when all three stored feature texts are non-null. Otherwise
            // removeAppDialog runs, which acts only on a dialog that is already showing, so the
            // new dialog is left built but never shown.
            if (preferenceHelper.getAppUpdateNewFeatures() != null && preferenceHelper.getAppUpdateNewFeatures2() != null && preferenceHelper.getAppUpdateNewFeatures3() != null) {
                    appUpdateDialogNew.show();
            } else {
               removeAppDialog();
            }

        }
    }

    /**
     * Shows the update prompt through MobilityDialog, using the remote message. When force_update
     * is true the Later label is left out, so Update is the only action offered. The layout is
     * chosen from the message text before the message is changed.
     */
    private void showAppUpdateDialog2(boolean force_update) {
        String mess = "There is a newer version available for download. Please update the app to continue.";
        int layoutId = com.cyrorio.corporate.R.layout.three_button_dialog_layout;
        // An empty remote message falls back to the built-in text, and that text becomes the field
        // value from here on.
        if (TextUtils.isEmpty(app_update_message)) {
            app_update_message = mess;
        }

        // The <n> marker picks the second layout and is then turned into a line break. For
        // example, "Fix A<n>Fix B" uses the _2 layout and displays "Fix A", a newline, then "Fix
        // B".
        if (app_update_message.contains("<n>")) {
            layoutId = com.cyrorio.corporate.R.layout.three_button_dialog_layout_2;
        }

        app_update_message = app_update_message.replaceAll("<n>", "\n");

        // The title and the Update label are fixed here; only the message and the presence of the
        // Later label depend on the inputs.
        MobilityDialog.Companion.showModal2(this, layoutId, "Update Available", app_update_message, "", "Update", force_update ? null : "Later", false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any open modal is cleared first, whichever button was pressed, so dismissing
                // Later needs no further work.
                MobilityDialog.Companion.clearIfOpen();
                // MobilityDialog reports the "Update" button as 2
                if (which == 2) {
                    // Same store hand-off as in showAppUpdateDialog. The removeAppDialog call here
                    // only touches appUpdateDialogNew, not the modal that was just cleared.
                    String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    removeAppDialog();
                    finish();
                }
            }
        });

    }

    /**
     * Dismisses the outdated-app dialog and resets its field and the showing flag. It does nothing
     * when the dialog is null or not on screen, so calling it twice is harmless.
     */
    private void removeAppDialog() {
        if (appUpdateDialogNew != null && appUpdateDialogNew.isShowing()) {
            appUpdateDialogNew.dismiss();
            isAppDialogShowing = false;
            appUpdateDialogNew = null;
        }
    }
}
