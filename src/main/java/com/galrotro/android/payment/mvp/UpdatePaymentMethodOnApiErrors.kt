/*
 * Keeps a list of API errors as a view command that reports them as an update failure each time it
 * is invoked.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.error.ApiError

internal class UpdatePaymentMethodOnApiErrors(private val errors: List<ApiError>) :
    Function1<PaymentMethodsAddEditUIView, Unit> {
    override fun invoke(view: PaymentMethodsAddEditUIView) = view.onUpdatePaymentMethodError(errors)
}
