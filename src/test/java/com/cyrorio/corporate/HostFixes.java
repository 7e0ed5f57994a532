package com.cyrorio.corporate;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.ViewAnimator;

import com.google.firebase.FirebaseApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowViewAnimator;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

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
