/*
 * Rebuilds a date item from a parcel. It decodes the shared item header, a label string, then an
 * optional timestamp, and passes them to the ItemDate constructor.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Reads the four common item fields, then label and value, in that order.
 */
class `GenericContent$Item$ItemGeneric$ItemDate$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemGeneric.ItemDate> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemGeneric.ItemDate {

        var type: GenericContent.Type?
        type = null
        var input: Int = parcel.readInt()
        // Each enum is an ordinal read only after a nonzero flag.
        if (input != 0) {
            input = parcel.readInt()
            type = GenericContent.Type.values()[input]
        }

        var dataType: GenericContent.Item.DataType?
        dataType = null
        input = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            dataType = GenericContent.Item.DataType.values()[input]
        }

        var rawValue: String?
        rawValue = parcel.readString()

        var important: Boolean?
        important = null
        input = parcel.readInt()
        // Flag 1 followed by 0 gives false. Flag 0 alone gives null.
        if (input != 0) {
            important = (parcel.readInt() != 0)
        }

        var label: String?
        label = parcel.readString()

        var value: Date?
        value = null
        // The date is a flag followed by a long of milliseconds passed to Date. Flag 1 followed by
        // 0 gives the epoch instant, while flag 0 leaves value null.
        input = parcel.readInt()
        if (input != 0) {
            value = Date(parcel.readLong())
        }

        return GenericContent.Item.ItemGeneric.ItemDate(type, dataType, rawValue, important, label, value)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemGeneric.ItemDate?> {
        return arrayOfNulls(size)
    }

}
