package com.galrotro.android.auth

import com.galrotro.android.contract.AccessTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each request with the signed-in user's access token, as "Authorization: Bearer <token>".
 * A request that already names an Authorization header, or one made while signed out, goes as it
 * is.
 */
class AccessTokenInterceptor(private val accessTokenProvider: AccessTokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = accessTokenProvider.getAccessToken()
        if (token == null || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder().header("Authorization", "Bearer " + token.getAccessTokenString()).build()
        )
    }
}
