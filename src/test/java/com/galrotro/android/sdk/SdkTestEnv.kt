package com.galrotro.android.sdk

import android.os.Looper
import apiserver.ApiServer
import com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent
import com.galrotro.android.sdk.user.OAuthResponse
import elreno.module.galrotro.providers.GalrotroProvider
import elreno.start.HostApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Observable
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * The SDK as the app sets it up at its start (HostApplication, GalrotroProvider), against the API
 * server stand-in on a loopback port, shared by the SDK tests of a Robolectric sandbox (the SDK's
 * component is a process singleton).
 */
object SdkTestEnv {
    val server: ApiServer get() = RuntimeEnvironment.getApplication().let { HostApplication.apiServer() }

    val galroTro: GalroTro get() = GalrotroProvider.getInstance(RuntimeEnvironment.getApplication())

    val component get() = galroTro.let { GalroTroSdkSingletonComponent.component }

    /** Signs a seeded user in with a code from the sign-in page, as the redirect would bring it. */
    fun signIn(userId: Int = 1) {
        val code = server.issueCode(userId, null)
        offMain { galroTro.oAuthClient.onOAuthResponse(OAuthResponse(code, null, null)) }
    }

    /** Runs work on another thread while the main looper runs, and gives back its result. */
    fun <T> offMain(work: () -> T): T = await(Observable.fromCallable(work).subscribeOn(rx.schedulers.Schedulers.io()))

    /** The first item of an observable that may deliver on the main looper; throws its error. */
    fun <T> await(observable: Observable<T>): T {
        val result = observable.first().toBlocking().toFuture()
        val end = System.currentTimeMillis() + 15_000
        while (!result.isDone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        try {
            return result.get(0, TimeUnit.MILLISECONDS)
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
    }

    /** Runs the main looper until the condition holds. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
