/*
 * Keeps day-of-event responses per event id in a five-entry in-memory LruCache and merges them
 * with the disk cache into the `updates` map relay. A fetch calls the API on the api scheduler. It
 * then stores and prefetches images on io, and writes into the memory cache on main. Each notifier
 * emission refetches every id currently held in memory. A logged-out user replaces the memory
 * cache with an empty one. `observeData` emits Loading, then any cached value, then the network
 * result, then later changes for that id.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.core.DayOfEventApi
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImageCache
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.api.model.AuthUser
import com.galrotro.java.util.LruCache
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.cast
import io.reactivex.rxkotlin.withLatestFrom

abstract class DayOfEventRepositoryImpl<Response>(
    private val dayOfEventApi: DayOfEventApi<Response>,
    private val diskCache: DayOfEventDiskCache<Response>,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    updateNotifier: DayOfEventUpdateNotifier,
    crashReporter: CrashReporter,
    val cancelScheduledWork: (eventId: String) -> Unit = {},
    val eventId: (Response) -> String,
    private val imageCaches: Array<DayOfEventImageCache<Response>> = emptyArray(),
    authController: AuthController
) : DayOfEventRepository<Response> {
    companion object {
        /**
         * Capacity of every LruCache created here, both the initial one and the one made on
         * logout.
         */
        private const val CACHE_SIZE = 5
    }

    private val cacheRelay: BehaviorRelay<LruCache<String, DayOfEventData<Response>>> =
        BehaviorRelay.createDefault(LruCache(CACHE_SIZE))

    val updates: BehaviorRelay<Map<String, DayOfEventData<Response>>> = BehaviorRelay.create()

    init {
        // Memory entries override disk entries with the same key, because the right operand of Map
        // `+` wins. Nothing is emitted until the disk cache has emitted at least once.
        Observables.combineLatest(
            diskCache.updates.map { diskState -> diskState.mapValues { DayOfEventData.Content(it.value) } },
            cacheRelay.map { cache -> cache.snapshot() }
        ) { fromDisk, fromMemory -> fromDisk + fromMemory }.subscribe(updates)

        // Fetch failures become Error values instead of errors, so this subscription keeps running
        // after one id fails.
        updateNotifier.updates
            .withLatestFrom(cacheRelay) { _, cache -> cache.snapshot().keys }
            .observeOn(rxSchedulerFactory.io())
            .flatMapIterable { it }
            .flatMapSingle { eventTicketsId -> fetch(eventTicketsId) }
            .subscribe({ }, crashReporter::failsafe)

        // Clear the in-memory cache on logout
        authController.authUserUpdates()
            .safeToV2(AuthUser.LOGGED_OUT)
            .distinctUntilChanged { user -> user.id.toString() }
            .filter { user -> user == AuthUser.LOGGED_OUT }
            .subscribe(
                { cacheRelay.accept(LruCache(CACHE_SIZE)) },
                crashReporter::failsafe
            )
    }

    override fun fetch(eventId: String, cancelScheduledWork: Boolean): Single<DayOfEventData<Response>> {
        return fetchResponse(eventId, null, cancelScheduledWork)
    }

    // `fetch` always passes a null refreshCount, and subclasses may pass their own.
    protected fun fetchResponse(
        eventId: String,
        refreshCount: Long?,
        cancelScheduledWork: Boolean = true
    ): Single<DayOfEventData<Response>> {
        return dayOfEventApi.response(eventId, refreshCount)
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.io())
            .flatMap { response -> diskCache.storeIfCacheable(response) }
            .doOnSuccess { response -> imageCaches.forEach { it.prefetchImages(response) } }
            .map { response -> DayOfEventData.Content(response) }
            .observeOn(rxSchedulerFactory.main())
            .doOnSuccess { content ->
                val cache = cacheRelay.value
                // The key comes from the response through the `eventId` lambda, not from the
                // requested id. Re-accepting the same cache instance makes the relay emit a fresh
                // snapshot into `updates`.
                cache?.put(this.eventId(content.response), content)
                cache?.let(cacheRelay::accept)

                if (cancelScheduledWork) {
                    // `this.` selects the lambda property, because the Boolean parameter shadows
                    // its name.
                    this.cancelScheduledWork(eventId)
                }
            }
            .cast<DayOfEventData<Response>>()
            .onErrorResumeNext { throwable: Throwable ->
                val hasError = updates.hasValue() && updates.value?.containsKey(eventId) == true
                // The flag is true only when `updates` already holds an entry for this id.
                Single.just(DayOfEventData.Error(throwable, hasError))
            }
    }

    override fun observeData(eventId: String): Observable<DayOfEventData<Response>> {
        // A null from the callable completes the Maybe empty, so nothing is emitted when the id is
        // not cached.
        val memoryCacheCheck = Maybe
            .fromCallable<DayOfEventData<Response>> { updates.value?.get(eventId) }
            .toObservable()
        val networkCheck = fetch(eventId).toObservable() // pessimistic fetch
        val moreUpdates = updates.flatMapMaybe { updates ->
            Maybe.fromCallable<DayOfEventData<Response>> { updates[eventId] }
        }

        // Eager concat subscribes to all sources at once, so the network fetch starts immediately
        // while output keeps this order. Because `updates` replays its latest map, a cached value
        // can appear both here and in moreUpdates.
        return Observable.concatArrayEager(
            // Start with a loading state; the later sources supply the data
            Observable.just(DayOfEventData.Loading),
            memoryCacheCheck,
            networkCheck,
            moreUpdates
        )
    }

    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        // `take(1)` uses only the first set of ids reported from disk.
        val existingEvents = diskCache.eventIdsOnDisk().toObservable().take(1)
        // determineEventsToPurge is DayOfEventCachePurger's, shared by every purger.
        return existingEvents.determineEventsToPurge(newEvents)
            .flatMapSingle(diskCache::deleteAll)
    }
}
