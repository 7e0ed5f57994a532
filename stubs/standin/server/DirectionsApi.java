/*
 * Stand-in for the Google Directions API (maps.googleapis.com/maps/api/directions/json), and Place Autocomplete and Place Details
 * (the seeded terminals and pick-up points as places), as the hire, pick-me-up and track-bus code call them. It is NOT Google: distance is the great-circle distance between origin and destination
 * ("lat,lng" or a seeded terminal/pick-up name) times 1.25 for roads, at an average of 60 km/h.
 */
package standin.server;

import java.util.*;

import static standin.server.StandInServer.*;

final class DirectionsApi {
    static void register() {
        on("directions", "GET", "maps/api/directions/{output}", DirectionsApi::route);
        on("directions", "GET", "maps/api/place/autocomplete/{output}", DirectionsApi::places);
        on("directions", "GET", "maps/api/place/details/{output}", DirectionsApi::details);
    }

    /** Place Autocomplete: the seeded terminals and pick-up points whose name holds the input, in the countries of components=country:xx|... */
    static Object places(Req r) {
        // Matching is a plain substring test over the seeded terminal and pick-up names only,
        // unlike Google's predictive search over all places; the key, location and session token
        // parameters are not read.
        String in = r.need("input").trim().toLowerCase();
        String countries = r.p("components") == null ? null : r.p("components").toUpperCase();
        List<Object> out = new ArrayList<>();
        for (Store.Terminal t : store.terminals.values()) {
            if (countries != null && !countries.contains("COUNTRY:" + t.country)) continue;
            if (t.name.toLowerCase().contains(in)) out.add(prediction("terminal-" + t.id, t.name, t));
            for (Store.Pickup k : t.pickups) if (k.name.toLowerCase().contains(in)) out.add(prediction("pickup-" + k.id, k.name, t));
        }
        return m("status", out.isEmpty() ? "ZERO_RESULTS" : "OK", "predictions", out);
    }

    static Object prediction(String id, String name, Store.Terminal t) {
        return m("description", name + ", " + t.state, "place_id", id, "structured_formatting", m("main_text", name, "secondary_text", t.state + ", " + country(t)));
    }

    static String country(Store.Terminal t) {
        return store.seed.getAsJsonObject("countries").getAsJsonObject(t.country).get("CountryName").getAsString();
    }

    /** Place Details of a place_id that Autocomplete gave: name, address and the seeded coordinates. */
    static Object details(Req r) {
        String id = r.need("place_id");
        for (Store.Terminal t : store.terminals.values()) {
            if (id.equals("terminal-" + t.id)) return place(id, t.name, t, t.lat, t.lng);
            for (Store.Pickup k : t.pickups) if (id.equals("pickup-" + k.id)) return place(id, k.name, t, k.lat, k.lng);
        }
        return m("status", "NOT_FOUND", "html_attributions", List.of());
    }

    static Object place(String id, String name, Store.Terminal t, double lat, double lng) {
        // The fields parameter is ignored, so every answer carries this same fixed set of fields,
        // whereas Google returns only the fields requested.
        return m("status", "OK", "html_attributions", List.of(), "result", m("place_id", id, "name", name,
                "formatted_address", name + ", " + t.state + ", " + country(t), "geometry", m("location", m("lat", lat, "lng", lng))));
    }

    static double[] point(String s) {
        if (s == null) return null;
        String[] p = s.split(",");
        if (p.length == 2) try { return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())}; } catch (NumberFormatException ignored) { }
        for (Store.Terminal t : store.terminals.values()) {
            if (t.name.toLowerCase().startsWith(s.trim().toLowerCase()) || t.state.equalsIgnoreCase(s.trim())) return new double[]{t.lat, t.lng};
            for (Store.Pickup k : t.pickups) if (k.name.equalsIgnoreCase(s.trim())) return new double[]{k.lat, k.lng};
        }
        return null;
    }

    static Object route(Req r) {
        // Google also serves xml output, but this stub answers any output other than json with a
        // 400 error, and it ignores the key, mode, waypoints and alternatives parameters that
        // Google reads.
        if (!"json".equals(r.pp.get("output"))) throw bad(400, "Only json output is served");
        double[] a = point(r.need("origin")), b = point(r.need("destination"));
        if (a == null || b == null) return m("status", "NOT_FOUND", "routes", List.of(), "geocoded_waypoints", List.of());
        double meters = Math.round(Store.km(a[0], a[1], b[0], b[1]) * 1250), secs = Math.round(meters / 1000 / 60 * 3600);
        Map<String, Object> leg = m("distance", m("value", (long) meters, "text", String.format("%.1f km", meters / 1000)),
                "duration", m("value", (long) secs, "text", (long) secs / 3600 + " hours " + (long) secs % 3600 / 60 + " mins"),
                "start_location", m("lat", a[0], "lng", a[1]), "end_location", m("lat", b[0], "lng", b[1]),
                "steps", List.of(m("distance", m("value", (long) meters), "duration", m("value", (long) secs), "start_location", m("lat", a[0], "lng", a[1]),
                        "end_location", m("lat", b[0], "lng", b[1]), "polyline", m("points", polyline(a, b)), "html_instructions", "Head to destination")));
        return m("status", "OK", "routes", List.of(m("legs", List.of(leg), "overview_polyline", m("points", polyline(a, b)), "summary", "Stand-in route")), "geocoded_waypoints", List.of());
    }

    /** Google encoded polyline of the straight line a-b. */
    static String polyline(double[] a, double[] b) {
        StringBuilder sb = new StringBuilder();
        long pl = 0, pg = 0;
        for (double[] p : new double[][]{a, b}) {
            long la = Math.round(p[0] * 1e5), lg = Math.round(p[1] * 1e5);
            enc(la - pl, sb); enc(lg - pg, sb); pl = la; pg = lg;
        }
        return sb.toString();
    }

    static void enc(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
        sb.append((char) (v + 63));
    }
}
