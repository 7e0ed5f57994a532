/*
 * Drives the dashboard under Robolectric through its drawer, bottom tabs, settings and back
 * button, checking what a guest sees and what a logged-in company sees. Each test starts from
 * Screens.freshInstall and opens DashboardActivity by intent. For a company, the login state is
 * first written into PreferenceHelper, so the screen reads it as if login had just happened.
 * Drawer picks go through HostFixes.drawerItem and a pause, and each shown screen is found by its
 * fragment tag, which is the fragment's simple class name. Server answers come from StandIn,
 * started once for the class, and late results are polled with Screens.await rather than asserted
 * at once.
 */
package com.cyrorio.corporate.shell;

import static com.cyrorio.corporate.shell.Screens.await;
import static com.cyrorio.corporate.shell.Screens.dialogTexts;
import static com.cyrorio.corporate.shell.Screens.idle;
import static com.cyrorio.corporate.shell.Screens.open;
import static com.cyrorio.corporate.shell.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.SplashActivity;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.ProfileFragment;
import com.cyrorio.corporate.fragment.SuggestRouteFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.HelpSupportFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.changePassword.ChangePasswordFragment;
import com.cyrorio.corporate.fragment.settings.SettingsFragment;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandIn;

/** The dashboard's drawer, bottom navigation and settings, for guests and a logged-in company. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {

    // The application context, shared with the activities under test, so that preferences written
    // here are the ones the app reads.
    private final Context context = ApplicationProvider.getApplicationContext();
    // The same PreferenceHelper instance the app uses; loggedIn writes into it before any activity
    // opens, and assertions read it back afterwards.
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(context);

    // Runs before every test, so no login or country choice from an earlier test is left behind.
    @Before
    public void freshInstall() {
        Screens.freshInstall(context);
    }

    // Started once for the whole class, because every test shares the same server answers.
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    /** The seeded Ghanaian company, as login leaves it in the prefs. */
    private DashboardActivity loggedIn() {
        // These values must be stored before open, because the dashboard reads them while it is
        // being created; writing them afterwards would leave the screen in guest mode.
        prefs.putIsUserLoggedIn(true);
        prefs.putLoginName("Volta Traders");
        prefs.putLoginEmail("gh@corporate.example");
        prefs.putLoginMobile("0240000002");
        prefs.setValue("RC", "GH-778899");
        prefs.putLoggedInUserWalletHasPin(true);
        prefs.setValue("hasShownWalletOnboarding", true); // a returning company has seen the wallet sheet
        return open(new Intent(context, DashboardActivity.class));
    }

    // Every drawer pick is followed by idle(800), so whatever looks up the chosen screen next does
    // so only after that pause.
    private void drawer(DashboardActivity dashboard, int item) {
        HostFixes.drawerItem(dashboard, item);
        idle(800);
    }

    // Relies on the dashboard tagging each fragment with its simple class name; for
    // SettingsFragment the tag looked up is "SettingsFragment".
    private <T extends Fragment> T shown(DashboardActivity dashboard, Class<T> type) {
        Fragment f = dashboard.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // isInstance(null) is false, so a missing fragment fails here with the class name in the
        // message, and isVisible is never called on null.
        assertTrue(type.getSimpleName() + " is not shown", type.isInstance(f) && f.isVisible());
        return type.cast(f);
    }

    // A guest with no login prefs opens the dashboard; account items are gated by a login dialog,
    // while help stays open.
    @Test
    public void guestsAreAskedToLogInForAccountItemsAndGetHelpWithout() {
        DashboardActivity dashboard = open(new Intent(context, DashboardActivity.class));
        // Settings needs a login, so a guest picking it gets the login dialog instead of the
        // settings screen.
        drawer(dashboard, R.id.action_settings);
        assertTrue(dialogTexts().contains("You have to log in to go there!"));
        HostFixes.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_third_button)); // Not Now
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // The help item's menu title is checked before it is picked, so a renamed menu entry fails
        // here and not in the fragment lookup.
        assertEquals("Help and Support", nav.getMenu().findItem(R.id.action_help_support).getTitle().toString());
        drawer(dashboard, R.id.action_help_support);
        HelpSupportFragment help = shown(dashboard, HelpSupportFragment.class);
        String rows = texts(help.requireView());
        assertTrue(rows, rows.contains("Email Customer Care") && rows.contains("Privacy Policy"));
    }

    // After loggedIn, the profile tab shows the company name stored in prefs in a field that
    // cannot be edited.
    @Test
    public void theProfileTabShowsTheCompany() {
        DashboardActivity dashboard = loggedIn();
        BottomNavigationView tabs = dashboard.findViewById(R.id.navigation);
        // Selecting the tab through BottomNavigationView runs the same listener a user's tap
        // would.
        tabs.setSelectedItemId(R.id.action_profile);
        idle(500);
        View profile = dashboard.findViewById(R.id.customer_name);
        assertEquals("Volta Traders", ((TextView) profile).getText().toString());
        // The name field is disabled, so the company name shown cannot be edited there.
        assertFalse(profile.isEnabled());
    }

    // One form is submitted three times so that each check is hit in turn before the server call.
    @Test
    public void passwordChangeFromSettingsChecksTheFormThenSaves() {
        DashboardActivity dashboard = loggedIn();
        drawer(dashboard, R.id.action_settings);
        SettingsFragment settings = shown(dashboard, SettingsFragment.class);
        // The change password row in settings swaps in ChangePasswordFragment, which is looked up
        // after the pause below.
        HostFixes.tap(settings.requireView().findViewById(R.id.change_password));
        idle(500);
        View form = shown(dashboard, ChangePasswordFragment.class).requireView();
        ((TextView) form.findViewById(R.id.old_pass_input_etv)).setText("Passw0rd!");
        ((TextView) form.findViewById(R.id.new_pass_input_etv)).setText("Passw0rd!");
        ((TextView) form.findViewById(R.id.confirm_pass_input_etv)).setText("abc");
        // The confirmation "abc" is both too short and different from the new password; the error
        // shown is the length one, so the length check comes first.
        HostFixes.tap(form.findViewById(R.id.submit));
        assertEquals("At least 4 characters are required", ((TextView) form.findViewById(R.id.confirm_pass_input_etv)).getError().toString());
        ((TextView) form.findViewById(R.id.confirm_pass_input_etv)).setText("Passw0rd?");
        // "Passw0rd?" is long enough but differs from "Passw0rd!" only in the last character, so
        // now the mismatch error is shown.
        HostFixes.tap(form.findViewById(R.id.submit));
        assertEquals("Password mismatch!", ((TextView) form.findViewById(R.id.confirm_pass_input_etv)).getError().toString());
        ((TextView) form.findViewById(R.id.confirm_pass_input_etv)).setText("Passw0rd!");
        // With matching passwords the form passes its checks and goes to the server, whose success
        // shows up only as a toast, hence the await.
        HostFixes.tap(form.findViewById(R.id.submit));
        await("the server's answer", () -> ShadowToast.showedToast("Password Changed Successfully!"));
    }

    /** Log out, log in again, start the app anew: the launcher opens the dashboard, not the tour. */
    @Test
    public void afterLogoutAndLoginTheLauncherOpensTheDashboard() {
        // Covers the whole round trip: settings, logout confirmation, login on StartActivity, then
        // a cold start through the launcher.
        DashboardActivity dashboard = loggedIn();
        drawer(dashboard, R.id.action_settings);
        // The logout row shows a confirmation dialog rather than logging out at once.
        HostFixes.tap(shown(dashboard, SettingsFragment.class).requireView().findViewById(R.id.logout));
        idle(300);
        assertTrue(dialogTexts().contains("Are you sure you want to logout?"));
        // The first button of the three-button dialog confirms the logout.
        HostFixes.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button));
        idle(300);
        // Logging out clears the logged-in flag; the launcher check at the end depends on login
        // setting it again.
        assertFalse(prefs.getIsUserLoggedIn());
        // After logout the dashboard has started StartActivity, and Screens.next returns that
        // screen.
        StartActivity start = Screens.next(dashboard);
        Screens.type(start, R.id.email_input_etv, "gh@corporate.example");
        Screens.type(start, R.id.password_etv, "Passw0rd!");
        Screens.click(start, R.id.mobility_sign_in_button);
        // Login talks to the server, so the test waits until StartActivity has started its next
        // activity before moving on.
        await("the dashboard", () -> shadowOf(start).peekNextStartedActivity() != null);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // SplashActivity is opened from the package's launch intent; the activity it starts next
        // shows where a cold start leads with the stored login.
        Intent next = shadowOf(Screens.<SplashActivity>open(launcher)).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    // A guest may use suggest a route; the form's checks are hit one by one before the request
    // reaches the server.
    @Test
    public void aGuestSuggestsARouteAfterTheFormChecks() {
        DashboardActivity dashboard = open(new Intent(context, DashboardActivity.class));
        drawer(dashboard, R.id.action_suggest_route);
        View form = shown(dashboard, SuggestRouteFragment.class).requireView();
        ((TextView) form.findViewById(R.id.phone_input_etv)).setText("+2348031234567");
        // With only a phone number given, both the email error and the departure terminal error
        // appear in a single submit.
        HostFixes.tap(form.findViewById(R.id.submit));
        // These errors are set on the TextInputLayout wrappers, not on the text fields, unlike the
        // password form.
        assertEquals("Enter valid email", ((TextInputLayout) form.findViewById(R.id.email_input_layout)).getError().toString());
        assertEquals("Select departure terminal", ((TextInputLayout) form.findViewById(R.id.terminal_from_input_layout)).getError().toString());
        ((TextView) form.findViewById(R.id.terminal_from_input_etv)).setText("Jibowu");
        ((TextView) form.findViewById(R.id.terminal_to_input_etv)).setText("jibowu");
        ((TextView) form.findViewById(R.id.email_input_etv)).setText("ops@company.example");
        // "Jibowu" and "jibowu" differ only in case and are still refused as the same terminal, so
        // the comparison ignores case.
        HostFixes.tap(form.findViewById(R.id.submit));
        assertTrue(ShadowToast.showedToast("Please select different terminals"));
        ((TextView) form.findViewById(R.id.terminal_to_input_etv)).setText("Utako");
        // With different terminals the request is sent; the confirmation dialog echoes both names
        // in the order departure to destination.
        HostFixes.tap(form.findViewById(R.id.submit));
        await("the confirmation", () -> dialogTexts().contains("received: Jibowu to Utako"));
    }

    // A back press on the dashboard asks for confirmation and does not close the app.
    @Test
    public void theDashboardAsksBeforeTheAppExits() {
        DashboardActivity dashboard = open(new Intent(context, DashboardActivity.class));
        // onBackPressed is called directly, which is the same path a device back press takes.
        dashboard.onBackPressed();
        idle(300);
        assertTrue(dialogTexts().contains("Are you sure you want to exit?"));
        // The activity is not finishing while the question is open, so it closes only once the
        // user answers yes.
        assertFalse(dashboard.isFinishing());
    }
}
