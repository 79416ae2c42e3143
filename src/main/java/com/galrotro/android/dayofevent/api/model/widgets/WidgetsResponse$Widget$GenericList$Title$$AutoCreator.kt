/*
 * Rebuilds a Title from a Parcel: a flagged color, the text, then flagged Money and Date values,
 * each nested value read by its own CREATOR only when its flag is nonzero.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Title

class `WidgetsResponse$Widget$GenericList$Title$$AutoCreator` : Parcelable.Creator<Title> {
    override fun createFromParcel(source: Parcel): Title {
        val hasColor = source.readInt()
        // The flag keeps an absent color apart from 0, which a bare int could not express.
        val color = if (hasColor != 0) source.readInt() else null
        // The text has no flag, so readString alone decides whether it is null.
        val text = source.readString()
        val hasMoneyData = source.readInt()
        val moneyData = if (hasMoneyData != 0) {
            Title.Money.CREATOR.createFromParcel(source)
        } else null
        // For example, flags of 1 and then 0 give a set moneyData and a null dateData.
        val hasDateData = source.readInt()
        val dateData = if (hasDateData != 0) {
            Title.Date.CREATOR.createFromParcel(source)
        } else null
        return Title(
            color,
            text,
            moneyData,
            dateData
        )
    }

    override fun newArray(size: Int): Array<Title?> {
        return arrayOfNulls(size)
    }
}
