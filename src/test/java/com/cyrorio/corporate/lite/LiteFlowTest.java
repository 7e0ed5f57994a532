package com.cyrorio.corporate.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.lite.BookLiteGIGMActivity;
import com.cyrorio.corporate.fragment.liteFragments.bookTicketFragment.LiteBookTicketFragment;
import com.cyrorio.corporate.fragment.liteFragments.bookingDetailsFragment.LiteBookingDetailsFragment;
import com.cyrorio.corporate.fragment.liteFragments.passengerDetailsFragment.LitePassengerDetailsFragment;
import com.cyrorio.corporate.fragment.liteFragments.searchBusesFragment.LiteSearchBusesFragment;
import com.cyrorio.corporate.fragment.liteFragments.selectPaymentOption.LitePayStackCardFragment;
import com.cyrorio.corporate.fragment.liteFragments.selectPaymentOption.LiteSelectPaymentOptionFragment;
import com.cyrorio.corporate.fragment.liteFragments.selectSeatsFragment.LiteSelectSeatsFragment;
import com.cyrorio.corporate.fragment.liteFragments.searchTerminalFragments.bottomSheetDialogs.LiteSearchTerminalBottomFragment;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.server.StandIn;

/** The lite booking flow, started from BookLiteGIGMActivity, against the stand-in (standin.lite.host). */
@RunWith(RobolectricTestRunner.class)
public class LiteFlowTest {
    private BookLiteGIGMActivity a;

