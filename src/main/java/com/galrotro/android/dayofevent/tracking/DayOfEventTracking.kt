/*
 * Declares how day-of-event code tracks and untracks events, performers and venues: a stream of
 * tracked state per id and type, track and untrack calls with a nullable success action, and a
 * stream of failures.
 */
package com.galrotro.android.dayofevent.tracking

import com.galrotro.java.tracker.TrackerAction
import rx.Observable

interface DayOfEventTracking {
    fun observeErrors(): Observable<TrackingError>

    fun isTracked(id: Long, entityType: EntityType): Observable<Boolean>

    fun track(id: Long, name: String?, entityType: EntityType, success: TrackerAction?)

    fun untrack(id: Long, name: String?, entityType: EntityType, success: TrackerAction?)
}
