package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCache

/**
 * The event tickets responses kept on disk, one per event id.
 */
interface EventTicketsDiskCache : DayOfEventDiskCache<EventTicketsResponse>
