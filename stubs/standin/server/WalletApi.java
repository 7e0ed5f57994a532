/*
 * Stand-in for the app's wallet backend (EnvProps walletBaseURL: WalletApi/PaymentApi paths and connect/token).
 * It is NOT the real wallet server: balances, PINs, OTPs, funding references and history live in the in-memory
 * Store; debits take only what the wallet holds; funding is credited only when a test marked the reference paid.
 */
package standin.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;

import static standin.server.StandInServer.*;
import static standin.server.Store.*;

/**
 * Registers one handler per wallet and payment path under the "wallet" route group. Every handler
 * except token first calls auth, which accepts only a bearer token that token put into
 * store.tokens for "wallet". Successful replies go through okw and env, which wrap the payload
 * with status 200, description "SUCCESS", an empty error list and response code "00". view derives
 * AvailableBalance as balance minus blocked, and debit and transfer check that same figure before
 * moving money. createPayment records a funding reference with credited set to false, and a later
 * verify call credits it and flips the flag, so repeated verify calls add the amount only once.
 */
final class WalletApi {
    static Map<String, Object> env(Object payload, int status, String error) {
        return m("payload", payload, "status", status, "description", error == null ? "SUCCESS" : error,
                "errors", error == null ? List.of() : List.of(error), "responseCode", error == null ? "00" : String.valueOf(status));
    }
    static Map<String, Object> okw(Object payload) { return env(payload, 200, null); }

    static Map<String, Object> view(Wallet w) {
        return dual(m("Id", w.id, "WalletNumber", String.valueOf(w.id), "Email", w.email, "PhoneNumber", w.phone, "FirstName", w.first, "LastName", w.last,
                "AvailableBalance", w.balance - w.blocked, "LedgerBalance", w.balance, "BlockedBalance", w.blocked, "HasPin", w.pin != null,
                "Reference", null, "Currency", "₦"));
    }

    static void register() {
        String W = "wallet";
        on(W, "POST", "connect/token", WalletApi::token);
        on(W, "GET", "api/WalletApi/GetUserWalletByEmail", r -> { Wallet w = find(auth(r).p("Email"), r.p("Phone")); return okw(view(w)); });
        on(W, "POST", "api/WalletApi/CreateWallet", WalletApi::create);
        on(W, "POST", "api/PaymentApi/CreatePayment", WalletApi::createPayment);
        on(W, "POST", "api/WalletApi/GenerateOtp", WalletApi::otp);
        on(W, "POST", "api/WalletApi/Createpin", r -> pin(r, "CreatePin"));
        on(W, "POST", "api/WalletApi/Changepin", r -> pin(r, "ChangePin"));
        on(W, "POST", "api/WalletApi/Resetpin", r -> pin(r, "ResetPin"));
        on(W, "POST", "api/WalletApi/DebitWallet", WalletApi::debit);
        on(W, "POST", "api/WalletApi/TransFer", WalletApi::transfer);
        on(W, "POST", "api/WalletApi/WalletTransactionHistory", WalletApi::history);
        on(W, "GET", "api/PaymentApi/VerifyPaystackRef", r -> verify(r, "1"));
        on(W, "GET", "api/PaymentApi/VerifyWovenRef", r -> verify(r, "3"));
        on(W, "GET", "api/PaymentApi/VerifyLoyalty", r -> verify(r, null));
    }

    static Object token(Req r) {
        var c = store.cfg("apiClients").getAsJsonObject("wallet");
        if (!"client_credentials".equals(r.p("grant_type"))) throw bad(400, "unsupported_grant_type");
        if (!c.get("client_id").getAsString().equals(r.p("client_id")) || !c.get("client_secret").getAsString().equals(r.p("client_secret"))) throw bad(400, "invalid_client");
        String t = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(t, "wallet");
        return m("access_token", t, "accessToken", t, "expires_in", 3600, "token_type", "Bearer", "scope", "wallet_api");
    }

    /** Wallet calls need a token from connect/token (the app's authenticator fetches one on 401). */
    static Req auth(Req r) {
        String h = Optional.ofNullable(r.header("Authorization")).orElse("").replaceFirst("(?i)^bearer\\s+", "").trim();
        if (!"wallet".equals(store.tokens.get(h))) throw bad(401, "Missing or invalid access token");
        return r;
    }

    static Wallet find(String email, String phone) {
        Wallet w = store.wallet(email);
        if (w == null && phone != null) for (Wallet x : store.wallets.values()) if (x.phone.equals(phone(phone)) && !x.phone.isEmpty()) w = x;
        if (w == null) throw bad(400, "No wallet found for " + email);
        return w;
    }

    static Object create(Req r) {
        auth(r);
        String email = r.need("Email");
        if (store.wallet(email) != null) throw bad(400, "A wallet already exists for " + email);
        Wallet w = store.addWallet(email, r.p("PhoneNumber"), Optional.ofNullable(r.p("FirstName")).orElse(""), Optional.ofNullable(r.p("LastName")).orElse(""));
        return okw(view(w));
    }

