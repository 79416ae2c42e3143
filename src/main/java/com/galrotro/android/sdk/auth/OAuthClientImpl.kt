/*
 * Drives the SDK's OAuth sign-in: it starts the flow either through an Intent from the flow
 * delegate or through a Chrome tab, then exchanges the returned code for a token and user.
 * openChromeTabWithAuth stores a fresh code verifier in the auth controller, and onOAuthResponse
 * reads it back when calling authenticate, so the two must run in that order. Credentials are
 * written through the controller, and the users it emits are copied into cachedUser and passed to
 * each registered callback.
 */
package com.galrotro.android.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Pair
import com.galrotro.android.contract.Logger
import com.galrotro.android.sdk.auth.OAuthClient.AuthStatusChangeCallback
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.android.sdk.util.ChromeTabHelper
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.api.model.response.AuthResponse
import java.util.concurrent.CopyOnWriteArrayList
import rx.Completable
import rx.android.schedulers.AndroidSchedulers

internal class OAuthClientImpl(
    private val authFlowDelegate: OAuthFlowDelegate,
    private val authController: SdkAuthController,
    private val sdkApi: SdkApi,
    private val logger: Logger,
    private val clientId: String,
    private val redirectUri: Uri?,
    private val scopes: List<String>
) : OAuthClient, OAuthClientPrivate {
    /**
     * Copy-on-write, so the init subscription iterates over a snapshot and is not disturbed if the
     * list changes on another thread.
     */
    private val callbacks = CopyOnWriteArrayList<AuthStatusChangeCallback>()

    private var cachedUser: AuthUser? = null

    /**
     * For every user the controller emits, the cache is updated first and the callbacks are
     * notified after.
     */
    init {
        authController.authUserUpdates().subscribe { user ->
            cachedUser = user
            // send the updated user to every registered callback
            callbacks.forEach {
                it.onAuthStatusChange(user)
            }
        }
    }

    override fun beginOAuth(activity: Activity) {
        beginOAuthWithScope(activity, scopes)
    }

    /**
     * The caller's scopes replace the configured ones, and the result comes back to the activity
     * under REQUEST_OAUTH.
     */
    fun beginOAuthWithScope(activity: Activity, scopes: List<String>) {
        activity.startActivityForResult(authFlowDelegate.openOAuthFlow(activity, scopes), OAuthClient.REQUEST_OAUTH)
    }

    override fun getOAuthIntent(context: Context): Intent {
        return authFlowDelegate.openOAuthFlow(context, scopes)
    }

    override fun openChromeTabWithAuth(context: Activity) {
        // uses the default scopes
        openChromeTabWithAuth(context, scopes)
    }

    override fun openChromeTabWithAuth(activity: Activity, customScopes: List<String>) {
        // The verifier is saved before the tab opens because onOAuthResponse reads it from the
        // controller to exchange the code; only the derived challenge and its method go into the
        // URL.
        val verifier = CodeVerifierUtil.generateRandomCodeVerifier()
        authController.setCodeVerifier(verifier)
        val challenge = CodeVerifierUtil.deriveCodeVerifierChallenge(verifier)
        val method = CodeVerifierUtil.getCodeVerifierChallengeMethod()

        // A null redirectUri is sent as an empty string.
        ChromeTabHelper.openChromeTabForResult(activity, OAuthHelper.getOAuthUrl(clientId, redirectUri?.toString() ?: "", customScopes, challenge, method), OAuthClient.REQUEST_OAUTH_CHROME)
    }

    override fun onOAuthResponse(oAuthResponse: OAuthResponse): Pair<AccessToken, AuthUser> {
        logger.d(TAG, "beginning auth")
        try {
            // Both network calls block the calling thread; a missing verifier or code is sent as
            // an empty string rather than failing here.
            val authResponse = sdkApi.authenticate(authController.getCodeVerifier() ?: "", oAuthResponse.code ?: "").toBlocking().value() as AuthResponse
            logger.d(TAG, "auth completed")
            val token = authResponse.accessToken ?: throw NullPointerException("Could not get access token from response")
            logger.d(TAG, "got token")
            val me = sdkApi.me(token).toBlocking().value() ?: throw NullPointerException("Could not get user information from response")
            logger.d(TAG, "got me, publishing")
            // Stores the credentials and clears the verifier on the main thread, and await blocks
            // until that has run, so the pair is returned only after the controller holds it.
            Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted {
                    authController.setAuthCredentials(token, me)
                    authController.setCodeVerifier(null)
                    logger.d(TAG, "published")
                }
                .await()
            logger.d(TAG, "auth completed")
            return Pair(token, me)
        } catch (e: Throwable) {
            logger.e(TAG, "error authing", e)
            throw e
        }
    }

    override fun getGalroTroAccessToken(): AccessToken? {
        return authController.getAccessToken()
    }

    override fun logOut() {
        authController.logOut()
    }

    companion object {
        private const val TAG = "OAuthClientImpl"
    }
}
