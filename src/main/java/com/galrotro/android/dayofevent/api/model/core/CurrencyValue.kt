/*
 * Holds a nullable amount with its currency code, is parcelled through the AutoParcelable creator,
 * and formats itself for display.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

@SuppressLint("ParcelCreator")
data class CurrencyValue(
    val value: BigDecimal?,
    @SerializedName("currency_code")
    val currencyCode: String?,
) : AutoParcelable {

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<CurrencyValue> = io.mironov.smuggler.AutoParcelable.Companion.creator(CurrencyValue::class.java)
    }

    /**
     * Formats with the default locale's currency format. It returns null when value is null and
     * keeps the locale's currency when currencyCode is null; for example, 1234.567 with "USD" in a
     * US locale gives "$1,234.57".
     */
    fun displayValue(): String? {
        val format = NumberFormat.getCurrencyInstance()
        // Currency.getInstance throws IllegalArgumentException for an unrecognised code, which
        // fails the whole call.
        currencyCode?.let { code -> format.currency = Currency.getInstance(code) }
        format.maximumFractionDigits = 2
        format.isGroupingUsed = true
        return value?.let { format.format(it) }
    }
}
