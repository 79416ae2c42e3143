/*
 * Rebuilds a ticket meta item from a parcel. It decodes the shared item header, a label, then an
 * optional list of TicketMeta entries, and passes them to the ItemTicketMeta constructor. newArray
 * serves array reads.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import java.util.ArrayList

/**
 * Reads the four common item fields, then label and the ticket meta list.
 */
class `GenericContent$Item$ItemGeneric$ItemTicketMeta$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemGeneric.ItemTicketMeta> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemGeneric.ItemTicketMeta {

        var type: GenericContent.Type?
        type = null
        var input: Int = parcel.readInt()
        // Each enum is read as a flag, then as an ordinal only when the flag is nonzero.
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
            important = (parcel.readInt() != 0)
        }

        var label: String?
        label = parcel.readString()

        var value: ArrayList<TicketMeta>?
        value = null
        // The list is a flag, a count, then that many TicketMeta bodies read inline by
        // TicketMeta.CREATOR, with no class names between them. Flag 0 gives null, and count 0
        // gives an empty list.
        if (parcel.readInt() != 0) {
            var size: Int = parcel.readInt()
            value = ArrayList()
            repeat(size) {
                value.add(TicketMeta.CREATOR.createFromParcel(parcel))
            }
        }

        return GenericContent.Item.ItemGeneric.ItemTicketMeta(type, dataType, rawValue, important, label, value)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemGeneric.ItemTicketMeta?> {
        return arrayOfNulls(size)
    }

}
