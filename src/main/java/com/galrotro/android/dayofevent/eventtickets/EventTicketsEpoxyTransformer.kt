/*
 * Turns the event tickets screen state into Epoxy models. convertHeader picks one of two header
 * models based on the ticket display layout. convert hands the body to
 * EventTicketsEpoxyModelFactory and gives it the response colors once data has loaded. Listener
 * gathers every callback the produced views can fire into one interface, so a single object is
 * passed through all models. The file-level helpers give a row's Position within a group and map
 * nullable lists without null checks.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.core.EventTicketContentProvider
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsHeaderViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferView
import com.galrotro.android.dayofevent.eventtickets.view.Position
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderCustomTicketsViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderViewModel_
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttributionView

object EventTicketsEpoxyTransformer {
    /**
     * Custom tickets get a header with only a fixed id and no listener or data. Every other layout
     * gets the standard header, bound to the listener and the view model's data.
     */
    fun convertHeader(viewModel: EventTicketsHeaderViewModel, listener: Listener): EpoxyModel<*> {
        return if (viewModel.isCustomTicket()) {
            EventTicketsHeaderCustomTicketsViewModel_().id("dummy_event_tickets_header")
        } else {
            EventTicketsHeaderViewModel_()
                .listener(listener)
                .data(viewModel.data)
                .id("event_tickets_header")
        }
    }

    /**
     * A missing displayInfo gives a null layout, which is not LAYERED_IMAGE, so those tickets take
     * the standard header.
     */
    private fun EventTicketContentProvider.isCustomTicket(): Boolean {
        return data.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
    }

    fun convert(viewModel: EventTicketsViewModel, context: Context, listener: Listener): List<EpoxyModel<*>> {
        val header = ArrayList<EpoxyModel<*>>()
        // Colors come from the response's displayInfo only when eventTicketsData is
        // DayOfEventData.Content. Any other state, or a null anywhere along the chain, falls back
        // to a default Colors().
        header.addAll(
            EventTicketsEpoxyModelFactory(
                viewModel = viewModel,
                listener = listener,
                colors = (viewModel.eventTicketsData as? DayOfEventData.Content)?.response?.displayInfo?.colors
                    ?: Colors(),
                context = context,
            ).build()
        )
        return header
    }

    /**
     * One implementation is handed to every model the factory builds. openCarousel may be called
     * without a ticket, because that parameter defaults to null.
     */
    interface Listener :
        OrderStatusHeaderView.HeaderListener,
        OrderStatusHeaderView.DetailsListener,
        GenericContentEpoxyTransformer.Listener,
        GenericListView.Companion.Listener,
        EventTicketsHelpfulLinksView.Listener,
        EventTicketsListingTransferView.Listener,
        WeatherAttributionView.Listener,
        EventTicketsHeaderView.Listener {
        fun openSell(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup,
            tickets: List<EventTicket>,
        )

        fun openSend(
            parent: EventTicketsResponse,
            ticketGroup: EventTicketGroup,
            tickets: List<EventTicket>,
        )

        fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup)
        fun openCarousel(ticketGroup: EventTicketGroup, ticket: EventTicket? = null)
        fun openAdditionalInfo(ticketGroup: EventTicketGroup)
        fun onLyftDataLoaded(costEstimate: LyftCostEstimate?, eta: LyftEta?)
        fun onErrorRetryClick()
        fun onGooglePayPassesClick(multiEnabled: Boolean)
        fun onClickLyft(widgetContext: GenericContentContext.Widgets)
        fun onTicketShown(ticketGroup: EventTicketGroup, eventTicket: EventTicket)
    }
}

// True when the meta is exactly section, row and seat, each with a value of at most three characters
private fun List<TicketMeta>.onlySectionRowSeat(): Boolean {
    // size == 3 together with containsAll means each of the three types appears exactly once, so
    // SECTION, ROW, ROW fails.
    return size == 3 && map { it.type }.containsAll(
        listOf(
            TicketMeta.Type.SECTION,
            TicketMeta.Type.ROW,
            TicketMeta.Type.SEAT,
        )
    ) && map { it.value }.all { it.length <= 3 }
}

/**
 * In a three-item list, indexes 0, 1 and 2 give TOP, MIDDLE and BOTTOM, and a one-item list gives
 * ONLY. Index 0 gives TOP even on an empty list, and any other index outside the list falls to
 * MIDDLE.
 */
internal fun <T> List<T>.toPosition(index: Int) = when {
    index == 0 && size == 1 -> Position.ONLY
    index == 0 -> Position.TOP
    index == lastIndex -> Position.BOTTOM
    else -> Position.MIDDLE
}

/**
 * A null receiver yields an empty list rather than null, so results can be added without a check.
 */
internal fun <T, R> List<T>?.mapToListOrEmpty(transform: (T) -> R): List<R> {
    return this?.map(transform) ?: emptyList()
}

/**
 * Works like mapToListOrEmpty, except that null transform results are also dropped.
 */
internal fun <T, R : Any> List<T>?.mapNotNullToListOrEmpty(transform: (T) -> R?): List<R> {
    return this?.mapNotNull(transform) ?: emptyList()
}
