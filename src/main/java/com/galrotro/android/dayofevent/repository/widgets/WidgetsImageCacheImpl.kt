/*
 * Caches widget image items by pushing each one through a relay whose subscription, made at
 * construction, loads them on the io scheduler and discards the results. prefetchImages feeds the
 * relay, while uriForItemImage serves direct lookups and falls back to the remote url.
 * purgeCachedEventsIfNecessary reads the event ids on disk once and deletes those picked by
 * determineEventsToPurge.
 */
package com.galrotro.android.dayofevent.repository.widgets

import android.net.Uri

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Observable

internal class WidgetsImageCacheImpl(
    private val widgetsImageStore: WidgetsImageStore,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : WidgetsImageCache {
    /**
     * Each pair is eventId to image. It must be declared before the init block, which subscribes
     * to it.
     */
    private val fetchRelay = PublishRelay.create<Pair<String, GenericContent.Item.ItemImage>>() // eventId -> ItemImage

    /**
     * This subscription lasts as long as the object and is never disposed. flatMap lets fetches
     * overlap, and errors cannot end it because uriForItemImage turns them into empty streams.
     */
    init {
        fetchRelay
            .observeOn(rxSchedulerFactory.io())
            .flatMap { (eventId, itemImage) ->
                uriForItemImage(eventId, itemImage)
            }
            .subscribe()
    }

    /**
     * A null response, non-generic widgets and non-image items are skipped; two generic widgets
     * with three image items each queue six fetches.
     */
    override fun prefetchImages(response: WidgetsResponse?) {
        response?.widgets
            ?.filterIsInstance<WidgetsResponse.Widget.Generic>()
            ?.flatMap { widget ->
                widget.items
            }
            ?.filterIsInstance<GenericContent.Item.ItemImage>()
            ?.forEach { itemImage ->
                fetchRelay.accept(response.eventId to itemImage)
            }
    }

    override fun uriForItemImage(
        dirKey: String,
        itemImage: GenericContent.Item.ItemImage
    ): Observable<Uri> {
        // Any remaining error, including a failure with no url to fall back to, ends as an empty
        // stream, so callers see completion without a Uri.
        return widgetsImageStore.imageForItem(dirKey, itemImage)
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(rxSchedulerFactory.io())
            .flatMap { imageMeta ->
                imageMeta.widgetUri.onErrorResumeNext { throwable: Throwable ->
                    if (itemImage.value?.url != null) {
                        // Used when the cached Uri stream fails but the item has a remote url.
                        Observable.just(Uri.parse(itemImage.value?.url))
                    } else {
                        // No remote url to fall back to; the outer onErrorResumeNext turns this into an empty stream
                        Observable.error(throwable)
                    }
                }
            }
            .onErrorResumeNext(Observable.empty<Uri>())
    }

    /**
     * take(1) uses only the first set of ids on disk. Each value chosen for purging goes to
     * deleteAll, and its Boolean result is emitted.
     */
    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        return widgetsImageStore.eventIdsOnDisk()
            .toObservable()
            .take(1)
            .let { eventIdsObservable ->
                eventIdsObservable.determineEventsToPurge(newEvents)
            }
            .flatMapSingle(widgetsImageStore::deleteAll)
    }
}
