/*
 * Stores the app's user, booking, payment-setting and session values in one private Android
 * SharedPreferences file and reads them back through typed put/get pairs. One instance is created
 * from the first Context passed to getInstance(Context). It holds the SharedPreferences handle and
 * a single Editor that every write shares. Each write commits at once, so the value is on disk
 * before the put method returns. Getters return a per-key default when a key is absent, and these
 * defaults differ between keys. Generic setValue/get*Value methods reach arbitrary keys, and
 * Logout wipes the file, then writes back a few blank login and wallet values.
 */
package com.cyrorio.corporate.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrorio.corporate.utils.system.Const;

/**
 * Singleton wrapper around one SharedPreferences file. Each stored value is addressed by a string
 * key held in a constant field. What is persisted is the key literal, not the field name. Renaming
 * a constant keeps stored data reachable. Editing a literal leaves the old value orphaned under
 * the old key, and the getter then returns its default. Values stored under one key and type must
 * be read with the same type. SharedPreferences throws ClassCastException when, for example, a key
 * written with putBoolean is read with getString.
 */
public class PreferenceHelper {

    /**
     * Static key literals. They behave exactly like the instance-level finals further down; static
     * or not only changes where the String reference lives, not what is written to the file.
     */
    private static final String ADD_PASSENGER_GENDER = "add_passenger_gender";
    private static final String ADD_PASSENGER_ID_NUMBER = "add_passenger_id_number";
    private static final String ADD_PASSENGER_ID_TYPE = "add_passenger_id_type";
    private static final String ADD_PASSENGER_NAME = "add_passenger_name";
    private static final String BILLS_CATEGORY_NAME = "bills_category_name";
    private static final String BILLS_PAYMENT_TOKEN = "bills_payment_token";
    private static final String BILLS_PAYMENT_TOKEN_EXPIRY_TIME = "bills_payment_token_expiry_time";
    private static final String BOOKING_WAIT_LIST_CONFIRMATION_TIME = "booking_payment_confirmation_wait_time";
    private static final String DANFO_URL = "danfo_url";
    private static final String DATE_WALLET_TOKEN_GENERATED = "date_wallet_token_generated";
    private static final String EMERGENCY_IMAGE_URL = "emergency_image_url";
    private static final String IS_PICK_ME_UP = "is_pick_me_up";
    private static final String IS_SOCIAL_DISTANCING = "is_social_distancing";
    private static final String IS_WOVEN_INTEGRATION = "is_woven_integration";
    private static final String LOADERS_MARKUP = "loaders_markup";
    private static final String NO_PICK_UP_MESSAGE = "no_pick_up_message";
    private static final String NO_ROUTES_MESSAGE = "no_routes_message";
    private static final String RETURN_ROUTE_NAME = "return_route_name";
    private static final String SCHEDULE_CHANGE_MESSAGE = "schedule_change_message";
    private static final String SHOW_AD_IMAGE = "show_ad_image";
    private static final String SHOW_COVID_IMAGE = "show_covid_image";
    private static final String SHOW_SCHEDULE_CHANGE_MESSAGE = "show_schedule_change_message";
    private static final String USER_LOGGED_IN_WALLET_AVAILABLE_BALANCE = "user_logged_in_wallet_available_balance";
    private static final String USER_LOGGED_IN_WALLET_BLOCKED_BALANCE = "user_logged_in_wallet_blocked_balance";
    private static final String USER_LOGGED_IN_WALLET_HAS_PIN = "user_logged_in_wallet_has_pin";
    private static final String USER_LOGGED_IN_WALLET_ID = "user_logged_in_wallet_id";
    private static final String USER_LOGGED_IN_WALLET_LEDGER_BALANCE = "user_logged_in_wallet_ledger_balance";
    private static final String USER_LOGGED_IN_WALLET_PIN = "user_logged_in_wallet_pin";
    private static final String WALLET_EXPIRY_TIME = "wallet_expiry_time";
    private static final String WALLET_TOKEN = "wallet_token";

    /**
     * Lazily set by getInstance(Context) and never reset here, so the first Context handed in
     * decides which file every later caller uses.
     */
    private static PreferenceHelper instance;
    /**
     * Handle on the preference file named by Const.PREF_NAME, opened in MODE_PRIVATE. Every getter
     * reads through it, and it reflects a commit as soon as that commit returns.
     */
    private SharedPreferences app_prefs;
    private Context context;
    /**
     * One Editor is created in the constructor and reused by every put method. This works because
     * each put is followed immediately by commit(), so no change stays pending between calls. A
     * new method that puts without committing would leave its change queued until some other
     * method commits.
     */
    private SharedPreferences.Editor edit;

