/*
 * Contract for storing item images on disk per event: fetch an item's image metadata, list the
 * stored event ids, and delete events' images.
 */
package com.galrotro.android.dayofevent.repository.image

import io.reactivex.Observable
import io.reactivex.Single

interface DayOfEventImageStore<in Item, ImageMeta> {
  fun eventIdsOnDisk(): Single<Set<String>>
  fun deleteAll(eventIds: Set<String>): Single<Boolean>
  fun imageForItem(
    dirKey: String?,
    item: Item
  ): Observable<ImageMeta>
}
