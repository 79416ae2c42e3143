/*
 * Declares calls to show an ApiError and to reset the shown error.
 */
package com.galrotro.android.contract.error;

import com.galrotro.api.model.error.ApiError;

public abstract interface ApiErrorReceiver
{
    public abstract void showError(ApiError error);

    public abstract void resetError();
}