    /**
     * Instance-level key literals. Several pairs look alike but are separate keys. For example,
     * PASSWORD "password" and LoginPassword "login_password" are stored independently, so writing
     * one never changes what the other getter returns.
     */
    private final String USER_ID = "user_id";
    private final String EMAIL = "email";
    private final String PASSWORD = "password";
    private final String PHONE = "phone";
    private final String DOB = "dob";
    private final String PICTURE = "profile_pics";
    private final String FNAME = "first_name";
    private final String LNAME = "last_name";
    private final String HOME_ADDRESS = "home_address";
    private final String WORK_ADDRESS = "work_address";
    private final String ADDRESS = "address";
    private final String NATIONALITY = "nationality";
    private final String SEX = "sex";
    /**
     * The stored key is "app_new_tour", not "app_tour". Code reading this flag through
     * getBooleanValue must pass that exact literal.
     */
    private final String APP_TOUR = "app_new_tour";
    private final String LOGIN_TOUR = "login_tour";
    private final String BroadcastMessage = "broadcast_message";
    private final String Trip_Type = "trip_type";
    private final String Pick_Up_Terminal = "pick_up_terminal";
    private final String Pick_Up_Terminal_id = "pick_up_terminal_id";
    private final String Destination_Terminal = "destination_terminal";
    private final String Destination_Terminal_id = "destination_terminal_id";
    private final String Travel_Date = "travel_date";
    private final String Travel_Date_API = "travel_date_api";
    private final String Travel_Return_Date = "travel_return_date";
    private final String Travel_Return_Date_API = "travel_return_date_api";
    private final String Adult_Child_Count = "adult_child_count";
    private final String Adult_Count = "adult_count";
    private final String Child_Count = "child_count";
    private final String Traveller_Text = "traveller_text";
    private final String EditPassengerDetailsID  = "edit_passenger_details_id";
    private final String BusRouteId = "busRouteId";
    private final String OnlineVehicleId = "onlineVehicleId";
    private final String BookingType = "bookingType";
    private final String AvailableSeatID = "available_seat_id";
    private final String TripId = "trip_id";
    private final String TripIdReturn = "trip_id_return";
    private final String TripIdTransit = "trip_id_transit";
    private final String TripIdTransitReturn = "trip_id_transit_return";
    private final String BusRouteReturnId = "busRouteReturnId";
    private final String OnlineVehicleReturnId = "onlineVehicleReturnId";
    private final String BookingTypeReturn = "bookingTypeReturn";
    private final String AvailableSeatReturnID = "available_seat_return_id";
    private final String BusRouteTransitId = "busRouteTransitId";
    private final String OnlineVehicleTransitId = "onlineVehicleTransitId";
    private final String BookingTypeTransit = "bookingTypeTransit";
    private final String AvailableSeatTransitID = "available_seat_transit_id";
    private final String BusRouteTransitReturnId = "busRouteTransitReturnId";
    private final String OnlineVehicleTransitReturnId = "onlineVehicleTransitReturnId";
    private final String BookingTypeTransitReturn = "bookingTypeTransitReturn";
    private final String AvailableSeatTransitReturnID = "available_seat_transit_return_id";
    private final String CurrentRefCode = "current_refcode";
    private final String CurrentHireRefCode = "current_hire_refcode";
    private final String TrackBusRefCode = "track_bus_refcode";
    private final String TrackBusCaptainName = "track_bus_captain_name";
    private final String TrackBusCaptainNumber = "track_bus_captain_number";
    private final String TrackBusCaptainImage = "track_bus_captain_image";
    private final String TrackBusVehicleId = "track_bus_vehicle_id";
    private final String TrackBusSeatNumber = "track_bus_seat_number";
    private final String TrackBusDepartureTime = "track_bus_departure_time";
    private final String TrackBusRouteName = "track_bus_route_name";
    private final String TrackBusCallCaptain = "track_bus_call_captain";
    private final String TrackBusShowSwitch = "track_bus_show_switch";
    private final String ReferralCodeShareText = "referral_code_share_text";
    private final String PAYMENT_UNIT =  "payment_unit";
    private final String LastBookingEmail = "last_booking_email";
    private final String LastBookingNumber = "last_booking_number";
    private final String LastBookingNextKinName = "last_booking_next_kin_name";
    private final String LastBookingNextKinNumber = "last_booking_next_kin_number";
    private final String LastBookingMainBookerName = "last_booking_main_booker_name";
    private final String LastBookingMainBookerGender = "last_booking_main_booker_gender";
    private final String LastBookingMainBookerSeatNumber = "last_booking_main_booker_seat_number";
    private final String LastBookingDepartureTime = "last_booking_departure_time";
    private final String LastBookingDepartureTimeReturn = "last_booking_departure_time_return";
    private final String LastBookingMainBookerSeatNumberReturn = "last_booking_main_booker_seat_number_return";
    private final String LastBookingMainBookerSeatNumberTransit = "last_booking_main_booker_seat_number_transit";
    private final String LastBookingMainBookerSeatNumberTransitReturn = "last_booking_main_booker_seat_number_transit_return";
    private final String LastBookingBusType = "last_booking_bus_type";
    private final String LastBookingBusTypeReturn = "last_booking_bus_type_return";
    private final String LastBookingCost = "last_booking_cost";
    private final String LastBookingPickup = "last_booking_pickup";
    private final String LastBookingPickupPoint = "last_booking_pickup_point";
    private final String LastBookingPickupTime = "last_booking_pickup_time";
    private final String LastBookingPickupPointAPI = "last_booking_pickup_point_api";
    private final String LastBookingReturnPickupPointAPI = "last_booking_return_pickup_point_api";
    private final String LastBookingCostPaystack = "last_booking_cost_paystack";
    private final String LastBookingCurrencyPaystack = "last_booking_currency_paystack";
    private final String LastHireCostPaystack = "last_hire_cost_paystack";
    private final String LastHireCost = "last_hire_cost";
    private final String LastBookingDateYear = "last_booking_date_year";
    private final String LastBookingDateMonth = "last_booking_date_month";
    private final String LastBookingDateDay = "last_booking_date_day";
    private final String DepartureTerminalLat = "departure_terminal_lat";
    private final String DepartureTerminalLng = "departure_terminal_lng";
    private final String DepartureTime = "departure_time";
    private final String DepartureTimeReturn = "departure_time_return";
    private final String DepartureTimeTransit = "departure_time_transit";
    private final String DepartureTimeTransitReturn = "departure_time_transit_return";
    private final String LoginMobile = "login_mobile";
    private final String LoginName = "login_name";
    private final String LoginEmail = "login_email";
    private final String LoginDOB = "login_dob";
    private final String LoginNextOfKin = "login_next_kin";
    private final String LoginNextOfKinMobile = "login_next_kin_mobile";
    /**
     * The key literal ends in "_sex" although the constant says Gender. getLoginNextOfKinGender
     * and putLoginNextOfKinGender both use this constant, so they stay consistent with each other.
     */
    private final String LoginNextOfKinGender = "login_next_kin_sex";
    private final String LoginSex = "login_sex";
    private final String LoginMobileAlt = "login_mobile_alt";
    private final String LoginVerificationCode = "login_verification_code";
    private final String LoginPassword = "login_password";
    private final String LoginReferral = "login_referral";
    private final String USER_IS_LOGGED_IN = "user_is_logged_in";
    private final String AppSettingsMaxBookingDate = "app_settings_max_booking_date";
    private final String AppSettingsInterswitch = "app_settings_interswitch";
    private final String AppSettingsUnified = "app_settings_unified";
    private final String AppSettingsPaystack = "app_settings_paystack";
    private final String AppSettingsBookOnHold = "app_settings_bookonhold";
    private final String AppSettingsGtb = "app_settings_gtb";
    private final String AppSettingsFlutterWave = "app_settings_flutterwave";
    private final String AppSettingsFirstBank = "app_settings_firstbank";
    private final String AppSettingsUnionBank = "app_settings_unionbank";
    private final String AppSettingsZenithBank = "app_settings_zenithbank";
    private final String AppSettingsTheteller = "app_settings_theteller";
    private final String AppSettingsShowPromoCode = "app_settings_show_promo_code";
    private final String AppSettingsReturnMaxBookingDate = "app_settings_return_max_booking_date";
    private final String AppSettingsUseReturnMaxBookingDate = "app_settings_use_return_max_booking_date";
    private final String AppSettingsNewTerminal = "app_settings_new_terminal";
    private final String AppSettingsNewTerminalName = "app_settings_new_terminal_name";
    private final String AppSettingsNewTerminalId = "app_settings_new_terminal_id";
    private final String InterswitchPaymentURL = "interswitch_payment_url";
    private final String UnifiedPaymentURL = "unified_payment_url";
    private final String AppToken = "app_token";
    private final String AppTokenExpiryTime = "app_token_expiry_time";
    private final String RescheduleRefCode = "reschedule_refcode";
    private final String RescheduleCost = "reschedule_cost";
    private final String RescheduleDate = "reschedule_date";
    private final String RescheduleSeat = "reschedule_seat";
    private final String RescheduleVehicleTripRegistrationId = "reschedule_vehicle_trip_registration_id";
    private final String RescheduleSeatManagementId = "reschedule_seat_management_id";
    private final String RescheduleRouteId = "reschedule_route_id";
    private final String RescheduleOldSeat = "reschedule_old_seat";
    private final String RescheduleNewRefCode = "reschedule_new_refcode";
    private final String RescheduleDateCreated = "reschedule_date_created";
    private final String AppUpdateNewFeatures = "app_update_new_features";
    private final String AppUpdateNewFeatures2 = "app_update_new_features_2";
    private final String AppUpdateNewFeatures3 = "app_update_new_features_3";
    private final String AppUpdateCancelButton = "app_update_cancel_button";
    private final String Hire_Trip_Type = "hire_trip_type";
    private final String Hire_Sleep_Over = "hire_sleep_over";
    private final String Hire_Pick_Up_Address = "hire_pick_up_address";
    private final String Hire_Destination_Address = "hire_destination_address";
    private final String Hire_Pick_Up_latlng = "hire_pick_up_latlng";
    private final String Hire_Destination_latlng = "hire_destination_latlng";
    private final String Hire_Distance_Km = "hire_distance_km";
    private final String Hire_NoBuses = "hire_nobuses";
    private final String Hire_Pick_Up_Address_Name = "hire_pick_up_address_name";
    private final String Hire_Destination_Address_Name = "hire_destination_address_name";
    private final String Hire_Pick_Up_Time = "hire_pick_up_time";
    private final String BookOnHoldForHire = "book_onhold_for_hire";
    private final String Ten_Seats_Bus = "ten_seats_bus";
    private final String RouteId = "route_id";
    private final String RouteIdReturn = "route_id_return";
    private final String RouteIdTransit = "route_id_transit";
    private final String RouteIdTransitReturn = "route_id_transit_return";
    private final String RouteName = "route_name";
    private final String RouteNameReturn = "route_name_return";
    private final String RouteNameTransit = "route_name_transit";
    private final String RouteNameTransitReturn = "route_name_transit_return";
    private final String isSub = "is_sub";
    private final String isSubReturn = "is_sub_return";
    private final String isSubTransit = "is_sub_transit";
    private final String isSubTransitReturn = "is_sub_transit_return";
    private final String SupportPhoneNumber = "support_phone_number";
    private final String SupportEmail = "support_email";
    private final String SupportPhoneNumberGhana = "support_phone_number_ghana";
    private final String SupportEmailGhana = "support_email_ghana";
    private final String FAQURL = "faq_url";
    private final String TermsAndConditionURL = "terms_and_condition_url";
    private final String PrivacyAndPolicyURL = "privacy_and_policy_url";
    private final String TicketValidityPeriod = "ticket_validity_period";
    private final String QuicktellerPaymentURL = "quickteller_payment_url";
    private final String HireBusBankName = "hire_bus_bank_name";
    private final String HireBusBankAccount = "hire_bus_bank_account";
    private  final String TripRateCaptainName = "trip_rate_captain_name";
    private  final String TripRateCaptainImg = "trip_rate_captain_img";
    private  final String TripRateRefcode = "trip_rate_refcode";
    private  final String TripRateCaptainRating = "trip_rate_captain_rating";
    private  final String TripRateRouteName = "trip_rate_route_name";
    private  final String TripRateTravelDate = "trip_rate_travel_date";
    private  final String DEVICE_TOKEN = "device_token";
    private  final String LastReceivedPushNotificationMsg = "last_received_push_notification_msg";
    private  final String TerminalBookingSwitch = "terminal_booking_switch";
    private  final String TerminalBookingMessage = "terminal_booking_message";
    private  final String TerminalBookingRouteID = "terminal_booking_route_id";
    private  final String TerminalBookingLocation = "terminal_booking_location";
    private  final String SelectedCountry = "selected_country";
    private  final String SelectedCountryCode = "selected_country_code";
    private  final String SuggestedCountry = "suggested_country";
    private  final String IsSeenPickMeUpDescription = "is_seen_pick_me_up_description";
    private  final String PickMeUpDescription = "pick_me_up_description";
    private  final String ShowPickMeUpDescription = "show_pick_me_up_description";
    private  final String PaystackSubAccount = "paystack_sub_account";
    private  final String LoginSignUpBannerURL = "login_signup_banner_url";
    private  final String IS_LITE = "isLite";
    private  final String PASSENGERS_INFO = "passengers_info";
    private  String HAS_PICKUP = "has_pickup";
    private final String THIRTEEN_SEATS_BUS = "thirteen_seats_bus";

    /**
     * Private so that getInstance is the only way in. It opens the file and creates the shared
     * Editor once. Opening it here, rather than per call, means every method works on the same
     * SharedPreferences object.
     */
    private PreferenceHelper(Context context) {
        app_prefs = context.getSharedPreferences(Const.PREF_NAME, Context.MODE_PRIVATE);
        edit = app_prefs.edit();
        this.context = context;

    }

    /**
     * Lazy creation without synchronisation. The Context argument matters only on the very first
     * call; once instance is non-null, later arguments are ignored and the same object is
     * returned.
     */
    public static PreferenceHelper getInstance(Context context) {
        if (instance == null)
            instance = new PreferenceHelper(context);
        return instance;
    }

    /**
     * Returns null until getInstance(Context) has run at least once in the process. A caller
     * reaching this first and calling any method on the result gets a NullPointerException.
     */
    public static PreferenceHelper getInstance() {
        return instance;
    }

    public void clearRequestData() {
    }

    /**
     * Pattern used by every string put method below: store under the key through the shared
     * Editor, then commit(). commit() writes synchronously and returns a success flag, which is
     * ignored here, so a failed write goes unreported. Passing null stores nothing readable:
     * SharedPreferences treats a null string put as removing the key, and the getter then returns
     * its default.
     */
    public void putAddPassengerName(String value) {
        edit.putString(ADD_PASSENGER_NAME, value);
        edit.commit();
    }

    /**
     * An empty string is returned when nothing has been stored. A caller cannot tell "never set"
     * from "set to empty" through this getter.
     */
    public String getAddPassengerName() {
        return app_prefs.getString(ADD_PASSENGER_NAME, "");
    }

    public void putAddPassengerGender(String value) {
        edit.putString(ADD_PASSENGER_GENDER, value);
        edit.commit();
    }

    public String getAddPassengerGender() {
        return app_prefs.getString(ADD_PASSENGER_GENDER, "");
    }

    public void putAddPassengerIdentificationType(String value) {
        edit.putString(ADD_PASSENGER_ID_TYPE, value);
        edit.commit();
    }

    public String getAddPassengerIdentificationType() {
        return app_prefs.getString(ADD_PASSENGER_ID_TYPE, "");
    }

    public void putAddPassengerIdentificationNumber(String value) {
        edit.putString(ADD_PASSENGER_ID_NUMBER, value);
        edit.commit();
    }

    public String getAddPassengerIdentificationNumber() {
        return app_prefs.getString(ADD_PASSENGER_ID_NUMBER, "");
    }

    /**
     * Holds the whole passenger list as one opaque string. Any structure, such as a serialized
     * list, is built and parsed by the caller; this method only stores and returns the text as
     * given.
     */
    public void putPassengerDetails(String value) {
        edit.putString(PASSENGERS_INFO, value);
        edit.commit();
    }

    public String getPassengerDetails() {
        return app_prefs.getString(PASSENGERS_INFO, "");
    }

    /**
     * Independent boolean from the ten-seat flag further down. Nothing here makes the two
     * exclusive, so both can read true at once if both were put true.
     */
    public void putThirteenSeatsBus(boolean value) {
        edit.putBoolean(THIRTEEN_SEATS_BUS, value);
        edit.commit();
    }

    public boolean getThirteenSeatsBus() {
        return app_prefs.getBoolean(THIRTEEN_SEATS_BUS, false);
    }

    /**
     * Reads false until putIsLite(true) has been called, since the default is false.
     */
    public void putIsLite(boolean value) {
        edit.putBoolean(IS_LITE, value);
        edit.commit();
    }

    public boolean getIsLite() {
        return app_prefs.getBoolean(IS_LITE, false);
    }

    /**
     * Trip-search state for the booking flow. Each field is its own key, so updating one, such as
     * the travel date, leaves the terminals and counts as they were.
     */
    public void putTripType(String value) {
        edit.putString(Trip_Type, value);
        edit.commit();
    }

