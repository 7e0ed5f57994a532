/*
 * Stand-in for the app's own backend (EnvProps baseURL and the other app host names written in the code, and
 * the lite API on port 8077): account, terminals, routes, search, seats, bookings, payments checks, history,
 * check-in, rating, reschedule, hire, pick-up points, tracking, feedback. It is NOT the real server: every
 * answer is computed from the request and the in-memory Store.
 */
package standin.server;

import java.time.*;
import java.util.*;
import java.util.function.Function;

import static standin.server.StandInServer.*;
import static standin.server.Store.*;

/**
 * Every handler here builds its answer from the shared in-memory store and the request alone; the
 * handlers are static and keep no state of their own except the uploaded photos. Bookings, OTPs,
 * holds, ratings and reschedules written by one request are what later requests read back. Errors
 * take two routes: `fail(...)` returns an error answer, while `bad(...)` is thrown and cuts the
 * handler short.
 */
final class AppApi {
    /**
     * The single shared store that every method reads and changes. This is how a booking made by
     * postsearch becomes visible to the details, payment, check-in and reschedule handlers.
     */
    static Store S() { return store; }

    /**
     * Binds a method and path under the "app" host group to a handler; a `{name}` segment of a
     * path reaches the handler as `r.pp.get("name")`. Some handlers serve several paths. Paystack
     * and TheTeller both go to processPaystack, and the two AutoReleaseSeat paths share release.
     * The classic paths answer through ok, while several lite paths return bare objects without
     * it.
     */
    static void register() {
        String A = "app";
        // ---- account
        on(A, "POST", "login", AppApi::token);
        on(A, "POST", "api/customers/GetPassengerProfileCorporate", r -> login(r, true));
        on(A, "POST", "api/customers/GetPassengerProfile", r -> login(r, false));
        on(A, "POST", "api/customers/CreateCorporateCustomer", r -> register(r, true));
        on(A, "POST", "api/customers/CreatePassenger", r -> register(r, false));
        on(A, "POST", "api/customers/VerifyCode", AppApi::verifyCode);
        on(A, "POST", "api/customers/ForgotPasswordVerificationCode", AppApi::sendCode);
        on(A, "POST", "api/customers/ForgotPassword", AppApi::resetPassword);
        on(A, "POST", "api/customers/ChangePassword", AppApi::changePassword);
        on(A, "POST", "api/customers/UpdatePassenger", AppApi::updateProfile);
        on(A, "POST", "api/customers/UpdatePassengerPhoto", AppApi::photo);
        on(A, "POST", "api/customers/removeCustomerPhoto/{id}", AppApi::removePhoto);
        on(A, "GET", "api/customers/photo/{id}", AppApi::getPhoto);
        on(A, "POST", "api/customers/UpdateCustomerDeviceToken", AppApi::deviceToken);
        on(A, "GET", "api/referrals/getcoupons/{phone}", AppApi::referralCoupons);
        on(A, "POST", "api/CustomerFeedbacks", AppApi::feedback);
        on(A, "POST", "api/routes/addnewsuggestedroute", AppApi::suggest);
        // ---- terminals, routes, documents, gateways, coupons
        on(A, "GET", "api/terminals/terminalbycountrycode/{cc}", r -> ok(items(terminals(r.pp.get("cc")))));
        on(A, "GET", "api/terminals/terminalbycountrycode/{cc}/{page}/{size}", AppApi::liteTerminals);
        on(A, "GET", "api/routes/terminals/destinations/{id}", AppApi::destinations);
        on(A, "GET", "api/traveldocument", r -> ok(items(docs())));
        on(A, "GET", "api/bookings/ActivePaymentGateway", r -> ok(gateways()));
        on(A, "GET", "api/booking/coupons/getvalidcouponbycodewithvariedresponse/{code}", AppApi::coupon);
        // ---- search, book, pay
        on(A, "POST", "api/bookings/search", r -> ok(search(r, false)));
        // The lite search returns the bus object itself, not wrapped by ok as the classic search
        // at the line above is.
        on(A, "POST", "api/booking/search/booking", r -> search(r, true));
        on(A, "POST", "api/bookings/postsearch", r -> ok(processed(postsearch(r, false))));
        on(A, "POST", "api/booking/postsearch/booking", r -> dual(processed(postsearch(r, true))));
        on(A, "POST", "api/bookings/ProcessPaystackPayment", AppApi::processPaystack);
        on(A, "POST", "api/bookings/ProcessTheTellerPayment", AppApi::processPaystack);
        // The same refCode serves as the booking reference and the payment reference, so the
        // booking is paid if either was marked paid.
        on(A, "GET", "api/payment/paystack/payment", r -> dual(cardPayment(r.need("refCode"), r.need("refCode"))));
        on(A, "POST", "api/bookings/ProcessWalletPayment", AppApi::processWallet);
        on(A, "GET", "api/bookings/AutoReleaseSeat", AppApi::release);
        on(A, "POST", "api/booking/autoreleaseseat/booking", AppApi::release);
        // ---- bookings
        on(A, "GET", "api/bookings/details/{ref}", r -> ok(info(need(r.pp.get("ref")), 0, -1)));
        // The lite details first lower the first letter of every key, then turn tripCode into a
        // number. The order matters, because liteDetails looks up "tripCode", which only exists
        // after camel has run.
        on(A, "POST", "api/booking/bookingdetails/booking", r -> liteDetails(camel(info(need(r.need("refCode")), 0, -1))));
        on(A, "GET", "api/bookings/alldetails/{ref}", AppApi::allDetails);
        on(A, "GET", "api/bookings/history/{phone}", AppApi::history);
        on(A, "GET", "api/bookings/lasttrip/{phone}", AppApi::lastTrip);
        on(A, "POST", "api/bookings/postRating", AppApi::rate);
        on(A, "GET", "api/booking/seatmanagements/getseatSelf/refcode/{ref}/{terminal}", AppApi::checkIn);
        on(A, "GET", "api/vehicles/vehicleTrackingDataForGuest/{ref}", r -> track(r, false));
        on(A, "GET", "api/vehicles/vehicleTrackingDataForPickupGuest/{ref}", r -> track(r, true));
        on(A, "GET", "client/Passenger/PassengerTrackBuss", AppApi::trackVehicle);
        // ---- reschedule
        on(A, "POST", "api/bookings/rescheduleticketsearch", AppApi::ticketSearch);
        on(A, "POST", "api/bookings/ticketbookingsearch", AppApi::ticketSearch);
        // Runs availableTrips only for its checks: an unknown booking or a day with no free bus
        // fails the request. Otherwise the answer is plain true and nothing is stored.
        on(A, "POST", "api/bookings/createRescheduleBuses", r -> { availableTrips(r); return ok(true); });
        on(A, "POST", "api/bookings/getavailabletrip", r -> ok(availableTrips(r)));
        on(A, "POST", "api/bookings/getavailabletripreschedule", r -> ok(availableTrips(r)));
        on(A, "GET", "api/bookings/getavailableseats/{vtr}", AppApi::availableSeats);
        on(A, "POST", "api/bookings/reschedulebooking", AppApi::reschedule);
        on(A, "POST", "api/bookings/ProcessPaystackPaymentForReschedule", AppApi::payReschedule);
        // ---- pick-up points and pick-me-up trips
        on(A, "GET", "api/pickup/points/tripPickupPoints/{trip}", AppApi::tripPickups);
        on(A, "GET", "api/pickup/points/getpickuppointsbycountrycodedestinationterminalid/{cc}/{terminal}", AppApi::countryPickups);
        on(A, "GET", "api/trips/gettripsbyterminalidpickuppointid/{dest}/{pickup}", r -> ok(pickMeUpTrips(r)));
        // Pick-me-up trips are packed as Departures of a one-way bus object, with no Arrivals and
        // no transit.
        on(A, "POST", "api/trips/tripsbyterminalidpickuppointid/{dest}/{pickup}", r -> ok(busObject(0, pickMeUpTrips(r), List.of(), false, false)));
        on(A, "POST", "api/trips/tripsbyterminalidpickuppointid", r -> ok(search(r, false)));
        on(A, "GET", "client/Passenger/TerminalPickupPoint", AppApi::terminalPickupByGuid);
        // ---- hire
        on(A, "POST", "api/hiredServiceBookings/hireservicebookingsearch", r -> ok(HireApi.search(r)));
        on(A, "POST", "api/hiredServiceBookings/hireservicebookingsearchpost", r -> ok(HireApi.post(r)));
        on(A, "GET", "api/hiredServiceBookings/processHireServicePaystackPayment/{ref}", r -> HireApi.pay(r.pp.get("ref"), r.pp.get("ref")));
        // ---- lite routes
        on(A, "GET", "api/route/terminals/destinations/{id}/route", r -> liteRoutes(rt -> rt.from.id == toInt(r.pp.get("id"), -1)));
        on(A, "GET", "api/route/terminals/onlineroutes/route", r -> liteRoutes(rt -> true));
        on(A, "GET", "api/route/terminals/ticketerroutes/route", r -> liteRoutes(rt -> true));
        on(A, "GET", "api/route/terminals/routedestinations/{id}/route", AppApi::routeDestinations);
        on(A, "GET", "api/route/{id}", r -> liteRoute(route(r.pp.get("id"))));
        on(A, "GET", "api/route/route/physicalbuses/{id}/route", r -> buses(route(r.pp.get("id"))));
        // Virtual buses are never served; the list is always empty.
        on(A, "GET", "api/route/route/virtualbuses/{id}/route", r -> List.of());
    }

    // ================================================================ account

