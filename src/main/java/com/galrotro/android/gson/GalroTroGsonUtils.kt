/*
 * Finds the first HttpErrorException in a throwable's cause chain and reads its body as the given
 * ApiErrorProvider type. All three functions walk outward through cause links, stop at the first
 * HttpErrorException, and swallow any exception raised while reading the body. isUnauthorized and
 * delegateException drop null entries from getErrors() and ask ApiUtils whether an invalid access
 * token is among them. delegateException then calls one ApiErrorDelegate callback and returns.
 */
package com.galrotro.android.gson

import com.galrotro.api.model.error.ApiErrorClass
import com.galrotro.api.model.error.ApiErrorProvider
import com.galrotro.api.util.ApiUtils

object GalroTroGsonUtils {

    @JvmStatic
    fun <ErrorBodyT : ApiErrorProvider<out ErrorT>, ErrorT : ApiErrorClass> isUnauthorized(
        throwable: Throwable,
        clazz: Class<out ErrorBodyT>?
    ): Boolean {
        var currException: Throwable? = throwable

        // Finds the exception even when it is wrapped, for example as the cause of another
        // exception; with none in the chain the result is false.
        while (currException != null) {
            if (currException is HttpErrorException) {
                var errorsWithoutNulls: List<ErrorT>? = null

                try {
                    val errorBody = currException.getBodyAs(clazz)
                    if (errorBody != null) {
                        val errors =
                            errorBody.getErrors()
                        errorsWithoutNulls = ApiUtils.filterNulls(errors)
                    }
                } catch (e: Exception) {
                    // An unreadable body is treated as having no errors
                }

                // Returns at the first HttpErrorException even if deeper causes exist. A missing
                // or unreadable body reaches containsInvalidAccessToken as null.
                return ApiUtils.containsInvalidAccessToken(errorsWithoutNulls)
            }

            currException = currException.cause
        }

        return false
    }

    @JvmStatic
    fun <ErrorBodyT : ApiErrorProvider<out ErrorT>, ErrorT : ApiErrorClass> delegateException(
        e: Throwable,
        clazz: Class<out ErrorBodyT>?,
        delegate: ApiErrorDelegate<ErrorBodyT, ErrorT>
    ) {
        var currException: Throwable? = e

        while (currException != null) {
            if (currException is HttpErrorException) {
                var errorsWithoutNulls: List<ErrorT>? = null
                var errorBody: ErrorBodyT? = null

                try {
                    errorBody = currException.getBodyAs(clazz)
                    if (errorBody != null) {
                        val errors =
                            errorBody.getErrors()
                        errorsWithoutNulls = ApiUtils.filterNulls(errors)
                    }
                } catch (e: Exception) {
                    // An unreadable body is reported as a plain HTTP error
                }

                // An empty error list falls through to onHttpError, the same as a missing or
                // unreadable body, so onApiErrors and onUnauthorized only ever get non-empty
                // lists.
                if (errorBody != null && errorsWithoutNulls != null && !errorsWithoutNulls.isEmpty()) {
                    if (ApiUtils.containsInvalidAccessToken(errorsWithoutNulls)) {
                        delegate.onUnauthorized(currException, errorsWithoutNulls)
                    } else {
                        delegate.onApiErrors(errorBody, errorsWithoutNulls)
                    }
                } else {
                    // The third argument is always an empty string here.
                    delegate.onHttpError(currException, currException.response.message(), "")
                }

                return
            }

            currException = currException.cause
        }

        // Reached only when no throwable in the chain is an HttpErrorException, and the delegate
        // gets the original throwable rather than the last cause.
        delegate.onUnknownError(e)
    }

    fun <ErrorBody : ApiErrorProvider<*>> getErrorBody(
        e: Throwable,
        clazz: Class<out ErrorBody>
    ): ErrorBody? {
        var currException: Throwable? = e

        while (currException != null) {
            if (currException is HttpErrorException) {
                var errorBody: ApiErrorProvider<*>? = null

                try {
                    errorBody = currException.getBodyAs(clazz)
                } catch (ignored: Exception) {
                }

                // The cast is unchecked; the value came from getBodyAs with clazz, so it is taken
                // to be an ErrorBody.
                @Suppress("UNCHECKED_CAST")
                return errorBody as ErrorBody?
            }

            currException = currException.cause
        }

        return null
    }

}
