/*
 * Groups one optional style per layout kind, keyed by the same JSON names that toSerializedName
 * writes; any kind missing from the JSON stays null.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class EventTicketLayoutStyles(
  @SerializedName("performer_image") val performerImage: EventTicketLayoutStyle?,
  @SerializedName("layered_image") val layeredImage: EventTicketLayoutStyleLayeredImage?,
  @SerializedName("two_logo") val twoLogo: EventTicketLayoutStyle?,
  @SerializedName("no_image") val noImage: EventTicketLayoutStyle?
) : AutoParcelable {

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<EventTicketLayoutStyles> = io.mironov.smuggler.AutoParcelable.Companion.creator(EventTicketLayoutStyles::class.java)
    }
}
