/*
 * Turns the screen's view model into the ordered list of Epoxy models that the event tickets
 * screen renders. build() picks a layout from the loading, content or error state of the ticket
 * data and of the widget data, and calls the private section builders in a fixed order. The shared
 * topPositionSet flag records whether any section has already been placed, so each builder reads
 * it when it runs to choose a DARK or LIGHT theme and to decide whether a divider keyline goes
 * above it. Sections therefore depend on the call order in build(): a builder run earlier changes
 * the theme and keylines of those that run after it.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsOutgoingTransfers
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsHeaderViewModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCardRecyclerViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.SquareTicketCardEpoxyController
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedPassesViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHeadlineViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksCellModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferCarouselViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsLoadingStateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.Position
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardViewModel_
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderViewModel_
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentViewModel_
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.shared.KeylineViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.widgets.GenericWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetViewModel_
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListViewModel_
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttributionViewModel_
import com.galrotro.android.dayofevent.widgets.weather.WeatherWidgetViewModel_
import com.galrotro.android.epoxy.SafeEpoxyModel
import com.galrotro.android.epoxy.buildSafely
import com.galrotro.android.epoxy.safeModel
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.isNotNullOrEmpty

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Convert [EventTicketsViewModel] into Epoxy models
 */
