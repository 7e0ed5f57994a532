package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorio.corporate.HireBusActivity;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.R;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.server.StandIn;

/** Hire a bus: the pick-up and destination addresses are chosen on the place search screen the rows open. */
@RunWith(RobolectricTestRunner.class)
public class HireAddressSearchTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void fresh() throws Exception {
        HostFixes.androidRetrofit();
        LegacyFixture.freshProcess();
    }

    /** On the place search the caller just started: types the text, touches the suggestion that reads row, and hands the search's own result back to the caller. */
    static void searchAndPick(Activity caller, String typed, String row) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, started.intent).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(0)).setText(typed);
        ListView list = (ListView) screen.getChildAt(1);
        View suggestion = LegacyFixture.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (((TextView) list.getChildAt(i)).getText().toString().equals(row)) return list.getChildAt(i);
            return null;
        });
        HostFixes.tap(suggestion);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // a list row's click follows the touch
        LegacyFixture.await(search::isFinishing);
        shadowOf(caller).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void bothAddressesAreFoundByName() throws Exception {
        HireBusActivity a = Robolectric.buildActivity(HireBusActivity.class).setup().get();
        a.findViewById(R.id.llFrom).performClick();   // the caller builds and starts the search (its rows get their size in activity_hire_bus.xml's own fix)
        searchAndPick(a, "ikeja", "Ikeja Along, Lagos");
        assertEquals("Ikeja Along", text(a, R.id.tvFrom));
        assertEquals("Ikeja Along, Lagos, Nigeria", text(a, R.id.tvFrom2));
        a.findViewById(R.id.llTo).performClick();
        searchAndPick(a, "Wuse", "Wuse Market, FCT");
        assertEquals("Wuse Market", text(a, R.id.tvTo));
        assertEquals("Wuse Market, FCT, Nigeria", text(a, R.id.tvTo2));
    }
}
