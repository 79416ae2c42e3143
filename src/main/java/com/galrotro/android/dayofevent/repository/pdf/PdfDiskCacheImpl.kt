/*
 * Stores downloaded PDFs as files in the PDF cache directory and returns FileProvider URIs for
 * them. Each file name starts with its event id followed by "_". Listing and bulk deletion read
 * that id back from the file name. Writes, listing and deletes run on the IO scheduler.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.ResponseBody

import okio.Okio

import retrofit2.Response

internal class PdfDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager
) : PdfDiskCache {

    override fun cachePdf(
        requestData: PdfRequestData,
        response: Response<ResponseBody>
    ): Single<Uri> {
        return Single.fromCallable {
            // A failed or partial write deletes this file and rethrows the error, so a truncated
            // PDF is never left behind. A missing body also counts as a failure here.
            val destFile = fileFor(requestData)
            try {
                Okio.buffer(Okio.sink(destFile)).use {
                    it.writeAll(response.body()!!.source())
                    fileManager.getFileProviderUri(destFile)
                }
            } catch (e: Throwable) {
                destFile.delete()
                throw e
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun retrievePdf(requestData: PdfRequestData): Maybe<Uri> {
        // The existence check runs when this method is called, not when the Maybe is subscribed.
        // Any error while building the URI results in an empty Maybe.
        val cacheFile = fileFor(requestData)
        return if (cacheFile.exists()) Maybe
            .fromCallable { fileManager.getFileProviderUri(cacheFile) }
            .onErrorComplete() else Maybe.empty()
    }

    override fun eventIdsOnDisk(): Single<Set<String>> {
        return Single.fromCallable {
            allFiles().map { toEventId(it) }.toSet()
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
        // defer lists the directory again on each subscription. The flatMap delays errors and
        // handles at most 5 files at a time.
        return Observable
            .defer { Observable.fromArray(*allFiles()) }
            .flatMap(
                { file ->
                    Observable.fromCallable {
                        if (eventIds.contains(toEventId(file))) {
                            file.delete()
                            true
                        } else {
                            false
                        }
                    }
                },
                true,
                5
            )
            .toList()
            .map { list -> list.all { it } }
            .subscribeOn(Schedulers.io())
    }

    private fun allFiles(): Array<File> {
        // listFiles returns null when the directory cannot be read, so that case is treated as no
        // files.
        return fileManager.getPdfCacheDir().listFiles() ?: emptyArray()
    }

    // Cache file names start with the event id followed by "_"
    private fun fileFor(requestData: PdfRequestData): File =
        File(fileManager.getPdfCacheDir(), requestData.eventId + "_" + fileManager.getPdfCacheFile(requestData).name)


    private fun toEventId(file: File): String {
        // Returns the text before the first "_", so "42_ticket.pdf" yields "42".
        return file.name.substringBefore("_")
    }
}
