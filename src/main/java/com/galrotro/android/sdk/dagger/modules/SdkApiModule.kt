/*
 * Builds SdkApi clients that share the client id, version, base URL, token provider, logger and a
 * 5 MiB disk cache, differing only in the timeout value: 10 for the standard client and 60 for the
 * long one. It also exposes the shared standard Gson.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import com.google.gson.Gson
import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.SslBaseUrl
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.network.SdkApiImpl

import java.io.File

internal abstract class SdkApiModule {

    companion object {
        @JvmStatic
        fun provideSDKApi(
            context: Context,
            clientId: String,
            sdkVersion: String,
            baseUrl: SslBaseUrl,
            accessTokenProvider: AccessTokenProvider,
            logger: Logger
        ): SdkApi {
            // Null when the context reports no cache directory, and SdkApiImpl then gets a null
            // cache file.
            val cacheFile = buildCacheFile(context)
            return SdkApiImpl(
                clientId = clientId,
                sdkVersion = sdkVersion,
                endpoint = baseUrl,
                cacheFile = cacheFile,
                cacheSize = 5 * 1024 * 1024.toLong(),
                accessTokenProvider = accessTokenProvider,
                logger = logger,
                timeout = 10
            )
        }

        @JvmStatic
        fun provideLongTimeoutApi(
            context: Context,
            clientId: String,
            sdkVersion: String,
            baseUrl: SslBaseUrl,
            accessTokenProvider: AccessTokenProvider,
            logger: Logger
        ): SdkApi {
            // Resolves to the same SdkCache path as the standard client, so both clients point at
            // one cache location.
            val cacheFile = buildCacheFile(context)
            return SdkApiImpl(
                clientId = clientId,
                sdkVersion = sdkVersion,
                endpoint = baseUrl,
                cacheFile = cacheFile,
                cacheSize = 5 * 1024 * 1024.toLong(),
                accessTokenProvider = accessTokenProvider,
                logger = logger,
                timeout = 60
            )
        }

        /**
         * Returns <cacheDir>/SdkCache without creating it on disk; null only when cacheDir is
         * null.
         */
        private fun buildCacheFile(context: Context): File? {
            val cacheDir = context.cacheDir
            return if (cacheDir != null) File(cacheDir.absolutePath, "SdkCache") else null
        }

        @JvmStatic
        fun provideApiStandardGson(): Gson = GalroTroGson.standardGson
    }
}
