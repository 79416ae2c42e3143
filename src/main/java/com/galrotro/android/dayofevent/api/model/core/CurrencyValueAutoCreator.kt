/*
 * Rebuilds a CurrencyValue by reading the amount as a serializable and then the code as a string,
 * so the writer must use this same order.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

class CurrencyValueAutoCreator : Parcelable.Creator<CurrencyValue> {
    override fun createFromParcel(parcel: Parcel): CurrencyValue {
        // A null written here comes back as a null amount, and any other serializable type makes
        // the cast throw.
        val value: BigDecimal? = parcel.readSerializable() as BigDecimal?
        val currencyCode: String? = parcel.readString()
        return CurrencyValue(
            value = value,
            currencyCode = currencyCode,
        )
    }

    override fun newArray(size: Int): Array<CurrencyValue?> {
        return arrayOfNulls(size)
    }
}
