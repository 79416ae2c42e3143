/*
 * Translates the outcomes of a card vaulting call into view commands sent through the presenter.
 * Start and end commands bracket the call, and success sends the vaulted payment method together
 * with the entered card. API errors, unauthorized responses, HTTP failures and other errors each
 * get their own command. Which of these callbacks fires for a given failure is decided by
 * SpreedlyApiSubscriber.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.sdk.payment.rx.SpreedlyApiSubscriber
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError

class VaultPaymentMethodObserver internal constructor(
    private val presenter: PaymentMethodsAddEditPresenterImpl,
    internal val card: Card,
    errorClass: Class<*>,
    logger: Logger
) : SpreedlyApiSubscriber<PaymentMethod>(errorClass, logger) {

    override fun onStart() {
        presenter.sendToView(VaultPaymentMethodStart)
    }

    override fun onNext(paymentMethod: PaymentMethod) {
        // The entered card goes with the vaulted result.
        presenter.sendToView(VaultPaymentMethodVaulted(card, paymentMethod))
    }

    override fun onApiErrors(body: ApiErrorsResponseApiError, errors: List<ApiError>) {
        // Only the parsed error list reaches the view; the response body is not forwarded.
        presenter.sendToView(VaultPaymentMethodApiErrors(errors))
    }

    override fun onUnauthorized(httpErrorException: HttpErrorException, errors: List<ApiError>?) {
        // The exception and any error list are dropped; the view only learns that the call was
        // unauthorized.
        presenter.sendToView(VaultPaymentMethodUnauthorized)
    }

    override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
        // The exception, message and url are dropped; the view is only told that a network error
        // occurred.
        presenter.sendToView(VaultPaymentMethodNetworkError)
    }

    override fun onNonSpreedlyUnknownError(e: Throwable) {
        presenter.sendToView(VaultPaymentMethodUnknownError)
    }

    override fun onEnd() {
        presenter.sendToView(VaultPaymentMethodOnEnd)
    }

    override fun recordAnalyticsError(code: Int, message: String?) {
    }

}
