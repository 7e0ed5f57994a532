package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.AddPassengerDetailsActivity;
import com.cyrorio.corporate.BookBusActivity;
import com.cyrorio.corporate.CurrentPromoActivity;
import com.cyrorio.corporate.EditPassengerDetailsActivity;
import com.cyrorio.corporate.HireBusActivity;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.MainActivity;
import com.cyrorio.corporate.MapPickUpServiceActivity;
import com.cyrorio.corporate.PayStackPaymentActivity;
import com.cyrorio.corporate.PassengersDetailsActivity;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.fragment.mobilityFragments.bookASeat.BookASeatFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.SearchBarsActivity;
import com.cyrorio.corporate.SearchBarsActivityDestination;
import com.cyrorio.corporate.SelectBusActivity;
import com.cyrorio.corporate.SelectBusReturnActivity;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import standin.server.StandIn;


/**
 * The older booking activities, each started by the intent the screen before it starts, as Android would, from the trip search
 * filled by touch: home, promo, terminals, trip search, buses and seats (one-way and return), signing in from a seat map,
 * passengers, a trip abroad booked and paid, pick-up.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // touches land where Android lays the views out
@RunWith(RobolectricTestRunner.class)
public class OlderBookingActivitiesTest {
    // Android tells a spinner's listener of a choice once it is laid out, with the row's view
    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }


    @Before
    public void fresh() throws Exception {
        HostFixes.androidRetrofit();   // the card charge's answer on the main thread, as on a device
        LegacyFixture.freshProcess();
        StandIn.remoteConfig("maximum_booking_days", null);   // the seed's two weeks
    }

    @Test
    public void tripSearchNeedsADepartureTerminal() {
        BookBusActivity a = Robolectric.buildActivity(BookBusActivity.class).setup().get();
        LegacyFixture.touch(a.findViewById(R.id.button_search));
        assertEquals("Please select Departure Terminal", ShadowToast.getTextOfLatestToast());
    }

    static final String LAGOS = "Lagos (Jibowu)", ABUJA = "Abuja (Utako)", ACCRA = "Accra (Kaneshie)";

    static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext());
    }

    /**
     * The trip search as a user fills it, once the home that opens it has stored the country: departure and arrival picked by
     * name from the terminals the server lists, the date days ahead (the return back days ahead, 0 for one way), the adults;
     * then Search. Returns the bus list it opens.
     */
    static SelectBusActivity searchTrip(String from, String to, int days, int back, int adults) throws Exception {
        LegacyFixture.homeFetched();
        BookBusActivity a = Robolectric.buildActivity(BookBusActivity.class).setup().get();
        choose(a, openPicker(a, R.id.llFrom), from);
        choose(a, openPicker(a, R.id.llTo), to);
        LegacyFixture.touch(a.findViewById(R.id.llDate));
        LegacyFixture.pickDate(daysOn(days));
        if (back > 0) {
            LegacyFixture.touch(a.findViewById(R.id.ll_tab_round_trip));
            LegacyFixture.touch(a.findViewById(R.id.llDateReturnTrip));
            LegacyFixture.pickDate(daysOn(back));
        }
        if (adults > 1) {
            LegacyFixture.touch(a.findViewById(R.id.llTravellers));
            Dialog travellers = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.dialog_travellers_done));
            for (int n = 1; n < adults; n++) LegacyFixture.touch(travellers.findViewById(R.id.dialog_travellers_adult_plus));
            LegacyFixture.touch(travellers.findViewById(R.id.dialog_travellers_done));
        }
        LegacyFixture.touch(a.findViewById(R.id.button_search));
        return Robolectric.buildActivity(SelectBusActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    private static java.util.Calendar daysOn(int days) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, days);
        return day;
    }

    /** A day the stand-in runs no bus (it runs them 14 days ahead), open to booking: the bus list says so in the words Remote Config serves. */
    @Test
    public void aDayWithoutBusesShowsTheServedNoBusText() throws Exception {
        StandIn.remoteConfig("maximum_booking_days", "30");   // bookings open a month ahead
        searchTrip(LAGOS, ABUJA, 20, 0, 1);
        Dialog noBus = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.three_button_dialog_text_view));
        assertEquals("There is no bus on this route on the date you chose. Please choose another date.",
                ((TextView) noBus.findViewById(R.id.three_button_dialog_text_view)).getText().toString());
    }

    /** Lists the buses of the stored search and taps the first; returns the screen it opens. */
    static Intent tapFirstBus(Activity a, int listId) throws Exception {
        RecyclerView list = a.findViewById(listId);
        LegacyFixture.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        LegacyFixture.touch(LegacyFixture.await(() -> list.findViewHolderForAdapterPosition(0)).itemView.findViewById(R.id.cardViewAll));
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens the seat map of the tapped bus, once its seats are drawn. */
    static Activity seatMap(Intent open) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(open.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(c, open).setup().get();
        LegacyFixture.await(() -> s.findViewById(R.id.button_proceed).hasOnClickListeners());
        return s;
    }

    /** Taps the first seat the bus has free (as the seat map reads it from the stored search) and proceeds. */
    static void takeAFreeSeat(Activity s, String tripId) {
        tapSeat(s, new SeatLoaders((androidx.appcompat.app.AppCompatActivity) s).returnBusDetails(tripId).getAvailableSeats().get(0));
        LegacyFixture.touch(s.findViewById(R.id.button_proceed));
    }

    /** Taps the first two seats the bus has free and proceeds, as two travellers do. */
    static void takeTwoFreeSeats(Activity s, String tripId) {
        java.util.List<Integer> free = new SeatLoaders((androidx.appcompat.app.AppCompatActivity) s).returnBusDetails(tripId).getAvailableSeats();
        tapSeat(s, free.get(0));
        tapSeat(s, free.get(1));
        LegacyFixture.touch(s.findViewById(R.id.button_proceed));
    }

    static void tapSeat(Activity s, int seat) {
        LegacyFixture.touch(s.findViewById(s.getResources().getIdentifier("bus_ll_" + seat, "id", s.getPackageName())));
    }

    @Test
    public void chooseTheSeatsOfAOneWayTrip() throws Exception {   // through the bus list (the tap opens the seat map for the bus's capacity)
        int taken = LegacyFixture.firstBus().getJSONArray("AvailableSeats").getInt(0);
        LegacyFixture.paidBooking();   // someone else takes that seat first
        PreferenceHelper prefs = prefs();
        Activity s = seatMap(tapFirstBus(searchTrip(LAGOS, ABUJA, 2, 0, 1), R.id.recycler_view));
        tapSeat(s, taken);
        assertEquals("Sorry, seat booked", ShadowToast.getTextOfLatestToast());
        LegacyFixture.touch(s.findViewById(R.id.button_proceed));
        assertEquals("Please select 1 seats", ShadowToast.getTextOfLatestToast());
        takeAFreeSeat(s, prefs.getTripId());
        Dialog login = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.btnLoginNo));   // logged out: the login advice first
        LegacyFixture.touch(login.findViewById(R.id.btnLoginNo));
        assertEquals(PassengersDetailsActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, PassengersDetailsActivity.allSeats.size());
        assertEquals(prefs.getLastBookingMainBookerSeatNumber(), PassengersDetailsActivity.allSeats.get(0).get("selectedSeatsUX"));
    }

    /** Two travellers take two seats on each seat map: 6 (Lagos-Benin), 12 (Benin-Port Harcourt), 14 (Lagos-Abuja) and 17 seats (Lagos-Port Harcourt). */
    @Test
    public void twoTravellersTakeTwoSeatsOnEachSeatMap() throws Exception {
        String[][] legs = {{LAGOS, "Benin (Akpakpava)", "SelectSeatsSixActivity"}, {"Benin (Akpakpava)", "Port Harcourt (Waterlines)", "SelectSeatsTwelveActivity"},
                {LAGOS, ABUJA, "SelectSeatsActivity"}, {LAGOS, "Port Harcourt (Waterlines)", "SelectSeatsSeventeenActivity"}};
        for (String[] leg : legs) {
            Activity s = seatMap(tapFirstBus(searchTrip(leg[0], leg[1], 2, 0, 2), R.id.recycler_view));
            assertEquals(leg[2], s.getClass().getSimpleName());
            takeTwoFreeSeats(s, prefs().getTripId());
            LegacyFixture.touch(LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.btnLoginNo)).findViewById(R.id.btnLoginNo));
            assertEquals(PassengersDetailsActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
            assertEquals(2, PassengersDetailsActivity.allSeats.size());
        }
    }

    /** Two travellers who tap four free seats keep the last two, the older of them as the main booker: 6, 14, 17 and 12 seats. */
    @Test
    public void twoTravellersWhoTapFourSeatsKeepTheLastTwo() throws Exception {
        String[][] trips = {{LAGOS, "Benin (Akpakpava)"}, {LAGOS, ABUJA}, {LAGOS, "Port Harcourt (Waterlines)"}, {"Benin (Akpakpava)", "Port Harcourt (Waterlines)"}};
        for (String[] trip : trips) {
            Activity s = seatMap(tapFirstBus(searchTrip(trip[0], trip[1], 2, 0, 2), R.id.recycler_view));
            List<Integer> free = new SeatLoaders((androidx.appcompat.app.AppCompatActivity) s).returnBusDetails(prefs().getTripId()).getAvailableSeats();
            for (int i = 0; i < 4; i++) tapSeat(s, free.get(i));
            LegacyFixture.touch(s.findViewById(R.id.button_proceed));
            LegacyFixture.touch(LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.btnLoginNo)).findViewById(R.id.btnLoginNo));
            assertEquals(free.get(2) + "," + free.get(3), PassengersDetailsActivity.allSeats.get(0).get("selectedSeatsUX") + "," + PassengersDetailsActivity.allSeats.get(1).get("selectedSeatsUX"));
            assertEquals(String.valueOf(free.get(2)), prefs().getLastBookingMainBookerSeatNumber());
        }
    }

    /** Touches a trip search row that opens a terminal picker; the picker once it lists the server's terminals. */
    private static Activity openPicker(Activity a, int rowId) throws Exception {
        LegacyFixture.touch(a.findViewById(rowId));
        Intent open = shadowOf(a).peekNextStartedActivityForResult().intent;
        @SuppressWarnings("unchecked")
        Activity s = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        ListView list = s.findViewById(R.id.list_view);
        LegacyFixture.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return s;
    }

    /** Touches the picker's row of that name (the first row for null) and hands its answer back to the search; returns the name. */
    private static String choose(Activity a, Activity picker, String name) throws Exception {
        ListView list = picker.findViewById(R.id.list_view);
        View row = LegacyFixture.await(() -> {
            for (int i = 0; !list.isLayoutRequested() && i < list.getChildCount(); i++)   // the list as laid out last
                if (name == null || name.equals(((TextView) list.getChildAt(i).findViewById(R.id.terminal_name)).getText().toString())) return list.getChildAt(i);
            return null;
        });
        String chosen = ((TextView) row.findViewById(R.id.terminal_name)).getText().toString();
        LegacyFixture.touch(row);
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return chosen;
    }

    @Test
    public void pickTheDepartureThenTheArrivalTerminal() throws Exception {
        LegacyFixture.homeFetched();   // MainActivity (the only starter of this chain) stores the country before BookBus opens
        BookBusActivity a = Robolectric.buildActivity(BookBusActivity.class).setup().get();
        LegacyFixture.touch(a.findViewById(R.id.llTo));
        assertEquals("Please select Destination first", ShadowToast.getTextOfLatestToast());
        Activity from = openPicker(a, R.id.llFrom);
        assertTrue(from instanceof SearchBarsActivity);
        ListView list = from.findViewById(R.id.list_view);
        EditText search = from.findViewById(R.id.search_field);
        search.setText("J");   // the filter runs from the first keystroke on
        search.setText("Jx");
        assertEquals("no result found", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.terminal_name)).getText().toString());
        search.setText("");
        assertEquals(choose(a, from, null), ((TextView) a.findViewById(R.id.tvFrom)).getText().toString());
        Activity to = openPicker(a, R.id.llTo);
        assertTrue(to instanceof SearchBarsActivityDestination);
        assertEquals(choose(a, to, null), ((TextView) a.findViewById(R.id.tvTo)).getText().toString());
    }

    /** The newly opened Port Harcourt terminal as departure, then Lagos instead: the date picker offers the days from today again. */
    @Test
    public void anotherDepartureAfterANewTerminalOffersTheDaysFromToday() throws Exception {
        LegacyFixture.homeFetched();
        BookBusActivity a = Robolectric.buildActivity(BookBusActivity.class).setup().get();
        choose(a, openPicker(a, R.id.llFrom), "Port Harcourt (Waterlines)");   // new: its dates run from its opening day
        choose(a, openPicker(a, R.id.llFrom), LAGOS);
        LegacyFixture.touch(a.findViewById(R.id.llDate));
        LegacyFixture.pickDate(daysOn(2));
        assertEquals(java.time.LocalDate.now().plusDays(2).toString(), prefs().getTravel_Date_API());
    }

    /** A filter left with Back is forgotten: opened again, the picker hands back the row touched in the full list. */
    @Test
    public void aFilterLeftWithBackIsForgottenWhenThePickerOpensAgain() throws Exception {
        LegacyFixture.homeFetched();
        BookBusActivity a = Robolectric.buildActivity(BookBusActivity.class).setup().get();
        Activity from = openPicker(a, R.id.llFrom);
        ((EditText) from.findViewById(R.id.search_field)).setText("Abu");
        from.onBackPressed();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(choose(a, openPicker(a, R.id.llFrom), LAGOS), ((TextView) a.findViewById(R.id.tvFrom)).getText().toString());
    }

    /** Lagos to Abuja in two days (back in five for a round trip): the first bus and a free seat on each leg; returns the last seat map. */
    static Activity seatsOnEachLeg(boolean roundTrip) throws Exception {
        PreferenceHelper prefs = prefs();
        Activity s = seatMap(tapFirstBus(searchTrip(LAGOS, ABUJA, 2, roundTrip ? 5 : 0, 1), R.id.recycler_view));
        takeAFreeSeat(s, prefs.getTripId());
        if (!roundTrip) return s;
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(SelectBusReturnActivity.class.getName(), open.getComponent().getClassName());
        Activity ret = seatMap(tapFirstBus(Robolectric.buildActivity(SelectBusReturnActivity.class, open).setup().get(), R.id.recycler_view));
        takeAFreeSeat(ret, prefs.getReturnTripId());
        return ret;
    }

    @Test
    public void aRoundTripGoesOnToTheReturnBusAndItsSeats() throws Exception {
        Activity ret = seatsOnEachLeg(true);
        assertTrue(ret.getClass().getSimpleName(), ret.getClass().getSimpleName().matches("SelectSeats(Six|Twelve|Seventeen)?ReturnActivity"));
        Dialog login = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.btnLoginNo));
        LegacyFixture.touch(login.findViewById(R.id.btnLoginNo));
        assertEquals(PassengersDetailsActivity.class.getName(), shadowOf(ret).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, PassengersDetailsActivity.allSeats.size());
        assertEquals(1, PassengersDetailsActivity.allSeatsReturn.size());
    }

    /** A guest on the one-way (14 seats) and on the return seat map touches "Log in", signs in there and goes on to the passenger form signed in. */
    @Test
    public void aGuestSignsInFromTheSeatMapAndGoesOnSignedIn() throws Exception {
        for (boolean roundTrip : new boolean[]{false, true}) {
            prefs().Logout();   // a guest (again)
            signInFromSeatMap(seatsOnEachLeg(roundTrip));
        }
    }

    /**
     * Logged out, on the seat map's login advice (which offers the app's discount): "Log in", the login screen started for a
     * result signs the seeded account in and answers the seat map, which goes on to the passenger form, signed in.
     */
    static PassengersDetailsActivity signInFromSeatMap(Activity s) throws Exception {
        Dialog advice = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.btnLoginYes));
        assertTrue(((TextView) advice.findViewById(R.id.tv_discount_amount)).getText().toString().startsWith("Login to enjoy a discount of"));
        LegacyFixture.touch(advice.findViewById(R.id.btnLoginYes));
        Intent open = shadowOf(s).getNextStartedActivityForResult().intent;
        ActivityController<StartActivity> c = Robolectric.buildActivity(StartActivity.class, open);
        shadowOf(c.get()).setCallingActivity(s.getComponentName());   // started for a result, as Android records it
        StartActivity start = c.setup().get();
        ((EditText) start.findViewById(R.id.email_input_etv)).setText("demo@corporate.example");
        ((EditText) start.findViewById(R.id.password_etv)).setText("Passw0rd!");
        LegacyFixture.touch(start.findViewById(R.id.mobility_sign_in_button));
        LegacyFixture.await(start::isFinishing);
        assertFalse(String.valueOf(shadowOf(start).peekNextStartedActivity()).contains("DashboardActivity"));   // none over the booking
        shadowOf(s).receiveResult(open, shadowOf(start).getResultCode(), shadowOf(start).getResultIntent());
        PassengersDetailsActivity p = passengerForm(shadowOf(s).getNextStartedActivity());
        assertEquals("08030000001", ((EditText) p.findViewById(R.id.etNumber)).getText().toString());   // the account's number
        return p;
    }

    /** The passenger form a seat map opened, with the luggage allowance terms accepted. */
    static PassengersDetailsActivity passengerForm(Intent open) throws Exception {
        assertEquals(PassengersDetailsActivity.class.getName(), open.getComponent().getClassName());
        PassengersDetailsActivity p = Robolectric.buildActivity(PassengersDetailsActivity.class, open).setup().get();
        Dialog terms = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.proceed));
        LegacyFixture.touch(terms.findViewById(R.id.checkbox));
        LegacyFixture.touch(terms.findViewById(R.id.proceed));
        return p;
    }

    /** Logged out, the seat map's login advice comes first: "No" goes on to the passenger form as a guest. */
    static PassengersDetailsActivity asGuest(Activity s) throws Exception {
        LegacyFixture.touch(LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.btnLoginNo)).findViewById(R.id.btnLoginNo));
        return passengerForm(shadowOf(s).getNextStartedActivityForResult().intent);
    }

    /** Opens the add-passenger screen from the form's "add adult" row. */
    static AddPassengerDetailsActivity addAdult(PassengersDetailsActivity p) {
        LegacyFixture.touch(p.findViewById(R.id.traveller_adult_add_ll));
        Intent add = shadowOf(p).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddPassengerDetailsActivity.class, add).setup().get();
    }

    /** Taps "add" and hands the screen's answer back to the form. */
    static void returnTo(PassengersDetailsActivity p, Activity form, int button) {
        LegacyFixture.touch(form.findViewById(button));
        shadowOf(p).receiveResult(form.getIntent(), Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    @Test
    public void bookerAndNextOfKinDetailsGoOnToCardPayment() throws Exception {
        JSONObject bus = LegacyFixture.firstBus();
        PassengersDetailsActivity p = asGuest(seatsOnEachLeg(false));
        String seat = PassengersDetailsActivity.allSeats.get(0).get("selectedSeatsUX");
        ((EditText) p.findViewById(R.id.etEmail)).setText("ada@company.example");
        ((EditText) p.findViewById(R.id.etNumber)).setText("08031234567");
        ((EditText) p.findViewById(R.id.etNextKinName)).setText("Obi Obi");
        String[][] checks = {{"08037654321", "Please agree to our Terms & Condition"}, {"08031234567", "Mobile number shouldn't match Next of Kin mobile number"},
                {"0803765432", "Please enter a valid Next of Kin mobile number"}, {"08037654321", "Please fill in 1 passengers details "}};
        for (String[] c : checks) {   // the last failing check is the one shown
            ((EditText) p.findViewById(R.id.etNextKinNumber)).setText(c[0]);
            LegacyFixture.touch(p.findViewById(R.id.button_continue));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            if (c == checks[0]) LegacyFixture.touch(p.findViewById(R.id.checkbox_terms_agreement));
        }
        AddPassengerDetailsActivity ad = addAdult(p);   // the main booker
        ((EditText) ad.findViewById(R.id.namesField)).setText("Ada Obi");
        LegacyFixture.touch(ad.findViewById(R.id.gender_checkbox_female));
        returnTo(p, ad, R.id.button_add);
        LegacyFixture.touch(p.findViewById(R.id.button_continue));
        assertEquals(PayStackPaymentActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        JSONObject booking = PayStackPaymentActivity.obj_api_paystack;
        assertEquals(bus.getString("VehicleTripRegistrationId") + ":" + seat, booking.getString("seatRegistrations"));
        assertEquals("Ada Obi", booking.getString("firstName"));
        assertEquals("08037654321", booking.getString("nextOfKinPhone"));
    }

    @Test
    public void legacyHomeGreetsTheUserAndOpensTheTiles() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        prefs.putLoginName("Acme Logistics");   // a seeded stand-in account, as login stores it
        prefs.putLoginMobile("08030000001");
        prefs.putLoginPassword("Passw0rd!");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Logistics", ((TextView) a.findViewById(R.id.text_name)).getText().toString());
        assertEquals("NG", prefs.getSelectedCountryCode());
        assertEquals("ACME01", LegacyFixture.await(() -> "ACME01".equals(prefs.getLoginReferral()) ? prefs.getLoginReferral() : null));   // GetPassengerProfile
        LegacyFixture.touch(a.findViewById(R.id.llHireBus));
        assertEquals(HireBusActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onDateSet(null, 2027, 0, 5, 0, 0, 0, 0);   // the repeat-trip date picker's answer
        assertEquals(SelectBusActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2027-1-5", prefs.getTravel_Date_API());
        LegacyFixture.touch(a.findViewById(R.id.llBookBus));
        LegacyFixture.idle(100);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BookASeatFragment);
    }

    @Test
    public void aNewTerminalPromoOpensTheTripSearchFromIt() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        LegacyFixture.homeFetched();   // app settings, as the home screen stores them
        HashMap<String, String> promo = new HashMap<>();   // what the home slider hands over
        promo.put("imageDesc", "Our new Utako terminal is open");
        promo.put("imageUrl", "null");
        promo.put("imageAction", "Book now");
        CurrentPromoActivity.data = promo;
        CurrentPromoActivity p = Robolectric.buildActivity(CurrentPromoActivity.class).setup().get();
        assertEquals("Our new Utako terminal is open", ((TextView) p.findViewById(R.id.OfferDetailsTv)).getText().toString());
        LegacyFixture.touch(p.findViewById(R.id.btnAction));
        Intent search = shadowOf(p).getNextStartedActivity();
        BookBusActivity b = Robolectric.buildActivity(BookBusActivity.class, search).setup().get();
        assertEquals("Port Harcourt (Waterlines)", ((TextView) b.findViewById(R.id.tvFrom)).getText().toString());
    }

    /** Touches the document type spinner, then the row of that type in the list it drops down. */
    private static void chooseDocument(Activity a, String type) throws Exception {
        Spinner docs = a.findViewById(R.id.spinner_document_types);
        LegacyFixture.await(() -> docs.getAdapter() != null && docs.getAdapter().getCount() > 1);
        LegacyFixture.touch(docs);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        LegacyFixture.touch(LegacyFixture.await(() -> row(windows.get(windows.size() - 1), type)));
        assertEquals(type, docs.getSelectedItem());
    }

    /** The text view showing that text under the root. */
    private static View row(View root, String text) {
        if (root instanceof TextView t && text.equals(t.getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup g && i < g.getChildCount(); i++) {
            View v = row(g.getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Lagos to Accra for two: each traveller's travel document (type, number, its fee), a traveller edited; booked with both documents and paid to the confirmation. */
    @Test
    public void aTripAbroadIsBookedWithEachTravellersDocumentAndPaid() throws Exception {
        PreferenceHelper prefs = prefs();
        Activity s = seatMap(tapFirstBus(searchTrip(LAGOS, ACCRA, 2, 0, 2), R.id.recycler_view));   // the bus list stores the route's travel documents
        takeTwoFreeSeats(s, prefs.getTripId());
        PassengersDetailsActivity p = asGuest(s);
        AddPassengerDetailsActivity booker = addAdult(p);
        String[][] checks = {{"", "Please enter your full name"}, {"Ada Obi", "Please select gender"}};
        for (String[] c : checks) {
            ((EditText) booker.findViewById(R.id.namesField)).setText(c[0]);
            LegacyFixture.touch(booker.findViewById(R.id.button_add));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        LegacyFixture.touch(booker.findViewById(R.id.gender_checkbox_female));
        returnTo(p, booker, R.id.button_add);

        AddPassengerDetailsActivity other = addAdult(p);   // others need a travel document abroad
        ((EditText) other.findViewById(R.id.namesField)).setText("Obi Eze");
        LegacyFixture.touch(other.findViewById(R.id.gender_checkbox_male));
        LegacyFixture.touch(other.findViewById(R.id.button_add));
        assertEquals("Please enter your travel document ID", ShadowToast.getTextOfLatestToast());
        ((EditText) other.findViewById(R.id.etTravelDocumentNumber)).setText("A01234567");
        LegacyFixture.touch(other.findViewById(R.id.button_add));
        assertEquals("Please select document type", ShadowToast.getTextOfLatestToast());
        chooseDocument(other, "International Passport");
        assertEquals("Amount to pay for International Passport: " + prefs.getPaymentUnit() + "2000.0",   // the stand-in's fee for a trip sold in Nigeria
                ((TextView) other.findViewById(R.id.travel_document_fee_text_view)).getText().toString());
        returnTo(p, other, R.id.button_add);

        ListView adults = p.findViewById(R.id.list_view_adult);
        assertEquals(2, adults.getAdapter().getCount());
        LegacyFixture.touch(LegacyFixture.await(() -> adults.getChildAt(1)).findViewById(R.id.passanger_icon_edit));
        Intent edit = shadowOf(p).getNextStartedActivityForResult().intent;
        EditPassengerDetailsActivity e = Robolectric.buildActivity(EditPassengerDetailsActivity.class, edit).setup().get();
        assertEquals("A01234567", ((EditText) e.findViewById(R.id.etTravelDocumentNumber)).getText().toString());
        ((EditText) e.findViewById(R.id.namesField)).setText("Obi Chukwu Eze");
        chooseDocument(e, "International Passport");   // chosen again on each edit
        returnTo(p, e, R.id.button_add);
        TextView name = adults.getAdapter().getView(1, null, adults).findViewById(R.id.checkbox_passanger_tv);
        assertEquals("Obi Chukwu Eze", name.getText().toString());
    
        ((EditText) p.findViewById(R.id.etEmail)).setText("ada@company.example");   // the booker's own details and document
        ((EditText) p.findViewById(R.id.etNumber)).setText("08031234567");
        ((EditText) p.findViewById(R.id.etNextKinName)).setText("Obi Obi");
        ((EditText) p.findViewById(R.id.etNextKinNumber)).setText("08037654321");
        LegacyFixture.touch(p.findViewById(R.id.checkbox_terms_agreement));
        ((EditText) p.findViewById(R.id.etTravelDocumentNumber)).setText("A07654321");
        chooseDocument(p, "International Passport");
        payByCard(p);
        assertEquals("94000", prefs.getLastBookingCost());   // the server's amount: two fares and two passports
    }

    /** The filled passenger form's Continue, then the card screen it opens, paid to the confirmation; returns the booking's reference code. */
    static String payByCard(PassengersDetailsActivity p) throws Exception {
        PreferenceHelper prefs = prefs();
        LegacyFixture.touch(p.findViewById(R.id.button_continue));
        Intent card = shadowOf(p).getNextStartedActivity();
        assertEquals(PayStackPaymentActivity.class.getName(), card.getComponent().getClassName());
        PayStackPaymentActivity pay = Robolectric.buildActivity(PayStackPaymentActivity.class, card).setup().get();
        ((EditText) pay.findViewById(R.id.et_card_number)).setText("4084084084084081");
        ((EditText) pay.findViewById(R.id.edit_expiry_month)).setText("12");
        ((EditText) pay.findViewById(R.id.edit_expiry_year)).setText("30");
        ((EditText) pay.findViewById(R.id.et_cvc)).setText("408");
        LegacyFixture.touch(pay.findViewById(R.id.button_pay));
        String ref = LegacyFixture.await(() -> prefs.getCurrentBookingRefCode().isEmpty() ? null : prefs.getCurrentBookingRefCode());   // the server booked it
        StandIn.pay(ref);
        LegacyFixture.await(() -> pay.getSupportFragmentManager().findFragmentById(R.id.paystack_payment_content_frame) instanceof BookingConfirmationFragment);
        return ref;
    }

    @Test
    public void aPickUpPointIsChosenOnTheMapOnceLoggedIn() throws Exception {
        PreferenceHelper prefs = prefs();
        PassengersDetailsActivity p = asGuest(seatsOnEachLeg(false));
        LegacyFixture.touch(p.findViewById(R.id.checkbox_pickup_ll));
        assertEquals("Login required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNotEquals(MapPickUpServiceActivity.class.getName(), shadowOf(p).peekNextStartedActivityForResult().intent.getComponent().getClassName());   // no map for a guest
        prefs.putLoginMobile("08030000001");
        LegacyFixture.touch(p.findViewById(R.id.checkbox_pickup_ll));
        Intent open = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(MapPickUpServiceActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(MapPickUpServiceActivity.class, open).setup();
        // Google's map does not draw under Robolectric: the answer is handed back as its marker's "Pick me here" sets it
        prefs.putLastBookingPickupPointAPI("7");
        shadowOf(p).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("pickup_id", "7").putExtra("pickup_name", "Ikeja Along").putExtra("pickup_time", "05:45 AM"));
        assertEquals("Ikeja Along - 05:45 AM", ((TextView) p.findViewById(R.id.selected_pickup_map)).getText().toString());
        assertEquals(p.getString(R.string.material_icon_checked_full), ((TextView) p.findViewById(R.id.checkbox_pickup)).getText().toString());
    }
}
