/*
 * Handles the outcome of a price-change request that emits a pricing strategy paired with a payout
 * method, reporting back into the owning TicketSaleFragment and its fragmentState. The price input
 * is disabled in onStart and re-enabled in onEnd. Any error resets the list button, then the
 * specific handler shows API errors, routes unauthorized responses, or shows the network-issue
 * message.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.ui.view.ProgressSendButton
import com.galrotro.android.ui.widgets.GalroTroEditText
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PricingStrategy
import com.galrotro.java.util.Tuple2

class ChangePriceObserver(private val fragment: TicketSaleFragment, type: Class<out ApiErrorsResponseApiError>, logger: Logger) : AnalyticsApiSubscriber<Tuple2<PricingStrategy, PayoutMethod>, ApiErrorsResponseApiError>(type, logger) {

  override fun onStart() {
    fragment.view?.findViewById<GalroTroEditText>(R.id.editPrice)!!.isEnabled = false
  }

  override fun onEnd() {
    fragment.view?.findViewById<GalroTroEditText>(R.id.editPrice)!!.isEnabled = true
  }

  override fun onAnyError(throwable: Throwable?) {
    fragment.resetListButton()
  }

  override fun onNext(next: Tuple2<PricingStrategy, PayoutMethod>) {
    // Once this is cleared, a later recordAnalyticsError would report a null request; before a
    // success arrives, that report still carries the pending price change.
    fragment.fragmentState.requestChangePricePending = null
    // Navigation is queued on the button rather than run directly, leaving the moment it fires to
    // ProgressSendButton.
    fragment.view?.findViewById<ProgressSendButton>(R.id.progressSendButton)!!.queueAction {
      fragment.onNavigationClick()
    }

    fragment.analytics.onPriceEditSuccess(next, fragment.fragmentState.data, fragment.fragmentState.marketplaceListing)
  }

  override fun recordAnalyticsError(code: Int, message: String?) {
    fragment.analytics.onPriceEditError(
        code,
        message,
        fragment.fragmentState.data,
        fragment.fragmentState.requestChangePricePending,
        fragment.fragmentState.marketplaceListing
    )
  }

  override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
    fragment.apiErrorController.showErrors(errors)
  }

  override fun onUnauthorized(httpErrorException: HttpErrorException, errors: List<ApiError>?) {
    fragment.handleUnauthorized()
  }

  /**
   * HTTP failures and unknown errors show the same network-issue message.
   */
  override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
    fragment.showError(R.string.sg_error_network_issue)
  }

  override fun onUnknownError(e: Throwable) {
    fragment.showError(R.string.sg_error_network_issue)
  }
}