    /**
     * Unlike most neighbouring getters, this one defaults to null, not "". A caller comparing the
     * result with equals on the returned value must handle null before a trip type has been
     * stored.
     */
    public String getTripType() {
        return app_prefs.getString(Trip_Type, null);
    }

    public void putPick_up_terminal(String value) {
        edit.putString(Pick_Up_Terminal, value);
        edit.commit();
    }

    public String getPick_up_terminal() {
        return app_prefs.getString(Pick_Up_Terminal, "");
    }

    public void putPick_up_terminal_id(String value) {
        edit.putString(Pick_Up_Terminal_id, value);
        edit.commit();
    }

    public String getPick_up_terminal_id() {
        return app_prefs.getString(Pick_Up_Terminal_id, "");
    }

    public void putDestination_Terminal(String value) {
        edit.putString(Destination_Terminal, value);
        edit.commit();
    }

    public String getDestination_Terminal() {
        return app_prefs.getString(Destination_Terminal, "");
    }

    public void putDestination_terminal_id(String value) {
        edit.putString(Destination_Terminal_id, value);
        edit.commit();
    }

    public String getDestination_terminal_id() {
        return app_prefs.getString(Destination_Terminal_id, "");
    }

    /**
     * The date is kept twice, once under Travel_Date and once under Travel_Date_API. The two are
     * written by separate calls, so they match only if the caller updates both.
     */
    public void putTravel_Date(String value) {
        edit.putString(Travel_Date, value);
        edit.commit();
    }

    public String getTravel_Date() {
        return app_prefs.getString(Travel_Date, "");
    }

    public void putTravel_Date_API(String value) {
        edit.putString(Travel_Date_API, value);
        edit.commit();
    }

    public String getTravel_Date_API() {
        return app_prefs.getString(Travel_Date_API, "");
    }

    public void putTravel_Return_Date(String value) {
        edit.putString(Travel_Return_Date, value);
        edit.commit();
    }

    /**
     * The display return date defaults to null, while its API twin defaults to "". For a one-way
     * search where neither was set, getTravel_Return_Date() is null but
     * getTravel_Return_Date_API() is "".
     */
    public String getTravel_Return_Date() {
        return app_prefs.getString(Travel_Return_Date, null);
    }

    public void putTravel_Return_Date_API(String value) {
        edit.putString(Travel_Return_Date_API, value);
        edit.commit();
    }

    public String getTravel_Return_Date_API() {
        return app_prefs.getString(Travel_Return_Date_API, "");
    }

    /**
     * Traveller counts are stored as strings, so any arithmetic needs parsing by the caller.
     * Parsing the "" default of the adult count throws NumberFormatException; only the child count
     * has a numeric default.
     */
    public void putAdult_Child_Count(String value) {
        edit.putString(Adult_Child_Count, value);
        edit.commit();
    }

    public String getAdult_Child_Count() {
        return app_prefs.getString(Adult_Child_Count, "");
    }

    public void putAdult_Count(String value) {
        edit.putString(Adult_Count, value);
        edit.commit();
    }

    public String getAdult_Count() {
        return app_prefs.getString(Adult_Count, "");
    }

    public void putChild_Count(String value) {
        edit.putString(Child_Count, value);
        edit.commit();
    }

    /**
     * Defaults to "0" rather than "", so Integer.parseInt on a fresh install yields 0 for
     * children. The adult count has no such default.
     */
    public String getChild_Count() {
        return app_prefs.getString(Child_Count, "0");
    }

    public void putTraveller_Text(String value) {
        edit.putString(Traveller_Text, value);
        edit.commit();
    }

    public String getTraveller_Text() {
        return app_prefs.getString(Traveller_Text, "");
    }

    public void putEditPassengerDetailsID(String value) {
        edit.putString(EditPassengerDetailsID, value);
        edit.commit();
    }

    public String getEditPassengerDetailsID() {
        return app_prefs.getString(EditPassengerDetailsID, null);
    }

    /**
     * Route, vehicle, booking-type, seat, trip, route-name and sub flags each come as a set of up
     * to four keys: outbound, Return, Transit and TransitReturn. Each leg is stored and cleared
     * separately, so switching from a return trip to one-way leaves the Return keys holding their
     * old values until overwritten.
     */
    public void putBusRouteId(String value) {
        edit.putString(BusRouteId, value);
        edit.commit();
    }

    public String getBusRouteId() {
        return app_prefs.getString(BusRouteId, null);
    }

    public void putOnlineVehicleId(String value) {
        edit.putString(OnlineVehicleId, value);
        edit.commit();
    }

    public String getOnlineVehicleId() {
        return app_prefs.getString(OnlineVehicleId, null);
    }

    public void putOnlineVehicleReturnId(String value) {
        edit.putString(OnlineVehicleReturnId, value);
        edit.commit();
    }

    public String getOnlineVehicleReturnId() {
        return app_prefs.getString(OnlineVehicleReturnId, null);
    }

    public void putOnlineVehicleTransitId(String value) {
        edit.putString(OnlineVehicleTransitId, value);
        edit.commit();
    }

    public String getOnlineVehicleTransitId() {
        return app_prefs.getString(OnlineVehicleTransitId, null);
    }

    public void putOnlineVehicleTransitReturnId(String value) {
        edit.putString(OnlineVehicleTransitReturnId, value);
        edit.commit();
    }

    public String getOnlineVehicleTransitReturnId() {
        return app_prefs.getString(OnlineVehicleTransitReturnId, null);
    }

    public void putBookingType(String value) {
        edit.putString(BookingType, value);
        edit.commit();
    }

    public String getBookingType() {
        return app_prefs.getString(BookingType, null);
    }

    public void putBookingTypeReturn(String value) {
        edit.putString(BookingTypeReturn, value);
        edit.commit();
    }

    public String getBookingTypeReturn() {
        return app_prefs.getString(BookingTypeReturn, null);
    }

    public void putBookingTypeTransit(String value) {
        edit.putString(BookingTypeTransit, value);
        edit.commit();
    }

    public String getBookingTypeTransit() {
        return app_prefs.getString(BookingTypeTransit, null);
    }

    public void putBookingTypeTransitReturn(String value) {
        edit.putString(BookingTypeTransitReturn, value);
        edit.commit();
    }

    public String getBookingTypeTransitReturn() {
        return app_prefs.getString(BookingTypeTransitReturn, null);
    }

    public void putAvailableSeatID(String value) {
        edit.putString(AvailableSeatID, value);
        edit.commit();
    }

    /**
     * Defaults differ within the seat set. The outbound seat ID defaults to "", while the Return,
     * Transit and TransitReturn seat IDs default to null. A null check alone does not detect an
     * unset outbound seat.
     */
    public String getAvailableSeatID() {
        return app_prefs.getString(AvailableSeatID, "");
    }

    public void putAvailableSeatReturnID(String value) {
        edit.putString(AvailableSeatReturnID, value);
        edit.commit();
    }

    public String getAvailableSeatReturnID() {
        return app_prefs.getString(AvailableSeatReturnID, null);
    }

    public void putAvailableSeatTransitID(String value) {
        edit.putString(AvailableSeatTransitID, value);
        edit.commit();
    }

    public String getAvailableSeatTransitID() {
        return app_prefs.getString(AvailableSeatTransitID, null);
    }

    public void putAvailableSeatTransitReturnID(String value) {
        edit.putString(AvailableSeatTransitReturnID, value);
        edit.commit();
    }

    public String getAvailableSeatTransitReturnID() {
        return app_prefs.getString(AvailableSeatTransitReturnID, null);
    }

    public void putTripId(String value) {
        edit.putString(TripId, value);
        edit.commit();
    }

    /**
     * The outbound trip ID defaults to null, while the Return, Transit and TransitReturn trip IDs
     * default to "". This is the reverse of the seat-ID defaults, so each leg's "unset" value has
     * to be checked per method.
     */
    public String getTripId() {
        return app_prefs.getString(TripId, null);
    }

    public void putReturnTripId(String value) {
        edit.putString(TripIdReturn, value);
        edit.commit();
    }

    public String getReturnTripId() {
        return app_prefs.getString(TripIdReturn, "");
    }

    public void putTransitTripId(String value) {
        edit.putString(TripIdTransit, value);
        edit.commit();
    }

    public String getTransitTripId() {
        return app_prefs.getString(TripIdTransit, "");
    }

    public void putTransitReturnTripId(String value) {
        edit.putString(TripIdTransitReturn, value);
        edit.commit();
    }

    public String getTransitReturnTripId() {
        return app_prefs.getString(TripIdTransitReturn, "");
    }

    /**
     * Route ID and route name for all four legs default to null. These keys are separate from
     * RETURN_ROUTE_NAME ("return_route_name"), which has its own put/get pair and an "" default.
     */
    public void putRouteId(String value) {
        edit.putString(RouteId, value);
        edit.commit();
    }

    public String getRouteId() {
        return app_prefs.getString(RouteId, null);
    }

    public void putRouteIdReturn(String value) {
        edit.putString(RouteIdReturn, value);
        edit.commit();
    }

    public String getRouteIdReturn() {
        return app_prefs.getString(RouteIdReturn, null);
    }

    public void putRouteIdTransit(String value) {
        edit.putString(RouteIdTransit, value);
        edit.commit();
    }

    public String getRouteIdTransit() {
        return app_prefs.getString(RouteIdTransit, null);
    }

    public void putRouteIdTransitReturn(String value) {
        edit.putString(RouteIdTransitReturn, value);
        edit.commit();
    }

    public String getRouteIdTransitReturn() {
        return app_prefs.getString(RouteIdTransitReturn, null);
    }

    public void putRouteName(String value) {
        edit.putString(RouteName, value);
        edit.commit();
    }

    public String getRouteName() {
        return app_prefs.getString(RouteName, null);
    }

    public void putRouteNameReturn(String value) {
        edit.putString(RouteNameReturn, value);
        edit.commit();
    }

    public String getRouteNameReturn() {
        return app_prefs.getString(RouteNameReturn, null);
    }

    public void putRouteNameTransit(String value) {
        edit.putString(RouteNameTransit, value);
        edit.commit();
    }

    public String getRouteNameTransit() {
        return app_prefs.getString(RouteNameTransit, null);
    }

    public void putRouteNameTransitReturn(String value) {
        edit.putString(RouteNameTransitReturn, value);
        edit.commit();
    }

    public String getRouteNameTransitReturn() {
        return app_prefs.getString(RouteNameTransitReturn, null);
    }

    /**
     * The sub flag is kept as a string, not a boolean, so callers compare text. All four legs
     * default to null, and the getter names differ in casing for the transit legs (getIsSubTransit
     * versus getisSubReturn).
     */
    public void putisSub(String value) {
        edit.putString(isSub, value);
        edit.commit();
    }

    public String getisSub() {
        return app_prefs.getString(isSub, null);
    }

    public void putisSubReturn(String value) {
        edit.putString(isSubReturn, value);
        edit.commit();
    }

