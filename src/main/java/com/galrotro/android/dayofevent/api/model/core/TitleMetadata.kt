package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * A two-line title: primary, and secondary with an optional prefix ("vs", "at").
 */
@SuppressLint("ParcelCreator")
data class TitleMetadata(
    val primary: String? = null,
    val secondary: String? = null,
    @SerializedName("secondary_prefix") val secondaryPrefix: String? = null,
) : AutoParcelable {

    /** "vs Team B"; null when there is no secondary part. */
    val secondaryWithPrefix: String?
        get() = secondary?.let { listOfNotNull(secondaryPrefix, it).joinToString(" ") }

    override fun describeContents(): Int = 0

    // The order must match TitleMetadataAutoCreator.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primary)
        parcel.writeString(secondary)
        parcel.writeString(secondaryPrefix)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleMetadata> = TitleMetadataAutoCreator()
    }
}
