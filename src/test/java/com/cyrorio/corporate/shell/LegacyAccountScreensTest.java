/*
 * Drives the legacy account activities in Robolectric: registration for result, the two OTP
 * screens, both forgot-password screens, the profile and its editor. Each test begins from a fresh
 * install with the StandIn server running. It makes its own passenger over HTTP through post,
 * seeds the prefs a screen reads, then types, clicks and checks toasts, dialog texts, prefs and
 * the next started activity. Phones come from newPhone, so each test works on a new account on the
 * shared server. OTPs are read with StandIn.lastOtp only after the step that sends them, so that
 * read must follow the send.
 */
package com.cyrorio.corporate.shell;

import static com.cyrorio.corporate.shell.Screens.await;
import static com.cyrorio.corporate.shell.Screens.click;
import static com.cyrorio.corporate.shell.Screens.dialogTexts;
import static com.cyrorio.corporate.shell.Screens.idle;
import static com.cyrorio.corporate.shell.Screens.open;
import static com.cyrorio.corporate.shell.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.ForgotPasswordActivity;
import com.cyrorio.corporate.ForgotPasswordActivityForResult;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.OTPVerificationActivityForResult;
import com.cyrorio.corporate.OTPVerificationNotLoginActivity;
import com.cyrorio.corporate.ProfileActivity;
import com.cyrorio.corporate.ProfileEditActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.RegisterActivityForResult;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.utils.system.EnvProps;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandIn;