    public String getisSubReturn() {
        return app_prefs.getString(isSubReturn, null);
    }

    public void putisSubTransit(String value) {
        edit.putString(isSubTransit, value);
        edit.commit();
    }

    public String getIsSubTransit() {
        return app_prefs.getString(isSubTransit, null);
    }

    public void putisSubTransitReturn(String value) {
        edit.putString(isSubTransitReturn, value);
        edit.commit();
    }

    public String getIsSubTransitReturn() {
        return app_prefs.getString(isSubTransitReturn, null);
    }

    /**
     * The current booking reference defaults to "", while the current hire reference defaults to
     * null. The two are separate keys, so a bus booking and a hire booking can each hold a
     * reference at the same time.
     */
    public void putCurrentBookingRefCode(String value) {
        edit.putString(CurrentRefCode, value);
        edit.commit();
    }

    public String getCurrentBookingRefCode() {
        return app_prefs.getString(CurrentRefCode, "");
    }

    public void putCurrentHireRefCode(String value) {
        edit.putString(CurrentHireRefCode, value);
        edit.commit();
    }

    public String getCurrentHireRefCode() {
        return app_prefs.getString(CurrentHireRefCode, null);
    }

    public void putLastBookingEmail(String value) {
        edit.putString(LastBookingEmail, value);
        edit.commit();
    }

    public String getLastBookingEmail() {
        return app_prefs.getString(LastBookingEmail, "");
    }

    public void putLastBookingNumber(String value) {
        edit.putString(LastBookingNumber, value);
        edit.commit();
    }

    public String getLastBookingNumber() {
        return app_prefs.getString(LastBookingNumber, "");
    }

    public void putLastBookingNextKinName(String value) {
        edit.putString(LastBookingNextKinName, value);
        edit.commit();
    }

    public String getLastBookingNextKinName() {
        return app_prefs.getString(LastBookingNextKinName, "");
    }

    public void putLastBookingNextKinNumber(String value) {
        edit.putString(LastBookingNextKinNumber, value);
        edit.commit();
    }

    public String getLastBookingNextKinNumber() {
        return app_prefs.getString(LastBookingNextKinNumber, "");
    }

    public void putLastBookingMainBookerName(String value) {
        edit.putString(LastBookingMainBookerName, value);
        edit.commit();
    }

    public String getLastBookingMainBookerName() {
        return app_prefs.getString(LastBookingMainBookerName, "");
    }

    /**
     * Costs are stored as strings exactly as passed in. No rounding or number formatting happens
     * here, so "1500" and "1500.00" round-trip unchanged, and parsing is left to the caller.
     */
    public void putLastBookingCost(String value) {
        edit.putString(LastBookingCost, value);
        edit.commit();
    }

    public String getLastBookingCost() {
        return app_prefs.getString(LastBookingCost, "");
    }

    public void putLastHireCost(String value) {
        edit.putString(LastHireCost, value);
        edit.commit();
    }

    public String getLastHireCost() {
        return app_prefs.getString(LastHireCost, "");
    }

    /**
     * A separate cost string and currency string are kept for one payment provider, apart from the
     * plain LastBookingCost. Writing one does not update the other, and all default to "".
     */
    public void putLastBookingCostPaystack(String value) {
        edit.putString(LastBookingCostPaystack, value);
        edit.commit();
    }

    public String getLastBookingCostPaystack() {
        return app_prefs.getString(LastBookingCostPaystack, "");
    }

    public void putLastBookingCurrencyPaystack(String value) {
        edit.putString(LastBookingCurrencyPaystack, value);
        edit.commit();
    }

    public String getLastBookingCurrencyPaystack() {
        return app_prefs.getString(LastBookingCurrencyPaystack, "");
    }

    public void putLastHireCostPaystack(String value) {
        edit.putString(LastHireCostPaystack, value);
        edit.commit();
    }

    public String getLastHireCostPaystack() {
        return app_prefs.getString(LastHireCostPaystack, "");
    }

    /**
     * Latitude and longitude are stored as text and default to "". Converting "" with
     * Double.parseDouble throws NumberFormatException, so callers must check for the unset case
     * first.
     */
    public void putDepartureTerminalLat(String value) {
        edit.putString(DepartureTerminalLat, value);
        edit.commit();
    }

    public String getDepartureTerminalLat() {
        return app_prefs.getString(DepartureTerminalLat, "");
    }

    public void putDepartureTerminalLng(String value) {
        edit.putString(DepartureTerminalLng, value);
        edit.commit();
    }

    public String getDepartureTerminalLng() {
        return app_prefs.getString(DepartureTerminalLng, "");
    }

    /**
     * Departure times for the four legs all default to "". They are separate from
     * LastBookingDepartureTime and LastBookingDepartureTimeReturn, which default to null.
     */
    public void putDepartureTime(String value) {
        edit.putString(DepartureTime, value);
        edit.commit();
    }

    public String getDepartureTime() {
        return app_prefs.getString(DepartureTime, "");
    }

    public void putDepartureTimeReturn(String value) {
        edit.putString(DepartureTimeReturn, value);
        edit.commit();
    }

    public String getDepartureTimeReturn() {
        return app_prefs.getString(DepartureTimeReturn, "");
    }

    public void putDepartureTimeTransit(String value) {
        edit.putString(DepartureTimeTransit, value);
        edit.commit();
    }

    public String getDepartureTimeTransit() {
        return app_prefs.getString(DepartureTimeTransit, "");
    }

    public void putDepartureTimeTransitReturn(String value) {
        edit.putString(DepartureTimeTransitReturn, value);
        edit.commit();
    }

    public String getDepartureTimeTransitReturn() {
        return app_prefs.getString(DepartureTimeTransitReturn, "");
    }

    /**
     * Bus-tracking details, including the call-captain and show-switch values, are stored as
     * strings and default to null. A string such as "true" is not the same entry as a boolean
     * flag, so these must be read with these getters, not getBooleanValue.
     */
    public void putTrackBusRefCode(String value) {
        edit.putString(TrackBusRefCode, value);
        edit.commit();
    }

    public String getTrackBusRefCode() {
        return app_prefs.getString(TrackBusRefCode, null);
    }

    public void putTrackBusCaptainName(String value) {
        edit.putString(TrackBusCaptainName, value);
        edit.commit();
    }

    public String getTrackBusCaptainName() {
        return app_prefs.getString(TrackBusCaptainName, null);
    }

    public void putTrackBusCaptainNumber(String value) {
        edit.putString(TrackBusCaptainNumber, value);
        edit.commit();
    }

    public String getTrackBusCaptainNumber() {
        return app_prefs.getString(TrackBusCaptainNumber, null);
    }

    public void putTrackBusCaptainImage(String value) {
        edit.putString(TrackBusCaptainImage, value);
        edit.commit();
    }

    public String getTrackBusCaptainImage() {
        return app_prefs.getString(TrackBusCaptainImage, null);
    }

    public void putTrackBusVehicleId(String value) {
        edit.putString(TrackBusVehicleId, value);
        edit.commit();
    }

    public String getTrackBusVehicleId() {
        return app_prefs.getString(TrackBusVehicleId, null);
    }

    public void putTrackBusSeatNumber(String value) {
        edit.putString(TrackBusSeatNumber, value);
        edit.commit();
    }

    public String getTrackBusSeatNumber() {
        return app_prefs.getString(TrackBusSeatNumber, null);
    }

    public void putTrackBusDepartureTime(String value) {
        edit.putString(TrackBusDepartureTime, value);
        edit.commit();
    }

    public String getTrackBusDepartureTime() {
        return app_prefs.getString(TrackBusDepartureTime, null);
    }

    public void putTrackBusRouteName(String value) {
        edit.putString(TrackBusRouteName, value);
        edit.commit();
    }

    public String getTrackBusRouteName() {
        return app_prefs.getString(TrackBusRouteName, null);
    }

    public void putTrackBusCallCaptain(String value) {
        edit.putString(TrackBusCallCaptain, value);
        edit.commit();
    }

    public String getTrackBusCallCaptain() {
        return app_prefs.getString(TrackBusCallCaptain, null);
    }

    public void putTrackBusShowSwitch(String value) {
        edit.putString(TrackBusShowSwitch, value);
        edit.commit();
    }

    public String getTrackBusShowSwitch() {
        return app_prefs.getString(TrackBusShowSwitch, null);
    }

    public void putReferralCodeShareText(String value) {
        edit.putString(ReferralCodeShareText, value);
        edit.commit();
    }

    public String getReferralCodeShareText() {
        return app_prefs.getString(ReferralCodeShareText, null);
    }

    public void putLastReceivedPushNotificationMsg(String value) {
        edit.putString(LastReceivedPushNotificationMsg, value);
        edit.commit();
    }

    public String getLastReceivedPushNotificationMsg() {
        return app_prefs.getString(LastReceivedPushNotificationMsg, null);
    }

    public void putLastBookingMainBookerGender(String value) {
        edit.putString(LastBookingMainBookerGender, value);
        edit.commit();
    }

    public String getLastBookingMainBookerGender() {
        return app_prefs.getString(LastBookingMainBookerGender, null);
    }

    public void putLastBookingMainBookerSeatNumber(String value) {
        edit.putString(LastBookingMainBookerSeatNumber, value);
        edit.commit();
    }

    public String getLastBookingMainBookerSeatNumber() {
        return app_prefs.getString(LastBookingMainBookerSeatNumber, null);
    }

    public void putLastBookingMainBookerSeatNumberReturn(String value) {
        edit.putString(LastBookingMainBookerSeatNumberReturn, value);
        edit.commit();
    }

    public String getLastBookingMainBookerSeatNumberReturn() {
        return app_prefs.getString(LastBookingMainBookerSeatNumberReturn, null);
    }

    public void putLastBookingDepartureTime(String value) {
        edit.putString(LastBookingDepartureTime, value);
        edit.commit();
    }

    public String getLastBookingDepartureTime() {
        return app_prefs.getString(LastBookingDepartureTime, null);
    }

    public void putLastBookingDepartureTimeReturn(String value) {
        edit.putString(LastBookingDepartureTimeReturn, value);
        edit.commit();
    }

    public String getLastBookingDepartureTimeReturn() {
        return app_prefs.getString(LastBookingDepartureTimeReturn, null);
    }

    public void putLastBookingBusType(String value) {
        edit.putString(LastBookingBusType, value);
        edit.commit();
    }

    public String getLastBookingBusType() {
        return app_prefs.getString(LastBookingBusType, null);
    }

    public void putLastBookingBusTypeReturn(String value) {
        edit.putString(LastBookingBusTypeReturn, value);
        edit.commit();
    }

    public String getLastBookingBusTypeReturn() {
        return app_prefs.getString(LastBookingBusTypeReturn, null);
    }

    /**
     * One of the few booking values stored as a boolean. It defaults to false, so a never-set
     * pickup reads the same as an explicit "no pickup".
     */
    public boolean getLastBookingPickup() {
        return app_prefs.getBoolean(LastBookingPickup, false);
    }

