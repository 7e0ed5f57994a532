/*
 * Receives Firebase Cloud Messaging callbacks, turns each payload into an Android notification,
 * and keeps the device token registered with the backend. onNewToken saves the new token in
 * PreferenceHelper and, when a login mobile is stored, posts it through OkHttp without waiting for
 * the result. onMessageReceived sorts messages by the data keys "body" and "messageType". Console
 * messages are saved to AppDbManager and shown; types "1" and "2" store trip-rating or
 * bus-tracking data in preferences before notifying. Other data payloads go to sendNotification,
 * which branches again on a "type" key. Notifications are posted under the fixed IDs 100, 200 and
 * 300 or under the static counter NOTIFICATION_ID.
 */
package com.cyrorio.corporate.pushnotification.Push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.SplashActivity;
import com.cyrorio.corporate.TrackBusActivity;
import com.cyrorio.corporate.pushnotification.Database.DatabaseHandler;
import com.cyrorio.corporate.pushnotification.Database.News;
import com.cyrorio.corporate.pushnotification.Server.Server;
import com.cyrorio.corporate.pushnotification.UI.CustomeWebView;
import com.cyrorio.corporate.pushnotification.UI.DailogeNotice;
import com.cyrorio.corporate.pushnotification.UI.MainActivity;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.AppLog;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android creates this service for Firebase messaging events and calls onNewToken and
 * onMessageReceived on it; the other methods are helpers reached from those two callbacks, apart
 * from sendRegistrationIdToBackend.
 */
public class FIRInstanceIdService extends FirebaseMessagingService {


    /**
     * Log tag for console message bodies in onMessageReceived.
     */
    public static final String TAG = "GIGM Mobile";

    /**
     * Form parameters built and sent only by sendRegistrationIdToBackend; because it is a field,
     * each call replaces the previous set.
     */
    private RequestParams params;

    /**
     * Gate checked before the display step of sendNotification; while it is false, the
     * type-specific notification is built and posted.
     */
    boolean is_noty = false;
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    /**
     * Static counter shared by all instances in the process. sendNotification adds 1 before
     * building, so the first data notification uses ID 2 and the next uses 3, and each gets its
     * own slot instead of replacing the last. sendNotificationText and sendNotificationImage post
     * under its current value.
     */
    public static int NOTIFICATION_ID = 1;

    /**
     * Fixed IDs for the rate, track and console notifications. Posting again under the same ID
     * replaces the earlier notification, so at most one of each kind is visible.
     */
    public static int NOTIFICATION_ID_RATE_TRIP = 100;
    public static int NOTIFICATION_ID_TRACK_BUS = 200;
    public static int NOTIFICATION_ID_FIREBASE_CONSOLE = 300;
    private NotificationManager mNotificationManager;
    /**
     * Last image downloaded by getBitmapfromUrl in sendNotification; it is null when the download
     * or decode failed.
     */
    Bitmap bitmap;
    TaskStackBuilder stackBuilder;
    Handler mHandler;

