/*
 * Applied to the view, this reports a network failure during an add through the view's network
 * error callback.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object AddPaymentMethodHttpError : Function1<PaymentMethodsAddEditUIView, Unit> {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onAddPaymentMethodNetworkError()
    }
}
