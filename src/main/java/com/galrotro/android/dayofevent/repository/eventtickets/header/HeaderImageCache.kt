package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.net.Uri
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DayOfEventImageCache
import io.reactivex.Observable

/**
 * Handles prefetching and retrieval of locally cached header images by url.
 */
interface HeaderImageCache : DayOfEventImageCache<EventTicketsResponse?> {

    /**
     * Returns the file uri for [images] specified by an event with id [dirKey] and type [type].
     */
    fun uriForImage(dirKey: String, images: Images, type: HeaderImageType): Observable<Uri>
}
