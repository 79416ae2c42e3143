/*
 * Handles the result of closing a marketplace listing. Unlike the list and price observers, it has
 * no onStart and an empty onEnd, so it never toggles the price input. On error it resets the send
 * button's progress instead of calling resetListButton. Success queues navigation on the send
 * button and reports the close.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.ui.view.ProgressSendButton
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.sales.MarketplaceListing

class ListingCloseObserver(private val fragment: TicketSaleFragment, type: Class<out ApiErrorsResponseApiError>, logger: Logger) : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(type, logger) {

  override fun onAnyError(throwable: Throwable?) {
    fragment.view?.findViewById<ProgressSendButton>(R.id.progressSendButton)!!.resetProgress()
  }

  override fun onNext(marketplaceListing: MarketplaceListing) {
    fragment.view?.findViewById<ProgressSendButton>(R.id.progressSendButton)!!.queueAction {
      fragment.onNavigationClick()
    }

    fragment.analytics.onSellCloseSuccess(fragment.fragmentState.data, marketplaceListing)
  }

  override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
    fragment.apiErrorController.showErrors(errors)
  }

  override fun onUnauthorized(httpErrorException: HttpErrorException, errors: List<ApiError>?) {
    fragment.handleUnauthorized()
  }

  /**
   * HTTP and unknown failures share the network-issue message.
   */
  override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
    fragment.showError(R.string.sg_error_network_issue)
  }

  override fun onUnknownError(e: Throwable) {
    fragment.showError(R.string.sg_error_network_issue)
  }

  override fun recordAnalyticsError(code: Int, message: String?) {
    // Reports the listing held in fragmentState, because the error path receives no listing from
    // the response.
    fragment.analytics.onSellCloseError(code, message, fragment.fragmentState.data, fragment.fragmentState.marketplaceListing)
  }

  override fun onEnd() {}
}
