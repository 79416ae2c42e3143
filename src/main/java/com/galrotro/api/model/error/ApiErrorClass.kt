package com.galrotro.api.model.error

/**
 * Class interface for Error objects
 */
interface ApiErrorClass {
    /**
     * Any member may return null when the error does not carry that detail.
     */
    fun getErrorCode(): ErrorCode?

    fun getCategory(): ApiErrorCategory?

    fun getParameter(): ApiErrorParameter?
}
