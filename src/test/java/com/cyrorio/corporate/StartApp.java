/*
 * Runs the app on the JVM the way a launch would. It starts the StandIn server and Firebase, then
 * resolves the package's launcher intent and builds, sets up and idles each activity in turn. An
 * activity that finishes hands over the next intent it started. The first activity that stays is
 * printed, text view by text view, and drawn to a PNG; the startapp.png system property can change
 * the PNG's path.
 */
package com.cyrorio.corporate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in servers, then the app the way Android does (the
 * Application, then the launcher intent), follows the activities it opens, prints the texts of the
 * first screen that stays and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})
public class StartApp {

    @Test
    public void start() throws Exception {
        standin.server.StandIn.start();
        Context context = ApplicationProvider.getApplicationContext();
        HostFixes.firebase(context);   // as FirebaseInitProvider on a device: Remote Config fetches for the app's project
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // If an activity finishes without starting another, getNextStartedActivity returns null,
        // and that finished activity is the one reported.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Two seconds of main-looper time let delayed posts run before the finishing check, so
            // an activity that hands over after a delay is still followed.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("First screen: " + activity.getClass().getName());
        print(root);
        // The class's native graphics mode gives the bitmap real pixels. The decor view already
        // has its size from the setup above.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("startapp.png", "target/first-screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    // Walks the tree depth-first in child order and skips any subtree that is not shown, so only
    // text a user could see is printed, one line each.
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
