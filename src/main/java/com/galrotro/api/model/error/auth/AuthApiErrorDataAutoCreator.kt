/*
 * Rebuilds AuthApiErrorData from a Parcel, reading values in exactly the order that writeToParcel
 * wrote them.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcel
import android.os.Parcelable

class `AuthApiErrorData$$AutoCreator` : Parcelable.Creator<AuthApiErrorData> {
    override fun createFromParcel(source: Parcel): AuthApiErrorData = AuthApiErrorData(
        if (source.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(source),
        source.readString(),
        if (source.readInt() == 0) null else TwoFAMode.values()[source.readInt()],
        source.readString(),
        source.readString()
    )

    override fun newArray(size: Int): Array<out AuthApiErrorData?> = arrayOfNulls(size)
}
