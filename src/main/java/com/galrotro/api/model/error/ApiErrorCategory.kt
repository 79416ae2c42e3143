/*
 * Maps the category strings in error responses to enum constants. Gson matches them by each
 * constant's serialized name when reading JSON, and callers look them up by string through
 * fromString.
 */
package com.galrotro.api.model.error

import com.google.gson.annotations.SerializedName

enum class ApiErrorCategory(
    @JvmField val apiValue: String
) {
    @SerializedName("payment")
    PAYMENT("payment"),

    @SerializedName("delivery_method")
    DELIVERY_METHOD("delivery_method"),

    @SerializedName("shipping_address")
    SHIPPING_ADDRESS("shipping_address"),

    @SerializedName("contact")
    CONTACT("contact"),

    @SerializedName("product")
    PRODUCT("product"),

    @SerializedName("general")
    GENERAL("general"),

    @SerializedName("fatal")
    FATAL("fatal"),

    @SerializedName("identity")
    IDENTITY("identity"),

    @SerializedName("funding")
    FUNDING("funding"),

    @SerializedName("payout_method")
    PAYOUT_METHOD("payout_method"),

    @SerializedName("bank")
    BANK("bank"),

    @SerializedName("venmo")
    VENMO("venmo"),

    @SerializedName("discount")
    DISCOUNT("discount");

    companion object {
        /**
         * Scans the constants in declaration order and compares apiValue exactly, so a null,
         * unknown or differently cased string returns null instead of throwing.
         */
        @JvmStatic
        fun fromString(category: String?): ApiErrorCategory? {
            for (item in values()) {
                if (item.apiValue == category) {
                    return item
                }
            }

            return null
        }
    }
}
