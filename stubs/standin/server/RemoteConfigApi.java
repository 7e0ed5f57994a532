/*
 * Stand-in for Firebase Remote Config's fetch endpoint (POST /v1/projects/{project}/namespaces/firebase:fetch on
 * firebaseremoteconfig.googleapis.com). It is NOT Firebase: it answers every fetch with the values of seed.json's
 * "remoteConfig" (the template's entries), as a test hook may have changed them (/standin/remoteconfig).
 */
package standin.server;

import java.util.*;

import static standin.server.StandInServer.*;

final class RemoteConfigApi {
    static final Map<String, String> served = new TreeMap<>();

    static void register() {
        store.seed.getAsJsonObject("remoteConfig").entrySet().forEach(e -> served.put(e.getKey(), e.getValue().getAsString()));
        on("remoteconfig", "POST", "v1/projects/{project}/namespaces/{namespace}", RemoteConfigApi::fetch);
    }

    static Object fetch(Req r) {
        if (!r.pp.get("namespace").endsWith(":fetch")) throw bad(404, "Unknown method " + r.pp.get("namespace"));
        if (r.header("X-Goog-Api-Key") == null) throw bad(403, "Requests need an API key (X-Goog-Api-Key)");
        r.need("appInstanceId"); r.need("appId");
        return served.isEmpty() ? m("state", "NO_TEMPLATE") : m("entries", new TreeMap<>(served), "state", "UPDATE", "templateVersion", "1");
    }

    /** The test hook: serve value for key from now on; no value: the seed's value again (or none). */
    static void set(String key, String value) {
        var seeded = store.seed.getAsJsonObject("remoteConfig").get(key);
        if (value != null) served.put(key, value);
        else if (seeded != null) served.put(key, seeded.getAsString());
        else served.remove(key);
    }
}
