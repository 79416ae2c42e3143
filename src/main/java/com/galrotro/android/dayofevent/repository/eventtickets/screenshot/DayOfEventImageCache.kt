/*
 * A purgeable cache that prefetches images from a response of type T.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger

interface DayOfEventImageCache<in T> : DayOfEventCachePurger {
    fun prefetchImages(response: T)
}
