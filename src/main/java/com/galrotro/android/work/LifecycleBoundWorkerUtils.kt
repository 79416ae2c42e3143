package com.galrotro.android.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

object LifecycleBoundWorkerUtils {
    /** The unique work name of a worker class: its class name. */
    @JvmStatic
    fun createUniqueName(workerClass: Class<*>): String = workerClass.name

    /**
     * Periodic work of [W] every [intervalTime] hours, unique under the worker's name and
     * [identifier]; an enqueued one is kept.
     */
    inline fun <reified W : ListenableWorker> makeUniquePeriodic(identifier: String, intervalTime: Long): UniquePeriodic =
        UniquePeriodic(
            "${createUniqueName(W::class.java)}.$identifier",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(W::class.java, intervalTime, TimeUnit.HOURS).build()
        )
}
