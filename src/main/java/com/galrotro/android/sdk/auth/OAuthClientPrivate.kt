/*
 * Declares the Chrome-tab sign-in entry points that OAuthClientImpl implements.
 */
package com.galrotro.android.sdk.auth

import android.app.Activity

interface OAuthClientPrivate {
    fun openChromeTabWithAuth(context: Activity)
    fun openChromeTabWithAuth(context: Activity, customScopes: List<String>)
}
