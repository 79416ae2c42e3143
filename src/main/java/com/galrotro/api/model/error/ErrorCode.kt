/*
 * Maps numeric error codes from API error payloads to named constants. Each constant stores its
 * number in code and carries a Gson SerializedName with the same digits, so Gson converts between
 * the JSON value and the constant, while Kotlin or Java callers turn a raw integer into a constant
 * with fromCode. Constants are grouped by area: plain HTTP statuses, account and checkout checks,
 * transfers, transfer acceptance, user listings, payout methods, lists, discounts and two-factor
 * login. Nothing relies on that grouping or on declaration order except the scan order in
 * fromCode.
 */
package com.galrotro.api.model.error

import com.google.gson.annotations.SerializedName

enum class ErrorCode(@JvmField val code: Int) {
    /**
     * The first six constants carry the bare HTTP status numbers their names spell out. For
     * example, a payload value of 404 resolves to HTTP_404_NOT_FOUND both through Gson and through
     * fromCode(404).
     */
    @SerializedName("401") HTTP_401_UNAUTHORIZED(401),
    @SerializedName("403") HTTP_403_FORBIDDEN(403),
    @SerializedName("404") HTTP_404_NOT_FOUND(404),
    @SerializedName("422") HTTP_422_UNPROCESSABLE_ENTITY(422),
    @SerializedName("429") HTTP_429_TOO_MANY_REQUESTS(429),
    @SerializedName("500") HTTP_500_INTERNAL_ERROR(500),

    /**
     * From here the digits alone do not tell which group a code belongs to. 40081 (LOGIN_REQUIRED)
     * and 40406 (USER_NOT_FOUND) sit among five-digit checkout codes, and 400108
     * (INSECURE_PASSWORD) has six digits, so match on the constant rather than on a numeric prefix
     * or range.
     */
    @SerializedName("40301") BAD_USER_CREDENTIALS(40301),
    @SerializedName("40302") BAD_CLIENT_CREDENTIALS(40302),
    @SerializedName("40303") CLIENT_UNAUTHORIZED(40303),
    @SerializedName("40304") SSL_REQUIRED(40304),
    @SerializedName("40305") INVALID_ACCESS_TOKEN(40305),
    @SerializedName("40081") LOGIN_REQUIRED(40081),
    @SerializedName("40001") BAD_EMAIL(40001),
    @SerializedName("400108") INSECURE_PASSWORD(400108),
    @SerializedName("40002") EXISTING_USER(40002),
    @SerializedName("40003") EXISTING_FB_USER(40003),
    @SerializedName("40004") NO_PASSWORD(40004),
    @SerializedName("40005") EXISTING_PAYMENT_METHOD(40005),
    @SerializedName("40006") BAD_PAYMENT_METHOD_TOKEN(40006),
    @SerializedName("40007") BAD_MARKET(40007),
    @SerializedName("40008") BAD_EVENT_ID(40008),
    @SerializedName("40009") BAD_QUANTITY(40009),
    @SerializedName("40010") PAYMENT_METHOD_REJECTED(40010),
    @SerializedName("40011") QUANTITY_NOT_AVAILABLE(40011),
    @SerializedName("40012") BAD_LISTING_ID(40012),
    @SerializedName("40013") BAD_DELIVERY_METHOD_ID(40013),
    @SerializedName("40014") LISTING_NOT_AVAILABLE(40014),
    @SerializedName("40015") INVALID_PROMO_CODE(40015),
    @SerializedName("40016") PAYMENT_TRANSACTION_FAILURE(40016),
    @SerializedName("40017") BAD_CREDIT_CARD_NUMBER(40017),
    @SerializedName("40018") BAD_ADDRESS_ID(40018),
    @SerializedName("40019") BAD_FIRST_NAME(40019),
    @SerializedName("40020") BAD_LAST_NAME(40020),
    @SerializedName("40021") BAD_ADDRESS_1(40021),
    @SerializedName("40022") BAD_CITY(40022),
    @SerializedName("40023") BAD_STATE(40023),
    @SerializedName("40024") BAD_ZIPCODE(40024),
    @SerializedName("40025") BAD_PHONE(40025),
    @SerializedName("40026") BAD_PRICE(40026),
    @SerializedName("40027") BAD_FEES(40027),
    @SerializedName("40028") BAD_DELIVERY_FEES(40028),
    @SerializedName("40029") PRICE_INCREASE(40029),
    @SerializedName("40030") DUPLICATE_PURCHASE(40030),
    @SerializedName("40031") CVV_RECACHE_REQUIRED(40031),
    @SerializedName("40080") DELIVERY_METHOD_UNAVAILABLE(40080),
    @SerializedName("40406") USER_NOT_FOUND(40406),

