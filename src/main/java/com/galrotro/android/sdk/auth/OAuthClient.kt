package com.galrotro.android.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Pair
import com.galrotro.android.sdk.user.OAuthResponse
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken

/**
 * Sign-in with the ticketing account (OAuth code flow with PKCE). beginOAuth starts
 * GalroTroOAuthReceiverActivity for a result with REQUEST_OAUTH; it answers RESULT_OK with the
 * token and user extras, or RESULT_ERROR with the error extras.
 */
interface OAuthClient {
    fun beginOAuth(activity: Activity)

    fun getOAuthIntent(context: Context): Intent

    fun onOAuthResponse(oAuthResponse: OAuthResponse): Pair<AccessToken, AuthUser>

    fun getGalroTroAccessToken(): AccessToken?

    fun logOut()

    interface AuthStatusChangeCallback {
        fun onAuthStatusChange(user: AuthUser?)
    }

    companion object {
        const val ACTION_START_AUTH = "com.galrotro.android.sdk.auth.action.START_AUTH"
        const val EXTRA_SCOPES = "com.galrotro.android.sdk.auth.extra.SCOPES"
        const val EXTRA_AUTH_ACCESS_TOKEN = "com.galrotro.android.sdk.auth.extra.ACCESS_TOKEN"
        const val EXTRA_AUTH_USER = "com.galrotro.android.sdk.auth.extra.USER"
        const val EXTRA_AUTH_ERROR = "com.galrotro.android.sdk.auth.extra.ERROR"
        const val EXTRA_AUTH_ERROR_DESCRIPTION = "com.galrotro.android.sdk.auth.extra.ERROR_DESCRIPTION"
        const val REQUEST_OAUTH = 7301
        const val REQUEST_OAUTH_CHROME = 7302
        const val RESULT_OK = Activity.RESULT_OK
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER

        /** Format strings: %s is the instance name given to GalroTroBuilder. */
        val DEFAULT_OAUTH_SCOPES = arrayOf("%s:read-user", "%s:tickets", "%s:payments")
    }
}
