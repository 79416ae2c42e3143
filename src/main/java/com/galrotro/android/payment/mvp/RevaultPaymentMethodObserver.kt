/*
 * Drives the view through a request that re-vaults an existing card. onStart shows the updating
 * state and onEnd goes back to content. A successful response reports the card, its previous token
 * and the returned payment method. API, HTTP and unknown failures each call their own re-vault
 * callback on the view, and the last two are also logged.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.sdk.payment.rx.SpreedlyApiSubscriber
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.response.PaymentMethodResponse

internal class RevaultPaymentMethodObserver(
    private val presenter: PaymentMethodsAddEditPresenterImpl,
    private val card: Card,
    private val oldToken: String?,
    errorClass: Class<*>,
    logger: Logger,
) : SpreedlyApiSubscriber<PaymentMethodResponse>(errorClass, logger) {
    override fun onStart() = presenter.sendToView { it.setStateUpdating() }

    override fun onApiErrors(
        body: ApiErrorsResponseApiError,
        errors: List<ApiError>,
    ) = presenter.sendToView { it.onRevaultPaymentMethodError(errors) }

    override fun onUnauthorized(httpErrorException: HttpErrorException, errors: MutableList<ApiError>?) {
        presenter.sendToView { it.onUnauthorized() }
    }

    override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
        presenter.sendToView { it.onRevaultPaymentMethodNetworkError() }
        presenter.logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", ex)
    }

    override fun onNonSpreedlyUnknownError(e: Throwable) {
        presenter.sendToView { it.onRevaultPaymentMethodUnknownError() }
        presenter.logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", e)
    }

    override fun onEnd() = presenter.sendToView { it.setStateContent() }

    /**
     * Analytics errors are not recorded in this flow.
     */
    override fun recordAnalyticsError(code: Int, message: String?) = Unit

    /**
     * The response must carry a payment method. When the lambda runs, a null value throws
     * NullPointerException.
     */
    override fun onNext(paymentMethodResponse: PaymentMethodResponse) = presenter.sendToView {
        it.onPaymentMethodRevaulted(
            card,
            oldToken,
            paymentMethodResponse.paymentMethod!!
        )
    }
}
