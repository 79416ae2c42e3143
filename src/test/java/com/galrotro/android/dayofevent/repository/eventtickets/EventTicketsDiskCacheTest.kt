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

    // The disk load runs on the write scheduler as the base class is built; on the calling thread,
    // it runs before the subclass has set its own gson and crash reporter.
    private fun cache() =
        EventTicketsDiskCacheImpl(testFileManager(folder.root), Schedulers.trampoline(), GalroTroGson.standardGson, crashReporter)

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