    public void putLastBookingPickup(boolean value) {
        edit.putBoolean(LastBookingPickup, value);
        edit.commit();
    }

    public void putLastBookingPickupPoint(String value) {
        edit.putString(LastBookingPickupPoint, value);
        edit.commit();
    }

    public String getLastBookingPickupPoint() {
        return app_prefs.getString(LastBookingPickupPoint, null);
    }

    public void putLastBookingPickupPointAPI(String value) {
        edit.putString(LastBookingPickupPointAPI, value);
        edit.commit();
    }

    public String getLastBookingPickupPointAPI() {
        return app_prefs.getString(LastBookingPickupPointAPI, null);
    }

    public void putLastBookingReturnPickupPointAPI(String value) {
        edit.putString(LastBookingReturnPickupPointAPI, value);
        edit.commit();
    }

    public String getLastBookingReturnPickupPointAPI() {
        return app_prefs.getString(LastBookingReturnPickupPointAPI, null);
    }

    public void putLastBookingPickupTime(String value) {
        edit.putString(LastBookingPickupTime, value);
        edit.commit();
    }

    public String getLastBookingPickupTime() {
        return app_prefs.getString(LastBookingPickupTime, null);
    }

    /**
     * The last booking date is split into three int keys written by three commits. A reader
     * between the calls can see, for example, the new year with the old month and day.
     */
    public void putLastBookingDateYear(int value) {
        edit.putInt(LastBookingDateYear, value);
        edit.commit();
    }

    /**
     * -1 marks "never stored". Year, month and day each default to -1 on their own, so a caller
     * can tell a missing date by checking any of the three for -1.
     */
    public int getLastBookingDateYear() {
        return app_prefs.getInt(LastBookingDateYear, -1);
    }

    public void putLastBookingDateMonth(int value) {
        edit.putInt(LastBookingDateMonth, value);
        edit.commit();
    }

    public int getLastBookingDateMonth() {
        return app_prefs.getInt(LastBookingDateMonth, -1);
    }

    public void putLastBookingDateDay(int value) {
        edit.putInt(LastBookingDateDay, value);
        edit.commit();
    }

    public int getLastBookingDateDay() {
        return app_prefs.getInt(LastBookingDateDay, -1);
    }

    /**
     * Login profile strings. Most default to "", but the referral getter defaults to null and the
     * name getter defaults to "Guest", so an empty or unset state looks different depending on the
     * field.
     */
    public void putLoginMobile(String value) {
        edit.putString(LoginMobile, value);
        edit.commit();
    }

    public String getLoginMobile() {
        return app_prefs.getString(LoginMobile, "");
    }


    public void putLoginName(String value) {
        edit.putString(LoginName, value);
        edit.commit();
    }

    /**
     * Returns "Guest" whenever the key is absent. Logout removes this key rather than blanking it,
     * which is why the name shows "Guest" again after logging out.
     */
    public String getLoginName() {
        return app_prefs.getString(LoginName, "Guest");
    }

    public void putLoginEmail(String value) {
        edit.putString(LoginEmail, value);
        edit.commit();
    }

    public String getLoginEmail() {
        return app_prefs.getString(LoginEmail, "");
    }

    public void putLoginDOB(String value) {
        edit.putString(LoginDOB, value);
        edit.commit();
    }

    public String getLoginDOB() {
        return app_prefs.getString(LoginDOB, "");
    }

    public void putLoginNextOfKin(String value) {
        edit.putString(LoginNextOfKin, value);
        edit.commit();
    }

    public String getLoginNextOfKin() {
        return app_prefs.getString(LoginNextOfKin, "");
    }

    public void putLoginNextOfKinMobile(String value) {
        edit.putString(LoginNextOfKinMobile, value);
        edit.commit();
    }

    public String getLoginNextOfKinMobile() {
        return app_prefs.getString(LoginNextOfKinMobile, "");
    }

    public void putLoginSex(String value) {
        edit.putString(LoginSex, value);
        edit.commit();
    }

    public String getLoginNextOfKinGender() {
        return app_prefs.getString(LoginNextOfKinGender, "");
    }

    public void putLoginNextOfKinGender(String value) {
        edit.putString(LoginNextOfKinGender, value);
        edit.commit();
    }

    public String getLoginSex() {
        return app_prefs.getString(LoginSex, "");
    }

    public void putLoginMobileAlt(String value) {
        edit.putString(LoginMobileAlt, value);
        edit.commit();
    }

    public String getLoginMobileAlt() {
        return app_prefs.getString(LoginMobileAlt, "");
    }

    public void putLoginVerificationCode(String value) {
        edit.putString(LoginVerificationCode, value);
        edit.commit();
    }

    public String getLoginVerificationCode() {
        return app_prefs.getString(LoginVerificationCode, "");
    }

    public void putLoginPassword(String value) {
        edit.putString(LoginPassword, value);
        edit.commit();
    }

    public String getLoginPassword() {
        return app_prefs.getString(LoginPassword, "");
    }

    public void putLoginReferral(String value) {
        edit.putString(LoginReferral, value);
        edit.commit();
    }

    public String getLoginReferral() {
        return app_prefs.getString(LoginReferral, null);
    }

    /**
     * The logged-in flag defaults to false. Logout writes it as its last step, so a reader that
     * sees true knows that step has not run yet.
     */
    public void putIsUserLoggedIn(boolean value) {
        edit.putBoolean(USER_IS_LOGGED_IN, value);
        edit.commit();
    }

    public boolean getIsUserLoggedIn() {
        return app_prefs.getBoolean(USER_IS_LOGGED_IN, false);
    }

    /**
     * The outbound maximum booking date defaults to "", while the return maximum date and its use
     * flag are strings that default to null. The use flag is text, not a boolean, so callers
     * compare its string value.
     */
    public void putAppSettingsMaxBookingDate(String value) {
        edit.putString(AppSettingsMaxBookingDate, value);
        edit.commit();
    }

    public String getAppSettingsMaxBookingDate() {
        return app_prefs.getString(AppSettingsMaxBookingDate, "");
    }

    public void putAppSettingsReturnMaxBookingDate(String value) {
        edit.putString(AppSettingsReturnMaxBookingDate, value);
        edit.commit();
    }

    public String getAppSettingsReturnMaxBookingDate() {
        return app_prefs.getString(AppSettingsReturnMaxBookingDate, null);
    }

    public void putAppSettingsUseReturnMaxBookingDate(String value) {
        edit.putString(AppSettingsUseReturnMaxBookingDate, value);
        edit.commit();
    }

    public String getAppSettingsUseReturnMaxBookingDate() {
        return app_prefs.getString(AppSettingsUseReturnMaxBookingDate, null);
    }

    public void putAppSettingsNewTerminal(String value) {
        edit.putString(AppSettingsNewTerminal, value);
        edit.commit();
    }

    public String getAppSettingsNewTerminal() {
        return app_prefs.getString(AppSettingsNewTerminal, null);
    }

    public void putAppSettingsNewTerminalName(String value) {
        edit.putString(AppSettingsNewTerminalName, value);
        edit.commit();
    }

    public String getAppSettingsNewTerminalName() {
        return app_prefs.getString(AppSettingsNewTerminalName, null);
    }

    public void putAppSettingsNewTerminalId(String value) {
        edit.putString(AppSettingsNewTerminalId, value);
        edit.commit();
    }

    public String getAppSettingsNewTerminalId() {
        return app_prefs.getString(AppSettingsNewTerminalId, null);
    }

    /**
     * Each payment option is its own boolean, and all default to false. Until settings are put,
     * every option reads as disabled. Enabling one does not turn any other off.
     */
    public boolean getAppSettingsInterswitch() {
        return app_prefs.getBoolean(AppSettingsInterswitch, false);
    }

    public void putAppSettingsInterswitch(boolean value) {
        edit.putBoolean(AppSettingsInterswitch, value);
        edit.commit();
    }

    public boolean getAppSettingsUnified() {
        return app_prefs.getBoolean(AppSettingsUnified, false);
    }

    public void putAppSettingsUnified(boolean value) {
        edit.putBoolean(AppSettingsUnified, value);
        edit.commit();
    }

    public boolean getAppSettingsPaystack() {
        return app_prefs.getBoolean(AppSettingsPaystack, false);
    }

    public void putAppSettingsPaystack(boolean value) {
        edit.putBoolean(AppSettingsPaystack, value);
        edit.commit();
    }

    public boolean getAppSettingsFlutterWave() {
        return app_prefs.getBoolean(AppSettingsFlutterWave, false);
    }

    public void putAppSettingsFlutterWave(boolean value) {
        edit.putBoolean(AppSettingsFlutterWave, value);
        edit.commit();
    }

    public boolean getAppSettingsFirstBank() {
        return app_prefs.getBoolean(AppSettingsFirstBank, false);
    }

    public void putAppSettingsFirstBank(boolean value) {
        edit.putBoolean(AppSettingsFirstBank, value);
        edit.commit();
    }

    public boolean getAppSettingsUnionBank() {
        return app_prefs.getBoolean(AppSettingsUnionBank, false);
    }

    public void putAppSettingsUnionBank(boolean value) {
        edit.putBoolean(AppSettingsUnionBank, value);
        edit.commit();
    }

    public boolean getAppSettingsZenithBank() {
        return app_prefs.getBoolean(AppSettingsZenithBank, false);
    }

    public void putAppSettingsZenithBank(boolean value) {
        edit.putBoolean(AppSettingsZenithBank, value);
        edit.commit();
    }

    public boolean getAppSettingsTheteller() {
        return app_prefs.getBoolean(AppSettingsTheteller, false);
    }

    public void putAppSettingsTheteller(boolean value) {
        edit.putBoolean(AppSettingsTheteller, value);
        edit.commit();
    }

    public boolean getAppSettingsBookOnHold() {
        return app_prefs.getBoolean(AppSettingsBookOnHold, false);
    }

    public void putAppSettingsBookOnHold(boolean value) {
        edit.putBoolean(AppSettingsBookOnHold, value);
        edit.commit();
    }

    public boolean getAppSettingsGtb() {
        return app_prefs.getBoolean(AppSettingsGtb, false);
    }

    public void putAppSettingsGtb(boolean value) {
        edit.putBoolean(AppSettingsGtb, value);
        edit.commit();
    }

    public boolean getAppSettingsShowPromoCode() {
        return app_prefs.getBoolean(AppSettingsShowPromoCode, false);
    }

    public void putAppSettingsShowPromoCode(boolean value) {
        edit.putBoolean(AppSettingsShowPromoCode, value);
        edit.commit();
    }

    /**
     * The app token defaults to "", while its expiry time is a string defaulting to null. This
     * token is separate from the wallet and bills-payment tokens further down, which store their
     * expiry as a long.
     */
    public void putAppToken(String value) {
        edit.putString(AppToken, value);
        edit.commit();
    }

    public String getAppToken() {
        return app_prefs.getString(AppToken, "");
    }

