/*
 * Sends debug messages and exception details to Android's debug log, and drops both whenever
 * isDebug is false; null exceptions are ignored.
 */
package com.cyrorio.corporate.utils;

import android.util.Log;

/**
 * Single point for controlling logging in the app.
 */
public class AppLog {
	public static final boolean isDebug = true;

	public final static void Log(String TAG, String message) {
		if (isDebug) {
			Log.d(TAG, ""+ message);
		}
	}

	public final static void handleException(String TAG, Exception e) {
		if (isDebug) {
			if (e != null) {
				Log.d(TAG, ""+ e.getMessage());
				e.printStackTrace();
			}
		}
	}
}
