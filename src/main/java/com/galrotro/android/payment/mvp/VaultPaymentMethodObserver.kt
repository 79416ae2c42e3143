package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.sdk.payment.rx.SpreedlyApiSubscriber
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError

/**
 * Forwards each Spreedly vaulting callback to the view as one message through the presenter. It
 * keeps the entered card so the success message can read it along with the vaulted result.
 */
class VaultPaymentMethodObserver internal constructor(
    private val presenter: PaymentMethodsAddEditPresenterImpl,
    internal val card: Card,
    c: Class<PaymentMethod>,
    logger: Logger
) : SpreedlyApiSubscriber<PaymentMethod>(c, logger) {

    override fun onStart() {
        presenter.sendToView(showVaultStarted)
    }

    override fun onNext(paymentMethod: PaymentMethod) {
        // Passes itself, not just the result, so the message can reach card.
        presenter.sendToView(showVaultPaymentMethod(this, paymentMethod))
    }

    override fun onApiErrors(body: ApiErrorsResponseApiError, errors: List<ApiError>) {
        presenter.sendToView(showVaultApiErrors(errors))
    }

    override fun onUnauthorized(httpErrorException: HttpErrorException, errors: List<ApiError>?) {
        presenter.sendToView(showVaultUnauthorized)
    }

    override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
        presenter.sendToView(showVaultHttpError)
    }

    override fun onNonSpreedlyUnknownError(e: Throwable) {
        presenter.sendToView(showVaultUnknownError)
    }

    override fun onEnd() {
        presenter.sendToView(showVaultEnded)
    }

    /**
     * Left empty, so this observer records no analytics for errors.
     */
    override fun recordAnalyticsError(code: Int, message: String?) {
    }

}
