/*
 * Stand-in for the app's backends: the test hooks, served only on http://127.0.0.1:80 with Host 127.0.0.1 or
 * localhost under /standin/. Not part of any real server. Paths:
 *   GET  /standin/ping                         -> "standin"
 *   POST /standin/pay?reference=R[&amount=A]   -> marks R paid (for any amount, or for at least A)
 *   GET  /standin/otp?user=U                   -> last OTP issued to U (email or phone), 404 if none
 *   GET  /standin/booking?ref=R                -> the stored booking as the app sees it (details view)
 *   POST /standin/travelled?ref=R              -> the trip took place: R's legs move to their routes' buses at the same times two days before today
 *   POST /standin/departsToday?ref=R           -> R's first leg moves to a bus of its route leaving today, an hour from now
 *                                                 (at the latest 23:59:59.999 today), so self check-in is open
 *   POST /standin/remoteconfig?key=K[&value=V]  -> Remote Config serves V for K from now on (no value: the seed's value again)
 */
package standin.server;

import static standin.server.StandInServer.*;

final class Admin {
    static Res handle(Req r) {
        synchronized (store) {
            switch (r.path.toLowerCase()) {
                case "standin/ping": return text(200, "standin");
                case "standin/pay": {
                    if (!r.method.equals("POST")) return text(405, "POST only");
                    String ref = r.need("reference");
                    store.paid.put(ref.trim(), r.p("amount") == null ? Double.NaN : toD(r.p("amount"), 0));
                    System.out.println("standin: reference " + ref + " set paid" + (r.p("amount") == null ? "" : " (" + r.p("amount") + ")"));
                    return text(200, "paid " + ref);
                }
                case "standin/otp": {
                    String u = r.need("user").toLowerCase();
                    String code = store.lastOtp.get(u);
                    if (code == null) code = store.lastOtp.get(phone(u));
                    return code == null ? text(404, "no OTP for " + u) : text(200, code);
                }
                case "standin/booking": {
                    Store.Booking b = store.booking(r.need("ref"));
                    return b == null ? text(404, "no booking " + r.p("ref")) : json(200, AppApi.info(b, 0, -1));
                }
                case "standin/travelled": {
                    Store.Booking b = store.booking(r.need("ref"));
                    if (b == null) return text(404, "no booking " + r.p("ref"));
                    java.time.LocalDate day = java.time.LocalDate.now().minusDays(2);
                    for (Store.Leg l : b.legs) l.t = store.trip(java.util.UUID.nameUUIDFromBytes(("trip:" + l.t.r.id + ":" + day + ":"
                            + l.t.time.format(Store.HM)).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString());
                    return text(200, "travelled " + b.ref);
                }
                case "standin/departstoday": {
                    Store.Booking b = store.booking(r.need("ref"));
                    if (b == null) return text(404, "no booking " + r.p("ref"));
                    Store.Trip from = b.legs.get(0).t, t = new Store.Trip();
                    java.time.LocalDateTime dep = java.time.LocalDateTime.now().plusHours(1);
                    t.date = java.time.LocalDate.now();
                    t.time = dep.toLocalDate().equals(t.date) ? dep.toLocalTime() : java.time.LocalTime.MAX;
                    t.r = from.r; t.captain = from.captain; t.reg = from.reg;
                    t.id = java.util.UUID.nameUUIDFromBytes(("today:" + b.ref + ":" + t.dep()).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
                    t.vtr = java.util.UUID.nameUUIDFromBytes(("vtr:today:" + b.ref + ":" + t.dep()).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
                    store.trips.put(t.id, t); store.trips.put(t.vtr, t);
                    b.legs.get(0).t = t;
                    return text(200, "departs " + t.dep());
                }
                case "standin/remoteconfig": {
                    if (!r.method.equals("POST")) return text(405, "POST only");
                    RemoteConfigApi.set(r.need("key"), r.q.containsKey("value") ? r.q.get("value") : null);
                    return text(200, "remote config " + r.p("key"));
                }
                default: return text(404, "unknown admin path /" + r.path);
            }
        }
    }
}
