/*
 * Adds to the core API contract one call that takes a code and its verifier and returns an auth
 * response.
 */
package com.galrotro.android.sdk.network

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.api.model.response.AuthResponse
import rx.Single

interface SdkApi : CoreGalroTroApi {
    /**
     * The Single emits exactly one AuthResponse or one error.
     */
    fun authenticate(codeVerifier: String, code: String): Single<AuthResponse>
}
