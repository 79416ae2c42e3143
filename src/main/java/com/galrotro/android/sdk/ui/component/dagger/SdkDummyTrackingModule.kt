/*
 * Binds DayOfEventTracking to an object that tracks nothing. Its error and tracked-state streams
 * complete without emitting, and track and untrack do nothing. Code that follows an entity through
 * this binding therefore sees no state changes and no errors.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.java.tracker.TrackerAction

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import rx.Observable

@Module
class SdkDummyTrackingModule {
    @Provides
    @Singleton
    fun provideDummyDayOfEventTracking(): DayOfEventTracking {
        return object : DayOfEventTracking {
            override fun observeErrors(): Observable<TrackingError> {
                return Observable.empty()
            }

            /**
             * Completes with no item rather than emitting false, so a subscriber waiting for a
             * Boolean gets only completion and must fall back to its own default.
             */
            override fun isTracked(id: Long, entityType: EntityType): Observable<Boolean> {
                return Observable.empty()
            }

            /**
             * The success action is never invoked, so callbacks passed to track or untrack never
             * run.
             */
            override fun track(id: Long, name: String?, entityType: EntityType, success: TrackerAction?) {
                // no-op
            }

            override fun untrack(id: Long, name: String?, entityType: EntityType, success: TrackerAction?) {
                // no-op
            }
        }
    }
}
