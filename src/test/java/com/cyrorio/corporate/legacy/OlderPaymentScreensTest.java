/*
 * Robolectric tests that drive the older payment activities against StandIn, checking what each
 * screen shows, toasts or starts next. Booking data goes to the card and mobile-money screens
 * through their static obj_api_paystack field, which must be set before the activity is built. The
 * transfer screens instead read the booking reference and cost from PreferenceHelper. newRef polls
 * those preferences for a booking reference, so a test can pay the booking through StandIn.pay
 * while the screen is still waiting. Each test starts from fresh() with the calendar permissions
 * granted; the refused-calendar test then denies them and swaps in a stricter Toast shadow.
 */
package com.cyrorio.corporate.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.BookingPaymentResultActivity;
import com.cyrorio.corporate.FirstBankTransferActivity;
import com.cyrorio.corporate.GtBankTransferActivity;
import com.cyrorio.corporate.OnlineTransferActivity;
import com.cyrorio.corporate.PayStackMobileMoneyActivity;
import com.cyrorio.corporate.PayStackPaymentActivity;
import com.cyrorio.corporate.PaymentSuccessfulActivity;
import com.cyrorio.corporate.QuicktellerActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.ZenithBankTransferActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.mobilityFragments.bookingConfirmation.BookingConfirmationFragment;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

