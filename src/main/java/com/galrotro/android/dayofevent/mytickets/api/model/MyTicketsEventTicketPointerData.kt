/*
 * Holds one event ticket pointer parsed by Gson, mapping the JSON keys display_info and event_id
 * to properties, and provides the EventTicketContent fields while being parcelable through
 * AutoParcelable.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.annotation.SuppressLint

import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.Venue

import io.mironov.smuggler.AutoParcelable

/**
 * The lint check for a missing CREATOR is silenced because the class declares none itself.
 */
@SuppressLint("ParcelCreator")
data class MyTicketsEventTicketPointerData(
    val prefetch: Boolean,
    override val schedule: Schedule?,
    @SerializedName("display_info") override val displayInfo: EventTicketPointerDisplayInfo?,
    @SerializedName("event_id") override val eventId: String,
    override val venue: Venue?
) : EventTicketContent, AutoParcelable
