/*
 * Checks the app's start under Robolectric: what the launcher intent leads to with and without the
 * app-tour pref, and that StartActivity.launch with Type.login hosts LoginFragment. Each test
 * opens an activity with Screens.open, follows the activity it starts with Screens.next, and reads
 * views or the fragment in R.id.content_frame. Prefs are cleared before each test, so without
 * putAppTour a test sees a first run.
 */
package com.cyrorio.corporate.shell;

import static com.cyrorio.corporate.shell.Screens.content;
import static com.cyrorio.corporate.shell.Screens.next;
import static com.cyrorio.corporate.shell.Screens.open;
import static com.cyrorio.corporate.shell.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cyrorio.corporate.OnboardingActivity;
import com.cyrorio.corporate.R;
import com.cyrorio.corporate.HostFixes;
import com.cyrorio.corporate.StartActivity;
import com.cyrorio.corporate.activities.mobility.dashboard.DashboardActivity;
import com.cyrorio.corporate.fragment.mobilityFragments.login.LoginFragment;
import com.cyrorio.corporate.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: the launcher routes by the app-tour pref; the start screen hosts the login form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})
public class StartTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void freshInstall() {
        Screens.freshInstall(context);
    }

    private Intent launcher() {
        // This is the intent the package manager returns for the app's launcher entry, the one a
        // home screen would start.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void firstRunShowsTheTourAndSignInLeavesIt() {
        // The launcher activity is opened, and next() follows what it started. On a first run that
        // is the onboarding tour.
        OnboardingActivity tour = next(open(launcher()));
        TextView title = (TextView) ((TextSwitcher) tour.findViewById(R.id.title)).getCurrentView();
        assertEquals("Reserve a Seat", title.getText().toString());
        Screens.click(tour, R.id.sign_in);
        // Tapping sign in marks the tour as seen, which is the pref that sends a later launch
        // straight to the dashboard, as the next test shows.
        assertTrue(PreferenceHelper.getInstance(context).getAppTour());
        StartActivity start = next(tour);
        assertTrue(content(start) instanceof LoginFragment);
    }

    @Test
    public void withTheTourDoneTheLauncherShowsTheDashboardAndItsMenu() {
        PreferenceHelper.getInstance(context).putAppTour(true);
        DashboardActivity dashboard = next(open(launcher()));
        String shown = texts(dashboard.getWindow().getDecorView());
        // The collected texts go in as the failure message, so a failed check prints everything
        // the dashboard showed.
        assertTrue(shown, shown.contains(", Guest"));
        assertTrue(shown, shown.contains("Book a seat") && shown.contains("Hire a Bus"));
    }

    @Test
    public void launchLoginShowsTheLoginForm() {
        StartActivity.launch(context, StartActivity.Type.login);
        // launch starts the activity from the application context, so the started intent is read
        // from the application's shadow rather than from an activity.
        StartActivity start = open(shadowOf((android.app.Application) context).getNextStartedActivity());
        assertTrue(content(start) instanceof LoginFragment);
        assertTrue(start.findViewById(R.id.email_input_etv).isShown() && start.findViewById(R.id.password_etv).isShown());
    }
}
