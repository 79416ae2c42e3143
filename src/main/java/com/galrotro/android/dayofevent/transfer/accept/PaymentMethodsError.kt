/*
 * Carries an optional string resource for the message and an optional API error, either of which
 * may be null.
 */
package com.galrotro.android.dayofevent.transfer.accept

import androidx.annotation.StringRes
import com.galrotro.api.model.error.ApiError

internal data class PaymentMethodsError(
    @StringRes val textResource: Int?,
    val apiError: ApiError?
)