/** The older payment screens: card (Paystack), mobile money, and the bank transfer / USSD / Quickteller instructions. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // touches land where Android lays the views out
@RunWith(RobolectricTestRunner.class)
public class OlderPaymentScreensTest {
    // the provider spinner re-selects itself in onItemSelected: Android fires only on a change
    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }


    @Before
    public void fresh() throws Exception {
        HostFixes.androidRetrofit();
        LegacyFixture.freshProcess();
        // Granted up front so the transfer screens find calendar access already given.
        // transferScreensAskAgainForARefusedCalendar later denies WRITE_CALENDAR to take the other
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /** The booking to post (api/bookings/postsearch) as PassengerLoaders builds it for one free seat; it also stores the email. */
    private static JSONObject booking() throws Exception {
        JSONObject bus = LegacyFixture.firstBus();
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putLastBookingEmail("ada@company.example");
        // seatRegistrations joins the trip registration id and the bus's first free seat as
        // "id:seat". For example, id T1 with AvailableSeats [7, ...] gives "T1:7".
        return new JSONObject().put("firstName", "Ada Obi").put("email", "ada@company.example")
                .put("phoneNumber", "08031234567").put("nextOfKinName", "Obi Obi").put("nextOfKinPhone", "08037654321").put("paymentMethod", 5)
                .put("seatRegistrations", bus.getString("VehicleTripRegistrationId") + ":" + bus.getJSONArray("AvailableSeats").getInt(0));
    }

    /** The card screen as PassengerLoaders opens it: the booking in obj_api_paystack, a card typed in, Pay tapped. */
    private static PayStackPaymentActivity payByCard() throws Exception {
        // Set before buildActivity so the booking is already in the static field when setup() runs
        // the activity's lifecycle.
        PayStackPaymentActivity.obj_api_paystack = booking();
        PayStackPaymentActivity pay = Robolectric.buildActivity(PayStackPaymentActivity.class).setup().get();
        ((EditText) pay.findViewById(R.id.et_card_number)).setText("4084084084084081");
        ((EditText) pay.findViewById(R.id.edit_expiry_month)).setText("12");
        ((EditText) pay.findViewById(R.id.edit_expiry_year)).setText("30");
        ((EditText) pay.findViewById(R.id.et_cvc)).setText("408");
        LegacyFixture.touch(pay.findViewById(R.id.button_pay));
        return pay;
    }

    /**
     * Waits until the preferences hold a non-empty booking reference that differs from
     * previousRef. With null, any non-empty reference counts. Passing the first booking's
     * reference makes a second booking wait for its own new reference instead of matching the old
     * one.
     */
    private static String newRef(String previousRef) throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        return LegacyFixture.await(() -> {
            String ref = prefs.getCurrentBookingRefCode();
            return ref != null && !ref.isEmpty() && !ref.equals(previousRef) ? ref : null;
        });
    }

    @Test
    public void cardPaymentIsDeclinedUntilPaidThenConfirmed() throws Exception {
        PayStackPaymentActivity declined = payByCard();
        // Nothing pays this booking, so StandIn declines the charge and the screen starts
        // BookingPaymentResultActivity.
        String unpaid = newRef(null);
        Intent failed = LegacyFixture.await(() -> shadowOf(declined).getNextStartedActivity());
        assertEquals(BookingPaymentResultActivity.class.getName(), failed.getComponent().getClassName());
        // The started intent is replayed into a real activity, so the failure text it carries is
        // checked as drawn.
        Activity result = Robolectric.buildActivity(BookingPaymentResultActivity.class, failed).setup().get();
        assertEquals(result.getString(R.string.payment_failed), ((TextView) result.findViewById(R.id.tv_booking_respone)).getText().toString());

        PayStackPaymentActivity paid = payByCard();
        // The previous reference is excluded, so StandIn.pay marks only this second booking as
        // paid, and the charge then ends on the confirmation fragment.
        StandIn.pay(newRef(unpaid));   // paid while the card charge runs
        LegacyFixture.await(() -> paid.getSupportFragmentManager().findFragmentById(R.id.paystack_payment_content_frame) instanceof BookingConfirmationFragment);
    }

    @Test
    public void cardChecks() {
        PayStackPaymentActivity pay = Robolectric.buildActivity(PayStackPaymentActivity.class).setup().get();
        // Each pair is the card number typed in and the toast it should raise. The short number
        // fails on the number itself. The full number passes that check but stops at the
        // still-empty expiry. This shows the number is checked before the expiry.
        String[][] steps = {{"40840840", "Please enter card number"}, {"4084084084084081", "Please enter card expiry date"}};
        for (String[] s : steps) {
            ((EditText) pay.findViewById(R.id.et_card_number)).setText(s[0]);
            LegacyFixture.touch(pay.findViewById(R.id.button_pay));
            assertEquals(s[1], ShadowToast.getTextOfLatestToast());
        }
        ((EditText) pay.findViewById(R.id.edit_expiry_month)).setText("12");
        ((EditText) pay.findViewById(R.id.edit_expiry_year)).setText("30");
        // With number and expiry filled, only the CVC is left, so it is the third check.
        LegacyFixture.touch(pay.findViewById(R.id.button_pay));
        assertEquals("Please enter card security code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileMoneyAsksForTheVoucherThenConfirms() throws Exception {
        PayStackMobileMoneyActivity.obj_api_paystack = booking();
        PayStackMobileMoneyActivity mm = Robolectric.buildActivity(PayStackMobileMoneyActivity.class).setup().get();
        // The checks run in a fixed order: mobile number, then provider, then the voucher in a
        // dialog.
        LegacyFixture.touch(mm.findViewById(R.id.button_pay));
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) mm.findViewById(R.id.etMobileMoneyNumber)).setText("0240000002");
        LegacyFixture.touch(mm.findViewById(R.id.button_pay));
        assertEquals("Please select provider type", ShadowToast.getTextOfLatestToast());
        Spinner providers = mm.findViewById(R.id.spinner_provide_types);
        providers.setSelection(1);   // MTN
        // The selection is measured, laid out and then idled so it reaches the spinner's listener
        // before Pay is tapped. Without this the screen would still report no provider.
        providers.measure(0, 0);
        providers.layout(0, 0, 400, 100);
        LegacyFixture.idle(100);
        LegacyFixture.touch(mm.findViewById(R.id.button_pay));
        Dialog pin = LegacyFixture.await(() -> LegacyFixture.dialogWith(R.id.etMobileMoneyVoucher));   // the provider's OTP
        // An empty voucher is refused while the dialog stays open, so the same dialog is reused
        // below.
        LegacyFixture.touch(pin.findViewById(R.id.btnContinue));
        assertEquals("Please enter voucher code", ShadowToast.getTextOfLatestToast());
        // The booking is paid before the voucher is sent, so the voucher's Continue leads to
        // PaymentSuccessfulActivity rather than a failure.
        String ref = newRef(null);
        StandIn.pay(ref);
        ((EditText) pin.findViewById(R.id.etMobileMoneyVoucher)).setText("123456");
        LegacyFixture.touch(pin.findViewById(R.id.btnContinue));
        Intent done = LegacyFixture.await(() -> shadowOf(mm).getNextStartedActivity());
        assertEquals(PaymentSuccessfulActivity.class.getName(), done.getComponent().getClassName());
        Activity success = Robolectric.buildActivity(PaymentSuccessfulActivity.class, done).setup().get();
        assertEquals(ref, ((TextView) success.findViewById(R.id.tv_booking_refoce)).getText().toString());   // the booking's reference under the thank-you
        assertEquals(success.getString(R.string.legacy_thank_you), ((TextView) success.findViewById(R.id.tv_booking_thankyou)).getText().toString());
        assertEquals("Booking details", ((TextView) success.findViewById(R.id.btnBookingDeails)).getText().toString());
    }

    @Test
    public void transferAndUssdScreensShowTheAmountAndRefCode() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        // The stored cost "18000.00" appears as 18000 in both dial strings below.
        prefs.putCurrentBookingRefCode("CB-2002");   // as the booking post stores them
        prefs.putLastBookingCost("18000.00");
        LegacyFixture.homeFetched();   // Remote Config "quickteller_payment_url"
        Activity gt = Robolectric.buildActivity(GtBankTransferActivity.class).setup().get();
        assertEquals("Complete your transaction by dialing *737*50*18000*120#", ((TextView) gt.findViewById(R.id.tvPaymentInstruction)).getText().toString());
        Activity qt = Robolectric.buildActivity(QuicktellerActivity.class).setup().get();
        assertEquals("Dial *322*1*04332401*18000#", ((TextView) qt.findViewById(R.id.quickteller_ussd_tv)).getText().toString());
        // The link opens the URL that homeFetched supplied, as the data of the started intent.
        LegacyFixture.touch(qt.findViewById(R.id.quickteller_link_ll));
        assertEquals("https://quickteller.example/pay", shadowOf(qt).getNextStartedActivity().getDataString());
        // Both screens share tvRefCode and button_home. The home button starts DashboardActivity
        // from each.
        for (Class<? extends Activity> c : java.util.Arrays.asList(ZenithBankTransferActivity.class, OnlineTransferActivity.class)) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            assertEquals("CB-2002", ((TextView) a.findViewById(R.id.tvRefCode)).getText().toString());
            LegacyFixture.touch(a.findViewById(R.id.button_home));
            assertEquals(DashboardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The customer once refused the calendar: the bank transfer screens say why they need it and ask for it again. */
    @Test
    @Config(shadows = AndroidToast.class)
    public void transferScreensAskAgainForARefusedCalendar() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putCurrentBookingRefCode("CB-2002");
        prefs.putLastBookingCost("18000.00");
        // WRITE_CALENDAR is denied with the rationale flag set, which is how Android reports a
        // permission the user has refused before.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CALENDAR);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR, true);
        for (Class<? extends Activity> c : java.util.Arrays.asList(GtBankTransferActivity.class, ZenithBankTransferActivity.class, FirstBankTransferActivity.class)) {
            // Cleared on each pass so the toast asserted below comes from the screen just built,
            // not the one before it.
            ShadowToast.reset();
            Activity a = Robolectric.buildActivity(c).setup().get();
            // Polled because the permission request may happen after setup() returns.
            assertEquals(Manifest.permission.WRITE_CALENDAR, LegacyFixture.await(() -> shadowOf(a).getLastRequestedPermission()).requestedPermissions[0]);
            // Polled as well: under AndroidToast the toast only succeeds when made on a thread
            // that has a Looper.
            assertEquals("Please provide access to use this app!", LegacyFixture.await(ShadowToast::getTextOfLatestToast));
        }
    }

    /** Android's toast: made on a thread without a Looper it throws (the stock shadow lets it pass). */
    @Implements(Toast.class)
    public static class AndroidToast extends ShadowToast {
        @Implementation
        @Override
        protected void __constructor__(Context context) {
            // Robolectric runs this in place of Toast's constructor. Throwing when the calling
            // thread has no Looper makes toast creation fail on such a thread, as it does on a
            // device.
            if (Looper.myLooper() == null) throw new RuntimeException("Can't toast on a thread that has not called Looper.prepare()");
        }
    }
}
