// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served on
// Maven Central), in the old API the app calls. fetch() asks the Remote Config fetch endpoint
// (firebaseremoteconfig.googleapis.com, the FirebaseApp's project, API key and app id) on a worker
// thread and completes when the answer comes (every call asks: no cache); activateFetched() makes
// the fetched values active; the getters read the active values and give the library defaults
// ("" / false / 0) for keys the server did not send, as the app ships no defaults.
package com.google.firebase.remoteconfig;

import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final String appInstanceId = UUID.randomUUID().toString();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    /**
     * Unlike Firebase, whose getInstance throws IllegalStateException when no default FirebaseApp
     * is initialized, this stub always returns an instance. A missing app shows up only as a
     * failed fetch task.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return () -> settings;
    }

    /**
     * This stub ignores cacheExpirationSeconds and the developer-mode setting, so each call goes
     * to the network. Firebase instead answers from its cache while the last fetch is younger than
     * that many seconds, and throttles frequent fetches unless developer mode is on.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        FirebaseOptions options;
        try {
            options = FirebaseApp.getInstance().getOptions();
        } catch (IllegalStateException e) {
            done.setException(e);
            return done.getTask();
        }
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL("https://firebaseremoteconfig.googleapis.com/v1/projects/"
                        + options.getProjectId() + "/namespaces/firebase:fetch").openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(10000);
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.setRequestProperty("X-Goog-Api-Key", options.getApiKey());
                String body = new JSONObject().put("appInstanceId", appInstanceId).put("appId", options.getApplicationId())
                        .put("platformVersion", String.valueOf(Build.VERSION.SDK_INT)).toString();
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = c.getResponseCode();
                InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                if (in != null) in.transferTo(answer);
                if (code != 200) throw new IOException("Remote Config fetch: HTTP " + code + " " + answer);
                JSONObject entries = new JSONObject(answer.toString("UTF-8")).optJSONObject("entries");
                Map<String, String> values = new HashMap<>();
                for (Iterator<String> keys = entries == null ? null : entries.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, entries.getString(key));
                }
                synchronized (this) {
                    fetched = values;
                }
                done.setResult(null);
            } catch (Exception e) {
                done.setException(e);
            }
        }, "remote-config-fetch").start();
        return done.getTask();
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) return false;
        active = fetched;
        fetched = null;
        return true;
    }

    public synchronized String getString(String key) {
        return active.getOrDefault(key, "");
    }

    public synchronized boolean getBoolean(String key) {
        return TRUE.matcher(getString(key).trim()).matches();
    }

    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
