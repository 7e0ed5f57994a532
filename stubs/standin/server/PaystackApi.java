/*
 * Stand-in for Paystack (api.paystack.co: /charge, /charge/submit_otp, /transaction/verify; and the card SDK's
 * standard.paystack.co mobile_charge). It is NOT Paystack: no money moves. A charge is declined unless a test
 * marked its reference paid through the stand-in's admin hook (POST http://127.0.0.1/standin/pay?reference=...).
 */
package standin.server;

import java.util.*;

import static standin.server.StandInServer.*;

final class PaystackApi {
    static final Map<String, Map<String, Object>> charges = new LinkedHashMap<>();

    static void register() {
        String P = "paystack";
        on(P, "POST", "charge", PaystackApi::charge);
        on(P, "POST", "charge/submit_otp", PaystackApi::submitOtp);
        on(P, "GET", "transaction/verify/{ref}", r -> { auth(r); return result(r.pp.get("ref"), true); });
        on(P, "POST", "charge/mobile_charge", PaystackApi::sdkCharge);
        on(P, "POST", "charge/validate", PaystackApi::sdkCharge);
        on(P, "GET", "charge/requery/{ref}", r -> sdk(r.pp.get("ref")));
    }

    static void auth(Req r) {
        String h = Optional.ofNullable(r.header("Authorization")).orElse("").replaceFirst("(?i)^bearer\\s+", "").trim();
        for (var k : store.cfg("apiClients").getAsJsonArray("paystackSecretKeys")) if (k.getAsString().equals(h)) return;
        throw bad(401, "Invalid key");
    }

    static Object charge(Req r) {
        auth(r);
        String ref = r.need("reference"), email = r.need("email");
        double minor = toD(r.need("amount"), 0);
        if (minor <= 0) throw bad(400, "Invalid amount");
        Map<String, Object> mm = r.j.get("mobile_money") instanceof Map<?, ?> x ? new HashMap<>(Map.of("phone", String.valueOf(x.get("phone")), "provider", String.valueOf(x.get("provider")))) : null;
        if (mm != null && !Set.of("mtn", "vod", "tgo", "atl").contains(String.valueOf(mm.get("provider")).toLowerCase())) throw bad(400, "Invalid mobile money provider: " + mm.get("provider"));
        charges.put(ref, m("reference", ref, "email", email, "amount", minor, "currency", r.p("currency"), "mobile_money", mm, "otp", false));
        if (store.isPaid(ref, minor / 100)) return result(ref, true);
        if (mm != null) return m("status", true, "message", "Charge attempted", "data", m("reference", ref, "status", "send_otp",
                "display_text", "Please enter the OTP sent to " + mm.get("phone")));
        return result(ref, true);
    }

    static Object submitOtp(Req r) {
        auth(r);
        String ref = r.need("reference");
        // Any otp value passes here, and the result rests only on whether a test marked the
        // reference paid, unlike Paystack, which checks the code it sent before it completes the
        // charge.
        r.need("otp");
        if (!charges.containsKey(ref)) throw bad(404, "Transaction reference not found");
        return result(ref, true);
    }

    /** success when a test marked the reference paid, otherwise failed/declined. */
    static Map<String, Object> result(String ref, boolean wrap) {
        Map<String, Object> c = charges.get(ref);
        double due = c == null ? 0 : (Double) c.get("amount") / 100;
        boolean ok = store.isPaid(ref, due);
        Map<String, Object> d = m("reference", ref, "status", ok ? "success" : "failed", "amount", c == null ? null : c.get("amount"),
                "currency", c == null ? null : c.get("currency"), "gateway_response", ok ? "Approved" : "Declined",
                "message", ok ? "Approved" : "Declined: no payment was received for " + ref, "display_text", ok ? "Payment successful" : "Payment declined");
        return m("status", true, "message", ok ? "Charge attempted" : "Charge declined", "data", d);
    }

    static Object sdkCharge(Req r) { return sdk(r.need("reference", "trans")); }

    static Object sdk(String ref) {
        boolean ok = store.isPaid(ref, 0);
        return m("status", ok ? "1" : "0", "message", ok ? "Approved" : "Declined: card not charged", "reference", ref, "trans", ref);
    }
}
