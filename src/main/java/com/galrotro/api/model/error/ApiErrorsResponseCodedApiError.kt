package com.galrotro.api.model.error

/**
 * Class that wraps a {@link ApiErrorsResponse response} with CodedApiErrors
 */

class ApiErrorsResponseCodedApiError : ApiErrorsResponse<CodedApiError>(), ApiErrorProvider<CodedApiError> {

    override fun getErrors(): List<CodedApiError> {
        // A null list becomes an empty list, so callers never receive null.
        return errors ?: emptyList()
    }
}
