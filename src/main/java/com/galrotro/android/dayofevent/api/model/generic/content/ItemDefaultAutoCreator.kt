/*
 * Rebuilds the plain generic item from a parcel, reading only the shared item header and passing
 * it to the ItemDefault constructor. newArray serves array reads.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads only the four common item fields: type, dataType, rawValue and important.
 */
class `GenericContent$Item$ItemGeneric$ItemDefault$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemGeneric.ItemDefault> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemGeneric.ItemDefault {

        var type: GenericContent.Type?
        type = null
        var input: Int = parcel.readInt()
        // A nonzero flag means the next int is the Type ordinal. The same flag-then-ordinal
        // pattern repeats for dataType.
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
        // Flag 0 leaves important null. Otherwise the next int decides it, and any nonzero value
        // is read as true.
        if (input != 0) {
            important = (parcel.readInt() != 0)
        }

        return GenericContent.Item.ItemGeneric.ItemDefault(type, dataType, rawValue, important)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemGeneric.ItemDefault?> {
        return arrayOfNulls(size)
    }

}
