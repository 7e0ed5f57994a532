package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.BookingPaymentFailedFragment;
import com.cyrorio.corporate.PayStackPaymentRescheduleFragment;
import com.cyrorio.corporate.PaymentSuccessfulRescheduleFragment;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.RescheduleBookingBusFragment;
import com.cyrorio.corporate.RescheduleBookingDateFragment;
import com.cyrorio.corporate.RescheduleBookingSeatsFragment;
import com.cyrorio.corporate.SelectPaymentOptionRescheduleFragment;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.json.JSONArray;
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

/** Reschedule a booking: trip details' "Reschedule" -> RescheduleBookingDateFragment -> the buses on the new date -> the seat grid -> Paystack card. */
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
        HostFixes.androidRetrofit();
        LegacyFixture.freshProcess();
    }

    /** Trip details' "Reschedule" with one hit -> a date four days on -> the first bus -> its seat step. */
    private static Fragment seatStep(DashboardActivity a, String ref) throws Exception {
        // what trip details stores from POST api/bookings/rescheduleticketsearch (one hit)
        JSONObject hit = LegacyFixture.call("api/bookings/rescheduleticketsearch", new JSONObject().put("Refcode", ref)).getJSONArray("Object").getJSONObject(0);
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
        return seats;
    }

    /** Taps the n-th seat that the bus still has free (the seat step's answer) and the grid offers, proceeds, and picks Paystack. */
    private static Fragment pickSeatAndPaystack(DashboardActivity a, int n) throws Exception {
        Fragment seats = a.getSupportFragmentManager().findFragmentByTag(RescheduleBookingSeatsFragment.class.getSimpleName());
        JSONArray free = new JSONObject(RescheduleBookingSeatsFragment.jsonResponse).getJSONObject("Object").getJSONArray("remainingSeat");
        GridView grid = seats.requireView().findViewById(R.id.grid_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        String seat = null;
        for (int f = 0; f < free.length() && seat == null; f++)
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView v = grid.getChildAt(i).findViewById(R.id.toggle);
                if (v.isEnabled() && v.getText().toString().equals(free.getString(f)) && n-- == 0) { v.performClick(); seat = free.getString(f); }
            }
        seats.requireView().findViewById(R.id.button_proceed).performClick();
        assertEquals(seat, PreferenceHelper.getInstance(a).getRescheduleSeat());
        Fragment options = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(SelectPaymentOptionRescheduleFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        options.requireView().findViewById(R.id.paystack_ll).performClick();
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
        v.findViewById(R.id.card_details_make_payment_button).performClick();
        PreferenceHelper prefs = PreferenceHelper.getInstance(a);
        return LegacyFixture.await(() -> {
            String ref = prefs.getRescheduleNewRefCode();
            return ref != null && !ref.equals(previousRef) ? ref : null;
        });
    }

    @Test
    public void rescheduleToANewBusAndPayTheFeeByCard() throws Exception {
        String ref = LegacyFixture.paidBooking();
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Paystack on, as the booking's own payment screen stored it from api/bookings/ActivePaymentGateway (gateway 1)
        PreferenceHelper.getInstance(a).putAppSettingsPaystack(true);
        Fragment seats = seatStep(a, ref);
        seats.requireView().findViewById(R.id.button_proceed).performClick();
        assertEquals("Please select 1 seats", ShadowToast.getTextOfLatestToast());

        Fragment card = pickSeatAndPaystack(a, 0);
        View form = card.requireView();
        assertTrue(((TextView) form.findViewById(R.id.card_details_make_payment_button)).getText().toString().endsWith(" 1,000"));   // Remote Config's reschedule_amount, fetched by the dashboard
        ((EditText) form.findViewById(R.id.card_details_full_number_text)).setText("4084084084084082");
        ((EditText) form.findViewById(R.id.card_details_exp_full_number_text)).setText("1230");
        form.findViewById(R.id.card_details_make_payment_button).performClick();
        assertEquals("Invalid expiry date", ShadowToast.getTextOfLatestToast());       // no "MM/YY"
        ((EditText) form.findViewById(R.id.card_details_exp_full_number_text)).setText("12/30");
        form.findViewById(R.id.card_details_make_payment_button).performClick();
        assertEquals("Invalid card number", ShadowToast.getTextOfLatestToast());       // fails the checksum
        String declined = payByCard(a, card, null);   // the stand-in declines an unpaid card
        LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(BookingPaymentFailedFragment.class.getSimpleName()));

        // back to the seats: the first seat stays held by the unpaid reschedule, so another one, paid this time
        a.getSupportFragmentManager().popBackStackImmediate(RescheduleBookingSeatsFragment.class.getSimpleName(), 0);
        LegacyFixture.idle(200);
        card = pickSeatAndPaystack(a, 1);
        String seat = PreferenceHelper.getInstance(a).getRescheduleSeat();
        String paid = payByCard(a, card, declined);
        StandIn.pay(paid);
        Fragment done = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentByTag(PaymentSuccessfulRescheduleFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        assertEquals(paid, ((TextView) done.requireView().findViewById(R.id.tv_booking_refoce)).getText().toString());
        JSONObject moved = LegacyFixture.call("api/bookings/rescheduleticketsearch", new JSONObject().put("Refcode", ref)).getJSONArray("Object").getJSONObject(0);
        assertEquals(seat, moved.getString("SeatNumber"));
        assertEquals(PreferenceHelper.getInstance(a).getRescheduleVehicleTripRegistrationId(), moved.getString("VehicleTripRegistrationId"));
    }
}
