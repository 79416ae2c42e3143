/*
 * Rebuilds a PromoCodeResponse from a Parcel. It reads an optional meta record and an optional
 * list of promo codes, each behind the 1/0 marker that PromoCodeResponse.writeToParcel writes.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable

class `PromoCodeResponse$$AutoCreator` : Parcelable.Creator<PromoCodeResponse> {

    override fun createFromParcel(source: Parcel): PromoCodeResponse {
        val meta: PromoCodeResponseMeta?
        if (source.readInt() != 0) {
            meta = PromoCodeResponseMeta.CREATOR.createFromParcel(source)
        } else {
            meta = null
        }
        val availablePromoCodes: MutableList<PromoCode>?
        if (source.readInt() != 0) {
            val size = source.readInt()
            // Exactly size PromoCode records are read back to back, in index order; a size of 0
            // gives an empty list rather than null.
            availablePromoCodes = MutableList(size) {
                PromoCode.CREATOR.createFromParcel(source)
            }
        } else {
            availablePromoCodes = null
        }
        return PromoCodeResponse(meta, availablePromoCodes)
    }

    override fun newArray(size: Int): Array<PromoCodeResponse?> {
        return arrayOfNulls(size)
    }
}
