/*
 * Plugs event-tickets specifics into the shared generic disk cache. Each response is keyed by its
 * eventId, and its file lives in the file manager's event tickets cache directory, which is also
 * what gets listed. Writes are scheduled on writeScheduler.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import io.reactivex.Scheduler

/**
 * The cache predicate reads meta.cache and yields false when either meta or its cache flag is
 * null.
 */
class EventTicketsDiskCacheImpl(
        private val fileManager: DayOfEventRepositoryFileManager,
        writeScheduler: Scheduler,
        override val gson: Gson,
        override val crashReporter: CrashReporter
)
    : DayOfEventDiskCacheImpl<EventTicketsResponse>(
        EventTicketsResponse::class,
        object : TypeToken<EventTicketsResponse>() {}.type,
        { it.eventId },
        { fileManager.eventTicketsCacheDir.listFiles() },
        { fileManager.getEventTicketsCacheFile(it) },
        { it.meta?.cache ?: false },
        writeScheduler,
        gson,
        crashReporter), EventTicketsDiskCache
