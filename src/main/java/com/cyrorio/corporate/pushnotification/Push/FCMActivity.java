package com.cyrorio.corporate.pushnotification.Push;

import android.content.Context;

import com.cyrorio.corporate.utils.PreferenceHelper;

/**
 * Names shared by the push services: the broadcast for a new message and the e-mail the device is
 * registered under (the logged-in customer's).
 */
public final class FCMActivity {

    public static final String NEW_NOTIFICATION = "com.cyrorio.corporate.NEW_NOTIFICATION";

    private FCMActivity() {
    }

    public static String getRegistrationEmail(Context context) {
        return PreferenceHelper.getInstance(context).getLoginEmail();
    }
}
