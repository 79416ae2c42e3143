/*
 * Carries a list's names, orientation and tag read from JSON, and can be passed between Android
 * components as a Parcelable.
 */
package com.galrotro.api.model.discovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class DiscoveryDisplayInfo(
    var name: String? = null,
    @SerializedName("short_name")
    var shortName: String? = null,
    var orientation: DiscoveryListOrientation? = null,
    var tag: String? = null
) : AutoParcelable {
    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryDisplayInfo> = AutoParcelable.Companion.creator(DiscoveryDisplayInfo::class.java)
    }
}
