/*
 * Maps an event tickets response to the fields a calendar row needs, and flattens the venue
 * address into display lines.
 */
package com.galrotro.android.dayofevent.calendar.data

import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse

/**
 * What a calendar row is made of, taken from an event's tickets response.
 */
data class CalendarEvent(
    val id: String,
    val title: String?,
    val location: Location?,
    val schedule: Schedule
) {

    /**
     * CalendarStoreImpl joins the name and the lines into the row's location text.
     */
    data class Location(
        val name: String?,
        val addressLines: List<String>?
    )

    companion object {
        fun from(response: EventTicketsResponse): CalendarEvent {
            val venue = response.venue
            return CalendarEvent(
                id = response.eventId,
                title = response.displayInfo?.title?.primary,
                location = venue?.let {
                    // City, state and postal code share one line, and missing parts are skipped.
                    // If all three are missing, that line is dropped. Example: line1 "1 Main St",
                    // no line2, city "Springfield", state "IL" and no postal code give ["1 Main
                    // St", "Springfield IL"]. With no address the lines are null, and with no
                    // venue there is no location.
                    Location(
                        it.name,
                        it.address?.let { address ->
                            listOfNotNull(
                                address.line1,
                                address.line2,
                                listOfNotNull(address.city, address.state, address.postalCode)
                                    .joinToString(" ")
                                    .takeIf { line -> line.isNotEmpty() }
                            )
                        }
                    )
                },
                schedule = response.schedule
            )
        }
    }
}
