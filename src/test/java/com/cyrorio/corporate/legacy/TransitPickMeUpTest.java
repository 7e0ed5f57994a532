package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.*;
import com.cyrorio.corporate.fragment.mobilityFragments.availableBuses.AvailableBusesFragment;
import com.cyrorio.corporate.methodLoaders.seatLoaders.SeatLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;


/** The legacy transit legs (from the trip search), pick-me-up search and seats, trip edit, hire address search and reschedule by reference, started by intent. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // touches land where Android lays the views out
@RunWith(RobolectricTestRunner.class)
public class TransitPickMeUpTest {

    @Before
    public void fresh() throws Exception {
        HostFixes.androidRetrofit();   // the card charge's answer on the main thread, as on a device
        LegacyFixture.freshProcess();
    }

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(ApplicationProvider.getApplicationContext());
    }

    /** What the trip search stores before it opens SelectBusActivity: one adult in two days (back in five). */
    private static PreferenceHelper search(String tripType, String from, String to) {
        PreferenceHelper p = prefs();
        p.putTripType(tripType); p.putPick_up_terminal_id(from); p.putDestination_terminal_id(to);
        p.putPick_up_terminal("From-Terminal"); p.putDestination_Terminal("To-Terminal"); p.putTraveller_Text("Traveller");
        p.putAdult_Count("1"); p.putChild_Count("0"); p.putAdult_Child_Count("1");
        p.putTravel_Date_API(LocalDate.now().plusDays(2).toString()); p.putTravel_Date("In two days");
        p.putTravel_Return_Date_API(LocalDate.now().plusDays(5).toString()); p.putTravel_Return_Date("In five days");
        return p;
    }

    /** The bus list once it has rows. */
    private static RecyclerView buses(Activity a) throws Exception {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        LegacyFixture.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** A finger's tap on the first row (the transit lists' RecyclerItemClickListener); returns the screen it opens. */
    private static Intent touchFirstRow(Activity a) throws Exception {
        RecyclerView list = buses(a);
        LegacyFixture.touch(LegacyFixture.await(() -> list.findViewHolderForAdapterPosition(0)).itemView);
        return shadowOf(a).getNextStartedActivity();
    }

    private static Activity seatMap(Intent open) throws Exception {
        return OlderBookingActivitiesTest.seatMap(open);
    }

    /** Taps the first free seat of the trip and proceeds; returns the seat. */
    private static String takeAFreeSeat(Activity s, String tripId) {
        int seat = new SeatLoaders((AppCompatActivity) s).returnBusDetails(tripId).getAvailableSeats().get(0);
        OlderBookingActivitiesTest.takeAFreeSeat(s, tripId);
        return String.valueOf(seat);
    }

    /** Logged out: the login advice comes first; "no" goes on to the passengers' screen. */
    private static Intent goOnAsGuest(Activity s) throws Exception {
        Dialog login = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.btnLoginNo));
        LegacyFixture.touch(login.findViewById(R.id.btnLoginNo));
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(PassengersDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The trip search as the app opens it: Abuja from the departure picker, Benin from the arrival picker (no direct bus), one way or round trip; returns the bus list it opens. */
    private static Activity abujaToBenin(boolean roundTrip) throws Exception {
        BookBusActivity b = Robolectric.buildActivity(BookBusActivity.class).setup().get();
        pick(b, R.id.llFrom, "Abuja (Utako)");
        pick(b, R.id.llTo, "Benin (Akpakpava)");
        if (roundTrip) LegacyFixture.touch(b.findViewById(R.id.ll_tab_round_trip));
        LegacyFixture.touch(b.findViewById(R.id.button_search));
        return Robolectric.buildActivity(SelectBusActivity.class, shadowOf(b).getNextStartedActivity()).setup().get();
    }

    /** Taps the first bus of the trip search and a free seat on it; returns the screen the seat map opens next (the transit bus list). */
    private static Intent outboundSeat(PreferenceHelper p, boolean roundTrip) throws Exception {
        Activity out = seatMap(OlderBookingActivitiesTest.tapFirstBus(abujaToBenin(roundTrip), R.id.recycler_view));
        takeAFreeSeat(out, p.getTripId());
        Intent open = shadowOf(out).getNextStartedActivity();
        assertEquals(SelectBusTransitActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** The arrival picker offers Benin from Abuja, which no bus runs to directly; after the Abuja-Lagos seat come the Lagos-Benin bus and its seat, where the guest signs in. */
    @Test
    public void aTransitTripGoesOnToTheConnectingBusAndItsSeats() throws Exception {
        PreferenceHelper p = prefs();
        Activity transit = seatMap(touchFirstRow(Robolectric.buildActivity(SelectBusTransitActivity.class, outboundSeat(p, false)).setup().get()));
        assertTrue(transit instanceof SelectSeatsSixTransitActivity);   // Lagos-Benin runs six-seaters
        assertTrue(new SeatLoaders((AppCompatActivity) transit).returnBusDetails(p.getTransitTripId()).getRouteName().startsWith("Lagos"));
        LegacyFixture.touch(transit.findViewById(R.id.button_proceed));
        assertEquals("Please select 1 seats", ShadowToast.getTextOfLatestToast());
        String seat = takeAFreeSeat(transit, p.getTransitTripId());
        OlderBookingActivitiesTest.signInFromSeatMap(transit);   // the guest signs in from the transit seat map
        assertEquals(p.getLastBookingMainBookerSeatNumber(), PassengersDetailsActivity.allSeats.get(0).get("selectedSeatsUX"));
        assertEquals(seat, PassengersDetailsActivity.allSeatsTransit.get(0).get("selectedSeatsUX"));
    }

    /** Abuja to Benin and back: after the outbound, transit and return (Lagos-Abuja) seats, the Benin-Lagos bus and seat, its own trip. */
    @Test
    public void theReturnOfATransitTripGoesOnToItsConnectingBusAndSeats() throws Exception {
        PreferenceHelper p = prefs();
        Activity transit = seatMap(touchFirstRow(Robolectric.buildActivity(SelectBusTransitActivity.class, outboundSeat(p, true)).setup().get()));
        String transitSeat = takeAFreeSeat(transit, p.getTransitTripId());
        Intent open = shadowOf(transit).getNextStartedActivity();
        assertEquals(SelectBusReturnActivity.class.getName(), open.getComponent().getClassName());
        Activity back = seatMap(touchFirstRow(Robolectric.buildActivity(SelectBusReturnActivity.class, open).setup().get()));
        String backSeat = takeAFreeSeat(back, p.getReturnTripId());
        open = shadowOf(back).getNextStartedActivity();
        assertEquals(SelectBusTransitReturnActivity.class.getName(), open.getComponent().getClassName());
        Activity transitBack = Robolectric.buildActivity(SelectBusTransitReturnActivity.class, open).setup().get();
        View row = LegacyFixture.await(() -> buses(transitBack).findViewHolderForAdapterPosition(0)).itemView;
        assertEquals("NGN 12000.0", text(row, R.id.bus_adult_price));   // Benin-Lagos's fare as the stand-in sends it
        Activity s = seatMap(touchFirstRow(transitBack));
        assertTrue(s instanceof SelectSeatsSixTransitReturnActivity);
        assertTrue(((TextView) s.findViewById(R.id.pickup_terminal_full)).getText().toString().startsWith("Benin"));
        String seat = takeAFreeSeat(s, p.getTransitReturnTripId());
        assertTrue(((TextView) LegacyFixture.dialogWith(R.id.btnLoginNo).findViewById(R.id.tv_discount_amount)).getText().toString()
                .startsWith("Login to enjoy a discount of"));   // both legs' app discount
        goOnAsGuest(s);
        assertEquals(transitSeat, PassengersDetailsActivity.allSeatsTransit.get(0).get("selectedSeatsUX"));
        assertEquals(backSeat, PassengersDetailsActivity.allSeatsReturn.get(0).get("selectedSeatsUX"));
        assertEquals(seat, PassengersDetailsActivity.allSeatsTransitReturn.get(0).get("selectedSeatsUX"));
    }

    /** Opens the terminal picker the row starts, taps the terminal of that name (the first when null) and hands the answer back. */
    private static Intent pick(Activity a, int row, String name) throws Exception {
        LegacyFixture.touch(a.findViewById(row));
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        @SuppressWarnings("unchecked")
        Activity s = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        ListView list = s.findViewById(R.id.list_view);
        LegacyFixture.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        LegacyFixture.touch(LegacyFixture.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (name == null || name.equals(text(list.getChildAt(i), R.id.terminal_name))) return list.getChildAt(i);
            return null;
        }));
        assertTrue(s.isFinishing());
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        return shadowOf(s).getResultIntent();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The bus list's header opens the stored search for editing; new terminals go back as the new search. */
    @Test
    public void editTheTripSearchFromTheBusList() throws Exception {
        PreferenceHelper p = search("1", "1", "2");
        p.putSelectedCountryCode("NG");
        p.putTravel_Return_Date_API(p.getTravel_Date_API());   // back the same day
        SelectBusActivity list = Robolectric.buildActivity(SelectBusActivity.class).setup().get();
        LegacyFixture.touch(list.findViewById(R.id.app_bar_layout));
        EditBookBusActivity e = Robolectric.buildActivity(EditBookBusActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("To-Terminal", text(e.getWindow().getDecorView(), R.id.tvTo));
        LegacyFixture.touch(e.findViewById(R.id.button_search));
        assertEquals("Please select a valid return date", ShadowToast.getTextOfLatestToast());
        Intent from = pick(e, R.id.llFrom, null);
        LegacyFixture.touch(e.findViewById(R.id.button_search));   // a new departure clears the arrival
        assertEquals("Please select Arrival Terminal", ShadowToast.getTextOfLatestToast());
        Intent to = pick(e, R.id.llTo, null);
        LegacyFixture.touch(e.findViewById(R.id.ll_tab_one_way));
        LegacyFixture.touch(e.findViewById(R.id.button_search));
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        assertEquals("0", p.getTripType());
        assertEquals(String.valueOf(from.getIntExtra("terminal_id", -1)), p.getPick_up_terminal_id());
        assertEquals(String.valueOf(to.getIntExtra("destination_terminal_id", -1)), p.getDestination_terminal_id());   // int extras, read as ints
        assertEquals(to.getStringExtra("destination_terminal_name"), p.getDestination_Terminal());
    }

    private static org.robolectric.android.controller.ActivityController<MainActivity> homeScreen;

    /** The home's Pick Me Up tile (Remote Config offers it), which opens pick-me-up in the home's content frame. */
    private static PickMeUpFragment openPickMeUp() throws Exception {
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);   // the user let the app see where they are
        MainActivity home = (homeScreen = Robolectric.buildActivity(MainActivity.class).setup()).get();
        LegacyFixture.await(prefs()::getIsPickMeUp);   // Remote Config isPickMeUpAvailable, as the home fetched it
        LegacyFixture.touch(home.findViewById(R.id.llPickup));
        return (PickMeUpFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** On pick-me-up: the destination from its sheet, then "Ikeja" typed on the place search; returns the sheet of the pick-up points near it. */
    private static androidx.fragment.app.DialogFragment pickUpPointSheet(PickMeUpFragment f, String destination) throws Exception {
        FragmentActivity home = f.requireActivity();
        View v = f.getView();
        LegacyFixture.touch(v.findViewById(R.id.ll_travelling_to));
        LegacyFixture.touch(LegacyFixture.await(() -> {   // the destination sheet's row
            androidx.fragment.app.DialogFragment to = (androidx.fragment.app.DialogFragment) f.getParentFragmentManager().findFragmentByTag("MobilityTerminalRoutesFragment");
            RecyclerView rows = to == null || to.getDialog() == null ? null : to.getDialog().findViewById(R.id.mobility_terminals_recycler_view);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++)
                if (destination.equals(text(rows.getChildAt(i), R.id.terminal_name))) return rows.getChildAt(i);
            return null;
        }));
        LegacyFixture.await(() -> destination.equals(text(v, R.id.textView_travelling_to)));   // shown once its pick-up points came
        while (shadowOf(home).getNextStartedActivityForResult() != null) ;   // Robolectric keeps every screen started before (a last search's) in the queue
        LegacyFixture.touch(v.findViewById(R.id.another));
        LegacyFixture.await(() -> shadowOf(home).peekNextStartedActivityForResult());   // the place search opens as the tab's line moves over
        HireBusTest.searchAndPick(home, "Ikeja", "Ikeja Along, Lagos");
        assertEquals("Ikeja Along, Lagos, Nigeria", text(v, R.id.alternate_address));
        return (androidx.fragment.app.DialogFragment) LegacyFixture.await(() -> f.getParentFragmentManager().findFragmentByTag("MobilityPickMeUpPickUpPointFragment"));
    }

    /** On pick-me-up: the destination and the pick-up point near "Ikeja" (as above), the travellers on their dialog, then Search; returns the screen it opens. */
    private static Fragment searchPickMeUp(PickMeUpFragment f, String destination, int adults) throws Exception {
        FragmentActivity home = f.requireActivity();
        View v = f.getView();
        androidx.fragment.app.DialogFragment sheet = pickUpPointSheet(f, destination);
        // Google's map does not draw here: the sheet's "Done" closes it and hands back the point its marker's tap chose
        sheet.dismiss();
        f.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pickUpPointName", "Ikeja Along").putExtra("pickUpPointsID", 501L));
        LegacyFixture.touch(v.findViewById(R.id.ll_travellers));
        Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (int i = 1; i < adults; i++) LegacyFixture.touch(d.findViewById(R.id.dialog_travellers_adult_plus));
        LegacyFixture.touch(d.findViewById(R.id.dialog_travellers_done));
        LegacyFixture.touch(v.findViewById(R.id.button_search));
        LegacyFixture.idle(200);
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The home's Pick Me Up tile opens pick-me-up in its content frame: a destination from its sheet, another location typed on the place search, the pick-up point near it, then its buses. */
    @Test
    public void pickMeUpOffersThePickUpPointsNearAnotherLocationAndTheirBuses() throws Exception {
        PreferenceHelper p = prefs();
        PickMeUpFragment f = openPickMeUp();
        View v = f.getView();
        LegacyFixture.touch(v.findViewById(R.id.button_search));
        assertEquals("Please select Departure Terminal", ShadowToast.getTextOfLatestToast());
        LegacyFixture.touch(v.findViewById(R.id.another));
        assertEquals("Please select Destination first", ShadowToast.getTextOfLatestToast());
        Fragment buses = searchPickMeUp(f, "Abuja (Utako)", 1);
        assertTrue(String.valueOf(buses), buses instanceof AvailableBusesFragment);
        assertTrue(buses.requireArguments().getBoolean(AvailableBusesFragment.PICK_UP));
        assertEquals("Ikeja Along", p.getPick_up_terminal());

        // the older bus list of a pick-up search lists the buses that call there
        Activity list = Robolectric.buildActivity(SelectBusPickMeUpActivity.class, new Intent().putExtra("isArrival", false)).setup().get();
        assertTrue(buses(list).getAdapter().getItemCount() > 0);
        // its terminal search hands back the chosen terminal, stored as the destination
        Activity terms = Robolectric.buildActivity(SearchBarsPickMeUpActivity.class).setup().get();
        ListView tl = terms.findViewById(R.id.list_view);
        LegacyFixture.await(() -> tl.getAdapter() != null && tl.getAdapter().getCount() > 0);
        LegacyFixture.touch(LegacyFixture.await(() -> tl.getChildAt(0)));
        assertEquals(String.valueOf(shadowOf(terms).getResultIntent().getIntExtra("terminal_id", -1)), p.getDestination_terminal_id());
    }

    /** The device turns while the pick-up point sheet is shown: Android makes the home and its fragments again, the sheet without its arguments. */
    @Test
    public void thePickUpPointSheetOutlivesATurnOfTheDevice() throws Exception {
        FragmentActivity home = pickUpPointSheet(openPickMeUp(), "Abuja (Utako)").requireActivity();
        home.recreate();
        LegacyFixture.idle(1000);
        FragmentActivity again = (FragmentActivity) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().filter(a -> a instanceof MainActivity && a != home).findFirst().get();
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("MobilityPickMeUpPickUpPointFragment"));   // it has no points to show: it closed
    }

    /** The user leaves the app and comes back to the pick-up point sheet, then closes it (back key) at once, before its half second's wait for Play services is over: pick-me-up's client keeps no callbacks of it. */
    @Test
    public void aPickUpPointSheetClosedAtOnceLeavesNothingWithTheClient() throws Exception {
        PickMeUpFragment f = openPickMeUp();
        androidx.fragment.app.DialogFragment sheet = pickUpPointSheet(f, "Abuja (Utako)");
        homeScreen.pause().stop().restart().start().resume();   // away to another app and back
        Dialog d = sheet.requireDialog();   // the back key, at once
        d.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, f.getParentFragmentManager().findFragmentByTag("MobilityPickMeUpPickUpPointFragment"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        com.google.android.gms.common.api.GoogleApiClient client = org.robolectric.util.ReflectionHelpers.getField(f, "mGoogleApiClient");
        assertFalse(client.isConnectionCallbacksRegistered((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) sheet));
    }

    /** Wi-Fi drops on a device without a mobile radio (it has no mobile network at all): pick-me-up says it is offline. */
    @Test
    public void pickMeUpTellsAPhoneWithoutAMobileRadioThatItIsOffline() throws Exception {
        PickMeUpFragment f = openPickMeUp();
        android.net.ConnectivityManager cm = f.requireActivity().getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        f.requireActivity().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        Dialog d = LegacyFixture.await(() -> LegacyFixture.dialogWith(androidx.appcompat.R.id.alertTitle));
        assertEquals("No internet connection", text(d.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
    }

    /** A bus of a pick-me-up search opens the pick-me-up seat map of its size (6, 14 and 17 seats); two travellers' seats go on to the passengers (on the last signed in, who books them and pays: the booking holds the chosen pick-up point). */
    @Test
    public void twoTravellersTakeTheirSeatsOnEachPickMeUpBus() throws Exception {
        String[][] legs = {{"Benin (Akpakpava)", "SelectSeatsSixPickMeUpActivity"}, {"Abuja (Utako)", "SelectSeatsPickMeUpActivity"}, {"Port Harcourt (Waterlines)", "SelectSeatsSeventeenPickMeUpActivity"}};
        PassengersDetailsActivity p = null;
        for (String[] leg : legs) {
            Fragment buses = searchPickMeUp(openPickMeUp(), leg[0], 2);
            Activity s = seatMap(OlderBookingActivitiesTest.tapFirstBus(buses.requireActivity(), R.id.available_seats_recycler_view));
            assertEquals(leg[1], s.getClass().getSimpleName());
            OlderBookingActivitiesTest.takeTwoFreeSeats(s, prefs().getTripId());
            Intent form = leg == legs[2] ? (p = OlderBookingActivitiesTest.signInFromSeatMap(s)).getIntent() : goOnAsGuest(s);   // the last signs in from its seat map
            assertTrue(form.getBooleanExtra("isFromPickMeUpPage", false));
            assertEquals(2, PassengersDetailsActivity.allSeats.size());
        }
        String[] names = {"Ada Obi", "Obi Eze"};   // the booker first
        int[] genders = {R.id.gender_checkbox_female, R.id.gender_checkbox_male};
        for (int i = 0; i < 2; i++) {
            AddPassengerDetailsActivity add = OlderBookingActivitiesTest.addAdult(p);
            ((EditText) add.findViewById(R.id.namesField)).setText(names[i]);   // typed
            LegacyFixture.touch(add.findViewById(genders[i]));
            OlderBookingActivitiesTest.returnTo(p, add, R.id.button_add);
        }
        ((EditText) p.findViewById(R.id.etNextKinName)).setText("Obi Obi");
        ((EditText) p.findViewById(R.id.etNextKinNumber)).setText("08037654321");
        LegacyFixture.touch(p.findViewById(R.id.checkbox_terms_agreement));
        JSONObject booking = LegacyFixture.call("api/bookings/details/" + OlderBookingActivitiesTest.payByCard(p), null).getJSONObject("Object");
        assertEquals(1, booking.getInt("BookingStatus"));   // paid
        assertEquals(501, booking.getInt("PickUpPointId"));   // Ikeja Along, as chosen on pick-me-up
        assertEquals("Ikeja Along", booking.getString("PickupPointName"));
    }

    /** Reschedule by reference code: a paid one-seat booking goes on to choosing its new date. */
    @Test
    public void rescheduleABookingByItsReferenceCode() throws Exception {
        String ref = LegacyFixture.paidBooking();
        FragmentActivity a = Robolectric.buildActivity(RescheduleBookingEnterRefcodeActivity.class).setup().get();
        TextView field = a.findViewById(R.id.bookingNumber);
        LegacyFixture.touch(a.findViewById(R.id.button_check_status));
        assertEquals("Please enter the reference code from your confirmation", ShadowToast.getTextOfLatestToast());
        LegacyFixture.touch(field);
        field.setText(ref);   // typed
        LegacyFixture.touch(a.findViewById(R.id.button_check_status));
        Fragment next = LegacyFixture.await(() -> a.getSupportFragmentManager().findFragmentById(R.id.frame));
        assertTrue(String.valueOf(next), next instanceof RescheduleBookingDateFragment);
        assertEquals(ref, prefs().getRescheduleRefCode());
    }

    /** The hire address search: typed text brings address suggestions in the field's drop-down; the touched one goes back. */
    @Test
    public void searchAHireAddress() throws Exception {
        Activity a = Robolectric.buildActivity(SearchBarsHireActivity.class).setup().windowFocusChanged(true).get();   // the shown window has the focus (the drop-down shows only then)
        AutoCompleteTextView field = a.findViewById(R.id.search_field);
        LegacyFixture.touch(field);
        field.setText("Ikeja");   // typed
        LegacyFixture.await(field::isPopupShowing);
        ListView rows = ((android.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers.getField(field, "mPopup")).getListView();   // the drop-down's rows
        View first = LegacyFixture.await(() -> rows.getChildAt(0));
        LegacyFixture.touch(first);
        assertTrue(a.isFinishing());
        assertEquals("Ikeja Along, Lagos", shadowOf(a).getResultIntent().getStringExtra("selected_address"));
    }
}
