/*
 * Turns incoming Firebase Cloud Messaging messages into saved preferences, database records and
 * system notifications. onMessageReceived first checks the data payload: messageType "1" parses a
 * trip-rating JSON body into PreferenceHelper without posting anything, and messageType "2" saves
 * the body as a tracking code and posts a bus-tracking notification. Any other messageType hands
 * the whole data map to sendNotification, which reads a numeric "type" key to pick a tap target
 * and a text or image notification. A message without a usable body and messageType, but with a
 * notification part, gets a plain notification that opens SplashActivity. Data-driven
 * notifications share the static NOTIFICATION_ID counter, while tracking and console notifications
 * use fixed IDs, so a new one replaces the last.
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
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.SplashActivity;
import com.cyrorio.corporate.TrackBusActivity;
import com.cyrorio.corporate.pushnotification.Database.DatabaseHandler;
import com.cyrorio.corporate.pushnotification.Database.News;
import com.cyrorio.corporate.pushnotification.UI.CustomeWebView;
import com.cyrorio.corporate.pushnotification.UI.DailogeNotice;
import com.cyrorio.corporate.pushnotification.UI.MainActivity;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform creates this service and calls onMessageReceived once for each delivered message,
 * so the instance fields below hold only the state of the latest message.
 */
public class FIRMessagingService extends FirebaseMessagingService {

    public static final String TAG = "GIGM Mobile";
    private PreferenceHelper preferenceHelper;
    /**
     * Static and mutable: sendNotification bumps it once per message, so the first data
     * notification gets ID 2. The value is shared by every instance in the process and resets to 1
     * when the process restarts.
     */
    public static int NOTIFICATION_ID = 1;
    public static int NOTIFICATION_ID_RATE_TRIP = 100;
    public static int NOTIFICATION_ID_TRACK_BUS = 200;
    public static int NOTIFICATION_ID_FIREBASE_CONSOLE = 300;
    /**
     * Holds the image last downloaded for a type 2 or type 4 notification.
     */
    Bitmap bitmap;
    SharedPreferences pref;
    SharedPreferences.Editor edit;
    private NotificationManager mNotificationManager;
    boolean is_noty = false;
    String mTitle;
    NotificationCompat.Builder builder;
    TaskStackBuilder stackBuilder;
    Handler mHandler;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Map.toString of the data payload, for example "{body=..., messageType=3}".
        String full_message = remoteMessage.getData()+"";
        String body = remoteMessage.getData().get("body");
        String messageType = remoteMessage.getData().get("messageType");
        // Fetched on every message because this is the first point where the service is sure to
        // have a context.
        preferenceHelper = PreferenceHelper.getInstance(this);

