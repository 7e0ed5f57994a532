/*
 * Stand-in for Woven (virtual bank accounts, POST /v2/api/vnubans/create_customer on api.woven.finance, the host
 * the app's WovenClient is expected to use). It is NOT Woven: it hands out a computed virtual account number for a
 * customer reference (that is not a payment); transfers into it exist only when a test marks the reference paid.
 */
package standin.server;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static standin.server.StandInServer.*;

final class WovenApi {
    static void register() {
        on("woven", "POST", "v2/api/vnubans/create_customer", WovenApi::create);
        on("woven", "GET", "v2/api/vnubans/{nuban}", r -> {
            for (Map<String, Object> a : store.wovenAccounts) if (a.get("vnuban").equals(r.pp.get("nuban"))) return m("status", "success", "data", view(a));
            throw bad(404, "No virtual account " + r.pp.get("nuban"));
        });
    }

    static Object create(Req r) {
        String cref = r.need("customer_reference"), name = r.need("name"), email = r.need("email");
        double max = toD(r.need("max_amount"), 0), min = toD(r.p("min_amount"), max);
        if (max <= 0 || min > max) throw bad(400, "min_amount/max_amount are not valid");
        LocalDateTime exp;
        try { exp = LocalDateTime.parse(r.need("expires_on"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
        catch (DateTimeException e) { throw bad(400, "expires_on must be yyyy-MM-dd HH:mm:ss"); }
        // The app sends the device's local time (no zone) of now + Remote Config's booking_payment_confirmation_wait_time.
        if (!exp.isAfter(LocalDateTime.now())) throw bad(400, "expires_on must be a time in the future");
        for (Map<String, Object> a : store.wovenAccounts) if (cref.equals(a.get("account_reference"))) return m("status", "success", "message", "Existing account", "data", view(a));
        var w = store.cfg("woven");
        String nuban = String.format("99%08d", (store.wovenAccounts.size() + 1) * 7919 % 100_000_000);
        Map<String, Object> a = m("vnuban", nuban, "bank_name", w.get("bank_name").getAsString(), "bank_code", w.get("bank_code").getAsString(),
                "id", store.wovenAccounts.size() + 1, "expires_on", exp.atZone(ZoneId.systemDefault()).toEpochSecond(), "use_frequency", toInt(r.p("use_frequency"), 1),
                "max_amount", (int) max, "min_amount", (int) min, "callback_url", r.p("callback_url"), "meta_data", r.j.get("meta_data") == null ? null : G.toJson(r.j.get("meta_data")),
                "merchantId", w.get("merchantId").getAsInt(), "status", "active", "currency", "NGN", "used", 0, "is_test", 1,
                "destination_nuban", r.p("destination_nuban"), "destination_nuban_bank_code", null, "account_name", "WOVEN/" + name.toUpperCase(Locale.ROOT),
                "account_email", email, "account_mobile_number", r.p("mobile_number"), "account_reference", cref,
                "updatedAt", Instant.now().toString(), "createdAt", Instant.now().toString());
        store.wovenAccounts.add(a);
        return m("status", "success", "message", "Virtual account created", "data", view(a));
    }

    static Map<String, Object> view(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.put("used", store.isPaid((String) a.get("account_reference"), 0) ? 1 : 0);
        return v;
    }
}
