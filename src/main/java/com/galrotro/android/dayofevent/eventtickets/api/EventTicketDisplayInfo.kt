/*
 * Holds the display data of an event ticket (layouts, styles, titles and meta items), with Gson
 * SerializedName mapping the snake_case JSON keys. It also writes itself into a Parcel.
 * writeToParcel and the creator in CREATOR must agree field for field. Each nullable field is
 * written as 0 when null, or as 1 followed by its own parcel form, in the order layouts,
 * layoutStyles, title, shortTitle, meta. Adding, removing or reordering a field means changing
 * both sides.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutStyles
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import io.mironov.smuggler.AutoParcelable

/**
 * Every field has a default, but meta defaults to an empty list rather than null, so only an
 * explicit null makes it write the 0 marker.
 */
@SuppressLint("ParcelCreator")
data class EventTicketDisplayInfo(
    override val layouts: EventTicketLayout? = null,

    @SerializedName("layout_styles")
    override val layoutStyles: EventTicketLayoutStyles? = null,

    override val title: TitleMetadata? = null,

    @SerializedName("short_title")
    override val shortTitle: TitleMetadata? = null,

    override val meta: List<MetaItem>? = emptyList()
) : EventTicketDisplayInfoProvider, AutoParcelable {

    /**
     * Reports no special contents, such as file descriptors, in the parcel form.
     */
    override fun describeContents(): Int = 0

    /**
     * The flags are passed unchanged to every nested writeToParcel call.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        val layoutsValue: EventTicketLayout? = this.layouts
        if (layoutsValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            layoutsValue.writeToParcel(out, flags)
        }

        val layoutStylesValue: EventTicketLayoutStyles? = this.layoutStyles
        if (layoutStylesValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            layoutStylesValue.writeToParcel(out, flags)
        }

        val titleValue: TitleMetadata? = this.title
        if (titleValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            titleValue.writeToParcel(out, flags)
        }

        val shortTitleValue: TitleMetadata? = this.shortTitle
        if (shortTitleValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shortTitleValue.writeToParcel(out, flags)
        }

        val metaValue: List<MetaItem>? = this.meta
        if (metaValue == null) {
            out.writeInt(0)
        } else {
            // The size goes before the items so the reader can size its ArrayList and knows how
            // many MetaItem records to read. An empty list writes 1 followed by 0.
            out.writeInt(1)
            out.writeInt(metaValue.size)
            for (i in metaValue) {
                i.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, the form Android looks up when it unparcels
         * this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketDisplayInfo> = `EventTicketDisplayInfo$$AutoCreator`()
    }
}
