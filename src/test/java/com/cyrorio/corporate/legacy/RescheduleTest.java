package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.BookingStatusResultActivity;
import com.cyrorio.corporate.CheckBookingStatusActivity;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.BookingPaymentFailedFragment;
import com.cyrorio.corporate.PayStackPaymentRescheduleFragment;
import com.cyrorio.corporate.PaymentSuccessfulRescheduleFragment;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.RescheduleBookingBusFragment;
import com.cyrorio.corporate.RescheduleBookingDateFragment;
import com.cyrorio.corporate.RescheduleBookingMultipleRefcodeFragment;
import com.cyrorio.corporate.RescheduleBookingSeatsFragment;
import com.cyrorio.corporate.SelectPaymentOptionRescheduleFragment;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.customCalendarFragment.CustomCalendarFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryDetailsFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryFragment;
import com.cyrorio.corporate.methodLoaders.rescheduleLoaders.RescheduleLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import standin.server.StandIn;

/** Reschedule a booking, from the app's History: trip details' "Reschedule" -> RescheduleBookingDateFragment -> the buses on the new date -> the seat grid -> Paystack card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // taps land on the drawn screens
public class RescheduleTest {
    // the dashboard's country spinner re-selects itself in onItemSelected: Android fires only on a change
    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }


    @Before
    public void fresh() throws Exception {
        HostFixes.androidRetrofit();
        LegacyFixture.freshProcess();
        TripHistoryFragment.allHistory = new java.util.ArrayList<>();   // the app's bookings cache, empty in a fresh process
    }

    /** The booker logs in (the prefs the login leaves) and opens the app, or the app starts its dashboard (the intent). */
    private static DashboardActivity dashboard(Intent started) throws Exception {
        if (started == null) {
            PreferenceHelper p = PreferenceHelper.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext());
            p.putIsUserLoggedIn(true); p.putLoginMobile("08031234567"); p.putLoginEmail("ada@company.example");
        }
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the wallet onboarding sheet (shown a second after start): the user closes it
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d instanceof com.google.android.material.bottomsheet.BottomSheetDialog) d.onBackPressed();
        return a;
    }

    /** The History tab: its rows as drawn, the newest the booking's. */
    private static RecyclerView history(DashboardActivity a, String ref) throws Exception {
        LegacyFixture.touch(a.findViewById(R.id.navigation).findViewById(R.id.action_history));
        RecyclerView rows = LegacyFixture.await(() -> {
            Fragment home = a.getSupportFragmentManager().findFragmentById(R.id.mobility_dashboard_frame_layout);   // the tabs' host
            Fragment f = home.getChildFragmentManager().findFragmentByTag(TripHistoryFragment.class.getSimpleName());
            RecyclerView r = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
            return r != null && r.isShown() && r.getChildCount() > 0 ? r : null;
        });
        assertEquals(ref, ((TextView) rows.getChildAt(0).findViewById(R.id.trip_ref)).getText().toString());
        return rows;
    }

    /** The History tab -> the booking's row (the newest) -> Trip Details, drawn alone -> "Reschedule". */
    private static DashboardActivity reschedule(DashboardActivity a, String ref) throws Exception {
        LegacyFixture.touch(history(a, ref).getChildAt(0));
        Fragment details = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(TripHistoryDetailsFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        alone(details);
        LegacyFixture.touch(details.requireView().findViewById(R.id.btnReschedule));
        return a;
    }

    /** The screen draws alone: an opaque root that takes the taps its own views leave. */
    private static void alone(Fragment f) {
        View v = f.requireView();
        assertTrue(f + " lets taps through to the screen below", v.isClickable());
        assertTrue(f + " shows the screen below through", v.getBackground() != null && v.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
    }

    /** The date step on screen: its date row -> the calendar's day the given days on -> Search -> the first bus -> its seat step. */
    private static Fragment dateStep(DashboardActivity a, int ahead) throws Exception {
        RescheduleBookingDateFragment date = LegacyFixture.await(() -> (RescheduleBookingDateFragment) a.getSupportFragmentManager().findFragmentByTag(RescheduleBookingDateFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        View screen = date.requireView();
        HostFixes.tap(screen.findViewById(R.id.button_search));
        assertEquals("Please select Travel Date", ShadowToast.getTextOfLatestToast());
        HostFixes.tap(screen.findViewById(R.id.ll_date));
        CustomCalendarFragment sheet = LegacyFixture.await(() -> (CustomCalendarFragment) a.getSupportFragmentManager().findFragmentByTag(CustomCalendarFragment.class.getSimpleName()));
        View cal = sheet.getDialog().getWindow().getDecorView();
        RecyclerView days = LegacyFixture.await(() -> { RecyclerView r = cal.findViewById(R.id.custom_calendar_recycler_view); return r != null && r.getChildCount() > 0 ? r : null; });
        days.scrollToPosition(ahead - 1);   // swiped into sight: tomorrow is the first day
        LegacyFixture.touch(LegacyFixture.await(() -> days.findViewHolderForAdapterPosition(ahead - 1)).itemView);
        HostFixes.tap(cal.findViewById(R.id.custom_calendar_done_button));
        LegacyFixture.idle(300);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, ahead);
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), ((TextView) screen.findViewById(R.id.tvDateNumber)).getText().toString());
        HostFixes.screenshot(screen, "reschedule_date");
        HostFixes.tap(screen.findViewById(R.id.button_search));
        Fragment buses = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(RescheduleBookingBusFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        RecyclerView list = buses.requireView().findViewById(R.id.list_view);
        assertNotNull(list.getAdapter());
        assertTrue(list.getAdapter().getItemCount() > 0);
        HostFixes.tap(LegacyFixture.await(() -> list.findViewHolderForAdapterPosition(0)).itemView);
        Fragment seats = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(RescheduleBookingSeatsFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        return seats;
    }

    /** Taps the n-th seat that the bus still has free (the seat step's answer) and the grid offers, proceeds, and picks Paystack. */
    private static Fragment pickSeatAndPaystack(DashboardActivity a, int n) throws Exception {
        Fragment seats = a.getSupportFragmentManager().findFragmentByTag(RescheduleBookingSeatsFragment.class.getSimpleName());
        JSONArray free = new JSONObject(RescheduleBookingSeatsFragment.jsonResponse).getJSONObject("Object").getJSONArray("remainingSeat");
        GridView grid = seats.requireView().findViewById(R.id.grid_view);
        String seat = null;
        for (int f = 0; f < free.length() && seat == null; f++)
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView v = grid.getChildAt(i).findViewById(R.id.toggle);
                if (v.isEnabled() && v.getText().toString().equals(free.getString(f)) && n-- == 0) { HostFixes.tap(v); seat = free.getString(f); }
            }
        HostFixes.tap(seats.requireView().findViewById(R.id.button_proceed));
        assertEquals(seat, PreferenceHelper.getInstance(a).getRescheduleSeat());
        Fragment options = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(SelectPaymentOptionRescheduleFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        // offered once the server's gateways are in (the screen asks for them itself)
        View paystack = options.requireView().findViewById(R.id.paystack_ll);
        LegacyFixture.await(paystack::isShown);
        HostFixes.tap(paystack);
        Fragment card = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(PayStackPaymentRescheduleFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        return card;
    }

    /** Fills in a test card and pays; returns the new reference the server gave the reschedule. */
    private static String payByCard(DashboardActivity a, Fragment card, String previousRef) throws Exception {
        View v = card.requireView();
        ((EditText) v.findViewById(R.id.card_details_full_number_text)).setText("4084084084084081");
        ((EditText) v.findViewById(R.id.card_details_exp_full_number_text)).setText("12/30");
        ((EditText) v.findViewById(R.id.card_details_cvv_full_number_text)).setText("408");
        HostFixes.tap(v.findViewById(R.id.card_details_make_payment_button));
        PreferenceHelper prefs = PreferenceHelper.getInstance(a);
        return LegacyFixture.await(() -> {
            String ref = prefs.getRescheduleNewRefCode();
            return ref != null && !ref.equals(previousRef) ? ref : null;
        });
    }

    /** The passenger list's row (named so) -> the date step, the given days on -> the first free seat -> the card, paid: the success screen. */
    private static Fragment movePassenger(DashboardActivity a, int row, String name, int ahead) throws Exception {
        Fragment passengers = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(RescheduleBookingMultipleRefcodeFragment.class.getSimpleName()));
        ListView list = passengers.requireView().findViewById(R.id.list_view);
        View r = LegacyFixture.await(() -> list.getChildAt(row));
        assertEquals(name, ((TextView) r.findViewById(R.id.guest_name)).getText().toString());
        HostFixes.tap(r);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // a list row's click follows the touch
        dateStep(a, ahead);
        String paid = payByCard(a, pickSeatAndPaystack(a, 0), PreferenceHelper.getInstance(a).getRescheduleNewRefCode());
        StandIn.pay(paid);
        Fragment done = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(PaymentSuccessfulRescheduleFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        assertEquals(paid, ((TextView) done.requireView().findViewById(R.id.tv_booking_refoce)).getText().toString());
        return done;
    }

    /** The new bus and seat the last reschedule chose. */
    private static String chosen(DashboardActivity a) {
        PreferenceHelper p = PreferenceHelper.getInstance(a);
        return p.getRescheduleVehicleTripRegistrationId() + ":" + p.getRescheduleSeat();
    }

    /** The booking history as the reschedule loader lists it: the booking's row with its reference, cost and status. */
    @Test
    public void rescheduleLoaderListsTheBookingHistory() throws Exception {
        String ref = LegacyFixture.paidBooking();
        DashboardActivity a = dashboard(null);
        RecyclerView rows = new RecyclerView(a);
        new RescheduleLoaders.Builder(a).avLoader(new ConstraintLayout(a)).recyclerView(rows).build().getBookingHistory("08031234567");
        JSONArray booked = LegacyFixture.call("api/bookings/history/08031234567", null).getJSONArray("Object");
        int at = 0;
        while (!ref.equals(booked.getJSONObject(at).getString("BookingReferenceCode"))) at++;
        final int row = at;
        View shown = LegacyFixture.await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);   // laid out as on a screen: the rows are bound
            return rows.findViewHolderForAdapterPosition(row);
        }).itemView;
        assertEquals(ref, ((TextView) shown.findViewById(R.id.trip_ref)).getText().toString());
        assertEquals(PreferenceHelper.getInstance(a).getPaymentUnit() + booked.getJSONObject(row).getDouble("Amount"), ((TextView) shown.findViewById(R.id.trip_history_cost)).getText().toString());
        assertEquals("Approved", ((TextView) shown.findViewById(R.id.trip_history_status)).getText().toString());
    }

    /**
     * One passenger: a new date and bus; the card is checked, then declined: the failed screen, drawn alone, and its Continue to a
     * new dashboard, whose History shows the booking's rows again.
     */
    @Test
    public void rescheduleToANewBusDeclinedByTheCard() throws Exception {
        String ref = LegacyFixture.paidBooking();
        DashboardActivity a = reschedule(dashboard(null), ref);
        Fragment seats = dateStep(a, 4);
        HostFixes.tap(seats.requireView().findViewById(R.id.button_proceed));
        assertEquals("Please select 1 seats", ShadowToast.getTextOfLatestToast());

        Fragment card = pickSeatAndPaystack(a, 0);
        View form = card.requireView();
        assertTrue(((TextView) form.findViewById(R.id.card_details_make_payment_button)).getText().toString().endsWith(" 1,000"));   // Remote Config's reschedule_amount, fetched by the dashboard
        ((EditText) form.findViewById(R.id.card_details_full_number_text)).setText("4084084084084082");
        ((EditText) form.findViewById(R.id.card_details_exp_full_number_text)).setText("1230");
        HostFixes.tap(form.findViewById(R.id.card_details_make_payment_button));
        assertEquals("Invalid expiry date", ShadowToast.getTextOfLatestToast());       // no "MM/YY"
        ((EditText) form.findViewById(R.id.card_details_exp_full_number_text)).setText("12/30");
        HostFixes.tap(form.findViewById(R.id.card_details_make_payment_button));
        assertEquals("Invalid card number", ShadowToast.getTextOfLatestToast());       // fails the checksum
        payByCard(a, card, null);   // the stand-in declines an unpaid card
        Fragment failed = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(BookingPaymentFailedFragment.class.getSimpleName()));
        LegacyFixture.idle(300);
        alone(failed);
        HostFixes.screenshot(failed.requireView(), "reschedule_failed");
        HostFixes.tap(failed.requireView().findViewById(R.id.btnContinueApp));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        HostFixes.screenshot(history(dashboard(next), ref), "history_again");   // Trip History a second time: the app's cached rows
    }

    /**
     * A two-passenger booking: the second passenger moves and pays; from the new dashboard the main booker (the booking's own
     * reference) moves to another day's bus: each rides their own new bus and seat, listed under their own name; Check booking
     * status finds the first move's reference.
     */
    @Test
    public void rescheduleTheSecondPassengerThenTheMainBooker() throws Exception {
        String ref = LegacyFixture.paidBooking(2, -1);
        JSONArray booked = LegacyFixture.call("api/bookings/rescheduleticketsearch", new JSONObject().put("Refcode", ref)).getJSONArray("Object");
        JSONObject ada = booked.getJSONObject(0), chidi = booked.getJSONObject(1);
        DashboardActivity a = reschedule(dashboard(null), ref);   // two hits: the passengers to choose from
        Fragment done = movePassenger(a, 1, "Chidi Eze", 4);
        String shown = ((TextView) done.requireView().findViewById(R.id.tv_booking_refoce)).getText().toString(), chidiNow = chosen(a);
        HostFixes.tap(done.requireView().findViewById(R.id.btnBookingDeails));
        DashboardActivity b = reschedule(dashboard(shadowOf(a).getNextStartedActivity()), ref);
        movePassenger(b, 0, "Ada Obi", 3);

        JSONArray now = LegacyFixture.call("api/bookings/rescheduleticketsearch", new JSONObject().put("Refcode", ref)).getJSONArray("Object");
        java.util.Map<String, String> seats = new java.util.HashMap<>();
        for (int i = 0; i < now.length(); i++) {
            JSONObject p = now.getJSONObject(i);
            seats.put(p.getString("SeatManagementId"), p.getString("Refcode") + " " + p.getString("CustomerName") + " " + p.getString("VehicleTripRegistrationId") + ":" + p.getString("SeatNumber"));
        }
        assertEquals(ref + " Ada Obi " + chosen(b), seats.get(ada.getString("SeatManagementId")));
        assertEquals(chidi.getString("Refcode") + " Chidi Eze " + chidiNow, seats.get(chidi.getString("SeatManagementId")));

        // Check booking status with the reference the first success screen showed
        CheckBookingStatusActivity check = Robolectric.buildActivity(CheckBookingStatusActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.bookingNumber)).setText(shown);
        HostFixes.tap(check.findViewById(R.id.button_check_status));
        Intent next = LegacyFixture.await(() -> shadowOf(check).getNextStartedActivity());
        assertEquals(BookingStatusResultActivity.class.getName(), next.getComponent().getClassName());
    }
}
