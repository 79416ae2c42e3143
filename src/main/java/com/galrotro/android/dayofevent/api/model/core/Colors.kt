package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Colour strings of a layout style ("#RRGGBB"); a missing one is null and the views keep their own
 * colour.
 */
@SuppressLint("ParcelCreator")
data class Colors(
    @SerializedName("primary_text") val primaryText: String? = null,
    @SerializedName("icon_foreground") val iconForeground: String? = null,
    @SerializedName("icon_background") val iconBackground: String? = null,
    @SerializedName("header_background") val headerBackground: String? = null,
) : AutoParcelable {

    override fun describeContents(): Int = 0

    // The order must match ColorsAutoCreator.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primaryText)
        parcel.writeString(iconForeground)
        parcel.writeString(iconBackground)
        parcel.writeString(headerBackground)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Colors> = ColorsAutoCreator()

        /** No colour set: every view keeps the colour of its layout. */
        @JvmStatic
        fun Default(): Colors = Colors()
    }
}