    /**
     * Declaration order within a group is not numeric (400113 comes before 400103 here). This
     * affects nothing except the order in which fromCode scans.
     */
    @SerializedName("400104") USERNAME_TAKEN(400104),
    @SerializedName("400107") INVALID_MOBILE_PHONE_NUMBER(400107),
    @SerializedName("400113") INVALID_USERNAME_LENGTH(400113),
    @SerializedName("400103") INVALID_USERNAME(400103),
    @SerializedName("400118") USERID_REQUIRED(400118),

    @SerializedName("400229") TRANSFERS_PAYMENT_METHOD_REQUIRED_ERROR(400229),
    @SerializedName("400230") TRANSFERS_BAD_RECIPIENT_ID_ERROR(400230),
    @SerializedName("400231") TRANSFERS_BAD_RECIPIENT_EMAIL_ERROR(400231),
    @SerializedName("400232") TRANSFERS_BAD_RECIPIENT_MOBILE_PHONE_ERROR(400232),
    @SerializedName("400233") TRANSFERS_QUANTITY_REQUIRED_ERROR(400233),
    @SerializedName("400234") TRANSFERS_BAD_QUANTITY_ERROR(400234),
    @SerializedName("400235") TRANSFERS_TICKET_IDS_REQUIRED_ERROR(400235),
    @SerializedName("400236") TRANSFERS_BAD_TICKET_IDS_ERROR(400236),
    @SerializedName("400237") TRANSFERS_BAD_TICKET_ID(400237),
    @SerializedName("400238") TRANSFERS_TICKETS_STALE(400238),
    @SerializedName("400239") TRANSFERS_NO_AVAILABLE_TICKETS(400239),
    @SerializedName("400240") TRANSFERS_RECIPIENT_REQUIRED_ERROR(400240),
    @SerializedName("400241") TRANSFERS_TRANSFER_NOT_FOUND_ERROR(400241),
    @SerializedName("400242") TRANSFERS_BAD_SORT_ERROR(400242),
    @SerializedName("400243") TRANSFERS_BAD_STATUS_ERROR(400243),
    @SerializedName("400245") TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_ACCEPTED_ERROR(400245),
    @SerializedName("400246") TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_CANCELED_ERROR(400246),
    @SerializedName("400247") TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_DECLINED_ERROR(400247),
    @SerializedName("400248") TRANSFERS_CANT_TRANSFER_TO_YOURSELF_ERROR(400248),
    @SerializedName("400249") TRANSFERS_ACTIVE_PAYOUT_METHOD_REQUIRED_ERROR(400249),
    @SerializedName("400250") TRANSFERS_BAD_PRICE_PER_TICKET_ERROR(400250),
    @SerializedName("400251") TRANSFERS_RECIPIENT_MISMATCH_ERROR(400251),
    @SerializedName("400254") TRANSFERS_TRANSFER_SIGNATURE_INVALID_ERROR(400254),
    @SerializedName("400255") TRANSFERS_SOME_PAYOUT_METHOD_REQUIRED_ERROR(400255),
    @SerializedName("400271") TRANSFERS_PAYMENT_METHOD_DOESNT_EXIST_ERROR(400271),
    @SerializedName("400272") TRANSFERS_ALREADY_OWN_TICKET_ERROR(400272),
    @SerializedName("400273") TRANSFERS_VERIFIED_PHONE_REQUIRED_ERROR(400273),
    @SerializedName("400274") TRANSFERS_SENDER_NOT_FOUND_ERROR(400274),
    @SerializedName("400275") TRANSFERS_SENDER_REJECTED_FOR_FRAUD(400275),

