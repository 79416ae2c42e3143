/*
 * Fills in the widget-specific hooks of the shared day-of-event image store for image items. It
 * says where an item's remote url comes from, wraps the cached Uri stream together with its item
 * into a WidgetImageMeta, and leaves cache Uris unchanged. The Picasso instance, scheduler factory
 * and file manager are only passed on to the base class.
 */
package com.galrotro.android.dayofevent.repository.widgets

import android.net.Uri

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat

import io.reactivex.Observable

internal class WidgetImageStoreImpl(
    picasso: PicassoCompat,
    schedulerFactory: RxSchedulerFactory2,
    fileManager: DayOfEventRepositoryFileManager
) : AbstractDayOfEventImageStore<GenericContent.Item.ItemImage, WidgetImageMeta>(
    picasso = picasso,
    schedulerFactory = schedulerFactory,
    fileManager = fileManager
), WidgetsImageStore {

    override fun getImageUrl(item: GenericContent.Item.ItemImage): String? {
        // Gives null when the item has no value or that value has no url.
        return item.value?.url
    }

    override fun createImageMeta(
        item: GenericContent.Item.ItemImage,
        cachedUri: Observable<Uri>
    ): WidgetImageMeta {
        return WidgetImageMeta(cachedUri, item)
    }

    override fun appendImageUriQueryParams(builder: Uri.Builder): Uri.Builder {
        //no op at the moment for widgets
        return builder
    }

}
