/*
 * Wraps one EventTicketContent as a data class, which gives it value equality, and exposes it
 * through the EventTicketContentProvider interface.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketContentProvider

data class EventTicketsHeaderViewModel(
    override val data: EventTicketContent,
) : EventTicketContentProvider