        // Payload values may arrive as the literal text "null", so that text counts as absent.
        // This check uses the untrimmed messageType, while the branches below trim it, so " 2 "
        // passes here and still matches "2".
        if(body != null && !TextUtils.isEmpty(body) && !body.equalsIgnoreCase("null") && messageType != null && !TextUtils.isEmpty(messageType) && !messageType.equalsIgnoreCase("null")){ //validate that data is not empty

            if(messageType != null && !TextUtils.isEmpty(messageType.trim()) && messageType.trim().equalsIgnoreCase("1")){ //handle push notification for rate trip : rate trip push notification
                try {
                    // A body that is not valid JSON throws here, before any field is stored, so a
                    // bad rating payload leaves the preferences unchanged.
                    JSONObject jsonObject = new JSONObject(body);

                    String refCode = jsonObject.optString("RefCode");
                    String routeName = jsonObject.optString("RouteName");
                    String departureDate = jsonObject.optString("DepartureDate");
                    String departureTime = jsonObject.optString("DepartureTime");
                    JSONObject maJSONArray = jsonObject.optJSONObject("CurrentTripRating");

                    // Each field is written only when it holds real text. A blank or "null" value
                    // leaves whatever an earlier message stored in place.
                    if(refCode != null && !TextUtils.isEmpty(refCode.trim()) && !refCode.trim().equalsIgnoreCase("null")){
                        preferenceHelper.putTripRateRefcode(refCode);
                    }

                    if(routeName != null && !TextUtils.isEmpty(routeName.trim()) && !routeName.trim().equalsIgnoreCase("null")){
                        preferenceHelper.putTripRateRouteName(routeName);
                    }

                    if(departureDate != null && !TextUtils.isEmpty(departureDate.trim()) && !departureDate.trim().equalsIgnoreCase("null")){
                        // The preferences keep the date in the readable form that AppUtils
                        // produces, not the raw payload string.
                        String travelDate = AppUtils.formatDateStringToReadableString(departureDate);
                        preferenceHelper.putTripRateTravelDate(travelDate);
                    }

                    // optJSONObject returns null when "CurrentTripRating" is missing or is not an
                    // object, and then no captain field is touched.
                    if(maJSONArray != null){
                        String captainCode = maJSONArray.optString("CaptainCode");
                        String captainName = maJSONArray.optString("CaptainName");
                        String averageRating = maJSONArray.optString("AverageRating");
                        String captainImg = maJSONArray.optString("CaptainPix");


                        if(captainName != null && !TextUtils.isEmpty(captainName.trim()) && !captainName.trim().equalsIgnoreCase("null")){
                            preferenceHelper.putTripRateCaptainName(captainName);
                        }

                        if(averageRating != null && !TextUtils.isEmpty(averageRating.trim()) && !averageRating.trim().equalsIgnoreCase("null")){
                            preferenceHelper.putTripRateCaptainRating(averageRating);
                        }

                        if(captainImg != null && !TextUtils.isEmpty(captainImg.trim()) && !captainImg.trim().equalsIgnoreCase("null")){
                            preferenceHelper.putTripRateCaptainImg(captainImg);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else if(messageType != null && !TextUtils.isEmpty(messageType.trim()) && messageType.trim().equalsIgnoreCase("2")){ //handle data for track bus tracking

                // messageType "2" carries the tracking reference as the raw body string. It is
                // stored untrimmed before the notification is posted.
                if(body != null && !TextUtils.isEmpty(body.trim()) && !body.trim().equalsIgnoreCase("null")){
                    preferenceHelper.putTrackBusRefCode(body);
                    String notificationBody = "Your bus for pick up is on its way to you. Click here to see real time location";
                    // The tracking notification always uses NOTIFICATION_ID_TRACK_BUS, so a second
                    // tracking message replaces the first instead of stacking.
                    generateTrackNotification(this,notificationBody);
                }

            }else{ //handle push notification from foreground and background
                try {
                    // sendNotification throws when "type" is missing or not numeric, or when a
                    // text notification has no "msg". The catch here turns that into a stack
                    // trace, and no notification is posted.
                    sendNotification(remoteMessage.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else if(remoteMessage.getNotification() != null) { //this is for push notification from firebase console
            // Reached when the data payload lacks a usable body or messageType. The console
            // notification body may itself be null, and it is passed on as is.
            Log.d("GIGM Mobile", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            generateFirebaseConsoleNotification(this,remoteMessage.getNotification().getBody());
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Handler binds to the looper of the thread that runs onCreate.
        mHandler = new Handler();

    }

    private void sendNotification(Map<String, String> msg) {
        // The counter is bumped before anything can fail, so a message that later throws still
        // uses up an ID. The new value is both the notification ID and the PendingIntent request
        // code below.
        NOTIFICATION_ID++;

        Bundle bundleMsg = new Bundle();
        // Every data key is copied into a Bundle so the chosen activity receives the full payload
        // as intent extras.
        for(String key : msg.keySet()) {
            Log.e(key, msg.get(key));
            bundleMsg.putString(key, msg.get(key));
        }
        pref = getSharedPreferences("UPDATE_INSTANCE", MODE_PRIVATE);
        edit = pref.edit();

        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        int accessCode = Intent.FLAG_ACTIVITY_NEW_TASK;
        notificationIntent.addFlags(accessCode);

        // For example, {"type":"3","title":"T","msg":"M"} gives notType 3. A missing or
        // non-numeric "type" throws NumberFormatException, which propagates to the caller.
        int notType = Integer.parseInt(bundleMsg.getString("type"));

        // Stays null for type 1 and for any type outside 1–4.
        PendingIntent pi = null;
        switch (notType) {
            case 1:
                // plain text
                break;

            case 2:
                // image
                Intent noticeIntent = new Intent(getApplicationContext(), DailogeNotice.class);
                noticeIntent.putExtras(bundleMsg);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(noticeIntent);
                // A distinct request code per message keeps FLAG_UPDATE_CURRENT from overwriting
                // the extras of a PendingIntent still attached to an earlier notification.
                pi = stackBuilder.getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);

                // Only image messages are saved as News rows. The stored values are title, msg,
                // link and image, taken from the payload.
                if(bundleMsg.getString("image") != null && !TextUtils.isEmpty(bundleMsg.getString("image").trim()) && !bundleMsg.getString("image").trim().equalsIgnoreCase("null")){
                    new DatabaseHandler(getApplicationContext()).addContact(new News(bundleMsg.getString("title"), bundleMsg.getString("msg"), bundleMsg.getString("link"), bundleMsg.getString("image")), "News");
                }


                break;

            case 3:
                // URL
                Intent webViewIntent = new Intent(getApplicationContext(), CustomeWebView.class);
                webViewIntent.putExtras(bundleMsg);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(webViewIntent);
                pi = stackBuilder.getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);

                break;

            case 4:
                // NATIVE
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(mainIntent);
                pi = stackBuilder.getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);

                if(bundleMsg.getString("image") != null && !TextUtils.isEmpty(bundleMsg.getString("image").trim()) && !bundleMsg.getString("image").trim().equalsIgnoreCase("null")){
                    new DatabaseHandler(getApplicationContext()).addContact(new News(bundleMsg.getString("title"), bundleMsg.getString("msg"), bundleMsg.getString("link"), bundleMsg.getString("image")), "News");
                }

                Intent mInternalIntent = new Intent(FCMActivity.NEW_NOTIFICATION);
                mInternalIntent.putExtra("DUMMY", "MUST");


                break;
            default:
                // Unknown types get no PendingIntent, and the branch chain below posts nothing for
                // them.
                pi = null;
                break;
        }

        // The system default notification tone, which is passed to the type 1 and type 3 builders.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (!is_noty) {
            // Type 1 posts a text-only notification. It uses the dedicated status-bar icon and
            // expands to the full "msg".
            if(Integer.parseInt(bundleMsg.getString("type"))== 1){
                mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

                // Calling toString on "msg" throws when the key is absent, so a text message must
                // carry "msg".
                mBuilder.setSmallIcon(R.drawable.ic_stat_gigm).setContentTitle(bundleMsg.getString("title")).setStyle(new NotificationCompat.BigTextStyle().bigText(bundleMsg.getString("msg").toString()))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentText(bundleMsg.getString("msg"));

                if(Integer.parseInt(bundleMsg.getString("type"))!=1)
                    mBuilder.setContentIntent(pi);
                // DEFAULT_ALL asks for the system default sound, vibration and lights.
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                // Send the Notification
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            }else if(Integer.parseInt(bundleMsg.getString("type")) == 2){
                // For type 2, the image is downloaded on the current thread before the
                // notification is posted. The tap target comes from sendNotificationImage, which
                // opens MainActivity, not from the DailogeNotice intent built earlier.
                String  message =bundleMsg.getString("msg");
                bitmap = getBitmapfromUrl(bundleMsg.getString("image"));
                sendNotificationImage(bundleMsg.getString("title"), message, bitmap, "false");
            }else if(Integer.parseInt(bundleMsg.getString("type"))== 3){
                // Type 3 is a text notification like type 1, but it uses the launcher icon and
                // opens the web view through pi when tapped.
                mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                        this);
                mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(bundleMsg.getString("title"))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(bundleMsg.getString("msg").toString()))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentText(bundleMsg.getString("msg"));

                if(Integer.parseInt(bundleMsg.getString("type"))!=1)
                    mBuilder.setContentIntent(pi);
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                // Send the Notification
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            }else if(Integer.parseInt(bundleMsg.getString("type"))==4){
                // Type 4 follows the same download-and-post path as type 2.
                String   message=bundleMsg.getString("msg");

                bitmap = getBitmapfromUrl(bundleMsg.getString("image"));
                sendNotificationImage(bundleMsg.getString("title"), message, bitmap, "false");
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the service from the foreground state and drops any notification tied to that
        // state.
        stopForeground(true);
    }

    /**
     * Builds a big-picture notification that opens MainActivity with the given "AnotherActivity"
     * text as an extra. The notification is posted under the current NOTIFICATION_ID, which is the
     * value sendNotification has just assigned.
     */
    private void sendNotificationImage(String title, String content, Bitmap myBitmap, String AnotherActivity) {

        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed, so the tap
        // returns to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AnotherActivity", AnotherActivity);
        // Request code 0 is shared by every image notification. FLAG_ONE_SHOT lets the
        // PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(icon)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(myBitmap))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

    }


    /**
     * Blocks the calling thread while it downloads and decodes an image. Any failure, including a
     * null or malformed URL or a network error, is caught and gives null, and decodeStream also
     * gives null for data that is not an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                // try-with-resources closes the stream even when decoding fails, and the outer
                // finally releases the connection afterwards.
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
     * Posts a plain text notification under the current NOTIFICATION_ID, with no sound URI and no
     * tap target.
     */
    private void sendNotificationText(String title, String content, String msg_id) {

        mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                this);

        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .setContentText(content);

        // The parsed value is discarded, but a non-numeric msg_id still throws here, before
        // anything is posted.
        Integer.parseInt(msg_id);
        mBuilder.setDefaults(Notification.DEFAULT_ALL);

        // Send the Notification
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Uses the framework Notification.Builder rather than the compat builder. The title is the app
     * name and the expanded text is the message.
     */
    private void generateTrackNotification(Context context, String message) {

        Notification.Builder n = new Notification.Builder(this);
        n.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        n.setStyle(new Notification.BigTextStyle(n)
                .bigText(message)
                .setBigContentTitle(context.getString(R.string.app_name)) )
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher);

        n.setAutoCancel(true);

        Intent notificationIntent = new Intent(context, TrackBusActivity.class);
        // TrackBusActivity receives these three string flags, with "true" and "notification" as
        // text, not booleans.
        notificationIntent.putExtra("isFromNotification","true");
        notificationIntent.putExtra("isPickUpTracking","true");
        notificationIntent.putExtra("fromNotification","notification");
        // SINGLE_TOP with CLEAR_TOP reuses an open TrackBusActivity instead of stacking a new one,
        // and the activities above it are closed.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT updates the extras of any existing PendingIntent
        // for the same intent, instead of creating a new one.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        n.setContentIntent(intent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_ID_TRACK_BUS, n.build());

    }

    /**
     * Same structure as generateTrackNotification. Tapping opens SplashActivity without extras,
     * and the notification is posted under NOTIFICATION_ID_FIREBASE_CONSOLE, so each console
     * message replaces the previous one.
     */
    private void generateFirebaseConsoleNotification(Context context, String message) {

        Notification.Builder n = new Notification.Builder(this);
        n.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        n.setStyle(new Notification.BigTextStyle(n)
                .bigText(message)
                .setBigContentTitle(context.getString(R.string.app_name)) )
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher);

        n.setAutoCancel(true);

        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT, as in generateTrackNotification.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        n.setContentIntent(intent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_ID_FIREBASE_CONSOLE, n.build());

    }

}
