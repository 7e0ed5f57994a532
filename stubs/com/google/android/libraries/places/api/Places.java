// Stand-in for the Places SDK's Places (the served 6.x does not fit the app): initialisation keeps
// the API key that the stand-in AutocompleteActivity sends with its Places web service requests.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static boolean initialized;
    private static String key;

    public static synchronized void initialize(Context context, String apiKey) {
        initialized = true;
        key = apiKey;
    }

    /** The stand-in's own: the key given to initialize (the SDK keeps it internally). */
    public static synchronized String apiKey() {
        return key;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient() {
        };
    }
}
