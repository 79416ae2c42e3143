package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.testFileManager
import com.galrotro.android.gson.GalroTroGson
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * The event tickets disk cache that prefetching fills: only responses the server marks cacheable
 * reach the disk, a new cache reads them back, and a purge deletes the events it is given.
 */
@RunWith(RobolectricTestRunner::class)
class EventTicketsDiskCacheTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val crashReporter = object : CrashReporter {
        override fun failsafe(throwable: Throwable) = throw throwable
        override fun logException(throwable: Throwable) = throw throwable
    }

    // A single writer thread, as the app's write scheduler. The disk load is queued from the base
    // class's constructor and reads the subclass's gson, so the thread waits until the cache is built.
    private fun cache(): EventTicketsDiskCacheImpl {
        val built = CountDownLatch(1)
        val writer = Schedulers.from(Executors.newSingleThreadExecutor())
        writer.scheduleDirect { built.await() }
        return EventTicketsDiskCacheImpl(testFileManager(folder.root), writer, GalroTroGson.standardGson, crashReporter)
            .also { built.countDown() }
    }

    private fun response(eventId: String, cache: Boolean): EventTicketsResponse = GalroTroGson.standardGson.fromJson(
        """{"event_id": "$eventId", "schedule": {}, "meta": {"status": 200, "cache": $cache}}""",
        EventTicketsResponse::class.java
    )

    @Test
    fun onlyCacheableResponsesReachTheDiskAndSurviveARestart() {
        val first = cache()
        first.storeIfCacheable(response("1", cache = true)).blockingGet()
        first.storeIfCacheable(response("2", cache = false)).blockingGet()

        assertEquals(setOf("1", "2"), first.eventIdsOnDisk().blockingGet())
        assertEquals(setOf("1"), cache().eventIdsOnDisk().blockingGet())
    }

    @Test
    fun aPurgeDeletesTheGivenEvents() {
        val cache = cache()
        cache.storeIfCacheable(response("1", cache = true)).blockingGet()
        cache.storeIfCacheable(response("3", cache = true)).blockingGet()

        cache.deleteAll(setOf("1")).blockingGet()

        assertEquals(setOf("3"), cache().eventIdsOnDisk().blockingGet())
    }
}
