/*
 * Keeps a disk cache of responses, one file per event ID, and mirrors it in memory. At
 * construction, every file from allFiles is parsed with Gson on writeScheduler, and the resulting
 * map seeds the updates relay. Then storeIfCacheable and deleteAll each take the latest map from
 * updates, change the disk, and publish a new map. Calls that use firstOrError on updates wait
 * until that first map has been published.
 */
package com.galrotro.android.dayofevent.repository.shared

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import kotlin.reflect.KClass

abstract class DayOfEventDiskCacheImpl<Response : Any>(
  private val kClass: KClass<Response>,
  val type: Type,
  val eventId: (Response) -> String,
  val allFiles: () -> Array<File>,
  val getFile: (String) -> File,
  val shouldCache: (Response) -> Boolean,
  private val writeScheduler: Scheduler,
  gson: Gson,
  crashReporter: CrashReporter,
) : DayOfEventDiskCache<Response> {

  abstract val crashReporter: CrashReporter

  abstract val gson: Gson

  override val updates: BehaviorRelay<Map<String, Response>> =
    BehaviorRelay.create()

  init {
    // The subclass's gson and crashReporter overrides are not set yet while this runs: use the
    // constructor's.
    initMemCache(gson, crashReporter)
  }

  @SuppressLint("CheckResult")
  private fun initMemCache(gson: Gson, crashReporter: CrashReporter) {
    // If two files parse to the same event ID, associateBy keeps the one that comes later in the
    // allFiles order.
    Observable
      .defer { Observable.fromArray(*allFiles()) }
      .subscribeOn(writeScheduler)
      .observeOn(writeScheduler)
      .flatMapMaybe { file ->
        Maybe
          .fromCallable {
            file.inputStream().use {
              InputStreamReader(it).use {
                // A file that fails to read or parse is sent to failsafe and dropped by
                // onErrorComplete, so it never enters the map.
                gson.fromJson<Response>(it, type)
              }
            }
          }
          .doOnError(crashReporter::failsafe)
          .onErrorComplete()
      }
      .toList()
      .map { it.associateBy { eventId(it) }.toMutableMap() }
      .subscribe(updates::accept, crashReporter::failsafe)
  }

  override fun storeIfCacheable(response: Response): Single<Response> {
    val eventId = eventId(response)

    return updates
      .firstOrError()
      .observeOn(writeScheduler)
      .flatMap { cached ->
        Single
          .fromCallable {
            // Responses that fail shouldCache are not written, but doOnSuccess still adds them to
            // the memory map. A write error is also swallowed by onErrorReturn.
            if (shouldCache(response)) {
              getFile(eventId)
                .outputStream()
                .use {
                  OutputStreamWriter(it).use {
                    gson.toJson(response, type, it)
                  }
                }
            }
          }
          .map { Pair(cached, response) }
          .onErrorReturn { Pair(cached, response) }
      }
      .doOnSuccess { updates.accept(it.first + (eventId(it.second) to it.second)) }
      .map { it.second }
      .subscribeOn(writeScheduler)
  }

  override fun eventIdsOnDisk(): Single<Set<String>> {
    return updates.firstOrError().map { it.keys }
  }

  override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
    // Returns true only when every file matched an ID. For example, IDs {a} with files a.json and
    // b.json give [true, false], so the result is false. With no files at all, the result is true.
    return Observable
      .defer { Observable.fromArray(*allFiles()) }
      .flatMap({ file ->
        Observable.fromCallable {
          // Files match on their name without the extension, so deletes only find files that
          // getFile named after the event ID.
          val isIdMatch = eventIds.contains(file.nameWithoutExtension)
          if (isIdMatch) {
            file.delete()
            true
          } else {
            false
          }
        }
      }, true, 5)
      .toList()
      .map { results -> results.all { it } }
      .flatMap { allDeleted ->
        updates
          .firstOrError()
          .map { cached ->
            updates.accept(cached - eventIds)
            // The IDs are removed from the memory map even when no file matched them.
            allDeleted
          }
      }
      .subscribeOn(writeScheduler)
  }
}
