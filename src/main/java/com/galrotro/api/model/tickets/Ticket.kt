/*
 * Holds one ticket as decoded by Gson, whose @SerializedName annotations map snake_case JSON keys
 * onto the fields, and flattens it into an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and CREATOR, a TicketAutoCreator, rebuilds a Ticket by reading them back in that
 * same order, so the two must always change together. Every property is a mutable @JvmField with a
 * default, so a no-argument constructor also exists.
 */
package com.galrotro.api.model.tickets

import com.galrotro.api.model.helper.writeNullableOrdinal
import com.galrotro.api.model.helper.writeNullableList
import com.galrotro.api.model.helper.writeNullable
import com.galrotro.api.model.helper.writeFlag
import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class Ticket(
    @JvmField
    var seat: String? = null,

    @JvmField
    @SerializedName("row_raw")
    var rowRaw: String? = null,

    @JvmField
    var section: String? = null,

    @JvmField
    @SerializedName("section_raw")
    var sectionRaw: String? = null,

    @JvmField
    @SerializedName("ga")
    var isGeneralAdmission: Boolean = false,

    @JvmField
    var id: String? = null,

    @JvmField
    var row: String? = null,

    @JvmField
    var name: String? = null,

    @JvmField
    @SerializedName("obstructed_view")
    var obstructedView: Boolean = false,

    @JvmField
    @SerializedName("event_id")
    var eventId: Long = 0,

    @JvmField
    @SerializedName("transferable")
    var isTransferable: Boolean = false,

    @JvmField
    @SerializedName("sellable")
    var isSellable: Boolean = false,

    @JvmField
    var notes: String? = null,

    @JvmField
    @SerializedName("pdf_url")
    var pdfUrl: String? = null,

    @JvmField
    @SerializedName("wheelchair_accessible")
    var wheelchairAccessible: Boolean = false,

    @JvmField
    @SerializedName("owns")
    var isOwner: Boolean = false,

    @JvmField
    var type: BarcodeType? = null,

    @JvmField
    var barcode: Barcode? = null,

    @JvmField
    @SerializedName("image_url")
    var imageUrl: String? = null,

    @JvmField
    @SerializedName("current_offers")
    var offers: List<TicketOffer>? = arrayListOf()
) : AutoParcelable {
    /**
     * TicketAutoCreator reads each flag back as an int, where non-zero means true. For type,
     * barcode and offers it expects a presence int first, then the ordinal, the Barcode, or a size
     * followed by each TicketOffer. Adding, removing or reordering any write here shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seat)
        parcel.writeString(rowRaw)
        parcel.writeString(section)
        parcel.writeString(sectionRaw)
        parcel.writeFlag(isGeneralAdmission)
        parcel.writeString(id)
        parcel.writeString(row)
        parcel.writeString(name)
        parcel.writeFlag(obstructedView)
        parcel.writeLong(eventId)
        parcel.writeFlag(isTransferable)
        parcel.writeFlag(isSellable)
        parcel.writeString(notes)
        parcel.writeString(pdfUrl)
        parcel.writeFlag(wheelchairAccessible)
        parcel.writeFlag(isOwner)
        parcel.writeNullableOrdinal(type)
        parcel.writeNullable(barcode, flags)
        parcel.writeString(imageUrl)
        parcel.writeNullableList(offers, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = TicketAutoCreator()
    }
}
