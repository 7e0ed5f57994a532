/*
 * Static getters that read device facts from Build, the default time zone, the ActivityManager
 * service and Settings.Secure, and return each as a plain value.
 */
package com.cyrorio.corporate.pushnotification.Push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.TimeZone;

/**
 * Device facts sent with the push registration. Location and pin code are not known here.
 */
public final class DeviceUtils {

    /**
     * Private, because only the static methods are used.
     */
    private DeviceUtils() {
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceAPILevel() {
        // The platform API level as a decimal string, not the release name.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getDeviceOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceTimeZone() {
        // The default zone's ID, such as Europe/London, rather than an offset.
        return TimeZone.getDefault().getID();
    }

    public static String getLastlat(Context context) {
        return "";
    }

    public static String getLastLng(Context context) {
        return "";
    }

    /**
     * Fills a MemoryInfo from the ActivityManager service and returns its totalMem, the device's
     * total memory in bytes.
     */
    public static long getDeviceMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }

    public static String getDeviceId(Context context) {
        // The ANDROID_ID value from the secure settings, read again on each call.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPinCode(Context context) {
        return "";
    }
}
