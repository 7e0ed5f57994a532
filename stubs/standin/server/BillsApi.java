/*
 * Stand-in for the app's bills backend (EnvProps ticketmannBaseURL: token, quickteller categories/billers/items,
 * customer validation, references, pay advice, transaction history) and for the phone-number lookup host the
 * bills code calls. It is NOT the real service: catalogue and customers come from seed.json; a card-paid bill
 * succeeds only when a test marked its reference paid, a wallet-paid bill only when the wallet was debited.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.*;

import static standin.server.StandInServer.*;

final class BillsApi {
    static Map<String, Object> okb(Object payload) { return m("code", 200, "shortDescription", "SUCCESS", "payload", payload); }

    static void register() {
        String B = "bills";
        on(B, "POST", "token", BillsApi::token);
        on(B, "GET", "api/quickteller/getcategory", r -> okb(payload("categorys", list(auth(r), "categories", null, null))));
        on(B, "GET", "api/quickteller/GetBillersByCategory", r -> okb(payload("billers", billers(auth(r).need("CategoryId")))));
        on(B, "GET", "api/quickteller/billers", r -> { auth(r); return okb(payload("billers", billers(null))); });
        on(B, "GET", "api/quickteller/GetBillerPaymentItems", BillsApi::items);
        on(B, "POST", "api/quickteller/CustomerValidation", BillsApi::validate);
        on(B, "POST", "PaymentInfo/GenerateReference", BillsApi::reference);
        on(B, "POST", "api/quickteller/SendPayAdvice", BillsApi::advice);
        on(B, "GET", "api/CustomerTransactions/GetTransactionByPhone", r -> history(auth(r).need("Phone"), null, r.i("page", 1), r.i("size", 20)));
        on(B, "GET", "api/CustomerTransactions/GetTransactionByEmail", r -> history(null, auth(r).need("email"), 1, 1000));
        on(B, "GET", "lookup", BillsApi::lookup);
    }

    static Object token(Req r) {
        var c = store.cfg("apiClients").getAsJsonObject("bills");
        if (!"password".equals(r.p("grant_type"))) throw bad(400, "unsupported_grant_type");
        if (!c.get("username").getAsString().equals(r.p("username")) || !c.get("password").getAsString().equals(r.p("password")))
            throw bad(400, "invalid_grant: The user name or password is incorrect.");
        String t = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(t, "bills");
        return m("access_token", t, "accessToken", t, "token_type", "bearer", "expires_in", 86399);
    }

    static Req auth(Req r) {
        String h = Optional.ofNullable(r.header("Authorization")).orElse("").replaceFirst("(?i)^bearer\\s+", "").trim();
        if (!"bills".equals(store.tokens.get(h))) throw bad(401, "Missing or invalid access token");
        return r;
    }

    static Map<String, Object> payload(String k, Object v) {
        Map<String, Object> p = m("categorys", null, "billers", null, "paymentitems", null, "transactionReference", null, "customerPhone", null, "status", null,
                "pushNotificationMSG", null, "errorRoot", null, "transactionRef", null, "responseCode", null, "responseMessage", null, "responseCodeGrouping", null);
        p.put(k, v);
        return p;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Req r, String key, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : store.cfg("bills").getAsJsonArray(key)) {
            Map<String, Object> o = G.fromJson(e, Map.class);
            if (field == null || value.equals(o.get(field))) out.add(o);
        }
        return out;
    }

    static List<Map<String, Object>> billers(String cat) {
        List<Map<String, Object>> out = list(null, "billers", cat == null ? null : "categoryid", cat);
        for (Map<String, Object> b : out)
            list(null, "categories", "categoryid", (String) b.get("categoryid")).forEach(c -> { b.put("categoryname", c.get("categoryname")); b.put("categorydescription", c.get("categorydescription")); });
        return out;
    }

    static Map<String, Object> biller(String id) {
        for (Map<String, Object> b : billers(null)) if (b.get("billerid").equals(id)) return b;
        return null;
    }

    static Object items(Req r) {
        String id = auth(r).need("billerId");
        Map<String, Object> b = biller(id);
        if (b == null) throw bad(404, "No biller with id " + id);
        List<Map<String, Object>> items = list(r, "items", "billerid", id);
        for (Map<String, Object> i : items) { i.put("categoryid", b.get("categoryid")); i.put("code", i.get("paymentitemid")); i.put("currencySymbol", "NGN"); }
        return okb(payload("paymentitems", items));
    }

    static Map<String, Object> item(String paymentCode) {
        for (Map<String, Object> i : list(null, "items", null, null)) if (i.get("paymentCode").equals(paymentCode)) return i;
        return null;
    }

    static String network(String phone) {
        String p = phone(phone);
        if (p.length() != 11) return null;
        for (Map.Entry<String, JsonElement> e : store.cfg("bills").getAsJsonObject("networks").entrySet())
            for (JsonElement pre : e.getValue().getAsJsonArray()) if (p.startsWith(pre.getAsString())) return e.getKey();
        return null;
    }

    static Object validate(Req r) {
        List<Object> cs = auth(r).list("customers");
        if (cs.isEmpty()) throw bad(400, "customers is required");
        List<Object> out = new ArrayList<>();
        for (Object c : cs) {
            String id = AppApi.g(c, "customerId"), code = AppApi.g(c, "paymentCode");
            Map<String, Object> it = item(code);
            if (it == null) throw bad(400, "Unknown payment code " + code);
            Map<String, Object> b = biller((String) it.get("billerid"));
            String name = null;
            if ("4".equals(b.get("categoryid"))) name = b.get("billername").equals(network(id)) ? phone(id) : null;
            else for (Map<String, Object> cu : list(null, "customers", "billerid", (String) b.get("billerid"))) if (cu.get("customerId").equals(id)) name = (String) cu.get("fullName");
            // an unknown smart card / meter number gets no customer, in the shape each screen reads: the TV screen an
            // empty "customers" list (its "Oops" modal), the electricity screen no payload (it goes on with a blank name)
            if (name == null && "1".equals(b.get("categoryid"))) return m("code", 404, "shortDescription", "Customer not found", "payload", null);
            if (name == null && "2".equals(b.get("categoryid"))) continue;
            out.add(m("paymentCode", code, "customerId", id, "responseCode", name == null ? "20031" : "90000", "fullName", name,
                    "amount", it.get("amount"), "amountType", Boolean.TRUE.equals(it.get("isAmountFixed")) ? "1" : "0",
                    "amountTypeDescription", Boolean.TRUE.equals(it.get("isAmountFixed")) ? "Fixed amount" : "Any amount"));
        }
        boolean allOk = out.size() == cs.size() && out.stream().allMatch(o -> AppApi.g(o, "fullName") != null);
        return m("code", allOk ? 200 : 404, "shortDescription", allOk ? "SUCCESS" : "Customer not found", "payload", m("customers", out));
    }

    static Object reference(Req r) {
        String ph = auth(r).need("userPhone");
        String ref = "BP" + LocalDateTime.now().toString().replaceAll("[^0-9]", "").substring(0, 12) + store.ref("");
        store.billRefs.put(ref, m("ref", ref, "phone", phone(ph), "used", false));
        Map<String, Object> p = payload("transactionReference", ref);
        p.put("customerPhone", phone(ph)); p.put("status", "Reference generated");
        return okb(p);
    }

    static Object advice(Req r) {
        String ref = auth(r).need("requestReference"), code = r.need("paymentCode"), cust = r.need("customerId");
        double minor = toD(r.need("amount"), 0);
        Map<String, Object> rf = store.billRefs.get(ref);
        Map<String, Object> it = item(code);
        String err = null;
        if (rf == null) err = "Unknown request reference " + ref;
        else if (Boolean.TRUE.equals(rf.get("used"))) err = "Reference " + ref + " was already used";
        else if (it == null) err = "Unknown payment code " + code;
        else if (minor <= 0) err = "Amount must be greater than zero";
        else if (Boolean.TRUE.equals(it.get("isAmountFixed")) && Math.abs(toD((String) it.get("amount"), 0) - minor) > 0.5) err = "Amount must be " + it.get("amount") + " for " + it.get("paymentitemname");
        else if (r.i("paymentMethod", 0) == 1) { // wallet: the wallet must have been debited under this reference
            boolean debited = false;
            for (Store.Wallet w : store.wallets.values()) for (Map<String, Object> h : w.history)
                if ("dr".equals(h.get("transType")) && (ref.equals(h.get("paymentReference")) || ref.equals(h.get("transactionDesc")))) debited = true;
            if (!debited) err = "No wallet debit found for reference " + ref;
        } else if (!store.isPaid(ref, minor / 100)) err = "Card payment not received for reference " + ref;
        Map<String, Object> p = payload("transactionRef", ref);
        if (err != null) {
            p.put("errorRoot", m("error", m("code", "E17", "message", err)));
            p.put("responseCode", "E17"); p.put("responseMessage", err); p.put("responseCodeGrouping", "FAILED");
            p.put("pushNotificationMSG", "Bill payment failed: " + err);
            return m("code", 400, "shortDescription", err, "payload", p);
        }
        rf.put("used", true);
        Map<String, Object> b = biller((String) it.get("billerid"));
        String msg = String.format("Your %s payment of NGN %s for %s was successful. Ref: %s", it.get("paymentitemname"), money(minor / 100), cust, ref);
        if ("1".equals(b.get("categoryid"))) msg += ". Token: " + String.format("%020d", Math.abs((ref + cust).hashCode()) * 1_000_003L).replaceAll("(\\d{4})(?=\\d)", "$1-");
        p.put("responseCode", "90000"); p.put("responseMessage", "Approved"); p.put("responseCodeGrouping", "SUCCESSFUL"); p.put("pushNotificationMSG", msg);
        store.billTx.add(m("pushnotificationMSG", msg, "dateofTransaction", LocalDateTime.now().format(Store.ISO), "phone", rf.get("phone"),
                "mobile", phone(r.p("customerMobile")), "email", r.p("customerEmail"), "amount", minor / 100, "reference", ref));
        return okb(p);
    }

    static Object history(String ph, String email, int page, int size) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.billTx)
            if ((ph != null && (phone(ph).equals(t.get("phone")) || phone(ph).equals(t.get("mobile")))) || (email != null && email.equalsIgnoreCase((String) t.get("email"))))
                out.add(m("pushnotificationMSG", t.get("pushnotificationMSG"), "dateofTransaction", t.get("dateofTransaction"), "amount", t.get("amount"), "reference", t.get("reference")));
        Collections.reverse(out);
        int p = Math.max(1, page), s = Math.max(1, size);
        List<Map<String, Object>> pg = out.subList(Math.min(out.size(), (p - 1) * s), Math.min(out.size(), p * s));
        return pg.isEmpty() ? m("code", 404, "shortDescription", "No transactions", "payload", pg) : okb(pg);
    }

    /** The phone-number lookup host: which network a Nigerian number belongs to. */
    static Object lookup(Req r) {
        String ph = r.need("phone"), net = network(ph);
        if (net == null) return m("flag", 0, "network", null, "rangeMin", 0, "rangeMax", 0, "product_id", null);
        return m("flag", 1, "network", net, "rangeMin", 50, "rangeMax", 50000, "product_id", billerIdOf(net));
    }

    static String billerIdOf(String name) {
        for (Map<String, Object> b : billers("4")) if (b.get("billername").equals(name)) return (String) b.get("billerid");
        return null;
    }
}
