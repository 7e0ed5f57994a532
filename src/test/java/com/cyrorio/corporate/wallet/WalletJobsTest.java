/*
 * Runs the wallet features end to end under Robolectric, starting from a dashboard built with
 * prefs as a login leaves them, while the app's network calls go to the StandIn servers. login
 * resets the PreferenceHelper and GIGMCustomerDatabase singletons, writes the prefs, looks up the
 * wallet id and builds DashboardActivity into the dash field. shown, await, fund and
 * openWalletHome all read that field. until alternates main-looper idling with short real sleeps
 * because server answers arrive on other threads, and a timeout reports the last toast. newWallet
 * creates a wallet under a fresh email, so funding and history tests start from a zero balance and
 * no rows.
 */
package com.cyrorio.corporate.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.enterCardDetails.EnterCardDetails;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.paymentConfirmation.PaymentConfirmation;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.showWovenDetailsToPay.ShowWovenDetailsToPay;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPaymentGatewayFragment.WalletPaymentGatewayFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.createPinFragment.CreatePinFragment;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.methodLoaders.walletLoaders.WalletLoader;
import com.cyrorio.corporate.mobilityFragments.bottomSheetDialogFragments.BankBottomSheet;
import com.cyrorio.corporate.mobilityFragments.wallet.WalletHistoryFragment;
import com.cyrorio.corporate.mobilityFragments.wallet.WalletHomeFragment;
import com.cyrorio.corporate.mobilityFragments.wallet.fundWallet.sendMoney.SendMoneyFragment;
import com.cyrorio.corporate.mobilityFragments.wallet.fundWallet.sendMoney.TransferConfirmationFragment;
import com.cyrorio.corporate.mobilityFragments.wallet.walletPinFragments.BVNBottomSheet;
import com.cyrorio.corporate.models.paymentGatewayModels.wovenPaymentModel.WovenDataModel;
import com.cyrorio.corporate.models.walletModel.BaseWalletModel;
import com.cyrorio.corporate.models.walletModel.payLoadModel.WalletPayLoadModel;
import com.cyrorio.corporate.retrofit.walletClient.WalletClient;
import com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.cyrorio.ui_design.pinFieldEditText.SquarePinField;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import standin.server.StandIn;

