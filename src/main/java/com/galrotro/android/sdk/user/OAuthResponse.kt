/*
 * Holds the code, error and error_description query parameters read from an Intent's data URI.
 */
package com.galrotro.android.sdk.user

import android.content.Intent

public data class OAuthResponse(
    val code: String?,
    val error: String?,
    val errorDescription: String?,
) {

    companion object {
        fun from(intent: Intent): OAuthResponse? {
            val code = intent.data?.getQueryParameter("code")
            val error = intent.data?.getQueryParameter("error")
            val errorDescription = intent.data?.getQueryParameter("error_description")

            // Null when the Intent has no data URI or none of the three parameters is present; for
            // example, ?error=denied gives a response with only error set.
            return if (code == null && error == null && errorDescription == null) {
                null
            } else {
                return OAuthResponse(
                    code = code,
                    error = error,
                    errorDescription = errorDescription,
                )
            }
        }
    }
}
