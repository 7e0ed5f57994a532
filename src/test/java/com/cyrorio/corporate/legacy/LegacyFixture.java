package com.cyrorio.corporate.legacy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrorio.corporate.utils.system.EnvProps;


import org.json.JSONObject;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandIn;

/** Test support for the root-package screens: bookings made on the stand-in, and waiting for async answers. */
final class LegacyFixture {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private LegacyFixture() { }

    /** A fresh app process for each test: the app's singletons would keep the last test's prefs and database; Crashlytics needs a FirebaseApp. */
    static void freshProcess() throws Exception {
        StandIn.start();   // again: a shared stand-in ends with the test JVM that started it
        for (Class<?> c : new Class<?>[]{com.cyrorio.corporate.utils.PreferenceHelper.class, com.cyrorio.corporate.roomImpl.GIGMCustomerDatabase.class})
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) { f.setAccessible(true); f.set(null, null); }
        android.content.Context ctx = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // Crashlytics passes uncaught errors on to the default handler: print them as the JVM would without it
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        com.cyrorio.corporate.HostFixes.firebase(ctx);
    }

    /** The app's home ran first (MainActivity): it fetched the settings from Remote Config and stored them. */
    static void homeFetched() throws Exception {
        org.robolectric.Robolectric.buildActivity(com.cyrorio.corporate.MainActivity.class).setup();
        await(() -> !com.cyrorio.corporate.utils.PreferenceHelper.getInstance(androidx.test.core.app.ApplicationProvider.getApplicationContext()).getSupportPhoneNumber().isEmpty());
    }

    static String base() {
        return EnvProps.Companion.getResource().getBaseURL();
    }

    static JSONObject call(String path, JSONObject body) throws Exception {
        Request.Builder rb = new Request.Builder().url(base() + path);
        if (body != null) rb.post(RequestBody.create(body.toString(), MediaType.parse("application/json")));
        try (Response r = HTTP.newCall(rb.build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /** The first bus from Lagos to Abuja in two days, as api/bookings/search lists it. */
    static JSONObject firstBus() throws Exception {
        return firstBus("2");
    }

    /** The first bus from Lagos (terminal 1) to the given terminal in two days. */
    static JSONObject firstBus(String to) throws Exception {
        JSONObject search = call("api/bookings/search", new JSONObject().put("DepartureTerminalId", "1").put("DestinationTerminalId", to)
                .put("DepartureDate", LocalDate.now().plusDays(2).toString()).put("NumberOfAdults", "1").put("NumberOfChildren", "0").put("TripType", "0"));
        return search.getJSONObject("Object").getJSONArray("Departures").getJSONObject(0);
    }

    /** A paid one-seat booking from Lagos to Abuja in two days; returns its reference code. */
    static String paidBooking() throws Exception {
        return paidBooking(1, -1);
    }

    /** A paid booking from Lagos to Abuja in two days for Ada Obi and, with two seats, Chidi Eze; with a pick-up point when pickUpId is one. */
    static String paidBooking(int seats, int pickUpId) throws Exception {
        JSONObject bus = firstBus();
        String vtr = bus.getString("VehicleTripRegistrationId");
        org.json.JSONArray free = bus.getJSONArray("AvailableSeats");
        String seat = seats == 1 ? "" + free.getInt(0) : free.getInt(0) + "," + free.getInt(1);
        JSONObject booked = call("api/bookings/postsearch", new JSONObject().put("seatRegistrations", vtr + ":" + seat)
                .put("firstName", "Ada Obi").put("phoneNumber", "08031234567").put("email", "ada@company.example")
                .put("nextOfKinName", "Obi").put("nextOfKinPhone", "08037654321").put("paymentMethod", 5).put("pickUpId", pickUpId)
                .put("beneficiaries", new org.json.JSONArray(seats == 1 ? "[]" : "[{\"fullName\": \"Chidi Eze\", \"seatNumber\": " + free.getInt(1) + "}]")));
        String ref = booked.getJSONObject("Object").getString("BookingReferenceCode");
        StandIn.pay(ref);
        call("api/bookings/ProcessPaystackPayment", new JSONObject().put("RefCode", ref).put("PayStackReference", ref));
        return ref;
    }

    /** The latest dialog if it holds the given view (loading dialogs do not). */
    static android.app.Dialog dialogWith(int viewId) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(viewId) != null ? d : null;
    }

    /**
     * A user's touch (HostFixes.tap) on a view of a scrolled screen: it is scrolled into sight first, as a user would, and the
     * looper then runs past the pressed state's time (125 ms here), after which list rows report their click.
     */
    static void touch(android.view.View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        com.cyrorio.corporate.HostFixes.tap(v);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /**
     * A user's touches on the open date picker (its calendar draws the days, they are not views): the next-month arrow up to
     * the day's month, the day where the calendar's accessibility places it on that month's page, then OK.
     */
    static void touchDay(LocalDate day) throws Exception {
        android.app.Dialog d = await(() -> dialogWith(android.R.id.button1));
        android.widget.DatePicker picker = (android.widget.DatePicker) shown(d.getWindow().getDecorView(), "DatePicker", v -> true);
        int months = (day.getYear() - picker.getYear()) * 12 + day.getMonthValue() - 1 - picker.getMonth();
        for (int m = 0; m < months; m++) touch(d.findViewById(android.content.res.Resources.getSystem().getIdentifier("next", "id", "android")));
        String title = java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy").format(day);   // as the page's days describe themselves
        android.view.View root = picker.getRootView();
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        android.view.View month = await(() -> {
            root.draw(frame);   // a frame drawn, as on a device (the page slides in as frames are drawn; Robolectric draws none)
            return shown(picker, "SimpleMonthView", v -> String.valueOf(v.getAccessibilityNodeProvider().createAccessibilityNodeInfo(1).getContentDescription()).contains(title));
        });
        android.graphics.Rect cell = new android.graphics.Rect();
        month.getAccessibilityNodeProvider().createAccessibilityNodeInfo(day.getDayOfMonth()).getBoundsInParent(cell);
        int[] at = new int[2];
        month.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 50, action, at[0] + cell.exactCenterX(), at[1] + cell.exactCenterY(), 0);
            month.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        org.junit.Assert.assertEquals(day, LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        touch(d.findViewById(android.R.id.button1));
    }

    /** The first view of that class name under the root that lies wholly on screen and passes the test. */
    static android.view.View shown(android.view.View root, String className, java.util.function.Predicate<android.view.View> test) {
        android.graphics.Rect seen = new android.graphics.Rect();
        if (root.getClass().getSimpleName().equals(className) && root.getGlobalVisibleRect(seen) && seen.width() == root.getWidth() && test.test(root)) return root;
        for (int i = 0; root instanceof android.view.ViewGroup g && i < g.getChildCount(); i++) {
            android.view.View v = shown(g.getChildAt(i), className, test);
            if (v != null) return v;
        }
        return null;
    }

    /** Runs the main looper for about the given time. */
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    static <T> T await(Callable<T> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // Android's clock runs on: frames are laid out
            T v = condition.call();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(20);
        }
        fail("timed out");
        return null;
    }
}
