/*
 * Rebuilds UserInfo from a Parcel in writeToParcel's order, reading the presence flag before
 * delegating the image to UserInfoImage's CREATOR.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcel
import android.os.Parcelable

class `UserInfo$$AutoCreator` : Parcelable.Creator<UserInfo> {
    override fun createFromParcel(source: Parcel): UserInfo = UserInfo(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        if (source.readInt() == 0) null else UserInfo.UserInfoImage.CREATOR.createFromParcel(source)
    )

    /**
     * Returns an array of the requested size with every slot null, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int): Array<out UserInfo?> = arrayOfNulls(size)
}
