/*
 * Drives the Google Pay passes loading indicator from a request state. The indicator shows while
 * the request is pending or in flight, and hides once it is complete or has failed with an error.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.api.model.request.RequestState

internal object EventTicketsPresenterImplStart25 : ((EventTicketsView, RequestState?) -> Unit) {

  override fun invoke(view: EventTicketsView, state: RequestState?) {
    // A null state leaves the indicator as it is.
    state?.let {
      when (it) {
        RequestState.PENDING,
        RequestState.IN_FLIGHT -> view.showGooglePayPassesLoading()
        RequestState.COMPLETE,
        RequestState.ERROR -> view.hideGooglePayPassesLoading()
        else -> {
          // NOOP
        }
      }
    }
  }
}
