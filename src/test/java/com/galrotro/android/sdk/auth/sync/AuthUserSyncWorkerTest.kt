package com.galrotro.android.sdk.auth.sync

import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.sdk.SdkTestEnv.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user refresh that the wallet queues, run by the SDK's WorkManager (network connected). */
@RunWith(RobolectricTestRunner::class)
class AuthUserSyncWorkerTest {

    @Test
    fun queuedRefreshReplacesAStaleUserWithTheServersOne() {
        SdkTestEnv.signIn(1)
        val auth = SdkTestEnv.component.authController()
        val user = await(auth.authUser().toObservable())
        auth.setUpdatedUser(user.apply { firstName = "Stale" })

        SdkTestEnv.component.galroTroWorkManager().enqueue(AuthUserSyncWorker.forResumeSync())
        SdkTestEnv.idleUntil { await(auth.authUser().toObservable()).firstName == "Ana" }
        assertEquals("Ana", await(auth.authUser().toObservable()).firstName)
    }
}
