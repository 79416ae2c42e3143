/*
 * WorkManager job that refreshes the signed-in user from the API. forResumeSync builds a unique
 * one-time request that needs a network connection, and its REPLACE policy replaces any pending
 * run with the same name. run does nothing when logged out; otherwise it fetches me with the
 * current token and stores the result. The lateinit fields must be set through injectSelf before
 * run.
 */
package com.galrotro.android.sdk.auth.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.LifecycleBoundWorkerUtils
import com.galrotro.android.work.UniqueOneTime

class AuthUserSyncWorker(
    context: Context,
    workParams: WorkerParameters
) : LifecycleBoundWorker<AuthUserSyncWorker.Injector>(context, workParams, Injector.COMPONENT_NAME) {

    companion object {
        /**
         * The name comes from the class, so every request from forResumeSync shares one
         * unique-work name.
         */
        private val UNIQUE_NAME = LifecycleBoundWorkerUtils.createUniqueName(AuthUserSyncWorker::class.java)

        fun forResumeSync() = UniqueOneTime(
            UNIQUE_NAME,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<AuthUserSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )
    }

    lateinit var authController: AuthController
    lateinit var coreGalroTroApi: CoreGalroTroApi

    override fun injectSelf(injector: Injector) = injector.inject(this)

    override fun run(): Result {
        // Being logged out counts as success, so WorkManager does not retry.
        if (!authController.isLoggedIn()) {
            return Result.success()
        }

        return try {
            val authUser = coreGalroTroApi
                .me(authController.getAccessToken())
                .toV2()
                .takeUntilStopped()
                .blockingGet()

            authController.setUpdatedUser(authUser)

            Result.success()
        } catch (t: Throwable) {
            Result.failure()
        }
    }

    interface Injector {
        companion object {
            @JvmField
            val COMPONENT_NAME = Injector::class.java.canonicalName
        }

        fun inject(worker: AuthUserSyncWorker)
    }
}
