/*
 * A repository keyed by event id that streams DayOfEventData and fetches on demand. As a
 * DayOfEventCachePurger, it can also be asked to purge cached events.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable
import io.reactivex.Single

interface DayOfEventRepository<T> : DayOfEventCachePurger {
    fun observeData(eventId: String): Observable<DayOfEventData<T>>

    fun fetch(
        eventId: String,
        cancelScheduledWork: Boolean = true,
    ): Single<DayOfEventData<T>>
}
