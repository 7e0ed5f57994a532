package com.cyrorio.corporate;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsSpinner;
import android.widget.ImageButton;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowViewAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * Host fixes: Firebase started as on a device, and two stock Robolectric shadows that do not behave like Android, replaced by Android's
 * own code (use with {@code @Config(shadows = {HostFixes.Spinner.class, HostFixes.Switcher.class})}).
 */
public final class HostFixes {
    private HostFixes() {
    }

    /**
     * What FirebaseInitProvider does on a device (Robolectric does not run it): starts Firebase from
     * the manifest's components and res/values/google_services.xml. The code calls Crashlytics.
     */
    public static void firebase(Context c) {
        if (FirebaseApp.getApps(c).isEmpty()) FirebaseApp.initializeApp(c);
    }

    /**
     * A user's tap on the drawn screen: a touch (down, then up) at the view's centre, handed to the root of its
     * window as Android hands it, so whatever is drawn on top at that point takes it. Fails when the view is not
     * shown, is smaller than a touch target (24dp each way), its centre lies outside its window, or a dialog or popup
     * window lies over that point.
     */
    public static void tap(View v) {
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        if (!v.isShown()) throw new AssertionError(name + " is not shown");
        float dp = v.getResources().getDisplayMetrics().density;
        if (v.getWidth() < 24 * dp || v.getHeight() < 24 * dp)
            throw new AssertionError(name + " is " + v.getWidth() + "x" + v.getHeight() + " px, too small to touch");
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        int sx = at[0] + v.getWidth() / 2, sy = at[1] + v.getHeight() / 2;
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (View w : windows.subList(windows.indexOf(root) + 1, windows.size())) {
            if (!w.isShown() || !(w.getLayoutParams() instanceof WindowManager.LayoutParams)
                    || ((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) continue;
            int[] o = new int[2];
            w.getLocationOnScreen(o);
            if (sx >= o[0] && sx < o[0] + w.getWidth() && sy >= o[1] && sy < o[1] + w.getHeight())
                throw new AssertionError(name + " lies under another window: " + w);
        }
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight())
            throw new AssertionError(name + "'s centre (" + x + ", " + y + ") lies outside its window ("
                    + root.getWidth() + "x" + root.getHeight() + " px): scroll it into view");
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user's choice of a dashboard drawer item: unless the drawer is open, a tap on the toolbar's menu button and the
     * drawer slides open; the menu list is scrolled until the item's row lies wholly in view, that row is tapped, and
     * the drawer is let slide shut if the item's action (half a second on) closes it.
     */
    public static void drawerItem(Activity dashboard, int itemId) {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        DrawerLayout drawer = (DrawerLayout) nav.getParent();
        if (!drawer.isDrawerOpen(nav)) {
            Toolbar bar = dashboard.findViewById(R.id.main_toolbar);
            View opener = null;
            for (int i = 0; i < bar.getChildCount(); i++)
                if (bar.getChildAt(i) instanceof ImageButton && ((ImageButton) bar.getChildAt(i)).getDrawable() == bar.getNavigationIcon()) opener = bar.getChildAt(i);
            if (opener == null) throw new AssertionError("the dashboard's toolbar has no menu button");
            tap(opener);
            for (int i = 0; i < 60 && !drawer.isDrawerOpen(nav); i++) frame(drawer);
            if (!drawer.isDrawerOpen(nav)) throw new AssertionError("the menu button does not open the drawer");
        }
        RecyclerView list = (RecyclerView) nav.getChildAt(0);
        for (int pass = 0; pass < 10; pass++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row instanceof NavigationMenuItemView && ((NavigationMenuItemView) row).getItemData().getItemId() == itemId
                        && row.getTop() >= 0 && row.getBottom() <= list.getHeight()) {
                    tap(row);
                    for (int f = 0; f < 200 && drawer.isDrawerVisible(nav)
                            && (f < 40 || drawer.getDrawerLockMode(nav) == DrawerLayout.LOCK_MODE_LOCKED_CLOSED); f++) frame(drawer);
                    frame(drawer); // the scrim (which takes a tap to shut the drawer) fades on the frame after the slide
                    return;
                }
            }
            if (!list.canScrollVertically(1)) break;
            drag(list, list.getHeight() / 2);
        }
        throw new AssertionError("the drawer shows no row for " + dashboard.getResources().getResourceEntryName(itemId));
    }

    /** A user's finger drawn up the view by the given pixels from its centre, slowly (no fling), through its window's root. */
    public static void drag(View v, int by) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + 50L * i, action, x, y - by * Math.min(i, 10) / 10f, 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** One frame of the window (the host draws none by itself, so a view's slide moves only when drawn), 16 ms on. */
    private static void frame(View v) {
        View root = v.getRootView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Writes a PNG of the window that holds the view to target/screens/NAME.png, for a look at the drawn screen
     * (real pixels need {@code @GraphicsMode(NATIVE)} on the test class).
     */
    public static File screenshot(View v, String name) throws IOException {
        View root = v.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * Retrofit delivers its callbacks (the Paystack SDK's too) on the main thread on a device: it
     * detects Android by java.vm.name when its Platform class loads.
     */
    public static void androidRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, HostFixes.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * The stock spinner calls onItemSelected at once on every setSelection, even for the item already
     * selected; Android reports only a change, after layout. The dashboard's country spinner selects
     * its item again from that callback, so under the stock shadow it never returns.
     */
    @Implements(AbsSpinner.class)
    public static class Spinner extends ShadowAbsSpinner {
        @RealObject
        private AbsSpinner spinner;

        @Implementation
        @Override
        protected void setSelection(int position) {
            reflector(RealSpinner.class, spinner).setSelection(position);
        }

        @Implementation
        @Override
        protected void setSelection(int position, boolean animate) {
            reflector(RealSpinner.class, spinner).setSelection(position, animate);
        }
    }

    /**
     * The stock view animator keeps its own child index, apart from the one TextSwitcher.setText
     * writes into, so a switched text stays hidden (the tour's titles).
     */
    @Implements(ViewAnimator.class)
    public static class Switcher extends ShadowViewAnimator {
        @RealObject
        private ViewAnimator animator;

        @Implementation
        @Override
        protected int getDisplayedChild() {
            return reflector(RealAnimator.class, animator).getDisplayedChild();
        }

        @Implementation
        @Override
        protected void setDisplayedChild(int whichChild) {
            reflector(RealAnimator.class, animator).setDisplayedChild(whichChild);
        }

        @Implementation
        @Override
        protected View getCurrentView() {
            return reflector(RealAnimator.class, animator).getCurrentView();
        }
    }

    @ForType(AbsSpinner.class)
    interface RealSpinner {
        @Direct
        void setSelection(int position);

        @Direct
        void setSelection(int position, boolean animate);
    }

    @ForType(ViewAnimator.class)
    interface RealAnimator {
        @Direct
        int getDisplayedChild();

        @Direct
        void setDisplayedChild(int whichChild);

        @Direct
        View getCurrentView();
    }
}
