package com.galrotro.api.model.request

/**
 * Where a request stands.
 */
enum class RequestState {
    NONE,
    PENDING,
    LOADING,
    IN_FLIGHT,
    COMPLETE,
    NO_MORE_DATA,
    ERROR
}
