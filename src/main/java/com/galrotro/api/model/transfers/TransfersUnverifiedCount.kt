/*
 * Holds the email and phone counts of unverified transfers, both zero by default, and can be
 * parcelled or duplicated.
 */
package com.galrotro.api.model.transfers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class TransfersUnverifiedCount(
    var email: Int = 0,

    @SerializedName("mobile_phone") // Rename "phone" to "mobile_phone", but keep name "phone" in model
    var phone: Int = 0

) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersUnverifiedCount> = AutoParcelable.Companion.creator(TransfersUnverifiedCount::class.java)
    }


    /**
     * Uses the data-class copy(); since both fields are Int, later edits to the copy never change
     * the original.
     */
    fun makeCopy(): TransfersUnverifiedCount {
        return copy()
    }
}
