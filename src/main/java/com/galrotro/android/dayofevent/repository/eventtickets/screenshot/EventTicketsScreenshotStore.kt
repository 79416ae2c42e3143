package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.repository.image.DayOfEventImageStore

/**
 * Binds the shared image store to image tickets and ScreenshotTicketMeta.
 */
interface EventTicketsScreenshotStore : DayOfEventImageStore<EventTicket, ScreenshotTicketMeta>
