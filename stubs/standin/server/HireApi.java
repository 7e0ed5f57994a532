/*
 * Stand-in for the app server's bus-hire paths (api/hiredServiceBookings/*): quotes per vehicle type from the
 * distance, availability per date, hire bookings and their payment check. It is NOT the real server; a hire is
 * paid only when a test marked its reference (or the Paystack reference) paid.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;

import static standin.server.StandInServer.*;

final class HireApi {
    static JsonObject model(int id) {
        for (JsonElement e : store.arr("hire")) if (e.getAsJsonObject().get("VehicleModelId").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    static int free(JsonObject v, LocalDate d) {
        int used = 0;
        for (Map<String, Object> h : store.hires.values())
            if (d.equals(h.get("date")) && ((Boolean) h.get("paid") || LocalDateTime.now().isBefore((LocalDateTime) h.get("expires"))))
                for (Object o : (List<?>) h.get("vehicles")) if (toInt(AppApi.g(o, "VehicleModelId"), -1) == v.get("VehicleModelId").getAsInt()) used += toInt(AppApi.g(o, "NoOfBookedVehicle"), 0);
        return Math.max(0, v.get("count").getAsInt() - used);
    }

    static double km(Req r, String key) {
        double km = toD(r.p(key), -1);
        if (km < 0) throw bad(400, key + " (km) is required");
        return km;
    }

    /** HiredServiceType "1" is a round trip (its return leg is priced); "0" is one way, whatever return fields come with it. */
    static boolean roundTrip(Req r) { return "1".equals(String.valueOf(r.p("HiredServiceType")).trim()); }

    static double fare(JsonObject v, double km) { return Math.round((v.get("base").getAsDouble() + v.get("perKm").getAsDouble() * km) / 100.0) * 100; }

    static List<Object> quotes(LocalDate d, double km) {
        Map<String, Object> counts = new LinkedHashMap<>();
        for (JsonElement e : store.arr("hire")) counts.put(e.getAsJsonObject().get("countKey").getAsString(), free(e.getAsJsonObject(), d));
        List<Object> out = new ArrayList<>();
        for (JsonElement e : store.arr("hire")) {
            JsonObject v = e.getAsJsonObject();
            Map<String, Object> q = m("VehicleModelId", v.get("VehicleModelId").getAsInt(), "VehicleModelName", v.get("VehicleModelName").getAsString(),
                    "FarePrice", money(fare(v, km)), "SleepOverPrice", money(v.get("sleepOver").getAsDouble()), "AvailableCount", free(v, d));
            q.putAll(counts);
            out.add(q);
        }
        return out;
    }

    static Map<String, Object> search(Req r) {
        r.need("OnewayPickupLocation"); r.need("OneWayDropoffLocation");
        LocalDate d = AppApi.date(r.p("OnewayPickupDate"), "OnewayPickupDate");
        if (d.isBefore(LocalDate.now())) throw bad(400, "OnewayPickupDate is in the past");
        List<Object> ret = List.of();
        if (roundTrip(r)) {
            LocalDate rd = AppApi.date(r.p("ReturnPickupDate"), "ReturnPickupDate");
            if (rd.isBefore(d)) throw bad(400, "ReturnPickupDate is before OnewayPickupDate");
            ret = quotes(rd, r.p("ReturnDistanceApart") == null ? km(r, "OnewayDistanceApart") : km(r, "ReturnDistanceApart"));
        }
        return m("Departures", quotes(d, km(r, "OnewayDistanceApart")), "Arrivals", ret);
    }

    static Map<String, Object> post(Req r) {
        for (String k : new String[]{"FullName", "PhoneNumber", "Email", "OnewayPickupLocation", "OneWayDropoffLocation"}) r.need(k);
        LocalDate d = AppApi.date(r.p("OnewayPickupDate"), "OnewayPickupDate");
        if (d.isBefore(LocalDate.now())) throw bad(400, "OnewayPickupDate is in the past");
        double km = km(r, "OnewayDistanceApart"), rkm = roundTrip(r) ? toD(r.p("ReturnDistanceApart"), km) : 0;
        boolean sleep = r.b("IsSleepOver");
        List<Object> vs = r.list("HireVehicleDetail");
        if (vs.isEmpty()) throw bad(400, "HireVehicleDetail must name at least one vehicle");
        double amount = 0;
        for (Object o : vs) {
            JsonObject v = model(toInt(AppApi.g(o, "VehicleModelId"), -1));
            int n = toInt(AppApi.g(o, "NoOfBookedVehicle"), 0);
            if (v == null) throw bad(404, "Unknown vehicle model " + AppApi.g(o, "VehicleModelId"));
            if (n < 1) throw bad(400, "NoOfBookedVehicle must be at least 1");
            if (free(v, d) < n) throw bad(409, v.get("VehicleModelName").getAsString() + ": only " + free(v, d) + " available on " + d);
            amount += n * (fare(v, km) + (rkm > 0 ? fare(v, rkm) : 0)) + (sleep ? v.get("sleepOver").getAsDouble() : 0);   // as the app prices it: a sleep-over once per vehicle type, not per bus
        }
        String ref = store.ref("HB");
        store.hires.put(ref, m("ref", ref, "date", d, "vehicles", vs, "amount", amount, "paid", false, "name", r.p("FullName"), "phone", phone(r.p("PhoneNumber")),
                "email", r.p("Email"), "method", r.i("PaymentMethod", 0), "expires", LocalDateTime.now().plusMinutes(store.holdMinutes), "body", new LinkedHashMap<>(r.j)));
        return m("RefCode", ref, "BookingReferenceCode", ref, "Amount", money(amount), "Response", "Pending payment", "DepartureDate", d + "T00:00:00");
    }

    static Object pay(String ref, String psRef) {
        Map<String, Object> h = store.hires.get(ref.trim().toUpperCase());
        if (h == null) return fail(404, "No hire booking with reference " + ref);
        double due = (Double) h.get("amount");
        if (!(Boolean) h.get("paid")) {
            if (LocalDateTime.now().isAfter((LocalDateTime) h.get("expires"))) return fail(410, "Hire booking " + ref + " expired", m("Response", "Declined", "RefCode", ref));
            if (!store.isPaid(psRef, due) && !store.isPaid(ref, due)) return fail(402, "No payment received for hire " + ref, m("Response", "Declined", "RefCode", ref));
            h.put("paid", true);
        }
        return ok(m("Response", "Approved", "RefCode", ref, "BookingReferenceCode", ref, "Amount", money(due)));
    }
}