/**
 * The wallet jobs as a user reaches them from the dashboard (card, add_money, drawer
 * action_wallet, onboarding sheet), against the stand-in wallet/app/Paystack/Woven servers; then the checks
 * those jobs rest on. The stand-in is shared: money is moved only in wallets a test makes itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, so the sheets fit the w360dp-h640dp window as drawn
public class WalletJobsTest {
    // the dashboard's country spinner re-selects itself in onItemSelected: Android fires only on a change
    static { System.setProperty("robolectric.useRealSpinnerSelection", "true"); }

    /**
     * NAIRA is stored as the payment unit at login and is also passed to
     * UtilityLoaders.getFormattedAmt when building expected balance texts.
     */
    static final String EMAIL = "demo@corporate.example", PHONE = "08030000001", NAIRA = "\u20a6";
    /**
     * This is December of the year three ahead, written as two digits. The % 100 wraps past a
     * century, and %02d keeps a leading zero such as 05.
     */
    static final String EXPIRY = String.format("12/%02d", (java.time.Year.now().getValue() + 3) % 100); // MM/YY ahead
    /**
     * Set by login and replaced by the rotation test with the dashboard Android rebuilds.
     */
    DashboardActivity dash;

    @BeforeClass public static void server() throws Exception {
        // The server is started once for the class, and login and newWallet start it again before
        // use.
        StandIn.start();
        // Retrofit delivers callbacks (the Paystack SDK's) on the main thread on a device; on the JVM it picks its plain
        // platform, once per class loader, and an earlier test class may have loaded it: set the Android one in its place
        java.lang.reflect.Field f = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM"), uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        // The Android platform class has a non-public constructor, so it is opened up with
        // setAccessible before it is created.
        java.lang.reflect.Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true); uf.setAccessible(true);
        sun.misc.Unsafe u = (sun.misc.Unsafe) uf.get(null);
        // Unsafe writes the instance straight into the static field's memory through its base and
        // offset, a field that Field.set would not change; this has to happen before this class
        // makes any Retrofit call.
        u.putObject(u.staticFieldBase(f), u.staticFieldOffset(f), android.newInstance());
    }

    /**
     * The card-funding test installs an RxJava onSingleSubscribe hook, and resetting after every
     * test keeps it from paying references in later tests.
     */
    @After public void reset() { RxJavaPlugins.reset(); }

    /** Prefs as the login (LoginLoader) leaves them for a Nigerian user, wallet id included; then the dashboard. */
    void login(String email, String phone, boolean loggedIn, boolean onboarded) throws Exception {
        StandIn.start(); // the shared stand-in ends with the JVM that started it
        for (Class<?> c : new Class<?>[]{PreferenceHelper.class, GIGMCustomerDatabase.class}) // a fresh app process
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) { f.setAccessible(true); f.set(null, null); }
        Context ctx = RuntimeEnvironment.getApplication();
        com.cyrorio.corporate.HostFixes.firebase(ctx);
        PreferenceHelper p = PreferenceHelper.getInstance(ctx);
        p.putLoginEmail(email); p.putLoginMobile(phone); p.putLoginName("Acme Logistics Ltd");
        p.putIsUserLoggedIn(loggedIn); p.putSelectedCountryCode("NG"); p.putPaymentUnit(NAIRA);
        p.setValue("hasShownWalletOnboarding", onboarded);
        // Only a logged-in user gets a wallet id. blockingFirst waits for the server's lookup by
        // email and phone, and the dashboard uses the stored id for its wallet calls.
        if (loggedIn) p.putLoggedInUserWalletID(WalletClient.getWalletApi().getWalletByEmail(email, phone).blockingFirst().getPayload().getId());
        // setup() runs create, start and resume, so the dashboard reads the prefs written above as
        // it comes up.
        dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    void login() throws Exception { login(EMAIL, PHONE, true, true); }


    static void until(String what, BooleanSupplier done) {
        // The condition is checked before each wait, so one already true returns at once. 400
        // rounds give up to 20 s of looper time (400 × 50 ms) and at least 8 s of real sleep (400
        // × 20 ms).
        for (int i = 0; i < 400; i++) {
            if (done.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives network threads time to answer, because idling the looper alone
            // does not advance them.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        throw new AssertionError("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    <T extends Fragment> T shown(Class<T> type) { return find(dash.getSupportFragmentManager(), type); }

    /**
     * The search is depth-first through each fragment's child manager, so a fragment nested in a
     * host or sheet is found. It returns the first added instance of the type, or null when there
     * is none.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T in = find(f.getChildFragmentManager(), type);
            if (in != null) return in;
        }
        return null;
    }

    <T extends Fragment> T await(Class<T> type) {
        // The check also waits for the view, so callers can use getView() at once. shown() is
        // called again on every round because the instance may be replaced.
        until(type.getSimpleName(), () -> shown(type) != null && shown(type).getView() != null);
        return shown(type);
    }

    static String text(View v) {
        // For a TextSwitcher the text of its current child is read; any other view must be a
        // TextView. The result is trimmed.
        return String.valueOf(v instanceof TextSwitcher ? ((TextView) ((TextSwitcher) v).getCurrentView()).getText() : ((TextView) v).getText()).trim();
    }

    /**
     * Only the latest toast is checked, so an earlier one shown before a later toast is missed.
     * Use ShadowToast.showedToast for those.
     */
    static boolean toast(String part) {
        String t = ShadowToast.getTextOfLatestToast();
        return t != null && t.contains(part);
    }

    static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty string comes back when no dialog is showing or the dialog has no view with that
        // id, so until() keeps waiting instead of failing.
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(id);
        return t == null ? "" : String.valueOf(t.getText());
    }

    static double available(String email, String phone) {
        // This reads the balance from the wallet server directly, not from the app's prefs or
        // screen.
        return WalletClient.getWalletApi().getWalletByEmail(email, phone).blockingFirst().getPayload().getAvailableBalance();
    }

    static void typePin(Fragment sheet, String digits) {
        ((SquarePinField) sheet.getView().findViewById(R.id.squarePinField)).setText(digits);
        // Idling runs whatever the pin field's input posts to the main thread, so the step it
        // triggers has started before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dashboard add_money, the amount, then the gateway row with the given name (PayStack = id 1, Woven = id 14). */
    WalletPaymentGatewayFragment fund(String amount, String gatewayName) {
        until("Fund Wallet", () -> text(dash.findViewById(R.id.add_money)).equals("Fund Wallet")); // the card's lookup has the PIN flag
        // the dashboard's Remote Config settings are stored (booking_payment_confirmation_wait_time: the Woven account's life)
        until("the app settings", () -> !PreferenceHelper.getInstance().getSupportPhoneNumber().isEmpty());
        HostFixes.tap(dash.findViewById(R.id.add_money));
        WalletPaymentGatewayFragment sheet = await(WalletPaymentGatewayFragment.class);
        // The amount is typed before the row is tapped, so the tap sees it; pick is also reused to
        // retry on an already open sheet.
        pick(sheet, amount, gatewayName);
        return sheet;
    }

    void pick(WalletPaymentGatewayFragment sheet, String amount, String gatewayName) {
        RecyclerView list = sheet.getView().findViewById(R.id.mobility_fund_wallet_dismiss_show_terminals_bottom_sheet);
        ((TextView) sheet.getView().findViewById(R.id.mobility_wallet_amount_edit_text)).setText(amount);
        // Gateway rows arrive from a server call, so the loop waits until the list has an adapter
        // and at least one laid-out row.
        until("gateways", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // Only rows attached to the RecyclerView are searched, so a gateway row that is not laid
        // out is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row.findViewById(R.id.mobilityWalletSelectPaymentName)).equals(gatewayName)) { HostFixes.tap(row); return; }
        }
        throw new AssertionError("no gateway row " + gatewayName);
    }

    WalletHomeFragment openWalletHome() {
        HostFixes.drawerItem(dash, R.id.action_wallet);
        return await(WalletHomeFragment.class);
    }

    /** A fresh wallet (as the login's CreateWallet leaves it), with a PIN when given one; logged in. */
    String newWallet(boolean onboarded, String pin) throws Exception {
        StandIn.start();
        // nanoTime makes each email unique, so every call creates a new wallet with a zero balance
        // and no history.
        String email = "w" + System.nanoTime() + "@corporate.example";
        WalletClient.getWalletApi().createWallet("", email, "New", "Owner").blockingGet();
        if (pin != null) {
            WalletClient.getWalletApi().generateOTP(email, "CreatePin").blockingFirst();
            // The OTP the server issued for the "CreatePin" purpose is read back from StandIn and
            // used to set the PIN directly, without the app's screens.
            WalletClient.getWalletApi().createPIN(email, StandIn.lastOtp(email), pin).blockingFirst();
        }
        // The phone is empty, which is why this wallet's balance checks call available(email, "").
        login(email, "", true, onboarded);
        return email;
    }

    // ---------------------------------------------------------------------------------------- jobs

    @Test public void dashboardCardShowsTheAvailableBalance() throws Exception {
        login();
        // The expected text is built from the server balance with the same formatter and currency
        // sign, so separators and decimals line up with the card.
        String expected = UtilityLoaders.getFormattedAmt(available(EMAIL, PHONE), NAIRA);
        until("card balance", () -> text(dash.findViewById(R.id.wallet_balance)).equals(expected));
        assertEquals(View.VISIBLE, dash.findViewById(R.id.card).getVisibility());
        assertEquals("Fund Wallet", text(dash.findViewById(R.id.add_money)));
        assertTrue(PreferenceHelper.getInstance().getLoggedInUserWalletHasPin());
        // the first wallet call had no token: the 401 went through the authenticator's connect/token
        assertTrue(PreferenceHelper.getInstance().getWalletToken().startsWith("Bearer "));
        HostFixes.tap(dash.findViewById(R.id.wallet_balance_visibility));
        // Toggling visibility masks the balance, shown here as asterisks.
        assertTrue(text(dash.findViewById(R.id.wallet_balance)).contains("**"));
    }

    @Test public void walletHomeListsRecentHistoryAndViewMoreOpensTheList() throws Exception {
        String email = newWallet(true, "1234");
        String id = PreferenceHelper.getInstance().getLoggedInUserWalletID();
        // The three arguments in this call are an amount of 10, the new wallet id and NAIRA.
        // StandIn.pay marks the returned reference as paid, so the verifyPayment below credits the
        // wallet.
        String ref = WalletClient.getWalletApi().createPaymentDetails("", email, "10", id, "1", "1", NAIRA, "").blockingGet().getPayload().getReference();
        StandIn.pay(ref);
        WalletClient.getWalletApi().verifyPayment(ref).blockingGet(); // one credit, then three debits: more than 3 rows
        WalletLoader loader = new WalletLoader.Builder(dash).build();
        for (int i = 0; i < 3; i++) // the bills caller's argument order (PayBillsWithWalletLoader): the PIN reaches the Pin field
            loader.debitWallet("", email, 1, id, "T" + System.nanoTime(), "1234", "history row").blockingGet();
        until("the dashboard's wallet details", () -> PreferenceHelper.getInstance().getLoggedInUserWalletHasPin()); // else the wallet home offers a PIN
        View home = openWalletHome().getView();
        RecyclerView rows = home.findViewById(R.id.recycler_view);
        until("history rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        // A RecyclerView attaches child views only after measure and layout, so getChildAt(0)
        // would otherwise be null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000);
        // The top row is a debit, not the earlier credit.
        assertEquals("Wallet Debit", text(rows.getChildAt(0).findViewById(R.id.description)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_more_text).getVisibility());
        HostFixes.tap(home.findViewById(R.id.view_more_text));
        RecyclerView full = await(WalletHistoryFragment.class).getView().findViewById(R.id.recycler_view);
        until("full history rows", () -> full.getAdapter() != null && full.getAdapter().getItemCount() == 4); // the code caps this page at 4 rows too
    }

    @Test public void fundByCardIsDeclinedUntilTheChargeIsPaid() throws Exception {
        String email = newWallet(true, "1234");
        fund("500", "Paystack");
        View v = await(EnterCardDetails.class).getView();
        ((TextView) v.findViewById(R.id.mobility_fund_wallet_card_details_edit_text)).setText("4084084084084081");
        ((TextView) v.findViewById(R.id.mobility_fund_wallet_month_year_edit_text)).setText(EXPIRY);
        ((TextView) v.findViewById(R.id.mobility_fund_wallet_cvv_edit_text)).setText("408");
        HostFixes.tap(v.findViewById(R.id.mobility_fund_wallet_pay_button));
        // The first pay attempt runs without the hook below, so nothing pays the reference and the
        // charge is declined, leaving the balance at 0.
        until("declined charge", () -> toast("concluded with error"));
        assertEquals(0, available(email, ""), 0.001);
        // the test's own call sets the next funding reference paid as soon as the wallet server hands it out
        RxJavaPlugins.setOnSingleSubscribe((single, observer) -> new SingleObserver<Object>() {
            public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
            @SuppressWarnings("unchecked") public void onSuccess(Object o) {
                // Only BaseWalletModel results whose payload is a WalletPayLoadModel with a
                // reference are paid; every other Single result passes through unchanged.
                Object p = o instanceof BaseWalletModel ? ((BaseWalletModel<?>) o).getPayload() : null;
                if (p instanceof WalletPayLoadModel && ((WalletPayLoadModel) p).getReference() != null) StandIn.pay(((WalletPayLoadModel) p).getReference());
                ((SingleObserver<Object>) observer).onSuccess(o);
            }
            public void onError(Throwable e) { observer.onError(e); }
        });
        // The second tap creates a new funding reference. The hook pays it before the app sees it,
        // so verification credits the 500.
        HostFixes.tap(v.findViewById(R.id.mobility_fund_wallet_pay_button));
        PaymentConfirmation done = await(PaymentConfirmation.class);
        assertEquals("Wallet funded successfully", text(done.getView().findViewById(R.id.mobility_wallet_confirm_text)));
        assertEquals(500, available(email, ""), 0.001);
        // The app's pref balance is checked as well as the server's, so the confirmation screen
        // must have stored the new balance.
        assertEquals(500, PreferenceHelper.getInstance().getLoggedInUserWalletAvailableBalance(), 0.001);
    }

    @Test public void fundByBankTransferReachesTheBalanceOnceWovenHasTheMoney() throws Exception {
        String email = newWallet(true, "1234");
        // The amount is typed with a thousands separator, and the sheet and balance checks expect
        // it read as 2000.
        fund("2,000", "Woven");
        ShowWovenDetailsToPay sheet = await(ShowWovenDetailsToPay.class);
        View v = sheet.getView();
        assertEquals("Wema Bank", text(v.findViewById(R.id.woven_wallet_payment_direction_bank_name)));
        assertTrue(text(v.findViewById(R.id.woven_wallet_payment_direction_account_number)).matches("\\d{10}"));
        assertTrue(text(v.findViewById(R.id.woven_wallet_payment_direction_amount_to_pay)).contains("2,000"));
        // the user's transfer into the virtual account: Woven holds it under the account's reference
        StandIn.pay(((WovenDataModel) sheet.getArguments().getParcelable("wovenDataModel")).getAccountReference());
        // Tapping "made payment" closes the sheet, and the dashboard card then shows the credited
        // balance once it has it.
        HostFixes.tap(v.findViewById(R.id.woven_wallet_made_payment_bottom_sheet));
        until("sheet closed", () -> shown(ShowWovenDetailsToPay.class) == null);
        String expected = UtilityLoaders.getFormattedAmt(2000.0, NAIRA);
        until("card balance", () -> text(dash.findViewById(R.id.wallet_balance)).equals(expected));
        assertEquals(2000, available(email, ""), 0.001);
    }

    @Test public void onboardingSheetCreatesThePinByOtpPinAndConfirmation() throws Exception {
        // Without the onboarding flag and without a PIN, the dashboard offers the wallet
        // onboarding sheet, which this test finds by its title2 view.
        String email = newWallet(false, null);
        until("onboarding sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.title2) != null);
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.proceed));
        CreatePinFragment otp = await(CreatePinFragment.class);
        await(WalletHomeFragment.class);
        until("otp sent", () -> StandIn.lastOtp(email) != null);
        typePin(otp, StandIn.lastOtp(email));
        // pinType 2 marks the choose-PIN step that follows the OTP step. The test waits for a new
        // CreatePinFragment with that argument before typing.
        until("pin step", () -> shown(CreatePinFragment.class) != null && shown(CreatePinFragment.class).getArguments().getInt("pinType") == 2);
        typePin(shown(CreatePinFragment.class), "4321");
        until("confirm step", () -> shown(CreatePinFragment.class) != null && shown(CreatePinFragment.class).getArguments().getInt("pinType") == 3);
        // The same four digits are typed at the confirm step (pinType 3), so the pins match and
        // the server creates the PIN.
        typePin(shown(CreatePinFragment.class), "4321");
        until("pin created", () -> toast("Successfully created the PIN"));
        assertTrue(PreferenceHelper.getInstance().getLoggedInUserWalletHasPin());
        assertTrue(WalletClient.getWalletApi().getWalletByEmail(email, "").blockingFirst().getPayload().isHasPin());
    }

    @Test public void bvnCheckEndsInTheCodesOwnMockOutcome() throws Exception {
        login();
        Bundle b = new Bundle();
        b.putString("email", EMAIL); b.putInt("pinType", 1);
        new UtilityLoaders(dash).showBottomSheetFragment(new BVNBottomSheet(), "bvn", b, 53); // as the booking's "Set up Wallet" opens it
        BVNBottomSheet bvn = await(BVNBottomSheet.class);
        ((SquarePinField) bvn.getView().findViewById(R.id.bvnField)).setText("22222222222");
        HostFixes.tap(bvn.getView().findViewById(R.id.btnShare));
        // Either message is accepted, because the check ends in whichever outcome the app's own
        // code produces, shown in the dialog's desciption view.
        until("mock outcome", () -> dialogText(R.id.desciption).contains("wallet number") || dialogText(R.id.desciption).contains("BVN you entered is wrong"));
    }

    @Test public void sendMoneyRunsTheCodesMockBehindThePinSheet() throws Exception {
        login();
        until("the dashboard's wallet details", () -> PreferenceHelper.getInstance().getLoggedInUserWalletHasPin()); // else the wallet home offers a PIN
        HostFixes.tap(openWalletHome().getView().findViewById(R.id.send_money));
        View form = await(SendMoneyFragment.class).getView();
        ((TextView) form.findViewById(R.id.account_number_input_etv)).setText("0123012301");
        // Typing a ten-digit account number starts a name lookup, which fills the account name
        // field.
        until("account name", () -> text(form.findViewById(R.id.account_name_input_etv)).equals("Jane Doe"));
        HostFixes.tap(form.findViewById(R.id.submit));
        HostFixes.tap(await(TransferConfirmationFragment.class).getView().findViewById(R.id.proceed));
        com.cyrorio.corporate.mobilityFragments.wallet.walletPinFragments.validatePinFragment.ValidatePinFragment pin =
                await(com.cyrorio.corporate.mobilityFragments.wallet.walletPinFragments.validatePinFragment.ValidatePinFragment.class);
        // Sending with the PIN field empty must raise the "enter PIN" toast and go no further.
        pin.onEditorAction(pin.getView().findViewById(R.id.squarePinField), EditorInfo.IME_ACTION_SEND, null);
        assertTrue(toast("Enter your wallet PIN"));
        typePin(pin, "1234");
        until("transfer result", () -> dialogText(R.id.desciption).contains("Transaction Successful"));
    }

    /** The device turns while the bank sheet of Send Money is shown: Android makes the dashboard and its fragments again, the sheet without its arguments. */
    @Test public void theBankSheetOutlivesATurnOfTheDevice() throws Exception {
        login();
        until("the dashboard's wallet details", () -> PreferenceHelper.getInstance().getLoggedInUserWalletHasPin());
        HostFixes.tap(openWalletHome().getView().findViewById(R.id.send_money));
        HostFixes.tap(await(SendMoneyFragment.class).getView().findViewById(R.id.bank_input_etv));
        await(BankBottomSheet.class);
        // recreate() destroys the dashboard and builds a new instance, and the idle runs that
        // restart.
        dash.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DashboardActivity turned = dash;
        // The rebuilt dashboard is the resumed DashboardActivity that is not the old instance. It
        // replaces dash, so shown() and await() search its fragments.
        dash = (DashboardActivity) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().filter(a -> a instanceof DashboardActivity && a != turned).findFirst().get();
        await(BankBottomSheet.class);   // made again
    }

    /** The fragment/… copy, opened as the booking's wallet row opens it (reason 1); biometrics run on Robolectric's shadows up to the key store. */
    @Test public void validatePinSheetWantsAPinAndOffersBiometrics() throws Exception {
        login();
        BiometricManager bm = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        org.robolectric.shadows.ShadowBiometricManager sb = org.robolectric.shadow.api.Shadow.extract(bm);
        // The shadow reports that strong biometrics can authenticate, so the PIN sheet shows its
        // setup offer.
        sb.setCanAuthenticate(true);
        sb.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        Bundle b = new Bundle();
        b.putInt("reasonForValidation", 1);
        new UtilityLoaders(dash).showBottomSheetFragment(
                new com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.validatePinFragment.ValidatePinFragment(), "ValidatePinFragment", b);
        com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.validatePinFragment.ValidatePinFragment pin =
                await(com.cyrorio.corporate.fragment.mobilityFragments.wallet.walletPinFragments.validatePinFragment.ValidatePinFragment.class);
        // Sending with no PIN typed must raise the toast and leave the sheet open.
        pin.onEditorAction(pin.getView().findViewById(R.id.squarePinField), EditorInfo.IME_ACTION_SEND, null);
        assertTrue(toast("Enter your wallet PIN"));
        assertTrue(pin.isAdded());
        View offer = pin.getView().findViewById(R.id.setupBiometricsText);
        assertEquals(View.VISIBLE, offer.getVisibility());
        HostFixes.tap(offer);
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_second_button)); // "Proceed"
        assertTrue(PreferenceHelper.getInstance().getBooleanValue("pin_authentication_enabled"));
        assertTrue(toast("Biometric authentication enabled"));
        // Once biometrics are enabled the offer hides itself.
        assertEquals(View.GONE, offer.getVisibility());
    }

    // ---------------------------------------------------------------------------------- the checks

    @Test public void noPinGatesFundingAndCreatePinRejectsAMismatchOrAWrongOtp() throws Exception {
        String email = newWallet(true, null);
        // A wallet without a PIN labels the dashboard button "Complete SetUp", and tapping it
        // starts PIN creation instead of funding.
        assertEquals("Complete SetUp", text(dash.findViewById(R.id.add_money)));
        HostFixes.tap(dash.findViewById(R.id.add_money));
        CreatePinFragment otp = await(CreatePinFragment.class);
        assertEquals(1, otp.getArguments().getInt("pinType"));
        assertNull(shown(WalletPaymentGatewayFragment.class));
        until("otp sent", () -> StandIn.lastOtp(email) != null);
        // The wrong OTP is any value other than the one issued: 000000, or 111111 when 000000 was
        // issued.
        String wrong = StandIn.lastOtp(email).equals("000000") ? "111111" : "000000";
        typePin(otp, wrong); // the app does not check the OTP itself: the server does at Createpin
        until("pin step", () -> shown(CreatePinFragment.class) != null && shown(CreatePinFragment.class).getArguments().getInt("pinType") == 2);
        typePin(shown(CreatePinFragment.class), "1111");
        until("confirm step", () -> shown(CreatePinFragment.class) != null && shown(CreatePinFragment.class).getArguments().getInt("pinType") == 3);
        CreatePinFragment confirm = shown(CreatePinFragment.class);
        // A confirm entry that differs from the chosen PIN is refused in the app with a toast.
        typePin(confirm, "2222");
        assertTrue(toast("Ensure the pin matches"));
        ((SquarePinField) confirm.getView().findViewById(R.id.squarePinField)).setText("");
        typePin(confirm, "1111");
        until("server refusal", () -> toast("Invalid or expired OTP"));
        // After the refusal the app still records the wallet as having no PIN.
        assertFalse(PreferenceHelper.getInstance().getLoggedInUserWalletHasPin());
    }

    @Test public void fundingNeedsAnAmountAndAValidCard() throws Exception {
        login();
        // With an empty amount, tapping a gateway only raises a toast and no card screen opens.
        // The same sheet is reused below with an amount.
        WalletPaymentGatewayFragment sheet = fund("", "Paystack");
        assertTrue(toast("Enter the amount"));
        assertNull(shown(EnterCardDetails.class));
        pick(sheet, "100", "Paystack");
        View v = await(EnterCardDetails.class).getView();
        ((TextView) v.findViewById(R.id.mobility_fund_wallet_card_details_edit_text)).setText("4084084084084082");
        ((TextView) v.findViewById(R.id.mobility_fund_wallet_month_year_edit_text)).setText(EXPIRY);
        ((TextView) v.findViewById(R.id.mobility_fund_wallet_cvv_edit_text)).setText("408");
        HostFixes.tap(v.findViewById(R.id.mobility_fund_wallet_pay_button));
        until("card check", () -> toast("Invalid card details")); // checked after CreatePayment, before any charge
        // The card-number toast came before the later one, so it is checked with showedToast
        // rather than toast().
        assertTrue(ShadowToast.showedToast("Invalid card number"));
    }

    @Test public void aCardExpiryInAPastYearIsFlaggedAsTyped() throws Exception {
        login();
        fund("100", "Paystack");
        TextView expiry = await(EnterCardDetails.class).getView().findViewById(R.id.mobility_fund_wallet_month_year_edit_text);
        // December of last year is typed, and the field flags it at once without any tap on pay.
        expiry.setText(String.format("12/%02d", (java.time.Year.now().getValue() - 1) % 100));
        assertEquals("Enter a valid date: MM/YY", String.valueOf(expiry.getError()));
    }

    @Test public void loggedOutUsersGetNoWalletCard() throws Exception {
        login(EMAIL, PHONE, false, true);
        // A logged-out dashboard may leave the card out of the layout or keep it hidden, and
        // either passes.
        assertTrue(dash.findViewById(R.id.card) == null || dash.findViewById(R.id.card).getVisibility() != View.VISIBLE);
    }
}