    /**
     * Fetched again in each callback before use; updateToken reads it, so onNewToken must assign
     * it first.
     */
    private PreferenceHelper preferenceHelper;


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("NEW_TOKEN", token);
        // The token is saved before the login check, so it is kept even when nobody is logged in.
        preferenceHelper = PreferenceHelper.getInstance(getApplicationContext());
        preferenceHelper.putDeviceToken(token);
        // The token is sent to the server only when a login mobile exists. The value is checked
        // for null, empty and the literal "null" because it becomes the UserName field in
        // updateToken.
        if (preferenceHelper.getLoginMobile() != null && !TextUtils.isEmpty(preferenceHelper.getLoginMobile()) && !preferenceHelper.getLoginMobile().equalsIgnoreCase("null")) {
            // updateToken enqueues the call, so this returns without waiting for the network; an
            // IOException here is printed and recorded in Crashlytics rather than thrown back to
            // Firebase.
            try {
                updateToken(token);
            } catch (IOException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        super.onMessageReceived(message);


        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        today.format("%d/%m/%Y");

        // The "hh:mm aa" pattern gives a 12-hour time with an AM/PM marker, e.g. "09:05 PM",
        // stored with console notifications. Locale.ENGLISH keeps the marker, and the day and
        // month names below, in English whatever the device language.
        SimpleDateFormat sdf_time_p = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        Date date_time_p = new Date(System.currentTimeMillis());
        String time_p = sdf_time_p.format(date_time_p);


        // Day of week, day, month name and year form the stored date of a console notification.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH);
        Date resultdate = new Date(System.currentTimeMillis());
        String time_new = sdf.format(resultdate);

        final String data = "" + message.getData();
        // Both keys come from the data map; a message without them, or with empty or "null"
        // values, is treated as sent from the Firebase console.
        final String msg_body = message.getData().get("body");
        final String msg_type = message.getData().get("messageType");

        preferenceHelper = PreferenceHelper.getInstance(FIRInstanceIdService.this);
        // If either key is null, empty or "null", the message takes the console path. Example: a
        // data message with "body" but no "messageType" is handled like a console message, and it
        // is dropped if it also has no notification part.
        if (msg_body == null || TextUtils.isEmpty(msg_body) || msg_body.equalsIgnoreCase("null")
                || msg_type == null || TextUtils.isEmpty(msg_type) || msg_type.equalsIgnoreCase("null")) {

            // Notification is sent from firebase console
            if (message.getNotification() != null) {

                // Only the body of the notification part is used; its title is not read.
                String msgConsole = message.getNotification().getBody();
                Log.d(TAG, "Message Notification Body: " + msgConsole);

                // Insert data into sqllite
                if (msgConsole != null && !TextUtils.isEmpty(msgConsole.trim()) && !msgConsole.trim().equalsIgnoreCase("null")) {
                    AppDbManager appDbManager = new AppDbManager(getApplicationContext());
                    // The body is saved with both time strings and the status "unread" before the
                    // notification is posted.
                    appDbManager.insertNotification(msgConsole, time_new, time_p, "unread");

                    // show notification
                    generateFirebaseConsoleNotification(FIRInstanceIdService.this, message.getNotification().getBody());
                }

            }
        }
        else {
            // notification is sent from api

            // check if it is for rate trip feature
            if (msg_type != null && !TextUtils.isEmpty(msg_type.trim()) && msg_type.trim().equalsIgnoreCase("1")) {
                try {
                    // Type "1" carries a JSON body about a trip to rate. A body that is not valid
                    // JSON throws JSONException, which is caught below, so no preferences are
                    // written and no notification is shown.
                    JSONObject json = new JSONObject(msg_body);
                    // optString gives an empty string for a missing key and the text "null" for a
                    // JSON null, so each value is checked against both before it is stored.
                    String ticket_ref_code = json.optString("RefCode");
                    String route_name = json.optString("RouteName");
                    String travel_date = json.optString("DepartureDate");
                    String travel_time = json.optString("DepartureTime");
                    JSONObject captain_obj = json.optJSONObject("CurrentTripRating");

                    // Store the data in preferences
                    if (ticket_ref_code != null && !TextUtils.isEmpty(ticket_ref_code.trim()) && !ticket_ref_code.trim().equalsIgnoreCase("null"))
                        preferenceHelper.putTripRateRefcode(ticket_ref_code);
                    // Each field is written only when present, so a missing one leaves whatever
                    // value an earlier rating message stored.
                    if (route_name != null && !TextUtils.isEmpty(route_name.trim()) && !route_name.trim().equalsIgnoreCase("null"))
                        preferenceHelper.putTripRateRouteName(route_name);
                    if (travel_date != null && !TextUtils.isEmpty(travel_date.trim()) && !travel_date.trim().equalsIgnoreCase("null")) {
                        // The departure date is converted with
                        // AppUtils.formatDateStringToReadableString before storage, so preferences
                        // hold the readable form rather than the raw server string.
                        String newDate = AppUtils.formatDateStringToReadableString(travel_date);
                        preferenceHelper.putTripRateTravelDate(newDate);
                    }
                    // Captain details are optional; without the nested object, only the trip
                    // fields are updated.
                    if (captain_obj != null) {
                        String captain_code = captain_obj.optString("CaptainCode");
                        String captain_name = captain_obj.optString("CaptainName");
                        // The CaptainPix value is the one stored as the captain image through
                        // putTripRateCaptainImg.
                        String insurance_number = captain_obj.optString("CaptainPix");
                        String captain_average_rating = captain_obj.optString("AverageRating");

                        if (captain_name != null && !TextUtils.isEmpty(captain_name.trim()) && !captain_name.trim().equalsIgnoreCase("null"))
                            preferenceHelper.putTripRateCaptainName(captain_name);
                        if (captain_average_rating != null && !TextUtils.isEmpty(captain_average_rating.trim()) && !captain_average_rating.trim().equalsIgnoreCase("null"))
                            preferenceHelper.putTripRateCaptainRating(captain_average_rating);
                        if (insurance_number != null && !TextUtils.isEmpty(insurance_number.trim()) && !insurance_number.trim().equalsIgnoreCase("null"))
                            preferenceHelper.putTripRateCaptainImg(insurance_number);
                    }

                    String text = "Please rate your GIGM Trip";
                    // Posted with the fixed rate ID, so a second rating message replaces the first
                    // notification.
                    generateRateNotification(FIRInstanceIdService.this, text);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else
            if (msg_type != null && !TextUtils.isEmpty(msg_type.trim()) && msg_type.trim().equalsIgnoreCase("2")) {
                // check if it is for track bus feature
                if (msg_body != null && !TextUtils.isEmpty(msg_body.trim()) && !msg_body.trim().equalsIgnoreCase("null")) {
                    // For type "2" the body is the reference code itself, not JSON; it is stored
                    // so that TrackBusActivity can read it when the notification is tapped.
                    preferenceHelper.putTrackBusRefCode(msg_body);
                    String text = "Your bus for pick up is on its way to you. Click here to see real time location";
                    generateTrackNotification(FIRInstanceIdService.this, text);
                }
            } else {
                try {
                    // Any other messageType goes to the generic handler. Exceptions there, such as
                    // a missing or non-numeric "type", are caught here and only printed.
                    sendNotification(message.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Posts the registration email, the token and a device profile from DeviceUtils as form fields
     * to "/user/register" through Server.postSync. Values that may not be strings are prefixed
     * with "" to turn them into text. On success only the JSON response is logged.
     */
    private void sendRegistrationIdToBackend(String token) {
        params = new RequestParams();
        params.put(PushUser.EMAIL, FCMActivity.getRegistrationEmail(this));
        params.put(PushUser.APP_TYPE, "ADVANCE_PUSH");
        params.put(PushUser.TOKEN, token);
        params.put(PushUser.DEVICE_MODEL, DeviceUtils.getDeviceModel());
        params.put(PushUser.DEVICE_API, DeviceUtils.getDeviceAPILevel());
        params.put(PushUser.DEVICE_OS, DeviceUtils.getDeviceOS());
        params.put(PushUser.DEVICE_NAME, DeviceUtils.getDeviceName());
        params.put(PushUser.TIMEZONE, DeviceUtils.getDeviceTimeZone());
        params.put(PushUser.LAST_LAT, "" + DeviceUtils.getLastlat(FIRInstanceIdService.this));
        params.put(PushUser.LAST_LONG, "" + DeviceUtils.getLastLng(FIRInstanceIdService.this));
        params.put(PushUser.MEMORY, "" + DeviceUtils.getDeviceMemory(FIRInstanceIdService.this));
        params.put(PushUser.DEVICE_ID, "" + DeviceUtils.getDeviceId(FIRInstanceIdService.this));
        params.put(PushUser.PIN_CODE, "" + DeviceUtils.getPinCode(FIRInstanceIdService.this));


        Server.postSync("/user/register", params, new JsonHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                Log.e("Advance Push 61", response.toString());

            }

        });
    }


    /**
     * Sends {"UserName": login mobile, "DeviceToken": token} as JSON to the customer device-token
     * endpoint under the configured base URL, with a bearer token from AppUtils.getToken_2.
     */
    private void updateToken(String token) throws IOException {


        // Connect, write and read each have a 60-second limit, and a new client is built on each
        // call.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Map<String, String> params = new HashMap<String, String>();
        params.put("UserName", preferenceHelper.getLoginMobile());
        params.put("DeviceToken", token);

        // Building a JSONObject from the map escapes both values into a valid JSON body.
        JSONObject obj = new JSONObject(params);
        AppLog.Log("TAG", "Get Login Params : " + obj);
        MediaType JSON = MediaType.parse("application/json");

        //okhttp
        RequestBody body = RequestBody.create(JSON, "" + obj);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(EnvProps.Companion.getResource().getBaseURL() + "api/customers/UpdateCustomerDeviceToken")
                .post(body)
                .addHeader("authorization", "Bearer " + AppUtils.getToken_2(getApplicationContext()))
                .addHeader("content-type", "application/json")
                .addHeader("cache-control", "no-cache")
                .addHeader("AcceptLanguage", "en-gb")
                .build();


        okhttp3.Call call = client.newCall(request);
        // enqueue runs the call on OkHttp's own threads and delivers the result to the callback,
        // so neither callback runs on the caller's thread.
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // On failure the call is cancelled and not retried; the token then stays only in
                // preferences.
                call.cancel();


            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                try {
                    // string() reads the whole body and closes it, which frees the connection; the
                    // text is not used further.
                    String result = response.body().string();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Posts an expanded picture notification under the current NOTIFICATION_ID; tapping it opens
     * MainActivity with the extra "AnotherActivity" set to isNotification. Data types 2 and 4 use
     * this method.
     */
    private void sendNotificationImage(String title, String text, Bitmap image, String isNotification) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", isNotification);
        // With request code 0 and FLAG_ONE_SHOT, the PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // The launcher icon is the large icon. The downloaded image goes only into BigPictureStyle
        // and may be null when the download failed.
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(icon)/*Notification icon image*/
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(image))/*Notification with Image*/
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Downloads and decodes an image on the calling thread. The call blocks, which suits
     * onMessageReceived because Firebase runs it off the main thread. Returns null on any
     * exception, and decodeStream itself returns null when the bytes are not an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                // try-with-resources closes the stream before the finally block disconnects.
                try (InputStream input = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(input);
                }
            } finally {
                connection.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Builds a plain big-text notification with all system defaults and posts it under the current
     * NOTIFICATION_ID.
     */
    private void sendNotificationText(String title, String text, String type) {

        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                this);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true).setContentText(text);

        // parseInt throws NumberFormatException when type is not a whole number, so such input
        // stops the method before anything is posted.
        Integer.parseInt(type);

        mBuilder.setDefaults(Notification.DEFAULT_ALL);

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * The three generate methods share one pattern: a framework Notification.Builder, the app name
     * as title, big-text style so long text expands, and the vibrate, sound and lights defaults
     * combined by bitwise OR.
     */
    private void generateRateNotification(Context context, String subText) {
        Notification.Builder builder = new Notification.Builder(FIRInstanceIdService.this);
        int defaults = 0;
        defaults |= Notification.DEFAULT_VIBRATE;
        defaults |= Notification.DEFAULT_SOUND;
        defaults |= Notification.DEFAULT_LIGHTS;
        builder.setDefaults(defaults);

        builder.setStyle(new Notification.BigTextStyle(builder)
                .bigText(subText).setBigContentTitle(context.getString(R.string.app_name)))
                .setContentTitle(context.getString(R.string.app_name)).setContentText(subText)
                .setSmallIcon(R.mipmap.ic_launcher);

        // No content intent is set here, so tapping only dismisses the notification through
        // auto-cancel.
        builder.setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID_RATE_TRIP, builder.build());
    }

    private void generateTrackNotification(Context context, String subText) {
        Notification.Builder builder = new Notification.Builder(FIRInstanceIdService.this);
        int defaults = 0;
        defaults |= Notification.DEFAULT_VIBRATE;
        defaults |= Notification.DEFAULT_SOUND;
        defaults |= Notification.DEFAULT_LIGHTS;
        builder.setDefaults(defaults);

        builder.setStyle(new Notification.BigTextStyle(builder)
                .bigText(subText).setBigContentTitle(context.getString(R.string.app_name)))
                .setContentTitle(context.getString(R.string.app_name)).setContentText(subText)
                .setSmallIcon(R.mipmap.ic_launcher);

        builder.setAutoCancel(true);

        // The extras are the strings "true" and "notification", not booleans, so the receiving
        // activity must read them as strings.
        Intent intent = new Intent(context, TrackBusActivity.class);
        intent.putExtra("isFromNotification", "true");
        intent.putExtra("isPickUpTracking", "true");
        intent.putExtra("fromNotification", "notification");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later track notification reuses the same
        // PendingIntent and overwrites its extras instead of creating a second one.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID_TRACK_BUS, builder.build());
    }


    private void generateFirebaseConsoleNotification(Context context, String subText) {
        Notification.Builder builder = new Notification.Builder(FIRInstanceIdService.this);
        int defaults = 0;
        defaults |= Notification.DEFAULT_VIBRATE;
        defaults |= Notification.DEFAULT_SOUND;
        defaults |= Notification.DEFAULT_LIGHTS;
        builder.setDefaults(defaults);

        builder.setStyle(new Notification.BigTextStyle(builder)
                .bigText(subText).setBigContentTitle(context.getString(R.string.app_name)))
                .setContentTitle(context.getString(R.string.app_name)).setContentText(subText)
                .setSmallIcon(R.mipmap.ic_launcher);

        builder.setAutoCancel(true);
        // Opens SplashActivity with the body as an extra so the message can be shown after launch;
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance at the top of the stack.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("isFromNotification", "true");
        // "" + subText would turn a null body into the text "null"; the only caller passes
        // non-blank bodies.
        intent.putExtra("body", "" + subText);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        builder.setContentIntent(pIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID_FIREBASE_CONSOLE, builder.build());
    }


    /**
     * Copies the data map into a Bundle and builds a tap target for each numeric "type": none for
     * 1, DailogeNotice for 2, CustomeWebView for 3 and MainActivity for 4. It then posts a text or
     * image notification for that type; types outside 1 to 4 build and post nothing.
     */
    private void sendNotification(Map<String,String> data  ) {
        PendingIntent pendingIntent = null;
        // The counter is raised before use, so the PendingIntents in the switch and the
        // notification share the new ID; starting from 1, the first call uses 2.
        NOTIFICATION_ID = NOTIFICATION_ID + 1;
        Uri defaultSoundUri = null;
        Bundle extras = new Bundle();
        // Each data entry is logged and copied, so activities opened from the notification receive
        // the full payload as string extras.
        for (String key : data.keySet()) {
            Log.e(key, data.get(key));
            extras.putString(key, data.get(key));
        }
        // Opens the "UPDATE_INSTANCE" preferences into the shared fields.
        pref = getSharedPreferences("UPDATE_INSTANCE", Context.MODE_PRIVATE);
        edit = pref.edit();
        Intent resultIntent = new Intent(getApplicationContext(), MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // getString returns null for a missing "type" and parseInt then throws; the exception
        // reaches the catch in onMessageReceived and nothing is posted.
        switch (Integer.parseInt(extras.getString("type"))) {
            // Type 1 has no tap target, so pendingIntent stays null.
            case 1:
                break;
            case 2:
                Intent noticeIntent = new Intent(getApplicationContext(), DailogeNotice.class);
                noticeIntent.putExtras(extras);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(noticeIntent);
                // Using NOTIFICATION_ID as the request code keeps each PendingIntent distinct, so
                // FLAG_UPDATE_CURRENT does not overwrite the extras of earlier notifications.
                pendingIntent = stackBuilder.getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);
                // Only payloads with a real image URL are saved as News: title, msg, link and
                // image go to the "News" table through DatabaseHandler.addContact.
                if (extras.getString("image") != null && !TextUtils.isEmpty(extras.getString("image").trim()) && !extras.getString("image").trim().equalsIgnoreCase("null"))
                    new DatabaseHandler(getApplicationContext()).addContact(new News(extras.getString("title"), extras.getString("msg"), extras.getString("link"), extras.getString("image")), "News");
                break;
            case 3:
                Intent webViewIntent = new Intent(getApplicationContext(), CustomeWebView.class);
                webViewIntent.putExtras(extras);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(webViewIntent);
                pendingIntent = stackBuilder.getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 4:
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(mainIntent);
                pendingIntent = stackBuilder.getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);
                if (extras.getString("image") != null && !TextUtils.isEmpty(extras.getString("image").trim()) && !extras.getString("image").trim().equalsIgnoreCase("null"))
                    new DatabaseHandler(getApplicationContext()).addContact(new News(extras.getString("title"), extras.getString("msg"), extras.getString("link"), extras.getString("image")), "News");
                Intent home = new Intent(FCMActivity.NEW_NOTIFICATION).putExtra("DUMMY", "MUST");
                break;
        }

        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (is_noty == false) {
            // Type 1 gets a big-text notification with sound and no tap action.
            if (Integer.parseInt(extras.getString("type")) == 1) {
                mNotificationManager = (NotificationManager) this
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

                // A missing "msg" makes toString throw NullPointerException, which is caught in
                // onMessageReceived.
                mBuilder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(extras.getString("title"))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(extras.getString("msg").toString())).setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentText(extras.getString("msg"));
                // Inside the type-1 branch this test is false, so no content intent is attached.
                if (Integer.parseInt(extras.getString("type")) != 1) {
                    mBuilder.setContentIntent(pendingIntent);
                }

                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            } else if (Integer.parseInt(extras.getString("type")) == 2) {
                String msg_message = extras.getString("msg");
                // The download blocks; a failed download passes a null bitmap on.
                bitmap = getBitmapfromUrl(extras.getString("image"));
                // Image types go through sendNotificationImage, which builds its own MainActivity
                // intent, so the pendingIntent prepared in the switch is not attached to these
                // notifications.
                sendNotificationImage(extras.getString("title"), msg_message, bitmap, "false");

            } else if (Integer.parseInt(extras.getString("type")) == 3) {

                // Type 3 uses the same text layout as type 1 but attaches the CustomeWebView tap
                // target.
                mNotificationManager = (NotificationManager) this
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

                mBuilder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(extras.getString("title"))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(extras.getString("msg").toString())).setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentText(extras.getString("msg"));
                if (Integer.parseInt(extras.getString("type")) != 1) {
                    mBuilder.setContentIntent(pendingIntent);
                }

                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            } else if (Integer.parseInt(extras.getString("type")) == 4) {
                String msg_message = extras.getString("msg");
                bitmap = getBitmapfromUrl(extras.getString("image"));
                sendNotificationImage(extras.getString("title"), msg_message, bitmap, "false");
            }
        }
    }

}
