package com.galrotro.api.model.error

import java.util.Arrays

/**
 * Class that wraps a {@link ApiErrorResponse response} with CodedApiErrors
 */

class ApiErrorResponseCodedApiError : ApiErrorResponse<CodedApiError>(), ApiErrorProvider<CodedApiError> {

    override fun getErrors(): List<CodedApiError> {
        // Wraps the single error in a fixed-size one-element list.
        return Arrays.asList<CodedApiError>(getError())
    }
}
