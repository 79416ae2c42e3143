/*
 * Drives PdfRepositoryImpl against a hand-made PdfApi and the module's real disk cache under a
 * temporary folder, and watches the states it publishes. Three test fields set how the fake call
 * behaves: the HTTP status, whether the body breaks midway, and a download counter that shows
 * whether a request reached the network or was served from disk. Each test subscribes to
 * pdfDownloadUpdates before calling downloadPdf. It then waits for the expected number of states,
 * two per request, and checks the files in the PDF cache directory.
 */
package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.testFileManager
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.Okio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException

/**
 * Viewing a ticket PDF: the first request downloads and caches the file and hands out its uri, a
 * second one is served from the cache, and a failed download reports an error and caches nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PdfRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Counts execute calls across every FixedCall of one test; the cache tests expect 1 after a
     * cached repeat and 2 after a failed first attempt.
     */
    private var downloads = 0
    private var status = 200
    /**
     * Only matters with status 200: when true, execute hands back a body that throws once its few
     * bytes run out, so the download fails partway.
     */
    private var cutOff = false

    private val api = object : PdfApi {
        override fun downloadPdf(url: String): Call<ResponseBody> = FixedCall(url)
    }

    /**
     * Each call reads the test's fields when execute runs, not when the call is made, so a test
     * can change status or cutOff between requests.
     */
    private inner class FixedCall(private val url: String) : Call<ResponseBody> {
        override fun execute(): Response<ResponseBody> {
            downloads++
            return if (status == 200 && cutOff) {
                // The connection drops after the first bytes of the body.
                val partial = object : ForwardingSource(Buffer().writeUtf8("%PDF-1.4")) {
                    // Passes the buffered bytes through, then throws instead of reporting end of
                    // stream, like a connection reset after the header bytes.
                    override fun read(sink: Buffer, byteCount: Long): Long =
                        super.read(sink, byteCount).also { if (it == -1L) throw IOException("connection reset") }
                }
                // A content length of -1 marks the length as unknown, so a reader keeps reading
                // until the stream ends and thus meets the exception.
                Response.success(ResponseBody.create(MediaType.parse("application/pdf"), -1, Okio.buffer(partial)))
            } else if (status == 200) {
                // The body embeds the url, so a test can tell which request's bytes reached the
                // disk: the PDF header, a space, then the url.
                Response.success(ResponseBody.create(MediaType.parse("application/pdf"), "%PDF-1.4 $url"))
            } else {
                // Any status but 200 gives a Retrofit error response with a short plain-text body;
                // the counter still records the attempt.
                Response.error(status, ResponseBody.create(MediaType.parse("text/plain"), "gone"))
            }
        }
        override fun enqueue(callback: Callback<ResponseBody>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        /**
         * The call keeps no state besides its url, so a clone is simply a new call to the same
         * url.
         */
        override fun clone(): Call<ResponseBody> = FixedCall(url)
        override fun request(): Request = Request.Builder().url(url).build()
    }

    // The disk cache is internal to the main module; the app builds it in DayOfEventRepositoryModule.
    private fun diskCache(files: DayOfEventRepositoryFileManager): PdfDiskCache =
        Class.forName("com.galrotro.android.dayofevent.repository.pdf.PdfDiskCacheImpl")
            .getConstructor(DayOfEventRepositoryFileManager::class.java)
            .newInstance(files) as PdfDiskCache

    @Test
    fun downloadsOnceThenServesTheCachedPdf() {
        val files = testFileManager(folder.root)
        val repository = PdfRepositoryImpl(api, diskCache(files))
        // The observer is attached before any download is requested, so it records every state
        // published from the first one on.
        val updates = repository.pdfDownloadUpdates().test()

        repository.downloadPdf("42", "https://tickets.example/42.pdf", "9001")
        // Waits, up to 5 seconds and with a no-op wait strategy that just spins, for the first
        // request's two states, so the second request finds the file already on disk.
        updates.awaitCount(2, {}, 5000)
        repository.downloadPdf("42", "https://tickets.example/42.pdf", "9001")
        updates.awaitCount(4, {}, 5000)

        val done = updates.values().filterIsInstance<PdfDownloadState.Done>()
        assertEquals(2, done.size)
        // The Done uri comes from the test file manager and is a plain file uri, so its path is
        // the cached file's path.
        val file = File(done[0].uri.path!!)
        assertEquals("%PDF-1.4 https://tickets.example/42.pdf", file.readText())
        // Both answers name the same file, and the counter below shows the second one needed no
        // network call.
        assertEquals(done[0].uri, done[1].uri)
        assertEquals(1, downloads)
    }

    @Test
    fun aFailedDownloadIsAnErrorAndIsNotCached() {
        // 410 makes every execute in this test return an error response.
        status = 410
        val files = testFileManager(folder.root)
        val repository = PdfRepositoryImpl(api, diskCache(files))
        val updates = repository.pdfDownloadUpdates().test()

        repository.downloadPdf("7", "https://tickets.example/7.pdf", "9001")
        updates.awaitCount(2, {}, 5000)

        assertEquals(PdfDownloadState.Loading, updates.values()[0])
        assertTrue(updates.values()[1] is PdfDownloadState.Error)
        // The file manager creates the PDF directory, but it must hold no file, not even a partial
        // one.
        assertFalse(files.pdfCacheDir.listFiles()!!.any())
    }

    @Test
    fun aDownloadCutOffMidwayIsAnErrorAndTheNextRequestDownloadsAgain() {
        // The first request gets the truncated body.
        cutOff = true
        val files = testFileManager(folder.root)
        val repository = PdfRepositoryImpl(api, diskCache(files))
        val updates = repository.pdfDownloadUpdates().test()

        repository.downloadPdf("7", "https://tickets.example/7.pdf", "9001")
        updates.awaitCount(2, {}, 5000)
        assertTrue(updates.values()[1] is PdfDownloadState.Error)

        // With a full body restored, the repository downloads again, which shows the broken
        // attempt left nothing the cache would serve.
        cutOff = false
        repository.downloadPdf("7", "https://tickets.example/7.pdf", "9001")
        updates.awaitCount(4, {}, 5000)
        val done = updates.values()[3] as PdfDownloadState.Done
        assertEquals("%PDF-1.4 https://tickets.example/7.pdf", File(done.uri.path!!).readText())
        // Two network calls: the broken one and the retry.
        assertEquals(2, downloads)
    }

    @Test
    fun aPurgeDeletesOnlyThePdfsOfEventsNoLongerHeld() {
        val files = testFileManager(folder.root)
        val repository = PdfRepositoryImpl(api, diskCache(files))
        val updates = repository.pdfDownloadUpdates().test()
        repository.downloadPdf("42", "https://tickets.example/42.pdf", "9001")
        repository.downloadPdf("43", "https://tickets.example/43.pdf", "9002")
        // Two requests, two states each.
        updates.awaitCount(4, {}, 5000)

        // Only event 9002 is still held, so its PDF stays and event 9001's goes; blockingFirst
        // waits for the purge's first emission.
        repository.purgeCachedEventsIfNecessary(setOf("9002")).blockingFirst()

        // The cache names each file with the event id before the first underscore, so this reads
        // back which events still have a PDF.
        assertEquals(listOf("9002"), files.pdfCacheDir.listFiles()!!.map { it.name.substringBefore("_") })
    }
}
