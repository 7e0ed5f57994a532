/*
 * Drives the bills screens end to end under Robolectric's paused looper against the StandIn bills
 * and wallet servers. Each test builds the dashboard, taps into a bills card, fills the form
 * through the real views, and waits on toasts, dialogs and fragments found by tag. Before each
 * test the PreferenceHelper singleton is cleared and refilled as a login leaves it, with the
 * wallet id and PIN flag read from the wallet server. Payment tests collect the BP references
 * shown in result dialogs and look for them in the History tab's Bills list. The RxJava hooks that
 * card payments use are reset after each test.
 */
package com.cyrorio.corporate.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.retrofit.walletClient.WalletClient;
import com.cyrorio.corporate.models.ticketMannModels.baseTicketMannModel.BaseTicketMannModel;
import com.cyrorio.corporate.models.ticketMannModels.ticketMannPayloadModel.TicketMannPayLoadModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import standin.server.StandIn;

/**
 * Bills payment jobs, each started from the dashboard's Bills tab, against the stand-in bills and
 * wallet servers (seed user demo@corporate.example, wallet PIN 1234, balance 50,000 at the start).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BillsPaymentTest {

    /**
     * Holds the dashboard under test. openBillsCard and assertInTheBillsHistory replace it, and
     * every view-lookup helper reads from it.
     */
    private AppCompatActivity activity;

    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }

    @BeforeClass
    public static void server() {
        StandIn.start();
        // Retrofit's Platform is chosen when its class first loads, so this must run before any
        // Retrofit call; otherwise callbacks would not come on the main thread.
        HostFixes.androidRetrofit();
    }

    /** Prefs as the login leaves them for the seeded Nigerian user (wallet id and PIN flag included). */
    @Before
    public void login() throws Exception {
        StandIn.start();
        // Nulls every static PreferenceHelper field of its own type, so getInstance below builds a
        // new helper on this test's context rather than reusing one from an earlier test.
        for (java.lang.reflect.Field f : PreferenceHelper.class.getDeclaredFields())
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == PreferenceHelper.class) { f.setAccessible(true); f.set(null, null); }
        android.content.Context ctx = ApplicationProvider.getApplicationContext();
        com.cyrorio.corporate.HostFixes.firebase(ctx);
        PreferenceHelper prefs = PreferenceHelper.getInstance(ctx);
        prefs.putIsUserLoggedIn(true);
        prefs.putLoginEmail("demo@corporate.example");
        prefs.putLoginMobile("08030000001");
        prefs.putSelectedCountryCode("NG");
        // This is the naira sign, which the screens use as the currency symbol in their amounts.
        prefs.putPaymentUnit("\u20A6");
        prefs.setValue("hasShownWalletOnboarding", true);
        // Blocks on the wallet lookup so the stored wallet id and has-PIN flag match the server's
        // seeded user.
        WalletPayLoadModel w = WalletClient.getWalletApi().getWalletByEmail("demo@corporate.example", "08030000001").blockingFirst().getPayload();
        prefs.putLoggedInUserWalletID(w.getId());
        prefs.putLoggedInUserWalletHasPin(w.isHasPin());
    }


    @After
    public void reset() {
        // Removes the subscribe hook that payEveryBillReferenceAsIssued installs, so it cannot
        // mark references paid in the next test.
        RxJavaPlugins.reset();
    }

    // ---- helpers -------------------------------------------------------------------------

    private void openBillsCard(int cardId) {
        // Builds a new dashboard each time. setup takes it through create, start, resume and
        // visible.
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        // The Bills tab is found inside the bottom navigation view and tapped through its window,
        // the way a finger would tap it.
        HostFixes.tap(activity.findViewById(R.id.navigation).findViewById(R.id.action_bills));
        // The tab's content appears only after the looper runs, so the card is awaited rather than
        // read at once.
        waitFor(() -> activity.findViewById(cardId) != null);
        click(cardId);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the stand-in answer until the condition holds (15 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s of real time, not looper time, because server answers arrive on
        // other threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            // The failure message includes the latest toast text, which shows what the screen last
            // reported.
            if (System.currentTimeMillis() > end) fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            // Each round advances main-looper time by 100 ms so delayed posts fire, then sleeps 30
            // ms of real time so server threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // setText fires the field's text watchers at once; idle then runs whatever they posted,
        // such as a lookup started by a typed number.
        idle();
    }

    /** A touch on the view, once the user has scrolled it into sight. */
    private void click(int id) {
        View v = activity.findViewById(id);
        // Asks the scrolling parents to bring the whole view into sight first, because the tap is
        // refused when the view's centre lies outside its window.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        HostFixes.tap(v);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private boolean shown(String tag) {
        Fragment f = fragment(tag);
        // A fragment counts as shown only when it is found, resumed and has a view. A fragment
        // found while still paused or without a view is not yet on screen.
        return f != null && f.isResumed() && f.getView() != null;
    }

    private void waitForToast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the first row of a spinner whose label contains the text, once the rows are there. */
    private void pick(int spinnerId, String label) {
        // Spinner rows come from the server, so this waits until a row contains the label. The
        // same search then gives the index; for example, a match in row 3 selects position 3.
        waitFor(() -> position((Spinner) activity.findViewById(spinnerId), label) >= 0);
        Spinner spinner = activity.findViewById(spinnerId);
        spinner.setSelection(position(spinner, label));
        // Selection is set in code, not by touch, so idle runs the selection callbacks and
        // whatever they post before the next step.
        idle();
    }

    /**
     * Builds each row view from the adapter and matches its text, so the label is the text a user
     * would read. Returns -1 when there is no adapter or no row matches. The cast requires every
     * row to be a TextView.
     */
    private static int position(Spinner spinner, String label) {
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            TextView row = (TextView) spinner.getAdapter().getView(i, null, spinner);
            if (row.getText().toString().contains(label)) return i;
        }
        return -1;
    }

    private void toReview() {
        waitFor(() -> shown("BillsTransactionReview"));
    }

    /** A dialog on screen showing this text somewhere in its views. */
    private static boolean dialogShows(String text) {
        // Takes every dialog ever shown, keeps those still showing, and searches the whole view
        // tree of each for the text.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && contains(d.getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    /**
     * Searches TextViews depth-first by substring. Visibility is not checked, so text in hidden
     * views also matches.
     */
    private static boolean contains(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (contains(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    // ---- jobs ----------------------------------------------------------------------------

    /** The looked-up network replaces the one the user ticked, and the review shows it. */
    @Test
    public void airtimeLooksUpTheNetworkAndOpensTheReview() {
        openBillsCard(R.id.bills_payment_top_up_airtime_card);
        // This taps a network other than the one the number's lookup returns; the wait below shows
        // that the looked-up network wins.
        click(R.id.network_provider_glo_image);
        type(R.id.bills_airtime_phone_number_edit_text, "08031234567");
        type(R.id.bills_airtime_amount_edit_text, "500");
        click(R.id.bills_airtime_proceed_button);
        toReview();
        // The review's plan line fills in only after the lookup answers, so it is awaited rather
        // than read at once.
        waitFor(() -> text(R.id.bills_transaction_review_tv_plan_text).equals("MTN Nigeria"));
        assertEquals("Airtime", text(R.id.bills_transaction_review_card_number_text));
        assertTrue(text(R.id.bills_transaction_review_fourth_plan_text).contains("500"));
    }

    /** Typing the number looks up the network and loads that network's bundles. */
    @Test
    public void dataBundleLoadsTheNetworksPlansAndValidatesTheNumber() {
        openBillsCard(R.id.bills_payment_data_bundle_airtime_card);
        // Only the number is typed. Its lookup ticks the network radio button and loads that
        // network's bundles, so no network is tapped.
        type(R.id.bills_data_phone_number_edit_text, "08021234567");
        pick(R.id.bills_data_bundle_spinner, "Airtel 2GB");
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.data_bills_network_provider_airtel_radio_button)).isChecked());
        // The amount field is filled from the chosen bundle's price, written with a thousands
        // separator.
        assertTrue(text(R.id.bills_data_amount_edit_text).contains("1,200"));
        click(R.id.bills_data_proceed_button);
        toReview();
        waitFor(() -> text(R.id.bills_transaction_review_card_number_text).equals("Data"));
        assertEquals("Airtel Nigeria", text(R.id.bills_transaction_review_tv_plan_text));
    }

    /** Provider, plan (price filled in), smart card validated to the customer's name, charge 100. */
    @Test
    public void tvSubscriptionValidatesTheSmartCard() {
        openBillsCard(R.id.bills_payment_tv_subscription_airtime_card);
        // Picking the provider loads its plans, so the plan pick waits for them. Picking a plan
        // puts its price in the amount field.
        pick(R.id.bills_payment_tv_subscription_spinner, "DSTV");
        pick(R.id.bills_payment_tv_plan_subscription_spinner, "DStv Compact");
        assertTrue(text(R.id.bills_payment_cable_tv_amount_name_edit_text).contains("10,500"));
        type(R.id.bills_payment_tv_sub_smart_card_number_spinner, "7012345678");
        click(R.id.bills_payment_tv_subscription_proceed_button);
        toReview();
        // The provider line changes to the customer name only after the smart card validates, so
        // it is awaited.
        waitFor(() -> text(R.id.bills_transaction_review_provider_text).equals("EMEKA NWOSU"));
        assertEquals("DStv Compact", text(R.id.bills_transaction_review_fifth_plan_text));
        // The sixth review line carries the service charge, which is checked only for containing
        // 100.
        assertTrue(text(R.id.bills_transaction_review_sixth_plan_text).contains("100"));
    }

    /** Disco and meter type from the server, meter number validated, review shows both. */
    @Test
    public void electricityValidatesTheMeter() {
        openBillsCard(R.id.bills_payment_electricity_airtime_card);
        // Both the provider list and the meter-type list come from the server, so each pick waits
        // for its rows.
        pick(R.id.bills_payment_service_provider_spinner, "Ikeja Electric");
        pick(R.id.bills_electricity_meter_type_spinner, "Prepaid Token");
        type(R.id.bills_electricity_meter_edit_number, "45012345678");
        type(R.id.bills_electricity_amount_edit_text, "2000");
        click(R.id.bills_electricity_proceed_button);
        toReview();
        waitFor(() -> text(R.id.bills_transaction_review_fourth_plan_text).equals("Ikeja Electric Prepaid"));
        assertEquals("Prepaid Token", text(R.id.bills_transaction_review_tv_plan_text));
    }

    /** A data bundle, a TV plan and an electricity token paid from the wallet, each then in the payer's bills history. */
    @Test
    public void payEachBillFromTheWallet() {
        // Collects the reference from each result dialog for the history check at the end.
        List<String> refs = new ArrayList<>();
        // Goes through data, TV and electricity in that order, each on a new dashboard.
        for (int bill : BILLS) {
            toReviewOf(bill);
            // Tapping the wallet card opens the PIN sheet, and entering the PIN starts the wallet
            // payment.
            click(R.id.bills_payment_transaction_review_wallet_constraint_layout);
            enterPin("1234");
            waitFor(() -> dialogShows(" Successful"));
            // Closing the dialog also records its reference. The text must name the bought item
            // followed by " payment".
            String text = closeResult(refs);
            assertTrue(text, text.contains(ITEMS.get(bill) + " payment"));
        }
        assertInTheBillsHistory(refs);
    }

    /** Each bill paid by card is declined unless the stand-in has its reference paid; then it is in the payer's history. */
    @Test
    public void payEachBillByCardDeclinedThenPaid() {
        List<String> refs = new ArrayList<>();
        for (int bill : BILLS) {
            toReviewOf(bill);
            // Opens the card details screen. The first attempt must be declined because the server
            // has no payment recorded for the reference it issued.
            click(R.id.bills_transaction_review_paystack);
            waitFor(() -> shown("CardDetails"));
            type(R.id.card_details_full_number_text, "4084084084084081");
            type(R.id.card_details_exp_full_number_text, "12/30");
            type(R.id.card_details_cvv_full_number_text, "408");
            // Cleared so the wait below sees only this attempt's toast, not one left from an
            // earlier bill.
            ShadowToast.reset();
            click(R.id.card_details_make_payment_button);
            // Waits until the button is enabled again, which marks the attempt as finished, and a
            // toast exists.
            waitFor(() -> activity.findViewById(R.id.card_details_make_payment_button).isEnabled() && ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().toLowerCase().contains("declin"));

            // From here on each reference is marked paid as soon as it is issued, so the retry
            // finds it paid.
            payEveryBillReferenceAsIssued();
            click(R.id.card_details_make_payment_button);
            waitFor(() -> dialogShows("Successful card payment"));
            // Removes the hook at once so the next bill in the loop is declined first again. The
            // reset in the @After method runs only after the whole loop.
            RxJavaPlugins.reset();
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(ITEMS.get(bill) + " payment"));
            String text = closeResult(refs);
            assertTrue(text, text.contains(NAMES.get(bill)));
        }
        assertInTheBillsHistory(refs);
    }

    /**
     * The bill cards in the order both payment tests loop over them. ITEMS and NAMES are keyed on
     * these ids.
     */
    private static final int[] BILLS = {R.id.bills_payment_data_bundle_airtime_card, R.id.bills_payment_tv_subscription_airtime_card, R.id.bills_payment_electricity_airtime_card};
    /** The item each bill buys (as the bills server names it in its advice) and the bill's name in the card success text. */
    private static final Map<Integer, String> ITEMS = Map.of(BILLS[0], "Airtel 2GB 30 days", BILLS[1], "DStv Padi", BILLS[2], "Prepaid Token");
    private static final Map<Integer, String> NAMES = Map.of(BILLS[0], "Data Plan", BILLS[1], "Cable TV", BILLS[2], "Utility Bill");

    /** From the Bills tab, the bill's form filled in as a user would, up to its review. */
    private void toReviewOf(int bill) {
        openBillsCard(bill);
        // The card id picks which form to fill; the final branch is the electricity form.
        if (bill == BILLS[0]) {
            type(R.id.bills_data_phone_number_edit_text, "08021234567");
            pick(R.id.bills_data_bundle_spinner, ITEMS.get(bill));
            click(R.id.bills_data_proceed_button);
        } else if (bill == BILLS[1]) {
            pick(R.id.bills_payment_tv_subscription_spinner, "DSTV");
            pick(R.id.bills_payment_tv_plan_subscription_spinner, ITEMS.get(bill));
            type(R.id.bills_payment_tv_sub_smart_card_number_spinner, "7012345678");
            click(R.id.bills_payment_tv_subscription_proceed_button);
        } else {
            pick(R.id.bills_payment_service_provider_spinner, "Ikeja Electric");
            pick(R.id.bills_electricity_meter_type_spinner, ITEMS.get(bill));
            type(R.id.bills_electricity_meter_edit_number, "45012345678");
            // With the 100 charge seen on the review, this bill costs 1600.
            type(R.id.bills_electricity_amount_edit_text, "1500");
            click(R.id.bills_electricity_proceed_button);
        }
        toReview();
        waitFor(() -> !text(R.id.bills_transaction_review_wallet_balance_text).isEmpty()); // the review's loading overlay is gone
    }

    /** The result modal on screen. */
    private static android.app.Dialog resultModal() {
        // Reversed so that, when an older result dialog still shows, the most recently shown one
        // is found first.
        List<android.app.Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(shown);
        for (android.app.Dialog d : shown)
            if (d.isShowing() && d.findViewById(R.id.three_button_dialog_text_view) != null) return d;
        throw new AssertionError("no result modal");
    }

    /** The result modal's text (its reference taken for the history), then its first button ("Okay"/"Dismiss") tapped. */
    private static String closeResult(List<String> refs) {
        String text = ((TextView) resultModal().findViewById(R.id.three_button_dialog_text_view)).getText().toString();
        // The reference is read before the tap below closes the dialog.
        refs.add(reference(text));
        HostFixes.tap(resultModal().findViewById(R.id.three_button_dialog_first_button));
        return text;
    }

    private static String reference(String text) {
        // Takes the first run of BP followed by word characters; for example, "Ref BP12AB done"
        // gives BP12AB. A text with no such run fails the test.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(BP\\w+)").matcher(text);
        assertTrue(text, m.find());
        return m.group(1);
    }

    /** The History tab's Bills list (the payer's phone) shows each reference. */
    private void assertInTheBillsHistory(List<String> refs) {
        // A new dashboard, so the history loads its records after all the payments.
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        HostFixes.tap(activity.findViewById(R.id.navigation).findViewById(R.id.action_history));
        waitFor(() -> activity.findViewById(R.id.BillsTab) != null);
        click(R.id.BillsTab);
        // Each reference is awaited on its own with its own 15 s limit, as "Ref: " followed by the
        // reference anywhere in the window.
        for (String ref : refs) waitFor(() -> contains(activity.getWindow().getDecorView(), "Ref: " + ref));
    }

    /** An electricity bill with kobo, paid from the wallet: the wallet is debited the whole amount plus the charge. */
    @Test
    public void walletIsDebitedTheBillsKobo() {
        // The balance is read directly from the wallet server, before and after, not from the
        // screen.
        double before = WalletClient.getWalletApi().getWalletByEmail("demo@corporate.example", "08030000001").blockingFirst().getPayload().getAvailableBalance();
        openBillsCard(R.id.bills_payment_electricity_airtime_card);
        pick(R.id.bills_payment_service_provider_spinner, "Ikeja Electric");
        pick(R.id.bills_electricity_meter_type_spinner, "Prepaid Token");
        type(R.id.bills_electricity_meter_edit_number, "45012345678");
        type(R.id.bills_electricity_amount_edit_text, "1500.50");
        click(R.id.bills_electricity_proceed_button);
        toReview();
        waitFor(() -> !text(R.id.bills_transaction_review_wallet_balance_text).isEmpty());
        click(R.id.bills_payment_transaction_review_wallet_constraint_layout);
        enterPin("1234");
        waitFor(() -> dialogShows(" Successful"));
        double after = WalletClient.getWalletApi().getWalletByEmail("demo@corporate.example", "08030000001").blockingFirst().getPayload().getAvailableBalance();
        // An amount of 1500.50 plus the 100 charge means the balance must fall by 1600.50, to
        // within 0.001, so kobo are neither dropped nor rounded.
        assertEquals(1600.50, before - after, 0.001);
    }

    // ---- rules ---------------------------------------------------------------------------

    /** Unknown smart card: the TV screen's "Oops" modal, no review; unknown meter: the review opens, name blank. */
    @Test
    public void unknownSmartCardAndMeterNumbers() {
        openBillsCard(R.id.bills_payment_tv_subscription_airtime_card);
        pick(R.id.bills_payment_tv_subscription_spinner, "DSTV");
        pick(R.id.bills_payment_tv_plan_subscription_spinner, "DStv Padi");
        type(R.id.bills_payment_tv_sub_smart_card_number_spinner, "7099999999");
        click(R.id.bills_payment_tv_subscription_proceed_button);
        // An unknown smart card brings up the error modal, and no review fragment is added.
        waitFor(() -> dialogShows("Oops!!!"));
        assertTrue(dialogShows("An error occurred while processing your request"));
        assertTrue(fragment("BillsTransactionReview") == null);

        // The third button closes the modal. Popping the back stack then returns from the TV form
        // to the Bills cards.
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_third_button));
        assertTrue(!dialogShows("Oops!!!"));
        activity.getSupportFragmentManager().popBackStackImmediate();
        click(R.id.bills_payment_electricity_airtime_card);
        pick(R.id.bills_payment_service_provider_spinner, "Ikeja Electric");
        pick(R.id.bills_electricity_meter_type_spinner, "Prepaid Token");
        type(R.id.bills_electricity_meter_edit_number, "45099999999");
        type(R.id.bills_electricity_amount_edit_text, "1500");
        click(R.id.bills_electricity_proceed_button);
        toReview();
        // For an unknown meter the review still opens, and the contact name in its arguments is
        // empty.
        assertEquals("", fragment("BillsTransactionReview").getArguments().getString("contactName"));
    }

    /** Airtime checks: phone, minimum amount, number length, unknown network. */
    @Test
    public void airtimeRules() {
        openBillsCard(R.id.bills_payment_top_up_airtime_card);
        type(R.id.bills_airtime_amount_edit_text, "500");
        click(R.id.bills_airtime_proceed_button);
        // This check runs on tap with no server call, so the toast is read at once.
        assertEquals("Enter the phone number", ShadowToast.getTextOfLatestToast());
        type(R.id.bills_airtime_phone_number_edit_text, "08031234567");
        type(R.id.bills_airtime_amount_edit_text, "50");
        click(R.id.bills_airtime_proceed_button);
        assertEquals("Amount cannot be less than \u20A6100", ShadowToast.getTextOfLatestToast());
        type(R.id.bills_airtime_phone_number_edit_text, "0803123456789");
        // Typing 13 digits leaves 11, because the field is capped at 11 characters.
        assertEquals("the field keeps 11 digits", 11, text(R.id.bills_airtime_phone_number_edit_text).length());
        type(R.id.bills_airtime_phone_number_edit_text, "0803123");
        type(R.id.bills_airtime_amount_edit_text, "500");
        click(R.id.bills_airtime_proceed_button);
        // A 7-digit number fails the length check without a lookup and shows no new toast, so the
        // latest toast is still the amount message from before.
        assertEquals("a short number looks nothing up", "Amount cannot be less than \u20A6100", ShadowToast.getTextOfLatestToast());
        type(R.id.bills_airtime_phone_number_edit_text, "01112345678");
        click(R.id.bills_airtime_proceed_button);
        // A full-length number with no known network: the lookup answers, and the toast names the
        // number.
        waitForToast("The network could not be found for 01112345678");
    }

    /** Data, TV and electricity checks before any payment. */
    @Test
    public void dataTvAndElectricityRules() {
        openBillsCard(R.id.bills_payment_data_bundle_airtime_card);
        // Tapping proceed before choosing any bundle must be refused.
        click(R.id.bills_data_proceed_button);
        assertEquals("Select a data bundle or refresh the options", ShadowToast.getTextOfLatestToast());

        // Pops the data form to return to the Bills cards.
        activity.getSupportFragmentManager().popBackStackImmediate();
        click(R.id.bills_payment_tv_subscription_airtime_card);
        // Waits for the providers to load, so the refusal comes from the form's own plan check
        // rather than from an empty list.
        waitFor(() -> position((Spinner) activity.findViewById(R.id.bills_payment_tv_subscription_spinner), "GOtv") >= 0);
        click(R.id.bills_payment_tv_subscription_proceed_button);
        assertEquals("Select a plan", ShadowToast.getTextOfLatestToast());
        pick(R.id.bills_payment_tv_subscription_spinner, "GOtv");
        pick(R.id.bills_payment_tv_plan_subscription_spinner, "GOtv Max");
        click(R.id.bills_payment_tv_subscription_proceed_button);
        assertEquals("Enter the smart card number", ShadowToast.getTextOfLatestToast());

        activity.getSupportFragmentManager().popBackStackImmediate();
        click(R.id.bills_payment_electricity_airtime_card);
        pick(R.id.bills_payment_service_provider_spinner, "Ikeja Electric");
        pick(R.id.bills_electricity_meter_type_spinner, "Prepaid Token");
        type(R.id.bills_electricity_amount_edit_text, "2000");
        click(R.id.bills_electricity_proceed_button);
        assertEquals("Enter the meter number", ShadowToast.getTextOfLatestToast());
    }

    /** A TV provider picked but its plan left on "Select Plan": refused before the smart card is checked. */
    @Test
    public void tvPlanIsNeededOnceTheProviderIsPicked() {
        openBillsCard(R.id.bills_payment_tv_subscription_airtime_card);
        pick(R.id.bills_payment_tv_subscription_spinner, "DSTV");
        // Waits for the plan rows but leaves the spinner on its first row, so no plan is chosen.
        waitFor(() -> position((Spinner) activity.findViewById(R.id.bills_payment_tv_plan_subscription_spinner), "DStv Padi") >= 0);
        type(R.id.bills_payment_tv_sub_smart_card_number_spinner, "7012345678");
        click(R.id.bills_payment_tv_subscription_proceed_button);
        assertEquals("Select a plan", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment("BillsTransactionReview") == null);
    }

    /** With Ghana chosen on the dashboard the review still fills in, without the wallet card; the plan's cedi price is read back. */
    @Test
    public void reviewFillsInWhenGhanaIsChosen() {
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        ((Spinner) activity.findViewById(R.id.mobility_dashboard_country_spinner)).setSelection(1);   // Ghana
        idle();
        // Selecting index 1 makes the spinner's callback store GH as the country code.
        assertEquals("GH", PreferenceHelper.getInstance().getSelectedCountryCode());
        HostFixes.tap(activity.findViewById(R.id.navigation).findViewById(R.id.action_bills));
        waitFor(() -> activity.findViewById(R.id.bills_payment_tv_subscription_airtime_card) != null);
        click(R.id.bills_payment_tv_subscription_airtime_card);
        pick(R.id.bills_payment_tv_subscription_spinner, "DSTV");
        pick(R.id.bills_payment_tv_plan_subscription_spinner, "DStv Compact");
        // The amount starts with the cedi sign, which shows that the plan's Ghana price was read
        // back.
        assertTrue(text(R.id.bills_payment_cable_tv_amount_name_edit_text).startsWith("GH₵"));
        type(R.id.bills_payment_tv_sub_smart_card_number_spinner, "7012345678");
        click(R.id.bills_payment_tv_subscription_proceed_button);
        toReview();
        waitFor(() -> text(R.id.bills_transaction_review_provider_text).equals("EMEKA NWOSU"));
        assertTrue(text(R.id.bills_transaction_review_sixth_plan_text).contains("100"));
        // No dialog is left showing, so the review filled in without an error modal.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
    }

    /** Wallet pay needs a login, and a balance short of amount + charge opens the fund-wallet sheet. */
    @Test
    public void walletPayNeedsLoginAndEnoughBalance() {
        openBillsCard(R.id.bills_payment_electricity_airtime_card);
        pick(R.id.bills_payment_service_provider_spinner, "Eko Electric");
        pick(R.id.bills_electricity_meter_type_spinner, "Postpaid Bill");
        type(R.id.bills_electricity_meter_edit_number, "0101234567");
        // 60,000 plus the charge is more than the seeded balance, so after the PIN the wallet
        // payment opens the fund-wallet sheet.
        type(R.id.bills_electricity_amount_edit_text, "60000");
        click(R.id.bills_electricity_proceed_button);
        toReview();
        waitFor(() -> !text(R.id.bills_transaction_review_wallet_balance_text).isEmpty());
        click(R.id.bills_payment_transaction_review_wallet_constraint_layout);
        enterPin("1234");
        waitFor(() -> fragment("PayBillsWithWalletLoader") != null && fragment("PayBillsWithWalletLoader").getView() != null);
        // Closes the sheet so the wallet card can be tapped again.
        HostFixes.tap(fragment("PayBillsWithWalletLoader").getView().findViewById(R.id.mobility_wallet_close_fund_wallet));

        // Logs out only in the stored prefs. The next wallet tap must then ask for a login instead
        // of a PIN.
        PreferenceHelper.getInstance().putIsUserLoggedIn(false);
        click(R.id.bills_payment_transaction_review_wallet_constraint_layout);
        waitFor(() -> dialogShows("Login to use your wallet"));
    }

    // ---- wallet PIN and card reference hooks --------------------------------------------

    /** Types the PIN into the wallet's PIN sheet (ValidatePinFragment), which hands it to the review. */
    private void enterPin(String pin) {
        waitFor(() -> pinField() != null);
        // Setting the whole PIN at once makes the text length equal the field count, which fires
        // the field's completion listener with the PIN.
        pinField().setText(pin);
        idle();
    }

    private EditText pinField() {
        FragmentManager fm = activity.getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // The PIN sheet is matched by its class's simple name and must already have a view.
            if (f.getClass().getSimpleName().equals("ValidatePinFragment") && f.getView() != null) {
                return f.getView().findViewById(R.id.squarePinField);
            }
        }
        return null;
    }

    /**
     * Marks each bills reference paid at the stand-in the moment GenerateReference returns it, before
     * the card is charged: the test's own "pay" for a bill paid by card.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void payEveryBillReferenceAsIssued() {
        // Wraps the observer of every RxJava observable subscribed from now on. Each emitted
        // BaseTicketMannModel whose payload carries a non-empty transaction reference is marked
        // paid at StandIn before the app's observer receives it.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> new Observer() {
            @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
            @Override public void onNext(Object o) {
                if (o instanceof BaseTicketMannModel && ((BaseTicketMannModel) o).getPayLoad() instanceof TicketMannPayLoadModel) {
                    String ref = ((TicketMannPayLoadModel) ((BaseTicketMannModel) o).getPayLoad()).getTransactionReference();
                    if (ref != null && !ref.isEmpty()) StandIn.pay(ref);
                }
                // Every item is passed on unchanged, whether or not it matched.
                observer.onNext(o);
            }
            @Override public void onError(Throwable e) { observer.onError(e); }
            @Override public void onComplete() { observer.onComplete(); }
        });
    }
}
