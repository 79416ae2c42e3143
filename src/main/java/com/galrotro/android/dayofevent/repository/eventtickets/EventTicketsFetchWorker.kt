/*
 * Runs a one-off background fetch of event tickets for a single event ID through the injected
 * repository. The companion builds a uniquely named work request that carries the ID in its input
 * data and requires a connected network. run reads that ID back, blocks on the repository fetch,
 * and maps the outcome to a WorkManager result.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.UniqueOneTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EventTicketsFetchWorker(context: Context, workerParameters: WorkerParameters) :
        LifecycleBoundWorker<DayOfEventRepositoryInjector>(context, workerParameters,
                DayOfEventRepositoryInjector.COMPONENT_NAME) {

    @Inject lateinit var eventTicketsRepository: EventTicketsRepository

    override fun injectSelf(injector: DayOfEventRepositoryInjector) = injector.inject(this)

    override fun run(): Result {
        // A missing ID returns failure instead of retry, because a retry would read the same input
        // data again.
        val eventTicketsEventId = inputData.getString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID") ?: return Result.failure()

        return try {
            // The timeout caps the blocking wait at 25 seconds, and a timeout error lands in the
            // catch below.
            eventTicketsRepository.fetch(eventTicketsEventId, false)
                    .takeUntilStopped()
                    .timeout(25, TimeUnit.SECONDS)
                    .blockingGet()
            Result.success()
        } catch (e: Throwable) {
            // Any error, including the timeout, asks WorkManager to run this work again later.
            Result.retry()
        }
    }

    companion object {

        /**
         * The unique name is the class's simple name plus ".<id>", for example ending in
         * "EventTicketsFetchWorker.abc" for "abc"; an empty ID adds no suffix. REPLACE means a
         * newer request for the same event supersedes a pending one.
         */
        fun forPrefetch(eventTicketsId: String): UniqueOneTime = UniqueOneTime(
                "com.galrotro.android.common.galrotro.work.${EventTicketsFetchWorker::class.java.simpleName}${if (eventTicketsId.isEmpty()) "" else ".$eventTicketsId"}",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(EventTicketsFetchWorker::class.java)
                        .setInputData(Data
                                .Builder()
                                .putString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID", eventTicketsId)
                                .build())
                        .setConstraints(Constraints
                                .Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build())
                        .build()
        )
    }
}
