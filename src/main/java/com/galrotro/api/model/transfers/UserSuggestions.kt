/*
 * Groups suggested users into strangers and friends as a Parcelable, each list empty by default.
 */
package com.galrotro.api.model.transfers

import android.os.Parcelable
import com.galrotro.api.model.SgUser

import io.mironov.smuggler.AutoParcelable

data class UserSuggestions(
    var strangers: List<SgUser>? = ArrayList(),
    var friends: List<SgUser>? = ArrayList()

) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSuggestions> = AutoParcelable.Companion.creator(UserSuggestions::class.java)
    }
}
