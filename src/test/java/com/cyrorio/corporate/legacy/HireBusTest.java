package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.HireBusActivity;
import com.cyrorio.corporate.HireBusSummaryActivity;
import com.cyrorio.corporate.OnlineTransferHireActivity;
import com.cyrorio.corporate.PaymentSuccessfulActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.mobilityFragments.hire.paymentOptions.paystackMobileMoney.HirePaystackMobileMoneyFragment;
import com.cyrorio.corporate.models.tripModel.hireTripModel.MobilityHireTripModel;
import com.cyrorio.corporate.PassengersDetailsHireActivity;
import com.cyrorio.corporate.PayStackPaymentHireActivity;
import com.cyrorio.corporate.PaymentSuccessfulHireActivity;
import com.cyrorio.corporate.SelectPaymentOptionHireActivity;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.SelectBusHireActivity;
import com.cyrorio.corporate.shell.Screens;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import standin.server.StandIn;

/** Hire a whole bus: HireBusActivity (opened by the dashboard's "Hire a Bus") -> vehicles -> booker details -> summary -> card, mobile money or bank transfer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // touches land where Android lays the views out
public class HireBusTest {


    @Before
    public void fresh() throws Exception {
        HostFixes.androidRetrofit();
        LegacyFixture.freshProcess();
    }

    /** Taps an address row and picks the place on the search screen it opens. */
    private static void pickPlace(HireBusActivity a, int row, String typed, String suggestion) throws Exception {
        HostFixes.tap(a.findViewById(row));
        searchAndPick(a, typed, suggestion);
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

    @Test
    public void searchNeedsAPickUpLocation() {
        HireBusActivity a = Robolectric.buildActivity(HireBusActivity.class).setup().get();
        HostFixes.tap(a.findViewById(R.id.button_search));
        assertEquals("Please select Pick Up location", ShadowToast.getTextOfLatestToast());
    }

    /** Wi-Fi drops on a device without a mobile radio (it has no mobile network at all): hire says it is offline. */
    @Test
    public void hireTellsAPhoneWithoutAMobileRadioThatItIsOffline() throws Exception {
        HireBusActivity a = Robolectric.buildActivity(HireBusActivity.class).setup().get();
        android.net.ConnectivityManager cm = a.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.DISCONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        a.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        android.app.Dialog d = LegacyFixture.await(() -> LegacyFixture.dialogWith(androidx.appcompat.R.id.alertTitle));
        assertEquals(a.getString(R.string.dialog_no_internet), ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    /** The amount a screen shows after its currency ("₦ 238,000.0"). */
    private static double amount(TextView shown) {
        String t = shown.getText().toString();
        return Double.parseDouble(t.substring(t.lastIndexOf(' ') + 1).replace(",", ""));
    }

    /** The total the summary screen showed on the way to the payment options. */
    private static double summaryTotal;

    /**
     * HireBusActivity -> one way or round trip (return on the default day, two days on; after the outbound day with a sleep-over) -> two
     * places found by name, a date some days on (one per test: vehicles per day are few), 08:30 -> count buses of the first
     * vehicle type -> booker details -> summary (its total kept in summaryTotal) -> payment options.
     */
    private static SelectPaymentOptionHireActivity toPaymentOptions(int days, boolean roundTrip, boolean sleepOver, int count, String from, String fromRow, String to, String toRow) throws Exception {
        SelectBusHireActivity buses = toBuses(days, roundTrip, sleepOver, from, fromRow, to, toRow);
        ListView list = buses.findViewById(R.id.list_view);
        View row = LegacyFixture.await(() -> list.getChildAt(0));
        for (int i = 1; i < count; i++) HostFixes.tap(row.findViewById(R.id.hire_bus_plus));
        HostFixes.tap(row.findViewById(R.id.ll_select_bus_checkbox));
        HostFixes.tap(buses.findViewById(R.id.btnContinue));
        Intent next = shadowOf(buses).getNextStartedActivity();
        assertEquals(PassengersDetailsHireActivity.class.getName(), next.getComponent().getClassName());

        PassengersDetailsHireActivity form = Robolectric.buildActivity(PassengersDetailsHireActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.etFullName)).setText("Ada Obi");
        ((EditText) form.findViewById(R.id.etEmail)).setText("ada@company.example");
        ((EditText) form.findViewById(R.id.etNumber)).setText("08031234567");
        ((EditText) form.findViewById(R.id.etNextKinName)).setText("Obi Obi");
        ((EditText) form.findViewById(R.id.etNextKinNumber)).setText("08037654321");
        HostFixes.tap(form.findViewById(R.id.gender_checkbox_female));
        HostFixes.tap(form.findViewById(R.id.checkbox_terms_agreement));
        HostFixes.tap(form.findViewById(R.id.btnContinue));
        next = shadowOf(form).getNextStartedActivity();
        assertEquals(HireBusSummaryActivity.class.getName(), next.getComponent().getClassName());

        HireBusSummaryActivity summary = Robolectric.buildActivity(HireBusSummaryActivity.class, next).setup().get();
        TextView total = summary.findViewById(R.id.tv_total_price);
        LegacyFixture.await(() -> total.getText().toString().matches(".* [0-9][0-9,.]*"));
        assertEquals(roundTrip ? "Roundtrip" : "One-way", ((TextView) summary.findViewById(R.id.tv_hire_type)).getText().toString());
        summaryTotal = amount(total);
        // the vehicle's row: each amount drawn after the word for it, and none the hire has not got
        String drawn = Screens.texts(LegacyFixture.await(() -> ((RecyclerView) summary.findViewById(R.id.recycler_view)).getChildAt(0)));
        String shown = "[^\n]+ [0-9][0-9,.]*\n";
        assertTrue(drawn, drawn.matches("(?s).*\nFare per bus \\(one way\\)\n" + shown
                + (roundTrip ? "Return trip \\(all buses\\)\n" + shown : "") + (sleepOver ? "Sleep-over fee\n" + shown : "")));
        HostFixes.tap(summary.findViewById(R.id.btnContinue));
        next = shadowOf(summary).getNextStartedActivity();
        return Robolectric.buildActivity(SelectPaymentOptionHireActivity.class, next).setup().get();
    }

    /** HireBusActivity as in toPaymentOptions, up to the vehicle list it opens. */
    private static SelectBusHireActivity toBuses(int days, boolean roundTrip, boolean sleepOver, String from, String fromRow, String to, String toRow) throws Exception {
        HireBusActivity a = Robolectric.buildActivity(HireBusActivity.class).setup().get();
        if (roundTrip) HostFixes.tap(a.findViewById(R.id.ll_hire_type_checkbox_roundtrip));
        if (sleepOver) LegacyFixture.touch(a.findViewById(R.id.llSleepOver));
        pickPlace(a, R.id.llFrom, from, fromRow);
        pickPlace(a, R.id.llTo, to, toRow);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        HostFixes.tap(a.findViewById(R.id.llDate));
        LegacyFixture.pickDate(day);
        HostFixes.tap(a.findViewById(R.id.llTime));
        LegacyFixture.pickTime(8, 30);
        LegacyFixture.await(() -> a.findViewById(R.id.tvTo2).getVisibility() == View.VISIBLE);
        LegacyFixture.idle(1000);   // the Directions answer (distance) arrives
        shadowOf(a).clearNextStartedActivities();
        HostFixes.tap(a.findViewById(R.id.button_search));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectBusHireActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SelectBusHireActivity.class, next).setup().get();
    }

    /** A vehicle chosen, scrolled out of sight and back, is still chosen: a second tap takes it off, and its fare with it. */
    @Test
    public void aChosenVehicleStaysChosenWhenScrolledBack() throws Exception {
        SelectBusHireActivity buses = toBuses(5, false, false, "jibowu", "Lagos (Jibowu), Lagos", "wuse", "Wuse Market, FCT");
        ListView list = buses.findViewById(R.id.list_view);
        HostFixes.tap(LegacyFixture.await(() -> list.getChildAt(0)).findViewById(R.id.ll_select_bus_checkbox));
        HostFixes.drag(list, list.getHeight());
        assertTrue(list.getFirstVisiblePosition() > 0);
        HostFixes.drag(list, -list.getHeight());
        View row = list.getChildAt(0);
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals(buses.getString(R.string.material_icon_checked_full), ((TextView) row.findViewById(R.id.select_bus_checkbox)).getText().toString());
        HostFixes.tap(row.findViewById(R.id.ll_select_bus_checkbox));
        assertEquals(0, amount(buses.findViewById(R.id.total_selected_price_tv)), 0.001);
    }

    @Test
    public void hireBusesForASleepOverAndPayByCard() throws Exception {
        SelectPaymentOptionHireActivity options = toPaymentOptions(1, true, true, 2, "jibowu", "Lagos (Jibowu), Lagos", "wuse", "Wuse Market, FCT");
        HostFixes.tap(options.findViewById(R.id.paystack_ll));
        Intent card = shadowOf(options).getNextStartedActivity();
        assertEquals(PayStackPaymentHireActivity.class.getName(), card.getComponent().getClassName());

        PreferenceHelper prefs = PreferenceHelper.getInstance(options);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String declined = payByCard(card, null);                  // the stand-in declines an unpaid card
        LegacyFixture.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Declined"));
        LegacyFixture.idle(1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String paid = payByCard(card, declined);                   // paid while the charge runs: what the summary showed
        StandIn.pay(paid, summaryTotal);                           // (two buses, both legs, and the sleep-over fee once for the type)
        LegacyFixture.await(() -> {
            Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return done != null && PaymentSuccessfulHireActivity.class.getName().equals(done.getComponent().getClassName());
        });
        assertEquals(paid, prefs.getCurrentHireRefCode());
        assertEquals(summaryTotal, Double.parseDouble(prefs.getLastHireCost()), 0.001);   // the stand-in asked what the summary showed
    }

    @Test
    public void hireInGhanaAndPayByMobileMoney() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putPaymentUnit("GH\u20b5");   // the cedi, as the dashboard's Ghana choice stores it, shows mobile money
        SelectPaymentOptionHireActivity options = toPaymentOptions(4, false, false, 1, "circle", "Kwame Nkrumah Circle, Greater Accra", "kaneshie", "Accra (Kaneshie), Greater Accra");
        HostFixes.tap(options.findViewById(R.id.paystack_hire_mobile_money_ll));
        Fragment mm = LegacyFixture.await(() -> options.getSupportFragmentManager().findFragmentByTag(HirePaystackMobileMoneyFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        View v = mm.requireView();
        HostFixes.tap(v.findViewById(R.id.button_pay));
        assertEquals("Please enter your phone number to make the payment", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.etMobileMoneyNumber)).setText("0244123456");
        ((Spinner) v.findViewById(R.id.spinner_provide_types)).setSelection(2);   // Vodafone: Paystack's provider code is "vod"
        HostFixes.tap(v.findViewById(R.id.button_pay));
        android.app.Dialog otp = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.etMobileMoneyVoucher));
        HostFixes.tap(otp.findViewById(R.id.btnContinue));
        assertEquals("Please enter voucher code", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((EditText) otp.findViewById(R.id.etMobileMoneyVoucher)).setText("123456");
        HostFixes.tap(otp.findViewById(R.id.btnContinue));          // nothing was paid: no success screen
        LegacyFixture.idle(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the hire's reference, which the loader wrote on the trip model it was handed
        String ref = ((MobilityHireTripModel) mm.requireArguments().getSerializable("mobilityHireTripModel")).getRefCode();
        StandIn.pay(ref);
        HostFixes.tap(otp.findViewById(R.id.btnContinue));
        LegacyFixture.await(() -> {
            Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return done != null && PaymentSuccessfulActivity.class.getName().equals(done.getComponent().getClassName());
        });
    }

    @Test
    public void hireOnHoldShowsTheBankTransferDetails() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        LegacyFixture.homeFetched();   // Remote Config allow_bookonhold_forHire, hire_bus_bank_details "First Bank-3012345678"
        SelectPaymentOptionHireActivity options = toPaymentOptions(2, true, false, 1, "ikeja", "Ikeja Along, Lagos", "wuse", "Wuse Market, FCT");
        HostFixes.tap(options.findViewById(R.id.bankTransfer_ll));
        Intent transfer = LegacyFixture.await(() -> shadowOf(options).getNextStartedActivity());
        assertEquals(OnlineTransferHireActivity.class.getName(), transfer.getComponent().getClassName());

        OnlineTransferHireActivity a = Robolectric.buildActivity(OnlineTransferHireActivity.class, transfer).setup().get();
        assertEquals(prefs.getCurrentHireRefCode(), ((TextView) a.findViewById(R.id.tvRefCode)).getText().toString());
        assertEquals(summaryTotal, amount(a.findViewById(R.id.tvAmount)), 0.001);   // the server's amount: both legs, as the summary shows
        assertEquals("First Bank", ((TextView) a.findViewById(R.id.tvBankName)).getText().toString());
        assertEquals("3012345678", ((TextView) a.findViewById(R.id.tvAccountNumber)).getText().toString());
        HostFixes.tap(a.findViewById(R.id.button_home));
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the card screen, pays with a test card, and returns the hire reference once the charge is sent. */
    private static String payByCard(Intent card, String previousRef) throws Exception {
        PayStackPaymentHireActivity pay = Robolectric.buildActivity(PayStackPaymentHireActivity.class, card).setup().get();
        ((EditText) pay.findViewById(R.id.et_card_number)).setText("4084084084084081");
        ((EditText) pay.findViewById(R.id.edit_expiry_month)).setText("12");
        ((EditText) pay.findViewById(R.id.edit_expiry_year)).setText("30");
        ((EditText) pay.findViewById(R.id.et_cvc)).setText("408");
        HostFixes.tap(pay.findViewById(R.id.button_pay));
        PreferenceHelper prefs = PreferenceHelper.getInstance(pay);
        return LegacyFixture.await(() -> {
            String ref = prefs.getCurrentHireRefCode();
            return ref != null && !ref.equals(previousRef) ? ref : null;
        });
    }
}
