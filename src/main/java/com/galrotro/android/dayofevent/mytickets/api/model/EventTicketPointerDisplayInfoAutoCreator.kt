/*
 * Rebuilds an EventTicketPointerDisplayInfo from a Parcel by reading the layout that
 * EventTicketPointerDisplayInfo.writeToParcel produced, field by field in the same order. Each
 * field's int flag decides whether the nested type's own CREATOR is called or the field is left
 * null.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutStyles
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata

class EventTicketPointerDisplayInfoAutoCreator : Parcelable.Creator<EventTicketPointerDisplayInfo> {
    /**
     * Reads must follow the writer's order exactly, because a Parcel has no field names and any
     * shift makes every later read consume the wrong bytes.
     */
    override fun createFromParcel(parcel: Parcel): EventTicketPointerDisplayInfo {
        val layouts: EventTicketLayout?
        val layoutsId: Int = parcel.readInt()
        // Any nonzero flag counts as present, while the writer only ever emits 1 or 0.
        layouts = if (layoutsId != 0) EventTicketLayout.CREATOR.createFromParcel(parcel) else null
        val layoutStyles: EventTicketLayoutStyles?
        val layoutStylesId: Int = parcel.readInt()
        layoutStyles = if (layoutStylesId != 0) EventTicketLayoutStyles.CREATOR.createFromParcel(parcel) else null
        val title: TitleMetadata?
        val titleId: Int = parcel.readInt()
        title = if (titleId != 0) TitleMetadata.CREATOR.createFromParcel(parcel) else null
        val shortTitle: TitleMetadata?
        val shortTitleId: Int = parcel.readInt()
        shortTitle = if (shortTitleId != 0) TitleMetadata.CREATOR.createFromParcel(parcel) else null
        val meta: ArrayList<MetaItem>?
        val metaId: Int = parcel.readInt()
        // For a present list, the size comes next, and then that many MetaItem records; a flag of
        // 1 and size 0 yields an empty list, not null.
        meta = if (metaId != 0) {
            val size = parcel.readInt()
            val meta: ArrayList<MetaItem> = ArrayList<MetaItem>()
            var i: Int = 0
            // A size of zero or less skips the loop and keeps the list empty.
            while (i < size) {
                val metaItem = MetaItem.CREATOR.createFromParcel(parcel)
                meta.add(metaItem)
                i += 1
            }
            meta
        } else {
            null
        }
        // The mutable ArrayList is passed where the constructor expects a List.
        return EventTicketPointerDisplayInfo(
            layouts = layouts,
            layoutStyles = layoutStyles,
            title = title,
            shortTitle = shortTitle,
            meta = meta
        )
    }

    /**
     * The platform uses this to size typed arrays when it unparcels arrays of this type; every
     * slot starts as null.
     */
    override fun newArray(size: Int): Array<EventTicketPointerDisplayInfo?> {
        return arrayOfNulls(size)
    }
}