    @Before public void start() throws Exception {
        StandIn.start();
        Field db = GIGMCustomerDatabase.class.getDeclaredField("appDataBase");   // one database per app run, not per JVM
        db.setAccessible(true);
        db.set(null, null);
        com.cyrorio.corporate.HostFixes.firebase(ApplicationProvider.getApplicationContext());
        a = Robolectric.buildActivity(BookLiteGIGMActivity.class).setup().get();
        until(() -> top() instanceof LiteBookTicketFragment, 20);   // after the 5 s splash
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 20);   // terminals and routes synced
    }


    private Fragment top() {
        return a.getSupportFragmentManager().findFragmentById(R.id.lite_frame_layout);
    }

    private static void until(BooleanSupplier ok, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void click(int id) { a.findViewById(id).performClick(); shadowOf(Looper.getMainLooper()).idle(); }

    /** Taps the first row of the open terminal sheet (routes=false) or route sheet (routes=true). */
    private void pickFirstRow(boolean routes) {
        until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof LiteSearchTerminalBottomFragment) || !f.isResumed() || f.requireArguments().getBoolean("isDepartureTerminal") != routes) continue;
                RecyclerView r = f.requireView().findViewById(R.id.lite_searchTerminalRecyclerView);
                if (r.getChildCount() == 0) return false;
                r.getChildAt(0).findViewById(R.id.lite_terminal_linear_layout).performClick();
                return true;
            }
            return false; }, 20);
    }

    /** J1 + J3(a): once the routes are synced, a terminal, then a route; the bus search then opens the bus list. */
    private void pickTerminalAndRoute() {
        click(R.id.lite_llFrom);
        pickFirstRow(false);
        pickFirstRow(true);
        until(() -> top() instanceof LiteSearchBusesFragment, 20);
    }

    @Test public void j1_pickTerminalAndRoute() {
        pickTerminalAndRoute();
        PreferenceHelper p = PreferenceHelper.getInstance(a);
        assertFalse(p.getPick_up_terminal_id().isEmpty());
        assertFalse(p.getRouteId().isEmpty());
        assertNotEquals(p.getPick_up_terminal_id(), p.getDestination_terminal_id());
    }

    @Test public void j2_roundTripShowsReturnDate() {
        click(R.id.lite_ll_tab_round_trip);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lite_llDateReturnTrip).getVisibility());
        click(R.id.lite_ll_tab_one_way);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lite_llDateReturnTrip).getVisibility());
        assertEquals("ADULT", ((TextView) a.findViewById(R.id.lite_tvTravelText)).getText().toString());
    }

    @Test public void j3_searchListsBuses() {
        pickTerminalAndRoute();
        until(() -> ((RecyclerView) a.findViewById(R.id.lite_recycler_view)).getChildCount() > 0, 20);
    }

    /** J4: a bus card opens the seat map; Proceed without seats is refused, a free seat goes on. */
    private void pickBusAndSeat() {
        ((RecyclerView) a.findViewById(R.id.lite_recycler_view)).getChildAt(0).findViewById(R.id.lite_cardViewAll).performClick();
        until(() -> top() instanceof LiteSelectSeatsFragment, 10);
        click(R.id.lite_button_proceed);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please choose"));
        for (String s : new String[]{"one", "two", "three", "four", "five", "six"}) {
            View seat = a.findViewById(a.getResources().getIdentifier("lite_seat_" + s, "id", a.getPackageName()));
            seat.performClick();
            if (!"Sorry, seat booked".equals(ShadowToast.getTextOfLatestToast())) break;
        }
        click(R.id.lite_button_proceed);
    }

    private void toPassengers() {
        j3_searchListsBuses();
        pickBusAndSeat();
        until(() -> top() instanceof LitePassengerDetailsFragment, 10);
    }

    /** J3 + J4 round trip: the outbound seat leads to the return list, its seat to the passengers. */
    @Test public void j3_roundTripListsReturnBuses() {
        click(R.id.lite_ll_tab_round_trip);
        j3_searchListsBuses();
        pickBusAndSeat();
        until(() -> top() instanceof LiteSearchBusesFragment && top().requireArguments().getBoolean("isArrival"), 10);
        until(() -> ((RecyclerView) a.findViewById(R.id.lite_recycler_view)).getChildCount() > 0, 20);
        pickBusAndSeat();
        until(() -> top() instanceof LitePassengerDetailsFragment, 10);
    }

    @Test public void j4_pickBusAndSeats() { toPassengers(); }


    /** J5: a passenger through the add dialog and the contact details; the booker's number may not be the next of kin's. */
    private void fillPassengers() {
        toPassengers();
        click(R.id.lite_traveller_adult_add_image);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lite_namesField_dialog)).setText("Ada Obi");
        ShadowDialog.getLatestDialog().findViewById(R.id.lite_gender_checkbox_female_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lite_dialog_ok_add_passenger_details).performClick();
        ((TextView) a.findViewById(R.id.lite_etEmail)).setText("ada@example.com");
        ((TextView) a.findViewById(R.id.lite_etNumber)).setText("08031234567");
        ((TextView) a.findViewById(R.id.lite_etNextKinName)).setText("Obi");
        ((TextView) a.findViewById(R.id.lite_etNextKinNumber)).setText("08031234567");
        click(R.id.lite_checkbox_terms_agreement_ll);
        click(R.id.lite_button_continue);
        assertEquals("Mobile number shouldn't match Next of Kin mobile number", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.lite_etNextKinNumber)).setText("08037654321");
        click(R.id.lite_button_continue);
        until(() -> top() instanceof LiteSelectPaymentOptionFragment, 10);
    }

    @Test public void j5_passengers() { fillPassengers(); }

    /** J6: an unknown promo code changes nothing; WELCOME10 (10 %) takes a tenth off the total. */
    @Test public void j6_fareAndPromo() {
        fillPassengers();
        double before = amount(R.id.lite_total_trip_cost);
        assertTrue(before > 0);
        for (String code : new String[]{"NOSUCHCODE", "WELCOME10"}) {
            ((TextView) a.findViewById(R.id.lite_et_promo_code)).setText(code);
            click(R.id.lite_btnApplyPromoCode);
        }
        until(() -> a.findViewById(R.id.lite_promo_code_ll).getVisibility() == View.GONE, 20);
        assertEquals(before * 0.9, amount(R.id.lite_total_trip_cost), 0.01);
    }

    private double amount(int id) {
        return Double.parseDouble(((TextView) a.findViewById(id)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    /** J7 + J8 + J9: declined card, then the same booking paid; details screen; calendar request. */
    @Test public void j7_payDeclinedThenPaid() {
        fillPassengers();
        click(R.id.lite_paystack_ll);
        until(() -> top() instanceof LitePayStackCardFragment, 10);
        ((TextView) a.findViewById(R.id.lite_et_card_number)).setText("4084084084084081");
        ((TextView) a.findViewById(R.id.lite_et_expiry_date)).setText("12/30");
        ((TextView) a.findViewById(R.id.lite_et_cvc)).setText("408");
        click(R.id.lite_button_pay);
        until(() -> a.findViewById(R.id.lite_button_pay).isEnabled(), 30);      // declined
        String ref = PreferenceHelper.getInstance(a).getCurrentBookingRefCode();
        assertNotNull(ref);
        StandIn.pay(ref);
        click(R.id.lite_button_pay);
        until(() -> top() instanceof LiteBookingDetailsFragment, 30);
        until(() -> ref.equals(((TextView) a.findViewById(R.id.lite_tvRefCode)).getText().toString()), 20);
        assertEquals(Manifest.permission.WRITE_CALENDAR,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);  // J9 asks for the calendar
    }

    @Test public void j9_calendarEventAfterGrant() {
        PreferenceHelper p = PreferenceHelper.getInstance(a);
        p.putPick_up_terminal("Lagos (Jibowu)"); p.putDestination_Terminal("Abuja (Utako)");
        p.putDepartureTime("08:30 AM"); p.putLastBookingDateYear(2031); p.putLastBookingDateMonth(0); p.putLastBookingDateDay(5);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        CalendarProbe.install();
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_CALENDAR}, new int[]{0});
        assertEquals("GIGM LITE Booking", CalendarProbe.lastTitle);
    }

    @Test public void rule_routeBeforeTerminalIsRefused() {
        click(R.id.lite_llTo);
        assertEquals("Please select Destination first", ShadowToast.getTextOfLatestToast());
    }

    @Test public void rule_searchNeedsTerminals() {
        click(R.id.lite_button_search);
        assertEquals("Please select Departure Terminal", ShadowToast.getTextOfLatestToast());
    }

    /** Records events inserted into the calendar provider. */
    public static class CalendarProbe extends android.content.ContentProvider {
        static String lastTitle;
        static void install() { Robolectric.setupContentProvider(CalendarProbe.class, android.provider.CalendarContract.AUTHORITY); }
        @Override public boolean onCreate() { return true; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) {
            if (v.containsKey(android.provider.CalendarContract.Events.TITLE)) lastTitle = v.getAsString(android.provider.CalendarContract.Events.TITLE);
            return android.content.ContentUris.withAppendedId(uri, 1);
        }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }
}
