/*
 * Defines the listing model that Gson fills from JSON using the keys in `@SerializedName` and that
 * travels between Android components as a `Parcelable`. `writeToParcel` flattens the fields into
 * the parcel in a fixed order. `CREATOR` points at `MarketplaceListing$$AutoCreator`, which must
 * read them back in that same order. `pricingMode` turns the raw `_pricingMode` string into a
 * `PricePerTicketMode` each time it is read.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.event.Event
import com.galrotro.api.model.tickets.MarketplaceId
import com.galrotro.api.model.tickets.TicketGroup

import io.mironov.smuggler.AutoParcelable

import java.math.BigDecimal
import java.util.Date

/**
 * The constructor parameter order is also the positional order that
 * `MarketplaceListing$$AutoCreator` uses when it rebuilds an instance.
 */
data class MarketplaceListing(
    open var id: String?,
    open var status: MarketplaceListingStatus?,
    open var quantity: Int,
    @SerializedName("price_per_ticket") open var pricePerTicket: BigDecimal?,
    @SerializedName("price_per_ticket_mode") private var _pricingMode: String?,
    @SerializedName("created_at") open var createdAt: Date?,
    @SerializedName("updated_at") open var updatedAt: Date?,
    @SerializedName("closed_at") open var closedAt: Date?,
    @SerializedName("pricing_strategy") open var pricingStrategy: PricingStrategy?,
    @SerializedName("avoid_single") open var avoidSingle: Boolean,
    @SerializedName("allow_splits") open var allowSplits: Boolean,
    @SerializedName("available_splits") open var availableSplits: List<Int>?,
    @SerializedName("split_option") open var splitOption: SplitOption?,
    open var sales: List<Sale>?,
    open var event: Event?,
    @SerializedName("ticket_group") open var ticketGroup: TicketGroup?,
    @SerializedName("user_marketplace_ids") open var marketplaceIds: ArrayList<MarketplaceId>?

) : AutoParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketplaceListing> = `MarketplaceListing$$AutoCreator`()
    }

    /**
     * Nothing is cached, so the getter reflects whatever string `_pricingMode` holds at the moment
     * it is read.
     */
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)

    override fun describeContents(): Int = 0

    /**
     * Every write here must stay in step with the reads in `createFromParcel`, so adding, removing
     * or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These local copies let Kotlin smart-cast the mutable properties to non-null inside the
        // null checks below.
        val status = status
        val createdAt = createdAt
        val updatedAt = updatedAt
        val closedAt = closedAt
        val pricingStrategy = pricingStrategy
        val availableSplits = availableSplits
        val splitOption = splitOption
        val sales = sales
        val event = event
        val marketplaceIds = marketplaceIds

        parcel.writeString(id)
        // Nullable values are prefixed with a 1/0 presence flag
        if (status != null) {
            parcel.writeInt(1)
            // The enum is stored by its ordinal, and the reader indexes `values()` with it.
            parcel.writeInt(status.ordinal)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(quantity)
        // `writeSerializable` handles null itself, so `pricePerTicket` has no flag.
        parcel.writeSerializable(pricePerTicket)
        parcel.writeString(_pricingMode)
        if (createdAt != null) {
            parcel.writeInt(1)
            // A date is stored as epoch milliseconds, so flag 1 is followed by one long.
            parcel.writeLong(createdAt.time)
        } else {
            parcel.writeInt(0)
        }
        if (updatedAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt.time)
        } else {
            parcel.writeInt(0)
        }
        if (closedAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(closedAt.time)
        } else {
            parcel.writeInt(0)
        }
        if (pricingStrategy != null) {
            parcel.writeInt(1)
            // The nested object is written without a class name, so the reader must call
            // `PricingStrategy.CREATOR` directly.
            pricingStrategy.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(if (avoidSingle) 1 else 0)
        parcel.writeInt(if (allowSplits) 1 else 0)
        if (availableSplits != null) {
            parcel.writeInt(1)
            // A list is written as flag, size, then its items, so `[2, 4]` becomes 1, 2, 2, 4. An
            // empty list writes 1, 0, which keeps it distinct from null (0).
            parcel.writeInt(availableSplits.size)
            for (split in availableSplits) {
                parcel.writeInt(split)
            }
        } else {
            parcel.writeInt(0)
        }
        if (splitOption != null) {
            parcel.writeInt(1)
            splitOption.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (sales != null) {
            parcel.writeInt(1)
            parcel.writeInt(sales.size)
            for (sale in sales) {
                sale.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (event != null) {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // `writeParcelable` records the class name and handles null itself, so no presence flag is
        // written here.
        parcel.writeParcelable(ticketGroup, flags)
        if (marketplaceIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(marketplaceIds.size)
            for (marketplaceId in marketplaceIds) {
                // Marketplace ids are stored as enum ordinals, one int per entry.
                parcel.writeInt(marketplaceId.ordinal)
            }
        } else {
            parcel.writeInt(0)
        }
    }
}
