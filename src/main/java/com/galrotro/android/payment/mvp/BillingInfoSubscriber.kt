/*
 * Receives the billing info response paired with optional prefill details and turns its success or
 * failure into a view command passed to presenter.sendToView; success also sets the presenter's
 * billingInfoLoaded flag.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Option
import com.galrotro.android.payment.BillingDetails
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.BillingInfoResponse
import rx.SingleSubscriber

class BillingInfoSubscriber(
    private val presenter: PaymentMethodsAddEditPresenterImpl,
    internal val prefillFromPaymentMethod: PaymentMethod?
) : SingleSubscriber<Pair<BillingInfoResponse, Option<BillingDetails>>>() {
    override fun onSuccess(response: Pair<BillingInfoResponse, Option<BillingDetails>>) {
        // The flag is set before the view command is handed over, so it is already true by the
        // time ShowBillingInfo is dispatched.
        presenter.billingInfoLoaded = true
        presenter.sendToView(ShowBillingInfo(response))
    }

    override fun onError(error: Throwable?) {
        // The error itself is dropped; the view command carries only this subscriber, from which
        // it reads prefillFromPaymentMethod.
        presenter.sendToView(ShowBillingInfoError(this))
    }
}
