/*
 * check() builds CheckBookingStatusActivity, enters a reference code and taps the check button;
 * LegacyFixture resets process state before each test and supplies a paid booking. The tests then
 * wait through LegacyFixture.await for either the next started activity or a dialog and inspect
 * what appears. In the paid case the captured intent is used to build BookingStatusResultActivity,
 * so its status text and first list row can be read.
 */
package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorio.corporate.BookingStatusResultActivity;
import com.cyrorio.corporate.CheckBookingStatusActivity;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Check a booking's status: CheckBookingStatusActivity -> BookingStatusResultActivity, and the code's checks. */
@RunWith(RobolectricTestRunner.class)
public class CheckBookingStatusTest {


    private static CheckBookingStatusActivity check(String ref) {
        // setup() runs the activity through create, start and resume, so its views exist before
        // text is entered.
        CheckBookingStatusActivity a = Robolectric.buildActivity(CheckBookingStatusActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.bookingNumber)).setText(ref);
        HostFixes.tap(a.findViewById(R.id.button_check_status));
        return a;
    }

    @Before
    public void fresh() throws Exception {
        // Runs before every test, so state left by an earlier test cannot leak into the next one.
        LegacyFixture.freshProcess();
    }

    @Test
    public void paidBookingShowsItsDetails() throws Exception {
        String ref = LegacyFixture.paidBooking();
        CheckBookingStatusActivity a = check(ref);
        // getNextStartedActivity returns null until an activity has been started, so it is passed
        // to await as a supplier rather than called once.
        Intent next = LegacyFixture.await(() -> shadowOf(a).getNextStartedActivity());
        assertEquals(BookingStatusResultActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the result activity is built here from
        // that intent.
        BookingStatusResultActivity r = Robolectric.buildActivity(BookingStatusResultActivity.class, next).setup().get();
        assertEquals("Approved", ((TextView) r.findViewById(R.id.trip_history_status)).getText().toString());
        ListView list = r.findViewById(R.id.list_view);
        // Calling getView with no recycled view inflates the first row directly, with no layout
        // pass needed.
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.trip_history_folded_refCode);
        assertEquals(ref, row.getText().toString());
    }

    @Test
    public void unknownRefCodeShowsTheInvalidRefDialog() throws Exception {
        CheckBookingStatusActivity a = check("NOPE-000");
        Dialog d = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.text_msg));
        assertEquals(a.getString(R.string.booking_status_invalid_refcode), ((TextView) d.findViewById(R.id.text_msg)).getText().toString());
    }

    @Test
    public void emptyRefCodeIsRefused() {
        // There is no await here: the toast is checked as soon as the tap returns.
        check("");
        assertEquals("Please enter the reference code from your confirmation", ShadowToast.getTextOfLatestToast());
    }
}