    /**
     * The transfer-acceptance codes 400221 to 400227 are numerically just below the transfers
     * group above, yet they are declared after it. Both groups share the 4002xx range.
     */
    @SerializedName("400221") TRANSFER_ACCEPT_TICKET_IDS_REQUIRED(400221),
    @SerializedName("400222") TRANSFER_ACCEPT_BAD_TICKET_IDS(400222),
    @SerializedName("400223") TRANSFER_ACCEPT_BAD_TICKET_ID(400223),
    @SerializedName("400224") TRANSFER_ACCEPT_TICKETS_STALE(400224),
    @SerializedName("400225") TRANSFER_ACCEPT_TICKETS_NOT_AVAILABLE(400225),
    @SerializedName("400226") TRANSFER_ACCEPT_TRANSFER_NO_LONGER_OPEN(400226),
    @SerializedName("400227") TRANSFER_ACCEPT_TRANSFER_RECIPIENT_MISMATCH(400227),

    @SerializedName("400410") USER_LISTINGS_NO_LISTING_FOUND_ERROR(400410),
    @SerializedName("400411") USER_LISTINGS_LISTING_ALREADY_CLOSED_ERROR(400411),
    @SerializedName("400436") USER_LISTINGS_CLIENT_TOO_OLD_FOR_NFL_TICKET_EXCHANGE_ERROR(400436),
    @SerializedName("400437") USER_LISTINGS_PRICE_TOO_LOW_ERROR(400437),
    @SerializedName("400412") USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR(400412),
    @SerializedName("400413") USER_LISTINGS_BAD_QUANTITY_ERROR(400413),
    /**
     * This constant and USER_LISTINGS_TOO_MANY_OPEN_LISTINGS both use 400416. fromCode(400416)
     * returns this one because it is declared first, so the later constant is never returned by
     * that lookup.
     */
    @SerializedName("400416") USER_LISTINGS_EVENT_PAST_CUTOFF_ERROR(400416),
    @SerializedName("400414") USER_LISTINGS_PAYOUT_METHOD_REQUIRED(400414),
    @SerializedName("400415") USER_LISTINGS_BAD_PRICING_STRATEGY_TYPE(400415),
    @SerializedName("400416") USER_LISTINGS_TOO_MANY_OPEN_LISTINGS(400416),
    @SerializedName("400417") USER_LISTINGS_EXCEEDS_MAX_LISTING_VALUE(400417),
    @SerializedName("400418") USER_LISTINGS_UNABLE_TO_LIST_TICKETS(400418),
    @SerializedName("400419") USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED(400419),
    @SerializedName("400420") USER_LISTINGS_INVALID_SORT_ERROR(400420),

