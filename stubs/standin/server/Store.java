/*
 * Stand-in for the app's backends: the in-memory store shared by all stand-in APIs (terminals, routes, trips
 * generated for the coming days, bookings, users, OTPs, wallets, payments, bills, hire, feedback...).
 * It is NOT the real server; it is seeded from stubs/standin/server/seed.json and forgets everything on exit.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static standin.server.StandInServer.*;

final class Store {
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    final SecureRandom rnd = new SecureRandom();
    final JsonObject seed;
    final int days, holdMinutes;

    static final class Pickup { int id, minutes; String name; double lat, lng; Terminal t; }
    static final class Terminal { int id, stateId; String name, state, country, startDate, guid; double lat, lng; boolean isNew; List<Pickup> pickups = new ArrayList<>(); }
    static final class Vehicle { int id, seats; String name; List<Integer> excluded = new ArrayList<>(); List<String> features = new ArrayList<>(); }
    static final class RouteD { int id, hours; Terminal from, to; Vehicle v; List<String> times = new ArrayList<>(); double fare, appFare, childFare; boolean intl; String name; }
    static final class Trip { String id, vtr, reg; RouteD r; LocalDate date; LocalTime time; JsonObject captain;
        LocalDateTime dep() { return date.atTime(time); } LocalDateTime arr() { return dep().plusHours(r.hours); } }
    static final class Leg { Trip t; List<Integer> seats = new ArrayList<>(); List<Long> seatIds = new ArrayList<>(); }
    static final class Pax { int seat, gender, type; String name, email, phone; }
    static final class Booking {
        String ref, name, phone, email, nokName, nokPhone, coupon, idNumber, rescheduledFrom; int gender, method, status, pickupId = -1, travelDocId, rating;
        boolean lite, loggedIn, checkedIn; double amount, discount; LocalDateTime created, expires; List<Leg> legs = new ArrayList<>(); List<Pax> pax = new ArrayList<>();
        boolean live() { return status == 1 || (status == 0 && LocalDateTime.now().isBefore(expires)); }
    }
    static final class User { long id; String name, email, phone, password, rc, referral, image, nokName, nokPhone, deviceToken; int gender, nokGender = -1; boolean active, approved; List<String> coupons = new ArrayList<>(); String created; }
    static final class Wallet { long id; String email, phone, first, last, pin; double balance, blocked; List<Map<String, Object>> history = new ArrayList<>(); }
    static final class Coupon { String code; int type, maxUses, uses; double value; LocalDateTime expires, created; }

    final Map<Integer, Terminal> terminals = new LinkedHashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<Integer, RouteD> routes = new LinkedHashMap<>();
    final Map<String, Trip> trips = new HashMap<>();          // by trip id and by VTR id
    final Set<LocalDate> generated = new HashSet<>();
    final Map<String, Booking> bookings = new LinkedHashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Wallet> wallets = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, String> otps = new HashMap<>();          // purpose|user -> code
    final Map<String, String> lastOtp = new HashMap<>();       // user as given -> code
    final Map<String, Double> paid = new HashMap<>();          // reference -> amount paid (NaN = any amount)
    final Map<String, String> tokens = new HashMap<>();        // access token -> backend
    final Map<String, Map<String, Object>> payments = new LinkedHashMap<>(); // wallet funding references
    final Map<String, Map<String, Object>> hires = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> reschedules = new LinkedHashMap<>();
    final List<Map<String, Object>> billTx = new ArrayList<>(), feedback = new ArrayList<>(), suggestions = new ArrayList<>(), ratings = new ArrayList<>(), wovenAccounts = new ArrayList<>();
    final Map<String, Map<String, Object>> billRefs = new LinkedHashMap<>();
    long seq = 1000, seatSeq = 50000;

    Store(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        days = seed.get("days").getAsInt();
        holdMinutes = seed.get("holdMinutes").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("terminals")) {
            JsonObject o = e.getAsJsonObject();
            Terminal t = new Terminal();
            t.id = o.get("id").getAsInt(); t.name = o.get("name").getAsString(); t.state = o.get("state").getAsString();
            t.stateId = o.get("stateId").getAsInt(); t.country = o.get("country").getAsString(); t.lat = o.get("lat").getAsDouble();
            t.lng = o.get("lng").getAsDouble(); t.startDate = o.get("startDate").getAsString(); t.isNew = o.has("isNew") && o.get("isNew").getAsBoolean();
            t.guid = o.has("guid") ? o.get("guid").getAsString() : UUID.nameUUIDFromBytes(("terminal:" + t.id).getBytes(StandardCharsets.UTF_8)).toString();
            for (JsonElement pe : o.getAsJsonArray("pickups")) {
                JsonObject po = pe.getAsJsonObject(); Pickup p = new Pickup();
                p.id = po.get("id").getAsInt(); p.name = po.get("name").getAsString(); p.lat = po.get("lat").getAsDouble();
                p.lng = po.get("lng").getAsDouble(); p.minutes = po.get("minutes").getAsInt(); p.t = t; t.pickups.add(p);
            }
            terminals.put(t.id, t);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("vehicles").entrySet()) {
            JsonObject o = e.getValue().getAsJsonObject(); Vehicle v = new Vehicle();
            v.name = e.getKey(); v.id = o.get("id").getAsInt(); v.seats = o.get("seats").getAsInt();
            o.getAsJsonArray("excluded").forEach(x -> v.excluded.add(x.getAsInt()));
            o.getAsJsonArray("features").forEach(x -> v.features.add(x.getAsString()));
            vehicles.put(v.name, v);
        }
        for (JsonElement e : seed.getAsJsonArray("routes")) {
            JsonObject o = e.getAsJsonObject(); RouteD r = new RouteD();
            r.id = o.get("id").getAsInt(); r.from = terminals.get(o.get("from").getAsInt()); r.to = terminals.get(o.get("to").getAsInt());
            r.hours = o.get("hours").getAsInt(); r.v = vehicles.get(o.get("vehicle").getAsString());
            o.getAsJsonArray("times").forEach(x -> r.times.add(x.getAsString()));
            r.fare = o.get("fare").getAsDouble(); r.appFare = o.get("appFare").getAsDouble(); r.childFare = o.get("childFare").getAsDouble();
            r.intl = o.has("international") && o.get("international").getAsBoolean();
            r.name = r.from.name + " ==> " + r.to.name;   // the app splits route names at " ==> " (UtilityLoaders.switchBetweenNames)
            routes.put(r.id, r);
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject o = e.getAsJsonObject(); Coupon c = new Coupon();
            c.code = o.get("code").getAsString(); c.type = o.get("type").getAsInt(); c.value = o.get("value").getAsDouble();
            c.maxUses = o.get("maxUses").getAsInt(); c.created = LocalDate.now().minusDays(30).atStartOfDay();
            c.expires = LocalDate.now().plusDays(o.get("validDays").getAsInt()).atTime(23, 59, 59);
            coupons.put(c.code.toUpperCase(Locale.ROOT), c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("name").getAsString(), o.get("email").getAsString(), o.get("phone").getAsString(), o.get("password").getAsString(), o.get("rc").getAsString());
            u.gender = o.get("gender").getAsInt(); u.active = o.get("active").getAsBoolean(); u.approved = o.get("approved").getAsBoolean();
            u.referral = o.get("referralCode").getAsString();
            if (o.has("coupons")) o.getAsJsonArray("coupons").forEach(x -> u.coupons.add(x.getAsString()));
            if (o.has("wallet")) {
                Wallet w = addWallet(u.email, u.phone, u.name, "");
                w.pin = o.getAsJsonObject("wallet").get("pin").getAsString();
                credit(w, o.getAsJsonObject("wallet").get("balance").getAsDouble(), "Opening balance", "SEED-" + w.id);
            }
        }
        for (int d = -7; d <= days; d++) ensureDay(LocalDate.now().plusDays(d));
    }

    JsonObject cfg(String k) { return seed.getAsJsonObject(k); }
    JsonArray arr(String k) { return seed.getAsJsonArray(k); }

    // ------------------------------------------------------------ trips and seats

    void ensureDay(LocalDate d) {
        if (!generated.add(d)) return;
        JsonArray caps = arr("captains");
        for (RouteD r : routes.values()) for (String tm : r.times) {
            Trip t = new Trip(); t.r = r; t.date = d; t.time = LocalTime.parse(tm, HM);
            String key = r.id + ":" + d + ":" + tm;
            t.id = UUID.nameUUIDFromBytes(("trip:" + key).getBytes(StandardCharsets.UTF_8)).toString();
            t.vtr = UUID.nameUUIDFromBytes(("vtr:" + key).getBytes(StandardCharsets.UTF_8)).toString();
            t.captain = caps.get(r.from.country.equals("GH") ? 1 : 0).getAsJsonObject();
            t.reg = (r.from.country.equals("GH") ? "GR-" : "LAG-") + (100 + Math.abs(key.hashCode() % 900)) + "-XA";
            trips.put(t.id, t); trips.put(t.vtr, t);
        }
    }

    /** Trips of a route on a date that have not left yet, in departure order. */
    List<Trip> tripsOn(RouteD r, LocalDate d) {
        List<Trip> out = new ArrayList<>();
        if (d.isBefore(LocalDate.now()) || d.isAfter(LocalDate.now().plusDays(days))) return out;
        ensureDay(d);
        for (String tm : r.times) {
            Trip t = trips.get(UUID.nameUUIDFromBytes(("trip:" + r.id + ":" + d + ":" + tm).getBytes(StandardCharsets.UTF_8)).toString());
            if (t.dep().isAfter(LocalDateTime.now())) out.add(t);
        }
        return out;
    }

    Trip trip(String id) { return id == null ? null : trips.get(id.trim().toLowerCase(Locale.ROOT)); }

    List<Integer> booked(Trip t) {
        List<Integer> s = new ArrayList<>();
        for (Booking b : bookings.values()) if (b.live()) for (Leg l : b.legs) if (l.t == t) s.addAll(l.seats);
        for (Map<String, Object> rs : reschedules.values())  // seats held by a reschedule being paid for
            if (t.vtr.equals(rs.get("vtr")) && !Boolean.TRUE.equals(rs.get("done")) && LocalDateTime.now().isBefore((LocalDateTime) rs.get("expires"))) s.add((Integer) rs.get("seat"));
        Collections.sort(s);
        return s;
    }

    List<Integer> available(Trip t) {
        List<Integer> b = booked(t), out = new ArrayList<>();
        for (int i = 1; i <= t.r.v.seats; i++) if (!b.contains(i) && !t.r.v.excluded.contains(i)) out.add(i);
        return out;
    }

    List<RouteD> routesBetween(int from, int to) {
        List<RouteD> out = new ArrayList<>();
        for (RouteD r : routes.values()) if (r.from.id == from && r.to.id == to) out.add(r);
        return out;
    }

    // ------------------------------------------------------------ people, codes, money

    User addUser(String name, String email, String phone, String password, String rc) {
        User u = new User(); u.id = ++seq; u.name = name; u.email = email; u.phone = StandInServer.phone(phone); u.password = password; u.rc = rc;
        u.referral = "REF" + u.id; u.created = LocalDateTime.now().format(ISO);
        users.put(u.id, u);
        return u;
    }

    User user(String key) {
        if (key == null || key.isBlank()) return null;
        String k = key.replace(" ", "").trim(), ph = StandInServer.phone(k);
        for (User u : users.values()) if (u.email.equalsIgnoreCase(k) || (!ph.isEmpty() && u.phone.equals(ph))) return u;
        return null;
    }

    /** Issues a 6-digit code for (purpose, user) and prints it on the log, where a user or a test reads it. */
    String issueOtp(String purpose, String who, String... alsoAs) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        otps.put(purpose + "|" + who.toLowerCase(Locale.ROOT), code);
        lastOtp.put(who.toLowerCase(Locale.ROOT), code);
        for (String a : alsoAs) if (a != null && !a.isBlank()) lastOtp.put(a.toLowerCase(Locale.ROOT), code);
        System.out.println("standin OTP for " + who + ": " + code);
        return code;
    }

    /** Checks and consumes an OTP. */
    boolean useOtp(String purpose, String who, String code) {
        String k = purpose + "|" + who.toLowerCase(Locale.ROOT), want = otps.get(k);
        if (want == null || code == null || !want.equals(code.trim())) return false;
        otps.remove(k);
        return true;
    }

    String ref(String prefix) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String r;
        do {
            StringBuilder sb = new StringBuilder(prefix);
            for (int i = 0; i < 6; i++) sb.append(abc.charAt(rnd.nextInt(abc.length())));
            r = sb.toString();
        } while (bookings.containsKey(r) || hires.containsKey(r) || payments.containsKey(r) || reschedules.containsKey(r));
        return r;
    }

    Booking booking(String ref) {
        if (ref == null) return null;
        String k = ref.trim().toUpperCase(Locale.ROOT);
        Booking b = bookings.get(k);
        // a passenger's own reference ("<booking>-<seat management id>") and a paid reschedule's reference find their booking
        if (b == null && k.matches(".+-\\d+")) b = bookings.get(k.substring(0, k.lastIndexOf('-')));
        if (b == null && reschedules.containsKey(k) && Boolean.TRUE.equals(reschedules.get(k).get("done"))) b = bookings.get((String) reschedules.get(k).get("booking"));
        return b;
    }

    /** The seat management id a passenger's own reference names, or -1 for the booking's reference. */
    static long seatIdOf(String ref) {
        String k = ref == null ? "" : ref.trim();
        return k.matches(".+-\\d+") ? Long.parseLong(k.substring(k.lastIndexOf('-') + 1)) : -1;
    }

    /** True when a test has marked the reference paid (for at least `due`, if it gave an amount). */
    boolean isPaid(String reference, double due) {
        if (reference == null) return false;
        Double a = paid.get(reference.trim());
        return a != null && (a.isNaN() || a + 0.001 >= due);
    }

    Wallet addWallet(String email, String phone, String first, String last) {
        Wallet w = new Wallet(); w.id = ++seq; w.email = email; w.phone = StandInServer.phone(phone); w.first = first; w.last = last;
        wallets.put(w.id, w);
        return w;
    }

    Wallet wallet(String idOrEmail) {
        if (idOrEmail == null) return null;
        for (Wallet w : wallets.values()) if (String.valueOf(w.id).equals(idOrEmail.trim()) || w.email.equalsIgnoreCase(idOrEmail.trim())) return w;
        return null;
    }

    void credit(Wallet w, double amt, String desc, String ref) { w.balance += amt; w.history.add(tx(w, amt, desc, ref, "cr")); }
    void debit(Wallet w, double amt, String desc, String ref) { w.balance -= amt; w.history.add(tx(w, amt, desc, ref, "dr")); }
    static Map<String, Object> tx(Wallet w, double amt, String desc, String ref, String type) {
        return m("paymentReference", ref, "amount", amt, "createdOn", LocalDateTime.now().format(ISO), "walletId", String.valueOf(w.id),
                "transactionDesc", desc, "transType", type, "balanceAfter", w.balance);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