    public void putAppTokenExpiryTime(String value) {
        edit.putString(AppTokenExpiryTime, value);
        edit.commit();
    }

    public String getAppTokenExpiryTime() {
        return app_prefs.getString(AppTokenExpiryTime, null);
    }

    /**
     * Reschedule details are strings that all default to null. The old seat, new seat, and old and
     * new reference codes are separate keys, so a caller can keep both sides of a change at once.
     */
    public void putRescheduleRefCode(String value) {
        edit.putString(RescheduleRefCode, value);
        edit.commit();
    }

    public String getRescheduleRefCode() {
        return app_prefs.getString(RescheduleRefCode, null);
    }

    public void putRescheduleDateCreated(String value) {
        edit.putString(RescheduleDateCreated, value);
        edit.commit();
    }

    public String getRescheduleDateCreated() {
        return app_prefs.getString(RescheduleDateCreated, null);
    }

    public void putRescheduleNewRefCode(String value) {
        edit.putString(RescheduleNewRefCode, value);
        edit.commit();
    }

    public String getRescheduleNewRefCode() {
        return app_prefs.getString(RescheduleNewRefCode, null);
    }

    public void putRescheduleCost(String value) {
        edit.putString(RescheduleCost, value);
        edit.commit();
    }

    public String getRescheduleCost() {
        return app_prefs.getString(RescheduleCost, null);
    }

    public void putRescheduleDate(String value) {
        edit.putString(RescheduleDate, value);
        edit.commit();
    }

    public String getRescheduleDate() {
        return app_prefs.getString(RescheduleDate, null);
    }

    public void putRescheduleSeat(String value) {
        edit.putString(RescheduleSeat, value);
        edit.commit();
    }

    public String getRescheduleSeat() {
        return app_prefs.getString(RescheduleSeat, null);
    }

    public void putRescheduleVehicleTripRegistrationId(String value) {
        edit.putString(RescheduleVehicleTripRegistrationId, value);
        edit.commit();
    }

    public String getRescheduleVehicleTripRegistrationId() {
        return app_prefs.getString(RescheduleVehicleTripRegistrationId, null);
    }

    public void putRescheduleSeatManagementId(String value) {
        edit.putString(RescheduleSeatManagementId, value);
        edit.commit();
    }

    public String getRescheduleSeatManagementId() {
        return app_prefs.getString(RescheduleSeatManagementId, null);
    }

    public void putRescheduleRouteId(String value) {
        edit.putString(RescheduleRouteId, value);
        edit.commit();
    }

    public String getRescheduleRouteId() {
        return app_prefs.getString(RescheduleRouteId, null);
    }

    public void putRescheduleOldSeat(String value) {
        edit.putString(RescheduleOldSeat, value);
        edit.commit();
    }

    public String getRescheduleOldSeat() {
        return app_prefs.getString(RescheduleOldSeat, null);
    }

    /**
     * Three separate update-feature texts default to null. A caller must null-check each one
     * before showing it.
     */
    public void putAppUpdateNewFeatures(String value) {
        edit.putString(AppUpdateNewFeatures, value);
        edit.commit();
    }

    public String getAppUpdateNewFeatures() {
        return app_prefs.getString(AppUpdateNewFeatures, null);
    }

    public void putAppUpdateNewFeatures2(String value) {
        edit.putString(AppUpdateNewFeatures2, value);
        edit.commit();
    }

    public String getAppUpdateNewFeatures2() {
        return app_prefs.getString(AppUpdateNewFeatures2, null);
    }

    public void putAppUpdateNewFeatures3(String value) {
        edit.putString(AppUpdateNewFeatures3, value);
        edit.commit();
    }

    public String getAppUpdateNewFeatures3() {
        return app_prefs.getString(AppUpdateNewFeatures3, null);
    }

    /**
     * Defaults to false when no update settings have been stored.
     */
    public boolean getAppUpdateCancelButton() {
        return app_prefs.getBoolean(AppUpdateCancelButton, false);
    }

    public void putAppUpdateCancelButton(boolean value) {
        edit.putBoolean(AppUpdateCancelButton, value);
        edit.commit();
    }

    /**
     * Hire-booking state. The trip type, addresses, coordinates, distance, bus count and pickup
     * time are all strings. Coordinates and distance are stored as text, so parsing them is left
     * to the caller.
     */
    public void putHire_Trip_Type(String value) {
        edit.putString(Hire_Trip_Type, value);
        edit.commit();
    }

    public String getHire_Trip_Type() {
        return app_prefs.getString(Hire_Trip_Type, null);
    }

    /**
     * The sleep-over choice is a boolean defaulting to false, unlike the other hire values, which
     * are strings.
     */
    public boolean getHire_Sleep_Over() {
        return app_prefs.getBoolean(Hire_Sleep_Over, false);
    }

    public void putHire_Sleep_Over(boolean value) {
        edit.putBoolean(Hire_Sleep_Over, value);
        edit.commit();
    }

    //Method for setting for 10 seats buses
    public boolean getTen_Seats_Bus() {
        return app_prefs.getBoolean(Ten_Seats_Bus, false);
    }

    //Method for setting for 10 seats buses
    public void putTen_Seats_Bus(boolean value) {
        edit.putBoolean(Ten_Seats_Bus, value);
        edit.commit();
    }

    public void putHire_Pick_Up_Address(String value) {
        edit.putString(Hire_Pick_Up_Address, value);
        edit.commit();
    }

    public String getHire_Pick_Up_Address() {
        return app_prefs.getString(Hire_Pick_Up_Address, null);
    }

    public void putHire_Pick_Up_Address_Name(String value) {
        edit.putString(Hire_Pick_Up_Address_Name, value);
        edit.commit();
    }

    /**
     * The pickup address name defaults to "", but the destination address name defaults to null. A
     * caller treating both the same way must handle both cases.
     */
    public String getHire_Pick_Up_Address_Name() {
        return app_prefs.getString(Hire_Pick_Up_Address_Name, "");
    }

    public void putHire_Pick_Up_latlng(String value) {
        edit.putString(Hire_Pick_Up_latlng, value);
        edit.commit();
    }

    public String getHire_Pick_Up_latlng() {
        return app_prefs.getString(Hire_Pick_Up_latlng, null);
    }

    public void putHire_Destination_Address(String value) {
        edit.putString(Hire_Destination_Address, value);
        edit.commit();
    }

    public String getHire_Destination_Address() {
        return app_prefs.getString(Hire_Destination_Address, null);
    }

    public void putHire_Destination_Address_Name(String value) {
        edit.putString(Hire_Destination_Address_Name, value);
        edit.commit();
    }

    public String getHire_Destination_Address_Name() {
        return app_prefs.getString(Hire_Destination_Address_Name, null);
    }

    public void putHire_Destination_latlng(String value) {
        edit.putString(Hire_Destination_latlng, value);
        edit.commit();
    }

    public String getHire_Destination_latlng() {
        return app_prefs.getString(Hire_Destination_latlng, null);
    }

    public void putHire_Distance_Km(String value) {
        edit.putString(Hire_Distance_Km, value);
        edit.commit();
    }

    public String getHire_Distance_Km() {
        return app_prefs.getString(Hire_Distance_Km, null);
    }

    public void putHire_NoBuses(String value) {
        edit.putString(Hire_NoBuses, value);
        edit.commit();
    }

    public String getHire_NoBuses() {
        return app_prefs.getString(Hire_NoBuses, null);
    }

    public void putHire_Pick_Up_Time(String value) {
        edit.putString(Hire_Pick_Up_Time, value);
        edit.commit();
    }

    public String getHire_Pick_Up_Time() {
        return app_prefs.getString(Hire_Pick_Up_Time, null);
    }

    public void putBookOnHoldForHire(String value) {
        edit.putString(BookOnHoldForHire, value);
        edit.commit();
    }

    public String getBookOnHoldForHire() {
        return app_prefs.getString(BookOnHoldForHire, null);
    }

    /**
     * The support phone number defaults to "", while the support email and the country-specific
     * phone and email default to null.
     */
    public void putSupportPhoneNumber(String value) {
        edit.putString(SupportPhoneNumber, value);
        edit.commit();
    }

    public String getSupportPhoneNumber() {
        return app_prefs.getString(SupportPhoneNumber, "");
    }

    public void putSupportEmail(String value) {
        edit.putString(SupportEmail, value);
        edit.commit();
    }

    public String getSupportEmail() {
        return app_prefs.getString(SupportEmail, null);
    }

    public void putSupportPhoneNumberGhana(String value) {
        edit.putString(SupportPhoneNumberGhana, value);
        edit.commit();
    }

    public String getSupportPhoneNumberGhana() {
        return app_prefs.getString(SupportPhoneNumberGhana, null);
    }

    public void putSupportEmailGhana(String value) {
        edit.putString(SupportEmailGhana, value);
        edit.commit();
    }

    public String getSupportEmailGhana() {
        return app_prefs.getString(SupportEmailGhana, null);
    }

    /**
     * These link strings default to null. Passing null on to a URL parser or a web view load would
     * fail, so callers check first.
     */
    public void putFAQURL(String value) {
        edit.putString(FAQURL, value);
        edit.commit();
    }

    public String getFAQURL() {
        return app_prefs.getString(FAQURL, null);
    }

    public void putTermsAndConditionURL(String value) {
        edit.putString(TermsAndConditionURL, value);
        edit.commit();
    }

    public String getTermsAndConditionURL() {
        return app_prefs.getString(TermsAndConditionURL, null);
    }

    public void putPrivacyAndPolicyURL(String value) {
        edit.putString(PrivacyAndPolicyURL, value);
        edit.commit();
    }

    public String getPrivacyAndPolicyURL() {
        return app_prefs.getString(PrivacyAndPolicyURL, null);
    }

    public void putTicketValidityPeriod(String value) {
        edit.putString(TicketValidityPeriod, value);
        edit.commit();
    }

    public String getTicketValidityPeriod() {
        return app_prefs.getString(TicketValidityPeriod, null);
    }

    public void putQuicktellerPaymentURL(String value) {
        edit.putString(QuicktellerPaymentURL, value);
        edit.commit();
    }

    public String getQuicktellerPaymentURL() {
        return app_prefs.getString(QuicktellerPaymentURL, null);
    }

    public void putHireBusBankName(String value) {
        edit.putString(HireBusBankName, value);
        edit.commit();
    }

    public String getHireBusBankName() {
        return app_prefs.getString(HireBusBankName, null);
    }

    public void putHireBusBankAccount(String value) {
        edit.putString(HireBusBankAccount, value);
        edit.commit();
    }

    public String getHireBusBankAccount() {
        return app_prefs.getString(HireBusBankAccount, null);
    }

    /**
     * Details for rating a trip. Every value defaults to null except the travel date, which
     * defaults to "". The rating itself is stored as a string.
     */
    public void putTripRateCaptainName(String value) {
        edit.putString(TripRateCaptainName, value);
        edit.commit();
    }

    public String getTripRateCaptainName() {
        return app_prefs.getString(TripRateCaptainName, null);
    }

