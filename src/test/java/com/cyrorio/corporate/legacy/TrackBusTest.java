package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.TrackBusActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.TrackBusMapFragment;
import com.cyrorio.corporate.pushnotification.Push.FIRMessagingService;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandIn;

/** Track my bus: the drawer's form (TrackBusCheckFragment) or a type "2" push (TrackBusActivity) looks a reference up; a found bus opens TrackBusMapFragment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // touches land where Android lays the views out
@Config(shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})
public class TrackBusTest {


    private static TrackBusActivity track(String ref) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), TrackBusActivity.class).putExtra("isFromNotification", "true");
        TrackBusActivity a = Robolectric.buildActivity(TrackBusActivity.class, push).setup().get();
        ((EditText) a.findViewById(R.id.booking_number)).setText(ref);
        HostFixes.tap(a.findViewById(R.id.button_check_status));
        return a;
    }

    /** The map screen once it shows, checked against what the server answers for the reference: captain, vehicle and route. */
    private static void showsTheBus(FragmentActivity a, String ref, boolean pickUp) throws Exception {
        Fragment map = LegacyFixture.await(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(TrackBusMapFragment.class.getSimpleName());
            return f != null && f.isVisible() ? f : null;
        });
        JSONObject bus = LegacyFixture.call("api/vehicles/vehicleTrackingData" + (pickUp ? "ForPickupGuest/" : "ForGuest/") + ref, null).getJSONObject("Object");
        View v = map.requireView();
        assertEquals(bus.getString("CaptainName"), ((TextView) v.findViewById(R.id.captain_name)).getText().toString());
        assertTrue(((TextView) v.findViewById(R.id.bus_avaliable_seat)).getText().toString().startsWith(bus.getString("VehiceNumber") + " "));
        assertTrue(((TextView) v.findViewById(R.id.bus_depart_time)).getText().toString().startsWith(bus.getString("RouteName")));
        assertTrue(v.findViewById(R.id.ll_Call_Driver).isShown());
    }

    @Before
    public void fresh() throws Exception {
        LegacyFixture.freshProcess();
    }

    @After
    public void seededRemoteConfig() {
        StandIn.remoteConfig("show_track_bus_feature", null);
    }

    /** The app's home ran first: it fetches the settings from Remote Config and stores the tracking switch as served. */
    private static void homeFetched(String trackBus) throws Exception {
        Robolectric.buildActivity(com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity.class).setup();
        LegacyFixture.await(() -> trackBus.equals(PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).getTrackBusShowSwitch()));
    }

    /** A type "2" push names a booking with a pick-up point; its notification opens TrackBusActivity, which tracks the pick-up at once. */
    @Test
    public void paidBookingStoresItsBusAndCaptain() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        homeFetched("yes");   // Remote Config "show_track_bus_feature"
        String ref = LegacyFixture.paidBooking(1, 501);
        Bundle data = new Bundle();
        data.putString("messageType", "2");
        data.putString("body", ref);
        Robolectric.setupService(FIRMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        TrackBusActivity a = Robolectric.buildActivity(TrackBusActivity.class, opened).setup().get();
        showsTheBus(a, ref, true);
        assertEquals(ref, prefs.getTrackBusRefCode());
    }

    /** From the dashboard's drawer: the form draws over the dashboard alone; a paid booking's reference shows its bus, whose position (it leaves today) the map polls. */
    @Test
    public void trackFromTheDrawer() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        homeFetched("yes");   // Remote Config "show_track_bus_feature"
        prefs.putIsUserLoggedIn(true);
        prefs.putLoginMobile("08031234567");
        prefs.putLoginEmail("ada@company.example");
        prefs.putLoggedInUserWalletHasPin(true);   // as login leaves a company with a wallet: no wallet prompt
        String ref = LegacyFixture.paidBooking();
        StandIn.departsToday(ref);
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        HostFixes.drawerItem(a, R.id.action_track_bus);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        ((EditText) a.findViewById(R.id.booking_number)).setText(ref);
        HostFixes.tap(a.findViewById(R.id.button_check_status));
        showsTheBus(a, ref, false);
        // the map's poll (client/Passenger/PassengerTrackBuss?vehicleId=) is answered with the bus's position, which the map logs (the
        // map itself is never ready here); a failed poll would show the invalid-reference toast instead
        String answer = LegacyFixture.await(() -> ShadowLog.getLogsForTag("").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("GET_DRIVER_LOCATION Response : ")).findFirst().orElse(null));
        JSONObject polled = new JSONObject(answer.substring(answer.indexOf('{'))).getJSONObject("Object");
        JSONObject bus = LegacyFixture.call("api/vehicles/vehicleTrackingDataForGuest/" + ref, null).getJSONObject("Object");
        assertEquals(bus.getString("VehicleLatitude"), polled.getString("VehicleLatitude"));
        assertEquals(bus.getString("VehicleLongitude"), polled.getString("VehicleLongitude"));
        assertNotEquals(a.getString(R.string.booking_status_invalid_refcode), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The form tracks a booking's pick-up, then (Back) another booking plainly: the map shows that bus alone, with no pick-up time
     * left from the first, and keeps polling its position (it leaves today).
     */
    @Test
    public void aPlainLookupAfterAPickUpOneShowsOnlyItsOwnBus() throws Exception {
        homeFetched("yes");
        String first = LegacyFixture.paidBooking(1, 501), second = LegacyFixture.paidBooking();
        StandIn.departsToday(second);
        TrackBusActivity a = Robolectric.buildActivity(TrackBusActivity.class).setup().get();
        HostFixes.tap(a.findViewById(R.id.checkbox_pickup_ll));
        ((EditText) a.findViewById(R.id.booking_number)).setText(first);
        HostFixes.tap(a.findViewById(R.id.button_check_status));
        showsTheBus(a, first, true);
        a.onBackPressed();
        LegacyFixture.idle(300);
        HostFixes.tap(a.findViewById(R.id.checkbox_pickup_ll));
        ((EditText) a.findViewById(R.id.booking_number)).setText(second);
        long polled = polls();
        HostFixes.tap(a.findViewById(R.id.button_check_status));
        showsTheBus(a, second, false);
        View map = a.getSupportFragmentManager().findFragmentByTag(TrackBusMapFragment.class.getSimpleName()).requireView();
        String route = LegacyFixture.call("api/vehicles/vehicleTrackingDataForGuest/" + second, null).getJSONObject("Object").getString("RouteName");
        assertEquals(route, ((TextView) map.findViewById(R.id.bus_depart_time)).getText().toString());
        LegacyFixture.await(() -> polls() >= polled + 2);
    }

    /** The map's answered polls so far, as it logs them. */
    private static long polls() {
        return ShadowLog.getLogsForTag("").stream().filter(l -> l.msg.startsWith("GET_DRIVER_LOCATION Response : ")).count();
    }

    @Test
    public void trackingIsOffUnlessRemoteConfigSwitchesItOn() throws Exception {
        StandIn.remoteConfig("show_track_bus_feature", "no");
        homeFetched("no");
        TrackBusActivity a = track("ANY-REF");
        assertEquals(a.getString(R.string.track_bus_off), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownRefCodeIsReported() throws Exception {
        homeFetched("yes");
        TrackBusActivity a = track("NOPE-000");
        assertEquals(a.getString(R.string.booking_status_invalid_refcode),
                LegacyFixture.await(() -> a.getString(R.string.booking_status_invalid_refcode).equals(ShadowToast.getTextOfLatestToast()) ? ShadowToast.getTextOfLatestToast() : null));
    }
}
