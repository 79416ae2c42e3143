/*
 * Applied to the view, this switches it back to its content state and does nothing else.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object AddPaymentMethodEnd: Function1<PaymentMethodsAddEditUIView, Unit> {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.setStateContent()
    }
}
