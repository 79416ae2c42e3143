/*
 * Defines how cached event ids that the latest event set no longer reports are found and purged.
 */
package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable

interface DayOfEventCachePurger {

    /**
     * Purge cached events that are no longer reported by [newEvents]
     */
    fun purgeCachedEventsIfNecessary(
        newEvents: Set<String>
    ): Observable<Boolean>

    fun Observable<Set<String>>.determineEventsToPurge(
        newEvents: Set<String>
    ): Observable<Set<String>> {
        // For cached {a, b, c} and newEvents {b}, this emits {a, c}. If every cached id is still
        // reported, the empty set is filtered out and nothing is emitted.
        return map { newEvents to it }
            .map {
                it.second.toMutableList()
                    .apply { removeAll(it.first) }
                    .toSet()
            }
            .filter { it.isNotEmpty() }
    }
}
