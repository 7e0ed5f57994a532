package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import com.cyrorio.corporate.HireBusActivity;
import com.cyrorio.corporate.HireBusSummaryActivity;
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

/** Hire a whole bus: HireBusActivity (opened by the dashboard's "Hire a Bus") -> vehicles -> booker details -> summary -> card. */
@RunWith(RobolectricTestRunner.class)
public class HireBusTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void fresh() throws Exception {
        // Retrofit (the Paystack SDK's) answers on the main thread on a device: it detects Android by java.vm.name
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try { Class.forName("retrofit2.Platform", true, HireBusTest.class.getClassLoader()); } finally { System.setProperty("java.vm.name", vm); }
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

    @Test
    public void hireOneBusAndPayByCard() throws Exception {
        HireBusActivity a = Robolectric.buildActivity(HireBusActivity.class).setup().get();
        pickPlace(a, R.id.llFrom, "Ikeja", 6.6018, 3.3515);
        pickPlace(a, R.id.llTo, "Lekki", 6.4698, 3.5852);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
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
        SelectPaymentOptionHireActivity options = Robolectric.buildActivity(SelectPaymentOptionHireActivity.class, next).setup().get();
        options.findViewById(R.id.paystack_ll).performClick();
        Intent card = shadowOf(options).getNextStartedActivity();
        assertEquals(PayStackPaymentHireActivity.class.getName(), card.getComponent().getClassName());

        PreferenceHelper prefs = PreferenceHelper.getInstance(summary);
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
