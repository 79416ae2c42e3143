package com.galrotro.android.gson;

import com.galrotro.api.model.error.ApiErrorProvider;

import java.util.List;

/**
 * Receives the outcome of a failed API call, split by kind of failure. ErrorBody is the parsed
 * error body, and it supplies the individual errors of type ErrorType.
 */
public interface ApiErrorDelegate<ErrorBody extends ApiErrorProvider<? extends ErrorType>, ErrorType> {
    /**
     * Called for a failure that is not otherwise handled.
     *
     * @param throwable The reason for the failure
     */
    void onUnknownError(Throwable throwable);

    /**
     * Called for an HTTP error response.
     *
     * @param errorType The HTTP error
     * @param errorCode The error code for the failure
     * @param errorDescription The error message
     */
    void onHttpError(HttpErrorException errorType, String errorCode, String errorDescription);

    /**
     * Called when a request was not authorized.
     *
     * @param throwable The reason for the failure
     * @param watchedErrorCodes The errors found in the response
     */
    void onUnauthorized(HttpErrorException throwable, List<ErrorType> watchedErrorCodes);

    /**
     * Called with the errors contained in an error body.
     *
     * @param apiErrors The ErrorBody type that contains any number of ErrorType errors
     * @param watchedErrorCodes The errors found in the body
     */
    void onApiErrors(ErrorBody apiErrors, List<ErrorType> watchedErrorCodes);
}
