/*
 * Adapts the shared image store to header images. Each item's url is looked up from its image
 * type. Built uris get no extra query parameters. Each meta simply wraps the item with the uri
 * stream the base store supplies.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.net.Uri
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat
import io.reactivex.Observable

internal class HeaderImageStoreImpl(
    picasso: PicassoCompat,
    schedulerFactory: RxSchedulerFactory2,
    fileManager: DayOfEventRepositoryFileManager
) : AbstractDayOfEventImageStore<HeaderImageData, HeaderImageMeta>(picasso, schedulerFactory, fileManager),
    HeaderImageStore {

    /**
     * No z index is passed, so LAYERED_IMAGE matches only a layer whose zIndex equals null.
     */
    override fun getImageUrl(item: HeaderImageData): String? {
        return item.images.urlForType(item.type)
    }

    override fun appendImageUriQueryParams(builder: Uri.Builder): Uri.Builder {
        return builder
    }

    override fun createImageMeta(item: HeaderImageData, cachedUri: Observable<Uri>): HeaderImageMeta {
        return HeaderImageMeta(cachedUri, item)
    }
}
