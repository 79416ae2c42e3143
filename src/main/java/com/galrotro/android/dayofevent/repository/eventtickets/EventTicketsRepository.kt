/*
 * Narrows the shared day-of-event repository contract to event tickets responses, adding no
 * members.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepository

interface EventTicketsRepository : DayOfEventRepository<EventTicketsResponse>
