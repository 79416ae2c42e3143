package com.galrotro.api.model.error

/**
 * Class that wraps a {@link ApiErrorsResponse response} with ApiErrors
 */
open class ApiErrorsResponseApiError : ApiErrorsResponse<ApiError>(), ApiErrorProvider<ApiError> {

    override fun getErrors(): List<ApiError> {
        // A null list becomes an empty list, so callers never receive null.
        return errors ?: emptyList()
    }
}
