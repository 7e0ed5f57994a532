package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.cyrorio.corporate.utils.PreferenceHelper;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.TrackBusActivity;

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

    @Test
    public void paidBookingStoresItsBusAndCaptain() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putTrackBusShowSwitch("yes");   // Remote Config "show_track_bus_feature"
        String ref = LegacyFixture.paidBooking();
        track(ref);
        assertNotNull(LegacyFixture.await(prefs::getTrackBusCaptainName));
        assertEquals(ref, prefs.getTrackBusRefCode());
        assertEquals("Lagos (Jibowu) ==> Abuja (Utako)", prefs.getTrackBusRouteName());
    }

    @Test
    public void trackingIsOffUnlessRemoteConfigSwitchesItOn() {
        TrackBusActivity a = track("ANY-REF");
        assertEquals(a.getString(R.string.track_bus_off), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownRefCodeIsReported() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putTrackBusShowSwitch("yes");
        TrackBusActivity a = track("NOPE-000");
        assertEquals(a.getString(R.string.booking_status_invalid_refcode),
                LegacyFixture.await(() -> a.getString(R.string.booking_status_invalid_refcode).equals(ShadowToast.getTextOfLatestToast()) ? ShadowToast.getTextOfLatestToast() : null));
    }
}
