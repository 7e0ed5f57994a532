package com.cyrorio.corporate.mobility;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.customCalendarFragment.CustomCalendarFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.availableBuses.AvailableBusesFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bookASeat.BookASeatFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.passengerInformation.PassengerInformationFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.paymentOptions.SelectPaymentOptionsFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.paymentOptions.cardPaymentFragments.CardPaymentFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.selectSeats.SelectSeatsFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryDetailsFragment;
import com.cyrorio.corporate.models.seatModel.Seat;
import com.cyrorio.corporate.view.MobilitySeatLayout;
import com.cyrorio.corporate.view.MobilitySeatView;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.selectTerminalRoutesFragment.MobilityTerminalRoutesFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.selectTerminalRoutesFragment.bottomSheetRoutesFragment.MobilityRoutesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.StandIn;

/** The dashboard booking flow, from DashboardActivity, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // taps land on the drawn screen: laid out as on a device
public class BookingFlowTest {
    // the dashboard's country spinner re-selects itself in onItemSelected: Android fires only on a change
    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }

    DashboardActivity a;

    @Before public void start() throws Exception {
        StandIn.start();
        freshProcess();
        HostFixes.androidRetrofit();
        com.cyrorio.corporate.HostFixes.firebase(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
    }

    /** Each test is a fresh app process: the app's singletons would keep the last test's prefs and database. */
    static void freshProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{com.cyrorio.corporate.utils.PreferenceHelper.class, com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase.class})
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) { f.setAccessible(true); f.set(null, null); }
        com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryFragment.allHistory = new java.util.ArrayList<>();
    }


    @After public void reset() { io.reactivex.plugins.RxJavaPlugins.reset(); }

    static String paidRef;

    /** The test's own call sets a booking paid as soon as the app server hands out its reference. */
    static void payBookings() { watchBookings(true); }

    /** Keeps the reference the app server hands out in paidRef (and sets it paid when pay). */
    static void watchBookings(boolean pay) {
        io.reactivex.plugins.RxJavaPlugins.setOnObservableSubscribe((o, observer) -> new io.reactivex.Observer<Object>() {
            public void onSubscribe(io.reactivex.disposables.Disposable d) { observer.onSubscribe(d); }
            @SuppressWarnings("unchecked") public void onNext(Object v) {
                Object p = v instanceof com.cyrorio.corporate.models.liteModels.BaseResponseModel ? ((com.cyrorio.corporate.models.liteModels.BaseResponseModel<?>) v).getObject() : null;
                if (p instanceof com.cyrorio.corporate.models.processedBookingModel.ProcessedBookingModel)
                    { paidRef = ((com.cyrorio.corporate.models.processedBookingModel.ProcessedBookingModel) p).getBookingReferenceCode(); if (pay) StandIn.pay(paidRef); }
                ((io.reactivex.Observer<Object>) observer).onNext(v);
            }
            public void onError(Throwable e) { observer.onError(e); }
            public void onComplete() { observer.onComplete(); }
        });
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void until(BooleanSupplier ok, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out; dialogs: " + dialogs() + "; toast: " + ShadowToast.getTextOfLatestToast());
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    Fragment top() { return a.getSupportFragmentManager().findFragmentById(R.id.content_frame); }

    <T extends Fragment> T find(Class<T> c) { return find(a.getSupportFragmentManager(), c); }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && f.isAdded()) return c.cast(f);
            T in = find(f.getChildFragmentManager(), c);
            if (in != null) return in;
        }
        return null;
    }

    static View root(Fragment f) {
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
            return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        return f.getView();
    }

    /** A user's tap on the view of the screen (scrolled into sight first, as a user would). */
    void click(int id) { tap(a.findViewById(id)); }

    /** A user's tap on the view scrolled into sight, once it has come in (slide, fade or pane transition done) and the app's loading overlay has gone. */
    static void tap(View v) {
        float dp = v.getResources().getDisplayMetrics().density;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !(v.isShown() && v.getWidth() >= 24 * dp && v.getHeight() >= 24 * dp && !dialogs().contains("loading, Please wait"))) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        HostFixes.tap(v);
    }

    /** Taps the row of a sheet's list that shows the text. */
    void pick(Class<? extends Fragment> sheet, int list, String text) {
        until(() -> {
            Fragment f = find(sheet);
            RecyclerView r = f == null ? null : root(f).findViewById(list);
            if (r == null) return false;
            for (int i = 0; i < r.getChildCount(); i++) {
                View row = r.getChildAt(i);
                if (text.equals(((TextView) row.findViewById(R.id.terminal_name)).getText().toString())) { tap(row); return true; }
            }
            return false;
        }, 20);
        idle();
    }

    String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /** Dashboard "Book a seat". */
    void bookASeat() {
        until(() -> { RecyclerView r = a.findViewById(R.id.mobility_dashboard_recycler_view); return r != null && r.getChildCount() > 0; }, 10);
        tap(((RecyclerView) a.findViewById(R.id.mobility_dashboard_recycler_view)).getChildAt(0));
        assertTrue(top() instanceof BookASeatFragment);
    }

    /** Lagos (Jibowu) to the destination. */
    void route(String to) { route("Lagos (Jibowu)", to); }

    void route(String from, String to) {
        click(R.id.book_a_seat_llFrom);
        pick(MobilityTerminalRoutesFragment.class, R.id.mobility_terminals_recycler_view, from);
        click(R.id.book_a_seat_llTo);
        pick(MobilityRoutesFragment.class, R.id.mobility_terminals_recycler_view, to);
    }

    /** Travellers through the dialog. */
    void travellers(int adults, int children) {
        click(R.id.book_a_seat_llTravellers);
        Dialog d = ShadowDialog.getLatestDialog();
        for (int i = 1; i < adults; i++) tap(d.findViewById(R.id.dialog_travellers_adult_plus));
        for (int i = 0; i < children; i++) tap(d.findViewById(R.id.dialog_travellers_child_plus));
        tap(d.findViewById(R.id.dialog_travellers_done));
    }

    /** A departure search that matches no terminal empties the list and says so; cleared, it lists them all again. */
    @Test public void searchTheTerminalsByName() {
        bookASeat();
        click(R.id.book_a_seat_llFrom);
        until(() -> find(MobilityTerminalRoutesFragment.class) != null && ((RecyclerView) root(find(MobilityTerminalRoutesFragment.class)).findViewById(R.id.mobility_terminals_recycler_view)).getChildCount() > 0, 20);
        View sheet = root(find(MobilityTerminalRoutesFragment.class));
        RecyclerView list = sheet.findViewById(R.id.mobility_terminals_recycler_view);
        TextView error = sheet.findViewById(R.id.mobility_terminals_error_text_view);
        ((EditText) sheet.findViewById(R.id.show_terminals_bottom_sheet_edit_text)).setText("xyz");
        until(() -> error.getVisibility() == View.VISIBLE && list.getChildCount() == 0, 10);
        assertEquals("No results found for xyz", error.getText().toString());
        ((EditText) sheet.findViewById(R.id.show_terminals_bottom_sheet_edit_text)).setText("");
        until(() -> list.getChildCount() > 0, 10);
        idle();
        assertEquals(View.GONE, error.getVisibility());
        pick(MobilityTerminalRoutesFragment.class, R.id.mobility_terminals_recycler_view, "Lagos (Jibowu)");
        assertEquals("Lagos (Jibowu)", text(R.id.book_a_seat_tvFrom));
    }

    @Test public void terminalThenDestination() {
        bookASeat();
        assertFalse(a.findViewById(R.id.book_a_seat_llTo).isEnabled()); // no destination before a departure terminal
        click(R.id.book_a_seat_llTo);
        assertNull(find(MobilityRoutesFragment.class));
        route("Abuja (Utako)");
        assertEquals("Lagos (Jibowu)", text(R.id.book_a_seat_tvFrom));
        assertEquals("Abuja (Utako)", text(R.id.book_a_seat_tvTo));
        assertTrue(a.findViewById(R.id.book_a_seat_search_buses).isEnabled());
    }

    @Test public void dateAndTravellers() {
        bookASeat();
        String day = travelDay(2);
        assertEquals(day, text(R.id.book_a_seat_tvDateNumber));
        travellers(2, 1);
        assertEquals("3", text(R.id.book_a_seat_tvTravelNumber));
    }

    @Test public void searchBuses() {
        bookASeat();
        route("Abuja (Utako)");
        click(R.id.book_a_seat_search_buses);
        assertTrue(top() instanceof AvailableBusesFragment);
        until(() -> { RecyclerView r = a.findViewById(R.id.available_seats_recycler_view); return r != null && r.getChildCount() > 0; }, 20);
        RecyclerView buses = a.findViewById(R.id.available_seats_recycler_view);
        assertEquals(2, buses.getAdapter().getItemCount());
    }

    /** A Lagos to Accra bus carries its travel document fees, and keeps them when the seat screen's arguments go through a Parcel (its state saved as the app is left). */
    @Test public void internationalBusKeepsItsDocumentFeesThroughAParcel() {
        bookASeat();
        route("Accra (Kaneshie)");
        searchAndTapBus();
        android.os.Parcel p = android.os.Parcel.obtain();
        p.writeBundle(top().requireArguments());
        p.setDataPosition(0);
        android.os.Bundle saved = p.readBundle(getClass().getClassLoader());
        p.recycle();
        com.cyrorio.corporate.models.searchedBuses.busDetailsModel.BusDetailsModel bus = saved.getParcelable("busDetailsModel");
        assertNotNull(bus.getTravelDocumentFeeModels());
        assertFalse(bus.getTravelDocumentFeeModels().isEmpty());
        assertNotNull(bus.getTravelDocumentFeeModels().get(0).getTravelDocumentInfo());
    }

    /** Search, then tap the first bus (the seat map opens). */
    void searchAndTapBus() {
        click(R.id.book_a_seat_search_buses);
        tapBus();
    }

    /** The bus list (outbound or return): taps the first bus; the seat map opens. */
    void tapBus() {
        until(() -> { RecyclerView r = a.findViewById(R.id.available_seats_recycler_view); return top() instanceof AvailableBusesFragment && r != null && r.getChildCount() > 0; }, 20);
        alone();
        RecyclerView buses = a.findViewById(R.id.available_seats_recycler_view);
        tap(buses.getChildAt(0).findViewById(R.id.cardViewAll));
        until(() -> top() instanceof SelectSeatsFragment && a.findViewById(R.id.gridView) != null, 10);
    }

    /** Taps n available seats. */
    void seats(int n) {
        MobilitySeatLayout grid = a.findViewById(R.id.gridView);
        for (int c = 0; c < grid.getChildCount() && n > 0; c++) {
            MobilitySeatView seat = (MobilitySeatView) grid.getChildAt(c);
            if (seat.getSeat().getStatus() == Seat.SeatState.AVAILABLE && !seat.isChecked()) { tap(seat); n--; }
        }
    }

    String phone = "08031234567";

    void type(int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    /** Accepts the luggage terms and fills the main booker. */
    void passenger() {
        until(() -> top() instanceof PassengerInformationFragment, 10);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.proceed) != null, 10);
        Dialog luggage = ShadowDialog.getLatestDialog();
        tap(luggage.findViewById(R.id.checkbox));
        tap(luggage.findViewById(R.id.proceed));
        type(R.id.mobility_passengers_full_number_text, "Ada Obi");
        type(R.id.mobility_passengers_info_phone_number_edit_text, phone);
        type(R.id.mobility_passengers_info_email_address_edit_text, "ada@corporate.example");
        type(R.id.mobility_passengers_nok_full_name_text_view, "Obi Obi");
        type(R.id.mobility_nok_phone_number_edit_text, "08037654321");
        click(R.id.female_radio_gender);
        click(R.id.mobility_checkbox_terms_agreement);
    }

    @Test public void pickSeats() {
        bookASeat();
        route("Abuja (Utako)");
        travellers(2, 0);
        searchAndTapBus();
        seats(1);
        click(R.id.generic_continue_button);
        assertEquals("Please choose 2 seats, to proceed with your booking", ShadowToast.getTextOfLatestToast());
        seats(1);
        click(R.id.generic_continue_button);
        assertTrue(top() + " " + ShadowToast.getTextOfLatestToast(), top() instanceof PassengerInformationFragment);
    }

    @Test public void passengerDetails() {
        toPassengerDetails();
        type(R.id.mobility_nok_phone_number_edit_text, "08031234567");
        click(R.id.mobility_passengers_proceed_button);
        assertEquals("Ensure your next of kin phone number is not the same as your phone number", ShadowToast.getTextOfLatestToast());
        type(R.id.mobility_nok_phone_number_edit_text, "08037654321");
        click(R.id.mobility_passengers_proceed_button);
        assertTrue(top() + " " + ShadowToast.getTextOfLatestToast(), top() instanceof SelectPaymentOptionsFragment);
    }

    /** Passenger details for two adults: with the beneficiary entered, the terms must still be accepted before payment. */
    @Test public void beneficiaryDoesNotSkipTheTerms() {
        bookASeat();
        route("Abuja (Utako)");
        travellers(2, 0);
        searchAndTapBus();
        seats(2);
        click(R.id.generic_continue_button);
        passenger();
        click(R.id.mobility_checkbox_terms_agreement);   // the user unticks the terms again
        click(R.id.mobility_add_beneficiaries_details_button);
        until(() -> { Fragment f = find(com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.beneficiaryBottomSheet.BeneficiaryBottomSheetFragment.class);
            return f != null && f.getView() != null && f.getView().isShown(); }, 10);
        View sheet = find(com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.beneficiaryBottomSheet.BeneficiaryBottomSheetFragment.class).getView();
        ((EditText) sheet.findViewById(R.id.mobility_beneficiary_full_name)).setText("Emeka Obi");
        tap(sheet.findViewById(R.id.gender_checkbox_male_add));
        tap(sheet.findViewById(R.id.add_guest_adult_guest));
        tap(sheet.findViewById(R.id.dialog_ok_add_passenger_details));
        click(R.id.mobility_passengers_proceed_button);
        assertEquals("Accept our terms and conditions, to proceed", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof PassengerInformationFragment);
        click(R.id.mobility_checkbox_terms_agreement);
        click(R.id.mobility_passengers_proceed_button);
        assertTrue(top() + " " + ShadowToast.getTextOfLatestToast(), top() instanceof SelectPaymentOptionsFragment);
    }

    /** The calendar's day a booking is for (0: tomorrow, as the screen opens). */
    int day;

    /** The date of a one-way trip: the calendar's day (0: tomorrow), swiped into sight, then Done. Returns the day's number as shown. */
    String travelDay(int i) {
        click(R.id.book_a_seat_llDate);
        until(() -> { CustomCalendarFragment c = find(CustomCalendarFragment.class);
            RecyclerView r = c == null ? null : root(c).findViewById(R.id.custom_calendar_recycler_view);
            return r != null && r.getChildCount() > 0; }, 10);
        View cal = root(find(CustomCalendarFragment.class));
        RecyclerView days = cal.findViewById(R.id.custom_calendar_recycler_view);
        days.scrollToPosition(i);
        until(() -> days.findViewHolderForAdapterPosition(i) != null, 10);
        View item = days.findViewHolderForAdapterPosition(i).itemView;
        String shown = ((TextView) item.findViewById(R.id.custom_calendar_day_text_view)).getText().toString();
        tap(item);
        tap(cal.findViewById(R.id.custom_calendar_done_button));
        return shown;
    }

    /** Route, day, bus and seat for one adult on Lagos-Abuja on the day, and the passenger's details typed in. */
    void toPassengerDetails() {
        bookASeat();
        route("Abuja (Utako)");
        if (day > 0) travelDay(day);
        searchAndTapBus();
        seats(1);
        click(R.id.generic_continue_button);
        passenger();
    }

    /** A booking for one adult on Lagos-Abuja: ends on the payment options. */
    void toPayment() {
        toPassengerDetails();
        click(R.id.mobility_passengers_proceed_button);
        assertTrue(top() instanceof SelectPaymentOptionsFragment);
    }

    /** The gateway list, once its rows are drawn. */
    RecyclerView gateways() {
        until(() -> { RecyclerView r = a.findViewById(R.id.mobility_select_payment_option_recycler_view); return r != null && r.getAdapter() != null && r.getChildCount() > 0; }, 20);
        return a.findViewById(R.id.mobility_select_payment_option_recycler_view);
    }

    void gateway(String name) {
        RecyclerView r = gateways();
        for (int i = 0; i < r.getChildCount(); i++)
            if (name.equals(((TextView) r.getChildAt(i).findViewById(R.id.gateway_text_name)).getText().toString())) { tap(r.getChildAt(i)); return; }
        fail("no gateway " + name);
    }

    @Test public void couponCodeIsAskedForThenDiscountsTheTotal() {
        toPayment();
        String before = text(R.id.mobility_select_payment_total_text_fare_naira);
        click(R.id.coupon_code_apply_button);
        assertEquals("Enter the coupon code", ShadowToast.getTextOfLatestToast());
        type(R.id.mobility_coupon_code_text_input_edit, "WELCOME10");
        click(R.id.coupon_code_apply_button);
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Coupon of"), 20);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("1,800"));
        assertNotEquals(before, text(R.id.mobility_select_payment_total_text_fare_naira));
    }

    /** Apply tapped twice with the same coupon: its discount is taken once, off the fare. */
    @Test public void couponAppliedTwiceDiscountsOnce() {
        toPayment();
        type(R.id.mobility_coupon_code_text_input_edit, "WELCOME10");
        click(R.id.coupon_code_apply_button);
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Coupon of"), 20);
        String once = text(R.id.mobility_select_payment_total_text_fare_naira);
        ShadowToast.reset();
        click(R.id.coupon_code_apply_button);
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Coupon of"), 20);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("1,800"));
        assertEquals(once, text(R.id.mobility_select_payment_total_text_fare_naira));
        gateway("Paystack");   // the user looks at the card screen and comes back: the fare is shown in full again
        assertTrue(top() instanceof CardPaymentFragment);
        a.onBackPressed();
        idle();
        assertTrue(top() instanceof SelectPaymentOptionsFragment);
        type(R.id.mobility_coupon_code_text_input_edit, "WELCOME10");
        ShadowToast.reset();
        click(R.id.coupon_code_apply_button);
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Coupon of"), 20);
        assertEquals(once, text(R.id.mobility_select_payment_total_text_fare_naira));
    }

    @Test public void gatewaysThenDeclinedCard() {
        toPayment();
        RecyclerView r = gateways();
        assertEquals(3, r.getAdapter().getItemCount());
        gateway("Paystack");
        assertTrue(top() instanceof CardPaymentFragment);
        type(R.id.card_details_full_number_text, "4084084084084081");
        type(R.id.card_details_exp_full_number_text, "12/30");
        type(R.id.card_details_cvv_full_number_text, "408");
        click(R.id.card_details_make_payment_button);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button));
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("concluded with error"), 30);
        assertTrue(a.findViewById(R.id.card_details_make_payment_button).isEnabled());
    }

    @Test public void bankTransferPending() {
        toPayment();
        gateway("Woven");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button));
        until(() -> a.findViewById(R.id.booking_make_payment_direction_account_number) != null
                && text(R.id.booking_make_payment_direction_account_number).startsWith("Account Number: 99"), 30);
        assertEquals("Pending Booking", text(R.id.booking_confirmation_text_view));
        assertEquals("Bank Name: Wema Bank", text(R.id.booking_make_payment_direction_bank_name));
        assertTrue(text(R.id.booking_make_payment_direction_notice).contains("WITHIN 30MINUTES"));   // Remote Config's wait, the account's life
    }

    void card() {
        type(R.id.card_details_full_number_text, "4084084084084081");
        type(R.id.card_details_exp_full_number_text, "12/30");
        type(R.id.card_details_cvv_full_number_text, "408");
        click(R.id.card_details_make_payment_button);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button));
    }

    /** Paid card -> confirmation; the user, now logged in, reopens the app: the History tab, whose newest row (a row
     *  tall: its route in sight) is that booking -> its details, drawn alone over the history. */
    TripHistoryDetailsFragment paidTripDetails() throws Exception {
        paidBooking(null);
        tap(a.findViewById(R.id.navigation).findViewById(R.id.action_history));
        until(() -> { RecyclerView r = history(); return r != null && r.getChildCount() > 0; }, 20);
        View row = history().getChildAt(0);
        assertEquals(paidRef, ((TextView) row.findViewById(R.id.trip_ref)).getText().toString());
        assertTrue("the route is out of sight", row.findViewById(R.id.trip_history_destination).getGlobalVisibleRect(new android.graphics.Rect()));
        HostFixes.screenshot(row, "trip_history");
        tap(row);
        until(() -> find(TripHistoryDetailsFragment.class) != null && find(TripHistoryDetailsFragment.class).getView() != null, 10);
        TripHistoryDetailsFragment d = find(TripHistoryDetailsFragment.class);
        alone(d);
        HostFixes.screenshot(d.requireView(), "trip_details");
        return d;
    }

    /** A paid card booking, up to its confirmation; then, after the trip took place when travelled, the user logs in and reopens the app. */
    void paidBooking(Runnable travelled) {
        payBookings();
        toPayment();
        gateway("Paystack");
        card();
        until(() -> top() instanceof com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment
                && "Successful Booking".equals(text(R.id.booking_confirmation_text_view)), 30);
        if (travelled != null) travelled.run();
        com.cyrorio.corporate.utils.PreferenceHelper p = com.cyrorio.corporate.utils.PreferenceHelper.getInstance(a);
        p.putIsUserLoggedIn(true); p.putLoginMobile(phone); p.putLoginEmail("ada@corporate.example");
        a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the wallet onboarding sheet (shown a second after start): the user closes it
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d instanceof com.google.android.material.bottomsheet.BottomSheetDialog) d.onBackPressed();
        idle();
    }

    /** The drawer's reschedule list, drawn alone over the dashboard, holds the paid booking; a tap opens its details. */
    @Test public void rescheduleList() throws Exception {
        phone = "08035550019"; // its own company: the list holds this booking alone
        paidBooking(null);
        HostFixes.drawerItem(a, R.id.action_reschedule);
        until(() -> { Fragment f = find(com.cyrorio.corporate.fragment.mobilityFragments.rescheduleTripFragment.RescheduleTripFragment.class);
            RecyclerView r = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
            return r != null && r.getAdapter().getItemCount() > 0; }, 20);
        Fragment list = find(com.cyrorio.corporate.fragment.mobilityFragments.rescheduleTripFragment.RescheduleTripFragment.class);
        RecyclerView r = list.getView().findViewById(R.id.recyclerView);
        until(() -> r.getChildCount() > 0, 10);
        alone(list);
        HostFixes.screenshot(r, "reschedule_list");
        tap(((RecyclerView) a.findViewById(R.id.mobility_dashboard_recycler_view)).getChildAt(1)); // the list over the dashboard's "Hire a Bus"
        assertNull("a touch on the list reached the dashboard", shadowOf(a).getNextStartedActivity());
        assertSame(list, top());
        tap(r.getChildAt(0));
        until(() -> find(TripHistoryDetailsFragment.class) != null, 10);
        assertEquals(paidRef, TripHistoryDetailsFragment.Companion.getTripDetails().getBookingReferenceCode());
    }

    /** The reschedule list's empty case: a company with no bookings is told there is nothing to reschedule. */
    @Test public void nothingToReschedule() {
        com.cyrorio.corporate.utils.PreferenceHelper p = com.cyrorio.corporate.utils.PreferenceHelper.getInstance(a);
        p.putIsUserLoggedIn(true); p.putLoginMobile("08035550040"); p.putLoginEmail("none@corporate.example");
        a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the wallet onboarding sheet: the user closes it
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d instanceof com.google.android.material.bottomsheet.BottomSheetDialog) d.onBackPressed();
        idle();
        HostFixes.drawerItem(a, R.id.action_reschedule);
        until(() -> "You do not have any bookings to reschedule".equals(ShadowToast.getTextOfLatestToast()), 20);
    }

    /** The trip history's empty case: a company with no bookings opens the History tab; the spinner gives way to the (empty) list. */
    @Test public void historyWithNoBookings() {
        com.cyrorio.corporate.utils.PreferenceHelper p = com.cyrorio.corporate.utils.PreferenceHelper.getInstance(a);
        p.putIsUserLoggedIn(true); p.putLoginMobile("08035550016"); p.putLoginEmail("nobooking@corporate.example");
        a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the wallet onboarding sheet: the user closes it
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d instanceof com.google.android.material.bottomsheet.BottomSheetDialog) d.onBackPressed();
        idle();
        tap(a.findViewById(R.id.navigation).findViewById(R.id.action_history));
        until(() -> history() != null, 10);
        View spinner = find(com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryFragment.class).getView().findViewById(R.id.avloadingIndicatorView);
        until(() -> spinner.getVisibility() == View.GONE && history().getVisibility() == View.VISIBLE, 20);
        assertEquals(0, history().getAdapter().getItemCount());
    }

    /** A user's touch on the n-th star of a rating bar, at its centre. */
    static void touchStar(android.widget.RatingBar bar, int n) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getPaddingLeft() + (n - 0.5f) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / bar.getNumStars(), y = at[1] + bar.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            bar.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0));
        idle();
    }

    /** A trip booked a week ahead took place; the dashboard asks to rate it, drawn alone with five stars; 2 stars need a reason
     *  and a comment; the rating is posted. */
    @Test public void rateLastTrip() throws Exception {
        phone = "08035550020";
        day = 6; // a week from today
        paidBooking(() -> StandIn.travelled(paidRef));
        until(() -> { Fragment f = find(com.cyrorio.corporate.fragment.mobilityFragments.tripRating.TripRatingFragment.class); return f != null && f.getView() != null; }, 20);
        Fragment rating = find(com.cyrorio.corporate.fragment.mobilityFragments.tripRating.TripRatingFragment.class);
        alone(rating);
        View rate = rating.getView();
        android.widget.RatingBar stars = rate.findViewById(R.id.ratingBar);
        assertEquals(5, stars.getNumStars());
        assertEquals("five stars drawn", stars.getWidth(), stars.getProgressDrawable().getIntrinsicWidth() * 5, 1);
        tap(rate.findViewById(R.id.doneBtn));
        assertEquals("Please rate your Captain", ShadowToast.getTextOfLatestToast());
        touchStar(stars, 2);
        assertEquals("Poor", ((TextView) rate.findViewById(R.id.ratingTv)).getText().toString());
        HostFixes.screenshot(rate, "trip_rating");
        tap(rate.findViewById(R.id.doneBtn));
        until(() -> { Fragment f = find(com.cyrorio.corporate.fragment.mobilityFragments.tripRating.TripRatingCommentFragment.class); return f != null && f.getView() != null; }, 10);
        Fragment commentStep = find(com.cyrorio.corporate.fragment.mobilityFragments.tripRating.TripRatingCommentFragment.class);
        alone(commentStep);
        View comment = commentStep.getView();
        tap(comment.findViewById(R.id.doneBtn));
        assertEquals("Please select a reason", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = comment.findViewById(R.id.commentRecycler);
        tap(reasons.getChildAt(0).findViewById(R.id.commentTv));
        tap(comment.findViewById(R.id.doneBtn));
        assertEquals("Please leave us a comment so that we can improve", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.commentBox)).setText("The bus left late");
        HostFixes.screenshot(comment, "trip_rating_comment");
        tap(comment.findViewById(R.id.doneBtn));
        until(() -> find(com.cyrorio.corporate.fragment.mobilityFragments.tripRating.TripRatingCommentFragment.class) == null, 20);
        assertEquals(2, com.cyrorio.corporate.retrofit.ApiClient.determineClient("https://api.rides.example/", a).create(com.cyrorio.corporate.retrofit.ApiInterface.class)
                .getLastTripDetails(phone).blockingFirst().getObject().getTripRating().getAverageRating());
    }

    /** Texts of the dialogs on screen. */
    static String dialogs() {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) texts(d.getWindow().getDecorView(), out);
        return out.toString();
    }

    static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** The device is at lat/lng (Robolectric's location shadow); Google Play services, absent on the host, answer the fused last location from it. */
    void deviceAt(Fragment details, double lat, double lng) throws Exception {
        android.location.LocationManager lm = (android.location.LocationManager) a.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(lat); l.setLongitude(lng); l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        java.lang.reflect.Field f = TripHistoryDetailsFragment.class.getDeclaredField("fusedLocationClient");
        f.setAccessible(true);
        f.set(details, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{com.google.android.gms.location.FusedLocationProviderClient.class},
                (o, m, args) -> m.getName().equals("getLastLocation") ? com.google.android.gms.tasks.Tasks.forResult(lm.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)) : null));
    }

    /** A paid card booking's details from the history: the ticket's QR code and self check-in, first away from the departure terminal, then at it (the trip is
     *  tomorrow: the server refuses), then with the app set to another country (the trip's terminal is not among its terminals);
     *  last, moved onto a bus leaving later today, the check-in succeeds and "View Ticket" opens the full-screen ticket. */
    @Test public void paidCardHistoryCheckIn() throws Exception {
        until(() -> com.cyrorio.corporate.utils.PreferenceHelper.getInstance(a).getLongValue("check_in_radius") > 0, 20); // the dashboard's Remote Config fetch stored it
        TripHistoryDetailsFragment d = paidTripDetails();
        assertEquals(View.VISIBLE, d.requireView().findViewById(R.id.qrcode).getVisibility());
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        deviceAt(d, 9.0667, 7.4440);
        View checkIn = d.requireView().findViewById(R.id.btnCheckin);
        tap(checkIn);
        until(() -> dialogs().contains("You have to be in 200 Meters radius of your departure terminal to self check-in."), 20);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button)); // close
        deviceAt(d, 6.5166, 3.3792);
        tap(checkIn);
        until(() -> dialogs().contains("Check-in Failed"), 20);
        assertTrue(dialogs(), dialogs().contains("Self check-in is open on the day of travel only"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.proceed)); // Close
        com.cyrorio.corporate.utils.PreferenceHelper.getInstance(a).putSelectedCountryCode("GH"); // the dashboard was switched to Ghana: no Lagos terminal
        tap(checkIn);
        until(() -> dialogs().contains("Self Check-in failed, Please proceed to the counter to manually check in."), 20);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button));
        com.cyrorio.corporate.utils.PreferenceHelper.getInstance(a).putSelectedCountryCode("NG");
        while (java.time.LocalTime.now().isAfter(java.time.LocalTime.of(23, 59, 30))) Thread.sleep(1000); // a bus of today must still be ahead
        StandIn.departsToday(paidRef);
        tap(checkIn);
        until(() -> dialogs().contains("Check-in Successful"), 20);
        assertEquals("View Ticket", ((TextView) checkIn).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.proceed));
        Dialog ticket = ShadowDialog.getLatestDialog();
        assertEquals(paidRef, ((TextView) ticket.findViewById(R.id.refCode)).getText().toString());
        assertNotNull(((android.widget.ImageView) ticket.findViewById(R.id.qrcode)).getDrawable());
        ticket.onBackPressed(); // the user closes the ticket with Back
        idle();
        tap(checkIn); // "View Ticket" opens it again, with no new check-in
        assertNotSame(ticket, ShadowDialog.getLatestDialog());
        assertEquals(paidRef, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.refCode)).getText().toString());
    }

    RecyclerView history() {
        Fragment f = find(com.cyrorio.corporate.fragment.mobilityFragments.tripHistory.TripHistoryFragment.class);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
    }

    /** A new company each run (the stand-in's state outlives a test): its wallet with PIN 1234, funded when funds > 0; logged in as LoginLoader leaves the prefs. */
    void company(double funds) {
        String email = "co" + System.nanoTime() + "@corporate.example", phone = "08035550030";
        com.cyrorio.corporate.retrofit.walletClient.walletEndpoint.WalletEndpoint w = com.cyrorio.corporate.retrofit.walletClient.WalletClient.getWalletApi();
        String id = w.createWallet(phone, email, "New", "Company Ltd").blockingGet().getPayload().getId();
        w.generateOTP(email, "CreatePin").blockingFirst();
        w.createPIN(email, StandIn.lastOtp(email), "1234").blockingFirst();
        if (funds > 0) {
            String ref = w.createPaymentDetails(phone, email, String.valueOf(funds), id, "1", "1", "NGN", "").blockingGet().getPayload().getReference();
            StandIn.pay(ref);
            w.verifyPayment(ref).blockingGet();
        }
        com.cyrorio.corporate.utils.PreferenceHelper p = com.cyrorio.corporate.utils.PreferenceHelper.getInstance(a);
        p.putLoginEmail(email); p.putLoginMobile(phone); p.putLoginName("New Company Ltd"); p.putLoggedInUserWalletID(id);
        p.putIsUserLoggedIn(true); p.putSelectedCountryCode("NG"); p.putPaymentUnit("\u20a6");
        a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the dashboard's wallet onboarding sheet (shown a second after start, before the wallet answers): the user closes it
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d instanceof com.google.android.material.bottomsheet.BottomSheetDialog) d.onBackPressed();
        idle();
    }

    /** Taps the wallet row once the balance shows: its answer also refreshes the gateways, whose end closes the app's shared dialog, so it waits until all is quiet. */
    void payFromWallet() {
        gateways();
        int[] quiet = {0};
        until(() -> (quiet[0] = text(R.id.mobility_select_payment_option_wallet_balance_text).startsWith("Balance")
                && !dialogs().contains("loading, Please wait") ? quiet[0] + 1 : 0) > 15, 20);
        click(R.id.mobility_select_payment_option_wallet_constraint_layout);
    }

    /** A company with a funded wallet pays from it with the PIN. */
    @Test public void walletPay() {
        company(20000);
        toPayment();
        payFromWallet();
        until(() -> { Fragment f = a.getSupportFragmentManager().findFragmentByTag("ValidatePinFragment"); return f != null && f.getView() != null; }, 20);
        ((EditText) a.getSupportFragmentManager().findFragmentByTag("ValidatePinFragment").getView().findViewById(R.id.squarePinField)).setText("1234");
        until(() -> top() instanceof com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment
                && "Successful Booking".equals(text(R.id.booking_confirmation_text_view)), 30);
    }

    /** Wallet payment with biometric approval turned on at the PIN sheet, then gone from the device (fingerprints removed): the typed PIN still pays. */
    @Test public void walletPayAfterBiometricsWentAway() {
        org.robolectric.shadows.ShadowBiometricManager bio = org.robolectric.shadow.api.Shadow.extract(
                androidx.test.core.app.ApplicationProvider.getApplicationContext().getSystemService(android.hardware.biometrics.BiometricManager.class));
        bio.setCanAuthenticate(true);
        bio.setAuthenticatorType(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG);
        company(20000);
        toPayment();
        payFromWallet();
        until(() -> { Fragment f = a.getSupportFragmentManager().findFragmentByTag("ValidatePinFragment"); return f != null && f.getView() != null; }, 20);
        View sheet = a.getSupportFragmentManager().findFragmentByTag("ValidatePinFragment").getView();
        tap(sheet.findViewById(R.id.setupBiometricsText));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_second_button)); // "Enable Biometrics": Proceed
        tap(sheet.findViewById(R.id.mobilityTransactionPinClose));
        bio.setCanAuthenticate(false);
        payFromWallet();
        pin("1234");
        until(() -> top() instanceof com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment
                && "Successful Booking".equals(text(R.id.booking_confirmation_text_view)), 30);
    }

    /** The screen on top draws alone: an opaque root that takes the taps its own views leave. */
    void alone() { alone(top()); }

    static void alone(Fragment f) {
        View v = f.requireView();
        assertTrue(f + " lets taps through to the screen below", v.isClickable());
        assertNotNull(f + " shows the screen below through", v.getBackground());
        assertEquals(f + " shows the screen below through", android.graphics.PixelFormat.OPAQUE, v.getBackground().getOpacity());
    }

    /** A round trip of 1 adult + 1 child on Lagos-Abuja, each screen drawn alone: ends on the payment options. */
    void roundTripToPayment() {
        bookASeat();
        alone();
        click(R.id.roundTripTap);
        route("Abuja (Utako)");
        travellers(1, 1);
        click(R.id.book_a_seat_search_buses);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button)); // "Child Identification": Continue
        for (int leg = 0; leg < 2; leg++) { // outbound, then return
            tapBus();
            alone();
            seats(2);
            click(R.id.generic_continue_button);
        }
        passenger();
        alone();
        click(R.id.mobility_add_beneficiaries_details_button);
        until(() -> { Fragment f = find(com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.beneficiaryBottomSheet.BeneficiaryBottomSheetFragment.class);
            return f != null && f.getView() != null && f.getView().isShown(); }, 10);
        View sheet = find(com.cyrorio.corporate.fragment.mobilityFragments.bottomSheetDialogFragments.beneficiaryBottomSheet.BeneficiaryBottomSheetFragment.class).getView();
        ((EditText) sheet.findViewById(R.id.mobility_beneficiary_full_name)).setText("Tobi Obi");
        tap(sheet.findViewById(R.id.gender_checkbox_female_add));
        assertEquals(a.getString(R.string.material_icon_check_empty), ((TextView) sheet.findViewById(R.id.gender_checkbox_male_add)).getText().toString());
        tap(sheet.findViewById(R.id.add_guest_child_guest));
        tap(sheet.findViewById(R.id.dialog_ok_add_passenger_details));
        click(R.id.mobility_passengers_proceed_button);
        assertTrue(top() + " " + ShadowToast.getTextOfLatestToast(), top() instanceof SelectPaymentOptionsFragment);
        alone();
    }

    /** The confirmation of a paid round trip shows its details; Done asks for a rating, and "Maybe later" goes back to the dashboard. */
    void confirmedThenDone() {
        until(() -> top() instanceof com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment
                && "Successful Booking".equals(text(R.id.booking_confirmation_text_view)), 30);
        alone();
        assertEquals(paidRef, text(R.id.booking_confirmation_ref_code_text_view));
        assertEquals("Round Trip", text(R.id.booking_confirmation_trip_type_text));
        assertEquals("1 Children", text(R.id.booking_confirmation_traveler_child_text));
        assertTrue(a.findViewById(R.id.booking_confirmation_ref_code_text_view).isShown());
        click(R.id.booking_confirmation_done_button);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Rate now", ((TextView) rate.findViewById(R.id.dialog_ok_rate_now)).getText().toString());
        tap(rate.findViewById(R.id.dialog_cancel_maybe_later));
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** A round trip for 1 adult + 1 child paid by card: the first card is declined; the retry books the same seats again and is paid. */
    @Test public void roundTripAdultAndChild_cardRetriedAfterDecline() {
        roundTripToPayment();
        gateway("Paystack");
        alone();
        watchBookings(false);
        card();
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("concluded with error"), 30);
        String declined = paidRef;
        payBookings();
        click(R.id.card_details_make_payment_button);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button));
        confirmedThenDone();
        assertNotEquals(declined, paidRef);
    }

    /** The wallet PIN sheet: types the PIN. */
    void pin(String pin) {
        until(() -> { Fragment f = a.getSupportFragmentManager().findFragmentByTag("ValidatePinFragment"); return f != null && f.getView() != null; }, 20);
        ((EditText) a.getSupportFragmentManager().findFragmentByTag("ValidatePinFragment").getView().findViewById(R.id.squarePinField)).setText(pin);
    }

    /** A round trip for 1 adult + 1 child paid from the wallet: a wrong PIN first, then the right one. */
    @Test public void roundTripAdultAndChild_walletAfterWrongPin() {
        company(100000);
        watchBookings(false);
        roundTripToPayment();
        payFromWallet();
        pin("0000");
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Invalid wallet PIN"), 30);
        payFromWallet();
        pin("1234");
        confirmedThenDone();
    }

    /** The wallet's balance check: a company with a new wallet (PIN set, never funded) is asked to fund it first. */
    @Test public void walletBalanceTooLow() {
        company(0);
        toPayment();
        payFromWallet();
        until(() -> dialogs().contains("Insufficient Wallet Balance"), 20);
        assertTrue(dialogs(), dialogs().contains("You need to fund your wallet with"));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ValidatePinFragment"));
    }

    @Test public void firstBankUssd() {
        toPayment();
        gateway("FirstBank USSD");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button));
        until(() -> { android.content.Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(com.cyrorio.corporate.FirstBankTransferActivity.class.getName()); }, 30);
        assertFalse(com.cyrorio.corporate.utils.PreferenceHelper.getInstance(a).getCurrentBookingRefCode().isEmpty());
    }

    /** A Ghana trip paid by mobile money: the charge asks for an OTP, the payer approves on the phone, the server confirms. */
    @Test public void mobileMoney() {
        ((android.widget.Spinner) a.findViewById(R.id.mobility_dashboard_country_spinner)).setSelection(1);
        idle();
        bookASeat();
        route("Accra (Kaneshie)", "Kumasi (Asafo)");
        searchAndTapBus();
        seats(1);
        click(R.id.generic_continue_button);
        passenger();
        click(R.id.mobility_passengers_proceed_button);
        watchBookings(false);
        gateway("Paystack Mobile Money");
        assertTrue(top() instanceof com.cyrorio.corporate.PayStackMobileMoneyFragment);
        alone();
        assertFalse(a.findViewById(R.id.button_pay).isEnabled());
        ((android.widget.Spinner) a.findViewById(R.id.spinner_provide_types)).setSelection(1);
        idle();
        click(R.id.button_pay);
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        type(R.id.etMobileMoneyNumber, "0241234567");
        click(R.id.button_pay);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mobileMoneyPinEditText) != null, 30);
        Dialog otp = ShadowDialog.getLatestDialog();
        assertEquals("Please enter the OTP sent to 0241234567", ((TextView) otp.findViewById(R.id.mobileMoneyDescription)).getText().toString());
        StandIn.pay(paidRef);
        ((EditText) otp.findViewById(R.id.mobileMoneyPinEditText)).setText("123456");
        otp.findViewById(R.id.mobileMoneyFirstButton).performClick();
        until(() -> top() instanceof com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment
                && "Successful Booking".equals(text(R.id.booking_confirmation_text_view)), 30);
        assertFalse(otp.isShowing());   // the OTP dialog does not stay over the confirmation
    }

    /** The transit branch: Book a seat's To list offers Benin from Abuja, one change (Lagos) away; its first bus is booked and paid by card. */
    @Test public void transitTripFromBookASeat() {
        payBookings();
        bookASeat();
        route("Abuja (Utako)", "Benin (Akpakpava)");
        searchAndTapBus();
        seats(1);
        click(R.id.generic_continue_button);
        passenger();
        click(R.id.mobility_passengers_proceed_button);
        gateway("Paystack");
        card();
        until(() -> top() instanceof com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment
                && "Successful Booking".equals(text(R.id.booking_confirmation_text_view)), 30);
        assertEquals(paidRef, text(R.id.booking_confirmation_ref_code_text_view));
    }
}
