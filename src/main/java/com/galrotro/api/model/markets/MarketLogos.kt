/*
 * A market's light and dark logo strings, both nullable and left null when the key is missing; the
 * class is parcelable through Smuggler.
 */
package com.galrotro.api.model.markets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class MarketLogos(
    @JvmField var light: String? = null,
    @JvmField var dark: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketLogos> = AutoParcelable.Companion.creator(MarketLogos::class.java)
    }
}
