package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.cyrorio.corporate.utils.PreferenceHelper;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.TrackBusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

/** Track my bus: TrackBusCheckFragment (in TrackBusActivity, as the track-bus push opens it) stores the bus's tracking data. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {com.cyrorio.corporate.HostFixes.Spinner.class, com.cyrorio.corporate.HostFixes.Switcher.class})   // the home's country spinner
public class TrackBusTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static TrackBusActivity track(String ref) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), TrackBusActivity.class).putExtra("isFromNotification", "true");
        TrackBusActivity a = Robolectric.buildActivity(TrackBusActivity.class, push).setup().get();
        ((EditText) a.findViewById(R.id.booking_number)).setText(ref);
        a.findViewById(R.id.button_check_status).performClick();
        return a;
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

    @Test
    public void paidBookingStoresItsBusAndCaptain() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        homeFetched("yes");   // Remote Config "show_track_bus_feature"
        String ref = LegacyFixture.paidBooking();
        track(ref);
        assertNotNull(LegacyFixture.await(prefs::getTrackBusCaptainName));
        assertEquals(ref, prefs.getTrackBusRefCode());
        assertEquals("Lagos (Jibowu) ==> Abuja (Utako)", prefs.getTrackBusRouteName());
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
