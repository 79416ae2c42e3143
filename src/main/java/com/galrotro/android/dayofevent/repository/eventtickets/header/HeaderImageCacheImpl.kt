/*
 * Caches header images per event. prefetchImages pushes an event id and its images into a relay
 * that fans out over every HeaderImageType on the io scheduler. uriForImage asks the store for the
 * item's uri, falls back to the remote url, and otherwise completes empty.
 * purgeCachedEventsIfNecessary deletes stored event ids that the purge check selects against the
 * new set.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Disk cache for header images.
 */
internal class HeaderImageCacheImpl(
    private val headerImageStore: HeaderImageStore,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : HeaderImageCache {

    // Main source of truth for fetch requests
    private val fetchRelay: PublishRelay<Pair<String, Images>> = PublishRelay.create()

    /**
     * The relay subscription is set up once, at construction. Each accepted pair is resolved for
     * all six types. A type whose url is null or blank emits Uri.EMPTY and never reaches the
     * store.
     */
    init {
        fetchRelay
            .observeOn(rxSchedulerFactory.io())
            .flatMap { (eventId, images) ->
                // Fetch the image for all possible image types. Only download it if a url exists
                Observable.fromArray(*HeaderImageType.values())
                    .flatMap { type ->
                        if (images.urlForType(type).isNullOrBlank()) Observable.just(Uri.EMPTY)
                        else uriForImage(eventId, images, type)
                    }
            }
            .subscribe()
    }

    override fun prefetchImages(response: EventTicketsResponse?) {
        // Nothing is sent when the response, its display info or its images are null.
        val images = response?.displayInfo?.images ?: return
        fetchRelay.accept((response.eventId) to images)
    }

    override fun uriForImage(dirKey: String, images: Images, type: HeaderImageType): Observable<Uri> {
        return headerImageStore.imageForItem(dirKey, HeaderImageData(images, type))
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(rxSchedulerFactory.io())
            .flatMap { meta ->
                meta.uri.onErrorResumeNext(Function<Throwable, ObservableSource<out Uri>> { error ->
                    val url = images.urlForType(type)
                    // If the stored uri fails, the raw remote url is parsed instead. With no url,
                    // the error passes on, and the outer handler turns it into an empty stream.
                    if (url != null) Observable.just(Uri.parse(url)) else Observable.error(error)
                })
            }
            .onErrorResumeNext(Observable.empty())
    }

    /**
     * Reads only the first set of ids on disk. It passes them with newEvents to
     * determineEventsToPurge and deletes the result through the store.
     */
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        return headerImageStore.eventIdsOnDisk()
            .toObservable()
            .take(1)
            .determineEventsToPurge(newEvents)
            .flatMapSingle(headerImageStore::deleteAll)
    }
}
