/*
 * Adds a per-item Uri lookup to the generic day-of-event image cache, which is typed here for
 * nullable widget responses.
 */
package com.galrotro.android.dayofevent.repository.widgets

import android.net.Uri

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImageCache

import io.reactivex.Observable

interface WidgetsImageCache : DayOfEventImageCache<WidgetsResponse?> {
    /**
     * dirKey picks the directory that the item's image belongs to.
     */
    fun uriForItemImage(
        dirKey: String,
        itemImage: GenericContent.Item.ItemImage
    ): Observable<Uri>
}
