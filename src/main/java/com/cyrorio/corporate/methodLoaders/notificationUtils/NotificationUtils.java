/*
 * Posts a single high-priority system notification built from the caller's ticker, title and text.
 * On Android O and later it first registers the channel that the builder names, because on those
 * versions a notification posted to a channel that doesn't exist is not shown. Because the
 * notification id is fixed, each call replaces the notification posted by the previous call
 * instead of adding another.
 */
package com.cyrorio.corporate.methodLoaders.notificationUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.cyrorio.corporate.R;

public class NotificationUtils {
    private static final String TAG = NotificationUtils.class.getSimpleName();

    public static void notificationDialog(AppCompatActivity appCompatActivity, String tickerText, String contentTitle,
                                          String contentInfo) {
        Log.e(TAG, "We got here to show a notification");
        NotificationManager notificationManager =
                (NotificationManager) appCompatActivity.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel;
            String NOTIFICATION_CHANNEL_ID = "com.cyrorio";
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "My Notifications", NotificationManager.IMPORTANCE_MAX);
            notificationChannel.setDescription("Sample Channel description");
            notificationChannel.enableLights(true);
            // Registering an id that already exists does not create a second channel, so doing
            // this on every call is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // This must be the same id string as the channel above; with any other string the
        // notification would have no channel on Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appCompatActivity, "com.cyrorio");
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(tickerText)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(contentTitle)
                .setContentText(contentInfo)
                .setContentInfo("Information");

        notificationManager.notify(NotificationUtils.notificationID(), builder.build());

    }

    private static int notificationID() {
        return 1;
    }
}