    @SerializedName("400300") PAYOUT_METHOD_FIRST_NAME_REQUIRED(400300),
    @SerializedName("400301") PAYOUT_METHOD_LAST_NAME_REQUIRED(400301),
    @SerializedName("400302") PAYOUT_METHOD_DATE_OF_BIRTH_REQUIRED(400302),
    @SerializedName("400303") PAYOUT_METHOD_DATE_OF_BIRTH_INVALID(400303),
    @SerializedName("400304") PAYOUT_METHOD_EMAIL_REQUIRED(400304),
    @SerializedName("400305") PAYOUT_METHOD_EMAIL_INVALID(400305),
    @SerializedName("400306") PAYOUT_METHOD_PAYOUT_EMAIL_OR_PHONE_INVALID(400306),
    @SerializedName("400307") PAYOUT_METHOD_PHONE_INVALID(400307),
    @SerializedName("400309") PAYOUT_METHOD_STREET_ADDRESS_REQUIRED(400309),
    @SerializedName("400310") PAYOUT_METHOD_LOCALITY_REQUIRED(400310),
    @SerializedName("400311") PAYOUT_METHOD_REGION_REQUIRED(400311),
    @SerializedName("400312") PAYOUT_METHOD_REGION_INVALID(400312),
    @SerializedName("400313") PAYOUT_METHOD_POSTAL_CODE_REQUIRED(400313),
    @SerializedName("400314") PAYOUT_METHOD_S_S_N_INVALID(400314),
    @SerializedName("400315") PAYOUT_METHOD_PAYOUT_METHOD_REQUIRED(400315),
    @SerializedName("400316") PAYOUT_METHOD_ONE_PAYOUT_METHOD_REQUIRED(400316),
    @SerializedName("400317") PAYOUT_METHOD_PAYOUT_BANK_INVALID(400317),
    @SerializedName("400318") PAYOUT_METHOD_TOO_MANY_PAYOUT_METHODS(400318),
    @SerializedName("400319") PAYOUT_METHOD_PAYOUT_ROUTING_NUMBER_INVALID(400319),
    @SerializedName("400320") PAYOUT_METHOD_PAYOUT_ACCOUNT_NUMBER_INVALID(400320),
    @SerializedName("400321") PAYOUT_METHOD_PAYOUT_REGION_INVALID(400321),
    @SerializedName("400322") PAYOUT_METHOD_PAYOUT_METHOD_NOT_EDITABLE(400322),
    @SerializedName("400323") PAYOUT_METHOD_PAYOUT_METHOD_NOT_REPROCESSABLE(400323),
    @SerializedName("400324") PAYOUT_METHOD_PAYOUT_METHOD_NOT_FOUND(400324),
    @SerializedName("400325") PAYOUT_METHOD_PAYOUT_METHOD_INVALID(400325),

    @SerializedName("400800") LIST_BAD_REQUEST(400800),
    @SerializedName("40401") PAYMENT_METHOD_NOT_FOUND(40401),
    @SerializedName("40402") STATUS_NOT_FOUND(40402),
    @SerializedName("404800") LIST_EXPIRED(404800),

    /**
     * Discount codes mix seven-digit values (4001304 to 4001313) with five-digit ones (40102 to
     * 40107). All of them fit in Int, whose maximum is about 2.1 billion.
     */
    @SerializedName("4001304") DISCOUNT_CODE_NOT_FOUND(4001304),
    @SerializedName("4001305") DISCOUNT_CODE_EXPIRED(4001305),
    @SerializedName("4001311") DISCOUNT_CODE_ALREADY_APPLIED(4001311),
    @SerializedName("4001312") DISCOUNT_CODE_FULL_USER_REQUIRED(4001312),
    @SerializedName("4001313") DISCOUNT_CODE_DISABLED(4001313),
    @SerializedName("40102") DISCOUNT_NO_LONGER_AVAILABLE(40102),
    @SerializedName("40107") DISCOUNT_ALREADY_USED_FOR_ORDER(40107),
    @SerializedName("40103") DISCOUNT_NOW_AVAILABLE(40103),
    @SerializedName("40104") DISCOUNT_AMOUNT_CHANGED(40104),
    @SerializedName("40105") DISCOUNT_NOT_AVAILABLE(40105),
    @SerializedName("40106") DISCOUNT_MUST_BE_LOGGED_IN_TO_USE(40106),

    @SerializedName("40199") TWO_FA_CODE_REQUIRED(40199),
    @SerializedName("40310") INVALID_TWO_FA_CODE(40310),
    /**
     * Kotlin requires the semicolon after the last constant because the enum body continues with a
     * companion object.
     */
    @SerializedName("40311") INVALID_BACKUP_CODE(40311);

    companion object {
        @JvmStatic
        fun fromCode(code: Int): ErrorCode? {
            // values() builds a fresh array of all constants on every call, and the loop checks
            // them in declaration order, so each lookup costs one pass over the list. For 40029 it
            // walks past the HTTP and earlier checkout constants until PRICE_INCREASE matches.
            for (errorCode in values()) {
                // The first constant whose code equals the argument wins and ends the scan.
                if (errorCode.code == code) {
                    return errorCode
                }
            }
            // Any number not declared above, such as 0, a negative value or 200, yields null, so
            // callers must handle a missing match.
            return null
        }
    }
}
