package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.BookBusActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.SelectBusActivity;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.server.StandIn;

/** The older booking activities, started by intent as Android would: trip search and its bus list. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OlderBookingActivitiesTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void fresh() throws Exception {
        LegacyFixture.freshProcess();
    }

    @Test
    public void tripSearchNeedsADepartureTerminal() {
        BookBusActivity a = Robolectric.buildActivity(BookBusActivity.class).setup().get();
        a.findViewById(R.id.button_search).performClick();
        assertEquals("Please select Departure Terminal", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listTheBusesOfTheSearch() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        // what BookBusActivity stores before it opens SelectBusActivity
        prefs.putTripType("0");
        prefs.putPick_up_terminal_id("1");
        prefs.putDestination_terminal_id("2");
        prefs.putAdult_Count("1");
        prefs.putChild_Count("0");
        prefs.putAdult_Child_Count("1");
        prefs.putTravel_Date_API(LocalDate.now().plusDays(2).toString());
        SelectBusActivity a = Robolectric.buildActivity(SelectBusActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        LegacyFixture.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }
}
