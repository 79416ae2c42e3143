/*
 * Describes the user attached to an auth error, with name variants, a numeric id and an optional
 * image holder, and makes both the user and the image parcelable. writeToParcel fixes the byte
 * order, and the matching AutoCreator classes read that order back. UserInfo nests the image's own
 * parcel data directly after a presence flag.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class UserInfo(

    @SerializedName("username")
    @JvmField
    var userName: String?,

    @SerializedName("first_name")
    @JvmField
    var firstName: String?,

    @SerializedName("last_name")
    @JvmField
    var lastName: String?,

    @SerializedName("short_full_name")
    @JvmField
    var shortFullName: String?,

    @SerializedName("full_name")
    @JvmField
    var fullName: String?,

    @JvmField
    var id: Int,

    @JvmField
    var images: UserInfoImage?

) : AutoParcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes five strings, then the id, then an int flag followed by the image data, which is the
     * order UserInfo$$AutoCreator expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(shortFullName)
        parcel.writeString(fullName)
        parcel.writeInt(id)
        val images = images
        // A flag of 1 with the image written inline, or 0 alone, lets the reader know whether
        // image bytes follow.
        if (images != null) {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = `UserInfo$$AutoCreator`()
    }

    data class UserInfoImage(
        @JvmField
        var defaultImage: String?
    ) : AutoParcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(defaultImage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserInfoImage> = `UserInfo$UserInfoImage$$AutoCreator`()
        }
    }
}
