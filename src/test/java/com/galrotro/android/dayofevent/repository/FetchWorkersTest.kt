/*
 * Runs the feed refresh worker and the event tickets prefetch worker directly, as WorkManager
 * would, and checks the files they write under the SDK's files directory. Each worker gets
 * hand-built WorkerParameters whose executors run tasks inline. Its doWork then runs on a thread
 * of its own while the test thread keeps idling the main looper, so anything the worker posts to
 * the main thread can run. The feed test sets the stored last-success time to check that a run
 * soon after a success fetches nothing.
 */
package com.galrotro.android.dayofevent.repository

import android.content.Context
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker
import com.galrotro.android.sdk.SdkTestEnv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.File
import java.util.UUID

/**
 * The background refreshes as WorkManager runs them: the feed, then the prefetch of the events it
 * marks. (The purge the feed then starts is PdfRepositoryTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class FetchWorkersTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Passes a random id, the given input, no tags, default runtime extras, run attempt 0, inline
     * executors and the default worker factory. The progress and foreground updaters return
     * futures that are never completed.
     */
    private fun parameters(input: Data) = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, Runnable::run,
        WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
    )

    /** The SDK's files, under the context it was built with. */
    private val root get() = File(SdkTestEnv.component.context().filesDir, "GalroTroSdk")

    /** Runs a worker as WorkManager does, on a thread of its own, while the main looper runs. */
    private fun run(worker: ListenableWorker): ListenableWorker.Result {
        var result: ListenableWorker.Result? = null
        val thread = Thread { result = (worker as androidx.work.Worker).doWork() }.apply { start() }
        // Waiting stops after 40 seconds. If the worker is still running then, result is still
        // null and the !! below throws.
        val end = System.currentTimeMillis() + 40_000
        while (thread.isAlive && System.currentTimeMillis() < end) {
            // Idling inside the loop runs whatever the worker has posted to the main looper while
            // the test waits.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    private fun eventTickets(eventId: String?): ListenableWorker.Result {
        // A null event id leaves the input empty, which the failure check at the end relies on.
        val input = eventId?.let { Data.Builder().putString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID", it).build() }
        return run(EventTicketsFetchWorker(app, parameters(input ?: Data.EMPTY)))
    }

    @Test
    fun theFeedRefreshStoresTheFeedOnceADay() {
        SdkTestEnv.signIn()
        val preferences = SdkTestEnv.component.dayOfEventRepositoryPreferences()
        // A last success at 0 lies far more than 20 hours back, so the next run must fetch.
        preferences.successfulLastFetchTimeInSystemMillis = 0
        val feed = File(root, "my_tickets.json").apply { delete() }

        assertTrue(run(MyTicketsFetchWorker(app, parameters(Data.EMPTY))) is ListenableWorker.Result.Success)
        assertTrue(feed.readText().contains("Reno 1868 FC vs. Sacramento"))

        // Within 20 hours of a success a run fetches nothing, and so leaves the success time as it is.
        val lastSuccess = System.currentTimeMillis() - 60_000
        preferences.successfulLastFetchTimeInSystemMillis = lastSuccess
        assertTrue(run(MyTicketsFetchWorker(app, parameters(Data.EMPTY))) is ListenableWorker.Result.Success)
        // The unchanged time shows that the second run fetched nothing, even though it still
        // reports success.
        assertEquals(lastSuccess, preferences.successfulLastFetchTimeInSystemMillis)
    }

    @Test
    fun thePrefetchCachesTheEventsTicketsAndNeedsAnEvent() {
        SdkTestEnv.signIn()
        assertTrue(eventTickets("9001") is ListenableWorker.Result.Success)
        assertTrue(File(root, "event_tickets/9001.json").readText().contains("RENO-9001-3011"))

        // Without an event id, the worker must return a plain failure that equals failure() with
        // no output data.
        assertEquals(ListenableWorker.Result.failure(), eventTickets(null))
    }
}
