/*
 * Applied to the view, this reports an unknown add failure through the view's
 * onAddPaymentMethodNonSpreedlyUnknownError callback.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object AddPaymentMethodNonSpreedlyUnknownError : Function1<PaymentMethodsAddEditUIView, Unit> {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onAddPaymentMethodNonSpreedlyUnknownError()
    }
}