    public void putTripRateCaptainImg(String value) {
        edit.putString(TripRateCaptainImg, value);
        edit.commit();
    }

    public String getTripRateCaptainImg() {
        return app_prefs.getString(TripRateCaptainImg, null);
    }

    public void putTripRateRefcode(String value) {
        edit.putString(TripRateRefcode, value);
        edit.commit();
    }

    public String getTripRateRefcode() {
        return app_prefs.getString(TripRateRefcode, null);
    }

    public void putTripRateCaptainRating(String value) {
        edit.putString(TripRateCaptainRating, value);
        edit.commit();
    }

    public String getTripRateCaptainRating() {
        return app_prefs.getString(TripRateCaptainRating, null);
    }

    public void putTripRateRouteName(String value) {
        edit.putString(TripRateRouteName, value);
        edit.commit();
    }

    public String getTripRateRouteName() {
        return app_prefs.getString(TripRateRouteName, null);
    }

    public void putTripRateTravelDate(String value) {
        edit.putString(TripRateTravelDate, value);
        edit.commit();
    }

    public String getTripRateTravelDate() {
        return app_prefs.getString(TripRateTravelDate, "");
    }

    /**
     * The device token has a put method here but its getter comes after the payment-unit pair. It
     * defaults to "".
     */
    public void putDeviceToken(String value) {
        edit.putString(DEVICE_TOKEN, value);
        edit.commit();
    }

    public void putPaymentUnit(String value) {
        edit.putString(PAYMENT_UNIT, value);
        edit.commit();
    }

    public String getPaymentUnit() {
        // Falls back to the "₦" sign when no unit has been stored, so amounts display with that
        // symbol by default.
        return app_prefs.getString(PAYMENT_UNIT, "₦");
    }

    public String getDeviceToken() {
        return app_prefs.getString(DEVICE_TOKEN, "");
    }

    public void putSelectedCountry(String value) {
        edit.putString(SelectedCountry, value);
        edit.commit();
    }

    public String getSelectedCountry() {
        return app_prefs.getString(SelectedCountry, "");
    }

    public void putSelectedCountryCode(String value) {
        edit.putString(SelectedCountryCode, value);
        edit.commit();
    }

    public String getSelectedCountryCode() {
        // Falls back to "NG" when no country code has been stored. The country name itself
        // defaults to "", so the two can disagree on a fresh install.
        return app_prefs.getString(SelectedCountryCode, "NG");
    }

    public void putSuggestedCountry(String value) {
        edit.putString(SuggestedCountry, value);
        edit.commit();
    }

    public String getSuggestedCountry() {
        return app_prefs.getString(SuggestedCountry, null);
    }

    public void putInterswitchPaymentURL(String value) {
        edit.putString(InterswitchPaymentURL, value);
        edit.commit();
    }

    public String getInterswitchPaymentURL() {
        return app_prefs.getString(InterswitchPaymentURL, null);
    }

    public void putUnifiedPaymentURL(String value) {
        edit.putString(UnifiedPaymentURL, value);
        edit.commit();
    }

    public String getUnifiedPaymentURL() {
        return app_prefs.getString(UnifiedPaymentURL, null);
    }

    /**
     * Terminal-booking values are strings defaulting to null. The switch is text, not a boolean,
     * so it must be compared as a string.
     */
    public void putTerminalBookingSwitch(String value) {
        edit.putString(TerminalBookingSwitch, value);
        edit.commit();
    }

    public String getTerminalBookingSwitch() {
        return app_prefs.getString(TerminalBookingSwitch, null);
    }

    public void putTerminalBookingMessage(String value) {
        edit.putString(TerminalBookingMessage, value);
        edit.commit();
    }

    public String getTerminalBookingMessage() {
        return app_prefs.getString(TerminalBookingMessage, null);
    }

    public void putTerminalBookingRouteID(String value) {
        edit.putString(TerminalBookingRouteID, value);
        edit.commit();
    }

    public String getTerminalBookingRouteID() {
        return app_prefs.getString(TerminalBookingRouteID, null);
    }

    public void putTerminalBookingLocation(String value) {
        edit.putString(TerminalBookingLocation, value);
        edit.commit();
    }

    public String getTerminalBookingLocation() {
        return app_prefs.getString(TerminalBookingLocation, null);
    }

    /**
     * Profile fields under short keys ("user_id", "phone", "dob" and so on) default to null. They
     * are separate from the login_* keys above, so updating getPhone does not change
     * getLoginMobile.
     */
    public void putUserId(String value) {
        edit.putString(USER_ID, value);
        edit.commit();
    }

    public String getUserId() {
        return app_prefs.getString(USER_ID, null);
    }

    /**
     * Stored under "password", distinct from "login_password". Each of the two getters sees only
     * its own key.
     */
    public void putPassword(String value) {
        edit.putString(PASSWORD, value);
        edit.commit();
    }

    public String getPassword() {
        return app_prefs.getString(PASSWORD, null);
    }

    public void putPhone(String value) {
        edit.putString(PHONE, value);
        edit.commit();
    }

    public String getPhone() {
        return app_prefs.getString(PHONE, null);
    }

    public void putDOB(String value) {
        edit.putString(DOB, value);
        edit.commit();
    }

    public String getDOB() {
        return app_prefs.getString(DOB, null);
    }

    public void putPicture(String value) {
        edit.putString(PICTURE, value);
        edit.commit();
    }

    public String getPicture() {
        return app_prefs.getString(PICTURE, null);
    }

    public void putFname(String value) {
        edit.putString(FNAME, value);
        edit.commit();
    }

    public String getFname() {
        return app_prefs.getString(FNAME, null);
    }

    public void putLname(String value) {
        edit.putString(LNAME, value);
        edit.commit();
    }

    public String getLname() {
        return app_prefs.getString(LNAME, null);
    }

    public void putADDRESS(String value) {
        edit.putString(ADDRESS, value);
        edit.commit();
    }

    public String getADDRESS() {
        return app_prefs.getString(ADDRESS, null);
    }

    public void putNATIONALITY(String value) {
        edit.putString(NATIONALITY, value);
        edit.commit();
    }

    public String getNATIONALITY() {
        return app_prefs.getString(NATIONALITY, null);
    }

    public void putSEX(String value) {
        edit.putString(SEX, value);
        edit.commit();
    }

    public String getSEX() {
        return app_prefs.getString(SEX, null);
    }

    public String getHomeAddress() {
        return app_prefs.getString(HOME_ADDRESS, null);
    }

    public void putHomeAddress(String value) {
        edit.putString(HOME_ADDRESS, value);
        edit.commit();
    }

    public String getWorkAddress() {
        return app_prefs.getString(WORK_ADDRESS, null);
    }

    public void putWorkAddress(String value) {
        edit.putString(WORK_ADDRESS, value);
        edit.commit();
    }

    /**
     * Tour flags default to false, so each tour reads as not yet seen until its put method stores
     * true.
     */
    public boolean getAppTour() {
        return app_prefs.getBoolean(APP_TOUR, false);
    }

    public void putAppTour(boolean value) {
        edit.putBoolean(APP_TOUR, value);
        edit.commit();
    }

    public boolean getLoginTour() {
        return app_prefs.getBoolean(LOGIN_TOUR, false);
    }

    public void putLoginTour(boolean value) {
        edit.putBoolean(LOGIN_TOUR, value);
        edit.commit();
    }

    /**
     * The "has seen" flag and the "show" flag are separate booleans. Both default to false, and
     * the description text defaults to null.
     */
    public boolean getIsSeenPickMeUpDescription() {
        return app_prefs.getBoolean(IsSeenPickMeUpDescription, false);
    }

    public void putIsSeenPickMeUpDescription(boolean value) {
        edit.putBoolean(IsSeenPickMeUpDescription, value);
        edit.commit();
    }

    public void putPickMeUpDescription(String value) {
        edit.putString(PickMeUpDescription, value);
        edit.commit();
    }

    public String getPickMeUpDescription() {
        return app_prefs.getString(PickMeUpDescription, null);
    }

    public boolean getShowPickMeUpDescription() {
        return app_prefs.getBoolean(ShowPickMeUpDescription, false);
    }

    public void putShowPickMeUpDescription(boolean value) {
        edit.putBoolean(ShowPickMeUpDescription, value);
        edit.commit();
    }

    public void putPaystackSubAccount(String value) {
        edit.putString(PaystackSubAccount, value);
        edit.commit();
    }

    public String getPaystackSubAccount() {
        return app_prefs.getString(PaystackSubAccount, null);
    }

    public void putLoginSignUpBannerURL(String value) {
        edit.putString(LoginSignUpBannerURL, value);
        edit.commit();
    }

    public String getLoginSignUpBannerURL() {
        return app_prefs.getString(LoginSignUpBannerURL, null);
    }

    /**
     * Reads through HAS_PICKUP ("has_pickup"). This flag is independent of the LastBookingPickup
     * boolean.
     */
    public void putHasPickUp(boolean value) {
        edit.putBoolean(HAS_PICKUP, value);
        edit.commit();
    }

    public boolean getHasPickUp() {
        return app_prefs.getBoolean(HAS_PICKUP, false);
    }

    public void putBroadcastMessage(String value) {
        edit.putString(BroadcastMessage, value);
        edit.commit();
    }

    public String getBroadcastMessage() {
        return app_prefs.getString(BroadcastMessage, null);
    }

    /**
     * The double is narrowed to float before storing, because SharedPreferences has no double
     * type. For example, 0.1 is stored as the nearest float.
     */
    public void putMarkUpFromLoaders(double value) {
        edit.putFloat(LOADERS_MARKUP, (float) value);
        edit.commit();
    }

    /**
     * The stored float is widened back to double. A stored 0.1 therefore reads as
     * 0.10000000149011612, not 0.1, and exact equality with the original double fails. The default
     * is 0.
     */
    public double getMarkupFromLoaders() {
        return app_prefs.getFloat(LOADERS_MARKUP, 0);
    }

    /**
     * Stored under "return_route_name". This is a different key from RouteNameReturn
     * ("route_name_return"), so putReturnRouteName and putRouteNameReturn never overwrite each
     * other.
     */
    public void putReturnRouteName(String value) {
        edit.putString(RETURN_ROUTE_NAME, value);
        edit.commit();
    }

    public String getReturnRouteName() {
        return app_prefs.getString(RETURN_ROUTE_NAME, "");
    }

    /**
     * Returns "" when no URL has been stored, so callers check for empty before loading it.
     */
    public String getDanfoURL() {
        return app_prefs.getString(DANFO_URL, "");
    }

    public void putDanfoURL(String value) {
        edit.putString(DANFO_URL, value);
        edit.commit();
    }

    public boolean getIsPickMeUp() {
        return app_prefs.getBoolean(IS_PICK_ME_UP, false);
    }

    public void putIsPickMeUp(boolean value) {
        edit.putBoolean(IS_PICK_ME_UP, value);
        edit.commit();
    }

    public String getNoRoutesMessage() {
        return app_prefs.getString(NO_ROUTES_MESSAGE, "");
    }

