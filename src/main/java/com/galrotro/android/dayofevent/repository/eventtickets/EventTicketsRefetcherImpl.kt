/*
 * Schedules delayed refetches based on the meta of incoming responses. parseResponse returns each
 * response unchanged and may push it into responseRelay. The init pipeline converts each response
 * to RefetchData, drops items without a refreshDelay, waits that many milliseconds, and then emits
 * on fetchRequestRelay, which callers observe through onNewFetchRequest. timerMap tracks event IDs
 * whose timer is pending.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import androidx.annotation.VisibleForTesting
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class EventTicketsRefetcherImpl(rxSchedulerFactory: RxSchedulerFactory2) : EventTicketsRefetcher {
    private val responseRelay: PublishRelay<EventTicketsResponse> = PublishRelay.create()
    private val fetchRequestRelay: PublishRelay<EventTicketsRefetcher.RefetchData> = PublishRelay.create()

    /**
     * Keys are event IDs awaiting their timer, and the Unit values only mark presence.
     */
    @VisibleForTesting internal val timerMap = ConcurrentHashMap<String, Unit>()

    init {
        // shouldRefresh has already removed null delays before the !! runs. flatMap lets timers
        // for different events run side by side, and removing the ID when a timer fires lets the
        // next response for that event schedule again.
        responseRelay
                .observeOn(rxSchedulerFactory.computation())
                .map { it.toRefetchData() }
                .filter(::shouldRefresh)
                .doOnNext { timerMap[it.eventId] = Unit }
                .flatMap { refetchData ->
                    Observable
                            .timer(refetchData.refreshDelay!!, TimeUnit.MILLISECONDS, rxSchedulerFactory.computation())
                            .doOnNext { timerMap.remove(refetchData.eventId) }
                            .map { refetchData }
                }
                .subscribe { fetchRequestRelay.accept(it) }
    }

    /**
     * Both refresh fields are null when meta is null.
     */
    @VisibleForTesting
    internal fun EventTicketsResponse.toRefetchData(): EventTicketsRefetcher.RefetchData = meta.let { meta ->
        EventTicketsRefetcher.RefetchData(
                eventId = eventId,
                refreshCount = meta?.refreshCount,
                refreshDelay = meta?.refreshDelay
        )
    }

    private fun shouldRefresh(refetchData: EventTicketsRefetcher.RefetchData) = refetchData.refreshDelay != null

    override fun parseResponse(response: EventTicketsResponse): Observable<EventTicketsResponse> {
        // Responses without a delay always reach the relay. With a delay, putIfAbsent returns null
        // only when no timer is pending, so two 5000 ms responses for "e1" arriving within 5 s
        // schedule just one refetch.
        if (!shouldRefresh(response.toRefetchData()) || timerMap.putIfAbsent(response.eventId, Unit) == null) {
            responseRelay.accept(response)
        }
        return Observable.just(response)
    }

    override fun onNewFetchRequest(): Observable<EventTicketsRefetcher.RefetchData> = fetchRequestRelay
}
