/*
 * Holds one seat-booking record as a mutable bean that Gson fills from JSON and writes back, with
 * each field's JSON key fixed by @SerializedName. Fields are boxed types that start as null, so a
 * key absent from the JSON and a field never set look the same. Coded values are nested enums
 * whose Adapter classes read and write the bare integer instead of the constant name. Each field
 * has a fluent method returning this, a getter and a void setter. equals, hashCode and toString
 * each walk every field in declaration order, so a new field must be added to all three by hand.
 */
package com.cyrorio.corporate.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * SeatManagementDto
 */

public class SeatManagementDto {
    @SerializedName("refCode")
    private String refCode = null;

    /**
     * Boxed Long, so a missing key stays null instead of becoming 0. A JSON number with a
     * fraction, or one outside the long range, makes Gson throw during parsing; it is not
     * truncated.
     */
    @SerializedName("SeatManagementId")
    private Long seatManagementId = null;

    /**
     * Gson's built-in UUID handling reads the JSON string through UUID.fromString, so text that is
     * not a UUID aborts the whole parse. On output the canonical lowercase, hyphenated form is
     * written.
     */
    @SerializedName("TripId")
    private UUID tripId = null;

    /**
     * Held as a UUID rather than as text, so two inputs that differ only in the case of their hex
     * letters parse to equal objects, and equals and hashCode below treat them as the same.
     */
    @SerializedName("JourneyManagementId")
    private UUID journeyManagementId = null;

    /**
     * Kept apart from seatManagementId, and no link between the two is enforced here: either may
     * be null while the other is set.
     */
    @SerializedName("BookingId")
    private Long bookingId = null;

    /**
     * Integer, so a JSON value above 2147483647 fails to parse. No range check is made, and 0 or a
     * negative seat number is stored as given.
     */
    @SerializedName("SeatNumber")
    private Integer seatNumber = null;

    /**
     * Not derived from seatNumber or any other field in this class; it holds only what the JSON or
     * a setter supplied.
     */
    @SerializedName("RemainingSeat")
    private Integer remainingSeat = null;

    /**
     * Reference codes are kept as raw text with no trimming, case folding or format check, so
     * equals compares them character by character and "ab" differs from "AB".
     */
    @SerializedName("BookingReferenceCode")
    private String bookingReferenceCode = null;

    /**
     * The reference codes sit side by side as independent fields; setting one never clears or
     * fills another.
     */
    @SerializedName("RescheduleReferenceCode")
    private String rescheduleReferenceCode = null;

    @SerializedName("RerouteReferenceCode")
    private String rerouteReferenceCode = null;

    /**
     * Held separately from tripId. Nothing here keeps the text code and the UUID consistent with
     * each other.
     */
    @SerializedName("TripCode")
    private String tripCode = null;

    /**
     * Independent of the isMainBooker flag further down; no rule in this class ties a false flag
     * to an empty code or the reverse.
     */
    @SerializedName("MainBookerReferenceCode")
    private String mainBookerReferenceCode = null;

    /**
     * Free text, as is identificationType below. Unlike the coded enum fields, any string is
     * accepted, including one that matches no known type.
     */
    @SerializedName("IdentificationNumber")
    private String identificationNumber = null;

    @SerializedName("IdentificationType")
    private String identificationType = null;

    /**
     * Plain text with no normalisation, so spacing and case in the registration number survive
     * exactly as received.
     */
    @SerializedName("VehicleRegistrationNumber")
    private String vehicleRegistrationNumber = null;

    /**
     * Stored as a String, which keeps a leading zero or a leading plus sign that a numeric type
     * would drop.
     */
    @SerializedName("PhoneNumber")
    private String phoneNumber = null;

    /**
     * createdBy and createdByTerminal are both strings; the terminal here is text, while the
     * departure and destination terminals below also carry Integer ids.
     */
    @SerializedName("CreatedBy")
    private String createdBy = null;

    @SerializedName("CreatedByTerminal")
    private String createdByTerminal = null;

    /**
     * nextOfKinName and nextOfKinPhoneNumber are separate strings with no check that one is set
     * when the other is.
     */
    @SerializedName("NextOfKinName")
    private String nextOfKinName = null;

    @SerializedName("NextOfKinPhoneNumber")
    private String nextOfKinPhoneNumber = null;

    /**
     * One combined name string; the class has no separate first or last name fields to keep in
     * step with it.
     */
    @SerializedName("FullName")
    private String fullName = null;

    /**
     * Times and dates in this class are Strings, not date types. Gson copies the JSON text
     * unchanged, so no time zone or format is applied, and two renderings of the same moment
     * compare unequal in equals.
     */
    @SerializedName("DepartureTime")
    private String departureTime = null;

    /**
     * dateCreated and dateModified are not stamped by this class; nothing here updates
     * dateModified when a setter runs.
     */
    @SerializedName("DateCreated")
    private String dateCreated = null;

    @SerializedName("DateModified")
    private String dateModified = null;

    @SerializedName("VehicleName")
    private String vehicleName = null;

    /**
     * departureDate and departureTime are held separately, so a caller that needs one moment has
     * to combine the two strings itself.
     */
    @SerializedName("DepartureDate")
    private String departureDate = null;

    /**
     * Another unparsed date string, with no relation to departureDate enforced here.
     */
    @SerializedName("NewDate")
    private String newDate = null;

    /**
     * Money fields are binary Double values and nothing here rounds them: a caller adding 0.1 and
     * 0.2 gets 0.30000000000000004, and a JSON integer such as 1500 is stored as 1500.0.
     */
    @SerializedName("Amount")
    private Double amount = null;

    /**
     * A free currency string; amount and the other money fields carry no currency of their own,
     * and no check pairs them.
     */
    @SerializedName("Currency")
    private String currency = null;

    /**
     * partCash, like discount and appDiscount below, is stored as sent; none of them is subtracted
     * from amount inside this class.
     */
    @SerializedName("PartCash")
    private Double partCash = null;

    @SerializedName("Discount")
    private Double discount = null;

    @SerializedName("AppDiscount")
    private Double appDiscount = null;

    /**
     * Difference values such as rerouteFeeDiff and upgradeDowngradeDiff may be negative; no sign
     * or range check is made.
     */
    @SerializedName("RerouteFeeDiff")
    private Double rerouteFeeDiff = null;

    @SerializedName("UpgradeDowngradeDiff")
    private Double upgradeDowngradeDiff = null;

    @SerializedName("ExpressCost")
    private Double expressCost = null;

    /**
     * Stored, not computed: the class never adds amount, discounts, fee differences or
     * expressCost, so this holds only what the JSON or a setter put there.
     */
    @SerializedName("TotalCost")
    private Double totalCost = null;

    /**
     * Boolean flags are boxed, so each can be true, false or null; a missing key leaves null,
     * which differs from false in equals.
     */
    @SerializedName("IsMainBooker")
    private Boolean isMainBooker = null;

    @SerializedName("IsPrinted")
    private Boolean isPrinted = null;

    @SerializedName("IsCrossSell")
    private Boolean isCrossSell = null;

    /**
     * The key "isSub" starts lowercase, as does "isSubReturn" below, unlike "IsReturn" and most
     * other flags; the sender's casing must match exactly or the field stays null.
     */
    @SerializedName("isSub")
    private Boolean isSub = null;

    @SerializedName("isSubReturn")
    private Boolean isSubReturn = null;

    /**
     * Free text, independent of subRouteName and subRouteId further down.
     */
    @SerializedName("OnlineSubRouteName")
    private String onlineSubRouteName = null;

    /**
     * hasReturn and isReturn are separate flags; setting one does not change the other.
     */
    @SerializedName("HasReturn")
    private Boolean hasReturn = null;

    @SerializedName("IsReturn")
    private Boolean isReturn = null;

    /**
     * isRescheduled and isRerouted are plain stored flags; they are not derived from
     * rescheduleStatus, rerouteStatus or the reference codes.
     */
    @SerializedName("IsRescheduled")
    private Boolean isRescheduled = null;

    @SerializedName("IsRerouted")
    private Boolean isRerouted = null;

    @SerializedName("IsUpgradeDowngrade")
    private Boolean isUpgradeDowngrade = null;

    /**
     * Integer count with no lower bound checked here, so 0 or a negative number is stored
     * unchanged.
     */
    @SerializedName("NoOfTicket")
    private Integer noOfTicket = null;

    /**
     * A string only; this class does not load or check whatever it refers to.
     */
    @SerializedName("PickupPointImage")
    private String pickupPointImage = null;

    @SerializedName("FromTransload")
    private Boolean fromTransload = null;

    /**
     * routeId and previousRouteId are written only by their own setters, so changing routeId never
     * moves the old value into previousRouteId.
     */
    @SerializedName("RouteId")
    private Integer routeId = null;

    @SerializedName("PreviousRouteId")
    private Integer previousRouteId = null;

    @SerializedName("RouteName")
    private String routeName = null;

    /**
     * Holds text as a String and does not parse it. Gson's string handling also accepts a number
     * or boolean token as its text, but a JSON object or array under this key makes the parse
     * fail.
     */
    @SerializedName("ReschedulePayStackResponse")
    private String reschedulePayStackResponse = null;

    /**
     * subRouteId and subRouteName are not kept in step; either may be set alone.
     */
    @SerializedName("SubRouteId")
    private Integer subRouteId = null;

    @SerializedName("SubRouteName")
    private String subRouteName = null;

    /**
     * Note the key casing: "PickUpPointId" has a capital U while "PickupPointName" below does not.
     * Each must be matched exactly as written.
     */
    @SerializedName("PickUpPointId")
    private Integer pickUpPointId = null;

    @SerializedName("PickupPointName")
    private String pickupPointName = null;

    /**
     * A stored flag, separate from the tripRating object further down; nothing here sets it when a
     * rating is present.
     */
    @SerializedName("Rated")
    private Boolean rated = null;

    /**
     * An Integer id only; the class holds no vehicle model object behind it.
     */
    @SerializedName("VehicleModelId")
    private Integer vehicleModelId = null;

    /**
     * Gets or Sets luggageType
     */
    @JsonAdapter(LuggageTypeEnum.Adapter.class)
    public enum LuggageTypeEnum {
        /**
         * Each constant carries the integer used in JSON. The NUMBER_n names just mirror those
         * integers, and the Adapter writes the value, not the ordinal or the name.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2);

        /**
         * Set once in the constructor and never reassigned, so each constant's number is fixed for
         * the life of the program.
         */
        private Integer value;

        LuggageTypeEnum(Integer value) {
            this.value = value;
        }

        /**
         * Used by Adapter.write to produce the JSON number.
         */
        public Integer getValue() {
            return value;
        }

