/*
 * Sets up the shared disk cache for widget responses, keyed by each response's eventId, with one
 * file per event from the file manager. The widgets cache directory's listing defines all cached
 * files, and the Gson type token lets the generic base class handle WidgetsResponse. Writes go to
 * the given scheduler.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl

import io.reactivex.Scheduler

/**
 * Only responses whose meta.cache is exactly true are cached; a null meta, a null flag or false
 * all skip caching.
 */
internal class WidgetsDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    writeScheduler: Scheduler,
    override val gson: Gson,
    override val crashReporter: CrashReporter
) : DayOfEventDiskCacheImpl<WidgetsResponse>(
    kClass = WidgetsResponse::class,
    type = object : TypeToken<WidgetsResponse>() {}.type,
    eventId = WidgetsResponse::eventId,
    allFiles = { fileManager.widgetsCacheDir.listFiles() },
    getFile = { eventId ->
        fileManager.getWidgetsCacheFile(eventId)
    },
    shouldCache = { event ->
        event.meta?.cache == true
    },
    writeScheduler = writeScheduler,
    gson = gson,
    crashReporter = crashReporter
), WidgetsDiskCache
