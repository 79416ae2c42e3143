/*
 * Holds two image URLs that Gson fills from the JSON keys "256x256" and "512x512". It writes them
 * to a Parcel small first, then large, which is the order the creator reads them back.
 */
package com.galrotro.api.model.performer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class PerformerOfficialLogo(
    @SerializedName("256x256") @JvmField var smallImageUrl: String? = null,
    @SerializedName("512x512") @JvmField var largeImageUrl: String? = null
) : AutoParcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallImageUrl)
        parcel.writeString(largeImageUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PerformerOfficialLogo> = `PerformerOfficialLogo$$AutoCreator`()
    }
}