    static Object token(Req r) {
        // Client credentials come from the seed's `apiClients.app` entry and are copied into a
        // plain string map for comparison.
        Map<String, String> c = new HashMap<>();
        S().cfg("apiClients").getAsJsonObject("app").entrySet().forEach(e -> c.put(e.getKey(), e.getValue().getAsString()));
        // The checks run in a fixed order: grant type, then client, then user. An unsupported
        // grant type is reported even when the client is also wrong.
        if (!"password".equals(r.p("grant_type"))) throw bad(400, "unsupported_grant_type");
        if (!c.get("client_id").equals(r.p("client_id")) || !c.get("client_secret").equals(r.p("client_secret"))) throw bad(400, "invalid_client");
        // The app's own service account passes without any store lookup. The user name is compared
        // ignoring case, but the password must match exactly.
        boolean app = c.get("username").equalsIgnoreCase(String.valueOf(r.p("username"))) && c.get("password").equals(r.p("password"));
        User u = S().user(r.p("username"));
        // Any other user must exist in the store and give their current password. A failure is a
        // thrown 400 with an `invalid_grant` text rather than a 401.
        if (!app && (u == null || !u.password.equals(r.p("password")))) throw bad(400, "invalid_grant: The user name or password is incorrect.");
        String t = UUID.randomUUID().toString().replace("-", "");
        // A fresh random token with its dashes removed is recorded against "app". Nothing here
        // removes it again when the day it claims has passed.
        S().tokens.put(t, "app");
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // expires_in is one second short of a day, while `.expires` is exactly one day after
        // `.issued`. Both time stamps use the HTTP-date style pattern in UTC with US day and month
        // names.
        return m("access_token", t, "token_type", "bearer", "expires_in", 86399, "userName", r.p("username"), ".issued", now.format(f), ".expires", now.plusDays(1).format(f));
    }

    static Map<String, Object> profile(User u) {
        // The name is split at its first space only. "Amina Bello Sani" gives FirstName "Amina"
        // and LastName "Bello Sani", and a one-word name gives an empty LastName.
        String[] n = u.name.split(" ", 2);
        return dual(m("UserId", u.id, "Id", u.id, "Name", u.name, "FirstName", n[0], "LastName", n.length > 1 ? n[1] : "", "Email", u.email,
                "PhoneNumber", u.phone, "RcNumber", u.rc, "IsActive", u.active, "IsApproved", u.approved, "Image", u.image, "Gender", u.gender,
                "NextOfKinName", u.nokName, "NextOfKinPhone", u.nokPhone, "NextOfKinGender", u.nokGender, "ReferralCode", u.referral,
                "DeviceToken", u.deviceToken, "DateCreated", u.created));
    }

    static Object login(Req r, boolean corporate) {
        // The first of UserName, Username or Email that is present names the account; if none is
        // given the request fails before any lookup.
        String name = r.need("UserName", "Username", "Email");
        User u = S().user(name);
        if (u == null) return fail(404, "No account found for " + name);
        if (!u.password.equals(r.p("Password"))) return fail(401, "Invalid username or password");
        // The device token is saved before the corporate check. A personal account that tries the
        // corporate login is still refused with 403, but its token is updated.
        if (r.p("DeviceToken") != null) u.deviceToken = r.p("DeviceToken");
        if (corporate && u.rc == null) return fail(403, "This account is not a corporate account");
        return ok(profile(u));
    }

    static Object register(Req r, boolean corporate) {
        String email = r.need("Email"), phone = phone(r.need("PhoneNumber")), pw = r.need("Password");
        // A corporate sign-up must send Name. A personal one uses Name when present, else
        // FirstName plus an optional LastName, trimmed so that a missing LastName leaves no
        // trailing space.
        String name = corporate ? r.need("Name") : r.p("Name") != null ? r.p("Name") : (r.need("FirstName") + " " + Optional.ofNullable(r.p("LastName")).orElse("")).trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(400, "Invalid email address: " + email, false);
        // The length check runs on the number after phone() has normalised it. The error text
        // echoes the number as it was sent.
        if (phone.length() < 10) return fail(400, "Invalid phone number: " + r.p("PhoneNumber"), false);
        // An account is a duplicate if another account has the same email or the same normalised
        // phone. RcNumber is only demanded after this check, so a duplicate corporate sign-up gets
        // 409 even without one.
        if (S().user(email) != null || S().user(phone) != null) return fail(409, "An account with this email or phone number already exists", false);
        User u = S().addUser(name, email, phone, pw, corporate ? r.need("RcNumber") : null);
        // New accounts are approved at once but stay inactive until verifyCode consumes the
        // "verify" OTP issued just below.
        u.approved = true;
        if (r.p("Gender") != null) u.gender = toInt(r.p("Gender"), 0);
        S().issueOtp("verify", u.email, u.phone);
        // A corporate sign-up answers plain true, and a personal one answers the new profile.
        return ok(corporate ? (Object) true : profile(u));
    }

    static User who(Req r) {
        // Keys are tried in this order. Because a miss is thrown rather than returned, callers of
        // who never receive null.
        String k = r.need("Username", "UserName", "Email", "PhoneNumber", "email");
        User u = S().user(k);
        if (u == null) throw bad(404, "No account found for " + k);
        return u;
    }

    static Object verifyCode(Req r) {
        User u = who(r);
        String code = r.need("VerificationCode", "Code", "Otp", "OTP");
        // The code is checked under the "verify" purpose and the account's email; only a matching
        // code activates the account.
        if (!S().useOtp("verify", u.email, code)) return fail(400, "Invalid or expired verification code");
        u.active = true;
        return ok(profile(u));
    }

    static Object sendCode(Req r) {
        User u = who(r);
        // An active account gets a "reset" code and an inactive one a "verify" code, so the
        // forgot-password request also re-sends an unconfirmed account's verification code.
        S().issueOtp(u.active ? "reset" : "verify", u.email, u.phone);
        return ok(true);
    }

    static Object resetPassword(Req r) {
        User u = who(r);
        if (!u.active) return fail(400, "Your account has not been confirmed."); // the legacy reset screens offer verification on this text
        // The new password is demanded before the OTP is used. A request that lacks it fails
        // without spending the code.
        String np = r.need("NewPassword", "Password");
        if (!S().useOtp("reset", u.email, r.need("VerificationCode", "Code", "Otp"))) return fail(400, "Invalid or expired verification code");
        u.password = np;
        return ok(profile(u));
    }

    static Object changePassword(Req r) {
        User u = who(r);
        // The old password must match exactly. Apart from being present, the new one is not
        // checked.
        if (!u.password.equals(r.p("OldPassword"))) return fail(401, "The old password is not correct");
        u.password = r.need("NewPassword");
        return ok(profile(u));
    }

    static Object updateProfile(Req r) {
        // The account is found by its current email, or failing that by its current mobile. A
        // changed mobile in the same request is only applied after the lookup.
        User u = S().user(r.p("email", "Email"));
        if (u == null) u = S().user(r.p("mobile", "PhoneNumber"));
        if (u == null) return fail(404, "No account found for " + r.p("email", "mobile"));
        if (r.p("name") != null) u.name = r.p("name");
        if (r.p("mobile") != null) u.phone = phone(r.p("mobile"));
        // "female", "F" and "1" all map to gender 1, and any other value maps to 0.
        if (r.p("sex") != null) u.gender = r.p("sex").toLowerCase().startsWith("f") || r.p("sex").equals("1") ? 1 : 0;
        if (r.p("nextOfKinName", "nextOfKin") != null) u.nokName = r.p("nextOfKinName", "nextOfKin");
        if (r.p("nextOfKinMobile") != null) u.nokPhone = phone(r.p("nextOfKinMobile"));
        // For next of kin, only a text starting with f gives 1; here "1" gives 0.
        if (r.p("nextOfKinSex") != null) u.nokGender = r.p("nextOfKinSex").toLowerCase().startsWith("f") ? 1 : 0;
        return ok(true); // ProfileEditActivity counts only Object == true as saved; ProfileFragment reads Code/ShortDescription
    }

    /**
     * Uploaded photo bytes per customer id, kept in this class outside the store.
     */
    static final Map<Long, byte[]> photos = new HashMap<>();

