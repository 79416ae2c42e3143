/*
 * Models a promo code as Gson reads it from JSON and makes it Parcelable. Snake_case keys are
 * mapped through SerializedName, and expiration is parsed by UtcIso8601DateTypeAdapter.
 * writeToParcel writes a fixed sequence that PromoCode$$AutoCreator reads back. PromoCodeResponse
 * embeds these records by calling writeToParcel and createFromParcel directly.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal
import java.util.Date

data class PromoCode(
    @JvmField var id: String,

    @JvmField var label: String,

    @JvmField var description: String?,

    @JvmField var status: String?,

    @SerializedName("discount_type")
    @JvmField var discountType: PromoCode.Companion.DiscountType?,

    @JvmField var discount: BigDecimal?,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @JvmField var expiration: Date?,

    @SerializedName("usable_in_this_context")
    @JvmField var usableInThisContext: Boolean) : AutoParcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mutable properties are copied into locals so the null checks below can smart-cast
        // them.
        val discountType = discountType
        val expiration = expiration
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(status)
        if (discountType != null) {
            parcel.writeInt(1)
            // The discount type is stored by ordinal, so the DiscountType constants must keep
            // their declaration order.
            parcel.writeInt(discountType.ordinal)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(discount)
        if (expiration != null) {
            parcel.writeInt(1)
            parcel.writeLong(expiration.time)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (usableInThisContext) 1 else 0)
    }

    companion object {
        const val NONE = ""

        /**
         * Each constant's SerializedName matches its serializedName field, so Gson maps the JSON
         * values dollar and percent to these constants.
         */
        enum class DiscountType(@JvmField val serializedName: String) {
            @SerializedName("dollar")
            DOLLAR("dollar"),
            @SerializedName("percent")
            PERCENT("percent");
        }

        @JvmField val CREATOR: Parcelable.Creator<PromoCode> = `PromoCode$$AutoCreator`()
    }
}
