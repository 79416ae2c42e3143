/*
 * Subscriber base class that handles an error event by classifying the Throwable through
 * GalroTroGsonUtils.delegateException. For each category it first records analytics entries, one
 * per API error or one summary entry, then calls onAnyError, then the matching ApiErrorDelegate
 * callback that subclasses implement. If classification throws, the failure is logged, and unless
 * a category callback already ran, a generic entry is recorded and onAnyError is called.
 * EndSubscriber.error then runs, and onError follows with onEnd.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.gson.ApiErrorDelegate;
import com.galrotro.android.gson.HttpErrorException;
import com.galrotro.android.gson.GalroTroGsonUtils;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.java.util.Lists;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public abstract class AnalyticsApiSubscriber<T, ErrorBodyEB extends ApiErrorProvider<ApiError>> extends EndSubscriber<T> implements ApiErrorDelegate<ErrorBodyEB, ApiError> {

    private static final String TAG = "AnalyticsApiSubscriber";

    Class<? extends ErrorBodyEB> errorClass;

    private final Logger logger;

    public AnalyticsApiSubscriber(Class<? extends ErrorBodyEB> errorClass, Logger logger) {
        this.errorClass = errorClass;
        this.logger = logger;
    }

    @Override
    public void onEnd() {
    }

    @Override
    public final void error(final Throwable e) {

        // Set by whichever callback runs, so the catch below can tell whether the RuntimeException
        // came after the error was already reported, and avoids a second record and a second
        // onAnyError. An AtomicBoolean is used because the anonymous class can capture only
        // effectively final locals.
        final AtomicBoolean hasDelegatedError = new AtomicBoolean(false);

        try {
            GalroTroGsonUtils.delegateException(e, errorClass, new ApiErrorDelegate<ErrorBodyEB, ApiError>() {
                @Override
                public void onApiErrors(ErrorBodyEB errorBody, List<ApiError> apiErrors) {
                    if (Lists.isNullOrEmpty(apiErrors)) {
                        // With no structured errors, one entry with code 0 and a null message
                        // still records the failure.
                        recordAnalyticsError(0, null);
                    } else {
                        for (ApiError error : apiErrors) {
                            recordAnalyticsError(error.getCode(), error.getMessage());
                        }
                    }
                    // The flag is set before onAnyError and the subclass callback, so an exception
                    // thrown by either still counts as delegated.
                    hasDelegatedError.set(true);
                    onAnyError(null);
                    AnalyticsApiSubscriber.this.onApiErrors(errorBody, apiErrors);
                }

                @Override
                public void onUnauthorized(HttpErrorException httpError, List<ApiError> apiErrors) {
                    if (Lists.isNullOrEmpty(apiErrors)) {
                        // Without a parsed error list, the HTTP status code and reason phrase are
                        // recorded instead.
                        recordAnalyticsError(httpError.response.code(), httpError.response.message());
                    } else {
                        for (ApiError error : apiErrors) {
                            recordAnalyticsError(error.getCode(), error.getMessage());
                        }
                    }
                    hasDelegatedError.set(true);
                    onAnyError(httpError);
                    AnalyticsApiSubscriber.this.onUnauthorized(httpError, apiErrors);
                }

                @Override
                public void onHttpError(HttpErrorException httpError, String errorBody, String parseErrorMessage) {
                    recordAnalyticsError(httpError.response.code(), httpError.response.message());
                    hasDelegatedError.set(true);
                    onAnyError(httpError);
                    AnalyticsApiSubscriber.this.onHttpError(httpError, errorBody, parseErrorMessage);
                }

                @Override
                public void onUnknownError(Throwable other) {
                    recordAnalyticsError(0, other.toString());
                    hasDelegatedError.set(true);
                    onAnyError(other);
                    AnalyticsApiSubscriber.this.onUnknownError(other);
                }
            });
        } catch (RuntimeException ex) {
            logger.e(TAG, "Exception delegating exception " + e.toString(), ex);

            if (!hasDelegatedError.get()) {
                recordAnalyticsError(0, e.toString());
                onAnyError(e);
            }
        }

        try {
            // Any RuntimeException from the superclass hook is logged rather than rethrown, so
            // onError still goes on to call onEnd.
            super.error(e);
        } catch (RuntimeException ex) {
            logger.e(TAG, "Exception propagating onEnd() after exception " + e.toString(), ex);
        }
    }

    public void onAnyError(Throwable e) {

    }

    /**
     * Called once per reported error; code is 0 whenever no HTTP or API code applies.
     */
    public abstract void recordAnalyticsError(int code, String message);
}
