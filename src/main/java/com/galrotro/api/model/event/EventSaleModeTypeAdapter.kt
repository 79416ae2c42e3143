/*
 * Moves EventSaleMode values through an Android Parcel for smuggler.
 */
package com.galrotro.api.model.event

import android.os.Parcel

import io.mironov.smuggler.GlobalAdapter
import io.mironov.smuggler.TypeAdapter

/**
 * Parcels an [EventSaleMode] as its ordinal.
 */
@GlobalAdapter
object EventSaleModeTypeAdapter : TypeAdapter<EventSaleMode> {

    override fun fromParcel(parcel: Parcel): EventSaleMode {
        // The int indexes values(), so this read must follow the matching writeInt, and an
        // out-of-range int throws.
        return EventSaleMode.values()[parcel.readInt()]
    }

    override fun toParcel(value: EventSaleMode, parcel: Parcel, flags: Int) {
        parcel.writeInt(value.ordinal)
    }
}