        /**
         * Returns the number, so string concatenation and the outer toString show "2" rather than
         * "NUMBER_2"; name() still gives the constant name.
         */
        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Maps text back to a constant by comparing it with String.valueOf of each value. The
         * match is exact text: "2" finds NUMBER_2, but " 2" or "02" does not.
         */
        public static LuggageTypeEnum fromValue(String text) {
            // values() returns a new array on each call and the scan is linear, at most three
            // comparisons for this enum.
            for (LuggageTypeEnum b : LuggageTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Text with no match yields null rather than an exception; "5" returns null, and a
            // field given that result reads as unset.
            return null;
        }

        public static class Adapter extends TypeAdapter<LuggageTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final LuggageTypeEnum enumeration) throws IOException {
                // Writes the bare number, so NUMBER_1 appears in JSON as 1, not as the string
                // "NUMBER_1".
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public LuggageTypeEnum read(final JsonReader jsonReader) throws IOException {
                // nextInt needs a token whose value is an exact int; a quoted numeric string such
                // as "1" is also parsed, while 1.5 or a word throws and fails the whole parse.
                Integer value = jsonReader.nextInt();
                // The int is turned back into text only to reuse fromValue, so an int with no
                // constant, such as 7, becomes null instead of an error.
                return LuggageTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("LuggageType")
    private LuggageTypeEnum luggageType = null;

    /**
     * Gets or Sets bookingStatus
     */
    @JsonAdapter(BookingStatusEnum.Adapter.class)
    public enum BookingStatusEnum {
        /**
         * Values run 0 to 16 plus -1. NUMBER_MINUS_1 is declared last, so its ordinal is 17 while
         * its JSON value is -1; this is why the wire form comes from getValue and not from
         * ordinal().
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2), NUMBER_3(3), NUMBER_4(4), NUMBER_5(5), NUMBER_6(6), NUMBER_7(
                7), NUMBER_8(8), NUMBER_9(9), NUMBER_10(10), NUMBER_11(11), NUMBER_12(12), NUMBER_13(13), NUMBER_14(
                        14), NUMBER_15(15), NUMBER_16(16), NUMBER_MINUS_1(-1);

        private Integer value;

        BookingStatusEnum(Integer value) {
            // The -1 constant goes through this same constructor, so no code path treats negative
            // values differently.
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            // A negative value prints as "-1", so toString and the JSON number stay in step for
            // every constant.
            return String.valueOf(value);
        }

        /**
         * For input "-1", String.valueOf of each value is compared in declaration order, and the
         * match with NUMBER_MINUS_1 comes on the eighteenth pass after seventeen misses.
         */
        public static BookingStatusEnum fromValue(String text) {
            for (BookingStatusEnum b : BookingStatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Any number outside -1 to 16, such as 17 or -2, falls through to null.
            return null;
        }

        public static class Adapter extends TypeAdapter<BookingStatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final BookingStatusEnum enumeration) throws IOException {
                // NUMBER_MINUS_1 is written as the negative JSON number -1, not as a string.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public BookingStatusEnum read(final JsonReader jsonReader) throws IOException {
                // A JSON value of -1 is read as the int -1, then looked up as the text "-1".
                Integer value = jsonReader.nextInt();
                return BookingStatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("BookingStatus")
    private BookingStatusEnum bookingStatus = null;

    /**
     * Gets or Sets pickupStatus
     */
    @JsonAdapter(PickupStatusEnum.Adapter.class)
    public enum PickupStatusEnum {
        /**
         * Four codes, 0 to 3, with no gaps, so fromValue settles any match within four
         * comparisons.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2), NUMBER_3(3);

        private Integer value;

        PickupStatusEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Same exact-text lookup as the other enums here; input "3" matches NUMBER_3 on the last
         * pass.
         */
        public static PickupStatusEnum fromValue(String text) {
            for (PickupStatusEnum b : PickupStatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // An unmatched value such as "4" returns null, and the field that receives it looks as
            // if the key had been missing.
            return null;
        }

        public static class Adapter extends TypeAdapter<PickupStatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final PickupStatusEnum enumeration) throws IOException {
                // The written number equals the constant's getValue, for example 0 for NUMBER_0.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public PickupStatusEnum read(final JsonReader jsonReader) throws IOException {
                // A quoted "2" under "PickupStatus" is parsed by nextInt to 2, so string and
                // number forms of a code read the same.
                Integer value = jsonReader.nextInt();
                return PickupStatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("PickupStatus")
    private PickupStatusEnum pickupStatus = null;

    /**
     * Gets or Sets travelStatus
     */
    @JsonAdapter(TravelStatusEnum.Adapter.class)
    public enum TravelStatusEnum {
        /**
         * The same numbers 0 to 3 as PickupStatusEnum, but a separate type, so one field's value
         * cannot be stored in the other, and equals never finds a PickupStatusEnum equal to a
         * TravelStatusEnum.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2), NUMBER_3(3);

        private Integer value;

        TravelStatusEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Lookup by exact decimal text; "1" gives NUMBER_1, "1.0" gives null.
         */
        public static TravelStatusEnum fromValue(String text) {
            for (TravelStatusEnum b : TravelStatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Falling through returns null for any text outside "0" to "3".
            return null;
        }

        public static class Adapter extends TypeAdapter<TravelStatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TravelStatusEnum enumeration) throws IOException {
                // JSON carries only the integer, so the constant name NUMBER_n never reaches the
                // wire.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TravelStatusEnum read(final JsonReader jsonReader) throws IOException {
                // A non-integer token throws here, which aborts parsing of the whole enclosing
                // object.
                Integer value = jsonReader.nextInt();
                return TravelStatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("TravelStatus")
    private TravelStatusEnum travelStatus = null;

    /**
     * Gets or Sets upgradeType
     */
    @JsonAdapter(UpgradeTypeEnum.Adapter.class)
    public enum UpgradeTypeEnum {
        /**
         * Only two codes, 0 and 1; every other integer decodes to null.
         */
        NUMBER_0(0), NUMBER_1(1);

        private Integer value;

        UpgradeTypeEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * At most two comparisons before returning.
         */
        public static UpgradeTypeEnum fromValue(String text) {
            for (UpgradeTypeEnum b : UpgradeTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Input such as "2" reaches this null.
            return null;
        }

        public static class Adapter extends TypeAdapter<UpgradeTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final UpgradeTypeEnum enumeration) throws IOException {
                // Writes 0 or 1 as a JSON number.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public UpgradeTypeEnum read(final JsonReader jsonReader) throws IOException {
                // Number 1 becomes the text "1" and then NUMBER_1 through fromValue.
                Integer value = jsonReader.nextInt();
                return UpgradeTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("UpgradeType")
    private UpgradeTypeEnum upgradeType = null;

    /**
     * Gets or Sets passengerType
     */
    @JsonAdapter(PassengerTypeEnum.Adapter.class)
    public enum PassengerTypeEnum {
        /**
         * Two codes, 0 and 1, in the same shape as UpgradeTypeEnum but a distinct type, so values
         * of the two types are never equal.
         */
        NUMBER_0(0), NUMBER_1(1);

        private Integer value;

        PassengerTypeEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Exact-text match against "0" and "1"; anything else misses.
         */
        public static PassengerTypeEnum fromValue(String text) {
            for (PassengerTypeEnum b : PassengerTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // An unknown code gives null instead of throwing.
            return null;
        }

        public static class Adapter extends TypeAdapter<PassengerTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final PassengerTypeEnum enumeration) throws IOException {
                // The constant's integer goes out as a bare JSON number.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public PassengerTypeEnum read(final JsonReader jsonReader) throws IOException {
                // nextInt rejects booleans and nulls by throwing, so a JSON true under
                // "PassengerType" fails the parse.
                Integer value = jsonReader.nextInt();
                return PassengerTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("PassengerType")
    private PassengerTypeEnum passengerType = null;

    /**
     * Gets or Sets paymentMethod
     */
    @JsonAdapter(PaymentMethodEnum.Adapter.class)
    public enum PaymentMethodEnum {
        /**
         * Codes 0 to 24 in order, so ordinal and value coincide for every constant here. Nothing
         * relies on that, since the Adapter writes getValue().
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2), NUMBER_3(3), NUMBER_4(4), NUMBER_5(5), NUMBER_6(6), NUMBER_7(
                7), NUMBER_8(8), NUMBER_9(9), NUMBER_10(10), NUMBER_11(11), NUMBER_12(12), NUMBER_13(13), NUMBER_14(
                        14), NUMBER_15(15), NUMBER_16(16), NUMBER_17(17), NUMBER_18(18), NUMBER_19(19), NUMBER_20(
                                20), NUMBER_21(21), NUMBER_22(22), NUMBER_23(23), NUMBER_24(24);

        private Integer value;

        PaymentMethodEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * The worst case is 25 text comparisons, reached for "24" or for any unmatched text.
         */
        public static PaymentMethodEnum fromValue(String text) {
            for (PaymentMethodEnum b : PaymentMethodEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // A value of 25 or more, or below 0, decodes to null.
            return null;
        }

        public static class Adapter extends TypeAdapter<PaymentMethodEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final PaymentMethodEnum enumeration) throws IOException {
                // For example, NUMBER_17 is written as 17.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public PaymentMethodEnum read(final JsonReader jsonReader) throws IOException {
                // A number read here goes through the same text lookup; 25 gives null.
                Integer value = jsonReader.nextInt();
                return PaymentMethodEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("PaymentMethod")
    private PaymentMethodEnum paymentMethod = null;

    /**
     * Gets or Sets bookingType
     */
    @JsonAdapter(BookingTypeEnum.Adapter.class)
    public enum BookingTypeEnum {
        /**
         * Codes 0 to 3 and then 1000. The jump means 4 through 999 all decode to null, and
         * NUMBER_1000 has ordinal 4 while its JSON value is 1000.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2), NUMBER_3(3), NUMBER_1000(1000);

        private Integer value;

        BookingTypeEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Input "1000" matches only on the fifth and last comparison.
         */
        public static BookingTypeEnum fromValue(String text) {
            for (BookingTypeEnum b : BookingTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Values in the gap, such as "4" or "999", arrive here and yield null.
            return null;
        }

        public static class Adapter extends TypeAdapter<BookingTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final BookingTypeEnum enumeration) throws IOException {
                // NUMBER_1000 is written as 1000, so a reader that expects small codes must still
                // accept it.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public BookingTypeEnum read(final JsonReader jsonReader) throws IOException {
                // 1000 fits an int, so nextInt reads it without error before the lookup.
                Integer value = jsonReader.nextInt();
                return BookingTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("BookingType")
    private BookingTypeEnum bookingType = null;

    /**
     * Gets or Sets rescheduleStatus
     */
    @JsonAdapter(RescheduleStatusEnum.Adapter.class)
    public enum RescheduleStatusEnum {
        /**
         * Five codes, 0 to 4.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2), NUMBER_3(3), NUMBER_4(4);

        private Integer value;

        RescheduleStatusEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Exact decimal text match; "4" gives NUMBER_4 and "5" gives null.
         */
        public static RescheduleStatusEnum fromValue(String text) {
            for (RescheduleStatusEnum b : RescheduleStatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // An unmatched code produces null, not an exception.
            return null;
        }

        public static class Adapter extends TypeAdapter<RescheduleStatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final RescheduleStatusEnum enumeration) throws IOException {
                // Writes the integer only.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public RescheduleStatusEnum read(final JsonReader jsonReader) throws IOException {
                // Numbers outside 0 to 4 become null after this read.
                Integer value = jsonReader.nextInt();
                return RescheduleStatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("RescheduleStatus")
    private RescheduleStatusEnum rescheduleStatus = null;

    /**
     * Gets or Sets rescheduleMode
     */
    @JsonAdapter(RescheduleModeEnum.Adapter.class)
    public enum RescheduleModeEnum {
        /**
         * Six codes, 0 to 5.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2), NUMBER_3(3), NUMBER_4(4), NUMBER_5(5);

        private Integer value;

        RescheduleModeEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * At most six comparisons; "5" matches last.
         */
        public static RescheduleModeEnum fromValue(String text) {
            for (RescheduleModeEnum b : RescheduleModeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // "6" and above reach this null.
            return null;
        }

        public static class Adapter extends TypeAdapter<RescheduleModeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final RescheduleModeEnum enumeration) throws IOException {
                // The number sent is getValue, for example 3 for NUMBER_3.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public RescheduleModeEnum read(final JsonReader jsonReader) throws IOException {
                // A fractional JSON number such as 2.5 makes nextInt throw before any lookup.
                Integer value = jsonReader.nextInt();
                return RescheduleModeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("RescheduleMode")
    private RescheduleModeEnum rescheduleMode = null;

    /**
     * Gets or Sets rerouteStatus
     */
    @JsonAdapter(RerouteStatusEnum.Adapter.class)
    public enum RerouteStatusEnum {
        /**
         * The same numbers 0 to 4 as RescheduleStatusEnum, but a separate type; the two never
         * compare equal.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2), NUMBER_3(3), NUMBER_4(4);

        private Integer value;

        RerouteStatusEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Exact-text lookup over five values.
         */
        public static RerouteStatusEnum fromValue(String text) {
            for (RerouteStatusEnum b : RerouteStatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Returns null for any text other than "0" to "4".
            return null;
        }

        public static class Adapter extends TypeAdapter<RerouteStatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final RerouteStatusEnum enumeration) throws IOException {
                // The integer goes out as a JSON number.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public RerouteStatusEnum read(final JsonReader jsonReader) throws IOException {
                // Read as an int, then matched as text.
                Integer value = jsonReader.nextInt();
                return RerouteStatusEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("RerouteStatus")
    private RerouteStatusEnum rerouteStatus = null;

    /**
     * Gets or Sets rerouteMode
     */
    @JsonAdapter(RerouteModeEnum.Adapter.class)
    public enum RerouteModeEnum {
        /**
         * Codes 0 to 5, mirroring RescheduleModeEnum as a distinct type.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2), NUMBER_3(3), NUMBER_4(4), NUMBER_5(5);

        private Integer value;

        RerouteModeEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Text such as "+1" does not equal "1", so it misses.
         */
        public static RerouteModeEnum fromValue(String text) {
            for (RerouteModeEnum b : RerouteModeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Unmatched text yields null.
            return null;
        }

        public static class Adapter extends TypeAdapter<RerouteModeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final RerouteModeEnum enumeration) throws IOException {
                // Written as the bare number.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public RerouteModeEnum read(final JsonReader jsonReader) throws IOException {
                // The int from JSON is looked up through fromValue; 6 returns null.
                Integer value = jsonReader.nextInt();
                return RerouteModeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("RerouteMode")
    private RerouteModeEnum rerouteMode = null;

    /**
     * Gets or Sets gender
     */
    @JsonAdapter(GenderEnum.Adapter.class)
    public enum GenderEnum {
        /**
         * Codes 0 to 2 as numbers only; this class gives them no further meaning.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2);

        private Integer value;

        GenderEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * At most three comparisons.
         */
        public static GenderEnum fromValue(String text) {
            for (GenderEnum b : GenderEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // "3" or any other unmatched text returns null.
            return null;
        }

        public static class Adapter extends TypeAdapter<GenderEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final GenderEnum enumeration) throws IOException {
                // Sends 0, 1 or 2 as a JSON number.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public GenderEnum read(final JsonReader jsonReader) throws IOException {
                // An unknown number ends as null in the gender field.
                Integer value = jsonReader.nextInt();
                return GenderEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("Gender")
    private GenderEnum gender = null;

    /**
     * A UUID id, stored apart from the vehicleTripRegistration string below; the two are not kept
     * consistent.
     */
    @SerializedName("VehicleTripRegistrationId")
    private UUID vehicleTripRegistrationId = null;

    @SerializedName("VehicleTripRegistration")
    private String vehicleTripRegistration = null;

    /**
     * Terminal names are plain strings and are not tied to the Integer terminal ids further down.
     */
    @SerializedName("DepartureTerminalName")
    private String departureTerminalName = null;

    @SerializedName("DestinationTerminalName")
    private String destinationTerminalName = null;

    /**
     * A stored flag; nothing here compares departureDate or a clock to set it.
     */
    @SerializedName("IsExpired")
    private Boolean isExpired = null;

    /**
     * A nested object that Gson builds with its own field mapping; equals, hashCode and toString
     * here defer to that class's methods for this field.
     */
    @SerializedName("TripRating")
    private TripRatingResponseDto tripRating = null;

    /**
     * Key "hasCoupon" starts lowercase, and the flag is independent of couponCode, so a code may
     * be present while this is false or null.
     */
    @SerializedName("hasCoupon")
    private Boolean hasCoupon = null;

    @SerializedName("CouponCode")
    private String couponCode = null;

    /**
     * The JSON key is "DepartureTerminald", spelled exactly as the field; a sender using any other
     * spelling leaves this null.
     */
    @SerializedName("DepartureTerminald")
    private Integer departureTerminald = null;

    /**
     * Integer id, independent of destinationTerminalName and destinationName.
     */
    @SerializedName("DestinationTerminalId")
    private Integer destinationTerminalId = null;

    /**
     * A second destination string alongside destinationTerminalName; neither is derived from the
     * other.
     */
    @SerializedName("DestinationName")
    private String destinationName = null;

    /**
     * Gets or Sets rescheduleType
     */
    @JsonAdapter(RescheduleTypeEnum.Adapter.class)
    public enum RescheduleTypeEnum {
        /**
         * Three codes, 0 to 2.
         */
        NUMBER_0(0), NUMBER_1(1), NUMBER_2(2);

        private Integer value;

        RescheduleTypeEnum(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Exact-text lookup over three values.
         */
        public static RescheduleTypeEnum fromValue(String text) {
            for (RescheduleTypeEnum b : RescheduleTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // "3" or above returns null.
            return null;
        }

        public static class Adapter extends TypeAdapter<RescheduleTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final RescheduleTypeEnum enumeration) throws IOException {
                // Writes the integer code.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public RescheduleTypeEnum read(final JsonReader jsonReader) throws IOException {
                // Quoted or bare numbers both reach fromValue as text.
                Integer value = jsonReader.nextInt();
                return RescheduleTypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("RescheduleType")
    private RescheduleTypeEnum rescheduleType = null;

    /**
     * An unparsed date string, separate from newDate and departureDate.
     */
    @SerializedName("RescheduleDate")
    private String rescheduleDate = null;

    /**
     * A Double with no sign check; a negative difference is stored as given.
     */
    @SerializedName("RescheduleFeeDiff")
    private Double rescheduleFeeDiff = null;

    @SerializedName("CaptainCode")
    private String captainCode = null;

    /**
     * Float keeps about seven significant digits, so Gson narrows a JSON value such as 123.4567891
     * to a float that prints back as about 123.45679.
     */
    @SerializedName("Longitude")
    private Float longitude = null;

    /**
     * Same float precision as longitude; equals compares with Float.equals, which works on bit
     * patterns, so 0.0f and -0.0f differ while NaN equals NaN.
     */
    @SerializedName("Latitude")
    private Float latitude = null;

    /**
     * Email and address are free strings with no format check.
     */
    @SerializedName("Email")
    private String email = null;

    @SerializedName("Address")
    private String address = null;

    /**
     * A stored flag, not derived from any login state inside this class.
     */
    @SerializedName("IsLoggedIn")
    private Boolean isLoggedIn = null;

    /**
     * A Double average held as sent; the class does not compute it from tripRating.
     */
    @SerializedName("CaptainAverageRating")
    private Double captainAverageRating = null;

    @SerializedName("CaptainImage")
    private String captainImage = null;

    @SerializedName("CaptainName")
    private String captainName = null;

    /**
     * Fluent setter: assigns and returns this so calls chain, as in new
     * SeatManagementDto().refCode("A1").seatNumber(3), which sets both fields on one object; it
     * changes the receiver rather than building a copy.
     */
    public SeatManagementDto refCode(String refCode) {
        this.refCode = refCode;
        return this;
    }

    /**
     * Get refCode
     * 
     * @return refCode
     **/
    @ApiModelProperty(value = "")

    public String getRefCode() {
        // Returns the field as stored, so null when the key was absent or never set.
        return refCode;
    }

    /**
     * The void form follows the JavaBeans setX pattern used by bean tools, while chained code uses
     * the fluent method above; both write the same field.
     */
    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    /**
     * Accepts null, which clears the id.
     */
    public SeatManagementDto seatManagementId(Long seatManagementId) {
        this.seatManagementId = seatManagementId;
        return this;
    }

    /**
     * Get seatManagementId
     * 
     * @return seatManagementId
     **/
    @ApiModelProperty(value = "")

    public Long getSeatManagementId() {
        // Boxed return; unboxing into a long when unset throws NullPointerException.
        return seatManagementId;
    }

    public void setSeatManagementId(Long seatManagementId) {
        this.seatManagementId = seatManagementId;
    }

    /**
     * Stores the given UUID reference; UUID is immutable, so sharing it cannot change this object.
     */
    public SeatManagementDto tripId(UUID tripId) {
        this.tripId = tripId;
        return this;
    }

    /**
     * Get tripId
     * 
     * @return tripId
     **/
    @ApiModelProperty(value = "", example = "00000000-0000-0000-0000-000000000000")

    public UUID getTripId() {
        // Returns null until set, so callers comparing ids must allow for an absent value.
        return tripId;
    }

    public void setTripId(UUID tripId) {
        this.tripId = tripId;
    }

    public SeatManagementDto journeyManagementId(UUID journeyManagementId) {
        this.journeyManagementId = journeyManagementId;
        return this;
    }

    /**
     * Get journeyManagementId
     * 
     * @return journeyManagementId
     **/
    @ApiModelProperty(value = "", example = "00000000-0000-0000-0000-000000000000")

    public UUID getJourneyManagementId() {
        return journeyManagementId;
    }

    public void setJourneyManagementId(UUID journeyManagementId) {
        this.journeyManagementId = journeyManagementId;
    }

    /**
     * No check that bookingId differs from seatManagementId; any Long, including null, is stored.
     */
    public SeatManagementDto bookingId(Long bookingId) {
        this.bookingId = bookingId;
        return this;
    }

    /**
     * Get bookingId
     * 
     * @return bookingId
     **/
    @ApiModelProperty(value = "")

    public Long getBookingId() {
        return bookingId;
    }

    public void setBookingId(Long bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Any Integer is accepted; nothing here checks it against remainingSeat.
     */
    public SeatManagementDto seatNumber(Integer seatNumber) {
        this.seatNumber = seatNumber;
        return this;
    }

    /**
     * Get seatNumber
     * 
     * @return seatNumber
     **/
    @ApiModelProperty(value = "")

    public Integer getSeatNumber() {
        // Unboxing this into an int when unset throws NullPointerException.
        return seatNumber;
    }

    public void setSeatNumber(Integer seatNumber) {
        this.seatNumber = seatNumber;
    }

    /**
     * Does not adjust seatNumber or any count; it only replaces this field.
     */
    public SeatManagementDto remainingSeat(Integer remainingSeat) {
        this.remainingSeat = remainingSeat;
        return this;
    }

    /**
     * Get remainingSeat
     * 
     * @return remainingSeat
     **/
    @ApiModelProperty(value = "")

    public Integer getRemainingSeat() {
        return remainingSeat;
    }

    public void setRemainingSeat(Integer remainingSeat) {
        this.remainingSeat = remainingSeat;
    }

    /**
     * The string is stored as given; no trimming or uppercasing happens on the way in.
     */
    public SeatManagementDto bookingReferenceCode(String bookingReferenceCode) {
        this.bookingReferenceCode = bookingReferenceCode;
        return this;
    }

    /**
     * Get bookingReferenceCode
     * 
     * @return bookingReferenceCode
     **/
    @ApiModelProperty(value = "")

    public String getBookingReferenceCode() {
        return bookingReferenceCode;
    }

    public void setBookingReferenceCode(String bookingReferenceCode) {
        this.bookingReferenceCode = bookingReferenceCode;
    }

    public SeatManagementDto rescheduleReferenceCode(String rescheduleReferenceCode) {
        this.rescheduleReferenceCode = rescheduleReferenceCode;
        return this;
    }

    /**
     * Get rescheduleReferenceCode
     * 
     * @return rescheduleReferenceCode
     **/
    @ApiModelProperty(value = "")

    public String getRescheduleReferenceCode() {
        return rescheduleReferenceCode;
    }

    public void setRescheduleReferenceCode(String rescheduleReferenceCode) {
        this.rescheduleReferenceCode = rescheduleReferenceCode;
    }

    public SeatManagementDto rerouteReferenceCode(String rerouteReferenceCode) {
        this.rerouteReferenceCode = rerouteReferenceCode;
        return this;
    }

    /**
     * Get rerouteReferenceCode
     * 
     * @return rerouteReferenceCode
     **/
    @ApiModelProperty(value = "")

    public String getRerouteReferenceCode() {
        return rerouteReferenceCode;
    }

    public void setRerouteReferenceCode(String rerouteReferenceCode) {
        this.rerouteReferenceCode = rerouteReferenceCode;
    }

    /**
     * Setting the code leaves tripId untouched.
     */
    public SeatManagementDto tripCode(String tripCode) {
        this.tripCode = tripCode;
        return this;
    }

    /**
     * Get tripCode
     * 
     * @return tripCode
     **/
    @ApiModelProperty(value = "")

    public String getTripCode() {
        return tripCode;
    }

    public void setTripCode(String tripCode) {
        this.tripCode = tripCode;
    }

    /**
     * Does not change isMainBooker.
     */
    public SeatManagementDto mainBookerReferenceCode(String mainBookerReferenceCode) {
        this.mainBookerReferenceCode = mainBookerReferenceCode;
        return this;
    }

    /**
     * Get mainBookerReferenceCode
     * 
     * @return mainBookerReferenceCode
     **/
    @ApiModelProperty(value = "")

    public String getMainBookerReferenceCode() {
        return mainBookerReferenceCode;
    }

    public void setMainBookerReferenceCode(String mainBookerReferenceCode) {
        this.mainBookerReferenceCode = mainBookerReferenceCode;
    }

    /**
     * Stored without validation; the identificationType string is not consulted.
     */
    public SeatManagementDto identificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
        return this;
    }

    /**
     * Get identificationNumber
     * 
     * @return identificationNumber
     **/
    @ApiModelProperty(value = "")

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public SeatManagementDto identificationType(String identificationType) {
        this.identificationType = identificationType;
        return this;
    }

    /**
     * Get identificationType
     * 
     * @return identificationType
     **/
    @ApiModelProperty(value = "")

    public String getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public SeatManagementDto vehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
        return this;
    }

    /**
     * Get vehicleRegistrationNumber
     * 
     * @return vehicleRegistrationNumber
     **/
    @ApiModelProperty(value = "")

    public String getVehicleRegistrationNumber() {
        return vehicleRegistrationNumber;
    }

    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.vehicleRegistrationNumber = vehicleRegistrationNumber;
    }

    /**
     * Kept as text, so any leading zero or plus sign passes through unchanged.
     */
    public SeatManagementDto phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    /**
     * Get phoneNumber
     * 
     * @return phoneNumber
     **/
    @ApiModelProperty(value = "")

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public SeatManagementDto createdBy(String createdBy) {
        this.createdBy = createdBy;
        return this;
    }

    /**
     * Get createdBy
     * 
     * @return createdBy
     **/
    @ApiModelProperty(value = "")

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public SeatManagementDto createdByTerminal(String createdByTerminal) {
        this.createdByTerminal = createdByTerminal;
        return this;
    }

    /**
     * Get createdByTerminal
     * 
     * @return createdByTerminal
     **/
    @ApiModelProperty(value = "")

    public String getCreatedByTerminal() {
        return createdByTerminal;
    }

    public void setCreatedByTerminal(String createdByTerminal) {
        this.createdByTerminal = createdByTerminal;
    }

    public SeatManagementDto nextOfKinName(String nextOfKinName) {
        this.nextOfKinName = nextOfKinName;
        return this;
    }

    /**
     * Get nextOfKinName
     * 
     * @return nextOfKinName
     **/
    @ApiModelProperty(value = "")

    public String getNextOfKinName() {
        return nextOfKinName;
    }

    public void setNextOfKinName(String nextOfKinName) {
        this.nextOfKinName = nextOfKinName;
    }

    public SeatManagementDto nextOfKinPhoneNumber(String nextOfKinPhoneNumber) {
        this.nextOfKinPhoneNumber = nextOfKinPhoneNumber;
        return this;
    }

    /**
     * Get nextOfKinPhoneNumber
     * 
     * @return nextOfKinPhoneNumber
     **/
    @ApiModelProperty(value = "")

    public String getNextOfKinPhoneNumber() {
        return nextOfKinPhoneNumber;
    }

    public void setNextOfKinPhoneNumber(String nextOfKinPhoneNumber) {
        this.nextOfKinPhoneNumber = nextOfKinPhoneNumber;
    }

    public SeatManagementDto fullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    /**
     * Get fullName
     * 
     * @return fullName
     **/
    @ApiModelProperty(value = "")

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Takes the time as text; no parsing, so a malformed value is only noticed by whatever code
     * reads it later.
     */
    public SeatManagementDto departureTime(String departureTime) {
        this.departureTime = departureTime;
        return this;
    }

    /**
     * Get departureTime
     * 
     * @return departureTime
     **/
    @ApiModelProperty(value = "")

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public SeatManagementDto dateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
        return this;
    }

    /**
     * Get dateCreated
     * 
     * @return dateCreated
     **/
    @ApiModelProperty(value = "")

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * Must be set by the caller; no setter in this class updates it automatically.
     */
    public SeatManagementDto dateModified(String dateModified) {
        this.dateModified = dateModified;
        return this;
    }

    /**
     * Get dateModified
     * 
     * @return dateModified
     **/
    @ApiModelProperty(value = "")

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    public SeatManagementDto vehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
        return this;
    }

    /**
     * Get vehicleName
     * 
     * @return vehicleName
     **/
    @ApiModelProperty(value = "")

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public SeatManagementDto departureDate(String departureDate) {
        this.departureDate = departureDate;
        return this;
    }

    /**
     * Get departureDate
     * 
     * @return departureDate
     **/
    @ApiModelProperty(value = "")

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public SeatManagementDto newDate(String newDate) {
        this.newDate = newDate;
        return this;
    }

    /**
     * Get newDate
     * 
     * @return newDate
     **/
    @ApiModelProperty(value = "")

    public String getNewDate() {
        return newDate;
    }

    public void setNewDate(String newDate) {
        this.newDate = newDate;
    }

    /**
     * Replaces amount only; totalCost is not recomputed.
     */
    public SeatManagementDto amount(Double amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Get amount
     * 
     * @return amount
     **/
    @ApiModelProperty(value = "")

    public Double getAmount() {
        // Boxed Double; unboxing when unset throws NullPointerException, so arithmetic on it needs
        // a null check first.
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public SeatManagementDto currency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Get currency
     * 
     * @return currency
     **/
    @ApiModelProperty(value = "")

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public SeatManagementDto partCash(Double partCash) {
        this.partCash = partCash;
        return this;
    }

    /**
     * Get partCash
     * 
     * @return partCash
     **/
    @ApiModelProperty(value = "")

    public Double getPartCash() {
        return partCash;
    }

    public void setPartCash(Double partCash) {
        this.partCash = partCash;
    }

    /**
     * A discount set here is not applied to amount or totalCost by this class.
     */
    public SeatManagementDto discount(Double discount) {
        this.discount = discount;
        return this;
    }

    /**
     * Get discount
     * 
     * @return discount
     **/
    @ApiModelProperty(value = "")

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public SeatManagementDto appDiscount(Double appDiscount) {
        this.appDiscount = appDiscount;
        return this;
    }

    /**
     * Get appDiscount
     * 
     * @return appDiscount
     **/
    @ApiModelProperty(value = "")

    public Double getAppDiscount() {
        return appDiscount;
    }

    public void setAppDiscount(Double appDiscount) {
        this.appDiscount = appDiscount;
    }

    public SeatManagementDto rerouteFeeDiff(Double rerouteFeeDiff) {
        this.rerouteFeeDiff = rerouteFeeDiff;
        return this;
    }

    /**
     * Get rerouteFeeDiff
     * 
     * @return rerouteFeeDiff
     **/
    @ApiModelProperty(value = "")

    public Double getRerouteFeeDiff() {
        return rerouteFeeDiff;
    }

    public void setRerouteFeeDiff(Double rerouteFeeDiff) {
        this.rerouteFeeDiff = rerouteFeeDiff;
    }

    public SeatManagementDto upgradeDowngradeDiff(Double upgradeDowngradeDiff) {
        this.upgradeDowngradeDiff = upgradeDowngradeDiff;
        return this;
    }

    /**
     * Get upgradeDowngradeDiff
     * 
     * @return upgradeDowngradeDiff
     **/
    @ApiModelProperty(value = "")

    public Double getUpgradeDowngradeDiff() {
        return upgradeDowngradeDiff;
    }

    public void setUpgradeDowngradeDiff(Double upgradeDowngradeDiff) {
        this.upgradeDowngradeDiff = upgradeDowngradeDiff;
    }

    public SeatManagementDto expressCost(Double expressCost) {
        this.expressCost = expressCost;
        return this;
    }

    /**
     * Get expressCost
     * 
     * @return expressCost
     **/
    @ApiModelProperty(value = "")

    public Double getExpressCost() {
        return expressCost;
    }

    public void setExpressCost(Double expressCost) {
        this.expressCost = expressCost;
    }

    /**
     * Callers that change other money fields must set this themselves, since nothing derives it.
     */
    public SeatManagementDto totalCost(Double totalCost) {
        this.totalCost = totalCost;
        return this;
    }

    /**
     * Get totalCost
     * 
     * @return totalCost
     **/
    @ApiModelProperty(value = "")

    public Double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Boolean fluent setters keep the field name, so this one is isMainBooker(Boolean) while the
     * getter is isIsMainBooker().
     */
    public SeatManagementDto isMainBooker(Boolean isMainBooker) {
        this.isMainBooker = isMainBooker;
        return this;
    }

    /**
     * Get isMainBooker
     * 
     * @return isMainBooker
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsMainBooker() {
        // Named isIs… because the field already starts with is. The return is a boxed Boolean, so
        // if (dto.isIsMainBooker()) throws NullPointerException when the field was never set.
        return isMainBooker;
    }

    public void setIsMainBooker(Boolean isMainBooker) {
        this.isMainBooker = isMainBooker;
    }

    public SeatManagementDto isPrinted(Boolean isPrinted) {
        this.isPrinted = isPrinted;
        return this;
    }

    /**
     * Get isPrinted
     * 
     * @return isPrinted
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsPrinted() {
        return isPrinted;
    }

    public void setIsPrinted(Boolean isPrinted) {
        this.isPrinted = isPrinted;
    }

    public SeatManagementDto isCrossSell(Boolean isCrossSell) {
        this.isCrossSell = isCrossSell;
        return this;
    }

    /**
     * Get isCrossSell
     * 
     * @return isCrossSell
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsCrossSell() {
        return isCrossSell;
    }

    public void setIsCrossSell(Boolean isCrossSell) {
        this.isCrossSell = isCrossSell;
    }

    public SeatManagementDto isSub(Boolean isSub) {
        this.isSub = isSub;
        return this;
    }

    /**
     * Get isSub
     * 
     * @return isSub
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsSub() {
        // Boolean.TRUE.equals(dto.isIsSub()) treats null as false without the unboxing exception.
        return isSub;
    }

    public void setIsSub(Boolean isSub) {
        this.isSub = isSub;
    }

    public SeatManagementDto isSubReturn(Boolean isSubReturn) {
        this.isSubReturn = isSubReturn;
        return this;
    }

    /**
     * Get isSubReturn
     * 
     * @return isSubReturn
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsSubReturn() {
        return isSubReturn;
    }

    public void setIsSubReturn(Boolean isSubReturn) {
        this.isSubReturn = isSubReturn;
    }

    public SeatManagementDto onlineSubRouteName(String onlineSubRouteName) {
        this.onlineSubRouteName = onlineSubRouteName;
        return this;
    }

    /**
     * Get onlineSubRouteName
     * 
     * @return onlineSubRouteName
     **/
    @ApiModelProperty(value = "")

    public String getOnlineSubRouteName() {
        return onlineSubRouteName;
    }

    public void setOnlineSubRouteName(String onlineSubRouteName) {
        this.onlineSubRouteName = onlineSubRouteName;
    }

    public SeatManagementDto hasReturn(Boolean hasReturn) {
        this.hasReturn = hasReturn;
        return this;
    }

    /**
     * Get hasReturn
     * 
     * @return hasReturn
     **/
    @ApiModelProperty(value = "")

    public Boolean isHasReturn() {
        // The getter drops "get" and uses "is" for this Boolean, as for the other flags, while the
        // field name has no is prefix.
        return hasReturn;
    }

    public void setHasReturn(Boolean hasReturn) {
        this.hasReturn = hasReturn;
    }

    public SeatManagementDto isReturn(Boolean isReturn) {
        this.isReturn = isReturn;
        return this;
    }

    /**
     * Get isReturn
     * 
     * @return isReturn
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsReturn() {
        return isReturn;
    }

    public void setIsReturn(Boolean isReturn) {
        this.isReturn = isReturn;
    }

    public SeatManagementDto isRescheduled(Boolean isRescheduled) {
        this.isRescheduled = isRescheduled;
        return this;
    }

    /**
     * Get isRescheduled
     * 
     * @return isRescheduled
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsRescheduled() {
        return isRescheduled;
    }

    public void setIsRescheduled(Boolean isRescheduled) {
        this.isRescheduled = isRescheduled;
    }

    public SeatManagementDto isRerouted(Boolean isRerouted) {
        this.isRerouted = isRerouted;
        return this;
    }

    /**
     * Get isRerouted
     * 
     * @return isRerouted
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsRerouted() {
        return isRerouted;
    }

    public void setIsRerouted(Boolean isRerouted) {
        this.isRerouted = isRerouted;
    }

    public SeatManagementDto isUpgradeDowngrade(Boolean isUpgradeDowngrade) {
        this.isUpgradeDowngrade = isUpgradeDowngrade;
        return this;
    }

    /**
     * Get isUpgradeDowngrade
     * 
     * @return isUpgradeDowngrade
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsUpgradeDowngrade() {
        return isUpgradeDowngrade;
    }

    public void setIsUpgradeDowngrade(Boolean isUpgradeDowngrade) {
        this.isUpgradeDowngrade = isUpgradeDowngrade;
    }

    /**
     * Any Integer is stored; a negative count is not rejected.
     */
    public SeatManagementDto noOfTicket(Integer noOfTicket) {
        this.noOfTicket = noOfTicket;
        return this;
    }

    /**
     * Get noOfTicket
     * 
     * @return noOfTicket
     **/
    @ApiModelProperty(value = "")

    public Integer getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(Integer noOfTicket) {
        this.noOfTicket = noOfTicket;
    }

    public SeatManagementDto pickupPointImage(String pickupPointImage) {
        this.pickupPointImage = pickupPointImage;
        return this;
    }

    /**
     * Get pickupPointImage
     * 
     * @return pickupPointImage
     **/
    @ApiModelProperty(value = "")

    public String getPickupPointImage() {
        return pickupPointImage;
    }

    public void setPickupPointImage(String pickupPointImage) {
        this.pickupPointImage = pickupPointImage;
    }

    public SeatManagementDto fromTransload(Boolean fromTransload) {
        this.fromTransload = fromTransload;
        return this;
    }

    /**
     * Get fromTransload
     * 
     * @return fromTransload
     **/
    @ApiModelProperty(value = "")

    public Boolean isFromTransload() {
        return fromTransload;
    }

    public void setFromTransload(Boolean fromTransload) {
        this.fromTransload = fromTransload;
    }

    /**
     * Does not copy the old value into previousRouteId.
     */
    public SeatManagementDto routeId(Integer routeId) {
        this.routeId = routeId;
        return this;
    }

    /**
     * Get routeId
     * 
     * @return routeId
     **/
    @ApiModelProperty(value = "")

    public Integer getRouteId() {
        return routeId;
    }

    public void setRouteId(Integer routeId) {
        this.routeId = routeId;
    }

    public SeatManagementDto previousRouteId(Integer previousRouteId) {
        this.previousRouteId = previousRouteId;
        return this;
    }

    /**
     * Get previousRouteId
     * 
     * @return previousRouteId
     **/
    @ApiModelProperty(value = "")

    public Integer getPreviousRouteId() {
        return previousRouteId;
    }

    public void setPreviousRouteId(Integer previousRouteId) {
        this.previousRouteId = previousRouteId;
    }

    public SeatManagementDto routeName(String routeName) {
        this.routeName = routeName;
        return this;
    }

    /**
     * Get routeName
     * 
     * @return routeName
     **/
    @ApiModelProperty(value = "")

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * Stores the text as is; no parsing of its contents happens here.
     */
    public SeatManagementDto reschedulePayStackResponse(String reschedulePayStackResponse) {
        this.reschedulePayStackResponse = reschedulePayStackResponse;
        return this;
    }

    /**
     * Get reschedulePayStackResponse
     * 
     * @return reschedulePayStackResponse
     **/
    @ApiModelProperty(value = "")

    public String getReschedulePayStackResponse() {
        return reschedulePayStackResponse;
    }

    public void setReschedulePayStackResponse(String reschedulePayStackResponse) {
        this.reschedulePayStackResponse = reschedulePayStackResponse;
    }

    public SeatManagementDto subRouteId(Integer subRouteId) {
        this.subRouteId = subRouteId;
        return this;
    }

    /**
     * Get subRouteId
     * 
     * @return subRouteId
     **/
    @ApiModelProperty(value = "")

    public Integer getSubRouteId() {
        return subRouteId;
    }

    public void setSubRouteId(Integer subRouteId) {
        this.subRouteId = subRouteId;
    }

    public SeatManagementDto subRouteName(String subRouteName) {
        this.subRouteName = subRouteName;
        return this;
    }

    /**
     * Get subRouteName
     * 
     * @return subRouteName
     **/
    @ApiModelProperty(value = "")

    public String getSubRouteName() {
        return subRouteName;
    }

    public void setSubRouteName(String subRouteName) {
        this.subRouteName = subRouteName;
    }

    /**
     * Mind the casing: the accessors use pickUpPointId, while the name accessors use
     * pickupPointName.
     */
    public SeatManagementDto pickUpPointId(Integer pickUpPointId) {
        this.pickUpPointId = pickUpPointId;
        return this;
    }

    /**
     * Get pickUpPointId
     * 
     * @return pickUpPointId
     **/
    @ApiModelProperty(value = "")

    public Integer getPickUpPointId() {
        return pickUpPointId;
    }

    public void setPickUpPointId(Integer pickUpPointId) {
        this.pickUpPointId = pickUpPointId;
    }

    public SeatManagementDto pickupPointName(String pickupPointName) {
        this.pickupPointName = pickupPointName;
        return this;
    }

    /**
     * Get pickupPointName
     * 
     * @return pickupPointName
     **/
    @ApiModelProperty(value = "")

    public String getPickupPointName() {
        return pickupPointName;
    }

    public void setPickupPointName(String pickupPointName) {
        this.pickupPointName = pickupPointName;
    }

    public SeatManagementDto rated(Boolean rated) {
        this.rated = rated;
        return this;
    }

    /**
     * Get rated
     * 
     * @return rated
     **/
    @ApiModelProperty(value = "")

    public Boolean isRated() {
        return rated;
    }

    public void setRated(Boolean rated) {
        this.rated = rated;
    }

    public SeatManagementDto vehicleModelId(Integer vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
        return this;
    }

    /**
     * Get vehicleModelId
     * 
     * @return vehicleModelId
     **/
    @ApiModelProperty(value = "")

    public Integer getVehicleModelId() {
        return vehicleModelId;
    }

    public void setVehicleModelId(Integer vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    /**
     * Takes a constant or null; the enum type rules out codes that have no constant.
     */
    public SeatManagementDto luggageType(LuggageTypeEnum luggageType) {
        this.luggageType = luggageType;
        return this;
    }

    /**
     * Get luggageType
     * 
     * @return luggageType
     **/
    @ApiModelProperty(value = "")

    public LuggageTypeEnum getLuggageType() {
        // Null when the JSON held a number with no matching constant, as well as when the key was
        // absent.
        return luggageType;
    }

    public void setLuggageType(LuggageTypeEnum luggageType) {
        this.luggageType = luggageType;
    }

    /**
     * Passing NUMBER_MINUS_1 stores the constant whose JSON value is -1.
     */
    public SeatManagementDto bookingStatus(BookingStatusEnum bookingStatus) {
        this.bookingStatus = bookingStatus;
        return this;
    }

    /**
     * Get bookingStatus
     * 
     * @return bookingStatus
     **/
    @ApiModelProperty(value = "")

    public BookingStatusEnum getBookingStatus() {
        // To get the numeric code, call getValue() on the result after a null check.
        return bookingStatus;
    }

    public void setBookingStatus(BookingStatusEnum bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public SeatManagementDto pickupStatus(PickupStatusEnum pickupStatus) {
        this.pickupStatus = pickupStatus;
        return this;
    }

    /**
     * Get pickupStatus
     * 
     * @return pickupStatus
     **/
    @ApiModelProperty(value = "")

    public PickupStatusEnum getPickupStatus() {
        return pickupStatus;
    }

    public void setPickupStatus(PickupStatusEnum pickupStatus) {
        this.pickupStatus = pickupStatus;
    }

    public SeatManagementDto travelStatus(TravelStatusEnum travelStatus) {
        this.travelStatus = travelStatus;
        return this;
    }

    /**
     * Get travelStatus
     * 
     * @return travelStatus
     **/
    @ApiModelProperty(value = "")

    public TravelStatusEnum getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(TravelStatusEnum travelStatus) {
        this.travelStatus = travelStatus;
    }

    public SeatManagementDto upgradeType(UpgradeTypeEnum upgradeType) {
        this.upgradeType = upgradeType;
        return this;
    }

    /**
     * Get upgradeType
     * 
     * @return upgradeType
     **/
    @ApiModelProperty(value = "")

    public UpgradeTypeEnum getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(UpgradeTypeEnum upgradeType) {
        this.upgradeType = upgradeType;
    }

    public SeatManagementDto passengerType(PassengerTypeEnum passengerType) {
        this.passengerType = passengerType;
        return this;
    }

    /**
     * Get passengerType
     * 
     * @return passengerType
     **/
    @ApiModelProperty(value = "")

    public PassengerTypeEnum getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengerTypeEnum passengerType) {
        this.passengerType = passengerType;
    }

    /**
     * Only the 25 declared codes 0 to 24 can be set through this typed parameter.
     */
    public SeatManagementDto paymentMethod(PaymentMethodEnum paymentMethod) {
        this.paymentMethod = paymentMethod;
        return this;
    }

    /**
     * Get paymentMethod
     * 
     * @return paymentMethod
     **/
    @ApiModelProperty(value = "")

    public PaymentMethodEnum getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethodEnum paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * NUMBER_1000 is the only code above 3 that this field can hold.
     */
    public SeatManagementDto bookingType(BookingTypeEnum bookingType) {
        this.bookingType = bookingType;
        return this;
    }

    /**
     * Get bookingType
     * 
     * @return bookingType
     **/
    @ApiModelProperty(value = "")

    public BookingTypeEnum getBookingType() {
        return bookingType;
    }

    public void setBookingType(BookingTypeEnum bookingType) {
        this.bookingType = bookingType;
    }

    public SeatManagementDto rescheduleStatus(RescheduleStatusEnum rescheduleStatus) {
        this.rescheduleStatus = rescheduleStatus;
        return this;
    }

    /**
     * Get rescheduleStatus
     * 
     * @return rescheduleStatus
     **/
    @ApiModelProperty(value = "")

    public RescheduleStatusEnum getRescheduleStatus() {
        return rescheduleStatus;
    }

    public void setRescheduleStatus(RescheduleStatusEnum rescheduleStatus) {
        this.rescheduleStatus = rescheduleStatus;
    }

    public SeatManagementDto rescheduleMode(RescheduleModeEnum rescheduleMode) {
        this.rescheduleMode = rescheduleMode;
        return this;
    }

    /**
     * Get rescheduleMode
     * 
     * @return rescheduleMode
     **/
    @ApiModelProperty(value = "")

    public RescheduleModeEnum getRescheduleMode() {
        return rescheduleMode;
    }

    public void setRescheduleMode(RescheduleModeEnum rescheduleMode) {
        this.rescheduleMode = rescheduleMode;
    }

    public SeatManagementDto rerouteStatus(RerouteStatusEnum rerouteStatus) {
        this.rerouteStatus = rerouteStatus;
        return this;
    }

    /**
     * Get rerouteStatus
     * 
     * @return rerouteStatus
     **/
    @ApiModelProperty(value = "")

    public RerouteStatusEnum getRerouteStatus() {
        return rerouteStatus;
    }

    public void setRerouteStatus(RerouteStatusEnum rerouteStatus) {
        this.rerouteStatus = rerouteStatus;
    }

    public SeatManagementDto rerouteMode(RerouteModeEnum rerouteMode) {
        this.rerouteMode = rerouteMode;
        return this;
    }

    /**
     * Get rerouteMode
     * 
     * @return rerouteMode
     **/
    @ApiModelProperty(value = "")

    public RerouteModeEnum getRerouteMode() {
        return rerouteMode;
    }

    public void setRerouteMode(RerouteModeEnum rerouteMode) {
        this.rerouteMode = rerouteMode;
    }

    /**
     * Stores one of the three constants or null.
     */
    public SeatManagementDto gender(GenderEnum gender) {
        this.gender = gender;
        return this;
    }

    /**
     * Get gender
     * 
     * @return gender
     **/
    @ApiModelProperty(value = "")

    public GenderEnum getGender() {
        return gender;
    }

    public void setGender(GenderEnum gender) {
        this.gender = gender;
    }

    /**
     * Does not change vehicleTripRegistration.
     */
    public SeatManagementDto vehicleTripRegistrationId(UUID vehicleTripRegistrationId) {
        this.vehicleTripRegistrationId = vehicleTripRegistrationId;
        return this;
    }

    /**
     * Get vehicleTripRegistrationId
     * 
     * @return vehicleTripRegistrationId
     **/
    @ApiModelProperty(value = "", example = "00000000-0000-0000-0000-000000000000")

    public UUID getVehicleTripRegistrationId() {
        return vehicleTripRegistrationId;
    }

    public void setVehicleTripRegistrationId(UUID vehicleTripRegistrationId) {
        this.vehicleTripRegistrationId = vehicleTripRegistrationId;
    }

    public SeatManagementDto vehicleTripRegistration(String vehicleTripRegistration) {
        this.vehicleTripRegistration = vehicleTripRegistration;
        return this;
    }

    /**
     * Get vehicleTripRegistration
     * 
     * @return vehicleTripRegistration
     **/
    @ApiModelProperty(value = "")

    public String getVehicleTripRegistration() {
        return vehicleTripRegistration;
    }

    public void setVehicleTripRegistration(String vehicleTripRegistration) {
        this.vehicleTripRegistration = vehicleTripRegistration;
    }

    public SeatManagementDto departureTerminalName(String departureTerminalName) {
        this.departureTerminalName = departureTerminalName;
        return this;
    }

    /**
     * Get departureTerminalName
     * 
     * @return departureTerminalName
     **/
    @ApiModelProperty(value = "")

    public String getDepartureTerminalName() {
        return departureTerminalName;
    }

    public void setDepartureTerminalName(String departureTerminalName) {
        this.departureTerminalName = departureTerminalName;
    }

    public SeatManagementDto destinationTerminalName(String destinationTerminalName) {
        this.destinationTerminalName = destinationTerminalName;
        return this;
    }

    /**
     * Get destinationTerminalName
     * 
     * @return destinationTerminalName
     **/
    @ApiModelProperty(value = "")

    public String getDestinationTerminalName() {
        return destinationTerminalName;
    }

    public void setDestinationTerminalName(String destinationTerminalName) {
        this.destinationTerminalName = destinationTerminalName;
    }

    /**
     * A stored flag only; setting it does not alter any date field.
     */
    public SeatManagementDto isExpired(Boolean isExpired) {
        this.isExpired = isExpired;
        return this;
    }

    /**
     * Get isExpired
     * 
     * @return isExpired
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsExpired() {
        return isExpired;
    }

    public void setIsExpired(Boolean isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * Stores the reference, not a copy, so later changes made through the caller's
     * TripRatingResponseDto show up in this object.
     */
    public SeatManagementDto tripRating(TripRatingResponseDto tripRating) {
        this.tripRating = tripRating;
        return this;
    }

    /**
     * Get tripRating
     * 
     * @return tripRating
     **/
    @ApiModelProperty(value = "")

    public TripRatingResponseDto getTripRating() {
        // Returns the same nested object held here; changes made through it alter this DTO and its
        // hashCode.
        return tripRating;
    }

    public void setTripRating(TripRatingResponseDto tripRating) {
        this.tripRating = tripRating;
    }

    /**
     * Leaves couponCode unchanged, so the flag and the code can disagree.
     */
    public SeatManagementDto hasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
        return this;
    }

    /**
     * Get hasCoupon
     * 
     * @return hasCoupon
     **/
    @ApiModelProperty(value = "")

    public Boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public SeatManagementDto couponCode(String couponCode) {
        this.couponCode = couponCode;
        return this;
    }

    /**
     * Get couponCode
     * 
     * @return couponCode
     **/
    @ApiModelProperty(value = "")

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Accessor names keep the field's spelling, departureTerminald.
     */
    public SeatManagementDto departureTerminald(Integer departureTerminald) {
        this.departureTerminald = departureTerminald;
        return this;
    }

    /**
     * Get departureTerminald
     * 
     * @return departureTerminald
     **/
    @ApiModelProperty(value = "")

    public Integer getDepartureTerminald() {
        return departureTerminald;
    }

    public void setDepartureTerminald(Integer departureTerminald) {
        this.departureTerminald = departureTerminald;
    }

    public SeatManagementDto destinationTerminalId(Integer destinationTerminalId) {
        this.destinationTerminalId = destinationTerminalId;
        return this;
    }

    /**
     * Get destinationTerminalId
     * 
     * @return destinationTerminalId
     **/
    @ApiModelProperty(value = "")

    public Integer getDestinationTerminalId() {
        return destinationTerminalId;
    }

    public void setDestinationTerminalId(Integer destinationTerminalId) {
        this.destinationTerminalId = destinationTerminalId;
    }

    public SeatManagementDto destinationName(String destinationName) {
        this.destinationName = destinationName;
        return this;
    }

    /**
     * Get destinationName
     * 
     * @return destinationName
     **/
    @ApiModelProperty(value = "")

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public SeatManagementDto rescheduleType(RescheduleTypeEnum rescheduleType) {
        this.rescheduleType = rescheduleType;
        return this;
    }

    /**
     * Get rescheduleType
     * 
     * @return rescheduleType
     **/
    @ApiModelProperty(value = "")

    public RescheduleTypeEnum getRescheduleType() {
        return rescheduleType;
    }

    public void setRescheduleType(RescheduleTypeEnum rescheduleType) {
        this.rescheduleType = rescheduleType;
    }

    /**
     * Stored as text with no date check.
     */
    public SeatManagementDto rescheduleDate(String rescheduleDate) {
        this.rescheduleDate = rescheduleDate;
        return this;
    }

    /**
     * Get rescheduleDate
     * 
     * @return rescheduleDate
     **/
    @ApiModelProperty(value = "")

    public String getRescheduleDate() {
        return rescheduleDate;
    }

    public void setRescheduleDate(String rescheduleDate) {
        this.rescheduleDate = rescheduleDate;
    }

    public SeatManagementDto rescheduleFeeDiff(Double rescheduleFeeDiff) {
        this.rescheduleFeeDiff = rescheduleFeeDiff;
        return this;
    }

    /**
     * Get rescheduleFeeDiff
     * 
     * @return rescheduleFeeDiff
     **/
    @ApiModelProperty(value = "")

    public Double getRescheduleFeeDiff() {
        return rescheduleFeeDiff;
    }

    public void setRescheduleFeeDiff(Double rescheduleFeeDiff) {
        this.rescheduleFeeDiff = rescheduleFeeDiff;
    }

    public SeatManagementDto captainCode(String captainCode) {
        this.captainCode = captainCode;
        return this;
    }

    /**
     * Get captainCode
     * 
     * @return captainCode
     **/
    @ApiModelProperty(value = "")

    public String getCaptainCode() {
        return captainCode;
    }

    public void setCaptainCode(String captainCode) {
        this.captainCode = captainCode;
    }

    /**
     * The Float parameter is stored as is; a caller passing a double must narrow it first, losing
     * the digits beyond float precision.
     */
    public SeatManagementDto longitude(Float longitude) {
        this.longitude = longitude;
        return this;
    }

    /**
     * Get longitude
     * 
     * @return longitude
     **/
    @ApiModelProperty(value = "")

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public SeatManagementDto latitude(Float latitude) {
        this.latitude = latitude;
        return this;
    }

    /**
     * Get latitude
     * 
     * @return latitude
     **/
    @ApiModelProperty(value = "")

    public Float getLatitude() {
        // Boxed Float; unboxing when unset throws NullPointerException.
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public SeatManagementDto email(String email) {
        this.email = email;
        return this;
    }

    /**
     * Get email
     * 
     * @return email
     **/
    @ApiModelProperty(value = "")

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public SeatManagementDto address(String address) {
        this.address = address;
        return this;
    }

    /**
     * Get address
     * 
     * @return address
     **/
    @ApiModelProperty(value = "")

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public SeatManagementDto isLoggedIn(Boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
        return this;
    }

    /**
     * Get isLoggedIn
     * 
     * @return isLoggedIn
     **/
    @ApiModelProperty(value = "")

    public Boolean isIsLoggedIn() {
        return isLoggedIn;
    }

    public void setIsLoggedIn(Boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    /**
     * Stored as given; no range check confines it to any scale.
     */
    public SeatManagementDto captainAverageRating(Double captainAverageRating) {
        this.captainAverageRating = captainAverageRating;
        return this;
    }

    /**
     * Get captainAverageRating
     * 
     * @return captainAverageRating
     **/
    @ApiModelProperty(value = "")

    public Double getCaptainAverageRating() {
        return captainAverageRating;
    }

    public void setCaptainAverageRating(Double captainAverageRating) {
        this.captainAverageRating = captainAverageRating;
    }

    public SeatManagementDto captainImage(String captainImage) {
        this.captainImage = captainImage;
        return this;
    }

    /**
     * Get captainImage
     * 
     * @return captainImage
     **/
    @ApiModelProperty(value = "")

    public String getCaptainImage() {
        return captainImage;
    }

    public void setCaptainImage(String captainImage) {
        this.captainImage = captainImage;
    }

    public SeatManagementDto captainName(String captainName) {
        this.captainName = captainName;
        return this;
    }

    /**
     * Get captainName
     * 
     * @return captainName
     **/
    @ApiModelProperty(value = "")

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    /**
     * Value equality over every field, with the nested tripRating compared through its own equals.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        // The same reference returns at once and skips the long field walk.
        if (this == o) {
            return true;
        }
        // getClass() comparison rather than instanceof means an instance of a subclass never
        // equals a SeatManagementDto, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SeatManagementDto seatManagementDto = (SeatManagementDto) o;
        // Objects.equals counts two nulls as equal and otherwise calls equals: Double and Float
        // compare bit patterns (NaN equals NaN, 0.0 differs from -0.0), UUIDs by value, Strings by
        // exact text, enums by identity; && stops at the first field that differs.
        return Objects.equals(this.refCode, seatManagementDto.refCode)
                && Objects.equals(this.seatManagementId, seatManagementDto.seatManagementId)
                && Objects.equals(this.tripId, seatManagementDto.tripId)
                && Objects.equals(this.journeyManagementId, seatManagementDto.journeyManagementId)
                && Objects.equals(this.bookingId, seatManagementDto.bookingId)
                && Objects.equals(this.seatNumber, seatManagementDto.seatNumber)
                && Objects.equals(this.remainingSeat, seatManagementDto.remainingSeat)
                && Objects.equals(this.bookingReferenceCode, seatManagementDto.bookingReferenceCode)
                && Objects.equals(this.rescheduleReferenceCode, seatManagementDto.rescheduleReferenceCode)
                && Objects.equals(this.rerouteReferenceCode, seatManagementDto.rerouteReferenceCode)
                && Objects.equals(this.tripCode, seatManagementDto.tripCode)
                && Objects.equals(this.mainBookerReferenceCode, seatManagementDto.mainBookerReferenceCode)
                && Objects.equals(this.identificationNumber, seatManagementDto.identificationNumber)
                && Objects.equals(this.identificationType, seatManagementDto.identificationType)
                && Objects.equals(this.vehicleRegistrationNumber, seatManagementDto.vehicleRegistrationNumber)
                && Objects.equals(this.phoneNumber, seatManagementDto.phoneNumber)
                && Objects.equals(this.createdBy, seatManagementDto.createdBy)
                && Objects.equals(this.createdByTerminal, seatManagementDto.createdByTerminal)
                && Objects.equals(this.nextOfKinName, seatManagementDto.nextOfKinName)
                && Objects.equals(this.nextOfKinPhoneNumber, seatManagementDto.nextOfKinPhoneNumber)
                && Objects.equals(this.fullName, seatManagementDto.fullName)
                && Objects.equals(this.departureTime, seatManagementDto.departureTime)
                && Objects.equals(this.dateCreated, seatManagementDto.dateCreated)
                && Objects.equals(this.dateModified, seatManagementDto.dateModified)
                && Objects.equals(this.vehicleName, seatManagementDto.vehicleName)
                && Objects.equals(this.departureDate, seatManagementDto.departureDate)
                && Objects.equals(this.newDate, seatManagementDto.newDate)
                && Objects.equals(this.amount, seatManagementDto.amount)
                && Objects.equals(this.currency, seatManagementDto.currency)
                && Objects.equals(this.partCash, seatManagementDto.partCash)
                && Objects.equals(this.discount, seatManagementDto.discount)
                && Objects.equals(this.appDiscount, seatManagementDto.appDiscount)
                && Objects.equals(this.rerouteFeeDiff, seatManagementDto.rerouteFeeDiff)
                && Objects.equals(this.upgradeDowngradeDiff, seatManagementDto.upgradeDowngradeDiff)
                && Objects.equals(this.expressCost, seatManagementDto.expressCost)
                && Objects.equals(this.totalCost, seatManagementDto.totalCost)
                && Objects.equals(this.isMainBooker, seatManagementDto.isMainBooker)
                && Objects.equals(this.isPrinted, seatManagementDto.isPrinted)
                && Objects.equals(this.isCrossSell, seatManagementDto.isCrossSell)
                && Objects.equals(this.isSub, seatManagementDto.isSub)
                && Objects.equals(this.isSubReturn, seatManagementDto.isSubReturn)
                && Objects.equals(this.onlineSubRouteName, seatManagementDto.onlineSubRouteName)
                && Objects.equals(this.hasReturn, seatManagementDto.hasReturn)
                && Objects.equals(this.isReturn, seatManagementDto.isReturn)
                && Objects.equals(this.isRescheduled, seatManagementDto.isRescheduled)
                && Objects.equals(this.isRerouted, seatManagementDto.isRerouted)
                && Objects.equals(this.isUpgradeDowngrade, seatManagementDto.isUpgradeDowngrade)
                && Objects.equals(this.noOfTicket, seatManagementDto.noOfTicket)
                && Objects.equals(this.pickupPointImage, seatManagementDto.pickupPointImage)
                && Objects.equals(this.fromTransload, seatManagementDto.fromTransload)
                && Objects.equals(this.routeId, seatManagementDto.routeId)
                && Objects.equals(this.previousRouteId, seatManagementDto.previousRouteId)
                && Objects.equals(this.routeName, seatManagementDto.routeName)
                && Objects.equals(this.reschedulePayStackResponse, seatManagementDto.reschedulePayStackResponse)
                && Objects.equals(this.subRouteId, seatManagementDto.subRouteId)
                && Objects.equals(this.subRouteName, seatManagementDto.subRouteName)
                && Objects.equals(this.pickUpPointId, seatManagementDto.pickUpPointId)
                && Objects.equals(this.pickupPointName, seatManagementDto.pickupPointName)
                && Objects.equals(this.rated, seatManagementDto.rated)
                && Objects.equals(this.vehicleModelId, seatManagementDto.vehicleModelId)
                && Objects.equals(this.luggageType, seatManagementDto.luggageType)
                && Objects.equals(this.bookingStatus, seatManagementDto.bookingStatus)
                && Objects.equals(this.pickupStatus, seatManagementDto.pickupStatus)
                && Objects.equals(this.travelStatus, seatManagementDto.travelStatus)
                && Objects.equals(this.upgradeType, seatManagementDto.upgradeType)
                && Objects.equals(this.passengerType, seatManagementDto.passengerType)
                && Objects.equals(this.paymentMethod, seatManagementDto.paymentMethod)
                && Objects.equals(this.bookingType, seatManagementDto.bookingType)
                && Objects.equals(this.rescheduleStatus, seatManagementDto.rescheduleStatus)
                && Objects.equals(this.rescheduleMode, seatManagementDto.rescheduleMode)
                && Objects.equals(this.rerouteStatus, seatManagementDto.rerouteStatus)
                && Objects.equals(this.rerouteMode, seatManagementDto.rerouteMode)
                && Objects.equals(this.gender, seatManagementDto.gender)
                && Objects.equals(this.vehicleTripRegistrationId, seatManagementDto.vehicleTripRegistrationId)
                && Objects.equals(this.vehicleTripRegistration, seatManagementDto.vehicleTripRegistration)
                && Objects.equals(this.departureTerminalName, seatManagementDto.departureTerminalName)
                && Objects.equals(this.destinationTerminalName, seatManagementDto.destinationTerminalName)
                && Objects.equals(this.isExpired, seatManagementDto.isExpired)
                && Objects.equals(this.tripRating, seatManagementDto.tripRating)
                && Objects.equals(this.hasCoupon, seatManagementDto.hasCoupon)
                && Objects.equals(this.couponCode, seatManagementDto.couponCode)
                && Objects.equals(this.departureTerminald, seatManagementDto.departureTerminald)
                && Objects.equals(this.destinationTerminalId, seatManagementDto.destinationTerminalId)
                && Objects.equals(this.destinationName, seatManagementDto.destinationName)
                && Objects.equals(this.rescheduleType, seatManagementDto.rescheduleType)
                && Objects.equals(this.rescheduleDate, seatManagementDto.rescheduleDate)
                && Objects.equals(this.rescheduleFeeDiff, seatManagementDto.rescheduleFeeDiff)
                && Objects.equals(this.captainCode, seatManagementDto.captainCode)
                && Objects.equals(this.longitude, seatManagementDto.longitude)
                && Objects.equals(this.latitude, seatManagementDto.latitude)
                && Objects.equals(this.email, seatManagementDto.email)
                && Objects.equals(this.address, seatManagementDto.address)
                && Objects.equals(this.isLoggedIn, seatManagementDto.isLoggedIn)
                && Objects.equals(this.captainAverageRating, seatManagementDto.captainAverageRating)
                && Objects.equals(this.captainImage, seatManagementDto.captainImage)
                && Objects.equals(this.captainName, seatManagementDto.captainName);
    }

    /**
     * Consistent with equals: it hashes exactly the fields equals compares, so equal objects get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and for each element computes 31 times the running result
        // plus the element's hash, using 0 for null; for {null, 5} that is (31*1+0)*31+5 = 966.
        // Overflow wraps silently. Changing any field after using the object as a HashMap key
        // changes its hash.
        return Arrays.hashCode(new Object[]{refCode, seatManagementId, tripId, journeyManagementId, bookingId,
                seatNumber, remainingSeat, bookingReferenceCode, rescheduleReferenceCode, rerouteReferenceCode,
                tripCode, mainBookerReferenceCode, identificationNumber, identificationType, vehicleRegistrationNumber,
                phoneNumber, createdBy, createdByTerminal, nextOfKinName, nextOfKinPhoneNumber, fullName,
                departureTime, dateCreated, dateModified, vehicleName, departureDate, newDate, amount, currency,
                partCash, discount, appDiscount, rerouteFeeDiff, upgradeDowngradeDiff, expressCost, totalCost,
                isMainBooker, isPrinted, isCrossSell, isSub, isSubReturn, onlineSubRouteName, hasReturn, isReturn,
                isRescheduled, isRerouted, isUpgradeDowngrade, noOfTicket, pickupPointImage, fromTransload, routeId,
                previousRouteId, routeName, reschedulePayStackResponse, subRouteId, subRouteName, pickUpPointId,
                pickupPointName, rated, vehicleModelId, luggageType, bookingStatus, pickupStatus, travelStatus,
                upgradeType, passengerType, paymentMethod, bookingType, rescheduleStatus, rescheduleMode,
                rerouteStatus, rerouteMode, gender, vehicleTripRegistrationId, vehicleTripRegistration,
                departureTerminalName, destinationTerminalName, isExpired, tripRating, hasCoupon, couponCode,
                departureTerminald, destinationTerminalId, destinationName, rescheduleType, rescheduleDate,
                rescheduleFeeDiff, captainCode, longitude, latitude, email, address, isLoggedIn,
                captainAverageRating, captainImage, captainName});
    }

    /**
     * Builds a multi-line dump with one "name: value" line per field, in declaration order,
     * between "class SeatManagementDto {" and "}". Enum fields print their numbers via their own
     * toString, UUIDs their canonical text, and unset fields the word null. Nothing is masked, so
     * phone numbers, email, identification and next-of-kin strings appear as stored.
     */
    @Override
    public String toString() {
        // One builder collects all lines, so the result is produced in a single pass.
        StringBuilder sb = new StringBuilder();
        // The header ends with a newline so each field line starts on its own line.
        sb.append("class SeatManagementDto {\n");

        // Each line is four spaces, the field name, a colon and the value passed through
        // toIndentedString; seatNumber 12 gives "    seatNumber: 12".
        sb.append("    refCode: ").append(toIndentedString(refCode)).append("\n");
        sb.append("    seatManagementId: ").append(toIndentedString(seatManagementId)).append("\n");
        sb.append("    tripId: ").append(toIndentedString(tripId)).append("\n");
        sb.append("    journeyManagementId: ").append(toIndentedString(journeyManagementId)).append("\n");
        sb.append("    bookingId: ").append(toIndentedString(bookingId)).append("\n");
        sb.append("    seatNumber: ").append(toIndentedString(seatNumber)).append("\n");
        sb.append("    remainingSeat: ").append(toIndentedString(remainingSeat)).append("\n");
        sb.append("    bookingReferenceCode: ").append(toIndentedString(bookingReferenceCode)).append("\n");
        sb.append("    rescheduleReferenceCode: ").append(toIndentedString(rescheduleReferenceCode)).append("\n");
        sb.append("    rerouteReferenceCode: ").append(toIndentedString(rerouteReferenceCode)).append("\n");
        sb.append("    tripCode: ").append(toIndentedString(tripCode)).append("\n");
        sb.append("    mainBookerReferenceCode: ").append(toIndentedString(mainBookerReferenceCode)).append("\n");
        sb.append("    identificationNumber: ").append(toIndentedString(identificationNumber)).append("\n");
        sb.append("    identificationType: ").append(toIndentedString(identificationType)).append("\n");
        sb.append("    vehicleRegistrationNumber: ").append(toIndentedString(vehicleRegistrationNumber)).append("\n");
        sb.append("    phoneNumber: ").append(toIndentedString(phoneNumber)).append("\n");
        sb.append("    createdBy: ").append(toIndentedString(createdBy)).append("\n");
        sb.append("    createdByTerminal: ").append(toIndentedString(createdByTerminal)).append("\n");
        sb.append("    nextOfKinName: ").append(toIndentedString(nextOfKinName)).append("\n");
        sb.append("    nextOfKinPhoneNumber: ").append(toIndentedString(nextOfKinPhoneNumber)).append("\n");
        sb.append("    fullName: ").append(toIndentedString(fullName)).append("\n");
        sb.append("    departureTime: ").append(toIndentedString(departureTime)).append("\n");
        sb.append("    dateCreated: ").append(toIndentedString(dateCreated)).append("\n");
        sb.append("    dateModified: ").append(toIndentedString(dateModified)).append("\n");
        sb.append("    vehicleName: ").append(toIndentedString(vehicleName)).append("\n");
        sb.append("    departureDate: ").append(toIndentedString(departureDate)).append("\n");
        sb.append("    newDate: ").append(toIndentedString(newDate)).append("\n");
        // Double prints through Double.toString, so 1500 shows as 1500.0.
        sb.append("    amount: ").append(toIndentedString(amount)).append("\n");
        sb.append("    currency: ").append(toIndentedString(currency)).append("\n");
        sb.append("    partCash: ").append(toIndentedString(partCash)).append("\n");
        sb.append("    discount: ").append(toIndentedString(discount)).append("\n");
        sb.append("    appDiscount: ").append(toIndentedString(appDiscount)).append("\n");
        sb.append("    rerouteFeeDiff: ").append(toIndentedString(rerouteFeeDiff)).append("\n");
        sb.append("    upgradeDowngradeDiff: ").append(toIndentedString(upgradeDowngradeDiff)).append("\n");
        sb.append("    expressCost: ").append(toIndentedString(expressCost)).append("\n");
        sb.append("    totalCost: ").append(toIndentedString(totalCost)).append("\n");
        // A Boolean prints true or false, and an unset flag prints null.
        sb.append("    isMainBooker: ").append(toIndentedString(isMainBooker)).append("\n");
        sb.append("    isPrinted: ").append(toIndentedString(isPrinted)).append("\n");
        sb.append("    isCrossSell: ").append(toIndentedString(isCrossSell)).append("\n");
        sb.append("    isSub: ").append(toIndentedString(isSub)).append("\n");
        sb.append("    isSubReturn: ").append(toIndentedString(isSubReturn)).append("\n");
        sb.append("    onlineSubRouteName: ").append(toIndentedString(onlineSubRouteName)).append("\n");
        sb.append("    hasReturn: ").append(toIndentedString(hasReturn)).append("\n");
        sb.append("    isReturn: ").append(toIndentedString(isReturn)).append("\n");
        sb.append("    isRescheduled: ").append(toIndentedString(isRescheduled)).append("\n");
        sb.append("    isRerouted: ").append(toIndentedString(isRerouted)).append("\n");
        sb.append("    isUpgradeDowngrade: ").append(toIndentedString(isUpgradeDowngrade)).append("\n");
        sb.append("    noOfTicket: ").append(toIndentedString(noOfTicket)).append("\n");
        sb.append("    pickupPointImage: ").append(toIndentedString(pickupPointImage)).append("\n");
        sb.append("    fromTransload: ").append(toIndentedString(fromTransload)).append("\n");
        sb.append("    routeId: ").append(toIndentedString(routeId)).append("\n");
        sb.append("    previousRouteId: ").append(toIndentedString(previousRouteId)).append("\n");
        sb.append("    routeName: ").append(toIndentedString(routeName)).append("\n");
        // Split over two source lines only for length; the output is one line like the others.
        sb.append("    reschedulePayStackResponse: ").append(toIndentedString(reschedulePayStackResponse))
                .append("\n");
        sb.append("    subRouteId: ").append(toIndentedString(subRouteId)).append("\n");
        sb.append("    subRouteName: ").append(toIndentedString(subRouteName)).append("\n");
        sb.append("    pickUpPointId: ").append(toIndentedString(pickUpPointId)).append("\n");
        sb.append("    pickupPointName: ").append(toIndentedString(pickupPointName)).append("\n");
        sb.append("    rated: ").append(toIndentedString(rated)).append("\n");
        sb.append("    vehicleModelId: ").append(toIndentedString(vehicleModelId)).append("\n");
        // Prints through LuggageTypeEnum.toString, so NUMBER_2 shows as 2.
        sb.append("    luggageType: ").append(toIndentedString(luggageType)).append("\n");
        // NUMBER_MINUS_1 shows as -1.
        sb.append("    bookingStatus: ").append(toIndentedString(bookingStatus)).append("\n");
        sb.append("    pickupStatus: ").append(toIndentedString(pickupStatus)).append("\n");
        sb.append("    travelStatus: ").append(toIndentedString(travelStatus)).append("\n");
        sb.append("    upgradeType: ").append(toIndentedString(upgradeType)).append("\n");
        sb.append("    passengerType: ").append(toIndentedString(passengerType)).append("\n");
        sb.append("    paymentMethod: ").append(toIndentedString(paymentMethod)).append("\n");
        sb.append("    bookingType: ").append(toIndentedString(bookingType)).append("\n");
        sb.append("    rescheduleStatus: ").append(toIndentedString(rescheduleStatus)).append("\n");
        sb.append("    rescheduleMode: ").append(toIndentedString(rescheduleMode)).append("\n");
        sb.append("    rerouteStatus: ").append(toIndentedString(rerouteStatus)).append("\n");
        sb.append("    rerouteMode: ").append(toIndentedString(rerouteMode)).append("\n");
        sb.append("    gender: ").append(toIndentedString(gender)).append("\n");
        // A UUID prints in its canonical hyphenated form.
        sb.append("    vehicleTripRegistrationId: ").append(toIndentedString(vehicleTripRegistrationId))
                .append("\n");
        sb.append("    vehicleTripRegistration: ").append(toIndentedString(vehicleTripRegistration)).append("\n");
        sb.append("    departureTerminalName: ").append(toIndentedString(departureTerminalName)).append("\n");
        sb.append("    destinationTerminalName: ").append(toIndentedString(destinationTerminalName)).append("\n");
        sb.append("    isExpired: ").append(toIndentedString(isExpired)).append("\n");
        // tripRating's own toString may span lines; toIndentedString pushes its continuation lines
        // four spaces further so they nest under this entry.
        sb.append("    tripRating: ").append(toIndentedString(tripRating)).append("\n");
        sb.append("    hasCoupon: ").append(toIndentedString(hasCoupon)).append("\n");
        sb.append("    couponCode: ").append(toIndentedString(couponCode)).append("\n");
        sb.append("    departureTerminald: ").append(toIndentedString(departureTerminald)).append("\n");
        sb.append("    destinationTerminalId: ").append(toIndentedString(destinationTerminalId)).append("\n");
        sb.append("    destinationName: ").append(toIndentedString(destinationName)).append("\n");
        sb.append("    rescheduleType: ").append(toIndentedString(rescheduleType)).append("\n");
        sb.append("    rescheduleDate: ").append(toIndentedString(rescheduleDate)).append("\n");
        sb.append("    rescheduleFeeDiff: ").append(toIndentedString(rescheduleFeeDiff)).append("\n");
        sb.append("    captainCode: ").append(toIndentedString(captainCode)).append("\n");
        // Float prints through Float.toString, so the narrowed value shows, not the original JSON
        // digits.
        sb.append("    longitude: ").append(toIndentedString(longitude)).append("\n");
        sb.append("    latitude: ").append(toIndentedString(latitude)).append("\n");
        sb.append("    email: ").append(toIndentedString(email)).append("\n");
        sb.append("    address: ").append(toIndentedString(address)).append("\n");
        sb.append("    isLoggedIn: ").append(toIndentedString(isLoggedIn)).append("\n");
        sb.append("    captainAverageRating: ").append(toIndentedString(captainAverageRating)).append("\n");
        sb.append("    captainImage: ").append(toIndentedString(captainImage)).append("\n");
        sb.append("    captainName: ").append(toIndentedString(captainName)).append("\n");
        // The closing brace has no newline after it, so the result ends with "}".
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null becomes the literal text null instead of calling toString on a null reference.
        if (o == null) {
            return "null";
        }
        // Each newline in the value's text is followed by four extra spaces, so "a\nb" becomes
        // "a\n    b"; the first line gets no indent because the caller already wrote it after the
        // label.
        return o.toString().replace("\n", "\n    ");
    }
}
