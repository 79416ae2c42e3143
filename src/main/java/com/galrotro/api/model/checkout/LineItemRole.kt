/*
 * Maps a raw role string onto a fixed set of singleton roles, plus a Default case that keeps any
 * other value. parse checks the string against each singleton's serializedName in turn, and toRaw
 * returns serializedName, so parsing and then converting gives back the original string for known
 * and unknown roles alike.
 */
package com.galrotro.api.model.checkout

import android.annotation.SuppressLint
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
sealed class LineItemRole(val serializedName: String) : AutoParcelable {

    object Item : LineItemRole("item")

    object AddOn : LineItemRole("add_on")

    object Fees : LineItemRole("fees")

    object OrderFee : LineItemRole("order_fee")

    object Tax : LineItemRole("tax")

    object DeliveryFee : LineItemRole("delivery_fee")

    object Discount : LineItemRole("discount")

    object Total : LineItemRole("total")

    /**
     * For example, parse("gift") yields Default("gift"), and two Default instances made from equal
     * strings compare equal.
     */
    data class Default(val apiValue: String) : LineItemRole(apiValue)

    companion object {

        fun parse(raw: String): LineItemRole {
            return when (raw) {
                Item.serializedName -> Item
                AddOn.serializedName -> AddOn
                Fees.serializedName -> Fees
                OrderFee.serializedName -> OrderFee
                Tax.serializedName -> Tax
                DeliveryFee.serializedName -> DeliveryFee
                Discount.serializedName -> Discount
                Total.serializedName -> Total
                else -> Default(raw)
            }
        }
    }
}

fun LineItemRole.toRaw(): String = serializedName
