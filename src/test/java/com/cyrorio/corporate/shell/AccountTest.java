/*
 * Drives StartActivity's account screens through Robolectric against the StandIn server, which is
 * started once for the class. Every test begins from Screens.freshInstall, types into fields and
 * clicks buttons through the Screens helpers, and waits with await for results that arrive
 * asynchronously: toasts, fragment changes or a started activity. Registration and password reset
 * read the issued OTP back from StandIn.lastOtp for the address just used. The last test calls
 * AppUtils.getToken_2 on a worker thread and compares the result with the token stored in
 * PreferenceHelper.
 */
package com.cyrorio.corporate.shell;

import static com.cyrorio.corporate.shell.Screens.await;
import static com.cyrorio.corporate.shell.Screens.click;
import static com.cyrorio.corporate.shell.Screens.content;
import static com.cyrorio.corporate.shell.Screens.open;
import static com.cyrorio.corporate.shell.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.mobilityFragments.forgotPassword.ForgotPasswordFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.login.LoginFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.register.CreatePasswordFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.register.RegisterFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.verifyAccount.OTPVerifyAccount;
import com.cyrorio.corporate.utils.AppUtils;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

/** Account jobs from the start screen, against the stand-in server: log in, register + OTP, forgot password. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    // The application context is shared by the launch intents, PreferenceHelper and the Screens
    // reset.
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void freshInstall() {
        // Runs before every test, so login flags and the stored token from one test never reach
        // the next.
        Screens.freshInstall(context);
    }
    /** The stand-in keeps its accounts while it runs, so each run registers new ones. */
    private final String run = String.format("%08d", System.nanoTime() % 100000000L);

    @BeforeClass
    public static void server() {
        // Static and run before any test, so the server is up once for the whole class.
        StandIn.start();
    }

    private StartActivity start() {
        return open(new Intent(context, StartActivity.class));
    }

    private void signIn(StartActivity start, String user, String password) {
        // Both fields are filled before the click, because the sign-in button validates them in
        // the order the login test probes.
        type(start, R.id.email_input_etv, user);
        type(start, R.id.password_etv, password);
        click(start, R.id.mobility_sign_in_button);
    }

    /** Taps the OTP screen's code field and types the code on the keyboard (keys go to the focused field), then Verify. */
    private static void enterCode(StartActivity start, String code) {
        // requireView throws unless the fragment has a view, so this must run only after the OTP
        // screen is showing.
        TextView pin = content(start).requireView().findViewById(R.id.squarePinField);
        HostFixes.tap(pin);
        // Clears whatever is already in the field, one DEL per character, so a second code starts
        // empty; after a rejected six-digit code it presses DEL six times.
        for (int n = pin.length(); n > 0; n--) press(start, KeyEvent.KEYCODE_DEL);
        // Digit keycodes are consecutive, so '7' maps to KEYCODE_0 + 7, which is KEYCODE_7. A
        // non-digit character would yield an unrelated key.
        for (char digit : code.toCharArray()) press(start, KeyEvent.KEYCODE_0 + digit - '0');
        // Confirms the keys reached the pin field before Verify is tapped.
        assertEquals(code, pin.getText().toString());
        HostFixes.tap(content(start).requireView().findViewById(R.id.btnContinue));
    }

    private static void press(StartActivity start, int key) {
        // The activity routes the key to the focused view. A down event followed by an up event
        // makes one full key press.
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    @Test
    public void aRegisteredCompanyLogsInAndReachesTheDashboard() {
        StartActivity start = start();
        signIn(start, "demo@corporate.example", "Passw0rd!");
        // Sign-in completes asynchronously, so the test waits for a queued activity start. peek
        // leaves the intent in place for the next line to take.
        await("the dashboard", () -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        assertTrue(prefs.getIsUserLoggedIn());
        assertEquals("Acme Logistics Ltd", prefs.getLoginName());
        assertEquals("ACME01", prefs.getLoginReferral());
        assertTrue(ShadowToast.showedToast("Successfully signed in"));
    }

    @Test
    public void theLoginFormChecksItsFieldsAndTheServerAnswer() {
        StartActivity start = start();
        // The field checks run synchronously, so their toasts are asserted without await. The
        // empty-email case must stop before the email-format check runs.
        signIn(start, "", "x");
        assertTrue(ShadowToast.showedToast("Enter the email address or the phone number"));
        assertFalse(ShadowToast.showedToast("Enter a proper email address"));
        signIn(start, "demo@corporate", "x");
        assertTrue(ShadowToast.showedToast("Enter a proper email address"));
        signIn(start, "demo@corporate.example", "");
        assertTrue(ShadowToast.showedToast("Enter the password"));
        signIn(start, "demo@corporate.example", "wrong-password");
        // Only the server's rejection needs await, and it must leave the user logged out.
        await("the server's answer", () -> ShadowToast.showedToast("Invalid username or password"));
        assertFalse(PreferenceHelper.getInstance(context).getIsUserLoggedIn());
    }

    @Test
    public void aNewCompanyRegistersAndVerifiesItsAccountByOtp() {
        StartActivity.launch(context, StartActivity.Type.signUp);
        // launch starts the activity from the application context, so its intent is taken from the
        // application's shadow and then opened.
        StartActivity start = open(shadowOf((android.app.Application) context).getNextStartedActivity());
        assertTrue(content(start) instanceof RegisterFragment);
        type(start, R.id.company_name_etv, "Kite Couriers");
        type(start, R.id.rc_number_input_et, "RC777001");
        // run is eight digits, so the phone number becomes 080 followed by eight digits, eleven in
        // all, and the email is unique to this run.
        type(start, R.id.email_input_etv, "ops" + run + "@kite.example");
        type(start, R.id.phone_input_etv, "080" + run);
        click(start, R.id.btnContinue);
        assertTrue(content(start) instanceof CreatePasswordFragment);
        type(start, R.id.password_etv, "Kite#2024");
        type(start, R.id.confirm_password_input_et, "Kite#2024");
        click(start, R.id.btnContinue);
        await("the OTP screen", () -> content(start) instanceof OTPVerifyAccount);
        await("the code", () -> ShadowToast.showedToast("A verification code was sent to you"));
        // A fixed code the server is expected to refuse comes first; the same field is then reused
        // for the real code.
        enterCode(start, "000000");
        await("the rejection", () -> ShadowToast.showedToast("Invalid or expired verification code"));
        // lastOtp returns the code the server issued for that email. enterCode clears the rejected
        // digits before typing it.
        enterCode(start, StandIn.lastOtp("ops" + run + "@kite.example"));
        await("the login form", () -> content(start) instanceof LoginFragment);
        // After verification, the new account must be able to log in with the password chosen at
        // registration.
        signIn(start, "ops" + run + "@kite.example", "Kite#2024");
        await("the dashboard", () -> shadowOf(start).peekNextStartedActivity() != null);
    }

    @Test
    public void registrationChecksEmailAndPasswordConfirmation() {
        StartActivity.launch(context, StartActivity.Type.signUp);
        StartActivity start = open(shadowOf((android.app.Application) context).getNextStartedActivity());
        type(start, R.id.company_name_etv, "Kite Couriers");
        type(start, R.id.rc_number_input_et, "RC777002");
        type(start, R.id.email_input_etv, "ops@kite");
        type(start, R.id.phone_input_etv, "08031234568");
        click(start, R.id.btnContinue);
        // An invalid email keeps the flow on RegisterFragment, so the next click retries from the
        // same form.
        assertTrue(ShadowToast.showedToast("Enter a proper email address"));
        assertTrue(content(start) instanceof RegisterFragment);
        type(start, R.id.email_input_etv, "ops2" + run + "@kite.example");
        click(start, R.id.btnContinue);
        type(start, R.id.password_etv, "Kite#2024");
        // The confirmation differs only in the case of its first letter, so the match check is
        // case-sensitive.
        type(start, R.id.confirm_password_input_et, "kite#2024");
        click(start, R.id.btnContinue);
        assertTrue(ShadowToast.showedToast("Passwords do not match"));
        assertTrue(content(start) instanceof CreatePasswordFragment);
    }

    @Test
    public void aForgottenPasswordIsResetInTwoSteps() {
        StartActivity start = start();
        click(start, R.id.mobilityForgotPasswordTextView);
        assertTrue(content(start) instanceof ForgotPasswordFragment);
        type(start, R.id.reset_email_edit_text, "gh@corporate.example");
        click(start, R.id.btnShare);
        // The first click on btnShare requests a code and reveals the code layout. The same button
        // then reads Reset Password and submits the second step.
        await("the code step", () -> start.findViewById(R.id.verification_code_layout).isShown());
        assertEquals("Reset Password", ((TextView) start.findViewById(R.id.btnShare)).getText().toString());
        type(start, R.id.resetPasswordOTP, StandIn.lastOtp("gh@corporate.example"));
        type(start, R.id.reset_password_new_password, "Passw0rd!");
        click(start, R.id.btnShare);
        await("the login form", () -> content(start) instanceof LoginFragment);
    }

    /** The API calls ask for the token off the main thread: with none stored, and then with it expired, each gets the one the server just issued. */
    @Test
    public void theTokenAskedForOffTheMainThreadIsTheOneJustIssued() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        java.util.concurrent.ExecutorService io = java.util.concurrent.Executors.newSingleThreadExecutor();
        // The single-thread executor keeps the call off the main thread, and get blocks until it
        // returns. After the fresh install no token is stored, so this one must be newly issued.
        String first = io.submit(() -> AppUtils.getToken_2(context)).get();
        assertFalse(first.isEmpty());
        assertEquals(prefs.getAppToken(), first);
        // An expiry time in the past makes the stored token count as expired, so the next call
        // must fetch a different one.
        prefs.putAppTokenExpiryTime("Mon, 1 Jan 2001 00:00:00");
        String fresh = io.submit(() -> AppUtils.getToken_2(context)).get();
        assertNotEquals(first, fresh);
        assertEquals(prefs.getAppToken(), fresh);
        // Shuts down the worker thread the executor created for this test.
        io.shutdown();
    }
}
