package com.galrotro.android.dayofevent.repository.prefetch

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

/**
 * Starts the background fetches of the events that a new My Tickets feed points at, and has the
 * caches purge the events that it no longer holds.
 */
interface PrefetchManager {
    fun triggerPrefetchJobs(
        myTicketsStateOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
    )
}
