/*
 * Rebuilds an Image from a parcel: two strings, then a tagged action parcelable, then an optional
 * Mask enum, all passed to the Image constructor.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads accessibilityText, url, action, then mask. The order must match the writer.
 */
class `GenericContent$Item$ItemImage$Image$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemImage.Image> {
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemImage.Image {

        var accessibilityText: String?
        accessibilityText = parcel.readString()

        var url: String?
        url = parcel.readString()

        var action: GenericContent.Item.ItemAction.Action?
        var classLoader = GenericContent.Item.ItemAction.Action::class.java.classLoader
        // Action is read with readParcelable, so the stored class name picks which Action subtype
        // comes back, resolved through Action's class loader. A null written here reads back as
        // null.
        action = parcel.readParcelable<GenericContent.Item.ItemAction.Action>(classLoader)

        var mask: GenericContent.Item.ItemImage.Image.Mask?
        mask = null
        // Flag 0 gives a null mask, and no ordinal is read.
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            mask = GenericContent.Item.ItemImage.Image.Mask.values()[input]
        }

        return GenericContent.Item.ItemImage.Image(accessibilityText, url, action, mask)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemImage.Image?> {
        return arrayOfNulls(size)
    }

}
