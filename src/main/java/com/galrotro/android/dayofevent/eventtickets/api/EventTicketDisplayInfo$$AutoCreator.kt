/*
 * Rebuilds an EventTicketDisplayInfo from a Parcel by reading its five fields in the same order
 * that EventTicketDisplayInfo.writeToParcel writes them. Each field starts with an int marker: 0
 * means null, and any other value means the field's data follows and is read by that type's own
 * CREATOR. The MetaItem list also carries its size before its elements. Skipping a marker or
 * reading fields out of order would shift every later read onto the wrong bytes.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutStyles
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata

class `EventTicketDisplayInfo$$AutoCreator` : Parcelable.Creator<EventTicketDisplayInfo> {

    /**
     * Returns an array of the requested size with every slot null; no EventTicketDisplayInfo
     * objects are created here.
     */
    override fun newArray(size: Int): Array<EventTicketDisplayInfo?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel): EventTicketDisplayInfo {

        // Any nonzero marker counts as present, not only the 1 that writeToParcel writes.
        val layoutsValue: EventTicketLayout?
        if (source.readInt() == 0) {
            layoutsValue = null
        } else {
            layoutsValue = EventTicketLayout.CREATOR.createFromParcel(source)
        }

        val layoutStylesValue: EventTicketLayoutStyles?
        if (source.readInt() == 0) {
            layoutStylesValue = null
        } else {
            layoutStylesValue = EventTicketLayoutStyles.CREATOR.createFromParcel(source)
        }

        val titleValue: TitleMetadata?
        if (source.readInt() == 0) {
            titleValue = null
        } else {
            titleValue = TitleMetadata.CREATOR.createFromParcel(source)
        }

        val shortTitleValue: TitleMetadata?
        if (source.readInt() == 0) {
            shortTitleValue = null
        } else {
            shortTitleValue = TitleMetadata.CREATOR.createFromParcel(source)
        }

        val metaValue: ArrayList<MetaItem>?
        if (source.readInt() == 0) {
            metaValue = null
        } else {
            // The size comes after the marker, so the bytes 1, 3 and then three MetaItem records
            // give a list of three. The bytes 1 and 0 give an empty list, which keeps empty apart
            // from null.
            val metaValueSize = source.readInt()
            metaValue = ArrayList<MetaItem>(metaValueSize)
            repeat(metaValueSize) {
                metaValue.add(MetaItem.CREATOR.createFromParcel(source))
            }
        }

        // When the meta marker is 0, null is passed explicitly, so the constructor's emptyList
        // default does not apply.
        return EventTicketDisplayInfo(
            layouts = layoutsValue,
            layoutStyles = layoutStylesValue,
            title = titleValue,
            shortTitle = shortTitleValue,
            meta = metaValue
        )
    }
}
