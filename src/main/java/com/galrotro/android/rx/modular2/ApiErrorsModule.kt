/*
 * Hands a separately fetched error body and its API errors to a caller-supplied callback, whose
 * Boolean becomes the error result.
 */
package com.galrotro.android.rx.modular2

import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorProvider

/**
 * SubscriberModule implementation that forwards API errors to the provided onApiErrors function if present
 */
class ApiErrorsModule<T, ErrorBody : ApiErrorProvider<out ApiError?>>(
    errorBodyDelegate: () -> ErrorBody?,
    private val onApiErrors: (errorBody: ErrorBody, errors: List<ApiError>) -> Boolean
) : ErrorBodyConsumingModule<T, ErrorBody>(errorBodyDelegate) {
    override fun onError(e: Throwable): Boolean {
        return errorBodyDelegate()?.run {
            // Null entries are dropped and a missing list becomes empty; without an error body,
            // false is returned.
            onApiErrors.invoke(this, this.getErrors()?.filterNotNull() ?: listOf())
        } ?: false
    }
}
