package com.cyrorio.corporate.lite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.HostFixes;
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
import com.cyrorio.corporate.shell.Screens;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.server.StandIn;

/** The lite booking flow, started from BookLiteGIGMActivity, against the stand-in (standin.lite.host). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn, so the touch targets have their real sizes
public class LiteFlowTest {
    private BookLiteGIGMActivity a;
    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }   // a spinner set to its own selection calls no listener, as on Android

    @Before public void start() throws Exception {
        StandIn.start();
        for (Field f : new Field[]{GIGMCustomerDatabase.class.getDeclaredField("appDataBase"), PreferenceHelper.class.getDeclaredField("instance")}) {
            f.setAccessible(true);   // one database and one preferences holder per app run, not per JVM
            f.set(null, null);
        }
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

    private void tap(int id) { HostFixes.tap(a.findViewById(id)); }

    private void tapInDialog(int id) { HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(id)); }

    private void pickFirstRow(boolean routes) { pickRow(routes, ""); }

    /** Taps the first row naming the text given in the open terminal sheet (routes=false) or route sheet (routes=true). */
    private void pickRow(boolean routes, String name) {
        until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof LiteSearchTerminalBottomFragment) || !f.isResumed() || f.requireArguments().getBoolean("isDepartureTerminal") != routes) continue;
                RecyclerView r = f.requireView().findViewById(R.id.lite_searchTerminalRecyclerView);
                for (int i = 0; i < r.getChildCount(); i++)
                    if (((TextView) r.getChildAt(i).findViewById(R.id.lite_terminal_name)).getText().toString().contains(name)) {
                        HostFixes.tap(r.getChildAt(i).findViewById(R.id.lite_terminal_linear_layout));
                        return true;
                    }
            }
            return false; }, 20);
    }

    /** Once the routes are synced, a terminal, then a route; the bus search then opens the bus list. */
    private void pickTerminalAndRoute() {
        tap(R.id.lite_llFrom);
        pickFirstRow(false);
        pickFirstRow(true);
        until(() -> top() instanceof LiteSearchBusesFragment, 20);
    }

    @Test public void pickedTerminalAndRouteAreStored() {
        pickTerminalAndRoute();
        PreferenceHelper p = PreferenceHelper.getInstance(a);
        assertFalse(p.getPick_up_terminal_id().isEmpty());
        assertFalse(p.getRouteId().isEmpty());
        assertNotEquals(p.getPick_up_terminal_id(), p.getDestination_terminal_id());
    }

    /** An adapter given only the routes of the picked terminal lists them by name. */
    @Test public void routeOnlyAdapterShowsRouteNames() {
        tap(R.id.lite_llFrom);
        pickFirstRow(false);
        int from = Integer.parseInt(PreferenceHelper.getInstance(a).getPick_up_terminal_id());
        java.util.List<com.cyrorio.corporate.models.liteModels.routes.LiteOnlineRoutesModel> routes = GIGMCustomerDatabase.withRx(a)
                .map(d -> d.liteRoutesDao().getRoutesForDepartureTerminal(from)).blockingFirst();
        RecyclerView r = new RecyclerView(a);
        r.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(a));
        r.setAdapter(new com.cyrorio.corporate.adapter.lite.searchTerminalsAdapter.LiteSearchTerminalAdapter(PreferenceHelper.getInstance(a), true, a, routes));
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        assertEquals(routes.get(0).getRouteName(), ((TextView) r.getChildAt(0).findViewById(R.id.lite_terminal_name)).getText().toString());
    }

    /** An adapter given passengers as maps lists them by name. */
    @Test public void passengerMapsAreListedByName() {
        PreferenceHelper.getInstance(a).putAdult_Count("1");
        java.util.HashMap<String, String> ada = new java.util.HashMap<>(java.util.Map.of("full_name", "Ada Obi", "gender", "Female"));
        android.widget.BaseAdapter adapter = new com.cyrorio.corporate.adapter.lite.passengerAdapter.LitePassengerAdapter(java.util.List.of(ada), a, false, false, new java.util.ArrayList<>(), new java.util.ArrayList<>());
        assertEquals("Ada Obi", ((TextView) adapter.getView(0, null, new android.widget.ListView(a)).findViewById(R.id.lite_checkbox_passanger_tv)).getText().toString());
    }

    /** No stored route links Abuja to Benin: the reverse-route lookup gives null, as documented. */
    @Test public void noRouteBetweenTerminalsGivesNull() {
        assertNull(com.cyrorio.corporate.methodLoaders.lite.routes.LiteRouteLoaders.with().loadRoutesFromTerminalToAnother(2, 3));
    }

    @Test public void roundTripShowsReturnDate() {
        tap(R.id.lite_ll_tab_round_trip);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lite_llDateReturnTrip).getVisibility());
        tap(R.id.lite_ll_tab_one_way);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lite_llDateReturnTrip).getVisibility());
        assertEquals("ADULT", ((TextView) a.findViewById(R.id.lite_tvTravelText)).getText().toString());
    }

    private void busesListed() {
        until(() -> ((RecyclerView) a.findViewById(R.id.lite_recycler_view)).getChildCount() > 0, 20);
    }

    /** The first route's Hiace has A/C and Leg Room, no Media: its card shows those two badges only. */
    @Test public void searchListsBuses() {
        pickTerminalAndRoute();
        busesListed();
        View card = ((RecyclerView) a.findViewById(R.id.lite_recycler_view)).getChildAt(0);
        until(() -> card.findViewById(R.id.lite_bus_has_ac).isShown(), 10);   // the features are read off the main thread
        assertTrue(card.findViewById(R.id.lite_bus_has_leg_room).isShown());
        assertFalse(card.findViewById(R.id.lite_bus_has_in_house_entertainment).isShown());
    }

    /** The travellers dialog, from 1 adult to the given counts. */
    private void travellers(int adults, int children) {
        tap(R.id.lite_llTravellers);
        for (int i = 1; i < adults; i++) tapInDialog(R.id.dialog_travellers_adult_plus);
        for (int i = 0; i < children; i++) tapInDialog(R.id.dialog_travellers_child_plus);
        tapInDialog(R.id.dialog_travellers_done);
    }

    /** A date row's calendar, set to today + days, then OK. */
    private void chooseDate(int row, int days) {
        tap(row);
        android.app.AlertDialog d = (android.app.AlertDialog) ((android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_YEAR, days);
        picker(d.getWindow().getDecorView()).updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
        HostFixes.tap(d.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    private static android.widget.DatePicker picker(View v) {
        if (v instanceof android.widget.DatePicker) return (android.widget.DatePicker) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.DatePicker p = picker(((android.view.ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    /** The expanded header: the toolbar's copy hidden (the seat map's read in the toolbar), each full text shown once, apart from the others and the toolbar, travellers in one or two lines. */
    private void headerReadsOnce(String png) throws Exception {
        View v = top().requireView();
        shadowOf(Looper.getMainLooper()).idle();
        if (top() instanceof LiteSelectSeatsFragment) copyReadsInBar(v);
        else for (int id : new int[]{R.id.lite_toolbar_header_view, R.id.lite_pickup_state, R.id.lite_destination_state, R.id.lite_tvTravelDate, R.id.lite_tvTravelerNumber})
            assertFalse(v.getResources().getResourceEntryName(id) + " drawn over the expanded header", v.findViewById(id).isShown());
        java.util.List<Rect> seen = new java.util.ArrayList<>();
        Rect bar = new Rect();
        v.findViewById(R.id.lite_toolbar).getGlobalVisibleRect(bar);
        seen.add(bar);
        readApart(v, seen, null, R.id.lite_pickup_state_full, R.id.lite_destination_state_full, R.id.lite_tvTravelDate_full, R.id.lite_tvTravelerNumber_full);
        assertTrue(((TextView) v.findViewById(R.id.lite_tvTravelerNumber_full)).getLineCount() <= 2);
        HostFixes.screenshot(v, png);
    }

    /** Each text shown, filled, at least a line high, inside the box given (if any) and apart from the boxes seen, which it joins. */
    private static void readApart(View v, java.util.List<Rect> seen, Rect in, int... ids) {
        for (int id : ids) {
            TextView t = v.findViewById(id);
            Rect r = new Rect();
            assertTrue(v.getResources().getResourceEntryName(id) + " not read", t.isShown() && t.length() > 0 && t.getGlobalVisibleRect(r) && r.height() >= t.getLineHeight() && (in == null || in.contains(r)));
            for (Rect o : seen) assertFalse(t.getText() + " overlaps", Rect.intersects(r, o));
            seen.add(r);
        }
    }

    /** The seat map sets no offset listener, so its toolbar keeps its copy of the route, date and travellers: each on one line, inside the toolbar, clear of the back button. */
    private static void copyReadsInBar(View v) {
        androidx.appcompat.widget.Toolbar bar = v.findViewById(R.id.lite_toolbar);
        Rect in = new Rect(), back = new Rect();
        bar.getGlobalVisibleRect(in);
        for (View b : bar.getTouchables()) if (b instanceof android.widget.ImageButton) b.getGlobalVisibleRect(back);
        int[] copy = {R.id.lite_pickup_state, R.id.lite_destination_state, R.id.lite_tvTravelDate, R.id.lite_tvTravelerNumber};
        readApart(v, new java.util.ArrayList<>(java.util.List.of(back)), in, copy);
        for (int id : copy) assertEquals(1, ((TextView) v.findViewById(id)).getLineCount());
    }

    /** A bus card opens the seat map; Proceed without seats is refused, then n free seats go on. */
    private java.util.List<Integer> pickBusAndSeats(int n, boolean headers) throws Exception {
        busesListed();
        if (headers) headerReadsOnce("lite_buses");
        HostFixes.tap(((RecyclerView) a.findViewById(R.id.lite_recycler_view)).getChildAt(0).findViewById(R.id.lite_cardViewAll));
        until(() -> top() instanceof LiteSelectSeatsFragment, 10);
        if (headers) {
            headerReadsOnce("lite_seats");
            com.google.android.material.appbar.AppBarLayout bar = a.findViewById(R.id.lite_app_bar_layout);
            HostFixes.drag(a.findViewById(R.id.lite_seat_one), bar.getHeight());   // the seats drawn up until the bar collapses
            assertEquals(-bar.getTotalScrollRange(), bar.getTop());
            copyReadsInBar(top().requireView());
            HostFixes.screenshot(bar, "lite_seats_collapsed");
        }
        tap(R.id.lite_button_proceed);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please choose"));
        String[] seats = {"one", "two", "three", "four", "five", "six"};
        java.util.List<Integer> picked = new java.util.ArrayList<>();
        for (int i = 0; picked.size() < n; i++) {
            ShadowToast.reset();
            HostFixes.tap(a.findViewById(a.getResources().getIdentifier("lite_seat_" + seats[i], "id", a.getPackageName())));
            if (!"Sorry, seat booked".equals(ShadowToast.getTextOfLatestToast())) picked.add(i + 1);
        }
        tap(R.id.lite_button_proceed);
        return picked;
    }

    /** Two adults tap four free seats in turn; each tap past the limit frees the oldest pick, so the last two go on, also in the trip handed on as a Parcelable. */
    @Test public void pastTheLimitTheOldestSeatIsFreed() throws Exception {
        travellers(2, 0);
        pickTerminalAndRoute();
        java.util.List<Integer> picked = pickBusAndSeats(4, false);
        until(() -> top() instanceof LitePassengerDetailsFragment, 10);
        assertEquals(picked.subList(2, 4), trip().getSelectedSeats());
        assertEquals(picked.subList(2, 4), parcelled(trip()).getSelectedSeats());
    }

    /** A trip on the international Lagos-Accra route: the passenger screen shows the travel document fields, and the number typed goes on with the trip. */
    @Test public void internationalTripShowsTravelDocument() throws Exception {
        tap(R.id.lite_llFrom);
        pickRow(false, "Lagos");
        pickRow(true, "Accra");
        until(() -> top() instanceof LiteSearchBusesFragment, 20);
        pickBusAndSeats(1, false);
        until(() -> top() instanceof LitePassengerDetailsFragment, 10);
        assertTrue(trip().isInternational());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lite_LL_TravelDocumentNumber).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lite_etTravelDocumentNumber).getVisibility());
        addPassenger(R.id.lite_traveller_adult_add_image, "Ada Obi", "Female");
        ((TextView) a.findViewById(R.id.lite_etTravelDocumentNumber)).setText("A01234567");
        contactDetails();
        assertEquals("A01234567", trip().getTravelDocumentNumber());
    }

    private com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel trip() {
        return (com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel) top().requireArguments().getSerializable("liteTripModel");
    }

    /** The trip as another screen reads it from an Intent's Parcelable extra. */
    private static com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel parcelled(com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel m) {
        android.os.Parcel p = android.os.Parcel.obtain();
        try {
            p.writeParcelable(m, 0);
            p.setDataPosition(0);
            return p.readParcelable(com.cyrorio.corporate.models.liteModels.tripModel.LiteTripModel.class.getClassLoader());
        } finally { p.recycle(); }
    }

    /** A passenger through the add dialog; a gender must be ticked, and the box ticked is the one saved. */
    private void addPassenger(int addImage, String name, String gender) {
        tap(addImage);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lite_namesField_dialog)).setText(name);
        tapInDialog(R.id.lite_dialog_ok_add_passenger_details);
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());
        tapInDialog("Male".equals(gender) ? R.id.lite_gender_checkbox_male_add : R.id.lite_gender_checkbox_female_add);
        tapInDialog(R.id.lite_dialog_ok_add_passenger_details);
    }

    /** The contact details; the terms box must be ticked, and the booker's number may not be the next of kin's. */
    private void contactDetails() {
        ((TextView) a.findViewById(R.id.lite_etEmail)).setText("ada@example.com");
        ((TextView) a.findViewById(R.id.lite_etNumber)).setText("08031234567");
        ((TextView) a.findViewById(R.id.lite_etNextKinName)).setText("Obi");
        ((TextView) a.findViewById(R.id.lite_etNextKinNumber)).setText("08037654321");
        Screens.scrollTo(a.findViewById(R.id.lite_button_continue));
        tap(R.id.lite_button_continue);
        assertEquals("Please agree to our Terms & Condition", ShadowToast.getTextOfLatestToast());
        tap(R.id.lite_checkbox_terms_agreement);
        ((TextView) a.findViewById(R.id.lite_etNextKinNumber)).setText("08031234567");
        tap(R.id.lite_button_continue);
        assertEquals("Mobile number shouldn't match Next of Kin mobile number", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.lite_etNextKinNumber)).setText("08037654321");
        tap(R.id.lite_button_continue);
        until(() -> top() instanceof LiteSelectPaymentOptionFragment, 10);
    }

    /** An unknown promo code changes nothing but is reported; WELCOME10 (10 %) takes a tenth off the total. */
    private void promo() {
        double before = amount(R.id.lite_total_trip_cost);
        for (String code : new String[]{"NOSUCHCODE", "WELCOME10"}) {
            ((TextView) a.findViewById(R.id.lite_et_promo_code)).setText(code);
            tap(R.id.lite_btnApplyPromoCode);
        }
        until(() -> a.findViewById(R.id.lite_promo_code_ll).getVisibility() == View.GONE, 20);
        until(() -> ShadowToast.showedToast("Invalid or expired promo code"), 10);
        assertEquals(before * 0.9, amount(R.id.lite_total_trip_cost), 0.01);
    }

    private double amount(int id) {
        return Double.parseDouble(((TextView) a.findViewById(id)).getText().toString().replaceAll("[^0-9.]", ""));
    }

    /** The total shown is paid by card (declined, then the same booking paid); the details show the amount charged. */
    private String pay() {
        double shown = amount(R.id.lite_total_trip_cost);
        tap(R.id.lite_paystack_ll);
        until(() -> top() instanceof LitePayStackCardFragment, 10);
        assertEquals(shown, amount(R.id.lite_tv_amount), 0.001);
        ((TextView) a.findViewById(R.id.lite_et_card_number)).setText("4084084084084081");
        ((TextView) a.findViewById(R.id.lite_et_expiry_date)).setText("12/30");
        ((TextView) a.findViewById(R.id.lite_et_cvc)).setText("408");
        tap(R.id.lite_button_pay);
        until(() -> a.findViewById(R.id.lite_button_pay).isEnabled(), 30);      // declined
        String ref = PreferenceHelper.getInstance(a).getCurrentBookingRefCode();
        assertNotNull(ref);
        StandIn.pay(ref);
        tap(R.id.lite_button_pay);
        until(() -> top() instanceof LiteBookingDetailsFragment, 30);
        until(() -> ref.equals(((TextView) a.findViewById(R.id.lite_tvRefCode)).getText().toString()), 20);
        assertEquals(shown, amount(R.id.lite_tvAmount), 0.001);
        return ref;
    }

    /** The genders the server holds for the booking's outbound seats, main booker first. */
    private static java.util.List<Integer> sentGenders(String ref) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8077/api/bookings/alldetails/" + ref).openConnection(java.net.Proxy.NO_PROXY);
        java.util.List<Integer> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("Object"))
            if (!e.getAsJsonObject().get("IsReturn").getAsBoolean()) out.add(e.getAsJsonObject().get("Gender").getAsInt());
        return out;
    }

    /** Prefs as the login (LoginLoader) leaves them for a new company. */
    private void signedInCompany() {
        PreferenceHelper p = PreferenceHelper.getInstance(a);
        p.putLoginEmail("co" + System.nanoTime() + "@corporate.example"); p.putLoginMobile("08035550031"); p.putLoginName("New Company Ltd");
        p.putIsUserLoggedIn(true);
    }

    /** A one-way booking for 2 adults (the headers of the bus list, seat map, expanded and collapsed, and passenger screens read): the guest names both as Male, then edits the second to Female. */
    @Test public void guestBooksOneWayForTwoAdults() throws Exception {
        travellers(2, 0);
        pickTerminalAndRoute();
        pickBusAndSeats(2, true);
        until(() -> top() instanceof LitePassengerDetailsFragment, 10);
        headerReadsOnce("lite_passengers");
        addPassenger(R.id.lite_traveller_adult_add_image, "Ade Obi", "Male");
        addPassenger(R.id.lite_traveller_adult_add_image, "Ada Obi", "Male");
        HostFixes.tap(((android.widget.ListView) a.findViewById(R.id.lite_list_view_adult)).getChildAt(1).findViewById(R.id.lite_passanger_icon_edit));
        assertEquals("☑", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lite_gender_checkbox_male_edit)).getText().toString());
        tapInDialog(R.id.lite_gender_checkbox_female_edit);   // the edit dialog starts from the passenger's gender
        tapInDialog(R.id.lite_dialog_ok_edit_passenger_details);
        contactDetails();
        assertEquals(java.util.List.of(0, 1), sentGenders(pay()));
    }

    /** Round trip for 1 adult + 1 child on dates chosen after the first search. */
    private void roundTripOnNewDates() throws Exception {
        pickTerminalAndRoute();
        for (View v : a.findViewById(R.id.lite_toolbar).getTouchables()) if (v instanceof android.widget.ImageButton) HostFixes.tap(v);  // back to the form
        until(() -> top() instanceof LiteBookTicketFragment && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing), 10);
        tap(R.id.lite_ll_tab_round_trip);
        travellers(1, 1);
        chooseDate(R.id.lite_llDate, 3);
        chooseDate(R.id.lite_llDateReturnTrip, 5);
        tap(R.id.lite_button_search);
        until(() -> top() instanceof LiteSearchBusesFragment, 20);
        pickBusAndSeats(2, false);
        until(() -> top() instanceof LiteSearchBusesFragment && top().requireArguments().getBoolean("isArrival"), 10);
        pickBusAndSeats(2, false);
        until(() -> top() instanceof LitePassengerDetailsFragment, 10);
    }

    @Test public void guestBooksRoundTripForAdultAndChild() throws Exception {
        roundTripOnNewDates();
        addPassenger(R.id.lite_traveller_adult_add_image, "Ada Obi", "Female");
        addPassenger(R.id.lite_traveller_child_add_image, "Chidi Obi", "Male");
        contactDetails();
        assertEquals(java.util.List.of(1, 0), sentGenders(pay()));
    }

    /** A signed-in company books one way for itself and an adult, with a promo code. */
    @Test public void companyBooksOneWayWithPromo() throws Exception {
        signedInCompany();
        travellers(2, 0);
        pickTerminalAndRoute();
        pickBusAndSeats(2, false);
        until(() -> top() instanceof LitePassengerDetailsFragment, 10);
        addPassenger(R.id.lite_traveller_adult_add_image, "Ada Obi", "Female");
        contactDetails();
        promo();
        assertTrue(trip().getDiscount() > 0);
        assertEquals(trip().getDiscount(), parcelled(trip()).getDiscount(), 0.001);
        assertEquals(1, (int) sentGenders(pay()).get(1));
    }

    /** A signed-in company books a round trip for itself and a child on new dates, with a promo code. */
    @Test public void companyBooksRoundTripWithPromo() throws Exception {
        signedInCompany();
        roundTripOnNewDates();
        addPassenger(R.id.lite_traveller_child_add_image, "Chidi Obi", "Female");
        contactDetails();
        promo();
        assertEquals(1, (int) sentGenders(pay()).get(1));
    }

    @Test public void calendarEventAfterGrant() {
        PreferenceHelper p = PreferenceHelper.getInstance(a);
        p.putPick_up_terminal("Lagos (Jibowu)"); p.putDestination_Terminal("Abuja (Utako)");
        p.putDepartureTime("08:30 AM"); p.putLastBookingDateYear(2031); p.putLastBookingDateMonth(0); p.putLastBookingDateDay(5);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        CalendarProbe.install();
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_CALENDAR}, new int[]{0});
        assertEquals("GIGM LITE Booking", CalendarProbe.lastTitle);
    }

    @Test public void rule_routeBeforeTerminalIsRefused() {
        tap(R.id.lite_llTo);
        assertEquals("Please select Destination first", ShadowToast.getTextOfLatestToast());
    }

    @Test public void rule_searchNeedsTerminals() {
        tap(R.id.lite_button_search);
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
