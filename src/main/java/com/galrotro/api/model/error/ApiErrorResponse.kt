package com.galrotro.api.model.error

/**
 * This is a utility class that abstracts away the many different flavours of [ApiErrorClass] responses
 *
 * @param T error response that implements [ApiErrorClass]
 */
open class ApiErrorResponse<T : ApiErrorClass> {
    /**
     * Holds at most one error. Callers needing a list go through the ApiErrorProvider subclasses.
     */
    private var error: T? = null

    fun getError(): T? {
        return error
    }

    fun setError(error: T?) {
        this.error = error
    }
}
