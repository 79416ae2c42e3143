/*
 * Walks an error's cause chain and calls the unauthorized callback only when an HttpErrorException
 * is found and the error body reports an invalid access token.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.android.gson.HttpErrorException
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorProvider
import com.galrotro.api.util.ApiUtils

class UnauthorizedModule<T, ErrorBody : ApiErrorProvider<out ApiError?>>(
    errorBodyDelegate: () -> ErrorBody?,
    private var onUnauthorized: (exception: HttpErrorException) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {
    override fun onError(e: Throwable): Boolean {
        val apiErrors = errorBodyDelegate()
            ?.getErrors()
            ?.filterNotNull()

        var throwable: Throwable? = e
        while (throwable != null) {
            if (throwable is HttpErrorException) {
                // Only the first HttpErrorException in the chain is checked; apiErrors may be null
                // when no body exists.
                val apiInvalidToken = ApiUtils.containsInvalidAccessToken(apiErrors)

                // The callback runs only for an invalid token, and its result is returned.
                return apiInvalidToken && onUnauthorized.invoke(throwable)
            }
            throwable = throwable.cause
        }

        return false
    }
}
