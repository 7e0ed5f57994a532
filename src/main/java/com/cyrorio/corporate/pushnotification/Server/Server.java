package com.cyrorio.corporate.pushnotification.Server;

import com.cyrorio.corporate.utils.system.EnvProps;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

/**
 * Blocking calls to the push server, which is reached under the app's API host.
 */
public final class Server {

    private static final SyncHttpClient client = new SyncHttpClient();

    private Server() {
    }

    public static void postSync(String path, RequestParams params, JsonHttpResponseHandler handler) {
        client.post(EnvProps.Companion.getResource().getBaseURL() + "push" + path, params, handler);
    }
}
