/*
 * Rebuilds a `MarketplaceListing` from a parcel by reading each value in exactly the order
 * `writeToParcel` wrote it, presence flags and list sizes included. It then passes the values to
 * the constructor by position. `newArray` gives the platform an empty typed array for bulk
 * unparcelling.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.event.Event
import com.galrotro.api.model.tickets.MarketplaceId
import com.galrotro.api.model.tickets.TicketGroup

import java.math.BigDecimal
import java.util.Date

/**
 * `MarketplaceListing.CREATOR` holds an instance of this class.
 */
class `MarketplaceListing$$AutoCreator` : Parcelable.Creator<MarketplaceListing> {
    override fun createFromParcel(source: Parcel): MarketplaceListing {
        val id: String?
        val status: MarketplaceListingStatus?

        var size: Int
        val availableSplits: ArrayList<Int>?
        val sales: ArrayList<Sale>?
        val marketplaceIds: ArrayList<MarketplaceId>?

        id = source.readString()
        // A nonzero flag means an ordinal follows. An ordinal outside `values()` throws
        // `ArrayIndexOutOfBoundsException`.
        status = if (source.readInt() != 0) MarketplaceListingStatus.values()[source.readInt()] else null
        val quantity = source.readInt()
        // `readSerializable` returns null when null was written, so the nullable cast lets that
        // through.
        val price = source.readSerializable() as BigDecimal?
        val pricingMode = source.readString()
        val created = if (source.readInt() != 0) Date(source.readLong()) else null
        val updated = if (source.readInt() != 0) Date(source.readLong()) else null
        val closed = if (source.readInt() != 0) Date(source.readLong()) else null
        // Nested objects were written inline without a class name, so the matching `CREATOR` is
        // called directly.
        val strategy = if (source.readInt() != 0) PricingStrategy.CREATOR.createFromParcel(source) else null
        val avoidSingle = source.readInt() != 0
        val allowSplits = source.readInt() != 0
        if (source.readInt() != 0) {
            val splitsSize = source.readInt()
            availableSplits = ArrayList()
            // When `splitsSize` is 0 the range `0..-1` is empty, so an empty list comes back empty
            // rather than null.
            for (i in 0..splitsSize - 1) {
                availableSplits.add(source.readInt())
            }
        } else {
            availableSplits = null
        }
        val splitOpt = if (source.readInt() != 0) SplitOption.CREATOR.createFromParcel(source) else null
        if (source.readInt() != 0) {
            // `size` is reused for the marketplace id list further down.
            size = source.readInt()
            sales = ArrayList()
            for (i in 0..size - 1) {
                sales.add(Sale.CREATOR.createFromParcel(source))
            }
        } else {
            sales = null
        }
        val event = if (source.readInt() != 0) Event.CREATOR.createFromParcel(source) else null
        // `TicketGroup`'s class loader is used to resolve the class name that `writeParcelable`
        // recorded.
        val group = source.readParcelable<TicketGroup>(TicketGroup::class.java.classLoader)
        if (source.readInt() != 0) {
            size = source.readInt()
            marketplaceIds = ArrayList()
            for (i in 0..size - 1) {
                marketplaceIds.add(MarketplaceId.values()[source.readInt()])
            }
        } else {
            marketplaceIds = null
        }
        // Arguments are positional and must follow the constructor order. The raw `pricingMode`
        // string fills `_pricingMode`.
        return MarketplaceListing(id, status, quantity, price, pricingMode, created, updated, closed, strategy, avoidSingle, allowSplits, availableSplits, splitOpt, sales, event, group, marketplaceIds)
    }

    /**
     * Every slot starts as null and is filled by the caller.
     */
    override fun newArray(size: Int): Array<MarketplaceListing?> = arrayOfNulls(size)
}
