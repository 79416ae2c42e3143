package com.galrotro.android.rx.modular2

import com.galrotro.android.gson.HttpErrorException
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorProvider

/**
 * SubscriberModule implementation that forwards error codes to the passed in onErrorAction.
 */
class AnalyticsErrorActionModule<T, ErrorBody : ApiErrorProvider<out ApiError?>>(
    errorBodyDelegate: () -> ErrorBody?,
    private val onErrorAction: (code: Int, message: String?) -> Any
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {

    override fun onError(e: Throwable): Boolean {
        // Null entries are dropped, so a body whose errors are all null counts as empty.
        val apiErrors = errorBodyDelegate()
            ?.getErrors()
            ?.filterNotNull()

        when {
            // With no body errors, only the first HttpErrorException in the cause chain is
            // reported, with its HTTP status code and message.
            apiErrors.isNullOrEmpty() -> {
                // look for an HttpErrorException in the exception chain
                // assume that there will be a single error code and message to report
                var throwable: Throwable? = e
                while (throwable != null) {
                    if (throwable is HttpErrorException) {
                        onErrorAction(throwable.response.code(), throwable.response.message())
                        return false
                    }

                    throwable = throwable.cause
                }

                // report that there is an unexpected error in the exception chain
                onErrorAction(0, e.message)
            }

            else -> {
                // report any error messages present in the error body response
                // if present, the error message is used instead of the HTTP status message
                apiErrors.forEach { onErrorAction(it.code, it.message) }
            }
        }

        // Returns false on every path, including after reporting.
        return false
    }
}
