package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.RescheduleBookingBusFragment;
import com.cyrorio.corporate.RescheduleBookingDateFragment;
import com.cyrorio.corporate.RescheduleBookingSeatsFragment;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.server.StandIn;

/** Reschedule a booking: trip details' "Reschedule" -> RescheduleBookingDateFragment -> the buses on the new date -> the seat grid. */
@RunWith(RobolectricTestRunner.class)
public class RescheduleTest {
    // the dashboard's country spinner re-selects itself in onItemSelected: Android fires only on a change
    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void fresh() throws Exception {
        LegacyFixture.freshProcess();
    }

    @Test
    public void pickANewDateABusAndItsSeats() throws Exception {
        String ref = LegacyFixture.paidBooking();
        // what trip details stores from POST api/bookings/rescheduleticketsearch (one hit)
        JSONObject hit = LegacyFixture.call("api/bookings/rescheduleticketsearch", new JSONObject().put("Refcode", ref)).getJSONArray("Object").getJSONObject(0);
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        PreferenceHelper prefs = PreferenceHelper.getInstance(a);
        prefs.putRescheduleRefCode(ref);
        prefs.putRescheduleSeatManagementId(hit.getString("SeatManagementId"));
        prefs.putRescheduleOldSeat(hit.getString("SeatNumber"));
        prefs.putRescheduleRouteId(hit.getString("RouteId"));
        RescheduleBookingDateFragment date = new RescheduleBookingDateFragment();
        UtilityLoaders.pushFragment(a, date);
        LegacyFixture.idle(200);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 4);
        date.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0);
        date.requireView().findViewById(R.id.button_search).performClick();
        Fragment buses = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(RescheduleBookingBusFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        RecyclerView list = buses.requireView().findViewById(R.id.list_view);
        assertNotNull(list.getAdapter());
        assertTrue(list.getAdapter().getItemCount() > 0);

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Fragment seats = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(RescheduleBookingSeatsFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        seats.requireView().findViewById(R.id.button_proceed).performClick();
        assertEquals("Please select 1 seats", ShadowToast.getTextOfLatestToast());
    }
}
