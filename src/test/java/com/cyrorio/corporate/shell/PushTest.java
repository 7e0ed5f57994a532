package com.cyrorio.corporate.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.SplashActivity;
import com.cyrorio.corporate.TrackBusActivity;
import com.cyrorio.corporate.pushnotification.Push.FIRInstanceIdService;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Push messages: each kind the service handles shows its notification, whose tap opens the screen the code names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private Notification receive(Bundle data) {
        Robolectric.setupService(FIRInstanceIdService.class).onMessageReceived(new RemoteMessage(data));
        Screens.idle(300);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aTrackBusMessageStoresItsReferenceAndOpensTheTracking() {
        Bundle data = new Bundle();
        data.putString("messageType", "2");
        data.putString("body", "GIG-REF-1001");
        Notification notification = receive(data);
        assertEquals("GIG-REF-1001", PreferenceHelper.getInstance(context).getTrackBusRefCode());
        assertEquals(TrackBusActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aConsoleMessageIsKeptForTheListAndOpensTheApp() {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "New routes to Accra from Monday");
        Notification notification = receive(data);
        assertEquals(SplashActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("New routes to Accra from Monday", new AppDbManager(context).getNotification().get(0).getNotificationBody());
    }
}
