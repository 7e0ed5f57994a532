package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.AddPassengerDetailsActivity;
import com.cyrorio.corporate.BookBusActivity;
import com.cyrorio.corporate.CurrentPromoActivity;
import com.cyrorio.corporate.EditPassengerDetailsActivity;
import com.cyrorio.corporate.HireBusActivity;
import com.cyrorio.corporate.MainActivity;
import com.cyrorio.corporate.MapPickUpServiceActivity;
import com.cyrorio.corporate.PayStackPaymentActivity;
import com.cyrorio.corporate.PassengersDetailsActivity;
import com.cyrorio.corporate.fragment.mobilityFragments.bookASeat.BookASeatFragment;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;


/** The older booking activities, each started by intent with what its caller stores, as Android would: home, promo, terminals, trip search, buses and seats (one-way and return), passengers, pick-up. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // touches land where Android lays the views out
@RunWith(RobolectricTestRunner.class)
public class OlderBookingActivitiesTest {
    // Android tells a spinner's listener of a choice once it is laid out, with the row's view
    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }


    @Before
    public void fresh() throws Exception {
        LegacyFixture.freshProcess();
    }

    @Test
    public void tripSearchNeedsADepartureTerminal() {
        BookBusActivity a = Robolectric.buildActivity(BookBusActivity.class).setup().get();
        LegacyFixture.touch(a.findViewById(R.id.button_search));
        assertEquals("Please select Departure Terminal", ShadowToast.getTextOfLatestToast());
    }

    /** What BookBusActivity stores before it opens SelectBusActivity: one adult from Lagos to Abuja in two days. */
    static PreferenceHelper tripSearch(String tripType) {
        PreferenceHelper prefs = PreferenceHelper.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        prefs.putTripType(tripType);
        prefs.putPick_up_terminal_id("1");
        prefs.putDestination_terminal_id("2");
        prefs.putPick_up_terminal("Lagos-Jibowu");
        prefs.putDestination_Terminal("Abuja-Utako");
        prefs.putAdult_Count("1");
        prefs.putChild_Count("0");
        prefs.putAdult_Child_Count("1");
        prefs.putTravel_Date_API(LocalDate.now().plusDays(2).toString());
        prefs.putTravel_Return_Date_API(LocalDate.now().plusDays(5).toString());
        prefs.putTravel_Date("In two days");
        prefs.putTravel_Return_Date("In five days");
        prefs.putTraveller_Text("Traveller");
        return prefs;
    }

    /** A day the stand-in runs no bus (it runs them 14 days ahead): the bus list says so in the words Remote Config serves. */
    @Test
    public void aDayWithoutBusesShowsTheServedNoBusText() throws Exception {
        LegacyFixture.homeFetched();
        tripSearch("0").putTravel_Date_API(LocalDate.now().plusDays(30).toString());
        Robolectric.buildActivity(SelectBusActivity.class).setup();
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
        PreferenceHelper prefs = tripSearch("0");
        Activity s = seatMap(tapFirstBus(Robolectric.buildActivity(SelectBusActivity.class).setup().get(), R.id.recycler_view));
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
        String[][] legs = {{"1", "3", "SelectSeatsSixActivity"}, {"3", "4", "SelectSeatsTwelveActivity"}, {"1", "2", "SelectSeatsActivity"}, {"1", "4", "SelectSeatsSeventeenActivity"}};
        for (String[] leg : legs) {
            PreferenceHelper prefs = tripSearch("0");
            prefs.putPick_up_terminal_id(leg[0]);
            prefs.putDestination_terminal_id(leg[1]);
            prefs.putAdult_Count("2");
            prefs.putAdult_Child_Count("2");
            Activity s = seatMap(tapFirstBus(Robolectric.buildActivity(SelectBusActivity.class).setup().get(), R.id.recycler_view));
            assertEquals(leg[2], s.getClass().getSimpleName());
            takeTwoFreeSeats(s, prefs.getTripId());
            LegacyFixture.touch(LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.btnLoginNo)).findViewById(R.id.btnLoginNo));
            assertEquals(PassengersDetailsActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
            assertEquals(2, PassengersDetailsActivity.allSeats.size());
        }
    }

    /** Opens the picker the row starts, taps the first terminal and hands its answer back to the trip search. */
    private static String pickTerminal(BookBusActivity a, int rowId, Class<? extends Activity> picker) throws Exception {
        LegacyFixture.touch(a.findViewById(rowId));
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), open.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(picker, open).setup().get();
        ListView list = s.findViewById(R.id.list_view);
        LegacyFixture.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        EditText search = s.findViewById(R.id.search_field);
        search.setText("J");   // the filter runs from the second keystroke on
        search.setText("Jx");
        assertEquals("no result found", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.terminal_name)).getText().toString());
        search.setText("");
        View row = LegacyFixture.await(() -> list.isLayoutRequested() ? null : list.getChildAt(0));   // the list laid out anew
        String name = ((TextView) row.findViewById(R.id.terminal_name)).getText().toString();
        LegacyFixture.touch(row);
        assertTrue(s.isFinishing());
        shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        return name;
    }

    @Test
    public void pickTheDepartureThenTheArrivalTerminal() throws Exception {
        // MainActivity (the only starter of this chain) stores the country before BookBus opens
        PreferenceHelper.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()).putSelectedCountryCode("NG");
        BookBusActivity a = Robolectric.buildActivity(BookBusActivity.class).setup().get();
        LegacyFixture.touch(a.findViewById(R.id.llTo));
        assertEquals("Please select Destination first", ShadowToast.getTextOfLatestToast());
        String from = pickTerminal(a, R.id.llFrom, SearchBarsActivity.class);
        assertEquals(from, ((TextView) a.findViewById(R.id.tvFrom)).getText().toString());
        String to = pickTerminal(a, R.id.llTo, SearchBarsActivityDestination.class);
        assertEquals(to, ((TextView) a.findViewById(R.id.tvTo)).getText().toString());
    }

    @Test
    public void aRoundTripGoesOnToTheReturnBusAndItsSeats() throws Exception {
        PreferenceHelper prefs = tripSearch("1");
        Activity out = seatMap(tapFirstBus(Robolectric.buildActivity(SelectBusActivity.class).setup().get(), R.id.recycler_view));
        takeAFreeSeat(out, prefs.getTripId());
        Intent open = shadowOf(out).getNextStartedActivity();
        assertEquals(SelectBusReturnActivity.class.getName(), open.getComponent().getClassName());
        SelectBusReturnActivity back = Robolectric.buildActivity(SelectBusReturnActivity.class, open).setup().get();
        RecyclerView list = back.findViewById(R.id.recycler_view);
        LegacyFixture.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        LegacyFixture.touch(LegacyFixture.await(() -> list.findViewHolderForAdapterPosition(0)).itemView);   // a tap on the first row
        Activity ret = seatMap(shadowOf(back).getNextStartedActivity());
        assertTrue(ret.getClass().getSimpleName(), ret.getClass().getSimpleName().matches("SelectSeats(Six|Twelve|Seventeen)?ReturnActivity"));
        takeAFreeSeat(ret, prefs.getReturnTripId());
        Dialog login = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.btnLoginNo));
        LegacyFixture.touch(login.findViewById(R.id.btnLoginNo));
        assertEquals(PassengersDetailsActivity.class.getName(), shadowOf(ret).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, PassengersDetailsActivity.allSeats.size());
        assertEquals(1, PassengersDetailsActivity.allSeatsReturn.size());
    }

    /** The passenger form as a seat map opens it for the first bus's first free seat, with the luggage terms accepted. */
    static PassengersDetailsActivity passengerForm(JSONObject bus, PreferenceHelper prefs, boolean international) throws Exception {
        prefs.putTripId(bus.getString("TripId"));   // what the bus list and the seat map store
        prefs.putRouteId(bus.getString("RouteId"));
        prefs.putAvailableSeatID(bus.getString("VehicleTripRegistrationId"));
        HashMap<String, String> chosen = new HashMap<>();
        chosen.put("selectedSeatsUX", String.valueOf(bus.getJSONArray("AvailableSeats").getInt(0)));
        PassengersDetailsActivity.allSeats = new ArrayList<>(Collections.singletonList(chosen));
        Intent open = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), PassengersDetailsActivity.class)
                .putExtra("isHasTransit", false).putExtra("isInternational", international);
        PassengersDetailsActivity p = Robolectric.buildActivity(PassengersDetailsActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the luggage allowance terms come up
        Dialog terms = ShadowDialog.getLatestDialog();
        ((CompoundButton) terms.findViewById(R.id.checkbox)).setChecked(true);
        LegacyFixture.touch(terms.findViewById(R.id.proceed));
        return p;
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
        PassengersDetailsActivity p = passengerForm(bus, tripSearch("0"), false);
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

    private static void pickFirstDocument(Activity a) throws Exception {
        Spinner docs = a.findViewById(R.id.spinner_document_types);
        LegacyFixture.await(() -> docs.getAdapter() != null && docs.getAdapter().getCount() > 1);
        docs.setSelection(1);
        docs.measure(0, 0);
        docs.layout(0, 0, 400, 100);
        LegacyFixture.idle(100);
    }

    @Test
    public void addAndEditTheTravellersOfAnInternationalTrip() throws Exception {
        PreferenceHelper prefs = tripSearch("0");
        prefs.putDestination_terminal_id("11");   // across the border
        prefs.putAdult_Count("2");
        prefs.putAdult_Child_Count("2");
        RecyclerView buses = Robolectric.buildActivity(SelectBusActivity.class).setup().get().findViewById(R.id.recycler_view);
        LegacyFixture.await(() -> buses.getAdapter() != null && buses.getAdapter().getItemCount() > 0);   // stores the route's travel documents
        LegacyFixture.idle(300);
        PassengersDetailsActivity p = passengerForm(LegacyFixture.firstBus("11"), prefs, true);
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
        pickFirstDocument(other);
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
        pickFirstDocument(e);   // chosen again on each edit
        returnTo(p, e, R.id.button_add);
        TextView name = adults.getAdapter().getView(1, null, adults).findViewById(R.id.checkbox_passanger_tv);
        assertEquals("Obi Chukwu Eze", name.getText().toString());
    }

    @Test
    public void aPickUpPointIsChosenOnTheMapOnceLoggedIn() throws Exception {
        PreferenceHelper prefs = tripSearch("0");
        PassengersDetailsActivity p = passengerForm(LegacyFixture.firstBus(), prefs, false);
        LegacyFixture.touch(p.findViewById(R.id.checkbox_pickup_ll));
        assertEquals("Login required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(p).getNextStartedActivityForResult());
        prefs.putLoginMobile("08030000001");
        LegacyFixture.touch(p.findViewById(R.id.checkbox_pickup_ll));
        Intent open = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals("Lagos", open.getStringExtra("state"));   // the map starts over the departure state
        Robolectric.buildActivity(MapPickUpServiceActivity.class, open).setup();
        // Google's map does not draw under Robolectric: the answer is handed back as its marker's "Pick me here" sets it
        prefs.putLastBookingPickupPointAPI("7");
        shadowOf(p).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("pickup_id", "7").putExtra("pickup_name", "Ikeja Along").putExtra("pickup_time", "05:45 AM"));
        assertEquals("Ikeja Along - 05:45 AM", ((TextView) p.findViewById(R.id.selected_pickup_map)).getText().toString());
        assertEquals(p.getString(R.string.material_icon_checked_full), ((TextView) p.findViewById(R.id.checkbox_pickup)).getText().toString());
    }
}
