/*
 * Wraps the ordered display layouts of a ticket and chooses the one to show.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class EventTicketLayout(
    val list: List<EventTicketDisplayInfoLayout>,
) : AutoParcelable {

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<EventTicketLayout> = io.mironov.smuggler.AutoParcelable.Companion.creator(EventTicketLayout::class.java)
    }

    /**
     * Returns the first entry that is not UNKNOWN, and falls back to NO_IMAGE when the list is
     * empty or holds only UNKNOWN.
     */
    val primary: EventTicketDisplayInfoLayout
        get() = list.firstOrNull { it != EventTicketDisplayInfoLayout.UNKNOWN } ?: EventTicketDisplayInfoLayout.NO_IMAGE
}
