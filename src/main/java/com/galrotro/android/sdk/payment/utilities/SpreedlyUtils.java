/*
 * Turns Spreedly vault failures into the app's ApiError list, and routes a PaymentVaultException
 * to a delegate callback. convertSpreedlyErrorsToApiErrors gathers the response-level errors and
 * the payment-method errors, then maps each one through spreedlyErrorToApiError. That step uses
 * parameterFromError to tag the field the error is about. parsePaymentVaultException is a separate
 * entry point that decides whether a caller got a network failure or a Spreedly rejection.
 */
package com.galrotro.android.sdk.payment.utilities;

import cc.protea.spreedly.model.SpreedlyPaymentMethod;
import cc.protea.spreedly.model.SpreedlyTransactionResponse;
import cc.protea.spreedly.model.SpreedlyVaultError;

import com.galrotro.android.sdk.payment.vault.PaymentVaultException;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.api.model.error.ErrorCode;
import com.galrotro.api.util.ApiUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpreedlyUtils
{
    /**
     * The result lists the response's own errors first and then the payment method's errors, each
     * in its original order. A null response gives an empty list, and each source list passes
     * through ApiUtils.filterNulls before the merge.
     */
    public static List<ApiError> convertSpreedlyErrorsToApiErrors(SpreedlyTransactionResponse response) {
        if (response == null) {
            return Collections.emptyList();
        }

        List<SpreedlyVaultError> spreedlyVaultErrors = ApiUtils.filterNulls(response.errors);
        SpreedlyPaymentMethod paymentMethod = response.paymentMethod;
        // The ternary keeps a missing payment method from being dereferenced.
        spreedlyVaultErrors.addAll(ApiUtils.filterNulls(paymentMethod != null ? paymentMethod.errors : null));
        List<ApiError> apiErrors = new ArrayList<>(spreedlyVaultErrors.size());

        // One ApiError is produced per vault error, so the presized list is filled exactly.
        for (SpreedlyVaultError error : spreedlyVaultErrors) {
            apiErrors.add(spreedlyErrorToApiError(error));
        }

        return apiErrors;
    }

    /**
     * Every converted error is reported as HTTP 422 in the PAYMENT category with Spreedly's
     * message. The parameter stays null when the field name is not recognised.
     */
    private static ApiError spreedlyErrorToApiError(SpreedlyVaultError spreedlyVaultError) {
        ApiErrorParameter apiErrorParameter = parameterFromError(spreedlyVaultError);
        return new ApiError.Builder(ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY, spreedlyVaultError.error_message)
                .setCategory(ApiErrorCategory.PAYMENT)
                .setParameter(apiErrorParameter != null ? apiErrorParameter.apiValue : null)
                .build();
    }

    /**
     * Maps Spreedly field names to form parameters; for example, "verification_value" becomes
     * PAYMENT_VERIFICATION_CODE. The null check is needed because switching on a null String
     * throws NullPointerException, and any other name falls through to null.
     */
    private static ApiErrorParameter parameterFromError(SpreedlyVaultError error) {
        if (error != null && error.error_field != null) {
            switch (error.error_field) {
                case "first_name":
                    return ApiErrorParameter.FIRST_NAME;
                case "last_name":
                    return ApiErrorParameter.LAST_NAME;
                case "number":
                    return ApiErrorParameter.PAYMENT_CARD_NUMBER;
                case "verification_value":
                    return ApiErrorParameter.PAYMENT_VERIFICATION_CODE;
                case "month":
                    return ApiErrorParameter.PAYMENT_EXPIRATION_MONTH;
                case "year":
                    return ApiErrorParameter.PAYMENT_EXPIRATION_YEAR;
            }
        }

        return null;
    }

    /**
     * A network failure wins: if the cause is an IOException, onNetworkError fires even when a
     * response is also attached. Otherwise a non-null spreedlyResponse goes to onSpreedlyError. A
     * null exception, or one with neither, calls no callback.
     */
    public static void parsePaymentVaultException(PaymentVaultException paymentVaultException, VaultExceptionDelegate delegate) {
        if (paymentVaultException != null) {
            if (paymentVaultException.getCause() instanceof IOException) {
                delegate.onNetworkError((IOException) paymentVaultException.getCause());
            } else if (paymentVaultException.spreedlyResponse != null) {
                delegate.onSpreedlyError(paymentVaultException.spreedlyResponse);
            }
        }
    }

    /**
     * Callback pair for parsePaymentVaultException; at most one method fires per call.
     */
    public interface VaultExceptionDelegate {
        void onNetworkError(IOException exception);
        void onSpreedlyError(SpreedlyTransactionResponse response);
    }
}
