/*
 * String constants naming the request keys of a device registration; besides email, app type and
 * token, each key lines up with one DeviceUtils getter.
 */
package com.cyrorio.corporate.pushnotification.Push;

/**
 * Field names of the push-server device registration.
 */
public final class PushUser {
    public static final String EMAIL = "email";
    public static final String APP_TYPE = "app_type";
    public static final String TOKEN = "token";
    public static final String DEVICE_MODEL = "device_model";
    public static final String DEVICE_API = "device_api";
    public static final String DEVICE_OS = "device_os";
    public static final String DEVICE_NAME = "device_name";
    public static final String TIMEZONE = "timezone";
    public static final String LAST_LAT = "last_lat";
    public static final String LAST_LONG = "last_long";
    public static final String MEMORY = "memory";
    public static final String DEVICE_ID = "device_id";
    public static final String PIN_CODE = "pin_code";

    /**
     * Private, so this constants holder is never instantiated.
     */
    private PushUser() {
    }
}
