/*
 * Models a discovery content entry that carries trending data and optional meta. It writes itself
 * to a Parcel as four strings, then a presence flag with the data, then the meta. The companion
 * CREATOR rebuilds it by reading the same fields in the same order, so the writer and the creator
 * must change together.
 */
package com.galrotro.api.model.discovery.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.TrendingItemData

@SuppressLint("ParcelCreator")
data class DiscoveryContentTrendingItem(

    override var id: String?,
    override var type: String?,
    @SerializedName("data_type") override var _dataType: String?,
    @SerializedName("style_type") override var _styleType: String?,
    var data: TrendingItemData?,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta()

) : DiscoveryContent(), Parcelable {

    override fun makeCopy(): DiscoveryContent = copy()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)
        // presence flag followed by the data itself, matching the creator
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Meta goes last through writeParcelable, which records its class name and accepts null;
        // the creator reads it back with readParcelable.
        parcel.writeParcelable(meta, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentTrendingItem> = `DiscoveryContentTrendingItem$$AutoCreator`()

    }
}
