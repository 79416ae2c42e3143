/*
 * Passes work requests on to WorkManager, which is initialized in the constructor with a default
 * configuration and then fetched through the parameterless getInstance on every access. enqueue
 * logs the name and input data of each unique request, then sends unique one-time requests to
 * beginUniqueWork and unique periodic ones to enqueueUniquePeriodicWork. cancel logs each request
 * the same way and then cancels its work by unique name.
 */
package com.galrotro.android.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.galrotro.android.contract.Logger

class GalroTroWorkManagerImpl(
    context: Context,
    private val logger: Logger
) : GalroTroWorkManager {

    companion object {
        private val TAG = GalroTroWorkManager::class.java.simpleName
    }

    init {
        // WorkManager.initialize throws if WorkManager is already initialized in the process, so
        // this constructor can succeed only once per process.
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    private val workManager: WorkManager
        get() = WorkManager.getInstance()

    @SuppressLint("RestrictedApi")
    override fun enqueue(vararg requests: GalroTroWorkRequest) {
        requests.forEach { galroTroRequest ->
            if (galroTroRequest is GalroTroUniqueWorkRequest) {
                val name = galroTroRequest.uniqueName
                val input = galroTroRequest.request.workSpec.input
                logger.d(TAG, "enqueue $name with input ${input.keyValueMap}")
            }

            when (galroTroRequest) {
                is UniqueOneTime -> {
                    // beginUniqueWork only builds a continuation, and nothing is scheduled until
                    // enqueue is called on it.
                    workManager.beginUniqueWork(
                        galroTroRequest.uniqueName,
                        galroTroRequest.policy,
                        galroTroRequest.request
                    ).enqueue()
                }
                is UniquePeriodic -> {
                    workManager.enqueueUniquePeriodicWork(
                        galroTroRequest.uniqueName,
                        galroTroRequest.policy,
                        galroTroRequest.request
                    )
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun cancel(vararg requests: GalroTroUniqueWorkRequest) {
        requests.forEach { galroTroRequest ->
            val name = galroTroRequest.uniqueName
            val input = galroTroRequest.request.workSpec.input
            logger.d(TAG, "cancel $name with input ${input.keyValueMap}")
            // Cancellation matches on the unique name alone, and the request's input is read only
            // for the log line.
            workManager.cancelUniqueWork(galroTroRequest.uniqueName)
        }
    }
}
