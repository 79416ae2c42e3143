/*
 * Carries the id Gson reads from the added_discount_id key, which defaults to null, and writes
 * that one string to a Parcel.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class PromoCodeResponseMeta(
    @SerializedName("added_discount_id")
    @JvmField var addedPromoCodeId: String? = null
) : AutoParcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // PromoCodeResponse calls this directly after its own marker, so this must stay a single
        // string write.
        parcel.writeString(addedPromoCodeId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PromoCodeResponseMeta> = `PromoCodeResponseMeta$$AutoCreator`()
    }
}
