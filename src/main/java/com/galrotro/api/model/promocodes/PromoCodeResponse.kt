/*
 * Wraps the promo codes the server reports as available together with the meta block. It writes
 * both into a Parcel, with nested records written inline rather than through
 * Parcel.writeParcelable.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and a key absent from
 * the JSON leaves the empty meta or empty list in place.
 */
data class PromoCodeResponse(
    @JvmField var meta: PromoCodeResponseMeta? = PromoCodeResponseMeta(),

    @SerializedName("available_discounts")
    @JvmField var availablePromoCodes: List<PromoCode>? = mutableListOf()
) : AutoParcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val meta = meta
        val availablePromoCodes = availablePromoCodes
        if (meta != null) {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (availablePromoCodes != null) {
            parcel.writeInt(1)
            parcel.writeInt(availablePromoCodes.size)
            for (code in availablePromoCodes) {
                code.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PromoCodeResponse> = `PromoCodeResponse$$AutoCreator`()
    }
}
