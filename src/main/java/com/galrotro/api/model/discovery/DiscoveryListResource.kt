/*
 * Bundles display info with a ListResource and an Image, for Gson and for parceling. displayInfo
 * gets a fresh DiscoveryDisplayInfo only when the argument is omitted, not when null is passed.
 */
package com.galrotro.api.model.discovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.Image
import io.mironov.smuggler.AutoParcelable

data class DiscoveryListResource(
    @SerializedName("display_info") @JvmField var displayInfo: DiscoveryDisplayInfo? = DiscoveryDisplayInfo(),
    @JvmField var list: ListResource?,
    @JvmField var images: Image?
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryListResource> = AutoParcelable.Companion.creator(DiscoveryListResource::class.java)
    }
}
