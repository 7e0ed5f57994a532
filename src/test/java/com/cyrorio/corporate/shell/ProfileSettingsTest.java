/*
 * Drives the dashboard's settings and profile pages in Robolectric. walletOwner makes a wallet
 * with PIN 1234 straight through WalletClient and seeds the prefs before opening the dashboard;
 * loggedIn signs in a seeded company through the start screen instead. Settings is reached through
 * the drawer and the profile through bottom navigation, and each page is located by a recursive
 * search of visible fragments. PIN forms go through fill and the OTP sheet through otp, whose code
 * supplier is read only once the sheet is up and the code has been sent. Checks look at toasts,
 * field errors, prefs and started intents.
 */
package com.cyrorio.corporate.shell;

import static com.cyrorio.corporate.shell.Screens.await;
import static com.cyrorio.corporate.shell.Screens.dialogTexts;
import static com.cyrorio.corporate.shell.Screens.idle;
import static com.cyrorio.corporate.shell.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.ProfileFragment;
import com.cyrorio.corporate.fragment.mobilityFragments.changePassword.ChangePasswordFragment;
import com.cyrorio.corporate.fragment.settings.SettingsFragment;
import com.cyrorio.corporate.retrofit.walletClient.WalletClient;
import com.cyrorio.corporate.utils.PreferenceHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandIn;

