/*
 * Exercises the drawer jobs that end in another app or a dialog (help calls and mail, referral
 * sharing, coupons, app sharing), plus the update prompt, the offline warning, and screens that
 * are only reached by intent. The StandIn server runs once for the class; tests change Remote
 * Config through StandIn.remoteConfig, and the @After hook puts back the keys they override.
 * dashboard() opens the home and waits until the Remote Config settings are stored in
 * PreferenceHelper, so tests read configured contacts, share text and terminal names only after
 * that point. Outgoing intents are read from Robolectric's record of started activities, and
 * choosers are unwrapped by chosen.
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

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.BookBusActivity;
import com.cyrorio.corporate.CurrentPromoActivity;
import com.cyrorio.corporate.HireBusActivity;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.activities.mobility.feedback.FeedbackActivity;
import com.cyrorio.corporate.fragment.CouponsFragment;
import com.cyrorio.corporate.fragment.ReferralFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.HelpSupportFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.NotificationFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.referralFragment.ReferralBaseFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.pushnotification.Push.FIRInstanceIdService;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandIn;

/** Drawer jobs (help, referral, coupons, share), the update prompt, the offline dialog, and the screens started by intent (feedback, promo, notifications). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerJobsTest {

    // The application context, shared with the activities under test; chosen and the help tests
    // read started activities from it, not from the dashboard.
    private final Context context = ApplicationProvider.getApplicationContext();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(context);

    // Started once for the class; this is why the @After hook has to undo each test's Remote
    // Config changes.
    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    @Before
    public void freshInstall() {
        Screens.freshInstall(context);
        // HostFixes.firebase is set up before every test, after the fresh install.
        HostFixes.firebase(context);
    }

    @After
    public void seededRemoteConfig() {
        // Passing null for each key a test may override, so a newer version or custom share text
        // set in one test does not carry into the next test's dashboard.
        for (String key : new String[]{"appVersionAndroid_c", "appForceUpdateAndroid_c", "referral_code_share_text"}) StandIn.remoteConfig(key, null);
    }

    /** The dashboard, once the settings it fetches from Remote Config are stored. */
    private DashboardActivity dashboard() {
        DashboardActivity dashboard = open(new Intent(context, DashboardActivity.class));
        // An empty support phone means the Remote Config settings have not been stored yet; help
        // rows and share texts read before then would not show the configured values.
        await("the app settings", () -> !prefs.getSupportPhoneNumber().isEmpty());
        return dashboard;
    }

    /** A seeded company, as login leaves it (the referral code as login stores it). */
    private DashboardActivity loggedIn(String name, String email, String mobile, String referral) {
        // Writes the account first, then opens and waits through dashboard(), so the screen starts
        // in logged-in mode.
        account(name, email, mobile, referral);
        return dashboard();
    }

    // Writes prefs only, with no screen opened; the feedback test uses this directly to get a
    // logged-in account without the dashboard.
    private void account(String name, String email, String mobile, String referral) {
        prefs.putIsUserLoggedIn(true);
        prefs.putLoginName(name);
        prefs.putLoginEmail(email);
        prefs.putLoginMobile(mobile);
        prefs.putLoginReferral(referral);
        prefs.putLoggedInUserWalletHasPin(true);
    }

    // Every drawer pick is followed by idle(800), so the lookups and intent checks that follow
    // happen after that pause.
    private void drawer(DashboardActivity dashboard, int item) {
        HostFixes.drawerItem(dashboard, item);
        idle(800);
    }

    // Relies on fragments being tagged with their simple class name; a null lookup fails the
    // assertion with that name, and isVisible is never called on null.
    private <T extends Fragment> T shown(DashboardActivity dashboard, Class<T> type) {
        Fragment f = dashboard.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        assertTrue(type.getSimpleName() + " is not shown", type.isInstance(f) && f.isVisible());
        return type.cast(f);
    }

    /** The intent a chooser was opened with. */
    private Intent chosen() {
        // Read from the application, not from an activity, which is where the sharing and help
        // jobs record their chooser.
        Intent next = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        // The real intent is wrapped inside the chooser as EXTRA_INTENT; callers check that inner
        // intent's extras.
        return next.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void tapRow(Fragment f, int position) {
        // getChildAt takes a laid-out child, not an adapter position, so position 0 and 1 are the
        // first two visible rows: call, then email.
        HostFixes.tap(((RecyclerView) f.requireView().findViewById(R.id.recycler_view)).getChildAt(position));
        idle(300);
    }

    // ---- 17 help and support

    @Test
    public void helpShowsTheConfiguredContactsAndMailsCustomerCare() {
        DashboardActivity dashboard = dashboard();
        drawer(dashboard, R.id.action_help_support);
        HelpSupportFragment help = shown(dashboard, HelpSupportFragment.class);
        String rows = texts(help.requireView());
        // Each row holds its title and value on two lines, so each contact is matched together
        // with its title.
        assertTrue(rows, rows.contains("Call Customer Care\n0700-222-3333") && rows.contains("Email Customer Care\ncare@corporate.example"));
        // Row 1 is the email row; it goes through a chooser whose inner intent carries the
        // configured address as its first EXTRA_EMAIL entry.
        tapRow(help, 1);
        Intent mail = chosen();
        assertEquals("care@corporate.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void helpCallsTheCountrysNumberOnlyWithThePhonePermission() {
        // GH is stored before the dashboard opens, so the help screen shows the Ghanaian number
        // 030-111-2222 instead of the default one.
        prefs.putSelectedCountryCode("GH");
        DashboardActivity dashboard = dashboard();
        drawer(dashboard, R.id.action_help_support);
        HelpSupportFragment help = shown(dashboard, HelpSupportFragment.class);
        assertTrue(texts(help.requireView()).contains("030-111-2222"));
        tapRow(help, 0);
        // Without CALL_PHONE, tapping the call row starts only the permission request; nothing is
        // dialled.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf((Application) context).getNextStartedActivity().getAction());
        shadowOf((Application) context).grantPermissions(Manifest.permission.CALL_PHONE);
        // The same row is tapped again after the grant, and this time it starts a direct
        // ACTION_CALL.
        tapRow(help, 0);
        Intent call = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: URI carries the number exactly as displayed, dashes included.
        assertEquals("tel:030-111-2222", call.getDataString());
    }

    // ---- 20 referral code, 21 earned coupons

    private DashboardActivity acme() {
        return loggedIn("Acme Logistics Ltd", "demo@corporate.example", "08030000001", "ACME01");
    }

    /** Drawer -> Refer a Friend (first tab) -> Share: the text handed to the chooser. */
    private String referralShareText() {
        DashboardActivity dashboard = acme();
        drawer(dashboard, R.id.action_referral);
        // The referral screen holds its tabs as child fragments in referral_frame; the first tab
        // is the one shown right after opening.
        Fragment tab = shown(dashboard, ReferralBaseFragment.class).getChildFragmentManager().findFragmentById(R.id.referral_frame);
        assertTrue(tab instanceof ReferralFragment);
        HostFixes.tap(tab.requireView().findViewById(R.id.btnShare));
        return chosen().getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aCompanySharesItsReferralCodeFromTheDrawer() {
        // With no console text set, the default share text ends with the stored referral code
        // ACME01.
        assertEquals("Book your trips with this app and use my referral code ACME01.", referralShareText());
    }

    @Test
    public void theConsolesShareTextCarriesTheCode() {
        // The {ref_code} placeholder in the Remote Config text is replaced by the company's code,
        // giving "Ride with code ACME01".
        StandIn.remoteConfig("referral_code_share_text", "Ride with code {ref_code}");
        assertEquals("Ride with code ACME01", referralShareText());
    }

    private Fragment couponsTab(DashboardActivity dashboard) {
        drawer(dashboard, R.id.action_referral);
        ReferralBaseFragment base = shown(dashboard, ReferralBaseFragment.class);
        ((TabLayout) base.requireView().findViewById(R.id.referral_tabs)).getTabAt(1).select();
        idle(300);
        Fragment tab = base.getChildFragmentManager().findFragmentById(R.id.referral_frame);
        assertTrue(tab instanceof CouponsFragment);
        return tab;
    }

    @Test
    public void theCouponsTabListsTheEarnedCoupons() {
        Fragment coupons = couponsTab(acme());
        // The coupons arrive from the server, so the test waits for the code WELCOME10 before
        // reading the whole row.
        await("the coupons", () -> texts(coupons.requireView()).contains("WELCOME10"));
        String row = texts(coupons.requireView());
        assertTrue(row, row.contains("Valid") && row.contains("10 %"));
    }

    @Test
    public void aCompanyWithoutCouponsIsToldSo() {
        // Volta Traders, with referral code VOLTA2, has no coupons, and the app reports that with
        // a toast instead of an empty list.
        couponsTab(loggedIn("Volta Traders", "gh@corporate.example", "0240000002", "VOLTA2"));
        await("the empty answer", () -> ShadowToast.showedToast("You have not earned any coupon yet."));
    }

    // ---- 27 share the app

    @Test
    public void shareTheAppFromTheDrawer() {
        drawer(dashboard(), R.id.action_share);
        String text = chosen().getStringExtra(Intent.EXTRA_TEXT);
        // The app share text starts with a fixed sentence and contains a Play Store details link.
        assertTrue(text, text.startsWith("Book your trips with this app.") && text.contains("play.google.com/store/apps/details"));
    }

    // ---- 25 update prompt

    @Test
    public void aForcedUpdateOffersOnlyUpdateWhichOpensTheStore() {
        dashboard();
        // Before any override, the served version is the installed one, so no prompt appears.
        assertFalse(dialogTexts().contains("Update Available"));   // the app is on the version served
        StandIn.remoteConfig("appVersionAndroid_c", "1.0.2");
        // A new dashboard is opened so the raised version 1.0.2 is fetched; the first dashboard
        // has already done its check.
        DashboardActivity dashboard = open(new Intent(context, DashboardActivity.class));
        await("the update prompt", () -> dialogTexts().contains("Update Available"));
        String shown = dialogTexts();
        // The dialog texts are compared in order: title, message, heading and then the one button,
        // Update.
        assertTrue(shown, shown.startsWith("Update Available\nFaster booking\nUpdate now\nUpdate\n"));
        // Forced mode leaves no Later button, so the only way out is updating.
        assertFalse(shown, shown.contains("Later"));
        // The update action sits on the second button, and it opens the store page for this
        // package.
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_second_button));
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.cyrorio.corporate", store.getDataString());
        // The dashboard finishes after sending the user to the store.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void noPromptWithoutForce() {
        StandIn.remoteConfig("appVersionAndroid_c", "1.0.2");
        // A newer version with force set to "no" still shows no prompt, so the version alone does
        // not trigger the forced dialog.
        StandIn.remoteConfig("appForceUpdateAndroid_c", "no");
        dashboard();
        assertFalse(dialogTexts().contains("Update Available"));
    }

    // ---- 26 offline warning

    private void network(DashboardActivity dashboard, boolean up) {
        // Only the shadowed ConnectivityManager is changed; the app learns of it through the
        // broadcast sent at the end.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // The mobile network alone decides up or down; wifi is always reported disconnected, so a
        // down call leaves no network at all.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_MOBILE, 0, up, state));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // The connectivity broadcast makes the dashboard look at the network again, as a real
        // change would.
        dashboard.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(300);
    }

    @Test
    public void offlineShowsOneWarningThatGoesOnReconnect() {
        DashboardActivity dashboard = dashboard();
        network(dashboard, false);
        // A second disconnect broadcast while already offline must not add a dialog, as the count
        // below checks.
        network(dashboard, false);
        assertTrue(dialogTexts().contains("No internet connection"));
        // Every dialog shown so far is searched for the warning text; exactly one must contain it.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> texts(d.getWindow().getDecorView()).contains("No internet connection")).count());
        network(dashboard, true);
        // Reconnecting dismisses the warning dialog itself rather than opening a new one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After reconnecting, the test waits until the gateway settings are stored before going
        // offline again.
        await("the gateways", () -> prefs.getAppSettingsFirstBank());
        // A later disconnect shows the warning again, so dismissing it does not suppress future
        // warnings.
        network(dashboard, false);
        assertTrue(dialogTexts().contains("No internet connection"));
    }

    // ---- 18 feedback, 22 promo, 23 notification list: screens nothing in the app opens, started by intent

    @Test
    public void aCompanySendsFeedbackOnceTheFormIsComplete() {
        // The account is stored without opening the dashboard, because FeedbackActivity is opened
        // directly.
        account("Acme Logistics Ltd", "demo@corporate.example", "08030000001", "ACME01");
        FeedbackActivity feedback = open(new Intent(context, FeedbackActivity.class));
        Screens.type(feedback, R.id.feedback_subject, "Late departure");
        Screens.type(feedback, R.id.feedback_message, "The 7am bus left Jibowu forty minutes late.");
        Screens.click(feedback, R.id.feedback_send_button);
        // Subject and message alone are refused until a feedback type is chosen in the spinner.
        assertTrue(dialogTexts().contains("Ensure to select the type of feedback"));
        ((android.widget.Spinner) feedback.findViewById(R.id.feedback_spinner)).setSelection(1);
        // Position 1 picks a feedback type, and the pause lets the selection settle before the
        // next send.
        idle(300);
        // The message is typed again, now longer, before the second send.
        Screens.type(feedback, R.id.feedback_message, "The 7am bus left Jibowu forty minutes late and nobody told the passengers why.");
        Screens.click(feedback, R.id.feedback_send_button);
        await("the thanks", () -> dialogTexts().contains("Feedback is successfully sent"));
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnContinue));
        // Continue on the thanks dialog starts the dashboard.
        assertEquals(DashboardActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPromoOpensTheScreenItsActionNames() {
        dashboard();   // the home stores the new terminal Remote Config names
        // CurrentPromoActivity reads its content from the static data field, so it must be set
        // before each open.
        CurrentPromoActivity.data = new HashMap<>(Map.of("imageDesc", "10% off from Lekki", "imageUrl", "", "imageAction", "Book now"));
        CurrentPromoActivity promo = open(new Intent(context, CurrentPromoActivity.class));
        assertEquals("10% off from Lekki", ((TextView) promo.findViewById(R.id.OfferDetailsTv)).getText().toString());
        Screens.click(promo, R.id.btnAction);
        Intent book = shadowOf(promo).getNextStartedActivity();
        assertEquals(BookBusActivity.class.getName(), book.getComponent().getClassName());
        // "Book now" starts BookBusActivity with the terminal name the dashboard stored from
        // Remote Config, which is why dashboard() runs first.
        assertEquals("Port Harcourt (Waterlines)", book.getStringExtra("new_terminal_name"));
        // A second promo with "Hire now" shows that the action text decides the target,
        // HireBusActivity here.
        CurrentPromoActivity.data = new HashMap<>(Map.of("imageDesc", "Team hire", "imageUrl", "", "imageAction", "Hire now"));
        promo = open(new Intent(context, CurrentPromoActivity.class));
        Screens.click(promo, R.id.btnAction);
        assertEquals(HireBusActivity.class.getName(), shadowOf(promo).getNextStartedActivity().getComponent().getClassName());
        // With data set to null, the promo activity finishes during create; this also leaves the
        // static field empty for other tests.
        CurrentPromoActivity.data = null;
        // Robolectric builds the activity only to the create step, and it is already finishing
        // there.
        assertTrue(Robolectric.buildActivity(CurrentPromoActivity.class).create().get().isFinishing());
    }

    @Test
    public void theNotificationListShowsReceivedMessages() {
        DashboardActivity dashboard = dashboard();
        // UtilityLoaders places the fragment into the dashboard's content frame, the same way the
        // app loads its screens.
        new UtilityLoaders(dashboard).toFragment(dashboard, new NotificationFragment(), NotificationFragment.class, R.id.content_frame);
        // With no notifications received yet, a toast reports the empty list.
        await("the empty list", () -> ShadowToast.showedToast("You have no notification yet."));
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "Lekki terminal opens on Monday");
        // The bundle is delivered through the push service's onMessageReceived, the path a real
        // push takes.
        Robolectric.setupService(FIRInstanceIdService.class).onMessageReceived(new RemoteMessage(data));
        // A new NotificationFragment is loaded, so the list is built again and shows the received
        // body.
        new UtilityLoaders(dashboard).toFragment(dashboard, new NotificationFragment(), NotificationFragment.class, R.id.content_frame);
        await("the message", () -> texts(dashboard.findViewById(R.id.recycler_view_notification)).contains("Lekki terminal opens on Monday"));
    }
}
