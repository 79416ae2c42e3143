/*
 * Forwards each outcome of an add/edit payment-method request to the presenter's view through
 * sendToView. Start puts the view into its updating state. API errors, unauthorized responses,
 * HTTP errors and other failures each map to their own view callback, and HTTP and other failures
 * are also logged under the presenter's tag. A successful response is tracked in analytics,
 * converted to a card, and passed to the view along with the payment method.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.sdk.payment.rx.SpreedlyApiSubscriber
import com.galrotro.android.sdk.payment.utilities.toCardWithVerificationCode
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.response.PaymentMethodResponse

/**
 * The constructor's eligibleForRecoupment is used only in error analytics. Success tracking reads
 * the flag from the returned payment method instead.
 */
class UpdatePaymentMethodObserver(private val presenter: PaymentMethodsAddEditPresenterImpl,
                                  private val eligibleForRecoupment: Boolean,
                                  private val token: String?,
                                  errorClass: Class<*>,
                                  logger: Logger)
  : SpreedlyApiSubscriber<PaymentMethodResponse>(errorClass, logger) {

  override fun onStart() {
    presenter.sendToView { it.setStateUpdating() }
  }

  override fun onApiErrors(body: ApiErrorsResponseApiError, errors: List<ApiError>) {
    presenter.sendToView(UpdatePaymentMethodOnApiErrors(errors))
  }

  override fun onUnauthorized(httpErrorException: HttpErrorException, errors: List<ApiError>?) {
    presenter.sendToView { it.onUnauthorized() }
  }

  override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
    presenter.sendToView { it.onUpdatePaymentMethodNetworkError() }
    presenter.logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", ex)
  }

  override fun onNonSpreedlyUnknownError(e: Throwable) {

    presenter.sendToView { it.onUpdatePaymentMethodNonSpreedlyUnknownError() }
    presenter.logger.e(PaymentMethodsAddEditPresenterImpl.TAG, "Failed to add/edit payment method", e)
  }

  override fun onEnd() {
    presenter.sendToView(updatePaymentMethodOnEnd)
  }

  /**
   * The code is widened to Long for the tracking call. The token is passed as given and may be
   * null.
   */
  override fun recordAnalyticsError(code: Int, message: String?) {
    presenter.sendToView {
      it.trackUpdatePaymentMethodError(eligibleForRecoupment, token, code.toLong(), message)
    }
  }

  /**
   * The response must carry a paymentMethod, because each of its three reads uses !!. All three
   * reads run inside the lambda handed to sendToView.
   */
  override fun onNext(paymentMethodResponse: PaymentMethodResponse) {
    presenter.sendToView {
      it.trackPaymentMethodUpdated(paymentMethodResponse.paymentMethod!!.eligibleForRecoupment, token)
      val card = paymentMethodResponse.paymentMethod!!.toCardWithVerificationCode()

      it.onPaymentMethodUpdated(card, paymentMethodResponse.paymentMethod!!)
    }
  }
}
