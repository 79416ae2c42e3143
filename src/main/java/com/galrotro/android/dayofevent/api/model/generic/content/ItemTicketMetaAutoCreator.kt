package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import java.util.ArrayList

/**
 * Reads the four common item fields, then title and the ticket meta list.
 */
class `GenericContent$Item$ItemGeneric$ItemTicketMeta$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemGeneric.ItemTicketMeta> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemGeneric.ItemTicketMeta {

        var type: GenericContent.Type?
        type = null
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            type = GenericContent.Type.values()[input]
        }

        var itemDataType: GenericContent.Item.DataType?
        itemDataType = null
        input = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            itemDataType = GenericContent.Item.DataType.values()[input]
        }

        var itemString: String?
        itemString = parcel.readString()

        var isVisible: Boolean?
        isVisible = null
        input = parcel.readInt()
        if (input != 0) {
            isVisible = (parcel.readInt() != 0)
        }

        var title: String?
        title = parcel.readString()

        var ticketMetaList: ArrayList<TicketMeta>?
        ticketMetaList = null
        // A zero flag gives a null list. Otherwise a count follows, then each TicketMeta read
        // inline by its CREATOR with no class name.
        if (parcel.readInt() != 0) {
            var size: Int = parcel.readInt()
            ticketMetaList = ArrayList()
            // For example, a count of 3 consumes three TicketMeta bodies back to back, and a count
            // of 0 gives an empty list.
            repeat(size) {
                ticketMetaList.add(TicketMeta.CREATOR.createFromParcel(parcel))
            }
        }

        return GenericContent.Item.ItemGeneric.ItemTicketMeta(type, itemDataType, itemString, isVisible, title, ticketMetaList)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemGeneric.ItemTicketMeta?> {
        return arrayOfNulls(size)
    }

}
