/*
 * Plugs the event-tickets API, disk cache and two image caches into the shared day-of-event
 * repository base, and starts two subscriptions when the instance is constructed. Every response
 * the API emits goes to the refetcher on the io scheduler. Every fetch request the refetcher emits
 * becomes a fetchResponse call with that request's event id and refresh count.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager

import io.reactivex.Observable

/**
 * The base class gets a lambda that cancels the prefetch work for an event id and a lambda that
 * reads the event id off a response. It also gets the screenshot and header caches, in that order.
 */
class EventTicketsRepositoryImpl(
    eventTicketsApi: EventTicketsApi,
    diskCache: EventTicketsDiskCache,
    screenshotCache: ScreenshotImageCache,
    headerImageCache: HeaderImageCache,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    private val eventTicketsRefetcher: EventTicketsRefetcher,
    rxSchedulerFactory: RxSchedulerFactory2,
    private val workManager: GalroTroWorkManager,
    authController: AuthController
) : DayOfEventRepositoryImpl<EventTicketsResponse>(
    dayOfEventApi = eventTicketsApi,
    diskCache = diskCache,
    cancelScheduledWork = { eventId -> workManager.cancel(EventTicketsFetchWorker.forPrefetch(eventId)) },
    rxSchedulerFactory = rxSchedulerFactory,
    updateNotifier = updateNotifier,
    crashReporter = crashReporter,
    eventId = { it.eventId },
    imageCaches = arrayOf<DayOfEventImageCache<EventTicketsResponse>>(screenshotCache, headerImageCache),
    authController = authController
), EventTicketsRepository {

    init {
        // The values this chain emits are not used here, so only the work parseResponse does for
        // each response matters.
        eventTicketsApi.onNextResponse()
            .observeOn(rxSchedulerFactory.io())
            .checkRefetch()
            .subscribe()

        // flatMapSingle subscribes to each fetch as soon as its request arrives, so several
        // fetches can be in flight at once.
        eventTicketsRefetcher.onNewFetchRequest()
            .observeOn(rxSchedulerFactory.io())
            .flatMapSingle { fetchResponse(it.eventId, it.refreshCount) }
            .subscribe()
    }

    // flatMap merges the observable that parseResponse returns for each response into one stream.
    private fun Observable<EventTicketsResponse>.checkRefetch(): Observable<EventTicketsResponse> {
        return flatMap { eventTicketsRefetcher.parseResponse(it) }
    }
}
