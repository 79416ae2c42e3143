/*
 * Maps the field names that error responses point at to enum constants. Gson reads them through
 * each serialized name, and fromString resolves them by string. Each apiValue repeats its
 * constant's serialized name, so both paths accept the same strings.
 */
package com.galrotro.api.model.error

import com.google.gson.annotations.SerializedName

/**
 * apiValue, not the constant name, is the string to compare against, because several names differ
 * from their wire values.
 */
enum class ApiErrorParameter(
    @JvmField val apiValue: String
) {
    @SerializedName("first_name")
    FIRST_NAME("first_name"),

    @SerializedName("last_name")
    LAST_NAME("last_name"),

    @SerializedName("address1")
    ADDRESS1("address1"),

    @SerializedName("address2")
    ADDRESS2("address2"),

    @SerializedName("city")
    CITY("city"),

    @SerializedName("state")
    STATE("state"),

    /**
     * The wire value "zip" does not match the constant name, so valueOf("zip") would throw;
     * lookups must go through apiValue or Gson.
     */
    @SerializedName("zip")
    POSTAL_CODE("zip"),

    @SerializedName("country")
    COUNTRY("country"),

    @SerializedName("phone")
    PHONE("phone"),

    @SerializedName("card_number")
    PAYMENT_CARD_NUMBER("card_number"),

    @SerializedName("expiration_month")
    PAYMENT_EXPIRATION_MONTH("expiration_month"),

    @SerializedName("expiration_year")
    PAYMENT_EXPIRATION_YEAR("expiration_year"),

    @SerializedName("cvv")
    PAYMENT_VERIFICATION_CODE("cvv"),

    @SerializedName("email")
    EMAIL("email"),

    @SerializedName("date_of_birth")
    DATE_OF_BIRTH("date_of_birth"),

    @SerializedName("payout_method")
    PAYOUT_METHOD("payout_method"),

    @SerializedName("bank_routing_number")
    BANK_ROUTING_NUMBER("bank_routing_number"),

    @SerializedName("payout_bank")
    PAYOUT_BANK("payout_bank"),

    @SerializedName("bank_account_number")
    BANK_ACCOUNT_NUMBER("bank_account_number"),

    /**
     * Holds "routing_number", a separate wire value from BANK_ROUTING_NUMBER's
     * "bank_routing_number"; the two never resolve to each other.
     */
    @SerializedName("routing_number")
    ROUTING_NUMBER2("routing_number"),

    @SerializedName("payout_email")
    PAYOUT_EMAIL("payout_email"),

    @SerializedName("quantity")
    QUANTITY("quantity"),

    @SerializedName("price_per_ticket")
    PRICE_PER_TICKET("price_per_ticket"),

    @SerializedName("payment_method_token")
    PAYMENT_METHOD_TOKEN("payment_method_token"),

    @SerializedName("recipient_id")
    RECIPIENT_ID("recipient_id"),

    @SerializedName("recipient_email")
    RECIPIENT_EMAIL("recipient_email"),

    @SerializedName("recipient_mobile_phone")
    RECIPIENT_MOBILE_PHONE("recipient_mobile_phone"),

    @SerializedName("ticket_ids")
    TICKET_IDS("ticket_ids"),

    @SerializedName("sort")
    SORT("sort"),

    @SerializedName("status")
    STATUS("status"),

    @SerializedName("pricing_strategy_type")
    PRICING_STRATEGY_TYPE("pricing_strategy_type"),

    @SerializedName("listings")
    LISTINGS("listings");

    companion object {
        /**
         * Works like the category lookup: it compares apiValue exactly and returns null for a null
         * or unmatched string.
         */
        @JvmStatic
        fun fromString(
            parameter: String?
        ): ApiErrorParameter? {
            for (item in values()) {
                if (item.apiValue == parameter) {
                    return item
                }
            }

            return null
        }
    }
}
