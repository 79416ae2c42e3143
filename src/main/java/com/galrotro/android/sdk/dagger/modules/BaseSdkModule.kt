/*
 * Stores the SDK's configuration values given at construction and returns each unchanged from a
 * matching provide method, with no checks or defaults.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import android.net.Uri

import com.galrotro.android.contract.SslBaseUrl

public class BaseSdkModule(
    private val context: Context,
    private val clientId: String,
    private val sdkVersion: String,
    private val redirectUri: Uri?,
    private val scopes: List<String>,
    private val baseUrl: SslBaseUrl
) {

    fun provideContext(): Context = context

    fun provideClientId(): String = clientId

    fun provideSdkVersion(): String = sdkVersion

    /**
     * May return null; nothing here supplies a fallback redirect URI.
     */
    fun provideRedirectUri(): Uri? = redirectUri

    fun provideOauthScope(): List<String> = scopes

    fun provideBaseUrl(): SslBaseUrl = baseUrl
}