    static Object createPayment(Req r) {
        Wallet w = store.wallet(auth(r).need("WalletId"));
        if (w == null) w = find(r.need("Email"), r.p("PhoneNumber"));
        double amt = toD(r.need("Amount"), 0);
        if (amt <= 0) throw bad(400, "Amount must be greater than zero");
        String ref = store.ref("WF");
        store.payments.put(ref, m("reference", ref, "walletId", w.id, "amount", amt, "channel", r.p("PaymentChannel"), "currency", r.p("Currency"), "credited", false));
        Map<String, Object> v = view(w);
        v.put("Reference", ref); v.put("reference", ref);
        return okw(v);
    }

    static Object otp(Req r) {
        String email = auth(r).need("email");
        Wallet w = find(email, null);
        String type = r.need("OtpType");
        store.issueOtp("wallet:" + type, w.email, w.phone);
        return okw("An OTP has been sent to " + w.email);
    }

    static Object pin(Req r, String type) {
        Wallet w = find(auth(r).need("Email"), null);
        String np = r.need(type.equals("CreatePin") ? "Pin" : "NewPin");
        if (!np.matches("\\d{4}")) throw bad(400, "The PIN must be 4 digits");
        if (type.equals("CreatePin") && w.pin != null) throw bad(400, "This wallet already has a PIN; change or reset it");
        if (type.equals("ChangePin") && !Objects.equals(w.pin, r.p("OldPin"))) throw bad(400, "The old PIN is not correct");
        if (!store.useOtp("wallet:" + type, w.email, r.need("Otp"))) throw bad(400, "Invalid or expired OTP");
        w.pin = np;
        return okw("PIN " + (type.equals("CreatePin") ? "created" : "updated") + " for wallet " + w.id);
    }

    static Object debit(Req r) {
        Wallet w = store.wallet(auth(r).need("WalletId"));
        if (w == null) throw bad(400, "No wallet with id " + r.p("WalletId"));
        double amt = toD(r.need("Amount"), 0);
        if (amt <= 0) throw bad(400, "Amount must be greater than zero");
        if (w.pin == null) throw bad(400, "Set up a wallet PIN first");
        if (!w.pin.equals(r.p("Pin"))) throw bad(400, "Invalid wallet PIN");
        if (w.balance - w.blocked < amt) throw bad(400, "Insufficient balance: " + money(w.balance - w.blocked) + " available, " + money(amt) + " required");
        String ref = Optional.ofNullable(r.p("Reference")).orElse(store.ref("WD"));
        for (Wallet x : store.wallets.values()) for (Map<String, Object> h : x.history) if (ref.equals(h.get("paymentReference")) && "dr".equals(h.get("transType")))
            throw bad(400, "Reference " + ref + " was already used");
        store.debit(w, amt, Optional.ofNullable(r.p("TransactionDesc")).orElse("Debit"), ref);
        return okw(view(w));
    }

    static Object transfer(Req r) {
        Wallet a = store.wallet(auth(r).need("DebitWalletId")), b = store.wallet(r.need("CreditWalletId"));
        if (a == null || b == null) throw bad(400, "Unknown wallet " + (a == null ? r.p("DebitWalletId") : r.p("CreditWalletId")));
        double amt = toD(r.need("Amount"), 0);
        if (amt <= 0) throw bad(400, "Amount must be greater than zero");
        if (a.balance - a.blocked < amt) throw bad(400, "Insufficient balance");
        String ref = store.ref("WT");
        store.debit(a, amt, "Transfer to wallet " + b.id, ref);
        store.credit(b, amt, "Transfer from wallet " + a.id, ref);
        return okw(view(a));
    }

    static Object history(Req r) {
        Wallet w = find(auth(r).need("email", "Email"), null);
        LocalDate from = r.p("startDate") == null ? LocalDate.MIN : AppApi.date(r.p("startDate"), "startDate");
        LocalDate to = r.p("endDate") == null ? LocalDate.MAX : AppApi.date(r.p("endDate"), "endDate");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : w.history) {
            LocalDate d = LocalDateTime.parse((String) h.get("createdOn")).toLocalDate();
            if (!d.isBefore(from) && !d.isAfter(to)) out.add(h);
        }
        Collections.reverse(out);
        int page = Math.max(1, r.i("pgeIndex", r.i("pageIndex", 1))), size = Math.max(1, r.i("pageTotal", 200));
        return okw(out.subList(Math.min(out.size(), (page - 1) * size), Math.min(out.size(), page * size)));
    }

    /** Credits a funding reference once, and only when a test marked it paid. */
    static Object verify(Req r, String channel) {
        String ref = auth(r).need("paymentreference");
        Map<String, Object> p = store.payments.get(ref.toUpperCase());
        if (p == null) throw bad(400, "Unknown payment reference " + ref);
        if (channel != null && p.get("channel") != null && !channel.equals(p.get("channel")))
            throw bad(400, "Reference " + ref + " was not created for this payment channel");
        Wallet w = store.wallets.get((Long) p.get("walletId"));
        if (!Boolean.TRUE.equals(p.get("credited"))) {
            if (!store.isPaid(ref, (Double) p.get("amount"))) throw bad(400, "Payment " + ref + " has not been received");
            store.credit(w, (Double) p.get("amount"), "Wallet funding", ref);
            p.put("credited", true);
        }
        Map<String, Object> v = view(w);
        v.put("Reference", ref); v.put("reference", ref);
        return okw(v);
    }
}
