/*
 * Rebuilds a DiscoveryContentBanner from a Parcel by reading fields in exactly the order
 * writeToParcel wrote them. Reading out of order would misassign the strings or misparse the
 * banner data.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.BannerData

object DiscoveryContentBannerAutoCreator : Parcelable.Creator<DiscoveryContentBanner> {
  override fun newArray(size: Int): Array<DiscoveryContentBanner?> = arrayOfNulls(size)

  override fun createFromParcel(source: Parcel): DiscoveryContentBanner {
    val id: String? = source.readString()
    val type: String? = source.readString()
    val dataType: String? = source.readString()
    val styleType: String? = source.readString()
    // No class header precedes the banner data, so it is parsed directly with BannerData's
    // creator.
    val data: BannerData = BannerData.CREATOR.createFromParcel(source)
    // This may yield null, since the writer accepts a null meta; the class loader lets the meta
    // class be resolved.
    val meta: DiscoveryContentMeta? = source.readParcelable(
        DiscoveryContentMeta::class.java.classLoader)

    return DiscoveryContentBanner(
        id = id,
        type = type,
        _dataType = dataType,
        _styleType = styleType,
        data = data,
        meta = meta
    )
  }
}
