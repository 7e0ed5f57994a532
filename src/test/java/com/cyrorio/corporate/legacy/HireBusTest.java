package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.server.StandIn;

/** Hire a whole bus: HireBusActivity (opened by the dashboard's "Hire a Bus") -> vehicles -> booker details -> summary -> card, mobile money or bank transfer. */
@RunWith(RobolectricTestRunner.class)
public class HireBusTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void fresh() throws Exception {
        HostFixes.androidRetrofit();
        LegacyFixture.freshProcess();
    }

    private static void pickPlace(HireBusActivity a, int row, String name, double lat, double lng) {
        a.findViewById(row).performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        Place place = Place.builder().setId(name).setName(name).setAddress(name + ", Lagos").setLatLng(new LatLng(lat, lng)).build();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
    }

    @Test
    public void searchNeedsAPickUpLocation() {
        HireBusActivity a = Robolectric.buildActivity(HireBusActivity.class).setup().get();
        a.findViewById(R.id.button_search).performClick();
        assertEquals("Please select Pick Up location", ShadowToast.getTextOfLatestToast());
    }

    /** HireBusActivity -> two places, a date some days on (one per test: vehicles per day are few), 08:30 -> the first vehicle type -> booker details -> summary -> payment options. */
    private static SelectPaymentOptionHireActivity toPaymentOptions(int days, String from, LatLng a1, String to, LatLng a2) throws Exception {
        HireBusActivity a = Robolectric.buildActivity(HireBusActivity.class).setup().get();
        pickPlace(a, R.id.llFrom, from, a1.latitude, a1.longitude);
        pickPlace(a, R.id.llTo, to, a2.latitude, a2.longitude);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        a.onDateSet(null, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0);
        a.onTimeSet(null, 8, 30, 0, 0, "08", "30", "AM");
        LegacyFixture.await(() -> a.findViewById(R.id.tvTo2).getVisibility() == View.VISIBLE);
        LegacyFixture.idle(1000);   // the Directions answer (distance) arrives
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.button_search).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectBusHireActivity.class.getName(), next.getComponent().getClassName());

        SelectBusHireActivity buses = Robolectric.buildActivity(SelectBusHireActivity.class, next).setup().get();
        ListView list = buses.findViewById(R.id.list_view);
        LegacyFixture.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.ll_select_bus_checkbox).performClick();
        buses.findViewById(R.id.btnContinue).performClick();
        next = shadowOf(buses).getNextStartedActivity();
        assertEquals(PassengersDetailsHireActivity.class.getName(), next.getComponent().getClassName());

        PassengersDetailsHireActivity form = Robolectric.buildActivity(PassengersDetailsHireActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.etFullName)).setText("Ada Obi");
        ((EditText) form.findViewById(R.id.etEmail)).setText("ada@company.example");
        ((EditText) form.findViewById(R.id.etNumber)).setText("08031234567");
        ((EditText) form.findViewById(R.id.etNextKinName)).setText("Obi Obi");
        ((EditText) form.findViewById(R.id.etNextKinNumber)).setText("08037654321");
        form.findViewById(R.id.gender_checkbox_female).performClick();
        form.findViewById(R.id.checkbox_terms_agreement).performClick();
        form.findViewById(R.id.btnContinue).performClick();
        next = shadowOf(form).getNextStartedActivity();
        assertEquals(HireBusSummaryActivity.class.getName(), next.getComponent().getClassName());

        HireBusSummaryActivity summary = Robolectric.buildActivity(HireBusSummaryActivity.class, next).setup().get();
        summary.findViewById(R.id.btnContinue).performClick();
        next = shadowOf(summary).getNextStartedActivity();
        return Robolectric.buildActivity(SelectPaymentOptionHireActivity.class, next).setup().get();
    }

    @Test
    public void hireOneBusAndPayByCard() throws Exception {
        SelectPaymentOptionHireActivity options = toPaymentOptions(3, "Ikeja", new LatLng(6.6018, 3.3515), "Lekki", new LatLng(6.4698, 3.5852));
        options.findViewById(R.id.paystack_ll).performClick();
        Intent card = shadowOf(options).getNextStartedActivity();
        assertEquals(PayStackPaymentHireActivity.class.getName(), card.getComponent().getClassName());

        PreferenceHelper prefs = PreferenceHelper.getInstance(options);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String declined = payByCard(card, null);                  // the stand-in declines an unpaid card
        LegacyFixture.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Declined"));
        LegacyFixture.idle(1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String paid = payByCard(card, declined);                   // paid while the charge runs
        StandIn.pay(paid);
        LegacyFixture.await(() -> {
            Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return done != null && PaymentSuccessfulHireActivity.class.getName().equals(done.getComponent().getClassName());
        });
        assertEquals(paid, prefs.getCurrentHireRefCode());
    }

    @Test
    public void hireInGhanaAndPayByMobileMoney() throws Exception {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putPaymentUnit("GH\u20b5");   // the cedi, as the dashboard's Ghana choice stores it, shows mobile money
        SelectPaymentOptionHireActivity options = toPaymentOptions(4, "Osu", new LatLng(5.5560, -0.1820), "Madina", new LatLng(5.6685, -0.1657));
        options.findViewById(R.id.paystack_hire_mobile_money_ll).performClick();
        Fragment mm = LegacyFixture.await(() -> options.getSupportFragmentManager().findFragmentByTag(HirePaystackMobileMoneyFragment.class.getSimpleName()));
        LegacyFixture.idle(200);
        View v = mm.requireView();
        v.findViewById(R.id.button_pay).performClick();
        assertEquals("Please enter your phone number to make the payment", ShadowToast.getTextOfLatestToast());
        ((EditText) v.findViewById(R.id.etMobileMoneyNumber)).setText("0244123456");
        ((Spinner) v.findViewById(R.id.spinner_provide_types)).setSelection(2);   // Vodafone: Paystack's provider code is "vod"
        v.findViewById(R.id.button_pay).performClick();
        android.app.Dialog otp = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.etMobileMoneyVoucher));
        otp.findViewById(R.id.btnContinue).performClick();
        assertEquals("Please enter voucher code", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((EditText) otp.findViewById(R.id.etMobileMoneyVoucher)).setText("123456");
        otp.findViewById(R.id.btnContinue).performClick();          // nothing was paid: no success screen
        LegacyFixture.idle(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the hire's reference, which the loader wrote on the trip model it was handed
        String ref = ((MobilityHireTripModel) mm.requireArguments().getSerializable("mobilityHireTripModel")).getRefCode();
        StandIn.pay(ref);
        otp.findViewById(R.id.btnContinue).performClick();
        LegacyFixture.await(() -> {
            Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return done != null && PaymentSuccessfulActivity.class.getName().equals(done.getComponent().getClassName());
        });
    }

    @Test
    public void hireOnHoldShowsTheBankTransferDetails() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        LegacyFixture.homeFetched();   // Remote Config allow_bookonhold_forHire, hire_bus_bank_details "First Bank-3012345678"
        SelectPaymentOptionHireActivity options = toPaymentOptions(5, "Ikeja", new LatLng(6.6018, 3.3515), "Lekki", new LatLng(6.4698, 3.5852));
        options.findViewById(R.id.bankTransfer_ll).performClick();
        Intent transfer = LegacyFixture.await(() -> shadowOf(options).getNextStartedActivity());
        assertEquals(OnlineTransferHireActivity.class.getName(), transfer.getComponent().getClassName());

        OnlineTransferHireActivity a = Robolectric.buildActivity(OnlineTransferHireActivity.class, transfer).setup().get();
        assertEquals(prefs.getCurrentHireRefCode(), ((TextView) a.findViewById(R.id.tvRefCode)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tvAmount)).getText().toString().endsWith(" " + a.formatNumbers(prefs.getLastHireCost())));
        assertEquals("First Bank", ((TextView) a.findViewById(R.id.tvBankName)).getText().toString());
        assertEquals("3012345678", ((TextView) a.findViewById(R.id.tvAccountNumber)).getText().toString());
        a.findViewById(R.id.button_home).performClick();
        assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the card screen, pays with a test card, and returns the hire reference once the charge is sent. */
    private static String payByCard(Intent card, String previousRef) throws Exception {
        PayStackPaymentHireActivity pay = Robolectric.buildActivity(PayStackPaymentHireActivity.class, card).setup().get();
        ((EditText) pay.findViewById(R.id.et_card_number)).setText("4084084084084081");
        ((EditText) pay.findViewById(R.id.edit_expiry_month)).setText("12");
        ((EditText) pay.findViewById(R.id.edit_expiry_year)).setText("30");
        ((EditText) pay.findViewById(R.id.et_cvc)).setText("408");
        pay.findViewById(R.id.button_pay).performClick();
        PreferenceHelper prefs = PreferenceHelper.getInstance(pay);
        return LegacyFixture.await(() -> {
            String ref = prefs.getCurrentHireRefCode();
            return ref != null && !ref.equals(previousRef) ? ref : null;
        });
    }
}
