package com.galrotro.android.contract

import com.galrotro.api.model.auth.AccessToken

/** Gives the current access token, or null when logged out. */
interface AccessTokenProvider {
    fun getAccessToken(): AccessToken?
}