/**
 * The legacy account activities of the root package, which nothing in the running app opens but the manifest
 * registers: each started by intent with the prefs its callers leave, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})
public class LegacyAccountScreensTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    // The screens use these same preference values, so writing them before start passes state in,
    // and reading them afterwards checks what a screen saved.
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(context);
    // Added to the clock in newPhone, so two calls within the same microsecond still give
    // different numbers.
    private static int seq;

    @Before
    public void freshInstall() {
        StandIn.start(); // shared: it ends with the JVM that started it
        HostFixes.firebase(context);
        Screens.freshInstall(context);
    }

    /** A phone number no one has used yet (the stand-in keeps its accounts while it runs). */
    private static String newPhone() {
        // Microseconds plus the counter, taken modulo 10^8 and padded to eight digits:
        // 123456789012 µs with seq 1 gives 56789013, so the phone is "07056789013". That is eleven
        // digits with a leading 0, which the register screen later turns into 234.
        return "070" + String.format("%08d", (System.nanoTime() / 1000 + ++seq) % 100000000L);
    }

    /** A passenger of its own, made through the endpoint the register screen calls; verified by its OTP when asked. */
    private static String passenger(String phone, boolean verified) throws Exception {
        // The fixed password Legacy#1 and the email p<phone>@legacy.example are the values
        // loggedIn and loginCode rely on; gender "0" is the one the profile shows as Male.
        post("api/customers/CreatePassenger", Map.of("PhoneNumber", phone, "Name", "Legacy Tester", "Email", "p" + phone + "@legacy.example",
                "Password", "Legacy#1", "Gender", "0"));
        // Uses the code the server recorded for this phone when the account was made; unverified
        // passengers are kept for the unconfirmed-account paths.
        if (verified) post("api/customers/VerifyCode", Map.of("Username", phone, "VerificationCode", StandIn.lastOtp(phone)));
        return phone;
    }

    // Sends the map as a JSON body to the configured base URL and parses the response body as JSON
    // whatever its status, so callers read the outcome from fields such as "Code".
    private static JSONObject post(String path, Map<String, String> body) throws Exception {
        Request request = new Request.Builder().url(EnvProps.Companion.getResource().getBaseURL() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), new JSONObject(body).toString())).build();
        // The first IOException restarts the server and goes round again; a second one is
        // rethrown. Errors that are not IOExceptions, such as a body that is not JSON, leave at
        // once.
        for (int attempt = 0; ; attempt++) {
            // Try-with-resources closes the response on every path, including the return.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return new JSONObject(response.body().string());
            } catch (java.io.IOException e) { // the shared stand-in ends with the JVM that started it: start it again, once
                if (attempt > 0) throw e;
                StandIn.start();
            }
        }
    }

    private <T extends Activity> T start(Class<T> type) {
        // No extras: these screens take what they need from the prefs seeded beforehand.
        return open(new Intent(context, type));
    }

    private static String text(Activity activity, int id) {
        // Works for any TextView subclass, EditText included; an id that names some other kind of
        // view throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        // isShown is true only when the view and every ancestor are visible and attached, so a
        // hidden parent panel also counts as not shown.
        return activity.findViewById(id).isShown();
    }

    private static void yes() {
        // Assumes the latest dialog is an androidx AlertDialog; any other kind fails the cast. The
        // idle gives the click's work time to run.
        HostFixes.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle(300);
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees the one
        // started after it; null means nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // Fills every field in order, then presses sign-up. Gender is not set here, so a caller must
    // click a gender box first or the screen answers "Please enter all fields".
    private void register(RegisterActivityForResult screen, String email, String phone, String password, String confirm) {
        type(screen, R.id.et_name, "Ngozi Okafor");
        type(screen, R.id.et_email, email);
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_confirm_password, confirm);
        click(screen, R.id.btnSignUp);
    }

    @Test
    public void registerForResultCreatesAPassengerWhoVerifiesByOtp() {
        String phone = newPhone();
        RegisterActivityForResult screen = start(RegisterActivityForResult.class);
        // Female is stored as "1", as the later prefs check shows.
        click(screen, R.id.gender_checkbox_female);
        register(screen, "n" + phone + "@legacy.example", phone, "Legacy#1", "Legacy#1");
        // peek leaves the intent queued so Screens.next can still take it.
        await("the OTP screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(screen.isFinishing());
        // The mobile is kept in international form: "07056789013" becomes "234" + "7056789013".
        assertEquals("234" + phone.substring(1), prefs.getLoginMobile());
        assertEquals("n" + phone + "@legacy.example", prefs.getLoginEmail());

        OTPVerificationActivityForResult otp = Screens.next(screen);
        assertEquals("Enter the code sent to 234" + phone.substring(1), text(otp, R.id.text_view_otp_guide));
        // The code is read now, after the register request made the server send it.
        type(otp, R.id.et_otp, StandIn.lastOtp(phone));
        click(otp, R.id.btnSendOTP);
        await("the verified message", () -> dialogTexts().contains("Verified! Return Home"));
        assertEquals("Ngozi Okafor", prefs.getLoginName());
        assertEquals("1", prefs.getLoginSex());
        // OK is a view inside the dialog's own layout rather than a standard button, so it is
        // found by id and tapped.
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_ok));
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertTrue(otp.isFinishing());
    }

    @Test
    public void registerForResultChecksItsFieldsAndTheServerAnswer() {
        String phone = newPhone();
        RegisterActivityForResult screen = start(RegisterActivityForResult.class);
        // Each call retypes every field, so each step below leaves exactly one defect to trip its
        // own message.
        register(screen, "m" + phone + "@legacy.example", phone, "Legacy#1", "Legacy#1");
        assertTrue(ShadowToast.showedToast("Please enter all fields")); // no gender chosen
        click(screen, R.id.gender_checkbox_male);
        // An address with no dot after the @ fails the email check.
        register(screen, "m" + phone + "@legacy", phone, "Legacy#1", "Legacy#1");
        assertTrue(ShadowToast.showedToast(context.getString(R.string.text_enter_valid_email)));
        register(screen, "m" + phone + "@legacy.example", phone, "Legacy#1", "Legacy#2");
        assertTrue(ShadowToast.showedToast("Password don't match"));
        // "Leg#1" has five characters, one short of the six required.
        register(screen, "m" + phone + "@legacy.example", phone, "Leg#1", "Leg#1");
        assertTrue(ShadowToast.showedToast("Minimum of 6 characters required for password"));
        register(screen, "demo@corporate.example", phone, "Legacy#1", "Legacy#1");
        // The server's 409 for this email reaches a toast, and the screen stays open.
        await("the server's refusal", () -> ShadowToast.showedToast("409"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void otpForResultChecksTheCodeResendsItAndSignsOut() throws Exception {
        // Left unverified, so its code is still pending for the screen to check.
        String phone = passenger(newPhone(), false);
        prefs.putLoginMobile(phone); // as the register screen leaves it
        OTPVerificationActivityForResult otp = start(OTPVerificationActivityForResult.class);
        click(otp, R.id.btnSendOTP);
        assertTrue(ShadowToast.showedToast("Please enter verification code"));
        type(otp, R.id.et_otp, "000000");
        click(otp, R.id.btnSendOTP);
        await("the rejection", () -> dialogTexts().contains("Incorrect verification code"));
        // Resending asks for confirmation first; yes() accepts it before the new code is awaited.
        click(otp, R.id.tvResendOTP);
        yes();
        await("the new code", () -> ShadowToast.showedToast("Verification code resent successfully"));
        click(otp, R.id.ll_SignOut);
        assertEquals(StartActivity.class.getName(), started(otp));
        // Signing out clears the stored mobile as well as starting the start screen.
        assertTrue(TextUtils.isEmpty(prefs.getLoginMobile()));
    }

    @Test
    public void anUnconfirmedAccountIsVerifiedFromTheResetScreen() throws Exception {
        String phone = passenger(newPhone(), false);
        ForgotPasswordActivity reset = start(ForgotPasswordActivity.class);
        // The reset steps run through to the end, but the final answer is the unconfirmed-account
        // dialog with its verify button.
        reset(reset, phone, "Fresh#11", () -> dialogTexts().contains("Your account has not been confirmed. 400"));
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnVerifyAccount));
        OTPVerificationNotLoginActivity screen = Screens.next(reset);
        // The code field stays hidden until the phone step has sent a code.
        assertFalse(shown(screen, R.id.et_otp));
        click(screen, R.id.btnConfirmNActivate1);
        assertTrue(ShadowToast.showedToast("Please enter the registered phone number"));
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.btnConfirmNActivate1);
        await("the code", () -> ShadowToast.showedToast("Verification code resent successfully"));
        assertTrue(shown(screen, R.id.et_otp));
        click(screen, R.id.btnSendOTP);
        assertTrue(ShadowToast.showedToast("Please enter verification code"));
        // Picks a code sure to differ from the real one: "111111" if the last OTP is "000000",
        // otherwise "000000".
        type(screen, R.id.et_otp, "000000".equals(StandIn.lastOtp(phone)) ? "111111" : "000000");
        click(screen, R.id.btnSendOTP);
        await("the rejection", () -> ShadowToast.showedToast("Incorrect verification code"));
        // After a rejection the code field remains, so the user can try again.
        assertTrue(shown(screen, R.id.et_otp));
        type(screen, R.id.et_otp, StandIn.lastOtp(phone));
        click(screen, R.id.btnSendOTP);
        // Success swaps in the verified panel and hides the resend link.
        await("the verified panel", () -> shown(screen, R.id.ll_otp_respone));
        assertFalse(shown(screen, R.id.tvResendOTP));
        click(screen, R.id.btnContinueApp);
        assertEquals(DashboardActivity.class.getName(), started(screen));
    }

    /** The two steps of both forgot-password screens: code to the phone, then code + new password. */
    private void reset(Activity screen, String phone, String password, java.util.function.BooleanSupplier done) {
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.btnContinue);
        await("the code step", () -> shown(screen, R.id.et_otp));
        // The phone field is hidden once the code step is shown.
        assertFalse(shown(screen, R.id.et_phone));
        // Read after Continue, which is what made the server send this code.
        type(screen, R.id.et_otp, StandIn.lastOtp(phone));
        type(screen, R.id.et_new_password, password);
        type(screen, R.id.et_confirm_password, password);
        click(screen, R.id.btnResetPassword);
        // The caller's condition tells the outcomes apart: the success panel, or a refusal dialog.
        await("the answer", done);
    }

    private static String loginCode(String phone, String password) throws Exception {
        // A "200" Code means the server accepts this phone and password; a body with no Code makes
        // getString throw.
        return post("api/customers/GetPassengerProfile", Map.of("UserName", phone, "Password", password)).getString("Code");
    }

    @Test
    public void forgotPasswordResetsThePasswordAndGoesToLogin() throws Exception {
        String phone = passenger(newPhone(), true);
        ForgotPasswordActivity screen = start(ForgotPasswordActivity.class);
        reset(screen, phone, "Fresh#22", () -> shown(screen, R.id.ll_otp_respone));
        // Checked on the server, not only through the screen's panel.
        assertEquals("200", loginCode(phone, "Fresh#22"));
        click(screen, R.id.btnContinueLogin);
        assertEquals(StartActivity.class.getName(), started(screen));
    }

    @Test
    public void forgotPasswordChecksThePhoneTheCodeAndThePasswords() throws Exception {
        String phone = passenger(newPhone(), true);
        ForgotPasswordActivity screen = start(ForgotPasswordActivity.class);
        click(screen, R.id.btnContinue);
        assertTrue(ShadowToast.showedToast("Please enter a valid mobile number")); // +234: 11 digits, even when empty
        type(screen, R.id.et_phone, "09099999999");
        click(screen, R.id.btnContinue);
        // A number with no account is refused with a 404 shown in a dialog.
        await("the unknown number", () -> dialogTexts().contains("404"));
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.btnContinue);
        await("the code step", () -> shown(screen, R.id.et_otp));
        // Each row holds code, new password, confirmation and the expected toast. The rows follow
        // the order the screen checks: code, new password, confirmation, match, length.
        String[][] cases = {{"", "Fresh#22", "Fresh#22", "Please enter otp code"}, {"123456", "", "", "Please enter new password"},
                {"123456", "Fresh#22", "", "Please confirm password"}, {"123456", "Fresh#22", "Fresh#23", "Password don't match"},
                {"123456", "Fr#2", "Fr#2", "Minimum of 6 characters required for password"}};
        for (String[] c : cases) {
            // All three fields are retyped on each pass, so a row carries only its own defect.
            type(screen, R.id.et_otp, c[0]);
            type(screen, R.id.et_new_password, c[1]);
            type(screen, R.id.et_confirm_password, c[2]);
            click(screen, R.id.btnResetPassword);
            // The expected text doubles as the assertion message, so a failure names its row.
            assertTrue(c[3], ShadowToast.showedToast(c[3]));
        }
        // A code sure to be wrong, chosen as in the unconfirmed-account test.
        type(screen, R.id.et_otp, "000000".equals(StandIn.lastOtp(phone)) ? "111111" : "000000");
        type(screen, R.id.et_confirm_password, "Fresh#22");
        type(screen, R.id.et_new_password, "Fresh#22");
        click(screen, R.id.btnResetPassword);
        await("the refusal", () -> dialogTexts().contains("Invalid or expired verification code 400"));
        // The same refusal also appears as a toast prefixed "Error: ".
        assertTrue(ShadowToast.showedToast("Error: Invalid or expired verification code 400"));
        // For this refusal the verify-account button stays hidden, unlike the unconfirmed-account
        // answer.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btnVerifyAccount).isShown());
        // The refused reset left the original password working.
        assertEquals("200", loginCode(phone, "Legacy#1"));
    }

    @Test
    public void forgotPasswordForResultResetsThePasswordAndReturns() throws Exception {
        String phone = passenger(newPhone(), true);
        ForgotPasswordActivityForResult screen = start(ForgotPasswordActivityForResult.class);
        type(screen, R.id.et_phone, "09099999999");
        click(screen, R.id.btnContinue);
        // This screen reports an unknown number with a toast, where the other screen uses a
        // dialog.
        await("the unknown number", () -> ShadowToast.showedToast("Phone number not registered."));
        reset(screen, phone, "Fresh#33", () -> shown(screen, R.id.ll_otp_respone));
        assertEquals("200", loginCode(phone, "Fresh#33"));
        click(screen, R.id.btnContinueLogin);
        // For-result, it finishes instead of opening login, so no activity is started.
        assertTrue(screen.isFinishing());
        assertEquals(null, started(screen));
    }

    @Test
    public void aGhanaNumberGetsItsResetCodeOnceGhanaIsChosen() throws Exception {
        // newPhone gives "070" plus eight digits; dropping four characters leaves seven, so "024"
        // plus seven makes ten digits.
        String phone = passenger("024" + newPhone().substring(4), true);   // 10 digits, as Ghana numbers are
        ForgotPasswordActivity screen = start(ForgotPasswordActivity.class);
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.btnContinue);
        assertTrue(ShadowToast.showedToast("Please enter a valid mobile number"));   // +234 wants 11 digits
        click(screen, R.id.ccp);
        // The picker's search field and list share a parent; the casts below take the field as
        // child 0 and the list as child 1.
        android.view.ViewGroup countries = (android.view.ViewGroup) ((android.widget.ListView) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class)).getParent();
        ((android.widget.EditText) countries.getChildAt(0)).setText("Ghana");
        android.widget.ListView list = (android.widget.ListView) countries.getChildAt(1);
        // Filtering may not take effect at once, hence the wait until exactly the Ghana row
        // remains.
        await("Ghana alone", () -> list.getChildCount() == 1 && "Ghana (GH) +233".equals(((TextView) list.getChildAt(0)).getText().toString()));
        HostFixes.tap(list.getChildAt(0));
        idle(300);
        // The picker now shows +233, under which a ten-digit number passes the check.
        assertEquals("+233", ((TextView) screen.findViewById(R.id.ccp)).getText().toString());
        click(screen, R.id.btnContinue);
        await("the code step", () -> shown(screen, R.id.et_otp));
    }

    // Depth-first, parent before children; returns v itself when it matches, and null when nothing
    // in the tree does.
    private static android.view.View first(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = first(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** What login leaves in the prefs for this passenger. */
    private void loggedIn(String phone) {
        prefs.putLoginMobile(phone);
        prefs.putLoginName("Legacy Tester");
        prefs.putLoginEmail("p" + phone + "@legacy.example");
        prefs.putLoginSex("0");
        prefs.putLoginReferral("REF9");
        prefs.putIsUserLoggedIn(true);
    }

    @Test
    public void profileShowsTheStoredDetailsOpensTheEditorAndSignsOut() throws Exception {
        String phone = passenger(newPhone(), true);
        loggedIn(phone);
        prefs.putLoginNextOfKin("Ada Tester");
        ProfileActivity screen = start(ProfileActivity.class);
        assertEquals("Legacy Tester", text(screen, R.id.profile_name));
        assertEquals(phone, text(screen, R.id.profile_phone));
        assertEquals("p" + phone + "@legacy.example", text(screen, R.id.profile_email));
        assertEquals("Male", text(screen, R.id.profile_sex));
        assertEquals("Ada Tester", text(screen, R.id.profile_nextOfKin));
        // The stored code is shown with a "Referral: " prefix.
        assertEquals("Referral: REF9", text(screen, R.id.profile_referral_code));
        // Gives the booking-count request time to answer before its view is checked.
        idle(1000);
        assertFalse(shown(screen, R.id.profile_booking_count)); // no bookings yet
        shadowOf(screen).clickMenuItem(R.id.profile_edit);
        assertEquals(ProfileEditActivity.class.getName(), started(screen));
        click(screen, R.id.profile_sign_out_ll);
        // Signing out asks first; yes() accepts.
        yes();
        assertEquals(StartActivity.class.getName(), started(screen));
        assertFalse(prefs.getIsUserLoggedIn());
    }

    @Test
    public void profileEditSavesTheDetailsAndReturnsToTheDashboard() throws Exception {
        String phone = passenger(newPhone(), true);
        loggedIn(phone);
        ProfileEditActivity screen = start(ProfileEditActivity.class);
        assertEquals("Legacy Tester", text(screen, R.id.et_name));
        // Stored sex "0" shows the male box with the checked-icon text.
        assertEquals(context.getString(R.string.material_icon_checked_full), text(screen, R.id.gender_checkbox_male));
        type(screen, R.id.et_name, "Legacy Renamed");
        type(screen, R.id.et_nextOfKin, "Ada Tester");
        type(screen, R.id.et_nextOfKin_number, "08035550000");
        // Switching to female is saved as "1".
        click(screen, R.id.gender_checkbox_female);
        click(screen, R.id.btnUpdate);
        await("the saved profile", () -> ShadowToast.showedToast("Profile update successfully!"));
        assertEquals("Legacy Renamed", prefs.getLoginName());
        assertEquals("Ada Tester", prefs.getLoginNextOfKin());
        assertEquals("08035550000", prefs.getLoginNextOfKinMobile());
        assertEquals("1", prefs.getLoginSex());
        // A successful save goes on to the dashboard.
        assertEquals(DashboardActivity.class.getName(), started(screen));
    }

    @Test
    public void profileEditChecksItsFieldsAndTheServerAnswer() throws Exception {
        loggedIn(newPhone()); // no such account on the server
        ProfileEditActivity screen = start(ProfileEditActivity.class);
        click(screen, R.id.btnUpdate);
        assertTrue(ShadowToast.showedToast("Please enter all fields")); // no next of kin yet
        type(screen, R.id.et_nextOfKin, "Ada Tester");
        type(screen, R.id.et_nextOfKin_number, "08035550000");
        // Next of kin is now filled, so the email check is the one that fails.
        type(screen, R.id.et_email, "legacy@tester");
        click(screen, R.id.btnUpdate);
        assertTrue(ShadowToast.showedToast(context.getString(R.string.text_enter_valid_email)));
        // A well-formed address that is new each run, so the server's answer alone decides the
        // outcome.
        type(screen, R.id.et_email, "nobody" + System.nanoTime() + "@legacy.example");
        click(screen, R.id.btnUpdate);
        await("the refusal", () -> ShadowToast.showedToast("Profile update failed!"));
        // The failed update leaves the stored name alone and opens nothing.
        assertEquals("Legacy Tester", prefs.getLoginName());
        assertEquals(null, started(screen));
    }
}
