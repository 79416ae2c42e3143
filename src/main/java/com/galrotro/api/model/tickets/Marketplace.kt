/*
 * Describes a marketplace by id, names and display mode, and writes those fields to a Parcel in
 * the order MarketplaceAutoCreator reads them.
 */
package com.galrotro.api.model.tickets

import com.galrotro.api.model.helper.writeNullableOrdinal
import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class Marketplace(
    @JvmField val id: MarketplaceId,
    @JvmField val name: String?,
    @SerializedName("short_name") @JvmField val shortName: String?,
    @SerializedName("display") @JvmField val displayMode: MarketplaceDisplayMode?
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because id is non-null, its ordinal is written with no presence flag, so GALROTRO gives
        // 2.
        parcel.writeInt(id.ordinal)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeNullableOrdinal(displayMode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Marketplace> = MarketplaceAutoCreator()
    }
}