    static Object photo(Req r) {
        User u = S().user(r.need("phoneNumber"));
        if (u == null) return fail(404, "No account found for " + r.p("phoneNumber"));
        if (r.raw.length == 0) return fail(400, "No image part in the request");
        // Reading the body as ISO-8859-1 maps each byte to exactly one char, so string indices
        // equal byte offsets in r.raw.
        String b = new String(r.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        // The image is taken to lie between the first blank line (the end of the part headers) and
        // the last "\r\n--" (the closing boundary). For example, in "--X\r\nContent-Type:
        // image/jpeg\r\n\r\nBYTES\r\n--X--" only BYTES is kept.
        int s = b.indexOf("\r\n\r\n"), e = b.lastIndexOf("\r\n--");
        // If the body has no header block before some later boundary, the whole body is stored as
        // the image.
        byte[] img = s > 0 && e > s ? Arrays.copyOfRange(r.raw, s + 4, e) : r.raw;
        photos.put(u.id, img);
        // The photo URL points at the host the request came to, with a fixed host name when the
        // request named none.
        u.image = "https://" + (r.host.isEmpty() ? "client.transitapp.example" : r.host) + "/api/customers/photo/" + u.id;
        return ok(profile(u));
    }

    static Object removePhoto(Req r) {
        // The path id is parsed as an int and widened to long, and an unparsable id becomes -1.
        User u = S().users.get((long) toInt(r.pp.get("id"), -1));
        if (u == null) return fail(404, "No customer with id " + r.pp.get("id"));
        photos.remove(u.id); u.image = null;
        return ok(profile(u));
    }

    static Object getPhoto(Req r) {
        byte[] b = photos.get((long) toInt(r.pp.get("id"), -1));
        if (b == null) throw bad(404, "No photo");
        // Stored bytes are always served as image/jpeg, whatever format was uploaded.
        return new Res(200, "image/jpeg", b);
    }

    static Object deviceToken(Req r) {
        User u = who(r);
        u.deviceToken = r.need("DeviceToken");
        return ok(true);
    }

    static Object referralCoupons(Req r) {
        User u = S().user(r.pp.get("phone"));
        if (u == null) return fail(404, "No account found for " + r.pp.get("phone"));
        List<Object> out = new ArrayList<>();
        // The user's coupon codes are looked up upper-cased, since the coupons map is keyed that
        // way.
        for (String c : u.coupons) out.add(couponMap(S().coupons.get(c.toUpperCase())));
        return ok(out);
    }

    static Object feedback(Req r) {
        String subject = r.p("Subject"), body = r.p("Body");
        // Feedback answers with its own envelope whose Code is a string, not through ok or fail.
        if (subject == null || body == null) return m("Code", "400", "ShortDescription", "Subject and Body are required", "Object", null);
        // Ids run 1, 2, 3 in order of arrival, because each one is the current list size plus one.
        Map<String, Object> f = m("Id", (long) S().feedback.size() + 1, "CustomerName", r.p("CustomerName"), "CustomerPhoneNumber", r.p("CustomerPhoneNumber"),
                "LastTrip", r.p("LastTrip"), "CustomerEmail", r.p("CustomerEmail"), "Category", (long) r.i("Category", 0), "Subject", subject,
                "Status", 0L, "Body", body, "DepartmentId", 1L, "DateCreated", LocalDateTime.now().format(ISO), "DateModified", null, "IsDeleted", false);
        S().feedback.add(f);
        return m("Code", "200", "ShortDescription", "SUCCESS", "Object", f);
    }

    static Object suggest(Req r) {
        if (r.j.isEmpty()) return fail(400, "Empty route suggestion");
        // The whole JSON body is kept as sent, plus an Id numbered like the feedback ids.
        Map<String, Object> s = new LinkedHashMap<>(r.j);
        s.put("Id", S().suggestions.size() + 1);
        S().suggestions.add(s);
        // From and to are each read under several spellings. Only when both are found does the
        // answer name them, as in "Route suggestion #3 received: Lagos to Abuja".
        String from = r.p("from", "From", "departure", "Departure"), to = r.p("to", "To", "destination", "Destination");
        return ok("Route suggestion #" + s.get("Id") + " received" + (from != null && to != null ? ": " + from + " to " + to : ""));
    }

    // ================================================================ terminals, routes, documents, gateways, coupons

    static Map<String, Object> items(List<?> l) { return m("Items", l, "items", l, "TotalCount", l.size(), "PageNumber", 1, "PageSize", l.size()); }

    static Map<String, Object> terminalMap(Terminal t, RouteD via) {
        // Terminal keys are PascalCase. The route keys merged in below are camelCase, so "RouteId"
        // and "routeId" both appear in the map without overwriting each other.
        Map<String, Object> m = m("TerminalId", t.id, "TerminalName", t.name, "TerminalStartDate", t.startDate + "T00:00:00", "IsNew", t.isNew,
                "Latitude", t.lat, "Longitude", t.lng, "StateId", t.stateId, "StateName", t.state, "RouteId", via == null ? 0 : via.id,
                "TerminalGuid", t.guid, "CountryCode", t.country);
        if (via != null) m.putAll(liteRoute(via));
        return m;
    }

    static List<Object> terminals(String cc) {
        List<Object> out = new ArrayList<>();
        for (Terminal t : S().terminals.values()) if (t.country.equalsIgnoreCase(cc)) out.add(terminalMap(t, null));
        return out;
    }

    static Object liteTerminals(Req r) {
        List<Object> all = terminals(r.pp.get("cc"));
        // Pages count from 0. With 25 terminals, page 1 of size 10 gives items 10 to 19, page 3
        // gives an empty list, and totalCount stays 25. A negative page is raised to 0, the size
        // is at least 1, and an unparsable size means 100.
        int page = Math.max(0, toInt(r.pp.get("page"), 0)), size = Math.max(1, toInt(r.pp.get("size"), 100));
        return m("result", all.subList(Math.min(all.size(), page * size), Math.min(all.size(), page * size + size)), "totalCount", all.size());
    }

    static Object destinations(Req r) {
        Terminal t = S().terminals.get(toInt(r.pp.get("id"), -1));
        if (t == null) return fail(404, "No terminal with id " + r.pp.get("id"));
        List<Object> out = new ArrayList<>();
        // Direct destinations carry their route's data.
        for (RouteD rt : S().routes.values()) if (rt.from == t) out.add(terminalMap(rt.to, rt));
        // and those one change away, as the search serves them: no direct route, a bus to a terminal and one on from there
        for (Terminal b : S().terminals.values())
            if (b != t && S().routesBetween(t.id, b.id).isEmpty() && S().terminals.values().stream()
                    .anyMatch(h -> !S().routesBetween(t.id, h.id).isEmpty() && !S().routesBetween(h.id, b.id).isEmpty())) out.add(terminalMap(b, null));
        return ok(out);
    }

    static List<Object> docs() {
        List<Object> out = new ArrayList<>();
        // The seed's lowercase "fee" key is published as "Fee".
        S().arr("travelDocuments").forEach(e -> out.add(m("TravelDocumentId", e.getAsJsonObject().get("TravelDocumentId").getAsInt(),
                "DocumentType", e.getAsJsonObject().get("DocumentType").getAsString(), "IsCompulsary", e.getAsJsonObject().get("IsCompulsary").getAsBoolean(),
                "Fee", e.getAsJsonObject().get("fee").getAsDouble())));
        return out;
    }

    static double docFee(int id) {
        // An unknown document id costs 0. Because of this, a travelDocumentId of 0 adds nothing to
        // a fare.
        for (var e : S().arr("travelDocuments")) if (e.getAsJsonObject().get("TravelDocumentId").getAsInt() == id) return e.getAsJsonObject().get("fee").getAsDouble();
        return 0;
    }

    static List<Object> gateways() {
        List<Object> out = new ArrayList<>();
        S().arr("gateways").forEach(e -> { var o = e.getAsJsonObject();
            out.add(dual(m("Id", o.get("Id").getAsInt(), "GatewayName", o.get("GatewayName").getAsString(), "Status", o.get("status").getAsBoolean()))); });
        return out;
    }

    static Map<String, Object> couponMap(Coupon c) {
        // A coupon is valid only while it is before its expiry and still has uses left.
        boolean valid = LocalDateTime.now().isBefore(c.expires) && c.uses < c.maxUses;
        return m("CouponId", c.code.hashCode() & 0xffff, "CouponCode", c.code, "CouponValue", money(c.value), "CouponType", c.type, "DurationType", 0,
                "Duration", (int) Duration.between(c.created, c.expires).toDays(), "DateCreated", c.created.format(ISO), "Validity", valid,
                "ValidityStatus", valid ? "Valid" : c.uses >= c.maxUses ? "Used up" : "Expired");
    }

    static Object coupon(Req r) {
        // The code is trimmed and upper-cased in the root locale before the lookup.
        Coupon c = S().coupons.get(r.pp.get("code").trim().toUpperCase(Locale.ROOT));
        // The lite port 8077 gets a bare coupon map. An unknown code there becomes a map with
        // Validity false rather than a 404.
        if (r.port == 8077) return c == null ? m("CouponCode", r.pp.get("code"), "Validity", false, "ValidityStatus", "Coupon does not exist") : couponMap(c);
        return c == null ? fail(404, "Coupon " + r.pp.get("code") + " does not exist") : ok(couponMap(c));
    }

    // ================================================================ search

    static Map<String, Object> bus(Trip t, boolean lite) {
        RouteD r = t.r;
        // Booked and available seat lists come from the store for this one trip; the counts and
        // seat strings in the map are derived from them.
        List<Integer> booked = S().booked(t), avail = S().available(t);
        List<Object> feats = new ArrayList<>();
        r.v.features.forEach(f -> feats.add(m("BusFeatureName", f)));
        List<Object> bs = new ArrayList<>();
        booked.forEach(s -> bs.add(m("SeatNumber", s)));
        // ReturnFare and PromoFare repeat the standard fare, and AppReturnFare repeats the app
        // fare. DateCreated is set thirty days before departure. RouteIdReturn is 0 when no route
        // runs back.
        Map<String, Object> m = m("RouteName", r.name, "RouteId", r.id, "TripId", t.id, "VehicleName", r.v.name, "PhysicalBus", t.reg,
                "CaptainCode", t.captain.get("code").getAsString(), "DepartureDate", t.date + "T00:00:00", "DateCreated", t.date.minusDays(30) + "T00:00:00",
                "DepartureTime", t.time.format(HM), "AvailableNumberOfSeats", avail.size(), "FarePrice", money(r.fare), "Currency", currency(r.from),
                "MemberFare", money(r.appFare), "ChildFare", money(r.childFare), "AdultFare", money(r.fare), "ReturnFare", money(r.fare), "PromoFare", money(r.fare),
                "AppFare", money(r.appFare), "AppReturnFare", money(r.appFare), "VehicleFacilities", String.join(", ", r.v.features),
                "HasPickup", !r.from.pickups.isEmpty(), "BookedSeat", booked.size(), "VehicleModelId", r.v.id, "VehicleModel", r.v.name,
                "isSub", false, "isSubReturn", false, "RouteIdReturn", reverse(r) == null ? 0 : reverse(r).id,
                "BookedSeats", lite ? G.toJson(bs) : booked, "ActualExcludedSeats", r.v.excluded, "JetPrimeMoverIncludedSeats", List.of(),
                "TotalNumberOfSeats", r.v.seats, "AvailableSeats", avail, "ExcludedSeats", r.v.excluded,
                "TravelDocumentFeesInfo", r.intl ? docFees(r) : List.of(), "VehicleTripRegistrationId", t.vtr, "ParentRouteId", 0,
                "IsVirtualBus", false, "BookedSeatString", join(booked), "ExcludedSeatsString", join(r.v.excluded), "RouteType", r.intl ? "International" : "Local");
        // On the lite API, BookedSeats and busFeature are JSON strings rather than arrays.
        if (lite) { m.put("busFeature", G.toJson(feats)); m.put("noOfBookedSeats", booked.size()); }
        return m;
    }

    /**
     * Joins seat numbers with commas, so 3, 7 and 12 give "3,7,12" and an empty list gives "".
     */
    static String join(List<Integer> l) { StringJoiner j = new StringJoiner(","); l.forEach(i -> j.add(String.valueOf(i))); return j.toString(); }

    static List<Object> docFees(RouteD r) {
        List<Object> out = new ArrayList<>();
        // Every document is listed with the country data of the departure terminal's country,
        // looked up by its country code in the seed.
        var country = S().cfg("countries").getAsJsonObject(r.from.country);   // sold, and its fees paid, where the trip starts
        for (Object d : docs()) {
            @SuppressWarnings("unchecked") Map<String, Object> dm = (Map<String, Object>) d;
            out.add(m("TravelDocumentFeeId", dm.get("TravelDocumentId"), "MarkupAmount", dm.get("Fee"), "CountryId", country.get("CountryID").getAsInt(),
                    "TravelDocumentId", dm.get("TravelDocumentId"), "CountryInfo", G.fromJson(country, Map.class), "TravelDocumentInfo", d));
        }
        return out;
    }

    static String currency(Terminal t) { return S().cfg("countries").getAsJsonObject(t.country).get("CurrencySymbol").getAsString(); }

    /**
     * Returns the first route running back from r's destination to its origin, or null if there is
     * none.
     */
    static RouteD reverse(RouteD r) { List<RouteD> l = S().routesBetween(r.to.id, r.from.id); return l.isEmpty() ? null : l.get(0); }

    static LocalDate date(String s, String what) {
        if (s == null || s.isBlank()) throw bad(400, what + " is required");
        // Anything after a T or a space is dropped. A first field of four digits means
        // year-month-day; otherwise the order is day-month-year, with - or / as separators.
        String[] p = s.trim().split("[T ]")[0].split("[-/]");
        try {
            return p[0].length() == 4 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                    : LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (Exception e) { throw bad(400, what + " is not a date: " + s); }
    }

    static Map<String, Object> busObject(int tripType, List<Object> dep, List<Object> arr, boolean intl, boolean camelToo) {
        Map<String, Object> m = m("TripType", tripType, "Departures", dep, "Arrivals", arr, "TransitDepartures", List.of(), "TransitArrivals", List.of(),
                "HasTransit", false, "IsInternational", intl);
        return camelToo ? dual(m) : m;
    }

    static Object search(Req r, boolean lite) {
        // Both terminal ids are required. TripType defaults to 0 (one-way), and type 1 is a return
        // trip.
        int from = toInt(r.need("DepartureTerminalId"), -1), to = toInt(r.need("DestinationTerminalId"), -1), type = r.i("TripType", 0);
        Terminal a = S().terminals.get(from), b = S().terminals.get(to);
        if (a == null || b == null) throw bad(400, "Unknown terminal: " + (a == null ? from : to));
        // The party is adults (default 1) plus children (default 0). Each bus offered must have at
        // least that many free seats.
        int pax = r.i("NumberOfAdults", 1) + r.i("NumberOfChildren", 0);
        if (pax < 1) throw bad(400, "At least one traveller is required");
        LocalDate d = date(r.p("DepartureDate"), "DepartureDate");
        List<RouteD> out = S().routesBetween(from, to), back = S().routesBetween(to, from), tout = List.of(), tback = List.of();
        // No direct route: change buses at a terminal both legs reach (transit). As the app asks for them, the return
        // legs mirror the outbound ones: Arrivals go hub -> from (the outbound route reversed), TransitArrivals to -> hub.
        for (Terminal h : S().terminals.values())
            if (out.isEmpty() && !S().routesBetween(from, h.id).isEmpty() && !S().routesBetween(h.id, to).isEmpty()) {
                // Going from A to C through B gives Departures A to B, TransitDepartures B to C,
                // TransitArrivals C to B, and Arrivals B to A.
                out = S().routesBetween(from, h.id); tout = S().routesBetween(h.id, to); back = S().routesBetween(h.id, from); tback = S().routesBetween(to, h.id); }
        // If there is neither a direct route nor a one-change route, the search is a thrown 404,
        // not an empty result.
        if (out.isEmpty()) throw bad(404, "No route from " + a.name + " to " + b.name);
        List<Object> dep = new ArrayList<>(), arr = new ArrayList<>();
        for (RouteD rt : out) for (Trip t : S().tripsOn(rt, d)) if (S().available(t).size() >= pax) dep.add(bus(t, lite));
        if (type == 1) {
            LocalDate rd = date(r.p("ReturnDate"), "ReturnDate");
            // The return date may equal the departure date but not come before it.
            if (rd.isBefore(d)) throw bad(400, "ReturnDate is before DepartureDate");
            for (RouteD rt : back) for (Trip t : S().tripsOn(rt, rd)) if (S().available(t).size() >= pax) arr.add(bus(t, lite));
        }
        // The international flag is taken from the first outbound route only.
        Map<String, Object> o = busObject(type, dep, arr, out.get(0).intl, false);
        if (tout.isEmpty()) return o;
        List<Object> tdep = new ArrayList<>(), tarr = new ArrayList<>();
        for (RouteD rt : tout) for (Trip t : S().tripsOn(rt, d)) if (S().available(t).size() >= pax) tdep.add(bus(t, lite));
        // ReturnDate is parsed again here; it already passed validation above.
        if (type == 1) for (RouteD rt : tback) for (Trip t : S().tripsOn(rt, date(r.p("ReturnDate"), "ReturnDate"))) if (S().available(t).size() >= pax) tarr.add(bus(t, lite));
        o.put("TransitDepartures", tdep); o.put("TransitArrivals", tarr); o.put("HasTransit", true);
        return o;
    }

    // ================================================================ postsearch

    static String g(Object map, String key) {
        // Looks up a beneficiary field ignoring case, so "FullName" and "fullname" both match. A
        // value that is not a map gives null.
        if (!(map instanceof Map<?, ?> mm)) return null;
        for (var e : mm.entrySet()) if (String.valueOf(e.getKey()).equalsIgnoreCase(key)) return str(e.getValue());
        return null;
    }

    /**
     * Builds and stores an unpaid hold from a seat list such as "vtrA:3,4;vtrB:5,6", where each
     * part is a trip reference and the seats taken on it. It returns the booking with its fare,
     * discount, seat ids and expiry set. A single vehicleTripRegistrationId with seatNumber is
     * accepted in place of the list.
     */
    static Booking postsearch(Req r, boolean lite) {
        Booking b = new Booking();
        String who = phone(r.p("phoneNumber"));
        Set<Booking> replaced = new HashSet<>();  // the same customer's unpaid holds on these seats: a retry after a failed payment replaces them
        String regs = r.p("seatRegistrations");
        if (regs == null && r.p("vehicleTripRegistrationId") != null) regs = r.p("vehicleTripRegistrationId") + ":" + r.need("seatNumber");
        if (regs == null) throw bad(400, "seatRegistrations is required");
        for (String part : regs.split(";")) {
            if (part.isBlank()) continue;
            // The last colon splits a part, so a trip reference that itself contains colons still
            // parses.
            int c = part.lastIndexOf(':');
            if (c < 0) throw bad(400, "Bad seat registration: " + part);
            Leg l = new Leg();
            l.t = S().trip(part.substring(0, c));
            if (l.t == null) throw bad(404, "Unknown trip " + part.substring(0, c));
            // A bus whose departure is not after now cannot be booked, even if it left only a
            // moment ago.
            if (!l.t.dep().isAfter(LocalDateTime.now())) throw bad(400, "The " + l.t.time.format(HM) + " bus on " + l.t.r.name + " has already left");
            List<Integer> avail = S().available(l.t);
            for (String s : part.substring(c + 1).split(",")) {
                int seat = toInt(s, -1);
                if (seat < 1 || seat > l.t.r.v.seats) throw bad(400, "Seat " + s + " does not exist on a " + l.t.r.v.seats + "-seat bus");
                // The search for a hold only runs when the seat is taken and a phone was given. It
                // finds an unpaid, still-live booking by the same phone that holds this seat on
                // this very trip.
                Booking hold = avail.contains(seat) || who.isEmpty() ? null : S().bookings.values().stream().filter(h -> h.status == 0 && h.live() && who.equals(h.phone)
                        && h.legs.stream().anyMatch(hl -> hl.t == l.t && hl.seats.contains(seat))).findFirst().orElse(null);
                if (hold != null) replaced.add(hold);
                // A seat taken by someone else is refused. A seat listed twice in the same part is
                // also refused, even when it is free.
                if ((!avail.contains(seat) && hold == null) || l.seats.contains(seat)) throw bad(409, "Seat " + seat + " on " + l.t.r.name + " (" + l.t.date + " " + l.t.time.format(HM) + ") is already taken");
                l.seats.add(seat);
            }
            if (l.seats.isEmpty()) throw bad(400, "No seat chosen for " + l.t.r.name);
            b.legs.add(l);
        }
        // Only the first two legs are compared. They must carry equal numbers of seats, because
        // the fare below multiplies the first leg's count for every leg.
        if (b.legs.size() > 1 && b.legs.get(0).seats.size() != b.legs.get(1).seats.size()) throw bad(400, "Outbound and return legs have different numbers of seats");
        b.name = r.need("firstName", "FullName"); b.phone = phone(r.need("phoneNumber")); b.email = Optional.ofNullable(r.p("email")).orElse("");
        b.nokName = r.p("nextOfKinName"); b.nokPhone = phone(r.p("nextOfKinPhone")); b.gender = r.i("gender", 0);
        b.method = r.i("paymentMethod", r.i("PaymentMethod", 0)); b.loggedIn = r.b("isLoggedIn"); b.lite = lite;
        b.pickupId = r.i("pickUpId", -1); b.travelDocId = r.i("travelDocumentId", 0); b.idNumber = r.p("identificationNumber");
        int seats = b.legs.get(0).seats.size();
        List<Object> ben = r.list("beneficiaries");
        // Beneficiaries are either absent or exactly one fewer than the seats. Three seats need
        // two beneficiaries, and a single seat needs none.
        if (!ben.isEmpty() && ben.size() != seats - 1) throw bad(400, seats + " seats chosen for " + (ben.size() + 1) + " passengers");
        int children = 0;
        // The main booker always takes the first seat of the first leg and counts as an adult.
        // Beneficiaries take the seatNumber they name.
        Pax main = new Pax(); main.name = b.name; main.gender = b.gender; main.seat = b.legs.get(0).seats.get(0); main.phone = b.phone; main.email = b.email;
        b.pax.add(main);
        for (Object o : ben) {
            Pax p = new Pax(); p.name = g(o, "fullName"); p.gender = toInt(g(o, "gender"), 0); p.type = toInt(g(o, "passengerType"), 0);
            p.seat = toInt(g(o, "seatNumber"), 0); p.phone = phone(g(o, "phoneNumber")); p.email = g(o, "email");
            if (p.name == null || p.name.isBlank()) throw bad(400, "A beneficiary has no fullName");
            if (p.type == 1) children++;
            b.pax.add(p);
        }
        double amount = 0;
        for (Leg l : b.legs) {
            RouteD rt = l.t.r;
            // Per leg, adults pay the app fare when logged in and the standard fare otherwise, and
            // children pay the child fare. For example, with 3 seats, 1 child, app fare 5000 and
            // child fare 3000, a leg costs 2 × 5000 + 3000 = 13000, and a return booking costs
            // 26000.
            amount += (seats - children) * (b.loggedIn ? rt.appFare : rt.fare) + children * rt.childFare;
            if (rt.intl) {
                // On an international leg, the main booker and every beneficiary need a document
                // id. Each of their fees is added again for every such leg.
                if (b.travelDocId == 0 || ben.stream().anyMatch(o -> toInt(g(o, "travelDocumentId"), 0) == 0)) throw bad(400, "Each passenger needs a travel document on " + rt.name);
                amount += docFee(b.travelDocId) + ben.stream().mapToDouble(o -> docFee(toInt(g(o, "travelDocumentId"), 0))).sum();
            }
        }
        if (r.b("hasCoupon") && r.p("couponCode") != null) {
            Coupon c = S().coupons.get(r.p("couponCode").trim().toUpperCase(Locale.ROOT));
            if (c == null) throw bad(404, "Coupon " + r.p("couponCode") + " does not exist");
            if (!(Boolean) couponMap(c).get("Validity")) throw bad(400, "Coupon " + c.code + " is no longer valid");
            // Type 0 takes a rounded percentage, type 1 a fixed sum, and any other type the whole
            // amount, always capped at the amount. On 13000, 10% gives 1300, while a fixed 20000
            // is capped at 13000.
            b.discount = Math.min(amount, c.type == 0 ? Math.round(amount * c.value / 100) : c.type == 1 ? c.value : amount);
            // The coupon's use is counted when the hold is created, before any payment.
            b.coupon = c.code; c.uses++;
            amount -= b.discount;
        }
        // Seat ids come from one store-wide counter, leg by leg. A booking's ids are therefore
        // consecutive: with the counter at 40, two legs of two seats get 41 and 42, then 43 and
        // 44. paxIx depends on this.
        for (Leg l : b.legs) for (int ignored : l.seats) l.seatIds.add(++S().seatSeq);
        b.amount = amount; b.status = 0; b.created = LocalDateTime.now();
        b.expires = b.created.plusMinutes(S().holdMinutes);
        b.ref = S().ref(lite ? "LT" : "CR");
        // Replaced holds are released only now, after every check has passed. A request that fails
        // leaves the customer's earlier hold untouched.
        for (Booking h : replaced) h.status = 2;
        S().bookings.put(b.ref, b);
        return b;
    }

    static Map<String, Object> processed(Booking b) {
        // The summary describes the first leg only. MainBookerId is the id of the account whose
        // email matches the booking, or 0 if there is none.
        Leg l = b.legs.get(0);
        User u = S().user(b.email);
        return m("BookingReferenceCode", b.ref, "RefCode", b.ref, "Amount", money(b.amount), "MainBookerId", u == null ? 0 : (int) u.id,
                "Route", l.t.r.name, "DepartureDate", l.t.date + "T00:00:00", "DepartureTime", l.t.time.format(HM), "SelectedSeats", join(l.seats),
                "SeatNumber", l.seats.get(0), "Currency", currency(l.t.r.from), "Response", status(b), "PaymentResponse", b.status == 1 ? "Approved" : "Pending",
                "TransactionRefCode", b.ref, "PickUpDetails", pickup(b) == null ? null : pickup(b).name, "WhatsappPaymentUrl", null);
    }

    /**
     * Status 1 reads Approved. Any other booking reads Pending payment while live() accepts it,
     * and Expired otherwise.
     */
    static String status(Booking b) { return b.status == 1 ? "Approved" : b.live() ? "Pending payment" : "Expired"; }

    static Pickup pickup(Booking b) {
        // Searches every terminal's pick-up points for the booking's id, and gives null if none
        // matches.
        for (Terminal t : S().terminals.values()) for (Pickup p : t.pickups) if (p.id == b.pickupId) return p;
        return null;
    }

    static Booking need(String ref) {
        Booking b = S().booking(ref);
        if (b == null) throw bad(404, "No booking with reference code " + ref);
        return b;
    }

    /** The Paystack check of the app server: the booking (or hire booking) is paid only if a test set the reference paid. */
    static Object processPaystack(Req r) {
        // The payment reference falls back to the booking reference when none is sent.
        String ref = r.need("refCode", "RefCode", "BookingReferenceCode"), psRef = Optional.ofNullable(r.p("payStackReference", "PayStackReference", "reference")).orElse(ref);
        // References present among the hire bookings, upper-cased, are handed to the hire payment
        // instead.
        if (S().hires.containsKey(ref.toUpperCase())) return HireApi.pay(ref, psRef);
        Map<String, Object> o = cardPayment(ref, psRef);
        // A declined check is sent as a 402 whose payload is the same summary, with the reason in
        // PaymentResponse.
        return "Approved".equals(o.get("Response")) ? ok(o) : fail(402, (String) o.get("PaymentResponse"), o);
    }

    static Map<String, Object> cardPayment(String ref, String psRef) {
        Booking b = need(ref);
        Map<String, Object> o = processed(b);
        // A booking already paid is answered as it stands, so repeating the check is harmless.
        if (b.status == 1) return o;
        if (!b.live()) { o.put("Response", "Declined"); o.put("PaymentResponse", "Booking " + b.ref + " expired and its seats were released"); return o; }
        // Payment counts if either reference was marked paid for at least the booking amount. A
        // card payment turns method 0 into 5 and keeps any other method.
        if (S().isPaid(psRef, b.amount) || S().isPaid(b.ref, b.amount)) {
            b.status = 1; if (b.method == 0) b.method = 5;
            return processed(b);
        }
        o.put("Response", "Declined");
        o.put("PaymentResponse", "No payment received for reference " + psRef);
        return o;
    }

    static Object processWallet(Req r) {
        Booking b = need(r.need("RefCode", "refCode"));
        // The wallet is found by the Email field, not by the booking's own email.
        Wallet w = S().wallet(r.need("Email"));
        if (w == null) return fail(404, "No wallet for " + r.p("Email"));
        // The checks run in order: already paid, expired, no PIN, wrong PIN, short balance. Only
        // after all of them pass is the wallet debited and the booking marked paid with method 23.
        if (b.status == 1) return fail(409, "Booking " + b.ref + " is already paid");
        if (!b.live()) return fail(410, "Booking " + b.ref + " expired and its seats were released");
        if (w.pin == null) return fail(400, "Set up a wallet PIN first");
        if (!w.pin.equals(r.p("Pin"))) return fail(401, "Invalid wallet PIN");
        if (w.balance < b.amount) return fail(402, "Insufficient wallet balance: " + money(w.balance) + " available, " + money(b.amount) + " required");
        S().debit(w, b.amount, "Booking " + b.ref, b.ref);
        b.status = 1; b.method = 23;
        return ok(processed(b));
    }

    static Object release(Req r) {
        Booking b = need(r.need("RefCode", "refCode"));
        // A paid booking keeps its seats. The lite port gets plain strings, while the classic port
        // gets an ok or fail envelope.
        if (b.status == 1) return r.port == 8077 ? "Booking " + b.ref + " is paid; seats kept" : fail(409, "Booking " + b.ref + " is paid; seats kept");
        // Any unpaid booking, expired or not, is set to status 2.
        b.status = 2;
        return r.port == 8077 ? "Seats of " + b.ref + " released" : ok("Seats of " + b.ref + " released");
    }

    // ================================================================ booking views

    /** One booking leg as BookingInfoModel / SeatManagementDto / Trip keys. seat < 0: the main booker's seat (the leg's first if not theirs). */
    static Map<String, Object> info(Booking b, int legIx, int seatIx) {
        Leg l = b.legs.get(legIx);
        Trip t = l.t;
        // Without a seat index, the leg's first seat whose passenger index is 0 is used. If the
        // main booker has no seat on this leg, indexOf gets -1 and Math.max turns it into the
        // leg's first seat.
        int si = seatIx >= 0 ? seatIx : Math.max(0, l.seatIds.indexOf(l.seatIds.stream().filter(id -> paxIx(b, id) == 0).findFirst().orElse(-1L)));
        Pax p = b.pax.get(paxIx(b, l.seatIds.get(si)));
        Pickup pk = pickup(b);
        // IsExpired only means the bus has left. TravelStatus becomes 1 only for a paid booking
        // whose trip has already arrived.
        boolean expired = t.dep().isBefore(LocalDateTime.now());
        int travel = b.status == 1 && t.arr().isBefore(LocalDateTime.now()) ? 1 : 0;
        Map<String, Object> rating = null;
        // The last rating stored for the booking wins; rate keeps at most one per booking anyway.
        for (Map<String, Object> x : S().ratings) if (b.ref.equals(x.get("refCode"))) rating = x;
        Map<String, Object> m = m("refCode", b.ref, "SeatManagementId", l.seatIds.get(si), "TripId", t.id, "JourneyManagementId", t.id, "BookingId", l.seatIds.get(0),
                "SeatNumber", l.seats.get(si), "RemainingSeat", S().available(t).size(), "BookingReferenceCode", b.ref, "RescheduleReferenceCode", null,
                "TripCode", t.reg, "MainBookerReferenceCode", b.ref, "IdentificationNumber", b.idNumber, "IdentificationType", b.travelDocId == 0 ? null : String.valueOf(b.travelDocId),
                "VehicleRegistrationNumber", t.reg, "PhoneNumber", b.phone, "CreatedBy", b.email, "CreatedByTerminal", null, "NextOfKinName", b.nokName,
                "NextOfKinPhoneNumber", b.nokPhone, "FullName", p.name, "DepartureTime", t.time.format(HM), "DateCreated", b.created.format(ISO),
                "DateModified", b.created.format(ISO), "VehicleName", t.r.v.name, "DepartureDate", t.date + "T00:00:00", "NewDate", null,
                "Amount", money(b.amount), "Currency", currency(t.r.from), "PartCash", 0, "Discount", money(b.discount), "TotalCost", money(b.amount),
                "IsMainBooker", p == b.pax.get(0), "IsPrinted", b.checkedIn, "IsCrossSell", false, "isSub", false, "isSubReturn", false,
                "OnlineSubRouteName", null, "HasReturn", b.legs.size() > 1, "IsReturn", legIx > 0, "IsRescheduled", b.rescheduledFrom != null,
                "IsRerouted", false, "IsUpgradeDowngrade", false, "NoOfTicket", l.seats.size(), "PickupPointImage", null, "FromTransload", false,
                "RouteId", t.r.id, "PreviousRouteId", 0, "RouteName", t.r.name, "SubRouteId", 0, "SubRouteName", null,
                "PickUpPointId", pk == null ? 0 : pk.id, "PickupPointName", pk == null ? null : pk.name, "Rated", rating != null, "VehicleModelId", t.r.v.id,
                "LuggageType", 0, "BookingStatus", b.status, "PickupStatus", pk == null ? 0 : 1, "TravelStatus", travel, "UpgradeType", 0,
                "PassengerType", p.type, "PaymentMethod", b.method, "BookingType", 2, "RescheduleStatus", 0, "RescheduleMode", 0, "RerouteStatus", 0,
                "RerouteMode", 0, "Gender", p.gender, "VehicleTripRegistrationId", t.vtr, "VehicleTripRegistration", t.reg,
                "DepartureTerminalName", t.r.from.name, "DestinationTerminalName", t.r.to.name, "IsExpired", expired,
                "TripRating", rating == null ? null : rating.get("model"), "hasCoupon", b.coupon != null, "CouponCode", b.coupon,
                "DepartureTerminald", t.r.from.id, "DestinationTerminalId", t.r.to.id, "DestinationName", t.r.to.name, "RescheduleType", 0,
                "RescheduleDate", null, "RescheduleFeeDiff", 0, "CaptainCode", t.captain.get("code").getAsString(), "Email", b.email, "Address", "",
                "IsLoggedIn", b.loggedIn, "CaptainAverageRating", captainAverage(t.captain.get("code").getAsString()),
                "CaptainImage", t.captain.get("pix").getAsString(), "CaptainName", t.captain.get("name").getAsString(), "BookingDate", b.created.format(ISO));
        return m;
    }

    /** The lite API's booking details carry tripCode as a number (LiteBookingDetailsModel.tripCode is a long). */
    static Map<String, Object> liteDetails(Map<String, Object> m) {
        // Only the digits of the registration are kept, so "ABC-123-XY" becomes 123. A
        // registration with no digits at all makes parseLong throw.
        m.put("tripCode", Long.parseLong(String.valueOf(m.get("tripCode")).replaceAll("\\D", "")));
        return m;
    }

    static Map<String, Object> camel(Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>();
        // Only the first letter is lowered: "SeatManagementId" becomes "seatManagementId", and
        // "refCode" stays as it is.
        m.forEach((k, v) -> out.put(Character.toLowerCase(k.charAt(0)) + k.substring(1), v));
        return out;
    }

    static Object allDetails(Req r) {
        Booking b = S().booking(r.pp.get("ref"));
        if (b == null) return fail(404, "No booking with reference code " + r.pp.get("ref"), List.of());
        List<Object> out = new ArrayList<>();
        // Returns one entry per leg and seat, so two legs of two seats give four entries.
        for (int li = 0; li < b.legs.size(); li++) for (int si = 0; si < b.legs.get(li).seats.size(); si++) out.add(info(b, li, si));
        return ok(out);
    }

    static List<Booking> of(String phone) {
        String ph = phone(phone);
        List<Booking> out = new ArrayList<>();
        // A booking belongs to the phone if its normalised phone matches, or if an account found
        // under the number has the booking's email.
        for (Booking b : S().bookings.values()) if (b.phone.equals(ph) || (S().user(phone) != null && S().user(phone).email.equalsIgnoreCase(b.email))) out.add(b);
        // The store's iteration order is reversed, so the last booking in that order comes first.
        Collections.reverse(out);
        return out;
    }

    static Object history(Req r) {
        List<Object> out = new ArrayList<>();
        // History gives one entry per leg, each shown from the main booker's seat.
        for (Booking b : of(r.pp.get("phone"))) for (int li = 0; li < b.legs.size(); li++) out.add(info(b, li, -1));
        return ok(out);
    }

    static Object lastTrip(Req r) {
        Booking last = null;
        for (Booking b : of(r.pp.get("phone")))
            if (b.status == 1 && b.legs.get(0).t.dep().isBefore(LocalDateTime.now()) && (last == null || b.legs.get(0).t.dep().isAfter(last.legs.get(0).t.dep()))) last = b;
        if (last == null) return fail(404, "No past trip for " + r.pp.get("phone"));
        Map<String, Object> m = info(last, 0, -1);
        m.remove("Latitude"); m.remove("Longitude");
        // An unrated trip gets a zero placeholder rating built from the trip's captain, so
        // TripRating is never null here.
        if (m.get("TripRating") == null) m.put("TripRating", m("AverageRating", 0, "RouteName", last.legs.get(0).t.r.name, "CaptainName", m.get("CaptainName"),
                "CaptainCode", m.get("CaptainCode"), "CaptainPix", m.get("CaptainImage"), "Count", 0));
        return ok(m);
    }

    static int captainAverage(String code) {
        double sum = 0; int n = 0;
        for (Map<String, Object> x : S().ratings) if (code.equals(x.get("captain"))) { sum += (Integer) x.get("rating"); n++; }
        // Rounds the mean half up: ratings 4, 5 and 5 give 4.67, which becomes 5, and 4 and 5 give
        // 4.5, which also becomes 5. A captain with no ratings scores 0.
        return n == 0 ? 0 : (int) Math.round(sum / n);
    }

    static Object rate(Req r) {
        Booking b = need(r.need("refCode", "RefCode", "BookingReferenceCode"));
        int rating = r.i("rating", r.i("Rating", 0));
        // The checks run in order: stars 1 to 5, a paid booking, then a first leg that has already
        // departed.
        if (rating < 1 || rating > 5) return fail(400, "Rating must be 1 to 5 stars");
        if (b.status != 1) return fail(400, "Booking " + b.ref + " was not paid, so the trip cannot be rated");
        Trip t = b.legs.get(0).t;
        if (t.dep().isAfter(LocalDateTime.now())) return fail(400, "The trip of " + b.ref + " has not taken place yet");
        String cap = t.captain.get("code").getAsString();
        // A booking keeps one rating. Rating again replaces the old entry, so the captain's
        // average and count never include it twice.
        S().ratings.removeIf(x -> b.ref.equals(x.get("refCode")));
        Map<String, Object> x = m("refCode", b.ref, "rating", rating, "captain", cap, "comment", r.p("comment", "Comment"), "reason", r.p("reason", "Reason"), "body", new LinkedHashMap<>(r.j));
        S().ratings.add(x);
        b.rating = rating;
        long count = S().ratings.stream().filter(y -> cap.equals(y.get("captain"))).count();
        Map<String, Object> model = m("AverageRating", captainAverage(cap), "RouteName", t.r.name, "CaptainName", t.captain.get("name").getAsString(),
                "CaptainCode", cap, "CaptainPix", t.captain.get("pix").getAsString(), "Count", (int) count);
        // The model is stored with the rating so that info can return it as TripRating.
        x.put("model", model);
        return ok(model);
    }

    static Object checkIn(Req r) {
        Booking b = need(r.pp.get("ref"));
        // Only the first leg is checked in, and its departure terminal must be the terminal in the
        // path.
        Trip t = b.legs.get(0).t;
        if (b.status != 1) return fail(402, "Booking " + b.ref + " is not paid");
        if (t.r.from.id != toInt(r.pp.get("terminal"), -1)) return fail(400, "Ticket " + b.ref + " departs from " + t.r.from.name + ", not from terminal " + r.pp.get("terminal"));
        // Check-in is open only on the departure date and before the departure time. Each booking
        // can be checked in once.
        if (!t.date.equals(LocalDate.now())) return fail(400, "Self check-in is open on the day of travel only (" + t.date + ")");
        if (t.dep().isBefore(LocalDateTime.now())) return fail(400, "The bus has already left");
        if (b.checkedIn) return fail(409, "Ticket " + b.ref + " is already checked in");
        b.checkedIn = true;
        return ok(info(b, 0, -1));
    }

    static Object track(Req r, boolean withPickup) {
        Booking b = S().booking(r.pp.get("ref"));
        // Unknown and unpaid references get the same 404.
        if (b == null || b.status != 1) return fail(404, "No paid booking with reference code " + r.pp.get("ref"));
        return track(b, withPickup);
    }

    /** The track map's poll (?vehicleId= the registration the tracking answer gave): that answer for the paid booking whose bus departs today. */
    static Object trackVehicle(Req r) {
        String reg = r.need("vehicleId");
        for (Booking b : S().bookings.values())
            if (b.status == 1 && b.legs.get(0).t.reg.equalsIgnoreCase(reg) && b.legs.get(0).t.date.equals(LocalDate.now())) return track(b, false);
        return fail(404, "No bus " + reg + " departs today");
    }

    static Object track(Booking b, boolean withPickup) {
        Trip t = b.legs.get(0).t;
        LocalDateTime now = LocalDateTime.now();
        // Progress f is 0 before departure, 1 after arrival, and otherwise the fraction of the
        // trip time gone. For example, one hour into a four-hour trip gives 0.25.
        double f = now.isBefore(t.dep()) ? 0 : now.isAfter(t.arr()) ? 1 : Duration.between(t.dep(), now).toSeconds() / (double) Duration.between(t.dep(), t.arr()).toSeconds();
        String resp = f == 0 ? "The bus has not left yet; departure " + t.date + " " + t.time.format(HM) : f == 1 ? "The trip has ended" : "The bus is on its way";
        // The position is interpolated in a straight line between the two terminals. At f 0.25, a
        // latitude running from 6.0 to 10.0 gives 7.0. The speed reads "72" only while the bus is
        // moving.
        Map<String, Object> m = m("Response", resp, "VehicleSpeed", f > 0 && f < 1 ? "72" : "0", "VehicleLatitude", String.valueOf(t.r.from.lat + f * (t.r.to.lat - t.r.from.lat)),
                "VehicleLongitude", String.valueOf(t.r.from.lng + f * (t.r.to.lng - t.r.from.lng)), "RouteName", t.r.name, "VehiceNumber", t.reg,
                "CaptainName", t.captain.get("name").getAsString(), "CaptainNumber", t.captain.get("phone").getAsString(),
                "CaptainImage", t.captain.get("pix").getAsString(), "SeatNumber", join(b.legs.get(0).seats), "TripTime", t.time.format(HM));
        if (withPickup) {
            Pickup p = pickup(b);
            if (p == null) return fail(404, "Booking " + b.ref + " has no pick-up point");
            m.put("GuestPickupLatitude", String.valueOf(p.lat)); m.put("GuestPickupLongitude", String.valueOf(p.lng));
            // The pick-up time is the departure minus the point's lead time, so 09:00 with 30
            // minutes gives 08:30.
            m.put("PickupTime", t.time.minusMinutes(p.minutes).format(HM));
        }
        return ok(m);
    }

    // ================================================================ reschedule

    static Object ticketSearch(Req r) {
        Booking b = S().booking(r.need("Refcode", "RefCode"));
        if (b == null) return fail(404, "No booking with reference code " + r.p("Refcode"));
        if (b.status != 1) return fail(400, "Only paid bookings can be rescheduled");
        List<Object> out = new ArrayList<>();
        for (int li = 0; li < b.legs.size(); li++) {
            Leg l = b.legs.get(li);
            // Legs whose bus has already left are skipped. A booking with no leg left to travel
            // gets the 400 below.
            if (!l.t.dep().isAfter(LocalDateTime.now())) continue;
            for (int si = 0; si < l.seats.size(); si++) {
                Pax p = b.pax.get(paxIx(b, l.seatIds.get(si)));
                // The main booker's first seat uses the plain booking reference. Every other seat
                // is "REF-seatId", a reference of its own for one passenger.
                out.add(m("VehicleTripRegistrationId", l.t.vtr, "TripId", l.t.id, "SeatManagementId", l.seatIds.get(si), "Refcode", l.seatIds.get(si) == firstSeat(b) ? b.ref : b.ref + "-" + l.seatIds.get(si),
                        "MainBookerRefcode", b.ref, "RescheduleReferenceCode", null, "VehicleModel", l.t.r.v.name, "SeatNumber", l.seats.get(si),
                        "TicketValidity", l.t.date.toString(), "CustomerNumber", b.phone, "CustomerName", p.name, "NokNumber", b.nokPhone, "NokName", b.nokName,
                        "BookedDate", b.created.format(ISO), "DepartureDate", l.t.date + "T00:00:00", "NoofTicket", l.seats.size(), "Amount", money(b.amount),
                        "BookingStatus", b.status, "TravelStatus", 0, "RescheduleStatus", 0, "BookingType", 2, "IsRescheduled", b.rescheduledFrom != null,
                        "RouteId", l.t.r.id, "TerminalId", l.t.r.from.id, "TerminalName", l.t.r.from.name, "Email", b.email, "Route", l.t.r.name,
                        "CreatedBy", b.email, "PaymentMethod", b.method));
            }
        }
        if (out.isEmpty()) return fail(400, "Booking " + b.ref + " has no upcoming trip to reschedule");
        return ok(out);
    }

    /** The booking's first seat id: the main booker's on the first leg. Ids are handed out leg by leg, each leg's seats in passenger order. */
    static long firstSeat(Booking b) { return b.legs.stream().flatMap(l -> l.seatIds.stream()).min(Long::compare).orElse(-1L); }

    /** The passenger (index in b.pax) of a seat, from its id: a seat keeps its id, so its passenger, through every move. */
    static int paxIx(Booking b, long seatId) { return (int) ((seatId - firstSeat(b)) % b.pax.size()); }

    static Map<String, Object> seatOf(String seatManagementId) {
        // The id is parsed as a double and truncated, so "41.0" also finds seat 41.
        long id = (long) toD(seatManagementId, -1);
        for (Booking b : S().bookings.values()) for (int li = 0; li < b.legs.size(); li++) {
            int si = b.legs.get(li).seatIds.indexOf(id);
            if (si >= 0) return m("b", b, "li", li, "si", si);
        }
        return null;
    }

    static List<Object> availableTrips(Req r) {
        String ref = r.need("BookingReferenceCode", "refCode");
        Booking b = need(ref);
        Map<String, Object> s = r.p("SeatManagementId") == null ? null : seatOf(r.p("SeatManagementId"));
        // The leg comes from the seat management id when one was sent, otherwise it is the first
        // leg.
        Leg l = s == null ? b.legs.get(0) : b.legs.get((Integer) s.get("li"));
        LocalDate d = date(r.need("newDate", "NewDate"), "newDate");
        // A routeId that the store knows replaces the leg's own route; an unknown or missing one
        // leaves the route unchanged.
        RouteD rt = toInt(r.p("routeId"), 0) > 0 && S().routes.containsKey(toInt(r.p("routeId"), 0)) ? S().routes.get(toInt(r.p("routeId"), 0)) : l.t.r;
        List<Object> out = new ArrayList<>();
        // Offers every other bus on that route and day with at least one free seat. The current
        // bus is never offered.
        for (Trip t : S().tripsOn(rt, d)) if (t != l.t && !S().available(t).isEmpty())
            out.add(m("SeatManagementId", s == null ? l.seatIds.get(0) : l.seatIds.get((Integer) s.get("si")), "RouteId", rt.id, "PreviousRouteId", l.t.r.id,
                    "TripId", t.id, "VehicleTripRegistrationId", t.vtr, "PhoneNumber", b.phone, "FullName", b.name, "RouteName", rt.name,
                    "DepartureTime", t.time.format(HM), "DepartureDate", t.date + "T00:00:00", "NewDate", d.toString(), "RescheduleMode", 0, "RerouteMode", 0,
                    "Amount", money(fee()), "NewRouteAmount", money(rt.fare), "PreviousRouteAmount", money(l.t.r.fare), "SeatNumber", l.seats.get(0),
                    "BookingReferenceCode", b.ref, "VehicleModel", rt.v.id, "VehicleModelName", rt.v.name, "RescheduleType", 0, "RescheduleDate", d.toString(),
                    "PreviousBookingAmount", money(b.amount), "NewBookingAmount", money(b.amount), "IsVirtualBus", false,
                    "PhysicalBusRegistrationNumber", t.reg, "VehicleNumberModelDepartureTime", t.reg + " " + rt.v.name + " " + t.time.format(HM)));
        if (out.isEmpty()) throw bad(404, "No bus with free seats on " + rt.name + " on " + d);
        return out;
    }

    /**
     * The reschedule fee is the same 1000 for every seat, route and date.
     */
    static double fee() { return 1000; }

    static Object availableSeats(Req r) {
        Trip t = S().trip(r.pp.get("vtr"));
        if (t == null) return fail(404, "Unknown vehicle trip " + r.pp.get("vtr"));
        return ok(m("VehicleTripRegistrationId", t.vtr, "remainingSeat", S().available(t)));
    }

    static Object reschedule(Req r) {
        Booking b = need(r.need("BookingReferenceCode", "RefCode"));
        Trip t = S().trip(r.need("VehicleTripRegistrationId"));
        if (t == null) return fail(404, "Unknown vehicle trip " + r.p("VehicleTripRegistrationId"));
        if (b.status != 1) return fail(400, "Only paid bookings can be rescheduled");
        int seat = toInt(r.need("SeatNumber"), -1);
        // The seat must be free on the new bus at the moment of the request.
        if (!S().available(t).contains(seat)) return fail(409, "Seat " + seat + " is not free on the " + t.time.format(HM) + " bus of " + t.date);
        Leg from = null;
        long seatId = Store.seatIdOf(r.need("BookingReferenceCode", "RefCode"));   // the passenger chosen, by their own reference
        if (seatId < 0) seatId = b.legs.stream().filter(l -> l.t.r == t.r).flatMap(l -> l.seatIds.stream()).filter(id -> paxIx(b, id) == 0).findFirst().orElse(firstSeat(b));   // the booking's: the main booker (on the new bus's route if they ride it)
        // Seat ids are unique, so at most one leg contains the chosen seat.
        for (Leg l : b.legs) if (l.seatIds.contains(seatId)) from = l;
        if (from == null) return fail(404, "No passenger with reference code " + r.p("BookingReferenceCode", "RefCode"));
        String nref = S().ref("RS");
        // The pending reschedule records the booking, the new bus, the seat and the moving seat
        // id. It has a fixed fee and expires after the same hold time as a booking.
        S().reschedules.put(nref, m("ref", nref, "booking", b.ref, "vtr", t.vtr, "seat", seat, "seatId", seatId, "amount", fee(),
                "expires", LocalDateTime.now().plusMinutes(S().holdMinutes), "done", false, "mode", r.p("RescheduleMode")));
        return ok(nref);
    }

    static Object payReschedule(Req r) {
        String ref = r.need("RefCode", "refCode");
        Map<String, Object> rs = S().reschedules.get(ref.toUpperCase());
        if (rs == null) return fail(404, "No reschedule with reference code " + ref);
        Booking b = S().booking((String) rs.get("booking"));
        // A reschedule that has already gone through is answered Accepted again without moving
        // anything twice.
        if (Boolean.TRUE.equals(rs.get("done"))) return ok(m("Response", "Accepted", "BookingReferenceCode", b.ref, "RefCode", ref));
        if (LocalDateTime.now().isAfter((LocalDateTime) rs.get("expires"))) return fail(410, "Reschedule " + ref + " expired", m("Response", "Declined"));
        // The fee counts as paid under the reschedule reference or under the payment reference
        // sent in.
        if (!S().isPaid(ref, (Double) rs.get("amount")) && !S().isPaid(r.p("PayStackReference", "reference"), (Double) rs.get("amount")))
            return fail(402, "No payment received for reschedule " + ref, m("Response", "Declined", "RefCode", ref));
        Leg l = b.legs.stream().filter(x -> x.seatIds.contains((Long) rs.get("seatId"))).findFirst().get();   // the seat's leg now (other moves may have split legs)
        Trip t = S().trip((String) rs.get("vtr"));
        rs.put("done", true);
        int newSeat = (Integer) rs.get("seat");
        int si = l.seatIds.indexOf((Long) rs.get("seatId"));
        // If the leg has only this seat, the whole leg moves to the new bus.
        if (l.seats.size() == 1) { l.t = t; l.seats.set(0, newSeat); }
        else { // the chosen passenger moves: their seat leaves this leg and becomes a leg of its own on the new bus
            // Otherwise the seat is split out, and a new leg is inserted right after its old one.
            // Leg [3,4] with ids [41,42], moving 42 to seat 9, becomes [3]/[41] followed by
            // [9]/[42].
            Leg n = new Leg(); n.t = t; n.seats.add(newSeat); n.seatIds.add(l.seatIds.remove(si)); l.seats.remove(si);
            b.legs.add(b.legs.indexOf(l) + 1, n);
        }
        // rescheduledFrom holds the reschedule reference, which is what info and ticketSearch show
        // as IsRescheduled.
        b.rescheduledFrom = ref;
        return ok(m("Response", "Accepted", "BookingReferenceCode", b.ref, "RefCode", ref, "DepartureDate", t.date + "T00:00:00", "SeatNumber", newSeat));
    }

    // ================================================================ pick-up points

    static Map<String, Object> pickupMap(Pickup p, Trip t) {
        // Without a trip, the time, trip and route fields are null or 0. With one, PickupTime is
        // the departure minus the point's lead time.
        return dual(m("PickupPointId", p.id, "PickupPointName", p.name, "PickupTime", t == null ? null : t.time.minusMinutes(p.minutes).format(HM),
                "Latitude", String.valueOf(p.lat), "Longitude", String.valueOf(p.lng), "Image", null, "TerminalId", p.t.id, "TerminalName", p.t.name,
                "CountryCode", p.t.country, "TripId", t == null ? null : t.id, "DepartureTime", t == null ? null : t.time.format(HM),
                "RouteId", t == null ? 0 : t.r.id, "RouteName", t == null ? null : t.r.name));
    }

    static Object tripPickups(Req r) {
        Trip t = S().trip(r.pp.get("trip"));
        if (t == null) return fail(404, "Unknown trip " + r.pp.get("trip"), List.of());
        List<Object> out = new ArrayList<>();
        // Lists the pick-up points of the trip's departure terminal.
        t.r.from.pickups.forEach(p -> out.add(pickupMap(p, t)));
        return ok(out);
    }

    static Object countryPickups(Req r) {
        int dest = toInt(r.pp.get("terminal"), -1);
        List<Object> out = new ArrayList<>();
        for (Terminal t : S().terminals.values())
            if (t.country.equalsIgnoreCase(r.pp.get("cc")) && !S().routesBetween(t.id, dest).isEmpty()) t.pickups.forEach(p -> out.add(pickupMap(p, null)));
        return ok(out);
    }

    static List<Object> pickMeUpTrips(Req r) {
        int dest = toInt(r.pp.get("dest"), -1);
        String name = r.pp.get("pickup");
        Pickup pk = null;
        // The pick-up point is matched by name (ignoring case) or by its id as text. If several
        // match, the last one wins.
        for (Terminal t : S().terminals.values()) for (Pickup p : t.pickups) if (p.name.equalsIgnoreCase(name) || String.valueOf(p.id).equals(name)) pk = p;
        if (pk == null) throw bad(404, "No pick-up point named " + name);
        List<Object> out = new ArrayList<>();
        for (RouteD rt : S().routesBetween(pk.t.id, dest))
            for (int d = 0; d <= 2; d++) for (Trip t : S().tripsOn(rt, LocalDate.now().plusDays(d)))
                if (t.dep().minusMinutes(pk.minutes).isAfter(LocalDateTime.now()) && !S().available(t).isEmpty()) out.add(bus(t, false));
        return out;
    }

    static Object terminalPickupByGuid(Req r) {
        for (Terminal t : S().terminals.values())
            if (t.guid.equalsIgnoreCase(String.valueOf(r.p("terminalId")))) {
                List<Object> out = new ArrayList<>();
                t.pickups.forEach(p -> out.add(m("id", p.id, "name", p.name, "description", p.name + " (" + p.minutes + " min before departure)",
                        "latitude", p.lat, "longitude", p.lng, "terminalId", t.guid)));
                return out;
            }
        throw bad(404, "No terminal with id " + r.p("terminalId"));
    }

    // ================================================================ lite routes

    static RouteD route(String id) {
        RouteD r = S().routes.get(toInt(id, -1));
        if (r == null) throw bad(404, "No route with id " + id);
        return r;
    }

    static Map<String, Object> liteRoute(RouteD r) {
        // Every fee is 0 and international routes are typed 1. The keys are camelCase, as the lite
        // API reads them.
        return m("routeId", r.id, "routeName", r.name, "routeType", r.intl ? 1 : 0, "routeConnectionType", 0, "routeScope", r.intl ? 1 : 0, "dispatchFee", 0,
                "captainFee", 0, "loaderFee", 0, "parentRouteId", 0, "parentRoute", null, "inworkshop", false, "journeyType", 0,
                "departureTerminalId", r.from.id, "departureTerminalName", r.from.name, "availableAtTerminal", true, "availableOnline", true,
                "destinationTerminalId", r.to.id, "destinationTerminalName", r.to.name, "routeTypeId", r.intl ? 1 : 0, "routeTypeName", r.intl ? "International" : "Local");
    }

    static List<Object> liteRoutes(Function<RouteD, Boolean> f) {
        List<Object> out = new ArrayList<>();
        // Every route the predicate accepts is listed, in the store's order.
        for (RouteD r : S().routes.values()) if (f.apply(r)) out.add(liteRoute(r));
        return out;
    }

    static Object routeDestinations(Req r) {
        List<Object> out = new ArrayList<>();
        // Lists direct destinations only, as a bare list.
        for (RouteD rt : S().routes.values()) if (rt.from.id == toInt(r.pp.get("id"), -1))
            out.add(m("routeId", rt.id, "terminalId", rt.to.id, "terminalName", rt.to.name, "stateId", rt.to.stateId));
        return out;
    }

    static Object buses(RouteD r) {
        List<Object> out = new ArrayList<>();
        // Lists the trips running today and tomorrow on the route, one entry per departure, as a
        // bare list.
        for (Trip t : S().tripsOn(r, LocalDate.now())) out.add(m("registrationNumber", t.reg, "vehicleModel", r.v.name, "seats", r.v.seats, "departureTime", t.time.format(HM)));
        for (Trip t : S().tripsOn(r, LocalDate.now().plusDays(1))) out.add(m("registrationNumber", t.reg, "vehicleModel", r.v.name, "seats", r.v.seats, "departureTime", t.time.format(HM)));
        return out;
    }
}
