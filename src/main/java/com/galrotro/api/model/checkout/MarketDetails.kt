/*
 * Holds a market's id and contact fields as read from JSON, where the key display_name fills
 * displayName and every other key matches its property name. The CREATOR field lets Android
 * rebuild an instance from a Parcel.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Details of the underlying market (name and contact info)
 */
data class MarketDetails(
    @SerializedName("display_name")
    @JvmField
    var displayName: String?,
    @JvmField
    var id: Long,
    @JvmField
    var phone: String?,
    @JvmField
    var email: String?,
    @JvmField
    var name: String?
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketDetails> = AutoParcelable.Companion.creator(MarketDetails::class.java)
    }
}