class EventTicketsEpoxyModelFactory(
    internal val viewModel: EventTicketsViewModel,
    internal val listener: EventTicketsEpoxyTransformer.Listener,
    internal val colors: Colors,
    internal val context: Context,
) {

    /**
     * Set by appendModels as soon as a non-empty section is added, and cleared only at the start
     * of contentModels. It is read through toViewTheme and buildKeyline, and by
     * buildOutgoingTransfers and buildPasses.
     */
    private var topPositionSet = AtomicBoolean(false)
    /**
     * These are snapshots taken from viewModel when the factory is created, so a factory renders
     * only the state it was built with.
     */
    private val header = viewModel.header
    private val eventData = viewModel.eventTicketsData
    private val widgetData = viewModel.widgetData
    private val transferSellModel = viewModel.transferSellModel

    /**
     * The first section placed (flag false) gets DARK and every later one gets LIGHT.
     */
    private fun AtomicBoolean.toViewTheme(): ViewTheme = if (get()) ViewTheme.LIGHT else ViewTheme.DARK

    /**
     * @return a list of all models needed to show the view
     */
    fun build(): List<EpoxyModel<*>> {
        // Every section add inside build() should go through this helper or appendModel so that
        // the flag tracks what is already on screen.
        fun MutableList<EpoxyModel<*>>.appendModels(newModels: List<EpoxyModel<*>>) {
            addAll(newModels)
            // once something has been added, the top of the list is taken
            if (newModels.isNotEmpty()) {
                topPositionSet.set(true)
            }
        }

        fun MutableList<EpoxyModel<*>>.appendModel(model: EpoxyModel<*>) {
            appendModels(listOf(model))
        }

        /**
         * Content slot
         */
        fun DayOfEventData.Content<EventTicketsResponse>.contentModels(): List<EpoxyModel<*>> {
            // Clears the flag left by an earlier build so the content header starts at the top
            // position again.
            topPositionSet.set(false)

            val result = ArrayList<EpoxyModel<*>>()
            val response = this.response

            // buildHeader(data) always returns one model, so from here on the flag is true and
            // every later section in this path gets LIGHT and unfaded keylines.
            result.appendModels(buildHeader(data = response))
            result.appendModels(buildOrderStatusDetails(response.orderStatuses))
            result.appendModels(buildOrderStatusPickupDetails(response.orderStatuses))
            result.appendModels(buildListings(listingsData = response.listings))
            result.appendModels(buildOutgoingTransfers(response.outgoingTransfers))
            result.appendModels(buildTicketGroups(response.ticketGroups))
            result.appendModels(buildPasses(response.passes))
            return result
        }

        // A null eventData yields an empty list, whatever the widget data is.
        val models = ArrayList<EpoxyModel<*>>()

        if (eventData == null) {
            return models
        }

        fun appendHeader() = buildHeader()?.let { models.appendModel(it) }

        // Ticket data drives the layout. Loading shows the optional header plus a spinner, Content
        // shows the ticket sections and then widgets or links, and Error shows the header plus an
        // error or the widgets.
        when (val data = eventData!!) {
            is DayOfEventData.Loading -> {
                appendHeader()
                models.appendModel(buildLoading())
            }
            is DayOfEventData.Content -> {
                // addAll is enough here because contentModels already updated the flag while it
                // built each section.
                models.addAll(data.contentModels())

                // While widgets are loading nothing goes below the tickets. Loaded widgets bring
                // their own helpful links through buildWidgets, and with no widget data or a
                // widget error the links are built straight from the ticket response.
                when (val widget = widgetData) {
                    is DayOfEventData.Loading -> {
                        // do nothing
                    }
                    is DayOfEventData.Content -> {
                        models.appendModels(buildWidgets(widget))
                    }
                    else -> {
                        models.appendModels(buildHelpfulLinks(data.response.actions))
                    }
                }
            }
            is DayOfEventData.Error -> {
                // The header from viewModel is added only when it is non-null.
                appendHeader()

                // Loaded widgets take the place of the error view entirely. Only a widget load
                // still in progress shows both the error and a spinner.
                when (val widget = widgetData) {
                    is DayOfEventData.Loading -> {
                        models.appendModel(buildError())
                        models.appendModel(buildLoading())
                    }
                    is DayOfEventData.Content -> {
                        models.appendModels(buildWidgets(widget))
                    }
                    is DayOfEventData.Error, null -> {
                        models.appendModel(buildError())
                    }
                }
            }
        }
        return models
    }

    /**
     * Header
     */
    private fun buildHeader(): EpoxyModel<*>? = header?.let { EventTicketsEpoxyTransformer.convertHeader(it, listener) }

    /**
     * Loading
     */
    private fun buildLoading(): EpoxyModel<*> = EventTicketsLoadingStateViewModel_()
        .id("event_tickets_loading")

    /**
     * Error
     */
    private fun buildError(): EpoxyModel<*> = EventTicketsErrorStateViewModel_()
        .clickListener(object : EventTicketsErrorStateView.Listener {
            // The retry tap is forwarded to the screen listener, which reloads the data.
            override fun onClick() {
                listener.onErrorRetryClick()
            }
        })
        .id("event_tickets_error_state")

    /**
     * Header
     */
    private fun buildHeader(data: EventTicketsResponse): List<EpoxyModel<*>> {

        // Builds its header view model from the response itself, unlike the no-argument
        // buildHeader, which uses viewModel.header.
        return listOf(
            EventTicketsEpoxyTransformer.convertHeader(
                EventTicketsHeaderViewModel(data), listener
            )
        )
    }

    /**
     * Ticket Listings
     */
    private fun buildListings(listingsData: EventTicketListings?): List<EpoxyModel<*>> {
        // there are no listings, so we don't have anything to append
        val listings = listingsData?.data ?: return emptyList()

        // Each listing gets its own transfer or sell view state, looked up by listing id. onlyItem
        // is true only when the list holds exactly one listing.
        val listingModels = listings
            .mapToListOrEmpty { data ->
                val viewState = transferSellModel.viewStateFor(data.id)
                return@mapToListOrEmpty EventTicketsListingTransferViewModel_()
                    .id(data.id)
                    .data(data)
                    .listener(listener)
                    .state(viewState)
                    .onlyItem(listings.size == 1)
            }
        // All listing cells sit inside one carousel with a fixed id. It is themed by whether
        // anything was placed above it.
        return listOf(
            EventTicketsListingTransferCarouselViewModel_()
                .id("listing_carousel")
                .header(listingsData.header)
                .viewTheme(topPositionSet.toViewTheme())
                .data(listingModels)
        )
    }

    /**
     * Order Status
     */
    private fun buildOrderStatusDetails(orderStatuses: List<OrderStatus>?): List<EpoxyModel<*>> {
        // A null list and an empty list both produce no models.
        val list = ArrayList<EpoxyModel<*>>()
        if (orderStatuses == null) {
            return list
        }

        // With two or more orders, each order becomes a compact header with no details and no
        // items, and its title is shown as a message. All of them are wrapped in a single parent
        // model.
        if (orderStatuses.size > 1) {
            val parentModels = orderStatuses.map { orderStatusData ->
                OrderStatusHeaderViewModel_()
                    .id("orderStatusHeader", orderStatusData.orderId)
                    .data(orderStatusData)
                    .itemsToShow(emptyList())
                    .headerListener(listener)
                    .detailsListener(listener)
                    .itemsListener(listener)
                    .showDetails(false)
                    .showTitleAsMessage(true)
            }
            list.add(
                OrderStatusMultipleParentViewModel_()
                    .id("orderStatusMultipleHeader")
                    .data(parentModels)
            )
        } else {
            // With exactly one order, a full card is built that shows details and only the items
            // whose important flag is true. Items with important set to null or false are left
            // out.
            val orderStatusData = orderStatuses.firstOrNull()
            if (orderStatusData != null) {
                list.add(
                    OrderStatusHeaderCardViewModel_()
                        .id("orderStatusHeader", orderStatusData.orderId)
                        .data(orderStatusData)
                        .itemsToShow(orderStatusData.orderDetails.filter { it.important == true })
                        .headerListener(listener)
                        .detailsListener(listener)
                        .itemsListener(listener)
                        .showDetails(true)
                        .showTitleAsMessage(false)
                )
            }
        }

        return list
    }

    /**
     * Order Status Pickup Details - only show orderStatuses[0]. Hide if it's empty
     */
    private fun buildOrderStatusPickupDetails(orderStatuses: List<OrderStatus>?): List<EpoxyModel<*>> {
        // Pickup details come only from the first order. A missing list, a missing first order or
        // missing details all become an empty list.
        val pickupDetails = orderStatuses?.getOrNull(0)?.pickupDetails ?: emptyList()
        val models = GenericContentEpoxyTransformer.convert(
            GenericContentContext.PickupDetails(),
            pickupDetails,
            listener
        )

        // If the transformer produced nothing, the whole card, headline included, is left out.
        if (models.isEmpty()) {
            return emptyList()
        }

        return listOf(
            EventTicketsCardRecyclerViewModel_()
                .models(models)
                .text(context.getString(R.string.sg_pickup_details_headline))
                .viewTheme(topPositionSet.toViewTheme())
                .id("pick_up_details")
        )
    }

    /**
     * Outgoing Transfers
     */
    private fun buildOutgoingTransfers(transfers: EventTicketsOutgoingTransfers?): List<EpoxyModel<*>> {
        // A missing transfers object, or one whose data is null, produces no models.
        val outgoingTransfers = transfers?.data ?: return emptyList()
        val outgoingTransferModels = outgoingTransfers.mapToListOrEmpty { data ->
            val viewState = transferSellModel.viewStateFor(data.id)
            return@mapToListOrEmpty EventTicketsListingTransferViewModel_()
                .id(data.id)
                .data(data)
                .listener(listener)
                .state(viewState)
                .onlyItem(outgoingTransfers.size == 1)
        }

        // Built in the same way as the listings carousel: one cell per transfer, each with its own
        // view state, and onlyItem set when there is a single transfer.
        val outgoingTransfersAfterKeyline = listOf(
            EventTicketsListingTransferCarouselViewModel_()
                .id("outgoing_carousel")
                .viewTheme(topPositionSet.toViewTheme())
                .header(transfers.header)
                .data(outgoingTransferModels)
        )

        if (topPositionSet.get()) {
            // A keyline is prepended only when something has been appended above. buildPasses
            // uses the same condition.
            return buildKeyline(id = "outgoing_transfers_keyline") + outgoingTransfersAfterKeyline
        }

        return outgoingTransfersAfterKeyline
    }

    /**
     * Ticket Groups - can be empty, if `TicketGroups.displayMode == null`
     */
    private fun buildTicketGroups(ticketGroups: EventTicketGroups?): List<EpoxyModel<*>> {

        // ticket groups isn't present in the API response
        if (ticketGroups == null) {
            return emptyList()
        }

        // Any display mode other than SINGLE or COLLAPSED returns nothing here.
        return when (ticketGroups.displayMode) {
            // null DisplayMode isn't defined in the API response, so we skip rendering ticket groups
            null -> emptyList()

            EventTicketGroups.DisplayMode.SINGLE -> buildSingleTicketGroup(ticketGroups)
            EventTicketGroups.DisplayMode.COLLAPSED -> buildCollapsedTicketGroup(ticketGroups)

            // this is the responsibility of `buildPasses`, and we skip it here
            EventTicketGroups.DisplayMode.PASSES -> emptyList()
        }
    }

    private fun buildSingleTicketGroup(ticketGroups: EventTicketGroups): List<EpoxyModel<*>> {
        // Unlike outgoing transfers and passes, this keyline is always added, even when nothing
        // has been placed above it yet.
        return buildKeyline(id = "single") +
            ticketGroups.data.mapToListOrEmpty { ticketGroup ->
                EventTicketsCardRecyclerViewModel_()
                    .id("single_ticket_group_${ticketGroup.id}")
                    .viewTheme(topPositionSet.toViewTheme())
                    .models(
                        if (ticketGroups.data?.size == 1) {
                            // Layout is chosen by how many groups there are. A single group shows
                            // rectangle barcodes, while two or more groups each show square
                            // barcodes.
                            buildBarcodeRectangleTickets(ticketGroup)
                        } else {
                            buildBarcodeSquareTickets(ticketGroup)
                        }
                    )
            }
    }

    /**
     * A new SquareTicketCardEpoxyController converts each ticket into the card's data. Tapping the
     * icon opens that ticket, and tapping the card opens the carousel for the group, with the
     * group passed first.
     */
    private fun buildBarcodeSquareTickets(ticketGroup: EventTicketGroup): List<EpoxyModel<*>> {
        val tickets: List<EventTicket>? = ticketGroup.tickets
        return tickets.mapToListOrEmpty { ticket ->
            EventTicketsBarcodeSquareViewModel_()
                .id("barcode_square_${ticketGroup.id}_${ticket.id}")
                .data(SquareTicketCardEpoxyController(colors, context).convert(ticket))
                .displayMode(ticketGroup.displayMode)
                .colors(colors)
                .ticket(ticket)
                .ticketGroup(ticketGroup)
                .ticketIconClickListener { clicked, group -> listener.openTicket(clicked, group) }
                .ticketCardClickListener { clicked, group -> listener.openCarousel(group, clicked) }
                .onlyItem(tickets?.size == 1)
        }
    }

    /**
     * Unlike the square variant, there is no icon click. The cell takes the brightness setting
     * from viewModel.
     */
    private fun buildBarcodeRectangleTickets(ticketGroup: EventTicketGroup): List<EpoxyModel<*>> {
        val tickets: List<EventTicket>? = ticketGroup.tickets
        return tickets.mapToListOrEmpty { ticket ->
            EventTicketsBarcodeRectangleViewModel_()
                .id("barcode_rectangle_${ticketGroup.id}_${ticket.id}")
                .displayMode(ticketGroup.displayMode)
                .colors(colors)
                .brightnessModeEnabled(viewModel.brightnessModeEnabled)
                .ticket(ticket)
                .ticketGroup(ticketGroup)
                .ticketCardClickListener { clicked, group -> listener.openCarousel(group, clicked) }
                .onlyItem(tickets?.size == 1)
        }
    }

    /**
     * With groupDefault on, every group that has neither a grouping key nor a banner shares one
     * container keyed "default".
     */
    private fun buildCollapsedTicketGroup(ticketGroups: EventTicketGroups): List<EpoxyModel<*>> {
        return ticketGroups
            .groupByKey(
                groupDefault = true,
            )
            .buildGroupedTicketGroupModels(
                modelCreator = { ticketGroup: EventTicketGroup, position: Position ->
                    EventTicketsCollapsedPassesViewModel_()
                        .ticketGroup(ticketGroup)
                        .listener(listener)
                        .position(position)
                        .id("ticket_group_${ticketGroup.id}")
                },
                containerCreator = { banner, models, key ->
                    EventTicketsCollapsedTicketGroupPassesContainerViewModel_()
                        .id("ticket_groups_$key")
                        .viewTheme(topPositionSet.toViewTheme())
                        .banner(banner)
                        .models(models)
                }
            )
    }

    /**
     * A non-null ticketGroups always produces the headline. Pass cells are added only in PASSES
     * mode, so other modes leave just the headline.
     */
    private fun buildPasses(ticketGroups: EventTicketGroups?): List<EpoxyModel<*>> {
        if (ticketGroups == null) {
            return emptyList()
        }

        val passesAfterKeyline =
            // headline
            buildHeader(headerText = ticketGroups.header, id = "additional_passes_header") +

                // passes
                when (ticketGroups.displayMode) {
                    EventTicketGroups.DisplayMode.PASSES -> buildAdditionalPasses(
                        data = ticketGroups,
                    )
                    else -> emptyList()
                }

        // This uses the same rule as outgoing transfers. Since the content path has already placed
        // its header, the keyline is present there.
        if (topPositionSet.get()) {
            return buildKeyline(id = "passes") + passesAfterKeyline
        }

        return passesAfterKeyline
    }

    /**
     * groupByKey is called without groupDefault, so each group that has no grouping key gets a
     * container of its own.
     */
    private fun buildAdditionalPasses(data: EventTicketGroups): List<EpoxyModel<*>> {
        return data
            .groupByKey()
            .buildGroupedTicketGroupModels(
                modelCreator = { ticketGroup: EventTicketGroup, position: Position ->
                    EventTicketsCollapsedPassesViewModel_()
                        .ticketGroup(ticketGroup)
                        .listener(listener)
                        .position(position)
                        .id("pass_${ticketGroup.id}")
                },
                containerCreator = { banner, models, key ->
                    EventTicketsCollapsedTicketGroupPassesContainerViewModel_()
                        .id("passes_$key")
                        .viewTheme(topPositionSet.toViewTheme())
                        .banner(banner)
                        .models(models)
                }
            )
    }

    /**
     * Buckets groups by groupingKey. mutableMapOf keeps insertion order, so containers appear in
     * the order their first group arrives in data.
     */
    private fun EventTicketGroups.groupByKey(
        groupDefault: Boolean = false,
    ): Map<String, List<EventTicketGroup>> {
        return data?.fold(mutableMapOf<String, MutableList<EventTicketGroup>>()) { acc, value ->
            acc.also {
                // Worked example with groupDefault true: A (key "x"), B (no key, no banner), C (no
                // key, with banner), D (key "x"). The result is {"x": [A, D], "default": [B],
                // "default_<C.id>": [C]}. With groupDefault false, B would go to "default_<B.id>"
                // instead.
                val default = if (groupDefault && value.banner == null) {
                    "default"
                } else {
                    "default_${value.id}"
                }

                acc.getOrPut(value.groupingKey ?: default) { mutableListOf() }.add(value)
            }
        } ?: emptyMap()
    }

    /**
     * Each map entry becomes one container built by containerCreator. It holds the cells from
     * modelCreator, with a divider between neighbouring cells, and may be followed by a keyline.
     */
    private fun Map<String, List<EventTicketGroup>>.buildGroupedTicketGroupModels(
        modelCreator: (EventTicketGroup, Position) -> EpoxyModel<*>,
        containerCreator: (EventTicketGroup.Banner?, List<EpoxyModel<*>>, String) -> EpoxyModel<*>,
    ): List<EpoxyModel<*>> {
        val models = ArrayList<EpoxyModel<*>>()
        for ((index, key) in this.keys.withIndex()) {
            // get(key)!! holds because key comes from this map's own keys.
            val ticketGroups = get(key)!!
            val ticketGroupViewModels = ticketGroups
                .mapIndexed { index, ticketGroup ->
                    val position = ticketGroups.toPosition(index)

                    // the cell comes first, followed by a divider unless it is the last one
                    val cell = modelCreator(ticketGroup, position)
                    // Cells in the BOTTOM or ONLY position get no divider after them, so a divider
                    // never closes the container.
                    val keyline: List<EpoxyModel<*>> = when (position) {
                        Position.BOTTOM,
                        Position.ONLY,
                        -> {
                            emptyList()
                        }
                        else -> {
                            listOf(
                                KeylineViewModel_()
                                    .id("keyline_tg_pass_divider_keyline_${ticketGroup.id}")
                                    .faded(false)
                                    .marginSides(16.dpToPx(context))
                            )
                        }
                    }

                    return@mapIndexed listOf(cell) + keyline
                }
                .flatten()

            // The container shows the first non-null banner found among its groups. If none of
            // them has a banner, it gets null.
            val banner = ticketGroups.asSequence().map { it.banner }.firstOrNull { it != null }

            // The count includes the dividers. Two groups give cell, divider, cell, which is 3, so
            // a keyline follows unless this is the last key. A single group gives 1, so no keyline
            // follows.
            val keyline = if (index == this.keys.size - 1 || ticketGroupViewModels.size <= 1) {
                emptyList()
            } else {
                buildKeyline(id = "tg_pass_keyline_$key")
            }
            models.addAll(
                listOf(containerCreator(banner, ticketGroupViewModels, key)) + keyline
            )
        }
        return models
    }

    /**
     * Helpful Links
     *
     * @param forceLightTheme if true we will always tell [EventTicketsHelpfulLinksCell] to use
     * [ViewTheme.LIGHT], instead of respecting if something else on the card list is above it or not
     */
    private fun buildHelpfulLinks(actions: List<EventTicketsResponse.Action>?, forceLightTheme: Boolean = false): List<EpoxyModel<*>> {
        // The list is copied so it can be used as a local value. A null list is treated as empty.
        val actions = actions?.toMutableList() ?: mutableListOf()
        // don't show helpful links if we have no actions
        if (actions.isEmpty()) {
            return emptyList()
        }

        // Only the first Google Pay action is used to decide whether the passes entry shows and
        // whether several passes can be added at once.
        val googlePayAction = actions.firstOrNull {
            it.type == EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES
        }

        // The id includes actions.hashCode(), so a different set of actions produces a model with
        // a different id.
        return listOf(
            EventTicketsHelpfulLinksViewModel_()
                .id("helpful_links", actions.hashCode().toLong())
                .viewTheme(if (forceLightTheme) ViewTheme.LIGHT else topPositionSet.toViewTheme())
                .actions(actions.buildActions())
                .showPasses(googlePayAction != null)
                .multiPassEnabled(googlePayAction?.meta?.multiplePassAdding ?: false)
                .passesClick { listener.onGooglePayPassesClick(it) }
        )
    }

    /**
     * General header for a list of items
     */
    private fun buildHeader(
        headerText: String?,
        id: String,
    ): List<EpoxyModel<*>> {
        // The headline can be null. Its theme follows the flag at the time this is called.
        return listOf(
            EventTicketsHeadlineViewModel_()
                .headline(headerText)
                .viewTheme(topPositionSet.toViewTheme())
                .id(id)
        )
    }

    /**
     * Each remaining action becomes one cell. Its position is computed among the filtered actions,
     * not among the original list.
     */
    private fun List<EventTicketsResponse.Action>.buildActions(): List<EpoxyModel<*>> {
        val list = ArrayList<EpoxyModel<*>>()
        val actions = this.filter {
            // GOOGLE_PAY_PASSES is shown separately through showPasses / passesClick
            it.type != null && it.type != EventTicketsResponse.Action.Type.GOOGLE_PAY_PASSES
        }
        for ((index, action) in actions.withIndex()) {
            // The !! holds because the filter above drops actions whose type is null. The id is
            // built from the action type's name.
            val id = "action_type_${action.type!!.name}"

            val position = actions.toPosition(index)
            list.add(
                EventTicketsHelpfulLinksCellModel_()
                    .position(position)
                    .colors(colors)
                    .action(action)
                    .listener { listener.onClickHelpfulLink(action) }
                    .id(id)
            )
        }
        return list
    }

    /**
     * Margins default to 16dp on the sides and to the dimension resource for top and bottom.
     */
    private fun buildKeyline(
        id: String,
        faded: Boolean = false,
        forceNoFade: Boolean = false,
        marginSides: Int = 16.dpToPx(context),
        marginTopBottom: Int = context.resources.getDimensionPixelSize(R.dimen.sg_doe_keyline_top_bottom_margin)
    ): List<EpoxyModel<*>> {
        // The keyline is faded unless forceNoFade is set, and only when nothing is placed above it
        // yet or faded is requested. With default arguments, the flag false gives a faded line and
        // the flag true gives a plain one.
        return listOf(
            KeylineViewModel_()
                .id("keyline_$id")
                .faded(forceNoFade.not() && (topPositionSet.get().not() || faded))
                .marginSides(marginSides)
                .marginTopBottom(marginTopBottom)
        )
    }

    /**
     * One widget's model, built through its WidgetModel and dropped when the widget does not
     * validate; null for a widget type this version does not show. The theme is the caller's and
     * the widget views pick their own.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun WidgetsResponse.Widget.buildModels(
        context: Context,
        colors: Colors,
        eventId: String,
        listener: EventTicketsEpoxyTransformer.Listener,
        viewTheme: ViewTheme,
    ): SafeEpoxyModel<*>? {
        val widget = this
        // The builder gives each widget model access to this factory and to the event id.
        val builder = object : WidgetModelBuilder {
            override val factory = this@EventTicketsEpoxyModelFactory
            override val eventId = eventId
        }
        val widgetContext = GenericContentContext.Widgets(widget = widget, eventId = eventId)
        // Each supported widget is wrapped by safeModel together with its validate function.
        // Directions widgets also receive viewModel.mapData along with its transit times and ride
        // data.
        return when (widget) {
            is WidgetsResponse.Widget.Generic -> safeModel(widget::validate, GenericWidgetModel(builder, widgetContext, widget))
            is WidgetsResponse.Widget.Directions -> viewModel.mapData.let { mapData ->
                safeModel(
                    widget::validate,
                    DirectionsWidgetModel(builder, widget, mapData, mapData.mapTransitTimes, mapData.lyftData, widgetContext)
                )
            }
            is WidgetsResponse.Widget.GenericImageCard -> safeModel(
                widget::validate,
                GenericImageCardWidgetModel(builder, widget.data, widget.data.buttons.orEmpty(), widgetContext, widget)
            )
            is WidgetsResponse.Widget.Weather -> safeModel(widget::validate, WeatherWidgetModel(builder, widget))
            is WidgetsResponse.Widget.GenericList -> safeModel(widget::validate, GenericListWidgetModel(builder, widget))
            is WidgetsResponse.Widget.NotImplemented -> null
        }
    }

    /**
     * Widgets
     */
    private fun buildWidgets(data: DayOfEventData<WidgetsResponse>): List<EpoxyModel<*>> {
        // Widgets and event id are read from the invoked data. If there is no content, both are
        // null and no widget models are built.
        val widgetList = data()?.widgets
        val eventId = data()?.eventId

        val list = ArrayList<EpoxyModel<*>>()
        // This is set only when a Weather widget yields a non-null model. It is used at the end to
        // add the attribution.
        var shouldShowWeatherAttribution = false
        val widgets = widgetList
            .mapNotNullToListOrEmpty { widget ->
                val widgetViewTheme = if (topPositionSet.get()) ViewTheme.LIGHT else ViewTheme.DARK
                // Every widget gets Colors.Default() rather than the factory's colors.
                val model = widget.buildModels(
                    context = context,
                    colors = Colors.Default(),
                    eventId = eventId ?: "",
                    listener = listener,
                    viewTheme = widgetViewTheme,
                )

                if (widget is WidgetsResponse.Widget.Weather && model != null) {
                    shouldShowWeatherAttribution = true
                }
                return@mapNotNullToListOrEmpty model
            }
            .buildSafely()

        // Every widget except the last gets a bottom margin. For example, with 3 widgets, indexes
        // 0 and 1 get it and index 2 does not.
        widgets.forEachIndexed { index, model ->
            val shouldSetBottomMargin = index < widgets.size - 1

            when (model) {
                is GenericWidgetViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
                is MapWidgetViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
                is GenericImageCardViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
                is WeatherWidgetViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
                is GenericListViewModel_ -> model.shouldSetBottomMargin(shouldSetBottomMargin)
            }
        }

        // Actions come from the ticket content, if there is any. Links are forced to LIGHT
        // whenever at least one widget is shown.
        val helpfulLinks = buildHelpfulLinks(
            actions = eventData?.invoke()?.actions,
            forceLightTheme = widgets.isNotEmpty()
        )
        // A keyline is placed before the widgets. The resulting keyline id is
        // "keyline_keyline_above_widgets".
        if (widgets.isNotNullOrEmpty()) {
            list.addAll(buildKeyline("keyline_above_widgets"))
            list.addAll(widgets)
        }

        // Another keyline separates the links from whatever comes before them.
        if (helpfulLinks.isNotEmpty()) {
            list.addAll(buildKeyline("keyline_above_helpful_links"))
            list.addAll(helpfulLinks)
        }

        // The attribution goes last. It needs both a weather widget that was built and the view
        // model's attribution setting.
        if (shouldShowWeatherAttribution && viewModel.weatherData.showAttribution) {
            list.add(
                WeatherAttributionViewModel_()
                    .listener(listener)
                    .id("weather_attribution")
            )
        }

        return list
    }
}
