/*
 * Turns each event of a request that adds a card into a command for the view of
 * PaymentMethodsAddEditPresenterImpl, always sending it through presenter.sendToView. The stream
 * yields the card paired with the server response. onStart puts the view in the adding state and
 * onEnd sends a fixed end message. Each kind of failure gets its own message.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.sdk.payment.rx.SpreedlyApiSubscriber
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.response.PaymentMethodResponse

internal class AddPaymentMethodObserver(
    val presenter: PaymentMethodsAddEditPresenterImpl,
    val asDefault: Boolean,
    errorClass: Class<*>,
    logger: Logger,
) : SpreedlyApiSubscriber<Pair<Card, PaymentMethodResponse>>(errorClass, logger) {
    override fun onStart() = presenter.sendToView { it.setStateAdding() }

    override fun onApiErrors(
        body: ApiErrorsResponseApiError,
        errors: List<ApiError>,
    ) = presenter.sendToView(AddPaymentMethodApiErrors(errors))

    override fun onUnauthorized(httpErrorException: HttpErrorException, errors: MutableList<ApiError>?) {
        presenter.sendToView { it.onUnauthorized() }
    }

    override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
        // HTTP and unknown failures both notify the view and write an error log under the
        // presenter's tag. API errors are only forwarded to the view.
        presenter.sendToView(AddPaymentMethodHttpError)
        presenter.logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", ex)
    }

    override fun onNonSpreedlyUnknownError(e: Throwable) {
        presenter.sendToView(AddPaymentMethodNonSpreedlyUnknownError)
        presenter.logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", e)
    }

    override fun onEnd() = presenter.sendToView(AddPaymentMethodEnd)

    override fun recordAnalyticsError(code: Int, message: String?) {
        // The view's analytics call takes a Long, so the Int code is widened first.
        presenter.sendToView { it.trackAddPaymentMethodError(code.toLong(), message) }
    }

    /**
     * The observer passes itself along with the pair, so whoever handles the message can read its
     * public presenter and asDefault.
     */
    override fun onNext(cardPaymentMethodResponse: Pair<Card, PaymentMethodResponse>) =
        presenter.sendToView(
            AddPaymentMethodNext(
                this,
                cardPaymentMethodResponse
            )
        )
}
