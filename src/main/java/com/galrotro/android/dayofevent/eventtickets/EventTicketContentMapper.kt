package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import io.reactivex.functions.Function

/**
 * The header content of a view model. EventTicketsFragment always has one, since newInstance
 * gives it the pointer that the presenter's first model carries as its header.
 */
internal object EventTicketContentMapper : Function<EventTicketsViewModel, EventTicketContent?> {
    override fun apply(it: EventTicketsViewModel): EventTicketContent? = it.header?.data
}
