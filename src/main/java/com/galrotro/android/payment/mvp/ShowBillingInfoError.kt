/*
 * View command for a failed billing info load; the view is told only the subscriber's
 * prefillFromPaymentMethod, which may be null.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal class ShowBillingInfoError(val subscriber: BillingInfoSubscriber) : (PaymentMethodsAddEditUIView) -> Unit {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onBillingInfoError(prefillFromPaymentMethod = subscriber.prefillFromPaymentMethod)
    }
}
