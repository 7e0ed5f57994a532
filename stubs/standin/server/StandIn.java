/*
 * Client of the stand-in for the app's backends (not the real servers), for tests and the start command.
 * It talks HTTP to the admin paths on http://127.0.0.1:80/standin/..., so it works from any class loader
 * (e.g. Robolectric's sandbox). start() runs the server in its own plain class loader, once per JVM.
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StandIn {
    private StandIn() { }

    /**
     * Starts the stand-in unless one already answers on 127.0.0.1:80. It runs as a child JVM (so TLS providers
     * that tests install, such as Conscrypt, cannot disturb it) that ends when this JVM ends; with
     * -Dstandin.inProcess=true it runs inside this JVM instead, in its own plain class loader.
     */
    public static synchronized void start() {
        if (ping()) return;
        try {
            List<URL> urls = new ArrayList<>();
            for (String res : new String[]{"standin/server/StandInServer.class", "com/google/gson/Gson.class"}) {
                URL u = StandIn.class.getClassLoader().getResource(res);
                if (u == null) throw new IllegalStateException("not on the class path: " + res);
                String s = u.toString();
                s = s.startsWith("jar:") ? s.substring(4, s.indexOf("!/")) : s.substring(0, s.length() - res.length());
                urls.add(new URL(s));
            }
            if (Boolean.getBoolean("standin.inProcess")) {
                ClassLoader cl = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
                cl.loadClass("standin.server.StandInServer").getMethod("start").invoke(null);
            } else {
                StringBuilder cp = new StringBuilder();
                for (URL u : urls) cp.append(cp.length() == 0 ? "" : java.io.File.pathSeparator).append(new java.io.File(u.toURI()).getPath());
                List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-Dstandin.watchParent=true", "-cp", cp.toString()));
                for (String p : new String[]{"standin.seed", "standin.keystore", "standin.quiet"})
                    if (System.getProperty(p) != null) cmd.add(1, "-D" + p + "=" + System.getProperty(p));
                cmd.add("standin.server.StandInServer");
                Process proc = new ProcessBuilder(cmd).redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(ProcessBuilder.Redirect.INHERIT).start();
                child = proc; // stdin stays open; the child exits when it closes, i.e. when this JVM ends
                for (int i = 0; i < 200 && proc.isAlive() && !ping(); i++) Thread.sleep(100);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in did not start: " + e, e);
        }
        if (!ping()) throw new IllegalStateException("stand-in does not answer on 127.0.0.1:80 (is the port taken?)");
    }

    private static Process child;

    /** Marks a payment reference paid (Paystack/Woven/wallet funding/bills card/hire/reschedule checks). */
    public static void pay(String reference) { call("POST", "/standin/pay?reference=" + enc(reference)); }

    /** Marks a payment reference paid for the given amount (checks fail when less than due). */
    public static void pay(String reference, double amount) { call("POST", "/standin/pay?reference=" + enc(reference) + "&amount=" + amount); }

    /** The booking's trip took place (two days ago), so it shows as the user's last trip. */
    public static void travelled(String reference) { call("POST", "/standin/travelled?ref=" + enc(reference)); }

    /** The booking's (first) bus leaves later today, so self check-in is open. */
    public static void departsToday(String reference) { call("POST", "/standin/departsToday?ref=" + enc(reference)); }

    /** Remote Config serves value for key from the next fetch on (e.g. a newer app version); null: the seed's value again. */
    public static void remoteConfig(String key, String value) {
        call("POST", "/standin/remoteconfig?key=" + enc(key) + (value == null ? "" : "&value=" + enc(value)));
    }

    /** The last OTP the stand-in issued to a user (email or phone), or null. */
    public static String lastOtp(String user) {
        try { return call("GET", "/standin/otp?user=" + enc(user)); } catch (IllegalStateException e) { return null; }
    }

    static boolean ping() {
        try { return "standin".equals(call("GET", "/standin/ping")); } catch (RuntimeException e) { return false; }
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static String call(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:80" + path).openConnection(Proxy.NO_PROXY);
            c.setRequestMethod(method);
            c.setConnectTimeout(2000); c.setReadTimeout(5000);
            if (method.equals("POST")) { c.setDoOutput(true); c.getOutputStream().close(); }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) in.transferTo(out);
            String body = out.toString(StandardCharsets.UTF_8);
            if (code != 200) throw new IllegalStateException(method + " " + path + " -> " + code + " " + body);
            return body;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(method + " " + path + ": " + e, e);
        }
    }
}
