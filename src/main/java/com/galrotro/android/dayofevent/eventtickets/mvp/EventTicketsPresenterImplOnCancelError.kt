/*
 * A stateless view action that shows an error snackbar using the fixed network-issue string
 * resource.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.R

internal object EventTicketsPresenterImplOnCancelError : ((EventTicketsView) -> Unit) {

  override fun invoke(view: EventTicketsView): Unit = view.showErrorSnackbar(R.string.sg_error_network_issue)
}
