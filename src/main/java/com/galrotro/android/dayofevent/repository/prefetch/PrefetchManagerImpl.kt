/*
 * Finds every event ticket pointer in a my-tickets feed output and enqueues a background fetch for
 * each pointer flagged for prefetch. It then pushes the full set of event ids to every cache
 * purger. The relay subscribed in the init block carries each id set onto the io scheduler and
 * merges the purge streams. Within this class, only triggerPrefetchJobs feeds that relay.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsEventTicketPointerData
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.work.GalroTroWorkManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PrefetchManagerImpl(
    cachePurgers: Set<DayOfEventCachePurger>,
    private val workManager: GalroTroWorkManager,
) : PrefetchManager {

    /**
     * A PublishRelay keeps no value for late subscribers, but the init block subscribes during
     * construction, so no id set is missed.
     */
    private val newEventTicketPointers = PublishRelay.create<Set<String>>()

    init {
        newEventTicketPointers
            .observeOn(Schedulers.io())
            .flatMap { newEvents ->
                Observable
                    .fromArray(*cachePurgers.toTypedArray())
                    .flatMap { it.purgeCachedEventsIfNecessary(newEvents) }
            }
            .subscribe()
    }

    override fun triggerPrefetchJobs(
        myTicketsStateOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>?,
    ) {
        myTicketsStateOutput?.let { output ->
            val state = output.state
            // A None state skips both prefetching and purging, so the caches stay untouched.
            if (state !is MyTicketsBuzzfeedState.None) {
                val pointers = allEventTicketPointers(output)

                pointers.forEach {
                    if (it.data.prefetch) {
                        startPrefetchJob(it.data)
                    }
                }

                // notify any downstream cleanup steps of new data set
                pointers.map { it.data.eventId }.toSet().also(newEventTicketPointers::accept)
            }
        }
    }

    private fun startPrefetchJob(data: MyTicketsEventTicketPointerData) {
        workManager.enqueue(EventTicketsFetchWorker.forPrefetch(data.eventId))
    }

    private fun allEventTicketPointers(
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
    ): Array<MyTicketsBuzzfeedContentEventTicketsPointer> {
        val list = ArrayList<MyTicketsBuzzfeedContentEventTicketsPointer>()

        // Only ticket pointer nodes are collected, in the order the walk visits them.
        output.walkDownContent {
            if (it is MyTicketsBuzzfeedContentEventTicketsPointer) {
                list += it
            }
        }

        return list.toTypedArray()
    }
}
