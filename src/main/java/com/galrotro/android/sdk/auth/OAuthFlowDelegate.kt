package com.galrotro.android.sdk.auth

import android.content.Context
import android.content.Intent

/**
 * Gives the intent that runs the sign-in flow for the given scopes.
 */
interface OAuthFlowDelegate {
    fun openOAuthFlow(context: Context, scopes: List<String>): Intent
}
