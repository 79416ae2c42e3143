/*
 * Rebuilds a UserInfoImage from a Parcel by reading back the single string that its writeToParcel
 * stores.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcel
import android.os.Parcelable

class `UserInfo$UserInfoImage$$AutoCreator` : Parcelable.Creator<UserInfo.UserInfoImage> {
    override fun createFromParcel(source: Parcel): UserInfo.UserInfoImage = UserInfo.UserInfoImage(
        source.readString()
    )

    override fun newArray(size: Int): Array<out UserInfo.UserInfoImage?> = arrayOfNulls(size)
}
