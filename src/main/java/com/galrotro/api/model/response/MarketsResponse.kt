/*
 * Carries an optional meta object and an optional markets list, and writes them to a Parcel that
 * CREATOR reads back in the same order. Here meta defaults to null, unlike in EventsResponse.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.markets.Market
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

public data class MarketsResponse(
        @JvmField var meta: Meta? = null,
        @JvmField var markets: List<Market>? = ArrayList()
) : AutoParcelable {
    override public fun describeContents(): Int = 0

    override public fun writeToParcel(parcel: Parcel, flags: Int) {
        val meta = this.meta
        val markets = this.markets
        // Meta must be written before the markets block, because the reader calls readParcelable
        // first.
        parcel.writeParcelable(meta, flags)
        // presence flag, then size and items
        if (markets != null) {
            parcel.writeInt(1)
            parcel.writeInt(markets.size)
            for (market in markets) {
                // Each market is written inline without a class name, so the reader rebuilds it
                // through Market.CREATOR. Three markets give 1, 3, then three bodies.
                market.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketsResponse> = `MarketsResponse$$AutoCreator`()
    }
}
