/*
 * A view action that shows a success snackbar with the string resource passed in at construction.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class EventTicketsPresenterImplOnCancelSuccess(
  private val stringRes: Int
) : ((EventTicketsView) -> Unit) {

  override fun invoke(view: EventTicketsView) = view.showSuccessSnackbar(stringRes)
}
