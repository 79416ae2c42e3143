package com.galrotro.android.sdk.payment.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.gson.ApiErrorDelegate;
import com.galrotro.android.gson.GalroTroGsonUtils;
import com.galrotro.android.gson.HttpErrorException;
import com.galrotro.android.rx.EndSubscriber;
import com.galrotro.android.sdk.payment.utilities.SpreedlyUtils;
import com.galrotro.android.sdk.payment.vault.PaymentVaultException;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;

import java.util.List;

/**
 * A subscriber for calls that vault a card and then store it with the API. Errors of the vault
 * (field errors of a PaymentVaultException's response) come as API errors, like the API's own;
 * HTTP errors are parsed as errorClass; anything else is a non-Spreedly unknown error. Each error
 * is recorded for analytics first.
 */
public abstract class SpreedlyApiSubscriber<T> extends EndSubscriber<T> implements ApiErrorDelegate<ApiErrorsResponseApiError, ApiError> {

    private static final String TAG = "SpreedlyApiSubscriber";

    private final Class<? extends ApiErrorsResponseApiError> errorClass;
    private final Logger logger;

    @SuppressWarnings("unchecked")
    public SpreedlyApiSubscriber(Class<?> errorClass, Logger logger) {
        this.errorClass = (Class<? extends ApiErrorsResponseApiError>) errorClass;
        this.logger = logger;
    }

    @Override
    public void onEnd() {
    }

    @Override
    public final void error(Throwable e) {
        try {
            PaymentVaultException vaultException = vaultException(e);
            if (vaultException != null && vaultException.spreedlyResponse != null) {
                List<ApiError> errors = SpreedlyUtils.convertSpreedlyErrorsToApiErrors(vaultException.spreedlyResponse);
                ApiErrorsResponseApiError body = new ApiErrorsResponseApiError();
                body.setErrors(errors);
                record(errors, 0, null);
                onApiErrors(body, errors);
            } else {
                GalroTroGsonUtils.delegateException(e, errorClass, recordingDelegate);
            }
        } catch (RuntimeException ex) {
            logger.e(TAG, "Exception delegating exception " + e, ex);
        }

        try {
            super.error(e);
        } catch (RuntimeException ex) {
            logger.e(TAG, "Exception propagating onEnd() after exception " + e, ex);
        }
    }

    private static PaymentVaultException vaultException(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof PaymentVaultException) return (PaymentVaultException) t;
        }
        return null;
    }

    private void record(List<ApiError> errors, int fallbackCode, String fallbackMessage) {
        if (errors == null || errors.isEmpty()) {
            recordAnalyticsError(fallbackCode, fallbackMessage);
        } else {
            for (ApiError error : errors) {
                recordAnalyticsError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Records each error for analytics, then calls this subscriber's own callback.
     */
    private final ApiErrorDelegate<ApiErrorsResponseApiError, ApiError> recordingDelegate = new ApiErrorDelegate<ApiErrorsResponseApiError, ApiError>() {
        @Override
        public void onUnknownError(Throwable throwable) {
            SpreedlyApiSubscriber.this.onUnknownError(throwable);
        }

        @Override
        public void onHttpError(HttpErrorException e, String message, String url) {
            recordAnalyticsError(e.response.code(), e.response.message());
            SpreedlyApiSubscriber.this.onHttpError(e, message, url);
        }

        @Override
        public void onUnauthorized(HttpErrorException e, List<ApiError> errors) {
            record(errors, e.response.code(), e.response.message());
            SpreedlyApiSubscriber.this.onUnauthorized(e, errors);
        }

        @Override
        public void onApiErrors(ApiErrorsResponseApiError body, List<ApiError> errors) {
            record(errors, 0, null);
            SpreedlyApiSubscriber.this.onApiErrors(body, errors);
        }
    };

    /**
     * Anything that is neither a vault error nor an HTTP error.
     */
    @Override
    public final void onUnknownError(Throwable throwable) {
        recordAnalyticsError(0, throwable.toString());
        onNonSpreedlyUnknownError(throwable);
    }

    public abstract void onNonSpreedlyUnknownError(Throwable e);

    /**
     * Called once per error, with code 0 when no code is known.
     */
    public abstract void recordAnalyticsError(int code, String message);
}
