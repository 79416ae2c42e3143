package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Reads the four common item fields, then title and date, in that order.
 */
class `GenericContent$Item$ItemGeneric$ItemDate$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemGeneric.ItemDate> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemGeneric.ItemDate {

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
            // A boolean is a flag, then an int. Flag 0 gives null; otherwise any nonzero int is
            // true.
            isVisible = (parcel.readInt() != 0)
        }

        var title: String?
        title = parcel.readString()

        var date: Date?
        date = null
        // A date is a presence flag, then epoch milliseconds as a long. For example, 0L gives the
        // epoch itself, not null.
        input = parcel.readInt()
        if (input != 0) {
            date = Date(parcel.readLong())
        }

        return GenericContent.Item.ItemGeneric.ItemDate(type, itemDataType, itemString, isVisible, title, date)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemGeneric.ItemDate?> {
        return arrayOfNulls(size)
    }

}
