/*
 * Handles the result of creating a marketplace listing in the same way as ChangePriceObserver, but
 * it reports create analytics and maps some unknown errors to payout messages. On success it
 * clears requestListingPending, queues navigation on the send button and reports the new listing
 * with the prelist recommended price and marketplaceId. Errors reset the list button, then show
 * API errors, route unauthorized responses, or show a message chosen by exception type.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.Logger
import com.galrotro.android.gson.HttpErrorException
import com.galrotro.android.rx.AnalyticsApiSubscriber
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.ui.view.ProgressSendButton
import com.galrotro.android.ui.widgets.GalroTroEditText
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.sales.MarketplaceListing
import java.math.BigDecimal
import java.util.concurrent.TimeoutException

class ListObserver(private val fragment: TicketSaleFragment, type: Class<out ApiErrorsResponseApiError>, logger: Logger) : AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(type, logger) {

  override fun onStart() {
    fragment.view?.findViewById<GalroTroEditText>(R.id.editPrice)!!.isEnabled = false
  }

  override fun onEnd() {
    fragment.view?.findViewById<GalroTroEditText>(R.id.editPrice)!!.isEnabled = true
  }

  override fun onAnyError(throwable: Throwable?) {
    fragment.resetListButton()
  }

  override fun onNext(marketplaceListing: MarketplaceListing) {
    // Once this is cleared, recordAnalyticsError would report a null request; until then it
    // reports the request that was being listed.
    fragment.fragmentState.requestListingPending = null
    fragment.view?.findViewById<ProgressSendButton>(R.id.progressSendButton)!!.queueAction {
      fragment.onNavigationClick()
    }

    // The expected price is the prelist recommendation, or null when no prelist info exists.
    // Prelist info without a priceRecommendation also gives null.
    var expectedPrice: BigDecimal? = null
    if (fragment.fragmentState.preListInfo != null) {
      expectedPrice = fragment.fragmentState.preListInfo!!.priceRecommendation?.price
    }

    fragment.analytics.onSellCreateSuccess(fragment.fragmentState.data, marketplaceListing, expectedPrice, fragment.fragmentState.marketplaceId)
  }

  override fun recordAnalyticsError(code: Int, message: String?) {
    // Same derivation as in onNext: the result is null when preListInfo or its priceRecommendation
    // is absent, and otherwise it is the recommended price.
    var expectedPrice: BigDecimal? = null
    if (fragment.fragmentState.preListInfo != null) {
      expectedPrice = fragment.fragmentState.preListInfo!!.priceRecommendation?.price
    }

    fragment.analytics.onSellCreateError(
        code,
        message,
        fragment.fragmentState.data,
        fragment.fragmentState.requestListingPending,
        expectedPrice,
        fragment.fragmentState.marketplaceId
    )
  }

  override fun onApiErrors(bodyAs: ApiErrorsResponseApiError, errors: List<ApiError>) {
    fragment.apiErrorController.showErrors(errors)
  }

  override fun onUnauthorized(httpErrorException: HttpErrorException, errors: List<ApiError>?) {
    fragment.handleUnauthorized()
  }

  override fun onHttpError(ex: HttpErrorException, message: String, url: String) {
    fragment.showError(R.string.sg_error_network_issue)
  }

  override fun onUnknownError(e: Throwable) {
    // Only the exception and its direct cause are checked, and timeout is tested before
    // suspension. A RuntimeException whose cause is a TimeoutException shows
    // sg_payout_no_active_payout. A TimeoutException nested two causes deep falls through to the
    // network-issue message.
    if (e is TimeoutException || e.cause is TimeoutException) {
      fragment.showError(R.string.sg_payout_no_active_payout)
    } else if (e is PayoutMethodSuspendedError || e.cause is PayoutMethodSuspendedError) {
      fragment.showError(R.string.sg_error_payout_method_suspended_sale)
    } else {
      fragment.showError(R.string.sg_error_network_issue)
    }

  }
}
