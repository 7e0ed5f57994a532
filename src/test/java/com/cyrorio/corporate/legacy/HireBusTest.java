package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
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
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.SelectBusHireActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.server.StandIn;

/** Hire a whole bus: HireBusActivity (opened by the dashboard's "Hire a Bus") -> vehicles -> booker details -> summary. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HireBusTest {

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void fresh() throws Exception {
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
    public void hireOneBusUpToTheSummary() throws Exception {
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
    }
}
