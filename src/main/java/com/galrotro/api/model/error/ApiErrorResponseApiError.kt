package com.galrotro.api.model.error

import java.util.Arrays

/**
 * Class that wraps a {@link ApiErrorResponse response} with apiErrors
 */
class ApiErrorResponseApiError : ApiErrorResponse<ApiError>(), ApiErrorProvider<ApiError> {

    override fun getErrors(): List<ApiError> {
        // Wraps the single error in a fixed-size one-element list.
        return Arrays.asList<ApiError>(getError())
    }
}
