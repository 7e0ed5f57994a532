/*
 * Checks the drawer items the other tests leave out (trip history, track bus and booking status)
 * and the dashboard home's greeting and NG/GH country switch, for a logged-in Nigerian company.
 * loggedIn writes the login state and the NG country into PreferenceHelper before the dashboard
 * opens. Leaving a drawer item's screen goes through back, which returns the fresh
 * DashboardActivity the old one starts, and the next drawer pick is made on that new instance.
 * Fragments are found by their simple class name as tag, and the StandIn server is started again
 * before each test along with a fresh install.
 */
package com.cyrorio.corporate.shell;

import static com.cyrorio.corporate.shell.Screens.idle;
import static com.cyrorio.corporate.shell.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.CheckBookingStatusActivity;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.TrackBusCheckFragment;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryFragment;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandIn;

/** The drawer items no other test opens, and the dashboard home's greeting and NG/GH switch, for a logged-in Nigerian company. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerItemsTest {

    // The application context, shared with the activities under test, so that preferences written
    // here are the ones the app reads.
    private final Context context = ApplicationProvider.getApplicationContext();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(context);

    // StandIn.start runs before every test here, not once per class, followed by the fresh
    // install.
    @Before
    public void freshInstall() {
        StandIn.start();
        Screens.freshInstall(context);
    }

    /** The seeded Nigerian company, as login leaves it in the prefs. */
    private DashboardActivity loggedIn() {
        prefs.putIsUserLoggedIn(true);
        prefs.putLoginName("Acme Logistics Ltd");
        prefs.putLoginEmail("demo@corporate.example");
        prefs.putLoginMobile("08030000001");
        prefs.setValue("RC", "RC123456");
        prefs.putLoggedInUserWalletHasPin(true);
        // NG is stored explicitly, so the home starts on the Nigerian side, with position 0 of the
        // country spinner and the wallet card shown.
        prefs.putSelectedCountryCode("NG");
        return open(new Intent(context, DashboardActivity.class));
    }

    // Every drawer pick is followed by idle(800), so the fragment lookups that follow happen only
    // after that pause.
    private void drawer(DashboardActivity dashboard, int item) {
        HostFixes.drawerItem(dashboard, item);
        idle(800);
    }

    /** The user's Back from a drawer item's screen: the dashboard starts itself anew. */
    private DashboardActivity back(DashboardActivity dashboard) {
        dashboard.onBackPressed();
        // The old dashboard must not be reused: later drawer picks go to the instance that
        // Screens.next returns.
        return Screens.next(dashboard);
    }

    // Returns the fragment's view rather than the fragment, since these tests only inspect views.
    private View shown(DashboardActivity dashboard, Class<? extends Fragment> type) {
        Fragment f = dashboard.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // A null lookup makes isInstance false, so the assertion fails with the class name and
        // isVisible is never called on null.
        assertTrue(type.getSimpleName() + " is not shown", type.isInstance(f) && f.isVisible());
        return f.requireView();
    }

    @Test
    public void historyBookingStatusAndTrackBusOpenTheirScreens() {
        DashboardActivity dashboard = loggedIn();
        drawer(dashboard, R.id.action_history);
        shown(dashboard, TripHistoryFragment.class);
        // Each item is reached from a new dashboard, so a fragment left over from the previous
        // item cannot satisfy the next lookup.
        dashboard = back(dashboard);
        drawer(dashboard, R.id.action_track_bus);
        View track = shown(dashboard, TrackBusCheckFragment.class);
        assertTrue(track.findViewById(R.id.booking_number).isShown());
        dashboard = back(dashboard);
        drawer(dashboard, R.id.action_booking_status);
        // Booking status is not a fragment: the drawer starts CheckBookingStatusActivity, read
        // from the shadow's record of started activities.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CheckBookingStatusActivity.class.getName(), next.getComponent().getClassName());
        // Opening the started intent shows that the booking number field is visible on that
        // screen.
        assertTrue(Screens.<CheckBookingStatusActivity>open(next).findViewById(R.id.bookingNumber).isShown());
    }

    @Test
    public void theHomeGreetsTheCompanyAndGhanaHidesTheWalletCardNigeriaBringsItBack() {
        DashboardActivity dashboard = loggedIn();
        // The greeting is matched only at its end, ", Acme Logistics Ltd", because the text before
        // the comma is not fixed.
        assertTrue(((TextView) dashboard.findViewById(R.id.mobility_dashboard_welcome_time_text)).getText().toString().endsWith(", Acme Logistics Ltd"));
        View card = dashboard.findViewById(R.id.card);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The server's wallet details show the card again (their button text ends in a space), so they come in first.
        Screens.await("the wallet details", () -> "Fund Wallet ".equals(((TextView) dashboard.findViewById(R.id.add_money)).getText().toString()));
        Spinner country = dashboard.findViewById(R.id.mobility_dashboard_country_spinner);
        // Spinner position 1 is GH and position 0 is NG, as the stored country codes asserted
        // below show.
        country.setSelection(1);
        idle(300);
        // Picking Ghana hides the wallet card and stores both the country code and the payment
        // unit, here GH₵.
        assertEquals(View.GONE, card.getVisibility());
        assertEquals("GH", prefs.getSelectedCountryCode());
        assertEquals("GH₵", prefs.getPaymentUnit());
        // Going back to position 0 shows the card again and restores NG with ₦ as the unit.
        country.setSelection(0);
        idle(300);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("NG", prefs.getSelectedCountryCode());
        assertEquals("₦", prefs.getPaymentUnit());
    }
}
