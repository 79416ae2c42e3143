/*
 * Holds a social entry's type, two templates and friend list, and writes them to a Parcel in the
 * order SocialDataAutoCreator reads them back.
 */
package com.galrotro.api.model.social

import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.SgUser

import io.mironov.smuggler.AutoParcelable

data class SocialData(
    @JvmField var type: String?,
    @JvmField var template: String?,
    @SerializedName("plural_template")
    @JvmField var pluralTemplate: String?,
    @JvmField var friends: MutableList<SgUser>? = arrayListOf()
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(template)
        parcel.writeString(pluralTemplate)
        // The local copy lets the mutable property be smart-cast to non-null.
        val friends = friends
        if (friends != null) {
            // A present list writes 1, its size, then each user, so two friends give 1, 2 and two
            // user records.
            parcel.writeInt(1)
            parcel.writeInt(friends.size)
            friends.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialData> = SocialDataAutoCreator()
    }
}
