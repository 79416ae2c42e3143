/*
 * Declares login state access: a synchronous login check, Single lookups of the user and its id,
 * Observable update streams, and setters for credentials and user.
 */
package com.galrotro.android.contract

import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.auth.AccessToken
import rx.Observable
import rx.Single

interface AuthController : AccessTokenProvider {
    fun isLoggedIn(): Boolean
    fun sgUserId(): Single<Int>
    fun authUser(): Single<AuthUser>
    fun authUserUpdates(): Observable<AuthUser>
    fun accessTokenUpdates(): Observable<AccessToken>
    fun setAuthCredentials(
        accessToken: AccessToken,
        authUser: AuthUser,
    )
    fun setUpdatedUser(authUser: AuthUser)
}
