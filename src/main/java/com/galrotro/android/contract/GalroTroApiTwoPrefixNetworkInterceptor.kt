package com.galrotro.android.contract

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Prefixes a "2" path segment on api.galrotro.com requests, so /events/1 becomes /2/events/1.
 * Other hosts and paths that already start with "2" pass through unchanged.
 */
class GalroTroApiTwoPrefixNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalUrl = chain.request().url()

        //first path segment isn't already 2
        return if (originalUrl.host() == "api.galrotro.com" && originalUrl.pathSegments().firstOrNull() != "2") {
            val desiredSegments = originalUrl.pathSegments().toMutableList()
            desiredSegments.add(0, "2")
            val originalSegments = originalUrl.pathSegments()
            val newUrl = originalUrl.newBuilder()
                .apply {
                    // Always removes index 0, because the remaining segments shift down after each
                    // removal. This clears the path before the segments are rebuilt with "2"
                    // first.
                    originalSegments.forEach { _ ->
                        removePathSegment(0)
                    }
                }.apply {
                    desiredSegments.forEach {
                        addPathSegment(it)
                    }
                }
                .build()

            val replacementRequest = chain.request().newBuilder()
                .url(newUrl)
                .build()
            return chain.proceed(replacementRequest)
        } else {
            chain.proceed(chain.request())
        }
    }
}
