/*
 * Models one event ticket with its optional notes, barcode, image, Google Pay link and meta tags.
 * Gson maps it from JSON using the serialized names, and it travels between Android components as
 * a Parcelable. Each writeToParcel writes its fields in a fixed order, and the matching creator in
 * this package reads them back in the same order. Barcode and Image are written inline, each
 * behind a presence flag.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.api.model.tickets.BarcodeType
import io.mironov.smuggler.AutoParcelable

/**
 * A ticket for an event.
 */
@SuppressLint("ParcelCreator")
public data class EventTicket(
    /**
     * Ticket identifier
     */
    val id: String,
    /**
     * Notes about the ticket (if available)
     */
    val notes: String? = null,
    /**
     * Barcode of the ticket (if available)
     */
    val barcode: Barcode? = null,
    /**
     * Image of the ticket (if available)
     */
    val image: Image? = null,
    /**
     * Google Pay pass URL (if available)
     */
    @SerializedName("google_pay_url")
    val googlePayUrl: String? = null,
    @SerializedName("ticket_meta")
    val _meta: List<TicketMeta>? = emptyList(),
) : AutoParcelable {
    /**
     * The ticket meta tags, or an empty list when there are none
     */
    public val meta: List<TicketMeta>
        get() = _meta.orEmpty()

    override fun describeContents(): Int = 0

    /**
     * Writes the id, notes, barcode, image, Google Pay link and meta tags in that order, which
     * EventTicketAutoCreator mirrors. Meta is written as a flag, then the count, then each tag, so
     * two tags give 1, 2, tag, tag. A null list gives only 0 and is still null when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(notes)
        if (barcode != null) {
            parcel.writeInt(1)
            barcode.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(googlePayUrl)
        if (_meta != null) {
            parcel.writeInt(1)
            parcel.writeInt(_meta.size)
            for (ticketMeta in _meta) {
                ticketMeta.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    @SuppressLint("ParcelCreator")
    public data class Barcode(
        val type: BarcodeType?,
        val value: String?,
        val url: String?,
        @SerializedName("display_value")
        val displayValue: String?,
    ) : AutoParcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The type is stored as its enum ordinal, and the reader maps it back by position in
            // BarcodeType.values(). Reordering that enum changes which type a stored number means.
            if (type != null) {
                parcel.writeInt(1)
                parcel.writeInt(type.ordinal)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(value)
            parcel.writeString(url)
            parcel.writeString(displayValue)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Barcode> = EventTicketBarcodeAutoCreator()
        }
    }

    /**
     * Only the URL is parcelled, as a single nullable string.
     */
    public data class Image(
        val url: String?,
    ) : AutoParcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Image> = EventTicketImageAutoCreator()
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EventTicket> = EventTicketAutoCreator()
    }
}
