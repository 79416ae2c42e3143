package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the four common item fields, then an optional Image.
 */
class `GenericContent$Item$ItemImage$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemImage> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemImage {

        var type: GenericContent.Type?
        type = null
        // Each enum is a flag, then an ordinal. Reordering Type constants changes what stored
        // ordinals mean.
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

        var image: GenericContent.Item.ItemImage.Image?
        image = null
        // An image is a presence flag, then its body read inline by Image.CREATOR. Flag 0 leaves
        // image null.
        if (parcel.readInt() != 0) {
            image = GenericContent.Item.ItemImage.Image.CREATOR.createFromParcel(parcel)
        }

        return GenericContent.Item.ItemImage(type, itemDataType, itemString, isVisible, image)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemImage?> {
        return arrayOfNulls(size)
    }

}
