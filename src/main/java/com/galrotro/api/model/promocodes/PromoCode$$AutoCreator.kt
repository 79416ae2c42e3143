/*
 * Rebuilds a PromoCode from a Parcel in the order PromoCode.writeToParcel writes it. That order is
 * the four strings, the marked discount type, the serialized BigDecimal, the marked expiration and
 * the 1/0 flag.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date

class `PromoCode$$AutoCreator` : Parcelable.Creator<PromoCode> {

    override fun createFromParcel(source: Parcel): PromoCode {
        val id: String
        id = source.readString()
        val label: String
        label = source.readString()
        val description: String?
        description = source.readString()
        val status: String?
        status = source.readString()
        val discountType: PromoCode.Companion.DiscountType?
        if (source.readInt() != 0) {
            // With the current declaration order, ordinal 0 gives DOLLAR and ordinal 1 gives
            // PERCENT.
            discountType = PromoCode.Companion.DiscountType.values()[source.readInt()]
        } else {
            discountType = null
        }
        val discount: BigDecimal?
        discount = source.readSerializable() as BigDecimal?
        val expiration: Date?
        if (source.readInt() != 0) {
            expiration = Date(source.readLong())
        } else {
            expiration = null
        }
        val usableInThisContext: Boolean
        usableInThisContext = source.readInt() != 0
        return PromoCode(id, label, description, status, discountType, discount, expiration, usableInThisContext)
    }

    override fun newArray(size: Int): Array<PromoCode?> {
        return arrayOfNulls(size)
    }
}