    public void putNoRoutesMessage(String value) {
        edit.putString(NO_ROUTES_MESSAGE, value);
        edit.commit();
    }

    public void putNoPickUpMessage(String value) {
        edit.putString(NO_PICK_UP_MESSAGE, value);
        edit.commit();
    }

    public void putEmergencyImageURL(String value) {
        edit.putString(EMERGENCY_IMAGE_URL, value);
        edit.commit();
    }

    public String getEmergencyImageURL() {
        return app_prefs.getString(EMERGENCY_IMAGE_URL, "");
    }

    /**
     * Display flags for the ad image, emergency image and schedule change message each default to
     * false. The matching image URL and message text default to "".
     */
    public void putShowAdImage(boolean value) {
        edit.putBoolean(SHOW_AD_IMAGE, value);
        edit.commit();
    }

    public boolean getShowAdImage() {
        return app_prefs.getBoolean(SHOW_AD_IMAGE, false);
    }

    public void putIsShowCovidImage(boolean value) {
        edit.putBoolean(SHOW_COVID_IMAGE, value);
        edit.commit();
    }
    public boolean getShowCovidImage() {
        return app_prefs.getBoolean(SHOW_COVID_IMAGE, false);
    }

    public String getNoPickUpMessage() {
        return app_prefs.getString(NO_PICK_UP_MESSAGE, "");
    }

    public void putScheduleChangeMessage(String value) {
        edit.putString(SCHEDULE_CHANGE_MESSAGE, value);
        edit.commit();
    }

    public String getScheduleChangeMessage() {
        return app_prefs.getString(SCHEDULE_CHANGE_MESSAGE, "");
    }

    public boolean getIsShowScheduleChangeMessage() {
        return app_prefs.getBoolean(SHOW_SCHEDULE_CHANGE_MESSAGE, false);
    }

    public void putIsShowScheduleChangeMessage(boolean value) {
        edit.putBoolean(SHOW_SCHEDULE_CHANGE_MESSAGE, value);
        edit.commit();
    }

    public void putIsSocialDistancing(boolean value) {
        edit.putBoolean(IS_SOCIAL_DISTANCING, value);
        edit.commit();
    }

    public boolean getIsSocialDistancing() {
        return app_prefs.getBoolean(IS_SOCIAL_DISTANCING, false);
    }

    public void putAppSettingsWoven(boolean value) {
        edit.putBoolean(IS_WOVEN_INTEGRATION, value);
        edit.commit();
    }

    public void putBillsCategoryName(String value) {
        edit.putString(BILLS_CATEGORY_NAME, value);
        edit.commit();
    }

    public String getBillsCategoryName() {
        return app_prefs.getString(BILLS_CATEGORY_NAME, "");
    }

    /**
     * Stored as a long under the literal "booking_payment_confirmation_wait_time", which does not
     * match the constant's name. Raw-key access through getLongValue must use that literal.
     */
    public void putBookingConfirmationWaitlistTime(long value) {
        edit.putLong(BOOKING_WAIT_LIST_CONFIRMATION_TIME, value);
        edit.commit();
    }

    public long getBookingConfirmationWaitlistTime() {
        // Returns 30 when the key is absent. Through getLongValue the same key would return -1
        // instead, because the generic getter has its own default.
        return app_prefs.getLong(BOOKING_WAIT_LIST_CONFIRMATION_TIME, 30);
    }

    public boolean getAppSettingsWoven() {
        return app_prefs.getBoolean(IS_WOVEN_INTEGRATION, false);
    }

    public void putBillsPaymentToken(String value) {
        edit.putString(BILLS_PAYMENT_TOKEN, value);
        edit.commit();
    }

    public String getBillsPaymentToken() {
        return app_prefs.getString(BILLS_PAYMENT_TOKEN, "");
    }

    /**
     * Defaults to 0. As a long, 0 is below any positive stored expiry, so a comparison against a
     * current time treats an unset expiry as already passed.
     */
    public long getBillsPaymentTokenExpiryTime() {
        return app_prefs.getLong(BILLS_PAYMENT_TOKEN_EXPIRY_TIME, 0);
    }

    public void putBillsPaymentTokenExpiryTime(long value) {
        edit.putLong(BILLS_PAYMENT_TOKEN_EXPIRY_TIME, value);
        edit.commit();
    }

    /**
     * The wallet token string defaults to "". Its expiry is a separate long key defaulting to 0,
     * and the generation date is a string defaulting to "". The three are written by separate
     * calls.
     */
    public void putWalletToken(String value) {
        edit.putString(WALLET_TOKEN, value);
        edit.commit();
    }

    public String getWalletToken() {
        return app_prefs.getString(WALLET_TOKEN, "");
    }

    public void putWalletExpiryTime(long value) {
        edit.putLong(WALLET_EXPIRY_TIME, value);
        edit.commit();
    }

    public long getWalletExpiryTime() {
        return app_prefs.getLong(WALLET_EXPIRY_TIME, 0);
    }

    public void putDateWalletTokenGenerated(String value) {
        edit.putString(DATE_WALLET_TOKEN_GENERATED, value);
        edit.commit();
    }

    public String getDateWalletTokenGenerated() {
        return app_prefs.getString(DATE_WALLET_TOKEN_GENERATED, "");
    }

    public void putLoggedInUserWalletID(String value) {
        edit.putString(USER_LOGGED_IN_WALLET_ID, value);
        edit.commit();
    }

    public String getLoggedInUserWalletID() {
        return app_prefs.getString(USER_LOGGED_IN_WALLET_ID, "");
    }

    /**
     * Balances go through float. For example, putLoggedInUserWalletAvailableBalance(1234567.89)
     * reads back as 1234567.875, because floats near one million are spaced 0.125 apart.
     * Available, ledger and blocked balances are stored independently.
     */
    public void putLoggedInUserWalletAvailableBalance(double value) {
        edit.putFloat(USER_LOGGED_IN_WALLET_AVAILABLE_BALANCE, (float) value);
        edit.commit();
    }

    public double getLoggedInUserWalletAvailableBalance() {
        return app_prefs.getFloat(USER_LOGGED_IN_WALLET_AVAILABLE_BALANCE, 0);
    }

    public void putLoggedInUserWalletLedgerBalance(double value) {
        edit.putFloat(USER_LOGGED_IN_WALLET_LEDGER_BALANCE, (float) value);
        edit.commit();
    }

    public double getLoggedInUserWalletLedgerBalance() {
        return app_prefs.getFloat(USER_LOGGED_IN_WALLET_LEDGER_BALANCE, 0);
    }

    public void putLoggedInUserWalletBlockedBalance(double value) {
        edit.putFloat(USER_LOGGED_IN_WALLET_BLOCKED_BALANCE, (float) value);
        edit.commit();
    }

    public double getLoggedInUserWalletBlockedBalance() {
        return app_prefs.getFloat(USER_LOGGED_IN_WALLET_BLOCKED_BALANCE, 0);
    }

    /**
     * The has-PIN flag defaults to false. Logout writes it as false explicitly, so the key exists
     * afterwards.
     */
    public void putLoggedInUserWalletHasPin(boolean value) {
        edit.putBoolean(USER_LOGGED_IN_WALLET_HAS_PIN, value);
        edit.commit();
    }

    public boolean getLoggedInUserWalletHasPin() {
        return app_prefs.getBoolean(USER_LOGGED_IN_WALLET_HAS_PIN, false);
    }

    /**
     * Generic setters for any key and type, each committing immediately like the typed methods.
     * Writing an existing key with a different type replaces the entry. A later read with the old
     * type then throws ClassCastException.
     */
    public void setValue(String key, String value) {
        edit.putString(key, value);
        edit.commit();
    }

    public void setValue(String key, boolean value) {
        edit.putBoolean(key, value);
        edit.commit();
    }

    public void setValue(String key, int value) {
        edit.putInt(key, value);
        edit.commit();
    }

    public void setValue(String key, long value) {
        edit.putLong(key, value);
        edit.commit();
    }

    public void setValue(String key, float value) {
        edit.putFloat(key, value);
        edit.commit();
    }

    /**
     * The generic string getter defaults to "", whatever the typed getter for the same key uses.
     * For TripType, getTripType() gives null on an absent key, while getStringValue("trip_type")
     * gives "".
     */
    public String getStringValue(String key) {
        return app_prefs.getString(key, "");
    }

    public boolean getBooleanValue(String key) {
        return app_prefs.getBoolean(key, false);
    }

    /**
     * -1 doubles as "absent". A key that truly holds -1 cannot be told apart from a missing one;
     * use the overload below with a different default when -1 is a real value.
     */
    public int getIntValue(String key) {
        return app_prefs.getInt(key, -1);
    }

    /**
     * Lets the caller choose the fallback. For example, getIntValue(key, 0) on an absent key
     * returns 0 instead of -1.
     */
    public int getIntValue(String key, int value) {
        return app_prefs.getInt(key, value);
    }

    /**
     * The float fallback is -1f. The typed wallet and markup getters read the same kind of value
     * with a default of 0.
     */
    public float getFloatValue(String key) {
        return app_prefs.getFloat(key, -1f);
    }

    /**
     * The long fallback is -1. getBookingConfirmationWaitlistTime defaults to 30 and the expiry
     * getters default to 0 on the same kind of value.
     */
    public long getLongValue(String key) {
        return app_prefs.getLong(key, -1);
    }

    /**
     * Ends the session in two phases: wipe the whole file, then write back blank or false values
     * for login and wallet fields. The puts run on the shared Editor after the clear has
     * committed, so they survive. Every other stored value, settings included, is gone afterwards.
     */
    public void Logout() {
        // Uses a new Editor from app_prefs rather than the shared one. clear() plus commit()
        // removes every key in the file, including app settings, tour flags and payment toggles,
        // which then read as their defaults.
        app_prefs.edit().clear().commit();
        // After the clear, these keys are written as "" rather than left absent. For example,
        // getLoginReferral() returns "" after logout, not its null default.
        putLoginReferral("");
        putLoginMobile("");
        // LoginName is removed, not blanked, so getLoginName() falls back to "Guest". Putting ""
        // here instead would make the name read as empty.
        edit.remove(LoginName).commit();
        putLoginEmail("");
        putLoginSex("");
        putLoginNextOfKin("");
        putLoginNextOfKinMobile("");
        putLoginNextOfKinGender("");
        putWalletToken("");
        // Written through the generic setter under the literal "hasShownWalletOnboarding". A read
        // with getBooleanValue on that literal returns false either way, since that is also its
        // absent default.
        setValue("hasShownWalletOnboarding",false);
        putLoggedInUserWalletHasPin(false);
        // The int 0 widens to double and is stored as float 0.0. The available balance key
        // therefore exists after logout, while the ledger and blocked balances stay absent and
        // read 0 by default.
        putLoggedInUserWalletAvailableBalance(0);
        // Written last, so the logged-out flag is committed only after every earlier step has been
        // written.
        putIsUserLoggedIn(false);
    }

}
