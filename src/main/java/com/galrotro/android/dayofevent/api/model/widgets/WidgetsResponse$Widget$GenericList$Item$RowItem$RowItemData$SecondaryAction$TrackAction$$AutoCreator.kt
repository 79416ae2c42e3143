/*
 * Rebuilds a SecondaryAction.TrackAction from a Parcel as an optional SecondaryAction.Type
 * followed by an action read through readParcelable.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData.SecondaryAction

class `WidgetsResponse$Widget$GenericList$Item$RowItem$RowItemData$SecondaryAction$TrackAction$$AutoCreator` : Parcelable.Creator<SecondaryAction.TrackAction> {
    override fun createFromParcel(source: Parcel): SecondaryAction.TrackAction {
        val hasType = source.readInt()
        val type = if (hasType != 0) {
            // The stored int is an ordinal into SecondaryAction.Type.values(), so this decoding
            // depends on the constants keeping their order.
            SecondaryAction.Type.values()[source.readInt()]
        } else null
        // This read must stay after the type, since the Parcel is consumed strictly in sequence.
        val action = source.readParcelable<GenericContent.Item.ItemAction.Action?>(GenericContent.Item.ItemAction.Action::class.java.classLoader)

        return SecondaryAction.TrackAction(
            type,
            action
        )
    }

    override fun newArray(size: Int): Array<SecondaryAction.TrackAction?> {
        return arrayOfNulls(size)
    }
}
