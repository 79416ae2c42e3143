package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import io.reactivex.Observable

interface EventTicketsRefetcher {
    fun parseResponse(response: EventTicketsResponse): Observable<EventTicketsResponse>

    fun onNewFetchRequest(): Observable<RefetchData>

    /**
     * Taken from the response's meta; both fields are null when meta is absent, and a null
     * refreshDelay schedules no refetch.
     */
    data class RefetchData(
            val eventId: String,

            /**
             * Number of times the data has refreshed.
             */
            val refreshCount: Long?,

            /**
             * A delay time in milliseconds.
             * Time to wait before prompting host to fetch the value of this entity.
             */
            val refreshDelay: Long?
    )
}
