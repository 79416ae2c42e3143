/*
 * Carries one banner entry of a discovery feed with its BannerData and optional meta, and flattens
 * itself into a Parcel. It writes four strings, then the banner data inline, then the meta as a
 * Parcelable, and DiscoveryContentBannerAutoCreator reads them back in that same order.
 */
package com.galrotro.api.model.discovery.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.BannerData

@SuppressLint("ParcelCreator")
data class DiscoveryContentBanner(override var id: String?,
                                  override var type: String?,
                                  @SerializedName("data_type") override var _dataType: String?,
                                  @SerializedName("style_type") override var _styleType: String?,
                                  var data: BannerData,
                                  var meta: DiscoveryContentMeta? = DiscoveryContentMeta())
    : DiscoveryContent() {

    /**
     * The data-class copy is shallow, so the copy shares the same data and meta objects with this
     * one.
     */
    override fun makeCopy(): DiscoveryContent {
        return copy()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)
        // Written inline with no class header, so the reader must parse it with BannerData.CREATOR
        // at exactly this position.
        data.writeToParcel(parcel, flags)
        // writeParcelable records the class name and also accepts a null meta, which the matching
        // readParcelable call depends on.
        parcel.writeParcelable(meta, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DiscoveryContentBanner> = DiscoveryContentBannerAutoCreator
    }
}
