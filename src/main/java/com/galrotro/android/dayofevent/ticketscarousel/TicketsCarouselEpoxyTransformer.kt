/*
 * Turns a carousel view model into Epoxy models. The no-content state gives an empty list. The
 * content state gives one item model per ticket, each tagged with its group and forwarding clicks
 * to an optional Listener.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketCarouselItemViewEpoxyTransformer
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemViewModel_

object TicketsCarouselEpoxyTransformer {

    /**
     * The listener may be null, and every callback goes through a safe call, so clicks are then
     * dropped.
     */
    fun convert(
        viewModel: TicketsCarouselViewModel,
        listener: Listener?,
    ): List<EpoxyModel<*>> {
        return when (viewModel) {
            is TicketsCarouselViewModel.NoContentViewModel -> {
                emptyList()
            }
            is TicketsCarouselViewModel.ContentViewModel -> {
                val ticketGroup = viewModel.ticketGroup

                return viewModel.tickets.mapToListOrEmpty {
                    // Each ticket's id becomes the Epoxy model id, which Epoxy uses to match
                    // models between builds, so ids should be distinct within the list. Colors is
                    // a fresh default instance for each item.
                    TicketsCarouselItemViewModel_()
                        .data(TicketCarouselItemViewEpoxyTransformer.convert(it))
                        .displayMode(ticketGroup.displayMode)
                        .id(it.id)
                        .ticketGroup(ticketGroup)
                        .ticket(it)
                        .colors(Colors())
                        .ticketClickListener { ticket ->
                            listener?.onTicketClick(ticket, ticketGroup)
                        }
                        .brightnessModeEnabled(viewModel.brightnessModeEnabled)
                        .infoClickListener { ticketGroup ->
                            listener?.onInfoClick(ticketGroup)
                        }
                }
            }
        }
    }

    // A null list maps to an empty one.
    private fun <T, R> List<T>?.mapToListOrEmpty(transform: (T) -> R): List<R> {
        return this?.map { transform(it) } ?: emptyList()
    }

    /**
     * In onInfoClick the group forwarded is the one the item view passes back, because that
     * lambda's parameter shadows the outer ticketGroup.
     */
    interface Listener {
        fun onInfoClick(ticketGroup: EventTicketGroup)
        fun onTicketClick(eventTicket: EventTicket, ticketGroup: EventTicketGroup)
    }
}
