package com.galrotro.api.model.social

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.SgUser

import io.mironov.smuggler.AutoParcelable

/**
 * Friends defaults to an empty list, but restoring from a parcel can still set it to null.
 */
data class SocialData(
    @JvmField var type: String?,
    @JvmField var template: String?,
    @SerializedName("plural_template")
    @JvmField var pluralTemplate: String?,
    @JvmField var friends: MutableList<SgUser>? = arrayListOf()
) : AutoParcelable
