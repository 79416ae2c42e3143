package com.galrotro.android.dayofevent.api.model.generic.content

import android.os.Parcel
import android.os.Parcelable

class `GenericContent$Item$ItemAction$Action$Meta$$AutoCreator` : Parcelable.Creator<GenericContent.Item.ItemAction.Action.Meta> {
    /**
     * Reads buttonType, four strings, then trackingItem. The order must match the writer.
     */
    override fun createFromParcel(parcel: Parcel): GenericContent.Item.ItemAction.Action.Meta {

        var buttonType: GenericContent.Item.ItemAction.Action.Meta.ButtonType?
        buttonType = null
        // A zero flag means null. Otherwise the next int indexes ButtonType.values().
        var input: Int = parcel.readInt()
        if (input != 0) {
            input = parcel.readInt()
            buttonType = GenericContent.Item.ItemAction.Action.Meta.ButtonType.values()[input]
        }

        var validDays: String?
        validDays = parcel.readString()

        var confirmationTitle: String?
        confirmationTitle = parcel.readString()

        var confirmationMessage: String?
        confirmationMessage = parcel.readString()

        var instrument: String?
        instrument = parcel.readString()

        var trackingItem: GenericContent.Item.ItemAction.Action.Meta.TrackingItem?
        var readParcelable = GenericContent.Item.ItemAction.Action.Meta.TrackingItem::class.java.classLoader
        trackingItem = parcel.readParcelable<GenericContent.Item.ItemAction.Action.Meta.TrackingItem>(readParcelable)

        return GenericContent.Item.ItemAction.Action.Meta(buttonType, validDays, confirmationTitle, confirmationMessage, instrument, trackingItem)
    }

    override fun newArray(size: Int): Array<GenericContent.Item.ItemAction.Action.Meta?> {
        return arrayOfNulls(size)
    }

}
