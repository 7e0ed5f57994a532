/*
 * Drives incoming push messages through both messaging services under Robolectric and checks three
 * things for each kind of message: the notification each service posts, what a tap on it opens,
 * and what the message leaves in prefs or the local database. receive builds one message Bundle
 * from key/value pairs. It hands that Bundle to each service in turn, clearing the notification
 * manager before each, and returns the first notification each service posted. tap reads the
 * intent saved in a notification's content PendingIntent, and assertOpens compares that intent's
 * target class. Screens.open then launches the target activity so a test can read its views.
 */
package com.cyrorio.corporate.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.SplashActivity;
import com.cyrorio.corporate.TrackBusActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.pushnotification.Push.FIRInstanceIdService;
import com.cyrorio.corporate.pushnotification.Push.FIRMessagingService;
import com.cyrorio.corporate.pushnotification.UI.CustomeWebView;
import com.cyrorio.corporate.pushnotification.UI.DailogeNotice;
import com.cyrorio.corporate.pushnotification.UI.MainActivity;
import com.cyrorio.corporate.utils.AppDbManager;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.StandIn;

/** Push messages reach both registered services; each kind shows its notification, whose tap opens the screen the code names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The manager comes from the Robolectric application context, the same one the services post
     * to, so its shadow sees their notifications.
     */
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void fresh() {
        // Prefs survive between tests inside the PreferenceHelper singleton, so each test clears
        // them. Otherwise an app-tour flag or a trip reference left by an earlier test could
        // change which screen a tap opens.
        StandIn.start();
        Screens.freshInstall(context);
    }

    /** The message as each service (FIRInstanceIdService, FIRMessagingService) shows it; null where it posts nothing. */
    private Notification[] receive(String... keysAndValues) {
        Bundle data = new Bundle();
        // Arguments are read two at a time, key at even index and value at odd index.
        // ("messageType","2","body","X") gives two entries. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        // The order fixes the result indexes: shown[0] is FIRInstanceIdService's notification and
        // shown[1] is FIRMessagingService's, which the tests rely on when they pick one.
        List<Class<? extends FirebaseMessagingService>> services = List.of(FIRInstanceIdService.class, FIRMessagingService.class);
        Notification[] shown = new Notification[2];
        for (int i = 0; i < 2; i++) {
            // Clearing before each service keeps shown[1] from picking up the notification the
            // first service left behind.
            manager.cancelAll();
            // setupService creates the service and runs onCreate. The test then calls
            // onMessageReceived directly, and both services get a RemoteMessage built from the
            // same Bundle.
            Robolectric.setupService(services.get(i)).onMessageReceived(new RemoteMessage(data));
            // Posting may be queued on the main looper, so 300 ms of looper time runs it before
            // the notifications are read.
            Screens.idle(300);
            List<Notification> all = shadowOf(manager).getAllNotifications();
            // Only the first posted notification is kept. null means the service posted nothing,
            // which the rate-trip test expects from FIRMessagingService.
            shown[i] = all.isEmpty() ? null : all.get(0);
        }
        return shown;
    }

    private static Intent tap(Notification notification) {
        // A notification with no contentIntent would fail here with a NullPointerException, so
        // tests that expect no tap target check contentIntent directly instead.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private static void assertOpens(Class<? extends Activity> screen, Notification... shown) {
        // Matching is by class name on the intent's component, and each entry in shown must be a
        // non-null notification with a content intent.
        for (Notification n : shown) assertEquals(screen.getName(), tap(n).getComponent().getClassName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aTrackBusMessageStoresItsReferenceAndOpensTheTracking() {
        Notification[] shown = receive("messageType", "2", "body", "GIG-REF-1001");
        assertEquals("GIG-REF-1001", PreferenceHelper.getInstance(context).getTrackBusRefCode());
        assertOpens(TrackBusActivity.class, shown);
        // Only FIRMessagingService's tap carries the pickup-tracking flag, and it is stored as the
        // string "true", not a boolean extra.
        assertEquals("true", tap(shown[1]).getStringExtra("isPickUpTracking"));
        TrackBusActivity track = Screens.open(tap(shown[0]));
        assertTrue(track.findViewById(R.id.booking_number).isShown() && track.findViewById(R.id.button_check_status).isShown());
    }

    @Test
    public void aConsoleMessageIsKeptForTheListAndOpensTheAppWithIt() {
        // With the app tour marked done, the splash screen goes on to the dashboard rather than
        // the tour.
        PreferenceHelper.getInstance(context).putAppTour(true);
        // The message has no messageType key, only the gcm.n.* keys, and both services still route
        // its tap to the splash screen.
        Notification[] shown = receive("gcm.n.e", "1", "gcm.n.body", "New routes to Accra from Monday");
        assertOpens(SplashActivity.class, shown);
        assertEquals("New routes to Accra from Monday", new AppDbManager(context).getNotification().get(0).getNotificationBody());
        // Opening the splash screen does not open the dashboard; getNextStartedActivity only reads
        // the intent splash started, to check its target and the body extra passed along.
        Intent next = shadowOf(Screens.<SplashActivity>open(tap(shown[0]))).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("New routes to Accra from Monday", next.getStringExtra("body"));
    }

    /** A rate-trip request and a plain (type 1) message: notices whose tap only dismisses them. */
    @Test
    public void rateTripAndPlainMessagesShowNoticesWithoutAScreen() {
        // The body is JSON. The service reads the reference and the captain's name out of it into
        // prefs, and the notice text is fixed rather than taken from the message.
        Notification[] rate = receive("messageType", "1", "body",
                "{\"RefCode\":\"GIG-RATE-7\",\"RouteName\":\"Lagos ==> Abuja\",\"CurrentTripRating\":{\"CaptainName\":\"Musa Bello\",\"AverageRating\":\"4.5\"}}");
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        assertEquals("GIG-RATE-7", prefs.getTripRateRefcode());
        assertEquals("Musa Bello", prefs.getTripRateCaptainName());
        assertEquals("Please rate your GIGM Trip", rate[0].extras.getString(Notification.EXTRA_TEXT));
        assertNull(rate[0].contentIntent);
        assertNull("FIRMessagingService only stores the trip", rate[1]);

        // With messageType 9, the type field picks the kind of notice, and the title and msg
        // fields fill it; the body carries only "-".
        Notification[] plain = receive("messageType", "9", "body", "-", "type", "1", "title", "Holiday hours", "msg", "Terminals close at 6pm");
        for (Notification n : plain) {
            assertEquals("Holiday hours", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Terminals close at 6pm", n.extras.getString(Notification.EXTRA_TEXT));
            assertNull(n.contentIntent);
        }
    }

    @Test
    public void aLinkMessageOpensItsPage() {
        // Type 3 carries a link, and the tap opens a web page screen that loads it.
        Notification[] shown = receive("messageType", "9", "body", "-", "type", "3", "title", "Easter promo", "msg", "Read more",
                "link", "https://client.transitapp.example/promo/easter");
        assertOpens(CustomeWebView.class, shown);
        CustomeWebView page = Screens.open(tap(shown[1]));
        // The page's WebView is read as the first child of the content frame, and its shadow
        // reports the last URL it was told to load.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://client.transitapp.example/promo/easter", shadowOf(web).getLastLoadedUrl());
    }

    /** Image (type 2) and native (type 4) messages are kept as news; their tap opens the news screen with the latest one. */
    @Test
    public void imageAndNativeMessagesAreKeptAsNewsAndOpenTheNewsScreen() {
        // An empty link plus an image URL makes this a news message, and the tap opens
        // MainActivity with its title and text.
        Notification[] image = receive("messageType", "9", "body", "-", "type", "2", "title", "New buses", "msg", "Toyota Hiace 2020 on Abuja routes",
                "link", "", "image", "https://client.transitapp.example/news/hiace.png");
        assertOpens(MainActivity.class, image);
        assertEquals("New buses", image[0].extras.getString(Notification.EXTRA_TITLE));
        MainActivity news = Screens.open(tap(image[0]));
        assertEquals("New buses", text(news, R.id.push_title));
        assertEquals("Toyota Hiace 2020 on Abuja routes", text(news, R.id.push_msg));

        // The second receive clears the first notice before posting, and this time the tap from
        // the other service is opened, so each service's intent is exercised once.
        Notification[] nativeNews = receive("messageType", "9", "body", "-", "type", "4", "title", "Lounge open", "msg", "Jibowu lounge reopens",
                "link", "", "image", "https://client.transitapp.example/news/lounge.png");
        assertOpens(MainActivity.class, nativeNews);
        news = Screens.open(tap(nativeNews[1]));
        assertEquals("Lounge open", text(news, R.id.push_title));
        assertEquals("Jibowu lounge reopens", text(news, R.id.push_msg));
    }

    /** An image (type 2) message sent without an image still shows its notice, titled as sent. */
    @Test
    public void anImageMessageWithoutAnImageStillShowsItsNotice() {
        Notification[] shown = receive("messageType", "9", "body", "-", "type", "2", "title", "Timetable", "msg", "New Abuja times from Monday", "link", "");
        for (Notification n : shown) assertEquals("Timetable", n.extras.getString(Notification.EXTRA_TITLE));
    }

    /** An image message also builds a notice intent carrying the message; the notice shows its title and text. */
    @Test
    public void anImageMessagesNoticeShowsItsTitleAndText() {
        // The returned notifications are not needed here. FLAG_NO_CREATE finds the PendingIntent
        // only if a service already made one with this request code and an intent for
        // DailogeNotice, and otherwise returns null, which makes the next line fail.
        receive("messageType", "9", "body", "-", "type", "2", "title", "Fare cut", "msg", "10% off Lagos to Accra",
                "link", "", "image", "https://client.transitapp.example/news/fare.png");
        PendingIntent notice = PendingIntent.getActivities(context, FIRMessagingService.NOTIFICATION_ID,
                new Intent[]{new Intent(context, DailogeNotice.class)}, PendingIntent.FLAG_NO_CREATE);
        // The saved intent carries the message's title and msg as extras, and the dialog shows
        // them.
        DailogeNotice dialog = Screens.open(shadowOf(notice).getSavedIntent());
        assertEquals("Fare cut", text(dialog, R.id.push_title));
        assertEquals("10% off Lagos to Accra", text(dialog, R.id.push_msg));
    }
}
