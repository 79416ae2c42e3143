/*
 * Serves one image per item as a stream of metadata, sharing one cached stream per URL path so
 * repeated requests for the same item reuse the same load. imageForItem derives a key from the
 * path of the item's image URL. On a miss it serves the committed file on disk if there is one, or
 * else has Picasso download into a FilePicassoTargetRx2 that writes that file. A failure drops the
 * cache entry and falls back to the remote URI. eventIdsOnDisk and deleteAll treat the names of
 * the root image directory's entries as event ids.
 */
package com.galrotro.android.dayofevent.repository.image

import android.net.Uri
import android.text.TextUtils

import androidx.core.util.AtomicFile

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.util.NoTicketImageAvailableException
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

abstract class AbstractDayOfEventImageStore<Item, ImageMeta>(
  private val picasso: PicassoCompat,
  private val schedulerFactory: RxSchedulerFactory2,
  private val fileManager: DayOfEventRepositoryFileManager
) : DayOfEventImageStore<Item, ImageMeta> {

  /**
   * Maps a cache key to its shared metadata stream; deleteAll clears it, and a failed load removes
   * its own entry so the next call retries.
   */
  private val observableCache = ConcurrentHashMap<String, Observable<ImageMeta>>()
  /**
   * Keeps each Picasso target strongly referenced until its result stream terminates or is disposed.
   */
  private val targetCache = ConcurrentHashMap<String, FilePicassoTargetRx2>()

  /**
   * Subclass hooks: the remote image URL (null means the item has no image), extra query
   * parameters for the request URI, and how to wrap the resulting Uri stream into metadata.
   */
  abstract fun getImageUrl(item: Item): String?
  abstract fun appendImageUriQueryParams(builder: Uri.Builder): Uri.Builder
  abstract fun createImageMeta(item: Item, cachedUri: Observable<Uri>): ImageMeta

  private fun getCacheKey(item: Item): String? {
    return getImageUrl(item)?.let { Uri.parse(it)?.path }
  }

  override fun imageForItem(
    dirKey: String?,
    item: Item
  ): Observable<ImageMeta> {
    if (getImageUrl(item) == null) {
      return Observable.error(NoTicketImageAvailableException())
    }

    val cacheKey = getCacheKey(item)

    // Covers URLs that parse but have no path.
    if (TextUtils.isEmpty(cacheKey)) {
      return Observable.error(NoTicketImageAvailableException())
    }

    // First look for request in the cache
    var imageObservable = observableCache[cacheKey]

    if (imageObservable == null) {
      // cache() makes every subscriber share a single fetch and replay its result.
      imageObservable = fetchTicketImage(dirKey, item).cache()
      observableCache[cacheKey!!] = imageObservable
    }

    return imageObservable!!
  }

  private fun fetchTicketImage(
    dirKey: String?,
    item: Item
  ): Observable<ImageMeta> {
    val imageFile = getImageFile(dirKey, item)
    val atomicImageFile = AtomicFile(imageFile)

    // A committed file on disk is served directly; otherwise the image is downloaded and written
    // to that path.
    val imageObservable = if (atomicImageFile.exists()) {
      Observable.just(Uri.fromFile(imageFile))
        .onErrorResumeNext { _: Throwable ->
          atomicImageFile.delete()
          fetchTicketImage(imageFile, item)
        }
    } else {
      fetchTicketImage(imageFile, item)
    }
      .doOnError({
        observableCache.remove(getCacheKey(item))
      })
      .onErrorResumeNext(Observable.just(getImageUri(item)))
      .cache()

    // The metadata is emitted at once; the Uri stream inside it does the work only when
    // subscribed.
    return Observable.just(createImageMeta(item, imageObservable))
  }

  private fun fetchTicketImage(image: File, item: Item): Observable<Uri> {
    return Observable
      .defer {
        val picassoTarget = FilePicassoTargetRx2(image, schedulerFactory.io(), schedulerFactory.main())
        targetCache[getCacheKey(item)!!] = picassoTarget
        picasso.load(getImageUri(item)).into(picassoTarget)
        // Both terminal paths drop the strong reference, so the target can then be collected.
        picassoTarget.fileWriteResult().doOnTerminate {
          targetCache.remove(getCacheKey(item))
        }.doOnDispose {
          targetCache.remove(getCacheKey(item))
        }
      }
      .subscribeOn(schedulerFactory.main())
  }

  private fun getImageFile(dirKey: String?, item: Item): File {
    // dirKey selects a per-event subdirectory; null stores the file in the root images directory.
    val parentDir = if (dirKey != null) {
      fileManager.getImagesSubDir(dirKey)
    } else {
      fileManager.getRootImagesDir()
    }
    val fileName = getCacheKey(item)
    return File(parentDir, fileName!!)
  }

  internal fun getImageUri(item: Item): Uri {
    val builder = Uri.parse(getImageUrl(item)).buildUpon()
    return appendImageUriQueryParams(builder).build()
  }

  override fun eventIdsOnDisk(): Single<Set<String>> {
    return Single.fromCallable {
      allFiles()
        .map { it.name }
        .toSet()
    }
      .subscribeOn(Schedulers.io())
  }

  override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
    return Single
      .fromCallable {
        observableCache.clear()

        try {
          allFiles()
            .asSequence()
            .filter {
              eventIds.contains(it.name)
            }
            .forEach {
              it.deleteRecursively()
            }
          true
        } catch (e: Exception) {
          false
        }
      }
      .subscribeOn(schedulerFactory.io())
  }

  internal fun allFiles(): Array<File> {
    return fileManager.getRootImagesDir().listFiles() ?: arrayOf()
  }

  /**
   * Counts the file as present only if AtomicFile can open it for reading and the base file
   * exists; a failed close is ignored because the open already succeeded.
   */
  private fun AtomicFile.exists(): Boolean {
    val stream: FileInputStream?
    try {
      stream = openRead()
    } catch (e: FileNotFoundException) {
      return false
    }
    try {
      stream?.close()
    } catch (e: IOException) {
      // ignored, the file was readable
    }
    return baseFile.exists()
  }

}
