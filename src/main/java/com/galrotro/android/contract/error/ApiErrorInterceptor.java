/*
 * Declares one callback that takes an ApiError and returns a boolean.
 */
package com.galrotro.android.contract.error;

import com.galrotro.api.model.error.ApiError;

public abstract interface ApiErrorInterceptor
{
    public abstract boolean onApiError(ApiError error);
}
