/*
 * A view action that hands the view model captured at construction to the view through setModel.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class EventTicketsPresenterImplStart20(
  private val viewModel: EventTicketsViewModel
) : ((EventTicketsView) -> Unit) {

  override fun invoke(view: EventTicketsView) = view.setModel(viewModel)
}
