package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.error.ApiErrorsResponseApiError

/**
 * Hands the API error list to the view as is; the list and its entries may be null.
 */
internal class AddPaymentMethodApiErrors(
    private val errors: List<ApiErrorsResponseApiError?>?,
) : Function1<PaymentMethodsAddEditUIView, Unit> {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onAddPaymentMethodError(errors)
    }
}