/** Settings (wallet PIN change/reset by OTP, biometric switch, dark mode), profile edit and profile photo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileSettingsTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final PreferenceHelper prefs = PreferenceHelper.getInstance(context);

    @Before
    public void freshInstall() {
        StandIn.start(); // shared: it ends with the JVM that started it
        HostFixes.firebase(context);
        Screens.freshInstall(context);
    }

    /** A wallet of its own with PIN 1234 (the stand-in is shared), as login's CreateWallet and the PIN sheet leave it. */
    private DashboardActivity walletOwner(String email) {
        // The three wallet calls must run in this order: the wallet first, then a CreatePin code,
        // then the PIN set with that code read back from the server.
        WalletClient.getWalletApi().createWallet("", email, "Pin", "Owner").blockingGet();
        WalletClient.getWalletApi().generateOTP(email, "CreatePin").blockingFirst();
        // Blocking here means the PIN exists on the server before the dashboard opens.
        WalletClient.getWalletApi().createPIN(email, StandIn.lastOtp(email), "1234").blockingFirst();
        prefs.putIsUserLoggedIn(true);
        prefs.putLoginName("Pin Owner");
        prefs.putLoginEmail(email);
        // Tells the app the wallet already has a PIN.
        prefs.putLoggedInUserWalletHasPin(true);
        prefs.setValue("hasShownWalletOnboarding", true); // a returning company has seen the wallet sheet
        return open(new Intent(context, DashboardActivity.class));
    }

    /** The seeded Ghanaian company logs in on the start screen; the dashboard it opens. */
    private DashboardActivity loggedIn() {
        StartActivity start = open(new Intent(context, StartActivity.class));
        Screens.type(start, R.id.email_input_etv, "gh@corporate.example");
        Screens.type(start, R.id.password_etv, "Passw0rd!");
        Screens.click(start, R.id.mobility_sign_in_button);
        // Waits until the start screen has launched its next activity, which Screens.next then
        // returns as the dashboard.
        await("the dashboard", () -> shadowOf(start).peekNextStartedActivity() != null);
        return Screens.next(start);
    }

    // Depth-first through child fragment managers, returning the first visible fragment of the
    // type, so hidden fragments left on the back stack are skipped; null when there is none.
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T in = find(f.getChildFragmentManager(), type);
            if (in != null) return in;
        }
        return null;
    }

    private static <T extends Fragment> View shown(Activity a, Class<T> type) {
        // Waits for the fragment, then searches again to return its view. The cast means this
        // works only on a DashboardActivity.
        await(type.getSimpleName(), () -> find(((DashboardActivity) a).getSupportFragmentManager(), type) != null);
        return find(((DashboardActivity) a).getSupportFragmentManager(), type).requireView();
    }

    private static View settings(DashboardActivity dashboard) {
        HostFixes.drawerItem(dashboard, R.id.action_settings);
        // Gives the drawer and the fragment transaction time to finish before the search.
        idle(800);
        return shown(dashboard, SettingsFragment.class);
    }

    private static View profile(DashboardActivity dashboard) {
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_profile);
        idle(500);
        return shown(dashboard, ProfileFragment.class);
    }

    // A null old PIN skips that field, for the reset form where it is hidden.
    private static void fill(View form, String old, String pin, String confirm) {
        if (old != null) ((TextView) form.findViewById(R.id.old_pass_input_etv)).setText(old);
        ((TextView) form.findViewById(R.id.new_pass_input_etv)).setText(pin);
        ((TextView) form.findViewById(R.id.confirm_pass_input_etv)).setText(confirm);
        HostFixes.tap(form.findViewById(R.id.submit));
        idle(300);
    }

    private static String error(View form, int id) {
        // The field's error text, or null when it has none.
        CharSequence e = ((TextView) form.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** The OTP sheet, once the code was sent: types the code (read then) and presses Proceed. */
    private static void otp(java.util.function.Supplier<String> code) {
        await("the OTP sheet", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.mobilityTransactOTPEditPinText) != null;
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.mobilityTransactOTPEditPinText)).setText(code.get());
        HostFixes.tap(sheet.findViewById(R.id.proceed));
        idle(300);
    }

    @Test
    public void theWalletPinIsChangedWithTheOldPinAndAnOtp() {
        String email = "pin" + System.nanoTime() + "@corporate.example";
        DashboardActivity dashboard = walletOwner(email);
        HostFixes.tap(settings(dashboard).findViewById(R.id.change_pin));
        View form = shown(dashboard, ChangePasswordFragment.class);
        // The shared form labels its button for the change flow.
        assertEquals("Change Pin", ((TextView) form.findViewById(R.id.submit)).getText().toString());
        fill(form, "1234", "5678", "5678");
        otp(() -> StandIn.lastOtp(email));
        await("the update", () -> ShadowToast.showedToast("PIN has been updated successfully!"));
        idle(600);
        // After success the form is gone from the visible fragments.
        assertNull(find(dashboard.getSupportFragmentManager(), ChangePasswordFragment.class));
    }

    @Test
    public void aForgottenWalletPinIsResetByOtp() {
        String email = "reset" + System.nanoTime() + "@corporate.example";
        DashboardActivity dashboard = walletOwner(email);
        HostFixes.tap(settings(dashboard).findViewById(R.id.reset_pin));
        View form = shown(dashboard, ChangePasswordFragment.class);
        // Reset mode hides the old-PIN field, which is why fill gets null for it below.
        assertEquals(View.GONE, form.findViewById(R.id.old_pass_input_layout).getVisibility());
        fill(form, null, "4321", "4321");
        otp(() -> StandIn.lastOtp(email));
        await("the reset", () -> ShadowToast.showedToast("PIN has been updated successfully!"));
    }

    /** The device turns while the PIN change is shown, then while the profile is: Android makes the dashboard and its screens again, and the dashboard starts again at its home. */
    @Test
    public void theDashboardOutlivesATurnOfTheDeviceDuringThePinChangeAndTheProfile() {
        DashboardActivity dashboard = walletOwner("turn" + System.nanoTime() + "@corporate.example");
        HostFixes.tap(settings(dashboard).findViewById(R.id.change_pin));
        shown(dashboard, ChangePasswordFragment.class);
        dashboard.recreate();
        idle(300);
        // Finds the resumed dashboard that is not the old instance; get() throws if recreation
        // left none.
        DashboardActivity again = (DashboardActivity) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().filter(a -> a instanceof DashboardActivity && a != dashboard).findFirst().get();
        // The recreated dashboard does not bring back the PIN form.
        assertNull(find(again.getSupportFragmentManager(), ChangePasswordFragment.class));
        profile(again);   // and again while the profile is shown
        again.recreate();
        idle(300);
        // A third dashboard instance, distinct from both earlier ones, must be resumed.
        assertTrue(androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().anyMatch(a -> a instanceof DashboardActivity && a != dashboard && a != again));
    }

    @Test
    public void pinFormsCheckLengthsAndConfirmationAndTheSheetChecksTheOtp() {
        String email = "bad" + System.nanoTime() + "@corporate.example";
        DashboardActivity dashboard = walletOwner(email);
        HostFixes.tap(settings(dashboard).findViewById(R.id.change_pin));
        View form = shown(dashboard, ChangePasswordFragment.class);
        // The old PIN "12" and the confirmation "567" are both short, so each gets the four-digit
        // error.
        fill(form, "12", "5678", "567");
        assertEquals("4 digits required!", error(form, R.id.old_pass_input_etv));
        assertEquals("4 digits required!", error(form, R.id.confirm_pass_input_etv));
        fill(form, "1234", "5678", "5679");
        assertEquals("Pin mismatch!", error(form, R.id.confirm_pass_input_etv));
        fill(form, "1234", "5678", "5678");
        // A five-digit code is rejected on the device, so its toast is checked without waiting.
        otp(() -> "12345");
        assertTrue(ShadowToast.showedToast("Invalid OTP"));
        // A code sure to be wrong: "111111" if the real one is "000000", otherwise "000000".
        otp(() -> StandIn.lastOtp(email).equals("000000") ? "111111" : "000000");
        await("the server's refusal", () -> ShadowToast.showedToast("Invalid or expired OTP"));

        // Back to settings, to open the same form in reset mode.
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        HostFixes.tap(shown(dashboard, SettingsFragment.class).findViewById(R.id.reset_pin));
        View reset = shown(dashboard, ChangePasswordFragment.class);
        fill(reset, null, "432", "432");
        // The reset form puts its length error on the new PIN, with different wording.
        assertEquals("4 digit required", error(reset, R.id.new_pass_input_etv));
    }

    @Test
    public void theProfileIsEditedAndSaved() {
        DashboardActivity dashboard = loggedIn();
        View page = profile(dashboard);
        TextView button = page.findViewById(R.id.update_btn);
        assertEquals("Edit Details", button.getText().toString());
        // The page opens read-only: its fields stay disabled until Edit Details is pressed.
        assertFalse(page.findViewById(R.id.nok_name_etv_layout).isEnabled());
        Screens.scrollTo(button);
        HostFixes.tap(button);
        assertEquals("Update Profile", button.getText().toString());
        assertTrue(page.findViewById(R.id.nok_name_etv_layout).isEnabled());
        // Customer item 1 is saved as sex "1"; next-of-kin item 0 is saved as "0" and shown as
        // "male".
        pickGender(page, R.id.customer_gender, 1);
        pickGender(page, R.id.nok_gender, 0);
        ((TextView) page.findViewById(R.id.nok_name)).setText("Kofi Mensah");
        ((TextView) page.findViewById(R.id.nok_phone)).setText("0241112223");
        Screens.scrollTo(button);
        HostFixes.tap(button);
        await("the update", () -> ShadowToast.showedToast("Profile update successfully!"));
        assertEquals("Edit Details", button.getText().toString());
        assertEquals("Kofi Mensah", prefs.getLoginNextOfKin());
        assertEquals("0241112223", prefs.getLoginNextOfKinMobile());
        assertEquals("1", prefs.getLoginSex());
        assertEquals("0", prefs.getLoginNextOfKinGender());
        assertEquals("male", ((TextView) page.findViewById(R.id.nok_gender)).getText().toString());
    }

    private static void pickGender(View page, int field, int index) {
        Screens.scrollTo(page.findViewById(field));
        HostFixes.tap(page.findViewById(field));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position and id are both the index; the dialog is dismissed after the click.
        dialog.getListView().performItemClick(null, index, index);
        dialog.dismiss();
    }

    @Test
    public void aGalleryPhotoIsUploadedThenRemoved() throws Exception {
        DashboardActivity dashboard = loggedIn();
        View page = profile(dashboard);
        HostFixes.tap(page.findViewById(R.id.profile_image));
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.fromgallery));
        idle(300);
        assertTrue(dialogTexts().contains("Storage Access Permission")); // explains before Android asks
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.three_button_dialog_first_button)); // Grant
        idle(300);
        // The last permission request the dashboard made; its code is reused to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(dashboard).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is recorded first, then the result is delivered by hand with that request's
        // code.
        dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(300);
        Intent pick = shadowOf(dashboard).getNextStartedActivity();
        while (pick != null && !Intent.ACTION_GET_CONTENT.equals(pick.getAction())) pick = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull("the granted permission opens the gallery", pick);
        File png = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40x40 PNG written to the cache directory serves as the picked file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Success stores a photo URL under the profile-image key.
        await("the upload", () -> prefs.getStringValue(ProfileFragment.Companion.getPROFILE_IMAGE()).contains("/api/customers/photo/"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.profile_image_cache).getVisibility());

        HostFixes.tap(page.findViewById(R.id.profile_image));
        // Deleting clears the overlay and empties the stored URL.
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        await("the removal", () -> ShadowToast.showedToast("Profile Image Removed"));
        assertEquals(View.GONE, page.findViewById(R.id.profile_image_cache).getVisibility());
        assertEquals("", prefs.getStringValue(ProfileFragment.Companion.getPROFILE_IMAGE()));

        // a cancelled pick, then a cancelled capture, after the removal upload nothing: no overlay is left, no crash
        HostFixes.tap(page.findViewById(R.id.profile_image));
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.fromgallery));
        idle(300);
        // A cancelled result carries no data intent.
        shadowOf(dashboard).receiveResult(started(dashboard, Intent.ACTION_GET_CONTENT), Activity.RESULT_CANCELED, null);
        idle(300);
        assertFalse(dialogTexts().contains("loading, Please wait"));
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA); // granted before, as storage was
        HostFixes.tap(page.findViewById(R.id.profile_image));
        HostFixes.tap(ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto));
        idle(300);
        shadowOf(dashboard).receiveResult(started(dashboard, android.provider.MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
        idle(300);
        assertFalse(dialogTexts().contains("loading, Please wait"));
    }

    // Consumes started intents until one has the given action; the others are dropped, and null
    // means none matched.
    private static Intent started(Activity a, String action) {
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && !action.equals(next.getAction())) next = shadowOf(a).getNextStartedActivity();
        return next;
    }

    @Test
    public void settingsKeepTheBiometricSwitchAndHideDarkModeFromAndroid10() {
        DashboardActivity dashboard = walletOwner("bio" + System.nanoTime() + "@corporate.example");
        View page = settings(dashboard);
        assertEquals(View.GONE, page.findViewById(R.id.dark_mode_preference).getVisibility()); // the system's own setting rules
        CompoundButton biometric = page.findViewById(R.id.biometricTransactionSwitch);
        // The switch starts off on a new wallet.
        assertFalse(biometric.isChecked());
        HostFixes.tap(biometric);
        // Tapping writes the preference at once, before the page is left.
        assertTrue(prefs.getBooleanValue("pin_authentication_enabled"));
        dashboard.getSupportFragmentManager().popBackStackImmediate();
        // Reopening settings checks that the switch is read back from the preference.
        page = settings(dashboard);
        assertTrue(((CompoundButton) page.findViewById(R.id.biometricTransactionSwitch)).isChecked());
        HostFixes.tap(page.findViewById(R.id.biometricTransactionSwitch));
        assertFalse(prefs.getBooleanValue("pin_authentication_enabled"));
    }
}
