package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.error.ApiError

/**
 * Hands the API error list to the view as is.
 */
internal class AddPaymentMethodApiErrors(
    private val errors: List<ApiError>,
) : Function1<PaymentMethodsAddEditUIView, Unit> {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onAddPaymentMethodError(errors)
    }
}
