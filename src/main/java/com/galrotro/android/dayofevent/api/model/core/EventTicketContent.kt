package com.galrotro.android.dayofevent.api.model.core

/**
 * What an event header shows: the event tickets response, or the My Tickets pointer that opened it.
 */
interface EventTicketContent {
    val eventId: String
    val displayInfo: EventTicketDisplayInfoProvider?
    val schedule: Schedule?
    val venue: Venue?
}
