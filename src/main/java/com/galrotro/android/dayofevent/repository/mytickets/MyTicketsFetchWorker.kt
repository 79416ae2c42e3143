/*
 * Runs a periodic background refresh of the my-tickets feed, skipping it when the last success was
 * recorded less than 20 hours away from now. Before triggering a reload, it subscribes to two
 * streams: the controller's output, which must reach a finished state, and the repository's stored
 * output, which must emit an update. It then blocks for up to 25 seconds until both have produced
 * a value. Only when both arrive is the success time saved; a timeout, an error or a thrown
 * exception makes WorkManager retry the work.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.content.Context

import androidx.work.WorkerParameters

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.LifecycleBoundWorkerUtils
import com.galrotro.android.work.UniquePeriodic

import io.reactivex.rxkotlin.Singles

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.HOURS

import javax.inject.Inject

import kotlin.math.abs

/**
 * Its dependencies arrive as injected fields through injectSelf, so they are only usable once the
 * base worker has called it.
 */
class MyTicketsFetchWorker(
    context: Context,
    workerParameters: WorkerParameters
) : LifecycleBoundWorker<DayOfEventRepositoryInjector>(
    context = context,
    workerParams = workerParameters,
    injectorComponentName = DayOfEventRepositoryInjector.COMPONENT_NAME
) {

    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var myTicketsBuzzfeedController: MyTicketsBuzzfeedController
    @Inject lateinit var myTicketsRepository: MyTicketsRepository
    @Inject lateinit var preferences: DayOfEventRepositoryPreferences

    /**
     * Fills the lateinit fields below; run reads every one of them, so run must not start before
     * this injection.
     */
    override fun injectSelf(injector: DayOfEventRepositoryInjector) {
        injector.inject(this)
    }

    override fun run(): Result {
        val currentTime = System.currentTimeMillis()

        // Skip the fetch if one succeeded within the last 20 hours
        if (abs(currentTime - preferences.successfulLastFetchTimeInSystemMillis) < HOURS.toMillis(20)) {
            return Result.success()
        }

        return try {
            // The first emission is discarded, so only a later Complete or NoMoreNext state can
            // end this wait.
            val nextLoadedState = myTicketsBuzzfeedController.getOutput()
                .skip(1)
                .filter {
                    when (it.state) {
                        is MyTicketsBuzzfeedState.None,
                        is MyTicketsBuzzfeedState.Loading,
                        is MyTicketsBuzzfeedState.ErrorLoadingMore,
                        is MyTicketsBuzzfeedState.ErrorReloading -> false
                        is MyTicketsBuzzfeedState.Complete,
                        is MyTicketsBuzzfeedState.NoMoreNext -> true
                    }
                }
                .takeUntilStopped()
                .publish()
                .autoConnect(0)
                .firstOrError()

            // Skips the first emission, so only a later emission counts as an update; it is
            // subscribed at once for the same reason as above.
            val repositoryUpdated = myTicketsRepository.stored
                .skip(1)
                .takeUntilStopped()
                .publish()
                .autoConnect(0)
                .firstOrError()

            // Must run after both subscriptions above exist, or the resulting emissions could come
            // before anyone listens.
            myTicketsBuzzfeedController.reload()

            // Wait for both the loaded state and the stored update, retrying the work after the timeout
            val loaded = Singles.zip(nextLoadedState, repositoryUpdated)
                .takeUntilStopped()
                .timeout(25, TimeUnit.SECONDS)
                .toMaybe()
                .onErrorComplete()
                .blockingGet()

            if (loaded == null) {
                return Result.retry()
            }

            preferences.successfulLastFetchTimeInSystemMillis = System.currentTimeMillis()

            Result.success()
        } catch (e: Throwable) {
            // Any other failure is reported and the work is retried rather than marked failed.
            crashReporter.failsafe(e)
            Result.retry()
        }
    }

    companion object {
        /**
         * Builds the unique periodic work request for this worker, with identifier "Prefetch" and
         * an interval value of 8.
         */
        internal fun forPrefetch(): UniquePeriodic {
            return LifecycleBoundWorkerUtils.makeUniquePeriodic<MyTicketsFetchWorker>(
                identifier = "Prefetch",
                intervalTime = 8
            )
        }
    }
}
