package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import io.reactivex.Observable

/**
 * Fetches an event's tickets; every response fetched is also published to [onNextResponse].
 */
interface EventTicketsApi : DayOfEventApi<EventTicketsResponse> {
    fun onNextResponse(): Observable<EventTicketsResponse>
}
