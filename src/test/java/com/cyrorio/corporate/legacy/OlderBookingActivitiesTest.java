package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;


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
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.server.StandIn;

/** The older booking activities, started by intent as Android would: trip search, its bus list, a bus tap. */
@RunWith(RobolectricTestRunner.class)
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
    public void listTheBusesAndTapOne() throws Exception {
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardViewAll).performClick();
        String seats = shadowOf(a).getNextStartedActivity().getComponent().getClassName();   // the seat map for the bus's capacity
        assertTrue(seats, seats.matches("com\\.cyrorio\\.corporate\\.SelectSeats(Six|Twelve|Seventeen)?Activity"));
    }
}
