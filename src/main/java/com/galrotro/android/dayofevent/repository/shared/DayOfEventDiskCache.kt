/*
 * A disk cache of responses keyed by event id, with an update stream and Single-returning delete,
 * listing and conditional store calls.
 */
package com.galrotro.android.dayofevent.repository.shared

import io.reactivex.Observable
import io.reactivex.Single

interface DayOfEventDiskCache<Response> {
    val updates: Observable<Map<String, Response>>

    fun deleteAll(eventIds: Set<String>): Single<Boolean>

    fun eventIdsOnDisk(): Single<Set<String>>

    fun storeIfCacheable(response: Response): Single<Response>
}
