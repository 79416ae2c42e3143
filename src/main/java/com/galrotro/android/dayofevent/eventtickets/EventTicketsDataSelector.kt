/*
 * Serves as an RxJava mapping function that pulls the ticket data out of a view model.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

import io.reactivex.functions.Function

internal object EventTicketsDataSelector : Function<EventTicketsViewModel, DayOfEventData<EventTicketsResponse>?> {
    /**
     * Returns the field as it is, so a view model without ticket data yields null.
     */
    override fun apply(it: EventTicketsViewModel): DayOfEventData<EventTicketsResponse>? = it.eventTicketsData
}
