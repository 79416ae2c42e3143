/*
 * Rebuilds a location item from a parcel. It decodes the shared item header, then an optional list
 * of strings, and passes them to the ItemLocation constructor. newArray serves array reads.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * Reads the four common item fields, then the lines.
 */
class `GenericContent$Item$ItemGeneric$ItemLocation$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemGeneric.ItemLocation> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemGeneric.ItemLocation {

        var type: GenericContent.Type?
        type = null
        var input: Int = parcel.readInt()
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
        if (input != 0) {
            // Flag 1 followed by 5 gives true. Flag 0 gives null, and no value int is read.
            important = (parcel.readInt() != 0)
        }

        var lines: ArrayList<String>?
        lines = null
        // The list is a presence flag, a count, then that many strings. Flag 0 gives a null list,
        // while flag 1 with count 0 gives an empty one.
        if (parcel.readInt() != 0) {
            var size: Int = parcel.readInt()
            lines = ArrayList()
            // A negative count runs no iterations, so it also ends as an empty list.
            repeat(size) {
                // Entries are added as read, null included
                @Suppress("UNCHECKED_CAST")
                (lines as ArrayList<String?>).add(parcel.readString())
            }
        }

        return GenericContent.Item.ItemGeneric.ItemLocation(type, dataType, rawValue, important, lines)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemGeneric.ItemLocation?> {
        return arrayOfNulls(size)
    }

}
