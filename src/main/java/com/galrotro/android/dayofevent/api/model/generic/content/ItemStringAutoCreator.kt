/*
 * Rebuilds a string item from a parcel. It decodes the shared item header, then label and value
 * strings, and passes all six values to the ItemString constructor. newArray serves array reads.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the four common item fields, then label and value, in that order.
 */
class `GenericContent$Item$ItemGeneric$ItemString$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemGeneric.ItemString> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemGeneric.ItemString {

        var type: GenericContent.Type?
        type = null
        var input: Int = parcel.readInt()
        if (input != 0) {
            // A nonzero flag is followed by the Type ordinal. Flag 0 leaves type null, and the
            // next int is then dataType's flag.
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
        // A flag comes before the value. Flag 0 leaves important null rather than false.
        input = parcel.readInt()
        if (input != 0) {
            important = (parcel.readInt() != 0)
        }

        var label: String?
        label = parcel.readString()

        // Strings carry no flag of their own. readString returns null when a null string was
        // written.
        var value: String?
        value = parcel.readString()

        return GenericContent.Item.ItemGeneric.ItemString(type, dataType, rawValue, important, label, value)
    }

    /**
     * Array reads get slots that all start null.
     */
    override fun newArray(size: Int): Array<GenericContent.Item.ItemGeneric.ItemString?> {
        return arrayOfNulls(size)
    }

}
