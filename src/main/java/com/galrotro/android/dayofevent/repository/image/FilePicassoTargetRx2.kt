/*
 * Picasso target that saves a loaded bitmap as a PNG file and reports the file's Uri through a
 * replaying stream. The write runs on the write scheduler through AtomicFile, so the new file
 * replaces the old one only on success. The result is then published on the foreground scheduler.
 * A compress failure, a write exception or a Picasso load failure each end the stream with an
 * error.
 */
package com.galrotro.android.dayofevent.repository.image

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.core.util.AtomicFile

import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.TargetCompat

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.ReplaySubject

import java.io.File
import java.io.FileOutputStream

internal class FilePicassoTargetRx2(
  outFile: File,
  private val fileWriteScheduler: Scheduler,
  private val foregroundScheduler: Scheduler
) : TargetCompat {

  private val imageFile = AtomicFile(outFile)

  /**
   * Replaying lets subscribers that arrive after the load finished still receive the Uri or the
   * error.
   */
  private val results: ReplaySubject<Uri> = ReplaySubject.create()

  fun fileWriteResult(): Observable<Uri> = results

  @SuppressLint("CheckResult")
  override fun onBitmapLoaded(bitmap: Bitmap, from: PicassoCompat.LoadedFrom) {

    Observable
      .fromCallable {
        var fileStream: FileOutputStream? = null
        var success = false

        // finishWrite commits the temporary write to the base file; failWrite discards it and
        // leaves any earlier file in place.
        try {
          fileStream = imageFile.startWrite()
          success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileStream)
        } finally {
          // success stays false both when compress returns false and when a step throws, so either
          // case rolls back.
          if (success) {
            imageFile.finishWrite(fileStream)
          } else {
            imageFile.failWrite(fileStream)
          }
        }

        success
      }
      .subscribeOn(fileWriteScheduler)
      .observeOn(foregroundScheduler)
      .subscribe({
        if (it) {
          results.onNext(Uri.fromFile(imageFile.baseFile))
          results.onComplete()
        } else {
          results.onError(RuntimeException("Error compressing bitmap to file: ${imageFile.baseFile.absolutePath}"))
        }
      }, {
        results.onError(RuntimeException("Error writing barcode to file: ${imageFile.baseFile.absolutePath}", it))
      })
  }

  override fun onBitmapFailed(errorDrawable: Drawable?) {
    results.onError(RuntimeException("Error fetching bitmap for barcode to write to file: ${imageFile.baseFile.absolutePath}"))
  }

  /**
   * No placeholder is needed, since the target only writes to a file.
   */
  override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    // no-op
  }
}
