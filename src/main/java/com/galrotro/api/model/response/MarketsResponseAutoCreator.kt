/*
 * Reads a MarketsResponse back from a Parcel, meta first and then the flagged market list.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.markets.Market
import com.galrotro.api.model.response.meta.Meta

public class `MarketsResponse$$AutoCreator` : Parcelable.Creator<MarketsResponse> {
    override public fun createFromParcel(source: Parcel): MarketsResponse {
        val meta = source.readParcelable<Meta>(Meta::class.java.classLoader)
        // A 0 flag restores null rather than an empty list.
        val markets = if (source.readInt() != 0) ArrayList<Market>().apply {
            val size = source.readInt()
            // With size 0, the range 0..-1 runs no iterations. With size 3, it reads three market
            // bodies in order.
            for (item in 0 .. (size - 1)) {
                add(Market.CREATOR.createFromParcel(source))
            }
        } else null
        return MarketsResponse(
            meta,
            markets
        )
    }
    override public fun newArray(size: Int): Array<MarketsResponse?> = arrayOfNulls(size)
}
