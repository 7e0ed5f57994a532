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
     * A user's choice of a day on the date picker dialog just opened (utils.materialpicker.date.DatePickerDialog: the platform
     * DatePicker, in its calendar): the next-month arrow up to the day's month, a touch on the day, then OK. The month grid draws
     * its days in one view (they are not views of their own), so the day is touched at its cell, as the grid reports it for
     * accessibility; the day must lie within the dialog's min/max dates.
     */
    static void pickDate(java.util.Calendar day) {
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.DatePicker picker = (android.widget.DatePicker) ((android.view.ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        int y = day.get(java.util.Calendar.YEAR), m = day.get(java.util.Calendar.MONTH), dd = day.get(java.util.Calendar.DAY_OF_MONTH);
        for (int n = (y - picker.getYear()) * 12 + m - picker.getMonth(); n > 0; n--) {
            com.cyrorio.corporate.HostFixes.tap(picker.findViewById(androidId("next")));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the month slides in as frames draw
            android.view.View root = picker.getRootView();   // (Robolectric draws none: one drawn frame ends the slide)
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idle();
        }
        android.view.ViewGroup pager = picker.findViewById(androidId("day_picker_view_pager"));
        android.view.View month = null;
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) month = pager.getChildAt(i);
        android.view.accessibility.AccessibilityNodeInfo cell = month.getAccessibilityNodeProvider().createAccessibilityNodeInfo(dd);
        if (!cell.isVisibleToUser() || !cell.isEnabled() || !String.valueOf(dd).equals(String.valueOf(cell.getText())))
            fail("day " + dd + " is not a touchable day of the calendar: " + cell);
        android.graphics.Rect r = new android.graphics.Rect();
        cell.getBoundsInScreen(r);
        int[] o = new int[2];
        month.getRootView().getLocationOnScreen(o);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, r.exactCenterX() - o[0], r.exactCenterY() - o[1], 0);
            month.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (picker.getYear() != y || picker.getMonth() != m || picker.getDayOfMonth() != dd) fail("the touch did not choose day " + dd);
        com.cyrorio.corporate.HostFixes.tap(d.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * A user's choice of a time on the time picker dialog just opened (utils.materialpicker.time.TimePickerDialog: the platform
     * TimePicker): AM or PM in its header, the keyboard button, the hour and the minute typed in their fields, then OK. (The clock
     * face draws its numbers in one view; the keyboard is the path whose every touch lands on a view.)
     */
    static void pickTime(int hourOfDay, int minute) {
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TimePicker picker = (android.widget.TimePicker) ((android.view.ViewGroup) ((android.view.ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        int hour = hourOfDay;
        if (!picker.is24HourView()) {
            com.cyrorio.corporate.HostFixes.tap(d.findViewById(androidId(hourOfDay < 12 ? "am_label" : "pm_label")));
            hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        }
        com.cyrorio.corporate.HostFixes.tap(d.findViewById(androidId("toggle_mode")));
        for (String[] field : new String[][]{{"input_hour", "" + hour}, {"input_minute", String.format("%02d", minute)}}) {
            android.widget.EditText input = d.findViewById(androidId(field[0]));
            com.cyrorio.corporate.HostFixes.tap(input);
            input.setText(field[1]);
        }
        if (picker.getHour() != hourOfDay || picker.getMinute() != minute) fail("the typed time is " + picker.getHour() + ":" + picker.getMinute());
        com.cyrorio.corporate.HostFixes.tap(d.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    /** The id of a view in Android's own layouts (the pickers'). */
    private static int androidId(String name) {
        return android.content.res.Resources.getSystem().getIdentifier(name, "id", "android");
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
