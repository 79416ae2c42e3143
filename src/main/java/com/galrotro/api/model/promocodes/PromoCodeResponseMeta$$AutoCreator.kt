/*
 * Rebuilds a PromoCodeResponseMeta from the single nullable string its writeToParcel writes.
 * readString returns null where null was written, so no presence marker is needed.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable

class `PromoCodeResponseMeta$$AutoCreator` : Parcelable.Creator<PromoCodeResponseMeta> {

    override fun createFromParcel(source: Parcel): PromoCodeResponseMeta {
        val addedPromoCodeId: String?
        addedPromoCodeId = source.readString()
        return PromoCodeResponseMeta(addedPromoCodeId)
    }

    override fun newArray(size: Int): Array<PromoCodeResponseMeta?> {
        return arrayOfNulls(size)
    }
}
