/*
 * Carries a ticket pointer's layouts, layout styles, full and short titles and meta items, filled
 * by Gson from the JSON keys named in the annotations, and writes them into an Android Parcel.
 * writeToParcel emits the fields in a fixed order, each behind an int presence flag.
 * EventTicketPointerDisplayInfoAutoCreator, exposed as CREATOR, reads them back in that same
 * order, so the two must be changed together. Every field defaults to null, and a null field takes
 * a single 0 int in the parcel.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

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

@SuppressLint("ParcelCreator")
data class EventTicketPointerDisplayInfo(
    override val layouts: EventTicketLayout? = null,
    @SerializedName("layout_styles") override val layoutStyles: EventTicketLayoutStyles? = null,
    override val title: TitleMetadata? = null,
    @SerializedName("short_title") override val shortTitle: TitleMetadata? = null,
    @SerializedName("ticket_meta") override val meta: List<MetaItem>? = null
) : EventTicketDisplayInfoProvider, AutoParcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    // Each nullable field is preceded by a presence flag (1 or 0).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each property is read once into a local, so the null check and the write that follows
        // use the same value.
        val layouts = this.layouts
        val layoutStyles = this.layoutStyles
        val title = this.title
        val shortTitle = this.shortTitle
        val meta = this.meta
        if (layouts != null) {
            parcel.writeInt(1)
            layouts.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (layoutStyles != null) {
            parcel.writeInt(1)
            layoutStyles.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (title != null) {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (shortTitle != null) {
            parcel.writeInt(1)
            shortTitle.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The list is written as the flag, then its size, then each item; two items give 1, 2,
        // item, item, an empty list gives 1, 0, and null gives only 0.
        if (meta != null) {
            parcel.writeInt(1)
            parcel.writeInt(meta.size)
            for (item in meta) {
                item.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketPointerDisplayInfo> = EventTicketPointerDisplayInfoAutoCreator()
    }
}
