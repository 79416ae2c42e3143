package com.galrotro.android.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.galrotro.android.sdk.SdkTestEnv.component
import com.galrotro.android.sdk.SdkTestEnv.galroTro
import com.galrotro.android.sdk.SdkTestEnv.server
import com.galrotro.android.sdk.api.GalroTroBuilder
import com.galrotro.android.sdk.api.NoClientIdProvidedException
import com.galrotro.android.sdk.api.NoInstanceNameProvidedException
import com.galrotro.android.sdk.auth.CodeVerifierUtil
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.oauth.GalroTroSignInButton
import com.galrotro.api.model.AuthUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SdkSetUpAndSignInTest {
    /**
     * A getter, so each use reads the current application of the Robolectric sandbox.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun setUpGivesTheClientOnlyWithClientIdAndInstanceName() {
        // Reading galroTro runs the app's setup through GalrotroProvider, which builds the client
        // and the component checked here.
        assertNotNull(galroTro.oAuthClient)
        assertTrue(component.appInitializables().isNotEmpty())

        // Leaving out the instance name gives NoInstanceNameProvidedException, and leaving out the
        // client id gives NoClientIdProvidedException.
        val noInstance = runCatching { GalroTroBuilder(app).setClientId("c").build() }.exceptionOrNull()
        assertTrue(noInstance is NoInstanceNameProvidedException)
        val noClient = runCatching { GalroTroBuilder(app).setInstanceName("elreno").build() }.exceptionOrNull()
        assertTrue(noClient is NoClientIdProvidedException)
    }

    @Test
    fun signInButtonOpensTheSignInScreenForAResult() {
        // Evaluated only for its effect of setting up the SDK before the button is created.
        galroTro
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GalroTroSignInButton(activity).performClick()

        // The launch must go to the receiver activity with the REQUEST_OAUTH request code, so the
        // result comes back to the calling activity.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GalroTroOAuthReceiverActivity::class.java.name, started.intent.component!!.className)
        assertEquals(OAuthClient.REQUEST_OAUTH, started.requestCode)
    }

    @Test
    fun oAuthFlowExchangesTheRedirectCodeForTokenAndUser() {
        // Starts signed out, so the token checked later can only come from this flow.
        galroTro.oAuthClient.logOut()
        val screen = Robolectric.buildActivity(
            GalroTroOAuthReceiverActivity::class.java, GalroTroOAuthReceiverActivity.getIntent(app, null)
        ).setup()
        // The receiver started the browser for a result. Its data URI is the authorize page
        // carrying the PKCE parameters.
        val page = shadowOf(screen.get()).nextStartedActivityForResult.intent.data!!
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))

        // The browser shows the sign-in page, which redirects to the app with a code.
        val signIn = URL(server.baseUrl().replace("/2/", "/oauth2?") + page.encodedQuery).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header keeps the app redirect with its code.
        signIn.instanceFollowRedirects = false
        // The redirect is delivered as a new VIEW intent, as a browser would deliver it. The
        // receiver then exchanges the code.
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location"))))
        // The exchange runs asynchronously, so the looper is pumped until the screen finishes, for
        // up to 15 seconds.
        SdkTestEnv.idleUntil { screen.get().isFinishing }

        val result = shadowOf(screen.get())
        assertEquals(OAuthClient.RESULT_OK, result.resultCode)
        // The returned user is the seeded user with id 1.
        assertEquals(1, result.resultIntent.getParcelableExtra<AuthUser>(OAuthClient.EXTRA_AUTH_USER)!!.id)
        val token = galroTro.oAuthClient.getGalroTroAccessToken()!!.getAccessTokenString()
        val stored = component.context().getSharedPreferences("sge_android_sdk_auth_prefs", Context.MODE_PRIVATE)
        // The token is found by searching all stored preference values, not by a particular key.
        assertTrue(stored.all.values.any { it.toString().contains(token) })

        galroTro.oAuthClient.logOut()
        // Logging out clears the in-memory access token.
        assertNull(galroTro.oAuthClient.getGalroTroAccessToken())
    }

    @Test
    fun oAuthFlowReportsTheProvidersRefusal() {
        galroTro
        val screen = Robolectric.buildActivity(
            GalroTroOAuthReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("elreno-galrotro://oauth?error=access_denied&error_description=Declined"))
        ).setup()

        val result = shadowOf(screen.get())
        assertEquals(OAuthClient.RESULT_ERROR, result.resultCode)
        assertEquals("Declined", result.resultIntent.getStringExtra(OAuthClient.EXTRA_AUTH_ERROR_DESCRIPTION))
    }

    /** The worker as WorkManager's factory builds and runs it: it takes its members from the SDK's component. */
    @Test
    fun userRefreshTakesTheServersUserOnlyWhenSignedIn() {
        SdkTestEnv.signIn()
        // A random suffix makes sure the location can only come from this test's change.
        val place = "Reno-" + UUID.randomUUID()
        // The user is changed on the server directly, bypassing the SDK, so only the worker can
        // bring the new value to the client.
        val change = URL(server.baseUrl() + "users/1").openConnection() as HttpURLConnection
        change.requestMethod = "PUT"
        change.doOutput = true
        change.setRequestProperty("Authorization", "Bearer " + galroTro.oAuthClient.getGalroTroAccessToken()!!.getAccessTokenString())
        // The PUT body is form-encoded, written as display_location=<place>.
        change.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        change.outputStream.use { it.write("display_location=$place".toByteArray()) }
        assertEquals(200, change.responseCode)

        // doWork runs off the main thread. After Success, the auth controller holds the server's
        // new location.
        assertTrue(SdkTestEnv.offMain { worker().doWork() } is ListenableWorker.Result.Success)
        assertEquals(place, SdkTestEnv.await(component.authController().authUser().toObservable()).displayLocation)

        galroTro.oAuthClient.logOut()
        // When signed out, the worker still reports Success.
        assertTrue(SdkTestEnv.offMain { worker().doWork() } is ListenableWorker.Result.Success)
    }

    @Test
    fun pkceChallengeIsTheUrlSafeSha256OfARandomVerifier() {
        // RFC 7636, appendix B
        assertEquals(
            "E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM",
            CodeVerifierUtil.deriveCodeVerifierChallenge("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk")
        )
        // A random verifier must be 43 to 128 characters from the URL-safe base64 alphabet, and
        // two calls must give different values.
        val verifier = CodeVerifierUtil.generateRandomCodeVerifier()
        assertTrue(verifier.matches(Regex("[A-Za-z0-9_-]{43,128}")))
        assertTrue(verifier != CodeVerifierUtil.generateRandomCodeVerifier())
    }

    /**
     * Builds the worker by hand. The Runnable::run executors run its work on the calling thread,
     * and the progress and foreground updaters return futures that never complete.
     */
    private fun worker() = AuthUserSyncWorker(
        app,
        WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, Runnable::run,
            WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
        )
    )
}
