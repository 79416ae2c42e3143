/*
 * Rebuilds an image item from a parcel. It decodes the shared item header, then an optional Image
 * body, and passes them to the ItemImage constructor. newArray serves array reads.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

class `GenericContent$Item$ItemImage$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemImage> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemImage {

        var type: GenericContent.Type?
        type = null
        var input: Int = parcel.readInt()
        // The Type ordinal is read only after a nonzero flag. With flag 1 and ordinal 0 the first
        // constant is chosen, and an ordinal outside values() throws.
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

        var value: GenericContent.Item.ItemImage.Image?
        value = null
        // An image is a presence flag, then its body read inline by Image.CREATOR. Flag 0 leaves
        // value null.
        if (parcel.readInt() != 0) {
            // The Image body is read inline from this same parcel by Image.CREATOR, with no class
            // name, so it must directly follow the flag.
            value = GenericContent.Item.ItemImage.Image.CREATOR.createFromParcel(parcel)
        }

        return GenericContent.Item.ItemImage(type, dataType, rawValue, important, value)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemImage?> {
        return arrayOfNulls(size)
    }

}
