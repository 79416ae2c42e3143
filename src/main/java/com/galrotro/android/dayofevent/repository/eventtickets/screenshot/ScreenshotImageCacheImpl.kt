/*
 * Prefetches ticket screenshots by pushing each group and ticket pair that has an image URL into a
 * relay. The relay's single subscription, set up at construction, resolves each pair on the IO
 * scheduler and discards the URIs. Direct callers use the same lookup, which falls back to the raw
 * image URL when the stored URI fails and completes empty on any other error. Purging reads the
 * event IDs on disk once, compares them against the new set and deletes the chosen events.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable

class ScreenshotImageCacheImpl(
    private val screenshotStore: EventTicketsScreenshotStore,
    private val rxSchedulerFactory2: RxSchedulerFactory2
) : ScreenshotImageCache {

    private val fetchRelay = PublishRelay.create<Pair<EventTicketGroup, EventTicket>>()

    /**
     * The lookup ends in an empty stream on error, so one failing ticket never ends this
     * subscription.
     */
    init {
        fetchRelay.observeOn(rxSchedulerFactory2.io())
            .flatMap { (group, ticket) -> screenshotUriForTicket(group, ticket) }
            .subscribe()
    }

    override fun prefetchImages(response: EventTicketsResponse?) {
        response?.ticketGroups?.data?.forEach { eventTicketGroup ->
            eventTicketGroup.tickets.forEach { ticket ->
                if (ticket.image?.url != null) {
                    fetchRelay.accept(eventTicketGroup to ticket)
                }
            }
        }
    }

    override fun screenshotUriForTicket(ticketGroup: EventTicketGroup, ticket: EventTicket): Observable<Uri> =
        screenshotStore
            .imageForItem(ticketGroup.eventId, ticket)
            .subscribeOn(rxSchedulerFactory2.io())
            .observeOn(rxSchedulerFactory2.io())
            .flatMap { screenshotMeta ->
                screenshotMeta.screenshotUri.onErrorResumeNext { throwable: Throwable ->
                    if (ticket.image?.url != null) {
                        Observable.just(Uri.parse(ticket.image?.url))
                    } else {
                        Observable.error(throwable)
                    }
                }
            }
            .onErrorResumeNext(Observable.empty<Uri>())

    /**
     * Only the first emission of the disk listing is used, so the purge runs once per call.
     */
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        return screenshotStore.eventIdsOnDisk()
            .toObservable()
            .take(1)
            .determineEventsToPurge(newEvents)
            .flatMapSingle(screenshotStore::deleteAll)
    }
}
